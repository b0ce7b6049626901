/*
 * Stores users, groups, permissions and per-plugin user settings of a project in HSQLDB tables,
 * and user passwords in HSQLDB's own database accounts. Every public method goes through the
 * private helpers query, update and insert, which bind positional parameters in order and close
 * their statements; in builds the matching IN (?, ?, ...) lists. Loading users always fills their
 * settings, while group links and permission maps are read by separate calls. The save methods
 * insert when the id is 0 or less and write the generated id back, then replace the linked rows of
 * each collection that is not null.
 */
package com.jallalio.openestate.tool.db.hsql;

import com.jallalio.openestate.tool.db.DbGroup;
import com.jallalio.openestate.tool.db.DbPermission;
import com.jallalio.openestate.tool.db.DbPluginHandler;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.db.DbUserHandlerImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * HSQLDB implementation of the {@link com.jallalio.openestate.tool.db.DbUserHandler}.
 */
public class HSqlDbUserHandler extends DbUserHandlerImpl {

    /**
     * Maps the current row of a result set to one value; query calls it once per row, after
     * rs.next has moved there.
     */
    private interface RowReader<T> {
        T read(ResultSet rs) throws SQLException;
    }

    /**
     * Binds params to the placeholders in the given order, starting at index 1, and collects one
     * reader value per row in the order the database returns them. An empty result gives an empty
     * list, and statement and result set are closed before returning.
     */
    private static <T> List<T> query(Connection db, String sql, RowReader<T> reader, Object... params)
            throws SQLException {
        try (PreparedStatement st = db.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                st.setObject(i + 1, params[i]);
            }
            final List<T> result = new ArrayList<>();
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    result.add(reader.read(rs));
                }
            }
            return result;
        }
    }

    /**
     * Same parameter binding as query, for statements without a result; the count of changed rows
     * is dropped.
     */
    private static void update(Connection db, String sql, Object... params) throws SQLException {
        try (PreparedStatement st = db.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                st.setObject(i + 1, params[i]);
            }
            st.executeUpdate();
        }
    }

    /**
     * Builds an IN condition with one placeholder per value: in("group_id", 3) gives "group_id IN
     * (?, ?, ?)". A count of 0 would give "group_id IN ()", so every caller handles empty arrays
     * before calling it.
     */
    private static String in(String column, int count) {
        return column + " IN (" + StringUtils.repeat("?", ", ", count) + ")";
    }

    /**
     * Boxes the ids so they can be passed as the varargs parameters of query and update.
     */
    private static Object[] params(long[] values) {
        return ArrayUtils.toObject(values);
    }

    /**
     * Unboxes collected ids into the long[] the interface returns, keeping their order.
     */
    private static long[] ids(List<Long> ids) {
        return ArrayUtils.toPrimitive(ids.toArray(new Long[0]));
    }

    /**
     * Groups the permission rows of one owner by plugin: rows (p1, a), (p1, b), (p2, c) become
     * {p1=[a, b], p2=[c]}. An owner without rows gives an empty map.
     */
    private static Map<String, List<String>> permissionMap(Connection db, String table, String column, long id)
            throws SQLException {
        final Map<String, List<String>> map = new HashMap<>();
        for (String[] row : query(db, "SELECT permission_plugin, permission_key FROM " + table
                + " WHERE " + column + " = ?;", rs -> new String[]{rs.getString(1), rs.getString(2)}, id)) {
            map.computeIfAbsent(row[0], k -> new ArrayList<>()).add(row[1]);
        }
        return map;
    }

    /**
     * Replaces the stored permissions of one owner: all its rows are deleted first, then one row
     * is inserted per key of each plugin, so an empty map clears them.
     */
    private static void savePermissionMap(Connection db, String table, String column, long id,
                                          Map<String, List<String>> permissions) throws SQLException {
        update(db, "DELETE FROM " + table + " WHERE " + column + " = ?;", id);
        for (Map.Entry<String, List<String>> entry : permissions.entrySet()) {
            for (String key : entry.getValue()) {
                update(db, "INSERT INTO " + table + " (" + column + ", permission_plugin, permission_key) "
                        + "VALUES (?, ?, ?);", id, entry.getKey(), key);
            }
        }
    }

    /**
     * The builders read columns by name, which lets them serve the SELECT * queries below; a
     * group's permissions and user ids stay unset here.
     */
    private static DbGroup buildGroup(ResultSet rs) throws SQLException {
        final DbGroup group = new DbGroup();
        group.id = rs.getLong("group_id");
        group.name = rs.getString("group_name");
        group.notes = rs.getString("group_notes");
        return group;
    }

    private static DbPermission buildPermission(ResultSet rs) throws SQLException {
        final DbPermission permission = new DbPermission();
        permission.id = rs.getLong("permission_id");
        permission.ownerId = rs.getLong("permission_owner_id");
        permission.key = rs.getString("permission_key");
        return permission;
    }

    /**
     * Settings, group ids and permissions of the user stay unset here; loadUsers fills the
     * settings afterwards.
     */
    private static DbUser buildUser(ResultSet rs) throws SQLException {
        final DbUser user = new DbUser();
        user.id = rs.getLong("user_id");
        user.login = rs.getString("user_login");
        user.notes = rs.getString("user_notes");
        user.isAdmin = rs.getBoolean("user_is_admin");
        user.isEnabled = rs.getBoolean("user_is_enabled");
        user.lastLoginAt = rs.getTimestamp("user_last_login_at");
        user.createdAt = rs.getTimestamp("user_created_at");
        user.modifiedAt = rs.getTimestamp("user_modified_at");
        return user;
    }

    /**
     * Turns the query result into the returned array and fills the settings of each user, costing
     * one extra query per user.
     */
    private static DbUser[] loadUsers(Connection db, List<DbUser> users) throws SQLException {
        final DbUser[] result = users.toArray(new DbUser[0]);
        loadUserSettingsOf(db, result);
        return result;
    }

    /**
     * Gives each user a fresh map of plugin to key to value, read with one query per user; a user
     * without settings gets an empty map, not null.
     */
    private static void loadUserSettingsOf(Connection db, DbUser[] users) throws SQLException {
        for (DbUser user : users) {
            user.settings = new HashMap<>();
            for (String[] row : query(db, "SELECT setting_plugin, setting_key, setting_value "
                            + "FROM immotool_users_settings WHERE user_id = ?;",
                    rs -> new String[]{rs.getString(1), rs.getString(2), rs.getString(3)}, user.id)) {
                user.settings.computeIfAbsent(row[0], k -> new HashMap<>()).put(row[1], row[2]);
            }
        }
    }

    @Override
    public DbGroup[] getGroups(Connection db, long[] groupIds) throws SQLException {
        // A null array selects every group, sorted by name.
        if (groupIds == null) {
            return query(db, "SELECT * FROM immotool_groups ORDER BY group_name;",
                    HSqlDbUserHandler::buildGroup).toArray(new DbGroup[0]);
        }
        // An empty array returns no groups without running a query, since in cannot express an
        // empty list.
        if (groupIds.length < 1) {
            return new DbGroup[0];
        }
        // The groups come back in database order, not the order of groupIds, and ids without a row
        // are left out.
        return query(db, "SELECT * FROM immotool_groups WHERE " + in("group_id", groupIds.length) + ";",
                HSqlDbUserHandler::buildGroup, params(groupIds)).toArray(new DbGroup[0]);
    }

    @Override
    public DbGroup[] getGroups(Connection db, String[] groupNames) throws SQLException {
        // Null names fall back to loading every group through the id variant.
        if (groupNames == null) {
            return getGroups(db, (long[]) null);
        }
        if (groupNames.length < 1) {
            return new DbGroup[0];
        }
        // Unknown names are left out, so the result can be shorter than groupNames.
        return query(db, "SELECT * FROM immotool_groups WHERE " + in("group_name", groupNames.length) + ";",
                HSqlDbUserHandler::buildGroup, (Object[]) groupNames).toArray(new DbGroup[0]);
    }

    @Override
    public long[] getGroupIds(Connection db, String[] groupNames) throws SQLException {
        // Ids follow the order of getGroups, so null names give the ids of all groups sorted by
        // name.
        final List<Long> ids = new ArrayList<>();
        for (DbGroup group : getGroups(db, groupNames)) {
            ids.add(group.id);
        }
        return ids(ids);
    }

    @Override
    public String[] getGroupNames(Connection db, long[] groupIds) throws SQLException {
        final List<String> names = new ArrayList<>();
        for (DbGroup group : getGroups(db, groupIds)) {
            names.add(group.name);
        }
        return names.toArray(new String[0]);
    }

    @Override
    public Map<String, List<String>> getGroupPermissions(Connection db, long groupId) throws SQLException {
        // Maps plugin to the permission keys granted to the group; an unknown group gives an empty
        // map.
        return permissionMap(db, "immotool_groups_permissions", "group_id", groupId);
    }

    @Override
    public long[] getPermissionIds(Connection db, long ownerId, String[] permissionKeys) throws SQLException {
        final List<Long> ids = new ArrayList<>();
        for (DbPermission permission : getPermissions(db, ownerId, permissionKeys)) {
            ids.add(permission.id);
        }
        return ids(ids);
    }

    @Override
    public String[] getPermissionKeys(Connection db, long ownerId) throws SQLException {
        final List<String> keys = new ArrayList<>();
        // Passing null keys makes getPermissions skip the key filter, so every key of the owner is
        // returned, sorted by permission id.
        for (DbPermission permission : getPermissions(db, ownerId, null)) {
            keys.add(permission.key);
        }
        return keys.toArray(new String[0]);
    }

    @Override
    public DbPermission[] getPermissions(Connection db, long[] permissionIds) throws SQLException {
        // Null selects all permissions sorted by id; an empty array selects none without a query.
        if (permissionIds == null) {
            return query(db, "SELECT * FROM immotool_permissions ORDER BY permission_id;",
                    HSqlDbUserHandler::buildPermission).toArray(new DbPermission[0]);
        }
        if (permissionIds.length < 1) {
            return new DbPermission[0];
        }
        return query(db, "SELECT * FROM immotool_permissions WHERE "
                        + in("permission_id", permissionIds.length) + ";",
                HSqlDbUserHandler::buildPermission, params(permissionIds)).toArray(new DbPermission[0]);
    }

    @Override
    public DbPermission[] getPermissions(Connection db, long ownerId, String[] permissionKeys) throws SQLException {
        // The WHERE clause is built from up to two optional conditions, and params is kept in the
        // same order as their placeholders.
        final List<Object> params = new ArrayList<>();
        final List<String> conditions = new ArrayList<>();
        // An owner id of 0 or less turns the owner filter off.
        if (ownerId > 0L) {
            conditions.add("permission_owner_id = ?");
            params.add(ownerId);
        }
        if (permissionKeys != null) {
            // An empty key array can match nothing, so it returns early instead of building an
            // empty IN list; null keys skip the key filter.
            if (permissionKeys.length < 1) {
                return new DbPermission[0];
            }
            conditions.add(in("permission_key", permissionKeys.length));
            params.addAll(Arrays.asList(permissionKeys));
        }
        // Example: ownerId 7 and keys {"a", "b"} give "WHERE permission_owner_id = ? AND
        // permission_key IN (?, ?)" with params 7, "a", "b"; with neither filter every permission
        // is returned.
        return query(db, "SELECT * FROM immotool_permissions"
                        + (conditions.isEmpty() ? "" : " WHERE " + StringUtils.join(conditions, " AND "))
                        + " ORDER BY permission_id;",
                HSqlDbUserHandler::buildPermission, params.toArray()).toArray(new DbPermission[0]);
    }

    @Override
    public DbUser[] getUsers(Connection db, long[] userIds) throws SQLException {
        // Null loads all users sorted by login and an empty array loads none; each non-empty
        // result gets its settings through loadUsers.
        if (userIds == null) {
            return loadUsers(db, query(db, "SELECT * FROM immotool_users ORDER BY user_login;",
                    HSqlDbUserHandler::buildUser));
        }
        if (userIds.length < 1) {
            return new DbUser[0];
        }
        return loadUsers(db, query(db, "SELECT * FROM immotool_users WHERE " + in("user_id", userIds.length) + ";",
                HSqlDbUserHandler::buildUser, params(userIds)));
    }

    @Override
    public DbUser[] getUsers(Connection db, String[] userLogins) throws SQLException {
        // Null logins fall back to loading every user through the id variant.
        if (userLogins == null) {
            return getUsers(db, (long[]) null);
        }
        if (userLogins.length < 1) {
            return new DbUser[0];
        }
        return loadUsers(db, query(db, "SELECT * FROM immotool_users WHERE "
                + in("user_login", userLogins.length) + ";", HSqlDbUserHandler::buildUser, (Object[]) userLogins));
    }

    @Override
    public long[] getUserIds(Connection db, String[] userLogins) throws SQLException {
        // Only an empty array returns early; null selects the ids of all users.
        if (userLogins != null && userLogins.length < 1) {
            return new long[0];
        }
        // The sort by login applies with and without the login filter; for null logins no
        // parameters are bound.
        return ids(query(db, "SELECT user_id FROM immotool_users"
                        + (userLogins != null ? " WHERE " + in("user_login", userLogins.length) : "")
                        + " ORDER BY user_login;", rs -> rs.getLong(1),
                userLogins != null ? userLogins : new Object[0]));
    }

    @Override
    public String[] getUserLogins(Connection db) throws SQLException {
        return query(db, "SELECT user_login FROM immotool_users ORDER BY user_login;", rs -> rs.getString(1))
                .toArray(new String[0]);
    }

    @Override
    public Map<String, List<String>> getUserPermissions(Connection db, long userId) throws SQLException {
        // Same map shape as getGroupPermissions, read from the user permission table.
        return permissionMap(db, "immotool_users_permissions", "user_id", userId);
    }

    @Override
    public void loadGroupUsers(Connection db, DbGroup[] groups) throws SQLException {
        // Overwrites the userIds of each group with its members from the link table, one query per
        // group, sorted by user id.
        for (DbGroup group : groups) {
            group.userIds = query(db, "SELECT user_id FROM immotool_users_groups WHERE group_id = ? "
                    + "ORDER BY user_id;", rs -> rs.getLong(1), group.id);
        }
    }

    @Override
    public void loadUserGroups(Connection db, DbUser[] users) throws SQLException {
        // Overwrites the groupIds of each user from the same link table, one query per user,
        // sorted by group id.
        for (DbUser user : users) {
            user.groupIds = query(db, "SELECT group_id FROM immotool_users_groups WHERE user_id = ? "
                    + "ORDER BY group_id;", rs -> rs.getLong(1), user.id);
        }
    }

    @Override
    public void loadUserSettings(Connection db, DbUser[] users) throws SQLException {
        // Replaces any settings maps the given users already hold with freshly loaded ones.
        loadUserSettingsOf(db, users);
    }

    @Override
    public void removeGroups(Connection db, long[] groupIds) throws SQLException {
        // An empty array deletes nothing and skips the query.
        if (groupIds.length > 0) {
            update(db, "DELETE FROM immotool_groups WHERE " + in("group_id", groupIds.length) + ";",
                    params(groupIds));
        }
    }

    @Override
    public void removePermissions(Connection db, long[] permissionIds) throws SQLException {
        if (permissionIds.length > 0) {
            update(db, "DELETE FROM immotool_permissions WHERE " + in("permission_id", permissionIds.length) + ";",
                    params(permissionIds));
        }
    }

    @Override
    public void removeUsers(Connection db, long[] userIds) throws SQLException {
        if (userIds.length > 0) {
            update(db, "DELETE FROM immotool_users WHERE " + in("user_id", userIds.length) + ";",
                    params(userIds));
        }
    }

    @Override
    public void saveGroup(Connection db, DbPluginHandler pluginManager, DbGroup group) throws SQLException {
        // A positive id updates the existing row; otherwise the group is inserted and its
        // generated id is written back, so the link rows below use the new id.
        if (group.id > 0L) {
            update(db, "UPDATE immotool_groups SET group_name = ?, group_notes = ? WHERE group_id = ?;",
                    group.name, group.notes, group.id);
        } else {
            group.id = insert(db, "INSERT INTO immotool_groups (group_name, group_notes) VALUES (?, ?);",
                    group.name, group.notes);
        }
        // Null permissions leave the stored ones untouched; a map, even an empty one, replaces
        // them all.
        if (group.permissions != null) {
            savePermissionMap(db, "immotool_groups_permissions", "group_id", group.id, group.permissions);
        }
        // Null keeps the memberships, while a list replaces all of them, so an empty list removes
        // every member of the group.
        if (group.userIds != null) {
            update(db, "DELETE FROM immotool_users_groups WHERE group_id = ?;", group.id);
            for (Long userId : group.userIds) {
                update(db, "INSERT INTO immotool_users_groups (user_id, group_id) VALUES (?, ?);", userId, group.id);
            }
        }
    }

    /**
     * Binds params like update and returns the first generated key of the inserted row, which the
     * save methods store back as the new id.
     */
    private static long insert(Connection db, String sql, Object... params) throws SQLException {
        try (PreparedStatement st = db.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            for (int i = 0; i < params.length; i++) {
                st.setObject(i + 1, params[i]);
            }
            st.executeUpdate();
            try (ResultSet rs = st.getGeneratedKeys()) {
                rs.next();
                return rs.getLong(1);
            }
        }
    }

    @Override
    public void savePermission(Connection db, DbPermission permission) throws SQLException {
        // A positive id updates the row in place; otherwise the generated id is written back into
        // the permission.
        if (permission.id > 0L) {
            update(db, "UPDATE immotool_permissions SET permission_owner_id = ?, permission_key = ? "
                    + "WHERE permission_id = ?;", permission.ownerId, permission.key, permission.id);
        } else {
            permission.id = insert(db, "INSERT INTO immotool_permissions (permission_owner_id, permission_key) "
                    + "VALUES (?, ?);", permission.ownerId, permission.key);
        }
    }

    @Override
    public void saveUserCompletely(Connection db, DbPluginHandler pluginManager, DbUser user) throws SQLException {
        // The profile is saved first, so a new user has its id before the permission and group
        // rows refer to it.
        saveUserProfile(db, pluginManager, user);
        if (user.permissions != null) {
            savePermissionMap(db, "immotool_users_permissions", "user_id", user.id, user.permissions);
        }
        // Null keeps the user's memberships; a list replaces them all.
        if (user.groupIds != null) {
            update(db, "DELETE FROM immotool_users_groups WHERE user_id = ?;", user.id);
            for (Long groupId : user.groupIds) {
                update(db, "INSERT INTO immotool_users_groups (user_id, group_id) VALUES (?, ?);", user.id, groupId);
            }
        }
    }

    @Override
    public void saveUserProfile(Connection db, DbPluginHandler pluginManager, DbUser user) throws SQLException {
        // One timestamp serves as both created and modified time, so the two are equal for a new
        // user.
        final Timestamp now = new Timestamp(System.currentTimeMillis());
        if (user.id > 0L) {
            // An update leaves user_created_at as stored and only moves user_modified_at.
            update(db, "UPDATE immotool_users SET user_login = ?, user_notes = ?, user_is_admin = ?, "
                            + "user_is_enabled = ?, user_modified_at = ? WHERE user_id = ?;",
                    user.login, user.notes, user.isAdmin, user.isEnabled, now, user.id);
        } else {
            user.id = insert(db, "INSERT INTO immotool_users (user_login, user_notes, user_is_admin, "
                            + "user_is_enabled, user_created_at, user_modified_at) VALUES (?, ?, ?, ?, ?, ?);",
                    user.login, user.notes, user.isAdmin, user.isEnabled, now, now);
            // createdAt is set on the object only for new users; on update it keeps whatever was
            // loaded.
            user.createdAt = now;
        }
        user.modifiedAt = now;
        // Null settings keep the stored ones; a map replaces them all, with one row per plugin and
        // key.
        if (user.settings != null) {
            update(db, "DELETE FROM immotool_users_settings WHERE user_id = ?;", user.id);
            for (Map.Entry<String, Map<String, String>> plugin : user.settings.entrySet()) {
                for (Map.Entry<String, String> setting : plugin.getValue().entrySet()) {
                    update(db, "INSERT INTO immotool_users_settings (user_id, setting_plugin, setting_key, "
                            + "setting_value) VALUES (?, ?, ?, ?);", user.id, plugin.getKey(),
                            setting.getKey(), setting.getValue());
                }
            }
        }
        // The password goes to the database account, not to a table, and newPassword is cleared so
        // a later save does not set it again.
        if (user.newPassword != null) {
            savePassword(db, user);
            user.newPassword = null;
        }
    }

    /**
     * Set the password of the database account of a user; the account is made, if it is missing.
     */
    private static void savePassword(Connection db, DbUser user) throws SQLException {
        // Looks for an HSQLDB account whose name equals the login exactly.
        final boolean exists = !query(db, "SELECT USER_NAME FROM INFORMATION_SCHEMA.SYSTEM_USERS WHERE USER_NAME = ?;",
                rs -> rs.getString(1), user.login).isEmpty();
        // Double quotes make the login a delimited, case-sensitive identifier, with embedded
        // quotes doubled.
        final String name = "\"" + user.login.replace("\"", "\"\"") + "\"";
        // The password is inlined as a string literal, with embedded single quotes doubled.
        final String password = "'" + new String(user.newPassword).replace("'", "''") + "'";
        try (Statement st = db.createStatement()) {
            // A missing account is created with ADMIN rights; an existing one only gets its
            // password changed.
            st.execute(exists
                    ? "ALTER USER " + name + " SET PASSWORD " + password + ";"
                    : "CREATE USER " + name + " PASSWORD " + password + " ADMIN;");
        }
    }

    @Override
    public void setUserLastLogin(Connection db, long userId, Date lastLogin) throws SQLException {
        // A null date stores the current time instead of clearing the last login.
        update(db, "UPDATE immotool_users SET user_last_login_at = ? WHERE user_id = ?;",
                new Timestamp(lastLogin != null ? lastLogin.getTime() : System.currentTimeMillis()), userId);
    }
}
