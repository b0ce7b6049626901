/*
 * Shows the first non-blank line of a text, trimmed, and puts the whole text into the tooltip; a
 * null or blank text shows the empty text and no tooltip.
 */
package com.jallalio.openestate.tool.gui;

import javax.swing.JLabel;

import org.apache.commons.lang3.StringUtils;

/**
 * Renders the first non-blank line of a text; the whole text is shown as tooltip.
 */
public class FirstLineRenderer extends AbstractRenderer<String> {

    public FirstLineRenderer() {
        super();
    }

    public FirstLineRenderer(String emptyText) {
        super(emptyText);
    }

    @Override
    public void render(String value, JLabel label) {
        String firstLine = null;
        // Splits on each CR or LF and drops empty pieces, and null becomes an empty text; e.g. "\n
        // \n Price 5\nx" gives "Price 5".
        for (String line : StringUtils.split(StringUtils.defaultString(value), "\r\n")) {
            if (StringUtils.isNotBlank(line)) {
                firstLine = line.trim();
                break;
            }
        }
        label.setText((firstLine != null) ? firstLine : getEmptyText());
        label.setToolTipText(StringUtils.isNotBlank(value) ? value : null);
    }
}
