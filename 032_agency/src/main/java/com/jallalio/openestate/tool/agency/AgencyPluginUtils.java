/*
 * Keeps registries of exports and transports that are loaded once when the class initialises, and
 * looks them up by ID, giving null for an unknown ID. It lists the distinct estate actions and
 * estate types by running XQuery over the plugin's estates collection, converting each element
 * name with makeUnCamelCase and keeping the first-seen order. The variants without arguments open
 * that collection and close it again in a finally block. The list-renderer helpers fill a JLabel
 * with HTML for an estate or contact row, alternating the background by index and showing
 * placeholder text when the row is null.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDb;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.export.AbstractExport;
import com.jallalio.openestate.tool.agency.export.AbstractTransport;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JList;

import org.apache.commons.lang.StringEscapeUtils;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.Resource;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.modules.XMLResource;

/**
 * Utility class for plugin entities.
 *
 */
public class AgencyPluginUtils {

	/**
	 * Keyed by export ID; filled by the static block before any lookup can run.
	 */
	private static Map<String, AbstractExport> EXPORTS = null;

	/**
	 * Keyed by transport ID; filled alongside the export registry.
	 */
	private static Map<String, AbstractTransport> TRANSPORTS = null;

	static {
		EXPORTS = AbstractExport.listAvailableExports();
		TRANSPORTS = AbstractTransport.listAvailableTransports();
	}

	/**
	 * Get available export by name.
	 *
	 * @param id export ID
	 * @return export, may be <code>null</code>
	 */
	public static AbstractExport getExport( String id )
	{
		// An unknown ID gives null rather than an exception, so callers must check the result.
		return EXPORTS.containsKey( id ) ? EXPORTS.get( id ) : null;
	}

	/**
	 * Get ID's of all available exports.
	 *
	 * @return export ID's
	 */
	public static Set<String> getExportNames()
	{
		// Returns the map's own key view, not a copy.
		return EXPORTS.keySet();
	}

	/**
	 * Creates a new JLabel on every call; the prepareListCellRenderer overloads let a caller reuse
	 * one label instead.
	 */
	@Deprecated
	public static Component getListCellRendererComponent( JList list, AgencyEstate.Row row, int index, boolean isSelected, boolean cellHasFocus )
	{
		JLabel comp = new JLabel();
		prepareListCellRenderer( comp, list, row, index, isSelected, cellHasFocus );
		return comp;
	}

	@Deprecated
	public static Component getListCellRendererComponent( JList list, AgencyContact.Row row, int index, boolean isSelected, boolean cellHasFocus )
	{
		JLabel comp = new JLabel();
		prepareListCellRenderer( comp, list, row, index, isSelected, cellHasFocus );
		return comp;
	}

	/**
	 * Get available transport by name.
	 *
	 * @param id transport ID
	 * @return transport, may be <code>null</code>
	 */
	public static AbstractTransport getTransport( String id )
	{
		return TRANSPORTS.containsKey( id ) ? TRANSPORTS.get( id ) : null;
	}

	/**
	 * Get ID's of all available transports.
	 *
	 * @return transport ID's
	 */
	public static Set<String> getTransportNames()
	{
		return TRANSPORTS.keySet();
	}

	/**
	 * List available estate actions.
	 *
	 * @return estate actions
	 */
	public static String[] listAvailableEstateActions()
			throws ImmoToolDbException
	{
		// Declared outside the try so the finally block can reach it even when opening fails.
		org.xmldb.api.base.Collection col = null;
		try
		{
			col = openPluginCollection( "/estates" );
			return listAvailableEstateActions( col );
		}
		finally
		{
			// Runs on both the return path and the exception path; the array is fully built before
			// this point.
			ImmoToolDbUtils.close( col );
		}
	}

	/**
	 * List available estate actions in a specific collection.
	 *
	 * @param col database collection
	 * @return estate actions
	 */
	public static String[] listAvailableEstateActions( org.xmldb.api.base.Collection col )
			throws ImmoToolDbException
	{
		try
		{
			// The estates collection is named inside the query itself, independent of col. For
			// each Estate document the query returns the local name of the first element under
			// Action, where Action may sit below any child of Estate.
			String query =
					"declare namespace openestate=\"http://www.openestate.org/1.0/\";\n"
					+ "declare namespace xmldb=\"http://exist-db.org/xquery/xmldb\";\n"
					+ "for $x in xmldb:xcollection( 'ImmoTool/OpenEstate-Agency/estates' )/openestate:Estate\n"
					+ "return <result>{local-name($x/*/openestate:Action/*[1])}</result>";
			ResourceSet rs = ImmoToolDbUtils.executeXQuery( col, query );
			// An empty result gives an empty array, never null.
			if ( rs.getSize() <= 0 ) return new String[0];
			List<String> result = new ArrayList<String>();
			for ( long i = 0; i < rs.getSize(); i++ )
			{
				Resource res = rs.getResource( i );
				String action = OpenEstateUtils.makeUnCamelCase( ( (XMLResource) res ).getContentAsDOM()
						.getFirstChild().getNodeValue() );
				// Keeps only the first occurrence and preserves its order; results X, Y, X become
				// [X, Y].
				if ( !result.contains( action ) ) result.add( action );
			}
			return result.toArray( new String[result.size()] );
		}
		catch ( ImmoToolDbException ex )
		{
			// Rethrown as is so it is not wrapped twice; any other failure, including casts and
			// DOM access, is wrapped below.
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new ImmoToolDbException( ex.getLocalizedMessage(), ex );
		}
	}

	/**
	 * List available estate types.
	 *
	 * @return estate types
	 */
	public static String[] listAvailableEstateTypes()
			throws ImmoToolDbException
	{
		org.xmldb.api.base.Collection col = null;
		try
		{
			col = openPluginCollection( "/estates" );
			return listAvailableEstateTypes( col );
		}
		finally
		{
			ImmoToolDbUtils.close( col );
		}
	}

	/**
	 * List available estate types in a specific collection.
	 *
	 * @param col database collection
	 * @return estate types
	 */
	public static String[] listAvailableEstateTypes( org.xmldb.api.base.Collection col )
			throws ImmoToolDbException
	{
		try
		{
			String query =
					"declare namespace openestate=\"http://www.openestate.org/1.0/\";\n"
					+ "declare namespace xmldb=\"http://exist-db.org/xquery/xmldb\";\n"
					+ "for $x in xmldb:xcollection( 'ImmoTool/OpenEstate-Agency/estates' )/openestate:Estate\n"
					+ "return <result>{local-name($x/*/openestate:Action/..)}</result>";
			ResourceSet rs = ImmoToolDbUtils.executeXQuery( col, query );
			if ( rs.getSize() <= 0 ) return new String[0];
			List<String> result = new ArrayList<String>();
			for ( long i = 0; i < rs.getSize(); i++ )
			{
				Resource res = rs.getResource( i );
				String type = OpenEstateUtils.makeUnCamelCase( ( (XMLResource) res ).getContentAsDOM()
						.getFirstChild().getNodeValue() );
				// Removes duplicates in the same way as the action list, keeping the first-seen
				// order.
				if ( !result.contains( type ) ) result.add( type );
			}
			return result.toArray( new String[result.size()] );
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
	 * Open a database collection within OpenEstate-Agency in current database.
	 *
	 * @param path collection path
	 * @return database collection
	 * @throws ImmoToolDbException on database issues
	 */
	public static Collection openPluginCollection( String path )
			throws ImmoToolDbException
	{
		// Uses the database of the running application.
		return openPluginCollection( ImmoToolApp.getApplication().getDatabase(), path );
	}

	/**
	 * Open a database collection within OpenEstate-Agency.
	 *
	 * @param path collection path
	 * @return database collection
	 * @throws ImmoToolDbException on database issues
	 */
	public static Collection openPluginCollection( ImmoToolDb db, String path )
			throws ImmoToolDbException
	{
		// The path is appended directly, so it must start with a slash: "/estates" gives
		// "ImmoTool/OpenEstate-Agency/estates".
		return db.openCollection( "ImmoTool/OpenEstate-Agency" + path );
	}

	public static void prepareListCellRenderer( JLabel comp, JList list, AgencyEstate.Row row, int index, boolean isSelected, boolean cellHasFocus )
	{
		// Uses the resource key label.selectEstate as the placeholder text for a null row.
		prepareListCellRenderer( comp, list, row, index, isSelected, cellHasFocus, ImmoToolUtils.getResourceMap( AgencyPluginUtils.class ).getString( "label.selectEstate" ) );
	}

	public static void prepareListCellRenderer( JLabel comp, JList list, AgencyEstate.Row row, int index, boolean isSelected, boolean cellHasFocus, String emptyText )
	{
		comp.setOpaque( true );
		// When not selected, even indices are white and odd ones use the highlight colour: index 0
		// is white, 1 is highlighted, 2 is white.
		comp.setBackground( isSelected ? list.getSelectionBackground() : ( ( index % 2 == 0 ) ? Color.WHITE : ImmoToolUtils.TABLE_HIGHLIGHT_COLOR ) );
		comp.setForeground( isSelected ? list.getSelectionForeground() : Color.BLACK );

		if ( row == null )
		{
			// A null row stands for a placeholder entry; its text is shown in square brackets.
			comp.setText( "<html><div style=\"margin:3px;\">[ " + emptyText + " ]</div></html>" );
		}
		else
		{
			// The public ID is appended after the numeric ID only when it is non-blank after
			// trimming; for example, id 12 with public ID "A-7" shows "#12 / A-7".
			String publicId = ( row.publicId != null ) ? row.publicId.trim() : "";
			if ( publicId.length() > 0 ) publicId = " / " + StringEscapeUtils.escapeHtml( row.publicId );
			String title = ( row.title != null ) ? row.title.trim() : "";
			// A title longer than 50 characters keeps its first 50 plus "...", so a 60-character
			// title shows 53; escaping happens after cutting.
			if ( title.length() > 50 ) title = title.substring( 0, 50 ) + "...";
			// HTML markup makes the JLabel render bold and italic text and a line break; the id
			// and the type and action text are inserted without escaping.
			comp.setText( "<html><div style=\"margin:3px;\">" +
					"<b>#" + row.id + publicId + "</b> | "
					+ row.writeType() + " / " + row.writeAction() + "<br>"
					+ "<font size=\"-1\"><i>" + StringEscapeUtils.escapeHtml( title ) + "</i></font>"
					+ "</div></html>" );
		}
	}

	public static void prepareListCellRenderer( JLabel comp, JList list, AgencyContact.Row row, int index, boolean isSelected, boolean cellHasFocus )
	{
		// Uses the resource key label.selectContact as the placeholder text for a null row.
		prepareListCellRenderer( comp, list, row, index, isSelected, cellHasFocus, ImmoToolUtils.getResourceMap( AgencyPluginUtils.class ).getString( "label.selectContact" ) );
	}

	public static void prepareListCellRenderer( JLabel comp, JList list, AgencyContact.Row row, int index, boolean isSelected, boolean cellHasFocus, String emptyText )
	{
		comp.setOpaque( true );
		// Same alternating background and selection colours as the estate renderer.
		comp.setBackground( isSelected ? list.getSelectionBackground() : ( ( index % 2 == 0 ) ? Color.WHITE : ImmoToolUtils.TABLE_HIGHLIGHT_COLOR ) );
		comp.setForeground( isSelected ? list.getSelectionForeground() : Color.BLACK );

		if ( row == null )
		{
			comp.setText( "<html><div style=\"margin:3px;\">[ " + emptyText + " ]</div></html>" );
		}
		else
		{
			// The two address lines are trimmed and joined with ", ", then escaped together as one
			// string.
			comp.setText( "<html><div style=\"margin:3px;\">" +
					"<b>#" + row.id + "</b> | "
					+ StringEscapeUtils.escapeHtml( row.writePerson() ) + "<br>"
					+ "<font size=\"-1\"><i>" + StringEscapeUtils.escapeHtml( row.writeAdressLine1().trim() + ", " + row.writeAdressLine2WithCountry().trim() ) + "</i></font>"
					+ "</div></html>" );
		}
	}
}
