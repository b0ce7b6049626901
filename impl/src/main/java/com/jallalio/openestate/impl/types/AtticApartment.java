/*
 * Sets up the ATTIC_APARTMENT property type entirely inside its constructor. It passes the type
 * constant to AbstractTypeImpl, registers four offer actions, then calls
 * registerSupportedAttribute once for each attribute. Each attribute call passes an
 * OpenEstateAttrib constant, either null or a new array of actions, and a boolean flag. The class
 * declares no fields of its own, so everything it sets up goes through the inherited register
 * methods. Because the class is final, any change to this type's actions or attributes has to be
 * made in this one constructor.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * RealEstate type 'ATTIC_APARTMENT'.
 */
public final class AtticApartment extends AbstractTypeImpl {

	/** Initializes the class. */
	public AtticApartment() {
		// Java runs the superclass constructor before any other statement, so the type constant is
		// in place before the registration calls below. Putting a different OpenEstateType here
		// would attach this whole action and attribute list to that other type.
		super(OpenEstateType.ATTIC_APARTMENT);
		// Four actions are registered: AUCTION, PURCHASE, RENT and SHORT_TERM_RENT. Every action
		// array passed to registerSupportedAttribute later in this constructor names only these
		// four constants. If one of these calls is removed, attribute entries below would still
		// list that action, so keep both places in step when editing.
		this.registerSupportedAction(OpenEstateAction.AUCTION);
		this.registerSupportedAction(OpenEstateAction.PURCHASE);
		this.registerSupportedAction(OpenEstateAction.RENT);
		// SHORT_TERM_RENT is registered last, but it is the action named alone in the most
		// attribute arrays: fifteen, against fourteen each for AUCTION and PURCHASE and seven for
		// RENT.
		this.registerSupportedAction(OpenEstateAction.SHORT_TERM_RENT);
		// From here on, every call has the same shape: attribute, then an action array or null,
		// then a boolean. Of all the calls in this constructor, eleven pass true as the last
		// argument and the rest pass false.
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
		// The two charge-date entries pass the same null and false as the usage entry above, so
		// moving any of these three does not change its arguments.
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
		// First entry limited through an array, and it names only RENT. Seven entries in this
		// constructor name RENT alone: this one plus six price entries between
		// PRICES_RENT_EXCLUDING_SERVICE_CHARGES and PRICES_ADDITIONAL_RENTAL_CHARGES.
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_WBS_REQUIRED,
				new OpenEstateAction[] {
					OpenEstateAction.RENT
				},
				false);
		// Opens the auction block. This entry and the next two are the only administration entries
		// before ADMINISTRATION_AUCTION_DATE that pass true. Together with AUCTION_DATE and
		// PRICES_MARKET_VALUE, that gives five true entries tied to AUCTION, the most for any one
		// action.
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY,
				new OpenEstateAction[] {
					OpenEstateAction.AUCTION
				},
				true);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED,
				new OpenEstateAction[] {
					OpenEstateAction.AUCTION
				},
				true);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED,
				new OpenEstateAction[] {
					OpenEstateAction.AUCTION
				},
				true);
		// The eight entries from here down to ADMINISTRATION_OWNER also name only AUCTION, but
		// they pass false. Within the auction block the action list stays the same while the flag
		// changes.
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE,
				new OpenEstateAction[] {
					OpenEstateAction.AUCTION
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE,
				new OpenEstateAction[] {
					OpenEstateAction.AUCTION
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE,
				new OpenEstateAction[] {
					OpenEstateAction.AUCTION
				},
				false);
		// The three court entries and the land-register entry share the AUCTION-only array and the
		// false flag. Each call builds its own array literal, so no array object is shared between
		// these entries.
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME,
				new OpenEstateAction[] {
					OpenEstateAction.AUCTION
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR,
				new OpenEstateAction[] {
					OpenEstateAction.AUCTION
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE,
				new OpenEstateAction[] {
					OpenEstateAction.AUCTION
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR,
				new OpenEstateAction[] {
					OpenEstateAction.AUCTION
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_OWNER,
				new OpenEstateAction[] {
					OpenEstateAction.AUCTION
				},
				false);
		// Two administration entries tied to PURCHASE alone. With twelve more price entries
		// further down, fourteen entries in total name only PURCHASE.
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_RENTED,
				new OpenEstateAction[] {
					OpenEstateAction.PURCHASE
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE,
				new OpenEstateAction[] {
					OpenEstateAction.PURCHASE
				},
				false);
		// The four availability entries and the access-date entry after them pass null and false,
		// like the charge-date entries near the top, rather than an action array.
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
		// Starts a run of fourteen calls, from here through ADMINISTRATION_NON_SMOKER. Thirteen of
		// them name only SHORT_TERM_RENT and pass false.
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM,
				new OpenEstateAction[] {
					OpenEstateAction.SHORT_TERM_RENT
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM,
				new OpenEstateAction[] {
					OpenEstateAction.SHORT_TERM_RENT
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT,
				new OpenEstateAction[] {
					OpenEstateAction.SHORT_TERM_RENT
				},
				false);
		// This is the one call inside the short-term run that passes null instead of a
		// SHORT_TERM_RENT array. Its position among those entries does not give it their action
		// list.
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, null, false);
		// The ten flatmate and non-smoker entries from here to ADMINISTRATION_NON_SMOKER all name
		// SHORT_TERM_RENT only. Together with the three occupation and people entries above and
		// the two flat-rate price entries, that makes fifteen SHORT_TERM_RENT-only entries.
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL,
				new OpenEstateAction[] {
					OpenEstateAction.SHORT_TERM_RENT
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE,
				new OpenEstateAction[] {
					OpenEstateAction.SHORT_TERM_RENT
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE,
				new OpenEstateAction[] {
					OpenEstateAction.SHORT_TERM_RENT
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MINIMAL,
				new OpenEstateAction[] {
					OpenEstateAction.SHORT_TERM_RENT
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MAXIMAL,
				new OpenEstateAction[] {
					OpenEstateAction.SHORT_TERM_RENT
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES,
				new OpenEstateAction[] {
					OpenEstateAction.SHORT_TERM_RENT
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MINIMAL,
				new OpenEstateAction[] {
					OpenEstateAction.SHORT_TERM_RENT
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL,
				new OpenEstateAction[] {
					OpenEstateAction.SHORT_TERM_RENT
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES,
				new OpenEstateAction[] {
					OpenEstateAction.SHORT_TERM_RENT
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_NON_SMOKER,
				new OpenEstateAction[] {
					OpenEstateAction.SHORT_TERM_RENT
				},
				false);
		// Nine administration entries, from pets through apartment number, pass null and false
		// with no action array.
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_PETS, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_LOCATION_IN_BUILDING, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_SKYSCRAPER, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_HOLIDAY_PROPERTY, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_APARTMENT_NR, null, false);
		// By its action list this entry belongs with the auction block above, but it sits after
		// the general administration entries. It names only AUCTION and passes true, making it the
		// fourth of the five true AUCTION entries.
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE,
				new OpenEstateAction[] {
					OpenEstateAction.AUCTION
				},
				true);
		// Unlike the auction date just above, the effective date passes null and false.
		this.registerSupportedAttribute(
				OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);
		// The seven condition entries, from CONDITION_BUILD_YEAR to
		// CONDITION_RENOVATION_PERCENTAGE, all pass null and false.
		this.registerSupportedAttribute(
				OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.CONDITION_AGE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false);
		// The eight description entries, ending with DESCRIPTIONS_KEYWORDS, each take null and
		// false. No description entry is given an action array or a true flag.
		this.registerSupportedAttribute(
				OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);
		// The energy-certificate group runs from here through the two AUSTRIA entries. All
		// fourteen calls pass null and false, so this type flags no energy attribute with true.
		this.registerSupportedAttribute(
				OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY,
				null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING,
				null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER,
				null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND,
				null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR,
				null, false);
		// All thirty-five feature entries, from FEATURES_EQUIPMENT to FEATURES_SWIMMING_POOL, pass
		// null and false. None is limited to an action.
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_EQUIPMENT, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_FLOOR, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_CLIMATE_BUILDING_STANDARD, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_KITCHEN, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_BATHROOM, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_APPLICABILITY, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_LIFT, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_BASEMENT, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_GARDEN_USE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_CONSERVATORY, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_BALCONY_TERRACE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_TECHNICS, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false);
		// The broadband speed entry has the same arguments as the broadband entry before it.
		// Neither depends on the other in this constructor.
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_GLAZING, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_FURNISHED, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_AIR_CONDITIONED, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_CHIMNEY_PORT, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_FIREPLACE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_WINDOW, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_SHUTTERS_EXTERIOR_TYPE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR_TYPE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_DOORS_INSIDE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_SAUNA, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.FEATURES_SWIMMING_POOL, null, false);
		// Measure entries begin here. None of them carries an action array, and exactly two,
		// residential area and room count, pass true.
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_GROSS_AREA, null, false);
		// One of only two entries that pass true with null as the action argument; the other is
		// MEASURES_COUNT_ROOMS. The other nine true entries each come with an action array.
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, null, true);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_KITCHEN_AREA, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_CORRIDOR_AREA, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_COUNT_ROOMS, null, true);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_COUNT_BATHROOMS, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_COUNT_BEDROOMS, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_COUNT_LIVING_AND_BEDROOMS, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_COUNT_BALCONIES, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_BALCONY_AREA, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_COUNT_TERRACES, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_TERRACE_AREA, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_COUNT_LOGGIA, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_GARDEN_AREA, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_COUNT_GUESTROOMS, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false);
		// The car-parking measures pass null and false. The parking price entries further down, by
		// contrast, name actions.
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_USABLE_AREA, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_ATTIC_AREA, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_RENTED_AREA, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false);
		// The price block opens with the purchase price, the only PURCHASE entry that passes true.
		// The per-area and annual-income entries next to it name the same action but pass false.
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_PURCHASE_PRICE,
				new OpenEstateAction[] {
					OpenEstateAction.PURCHASE
				},
				true);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA,
				new OpenEstateAction[] {
					OpenEstateAction.PURCHASE
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME,
				new OpenEstateAction[] {
					OpenEstateAction.PURCHASE
				},
				false);
		// The only RENT entry that passes true. Five more entries name only RENT with false: the
		// four up to PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, and
		// PRICES_ADDITIONAL_RENTAL_CHARGES after the flat-rate pair.
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES,
				new OpenEstateAction[] {
					OpenEstateAction.RENT
				},
				true);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA,
				new OpenEstateAction[] {
					OpenEstateAction.RENT
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_BASIC_RENT,
				new OpenEstateAction[] {
					OpenEstateAction.RENT
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES,
				new OpenEstateAction[] {
					OpenEstateAction.RENT
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA,
				new OpenEstateAction[] {
					OpenEstateAction.RENT
				},
				false);
		// The two flat-rate entries name SHORT_TERM_RENT and pass true. They are the only true
		// entries for that action, and they sit between the RENT entries.
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_RENT_FLAT_RATE,
				new OpenEstateAction[] {
					OpenEstateAction.SHORT_TERM_RENT
				},
				true);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER,
				new OpenEstateAction[] {
					OpenEstateAction.SHORT_TERM_RENT
				},
				true);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES,
				new OpenEstateAction[] {
					OpenEstateAction.RENT
				},
				false);
		// The three VAT entries pass null and false, like the other price entries that have no
		// action array.
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_VAT_RATE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE,
				new OpenEstateAction[] {
					OpenEstateAction.PURCHASE
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_INCLUDED,
				new OpenEstateAction[] {
					OpenEstateAction.PURCHASE
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_CONVENTIONED, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_VINCULATED, null, false);
		// PRICES_MARKET_VALUE is the fifth and last AUCTION entry that passes true.
		// PRICES_LOWEST_BID below names the same action with false.
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_MARKET_VALUE,
				new OpenEstateAction[] {
					OpenEstateAction.AUCTION
				},
				true);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_LOWEST_BID,
				new OpenEstateAction[] {
					OpenEstateAction.AUCTION
				},
				false);
		// The service-charge, heating-cost, negotiable and special-offer entries pass null and
		// false, between the AUCTION entries and the multi-action entries.
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_HEATING_COSTS, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS,
				null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
		// First of four entries whose array names two actions; here they are PURCHASE and RENT.
		// The other three, parking rent and the two deposit entries, pair RENT with
		// SHORT_TERM_RENT.
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_COMMON_CHARGE,
				new OpenEstateAction[] {
					OpenEstateAction.PURCHASE, OpenEstateAction.RENT
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND,
				new OpenEstateAction[] {
					OpenEstateAction.PURCHASE
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND,
				new OpenEstateAction[] {
					OpenEstateAction.PURCHASE
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_NET_RETURN,
				new OpenEstateAction[] {
					OpenEstateAction.PURCHASE
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM,
				new OpenEstateAction[] {
					OpenEstateAction.PURCHASE
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM,
				new OpenEstateAction[] {
					OpenEstateAction.PURCHASE
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH,
				new OpenEstateAction[] {
					OpenEstateAction.PURCHASE
				},
				false);
		// Parking rent names RENT and SHORT_TERM_RENT. The parking price two entries below names
		// only PURCHASE, and the parking-obligation entry takes null.
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT,
				new OpenEstateAction[] {
					OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE,
				new OpenEstateAction[] {
					OpenEstateAction.PURCHASE
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null,
				false);
		// Both deposit entries name the same two actions in the same order, so changing one array
		// without the other would split their action lists.
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_DEPOSIT,
				new OpenEstateAction[] {
					OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT
				},
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT,
				new OpenEstateAction[] {
					OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT
				},
				false);
		// The three agent-fee entries close the price block with null and false.
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);
		// The surroundings entries run from here to the end of the constructor, and all of them
		// pass null and false. None in this last group is tied to an action or flagged true.
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_ZONE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_LOCATION, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_VIEW, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_ALTITUDE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION,
				null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION,
				null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_ELEMENTARY_SCHOOL,
				null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL,
				null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL,
				null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL,
				null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BEACH, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA,
				null, false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, null,
				false);
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, null,
				false);
		// Last call in the constructor. No other code in this class registers anything, so a
		// further attribute for this type is added as another call in this list.
		this.registerSupportedAttribute(
				OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES,
				null, false);
	}
}
