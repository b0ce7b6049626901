/*
 * Defines the attic-under-construction estate type by filling in, within its single constructor,
 * the actions and attributes that its base class keeps for it. The constructor hands the
 * ATTIC_UNDER_CONSTRUCTION constant to AbstractTypeImpl. It then registers three actions and
 * afterwards registers attributes group by group: administration, condition, descriptions, energy
 * certificate, features, measures, prices and surroundings. Each attribute call passes the
 * attribute constant, either null or a newly built array of actions, and a boolean flag. The class
 * declares no fields of its own, so these inherited register calls are everything it adds to the
 * base class.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Des Type definiert Eigenschaften für eine 
 * <B>Dachgeschosswohnung im Bau</b>.
 *
 */
final public class AtticUnderConstruction extends AbstractTypeImpl {
    
    /**
     * Creates a new instance of the class.
     */
    public AtticUnderConstruction() {
        // Java requires the super call to run first, so the base class receives the type constant
        // before any of the registration calls below run.
        super( OpenEstateType.ATTIC_UNDER_CONSTRUCTION );
        // Three actions are registered here: AUCTION, PURCHASE and RENT. The attribute calls below
        // name these actions in their second argument, and some of them also name SHORT_TERM_RENT.
        registerSupportedAction( OpenEstateAction.AUCTION );
        registerSupportedAction( OpenEstateAction.PURCHASE );
        registerSupportedAction( OpenEstateAction.RENT );
        // administration
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_USAGE, null, false );
        // The charge begin and end dates are registered as a pair in the same form as the usage
        // entry above them, with null for the action argument and false for the flag.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false );
        // The WBS entry is the only administration attribute whose array holds RENT alone. Each
        // call builds its own array literal, so no array instance is shared between registrations.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_WBS_REQUIRED, new OpenEstateAction[] {OpenEstateAction.RENT}, false );
        // Compulsory, repeated and split auction are the first entries in the file to pass true as
        // the third argument. Together with the auction date further down, they are the four
        // AUCTION-only administration entries that set this flag.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true );
        // The recordation, modification and cancellation dates are also tied to AUCTION but pass
        // false, so the flag cannot be inferred from the action array alone.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false );
        // Court name, court number, file reference, land register number and owner continue the
        // AUCTION-only block, and none of them sets the flag.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false );
        // Rented state and rented percentage are the only administration entries whose array holds
        // PURCHASE.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false );
        // Availability is registered as four separate constants, begin and end plus begin date and
        // end date, each with null actions.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false );
        // From here through the non-smoker entry, every action array holds SHORT_TERM_RENT alone.
        // The one entry in this stretch that passes null instead is commercial use.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, null, false );
        // The flatmate counts (total, male, female) and the minimal and maximal flatmate ages
        // share the single-element SHORT_TERM_RENT array and a false flag.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MINIMAL, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MAXIMAL, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false );
        // The requested-flatmate count, age bounds, gender and non-smoker entries keep the same
        // SHORT_TERM_RENT array and false flag.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MINIMAL, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_NON_SMOKER, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false );
        // From pets to the effective date, the administration entries go back to null actions. The
        // auction date is the one exception in this stretch.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_PETS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_LOCATION_IN_BUILDING, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_SKYSCRAPER, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_HOLIDAY_PROPERTY, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_APARTMENT_NR, null, false );
        // The auction date is the fourth administration entry with the flag set, and, like the
        // other three, its array holds only AUCTION.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true );
        // The effective date closes the administration group with null actions and a false flag.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false );
        // condition
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false );
        // Every condition entry, from build year through renovation percentage, passes null
        // actions and a false flag.
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_AGE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false );
        // Refurbishment year, refurbishment percentage and renovation percentage are three
        // separate constants, each registered in that same null/false form.
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false );
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false );
        // descriptions
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false );
        // Every description entry, from the detailed description onward, passes null and false, so
        // no description carries an action array in this type.
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false );
        // The short description and keywords finish the group in the same null/false form.
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false );
        // energy certificate
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false );
        // All energy certificate entries, from availability through the two Austrian values, pass
        // null actions and a false flag.
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, null, false );
        // Consumption is split into four constants (total, electricity, heating, including hot
        // water) rather than one entry, and demand into three (total, electricity, heating).
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING, null, false );
        // The two Austria-specific values end the energy group and are registered like the rest of
        // it.
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false );
        // features
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_EQUIPMENT, null, false );
        // Floor, floor count and heating type follow the equipment entry. Every feature entry,
        // down to the swimming pool, passes null and false.
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_FLOOR, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_CLIMATE_BUILDING_STANDARD, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_KITCHEN, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_BATHROOM, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_APPLICABILITY, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false );
        // Lift, basement, garden use, conservatory and the two balcony/terrace entries are plain
        // null/false registrations.
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_LIFT, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_BASEMENT, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_GARDEN_USE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_CONSERVATORY, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_BALCONY_TERRACE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_TECHNICS, null, false );
        // Broadband internet and its speed are two separate constants.
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_GLAZING, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_FURNISHED, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_AIR_CONDITIONED, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_CHIMNEY_PORT, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_FIREPLACE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_WINDOW, null, false );
        // Interior shutters appear both as a presence entry and as a type entry, next to the
        // exterior shutter type.
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_SHUTTERS_EXTERIOR_TYPE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR_TYPE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_DOORS_INSIDE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_SAUNA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_SWIMMING_POOL, null, false );
        // measures
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_GROSS_AREA, null, false );
        // Residential area is one of two measures entries with the flag set. The other is the room
        // count below, and every other measure passes false.
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, null, true );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_KITCHEN_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_CORRIDOR_AREA, null, false );
        // The room count is the second flagged measure. The bathroom, living room and bedroom
        // counts after it pass false.
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_ROOMS, null, true );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_BATHROOMS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_BEDROOMS, null, false );
        // A combined living-and-bedroom count is registered alongside the separate living room and
        // bedroom counts.
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_LIVING_AND_BEDROOMS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_BALCONIES, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_BALCONY_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_TERRACES, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_TERRACE_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_LOGGIA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_GARDEN_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_GUESTROOMS, null, false );
        // The parking space count, area and type sit among the measures, while parking rent, price
        // and obligation are registered among the prices.
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_USABLE_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_ATTIC_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_RENTED_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false );
        // prices
        registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, true );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false );
        // Rent excluding service charges is the flagged entry among the RENT-only prices. Its
        // per-area form, basic rent and rent including service charges pass false.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[] {OpenEstateAction.RENT}, true );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] {OpenEstateAction.RENT}, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[] {OpenEstateAction.RENT}, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[] {OpenEstateAction.RENT}, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] {OpenEstateAction.RENT}, false );
        // The flat rate and its per entry are the only prices tied to SHORT_TERM_RENT alone, and
        // both of them set the flag.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_FLAT_RATE, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, true );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, true );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[] {OpenEstateAction.RENT}, false );
        // From here, VAT, registration fee, parking-space-included and the conventioned-price
        // entries switch between null and a PURCHASE array from one line to the next, so the
        // action argument has to be read per entry rather than per group.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_VAT, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_RATE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_VALUE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_INCLUDED, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_CONVENTIONED, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_VINCULATED, null, false );
        // Market value is the flagged AUCTION price. Lowest bid is also AUCTION-only but passes
        // false.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false );
        // Service charges, heating costs, their combined entry, negotiable and special offer all
        // pass null actions.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_HEATING_COSTS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_NEGOTIABLE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false );
        // Common charge passes a two-element array, PURCHASE and RENT, and is the first entry in
        // the file with more than one action.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_COMMON_CHARGE, new OpenEstateAction[] {OpenEstateAction.PURCHASE, OpenEstateAction.RENT}, false );
        // The maintenance funds, net return and the three rental income entries all hold PURCHASE
        // alone.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_NET_RETURN, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false );
        // Parking space rent lists RENT and SHORT_TERM_RENT, parking space price lists only
        // PURCHASE, and parking obligation passes null.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[] {OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false );
        // Deposit and deposit amount reuse the same RENT plus SHORT_TERM_RENT pairing as parking
        // space rent, each in its own array.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[] {OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[] {OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false );
        // The three agent fee entries end the price group with null actions and a false flag.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false );
        // surroundings
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false );
        // Every surroundings entry, from the next town through sports facilities, passes null
        // actions and a false flag.
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_ZONE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_LOCATION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_VIEW, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_ALTITUDE, null, false );
        // Distances are registered as one constant per destination, starting with the transport
        // targets: bus, main line station, next train station, airport, motorway and city centre.
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, null, false );
        // The school distances run from elementary school to university as seven separate
        // constants, after the day nursery entry.
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_ELEMENTARY_SCHOOL, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, null, false );
        // The sea, beach, lake, recreational, wandering and skiing area distances follow in the
        // same form.
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BEACH, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, null, false );
        // Sports facilities is the last registration, and the constructor does no further setup
        // after it.
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, null, false );
    }
    
}
