/*
 * Read-only Swing table model that lists calendar-sources, one row each with identifier, name,
 * localised type label and location text. Column headers and type labels come from this class's
 * resources. Rows are built from a CalendarSource by buildRow, and getCalendarIdAt reads the
 * identifier back from a chosen row.
 */
package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.ImmoToolUtils;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.table.DefaultTableModel;

import org.jdesktop.application.ResourceMap;

public class CalendarSourceTableModel extends DefaultTableModel {

    public static final int COLUMN_ID = 0;
    public static final int COLUMN_NAME = 1;
    public static final int COLUMN_TYPE = 2;
    public static final int COLUMN_SOURCE = 3;
    /**
     * Resource keys of the column headers, keyed by column index.
     */
    private static final Map<Integer, String> COLUMN_NAMES;
    /**
     * Value class per column, used by getColumnClass so the identifier column is treated as Long.
     */
    private static final Map<Integer, Class> COLUMN_CLASSES;
    private final ResourceMap resourceMap;

    static {
        COLUMN_NAMES = new HashMap<>();
        COLUMN_NAMES.put(COLUMN_ID, "col.id");
        COLUMN_NAMES.put(COLUMN_NAME, "col.name");
        COLUMN_NAMES.put(COLUMN_TYPE, "col.type");
        COLUMN_NAMES.put(COLUMN_SOURCE, "col.source");

        COLUMN_CLASSES = new HashMap<>();
        COLUMN_CLASSES.put(COLUMN_ID, Long.class);
        COLUMN_CLASSES.put(COLUMN_NAME, String.class);
        COLUMN_CLASSES.put(COLUMN_TYPE, String.class);
        COLUMN_CLASSES.put(COLUMN_SOURCE, String.class);
    }

    public CalendarSourceTableModel() {
        this.resourceMap = ImmoToolUtils.getResourceMap(CalendarSourceTableModel.class);
        setColumnCount(COLUMN_NAMES.size());
    }

    public void addCalendarSource(CalendarSource calendarSource) {
        addRow(buildRow(calendarSource));
    }

    private Object[] buildRow(CalendarSource calendarSource) {
        // A TreeMap orders the cells by column index, so values() yields them in column order 0 to
        // 3.
        Map<Integer, Object> data = new TreeMap<>();
        data.put(COLUMN_ID, calendarSource.getCalendarId());
        data.put(COLUMN_NAME, calendarSource.getName());
        if (calendarSource.isDbSource()) {
            data.put(COLUMN_TYPE, resourceMap.getString("type.intern"));
            // Internal DB sources show no location.
            data.put(COLUMN_SOURCE, "");
        } else if (calendarSource.isFileSource()) {
            File file = calendarSource.getLocationAsFile();
            data.put(COLUMN_TYPE, resourceMap.getString("type.extern.file"));
            data.put(COLUMN_SOURCE, (file != null) ? file.getAbsolutePath() : "");
        } else if (calendarSource.isUrlSource()) {
            URL url = calendarSource.getLocationAsUrl();
            data.put(COLUMN_TYPE, resourceMap.getString("type.extern.url"));
            data.put(COLUMN_SOURCE, (url != null) ? url.toString() : "");
        } else {
            // An unknown type puts no source cell, so the row has three values and the last column
            // stays empty.
            data.put(COLUMN_TYPE, resourceMap.getString("type.unknown"));
        }
        return data.values().toArray(new Object[data.size()]);
    }

    public void clear() {
        // Removes the first row until none remain; each removal shifts the rest up.
        while (getRowCount() > 0) {
            removeRow(0);
        }
    }

    @Override
    public Class getColumnClass(int columnIndex) {
        // Indexes outside 0 to 3 yield null.
        return (COLUMN_CLASSES.containsKey(columnIndex)) ? COLUMN_CLASSES.get(columnIndex) : null;
    }

    @Override
    public String getColumnName(int column) {
        return (COLUMN_NAMES.containsKey(column)) ? resourceMap.getString(COLUMN_NAMES.get(column)) : null;
    }

    public Long getCalendarIdAt(int row) {
        // The identifier cell holds the boxed long that buildRow put there.
        return (Long) getValueAt(row, COLUMN_ID);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
