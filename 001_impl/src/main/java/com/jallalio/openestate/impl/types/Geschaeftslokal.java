/*
 * Builds the configuration of one estate type by handing its name, parent name and an empty child
 * list to OpenEstateType, then registering the actions and attributes the type supports. All of
 * the work happens in the constructor, so creating an instance is the only step a caller needs;
 * the class declares no other methods. Each attribute is registered with a group name, an
 * attribute name, either null or an array of action names, and a Boolean flag. The registration
 * storage and the meaning of these arguments live in OpenEstateType, reached here only through
 * super calls.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * <p>
 * Class for estate type "Geschaeftslokal".
 * </p>
 */
public class Geschaeftslokal extends OpenEstateType {

    /**
     * Estate type name.
     */
    public static final String NAME = "GESCHAEFTSLOKAL";

    /**
     * Parent estate type ( used for inheritance ).
     */
    public static final String PARENT = "EINZELHANDEL";

    /**
     * Children estate types.
     */
    private static final String CHILDREN[] = {};

    /**
     * Creates a new estate type configuration.
     */
    public Geschaeftslokal() {
        // The superclass constructor call must come first in Java, so the name, parent and
        // CHILDREN reach OpenEstateType before any action or attribute is registered; CHILDREN is
        // an empty array, so this type lists no child types of its own.
        super( NAME, PARENT, CHILDREN );
        // Three actions are registered here: KAUF, MIETE and PACHT. Several attribute entries
        // further down name these same strings in their action arrays, so a spelling change here
        // has to be repeated in every matching array.
        super.registerAction( "KAUF" );
        super.registerAction( "MIETE" );
        super.registerAction( "PACHT" );
        // Each registerAttrib call passes, in order, the group, the attribute name, an action
        // array or null, and a Boolean flag. Every entry in this AUSSTATTUNG block passes null for
        // the actions and FALSE for the flag.
        super.registerAttrib( "AUSSTATTUNG", "AUSSTATTUNG_ART", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "ETAGE_GESAMT", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "HEIZUNGSART", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "BEFEUERUNG", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "BODENBELAG", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "RAEUME_GEWERBLICH", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "KANTINE_CAFETERIA", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "SICHERHEITSTECHNIK", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "BARRIEREFREI", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "KELLER", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "TECHNIK", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "BREITBAND", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "VERGLASUNG", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "BODENBELASTUNG", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "DECKENLAST", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "HEBEBUEHNE", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "HEBEBUEHNE_GEWICHT", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "LAST_LIFT", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "LAST_LIFT_GEWICHT", null, Boolean.FALSE );
        super.registerAttrib( "AUSSTATTUNG", "RAMPE", null, Boolean.FALSE );
        // The ENERGIEPASS block follows the same pattern as AUSSTATTUNG, with null actions and
        // FALSE on every entry.
        super.registerAttrib( "ENERGIEPASS", "VORHANDEN", null, Boolean.FALSE );
        super.registerAttrib( "ENERGIEPASS", "KLASSE", null, Boolean.FALSE );
        super.registerAttrib( "ENERGIEPASS", "ERSTELLUNG_DATUM", null, Boolean.FALSE );
        super.registerAttrib( "ENERGIEPASS", "ABLAUF_DATUM", null, Boolean.FALSE );
        super.registerAttrib( "ENERGIEPASS", "ART", null, Boolean.FALSE );
        super.registerAttrib( "ENERGIEPASS", "VERBRAUCH_GESAMT", null, Boolean.FALSE );
        super.registerAttrib( "ENERGIEPASS", "VERBRAUCH_STROM", null, Boolean.FALSE );
        super.registerAttrib( "ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, Boolean.FALSE );
        super.registerAttrib( "ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, Boolean.FALSE );
        super.registerAttrib( "ENERGIEPASS", "BEDARF_GESAMT", null, Boolean.FALSE );
        super.registerAttrib( "ENERGIEPASS", "BEDARF_STROM", null, Boolean.FALSE );
        super.registerAttrib( "ENERGIEPASS", "BEDARF_HEIZUNG", null, Boolean.FALSE );
        super.registerAttrib( "ENERGIEPASS", "AUSTRIA_HWB", null, Boolean.FALSE );
        super.registerAttrib( "ENERGIEPASS", "AUSTRIA_FGEE", null, Boolean.FALSE );
        // No FLAECHEN entry passes an action array. Only GEWERBEFLAECHE and LADENFLAECHE, just
        // below, carry TRUE, and every other area entry carries FALSE.
        super.registerAttrib( "FLAECHEN", "GESAMTFLAECHE", null, Boolean.FALSE );
        super.registerAttrib( "FLAECHEN", "ANZ_SEP_WC", null, Boolean.FALSE );
        // GEWERBEFLAECHE and the next entry, LADENFLAECHE, are the only TRUE flags outside the
        // PREISE group.
        super.registerAttrib( "FLAECHEN", "GEWERBEFLAECHE", null, Boolean.TRUE );
        super.registerAttrib( "FLAECHEN", "LADENFLAECHE", null, Boolean.TRUE );
        super.registerAttrib( "FLAECHEN", "LAGERFLAECHE", null, Boolean.FALSE );
        super.registerAttrib( "FLAECHEN", "VERKAUFSFLAECHE", null, Boolean.FALSE );
        super.registerAttrib( "FLAECHEN", "VERWALTUNGSFLAECHE", null, Boolean.FALSE );
        super.registerAttrib( "FLAECHEN", "FENSTERFRONT", null, Boolean.FALSE );
        super.registerAttrib( "FLAECHEN", "FENSTERFRONT_M", null, Boolean.FALSE );
        super.registerAttrib( "FLAECHEN", "BUEROFLAECHE", null, Boolean.FALSE );
        super.registerAttrib( "FLAECHEN", "GRUNDSTUECKSFLAECHE", null, Boolean.FALSE );
        super.registerAttrib( "FLAECHEN", "TEILBAR_AB", null, Boolean.FALSE );
        super.registerAttrib( "FLAECHEN", "ANZ_STELLPLAETZE", null, Boolean.FALSE );
        super.registerAttrib( "FLAECHEN", "STELLPLATZFLAECHE", null, Boolean.FALSE );
        super.registerAttrib( "FLAECHEN", "NUTZFLAECHE", null, Boolean.FALSE );
        super.registerAttrib( "FLAECHEN", "FREIFLAECHE", null, Boolean.FALSE );
        super.registerAttrib( "FLAECHEN", "KELLERFLAECHE", null, Boolean.FALSE );
        super.registerAttrib( "FLAECHEN", "VERMIETBARE_FLAECHE", null, Boolean.FALSE );
        super.registerAttrib( "FLAECHEN", "VERMIETET_FLAECHE", null, Boolean.FALSE );
        super.registerAttrib( "FLAECHEN", "SONSTFLAECHE", null, Boolean.FALSE );
        super.registerAttrib( "FLAECHEN", "KUBATUR", null, Boolean.FALSE );
        // The FREITEXTE entries all pass null actions and FALSE, like the first two groups.
        super.registerAttrib( "FREITEXTE", "KURZ_BESCHR", null, Boolean.FALSE );
        super.registerAttrib( "FREITEXTE", "OBJEKT_BESCHR", null, Boolean.FALSE );
        super.registerAttrib( "FREITEXTE", "LAGE_BESCHR", null, Boolean.FALSE );
        super.registerAttrib( "FREITEXTE", "AUSSTATT_BESCHR", null, Boolean.FALSE );
        super.registerAttrib( "FREITEXTE", "PREIS_BESCHR", null, Boolean.FALSE );
        super.registerAttrib( "FREITEXTE", "PROVISION_BESCHR", null, Boolean.FALSE );
        super.registerAttrib( "FREITEXTE", "SONSTIGE_ANGABEN", null, Boolean.FALSE );
        super.registerAttrib( "FREITEXTE", "KEYWORDS", null, Boolean.FALSE );
        // PREISE is the first group that passes action arrays. Several price blocks begin with a
        // TRUE entry tied to a single action: KAUFPREIS for KAUF, KALTMIETE for MIETE and PACHT
        // for PACHT. The remaining entries in each of those blocks carry FALSE.
        super.registerAttrib( "PREISE", "KAUFPREIS", new String[]{"KAUF"}, Boolean.TRUE );
        super.registerAttrib( "PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, Boolean.FALSE );
        super.registerAttrib( "PREISE", "X_FACHE", new String[]{"KAUF"}, Boolean.FALSE );
        // KALTMIETE and the four rent entries after it are tied to MIETE alone. Of these five,
        // only KALTMIETE carries TRUE.
        super.registerAttrib( "PREISE", "KALTMIETE", new String[]{"MIETE"}, Boolean.TRUE );
        super.registerAttrib( "PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, Boolean.FALSE );
        super.registerAttrib( "PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, Boolean.FALSE );
        super.registerAttrib( "PREISE", "WARMMIETE", new String[]{"MIETE"}, Boolean.FALSE );
        super.registerAttrib( "PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, Boolean.FALSE );
        // PAUSCHALMIETE and MIETE_PRO list the action name WAZ rather than one of the three names
        // registered at the top of this constructor, and both carry TRUE. WAZ is also named in the
        // KAUTION, KAUTION_BETRAG, MIN_MIETDAUER and MAX_MIETDAUER entries, so all of these must
        // keep the same spelling.
        super.registerAttrib( "PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, Boolean.TRUE );
        super.registerAttrib( "PREISE", "MIETE_PRO", new String[]{"WAZ"}, Boolean.TRUE );
        super.registerAttrib( "PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, Boolean.FALSE );
        super.registerAttrib( "PREISE", "PACHT", new String[]{"PACHT"}, Boolean.TRUE );
        super.registerAttrib( "PREISE", "PACHT_QM", new String[]{"PACHT"}, Boolean.FALSE );
        // ZZG_MEHRWERTSTEUER, MWST and MWST_BETRAG pass null actions, unlike the surrounding price
        // entries, which each name the actions they belong to.
        super.registerAttrib( "PREISE", "ZZG_MEHRWERTSTEUER", null, Boolean.FALSE );
        super.registerAttrib( "PREISE", "MWST", null, Boolean.FALSE );
        super.registerAttrib( "PREISE", "MWST_BETRAG", null, Boolean.FALSE );
        // ZZG_REGISTERGEBUEHR returns to an action array and is limited to KAUF, the same as
        // KAUFPREIS.
        super.registerAttrib( "PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, Boolean.FALSE );
        super.registerAttrib( "PREISE", "NEBENKOSTEN", null, Boolean.FALSE );
        // HEIZKOSTEN lists all three registered actions in one array, in the order MIETE, PACHT,
        // KAUF, which differs from the order they were registered at the top.
        super.registerAttrib( "PREISE", "HEIZKOSTEN", new String[]{"MIETE", "PACHT", "KAUF"}, Boolean.FALSE );
        super.registerAttrib( "PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, Boolean.FALSE );
        super.registerAttrib( "PREISE", "SONDERANGEBOT", null, Boolean.FALSE );
        super.registerAttrib( "PREISE", "VERHANDELBAR", null, Boolean.FALSE );
        // ABSTAND names MIETE and PACHT but leaves out KAUF.
        super.registerAttrib( "PREISE", "ABSTAND", new String[]{"MIETE", "PACHT"}, Boolean.FALSE );
        // The NETTORENDITE entry and the four MIETEINNAHMEN and GESCHAEFTSGUTHABEN entries after
        // it are all limited to KAUF with FALSE.
        super.registerAttrib( "PREISE", "NETTORENDITE", new String[]{"KAUF"}, Boolean.FALSE );
        super.registerAttrib( "PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, Boolean.FALSE );
        super.registerAttrib( "PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, Boolean.FALSE );
        super.registerAttrib( "PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, Boolean.FALSE );
        super.registerAttrib( "PREISE", "GESCHAEFTSGUTHABEN", new String[]{"KAUF"}, Boolean.FALSE );
        // STELLPLATZ_MIETE, tied to PACHT and MIETE, and STELLPLATZ_PREIS, tied to KAUF, together
        // cover all three registered actions. STELLPLATZ_PFLICHT after them passes null actions.
        super.registerAttrib( "PREISE", "STELLPLATZ_MIETE", new String[]{"PACHT", "MIETE"}, Boolean.FALSE );
        super.registerAttrib( "PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, Boolean.FALSE );
        super.registerAttrib( "PREISE", "STELLPLATZ_PFLICHT", null, Boolean.FALSE );
        super.registerAttrib( "PREISE", "PREISANTEIL_GRUND", new String[]{"KAUF"}, Boolean.FALSE );
        // KAUTION and KAUTION_BETRAG pass identical three-name arrays of MIETE, PACHT and WAZ.
        // Each call builds its own array instance.
        super.registerAttrib( "PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "WAZ"}, Boolean.FALSE );
        super.registerAttrib( "PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "WAZ"}, Boolean.FALSE );
        // The two COURTAGE_AUSSEN entries close the PREISE group with null actions and FALSE.
        super.registerAttrib( "PREISE", "COURTAGE_AUSSEN", null, Boolean.FALSE );
        super.registerAttrib( "PREISE", "COURTAGE_AUSSEN_TAX", null, Boolean.FALSE );
        // The UMFELD entries all pass null actions and FALSE.
        super.registerAttrib( "UMFELD", "ZULIEFERUNG_MOEGLICH", null, Boolean.FALSE );
        super.registerAttrib( "UMFELD", "ZULIEFERUNG", null, Boolean.FALSE );
        super.registerAttrib( "UMFELD", "LAGE_GEBIET", null, Boolean.FALSE );
        super.registerAttrib( "UMFELD", "LAGE_GEWERBE", null, Boolean.FALSE );
        super.registerAttrib( "UMFELD", "UMFELD_VON", null, Boolean.FALSE );
        super.registerAttrib( "UMFELD", "DISTANZ_BUS", null, Boolean.FALSE );
        super.registerAttrib( "UMFELD", "DISTANZ_BHF", null, Boolean.FALSE );
        super.registerAttrib( "UMFELD", "DISTANZ_NAHBHF", null, Boolean.FALSE );
        super.registerAttrib( "UMFELD", "DISTANZ_FLUG", null, Boolean.FALSE );
        super.registerAttrib( "UMFELD", "DISTANZ_AUTOBAHN", null, Boolean.FALSE );
        super.registerAttrib( "UMFELD", "DISTANZ_ZENTRUM", null, Boolean.FALSE );
        super.registerAttrib( "UMFELD", "AUSBLICK", null, Boolean.FALSE );
        // In the VERWALTUNG group, only MIN_MIETDAUER and MAX_MIETDAUER pass an action array. All
        // other entries pass null, and every entry carries FALSE.
        super.registerAttrib( "VERWALTUNG", "NUTZUNGSART", null, Boolean.FALSE );
        super.registerAttrib( "VERWALTUNG", "STAND_VOM", null, Boolean.FALSE );
        super.registerAttrib( "VERWALTUNG", "ZUGANG_AB", null, Boolean.FALSE );
        super.registerAttrib( "VERWALTUNG", "VERFUEGBAR_ABTEXT", null, Boolean.FALSE );
        super.registerAttrib( "VERWALTUNG", "VERFUEGBAR_BISTEXT", null, Boolean.FALSE );
        super.registerAttrib( "VERWALTUNG", "VERFUEGBAR_ABDATE", null, Boolean.FALSE );
        super.registerAttrib( "VERWALTUNG", "VERFUEGBAR_BISDATE", null, Boolean.FALSE );
        super.registerAttrib( "VERWALTUNG", "PREIS_ZEITRAUM_VON", null, Boolean.FALSE );
        super.registerAttrib( "VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, Boolean.FALSE );
        super.registerAttrib( "VERWALTUNG", "VERMIETET", null, Boolean.FALSE );
        super.registerAttrib( "VERWALTUNG", "VERMIETET_PROZENT", null, Boolean.FALSE );
        // MIN_MIETDAUER and MAX_MIETDAUER are limited to WAZ, the same name used by PAUSCHALMIETE
        // and MIETE_PRO in the PREISE group.
        super.registerAttrib( "VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, Boolean.FALSE );
        super.registerAttrib( "VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, Boolean.FALSE );
        super.registerAttrib( "VERWALTUNG", "WEITERGABE_POSITIV", null, Boolean.FALSE );
        super.registerAttrib( "VERWALTUNG", "WEITERGABE_NEGATIV", null, Boolean.FALSE );
        super.registerAttrib( "VERWALTUNG", "WEITERGABE_GENERELL", null, Boolean.FALSE );
        super.registerAttrib( "VERWALTUNG", "DENKMALGESCHUETZT", null, Boolean.FALSE );
        super.registerAttrib( "VERWALTUNG", "RAEUME_VERAENDERBAR", null, Boolean.FALSE );
        super.registerAttrib( "VERWALTUNG", "REGIONALER_ZUSATZ", null, Boolean.FALSE );
        super.registerAttrib( "VERWALTUNG", "BRANCHEN", null, Boolean.FALSE );
        // ZUSTAND is the last group registered, and its entries all pass null actions and FALSE.
        // The group blocks in this constructor run in alphabetical order from AUSSTATTUNG to
        // ZUSTAND, while the entries inside each block do not.
        super.registerAttrib( "ZUSTAND", "ZUSTAND", null, Boolean.FALSE );
        super.registerAttrib( "ZUSTAND", "RENOVIERUNG_PROZENT", null, Boolean.FALSE );
        super.registerAttrib( "ZUSTAND", "SANIERUNG_PROZENT", null, Boolean.FALSE );
        super.registerAttrib( "ZUSTAND", "ALTER", null, Boolean.FALSE );
        super.registerAttrib( "ZUSTAND", "BAUJAHR", null, Boolean.FALSE );
        super.registerAttrib( "ZUSTAND", "SANIERUNG", null, Boolean.FALSE );
        // BAUPHASE is the final registration. The constructor ends here, so the configuration is
        // complete as soon as the object has been created.
        super.registerAttrib( "ZUSTAND", "BAUPHASE", null, Boolean.FALSE );
    }

}
