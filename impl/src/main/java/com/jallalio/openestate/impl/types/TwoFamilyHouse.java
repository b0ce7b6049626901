/*
 * Declares which transaction actions and which attributes the two-family-house property type
 * accepts, entirely through calls made in its no-argument constructor. The constructor hands
 * OpenEstateType.TWO_FAMILY_HOUSE to AbstractTypeImpl, registers four actions, and then registers
 * a long run of attributes grouped by the prefix of their statically imported OpenEstateAttrib
 * constant. Each attribute call passes either null or an array drawn from the four registered
 * actions, plus a boolean that is true for only twelve entries. All state lives in the base class;
 * this class adds no fields or methods of its own.
 */
package com.jallalio.openestate.impl.types;

import static com.jallalio.openestate.impl.OpenEstateAttrib.*;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Two family house.
 */
public final class TwoFamilyHouse extends AbstractTypeImpl {

	/**
	 * The class is final and this is its only constructor, so every instance runs exactly this
	 * sequence of registrations with no arguments. The supported actions and attributes therefore
	 * cannot vary between instances or be changed by a subclass. Changing the set means editing
	 * the calls below.
	 */
	public TwoFamilyHouse() {
		// Java requires the super call to be the first statement, so the type constant reaches the
		// base class before anything else. Every later registration therefore runs against a base
		// object that has already received TWO_FAMILY_HOUSE.
		super(OpenEstateType.TWO_FAMILY_HOUSE);

		// configure actions, which are supported by this type
		registerSupportedAction(OpenEstateAction.AUCTION);
		// Actions are registered before any attribute. By the time an attribute call below names
		// AUCTION, PURCHASE, RENT or SHORT_TERM_RENT in its action array, that action has already
		// been registered on this instance. These four are the only actions that appear in any
		// array in this constructor.
		registerSupportedAction(OpenEstateAction.PURCHASE);
		registerSupportedAction(OpenEstateAction.RENT);
		// SHORT_TERM_RENT is registered separately from RENT, and the attribute lists below treat
		// the two independently. For example, the flatmate and occupation-period entries name only
		// SHORT_TERM_RENT, while the deposit entries name both.
		registerSupportedAction(OpenEstateAction.SHORT_TERM_RENT);

		// configure attributes, which are supported by this type/action
		registerSupportedAttribute(ADMINISTRATION_USAGE, null, false);
		// Entries with null as the second argument name no action, unlike entries whose array
		// lists one or more actions. The usage, charge-date and availability entries here fall
		// into the null group, while some neighbouring entries are tied to a single action.
		registerSupportedAttribute(ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
		registerSupportedAttribute(ADMINISTRATION_CHARGE_END_DATE, null, false);
		// The action array here holds a single element, RENT, so this entry is associated with
		// ordinary rent but not with SHORT_TERM_RENT, PURCHASE or AUCTION. A new array is created
		// for each such call.
		registerSupportedAttribute(ADMINISTRATION_WBS_REQUIRED, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		// These are the first entries with true as the third argument. Within the administration
		// group, only these three auction entries and ADMINISTRATION_AUCTION_DATE further down
		// pass true, and each of them is paired with the AUCTION-only array.
		registerSupportedAttribute(ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		registerSupportedAttribute(ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		registerSupportedAttribute(ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		// These auction date entries, and the court, land-register and owner entries that follow,
		// are tied to AUCTION alone but keep the flag false. Within one action, then, the boolean
		// varies per attribute rather than per action.
		registerSupportedAttribute(ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(ADMINISTRATION_OWNER, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		// ADMINISTRATION_RENTED and its percentage are paired with PURCHASE, not RENT. The action
		// array, not the constant name, determines which action an entry is associated with.
		registerSupportedAttribute(ADMINISTRATION_RENTED, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(ADMINISTRATION_RENTED_PERCENTAGE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
		registerSupportedAttribute(ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
		registerSupportedAttribute(ADMINISTRATION_AVAILABILITY_END, null, false);
		registerSupportedAttribute(ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
		registerSupportedAttribute(ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
		// From here through ADMINISTRATION_NON_SMOKER, every entry that carries an array names
		// SHORT_TERM_RENT alone. The interleaved ADMINISTRATION_COMMERCIAL_USE is the one
		// exception, passing null.
		registerSupportedAttribute(ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		registerSupportedAttribute(ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		registerSupportedAttribute(ADMINISTRATION_PEOPLE_MAXIMUM_COUNT, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		registerSupportedAttribute(ADMINISTRATION_COMMERCIAL_USE, null, false);
		registerSupportedAttribute(ADMINISTRATION_COUNT_FLATMATES_TOTAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		registerSupportedAttribute(ADMINISTRATION_COUNT_FLATMATES_MALE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		registerSupportedAttribute(ADMINISTRATION_COUNT_FLATMATES_FEMALE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		registerSupportedAttribute(ADMINISTRATION_AGE_OF_FLATMATES_MINIMAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		registerSupportedAttribute(ADMINISTRATION_AGE_OF_FLATMATES_MAXIMAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		registerSupportedAttribute(ADMINISTRATION_COUNT_REQUESTED_FLATMATES, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		registerSupportedAttribute(ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MINIMAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		registerSupportedAttribute(ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		registerSupportedAttribute(ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		registerSupportedAttribute(ADMINISTRATION_NON_SMOKER, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		// From this point to the end of the administration group, entries pass null and false. The
		// only exception is ADMINISTRATION_AUCTION_DATE, which carries the AUCTION array and true.
		registerSupportedAttribute(ADMINISTRATION_PETS, null, false);
		registerSupportedAttribute(ADMINISTRATION_ROOMS_MODIFIABLE, null, false);
		registerSupportedAttribute(ADMINISTRATION_GRANNY_FLAT, null, false);
		registerSupportedAttribute(ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
		registerSupportedAttribute(ADMINISTRATION_HOLIDAY_PROPERTY, null, false);
		registerSupportedAttribute(ADMINISTRATION_MONUMENTAL_PROTECTION, null, false);
		registerSupportedAttribute(ADMINISTRATION_COMMUNAL_DISTRICT, null, false);
		registerSupportedAttribute(ADMINISTRATION_PARCEL, null, false);
		registerSupportedAttribute(ADMINISTRATION_SUB_PLOT, null, false);
		registerSupportedAttribute(ADMINISTRATION_COMMUNAL_CODE, null, false);
		registerSupportedAttribute(ADMINISTRATION_REGIONAL_NOTES, null, false);
		// This auction entry sits after the regional entries rather than with the other auction
		// entries above. It is the fourth administration attribute that passes true.
		registerSupportedAttribute(ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		registerSupportedAttribute(ADMINISTRATION_EFFECTIVE_DATE, null, false);

		// Every condition entry passes null and false, so none of these attributes is tied to an
		// action or carries the flag.
		registerSupportedAttribute(CONDITION_BUILD_YEAR, null, false);
		registerSupportedAttribute(CONDITION_AGE, null, false);
		registerSupportedAttribute(CONDITION_CONDITION_TYPE, null, false);
		registerSupportedAttribute(CONDITION_CONSTRUCTION_PHASE, null, false);
		registerSupportedAttribute(CONDITION_REFURBISHMENT_YEAR, null, false);
		registerSupportedAttribute(CONDITION_REFURBISHMENT_PERCENTAGE, null, false);
		registerSupportedAttribute(CONDITION_RENOVATION_PERCENTAGE, null, false);

		// The description entries likewise all pass null and false.
		registerSupportedAttribute(DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
		registerSupportedAttribute(DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
		registerSupportedAttribute(DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
		registerSupportedAttribute(DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
		registerSupportedAttribute(DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
		registerSupportedAttribute(DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
		registerSupportedAttribute(DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
		registerSupportedAttribute(DESCRIPTIONS_KEYWORDS, null, false);

		// All energy-certificate entries, including the two with AUSTRIA in their names, pass null
		// and false. The group has no action-specific entries.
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
		registerSupportedAttribute(ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
		registerSupportedAttribute(ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);

		// Every call in the features group passes null and false. None of its entries is tied to
		// an action or passes true.
		registerSupportedAttribute(FEATURES_EQUIPMENT, null, false);
		registerSupportedAttribute(FEATURES_FLOOR, null, false);
		registerSupportedAttribute(FEATURES_COUNT_FLOORS, null, false);
		registerSupportedAttribute(FEATURES_TYPE_OF_HEATING, null, false);
		registerSupportedAttribute(FEATURES_TYPE_OF_BEACONING, null, false);
		registerSupportedAttribute(FEATURES_FLOORING_MATERIAL, null, false);
		registerSupportedAttribute(FEATURES_CLIMATE_BUILDING_STANDARD, null, false);
		registerSupportedAttribute(FEATURES_BUILDING_STYLE, null, false);
		registerSupportedAttribute(FEATURES_KITCHEN, null, false);
		registerSupportedAttribute(FEATURES_BATHROOM, null, false);
		registerSupportedAttribute(FEATURES_RESIDENTIAL_ROOMS, null, false);
		registerSupportedAttribute(FEATURES_RESIDENTIAL_SERVICES, null, false);
		registerSupportedAttribute(FEATURES_SECURITY_TECHNOLOGY, null, false);
		registerSupportedAttribute(FEATURES_APPLICABILITY, null, false);
		registerSupportedAttribute(FEATURES_BARRIER_FREE, null, false);
		registerSupportedAttribute(FEATURES_LIFT, null, false);
		registerSupportedAttribute(FEATURES_BASEMENT, null, false);
		registerSupportedAttribute(FEATURES_UNDERGROUND_LEVEL, null, false);
		registerSupportedAttribute(FEATURES_GARDEN_USE, null, false);
		registerSupportedAttribute(FEATURES_CONSERVATORY, null, false);
		registerSupportedAttribute(FEATURES_BALCONY_TERRACE, null, false);
		registerSupportedAttribute(FEATURES_BALCONY_TERRACE_DIRECTION, null, false);
		registerSupportedAttribute(FEATURES_TECHNICS, null, false);
		registerSupportedAttribute(FEATURES_BROADBAND_INTERNET, null, false);
		registerSupportedAttribute(FEATURES_BROADBAND_INTERNET_SPEED, null, false);
		registerSupportedAttribute(FEATURES_GLAZING, null, false);
		registerSupportedAttribute(FEATURES_FURNISHED, null, false);
		registerSupportedAttribute(FEATURES_AIR_CONDITIONED, null, false);
		registerSupportedAttribute(FEATURES_CHIMNEY_PORT, null, false);
		registerSupportedAttribute(FEATURES_FIREPLACE, null, false);
		registerSupportedAttribute(FEATURES_WINDOW, null, false);
		registerSupportedAttribute(FEATURES_SHUTTERS_INTERIOR, null, false);
		registerSupportedAttribute(FEATURES_SHUTTERS_EXTERIOR_TYPE, null, false);
		registerSupportedAttribute(FEATURES_SHUTTERS_INTERIOR_TYPE, null, false);
		registerSupportedAttribute(FEATURES_DOORS_OUTSIDE, null, false);
		registerSupportedAttribute(FEATURES_DOORS_INSIDE, null, false);
		registerSupportedAttribute(FEATURES_ROOF_SHAPE, null, false);
		registerSupportedAttribute(FEATURES_SAUNA, null, false);
		registerSupportedAttribute(FEATURES_SWIMMING_POOL, null, false);
		registerSupportedAttribute(FEATURES_WELL, null, false);
		registerSupportedAttribute(FEATURES_STOCK_OF_TREES, null, false);
		registerSupportedAttribute(FEATURES_PERMISSION_TO_CUT_DOWN_TREES, null, false);

		// Measurement entries pass null for the action in every case, so unlike the price group,
		// no measure is tied to one action.
		registerSupportedAttribute(MEASURES_GROSS_AREA, null, false);
		// This is one of three measure entries that pass true, together with MEASURES_COUNT_ROOMS
		// and MEASURES_PLOT_AREA. These three are the only entries in this constructor that pass
		// true with a null action argument.
		registerSupportedAttribute(MEASURES_RESIDENTIAL_AREA, null, true);
		registerSupportedAttribute(MEASURES_KITCHEN_AREA, null, false);
		registerSupportedAttribute(MEASURES_CORRIDOR_AREA, null, false);
		registerSupportedAttribute(MEASURES_COUNT_RESIDENTIAL_UNITS, null, false);
		registerSupportedAttribute(MEASURES_COUNT_ROOMS, null, true);
		registerSupportedAttribute(MEASURES_COUNT_BATHROOMS, null, false);
		registerSupportedAttribute(MEASURES_COUNT_LIVINGROOMS, null, false);
		registerSupportedAttribute(MEASURES_COUNT_BEDROOMS, null, false);
		registerSupportedAttribute(MEASURES_COUNT_LIVING_AND_BEDROOMS, null, false);
		registerSupportedAttribute(MEASURES_COUNT_SEPARATE_TOILETS, null, false);
		registerSupportedAttribute(MEASURES_COUNT_BALCONIES, null, false);
		registerSupportedAttribute(MEASURES_BALCONY_AREA, null, false);
		registerSupportedAttribute(MEASURES_COUNT_TERRACES, null, false);
		registerSupportedAttribute(MEASURES_TERRACE_AREA, null, false);
		registerSupportedAttribute(MEASURES_COUNT_LOGGIA, null, false);
		// This is the third and last entry that combines a null action argument with true.
		registerSupportedAttribute(MEASURES_PLOT_AREA, null, true);
		registerSupportedAttribute(MEASURES_PLOT_FORESIDE_LENGTH, null, false);
		registerSupportedAttribute(MEASURES_GARDEN_AREA, null, false);
		registerSupportedAttribute(MEASURES_COUNT_GUESTROOMS, null, false);
		registerSupportedAttribute(MEASURES_COUNT_PARKING_SPACES, null, false);
		registerSupportedAttribute(MEASURES_CAR_PARKING_AREA, null, false);
		registerSupportedAttribute(MEASURES_CAR_PARKING_TYPE, null, false);
		registerSupportedAttribute(MEASURES_USABLE_AREA, null, false);
		registerSupportedAttribute(MEASURES_OPEN_SPACE, null, false);
		registerSupportedAttribute(MEASURES_BASEMENT_AREA, null, false);
		registerSupportedAttribute(MEASURES_RENTABLE_AREA, null, false);
		registerSupportedAttribute(MEASURES_ATTIC_AREA, null, false);
		registerSupportedAttribute(MEASURES_RENTED_AREA, null, false);
		registerSupportedAttribute(MEASURES_REMAINING_AREAS, null, false);
		registerSupportedAttribute(MEASURES_CUBATURE_VOLUME, null, false);

		// In the price group, each of the four actions has at least one entry passing true.
		// PURCHASE has PRICES_PURCHASE_PRICE, RENT has PRICES_RENT_EXCLUDING_SERVICE_CHARGES,
		// SHORT_TERM_RENT has the two flat-rate entries, and AUCTION has PRICES_MARKET_VALUE.
		registerSupportedAttribute(PRICES_PURCHASE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, true);
		registerSupportedAttribute(PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// Among the RENT-only price entries, only PRICES_RENT_EXCLUDING_SERVICE_CHARGES passes
		// true. The per-area, basic and inclusive rent variants that follow are tied to RENT but
		// pass false, as does PRICES_ADDITIONAL_RENTAL_CHARGES.
		registerSupportedAttribute(PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, true);
		registerSupportedAttribute(PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		registerSupportedAttribute(PRICES_BASIC_RENT, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		registerSupportedAttribute(PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		registerSupportedAttribute(PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		// Both flat-rate entries pass true with the SHORT_TERM_RENT array. This gives that action
		// two flagged price attributes, where PURCHASE, RENT and AUCTION each have one.
		registerSupportedAttribute(PRICES_RENT_FLAT_RATE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
		registerSupportedAttribute(PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
		registerSupportedAttribute(PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		// The VAT entries pass null while standing beside entries tied to PURCHASE or RENT. This
		// group mixes null and action arrays line by line, so each line has to be read on its own.
		registerSupportedAttribute(PRICES_PLUS_VAT, null, false);
		registerSupportedAttribute(PRICES_VAT_RATE, null, false);
		registerSupportedAttribute(PRICES_VAT_VALUE, null, false);
		registerSupportedAttribute(PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(PRICES_CAR_PARKING_SPACE_INCLUDED, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(PRICES_UNCONVENTIONED_PRICE, null, false);
		registerSupportedAttribute(PRICES_CONVENTIONED, null, false);
		registerSupportedAttribute(PRICES_VINCULATED, null, false);
		// This is the flagged price entry for AUCTION. PRICES_LOWEST_BID on the next line is also
		// AUCTION-only but passes false.
		registerSupportedAttribute(PRICES_MARKET_VALUE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		registerSupportedAttribute(PRICES_LOWEST_BID, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(PRICES_SERVICE_CHARGES, null, false);
		registerSupportedAttribute(PRICES_HEATING_COSTS, null, false);
		registerSupportedAttribute(PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
		registerSupportedAttribute(PRICES_NEGOTIABLE, null, false);
		registerSupportedAttribute(PRICES_SPECIAL_OFFER, null, false);
		registerSupportedAttribute(PRICES_TAKEOVER_COSTS, null, false);
		registerSupportedAttribute(PRICES_MONTHLY_MAINTENANCE_FUND, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(PRICES_TOTAL_MAINTENANCE_FUND, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(PRICES_NET_RETURN, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// This is one of three entries whose array holds two actions, RENT and SHORT_TERM_RENT;
		// PRICES_DEPOSIT and PRICES_DEPOSIT_AMOUNT below are the other two. Every other action
		// array in this constructor has length one.
		registerSupportedAttribute(PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
		// The purchase counterpart of the parking-space rent entry above is tied to PURCHASE
		// alone. As a result, no parking-space price entry names AUCTION.
		registerSupportedAttribute(PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);
		registerSupportedAttribute(PRICES_PRICE_PROPORTION_GROUND, null, false);
		// The deposit entries repeat the two-element array rather than sharing one instance, since
		// each call builds its own array.
		registerSupportedAttribute(PRICES_DEPOSIT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
		registerSupportedAttribute(PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
		// The three agent-fee entries close the price group, each passing null and false.
		registerSupportedAttribute(PRICES_AGENT_FEE, null, false);
		registerSupportedAttribute(PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
		registerSupportedAttribute(PRICES_AGENT_FEE_REQUIRED, null, false);

		// Every surroundings entry, down to the last registration in the constructor, passes null
		// and false.
		registerSupportedAttribute(SURROUNDINGS_NEXT_TOWN, null, false);
		registerSupportedAttribute(SURROUNDINGS_ZONE, null, false);
		registerSupportedAttribute(SURROUNDINGS_LOCATION, null, false);
		registerSupportedAttribute(SURROUNDINGS_VIEW, null, false);
		registerSupportedAttribute(SURROUNDINGS_ALTITUDE, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_ELEMENTARY_SCHOOL, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_COLLEGE, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_UNIVERSITY, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_SEA, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_BEACH, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_LAKE, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, null, false);
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_SKIING_AREA, null, false);
		// This is the constructor's final registration. The eight attribute groups above each
		// follow the prefix of their constant, running from ADMINISTRATION to SURROUNDINGS.
		registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, null, false);

	} // contructor

} // class
