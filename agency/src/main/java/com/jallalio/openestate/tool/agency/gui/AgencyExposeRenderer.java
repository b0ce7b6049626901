/*
 * Renders a stored agency exposé setup into a label by its name. An unnamed setup is shown by its
 * id, and a missing one by the renderer's empty text.
 */
package com.jallalio.openestate.tool.agency.gui;

import com.jallalio.openestate.tool.agency.db.DbAgencyExpose;
import com.jallalio.openestate.tool.gui.AbstractRenderer;

import javax.swing.JLabel;

import org.apache.commons.lang3.StringUtils;

/**
 * Shows an exposé setup of the agency by its name.
 */
public class AgencyExposeRenderer extends AbstractRenderer<DbAgencyExpose> {

    public AgencyExposeRenderer() {
        super();
    }

    @Override
    public void render(DbAgencyExpose expose, JLabel label) {
        if (expose != null) {
            // A blank name falls back to "#" plus the id. For example, name "  " with id 5 shows
            // "#5".
            label.setText(StringUtils.defaultIfBlank(expose.name, "#" + expose.id));
        } else {
            label.setText(getEmptyText());
        }
    }
}
