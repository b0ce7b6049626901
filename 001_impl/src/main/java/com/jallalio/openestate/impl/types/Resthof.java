/*
 * Defines the RESTHOF property type under the parent BAUERNHOF, with no child types. It follows
 * the same constructor sequence as Restaurant: the superclass call, then the actions, then the
 * attributes group by group. It registers three actions and 64 attributes in six groups. There is
 * no AUSSTATTUNG or ZUSTAND group, and FLAECHEN holds only GESAMTFLAECHE. Four attributes carry
 * the flag true: GESAMTFLAECHE, KAUFPREIS, KALTMIETE and PACHT.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * OpenEstate type 'RESTHOF'.
 */
public class Resthof extends OpenEstateType {

    /**
     * type name {@value}
     */
    public static final String NAME = "RESTHOF";

    /**
     * parent type {@value}
     */
    public static final String PARENT = "BAUERNHOF";

    /**
     * A static empty array passed as the child list, so every Resthof instance receives the same
     * array object.
     */
    private static final String[] CHILDREN = new String[]{};

    /**
     * Each construction repeats all 67 registration calls; nothing is shared between instances.
     */
    public Resthof() {
        // These literals must stay equal to NAME and PARENT above, or the public constants will
        // disagree with what the superclass receives.
        super("RESTHOF", "BAUERNHOF", CHILDREN);

        // KAUF, MIETE and PACHT are registered here. PACHT, PACHT_QM, ABSTAND and both KAUTION
        // entries below name PACHT.
        registerAction("KAUF");
        registerAction("MIETE");
        registerAction("PACHT");

        // ENERGIEPASS group: 14 entries, the same names and order as in Restaurant, all with null
        // action lists and flag false.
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

        // The sole FLAECHEN entry and the first flagged attribute in this class; Restaurant flags
        // GEWERBEFLAECHE in this group instead.
        registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, true);

        // FREITEXTE group: eight entries, identical to Restaurant's list.
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        registerAttrib("FREITEXTE", "KEYWORDS", null, false);

        // PREISE group: 23 entries. KAUFPREIS, KALTMIETE and PACHT are flagged, one per registered
        // action.
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);
        registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        registerAttrib("PREISE", "MWST", null, false);
        registerAttrib("PREISE", "MWST_BETRAG", null, false);
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
        registerAttrib("PREISE", "SONDERANGEBOT", null, false);
        registerAttrib("PREISE", "VERHANDELBAR", null, false);
        // ABSTAND names all three actions here, while Restaurant lists only MIETE and PACHT.
        // ABRISSKOSTEN on the next line is tied to KAUF alone.
        registerAttrib("PREISE", "ABSTAND", new String[]{"PACHT", "MIETE", "KAUF"}, false);
        registerAttrib("PREISE", "ABRISSKOSTEN", new String[]{"KAUF"}, false);
        // KAUTION and KAUTION_BETRAG name PACHT and MIETE but not KAUF.
        registerAttrib("PREISE", "KAUTION", new String[]{"PACHT", "MIETE"}, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"PACHT", "MIETE"}, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

        // UMFELD group: seven entries, UMFELD_VON and the DISTANZ fields, with none of the LAGE
        // fields that Restaurant registers.
        registerAttrib("UMFELD", "UMFELD_VON", null, false);
        registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
        registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
        registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
        registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
        registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
        registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);

        // VERWALTUNG group: 11 entries with null action lists, ending with ABRISS, which
        // Restaurant does not register.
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
