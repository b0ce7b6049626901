/*
 * Turns an ical4j Priority into label text through DbCalendarEntry.writePriority, and shows the
 * empty text when no priority is given.
 */
package com.jallalio.openestate.tool.calendar.gui;

import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.gui.AbstractRenderer;

import javax.swing.JLabel;

import net.fortuna.ical4j.model.property.Priority;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * List cell renderer for {@link Priority}.
 */
public class PriorityRenderer extends AbstractRenderer<Priority> {

    private static final Logger LOGGER = LoggerFactory.getLogger(PriorityRenderer.class);
    private static final I18n I18N = I18nFactory.getI18n(PriorityRenderer.class);

    public PriorityRenderer() {
        this(null);
    }

    public PriorityRenderer(String emptyText) {
        super(emptyText);
    }

    /**
     * Render priority object.
     * @param priority priority object
     * @param label label for rendering
     */
    @Override
    public void render(Priority priority, JLabel label) {
        if (priority != null) {
            // The wording lives in the static DbCalendarEntry.writePriority, so changing it there
            // also changes this cell; only the text is set, not the colour or font.
            label.setText(DbCalendarEntry.writePriority(priority));
        } else {
            label.setText(getEmptyText());
        }
    }
}
