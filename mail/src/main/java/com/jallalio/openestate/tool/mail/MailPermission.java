/*
 * Tree of the plugin's project permissions, where each constant names its parent and a
 * translatable label. Children are not stored but found by scanning every constant for those whose
 * parent is this one; the key is the constant's name.
 */
package com.jallalio.openestate.tool.mail;

import com.jallalio.openestate.tool.utils.ProjectPermission;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Permissions of the mail plugin. USE_PLUGIN is the only root.
 */
public enum MailPermission implements ProjectPermission {

    USE_PLUGIN(null, I18n.marktr("use addon")),
    ACCOUNTS_EDIT(USE_PLUGIN, I18n.marktr("edit mail accounts")),
    ACCOUNTS_EXPORT(USE_PLUGIN, I18n.marktr("export mail accounts"));

    private static final I18n I18N = I18nFactory.getI18n(MailPermission.class);

    private final String i18nKey;

    private final ProjectPermission parent;

    MailPermission(final ProjectPermission parent, final String i18nKey) {
        this.parent = parent;
        this.i18nKey = i18nKey;
    }

    @Override
    public ProjectPermission[] getChildren() {
        final List<ProjectPermission> list = new ArrayList<>();
        for (MailPermission value : values()) {
            // For USE_PLUGIN this yields ACCOUNTS_EDIT and ACCOUNTS_EXPORT; the other two
            // constants get an empty array.
            if (this.equals(value.parent)) {
                list.add(value);
            }
        }
        return list.toArray(new ProjectPermission[0]);
    }

    @Override
    public String getKey() {
        return name();
    }

    @Override
    public ProjectPermission getParent() {
        return parent;
    }

    @Override
    public String getTranslation() {
        return I18N.tr(i18nKey);
    }

    @Override
    public String getTranslation(Locale locale) {
        // Loads a catalog for the given locale instead of using the shared one for the current
        // language.
        return I18nFactory.getI18n(MailPermission.class, locale).tr(i18nKey);
    }
}
