package com.jallalio.openestate.tool.crm.addons.calendar.db;

import com.jallalio.openestate.tool.db.AbstractDbUpdateListener;

/**
 * Listener for updates of the schema of the relation between CRM and calendar.
 */
public class DbCrmCalendarUpdateListener extends AbstractDbUpdateListener {
}
