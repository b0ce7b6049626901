/*
 * Renders a GroupItem as label text: the stored group's name when there is one, otherwise the
 * virtual group's title, and the empty text for a null item.
 */
package com.jallalio.openestate.tool.calendar.gui;

import com.jallalio.openestate.tool.gui.AbstractRenderer;

import javax.swing.JLabel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * List cell renderer for {@link GroupItem}.
 */
public class GroupItemRenderer extends AbstractRenderer<GroupItem> {

    private static final Logger LOGGER = LoggerFactory.getLogger(GroupItemRenderer.class);
    private static final I18n I18N = I18nFactory.getI18n(GroupItemRenderer.class);

    public GroupItemRenderer() {
        this(null);
    }

    public GroupItemRenderer(String emptyText) {
        super(emptyText);
    }

    /**
     * Render group object.
     * @param groupItem group object
     * @param label label for rendering
     */
    @Override
    public void render(GroupItem groupItem, JLabel label) {
        if (groupItem != null) {
            // The stored group wins when both fields are set; if neither is set, setText is never
            // called and the label keeps whatever text it had before.
            if (groupItem.calendarGroup != null) {
                label.setText(groupItem.calendarGroup.name);
            } else if (groupItem.virtualGroup != null) {
                label.setText(groupItem.virtualGroup.getTitle());
            }
        } else {
            // Only a null wrapper gets the empty text, not a wrapper whose fields are both null.
            label.setText(getEmptyText());
        }
    }
}
