/*
 * Implements the single-item and no-filter variants of the user, group and permission operations
 * by delegating to abstract batch methods that subclasses supply. A single ID, name or login is
 * wrapped in a one-element array, and for lookups only the first returned element is used. The
 * no-filter overloads forward null in place of the filter array. Removal by name or login first
 * resolves IDs and then calls the ID-based removal. The load methods write their results into
 * fields of the passed DbUser or DbGroup. loadUserEffectivePermissions combines the user's direct
 * permissions with those of each group the user belongs to.
 */
package com.jallalio.openestate.tool.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Default implementation of a <code>DbUserHandler</code>.
 */
public abstract class DbUserHandlerImpl implements DbUserHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(DbUserHandlerImpl.class);
    private static final I18n I18N = I18nFactory.getI18n(DbUserHandlerImpl.class);

    /**
     * Only the first element of the batch result is returned, and null comes back when that result
     * is null or empty. If several groups were returned, the rest are dropped.
     */
    @Override
    public final DbGroup getGroup(Connection db,
                                  long groupId)
            throws SQLException {
        final DbGroup[] groups = getGroups(db, new long[]{groupId});
        return (groups != null && groups.length > 0 ? groups[0] : null);
    }

    /**
     * Works the same way as the lookup by ID, but wraps the name in a String array so the
     * name-based batch overload is called.
     */
    @Override
    public final DbGroup getGroup(Connection db,
                                  String groupName)
            throws SQLException {
        final DbGroup[] groups = getGroups(db, new String[]{groupName});
        return (groups != null && groups.length > 0 ? groups[0] : null);
    }

    /**
     * The cast to long[] is required because a bare null would match both the long[] and the
     * String[] overloads, and the call would not compile.
     */
    @Override
    public final DbGroup[] getGroups(Connection db)
            throws SQLException {
        return getGroups(db, (long[]) null);
    }

    @Override
    public abstract DbGroup[] getGroups(Connection db,
                                        long[] groupIds)
            throws SQLException;

    @Override
    public abstract DbGroup[] getGroups(Connection db,
                                        String[] groupNames)
            throws SQLException;

    /**
     * No cast is needed here because only one two-argument getGroupIds overload exists.
     */
    @Override
    public final long[] getGroupIds(Connection db)
            throws SQLException {
        return getGroupIds(db, null);
    }

    @Override
    public abstract long[] getGroupIds(Connection db,
                                       String[] groupNames)
            throws SQLException;

    @Override
    public final String[] getGroupNames(Connection db)
            throws SQLException {
        return getGroupNames(db, null);
    }

    @Override
    public abstract String[] getGroupNames(Connection db,
                                           long[] groupIds)
            throws SQLException;

    @Override
    public abstract Map<String, List<String>> getGroupPermissions(Connection db,
                                                                  long groupId)
            throws SQLException;

    /**
     * Returns the first permission for the ID, or null when the batch result is null or empty.
     */
    @Override
    public final DbPermission getPermission(Connection db,
                                            long permissionId)
            throws SQLException {
        final DbPermission[] permissions = getPermissions(db, new long[]{permissionId});
        return (permissions != null && permissions.length > 0 ? permissions[0] : null);
    }

    /**
     * Wraps the key for the owner-scoped batch lookup and keeps only the first match.
     */
    @Override
    public final DbPermission getPermission(Connection db,
                                            long ownerId,
                                            String permissionKey)
            throws SQLException {
        final DbPermission[] permissions = getPermissions(db, ownerId, new String[]{permissionKey});
        return (permissions != null && permissions.length > 0 ? permissions[0] : null);
    }

    /**
     * Forwards owner ID 0L and a null key array to the three-argument overload. How those values
     * are interpreted is left to that method.
     */
    @Override
    public final long[] getPermissionIds(Connection db)
            throws SQLException {
        return getPermissionIds(db, 0L, null);
    }

    @Override
    public final long[] getPermissionIds(Connection db,
                                         long ownerId)
            throws SQLException {
        return getPermissionIds(db, ownerId, null);
    }

    @Override
    public abstract long[] getPermissionIds(Connection db,
                                            long ownerId,
                                            String[] permissionKeys)
            throws SQLException;

    @Override
    public abstract String[] getPermissionKeys(Connection db,
                                               long ownerId)
            throws SQLException;

    @Override
    public final DbPermission[] getPermissions(Connection db)
            throws SQLException {
        return getPermissions(db, null);
    }

    @Override
    public abstract DbPermission[] getPermissions(Connection db,
                                                  long[] permissionIds)
            throws SQLException;

    @Override
    public final DbPermission[] getPermissions(Connection db,
                                               long ownerId)
            throws SQLException {
        return getPermissions(db, ownerId, null);
    }

    @Override
    public abstract DbPermission[] getPermissions(Connection db,
                                                  long ownerId,
                                                  String[] permissionKeys)
            throws SQLException;

    /**
     * Same single-element pattern as getGroup: the first user or null.
     */
    @Override
    public final DbUser getUser(Connection db,
                                long userId)
            throws SQLException {
        final DbUser[] users = getUsers(db, new long[]{userId});
        return (users != null && users.length > 0 ? users[0] : null);
    }

    @Override
    public final DbUser getUser(Connection db,
                                String userLogin)
            throws SQLException {
        final DbUser[] users = getUsers(db, new String[]{userLogin});
        return (users != null && users.length > 0 ? users[0] : null);
    }

    /**
     * As with getGroups, the cast resolves the ambiguity between the long[] and String[]
     * overloads.
     */
    @Override
    public final DbUser[] getUsers(Connection db)
            throws SQLException {
        return getUsers(db, (long[]) null);
    }

    @Override
    public abstract DbUser[] getUsers(Connection db,
                                      long[] userIds)
            throws SQLException;

    @Override
    public abstract DbUser[] getUsers(Connection db,
                                      String[] userLogins)
            throws SQLException;

    /**
     * Returns 0L when no ID comes back. This matches the default DbUser.id, which DbUser.equals
     * does not treat as a real ID because it only compares positive IDs.
     */
    @Override
    public final long getUserId(Connection db,
                                String userLogin)
            throws SQLException {
        final long[] ids = getUserIds(db, new String[]{userLogin});
        return (ids != null && ids.length > 0 ? ids[0] : 0L);
    }

    @Override
    public final long[] getUserIds(Connection db)
            throws SQLException {
        return getUserIds(db, null);
    }

    @Override
    public abstract long[] getUserIds(Connection db,
                                      String[] userLogins)
            throws SQLException;

    @Override
    public abstract String[] getUserLogins(Connection db)
            throws SQLException;

    @Override
    public abstract Map<String, List<String>> getUserPermissions(Connection db,
                                                                 long userId)
            throws SQLException;

    /**
     * Any earlier group.permissions map is replaced. putAll copies only the outer map, so the
     * lists inside are the same objects as those returned by getGroupPermissions.
     */
    @Override
    public final void loadGroupPermissions(Connection db,
                                           DbGroup group)
            throws SQLException {
        final Map<String, List<String>> permissions = getGroupPermissions(db, group.id);
        group.permissions = new HashMap<>();
        group.permissions.putAll(permissions);
    }

    /**
     * A null group is silently ignored. Otherwise the call goes to the batch variant with one
     * group.
     */
    @Override
    public final void loadGroupUsers(Connection db,
                                     DbGroup group)
            throws SQLException {
        if (group == null) {
            return;
        }
        loadGroupUsers(db, new DbGroup[]{group});
    }

    @Override
    public abstract void loadGroupUsers(Connection db,
                                        DbGroup[] groups)
            throws SQLException;

    /**
     * The result is rebuilt from scratch on each call. Direct permissions and group IDs are only
     * fetched when the corresponding fields are null, so this call may also fill user.permissions
     * and user.groupIds as a side effect. A null user is not skipped here.
     */
    @Override
    public final void loadUserEffectivePermissions(Connection db,
                                                   DbUser user)
            throws SQLException {
        user.effectivePermissions = new HashMap<>();

        if (user.permissions == null) {
            loadUserPermissions(db, user);
        }
        // Each list is copied, so adding group permissions below never changes the lists held in
        // user.permissions.
        for (final Map.Entry<String, List<String>> entry : user.permissions.entrySet()) {
            user.effectivePermissions.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }

        if (user.groupIds == null) {
            loadUserGroups(db, user);
        }
        // Groups are processed in groupIds order, with one getGroupPermissions query per group.
        // Example: direct {p=[a]} plus a group with {p=[a,b], q=[c]} gives {p=[a,b], q=[c]}.
        for (final Long groupId : user.groupIds) {
            final Map<String, List<String>> groupPermissions = getGroupPermissions(db, groupId);
            for (final Map.Entry<String, List<String>> entry : groupPermissions.entrySet()) {
                final String key = entry.getKey();
                if (!user.effectivePermissions.containsKey(key)) {
                    user.effectivePermissions.put(key, new ArrayList<String>());
                }
                final List<String> permissions = user.effectivePermissions.get(key);
                for (final String permission : entry.getValue()) {
                    // The contains check stops a group from adding a value that is already in the
                    // list. Duplicates that were already in the copied direct list are left as
                    // they are.
                    if (!permissions.contains(permission)) {
                        permissions.add(permission);
                    }
                }
            }
        }
    }

    /**
     * A null user is ignored. Otherwise the batch variant fills the groups for this one user.
     */
    @Override
    public final void loadUserGroups(Connection db,
                                     DbUser user)
            throws SQLException {
        if (user == null) {
            return;
        }
        loadUserGroups(db, new DbUser[]{user});
    }

    @Override
    public abstract void loadUserGroups(Connection db,
                                        DbUser[] users)
            throws SQLException;

    /**
     * Replaces user.permissions with a fresh outer map, holding the same lists that
     * getUserPermissions returned. A null user is not skipped, because user.id is read right away.
     */
    @Override
    public final void loadUserPermissions(Connection db,
                                          DbUser user)
            throws SQLException {
        final Map<String, List<String>> permissions = getUserPermissions(db, user.id);
        user.permissions = new HashMap<>();
        user.permissions.putAll(permissions);
    }

    /**
     * A null user is ignored before delegating to the batch loader.
     */
    @Override
    public final void loadUserSettings(Connection db,
                                       DbUser user)
            throws SQLException {
        if (user == null) {
            return;
        }
        loadUserSettings(db, new DbUser[]{user});
    }

    @Override
    public abstract void loadUserSettings(Connection db,
                                          DbUser[] users)
            throws SQLException;

    /**
     * IDs of zero or below are ignored, so the default ID 0 of an unsaved group never reaches the
     * batch removal.
     */
    @Override
    public final void removeGroup(Connection db,
                                  long groupId)
            throws SQLException {
        if (groupId <= 0L) {
            return;
        }
        removeGroups(db, new long[]{groupId});
    }

    /**
     * A null name is ignored. Otherwise the name is resolved and removed through the String[]
     * overload.
     */
    @Override
    public final void removeGroup(Connection db,
                                  String groupName)
            throws SQLException {
        if (groupName == null) {
            return;
        }
        removeGroups(db, new String[]{groupName});
    }

    /**
     * An empty array returns at once, while a null array fails on the length check. The names are
     * resolved to IDs first, and the ID-based removal deletes the groups.
     */
    @Override
    public final void removeGroups(Connection db,
                                   String[] groupNames)
            throws SQLException {
        if (groupNames.length < 1) {
            return;
        }
        removeGroups(db, getGroupIds(db, groupNames));
    }

    @Override
    public abstract void removeGroups(Connection db,
                                      long[] groupIds)
            throws SQLException;

    /**
     * Non-positive IDs are ignored, just as in removeGroup and removeUser.
     */
    @Override
    public final void removePermission(Connection db,
                                       long permissionId)
            throws SQLException {
        if (permissionId <= 0L) {
            return;
        }
        removePermissions(db, new long[]{permissionId});
    }

    /**
     * Has no guard of its own. The owner and empty-key checks take place in the three-argument
     * removePermissions.
     */
    @Override
    public final void removePermission(Connection db,
                                       long ownerId,
                                       String permissionKey)
            throws SQLException {
        removePermissions(db, ownerId, new String[]{permissionKey});
    }

    /**
     * Owner IDs below 1 and empty key arrays return without querying. Otherwise the matching
     * permission IDs are looked up for this owner and removed by ID.
     */
    @Override
    public final void removePermissions(Connection db,
                                        long ownerId,
                                        String[] permissionKeys)
            throws SQLException {
        if (ownerId < 1L || permissionKeys.length < 1) {
            return;
        }
        final long[] permissionIds = getPermissionIds(db, ownerId, permissionKeys);
        removePermissions(db, permissionIds);
    }

    @Override
    public abstract void removePermissions(Connection db,
                                           long[] permissionIds)
            throws SQLException;

    /**
     * Non-positive user IDs are ignored, which covers a DbUser that was never saved and still has
     * ID 0.
     */
    @Override
    public final void removeUser(Connection db,
                                 long userId)
            throws SQLException {
        if (userId <= 0L) {
            return;
        }
        removeUsers(db, new long[]{userId});
    }

    /**
     * A null login is ignored. Otherwise the login is resolved and removed through the String[]
     * overload.
     */
    @Override
    public final void removeUser(Connection db,
                                 String userLogin)
            throws SQLException {
        if (userLogin == null) {
            return;
        }
        removeUsers(db, new String[]{userLogin});
    }

    /**
     * An empty array returns at once. Logins are turned into IDs through getUserIds before the
     * ID-based removal.
     */
    @Override
    public final void removeUsers(Connection db,
                                  String[] userLogins)
            throws SQLException {
        if (userLogins.length < 1) {
            return;
        }
        removeUsers(db, getUserIds(db, userLogins));
    }

    @Override
    public abstract void removeUsers(Connection db,
                                     long[] userIds)
            throws SQLException;

    /**
     * Saves with a null plugin handler. Whatever the three-argument variant does with a handler is
     * skipped here.
     */
    @Override
    public final void saveGroup(Connection db,
                                DbGroup group)
            throws SQLException {
        saveGroup(db, null, group);
    }

    @Override
    public abstract void saveGroup(Connection db,
                                   DbPluginHandler pluginManager,
                                   DbGroup group)
            throws SQLException;

    @Override
    public abstract void savePermission(Connection db,
                                        DbPermission permission)
            throws SQLException;

    /**
     * Delegates with a null plugin handler to the abstract variant that performs the actual save.
     */
    @Override
    public final void saveUserCompletely(Connection db,
                                         DbUser user)
            throws SQLException {
        saveUserCompletely(db, null, user);
    }

    @Override
    public abstract void saveUserCompletely(Connection db,
                                            DbPluginHandler pluginManager,
                                            DbUser user)
            throws SQLException;

    /**
     * Delegates with a null plugin handler, the same way as saveUserCompletely.
     */
    @Override
    public final void saveUserProfile(Connection db,
                                      DbUser user)
            throws SQLException {
        saveUserProfile(db, null, user);
    }

    @Override
    public abstract void saveUserProfile(Connection db,
                                         DbPluginHandler pluginManager,
                                         DbUser user)
            throws SQLException;

    /**
     * Forwards null as the login date. The abstract three-argument variant decides which value is
     * stored.
     */
    @Override
    public final void setUserLastLogin(Connection db,
                                       long userId)
            throws SQLException {
        setUserLastLogin(db, userId, null);
    }

    @Override
    public abstract void setUserLastLogin(Connection db,
                                          long userId,
                                          Date lastLogin)
            throws SQLException;

}
