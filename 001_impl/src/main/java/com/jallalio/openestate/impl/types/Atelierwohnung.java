/*
 * Builds the OpenEstateType description for the ATELIERWOHNUNG type. The constructor passes the
 * type's name, its parent type name and an empty child list to the superclass, then registers
 * three action names and a long series of attributes. Each attribute call gives a group name, an
 * attribute name, either null or an array of action names, and a boolean flag. Every non-null
 * action array names only KAUF, MIETE or WAZ, the three actions registered just before the
 * attributes. The flag is true for six attributes only, and all other calls pass false.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Atelierwohnung.
 */
public class Atelierwohnung extends OpenEstateType {

    /**
     * Type name, passed as the first superclass argument; it is public so other code can refer to
     * it without an instance.
     */
    public static final String NAME = "ATELIERWOHNUNG";
    /**
     * Name of the parent type, passed second; it is a plain string, so nothing here checks that a
     * type named WOHNUNG exists.
     */
    public static final String PARENT = "WOHNUNG";

    /**
     * Empty array, so this type declares no child types; being static, every instance hands the
     * same array to the superclass.
     */
    private static final String[] CHILDREN = {
    };


    /**
     * Konstruktor.
     */
    public Atelierwohnung() {
        
        // Must be the first statement, as Java requires, so the name, parent and children reach
        // the superclass before any registration call runs on this object.
        super(NAME,PARENT,CHILDREN);


        // The three action names registered here are the only values used in the action arrays of
        // the later registerAttrib calls, so renaming one here means updating each array that
        // mentions it.
        registerAction("KAUF");
        registerAction("MIETE");
        registerAction("WAZ");


        //AUSSTATTUNG
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
        // Each group string repeats for every attribute of that group, and the null third argument
        // passes no action list for the attribute.
        registerAttrib("AUSSTATTUNG", "ETAGE", null, false);
        registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
        registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
        registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
        registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
        registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD", null, false);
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
        registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null, false);
        registerAttrib("AUSSTATTUNG", "SAUNA", null, false);
        registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, false);

        //ENERGIEPASS
        registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
        // Every ENERGIEPASS entry passes null and false, so none is tied to an action and none has
        // the flag set.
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

        //FLAECHEN
        registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, false);
        // Together with ANZ_ZIMMER below, one of the only two FLAECHEN attributes passing true as
        // the last argument; the other FLAECHEN entries pass false.
        registerAttrib("FLAECHEN", "WOHNFLAECHE", null, true);
        registerAttrib("FLAECHEN", "KUECHENFLAECHE", null, false);
        registerAttrib("FLAECHEN", "FLURFLAECHE", null, false);
        // Second and last FLAECHEN attribute with the flag set to true.
        registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, true);
        registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, false);
        registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null, false);
        registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null, false);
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
        registerAttrib("FLAECHEN", "DACHBODENFLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
        registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
        registerAttrib("FLAECHEN", "KUBATUR", null, false);

        //FREITEXTE
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        registerAttrib("FREITEXTE", "KEYWORDS", null, false);

        //PREISE
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
        // Same pattern for MIETE: KALTMIETE is the only MIETE price with the flag true, while the
        // net, per-square-metre and WARMMIETE variants pass false.
        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
        // PAUSCHALMIETE and MIETE_PRO are the two WAZ-only prices with the flag true, so WAZ has
        // two flagged prices where KAUF and MIETE have one each.
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
        registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
        // Tax entries such as this pass null instead of an action array, unlike the
        // action-specific prices around them.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        registerAttrib("PREISE", "MWST", null, false);
        registerAttrib("PREISE", "MWST_BETRAG", null, false);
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
        // One of several entries whose array names two actions; here KAUF and MIETE, so the
        // attribute is linked to both while WAZ is left out.
        registerAttrib("PREISE", "HAUSGELD", new String[]{"KAUF", "MIETE"}, false);
        registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false);
        // The parking rent is linked to WAZ and MIETE, whereas STELLPLATZ_PREIS below is linked to
        // KAUF only, so the two entries split the same topic by action.
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"WAZ", "MIETE"}, false);
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
        // KAUTION and KAUTION_BETRAG carry the same two-action array as STELLPLATZ_MIETE.
        registerAttrib("PREISE", "KAUTION", new String[]{"WAZ", "MIETE"}, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"WAZ", "MIETE"}, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

        //UMFELD
        registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
        // Like LAGE_GEBIET above, every UMFELD entry passes null and false, with no action array
        // and the flag unset.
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

        //VERWALTUNG
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
        // VERWALTUNG mixes null entries with action-specific ones; the action arrays in this group
        // start at VERMIETET.
        registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
        // VERMIETET and VERMIETET_PROZENT are the administration attributes linked to KAUF only.
        registerAttrib("VERWALTUNG", "VERMIETET", new String[]{"KAUF"}, false);
        registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[]{"KAUF"}, false);
        // The five entries from MIN_MIETDAUER to GESCHLECHT are the WAZ-only administration
        // attributes.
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
        // The only VERWALTUNG entry linked to MIETE.
        registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[]{"MIETE"}, false);
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
        registerAttrib("VERWALTUNG", "LAGE_IM_BAU", null, false);
        registerAttrib("VERWALTUNG", "WOHNUNGSNR", null, false);
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
        registerAttrib("VERWALTUNG", "BRANCHEN", null, false);

        //ZUSTAND
        registerAttrib("ZUSTAND", "ZUSTAND", null, false);
        // ZUSTAND ends the registrations; as in UMFELD, every entry passes null and false, and the
        // group name ZUSTAND is also the name of its first attribute.
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "ALTER", null, false);
        registerAttrib("ZUSTAND", "BAUJAHR", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG", null, false);
        registerAttrib("ZUSTAND", "BAUPHASE", null, false);
    }

}
