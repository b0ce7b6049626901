/*
 * Defines one property type whose constructor records its identity and its schema. The identity is
 * a name, a parent name and an empty children list, all passed to the OpenEstateType superclass.
 * The schema is four action names and a list of attributes, registered through inherited calls.
 * Each attribute call passes a group name, an attribute name, either null or an array of action
 * names, and a Boolean flag. All state is built in the constructor, so each new instance carries
 * the same actions and attributes.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

public class Gemischtgrund extends OpenEstateType
{

    /**
     * Passed as the first superclass argument; it is public, so other code can refer to this type
     * by the same string.
     */
    public final static String NAME = "GEMISCHTGRUND";
    /**
     * Passed as the second superclass argument, naming the parent type by string rather than by
     * class reference.
     */
    public final static String PARENT = "MAIN_GRUND";
    /**
     * An empty array, so this type passes no child names to the superclass.
     */
    private final static String[] CHILDREN = 
    {  
    };


    public Gemischtgrund()
    {
        // Java requires the super call first, so the identity is set before any action or
        // attribute is registered.
        super(NAME, PARENT, CHILDREN);

        //Actions
        registerAction("KAUF");
        // The four actions are registered before any attribute whose array names them. Every name
        // used in the arrays below is one of these four.
        registerAction("MIETE");
        registerAction("PACHT");
        registerAction("ERBPACHT");

        //Extras
        registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, Boolean.FALSE);
        // Every entry in this group has a null action array and a FALSE flag.
        registerAttrib("AUSSTATTUNG", "BRUNNEN", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BAUMBESTAND", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "FAELLGENEHMIGUNG", null, Boolean.FALSE);
        
        //Flaechen
        registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, Boolean.TRUE);
        registerAttrib("FLAECHEN", "GRUNDSTUECKSFRONT", null, Boolean.FALSE);
		registerAttrib("FLAECHEN", "TEILBAR_AB", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "BMZ", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "GRZ", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "GFZ", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "BGF", null, Boolean.FALSE);
        
        //Freitexte
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "KEYWORDS", null, Boolean.FALSE);

        //Preise
        registerAttrib("PREISE", "KAUFPREIS", new String[] {"KAUF"}, Boolean.TRUE);
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[] {"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "X_FACHE", new String[] {"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "KALTMIETE", new String[] {"MIETE"}, Boolean.TRUE);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] {"MIETE"}, Boolean.FALSE);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[] {"MIETE"}, Boolean.FALSE);
        // The attribute name here matches the action name PACHT, but the two strings are passed as
        // different arguments. This entry also covers ERBPACHT through its array.
        registerAttrib("PREISE", "PACHT", new String[] {"PACHT", "ERBPACHT"}, Boolean.TRUE);
        registerAttrib("PREISE", "PACHT_QM", new String[] {"PACHT", "ERBPACHT"}, Boolean.FALSE);
        registerAttrib("PREISE", "ERBPACHT_ZINS", new String[] {"ERBPACHT"}, Boolean.TRUE);
        // Unlike ZZG_REGISTERGEBUEHR below, which is tied to KAUF, these tax entries pass null
        // instead of an action array.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, Boolean.FALSE);
        registerAttrib("PREISE", "MWST", null, Boolean.FALSE);
        registerAttrib("PREISE", "MWST_BETRAG", null, Boolean.FALSE);
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] {"KAUF"}, Boolean.FALSE);
		registerAttrib("PREISE", "SONDERANGEBOT", null, Boolean.FALSE);
		registerAttrib("PREISE", "VERHANDELBAR", null, Boolean.FALSE);
        // Lists the same two actions as PACHT_QM, in the opposite order.
        registerAttrib("PREISE", "ABSTAND", new String[] {"ERBPACHT", "PACHT"}, Boolean.FALSE);
        registerAttrib("PREISE", "ERSCHLIESSUNGSKOSTEN", null, Boolean.FALSE);
        registerAttrib("PREISE", "ABRISSKOSTEN", null, Boolean.FALSE);
        // This array and the next one list every registered action except KAUF.
        registerAttrib("PREISE", "KAUTION", new String[] {"MIETE", "PACHT", "ERBPACHT"}, Boolean.FALSE);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[] {"MIETE", "PACHT", "ERBPACHT"}, Boolean.FALSE);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, Boolean.FALSE);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, Boolean.FALSE);

        //Umfeld
        registerAttrib("UMFELD", "LAGE_GEBIET", null, Boolean.FALSE);
        registerAttrib("UMFELD", "UMFELD_VON", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_BUS", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_BHF", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_FLUG", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, Boolean.FALSE);
        registerAttrib("UMFELD", "LAGE", null, Boolean.FALSE);
        registerAttrib("UMFELD", "AUSBLICK", null, Boolean.FALSE);
        registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, Boolean.FALSE);
        
        //Verwaltung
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
        // Tied to ERBPACHT alone and flagged TRUE, the same array and flag as ERBPACHT_ZINS in the
        // price group.
        registerAttrib("VERWALTUNG", "ERBPACHT_DAUER", new String[] {"ERBPACHT"}, Boolean.TRUE);
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "ABRISS", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "BAUGENEHMIGUNG", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "BEBAUBAR_MIT", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "BEBAUBAR_NACH", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "BEBAUBAR_KURZ", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "GEMARKUNG", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "FLUR", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "FLURSTUECK", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "GEMEINDECODE", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "BRANCHEN", null, Boolean.FALSE);

        //Zustand
        registerAttrib("ZUSTAND", "ERSCHLIESSUNG", null, Boolean.FALSE);
        registerAttrib("ZUSTAND", "ALTLASTEN", null, Boolean.FALSE);
    }


}
