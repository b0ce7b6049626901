/*
 * Describes one property type by its name, its parent name and an empty child list, and fills it
 * with three actions and a set of attributes. Everything happens in the constructor: the
 * superclass call fixes the type's identity, then the actions are registered, then attributes in
 * eight groups. Each registerAttrib call passes a group key, an attribute key, either null or an
 * array of action names, and a boolean flag. Every action name used in those arrays is one of the
 * three registered here, and only six attributes have the flag set to true.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Keeps no state of its own; the only instance setup is the chain of registration calls in the
 * constructor.
 */
public class Dachwohnung extends OpenEstateType {
    
    /**
     * Public so other code can refer to this type's key without creating an instance; it is passed
     * to the superclass as the name.
     */
    public static final String NAME = "DACHWOHNUNG";
    /**
     * Passed to the superclass as this type's parent. It is a plain string, so nothing here checks
     * that a type with that name exists.
     */
    public static final String PARENT = "WOHNUNG";
    
    /**
     * An empty array rather than null, so whatever reads the children gets a list with no entries.
     * One static array is shared by every instance.
     */
    private static final String[] CHILDREN = new String[0];
    
    /**
     * Takes no arguments, so every instance is built the same way with the same actions and
     * attributes.
     */
    public Dachwohnung() {
        // Java requires the superclass call to come first, so name, parent and children are set
        // before any registerAction or registerAttrib call runs.
        super(
            /* name */ NAME,
            /* parent */ PARENT,
            /* children */ CHILDREN
        );
        // -- actions --
        registerAction("KAUF");
        // The three actions are registered before any attribute, so each one already exists by the
        // time an attribute's action array names it.
        registerAction("MIETE");
        // These three action names, KAUF, MIETE and WAZ, are the only values that appear in the
        // attribute action arrays further down.
        registerAction("WAZ");
        // -- ausstattung --
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
        // Each call in this group passes null for the actions and false for the flag, so no entry
        // here is tied to an action or flagged.
        registerAttrib("AUSSTATTUNG", "ETAGE", null, false);
        registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
        registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
        registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
        registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
        registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD", null, false);
        registerAttrib("AUSSTATTUNG", "KUECHE", null, false);
        registerAttrib("AUSSTATTUNG", "BAD", null, false);
        registerAttrib("AUSSTATTUNG", "RAEUME", null, false);
        registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN", null, false);
        registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
        registerAttrib("AUSSTATTUNG", "EIGNUNG", null, false);
        registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
        registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, false);
        registerAttrib("AUSSTATTUNG", "KELLER", null, false);
        registerAttrib("AUSSTATTUNG", "GARTENNUTZUNG", null, false);
        registerAttrib("AUSSTATTUNG", "WINTERGARTEN", null, false);
        registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE", null, false);
        registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", null, false);
        registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);
        registerAttrib("AUSSTATTUNG", "BREITBAND", null, false);
        registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);
        registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);
        registerAttrib("AUSSTATTUNG", "MOEBLIERT", null, false);
        registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null, false);
        registerAttrib("AUSSTATTUNG", "KAMIN", null, false);
        registerAttrib("AUSSTATTUNG", "KAMIN_ART", null, false);
        registerAttrib("AUSSTATTUNG", "FENSTER", null, false);
        registerAttrib("AUSSTATTUNG", "ROLLADEN", null, false);
        registerAttrib("AUSSTATTUNG", "ROLLADEN_ART", null, false);
        registerAttrib("AUSSTATTUNG", "FENSTERLADEN", null, false);
        registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null, false);
        registerAttrib("AUSSTATTUNG", "SAUNA", null, false);
        registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, false);
        // -- energiepass --
        registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
        // Like the group above, every entry passes null and false. Date, class and consumption
        // keys are registered the same way, so nothing here sets a value type.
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
        // -- flaechen --
        registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, false);
        // One of only two flagged entries outside the PREISE group. The other is ANZ_ZIMMER just
        // below, and both have null actions.
        registerAttrib("FLAECHEN", "WOHNFLAECHE", null, true);
        registerAttrib("FLAECHEN", "KUECHENFLAECHE", null, false);
        registerAttrib("FLAECHEN", "FLURFLAECHE", null, false);
        registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, true);
        registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, false);
        registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null, false);
        registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null, false);
        // The key is passed exactly as written, including its spelling. Changing the string
        // changes the key that is registered.
        registerAttrib("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", null, false);
        registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
        registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null, false);
        registerAttrib("FLAECHEN", "BALKONFLAECHE", null, false);
        registerAttrib("FLAECHEN", "GARTENFLAECHE", null, false);
        registerAttrib("FLAECHEN", "ANZ_GAESTEZIMMER", null, false);
        registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);
        registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);
        registerAttrib("FLAECHEN", "STELLPLATZART", null, false);
        registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);
        registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);
        registerAttrib("FLAECHEN", "DACHBODENFLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
        registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
        registerAttrib("FLAECHEN", "KUBATUR", null, false);
        // -- freitexte --
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        // All free text entries pass null and false, so none of them is limited to an action or
        // flagged.
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        registerAttrib("FREITEXTE", "KEYWORDS", null, false);
        // -- preise --
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
        // KAUFPREIS above is the flagged entry for KAUF. This entry and X_FACHE are also tied to
        // KAUF alone but are not flagged.
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
        // The flagged entry for MIETE. The other rent keys up to WARMMIETE_QM share the same
        // action array with the flag set to false.
        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
        // Together with MIETE_PRO on the next line, these are the only flagged entries tied to
        // WAZ. That gives each of the three actions at least one flagged price entry.
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
        registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
        // Within PREISE, entries with null actions sit between action-bound ones, so the order of
        // calls does not group them by action.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        registerAttrib("PREISE", "MWST", null, false);
        registerAttrib("PREISE", "MWST_BETRAG", null, false);
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "INKL_STELLPLATZ", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null, false);
        registerAttrib("PREISE", "KONVENTIONIERT", null, false);
        registerAttrib("PREISE", "VINKULIERT", null, false);
        registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        registerAttrib("PREISE", "HEIZKOSTEN", null, false);
        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
        registerAttrib("PREISE", "SONDERANGEBOT", null, false);
        registerAttrib("PREISE", "VERHANDELBAR", null, false);
        // The first entry here tied to two actions. It lists KAUF and MIETE but not WAZ, so an
        // array can hold any subset of the registered actions.
        registerAttrib("PREISE", "HAUSGELD", new String[]{"KAUF", "MIETE"}, false);
        registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false);
        // This entry covers the rent-style actions, WAZ and MIETE, while STELLPLATZ_PREIS on the
        // next line is the KAUF-only match.
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"WAZ", "MIETE"}, false);
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
        // KAUTION and KAUTION_BETRAG on the next line carry the same two-action array as
        // STELLPLATZ_MIETE.
        registerAttrib("PREISE", "KAUTION", new String[]{"WAZ", "MIETE"}, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"WAZ", "MIETE"}, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        // This is the last PREISE entry. It and COURTAGE_AUSSEN above pass null, so neither is
        // tied to an action.
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
        // -- umfeld --
        registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
        // Every UMFELD entry passes null and false. The DISTANZ_ entries differ only in their
        // attribute key.
        registerAttrib("UMFELD", "UMFELD_VON", null, false);
        registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
        registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
        registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
        registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
        registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
        registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
        registerAttrib("UMFELD", "DISTANZ_KITA", null, false);
        registerAttrib("UMFELD", "DISTANZ_GRUNDSCHULE", null, false);
        registerAttrib("UMFELD", "DISTANZ_GESAMTSCHULE", null, false);
        registerAttrib("UMFELD", "DISTANZ_HAUPTSCHULE", null, false);
        registerAttrib("UMFELD", "DISTANZ_REALSCHULE", null, false);
        registerAttrib("UMFELD", "DISTANZ_GYMNASIUM", null, false);
        registerAttrib("UMFELD", "DISTANZ_HOCHSCHULE", null, false);
        registerAttrib("UMFELD", "DISTANZ_UNIVERSITAET", null, false);
        registerAttrib("UMFELD", "DISTANZ_MEER", null, false);
        registerAttrib("UMFELD", "DISTANZ_STRAND", null, false);
        registerAttrib("UMFELD", "DISTANZ_SEE", null, false);
        registerAttrib("UMFELD", "DISTANZ_NAHERHOHLUNG", null, false);
        registerAttrib("UMFELD", "DISTANZ_WANDERGEBIET", null, false);
        registerAttrib("UMFELD", "DISTANZ_SKIGEBIET", null, false);
        registerAttrib("UMFELD", "DISTANZ_SPORTANLAGEN", null, false);
        registerAttrib("UMFELD", "LAGE", null, false);
        registerAttrib("UMFELD", "AUSBLICK", null, false);
        registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, false);
        // -- verwaltung --
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
        // VERWALTUNG mixes entries with null actions and action-bound ones. The arrays used are
        // KAUF-only, WAZ-only or MIETE-only.
        registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
        // VERMIETET and VERMIETET_PROZENT on the next line are tied to KAUF alone, as are the
        // rental income entries in PREISE.
        registerAttrib("VERWALTUNG", "VERMIETET", new String[]{"KAUF"}, false);
        registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[]{"KAUF"}, false);
        // This entry and the four after it, through GESCHLECHT, are the WAZ-only block in
        // VERWALTUNG.
        registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "GESCHLECHT", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
        registerAttrib("VERWALTUNG", "HAUSTIERE", null, false);
        registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, false);
        registerAttrib("VERWALTUNG", "ALS_FERIEN", null, false);
        registerAttrib("VERWALTUNG", "HOCHHAUS", null, false);
        registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
        // The only VERWALTUNG entry tied to MIETE alone.
        registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[]{"MIETE"}, false);
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
        registerAttrib("VERWALTUNG", "LAGE_IM_BAU", null, false);
        registerAttrib("VERWALTUNG", "WOHNUNGSNR", null, false);
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
        registerAttrib("VERWALTUNG", "BRANCHEN", null, false);
        // -- zustand --
        registerAttrib("ZUSTAND", "ZUSTAND", null, false);
        // The ZUSTAND group holds an attribute whose key is also ZUSTAND. Group and attribute keys
        // are separate arguments, so the same string can appear in both.
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "ALTER", null, false);
        registerAttrib("ZUSTAND", "BAUJAHR", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG", null, false);
        // The last registration in the constructor. Every group passes its key as the first
        // argument, so a new attribute needs its group string spelled exactly as in the calls
        // above.
        registerAttrib("ZUSTAND", "BAUPHASE", null, false);
    }

}
