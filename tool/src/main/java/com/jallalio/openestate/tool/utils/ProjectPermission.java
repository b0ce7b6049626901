package com.jallalio.openestate.tool.utils;

import java.util.Locale;

/**
 * A permission, that may be granted to the users of a project.
 */
public interface ProjectPermission {

    /**
     * Get the sub permissions of this permission.
     *
     * @return sub permissions
     */
    ProjectPermission[] getChildren();

    /**
     * Get the key of this permission, as it is stored in the database.
     *
     * @return key of this permission
     */
    String getKey();

    /**
     * Get the parent permission of this permission.
     *
     * @return parent permission, or {@code null} for a root permission
     */
    ProjectPermission getParent();

    /**
     * Get the translated name of this permission in the current language.
     *
     * @return translated name
     */
    String getTranslation();

    /**
     * Get the translated name of this permission.
     *
     * @param locale the language of the translation
     * @return translated name
     */
    String getTranslation(Locale locale);
}
