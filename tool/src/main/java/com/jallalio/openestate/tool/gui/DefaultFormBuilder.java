package com.jallalio.openestate.tool.gui;

import com.jgoodies.forms.builder.FormBuilder;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;

import javax.swing.JPanel;

/**
 * A form builder, that adds its rows one after another.
 * <p>
 * Components are placed with {@code add(component).xy(column, builder.nextRow())}
 * into a new row or with {@code add(component).xy(column, builder.row())} into the
 * current row.
 */
public class DefaultFormBuilder extends FormBuilder {

    /**
     * Index of the last row in the layout, counted from 1; 0 while the layout has no rows.
     */
    private int row = 0;

    protected DefaultFormBuilder() {
        super();
    }

    /**
     * Create a builder for a new panel.
     *
     * @param columnSpecs encoded column specifications
     * @return the builder
     */
    public static DefaultFormBuilder create(String columnSpecs) {
        return create(new FormLayout(columnSpecs, ""), null);
    }

    /**
     * Create a builder for a panel.
     *
     * @param columnSpecs encoded column specifications
     * @param panel       the panel, that holds the form
     * @return the builder
     */
    public static DefaultFormBuilder create(String columnSpecs, JPanel panel) {
        return create(new FormLayout(columnSpecs, ""), panel);
    }

    /**
     * Create a builder for a new panel.
     *
     * @param layout layout of the form
     * @return the builder
     */
    public static DefaultFormBuilder create(FormLayout layout) {
        return create(layout, null);
    }

    /**
     * Create a builder for a panel.
     *
     * @param layout layout of the form
     * @param panel  the panel, that holds the form, or {@code null} for a new panel
     * @return the builder
     */
    public static DefaultFormBuilder create(FormLayout layout, JPanel panel) {
        final DefaultFormBuilder builder = new DefaultFormBuilder();
        builder.layout(layout);
        if (panel != null) {
            builder.panel(panel);
        }
        // Count on from the rows already in the layout, so nextRow appends below them.
        builder.row = layout.getRowCount();
        return builder;
    }

    /**
     * Append a row to the form, separated by a related gap from the previous row.
     *
     * @return index of the new row
     */
    public int nextRow() {
        // No gap goes before the first row, and each later row takes two indices, gap plus
        // content. Starting from 0, calls return 1, 3, 5.
        if (row > 0) {
            getLayout().appendRow(FormSpecs.RELATED_GAP_ROWSPEC);
            row++;
        }
        getLayout().appendRow(FormSpecs.PREF_ROWSPEC);
        return ++row;
    }

    /**
     * Get the index of the current row.
     *
     * @return index of the current row
     */
    public int row() {
        // Stays 0 until the first call of nextRow on a layout without rows.
        return row;
    }
}
