/*
 * Sortable table that lists marketing actions, one row per DbCrmMarketing. The Column enum
 * supplies each column's id, header, value class and renderer to AbstractTable, and Row maps a
 * column to the value read from its marketing object. Lookups by row index give null, or id 0,
 * when getRow yields no row, so callers can treat a missing row like a new action.
 */
package com.jallalio.openestate.tool.crm;

import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.crm.db.DbCrmMarketing;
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
 * Table that lists marketing actions of the CRM.
 */
public class CrmMarketingTable<R extends CrmMarketingTable.Row> extends AbstractTable<R, AbstractTable.Model<R>> {

    private static final I18n I18N = I18nFactory.getI18n(CrmMarketingTable.class);

    public CrmMarketingTable(String id) {
        super(id);
    }

    /**
     * The argument is a model index. Callers convert view indices first, because sorting reorders
     * the view.
     */
    public DbCrmMarketing getMarketingAt(int row) {
        final Row r = getRow(row);
        return (r != null) ? r.getMarketing() : null;
    }

    public long getMarketingIdAt(int row) {
        final DbCrmMarketing marketing = getMarketingAt(row);
        // 0 stands for no marketing action, the same value the form uses for a new one.
        return (marketing != null) ? marketing.id : 0L;
    }

    @Override
    protected void init() {
        setSortable(true);
        setColumnControlVisible(true);
        super.init();
        // The ID column is capped at 75 pixels. The initial sort is by title, ascending, addressed
        // through the column id.
        getColumn(Column.ID).setMaxWidth(75);
        setSortOrder(Column.TITLE.getColumnId(), SortOrder.ASCENDING);
    }

    @Override
    protected List<AbstractTable.Column> listColumns() {
        // Returns a mutable copy of all enum constants, in declaration order.
        return new ArrayList<AbstractTable.Column>(Arrays.asList(Column.values()));
    }

    /**
     * The columns of the table.
     */
    public enum Column implements AbstractTable.Column {
        ID, TITLE, INTERVAL, BEGIN, END;

        @Override
        public TableCellEditor getCellEditor() {
            return null;
        }

        @Override
        public TableCellRenderer getCellRenderer() {
            // Begin and end show the date in medium format and the time in short format, with a
            // new renderer built on each call; the other columns return null.
            if (this == BEGIN || this == END) {
                return new ImmoToolUtils.DateRenderer(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT));
            }
            return null;
        }

        @Override
        public Class<?> getColumnClass() {
            // The declared class drives sorting. Long makes IDs sort numerically (9 before 10,
            // where text would put "10" first), Date sorts chronologically, and the interval
            // column sorts as translated text.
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
            // The id is the constant name, so it stays the same in every language, unlike
            // getColumnName.
            return name();
        }

        @Override
        public String getColumnName() {
            switch (this) {
                case ID:
                    return I18N.tr("ID");
                case TITLE:
                    return StringUtils.capitalize(I18N.tr("title"));
                case INTERVAL:
                    return StringUtils.capitalize(I18N.tr("interval"));
                case BEGIN:
                    return StringUtils.capitalize(I18N.tr("begin"));
                default:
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
            // Title is the one column the user cannot hide through the column control.
            return this != TITLE;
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
     * A row of the table with one marketing action.
     */
    public static class Row extends AbstractTable.Row {

        private final DbCrmMarketing marketing;

        public Row(DbCrmMarketing marketing) {
            this.marketing = marketing;
        }

        public DbCrmMarketing getMarketing() {
            return marketing;
        }

        @Override
        public Object getValue(AbstractTable.Column column) {
            // Columns of another type yield null; the default branch serves END.
            if (!(column instanceof Column)) return null;
            switch ((Column) column) {
                case ID:
                    return marketing.id;
                case TITLE:
                    return marketing.title;
                case INTERVAL:
                    // A missing interval gives null instead of a translation.
                    return (marketing.interval != null) ? marketing.interval.getTranslation() : null;
                case BEGIN:
                    return marketing.begin;
                default:
                    return marketing.end;
            }
        }
    }
}
