package com.jallalio.openestate.tool.db;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Internal bean for OpenEstate-Tool related groups of users.
 */
public class DbGroup implements Serializable {

    /**
     * Globally unique group ID (primary key)
     */
    public long id = 0L;

    /**
     * Unique group name
     */
    public String name = null;

    /**
     * Description
     */
    public String notes = null;

    /**
     * Permissions of the group members, keyed by plugin
     */
    public Map<String, List<String>> permissions = null;

    /**
     * IDs of all users in this group
     */
    public List<Long> userIds = null;
}
