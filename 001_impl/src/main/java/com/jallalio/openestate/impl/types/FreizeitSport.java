/*
 * Describes the FREIZEIT_SPORT object type as a fixed table of keys. Its constructor passes the
 * type name, the parent key MAIN_GEWERBE and five child type keys to OpenEstateType. It then
 * registers the actions KAUF, MIETE and PACHT, followed by attributes grouped under AUSSTATTUNG,
 * ENERGIEPASS, FLAECHEN, FREITEXTE, PREISE, UMFELD, VERWALTUNG and ZUSTAND. The class keeps no
 * state of its own besides its three constants. Every registration runs inside the constructor, so
 * each new instance repeats the same calls in the same order.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Object type "FREIZEIT_SPORT".
 *
 * @see com.jallalio.openestate.impl.OpenEstateType
 */
public class FreizeitSport extends OpenEstateType {
    
  /**
   * Object name.
   */
  public static final String NAME = "FREIZEIT_SPORT";
  
  /**
   * Parent object type.
   */
  public static final String PARENT = "MAIN_GEWERBE";
  
  /**
   * References to sub types of this object.
   */
  private static final String[] CHILDREN = new String[] {
    "FITNESSTUDIO", "REITERHOF", "SONNENSTUDIO",
    "SPORTANLAGE", "VERGNUEGUNGSPARK"
  };

  /**
   * Initialises the object type.
   */
  public FreizeitSport() {
    // Java requires this superclass call to come before the register calls below. CHILDREN is a
    // static final reference, so the same array instance is passed on every construction.
    super(NAME, PARENT, CHILDREN);
        
    /**
     * Object actions.
     */
    registerAction("KAUF");
    // All action registrations run before any attribute registration in this constructor. The
    // string arrays passed to registerAttrib further down name action keys such as KAUF, MIETE and
    // PACHT.
    registerAction("MIETE");
    registerAction("PACHT");
    
    /**
     * Object group "AUSSTATTUNG".
     */
    registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
    // Each call takes a group key, an attribute key, an optional array of action keys and a
    // boolean. Every attribute in the AUSSTATTUNG group passes null for the array and false for
    // the boolean.
    registerAttrib("AUSSTATTUNG", "ETAGE", null, false);
    registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
    registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
    registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
    registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
    registerAttrib("AUSSTATTUNG", "KUECHE", null, false);
    registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false);
    registerAttrib("AUSSTATTUNG", "KANTINE_CAFETERIA", null, false);
    registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
    registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
    registerAttrib("AUSSTATTUNG", "KELLER", null, false);
    registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);
    registerAttrib("AUSSTATTUNG", "BREITBAND", null, false);
    registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);
    registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);
    registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, false);
    registerAttrib("AUSSTATTUNG", "DECKENLAST", null, false);
    registerAttrib("AUSSTATTUNG", "ANGESCHL_GASTRONOMIE", null, false);
    registerAttrib("AUSSTATTUNG", "BRAUEREIBINDUNG", null, false);
    registerAttrib("AUSSTATTUNG", "SAUNA", null, false);
    registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, false);
    
    /**
     * Object group "ENERGIEPASS".
     */
    registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
    // Same pattern as AUSSTATTUNG: all fourteen ENERGIEPASS entries pass null and false, so none
    // is tied to a particular action.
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
    
    /**
     * Object group "FLAECHEN".
     */
    registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);
    registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
    // GEWERBEFLAECHE is the only FLAECHEN entry that passes true as the fourth argument; every
    // other attribute in this group passes false.
    registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);
    registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);
    registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);
    registerAttrib("FLAECHEN", "BUEROFLAECHE", null ,false);
    registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false);
    registerAttrib("FLAECHEN", "TEILBAR_AB", null, false);
    registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);
    registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);
    registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);
    registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
    registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);
    registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
    registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
    registerAttrib("FLAECHEN", "KUBATUR", null, false);
    
    /**
     * Object group "FREITEXTE".
     */
    registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
    // The eight FREITEXTE entries all pass null and false, like the groups registered before them.
    registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
    registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
    registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
    registerAttrib("FREITEXTE", "KEYWORDS", null, false);
    
    /**
     * Object group "PREISE".
     */
    registerAttrib("PREISE", "KAUFPREIS", new String[] { "KAUF" }, true);
    // In PREISE the third argument is either null or an array of action keys. For example,
    // KAUFPREIS_QM names only KAUF, while HEIZKOSTEN below names MIETE, PACHT and KAUF.
    registerAttrib("PREISE", "KAUFPREIS_QM", new String[] { "KAUF" }, false);
    registerAttrib("PREISE", "X_FACHE", new String[] { "KAUF" }, false);
    // KALTMIETE passes true, as do KAUFPREIS above and PACHT further down. Each of the three
    // actions registered here therefore has one price attribute limited to it alone with true as
    // the fourth argument.
    registerAttrib("PREISE", "KALTMIETE", new String[] { "MIETE" }, true);
    registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] { "MIETE" }, false);
    registerAttrib("PREISE", "KALTMIETE_QM", new String[] { "MIETE" }, false);
    registerAttrib("PREISE", "WARMMIETE", new String[] { "MIETE" }, false);
    registerAttrib("PREISE", "WARMMIETE_QM", new String[] { "MIETE" }, false);
    // PAUSCHALMIETE and MIETE_PRO are the only PREISE entries that name WAZ as their sole action
    // key, and both pass true.
    registerAttrib("PREISE", "PAUSCHALMIETE", new String[] { "WAZ" }, true);
    registerAttrib("PREISE", "MIETE_PRO", new String[] { "WAZ" }, true);
    registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[] { "MIETE" }, false);
    registerAttrib("PREISE", "PACHT", new String[] { "PACHT" }, true);
    registerAttrib("PREISE", "PACHT_QM", new String[] { "PACHT" }, false);
    // The VAT entries pass null rather than an action array. So do NEBENKOSTEN, SONDERANGEBOT,
    // VERHANDELBAR, STELLPLATZ_PFLICHT and both COURTAGE entries.
    registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
    registerAttrib("PREISE", "MWST", null, false);
    registerAttrib("PREISE", "MWST_BETRAG", null, false);
    registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] { "KAUF" }, false);
    registerAttrib("PREISE", "NEBENKOSTEN", null, false);
    // HEIZKOSTEN lists all three registered actions explicitly instead of passing null.
    registerAttrib("PREISE", "HEIZKOSTEN", new String[] { "MIETE", "PACHT", "KAUF" }, false);
    registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
    registerAttrib("PREISE", "SONDERANGEBOT", null, false);
    registerAttrib("PREISE", "VERHANDELBAR", null, false);
    registerAttrib("PREISE", "ABSTAND", new String[] { "MIETE", "PACHT" }, false);
    registerAttrib("PREISE", "NETTORENDITE", new String[] { "KAUF" }, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[] { "KAUF" }, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[] { "KAUF" }, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[] { "KAUF" }, false);
    registerAttrib("PREISE", "GESCHAEFTSGUTHABEN", new String[] { "KAUF" }, false);
    // The parking fields are split by action: STELLPLATZ_MIETE names PACHT and MIETE, while
    // STELLPLATZ_PREIS names KAUF only.
    registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[] { "PACHT", "MIETE" }, false);
    registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[] { "KAUF" }, false);
    registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
    registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[] { "KAUF" }, false);
    // KAUTION and KAUTION_BETRAG pass arrays with the same three keys, MIETE, PACHT and WAZ, in
    // the same order.
    registerAttrib("PREISE", "KAUTION", new String[] { "MIETE", "PACHT", "WAZ" }, false);
    registerAttrib("PREISE", "KAUTION_BETRAG", new String[] { "MIETE", "PACHT", "WAZ" }, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
    
    /**
     * Object group "UMFELD".
     */
    registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
    // All ten UMFELD entries pass null and false.
    registerAttrib("UMFELD", "LAGE_GEWERBE", null, false);
    registerAttrib("UMFELD", "UMFELD_VON", null, false);
    registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
    registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
    registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
    registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
    registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
    registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
    registerAttrib("UMFELD", "AUSBLICK", null, false);
    
    /**
     * Object group "VERWALTUNG".
     */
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
    // MIN_MIETDAUER and MAX_MIETDAUER are the only VERWALTUNG entries with an action array; each
    // names WAZ alone. All other entries in this group pass null and false.
    registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[] { "WAZ" }, false);
    registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[] { "WAZ" }, false);    
    registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
    registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
    registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
    registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
    registerAttrib("VERWALTUNG", "BRANCHEN", null, false);
    
    /**
     * Object group "ZUSTAND".
     */
    registerAttrib("ZUSTAND", "ZUSTAND", null, false);
    // ZUSTAND is the last group registered, and each of its seven entries passes null and false.
    // The constructor ends after BAUPHASE with no further calls.
    registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
    registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
    registerAttrib("ZUSTAND", "ALTER", null, false);
    registerAttrib("ZUSTAND", "BAUJAHR", null, false);
    registerAttrib("ZUSTAND", "SANIERUNG", null, false);
    registerAttrib("ZUSTAND", "BAUPHASE", null, false);

  }
    
}
