/*
 * Read-only Swing table model with one row per link between an estate and a calendar entry. Six
 * column constants index two static maps, one holding each column's resource key for its localized
 * header and one holding its value class. A row is built from an AgencyEstate and an
 * AgencyEstateCalendar: the entry object sits in column 0 so it can be recovered with getEntryAt,
 * and the other columns copy estate fields and the entry's description. Rows are added with
 * addEstate, replaced in place with setEstateAt, and removed with clear.
 */
package com.jallalio.openestate.tool.agency.addons;

import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyEstate;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.table.DefaultTableModel;

import org.jdesktop.application.ResourceMap;

/**
 * Table model for the list of calendar entries assigned to an estate.
 */
public class CalendarEntryEstateTableModel
    extends DefaultTableModel
  {
  
  //---------------------------------------------------------------
  // columns
  
  /**
   * Column index of the calendar entry.
   */
  public static final int COLUMN_ENTRY = 0;
  
  /**
   * Column index of the estate id number.
   */
  public static final int COLUMN_ESTATE_ID = 1;
  
  /**
   * Column index of the estate public id.
   */
  public static final int COLUMN_ESTATE_NR = 2;
  
  /**
   * Column index of the estate title.
   */
  public static final int COLUMN_ESTATE_TITLE = 3;
  
  /**
   * Column index of the estate status.
   */
  public static final int COLUMN_ESTATE_STATUS = 4;
  
  /**
   * Column index of the comment.
   */
  public static final int COLUMN_DESCRIPTION = 5;
  
  //---------------------------------------------------------------
  // variables
  
  private static final Map<Integer, String> COLUMN_NAMES =
      new HashMap<Integer, String>();
  /**
   * Values are resource keys, not display text; getColumnName resolves them through the resource
   * map.
   */
  static
    {
    COLUMN_NAMES.put( COLUMN_ENTRY, "col.entry" );
    COLUMN_NAMES.put( COLUMN_ESTATE_ID, "col.id" );
    COLUMN_NAMES.put( COLUMN_ESTATE_NR, "col.nr" );
    COLUMN_NAMES.put( COLUMN_ESTATE_TITLE, "col.title" );
    COLUMN_NAMES.put( COLUMN_ESTATE_STATUS, "col.status" );
    COLUMN_NAMES.put( COLUMN_DESCRIPTION, "col.notes" );
    }
  
  /**
   * A column whose class is missing from this map gets null from getColumnClass.
   */
  private static final Map<Integer, Class> COLUMN_CLASSES =
      new HashMap<Integer, Class>();
  static
    {
    COLUMN_CLASSES.put( COLUMN_ENTRY, AgencyEstateCalendar.class );
    COLUMN_CLASSES.put( COLUMN_ESTATE_ID, Long.class );
    COLUMN_CLASSES.put( COLUMN_ESTATE_NR, String.class );
    COLUMN_CLASSES.put( COLUMN_ESTATE_TITLE, String.class );
    COLUMN_CLASSES.put( COLUMN_ESTATE_STATUS, String.class );
    COLUMN_CLASSES.put( COLUMN_DESCRIPTION, String.class );
    }

  //---------------------------------------------------------------
  // constructor, getter, setter, ...
  
  private final ResourceMap resourceMap = ImmoToolUtils.
      getResourceMap( CalendarEntryEstateTableModel.class );
  
  /**
   * Creates the table model.
   */
  public CalendarEntryEstateTableModel()
    {
    super();
    // The column count equals the number of names, six here, so a new column needs an entry in
    // both static maps.
    setColumnCount( COLUMN_NAMES.size() );
    }
  
  //---------------------------------------------------------------
  // loader
  
  public void addEstate( AgencyEstate estate, AgencyEstateCalendar entry )
    {
    this.addRow( this.buildRow( estate, entry ) );
    }
  
  private Object[] buildRow( AgencyEstate estate, AgencyEstateCalendar entry )
    {
    // A TreeMap sorts by column index, so values() returns the cells in column order 0 to 5
    // whatever order they are put in.
    SortedMap<Integer, Object> row = new TreeMap<Integer, Object>();
    row.put( COLUMN_ENTRY, entry );
    row.put( COLUMN_ESTATE_ID, estate.getIdNr() );
    row.put( COLUMN_ESTATE_NR, estate.getPublicId() );
    row.put( COLUMN_ESTATE_TITLE, estate.getTitle() );
    // The status column holds the text returned by writeStatus, not a status object.
    row.put( COLUMN_ESTATE_STATUS, estate.writeStatus() );
    row.put( COLUMN_DESCRIPTION, entry.getDescription() );
    return row.values().toArray( new Object[row.size()] );
    }
  
  public void clear()
    {
    // Removes the first row until none are left; each removal fires its own table event.
    while ( this.getRowCount() > 0 )
      this.removeRow( 0 );
    }
  
  //---------------------------------------------------------------
  // accessors
  
  @Override
  public Class getColumnClass( int column )
    {
    // Gives null for an index outside 0 to 5.
    return CalendarEntryEstateTableModel.COLUMN_CLASSES.containsKey( column )
        ? CalendarEntryEstateTableModel.COLUMN_CLASSES.get( column ) : null;
    }

  @Override
  public String getColumnName( int column )
    {
    // Gives null for an unknown index; otherwise looks up the localized name, so "col.notes" names
    // the description column.
    return CalendarEntryEstateTableModel.COLUMN_NAMES.containsKey( column )
        ? this.resourceMap.getString( CalendarEntryEstateTableModel.COLUMN_NAMES.
        get( column ) ) : null;
    }
  
  public String getDescriptionAt( int row )
    {
    // Returns the description stored in the cell, which setEstateAt replaces with the entry's
    // description.
    return (String)this.getValueAt( row, CalendarEntryEstateTableModel.COLUMN_DESCRIPTION );
    }

  public AgencyEstateCalendar getEntryAt( int row )
    {
    return (AgencyEstateCalendar)this.getValueAt( row, CalendarEntryEstateTableModel.COLUMN_ENTRY );
    }

  public long getEstateIdAt( int row )
    {
    AgencyEstateCalendar estateCalendar = this.getEntryAt( row );
    // Returns 0 when the row holds no entry.
    return estateCalendar != null ?
        estateCalendar.getEstateId() : 0;
    }
  
  @Override
  public boolean isCellEditable( int row, int column )
    {
    // No cell is editable; rows change only through addEstate, setEstateAt and clear.
    return false;
    }
  
  //---------------------------------------------------------------
  // mutators
  
  public void setEstateAt( int row, AgencyEstate estate, AgencyEstateCalendar entry )
    {
    Object[] values = this.buildRow( estate, entry );
    for ( int column_val=0; column_val<values.length; column_val++ )
      {
      // Overwrites every cell of the existing row in column order, and each write fires its own
      // cell update.
      this.setValueAt( values[column_val], row, column_val );
      }
    }
  
  }
