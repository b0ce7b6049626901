package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.utils.ProjectPermission;

import java.util.Locale;

/**
 * Permissions of the application plugin, that may be granted to the users of a project.
 */
public enum ImmoToolPermission implements ProjectPermission {
    /**
     * The enum has no constants, so the application plugin grants no permissions of its own; the
     * methods only satisfy ProjectPermission.
     */
    ;

    @Override
    public ProjectPermission[] getChildren() {
        return new ProjectPermission[0];
    }

    @Override
    public String getKey() {
        return name();
    }

    @Override
    public ProjectPermission getParent() {
        return null;
    }

    @Override
    public String getTranslation() {
        return getTranslation(null);
    }

    @Override
    public String getTranslation(Locale locale) {
        return name();
    }
}
