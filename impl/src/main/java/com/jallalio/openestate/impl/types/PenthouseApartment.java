/*
 * Defines the penthouse-apartment property type by handing OpenEstateType.PENTHOUSE_APARTMENT to
 * AbstractTypeImpl and then registering the OpenEstateAction values and OpenEstateAttrib constants
 * this type supports. All of the work happens in the no-argument constructor, in a fixed order:
 * the super call, then four actions, then a long run of attribute registrations grouped by the
 * attribute name prefix. Each attribute call passes the attribute, then either null or an array of
 * actions it is tied to, then a boolean flag. The inherited register methods keep whatever state
 * results, so this class holds no fields of its own.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;

import static com.jallalio.openestate.impl.OpenEstateAttrib.*;

/**
 * A <i>penthouse apartment</i>.
 */
@SuppressWarnings("unused")
public final class PenthouseApartment extends AbstractTypeImpl {

    /**
     * Takes no arguments, so every instance registers exactly the same actions and attributes. New
     * attributes must be added as further calls in this body; their position in the run of calls
     * follows the prefix grouping used below rather than any alphabetical order.
     */
    public PenthouseApartment(
    ) {
        // Java requires the super call to come first, so the type constant is passed to the base
        // class before any action or attribute is registered against it.
        super( OpenEstateType.PENTHOUSE_APARTMENT );

        //register supported actions
        registerSupportedAction( OpenEstateAction.AUCTION );
        // Together with the AUCTION call just above, these four calls are the full set of actions
        // for this type. Every action named in an attribute array further down (AUCTION, PURCHASE,
        // RENT, SHORT_TERM_RENT) is one of these four, so an attribute tied to a new action would
        // need a matching call added here as well.
        registerSupportedAction( OpenEstateAction.PURCHASE );
        registerSupportedAction( OpenEstateAction.RENT );
        registerSupportedAction( OpenEstateAction.SHORT_TERM_RENT );

        //register supported attributes
        registerSupportedAttribute( ADMINISTRATION_USAGE, null, false );
        // Attributes passing null as the second argument are registered without an action array,
        // unlike the many calls below that list specific actions; the begin and end charge dates
        // here both take that form.
        registerSupportedAttribute( ADMINISTRATION_CHARGE_BEGIN_DATE, null, false );
        registerSupportedAttribute( ADMINISTRATION_CHARGE_END_DATE, null, false );
        // ADMINISTRATION_WBS_REQUIRED is the only attribute in this block tied to RENT alone; it
        // does not list SHORT_TERM_RENT.
        registerSupportedAttribute( ADMINISTRATION_WBS_REQUIRED, new OpenEstateAction[]{ OpenEstateAction.RENT }, false );
        // The three auction flags (compulsory, repeated, splitted) are the first calls to pass
        // true as the boolean, and each of them is tied only to AUCTION.
        registerSupportedAttribute( ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, true );
        registerSupportedAttribute( ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, true );
        registerSupportedAttribute( ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, true );
        // From here through ADMINISTRATION_OWNER, the auction dates, court details and land
        // register number are tied to AUCTION but pass false, in contrast to the three auction
        // flags above.
        registerSupportedAttribute( ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        registerSupportedAttribute( ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        registerSupportedAttribute( ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        registerSupportedAttribute( ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        registerSupportedAttribute( ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        registerSupportedAttribute( ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        registerSupportedAttribute( ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        registerSupportedAttribute( ADMINISTRATION_OWNER, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        // The rented flag and the rented percentage are tied to PURCHASE rather than to either
        // rent action, so they accompany purchase listings of an apartment that may already be
        // let.
        registerSupportedAttribute( ADMINISTRATION_RENTED, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        registerSupportedAttribute( ADMINISTRATION_RENTED_PERCENTAGE, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        // The availability begin and end attributes each come as a pair with a separate _DATE
        // variant, and none of the four is tied to an action array.
        registerSupportedAttribute( ADMINISTRATION_AVAILABILITY_BEGIN, null, false );
        registerSupportedAttribute( ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false );
        registerSupportedAttribute( ADMINISTRATION_AVAILABILITY_END, null, false );
        registerSupportedAttribute( ADMINISTRATION_AVAILABILITY_END_DATE, null, false );
        registerSupportedAttribute( ADMINISTRATION_ACCESS_BEGIN_DATE, null, false );
        // Occupation periods, maximum people and all flatmate counts, ages, gender and non-smoker
        // settings below are tied only to SHORT_TERM_RENT; ADMINISTRATION_COMMERCIAL_USE in the
        // middle of that run is the one exception and passes null.
        registerSupportedAttribute( ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, false );
        registerSupportedAttribute( ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, false );
        registerSupportedAttribute( ADMINISTRATION_PEOPLE_MAXIMUM_COUNT, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, false );
        registerSupportedAttribute( ADMINISTRATION_COMMERCIAL_USE, null, false );
        registerSupportedAttribute( ADMINISTRATION_COUNT_FLATMATES_TOTAL, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, false );
        registerSupportedAttribute( ADMINISTRATION_COUNT_FLATMATES_MALE, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, false );
        registerSupportedAttribute( ADMINISTRATION_COUNT_FLATMATES_FEMALE, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, false );
        registerSupportedAttribute( ADMINISTRATION_AGE_OF_FLATMATES_MINIMAL, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, false );
        registerSupportedAttribute( ADMINISTRATION_AGE_OF_FLATMATES_MAXIMAL, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, false );
        registerSupportedAttribute( ADMINISTRATION_COUNT_REQUESTED_FLATMATES, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, false );
        registerSupportedAttribute( ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MINIMAL, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, false );
        registerSupportedAttribute( ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, false );
        registerSupportedAttribute( ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, false );
        registerSupportedAttribute( ADMINISTRATION_NON_SMOKER, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, false );
        // From ADMINISTRATION_PETS through ADMINISTRATION_EFFECTIVE_DATE every call passes null
        // and false, except ADMINISTRATION_AUCTION_DATE, which sits apart from the other auction
        // entries.
        registerSupportedAttribute( ADMINISTRATION_PETS, null, false );
        registerSupportedAttribute( ADMINISTRATION_ROOMS_MODIFIABLE, null, false );
        registerSupportedAttribute( ADMINISTRATION_LOCATION_IN_BUILDING, null, false );
        registerSupportedAttribute( ADMINISTRATION_SKYSCRAPER, null, false );
        registerSupportedAttribute( ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false );
        registerSupportedAttribute( ADMINISTRATION_HOLIDAY_PROPERTY, null, false );
        registerSupportedAttribute( ADMINISTRATION_MONUMENTAL_PROTECTION, null, false );
        registerSupportedAttribute( ADMINISTRATION_REGIONAL_NOTES, null, false );
        registerSupportedAttribute( ADMINISTRATION_APARTMENT_NR, null, false );
        // ADMINISTRATION_AUCTION_DATE is tied to AUCTION and passes true, so it joins the three
        // auction flags above as the only administration attributes with a true flag.
        registerSupportedAttribute( ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, true );
        registerSupportedAttribute( ADMINISTRATION_EFFECTIVE_DATE, null, false );
        // The condition attributes (build year, age, condition type, construction phase,
        // refurbishment and renovation figures) all pass null and false.
        registerSupportedAttribute( CONDITION_BUILD_YEAR, null, false );
        registerSupportedAttribute( CONDITION_AGE, null, false );
        registerSupportedAttribute( CONDITION_CONDITION_TYPE, null, false );
        registerSupportedAttribute( CONDITION_CONSTRUCTION_PHASE, null, false );
        registerSupportedAttribute( CONDITION_REFURBISHMENT_YEAR, null, false );
        registerSupportedAttribute( CONDITION_REFURBISHMENT_PERCENTAGE, null, false );
        registerSupportedAttribute( CONDITION_RENOVATION_PERCENTAGE, null, false );
        // Every description attribute, from the detailed text to the keywords, passes null and
        // false, so none is tied to a particular action.
        registerSupportedAttribute( DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false );
        registerSupportedAttribute( DESCRIPTIONS_LOCATION_DESCRIPTION, null, false );
        registerSupportedAttribute( DESCRIPTIONS_FEATURE_DESCRIPTION, null, false );
        registerSupportedAttribute( DESCRIPTIONS_PRICE_DESCRIPTION, null, false );
        registerSupportedAttribute( DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false );
        registerSupportedAttribute( DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false );
        registerSupportedAttribute( DESCRIPTIONS_SHORT_DESCRIPTION, null, false );
        registerSupportedAttribute( DESCRIPTIONS_KEYWORDS, null, false );
        // The energy certificate block, including the two Austria-specific values at its end,
        // passes null and false throughout.
        registerSupportedAttribute( ENERGY_CERTIFICATE_AVAILABLE, null, false );
        registerSupportedAttribute( ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false );
        registerSupportedAttribute( ENERGY_CERTIFICATE_CREATION_DATE, null, false );
        registerSupportedAttribute( ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false );
        registerSupportedAttribute( ENERGY_CERTIFICATE_TYPE, null, false );
        registerSupportedAttribute( ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false );
        registerSupportedAttribute( ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false );
        registerSupportedAttribute( ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false );
        registerSupportedAttribute( ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false );
        registerSupportedAttribute( ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false );
        registerSupportedAttribute( ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false );
        registerSupportedAttribute( ENERGY_CERTIFICATE_DEMAND_HEATING, null, false );
        registerSupportedAttribute( ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false );
        registerSupportedAttribute( ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false );
        // The features block lists equipment, heating, rooms, technical fittings, shutters, doors
        // and leisure facilities; every call in it passes null and false.
        registerSupportedAttribute( FEATURES_EQUIPMENT, null, false );
        registerSupportedAttribute( FEATURES_FLOOR, null, false );
        registerSupportedAttribute( FEATURES_COUNT_FLOORS, null, false );
        registerSupportedAttribute( FEATURES_TYPE_OF_HEATING, null, false );
        registerSupportedAttribute( FEATURES_TYPE_OF_BEACONING, null, false );
        registerSupportedAttribute( FEATURES_FLOORING_MATERIAL, null, false );
        registerSupportedAttribute( FEATURES_CLIMATE_BUILDING_STANDARD, null, false );
        registerSupportedAttribute( FEATURES_KITCHEN, null, false );
        registerSupportedAttribute( FEATURES_BATHROOM, null, false );
        registerSupportedAttribute( FEATURES_RESIDENTIAL_ROOMS, null, false );
        registerSupportedAttribute( FEATURES_RESIDENTIAL_SERVICES, null, false );
        registerSupportedAttribute( FEATURES_SECURITY_TECHNOLOGY, null, false );
        registerSupportedAttribute( FEATURES_APPLICABILITY, null, false );
        registerSupportedAttribute( FEATURES_BARRIER_FREE, null, false );
        registerSupportedAttribute( FEATURES_LIFT, null, false );
        registerSupportedAttribute( FEATURES_BASEMENT, null, false );
        registerSupportedAttribute( FEATURES_GARDEN_USE, null, false );
        registerSupportedAttribute( FEATURES_CONSERVATORY, null, false );
        registerSupportedAttribute( FEATURES_BALCONY_TERRACE, null, false );
        registerSupportedAttribute( FEATURES_BALCONY_TERRACE_DIRECTION, null, false );
        registerSupportedAttribute( FEATURES_TECHNICS, null, false );
        registerSupportedAttribute( FEATURES_BROADBAND_INTERNET, null, false );
        registerSupportedAttribute( FEATURES_BROADBAND_INTERNET_SPEED, null, false );
        registerSupportedAttribute( FEATURES_GLAZING, null, false );
        registerSupportedAttribute( FEATURES_FURNISHED, null, false );
        registerSupportedAttribute( FEATURES_AIR_CONDITIONED, null, false );
        registerSupportedAttribute( FEATURES_CHIMNEY_PORT, null, false );
        registerSupportedAttribute( FEATURES_FIREPLACE, null, false );
        registerSupportedAttribute( FEATURES_WINDOW, null, false );
        registerSupportedAttribute( FEATURES_SHUTTERS_INTERIOR, null, false );
        registerSupportedAttribute( FEATURES_SHUTTERS_EXTERIOR_TYPE, null, false );
        registerSupportedAttribute( FEATURES_SHUTTERS_INTERIOR_TYPE, null, false );
        registerSupportedAttribute( FEATURES_DOORS_INSIDE, null, false );
        registerSupportedAttribute( FEATURES_SAUNA, null, false );
        registerSupportedAttribute( FEATURES_SWIMMING_POOL, null, false );
        // In the measures block every call passes null for the action array; this block is the
        // only place where null is paired with true.
        registerSupportedAttribute( MEASURES_GROSS_AREA, null, false );
        // MEASURES_RESIDENTIAL_AREA passes true with no action array, unlike every true-flagged
        // attribute outside the measures block, which each name a single action.
        registerSupportedAttribute( MEASURES_RESIDENTIAL_AREA, null, true );
        registerSupportedAttribute( MEASURES_KITCHEN_AREA, null, false );
        registerSupportedAttribute( MEASURES_CORRIDOR_AREA, null, false );
        // MEASURES_COUNT_ROOMS is the second measures attribute with true; the remaining room
        // counts, areas, parking and volume figures below pass false.
        registerSupportedAttribute( MEASURES_COUNT_ROOMS, null, true );
        registerSupportedAttribute( MEASURES_COUNT_BATHROOMS, null, false );
        registerSupportedAttribute( MEASURES_COUNT_LIVINGROOMS, null, false );
        registerSupportedAttribute( MEASURES_COUNT_BEDROOMS, null, false );
        registerSupportedAttribute( MEASURES_COUNT_LIVING_AND_BEDROOMS, null, false );
        registerSupportedAttribute( MEASURES_COUNT_SEPARATE_TOILETS, null, false );
        registerSupportedAttribute( MEASURES_COUNT_BALCONIES, null, false );
        registerSupportedAttribute( MEASURES_BALCONY_AREA, null, false );
        registerSupportedAttribute( MEASURES_COUNT_TERRACES, null, false );
        registerSupportedAttribute( MEASURES_TERRACE_AREA, null, false );
        registerSupportedAttribute( MEASURES_COUNT_LOGGIA, null, false );
        registerSupportedAttribute( MEASURES_GARDEN_AREA, null, false );
        registerSupportedAttribute( MEASURES_COUNT_GUESTROOMS, null, false );
        registerSupportedAttribute( MEASURES_COUNT_PARKING_SPACES, null, false );
        registerSupportedAttribute( MEASURES_CAR_PARKING_AREA, null, false );
        registerSupportedAttribute( MEASURES_CAR_PARKING_TYPE, null, false );
        registerSupportedAttribute( MEASURES_USABLE_AREA, null, false );
        registerSupportedAttribute( MEASURES_BASEMENT_AREA, null, false );
        registerSupportedAttribute( MEASURES_RENTABLE_AREA, null, false );
        registerSupportedAttribute( MEASURES_ATTIC_AREA, null, false );
        registerSupportedAttribute( MEASURES_RENTED_AREA, null, false );
        registerSupportedAttribute( MEASURES_REMAINING_AREAS, null, false );
        registerSupportedAttribute( MEASURES_CUBATURE_VOLUME, null, false );
        // PRICES_PURCHASE_PRICE is tied to PURCHASE with true, which gives PURCHASE its only
        // true-flagged attribute; the per-area and annual-rental-income variants that follow are
        // tied to PURCHASE but pass false.
        registerSupportedAttribute( PRICES_PURCHASE_PRICE, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, true );
        registerSupportedAttribute( PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        registerSupportedAttribute( PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        // PRICES_RENT_EXCLUDING_SERVICE_CHARGES is the only RENT-tied attribute passing true; the
        // basic rent, the including-service-charges amounts and the per-area variants pass false.
        registerSupportedAttribute( PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{ OpenEstateAction.RENT }, true );
        registerSupportedAttribute( PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{ OpenEstateAction.RENT }, false );
        registerSupportedAttribute( PRICES_BASIC_RENT, new OpenEstateAction[]{ OpenEstateAction.RENT }, false );
        registerSupportedAttribute( PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{ OpenEstateAction.RENT }, false );
        registerSupportedAttribute( PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{ OpenEstateAction.RENT }, false );
        // The flat rate and its PER companion are the two attributes passing true for
        // SHORT_TERM_RENT, so each of the four registered actions has at least one true-flagged
        // attribute tied to it: auction flags and market value for AUCTION, purchase price for
        // PURCHASE, rent excluding service charges for RENT, and these two for SHORT_TERM_RENT.
        registerSupportedAttribute( PRICES_RENT_FLAT_RATE, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, true );
        registerSupportedAttribute( PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, true );
        registerSupportedAttribute( PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[]{ OpenEstateAction.RENT }, false );
        // The VAT attributes carry no action array, whereas the registration fee and included
        // parking space right after them are tied to PURCHASE only.
        registerSupportedAttribute( PRICES_PLUS_VAT, null, false );
        registerSupportedAttribute( PRICES_VAT_RATE, null, false );
        registerSupportedAttribute( PRICES_VAT_VALUE, null, false );
        registerSupportedAttribute( PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        registerSupportedAttribute( PRICES_CAR_PARKING_SPACE_INCLUDED, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        registerSupportedAttribute( PRICES_UNCONVENTIONED_PRICE, null, false );
        registerSupportedAttribute( PRICES_CONVENTIONED, null, false );
        registerSupportedAttribute( PRICES_VINCULATED, null, false );
        // PRICES_MARKET_VALUE is tied to AUCTION and passes true, while PRICES_LOWEST_BID on the
        // next line is tied to AUCTION but passes false.
        registerSupportedAttribute( PRICES_MARKET_VALUE, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, true );
        registerSupportedAttribute( PRICES_LOWEST_BID, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        registerSupportedAttribute( PRICES_SERVICE_CHARGES, null, false );
        registerSupportedAttribute( PRICES_HEATING_COSTS, null, false );
        registerSupportedAttribute( PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false );
        registerSupportedAttribute( PRICES_NEGOTIABLE, null, false );
        registerSupportedAttribute( PRICES_SPECIAL_OFFER, null, false );
        // PRICES_COMMON_CHARGE is the only attribute tied to both PURCHASE and RENT; it does not
        // include SHORT_TERM_RENT, so the array lists exactly two actions.
        registerSupportedAttribute( PRICES_COMMON_CHARGE, new OpenEstateAction[]{ OpenEstateAction.PURCHASE,
            OpenEstateAction.RENT }, false );
        registerSupportedAttribute( PRICES_MONTHLY_MAINTENANCE_FUND, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        registerSupportedAttribute( PRICES_TOTAL_MAINTENANCE_FUND, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        registerSupportedAttribute( PRICES_NET_RETURN, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        registerSupportedAttribute( PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        registerSupportedAttribute( PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        registerSupportedAttribute( PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        // The parking space rent, and the deposit and deposit amount calls below, are tied to both
        // RENT and SHORT_TERM_RENT. The parking space price is tied to PURCHASE alone, and the
        // parking obligation carries no array.
        registerSupportedAttribute( PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[]{ OpenEstateAction.RENT,
            OpenEstateAction.SHORT_TERM_RENT }, false );
        registerSupportedAttribute( PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        registerSupportedAttribute( PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false );
        registerSupportedAttribute( PRICES_DEPOSIT, new OpenEstateAction[]{ OpenEstateAction.RENT,
            OpenEstateAction.SHORT_TERM_RENT }, false );
        registerSupportedAttribute( PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]{ OpenEstateAction.RENT,
            OpenEstateAction.SHORT_TERM_RENT }, false );
        // The agent fee attributes pass null and false; they close the prices block, after which
        // the surroundings block begins.
        registerSupportedAttribute( PRICES_AGENT_FEE, null, false );
        registerSupportedAttribute( PRICES_AGENT_FEE_INCLUDING_VAT, null, false );
        registerSupportedAttribute( PRICES_AGENT_FEE_REQUIRED, null, false );
        // The surroundings attributes (next town, zone, location, view, altitude) and every
        // distance-to entry after them pass null and false, so none is tied to an action.
        registerSupportedAttribute( SURROUNDINGS_NEXT_TOWN, null, false );
        registerSupportedAttribute( SURROUNDINGS_ZONE, null, false );
        registerSupportedAttribute( SURROUNDINGS_LOCATION, null, false );
        registerSupportedAttribute( SURROUNDINGS_VIEW, null, false );
        registerSupportedAttribute( SURROUNDINGS_ALTITUDE, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_ELEMENTARY_SCHOOL, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_COLLEGE, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_UNIVERSITY, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_SEA, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_BEACH, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_LAKE, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, null, false );
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_SKIING_AREA, null, false );
        // This is the last registration the constructor makes; nothing in this class runs after
        // the surroundings distances, so any further registrations belong inside this body before
        // the closing brace.
        registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, null, false );
    }

}
