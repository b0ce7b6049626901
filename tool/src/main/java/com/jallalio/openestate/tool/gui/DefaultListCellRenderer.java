package com.jallalio.openestate.tool.gui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Renders the entries of a list or combo box through an {@link AbstractRenderer}.
 *
 * @param <T> type of the entries
 */
public class DefaultListCellRenderer<T> extends javax.swing.DefaultListCellRenderer {

    private final AbstractRenderer<T> renderer;

    /**
     * Initialize the renderer.
     *
     * @param renderer renderer of the entries
     */
    public DefaultListCellRenderer(AbstractRenderer<T> renderer) {
        super();
        this.renderer = renderer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // The base renderer returns itself as a JLabel, already colored for selection and focus.
        final JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // The cast to T is unchecked, and value may be null, for example with no combo box
        // selection.
        renderer.render((T) value, label);
        return label;
    }
}
