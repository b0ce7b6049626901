/*
 * Builds the property type GEWERBEGRUND, placed under parent MAIN_GRUND with no child types,
 * entirely in its constructor. The constructor hands name, parent and the empty child list to
 * OpenEstateType, then registers four action names, then a long series of attributes. Each
 * attribute is given as a group name, an attribute name, either null or a list of action names,
 * and a boolean flag. Every action name that appears in an attribute's list is one of the four
 * registered first.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * This property type defines mandatory and optional attributes for this
 * real estate property type.
 */
public class Gewerbegrund
	extends OpenEstateType
{
	/** The unique name of this property type. */
	public static final String NAME = "GEWERBEGRUND";

	/** The unique name of the parent property type. */
	public static final String PARENT = "MAIN_GRUND";

	/**
	 * Empty array: no property types are declared beneath this one, and this single shared array
	 * is passed as the child list of every instance.
	 */
	private static final String[] CHILDREN = new String[] {};

	/**
	 * All registration happens here rather than statically, so each new instance repeats the same
	 * sequence of calls.
	 */
	public Gewerbegrund()
	{
		// Java requires this call to come first, so name, parent and children reach the superclass
		// before any registerAction or registerAttrib call runs.
		super(NAME, PARENT, CHILDREN);
		// Only these four actions are registered for this type. The action names given to
		// registerAttrib below are compared against these strings, so the spelling must match
		// exactly.
		registerAction( "KAUF" );
		registerAction( "MIETE" );
		registerAction( "PACHT" );
		registerAction( "ERBPACHT" );

		//AUSSTATTUNG
		registerAttrib( "AUSSTATTUNG", "BARRIEREFREI", null, false );
		registerAttrib( "AUSSTATTUNG", "BRUNNEN", null, false );
		registerAttrib( "AUSSTATTUNG", "BAUMBESTAND", null, false );
		registerAttrib( "AUSSTATTUNG", "FAELLGENEHMIGUNG", null, false );

		//FLAECHEN
		registerAttrib( "FLAECHEN", "GRUNDSTUECKSFLAECHE", null, true );
		registerAttrib( "FLAECHEN", "GRUNDSTUECKSFRONT", null, false );
		registerAttrib( "FLAECHEN", "TEILBAR_AB", null, false );
		registerAttrib( "FLAECHEN", "BMZ", null, false );
		registerAttrib( "FLAECHEN", "GRZ", null, false );
		registerAttrib( "FLAECHEN", "GFZ", null, false );
		registerAttrib( "FLAECHEN", "BGF", null, false );

		//FREITEXTE
		registerAttrib( "FREITEXTE", "KURZ_BESCHR", null, false );
		registerAttrib( "FREITEXTE", "OBJEKT_BESCHR", null, false );
		registerAttrib( "FREITEXTE", "LAGE_BESCHR", null, false );
		registerAttrib( "FREITEXTE", "AUSSTATT_BESCHR", null, false );
		registerAttrib( "FREITEXTE", "PREIS_BESCHR", null, false );
		registerAttrib( "FREITEXTE", "PROVISION_BESCHR", null, false );
		registerAttrib( "FREITEXTE", "SONSTIGE_ANGABEN", null, false );
		registerAttrib( "FREITEXTE", "KEYWORDS", null, false );

		//PREISE
		registerAttrib( "PREISE", "KAUFPREIS", new String[]{"KAUF"}, true );
		registerAttrib( "PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false );
		registerAttrib( "PREISE", "X_FACHE", new String[]{"KAUF"}, false );
		registerAttrib( "PREISE", "KALTMIETE", new String[]{"MIETE"}, true );
		registerAttrib( "PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false );
		registerAttrib( "PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false );
		// The action list here includes ERBPACHT alongside PACHT. Keep the action lists on
		// PACHT-related attributes consistent with one another when editing them.
		registerAttrib( "PREISE", "PACHT", new String[]{"PACHT", "ERBPACHT"}, true );
		registerAttrib( "PREISE", "PACHT_QM", new String[]{"PACHT", "ERBPACHT"}, false );
		// ERBPACHT_ZINS is flagged true and its action list names only ERBPACHT.
		registerAttrib( "PREISE", "ERBPACHT_ZINS", new String[]{"ERBPACHT"}, true );
		// The tax-related entries pass null, unlike ZZG_REGISTERGEBUEHR below, which names only
		// KAUF.
		registerAttrib( "PREISE", "ZZG_MEHRWERTSTEUER", null, false );
		registerAttrib( "PREISE", "MWST", null, false );
		registerAttrib( "PREISE", "MWST_BETRAG", null, false );
		registerAttrib( "PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false );
		registerAttrib( "PREISE", "SONDERANGEBOT", null, false );
		registerAttrib( "PREISE", "VERHANDELBAR", null, false );
		// Names the same two actions as the PACHT entries above, written in the other order.
		registerAttrib( "PREISE", "ABSTAND", new String[]{"ERBPACHT", "PACHT"}, false );
		registerAttrib( "PREISE", "ERSCHLIESSUNGSKOSTEN", null, false );
		registerAttrib( "PREISE", "ABRISSKOSTEN", null, false );
		// KAUTION and KAUTION_BETRAG name every registered action except KAUF.
		registerAttrib( "PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "ERBPACHT"}, false );
		registerAttrib( "PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "ERBPACHT"}, false );
		registerAttrib( "PREISE", "COURTAGE_AUSSEN", null, false );
		registerAttrib( "PREISE", "COURTAGE_AUSSEN_TAX", null, false );

		//UMFELD
		registerAttrib( "UMFELD", "LAGE_GEBIET", null, false );
		registerAttrib( "UMFELD", "UMFELD_VON", null, false );
		registerAttrib( "UMFELD", "DISTANZ_BUS", null, false );
		registerAttrib( "UMFELD", "DISTANZ_BHF", null, false );
		registerAttrib( "UMFELD", "DISTANZ_NAHBHF", null, false );
		registerAttrib( "UMFELD", "DISTANZ_FLUG", null, false );
		registerAttrib( "UMFELD", "DISTANZ_AUTOBAHN", null, false );
		registerAttrib( "UMFELD", "DISTANZ_ZENTRUM", null, false );
		registerAttrib( "UMFELD", "LAGE", null, false );
		registerAttrib( "UMFELD", "AUSBLICK", null, false );
		registerAttrib( "UMFELD", "LAGE_HOEHENMETER", null, false );

		//VERWALTUNG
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
		// Besides ERBPACHT_ZINS, this is the only true-flagged attribute whose action list is
		// ERBPACHT alone, and it sits in VERWALTUNG rather than PREISE.
		registerAttrib( "VERWALTUNG", "ERBPACHT_DAUER", new String[]{"ERBPACHT"}, true );
		registerAttrib( "VERWALTUNG", "WEITERGABE_POSITIV", null, false );
		registerAttrib( "VERWALTUNG", "WEITERGABE_NEGATIV", null, false );
		registerAttrib( "VERWALTUNG", "WEITERGABE_GENERELL", null, false );
		registerAttrib( "VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, false );
		registerAttrib( "VERWALTUNG", "ABRISS", null, false );
		registerAttrib( "VERWALTUNG", "BAUGENEHMIGUNG", null, false );
		registerAttrib( "VERWALTUNG", "BEBAUBAR_MIT", null, false );
		registerAttrib( "VERWALTUNG", "BEBAUBAR_NACH", null, false );
		registerAttrib( "VERWALTUNG", "BEBAUBAR_KURZ", null, false );
		registerAttrib( "VERWALTUNG", "GEMARKUNG", null, false );
		registerAttrib( "VERWALTUNG", "FLUR", null, false );
		registerAttrib( "VERWALTUNG", "FLURSTUECK", null, false );
		registerAttrib( "VERWALTUNG", "GEMEINDECODE", null, false );
		registerAttrib( "VERWALTUNG", "REGIONALER_ZUSATZ", null, false );
		registerAttrib( "VERWALTUNG", "BRANCHEN", null, false );

		//ZUSTAND
		registerAttrib( "ZUSTAND", "ERSCHLIESSUNG", null, false );
		registerAttrib( "ZUSTAND", "ALTLASTEN", null, false );
	}

}
