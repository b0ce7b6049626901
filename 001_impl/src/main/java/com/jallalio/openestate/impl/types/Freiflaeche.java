/*
 * Defines one estate type by calling its base class: the constructor hands the superclass the type
 * key, the parent key and an empty child list, then registers four actions and a long run of
 * attributes. Each attribute call gives a group, an attribute name, an optional array of action
 * names and a boolean flag. The class keeps no instance fields of its own; its static constants
 * only feed the super call. Every action name used in an attribute array is one of the four
 * registered first, so the two lists have to be changed together.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Estate type "Outside space".
 *
 */
public class Freiflaeche extends OpenEstateType {

  /**
   * Type key handed to the superclass constructor; it is public and static, so other code can name
   * this type without creating an instance.
   */
  public static final String NAME = "FREIFLAECHE";

  /**
   * Key of the parent type, passed to the superclass next to NAME, which places this type below
   * that parent.
   */
  public static final String PARENT = "HALLE_LAGER";

  // no children
  private static final String[] CHILDREN = new String[0];

  /**
   * Java requires the super call to come first, so name, parent and children are supplied before
   * any action or attribute is registered.
   */
  public Freiflaeche() {
    super(NAME, PARENT, CHILDREN);

    // The registered actions are KAUF, MIETE, PACHT and WAZ; the attribute arrays further down
    // refer only to these four names, so adding or dropping an action here means checking those
    // arrays as well.
    registerAction("KAUF");
    registerAction("MIETE");
    registerAction("PACHT");
    registerAction("WAZ");

    // Calls are grouped by their first argument; every AUSSTATTUNG entry passes null for the
    // action array and false for the flag.
    registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
    registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
    registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
    registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
    registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
    registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false);
    registerAttrib("AUSSTATTUNG", "KANTINE_CAFETERIA", null, false);
    registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
    registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
    registerAttrib("AUSSTATTUNG", "KELLER", null, false);
    registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);
    registerAttrib("AUSSTATTUNG", "BREITBAND", null, false);
    registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);
    registerAttrib("AUSSTATTUNG", "STROMANSCHLUSSWERT", null, false);
    registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);
    registerAttrib("AUSSTATTUNG", "HALLENHOEHE", null, false);
    registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, false);
    registerAttrib("AUSSTATTUNG", "DECKENLAST", null, false);
    registerAttrib("AUSSTATTUNG", "KRAN", null, false);
    registerAttrib("AUSSTATTUNG", "KRAN_GEWICHT", null, false);
    registerAttrib("AUSSTATTUNG", "RAMPE", null, false);

    // The ENERGIEPASS entries follow the same pattern, with no action array and the flag left
    // false.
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

    // Among the area entries only GEWERBEFLAECHE sets the flag; it is also the only entry outside
    // PREISE that does.
    registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);
    registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
    registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);
    registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);
    registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);
    registerAttrib("FLAECHEN", "BUEROFLAECHE", null, false);
    registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false);
    registerAttrib("FLAECHEN", "TEILBAR_AB", null, false);
    registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);
    registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);
    registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);
    registerAttrib("FLAECHEN", "FREIFLAECHE", null, false);
    registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
    registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);
    registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
    registerAttrib("FLAECHEN", "BEHEIZBARE_FLAECHE", null, false);
    registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
    registerAttrib("FLAECHEN", "KUBATUR", null, false);

    // Free-text entries are registered unconditionally, with null actions and a false flag, as in
    // the other files of this package.
    registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
    registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
    registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
    registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
    registerAttrib("FREITEXTE", "KEYWORDS", null, false);

    // From here on most entries are bound to actions through the array, and each of the four
    // actions gets at least one flagged price: KAUFPREIS for KAUF, KALTMIETE for MIETE,
    // PAUSCHALMIETE and MIETE_PRO for WAZ, and PACHT for PACHT.
    registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
    registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
    registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
    // WAZ is the only action with two flagged price entries, PAUSCHALMIETE and MIETE_PRO.
    registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
    registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
    registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);
    registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);
    // The tax entries pass null for the action array, unlike the single-action price entries
    // around them.
    registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
    registerAttrib("PREISE", "MWST", null, false);
    registerAttrib("PREISE", "MWST_BETRAG", null, false);
    registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "NEBENKOSTEN", null, false);
    // HEIZKOSTEN lists three of the four actions and leaves out WAZ, while KAUTION and
    // KAUTION_BETRAG below list MIETE, PACHT and WAZ but not KAUF; the arrays are explicit per
    // entry, not derived from the action list.
    registerAttrib("PREISE", "HEIZKOSTEN", new String[]{"MIETE", "PACHT", "KAUF"}, false);
    registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
    registerAttrib("PREISE", "SONDERANGEBOT", null, false);
    registerAttrib("PREISE", "VERHANDELBAR", null, false);
    registerAttrib("PREISE", "ABSTAND", new String[]{"MIETE", "PACHT"}, false);
    registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "GESCHAEFTSGUTHABEN", new String[]{"KAUF"}, false);
    // STELLPLATZ_MIETE is tied to the two letting actions PACHT and MIETE, and STELLPLATZ_PREIS to
    // KAUF, so each parking price entry sits under a different set of actions.
    registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"PACHT", "MIETE"}, false);
    registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
    registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "WAZ"}, false);
    registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "WAZ"}, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

    // All UMFELD entries pass null and false.
    registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
    registerAttrib("UMFELD", "LAGE_GEWERBE", null, false);
    registerAttrib("UMFELD", "UMFELD_VON", null, false);
    registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
    registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
    registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
    registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
    registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
    registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
    registerAttrib("UMFELD", "AUSBLICK", null, false);

    // In VERWALTUNG only MIN_MIETDAUER and MAX_MIETDAUER carry an action array, both naming WAZ
    // alone.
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
    registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false);
    registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
    registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
    registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
    registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
    registerAttrib("VERWALTUNG", "BRANCHEN", null, false);

    // The ZUSTAND group closes the registration; all its entries pass null and false.
    registerAttrib("ZUSTAND", "ZUSTAND", null, false);
    registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
    registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
    registerAttrib("ZUSTAND", "ALTER", null, false);
    registerAttrib("ZUSTAND", "BAUJAHR", null, false);
    registerAttrib("ZUSTAND", "SANIERUNG", null, false);
    registerAttrib("ZUSTAND", "BAUPHASE", null, false);
  }

}
