package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.extensions.SetupAdapter;

import org.apache.commons.lang3.StringUtils;
import org.pf4j.Extension;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The setup forms of the core: the backup settings of the XML database, where a local project
 * (that keeps an XML database in its folder) is open.
 */
@Extension
public class ImmoToolSetupExtension extends SetupAdapter {

    private static final I18n I18N = I18nFactory.getI18n(ImmoToolSetupExtension.class);

    @Override
    public ImmoToolSetupDialog.AbstractForm[] getForms(ImmoToolProject project) {
        // Without a project, or for a project without a directory, there is no XML database to
        // back up, so only the forms of the superclass are offered.
        if (project == null || project.getDirectory() == null) {
            return super.getForms(project);
        }
        // A new panel on every call, so each dialog loads the current values.
        return new ImmoToolSetupDialog.AbstractForm[]{
                new ImmoToolSetupDbPanel()
        };
    }

    @Override
    public String getTitle() {
        return StringUtils.capitalize(I18N.tr("project"));
    }
}
