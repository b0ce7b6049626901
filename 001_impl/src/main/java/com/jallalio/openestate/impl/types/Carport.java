/*
 * Describes one object type to the shared base class. The constructor hands the superclass this
 * type's name, its parent type and an empty child list, then registers two actions and a fixed set
 * of attributes in five groups. All setup happens once per instance, inside the constructor, and
 * the class has no other methods.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Implementation of the OpenIMMO object type CARPORT.
 */
public class Carport extends OpenEstateType {
    
    /**
     * Type id
     */
    public final static String NAME = "CARPORT";
    
    
    /**
     * Type id of the parent object type
     */
    public final static String PARENT = "MAIN_STELLPLATZ";
    
    
    /**
     * Array of children types (empty)
     */
    private final static String[] CHILDREN = new String[]{};
    
    
    /**
     * Default constructor.
     */
    public Carport() {
	
	// The superclass call must come first in a Java constructor; CHILDREN is an empty array, so
	// this type names no child types.
	super(NAME, PARENT, CHILDREN);
	
	// The strings KAUF and MIETE registered here reappear in the third argument of several
	// attribute calls below, which otherwise pass null.
	this.registerAction("KAUF");
	this.registerAction("MIETE");
	
	// AUSSTATTUNG
	{
	    this.registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
	    this.registerAttrib("AUSSTATTUNG", "EIGNUNG", null, false);
	    this.registerAttrib("AUSSTATTUNG", "BELEUCHTET", null, false);
	}
	
	// FLAECHEN
	{
	    // STELLPLATZFLAECHE is the only attribute outside PREISE that is registered with true as
	    // the last argument.
	    this.registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, true);
	    this.registerAttrib("FLAECHEN", "BREITE", null, false);
	    this.registerAttrib("FLAECHEN", "LAENGE", null, false);
	    this.registerAttrib("FLAECHEN", "HOEHE", null, false);
	}
	
	// FREITEXT
	{
	    this.registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
	    this.registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
	    this.registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
	    this.registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
	    this.registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
	    this.registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
	    this.registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
	    this.registerAttrib("FREITEXTE", "KEYWORDS", null, false);
	}
	
	// PREIS
	{
	    // Each price attribute here is tied to one action, KAUFPREIS to KAUF and KALTMIETE to
	    // MIETE; these two, with STELLPLATZFLAECHE, are the only registrations passing true.
	    this.registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
	    this.registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
	    this.registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
	    this.registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
	    this.registerAttrib("PREISE", "MWST", null, false);
	    this.registerAttrib("PREISE", "MWST_BETRAG", null, false);
	    // Like KAUFPREIS, the registry fee is limited to KAUF, whereas the deposit pair below is
	    // limited to MIETE.
	    this.registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
	    this.registerAttrib("PREISE", "NEBENKOSTEN", null, false);
	    this.registerAttrib("PREISE", "SONDERANGEBOT", null, false);
	    this.registerAttrib("PREISE", "VERHANDELBAR", null, false);
	    this.registerAttrib("PREISE", "ABSTAND", null, false);
	    this.registerAttrib("PREISE", "KAUTION", new String[]{"MIETE"}, false);
	    this.registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE"}, false);
	    this.registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
	    this.registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
	}
	
	// VERWALTUNG
	{
	    this.registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
	    this.registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
	    this.registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
	    this.registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
	    this.registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
	    this.registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
	    this.registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
	    this.registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
	    // VERMIETET is the only management attribute tied to an action, and that action is KAUF
	    // rather than MIETE.
	    this.registerAttrib("VERWALTUNG", "VERMIETET", new String[]{"KAUF"}, false);
	    this.registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
	    this.registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
	    this.registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
	}
    }
}
