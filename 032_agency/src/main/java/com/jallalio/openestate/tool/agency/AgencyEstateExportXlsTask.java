/*
 * Exports agency estates to an XLS sheet, keeping only those that match the optional action,
 * status and type filters, where the type filter also accepts estates whose type path contains the
 * requested type. loadXlsObjects filters the estates, then scans their attribute values to rebuild
 * dynamicFields as "group.attribute" names and set fieldCount to 15 plus their number.
 * getFieldTitle, getHeadlineValues, loadEmptyContainer and writeValues all read that shared state,
 * so the dynamic columns exist only after loadXlsObjects has run. Before that, only the fifteen
 * fixed columns are present.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.ValueImpl;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.XlsExportTask;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;

/**
 * XLS export task, which exports all {@link AgencyEstate estates} from
 * immo tool as table.
 */
public class AgencyEstateExportXlsTask extends XlsExportTask<AgencyEstate>
	implements AgencyEstateExportFields
{
	/** Reference to the java logger. */
	private final static Logger LOGGER
		= Logger.getLogger( AgencyEstateExportXlsTask.class );

	/** Reference to resource map, which contains all strings and localizations
		for this class. */
	private final ResourceMap resourceMap
		= ImmoToolUtils.getResourceMap( AgencyEstateExportXlsTask.class );

	/** Option: action of exported estates. */
	private final String estateAction;

	/** Option: type of exported estates. */
	private final OpenEstateType estateType;

	/** Option: status of exported estates. */
	private final String estateStatus;

	/** Option: locale of column value strings. */
	private final Locale locale;

	/** The names of all dynamic table columns (as "group.attribute"). */
	private final List<String> dynamicFields;

	/** The number of table columns within sheet one. */
	private int fieldCount;

	/**
	 * Default constructor.
	 *
	 * @param xlsFile XLS file for the export
	 * @param charset charset to use
	 * @param estateType type of exported estates; use <code>null</code> to
	 *        export all types
	 * @param estateAction action of exported estates; use <code>null</code> to
	 *        export all actions
	 * @param estateStatus status of exported estates; use <code>null</code> to
	 *        export all states
	 * @param locale locale of column value strings
	 */
	public AgencyEstateExportXlsTask( File xlsFile, Charset charset,
		OpenEstateType estateType, String estateAction, String estateStatus,
		Locale locale )
	{
		// The sheet title comes from a freshly fetched resource map, because the resourceMap
		// instance field is not initialized until the super constructor has returned.
		super( xlsFile, charset, ImmoToolUtils.getResourceMap(
			AgencyEstateExportXlsTask.class ).getString(
			"sheetTitle" ) );
		this.estateAction = estateAction;
		this.estateType = estateType;
		this.estateStatus = estateStatus;
		this.locale = locale;

		// Starting at 15 means any container built before loadXlsObjects holds only the fixed
		// columns.
		this.fieldCount = 15; // 15 fields before the dynamic ones
		this.dynamicFields = new ArrayList<String>();

		this.setTitle( resourceMap.getString( "title" ) );
	}

	/**
	 * Ids 0 to 14 map to fixed resource keys in the same order that writeValues fills them. For a
	 * higher id, 15 is subtracted to index dynamicFields, so id 17 reads dynamicFields[2]. Any id
	 * outside both ranges yields null.
	 */
	protected String getFieldTitle( int fieldId )
	{
		switch( fieldId )
		{
		case 0:
			return resourceMap.getString( "field.estateId" );
		case 1:
			return resourceMap.getString( "field.estateNr" );
		case 2:
			return resourceMap.getString( "field.estateTitle" );
		case 3:
			return resourceMap.getString( "field.estateType" );
		case 4:
			return resourceMap.getString( "field.estateAction" );
		case 5:
			return resourceMap.getString( "field.estateStatus" );
		case 6:
			return resourceMap.getString( "field.adressStreet" );
		case 7:
			return resourceMap.getString( "field.adressStreetNr" );
		case 8:
			return resourceMap.getString( "field.adressPostalCode" );
		case 9:
			return resourceMap.getString( "field.adressCity" );
		case 10:
			return resourceMap.getString( "field.adressCityPart" );
		case 11:
			return resourceMap.getString( "field.adressCountry" );
		case 12:
			return resourceMap.getString( "field.adressCountryArea" );
		case 13:
			return resourceMap.getString( "field.adressLatitude" );
		case 14:
			return resourceMap.getString( "field.adressLongitude" );
		default:
			if ( fieldId >= 15 )
			{
				fieldId -= 15;
				if ( !this.dynamicFields.isEmpty() && fieldId >= 0
					&& this.dynamicFields.size() > fieldId )
				{
					// The dot is escaped because split takes a regex. Each entry built in
					// loadXlsObjects has the form group.attribute, so index 1 exists.
					String[] tmpGrpAttrName
						= this.dynamicFields.get( fieldId ).split( "\\." );
					return OpenEstateUtils.translateAttribute(
						tmpGrpAttrName[0], tmpGrpAttrName[1] );
				}
			}
			return null;
		}
	}

	/**
	 * Row 0 carries group labels, and row 1 carries the field titles supplied by the base class.
	 */
	protected int getHeadlineRowspan()
	{
		return 2;
	}

	@Override
	protected String[] getHeadlineValues( int rowId )
	{
		// Only the first column of each group gets a label: 0 for general, 6 for the address, and
		// the first dynamic column of each new group. All other cells stay null. For example, the
		// dynamic fields A.x, A.y and B.z put labels at columns 15 and 17.
		if ( rowId == 0 )
		{
			String lastGroup = null;
			String[] tmpHeadline = this.loadEmptyContainer();
			for ( int i = 0; i < tmpHeadline.length; i++ )
			{
				if ( i == 0 )
				{
					tmpHeadline[ i ] = resourceMap.getString( "label.general" );
				}
				else if ( i == 6 )
				{
					tmpHeadline[ i ] = resourceMap.getString( "label.address" );
				}
				else if ( i >= 15 )
				{
					String[] tmpGrpAttrName
						= this.dynamicFields.get( i - 15 ).split( "\\." );
					if ( !tmpGrpAttrName[0].equals( lastGroup ) )
					{
						lastGroup = tmpGrpAttrName[0];
						tmpHeadline[ i ]
							= OpenEstateUtils.translateAttribute(
								tmpGrpAttrName[0] );
					}
				}
			}
			return tmpHeadline;
		}
		else if ( rowId == 1 )
		{
			return super.getHeadlineValues( rowId );
		}
		else
		{
			return null;
		}
	}

	/**
	 * Method returns an empty data container, which stores all value for one
	 * estate.
	 *
	 * @return empty data container
	 */
	protected String[] loadEmptyContainer()
	{
		// The container is sized from the current fieldCount, so it includes the dynamic columns
		// only after loadXlsObjects has run.
		return new String[ this.fieldCount ];
	}

	@Override
	protected AgencyEstate[] loadXlsObjects() throws ImmoToolException
	{
		this.setMessage( "Ermittle Immobilien..." );
		final List<AgencyEstate> estates = new ArrayList<AgencyEstate>();

		// filter estates by criteria
		for ( AgencyEstate estate : AgencyEstate.loadEstates() )
		{
			// Estates without a type or action are always skipped. Action and status are compared
			// case-insensitively, and a null filter matches any value.
			if ( estate.getType() != null && estate.getAction() != null
				&& ( estateAction == null || estateAction.equalsIgnoreCase(
				estate.getAction() ) )
				&&
				( estateStatus == null || estateStatus.equalsIgnoreCase(
				estate.getStatus() ) ) )
			{
				// A type matches when no filter is set, when the names are equal, or when the
				// filter name appears in the estate's type path. If that path can't be loaded, a
				// warning is logged and the estate is excluded.
				if ( estateType == null )
				{
					estates.add( estate );
				}
				else if ( estate.getType().getName().equalsIgnoreCase(
					estateType.getName() ) )
				{
					estates.add( estate );
				}
				else
				{
					try
					{
						String[] tmpParentTypeNames
							= OpenEstateUtils.getEstateTypePath( estate.getType() );
						if ( tmpParentTypeNames != null &&
							ArrayUtils.contains( tmpParentTypeNames,
							estateType.getName() ) )
						{
							estates.add( estate );
						}
					}
					catch ( OpenEstateException ex )
					{
						LOGGER.warn( "Can't load parent types for: "
							+ estate.getType().getName() );
						LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
					}
				}
			}
		}

		// count dynamic fields
		final Map<String, String> numericGroups
			= new TreeMap<String, String>();
		// numericGroups maps a translated group title to its group name, so iterating it sorts
		// groups by title. numericAttribs maps a group name to a TreeMap that maps translated
		// attribute titles to attribute names.
		final Map<String, Map<String, String>> numericAttribs
			= new HashMap<String, Map<String, String>>();
		// Only a non-null value that writes a non-empty string registers a column. A column
		// therefore appears only if at least one exported estate has a value for it.
		for ( AgencyEstate estate : estates )
		{
			for ( ValueImpl value : ( Collection<ValueImpl> ) ( Collection ) estate.getAttributes() )
			{
				if ( value.getValueObject() != null )
				{
					String strValue = value.writeValue( locale,
						estate.getCurrency() );
					if ( !StringUtils.isEmpty( strValue ) )
					{
						String groupName = value.getGroupName();
						String attribName = value.getAttribName();
						// The FREITEXTE group never enters numericGroups. Its attributes are still
						// collected and appended after all other groups.
						if ( !"FREITEXTE".equals( groupName ) )
						{
							// containsValue is used because the keys are titles. A group with an
							// empty translation is not registered, and continue moves on to the
							// next value.
							if ( !numericGroups.containsValue( groupName ) )
							{
								String groupTitle
									= OpenEstateUtils.translateAttribute( groupName );
								if ( !StringUtils.isEmpty( groupTitle ) )
								{
									numericGroups.put( groupTitle, groupName );
								}
								else
								{
									continue;
								}
							}
						}
						if ( !numericAttribs.containsKey( groupName ) )
						{
							numericAttribs.put( groupName,
								new TreeMap<String, String>() );
						}
						// An attribute whose translation is empty gets no column.
						if ( !numericAttribs.get( groupName ).containsValue(
							attribName ) )
						{
							String attribTitle
								= OpenEstateUtils.translateAttribute(
								groupName, attribName );
							if ( !StringUtils.isEmpty( attribTitle ) )
							{
								numericAttribs.get( groupName ).put( attribTitle,
									attribName );
							}
							else
							{
								continue;
							}
						}
					}
				}
			}
		}

		// count dynamic columns
		this.dynamicFields.clear();
		// Resetting to 15 and counting one per added field keeps fieldCount equal to 15 plus
		// dynamicFields.size() each time this method runs.
		this.fieldCount = 15;
		// Columns are ordered by group title, then by attribute title within each group.
		// numericAttribs always has an entry for each of these groups, because registering a group
		// is followed by creating that entry in the same pass.
		for ( String group : numericGroups.values() )
		{
			for ( String attrib : numericAttribs.get( group ).values() )
			{
				this.dynamicFields.add( group + "." + attrib );
				this.fieldCount++;
			}
		}
		// Free-text attributes come last, still sorted by their translated titles.
		if ( numericAttribs.containsKey( "FREITEXTE" ) )
		{
			for ( String attrib : numericAttribs.get( "FREITEXTE" ).values() )
			{
				this.dynamicFields.add( "FREITEXTE." + attrib );
				this.fieldCount++;
			}
		}

		// return data array of estates
		return estates.toArray( new AgencyEstate[ estates.size() ] );
	}

	@Override
	protected void writeValues( AgencyEstate estate, final String[] tmpValues )
	{
		// Each index matches the position used by getFieldTitle. Column 0 stays null when the id
		// is not positive.
		tmpValues[ 4 ] = OpenEstateUtils.translateAction(
			estate.getAction(), locale );
		if ( estate.getIdNr() > 0 )
		{
			tmpValues[ 0 ] = String.valueOf( estate.getIdNr() );
		}
		tmpValues[ 1 ] = estate.getPublicId();
		tmpValues[ 5 ] = estate.writeStatus();
		tmpValues[ 2 ] = estate.getTitle( locale );
		tmpValues[ 3 ] = OpenEstateUtils.translateEstate(
			estate.getType().getName(), locale );
		// adress
		tmpValues[ 9 ] = estate.getAdress().getCity();
		tmpValues[ 10 ] = estate.getAdress().getCityPart();
		tmpValues[ 11 ] = estate.getAdress().getCountry();
		// Latitude and longitude cells stay null when the address has no such value.
		if ( estate.getAdress().getLatitude() != null )
		{
			tmpValues[ 13 ]
				= estate.getAdress().getLatitude().toString();
		}
		if ( estate.getAdress().getLongitude() != null )
		{
			tmpValues[ 14 ]
				= estate.getAdress().getLongitude().toString();
		}
		tmpValues[ 8 ] = estate.getAdress().getPostalCode();
		// The country area column, index 12, is filled from the address region.
		tmpValues[ 12 ] = estate.getAdress().getRegion();
		tmpValues[ 6 ] = estate.getAdress().getStreet();
		tmpValues[ 7 ] = estate.getAdress().getStreetNr();

		// attributes
		for ( int i = 15; i < this.fieldCount; i++ )
		{
			// j is the index into dynamicFields for column i; for example, column 16 reads
			// dynamicFields[1].
			int j = i - 15;
			if ( !this.dynamicFields.isEmpty() && j >= 0
				&& this.dynamicFields.size() > j )
			{
				String groupAttribName = this.dynamicFields.get( j );
				// The attribute is looked up by its "group.attribute" name. A missing attribute or
				// an empty written value leaves the cell null.
				final ValueImpl value = estate.hasAttribute( groupAttribName )
					? estate.getAttribute( groupAttribName ) : null;
				if ( value != null )
				{
					String strValue = value.writeValue( locale,
						estate.getCurrency() );
					if ( !StringUtils.isEmpty( strValue ) )
					{
						tmpValues[ i ] = strValue;
					}
				}
			}
		}
	}

}
