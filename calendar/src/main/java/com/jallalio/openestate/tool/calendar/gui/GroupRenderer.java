/*
 * Labels a stored calendar group with its name field, and falls back to the renderer's empty text
 * when the group is null.
 */
package com.jallalio.openestate.tool.calendar.gui;

import com.jallalio.openestate.tool.calendar.db.DbCalendarGroup;
import com.jallalio.openestate.tool.gui.AbstractRenderer;

import javax.swing.JLabel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * List cell renderer for {@link DbCalendarGroup}.
 */
public class GroupRenderer extends AbstractRenderer<DbCalendarGroup> {

    private static final Logger LOGGER = LoggerFactory.getLogger(GroupRenderer.class);
    private static final I18n I18N = I18nFactory.getI18n(GroupRenderer.class);

    public GroupRenderer() {
        // Hands on a null empty text, so the second constructor is the only way to set one.
        this(null);
    }

    public GroupRenderer(String emptyText) {
        super(emptyText);
    }

    /**
     * Render group object.
     * @param group group object
     * @param label label for rendering
     */
    @Override
    public void render(DbCalendarGroup group, JLabel label) {
        if (group != null) {
            // Reads the public name field directly, so a group with a null name gives the label
            // null text rather than the empty text.
            label.setText(group.name);
        } else {
            label.setText(getEmptyText());
        }
    }
}
