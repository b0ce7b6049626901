/*
 * Describes one property type to its superclass: its own name, the name of its parent type and an
 * empty child list, then the actions it supports and the attribute fields it carries. All the work
 * happens in the no-argument constructor. It passes the three constants to the OpenEstateType
 * constructor, then calls the inherited registerAction and registerAttrib. No state is kept here
 * beyond those constants. The three action codes are registered before any attribute whose action
 * array names them, and each attribute call gives a group key, a field name, an optional action
 * list and a boolean flag.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * CHILDREN is empty, so this class declares no type below itself, while PARENT links it upward to
 * the type named LANDHAUS.
 */
public class Bauernhaus extends OpenEstateType
{
  /**
   * Type key handed to the superclass as the first constructor argument; it is public and static,
   * so other code can refer to this type by the same string without an instance.
   */
  public static final String NAME = "BAUERNHAUS";
  /**
   * Name of the parent type, passed as the second constructor argument; it is held only as a
   * string here, and nothing in this class checks that a type with that name exists.
   */
  public static final String PARENT = "LANDHAUS";
  /**
   * An empty array rather than null, so the superclass receives a child list of length zero;
   * unlike NAME and PARENT it is private.
   */
  private static final String[] CHILDREN = new String[] {  };

  /**
   * Each new instance repeats the same registration calls, since they are instance calls made in
   * the constructor rather than static data shared between instances.
   */
  public Bauernhaus()
  {
    // Java requires super to come first, so name, parent and children are set before any
    // registration call below runs.
    super(NAME, PARENT, CHILDREN);

    // action attributes
    registerAction("KAUF");
    // The three codes registered here, KAUF, MIETE and WAZ, are the only values that appear in the
    // action arrays passed to registerAttrib further down.
    registerAction("MIETE");
    registerAction("WAZ");

    // attribute 'AUSSTATTUNG'
    registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false); 
    // Every entry in the AUSSTATTUNG group passes null as the action list and false as the flag.
    // The ENERGIEPASS, FREITEXTE, UMFELD and ZUSTAND groups follow the same pattern throughout,
    // and so does most of VERWALTUNG.
    registerAttrib("AUSSTATTUNG", "ETAGE", null, false); 
    registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false); 
    registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false); 
    registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false); 
    registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false); 
    registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD", null, false); 
    registerAttrib("AUSSTATTUNG", "HAUS_BAUWEISE", null, false); 
    registerAttrib("AUSSTATTUNG", "KUECHE", null, false); 
    registerAttrib("AUSSTATTUNG", "BAD", null, false); 
    registerAttrib("AUSSTATTUNG", "RAEUME", null, false); 
    registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN", null, false); 
    registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false); 
    registerAttrib("AUSSTATTUNG", "EIGNUNG", null, false); 
    registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false); 
    registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, false); 
    registerAttrib("AUSSTATTUNG", "KELLER", null, false); 
    registerAttrib("AUSSTATTUNG", "UNTERKELLERT", null, false); 
    registerAttrib("AUSSTATTUNG", "GARTENNUTZUNG", null, false); 
    registerAttrib("AUSSTATTUNG", "WINTERGARTEN", null, false); 
    registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE", null, false); 
    registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", null, false); 
    registerAttrib("AUSSTATTUNG", "TECHNIK", null, false); 
    registerAttrib("AUSSTATTUNG", "BREITBAND", null, false); 
    registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false); 
    registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false); 
    registerAttrib("AUSSTATTUNG", "MOEBLIERT", null, false); 
    registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null, false); 
    registerAttrib("AUSSTATTUNG", "KAMIN", null, false); 
    registerAttrib("AUSSTATTUNG", "KAMIN_ART", null, false); 
    registerAttrib("AUSSTATTUNG", "FENSTER", null, false); 
    registerAttrib("AUSSTATTUNG", "ROLLADEN", null, false); 
    registerAttrib("AUSSTATTUNG", "ROLLADEN_ART", null, false); 
    registerAttrib("AUSSTATTUNG", "FENSTERLADEN", null, false); 
    registerAttrib("AUSSTATTUNG", "TUEREN_AUSSEN", null, false); 
    registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null, false); 
    registerAttrib("AUSSTATTUNG", "SAUNA", null, false); 
    registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, false); 
    registerAttrib("AUSSTATTUNG", "BRUNNEN", null, false); 
    registerAttrib("AUSSTATTUNG", "BAUMBESTAND", null, false); 
    registerAttrib("AUSSTATTUNG", "FAELLGENEHMIGUNG", null, false); 

    // attribute 'ENERGIEPASS'
    registerAttrib("ENERGIEPASS", "VORHANDEN", null, false); 
    // Only the first string argument ties these lines to one group in this file, so the group key
    // has to be spelled identically on every line that belongs to it.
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

    // attribute 'FLAECHEN'
    registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, false); 
    // WOHNFLAECHE is one of only seven calls in this constructor whose last argument is true. In
    // FLAECHEN the other two are ANZ_ZIMMER and GRUNDSTUECKSFLAECHE, and all three pass a null
    // action list.
    registerAttrib("FLAECHEN", "WOHNFLAECHE", null, true); 
    registerAttrib("FLAECHEN", "KUECHENFLAECHE", null, false); 
    registerAttrib("FLAECHEN", "FLURFLAECHE", null, false); 
    registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, true); 
    registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, false); 
    registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null, false); 
    registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null, false); 
    registerAttrib("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", null, false); 
    registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false); 
    registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null, false); 
    registerAttrib("FLAECHEN", "BALKONFLAECHE", null, false); 
    registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, true); 
    registerAttrib("FLAECHEN", "GRUNDSTUECKSFRONT", null, false); 
    registerAttrib("FLAECHEN", "GARTENFLAECHE", null, false); 
    registerAttrib("FLAECHEN", "ANZ_GAESTEZIMMER", null, false); 
    registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false); 
    registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false); 
    registerAttrib("FLAECHEN", "STELLPLATZART", null, false); 
    registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false); 
    registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false); 
    registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false); 
    registerAttrib("FLAECHEN", "DACHBODENFLAECHE", null, false); 
    registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false); 
    registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false); 
    registerAttrib("FLAECHEN", "KUBATUR", null, false); 

    // attribute 'FREITEXTE'
    registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false); 
    // Like the other text fields in FREITEXTE, this entry passes null for the action list, so the
    // call ties it to none of KAUF, MIETE or WAZ.
    registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false); 
    registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false); 
    registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false); 
    registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false); 
    registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false); 
    registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false); 
    registerAttrib("FREITEXTE", "KEYWORDS", null, false); 

    // attribute 'PREISE'
    registerAttrib("PREISE", "KAUFPREIS", new String[]{ "KAUF" }, true); 
    // In PREISE the action array ties most price fields to a single action, for example
    // KAUFPREIS_QM to KAUF, KALTMIETE_NETTO to MIETE and MIETE_PRO to WAZ. The true flag appears
    // on KAUFPREIS, KALTMIETE, PAUSCHALMIETE and MIETE_PRO, so each of the three registered
    // actions has at least one flagged price field.
    registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{ "KAUF" }, false); 
    registerAttrib("PREISE", "X_FACHE", new String[]{ "KAUF" }, false); 
    registerAttrib("PREISE", "KALTMIETE", new String[]{ "MIETE" }, true); 
    registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{ "MIETE" }, false); 
    registerAttrib("PREISE", "KALTMIETE_QM", new String[]{ "MIETE" }, false); 
    registerAttrib("PREISE", "WARMMIETE", new String[]{ "MIETE" }, false); 
    registerAttrib("PREISE", "WARMMIETE_QM", new String[]{ "MIETE" }, false); 
    // WAZ is the only action with two flagged price fields: PAUSCHALMIETE here and MIETE_PRO on
    // the next line.
    registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{ "WAZ" }, true); 
    registerAttrib("PREISE", "MIETE_PRO", new String[]{ "WAZ" }, true); 
    registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{ "MIETE" }, false); 
    // Tax and cost fields such as this one pass null, so this call limits them to none of the
    // three actions.
    registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false); 
    registerAttrib("PREISE", "MWST", null, false); 
    registerAttrib("PREISE", "MWST_BETRAG", null, false); 
    registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{ "KAUF" }, false); 
    registerAttrib("PREISE", "INKL_STELLPLATZ", new String[]{ "KAUF" }, false); 
    registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null, false); 
    registerAttrib("PREISE", "KONVENTIONIERT", null, false); 
    registerAttrib("PREISE", "VINKULIERT", null, false); 
    registerAttrib("PREISE", "NEBENKOSTEN", null, false); 
    registerAttrib("PREISE", "HEIZKOSTEN", null, false); 
    registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false); 
    registerAttrib("PREISE", "SONDERANGEBOT", null, false); 
    registerAttrib("PREISE", "VERHANDELBAR", null, false); 
    registerAttrib("PREISE", "ABSTAND", null, false); 
    registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[]{ "KAUF" }, false); 
    registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[]{ "KAUF" }, false); 
    registerAttrib("PREISE", "NETTORENDITE", new String[]{ "KAUF" }, false); 
    registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{ "KAUF" }, false); 
    registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{ "KAUF" }, false); 
    registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{ "KAUF" }, false); 
    // A two-element array such as { "WAZ", "MIETE" } lists more than one action for the same
    // field. STELLPLATZ_MIETE, KAUTION and KAUTION_BETRAG use this form, while the matching
    // purchase field STELLPLATZ_PREIS lists KAUF alone.
    registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{ "WAZ", "MIETE" }, false); 
    registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{ "KAUF" }, false); 
    registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false); 
    registerAttrib("PREISE", "PREISANTEIL_GRUND", null, false); 
    registerAttrib("PREISE", "KAUTION", new String[]{ "WAZ", "MIETE" }, false); 
    registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{ "WAZ", "MIETE" }, false); 
    registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false); 
    registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false); 

    // attribute 'UMFELD'
    registerAttrib("UMFELD", "LAGE_GEBIET", null, false); 
    // The distance fields that follow all share the DISTANZ_ prefix and the same null and false
    // arguments; only the field name differs from line to line.
    registerAttrib("UMFELD", "UMFELD_VON", null, false); 
    registerAttrib("UMFELD", "DISTANZ_BUS", null, false); 
    registerAttrib("UMFELD", "DISTANZ_BHF", null, false); 
    registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false); 
    registerAttrib("UMFELD", "DISTANZ_FLUG", null, false); 
    registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false); 
    registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false); 
    registerAttrib("UMFELD", "DISTANZ_KITA", null, false); 
    registerAttrib("UMFELD", "DISTANZ_GRUNDSCHULE", null, false); 
    registerAttrib("UMFELD", "DISTANZ_GESAMTSCHULE", null, false); 
    registerAttrib("UMFELD", "DISTANZ_HAUPTSCHULE", null, false); 
    registerAttrib("UMFELD", "DISTANZ_REALSCHULE", null, false); 
    registerAttrib("UMFELD", "DISTANZ_GYMNASIUM", null, false); 
    registerAttrib("UMFELD", "DISTANZ_HOCHSCHULE", null, false); 
    registerAttrib("UMFELD", "DISTANZ_UNIVERSITAET", null, false); 
    registerAttrib("UMFELD", "DISTANZ_MEER", null, false); 
    registerAttrib("UMFELD", "DISTANZ_STRAND", null, false); 
    registerAttrib("UMFELD", "DISTANZ_SEE", null, false); 
    registerAttrib("UMFELD", "DISTANZ_NAHERHOHLUNG", null, false); 
    registerAttrib("UMFELD", "DISTANZ_WANDERGEBIET", null, false); 
    registerAttrib("UMFELD", "DISTANZ_SKIGEBIET", null, false); 
    registerAttrib("UMFELD", "DISTANZ_SPORTANLAGEN", null, false); 
    registerAttrib("UMFELD", "LAGE", null, false); 
    registerAttrib("UMFELD", "AUSBLICK", null, false); 
    registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, false); 

    // attribute 'VERWALTUNG'
    registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false); 
    // VERWALTUNG mixes both forms. Most entries pass null, but VERMIETET and VERMIETET_PROZENT
    // list KAUF, the five entries from MIN_MIETDAUER to GESCHLECHT list WAZ, and WBS_SOZIALWOHNUNG
    // lists MIETE.
    registerAttrib("VERWALTUNG", "STAND_VOM", null, false); 
    registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false); 
    registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false); 
    registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false); 
    registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false); 
    registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false); 
    registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false); 
    registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false); 
    registerAttrib("VERWALTUNG", "VERMIETET", new String[]{ "KAUF" }, false); 
    registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[]{ "KAUF" }, false); 
    registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{ "WAZ" }, false); 
    registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{ "WAZ" }, false); 
    registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[]{ "WAZ" }, false); 
    registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[]{ "WAZ" }, false); 
    registerAttrib("VERWALTUNG", "GESCHLECHT", new String[]{ "WAZ" }, false); 
    registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false); 
    registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false); 
    registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false); 
    registerAttrib("VERWALTUNG", "HAUSTIERE", null, false); 
    registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, false); 
    registerAttrib("VERWALTUNG", "ALS_FERIEN", null, false); 
    registerAttrib("VERWALTUNG", "EINLIEGERWOHNUNG", null, false); 
    registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false); 
    registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[]{ "MIETE" }, false); 
    registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false); 
    registerAttrib("VERWALTUNG", "GEMARKUNG", null, false); 
    registerAttrib("VERWALTUNG", "FLUR", null, false); 
    registerAttrib("VERWALTUNG", "FLURSTUECK", null, false); 
    registerAttrib("VERWALTUNG", "GEMEINDECODE", null, false); 
    registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false); 
    registerAttrib("VERWALTUNG", "BRANCHEN", null, false); 

    // attribute 'ZUSTAND'
    registerAttrib("ZUSTAND", "ZUSTAND", null, false); 
    // ZUSTAND is the last group the constructor registers, and every entry in it passes null and
    // false. Adding a field to this type means adding a call in the matching group with the same
    // four-argument form, and any code it names in an action array must be one of the codes
    // registered at the top.
    registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false); 
    registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false); 
    registerAttrib("ZUSTAND", "ALTER", null, false); 
    registerAttrib("ZUSTAND", "BAUJAHR", null, false); 
    registerAttrib("ZUSTAND", "SANIERUNG", null, false); 
    registerAttrib("ZUSTAND", "BAUPHASE", null, false); 
  }
}
