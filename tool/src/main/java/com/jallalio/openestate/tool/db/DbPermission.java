package com.jallalio.openestate.tool.db;

import java.io.Serializable;

/**
 * Internal bean for a permission, that is granted to a user.
 */
public class DbPermission implements Serializable {

    /**
     * Globally unique permission ID (primary key)
     */
    public long id = 0L;

    /**
     * ID of the user, who owns the permission
     */
    public long ownerId = 0L;

    /**
     * Key of the permission
     */
    public String key = null;
}
