/*
 * Defines the GASTRONOMIE_MIT_WOHNUNG property type as a child of GASTRONOMIE by handing its name,
 * parent and an empty child list to the OpenEstateType constructor. It then registers three action
 * names and a fixed table of attributes. Each attribute call passes a section key, a field name,
 * either null or an array of action names, and a boolean flag. All registration runs inside the
 * constructor, so each new instance repeats the same sequence of calls in the same order.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

public class GastronomieMitWohnung extends OpenEstateType
{
  /**
   * Public key identifying this type; it is the first argument passed to the superclass
   * constructor.
   */
  public static final String NAME = "GASTRONOMIE_MIT_WOHNUNG";
  /**
   * Public key of the parent type, passed as the second superclass argument, which places this
   * type under GASTRONOMIE.
   */
  public static final String PARENT = "GASTRONOMIE";
  
  /**
   * Empty array passed as the child list, so this type names no child types of its own; the array
   * is shared by every instance.
   */
  private static final String CHILDREN[] = new String[] {};
  
  public GastronomieMitWohnung()
  {
    // Java requires the superclass call to come first, so name, parent and children are handed
    // over before any action or attribute is registered.
    super(NAME, PARENT, CHILDREN);
    // These three action names recur in the per-attribute arrays below, for example KAUF in
    // KAUFPREIS and MIETE in KALTMIETE.
    registerAction("KAUF");
    registerAction("MIETE");
    registerAction("PACHT");
    // Attribute registrations start here and are grouped by the first argument into sections such
    // as AUSSTATTUNG, ENERGIEPASS and FLAECHEN; within a section the calls are made in the order
    // written.
    registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
    registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
    registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
    registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
    registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
    registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false);
    registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
    registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
    registerAttrib("AUSSTATTUNG", "KELLER", null, false);
    registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);
    registerAttrib("AUSSTATTUNG", "BREITBAND", null, false);
    registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);
    registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);
    registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, false);
    registerAttrib("AUSSTATTUNG", "DECKENLAST", null, false);
    registerAttrib("AUSSTATTUNG", "BRAUEREIBINDUNG", null, false);
    registerAttrib("AUSSTATTUNG", "KEGELBAHN", null, false);
    registerAttrib("AUSSTATTUNG", "BOWLING", null, false);
    // Energy-certificate fields all pass null for the action array and false for the flag, the
    // same pattern as the preceding AUSSTATTUNG entries.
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
    registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);
    registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
    // GEWERBEFLAECHE is the only FLAECHEN entry whose flag is true, and it combines that flag with
    // a null action array.
    registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);
    registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);
    registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);
    registerAttrib("FLAECHEN", "BUEROFLAECHE", null, false);
    registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false);
    registerAttrib("FLAECHEN", "TEILBAR_AB", null, false);
    registerAttrib("FLAECHEN", "GASTTERRASSE", null, false);
    registerAttrib("FLAECHEN", "ANZ_GASTTERASSEN", null, false);
    registerAttrib("FLAECHEN", "PLAETZE_GASTRAUM", null, false);
    registerAttrib("FLAECHEN", "ANZ_TAGUNGSRAEUME", null, false);
    registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);
    registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);
    registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);
    registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
    registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);
    registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
    registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
    registerAttrib("FLAECHEN", "KUBATUR", null, false);
    // Free-text fields follow the same null-and-false pattern, so no action is named for any of
    // them.
    registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
    registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
    registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
    registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
    registerAttrib("FREITEXTE", "KEYWORDS", null, false);
    // From here the third argument limits the attribute to named actions. KAUFPREIS lists only
    // KAUF and sets the flag to true; KAUFPREIS_QM and X_FACHE list KAUF too but pass false.
    registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
    registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
    // KALTMIETE is the MIETE counterpart of KAUFPREIS: it names MIETE and is the only entry in
    // this MIETE group with the flag set.
    registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
    registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);    
    registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
    // PAUSCHALMIETE and MIETE_PRO name WAZ rather than any of the three actions registered above,
    // and both set the flag to true.
    registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
    registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
    registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
    // PACHT is the one PACHT-only price with the flag true, completing a flagged price for each of
    // KAUF, MIETE and PACHT.
    registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);
    registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);
    // Tax fields pass null, while ZZG_REGISTERGEBUEHR a few calls later narrows back to KAUF.
    registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
    registerAttrib("PREISE", "MWST", null, false);
    registerAttrib("PREISE", "MWST_BETRAG", null, false);
    registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "NEBENKOSTEN", null, false);
    // HEIZKOSTEN spells out all three registered actions instead of passing null, so its action
    // list is an explicit array rather than absent.
    registerAttrib("PREISE", "HEIZKOSTEN", new String[]{"MIETE", "PACHT", "KAUF"}, false);
    registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
    registerAttrib("PREISE", "SONDERANGEBOT", null, false);
    registerAttrib("PREISE", "VERHANDELBAR", null, false);
    // ABSTAND names two actions, MIETE and PACHT, and leaves out KAUF.
    registerAttrib("PREISE", "ABSTAND", new String[]{"MIETE", "PACHT"}, false);
    registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "GESCHAEFTSGUTHABEN", new String[]{"KAUF"}, false);
    // The two parking-price fields split by action: STELLPLATZ_MIETE names PACHT and MIETE, while
    // STELLPLATZ_PREIS names only KAUF.
    registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"PACHT","MIETE"}, false);
    registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
    registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[]{"KAUF"}, false);
    // KAUTION and KAUTION_BETRAG name MIETE, PACHT and WAZ, so each array mixes registered actions
    // with WAZ.
    registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "WAZ"}, false);
    registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "WAZ"}, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
    // Surroundings and distance fields are not tied to any action; every UMFELD entry passes null
    // and false.
    registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
    registerAttrib("UMFELD", "LAGE_GEWERBE", null, false);
    registerAttrib("UMFELD", "UMFELD_VON", null, false);
    registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
    registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
    registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
    registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
    registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
    registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
    registerAttrib("UMFELD", "LAGE", null, false);
    registerAttrib("UMFELD", "AUSBLICK", null, false);
    registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, false);
    // Administrative fields mostly pass null. Only MIN_MIETDAUER and MAX_MIETDAUER below name an
    // action, WAZ.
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
    // Minimum and maximum rental duration are registered as a pair, and both name WAZ with the
    // flag false.
    registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false);
    registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
    registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
    registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
    registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
    registerAttrib("VERWALTUNG", "BRANCHEN", null, false);
    // The ZUSTAND section closes the table. All of its entries pass null and false, so the last
    // flagged attribute registered is PACHT in the PREISE section.
    registerAttrib("ZUSTAND", "ZUSTAND", null, false);
    registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
    registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
    registerAttrib("ZUSTAND", "ALTER", null, false);
    registerAttrib("ZUSTAND", "BAUJAHR", null, false);
    registerAttrib("ZUSTAND", "SANIERUNG", null, false);
    registerAttrib("ZUSTAND", "BAUPHASE", null, false);
  }
}
