/*
 * Declares what a CARE_HOME estate supports. Its no-argument constructor hands the type constant
 * to the AbstractTypeImpl constructor and then calls two inherited registration methods. It calls
 * the first once per allowed action and then the second once per attribute, grouped by prefix into
 * ADMINISTRATION, CONDITION, DESCRIPTIONS, ENERGY_CERTIFICATE, FEATURES, MEASURES, PRICES and
 * SURROUNDINGS. The class keeps no fields and defines no other methods, so all of its behaviour is
 * the data it passes up during construction. Every attribute call takes the attribute constant,
 * either null or an array of actions, and a boolean, and the final modifier keeps subclasses from
 * altering these registrations.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Supported implementation of a estate with type {@link OpenEstateType#CARE_HOME}.
 */
public final class CareHome extends AbstractTypeImpl
{

	/**
	 * Initializes the list of supported attributes.
	 */
	@SuppressWarnings("deprecation")
	public CareHome()
	{
		// set correct type
		super(OpenEstateType.CARE_HOME);
		
		// supported actions
		registerSupportedAction(OpenEstateAction.AUCTION);
		// LEASE and PURCHASE join AUCTION as the three actions this constructor registers; no
		// other call to registerSupportedAction appears in this class.
		registerSupportedAction(OpenEstateAction.LEASE);
		registerSupportedAction(OpenEstateAction.PURCHASE);

		// supported attributes
		// ---
		// ADMINISTRATION
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
		// These charge dates, like the usage entry above, pass null instead of an action array,
		// unlike the auction entries that follow, each of which carries a one-element array
		// holding AUCTION.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
		// Four ADMINISTRATION entries pass true as the third argument: the three auction flags
		// here and ADMINISTRATION_AUCTION_DATE further down; the other 26 entries in this group
		// pass false.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		// The auction dates, court details, land register number and owner from here to
		// ADMINISTRATION_OWNER share the same AUCTION-only array but pass false, so they differ
		// from the three entries above only in the boolean.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		// From here the group returns to null arrays; twelve ADMINISTRATION entries name AUCTION
		// in total, the eleven directly above plus ADMINISTRATION_AUCTION_DATE.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, null, false);
		// Begin and end of availability each appear twice, once plain and once with a _DATE
		// suffix, and both forms are registered as separate attributes with null and false.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_HOLIDAY_PROPERTY, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);
		// Although it sits after the general entries, ADMINISTRATION_AUCTION_DATE is tied to
		// AUCTION and passes true, matching the three auction flags at the top of this group
		// rather than the auction dates registered with false.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);

		// ---
		// CONDITION
		registerSupportedAttribute(OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false);
		// All seven CONDITION entries use null and false, so none of them names an action and none
		// passes true.
		registerSupportedAttribute(OpenEstateAttrib.CONDITION_AGE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false);
		registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false);

		// ---
		// DESCRIPTIONS
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
		// The eight DESCRIPTIONS entries follow the same null-and-false pattern as CONDITION, with
		// each text kind registered as its own attribute.
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);

		// ---
		// ENERGY_CERTIFICATE
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false);
		// ENERGY_CERTIFICATE holds fourteen entries, all null and false; consumption and demand
		// are each registered as total, electricity and heating values, while hot-water inclusion
		// is registered once, for consumption only.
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
		// The last two entries of the group carry an AUSTRIA prefix and are registered in the same
		// way as the general certificate values, with no action array and false.
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);

		// ---
		// FEATURES
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_EQUIPMENT, null, false);
		// All sixteen FEATURES entries also pass null and false; the broadband entries register
		// availability and speed as two separate attributes.
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, null, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_LIFT, null, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_BASEMENT, null, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_TECHNICS, null, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_GLAZING, null, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR_LOADING, null, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_CEILING_LOAD, null, false);

		// ---
		// MEASURES
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_TOTAL_AREA, null, false);
		// MEASURES is the only group besides ADMINISTRATION and PRICES with entries passing true,
		// and it does so with a null array. The three are residential area, residential unit count
		// and commercial area, out of its 22 entries.
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, null, true);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_RESIDENTIAL_UNITS, null, true);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false);
		// Commercial area passes true while the commercial unit count on the next line passes
		// false, so this entry and the two residential measures above make up every true entry in
		// the group.
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, null, true);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_COMMERCIAL_UNITS, null, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_STORAGE_AREA, null, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_ADMINISTRATION_AREA, null, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_OFFICE_AREA, null, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA, null, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_GARDEN_AREA, null, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, null, false);
		// The remaining MEASURES entries, from parking spaces to cubature volume, are all
		// registered with null and false.
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_USABLE_AREA, null, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_OPEN_SPACE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_ATTIC_AREA, null, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTED_AREA, null, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false);

		// ---
		// PRICES
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, true);
		// PRICES has 39 entries and 6 of them pass true; for PURCHASE that is only
		// PRICES_PURCHASE_PRICE, while the other PURCHASE-only figures such as price per area and
		// price on annual rental income pass false.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		// For LEASE the pattern matches PURCHASE: PRICES_LEASE passes true, and
		// PRICES_LEASE_PER_AREA, with the same one-element array, passes false.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE, new OpenEstateAction[]{OpenEstateAction.LEASE}, true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.LEASE}, false);
		// The VAT entries carry no action array, in contrast to the registration fee below, which
		// is tied to PURCHASE.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// PRICES_MARKET_VALUE is the one AUCTION entry in PRICES that passes true;
		// PRICES_LOWEST_BID, with the same array, passes false.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		// Service charges, heating costs and their combined value carry no action array, and so do
		// the negotiable and special-offer flags after them.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_HEATING_COSTS, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE}, false);
		// The return and rental income figures from here to PRICES_SHARED_CAPITAL each name
		// PURCHASE alone and pass false.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_NET_RETURN, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_SHARED_CAPITAL, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// Between two entries tied to actions, the parking-space obligation is registered with
		// null, the only car-parking price entry without an action array.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT}, false);
		// The three agent fee entries close the group with null and false; agent fee text is
		// registered separately, as DESCRIPTIONS_AGENT_FEE_INFORMATION.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);

		// ---
		// SURROUNDINGS
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
		// All twelve SURROUNDINGS entries pass null and false, so none of them names an action or
		// passes true.
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ZONE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_LOCATION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_VIEW, null, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ALTITUDE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
		// This is the last registration; the constructor does nothing after it, so any attribute
		// not registered by this point is not added anywhere in this class.
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
	}

}
