package com.jallalio.openestate.tool.gui;

import com.jallalio.openestate.impl.utils.Translatable;

import javax.swing.JLabel;

/**
 * Renders a constant of an enumeration by its translation, if it has one, otherwise by its name.
 *
 * @param <E> type of the enumeration
 */
public class EnumRenderer<E extends Enum<E>> extends AbstractRenderer<E> {

    public EnumRenderer() {
        super();
    }

    public EnumRenderer(String emptyText) {
        super(emptyText);
    }

    @Override
    public void render(E value, JLabel label) {
        if (value == null) {
            label.setText(getEmptyText());
        } else {
            // Constants without a translation show their declared name, not toString.
            label.setText((value instanceof Translatable) ? ((Translatable) value).getTranslation() : value.name());
        }
    }
}
