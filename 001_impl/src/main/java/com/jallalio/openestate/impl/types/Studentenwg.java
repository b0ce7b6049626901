/*
 * Defines the STUDENTENWG property type keyword for the OpenEstateType base class, with "WG" as
 * its parent keyword and no child keywords. The constructor first hands these three values to the
 * base constructor, then registers the action keywords MIETE and WAZ, then registers attributes
 * group by group. Each registerAttrib call pairs a group keyword with an attribute keyword, an
 * optional array of action keywords and a boolean flag. All state comes from these constructor
 * calls, and the class adds no methods of its own.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Immobilienart STUDENTENWG - Studentenwohngemeinschaft.
 */
public class Studentenwg extends OpenEstateType {

    /**
     * Immobilienart-Schlüsselwort.
     */
    public static final String NAME = "STUDENTENWG";

    /**
     * Ober-Immobilienart.
     */
    public static final String PARENT = "WG";

    /**
     * Unter-Immobilienarten.
     */
    private static final String[] CHILDREN = {};

    /**
     * Konstruktor.
     */
    public Studentenwg() {
        // Java requires the super call before any other statement, so the keyword, parent and
        // child array reach the base class before any action or attribute is registered. CHILDREN
        // is one static empty array, so every instance passes the same array object.
        super(NAME, PARENT, CHILDREN);

        // Aktionen registrieren
        registerAction("MIETE");
        // Two action keywords are registered here, MIETE before WAZ. The action arrays in the
        // registerAttrib calls below name these two keywords and also KAUF.
        registerAction("WAZ");

        // Attribute registrieren

        // Gruppe "Ausstattung"
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
        // Argument order in every call below is group keyword, attribute keyword, action array or
        // null, then a boolean. Every call in the AUSSTATTUNG group passes null and false.
        registerAttrib("AUSSTATTUNG", "ETAGE", null, false);
        registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
        registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
        registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
        registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
        registerAttrib("AUSSTATTUNG", "KUECHE", null, false);
        registerAttrib("AUSSTATTUNG", "BAD", null, false);
        registerAttrib("AUSSTATTUNG", "RAEUME", null, false);
        registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN", null, false);
        registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
        registerAttrib("AUSSTATTUNG", "EIGNUNG", null, false);
        registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
        registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, false);
        registerAttrib("AUSSTATTUNG", "KELLER", null, false);
        registerAttrib("AUSSTATTUNG", "GARTENNUTZUNG", null, false);
        registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE", null, false);
        // BALKON_TERRASSE_AUSRICHTUNG is its own key, registered separately from BALKON_TERRASSE,
        // and nothing in this constructor links the two. The same holds for the BREITBAND, KAMIN
        // and ROLLADEN pairs.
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
        registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null, false);
        registerAttrib("AUSSTATTUNG", "SAUNA", null, false);
        registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, false);

        // Gruppe "Energiepass"
        registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
        // The ENERGIEPASS group has fourteen attributes, all registered with a null action array
        // and false.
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
        // The two AUSTRIA_ prefixed keys are registered like the rest of this group, with no
        // action array.
        registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, false);
        registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, false);

        // Gruppe "Flaechen"
        registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, false);
        // WOHNFLAECHE is one of only six calls in this constructor that pass true. The others are
        // ANZ_ZIMMER, KAUFPREIS, KALTMIETE, PAUSCHALMIETE and MIETE_PRO.
        registerAttrib("FLAECHEN", "WOHNFLAECHE", null, true);
        registerAttrib("FLAECHEN", "KUECHENFLAECHE", null, false);
        registerAttrib("FLAECHEN", "FLURFLAECHE", null, false);
        // ANZ_ZIMMER and WOHNFLAECHE are the only two of the twenty-three FLAECHEN attributes that
        // pass true.
        registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, true);
        registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, false);
        registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null, false);
        registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null, false);
        // The keyword string is passed verbatim, so any edit to its spelling changes the
        // registered key.
        registerAttrib("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", null, false);
        registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
        registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null, false);
        registerAttrib("FLAECHEN", "BALKONFLAECHE", null, false);
        registerAttrib("FLAECHEN", "GARTENFLAECHE", null, false);
        registerAttrib("FLAECHEN", "ANZ_GAESTEZIMMER", null, false);
        registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);
        registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);
        registerAttrib("FLAECHEN", "STELLPLATZART", null, false);
        registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);
        registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
        registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
        registerAttrib("FLAECHEN", "KUBATUR", null, false);

        // Gruppe "Freitexte"
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        // The FREITEXTE group registers eight text attributes, all with a null action array and
        // false.
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        registerAttrib("FREITEXTE", "KEYWORDS", null, false);

        // Gruppe "Preise"
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
        // KAUFPREIS_QM and X_FACHE carry a one-element array holding KAUF, the same array contents
        // as KAUFPREIS above, but pass false where KAUFPREIS passes true.
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
        // KALTMIETE is restricted to MIETE and passes true. Of the six true calls, KAUFPREIS is
        // the only one under KAUF and KALTMIETE the only one under MIETE, while PAUSCHALMIETE and
        // MIETE_PRO both fall under WAZ.
        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
        // PAUSCHALMIETE and MIETE_PRO are the only calls that combine a WAZ-only array with true.
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
        registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
        // The tax entries ZZG_MEHRWERTSTEUER, MWST and MWST_BETRAG pass null, so no action array
        // is attached to them.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        registerAttrib("PREISE", "MWST", null, false);
        registerAttrib("PREISE", "MWST_BETRAG", null, false);
        // ZZG_REGISTERGEBUEHR and INKL_STELLPLATZ are further KAUF-only entries. Each new String[]
        // expression creates a fresh array on every constructor run, so separate instances never
        // share these arrays.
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
        // Every key from REPARATURFOND_PRO_MONAT through MIETEINNAHMEN_PRO_MONAT carries the
        // KAUF-only array.
        registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false);
        // STELLPLATZ_MIETE gets the two-element array with WAZ listed before MIETE, the same order
        // KAUTION and KAUTION_BETRAG use. STELLPLATZ_PREIS, by contrast, is KAUF-only.
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"WAZ", "MIETE"}, false);
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);
        // STELLPLATZ_PFLICHT passes null, unlike the neighbouring parking price keys, which all
        // carry an action array.
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
        registerAttrib("PREISE", "KAUTION", new String[]{"WAZ", "MIETE"}, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"WAZ", "MIETE"}, false);
        // COURTAGE_AUSSEN and its _TAX companion close the PREISE group, both without an action
        // array.
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

        // Gruppe "Umfeld"
        registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
        // The UMFELD group registers twenty-six attributes, every one with a null action array and
        // false.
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
        // DISTANZ_NAHERHOHLUNG is passed verbatim, and any edit to the string changes the
        // registered key.
        registerAttrib("UMFELD", "DISTANZ_NAHERHOHLUNG", null, false);
        registerAttrib("UMFELD", "DISTANZ_WANDERGEBIET", null, false);
        registerAttrib("UMFELD", "DISTANZ_SKIGEBIET", null, false);
        registerAttrib("UMFELD", "DISTANZ_SPORTANLAGEN", null, false);
        registerAttrib("UMFELD", "LAGE", null, false);
        registerAttrib("UMFELD", "AUSBLICK", null, false);
        registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, false);

        // Gruppe "Verwaltung"
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
        // The VERWALTUNG group mixes unrestricted entries with entries restricted to KAUF, WAZ or
        // MIETE.
        registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
        // VERMIETET and VERMIETET_PROZENT are the only KAUF-only entries in this group.
        registerAttrib("VERWALTUNG", "VERMIETET", new String[]{"KAUF"}, false);
        registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[]{"KAUF"}, false);
        // MIN_MIETDAUER through GESCHLECHT form a run of five consecutive WAZ-only entries.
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
        registerAttrib("VERWALTUNG", "HOCHHAUS", null, false);
        registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
        // WBS_SOZIALWOHNUNG is the only entry in this group restricted to MIETE.
        registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[]{"MIETE"}, false);
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
        registerAttrib("VERWALTUNG", "LAGE_IM_BAU", null, false);
        registerAttrib("VERWALTUNG", "WOHNUNGSNR", null, false);
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
        registerAttrib("VERWALTUNG", "BRANCHEN", null, false);

        // Gruppe "Zustand"
        registerAttrib("ZUSTAND", "ZUSTAND", null, false);
        // ZUSTAND is the last group, with seven attributes, all using a null action array and
        // false.
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "ALTER", null, false);
        registerAttrib("ZUSTAND", "BAUJAHR", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG", null, false);
        // BAUPHASE is the final registration, and the constructor does nothing after it.
        registerAttrib("ZUSTAND", "BAUPHASE", null, false);

    }

}
