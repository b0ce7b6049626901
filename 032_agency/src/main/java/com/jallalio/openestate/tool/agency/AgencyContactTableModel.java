package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.table.DefaultTableModel;

import org.jdesktop.application.ResourceMap;

/**
 * Table model for agency's contacts.
 *
 */
public class AgencyContactTableModel extends DefaultTableModel
{

  // Column index
  public static final int COLUMN_ID             = 0;
  public static final int COLUMN_LASTNAME       = 1;
  public static final int COLUMN_FIRSTNAME      = 2;
  public static final int COLUMN_STREET         = 3;
  public static final int COLUMN_POSTALCODE     = 4;
  public static final int COLUMN_CITY           = 5;
  public static final int COLUMN_COUNTRY        = 6;
  public static final int COLUMN_MAIL           = 7;
  public static final int COLUMN_PHONE          = 8;
  public static final int COLUMN_FAX            = 9;

  // Column names
  private static final Map<Integer, String> COLUMN_NAMES = new HashMap();
  static
  {
    COLUMN_NAMES.put(COLUMN_ID, "col.id");
    COLUMN_NAMES.put(COLUMN_LASTNAME, "col.lastName");
    COLUMN_NAMES.put(COLUMN_FIRSTNAME, "col.firstName");
    COLUMN_NAMES.put(COLUMN_STREET, "col.street");
    COLUMN_NAMES.put(COLUMN_POSTALCODE, "col.postalCode");
    COLUMN_NAMES.put(COLUMN_CITY, "col.city");
    COLUMN_NAMES.put(COLUMN_COUNTRY, "col.country");
    COLUMN_NAMES.put(COLUMN_MAIL, "col.email");
    COLUMN_NAMES.put(COLUMN_PHONE, "col.phone");
    COLUMN_NAMES.put(COLUMN_FAX, "col.fax");
  }

  // Column classes
  private static final Map<Integer, Class> COLUMN_CLASSES = new HashMap();
  static
  {
    COLUMN_CLASSES.put(COLUMN_ID, Long.class);
    COLUMN_CLASSES.put(COLUMN_LASTNAME, String.class);
    COLUMN_CLASSES.put(COLUMN_FIRSTNAME, String.class);
    COLUMN_CLASSES.put(COLUMN_STREET, String.class);
    COLUMN_CLASSES.put(COLUMN_POSTALCODE, String.class);
    COLUMN_CLASSES.put(COLUMN_CITY, String.class);
    COLUMN_CLASSES.put(COLUMN_COUNTRY, String.class);
    COLUMN_CLASSES.put(COLUMN_MAIL, String.class);
    COLUMN_CLASSES.put(COLUMN_PHONE, String.class);
    COLUMN_CLASSES.put(COLUMN_FAX, String.class);
  }
  private final ResourceMap resourceMap;


  /**
   * Creates a new table model for displaying agency's contact data.
   */
  public AgencyContactTableModel()
  {
    // Column count comes from COLUMN_NAMES, so a new column needs an entry there, in
    // COLUMN_CLASSES and in buildRow.
    this.setColumnCount(COLUMN_NAMES.size());
    this.resourceMap = ImmoToolUtils.getResourceMap(AgencyContactTableModel.class);
  }


  /**
   * Adds a contact's basic attributes.
   * @param contact list row of contact to be added.
   */
  public void addContact(AgencyContact.Row contact)
  {
    this.addRow(this.buildRow(contact));
  }


  /**
   * Creates a new row containing the supplied list rows basic attributes .
   *
   * @param contact list row of contact to be added.
   * @return the built row.
   */
  private Object[] buildRow(AgencyContact.Row contact)
  {
    /* tree map=sorted column index */
    Map<Integer, Object> data = new TreeMap();

    data.put(COLUMN_ID, contact.id);
    data.put(COLUMN_LASTNAME, (contact.lastName != null ? contact.lastName.trim() : ""));
    data.put(COLUMN_FIRSTNAME, (contact.firstName != null ? contact.firstName.trim() : ""));
    // The street number is appended only when a street is present, e.g. "Main St" and "12" give
    // "Main St 12"; a number without a street yields an empty cell.
    data.put(COLUMN_STREET, (contact.adressStreet != null ? contact.adressStreet.trim() + (contact.adressStreetNr != null ? " " + contact.adressStreetNr.trim() : "") : ""));
    data.put(COLUMN_POSTALCODE, (contact.adressPostalCode != null ? contact.adressPostalCode : ""));
    data.put(COLUMN_CITY, (contact.adressCity != null ? contact.adressCity.trim() : ""));
    // The country cell is filled only when adressCountry is set.
    data.put(COLUMN_COUNTRY, (contact.adressCountry != null ? contact.writeCountry() : ""));
    data.put(COLUMN_MAIL, (contact.email != null ? contact.email.trim() : ""));
    data.put(COLUMN_PHONE, (contact.phone != null ? contact.phone.trim() : ""));
    data.put(COLUMN_FAX, (contact.fax != null ? contact.fax.trim() : ""));

    // TreeMap iterates keys in ascending order, so each value lands at the array index equal to
    // its column constant; this holds only while the constants stay contiguous from 0.
    Object[] rowData = data.values().toArray(new Object[data.size()]);
    /* row data */
    return rowData;
  }


  /**
   * Removes all contacts from this model.
   */
  public void clear()
  {
    // Rows are removed from the front one at a time until none remain, so an empty model is left
    // unchanged.
    while (this.getRowCount() > 0)
    {
      this.removeRow(0);
    }
  }


  @Override
  public Class getColumnClass(int column)
  {
    // Indexes outside the defined columns yield null instead of a class.
    return (COLUMN_CLASSES.containsKey(column) ? COLUMN_CLASSES.get(column) : null);
  }


  @Override
  public String getColumnName(int column)
  {
    // Headers are localized through the resource map; unknown indexes yield null.
    return (COLUMN_NAMES.containsKey(column)
            ? resourceMap.getString(COLUMN_NAMES.get(column))
            : null);
  }


  /**
   * Returns the unique contact ID of the contact as specified by the row.
   * @param row the row specifying the contact.
   * @return the contact ID.
   */
  public Long getContactIdAt(int row)
  {
    return (Long)this.getValueAt(row, COLUMN_ID);
  }


  @Override
  public boolean isCellEditable(int row, int column)
  {
    // Every cell is read-only.
    return false;
  }

}
