/*
 * Builds the data-field profile of the industrial facility type entirely in its constructor; the
 * class declares no fields or other methods of its own. The constructor hands the type constant to
 * the base class. It then registers four actions and 151 attributes, one call per entry. Each
 * attribute call passes either null or an array naming the actions it is bound to, plus a boolean
 * flag. 110 entries pass null, and the flag is true for eleven.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * This class holds all supported data fields of an Industrial Facility
 * inside main data container.
 * 
 * @name        IndustrialFacility
 * @package     com.jallalio.openestate.impl.types
 */
@SuppressWarnings("serial")
public final class IndustrialFacility
		extends AbstractTypeImpl {
	
	
	/**
	 * Initializes an instance of this class.
	 */
	public IndustrialFacility() {
		// Java requires the superclass constructor to run first, so the type constant reaches the
		// base class before any registration call below is made on this instance.
		super( OpenEstateType.INDUSTRIAL_FACILITY );
		
		// bind supported actions to selected type
		registerSupportedAction(OpenEstateAction.AUCTION);
		// Together with the auction call just above, this registers exactly four actions, each
		// once: auction, lease, purchase and rent. All four calls come before the first attribute
		// registration.
		registerSupportedAction(OpenEstateAction.LEASE);
		registerSupportedAction(OpenEstateAction.PURCHASE);
		registerSupportedAction(OpenEstateAction.RENT);
		
		// determine all supported data fields for this type
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE , null , false);
		// The administration group runs from usage down to effective date and holds 29 entries.
		// Fifteen of them pass null as their action binding, and all but the first auction entries
		// below pass false.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE , null , false);
		// The first three auction-bound entries are compulsory, repeated and split auction. They
		// are the only administration entries that pass true, apart from the auction date further
		// down. Each gets its own new one-element array naming auction.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY , new OpenEstateAction[]{OpenEstateAction.AUCTION} , true);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED , new OpenEstateAction[]{OpenEstateAction.AUCTION} , true);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED , new OpenEstateAction[]{OpenEstateAction.AUCTION} , true);
		// Eight entries in a row pass the auction array with a false flag: the recordation,
		// modification and cancellation dates, the court name, number and file reference, the land
		// register number and the owner.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE , new OpenEstateAction[]{OpenEstateAction.AUCTION} , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE , new OpenEstateAction[]{OpenEstateAction.AUCTION} , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE , new OpenEstateAction[]{OpenEstateAction.AUCTION} , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME , new OpenEstateAction[]{OpenEstateAction.AUCTION} , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR , new OpenEstateAction[]{OpenEstateAction.AUCTION} , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE , new OpenEstateAction[]{OpenEstateAction.AUCTION} , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR , new OpenEstateAction[]{OpenEstateAction.AUCTION} , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER , new OpenEstateAction[]{OpenEstateAction.AUCTION} , false);
		// The binding returns to null here for rental status, availability and access dates, room
		// modifiability, industries, monument protection and regional notes. The two occupation
		// period entries are the exception and carry their own one-element array.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM , new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT} , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM , new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT} , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES , null , false);
		// Auction date is the last auction-bound administration entry. Like the three auction
		// flags above, it passes true, which gives auction four flagged administration entries in
		// total.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE , new OpenEstateAction[]{OpenEstateAction.AUCTION} , true);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE , null , false);
		// Seven condition entries, from build year to renovation percentage, all pass null and
		// false. The same holds for the descriptions group that follows.
		registerSupportedAttribute(OpenEstateAttrib.CONDITION_BUILD_YEAR , null , false);
		registerSupportedAttribute(OpenEstateAttrib.CONDITION_AGE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONDITION_TYPE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR , null , false);
		registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE , null , false);
		// The eight description entries cover texts from the detailed description through to
		// keywords. None of them is bound to an action or flagged.
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION , null , false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION , null , false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION , null , false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION , null , false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION , null , false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION , null , false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION , null , false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS , null , false);
		// The energy certificate group has 14 entries, all with null and false. It covers
		// availability, category, creation and expiration dates, certificate type, consumption and
		// demand values, and two Austrian indicators.
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND , null , false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR , null , false);
		// The 26 feature entries run from equipment to oil separator and include the
		// warehouse-specific values such as crane, freight elevator, floor and ceiling load. Every
		// one passes null and false.
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_EQUIPMENT , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_COUNT_FLOORS , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOORING_MATERIAL , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_KITCHEN , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_CANTEEN_CAFETERIA , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_BASEMENT , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_TECHNICS , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_ELECTRICAL_CONNECTION_VALUE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_GLAZING , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_AIR_CONDITIONED , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR_LOADING , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_CEILING_LOAD , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_CRANE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_CRANE_LIFTING_CAPACITY , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_FREIGHT_ELEVATOR , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_FREIGHT_ELEVATOR_CAPACITY , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_RAMP , null , false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_OIL_SEPARATOR , null , false);
		// The measures group holds 18 area, count and volume entries, all with a null binding.
		// Commercial area is the only one in the group that passes true.
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_TOTAL_AREA , null , false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS , null , false);
		// Commercial area is the only entry in the whole constructor that pairs a true flag with a
		// null binding. Each other entry passing true names at least one action.
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_COMMERCIAL_AREA , null , true);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_STORAGE_AREA , null , false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_ADMINISTRATION_AREA , null , false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_OFFICE_AREA , null , false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA , null , false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA , null , false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES , null , false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA , null , false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_USABLE_AREA , null , false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_OPEN_SPACE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASEMENT_AREA , null , false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTABLE_AREA , null , false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTED_AREA , null , false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_HEATABLE_AREA , null , false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_REMAINING_AREAS , null , false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBATURE_VOLUME , null , false);
		// The prices group holds 39 entries, and 27 of them carry an action array. Purchase price
		// is the one purchase-bound entry passing true. In this constructor, purchase, rent and
		// lease each get exactly one flagged price entry, while auction gets five flagged entries
		// overall.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE , new OpenEstateAction[]{OpenEstateAction.PURCHASE} , true);
		// Purchase price per area and the price on annual rental income share the purchase binding
		// with a false flag. So do the registration fee, the return and rental income values, the
		// shared capital, the parking space price and the ground price share further down, which
		// makes eleven purchase-bound entries in all.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA , new OpenEstateAction[]{OpenEstateAction.PURCHASE} , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME , new OpenEstateAction[]{OpenEstateAction.PURCHASE} , false);
		// Rent excluding service charges is the flagged rent entry. The next four rent-bound
		// prices and the additional rental charges all pass false.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES , new OpenEstateAction[]{OpenEstateAction.RENT} , true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA , new OpenEstateAction[]{OpenEstateAction.RENT} , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT , new OpenEstateAction[]{OpenEstateAction.RENT} , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES , new OpenEstateAction[]{OpenEstateAction.RENT} , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA , new OpenEstateAction[]{OpenEstateAction.RENT} , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE , new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT} , true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER , new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT} , true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES , new OpenEstateAction[]{OpenEstateAction.RENT} , false);
		// Lease is the flagged lease entry, and lease per area shares the lease binding with
		// false. Lease also appears in the multi-action arrays of takeover costs, parking space
		// rent and deposit.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE , new OpenEstateAction[]{OpenEstateAction.LEASE} , true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA , new OpenEstateAction[]{OpenEstateAction.LEASE} , false);
		// The VAT plus flag, rate and value pass null, so they are not tied to any single action.
		// The service charge, heating cost, negotiable and special offer entries below pass null
		// as well.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT , null , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE , new OpenEstateAction[]{OpenEstateAction.PURCHASE} , false);
		// Market value is the only price entry bound to auction and passing true. Lowest bid
		// shares the same binding but passes false.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE , new OpenEstateAction[]{OpenEstateAction.AUCTION} , true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID , new OpenEstateAction[]{OpenEstateAction.AUCTION} , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES , null , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_HEATING_COSTS , null , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS , null , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER , null , false);
		// Takeover costs pass a two-element array naming rent and lease. This is the first entry
		// in the constructor bound to more than one action.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS , new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE} , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_NET_RETURN , new OpenEstateAction[]{OpenEstateAction.PURCHASE} , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM , new OpenEstateAction[]{OpenEstateAction.PURCHASE} , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM , new OpenEstateAction[]{OpenEstateAction.PURCHASE} , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH , new OpenEstateAction[]{OpenEstateAction.PURCHASE} , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_SHARED_CAPITAL , new OpenEstateAction[]{OpenEstateAction.PURCHASE} , false);
		// The parking space values are split by binding. Rent takes rent and lease, price takes
		// purchase, and the obligation passes null.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT , new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE} , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE , new OpenEstateAction[]{OpenEstateAction.PURCHASE} , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION , null , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND , new OpenEstateAction[]{OpenEstateAction.PURCHASE} , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT , new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT} , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT , new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT} , false);
		// The three agent fee entries close the prices group. All pass null and false, so fees are
		// not tied to an action here.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT , null , false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED , null , false);
		// The surroundings group has ten entries: the next town, the zones and the view, followed
		// by seven distance values. All pass null and false and end the registration sequence.
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN , null , false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ZONE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE , null , false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_VIEW , null , false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION , null , false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION , null , false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION , null , false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT , null , false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY , null , false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE , null , false);
		
	} // IndustrialFacility()
	
	
} // IndustrialFacility class
