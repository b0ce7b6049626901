/*
 * Shows a calendar entry in a list or combo cell by putting the entry's own printed form on the
 * label, or the renderer's empty text when there is no entry.
 */
package com.jallalio.openestate.tool.calendar.gui;

import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.gui.AbstractRenderer;

import javax.swing.JLabel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * List cell renderer for {@link DbCalendarEntry}.
 */
public class EntryRenderer extends AbstractRenderer<DbCalendarEntry> {

    private static final Logger LOGGER = LoggerFactory.getLogger(EntryRenderer.class);
    private static final I18n I18N = I18nFactory.getI18n(EntryRenderer.class);

    public EntryRenderer() {
        // Passes a null empty text on, so the one-argument constructor is the single place where
        // the text reaches the superclass.
        this(null);
    }

    public EntryRenderer(String emptyText) {
        super(emptyText);
    }

    /**
     * Render calendar entry object.
     * @param entry calendar entry object
     * @param label label for rendering
     */
    @Override
    public void render(DbCalendarEntry entry, JLabel label) {
        if (entry != null) {
            // The cell text comes entirely from DbCalendarEntry.print(), and only the text is set,
            // so the label's colour and font stay as they were.
            label.setText(entry.print());
        } else {
            label.setText(getEmptyText());
        }
    }
}
