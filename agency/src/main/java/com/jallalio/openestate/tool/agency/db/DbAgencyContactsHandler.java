package com.jallalio.openestate.tool.agency.db;

import com.jallalio.openestate.impl.db.DbContactsHandler;

/**
 * Handler of the agency's contact persons in the database.
 */
public interface DbAgencyContactsHandler extends DbContactsHandler {
}
