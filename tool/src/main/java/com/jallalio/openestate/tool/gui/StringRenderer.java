package com.jallalio.openestate.tool.gui;

import javax.swing.JLabel;

import org.apache.commons.lang3.StringUtils;

/**
 * Renders a text; a blank text shows the empty text.
 */
public class StringRenderer extends AbstractRenderer<String> {

    public StringRenderer() {
        super();
    }

    public StringRenderer(String emptyText) {
        super(emptyText);
    }

    @Override
    public void render(String value, JLabel label) {
        // Null, empty or whitespace-only text shows the empty text.
        label.setText(StringUtils.isNotBlank(value) ? value : getEmptyText());
    }
}
