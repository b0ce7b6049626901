/*
 * Shows CRM activities in a sortable table with one row per DbCrmActivity. The Column enum sets
 * each column's title, value class, renderer and visibility, and Row.getValue reads the matching
 * field of its activity. init turns on sorting and the column control, lets the base table build
 * its columns, caps the ID width and sorts by begin with the newest first. The lookup methods map
 * a row index to an activity or its id and back.
 */
package com.jallalio.openestate.tool.crm;

import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity;
import com.jallalio.openestate.tool.gui.AbstractTable;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.swing.SortOrder;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Table that lists activities of the CRM.
 */
public class CrmActivityTable<R extends CrmActivityTable.Row> extends AbstractTable<R, AbstractTable.Model<R>> {

    private static final I18n I18N = I18nFactory.getI18n(CrmActivityTable.class);

    public CrmActivityTable(String id) {
        super(id);
    }

    /**
     * Returns null when getRow gives no row for this index.
     */
    public DbCrmActivity getActivityAt(int row) {
        final Row r = getRow(row);
        return (r != null) ? r.getActivity() : null;
    }

    /**
     * Returns 0 when no activity is found, the same value getRowForActivityId treats as an id.
     */
    public long getActivityIdAt(int row) {
        final DbCrmActivity activity = getActivityAt(row);
        return (activity != null) ? activity.id : 0L;
    }

    /**
     * @return position of the activity in the model, <code>-1</code> if it is not in the table
     */
    public int getRowForActivityId(long activityId) {
        // Walks the model rows in order and returns the first match; a search for 0 also matches a
        // row that has no activity.
        for (int i = 0; i < getModel().getRowCount(); i++) {
            if (getActivityIdAt(i) == activityId) return i;
        }
        return -1;
    }

    @Override
    protected void init() {
        // Sorting and the column control are set before the base init runs.
        setSortable(true);
        setColumnControlVisible(true);
        super.init();
        // The ID column is reached only after the base init has run, then capped at 75 pixels.
        getColumn(Column.ID).setMaxWidth(75);
        // The newest activities come first, for example one beginning today above one from last
        // week.
        setSortOrder(Column.BEGIN.getColumnId(), SortOrder.DESCENDING);
    }

    @Override
    protected List<AbstractTable.Column> listColumns() {
        // Returns a new modifiable list in declaration order, ID first and END last.
        return new ArrayList<AbstractTable.Column>(Arrays.asList(Column.values()));
    }

    /**
     * The columns of the table.
     */
    public enum Column implements AbstractTable.Column {
        ID, SUBJECT, TYPE, DIRECTION, STATUS, BEGIN, END;

        @Override
        public TableCellEditor getCellEditor() {
            return null;
        }

        @Override
        public TableCellRenderer getCellRenderer() {
            if (this == BEGIN || this == END) {
                // Each call builds a fresh renderer showing the date in medium style and the time
                // in short style.
                return new ImmoToolUtils.DateRenderer(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT));
            }
            return null;
        }

        @Override
        public Class<?> getColumnClass() {
            // TYPE, DIRECTION and STATUS are String because Row returns their translated text, not
            // the enum values.
            switch (this) {
                case ID:
                    return Long.class;
                case BEGIN:
                case END:
                    return Date.class;
                default:
                    return String.class;
            }
        }

        @Override
        public String getColumnId() {
            return name();
        }

        @Override
        public String getColumnName() {
            switch (this) {
                case ID:
                    return I18N.tr("ID");
                case SUBJECT:
                    return StringUtils.capitalize(I18N.tr("subject"));
                case TYPE:
                    return StringUtils.capitalize(I18N.tr("type"));
                case DIRECTION:
                    return StringUtils.capitalize(I18N.tr("direction"));
                case STATUS:
                    return StringUtils.capitalize(I18N.tr("status"));
                case BEGIN:
                    return StringUtils.capitalize(I18N.tr("begin"));
                default:
                    // The default branch is reached only by END.
                    return StringUtils.capitalize(I18N.tr("end"));
            }
        }

        @Override
        public Comparator getComparator() {
            return null;
        }

        @Override
        public boolean isEditable() {
            return false;
        }

        @Override
        public boolean isHideable() {
            // SUBJECT is the only column the user cannot hide.
            return this != SUBJECT;
        }

        @Override
        public boolean isSortable() {
            return true;
        }

        @Override
        public boolean isVisibleByDefault() {
            // END starts hidden and can be shown through the column control.
            return this != END;
        }
    }

    /**
     * A row of the table with one activity.
     */
    public static class Row extends AbstractTable.Row {

        private final DbCrmActivity activity;

        public Row(DbCrmActivity activity) {
            this.activity = activity;
        }

        public DbCrmActivity getActivity() {
            return activity;
        }

        @Override
        public Object getValue(AbstractTable.Column column) {
            // Any column of another type yields an empty cell.
            if (!(column instanceof Column)) return null;
            switch ((Column) column) {
                case ID:
                    return activity.id;
                case SUBJECT:
                    return activity.subject;
                case TYPE:
                    // An unset type, direction or status gives null instead of a translation.
                    return (activity.type != null) ? activity.type.getTranslation() : null;
                case DIRECTION:
                    return (activity.direction != null) ? activity.direction.getTranslation() : null;
                case STATUS:
                    return (activity.status != null) ? activity.status.getTranslation() : null;
                case BEGIN:
                    return activity.begin;
                default:
                    // Reached only for END; a null end date leaves the cell empty.
                    return activity.end;
            }
        }
    }
}
