/*
 * Declares the SERVICE_CENTER property type by listing which actions it offers and which
 * attributes a listing of this type may carry. All work happens in the constructor, which hands
 * each action and each attribute to registration methods inherited from AbstractTypeImpl. Each
 * attribute call takes an attribute, then either null or an array of the actions it is tied to,
 * then a boolean flag. The class is final and declares no fields or other methods, so the
 * registrations made here are the whole of its behaviour.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;

import static com.jallalio.openestate.impl.OpenEstateAction.AUCTION;
import static com.jallalio.openestate.impl.OpenEstateAction.LEASE;
import static com.jallalio.openestate.impl.OpenEstateAction.PURCHASE;
import static com.jallalio.openestate.impl.OpenEstateAction.RENT;
import static com.jallalio.openestate.impl.OpenEstateAttrib.*;

/**
 * Suppresses the IDE's duplicated-code inspection, since the constructor body is one long run of
 * registration calls that differ only in their arguments.
 */
@SuppressWarnings("Duplicates")
public final class ServiceCenter extends AbstractTypeImpl {

    /**
     * Takes no arguments, so every instance registers the same four actions and the same attribute
     * set in the same order.
     */
    public ServiceCenter() {
        // Passes the type constant up first, because a Java constructor must call super before any
        // other statement, including the registration calls below.
        super(OpenEstateType.SERVICE_CENTER);

        // register supported actions
        registerSupportedAction(AUCTION);
        // The action constants come from the static imports of OpenEstateAction, while the
        // attribute calls spell out OpenEstateAction.X in full; both forms refer to the same enum
        // constants.
        registerSupportedAction(LEASE);
        registerSupportedAction(PURCHASE);
        registerSupportedAction(RENT);

        // register supported attributes
        registerSupportedAttribute(
                ADMINISTRATION_USAGE, null, false);
        // The first argument comes from the wildcard static import of OpenEstateAttrib. Null in
        // the second position means the call names no action, unlike the calls further down that
        // pass an array.
        registerSupportedAttribute(
                ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
        registerSupportedAttribute(
                ADMINISTRATION_CHARGE_END_DATE, null, false);
        // The three auction flags and ADMINISTRATION_AUCTION_DATE further down are the only
        // ADMINISTRATION attributes whose last argument is true. Each of them is also tied to
        // AUCTION alone.
        registerSupportedAttribute(
                ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        registerSupportedAttribute(
                ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        registerSupportedAttribute(
                ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        // The three auction date attributes are tied to AUCTION, as the auction flags above are,
        // but pass false as the last argument.
        registerSupportedAttribute(
                ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(
                ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(
                ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        // The court name, number and file reference, the land register number and the owner are
        // all tied to AUCTION with false, so they follow the same pattern as the auction dates.
        registerSupportedAttribute(
                ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(
                ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(
                ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(
                ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(
                ADMINISTRATION_OWNER, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        // ADMINISTRATION_RENTED and ADMINISTRATION_RENTED_PERCENTAGE pass null rather than naming
        // RENT, so they are not tied to any action.
        registerSupportedAttribute(
                ADMINISTRATION_RENTED, null, false);
        registerSupportedAttribute(
                ADMINISTRATION_RENTED_PERCENTAGE, null, false);
        // Each availability bound is registered in two forms, a plain one and a _DATE one, and
        // both forms pass null and false.
        registerSupportedAttribute(
                ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
        registerSupportedAttribute(
                ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
        registerSupportedAttribute(
                ADMINISTRATION_AVAILABILITY_END, null, false);
        registerSupportedAttribute(
                ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
        registerSupportedAttribute(
                ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
        // The occupation period limits are the only ADMINISTRATION attributes tied to
        // SHORT_TERM_RENT. Each passes a one-element array.
        registerSupportedAttribute(
                ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        registerSupportedAttribute(
                ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        registerSupportedAttribute(
                ADMINISTRATION_ROOMS_MODIFIABLE, null, false);
        registerSupportedAttribute(
                ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
        registerSupportedAttribute(
                ADMINISTRATION_MONUMENTAL_PROTECTION, null, false);
        registerSupportedAttribute(
                ADMINISTRATION_REGIONAL_NOTES, null, false);
        // This call sits after the other auction entries but follows the same pattern: tied to
        // AUCTION only, with the last argument true.
        registerSupportedAttribute(
                ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        registerSupportedAttribute(
                ADMINISTRATION_EFFECTIVE_DATE, null, false);
        // From here through the DESCRIPTIONS and ENERGY_CERTIFICATE groups, every call passes null
        // and false.
        registerSupportedAttribute(
                CONDITION_BUILD_YEAR, null, false);
        registerSupportedAttribute(
                CONDITION_AGE, null, false);
        registerSupportedAttribute(
                CONDITION_CONDITION_TYPE, null, false);
        registerSupportedAttribute(
                CONDITION_CONSTRUCTION_PHASE, null, false);
        registerSupportedAttribute(
                CONDITION_REFURBISHMENT_YEAR, null, false);
        registerSupportedAttribute(
                CONDITION_REFURBISHMENT_PERCENTAGE, null, false);
        registerSupportedAttribute(
                CONDITION_RENOVATION_PERCENTAGE, null, false);
        registerSupportedAttribute(
                DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
        registerSupportedAttribute(
                DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
        registerSupportedAttribute(
                DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
        registerSupportedAttribute(
                DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
        registerSupportedAttribute(
                DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
        registerSupportedAttribute(
                DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
        registerSupportedAttribute(
                DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
        registerSupportedAttribute(
                DESCRIPTIONS_KEYWORDS, null, false);
        // The energy certificate attributes cover availability, category, dates and type, followed
        // by consumption and demand values split into total, electricity and heating.
        registerSupportedAttribute(
                ENERGY_CERTIFICATE_AVAILABLE, null, false);
        registerSupportedAttribute(
                ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false);
        registerSupportedAttribute(
                ENERGY_CERTIFICATE_CREATION_DATE, null, false);
        registerSupportedAttribute(
                ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false);
        registerSupportedAttribute(
                ENERGY_CERTIFICATE_TYPE, null, false);
        registerSupportedAttribute(
                ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false);
        registerSupportedAttribute(
                ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false);
        registerSupportedAttribute(
                ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false);
        registerSupportedAttribute(
                ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false);
        registerSupportedAttribute(
                ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false);
        registerSupportedAttribute(
                ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false);
        registerSupportedAttribute(
                ENERGY_CERTIFICATE_DEMAND_HEATING, null, false);
        // The two AUSTRIA-prefixed certificate values are registered exactly like the other
        // certificate values: null and false.
        registerSupportedAttribute(
                ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
        registerSupportedAttribute(
                ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);
        // Every FEATURES call passes null and false, so none of these attributes is tied to an
        // action.
        registerSupportedAttribute(
                FEATURES_EQUIPMENT, null, false);
        registerSupportedAttribute(
                FEATURES_COUNT_FLOORS, null, false);
        registerSupportedAttribute(
                FEATURES_TYPE_OF_HEATING, null, false);
        registerSupportedAttribute(
                FEATURES_TYPE_OF_BEACONING, null, false);
        registerSupportedAttribute(
                FEATURES_FLOORING_MATERIAL, null, false);
        registerSupportedAttribute(
                FEATURES_COMMERCIAL_ROOMS, null, false);
        registerSupportedAttribute(
                FEATURES_CANTEEN_CAFETERIA, null, false);
        registerSupportedAttribute(
                FEATURES_SECURITY_TECHNOLOGY, null, false);
        registerSupportedAttribute(
                FEATURES_BARRIER_FREE, null, false);
        registerSupportedAttribute(
                FEATURES_BASEMENT, null, false);
        registerSupportedAttribute(
                FEATURES_UNDERGROUND_LEVEL, null, false);
        registerSupportedAttribute(
                FEATURES_TECHNICS, null, false);
        registerSupportedAttribute(
                FEATURES_BROADBAND_INTERNET, null, false);
        registerSupportedAttribute(
                FEATURES_BROADBAND_INTERNET_SPEED, null, false);
        registerSupportedAttribute(
                FEATURES_ELECTRICAL_CONNECTION_VALUE, null, false);
        registerSupportedAttribute(
                FEATURES_GLAZING, null, false);
        registerSupportedAttribute(
                FEATURES_WAREHOUSE_HEIGHT, null, false);
        registerSupportedAttribute(
                FEATURES_FLOOR_LOADING, null, false);
        registerSupportedAttribute(
                FEATURES_CEILING_LOAD, null, false);
        // The crane, lifting platform and freight elevator attributes each come as a pair, the
        // item followed by its capacity, and both halves of each pair are registered the same way.
        registerSupportedAttribute(
                FEATURES_CRANE, null, false);
        registerSupportedAttribute(
                FEATURES_CRANE_LIFTING_CAPACITY, null, false);
        registerSupportedAttribute(
                FEATURES_LIFTING_PLATFORM, null, false);
        registerSupportedAttribute(
                FEATURES_LIFTING_PLATFORM_CAPACITY, null, false);
        registerSupportedAttribute(
                FEATURES_FREIGHT_ELEVATOR, null, false);
        registerSupportedAttribute(
                FEATURES_FREIGHT_ELEVATOR_CAPACITY, null, false);
        registerSupportedAttribute(
                FEATURES_RAMP, null, false);
        registerSupportedAttribute(
                FEATURES_PIT, null, false);
        registerSupportedAttribute(
                FEATURES_OIL_SEPARATOR, null, false);
        // Among the MEASURES calls, only MEASURES_COMMERCIAL_AREA differs from null and false.
        registerSupportedAttribute(
                MEASURES_TOTAL_AREA, null, false);
        registerSupportedAttribute(
                MEASURES_COUNT_SEPARATE_TOILETS, null, false);
        // This is the only call in the constructor that passes true together with a null action
        // list. The other ten calls that pass true all name exactly one action.
        registerSupportedAttribute(
                MEASURES_COMMERCIAL_AREA, null, true);
        registerSupportedAttribute(
                MEASURES_STORAGE_AREA, null, false);
        registerSupportedAttribute(
                MEASURES_ADMINISTRATION_AREA, null, false);
        registerSupportedAttribute(
                MEASURES_OFFICE_AREA, null, false);
        registerSupportedAttribute(
                MEASURES_PLOT_AREA, null, false);
        registerSupportedAttribute(
                MEASURES_DIVISIBLE_FROM_AREA, null, false);
        registerSupportedAttribute(
                MEASURES_COUNT_PARKING_SPACES, null, false);
        registerSupportedAttribute(
                MEASURES_CAR_PARKING_AREA, null, false);
        registerSupportedAttribute(
                MEASURES_USABLE_AREA, null, false);
        registerSupportedAttribute(
                MEASURES_OPEN_SPACE, null, false);
        registerSupportedAttribute(
                MEASURES_BASEMENT_AREA, null, false);
        registerSupportedAttribute(
                MEASURES_RENTABLE_AREA, null, false);
        registerSupportedAttribute(
                MEASURES_RENTED_AREA, null, false);
        registerSupportedAttribute(
                MEASURES_REMAINING_AREAS, null, false);
        registerSupportedAttribute(
                MEASURES_CUBATURE_VOLUME, null, false);
        // The purchase price is the only PURCHASE attribute with true. Counting every call with
        // true, AUCTION gets five (the three flags, the auction date and the market value),
        // SHORT_TERM_RENT two, and PURCHASE, RENT and LEASE one each.
        registerSupportedAttribute(
                PRICES_PURCHASE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, true);
        registerSupportedAttribute(
                PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        registerSupportedAttribute(
                PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // Among the attributes tied to RENT, only PRICES_RENT_EXCLUDING_SERVICE_CHARGES passes
        // true. The per-area, basic and including-charges rents that follow all pass false.
        registerSupportedAttribute(
                PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, true);
        registerSupportedAttribute(
                PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        registerSupportedAttribute(
                PRICES_BASIC_RENT, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        registerSupportedAttribute(
                PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        registerSupportedAttribute(
                PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        // Both the flat rate and PRICES_RENT_FLAT_RATE_PER pass true and are tied to
        // SHORT_TERM_RENT alone, so this pair accounts for SHORT_TERM_RENT's two true entries.
        registerSupportedAttribute(
                PRICES_RENT_FLAT_RATE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
        registerSupportedAttribute(
                PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
        registerSupportedAttribute(
                PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        // PRICES_LEASE is LEASE's only true entry. Its per-area counterpart on the next call
        // passes false, matching how purchase and rent treat their own per-area prices.
        registerSupportedAttribute(
                PRICES_LEASE, new OpenEstateAction[]{OpenEstateAction.LEASE}, true);
        registerSupportedAttribute(
                PRICES_LEASE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.LEASE}, false);
        // The three VAT attributes pass null, so they are not tied to any action, whereas the
        // registration fee right after them is tied to PURCHASE.
        registerSupportedAttribute(
                PRICES_PLUS_VAT, null, false);
        registerSupportedAttribute(
                PRICES_VAT_RATE, null, false);
        registerSupportedAttribute(
                PRICES_VAT_VALUE, null, false);
        registerSupportedAttribute(
                PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // The market value is tied to AUCTION with true, but the lowest bid on the next call
        // passes false.
        registerSupportedAttribute(
                PRICES_MARKET_VALUE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        registerSupportedAttribute(
                PRICES_LOWEST_BID, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        registerSupportedAttribute(
                PRICES_SERVICE_CHARGES, null, false);
        registerSupportedAttribute(
                PRICES_HEATING_COSTS, null, false);
        registerSupportedAttribute(
                PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
        registerSupportedAttribute(
                PRICES_NEGOTIABLE, null, false);
        registerSupportedAttribute(
                PRICES_SPECIAL_OFFER, null, false);
        // This is the first call whose array holds more than one action, RENT and LEASE.
        // PRICES_CAR_PARKING_SPACE_RENT below uses the same two-element array.
        registerSupportedAttribute(
                PRICES_TAKEOVER_COSTS, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE}, false);
        registerSupportedAttribute(
                PRICES_NET_RETURN, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        registerSupportedAttribute(
                PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        registerSupportedAttribute(
                PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        registerSupportedAttribute(
                PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        registerSupportedAttribute(
                PRICES_SHARED_CAPITAL, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // The parking space rent is tied to RENT and LEASE, the parking space price on the next
        // call to PURCHASE, and the parking space obligation after that to no action.
        registerSupportedAttribute(
                PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE}, false);
        registerSupportedAttribute(
                PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        registerSupportedAttribute(
                PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);
        registerSupportedAttribute(
                PRICES_PRICE_PROPORTION_GROUND, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // The deposit and the deposit amount are the only calls whose arrays hold three actions:
        // RENT, LEASE and SHORT_TERM_RENT.
        registerSupportedAttribute(
                PRICES_DEPOSIT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT}, false);
        registerSupportedAttribute(
                PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT}, false);
        // The three agent fee attributes pass null, so they are not tied to any action, unlike
        // most PRICES entries.
        registerSupportedAttribute(
                PRICES_AGENT_FEE, null, false);
        registerSupportedAttribute(
                PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
        registerSupportedAttribute(
                PRICES_AGENT_FEE_REQUIRED, null, false);
        // The SURROUNDINGS group closes the constructor, and every call in it passes null and
        // false.
        registerSupportedAttribute(
                SURROUNDINGS_NEXT_TOWN, null, false);
        registerSupportedAttribute(
                SURROUNDINGS_ZONE, null, false);
        registerSupportedAttribute(
                SURROUNDINGS_COMMERCIAL_ZONE, null, false);
        registerSupportedAttribute(
                SURROUNDINGS_VIEW, null, false);
        registerSupportedAttribute(
                SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
        registerSupportedAttribute(
                SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
        registerSupportedAttribute(
                SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
        registerSupportedAttribute(
                SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
        registerSupportedAttribute(
                SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
        // This is the last registration. Nothing runs after it, so the set of supported actions
        // and attributes is complete once the constructor returns.
        registerSupportedAttribute(
                SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
    }

}
