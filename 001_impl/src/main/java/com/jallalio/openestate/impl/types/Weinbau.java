/*
 * Defines the type named WEINBAU under the parent MAIN_LANDWIRTSCHAFT, with all configuration done
 * in the constructor. The constructor passes the name, the parent and an empty child list to the
 * superclass, then registers three action names and a fixed list of attributes. Each attribute
 * call gives a group, an attribute name, either null or an array of action names, and a boolean
 * flag. The class keeps no state of its own beyond its static constants, so every instance is
 * configured identically.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * An {@link OpenEstateType} implementation for the "{@value #NAME}" type.
 *
 */
public class Weinbau extends OpenEstateType {

    /**
     * The weinbau type name.
     */
    public static final String NAME = "WEINBAU";
    /**
     * The weinbau type parent name.
     */
    public static final String PARENT = "MAIN_LANDWIRTSCHAFT";

    /**
     * Static, so every instance passes the same array object to the superclass.
     */
    private static final String[] CHILDREN;

    static {

        // The array is empty, so the superclass receives a zero-length child list rather than
        // null.
        CHILDREN = new String[]{};
    }

    /**
     * Creates a new <i>weinbau</i> object.
     */
    public Weinbau() {

        // Java requires this call to come first, so the superclass has NAME, PARENT and CHILDREN
        // before any registration runs.
        super(NAME, PARENT, CHILDREN);

        // The attribute arrays below use only these three names, and the actions are registered
        // before any attribute names them.
        registerAction("KAUF");
        registerAction("MIETE");
        registerAction("PACHT");

        // Every ENERGIEPASS entry passes null for the actions and false for the flag.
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

        // GESAMTFLAECHE is the only FLAECHEN attribute here and one of four calls in this
        // constructor with the flag set to true; the other three are KAUFPREIS, KALTMIETE and
        // PACHT.
        registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, true);

        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        registerAttrib("FREITEXTE", "KEYWORDS", null, false);

        // Each action has one main price entry flagged true, followed by unflagged entries tied to
        // the same action: two for KAUF, five for MIETE and two for PACHT.
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);

        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);

        registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);
        registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);

        // ZZG_REGISTERGEBUEHR and ABRISSKOSTEN are tied only to KAUF, KAUTION and KAUTION_BETRAG
        // to PACHT and MIETE, and ABSTAND lists all three actions.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        registerAttrib("PREISE", "MWST", null, false);
        registerAttrib("PREISE", "MWST_BETRAG", null, false);
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
        registerAttrib("PREISE", "SONDERANGEBOT", null, false);
        registerAttrib("PREISE", "VERHANDELBAR", null, false);
        registerAttrib("PREISE", "ABSTAND", new String[]{"PACHT", "MIETE", "KAUF"}, false);
        registerAttrib("PREISE", "ABRISSKOSTEN", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "KAUTION", new String[]{"PACHT", "MIETE"}, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"PACHT", "MIETE"}, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

        // Every UMFELD and VERWALTUNG entry passes null and false.
        registerAttrib("UMFELD", "UMFELD_VON", null, false);
        registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
        registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
        registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
        registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
        registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
        registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);

        registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
        registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
        registerAttrib("VERWALTUNG", "ABRISS", null, false);
    }
}
