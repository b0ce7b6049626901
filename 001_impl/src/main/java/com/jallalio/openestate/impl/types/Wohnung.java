/*
 * Describes one estate type: it calls the OpenEstateType constructor with a fixed name, a parent
 * name and fourteen child names, then registers three action names and a long table of attributes.
 * Each attribute call passes a group name, an attribute name, either null or an array of action
 * names, and a Boolean flag. The action arrays contain only KAUF, MIETE or WAZ, the three names
 * registered first. The class keeps no instance state of its own. Its only members are three
 * static constants and the constructor, so all registered data ends up in the superclass.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * The <em>Wohnung</em> estate type.<br /><br />
 *
 */
public class Wohnung extends OpenEstateType
{

 /**
  * Type name passed first to the superclass constructor; it is public so other code can use the
  * same string without creating an instance.
  */
 public static final String NAME = "WOHNUNG";

 /**
  * Name of the type this one sits under, passed second to the superclass constructor.
  */
 public static final String PARENT = "MAIN_WOHNEN";

 /**
  * Fourteen child type names, kept in alphabetical order and passed third to the superclass
  * constructor; unlike NAME and PARENT it is private, so other classes cannot reach this array
  * through this class.
  */
 private static final String[] CHILDREN =
 {
  "APPARTMENTWOHNUNG", "ATELIERWOHNUNG", "DACHWOHNUNG", "EINZIMMERWOHNUNG",
  "ERDGESCHOSSWOHNUNG", "ETAGENWOHNUNG", "HOCHPARTERRE", "LOFTWOHNUNG",
  "MAISONETTWOHNUNG", "PENTHOUSEWOHNUNG", "ROHDACHBODEN", "SOUTERRAINWOHNUNG",
  "STUDIOWOHNUNG", "TERRASSENWOHNUNG"
 };

 /**
  * Builds the whole type description in one pass and takes no input from the caller: the
  * superclass call comes first, then the actions, then the attributes group by group.
  */
 public Wohnung()
    {
        // Java requires a super call to be the first statement; passing the three static constants
        // gives every instance the same name, parent and children.
        super(NAME, PARENT, CHILDREN);

  // These three action names are the only values that appear in the action arrays of the
  // registerAttrib calls below, so an attribute tied to any other action name would break that
  // correspondence unless the name were also registered here.
  registerAction("KAUF");
  // MIETE is named by the KALTMIETE and WARMMIETE entries, MIETZUSCHLAEGE and WBS_SOZIALWOHNUNG,
  // and also appears alongside KAUF or WAZ in a few shared entries.
  registerAction("MIETE");
  // WAZ is named by PAUSCHALMIETE, MIETE_PRO, the shared STELLPLATZ_MIETE and KAUTION entries, and
  // the MIN_MIETDAUER to GESCHLECHT entries in VERWALTUNG.
  registerAction("WAZ");

//      AUSSTATTUNG
      registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, Boolean.FALSE);
      // Every entry in the AUSSTATTUNG group passes null as the action list and Boolean.FALSE as
      // the flag, so none of them names an action.
      registerAttrib("AUSSTATTUNG", "ETAGE", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "BODENBELAG", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "KUECHE", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "BAD", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "RAEUME", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "EIGNUNG", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "KELLER", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "GARTENNUTZUNG", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "WINTERGARTEN", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "TECHNIK", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "BREITBAND", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "MOEBLIERT", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "KAMIN", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "KAMIN_ART", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "FENSTER", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "ROLLADEN", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "ROLLADEN_ART", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "FENSTERLADEN", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "SAUNA", null, Boolean.FALSE);
      registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, Boolean.FALSE);

//      ENERGIEPASS
      registerAttrib("ENERGIEPASS", "VORHANDEN", null, Boolean.FALSE);
      // The ENERGIEPASS group has the same shape as AUSSTATTUNG: all fourteen entries pass null
      // and FALSE.
      registerAttrib("ENERGIEPASS", "KLASSE", null, Boolean.FALSE);
      registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM", null, Boolean.FALSE);
      registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null, Boolean.FALSE);
      registerAttrib("ENERGIEPASS", "ART", null, Boolean.FALSE);
      registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT", null, Boolean.FALSE);
      registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null, Boolean.FALSE);
      registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, Boolean.FALSE);
      registerAttrib("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, Boolean.FALSE);
      registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null, Boolean.FALSE);
      registerAttrib("ENERGIEPASS", "BEDARF_STROM", null, Boolean.FALSE);
      registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null, Boolean.FALSE);
      registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, Boolean.FALSE);
      registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, Boolean.FALSE);

//      FLAECHEN
      registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, Boolean.FALSE);
      // WOHNFLAECHE is one of only two entries outside PREISE with the flag set to TRUE; the other
      // is ANZ_ZIMMER below.
      registerAttrib("FLAECHEN", "WOHNFLAECHE", null, Boolean.TRUE);
      registerAttrib("FLAECHEN", "KUECHENFLAECHE", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "FLURFLAECHE", null, Boolean.FALSE);
      // This second TRUE-flagged FLAECHEN entry also passes null, so, like WOHNFLAECHE, it names
      // no action; every other FLAECHEN entry keeps FALSE.
      registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, Boolean.TRUE);
      registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "BALKONFLAECHE", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "GARTENFLAECHE", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "ANZ_GAESTEZIMMER", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "STELLPLATZART", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "NUTZFLAECHE", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "KELLERFLAECHE", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "DACHBODENFLAECHE", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "SONSTFLAECHE", null, Boolean.FALSE);
      registerAttrib("FLAECHEN", "KUBATUR", null, Boolean.FALSE);

//      FREITEXTE
      registerAttrib("FREITEXTE", "KURZ_BESCHR", null, Boolean.FALSE);
      // All eight FREITEXTE entries pass null and FALSE, matching AUSSTATTUNG.
      registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, Boolean.FALSE);
      registerAttrib("FREITEXTE", "LAGE_BESCHR", null, Boolean.FALSE);
      registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, Boolean.FALSE);
      registerAttrib("FREITEXTE", "PREIS_BESCHR", null, Boolean.FALSE);
      registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, Boolean.FALSE);
      registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, Boolean.FALSE);
      registerAttrib("FREITEXTE", "KEYWORDS", null, Boolean.FALSE);

//      PREISE
      registerAttrib("PREISE", "KAUFPREIS", new String[] { "KAUF" }, Boolean.TRUE);
      // PREISE is the first group whose entries pass action arrays. KAUFPREIS above is the
      // TRUE-flagged entry for KAUF, while KAUFPREIS_QM and X_FACHE also name KAUF but keep FALSE.
      registerAttrib("PREISE", "KAUFPREIS_QM", new String[] { "KAUF" }, Boolean.FALSE);
      registerAttrib("PREISE", "X_FACHE", new String[] { "KAUF" }, Boolean.FALSE);
      // KALTMIETE is the only TRUE-flagged entry that names MIETE; the other MIETE entries through
      // WARMMIETE_QM keep FALSE.
      registerAttrib("PREISE", "KALTMIETE", new String[] { "MIETE" }, Boolean.TRUE);
      registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] { "MIETE" }, Boolean.FALSE);
      registerAttrib("PREISE", "KALTMIETE_QM", new String[] { "MIETE" }, Boolean.FALSE);
      registerAttrib("PREISE", "WARMMIETE", new String[] { "MIETE" }, Boolean.FALSE);
      registerAttrib("PREISE", "WARMMIETE_QM", new String[] { "MIETE" }, Boolean.FALSE);
      // WAZ has two TRUE-flagged entries, PAUSCHALMIETE and MIETE_PRO. As a result, each of the
      // three actions has at least one TRUE-flagged price entry: KAUF has one, MIETE one and WAZ
      // two.
      registerAttrib("PREISE", "PAUSCHALMIETE", new String[] { "WAZ" }, Boolean.TRUE);
      registerAttrib("PREISE", "MIETE_PRO", new String[] { "WAZ" }, Boolean.TRUE);
      registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[] { "MIETE" }, Boolean.FALSE);
      // The PREISE entries that pass null, such as the MWST ones, name no action, unlike the KAUF-
      // or MIETE-tied entries around them.
      registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, Boolean.FALSE);
      registerAttrib("PREISE", "MWST", null, Boolean.FALSE);
      registerAttrib("PREISE", "MWST_BETRAG", null, Boolean.FALSE);
      registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] { "KAUF" }, Boolean.FALSE);
      registerAttrib("PREISE", "INKL_STELLPLATZ", new String[] { "KAUF" }, Boolean.FALSE);
      registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null, Boolean.FALSE);
      registerAttrib("PREISE", "KONVENTIONIERT", null, Boolean.FALSE);
      registerAttrib("PREISE", "VINKULIERT", null, Boolean.FALSE);
      registerAttrib("PREISE", "NEBENKOSTEN", null, Boolean.FALSE);
      registerAttrib("PREISE", "HEIZKOSTEN", null, Boolean.FALSE);
      registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, Boolean.FALSE);
      registerAttrib("PREISE", "SONDERANGEBOT", null, Boolean.FALSE);
      registerAttrib("PREISE", "VERHANDELBAR", null, Boolean.FALSE);
      // An entry may name more than one action: HAUSGELD names both KAUF and MIETE, and each call
      // builds a fresh String array.
      registerAttrib("PREISE", "HAUSGELD", new String[] { "KAUF", "MIETE" }, Boolean.FALSE);
      registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[] { "KAUF" }, Boolean.FALSE);
      registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[] { "KAUF" }, Boolean.FALSE);
      registerAttrib("PREISE", "NETTORENDITE", new String[] { "KAUF" }, Boolean.FALSE);
      registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[] { "KAUF" }, Boolean.FALSE);
      registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[] { "KAUF" }, Boolean.FALSE);
      registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[] { "KAUF" }, Boolean.FALSE);
      // The order inside an action array varies: here WAZ comes before MIETE, while HAUSGELD lists
      // KAUF before MIETE.
      registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[] { "WAZ", "MIETE" }, Boolean.FALSE);
      registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[] { "KAUF" }, Boolean.FALSE);
      // STELLPLATZ_PFLICHT passes null, while its neighbours STELLPLATZ_MIETE and STELLPLATZ_PREIS
      // name actions.
      registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, Boolean.FALSE);
      registerAttrib("PREISE", "KAUTION", new String[] { "WAZ", "MIETE" }, Boolean.FALSE);
      registerAttrib("PREISE", "KAUTION_BETRAG", new String[] { "WAZ", "MIETE" }, Boolean.FALSE);
      registerAttrib("PREISE", "COURTAGE_AUSSEN", null, Boolean.FALSE);
      registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, Boolean.FALSE);

//      UMFELD
      registerAttrib("UMFELD", "LAGE_GEBIET", null, Boolean.FALSE);
      // All UMFELD entries, from LAGE_GEBIET down to LAGE_HOEHENMETER, pass null and FALSE.
      registerAttrib("UMFELD", "UMFELD_VON", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_BUS", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_BHF", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_FLUG", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_KITA", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_GRUNDSCHULE", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_GESAMTSCHULE", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_HAUPTSCHULE", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_REALSCHULE", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_GYMNASIUM", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_HOCHSCHULE", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_UNIVERSITAET", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_MEER", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_STRAND", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_SEE", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_NAHERHOHLUNG", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_WANDERGEBIET", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_SKIGEBIET", null, Boolean.FALSE);
      registerAttrib("UMFELD", "DISTANZ_SPORTANLAGEN", null, Boolean.FALSE);
      registerAttrib("UMFELD", "LAGE", null, Boolean.FALSE);
      registerAttrib("UMFELD", "AUSBLICK", null, Boolean.FALSE);
      registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, Boolean.FALSE);

//      VERWALTUNG
      registerAttrib("VERWALTUNG", "NUTZUNGSART", null, Boolean.FALSE);
      // VERWALTUNG mixes both shapes. Most entries pass null, VERMIETET and VERMIETET_PROZENT name
      // KAUF, five entries name WAZ and WBS_SOZIALWOHNUNG names MIETE; every flag in this group is
      // FALSE.
      registerAttrib("VERWALTUNG", "STAND_VOM", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "ZUGANG_AB", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "VERMIETET", new String[] { "KAUF" }, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[] { "KAUF" }, Boolean.FALSE);
      // MIN_MIETDAUER through GESCHLECHT are the only entries outside PREISE tied to WAZ.
      registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[] { "WAZ" }, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[] { "WAZ" }, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[] { "WAZ" }, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[] { "WAZ" }, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "GESCHLECHT", new String[] { "WAZ" }, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "HAUSTIERE", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "ALS_FERIEN", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "HOCHHAUS", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[] { "MIETE" }, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "LAGE_IM_BAU", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "WOHNUNGSNR", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, Boolean.FALSE);
      registerAttrib("VERWALTUNG", "BRANCHEN", null, Boolean.FALSE);

//      ZUSTAND
      registerAttrib("ZUSTAND", "ZUSTAND", null, Boolean.FALSE);
      // The ZUSTAND group reuses its own name for its first attribute; group and attribute are
      // separate arguments, so the repetition is just two equal strings in different positions.
      // All seven entries here pass null and FALSE.
      registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, Boolean.FALSE);
      registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, Boolean.FALSE);
      registerAttrib("ZUSTAND", "ALTER", null, Boolean.FALSE);
      registerAttrib("ZUSTAND", "BAUJAHR", null, Boolean.FALSE);
      registerAttrib("ZUSTAND", "SANIERUNG", null, Boolean.FALSE);
      // This is the last registration of the eight groups. No other method in this class adds
      // entries, so the attribute table is fixed once the constructor returns.
      registerAttrib("ZUSTAND", "BAUPHASE", null, Boolean.FALSE);
  }

}
