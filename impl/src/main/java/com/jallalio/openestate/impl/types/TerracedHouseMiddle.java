/*
 * Declares the fixed catalogue of offer actions and listing attributes for the
 * TERRACED_HOUSE_MIDDLE type, built entirely inside one constructor. The constructor hands the
 * type constant to AbstractTypeImpl, registers four actions, then makes one
 * registerSupportedAttribute call per attribute, grouped by the attribute's name prefix:
 * administration, condition, descriptions, energy certificate, features, measures, prices and
 * surroundings. Each attribute call passes the attribute, either null or an array naming some of
 * the registered actions, and a boolean flag. The class is final and has no fields or other
 * methods, so any state it sets up lives in the superclass and is filled only through these calls.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Defines the supported actions and properties for an terraced house middle.
 */
public final class TerracedHouseMiddle extends AbstractTypeImpl {

	/**
	 * Takes no arguments and has no branches, so every instance goes through the same fixed
	 * sequence of calls and ends with the same registrations. Changing what this type offers means
	 * editing this list: add, remove or alter a registerSupportedAttribute call. Each call builds
	 * its own new array literal, so no two registrations share an array instance.
	 */
	public TerracedHouseMiddle() {
		// Java runs this superclass call before any other statement in the body. That guarantees
		// AbstractTypeImpl has been set up with the type constant before any register method is
		// called on this object.
		super(OpenEstateType.TERRACED_HOUSE_MIDDLE);
		// These four calls are the only action registrations here. Every action named in the
		// attribute arrays below is one of these four, so dropping one of them would leave some
		// attribute registrations naming an action this type no longer registers. Check the arrays
		// before removing any of these lines.
		this.registerSupportedAction(OpenEstateAction.AUCTION);
		this.registerSupportedAction(OpenEstateAction.PURCHASE);
		this.registerSupportedAction(OpenEstateAction.RENT);
		this.registerSupportedAction(OpenEstateAction.SHORT_TERM_RENT);
		// Starts the administration group. The second argument is either null or a list of
		// actions, and the third is a boolean. In this group, most entries with false and an
		// action list name exactly one action, for example AUCTION or SHORT_TERM_RENT.
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_USAGE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE,
			null,
			false);
		// This is the only administration entry whose array names RENT alone. Other RENT-scoped
		// entries appear only in the prices group further down.
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_WBS_REQUIRED,
			new OpenEstateAction[] { OpenEstateAction.RENT },
			false);
		// Together with the REPEATED and SPLITTED entries that follow, this is one of three
		// consecutive auction entries that pass true as the flag. The auction date entry later in
		// this group and the market value entry in the prices group also pass true. That gives
		// AUCTION five true-flagged attributes, against two for SHORT_TERM_RENT and one each for
		// PURCHASE and RENT.
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY,
			new OpenEstateAction[] { OpenEstateAction.AUCTION },
			true);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED,
			new OpenEstateAction[] { OpenEstateAction.AUCTION },
			true);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED,
			new OpenEstateAction[] { OpenEstateAction.AUCTION },
			true);
		// The recordation, modification and cancellation dates are scoped to AUCTION like the
		// flags above, but they pass false as the flag.
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE,
			new OpenEstateAction[] { OpenEstateAction.AUCTION },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE,
			new OpenEstateAction[] { OpenEstateAction.AUCTION },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE,
			new OpenEstateAction[] { OpenEstateAction.AUCTION },
			false);
		// The court name, court number, file reference, land register number and owner entries are
		// all scoped to AUCTION and all pass false. They form one contiguous block, so new
		// auction-only administrative data would fit here.
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME,
			new OpenEstateAction[] { OpenEstateAction.AUCTION },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR,
			new OpenEstateAction[] { OpenEstateAction.AUCTION },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE,
			new OpenEstateAction[] { OpenEstateAction.AUCTION },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR,
			new OpenEstateAction[] { OpenEstateAction.AUCTION },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_OWNER,
			new OpenEstateAction[] { OpenEstateAction.AUCTION },
			false);
		// The rented marker and rented percentage name PURCHASE only. They are the only
		// PURCHASE-scoped entries in the administration group.
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_RENTED,
			new OpenEstateAction[] { OpenEstateAction.PURCHASE },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE,
			new OpenEstateAction[] { OpenEstateAction.PURCHASE },
			false);
		// The availability begin and end entries each come in two forms, one plain and one with a
		// DATE suffix. All four pass null and false, like the access begin date that follows.
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE,
			null,
			false);
		// Starts a run scoped to SHORT_TERM_RENT: minimum and maximum occupation period, then
		// maximum people count. The run continues after the commercial use entry with the flatmate
		// fields.
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM,
			new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM,
			new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT,
			new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
			false);
		// Commercial use breaks into the SHORT_TERM_RENT run with null instead of an action array.
		// Moving it into that run would change its action argument from null to a list, so keep
		// its null if it moves.
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE,
			null,
			false);
		// The flatmate counts (total, male, female), flatmate age bounds, requested flatmate
		// count, age bounds and gender, and the non-smoker entry all use a one-element
		// SHORT_TERM_RENT array and false.
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL,
			new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE,
			new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE,
			new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MINIMAL,
			new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MAXIMAL,
			new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES,
			new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MINIMAL,
			new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL,
			new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES,
			new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_NON_SMOKER,
			new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
			false);
		// From pets through regional notes, every entry passes null and false, covering room
		// layout, granny flat, holiday use, monument protection and the land-registry-style
		// location codes.
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_PETS,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_GRANNY_FLAT,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_HOLIDAY_PROPERTY,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_COMMUNAL_DISTRICT,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_PARCEL,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_SUB_PLOT,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_COMMUNAL_CODE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES,
			null,
			false);
		// The auction date sits after regional notes, apart from the other auction entries higher
		// up, yet it is scoped to AUCTION and flagged true. Keep it in mind when counting auction
		// entries.
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE,
			new OpenEstateAction[] { OpenEstateAction.AUCTION },
			true);
		// The effective date closes the administration group and passes null and false.
		this.registerSupportedAttribute(
			OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE,
			null,
			false);
		// In the condition group, all seven entries pass null and false: build year, age,
		// condition type, construction phase, refurbishment year, and refurbishment and renovation
		// percentages. None names an action or sets the flag.
		this.registerSupportedAttribute(
			OpenEstateAttrib.CONDITION_BUILD_YEAR,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.CONDITION_AGE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.CONDITION_CONDITION_TYPE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE,
			null,
			false);
		// In the descriptions group, all eight entries pass null and false: the detailed,
		// location, feature and price texts, agent fee information, additional information, short
		// description and keywords.
		this.registerSupportedAttribute(
			OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.DESCRIPTIONS_KEYWORDS,
			null,
			false);
		// In the energy certificate group, every entry passes null and false. That includes the
		// consumption and demand figures and the two entries prefixed AUSTRIA, which are
		// registered the same way as the rest.
		this.registerSupportedAttribute(
			OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR,
			null,
			false);
		// The features group runs from equipment to permission to cut down trees. Every entry in
		// it passes null and false, so none of these features is tied to any of the four actions.
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_EQUIPMENT,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_FLOOR,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_COUNT_FLOORS,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_TYPE_OF_HEATING,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_FLOORING_MATERIAL,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_CLIMATE_BUILDING_STANDARD,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_BUILDING_STYLE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_KITCHEN,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_BATHROOM,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_APPLICABILITY,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_BARRIER_FREE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_LIFT,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_BASEMENT,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_UNDERGROUND_LEVEL,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_GARDEN_USE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_CONSERVATORY,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_BALCONY_TERRACE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_TECHNICS,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_BROADBAND_INTERNET,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_GLAZING,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_FURNISHED,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_AIR_CONDITIONED,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_CHIMNEY_PORT,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_FIREPLACE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_WINDOW,
			null,
			false);
		// The interior shutters entry is separate from the interior and exterior shutters type
		// entries below it. All three are distinct constants, each registered once in this block.
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_SHUTTERS_EXTERIOR_TYPE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR_TYPE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_DOORS_OUTSIDE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_DOORS_INSIDE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_ROOF_SHAPE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_SAUNA,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_SWIMMING_POOL,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_WELL,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_STOCK_OF_TREES,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.FEATURES_PERMISSION_TO_CUT_DOWN_TREES,
			null,
			false);
		// Starts the measures group. Most entries pass null and false, but residential area, room
		// count and plot area pass true.
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_GROSS_AREA,
			null,
			false);
		// Residential area is one of only three calls in the whole constructor that pass true
		// together with null. The other two are room count and plot area. All other true flags
		// come with an action array.
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA,
			null,
			true);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_KITCHEN_AREA,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_CORRIDOR_AREA,
			null,
			false);
		// Room count pairs true with null, like residential area. The other room counts below
		// (bathrooms, living rooms, bedrooms, toilets and guest rooms) pass false.
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_COUNT_ROOMS,
			null,
			true);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_COUNT_BATHROOMS,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_COUNT_BEDROOMS,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_COUNT_LIVING_AND_BEDROOMS,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_COUNT_BALCONIES,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_BALCONY_AREA,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_COUNT_TERRACES,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_TERRACE_AREA,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_COUNT_LOGGIA,
			null,
			false);
		// Plot area is the last of the three null-with-true entries. The foreside length and
		// garden area that follow revert to false.
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_PLOT_AREA,
			null,
			true);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_GARDEN_AREA,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_COUNT_GUESTROOMS,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_CAR_PARKING_AREA,
			null,
			false);
		// Car parking type sits in the measures group next to the parking space count and car
		// parking area, and it passes null and false like them.
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_USABLE_AREA,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_BASEMENT_AREA,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_RENTABLE_AREA,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_ATTIC_AREA,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_RENTED_AREA,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_REMAINING_AREAS,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.MEASURES_CUBATURE_VOLUME,
			null,
			false);
		// Starts the prices group, which mixes all four actions. The purchase price is the only
		// true-flagged entry scoped to PURCHASE. Price per area and price on annual rental income
		// share its scope but pass false.
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_PURCHASE_PRICE,
			new OpenEstateAction[] { OpenEstateAction.PURCHASE },
			true);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA,
			new OpenEstateAction[] { OpenEstateAction.PURCHASE },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME,
			new OpenEstateAction[] { OpenEstateAction.PURCHASE },
			false);
		// Rent excluding service charges is the only true-flagged entry scoped to RENT. The
		// per-area, basic and including-charges rent entries below are also RENT-only but pass
		// false.
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES,
			new OpenEstateAction[] { OpenEstateAction.RENT },
			true);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA,
			new OpenEstateAction[] { OpenEstateAction.RENT },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_BASIC_RENT,
			new OpenEstateAction[] { OpenEstateAction.RENT },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES,
			new OpenEstateAction[] { OpenEstateAction.RENT },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA,
			new OpenEstateAction[] { OpenEstateAction.RENT },
			false);
		// The flat rate and its period entry are the only two true-flagged attributes scoped to
		// SHORT_TERM_RENT. They appear as a pair, so a change to one likely calls for a matching
		// change to the other.
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_RENT_FLAT_RATE,
			new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
			true);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER,
			new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
			true);
		// Additional rental charges are scoped to RENT only, not SHORT_TERM_RENT. This differs
		// from the deposit and parking rent entries further down, which name both.
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES,
			new OpenEstateAction[] { OpenEstateAction.RENT },
			false);
		// The three VAT entries pass null and false, so they are not tied to any action, unlike
		// the purchase and rent prices around them.
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_PLUS_VAT,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_VAT_RATE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_VAT_VALUE,
			null,
			false);
		// The registration fee and car parking space included flag both name PURCHASE alone and
		// pass false.
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE,
			new OpenEstateAction[] { OpenEstateAction.PURCHASE },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_INCLUDED,
			new OpenEstateAction[] { OpenEstateAction.PURCHASE },
			false);
		// The unconventioned price, conventioned and vinculated entries pass null and false and
		// sit between the purchase-only entries and the auction prices.
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_CONVENTIONED,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_VINCULATED,
			null,
			false);
		// The market value is scoped to AUCTION and flagged true, making it the fifth true-flagged
		// auction attribute. The lowest bid that follows shares the scope but passes false.
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_MARKET_VALUE,
			new OpenEstateAction[] { OpenEstateAction.AUCTION },
			true);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_LOWEST_BID,
			new OpenEstateAction[] { OpenEstateAction.AUCTION },
			false);
		// Service charges, heating costs, their combined form, negotiable, special offer and
		// takeover costs all pass null and false.
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_SERVICE_CHARGES,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_HEATING_COSTS,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_NEGOTIABLE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_SPECIAL_OFFER,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_TAKEOVER_COSTS,
			null,
			false);
		// From the monthly maintenance fund through rental income per month, six consecutive
		// entries name PURCHASE alone and pass false. Together with the purchase prices above,
		// they make up most of the PURCHASE-scoped entries.
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND,
			new OpenEstateAction[] { OpenEstateAction.PURCHASE },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND,
			new OpenEstateAction[] { OpenEstateAction.PURCHASE },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_NET_RETURN,
			new OpenEstateAction[] { OpenEstateAction.PURCHASE },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM,
			new OpenEstateAction[] { OpenEstateAction.PURCHASE },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM,
			new OpenEstateAction[] { OpenEstateAction.PURCHASE },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH,
			new OpenEstateAction[] { OpenEstateAction.PURCHASE },
			false);
		// This is one of three entries whose array holds two actions, RENT and SHORT_TERM_RENT.
		// The other two are the deposit and deposit amount. Every other array in the constructor
		// holds exactly one action.
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT,
			new OpenEstateAction[] { OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT },
			false);
		// The parking space price names PURCHASE only. The parking space rent just above names
		// both rental actions, so the two parking price entries split across the actions.
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE,
			new OpenEstateAction[] { OpenEstateAction.PURCHASE },
			false);
		// The parking obligation and ground price proportion pass null and false, breaking the run
		// of action-scoped parking and deposit entries.
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND,
			null,
			false);
		// The deposit and deposit amount both use the two-element RENT and SHORT_TERM_RENT array.
		// Adding an action to one without the other would scope the pair differently.
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_DEPOSIT,
			new OpenEstateAction[] { OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT },
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT,
			new OpenEstateAction[] { OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT },
			false);
		// The three agent fee entries pass null and false. Together with the agent fee information
		// text in the descriptions group, they are not tied to any action.
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_AGENT_FEE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED,
			null,
			false);
		// Starts the surroundings group, which runs to the end of the constructor. Every entry
		// passes null and false: the next town, zone, location, view and altitude, then a long run
		// of distance entries.
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_ZONE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_LOCATION,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_VIEW,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_ALTITUDE,
			null,
			false);
		// The distance entries cover transport, schools, water, leisure and sports. All follow the
		// same null and false pattern, so a new distance attribute would be added the same way.
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_ELEMENTARY_SCHOOL,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BEACH,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA,
			null,
			false);
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA,
			null,
			false);
		// This is the final registration. No statement follows it in the constructor, so the
		// object is fully set up once this call returns.
		this.registerSupportedAttribute(
			OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES,
			null,
			false);
	}
}
