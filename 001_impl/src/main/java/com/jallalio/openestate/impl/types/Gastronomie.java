/*
 * Defines the gastronomy property type by handing a fixed type key, a parent key and a list of
 * child type keys to the OpenEstateType superclass. The constructor then registers the transaction
 * actions this type offers and every attribute it supports, grouped by section. Each attribute is
 * registered as a group name, an attribute name, an optional array of action keys and a boolean
 * flag. A null array ties an attribute to no action, while an array names the actions it belongs
 * to. All registration happens during construction, so an instance is fully populated once the
 * constructor returns.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Implementation of openEstate-Type {@code GASTRONOMIE}.
 */
public class Gastronomie extends OpenEstateType
{
 
  /**
   * Key under which this type is identified; it is the first argument handed to the superclass
   * constructor.
   */
  public static final String NAME = "GASTRONOMIE";
  /**
   * Key of the type this one sits under in the hierarchy; it is passed to the superclass as the
   * parent.
   */
  public static final String PARENT = "MAIN_GEWERBE";
  /**
   * Keys of the types below this one. The array is private and reaches other code only through the
   * superclass constructor; the trailing comma after the last entry is legal Java and adds no
   * element.
   */
  private static final String[] CHILDREN = {
    "BAR",
    "BISTRO",
    "DISKO",
    "GASTRONOMIE_MIT_WOHNUNG",
    "PIZZERIA",
    "RESTAURANT",
  };
  
  /**
   * Takes no arguments, so every instance is built with the same name, parent, children, actions
   * and attributes.
   */
  public Gastronomie()
  {
    // Java requires this call to come first, so the superclass state exists before any of the
    // register calls below run.
    super(NAME, PARENT, CHILDREN);
    
    // Three actions are registered: KAUF, MIETE and PACHT. These are the same keys that appear in
    // the action arrays of several PREISE and VERWALTUNG attributes further down.
    registerAction("KAUF");
    registerAction("MIETE");
    registerAction("PACHT");
    
    // Every AUSSTATTUNG attribute passes null for the action array and false for the flag, so none
    // of them is tied to a particular action.
    registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
    registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
    registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
    registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
    registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
    registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false);
    registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
    registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
    registerAttrib("AUSSTATTUNG", "KELLER", null, false);
    registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);
    registerAttrib("AUSSTATTUNG", "BREITBAND", null, false);
    registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);
    registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);
    registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, false);
    registerAttrib("AUSSTATTUNG", "DECKENLAST", null, false);
    registerAttrib("AUSSTATTUNG", "BRAUEREIBINDUNG", null, false);
    registerAttrib("AUSSTATTUNG", "KEGELBAHN", null, false);
    registerAttrib("AUSSTATTUNG", "BOWLING", null, false);

    // The ENERGIEPASS attributes also pass null and false throughout, making them independent of
    // whether the object is offered as KAUF, MIETE or PACHT.
    registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
    registerAttrib("ENERGIEPASS", "KLASSE", null, false);
    registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM", null, false);
    registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null, false);
    registerAttrib("ENERGIEPASS", "ART", null, false);
    registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT", null, false);
    registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null, false);
    registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, false);
    registerAttrib("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, false);
    registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null, false);
    registerAttrib("ENERGIEPASS", "BEDARF_STROM", null, false);
    registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null, false);
    registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, false);
    registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, false);
    
    // All FLAECHEN attributes pass null for the action array. Every entry in this group passes
    // false for the flag except GEWERBEFLAECHE.
    registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);
    registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
    // The only attribute in FLAECHEN registered with the flag set to true.
    registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);
    registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);
    registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);
    registerAttrib("FLAECHEN", "BUEROFLAECHE", null, false);
    registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false);
    registerAttrib("FLAECHEN", "TEILBAR_AB", null, false);
    registerAttrib("FLAECHEN", "GASTTERRASSE", null, false);
    registerAttrib("FLAECHEN", "ANZ_GASTTERASSEN", null, false);
    registerAttrib("FLAECHEN", "PLAETZE_GASTRAUM", null, false);
    registerAttrib("FLAECHEN", "ANZ_TAGUNGSRAEUME", null, false);
    registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);
    registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);
    registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);
    registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
    registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);
    registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
    registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
    registerAttrib("FLAECHEN", "KUBATUR", null, false);
    
    // The FREITEXTE attributes pass null and false throughout, the same pattern as the groups
    // above.
    registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
    registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
    registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
    registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
    registerAttrib("FREITEXTE", "KEYWORDS", null, false);
    
    // PREISE is the one group where most entries carry an action array. Here KAUFPREIS is tied to
    // KAUF and is one of five PREISE attributes registered with the flag true.
    registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
    registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
    // Tied to MIETE and flagged true, so it parallels KAUFPREIS for the KAUF action.
    registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
    registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
    // This entry and MIETE_PRO are both tied to the key WAZ and both pass true for the flag.
    registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
    registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
    registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
    // Tied to PACHT and flagged true. It is the fifth and last PREISE attribute with the flag set.
    registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);
    registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);
    // This entry and the next two pass null, so the tax attributes are not tied to any action.
    registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
    registerAttrib("PREISE", "MWST", null, false);
    registerAttrib("PREISE", "MWST_BETRAG", null, false);
    registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "NEBENKOSTEN", null, false);
    // Lists all three actions registered above explicitly instead of passing null.
    registerAttrib("PREISE", "HEIZKOSTEN", new String[]{"MIETE", "PACHT", "KAUF"}, false);
    registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
    registerAttrib("PREISE", "SONDERANGEBOT", null, false);
    registerAttrib("PREISE", "VERHANDELBAR", null, false);
    // Tied to two actions, MIETE and PACHT, but not to KAUF.
    registerAttrib("PREISE", "ABSTAND", new String[]{"MIETE", "PACHT"}, false);
    registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "GESCHAEFTSGUTHABEN", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"PACHT", "MIETE"}, false);
    registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
    registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[]{"KAUF"}, false);
    // This entry and KAUTION_BETRAG are tied to MIETE, PACHT and WAZ, so neither is tied to KAUF.
    registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "WAZ"}, false);
    registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "WAZ"}, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
    
    // Every UMFELD attribute passes null and false.
    registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
    registerAttrib("UMFELD", "LAGE_GEWERBE", null, false);
    registerAttrib("UMFELD", "UMFELD_VON", null, false);
    registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
    registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
    registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
    registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
    registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
    registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
    registerAttrib("UMFELD", "LAGE", null, false);
    registerAttrib("UMFELD", "AUSBLICK", null, false);
    registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, false);
    
    // Most VERWALTUNG attributes pass null and false. MIN_MIETDAUER and MAX_MIETDAUER are the two
    // exceptions, each tied to WAZ.
    registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
    registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
    registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
    registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
    registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
    registerAttrib("VERWALTUNG", "VERMIETET", null, false);
    registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", null, false);
    // One of the two VERWALTUNG entries tied to WAZ; the next line is the other.
    registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false);
    registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
    registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
    registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
    registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
    registerAttrib("VERWALTUNG", "BRANCHEN", null, false);
    
    // The ZUSTAND attributes are the last registrations and pass null and false throughout.
    registerAttrib("ZUSTAND", "ZUSTAND", null, false);
    registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
    registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
    registerAttrib("ZUSTAND", "ALTER", null, false);
    registerAttrib("ZUSTAND", "BAUJAHR", null, false);
    registerAttrib("ZUSTAND", "SANIERUNG", null, false);
    registerAttrib("ZUSTAND", "BAUPHASE", null, false);
  }
}
