/*
 * Defines a concrete OpenEstateType. Its constructor hands the superclass the type name "EFH", the
 * parent name "HAUS" and seven child names, then registers three action names and a long list of
 * attributes. Each attribute call passes a group name, an attribute name, either null or an array
 * of action names, and a Boolean flag. Every action name used in those arrays is one of the three
 * registered at the top of the constructor. All registration calls run inside the constructor, and
 * the class adds no methods or state beyond its constants.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Single-family house.
 */
public class Efh
        extends OpenEstateType {

    /**
     * Type identifier handed to the superclass constructor as its first argument; being public and
     * static, it can be read without creating an instance.
     */
    public static final String NAME = "EFH";
    /**
     * Name of the parent type, passed as the second superclass argument; it is a plain string, and
     * nothing in this class checks that a type with that name exists.
     */
    public static final String PARENT = "HAUS";

    /**
     * Child type names passed as the third superclass argument, seven entries in all. The field is
     * private and static, so every instance hands the superclass the same array object.
     */
    private static final String[] CHILDREN = new String[]{
            "BUNGALOW",
            "CHALET",
            "DOPPELHAUSHAELFTE",
            "FREIZEITHAUS",
            "LANDHAUS",
            "REIHENHAUS",
            "VILLA"
    };

    /**
     * Takes no arguments, so every instance makes exactly the same sequence of calls: the
     * superclass call, then the actions, then the attributes group by group.
     */
    public Efh() {
        // The superclass receives NAME, PARENT and CHILDREN before any registration, since Java
        // requires the super call to be the first statement of a constructor.
        super(NAME, PARENT, CHILDREN);

        // actions:
        registerAction("KAUF");
        // Together with the line above, three action names are registered: KAUF, MIETE and WAZ.
        // These exact strings are the only ones that later appear in the action arrays, so
        // renaming one here means renaming it in every array below as well.
        registerAction("MIETE");
        registerAction("WAZ");

        // "AUSSTATTUNG"-attributes:
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, Boolean.FALSE);
        // Each registerAttrib call passes the group, the attribute name, an action array or null,
        // and a flag. Throughout this group the third argument is null and the flag FALSE, unlike
        // later groups that list action names for some attributes.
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

        // "ENERGIEPASS"-attributes:
        registerAttrib("ENERGIEPASS", "VORHANDEN", null, Boolean.FALSE);
        // Like the previous group, every ENERGIEPASS entry passes null and FALSE.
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

        // "FLAECHEN"-attributes:
        registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, Boolean.FALSE);
        // WOHNFLAECHE is the first attribute registered with TRUE. Within FLAECHEN, only it,
        // ANZ_ZIMMER and GRUNDSTUECKSFLAECHE pass TRUE, every other entry passes FALSE, and none
        // of them lists actions.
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
        // Third and last TRUE entry in FLAECHEN; no code in this class reads the flag after
        // handing it to registerAttrib.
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

        // "FREITEXTE"-attributes:
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, Boolean.FALSE);
        // FREITEXTE entries pass null and FALSE throughout. As in every group, the group name is
        // repeated as a literal on each call rather than held in a constant, so each call must
        // spell it exactly as the others do to share it.
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "KEYWORDS", null, Boolean.FALSE);

        // "PREISE"-attributes:
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, Boolean.TRUE);
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, Boolean.TRUE);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, Boolean.FALSE);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, Boolean.FALSE);
        registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, Boolean.FALSE);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, Boolean.FALSE);
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, Boolean.TRUE);
        registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, Boolean.TRUE);
        // MIETZUSCHLAEGE lists MIETE like the block above it, while ZZG_MEHRWERTSTEUER, MWST and
        // MWST_BETRAG after it pass null.
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, Boolean.FALSE);
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, Boolean.FALSE);
        registerAttrib("PREISE", "MWST", null, Boolean.FALSE);
        registerAttrib("PREISE", "MWST_BETRAG", null, Boolean.FALSE);
        // After the null entries, ZZG_REGISTERGEBUEHR and INKL_STELLPLATZ go back to listing only
        // KAUF.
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
        // The run from REPARATURFOND_PRO_MONAT to MIETEINNAHMEN_PRO_MONAT lists only KAUF, six
        // entries in a row.
        registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, Boolean.FALSE);
        // STELLPLATZ_MIETE is the first entry with two actions, {"WAZ","MIETE"}, while
        // STELLPLATZ_PREIS on the next line lists only KAUF.
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"WAZ","MIETE"}, Boolean.FALSE);
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, Boolean.FALSE);
        registerAttrib("PREISE", "PREISANTEIL_GRUND", null, Boolean.FALSE);
        // KAUTION and KAUTION_BETRAG also list both WAZ and MIETE, so neither of them lists KAUF.
        registerAttrib("PREISE", "KAUTION", new String[]{"WAZ","MIETE"}, Boolean.FALSE);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"WAZ","MIETE"}, Boolean.FALSE);
        // The two COURTAGE entries close PREISE with null and FALSE.
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, Boolean.FALSE);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, Boolean.FALSE);

        // "UMFELD"-attributes:
        registerAttrib("UMFELD", "LAGE_GEBIET", null, Boolean.FALSE);
        // Every UMFELD entry, from LAGE_GEBIET through LAGE_HOEHENMETER, passes null and FALSE.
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

        // "VERWALTUNG"-attributes:
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null, Boolean.FALSE);
        // VERWALTUNG mixes null entries with entries that list a single action, and every flag in
        // this group is FALSE.
        registerAttrib("VERWALTUNG", "STAND_VOM", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, Boolean.FALSE);
        // VERMIETET and VERMIETET_PROZENT list only KAUF.
        registerAttrib("VERWALTUNG", "VERMIETET", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[]{"KAUF"}, Boolean.FALSE);
        // The five entries from MIN_MIETDAUER to GESCHLECHT list only WAZ, the longest run of
        // WAZ-only entries in the class.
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
        // WBS_SOZIALWOHNUNG is the only VERWALTUNG entry that lists MIETE.
        registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[]{"MIETE"}, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "GEMARKUNG", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "FLUR", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "FLURSTUECK", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "GEMEINDECODE", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "BRANCHEN", null, Boolean.FALSE);

        // "ZUSTAND"-attributes:
        registerAttrib("ZUSTAND", "ZUSTAND", null, Boolean.FALSE);
        // On the line above, ZUSTAND is both the group name and the attribute name, passed as two
        // separate arguments. Every entry in this last group passes null and FALSE, and the
        // constructor ends after them.
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, Boolean.FALSE);
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, Boolean.FALSE);
        registerAttrib("ZUSTAND", "ALTER", null, Boolean.FALSE);
        registerAttrib("ZUSTAND", "BAUJAHR", null, Boolean.FALSE);
        registerAttrib("ZUSTAND", "SANIERUNG", null, Boolean.FALSE);
        registerAttrib("ZUSTAND", "BAUPHASE", null, Boolean.FALSE);
    }
}
