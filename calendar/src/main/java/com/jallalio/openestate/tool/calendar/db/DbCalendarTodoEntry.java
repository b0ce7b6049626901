/*
 * Task kind of a database calendar entry: it builds VTODO components and stores the end as the DUE
 * property. It also lists the four task statuses offered for choice, the colour of each status,
 * and the colour used for all tasks.
 */
package com.jallalio.openestate.tool.calendar.db;

import java.awt.Color;
import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.Date;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.component.VToDo;
import net.fortuna.ical4j.model.property.DateProperty;
import net.fortuna.ical4j.model.property.Due;
import net.fortuna.ical4j.model.property.Status;

/**
 * A task in a calendar of the project database.
 */
public class DbCalendarTodoEntry extends DbCalendarEntry {

    public static Status[] getStatusOptions() {
        // A new array on each call; cancelled comes last among the choices.
        return new Status[]{Status.VTODO_NEEDS_ACTION, Status.VTODO_IN_PROCESS, Status.VTODO_COMPLETED,
                Status.VTODO_CANCELLED};
    }

    public static Color getStatusColor(Status status) {
        // Each known task status gets its own colour; any other status, null included, is black.
        if (Status.VTODO_COMPLETED.equals(status)) return new Color(0x00, 0x80, 0x00);
        if (Status.VTODO_CANCELLED.equals(status)) return new Color(0xC0, 0x00, 0x00);
        if (Status.VTODO_IN_PROCESS.equals(status)) return new Color(0x00, 0x00, 0xC0);
        if (Status.VTODO_NEEDS_ACTION.equals(status)) return new Color(0xC0, 0x80, 0x00);
        return Color.BLACK;
    }

    @Override
    protected Component createComponent() {
        return new VToDo();
    }

    @Override
    protected DateProperty createEndProperty(Date date) {
        // The end of a task is its due date; the entry's time flag decides whether it carries a
        // time.
        return new Due(date);
    }

    @Override
    public Color getColor() {
        // Fixed colour for all tasks, set apart from the colour of events.
        return new Color(0xBF, 0xFF, 0xCE);
    }

    @Override
    protected String getEndPropertyName() {
        return Property.DUE;
    }

    @Override
    public Type getType() {
        return Type.VTODO;
    }
}
