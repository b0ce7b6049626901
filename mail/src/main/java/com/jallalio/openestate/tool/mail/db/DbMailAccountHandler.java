package com.jallalio.openestate.tool.mail.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Stores and loads e-mail accounts.
 */
public interface DbMailAccountHandler {

    DbMailAccount getAccount(Connection db, long accountId) throws SQLException;

    DbMailAccount[] getAccounts(Connection db, boolean enabledOnly) throws SQLException;

    /**
     * Variant of getAccounts that filters by account type.
     */
    DbMailAccount[] getAccounts(Connection db, DbMailAccount.Type[] types, boolean enabledOnly) throws SQLException;

    DbMailAccount[] getAccountsForAutoRetrieval(Connection db) throws SQLException;

    /**
     * @return the private account of the current user or null, if there is none yet
     */
    DbMailAccount getPrivateAccount(Connection db) throws SQLException;

    /**
     * The account row does not carry the settings. They are read by these methods into the
     * account's settings map.
     */
    void loadAccountSettings(Connection db, DbMailAccount account) throws SQLException;

    /**
     * Same as above, for several accounts in one call.
     */
    void loadAccountSettings(Connection db, DbMailAccount[] accounts) throws SQLException;

    /**
     * Save an account; a new one gets its id. Settings are written too, unless they are null.
     */
    void saveAccount(Connection db, DbMailAccount account) throws SQLException;
}
