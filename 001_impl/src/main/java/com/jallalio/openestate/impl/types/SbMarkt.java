/*
 * Defines the SB_MARKT object type as a child of EINZELHANDEL with no child types of its own, and
 * all of its work happens in the constructor. The constructor passes the three name constants to
 * the OpenEstateType constructor. It then registers the actions KAUF, MIETE and PACHT, and then
 * registers attributes one group at a time through registerAttrib. Each registerAttrib call takes
 * a group name, an attribute name, either null or an array of action names, and a boolean. The
 * class declares no instance fields, only constants, and every registerAction call comes before
 * any registerAttrib call.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * The OpenEstate object type 'Sb-Märkte' contains check-box lists and input fields,
 * specially created for that object type. It is based on type 'EINZELHANDEL'.
 */
public class SbMarkt extends OpenEstateType {

    /**
     * Internal name of the object type ({@value})
     */
    public static final String NAME = "SB_MARKT";

    /**
     * Internal name of parent object type ({@value})
     */
    public static final String PARENT = "EINZELHANDEL";

    /**
     * Internal names of child object types.
     */
    private static final String[] CHILDREN = new String[]{};

    /**
     * Creates the object type.
     */
    public SbMarkt() {
        // Java requires the super call to come first, so the name, parent and child list reach
        // OpenEstateType before any action or attribute is registered; CHILDREN is empty, so no
        // child type names are passed.
        super(NAME, PARENT, CHILDREN);
        // The actions are registered ahead of every attribute, so KAUF, MIETE and PACHT have
        // already been passed to registerAction by the time the price entries below name them.
        this.registerAction("KAUF");
        this.registerAction("MIETE");
        this.registerAction("PACHT");

        // equipment
        this.registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
        // Every AUSSTATTUNG entry passes null as its action array and false as its flag, so none
        // of them names an action.
        this.registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
        this.registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
        this.registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
        this.registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
        this.registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false);
        this.registerAttrib("AUSSTATTUNG", "KANTINE_CAFETERIA", null, false);
        this.registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
        this.registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
        this.registerAttrib("AUSSTATTUNG", "KELLER", null, false);
        this.registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);
        this.registerAttrib("AUSSTATTUNG", "BREITBAND", null, false);
        // BREITBAND_GESCHWINDIGKEIT, like HEBEBUEHNE_GEWICHT and LAST_LIFT_GEWICHT below, is
        // registered by its own call, apart from the attribute whose name it extends; removing one
        // of a pair does not remove the other.
        this.registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);
        this.registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);
        this.registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, false);
        this.registerAttrib("AUSSTATTUNG", "DECKENLAST", null, false);
        this.registerAttrib("AUSSTATTUNG", "HEBEBUEHNE", null, false);
        this.registerAttrib("AUSSTATTUNG", "HEBEBUEHNE_GEWICHT", null, false);
        this.registerAttrib("AUSSTATTUNG", "LAST_LIFT", null, false);
        this.registerAttrib("AUSSTATTUNG", "LAST_LIFT_GEWICHT", null, false);
        this.registerAttrib("AUSSTATTUNG", "RAMPE", null, false);

        // energy-pass
        this.registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
        // This energy-pass list, including the two Austrian entries, is repeated word for word in
        // Scheunen, so a change to one type's list does not carry over to the other.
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
        this.registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
        // GEWERBEFLAECHE and LADENFLAECHE are the only FLAECHEN entries passed true as the last
        // argument, and every other size entry passes false.
        this.registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);
        this.registerAttrib("FLAECHEN", "LADENFLAECHE", null, true);
        this.registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "VERKAUFSFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "FENSTERFRONT", null, false);
        this.registerAttrib("FLAECHEN", "FENSTERFRONT_M", null, false);
        this.registerAttrib("FLAECHEN", "BUEROFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "TEILBAR_AB", null, false);
        this.registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);
        this.registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "FREIFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "KUBATUR", null, false);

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
        this.registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
        // In PREISE the true flag falls only on KAUFPREIS, KALTMIETE, PAUSCHALMIETE, MIETE_PRO and
        // PACHT, while their per-square-metre, net and warm variants pass false.
        this.registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
        this.registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
        this.registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
        this.registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
        this.registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
        this.registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
        this.registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
        this.registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
        // The attribute named PACHT uses the same string as the action PACHT that it lists; the
        // string goes in the second argument for the attribute and inside the third for the
        // action.
        this.registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);
        this.registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);
        // From ZZG_MEHRWERTSTEUER to MWST_BETRAG the entries pass null rather than an action
        // array, so unlike the rent and purchase entries above they are not tied to a named
        // action.
        this.registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        this.registerAttrib("PREISE", "MWST", null, false);
        this.registerAttrib("PREISE", "MWST_BETRAG", null, false);
        this.registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        // HEIZKOSTEN names all three registered actions explicitly, whereas NEBENKOSTEN just above
        // and NEBENKOSTEN_INKL_HEIZKOSTEN just below pass null.
        this.registerAttrib("PREISE", "HEIZKOSTEN", new String[]{"MIETE", "PACHT", "KAUF"}, false);
        this.registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
        this.registerAttrib("PREISE", "SONDERANGEBOT", null, false);
        this.registerAttrib("PREISE", "VERHANDELBAR", null, false);
        this.registerAttrib("PREISE", "ABSTAND", new String[]{"MIETE", "PACHT"}, false);
        this.registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "GESCHAEFTSGUTHABEN", new String[]{"KAUF"}, false);
        // STELLPLATZ_MIETE lists PACHT before MIETE, the reverse of ABSTAND above; each array is
        // passed in the order written.
        this.registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"PACHT", "MIETE"}, false);
        this.registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
        this.registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "WAZ"}, false);
        this.registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "WAZ"}, false);
        this.registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        this.registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

        // surroundings
        this.registerAttrib("UMFELD", "ZULIEFERUNG_MOEGLICH", null, false);
        // ZULIEFERUNG_MOEGLICH and ZULIEFERUNG are two separate registrations in the same group,
        // each with null and false.
        this.registerAttrib("UMFELD", "ZULIEFERUNG", null, false);
        this.registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
        this.registerAttrib("UMFELD", "LAGE_GEWERBE", null, false);
        this.registerAttrib("UMFELD", "UMFELD_VON", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
        this.registerAttrib("UMFELD", "AUSBLICK", null, false);

        // administration
        this.registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
        // Availability is registered both as text (VERFUEGBAR_ABTEXT, VERFUEGBAR_BISTEXT) and as
        // date (VERFUEGBAR_ABDATE, VERFUEGBAR_BISDATE) attributes, four calls that all pass null
        // and false.
        this.registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
        this.registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
        this.registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
        this.registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
        this.registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
        this.registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
        this.registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
        this.registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
        this.registerAttrib("VERWALTUNG", "VERMIETET", null, false);
        this.registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", null, false);
        // MIN_MIETDAUER and MAX_MIETDAUER are the only VERWALTUNG entries passed an action array;
        // all other administration entries pass null.
        this.registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false);
        this.registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false);
        this.registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
        this.registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
        this.registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
        this.registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
        this.registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
        this.registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
        this.registerAttrib("VERWALTUNG", "BRANCHEN", null, false);

        // condition
        this.registerAttrib("ZUSTAND", "ZUSTAND", null, false);
        // ZUSTAND is both the group name and the first attribute name in that group; the two
        // strings go in different arguments, so the repetition stays as written.
        this.registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
        this.registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
        this.registerAttrib("ZUSTAND", "ALTER", null, false);
        this.registerAttrib("ZUSTAND", "BAUJAHR", null, false);
        this.registerAttrib("ZUSTAND", "SANIERUNG", null, false);
        // BAUPHASE is the last registration, and the constructor ends once every group has been
        // added.
        this.registerAttrib("ZUSTAND", "BAUPHASE", null, false);
    }
}
