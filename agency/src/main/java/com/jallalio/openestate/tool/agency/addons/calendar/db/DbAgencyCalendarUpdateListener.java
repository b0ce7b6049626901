package com.jallalio.openestate.tool.agency.addons.calendar.db;

import com.jallalio.openestate.tool.db.AbstractDbUpdateListener;

/**
 * Listener of the updates of the relations between estates and calendar entries; the schema of the
 * current API version needs no work besides the update scripts.
 */
public class DbAgencyCalendarUpdateListener extends AbstractDbUpdateListener {
}
