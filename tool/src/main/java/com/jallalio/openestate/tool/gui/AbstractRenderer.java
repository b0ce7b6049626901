package com.jallalio.openestate.tool.gui;

import javax.swing.JLabel;

/**
 * Renders a value into a label; used by {@link DefaultListCellRenderer} and
 * {@link DefaultTableCellRenderer}.
 *
 * @param <T> type of the rendered values
 */
public abstract class AbstractRenderer<T> {

    private final String emptyText;

    /**
     * Initialize the renderer with an empty text for missing values.
     */
    public AbstractRenderer() {
        this(null);
    }

    /**
     * Initialize the renderer.
     *
     * @param emptyText text for missing values, or {@code null}
     */
    public AbstractRenderer(String emptyText) {
        this.emptyText = emptyText;
    }

    /**
     * Get the text, that is shown for a missing value.
     *
     * @return text for missing values, never {@code null}
     */
    public String getEmptyText() {
        return (emptyText != null) ? emptyText : "";
    }

    /**
     * Render a value into a label.
     *
     * @param value the value, may be {@code null}
     * @param label the label
     */
    public abstract void render(T value, JLabel label);
}
