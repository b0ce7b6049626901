/*
 * Reads and writes mail accounts and their key/value settings in HSQLDB. Queries select from the
 * accounts view, and read turns each row into a DbMailAccount with its settings left null.
 * loadAccountSettings then fills the settings for a batch of accounts in one query. saveAccount
 * inserts or updates the account row depending on its id and, when settings are present, replaces
 * the stored settings. The user of the running project, found through currentUserId, decides which
 * private account is returned and who owns a newly inserted account.
 */
package com.jallalio.openestate.tool.mail.db.hsql;

import static com.jallalio.openestate.tool.mail.db.hsql.HSqlJdbc.idOrNull;
import static com.jallalio.openestate.tool.mail.db.hsql.HSqlJdbc.in;
import static com.jallalio.openestate.tool.mail.db.hsql.HSqlJdbc.insert;
import static com.jallalio.openestate.tool.mail.db.hsql.HSqlJdbc.params;
import static com.jallalio.openestate.tool.mail.db.hsql.HSqlJdbc.query;
import static com.jallalio.openestate.tool.mail.db.hsql.HSqlJdbc.update;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.db.DbMailAccountHandler;
import com.jallalio.openestate.tool.utils.Permission;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;

/**
 * HSQLDB implementation of the {@link DbMailAccountHandler}.
 */
public class HSqlDbMailAccountHandler implements DbMailAccountHandler {

    /**
     * Ends in a space so WHERE clauses can be appended directly.
     */
    private static final String SELECT = "SELECT * FROM view_immotool_mail_accounts ";

    /**
     * Maps one view row; getLong gives 0 for a SQL NULL owner or group id, an unknown account_type
     * name makes valueOf throw, and settings stay null until loadAccountSettings.
     */
    private static DbMailAccount read(ResultSet rs) throws SQLException {
        final DbMailAccount account = new DbMailAccount();
        account.id = rs.getLong("account_id");
        account.name = rs.getString("account_name");
        account.type = DbMailAccount.Type.valueOf(rs.getString("account_type"));
        account.enabled = rs.getBoolean("account_enabled");
        account.autoRetrieval = rs.getBoolean("account_auto_retrieval");
        account.autoRetrievalInterval = rs.getLong("account_auto_retrieval_interval");
        account.autoRetrievalAt = rs.getTimestamp("account_auto_retrieval_at");
        account.ownerUserId = rs.getLong("access_owner_id");
        account.ownerGroupId = rs.getLong("access_group_id");
        account.permission = new Permission(rs.getInt("access_permissions"));
        account.settings = null;
        return account;
    }

    /**
     * @return id of the user logged into the open project, or null without one
     */
    private static Long currentUserId() {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        // A user id of 0 or less counts as no user.
        return (project != null && project.getUser() != null && project.getUser().id > 0) ? project.getUser().id : null;
    }

    @Override
    public DbMailAccount getAccount(Connection db, long accountId) throws SQLException {
        final List<DbMailAccount> list = query(db, SELECT + "WHERE account_id = ?;", HSqlDbMailAccountHandler::read, accountId);
        // First row, or null when no account has the id.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public DbMailAccount[] getAccounts(Connection db, boolean enabledOnly) throws SQLException {
        return getAccounts(db, DbMailAccount.Type.values(), enabledOnly);
    }

    @Override
    public DbMailAccount[] getAccounts(Connection db, DbMailAccount.Type[] types, boolean enabledOnly) throws SQLException {
        // A null or empty type list means every type, so the IN list below never has zero
        // placeholders.
        if (types == null || types.length < 1) {
            types = DbMailAccount.Type.values();
        }
        final List<Object> params = new ArrayList<>();
        for (DbMailAccount.Type type : types) {
            params.add(type.name());
        }
        // One placeholder per type: two types give account_type IN (?, ?), bound to the type names
        // in the same order.
        return query(db, SELECT + "WHERE account_type IN (" + StringUtils.repeat("?", ", ", types.length) + ")"
                        + (enabledOnly ? " AND account_enabled = TRUE" : "") + " ORDER BY account_id;",
                HSqlDbMailAccountHandler::read, params.toArray()).toArray(new DbMailAccount[0]);
    }

    @Override
    public DbMailAccount[] getAccountsForAutoRetrieval(Connection db) throws SQLException {
        // Only enabled remote accounts with auto-retrieval switched on.
        return query(db, SELECT + "WHERE account_type = ? AND account_enabled = TRUE AND account_auto_retrieval = TRUE "
                        + "ORDER BY account_id;", HSqlDbMailAccountHandler::read, DbMailAccount.Type.REMOTE.name())
                .toArray(new DbMailAccount[0]);
    }

    @Override
    public DbMailAccount getPrivateAccount(Connection db) throws SQLException {
        final Long userId = currentUserId();
        // Without a current user, the query matches private accounts that have no owner; with
        // several matches, the lowest id is returned.
        final List<DbMailAccount> list = query(db, SELECT + "WHERE account_type = ? AND "
                        + ((userId != null) ? "access_owner_id = ?" : "access_owner_id IS NULL") + " ORDER BY account_id;",
                HSqlDbMailAccountHandler::read, (userId != null)
                        ? new Object[]{DbMailAccount.Type.LOCAL_PRIVATE.name(), userId}
                        : new Object[]{DbMailAccount.Type.LOCAL_PRIVATE.name()});
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public void loadAccountSettings(Connection db, DbMailAccount account) throws SQLException {
        loadAccountSettings(db, new DbMailAccount[]{account});
    }

    @Override
    public void loadAccountSettings(Connection db, DbMailAccount[] accounts) throws SQLException {
        // No accounts means no query.
        if (accounts == null || accounts.length < 1) {
            return;
        }
        // Each account first gets a fresh empty map, so its settings are non-null afterwards even
        // when no rows exist; if two array entries share an id, only the later one is in byId and
        // receives the rows.
        final Map<Long, DbMailAccount> byId = new HashMap<>();
        final long[] ids = new long[accounts.length];
        for (int i = 0; i < accounts.length; i++) {
            ids[i] = accounts[i].id;
            accounts[i].settings = new HashMap<String, String>();
            byId.put(accounts[i].id, accounts[i]);
        }
        // Each result row is put into the settings map of the account with the row's account_id.
        query(db, "SELECT account_id, setting_key, setting_value FROM immotool_mail_accounts_settings WHERE "
                + in("account_id", ids) + ";", rs -> byId.get(rs.getLong(1)).settings.put(rs.getString(2), rs.getString(3)),
                params(ids));
    }

    @Override
    public void saveAccount(Connection db, DbMailAccount account) throws SQLException {
        // Values are in column order and shared by the insert and the update; a null permission is
        // stored as 0.
        final Object[] values = new Object[]{account.name, account.type, account.enabled, account.autoRetrieval,
                account.autoRetrievalInterval, account.autoRetrievalAt,
                (account.permission != null) ? account.permission.getValue() : 0};
        if (account.id < 1) {
            // A new account without an owner is given the current user, when there is one.
            if (account.ownerUserId < 1 && currentUserId() != null) {
                account.ownerUserId = currentUserId();
            }
            // The generated id is written back, so a second save updates instead of inserting
            // again.
            account.id = insert(db, "INSERT INTO immotool_mail_accounts (account_name, account_type, account_enabled, "
                    + "account_auto_retrieval, account_auto_retrieval_interval, account_auto_retrieval_at, "
                    + "access_permissions, access_owner_id, access_group_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?);",
                    params(new long[0], values[0], values[1], values[2], values[3], values[4], values[5], values[6],
                            idOrNull(account.ownerUserId), idOrNull(account.ownerGroupId)));
        } else {
            // Owner and group are not part of the update; the SQL takes the seven values first and
            // the account id last.
            update(db, "UPDATE immotool_mail_accounts SET account_name = ?, account_type = ?, account_enabled = ?, "
                    + "account_auto_retrieval = ?, account_auto_retrieval_interval = ?, account_auto_retrieval_at = ?, "
                    + "access_permissions = ? WHERE account_id = ?;",
                    params(new long[]{account.id}, values));
        }
        // Null settings leave the stored ones untouched; otherwise they are replaced wholesale, so
        // an empty map deletes them all.
        if (account.settings != null) {
            update(db, "DELETE FROM immotool_mail_accounts_settings WHERE account_id = ?;", account.id);
            for (Map.Entry<String, String> entry : account.settings.entrySet()) {
                update(db, "INSERT INTO immotool_mail_accounts_settings (account_id, setting_key, setting_value) "
                        + "VALUES (?, ?, ?);", account.id, entry.getKey(), entry.getValue());
            }
        }
    }
}
