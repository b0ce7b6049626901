/*
 * Declares the beach-house property type to the shared type machinery by handing the BEACH_HOUSE
 * constant to AbstractTypeImpl and then making a long series of inherited registration calls.
 * First it registers four OpenEstateAction values, then about two hundred OpenEstateAttrib values,
 * each with an action array or null plus a boolean flag. Every action array here names only those
 * four actions. The class declares no fields or methods of its own, so everything it adds to the
 * superclass is the registration data set in this one constructor.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Being final, no subclass can add to or change this registration list, so any change to what a
 * beach house supports has to be made by editing the constructor below.
 */
public final class BeachHouse extends AbstractTypeImpl {

	/**
	 * Java requires super(...) to run first, so the BEACH_HOUSE type is handed to the superclass
	 * before any of the registration calls that follow.
	 */
	public BeachHouse () {
		super(OpenEstateType.BEACH_HOUSE);

		// set available actions
		this.registerSupportedAction(OpenEstateAction.AUCTION);
		// Every action array passed to registerSupportedAttribute further down names only AUCTION,
		// PURCHASE, RENT or SHORT_TERM_RENT. If one of these four registrations is removed, the
		// attribute entries that name that action will still name it.
		this.registerSupportedAction(OpenEstateAction.PURCHASE);
		// RENT and SHORT_TERM_RENT are separate actions and the attribute lists keep them apart.
		// For example, ADMINISTRATION_WBS_REQUIRED names only RENT and the occupation-period
		// entries name only SHORT_TERM_RENT, while parking rent and the deposit entries name both.
		this.registerSupportedAction(OpenEstateAction.RENT);
		// SHORT_TERM_RENT is registered last among the actions. It carries its own flagged price
		// pair later on (PRICES_RENT_FLAT_RATE and PRICES_RENT_FLAT_RATE_PER), separate from the
		// flagged rent price tied to RENT.
		this.registerSupportedAction(OpenEstateAction.SHORT_TERM_RENT);
		
		// set administration attributes
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
		// Each attribute call passes the attribute, then either null or an array of actions, then
		// a boolean. In this administration group, only four calls pass true, and all four name
		// AUCTION: the compulsory, repeated and splitted auction entries, plus
		// ADMINISTRATION_AUCTION_DATE further down.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
		// This entry is tied to RENT alone, so it is not among the entries that SHORT_TERM_RENT
		// names.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_WBS_REQUIRED, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		// From here through ADMINISTRATION_OWNER, every entry names AUCTION only. The first three
		// pass true and the remaining eight pass false, so the flag differs within an action block
		// and cannot be inferred from the action list.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		// The three auction date entries (recordation, modification, cancellation) pass false,
		// unlike ADMINISTRATION_AUCTION_DATE, which passes true with the same single-action array.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		// The country-court name, number and file reference, the land register number and the
		// owner are also tied to AUCTION alone, so they sit beside the auction entries rather than
		// among the null-list entries.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		// The rented flag and rented percentage name PURCHASE only, matching the other
		// rental-income entries in the price group, which are also tied to PURCHASE.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// Availability begin and end are each registered twice, once as
		// ADMINISTRATION_AVAILABILITY_BEGIN/END and once with the _DATE suffix. All four pass null
		// and false, as does the access-begin date after them.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
		// The entries from here through ADMINISTRATION_NON_SMOKER form a SHORT_TERM_RENT-only
		// block with the flag false. ADMINISTRATION_COMMERCIAL_USE, just below, breaks the run
		// with a null list.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		// Although it sits inside the SHORT_TERM_RENT block, this entry passes null instead of an
		// action array.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, null, false);
		// The flatmate counts (total, male, female), the age bounds and the requested-flatmate
		// entries all name only SHORT_TERM_RENT, so none of them is tied to RENT.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MINIMAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MAXIMAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MINIMAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_NON_SMOKER, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
		// From ADMINISTRATION_PETS through ADMINISTRATION_REGIONAL_NOTES, every entry passes null
		// and false.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PETS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_GRANNY_FLAT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_HOLIDAY_PROPERTY, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMUNAL_DISTRICT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PARCEL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_SUB_PLOT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMUNAL_CODE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);
		// ADMINISTRATION_AUCTION_DATE is registered apart from the other auction entries but with
		// the same single AUCTION array. It is the fourth and last administration entry flagged
		// true.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		// ADMINISTRATION_EFFECTIVE_DATE closes the administration group with null and false.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);
		
		// set condition attributes
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false);
		// Every condition entry, seven in all, passes null and false. None is tied to an action or
		// flagged.
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_AGE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false);
		
		// set description attributes
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
		// All eight description entries, including the DESCRIPTIONS_DETAILLED_DESCRIPTION name as
		// spelled, pass null and false.
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);
		
		// set energy certificate attributes
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false);
		// The fourteen energy-certificate entries all pass null and false, and that includes the
		// two ENERGY_CERTIFICATE_AUSTRIA_ entries at the end of the group.
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, null, false);
		// Consumption and demand are each registered as a total plus separate electricity and
		// heating entries. Consumption also has a hot-water entry, which demand does not.
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);
		
		// set features attributes
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_EQUIPMENT, null, false);
		// All forty-two features entries, from FEATURES_EQUIPMENT through
		// FEATURES_PERMISSION_TO_CUT_DOWN_TREES, pass null and false, so none of them is
		// restricted to an action or flagged.
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false);
		// FEATURES_TYPE_OF_BEACONING is used as the enum names it and is registered like its
		// neighbours.
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CLIMATE_BUILDING_STANDARD, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BUILDING_STYLE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_KITCHEN, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BATHROOM, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_APPLICABILITY, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_LIFT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BASEMENT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_UNDERGROUND_LEVEL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_GARDEN_USE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CONSERVATORY, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BALCONY_TERRACE, null, false);
		// The balcony/terrace direction is registered separately from FEATURES_BALCONY_TERRACE,
		// and both pass null and false.
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TECHNICS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_GLAZING, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FURNISHED, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_AIR_CONDITIONED, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CHIMNEY_PORT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FIREPLACE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_WINDOW, null, false);
		// Shutters are covered by three entries, an interior one plus an exterior type and an
		// interior type. There is no plain exterior entry.
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SHUTTERS_EXTERIOR_TYPE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR_TYPE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_DOORS_OUTSIDE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_DOORS_INSIDE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_ROOF_SHAPE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SAUNA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SWIMMING_POOL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_WELL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_STOCK_OF_TREES, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_PERMISSION_TO_CUT_DOWN_TREES, null, false);
		
		// set measures attributes
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_GROSS_AREA, null, false);
		// MEASURES_RESIDENTIAL_AREA passes true with a null list. Only three entries in the whole
		// constructor combine null with true: this one, MEASURES_COUNT_ROOMS and
		// MEASURES_PLOT_AREA.
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, null, true);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_KITCHEN_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CORRIDOR_AREA, null, false);
		// MEASURES_COUNT_ROOMS is the second measures entry flagged true. The other room counts
		// around it (bathrooms, living rooms, bedrooms, separate toilets) pass false.
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_ROOMS, null, true);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_BATHROOMS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_BEDROOMS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_LIVING_AND_BEDROOMS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_BALCONIES, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_BALCONY_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_TERRACES, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_TERRACE_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_LOGGIA, null, false);
		// MEASURES_PLOT_AREA is the third and last measures entry flagged true. The plot foreside
		// length and garden area that follow pass false.
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA, null, true);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_GARDEN_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_GUESTROOMS, null, false);
		// Parking-space count, parking area and parking type are measures entries with null and
		// false. Parking prices appear separately in the price group, tied to specific actions.
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_USABLE_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_ATTIC_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTED_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false);
		// MEASURES_CUBATURE_VOLUME ends the measures group, and every measures entry from here
		// back to MEASURES_GROSS_AREA uses a null list.
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false);
		
		// set prices attributes
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, true);
		// PRICES_PURCHASE_PRICE, just above, is the only PURCHASE entry in the whole constructor
		// flagged true. The per-area and annual-rental-income variants here pass false.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// PRICES_RENT_EXCLUDING_SERVICE_CHARGES is the only RENT entry flagged true. The per-area,
		// basic-rent and including-service-charges variants that follow pass false.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		// The flat-rate rent and its PRICES_RENT_FLAT_RATE_PER companion are the only two
		// SHORT_TERM_RENT entries flagged true, and both are tied to that action alone.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
		// Additional rental charges name RENT only, not SHORT_TERM_RENT.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		// The VAT entries (plus-VAT, rate and value) pass null, so they are not tied to any single
		// action.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
		// The registration fee and car-parking-space-included entries name PURCHASE only.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_INCLUDED, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// PRICES_UNCONVENTIONED_PRICE, PRICES_CONVENTIONED and PRICES_VINCULATED are used as named
		// and all pass null and false.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CONVENTIONED, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VINCULATED, null, false);
		// PRICES_MARKET_VALUE is the only price entry tied to AUCTION that is flagged true.
		// Together with the four administration auction entries, that makes five AUCTION entries
		// with true.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		// The lowest bid names AUCTION but passes false, unlike the market value just above.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		// Service charges, heating costs and their combined entry pass null, so they are not tied
		// to any single action.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_HEATING_COSTS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, null, false);
		// From the monthly maintenance fund through the monthly rental income, every entry names
		// PURCHASE only.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NET_RETURN, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// This is the first of only three entries in the constructor whose array names two
		// actions, RENT and SHORT_TERM_RENT. PRICES_DEPOSIT and PRICES_DEPOSIT_AMOUNT below are
		// the other two.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
		// The parking-space price names PURCHASE, while the parking-space rent just above names
		// both rental actions, so each parking price is split by action.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// The parking-space obligation and the ground price proportion pass null and false.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND, null, false);
		// The deposit and deposit amount share the two-action array RENT plus SHORT_TERM_RENT and
		// pass false.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
		// The three agent-fee entries close the price group with null and false.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);
		
		// set surroundings attributes
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
		// All twenty-six surroundings entries, from the next town through the sports facilities,
		// pass null and false.
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ZONE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_LOCATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_VIEW, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ALTITUDE, null, false);
		// The distance entries continue in the same form and differ only in the attribute
		// constant, so adding another distance is one more call with null and false.
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_ELEMENTARY_SCHOOL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, null, false);
		// The distances to the sea, beach and lake are registered like every other distance entry,
		// with no action list and no flag.
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BEACH, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, null, false);
		// This is the last registration. The constructor does nothing after it, so the object's
		// registered state is complete once this call returns.
		this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, null, false);
		
	}
	
}
