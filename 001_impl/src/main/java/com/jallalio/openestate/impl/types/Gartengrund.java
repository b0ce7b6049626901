/*
 * Defines the garden-ground type under the MAIN_GRUND parent with no sub types, with all setup
 * done in the constructor. The base constructor gets the name, the parent and an empty child list.
 * The constructor then registers four actions, and after them registers attributes in seven
 * groups. Each attribute is a group, a name, an optional array of action names and a Boolean flag.
 * ERBPACHT is the action with the most entries bound to it. Every action string in the arrays
 * matches one registered at the top, so adding or removing an action means updating the arrays
 * that mention it.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * This class represents the OpenEstate type {@link #NAME} (i.e: garden grounds).<p>
 * <code>
 * <quote>
 * <b>Zugelassene Aktionen:</b><br>
 * KAUF, MIETE, PACHT, ERBPACHT<br><br>
 * <b>Zugelassene optionale Attribute:</b><br>
 * AUSSTATTUNG, PREISE, FLAECHEN, ZUSTAND, VERWALTUNG, FREITEXTE, UMFELD
 * </quote>
 * </code>
 *
 */
public class Gartengrund extends OpenEstateType
{
	/**
	 * The name of this type ("GARTENGRUND").
	 */
	@SuppressWarnings({"UnusedDeclaration"})
	public static final String NAME = "GARTENGRUND";

	/**
	 * The parent type of this type ("MAIN_GRUND").
	 */
	public static final String PARENT = "MAIN_GRUND";

	/**
	 * No sub types available.
	 */
	private final static String CHILDREN[] = {};

	/**
	 * Create the type.
	 */
	public Gartengrund()
	{
		// Passes the empty CHILDREN array, giving zero sub types; the registrations below run only
		// after this call returns.
		super( NAME, PARENT, CHILDREN );

		// allowed actions
		registerAction( "ERBPACHT" );
		// With ERBPACHT registered just above, this gives four actions; each of the four strings
		// is reused verbatim in the action arrays further down.
		registerAction( "KAUF" );
		registerAction( "MIETE" );
		registerAction( "PACHT" );

		// The four AUSSTATTUNG entries pass null for the action array and Boolean.FALSE, the
		// pattern most entries here follow.
		registerAttrib( "AUSSTATTUNG", "BARRIEREFREI", null, Boolean.FALSE );
		registerAttrib( "AUSSTATTUNG", "BRUNNEN", null, Boolean.FALSE );
		registerAttrib( "AUSSTATTUNG", "BAUMBESTAND", null, Boolean.FALSE );
		registerAttrib( "AUSSTATTUNG", "FAELLGENEHMIGUNG", null, Boolean.FALSE );

		// GRUNDSTUECKSFLAECHE is the one FLAECHEN entry flagged TRUE; the six after it, from
		// GRUNDSTUECKSFRONT to BGF, are FALSE.
		registerAttrib( "FLAECHEN", "GRUNDSTUECKSFLAECHE", null, Boolean.TRUE );
		registerAttrib( "FLAECHEN", "GRUNDSTUECKSFRONT", null, Boolean.FALSE );
		registerAttrib( "FLAECHEN", "TEILBAR_AB", null, Boolean.FALSE );
		registerAttrib( "FLAECHEN", "BMZ", null, Boolean.FALSE );
		registerAttrib( "FLAECHEN", "GRZ", null, Boolean.FALSE );
		registerAttrib( "FLAECHEN", "GFZ", null, Boolean.FALSE );
		registerAttrib( "FLAECHEN", "BGF", null, Boolean.FALSE );

		registerAttrib( "FREITEXTE", "KURZ_BESCHR", null, Boolean.FALSE );
		registerAttrib( "FREITEXTE", "OBJEKT_BESCHR", null, Boolean.FALSE );
		registerAttrib( "FREITEXTE", "LAGE_BESCHR", null, Boolean.FALSE );
		registerAttrib( "FREITEXTE", "AUSSTATT_BESCHR", null, Boolean.FALSE );
		registerAttrib( "FREITEXTE", "PREIS_BESCHR", null, Boolean.FALSE );
		registerAttrib( "FREITEXTE", "PROVISION_BESCHR", null, Boolean.FALSE );
		registerAttrib( "FREITEXTE", "SONSTIGE_ANGABEN", null, Boolean.FALSE );
		registerAttrib( "FREITEXTE", "KEYWORDS", null, Boolean.FALSE );

		// KAUFPREIS is the TRUE-flagged price for KAUF, just as KALTMIETE is for MIETE three lines
		// down.
		registerAttrib( "PREISE", "KAUFPREIS", new String[]{"KAUF"}, Boolean.TRUE );
		registerAttrib( "PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, Boolean.FALSE );
		// X_FACHE, like KAUFPREIS_QM and ZZG_REGISTERGEBUEHR, is tied only to KAUF and flagged
		// FALSE.
		registerAttrib( "PREISE", "X_FACHE", new String[]{"KAUF"}, Boolean.FALSE );
		registerAttrib( "PREISE", "KALTMIETE", new String[]{"MIETE"}, Boolean.TRUE );
		registerAttrib( "PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, Boolean.FALSE );
		registerAttrib( "PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, Boolean.FALSE );
		// PACHT and PACHT_QM are shared by PACHT and ERBPACHT. Counting ERBPACHT_ZINS below and
		// ERBPACHT_DAUER in VERWALTUNG, ERBPACHT is named by three TRUE entries, while KAUF and
		// MIETE are each named by one.
		registerAttrib( "PREISE", "PACHT", new String[]{"PACHT", "ERBPACHT"}, Boolean.TRUE );
		registerAttrib( "PREISE", "PACHT_QM", new String[]{"PACHT", "ERBPACHT"}, Boolean.FALSE );
		registerAttrib( "PREISE", "ERBPACHT_ZINS", new String[]{"ERBPACHT"}, Boolean.TRUE );
		registerAttrib( "PREISE", "ZZG_MEHRWERTSTEUER", null, Boolean.FALSE );
		registerAttrib( "PREISE", "MWST", null, Boolean.FALSE );
		registerAttrib( "PREISE", "MWST_BETRAG", null, Boolean.FALSE );
		registerAttrib( "PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, Boolean.FALSE );
		registerAttrib( "PREISE", "SONDERANGEBOT", null, Boolean.FALSE );
		registerAttrib( "PREISE", "VERHANDELBAR", null, Boolean.FALSE );
		// ABSTAND is limited to ERBPACHT and PACHT, while the KAUTION pair below also includes
		// MIETE. ERSCHLIESSUNGSKOSTEN and ABRISSKOSTEN pass no action array.
		registerAttrib( "PREISE", "ABSTAND", new String[]{"ERBPACHT", "PACHT"}, Boolean.FALSE );
		registerAttrib( "PREISE", "ERSCHLIESSUNGSKOSTEN", null, Boolean.FALSE );
		registerAttrib( "PREISE", "ABRISSKOSTEN", null, Boolean.FALSE );
		registerAttrib( "PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "ERBPACHT"}, Boolean.FALSE );
		registerAttrib( "PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "ERBPACHT"}, Boolean.FALSE );
		registerAttrib( "PREISE", "COURTAGE_AUSSEN", null, Boolean.FALSE );
		registerAttrib( "PREISE", "COURTAGE_AUSSEN_TAX", null, Boolean.FALSE );

		// All eleven UMFELD entries, from LAGE_GEBIET to LAGE_HOEHENMETER, pass null and FALSE.
		registerAttrib( "UMFELD", "LAGE_GEBIET", null, Boolean.FALSE );
		registerAttrib( "UMFELD", "UMFELD_VON", null, Boolean.FALSE );
		registerAttrib( "UMFELD", "DISTANZ_BUS", null, Boolean.FALSE );
		registerAttrib( "UMFELD", "DISTANZ_BHF", null, Boolean.FALSE );
		registerAttrib( "UMFELD", "DISTANZ_NAHBHF", null, Boolean.FALSE );
		registerAttrib( "UMFELD", "DISTANZ_FLUG", null, Boolean.FALSE );
		registerAttrib( "UMFELD", "DISTANZ_AUTOBAHN", null, Boolean.FALSE );
		registerAttrib( "UMFELD", "DISTANZ_ZENTRUM", null, Boolean.FALSE );
		registerAttrib( "UMFELD", "LAGE", null, Boolean.FALSE );
		registerAttrib( "UMFELD", "AUSBLICK", null, Boolean.FALSE );
		registerAttrib( "UMFELD", "LAGE_HOEHENMETER", null, Boolean.FALSE );

		// VERWALTUNG is the largest group, with twenty-six entries. Only one of them passes an
		// action array or a TRUE flag.
		registerAttrib( "VERWALTUNG", "NUTZUNGSART", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "STAND_VOM", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "ZUGANG_AB", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "VERFUEGBAR_ABTEXT", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "VERFUEGBAR_BISTEXT", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "VERFUEGBAR_ABDATE", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "VERFUEGBAR_BISDATE", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "PREIS_ZEITRAUM_VON", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "VERMIETET", null, Boolean.FALSE );
		// ERBPACHT_DAUER is that single exception: it is tied to ERBPACHT and flagged TRUE.
		registerAttrib( "VERWALTUNG", "ERBPACHT_DAUER", new String[]{"ERBPACHT"}, Boolean.TRUE );
		registerAttrib( "VERWALTUNG", "WEITERGABE_POSITIV", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "WEITERGABE_NEGATIV", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "WEITERGABE_GENERELL", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "ABRISS", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "BAUGENEHMIGUNG", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "BEBAUBAR_MIT", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "BEBAUBAR_NACH", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "BEBAUBAR_KURZ", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "GEMARKUNG", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "FLUR", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "FLURSTUECK", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "GEMEINDECODE", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "REGIONALER_ZUSATZ", null, Boolean.FALSE );
		registerAttrib( "VERWALTUNG", "BRANCHEN", null, Boolean.FALSE );

		// The two ZUSTAND entries end the registration with null action arrays and FALSE flags.
		registerAttrib( "ZUSTAND", "ERSCHLIESSUNG", null, Boolean.FALSE );
		registerAttrib( "ZUSTAND", "ALTLASTEN", null, Boolean.FALSE );
	}
}
