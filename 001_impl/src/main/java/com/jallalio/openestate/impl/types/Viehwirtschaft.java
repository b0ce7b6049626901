/*
 * Defines a second estate type in the same pattern as Verkaufshalle. The constructor passes its
 * name, parent key and empty child list to OpenEstateType, registers the KAUF, MIETE and PACHT
 * actions, then registers attribute keys group by group. Its list is shorter, covering only
 * ENERGIEPASS, FLAECHEN, FREITEXTE, PREISE, UMFELD and VERWALTUNG, and four entries pass true as
 * the last argument.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Viehwirtschaft
 * 
 */
public class Viehwirtschaft extends OpenEstateType {

    /**
     * the viehwirtschaft name
     */
    public final static String NAME = "VIEHWIRTSCHAFT";

    /**
     * the viehwirtschaft parent
     */
    public final static String PARENT = "MAIN_LANDWIRTSCHAFT";

    /**
     * child types of viehwirtschaft
     */
    private final static String[] CHILDREN = {};

    /**
     * Creates a new Viehwirtschaft EstateType
     */
    public Viehwirtschaft() {
        // Java requires the explicit superclass constructor call to run before the register calls
        // that follow.
        super(NAME, PARENT, CHILDREN);

        registerAction("KAUF");
        registerAction("MIETE");
        registerAction("PACHT");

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

        // GESAMTFLAECHE is the only FLAECHEN entry here and is registered with true, whereas
        // Verkaufshalle passes false for it.
        registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, true);

        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        registerAttrib("FREITEXTE", "KEYWORDS", null, false);

        // As in Verkaufshalle, KAUFPREIS, KALTMIETE and PACHT each pass true and are tied to KAUF,
        // MIETE and PACHT respectively. No entry in this class names WAZ.
        registerAttrib("PREISE", "KAUFPREIS", new String[] { "KAUF" }, true);
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[] { "KAUF" }, false);
        registerAttrib("PREISE", "KALTMIETE", new String[] { "MIETE" }, true);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] { "MIETE" }, false);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[] { "MIETE" }, false);
        registerAttrib("PREISE", "WARMMIETE", new String[] { "MIETE" }, false);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[] { "MIETE" }, false);
        registerAttrib("PREISE", "PACHT", new String[] { "PACHT" }, true);
        registerAttrib("PREISE", "PACHT_QM", new String[] { "PACHT" }, false);
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        registerAttrib("PREISE", "MWST", null, false);
        registerAttrib("PREISE", "MWST_BETRAG", null, false);
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] { "KAUF" }, false);
        registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
        registerAttrib("PREISE", "SONDERANGEBOT", null, false);
        registerAttrib("PREISE", "VERHANDELBAR", null, false);
        // ABSTAND names all three registered actions here, while Verkaufshalle lists only MIETE
        // and PACHT for it. ABRISSKOSTEN appears only in this class and is limited to KAUF.
        registerAttrib("PREISE", "ABSTAND", new String[] { "PACHT", "MIETE", "KAUF" }, false);
        registerAttrib("PREISE", "ABRISSKOSTEN", new String[] { "KAUF" }, false);
        registerAttrib("PREISE", "KAUTION", new String[] { "PACHT", "MIETE" }, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[] { "PACHT", "MIETE" }, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

        // The seven UMFELD calls are the UMFELD_VON and distance entries also found in
        // Verkaufshalle, without its ZULIEFERUNG, LAGE and AUSBLICK entries.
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

        // ABRISS is set apart from the other VERWALTUNG calls by a blank line but uses the same
        // group key, null actions and false flag. Verkaufshalle does not register it.
        registerAttrib("VERWALTUNG", "ABRISS", null, false);

    }
}
