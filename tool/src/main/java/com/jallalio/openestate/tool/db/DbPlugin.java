package com.jallalio.openestate.tool.db;

import java.io.Serializable;
import java.util.List;

/**
 * Internal bean for a plugin, that is installed into a project.
 */
public class DbPlugin implements Serializable {

    /**
     * Unique plugin name
     */
    public String name = null;

    /**
     * Permissions, that were granted for the plugin
     */
    public List<String> permissions = null;
}
