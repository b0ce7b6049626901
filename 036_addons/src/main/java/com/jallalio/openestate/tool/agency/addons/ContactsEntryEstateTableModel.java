package com.jallalio.openestate.tool.agency.addons;

import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyEstate;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.table.DefaultTableModel;

import org.jdesktop.application.ResourceMap;

/**
 * Read-only table model with one row per relation between a contacts entry and an exported estate.
 * Column indexes run from 0 to 6 regardless of the order of declaration.
 */
public class ContactsEntryEstateTableModel extends DefaultTableModel {

	/**
	 * The entry column.
	 */
	public static final int COLUMN_ENTRY = 0;
	/**
	 * The entry type column.
	 */
	public static final int COLUMN_TYPE = 5;
	/**
	 * The estate ID column.
	 */
	public static final int COLUMN_ESTATE_ID = 1;
	/**
	 * The estate number column.
	 */
	public static final int COLUMN_ESTATE_NR = 2;
	/**
	 * The estate title column.
	 */
	public static final int COLUMN_ESTATE_TITLE = 3;
	/**
	 * The estate status column.
	 */
	public static final int COLUMN_ESTATE_STATUS = 4;
	/**
	 * The entry notes column.
	 */
	public static final int COLUMN_TEXT = 6;
	/**
	 * The column names.
	 */
	private static final Map<Integer, String> COLUMN_NAMES = new HashMap<Integer, String>();


	static {
		COLUMN_NAMES.put( COLUMN_ENTRY, "col.entry" );
		COLUMN_NAMES.put( COLUMN_TYPE, "col.type" );
		COLUMN_NAMES.put( COLUMN_ESTATE_ID, "col.estateId" );
		COLUMN_NAMES.put( COLUMN_ESTATE_NR, "col.estateNr" );
		COLUMN_NAMES.put( COLUMN_ESTATE_TITLE, "col.estateTitle" );
		COLUMN_NAMES.put( COLUMN_ESTATE_STATUS, "col.estateStatus" );
		COLUMN_NAMES.put( COLUMN_TEXT, "col.notes" );
	}


	/**
	 * The column classes.
	 */
	private static final Map<Integer, Class> COLUMN_CLASSES = new HashMap<Integer, Class>();


	static {
		COLUMN_CLASSES.put( COLUMN_ENTRY, ContactsEntryEstate.class );
		COLUMN_CLASSES.put( COLUMN_TYPE, String.class );
		COLUMN_CLASSES.put( COLUMN_ESTATE_ID, Long.class );
		COLUMN_CLASSES.put( COLUMN_ESTATE_NR, String.class );
		COLUMN_CLASSES.put( COLUMN_ESTATE_TITLE, String.class );
		COLUMN_CLASSES.put( COLUMN_ESTATE_STATUS, String.class );
		COLUMN_CLASSES.put( COLUMN_TEXT, String.class );
	}


	/**
	 * The resource map for this class.
	 */
	private final ResourceMap resourceMap;


	/**
	 * Creates a new instance of this class.
	 */
	public ContactsEntryEstateTableModel() {
		this.resourceMap = ImmoToolUtils.getResourceMap( ContactsEntryEstateTableModel.class );
		// The column count is taken from the name map, here 7, so the column constants must stay
		// contiguous from 0.
		setColumnCount( COLUMN_NAMES.size() );
	}

	/**
	 * Adds a new estate row to the table model.
	 * 
	 * @param estate the exported estate
	 * @param entryEstate the related contacts entry
	 */
	public void addEstate( AgencyEstate.Row estate, ContactsEntryEstate entryEstate ) {
		Object[] data = buildRow( estate, entryEstate );
		addRow( data );
	}

	private Object[] buildRow( AgencyEstate.Row estate, ContactsEntryEstate entryEstate ) {
		// fill data, ordered by column index
		Map<Integer, Object> map = new TreeMap<Integer, Object>();
		map.put( COLUMN_ENTRY, entryEstate );
		map.put( COLUMN_ESTATE_ID, estate.id );
		map.put( COLUMN_ESTATE_NR, estate.publicId );
		map.put( COLUMN_ESTATE_TITLE, estate.title );
		map.put( COLUMN_ESTATE_STATUS, AgencyEstate.writeStatus( estate.status ) );
		map.put( COLUMN_TEXT, entryEstate.getDescription() );
		// The type column shows the readable form, while the raw code stays on the
		// ContactsEntryEstate in column 0.
		map.put( COLUMN_TYPE, entryEstate.writeType() );

		// store row
		return map.values().toArray( new Object[ map.size() ] );
	}

	/**
	 * Deletes all rows of this table model.
	 */
	public void clear() {
		// Rows are removed from the front until none remain, each removal firing its own event.
		while ( getRowCount() > 0 )
			removeRow( 0 );
	}

	@Override
	public Class getColumnClass( int columnIndex ) {
		// An unknown column index gives null instead of throwing.
		return COLUMN_CLASSES.containsKey( Integer.valueOf( columnIndex ) )
				? COLUMN_CLASSES.get( Integer.valueOf( columnIndex ) ) : null;
	}

	@Override
	public String getColumnName( int columnIndex ) {
		return COLUMN_NAMES.containsKey( Integer.valueOf( columnIndex ) )
				? resourceMap.getString( COLUMN_NAMES.get( Integer.valueOf( columnIndex ) ) ) : null;
	}

	/**
	 * Returns the description of a row.
	 * 
	 * @param row the row index number
	 * @return the description
	 */
	public String getDescriptionAt( int row ) {
		return (String) this.getValueAt( row, COLUMN_TEXT );
	}

	/**
	 * Returns the contacts entry of a row.
	 * 
	 * @param row the row index number
	 * @return the related contacts entry
	 */
	public ContactsEntryEstate getEntryAt( int row ) {
		return (ContactsEntryEstate) this.getValueAt( row, COLUMN_ENTRY );
	}

	/**
	 * Returns the estate ID of a row.
	 * 
	 * @param row the row index number
	 * @return the estate ID
	 */
	public long getEstateIdAt( int row ) {
		ContactsEntryEstate entry = getEntryAt( row );
		// A row without an entry yields estate ID 0.
		return ( entry != null ) ? entry.getEstateId() : 0;
	}

	@Override
	public boolean isCellEditable( int row, int column ) {
		return false;
	}

	/**
	 * Updates all values of a specified row.
	 * 
	 * @param row the row index number
	 * @param estate the exported estate
	 * @param entryEstate the related contacts entry
	 */
	public void setEstateAt( int row, AgencyEstate.Row estate, ContactsEntryEstate entryEstate ) {
		Object[] data = buildRow( estate, entryEstate );
		// Cells are replaced one by one, so each change fires its own cell event.
		for ( int i = 0; i < data.length; ++i )
			setValueAt( data[i], row, i );
	}
}
