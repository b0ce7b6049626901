/*
 * Defines the fishpond estate type and places it under the parent type MAIN_LANDWIRTSCHAFT. The
 * constructor uses the same sequence as the petrol-station type: name, parent and an empty child
 * list go to OpenEstateType, then the actions, then the attributes grouped by name. This type
 * registers three actions, KAUF, MIETE and PACHT. It has no AUSSTATTUNG or ZUSTAND group, and
 * FLAECHEN holds a single entry. Only four attributes pass Boolean.TRUE: GESAMTFLAECHE, KAUFPREIS,
 * KALTMIETE and PACHT.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Is an immobility specification for a fishpond.
 * 
 */
public class TeichFischwirtschaft extends OpenEstateType {

	/** Internal name for this estate type. */
	public static final String NAME = "TEICH_FISCHWIRTSCHAFT";

	/** Name of the parent estate type. */
	public static final String PARENT = "MAIN_LANDWIRTSCHAFT";

	/**
	 * An empty static array shared by all instances, passed instead of null so the base
	 * constructor gets zero child names.
	 */
	private static final String[] CHILDREN = {};

	public TeichFischwirtschaft() {
		// The super call must come first in a Java constructor, so the type identity is set before
		// any registration below.
		super(NAME, PARENT, CHILDREN);

		// available actions
		registerAction("KAUF");
		// Together with KAUF and PACHT, three actions are registered, one more than the
		// petrol-station type.
		registerAction("MIETE");
		registerAction("PACHT");

		// available attributes
		registerAttrib("ENERGIEPASS", "VORHANDEN", null, Boolean.FALSE);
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

		// GESAMTFLAECHE is the only FLAECHEN entry and carries Boolean.TRUE. Removing it would
		// leave the group without any attribute.
		registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, Boolean.TRUE);

		registerAttrib("FREITEXTE", "KURZ_BESCHR", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "LAGE_BESCHR", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "PREIS_BESCHR", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "KEYWORDS", null, Boolean.FALSE);

		// KAUFPREIS, KALTMIETE and PACHT pass TRUE. Each is tied to the one action of the same
		// kind.
		registerAttrib("PREISE", "KAUFPREIS", new String[] { "KAUF" }, Boolean.TRUE);
		registerAttrib("PREISE", "KAUFPREIS_QM", new String[] { "KAUF" }, Boolean.FALSE);
		registerAttrib("PREISE", "KALTMIETE", new String[] { "MIETE" }, Boolean.TRUE);
		registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] { "MIETE" }, Boolean.FALSE);
		registerAttrib("PREISE", "KALTMIETE_QM", new String[] { "MIETE" }, Boolean.FALSE);
		registerAttrib("PREISE", "WARMMIETE", new String[] { "MIETE" }, Boolean.FALSE);
		registerAttrib("PREISE", "WARMMIETE_QM", new String[] { "MIETE" }, Boolean.FALSE);
		registerAttrib("PREISE", "PACHT", new String[] { "PACHT" }, Boolean.TRUE);
		registerAttrib("PREISE", "PACHT_QM", new String[] { "PACHT" }, Boolean.FALSE);
		registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, Boolean.FALSE);
		registerAttrib("PREISE", "MWST", null, Boolean.FALSE);
		registerAttrib("PREISE", "MWST_BETRAG", null, Boolean.FALSE);
		registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] { "KAUF" }, Boolean.FALSE);
		registerAttrib("PREISE", "NEBENKOSTEN", null, Boolean.FALSE);
		registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, Boolean.FALSE);
		registerAttrib("PREISE", "SONDERANGEBOT", null, Boolean.FALSE);
		registerAttrib("PREISE", "VERHANDELBAR", null, Boolean.FALSE);
		// ABSTAND is bound to all three registered actions, listed as PACHT, MIETE, KAUF.
		registerAttrib("PREISE", "ABSTAND", new String[] { "PACHT", "MIETE",
				"KAUF" }, Boolean.FALSE);
		// ABRISSKOSTEN is limited to KAUF. It pairs with ABRISS in VERWALTUNG, which passes null.
		registerAttrib("PREISE", "ABRISSKOSTEN", new String[] { "KAUF" }, Boolean.FALSE);
		// The deposit entries name PACHT and MIETE, but not KAUF.
		registerAttrib("PREISE", "KAUTION", new String[] { "PACHT", "MIETE" }, Boolean.FALSE);
		registerAttrib("PREISE", "KAUTION_BETRAG", new String[] { "PACHT", "MIETE" }, Boolean.FALSE);
		registerAttrib("PREISE", "COURTAGE_AUSSEN", null, Boolean.FALSE);
		registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, Boolean.FALSE);

		// UMFELD has seven distance and surroundings entries here, all with null and FALSE. The
		// location and view entries of the petrol-station type are absent.
		registerAttrib("UMFELD", "UMFELD_VON", null, Boolean.FALSE);
		registerAttrib("UMFELD", "DISTANZ_BUS", null, Boolean.FALSE);
		registerAttrib("UMFELD", "DISTANZ_BHF", null, Boolean.FALSE);
		registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, Boolean.FALSE);
		registerAttrib("UMFELD", "DISTANZ_FLUG", null, Boolean.FALSE);
		registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, Boolean.FALSE);
		registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, Boolean.FALSE);

		// Every VERWALTUNG entry passes null and FALSE. There are no duration limits and no WAZ
		// action list in this type.
		registerAttrib("VERWALTUNG", "NUTZUNGSART", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "STAND_VOM", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "ZUGANG_AB", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, Boolean.FALSE);
		// ABRISS is the final registration. It ends the constructor, so any new attribute added
		// after it is registered last.
		registerAttrib("VERWALTUNG", "ABRISS", null, Boolean.FALSE);

	}

}
