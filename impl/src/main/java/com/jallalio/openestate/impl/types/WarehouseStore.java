/*
 * Builds the handler for the warehouse and store type by passing that type constant to the base
 * class and then registering, in one constructor, the actions and attributes the type offers. Each
 * attribute is registered with an optional array of actions and a boolean flag. Where the array is
 * given, it names the actions the attribute is tied to; many general attributes pass null instead.
 * All registration runs once, when the object is built, and nothing is registered afterwards. The
 * static import of the attribute constants lets the constructor name them unqualified.
 */
package com.jallalio.openestate.impl.types;

import static com.jallalio.openestate.impl.OpenEstateAttrib.*;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * This type handler is for warehouses, storages and store houses.
 *
 */
public final class WarehouseStore extends AbstractTypeImpl
{
  /**
   * Constructs the handler for this type.
   */
  public WarehouseStore()
  {
    // Java requires the super call to come first, so the type constant is handed to the base class
    // before any registration. Every later call in the constructor therefore acts on an instance
    // already bound to WAREHOUSE_STORE.
    super( OpenEstateType.WAREHOUSE_STORE );

    // Four actions are registered: auction, lease, purchase and rent. The action arrays passed
    // with attributes below refer to these constants; for example, PRICES_PURCHASE_PRICE lists
    // only PURCHASE and PRICES_LEASE lists only LEASE.
    registerSupportedAction( OpenEstateAction.AUCTION );
    registerSupportedAction( OpenEstateAction.LEASE );
    registerSupportedAction( OpenEstateAction.PURCHASE );
    registerSupportedAction( OpenEstateAction.RENT );

    // Attributes follow in groups by constant prefix: administration, condition, descriptions,
    // energy certificate, features, measures, prices and surroundings. General administration
    // attributes such as usage and the charge dates pass null as the action array and false as the
    // flag.
    registerSupportedAttribute( ADMINISTRATION_USAGE, null, false );
    registerSupportedAttribute( ADMINISTRATION_CHARGE_BEGIN_DATE, null, false );
    registerSupportedAttribute( ADMINISTRATION_CHARGE_END_DATE, null, false );
    // Among the administration attributes, only these three auction flags and the auction date
    // further down pass true as the third argument, and each of them is tied to AUCTION alone.
    registerSupportedAttribute( ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
    registerSupportedAttribute( ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
    registerSupportedAttribute( ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
    // The recordation, modification and cancellation dates, the court name, number and file
    // reference, the land register number and the owner, down to ADMINISTRATION_OWNER, are all
    // tied to AUCTION only and pass false as the flag.
    registerSupportedAttribute( ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
    registerSupportedAttribute( ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
    registerSupportedAttribute( ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
    registerSupportedAttribute( ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false );
    registerSupportedAttribute( ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false );
    registerSupportedAttribute( ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false );
    registerSupportedAttribute( ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false );
    registerSupportedAttribute( ADMINISTRATION_OWNER, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false );
    // The rental state, availability begin and end, their dates and the access date pass no action
    // list and false as the flag.
    registerSupportedAttribute( ADMINISTRATION_RENTED, null, false );
    registerSupportedAttribute( ADMINISTRATION_RENTED_PERCENTAGE, null, false );
    registerSupportedAttribute( ADMINISTRATION_AVAILABILITY_BEGIN, null, false );
    registerSupportedAttribute( ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false );
    registerSupportedAttribute( ADMINISTRATION_AVAILABILITY_END, null, false );
    registerSupportedAttribute( ADMINISTRATION_AVAILABILITY_END_DATE, null, false );
    registerSupportedAttribute( ADMINISTRATION_ACCESS_BEGIN_DATE, null, false );
    // The minimum and maximum occupation period both name SHORT_TERM_RENT as their single action
    // and pass false as the flag.
    registerSupportedAttribute( ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false );
    registerSupportedAttribute( ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false );
    // Modifiable rooms, commercial industries, monumental protection, regional notes and the
    // effective date pass null and false. The auction date between them is the exception, tied to
    // AUCTION with true.
    registerSupportedAttribute( ADMINISTRATION_ROOMS_MODIFIABLE, null, false );
    registerSupportedAttribute( ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false );
    registerSupportedAttribute( ADMINISTRATION_MONUMENTAL_PROTECTION, null, false );
    registerSupportedAttribute( ADMINISTRATION_REGIONAL_NOTES, null, false );
    registerSupportedAttribute( ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true );
    registerSupportedAttribute( ADMINISTRATION_EFFECTIVE_DATE, null, false );
    // Every condition, description and energy certificate entry from here through the Austrian
    // efficiency factor passes null as the action array and false as the flag. Build year, age,
    // refurbishment and renovation figures and all the certificate consumption and demand values
    // are therefore registered without being tied to any action.
    registerSupportedAttribute( CONDITION_BUILD_YEAR, null, false );
    registerSupportedAttribute( CONDITION_AGE, null, false );
    registerSupportedAttribute( CONDITION_CONDITION_TYPE, null, false );
    registerSupportedAttribute( CONDITION_CONSTRUCTION_PHASE, null, false );
    registerSupportedAttribute( CONDITION_REFURBISHMENT_YEAR, null, false );
    registerSupportedAttribute( CONDITION_REFURBISHMENT_PERCENTAGE, null, false );
    registerSupportedAttribute( CONDITION_RENOVATION_PERCENTAGE, null, false );
    registerSupportedAttribute( DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false );
    registerSupportedAttribute( DESCRIPTIONS_LOCATION_DESCRIPTION, null, false );
    registerSupportedAttribute( DESCRIPTIONS_FEATURE_DESCRIPTION, null, false );
    registerSupportedAttribute( DESCRIPTIONS_PRICE_DESCRIPTION, null, false );
    registerSupportedAttribute( DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false );
    registerSupportedAttribute( DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false );
    registerSupportedAttribute( DESCRIPTIONS_SHORT_DESCRIPTION, null, false );
    registerSupportedAttribute( DESCRIPTIONS_KEYWORDS, null, false );
    registerSupportedAttribute( ENERGY_CERTIFICATE_AVAILABLE, null, false );
    registerSupportedAttribute( ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false );
    registerSupportedAttribute( ENERGY_CERTIFICATE_CREATION_DATE, null, false );
    registerSupportedAttribute( ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false );
    registerSupportedAttribute( ENERGY_CERTIFICATE_TYPE, null, false );
    registerSupportedAttribute( ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false );
    registerSupportedAttribute( ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false );
    registerSupportedAttribute( ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false );
    registerSupportedAttribute( ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false );
    registerSupportedAttribute( ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false );
    registerSupportedAttribute( ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false );
    registerSupportedAttribute( ENERGY_CERTIFICATE_DEMAND_HEATING, null, false );
    registerSupportedAttribute( ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false );
    registerSupportedAttribute( ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false );
    // Every feature entry through the ramp passes null and false. Together they cover equipment,
    // floors, heating and flooring, security and broadband, and the load and lifting entries:
    // floor and ceiling load, lifting platform and freight elevator, each with its capacity.
    registerSupportedAttribute( FEATURES_EQUIPMENT, null, false );
    registerSupportedAttribute( FEATURES_COUNT_FLOORS, null, false );
    registerSupportedAttribute( FEATURES_TYPE_OF_HEATING, null, false );
    registerSupportedAttribute( FEATURES_TYPE_OF_BEACONING, null, false );
    registerSupportedAttribute( FEATURES_FLOORING_MATERIAL, null, false );
    registerSupportedAttribute( FEATURES_COMMERCIAL_ROOMS, null, false );
    registerSupportedAttribute( FEATURES_CANTEEN_CAFETERIA, null, false );
    registerSupportedAttribute( FEATURES_SECURITY_TECHNOLOGY, null, false );
    registerSupportedAttribute( FEATURES_BARRIER_FREE, null, false );
    registerSupportedAttribute( FEATURES_BASEMENT, null, false );
    registerSupportedAttribute( FEATURES_TECHNICS, null, false );
    registerSupportedAttribute( FEATURES_BROADBAND_INTERNET, null, false );
    registerSupportedAttribute( FEATURES_BROADBAND_INTERNET_SPEED, null, false );
    registerSupportedAttribute( FEATURES_GLAZING, null, false );
    registerSupportedAttribute( FEATURES_FLOOR_LOADING, null, false );
    registerSupportedAttribute( FEATURES_CEILING_LOAD, null, false );
    registerSupportedAttribute( FEATURES_LIFTING_PLATFORM, null, false );
    registerSupportedAttribute( FEATURES_LIFTING_PLATFORM_CAPACITY, null, false );
    registerSupportedAttribute( FEATURES_FREIGHT_ELEVATOR, null, false );
    registerSupportedAttribute( FEATURES_FREIGHT_ELEVATOR_CAPACITY, null, false );
    registerSupportedAttribute( FEATURES_RAMP, null, false );
    // Every measures entry passes null as the action array. Only the commercial area and the
    // retail area below pass true as the flag; total, storage, office, plot, parking and the other
    // areas, and the cubature volume, pass false.
    registerSupportedAttribute( MEASURES_TOTAL_AREA, null, false );
    registerSupportedAttribute( MEASURES_COUNT_SEPARATE_TOILETS, null, false );
    registerSupportedAttribute( MEASURES_COMMERCIAL_AREA, null, true );
    registerSupportedAttribute( MEASURES_RETAIL_AREA, null, true );
    registerSupportedAttribute( MEASURES_STORAGE_AREA, null, false );
    registerSupportedAttribute( MEASURES_SALES_AREA, null, false );
    registerSupportedAttribute( MEASURES_ADMINISTRATION_AREA, null, false );
    registerSupportedAttribute( MEASURES_FRONT_WINDOW_AREA, null, false );
    registerSupportedAttribute( MEASURES_FRONT_WINDOW_LENGTH, null, false );
    registerSupportedAttribute( MEASURES_OFFICE_AREA, null, false );
    registerSupportedAttribute( MEASURES_PLOT_AREA, null, false );
    registerSupportedAttribute( MEASURES_DIVISIBLE_FROM_AREA, null, false );
    registerSupportedAttribute( MEASURES_COUNT_PARKING_SPACES, null, false );
    registerSupportedAttribute( MEASURES_CAR_PARKING_AREA, null, false );
    registerSupportedAttribute( MEASURES_USABLE_AREA, null, false );
    registerSupportedAttribute( MEASURES_OPEN_SPACE, null, false );
    registerSupportedAttribute( MEASURES_BASEMENT_AREA, null, false );
    registerSupportedAttribute( MEASURES_RENTABLE_AREA, null, false );
    registerSupportedAttribute( MEASURES_RENTED_AREA, null, false );
    registerSupportedAttribute( MEASURES_REMAINING_AREAS, null, false );
    registerSupportedAttribute( MEASURES_CUBATURE_VOLUME, null, false );
    // Each price entry that passes true names exactly one action. These are the purchase price for
    // PURCHASE, rent excluding service charges for RENT, the flat rate and its period for
    // SHORT_TERM_RENT, the lease for LEASE and the market value for AUCTION. The per-area and
    // other derived prices next to them pass false.
    registerSupportedAttribute( PRICES_PURCHASE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, true );
    registerSupportedAttribute( PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false );
    registerSupportedAttribute( PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false );
    registerSupportedAttribute( PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, true );
    registerSupportedAttribute( PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false );
    // Basic rent and rent including service charges, with its per-area figure, are tied to RENT
    // only and pass false.
    registerSupportedAttribute( PRICES_BASIC_RENT, new OpenEstateAction[]{OpenEstateAction.RENT}, false );
    registerSupportedAttribute( PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false );
    registerSupportedAttribute( PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false );
    registerSupportedAttribute( PRICES_RENT_FLAT_RATE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true );
    registerSupportedAttribute( PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true );
    // Additional rental charges go with RENT and the per-area lease with LEASE, while the VAT
    // flag, rate and value after them pass null because they are not tied to any action.
    registerSupportedAttribute( PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false );
    registerSupportedAttribute( PRICES_LEASE, new OpenEstateAction[]{OpenEstateAction.LEASE}, true );
    registerSupportedAttribute( PRICES_LEASE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.LEASE}, false );
    registerSupportedAttribute( PRICES_PLUS_VAT, null, false );
    registerSupportedAttribute( PRICES_VAT_RATE, null, false );
    registerSupportedAttribute( PRICES_VAT_VALUE, null, false );
    // The registration fee is tied to PURCHASE. The lowest bid is tied to AUCTION with false,
    // unlike the market value just before it.
    registerSupportedAttribute( PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false );
    registerSupportedAttribute( PRICES_MARKET_VALUE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true );
    registerSupportedAttribute( PRICES_LOWEST_BID, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false );
    // Service charges, heating costs, their combined figure, the negotiable flag and the special
    // offer pass null and false.
    registerSupportedAttribute( PRICES_SERVICE_CHARGES, null, false );
    registerSupportedAttribute( PRICES_HEATING_COSTS, null, false );
    registerSupportedAttribute( PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false );
    registerSupportedAttribute( PRICES_NEGOTIABLE, null, false );
    registerSupportedAttribute( PRICES_SPECIAL_OFFER, null, false );
    // Takeover costs list two actions, RENT and LEASE, which shows that one attribute can be tied
    // to several actions. Parking space rent further down does the same, and deposit and deposit
    // amount list three actions each.
    registerSupportedAttribute( PRICES_TAKEOVER_COSTS, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE}, false );
    // Net return, the annual actual and debit rental income, the monthly rental income and the
    // shared capital are all tied to PURCHASE only.
    registerSupportedAttribute( PRICES_NET_RETURN, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false );
    registerSupportedAttribute( PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false );
    registerSupportedAttribute( PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false );
    registerSupportedAttribute( PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false );
    registerSupportedAttribute( PRICES_SHARED_CAPITAL, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false );
    registerSupportedAttribute( PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[]{OpenEstateAction.RENT,OpenEstateAction.LEASE}, false );
    // The parking space price is tied to PURCHASE, whereas the parking space rent just above goes
    // with RENT and LEASE. The parking obligation passes null.
    registerSupportedAttribute( PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false );
    registerSupportedAttribute( PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false );
    // The ground price proportion is tied to PURCHASE and passes false.
    registerSupportedAttribute( PRICES_PRICE_PROPORTION_GROUND, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false );
    registerSupportedAttribute( PRICES_DEPOSIT, new OpenEstateAction[]{OpenEstateAction.RENT,OpenEstateAction.LEASE,OpenEstateAction.SHORT_TERM_RENT}, false );
    registerSupportedAttribute( PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]{OpenEstateAction.RENT,OpenEstateAction.LEASE,OpenEstateAction.SHORT_TERM_RENT}, false );
    // The agent fee, the fee including VAT and the fee-required flag pass null and false.
    registerSupportedAttribute( PRICES_AGENT_FEE, null, false );
    registerSupportedAttribute( PRICES_AGENT_FEE_INCLUDING_VAT, null, false );
    registerSupportedAttribute( PRICES_AGENT_FEE_REQUIRED, null, false );
    // Every surroundings entry through the distance to the city centre passes null and false. This
    // includes the next town, the zones, supply and view, and the distances to the bus and train
    // stations, the airport and the motorway. The distance to the city centre is the last
    // registration the constructor makes.
    registerSupportedAttribute( SURROUNDINGS_NEXT_TOWN, null, false );
    registerSupportedAttribute( SURROUNDINGS_ZONE, null, false );
    registerSupportedAttribute( SURROUNDINGS_COMMERCIAL_ZONE, null, false );
    registerSupportedAttribute( SURROUNDINGS_SUPPLY_POSSIBLE, null, false );
    registerSupportedAttribute( SURROUNDINGS_SUPPLY_ACCESS, null, false );
    registerSupportedAttribute( SURROUNDINGS_VIEW, null, false );
    registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false );
    registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false );
    registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false );
    registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false );
    registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false );
    registerSupportedAttribute( SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false );
  }
}
