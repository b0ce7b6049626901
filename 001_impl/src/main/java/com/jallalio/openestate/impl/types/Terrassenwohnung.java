/*
 * Defines one concrete Open Estate property type by handing fixed metadata to the OpenEstateType
 * base class. A type name, a parent type name and an empty list of child names go to the
 * superclass constructor. The constructor then registers three action names and 182 attributes.
 * Each attribute call passes a group name, an attribute name, an optional array of action names
 * and a boolean flag. All state lives in the base class: this subclass adds no fields beyond its
 * constants and no methods beyond the constructor, so every instance makes the same calls in the
 * same order.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * <p>
 * The Open Estate type <code>Terrassenwohnung</code>.
 * </p>
 *
 */
public class Terrassenwohnung extends OpenEstateType
{
  /**
   * Type name, passed as the first argument to the base constructor; being public static, it can
   * be read without creating an instance.
   */
  public final static String NAME = "TERRASSENWOHNUNG";

  /**
   * Parent type name, held as a plain string rather than a class reference, so the compiler does
   * not check it against any other type.
   */
  public final static String PARENT = "WOHNUNG";

  /**
   * Empty array: this type passes no child type names to the base class, and every instance hands
   * over the same static array object.
   */
  private static final String[] CHILDREN =
  {
  };

  /**
   * Builds the whole type description in one pass; the super(...) call has to come first, as Java
   * requires, before any register call runs.
   */
  public Terrassenwohnung()
  {
    super(NAME,PARENT,CHILDREN);
    // Actions are registered before any attribute, so each action name that later appears in an
    // attribute's action array (KAUF, MIETE or WAZ) has already been passed to registerAction by
    // then.
    super.registerAction("KAUF");
    super.registerAction("MIETE");
    super.registerAction("WAZ");
    // Attributes follow in blocks ordered alphabetically by group name, from AUSSTATTUNG to
    // ZUSTAND; the first string is the group, the second the attribute within it. Every entry in
    // this 35-entry AUSSTATTUNG block passes null for the action array and false for the flag.
    super.registerAttrib("AUSSTATTUNG","AUSSTATTUNG_ART",null,false);
    super.registerAttrib("AUSSTATTUNG","ETAGE",null,false);
    super.registerAttrib("AUSSTATTUNG","ETAGE_GESAMT",null,false);
    super.registerAttrib("AUSSTATTUNG","HEIZUNGSART",null,false);
    super.registerAttrib("AUSSTATTUNG","BEFEUERUNG",null,false);
    super.registerAttrib("AUSSTATTUNG","BODENBELAG",null,false);
    super.registerAttrib("AUSSTATTUNG","KLIMAHAUS_STANDARD",null,false);
    super.registerAttrib("AUSSTATTUNG","KUECHE",null,false);
    super.registerAttrib("AUSSTATTUNG","BAD",null,false);
    super.registerAttrib("AUSSTATTUNG","RAEUME",null,false);
    super.registerAttrib("AUSSTATTUNG","SERVICELEISTUNGEN",null,false);
    super.registerAttrib("AUSSTATTUNG","SICHERHEITSTECHNIK",null,false);
    super.registerAttrib("AUSSTATTUNG","EIGNUNG",null,false);
    super.registerAttrib("AUSSTATTUNG","BARRIEREFREI",null,false);
    super.registerAttrib("AUSSTATTUNG","PERS_LIFT",null,false);
    super.registerAttrib("AUSSTATTUNG","KELLER",null,false);
    super.registerAttrib("AUSSTATTUNG","GARTENNUTZUNG",null,false);
    super.registerAttrib("AUSSTATTUNG","WINTERGARTEN",null,false);
    super.registerAttrib("AUSSTATTUNG","BALKON_TERRASSE",null,false);
    super.registerAttrib("AUSSTATTUNG","BALKON_TERRASSE_AUSRICHTUNG",null,false);
    super.registerAttrib("AUSSTATTUNG","TECHNIK",null,false);
    super.registerAttrib("AUSSTATTUNG","BREITBAND",null,false);
    super.registerAttrib("AUSSTATTUNG","BREITBAND_GESCHWINDIGKEIT",null,false);
    super.registerAttrib("AUSSTATTUNG","VERGLASUNG",null,false);
    super.registerAttrib("AUSSTATTUNG","MOEBLIERT",null,false);
    super.registerAttrib("AUSSTATTUNG","KLIMATISIERT",null,false);
    super.registerAttrib("AUSSTATTUNG","KAMIN",null,false);
    super.registerAttrib("AUSSTATTUNG","KAMIN_ART",null,false);
    super.registerAttrib("AUSSTATTUNG","FENSTER",null,false);
    super.registerAttrib("AUSSTATTUNG","ROLLADEN",null,false);
    super.registerAttrib("AUSSTATTUNG","ROLLADEN_ART",null,false);
    super.registerAttrib("AUSSTATTUNG","FENSTERLADEN",null,false);
    super.registerAttrib("AUSSTATTUNG","TUEREN_INNEN",null,false);
    super.registerAttrib("AUSSTATTUNG","SAUNA",null,false);
    super.registerAttrib("AUSSTATTUNG","SWIMMINGPOOL",null,false);
    // ENERGIEPASS block: 14 entries, all with null actions and a false flag, like the block above.
    super.registerAttrib("ENERGIEPASS","VORHANDEN",null,false);
    super.registerAttrib("ENERGIEPASS","KLASSE",null,false);
    super.registerAttrib("ENERGIEPASS","ERSTELLUNG_DATUM",null,false);
    super.registerAttrib("ENERGIEPASS","ABLAUF_DATUM",null,false);
    super.registerAttrib("ENERGIEPASS","ART",null,false);
    super.registerAttrib("ENERGIEPASS","VERBRAUCH_GESAMT",null,false);
    super.registerAttrib("ENERGIEPASS","VERBRAUCH_STROM",null,false);
    super.registerAttrib("ENERGIEPASS","VERBRAUCH_HEIZUNG",null,false);
    super.registerAttrib("ENERGIEPASS","VERBRAUCH_INKL_WARMWASSER",null,false);
    super.registerAttrib("ENERGIEPASS","BEDARF_GESAMT",null,false);
    super.registerAttrib("ENERGIEPASS","BEDARF_STROM",null,false);
    super.registerAttrib("ENERGIEPASS","BEDARF_HEIZUNG",null,false);
    super.registerAttrib("ENERGIEPASS","AUSTRIA_HWB",null,false);
    super.registerAttrib("ENERGIEPASS","AUSTRIA_FGEE",null,false);
    // FLAECHEN block of 24 entries; it holds two of the six registrations in the whole constructor
    // whose final argument is true.
    super.registerAttrib("FLAECHEN","BRUTTOFLAECHE",null,false);
    // WOHNFLAECHE and ANZ_ZIMMER further down are the only true-flag entries outside PREISE, and
    // both pass null, so no action list goes with them.
    super.registerAttrib("FLAECHEN","WOHNFLAECHE",null,true);
    super.registerAttrib("FLAECHEN","KUECHENFLAECHE",null,false);
    super.registerAttrib("FLAECHEN","FLURFLAECHE",null,false);
    super.registerAttrib("FLAECHEN","ANZ_ZIMMER",null,true);
    super.registerAttrib("FLAECHEN","ANZ_BADEZIMMER",null,false);
    super.registerAttrib("FLAECHEN","ANZ_WOHNZIMMER",null,false);
    super.registerAttrib("FLAECHEN","ANZ_SCHLAFZIMMER",null,false);
    super.registerAttrib("FLAECHEN","ANZ_WOHN_SCHLAFZIMMMER",null,false);
    super.registerAttrib("FLAECHEN","ANZ_SEP_WC",null,false);
    super.registerAttrib("FLAECHEN","ANZ_BALKON_TERRASSEN",null,false);
    super.registerAttrib("FLAECHEN","BALKONFLAECHE",null,false);
    super.registerAttrib("FLAECHEN","GARTENFLAECHE",null,false);
    super.registerAttrib("FLAECHEN","ANZ_GAESTEZIMMER",null,false);
    super.registerAttrib("FLAECHEN","ANZ_STELLPLAETZE",null,false);
    super.registerAttrib("FLAECHEN","STELLPLATZFLAECHE",null,false);
    super.registerAttrib("FLAECHEN","STELLPLATZART",null,false);
    super.registerAttrib("FLAECHEN","NUTZFLAECHE",null,false);
    super.registerAttrib("FLAECHEN","KELLERFLAECHE",null,false);
    super.registerAttrib("FLAECHEN","VERMIETBARE_FLAECHE",null,false);
    super.registerAttrib("FLAECHEN","DACHBODENFLAECHE",null,false);
    super.registerAttrib("FLAECHEN","VERMIETET_FLAECHE",null,false);
    super.registerAttrib("FLAECHEN","SONSTFLAECHE",null,false);
    super.registerAttrib("FLAECHEN","KUBATUR",null,false);
    // FREITEXTE block: eight entries, all null and false.
    super.registerAttrib("FREITEXTE","KURZ_BESCHR",null,false);
    super.registerAttrib("FREITEXTE","OBJEKT_BESCHR",null,false);
    super.registerAttrib("FREITEXTE","LAGE_BESCHR",null,false);
    super.registerAttrib("FREITEXTE","AUSSTATT_BESCHR",null,false);
    super.registerAttrib("FREITEXTE","PREIS_BESCHR",null,false);
    super.registerAttrib("FREITEXTE","PROVISION_BESCHR",null,false);
    super.registerAttrib("FREITEXTE","SONSTIGE_ANGABEN",null,false);
    super.registerAttrib("FREITEXTE","KEYWORDS",null,false);
    // PREISE and VERWALTUNG are the only groups that pass action arrays. In this block each of the
    // three actions gets at least one true-flag price: KAUFPREIS for KAUF, KALTMIETE for MIETE,
    // and PAUSCHALMIETE plus MIETE_PRO for WAZ.
    super.registerAttrib("PREISE","KAUFPREIS",new String[]{"KAUF"},true);
    super.registerAttrib("PREISE","KAUFPREIS_QM",new String[]{"KAUF"},false);
    super.registerAttrib("PREISE","X_FACHE",new String[]{"KAUF"},false);
    super.registerAttrib("PREISE","KALTMIETE",new String[]{"MIETE"},true);
    super.registerAttrib("PREISE","KALTMIETE_NETTO",new String[]{"MIETE"},false);
    super.registerAttrib("PREISE","KALTMIETE_QM",new String[]{"MIETE"},false);
    super.registerAttrib("PREISE","WARMMIETE",new String[]{"MIETE"},false);
    super.registerAttrib("PREISE","WARMMIETE_QM",new String[]{"MIETE"},false);
    // Both WAZ-only entries here carry a true flag, which makes WAZ the only action with two
    // true-flag attributes.
    super.registerAttrib("PREISE","PAUSCHALMIETE",new String[]{"WAZ"},true);
    super.registerAttrib("PREISE","MIETE_PRO",new String[]{"WAZ"},true);
    super.registerAttrib("PREISE","MIETZUSCHLAEGE",new String[]{"MIETE"},false);
    // The tax fields pass null rather than an action array, unlike the neighbouring sale and rent
    // entries that each name one action.
    super.registerAttrib("PREISE","ZZG_MEHRWERTSTEUER",null,false);
    super.registerAttrib("PREISE","MWST",null,false);
    super.registerAttrib("PREISE","MWST_BETRAG",null,false);
    super.registerAttrib("PREISE","ZZG_REGISTERGEBUEHR",new String[]{"KAUF"},false);
    super.registerAttrib("PREISE","INKL_STELLPLATZ",new String[]{"KAUF"},false);
    super.registerAttrib("PREISE","UNKONVENTIONIERTER_PREIS",null,false);
    super.registerAttrib("PREISE","KONVENTIONIERT",null,false);
    super.registerAttrib("PREISE","VINKULIERT",null,false);
    super.registerAttrib("PREISE","NEBENKOSTEN",null,false);
    super.registerAttrib("PREISE","HEIZKOSTEN",null,false);
    super.registerAttrib("PREISE","NEBENKOSTEN_INKL_HEIZKOSTEN",null,false);
    super.registerAttrib("PREISE","SONDERANGEBOT",null,false);
    super.registerAttrib("PREISE","VERHANDELBAR",null,false);
    // An array can name more than one action. HAUSGELD lists KAUF and MIETE, while
    // STELLPLATZ_MIETE and the two KAUTION entries below list WAZ and MIETE.
    super.registerAttrib("PREISE","HAUSGELD",new String[]{"KAUF","MIETE"},false);
    super.registerAttrib("PREISE","REPARATURFOND_PRO_MONAT",new String[]{"KAUF"},false);
    super.registerAttrib("PREISE","REPARATURFOND_GESAMT",new String[]{"KAUF"},false);
    super.registerAttrib("PREISE","NETTORENDITE",new String[]{"KAUF"},false);
    super.registerAttrib("PREISE","MIETEINNAHMEN_IST",new String[]{"KAUF"},false);
    super.registerAttrib("PREISE","MIETEINNAHMEN_SOLL",new String[]{"KAUF"},false);
    super.registerAttrib("PREISE","MIETEINNAHMEN_PRO_MONAT",new String[]{"KAUF"},false);
    super.registerAttrib("PREISE","STELLPLATZ_MIETE",new String[]{"WAZ","MIETE"},false);
    super.registerAttrib("PREISE","STELLPLATZ_PREIS",new String[]{"KAUF"},false);
    super.registerAttrib("PREISE","STELLPLATZ_PFLICHT",null,false);
    super.registerAttrib("PREISE","KAUTION",new String[]{"WAZ","MIETE"},false);
    super.registerAttrib("PREISE","KAUTION_BETRAG",new String[]{"WAZ","MIETE"},false);
    super.registerAttrib("PREISE","COURTAGE_AUSSEN",null,false);
    super.registerAttrib("PREISE","COURTAGE_AUSSEN_TAX",null,false);
    // UMFELD block: 26 entries, mostly DISTANZ_ distances, all with null actions and a false flag.
    super.registerAttrib("UMFELD","LAGE_GEBIET",null,false);
    super.registerAttrib("UMFELD","UMFELD_VON",null,false);
    super.registerAttrib("UMFELD","DISTANZ_BUS",null,false);
    super.registerAttrib("UMFELD","DISTANZ_BHF",null,false);
    super.registerAttrib("UMFELD","DISTANZ_NAHBHF",null,false);
    super.registerAttrib("UMFELD","DISTANZ_FLUG",null,false);
    super.registerAttrib("UMFELD","DISTANZ_AUTOBAHN",null,false);
    super.registerAttrib("UMFELD","DISTANZ_ZENTRUM",null,false);
    super.registerAttrib("UMFELD","DISTANZ_KITA",null,false);
    super.registerAttrib("UMFELD","DISTANZ_GRUNDSCHULE",null,false);
    super.registerAttrib("UMFELD","DISTANZ_GESAMTSCHULE",null,false);
    super.registerAttrib("UMFELD","DISTANZ_HAUPTSCHULE",null,false);
    super.registerAttrib("UMFELD","DISTANZ_REALSCHULE",null,false);
    super.registerAttrib("UMFELD","DISTANZ_GYMNASIUM",null,false);
    super.registerAttrib("UMFELD","DISTANZ_HOCHSCHULE",null,false);
    super.registerAttrib("UMFELD","DISTANZ_UNIVERSITAET",null,false);
    super.registerAttrib("UMFELD","DISTANZ_MEER",null,false);
    super.registerAttrib("UMFELD","DISTANZ_STRAND",null,false);
    super.registerAttrib("UMFELD","DISTANZ_SEE",null,false);
    super.registerAttrib("UMFELD","DISTANZ_NAHERHOHLUNG",null,false);
    super.registerAttrib("UMFELD","DISTANZ_WANDERGEBIET",null,false);
    super.registerAttrib("UMFELD","DISTANZ_SKIGEBIET",null,false);
    super.registerAttrib("UMFELD","DISTANZ_SPORTANLAGEN",null,false);
    super.registerAttrib("UMFELD","LAGE",null,false);
    super.registerAttrib("UMFELD","AUSBLICK",null,false);
    super.registerAttrib("UMFELD","LAGE_HOEHENMETER",null,false);
    // VERWALTUNG block of 30 entries; most pass null, but eight are tied to a single action each.
    super.registerAttrib("VERWALTUNG","NUTZUNGSART",null,false);
    super.registerAttrib("VERWALTUNG","STAND_VOM",null,false);
    super.registerAttrib("VERWALTUNG","ZUGANG_AB",null,false);
    super.registerAttrib("VERWALTUNG","VERFUEGBAR_ABTEXT",null,false);
    super.registerAttrib("VERWALTUNG","VERFUEGBAR_BISTEXT",null,false);
    super.registerAttrib("VERWALTUNG","VERFUEGBAR_ABDATE",null,false);
    super.registerAttrib("VERWALTUNG","VERFUEGBAR_BISDATE",null,false);
    super.registerAttrib("VERWALTUNG","PREIS_ZEITRAUM_VON",null,false);
    super.registerAttrib("VERWALTUNG","PREIS_ZEITRAUM_BIS",null,false);
    // VERMIETET and VERMIETET_PROZENT name only KAUF.
    super.registerAttrib("VERWALTUNG","VERMIETET",new String[]{"KAUF"},false);
    super.registerAttrib("VERWALTUNG","VERMIETET_PROZENT",new String[]{"KAUF"},false);
    // The five consecutive entries from MIN_MIETDAUER through GESCHLECHT name only WAZ.
    super.registerAttrib("VERWALTUNG","MIN_MIETDAUER",new String[]{"WAZ"},false);
    super.registerAttrib("VERWALTUNG","MAX_MIETDAUER",new String[]{"WAZ"},false);
    super.registerAttrib("VERWALTUNG","MAX_PERSONEN",new String[]{"WAZ"},false);
    super.registerAttrib("VERWALTUNG","NICHTRAUCHER",new String[]{"WAZ"},false);
    super.registerAttrib("VERWALTUNG","GESCHLECHT",new String[]{"WAZ"},false);
    super.registerAttrib("VERWALTUNG","WEITERGABE_POSITIV",null,false);
    super.registerAttrib("VERWALTUNG","WEITERGABE_NEGATIV",null,false);
    super.registerAttrib("VERWALTUNG","WEITERGABE_GENERELL",null,false);
    super.registerAttrib("VERWALTUNG","HAUSTIERE",null,false);
    super.registerAttrib("VERWALTUNG","GEWERBLICHE_NUTZUNG",null,false);
    super.registerAttrib("VERWALTUNG","ALS_FERIEN",null,false);
    super.registerAttrib("VERWALTUNG","HOCHHAUS",null,false);
    super.registerAttrib("VERWALTUNG","DENKMALGESCHUETZT",null,false);
    // WBS_SOZIALWOHNUNG is the only VERWALTUNG entry that names MIETE.
    super.registerAttrib("VERWALTUNG","WBS_SOZIALWOHNUNG",new String[]{"MIETE"},false);
    super.registerAttrib("VERWALTUNG","RAEUME_VERAENDERBAR",null,false);
    super.registerAttrib("VERWALTUNG","LAGE_IM_BAU",null,false);
    super.registerAttrib("VERWALTUNG","WOHNUNGSNR",null,false);
    super.registerAttrib("VERWALTUNG","REGIONALER_ZUSATZ",null,false);
    super.registerAttrib("VERWALTUNG","BRANCHEN",null,false);
    // ZUSTAND block closes the list with seven entries, all null and false. New attributes for
    // this type go in as further registerAttrib calls in this constructor; nothing else in the
    // class lists them.
    super.registerAttrib("ZUSTAND","ZUSTAND",null,false);
    super.registerAttrib("ZUSTAND","RENOVIERUNG_PROZENT",null,false);
    super.registerAttrib("ZUSTAND","SANIERUNG_PROZENT",null,false);
    super.registerAttrib("ZUSTAND","ALTER",null,false);
    super.registerAttrib("ZUSTAND","BAUJAHR",null,false);
    super.registerAttrib("ZUSTAND","SANIERUNG",null,false);
    super.registerAttrib("ZUSTAND","BAUPHASE",null,false);
  }
}
