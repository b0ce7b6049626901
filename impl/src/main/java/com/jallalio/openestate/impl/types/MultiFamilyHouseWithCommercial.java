/*
 * Configures the MULTI_FAMILY_HOUSE_WITH_COMMERCIAL type entirely inside its no-argument
 * constructor and keeps no fields of its own, so whatever state results lives in AbstractTypeImpl.
 * The constructor first hands the type constant to the superclass, then registers three actions,
 * then makes one registerSupportedAttribute call per OpenEstateAttrib entry. Each attribute call
 * passes the constant, either null or a fresh array of actions, and a boolean. The entries run in
 * prefix groups: administration, condition, descriptions, energy certificate, features, measures,
 * prices and surroundings. Because the class is final, this list cannot be extended by a subclass.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Implementation of the OpenEstate {@link OpenEstateType#MULTI_FAMILY_HOUSE_WITH_COMMERCIAL multi-family house with
 * commercial}.
 * <br>
 * <p>
 * This class contains all supported attributes of the OpenEstate {@link OpenEstateType#MULTI_FAMILY_HOUSE_WITH_COMMERCIAL
 * multi-family house with commercial} object in combination with the supported {@link OpenEstateAction actions}.
 * <br><br>
 * This class contains references to all supported {@link OpenEstateAction action} alternatives.
 *
 * @see OpenEstateAction
 */
public final class MultiFamilyHouseWithCommercial extends AbstractTypeImpl {

    /**
     * Create a new instance of this type implementation.
     */
    public MultiFamilyHouseWithCommercial() {
        // Java requires the superclass constructor to run first, so the type constant reaches
        // AbstractTypeImpl before any registration below; every registerSupportedAction and
        // registerSupportedAttribute call therefore runs on an object whose base part has already
        // been constructed with this type.
        super(OpenEstateType.MULTI_FAMILY_HOUSE_WITH_COMMERCIAL);

        // AUCTION, PURCHASE and RENT are each registered once through registerSupportedAction; the
        // attribute calls below name actions through their own array argument, which is separate
        // from these three calls.
        this.registerSupportedAction(OpenEstateAction.AUCTION);
        this.registerSupportedAction(OpenEstateAction.PURCHASE);
        this.registerSupportedAction(OpenEstateAction.RENT);

        // Each attribute call passes three values: the OpenEstateAttrib constant, then either null
        // or a new OpenEstateAction array, then a boolean. These opening administration entries
        // pass null, so no action array is given, unlike the later entries that name RENT,
        // AUCTION, PURCHASE or SHORT_TERM_RENT explicitly.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
        // This one-element array names only RENT. Every call builds its own array with new, so no
        // array instance is shared between two registrations, and changing one entry's actions
        // cannot affect another's.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_WBS_REQUIRED,
                new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        // The auction-only run starts here, with each entry passing a single-AUCTION array.
        // Compulsory, repeated and splitted pass true as the third argument. The recordation,
        // modification and cancellation dates, the court entries, the land register number and the
        // owner pass false.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY,
                new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED,
                new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED,
                new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE,
                new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE,
                new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE,
                new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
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
        // The rented flag and the rented percentage list PURCHASE rather than RENT. Both are
        // therefore registered against the buying action, not against the renting one.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED,
                new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE,
                new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // The availability begin and end values each come as a base constant plus a matching _DATE
        // constant. Both members of each pair are registered, and all four pass null and false, as
        // does the access begin date that follows.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
        // From here through ADMINISTRATION_NON_SMOKER, the occupation period, people count,
        // flatmate and requested-flatmate entries each pass a single-SHORT_TERM_RENT array with
        // false. ADMINISTRATION_COMMERCIAL_USE sits inside this run as the one entry that passes
        // null instead.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM,
                new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM,
                new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT,
                new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL,
                new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE,
                new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE,
                new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MINIMAL,
                new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MAXIMAL,
                new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES,
                new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MINIMAL,
                new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL,
                new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES,
                new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_NON_SMOKER,
                new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        // Pets through regional notes form a run where every call passes null and false. No action
        // array or true flag appears among them.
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
        // ADMINISTRATION_AUCTION_DATE is registered apart from the other auction entries but takes
        // the same single-AUCTION array. Like compulsory, repeated and splitted, it passes true,
        // which makes it the fourth administration entry with a true flag.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE,
                new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        // The effective date closes the administration group with null and false.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);

        // The condition group and the description group that follows both pass null and false on
        // every call, so none of their entries receives an action array or a true flag.
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_AGE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false);

        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);

        // The energy certificate group registers consumption values and demand values side by
        // side, each split into total, electricity and heating. It also registers the hot-water
        // inclusion entry and two entries prefixed AUSTRIA, all with null and false.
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
        this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);

        // Every features entry passes null and false. Paired entries such as balcony/terrace and
        // its direction, broadband internet and its speed, or the interior shutters and their type
        // are registered as separate constants, each with its own call.
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_EQUIPMENT, null, false);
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

        // The measures group passes null on every call. The third argument is true for exactly
        // three measures entries: residential area, room count and plot area. It is false for all
        // the others.
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_GROSS_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, null, true);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_KITCHEN_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CORRIDOR_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_RESIDENTIAL_UNITS, null, false);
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
        // Commercial area and the count of commercial units are registered next to the residential
        // counts and areas. This type therefore lists measures of both kinds.
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_COMMERCIAL_UNITS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA, null, true);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_GARDEN_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_GUESTROOMS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_USABLE_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_OPEN_SPACE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_ATTIC_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTED_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false);

        // The prices group is the most action-bound part. Purchase price passes true with
        // PURCHASE, net rent excluding service charges passes true with RENT, the flat rate and
        // its period pass true with SHORT_TERM_RENT, and market value passes true with AUCTION.
        // Every other price entry passes false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE,
                new OpenEstateAction[]{OpenEstateAction.PURCHASE}, true);
        // The per-area and annual-rental-income variants of the purchase price share its PURCHASE
        // array but pass false, unlike the base purchase price.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA,
                new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME,
                new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES,
                new OpenEstateAction[]{OpenEstateAction.RENT}, true);
        // The per-area rent, basic rent and the rents including service charges all list RENT with
        // false. Only the rent excluding service charges carries true.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA,
                new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT,
                new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES,
                new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA,
                new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        // The flat rate and its _PER companion are registered as a pair with identical arguments:
        // a single-SHORT_TERM_RENT array and true.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE,
                new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER,
                new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES,
                new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        // The VAT, conventioned-price and service-charge entries pass null, so none of them gets
        // an action array. The registration fee and the included parking space entries between
        // them are restricted to PURCHASE.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE,
                new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_INCLUDED,
                new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CONVENTIONED, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VINCULATED, null, false);
        // Market value is the auction entry in the prices group that passes true; the lowest bid
        // uses the same single-AUCTION array but passes false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE,
                new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID,
                new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_HEATING_COSTS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, null, false);
        // Both maintenance fund entries, the net return and all three rental income figures list
        // PURCHASE with false, not RENT, so they are registered against the buying action.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND,
                new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND,
                new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NET_RETURN,
                new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM,
                new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM,
                new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH,
                new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // Parking space rent, deposit and deposit amount are the only entries in the whole
        // constructor with a two-element array, naming both RENT and SHORT_TERM_RENT. Parking
        // space price lists PURCHASE instead.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT,
                new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE,
                new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT,
                new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT,
                new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
        // The three agent fee entries pass null and false, so they carry no action array.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);

        // Every surroundings entry passes null and false. This group ends the constructor, so no
        // further registration or other work follows the sports facilities entry.
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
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
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, null, false);
    }

}
