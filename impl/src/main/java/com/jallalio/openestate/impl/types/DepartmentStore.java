/*
 * Defines the department store real estate type by filling, in its only constructor, the
 * registries that AbstractTypeImpl keeps. It first registers the transaction actions the type
 * accepts, then every supported attribute, grouped by area: administration, condition,
 * descriptions, energy certificate, features, measures, prices and surroundings. Each attribute
 * call passes three things: the attribute constant, either null or an array of OpenEstateAction
 * values paired with it, and a boolean flag that the code's own comments mark as required where it
 * is true. The class declares no fields or other methods, so whatever state these calls build
 * lives in the superclass and is set up afresh for each new instance.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Specific class of the real estate type "<b>Warenhaus</b>"
 * ("Department Store").
 */
public final class DepartmentStore extends AbstractTypeImpl
{
	/**
	 * Initializes object "<b>Warenhaus</b>" (encapsulated by class
	 * "{@link OpenEstateType#DEPARTMENT_STORE}") without any data.
	 */
	public DepartmentStore()
	{
		// Hands the DEPARTMENT_STORE constant to AbstractTypeImpl; as a super call it must come
		// before every registration call below, which Java enforces.
		super(OpenEstateType.DEPARTMENT_STORE);
		
		// Register supported 'Transaction' attributes ...
		this.registerSupportedAction(OpenEstateAction.AUCTION);
		// Four actions are registered in all: AUCTION, LEASE, PURCHASE and RENT. Several attribute
		// entries below pair themselves with one or more of these actions through their second
		// argument.
		this.registerSupportedAction(OpenEstateAction.LEASE);
		this.registerSupportedAction(OpenEstateAction.PURCHASE);
		this.registerSupportedAction(OpenEstateAction.RENT);
		
		// Register supported 'Administration' attributes ...
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
		// The charge begin and end dates follow the usage entry's pattern of a null action list
		// and a false flag, as most entries in the constructor do.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
		// From here through the owner entry, each attribute is paired with AUCTION alone. Of
		// these, only the compulsory, repeated and splitted entries pass true. The recordation,
		// modification and cancellation dates, the court name, number and file reference, the land
		// register number and the owner all pass false.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		// The entries from here to the access date go back to a null action list and a false flag,
		// so none is tied to a particular transaction.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
		// The minimum and maximum occupation periods are paired with SHORT_TERM_RENT rather than
		// with a null list. They are the only administration entries paired with that action.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);
		// The auction date sits apart from the other auction entries but keeps the same pairing
		// with AUCTION. Like the compulsory, repeated and splitted entries, it passes true, which
		// brings the administration entries flagged true for AUCTION to four.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		// The effective date closes the administration group with a null action list and a false
		// flag.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);
		
		// Register supported 'Condition' attributes ...
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false);
		// Every condition entry, from build year through renovation percentage, passes a null
		// action list and a false flag.
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_AGE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false);
		
		// Register supported 'Descriptions' attributes ...
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
		// The descriptions group uses the same null-and-false pattern for every text entry, from
		// the detailed description through the keywords.
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);
		
		// Register supported 'Energy Certificate' attributes ...
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false);
		// Every energy certificate entry passes null and false, including the two Austria-specific
		// values at the end of the group. None of them is tied to a transaction action or flagged
		// true.
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);
		
		// Register supported 'Features' attributes ...
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_EQUIPMENT, null, false);
		// All features entries pass null and false. Each capacity or speed entry is registered
		// right after the feature it qualifies, for example the freight elevator capacity after
		// the freight elevator.
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CANTEEN_CAFETERIA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BASEMENT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TECHNICS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_GLAZING, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR_LOADING, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CEILING_LOAD, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_LIFTING_PLATFORM, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_LIFTING_PLATFORM_CAPACITY, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FREIGHT_ELEVATOR, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FREIGHT_ELEVATOR_CAPACITY, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_RAMP, null, false);
		
		// Register supported 'Measures' attributes ...
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_TOTAL_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false);
		// Commercial area and retail area are the only entries in the whole constructor that pass
		// true together with a null action list. Every other entry flagged true names at least one
		// action.
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, null, true); //REQUIRED!
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RETAIL_AREA, null, true); //REQUIRED!
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_STORAGE_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_SALES_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_ADMINISTRATION_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_FRONT_WINDOW_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_FRONT_WINDOW_LENGTH, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_OFFICE_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_USABLE_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_OPEN_SPACE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTED_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false);
		// Cubature volume ends the measures group; apart from the two area entries flagged true,
		// every measures entry passes null and false.
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false);
		
		// Register supported 'Prices' attributes ...
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// The rent excluding service charges is the RENT entry flagged true. The per-area, basic
		// and including-service-charges rent entries that follow are also paired with RENT but
		// pass false.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		// The flat rate and the unit it applies per are both flagged true and both paired with
		// SHORT_TERM_RENT, so these two entries come as a pair.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		// The lease is the LEASE entry flagged true; its per-area counterpart on the next line
		// passes false.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE, new OpenEstateAction[]{OpenEstateAction.LEASE}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.LEASE}, false);
		// The VAT flag, rate and value pass a null action list, so they are not tied to any single
		// transaction.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// The market value is the price entry flagged true for AUCTION; the lowest bid that
		// follows shares the pairing but passes false.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_HEATING_COSTS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
		// Takeover costs pass an array with two actions, RENT and LEASE. This shows that the
		// second argument can pair one attribute with several actions at once.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE}, false);
		// The entries from net return through shared capital are each paired with PURCHASE alone
		// and pass false.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NET_RETURN, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SHARED_CAPITAL, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// The parking space rent shares the RENT and LEASE pairing of the takeover costs, while
		// the parking space price next to it is paired with PURCHASE only.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// The deposit and deposit amount pass the widest action arrays in the constructor, with
		// three actions each: RENT, LEASE and SHORT_TERM_RENT.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT}, false);
		// The three agent fee entries close the prices group with a null action list and a false
		// flag.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);
		
		// Register supported 'Surroundings' attributes ...
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
		// Like the next-town entry above it, every surroundings entry through the distance to the
		// city centre passes null and false.
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ZONE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_SUPPLY_POSSIBLE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_SUPPLY_ACCESS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_VIEW, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
		// This is the final registration; the constructor and class end here with no further
		// setup.
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
	}
}
