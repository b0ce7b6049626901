/*
 * Describes one estate type, keyed "SCHLOSS", to the shared OpenEstateType base. It passes its
 * name, parent name and child list to the superclass constructor, then registers three action
 * names and a long list of attributes. Each attribute is registered with a group key, its own key,
 * an optional array of action names and a boolean flag. The class defines no methods of its own,
 * so the inherited registerAction and registerAttrib decide what these registrations do. The
 * constructor is the only code path, and every instance repeats the same registrations in the same
 * order.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Holds only constants and the constructor, so changing the attribute set for this type means
 * editing the constructor body alone.
 */
public class Schloss extends OpenEstateType
{
  /**
   * Public, so other code can refer to this type by the same string handed to super without
   * creating an instance.
   */
  public static final String NAME = "SCHLOSS";
  /**
   * Links this type to its parent by name, not by class reference. The string must match the NAME
   * of the type it refers to, and nothing here checks that.
   */
  public static final String PARENT = "BESONDERES_HAUS";
  /**
   * A zero-length array rather than null, so the superclass constructor gets an array that holds
   * no child names for this type.
   */
  private static final String[] CHILDREN =
  {
  };

  /**
   * Java requires super to come first. After it, all three actions are registered before any
   * attribute that names them in its action array.
   */
  public Schloss()
  {
    // NAME, PARENT and CHILDREN are static, so they are already initialised when they are passed
    // up here.
    super(NAME, PARENT, CHILDREN);

    // These three strings are the only values used in the action arrays below. For example,
    // KAUTION lists WAZ and MIETE, so renaming an action here means updating each array that
    // spells it.
    registerAction("KAUF");
    registerAction("MIETE");
    registerAction("WAZ");

    // Equipment group: every entry passes null for actions and false for the flag, so none of them
    // is tied to KAUF, MIETE or WAZ.
    registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
    registerAttrib("AUSSTATTUNG", "ETAGE", null, false);
    registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
    registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
    registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
    registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
    registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD", null, false);
    registerAttrib("AUSSTATTUNG", "HAUS_BAUWEISE", null, false);
    registerAttrib("AUSSTATTUNG", "KUECHE", null, false);
    registerAttrib("AUSSTATTUNG", "BAD", null, false);
    registerAttrib("AUSSTATTUNG", "RAEUME", null, false);
    registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN", null, false);
    registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
    registerAttrib("AUSSTATTUNG", "EIGNUNG", null, false);
    registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
    registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, false);
    registerAttrib("AUSSTATTUNG", "KELLER", null, false);
    registerAttrib("AUSSTATTUNG", "UNTERKELLERT", null, false);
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
    registerAttrib("AUSSTATTUNG", "TUEREN_AUSSEN", null, false);
    registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null, false);
    registerAttrib("AUSSTATTUNG", "SAUNA", null, false);
    registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, false);
    registerAttrib("AUSSTATTUNG", "BRUNNEN", null, false);
    registerAttrib("AUSSTATTUNG", "BAUMBESTAND", null, false);
    registerAttrib("AUSSTATTUNG", "FAELLGENEHMIGUNG", null, false);

    // ENERGIEPASS entries follow the same pattern, with null actions and a false flag throughout.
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

    // In FLAECHEN only WOHNFLAECHE, ANZ_ZIMMER and GRUNDSTUECKSFLAECHE pass true as the fourth
    // argument. All other area entries pass false, and no area entry lists actions.
    registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, false);
    registerAttrib("FLAECHEN", "WOHNFLAECHE", null, true);
    registerAttrib("FLAECHEN", "KUECHENFLAECHE", null, false);
    registerAttrib("FLAECHEN", "FLURFLAECHE", null, false);
    registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, true);
    registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, false);
    registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null, false);
    registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null, false);
    registerAttrib("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", null, false);
    registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
    registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null, false);
    registerAttrib("FLAECHEN", "BALKONFLAECHE", null, false);
    registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, true);
    registerAttrib("FLAECHEN", "GRUNDSTUECKSFRONT", null, false);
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

    // Free-text entries are all registered with null actions and a false flag.
    registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
    registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
    registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
    registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
    registerAttrib("FREITEXTE", "KEYWORDS", null, false);

    // Price entries are the first to pass action arrays. The true flag sits on KAUFPREIS for KAUF,
    // KALTMIETE for MIETE, and PAUSCHALMIETE plus MIETE_PRO for WAZ, so each of the three
    // registered actions has at least one flagged price entry. Across the whole constructor only
    // these four price entries and the three area entries pass true.
    registerAttrib("PREISE", "KAUFPREIS", new String[] { "KAUF" }, true);
    registerAttrib("PREISE", "KAUFPREIS_QM", new String[] { "KAUF" }, false);
    registerAttrib("PREISE", "X_FACHE", new String[] { "KAUF" }, false);
    // KALTMIETE and its variants down to WARMMIETE_QM all name MIETE alone. Of these, only
    // KALTMIETE carries the true flag.
    registerAttrib("PREISE", "KALTMIETE", new String[] { "MIETE" }, true);
    registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] { "MIETE" }, false);
    registerAttrib("PREISE", "KALTMIETE_QM", new String[] { "MIETE" }, false);
    registerAttrib("PREISE", "WARMMIETE", new String[] { "MIETE" }, false);
    registerAttrib("PREISE", "WARMMIETE_QM", new String[] { "MIETE" }, false);
    // Both WAZ price entries pass true, unlike the single flagged entry for each of KAUF and
    // MIETE.
    registerAttrib("PREISE", "PAUSCHALMIETE", new String[] { "WAZ" }, true);
    registerAttrib("PREISE", "MIETE_PRO", new String[] { "WAZ" }, true);
    registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[] { "MIETE" }, false);
    // The tax entries pass null actions, unlike the neighbouring rent and purchase prices, so they
    // are registered with no action list at all.
    registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
    registerAttrib("PREISE", "MWST", null, false);
    registerAttrib("PREISE", "MWST_BETRAG", null, false);
    registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] { "KAUF" }, false);
    registerAttrib("PREISE", "INKL_STELLPLATZ", new String[] { "KAUF" }, false);
    registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null, false);
    registerAttrib("PREISE", "KONVENTIONIERT", null, false);
    registerAttrib("PREISE", "VINKULIERT", null, false);
    registerAttrib("PREISE", "NEBENKOSTEN", null, false);
    registerAttrib("PREISE", "HEIZKOSTEN", null, false);
    registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
    registerAttrib("PREISE", "SONDERANGEBOT", null, false);
    registerAttrib("PREISE", "VERHANDELBAR", null, false);
    registerAttrib("PREISE", "ABSTAND", null, false);
    registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[] { "KAUF" }, false);
    registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[] { "KAUF" }, false);
    registerAttrib("PREISE", "NETTORENDITE", new String[] { "KAUF" }, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[] { "KAUF" }, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[] { "KAUF" }, false);
    registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[] { "KAUF" }, false);
    // STELLPLATZ_MIETE names WAZ and MIETE, while STELLPLATZ_PREIS below names KAUF. Between the
    // two entries, each registered action appears exactly once.
    registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[] { "WAZ", "MIETE" }, false);
    registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[] { "KAUF" }, false);
    registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
    registerAttrib("PREISE", "PREISANTEIL_GRUND", null, false);
    // KAUTION and KAUTION_BETRAG share the same two-action array, WAZ and MIETE, which leaves out
    // KAUF.
    registerAttrib("PREISE", "KAUTION", new String[] { "WAZ", "MIETE" }, false);
    registerAttrib("PREISE", "KAUTION_BETRAG", new String[] { "WAZ", "MIETE" }, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

    // Surroundings entries carry no action list and a false flag, like the equipment group.
    registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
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

    // The administrative group mixes both forms. Most entries pass null, but several pass a single
    // action, as shown in the entries that follow.
    registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
    registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
    registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
    registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
    registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
    // VERMIETET and VERMIETET_PROZENT are tied to KAUF only, matching the KAUF-only rental income
    // entries in the price group.
    registerAttrib("VERWALTUNG", "VERMIETET", new String[] { "KAUF" }, false);
    registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[] { "KAUF" }, false);
    // The five entries from MIN_MIETDAUER to GESCHLECHT all name WAZ alone.
    registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[] { "WAZ" }, false);
    registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[] { "WAZ" }, false);
    registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[] { "WAZ" }, false);
    registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[] { "WAZ" }, false);
    registerAttrib("VERWALTUNG", "GESCHLECHT", new String[] { "WAZ" }, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
    registerAttrib("VERWALTUNG", "HAUSTIERE", null, false);
    registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, false);
    registerAttrib("VERWALTUNG", "ALS_FERIEN", null, false);
    registerAttrib("VERWALTUNG", "EINLIEGERWOHNUNG", null, false);
    registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
    // This is the only administrative entry limited to MIETE.
    registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[] { "MIETE" }, false);
    registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
    registerAttrib("VERWALTUNG", "GEMARKUNG", null, false);
    registerAttrib("VERWALTUNG", "FLUR", null, false);
    registerAttrib("VERWALTUNG", "FLURSTUECK", null, false);
    registerAttrib("VERWALTUNG", "GEMEINDECODE", null, false);
    registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
    registerAttrib("VERWALTUNG", "BRANCHEN", null, false);

    // ZUSTAND entries close the list with null actions and a false flag. Adding an attribute for
    // this type takes one more registerAttrib call with its group, key, action array or null, and
    // flag.
    registerAttrib("ZUSTAND", "ZUSTAND", null, false);
    registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
    registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
    registerAttrib("ZUSTAND", "ALTER", null, false);
    registerAttrib("ZUSTAND", "BAUJAHR", null, false);
    registerAttrib("ZUSTAND", "SANIERUNG", null, false);
    registerAttrib("ZUSTAND", "BAUPHASE", null, false);

  }
}
