/*
 * Defines one property type by filling in superclass state from the constructor: the type is
 * identified by the NAME string, placed under the PARENT string and given no child types. The
 * constructor first registers four action names and then registers attributes in eight groups.
 * Each attribute call passes a group name, an attribute name, an optional list of action names and
 * a boolean flag. The class adds no methods or fields of its own beyond these constants, so every
 * instance makes exactly the same sequence of calls.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

public class Kuehlregallager extends OpenEstateType {

    /**
     * Passed to the superclass as this type's identifier; because it is public and static, other
     * code can refer to the type without creating an instance.
     */
    public static final String NAME = "KUEHLREGALLAGER";

    /**
     * Given to the superclass as a plain string, so the compiler does not check it against any
     * other class.
     */
    public static final String PARENT = "HALLE_LAGER";

    /**
     * Empty, so the superclass receives no child types; being static final, the same array is
     * shared by every instance.
     */
    private static final String[] CHILDREN = {};

    /**
     * Takes no arguments, so every instance is configured identically; the super call must come
     * first as Java requires, and all registrations below run only after it returns.
     */
    public Kuehlregallager() {
        super(NAME, PARENT, CHILDREN);

        // Actions
        registerAction("KAUF");
        // The four names registered here (KAUF, MIETE, PACHT and WAZ) are the only values that
        // appear in the action lists of the attribute calls below.
        registerAction("MIETE");
        registerAction("PACHT");
        registerAction("WAZ");

        // AUSSTATTUNG
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
        // Every one of the 21 AUSSTATTUNG attributes passes null for the action list and false for
        // the flag, which is the pattern most calls in this constructor follow.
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
        registerAttrib("AUSSTATTUNG", "STROMANSCHLUSSWERT", null, false);
        registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);
        registerAttrib("AUSSTATTUNG", "HALLENHOEHE", null, false);
        registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, false);
        registerAttrib("AUSSTATTUNG", "DECKENLAST", null, false);
        registerAttrib("AUSSTATTUNG", "KRAN", null, false);
        registerAttrib("AUSSTATTUNG", "KRAN_GEWICHT", null, false);
        registerAttrib("AUSSTATTUNG", "RAMPE", null, false);


        // ENERGIEPASS
        registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
        // The 14 ENERGIEPASS attributes likewise carry no action list and a false flag.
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


        // FLAECHEN
        registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);
        registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
        // GEWERBEFLAECHE is the only attribute outside PREISE registered with the flag set to
        // true, and it has no action list.
        registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);
        registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);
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
        registerAttrib("FLAECHEN", "BEHEIZBARE_FLAECHE", null, false);
        registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
        registerAttrib("FLAECHEN", "KUBATUR", null, false);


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
        // KAUFPREIS_QM and X_FACHE name the same single action as KAUFPREIS above, but they keep
        // the flag false.
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
        // Each of the four actions gets at least one true-flagged price. KAUF gets KAUFPREIS and
        // MIETE gets KALTMIETE here. WAZ gets two, PAUSCHALMIETE and MIETE_PRO, and PACHT gets the
        // attribute that shares its name.
        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
        registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
        // The attribute name and the single listed action are the same text here, but they go in
        // different argument positions.
        registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);
        registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);
        // These tax entries carry no action list, unlike the neighbouring price calls that each
        // name one or more actions.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        registerAttrib("PREISE", "MWST", null, false);
        registerAttrib("PREISE", "MWST_BETRAG", null, false);
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        // HEIZKOSTEN lists three of the four actions and leaves out WAZ, while KAUTION and
        // KAUTION_BETRAG below list three and leave out KAUF. These are fixed arrays, so
        // registering a further action above does not extend them.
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
        // STELLPLATZ_MIETE lists PACHT before MIETE, the reverse of ABSTAND above; nothing in this
        // file depends on that order.
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"PACHT", "MIETE"}, false);
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
        registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "WAZ"}, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "WAZ"}, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);


        // UMFELD
        registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
        // All ten UMFELD attributes pass null and false.
        registerAttrib("UMFELD", "LAGE_GEWERBE", null, false);
        registerAttrib("UMFELD", "UMFELD_VON", null, false);
        registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
        registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
        registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
        registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
        registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
        registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
        registerAttrib("UMFELD", "AUSBLICK", null, false);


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
        registerAttrib("VERWALTUNG", "VERMIETET", null, false);
        registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", null, false);
        // MIN_MIETDAUER and MAX_MIETDAUER are the only VERWALTUNG entries with an action list, and
        // each names WAZ alone.
        registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
        registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
        registerAttrib("VERWALTUNG", "BRANCHEN", null, false);


        // ZUSTAND
        registerAttrib("ZUSTAND", "ZUSTAND", null, false);
        // The seven ZUSTAND calls close the constructor. Like the FREITEXTE, UMFELD and
        // ENERGIEPASS groups, none of them sets the flag or lists an action.
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "ALTER", null, false);
        registerAttrib("ZUSTAND", "BAUJAHR", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG", null, false);
        registerAttrib("ZUSTAND", "BAUPHASE", null, false);
    }

}
