package com.jallalio.openestate.tool.gui;

import com.jallalio.openestate.impl.utils.Translatable;

import javax.swing.JLabel;

/**
 * Renders the translation of a value.
 *
 * @param <T> type of the values
 */
public class TranslatableRenderer<T extends Translatable> extends AbstractRenderer<T> {

    public TranslatableRenderer() {
        super();
    }

    public TranslatableRenderer(String emptyText) {
        super(emptyText);
    }

    @Override
    public void render(T value, JLabel label) {
        // The translation is shown as returned; only a null value shows the empty text.
        label.setText((value != null) ? value.getTranslation() : getEmptyText());
    }
}
