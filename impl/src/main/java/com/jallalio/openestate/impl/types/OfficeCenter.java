/*
 * Declares which transaction actions and which listing attributes the office-center real estate
 * type accepts. All of the work runs once, in the constructor. It hands the type constant to the
 * inherited base constructor, then feeds four actions and a long series of attributes into the
 * inherited registration methods, so the finished object holds these lists in base-class state.
 * Every attribute call passes three arguments: the attribute, then either an array of the actions
 * it is tied to or null, then a boolean flag. The calls are grouped by section: administration,
 * condition, descriptions, energy certificate, features, measures, prices and surroundings.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * This class handles all actions and attributes that are available for
 * the OfficeCenter real estate item type.
 *
 * @see OpenEstateType#OFFICE_CENTER
 */
public final class OfficeCenter extends AbstractTypeImpl {

  /**
   * The class is final and has only this no-argument constructor, so every OfficeCenter instance
   * carries exactly the registrations below. To change what the type supports, edit these calls
   * rather than subclassing.
   */
  public OfficeCenter() {
    // Java requires the super call to come first, so the type constant reaches the base class
    // before any registration below runs.
    super(OpenEstateType.OFFICE_CENTER);


    /*
     * 1.1 Supported actions
     */
    this.registerSupportedAction(OpenEstateAction.AUCTION);
    // LEASE is registered alongside AUCTION, which is registered just above. The action arrays in
    // the attribute calls below refer to these constants. For example, PRICES_LEASE and
    // PRICES_LEASE_PER_AREA name LEASE alone.
    this.registerSupportedAction(OpenEstateAction.LEASE);
    // PURCHASE is the action named by the purchase price and its per-area and rental-income
    // ratios. It is also named by registration fee, net return, the rental income figures, shared
    // capital, parking space price and ground proportion.
    this.registerSupportedAction(OpenEstateAction.PURCHASE);
    // RENT is named alone by the rent price attributes and the additional rental charges. Together
    // with LEASE it is named by takeover costs and parking space rent, and together with LEASE and
    // SHORT_TERM_RENT by the two deposit attributes.
    this.registerSupportedAction(OpenEstateAction.RENT);


    /*
     * 1.2 Supported attributes
     */

    /*
     * 1.2.1 Administration attributes (Verwaltung)
     */
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
    // Charge begin and end dates pass null as the action array, like usage above them. So, unlike
    // the auction group that follows, they are not tied to any listed action, and they pass false
    // as the flag.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
    // The auction group starts here. Every call from here through the owner attribute passes a
    // one-element array holding only AUCTION. Compulsory, repeated and split auction are the three
    // in this run that pass true as the flag.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true); //Zwangsversteigerung
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);  //wiederholende Versteigerung
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);  //aufgeteilte Versteigerung
    // The recordation, modification and cancellation dates are tied to AUCTION exactly like the
    // three flags above, but pass false.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);//Eintragungsdatum Versteigerung
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
    // The court name, court number, court file reference, land register number and owner keep the
    // AUCTION-only array with false. Each restricted registration builds its own array literal, so
    // no array instance is shared between calls.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);     //Name Amtsgericht
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);       //Amtsgericht Nr.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false); //Aktenzeichen Amtsgericht
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
    // From here the administration attributes return to null, so the rented state and rented
    // percentage are not tied to an action.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, null, false);
    // Availability begin and end are each registered twice, once plain and once as a date
    // attribute, all with null and false.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
    // Minimum and maximum occupation period name only SHORT_TERM_RENT. The flat-rate prices and
    // the deposit attributes further down are the other calls that name it.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
    // The remaining administration attributes pass null and false, except the auction date
    // registered after the regional notes.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);      //Gewerbebranchen
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false);      //Denkmalschutz
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);    //Hinweise zur Region
    // The auction date sits apart from the auction group above but passes the same AUCTION-only
    // array and true. It matches the compulsory, repeated and split flags rather than the other
    // auction dates, which pass false.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);    //Datum der Inkraftsetzung

    /*
     * 1.2.2 Condition attributes (Zustand)
     */
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false);
    // Every condition attribute, from build year down to renovation percentage, passes null and
    // false.
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_AGE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false);  //Bauphase
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false);    //Jahr der Sanierung
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false);  //Sanierungsstand in Prozent
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false);    //Modernisierungsgrad in Prozent

    /*
     * 1.2.3 Description attributes (Beschreibungen)
     */
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
    // All description text attributes pass null and false. This includes the agent fee
    // information, which pairs with the agent fee prices further down.
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false); //zusätzliche Informationen zur Maklercourtage
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);

    /*
     * 1.2.4 Energy certificate attributes (Energieausweis)
     */
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false);
    // All energy certificate attributes pass null and false. Both the consumption family and the
    // demand family are registered, each with total, electricity and heating variants, and
    // consumption also has the hot-water inclusion attribute.
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false); //Effizienzklasse
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE, null, false);    //Ausstellungsdatum Energieausweis
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false);   //gültig bis zum
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, null, false);          //Energiebedarf-/Energieverbrauchsausweis
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false);    //Endenergieverbrauch
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false);//Endenergieverbrauch (nur Strom)
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false);     //Endenergieverbrauch (nur Heizung)
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false); //darin enthalten ist Energie für Warmwasser
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false);        //Endenergiebedarf
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false);   //Endenergiebedarf (nur Strom)
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING, null, false);        //Endenergiebedarf (nur Heizung)
    // The two Austria-specific certificate values are registered for this type together with the
    // general ones, with the same null and false arguments.
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);         //Heizwärmebedarf (Österreich)
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);   //Gesamtenergieeffizienzfaktor (Österreich)

    /*
     * 1.2.5 Feature attributes (Ausstattung)
     */
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_EQUIPMENT, null, false);
    // Every feature attribute, from equipment through ceiling load, passes null and false, so none
    // is tied to an action.
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_KITCHEN, null, false);         //Küche
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, null, false);    //gewerbliche Räume
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CANTEEN_CAFETERIA, null, false);     //Betriebskantine, Cafeteria
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false);    //Sicherheitstechnik
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false);    //Barrierefrei
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_LIFT, null, false);        //Fahrstuhl
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BASEMENT, null, false);     //Kellerräume
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_UNDERGROUND_LEVEL, null, false);    //Untergeschoss
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TECHNICS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false);  //Breitbandanschluss verfügbar
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false); //Internet Geschwindigkeit
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_GLAZING, null, false);         //Verglasung
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_AIR_CONDITIONED, null, false);      //Klimaanlage
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_ROOF_SHAPE, null, false); //Dachgestalt
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR_LOADING, null, false);  //Verkehrslast in Etagen/Boden
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CEILING_LOAD, null, false); //Deckenlast

    /*
     * 1.2.6 Measurement attributes (Flächen)
     */
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_TOTAL_AREA, null, false);
    // Of the measurement attributes, only commercial area on the next line passes true. The rest
    // pass null and false.
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false);
    // Commercial area is the only attribute in the constructor that passes true together with
    // null. Every other true flag comes with an action array.
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, null, true);    //Gewerbefläche
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_COMMERCIAL_UNITS, null, false); //Anzahl Gewerbeeinheiten
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_STORAGE_AREA, null, false);         //Lagerfläche
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_ADMINISTRATION_AREA, null, false);  //Verwaltungsfläche
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_FRONT_WINDOW_AREA, null, false);       //Schaufensterfläche
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_FRONT_WINDOW_LENGTH, null, false);  //Schaufensterlänge
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_OFFICE_AREA, null, false);          //Bürofläche
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_OFFICE_UNITS, null, false);   //Anzahl Büroeinheiten
    // The plot, garden, parking, usable, open, basement, rentable, attic, rented, remaining and
    // cubature measures that follow all share the null and false arguments.
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, null, false);  //Grundstücksfrontlänge
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_GARDEN_AREA, null, false);    //Gartenfläche
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, null, false);    //teilbar ab Fläche
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false);     //Parkplatzfläche
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_USABLE_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_OPEN_SPACE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_ATTIC_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTED_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false);      //Kubatur umbauter Raum

    /*
     * 1.2.7 Price and cost attributes (Preise und Kosten)
     */
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, true);
    // In the price group, the main price of each registered action passes true. These are the
    // purchase price just above for PURCHASE, rent excluding service charges for RENT,
    // PRICES_LEASE for LEASE, and market value for AUCTION. Per-area figures and derived ratios
    // tied to the same action pass false, as this one does.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
    // Rent excluding service charges is the RENT price that passes true. Its per-area form, basic
    // rent, and the inclusive variants below pass false.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
    // The flat rate and its per-time-unit companion both name SHORT_TERM_RENT and both pass true.
    // They are the only consecutive pair of true flags in the price group.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);     //Pauschale
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);     //Pauschale pro Zeiteinheit
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false); //zusätzliche Mietkosten
    // PRICES_LEASE is the LEASE price that passes true. Its per-area form on the next line passes
    // false.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE, new OpenEstateAction[]{OpenEstateAction.LEASE}, true);            //Pacht
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.LEASE}, false);           //Pachtpreis pro Fläche
    // The three VAT attributes pass null, so they are not tied to one action.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
    // Only the registration fee among the fee-style attributes names PURCHASE. VAT, service
    // charges, heating costs and agent fees pass null.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
    // Market value passes true for AUCTION, while lowest bid, the other auction price, passes
    // false.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);     //Nebenkosten
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_HEATING_COSTS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);  //Nebenkosten inklusive Heizkosten
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);        //Preis auf Verhandlungsbasis
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);     //Sonderangebot
    // Takeover costs use a two-element array of RENT and LEASE, as parking space rent does further
    // down.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE}, false);//Ablöse
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NET_RETURN, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false); //Nettorendite
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);   //aktueller jährlicher Mietertrag
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false); //jährlicher Soll-Mietertrag
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false); //monatlicher Mietertrag
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SHARED_CAPITAL, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);//Einlage
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE}, false);//Preis für die Autoabstellplatzmiete
    // The parking space price names PURCHASE, whereas parking space rent names RENT and LEASE. The
    // parking space obligation passes null.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);   //Preis eines Autoabstellplatzes
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);    //Stellplatzpflicht
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);//Kaufpreisanteil Grund und Boden
    // Deposit and deposit amount are the only calls with three actions in their array: RENT, LEASE
    // and SHORT_TERM_RENT. Neither passes true.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT}, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT}, false);//Caution amount
    // The three agent fee attributes pass null and false, so they are not tied to an action.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);   //Maklercourtage
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false); //Maklercourtage mit MwSt.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);//Existenz von Maklercourtage festlegend


    /*
     * 1.2.8 Distances to important landmarks (Umgebung)
     */
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
    // Every surroundings attribute, from next town through distance to city centre, passes null
    // and false. This section has no action-specific entries.
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ZONE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE, null, false);    //Gewerbegebiet
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_VIEW, null, false);       //Aussicht
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);  //Entfernung zum nächsten Fernverkehrsbahnhof
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);//Anbindung Autobahn
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);


  }

}
