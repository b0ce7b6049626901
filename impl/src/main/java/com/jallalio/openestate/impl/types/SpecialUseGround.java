/*
 * Configures the special-use ground property type by passing its type constant to the shared base
 * class and then registering, in one constructor, the actions and attributes this type accepts.
 * The five actions are registered first, then the attributes in groups: administration, condition
 * and description, features, measures, prices and surroundings. Each attribute call takes the
 * attribute constant, then either null or an array of actions, then a boolean flag. The
 * constructor is the class's only member, so any change to what this type supports means adding,
 * removing or editing calls here.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Implementation of a special-use ground.
 */
public final class SpecialUseGround
        extends com.jallalio.openestate.impl.types.AbstractTypeImpl {

    /**
     * Creates a new instance and registers the actions and attributes supported by this type.
     */
    public SpecialUseGround() {
        // Java requires the superclass constructor call to come first, so the type constant
        // reaches the base class before any registration call runs.
        super(OpenEstateType.SPECIAL_USE_GROUND);

        /* registered supported actions */
        registerSupportedAction(OpenEstateAction.AUCTION);
        // The actions are registered in alphabetical order.
        registerSupportedAction(OpenEstateAction.EMPHYTEUSIS);
        // Every action named in the attribute arrays below is one of these five.
        registerSupportedAction(OpenEstateAction.LEASE);
        registerSupportedAction(OpenEstateAction.PURCHASE);
        registerSupportedAction(OpenEstateAction.RENT);

        /* register supported administration attributes */
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
        // The charge begin and end dates pass null for the action array and false for the flag,
        // like most calls in this constructor.
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
        // The emphyteusis duration is tied only to EMPHYTEUSIS and is one of ten calls in this
        // constructor that pass true as the flag. The other nine are the three auction flags
        // below, the auction date, plot area, purchase price, rent excluding service charges,
        // lease price and market value.
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EMPHYTEUSIS_DURATION, new OpenEstateAction[]{OpenEstateAction.EMPHYTEUSIS}, true);
        // The compulsory, repeated and splitted auction attributes all name only AUCTION and all
        // pass true.
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        // The auction dates on this line and the next two, together with the court and land
        // register attributes below, all name only AUCTION but pass false. This sets them apart
        // from the three auction attributes above, which use the same action with true.
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        // The owner attribute closes the run of AUCTION-only attributes; the calls after it go
        // back to a null action array.
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, null, false);
        // Availability is registered as a begin and an end pair, each with a separate date
        // attribute, and all four calls pass null and false.
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
        // The building-permission and buildable-with/according-to/short-term attributes share the
        // same null-and-false arguments as the availability group.
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDING_PERMISSION_AVAILABLE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_WITH, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_ACCORDING_TO, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_IN_SHORT_TERM, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_DEMOLITION_REQUIRED, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMUNAL_DISTRICT, null, false);
        // Parcel, sub-plot, communal district and communal code are registered as separate
        // attributes, each with a null action array.
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PARCEL, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_SUB_PLOT, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMUNAL_CODE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);
        // The auction date is registered apart from the other auction attributes. Like the three
        // auction flags, it passes true with an AUCTION-only array.
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);

        /* register supported condition and description attributes */
        registerSupportedAttribute(OpenEstateAttrib.CONDITION_DEVELOPMENT, null, false);
        registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONTAMINATED_SITES, null, false);
        registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);

        /* register supported feature attributes */
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_WELL, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_STOCK_OF_TREES, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_PERMISSION_TO_CUT_DOWN_TREES, null, false);

        /* register supported measurement attributes */
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA, null, true);
        // The remaining measurement attributes, from foreside length to utilization number, all
        // pass null and false.
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBIC_INDEX, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASE_AREA_INDEX, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_FLOOR_AREA_INDEX, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_GROSS_FLOOR_AREA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER, null, false);

        /* register supported price attributes */
        registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, true);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // The per-area variant on the next line uses the same RENT-only array with false.
        registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, true);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        // The lease price and the lease price per area both name two actions, LEASE and
        // EMPHYTEUSIS. Together with the duration call above, EMPHYTEUSIS has two attributes that
        // pass true.
        registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE, new OpenEstateAction[]{OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, true);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, false);
        // The VAT attributes pass a null action array, unlike the purchase and rent prices around
        // them.
        registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
        // The registration fee names PURCHASE only, matching the purchase price attributes above
        // rather than the null-array VAT group.
        registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // Market value passes true with an AUCTION-only array, giving AUCTION five true-flag
        // attributes in all. The lowest bid on the next line uses the same array with false.
        registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_DEMOLITION_COSTS, null, false);
        // The deposit and deposit amount each name three actions (RENT, LEASE and EMPHYTEUSIS), so
        // neither lists PURCHASE or AUCTION.
        registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
        // The three agent-fee attributes pass null and false.
        registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);

        /* register supported surroundings attributes */
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ZONE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_LOCATION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_VIEW, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ALTITUDE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
        // The last registration call. The constructor ends here, and no further members follow in
        // the class.
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
    }
}
