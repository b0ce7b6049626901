/*
 * Builds the fixed configuration for the theme park real estate type, all inside one constructor.
 * It hands OpenEstateType.THEME_PARK to the AbstractTypeImpl superclass, then registers four
 * actions and a long run of attributes through inherited methods. Each attribute call passes three
 * things: the attribute constant, either null or a newly created OpenEstateAction array, and a
 * boolean, and the superclass decides what they mean. ThemePark declares no fields of its own, so
 * whatever state the registrations build lives in the superclass. The bare constant names resolve
 * through the two static wildcard imports.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;

import static com.jallalio.openestate.impl.OpenEstateAction.*;
import static com.jallalio.openestate.impl.OpenEstateAttrib.*;

/**
 * <p>Configuration for real estate instances of type
 * 'theme park'.</p>
 */
public final class ThemePark
    extends AbstractTypeImpl
{

	/**
	 * Default constructor.
	 */
	public ThemePark()
	{
		// Java requires the superclass constructor call to come first, so the type constant is
		// handed over before any registration call runs. THEME_PARK appears only here, and it is
		// what links this list of registrations to the theme park type.
		super(OpenEstateType.THEME_PARK);

		// Exactly four actions are registered, AUCTION, LEASE, PURCHASE and RENT, and all of them
		// come before the first attribute call. Changing the action set for this type means adding
		// or removing a call in this run.
		registerSupportedAction(AUCTION);
		registerSupportedAction(LEASE);
		registerSupportedAction(PURCHASE);
		registerSupportedAction(RENT);

		// configure attributes supported by this type
		// the following tree reflects the grouping structure (sub categories) in OpenEstate
		registerSupportedAttribute(ADMINISTRATION_USAGE, null, false);
		registerSupportedAttribute(ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
		registerSupportedAttribute(ADMINISTRATION_CHARGE_END_DATE, null, false);
		// The auction entries from here through ADMINISTRATION_OWNER each pass a one-element array
		// holding AUCTION. These first three, plus the auction date further down, are the only
		// administration entries that pass true as the third argument.
		registerSupportedAttribute(ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[] {AUCTION}, true);
		registerSupportedAttribute(ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[] {AUCTION}, true);
		registerSupportedAttribute(ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[] {AUCTION}, true);
		registerSupportedAttribute(ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[] {AUCTION}, false);
		registerSupportedAttribute(ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[] {AUCTION}, false);
		registerSupportedAttribute(ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[] {AUCTION}, false);
		registerSupportedAttribute(ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[] {AUCTION}, false);
		registerSupportedAttribute(ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[] {AUCTION}, false);
		registerSupportedAttribute(ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[] {AUCTION}, false);
		registerSupportedAttribute(ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[] {AUCTION}, false);
		registerSupportedAttribute(ADMINISTRATION_OWNER, new OpenEstateAction[] {AUCTION}, false);
		// From here the administration entries go back to passing null for the action argument,
		// except for the occupation period pair and the auction date.
		registerSupportedAttribute(ADMINISTRATION_RENTED, null, false);
		registerSupportedAttribute(ADMINISTRATION_RENTED_PERCENTAGE, null, false);
		registerSupportedAttribute(ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
		registerSupportedAttribute(ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
		registerSupportedAttribute(ADMINISTRATION_AVAILABILITY_END, null, false);
		registerSupportedAttribute(ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
		registerSupportedAttribute(ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
		// These two are the only administration entries tied to SHORT_TERM_RENT rather than
		// AUCTION. They pass false like most of the block.
		registerSupportedAttribute(ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[] {SHORT_TERM_RENT}, false);
		registerSupportedAttribute(ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[] {SHORT_TERM_RENT}, false);
		registerSupportedAttribute(ADMINISTRATION_ROOMS_MODIFIABLE, null, false);
		registerSupportedAttribute(ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
		registerSupportedAttribute(ADMINISTRATION_MONUMENTAL_PROTECTION, null, false);
		registerSupportedAttribute(ADMINISTRATION_REGIONAL_NOTES, null, false);
		// The auction date sits apart from the other AUCTION entries, after the run of null-action
		// calls. It is the fourth and last administration entry to pass true.
		registerSupportedAttribute(ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[] {AUCTION}, true);
		registerSupportedAttribute(ADMINISTRATION_EFFECTIVE_DATE, null, false);

		// The condition, description, energy certificate and feature groups all pass null and
		// false. None of them is tied to an action or passes true, so a new entry in these groups
		// only needs another call with the same two trailing arguments.
		registerSupportedAttribute(CONDITION_BUILD_YEAR, null, false);
		registerSupportedAttribute(CONDITION_AGE, null, false);
		registerSupportedAttribute(CONDITION_CONDITION_TYPE, null, false);
		registerSupportedAttribute(CONDITION_CONSTRUCTION_PHASE, null, false);
		registerSupportedAttribute(CONDITION_REFURBISHMENT_YEAR, null, false);
		registerSupportedAttribute(CONDITION_REFURBISHMENT_PERCENTAGE, null, false);
		registerSupportedAttribute(CONDITION_RENOVATION_PERCENTAGE, null, false);

		registerSupportedAttribute(DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
		registerSupportedAttribute(DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
		registerSupportedAttribute(DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
		registerSupportedAttribute(DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
		registerSupportedAttribute(DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
		registerSupportedAttribute(DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
		registerSupportedAttribute(DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
		registerSupportedAttribute(DESCRIPTIONS_KEYWORDS, null, false);

		registerSupportedAttribute(ENERGY_CERTIFICATE_AVAILABLE, null, false);
		registerSupportedAttribute(ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false);
		registerSupportedAttribute(ENERGY_CERTIFICATE_CREATION_DATE, null, false);
		registerSupportedAttribute(ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false);
		registerSupportedAttribute(ENERGY_CERTIFICATE_TYPE, null, false);
		registerSupportedAttribute(ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false);
		registerSupportedAttribute(ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false);
		registerSupportedAttribute(ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false);
		registerSupportedAttribute(ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false);
		registerSupportedAttribute(ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false);
		registerSupportedAttribute(ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false);
		registerSupportedAttribute(ENERGY_CERTIFICATE_DEMAND_HEATING, null, false);
		// The two AUSTRIA entries close the energy certificate group and are registered exactly
		// like the rest of it.
		registerSupportedAttribute(ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
		registerSupportedAttribute(ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);

		registerSupportedAttribute(FEATURES_EQUIPMENT, null, false);
		registerSupportedAttribute(FEATURES_FLOOR, null, false);
		registerSupportedAttribute(FEATURES_COUNT_FLOORS, null, false);
		registerSupportedAttribute(FEATURES_TYPE_OF_HEATING, null, false);
		registerSupportedAttribute(FEATURES_TYPE_OF_BEACONING, null, false);
		registerSupportedAttribute(FEATURES_FLOORING_MATERIAL, null, false);
		registerSupportedAttribute(FEATURES_KITCHEN, null, false);
		registerSupportedAttribute(FEATURES_COMMERCIAL_ROOMS, null, false);
		registerSupportedAttribute(FEATURES_CANTEEN_CAFETERIA, null, false);
		registerSupportedAttribute(FEATURES_SECURITY_TECHNOLOGY, null, false);
		registerSupportedAttribute(FEATURES_BARRIER_FREE, null, false);
		registerSupportedAttribute(FEATURES_BASEMENT, null, false);
		registerSupportedAttribute(FEATURES_TECHNICS, null, false);
		registerSupportedAttribute(FEATURES_BROADBAND_INTERNET, null, false);
		registerSupportedAttribute(FEATURES_BROADBAND_INTERNET_SPEED, null, false);
		registerSupportedAttribute(FEATURES_GLAZING, null, false);
		registerSupportedAttribute(FEATURES_FLOOR_LOADING, null, false);
		registerSupportedAttribute(FEATURES_CEILING_LOAD, null, false);
		registerSupportedAttribute(FEATURES_ATTACHED_GASTRONOMY, null, false);
		registerSupportedAttribute(FEATURES_BREWERY_OBLIGATION, null, false);
		registerSupportedAttribute(FEATURES_SAUNA, null, false);
		registerSupportedAttribute(FEATURES_SWIMMING_POOL, null, false);
		registerSupportedAttribute(FEATURES_SOLARIUM, null, false);

		// Every measures entry passes null for the action argument. Only one of them passes true.
		registerSupportedAttribute(MEASURES_TOTAL_AREA, null, false);
		registerSupportedAttribute(MEASURES_COUNT_SEPARATE_TOILETS, null, false);
		// This is the only entry in the whole constructor that passes true without an action
		// array. Every other true entry passes a one-element array, for example {PURCHASE} for the
		// purchase price or {AUCTION} for the market value.
		registerSupportedAttribute(MEASURES_COMMERCIAL_AREA, null, true);
		registerSupportedAttribute(MEASURES_STORAGE_AREA, null, false);
		registerSupportedAttribute(MEASURES_ADMINISTRATION_AREA, null, false);
		registerSupportedAttribute(MEASURES_OFFICE_AREA, null, false);
		registerSupportedAttribute(MEASURES_PLOT_AREA, null, false);
		registerSupportedAttribute(MEASURES_DIVISIBLE_FROM_AREA, null, false);
		registerSupportedAttribute(MEASURES_COUNT_PARKING_SPACES, null, false);
		registerSupportedAttribute(MEASURES_CAR_PARKING_AREA, null, false);
		registerSupportedAttribute(MEASURES_USABLE_AREA, null, false);
		registerSupportedAttribute(MEASURES_BASEMENT_AREA, null, false);
		registerSupportedAttribute(MEASURES_RENTABLE_AREA, null, false);
		registerSupportedAttribute(MEASURES_RENTED_AREA, null, false);
		registerSupportedAttribute(MEASURES_REMAINING_AREAS, null, false);
		registerSupportedAttribute(MEASURES_CUBATURE_VOLUME, null, false);

		// Within the price block, true falls on one main price per action: the purchase price for
		// PURCHASE, rent excluding service charges for RENT, the lease price for LEASE and the
		// market value for AUCTION. SHORT_TERM_RENT is the exception, with both flat rate entries
		// passing true. Every other price entry passes false.
		registerSupportedAttribute(PRICES_PURCHASE_PRICE, new OpenEstateAction[] {PURCHASE}, true);
		registerSupportedAttribute(PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[] {PURCHASE}, false);
		registerSupportedAttribute(PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[] {PURCHASE}, false);
		registerSupportedAttribute(PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[] {RENT}, true);
		registerSupportedAttribute(PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] {RENT}, false);
		registerSupportedAttribute(PRICES_BASIC_RENT, new OpenEstateAction[] {RENT}, false);
		registerSupportedAttribute(PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[] {RENT}, false);
		registerSupportedAttribute(PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] {RENT}, false);
		// The flat rate and its per entry form a pair that both pass {SHORT_TERM_RENT} and true. A
		// change to one usually needs the matching change to the other.
		registerSupportedAttribute(PRICES_RENT_FLAT_RATE, new OpenEstateAction[] {SHORT_TERM_RENT}, true);
		registerSupportedAttribute(PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[] {SHORT_TERM_RENT}, true);
		registerSupportedAttribute(PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[] {RENT}, false);
		registerSupportedAttribute(PRICES_LEASE, new OpenEstateAction[] {LEASE}, true);
		registerSupportedAttribute(PRICES_LEASE_PER_AREA, new OpenEstateAction[] {LEASE}, false);
		// The VAT entries pass null, so unlike the purchase, rent and lease prices around them,
		// they are not limited to one action.
		registerSupportedAttribute(PRICES_PLUS_VAT, null, false);
		registerSupportedAttribute(PRICES_VAT_RATE, null, false);
		registerSupportedAttribute(PRICES_VAT_VALUE, null, false);
		registerSupportedAttribute(PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[] {PURCHASE}, false);
		// The market value and the lowest bid are the only price entries that pass {AUCTION}. They
		// sit beside the auction administration entries registered above.
		registerSupportedAttribute(PRICES_MARKET_VALUE, new OpenEstateAction[] {AUCTION}, true);
		registerSupportedAttribute(PRICES_LOWEST_BID, new OpenEstateAction[] {AUCTION}, false);
		registerSupportedAttribute(PRICES_SERVICE_CHARGES, null, false);
		registerSupportedAttribute(PRICES_HEATING_COSTS, null, false);
		registerSupportedAttribute(PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
		registerSupportedAttribute(PRICES_NEGOTIABLE, null, false);
		registerSupportedAttribute(PRICES_SPECIAL_OFFER, null, false);
		// This is the first entry whose array holds two actions. The same RENT and LEASE pair
		// appears again for the parking space rent.
		registerSupportedAttribute(PRICES_TAKEOVER_COSTS, new OpenEstateAction[] {RENT, LEASE}, false);
		// The net return and the rental income entries that follow all pass {PURCHASE} and false.
		registerSupportedAttribute(PRICES_NET_RETURN, new OpenEstateAction[] {PURCHASE}, false);
		registerSupportedAttribute(PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[] {PURCHASE}, false);
		registerSupportedAttribute(PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[] {PURCHASE}, false);
		registerSupportedAttribute(PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[] {PURCHASE}, false);
		registerSupportedAttribute(PRICES_SHARED_CAPITAL, new OpenEstateAction[] {PURCHASE}, false);
		registerSupportedAttribute(PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[] {RENT, LEASE}, false);
		// The parking space price pairs with PURCHASE, while the parking space rent just above
		// pairs with RENT and LEASE. The obligation entry after it passes null.
		registerSupportedAttribute(PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[] {PURCHASE}, false);
		registerSupportedAttribute(PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);
		registerSupportedAttribute(PRICES_PRICE_PROPORTION_GROUND, new OpenEstateAction[] {PURCHASE}, false);
		// The two deposit entries are the only ones in the constructor whose array holds three
		// actions: RENT, LEASE and SHORT_TERM_RENT.
		registerSupportedAttribute(PRICES_DEPOSIT, new OpenEstateAction[] {RENT, LEASE, SHORT_TERM_RENT}, false);
		registerSupportedAttribute(PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[] {RENT, LEASE, SHORT_TERM_RENT}, false);
		// The agent fee entries pass null and false, so they are registered without regard to the
		// action.
		registerSupportedAttribute(PRICES_AGENT_FEE, null, false);
		registerSupportedAttribute(PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
		registerSupportedAttribute(PRICES_AGENT_FEE_REQUIRED, null, false);

		// The surroundings entries end the constructor, and each passes null and false, like the
		// condition through feature groups. Because the whole configuration is this sequence of
		// calls, a new entry at the end of the constructor is simply registered after all the
		// others.
		registerSupportedAttribute(SURROUNDINGS_NEXT_TOWN, null, false);
		registerSupportedAttribute(SURROUNDINGS_ZONE, null, false);
		registerSupportedAttribute(SURROUNDINGS_COMMERCIAL_ZONE, null, false);
		registerSupportedAttribute(SURROUNDINGS_LOCATION, null, false);
		registerSupportedAttribute(SURROUNDINGS_VIEW, null, false);
		registerSupportedAttribute(SURROUNDINGS_ALTITUDE, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
	}

}
