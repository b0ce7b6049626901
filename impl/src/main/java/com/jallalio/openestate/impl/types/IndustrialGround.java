/*
 * Describes the industrial ground real estate type by fixing which offer actions and which
 * attributes it accepts. Everything happens in the constructor: it passes the type constant to the
 * base class, then calls that class's registration methods, once per action and once per
 * attribute. The constructor registers five actions, then 92 attributes in groups (administration,
 * condition, descriptions, features, measures, prices, surroundings). Each attribute registration
 * takes either null or an array of actions, plus a boolean flag. The registered data is held by
 * the base class, and every new instance builds it again.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Declared final, so this set of actions and attributes cannot be extended or narrowed by a
 * subclass; the class adds no fields or methods of its own.
 */
public final class IndustrialGround extends AbstractTypeImpl {
  
  /**
   * Takes no arguments; each call produces an independent registration set, built entirely from
   * the constants below.
   */
  public IndustrialGround() {
    // The Java language requires the super call to come first, so the type constant reaches the
    // base class before any action or attribute is registered against it.
    super(OpenEstateType.INDUSTRIAL_GROUND);
    
    // supported actions
    this.registerSupportedAction(OpenEstateAction.AUCTION);
    // Five actions are registered: AUCTION, EMPHYTEUSIS, LEASE, PURCHASE and RENT. Every action
    // array passed later in this constructor uses only these five.
    this.registerSupportedAction(OpenEstateAction.EMPHYTEUSIS);
    this.registerSupportedAction(OpenEstateAction.LEASE);
    this.registerSupportedAction(OpenEstateAction.PURCHASE);
    this.registerSupportedAction(OpenEstateAction.RENT);
    
    // supported administration attributes
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
    // For each attribute, the second argument is null or an array listing the actions it is paired
    // with, and the third is a boolean flag. Where a null is passed, as here, the attribute is not
    // tied to any particular action.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
    // Paired only with EMPHYTEUSIS and flagged true, matching the flagged lease price that the
    // same action receives among the price attributes.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EMPHYTEUSIS_DURATION, new OpenEstateAction[] {OpenEstateAction.EMPHYTEUSIS}, true);
    // Entries from here through the owner entry are all paired with AUCTION alone. Of these, only
    // the compulsory, repeated and split flags are true; the dates, court details, land register
    // number and owner are false.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
    // Passed null rather than the RENT action, so this attribute is registered independently of
    // whether the offer is a rental.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDING_PERMISSION_AVAILABLE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_WITH, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_ACCORDING_TO, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_IN_SHORT_TERM, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_DEMOLITION_REQUIRED, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMUNAL_DISTRICT, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PARCEL, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_SUB_PLOT, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMUNAL_CODE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);
    // Stands apart from the auction block above but is registered the same way: paired with
    // AUCTION alone and flagged true.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);
    
    // supported condition attributes
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_DEVELOPMENT, null, false);
    // Both condition attributes are registered with null and false.
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONTAMINATED_SITES, null, false);
    
    // supported description attributes
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
    // All eight description attributes use null and false, so none is paired with an action or
    // flagged.
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);
    
    // supported feature attributes
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false);
    // All four feature attributes use null and false.
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_WELL, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_STOCK_OF_TREES, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_PERMISSION_TO_CUT_DOWN_TREES, null, false);
    
    // supported measurement attributes
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA, null, true);
    // The plot area registered just above is the only attribute in this constructor with a null
    // action array and a true flag. The other measurement entries, including the area and
    // utilisation indices, are null and false.
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBIC_INDEX, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASE_AREA_INDEX, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_FLOOR_AREA_INDEX, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_GROSS_FLOOR_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER, null, false);
    
    // supported price attributes
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, true);
    // The price group gives each of the five actions at least one flagged amount. The purchase
    // price is flagged for PURCHASE, the rent excluding service charges for RENT, the lease for
    // LEASE and EMPHYTEUSIS, and the market value for AUCTION. The per-area and derived variants
    // are unflagged.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[] {OpenEstateAction.RENT}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] {OpenEstateAction.RENT}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[] {OpenEstateAction.RENT}, false);
    // LEASE and EMPHYTEUSIS share one array, so both the lease amount and the lease per area are
    // paired with either action.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE, new OpenEstateAction[] {OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA, new OpenEstateAction[] {OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, false);
    // The three VAT attributes are passed null, unlike the action-specific prices around them.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
    // The registration fee is paired with PURCHASE alone, not with the rental or lease actions.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
    // The market value is flagged true and the lowest bid is not, but both are paired with AUCTION
    // alone.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEMOLITION_COSTS, null, false);
    // Deposit and deposit amount list RENT, LEASE and EMPHYTEUSIS. Of the five registered actions,
    // only PURCHASE and AUCTION are missing from these arrays.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[] {OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[] {OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, false);
    // The three agent fee attributes are null and false, so they are registered for the type
    // without regard to the chosen action.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);
    
    // supported surroundings attributes
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
    // All eleven surroundings attributes, from the next town through the distances, use null and
    // false.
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
    
  }
  
}
