package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.AddressImpl;
import com.jallalio.openestate.impl.ValueImpl;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.exist.xmldb.EXistResource;
import org.w3c.dom.Node;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.modules.BinaryResource;
import org.xmldb.api.modules.XMLResource;

/**
 * Adds some features to {@link EstateImpl}, which are especially needed by the
 * <i>OpenEstate-Agency</i> plugin.
 *
 */
public class AgencyEstate
	extends EstateImpl
{

	private static final Logger LOGGER = Logger.getLogger( AgencyEstate.class );

	/**
	 * Legacy keys are kept so readFromXml can still convert older estates.
	 */
	@Deprecated
	public static final String VALUE_NR = "nr";
	@Deprecated
	public static final String VALUE_KEYWORDS = "keywords";

	public static final String VALUE_GEODB = "geodb";
	public static final String VALUE_GROUP = "group";
	public static final String VALUE_NR_INTERN = "nr_intern";
	public static final String VALUE_NOTES = "notes";
	public static final String VALUE_STATUS = "status";
	public static final String VALUE_EXPORT_ALWAYS = "export.always";
	public static final String VALUE_EXPORT_ENABLED = "export.enabled";
	public static final String VALUE_EXPORT_INTERFACE = "export.interface";

	public static final String STATUS_ENTWURF = "ENTWURF";
	public static final String STATUS_NICHT_VERMITTELT = "NICHT_VERMITTELT";
	public static final String STATUS_PRUEFUNG = "PRUEFUNG";
	public static final String STATUS_VERMITTELT = "VERMITTELT";
	public static final String STATUS_VERMITTLUNG = "VERMITTLUNG";
	public static final String STATUS_ABLAGE = "ABLAGE";

	/**
	 * Create an empty XML-estate.
	 */
	public AgencyEstate()
	{
		super();
	}

	/**
	 * Create an XML-estate from a DOM-document.
	 *
	 * @param document DOM-document
	 * @throws DocumentException if the document can't be parsed
	 */
	public AgencyEstate( Document document )
		throws DocumentException
	{
		super( document );
	}

	/**
	 * Create an estate, which has all necessary features for
	 * <i>OpenEstate-Agency</i> plugins.
	 *
	 * @param source source estate
	 */
	public AgencyEstate( EstateImpl source )
	{
		super();

		// The source's data is merged into the fresh, empty estate.
		merge( source );
	}

	/**
	 * Get the IDs of all interfaces, to which the estate is exported.
	 *
	 * @return IDs of all interfaces, to which the estate is exported
	 */
	public Long[] getExportIntefaces()
	{
		List<Long> ids = new ArrayList<Long>();
		for ( String key : (Set<String>) getCustomValues().getValueMap().keySet() )
		{
			// Interface IDs are stored under the keys export.interface.1, export.interface.2 and
			// so on. The result follows the order of the key set, not this numbering.
			if ( !key.startsWith( VALUE_EXPORT_INTERFACE + "." ) )
				continue;

			ids.add( getCustomValues().getCustomValue( key )
					.getInteger().longValue() );
		}
		return ids.toArray( new Long[ids.size()] );
	}

	/**
	 * Get a fallback title for this estate, based on it's type and action.
	 *
	 * @return fallback title
	 */
	public String getFallbackTitle()
	{
		return getFallbackTitle( Locale.getDefault() );
	}

	/**
	 * Get a fallback title for this estate, based on it's type and action.
	 *
	 * @param locale locale that is used to translate the title
	 *               into an certain language
	 * @return fallback title
	 */
	public String getFallbackTitle( Locale locale )
	{
		OpenEstateType type = getType();
		// Without a type, there is no title at all.
		if ( type == null )
			return "";
		String result = OpenEstateUtils.translateEstate( type.getName(), locale );
		// Gives just the type name when there is no action, otherwise "<type> / <action>".
		if ( getAction() == null || getAction().trim().length() == 0 )
			return result;
		else
			result += " / " + OpenEstateUtils.translateAction( getAction(), locale );
		return result;
	}

	/**
	 * Get location IDs for a certain GEODB.
	 *
	 * @param name name of the GEODB
	 * @return IDs of the location
	 */
	public String[] getGeoDbIds( String name )
	{
		String key = VALUE_GEODB + "." + name;
		List<String> ids = new ArrayList<String>();
		// Indices start at 0 and are read until the first missing one. geodb.NAME.0 and .1 yield
		// two IDs, while a gap at .1 stops after one.
		for ( int i = 0; getCustomValues().hasCustomValue( key + "." + i ); i++ )
		{
			ids.add( getCustomValues().getCustomValue( key + "." + i )
					.getString() );
		}
		return ids.toArray( new String[ids.size()] );
	}

	/**
	 * Get the number of the group that owns the estate.
	 *
	 * @return number of the group
	 */
	public Long getGroupNr()
	{
		// Returns null when no group is set.
		return getCustomValues().hasCustomValue( VALUE_GROUP ) ?
				getCustomValues().getCustomValue( VALUE_GROUP )
				.getInteger()
				.longValue() :
				null;
	}

	/**
	 * Get the internal ID from the current estate ID.
	 *
	 * @return internal ID of the estate
	 */
	public long getIdNr()
	{
		// Uses the part after the last dot, so Estate.1044 gives 1044, and no ID gives 0. A
		// non-numeric tail throws NumberFormatException.
		if ( getId() == null )
			return 0;
		String[] s = getId().split( "\\." );
		return Long.valueOf( s[ s.length - 1 ] );
	}

	/**
	 * Get the notes for this estate.
	 *
	 * @return notes for the estate
	 */
	public String getNotes()
	{
		// Returns an empty string rather than null when no notes are set.
		return getCustomValues().hasCustomValue( VALUE_NOTES ) ?
				getCustomValues().getCustomValue( VALUE_NOTES )
				.getText() : "";
	}

	/**
	 * Get the number, that is exposed to the public.
	 *
	 * @return number, that is exposed to the public
	 * @deprecated use {@link #getPublicId()} instead
	 */
	@Deprecated
	public String getNr()
	{
		return getPublicId();
	}

	/**
	 * Get the internal number for this estate.
	 *
	 * @return internal number for the estate
	 */
	public String getNrIntern()
	{
		// Returns an empty string rather than null, which storeEstate treats as having no internal
		// number.
		return getCustomValues().hasCustomValue( AgencyEstate.VALUE_NR_INTERN ) ?
				getCustomValues().getCustomValue( AgencyEstate.VALUE_NR_INTERN )
				.getString() : "";
	}

	/**
	 * Get the estates processing status.
	 *
	 * @return processing status of the estate, e.g. <em>ENTWURF</em> or
	 *         <em>VERMITTLUNG</em>
	 */
	public String getStatus()
	{
		// Returns an empty string when no status is set; writeStatus writes that as an empty
		// string too.
		return getCustomValues().hasCustomValue( AgencyEstate.VALUE_STATUS ) ?
				getCustomValues().getCustomValue( AgencyEstate.VALUE_STATUS ).getString() : "";
	}

	/**
	 * Get a list of all available estate status.
	 *
	 * @return list of all available estate status
	 */
	public static String[] getStatusList()
	{
		// Callers get the statuses in this order, not in the declaration order of the constants.
		return new String[]
				{
					STATUS_ENTWURF,
					STATUS_PRUEFUNG,
					STATUS_VERMITTLUNG,
					STATUS_VERMITTELT,
					STATUS_NICHT_VERMITTELT,
					STATUS_ABLAGE
				};
	}

	/**
	 * Check if the estate is exported to a certain interface.
	 *
	 * @param interfaceId ID of the certain interface
	 * @return <em>true</em> if the estate is exported to the interface
	 */
	public boolean hasExportInteface( long interfaceId )
	{
		// Export-always overrides the list of interfaces, so this returns true for any ID.
		if ( isExportAlways() )
			return true;

		for ( String key : (Set<String>) getCustomValues().getValueMap().keySet() )
		{
			if ( !key.startsWith( VALUE_EXPORT_INTERFACE + "." ) )
				continue;
			if ( getCustomValues().getCustomValue( key )
					.getInteger().longValue() != interfaceId )
				continue;
			return true;
		}

		return false;
	}

	/**
	 * Checks if ImmoTool-Agency should always try to export the property.
	 *
	 * @return <em>true</em> if export is always enabled
	 */
	public boolean isExportAlways()
	{
		Boolean b = getCustomValues().hasCustomValue( VALUE_EXPORT_ALWAYS ) ?
				getCustomValues().getCustomValue( VALUE_EXPORT_ALWAYS )
				.getBoolean() :
				null;
		// A missing or null flag counts as true, so exporting is on by default.
		return ( b == null || b.booleanValue() );
	}

	/**
	 * Checks if ImmoTool-Agency should export the property.
	 *
	 * @return <em>true</em> if export is enabled
	 */
	public boolean isExportEnabled()
	{
		Boolean b = getCustomValues().hasCustomValue( VALUE_EXPORT_ENABLED ) ?
				getCustomValues().getCustomValue( VALUE_EXPORT_ENABLED )
				.getBoolean() :
				null;
		// As with export-always, a missing or null flag counts as enabled.
		return ( b == null || b.booleanValue() );
	}

	/**
	 * Load an attachment for this estate from the database.
	 * <p/>
	 * The database collection ImmoTool/OpenEstate-Agency/estates/files is opened
	 * implicitly for this purpose. Whenever you have to load multiple files,
	 * you should open this collection explicitly and use
	 * {@link #loadAttachment(long, java.lang.String, org.xmldb.api.base.Collection) }
	 * instead of this method.
	 *
	 * @param estateId   ID of the estate, that owns the attachment
	 * @param resourceId internal name of the attachment (e.g. <em>example.pdf</em>)
	 * @return resource that contains the attachment
	 * @throws ImmoToolDbException on database error
	 */
	public static BinaryResource loadAttachment( long estateId, String resourceId )
		throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			col = AgencyPluginUtils.openPluginCollection( "/estates/files" );
			return AgencyEstate.loadAttachment( estateId, resourceId, col );
		}
		finally
		{
			ImmoToolDbUtils.close( col );
		}
	}

	/**
	 * Load an attachment for this estate from the database.
	 *
	 * @param estateId   ID of the estate, that owns the attachment
	 * @param resourceId internal name of the attachment (e.g. <em>example.pdf</em>)
	 * @param files      collection ImmoTool/OpenEstate-Agency/estates/files
	 * @return resource that contains the attachment
	 * @throws ImmoToolDbException on database error
	 */
	public static BinaryResource loadAttachment(
		long estateId, String resourceId, Collection files )
		throws ImmoToolDbException
	{
		if ( files == null )
			throw new ImmoToolDbException( "no collection provided!" );

		Collection col = null;
		try
		{
			// Either the files root collection or the estate's own subcollection is accepted. Any
			// other collection is rejected.
			if ( files.getName().endsWith( "ImmoTool/OpenEstate-Agency/estates/files" ) )
			{
				// The estate's subcollection is opened here and closed in finally, while files
				// belongs to the caller and stays open. A missing subcollection means there is no
				// attachment, so null is returned.
				col = files.getChildCollection( String.valueOf( estateId ) );
				if ( col == null )
					return null;
				return ImmoToolDbUtils.loadBinaryResource( col, resourceId );
			}
			else if ( files.getName().endsWith( "ImmoTool/OpenEstate-Agency/estates/files"
					+ "/" + estateId ) )
			{
				return ImmoToolDbUtils.loadBinaryResource( files, resourceId );
			}
			else
				throw new ImmoToolDbException( "wrong collection provided!" );
		}
		catch ( ImmoToolDbException ex )
		{
			// ImmoToolDbException is rethrown as is so its message isn't wrapped again. All other
			// failures are wrapped.
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new ImmoToolDbException( ex.getLocalizedMessage(), ex );
		}
		finally
		{
			ImmoToolDbUtils.close( col );
		}
	}

	/**
	 * Load an attachment for this estate from the database and store it into a
	 * temporary file.
	 * <p/>
	 * The database collection ImmoTool/OpenEstate-Agency/estates/files is opened
	 * implicitly for this purpose. Whenever you have to load multiple files,
	 * you should open this collection explicitly and use
	 * {@link #loadAttachmentAsTempFile(long, java.lang.String, org.xmldb.api.base.Collection) }
	 * instead of this method.
	 *
	 * @param estateId   ID of the estate, that owns the attachment
	 * @param resourceId internal name of the attachment (e.g. <em>example.pdf</em>)
	 * @return temporary file that was previously filled with attachment source
	 * @throws ImmoToolDbException on database error
	 */
	public static File loadAttachmentAsTempFile(
		long estateId, String resourceId )
		throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			col = AgencyPluginUtils.openPluginCollection( "/estates/files" );
			return AgencyEstate.loadAttachmentAsTempFile( estateId, resourceId, col );
		}
		finally
		{
			ImmoToolDbUtils.close( col );
		}
	}

	/**
	 * Load an attachment for this estate from the database and store it into a
	 * temporary file.
	 *
	 * @param estateId   ID of the estate, that owns the attachment
	 * @param resourceId internal name of the attachment (e.g. <em>example.pdf</em>)
	 * @param files      collection ImmoTool/OpenEstate-Agency/estates/files
	 * @return temporary file that was previously filled with attachment source
	 * @throws ImmoToolDbException on database error
	 */
	public static File loadAttachmentAsTempFile(
		long estateId, String resourceId, Collection files )
		throws ImmoToolDbException
	{
		File tempFile = null;

		try
		{
			tempFile = File.createTempFile( "attachment.", ".tmp" );
			// The temp file is deleted when the JVM exits at the latest, and right away if loading
			// fails.
			FileUtils.forceDeleteOnExit( tempFile );
			// If the attachment doesn't exist, nothing is written and an empty file is returned.
			AgencyEstate.loadAttachmentIntoFile( tempFile, estateId, resourceId, files );
			return tempFile;
		}
		catch ( Exception ex )
		{
			LOGGER.error( "Can't store attachment into temp-file!" );
			LOGGER.error( "> " + tempFile.getAbsolutePath() );
			LOGGER.error( "> " + ex.getLocalizedMessage(), ex );
			FileUtils.deleteQuietly( tempFile );
			throw new ImmoToolDbException( "Can't store attachment temporarily!", ex );
		}
	}

	/**
	 * Load an attachment for this estate from the database and store it into a
	 * file.
	 * <p/>
	 * The database collection ImmoTool/OpenEstate-Agency/estates/files is opened
	 * implicitly for this purpose. Whenever you have to load multiple files,
	 * you should open this collection explicitly and use
	 * {@link #loadAttachmentIntoFile(java.io.File, long, java.lang.String, org.xmldb.api.base.Collection) }
	 * instead of this method.
	 *
	 * @param tempFile   file that is filled with the attachment source
	 * @param estateId   ID of the estate, that owns the attachment
	 * @param resourceId internal name of the attachment (e.g. <em>example.pdf</em>)
	 * @throws ImmoToolDbException on database error
	 */
	public static void loadAttachmentIntoFile(
		File tempFile, long estateId, String resourceId )
		throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			col = AgencyPluginUtils.openPluginCollection( "/estates/files" );
			AgencyEstate.loadAttachmentIntoFile( tempFile, estateId, resourceId, col );
		}
		finally
		{
			ImmoToolDbUtils.close( col );
		}
	}

	/**
	 * Load an attachment for this estate from the database and store it into a
	 * file.
	 *
	 * @param tempFile   file that is filled with the attachment source
	 * @param estateId   ID of the estate, that owns the attachment
	 * @param resourceId internal name of the attachment (e.g. <em>example.pdf</em>)
	 * @param files      collection ImmoTool/OpenEstate-Agency/estates/files
	 * @throws ImmoToolDbException on database error
	 */
	public static void loadAttachmentIntoFile(
		File tempFile, long estateId, String resourceId, Collection files )
		throws ImmoToolDbException
	{
		BinaryResource resource = AgencyEstate.loadAttachment( estateId, resourceId, files );
		// A missing attachment is not an error. The target file is then left untouched.
		if ( resource == null )
			return;

		FileOutputStream out = null;
		try
		{
			out = new FileOutputStream( tempFile );
			IOUtils.write( (byte[]) resource.getContent(), out );
		}
		catch ( Exception ex )
		{
			LOGGER.error( "Can't store attachment into file!" );
			LOGGER.error( "> " + tempFile.getAbsolutePath() );
			LOGGER.error( "> " + ex.getLocalizedMessage(), ex );
			throw new ImmoToolDbException( "Can't store attachment into file!", ex );
		}
		finally
		{
			IOUtils.closeQuietly( out );
		}
	}

	/**
	 * Load estate from the database.
	 * <p/>
	 * The database collection ImmoTool/OpenEstate-Agency/estates is opened
	 * implicitly for this purpose. Whenever you have to load multiple estates,
	 * you should open this collection explicitly and use
	 * {@link #loadEstate(long, org.xmldb.api.base.Collection) } instead of this method.
	 *
	 * @param resourceId numeric ID of the estate (e.g. <em>1044</em>)
	 * @return resource that contains the estate
	 * @throws ImmoToolDbException on database error
	 */
	public static AgencyEstate loadEstate( long resourceId )
		throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			col = AgencyPluginUtils.openPluginCollection( "/estates" );
			return AgencyEstate.loadEstate( resourceId, col );
		}
		finally
		{
			ImmoToolDbUtils.close( col );
		}
	}

	/**
	 * Load estate from the database.
	 *
	 * @param resourceId numeric ID of the estate (e.g. <em>1044</em>)
	 * @param estates    collection ImmoTool/OpenEstate-Agency/estates
	 * @return resource that contains the estate
	 * @throws ImmoToolDbException on database error
	 */
	public static AgencyEstate loadEstate( long resourceId, Collection estates )
		throws ImmoToolDbException
	{
		if ( estates == null )
			throw new ImmoToolDbException( "no collection provided!" );

		try
		{
			if ( !estates.getName().endsWith( "ImmoTool/OpenEstate-Agency/estates" ) )
				throw new ImmoToolDbException( "wrong collection provided!" );

			String resName = "Estate." + resourceId + ".xml";

			// A missing resource returns null, but a resource that exists and can't be loaded is
			// an error.
			if ( !ImmoToolDbUtils.hasResource( estates, resName ) )
				return null;

			XMLResource resource = ImmoToolDbUtils.loadXMLResource( estates, resName );
			if ( resource == null )
				throw new Exception( "estate-resource #" + resourceId + " not found!" );

			return new AgencyEstate( OpenEstateUtils.loadDocumentFromXmlString( resource.getContent().toString() ) );
		}
		catch ( ImmoToolDbException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new ImmoToolDbException( "Estate-Error: " + ex.getLocalizedMessage(), ex );
		}
	}

	/**
	 * Load estate from the database, based on a custom-value.
	 * <p/>
	 * The database collection ImmoTool/OpenEstate-Agency/estates is opened
	 * implicitly for this purpose. Whenever you have to load multiple estates,
	 * you should open this collection explicitly and use
	 * {@link #loadEstateByCustomValue(java.lang.String, java.lang.String, org.xmldb.api.base.Collection) } instead of
	 * this method.
	 *
	 * @param key   the estate has to use this key within the custom-values
	 * @param value the estate has to use this value within the custom-values
	 * @return first resource, that matches key and value
	 * @throws ImmoToolDbException on database error
	 */
	public static AgencyEstate loadEstateByCustomValue( String key, String value )
		throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			col = AgencyPluginUtils.openPluginCollection( "/estates" );
			return AgencyEstate.loadEstateByCustomValue( key, value, col );
		}
		finally
		{
			ImmoToolDbUtils.close( col );
		}
	}

	/**
	 * Load estate from the database, based on a custom-value.
	 *
	 * @param key   the estate has to use this key within the custom-values
	 * @param value the estate has to use this value within the custom-values
	 * @param estates      collection ImmoTool/OpenEstate-Agency/estates
	 * @return first resource, that matches key and value
	 * @throws ImmoToolDbException on database error
	 */
	public static AgencyEstate loadEstateByCustomValue( String key, String value, Collection estates )
		throws ImmoToolDbException
	{
		if ( estates == null )
			throw new ImmoToolDbException( "no collection provided!" );

		try
		{
			if ( !estates.getName().endsWith( "ImmoTool/OpenEstate-Agency/estates" ) )
				throw new ImmoToolDbException( "wrong collection provided!" );

			// Key and value are embedded in single-quoted XQuery literals. escapeSql doubles
			// single quotes, which is also how such a literal escapes a quote, e.g. O'Neil becomes
			// O''Neil.
			String xq = "declare namespace xmldb=\"http://exist-db.org/xquery/xmldb\";\n" +
					"declare namespace openestate=\"http://www.openestate.org/1.0/\";\n" +
					"for $x in xmldb:xcollection('ImmoTool/OpenEstate-Agency/estates')/openestate:Estate\n";

			// check custom-value
			xq += "where ($x/openestate:CustomValues/openestate:CustomValue[@Key='"
					+ StringEscapeUtils.escapeSql( key ) + "']/openestate:String/text()='"
					+ StringEscapeUtils.escapeSql( value ) + "')\n";

			xq += "return $x";

			ResourceSet resources = ImmoToolDbUtils.executeXQuery( estates, xq );
			if ( resources.getSize() <= 0L )
				return null;

			// Only the first result is used. When several estates share the value, the one
			// returned depends on the order of the query result.
			XMLResource xml = (XMLResource) resources.getResource( 0L );
			return new AgencyEstate( OpenEstateUtils.loadDocumentFromXmlString( xml.getContent().toString() ) );
		}
		catch ( ImmoToolDbException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new ImmoToolDbException( "Estate-Error: " + ex.getLocalizedMessage(), ex );
		}
	}

	/**
	 * Load estate from the database, based on it's internal number.
	 * If no matching estate could not be found, this method returns
	 * <em>null</em>.
	 *
	 * @param nrIntern the estates internal number
	 * @return first resource, that matches this internal number
	 * @throws ImmoToolDbException on database error
	 */
	public static AgencyEstate loadEstateByNrIntern( String nrIntern )
		throws ImmoToolDbException
	{
		return AgencyEstate.loadEstateByCustomValue(
				AgencyEstate.VALUE_NR_INTERN, nrIntern );
	}

	/**
	 * Load estate from the database, based on it's internal number.
	 * If no matching estate could not be found, this method returns
	 * <em>null</em>.
	 *
	 * @param nrIntern the estates internal number
	 * @param estates  collection ImmoTool/OpenEstate-Agency/estates
	 * @return first resource, that matches this internal number
	 * @throws ImmoToolDbException on database error
	 */
	public static AgencyEstate loadEstateByNrIntern( String nrIntern, Collection estates )
		throws ImmoToolDbException
	{
		return AgencyEstate.loadEstateByCustomValue(
				AgencyEstate.VALUE_NR_INTERN, nrIntern, estates );
	}

	/**
	 * Load estate from the database, based on it's public ID.
	 * If no matching estate could not be found, this method returns
	 * <em>null</em>.
	 *
	 * @param publicId public ID of the estate
	 * @return first resource, that matches this public ID
	 * @throws ImmoToolDbException on database error
	 */
	public static AgencyEstate loadEstateByPublicId( String publicId )
		throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			col = AgencyPluginUtils.openPluginCollection( "/estates" );
			return AgencyEstate.loadEstateByPublicId( publicId, col );
		}
		finally
		{
			ImmoToolDbUtils.close( col );
		}
	}

	/**
	 * Load estate from the database, based on it's public ID.
	 * If no matching estate could not be found, this method returns
	 * <em>null</em>.
	 *
	 * @param publicId public ID of the estate
	 * @param estates  collection ImmoTool/OpenEstate-Agency/estates
	 * @return first resource, that matches this public ID
	 * @throws ImmoToolDbException on database error
	 */
	public static AgencyEstate loadEstateByPublicId( String publicId, Collection estates )
		throws ImmoToolDbException
	{
		if ( estates == null )
			throw new ImmoToolDbException( "no collection provided!" );

		try
		{
			if ( !estates.getName().endsWith( "ImmoTool/OpenEstate-Agency/estates" ) )
				throw new ImmoToolDbException( "wrong collection provided!" );

			String xq = "declare namespace xmldb=\"http://exist-db.org/xquery/xmldb\";\n" +
					"declare namespace openestate=\"http://www.openestate.org/1.0/\";\n" +
					"for $x in xmldb:xcollection('ImmoTool/OpenEstate-Agency/estates')/openestate:Estate\n";

			// check public-id
			xq += "where ($x/@PublicId='"
					+ StringEscapeUtils.escapeSql( publicId ) + "')\n";

			xq += "return $x";

			ResourceSet resources = ImmoToolDbUtils.executeXQuery( estates, xq );
			if ( resources.getSize() <= 0L )
				return AgencyEstate.loadEstateByCustomValue( "nr", publicId, estates );

			XMLResource xml = (XMLResource) resources.getResource( 0L );
			return new AgencyEstate( OpenEstateUtils.loadDocumentFromXmlString( xml.getContent().toString() ) );
		}
		catch ( ImmoToolDbException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new ImmoToolDbException( "Estate-Error: " + ex.getLocalizedMessage(), ex );
		}
	}

	/**
	 * Load data-rows from the database.
	 * <p/>
	 * The database collection ImmoTool/OpenEstate-Agency/estates is opened
	 * implicitly for this purpose. Whenever you have to load multiple rows,
	 * you should open this collection explicitly and use
	 * {@link #loadEstateRows(java.lang.Long[], java.lang.String, java.lang.String, org.xmldb.api.base.Collection) }
	 * instead of this method.
	 *
	 * @param estateIds estate IDs that can be selected, or <em>null</em>
	 *                  when they don't matter
	 * @param filter    filter-statements that should be added to the selection
	 *                  XQuery, without leading <em>where</em> statement,
	 *                  or <em>null</em> when no filter is needed
	 * @param orderBy   order declaration (<em>order by</em>) that should be used
	 *                  in the selection XQuery, without leading <em>order by</em>
	 *                  statement
	 * @return rows that were selected from the database
	 * @throws ImmoToolDbException on database error
	 */
	public static Row[] loadEstateRows( Long[] estateIds, String filter,
	                                    String orderBy )
		throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			col = AgencyPluginUtils.openPluginCollection( "/estates" );
			return AgencyEstate.loadEstateRows( estateIds, filter, orderBy, col );
		}
		finally
		{
			ImmoToolDbUtils.close( col );
		}
	}

	/**
	 * Load data-rows from the database.
	 * The estate IDs are queried in pages of 100 IDs.
	 *
	 * @param estateIds estate IDs that can be selected, or <em>null</em>
	 *                  when they don't matter
	 * @param filter    filter-statements that should be added to the selection
	 *                  XQuery, without leading <em>where</em> statement,
	 *                  or <em>null</em> when no filter is needed
	 * @param orderBy   order declaration (<em>order by</em>) that should be used
	 *                  in the selection XQuery, without leading <em>order by</em>
	 *                  statement
	 * @param estates   collection ImmoTool/OpenEstate-Agency/estates
	 * @return rows that were selected from the database
	 * @throws ImmoToolDbException on database error
	 */
	public static Row[] loadEstateRows( Long[] estateIds, String filter,
	                                    String orderBy, Collection estates )
		throws ImmoToolDbException
	{
		if ( estates == null )
			throw new ImmoToolDbException( "no collection provided!" );

		try
		{
			if ( !estates.getName().endsWith( "ImmoTool/OpenEstate-Agency/estates" ) )
				throw new ImmoToolDbException( "wrong collection provided!" );

			String lng = Locale.getDefault().getLanguage();
			// A new SimpleDateFormat is created per call, because instances are not thread-safe
			// and must not be shared.
			DateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss.SSSZ" );
			List<Row> resultList = new ArrayList<Row>();

			// There is one page per 100 IDs, e.g. 250 IDs give ceil(2.5) = 3 pages of 100, 100 and
			// 50 IDs. Without IDs, a single query runs with no ID restriction.
			int pages = ( estateIds != null && estateIds.length > 0 ) ?
					(int) Math.ceil( (double) estateIds.length / 100.0d ) : 1;
			for ( int page = 0; page < pages; page++ )
			{
				String xq = "declare namespace xmldb=\"http://exist-db.org/xquery/xmldb\";\n" +
						"declare namespace util=\"http://exist-db.org/xquery/util\";\n" +
						"declare namespace openestate=\"http://www.openestate.org/1.0/\";\n" +
						"for $x in xmldb:xcollection('ImmoTool/OpenEstate-Agency/estates')/openestate:Estate\n";

				// select id only internally
				xq += "let $id := $x/@Id\n";

				xq += "let $publicId := $x/@PublicId\n";

				xq += "let $action := local-name($x/*/openestate:Action/*[1])\n"; // get action from the first action

				xq += "let $type := local-name($x/*/openestate:Action/..)\n"; // get type from the 'Actions'-node

				xq += "let $adressCity := $x/openestate:Adress/@City\n";
				xq += "let $adressCityPart := $x/openestate:Adress/@CityPart\n";
				xq += "let $adressCountry := $x/openestate:Adress/@Country\n";
				xq += "let $adressPostalCode := $x/openestate:Adress/@PostalCode\n";
				xq += "let $adressStreet := $x/openestate:Adress/@Street\n";
				xq += "let $adressStreetNr := $x/openestate:Adress/@StreetNr\n";

				xq += "let $areaGesamt := $x/*/openestate:Attributes/openestate:Flaechen_Gesamtflaeche/text()\n";
				xq += "let $areaWohnen := $x/*/openestate:Attributes/openestate:Flaechen_Wohnflaeche/text()\n";
				xq += "let $areaGrund := $x/*/openestate:Attributes/openestate:Flaechen_Grundstuecksflaeche/text()\n";
				xq += "let $areaGewerbe := $x/*/openestate:Attributes/openestate:Flaechen_Gewerbeflaeche/text()\n";
				xq += "let $areaParken := $x/*/openestate:Attributes/openestate:Flaechen_Stellplatzflaeche/text()\n";

				xq += "let $priceKauf := $x/*/openestate:Action/openestate:Kauf/openestate:Preise_Kaufpreis/text()\n";
				xq += "let $priceMiete := $x/*/openestate:Action/openestate:Miete/openestate:Preise_Kaltmiete/text()\n";
				xq += "let $priceWaz := $x/*/openestate:Action/openestate:Waz/openestate:Preise_Pauschalmiete/text()\n";
				xq += "let $pricePacht := $x/*/openestate:Action/openestate:Pacht/openestate:Preise_Pacht/text()\n";
				xq += "let $priceErbpacht := $x/*/openestate:Action/openestate:Erbpacht/openestate:Preise_ErbpachtZins/text()\n";

				xq += "let $konventioniert := $x/*/openestate:Attributes/openestate:Preise_Konventioniert/text()\n";

				xq += "let $rooms := $x/*/openestate:Attributes/openestate:Flaechen_AnzZimmer/text()\n";

				// The title is taken in the default locale's language. If it is empty, the legacy
				// Title attribute is used further down.
				xq += "let $title := $x/openestate:Title/openestate:Text[@Language='" + lng + "']/text()\n";
				xq += "let $title_old := $x/@Title\n";

				xq += "let $status := $x/openestate:CustomValues/openestate:CustomValue[@Key='" + AgencyEstate.VALUE_STATUS + "']/openestate:String/text()\n";

				xq += "let $currency := $x/@Currency\n";

				// The change time is the database's last-modified time of the document, not a
				// value stored in the estate.
				xq += "let $changeTime := xmldb:last-modified( util:collection-name($x), util:document-name($x) )\n";

				StringBuilder xqWhere = new StringBuilder();

				// add estate-ids
				if ( estateIds != null && estateIds.length > 0 )
				{
					StringBuilder subContent = new StringBuilder();
					int start = page * 100;
					if ( estateIds.length <= start )
						break;
					int end = start + 100;
					for ( int i = start; i < end && i < estateIds.length; i++ )
					{
						if ( subContent.length() > 0 )
							subContent.append( "\n  or " );
						// Each ID is matched against the stored Id attribute, so 1044 becomes
						// $x/@Id='Estate.1044'. The conditions of one page are joined with or.
						subContent.append( "$x/@Id='Estate." ).append( estateIds[i] ).append( "'" );
					}
					xqWhere.append( "(" ).append( subContent.toString() ).append( ")" );
				}

				if ( filter != null && filter.trim().length() > 0 )
				{
					if ( xqWhere.length() > 0 )
						xqWhere.append( "\n  and " );
					// The filter is inserted verbatim and must be a valid XQuery expression over
					// $x. It is combined with the ID condition by and.
					xqWhere.append( "(" ).append( filter ).append( ")" );
				}

				if ( xqWhere.length() > 0 )
					xq += "where (" + xqWhere.toString() + ")\n";

				// The order applies within one query only. Rows from several pages are appended
				// one after another, so the ordering holds inside each page of 100 IDs.
				if ( orderBy != null && orderBy.trim().length() > 0 )
					xq += "order by " + orderBy + "\n";

				xq += "return <row id=\"{$id}\" publicId=\"{$publicId}\" action=\"{$action}\" type=\"{$type}\""
						+ " adressCity=\"{$adressCity}\" adressCityPart=\"{$adressCityPart}\" adressCountry=\"{$adressCountry}\" adressPostalCode=\"{$adressPostalCode}\" adressStreet=\"{$adressStreet}\" adressStreetNr=\"{$adressStreetNr}\""
						+ " areaGesamt=\"{$areaGesamt}\" areaWohnen=\"{$areaWohnen}\" areaGrund=\"{$areaGrund}\" areaGewerbe=\"{$areaGewerbe}\" areaParken=\"{$areaParken}\""
						+ " priceKauf=\"{$priceKauf}\" priceMiete=\"{$priceMiete}\" priceWaz=\"{$priceWaz}\" pricePacht=\"{$pricePacht}\" priceErbpacht=\"{$priceErbpacht}\" rooms=\"{$rooms}\" konventioniert=\"{$konventioniert}\""
						+ " title=\"{$title}\" title_old=\"{$title_old}\" status=\"{$status}\" currency=\"{$currency}\" changeTime=\"{$changeTime}\" />";

				ResourceSet res = ImmoToolDbUtils.executeXQuery( estates, xq );
				if ( res.getSize() > 0L )
				{
					for ( long i = 0L; i < res.getSize(); i++ )
					{
						XMLResource xml = (XMLResource) res.getResource( i );
						Node n = xml.getContentAsDOM();

						Row row = new Row();
						try
						{
							// The id attribute looks like Estate.1044, and its second part becomes
							// row.id. If parsing fails, id stays 0 and the row is still added.
							String[] s = n.getAttributes().getNamedItem( "id" ).getNodeValue().split( "\\." );
							row.id = ( s != null && s.length > 1 ) ? Long.valueOf( s[1] ) : 0;
						}
						catch ( Exception ex )
						{
							LOGGER.warn( "could not extract estate-id!" );
							LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
						}
						// Action and type are un-camel-cased here. The price and type lookups
						// below compare against these converted names, such as KAUF.
						row.action = OpenEstateUtils.makeUnCamelCase(
								n.getAttributes().getNamedItem( "action" ).getNodeValue() );
						row.adressCity = n.getAttributes().getNamedItem( "adressCity" ).getNodeValue();
						row.adressCityPart = n.getAttributes().getNamedItem( "adressCityPart" ).getNodeValue();
						row.adressCountry = n.getAttributes().getNamedItem( "adressCountry" ).getNodeValue();
						row.adressPostalCode = n.getAttributes().getNamedItem( "adressPostalCode" ).getNodeValue();
						row.adressStreet = n.getAttributes().getNamedItem( "adressStreet" ).getNodeValue();
						row.adressStreetNr = n.getAttributes().getNamedItem( "adressStreetNr" ).getNodeValue();
						row.publicId = n.getAttributes().getNamedItem( "publicId" ).getNodeValue();
						row.title = n.getAttributes().getNamedItem( "title" ).getNodeValue();
						// An empty title in the default language falls back to the legacy Title
						// attribute.
						if ( row.title == null || row.title.trim().length() == 0 )
							row.title = n.getAttributes().getNamedItem( "title_old" ).getNodeValue();
						row.type = OpenEstateUtils.makeUnCamelCase(
								n.getAttributes().getNamedItem( "type" ).getNodeValue() );
						row.status = n.getAttributes().getNamedItem( "status" ).getNodeValue();
						row.attribKonventioniert = n.getAttributes().getNamedItem( "konventioniert" ).getNodeValue();

						String s = n.getAttributes().getNamedItem( "currency" ).getNodeValue();
						if ( s != null && s.trim().length() > 0 )
						{
							try
							{
								// Currency.getInstance rejects codes that aren't ISO 4217 currency
								// codes. The error is caught so one bad row doesn't stop the whole
								// listing.
								row.currency = Currency.getInstance( s.trim() );
							}
							catch ( Exception ex )
							{
								row.currency = null;
								LOGGER.warn( "Can't read currency for estate #" + row.id );
								LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
							}
						}

						s = n.getAttributes().getNamedItem( "rooms" ).getNodeValue();
						if ( s == null || s.trim().length() == 0 )
							s = null;
						if ( s != null )
						{
							try
							{
								// Rooms may be fractional and are parsed as Float; a parse failure
								// leaves the value null.
								row.attribRooms = Float.valueOf( s.trim() );
							}
							catch ( Exception ex )
							{
								row.attribRooms = null;
								LOGGER.warn( "Can't read rooms for estate #" + row.id );
								LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
							}
						}

						s = null;
						// Only the price belonging to the estate's action is read. Any other
						// action leaves attribPrice null.
						if ( "KAUF".equals( row.action ) )
							s = n.getAttributes().getNamedItem( "priceKauf" ).getNodeValue();
						else if ( "MIETE".equals( row.action ) )
							s = n.getAttributes().getNamedItem( "priceMiete" ).getNodeValue();
						else if ( "WAZ".equals( row.action ) )
							s = n.getAttributes().getNamedItem( "priceWaz" ).getNodeValue();
						else if ( "PACHT".equals( row.action ) )
							s = n.getAttributes().getNamedItem( "pricePacht" ).getNodeValue();
						else if ( "ERBPACHT".equals( row.action ) )
							s = n.getAttributes().getNamedItem( "priceErbpacht" ).getNodeValue();
						if ( s == null || s.trim().length() == 0 )
							s = null;
						if ( s != null )
						{
							try
							{
								row.attribPrice = Float.valueOf( s.trim() );
							}
							catch ( Exception ex )
							{
								row.attribPrice = null;
								LOGGER.warn( "Can't read price for estate #" + row.id );
								LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
							}
						}

						s = null;
						OpenEstateType type = OpenEstateType.newInstance( row.type );
						if ( type != null )
						{
							// The first matching main type wins, in the order below. A blank
							// specific area falls back to the total area. A type that can't be
							// created leaves attribArea unset.
							List<String> typePath = Arrays.asList( OpenEstateUtils.getEstateTypePath( type ) );
							if ( typePath.contains( "MAIN_GEWERBE" ) )
								s = n.getAttributes().getNamedItem( "areaGewerbe" ).getNodeValue();
							else if ( typePath.contains( "MAIN_GRUND" ) )
								s = n.getAttributes().getNamedItem( "areaGrund" ).getNodeValue();
							else if ( typePath.contains( "MAIN_LANDWIRTSCHAFT" ) )
								s = n.getAttributes().getNamedItem( "areaGesamt" ).getNodeValue();
							else if ( typePath.contains( "MAIN_STELLPLATZ" ) )
								s = n.getAttributes().getNamedItem( "areaParken" ).getNodeValue();
							else if ( typePath.contains( "MAIN_WOHNEN" ) )
								s = n.getAttributes().getNamedItem( "areaWohnen" ).getNodeValue();
							if ( s == null || s.trim().length() == 0 )
								s = n.getAttributes().getNamedItem( "areaGesamt" ).getNodeValue();
						}
						if ( s != null && s.trim().length() > 0 )
						{
							try
							{
								row.attribArea = Float.valueOf( s.trim() );
							}
							catch ( Exception ex )
							{
								row.attribArea = null;
								LOGGER.warn( "Can't read area for estate #" + row.id );
								LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
							}
						}

						s = n.getAttributes().getNamedItem( "changeTime" ).getNodeValue();
						if ( s != null && s.trim().length() > 0 )
						{
							// remove the colon of the timezone offset
							int pos = s.lastIndexOf( ":" );
							// SimpleDateFormat's Z pattern only parses an offset without a colon,
							// so an offset like +01:00 is turned into +0100 before parsing. If
							// parsing fails, changeTime stays null and the row is kept.
							if ( pos > 0 )
								s = s.substring( 0, pos ) + s.substring( pos + 1 );
							try
							{
								row.changeTime = dateFormat.parse( s );
							}
							catch ( Exception ex )
							{
								row.changeTime = null;
								LOGGER.warn( "Can't parse date: " + ex.getLocalizedMessage() );
							}
						}

						resultList.add( row );
					}
				}
			}

			return resultList.toArray( new Row[resultList.size()] );
		}
		catch ( ImmoToolDbException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new ImmoToolDbException( "Estate-Error: " + ex.getLocalizedMessage(), ex );
		}
	}

	/**
	 * Load estates out of an XML-collection.
	 * <p/>
	 * The database collection ImmoTool/OpenEstate-Agency/estates is opened
	 * implicitly for this purpose. Whenever you have to load multiple estates,
	 * you should open this collection explicitly and use
	 * {@link #loadEstate(long, org.xmldb.api.base.Collection) } for each estate
	 * instead of this method.
	 *
	 * @return loaded estates
	 * @throws ImmoToolDbException on database error
	 */
	public static AgencyEstate[] loadEstates()
		throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			col = AgencyPluginUtils.openPluginCollection( "/estates" );
			return AgencyEstate.loadEstates( col );
		}
		finally
		{
			ImmoToolDbUtils.close( col );
		}
	}

	/**
	 * Load estates out of an XML-collection.
	 *
	 * @param estates collection ImmoTool/OpenEstate-Agency/estates
	 * @return loaded estates
	 * @throws ImmoToolDbException on database error
	 */
	public static AgencyEstate[] loadEstates( Collection estates )
		throws ImmoToolDbException
	{
		try
		{
			if ( !estates.getName().endsWith( "ImmoTool/OpenEstate-Agency/estates" ) )
				throw new ImmoToolDbException( "wrong collection provided!" );

			List<AgencyEstate> resultList = new ArrayList<AgencyEstate>();

			// scan resources
			for ( String resourceName : estates.listResources() )
			{
				// Only names of the form Estate.<number>.xml are read; Estate.1044.xml splits into
				// exactly three parts. A non-numeric middle part makes Long.valueOf fail and
				// aborts the whole call.
				String[] idSplit = resourceName.split( "\\." );
				if ( idSplit.length != 3 || !idSplit[0].equals( "Estate" )
						|| !idSplit[2].equals( "xml" ) )
				{
					continue;
				}

				// loadEstate returns null only when the resource is missing, e.g. removed after
				// listing. Such an estate is skipped with a warning.
				AgencyEstate estate = AgencyEstate.loadEstate( Long.valueOf( idSplit[1] ), estates );
				if ( estate == null )
					LOGGER.warn( "could not load estate from " + resourceName );
				else
					resultList.add( estate );
			}

			return resultList.toArray( new AgencyEstate[resultList.size()] );
		}
		catch ( ImmoToolDbException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new ImmoToolDbException( ex.getLocalizedMessage(), ex );
		}
	}

	/**
	 * Load all estate-IDs out of an XML-collection.
	 * <p/>
	 * The database collection ImmoTool/OpenEstate-Agency/estates is opened
	 * implicitly for this purpose. Whenever you have to load multiple estates,
	 * you should open this collection explicitly and use
	 * {@link #loadEstateIds(org.xmldb.api.base.Collection) } instead of this method.
	 *
	 * @return identifiers of the loaded estates
	 * @throws ImmoToolDbException on database error
	 */
	public static Long[] loadEstateIds()
		throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			col = AgencyPluginUtils.openPluginCollection( "/estates" );
			return AgencyEstate.loadEstateIds( col );
		}
		finally
		{
			ImmoToolDbUtils.close( col );
		}
	}

	/**
	 * Load all estate-IDs out of an XML-collection.
	 *
	 * @param estates collection ImmoTool/OpenEstate-Agency/estates
	 * @return identifiers of the loaded estates
	 * @throws ImmoToolDbException on database error
	 */
	public static Long[] loadEstateIds( Collection estates )
		throws ImmoToolDbException
	{
		try
		{
			if ( !estates.getName().endsWith( "ImmoTool/OpenEstate-Agency/estates" ) )
				throw new ImmoToolDbException( "wrong collection provided!" );

			List<Long> resultList = new ArrayList<Long>();

			// scan resources
			for ( String resourceName : estates.listResources() )
			{
				String[] idSplit = resourceName.split( "\\." );
				if ( idSplit.length != 3 || !idSplit[0].equals( "Estate" )
						|| !idSplit[2].equals( "xml" ) )
				{
					continue;
				}

				resultList.add( Long.valueOf( idSplit[1] ) );
			}

			return resultList.toArray( new Long[resultList.size()] );
		}
		catch ( ImmoToolDbException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new ImmoToolDbException( ex.getLocalizedMessage(), ex );
		}
	}

	@Override
	public void readFromXml( Element xml )
		throws DocumentException
	{
		// The conversion runs after the parent has read the XML, because it works on the custom
		// values just loaded.
		super.readFromXml( xml );

		// convert old values
		if ( getCustomValues().hasCustomValue( VALUE_NR ) )
		{
			// The legacy nr value becomes the public ID and is removed, so the next store writes
			// only the new form.
			setPublicId( getCustomValues().getCustomValue( VALUE_NR ).getString() );
			getCustomValues().getValueMap().remove( VALUE_NR );
		}

		if ( getCustomValues().hasCustomValue( VALUE_KEYWORDS ) )
		{
			OpenEstateAttrib attribute = OpenEstateUtils.getAvailableAttribute( "FREITEXTE.KEYWORDS" );
			ValueImpl value = attribute.createValue();
			// Without languages, the keywords are stored as German text. Otherwise the same text
			// is copied to every language of the estate.
			if ( getLanguages().isEmpty() )
			{
				value.setValue( getCustomValues().getCustomValue( VALUE_KEYWORDS ).getString(),
						new Locale( "de" ) );
			}
			else
			{
				for ( String lng : (List<String>) getLanguages() )
				{
					value.setValue( getCustomValues().getCustomValue( VALUE_KEYWORDS ).getString(),
							new Locale( lng ) );
				}
			}
			putAttribute( attribute, value );

			// Removing the legacy value ensures the conversion runs only once per stored estate.
			getCustomValues().getValueMap().remove( VALUE_KEYWORDS );
		}
	}

	/**
	 * Remove an estate and it's attachments from the database.
	 * <p/>
	 * The database collection ImmoTool/OpenEstate-Agency/estates is opened
	 * implicitly for this purpose. Whenever you have to remove multiple estates,
	 * you should open this collection explicitly and use
	 * {@link #removeEstate(long, org.xmldb.api.base.Collection) } instead of this method.
	 *
	 * @param resourceId numeric ID of the estate (e.g. <em>1044</em>)
	 * @throws ImmoToolDbException any error
	 */
	public static void removeEstate( long resourceId )
		throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			col = AgencyPluginUtils.openPluginCollection( "/estates" );
			AgencyEstate.removeEstate( resourceId, col );
		}
		finally
		{
			ImmoToolDbUtils.close( col );
		}
	}

	/**
	 * Remove an estate and it's attachments from the database.
	 *
	 * @param resourceId numeric ID of the estate (e.g. <em>1044</em>)
	 * @param estates    collection ImmoTool/OpenEstate-Agency/estates
	 * @throws ImmoToolDbException any error
	 */
	public static void removeEstate( long resourceId, Collection estates )
		throws ImmoToolDbException
	{
		if ( estates == null )
			throw new ImmoToolDbException( "no collection provided!" );

		try
		{
			if ( !estates.getName().endsWith( "ImmoTool/OpenEstate-Agency/estates" ) )
				throw new ImmoToolDbException( "wrong collection provided!" );

			String resName = "Estate." + resourceId + ".xml";

			// Unlike loadEstate, a missing estate is an error here.
			if ( !ImmoToolDbUtils.hasResource( estates, resName ) )
				throw new Exception( resName + " not found!" );

			// remove attachments
			Collection col = AgencyPluginUtils.openPluginCollection(
					"/estates/files/" + resourceId );
			// The attachment collection is opened only to test that it exists. It is closed before
			// being removed by its full path, and it is removed before the estate itself.
			if ( col != null )
			{
				col.close();
				String path = "ImmoTool/OpenEstate-Agency/estates/files/" + resourceId;
				ImmoToolApp.getApplication().getDatabase().removeCollection( path );
			}

			// remove estate
			ImmoToolDbUtils.removeResource( estates, ImmoToolDbUtils.loadXMLResource( estates, resName ) );
		}
		catch ( ImmoToolDbException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new ImmoToolDbException( "Estate-Error: " + ex.getLocalizedMessage(), ex );
		}
	}

	/**
	 * Remove all unused attachments from an estate.
	 * <p/>
	 * The database collection ImmoTool/OpenEstate-Agency/estates/files/NNN is
	 * opened implicitly for this purpose. Whenever you have to remove attachments
	 * from multiple estates, you should open this collection explicitly and use
	 * {@link #removeUnusedAttachments(AgencyEstate, org.xmldb.api.base.Collection) } instead of this method.
	 *
	 * @param estate estate
	 * @throws ImmoToolDbException any error
	 */
	public static void removeUnusedAttachments( AgencyEstate estate )
		throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			String[] idSplit = estate.getId().split( "\\." );
			col = AgencyPluginUtils.openPluginCollection(
					"/estates/files/" + idSplit[idSplit.length - 1] );
			if ( col == null )
				return;
			AgencyEstate.removeUnusedAttachments( estate, col );
		}
		finally
		{
			ImmoToolDbUtils.close( col );
		}
	}

	/**
	 * Remove all unused attachments from an estate.
	 *
	 * @param estate estate
	 * @param files  collection ImmoTool/OpenEstate-Agency/estates/files/NNN
	 *               -> NNN is the numeric part of the estates id
	 * @throws ImmoToolDbException any error
	 */
	public static void removeUnusedAttachments( AgencyEstate estate, Collection files )
		throws ImmoToolDbException
	{
		try
		{
			String[] idSplit = estate.getId().split( "\\." );
			// The collection must be files/<number>, e.g. Estate.1044 needs
			// .../estates/files/1044.
			if ( !files.getName().endsWith( "ImmoTool/OpenEstate-Agency/estates/files/" + idSplit[idSplit.length - 1] ) )
				throw new ImmoToolDbException( "wrong collection provided!" );

			Map<String, EstateAttachmentImpl> resources = new HashMap<String, EstateAttachmentImpl>();
			for ( EstateAttachmentImpl a : (List<EstateAttachmentImpl>) estate.getAttachments() )
			{
				// Attachments for which isName() is false are not backed by a resource in this
				// collection and are left alone.
				if ( !a.isName() )
					continue;
				resources.put( a.getFileAsName(), a );
			}

			// Stored files that no attachment refers to are deleted.
			for ( String resourceName : files.listResources() )
			{
				if ( resources.containsKey( resourceName ) )
					continue;
				ImmoToolDbUtils.removeResource( files, files.getResource( resourceName ) );
			}

			boolean changed = false;
			// Attachments whose file is missing are dropped from the estate. The estate is stored
			// again only if something was dropped.
			for ( Map.Entry<String, EstateAttachmentImpl> res : resources.entrySet() )
			{
				if ( !ImmoToolDbUtils.hasResource( files, res.getKey() ) )
				{
					changed = true;
					estate.getAttachments().remove( res.getValue() );
				}
			}

			if ( changed )
			{
				// store modified estate
				storeEstate( estate );
			}
		}
		catch ( ImmoToolDbException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new ImmoToolDbException( ex.getLocalizedMessage(), ex );
		}
	}

	public void setExportAlways( Boolean exportAlways )
	{
		getCustomValues().putCustomValue( VALUE_EXPORT_ALWAYS, exportAlways,
				0 );
	}

	public void setExportEnabled( Boolean exportEnabled )
	{
		getCustomValues().putCustomValue( VALUE_EXPORT_ENABLED, exportEnabled,
				0 );
	}

	/**
	 * Defines all interfaces, to which the estate should be exported.
	 *
	 * @param exportInterfaces IDs of all interfaces, to which the estate should
	 *                         be exported
	 */
	public void setExportInterfaces( List<Long> exportInterfaces )
	{
		if ( exportInterfaces == null )
		{
			setExportInterfaces( (Long[]) null );
		}
		else
		{
			setExportInterfaces(
					exportInterfaces.toArray( new Long[exportInterfaces.size()] ) );
		}
	}

	/**
	 * Defines all interfaces, to which the estate should be exported.
	 *
	 * @param exportInterfaces IDs of all interfaces, to which the estate should
	 *                         be exported
	 */
	public void setExportInterfaces( Long[] exportInterfaces )
	{
		// delete all interface-values
		String[] keys = (String[]) getCustomValues().getValueMap().keySet()
				.toArray( new String[getCustomValues().getValueMap().size()] );
		// The keys were copied into an array above, so the map can change while looping. Old
		// entries are overwritten with null rather than removed from the map.
		for ( String key : keys )
			if ( key.startsWith( VALUE_EXPORT_INTERFACE + "." ) )
				getCustomValues().putCustomValue( key, null, 4 );

		if ( exportInterfaces == null )
			return;

		// Numbering starts at 1, unlike the GEODB IDs: [7, 9] is stored as export.interface.1 = 7
		// and export.interface.2 = 9. Elements must not be null, because unboxing them throws
		// NullPointerException.
		for ( int i = 0; i < exportInterfaces.length; i++ )
		{
			getCustomValues().putCustomValue( VALUE_EXPORT_INTERFACE + "."
					+ ( i + 1 ), BigInteger.valueOf( exportInterfaces[i] ),
					4 );
		}
	}

	/**
	 * Set location IDs for a certain GEODB.
	 *
	 * @param name name of the GEODB
	 * @param ids  IDs of the location
	 */
	public void setGeoDbIds( String name, String[] ids )
	{
		String key = VALUE_GEODB + "." + name;

		// delete all previous location IDs of this GEODB
		String[] keys = (String[]) getCustomValues().getValueMap().keySet()
				.toArray( new String[getCustomValues().getValueMap().size()] );
		// Entries are removed from the value map directly. The keys were copied first so removing
		// doesn't disturb the loop.
		for ( String k : keys )
			if ( k.startsWith( key + "." ) )
				getCustomValues().getValueMap().remove( k );

		// A null or empty array only clears the previous IDs.
		if ( ids == null || ids.length == 0 )
			return;

		// IDs are stored from index 0 without gaps, which is exactly what getGeoDbIds reads back.
		for ( int i = 0; i < ids.length; i++ )
		{
			getCustomValues().putCustomValue( key + "." + i, ids[i],
					5 );
		}
	}

	/**
	 * Define the number of the group, that owns the property.
	 *
	 * @param groupNr number of the group
	 */
	public void setGroupNr( Long groupNr )
	{
		getCustomValues().putCustomValue( VALUE_GROUP,
				( groupNr != null ) ? BigInteger.valueOf( groupNr ) : null,
				4 );
	}

	/**
	 * Define the notes for this estate.
	 *
	 * @param notes notes for the estate
	 */
	public void setNotes( String notes )
	{
		getCustomValues().putCustomValue( VALUE_NOTES, notes,
				6 );
	}

	/**
	 * Define the number, that is exposed to the public.
	 *
	 * @param nr number, that is exposed to the public
	 * @deprecated use {@link #setPublicId(java.lang.String)} instead
	 */
	@Deprecated
	public void setNr( String nr )
	{
		setPublicId( nr );
	}

	/**
	 * Define the internal number for this estate.
	 *
	 * @param nrIntern internal number for the estate
	 */
	public void setNrIntern( String nrIntern )
	{
		getCustomValues().putCustomValue( VALUE_NR_INTERN, nrIntern,
				5 );
	}

	/**
	 * Set the estates processing status.
	 *
	 * @param status processing status of the estate, e.g. <em>ENTWURF</em> or
	 *               <em>VERMITTLUNG</em>
	 */
	public void setStatus( String status )
	{
		getCustomValues().putCustomValue( AgencyEstate.VALUE_STATUS, status,
				5 );
	}

	/**
	 * Store the estate into the database.
	 *
	 * @return ID of the estate
	 * @throws ImmoToolDbException on database error
	 */
	public Long store()
		throws ImmoToolDbException
	{
		return AgencyEstate.storeEstate( this );
	}

	/**
	 * Store an attachment for this estate into the database.
	 *
	 * @param estateId ID of the estate, that may own this attachment
	 * @param in       InputStream of the resource, that contains the attachment
	 * @param fileName external name of the attachment (e.g. <em>example.pdf</em>)
	 * @param mimeType mime-type of the attachment (e.g. <em>application/pdf</em>)
	 * @return assigned internal name of the attachment (e.g. <em>example.pdf</em>)
	 * @throws ImmoToolDbException on database error
	 */
	public static String storeAttachment( long estateId, InputStream in,
	                                      String fileName, String mimeType )
		throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			col = AgencyPluginUtils.openPluginCollection( "/estates/files" );
			return AgencyEstate.storeAttachment( estateId, in, fileName, mimeType, col );
		}
		finally
		{
			ImmoToolDbUtils.close( col );
		}
	}

	/**
	 * Store an attachment for this estate into the database.
	 *
	 * <p><b>Note:</b> The given InputStream is closed after
	 * storing the attachment.</p>
	 *
	 * @param estateId ID of the estate, that may own this attachment
	 * @param in       InputStream of the resource, that contains the attachment
	 * @param fileName external name of the attachment (e.g. <em>example.pdf</em>)
	 * @param mimeType mime-type of the attachment (e.g. <em>application/pdf</em>)
	 * @param files    collection ImmoTool/OpenEstate-Agency/estates/files
	 * @return assigned internal name of the attachment (e.g. <em>example.pdf</em>)
	 * @throws ImmoToolDbException on database error
	 */
	public static String storeAttachment( long estateId, InputStream in,
	                                      String fileName, String mimeType,
	                                      Collection files )
		throws ImmoToolDbException
	{
		if ( files == null )
			throw new ImmoToolDbException( "no collection provided!" );

		ImmoToolApp app = ImmoToolApp.getApplication();
		Collection col = null;
		try
		{
			if ( !files.getName().endsWith( "ImmoTool/OpenEstate-Agency/estates/files" ) )
				throw new ImmoToolDbException( "wrong collection provided!" );

			// check or create collection for estate
			col = files.getChildCollection( String.valueOf( estateId ) );
			// The estate's subcollection is created on its first upload.
			if ( col == null )
			{
				col = app.getDatabase().createCollection(
						files.getName() + "/" + estateId );
			}

			// convert file-name into resource-id
			String resourceId = fileName.replaceAll( "[^\\w\\-\\.]", "_" );
			// Replacing characters leaves runs of underscores, which are collapsed into one: "Plan
			// (v2).pdf" becomes "Plan__v2_.pdf" and then "Plan_v2_.pdf". \w only matches ASCII
			// letters, digits and underscore, so non-ASCII letters are replaced as well.
			while ( resourceId.contains( "__" ) )
				resourceId = resourceId.replace( "__", "_" );
			resourceId = estateId + "/" + resourceId;

			BinaryResource resource = null;

			// create or open resource
			if ( !ImmoToolDbUtils.hasResource( col, resourceId ) )
			{
				// An existing resource with the same sanitized name is loaded and overwritten. Two
				// file names that sanitize alike, e.g. "a b.pdf" and "a_b.pdf", end up in one
				// resource.
				resource = ImmoToolDbUtils.createBinaryResource( col, resourceId );
			}
			else
			{
				resource = ImmoToolDbUtils.loadBinaryResource( col, resourceId );
			}

			// read input stream
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			BufferedInputStream bufIn = new BufferedInputStream( in );
			int bufSize = 1024;
			byte[] buf = new byte[bufSize];
			int cnt = 0;
			// read returns -1 at the end of the stream. The whole input is held in memory before
			// storing.
			while ( ( cnt = bufIn.read( buf, 0, bufSize ) ) > 0 )
			{
				byteOut.write( buf, 0, cnt );
			}
			byteOut.flush();
			// Closing the buffered stream also closes the caller's stream, as stated in the method
			// documentation.
			bufIn.close();

			resource.setContent( byteOut.toByteArray() );

			// update mimetype
			( (EXistResource) resource ).setMimeType( mimeType );

			// store resource
			ImmoToolDbUtils.storeResource( col, resource );

			// The sanitized name can't contain a slash, so the first slash is the one added above.
			// Only the name part is returned, e.g. "1044/Plan_v2_.pdf" gives "Plan_v2_.pdf".
			return resourceId.substring( resourceId.indexOf( "/" ) + 1 );
		}
		catch ( ImmoToolDbException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new ImmoToolDbException( "Attachment-Error: " + ex.getLocalizedMessage(), ex );
		}
		finally
		{
			ImmoToolDbUtils.close( col );
		}
	}

	/**
	 * Store an estate into the XML-Database.
	 *
	 * @param estate estate, that should be stored into the database
	 * @return ID of the estate
	 * @throws ImmoToolDbException on database error
	 */
	public static Long storeEstate( AgencyEstate estate )
		throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			col = AgencyPluginUtils.openPluginCollection( "/estates" );
			return AgencyEstate.storeEstate( estate, col );
		}
		finally
		{
			ImmoToolDbUtils.close( col );
		}
	}

	/**
	 * Store an estate into the XML-Database.
	 *
	 * @param estate estate, that should be stored into the database
	 * @param estates  collection ImmoTool/OpenEstate-Agency/estates
	 * @return ID of the estate
	 * @throws ImmoToolDbException on database error
	 */
	public static Long storeEstate( AgencyEstate estate, Collection estates )
		throws ImmoToolDbException
	{
		if ( estates == null )
			throw new ImmoToolDbException( "no collection provided!" );

		ImmoToolApp app = ImmoToolApp.getApplication();
		try
		{
			if ( !estates.getName().endsWith( "ImmoTool/OpenEstate-Agency/estates" ) )
				throw new ImmoToolDbException( "wrong collection provided!" );

			//
			// check uniqueness of some values
			//

			// check external number for uniqueness within the storage
			String ext = ( estate.getPublicId() != null ) ? estate.getPublicId().trim() : "";
			// The value is trimmed before the lookup, and a blank value skips the check. This is
			// why the getters return an empty string for missing values.
			if ( ext.length() > 0 )
			{
				AgencyEstate otherEstate = AgencyEstate.loadEstateByPublicId( ext, estates );
				// Comparing IDs lets an estate keep its own value when it is stored again. A new
				// estate without an ID fails whenever another estate already uses the value.
				if ( otherEstate != null && !otherEstate.getId().equals( estate.getId() ) )
				{
					throw new ImmoToolDbException( ImmoToolUtils.getResourceMap(
							AgencyEstate.class ).getString( "error.externalNrAlreadyUsed",
							ext ) );
				}
			}

			// check internal number for uniqueness within the storage
			ext = ( estate.getNrIntern() != null ) ? estate.getNrIntern().trim() : "";
			if ( ext.length() > 0 )
			{
				AgencyEstate otherEstate = AgencyEstate.loadEstateByNrIntern( ext, estates );
				if ( otherEstate != null && !otherEstate.getId().equals( estate.getId() ) )
				{
					throw new ImmoToolDbException( ImmoToolUtils.getResourceMap(
							AgencyEstate.class ).getString( "error.internalNrAlreadyUsed",
							ext ) );
				}
			}

			// generate estate-id
			if ( estate.getId() == null || !estate.getId().startsWith( "Estate." ) )
			{
				// A missing ID, or one not starting with "Estate.", is replaced by the next
				// sequence number. Such an estate is therefore stored as a new resource.
				Long id = app.getDatabase().getNextSequence( "OpenEstate-Agency.Estate" );
				estate.setId( "Estate." + id );
			}

			// The resource name has the form Estate.1044.xml, which is what loadEstate and
			// loadEstates expect.
			String resName = estate.getId() + ".xml";

			XMLResource xml = null;
			if ( !ImmoToolDbUtils.hasResource( estates, resName ) )
			{
				xml = ImmoToolDbUtils.createXmlResource( estates, resName );
			}
			else
			{
				xml = ImmoToolDbUtils.loadXMLResource( estates, resName );
			}

			// write XML
			StringWriter out = new StringWriter();
			OpenEstateUtils.serializeToXML( estate, out, false );
			xml.setContent( out.toString() );

			// store XML
			ImmoToolDbUtils.storeResource( estates, xml );

			// Returns only the numeric part of the ID, e.g. 1044 for Estate.1044.
			Long id = estate.getIdNr();
			return id;
		}
		catch ( ImmoToolDbException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new ImmoToolDbException( ex.getLocalizedMessage(), ex );
		}
	}

	/**
	 * Write the estate's processing status into a human-readable format.
	 *
	 * @return the estate's processing status
	 */
	public String writeStatus()
	{
		return AgencyEstate.writeStatus( getStatus() );
	}

	/**
	 * Write the estate's processing status into a human-readable format.
	 *
	 * @param status the estate's processing status
	 * @return the estate's processing status
	 */
	public static String writeStatus( String status )
	{
		// An unknown, empty or null status is written as an empty string.
		if ( AgencyEstate.STATUS_ENTWURF.equals( status ) )
		{
			return ImmoToolUtils.getResourceMap( AgencyEstate.class ).getString(
					"status.inDraft" );
		}
		else if ( AgencyEstate.STATUS_PRUEFUNG.equals( status ) )
		{
			return ImmoToolUtils.getResourceMap( AgencyEstate.class ).getString(
					"status.inReview" );
		}
		else if ( AgencyEstate.STATUS_VERMITTLUNG.equals( status ) )
		{
			return ImmoToolUtils.getResourceMap( AgencyEstate.class ).getString(
					"status.isPublished" );
		}
		else if ( AgencyEstate.STATUS_VERMITTELT.equals( status ) )
		{
			return ImmoToolUtils.getResourceMap( AgencyEstate.class ).getString(
					"status.isPublishedWithSuccess" );
		}
		else if ( AgencyEstate.STATUS_NICHT_VERMITTELT.equals( status ) )
		{
			return ImmoToolUtils.getResourceMap( AgencyEstate.class ).getString(
					"status.isPublishedWithoutSuccess" );
		}
		else if ( AgencyEstate.STATUS_ABLAGE.equals( status ) )
		{
			return ImmoToolUtils.getResourceMap( AgencyEstate.class ).getString(
					"status.inTray" );
		}
		else
		{
			return "";
		}
	}

	/**
	 * Write value in human-readable format.
	 *
	 * @param value  value
	 * @param locale locale for writing some special values
	 * @return value as string
	 */
	public String writeValue( ValueImpl value, Locale locale )
	{
		String s = null;

		// An availability date already reached is written as the FROM_NOW_ON text. Later dates and
		// unknown value types use the normal output.
		if ( "VERWALTUNG".equals( value.getGroupName() )
				&& "VERFUEGBAR_ABDATE".equals( value.getAttribName() ) )
		{
			long dateTime = -1;
			Object o = value.getValueObject();
			if ( o instanceof Date )
				dateTime = ( (Date) o ).getTime();
			else if ( o instanceof Calendar )
				dateTime = ( (Calendar) o ).getTimeInMillis();
			else if ( o instanceof Number )
				dateTime = ( (Number) o ).longValue();

			// -1 means the value was not a Date, Calendar or Number.
			if ( dateTime > -1 )
			{
				long now = System.currentTimeMillis();
				if ( dateTime <= now )
					s = OpenEstateUtils.translateConst( "FROM_NOW_ON", locale );
			}
		}

		// write prices as "on request", when the prices are hidden
		if ( isHiddenPrices() )
		{
			String attribName = value.getAttribName();
			if ( "PREISE".equals( value.getGroupName() ) &&
					( "KALTMIETE".equals( attribName )
					|| "KALTMIETE_NETTO".equals( attribName )
					|| "KALTMIETE_QM".equals( attribName )
					|| "KAUFPREIS".equals( attribName )
					|| "KAUFPREIS_QM".equals( attribName )
					|| "PACHT".equals( attribName )
					|| "PACHT_QM".equals( attribName )
					|| "PAUSCHALMIETE".equals( attribName )
					|| "WARMMIETE".equals( attribName )
					|| "WARMMIETE_QM".equals( attribName )
					|| "UNKONVENTIONIERTER_PREIS".equals( attribName ) ) )
			{
				s = OpenEstateUtils.translateConst( "ON_REQUEST", locale );
			}
			// The price description is suppressed completely by returning null, not an empty
			// string.
			if ( "FREITEXTE".equals( value.getGroupName() )
					&& "PREIS_BESCHR".equals( attribName ) )
			{
				return null;
			}
		}

		// Any special text set above wins. Otherwise the value is formatted normally with the
		// estate's currency.
		return StringUtils.isBlank( s ) ? value.writeValue( locale, getCurrency() ) : s.trim();
	}

	/**
	 * Value Object for selecting estate-rows from the database
	 *
	 */
	public static class Row
	{

		/**
		 * ID of the estate.
		 */
		public long id = 0;

		/**
		 * Public ID of the estate.
		 */
		public String publicId = null;

		/**
		 * Title of the estate.
		 */
		public String title = null;

		/**
		 * Type of the estate.
		 */
		public String type = null;

		/**
		 * Action of the estate.
		 */
		public String action = null;

		/**
		 * Processing status of the estate.
		 */
		public String status = null;

		/**
		 * Street name.
		 */
		public String adressStreet = null;

		/**
		 * Street number.
		 */
		public String adressStreetNr = null;

		/**
		 * Postal code of the city.
		 */
		public String adressPostalCode = null;

		/**
		 * City.
		 */
		public String adressCity = null;

		/**
		 * City-part.
		 */
		public String adressCityPart = null;

		/**
		 * Country.
		 */
		public String adressCountry = null;

		/**
		 * Currency of the price.
		 */
		public Currency currency = null;

		/**
		 * Price of the property.
		 */
		public Number attribPrice = null;

		/**
		 * Area.
		 */
		public Number attribArea = null;

		/**
		 * Amount of rooms.
		 */
		public Number attribRooms = null;

		/**
		 * Price of the property was conventionalized.
		 */
		public String attribKonventioniert = null;

		/**
		 * Last update of the estate.
		 */
		public Date changeTime = null;

		public String writeAction()
		{
			if ( action == null )
				return null;
			String s = OpenEstateUtils.translateAction( action );
			// Falls back to the raw action name when no translation exists.
			return ( s == null || s.trim().length() == 0 ) ? action : s;
		}

		public String writeCountry()
		{
			if ( adressCountry == null )
			{
				return null;
			}
			String s = AddressImpl.writeCountry( adressCountry );
			// Falls back to the raw country value when no name can be written.
			return ( s == null || s.trim().length() == 0 ) ? adressCountry : s;
		}

		public String writeToolTip()
		{
			// The header shows the numeric ID, then the public ID in bold. Title, type/action and
			// address follow as sections, each preceded by <hr> only when it has content.
			String s = "<h2 style=\"margin:0;\">" + ImmoToolUtils.getResourceMap( AgencyEstate.class ).getString( "tooltip.head", id ) + "</h2>";

			if ( publicId != null && publicId.trim().length() > 0 )
			{
				s += "<b>" + publicId + "</b>";
			}

			String t = "";
			if ( title != null )
			{
				// The title is HTML-escaped because the tooltip is rendered as HTML.
				t += "<i>" + StringEscapeUtils.escapeHtml( title ) + "</i>";
			}

			if ( type != null || action != null )
			{
				t += "<br>";
				if ( type != null )
					t += "<i>" + writeType() + "</i>";
				if ( action != null )
				{
					if ( type != null )
						t += " / ";
					t += "<i>" + writeAction() + "</i>";
				}
			}

			if ( t.length() > 0 )
				s += "<hr>" + t;

			t = "";
			if ( adressStreet != null )
			{
				t = adressStreet;
				if ( adressStreetNr != null )
					t += " " + adressStreetNr;
			}
			if ( adressPostalCode != null || adressCity != null )
			{
				if ( t.length() > 0 )
					t += "<br>";
				if ( adressPostalCode != null )
					t += adressPostalCode;
				if ( adressCity != null )
				{
					if ( adressPostalCode != null )
						t += " ";
					t += adressCity;
				}
				// The city part follows postal code and city on the same line.
				if ( adressCityPart != null )
				{
					if ( adressPostalCode != null || adressCity != null )
						t += " ";
					t += adressCityPart;
				}
			}
			if ( adressCountry != null )
			{
				if ( t.length() > 0 )
					t += "<br>";
				t += writeCountry();
			}
			if ( t.length() > 0 )
				s += "<hr>" + t;

			s = "<html><div style=\"margin:5px;\">" + s + "</div></html>";
			return s;
		}

		public String writeType()
		{
			if ( type == null )
				return null;
			String s = OpenEstateUtils.translateEstate( type );
			// Falls back to the raw type name when no translation exists.
			return ( s == null || s.trim().length() == 0 ) ? type : s;
		}

	}

}
