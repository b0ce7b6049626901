/*
 * Defines the estate type DOPPELGARAGE under MAIN_STELLPLATZ with an empty child list. It uses the
 * same constructor sequence as Disko: the super call with the three constants, then two
 * registerAction calls, then 42 registerAttrib calls in five groups (3, 4, 8, 15 and 12 entries).
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

public class Doppelgarage
	extends OpenEstateType
{
	/** The name of this estate type. */
	public static final String NAME = "DOPPELGARAGE";

	/** The parent estate type. */
	public static final String PARENT = "MAIN_STELLPLATZ";

	/** List of all childs. */
	private static final String[] CHILDREN = new String[] {
		// -- no childs --
	};

	/** Create a new type. */
	public Doppelgarage()
	{
		// This call runs before any registration, as Java requires, and hands over a zero-length
		// CHILDREN array.
		super( NAME , PARENT , CHILDREN );

		/*
		 * Register allowed actions
		 */
		registerAction( "KAUF" );
		// Only KAUF and MIETE are registered here, and every action array below names only these
		// two keys. For example, KAUTION lists MIETE alone, where Disko also lists PACHT and WAZ.
		registerAction( "MIETE" );

		/*
		 * Register allowed attributes
		 */
		// group , id , actions , obligation
		registerAttrib( "AUSSTATTUNG" , "SICHERHEITSTECHNIK" , null , false );
		registerAttrib( "AUSSTATTUNG" , "EIGNUNG" , null , false );
		registerAttrib( "AUSSTATTUNG" , "BELEUCHTET" , null , false );

		// STELLPLATZFLAECHE is passed with obligation true here, whereas Disko passes false for
		// the same id. BREITE, LAENGE and HOEHE follow with the flag false.
		registerAttrib( "FLAECHEN" , "STELLPLATZFLAECHE" , null , true );
		registerAttrib( "FLAECHEN" , "BREITE" , null , false );
		registerAttrib( "FLAECHEN" , "LAENGE" , null , false );
		registerAttrib( "FLAECHEN" , "HOEHE" , null , false );

		registerAttrib( "FREITEXTE" , "KURZ_BESCHR" , null , false );
		registerAttrib( "FREITEXTE" , "OBJEKT_BESCHR" , null , false );
		registerAttrib( "FREITEXTE" , "LAGE_BESCHR" , null , false );
		registerAttrib( "FREITEXTE" , "AUSSTATT_BESCHR" , null , false );
		registerAttrib( "FREITEXTE" , "PREIS_BESCHR" , null , false );
		registerAttrib( "FREITEXTE" , "PROVISION_BESCHR" , null , false );
		registerAttrib( "FREITEXTE" , "SONSTIGE_ANGABEN" , null , false );
		registerAttrib( "FREITEXTE" , "KEYWORDS" , null , false );

		// KAUFPREIS and KALTMIETE are the obligatory price entries, one for each registered
		// action. Together with STELLPLATZFLAECHE they make three true flags in this constructor.
		registerAttrib( "PREISE" , "KAUFPREIS" , new String[] { "KAUF" } , true );
		registerAttrib( "PREISE" , "KALTMIETE" , new String[] { "MIETE" } , true );
		registerAttrib( "PREISE" , "KALTMIETE_NETTO" , new String[] { "MIETE" } , false );
		registerAttrib( "PREISE" , "ZZG_MEHRWERTSTEUER" , null , false );
		registerAttrib( "PREISE" , "MWST" , null , false );
		registerAttrib( "PREISE" , "MWST_BETRAG" , null , false );
		registerAttrib( "PREISE" , "ZZG_REGISTERGEBUEHR" , new String[] { "KAUF" } , false );
		registerAttrib( "PREISE" , "NEBENKOSTEN" , null , false );
		registerAttrib( "PREISE" , "SONDERANGEBOT" , null , false );
		registerAttrib( "PREISE" , "VERHANDELBAR" , null , false );
		// ABSTAND passes null here, whereas Disko limits it to MIETE and PACHT.
		registerAttrib( "PREISE" , "ABSTAND" , null , false );
		registerAttrib( "PREISE" , "KAUTION" , new String[] { "MIETE" } , false );
		registerAttrib( "PREISE" , "KAUTION_BETRAG" , new String[] { "MIETE" } , false );
		registerAttrib( "PREISE" , "COURTAGE_AUSSEN" , null , false );
		registerAttrib( "PREISE" , "COURTAGE_AUSSEN_TAX" , null , false );

		registerAttrib( "VERWALTUNG" , "STAND_VOM" , null , false );
		registerAttrib( "VERWALTUNG" , "ZUGANG_AB" , null , false );
		registerAttrib( "VERWALTUNG" , "VERFUEGBAR_ABTEXT" , null , false );
		registerAttrib( "VERWALTUNG" , "VERFUEGBAR_BISTEXT" , null , false );
		registerAttrib( "VERWALTUNG" , "VERFUEGBAR_ABDATE" , null , false );
		registerAttrib( "VERWALTUNG" , "VERFUEGBAR_BISDATE" , null , false );
		registerAttrib( "VERWALTUNG" , "PREIS_ZEITRAUM_VON" , null , false );
		registerAttrib( "VERWALTUNG" , "PREIS_ZEITRAUM_BIS" , null , false );
		// VERMIETET is the only VERWALTUNG entry here with an action array, and it names KAUF.
		// Disko passes null for the same id.
		registerAttrib( "VERWALTUNG" , "VERMIETET" , new String[] { "KAUF" } , false );
		registerAttrib( "VERWALTUNG" , "WEITERGABE_POSITIV" , null , false );
		registerAttrib( "VERWALTUNG" , "WEITERGABE_NEGATIV" , null , false );
		registerAttrib( "VERWALTUNG" , "WEITERGABE_GENERELL" , null , false );
	}
}
