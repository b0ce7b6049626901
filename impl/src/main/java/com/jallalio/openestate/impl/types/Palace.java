/*
 * Configures the PALACE property type by passing four actions and 217 attributes to the inherited
 * registerSupportedAction and registerSupportedAttribute methods from an instance initializer,
 * while the constructor hands OpenEstateType.PALACE to AbstractTypeImpl. Java runs the superclass
 * constructor first and this initializer immediately after it, so all registration repeats for
 * each new Palace and is done before the constructor returns to its caller. Each attribute call
 * pairs an attribute constant with either null or an array of the actions registered at the top,
 * plus a boolean flag. The class declares no fields, so whatever the registration calls record is
 * held outside it.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Implementation of {@link OpenEstateType#PALACE}.
 */
public final class Palace extends AbstractTypeImpl {

    {
        // The four actions registered here are AUCTION, PURCHASE, RENT and SHORT_TERM_RENT. Every
        // action array passed to registerSupportedAttribute below names only these four, so an
        // attribute tied to a new action should have that action added to this block too, keeping
        // the two lists consistent.
        registerSupportedAction(OpenEstateAction.AUCTION);
        registerSupportedAction(OpenEstateAction.PURCHASE);
        registerSupportedAction(OpenEstateAction.RENT);
        registerSupportedAction(OpenEstateAction.SHORT_TERM_RENT);
        // Each call below passes an attribute constant, then null or an array of actions, then a
        // boolean. Of the 217 calls, twelve pass true: the compulsory, repeated and splitted
        // auction entries, the auction date, residential area, room count, plot area, purchase
        // price, rent excluding service charges, the two flat-rate entries and market value. The
        // others pass false.
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
        // This is the first entry with an action array, passing RENT alone where the three entries
        // above pass null. It keeps false, as does every other RENT-only entry except rent
        // excluding service charges.
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_WBS_REQUIRED, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        // Compulsory, repeated and splitted pass true, while the eight entries that follow,
        // through the owner entry, pass the same single AUCTION array with false. The flag
        // therefore varies independently of the action array.
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        // Rented and rented percentage are the only PURCHASE-only entries in the ADMINISTRATION
        // group. Every other PURCHASE-only entry sits among the PRICES constants further down.
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // Availability, access and commercial-use entries pass null instead of an array, like the
        // charge dates at the top. No call in this block passes an empty array, so null is the
        // only form used for entries without actions.
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
        // From occupation period minimum through non-smoker, all fourteen entries pass
        // SHORT_TERM_RENT alone, except commercial use, which passes null. None of the fourteen
        // sets the flag.
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MINIMAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MAXIMAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MINIMAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_NON_SMOKER, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        // Pets through regional notes form a run of eleven entries, all passing null and false.
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PETS, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_GRANNY_FLAT, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_HOLIDAY_PROPERTY, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMUNAL_DISTRICT, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PARCEL, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_SUB_PLOT, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMUNAL_CODE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);
        // Auction date is listed apart from the auction entries near the top, yet it uses the same
        // single AUCTION array. Together with compulsory, repeated and splitted, it is one of four
        // auction administration entries that pass true.
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);
        // The seven CONDITION entries all pass null and false, so none names an action or sets the
        // flag.
        registerSupportedAttribute(OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false);
        registerSupportedAttribute(OpenEstateAttrib.CONDITION_AGE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false);
        registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false);
        // The eight DESCRIPTIONS entries follow the same null and false form.
        registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);
        // All fourteen ENERGY_CERTIFICATE entries pass null and false, including the two
        // Austria-specific ones at the end. Consumption and demand figures are each registered as
        // separate entries rather than through a shared one.
        registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
        registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);
        // All 42 FEATURES entries, from equipment through permission to cut down trees, pass null
        // and false. None of them names an action.
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_EQUIPMENT, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_CLIMATE_BUILDING_STANDARD, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_BUILDING_STYLE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_KITCHEN, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_BATHROOM, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_APPLICABILITY, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_LIFT, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_BASEMENT, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_UNDERGROUND_LEVEL, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_GARDEN_USE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_CONSERVATORY, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_BALCONY_TERRACE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_TECHNICS, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_GLAZING, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_FURNISHED, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_AIR_CONDITIONED, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_CHIMNEY_PORT, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_FIREPLACE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_WINDOW, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_SHUTTERS_EXTERIOR_TYPE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR_TYPE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_DOORS_OUTSIDE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_DOORS_INSIDE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_ROOF_SHAPE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_SAUNA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_SWIMMING_POOL, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_WELL, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_STOCK_OF_TREES, null, false);
        registerSupportedAttribute(OpenEstateAttrib.FEATURES_PERMISSION_TO_CUT_DOWN_TREES, null, false);
        // MEASURES runs for 29 entries, and every one passes null for actions. Exactly three of
        // them pass true: residential area, room count and plot area. These are the only entries
        // in the whole list that set the flag without an action array.
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_GROSS_AREA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, null, true);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_KITCHEN_AREA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_CORRIDOR_AREA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_ROOMS, null, true);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_BATHROOMS, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_BEDROOMS, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_LIVING_AND_BEDROOMS, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_BALCONIES, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_BALCONY_AREA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_TERRACES, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_TERRACE_AREA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_LOGGIA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA, null, true);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_GARDEN_AREA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_GUESTROOMS, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_USABLE_AREA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_ATTIC_AREA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTED_AREA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false);
        registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false);
        // Purchase price passes PURCHASE with true, while its per-area and annual-rental-income
        // variants pass the same single-action array with false.
        registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, true);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // Rent excluding service charges is the only RENT-only entry that passes true. The
        // per-area, basic and including-service-charges rents below it keep false.
        registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, true);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        // Flat rate and its per companion both pass true. They are the only SHORT_TERM_RENT-only
        // entries that do so; the fourteen administration entries for that action all pass false.
        registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        // VAT flag, rate and value pass null and false, unlike the action-specific price entries
        // around them.
        registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_INCLUDED, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_CONVENTIONED, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_VINCULATED, null, false);
        // Market value is the only AUCTION price entry that passes true. Lowest bid, the one other
        // AUCTION price entry, passes false.
        registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_HEATING_COSTS, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, null, false);
        // Maintenance funds, net return and the three rental-income figures form a run of six
        // PURCHASE-only entries, all with false.
        registerSupportedAttribute(OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_NET_RETURN, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // Car parking space rent passes a two-element array of RENT and SHORT_TERM_RENT. By
        // contrast, the parking space price below passes PURCHASE alone and the obligation passes
        // null.
        registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND, null, false);
        // Deposit and deposit amount use the same two actions as parking space rent. These three
        // are the only calls with more than one action, and each builds its own new array.
        registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
        // The three agent fee entries close the PRICES group with null and false.
        registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
        registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);
        // The 26 SURROUNDINGS entries, from next town through distance to sports facilities, all
        // pass null and false and end the initializer.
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
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_ELEMENTARY_SCHOOL, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BEACH, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, null, false);
        registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, null, false);
    }

    /**
     * Class constructor.
     */
    public Palace() {
        // Passes the PALACE constant to AbstractTypeImpl. Under Java's construction order, this
        // super call completes before the instance initializer above runs. As a result, nothing
        // registered above is present while the superclass constructor executes.
        super(OpenEstateType.PALACE);
    }

}
