/*
 * Describes one fixed type by passing its name, its parent's name and an empty child list to
 * OpenEstateType, then registering two action names and a long series of attributes. Attributes
 * are registered group by group, in the order AUSSTATTUNG, ENERGIEPASS, FLAECHEN, FREITEXTE,
 * PREISE, UMFELD, VERWALTUNG, ZUSTAND, and each call gives a group name, an attribute name, either
 * null or an array of action names, and a boolean flag. The action arrays use PACHT and WAZ as
 * well as KAUF and MIETE. All values are literals, so every instance gets identical registrations.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Declares only constants and a constructor, so any further behaviour is inherited from
 * OpenEstateType.
 */
public class Verbrauchermarkt
extends OpenEstateType {
    
    /** Name of this type. */
    public static final String NAME = "VERBRAUCHERMARKT";
    
    /** Name of the parent type. */
    public static final String PARENT = "EINZELHANDEL";
    
    /** Names of the child types. */
    private static final String[] CHILDREN = new String[] {};
    
    /**
     * Creates a new instance.
     */
    public Verbrauchermarkt() {
        // Must be the first statement under Java's constructor rules; CHILDREN is empty, so no
        // child type names are passed for this type.
        super(NAME, PARENT, CHILDREN);
        // Only KAUF and MIETE are registered as actions here, although several attribute arrays
        // further down also name PACHT or WAZ.
        registerAction("KAUF");
        registerAction("MIETE");
        // Every AUSSTATTUNG entry passes null as its action array and false as its flag, so none
        // of them is tied to a particular action.
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
        registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
        registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
        registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
        registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
        registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false);
        registerAttrib("AUSSTATTUNG", "KANTINE_CAFETERIA", null, false);
        registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
        registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
        registerAttrib("AUSSTATTUNG", "KELLER", null, false);
        registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);
        registerAttrib("AUSSTATTUNG", "BREITBAND", null, false);
        registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);
        registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);
        registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, false);
        registerAttrib("AUSSTATTUNG", "DECKENLAST", null, false);
        registerAttrib("AUSSTATTUNG", "HEBEBUEHNE", null, false);
        registerAttrib("AUSSTATTUNG", "HEBEBUEHNE_GEWICHT", null, false);
        registerAttrib("AUSSTATTUNG", "LAST_LIFT", null, false);
        registerAttrib("AUSSTATTUNG", "LAST_LIFT_GEWICHT", null, false);
        registerAttrib("AUSSTATTUNG", "RAMPE", null, false);
        // The ENERGIEPASS entries likewise all pass null and false.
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
        // In this group only GEWERBEFLAECHE and LADENFLAECHE pass true; STELLPLATZFLAECHE passes
        // false here, unlike in the Tiefgarage constructor, where it is the one FLAECHEN entry
        // with true.
        registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);
        registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
        registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);
        registerAttrib("FLAECHEN", "LADENFLAECHE", null, true);
        registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERKAUFSFLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);
        registerAttrib("FLAECHEN", "FENSTERFRONT", null, false);
        registerAttrib("FLAECHEN", "FENSTERFRONT_M", null, false);
        registerAttrib("FLAECHEN", "BUEROFLAECHE", null, false);
        registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false);
        registerAttrib("FLAECHEN", "TEILBAR_AB", null, false);
        registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);
        registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);
        registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);
        registerAttrib("FLAECHEN", "FREIFLAECHE", null, false);
        registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
        registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
        registerAttrib("FLAECHEN", "KUBATUR", null, false);
        // These eight FREITEXTE entries match the Tiefgarage ones name for name, with the same
        // null and false arguments.
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        registerAttrib("FREITEXTE", "KEYWORDS", null, false);
        // Five PREISE calls pass true: KAUFPREIS for KAUF, KALTMIETE for MIETE, PAUSCHALMIETE and
        // MIETE_PRO for WAZ, and PACHT for PACHT. Each of the four action names therefore has at
        // least one true price entry, and every other price entry passes false.
        registerAttrib("PREISE", "KAUFPREIS", new String[] {"KAUF"}, true);
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[] {"KAUF"}, false);
        registerAttrib("PREISE", "X_FACHE", new String[] {"KAUF"}, false);
        registerAttrib("PREISE", "KALTMIETE", new String[] {"MIETE"}, true);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] {"MIETE"}, false);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[] {"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE", new String[] {"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[] {"MIETE"}, false);
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[] {"WAZ"}, true);
        registerAttrib("PREISE", "MIETE_PRO", new String[] {"WAZ"}, true);
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[] {"MIETE"}, false);
        registerAttrib("PREISE", "PACHT", new String[] {"PACHT"}, true);
        registerAttrib("PREISE", "PACHT_QM", new String[] {"PACHT"}, false);
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        registerAttrib("PREISE", "MWST", null, false);
        registerAttrib("PREISE", "MWST_BETRAG", null, false);
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] {"KAUF"}, false);
        registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        // HEIZKOSTEN lists three actions in one array, while the next call passes null; the order
        // of names inside an array differs between calls, for example STELLPLATZ_MIETE lists PACHT
        // before MIETE.
        registerAttrib("PREISE", "HEIZKOSTEN", new String[] {"MIETE", "PACHT", "KAUF"}, false);
        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
        registerAttrib("PREISE", "SONDERANGEBOT", null, false);
        registerAttrib("PREISE", "VERHANDELBAR", null, false);
        // ABSTAND is tied to MIETE and PACHT here, whereas the Tiefgarage constructor registers it
        // with null.
        registerAttrib("PREISE", "ABSTAND", new String[] {"MIETE", "PACHT"}, false);
        registerAttrib("PREISE", "NETTORENDITE", new String[] {"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[] {"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[] {"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[] {"KAUF"}, false);
        registerAttrib("PREISE", "GESCHAEFTSGUTHABEN", new String[] {"KAUF"}, false);
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[] {"PACHT", "MIETE"}, false);
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[] {"KAUF"}, false);
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
        registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[] {"KAUF"}, false);
        // KAUTION and KAUTION_BETRAG list MIETE, PACHT and WAZ, where Tiefgarage lists MIETE alone
        // for the same two names.
        registerAttrib("PREISE", "KAUTION", new String[] {"MIETE", "PACHT", "WAZ"}, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[] {"MIETE", "PACHT", "WAZ"}, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
        // All UMFELD entries pass null and false.
        registerAttrib("UMFELD", "ZULIEFERUNG_MOEGLICH", null, false);
        registerAttrib("UMFELD", "ZULIEFERUNG", null, false);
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
        // In VERWALTUNG, VERMIETET passes null here rather than the KAUF-only array Tiefgarage
        // uses, and MIN_MIETDAUER and MAX_MIETDAUER are the only entries in the group tied to an
        // action, both to WAZ.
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
        registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[] {"WAZ"}, false);
        registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[] {"WAZ"}, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
        registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
        registerAttrib("VERWALTUNG", "BRANCHEN", null, false);
        // The ZUSTAND group closes the registrations, again with null and false for every entry.
        registerAttrib("ZUSTAND", "ZUSTAND", null, false);
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "ALTER", null, false);
        registerAttrib("ZUSTAND", "BAUJAHR", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG", null, false);
        registerAttrib("ZUSTAND", "BAUPHASE", null, false);
        
    }

}
