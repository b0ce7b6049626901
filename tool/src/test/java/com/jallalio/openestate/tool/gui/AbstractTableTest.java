/*
 * Builds a table of the rows numbered 1 to 20 with two filters, one keeping even numbers and one
 * keeping numbers at or above a minimum, and checks the shown rows before and after the minimum
 * changes. The columns come from an enum in which only one column starts visible.
 */
package com.jallalio.openestate.tool.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.junit.jupiter.api.Test;

/**
 * A table shows only the rows, that pass all its filters; hidden columns stay reachable by their id.
 */
class AbstractTableTest {

    @Test
    void rowsPassingAllFiltersAreShown() {
        final Table table = new Table();
        for (int i = 1; i <= 20; i++) {
            table.addRow(new Row(i));
        }
        // Held in an AtomicInteger so the anonymous filter can read a minimum that the test
        // changes later.
        final AtomicInteger minimum = new AtomicInteger(0);
        table.addFilter(new AbstractTable.Filter<Row>() {
            @Override
            public boolean include(Row row) {
                return row.number % 2 == 0;
            }
        });
        table.addFilter(new AbstractTable.Filter<Row>() {
            @Override
            public boolean include(Row row) {
                return row.number >= minimum.get();
            }
        });
        // With the minimum at 0 only the even filter removes rows: 2, 4, …, 20 gives 10.
        assertEquals(10, table.getRowCount());

        minimum.set(15);
        table.updateFilters(true);
        // Even numbers at or above 15 are 16, 18 and 20.
        assertEquals(3, table.getRowCount());
        // View row 0 is mapped back to its model row before reading its number.
        assertEquals(16, table.getRow(table.convertRowIndexToModel(0)).number);
        // Filtering only hides rows; all 20 stay in the model.
        assertEquals(20, table.getRows().size());

        assertEquals(false, table.getColumnById("HIDDEN").isVisible());
        // View column 0 is NUMBER, and its cell is the row's number as text.
        assertEquals("16", table.getValueAt(0, 0));
    }

    private enum NumberColumn implements AbstractTable.Column {
        NUMBER, HIDDEN;

        @Override
        public TableCellEditor getCellEditor() {
            return null;
        }

        @Override
        public TableCellRenderer getCellRenderer() {
            return null;
        }

        @Override
        public Class<?> getColumnClass() {
            return String.class;
        }

        @Override
        public String getColumnId() {
            return name();
        }

        @Override
        public String getColumnName() {
            return name();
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
            return true;
        }

        @Override
        public boolean isSortable() {
            return true;
        }

        @Override
        public boolean isVisibleByDefault() {
            // Only NUMBER starts visible, so HIDDEN is hidden but still found by its id.
            return this == NUMBER;
        }
    }

    private static class Row extends AbstractTable.Row {
        private final int number;

        private Row(int number) {
            this.number = number;
        }

        @Override
        public Object getValue(AbstractTable.Column column) {
            // Every column shows the same text, so the test relies on which column is visible.
            return String.valueOf(number);
        }
    }

    private static class Table extends AbstractTable<Row, AbstractTable.Model<Row>> {
        private Table() {
            super("numbers");
        }

        @Override
        protected List<AbstractTable.Column> listColumns() {
            return new ArrayList<>(Arrays.asList(NumberColumn.values()));
        }
    }
}
