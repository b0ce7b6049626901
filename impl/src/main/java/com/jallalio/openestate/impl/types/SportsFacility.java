/*
 * Declares, for the sports facility property type, which listing actions are allowed and which
 * attributes may be recorded, through a long series of inherited registration calls made inside a
 * single constructor. The constructor first passes OpenEstateType.SPORTS_FACILITY to the base
 * class, then registers four actions, then registers attributes group by group: administration,
 * condition, descriptions, energy certificate, features, measures, prices and surroundings. Each
 * attribute call carries either null or an array of actions, plus a boolean flag, so one table of
 * calls sets both which fields exist for this type and which actions they name. The class declares
 * no fields of its own, and everything it sets up goes through methods inherited from
 * AbstractTypeImpl.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * The sports facility type provides supported actions and attributes for that
 * type.
 */
public final class SportsFacility
  extends AbstractTypeImpl
{
  
  /**
   * Takes no arguments, so every instance is configured identically, and changing the supported
   * set means editing the calls below. Because the class is final, no subclass constructor can run
   * after this body to add further registrations.
   */
  public SportsFacility()
  {
    // Java requires the super call to come first, so the type constant reaches the base class
    // before any registration call below runs on the partly built object.
    super( OpenEstateType.SPORTS_FACILITY );
    
    // supported actions
    {
      // The enclosing braces are a plain block that only groups the action calls visually and
      // declares no variables, so removing them would change nothing at run time.
      registerSupportedAction( OpenEstateAction.AUCTION );
      registerSupportedAction( OpenEstateAction.LEASE );
      registerSupportedAction( OpenEstateAction.PURCHASE );
      registerSupportedAction( OpenEstateAction.RENT );
    }
    
    // Every attribute call takes three arguments: the attribute constant, either null or an array
    // of OpenEstateAction values, and a boolean. In this administration group most entries pass
    // null, while the auction, court, land register and owner entries pass an array holding only
    // AUCTION.
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_USAGE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false );
    // This is the first entry with the boolean set to true. Within the administration group, true
    // is passed only for the compulsory, repeated and splitted auction entries and for the auction
    // date further down, and all four pass the AUCTION-only array.
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]
    { OpenEstateAction.AUCTION }, true );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]
    { OpenEstateAction.AUCTION }, true );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]
    { OpenEstateAction.AUCTION }, true );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]
    { OpenEstateAction.AUCTION }, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]
    { OpenEstateAction.AUCTION }, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]
    { OpenEstateAction.AUCTION }, false );
    // Like the auction entries above, the court name, court number, court file reference, land
    // register number and owner attributes pass an array holding only AUCTION, but their flag is
    // false.
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]
    { OpenEstateAction.AUCTION }, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]
    { OpenEstateAction.AUCTION }, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]
    { OpenEstateAction.AUCTION }, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]
    { OpenEstateAction.AUCTION }, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[]
    { OpenEstateAction.AUCTION }, false );
    // From here the rented, availability, access and effective date attributes go back to passing
    // null rather than an action array, and none of them sets the flag.
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false );
    // Minimum and maximum occupation period are the two administration entries whose array names
    // SHORT_TERM_RENT instead of AUCTION.
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[]
    { OpenEstateAction.SHORT_TERM_RENT }, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[]
    { OpenEstateAction.SHORT_TERM_RENT }, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false );
    // Auction date comes after the regional notes rather than beside the other auction entries. It
    // still carries the AUCTION-only array and a true flag, the same as the compulsory, repeated
    // and splitted entries.
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]
    { OpenEstateAction.AUCTION }, true );
    registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false );
    
    // Every condition attribute, from build year through renovation percentage, passes null and
    // false, so none of them names an action or sets the flag.
    registerSupportedAttribute( OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false );
    registerSupportedAttribute( OpenEstateAttrib.CONDITION_AGE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false );
    registerSupportedAttribute( OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false );
    
    // The eight description attributes also all pass null and false.
    registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false );
    registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false );
    registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false );
    registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false );
    registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false );
    registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false );
    registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false );
    registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false );
    
    // The energy certificate attributes, including the two Austria-specific values, all pass null
    // and false. The group ends with the call that wraps its final argument onto a second line.
    registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false );
    registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null,
        false );
    
    // Feature attributes, from equipment through solarium, pass null and false throughout, so none
    // of them is restricted to an action array.
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_EQUIPMENT, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_FLOOR, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_KITCHEN, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_CANTEEN_CAFETERIA, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_BASEMENT, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_TECHNICS, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_GLAZING, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_FLOOR_LOADING, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_CEILING_LOAD, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_ATTACHED_GASTRONOMY, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_BREWERY_OBLIGATION, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_SAUNA, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_SWIMMING_POOL, null, false );
    registerSupportedAttribute( OpenEstateAttrib.FEATURES_SOLARIUM, null, false );
    
    // Every measure attribute passes null as its action argument. Each one also passes false for
    // the flag except commercial area.
    registerSupportedAttribute( OpenEstateAttrib.MEASURES_TOTAL_AREA, null, false );
    registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false );
    // In the whole constructor, this is the only attribute that pairs a null action argument with
    // a true flag. Every other true flag comes with an action array.
    registerSupportedAttribute( OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, null, true );
    registerSupportedAttribute( OpenEstateAttrib.MEASURES_STORAGE_AREA, null, false );
    registerSupportedAttribute( OpenEstateAttrib.MEASURES_ADMINISTRATION_AREA, null, false );
    registerSupportedAttribute( OpenEstateAttrib.MEASURES_OFFICE_AREA, null, false );
    registerSupportedAttribute( OpenEstateAttrib.MEASURES_PLOT_AREA, null, false );
    registerSupportedAttribute( OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, null, false );
    registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false );
    registerSupportedAttribute( OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false );
    registerSupportedAttribute( OpenEstateAttrib.MEASURES_USABLE_AREA, null, false );
    registerSupportedAttribute( OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false );
    registerSupportedAttribute( OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false );
    registerSupportedAttribute( OpenEstateAttrib.MEASURES_RENTED_AREA, null, false );
    registerSupportedAttribute( OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false );
    registerSupportedAttribute( OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false );
    
    // Price attributes are the group most often tied to actions. The true flag here, together with
    // those on rent excluding service charges, lease and market value, gives each of PURCHASE,
    // RENT, LEASE and AUCTION exactly one price attribute flagged true. The other price entries
    // tied to a single one of those actions pass false.
    registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[]
    { OpenEstateAction.PURCHASE }, true );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]
    { OpenEstateAction.PURCHASE }, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]
    { OpenEstateAction.PURCHASE }, false );
    // Among the attributes limited to RENT, only this one sets the flag. The per-area, basic rent,
    // including-service-charges and additional rental charges variants all pass false.
    registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]
    { OpenEstateAction.RENT }, true );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]
    { OpenEstateAction.RENT }, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[]
    { OpenEstateAction.RENT }, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[]
    { OpenEstateAction.RENT }, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]
    { OpenEstateAction.RENT }, false );
    // Flat rate and the flat rate period below are both flagged true, and each names
    // SHORT_TERM_RENT as its only action.
    registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_FLAT_RATE, new OpenEstateAction[]
    { OpenEstateAction.SHORT_TERM_RENT }, true );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[]
    { OpenEstateAction.SHORT_TERM_RENT }, true );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[]
    { OpenEstateAction.RENT }, false );
    // Lease is flagged true and its per-area companion is not. Purchase price and rent excluding
    // service charges follow the same pattern with their per-area entries.
    registerSupportedAttribute( OpenEstateAttrib.PRICES_LEASE, new OpenEstateAction[]
    { OpenEstateAction.LEASE }, true );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_LEASE_PER_AREA, new OpenEstateAction[]
    { OpenEstateAction.LEASE }, false );
    // The VAT entries pass null and false. The registration fee that follows them is limited to
    // PURCHASE.
    registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_VAT, null, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_RATE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_VALUE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]
    { OpenEstateAction.PURCHASE }, false );
    // Market value and lowest bid are the only price attributes bound to AUCTION. Market value
    // carries the flag and lowest bid does not.
    registerSupportedAttribute( OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[]
    { OpenEstateAction.AUCTION }, true );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[]
    { OpenEstateAction.AUCTION }, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_HEATING_COSTS, null, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_NEGOTIABLE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false );
    // Some entries list more than one action. Takeover costs and car parking space rent name both
    // RENT and LEASE, and the deposit entries further down add SHORT_TERM_RENT as a third action.
    registerSupportedAttribute( OpenEstateAttrib.PRICES_TAKEOVER_COSTS, new OpenEstateAction[]
    { OpenEstateAction.RENT, OpenEstateAction.LEASE }, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_NET_RETURN, new OpenEstateAction[]
    { OpenEstateAction.PURCHASE }, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[]
    { OpenEstateAction.PURCHASE }, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[]
    { OpenEstateAction.PURCHASE }, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[]
    { OpenEstateAction.PURCHASE }, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_SHARED_CAPITAL, new OpenEstateAction[]
    { OpenEstateAction.PURCHASE }, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[]
    { OpenEstateAction.RENT, OpenEstateAction.LEASE }, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[]
    { OpenEstateAction.PURCHASE }, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND, new OpenEstateAction[]
    { OpenEstateAction.PURCHASE }, false );
    // Deposit and deposit amount are the only attributes in the constructor given an array of
    // three actions. Every other array holds one or two.
    registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[]
    { OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT }, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]
    { OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT }, false );
    // The agent fee attributes close the price group with null and false, the same as the VAT and
    // service charge entries.
    registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false );
    registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false );
    
    // Surroundings attributes form the last group, and every one of them passes null and false.
    registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false );
    registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_ZONE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE, null, false );
    registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_VIEW, null, false );
    registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false );
    registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false );
    registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false );
    registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false );
    registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false );
    // This is the last registration. When the constructor returns, every action and attribute call
    // above has run in the order written, and the class has no other method that registers
    // anything afterwards.
    registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false );
  }
  
}
