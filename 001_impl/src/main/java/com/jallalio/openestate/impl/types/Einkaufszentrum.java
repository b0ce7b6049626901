/*
 * Defines a shopping-centre property type by passing fixed identity strings to the OpenEstateType
 * base class. Its constructor then registers the trade actions the type supports and a long
 * catalogue of attributes. Each attribute call passes a group name, an attribute name, an optional
 * array of action names and a boolean flag. All state is held by the base class, and because every
 * argument is a literal, each new instance gets the same registrations in the same order.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Adds only constants and a constructor, so all behaviour comes from OpenEstateType.
 */
public class Einkaufszentrum
  extends OpenEstateType
{
  /**
   * Public so other code can refer to this type by its identifier without creating an instance;
   * the constructor passes the same value to the base class as the type name.
   */
  public final static String NAME = "EINKAUFSZENTRUM";
  /**
   * Passed to the base constructor as a plain string, so it must match the parent type's
   * identifier exactly, letter case included.
   */
  public final static String PARENT = "EINZELHANDEL";
  /**
   * Empty array of child type names, since no type is declared below this one; only the base
   * constructor call uses it.
   */
  private final static String[] CHILDREN = new String[]
  {
  };

  /**
   * Every call below uses literals, so two instances register identical actions and attributes.
   */
  public Einkaufszentrum()
  {
    // Java requires the superclass constructor to run first, so name, parent and children are set
    // on the base class before any registration happens.
    super(NAME, PARENT, CHILDREN);
    // Registers KAUF, MIETE and PACHT; the action arrays of the PREISE registrations further down
    // reuse these same strings.
    registerAction("KAUF");
    registerAction("MIETE");
    registerAction("PACHT");
    // The first argument groups attributes. A null third argument passes no action list, unlike
    // the price entries below, which name specific actions.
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
    registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);
    registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, false);
    registerAttrib("AUSSTATTUNG", "DECKENLAST", null, false);
    registerAttrib("AUSSTATTUNG", "HEBEBUEHNE", null, false);
    registerAttrib("AUSSTATTUNG", "HEBEBUEHNE_GEWICHT", null, false);
    registerAttrib("AUSSTATTUNG", "LAST_LIFT", null, false);
    registerAttrib("AUSSTATTUNG", "LAST_LIFT_GEWICHT", null, false);
    registerAttrib("AUSSTATTUNG", "RAMPE", null, false);
    // Energy certificate fields, all registered with no action list and the flag false.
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
    // Area and count fields; only GEWERBEFLAECHE and LADENFLAECHE in this group pass true as the
    // fourth argument.
    registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);
    registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
    registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);
    registerAttrib("FLAECHEN", "LADENFLAECHE", null, true);
    registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);
    registerAttrib("FLAECHEN", "VERKAUFSFLAECHE", null, false);
    registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);
    registerAttrib("FLAECHEN", "FENSTERFRONT", null, false);
    registerAttrib("FLAECHEN", "FENSTERFRONT_M", null, false);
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
    registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
    registerAttrib("FLAECHEN", "KUBATUR", null, false);
    registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
    registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
    registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
    registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
    registerAttrib("FREITEXTE", "KEYWORDS", null, false);
    // From here most prices are tied to actions. For example, KAUFPREIS passes the one-element
    // array holding KAUF with flag true, while KAUFPREIS_QM passes the same array with flag false.
    registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
    registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
    registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
    registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
    registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);
    registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);
    // These tax fields pass null and so carry no action list, in contrast to the purchase-only
    // registration fee a few lines later.
    registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
    registerAttrib("PREISE", "MWST", null, false);
    registerAttrib("PREISE", "MWST_BETRAG", null, false);
    registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "NEBENKOSTEN", null, false);
    // A multi-element array ties one attribute to several actions at once; here it names all three
    // actions registered above.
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
    registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"PACHT", "MIETE"}, false);
    registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
    registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[]{"KAUF"}, false);
    // Both deposit fields pass the same three-element action array, so they share one action set.
    registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "WAZ"}, false);
    registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "WAZ"}, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
    // Surroundings and distance fields, each registered with a null action list and flag false.
    registerAttrib("UMFELD", "ZULIEFERUNG_MOEGLICH", null, false);
    registerAttrib("UMFELD", "ZULIEFERUNG", null, false);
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
    // Administrative and availability fields; all of them pass null actions except the minimum and
    // maximum rental duration.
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
    // The group name and this attribute name are both ZUSTAND, which shows the two arguments are
    // separate strings that may coincide.
    registerAttrib("ZUSTAND", "ZUSTAND", null, false);
    registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
    registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
    registerAttrib("ZUSTAND", "ALTER", null, false);
    registerAttrib("ZUSTAND", "BAUJAHR", null, false);
    registerAttrib("ZUSTAND", "SANIERUNG", null, false);
    // This is the last registration. The constructor ends with the base class holding every entry
    // added above, and this class performs no check on the registered set.
    registerAttrib("ZUSTAND", "BAUPHASE", null, false);
  }
}
