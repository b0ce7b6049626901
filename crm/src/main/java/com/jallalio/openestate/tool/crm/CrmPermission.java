/*
 * Defines the CRM permissions as a tree. Each constant names its parent, USE_PLUGIN alone has
 * none, and getChildren derives the children by scanning all constants for that parent. Labels are
 * stored as untranslated message keys and translated on each getTranslation call.
 */
package com.jallalio.openestate.tool.crm;

import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.ProjectPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Permissions of the CRM plugin; they form a tree through parent with USE_PLUGIN as the only root.
 */
public enum CrmPermission implements ProjectPermission {

    /**
     * I18n.marktr only marks the text for message extraction and returns it unchanged; the
     * translation happens later, in getTranslation.
     */
    USE_PLUGIN(null, I18n.marktr("use addon")),
    ACTIVITIES(USE_PLUGIN, I18n.marktr("access to activities")),
    ACTIVITIES_EDIT(ACTIVITIES, I18n.marktr("edit activities")),
    ACTIVITIES_REMOVE(ACTIVITIES, I18n.marktr("remove activities")),
    MARKETINGS(USE_PLUGIN, I18n.marktr("access to marketing actions")),
    MARKETINGS_EDIT(MARKETINGS, I18n.marktr("edit marketing actions")),
    MARKETINGS_REMOVE(MARKETINGS, I18n.marktr("remove marketing actions"));

    private static final Logger LOGGER = LoggerFactory.getLogger(CrmPermission.class);

    private static final I18n I18N = I18nFactory.getI18n(CrmPermission.class);

    private final String i18nKey;

    private final ProjectPermission parent;

    private CrmPermission(final ProjectPermission parent, final String i18nKey) {
        this.parent = parent;
        this.i18nKey = i18nKey;
    }

    public ProjectPermission[] getChildren() {
        List<ProjectPermission> list = new ArrayList<ProjectPermission>();
        for (CrmPermission value : values()) {
            // For example, USE_PLUGIN yields ACTIVITIES and MARKETINGS, and ACTIVITIES yields
            // ACTIVITIES_EDIT and ACTIVITIES_REMOVE. A leaf such as MARKETINGS_EDIT yields an
            // empty array.
            if (this.equals(value.parent)) {
                list.add(value);
            }
        }
        return list.toArray(new ProjectPermission[]{});
    }

    public String getKey() {
        // The key is the constant name, so renaming a constant changes its key.
        return this.name();
    }

    public ProjectPermission getParent() {
        return parent;
    }

    public String getTranslation() {
        return ImmoToolUtils.getI18nString(CrmPermission.class, i18nKey);
    }

    public String getTranslation(Locale locale) {
        return ImmoToolUtils.getI18nString(CrmPermission.class, i18nKey, locale);
    }
}
