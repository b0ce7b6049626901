package com.jallalio.openestate.tool.crm.db;

import com.jallalio.openestate.tool.db.AbstractDbUpdateListener;

/**
 * Listener for updates of the schema of the CRM plugin.
 */
public class DbCrmUpdateListener extends AbstractDbUpdateListener {
}
