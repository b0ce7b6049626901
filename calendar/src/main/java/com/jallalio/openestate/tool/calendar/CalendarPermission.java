/*
 * Defines the calendar plugin's permissions as a tree. USE_PLUGIN is the root, ENTRIES_EDIT_GROUP
 * sits below ENTRIES_EDIT, and the remaining constants sit directly under USE_PLUGIN. Each
 * constant keeps its parent and an untranslated message key. Children are found by scanning all
 * constants for that parent.
 */
package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.utils.ProjectPermission;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Permissions of the calendar plugin.
 */
public enum CalendarPermission implements ProjectPermission {

    /**
     * marktr only marks the text for extraction; the text is translated later, in getTranslation.
     */
    USE_PLUGIN(null, I18n.marktr("use addon")),
    GROUPS_EDIT(USE_PLUGIN, I18n.marktr("edit calendar groups")),
    GROUPS_REMOVE(USE_PLUGIN, I18n.marktr("remove calendar groups")),
    ENTRIES_EDIT(USE_PLUGIN, I18n.marktr("edit calendar entries")),
    ENTRIES_EDIT_GROUP(ENTRIES_EDIT, I18n.marktr("change group of calendar entries")),
    ENTRIES_IMPORT(USE_PLUGIN, I18n.marktr("import calendar entries")),
    ENTRIES_REMOVE(USE_PLUGIN, I18n.marktr("remove calendar entries"));

    private final String i18nKey;
    private final ProjectPermission parent;

    CalendarPermission(final ProjectPermission parent, final String i18nKey) {
        this.parent = parent;
        this.i18nKey = i18nKey;
    }

    @Override
    public ProjectPermission[] getChildren() {
        List<ProjectPermission> list = new ArrayList<ProjectPermission>();
        // For example, ENTRIES_EDIT yields only ENTRIES_EDIT_GROUP, while a constant without
        // children yields an empty array.
        for (CalendarPermission value : values()) {
            if (this.equals(value.parent)) {
                list.add(value);
            }
        }
        return list.toArray(new ProjectPermission[]{});
    }

    @Override
    public String getKey() {
        // The enum name serves as the key, so renaming a constant changes the key it returns.
        return this.name();
    }

    @Override
    public ProjectPermission getParent() {
        return parent;
    }

    @Override
    public String getTranslation() {
        return I18nFactory.getI18n(CalendarPermission.class).tr(i18nKey);
    }

    @Override
    public String getTranslation(Locale locale) {
        return I18nFactory.getI18n(CalendarPermission.class, locale).tr(i18nKey);
    }
}
