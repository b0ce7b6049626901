/*
 * Describes the petrol station estate type by recording, at construction time, which actions and
 * which attributes it supports. The constructor hands OpenEstateType.PETROL_STATION to the
 * AbstractTypeImpl superclass. It then makes a fixed series of calls to the inherited
 * registerSupportedAction and registerSupportedAttribute methods, so this class declares no fields
 * of its own. Each attribute call passes the attribute constant, either null or an array of
 * OpenEstateAction values, and a boolean flag. The calls are grouped by the prefix of the
 * attribute name: administration, condition, descriptions, energy certificate, features, measures,
 * prices and surroundings.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * This class contains a list of all supported attributes by estate type 'Petrol station'.
 */
public final class PetrolStation extends AbstractTypeImpl {
    
    /** 
     * Creates a new instance of class PetrolStation.
     */
    public PetrolStation() {
        // Java requires the super call before any other statement, so the type constant reaches
        // AbstractTypeImpl before any registration call below is made.
        super(OpenEstateType.PETROL_STATION);
        
        /* Supported actions */
        this.registerSupportedAction(OpenEstateAction.AUCTION);
        // With AUCTION on the line above and PURCHASE below, this gives the three actions
        // registered by this constructor. Each call takes one action, so adding an action means
        // adding one more call here.
        this.registerSupportedAction(OpenEstateAction.LEASE);
        this.registerSupportedAction(OpenEstateAction.PURCHASE);
        
        /* OpenEstate administration attributes */
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE,null,false);
        // Attributes in this group mostly pass null as the action list and false as the flag. The
        // exceptions are the auction and court entries that follow, which name AUCTION alone, and
        // the two occupation period entries further down.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE,null,false);
        // The auction compulsory, repeated and splitted attributes pass a one-element AUCTION
        // array with the flag set to true. The auction dates just after them use the same kind of
        // array with false.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY,new OpenEstateAction[]{OpenEstateAction.AUCTION},true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED,new OpenEstateAction[]{OpenEstateAction.AUCTION},true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED,new OpenEstateAction[]{OpenEstateAction.AUCTION},true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
        // Court name, number and file reference, the land register number and the owner are all
        // tied to AUCTION only, with the flag false. Each call builds a new array, so no array
        // instance is shared between registrations.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
        // From here the rented, rented percentage, availability and access entries go back to a
        // null action list and a false flag.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE,null,false);
        // Minimum and maximum occupation period name SHORT_TERM_RENT as their only action, unlike
        // the AUCTION lists above them.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM,new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT},false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM,new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT},false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES,null,false);
        // The auction date sits apart from the other auction entries but follows their pattern, an
        // AUCTION-only array with the flag true. It is the fourth administration attribute passed
        // true, after compulsory, repeated and splitted.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE,new OpenEstateAction[]{OpenEstateAction.AUCTION},true);
        // Effective date closes the administration group with null and false.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE,null,false);
        
        /* OpenEstate condition attributes */
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_BUILD_YEAR,null,false);
        // Every condition attribute, from build year through renovation percentage, passes null
        // and false, so none of them carries an action list or the flag.
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_AGE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONDITION_TYPE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE,null,false);
        
        /* OpenEstate descriptions attributes */
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION,null,false);
        // All eight description attributes, from the detailed description through the keywords,
        // also use null and false.
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS,null,false);
        
        /* OpenEstate energy certificate attributes */
        this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE,null,false);
        // The energy certificate group, fourteen calls in all, passes null and false for every
        // entry.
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
        // The two Austria-specific values are registered exactly like the rest of the group, and
        // nothing in these calls distinguishes them from the other certificate figures.
        this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR,null,false);
        
        /* OpenEstate features attributes */
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_EQUIPMENT,null,false);
        // Features attributes, from equipment through the oil separator, all use null and false.
        // Pairs such as crane and crane lifting capacity, or freight elevator and its capacity,
        // are registered as two independent calls.
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COUNT_FLOORS,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOORING_MATERIAL,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CANTEEN_CAFETERIA,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BASEMENT,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_UNDERGROUND_LEVEL,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TECHNICS,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_ELECTRICAL_CONNECTION_VALUE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_GLAZING,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR_LOADING,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CEILING_LOAD,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CRANE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CRANE_LIFTING_CAPACITY,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_LIFTING_PLATFORM,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_LIFTING_PLATFORM_CAPACITY,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FREIGHT_ELEVATOR,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FREIGHT_ELEVATOR_CAPACITY,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_RAMP,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_PIT,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_OIL_SEPARATOR,null,false);
        
        /* OpenEstate measures attributes */
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_TOTAL_AREA,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS,null,false);
        // Commercial area is the only measures attribute passed true, and like the rest of this
        // group it has no action list.
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COMMERCIAL_AREA,null,true);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_STORAGE_AREA,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_ADMINISTRATION_AREA,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_OFFICE_AREA,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_USABLE_AREA,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_OPEN_SPACE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASEMENT_AREA,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTABLE_AREA,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTED_AREA,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_REMAINING_AREAS,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBATURE_VOLUME,null,false);
        
        /* OpenEstate price attributes */
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE,new OpenEstateAction[]{OpenEstateAction.PURCHASE},true);
        // Purchase price per area and on annual rental income share the PURCHASE-only list of the
        // purchase price above, but pass false where the purchase price itself passes true.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
        // Rent excluding service charges is the rent attribute passed true. The per-area, basic
        // and including-service-charges variants and the additional rental charges below all name
        // RENT with false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES,new OpenEstateAction[]{OpenEstateAction.RENT},true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA,new OpenEstateAction[]{OpenEstateAction.RENT},false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT,new OpenEstateAction[]{OpenEstateAction.RENT},false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES,new OpenEstateAction[]{OpenEstateAction.RENT},false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA,new OpenEstateAction[]{OpenEstateAction.RENT},false);
        // RENT_FLAT_RATE and RENT_FLAT_RATE_PER both name SHORT_TERM_RENT and both pass true. They
        // are the only pair in this group where two consecutive entries have the flag set.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE,new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT},true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER,new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT},true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES,new OpenEstateAction[]{OpenEstateAction.RENT},false);
        // Lease passes true with a LEASE-only list, while lease per area uses the same list with
        // false, matching the purchase and rent pairs above.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE,new OpenEstateAction[]{OpenEstateAction.LEASE},true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA,new OpenEstateAction[]{OpenEstateAction.LEASE},false);
        // The VAT entries pass no action list, so the same call is made whichever of the three
        // registered actions an estate uses.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
        // Market value is the auction price passed true. Lowest bid follows with the same AUCTION
        // list and false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE,new OpenEstateAction[]{OpenEstateAction.AUCTION},true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID,new OpenEstateAction[]{OpenEstateAction.AUCTION},false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_HEATING_COSTS,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER,null,false);
        // Takeover costs is the first multi-element list. A single call passes both RENT and LEASE
        // rather than registering the attribute twice.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS,new OpenEstateAction[]{OpenEstateAction.RENT,OpenEstateAction.LEASE},false);
        // Net return and the three rental income figures that follow, together with shared
        // capital, each pass a PURCHASE-only list with false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NET_RETURN,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SHARED_CAPITAL,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
        // Parking space rent names RENT and LEASE, while the parking space price on the next line
        // names PURCHASE, so the two parking amounts carry disjoint action lists.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT,new OpenEstateAction[]{OpenEstateAction.RENT,OpenEstateAction.LEASE},false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND,new OpenEstateAction[]{OpenEstateAction.PURCHASE},false);
        // Deposit and deposit amount pass the longest lists in this constructor, three actions
        // each: RENT, LEASE and SHORT_TERM_RENT. Every other list holds one or two.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT,new OpenEstateAction[]{OpenEstateAction.RENT,OpenEstateAction.LEASE,OpenEstateAction.SHORT_TERM_RENT},false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT,new OpenEstateAction[]{OpenEstateAction.RENT,OpenEstateAction.LEASE,OpenEstateAction.SHORT_TERM_RENT},false);
        // The three agent fee entries close the price group with null and false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED,null,false);
        
        /* OpenEstate neighborhood attributes */
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN,null,false);
        // Every surroundings attribute, from next town through distance to city centre, uses null
        // and false, as do all the condition, description, energy certificate and features
        // entries.
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ZONE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_VIEW,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT,null,false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY,null,false);
        // Distance to city centre is the last call. Across all groups, eleven attributes are
        // passed true: four administration entries, commercial area and six price entries. This
        // class declares no other methods, so nothing here changes these registrations after
        // construction.
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE,null,false);
    
    }

}
