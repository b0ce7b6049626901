/*
 * Defines one entry in a tree of property types: its name is LAGERFLAECHE and its parent is
 * HALLE_LAGER, and it carries a set of actions and grouped attributes. Everything is set up in the
 * constructor through members inherited from OpenEstateType. The super call receives the name, the
 * parent and the child list. registerAction is then called once for each of four actions, and
 * registerAttrib once per attribute with a group, an attribute name, an optional list of action
 * names and a Boolean flag. No other methods exist here, so each new instance makes the same
 * registration calls in the same order.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Implementation of the type implementation named "Lagerflaeche".
 *
 *
 * @see OpenEstateType
 */
public class Lagerflaeche extends OpenEstateType {

    /** The string constant, that specifies the name of this implementation */
    public static final String NAME = "LAGERFLAECHE";

    /** The string constant, that specifies the name of the parent implementation */
    public static final String PARENT = "HALLE_LAGER";

    /**
     * Empty, so this class declares no child type names below this type. It is handed to the
     * superclass together with NAME and PARENT.
     */
    private static final String[] CHILDREN = new String[] {
    };

    /**
     * Takes no arguments and all configuration is fixed, so any two instances receive identical
     * registration calls.
     */
    public Lagerflaeche() {
        // The superclass call must come first in a Java constructor, so the name, parent and
        // children are handed over before any action or attribute is registered.
        super(NAME, PARENT, CHILDREN);

        /**
         * actions
         */

        registerAction("KAUF");
        // Four actions are registered in total (KAUF, MIETE, PACHT, WAZ), all before the first
        // attribute. Every action name used in the attribute lists below is one of these four.
        registerAction("MIETE");
        registerAction("PACHT");
        registerAction("WAZ");

        /**
         * real estate attributes
         */

        // group: "AUSSTATTUNG"
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, Boolean.FALSE);
        // Every attribute of the AUSSTATTUNG group, 21 in all, passes null as its action list and
        // FALSE as its flag.
        registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BODENBELAG", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "KANTINE_CAFETERIA", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "KELLER", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "TECHNIK", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BREITBAND", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "STROMANSCHLUSSWERT", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "HALLENHOEHE", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "DECKENLAST", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "KRAN", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "KRAN_GEWICHT", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "RAMPE", null, Boolean.FALSE);

        // group: "ENERGIEPASS"
        registerAttrib("ENERGIEPASS", "VORHANDEN", null, Boolean.FALSE);
        // ENERGIEPASS follows the same pattern: all 14 entries pass null and FALSE.
        registerAttrib("ENERGIEPASS", "KLASSE", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "ART", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "BEDARF_STROM", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, Boolean.FALSE);

        // group: "FLAECHEN"
        registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, Boolean.FALSE);
        // GEWERBEFLAECHE is the only attribute outside PREISE whose flag is TRUE, and its action
        // list is null. Each of the five TRUE entries in PREISE names at least one action instead.
        registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, Boolean.TRUE);
        // The attribute name LAGERFLAECHE equals this type's NAME but is an ordinary entry of the
        // FLAECHEN group. The two strings are separate arguments, and no code here links them.
        registerAttrib("FLAECHEN", "LAGERFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "BUEROFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "TEILBAR_AB", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "NUTZFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "FREIFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "KELLERFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "BEHEIZBARE_FLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "SONSTFLAECHE", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "KUBATUR", null, Boolean.FALSE);

        // group: "FREITEXTE"
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, Boolean.FALSE);
        // FREITEXTE entries, eight in all, also pass null and FALSE throughout.
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "KEYWORDS", null, Boolean.FALSE);

        // group: "PREISE"
        registerAttrib("PREISE", "KAUFPREIS", new String[] { "KAUF" }, Boolean.TRUE);
        // In PREISE the third argument lists the action names an attribute is registered with. For
        // example, KAUFPREIS, KAUFPREIS_QM and X_FACHE name only KAUF.
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[] { "KAUF" }, Boolean.FALSE);
        registerAttrib("PREISE", "X_FACHE", new String[] { "KAUF" }, Boolean.FALSE);
        // Each of the four actions has at least one TRUE entry naming it: KAUF via KAUFPREIS,
        // MIETE via KALTMIETE, WAZ via PAUSCHALMIETE and MIETE_PRO, and PACHT via PACHT. Six TRUE
        // flags appear in the whole constructor.
        registerAttrib("PREISE", "KALTMIETE", new String[] { "MIETE" }, Boolean.TRUE);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] { "MIETE" }, Boolean.FALSE);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[] { "MIETE" }, Boolean.FALSE);
        registerAttrib("PREISE", "WARMMIETE", new String[] { "MIETE" }, Boolean.FALSE);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[] { "MIETE" }, Boolean.FALSE);
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[] { "WAZ" }, Boolean.TRUE);
        // WAZ is the only action named by two TRUE entries, PAUSCHALMIETE and MIETE_PRO.
        registerAttrib("PREISE", "MIETE_PRO", new String[] { "WAZ" }, Boolean.TRUE);
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[] { "MIETE" }, Boolean.FALSE);
        // The attribute PACHT and the action PACHT share a string. The second argument is the
        // attribute name, and the string inside the array is the action.
        registerAttrib("PREISE", "PACHT", new String[] { "PACHT" }, Boolean.TRUE);
        registerAttrib("PREISE", "PACHT_QM", new String[] { "PACHT" }, Boolean.FALSE);
        // The tax attributes pass null rather than a list of all four actions, so they are
        // registered without naming any action.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, Boolean.FALSE);
        registerAttrib("PREISE", "MWST", null, Boolean.FALSE);
        registerAttrib("PREISE", "MWST_BETRAG", null, Boolean.FALSE);
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] { "KAUF" }, Boolean.FALSE);
        registerAttrib("PREISE", "NEBENKOSTEN", null, Boolean.FALSE);
        // An entry may name several actions. HEIZKOSTEN names three, in the order MIETE, PACHT,
        // KAUF, and leaves out only WAZ.
        registerAttrib("PREISE", "HEIZKOSTEN", new String[] { "MIETE", "PACHT", "KAUF" }, Boolean.FALSE);
        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, Boolean.FALSE);
        registerAttrib("PREISE", "SONDERANGEBOT", null, Boolean.FALSE);
        registerAttrib("PREISE", "VERHANDELBAR", null, Boolean.FALSE);
        registerAttrib("PREISE", "ABSTAND", new String[] { "MIETE", "PACHT" }, Boolean.FALSE);
        registerAttrib("PREISE", "NETTORENDITE", new String[] { "KAUF" }, Boolean.FALSE);
        registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[] { "KAUF" }, Boolean.FALSE);
        registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[] { "KAUF" }, Boolean.FALSE);
        registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[] { "KAUF" }, Boolean.FALSE);
        registerAttrib("PREISE", "GESCHAEFTSGUTHABEN", new String[] { "KAUF" }, Boolean.FALSE);
        // STELLPLATZ_MIETE names PACHT and MIETE in that order, while STELLPLATZ_PREIS on the next
        // line names only KAUF. The two parking entries therefore split the actions between them,
        // with neither naming WAZ.
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[] { "PACHT", "MIETE" }, Boolean.FALSE);
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[] { "KAUF" }, Boolean.FALSE);
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, Boolean.FALSE);
        registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[] { "KAUF" }, Boolean.FALSE);
        // KAUTION and KAUTION_BETRAG are the only entries that name three actions including WAZ,
        // and both leave out KAUF.
        registerAttrib("PREISE", "KAUTION", new String[] { "MIETE", "PACHT", "WAZ" }, Boolean.FALSE);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[] { "MIETE", "PACHT", "WAZ" }, Boolean.FALSE);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, Boolean.FALSE);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, Boolean.FALSE);

        // group: "UMFELD"
        registerAttrib("UMFELD", "LAGE_GEBIET", null, Boolean.FALSE);
        // UMFELD entries, ten in all, use null and FALSE for every attribute.
        registerAttrib("UMFELD", "LAGE_GEWERBE", null, Boolean.FALSE);
        registerAttrib("UMFELD", "UMFELD_VON", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_BUS", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_BHF", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_FLUG", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, Boolean.FALSE);
        registerAttrib("UMFELD", "AUSBLICK", null, Boolean.FALSE);

        // group: "VERWALTUNG"
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "STAND_VOM", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERMIETET", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", null, Boolean.FALSE);
        // MIN_MIETDAUER and MAX_MIETDAUER are the only entries outside PREISE with an action list,
        // and both name only WAZ.
        registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[] { "WAZ" }, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[] { "WAZ" }, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "BRANCHEN", null, Boolean.FALSE);

        // group: "ZUSTAND"
        registerAttrib("ZUSTAND", "ZUSTAND", null, Boolean.FALSE);
        // Like most groups, ZUSTAND passes null and FALSE for all seven of its entries.
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, Boolean.FALSE);
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, Boolean.FALSE);
        registerAttrib("ZUSTAND", "ALTER", null, Boolean.FALSE);
        registerAttrib("ZUSTAND", "BAUJAHR", null, Boolean.FALSE);
        registerAttrib("ZUSTAND", "SANIERUNG", null, Boolean.FALSE);
        // This is the last registration, and nothing follows it. The calls above are therefore the
        // full sequence in which attributes are handed to registerAttrib.
        registerAttrib("ZUSTAND", "BAUPHASE", null, Boolean.FALSE);

    }

}
