/*
 * Builds the catalogue description for the EINZIMMERWOHNUNG object type, placed under the WOHNUNG
 * parent type with no child types. The constructor hands these three values to the OpenEstateType
 * base, then registers three action codes, KAUF, MIETE and WAZ. It then registers attributes
 * grouped as AUSSTATTUNG, ENERGIEPASS, FLAECHEN, FREITEXTE, PREISE, UMFELD, VERWALTUNG and
 * ZUSTAND. Each attribute call passes a group, a name, an optional array of action codes and a
 * boolean flag. No state is kept here beyond what the base class collects through these calls
 * during construction.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
* This class is an OpenEstate-type description for real estate objects of the type
* <i>Einzimmerwohnung</i>.
**/
public class Einzimmerwohnung extends OpenEstateType
{
  /**
   * Type code passed as the first constructor argument to the base class; PARENT is passed second
   * and names the type this one sits under.
   */
  public static final String NAME = "EINZIMMERWOHNUNG";
  public static final String PARENT = "WOHNUNG";

  /**
   * Empty array, so the base class receives no child type names for this type; being static final,
   * one shared instance serves every object built from this class.
   */
  private final static String[] CHILDREN = new String[] {};

  /**
  * Create a new type description.
  **/
  public Einzimmerwohnung()
  {
    // Java requires this super call before any other statement, so the base class holds the name,
    // parent and children before any action or attribute is registered against it.
    super(NAME, PARENT, CHILDREN);

    // =========================================================================
    // ACTIONS
    // =========================================================================
    registerAction("KAUF");
    // The three codes registered in this block are the only values that appear in the action
    // arrays passed to registerAttrib further down; a new code used in those arrays would need a
    // matching registerAction call here.
    registerAction("MIETE");
    registerAction("WAZ");

    // =========================================================================
    // ATTRIBUTE
    // =========================================================================
    registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
    // Every AUSSTATTUNG attribute passes null for the action array and false for the flag, so none
    // of them is tied to KAUF, MIETE or WAZ.
    registerAttrib("AUSSTATTUNG", "ETAGE", null, false);
    registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
    registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
    registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
    registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
    registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD", null, false);
    registerAttrib("AUSSTATTUNG", "KUECHE", null, false);
    registerAttrib("AUSSTATTUNG", "BAD", null, false);
    registerAttrib("AUSSTATTUNG", "RAEUME", null, false);
    registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN", null, false);
    registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
    registerAttrib("AUSSTATTUNG", "EIGNUNG", null, false);
    registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
    registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, false);
    registerAttrib("AUSSTATTUNG", "KELLER", null, false);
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
    registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null, false);
    registerAttrib("AUSSTATTUNG", "SAUNA", null, false);
    registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, false);
    // =========================================================================
    // erweiterte Angaben zum Energieausweis
    // =========================================================================
    registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
    // Like AUSSTATTUNG, all ENERGIEPASS attributes pass null actions and a false flag; only the
    // group name differs.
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
    // =========================================================================
    // Flächen
    // =========================================================================
    registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, false);
    // WOHNFLAECHE passes true as the fourth argument. Only six attributes in this constructor do
    // so: WOHNFLAECHE and ANZ_ZIMMER here, plus KAUFPREIS, KALTMIETE, PAUSCHALMIETE and MIETE_PRO
    // in PREISE.
    registerAttrib("FLAECHEN", "WOHNFLAECHE", null, true);
    registerAttrib("FLAECHEN", "KUECHENFLAECHE", null, false);
    registerAttrib("FLAECHEN", "FLURFLAECHE", null, false);
    // ANZ_ZIMMER is the second and last FLAECHEN entry flagged true; every other area or count in
    // this group passes false and no action array.
    registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, true);
    registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, false);
    registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null, false);
    registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null, false);
    registerAttrib("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", null, false);
    registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
    registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null, false);
    registerAttrib("FLAECHEN", "BALKONFLAECHE", null, false);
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
    // =========================================================================
    // Freitexte
    // =========================================================================
    registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
    // FREITEXTE entries are unrestricted text fields with null actions and a false flag throughout
    // the group.
    registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
    registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
    registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
    registerAttrib("FREITEXTE", "KEYWORDS", null, false);
    // =========================================================================
    // Preise
    // =========================================================================
    registerAttrib("PREISE", "KAUFPREIS", new String[] {"KAUF"}, true);
    // PREISE is the first group whose attributes pass action arrays. KAUFPREIS on the line above
    // is tied to KAUF and flagged true, while this per-square-metre variant shares the action but
    // passes false.
    registerAttrib("PREISE", "KAUFPREIS_QM", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "X_FACHE", new String[] {"KAUF"}, false);
    // Each registered action has at least one true-flagged price. KAUF has KAUFPREIS, MIETE has
    // KALTMIETE, and WAZ has both PAUSCHALMIETE and MIETE_PRO.
    registerAttrib("PREISE", "KALTMIETE", new String[] {"MIETE"}, true);
    registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] {"MIETE"}, false);
    registerAttrib("PREISE", "KALTMIETE_QM", new String[] {"MIETE"}, false);
    registerAttrib("PREISE", "WARMMIETE", new String[] {"MIETE"}, false);
    registerAttrib("PREISE", "WARMMIETE_QM", new String[] {"MIETE"}, false);
    registerAttrib("PREISE", "PAUSCHALMIETE", new String[] {"WAZ"}, true);
    registerAttrib("PREISE", "MIETE_PRO", new String[] {"WAZ"}, true);
    registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[] {"MIETE"}, false);
    // The tax attributes pass null rather than an action array, so they are not limited to any one
    // of the three actions, unlike the KAUF and MIETE prices around them.
    registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
    registerAttrib("PREISE", "MWST", null, false);
    registerAttrib("PREISE", "MWST_BETRAG", null, false);
    registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "INKL_STELLPLATZ", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null, false);
    registerAttrib("PREISE", "KONVENTIONIERT", null, false);
    registerAttrib("PREISE", "VINKULIERT", null, false);
    registerAttrib("PREISE", "NEBENKOSTEN", null, false);
    registerAttrib("PREISE", "HEIZKOSTEN", null, false);
    registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
    registerAttrib("PREISE", "SONDERANGEBOT", null, false);
    registerAttrib("PREISE", "VERHANDELBAR", null, false);
    // HAUSGELD lists two codes, KAUF and MIETE, so it is the first PREISE entry attached to more
    // than one action; WAZ is left out of its array.
    registerAttrib("PREISE", "HAUSGELD", new String[] {"KAUF", "MIETE"}, false);
    registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "NETTORENDITE", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[] {"KAUF"}, false);
    // Parking is split by action. STELLPLATZ_MIETE lists WAZ and MIETE, STELLPLATZ_PREIS lists
    // only KAUF, and STELLPLATZ_PFLICHT passes null so it belongs to none in particular.
    registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[] {"WAZ", "MIETE"}, false);
    registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
    // Both deposit attributes carry the same two-element array, WAZ and MIETE, so they follow the
    // two rental actions and never KAUF.
    registerAttrib("PREISE", "KAUTION", new String[] {"WAZ", "MIETE"}, false);
    registerAttrib("PREISE", "KAUTION_BETRAG", new String[] {"WAZ", "MIETE"}, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
    // =========================================================================
    // Umfeld
    // =========================================================================
    registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
    // Every UMFELD entry, from the area and distance values to LAGE_HOEHENMETER, passes null
    // actions and a false flag.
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
    // =========================================================================
    // Verwaltung
    // =========================================================================
    registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
    // VERWALTUNG mixes unrestricted entries with some tied to a single action; all of them pass a
    // false flag.
    registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
    registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
    registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
    registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
    // VERMIETET and VERMIETET_PROZENT are tied only to KAUF, matching the KAUF-only rental income
    // prices in PREISE.
    registerAttrib("VERWALTUNG", "VERMIETET", new String[] {"KAUF"}, false);
    registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[] {"KAUF"}, false);
    // The five entries from MIN_MIETDAUER to GESCHLECHT each pass a one-element array holding WAZ,
    // so they belong to no other action.
    registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[] {"WAZ"}, false);
    registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[] {"WAZ"}, false);
    registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[] {"WAZ"}, false);
    registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[] {"WAZ"}, false);
    registerAttrib("VERWALTUNG", "GESCHLECHT", new String[] {"WAZ"}, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
    registerAttrib("VERWALTUNG", "HAUSTIERE", null, false);
    registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, false); // freier
                                                                     // Text
    registerAttrib("VERWALTUNG", "ALS_FERIEN", null, false);
    registerAttrib("VERWALTUNG", "HOCHHAUS", null, false);
    registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
    // WBS_SOZIALWOHNUNG is the only VERWALTUNG entry restricted to MIETE.
    registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[] {"MIETE"}, false);
    registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
    registerAttrib("VERWALTUNG", "LAGE_IM_BAU", null, false);
    registerAttrib("VERWALTUNG", "WOHNUNGSNR", null, false);
    registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false); // abhängig
                                                                    // von Region
    registerAttrib("VERWALTUNG", "BRANCHEN", null, false); // freier Text
    // =========================================================================
    // Zustand
    // =========================================================================
    registerAttrib("ZUSTAND", "ZUSTAND", null, false);
    // ZUSTAND is the last group registered. Like UMFELD, all its entries pass null actions and
    // false, so the constructor ends without further action-specific attributes.
    registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
    registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
    registerAttrib("ZUSTAND", "ALTER", null, false);
    registerAttrib("ZUSTAND", "BAUJAHR", null, false);
    registerAttrib("ZUSTAND", "SANIERUNG", null, false);
    registerAttrib("ZUSTAND", "BAUPHASE", null, false);
  }
}
