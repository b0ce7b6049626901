package com.jallalio.openestate.tool.contacts.db;

import com.jallalio.openestate.tool.db.AbstractDbUpdateListener;

/**
 * Listener for updates of the schema of the contacts plugin.
 */
public class DbContactsUpdateListener extends AbstractDbUpdateListener {
}
