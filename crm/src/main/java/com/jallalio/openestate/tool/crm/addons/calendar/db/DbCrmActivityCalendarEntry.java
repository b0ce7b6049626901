package com.jallalio.openestate.tool.crm.addons.calendar.db;

import java.io.Serializable;

/**
 * Assignment of an activity of the CRM to an entry of the calendar.
 */
public class DbCrmActivityCalendarEntry implements Serializable {

    /**
     * Both ids start at 0, which the single-id lookups read as "any".
     */
    public long crmActivityId = 0L;
    public long calendarEntryId = 0L;
}
