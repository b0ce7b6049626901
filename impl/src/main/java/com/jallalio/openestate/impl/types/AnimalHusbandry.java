/*
 * Declares what the animal husbandry estate type accepts. Its only constructor passes the type
 * constant to the superclass, then registers four transaction actions and then a long list of
 * attributes through inherited registration methods. Each attribute call takes an attribute
 * constant, either null or an array of actions, and a boolean flag. The class keeps no fields of
 * its own, and all of its work happens in that constructor.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Represents a Animal husbandry estate type.
 */
final public class AnimalHusbandry extends AbstractTypeImpl
{
  
  /**
   * Creates a new estate type with appropriate settings.
   */
  public AnimalHusbandry()
  {
    // Java requires the superclass constructor call to come first, so the type constant is handed
    // over before any of the registration calls below run.
    super(OpenEstateType.ANIMAL_HUSBANDRY);
    
    // register supported actions
    registerSupportedAction(OpenEstateAction.AUCTION);
    // Together with the AUCTION call above, these four actions are the only ones registered, and
    // every action array passed to the attribute calls below names only these four.
    registerSupportedAction(OpenEstateAction.LEASE);
    registerSupportedAction(OpenEstateAction.PURCHASE);
    registerSupportedAction(OpenEstateAction.RENT);
    
    // register supported attributes
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE,null,false);
    // These calls pass null instead of an action array, so no action is named for these
    // attributes, unlike the AUCTION, PURCHASE, RENT and LEASE entries further down.
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE,null,false);
    // Of the AUCTION-only attributes, the flag is true for the compulsory, repeated and splitted
    // entries here and for the auction date further down; the recordation, modification and
    // cancellation dates that follow are false.
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY,new OpenEstateAction[]{OpenEstateAction.AUCTION},true);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED,new OpenEstateAction[]{OpenEstateAction.AUCTION},true);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED,new OpenEstateAction[]{OpenEstateAction.AUCTION},true);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
    // The court name, number and file reference, the land register number and the owner are listed
    // only with AUCTION, each with the flag false.
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
    // The availability begin and end entries come as pairs, a value and a date, and all four are
    // registered with null and false.
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_DEMOLITION_REQUIRED,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE,new OpenEstateAction[]{OpenEstateAction.AUCTION},true);
    registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE,null,false);
    // Every description attribute in this group is registered with null and false, so none is tied
    // to an action or flagged.
    registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION,null,false);
    registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION,null,false);
    registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION,null,false);
    registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION,null,false);
    registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION,null,false);
    registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION,null,false);
    registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION,null,false);
    registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS,null,false);
    // The energy certificate group, including the two Austria-specific entries at its end, is
    // registered entirely with null and false.
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND,null,false);
    registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR,null,false);
    // Total area is the only attribute with a null action list whose flag is true.
    registerSupportedAttribute(OpenEstateAttrib.MEASURES_TOTAL_AREA,null,true);
    // Each of the four actions gets exactly one price attribute flagged true: the purchase price
    // here, rent excluding service charges for RENT, lease for LEASE and market value for AUCTION.
    // The per-area variants of these prices are all false.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE,new OpenEstateAction[]{OpenEstateAction.PURCHASE},true);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES,new OpenEstateAction[]{OpenEstateAction.RENT},true);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA,new OpenEstateAction[]{OpenEstateAction.RENT},false);
    // Basic rent and rent including service charges are also listed only with RENT but are flagged
    // false, unlike rent excluding service charges above.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT,new OpenEstateAction[]{OpenEstateAction.RENT},false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES,new OpenEstateAction[]{OpenEstateAction.RENT},false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA,new OpenEstateAction[]{OpenEstateAction.RENT},false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE,new OpenEstateAction[]{OpenEstateAction.LEASE},true);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA,new OpenEstateAction[]{OpenEstateAction.LEASE},false);
    // The three VAT entries carry no action list, so they are registered the same way whichever of
    // the four actions applies.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT,null,false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE,null,false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE,null,false);
    // The registration fee here and the demolition costs further down are listed only with
    // PURCHASE.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE,new OpenEstateAction[]{OpenEstateAction.AUCTION},true);
    // The lowest bid is an AUCTION-only attribute like the market value above, but its flag is
    // false where the market value's is true.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES,null,false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS,null,false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE,null,false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER,null,false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS,null,false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_DEMOLITION_COSTS,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
    // The deposit and the deposit amount are the only calls whose array names more than one
    // action, listing both RENT and LEASE.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT,new OpenEstateAction[]{OpenEstateAction.RENT,OpenEstateAction.LEASE},false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT,new OpenEstateAction[]{OpenEstateAction.RENT,OpenEstateAction.LEASE},false);
    // The three agent fee entries are registered with null and false, next to the agent fee
    // information already listed among the descriptions.
    registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE,null,false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT,null,false);
    registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED,null,false);
    // The surroundings group, the next town and the distances to transport and the city centre, is
    // registered entirely with null and false.
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN,null,false);
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION,null,false);
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION,null,false);
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION,null,false);
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT,null,false);
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY,null,false);
    // This is the last registration in the constructor, and the class makes no other registration
    // calls after it.
    registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE,null,false);
  }
  
}
