/*
 * Declares the fixed action and attribute profile for the FORWARDING_WAREHOUSE type through one
 * constructor. The constructor hands the type to AbstractTypeImpl, then makes a long series of
 * calls to inherited registration methods. It registers five actions first. It then registers each
 * attribute with two more arguments: either null or an array of actions limiting where the
 * attribute applies, and a boolean matching the Required marking in the class Javadoc. The class
 * declares no fields and no other methods, so its whole profile lives in superclass state filled
 * while this constructor runs, and being final it cannot be extended.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * This type supports the following attributes, with the restrictions
 * listed behind the attribute.
 * <pre><code>
	ADMINISTRATION_USAGE                                (Optional)
	ADMINISTRATION_CHARGE_BEGIN_DATE                    (Optional)
	ADMINISTRATION_CHARGE_END_DATE                      (Optional)
	ADMINISTRATION_LAND_REGISTER_NR                     (Optional)   Supported for actions AUCTION
	ADMINISTRATION_OWNER                                (Optional)   Supported for actions AUCTION
	ADMINISTRATION_RENTED                               (Optional)
	ADMINISTRATION_RENTED_PERCENTAGE                    (Optional)
	ADMINISTRATION_AVAILABILITY_BEGIN                   (Optional)
	ADMINISTRATION_AVAILABILITY_BEGIN_DATE              (Optional)
	ADMINISTRATION_AVAILABILITY_END                     (Optional)
	ADMINISTRATION_AVAILABILITY_END_DATE                (Optional)
	ADMINISTRATION_ACCESS_BEGIN_DATE                    (Optional)
	ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM            (Optional) Supported for actions SHORT_TERM_RENT
	ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM            (Optional) Supported for actions SHORT_TERM_RENT
	ADMINISTRATION_ROOMS_MODIFIABLE                     (Optional)
	ADMINISTRATION_COMMERCIAL_INDUSTRIES                (Optional)
	ADMINISTRATION_MONUMENTAL_PROTECTION                (Optional)
	ADMINISTRATION_REGIONAL_NOTES                       (Optional)
	ADMINISTRATION_AUCTION_DATE                         (Required)   Supported for actions AUCTION
	ADMINISTRATION_AUCTION_COMPULSORY                   (Required)   Supported for actions AUCTION
	ADMINISTRATION_AUCTION_REPEATED                     (Required)   Supported for actions AUCTION
	ADMINISTRATION_AUCTION_SPLITTED                     (Required)   Supported for actions AUCTION
	ADMINISTRATION_AUCTION_RECORDATION_DATE             (Optional)   Supported for actions AUCTION
	ADMINISTRATION_AUCTION_MODIFICATION_DATE            (Optional)   Supported for actions AUCTION
	ADMINISTRATION_AUCTION_CANCELLATION_DATE            (Optional)   Supported for actions AUCTION
	ADMINISTRATION_EFFECTIVE_DATE                       (Optional)
	ADMINISTRATION_COUNTRY_COURT_NAME                   (Optional)   Supported for actions AUCTION
	ADMINISTRATION_COUNTRY_COURT_NR                     (Optional)   Supported for actions AUCTION
	ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE         (Optional)   Supported for actions AUCTION
	CONDITION_BUILD_YEAR                                (Optional)
	CONDITION_AGE                                       (Optional)
	CONDITION_CONDITION_TYPE                            (Optional)
	CONDITION_CONSTRUCTION_PHASE                        (Optional)
	CONDITION_REFURBISHMENT_YEAR                        (Optional)
	CONDITION_REFURBISHMENT_PERCENTAGE                  (Optional)
	CONDITION_RENOVATION_PERCENTAGE                     (Optional)
	DESCRIPTIONS_DETAILLED_DESCRIPTION                  (Optional)
	DESCRIPTIONS_LOCATION_DESCRIPTION                   (Optional)
	DESCRIPTIONS_FEATURE_DESCRIPTION                    (Optional)
	DESCRIPTIONS_PRICE_DESCRIPTION                      (Optional)
	DESCRIPTIONS_AGENT_FEE_INFORMATION                  (Optional)
	DESCRIPTIONS_ADDITIONAL_INFORMATION                 (Optional)
	DESCRIPTIONS_SHORT_DESCRIPTION                      (Optional)
	DESCRIPTIONS_KEYWORDS                               (Optional)
	ENERGY_CERTIFICATE_AVAILABLE                        (Optional)
	ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY              (Optional)
	ENERGY_CERTIFICATE_CREATION_DATE                    (Optional)
	ENERGY_CERTIFICATE_EXPIRATION_DATE                  (Optional)
	ENERGY_CERTIFICATE_TYPE                             (Optional)
	ENERGY_CERTIFICATE_CONSUMPTION_TOTAL                (Optional)
	ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY          (Optional)
	ENERGY_CERTIFICATE_CONSUMPTION_HEATING              (Optional)
	ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER  (Optional)
	ENERGY_CERTIFICATE_DEMAND_TOTAL                     (Optional)
	ENERGY_CERTIFICATE_DEMAND_ELECTRICITY               (Optional)
	ENERGY_CERTIFICATE_DEMAND_HEATING                   (Optional)
	ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND      (Optional)
	ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR (Optional)
	FEATURES_EQUIPMENT                                  (Optional)
	FEATURES_COUNT_FLOORS                               (Optional)
	FEATURES_TYPE_OF_HEATING                            (Optional)
	FEATURES_TYPE_OF_BEACONING                          (Optional)
	FEATURES_FLOORING_MATERIAL                          (Optional)
	FEATURES_COMMERCIAL_ROOMS                           (Optional)
	FEATURES_CANTEEN_CAFETERIA                          (Optional)
	FEATURES_SECURITY_TECHNOLOGY                        (Optional)
	FEATURES_BARRIER_FREE                               (Optional)
	FEATURES_BASEMENT                                   (Optional)
	FEATURES_TECHNICS                                   (Optional)
	FEATURES_BROADBAND_INTERNET                         (Optional)
	FEATURES_BROADBAND_INTERNET_SPEED                   (Optional)
	FEATURES_ELECTRICAL_CONNECTION_VALUE                (Optional)
	FEATURES_GLAZING                                    (Optional)
	FEATURES_ROOF_SHAPE                                 (Optional)
	FEATURES_WAREHOUSE_HEIGHT                           (Optional)
	FEATURES_FLOOR_LOADING                              (Optional)
	FEATURES_CEILING_LOAD                               (Optional)
	FEATURES_CRANE                                      (Optional)
	FEATURES_CRANE_LIFTING_CAPACITY                     (Optional)
	FEATURES_RAMP                                       (Optional)
	MEASURES_TOTAL_AREA                                 (Optional)
	MEASURES_COUNT_SEPARATE_TOILETS                     (Optional)
	MEASURES_COMMERCIAL_AREA                            (Required)
	MEASURES_STORAGE_AREA                               (Optional)
	MEASURES_ADMINISTRATION_AREA                        (Optional)
	MEASURES_OFFICE_AREA                                (Optional)
	MEASURES_PLOT_AREA                                  (Optional)
	MEASURES_DIVISIBLE_FROM_AREA                        (Optional)
	MEASURES_COUNT_PARKING_SPACES                       (Optional)
	MEASURES_CAR_PARKING_AREA                           (Optional)
	MEASURES_USABLE_AREA                                (Optional)
	MEASURES_OPEN_SPACE                                 (Optional)
	MEASURES_BASEMENT_AREA                              (Optional)
	MEASURES_RENTABLE_AREA                              (Optional)
	MEASURES_RENTED_AREA                                (Optional)
	MEASURES_HEATABLE_AREA                              (Optional)
	MEASURES_REMAINING_AREAS                            (Optional)
	MEASURES_CUBATURE_VOLUME                            (Optional)
	PRICES_PURCHASE_PRICE                               (Required)   Supported for actions PURCHASE
	PRICES_PURCHASE_PRICE_PER_AREA                      (Optional)   Supported for actions PURCHASE
	PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME       (Optional)   Supported for actions PURCHASE
	PRICES_RENT_EXCLUDING_SERVICE_CHARGES               (Required)   Supported for actions RENT
	PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA      (Optional)   Supported for actions RENT
	PRICES_BASIC_RENT                                   (Optional)   Supported for actions RENT
	PRICES_RENT_INCLUDING_SERVICE_CHARGES               (Optional)   Supported for actions RENT
	PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA      (Optional)   Supported for actions RENT
	PRICES_RENT_FLAT_RATE                               (Required)   Supported for actions SHORT_TERM_RENT
	PRICES_RENT_FLAT_RATE_PER                           (Required)   Supported for actions SHORT_TERM_RENT
	PRICES_ADDITIONAL_RENTAL_CHARGES                    (Optional)   Supported for actions RENT
	PRICES_LEASE                                        (Required)   Supported for actions LEASE
	PRICES_LEASE_PER_AREA                               (Optional)   Supported for actions LEASE
	PRICES_PLUS_VAT                                     (Optional)
	PRICES_VAT_RATE                                     (Optional)
	PRICES_VAT_VALUE                                    (Optional)
	PRICES_PLUS_REGISTRATION_FEE                        (Optional)   Supported for actions PURCHASE
	PRICES_MARKET_VALUE                                 (Required)   Supported for actions AUCTION
	PRICES_LOWEST_BID                                   (Optional)   Supported for actions AUCTION
	PRICES_SERVICE_CHARGES                              (Optional)
	PRICES_HEATING_COSTS                                (Optional)
	PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS      (Optional)
	PRICES_NEGOTIABLE                                   (Optional)
	PRICES_SPECIAL_OFFER                                (Optional)
	PRICES_TAKEOVER_COSTS                               (Optional)   Supported for actions RENT, LEASE
	PRICES_NET_RETURN                                   (Optional)   Supported for actions PURCHASE
	PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM               (Optional)   Supported for actions PURCHASE
	PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM                (Optional)   Supported for actions PURCHASE
	PRICES_RENTAL_INCOME_PER_MONTH                      (Optional)   Supported for actions PURCHASE
	PRICES_SHARED_CAPITAL                               (Optional)   Supported for actions PURCHASE
	PRICES_CAR_PARKING_SPACE_RENT                       (Optional)   Supported for actions RENT, LEASE
	PRICES_CAR_PARKING_SPACE_PRICE                      (Optional)   Supported for actions PURCHASE
	PRICES_CAR_PARKING_SPACE_OBLIGATION                 (Optional)
	PRICES_PRICE_PROPORTION_GROUND                      (Optional)   Supported for actions PURCHASE
	PRICES_DEPOSIT                                      (Optional)   Supported for actions RENT, LEASE, SHORT_TERM_RENT
	PRICES_DEPOSIT_AMOUNT                               (Optional)   Supported for actions RENT, LEASE, SHORT_TERM_RENT
	PRICES_AGENT_FEE                                    (Optional)
	PRICES_AGENT_FEE_INCLUDING_VAT                      (Optional)
	PRICES_AGENT_FEE_REQUIRED                           (Optional)
	SURROUNDINGS_NEXT_TOWN                              (Optional)
	SURROUNDINGS_ZONE                                   (Optional)
	SURROUNDINGS_COMMERCIAL_ZONE                        (Optional)
	SURROUNDINGS_VIEW                                   (Optional)
	SURROUNDINGS_DISTANCE_TO_BUS_STATION                (Optional)
	SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION          (Optional)
	SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION         (Optional)
	SURROUNDINGS_DISTANCE_TO_AIRPORT                    (Optional)
	SURROUNDINGS_DISTANCE_TO_MOTORWAY                   (Optional)
	SURROUNDINGS_DISTANCE_TO_CITY_CENTRE                (Optional)
 * </code></pre>
 */
public final class ForwardingWarehouse extends AbstractTypeImpl
{
    /**
     * Super constructor to initialize internal values.
     * This constructor registers all type–specific actions and attributes.
     */
    public ForwardingWarehouse()
    {
        // Java requires the super call to come first. It binds this instance to
        // FORWARDING_WAREHOUSE, and every registration below runs against the superclass state it
        // has set up. Changing this constant would relabel the whole profile without touching any
        // registration.
        super( OpenEstateType.FORWARDING_WAREHOUSE );

        // These five are the only actions named anywhere in the constructor. Every action array
        // passed to registerSupportedAttribute below draws only from AUCTION, LEASE, PURCHASE,
        // RENT and SHORT_TERM_RENT. A restriction naming any other action would refer to one this
        // type does not register here.
        this.registerSupportedAction( OpenEstateAction.AUCTION );
        this.registerSupportedAction( OpenEstateAction.LEASE );
        this.registerSupportedAction( OpenEstateAction.PURCHASE );
        this.registerSupportedAction( OpenEstateAction.RENT );
        this.registerSupportedAction( OpenEstateAction.SHORT_TERM_RENT );

        // Every call below passes the attribute, then null or an action array, then a required
        // flag. A null second argument marks the attributes the class Javadoc lists with no action
        // restriction, and false matches its Optional marking.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_USAGE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false );
        // The auction entries are registered ahead of the rented, availability and condition
        // entries, so call order does not follow the Javadoc listing; compare the two by attribute
        // name, not by position. Compulsory, repeated and splitted pass true, in line with
        // Required in the Javadoc, but their array names only AUCTION.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, true );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, true );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, true );
        // Recordation, modification and cancellation dates carry AUCTION in their array but pass
        // false, so an auction listing is not obliged to supply them.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        // The three court entries share the AUCTION-only restriction and the false flag, matching
        // the Optional, AUCTION-only marking in the Javadoc.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        // Land register number and owner are also limited to AUCTION here; no other action appears
        // in their arrays.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        // From here the administration entries return to a null restriction, so rented state and
        // rented percentage are not tied to any one action.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false );
        // Minimum and maximum occupation period are the only administration entries whose array
        // names SHORT_TERM_RENT. Both pass false, so even that action does not require them.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false );
        // Auction date sits apart from the other auction entries but carries the same AUCTION-only
        // array and the true flag. With compulsory, repeated and splitted it makes four required
        // AUCTION-only administration entries.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, true );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false );
        // From the condition entries through the end of the features block every call passes null
        // and false, so none is limited to an action and none is marked required.
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_AGE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false );
        // The description texts are registered in the same order the Javadoc lists them, from
        // detailed description down to keywords.
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false );
        // All fourteen energy certificate entries, including the two Austria-specific ones at the
        // end, pass identical null and false arguments.
        this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING, null, false );
        // The Austria-specific thermal heat demand and efficiency factor are registered the same
        // way as the general certificate values, with no action limit and no required flag.
        this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false );
        // The features block begins with generic equipment, floors, heating, beaconing and
        // flooring entries before the storage-related ones further down.
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_EQUIPMENT, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_CANTEEN_CAFETERIA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BASEMENT, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_TECHNICS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_ELECTRICAL_CONNECTION_VALUE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_GLAZING, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_ROOF_SHAPE, null, false );
        // Warehouse height, floor loading, ceiling load, crane, crane lifting capacity and ramp
        // are registered as optional and unrestricted, like the rest of this block.
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_FLOOR_LOADING, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_CEILING_LOAD, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_CRANE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_CRANE_LIFTING_CAPACITY, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_RAMP, null, false );
        // Every measures entry passes null for its restriction; only commercial area in this block
        // is marked true.
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_TOTAL_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false );
        // This is the only entry that passes true together with a null restriction. For
        // SHORT_TERM_RENT, the true entries that either name that action or carry null are three:
        // this one, PRICES_RENT_FLAT_RATE and PRICES_RENT_FLAT_RATE_PER.
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, null, true );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_STORAGE_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_ADMINISTRATION_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_OFFICE_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_PLOT_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_USABLE_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_OPEN_SPACE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_RENTED_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_HEATABLE_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false );
        // Purchase price is the single true entry whose array names PURCHASE. The per-area and
        // annual-rental-income variants that follow share the restriction but pass false.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, true );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        // For RENT only the rent excluding service charges passes true. The per-area, basic and
        // including-service-charges rents below are RENT-only but optional.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{ OpenEstateAction.RENT }, true );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{ OpenEstateAction.RENT }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[]{ OpenEstateAction.RENT }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{ OpenEstateAction.RENT }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{ OpenEstateAction.RENT }, false );
        // SHORT_TERM_RENT has two true entries, the flat rate and the unit it is charged per,
        // registered back to back. Turning either flag to false would leave commercial area as the
        // only true entry this action meets.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_FLAT_RATE, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, true );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, true );
        // Additional rental charges sit after the short-term pair but carry a RENT-only array, not
        // a SHORT_TERM_RENT one.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[]{ OpenEstateAction.RENT }, false );
        // LEASE follows the same pattern as PURCHASE and RENT: one true entry limited to that
        // action, with an optional per-area companion.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_LEASE, new OpenEstateAction[]{ OpenEstateAction.LEASE }, true );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_LEASE_PER_AREA, new OpenEstateAction[]{ OpenEstateAction.LEASE }, false );
        // The three VAT entries pass null, unlike the registration fee just below, whose array
        // names only PURCHASE.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_VAT, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_RATE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_VALUE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        // Market value is the fifth true entry limited to AUCTION. Counting compulsory, repeated,
        // splitted, auction date and this one gives five, while lowest bid next to it stays
        // optional.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, true );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        // Service charges, heating costs, their combined value, and the negotiable and
        // special-offer entries pass null and false.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_HEATING_COSTS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_NEGOTIABLE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false );
        // Takeover costs take a two-element array naming RENT and LEASE. The array leaves out
        // SHORT_TERM_RENT, PURCHASE and AUCTION.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_TAKEOVER_COSTS, new OpenEstateAction[]{ OpenEstateAction.RENT, OpenEstateAction.LEASE }, false );
        // Net return, the three rental income figures and shared capital that follow are all
        // limited to PURCHASE and pass false.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_NET_RETURN, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SHARED_CAPITAL, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        // Parking entries are split by action: the rent variant names RENT and LEASE, the price
        // variant names PURCHASE, and the obligation entry passes null, so it is tied to neither.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[]{ OpenEstateAction.RENT, OpenEstateAction.LEASE }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        // Deposit and deposit amount are the only entries whose array names three actions. AUCTION
        // and PURCHASE are the two registered actions left out.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[]{ OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]{ OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT }, false );
        // The three agent fee entries close the price group with no action limit and no required
        // flag.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false );
        // Every surroundings entry, from next town through the last distance value, passes null
        // and false.
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_ZONE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_VIEW, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false );
        // This is the last registration in the constructor, and no other member of this final
        // class adds to the profile afterwards.
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false );
    }
}
