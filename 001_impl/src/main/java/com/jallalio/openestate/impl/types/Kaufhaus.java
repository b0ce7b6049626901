/*
 * Defines the KAUFHAUS object type, whose parent is EINZELHANDEL and which has no child types, and
 * fills in its actions and attribute table each time an instance is built. The constructor first
 * passes name, parent and children to OpenEstateType, then registers three action names, then
 * attributes in eight groups: AUSSTATTUNG, ENERGIEPASS, FLAECHEN, FREITEXTE, PREISE, UMFELD,
 * VERWALTUNG and ZUSTAND. Each attribute call passes a group, an attribute name, either null or an
 * array of action names, and a boolean flag. This class declares no instance fields and keeps only
 * its constant strings. Any state built by the register calls is held by the superclass.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Kaufhaus.
 *
 */
public class Kaufhaus extends OpenEstateType {

    /**
     * Typ-Name
     */
    public static final String NAME = "KAUFHAUS";
    /**
     * Vater-Typ-Name
     */
    public static final String PARENT = "EINZELHANDEL";
    /**
     * The array is empty, so no type names are handed over as children of KAUFHAUS. It is private
     * and is used only in the super call below.
     */
    private static final String[] CHILDREN = new String[]{};

    /**
     * Konstruktor.
     */
    public Kaufhaus() {
        // Java requires the super call to come first, so the superclass has the name, parent and
        // children before any register call runs on this instance.
        super(NAME, PARENT, CHILDREN);

        // Registers three action names in the order KAUF, MIETE, PACHT. The action arrays in the
        // PREISE and VERWALTUNG entries below reuse these same strings and also use the string
        // WAZ.
        registerAction("KAUF");
        registerAction("MIETE");
        registerAction("PACHT");

        // All 21 AUSSTATTUNG entries pass null as the action argument and false as the flag, so
        // none of them names an action.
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

        // All 14 ENERGIEPASS entries pass null for actions and false for the flag, the same
        // pattern as the AUSSTATTUNG group above.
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

        // All 21 FLAECHEN entries pass null for actions. Only GEWERBEFLAECHE and LADENFLAECHE pass
        // true as the flag; the other 19 pass false.
        registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);
        registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
        // These two entries are the only ones outside PREISE that pass true as the last argument.
        // This makes seven true flags in the whole constructor.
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

        // All 8 FREITEXTE entries pass null for actions and false for the flag.
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        registerAttrib("FREITEXTE", "KEYWORDS", null, false);

        // PREISE is the first group whose entries pass action arrays. KAUFPREIS passes true with
        // the array {KAUF}. KAUFPREIS_QM and X_FACHE pass the same array but pass false.
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
        // KALTMIETE passes true with {MIETE}. The other MIETE-only entries, KALTMIETE_NETTO
        // through WARMMIETE_QM and MIETZUSCHLAEGE, pass false.
        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
        // PAUSCHALMIETE and MIETE_PRO both pass true with the array {WAZ}. WAZ is not one of the
        // three names passed to registerAction above.
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
        registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
        // The attribute name PACHT is the same string as the action name in its array. The first
        // string is the attribute and the array holds the action. PACHT_QM passes the same array
        // with false.
        registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);
        registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);
        // The three tax entries pass null, so, unlike the KAUF, MIETE and PACHT price entries
        // above, they name no action.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        registerAttrib("PREISE", "MWST", null, false);
        registerAttrib("PREISE", "MWST_BETRAG", null, false);
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        // Some arrays hold more than one name. HEIZKOSTEN lists all three registered actions.
        // ABSTAND and STELLPLATZ_MIETE list MIETE and PACHT, in different orders. KAUTION and
        // KAUTION_BETRAG list MIETE, PACHT and WAZ. No further PREISE entry passes true, so the
        // group ends with five true flags.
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
        registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "WAZ"}, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "WAZ"}, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

        // All 12 UMFELD entries pass null for actions and false for the flag.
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

        // All 20 VERWALTUNG entries pass false for the flag. Apart from the two entries that take
        // {WAZ}, they also pass null for actions.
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
        // MIN_MIETDAUER and MAX_MIETDAUER are the only VERWALTUNG entries that pass an action
        // array, and both pass {WAZ}.
        registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
        registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
        registerAttrib("VERWALTUNG", "BRANCHEN", null, false);

        // The constructor ends with the 7 ZUSTAND entries, all null for actions and false for the
        // flag. After this group no further register call runs.
        registerAttrib("ZUSTAND", "ZUSTAND", null, false);
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "ALTER", null, false);
        registerAttrib("ZUSTAND", "BAUJAHR", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG", null, false);
        registerAttrib("ZUSTAND", "BAUPHASE", null, false);

    }

}
