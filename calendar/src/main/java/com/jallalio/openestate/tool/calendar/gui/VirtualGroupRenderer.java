/*
 * Labels a virtual calendar extension with its title, or with the renderer's empty text when no
 * extension is given. Unlike GroupItemRenderer, it takes the extension directly rather than
 * through a wrapper.
 */
package com.jallalio.openestate.tool.calendar.gui;

import com.jallalio.openestate.tool.calendar.extensions.VirtualCalendarExtension;
import com.jallalio.openestate.tool.gui.AbstractRenderer;

import javax.swing.JLabel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * List cell renderer for {@link VirtualCalendarExtension}.
 */
public class VirtualGroupRenderer extends AbstractRenderer<VirtualCalendarExtension> {

    private static final Logger LOGGER = LoggerFactory.getLogger(VirtualGroupRenderer.class);
    private static final I18n I18N = I18nFactory.getI18n(VirtualGroupRenderer.class);

    public VirtualGroupRenderer() {
        this(null);
    }

    public VirtualGroupRenderer(String emptyText) {
        super(emptyText);
    }

    /**
     * Render group object.
     * @param group group object
     * @param label label for rendering
     */
    @Override
    public void render(VirtualCalendarExtension group, JLabel label) {
        if (group != null) {
            // The title comes from the extension's getTitle(); only the text is set, so colour and
            // font stay as the label already had them.
            label.setText(group.getTitle());
        } else {
            label.setText(getEmptyText());
        }
    }
}
