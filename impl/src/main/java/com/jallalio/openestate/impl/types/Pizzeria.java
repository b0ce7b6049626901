/*
 * Configures the pizzeria real estate type for the shared type machinery. The public no-argument
 * constructor passes OpenEstateType.PIZZERIA to AbstractTypeImpl and then calls the inherited
 * registerSupportedAction and registerSupportedAttribute methods, so all registration happens
 * during construction. Four actions are registered first, then attribute groups for
 * administration, condition, descriptions, energy certificate, features, measures, prices and
 * surroundings. Each attribute call passes an action array and a boolean flag; the array comes
 * from one local variable that is set to null, or rebound to a new array, before the attributes it
 * should accompany. The class is final and declares no fields, so any state it builds is held by
 * the superclass.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/** Implementation of {@link OpenEstateType#PIZZERIA} and it's actions and attributes. */
public final class Pizzeria extends AbstractTypeImpl {

	/**
	 * Builds the whole configuration in one pass with no parameters and no branching, so every
	 * instance receives the same actions, attributes, action arrays and flags in the same call
	 * order.
	 */
	public Pizzeria() {
		
		// Java requires the superclass constructor to run before anything else, so the type
		// constant is handed over before any of the inherited register methods below are called.
		super( OpenEstateType.PIZZERIA );
		
		// action
		registerSupportedAction( OpenEstateAction.AUCTION );
		// The four supported actions are registered before any attribute call refers to an action,
		// and the registration calls follow alphabetical order.
		registerSupportedAction( OpenEstateAction.LEASE );
		registerSupportedAction( OpenEstateAction.PURCHASE );
		registerSupportedAction( OpenEstateAction.RENT );
		
		// This one local variable carries the action array for every attribute call that follows.
		// Rebinding it to null or to a new array only changes which array later calls receive; it
		// never alters an array already passed to an earlier call. A value stays in effect until
		// the next assignment, so each assignment marks where a new grouping begins.
		OpenEstateAction[] actions = null;
		
		actions = null;
		// The usage and charge-date attributes receive a null array and false, like most
		// attributes in this constructor.
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_USAGE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, actions, false );
		// A fresh array holding only AUCTION accompanies the auction, court, land register and
		// owner attributes up to the next reset. The compulsory, repeated and splitted attributes
		// are passed true, while the three auction dates and the court, register and owner details
		// are passed false.
		actions = new OpenEstateAction[] { OpenEstateAction.AUCTION };
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, actions, true );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, actions, true );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, actions, true );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OWNER, actions, false );
		// Without this reset the rented and availability attributes would inherit the AUCTION
		// array from above; for example, ADMINISTRATION_RENTED would be registered with AUCTION
		// instead of null.
		actions = null;
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, actions, false );
		// The minimum and maximum occupation periods are the only administration attributes paired
		// with SHORT_TERM_RENT, and both are passed false.
		actions = new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT };
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, actions, false );
		// Resetting here returns the rooms, industries, monument and regional-notes attributes to
		// the null array after the short-term grouping.
		actions = null;
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, actions, false );
		// The auction date sits between two null groups, so it needs its own AUCTION array here
		// and a reset right after it. It is passed true, like the compulsory, repeated and
		// splitted flags earlier.
		actions = new OpenEstateAction[] { OpenEstateAction.AUCTION };
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, actions, true );
		// Restores null so the effective date is not tied to AUCTION.
		actions = null;
		registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, actions, false );

		// Each attribute group starts with its own reset, even where the variable is already null.
		// Because of this, a block can be moved or reordered without picking up a leftover array
		// from the block before it.
		actions = null;
		// Every condition attribute is registered with a null array and false.
		registerSupportedAttribute( OpenEstateAttrib.CONDITION_BUILD_YEAR, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.CONDITION_AGE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.CONDITION_CONDITION_TYPE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, actions, false );

		actions = null;
		// The eight description attributes share the null array and false.
		registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, actions, false );
		
		actions = null;
		// All energy-certificate attributes, including the two whose names carry AUSTRIA, use the
		// null array and false.
		registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, actions, false );
		
		actions = null;
		// Every feature attribute, from equipment through bowling, is passed null and false.
		registerSupportedAttribute( OpenEstateAttrib.FEATURES_EQUIPMENT, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.FEATURES_COUNT_FLOORS, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.FEATURES_BARRIER_FREE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.FEATURES_BASEMENT, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.FEATURES_TECHNICS, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.FEATURES_GLAZING, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.FEATURES_FLOOR_LOADING, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.FEATURES_CEILING_LOAD, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.FEATURES_BREWERY_OBLIGATION, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.FEATURES_NINEPINS_ALLEY, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.FEATURES_BOWLING, actions, false );

		actions = null;
		// Among the measures, only MEASURES_COMMERCIAL_AREA is passed true; all the other area,
		// count and volume attributes in this group are passed false, and all use the null array.
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_TOTAL_AREA, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_BALCONIES, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_BALCONY_AREA, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_TERRACES, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_TERRACE_AREA, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_LOGGIA, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, actions, true );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_STORAGE_AREA, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_ADMINISTRATION_AREA, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_OFFICE_AREA, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_PLOT_AREA, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_SEATING_AREA, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_GUEST_TERRACE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_GUEST_TERRACES, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_GUESTROOM_SEATS, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_CONFERENCE_ROOMS, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_USABLE_AREA, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_BASEMENT_AREA, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_RENTABLE_AREA, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_RENTED_AREA, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_REMAINING_AREAS, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, actions, false );

		// The price attributes switch arrays often, pairing each pricing attribute with the action
		// it belongs to. Within each group the headline price is passed true and its derived or
		// per-area values false: the purchase price under PURCHASE, the rent excluding service
		// charges under RENT, and the lease under LEASE.
		actions = new OpenEstateAction[] { OpenEstateAction.PURCHASE };
		registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE, actions, true );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, actions, false );
		actions = new OpenEstateAction[] { OpenEstateAction.RENT };
		registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, actions, true );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_BASIC_RENT, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, actions, false );
		actions = new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT };
		// Both the flat rate and its period are passed true under SHORT_TERM_RENT, so neither is
		// passed false here.
		registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_FLAT_RATE, actions, true );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, actions, true );
		actions = new OpenEstateAction[] { OpenEstateAction.RENT };
		registerSupportedAttribute( OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, actions, false );
		// A new array is created for LEASE rather than adding to the RENT array, so
		// PRICES_ADDITIONAL_RENTAL_CHARGES keeps its RENT-only array.
		actions = new OpenEstateAction[] { OpenEstateAction.LEASE };
		registerSupportedAttribute( OpenEstateAttrib.PRICES_LEASE, actions, true );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_LEASE_PER_AREA, actions, false );
		// VAT attributes apply without an action restriction, so the variable returns to null
		// before them.
		actions = null;
		registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_VAT, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_RATE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_VALUE, actions, false );
		actions = new OpenEstateAction[] { OpenEstateAction.PURCHASE };
		registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, actions, false );
		actions = new OpenEstateAction[] { OpenEstateAction.AUCTION };
		// Under AUCTION, the market value is passed true and the lowest bid false.
		registerSupportedAttribute( OpenEstateAttrib.PRICES_MARKET_VALUE, actions, true );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_LOWEST_BID, actions, false );
		actions = null;
		registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_HEATING_COSTS, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_NEGOTIABLE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_SPECIAL_OFFER, actions, false );
		// A two-element array pairs the takeover costs with both RENT and LEASE. The same pairing
		// is built again for the parking-space rent further down, not reused from here.
		actions = new OpenEstateAction[] { OpenEstateAction.RENT, OpenEstateAction.LEASE };
		registerSupportedAttribute( OpenEstateAttrib.PRICES_TAKEOVER_COSTS, actions, false );
		actions = new OpenEstateAction[] { OpenEstateAction.PURCHASE };
		// The net return, rental income and shared capital figures are all grouped under PURCHASE
		// and passed false.
		registerSupportedAttribute( OpenEstateAttrib.PRICES_NET_RETURN, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_SHARED_CAPITAL, actions, false );
		actions = new OpenEstateAction[] { OpenEstateAction.RENT, OpenEstateAction.LEASE };
		registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, actions, false );
		actions = new OpenEstateAction[] { OpenEstateAction.PURCHASE };
		registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, actions, false );
		actions = null;
		registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, actions, false );
		actions = new OpenEstateAction[] { OpenEstateAction.PURCHASE };
		registerSupportedAttribute( OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND, actions, false );
		// The deposit attributes receive inline three-action arrays built right in the call, so
		// the local variable still holds the PURCHASE array assigned just above.
		registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[] { OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT }, false );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[] { OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT }, false );
		// Because the two inline calls above left the variable unchanged, this reset is what stops
		// the agent-fee attributes from receiving the PURCHASE array meant for
		// PRICES_PRICE_PROPORTION_GROUND.
		actions = null;
		registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, actions, false );

		// The surroundings group ends the registration. Every town, zone, location, view, altitude
		// and distance attribute receives the null array and false.
		actions = null;
		registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_ZONE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_LOCATION, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_VIEW, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_ALTITUDE, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, actions, false );
		registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, actions, false );
		
	} // Pizzeria
	
} // Pizzeria
