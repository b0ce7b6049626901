/*
 * Defines the gardening-area type under the MAIN_LANDWIRTSCHAFT parent with no sub types, and does
 * all of its work in the constructor. After the base constructor receives the name, the parent and
 * the empty child list, the constructor registers three actions. It then registers a fixed list of
 * attributes. Each attribute is given as a group name, an attribute name, an optional array of
 * action names and a Boolean flag. Every action named in those arrays is one of the three
 * registered first. Each instance runs the same sequence of calls.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * This class represents the OpenEstate type {@link #NAME} (i.e: farmed areas for gardening).<p>
 * <code>
 * <quote>
 * <b>Zugelassene Aktionen:</b><br>
 * KAUF, MIETE, PACHT<br><br>
 * <b>Zugelassene optionale Attribute:</b><br>
 * ENERGIEPASS, PREISE, FLAECHEN, VERWALTUNG, FREITEXTE, UMFELD
 * </quote>
 * </code>
 *
 */
public class Gartenbau extends OpenEstateType
{
	/**
	 * The name of this type ("GARTENBAU").
	 */
	@SuppressWarnings({"UnusedDeclaration"})
	public static final String NAME = "GARTENBAU";

	/**
	 * The parent type of this type ("MAIN_LANDWIRTSCHAFT").
	 */
	public static final String PARENT = "MAIN_LANDWIRTSCHAFT";

	/**
	 * No sub types available.
	 */
	private final static String CHILDREN[] = {};

	/**
	 * Create the type.
	 */
	public Gartenbau()
	{
		// The empty CHILDREN array hands the base zero sub types; Java runs this call before any
		// registration below.
		super( NAME, PARENT, CHILDREN );

		// allowed actions
		registerAction( "KAUF" );
		// Together with KAUF these are the three actions; the PREISE action arrays below use
		// exactly these strings, so renaming or dropping an action here means editing those arrays
		// too.
		registerAction( "MIETE" );
		registerAction( "PACHT" );

		// All fourteen ENERGIEPASS entries pass null for the action array and Boolean.FALSE for
		// the flag, as most entries in this constructor do.
		registerAttrib( "ENERGIEPASS", "VORHANDEN", null, Boolean.FALSE );
		registerAttrib( "ENERGIEPASS", "KLASSE", null, Boolean.FALSE );
		registerAttrib( "ENERGIEPASS", "ERSTELLUNG_DATUM", null, Boolean.FALSE );
		registerAttrib( "ENERGIEPASS", "ABLAUF_DATUM", null, Boolean.FALSE );
		registerAttrib( "ENERGIEPASS", "ART", null, Boolean.FALSE );
		registerAttrib( "ENERGIEPASS", "VERBRAUCH_GESAMT", null, Boolean.FALSE );
		registerAttrib( "ENERGIEPASS", "VERBRAUCH_STROM", null, Boolean.FALSE );
		registerAttrib( "ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, Boolean.FALSE );
		registerAttrib( "ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, Boolean.FALSE );
		registerAttrib( "ENERGIEPASS", "BEDARF_GESAMT", null, Boolean.FALSE );
		registerAttrib( "ENERGIEPASS", "BEDARF_STROM", null, Boolean.FALSE );
		registerAttrib( "ENERGIEPASS", "BEDARF_HEIZUNG", null, Boolean.FALSE );
		registerAttrib( "ENERGIEPASS", "AUSTRIA_HWB", null, Boolean.FALSE );
		registerAttrib( "ENERGIEPASS", "AUSTRIA_FGEE", null, Boolean.FALSE );

		// GESAMTFLAECHE is the only entry outside PREISE registered with Boolean.TRUE, and it has
		// no action array.
		registerAttrib( "FLAECHEN", "GESAMTFLAECHE", null, Boolean.TRUE );

		registerAttrib( "FREITEXTE", "KURZ_BESCHR", null, Boolean.FALSE );
		registerAttrib( "FREITEXTE", "OBJEKT_BESCHR", null, Boolean.FALSE );
		registerAttrib( "FREITEXTE", "LAGE_BESCHR", null, Boolean.FALSE );
		registerAttrib( "FREITEXTE", "AUSSTATT_BESCHR", null, Boolean.FALSE );
		registerAttrib( "FREITEXTE", "PREIS_BESCHR", null, Boolean.FALSE );
		registerAttrib( "FREITEXTE", "PROVISION_BESCHR", null, Boolean.FALSE );
		registerAttrib( "FREITEXTE", "SONSTIGE_ANGABEN", null, Boolean.FALSE );
		registerAttrib( "FREITEXTE", "KEYWORDS", null, Boolean.FALSE );

		// Within PREISE, Boolean.TRUE is set on exactly one price per action: KAUFPREIS for KAUF,
		// KALTMIETE for MIETE and PACHT for PACHT; the per-square-metre and net variants next to
		// them stay FALSE.
		registerAttrib( "PREISE", "KAUFPREIS", new String[]{"KAUF"}, Boolean.TRUE );
		registerAttrib( "PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, Boolean.FALSE );
		registerAttrib( "PREISE", "KALTMIETE", new String[]{"MIETE"}, Boolean.TRUE );
		registerAttrib( "PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, Boolean.FALSE );
		registerAttrib( "PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, Boolean.FALSE );
		registerAttrib( "PREISE", "WARMMIETE", new String[]{"MIETE"}, Boolean.FALSE );
		registerAttrib( "PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, Boolean.FALSE );
		registerAttrib( "PREISE", "PACHT", new String[]{"PACHT"}, Boolean.TRUE );
		registerAttrib( "PREISE", "PACHT_QM", new String[]{"PACHT"}, Boolean.FALSE );
		// From here through NEBENKOSTEN_INKL_HEIZKOSTEN the entries pass no action array, except
		// ZZG_REGISTERGEBUEHR, which is tied to KAUF alone.
		registerAttrib( "PREISE", "ZZG_MEHRWERTSTEUER", null, Boolean.FALSE );
		registerAttrib( "PREISE", "MWST", null, Boolean.FALSE );
		registerAttrib( "PREISE", "MWST_BETRAG", null, Boolean.FALSE );
		registerAttrib( "PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, Boolean.FALSE );
		registerAttrib( "PREISE", "NEBENKOSTEN", null, Boolean.FALSE );
		registerAttrib( "PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, Boolean.FALSE );
		registerAttrib( "PREISE", "SONDERANGEBOT", null, Boolean.FALSE );
		registerAttrib( "PREISE", "VERHANDELBAR", null, Boolean.FALSE );
		// ABSTAND names all three registered actions. ABRISSKOSTEN below is limited to KAUF, and
		// both KAUTION entries are limited to PACHT and MIETE.
		registerAttrib( "PREISE", "ABSTAND", new String[]{"PACHT", "MIETE", "KAUF"}, Boolean.FALSE );
		registerAttrib( "PREISE", "ABRISSKOSTEN", new String[]{"KAUF"}, Boolean.FALSE );
		registerAttrib( "PREISE", "KAUTION", new String[]{"PACHT", "MIETE"}, Boolean.FALSE );
		registerAttrib( "PREISE", "KAUTION_BETRAG", new String[]{"PACHT", "MIETE"}, Boolean.FALSE );
		registerAttrib( "PREISE", "COURTAGE_AUSSEN", null, Boolean.FALSE );
		registerAttrib( "PREISE", "COURTAGE_AUSSEN_TAX", null, Boolean.FALSE );

		// The seven UMFELD entries, UMFELD_VON and six DISTANZ_ names, carry neither an action
		// array nor a TRUE flag.
		registerAttrib( "UMFELD", "UMFELD_VON", null, Boolean.FALSE );
		registerAttrib( "UMFELD", "DISTANZ_BUS", null, Boolean.FALSE );
		registerAttrib( "UMFELD", "DISTANZ_BHF", null, Boolean.FALSE );
		registerAttrib( "UMFELD", "DISTANZ_NAHBHF", null, Boolean.FALSE );
		registerAttrib( "UMFELD", "DISTANZ_FLUG", null, Boolean.FALSE );
		registerAttrib( "UMFELD", "DISTANZ_AUTOBAHN", null, Boolean.FALSE );
		registerAttrib( "UMFELD", "DISTANZ_ZENTRUM", null, Boolean.FALSE );

		// The eleven VERWALTUNG entries end the registration; none of them has an action array or
		// a TRUE flag.
		registerAttrib( "VERWALTUNG", "NUTZUNGSART", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "STAND_VOM", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "ZUGANG_AB", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "VERFUEGBAR_ABTEXT", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "VERFUEGBAR_BISTEXT", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "VERFUEGBAR_ABDATE", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "VERFUEGBAR_BISDATE", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "PREIS_ZEITRAUM_VON", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "WEITERGABE_GENERELL", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "ABRISS", null, Boolean.FALSE );
	}
}
