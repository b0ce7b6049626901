package com.jallalio.openestate.tool.contacts.db;

import com.jallalio.openestate.tool.db.DbLog;

/**
 * Internal bean for an entry of the protocol, that concerns an entry of the address book.
 */
public class DbContactsEntryLog extends DbLog {

    /**
     * ID of the address book entry
     */
    public long entryId = 0L;
}
