/*
 * Declares one fixed property type by handing a constant name, a constant parent name and an empty
 * child list to the OpenEstateType constructor, then filling the new instance with registrations.
 * All configuration happens in the no-argument constructor: the super call runs first, then two
 * registerAction calls, then a long run of registerAttrib calls. Each registerAttrib call passes
 * four things: a group string, an attribute string, either null or an array of action strings, and
 * a boolean flag. The calls are sorted by group, and the groups run in alphabetical order from
 * AUSSTATTUNG to ZUSTAND. No state lives in this class apart from its three static constants.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Multi-family house with commercial units, a subtype of {@link #PARENT}.
 */
public class MfhGewerbe extends OpenEstateType {

    /**
     * Passed to the superclass as this type's own identifier. Being a public static final String
     * initialised from a literal, it is a compile-time constant that Java inlines into other
     * classes that read it, so changing its value means recompiling those classes too.
     */
    public static final String NAME = "MFH_GEWERBE";

    /**
     * Sent to the superclass as the parent identifier, and the class Javadoc links to this field.
     * Like NAME, it is a compile-time constant that other classes inline.
     */
    public static final String PARENT = "MFH";

    /**
     * A zero-length array given to the superclass for every instance of this type. One static
     * array is shared by all instances, and with no elements it holds nothing that could be
     * changed through it.
     */
    private static final String[] CHILDREN = new String[0];

    /**
     * Every instance built here gets the same registrations in the same order, because the
     * constructor takes no arguments and branches nowhere.
     */
    public MfhGewerbe() {
        // Java requires the super call to come first, so the name, parent and children reach
        // OpenEstateType before any registerAction or registerAttrib call runs on the object.
        super(NAME, PARENT, CHILDREN);
        // These two calls are the only registerAction calls in this class. Several registerAttrib
        // calls below name the same strings, KAUF and MIETE, in their action arrays, so renaming
        // one here means renaming it in those arrays too.
        this.registerAction("KAUF");
        this.registerAction("MIETE");
        // AUSSTATTUNG is the largest group, with 41 consecutive entries on this line and the 40
        // after it. Every one passes null for the action array and false for the flag, so no entry
        // in this group names any action.
        this.registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
        this.registerAttrib("AUSSTATTUNG", "ETAGE", null, false);
        this.registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
        this.registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
        this.registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
        this.registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
        this.registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD", null, false);
        this.registerAttrib("AUSSTATTUNG", "HAUS_BAUWEISE", null, false);
        this.registerAttrib("AUSSTATTUNG", "KUECHE", null, false);
        this.registerAttrib("AUSSTATTUNG", "BAD", null, false);
        this.registerAttrib("AUSSTATTUNG", "RAEUME", null, false);
        this.registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN", null, false);
        this.registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
        this.registerAttrib("AUSSTATTUNG", "EIGNUNG", null, false);
        this.registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
        this.registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, false);
        this.registerAttrib("AUSSTATTUNG", "KELLER", null, false);
        this.registerAttrib("AUSSTATTUNG", "UNTERKELLERT", null, false);
        this.registerAttrib("AUSSTATTUNG", "GARTENNUTZUNG", null, false);
        this.registerAttrib("AUSSTATTUNG", "WINTERGARTEN", null, false);
        this.registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE", null, false);
        this.registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", null, false);
        this.registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);
        this.registerAttrib("AUSSTATTUNG", "BREITBAND", null, false);
        this.registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);
        this.registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);
        this.registerAttrib("AUSSTATTUNG", "MOEBLIERT", null, false);
        this.registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null, false);
        this.registerAttrib("AUSSTATTUNG", "KAMIN", null, false);
        this.registerAttrib("AUSSTATTUNG", "KAMIN_ART", null, false);
        this.registerAttrib("AUSSTATTUNG", "FENSTER", null, false);
        this.registerAttrib("AUSSTATTUNG", "ROLLADEN", null, false);
        this.registerAttrib("AUSSTATTUNG", "ROLLADEN_ART", null, false);
        this.registerAttrib("AUSSTATTUNG", "FENSTERLADEN", null, false);
        this.registerAttrib("AUSSTATTUNG", "TUEREN_AUSSEN", null, false);
        this.registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null, false);
        this.registerAttrib("AUSSTATTUNG", "SAUNA", null, false);
        this.registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, false);
        this.registerAttrib("AUSSTATTUNG", "BRUNNEN", null, false);
        this.registerAttrib("AUSSTATTUNG", "BAUMBESTAND", null, false);
        this.registerAttrib("AUSSTATTUNG", "FAELLGENEHMIGUNG", null, false);
        // The ENERGIEPASS group holds 14 entries, every one with a null action array and a false
        // flag.
        this.registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
        this.registerAttrib("ENERGIEPASS", "KLASSE", null, false);
        this.registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM", null, false);
        this.registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null, false);
        this.registerAttrib("ENERGIEPASS", "ART", null, false);
        this.registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT", null, false);
        this.registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null, false);
        this.registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, false);
        this.registerAttrib("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, false);
        this.registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null, false);
        this.registerAttrib("ENERGIEPASS", "BEDARF_STROM", null, false);
        this.registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null, false);
        this.registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, false);
        this.registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, false);
        // The FLAECHEN group holds 30 entries, all with a null action array. Only three of them
        // pass true as the flag: WOHNFLAECHE, ANZ_ZIMMER and GRUNDSTUECKSFLAECHE.
        this.registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, false);
        // This is the first call in the constructor whose fourth argument is true. Across the
        // whole constructor only seven calls pass true: three in FLAECHEN and four in PREISE.
        this.registerAttrib("FLAECHEN", "WOHNFLAECHE", null, true);
        this.registerAttrib("FLAECHEN", "KUECHENFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "FLURFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "ANZ_WOHNEINHEITEN", null, false);
        this.registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, true);
        this.registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, false);
        this.registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null, false);
        this.registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null, false);
        this.registerAttrib("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", null, false);
        this.registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
        this.registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null, false);
        this.registerAttrib("FLAECHEN", "BALKONFLAECHE", null, false);
        // GEWERBEFLAECHE and ANZ_GEWERBEEINHEIT sit in FLAECHEN with the same null-and-false
        // arguments as their neighbours.
        this.registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "ANZ_GEWERBEEINHEIT", null, false);
        this.registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, true);
        this.registerAttrib("FLAECHEN", "GRUNDSTUECKSFRONT", null, false);
        this.registerAttrib("FLAECHEN", "GARTENFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "ANZ_GAESTEZIMMER", null, false);
        this.registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);
        this.registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "STELLPLATZART", null, false);
        this.registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "FREIFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "DACHBODENFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "KUBATUR", null, false);
        // The FREITEXTE group holds 8 entries, all with a null action array and a false flag.
        this.registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        this.registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        this.registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        this.registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        this.registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        this.registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        this.registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        this.registerAttrib("FREITEXTE", "KEYWORDS", null, false);
        // PREISE is the first group that passes action arrays. KAUFPREIS, KAUFPREIS_QM and X_FACHE
        // each pass a one-element array holding KAUF, and KAUFPREIS also sets the flag to true.
        this.registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
        this.registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
        // The next five entries pass a one-element array holding MIETE. Of these, only KALTMIETE
        // sets the flag to true.
        this.registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
        this.registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
        this.registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
        this.registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
        this.registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
        // PAUSCHALMIETE and MIETE_PRO are the only two true-flag entries whose action array holds
        // WAZ rather than KAUF or MIETE.
        this.registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
        this.registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
        this.registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
        // Not every PREISE entry names an action. ZZG_MEHRWERTSTEUER, MWST, MWST_BETRAG and
        // several others further down pass null, like the entries in the earlier groups.
        this.registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        this.registerAttrib("PREISE", "MWST", null, false);
        this.registerAttrib("PREISE", "MWST_BETRAG", null, false);
        this.registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "INKL_STELLPLATZ", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null, false);
        this.registerAttrib("PREISE", "KONVENTIONIERT", null, false);
        this.registerAttrib("PREISE", "VINKULIERT", null, false);
        this.registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        this.registerAttrib("PREISE", "HEIZKOSTEN", null, false);
        this.registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
        this.registerAttrib("PREISE", "SONDERANGEBOT", null, false);
        this.registerAttrib("PREISE", "VERHANDELBAR", null, false);
        this.registerAttrib("PREISE", "ABSTAND", null, false);
        // From REPARATURFOND_PRO_MONAT through MIETEINNAHMEN_PRO_MONAT, six consecutive entries
        // pass an array holding KAUF alone.
        this.registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false);
        // STELLPLATZ_MIETE is the first entry whose action array has two elements, WAZ then MIETE.
        // KAUTION and KAUTION_BETRAG below use the same pair in the same order.
        this.registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"WAZ", "MIETE"}, false);
        this.registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
        this.registerAttrib("PREISE", "PREISANTEIL_GRUND", null, false);
        // KAUTION and KAUTION_BETRAG each build their own new two-element array. They share no
        // array instance with each other or with STELLPLATZ_MIETE.
        this.registerAttrib("PREISE", "KAUTION", new String[]{"WAZ", "MIETE"}, false);
        this.registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"WAZ", "MIETE"}, false);
        // COURTAGE_AUSSEN and COURTAGE_AUSSEN_TAX end the PREISE group, which holds 39 entries in
        // all, both with a null action array.
        this.registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        this.registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
        // The UMFELD group holds 26 entries, all with a null action array and a false flag. Most
        // are the DISTANZ_ entries on this line through LAGE_HOEHENMETER.
        this.registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
        this.registerAttrib("UMFELD", "UMFELD_VON", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_KITA", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_GRUNDSCHULE", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_GESAMTSCHULE", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_HAUPTSCHULE", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_REALSCHULE", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_GYMNASIUM", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_HOCHSCHULE", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_UNIVERSITAET", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_MEER", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_STRAND", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_SEE", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_NAHERHOHLUNG", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_WANDERGEBIET", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_SKIGEBIET", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_SPORTANLAGEN", null, false);
        this.registerAttrib("UMFELD", "LAGE", null, false);
        this.registerAttrib("UMFELD", "AUSBLICK", null, false);
        this.registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, false);
        // The VERWALTUNG group holds 32 entries, all with a false flag. Most pass null, but a few
        // pass a one-element action array.
        this.registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
        this.registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
        this.registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
        this.registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
        this.registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
        this.registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
        this.registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
        this.registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
        this.registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
        // VERMIETET and VERMIETET_PROZENT are the VERWALTUNG entries that pass an array holding
        // KAUF.
        this.registerAttrib("VERWALTUNG", "VERMIETET", new String[]{"KAUF"}, false);
        this.registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[]{"KAUF"}, false);
        // The five entries from MIN_MIETDAUER to GESCHLECHT each pass an array holding WAZ alone.
        this.registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false);
        this.registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false);
        this.registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[]{"WAZ"}, false);
        this.registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[]{"WAZ"}, false);
        this.registerAttrib("VERWALTUNG", "GESCHLECHT", new String[]{"WAZ"}, false);
        this.registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
        this.registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
        this.registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
        this.registerAttrib("VERWALTUNG", "HAUSTIERE", null, false);
        this.registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, false);
        this.registerAttrib("VERWALTUNG", "ALS_FERIEN", null, false);
        this.registerAttrib("VERWALTUNG", "EINLIEGERWOHNUNG", null, false);
        this.registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
        // WBS_SOZIALWOHNUNG is the only VERWALTUNG entry whose action array holds MIETE.
        this.registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[]{"MIETE"}, false);
        this.registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
        this.registerAttrib("VERWALTUNG", "GEMARKUNG", null, false);
        this.registerAttrib("VERWALTUNG", "FLUR", null, false);
        this.registerAttrib("VERWALTUNG", "FLURSTUECK", null, false);
        this.registerAttrib("VERWALTUNG", "GEMEINDECODE", null, false);
        this.registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
        this.registerAttrib("VERWALTUNG", "BRANCHEN", null, false);
        // ZUSTAND is the last group, with 7 entries that all pass a null action array and a false
        // flag. Its final call on BAUPHASE ends the constructor, so across all groups the
        // constructor makes 197 registerAttrib calls after the two registerAction calls.
        this.registerAttrib("ZUSTAND", "ZUSTAND", null, false);
        this.registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
        this.registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
        this.registerAttrib("ZUSTAND", "ALTER", null, false);
        this.registerAttrib("ZUSTAND", "BAUJAHR", null, false);
        this.registerAttrib("ZUSTAND", "SANIERUNG", null, false);
        this.registerAttrib("ZUSTAND", "BAUPHASE", null, false);
    }

}
