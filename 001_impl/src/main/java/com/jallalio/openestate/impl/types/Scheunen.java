/*
 * Defines the SCHEUNEN object type under MAIN_LANDWIRTSCHAFT with no child types, and all of its
 * work happens in the constructor. The constructor passes the names to the OpenEstateType
 * constructor, registers the actions KAUF, MIETE and PACHT, and then registers attributes one
 * group at a time. Compared with SbMarkt it registers no AUSSTATTUNG or ZUSTAND group and only one
 * FLAECHEN entry, GESAMTFLAECHE, passed true. It also adds ABRISSKOSTEN and ABRISS.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * The OpenEstate object type 'Scheunen' contains check-box lists and input fields,
 * specially created for that object type. It is based on type 'MAIN_LANDWIRTSCHAFT'.
 */
public class Scheunen extends OpenEstateType {

    /**
     * Internal name of the object type ({@value})
     */
    public static final String NAME = "SCHEUNEN";

    /**
     * Internal name of parent object type ({@value})
     */
    public static final String PARENT = "MAIN_LANDWIRTSCHAFT";

    /**
     * Internal names of child object types.
     */
    private static final String[] CHILDREN = new String[]{};

    /**
     * Creates the object type.
     */
    public Scheunen() {
        // The super call comes first, as Java requires; CHILDREN is empty, so no child type names
        // reach the base constructor.
        super(NAME, PARENT, CHILDREN);
        // KAUF, MIETE and PACHT are registered as actions for this type.
        this.registerAction("KAUF");
        this.registerAction("MIETE");
        this.registerAction("PACHT");

        // energy-pass
        this.registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
        // This energy-pass list matches the one in SbMarkt entry for entry, and each class keeps
        // its own copy of the calls.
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

        // energy-pass for living-space in Austria
        this.registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, false);
        this.registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, false);

        // sizes
        this.registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, true);

        // description
        this.registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        this.registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        this.registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        this.registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        this.registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        this.registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        this.registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        this.registerAttrib("FREITEXTE", "KEYWORDS", null, false);

        // prices
        this.registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
        this.registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
        // KAUFPREIS, KALTMIETE and PACHT are the price entries passed true, one for each
        // registered action, while their per-square-metre and net variants pass false.
        this.registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
        this.registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
        this.registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
        this.registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
        this.registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
        // The PACHT attribute and PACHT_QM below name the action PACHT, which is among the
        // actions registered in this constructor.
        this.registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);
        this.registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);
        // From here to VERHANDELBAR the entries pass null as their action array, except
        // ZZG_REGISTERGEBUEHR, which names KAUF.
        this.registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        this.registerAttrib("PREISE", "MWST", null, false);
        this.registerAttrib("PREISE", "MWST_BETRAG", null, false);
        this.registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        this.registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
        this.registerAttrib("PREISE", "SONDERANGEBOT", null, false);
        this.registerAttrib("PREISE", "VERHANDELBAR", null, false);
        // ABSTAND here names PACHT, MIETE and KAUF, while in SbMarkt it names only MIETE and
        // PACHT; each type passes its own list.
        this.registerAttrib("PREISE", "ABSTAND", new String[]{"PACHT", "MIETE", "KAUF"}, false);
        // ABRISSKOSTEN is tied to KAUF, whereas the related ABRISS entry in VERWALTUNG passes
        // null.
        this.registerAttrib("PREISE", "ABRISSKOSTEN", new String[]{"KAUF"}, false);
        // KAUTION and KAUTION_BETRAG name PACHT and MIETE but not KAUF.
        this.registerAttrib("PREISE", "KAUTION", new String[]{"PACHT", "MIETE"}, false);
        this.registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"PACHT", "MIETE"}, false);
        this.registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        this.registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

        // surroundings
        this.registerAttrib("UMFELD", "UMFELD_VON", null, false);
        // Only UMFELD_VON and the distance entries are registered in this group, without the
        // delivery, location and view entries that SbMarkt adds.
        this.registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);

        // administration
        this.registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
        // Every VERWALTUNG entry here passes null and false; none of them names an action.
        this.registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
        this.registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
        this.registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
        this.registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
        this.registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
        this.registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
        this.registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
        this.registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
        this.registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
        // ABRISS is the last registration, and nothing follows it in the constructor.
        this.registerAttrib("VERWALTUNG", "ABRISS", null, false);
    }
}
