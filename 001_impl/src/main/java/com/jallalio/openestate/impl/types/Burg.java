/*
 * Describes one real estate object type entirely inside its no-argument constructor: the type
 * named by NAME, placed under the type named by PARENT, with no child types. The constructor first
 * hands the three constants to the OpenEstateType constructor. It then registers three action
 * strings. Last comes one long run of registerAttrib calls, grouped by a category string. Each of
 * those calls passes a category, an attribute key, either null or an array of action strings, and
 * a Boolean. The class keeps no state of its own beyond its static constants; whatever the calls
 * record lives in the inherited OpenEstateType state.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Real estate type "Burg".
 */
public class Burg
    extends OpenEstateType
{

  // *******************************************************************************************
  // Constants
  // *******************************************************************************************

  /** Name of the object type. */
  public static final String NAME = "BURG";

  /** Reference to the parent object type, or null if object type is a top-level type. */
  public static final String PARENT = "BESONDERES_HAUS";

  /** List of references to all valid child object types. */
  private static final String[] CHILDREN = new String[] {
  };

  // *******************************************************************************************
  // Constructors
  // *******************************************************************************************

  /**
   * Default constructor.
   */
  public Burg()
  {
    // Java requires the superclass constructor to run first, so the base type receives its name,
    // parent and children before any register call below touches it. CHILDREN is a zero-length
    // array rather than null, so the base receives an empty list of children. PARENT is a non-null
    // string here, even though its Javadoc allows null for top-level types.
    super(NAME, PARENT, CHILDREN);
    // KAUF, MIETE and WAZ, the three action strings registered here, are the only values that
    // appear inside the action arrays of the registerAttrib calls below. Renaming or dropping one
    // of them here means editing every array that names it, so the two stay consistent.
    registerAction("KAUF");
    registerAction("MIETE");
    // Actions are registered before any attribute, so every action string an attribute array names
    // has already been passed to registerAction by the time that attribute is registered. Moving
    // these calls below the attributes would change that order.
    registerAction("WAZ");
    // attribute to category: AUSSTATTUNG
    registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, Boolean.valueOf(false));
    // Every AUSSTATTUNG call, like the one just above, passes null as the third argument and
    // Boolean.valueOf(false) as the fourth, so none of them names an action. Boolean.valueOf
    // returns the shared Boolean.TRUE or Boolean.FALSE instance instead of allocating a new object
    // on each call.
    registerAttrib("AUSSTATTUNG", "ETAGE", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "BODENBELAG", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "HAUS_BAUWEISE", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "KUECHE", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "BAD", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "RAEUME", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "EIGNUNG", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "KELLER", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "UNTERKELLERT", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "GARTENNUTZUNG", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "WINTERGARTEN", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "TECHNIK", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "BREITBAND", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "MOEBLIERT", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "KAMIN", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "KAMIN_ART", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "FENSTER", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "ROLLADEN", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "ROLLADEN_ART", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "FENSTERLADEN", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "TUEREN_AUSSEN", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "SAUNA", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "BRUNNEN", null, Boolean.valueOf(false));
    registerAttrib("AUSSTATTUNG", "BAUMBESTAND", null, Boolean.valueOf(false));
    // FAELLGENEHMIGUNG closes the AUSSTATTUNG run. The category string is repeated literally on
    // every call, so a typo in one copy would register that attribute under a different category
    // with no compile error.
    registerAttrib("AUSSTATTUNG", "FAELLGENEHMIGUNG", null, Boolean.valueOf(false));
    // attribute to category: ENERGIEPASS
    registerAttrib("ENERGIEPASS", "VORHANDEN", null, Boolean.valueOf(false));
    // The ENERGIEPASS run follows the same pattern as AUSSTATTUNG, with a null action array and a
    // false flag on every call.
    registerAttrib("ENERGIEPASS", "KLASSE", null, Boolean.valueOf(false));
    registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM", null, Boolean.valueOf(false));
    registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null, Boolean.valueOf(false));
    registerAttrib("ENERGIEPASS", "ART", null, Boolean.valueOf(false));
    registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT", null, Boolean.valueOf(false));
    registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null, Boolean.valueOf(false));
    registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, Boolean.valueOf(false));
    registerAttrib("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, Boolean.valueOf(false));
    registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null, Boolean.valueOf(false));
    registerAttrib("ENERGIEPASS", "BEDARF_STROM", null, Boolean.valueOf(false));
    registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null, Boolean.valueOf(false));
    registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, Boolean.valueOf(false));
    registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, Boolean.valueOf(false));
    // attribute to category: FLAECHEN
    registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, Boolean.valueOf(false));
    // WOHNFLAECHE is the first call in the constructor whose fourth argument is true. Within
    // FLAECHEN only three calls pass true: this one, ANZ_ZIMMER and GRUNDSTUECKSFLAECHE. All three
    // pass a null action array, so their flag is set without naming any action.
    registerAttrib("FLAECHEN", "WOHNFLAECHE", null, Boolean.valueOf(true));
    registerAttrib("FLAECHEN", "KUECHENFLAECHE", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "FLURFLAECHE", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, Boolean.valueOf(true));
    registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "BALKONFLAECHE", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, Boolean.valueOf(true));
    registerAttrib("FLAECHEN", "GRUNDSTUECKSFRONT", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "GARTENFLAECHE", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "ANZ_GAESTEZIMMER", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "STELLPLATZART", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "NUTZFLAECHE", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "KELLERFLAECHE", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "DACHBODENFLAECHE", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "SONSTFLAECHE", null, Boolean.valueOf(false));
    registerAttrib("FLAECHEN", "KUBATUR", null, Boolean.valueOf(false));
    // attribute to category: FREITEXTE
    registerAttrib("FREITEXTE", "KURZ_BESCHR", null, Boolean.valueOf(false));
    // FREITEXTE, like ENERGIEPASS, UMFELD and ZUSTAND, never passes an action array or a true
    // flag.
    registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, Boolean.valueOf(false));
    registerAttrib("FREITEXTE", "LAGE_BESCHR", null, Boolean.valueOf(false));
    registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, Boolean.valueOf(false));
    registerAttrib("FREITEXTE", "PREIS_BESCHR", null, Boolean.valueOf(false));
    registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, Boolean.valueOf(false));
    registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, Boolean.valueOf(false));
    registerAttrib("FREITEXTE", "KEYWORDS", null, Boolean.valueOf(false));
    // attribute to category: PREISE
    registerAttrib("PREISE", "KAUFPREIS", new String[] {"KAUF"}, Boolean.valueOf(true));
    // From the PREISE block on, many calls name actions. KAUFPREIS, just above, is the only
    // KAUF-tagged call with a true flag. This call and X_FACHE share the same single-KAUF array
    // but pass false.
    registerAttrib("PREISE", "KAUFPREIS_QM", new String[] {"KAUF"}, Boolean.valueOf(false));
    registerAttrib("PREISE", "X_FACHE", new String[] {"KAUF"}, Boolean.valueOf(false));
    // KALTMIETE pairs a MIETE-only array with a true flag, which makes it the MIETE counterpart of
    // KAUFPREIS.
    registerAttrib("PREISE", "KALTMIETE", new String[] {"MIETE"}, Boolean.valueOf(true));
    registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] {"MIETE"}, Boolean.valueOf(false));
    registerAttrib("PREISE", "KALTMIETE_QM", new String[] {"MIETE"}, Boolean.valueOf(false));
    registerAttrib("PREISE", "WARMMIETE", new String[] {"MIETE"}, Boolean.valueOf(false));
    registerAttrib("PREISE", "WARMMIETE_QM", new String[] {"MIETE"}, Boolean.valueOf(false));
    // PAUSCHALMIETE and MIETE_PRO are the two calls that combine a WAZ-only array with true.
    // Tracing the flags per action gives this count. Calls that pass true with an array naming
    // KAUF yield one key, KAUFPREIS. Those naming MIETE yield one key, KALTMIETE. Those naming WAZ
    // yield two keys. The three true FLAECHEN calls carry null instead of an array, so they belong
    // to none of these groups.
    registerAttrib("PREISE", "PAUSCHALMIETE", new String[] {"WAZ"}, Boolean.valueOf(true));
    registerAttrib("PREISE", "MIETE_PRO", new String[] {"WAZ"}, Boolean.valueOf(true));
    registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[] {"MIETE"}, Boolean.valueOf(false));
    // ZZG_MEHRWERTSTEUER, MWST and MWST_BETRAG pass null, so price keys are not always bound to an
    // action. Only the calls that pass an array list actions explicitly.
    registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, Boolean.valueOf(false));
    registerAttrib("PREISE", "MWST", null, Boolean.valueOf(false));
    registerAttrib("PREISE", "MWST_BETRAG", null, Boolean.valueOf(false));
    registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] {"KAUF"}, Boolean.valueOf(false));
    registerAttrib("PREISE", "INKL_STELLPLATZ", new String[] {"KAUF"}, Boolean.valueOf(false));
    registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null, Boolean.valueOf(false));
    registerAttrib("PREISE", "KONVENTIONIERT", null, Boolean.valueOf(false));
    registerAttrib("PREISE", "VINKULIERT", null, Boolean.valueOf(false));
    registerAttrib("PREISE", "NEBENKOSTEN", null, Boolean.valueOf(false));
    registerAttrib("PREISE", "HEIZKOSTEN", null, Boolean.valueOf(false));
    registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, Boolean.valueOf(false));
    registerAttrib("PREISE", "SONDERANGEBOT", null, Boolean.valueOf(false));
    registerAttrib("PREISE", "VERHANDELBAR", null, Boolean.valueOf(false));
    registerAttrib("PREISE", "ABSTAND", null, Boolean.valueOf(false));
    // The REPARATURFOND and MIETEINNAHMEN keys from here to MIETEINNAHMEN_PRO_MONAT each name KAUF
    // alone. None of them carries MIETE or WAZ in its array.
    registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[] {"KAUF"}, Boolean.valueOf(false));
    registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[] {"KAUF"}, Boolean.valueOf(false));
    registerAttrib("PREISE", "NETTORENDITE", new String[] {"KAUF"}, Boolean.valueOf(false));
    registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[] {"KAUF"}, Boolean.valueOf(false));
    registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[] {"KAUF"}, Boolean.valueOf(false));
    registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[] {"KAUF"}, Boolean.valueOf(false));
    // STELLPLATZ_MIETE names two actions, WAZ and MIETE, in one array. This call and the two
    // KAUTION calls below are the only multi-action arrays in the constructor, and each lists WAZ
    // before MIETE.
    registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[] {"WAZ", "MIETE"}, Boolean.valueOf(false));
    // STELLPLATZ_PREIS is the KAUF-only counterpart to the two-action array above. Together, the
    // two parking price keys cover all three registered actions.
    registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[] {"KAUF"}, Boolean.valueOf(false));
    registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, Boolean.valueOf(false));
    registerAttrib("PREISE", "PREISANTEIL_GRUND", null, Boolean.valueOf(false));
    // KAUTION and KAUTION_BETRAG repeat the WAZ and MIETE pair from STELLPLATZ_MIETE. Each call
    // builds its own new array instance rather than sharing one.
    registerAttrib("PREISE", "KAUTION", new String[] {"WAZ", "MIETE"}, Boolean.valueOf(false));
    registerAttrib("PREISE", "KAUTION_BETRAG", new String[] {"WAZ", "MIETE"}, Boolean.valueOf(false));
    registerAttrib("PREISE", "COURTAGE_AUSSEN", null, Boolean.valueOf(false));
    // COURTAGE_AUSSEN_TAX is the last PREISE call; both COURTAGE keys pass null and false.
    registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, Boolean.valueOf(false));
    // attribute to category: UMFELD
    registerAttrib("UMFELD", "LAGE_GEBIET", null, Boolean.valueOf(false));
    // Every UMFELD call, from LAGE_GEBIET down to LAGE_HOEHENMETER, passes a null array and false.
    registerAttrib("UMFELD", "UMFELD_VON", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_BUS", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_BHF", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_FLUG", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_KITA", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_GRUNDSCHULE", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_GESAMTSCHULE", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_HAUPTSCHULE", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_REALSCHULE", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_GYMNASIUM", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_HOCHSCHULE", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_UNIVERSITAET", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_MEER", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_STRAND", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_SEE", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_NAHERHOHLUNG", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_WANDERGEBIET", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_SKIGEBIET", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "DISTANZ_SPORTANLAGEN", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "LAGE", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "AUSBLICK", null, Boolean.valueOf(false));
    registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, Boolean.valueOf(false));
    // attribute to category: VERWALTUNG
    registerAttrib("VERWALTUNG", "NUTZUNGSART", null, Boolean.valueOf(false));
    // VERWALTUNG mixes null arrays with single-action arrays, and every call in it passes false,
    // so none of its keys gets a true flag for any action.
    registerAttrib("VERWALTUNG", "STAND_VOM", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "ZUGANG_AB", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, Boolean.valueOf(false));
    // VERMIETET and VERMIETET_PROZENT name KAUF only, matching the KAUF-tagged rental income keys
    // in PREISE.
    registerAttrib("VERWALTUNG", "VERMIETET", new String[] {"KAUF"}, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[] {"KAUF"}, Boolean.valueOf(false));
    // The five consecutive calls from MIN_MIETDAUER to GESCHLECHT each name WAZ alone. Outside
    // PREISE, they are the only calls that name WAZ.
    registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[] {"WAZ"}, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[] {"WAZ"}, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[] {"WAZ"}, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[] {"WAZ"}, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "GESCHLECHT", new String[] {"WAZ"}, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "HAUSTIERE", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "ALS_FERIEN", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "EINLIEGERWOHNUNG", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, Boolean.valueOf(false));
    // WBS_SOZIALWOHNUNG is the single call outside PREISE whose array names MIETE.
    registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[] {"MIETE"}, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "GEMARKUNG", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "FLUR", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "FLURSTUECK", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "GEMEINDECODE", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, Boolean.valueOf(false));
    registerAttrib("VERWALTUNG", "BRANCHEN", null, Boolean.valueOf(false));
    // attribute to category: ZUSTAND
    registerAttrib("ZUSTAND", "ZUSTAND", null, Boolean.valueOf(false));
    // ZUSTAND has no action arrays and no true flags, like the other purely descriptive
    // categories.
    registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, Boolean.valueOf(false));
    registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, Boolean.valueOf(false));
    registerAttrib("ZUSTAND", "ALTER", null, Boolean.valueOf(false));
    registerAttrib("ZUSTAND", "BAUJAHR", null, Boolean.valueOf(false));
    registerAttrib("ZUSTAND", "SANIERUNG", null, Boolean.valueOf(false));
    // BAUPHASE is the final registration; nothing else in this class runs after it, so all the
    // type data set up here is in place once the constructor returns.
    registerAttrib("ZUSTAND", "BAUPHASE", null, Boolean.valueOf(false));
  }

}
