/*
 * Declares which actions and attributes the office and commercial building estate type supports,
 * all from its single no-argument constructor. The constructor first hands the type constant to
 * the superclass. It then registers four actions through the inherited registerSupportedAction.
 * Finally it makes a long run of registerSupportedAttribute calls, grouped by attribute prefix.
 * Each of those calls passes an attribute, either null or a new array of actions, and a boolean.
 * Because all registration happens in the constructor and the class is final, every instance runs
 * exactly this sequence and nothing else.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Estate type for all types of office buildings destined for utilization by
 * commercial enterprises.
 */
public final class OfficeCommercialBuilding extends AbstractTypeImpl {

	/**
	 * Default-constructor
	 */
	public OfficeCommercialBuilding() {
		// Java requires this superclass call before any other statement, so the type constant
		// reaches AbstractTypeImpl before any of the registrations below run. The registration
		// methods are inherited and act on this same instance.
		super(OpenEstateType.OFFICE_COMMERCIAL_BUILDING);

		// supported actions
		this.registerSupportedAction(OpenEstateAction.AUCTION);
		// These three actions, together with AUCTION, are the ones this type registers as
		// supported. Attribute restrictions further down refer to them by the same constants.
		this.registerSupportedAction(OpenEstateAction.LEASE);
		this.registerSupportedAction(OpenEstateAction.PURCHASE);
		this.registerSupportedAction(OpenEstateAction.RENT);

		// administration and auction details
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
		// The begin and end dates of the charge are two separate registrations, each with a null
		// action array and false. Nothing in this constructor pairs them or orders one before the
		// other.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
		// The auction entries each pass a fresh one-element array holding AUCTION. Compulsory,
		// repeated and splitted are passed true here, as is the auction date further down. The
		// date, court, register and owner entries in between pass false.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY,
				new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED,
				new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED,
				new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		// The recordation, modification and cancellation dates name the same AUCTION array as the
		// flags above, but pass false as the third argument.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE,
				new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE,
				new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE,
				new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		// Court name, court number, file reference, land register number and owner are all tied to
		// AUCTION alone with false. Each call builds its own new array rather than sharing one
		// instance.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME,
				new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR,
				new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE,
				new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR,
				new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER,
				new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		// From here the block returns to null action arrays. The rented flag and the rented
		// percentage are separate registrations, and this constructor does not link the percentage
		// to the flag.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, null, false);
		// Availability begin and end are each registered twice, once plain and once as a _DATE
		// variant, so both forms of each bound are supported side by side.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
		// The minimum and maximum occupation periods name SHORT_TERM_RENT in their action arrays.
		// The flat-rate prices and the deposit entries further down do the same.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM,
				new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM,
				new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);
		// The auction date is registered apart from the other auction entries, between the
		// regional notes and the effective date. It is one of four AUCTION-tied administration
		// attributes passed true, with compulsory, repeated and splitted.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE,
				new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);

		// building condition
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_AGE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false);

		// textual descriptions
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);

		// energy certificate
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false);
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
		// The two Austria-specific values are registered exactly like the general certificate
		// values. Nothing in this constructor separates them by country.
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);

		// features and equipment
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_EQUIPMENT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_KITCHEN, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CANTEEN_CAFETERIA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_LIFT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BASEMENT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_UNDERGROUND_LEVEL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TECHNICS, null, false);
		// Broadband availability and broadband speed are separate registrations. As with the
		// rented flag and percentage, this constructor does not link the two.
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_GLAZING, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_AIR_CONDITIONED, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_ROOF_SHAPE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR_LOADING, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CEILING_LOAD, null, false);

		// areas and volumes
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_TOTAL_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false);
		// Unlike the price entries that are passed true, this one carries no action array. Its
		// flag is therefore set without naming any action.
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, null, true);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_COMMERCIAL_UNITS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_STORAGE_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_ADMINISTRATION_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_FRONT_WINDOW_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_FRONT_WINDOW_LENGTH, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_OFFICE_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_OFFICE_UNITS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_GARDEN_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_USABLE_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_OPEN_SPACE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_ATTIC_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTED_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false);

		// prices and additional costs
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE,
				new OpenEstateAction[]{OpenEstateAction.PURCHASE}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA,
				new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME,
				new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// Rent excluding service charges is the RENT entry passed true. Basic rent, rent including
		// service charges and both per-area variants are tied to RENT with false.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES,
				new OpenEstateAction[]{OpenEstateAction.RENT}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA,
				new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT,
				new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES,
				new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA,
				new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		// The flat rate and its PER companion are both tied to SHORT_TERM_RENT and both passed
		// true. That makes SHORT_TERM_RENT the only action with two true price entries in this
		// constructor.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE,
				new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER,
				new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES,
				new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		// Lease and lease per area both name LEASE alone, but only the lease itself is passed
		// true.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE,
				new OpenEstateAction[]{OpenEstateAction.LEASE}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA,
				new OpenEstateAction[]{OpenEstateAction.LEASE}, false);
		// The VAT flag, rate and value use null action arrays, unlike the action-specific prices
		// around them. The registration fee that follows is tied to PURCHASE only.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE,
				new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// Market value is the AUCTION price passed true, while the lowest bid is tied to AUCTION
		// with false.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE,
				new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID,
				new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		// Service charges, heating costs and the combined figure are three separate registrations
		// with null arrays. No sum of the first two is computed here.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_HEATING_COSTS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
		// Takeover costs name both RENT and LEASE in a two-element array, as does the parking
		// space rent below. The parking space price is tied to PURCHASE alone.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS,
				new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NET_RETURN,
				new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// The actual, debit and monthly rental income figures list PURCHASE, not RENT, in their
		// action arrays. So does the net return above them.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM,
				new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM,
				new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH,
				new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SHARED_CAPITAL,
				new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT,
				new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE,
				new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// The parking space obligation carries no action array, in contrast to the parking space
		// rent and price registered just above it.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND,
				new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// Deposit and deposit amount are the only entries in this constructor whose array lists
		// three actions: RENT, LEASE and SHORT_TERM_RENT.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT,
				new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT,
				new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT}, false);
		// The three agent fee entries close the price group with null arrays and false. This
		// matches the agent fee information registered among the descriptions.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);

		// surroundings
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ZONE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_VIEW, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
		// This is the last registration. The class declares no other members, so the set built by
		// this constructor is everything it contributes to its type.
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
	}
}
