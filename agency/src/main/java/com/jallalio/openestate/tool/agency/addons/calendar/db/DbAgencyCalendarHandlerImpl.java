package com.jallalio.openestate.tool.agency.addons.calendar.db;

/**
 * Base of the database specific handlers of the relations between estates and calendar entries.
 */
public abstract class DbAgencyCalendarHandlerImpl implements DbAgencyCalendarHandler {
}
