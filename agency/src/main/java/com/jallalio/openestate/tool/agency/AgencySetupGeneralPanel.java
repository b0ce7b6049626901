/*
 * Shows two spinners for the largest width and height of estate pictures. Load fills them from the
 * agency plugin's current values, and save writes them back. Saving first hands both values to the
 * plugin and then, only when a project is open, stores the plugin settings over a database
 * connection that try-with-resources closes again.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolSetupDialog;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;

import java.sql.Connection;

import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * General settings of the agency: the largest size of the pictures of the estates.
 */
public class AgencySetupGeneralPanel extends ImmoToolSetupDialog.AbstractForm {

    private static final long serialVersionUID = 1L;
    private static final I18n I18N = I18nFactory.getI18n(AgencySetupGeneralPanel.class);

    /**
     * Accepts 100 to 10000 in steps of 10, starting at the plugin's default; the height spinner
     * uses the same bounds.
     */
    private final JSpinner imgMaxWidthField = new JSpinner(new SpinnerNumberModel(
            AgencyPlugin.DEFAULT_IMG_MAX_WIDTH, 100, 10000, 10));
    private final JSpinner imgMaxHeightField = new JSpinner(new SpinnerNumberModel(
            AgencyPlugin.DEFAULT_IMG_MAX_HEIGHT, 100, 10000, 10));

    public AgencySetupGeneralPanel() {
        super();
        // Eight columns: label, gap, 50dlu field, gap, label, gap, 50dlu field, then a growing
        // filler that keeps both fields at their fixed width.
        final DefaultFormBuilder form = DefaultFormBuilder.create(
                "right:pref, 3dlu, 50dlu, 3dlu, right:pref, 3dlu, 50dlu, 0dlu:grow", this);
        form.add(ImmoToolUtils.createHead2Separator(StringUtils.capitalize(I18N.tr("maximum image size"))))
                .xyw(1, form.nextRow(), 8);
        // nextRow opens the row for the width label, and the following row() calls reuse it, so
        // width and height sit side by side.
        form.add(new JLabel(StringUtils.capitalize(I18N.tr("width")) + ":")).xy(1, form.nextRow());
        form.add(imgMaxWidthField).xy(3, form.row());
        form.add(new JLabel(StringUtils.capitalize(I18N.tr("height")) + ":")).xy(5, form.row());
        form.add(imgMaxHeightField).xy(7, form.row());
    }

    @Override
    public String getTitle() {
        return StringUtils.capitalize(I18N.tr("general"));
    }

    @Override
    public void load(ImmoToolProject project) {
        imgMaxWidthField.setValue(AgencyPlugin.getImgMaxWidth());
        imgMaxHeightField.setValue(AgencyPlugin.getImgMaxHeight());
    }

    @Override
    public void save(ImmoToolProject project) throws Exception {
        // The casts rely on the spinner models holding Integer values.
        AgencyPlugin.setImgMaxWidth((Integer) imgMaxWidthField.getValue());
        AgencyPlugin.setImgMaxHeight((Integer) imgMaxHeightField.getValue());
        if (project != null) {
            try (Connection con = project.getDbConnection()) {
                AgencyPlugin.saveSettings(con, project.getUser(), project.getDbExtension(),
                        AgencyPlugin.getDbAgencyExtension());
            }
        }
    }
}
