/*
 * Fills in the supported actions and attributes for one property type, using a single constructor
 * that passes the type constant to the superclass and then makes a long run of inherited
 * registration calls. Four actions are registered first. Then come attribute groups in a fixed
 * order: administration, condition, descriptions, energy certificate, features, measurements,
 * prices and surroundings. Each attribute call passes the attribute constant, either null or a
 * fresh array built only from those four actions, and a boolean flag. The class declares no fields
 * or methods of its own, so whatever these calls record is held by inherited code.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * The class is final and has no fields, so everything an instance can report about its actions and
 * attributes comes from the constructor's calls to inherited methods. Changing what this type
 * supports means editing that call list, since there is nothing here to override.
 */
public final class TerracedHouseCornerside extends AbstractTypeImpl {

    /**
     * All registration happens in this one pass, in the order written, and nothing is deferred.
     * When construction returns, all four actions and every attribute entry below have already
     * been handed to the inherited methods.
     */
    public TerracedHouseCornerside() {
        // Java requires the superclass call to come first, so the type constant reaches the base
        // class before any registration call runs.
        super(OpenEstateType.TERRACED_HOUSE_CORNERSIDE);

        // Register supported actions...
        this.registerSupportedAction(OpenEstateAction.AUCTION);
        // With AUCTION above, this block registers four actions. Every action array passed further
        // down uses only these four constants, so by the time an attribute is paired with an
        // action, that action has already been registered.
        this.registerSupportedAction(OpenEstateAction.PURCHASE);
        this.registerSupportedAction(OpenEstateAction.RENT);
        this.registerSupportedAction(OpenEstateAction.SHORT_TERM_RENT);


        // Register supported "administration" attributes...
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
        // The two charge dates follow the usage entry's form, null with false. That form is used
        // by most of the attribute calls in this constructor.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
        // This is the first attribute paired with an action array: a one-element array holding
        // RENT, with the flag false. Each such call builds its own array literal, so no two
        // entries share an array instance.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_WBS_REQUIRED, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        // This starts a run of entries paired with AUCTION alone. The compulsory, repeated and
        // splitted entries pass true as the flag. The recordation, modification and cancellation
        // dates that follow pass false.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        // The court name, number and file reference, the land register number and the owner are
        // all paired with AUCTION only, like the auction dates before them, and all pass false.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        // The rented flag and the rented percentage switch the pairing to PURCHASE alone, with the
        // flag false.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // The availability begin and end values, their dates, and the access begin date go back to
        // null with false, the same form as the usage and charge-date entries.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
        // The occupation period bounds and the maximum people count are paired with
        // SHORT_TERM_RENT alone. Commercial use, just after them, breaks the run with null. The
        // flatmate counts and ages, the requested-flatmate details and the non-smoker entry then
        // return to the SHORT_TERM_RENT pairing, all with false.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, null, false);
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
        // From pets through the regional notes, every entry passes null and false.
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
        // The auction date sits apart from the other auction entries, after the regional notes. It
        // still carries the same AUCTION-only array and true flag as the compulsory, repeated and
        // splitted entries, which makes it the fourth administration attribute passed true.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        // The effective date closes the administration group with null and false. The group has
        // forty-nine calls: twenty-eight are paired with an action array, and exactly four pass
        // true, all of them AUCTION-only.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);


        // Register supported "condition" attributes...
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false);
        // The seven condition entries, starting with build year above, all pass null and false, so
        // none is paired with an action or flagged.
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_AGE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false);


        // Register supported "description" attributes...
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
        // All eight description entries, from the detailed description through keywords, use null
        // and false. Descriptions therefore have no action pairing and no true flag.
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);


        // Register supported "energy certificate" attributes...
        this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false);
        // All fourteen energy-certificate entries pass null and false, including the two
        // country-specific ones at the end, so none depends on the action chosen.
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


        // Register supported "features" attributes...
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_EQUIPMENT, null, false);
        // All forty-two feature entries pass null and false. It is the largest group in which
        // every entry has that same form.
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false);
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


        // Register supported "measurement" attributes...
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_GROSS_AREA, null, false);
        // Residential area is the first measurement passed true. Every measurement entry passes
        // null instead of an action array, so the true flags in this group are not paired with any
        // action, unlike those in administration.
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, null, true);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_KITCHEN_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CORRIDOR_AREA, null, false);
        // The room count is the second measurement passed true, also with no action pairing.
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
        // Plot area is the third and last measurement passed true. The other twenty-six of the
        // group's twenty-nine entries, through cubature volume, pass false.
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA, null, true);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_GARDEN_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_GUESTROOMS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_USABLE_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_ATTIC_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTED_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false);


        // Register supported "prices" attributes...
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, true);
        // The purchase price just above is paired with PURCHASE and passed true. Its per-area and
        // annual-rental-income companions here keep the PURCHASE pairing but pass false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // Rent excluding service charges is paired with RENT and passed true, matching how the
        // purchase price is treated for PURCHASE. Its per-area variant, basic rent and the
        // including-service-charges pair below stay RENT-only with false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        // The flat rate and its unit are both paired with SHORT_TERM_RENT and passed true.
        // Short-term rent therefore has two flagged price entries, while purchase and rent each
        // have one.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
        // Additional rental charges return to RENT alone with false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        // The VAT flag, rate and value pass null. So do the unconventioned, conventioned and
        // vinculated entries that follow the two PURCHASE-only entries for the registration fee
        // and included parking.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_INCLUDED, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CONVENTIONED, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VINCULATED, null, false);
        // Market value is the only price entry paired with AUCTION and passed true. The lowest bid
        // next to it is AUCTION-only with false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        // Service charges, heating costs, their combined value, negotiable, special offer and
        // takeover costs all pass null and false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_HEATING_COSTS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, null, false);
        // The maintenance funds, net return and the three rental-income figures are PURCHASE-only,
        // all with false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NET_RETURN, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // This is the first of three entries whose array holds two actions, RENT and
        // SHORT_TERM_RENT. The deposit flag and deposit amount below use the same pair. Every
        // other non-null array in this constructor holds a single action.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
        // The parking space price is paired with PURCHASE, while the parking rent above covers
        // both rental actions. The parking obligation and the ground price proportion after it
        // pass null.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
        // The three agent-fee entries end the prices group with null and false. The group has
        // forty-two entries, and five of them pass true, each paired with exactly one action.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);


        // Register supported "surroundings" attributes...
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
        // Like condition, descriptions, energy and features, the surroundings group is uniformly
        // null and false. It runs from the next town above through zone, location, view, altitude,
        // and the distances to transport, schools, water, leisure and sports areas.
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ZONE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_LOCATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_VIEW, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ALTITUDE, null, false);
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
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BEACH, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, null, false);
        // This is the last of the twenty-six surroundings entries and the final call of the
        // constructor. Across all groups there are 217 attribute calls: 53 pass an action array
        // and 164 pass null. Twelve pass true: five with AUCTION, one with PURCHASE, one with
        // RENT, two with SHORT_TERM_RENT, and the three null-paired measurements.
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, null, false);

    }

}
