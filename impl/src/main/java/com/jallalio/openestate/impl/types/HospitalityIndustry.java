/*
 * Declares which actions and attributes the hospitality-industry property type accepts, entirely
 * through one constructor that feeds registrations into the inherited AbstractTypeImpl methods.
 * The constructor passes HOSPITALITY_INDUSTRY to the base class, registers four actions, then
 * registers attributes section by section. Each attribute call carries either null or an array of
 * actions, plus a boolean flag. The class declares no fields of its own and every instance repeats
 * the same calls. Because the class is final, no subclass can add to or change these
 * registrations.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Allowed attributes for {@link OpenEstateType#HOSPITALITY_INDUSTRY}.
 */
public final class HospitalityIndustry extends AbstractTypeImpl {
    
    /**
     * Takes no arguments, so the whole configuration is fixed in code and changing what this type
     * allows means editing the calls below. Attributes are grouped into eight commented sections,
     * and every entry in a section uses that section's enum prefix, such as ADMINISTRATION_ or
     * PRICES_, which shows where a new entry belongs.
     */
    public HospitalityIndustry() {
        // Java requires the super call first, so the base class receives
        // OpenEstateType.HOSPITALITY_INDUSTRY before any register method on this instance runs.
        super(OpenEstateType.HOSPITALITY_INDUSTRY);
        
        // Benutze Kategorie
        this.registerSupportedAction(OpenEstateAction.AUCTION);
        // Four actions are registered here, AUCTION, LEASE, PURCHASE and RENT, each once;
        // attribute entries further down name these same constants in their arrays, for example
        // PRICES_LEASE names LEASE and PRICES_MARKET_VALUE names AUCTION.
        this.registerSupportedAction(OpenEstateAction.LEASE);
        this.registerSupportedAction(OpenEstateAction.PURCHASE);
        this.registerSupportedAction(OpenEstateAction.RENT);
        
        // Administration
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
        // Every attribute call takes the attribute, then either null or a newly built
        // OpenEstateAction array, then a boolean. In this section most entries pass null and
        // false, and almost all of those that pass an array name AUCTION.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
        // The compulsory, repeated and split auction entries pass true as the last argument, while
        // the auction dates and court data that follow pass false with the same AUCTION array.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        // From here through the owner entry, eight consecutive calls each pass an array holding
        // only AUCTION, together with false.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        // The rental status, availability and access entries go back to passing null with false.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
        // The minimum and maximum occupation periods are the only administration entries that name
        // SHORT_TERM_RENT; the same action appears again in the flat-rate and deposit price
        // entries.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);
        // The auction date sits apart from the other auction entries, but like the three auction
        // flags it passes true together with an AUCTION array.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);
        
        // Zustand
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false);
        // Like the build-year entry before it, every condition entry passes null and false, and
        // none names an action.
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_AGE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false);
        
        // Beschreibungen
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
        // All eight description entries, the detailed description above included, pass null and
        // false.
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);
        
        // Heizwerte
        this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false);
        // Every energy-certificate entry in this section, fourteen in all, passes null and false,
        // the two Austrian values at the end included.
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
        this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);
        
        // Ausstattung
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_EQUIPMENT, null, false);
        // All twenty-six feature entries pass null and false, so the features section contains no
        // action arrays at all.
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COMMERCIAL_SERVICES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_APPLICABILITY, null, false);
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
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_WELLNESS_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BREWERY_OBLIGATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SPORTS_FACILITIES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SAUNA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SWIMMING_POOL, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SOLARIUM, null, false);
        
        // Maße
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_TOTAL_AREA, null, false);
        // Of the thirty measures entries, only the commercial area entry further down passes true;
        // the other twenty-nine pass null and false.
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_BATHROOMS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_BALCONIES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_BALCONY_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_TERRACES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_TERRACE_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_LOGGIA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, null, true);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_STORAGE_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_ADMINISTRATION_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_OFFICE_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_GARDEN_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_SEATING_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_GUEST_TERRACE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_GUEST_TERRACES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_GUESTROOM_SEATS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_GUESTROOMS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_BEDS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_CONFERENCE_ROOMS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_USABLE_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTED_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false);
        // Last measures entry; the price section that follows holds more action arrays than any
        // other section, twenty-seven against fourteen in administration.
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false);
        
        // Preise
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        // The flat-rate amount and its period both pass true with SHORT_TERM_RENT, the only pair
        // of adjacent price entries doing so.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE, new OpenEstateAction[]{OpenEstateAction.LEASE}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.LEASE}, false);
        // The three VAT entries pass null instead of an action array, unlike the purchase, rent
        // and lease entries around them.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
        // The registration-fee entry names PURCHASE alone and passes false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_HEATING_COSTS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
        // Takeover costs list two actions, RENT and LEASE. The parking-space rent below uses the
        // same pair, while the parking-space price names PURCHASE alone.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE}, false);
        // The net return and the four rental-income and shared-capital entries that follow each
        // pass an array holding only PURCHASE, with false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NET_RETURN, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SHARED_CAPITAL, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);
        // Price proportion for the ground is also tied to PURCHASE alone with false, matching the
        // parking-space price just before it.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // Deposit and deposit amount are the only entries whose array holds three actions: RENT,
        // LEASE and SHORT_TERM_RENT.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT}, false);
        // The three agent-fee entries close the price section, each passing null and false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);
        
        // Umgebung
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
        // All twelve surroundings entries, the next-town entry above included, pass null and
        // false.
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ZONE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_LOCATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_VIEW, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ALTITUDE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
        // Last registration; the constructor does nothing after it, so all of this type's
        // configuration is in place once construction returns.
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
    }
}
