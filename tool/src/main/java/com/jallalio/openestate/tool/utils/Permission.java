package com.jallalio.openestate.tool.utils;

import com.jallalio.openestate.tool.db.DbUser;

import java.io.Serializable;

/**
 * Access rights on an entry of a project for its owner, the members of its group and the other users, kept as
 * flags in one number.
 */
public class Permission implements Serializable {

    /**
     * Each flag is one bit, so flags combine with OR, e.g. 1 | 2 | 8 = 11 means owner read, owner
     * write and group read.
     */
    public static final int OWNER_READ = 1;
    public static final int OWNER_WRITE = 2;
    public static final int OWNER_DELETE = 4;
    public static final int GROUP_READ = 8;
    public static final int GROUP_WRITE = 16;
    public static final int GROUP_DELETE = 32;
    public static final int OTHERS_READ = 64;
    public static final int OTHERS_WRITE = 128;
    public static final int OTHERS_DELETE = 256;
    private int value;

    /**
     * @param value the flags
     */
    public Permission(int value) {
        this.value = value;
    }

    private boolean can(DbUser user, long ownerUserId, long ownerGroupId, int ownerFlag, int groupFlag,
                        int othersFlag) {
        // A null user is never allowed, even if the flag for other users is set.
        if (user == null) {
            return false;
        }
        // The checks only add rights to each other. Admins may do everything, and the flag for
        // other users also applies to the owner and the group members.
        return user.isAdmin
                || (user.id == ownerUserId && hasFlag(ownerFlag))
                || (user.groupIds != null && user.groupIds.contains(ownerGroupId) && hasFlag(groupFlag))
                || hasFlag(othersFlag);
    }

    /**
     * @param user         the user
     * @param ownerUserId  owner of the entry
     * @param ownerGroupId group of the entry
     * @return {@code true}, if the user may delete the entry
     */
    public boolean canDelete(DbUser user, long ownerUserId, long ownerGroupId) {
        return can(user, ownerUserId, ownerGroupId, OWNER_DELETE, GROUP_DELETE, OTHERS_DELETE);
    }

    /**
     * @param user         the user
     * @param ownerUserId  owner of the entry
     * @param ownerGroupId group of the entry
     * @return {@code true}, if the user may read the entry
     */
    public boolean canRead(DbUser user, long ownerUserId, long ownerGroupId) {
        return can(user, ownerUserId, ownerGroupId, OWNER_READ, GROUP_READ, OTHERS_READ);
    }

    /**
     * @param user         the user
     * @param ownerUserId  owner of the entry
     * @param ownerGroupId group of the entry
     * @return {@code true}, if the user may change the entry
     */
    public boolean canWrite(DbUser user, long ownerUserId, long ownerGroupId) {
        return can(user, ownerUserId, ownerGroupId, OWNER_WRITE, GROUP_WRITE, OTHERS_WRITE);
    }

    /**
     * @return the flags
     */
    public int getValue() {
        return value;
    }

    /**
     * @param flag a flag
     * @return {@code true}, if the flag is set
     */
    public boolean hasFlag(int flag) {
        // The whole mask must match, so a combined flag like OWNER_READ | OWNER_WRITE is only true
        // if both bits are set.
        return (value & flag) == flag;
    }

    /**
     * Set a flag.
     *
     * @param flag the flag
     */
    public void putFlag(int flag) {
        // Flags can only be added here, never cleared.
        value |= flag;
    }
}
