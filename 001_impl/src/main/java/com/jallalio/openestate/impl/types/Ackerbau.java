/*
 * Declares the catalogue entry for the ACKERBAU property type, filed under the MAIN_LANDWIRTSCHAFT
 * parent with no child categories. The constructor hands these constants to OpenEstateType, then
 * registers three actions and a fixed set of attributes grouped under names such as ENERGIEPASS,
 * FLAECHEN and PREISE. Each attribute call gives a group, an attribute name, either null or an
 * array of action names, and a boolean flag.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * All configuration happens in the constructor, so each new instance carries the same actions and
 * attributes.
 */
public class Ackerbau extends OpenEstateType
{
	/** Type name */
	public final static String NAME = "ACKERBAU";

	/** Parent category */
	public final static String PARENT = "MAIN_LANDWIRTSCHAFT";

	/** Child categories */
	private final static String[] CHILDREN = new String[] {};


	public Ackerbau()
	{
		// Must be the first statement, so the name, parent and children reach OpenEstateType
		// before any action or attribute is registered.
		super(NAME, PARENT, CHILDREN);
		// These three action strings are the only values used later in the action arrays of PREISE
		// attributes, so renaming one here means updating those arrays too.
		registerAction("KAUF");
		registerAction("MIETE");
		registerAction("PACHT");

		// Every ENERGIEPASS attribute passes null for the action list and false for the flag.
		registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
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

		// GESAMTFLAECHE is the only attribute outside PREISE registered with the flag set to true.
		registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, true);

		registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
		registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
		registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
		registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
		registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
		registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
		registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
		registerAttrib("FREITEXTE", "KEYWORDS", null, false);

		// Within PREISE, the flag is true only for one price per action: KAUFPREIS for KAUF,
		// KALTMIETE for MIETE and PACHT for PACHT.
		registerAttrib("PREISE", "KAUFPREIS", new String[] {"KAUF"}, true);
		registerAttrib("PREISE", "KAUFPREIS_QM", new String[] {"KAUF"}, false);
		registerAttrib("PREISE", "KALTMIETE", new String[] {"MIETE"}, true);
		registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] {"MIETE"}, false);
		registerAttrib("PREISE", "KALTMIETE_QM", new String[] {"MIETE"}, false);
		registerAttrib("PREISE", "WARMMIETE", new String[] {"MIETE"}, false);
		registerAttrib("PREISE", "WARMMIETE_QM", new String[] {"MIETE"}, false);
		registerAttrib("PREISE", "PACHT", new String[] {"PACHT"}, true);
		registerAttrib("PREISE", "PACHT_QM", new String[] {"PACHT"}, false);
		registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
		registerAttrib("PREISE", "MWST", null, false);
		registerAttrib("PREISE", "MWST_BETRAG", null, false);
		registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] {"KAUF"}, false);
		registerAttrib("PREISE", "NEBENKOSTEN", null, false);
		registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
		registerAttrib("PREISE", "SONDERANGEBOT", null, false);
		registerAttrib("PREISE", "VERHANDELBAR", null, false);
		// ABSTAND lists all three actions.
		registerAttrib("PREISE", "ABSTAND", new String[] {"PACHT", "MIETE", "KAUF"}, false);
		registerAttrib("PREISE", "ABRISSKOSTEN", new String[] {"KAUF"}, false);
		// KAUTION and KAUTION_BETRAG list PACHT and MIETE but not KAUF.
		registerAttrib("PREISE", "KAUTION", new String[] {"PACHT", "MIETE"}, false);
		registerAttrib("PREISE", "KAUTION_BETRAG", new String[] {"PACHT", "MIETE"}, false);
		registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
		registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

		registerAttrib("UMFELD", "UMFELD_VON", null, false);
		registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
		registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
		registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
		registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
		registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
		registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);

		// Every VERWALTUNG attribute passes null for the action list and false for the flag.
		registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
		registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
		registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
		registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
		registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
		registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
		registerAttrib("VERWALTUNG", "ABRISS", null, false);
	}
}
