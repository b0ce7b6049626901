/*
 * Defines the Bauernhof property type by passing its name, parent code and child codes to the
 * OpenEstateType constructor, then registering its marketing actions and attributes. The actions
 * are KAUF, MIETE and PACHT. The attributes are grouped as energy certificate, areas, free texts,
 * prices, surroundings and administration. Each registerAttrib call gives a group, an attribute
 * name, an optional array of action codes and a boolean flag. Exactly four attributes pass true
 * for the flag: GESAMTFLAECHE, KAUFPREIS, KALTMIETE and PACHT.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * <p>Repräsentiert den offiziellen OpenEstate-Immobilientyp <b>Bauernhof</b>,
 * als Kindelement des Hauptimmobilientyps <b>Landwirtschaft</b>.</p>
 *
 * @see OpenEstateType
 */
public class Bauernhof extends OpenEstateType {

    /**
     * Public so other code can refer to this type's code; the same value is handed to the
     * superclass constructor.
     */
    public static final String NAME = "BAUERNHOF";
    public static final String PARENT = "MAIN_LANDWIRTSCHAFT";
    /**
     * One static array, shared by every instance, that holds the single child code RESTHOF.
     */
    private final static String[] CHILDREN = new String[]{"RESTHOF"};

    public Bauernhof() {
        // Java requires the superclass call to come first, so every registration below runs after
        // the base type has its name, parent and children.
        super(NAME, PARENT, CHILDREN);

        // Vermarktungsarten
        registerAction("KAUF");
        // These action strings reappear in the third argument of the price attributes, so any
        // renaming here must also be made in those arrays.
        registerAction("MIETE");
        registerAction("PACHT");

        // ANGABEN ZUM ENERGIEPASS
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

        // FLÄCHENANGABEN
        registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, true);

        // FREITEXTE
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        registerAttrib("FREITEXTE", "KEYWORDS", null, false);

        // PREISE
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);
        registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);
        // VAT, extra costs and commission entries pass null instead of an action array, unlike the
        // action-bound prices around them.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        registerAttrib("PREISE", "MWST", null, false);
        registerAttrib("PREISE", "MWST_BETRAG", null, false);
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
        registerAttrib("PREISE", "SONDERANGEBOT", null, false);
        registerAttrib("PREISE", "VERHANDELBAR", null, false);
        // ABSTAND is the only attribute whose array lists all three registered actions.
        registerAttrib("PREISE", "ABSTAND", new String[]{"PACHT", "MIETE", "KAUF"}, false);
        registerAttrib("PREISE", "ABRISSKOSTEN", new String[]{"KAUF"}, false);
        // Both deposit entries list PACHT and MIETE but leave out KAUF.
        registerAttrib("PREISE", "KAUTION", new String[]{"PACHT", "MIETE"}, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"PACHT", "MIETE"}, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

        // UMFELD
        registerAttrib("UMFELD", "UMFELD_VON", null, false);
        registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
        registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
        registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
        registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
        registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
        registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);

        // VERWALTUNG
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
        // ABRISS is registered last and, like every other attribute in the administration group,
        // passes null and false.
        registerAttrib("VERWALTUNG", "ABRISS", null, false);
    }
}
