/*
 * Defines the restaurant property type. Its only constructor passes OpenEstateType.RESTAURANT to
 * AbstractTypeImpl and then makes a fixed series of registration calls inherited from that
 * superclass. The four actions come first (auction, lease, purchase, rent), followed by one
 * attribute per call. Each attribute call passes either null or an array of actions, plus a
 * boolean flag. The class has no fields of its own, so all registered data is held by the
 * superclass. Because the class is final, no subclass can add registrations, and changing what a
 * restaurant supports means editing the calls in this constructor.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Implementation of type "Restaurant".
 * 
 */
@SuppressWarnings("rawtypes")
public final class Restaurant extends AbstractTypeImpl
{
  /**
   * Constructor.
   */
  @SuppressWarnings("unchecked")
  public Restaurant()
  {
    // Java requires this superclass call to come before the registration calls, so the type
    // constant is handed over before any action or attribute is added. AbstractTypeImpl is
    // extended as a raw type, which is why the class suppresses rawtypes warnings and the
    // constructor suppresses the unchecked warnings raised when its generic registration methods
    // are called.
    super(OpenEstateType.RESTAURANT);

    // supported actions
    registerSupportedAction(OpenEstateAction.AUCTION);
    // Actions are registered one per call, in the order AUCTION, LEASE, PURCHASE, RENT, before any
    // attribute call.
    registerSupportedAction(OpenEstateAction.LEASE);
    registerSupportedAction(OpenEstateAction.PURCHASE);
    // RENT completes the four registered actions. The attribute calls that follow pass these same
    // constants inside their action arrays, for example {PURCHASE} for the purchase price and
    // {RENT, LEASE} for the takeover costs.
    registerSupportedAction(OpenEstateAction.RENT);

    // attributes
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
    // Every attribute call has three arguments: the attribute constant, null or an array of
    // actions, and a boolean. The charge begin and end dates pass null and false, like most
    // entries in this constructor.
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
    // This starts the auction block. This entry and the next two pass a one-element array holding
    // AUCTION together with true. The recordation, modification and cancellation dates after them
    // pass the same array with false.
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
    // The court name, court number, file reference, land register number and owner all share the
    // {AUCTION} array with false. That ties them to auctions rather than to the general entries
    // that pass null.
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
    // General administration entries resume here. Rented state, rented percentage, availability
    // dates and access date all pass null for the actions, unlike the block directly above.
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
    // The occupation period minimum and maximum name SHORT_TERM_RENT in their action arrays. The
    // same constant appears again in the flat-rate and deposit price entries further down.
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false);
    // Modifiable rooms, commercial industries, monumental protection and regional notes return to
    // the general form of null and false.
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);
    // The auction date is separated from the earlier auction entries but passes the same {AUCTION}
    // array and true flag as the compulsory, repeated and splitted entries. That makes four true
    // auction entries in this administration group.
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);
    // Condition entries: build year, age, condition type, construction phase, and refurbishment
    // and renovation figures. Each passes null and false, so none is tied to an action.
    registerSupportedAttribute(OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false);
    registerSupportedAttribute(OpenEstateAttrib.CONDITION_AGE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false);
    registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false);
    // Description entries, from the detailed description to the keywords, all pass null and false.
    registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
    registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
    registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
    registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
    registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
    registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
    registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
    registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);
    // Energy certificate entries cover availability, category, dates, type, consumption and demand
    // values, and two Austria-specific measures. Every one passes null and false.
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);
    // Feature entries include general building features and restaurant-specific ones such as
    // brewery obligation, ninepins alley and bowling. All of them pass null and false.
    registerSupportedAttribute(OpenEstateAttrib.FEATURES_EQUIPMENT, null, false);
    registerSupportedAttribute(OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false);
    registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false);
    registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false);
    registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false);
    registerSupportedAttribute(OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, null, false);
    registerSupportedAttribute(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false);
    registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.FEATURES_BASEMENT, null, false);
    registerSupportedAttribute(OpenEstateAttrib.FEATURES_TECHNICS, null, false);
    registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false);
    registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false);
    registerSupportedAttribute(OpenEstateAttrib.FEATURES_GLAZING, null, false);
    registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR_LOADING, null, false);
    registerSupportedAttribute(OpenEstateAttrib.FEATURES_CEILING_LOAD, null, false);
    registerSupportedAttribute(OpenEstateAttrib.FEATURES_BREWERY_OBLIGATION, null, false);
    registerSupportedAttribute(OpenEstateAttrib.FEATURES_NINEPINS_ALLEY, null, false);
    registerSupportedAttribute(OpenEstateAttrib.FEATURES_BOWLING, null, false);
    // The measures group starts with the total area. All of its entries pass null for the actions,
    // and all but the commercial area pass false.
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_TOTAL_AREA, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_BALCONIES, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_BALCONY_AREA, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_TERRACES, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_TERRACE_AREA, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_LOGGIA, null, false);
    // The commercial area is the only entry in this constructor that pairs null actions with true.
    // Every other true flag comes with a non-null action array.
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, null, true);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_STORAGE_AREA, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_ADMINISTRATION_AREA, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_OFFICE_AREA, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, null, false);
    // Seating area, guest terrace and its count, guestroom seats and conference rooms are size
    // figures specific to restaurant use. They pass null and false like the surrounding measures.
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_SEATING_AREA, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_GUEST_TERRACE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_GUEST_TERRACES, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_GUESTROOM_SEATS, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_CONFERENCE_ROOMS, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_USABLE_AREA, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTED_AREA, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false);
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false);
    // Price entries start here and are mostly tied to actions. The purchase price passes
    // {PURCHASE} with true. The per-area price and the price-to-annual-rental-income ratio that
    // follow share {PURCHASE} with false.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, true);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
    // Rent excluding service charges is the only entry tied to RENT alone that passes true. Basic
    // rent, rent including service charges and the per-area forms share {RENT} with false.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[] {OpenEstateAction.RENT}, true);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] {OpenEstateAction.RENT}, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[] {OpenEstateAction.RENT}, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[] {OpenEstateAction.RENT}, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] {OpenEstateAction.RENT}, false);
    // The flat rate and its PER companion both pass {SHORT_TERM_RENT} with true. They are the only
    // true entries in this constructor tied to that action.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, true);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, true);
    // Additional rental charges go back to {RENT} with false.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[] {OpenEstateAction.RENT}, false);
    // The lease price is the only entry tied to LEASE alone that passes true. Its per-area form
    // follows with false.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE, new OpenEstateAction[] {OpenEstateAction.LEASE}, true);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA, new OpenEstateAction[] {OpenEstateAction.LEASE}, false);
    // The VAT flag, rate and value pass null, so they are not tied to any one action.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
    // The registration-fee flag is tied to PURCHASE with false.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
    // The market value is the fifth {AUCTION} entry passed true, after the four in the
    // administration group. The lowest bid on the next line shares the array with false.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
    // Service charges, heating costs, their combined figure, negotiable and special offer all pass
    // null and false.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_HEATING_COSTS, null, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
    // Takeover costs name two actions, RENT and LEASE, in one array. The car parking space rent
    // below passes the same pair.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, new OpenEstateAction[] {OpenEstateAction.RENT, OpenEstateAction.LEASE}, false);
    // Net return, rental income actual and debit per annum, rental income per month, and shared
    // capital are each tied to PURCHASE with false.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_NET_RETURN, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_SHARED_CAPITAL, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[] {OpenEstateAction.RENT, OpenEstateAction.LEASE}, false);
    // The parking space price is tied to PURCHASE, while the parking space obligation on the next
    // line passes null.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);
    // The ground proportion of the price is tied to PURCHASE with false.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
    // The deposit and deposit amount list three actions: RENT, LEASE and SHORT_TERM_RENT. These
    // are the longest action arrays in this constructor; no other array holds more than two.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[] {OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT}, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[] {OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT}, false);
    // The agent fee, the agent fee including VAT and the agent-fee-required flag pass null and
    // false.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);
    // Surroundings entries end the list: next town, zone, commercial zone, location and view. All
    // pass null and false.
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ZONE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_LOCATION, null, false);
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_VIEW, null, false);
    // Altitude and the distances to the bus station, main line station, next train station,
    // airport, motorway and city centre follow the same null and false form.
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ALTITUDE, null, false);
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
    // This is the last registration, and the constructor ends after it. A new restaurant attribute
    // would follow the same three-argument form.
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
  }
}
