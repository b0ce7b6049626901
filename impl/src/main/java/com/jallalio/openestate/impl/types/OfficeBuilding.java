/*
 * Tells the wider framework which actions and which attributes a listing of the OFFICE_BUILDING
 * type may use, and does all of it inside the constructor. The constructor hands the type constant
 * to AbstractTypeImpl, registers four actions, and then registers attributes group by group
 * (administration, condition, descriptions, energy, features, measures, prices, surroundings), one
 * call per attribute. Each attribute call passes the attribute, either null or an array of
 * actions, and a boolean flag. The class keeps no fields of its own, so all state lives in
 * whatever the two inherited register methods record. Being final, the class cannot be subclassed
 * to change this set.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Implementation for a system real estate of type <code>OFFICE_BUILDING</code>.
 *
 * @see OpenEstateType#OFFICE_BUILDING
 */
public final class OfficeBuilding
    extends AbstractTypeImpl
{
  /**
   * Public no-argument constructor; every new instance repeats the full, fixed sequence of
   * registrations below, so the calls made here are identical for each instance.
   */
  public OfficeBuilding()
  {
    // The type constant must reach the superclass before any registration call, since Java
    // requires the super call first; it is the only place this class names the type it stands for.
    super(OpenEstateType.OFFICE_BUILDING);
    // The four actions registered are AUCTION, LEASE, PURCHASE and RENT; the attribute calls below
    // refer to actions only by passing enum constants inside arrays, not by registering them
    // again.
    this.registerSupportedAction(OpenEstateAction.AUCTION);
    this.registerSupportedAction(OpenEstateAction.LEASE);
    this.registerSupportedAction(OpenEstateAction.PURCHASE);
    this.registerSupportedAction(OpenEstateAction.RENT);
    // registration of administration attributes
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE,null,false);
    // Charge begin and end dates pass null for the action array and false for the flag, the
    // pattern that most of this constructor's attribute calls follow.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE,null,false);
    // Compulsory, repeated and split auction flags are bound to the AUCTION action alone and pass
    // true as the third argument; together with the auction date and the market value, these are
    // the five AUCTION-linked calls that pass true.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY,new OpenEstateAction[]{OpenEstateAction.AUCTION},true);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED,new OpenEstateAction[]{OpenEstateAction.AUCTION},true);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED,new OpenEstateAction[]{OpenEstateAction.AUCTION},true);
    // From here through the owner attribute, the recordation, modification and cancellation dates,
    // the court details, the land register number and the owner share the AUCTION-only array but
    // pass false, so within one action the flag varies per attribute.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
    // The rental status, availability, access and effective-date attributes carry no action array,
    // unlike the auction-only administration entries around them.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM,new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT},false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM,new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT},false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES,null,false);
    // The auction date sits after the regional notes rather than beside the other auction dates,
    // yet, like the three auction flags above, it passes true with the AUCTION array.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE,new OpenEstateAction[]{OpenEstateAction.AUCTION},true);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE,null,false);
    // registration of condition attributes
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_BUILD_YEAR,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_AGE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONDITION_TYPE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE,null,false);
    // registration of description attributes
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS,null,false);
    // registration of energy attributes
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR,null,false);
    // registration of feature attributes
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_EQUIPMENT,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COUNT_FLOORS,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOORING_MATERIAL,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_KITCHEN,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CANTEEN_CAFETERIA,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_LIFT,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BASEMENT,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_UNDERGROUND_LEVEL,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TECHNICS,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_GLAZING,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_AIR_CONDITIONED,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_ROOF_SHAPE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR_LOADING,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CEILING_LOAD,null,false);
    // registration of measure attributes
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_TOTAL_AREA,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COMMERCIAL_AREA,null,true);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_COMMERCIAL_UNITS,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_STORAGE_AREA,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_ADMINISTRATION_AREA,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_FRONT_WINDOW_AREA,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_FRONT_WINDOW_LENGTH,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_OFFICE_AREA,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_OFFICE_UNITS,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_GARDEN_AREA,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_USABLE_AREA,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_OPEN_SPACE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASEMENT_AREA,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTABLE_AREA,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_ATTIC_AREA,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTED_AREA,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_REMAINING_AREAS,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBATURE_VOLUME,null,false);
    // registration of price attributes
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE,new OpenEstateAction[]{OpenEstateAction.PURCHASE},true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
    // Rent excluding service charges is the RENT entry passing true; basic rent, rent including
    // service charges, both per-area forms and additional rental charges stay false under the same
    // RENT array.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES,new OpenEstateAction[]{OpenEstateAction.RENT},true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA,new OpenEstateAction[]{OpenEstateAction.RENT},false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT,new OpenEstateAction[]{OpenEstateAction.RENT},false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES,new OpenEstateAction[]{OpenEstateAction.RENT},false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA,new OpenEstateAction[]{OpenEstateAction.RENT},false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE,new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT},true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER,new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT},true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES,new OpenEstateAction[]{OpenEstateAction.RENT},false);
    // The main lease price passes true and the per-area lease price passes false, both limited to
    // LEASE, matching the purchase and rent pattern.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE,new OpenEstateAction[]{OpenEstateAction.LEASE},true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA,new OpenEstateAction[]{OpenEstateAction.LEASE},false);
    // The VAT attributes pass null, as do service charges, heating costs, negotiable, special
    // offer, parking obligation and the three agent fee attributes further down.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE,null,false);
    // The registration fee is tied to PURCHASE alone, while the three VAT entries just above it
    // carry no array.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
    // Market value is the price group's AUCTION entry with true; the lowest bid shares the AUCTION
    // array but passes false.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE,new OpenEstateAction[]{OpenEstateAction.AUCTION},true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_HEATING_COSTS,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER,null,false);
    // Takeover costs carry a two-element array, RENT and LEASE, the first multi-action array in
    // this constructor; the parking space rent below uses the same pair, while the parking space
    // price uses PURCHASE alone.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS,new OpenEstateAction[]{OpenEstateAction.RENT,OpenEstateAction.LEASE},false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NET_RETURN,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SHARED_CAPITAL,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT,new OpenEstateAction[]{OpenEstateAction.RENT,OpenEstateAction.LEASE},false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
    // Deposit and deposit amount have the longest arrays in the constructor, three actions each:
    // RENT, LEASE and SHORT_TERM_RENT.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT,new OpenEstateAction[]{OpenEstateAction.RENT,OpenEstateAction.LEASE,OpenEstateAction.SHORT_TERM_RENT},false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT,new OpenEstateAction[]{OpenEstateAction.RENT,OpenEstateAction.LEASE,OpenEstateAction.SHORT_TERM_RENT},false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED,null,false);
    // registration of surroundings attributes
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ZONE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_VIEW,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT,null,false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY,null,false);
    // This is the last registration; nothing runs after it, so no further setup call is needed
    // once the constructor returns.
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE,null,false);
  }
}
