/*
 * Describes one fixed type by passing its own name, its parent's name and an empty child list to
 * OpenEstateType, then registering two action names and a run of attributes keyed by group name
 * and attribute name. Each attribute call also passes either null or an array of action names, and
 * a boolean flag, so every new instance carries the same registrations in the same order.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Declares only constants and a constructor, so any further behaviour is inherited from
 * OpenEstateType.
 */
public class Tiefgarage
extends OpenEstateType {
    
    /** Name of this type. */
    public static final String NAME = "TIEFGARAGE";
    
    /** Name of the parent type. */
    public static final String PARENT = "MAIN_STELLPLATZ";
    
    /** Names of the child types. */
    private static final String[] CHILDREN = new String[] {};
    
    /**
     * Creates a new instance.
     */
    public Tiefgarage() {
        // Java requires this call to come first; the private CHILDREN array is empty, so no child
        // type names are handed up for this type.
        super(NAME, PARENT, CHILDREN);
        
        // These two names are the same strings used in the action arrays below, for example
        // KAUFPREIS lists only KAUF and KALTMIETE only MIETE.
        registerAction("KAUF");
        registerAction("MIETE");
        registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
        registerAttrib("AUSSTATTUNG", "EIGNUNG", null, false);
        registerAttrib("AUSSTATTUNG", "BELEUCHTET", null, false);
        // STELLPLATZFLAECHE, KAUFPREIS and KALTMIETE are the only calls in this constructor whose
        // last argument is true; every other call passes false.
        registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, true);
        registerAttrib("FLAECHEN", "BREITE", null, false);
        registerAttrib("FLAECHEN", "LAENGE", null, false);
        registerAttrib("FLAECHEN", "HOEHE", null, false);
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        registerAttrib("FREITEXTE", "KEYWORDS", null, false);
        registerAttrib("PREISE", "KAUFPREIS", new String[] {"KAUF"}, true);
        registerAttrib("PREISE", "KALTMIETE", new String[] {"MIETE"}, true);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] {"MIETE"}, false);
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        registerAttrib("PREISE", "MWST", null, false);
        registerAttrib("PREISE", "MWST_BETRAG", null, false);
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] {"KAUF"}, false);
        registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        registerAttrib("PREISE", "SONDERANGEBOT", null, false);
        registerAttrib("PREISE", "VERHANDELBAR", null, false);
        registerAttrib("PREISE", "ABSTAND", null, false);
        registerAttrib("PREISE", "KAUTION", new String[] {"MIETE"}, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[] {"MIETE"}, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
        registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
        // VERMIETET is tied to KAUF alone, while all the other VERWALTUNG entries here pass null.
        registerAttrib("VERWALTUNG", "VERMIETET", new String[] {"KAUF"}, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
        
    }

}
