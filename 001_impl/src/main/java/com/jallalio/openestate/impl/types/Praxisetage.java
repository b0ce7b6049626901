/*
 * Defines one object type entirely in its constructor. The type's own name, a parent type name and
 * an empty child list are passed to the OpenEstateType superclass. Four actions are then
 * registered, followed by attributes under eight group names. Each attribute call gives a group,
 * an attribute name, either null or an array of action names, and a Boolean flag. The class
 * declares no instance fields, so everything it records goes through inherited methods, and the
 * action arrays name only the four actions registered before them.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Object type definition for type <em>PRAXISETAGE</em> and
 * it's parent type <em>BUERO_PRAXIS</em>.
 * 
 */
public class Praxisetage extends OpenEstateType
{
  /** {@code PRAXISETAGE} */
  public static final String NAME = "PRAXISETAGE";
  
  /** {@code BUERO_PRAXIS} */
  public static final String PARENT = "BUERO_PRAXIS";

  // there are no children
  private static final String[] CHILDREN =
      new String[] {};

  /**
   * Every registration happens on construction, so each new instance repeats the same sequence of
   * calls: one super call, 4 actions and 133 attributes.
   */
  public Praxisetage()
  {
    // The super call must come first in a Java constructor, so the name, parent and children are
    // handed over before any action or attribute is registered. CHILDREN is an empty array rather
    // than null.
    super( NAME, PARENT, CHILDREN );

    // These four action names are the only ones that appear in the third argument of the
    // registerAttrib calls below. For example, KAUFPREIS lists {"KAUF"} and KAUTION lists
    // {"MIETE", "PACHT", "WAZ"}.
    registerAction( "KAUF" );
    registerAction( "MIETE" );
    registerAction( "PACHT" );
    registerAction( "WAZ" );

    //
    // DEFINE ATTRIBUTES
    //

    registerAttrib( "AUSSTATTUNG", "AUSSTATTUNG_ART",
        null, Boolean.FALSE );
    // The AUSSTATTUNG group has 21 attributes, from AUSSTATTUNG_ART down to ANGESCHL_GASTRONOMIE.
    // Every one of them passes null for the action list and FALSE for the flag.
    registerAttrib( "AUSSTATTUNG", "ETAGE",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "ETAGE_GESAMT",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "HEIZUNGSART",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "BEFEUERUNG",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "BODENBELAG",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "KUECHE",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "RAEUME_GEWERBLICH",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "SERVICELEISTUNGEN_GEWERBE",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "SICHERHEITSTECHNIK",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "BARRIEREFREI",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "PERS_LIFT",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "KELLER",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "TECHNIK",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "BREITBAND",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "VERGLASUNG",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "KLIMATISIERT",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "BODENBELASTUNG",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "DECKENLAST",
        null, Boolean.FALSE );
    registerAttrib( "AUSSTATTUNG", "ANGESCHL_GASTRONOMIE",
        null, Boolean.FALSE );

    // The ENERGIEPASS group has 14 attributes, all with a null action list and a FALSE flag. Its
    // pattern matches the AUSSTATTUNG block above.
    registerAttrib( "ENERGIEPASS", "VORHANDEN",
        null, Boolean.FALSE );
    registerAttrib( "ENERGIEPASS", "KLASSE",
        null, Boolean.FALSE );
    registerAttrib( "ENERGIEPASS", "ERSTELLUNG_DATUM",
        null, Boolean.FALSE );
    registerAttrib( "ENERGIEPASS", "ABLAUF_DATUM",
        null, Boolean.FALSE );
    registerAttrib( "ENERGIEPASS", "ART",
        null, Boolean.FALSE );
    registerAttrib( "ENERGIEPASS", "VERBRAUCH_GESAMT",
        null, Boolean.FALSE );
    registerAttrib( "ENERGIEPASS", "VERBRAUCH_STROM",
        null, Boolean.FALSE );
    registerAttrib( "ENERGIEPASS", "VERBRAUCH_HEIZUNG",
        null, Boolean.FALSE );
    registerAttrib( "ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER",
        null, Boolean.FALSE );
    registerAttrib( "ENERGIEPASS", "BEDARF_GESAMT",
        null, Boolean.FALSE );
    registerAttrib( "ENERGIEPASS", "BEDARF_STROM",
        null, Boolean.FALSE );
    registerAttrib( "ENERGIEPASS", "BEDARF_HEIZUNG",
        null, Boolean.FALSE );
    registerAttrib( "ENERGIEPASS", "AUSTRIA_HWB",
        null, Boolean.FALSE );
    registerAttrib( "ENERGIEPASS", "AUSTRIA_FGEE",
        null, Boolean.FALSE );

    // The FLAECHEN group has 17 attributes. All of them pass null for the action list.
    registerAttrib( "FLAECHEN", "GESAMTFLAECHE",
        null, Boolean.FALSE );
    registerAttrib( "FLAECHEN", "ANZ_ZIMMER",
        null, Boolean.FALSE );
    registerAttrib( "FLAECHEN", "ANZ_SEP_WC",
        null, Boolean.FALSE );
    // GEWERBEFLAECHE is the only attribute outside PREISE whose flag is TRUE. It is also the only
    // TRUE-flagged attribute with a null action list.
    registerAttrib( "FLAECHEN", "GEWERBEFLAECHE",
        null, Boolean.TRUE );
    registerAttrib( "FLAECHEN", "LAGERFLAECHE",
        null, Boolean.FALSE );
    registerAttrib( "FLAECHEN", "VERWALTUNGSFLAECHE",
        null, Boolean.FALSE );
    registerAttrib( "FLAECHEN", "BUEROFLAECHE",
        null, Boolean.FALSE );
    registerAttrib( "FLAECHEN", "GRUNDSTUECKSFLAECHE",
        null, Boolean.FALSE );
    registerAttrib( "FLAECHEN", "TEILBAR_AB",
        null, Boolean.FALSE );
    registerAttrib( "FLAECHEN", "ANZ_STELLPLAETZE",
        null, Boolean.FALSE );
    registerAttrib( "FLAECHEN", "STELLPLATZFLAECHE",
        null, Boolean.FALSE );
    registerAttrib( "FLAECHEN", "NUTZFLAECHE",
        null, Boolean.FALSE );
    registerAttrib( "FLAECHEN", "KELLERFLAECHE",
        null, Boolean.FALSE );
    registerAttrib( "FLAECHEN", "VERMIETBARE_FLAECHE",
        null, Boolean.FALSE );
    registerAttrib( "FLAECHEN", "VERMIETET_FLAECHE",
        null, Boolean.FALSE );
    registerAttrib( "FLAECHEN", "SONSTFLAECHE",
        null, Boolean.FALSE );
    registerAttrib( "FLAECHEN", "KUBATUR",
        null, Boolean.FALSE );

    // The FREITEXTE group has 8 attributes, each with a null action list and a FALSE flag.
    registerAttrib( "FREITEXTE", "KURZ_BESCHR",
        null, Boolean.FALSE );
    registerAttrib( "FREITEXTE", "OBJEKT_BESCHR",
        null, Boolean.FALSE );
    registerAttrib( "FREITEXTE", "LAGE_BESCHR",
        null, Boolean.FALSE );
    registerAttrib( "FREITEXTE", "AUSSTATT_BESCHR",
        null, Boolean.FALSE );
    registerAttrib( "FREITEXTE", "PREIS_BESCHR",
        null, Boolean.FALSE );
    registerAttrib( "FREITEXTE", "PROVISION_BESCHR",
        null, Boolean.FALSE );
    registerAttrib( "FREITEXTE", "SONSTIGE_ANGABEN",
        null, Boolean.FALSE );
    registerAttrib( "FREITEXTE", "KEYWORDS",
        null, Boolean.FALSE );

    // The PREISE group, with 36 attributes, is the only group that mixes null and non-null action
    // lists. Within it, each of the four actions has at least one attribute with a TRUE flag tied
    // to it alone: KAUF has KAUFPREIS, MIETE has KALTMIETE, WAZ has PAUSCHALMIETE and MIETE_PRO,
    // and PACHT has PACHT.
    registerAttrib( "PREISE", "KAUFPREIS",
        new String[] {"KAUF"}, Boolean.TRUE );
    registerAttrib( "PREISE", "KAUFPREIS_QM",
        new String[] {"KAUF"}, Boolean.FALSE );
    registerAttrib( "PREISE", "X_FACHE",
        new String[] {"KAUF"}, Boolean.FALSE );
    // KALTMIETE is the only TRUE-flagged attribute for MIETE. The other MIETE-only price entries
    // (KALTMIETE_NETTO, KALTMIETE_QM, WARMMIETE, WARMMIETE_QM, MIETZUSCHLAEGE) are FALSE.
    registerAttrib( "PREISE", "KALTMIETE",
        new String[] {"MIETE"}, Boolean.TRUE );
    registerAttrib( "PREISE", "KALTMIETE_NETTO",
        new String[] {"MIETE"}, Boolean.FALSE );
    registerAttrib( "PREISE", "KALTMIETE_QM",
        new String[] {"MIETE"}, Boolean.FALSE );
    registerAttrib( "PREISE", "WARMMIETE",
        new String[] {"MIETE"}, Boolean.FALSE );
    registerAttrib( "PREISE", "WARMMIETE_QM",
        new String[] {"MIETE"}, Boolean.FALSE );
    // WAZ is the only action with two TRUE-flagged attributes tied to it alone, PAUSCHALMIETE and
    // MIETE_PRO. Both name {"WAZ"} only.
    registerAttrib( "PREISE", "PAUSCHALMIETE",
        new String[] {"WAZ"}, Boolean.TRUE );
    registerAttrib( "PREISE", "MIETE_PRO",
        new String[] {"WAZ"}, Boolean.TRUE );
    registerAttrib( "PREISE", "MIETZUSCHLAEGE",
        new String[] {"MIETE"}, Boolean.FALSE );
    registerAttrib( "PREISE", "PACHT",
        new String[] {"PACHT"}, Boolean.TRUE );
    registerAttrib( "PREISE", "PACHT_QM",
        new String[] {"PACHT"}, Boolean.FALSE );
    // The first PREISE entries with a null action list start here: ZZG_MEHRWERTSTEUER, MWST and
    // MWST_BETRAG. In this group, null and one-action entries are interleaved rather than sorted.
    registerAttrib( "PREISE", "ZZG_MEHRWERTSTEUER",
        null, Boolean.FALSE );
    registerAttrib( "PREISE", "MWST",
        null, Boolean.FALSE );
    registerAttrib( "PREISE", "MWST_BETRAG",
        null, Boolean.FALSE );
    registerAttrib( "PREISE", "ZZG_REGISTERGEBUEHR",
        new String[] {"KAUF"}, Boolean.FALSE );
    registerAttrib( "PREISE", "NEBENKOSTEN",
        null, Boolean.FALSE );
    // HEIZKOSTEN names three of the four actions, leaving out WAZ. ABSTAND and STELLPLATZ_MIETE
    // below list MIETE and PACHT in different orders ({"MIETE", "PACHT"} versus {"PACHT",
    // "MIETE"}).
    registerAttrib( "PREISE", "HEIZKOSTEN",
        new String[] {"MIETE", "PACHT", "KAUF"},
            Boolean.FALSE );
    registerAttrib( "PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN",
        null, Boolean.FALSE );
    registerAttrib( "PREISE", "SONDERANGEBOT",
        null, Boolean.FALSE );
    registerAttrib( "PREISE", "VERHANDELBAR",
        null, Boolean.FALSE );
    registerAttrib( "PREISE", "ABSTAND",
        new String[] {"MIETE", "PACHT"}, Boolean.FALSE );
    registerAttrib( "PREISE", "NETTORENDITE",
        new String[] {"KAUF"}, Boolean.FALSE );
    registerAttrib( "PREISE", "MIETEINNAHMEN_IST",
        new String[] {"KAUF"}, Boolean.FALSE );
    registerAttrib( "PREISE", "MIETEINNAHMEN_SOLL",
        new String[] {"KAUF"}, Boolean.FALSE );
    registerAttrib( "PREISE", "MIETEINNAHMEN_PRO_MONAT",
        new String[] {"KAUF"}, Boolean.FALSE );
    registerAttrib( "PREISE", "GESCHAEFTSGUTHABEN",
        new String[] {"KAUF"}, Boolean.FALSE );
    registerAttrib( "PREISE", "STELLPLATZ_MIETE",
        new String[] {"PACHT", "MIETE"}, Boolean.FALSE );
    registerAttrib( "PREISE", "STELLPLATZ_PREIS",
        new String[] {"KAUF"}, Boolean.FALSE );
    registerAttrib( "PREISE", "STELLPLATZ_PFLICHT",
        null, Boolean.FALSE );
    registerAttrib( "PREISE", "PREISANTEIL_GRUND",
        new String[] {"KAUF"}, Boolean.FALSE );
    // KAUTION and KAUTION_BETRAG each list MIETE, PACHT and WAZ, which is every action except
    // KAUF. COURTAGE_AUSSEN and COURTAGE_AUSSEN_TAX after them return to a null action list.
    registerAttrib( "PREISE", "KAUTION",
        new String[] {"MIETE", "PACHT", "WAZ"}, Boolean.FALSE );
    registerAttrib( "PREISE", "KAUTION_BETRAG",
        new String[] {"MIETE", "PACHT", "WAZ"}, Boolean.FALSE );
    registerAttrib( "PREISE", "COURTAGE_AUSSEN",
        null, Boolean.FALSE );
    registerAttrib( "PREISE", "COURTAGE_AUSSEN_TAX",
        null, Boolean.FALSE );

    // The UMFELD group has 10 attributes, from LAGE_GEBIET to AUSBLICK, each with a null action
    // list and a FALSE flag.
    registerAttrib( "UMFELD", "LAGE_GEBIET",
        null, Boolean.FALSE );
    registerAttrib( "UMFELD", "LAGE_GEWERBE",
        null, Boolean.FALSE );
    registerAttrib( "UMFELD", "UMFELD_VON",
        null, Boolean.FALSE );
    registerAttrib( "UMFELD", "DISTANZ_BUS",
        null, Boolean.FALSE );
    registerAttrib( "UMFELD", "DISTANZ_BHF",
        null, Boolean.FALSE );
    registerAttrib( "UMFELD", "DISTANZ_NAHBHF",
        null, Boolean.FALSE );
    registerAttrib( "UMFELD", "DISTANZ_FLUG",
        null, Boolean.FALSE );
    registerAttrib( "UMFELD", "DISTANZ_AUTOBAHN",
        null, Boolean.FALSE );
    registerAttrib( "UMFELD", "DISTANZ_ZENTRUM",
        null, Boolean.FALSE );
    registerAttrib( "UMFELD", "AUSBLICK",
        null, Boolean.FALSE );

    // The VERWALTUNG group has 20 attributes, all with a FALSE flag. Two of them are the only
    // entries outside PREISE that carry a non-null action list.
    registerAttrib( "VERWALTUNG", "NUTZUNGSART",
        null, Boolean.FALSE );
    registerAttrib( "VERWALTUNG", "STAND_VOM",
        null, Boolean.FALSE );
    registerAttrib( "VERWALTUNG", "ZUGANG_AB",
        null, Boolean.FALSE );
    registerAttrib( "VERWALTUNG", "VERFUEGBAR_ABTEXT",
        null, Boolean.FALSE );
    registerAttrib( "VERWALTUNG", "VERFUEGBAR_BISTEXT",
        null, Boolean.FALSE );
    registerAttrib( "VERWALTUNG", "VERFUEGBAR_ABDATE",
        null, Boolean.FALSE );
    registerAttrib( "VERWALTUNG", "VERFUEGBAR_BISDATE",
        null, Boolean.FALSE );
    registerAttrib( "VERWALTUNG", "PREIS_ZEITRAUM_VON",
        null, Boolean.FALSE );
    registerAttrib( "VERWALTUNG", "PREIS_ZEITRAUM_BIS",
        null, Boolean.FALSE );
    registerAttrib( "VERWALTUNG", "VERMIETET",
        null, Boolean.FALSE );
    registerAttrib( "VERWALTUNG", "VERMIETET_PROZENT",
        null, Boolean.FALSE );
    // MIN_MIETDAUER and MAX_MIETDAUER are tied to {"WAZ"} alone. They and PAUSCHALMIETE and
    // MIETE_PRO are the only entries that name WAZ by itself.
    registerAttrib( "VERWALTUNG", "MIN_MIETDAUER",
        new String[] {"WAZ"}, Boolean.FALSE );
    registerAttrib( "VERWALTUNG", "MAX_MIETDAUER",
        new String[] {"WAZ"}, Boolean.FALSE );
    registerAttrib( "VERWALTUNG", "WEITERGABE_POSITIV",
        null, Boolean.FALSE );
    registerAttrib( "VERWALTUNG", "WEITERGABE_NEGATIV",
        null, Boolean.FALSE );
    registerAttrib( "VERWALTUNG", "WEITERGABE_GENERELL",
        null, Boolean.FALSE );
    registerAttrib( "VERWALTUNG", "DENKMALGESCHUETZT",
        null, Boolean.FALSE );
    registerAttrib( "VERWALTUNG", "RAEUME_VERAENDERBAR",
        null, Boolean.FALSE );
    registerAttrib( "VERWALTUNG", "REGIONALER_ZUSATZ",
        null, Boolean.FALSE );
    registerAttrib( "VERWALTUNG", "BRANCHEN",
        null, Boolean.FALSE );

    // The ZUSTAND group closes the constructor with 7 attributes, each with a null action list and
    // a FALSE flag. Across all eight groups, only 6 of the 133 attributes have a TRUE flag.
    registerAttrib( "ZUSTAND", "ZUSTAND",
        null, Boolean.FALSE );
    registerAttrib( "ZUSTAND", "RENOVIERUNG_PROZENT",
        null, Boolean.FALSE );
    registerAttrib( "ZUSTAND", "SANIERUNG_PROZENT",
        null, Boolean.FALSE );
    registerAttrib( "ZUSTAND", "ALTER",
        null, Boolean.FALSE );
    registerAttrib( "ZUSTAND", "BAUJAHR",
        null, Boolean.FALSE );
    registerAttrib( "ZUSTAND", "SANIERUNG",
        null, Boolean.FALSE );
    registerAttrib( "ZUSTAND", "BAUPHASE",
        null, Boolean.FALSE );

  }

}
