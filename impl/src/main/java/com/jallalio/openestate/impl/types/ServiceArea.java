/*
 * Declares which offer actions and which attributes the SERVICE_AREA type supports, all fixed
 * inside its one constructor. The constructor passes the type constant to the superclass, then
 * records four actions and a long run of attributes through the inherited registration methods.
 * Each attribute call passes the attribute, then either null or an array naming one or more
 * actions, then a boolean flag. Eleven entries set the flag to true: mostly auction details and
 * the headline price for each action, plus the commercial area. The class declares no fields or
 * other methods, so its behaviour rests on what these calls leave in the superclass.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Implementation for {@link OpenEstateType#SERVICE_AREA}.
 */
public final class ServiceArea extends AbstractTypeImpl
{


  /**
   * Takes no arguments, so the supported actions and attributes are hard-coded; changing them
   * means editing these calls. The whole sequence runs on every construction, and each call that
   * passes an action array builds a new array for that call. Because the class is final, no
   * subclass can extend or alter this list.
   */
  public ServiceArea()
  {
    // Must stay the first statement, since Java runs the superclass constructor before any other
    // code in a constructor. It ties this instance to OpenEstateType.SERVICE_AREA before any
    // action or attribute is registered.
    super(OpenEstateType.SERVICE_AREA);

    // Registers AUCTION, LEASE, PURCHASE and RENT as the actions for this type. Many attribute
    // arrays further down name these same constants. When an action is added or removed here,
    // check every array below that names it.
    registerSupportedAction(OpenEstateAction.AUCTION);
    registerSupportedAction(OpenEstateAction.LEASE);
    registerSupportedAction(OpenEstateAction.PURCHASE);
    registerSupportedAction(OpenEstateAction.RENT);

    // OpenEstateAttrib is written with its full package name on every call, because the file
    // imports only OpenEstateAction and OpenEstateType. These first administration entries pass
    // null for the action list and false for the flag. Most registrations in the constructor use
    // this same null, false form.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
    // From here through the owner entry, each attribute is tied to AUCTION alone. The compulsory,
    // repeated and splitted entries set the flag to true. The recordation, modification and
    // cancellation dates, court details, land register number and owner that follow all pass
    // false.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY,
            new OpenEstateAction[]
            {
                OpenEstateAction.AUCTION
            }, true);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED,
            new OpenEstateAction[]
            {
                OpenEstateAction.AUCTION
            }, true);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED,
            new OpenEstateAction[]
            {
                OpenEstateAction.AUCTION
            }, true);
    // These auction dates share the same single-action array as the entries above, but their flag
    // is false. Only the three auction entries just before them, and the auction date further
    // down, pass true within the AUCTION-only group.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE,
            new OpenEstateAction[]
            {
                OpenEstateAction.AUCTION
            }, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE,
            new OpenEstateAction[]
            {
                OpenEstateAction.AUCTION
            }, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE,
            new OpenEstateAction[]
            {
                OpenEstateAction.AUCTION
            }, false);
    // The court name, number and file reference, the land register number and the owner form a run
    // of five AUCTION-only entries, each passing false. Counted with the entries above, the market
    // value and the lowest bid, fourteen entries in the constructor are tied to AUCTION alone.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME,
            new OpenEstateAction[]
            {
                OpenEstateAction.AUCTION
            }, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR,
            new OpenEstateAction[]
            {
                OpenEstateAction.AUCTION
            }, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE,
            new OpenEstateAction[]
            {
                OpenEstateAction.AUCTION
            }, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR,
            new OpenEstateAction[]
            {
                OpenEstateAction.AUCTION
            }, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_OWNER,
            new OpenEstateAction[]
            {
                OpenEstateAction.AUCTION
            }, false);
    // The rented, rented-percentage, availability and access entries go back to the null, false
    // form. Each begin and end availability value and its matching date are registered as separate
    // attributes.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_RENTED, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
    // The minimum and maximum occupation periods are each tied to SHORT_TERM_RENT only, with the
    // flag false. They are the only administration entries whose array names an action other than
    // AUCTION.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM,
            new OpenEstateAction[]
            {
                OpenEstateAction.SHORT_TERM_RENT
            }, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM,
            new OpenEstateAction[]
            {
                OpenEstateAction.SHORT_TERM_RENT
            }, false);
    // The rooms-modifiable, commercial-industries, monumental-protection and regional-notes
    // entries take no action list and pass false, like the availability entries before them.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);
    // The auction date sits among the general administration entries, after the entries that take
    // no action list. It is still tied to AUCTION and flagged true, matching the compulsory,
    // repeated and splitted entries near the top.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE,
            new OpenEstateAction[]
            {
                OpenEstateAction.AUCTION
            }, true);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);

    // The condition, description, energy-certificate and feature groups that follow all pass null
    // and false. None of their entries is tied to an action or flagged.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.CONDITION_AGE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false);

    // The description entries cover detailed, location, feature and price texts, agent-fee
    // information, additional information, a short description and keywords. Each is its own
    // attribute with null and false.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);

    // The energy-certificate group registers total consumption and total demand alongside their
    // separate electricity and heating parts. Each value is its own attribute, so nothing here
    // ties a total to its parts.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);

    // Capacity values are registered right after the feature they describe, for example crane,
    // then crane lifting capacity, or freight elevator, then freight elevator capacity. Each is
    // registered on its own with null and false, so no call here links the two.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_EQUIPMENT, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_CANTEEN_CAFETERIA, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_BASEMENT, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_UNDERGROUND_LEVEL, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_TECHNICS, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_ELECTRICAL_CONNECTION_VALUE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_GLAZING, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_FLOOR_LOADING, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_CEILING_LOAD, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_CRANE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_CRANE_LIFTING_CAPACITY, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_LIFTING_PLATFORM, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_LIFTING_PLATFORM_CAPACITY, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_FREIGHT_ELEVATOR, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_FREIGHT_ELEVATOR_CAPACITY, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_RAMP, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_PIT, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.FEATURES_OIL_SEPARATOR, null, false);

    // The measures group covers areas, counts and volume. None of these entries is tied to an
    // action.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.MEASURES_TOTAL_AREA, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false);
    // The commercial area passes true with a null action list. It is the only entry in the
    // constructor that sets the flag without naming any action.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, null, true);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.MEASURES_STORAGE_AREA, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.MEASURES_ADMINISTRATION_AREA, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.MEASURES_OFFICE_AREA, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.MEASURES_PLOT_AREA, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.MEASURES_USABLE_AREA, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.MEASURES_OPEN_SPACE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.MEASURES_RENTED_AREA, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false);

    // Most price entries are tied to actions. For each of the four registered actions, one
    // headline price is flagged true: purchase price for PURCHASE, rent excluding service charges
    // for RENT, lease for LEASE, and market value for AUCTION. The per-area and derived variants
    // next to them pass false.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_PURCHASE_PRICE,
            new OpenEstateAction[]
            {
                OpenEstateAction.PURCHASE
            }, true);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA,
            new OpenEstateAction[]
            {
                OpenEstateAction.PURCHASE
            }, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME,
            new OpenEstateAction[]
            {
                OpenEstateAction.PURCHASE
            }, false);
    // The rent figures with and without service charges, their per-area forms, the basic rent and
    // the additional rental charges are all tied to RENT. Only the rent excluding service charges
    // is flagged.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES,
            new OpenEstateAction[]
            {
                OpenEstateAction.RENT
            }, true);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA,
            new OpenEstateAction[]
            {
                OpenEstateAction.RENT
            }, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_BASIC_RENT,
            new OpenEstateAction[]
            {
                OpenEstateAction.RENT
            }, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES,
            new OpenEstateAction[]
            {
                OpenEstateAction.RENT
            }, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA,
            new OpenEstateAction[]
            {
                OpenEstateAction.RENT
            }, false);
    // The flat rate and its period are both tied to SHORT_TERM_RENT alone and both pass true. They
    // are the only flagged entries whose array names an action outside the four registered above.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_RENT_FLAT_RATE,
            new OpenEstateAction[]
            {
                OpenEstateAction.SHORT_TERM_RENT
            }, true);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER,
            new OpenEstateAction[]
            {
                OpenEstateAction.SHORT_TERM_RENT
            }, true);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES,
            new OpenEstateAction[]
            {
                OpenEstateAction.RENT
            }, false);
    // The lease price is the flagged headline price for LEASE. Its per-area variant, registered
    // next, passes false.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_LEASE,
            new OpenEstateAction[]
            {
                OpenEstateAction.LEASE
            }, true);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_LEASE_PER_AREA,
            new OpenEstateAction[]
            {
                OpenEstateAction.LEASE
            }, false);
    // The VAT entries take no action list and pass false. The registration fee right after them is
    // limited to PURCHASE.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_VAT_RATE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE,
            new OpenEstateAction[]
            {
                OpenEstateAction.PURCHASE
            }, false);
    // The market value and the lowest bid are tied to AUCTION. Only the market value is flagged,
    // so it is the headline price for that action.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_MARKET_VALUE,
            new OpenEstateAction[]
            {
                OpenEstateAction.AUCTION
            }, true);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_LOWEST_BID,
            new OpenEstateAction[]
            {
                OpenEstateAction.AUCTION
            }, false);
    // The service charges, heating costs, their combined value, and the negotiable and
    // special-offer markers are all registered without actions and unflagged.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_HEATING_COSTS, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
    // Takeover costs is the first entry whose array lists two actions, RENT and LEASE. Every array
    // before it names exactly one action.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_TAKEOVER_COSTS,
            new OpenEstateAction[]
            {
                OpenEstateAction.RENT, OpenEstateAction.LEASE
            }, false);
    // The net return, actual and debit annual rental income, monthly rental income and shared
    // capital are each tied to PURCHASE only, with the flag false.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_NET_RETURN,
            new OpenEstateAction[]
            {
                OpenEstateAction.PURCHASE
            }, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM,
            new OpenEstateAction[]
            {
                OpenEstateAction.PURCHASE
            }, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM,
            new OpenEstateAction[]
            {
                OpenEstateAction.PURCHASE
            }, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH,
            new OpenEstateAction[]
            {
                OpenEstateAction.PURCHASE
            }, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_SHARED_CAPITAL,
            new OpenEstateAction[]
            {
                OpenEstateAction.PURCHASE
            }, false);
    // The parking-space costs are split by action. The rent applies to RENT and LEASE, the price
    // applies to PURCHASE, and the obligation entry right after takes no action list.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT,
            new OpenEstateAction[]
            {
                OpenEstateAction.RENT, OpenEstateAction.LEASE
            }, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE,
            new OpenEstateAction[]
            {
                OpenEstateAction.PURCHASE
            }, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);
    // The share of the price for the ground is another PURCHASE-only, unflagged entry.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND,
            new OpenEstateAction[]
            {
                OpenEstateAction.PURCHASE
            }, false);
    // Deposit and deposit amount each list three actions: RENT, LEASE and SHORT_TERM_RENT. These
    // are the widest arrays in the constructor, and both pass false.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_DEPOSIT,
            new OpenEstateAction[]
            {
                OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT
            }, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT,
            new OpenEstateAction[]
            {
                OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT
            }, false);
    // The agent-fee entries, like every surroundings entry that closes the constructor, take null
    // and false.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);

    // The surroundings group registers the next town, zone, commercial zone and view, then one
    // attribute for each distance: bus station, main line station, next train station, airport,
    // motorway and city centre.
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.SURROUNDINGS_ZONE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.SURROUNDINGS_VIEW, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
    registerSupportedAttribute(com.jallalio.openestate.impl.OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
  }


}
