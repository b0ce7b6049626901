/*
 * Converts one IS24 CSV row type (type id 5: commercial, leisure and agricultural plots) to and
 * from an EstateImpl. readEstate first derives the action and type from the action code and
 * subtype columns and sets them on the estate. It then lets the parent schema read the shared
 * columns, and finally stores the plot-specific values (areas, permits, price, "bebaubar mit"
 * list, "bebaubar nach", erschliessung) through the reader. writeValues does the reverse: the
 * parent fills a value array, then this class fills the plot columns 60 to 73 and 90 from the
 * estate's attributes. The column and code constants below are used by both directions, so
 * changing one changes reading and writing alike.
 */
package com.jallalio.openestate.impl.csv.is24;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;

import org.apache.log4j.Logger;

public class IS24CSVSchemaGrundstueckGewerbe
		extends IS24CSVSchema
{
	/**
	 * Used only to warn about "bebaubar mit" entries that could not be read.
	 */
	private static final Logger LOGGER = Logger.getLogger(IS24CSVSchemaGrundstueckGewerbe.class);

	/**
	 * Row type number this schema handles, reported through getIS24TypeId.
	 */
	public static final int TYPE_ID = 5;

	/**
	 * Column index of the single-char action code; the four chars below map to ERBPACHT, KAUF,
	 * MIETE and PACHT when reading and are derived back from those names when writing.
	 */
	public static final int FIELD_ESTATE_ACTION = 60;
	public static final char ESTATE_ACTION_KAUF = 'K';
	public static final char ESTATE_ACTION_MIETE = 'M';
	public static final char ESTATE_ACTION_PACHT = 'P';
	public static final char ESTATE_ACTION_ERBPACHT = 'E';

	/**
	 * Column index of the numeric plot subtype; reading accepts only the three values below, while
	 * writing falls back to GEWERBE (57) for any type name it does not map.
	 */
	public static final int FIELD_ESTATE_SUBTYPE = 61;
	public static final int ESTATE_SUBTYPE_GEWERBE = 57;
	public static final int ESTATE_SUBTYPE_LAND_FORST = 58;
	public static final int ESTATE_SUBTYPE_FREIZEIT = 59;
	/**
	 * Passed as the default when the subtype column is read.
	 */
	public static final int ESTATE_SUBTYPE_DEFAULT = ESTATE_SUBTYPE_GEWERBE;

	/**
	 * Plot area and "divisible from" area columns, read as floats into the FLAECHEN group.
	 */
	public static final int FIELD_ESTATE_FLAECHE_GRUNDSTUECK = 62;
	public static final int FIELD_ESTATE_FLAECHE_TEILBAR_AB = 63;

	/**
	 * Column holding a semicolon separated list of the numeric codes below; codes 6, 7, 19, 23 and
	 * 25 have no constant here, so reading drops them and writing never produces them.
	 */
	public static final int FIELD_ESTATE_BEBAUBAR_MIT = 64;
	public static final int ESTATE_BEBAUBAR_MIT_ACKERLAND = 1;
	public static final int ESTATE_BEBAUBAR_MIT_BAUERWARTUNGSLAND = 2;
	public static final int ESTATE_BEBAUBAR_MIT_BOOTSSTAENDE = 3;
	public static final int ESTATE_BEBAUBAR_MIT_BUERO = 4;
	public static final int ESTATE_BEBAUBAR_MIT_CAMPING = 5;
	public static final int ESTATE_BEBAUBAR_MIT_EINZELHANDEL_GROSS = 8;
	public static final int ESTATE_BEBAUBAR_MIT_EINZELHANDEL_KLEIN = 9;
	public static final int ESTATE_BEBAUBAR_MIT_GARAGEN = 10;
	public static final int ESTATE_BEBAUBAR_MIT_GARTEN = 11;
	public static final int ESTATE_BEBAUBAR_MIT_GASTRONOMIE = 12;
	public static final int ESTATE_BEBAUBAR_MIT_GEWERBE = 13;
	public static final int ESTATE_BEBAUBAR_MIT_HOTEL = 14;
	public static final int ESTATE_BEBAUBAR_MIT_INDUSTRIE = 15;
	public static final int ESTATE_BEBAUBAR_MIT_KEINE_BEBAUUNG = 16;
	public static final int ESTATE_BEBAUBAR_MIT_KLEINGEWERBE = 17;
	public static final int ESTATE_BEBAUBAR_MIT_LAGER = 18;
	public static final int ESTATE_BEBAUBAR_MIT_OBSTPFLANZUNG = 20;
	public static final int ESTATE_BEBAUBAR_MIT_PARKHAUS = 21;
	public static final int ESTATE_BEBAUBAR_MIT_PRODUKTION = 22;
	public static final int ESTATE_BEBAUBAR_MIT_STELLPLAETZE = 24;
	public static final int ESTATE_BEBAUBAR_MIT_WALD = 26;

	/**
	 * Column for the basis of building permission; its four chars are passed to the reader and
	 * writer helpers in the order unbekannt, aussengebiet, bebauungsplan, nachbarbebauung.
	 */
	public static final int FIELD_ESTATE_BEBAUBAR_NACH = 65;
	public static final char ESTATE_BEBAUBAR_NACH_UNBEKANNT = 'U';
	public static final char ESTATE_BEBAUBAR_NACH_BEBAUUNGSPLAN = 'B';
	public static final char ESTATE_BEBAUBAR_NACH_NACHBARBEBAUUNG = 'N';
	public static final char ESTATE_BEBAUBAR_NACH_AUSSENGEBIET = 'A';

	/**
	 * Lease duration column; it is only read when the action is ERBPACHT, and on write it is set
	 * to "0" for ERBPACHT when it stays empty.
	 */
	public static final int FIELD_ESTATE_ERBPACHT_DAUER = 66;

	/**
	 * Yes/no column, converted through the reader's parseYerOrNo and the writer's
	 * writeEstateValueAsYesNo.
	 */
	public static final int FIELD_ESTATE_BAUGENEHMIGUNG = 67;
	public static final char ESTATE_BAUGENEHMIGUNG_YES = 'J';
	public static final char ESTATE_BAUGENEHMIGUNG_NO = 'N';

	/**
	 * Yes/no column, handled the same way as the building permit column.
	 */
	public static final int FIELD_ESTATE_ABRISS = 68;
	public static final char ESTATE_ABRISS_YES = 'J';
	public static final char ESTATE_ABRISS_NO = 'N';

	/**
	 * GRZ and GFZ columns, both stored in the FLAECHEN group.
	 */
	public static final int FIELD_ESTATE_GRZ = 69;
	public static final int FIELD_ESTATE_GFZ = 70;

	/**
	 * Erschliessung column; reading passes '-' ahead of these three chars to
	 * readEstateErschliessung, writing passes only the three chars.
	 */
	public static final int FIELD_ESTATE_ERSCHLIESSUNG = 71;
	public static final char ESTATE_ERSCHLIESSUNG_ERSCHLOSSEN = 'E';
	public static final char ESTATE_ERSCHLIESSUNG_TEILERSCHLOSSEN = 'T';
	public static final char ESTATE_ERSCHLIESSUNG_UNERSCHLOSSEN = 'U';

	/**
	 * Yes/no column stored as VERWALTUNG.BEBAUBAR_KURZ.
	 */
	public static final int FIELD_ESTATE_KURZFRISTIG_BEBAUBAR = 72;
	public static final char ESTATE_KURZFRISTIG_BEBAUBAR_YES = 'J';
	public static final char ESTATE_KURZFRISTIG_BEBAUBAR_NO = 'N';

	/**
	 * Availability column, copied as free text to and from VERWALTUNG.VERFUEGBAR_ABTEXT.
	 */
	public static final int FIELD_ESTATE_VERFUEGBAR_AB = 73;

	/**
	 * Price column shared by every action; the action picks the PREISE key: PACHT for ERBPACHT and
	 * PACHT, KAUFPREIS for KAUF, KALTMIETE for MIETE.
	 */
	public static final int FIELD_ESTATE_PREIS = 90;

	@Override
	public int getIS24TypeId()
	{
		return TYPE_ID;
	}//getIS24TypeId()

	@Override
	public void readEstate( IS24CSVReader aReader, String[] anValues, EstateImpl anEstate )
	{
		// The subtype has to be known before anything is stored, so a null result stops the read
		// before the estate is touched.
		Integer subtype = IS24CSVReader.getInt( FIELD_ESTATE_SUBTYPE, anValues, ESTATE_SUBTYPE_DEFAULT );
		if( subtype == null )
			throw new NullPointerException( "empty subtype!" );
		// '-' works as the "no value" marker; a missing action aborts here, before any change to
		// the estate.
		char action = IS24CSVReader.getChar( FIELD_ESTATE_ACTION, anValues, '-' );
		if( action == '-' )
			throw new NullPointerException( "empty subtype!" );

		// ermittle objektart
		try
		{
			// Both switches throw a plain Exception on an unknown code, and the catch below
			// rewraps it; e.g. action 'X' ends as IllegalArgumentException "Objektart konnte nicht
			// ermittelt werden: unknown estate-action (X)!".
			String strAction = null;
			switch( action )
			{
				case ESTATE_ACTION_ERBPACHT:
					strAction = "ERBPACHT";
					break;
				case ESTATE_ACTION_KAUF:
					strAction = "KAUF";
					break;
				case ESTATE_ACTION_MIETE:
					strAction = "MIETE";
					break;
				case ESTATE_ACTION_PACHT:
					strAction = "PACHT";
					break;
				default:
					throw new Exception( "unknown estate-action (" + action + ")!" );
			}//switch(action)

			String strType = null;
			// Subtype is unboxed here; only 57, 58 and 59 are accepted.
			switch( subtype )
			{
				case ESTATE_SUBTYPE_FREIZEIT:
					strType = "FREIZEITGRUND";
					break;
				case ESTATE_SUBTYPE_GEWERBE:
					strType = "GEWERBEGRUND";
					break;
				case ESTATE_SUBTYPE_LAND_FORST:
					strType = "LAND_FORSTGRUND";
					break;
				default:
					throw new Exception( "unknown estate-type (" + subtype + ")!" );
			}//switch(subtype)

			// Runs before super.readEstate, so the estate already carries its type and action when
			// the parent reads the shared columns.
			anEstate.setType( strType, strAction );
		}
		catch( Exception e )
		{
			// Keeps the original exception as cause, so the message tells which of the two codes
			// was unknown.
			throw new IllegalArgumentException( "Objektart konnte nicht ermittelt werden: " + e.getLocalizedMessage(), e );
		}//try

		// Plot-specific values are stored only after the parent has read the common columns.
		super.readEstate( aReader, anValues, anEstate );

		// attribute: abriss erlaubt und baugenehmigung vorhanden
		aReader.putEstateValue( "VERWALTUNG", "ABRISS", aReader.parseYerOrNo( FIELD_ESTATE_ABRISS, anValues ), anEstate );
		// Both permit flags go to the VERWALTUNG group, converted by the reader's yes/no parser.
		aReader.putEstateValue( "VERWALTUNG", "BAUGENEHMIGUNG", aReader.parseYerOrNo( FIELD_ESTATE_BAUGENEHMIGUNG, anValues ), anEstate );

		// erbpacht-dauer
		if( action == ESTATE_ACTION_ERBPACHT )
			aReader.putEstateValue( "VERWALTUNG", "ERBPACHT_DAUER", IS24CSVReader.getFloat( FIELD_ESTATE_ERBPACHT_DAUER, anValues ), anEstate );

		// grundstücksfl.
		aReader.putEstateValue( "FLAECHEN", "GRUNDSTUECKSFLAECHE", IS24CSVReader.getFloat( FIELD_ESTATE_FLAECHE_GRUNDSTUECK, anValues ), anEstate );
		// Area values are read as floats; GFZ and GRZ land in FLAECHEN although they are ratios.
		aReader.putEstateValue( "FLAECHEN", "TEILBAR_AB", IS24CSVReader.getFloat( FIELD_ESTATE_FLAECHE_TEILBAR_AB, anValues ), anEstate );
		aReader.putEstateValue( "FLAECHEN", "GFZ", IS24CSVReader.getFloat( FIELD_ESTATE_GFZ, anValues ), anEstate );
		aReader.putEstateValue( "FLAECHEN", "GRZ", IS24CSVReader.getFloat( FIELD_ESTATE_GRZ, anValues ), anEstate );

		// attribute: kurzfristig bebaubar
		aReader.putEstateValue( "VERWALTUNG", "BEBAUBAR_KURZ", aReader.parseYerOrNo( FIELD_ESTATE_KURZFRISTIG_BEBAUBAR, anValues ), anEstate );

		// preis
		if( action == ESTATE_ACTION_ERBPACHT || action == ESTATE_ACTION_PACHT )
			aReader.putEstateValue( "PREISE", "PACHT", IS24CSVReader.getFloat( FIELD_ESTATE_PREIS, anValues ), anEstate );
		else if( action == ESTATE_ACTION_KAUF )
			aReader.putEstateValue( "PREISE", "KAUFPREIS", IS24CSVReader.getFloat( FIELD_ESTATE_PREIS, anValues ), anEstate );
		else if( action == ESTATE_ACTION_MIETE )
			aReader.putEstateValue( "PREISE", "KALTMIETE", IS24CSVReader.getFloat( FIELD_ESTATE_PREIS, anValues ), anEstate );

		// verfuegbar ab
		aReader.putEstateValue( "VERWALTUNG", "VERFUEGBAR_ABTEXT", IS24CSVReader.getString( FIELD_ESTATE_VERFUEGBAR_AB, anValues ), anEstate );

		// attribute: bebaubar mit
		String str = IS24CSVReader.getString( FIELD_ESTATE_BEBAUBAR_MIT, anValues, "" );

		// zerlege attributwerte
		String[] arrStr = str.split( ";" );
		// Each piece of the "bebaubar mit" list is handled on its own, so a bad entry does not
		// stop the others.
		int intAttr;
		for( String strAttr : arrStr )
		{
			// Empty pieces are skipped; e.g. "4;;13" gives "4", "" and "13" and stores only BUERO
			// and GEWERBE, and an empty column gives one empty piece and stores nothing.
			if( strAttr.trim().length() <= 0 )
				continue;
			try
			{
				// A non-numeric piece throws NumberFormatException here, which the catch below
				// logs before the loop goes on.
				intAttr = Integer.valueOf( strAttr.trim() ).intValue();
				String strAttValue = null;
				// Codes without a case leave strAttValue null and are dropped silently, without a
				// warning.
				switch( intAttr )
				{
					case ESTATE_BEBAUBAR_MIT_ACKERLAND:
						strAttValue = "ACKER";
						break;
					case ESTATE_BEBAUBAR_MIT_BAUERWARTUNGSLAND:
						strAttValue = "BAUERWARTUNG";
						break;
					case ESTATE_BEBAUBAR_MIT_BOOTSSTAENDE:
						strAttValue = "BOOTSSTAENDE";
						break;
					case ESTATE_BEBAUBAR_MIT_BUERO:
						strAttValue = "BUERO";
						break;
					case ESTATE_BEBAUBAR_MIT_CAMPING:
						strAttValue = "CAMPING";
						break;
					case ESTATE_BEBAUBAR_MIT_EINZELHANDEL_GROSS:
						strAttValue = "EINZELHANDEL_GROSS";
						break;
					case ESTATE_BEBAUBAR_MIT_EINZELHANDEL_KLEIN:
						strAttValue = "EINZELHANDEL_KLEIN";
						break;
					case ESTATE_BEBAUBAR_MIT_GARAGEN:
						strAttValue = "GARAGE";
						break;
					case ESTATE_BEBAUBAR_MIT_GARTEN:
						strAttValue = "GARTEN";
						break;
					case ESTATE_BEBAUBAR_MIT_GASTRONOMIE:
						strAttValue = "GASTRONOMIE";
						break;
					case ESTATE_BEBAUBAR_MIT_GEWERBE:
						strAttValue = "GEWERBE";
						break;
					case ESTATE_BEBAUBAR_MIT_HOTEL:
						strAttValue = "HOTEL";
						break;
					case ESTATE_BEBAUBAR_MIT_INDUSTRIE:
						strAttValue = "INDUSTRIE";
						break;
					case ESTATE_BEBAUBAR_MIT_KEINE_BEBAUUNG:
						strAttValue = "KEINE_BEBAUUNG";
						break;
					case ESTATE_BEBAUBAR_MIT_KLEINGEWERBE:
						strAttValue = "KLEINGEWERBE";
						break;
					case ESTATE_BEBAUBAR_MIT_LAGER:
						strAttValue = "LAGER";
						break;
					case ESTATE_BEBAUBAR_MIT_OBSTPFLANZUNG:
						strAttValue = "OBSTPFLANZUNG";
						break;
					case ESTATE_BEBAUBAR_MIT_PARKHAUS:
						strAttValue = "PARKHAUS";
						break;
					case ESTATE_BEBAUBAR_MIT_PRODUKTION:
						strAttValue = "PRODUKTION";
						break;
					case ESTATE_BEBAUBAR_MIT_STELLPLAETZE:
						strAttValue = "STELLPLAETZE";
						break;
					case ESTATE_BEBAUBAR_MIT_WALD:
						strAttValue = "WALD";
						break;
				}//switch(intAttr)

				// setze attribut, wenn angegeben
				if( strAttValue != null )
					aReader.putEstateValue( "VERWALTUNG", "BEBAUBAR_MIT", strAttValue, anEstate );
			}
			catch( Exception e )
			{
				// Only a warning is logged; the estate keeps every "bebaubar mit" value read so
				// far.
				LOGGER.warn( "befeuerung konnte nicht gelesen werden: " + e.getLocalizedMessage() );
				// ignoriere features, die nicht eingelesen werden konnten
			}//try
		}//for

		// Delegates to the reader, which receives the column and the four code chars in a fixed
		// order.
		aReader.readEstateBebaubarNach( anValues, anEstate, FIELD_ESTATE_BEBAUBAR_NACH, ESTATE_BEBAUBAR_NACH_UNBEKANNT, ESTATE_BEBAUBAR_NACH_AUSSENGEBIET,
				ESTATE_BEBAUBAR_NACH_BEBAUUNGSPLAN, ESTATE_BEBAUBAR_NACH_NACHBARBEBAUUNG );

		// erschliessung
		aReader.readEstateErschliessung( anValues, anEstate, FIELD_ESTATE_ERSCHLIESSUNG, '-', ESTATE_ERSCHLIESSUNG_ERSCHLOSSEN, ESTATE_ERSCHLIESSUNG_TEILERSCHLOSSEN, ESTATE_ERSCHLIESSUNG_UNERSCHLOSSEN );
	}//readEstate(IS24CSVReader,String[],EstateImpl)

	@Override
	protected boolean supportsEstateAction( String anEstateAction )
	{
		// Same four action names that readEstate produces and writeValues accepts, compared
		// without regard to case.
		return "ERBPACHT".equalsIgnoreCase( anEstateAction ) || "KAUF".equalsIgnoreCase( anEstateAction )
				|| "MIETE".equalsIgnoreCase( anEstateAction ) || "PACHT".equalsIgnoreCase( anEstateAction );
	}//supportsEstateAction()

	@Override
	protected boolean supportsEstateType( String anEstateType )
	{
		// Accepts seven type names, but writeValues maps only FREIZEITGRUND, GEWERBEGRUND and
		// LAND_FORSTGRUND; GEMISCHTGRUND, INDUSTRIEGRUND, SONDERNUTZUNG and GARTENGRUND are
		// written with subtype 57.
		return "GEWERBEGRUND".equalsIgnoreCase( anEstateType ) || "GEMISCHTGRUND".equalsIgnoreCase( anEstateType ) || "INDUSTRIEGRUND".equalsIgnoreCase( anEstateType ) || "SONDERNUTZUNG".equalsIgnoreCase( anEstateType )
				|| "FREIZEITGRUND".equalsIgnoreCase( anEstateType ) || "GARTENGRUND".equalsIgnoreCase( anEstateType ) || "LAND_FORSTGRUND".equalsIgnoreCase( anEstateType );
	}//supportsEstateType()

	@Override
	protected String[] writeValues( IS24CSVWriter aWriter, EstateImpl anEstate, AgentImpl anAgent, AgentContactImpl anAgentContact )
	{
		// Starts from the array the parent schema filled; each assignment below overwrites one
		// plot column of it.
		String[] arrValues = super.writeValues( aWriter, anEstate, anAgent, anAgentContact );

		// nutzungsart
		int intNutzungsart = -1;
		// Action names are compared without regard to case; any other action throws after the
		// parent has already filled its columns.
		if( "ERBPACHT".equalsIgnoreCase( anEstate.getAction() ) )
			intNutzungsart = ESTATE_ACTION_ERBPACHT;
		else if( "KAUF".equalsIgnoreCase( anEstate.getAction() ) )
			intNutzungsart = ESTATE_ACTION_KAUF;
		else if( "MIETE".equalsIgnoreCase( anEstate.getAction() ) )
			intNutzungsart = ESTATE_ACTION_MIETE;
		else if( "PACHT".equalsIgnoreCase( anEstate.getAction() ) )
			intNutzungsart = ESTATE_ACTION_PACHT;
		else
			throw new IllegalArgumentException( "ung\u00fcltige nutzungsart: " + anEstate.getAction() );
		// The action char is kept in an int so it can drive the price switch below; the cast turns
		// it back into its char, e.g. 75 becomes "K".
		arrValues[FIELD_ESTATE_ACTION] = String.valueOf( ( char ) intNutzungsart );

		int intObjektart = -1;

		// untertyp
		String strUntertyp = anEstate.getType().getName();
		// Type names are compared without regard to case.
		if( "FREIZEITGRUND".equalsIgnoreCase( strUntertyp ) )
			intObjektart = IS24CSVSchemaGrundstueckGewerbe.ESTATE_SUBTYPE_FREIZEIT;
		else if( "GEWERBEGRUND".equalsIgnoreCase( strUntertyp ) )
			intObjektart = IS24CSVSchemaGrundstueckGewerbe.ESTATE_SUBTYPE_GEWERBE;
		else if( "LAND_FORSTGRUND".equalsIgnoreCase( strUntertyp ) )
			intObjektart = IS24CSVSchemaGrundstueckGewerbe.ESTATE_SUBTYPE_LAND_FORST;
		else
		{
			// Every other type name, including those accepted by supportsEstateType, is written as
			// GEWERBE.
			intObjektart = IS24CSVSchemaGrundstueckGewerbe.ESTATE_SUBTYPE_GEWERBE;
		}//if
		// Written as the decimal number, e.g. FREIZEITGRUND becomes "59".
		arrValues[IS24CSVSchemaGrundstueckGewerbe.FIELD_ESTATE_SUBTYPE] = String.valueOf( intObjektart );

		// attribute: abriss erlaubt und baugenehmigung vorhanden
		arrValues[FIELD_ESTATE_ABRISS] = aWriter.writeEstateValueAsYesNo( "VERWALTUNG", "ABRISS", anEstate );
		// Both permit flags are written as yes/no values by the writer.
		arrValues[IS24CSVSchemaGrundstueckGewerbe.FIELD_ESTATE_BAUGENEHMIGUNG] = aWriter.writeEstateValueAsYesNo( "VERWALTUNG", "BAUGENEHMIGUNG", anEstate );

		// grundstücksfl.
		arrValues[IS24CSVSchemaGrundstueckGewerbe.FIELD_ESTATE_FLAECHE_GRUNDSTUECK] = aWriter.writeEstateValueAsNumber( "FLAECHEN", "GRUNDSTUECKSFLAECHE", anEstate, 10, 2 );
		// Each area uses its own digit and decimal arguments; GFZ and GRZ share 3 and 2.
		arrValues[IS24CSVSchemaGrundstueckGewerbe.FIELD_ESTATE_FLAECHE_TEILBAR_AB] = aWriter.writeEstateValueAsNumber( "FLAECHEN", "TEILBAR_AB", anEstate, 8, 0 );
		arrValues[IS24CSVSchemaGrundstueckGewerbe.FIELD_ESTATE_GFZ] = aWriter.writeEstateValueAsNumber( "FLAECHEN", "GFZ", anEstate, 3, 2 );
		arrValues[IS24CSVSchemaGrundstueckGewerbe.FIELD_ESTATE_GRZ] = aWriter.writeEstateValueAsNumber( "FLAECHEN", "GRZ", anEstate, 3, 2 );

		// attribute: kurzfristig bebaubar
		arrValues[FIELD_ESTATE_KURZFRISTIG_BEBAUBAR] = aWriter.writeEstateValueAsYesNo( "VERWALTUNG", "BEBAUBAR_KURZ", anEstate );

		// verfuegbar ab
		arrValues[FIELD_ESTATE_VERFUEGBAR_AB] = aWriter.writeEstateValue( "VERWALTUNG", "VERFUEGBAR_ABTEXT", anEstate );

		// preis
		switch( intNutzungsart )
		{
			// ERBPACHT is the only action that also writes the lease duration; its price comes
			// from PREISE.PACHT like plain PACHT.
			case ESTATE_ACTION_ERBPACHT:
				// erbpacht-dauer und pacht
				arrValues[FIELD_ESTATE_ERBPACHT_DAUER] = aWriter.writeEstateValueAsNumber( "VERWALTUNG", "ERBPACHT_DAUER", anEstate, 3, 0 );
				// Price fields use the same arguments (15, 2) for every action.
				arrValues[IS24CSVSchemaGrundstueckGewerbe.FIELD_ESTATE_PREIS] = aWriter.writeEstateValueAsNumber( "PREISE", "PACHT", anEstate, 15, 2 );
				break;
			case ESTATE_ACTION_KAUF:
				// kaufpreis
				arrValues[IS24CSVSchemaGrundstueckGewerbe.FIELD_ESTATE_PREIS] = aWriter.writeEstateValueAsNumber( "PREISE", "KAUFPREIS", anEstate, 15, 2 );
				break;
			case ESTATE_ACTION_MIETE:
				// kaltmiete
				arrValues[IS24CSVSchemaGrundstueckGewerbe.FIELD_ESTATE_PREIS] = aWriter.writeEstateValueAsNumber( "PREISE", "KALTMIETE", anEstate, 15, 2 );
				break;
			case ESTATE_ACTION_PACHT:
				// pacht
				arrValues[IS24CSVSchemaGrundstueckGewerbe.FIELD_ESTATE_PREIS] = aWriter.writeEstateValueAsNumber( "PREISE", "PACHT", anEstate, 15, 2 );
				break;
		}//switch

		// attribute: bebaubar mit
		final String KEY_BEBAUBAR_MIT = "VERWALTUNG.BEBAUBAR_MIT";
		// The column is only set when the estate has this attribute; otherwise it keeps the value
		// from the parent array.
		if( anEstate.hasAttribute( KEY_BEBAUBAR_MIT ) )
		{
			// Cast to String[], so the attribute value has to be an array of names.
			String[] arrBebMit = ( String[] ) anEstate.getAttribute( KEY_BEBAUBAR_MIT ).getValueObject();
			// erstelle string buffer
			StringBuilder buffer = new StringBuilder();
			// Each name is matched without regard to case; names not in the chain keep -1 and are
			// left out.
			for( String strBebMit : arrBebMit )
			{
				int intAttr = -1;
				if( "ACKER".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_ACKERLAND;
				else if( "BAUERWARTUNG".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_BAUERWARTUNGSLAND;
				else if( "BOOTSSTAENDE".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_BOOTSSTAENDE;
				else if( "BUERO".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_BUERO;
				else if( "CAMPING".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_CAMPING;
				else if( "EINZELHANDEL_GROSS".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_EINZELHANDEL_GROSS;
				else if( "EINZELHANDEL_KLEIN".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_EINZELHANDEL_KLEIN;
				else if( "GARAGE".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_GARAGEN;
				else if( "GARTEN".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_GARTEN;
				else if( "GASTRONOMIE".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_GASTRONOMIE;
				else if( "GEWERBE".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_GEWERBE;
				else if( "HOTEL".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_HOTEL;
				else if( "INDUSTRIE".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_INDUSTRIE;
				else if( "KEINE_BEBAUUNG".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_KEINE_BEBAUUNG;
				else if( "KLEINGEWERBE".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_KLEINGEWERBE;
				else if( "LAGER".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_LAGER;
				else if( "OBSTPFLANZUNG".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_OBSTPFLANZUNG;
				else if( "PARKHAUS".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_PARKHAUS;
				else if( "PRODUKTION".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_PRODUKTION;
				else if( "STELLPLAETZE".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_STELLPLAETZE;
				else if( "WALD".equalsIgnoreCase( strBebMit ) )
					intAttr = ESTATE_BEBAUBAR_MIT_WALD;

				// fuege bebaubar-id hinzu
				if( intAttr > -1 )
				{
					// The separator goes only between entries; e.g. {"BUERO", "X", "GEWERBE"}
					// gives "4;13".
					if( buffer.length() > 0 )
						buffer.append( ";" );
					buffer.append( intAttr );
				}//if
			}//for

			// speichere attribute
			arrValues[IS24CSVSchemaGrundstueckGewerbe.FIELD_ESTATE_BEBAUBAR_MIT] = buffer.toString().trim();
		}//if

		// bebaubar nach
		aWriter.writeEstateBebaubarNach( arrValues, anEstate, IS24CSVSchemaGrundstueckGewerbe.FIELD_ESTATE_BEBAUBAR_NACH, ESTATE_BEBAUBAR_NACH_UNBEKANNT, ESTATE_BEBAUBAR_NACH_AUSSENGEBIET, ESTATE_BEBAUBAR_NACH_BEBAUUNGSPLAN,
				ESTATE_BEBAUBAR_NACH_NACHBARBEBAUUNG );

		// erschliessung
		aWriter.writeEstateErschliessung( arrValues, anEstate, IS24CSVSchemaGrundstueckGewerbe.FIELD_ESTATE_ERSCHLIESSUNG, ESTATE_ERSCHLIESSUNG_ERSCHLOSSEN, ESTATE_ERSCHLIESSUNG_TEILERSCHLOSSEN, ESTATE_ERSCHLIESSUNG_UNERSCHLOSSEN );

		// erbpacht ohne angabe der erbpacht-dauer => setze 0
		if( intNutzungsart == ESTATE_ACTION_ERBPACHT )
		{
			// ERBPACHT rows always carry a duration: null or blank becomes "0".
			if( arrValues[IS24CSVSchemaGrundstueckGewerbe.FIELD_ESTATE_ERBPACHT_DAUER] == null || arrValues[IS24CSVSchemaGrundstueckGewerbe.FIELD_ESTATE_ERBPACHT_DAUER].trim().length() == 0 )
				arrValues[IS24CSVSchemaGrundstueckGewerbe.FIELD_ESTATE_ERBPACHT_DAUER] = "0";
		}//if

		// grundstuecksflaeche ersatzweise aus gesamt- oder nutzflaeche, sonst 0
		if( arrValues[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] == null || arrValues[FIELD_ESTATE_FLAECHE_GRUNDSTUECK].trim().length() == 0 )
			arrValues[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] = aWriter.writeEstateValueAsNumber( "FLAECHEN", "GESAMTFLAECHE", anEstate, 10, 2 );
		// Plot area falls back from GRUNDSTUECKSFLAECHE to GESAMTFLAECHE, then to NUTZFLAECHE, and
		// finally to "0".
		if( arrValues[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] == null || arrValues[FIELD_ESTATE_FLAECHE_GRUNDSTUECK].trim().length() == 0 )
			arrValues[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] = aWriter.writeEstateValueAsNumber( "FLAECHEN", "NUTZFLAECHE", anEstate, 10, 2 );
		if( arrValues[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] == null || arrValues[FIELD_ESTATE_FLAECHE_GRUNDSTUECK].trim().length() == 0 )
			arrValues[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] = "0";

		// After the fallbacks the plot area column is never null or blank.
		return arrValues;
	}//writeValues(IS24CSVWriter,EstateImpl,AgentImpl,AgentContactImpl)

}//class IS24CSVSchemaGrundstueckGewerbe
