/*
 * Describes the hall or warehouse property type by making registration calls on the
 * AbstractTypeImpl base inside its constructor. The constructor first passes
 * OpenEstateType.HALL_WAREHOUSE to the superclass. It then registers five actions, followed by a
 * long run of registerSupportedAttribute calls grouped by attribute prefix. Each attribute call
 * passes the attribute, then either null or an array drawn from those five actions, then a boolean
 * flag. The class declares no fields or other methods, so whatever these calls record is kept by
 * the superclass.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Implementation of a hall or warehouse.
 *
 */
public final class HallWarehouse extends AbstractTypeImpl
{



    /**
     * Takes no arguments and does all its work during construction, so every instance ends up with
     * the same actions and attributes. Supporting another attribute or action for this type means
     * adding a call here.
     */
    public HallWarehouse()
    {
        // Java requires the superclass constructor to run before any registration call. This is
        // the only place the class names its own type constant.
        super( OpenEstateType.HALL_WAREHOUSE );

        // supported actions
        registerSupportedAction( OpenEstateAction.AUCTION );
        // With AUCTION above, these make five actions. Every action array passed to
        // registerSupportedAttribute below uses only these five. Removing one here would leave
        // attribute entries that name an action this type no longer registers.
        registerSupportedAction( OpenEstateAction.LEASE );
        registerSupportedAction( OpenEstateAction.PURCHASE );
        registerSupportedAction( OpenEstateAction.RENT );
        registerSupportedAction( OpenEstateAction.SHORT_TERM_RENT );

        // supported attributes

        //   - administration
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_USAGE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false );
        // Each auction entry below passes a one-element array holding AUCTION. COMPULSORY,
        // REPEATED and SPLITTED pass true as the third argument. The court, land register, owner
        // and date entries that follow pass false.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, ( new OpenEstateAction[]
        { OpenEstateAction.AUCTION } ), true );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, ( new OpenEstateAction[]
        { OpenEstateAction.AUCTION } ), true );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, ( new OpenEstateAction[]
        { OpenEstateAction.AUCTION } ), true );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, ( new OpenEstateAction[]
        { OpenEstateAction.AUCTION } ), false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, ( new OpenEstateAction[]
        { OpenEstateAction.AUCTION } ), false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, ( new OpenEstateAction[]
        { OpenEstateAction.AUCTION } ), false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, ( new OpenEstateAction[]
        { OpenEstateAction.AUCTION } ), false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, ( new OpenEstateAction[]
        { OpenEstateAction.AUCTION } ), false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, ( new OpenEstateAction[]
        { OpenEstateAction.AUCTION } ), false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, ( new OpenEstateAction[]
        { OpenEstateAction.AUCTION } ), false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OWNER, ( new OpenEstateAction[]
        { OpenEstateAction.AUCTION } ), false );
        // From here the entries go back to null, so the rented state, availability and access
        // dates are not tied to any single action.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false );
        // Minimum and maximum occupation period are the only administration entries tied to
        // SHORT_TERM_RENT.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, ( new OpenEstateAction[]
        { OpenEstateAction.SHORT_TERM_RENT } ), false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, ( new OpenEstateAction[]
        { OpenEstateAction.SHORT_TERM_RENT } ), false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false );
        // AUCTION_DATE sits apart from the other auction entries but follows their pattern. It
        // passes a single-action array and true, making it the fourth true-flagged auction entry
        // in this group.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, ( new OpenEstateAction[]
        { OpenEstateAction.AUCTION } ), true );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false );

        //   - condition
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false );
        // All seven condition entries, starting with the build year above, pass null and false.
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_AGE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false );
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false );

        //   - descriptions
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false );
        // All eight description entries, starting with the detailed description above, pass null
        // and false. None is limited by action or flagged true.
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false );

        //   - energy certificate
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false );
        // All fourteen energy certificate entries, including the two with AUSTRIA in their names,
        // pass null and false.
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false );

        //   - features
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_EQUIPMENT, null, false );
        // All twenty-two feature entries, starting with equipment above, pass null and false. This
        // includes the warehouse-specific height, floor load, crane and ramp entries.
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_CANTEEN_CAFETERIA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_BASEMENT, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_TECHNICS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_ELECTRICAL_CONNECTION_VALUE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_GLAZING, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_ROOF_SHAPE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_FLOOR_LOADING, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_CEILING_LOAD, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_CRANE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_CRANE_LIFTING_CAPACITY, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_RAMP, null, false );

        //   - measures
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_TOTAL_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false );
        // This is the only entry in the constructor that passes null for actions together with
        // true. Every other true-flagged entry is tied to specific actions.
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, null, true );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_STORAGE_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_ADMINISTRATION_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_OFFICE_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_PLOT_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_USABLE_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_OPEN_SPACE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_RENTED_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_HEATABLE_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false );

        //   - prices
        registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE, ( new OpenEstateAction[]
        { OpenEstateAction.PURCHASE } ), true );
        // The purchase price above passes true, while its per-area and annual-rental-income
        // variants pass false. The same split recurs for rent excluding service charges and for
        // lease: the base amount is flagged and the per-area figure is not.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, ( new OpenEstateAction[]
        { OpenEstateAction.PURCHASE } ), false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, ( new OpenEstateAction[]
        { OpenEstateAction.PURCHASE } ), false );
        // This is the only RENT entry passed true. Basic rent, rent including service charges and
        // additional rental charges all pass false.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, ( new OpenEstateAction[]
        { OpenEstateAction.RENT } ), true );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, ( new OpenEstateAction[]
        { OpenEstateAction.RENT } ), false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_BASIC_RENT, ( new OpenEstateAction[]
        { OpenEstateAction.RENT } ), false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, ( new OpenEstateAction[]
        { OpenEstateAction.RENT } ), false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, ( new OpenEstateAction[]
        { OpenEstateAction.RENT } ), false );
        // SHORT_TERM_RENT has exactly two true-flagged entries, the flat rate and its PER
        // companion. The deposit entries further down include this action but pass false.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_FLAT_RATE, ( new OpenEstateAction[]
        { OpenEstateAction.SHORT_TERM_RENT } ), true );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, ( new OpenEstateAction[]
        { OpenEstateAction.SHORT_TERM_RENT } ), true );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, ( new OpenEstateAction[]
        { OpenEstateAction.RENT } ), false );
        // PRICES_LEASE is the only LEASE entry passed true. Its per-area variant, takeover costs,
        // parking rent and the deposits all pass false.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_LEASE, ( new OpenEstateAction[]
        { OpenEstateAction.LEASE } ), true );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_LEASE_PER_AREA, ( new OpenEstateAction[]
        { OpenEstateAction.LEASE } ), false );
        // The VAT entries pass null. The registration fee right after them is tied to PURCHASE.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_VAT, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_RATE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_VALUE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, ( new OpenEstateAction[]
        { OpenEstateAction.PURCHASE } ), false );
        // MARKET_VALUE is the one auction price entry passed true, while LOWEST_BID passes false.
        // Counting the administration group, AUCTION has five true-flagged entries, and each of
        // the five actions has at least one.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_MARKET_VALUE, ( new OpenEstateAction[]
        { OpenEstateAction.AUCTION } ), true );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_LOWEST_BID, ( new OpenEstateAction[]
        { OpenEstateAction.AUCTION } ), false );
        // Service and heating charges pass null, so they are not bound to RENT even though several
        // rent figures above are.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_HEATING_COSTS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_NEGOTIABLE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false );
        // TAKEOVER_COSTS lists two actions, showing that a single entry can be tied to several.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_TAKEOVER_COSTS, ( new OpenEstateAction[]
        { OpenEstateAction.RENT, OpenEstateAction.LEASE } ), false );
        // The net return and the three rental income entries are tied to PURCHASE only.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_NET_RETURN, ( new OpenEstateAction[]
        { OpenEstateAction.PURCHASE } ), false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, ( new OpenEstateAction[]
        { OpenEstateAction.PURCHASE } ), false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, ( new OpenEstateAction[]
        { OpenEstateAction.PURCHASE } ), false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, ( new OpenEstateAction[]
        { OpenEstateAction.PURCHASE } ), false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_SHARED_CAPITAL, ( new OpenEstateAction[]
        { OpenEstateAction.PURCHASE } ), false );
        // Parking space rent is tied to RENT and LEASE, while the parking space price below is
        // tied to PURCHASE. The obligation entry after them passes null.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, ( new OpenEstateAction[]
        { OpenEstateAction.RENT, OpenEstateAction.LEASE } ), false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, ( new OpenEstateAction[]
        { OpenEstateAction.PURCHASE } ), false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND, ( new OpenEstateAction[]
        { OpenEstateAction.PURCHASE } ), false );
        // Deposit and deposit amount each list RENT, LEASE and SHORT_TERM_RENT, the longest action
        // arrays in the constructor. PURCHASE and AUCTION are left out of both.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT, ( new OpenEstateAction[]
        { OpenEstateAction.RENT
        , OpenEstateAction.LEASE
        , OpenEstateAction.SHORT_TERM_RENT } ), false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, ( new OpenEstateAction[]
        { OpenEstateAction.RENT
        , OpenEstateAction.LEASE
        , OpenEstateAction.SHORT_TERM_RENT } ), false );
        // The three agent fee entries close the prices group with null and false.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false );

        //   - surroundings
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false );
        // All ten surroundings entries, starting with the next town above, pass null and false.
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_ZONE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_VIEW, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false );
        // This is the last registration. Nothing runs after it, so an instance is fully set up
        // once the constructor returns.
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false );
    }



}
