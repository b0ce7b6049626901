package com.jallalio.openestate.tool.calendar.extensions;

import com.jallalio.openestate.tool.calendar.CalendarEntry;

/**
 * An entry of a virtual calendar, that another plugin provides.
 */
public abstract class VirtualCalendarEntry extends CalendarEntry {

    public abstract VirtualCalendarExtension getExtension();

    @Override
    public boolean isVirtual() {
        // Fixed for every subclass, which marks these entries as supplied by an extension.
        return true;
    }
}
