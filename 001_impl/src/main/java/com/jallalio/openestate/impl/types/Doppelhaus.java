/*
 * Defines the DOPPELHAUS real estate type as a subclass of OpenEstateType, entirely through its
 * constants and its constructor. The constructor passes the type name, the parent HAUS and an
 * empty subtype list to the superclass. It then registers three actions, KAUF, MIETE and WAZ,
 * followed by 193 attributes. Each attribute call passes a group name, an attribute name, either
 * null or an array drawn from those three action names, and a boolean flag. The attributes go in
 * group by group, in alphabetical order of group from AUSSTATTUNG to ZUSTAND, and each group forms
 * one unbroken run.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Definition of real estate type DOPPELHAUS.
 */
public class Doppelhaus
        extends OpenEstateType {

    /**
     * Real estate type name.
     */
    public static final String NAME = "DOPPELHAUS";

    /**
     * Real estate type parent.
     */
    public static final String PARENT = "HAUS";

    /**
     * Available subtypes.
     */
    private static final String[] CHILDREN = new String[]{};

    /**
     * Type definition.
     */
    public Doppelhaus() {
        // Java requires this superclass call before anything else in the constructor, so every
        // registration below runs against an already constructed OpenEstateType. It hands over
        // NAME and PARENT, which place DOPPELHAUS under HAUS, and CHILDREN, an empty array, so the
        // type declares no subtypes.
        super(NAME, PARENT, CHILDREN);
        // The three actions are registered before any attribute. Every non-null array passed as
        // the third argument of registerAttrib below holds only these strings: KAUF, MIETE or WAZ.
        // An attribute tied to some other action would keep this pattern only if that action were
        // registered here first.
        registerAction("KAUF");
        registerAction("MIETE");
        registerAction("WAZ");
        // The AUSSTATTUNG group opens the list with 41 attributes. Each one passes null as the
        // action array and false as the flag, in contrast to FLAECHEN and PREISE, where some pass
        // true.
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
        // All 14 ENERGIEPASS attributes also pass null and false. The VERBRAUCH_ and BEDARF_
        // entries come in parallel sets of GESAMT, STROM and HEIZUNG, but
        // VERBRAUCH_INKL_WARMWASSER has no BEDARF counterpart. The two AUSTRIA_ entries close the
        // group.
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
        // All 26 FLAECHEN attributes pass null as the action array, so none of them is bound to a
        // particular action. Three of them pass true: WOHNFLAECHE, ANZ_ZIMMER and
        // GRUNDSTUECKSFLAECHE.
        registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, false);
        // This is the first of exactly seven calls in the constructor that pass true as the fourth
        // argument. The other six are ANZ_ZIMMER, GRUNDSTUECKSFLAECHE, KAUFPREIS, KALTMIETE,
        // PAUSCHALMIETE and MIETE_PRO.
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
        // The eight FREITEXTE attributes pass null and false, the same as AUSSTATTUNG and
        // ENERGIEPASS.
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        registerAttrib("FREITEXTE", "KEYWORDS", null, false);
        // PREISE is the first group whose entries are bound to actions. KAUFPREIS, KAUFPREIS_QM
        // and X_FACHE are tied to KAUF alone. KAUFPREIS is the only attribute in the whole
        // constructor that is bound to KAUF and also passes true.
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
        // The entries bound to MIETE alone start here. KALTMIETE is the only one of them that
        // passes true; the rest, including MIETZUSCHLAEGE below and WBS_SOZIALWOHNUNG in
        // VERWALTUNG, pass false.
        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
        // Both price attributes bound to WAZ alone, PAUSCHALMIETE and MIETE_PRO, pass true. This
        // makes WAZ the only action with two true-flag attributes. The other WAZ-only attributes
        // are in VERWALTUNG and all pass false.
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
        registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
        // MIETZUSCHLAEGE is bound to MIETE but comes after the WAZ pair, so the PREISE entries are
        // not sorted by action. They only share a group name.
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
        // From here on, PREISE mixes entries with a null action array, such as the tax entries
        // ZZG_MEHRWERTSTEUER, MWST and MWST_BETRAG, with entries bound to KAUF, MIETE or WAZ.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        registerAttrib("PREISE", "MWST", null, false);
        registerAttrib("PREISE", "MWST_BETRAG", null, false);
        // ZZG_REGISTERGEBUEHR and INKL_STELLPLATZ are bound to KAUF alone. The five entries that
        // follow, from UNKONVENTIONIERTER_PREIS to ABSTAND, go back to a null array.
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "INKL_STELLPLATZ", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null, false);
        registerAttrib("PREISE", "KONVENTIONIERT", null, false);
        registerAttrib("PREISE", "VINKULIERT", null, false);
        registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        registerAttrib("PREISE", "HEIZKOSTEN", null, false);
        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
        registerAttrib("PREISE", "SONDERANGEBOT", null, false);
        registerAttrib("PREISE", "VERHANDELBAR", null, false);
        registerAttrib("PREISE", "ABSTAND", null, false);
        // From REPARATURFOND_PRO_MONAT to MIETEINNAHMEN_PRO_MONAT, six consecutive attributes are
        // bound to KAUF only, and all of them pass false.
        registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false);
        // STELLPLATZ_MIETE lists two actions, WAZ and MIETE, while STELLPLATZ_PREIS on the next
        // call is bound to KAUF only. KAUTION and KAUTION_BETRAG use the same two-element array as
        // STELLPLATZ_MIETE.
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"WAZ", "MIETE"}, false);
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
        registerAttrib("PREISE", "PREISANTEIL_GRUND", null, false);
        registerAttrib("PREISE", "KAUTION", new String[]{"WAZ", "MIETE"}, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"WAZ", "MIETE"}, false);
        // The two COURTAGE_AUSSEN entries end PREISE with a null array and false. Across the
        // group's 39 calls, three pass true, one for each action.
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
        // The 26 UMFELD attributes all pass null and false. Twenty-one of them are DISTANZ_
        // entries; LAGE_GEBIET, UMFELD_VON, LAGE, AUSBLICK and LAGE_HOEHENMETER make up the rest.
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
        // VERWALTUNG has 32 attributes, and every flag in it is false. It mixes null entries with
        // entries bound to a single action: KAUF for VERMIETET and VERMIETET_PROZENT, WAZ for the
        // five from MIN_MIETDAUER to GESCHLECHT, and MIETE for WBS_SOZIALWOHNUNG.
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
        registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
        registerAttrib("VERWALTUNG", "VERMIETET", new String[]{"KAUF"}, false);
        registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[]{"KAUF"}, false);
        // These five WAZ-only attributes follow one another, from MIN_MIETDAUER through
        // GESCHLECHT. Together with PAUSCHALMIETE and MIETE_PRO, they make up all seven attributes
        // bound to WAZ alone.
        registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "GESCHLECHT", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
        registerAttrib("VERWALTUNG", "HAUSTIERE", null, false);
        registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, false);
        registerAttrib("VERWALTUNG", "ALS_FERIEN", null, false);
        registerAttrib("VERWALTUNG", "EINLIEGERWOHNUNG", null, false);
        registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
        // WBS_SOZIALWOHNUNG is the only action-bound entry in VERWALTUNG after GESCHLECHT. The
        // remaining attributes through BRANCHEN pass null.
        registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[]{"MIETE"}, false);
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
        registerAttrib("VERWALTUNG", "GEMARKUNG", null, false);
        registerAttrib("VERWALTUNG", "FLUR", null, false);
        registerAttrib("VERWALTUNG", "FLURSTUECK", null, false);
        registerAttrib("VERWALTUNG", "GEMEINDECODE", null, false);
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
        registerAttrib("VERWALTUNG", "BRANCHEN", null, false);
        // ZUSTAND is the last group. Its seven attributes each pass null and false, and nothing
        // follows them in the constructor.
        registerAttrib("ZUSTAND", "ZUSTAND", null, false);
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "ALTER", null, false);
        registerAttrib("ZUSTAND", "BAUJAHR", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG", null, false);
        registerAttrib("ZUSTAND", "BAUPHASE", null, false);
    }

}
