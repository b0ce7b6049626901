/*
 * Defines the agency permissions as a three-level tree: USE_PLUGIN at the root, three areas below
 * it, and edit and remove rights under each area. Each constant stores its parent and an
 * untranslated message key. Children are found by scanning all constants, and translations are
 * looked up on demand.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.utils.ProjectPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Permissions of the agency plugin; they form a tree through parent, USE_PLUGIN is the root.
 */
public enum AgencyPermission implements ProjectPermission {

    /**
     * marktr only marks the text for extraction and returns it unchanged, so the raw key is stored
     * and translated later.
     */
    USE_PLUGIN(null, I18n.marktr("use addon")),
    PROPERTIES(USE_PLUGIN, I18n.marktr("access to properties")),
    PROPERTIES_EDIT(PROPERTIES, I18n.marktr("edit properties")),
    PROPERTIES_REMOVE(PROPERTIES, I18n.marktr("remove properties")),
    EXPORTS(USE_PLUGIN, I18n.marktr("access to export interfaces")),
    EXPORTS_EDIT(EXPORTS, I18n.marktr("edit export interfaces")),
    EXPORTS_REMOVE(EXPORTS, I18n.marktr("remove export interfaces")),
    INTERESTS(USE_PLUGIN, I18n.marktr("access to search mandates")),
    INTERESTS_EDIT(INTERESTS, I18n.marktr("edit search mandates")),
    INTERESTS_REMOVE(INTERESTS, I18n.marktr("remove search mandates"));

    private final String i18nKey;

    private final ProjectPermission parent;

    private AgencyPermission(final ProjectPermission parent, final String i18nKey) {
        this.parent = parent;
        this.i18nKey = i18nKey;
    }

    /**
     * Makes a linear scan over all constants, e.g. PROPERTIES yields PROPERTIES_EDIT and
     * PROPERTIES_REMOVE, while a leaf returns an empty array.
     */
    public ProjectPermission[] getChildren() {
        List<ProjectPermission> list = new ArrayList<ProjectPermission>();
        for (AgencyPermission value : values()) {
            if (this.equals(value.parent)) {
                list.add(value);
            }
        }
        return list.toArray(new ProjectPermission[]{});
    }

    /**
     * The constant name serves as the key, so renaming a constant changes the key.
     */
    public String getKey() {
        return this.name();
    }

    public ProjectPermission getParent() {
        return parent;
    }

    public String getTranslation() {
        return I18nFactory.getI18n(AgencyPermission.class).tr(i18nKey);
    }

    public String getTranslation(Locale locale) {
        // A null locale falls back to the default translation.
        return (locale != null) ? I18nFactory.getI18n(AgencyPermission.class, locale).tr(i18nKey) : getTranslation();
    }
}
