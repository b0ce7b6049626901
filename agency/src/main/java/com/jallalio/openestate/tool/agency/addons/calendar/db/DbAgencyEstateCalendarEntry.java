/*
 * Serializable record linking one estate to one calendar entry by their ids, with type, notes and
 * timestamps that stay null until set.
 */
package com.jallalio.openestate.tool.agency.addons.calendar.db;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * A relation between an estate and a calendar entry.
 */
public class DbAgencyEstateCalendarEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    public long agencyEstateId = 0;
    public long calendarEntryId = 0;
    public String relationType = null;
    public String relationNotes = null;
    public Timestamp createdAt = null;
    public Timestamp modifiedAt = null;
}
