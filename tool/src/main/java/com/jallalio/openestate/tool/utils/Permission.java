package com.jallalio.openestate.tool.utils;

import com.jallalio.openestate.tool.db.DbUser;

/**
 * Access permissions of an object in the project database, stored as bits:
 * read, write and delete permission for the owner (1, 2, 4), for the members
 * of the owner group (8, 16, 32) and for all other users (64, 128, 256).
 * Administrators may always access the object.
 */
public class Permission {

    public static final int OWNER_READ = 1;
    public static final int OWNER_WRITE = 2;
    public static final int OWNER_DELETE = 4;
    private static final int GROUP_SHIFT = 3;
    private static final int OTHERS_SHIFT = 6;

    private int value;

    /**
     * Initialize the permission.
     *
     * @param value bits of the permission
     */
    public Permission(int value) {
        this.value = value;
    }

    private boolean can(int ownerFlag, DbUser user, long ownerUserId, long ownerGroupId) {
        if (user == null) {
            return false;
        }
        if (user.isAdmin) {
            return true;
        }
        if (user.id == ownerUserId) {
            return hasFlag(ownerFlag);
        }
        if (user.groupIds != null && user.groupIds.contains(ownerGroupId)) {
            return hasFlag(ownerFlag << GROUP_SHIFT);
        }
        return hasFlag(ownerFlag << OTHERS_SHIFT);
    }

    /**
     * Tell, if a user may delete the object.
     *
     * @param user         the user
     * @param ownerUserId  the owner of the object
     * @param ownerGroupId the owner group of the object
     * @return true, if the user may delete the object
     */
    public boolean canDelete(DbUser user, long ownerUserId, long ownerGroupId) {
        return can(OWNER_DELETE, user, ownerUserId, ownerGroupId);
    }

    /**
     * Tell, if a user may read the object.
     *
     * @param user         the user
     * @param ownerUserId  the owner of the object
     * @param ownerGroupId the owner group of the object
     * @return true, if the user may read the object
     */
    public boolean canRead(DbUser user, long ownerUserId, long ownerGroupId) {
        return can(OWNER_READ, user, ownerUserId, ownerGroupId);
    }

    /**
     * Tell, if a user may change the object.
     *
     * @param user         the user
     * @param ownerUserId  the owner of the object
     * @param ownerGroupId the owner group of the object
     * @return true, if the user may change the object
     */
    public boolean canWrite(DbUser user, long ownerUserId, long ownerGroupId) {
        return can(OWNER_WRITE, user, ownerUserId, ownerGroupId);
    }

    /**
     * Get the bits of the permission.
     *
     * @return bits of the permission
     */
    public int getValue() {
        return value;
    }

    /**
     * Tell, if a bit of the permission is set.
     *
     * @param flag the bit
     * @return true, if the bit is set
     */
    public boolean hasFlag(int flag) {
        return (value & flag) == flag;
    }

    /**
     * Set a bit of the permission.
     *
     * @param flag the bit
     */
    public void putFlag(int flag) {
        value |= flag;
    }
}
