/*
 * Swing form that edits the settings of an IS24CsvExport: agent id, estate-id prefix, locale,
 * incremental or full mode, image mode with its media types, and the zip, public-id and
 * energy-certificate options. The constructor builds the widgets, links the image-mode box to the
 * media-type button, injects localized resources and resets every field with load(null). load
 * fills the widgets from an export and save writes them back. Both translate the two combo boxes
 * by index: for export mode, 0 is incremental and 1 is full; for image mode, 0 is disabled and 1
 * is file. isValidInput checks only the agent id and the locale, and getWarnings reports full
 * transfers and public-id use.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jallalio.openestate.impl.utils.OpenEstateLocaleComboBox;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyPlugin;
import com.jallalio.openestate.tool.utils.JMimeTypeButton;
import com.jallalio.openestate.tool.utils.NonEmptyComboBoxRule;
import com.jallalio.openestate.tool.utils.ValidationHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.activation.MimeTypeParseException;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;

/**
 * Graphical user-interface for setting up an IS24-CSV export.
 */
public class IS24CsvExportPanel extends AbstractExportPanel {

    /**
     * Used only in buildForm, to report MIME types that fail to parse.
     */
    private static final Logger LOGGER = Logger.getLogger(IS24CsvExportPanel.class);

    /**
     * Language dependent resources.
     */
    private ResourceMap resourceMap;

    /**
     * Input validation.
     */
    private ValidationHandler validationHandler;

    /**
     * Text field for the agent-id.
     */
    private JTextField agentIdField;

    /**
     * Text field for estate-id prefix.
     */
    private JTextField estateIdPrefixField;

    /**
     * Selects if the export is incremental or not.
     */
    private JComboBox exportModeBox;

    /**
     * Selects how to handle the estate images.
     */
    private JComboBox imageTypeBox;

    /**
     * Select to choose which media types should be exported.
     */
    private JMimeTypeButton exportMimeTypesButton;

    /**
     * If data should be zipped after export.
     */
    private JCheckBox zipExportBox;

    /**
     * Check box to select between public-id and internal-id.
     */
    private JCheckBox publicIdBox;

    /**
     * Check box for adding energy-performance indicator to estate description.
     */
    private JCheckBox energyCertificateBox;

    /**
     * Selects the export locale.
     */
    private OpenEstateLocaleComboBox exportLocaleBox;

    /**
     * Creates a new GUI for setting up an export to IS24-CSV format.
     */
    public IS24CsvExportPanel() {
        super();
        build();
    }

    private void build() {
        // The resource map and validation handler must be set before buildForm, which reads the
        // labels of both combo boxes and the form from the map and registers its rules with the
        // handler.
        resourceMap = ImmoToolUtils.getResourceMap(IS24CsvExportPanel.class);
        validationHandler = ImmoToolUtils.createValidationHandler();

        // build GUI
        buildForm();

        // enable / disable media-types selector
        imageTypeBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // Only the file mode at index 1 enables the media-type button; disabled (0) and no
                // selection (-1) both disable it, matching what save stores.
                exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
            }

        });

        // load language dependent resources
        resourceMap.injectComponents(this);

        // initial state
        load(null);
        validationHandler.init();
    }

    private void buildForm() {
        // create components
        zipExportBox = new JCheckBox();
        zipExportBox.setName("zipExportBox"); // NOI18N
        publicIdBox = new JCheckBox();
        publicIdBox.setName("publicIdBox"); // NOI18N
        energyCertificateBox = new JCheckBox();
        energyCertificateBox.setName("energyCertificateBox"); // NOI18N

        agentIdField = new JTextField();
        agentIdField.setName("agentIdField"); // NOI18N
        estateIdPrefixField = new JTextField();
        // The prefix field gets no validation rule, so an empty prefix is accepted and is passed
        // to setIdPrefix as an empty string.
        estateIdPrefixField.setName("estateIdPrefixField"); // NOI18N
        exportLocaleBox = new OpenEstateLocaleComboBox(true, AgencyPlugin.getLocales());
        exportLocaleBox.setName("exportLocaleBox"); // NOI18N

        // create list of supported export-modes
        exportModeBox = new JComboBox(new DefaultComboBoxModel());
        // Entries are incremental at index 0 and full at index 1; getWarnings, load and save all
        // depend on this order.
        exportModeBox.setName("exportModeBox"); // NOI18N
        exportModeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) exportModeBox.getModel()).addElement(resourceMap.getString("label.exportMode.incremental")); // NOI18N
        ((DefaultComboBoxModel) exportModeBox.getModel()).addElement(resourceMap.getString("label.exportMode.full")); // NOI18N

        // apply validation rules
        validationHandler.putRule(agentIdField, ValidationHandler.NOT_BLANK);
        // Only the agent id, which must not be blank, and the locale have rules. The export mode
        // is not checked, so an unselected mode passes validation and save stores it as a full
        // export.
        validationHandler.putRule(exportLocaleBox, new NonEmptyComboBoxRule(exportLocaleBox));

        // create list of supported image-modes
        imageTypeBox = new JComboBox(new DefaultComboBoxModel());
        imageTypeBox.setName("imageTypeBox"); // NOI18N
        // Entries are disabled at index 0 and file at index 1; the listener, load and save rely on
        // these positions.
        imageTypeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(resourceMap.getString("label.imageType.disabled")); // NOI18N
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(resourceMap.getString("label.imageType.file")); // NOI18N

        // create list of supported media-types
        exportMimeTypesButton = new JMimeTypeButton();
        exportMimeTypesButton.setName("exportMimeTypesButton"); // NOI18N
        exportMimeTypesButton.setHorizontalAlignment(SwingConstants.LEFT);
        try {
            // A parse failure in any of the three calls skips the remaining lists and is only
            // logged, so the button may offer fewer types, but the panel is still built.
            exportMimeTypesButton.addApplicationTypes(new String[]{
                        "application/pdf"
                    });
            exportMimeTypesButton.addImageTypes(new String[]{
                        "image/bmp",
                        "image/gif",
                        "image/jpeg",
                        "image/png"
                    });
            exportMimeTypesButton.addVideoTypes(new String[]{
                        "video/avi",
                        "video/mpeg",
                        "video/msvideo",
                        "video/quicktime",
                        "video/x-ms-wmv",
                        "video/x-msvideo"
                    });
        } catch (MimeTypeParseException ex) {
            LOGGER.error("Can't parse MIME types!"); // NOI18N
            LOGGER.error("> " + ex.getLocalizedMessage()); // NOI18N
        }

        // build form
        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:pref, 3dlu, 50dlu:grow, 3dlu, right:pref, 3dlu, 50dlu", this); // NOI18N
        // Columns 1 and 3 take the first label and field pair and columns 5 and 7 the second; the
        // locale box spans columns 5 to 7 beside the agent id.
        builder.append(resourceMap.getString("label.agentId"), agentIdField); // NOI18N
        builder.append(exportLocaleBox, 3);
        builder.nextLine();
        builder.append(resourceMap.getString("label.imageType"), imageTypeBox); // NOI18N
        builder.append(exportMimeTypesButton, 3);
        builder.nextLine();
        // This row holds two pairs: the export mode in columns 1 and 3 and the estate-id prefix in
        // columns 5 and 7.
        builder.append(resourceMap.getString("label.exportMode"), exportModeBox); // NOI18N
        builder.append(resourceMap.getString("label.estateIdPrefix"), estateIdPrefixField); // NOI18N
        builder.nextLine();
        // The options label is in column 1 and each check box spans five columns, 3 through 7; the
        // following rows use an empty label to keep them aligned.
        builder.append(resourceMap.getString("label.options"), zipExportBox, 5); // NOI18N
        builder.nextLine();
        builder.append("", publicIdBox, 5); // NOI18N
        builder.nextLine();
        builder.append("", energyCertificateBox, 5); // NOI18N
        builder.nextLine();

        // repaint
        revalidate();
        repaint();
    }

    @Override
    public List<String> getWarnings() {
        List<String> warnings = super.getWarnings();
        // Any selection other than incremental triggers this warning, including no selection (-1),
        // because save then stores a full export.
        if (exportModeBox.getSelectedIndex() != 0) {
            warnings.add(resourceMap.getString("warning.fullTransfer")); // NOI18N
        }
        // With public ids on, IS24CsvExport replaces each updated estate's id with its public id,
        // and also uses the public id for removed estates where the summary holds one.
        if (publicIdBox.isSelected()) {
            warnings.add(resourceMap.getString("warning.publicIdExport")); // NOI18N
        }
        return warnings;
    }

    @Override
    public boolean isValidInput() {
        // validate must run before isValid so the result reflects the current field contents.
        validationHandler.validate();
        return validationHandler.isValid();
    }

    @Override
    public final void load(AbstractExport export) {
        if (export == null) {
            // Unlike the other boxes, zip starts checked on reset, matching the zipped default set
            // in the IS24CsvExport constructor.
            zipExportBox.setSelected(true);
            publicIdBox.setSelected(false);
            energyCertificateBox.setSelected(false);
            // No export mode is selected after a reset, which getWarnings treats as a full
            // transfer.
            exportModeBox.setSelectedIndex(-1);
            exportLocaleBox.setSelectedIndex(-1);
            agentIdField.setText(""); // NOI18N
            estateIdPrefixField.setText(""); // NOI18N
            imageTypeBox.setSelectedIndex(-1);
            exportMimeTypesButton.clearSelection();
            exportMimeTypesButton.setEnabled(false);
        } else {
            if (!IS24CsvExport.class.isInstance(export)) {
                // A non-null export of another class is rejected before the cast, with its class
                // name in the message.
                throw new IllegalArgumentException("invalid export-class: " + export.getClass().getName()); // NOI18N
            }
            IS24CsvExport is24Export = (IS24CsvExport) export;
            zipExportBox.setSelected(is24Export.isZipped());
            publicIdBox.setSelected(is24Export.isPublicIdUsed());
            energyCertificateBox.setSelected(is24Export.isEnergyCertificateAppendedToDescription());
            agentIdField.setText(is24Export.getAgentId());
            estateIdPrefixField.setText(is24Export.getIdPrefix());
            exportLocaleBox.setSelectedLocale(export.getLocale());
            // Incremental maps to index 0 and full to 1, the inverse of save's test for index 0.
            exportModeBox.setSelectedIndex(is24Export.isIncremental() ? 0 : 1);
            // The file image mode gives index 1 and anything else 0, mirroring save.
            imageTypeBox.setSelectedIndex(is24Export.isImageModeFile() ? 1 : 0);
            exportMimeTypesButton.clearSelection();
            // Selections are cleared and the button is enabled here with the listener's rule, so
            // items are checked only when images are exported.
            exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
            if (exportMimeTypesButton.isEnabled()) {
                for (JMimeTypeButton.Item item : (List<JMimeTypeButton.Item>) (List) exportMimeTypesButton.getMimeTypeItems()) {
                    String mimeType = item.getMimeType().toString();
                    // An item is checked only if its MIME type string is in the export's list. For
                    // example, [image/png, video/mp4] checks image/png, while video/mp4 is not
                    // offered here and is ignored.
                    item.setSelected(export.getMimeTypes().contains(mimeType));
                }
            }
        }
        // Validation is re-initialised after the fields are filled, in both branches.
        validationHandler.init();
    }

    @Override
    public void save(AbstractExport export) {
        if (IS24CsvExport.class.isInstance(export)) {
            IS24CsvExport is24Export = (IS24CsvExport) export;
            is24Export.setZipped(zipExportBox.isSelected());
            is24Export.setPublicIdUsed(publicIdBox.isSelected());
            is24Export.setEnergyCertificateAppendedToDescription(energyCertificateBox.isSelected());
            // IS24CsvExport.setAgentId also trims, and it turns null into an empty string.
            is24Export.setAgentId(agentIdField.getText().trim());
            is24Export.setIdPrefix(estateIdPrefixField.getText().trim());
            // Only index 0 counts as incremental; full (1) and no selection (-1) both store a full
            // export. The flag also selects the zip name: IS24CsvExport.getZipFileName ends with
            // _st_Z7P_imt.zip for incremental and _st_Z7P_imv.zip otherwise.
            is24Export.setIncremental(exportModeBox.getSelectedIndex() == 0);
            // IS24CsvExport.setLanguage replaces a null locale with German.
            is24Export.setLanguage(exportLocaleBox.getSelectedLocale());
            // Index 1 stores file; index 0 and no selection both store disabled.
            if (imageTypeBox.getSelectedIndex() == 1) {
                is24Export.setImageMode("file"); // NOI18N
            } else {
                is24Export.setImageMode("disabled"); // NOI18N
            }
            // Clearing first makes save replace the old list; with images disabled it stays empty.
            export.getMimeTypes().clear();
            if (imageTypeBox.getSelectedIndex() > 0) {
                for (JMimeTypeButton.Item item : (List<JMimeTypeButton.Item>) (List) exportMimeTypesButton.getMimeTypeItems()) {
                    if (!item.isSelected()) {
                        continue;
                    }
                    export.getMimeTypes().add(item.getMimeType().toString());
                }
            }
        } else {
            // Exports of another class are rejected before any field is written.
            throw new IllegalArgumentException("invalid export-class: " + export.getClass().getName()); // NOI18N
        }
    }

}
