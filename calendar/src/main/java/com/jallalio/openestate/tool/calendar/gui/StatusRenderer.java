/*
 * Shows an ical4j Status as text and, depending on the entry type chosen at construction, in the
 * status colour used for events or to-dos. The type is fixed for the renderer's lifetime and read
 * through getType, which subclasses may override to pick it another way. For a null status, or for
 * a type other than VEVENT or VTODO (null included), the label goes back to plain black text.
 */
package com.jallalio.openestate.tool.calendar.gui;

import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEventEntry;
import com.jallalio.openestate.tool.calendar.db.DbCalendarTodoEntry;
import com.jallalio.openestate.tool.gui.AbstractRenderer;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

import net.fortuna.ical4j.model.property.Status;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * List cell renderer for {@link Status}.
 */
public class StatusRenderer extends AbstractRenderer<Status> {

    private static final Logger LOGGER = LoggerFactory.getLogger(StatusRenderer.class);
    private static final I18n I18N = I18nFactory.getI18n(StatusRenderer.class);

    /**
     * May be null; in that case statuses are worded with a null type and drawn in plain black.
     */
    private final DbCalendarEntry.Type type;

    public StatusRenderer() {
        this(null, null);
    }

    public StatusRenderer(DbCalendarEntry.Type type) {
        this(type, null);
    }

    public StatusRenderer(String emptyText) {
        this(null, emptyText);
    }

    public StatusRenderer(DbCalendarEntry.Type type, String emptyText) {
        super(emptyText);
        this.type = type;
    }

    /**
     * Get entry type.
     * @return entry type
     */
    protected DbCalendarEntry.Type getType() {
        return type;
    }

    /**
     * Render status object.
     * @param status status object
     * @param label label for rendering
     */
    @Override
    public void render(Status status, JLabel label) {
        if (status != null) {
            final DbCalendarEntry.Type type = getType();

            // The wording depends on the type as well as the status, since writeStatus receives
            // both.
            label.setText(DbCalendarEntry.writeStatus(type, status));

            // Each branch sets both colour and font, so a bold coloured look from one status
            // cannot linger if the same label is rendered again with another value.
            if (DbCalendarEntry.Type.VEVENT.equals(type)) {
                label.setForeground(DbCalendarEventEntry.getStatusColor(status));
                label.setFont(label.getFont().deriveFont(Font.BOLD));
            } else if (DbCalendarEntry.Type.VTODO.equals(type)) {
                label.setForeground(DbCalendarTodoEntry.getStatusColor(status));
                label.setFont(label.getFont().deriveFont(Font.BOLD));
            } else {
                label.setForeground(Color.BLACK);
                label.setFont(label.getFont().deriveFont(Font.PLAIN));
            }
        } else {
            label.setText(getEmptyText());
            label.setFont(label.getFont().deriveFont(Font.PLAIN));
            label.setForeground(Color.BLACK);
        }
    }
}
