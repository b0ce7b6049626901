/*
 * A Swing table model that lists export interfaces, one row for each interface, with seven columns
 * whose headers come from localized resource keys. addExportInterface builds each row from an
 * AgencyExportInterface. The id column lets a selected row be mapped back to its interface, and
 * only the active column can be edited.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.table.DefaultTableModel;

import org.jdesktop.application.ResourceMap;

public class AgencyExportInterfaceTableModel
        extends DefaultTableModel
{

    public static final int COLUMN_ACTIVE = 0;
    public static final int COLUMN_ID = 1;
    public static final int COLUMN_TITLE = 2;
    public static final int COLUMN_TRANSFER = 3;
    public static final int COLUMN_STANDARD = 4;
    public static final int COLUMN_LIMIT = 5;
    public static final int COLUMN_INCREMENTAL = 6;
    /**
     * Values are resource-map keys, not display text; getColumnName looks them up.
     */
    private static final Map<Integer, String> COLUMN_NAMES = new HashMap<Integer, String>();
    private static final Map<Integer, Class> COLUMN_CLASSES;

    static
    {
        // column names
        COLUMN_NAMES.put(COLUMN_ACTIVE, "col.active");
        COLUMN_NAMES.put(COLUMN_ID, "col.id");
        COLUMN_NAMES.put(COLUMN_TITLE, "col.title");
        COLUMN_NAMES.put(COLUMN_TRANSFER, "col.transfer");
        COLUMN_NAMES.put(COLUMN_STANDARD, "col.standard");
        // Incremental (6) is put before limit (5), which has no effect because both maps are keyed
        // by column index.
        COLUMN_NAMES.put(COLUMN_INCREMENTAL, "col.incremental");
        COLUMN_NAMES.put(COLUMN_LIMIT, "col.limit");
        // column classes
        COLUMN_CLASSES = new HashMap<Integer, Class>();
        COLUMN_CLASSES.put(COLUMN_ACTIVE, Boolean.class);
        COLUMN_CLASSES.put(COLUMN_ID, Long.class);
        COLUMN_CLASSES.put(COLUMN_TITLE, String.class);
        COLUMN_CLASSES.put(COLUMN_TRANSFER, String.class);
        COLUMN_CLASSES.put(COLUMN_STANDARD, String.class);
        COLUMN_CLASSES.put(COLUMN_INCREMENTAL, Boolean.class);
        COLUMN_CLASSES.put(COLUMN_LIMIT, Long.class);
    }
    private final ResourceMap resourceMap;

    public AgencyExportInterfaceTableModel()
    {
        // The column count comes from the seven name entries and must match the number of values
        // that buildRow produces.
        setColumnCount(COLUMN_NAMES.size());
        this.resourceMap = ImmoToolUtils.getResourceMap(AgencyExportInterfaceTableModel.class);
    }

    public void addExportInterface(AgencyExportInterface ei)
    {
        addRow(buildRow(ei));
    }

    private Object[] buildRow(AgencyExportInterface ei)
    {
        // The TreeMap orders values by column index, so values() yields them as 0 to 6; limit
        // lands at 5 and incremental at 6 even though incremental is put first.
        TreeMap<Integer, Object> values = new TreeMap<Integer, Object>();
        values.put(COLUMN_ACTIVE, ei.isActive());
        values.put(COLUMN_ID, ei.getId());
        values.put(COLUMN_TITLE, ei.getTitle());
        // The transfer and standard cells are null when the interface has no transport or no
        // export.
        values.put(COLUMN_TRANSFER, (ei.getTransport() != null) ? ei.getTransport().getTitle() : null);
        values.put(COLUMN_STANDARD, (ei.getExport() != null) ? ei.getExport().getTitle() : null);
        // The incremental column is false when no export is set.
        values.put(COLUMN_INCREMENTAL, (ei.getExport() != null && ei.getExport().isIncremental()));
        values.put(COLUMN_LIMIT, (ei.getLimit() > 0) ? ei.getLimit() : 0L);
        return values.values().toArray(new Object[values.size()]);
    }

    public void clear()
    {
        // Removing row 0 until none are left empties the model; DefaultTableModel fires a
        // row-deleted event for each removal.
        while (getRowCount() > 0)
        {
            removeRow(0);
        }
    }

    @Override
    public Class getColumnClass(int c)
    {
        // An unknown column index gives null.
        return (COLUMN_CLASSES.containsKey(c)) ? COLUMN_CLASSES.get(c) : null;
    }

    @Override
    public String getColumnName(int c)
    {
        return (COLUMN_NAMES.containsKey(c))
                ? resourceMap.getString(COLUMN_NAMES.get(c))
                : null;
    }

    public Long getExportInterfaceIdAt(int row)
    {
        // The cast relies on buildRow placing the boxed Long id in this column.
        return (Long) getValueAt(row, COLUMN_ID);
    }

    @Override
    public boolean isCellEditable(int row, int col)
    {
        // Only the active checkbox can be edited; the edit changes only this table cell, and
        // nothing in this class writes it back to the interface.
        return (col == COLUMN_ACTIVE);
    }

    public boolean isRowActive(int row)
    {
        // The cell is unboxed, so a null value would throw NullPointerException; buildRow always
        // stores a Boolean here.
        return Boolean.valueOf((Boolean) getValueAt(row, COLUMN_ACTIVE));
    }
}
