/*
 * Declares database operations for agency contacts: reading DbContact objects or ids, selected by
 * an activeOnly flag or an id list, saving one and removing several. Each works on a
 * caller-supplied Connection and may throw SQLException.
 */
package com.jallalio.openestate.impl.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Interface methods to handle contact persons in the database.
 */
public interface DbContactsHandler extends DbHandler {

    DbContact[] getContacts(Connection connection, Boolean activeOnly) throws SQLException;

    DbContact[] getContacts(Connection connection, long[] ids) throws SQLException;

    long[] getContactIds(Connection connection, Boolean activeOnly) throws SQLException;

    void removeContacts(Connection connection, long[] ids) throws SQLException;

    void saveContact(Connection connection, DbContact contact) throws SQLException;

}
