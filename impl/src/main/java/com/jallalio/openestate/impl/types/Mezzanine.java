/*
 * Describes the mezzanine property type entirely inside one constructor: which offer actions it
 * allows and which attributes it accepts. The constructor passes the MEZZANINE type to the
 * superclass and registers four actions. It then builds six small action arrays and passes one of
 * them, or null, to registerSupportedAttribute with each attribute, together with a boolean flag.
 * The class keeps no state of its own; every registration goes through inherited methods.
 * Attributes are registered in groups by enum prefix: administration, condition, descriptions,
 * energy certificate, features, measures, prices and surroundings.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Final and without fields or methods of its own, so all behaviour comes from AbstractTypeImpl;
 * adding an attribute to this type means adding one more registerSupportedAttribute call to the
 * constructor below.
 */
public final class Mezzanine extends AbstractTypeImpl
{
	
    /**
     * The annotation silences the IDE warning about method length, because the constructor is one
     * long flat list of registration calls with no branches or loops. Each call takes an attribute
     * constant, an action array or null, and a boolean; the boolean is true for 11 of the calls
     * and false for the rest.
     */
    @SuppressWarnings({"OverlyLongMethod"})
	public Mezzanine()
    {
    	// As Java requires, the superclass constructor runs first, so the type constant is handed
    	// over before any action or attribute is registered against it.
    	super( OpenEstateType.MEZZANINE );
    	// Four actions are registered, one per call, before any attribute that names them in an
    	// array: auction, purchase, rent and short-term rent.
    	registerSupportedAction( OpenEstateAction.AUCTION );
        registerSupportedAction( OpenEstateAction.PURCHASE );
        registerSupportedAction( OpenEstateAction.RENT );
        registerSupportedAction( OpenEstateAction.SHORT_TERM_RENT );
        
        // Each array below lists the actions that one group of attributes is paired with. The same
        // array object is passed to every call that uses it, so all attributes tied to rent, for
        // example, share this one instance.
        final OpenEstateAction[] ac0 = { OpenEstateAction.RENT };
        // Purchase-only array, used for sale prices, maintenance funds, rental-income figures and
        // the rented-state fields.
        final OpenEstateAction[] ac1 = { OpenEstateAction.PURCHASE };
        // Auction-only array, used for court, land register, owner and auction-date attributes and
        // for market value and lowest bid.
        final OpenEstateAction[] ac2 = { OpenEstateAction.AUCTION };
        // Short-term-rent-only array, used for occupation periods, flatmate counts and ages, and
        // the flat-rate rent fields.
        final OpenEstateAction[] ac3 = { OpenEstateAction.SHORT_TERM_RENT };
        // The only array with purchase and rent together; it is used once, for
        // PRICES_COMMON_CHARGE.
        final OpenEstateAction[] ac4 = { OpenEstateAction.PURCHASE, OpenEstateAction.RENT }; 
        // Rent and short-term rent together, used for parking-space rent and both deposit
        // attributes, so these are paired with either kind of rental but with neither purchase nor
        // auction.
        final OpenEstateAction[] ac5 = { OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT }; 
        
        // Administration group. Calls with null pass no action array, unlike the calls that pass
        // ac0 to ac5, so they name no specific actions.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_USAGE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false );
        // This is the only administration attribute paired with ac0, so it is tied to plain rent
        // alone and not to short-term rent.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_WBS_REQUIRED, ac0, false );
        // The three auction flags and the auction date are among the few calls that pass true as
        // the third argument, all of them paired with ac2.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, ac2, true );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, ac2, true );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, ac2, true );
        // The recordation, modification and cancellation dates share ac2 with the flags above but
        // pass false.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, ac2, false );    
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, ac2, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, ac2, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, ac2, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, ac2, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, ac2, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, ac2, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OWNER, ac2, false );
        // The rented flag and the rented percentage are paired with purchase (ac1), not with
        // either rent action.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED, ac1, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, ac1, false ); 
        // Availability begin and end each come as a pair of attributes, one with a DATE suffix and
        // one without, and all four pass null.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false );
        // The short-term-rent block begins here. Occupation periods, the people maximum, and the
        // flatmate counts, ages and preferences all use ac3.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, ac3, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, ac3, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT, ac3, false );
        // Commercial use sits between short-term-rent attributes but is registered with null, not
        // ac3.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL, ac3, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE, ac3, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE, ac3, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MINIMAL, ac3, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MAXIMAL, ac3, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES, ac3, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MINIMAL, ac3, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL, ac3, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES, ac3, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_NON_SMOKER, ac3, false );
        // From pets through effective date, every call passes null and false except the auction
        // date.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_PETS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_LOCATION_IN_BUILDING, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_SKYSCRAPER, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_HOLIDAY_PROPERTY, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false );
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_APARTMENT_NR, null, false );
        // The auction date is registered at the end of the administration group, apart from the
        // other auction attributes, with ac2 and true.
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, ac2, true );    
        registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false );                
       
        // Condition group: build year, age, condition, construction phase and refurbishment or
        // renovation data, all with null and false.
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false );
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_AGE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false );  
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false );
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false );
        
        // Descriptions group: eight text attributes, all registered with null and false.
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false );
        
        // Energy certificate group, all with null and false. It includes two Austria-specific
        // values after the general consumption and demand figures.
        registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false );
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

        // Features group: equipment and fittings, all registered with null and false.
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_EQUIPMENT, null, false );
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
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_LIFT, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_BASEMENT, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_GARDEN_USE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_CONSERVATORY, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_BALCONY_TERRACE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_TECHNICS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_GLAZING, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_FURNISHED, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_AIR_CONDITIONED, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_CHIMNEY_PORT, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_FIREPLACE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_WINDOW, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_SHUTTERS_EXTERIOR_TYPE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR_TYPE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_DOORS_INSIDE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_SAUNA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.FEATURES_SWIMMING_POOL, null, false );
  
        // Measures group. Every call passes null, and only residential area and room count pass
        // true.
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_GROSS_AREA, null, false );
        // One of the only two measures passing true; the other is MEASURES_COUNT_ROOMS below.
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, null, true );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_KITCHEN_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_CORRIDOR_AREA, null, false );
        // Room count is the second measure registered with true; the separate counts for
        // bathrooms, living rooms and bedrooms that follow pass false.
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_ROOMS, null, true );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_BATHROOMS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_BEDROOMS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_LIVING_AND_BEDROOMS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_BALCONIES, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_BALCONY_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_TERRACES, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_TERRACE_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_LOGGIA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_GARDEN_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_GUESTROOMS, null, false );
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
        
        // Prices group. This is where the action arrays matter most: each price is paired with the
        // offer kind it belongs to, so sale prices use ac1.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE, ac1, true );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, ac1, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, ac1, false );
        // Rent without service charges is the main plain-rent price (ac0, true); its per-area,
        // basic and inclusive variants use ac0 with false.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, ac0, true );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, ac0, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_BASIC_RENT, ac0, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, ac0, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, ac0, false );
        // The flat rate and its period both use ac3 with true, so short-term rent has two flagged
        // prices where plain rent has one.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_FLAT_RATE, ac3, true );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, ac3, true );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, ac0, false );
        // The VAT fields are registered with null rather than one of the arrays, so they name no
        // specific action, unlike the purchase and rent prices around them.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_VAT, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_RATE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_VALUE, null, false );
        // The registration fee and the included parking space are paired with purchase only.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, ac1, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_INCLUDED, ac1, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE, null, false); 
        registerSupportedAttribute( OpenEstateAttrib.PRICES_CONVENTIONED, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_VINCULATED, null, false );
        // Market value is the one flagged auction price (ac2, true); the lowest bid uses ac2 with
        // false.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_MARKET_VALUE, ac2, true );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_LOWEST_BID, ac2, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_HEATING_COSTS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_NEGOTIABLE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false );
        // Common charge is the single use of ac4, so it is paired with both purchase and rent but
        // not with short-term rent or auction.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_COMMON_CHARGE, ac4, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND, ac1, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND, ac1, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_NET_RETURN, ac1, false );
        // The three rental-income figures are paired with purchase (ac1), not with rent, like net
        // return above.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, ac1,false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, ac1, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, ac1, false );
        // Parking-space rent uses ac5 (both rent kinds), while the parking-space price below uses
        // ac1; the obligation flag passes null.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, ac5, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, ac1, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false );
        // Deposit and deposit amount share ac5. For example, a mezzanine offered under
        // SHORT_TERM_RENT is paired with both, but one offered under PURCHASE is paired with
        // neither.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT, ac5, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, ac5, false );
        // The agent fee attributes pass null and close the prices group.
        registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false );
        registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false );
        
        // Surroundings group: town, zone, location, view, altitude and then distances to
        // transport, schools, water and leisure areas.
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_ZONE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_LOCATION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_VIEW, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_ALTITUDE, null, false );
        // Every distance attribute from here to the end of the constructor is registered with null
        // and false.
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false );                
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false ); 
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_ELEMENTARY_SCHOOL, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, null, false );              
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, null, false );         
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, null, false  );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, null, false  );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BEACH, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, null, false );
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, null, false );
        // This is the last registration; the constructor only calls inherited methods, so its
        // effect lies entirely in what those calls record.
        registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, null, false );
    }
}
