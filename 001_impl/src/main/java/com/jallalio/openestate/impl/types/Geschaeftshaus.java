/*
 * Defines the GESCHAEFTSHAUS object type as a subclass of OpenEstateType. It fixes the type's
 * name, a parent type name and an empty child list, then registers the type's three actions and
 * its attributes in the constructor. Nothing is stored in this class beyond the constants:
 * identity goes to super, and registrations go through the inherited registerAction and
 * registerAttrib calls. Each attribute call gives a group, an attribute name, either an array of
 * action names or null, and a boolean flag. Attributes are registered in contiguous blocks per
 * group, with the groups in alphabetical order.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Object type for commercial buildings.
 */
public class Geschaeftshaus extends OpenEstateType {


    /**
     * Type key passed to the base class; public and static, so it can be read without creating an
     * instance.
     */
    public static final String  NAME = "GESCHAEFTSHAUS";
    /**
     * Parent type given only as a string and passed to super as-is; this class holds no object
     * reference to the parent type.
     */
    public static final String  PARENT = "BUERO_GESCHAEFTSHAUS";

    /**
     * Has no entries, so the constructor hands the base class a zero-length array rather than
     * null.
     */
    private static final String[]   CHILDREN = new String[] {

    };


    /**
     * No-argument constructor; every instance runs the same fixed sequence of calls, so all
     * instances get identical action and attribute registrations.
     */
    public Geschaeftshaus() {
        // Must come first, as Java requires for a super call, so the register calls below run only
        // after the base part of the object is built.
        super( NAME, PARENT, CHILDREN );
        // Three actions are registered here: KAUF, MIETE and PACHT. Later PREISE calls refer to
        // these names in their action arrays, for example KAUFPREIS under KAUF and KALTMIETE under
        // MIETE.
        registerAction( "KAUF" );
        registerAction( "MIETE" );
        registerAction( "PACHT" );
        // AUSSTATTUNG block of 21 attributes, none with an action array and all with the flag
        // false.
        registerAttrib( "AUSSTATTUNG", "AUSSTATTUNG_ART", null, false );
        registerAttrib( "AUSSTATTUNG", "ETAGE", null, false );
        registerAttrib( "AUSSTATTUNG", "ETAGE_GESAMT", null, false );
        registerAttrib( "AUSSTATTUNG", "HEIZUNGSART", null, false );
        registerAttrib( "AUSSTATTUNG", "BEFEUERUNG", null, false );
        registerAttrib( "AUSSTATTUNG", "BODENBELAG", null, false );
        registerAttrib( "AUSSTATTUNG", "KUECHE", null, false );
        registerAttrib( "AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false );
        registerAttrib( "AUSSTATTUNG", "KANTINE_CAFETERIA", null, false );
        registerAttrib( "AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false );
        registerAttrib( "AUSSTATTUNG", "BARRIEREFREI", null, false );
        registerAttrib( "AUSSTATTUNG", "PERS_LIFT", null, false );
        registerAttrib( "AUSSTATTUNG", "KELLER", null, false );
        registerAttrib( "AUSSTATTUNG", "UNTERKELLERT", null, false );
        registerAttrib( "AUSSTATTUNG", "TECHNIK", null, false );
        registerAttrib( "AUSSTATTUNG", "BREITBAND", null, false );
        registerAttrib( "AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false );
        registerAttrib( "AUSSTATTUNG", "VERGLASUNG", null, false );
        registerAttrib( "AUSSTATTUNG", "KLIMATISIERT", null, false );
        registerAttrib( "AUSSTATTUNG", "BODENBELASTUNG", null, false );
        registerAttrib( "AUSSTATTUNG", "DECKENLAST", null, false );
        // ENERGIEPASS block of 14 attributes, again with no action array and the flag false
        // throughout.
        registerAttrib( "ENERGIEPASS", "VORHANDEN", null, false );
        registerAttrib( "ENERGIEPASS", "KLASSE", null, false );
        registerAttrib( "ENERGIEPASS", "ERSTELLUNG_DATUM", null, false );
        registerAttrib( "ENERGIEPASS", "ABLAUF_DATUM", null, false );
        registerAttrib( "ENERGIEPASS", "ART", null, false );
        registerAttrib( "ENERGIEPASS", "VERBRAUCH_GESAMT", null, false );
        registerAttrib( "ENERGIEPASS", "VERBRAUCH_STROM", null, false );
        registerAttrib( "ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, false );
        registerAttrib( "ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, false );
        registerAttrib( "ENERGIEPASS", "BEDARF_GESAMT", null, false );
        registerAttrib( "ENERGIEPASS", "BEDARF_STROM", null, false );
        registerAttrib( "ENERGIEPASS", "BEDARF_HEIZUNG", null, false );
        registerAttrib( "ENERGIEPASS", "AUSTRIA_HWB", null, false );
        registerAttrib( "ENERGIEPASS", "AUSTRIA_FGEE", null, false );
        // FLAECHEN block of 24 attributes; GEWERBEFLAECHE and ANZ_BUEROEINHEITEN are the only two
        // here that pass true as the last argument.
        registerAttrib( "FLAECHEN", "GESAMTFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "ANZ_SEP_WC", null, false );
        // One of seven calls in this constructor that pass true; the others are
        // ANZ_BUEROEINHEITEN, KAUFPREIS, KALTMIETE, PAUSCHALMIETE, MIETE_PRO and PACHT.
        registerAttrib( "FLAECHEN", "GEWERBEFLAECHE", null, true );
        registerAttrib( "FLAECHEN", "ANZ_GEWERBEEINHEIT", null, false );
        registerAttrib( "FLAECHEN", "LAGERFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "VERWALTUNGSFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "FENSTERFRONT", null, false );
        registerAttrib( "FLAECHEN", "FENSTERFRONT_M", null, false );
        registerAttrib( "FLAECHEN", "BUEROFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "ANZ_BUEROEINHEITEN", null, true );
        registerAttrib( "FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "GRUNDSTUECKSFRONT", null, false );
        registerAttrib( "FLAECHEN", "GARTENFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "TEILBAR_AB", null, false );
        registerAttrib( "FLAECHEN", "ANZ_STELLPLAETZE", null, false );
        registerAttrib( "FLAECHEN", "STELLPLATZFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "NUTZFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "FREIFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "KELLERFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "VERMIETBARE_FLAECHE", null, false );
        registerAttrib( "FLAECHEN", "DACHBODENFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "VERMIETET_FLAECHE", null, false );
        registerAttrib( "FLAECHEN", "SONSTFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "KUBATUR", null, false );
        // FREITEXTE block of eight text attributes, none with an action array.
        registerAttrib( "FREITEXTE", "KURZ_BESCHR", null, false );
        registerAttrib( "FREITEXTE", "OBJEKT_BESCHR", null, false );
        registerAttrib( "FREITEXTE", "LAGE_BESCHR", null, false );
        registerAttrib( "FREITEXTE", "AUSSTATT_BESCHR", null, false );
        registerAttrib( "FREITEXTE", "PREIS_BESCHR", null, false );
        registerAttrib( "FREITEXTE", "PROVISION_BESCHR", null, false );
        registerAttrib( "FREITEXTE", "SONSTIGE_ANGABEN", null, false );
        registerAttrib( "FREITEXTE", "KEYWORDS", null, false );
        // PREISE block of 36 attributes, where most of the action arrays in this file appear.
        // KAUFPREIS is tied to KAUF alone and flagged true, the same pattern as KALTMIETE with
        // MIETE and PACHT with PACHT, so each registered action has exactly one true-flagged price
        // attribute tied only to it.
        registerAttrib( "PREISE", "KAUFPREIS", new String[] {"KAUF"}, true );
        registerAttrib( "PREISE", "KAUFPREIS_QM", new String[] {"KAUF"}, false );
        registerAttrib( "PREISE", "X_FACHE", new String[] {"KAUF"}, false );
        registerAttrib( "PREISE", "KALTMIETE", new String[] {"MIETE"}, true );
        registerAttrib( "PREISE", "KALTMIETE_NETTO", new String[] {"MIETE"}, false );
        registerAttrib( "PREISE", "KALTMIETE_QM", new String[] {"MIETE"}, false );
        registerAttrib( "PREISE", "WARMMIETE", new String[] {"MIETE"}, false );
        registerAttrib( "PREISE", "WARMMIETE_QM", new String[] {"MIETE"}, false );
        // PAUSCHALMIETE and MIETE_PRO on the next line list only WAZ and are both flagged true.
        registerAttrib( "PREISE", "PAUSCHALMIETE", new String[] {"WAZ"}, true );
        registerAttrib( "PREISE", "MIETE_PRO", new String[] {"WAZ"}, true );
        registerAttrib( "PREISE", "MIETZUSCHLAEGE", new String[] {"MIETE"}, false );
        registerAttrib( "PREISE", "PACHT", new String[] {"PACHT"}, true );
        registerAttrib( "PREISE", "PACHT_QM", new String[] {"PACHT"}, false );
        // Passes null for the action array, as do MWST and MWST_BETRAG below, whereas
        // ZZG_REGISTERGEBUEHR further down is limited to KAUF.
        registerAttrib( "PREISE", "ZZG_MEHRWERTSTEUER", null, false );
        registerAttrib( "PREISE", "MWST", null, false );
        registerAttrib( "PREISE", "MWST_BETRAG", null, false );
        registerAttrib( "PREISE", "ZZG_REGISTERGEBUEHR", new String[] {"KAUF"}, false );
        registerAttrib( "PREISE", "NEBENKOSTEN", null, false );
        // Lists all three registered actions explicitly, while NEBENKOSTEN just above passes null.
        // The two forms are kept distinct in the calls, so changing one into the other changes
        // what the base class receives.
        registerAttrib( "PREISE", "HEIZKOSTEN", new String[] {"MIETE", "PACHT", "KAUF"}, false );
        registerAttrib( "PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false );
        registerAttrib( "PREISE", "SONDERANGEBOT", null, false );
        registerAttrib( "PREISE", "VERHANDELBAR", null, false );
        // Lists MIETE and PACHT but not KAUF, as STELLPLATZ_MIETE does below; STELLPLATZ_PREIS is
        // the KAUF-only counterpart.
        registerAttrib( "PREISE", "ABSTAND", new String[] {"MIETE", "PACHT"}, false );
        registerAttrib( "PREISE", "NETTORENDITE", new String[] {"KAUF"}, false );
        registerAttrib( "PREISE", "MIETEINNAHMEN_IST", new String[] {"KAUF"}, false );
        registerAttrib( "PREISE", "MIETEINNAHMEN_SOLL", new String[] {"KAUF"}, false );
        registerAttrib( "PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[] {"KAUF"}, false );
        registerAttrib( "PREISE", "GESCHAEFTSGUTHABEN", new String[] {"KAUF"}, false );
        registerAttrib( "PREISE", "STELLPLATZ_MIETE", new String[] {"PACHT", "MIETE"}, false );
        registerAttrib( "PREISE", "STELLPLATZ_PREIS", new String[] {"KAUF"}, false );
        registerAttrib( "PREISE", "STELLPLATZ_PFLICHT", null, false );
        registerAttrib( "PREISE", "PREISANTEIL_GRUND", new String[] {"KAUF"}, false );
        // KAUTION and KAUTION_BETRAG carry the same three-name list: MIETE, PACHT and WAZ.
        registerAttrib( "PREISE", "KAUTION", new String[] {"MIETE", "PACHT", "WAZ"}, false );
        registerAttrib( "PREISE", "KAUTION_BETRAG", new String[] {"MIETE", "PACHT", "WAZ"}, false );
        registerAttrib( "PREISE", "COURTAGE_AUSSEN", null, false );
        registerAttrib( "PREISE", "COURTAGE_AUSSEN_TAX", null, false );
        // UMFELD block of ten location and distance attributes, none with an action array.
        registerAttrib( "UMFELD", "LAGE_GEBIET", null, false );
        registerAttrib( "UMFELD", "LAGE_GEWERBE", null, false );
        registerAttrib( "UMFELD", "UMFELD_VON", null, false );
        registerAttrib( "UMFELD", "DISTANZ_BUS", null, false );
        registerAttrib( "UMFELD", "DISTANZ_BHF", null, false );
        registerAttrib( "UMFELD", "DISTANZ_NAHBHF", null, false );
        registerAttrib( "UMFELD", "DISTANZ_FLUG", null, false );
        registerAttrib( "UMFELD", "DISTANZ_AUTOBAHN", null, false );
        registerAttrib( "UMFELD", "DISTANZ_ZENTRUM", null, false );
        registerAttrib( "UMFELD", "AUSBLICK", null, false );
        // VERWALTUNG block of 21 attributes; only MIN_MIETDAUER and MAX_MIETDAUER carry an action
        // array.
        registerAttrib( "VERWALTUNG", "NUTZUNGSART", null, false );
        registerAttrib( "VERWALTUNG", "STAND_VOM", null, false );
        registerAttrib( "VERWALTUNG", "ZUGANG_AB", null, false );
        registerAttrib( "VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false );
        registerAttrib( "VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false );
        registerAttrib( "VERWALTUNG", "VERFUEGBAR_ABDATE", null, false );
        registerAttrib( "VERWALTUNG", "VERFUEGBAR_BISDATE", null, false );
        registerAttrib( "VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false );
        registerAttrib( "VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false );
        registerAttrib( "VERWALTUNG", "VERMIETET", null, false );
        registerAttrib( "VERWALTUNG", "VERMIETET_PROZENT", null, false );
        // Both duration bounds list only WAZ, the same single-name array used by PAUSCHALMIETE and
        // MIETE_PRO.
        registerAttrib( "VERWALTUNG", "MIN_MIETDAUER", new String[] {"WAZ"}, false );
        registerAttrib( "VERWALTUNG", "MAX_MIETDAUER", new String[] {"WAZ"}, false );
        registerAttrib( "VERWALTUNG", "WEITERGABE_POSITIV", null, false );
        registerAttrib( "VERWALTUNG", "WEITERGABE_NEGATIV", null, false );
        registerAttrib( "VERWALTUNG", "WEITERGABE_GENERELL", null, false );
        registerAttrib( "VERWALTUNG", "DENKMALGESCHUETZT", null, false );
        registerAttrib( "VERWALTUNG", "RAEUME_VERAENDERBAR", null, false );
        registerAttrib( "VERWALTUNG", "LAGE_IM_BAU", null, false );
        registerAttrib( "VERWALTUNG", "REGIONALER_ZUSATZ", null, false );
        registerAttrib( "VERWALTUNG", "BRANCHEN", null, false );
        // ZUSTAND block of the last seven registrations, all with no action array and the flag
        // false, bringing the total to 141 attribute calls.
        registerAttrib( "ZUSTAND", "ZUSTAND", null, false );
        registerAttrib( "ZUSTAND", "RENOVIERUNG_PROZENT", null, false );
        registerAttrib( "ZUSTAND", "SANIERUNG_PROZENT", null, false );
        registerAttrib( "ZUSTAND", "ALTER", null, false );
        registerAttrib( "ZUSTAND", "BAUJAHR", null, false );
        registerAttrib( "ZUSTAND", "SANIERUNG", null, false );
        // Last call in the constructor; no further setup follows, so registration is finished when
        // the constructor returns.
        registerAttrib( "ZUSTAND", "BAUPHASE", null, false );
    }


}
