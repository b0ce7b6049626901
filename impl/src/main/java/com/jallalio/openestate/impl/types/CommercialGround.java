/*
 * Describes which actions and attributes an estate of type COMMERCIAL_GROUND supports, handing
 * them one by one to the registration methods inherited from AbstractTypeImpl inside the only
 * constructor. The class declares no fields of its own, so all state built here lives in the
 * superclass. An attribute tied to actions carries an array naming one or more of the five actions
 * registered first, and a null array marks an attribute listed without such a tie. The flag is
 * true for exactly ten attributes, and each of the five actions appears in the array of at least
 * one of them.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Implementation of the estate <em>Commercial ground</em>.
 */
@SuppressWarnings({"WeakerAccess", "rawtypes"})
public final class CommercialGround extends AbstractTypeImpl {

    // Registers the five supported actions first and then every attribute, each with an action
    // array (or null) and a boolean flag. Entries run section by section: administration,
    // condition, descriptions, features, measures, prices and surroundings.
    public CommercialGround() {
        // Java requires the superclass constructor to run before any registration call, and it
        // receives the type constant that every following registration belongs to.
        super(OpenEstateType.COMMERCIAL_GROUND);
        // AUCTION, EMPHYTEUSIS, LEASE, PURCHASE and RENT are registered as actions here.
        super.registerSupportedAction(OpenEstateAction.AUCTION);
        super.registerSupportedAction(OpenEstateAction.EMPHYTEUSIS);
        super.registerSupportedAction(OpenEstateAction.LEASE);
        super.registerSupportedAction(OpenEstateAction.PURCHASE);
        super.registerSupportedAction(OpenEstateAction.RENT);
        // Administration entries start here; usage and the two charge dates pass null instead of
        // an action array and leave the flag false.
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
        // The emphyteusis duration is a flagged entry and the only one whose array holds
        // EMPHYTEUSIS alone; EMPHYTEUSIS also appears beside LEASE in the lease price entries
        // further down.
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EMPHYTEUSIS_DURATION, new OpenEstateAction[]{OpenEstateAction.EMPHYTEUSIS}, true);
        // The compulsory, repeated and split auction entries each pass a one-element AUCTION array
        // with the flag set, while the recordation, modification and cancellation dates below keep
        // the same array but clear the flag.
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        // Court name, court number, file reference, land register number and owner are also tied
        // only to AUCTION with the flag cleared. Any action used in these arrays should stay among
        // the five registered above; as the list stands, every array holds only those five.
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        // From here to the regional notes the administration entries pass null and false: rental
        // state, availability, access, commercial use, building permission, demolition and plot
        // references.
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDING_PERMISSION_AVAILABLE, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_WITH, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_ACCORDING_TO, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_IN_SHORT_TERM, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_DEMOLITION_REQUIRED, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMUNAL_DISTRICT, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PARCEL, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_SUB_PLOT, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMUNAL_CODE, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);
        // The auction date sits apart from the other auction entries, after the regional notes,
        // yet takes the same AUCTION array and sets the flag, making it the fifth flagged entry
        // tied to AUCTION.
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        super.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);
        // Condition, descriptions and features pass null and false throughout, so none of these
        // entries names an action.
        super.registerSupportedAttribute(OpenEstateAttrib.CONDITION_DEVELOPMENT, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONTAMINATED_SITES, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.FEATURES_WELL, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.FEATURES_STOCK_OF_TREES, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.FEATURES_PERMISSION_TO_CUT_DOWN_TREES, null, false);
        // Plot area is the only flagged entry with a null array; every other flagged entry names
        // at least one action.
        super.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA, null, true);
        // The remaining measures, from foreside length to utilization number, pass null and false.
        super.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBIC_INDEX, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASE_AREA_INDEX, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.MEASURES_FLOOR_AREA_INDEX, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.MEASURES_GROSS_FLOOR_AREA, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER, null, false);
        // Each flagged main price is followed by unflagged variants under the same array: the
        // purchase price goes with price per area and price on annual rental income under
        // PURCHASE, and rent excluding service charges goes with its per-area figure and basic
        // rent under RENT.
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, true);
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, true);
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        // Lease and lease per area carry a two-element array, LEASE then EMPHYTEUSIS, so one entry
        // names more than one action; only the first of the pair sets the flag.
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE, new OpenEstateAction[]{OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, true);
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, false);
        // The VAT entries pass null, while the registration fee below is tied to PURCHASE alone.
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // Market value is the flagged price entry for AUCTION, and lowest bid is its unflagged
        // companion under the same array.
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        // Negotiable, special offer and the takeover, development and demolition costs carry no
        // action array and leave the flag false.
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEMOLITION_COSTS, null, false);
        // Deposit and deposit amount are the only entries with a three-element array, naming RENT,
        // LEASE and EMPHYTEUSIS; neither sets the flag.
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, false);
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, false);
        // The agent fee entries close the price section with null and false.
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);
        // The surroundings entries, from next town to the distance to the city centre, all pass
        // null and false and end the constructor.
        super.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ZONE, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_LOCATION, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_VIEW, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ALTITUDE, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
        super.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
    }

}
