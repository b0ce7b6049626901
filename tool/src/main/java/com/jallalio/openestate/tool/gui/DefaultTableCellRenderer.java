package com.jallalio.openestate.tool.gui;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Renders the cells of a table column through an {@link AbstractRenderer}.
 *
 * @param <T> type of the cell values
 */
public class DefaultTableCellRenderer<T> extends javax.swing.table.DefaultTableCellRenderer {

    private final AbstractRenderer<T> renderer;

    /**
     * Initialize the renderer, that shows the text of the values.
     */
    public DefaultTableCellRenderer() {
        this(null);
    }

    /**
     * Initialize the renderer.
     *
     * @param renderer renderer of the values, or {@code null} to show the text of the values
     */
    public DefaultTableCellRenderer(AbstractRenderer<T> renderer) {
        super();
        this.renderer = renderer;
        // Runs inside the constructor, so overrides see subclass fields before their initializers
        // have run.
        init();
    }

    /**
     * Configure the renderer.
     */
    protected void init() {
    }

    /**
     * Render a cell.
     *
     * @param table    the table
     * @param value    value of the cell
     * @param selected the cell is selected
     * @param focused  the cell has the focus
     * @param row      row of the cell
     * @param column   column of the cell
     * @return the rendered component
     */
    public Component getRenderedComponent(JTable table, T value, boolean selected, boolean focused, int row, int column) {
        // The superclass sets the colors for selection and focus and returns this label; the
        // renderer then replaces the text on this same label.
        final Component c = super.getTableCellRendererComponent(table, value, selected, focused, row, column);
        if (renderer != null) {
            renderer.render(value, this);
        }
        return c;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The cast is not checked here; a value of another type fails only once the renderer uses
        // it.
        return getRenderedComponent(table, (T) value, isSelected, hasFocus, row, column);
    }
}
