/*
 * Declares which schema actions and attributes the office type accepts by filling the registries
 * that AbstractTypeImpl exposes through registerSupportedAction and registerSupportedAttribute.
 * All registration happens in an instance initializer, which Java runs only after
 * super(OpenEstateType.OFFICE) returns. So each new Office is fully populated before its
 * constructor finishes, but the superclass constructor itself runs with nothing registered. Five
 * actions are registered first. Then each attribute is registered with either null or an array
 * naming some of those five actions, followed by a boolean flag. The class declares no fields of
 * its own; every effect goes through the inherited register methods.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

// -----------------------------------------------------------------------------
/**
 * This class describes the 'Office' type of the OpenEstate Content Schema. This
 * disctinct class only defines supported actions and attributes by
 * {@link AbstractTypeImpl}.
 *
 * @see AbstractTypeImpl
 */
public final class Office extends AbstractTypeImpl {

  {
    /* register all supported actions and attributes of this type */

    this.registerSupportedAction(OpenEstateAction.AUCTION);
    // Together with AUCTION just above, five actions are registered here, all before any
    // attribute. Every action array passed to registerSupportedAttribute below names only these
    // five: AUCTION, LEASE, PURCHASE, RENT and SHORT_TERM_RENT.
    this.registerSupportedAction(OpenEstateAction.LEASE);
    this.registerSupportedAction(OpenEstateAction.PURCHASE);
    this.registerSupportedAction(OpenEstateAction.RENT);
    this.registerSupportedAction(OpenEstateAction.SHORT_TERM_RENT);

    // Each attribute call passes the attribute, then either null or an array of actions, then a
    // boolean flag. Null with false is the most common combination in this block. Only
    // MEASURES_COMMERCIAL_AREA pairs null with true.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
    // The COMPULSORY, REPEATED and SPLITTED auction entries are tied to AUCTION alone and pass
    // true. ADMINISTRATION_AUCTION_DATE and PRICES_MARKET_VALUE, further down, do the same.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
    // From here through ADMINISTRATION_OWNER, every entry names AUCTION as its only action and
    // passes false for the flag.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
    // The rental status, availability and access entries return to null and false, naming none of
    // the registered actions.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
    // Both occupation period bounds name SHORT_TERM_RENT alone. This is the same single action
    // that PRICES_RENT_FLAT_RATE and PRICES_RENT_FLAT_RATE_PER name later in the block.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);
    // The auction date is limited to AUCTION like the other auction administration entries, but it
    // passes true where the recordation, modification and cancellation dates pass false. It is
    // registered here, after the general administration entries, rather than beside them.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);
    // The condition, descriptions, energy certificate and features groups that follow all pass
    // null and false, so none of their entries names an action or sets the flag.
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
    // The two AUSTRIA_ entries sit inside the energy certificate group and take the same null and
    // false arguments as the rest of it.
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_EQUIPMENT, null, false);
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
    // Measures entries also pass null for the action list. The only true flag in this group is on
    // MEASURES_COMMERCIAL_AREA a few lines below.
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_TOTAL_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_ROOMS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false);
    // This is the one entry in the whole block that combines a null action list with a true flag.
    // Every other true flag comes with an explicit action array.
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
    // Price entries start here, and most of them name the actions they apply to. Among the prices,
    // one entry per action passes true: PURCHASE_PRICE for PURCHASE,
    // RENT_EXCLUDING_SERVICE_CHARGES for RENT, LEASE for LEASE and MARKET_VALUE for AUCTION.
    // SHORT_TERM_RENT has two such entries.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
    // Among the entries naming RENT, only this one passes true. The per-area, basic,
    // including-service-charges and additional rental charge entries that follow all pass false.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
    // Both flat rate entries name SHORT_TERM_RENT and pass true, so that action ends up with two
    // flagged price entries instead of one.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
    // This is the flagged price for LEASE. Its per-area companion on the next line names the same
    // action but passes false.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE, new OpenEstateAction[]{OpenEstateAction.LEASE}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.LEASE}, false);
    // The three VAT entries pass null, so unlike the purchase, rent and lease prices around them,
    // they are not bound to any listed action.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
    // The registration fee names PURCHASE alone, like the purchase price entries above it.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
    // Market value and lowest bid both name AUCTION, but only market value passes true.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_HEATING_COSTS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
    // Takeover costs name RENT and LEASE but not SHORT_TERM_RENT. The car parking space rent below
    // uses the same pair, while the car parking space price names PURCHASE.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NET_RETURN, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SHARED_CAPITAL, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
    // The car parking obligation is not tied to a purchase or a rent and passes null, unlike the
    // two parking price entries just above it.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
    // The two deposit entries are the only ones in the block that name three actions: RENT, LEASE
    // and SHORT_TERM_RENT. They leave out PURCHASE and AUCTION.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT}, false);
    // The three agent fee entries pass null and false, so they name no action, unlike most of the
    // price entries before them.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);
    // Every surroundings entry from here to the end of the block passes null and false.
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ZONE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_VIEW, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
    // This is the last registration. Because the block is an instance initializer, it runs again
    // for every new Office and creates fresh action arrays for the entries above each time.
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
  }

  // ---------------------------------------------------------------------------
  /**
   * Creates a new instance of this type.
   */
  public Office() {
    // Passes OFFICE to AbstractTypeImpl. Java runs the instance initializer above only after this
    // call returns, so none of the actions or attributes are registered yet while the superclass
    // constructor runs.
    super(OpenEstateType.OFFICE);
  }
}
