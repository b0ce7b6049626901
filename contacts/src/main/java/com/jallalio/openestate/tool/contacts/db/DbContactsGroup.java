package com.jallalio.openestate.tool.contacts.db;

import com.jallalio.openestate.tool.utils.Permission;

import java.io.Serializable;

/**
 * Internal bean for a group of the address book.
 */
public class DbContactsGroup implements Serializable {

    /**
     * Globally unique group ID (primary key)
     */
    public long id = 0L;

    /**
     * Name of the group
     */
    public String name = null;

    /**
     * Notes about the group
     */
    public String notes = null;

    /**
     * Access permissions for other users (or <code>null</code>)
     */
    public Permission permission = null;

    /**
     * ID of the user, who owns the group
     */
    public long ownerUserId = 0L;

    /**
     * ID of the user group, that owns the group
     */
    public long ownerGroupId = 0L;

    /**
     * Returns only the name, without the id, so two groups with the same name print alike. The
     * result is null while no name is set.
     */
    @Override
    public String toString() {
        return name;
    }
}
