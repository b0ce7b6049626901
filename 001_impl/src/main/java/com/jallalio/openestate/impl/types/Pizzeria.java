/*
 * Defines the pizzeria property type, placed under GASTRONOMIE with no child types, by handing its
 * name, parent and an empty child list to the base type constructor. The constructor then
 * registers three transaction kinds (KAUF, MIETE, PACHT) and a fixed list of attributes sorted
 * into eight sections. Each attribute call passes a section name, an attribute name, either null
 * or an array of action names, and a boolean flag. Everything is registered during construction,
 * so every new instance carries the same actions and attributes; how they are stored or checked is
 * up to the base class.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Adds no fields or methods of its own beyond the constants; all behaviour other than the
 * registration in the constructor comes from the base type.
 */
public class Pizzeria extends OpenEstateType {

    // <editor-fold defaultstate="collapsed" desc=" Constants ">
    /**
     * Type name.
     */
    public static final String NAME = "PIZZERIA";
    /**
     * Parent type of this type.<br/>Can be <code>null</code> if this type has a top-level.
     */
    public static final String PARENT = "GASTRONOMIE";
    /**
     * Names of child types.
     */
    private static final String[] CHILDREN = new String[]{
    };
    // </editor-fold>

    /**
     * Constructor for class <code>Pizzeria</code>
     * containing all attributes for this type.
     */
    public Pizzeria() {
        // Java requires this call first, so the base object already has its name, its parent
        // GASTRONOMIE and its empty children array before any action or attribute is registered
        // below.
        super(NAME, PARENT, CHILDREN);

        /*
         * Supported actions
         */
        registerAction("KAUF");
        // Attribute calls further down name these actions again as plain strings, so renaming an
        // action here means changing every matching string in those arrays by hand.
        registerAction("MIETE");
        registerAction("PACHT");
        
        /*
         * AUSSTATTUNG
         */
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
        // Every AUSSTATTUNG entry passes null for the action list and false for the flag, so these
        // attributes differ only by name.
        registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
        registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
        registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
        registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
        registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false);
        registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
        registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
        registerAttrib("AUSSTATTUNG", "KELLER", null, false);
        registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);
        registerAttrib("AUSSTATTUNG", "BREITBAND", null, false);
        registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);
        registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);
        registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, false);
        registerAttrib("AUSSTATTUNG", "DECKENLAST", null, false);
        registerAttrib("AUSSTATTUNG", "BRAUEREIBINDUNG", null, false);
        registerAttrib("AUSSTATTUNG", "KEGELBAHN", null, false);
        registerAttrib("AUSSTATTUNG", "BOWLING", null, false);
        /*
         * ENERGIEPASS
         */
        registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
        // The ENERGIEPASS block follows the same null and false pattern throughout, including the
        // two AUSTRIA_ entries.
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
        /*
         * FLAECHEN
         */
        registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);
        registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
        // GEWERBEFLAECHE is the only FLAECHEN entry registered with the flag set to true; every
        // other area attribute in this block passes false.
        registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);
        registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);
        registerAttrib("FLAECHEN", "BUEROFLAECHE", null, false);
        registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false);
        registerAttrib("FLAECHEN", "TEILBAR_AB", null, false);
        registerAttrib("FLAECHEN", "GASTTERRASSE", null, false);
        registerAttrib("FLAECHEN", "ANZ_GASTTERASSEN", null, false);
        registerAttrib("FLAECHEN", "PLAETZE_GASTRAUM", null, false);
        registerAttrib("FLAECHEN", "ANZ_TAGUNGSRAEUME", null, false);
        registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);
        registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);
        registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);
        registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
        registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
        registerAttrib("FLAECHEN", "KUBATUR", null, false);
        /*
         * FREITEXTE
         */
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        // All FREITEXTE entries pass null and false, like the first sections.
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        registerAttrib("FREITEXTE", "KEYWORDS", null, false);
        /*
         * PREISE
         */
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
        // From here on, most price attributes carry an action array. KAUFPREIS above is flagged
        // true for KAUF, while its per-square-metre variant and X_FACHE are tied to KAUF but
        // flagged false.
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
        // KALTMIETE is the MIETE counterpart of KAUFPREIS: tied to MIETE and flagged true, with
        // the net, per-square-metre and warm variants after it flagged false.
        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
        // PAUSCHALMIETE and MIETE_PRO are flagged true and tied to WAZ, a name also used by
        // KAUTION, KAUTION_BETRAG, MIN_MIETDAUER and MAX_MIETDAUER but not passed to
        // registerAction in this constructor.
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
        registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
        // PACHT is flagged true for the PACHT action. With KAUFPREIS and KALTMIETE, each of the
        // three registered actions has exactly one price attribute flagged true.
        registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);
        registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);
        // The tax entries pass null instead of an action array, as do NEBENKOSTEN,
        // NEBENKOSTEN_INKL_HEIZKOSTEN and the offer and negotiation fields.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        registerAttrib("PREISE", "MWST", null, false);
        registerAttrib("PREISE", "MWST_BETRAG", null, false);
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        // HEIZKOSTEN names all three registered actions explicitly, while the neighbouring
        // NEBENKOSTEN entries pass null; the two forms are written differently here and may be
        // treated differently by the base class.
        registerAttrib("PREISE", "HEIZKOSTEN", new String[]{"MIETE", "PACHT", "KAUF"}, false);
        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
        registerAttrib("PREISE", "SONDERANGEBOT", null, false);
        registerAttrib("PREISE", "VERHANDELBAR", null, false);
        // ABSTAND is tied to MIETE and PACHT only. STELLPLATZ_MIETE below lists the same two
        // actions in the opposite order, and STELLPLATZ_PREIS is its KAUF-only counterpart.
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
        // KAUTION and KAUTION_BETRAG list three action names each, one of them WAZ. The courtage
        // entries that close the PREISE block pass null and false.
        registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "WAZ"}, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "WAZ"}, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
        /*
         * UMFELD
         */
        registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
        // Every UMFELD entry passes null and false, so the location and distance attributes are
        // registered alike.
        registerAttrib("UMFELD", "LAGE_GEWERBE", null, false);
        registerAttrib("UMFELD", "UMFELD_VON", null, false);
        registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
        registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
        registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
        registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
        registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
        registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
        registerAttrib("UMFELD", "LAGE", null, false);
        registerAttrib("UMFELD", "AUSBLICK", null, false);
        registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, false);
        /*
         * VERWALTUNG
         */
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
        // The VERWALTUNG entries pass null and false except for the two rental-duration attributes
        // below.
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
        // MIN_MIETDAUER and MAX_MIETDAUER are the only non-price attributes with an action array,
        // both limited to WAZ.
        registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
        registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
        registerAttrib("VERWALTUNG", "BRANCHEN", null, false);
        /*
         * ZUSTAND
         */
        registerAttrib("ZUSTAND", "ZUSTAND", null, false);
        // The ZUSTAND entries all pass null and false. The irregular spacing around the arguments
        // in the following lines makes no difference to the calls.
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT",null, false );
        registerAttrib("ZUSTAND", "ALTER",null, false );
        registerAttrib("ZUSTAND", "BAUJAHR",null, false );
        registerAttrib("ZUSTAND", "SANIERUNG",null, false );
        registerAttrib("ZUSTAND", "BAUPHASE",null, false );
    }
}
