/*
 * Event kind of a database calendar entry: it builds VEVENT components and stores the end as
 * DTEND. It also lists the event statuses offered for choice and the colour used for each status.
 */
package com.jallalio.openestate.tool.calendar.db;

import java.awt.Color;
import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.Date;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.component.VEvent;
import net.fortuna.ical4j.model.property.DateProperty;
import net.fortuna.ical4j.model.property.DtEnd;
import net.fortuna.ical4j.model.property.Status;

/**
 * An event in a calendar of the project database.
 */
public class DbCalendarEventEntry extends DbCalendarEntry {

    public static Status[] getStatusOptions() {
        // Returns a new array on each call, in the order the choices are offered.
        return new Status[]{Status.VEVENT_TENTATIVE, Status.VEVENT_CONFIRMED, Status.VEVENT_CANCELLED};
    }

    public static Color getStatusColor(Status status) {
        // Each known event status gets its own colour; any other status, null included, is black.
        if (Status.VEVENT_CONFIRMED.equals(status)) return new Color(0x00, 0x80, 0x00);
        if (Status.VEVENT_CANCELLED.equals(status)) return new Color(0xC0, 0x00, 0x00);
        if (Status.VEVENT_TENTATIVE.equals(status)) return new Color(0xC0, 0x80, 0x00);
        return Color.BLACK;
    }

    @Override
    protected Component createComponent() {
        return new VEvent();
    }

    @Override
    protected DateProperty createEndProperty(Date date) {
        // Receives a date-only or a date-time value, as chosen by the entry's time flag.
        return new DtEnd(date);
    }

    @Override
    public Color getColor() {
        // Fixed colour for all events, set apart from the colour of tasks.
        return new Color(0xFF, 0xCA, 0xBF);
    }

    @Override
    protected String getEndPropertyName() {
        return Property.DTEND;
    }

    @Override
    public Type getType() {
        return Type.VEVENT;
    }
}
