/*
 * Defines the permissions of the contacts addon as a tree: each constant names its parent,
 * USE_PLUGIN is the root, and ENTRIES_EDIT_GROUP sits under ENTRIES_EDIT. Labels are only marked
 * for extraction here and are translated when requested.
 */
package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.ProjectPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public enum ContactsPermission implements ProjectPermission {

    USE_PLUGIN(null, I18n.marktr("use addon")),
    GROUPS_EDIT(USE_PLUGIN, I18n.marktr("edit address groups")),
    GROUPS_REMOVE(USE_PLUGIN, I18n.marktr("remove address groups")),
    ENTRIES_EDIT(USE_PLUGIN, I18n.marktr("edit address entries")),
    ENTRIES_EDIT_GROUP(ENTRIES_EDIT, I18n.marktr("change group of address entries")),
    ENTRIES_EXPORT(USE_PLUGIN, I18n.marktr("export address entries")),
    ENTRIES_IMPORT(USE_PLUGIN, I18n.marktr("import address entries")),
    ENTRIES_REMOVE(USE_PLUGIN, I18n.marktr("remove address entries"));

    private static final Logger LOGGER = LoggerFactory.getLogger(ContactsPermission.class);

    private static final I18n I18N = I18nFactory.getI18n(ContactsPermission.class);

    private final String i18nKey;

    private final ProjectPermission parent;

    private ContactsPermission(final ProjectPermission parent, final String i18nKey) {
        this.parent = parent;
        this.i18nKey = i18nKey;
    }

    /**
     * Scans all constants on each call and keeps those whose parent is this one, in declaration
     * order. For example, USE_PLUGIN yields six children, ENTRIES_EDIT yields only
     * ENTRIES_EDIT_GROUP, and the rest yield an empty array.
     */
    public ProjectPermission[] getChildren() {
        List<ProjectPermission> list = new ArrayList<ProjectPermission>();
        for (ContactsPermission value : values()) {
            if (this.equals(value.parent)) {
                list.add(value);
            }
        }
        return list.toArray(new ProjectPermission[]{});
    }

    /**
     * The key is the constant name, so renaming a constant changes its key.
     */
    public String getKey() {
        return this.name();
    }

    public ProjectPermission getParent() {
        return parent;
    }

    public String getTranslation() {
        return ImmoToolUtils.getI18nString(ContactsPermission.class, i18nKey);
    }

    public String getTranslation(Locale locale) {
        return ImmoToolUtils.getI18nString(ContactsPermission.class, i18nKey, locale);
    }
}
