/*
 * Shows the logs of export runs in a sortable, read-only table, one row per run. Each Row pairs a
 * DbAgencyExportLog with the display name of its export. The Column enum tells the base table how
 * to type, label, render and hide each column, and Row.getValue picks the matching log field for a
 * column. getExportNameAt and getLogIdAt read back the row at an index, giving null or 0 when the
 * model yields no row.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.agency.db.DbAgencyExportLog;
import com.jallalio.openestate.tool.gui.AbstractTable;
import com.jallalio.openestate.tool.gui.DateRenderer;
import com.jallalio.openestate.tool.gui.DefaultTableCellRenderer;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Table of the logs of the agency's exports, one row a run.
 *
 * @param <R> rows of the table
 */
public class AgencyExportLogTable<R extends AgencyExportLogTable.Row> extends AbstractTable<R, AbstractTable.Model<R>> {

    private static final I18n I18N = I18nFactory.getI18n(AgencyExportLogTable.class);

    public AgencyExportLogTable(String name) {
        super(name);
    }

    /**
     * The index goes straight to the model's getRow with no conversion here; a missing row gives
     * null.
     */
    public String getExportNameAt(int rowIndex) {
        final Row row = getModel().getRow(rowIndex);
        return (row != null) ? row.exportName : null;
    }

    /**
     * Returns 0 when no row is found, so callers must read 0 as "no log" rather than as an id.
     */
    public long getLogIdAt(int rowIndex) {
        final Row row = getModel().getRow(rowIndex);
        return (row != null) ? row.log.id : 0L;
    }

    @Override
    protected void init() {
        // Sorting is switched on before super.init(), so the base setup already runs with the flag
        // set.
        setSortable(true);
        super.init();
    }

    @Override
    protected List<AbstractTable.Column> listColumns() {
        // Copies into an ArrayList because Arrays.asList gives a fixed-size view; the enum's
        // declaration order becomes the default column order.
        return new ArrayList<>(Arrays.asList(Column.values()));
    }

    /**
     * Columns of the table.
     */
    public static enum Column implements AbstractTable.Column {
        /**
         * The order of these constants is the column order, and getColumnClass, getColumnName and
         * Row.getValue each switch over them, so a new constant needs a case in each.
         */
        TIME, TITLE, FORMAT, INSERTS, UPDATES, DELETES, ERRORS, WARNINGS;

        @Override
        public TableCellEditor getCellEditor() {
            return null;
        }

        @Override
        public TableCellRenderer getCellRenderer() {
            // Only TIME gets its own renderer, showing the date in medium and the time in short
            // style of the default locale; every other column returns null and has none of its
            // own.
            return TIME.equals(this)
                    ? new DefaultTableCellRenderer<>(new DateRenderer(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT))) : null;
        }

        @Override
        public Class<?> getColumnClass() {
            // The classes match what Row.getValue returns: TIME a Date, TITLE and FORMAT strings,
            // and the six remaining count columns fall to the Integer default.
            switch (this) {
                case TIME:
                    return Date.class;
                case TITLE:
                case FORMAT:
                    return String.class;
                default:
                    return Integer.class;
            }
        }

        @Override
        public String getColumnId() {
            return name();
        }

        @Override
        public String getColumnName() {
            switch (this) {
                case TIME:
                    // Each label is translated and its first letter upper-cased, so "time" shows
                    // as "Time".
                    return StringUtils.capitalize(I18N.tr("time"));
                case TITLE:
                    return StringUtils.capitalize(I18N.tr("export"));
                case FORMAT:
                    return StringUtils.capitalize(I18N.tr("format"));
                case INSERTS:
                    return StringUtils.capitalize(I18N.tr("new"));
                case UPDATES:
                    return StringUtils.capitalize(I18N.tr("updates"));
                case DELETES:
                    return StringUtils.capitalize(I18N.tr("removals"));
                case ERRORS:
                    return StringUtils.capitalize(I18N.tr("errors"));
                case WARNINGS:
                    return StringUtils.capitalize(I18N.tr("warnings"));
                default:
                    return name();
            }
        }

        @Override
        public Comparator getComparator() {
            // No column supplies its own comparator, so sorting depends on what the base table
            // does for each column class.
            return null;
        }

        @Override
        public boolean isEditable() {
            return false;
        }

        @Override
        public boolean isHideable() {
            // TIME is the only column that can't be hidden, so each row keeps the moment of its
            // run in view.
            return !TIME.equals(this);
        }

        @Override
        public boolean isSortable() {
            return true;
        }

        @Override
        public boolean isVisibleByDefault() {
            return true;
        }
    }

    /**
     * A run of an export.
     */
    public static class Row extends AbstractTable.Row {

        private final DbAgencyExportLog log;
        /**
         * The export's name is kept beside the log, as the TITLE column shows it and the log is
         * not asked for it.
         */
        private final String exportName;

        public Row(DbAgencyExportLog log, String exportName) {
            this.log = log;
            this.exportName = exportName;
        }

        public DbAgencyExportLog getLog() {
            return log;
        }

        @Override
        public Object getValue(AbstractTable.Column column) {
            // A column from another enum gives no value.
            if (!(column instanceof Column)) return null;
            switch ((Column) column) {
                case TIME:
                    return log.time;
                case TITLE:
                    return exportName;
                case FORMAT:
                    return log.format;
                case INSERTS:
                    return log.countInserts;
                case UPDATES:
                    return log.countUpdates;
                case DELETES:
                    return log.countDeletes;
                case ERRORS:
                    return log.countErrors;
                case WARNINGS:
                    return log.countWarnings;
                default:
                    return null;
            }
        }
    }
}
