/*
 * Swing panel for editing the Daft.ie export settings: a base URL field and three option
 * checkboxes. The constructor calls build, which creates the components, lays them out, localizes
 * their texts and finally calls load with no format to reset them. load copies a format's values
 * into the components and re-initializes validation, save writes the component states back into a
 * format, and isValidInput runs the URL rule on the base URL field.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultWebLinkField;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * <p>
 * This component allows to configure the settings of the Daft.ie XML format.
 * </p>
 */
public class DaftIeXmlFormatPanel extends AbstractFormatPanel<DaftIeXmlFormat> {

    private static final Logger LOGGER = LoggerFactory.getLogger(DaftIeXmlFormatPanel.class);
    private static final I18n I18N = I18nFactory.getI18n(DaftIeXmlFormatPanel.class);
    /**
     * Holds the URL rule for baseUrlField; it is created first in build because the load call at
     * the end of build calls its init method.
     */
    private ValidationHandler validationHandler;
    private JLabel baseUrlLabel;
    private DefaultWebLinkField baseUrlField;
    private JLabel optionsLabel;
    private JCheckBox publicIdBox;
    private JCheckBox zipExportBox;
    private JCheckBox energyCertificateBox;

    /**
     * Constructs this component.
     */
    public DaftIeXmlFormatPanel() {
        super();
        build();
    }

    /**
     * Configures this component.
     */
    private void build() {

        validationHandler = ImmoToolUtils.createValidationHandler();

        optionsLabel = new JLabel();
        baseUrlLabel = new JLabel();
        baseUrlField = new DefaultWebLinkField(false);
        publicIdBox = new JCheckBox();
        zipExportBox = new JCheckBox();
        energyCertificateBox = new JCheckBox();

        // validation rules
        validationHandler.putRule(baseUrlField, ValidationHandler.URL);

        // form layout
        DefaultFormBuilder builder = DefaultFormBuilder.create(
                "right:pref, 3dlu, 50dlu:grow, 6dlu, right:pref, 3dlu, 50dlu", this);
        // Seven-column layout: labels sit in column 1 and inputs span columns 3 to 7 (xyw width
        // 5). nextRow advances the row while row() reuses it, so the ZIP checkbox shares a row
        // with the options label.
        builder.add(baseUrlLabel).xy(1, builder.nextRow());
        builder.add(baseUrlField).xyw(3, builder.row(), 5);
        builder.add(optionsLabel).xy(1, builder.nextRow());
        builder.add(zipExportBox).xyw(3, builder.row(), 5);
        // nextRow here places publicIdBox and then energyCertificateBox on their own rows below
        // the ZIP checkbox.
        builder.add(publicIdBox).xyw(3, builder.nextRow(), 5);
        builder.add(energyCertificateBox).xyw(3, builder.nextRow(), 5);

        // localization
        updateLocalization();

        // state
        load(null, null);
    }

    /**
     * Determines whether the settings of this component are well formed.
     *
     * @return a boolean value, which specifies whether all settings are valid
     */
    @Override
    public boolean isValidInput() {
        // validate runs first so that isValid reflects the current field contents rather than an
        // earlier check.
        validationHandler.validate();
        return validationHandler.isValid();
    }

    /**
     * Initializes this component.
     *
     * @param export the database configuration
     * @param format the configuration of the transmission format
     */
    @Override
    public void load(final DbAgencyExport export, final DaftIeXmlFormat format) {

        // A null format clears the URL and unchecks every box; build relies on this to reset a
        // newly created panel.
        if (format == null) {
            baseUrlField.setUrl(null);
            energyCertificateBox.setSelected(false);
            publicIdBox.setSelected(false);
            zipExportBox.setSelected(false);
        } else {
            baseUrlField.setUrl(format.getDaftBaseUrl());
            energyCertificateBox.setSelected(format.isPropertyDescriptionWithEnergyCertificate());
            publicIdBox.setSelected(format.isPropertyPublicId());
            // The box is checked only when the compression equals ZIP; any other value, including
            // null, leaves it unchecked.
            zipExportBox.setSelected(AbstractFormat.Compression.ZIP.equals(format.getCompression()));
        }

        // validation handler
        validationHandler.init();
    }

    /**
     * Saves all settings of this component.
     *
     * @param export the database configuration
     * @param format the configuration of the transmission format
     */
    @Override
    public void save(final DbAgencyExport export, final DaftIeXmlFormat format) {
        // Unlike load, save needs a target format and fails at once without one.
        if (format == null) {
            throw new NullPointerException("empty export-class!");
        }

        format.setDaftBaseUrl(baseUrlField.isEnabled() ? baseUrlField.getUrl() : null);
        format.setPropertyDescriptionWithEnergyCertificate(energyCertificateBox.isSelected());
        format.setPropertyPublicId(publicIdBox.isSelected());
        // Only two values are ever written, so saving replaces any other compression value with
        // UNCOMPRESSED when the box is unchecked.
        format.setCompression((zipExportBox.isSelected() ? AbstractFormat.Compression.ZIP : AbstractFormat.Compression.UNCOMPRESSED));
    }

    /**
     * Applies a specialized localization to GUI elements of this component.
     */
    @Override
    protected void updateLocalization() {
        // The base class localizes its own elements first; the lines below only set the texts of
        // this panel's components.
        super.updateLocalization();

        baseUrlLabel.setText(StringUtils.capitalize(I18N.tr("base-URL")) + ":");
        baseUrlField.setToolTipText(I18N.tr("This URL points to the location at your webspace, where the exported files are stored."));

        optionsLabel.setText(StringUtils.capitalize(I18N.tr("miscellaneous")) + ":");
        publicIdBox.setText(I18N.tr("Use property number for identification."));
        publicIdBox.setToolTipText(I18N.tr("Enable this option to export the property number instead of the property ID."));
        zipExportBox.setText(I18N.tr("Compress exported files into a ZIP-archive."));
        zipExportBox.setToolTipText(I18N.tr("Compressing the exported files into a ZIP-archive will reduce the total file size of the export."));
        energyCertificateBox.setText(I18N.tr("Append energy certificate to the description."));
        energyCertificateBox.setToolTipText(I18N.tr("Enable this option to append informations about the energy certificate to the description of exported objects."));
    }
}
