/*
 * Describes one real-estate object type by handing a fixed name, a parent name and an empty child
 * list to the OpenEstateType superclass. The constructor then registers four action names and a
 * long list of attributes. The attributes fall under eight group keys: AUSSTATTUNG, ENERGIEPASS,
 * FLAECHEN, FREITEXTE, PREISE, UMFELD, VERWALTUNG and ZUSTAND. Each attribute call passes a group
 * key, an attribute name, either null or an array of action names, and a boolean flag. The class
 * declares no fields of its own beyond static constants, so whatever the registrations build lives
 * in the superclass. The work is redone for every new instance.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Declares only three static constants and a constructor, and overrides nothing, so everything an
 * instance can do comes from OpenEstateType once the constructor has filled it.
 */
public class Lagerhalle extends OpenEstateType
{
    /**
     * Passed to the superclass as this type's own name; being public and static, it can be read
     * without constructing an instance and thus without running every registration below.
     */
    public static final String NAME = "LAGERHALLE";
    /**
     * Given as a plain string rather than a class reference, so this file creates no compile-time
     * link to the parent type.
     */
    public static final String PARENT = "HALLE_LAGER";
    
    /**
     * Left empty and passed as the third superclass argument, so this type names no children;
     * being static, the same array object goes to every instance.
     */
    private final static String[] CHILDREN = {
    };
    
    /**
     * Order inside the constructor: the superclass call, then the four action registrations, then
     * all attribute registrations, so every action name is registered before any attribute refers
     * to it.
     */
    public Lagerhalle()
    {
        // Only static values can be used here, because Java forbids touching instance fields
        // before the superclass constructor has run.
        super( NAME, PARENT, CHILDREN );
        
        /* ACTIONS */
        
        registerAction( "KAUF" );
        // Together with KAUF above and PACHT and WAZ below, these are the only action names that
        // appear in any of the action arrays passed to registerAttrib further down.
        registerAction( "MIETE" );
        registerAction( "PACHT" );
        registerAction( "WAZ" );
        
        /* ATTRIB AUSSTATTUNG */
        
        registerAttrib( "AUSSTATTUNG", "AUSSTATTUNG_ART", null, false );
        // Every call in the AUSSTATTUNG group passes null for the action array and false for the
        // flag.
        registerAttrib( "AUSSTATTUNG", "ETAGE_GESAMT", null, false );
        registerAttrib( "AUSSTATTUNG", "HEIZUNGSART", null, false );
        registerAttrib( "AUSSTATTUNG", "BEFEUERUNG", null, false );
        registerAttrib( "AUSSTATTUNG", "BODENBELAG", null, false );
        registerAttrib( "AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false );
        registerAttrib( "AUSSTATTUNG", "KANTINE_CAFETERIA", null, false );
        registerAttrib( "AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false );
        registerAttrib( "AUSSTATTUNG", "BARRIEREFREI", null, false );
        registerAttrib( "AUSSTATTUNG", "KELLER", null, false );
        registerAttrib( "AUSSTATTUNG", "TECHNIK", null, false );
        registerAttrib( "AUSSTATTUNG", "BREITBAND", null, false );
        registerAttrib( "AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false );
        registerAttrib( "AUSSTATTUNG", "STROMANSCHLUSSWERT", null, false );
        registerAttrib( "AUSSTATTUNG", "VERGLASUNG", null, false );
        registerAttrib( "AUSSTATTUNG", "HALLENHOEHE", null, false );
        registerAttrib( "AUSSTATTUNG", "BODENBELASTUNG", null, false );
        registerAttrib( "AUSSTATTUNG", "DECKENLAST", null, false );
        registerAttrib( "AUSSTATTUNG", "KRAN", null, false );
        registerAttrib( "AUSSTATTUNG", "KRAN_GEWICHT", null, false );
        registerAttrib( "AUSSTATTUNG", "RAMPE", null, false );
        
        /* ATTRIB ENERGIEPASS */

        registerAttrib( "ENERGIEPASS", "VORHANDEN", null, false );
        // The ENERGIEPASS group follows the same pattern: null action array and false flag on
        // every call.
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

        /* ATTRIB FLAECHEN */
        
        registerAttrib( "FLAECHEN", "GESAMTFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "ANZ_SEP_WC", null, false );
        // This is the only attribute outside the PREISE group that sets the flag to true, and it
        // does so with a null action array.
        registerAttrib( "FLAECHEN", "GEWERBEFLAECHE", null, true );
        registerAttrib( "FLAECHEN", "LAGERFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "VERWALTUNGSFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "BUEROFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "TEILBAR_AB", null, false );
        registerAttrib( "FLAECHEN", "ANZ_STELLPLAETZE", null, false );
        registerAttrib( "FLAECHEN", "STELLPLATZFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "NUTZFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "FREIFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "KELLERFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "VERMIETBARE_FLAECHE", null, false );
        registerAttrib( "FLAECHEN", "VERMIETET_FLAECHE", null, false );
        registerAttrib( "FLAECHEN", "BEHEIZBARE_FLAECHE", null, false );
        registerAttrib( "FLAECHEN", "SONSTFLAECHE", null, false );
        registerAttrib( "FLAECHEN", "KUBATUR", null, false );
        
        /* ATTRIB FREITEXTE */
        
        registerAttrib( "FREITEXTE", "KURZ_BESCHR", null, false );
        // Each FREITEXTE entry, like the AUSSTATTUNG and ENERGIEPASS ones, uses a null action
        // array and a false flag.
        registerAttrib( "FREITEXTE", "OBJEKT_BESCHR", null, false );
        registerAttrib( "FREITEXTE", "LAGE_BESCHR", null, false );
        registerAttrib( "FREITEXTE", "AUSSTATT_BESCHR", null, false );
        registerAttrib( "FREITEXTE", "PREIS_BESCHR", null, false );
        registerAttrib( "FREITEXTE", "PROVISION_BESCHR", null, false );
        registerAttrib( "FREITEXTE", "SONSTIGE_ANGABEN", null, false );
        registerAttrib( "FREITEXTE", "KEYWORDS", null, false );
        
        /* ATTRIB PREISE */
        
        registerAttrib( "PREISE", "KAUFPREIS", new String[] { "KAUF" }, true );
        // In PREISE the calls start naming actions. Each of the four actions gets at least one
        // flagged attribute tied to it alone: KAUFPREIS to KAUF, KALTMIETE to MIETE, PAUSCHALMIETE
        // to WAZ and PACHT to PACHT.
        registerAttrib( "PREISE", "KAUFPREIS_QM", new String[] { "KAUF" }, false );
        registerAttrib( "PREISE", "X_FACHE", new String[] { "KAUF" }, false );
        registerAttrib( "PREISE", "KALTMIETE", new String[] { "MIETE" }, true );
        registerAttrib( "PREISE", "KALTMIETE_NETTO", new String[] { "MIETE" }, false );
        registerAttrib( "PREISE", "KALTMIETE_QM", new String[] { "MIETE" }, false );
        registerAttrib( "PREISE", "WARMMIETE", new String[] { "MIETE" }, false );
        registerAttrib( "PREISE", "WARMMIETE_QM", new String[] { "MIETE" }, false );
        registerAttrib( "PREISE", "PAUSCHALMIETE", new String[] { "WAZ" }, true );
        // With PAUSCHALMIETE above, WAZ is the only action that has two flagged attributes
        // restricted to it alone.
        registerAttrib( "PREISE", "MIETE_PRO", new String[] { "WAZ" }, true );
        registerAttrib( "PREISE", "MIETZUSCHLAEGE", new String[] { "MIETE" }, false );
        registerAttrib( "PREISE", "PACHT", new String[] { "PACHT" }, true );
        registerAttrib( "PREISE", "PACHT_QM", new String[] { "PACHT" }, false );
        // The first PREISE entry that passes null instead of an action array; the flag stays false
        // for it and for every later PREISE entry.
        registerAttrib( "PREISE", "ZZG_MEHRWERTSTEUER", null, false );
        registerAttrib( "PREISE", "MWST", null, false );
        registerAttrib( "PREISE", "MWST_BETRAG", null, false );
        registerAttrib( "PREISE", "ZZG_REGISTERGEBUEHR", new String[] { "KAUF" }, false );
        registerAttrib( "PREISE", "NEBENKOSTEN", null, false );
        // Lists three of the four registered actions and leaves out WAZ; the names appear in a
        // different order here than in the other multi-action arrays.
        registerAttrib( "PREISE", "HEIZKOSTEN", new String[] { "MIETE", "PACHT", "KAUF" }, false );
        registerAttrib( "PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false );
        registerAttrib( "PREISE", "SONDERANGEBOT", null, false );
        registerAttrib( "PREISE", "VERHANDELBAR", null, false );
        registerAttrib( "PREISE", "ABSTAND", new String[] { "MIETE", "PACHT" }, false );
        registerAttrib( "PREISE", "NETTORENDITE", new String[] { "KAUF" }, false );
        registerAttrib( "PREISE", "MIETEINNAHMEN_IST", new String[] { "KAUF" }, false );
        registerAttrib( "PREISE", "MIETEINNAHMEN_SOLL", new String[] { "KAUF" }, false );
        registerAttrib( "PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[] { "KAUF" }, false );
        registerAttrib( "PREISE", "GESCHAEFTSGUTHABEN", new String[] { "KAUF" }, false );
        registerAttrib( "PREISE", "STELLPLATZ_MIETE", new String[] { "PACHT", "MIETE" }, false );
        registerAttrib( "PREISE", "STELLPLATZ_PREIS", new String[] { "KAUF" }, false );
        registerAttrib( "PREISE", "STELLPLATZ_PFLICHT", null, false );
        registerAttrib( "PREISE", "PREISANTEIL_GRUND", new String[] { "KAUF" }, false );
        // This entry and KAUTION_BETRAG below list three actions and leave out KAUF, the mirror of
        // HEIZKOSTEN above, which leaves out WAZ.
        registerAttrib( "PREISE", "KAUTION", new String[] { "MIETE", "PACHT", "WAZ" }, false );
        registerAttrib( "PREISE", "KAUTION_BETRAG", new String[] { "MIETE", "PACHT", "WAZ" }, false );
        registerAttrib( "PREISE", "COURTAGE_AUSSEN", null, false );
        registerAttrib( "PREISE", "COURTAGE_AUSSEN_TAX", null, false );
        
        /* ATTRIB UMFELD */
        
        registerAttrib( "UMFELD", "LAGE_GEBIET", null, false );
        // All UMFELD entries use a null action array and a false flag.
        registerAttrib( "UMFELD", "LAGE_GEWERBE", null, false );
        registerAttrib( "UMFELD", "UMFELD_VON", null, false );
        registerAttrib( "UMFELD", "DISTANZ_BUS", null, false );
        registerAttrib( "UMFELD", "DISTANZ_BHF", null, false );
        registerAttrib( "UMFELD", "DISTANZ_NAHBHF", null, false );
        registerAttrib( "UMFELD", "DISTANZ_FLUG", null, false );
        registerAttrib( "UMFELD", "DISTANZ_AUTOBAHN", null, false );
        registerAttrib( "UMFELD", "DISTANZ_ZENTRUM", null, false );
        registerAttrib( "UMFELD", "AUSBLICK", null, false );

        /* ATTRIB VERWALTUNG */
        
        registerAttrib( "VERWALTUNG", "NUTZUNGSART", null, false );
        // All VERWALTUNG entries pass a null action array and a false flag, except MIN_MIETDAUER
        // and MAX_MIETDAUER below.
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
        // This and the next call are the only entries outside PREISE that name an action, both
        // restricted to WAZ alone with the flag left false.
        registerAttrib( "VERWALTUNG", "MIN_MIETDAUER", new String[] { "WAZ" }, false );
        registerAttrib( "VERWALTUNG", "MAX_MIETDAUER", new String[] { "WAZ" }, false );
        registerAttrib( "VERWALTUNG", "WEITERGABE_POSITIV", null, false );
        registerAttrib( "VERWALTUNG", "WEITERGABE_NEGATIV", null, false );
        registerAttrib( "VERWALTUNG", "WEITERGABE_GENERELL", null, false );
        registerAttrib( "VERWALTUNG", "DENKMALGESCHUETZT", null, false );
        registerAttrib( "VERWALTUNG", "RAEUME_VERAENDERBAR", null, false );
        registerAttrib( "VERWALTUNG", "REGIONALER_ZUSATZ", null, false );
        registerAttrib( "VERWALTUNG", "BRANCHEN", null, false );
        
        /* ATTRIB ZUSTAND */
        
        registerAttrib( "ZUSTAND", "ZUSTAND", null, false );
        // ZUSTAND is the last group. Its entries all pass null and false, and the constructor ends
        // after them with no further setup.
        registerAttrib( "ZUSTAND", "RENOVIERUNG_PROZENT", null, false );
        registerAttrib( "ZUSTAND", "SANIERUNG_PROZENT", null, false );
        registerAttrib( "ZUSTAND", "ALTER", null, false );
        registerAttrib( "ZUSTAND", "BAUJAHR", null, false );
        registerAttrib( "ZUSTAND", "SANIERUNG", null, false );
        registerAttrib( "ZUSTAND", "BAUPHASE", null, false );
    }
}
