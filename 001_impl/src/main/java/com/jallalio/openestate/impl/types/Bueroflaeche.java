/*
 * Defines one fixed OpenEstate type: its name, parent name and empty child list go to the
 * OpenEstateType constructor, and the constructor then fills the new instance with four action
 * names and a long series of attributes. Each attribute call passes a group name, an attribute
 * name, either null or an array of action names, and a boolean flag. The attribute calls sit in
 * eight group blocks ordered alphabetically by group name. All registration happens inside the
 * constructor, so every new instance repeats it, and no state is kept beyond what the superclass
 * holds plus the three static constants.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Defines an OpenEstate type for office space.
 */
public class Bueroflaeche extends OpenEstateType {
    /**
     * Compile-time constant, so classes that refer to it get the string inlined when they are
     * compiled; it is passed as the type name to the superclass.
     */
    public static final String NAME = "BUEROFLAECHE";
    /**
     * Name of the parent type given to the superclass; it is a plain string, so nothing in this
     * class checks that a type with this name exists.
     */
    public static final String PARENT = "BUERO_PRAXIS";
    /**
     * Zero-length array passed as the child list, so this type declares no children; being static,
     * the same array object is handed to every constructor call.
     */
    private static final String[] CHILDREN = new String[0];

    public Bueroflaeche() {
        // Java requires the superclass constructor to run first; every registration below runs on
        // the object it has prepared.
        super(NAME, PARENT, CHILDREN);

        // The four action names are registered before any attribute, and every action name later
        // passed in an attribute's third argument is one of these four; keep that true when adding
        // an action to an attribute's list.
        registerAction("KAUF");
        registerAction("MIETE");
        registerAction("PACHT");
        registerAction("WAZ");

        // First of eight group blocks; every AUSSTATTUNG entry passes null for the action list and
        // false for the flag.
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
        registerAttrib("AUSSTATTUNG", "ETAGE", null, false);
        registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
        registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
        registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
        registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
        registerAttrib("AUSSTATTUNG", "KUECHE", null, false);
        registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false);
        registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN_GEWERBE", null, false);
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

        // ENERGIEPASS entries likewise all pass null and false.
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

        // The FLAECHEN block is split by a blank line, but all its entries use the same group
        // name; it holds the only entry that pairs a null action list with a true flag.
        registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);
        registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, false);
        registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
        // Only true flag in the constructor that is not tied to an action list.
        registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);
        registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);
        // This attribute name is the same string as NAME, but the two are passed in different
        // roles and no code links them.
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

        // FREITEXTE entries all pass null and false.
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        registerAttrib("FREITEXTE", "KEYWORDS", null, false);

        // In PREISE the third argument ties most prices to one or more registered actions. Five
        // entries here carry a true flag, and each registered action has at least one of them:
        // KAUFPREIS for KAUF, KALTMIETE for MIETE, PAUSCHALMIETE and MIETE_PRO for WAZ, and PACHT
        // for PACHT.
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
        // These price entries pass no action list, unlike the action-bound prices around them.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        registerAttrib("PREISE", "MWST", null, false);
        registerAttrib("PREISE", "MWST_BETRAG", null, false);
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        // An action array may hold several names in any order; this one lists three of the four,
        // leaving out WAZ.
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
        // KAUTION and KAUTION_BETRAG share the same three actions, so the flag entry and the
        // amount entry cover the same set.
        registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "WAZ"}, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "WAZ"}, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

        // UMFELD entries all pass null and false.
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

        // VERWALTUNG entries pass null for the action list except MIN_MIETDAUER and MAX_MIETDAUER,
        // which name WAZ alone.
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

        // ZUSTAND closes the registrations; its entries all pass null and false, and no further
        // calls follow in the constructor.
        registerAttrib("ZUSTAND", "ZUSTAND", null, false);
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "ALTER", null, false);
        registerAttrib("ZUSTAND", "BAUJAHR", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG", null, false);
        registerAttrib("ZUSTAND", "BAUPHASE", null, false);
    }
}
