package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.AddressImpl;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.table.DefaultTableModel;

import org.jdesktop.application.ResourceMap;

/**
 * A table model for listing {@link AgencyEstate real estates} in a data table.
 */
public class AgencyEstateTableModel extends DefaultTableModel
{

	/** The column index for <code>id</code> column. */
	public final static int COLUMN_ID = 0;

	/** The column index for <code>nr / article no.</code> column. */
	public final static int COLUMN_NR = 1;

	/** The column index for <code>type</code> column. */
	public final static int COLUMN_TYPE = 2;

	/** The column index for <code>action</code> column. */
	public final static int COLUMN_ACTION = 3;

	/** The column index for <code>price</code> column. */
	public final static int COLUMN_PRICE = 4;

	/** The column index for <code>area / roomspace</code> column. */
	public final static int COLUMN_AREA = 5;

	/** The column index for <code>rooms</code> column. */
	public final static int COLUMN_ROOMS = 6;

	/** The column index for <code>title</code> column. */
	public final static int COLUMN_TITLE = 7;

	/** The column index for <code>street</code> column. */
	public final static int COLUMN_STREET = 8;

	/** The column index for <code>postal code</code> column. */
	public final static int COLUMN_POSTALCODE = 9;

	/** The column index for <code>city</code> column. */
	public final static int COLUMN_CITY = 10;

	/** The column index for <code>city part / additional line</code> column. */
	public final static int COLUMN_CITYPART = 11;

	/** The column index for <code>country</code> column. */
	public final static int COLUMN_COUNTRY = 12;

	/** The column index for <code>status</code> column. */
	public final static int COLUMN_STATUS = 13;

	/** The column index for <code>konventioniert</code> column. */
	public final static int COLUMN_KONVENTIONIERT = 14;

	/** The column index for <code>currency</code> column. */
	public final static int COLUMN_CURRENCY = 15;

	/** The column index for <code>last change time</code> column. */
	public final static int COLUMN_CHANGE_TIME = 16;

	/** The names of all table columns. */
	private static final Map<Integer, String> COLUMN_NAMES
		= new HashMap<Integer, String>();
	/**
	 * Column constants must cover 0 to 16 without gaps. The column count is taken from this map's
	 * size, and buildRow orders its values by index.
	 */
	static
	{
		COLUMN_NAMES.put( COLUMN_ID, "col.id" );
		COLUMN_NAMES.put( COLUMN_NR, "col.nr" );
		COLUMN_NAMES.put( COLUMN_TYPE, "col.type" );
		COLUMN_NAMES.put( COLUMN_ACTION, "col.action" );
		COLUMN_NAMES.put( COLUMN_PRICE, "col.price" );
		COLUMN_NAMES.put( COLUMN_AREA, "col.area" );
		COLUMN_NAMES.put( COLUMN_ROOMS, "col.rooms" );
		COLUMN_NAMES.put( COLUMN_TITLE, "col.title" );
		COLUMN_NAMES.put( COLUMN_STREET, "col.street" );
		COLUMN_NAMES.put( COLUMN_POSTALCODE, "col.postalCode" );
		COLUMN_NAMES.put( COLUMN_CITY, "col.city" );
		COLUMN_NAMES.put( COLUMN_CITYPART, "col.citypart" );
		COLUMN_NAMES.put( COLUMN_COUNTRY, "col.country" );
		COLUMN_NAMES.put( COLUMN_STATUS, "col.status" );
		COLUMN_NAMES.put( COLUMN_KONVENTIONIERT, "col.konventioniert" );
		COLUMN_NAMES.put( COLUMN_CURRENCY, "col.currency" );
		COLUMN_NAMES.put( COLUMN_CHANGE_TIME, "col.changeTime" );
	}

	/** The classes of all table columns. */
	private static final Map<Integer, Class> COLUMN_CLASSES
		= new HashMap<Integer, Class>();
	/**
	 * JTable picks renderers by column class, so buildRow must put values of these classes, such
	 * as Float for price, area and rooms.
	 */
	static
	{
		COLUMN_CLASSES.put( COLUMN_ID, Long.class );
		COLUMN_CLASSES.put( COLUMN_NR, String.class );
		COLUMN_CLASSES.put( COLUMN_TYPE, String.class );
		COLUMN_CLASSES.put( COLUMN_ACTION, String.class );
		COLUMN_CLASSES.put( COLUMN_PRICE, Float.class );
		COLUMN_CLASSES.put( COLUMN_AREA, Float.class );
		COLUMN_CLASSES.put( COLUMN_ROOMS, Float.class );
		COLUMN_CLASSES.put( COLUMN_TITLE, String.class );
		COLUMN_CLASSES.put( COLUMN_STREET, String.class );
		COLUMN_CLASSES.put( COLUMN_POSTALCODE, String.class );
		COLUMN_CLASSES.put( COLUMN_CITY, String.class );
		COLUMN_CLASSES.put( COLUMN_CITYPART, String.class );
		COLUMN_CLASSES.put( COLUMN_COUNTRY, String.class );
		COLUMN_CLASSES.put( COLUMN_STATUS, String.class );
		COLUMN_CLASSES.put( COLUMN_KONVENTIONIERT, String.class );
		COLUMN_CLASSES.put( COLUMN_CURRENCY, Currency.class );
		COLUMN_CLASSES.put( COLUMN_CHANGE_TIME, Date.class );
	}

	/** Reference to resource map for this estate table model. */
	private ResourceMap resourceMap;

	/**
	 * Default constructor.
	 */
	public AgencyEstateTableModel()
	{
		// This gives 17 columns, one per entry in COLUMN_NAMES.
		this.setColumnCount( COLUMN_NAMES.size() );
		this.resourceMap = ImmoToolUtils.getResourceMap(
			AgencyEstateTableModel.class );
	}

	/**
	 * Adds an estate to table.
	 *
	 * @param estate estate
	 */
	public void addEstate( AgencyEstate.Row estate )
	{
		addRow( this.buildRow( estate ) );
	}

	/**
	 * Builds a table row from an estate.
	 *
	 * @param estate estate to add
	 * @return table row
	 */
	private Object[] buildRow( AgencyEstate.Row estate )
	{
		// A TreeMap keyed by column index yields its values in index order. Each constant must be
		// put exactly once, since a missing one would shift all later values one column left.
		final TreeMap<Integer, Object> row = new TreeMap<Integer, Object>();
		row.put( COLUMN_ID, estate.id );
		row.put( COLUMN_NR, estate.publicId );

		row.put( COLUMN_CITY, estate.adressCity );
		row.put( COLUMN_CITYPART, estate.adressCityPart );
		row.put( COLUMN_COUNTRY,
			AddressImpl.writeCountry( estate.adressCountry ) );
		row.put( COLUMN_POSTALCODE, estate.adressPostalCode );
		row.put( COLUMN_STREET, estate.adressStreet + " "
			+ estate.adressStreetNr );

		row.put( COLUMN_TITLE, estate.title );
		String statusLabel = AgencyEstate.writeStatus( estate.status );
		// Status, type and action fall back to the raw value when the translated label is null or
		// empty.
		row.put( COLUMN_STATUS, statusLabel != null && statusLabel.length() > 0
			? statusLabel : estate.status );
		String typeLabel = OpenEstateUtils.translateEstate( estate.type );
		row.put( COLUMN_TYPE,
			typeLabel != null && typeLabel.length() > 0 ?typeLabel :estate.type );
		String actionLabel = OpenEstateUtils.translateAction( estate.action );
		row.put( COLUMN_ACTION, actionLabel != null && actionLabel.length() > 0
			? actionLabel : estate.action );
		row.put( COLUMN_CHANGE_TIME, estate.changeTime );

		// Converted to Float to match the column classes; null stays null.
		row.put( COLUMN_AREA,
			estate.attribArea != null ? Float.valueOf( estate.attribArea.floatValue() ) : null );
		row.put( COLUMN_PRICE,
			estate.attribPrice != null ? Float.valueOf( estate.attribPrice.floatValue() ) : null );
		row.put( COLUMN_ROOMS,
			estate.attribRooms != null ? Float.valueOf( estate.attribRooms.floatValue() ) : null );
		// Blank values are shown as null instead of being translated.
		row.put( COLUMN_KONVENTIONIERT, estate.attribKonventioniert != null &&
			estate.attribKonventioniert.trim().length() > 0
			? OpenEstateUtils.translateAttribute(
			"PREISE", "KONVENTIONIERT",
			estate.attribKonventioniert ) : null );

		row.put( COLUMN_CURRENCY, estate.currency );

		return row.values().toArray( new Object[ row.size() ] );
	}

	/**
	 * Removes all rows from table.
	 */
	public void clear()
	{
		// Removes the first row repeatedly until none is left.
		while ( getRowCount() > 0 )
		{
			removeRow( 0 );
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.DefaultTableModel#getColumnClass(int)
	 */
	@Override
	public Class getColumnClass( int columnIndex )
	{
		// Unknown indexes give null.
		return COLUMN_CLASSES.containsKey( columnIndex )
			? COLUMN_CLASSES.get( columnIndex ) : null;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.DefaultTableModel#getColumnName(int)
	 */
	@Override
	public String getColumnName( int column )
	{
		return COLUMN_NAMES.containsKey( column ) ? resourceMap.getString(
			COLUMN_NAMES.get( column ) ) : null;
	}

	/**
	 * Looks up and returns a estate id at a specified row in this table model.
	 *
	 * @param row a row in the table model
	 * @return id of requested estate
	 */
	public Long getEstateIdAt( int row )
	{
		// The cast relies on the id column holding Long values, as COLUMN_CLASSES declares.
		return ( Long ) getValueAt( row, COLUMN_ID );
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.DefaultTableModel#isCellEditable(int, int)
	 */
	@Override
	public boolean isCellEditable( int row, int column )
	{
		// All cells are read only.
		return false;
	}

}
