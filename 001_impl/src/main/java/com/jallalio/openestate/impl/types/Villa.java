/*
 * Defines the VILLA property type as a subclass of OpenEstateType whose whole setup runs in its
 * no-argument constructor. The constructor hands the type name, the parent name EFH and an empty
 * child list to the superclass. It then registers the action names KAUF, MIETE and WAZ, and
 * registers attributes group by group through registerAttrib. Each registerAttrib call passes a
 * group name, an attribute name, either null or an array of action names, and a Boolean flag. The
 * class adds no methods and no instance fields of its own, so any state lives in what the
 * inherited methods store.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * VILLA
 */
public class Villa
        extends OpenEstateType {

    /**
     * Type name, passed to the superclass as the first constructor argument; being public and
     * constant, it lets other code refer to this type's name without building an instance.
     */
    public final static String NAME = "VILLA";
    /**
     * Parent type name, passed second to the superclass constructor; this class uses the string as
     * it stands and does not look up or check a type of that name.
     */
    public final static String PARENT = "EFH";
    /**
     * Zero-length rather than null, so the superclass receives an empty child list. Being private,
     * the array cannot be reached from outside the class, where its elements could be replaced
     * even though the field itself is final.
     */
    private final static String[] CHILDREN = {};

    /**
     * Constructs class
     */
    public Villa() {
        // The superclass constructor has run by the time any registration below happens, so name,
        // parent and child list are already set on the instance when registerAction and
        // registerAttrib are first called.
        super(NAME, PARENT, CHILDREN);
        // The three action names registered here, KAUF, MIETE and WAZ, are the only strings that
        // appear in the action arrays passed to registerAttrib below. An attribute restricted to a
        // new action name would have no matching registerAction call unless one is added here as
        // well.
        registerAction("KAUF");
        registerAction("MIETE");
        registerAction("WAZ");

        // AUSSTATTUNG group: 41 attributes, from AUSSTATTUNG_ART through FAELLGENEHMIGUNG, each
        // registered with null in place of an action array and Boolean.FALSE as the flag. None is
        // limited to an action, so the group does not change with KAUF, MIETE or WAZ.
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "ETAGE", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BODENBELAG", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "HAUS_BAUWEISE", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "KUECHE", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BAD", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "RAEUME", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "EIGNUNG", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "KELLER", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "UNTERKELLERT", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "GARTENNUTZUNG", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "WINTERGARTEN", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "TECHNIK", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BREITBAND", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "MOEBLIERT", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "KAMIN", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "KAMIN_ART", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "FENSTER", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "ROLLADEN", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "ROLLADEN_ART", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "FENSTERLADEN", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "TUEREN_AUSSEN", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "SAUNA", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BRUNNEN", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BAUMBESTAND", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "FAELLGENEHMIGUNG", null, Boolean.FALSE);

        // ENERGIEPASS group: 14 attributes, all with a null action array and the FALSE flag. Each
        // call repeats the group name instead of relying on a current group, so single calls can
        // be moved, added or removed without affecting their neighbours.
        registerAttrib("ENERGIEPASS", "VORHANDEN", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "KLASSE", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "ART", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "BEDARF_STROM", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, Boolean.FALSE);

        // FLAECHEN group: 26 attributes, none limited to an action. Three of them carry the TRUE
        // flag: WOHNFLAECHE, ANZ_ZIMMER and GRUNDSTUECKSFLAECHE.
        registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, Boolean.FALSE);
        // First TRUE flag in the constructor. The flag is the only argument in which this call
        // differs from the FALSE entries around it; the action array is still null.
        registerAttrib("FLAECHEN", "WOHNFLAECHE", null, Boolean.TRUE);
        registerAttrib("FLAECHEN", "KUECHENFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "FLURFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, Boolean.TRUE);
        registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "BALKONFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, Boolean.TRUE);
        registerAttrib("FLAECHEN", "GRUNDSTUECKSFRONT", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "GARTENFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "ANZ_GAESTEZIMMER", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "STELLPLATZART", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "NUTZFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "KELLERFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "DACHBODENFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "SONSTFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "KUBATUR", null, Boolean.FALSE);

        // FREITEXTE group: 8 attributes, all with a null action array and the FALSE flag.
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "KEYWORDS", null, Boolean.FALSE);

        // PREISE group: 39 attributes, one of only two groups (the other is VERWALTUNG) that pass
        // action arrays. KAUFPREIS, limited to KAUF, is the only KAUF-restricted entry with the
        // TRUE flag; the following KAUFPREIS_QM and X_FACHE share its restriction but carry FALSE.
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, Boolean.TRUE);
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, Boolean.FALSE);
        // KALTMIETE is the only TRUE-flagged entry limited to MIETE alone; the four MIETE entries
        // after it share the restriction but carry FALSE.
        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, Boolean.TRUE);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, Boolean.FALSE);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, Boolean.FALSE);
        registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, Boolean.FALSE);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, Boolean.FALSE);
        // WAZ gets two TRUE-flagged entries, PAUSCHALMIETE and MIETE_PRO. With KAUFPREIS and
        // KALTMIETE above, each of the three registered actions has at least one TRUE-flagged
        // attribute restricted to that action alone. For example, WAZ is tied to these two
        // entries, while KAUFPREIS and KALTMIETE name other actions.
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, Boolean.TRUE);
        registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, Boolean.TRUE);
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, Boolean.FALSE);
        // ZZG_MEHRWERTSTEUER, MWST and MWST_BETRAG pass null and name no action, even though they
        // sit among entries that are limited to MIETE or KAUF.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, Boolean.FALSE);
        registerAttrib("PREISE", "MWST", null, Boolean.FALSE);
        registerAttrib("PREISE", "MWST_BETRAG", null, Boolean.FALSE);
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "INKL_STELLPLATZ", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null, Boolean.FALSE);
        registerAttrib("PREISE", "KONVENTIONIERT", null, Boolean.FALSE);
        registerAttrib("PREISE", "VINKULIERT", null, Boolean.FALSE);
        registerAttrib("PREISE", "NEBENKOSTEN", null, Boolean.FALSE);
        registerAttrib("PREISE", "HEIZKOSTEN", null, Boolean.FALSE);
        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, Boolean.FALSE);
        registerAttrib("PREISE", "SONDERANGEBOT", null, Boolean.FALSE);
        registerAttrib("PREISE", "VERHANDELBAR", null, Boolean.FALSE);
        registerAttrib("PREISE", "ABSTAND", null, Boolean.FALSE);
        registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, Boolean.FALSE);
        // One of three entries in the constructor whose action array has more than one element;
        // STELLPLATZ_MIETE, KAUTION and KAUTION_BETRAG each list WAZ and MIETE. STELLPLATZ_PREIS
        // on the next line names KAUF alone, so the two parking price entries together cover all
        // three actions.
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"WAZ", "MIETE"}, Boolean.FALSE);
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, Boolean.FALSE);
        registerAttrib("PREISE", "PREISANTEIL_GRUND", null, Boolean.FALSE);
        registerAttrib("PREISE", "KAUTION", new String[]{"WAZ", "MIETE"}, Boolean.FALSE);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"WAZ", "MIETE"}, Boolean.FALSE);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, Boolean.FALSE);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, Boolean.FALSE);

        // UMFELD group: 26 attributes, from LAGE_GEBIET through LAGE_HOEHENMETER, all with a null
        // action array and the FALSE flag.
        registerAttrib("UMFELD", "LAGE_GEBIET", null, Boolean.FALSE);
        registerAttrib("UMFELD", "UMFELD_VON", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_BUS", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_BHF", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_FLUG", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_KITA", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_GRUNDSCHULE", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_GESAMTSCHULE", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_HAUPTSCHULE", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_REALSCHULE", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_GYMNASIUM", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_HOCHSCHULE", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_UNIVERSITAET", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_MEER", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_STRAND", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_SEE", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_NAHERHOHLUNG", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_WANDERGEBIET", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_SKIGEBIET", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_SPORTANLAGEN", null, Boolean.FALSE);
        registerAttrib("UMFELD", "LAGE", null, Boolean.FALSE);
        registerAttrib("UMFELD", "AUSBLICK", null, Boolean.FALSE);
        registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, Boolean.FALSE);

        // VERWALTUNG group: 32 attributes, most with a null action array. The few with arrays name
        // a single action each, and the whole group carries only FALSE flags.
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "STAND_VOM", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, Boolean.FALSE);
        // VERMIETET and VERMIETET_PROZENT are limited to KAUF, like the MIETEINNAHMEN entries in
        // PREISE.
        registerAttrib("VERWALTUNG", "VERMIETET", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[]{"KAUF"}, Boolean.FALSE);
        // Five consecutive entries, MIN_MIETDAUER through GESCHLECHT, are limited to WAZ alone.
        // They are the only WAZ-restricted attributes outside PREISE.
        registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[]{"WAZ"}, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[]{"WAZ"}, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "GESCHLECHT", new String[]{"WAZ"}, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "HAUSTIERE", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "ALS_FERIEN", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "EINLIEGERWOHNUNG", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, Boolean.FALSE);
        // WBS_SOZIALWOHNUNG is the only VERWALTUNG entry limited to MIETE.
        registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[]{"MIETE"}, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "GEMARKUNG", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "FLUR", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "FLURSTUECK", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "GEMEINDECODE", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "BRANCHEN", null, Boolean.FALSE);

        // ZUSTAND group: 7 attributes with null action arrays and FALSE flags. It is the last
        // group, bringing the constructor's total to 193 registerAttrib calls across eight groups,
        // with seven of them flagged TRUE.
        registerAttrib("ZUSTAND", "ZUSTAND", null, Boolean.FALSE);
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, Boolean.FALSE);
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, Boolean.FALSE);
        registerAttrib("ZUSTAND", "ALTER", null, Boolean.FALSE);
        registerAttrib("ZUSTAND", "BAUJAHR", null, Boolean.FALSE);
        registerAttrib("ZUSTAND", "SANIERUNG", null, Boolean.FALSE);
        registerAttrib("ZUSTAND", "BAUPHASE", null, Boolean.FALSE);
    }
}
