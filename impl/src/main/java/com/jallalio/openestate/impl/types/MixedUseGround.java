/*
 * Defines the mixed-use ground estate type by passing its type constant to the superclass and then
 * registering, in the constructor only, the actions it can be offered under and the attributes it
 * may carry. Each attribute registration passes either null or an array of registered actions the
 * attribute is tied to, plus a boolean flag. The registrations go through methods inherited from
 * AbstractTypeImpl, so storage and lookup of these lists are handled there. Every action named in
 * an attribute's array is one of the five registered at the start of the constructor.
 */
package com.jallalio.openestate.impl.types;

import static com.jallalio.openestate.impl.OpenEstateAction.*;
import static com.jallalio.openestate.impl.OpenEstateAttrib.*;
import static com.jallalio.openestate.impl.OpenEstateType.*;

import com.jallalio.openestate.impl.OpenEstateAction;

/**
 * Definition of estate type MIXED_USE_GROUND.
 */

public final class MixedUseGround extends AbstractTypeImpl {

    /**
     * Java requires the super call first, so the type constant is fixed before any action or
     * attribute is registered against this instance.
     */
    public MixedUseGround() {
        super(MIXED_USE_GROUND);

        /* REGISTER SUPPORTED ACTIONS */
        registerSupportedAction(AUCTION);
        // EMPHYTEUSIS sits beside LEASE because several price and deposit attributes further down
        // name both actions in a single array.
        registerSupportedAction(EMPHYTEUSIS);
        registerSupportedAction(LEASE);
        registerSupportedAction(PURCHASE);
        registerSupportedAction(RENT);

        /* REGISTER SUPPORTED ATTRIBUTES */
        registerSupportedAttribute(ADMINISTRATION_USAGE, null, false);
        // The administration charge begin and end dates form a pair; both pass null and false, the
        // same as the usage entry before them.
        registerSupportedAttribute(ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
        registerSupportedAttribute(ADMINISTRATION_CHARGE_END_DATE, null, false);
        // This attribute is tied to EMPHYTEUSIS, one of the actions registered above.
        registerSupportedAttribute(ADMINISTRATION_EMPHYTEUSIS_DURATION, new OpenEstateAction[] {EMPHYTEUSIS}, true);
        // The compulsory, repeated and splitted auction entries each pass true with AUCTION as
        // their only action, while the auction dates that follow pass false.
        registerSupportedAttribute(ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[] {AUCTION}, true);
        registerSupportedAttribute(ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[] {AUCTION}, true);
        registerSupportedAttribute(ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[] {AUCTION}, true);
        registerSupportedAttribute(ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[] {AUCTION}, false);
        registerSupportedAttribute(ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[] {AUCTION}, false);
        registerSupportedAttribute(ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[] {AUCTION}, false);
        // Court name, court number, file reference, land register number and owner are all tied to
        // AUCTION alone, so they are grouped with the auction data rather than the general
        // administration entries.
        registerSupportedAttribute(ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[] {AUCTION}, false);
        registerSupportedAttribute(ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[] {AUCTION}, false);
        registerSupportedAttribute(ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[] {AUCTION}, false);
        registerSupportedAttribute(ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[] {AUCTION}, false);
        registerSupportedAttribute(ADMINISTRATION_OWNER, new OpenEstateAction[] {AUCTION}, false);
        // From here on, the rental, availability, access, commercial use and building permission
        // entries pass null, so none of them is tied to a particular action.
        registerSupportedAttribute(ADMINISTRATION_RENTED, null, false);
        registerSupportedAttribute(ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
        registerSupportedAttribute(ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
        registerSupportedAttribute(ADMINISTRATION_AVAILABILITY_END, null, false);
        registerSupportedAttribute(ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
        registerSupportedAttribute(ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
        registerSupportedAttribute(ADMINISTRATION_COMMERCIAL_USE, null, false);
        registerSupportedAttribute(ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
        registerSupportedAttribute(ADMINISTRATION_BUILDING_PERMISSION_AVAILABLE, null, false);
        registerSupportedAttribute(ADMINISTRATION_BUILDABLE_WITH, null, false);
        registerSupportedAttribute(ADMINISTRATION_BUILDABLE_ACCORDING_TO, null, false);
        registerSupportedAttribute(ADMINISTRATION_BUILDABLE_IN_SHORT_TERM, null, false);
        registerSupportedAttribute(ADMINISTRATION_DEMOLITION_REQUIRED, null, false);
        registerSupportedAttribute(ADMINISTRATION_COMMUNAL_DISTRICT, null, false);
        registerSupportedAttribute(ADMINISTRATION_PARCEL, null, false);
        registerSupportedAttribute(ADMINISTRATION_SUB_PLOT, null, false);
        registerSupportedAttribute(ADMINISTRATION_COMMUNAL_CODE, null, false);
        registerSupportedAttribute(ADMINISTRATION_REGIONAL_NOTES, null, false);
        // The auction date is registered apart from the other auction entries, yet it also names
        // only AUCTION and passes true.
        registerSupportedAttribute(ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[] {AUCTION}, true);
        registerSupportedAttribute(ADMINISTRATION_EFFECTIVE_DATE, null, false);
        registerSupportedAttribute(CONDITION_DEVELOPMENT, null, false);
        registerSupportedAttribute(CONDITION_CONTAMINATED_SITES, null, false);
        registerSupportedAttribute(DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
        registerSupportedAttribute(DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
        registerSupportedAttribute(DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
        registerSupportedAttribute(DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
        registerSupportedAttribute(DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
        registerSupportedAttribute(DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
        registerSupportedAttribute(DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
        registerSupportedAttribute(DESCRIPTIONS_KEYWORDS, null, false);
        registerSupportedAttribute(FEATURES_BARRIER_FREE, null, false);
        registerSupportedAttribute(FEATURES_WELL, null, false);
        registerSupportedAttribute(FEATURES_STOCK_OF_TREES, null, false);
        registerSupportedAttribute(FEATURES_PERMISSION_TO_CUT_DOWN_TREES, null, false);
        // Plot area is the only registration in this constructor that passes null for actions
        // together with true for the flag; every other measure passes false.
        registerSupportedAttribute(MEASURES_PLOT_AREA, null, true);
        registerSupportedAttribute(MEASURES_PLOT_FORESIDE_LENGTH, null, false);
        registerSupportedAttribute(MEASURES_DIVISIBLE_FROM_AREA, null, false);
        registerSupportedAttribute(MEASURES_CUBIC_INDEX, null, false);
        registerSupportedAttribute(MEASURES_BASE_AREA_INDEX, null, false);
        registerSupportedAttribute(MEASURES_FLOOR_AREA_INDEX, null, false);
        registerSupportedAttribute(MEASURES_GROSS_FLOOR_AREA, null, false);
        registerSupportedAttribute(MEASURES_UTILIZATION_NUMBER, null, false);
        // Each action that carries a price has exactly one main price flagged true: the purchase
        // price for PURCHASE, rent excluding service charges for RENT, the lease price for LEASE
        // and EMPHYTEUSIS, and the market value for AUCTION. Their per-area variants pass false.
        registerSupportedAttribute(PRICES_PURCHASE_PRICE, new OpenEstateAction[] {PURCHASE}, true);
        registerSupportedAttribute(PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[] {PURCHASE}, false);
        registerSupportedAttribute(PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[] {PURCHASE}, false);
        // The rent-bound entries name only RENT, so LEASE and EMPHYTEUSIS rely on the lease price
        // entries below instead.
        registerSupportedAttribute(PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[] {RENT}, true);
        registerSupportedAttribute(PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] {RENT}, false);
        registerSupportedAttribute(PRICES_BASIC_RENT, new OpenEstateAction[] {RENT}, false);
        // One array with two actions lets the same lease price apply whether the ground is leased
        // or offered under emphyteusis.
        registerSupportedAttribute(PRICES_LEASE, new OpenEstateAction[] {LEASE, EMPHYTEUSIS}, true);
        registerSupportedAttribute(PRICES_LEASE_PER_AREA, new OpenEstateAction[] {LEASE, EMPHYTEUSIS}, false);
        // The VAT entries pass null, so they are not bound to any single action, unlike the
        // purchase-only registration fee below.
        registerSupportedAttribute(PRICES_PLUS_VAT, null, false);
        registerSupportedAttribute(PRICES_VAT_RATE, null, false);
        registerSupportedAttribute(PRICES_VAT_VALUE, null, false);
        registerSupportedAttribute(PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[] {PURCHASE}, false);
        // Market value and lowest bid both name only AUCTION; only the market value passes true.
        registerSupportedAttribute(PRICES_MARKET_VALUE, new OpenEstateAction[] {AUCTION}, true);
        registerSupportedAttribute(PRICES_LOWEST_BID, new OpenEstateAction[] {AUCTION}, false);
        registerSupportedAttribute(PRICES_NEGOTIABLE, null, false);
        registerSupportedAttribute(PRICES_SPECIAL_OFFER, null, false);
        registerSupportedAttribute(PRICES_TAKEOVER_COSTS, null, false);
        registerSupportedAttribute(PRICES_DEVELOPMENT_COSTS, null, false);
        registerSupportedAttribute(PRICES_DEMOLITION_COSTS, null, false);
        // The deposit entries list RENT, LEASE and EMPHYTEUSIS, which is every registered action
        // except PURCHASE and AUCTION.
        registerSupportedAttribute(PRICES_DEPOSIT, new OpenEstateAction[] {RENT, LEASE, EMPHYTEUSIS}, false);
        registerSupportedAttribute(PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[] {RENT, LEASE, EMPHYTEUSIS}, false);
        registerSupportedAttribute(PRICES_AGENT_FEE, null, false);
        registerSupportedAttribute(PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
        registerSupportedAttribute(PRICES_AGENT_FEE_REQUIRED, null, false);
        // All surroundings entries, down to the distance to the city centre, pass null and false,
        // like most descriptive attributes in this constructor.
        registerSupportedAttribute(SURROUNDINGS_NEXT_TOWN, null, false);
        registerSupportedAttribute(SURROUNDINGS_ZONE, null, false);
        registerSupportedAttribute(SURROUNDINGS_LOCATION, null, false);
        registerSupportedAttribute(SURROUNDINGS_VIEW, null, false);
        registerSupportedAttribute(SURROUNDINGS_ALTITUDE, null, false);
        registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
        registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
        registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
        registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
        registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
        registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
    }

}
