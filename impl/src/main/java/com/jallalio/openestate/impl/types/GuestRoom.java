/*
 * Declares the sale and rental actions and the listing attributes that the guest-room property
 * type accepts, using the registration methods it inherits from AbstractTypeImpl. The class has no
 * fields or methods of its own, so all of its work happens in the constructor. The constructor
 * passes the type constant to the superclass, registers three actions, and then registers
 * attributes in groups: administration, condition, descriptions, energy certificate, features,
 * measures, prices and surroundings. Each attribute call passes the attribute, then either null or
 * an array of actions, then a boolean flag. Every new instance repeats the same registrations in
 * the same order.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * {@link OpenEstateType#GUEST_ROOM}: Implementation for guest rooms.
 * 
 */
public final class GuestRoom extends AbstractTypeImpl {

	/**
	 * Creates a new instance.
	 */
	public GuestRoom () {
		// The type constant is handed to the superclass first, because Java requires the super
		// call before any other statement. Every registration below is therefore made on an object
		// that already carries GUEST_ROOM as its type.
		super ( OpenEstateType.GUEST_ROOM );


		// Supported actions
		//---------------------------------------------------------------------
		this.registerSupportedAction ( OpenEstateAction.AUCTION );
		// Three actions are registered in all: AUCTION on the line above, PURCHASE here and RENT
		// on the next line.
		this.registerSupportedAction ( OpenEstateAction.PURCHASE );
		// RENT is the last action registered, so the action set is complete before any attribute
		// registration refers to an action.
		this.registerSupportedAction ( OpenEstateAction.RENT );


		// Supported attributes
		//---------------------------------------------------------------------
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_USAGE , null , false );
    // The charge begin and end dates form a pair, and both are registered the same way: null in
    // place of an action array, and a false flag.
    this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE , null, false );
    this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE , null , false );
		// The compulsory, repeated and split auction attributes are tied to AUCTION alone and
		// carry a true flag. In this group only these three and the auction date further down pass
		// true.
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY , new OpenEstateAction []{ OpenEstateAction.AUCTION } , true );
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED , new OpenEstateAction []{ OpenEstateAction.AUCTION } , true );
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED , new OpenEstateAction []{ OpenEstateAction.AUCTION } , true );
		// The recordation, modification and cancellation dates are also limited to AUCTION, but
		// they pass false, unlike the three auction attributes above.
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE , new OpenEstateAction []{ OpenEstateAction.AUCTION } , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE , new OpenEstateAction []{ OpenEstateAction.AUCTION } , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE , new OpenEstateAction []{ OpenEstateAction.AUCTION } , false );
		// The court name, court number, file reference, land register number and owner follow,
		// each tied to AUCTION with a false flag, making eleven AUCTION-only entries in this
		// group.
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME , new OpenEstateAction []{ OpenEstateAction.AUCTION } , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR , new OpenEstateAction []{ OpenEstateAction.AUCTION } , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE , new OpenEstateAction []{ OpenEstateAction.AUCTION } , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR , new OpenEstateAction []{ OpenEstateAction.AUCTION } , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_OWNER , new OpenEstateAction []{ OpenEstateAction.AUCTION } , false );
		// The rented flag and rented percentage pass null with no action list, like most entries
		// in this file.
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_RENTED , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE , null , false );
		// Availability begin and end are each registered twice, once as a plain attribute and once
		// as a date attribute. All four pass null and false.
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE , null , false );
    // The access begin date is the only access attribute registered here.
    this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE , null , false );
    // The minimum and maximum occupation periods pass SHORT_TERM_RENT as their only action, with a
    // false flag.
    this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM , new OpenEstateAction []{ OpenEstateAction.SHORT_TERM_RENT } , false );
    this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM , new OpenEstateAction []{ OpenEstateAction.SHORT_TERM_RENT } , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES , null , false );
		// The auction date is tied to AUCTION with a true flag. It sits near the end of the
		// administration group rather than beside the other auction entries, and that makes four
		// true flags in this group.
		this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE , new OpenEstateAction []{ OpenEstateAction.AUCTION } , true );
    // The effective date closes the administration group with null and false.
    this.registerSupportedAttribute ( OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE , null , false );
		
		// All seven condition attributes, from build year to renovation percentage, pass null and
		// false.
		this.registerSupportedAttribute ( OpenEstateAttrib.CONDITION_BUILD_YEAR , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.CONDITION_AGE , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.CONDITION_CONDITION_TYPE , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE , null , false );
    this.registerSupportedAttribute ( OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE , null , false );

    // All eight description attributes pass null and false. The constant
    // DESCRIPTIONS_DETAILLED_DESCRIPTION is used exactly as the enum spells it.
    this.registerSupportedAttribute ( OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.DESCRIPTIONS_KEYWORDS , null , false );
		
		// The energy certificate group has fourteen entries, covering availability, category,
		// dates, type, consumption and demand values. Every one passes null and false.
		this.registerSupportedAttribute ( OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE , null , false );
    this.registerSupportedAttribute ( OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING , null , false );
		// Two Austria-specific energy values are registered alongside the general ones, with the
		// same null and false arguments.
		this.registerSupportedAttribute ( OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR , null , false );
		
		// The features group has twenty-six entries, running from general equipment to hospitality
		// and leisure items such as gastronomy, wellness, sauna, pool and solarium. All of them
		// pass null and false.
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_EQUIPMENT , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_COUNT_FLOORS , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_TYPE_OF_HEATING , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_FLOORING_MATERIAL , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_COMMERCIAL_SERVICES , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_APPLICABILITY , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_BARRIER_FREE , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_LIFT , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_BASEMENT , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_TECHNICS , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_BROADBAND_INTERNET , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_GLAZING , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_AIR_CONDITIONED , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_FLOOR_LOADING , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_CEILING_LOAD , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_ATTACHED_GASTRONOMY , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_WELLNESS_AREA , null , false );
		// The brewery obligation is registered among the hospitality features with the same
		// arguments as its neighbours.
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_BREWERY_OBLIGATION , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_SPORTS_FACILITIES , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_SAUNA , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_SWIMMING_POOL , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.FEATURES_SOLARIUM , null , false );
		
		// The measures group has thirty entries. Each passes null, and all but the commercial area
		// pass false.
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_TOTAL_AREA , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_COUNT_BATHROOMS , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_COUNT_BALCONIES , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_BALCONY_AREA , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_COUNT_TERRACES , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_TERRACE_AREA , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_COUNT_LOGGIA , null , false );
		// The commercial area is the only measure registered with a true flag.
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_COMMERCIAL_AREA , null , true );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_STORAGE_AREA , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_ADMINISTRATION_AREA , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_OFFICE_AREA , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_PLOT_AREA , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_GARDEN_AREA , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_SEATING_AREA , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_GUEST_TERRACE , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_COUNT_GUEST_TERRACES , null , false );
		// Guest room seats, guest room count and bed count follow the guest terrace entries, all
		// with null and false.
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_COUNT_GUESTROOM_SEATS , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_COUNT_GUESTROOMS , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_COUNT_BEDS , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_COUNT_CONFERENCE_ROOMS , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_CAR_PARKING_AREA , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_USABLE_AREA , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_BASEMENT_AREA , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_RENTABLE_AREA , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_RENTED_AREA , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_REMAINING_AREAS , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.MEASURES_CUBATURE_VOLUME , null , false );

		// The purchase price is tied to PURCHASE with a true flag. Its per-area and
		// annual-rental-income variants below pass false.
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_PURCHASE_PRICE , new OpenEstateAction []{ OpenEstateAction.PURCHASE } , true );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA , new OpenEstateAction []{ OpenEstateAction.PURCHASE } , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME , new OpenEstateAction []{ OpenEstateAction.PURCHASE } , false );
		// The rent excluding service charges is the only RENT attribute here with a true flag. The
		// per-area, basic and inclusive rent variants pass false.
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES , new OpenEstateAction []{ OpenEstateAction.RENT } , true );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA , new OpenEstateAction []{ OpenEstateAction.RENT } , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_BASIC_RENT , new OpenEstateAction []{ OpenEstateAction.RENT } , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES , new OpenEstateAction []{ OpenEstateAction.RENT } , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA , new OpenEstateAction []{ OpenEstateAction.RENT } , false );
		// The flat-rate rent and its period (PER) are both tied to SHORT_TERM_RENT with a true
		// flag, so they are registered identically as a pair.
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_RENT_FLAT_RATE , new OpenEstateAction []{ OpenEstateAction.SHORT_TERM_RENT } , true );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER , new OpenEstateAction []{ OpenEstateAction.SHORT_TERM_RENT } , true );
		// Additional rental charges belong to RENT alone, with a false flag.
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES , new OpenEstateAction []{ OpenEstateAction.RENT } , false );
		// The lease price is tied to LEASE with a true flag. Its per-area variant on the next line
		// passes false.
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_LEASE , new OpenEstateAction []{ OpenEstateAction.LEASE } , true );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_LEASE_PER_AREA , new OpenEstateAction []{ OpenEstateAction.LEASE } , false );
		// The VAT attributes (plus VAT, rate and value) pass null, so they carry no action list.
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_PLUS_VAT , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_VAT_RATE , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_VAT_VALUE , null , false );
		// The registration fee is tied to PURCHASE alone.
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE , new OpenEstateAction []{ OpenEstateAction.PURCHASE } , false );
		// The market value is tied to AUCTION with a true flag. The lowest bid on the next line
		// has the same action but passes false.
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_MARKET_VALUE , new OpenEstateAction []{ OpenEstateAction.AUCTION } , true );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_LOWEST_BID , new OpenEstateAction []{ OpenEstateAction.AUCTION } , false );
		// Service charges, heating costs and their combined value pass null and false.
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_SERVICE_CHARGES , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_HEATING_COSTS , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS , null , false );
		// The negotiable and special offer attributes carry no action list.
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_NEGOTIABLE , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_SPECIAL_OFFER , null , false );
		// The takeover costs list two actions, RENT and LEASE.
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_TAKEOVER_COSTS , new OpenEstateAction []{ OpenEstateAction.RENT , OpenEstateAction.LEASE } , false );
		// The net return and the three rental income figures are tied to PURCHASE alone.
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_NET_RETURN , new OpenEstateAction []{ OpenEstateAction.PURCHASE } , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM , new OpenEstateAction []{ OpenEstateAction.PURCHASE } , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM , new OpenEstateAction []{ OpenEstateAction.PURCHASE } , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH , new OpenEstateAction []{ OpenEstateAction.PURCHASE } , false );
		// The shared capital also belongs to PURCHASE alone.
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_SHARED_CAPITAL , new OpenEstateAction []{ OpenEstateAction.PURCHASE } , false );
		// Parking space costs are split by action: the rent lists RENT and LEASE, while the price
		// on the next line lists PURCHASE.
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT , new OpenEstateAction []{ OpenEstateAction.RENT , OpenEstateAction.LEASE } , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE , new OpenEstateAction []{ OpenEstateAction.PURCHASE } , false );
		// The parking space obligation passes null, unlike the two parking cost entries above it.
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION , null , false );
		// The ground price proportion is tied to PURCHASE alone.
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND , new OpenEstateAction []{ OpenEstateAction.PURCHASE } , false );
		// The deposit and deposit amount are the only attributes that list three actions: RENT,
		// LEASE and SHORT_TERM_RENT.
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_DEPOSIT , new OpenEstateAction []{ OpenEstateAction.RENT , OpenEstateAction.LEASE , OpenEstateAction.SHORT_TERM_RENT } , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT , new OpenEstateAction []{ OpenEstateAction.RENT , OpenEstateAction.LEASE , OpenEstateAction.SHORT_TERM_RENT } , false );
		// The three agent fee attributes pass null and false.
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_AGENT_FEE , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED , null , false );
		
		// All twelve surroundings attributes, covering location, zoning, view, altitude and
		// distances, pass null and false. Across the whole constructor, eleven attributes pass a
		// true flag.
		this.registerSupportedAttribute ( OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.SURROUNDINGS_ZONE , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.SURROUNDINGS_LOCATION , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.SURROUNDINGS_VIEW , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.SURROUNDINGS_ALTITUDE , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY , null , false );
		this.registerSupportedAttribute ( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE , null , false );

	}

}
