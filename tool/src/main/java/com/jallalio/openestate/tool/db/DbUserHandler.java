/*
 * Declares the user, group and permission operations of a project database, each taking the
 * caller's open Connection so that none holds a connection of its own. Most lookups and removals
 * come as overloads keyed either by numeric id or by name or login, with array forms for batches.
 * The load methods return nothing, so whatever they read can only reach the caller through the
 * bean passed in.
 */
package com.jallalio.openestate.tool.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Access to the users, groups and permissions of a project database.
 * <p>
 * Single-item and unfiltered forms are carried by {@link DbUserHandlerImpl}, a database implementation provides the
 * batch forms.
 */
public interface DbUserHandler {

    /**
     * Lookup of one group by its numeric id, the primary key of DbGroup.
     */
    DbGroup getGroup(Connection db, long groupId) throws SQLException;

    /**
     * Same lookup keyed by the group name, which DbGroup documents as unique.
     */
    DbGroup getGroup(Connection db, String groupName) throws SQLException;

    DbGroup[] getGroups(Connection db) throws SQLException;

    /**
     * Batch form of the id lookup; the array of ids selects the groups to return.
     */
    DbGroup[] getGroups(Connection db, long[] groupIds) throws SQLException;

    DbGroup[] getGroups(Connection db, String[] groupNames) throws SQLException;

    /**
     * Returns only the keys, for callers that don't need whole DbGroup beans.
     */
    long[] getGroupIds(Connection db) throws SQLException;

    long[] getGroupIds(Connection db, String[] groupNames) throws SQLException;

    String[] getGroupNames(Connection db) throws SQLException;

    String[] getGroupNames(Connection db, long[] groupIds) throws SQLException;

    /**
     * The result has the same shape as DbGroup.permissions, a list of permission keys for each
     * plugin name.
     */
    Map<String, List<String>> getGroupPermissions(Connection db, long groupId) throws SQLException;

    DbPermission getPermission(Connection db, long permissionId) throws SQLException;

    /**
     * A permission is addressed either by its own id or by the pair of owner id and key, the two
     * non-id fields of DbPermission.
     */
    DbPermission getPermission(Connection db, long ownerId, String permissionKey) throws SQLException;

    long[] getPermissionIds(Connection db) throws SQLException;

    long[] getPermissionIds(Connection db, long ownerId) throws SQLException;

    long[] getPermissionIds(Connection db, long ownerId, String[] permissionKeys) throws SQLException;

    /**
     * Returns the bare keys held by one owner, not DbPermission beans.
     */
    String[] getPermissionKeys(Connection db, long ownerId) throws SQLException;

    DbPermission[] getPermissions(Connection db) throws SQLException;

    DbPermission[] getPermissions(Connection db, long[] permissionIds) throws SQLException;

    DbPermission[] getPermissions(Connection db, long ownerId) throws SQLException;

    DbPermission[] getPermissions(Connection db, long ownerId, String[] permissionKeys) throws SQLException;

    /**
     * User lookups mirror the group lookups: by id, by login, or as batches of either.
     */
    DbUser getUser(Connection db, long userId) throws SQLException;

    DbUser getUser(Connection db, String userLogin) throws SQLException;

    DbUser[] getUsers(Connection db) throws SQLException;

    DbUser[] getUsers(Connection db, long[] userIds) throws SQLException;

    DbUser[] getUsers(Connection db, String[] userLogins) throws SQLException;

    long getUserId(Connection db, String userLogin) throws SQLException;

    long[] getUserIds(Connection db) throws SQLException;

    long[] getUserIds(Connection db, String[] userLogins) throws SQLException;

    String[] getUserLogins(Connection db) throws SQLException;

    /**
     * Same map shape as getGroupPermissions, here for a single user.
     */
    Map<String, List<String>> getUserPermissions(Connection db, long userId) throws SQLException;

    /**
     * Returns void, so the permissions it reads must be written into the given group.
     */
    void loadGroupPermissions(Connection db, DbGroup group) throws SQLException;

    void loadGroupUsers(Connection db, DbGroup group) throws SQLException;

    /**
     * Array overload lets one call serve several groups.
     */
    void loadGroupUsers(Connection db, DbGroup[] groups) throws SQLException;

    void loadUserEffectivePermissions(Connection db, DbUser user) throws SQLException;

    /**
     * Like the other load methods, fills the passed user or users instead of returning a value.
     */
    void loadUserGroups(Connection db, DbUser user) throws SQLException;

    void loadUserGroups(Connection db, DbUser[] users) throws SQLException;

    void loadUserPermissions(Connection db, DbUser user) throws SQLException;

    void loadUserSettings(Connection db, DbUser user) throws SQLException;

    void loadUserSettings(Connection db, DbUser[] users) throws SQLException;

    /**
     * Removal is offered by id or by name, singly or as arrays, matching the lookup overloads.
     */
    void removeGroup(Connection db, long groupId) throws SQLException;

    void removeGroup(Connection db, String groupName) throws SQLException;

    void removeGroups(Connection db, String[] groupNames) throws SQLException;

    void removeGroups(Connection db, long[] groupIds) throws SQLException;

    void removePermission(Connection db, long permissionId) throws SQLException;

    /**
     * Removes a permission addressed by owner id and key instead of by its own id.
     */
    void removePermission(Connection db, long ownerId, String permissionKey) throws SQLException;

    void removePermissions(Connection db, long ownerId, String[] permissionKeys) throws SQLException;

    void removePermissions(Connection db, long[] permissionIds) throws SQLException;

    void removeUser(Connection db, long userId) throws SQLException;

    void removeUser(Connection db, String userLogin) throws SQLException;

    void removeUsers(Connection db, String[] userLogins) throws SQLException;

    void removeUsers(Connection db, long[] userIds) throws SQLException;

    void saveGroup(Connection db, DbGroup group) throws SQLException;

    /**
     * Same as the two-argument form but also receives a DbPluginHandler, the type that reads
     * installed plugin names and settings.
     */
    void saveGroup(Connection db, DbPluginHandler pluginManager, DbGroup group) throws SQLException;

    void savePermission(Connection db, DbPermission permission) throws SQLException;

    /**
     * The completely and profile saves each come in a form with and without a DbPluginHandler,
     * like saveGroup.
     */
    void saveUserCompletely(Connection db, DbUser user) throws SQLException;

    void saveUserCompletely(Connection db, DbPluginHandler pluginManager, DbUser user) throws SQLException;

    void saveUserProfile(Connection db, DbUser user) throws SQLException;

    void saveUserProfile(Connection db, DbPluginHandler pluginManager, DbUser user) throws SQLException;

    /**
     * One overload takes no Date; the other takes the login time explicitly.
     */
    void setUserLastLogin(Connection db, long userId) throws SQLException;

    void setUserLastLogin(Connection db, long userId, Date lastLogin) throws SQLException;
}
