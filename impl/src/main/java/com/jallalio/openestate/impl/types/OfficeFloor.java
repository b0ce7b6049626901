/*
 * Describes the office-floor estate type to the OpenEstate layer. The only constructor passes the
 * type constant to the base class, then makes two sets of calls into it: five
 * registerSupportedAction calls that list the allowed actions, followed by a long run of
 * registerSupportedAttribute calls. Each attribute call passes an attribute constant, either null
 * or an array of actions that limits it, and a boolean flag. The class is final and holds no state
 * of its own, so every instance fills the inherited tables with exactly the same entries.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * <p>Detailed OpenEstate attributes for one estate type.</p>
 *
 * <p>This class provides for each supported action, whether this action is
 * suitable for the handled estate type and which attributes are required or
 * optional.</p>
 *
 *
 */
public final class OfficeFloor extends AbstractTypeImpl
{

    /**
     * Creates a new instance with predefined attributes.
     *
     */
    public OfficeFloor()
    {
        // The superclass call must be the first statement in a Java constructor, so the type
        // constant is fixed before any action or attribute is registered. Everything registered
        // below therefore belongs to OFFICE_FLOOR.
        super(OpenEstateType.OFFICE_FLOOR);

        // register supported actions
        this.registerSupportedAction(OpenEstateAction.AUCTION);
        // Together with the AUCTION call above, five actions are registered: AUCTION, LEASE,
        // PURCHASE, RENT and SHORT_TERM_RENT. Every action named in the attribute arrays further
        // down is one of these five, so no attribute refers to an action that was left out here.
        this.registerSupportedAction(OpenEstateAction.LEASE);
        this.registerSupportedAction(OpenEstateAction.PURCHASE);
        this.registerSupportedAction(OpenEstateAction.RENT);
        this.registerSupportedAction(OpenEstateAction.SHORT_TERM_RENT);

        // register supported attributes

        // administrative
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
        // The charge begin and end dates pass null instead of an action array and false as the
        // flag. This is the same shape as the usage entry before them and as most entries in the
        // file; only the array-bearing entries are tied to particular actions.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
        // This starts the auction-only administrative block, and its first three entries
        // (compulsory, repeated, splitted) set the flag to true. A fourth auction entry with a
        // true flag, the auction date, is registered later at the end of this group, and the
        // market price adds a fifth in the prices section.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]
                {
                    OpenEstateAction.AUCTION
                }, true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]
                {
                    OpenEstateAction.AUCTION
                }, true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]
                {
                    OpenEstateAction.AUCTION
                }, true);
        // The recordation, modification and cancellation dates and the court, land-register and
        // owner entries below all use the single-element AUCTION array with false. So they are
        // tied to auctions like the entries above, but they do not carry the true flag.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]
                {
                    OpenEstateAction.AUCTION
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]
                {
                    OpenEstateAction.AUCTION
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]
                {
                    OpenEstateAction.AUCTION
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]
                {
                    OpenEstateAction.AUCTION
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]
                {
                    OpenEstateAction.AUCTION
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]
                {
                    OpenEstateAction.AUCTION
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]
                {
                    OpenEstateAction.AUCTION
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[]
                {
                    OpenEstateAction.AUCTION
                }, false);
        // This block of rental-status, availability and access entries returns to the null array
        // with false. Unlike the auction block above, these entries are not limited to any of the
        // five actions.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
        // The minimum and maximum occupation periods are the only administrative entries tied to
        // SHORT_TERM_RENT. Both pass false. The entries that short-term rent flags as true are the
        // flat-rate price pair in the prices section.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[]
                {
                    OpenEstateAction.SHORT_TERM_RENT
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[]
                {
                    OpenEstateAction.SHORT_TERM_RENT
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);
        // The auction date is registered after the general entries and not inside the auction
        // block above. Moving it there changes only the order of the calls, not its array or its
        // flag, which is true.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]
                {
                    OpenEstateAction.AUCTION
                }, true);
        // The effective date closes the administrative group. It is registered with no action
        // array and a false flag, like the other general entries in this group.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);

        // condition
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false);
        // Every condition entry, from build year through renovation percentage, passes null and
        // false. None of them is tied to an action or flagged true.
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_AGE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false);

        // descripions
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
        // The description entries, from the detailed description down to keywords, all pass null
        // and false, like the condition group. The comment above them spells the group name
        // "descripions".
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);

        // energy certificate
        this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false);
        // All energy-certificate entries pass null and false. This includes the two
        // Austria-specific ones at the end of the group, so they are offered no differently from
        // the consumption and demand values before them.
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

        // features
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_EQUIPMENT, null, false);
        // The features group repeats the same pattern with null and false throughout. It covers
        // equipment, floor, heating and fitting details, through to attached gastronomy.
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_KITCHEN, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COMMERCIAL_SERVICES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_LIFT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BASEMENT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TECHNICS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_GLAZING, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_AIR_CONDITIONED, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR_LOADING, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CEILING_LOAD, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_ATTACHED_GASTRONOMY, null, false);

        // measures
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_TOTAL_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_ROOMS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false);
        // The commercial area is the only entry in the whole constructor that passes a null array
        // together with a true flag. Each of the other ten true flags comes with a one-action
        // array.
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, null, true);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_STORAGE_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_ADMINISTRATION_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_OFFICE_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_USABLE_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTED_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false);

        // prices
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[]
                {
                    OpenEstateAction.PURCHASE
                }, true);
        // The prices section mixes action-specific and general entries. Purchase price, registered
        // just above, is flagged true for PURCHASE. Its per-area and rental-income variants are
        // tied to PURCHASE but stay false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]
                {
                    OpenEstateAction.PURCHASE
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]
                {
                    OpenEstateAction.PURCHASE
                }, false);
        // The rent excluding service charges is the RENT entry flagged true. The per-area, basic
        // and including-service-charges variants that follow are also tied to RENT but pass false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]
                {
                    OpenEstateAction.RENT
                }, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]
                {
                    OpenEstateAction.RENT
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[]
                {
                    OpenEstateAction.RENT
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[]
                {
                    OpenEstateAction.RENT
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]
                {
                    OpenEstateAction.RENT
                }, false);
        // Flat rate and flat rate per are both flagged true for SHORT_TERM_RENT. This makes them
        // the only pair of entries in the file that share one action and both carry the true flag.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE, new OpenEstateAction[]
                {
                    OpenEstateAction.SHORT_TERM_RENT
                }, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[]
                {
                    OpenEstateAction.SHORT_TERM_RENT
                }, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[]
                {
                    OpenEstateAction.RENT
                }, false);
        // The lease price is the only LEASE entry flagged true; the per-area lease price after it
        // passes false. Each of the five registered actions has at least one true-flagged entry
        // tied to it: auction five, short-term rent two, and lease, purchase and rent one each.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE, new OpenEstateAction[]
                {
                    OpenEstateAction.LEASE
                }, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA, new OpenEstateAction[]
                {
                    OpenEstateAction.LEASE
                }, false);
        // The VAT flag, rate and value are general price entries with null and false. They are not
        // tied to purchase or rent the way the registration fee below is.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]
                {
                    OpenEstateAction.PURCHASE
                }, false);
        // The market value carries the AUCTION array and the true flag. The lowest bid after it
        // uses the same array but passes false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[]
                {
                    OpenEstateAction.AUCTION
                }, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[]
                {
                    OpenEstateAction.AUCTION
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_HEATING_COSTS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
        // The takeover costs use a two-element array, RENT and LEASE. So an entry can be linked to
        // more than one action, and the array can hold any subset of the actions registered above.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, new OpenEstateAction[]
                {
                    OpenEstateAction.RENT, OpenEstateAction.LEASE
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NET_RETURN, new OpenEstateAction[]
                {
                    OpenEstateAction.PURCHASE
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[]
                {
                    OpenEstateAction.PURCHASE
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[]
                {
                    OpenEstateAction.PURCHASE
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[]
                {
                    OpenEstateAction.PURCHASE
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SHARED_CAPITAL, new OpenEstateAction[]
                {
                    OpenEstateAction.PURCHASE
                }, false);
        // The car parking space rent is linked to RENT and LEASE, while the parking space price
        // below is linked to PURCHASE only. The parking obligation entry after them uses no array
        // at all.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[]
                {
                    OpenEstateAction.RENT, OpenEstateAction.LEASE
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[]
                {
                    OpenEstateAction.PURCHASE
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND, new OpenEstateAction[]
                {
                    OpenEstateAction.PURCHASE
                }, false);
        // The deposit and the deposit amount are the widest action arrays in the file, with three
        // entries each: RENT, LEASE and SHORT_TERM_RENT. PURCHASE and AUCTION are not in these
        // arrays.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[]
                {
                    OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT
                }, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]
                {
                    OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT
                }, false);
        // The three agent-fee entries pass null and false, so they are not limited to any action.
        // They end the prices section.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);

        // surroundings
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
        // The surroundings group finishes the constructor. Its zone, view and distance entries all
        // pass null and false, and after this last call no further entries are registered.
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ZONE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_VIEW, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
    }
}
