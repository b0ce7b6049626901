/*
 * Defines the PRAXIS object type: it hands its name, the parent type name BUERO_PRAXIS and an
 * empty child list to OpenEstateType, then registers four action names and a long set of
 * attributes in the constructor. Each registerAttrib call gives a group name, an attribute name,
 * either null or an array of action names, and a boolean flag. The groups come in the order
 * AUSSTATTUNG, ENERGIEPASS, FLAECHEN, FREITEXTE, PREISE, UMFELD, VERWALTUNG, ZUSTAND. The
 * constructor has no branches, so every new instance repeats exactly the same registrations.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Definition for object type {@code PRAXIS}.
 */
public class Praxis extends OpenEstateType {

  /**
   * Type identifier passed as the first super argument; public and static, so it can be read
   * without creating an instance.
   */
  public static final String NAME = "PRAXIS";
  /**
   * Name of the parent type, given to the superclass as a plain string rather than as a class
   * reference.
   */
  public static final String PARENT = "BUERO_PRAXIS";
  /**
   * Empty array, so this type declares no child types; because the field is static, every instance
   * passes the same array object to the superclass.
   */
  private static final String[] CHILDREN = new String[0];

  public Praxis() {
    // Java requires this super call to come first, so name, parent and children are handed over
    // before any registerAction or registerAttrib call runs.
    super(NAME, PARENT, CHILDREN);

    // ** ACTIONS
    registerAction("KAUF");
    registerAction("MIETE");
    registerAction("PACHT");
    // The attributes below that name WAZ in their action array are PAUSCHALMIETE, MIETE_PRO,
    // KAUTION, KAUTION_BETRAG, MIN_MIETDAUER and MAX_MIETDAUER.
    registerAction("WAZ");

    // ** AUSSTATTUNG
    registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
    // Every AUSSTATTUNG entry passes null for the action array and false for the flag; only the
    // group and attribute names differ.
    registerAttrib("AUSSTATTUNG", "ETAGE", null, false);
    registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
    registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
    registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
    registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
    registerAttrib("AUSSTATTUNG", "KUECHE", null, false);
    registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false);
    registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN_GEWERBE", null, false);
    registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
    registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
    registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, false);
    registerAttrib("AUSSTATTUNG", "KELLER", null, false);
    registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);
    registerAttrib("AUSSTATTUNG", "BREITBAND", null, false);
    registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);
    registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);
    registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null, false);
    registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, false);
    registerAttrib("AUSSTATTUNG", "DECKENLAST", null, false);
    registerAttrib("AUSSTATTUNG", "ANGESCHL_GASTRONOMIE", null, false);

    // ** ENERGIEPASS
    registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
    // Like AUSSTATTUNG, every ENERGIEPASS entry passes null and false.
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

    // ** FLAECHEN
    registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);
    registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, false);
    registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
    // GEWERBEFLAECHE is the only FLAECHEN entry with the flag set to true; all FLAECHEN entries
    // pass null for the action array.
    registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);
    registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);
    registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);
    registerAttrib("FLAECHEN", "BUEROFLAECHE", null, false);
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

    // ** FREITEXTE
    registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
    // All FREITEXTE entries pass null and false, the same pattern used by UMFELD and ZUSTAND.
    registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
    registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
    registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
    registerAttrib("FREITEXTE", "KEYWORDS", null, false);

    // ** PREISE
    registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
    // KAUFPREIS above and this line both list only KAUF. In PREISE the flag is true just for
    // KAUFPREIS, KALTMIETE, PAUSCHALMIETE, MIETE_PRO and PACHT, which gives each registered action
    // at least one flagged attribute.
    registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
    // The MIETE-only entries start here with KALTMIETE, the flagged one. MIETZUSCHLAEGE further
    // down also lists only MIETE.
    registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
    registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
    // MIETE_PRO pairs with PAUSCHALMIETE: both list only WAZ and both pass true, so WAZ is the one
    // action with two flagged attributes.
    registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
    registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
    // PACHT is both an action name and an attribute name; on this line it is the attribute, and
    // its array lists only the PACHT action.
    registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);
    registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);
    // The VAT entries pass null for the action array, unlike ZZG_REGISTERGEBUEHR below, which
    // lists only KAUF.
    registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
    registerAttrib("PREISE", "MWST", null, false);
    registerAttrib("PREISE", "MWST_BETRAG", null, false);
    registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "NEBENKOSTEN", null, false);
    // HEIZKOSTEN lists three actions, leaving only WAZ out of its array.
    registerAttrib("PREISE", "HEIZKOSTEN", new String[]{"MIETE", "PACHT", "KAUF"}, false);
    registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
    registerAttrib("PREISE", "SONDERANGEBOT", null, false);
    registerAttrib("PREISE", "VERHANDELBAR", null, false);
    // ABSTAND lists MIETE and PACHT, and STELLPLATZ_MIETE lists the same two actions in the
    // reverse order.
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
    // KAUTION and KAUTION_BETRAG list MIETE, PACHT and WAZ, which is every registered action
    // except KAUF.
    registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "WAZ"}, false);
    registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "WAZ"}, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

    // ** UMFELD
    registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
    // Every UMFELD entry passes null and false.
    registerAttrib("UMFELD", "LAGE_GEWERBE", null, false);
    registerAttrib("UMFELD", "UMFELD_VON", null, false);
    registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
    registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
    registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
    registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
    registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
    registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
    registerAttrib("UMFELD", "AUSBLICK", null, false);

    // ** VERWALTUNG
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
    // MIN_MIETDAUER and MAX_MIETDAUER are the only VERWALTUNG entries with an action array, each
    // listing just WAZ; the rest of the group passes null.
    registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false);
    registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
    registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
    registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
    registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
    registerAttrib("VERWALTUNG", "BRANCHEN", null, false);

    // ** ZUSTAND
    registerAttrib("ZUSTAND", "ZUSTAND", null, false);
    // Every ZUSTAND entry, including the group's own ZUSTAND attribute above, passes null and
    // false.
    registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
    registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
    registerAttrib("ZUSTAND", "ALTER", null, false);
    registerAttrib("ZUSTAND", "BAUJAHR", null, false);
    registerAttrib("ZUSTAND", "SANIERUNG", null, false);
    // BAUPHASE is the last registration and ends the constructor; no value is computed, so an
    // instance's content is fixed entirely by these calls.
    registerAttrib("ZUSTAND", "BAUPHASE", null, false);
  }

}
