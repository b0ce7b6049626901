/*
 * A read-only Swing table model showing one row per contacts group, with id, name and description
 * columns. Header texts are resource keys resolved through the class's resource map, and column
 * types come from a static map. Rows are built from a group's getters in column-index order.
 * getGroupIdAt reads the id column back, so a selected row can be mapped to its group.
 */
package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.ImmoToolUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.table.DefaultTableModel;

import org.jdesktop.application.ResourceMap;

/**
 * ContactsGroup Table-Model, which contains the available contacts-groups from database.
 */
public class ContactsGroupTableModel extends DefaultTableModel {

    /** ID-column. **/
    public static final int COLUMN_ID = 0;

    /** Name-column. **/
    public static final int COLUMN_NAME = 1;

    /** Description-column. **/
    public static final int COLUMN_DESCRIPTION = 2;

    /**
     * Maps each column index to the resource key of its header; its size also sets the column
     * count.
     */
    private static final Map<Integer, String> COLUMN_NAMES;

    /**
     * Maps each column index to its value type; getGroupIdAt depends on the id column holding Long
     * values.
     */
    private static final Map<Integer, Class> COLUMN_CLASSES;

    static {
        COLUMN_NAMES = new HashMap<Integer, String>();
        COLUMN_NAMES.put(COLUMN_ID, "col.id");
        COLUMN_NAMES.put(COLUMN_NAME, "col.name");
        COLUMN_NAMES.put(COLUMN_DESCRIPTION, "col.description");
    }

    static {
        COLUMN_CLASSES = new HashMap<Integer, Class>();
        COLUMN_CLASSES.put(COLUMN_ID, Long.class);
        COLUMN_CLASSES.put(COLUMN_NAME, String.class);
        COLUMN_CLASSES.put(COLUMN_DESCRIPTION, String.class);
    }

    /** Resource map. **/
    private final ResourceMap resourceMap;

    public ContactsGroupTableModel() {
        // Three header keys give three columns.
        this.setColumnCount(COLUMN_NAMES.size());
        resourceMap = ImmoToolUtils.getResourceMap(ContactsGroupTableModel.class);
    }

    public void addContactsGroup(final ContactsGroup group) {
        this.addRow(this.buildRow(group));
    }

    private Object[] buildRow(final ContactsGroup group) {
        // The TreeMap orders the values by column index, so the array comes out as id, name,
        // description, matching the column constants.
        final Map<Integer, Object> eRow = new TreeMap<Integer, Object>();
        // The long id is autoboxed to Long, the type getGroupIdAt casts back to.
        eRow.put(COLUMN_ID, group.getId());
        eRow.put(COLUMN_NAME, group.getName());
        eRow.put(COLUMN_DESCRIPTION, group.getDescription());
        return eRow.values().toArray(new Object[eRow.size()]);
    }

    /**
     * Remove all entries from this table model.
     */
    public void clear() {
        // Row 0 is removed repeatedly until none remain, with each removal handled by
        // DefaultTableModel.removeRow.
        while (this.getRowCount() > 0) {
            this.removeRow(0);
        }
    }

    @Override
    public Class getColumnClass(final int columnIndex) {
        // A column index outside the map yields null.
        return COLUMN_CLASSES.containsKey(columnIndex) ? COLUMN_CLASSES.get(columnIndex) : null;
    }

    @Override
    public String getColumnName(final int column) {
        // A column index outside the map yields null; known columns show the text found for their
        // resource key.
        return COLUMN_NAMES.containsKey(column) ? resourceMap.getString(COLUMN_NAMES.get(column)) : null;
    }

    /**
     * Returns ID of contacts-group.
     * @param rowIndex row-index
     * @return contacts-group-id
     */
    public Long getGroupIdAt(final int rowIndex) {
        return (Long) this.getValueAt(rowIndex, COLUMN_ID);
    }

    @Override
    public boolean isCellEditable(final int row, final int column) {
        // No cell can be edited, whatever the row or column.
        return false;
    }
}
