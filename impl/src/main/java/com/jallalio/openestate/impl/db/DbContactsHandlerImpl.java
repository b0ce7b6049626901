package com.jallalio.openestate.impl.db;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Default data handler implementation for contact persons.
 */
public abstract class DbContactsHandlerImpl extends DbHandlerImpl implements DbContactsHandler {

    protected DbContactsHandlerImpl() {
        super(null);
    }

    protected DbContactsHandlerImpl(String tablePrefix) {
        super(tablePrefix);
    }

    /**
     * Factory hook so subclasses can return their own DbContact subtype when rows are read.
     */
    protected DbContact createContact() {
        return new DbContact();
    }

    /**
     * Maps the current result row to a contact. Creating the instance through createContact keeps
     * a subclass's overridden subtype in use.
     */
    protected abstract DbContact buildContact(ResultSet rs) throws SQLException;

}
