package com.jallalio.openestate.tool.utils;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * A label, that renders the entries of lists and the cells of tables through
 * {@link #initValue(Object)}.
 */
public abstract class AbstractRenderer extends JLabel implements ListCellRenderer<Object>, TableCellRenderer {

    protected final String emptyValue;

    /**
     * Initialize the renderer.
     */
    public AbstractRenderer() {
        this(null);
    }

    /**
     * Initialize the renderer.
     *
     * @param emptyValue text for missing values, or {@code null}
     */
    public AbstractRenderer(String emptyValue) {
        super();
        // A null text is stored as "", so render always has a non-null text to reset the label to.
        this.emptyValue = (emptyValue != null) ? emptyValue : "";
        // A JLabel is transparent by default. Without this, the background colors set for each
        // cell would not be painted.
        setOpaque(true);
        setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
    }

    /**
     * Get the text for missing values.
     *
     * @return text for missing values
     */
    public String getEmptyValue() {
        return emptyValue;
    }

    /**
     * One label instance is shared by every list entry. Colors, font and content are therefore set
     * again on each call before it is returned.
     */
    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
        setFont(list.getFont());
        render(value);
        return this;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        setFont(table.getFont());
        render(value);
        return this;
    }

    /**
     * Text, icon and tool tip are reset before initValue. A subclass that sets nothing then shows
     * the empty value, not leftovers from the cell painted before.
     */
    private void render(Object value) {
        setText(emptyValue);
        setIcon(null);
        setToolTipText(null);
        initValue(value);
    }

    /**
     * Show a value in this label.
     *
     * @param value the value, may be {@code null}
     */
    protected abstract void initValue(Object value);
}
