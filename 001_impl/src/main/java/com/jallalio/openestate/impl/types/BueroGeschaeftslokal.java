/*
 * Describes one property type for the hierarchy handled by OpenEstateType. It gives the type's
 * name, the name of its parent type and an empty list of child types. Its constructor then
 * registers the three actions KAUF, MIETE and PACHT, followed by a long list of attributes grouped
 * under sections such as AUSSTATTUNG, ENERGIEPASS, FLAECHEN, FREITEXTE, PREISE, UMFELD, VERWALTUNG
 * and ZUSTAND. The class declares no instance fields of its own, so everything it sets up goes
 * through the superclass constructor and the two register methods.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Subclass of OpenEstateType with no methods besides its constructor; any behaviour beyond the
 * registrations below comes from the base class.
 */
public class BueroGeschaeftslokal extends OpenEstateType
{
  /**
   * Passed as the first argument to the superclass constructor; being public static, the type name
   * can be read without creating an instance.
   */
  public static final String NAME = "BUERO_GESCHAEFTSLOKAL";
  /**
   * Name of the parent type, given as the second superclass argument; it is a plain string, so a
   * misspelling here is not caught by the compiler.
   */
  public static final String PARENT = "MAIN_GEWERBE";
  /**
   * Empty array, so this type names no child types; being private and static, the same array
   * object is passed to the superclass by every instance.
   */
  private static final String[] CHILDREN = {};


  /**
   * All setup happens here, and each new instance repeats the same registration calls, so as far
   * as this code goes every instance ends up with identical registrations.
   */
  public BueroGeschaeftslokal()
  {
    // Java requires this call to come first, so the base class receives name, parent and children
    // before any register call below runs.
    super(NAME, PARENT, CHILDREN);

    // These action names are the same strings used in the action lists of the PREISE and
    // VERWALTUNG attributes below, for example KAUFPREIS lists KAUF and KALTMIETE lists MIETE.
    registerAction("KAUF");
    registerAction("MIETE");
    registerAction("PACHT");

    // Each registerAttrib call passes a section name, an attribute name, an optional array of
    // action names and a boolean flag; every attribute in this section passes null for the array
    // and false for the flag.
    registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
    registerAttrib("AUSSTATTUNG", "ETAGE", null, false);
    registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
    registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
    registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
    registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
    registerAttrib("AUSSTATTUNG", "KUECHE", null, false);
    registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false);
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

    // Energy-certificate attributes; like the AUSSTATTUNG group, none of them carries an action
    // list or a true flag.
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

    // Area attributes, all registered without an action list.
    registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);
    registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
    // GEWERBEFLAECHE is the only attribute outside PREISE registered with true as its last
    // argument; in total six calls pass true: this one, KAUFPREIS, KALTMIETE, PAUSCHALMIETE,
    // MIETE_PRO and PACHT.
    registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);
    registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);
    registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);
    registerAttrib("FLAECHEN", "FENSTERFRONT", null, false);
    registerAttrib("FLAECHEN", "FENSTERFRONT_M", null, false);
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

    // Free-text attributes, each registered with a null action list and a false flag.
    registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
    registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
    registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
    registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
    registerAttrib("FREITEXTE", "KEYWORDS", null, false);

    // From here the third argument carries action names, for example KAUFPREIS and KAUFPREIS_QM
    // list only KAUF while KALTMIETE lists only MIETE; entries still pass null where no list is
    // given, as for MWST below.
    registerAttrib("PREISE", "KAUFPREIS", new String[] {"KAUF"}, true);
    registerAttrib("PREISE", "KAUFPREIS_QM", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "X_FACHE", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "KALTMIETE", new String[] {"MIETE"}, true);
    registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] {"MIETE"}, false);
    registerAttrib("PREISE", "KALTMIETE_QM", new String[] {"MIETE"}, false);
    registerAttrib("PREISE", "WARMMIETE", new String[] {"MIETE"}, false);
    registerAttrib("PREISE", "WARMMIETE_QM", new String[] {"MIETE"}, false);
    // PAUSCHALMIETE and MIETE_PRO both pass true and list WAZ as their only action name; KAUTION
    // and KAUTION_BETRAG further down list WAZ alongside MIETE and PACHT.
    registerAttrib("PREISE", "PAUSCHALMIETE", new String[] {"WAZ"}, true);
    registerAttrib("PREISE", "MIETE_PRO", new String[] {"WAZ"}, true);
    registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[] {"MIETE"}, false);
    registerAttrib("PREISE", "PACHT", new String[] {"PACHT"}, true);
    registerAttrib("PREISE", "PACHT_QM", new String[] {"PACHT"}, false);
    registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
    registerAttrib("PREISE", "MWST", null, false);
    registerAttrib("PREISE", "MWST_BETRAG", null, false);
    registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "NEBENKOSTEN", null, false);
    // HEIZKOSTEN lists all three registered action names, so the action arrays in this group range
    // from one to three entries.
    registerAttrib("PREISE", "HEIZKOSTEN", new String[] {"MIETE", "PACHT", "KAUF"}, false);
    registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
    registerAttrib("PREISE", "SONDERANGEBOT", null, false);
    registerAttrib("PREISE", "VERHANDELBAR", null, false);
    registerAttrib("PREISE", "ABSTAND", new String[] {"MIETE", "PACHT"}, false);
    registerAttrib("PREISE", "NETTORENDITE", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "GESCHAEFTSGUTHABEN", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[] {"PACHT", "MIETE"}, false);
    registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
    registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "KAUTION", new String[] {"MIETE", "PACHT", "WAZ"}, false);
    registerAttrib("PREISE", "KAUTION_BETRAG", new String[] {"MIETE", "PACHT", "WAZ"}, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

    // Surroundings attributes, all registered with null and false.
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

    // Administration attributes; only MIN_MIETDAUER and MAX_MIETDAUER below pass an action list,
    // and both list WAZ alone.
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
    registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[] {"WAZ"}, false);
    registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[] {"WAZ"}, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
    registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
    registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
    registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
    registerAttrib("VERWALTUNG", "BRANCHEN", null, false);

    // Condition attributes, the last group; all are registered with null and false.
    registerAttrib("ZUSTAND", "ZUSTAND", null, false);
    registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
    registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
    registerAttrib("ZUSTAND", "ALTER", null, false);
    registerAttrib("ZUSTAND", "BAUJAHR", null, false);
    registerAttrib("ZUSTAND", "SANIERUNG", null, false);
    registerAttrib("ZUSTAND", "BAUPHASE", null, false);

  }


}
