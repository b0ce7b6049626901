package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.gui.AbstractFrame;

import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Dialog, that asks for the exposé of an estate to create.
 */
public final class AgencyExposeDialog {

    private static final I18n I18N = I18nFactory.getI18n(AgencyExposeDialog.class);

    private AgencyExposeDialog() {
    }

    /**
     * Ask for the exposé of an estate to create.
     *
     * @param project  the open project
     * @param estateId id of the estate
     * @param frame    frame of the application
     * @return task, that creates the exposé; <code>null</code>, if none is to be created
     */
    public static AgencyExposeTask showDialog(ImmoToolProject project, long estateId, AbstractFrame frame) {
        // no exposé builder is part of the program yet
        ImmoToolUtils.showMessageWarningDialog(I18N.tr("No exposé is available!"), frame);
        return null;
    }
}
