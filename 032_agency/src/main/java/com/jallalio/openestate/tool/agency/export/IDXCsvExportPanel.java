/*
 * Swing form that edits the settings of an IDXCsvExport: agent id, export locale, image mode with
 * its media types, and the zip, public-id and energy-certificate options. The constructor creates
 * the widgets, links the image-mode box to the media-type button, injects localized resources and
 * then resets every field through load(null). load copies an export's values into the widgets and
 * save writes them back. Both map the image-mode box by index, with 0 for disabled and 1 for file.
 * isValidInput checks only the agent id and the locale, and getWarnings adds notes to the base
 * class warnings.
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
 * Graphical user-interface for setting up an export to IDX-CSV format.
 */
public class IDXCsvExportPanel extends AbstractExportPanel {

    /**
     * Used only in buildForm, to report MIME types that fail to parse.
     */
    private static final Logger LOGGER = Logger.getLogger(IDXCsvExportPanel.class);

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
     * Creates a new GUI for setting up an export to IDX-CSV format.
     */
    public IDXCsvExportPanel() {
        super();
        build();
    }

    private void build() {
        // The resource map and validation handler must exist before buildForm runs, because
        // buildForm reads the combo-box and form labels from the map and registers rules with the
        // handler; reversing the order would hit null fields.
        resourceMap = ImmoToolUtils.getResourceMap(IDXCsvExportPanel.class);
        validationHandler = ImmoToolUtils.createValidationHandler();

        // build GUI
        buildForm();

        // enable / disable media-types selector
        imageTypeBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // Index 0 is the disabled image mode and -1 means no selection, so only the file
                // mode at index 1 enables the media-type button; this keeps the button in step
                // with what save will store.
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
        exportLocaleBox = new OpenEstateLocaleComboBox(true, AgencyPlugin.getLocales());
        exportLocaleBox.setName("exportLocaleBox"); // NOI18N

        // apply validation rules
        validationHandler.putRule(agentIdField, ValidationHandler.NOT_BLANK);
        // Only these two rules are registered, so isValidInput checks the agent id, which must not
        // be blank, and the locale selection, and nothing else.
        validationHandler.putRule(exportLocaleBox, new NonEmptyComboBoxRule(exportLocaleBox));

        // create list of supported image-modes
        imageTypeBox = new JComboBox(new DefaultComboBoxModel());
        // Entries are added in a fixed order, disabled at index 0 and file at index 1; the
        // listener, load and save all rely on these positions, so reordering or inserting entries
        // changes which image mode gets stored.
        imageTypeBox.setName("imageTypeBox"); // NOI18N
        // The prototype string sets the box's preferred width from its own length instead of from
        // the localized labels.
        imageTypeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(resourceMap.getString("label.imageType.disabled")); // NOI18N
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(resourceMap.getString("label.imageType.file")); // NOI18N

        // create list of supported media-types
        exportMimeTypesButton = new JMimeTypeButton();
        exportMimeTypesButton.setName("exportMimeTypesButton"); // NOI18N
        exportMimeTypesButton.setHorizontalAlignment(SwingConstants.LEFT);
        try {
            // All three calls share one try block, so if one list fails to parse, the later lists
            // are skipped and the failure is only logged; the button then offers just the types
            // added before the failure, and the panel is still built.
            exportMimeTypesButton.addApplicationTypes(new String[]{
                        "application/msword",
                        "application/pdf",
                        "application/rtf"
                    });
            exportMimeTypesButton.addImageTypes(new String[]{
                        "image/gif",
                        "image/jpeg"
                    });
            exportMimeTypesButton.addVideoTypes(new String[]{
                        "video/avi",
                        "video/mp4",
                        "video/mpeg",
                        "video/msvideo",
                        "video/quicktime",
                        "video/vnd.rn-realvideo",
                        "video/x-flv",
                        "video/x-msvideo",
                        "video/x-ms-wmv"
                    });
        } catch (MimeTypeParseException ex) {
            LOGGER.error("Can't parse MIME types!"); // NOI18N
            LOGGER.error("> " + ex.getLocalizedMessage()); // NOI18N
        }

        // build form
        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:pref, 3dlu, 50dlu:grow, 3dlu, right:pref, 3dlu, 50dlu", this); // NOI18N
        // The seven-column spec gives two label and field pairs per row, in columns 1 and 3, then
        // 5 and 7, with 3dlu gaps between them; only the first field column grows with the panel.
        builder.append(resourceMap.getString("label.agentId"), agentIdField); // NOI18N
        // Appended without a label and spanning three columns, the locale box fills columns 5 to
        // 7, to the right of the agent id.
        builder.append(exportLocaleBox, 3);
        builder.nextLine();
        builder.append(resourceMap.getString("label.imageType"), imageTypeBox); // NOI18N
        builder.append(exportMimeTypesButton, 3);
        builder.nextLine();
        // The options label sits in column 1 and the check box spans five columns, 3 through 7, so
        // the row uses the full width.
        builder.append(resourceMap.getString("label.options"), zipExportBox, 5); // NOI18N
        builder.nextLine();
        // An empty label keeps column 1 blank, so this check box and the energy box below line up
        // under the zip box.
        builder.append("", publicIdBox, 5); // NOI18N
        builder.nextLine();
        builder.append("", energyCertificateBox, 5); // NOI18N
        builder.nextLine();

        // repaint
        revalidate();
        // revalidate lays out the newly added components and repaint redraws the panel.
        repaint();
    }

    @Override
    public List<String> getWarnings() {
        List<String> warnings = super.getWarnings();
        // Added every time, because this panel offers no incremental mode choice.
        warnings.add(resourceMap.getString("warning.fullTransfer")); // NOI18N
        // The public-id warning is added only while that box is checked.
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
        // A null export resets the form: all boxes unchecked, no locale or image mode selected
        // (index -1), an empty agent id, and the media-type button cleared and disabled. The
        // constructor uses this as the initial state.
        if (export == null) {
            zipExportBox.setSelected(false);
            publicIdBox.setSelected(false);
            energyCertificateBox.setSelected(false);
            exportLocaleBox.setSelectedIndex(-1);
            agentIdField.setText(""); // NOI18N
            imageTypeBox.setSelectedIndex(-1);
            exportMimeTypesButton.clearSelection();
            exportMimeTypesButton.setEnabled(false);
        } else {
            // The class is checked before the cast, so a non-null export of another type fails
            // with an IllegalArgumentException naming its class rather than with a
            // ClassCastException.
            if (!IDXCsvExport.class.isInstance(export)) {
                throw new IllegalArgumentException("invalid export-class: " + export.getClass().getName()); // NOI18N
            }
            IDXCsvExport idxExport = (IDXCsvExport) export;
            zipExportBox.setSelected(idxExport.isZipped());
            publicIdBox.setSelected(idxExport.isPublicIdUsed());
            energyCertificateBox.setSelected(idxExport.isEnergyCertificateAppendedToDescription());
            agentIdField.setText(idxExport.getAgentId());
            exportLocaleBox.setSelectedLocale(export.getLocale());
            // Maps the stored image mode to the box index the same way save maps it back: file
            // gives 1, anything else gives 0.
            imageTypeBox.setSelectedIndex(idxExport.isImageModeFile() ? 1 : 0);
            exportMimeTypesButton.clearSelection();
            // The button is enabled here directly, using the same rule as the listener, and
            // selections were cleared first so that items absent from the export stay unchecked.
            exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
            if (exportMimeTypesButton.isEnabled()) {
                for (JMimeTypeButton.Item item : (List<JMimeTypeButton.Item>) (List) exportMimeTypesButton.getMimeTypeItems()) {
                    String mimeType = item.getMimeType().toString();
                    // An item is checked only if its MIME type string is in the export's list. For
                    // example, the list [image/jpeg, image/png] checks only image/jpeg, because
                    // this panel does not offer image/png.
                    item.setSelected(export.getMimeTypes().contains(mimeType));
                }
            }
        }
        // Validation is re-initialised after the fields are filled, in both branches.
        validationHandler.init();
    }

    @Override
    public void save(AbstractExport export) {
        if (IDXCsvExport.class.isInstance(export)) {
            IDXCsvExport idxExport = (IDXCsvExport) export;
            idxExport.setZipped(zipExportBox.isSelected());
            idxExport.setPublicIdUsed(publicIdBox.isSelected());
            idxExport.setEnergyCertificateAppendedToDescription(energyCertificateBox.isSelected());
            // Surrounding whitespace is trimmed before the agent id is stored.
            idxExport.setAgentId(agentIdField.getText().trim());
            idxExport.setLanguage(exportLocaleBox.getSelectedLocale());
            // Index 1 stores file; index 0 and no selection (-1) both store disabled.
            if (imageTypeBox.getSelectedIndex() == 1) {
                idxExport.setImageMode("file"); // NOI18N
            } else {
                idxExport.setImageMode("disabled"); // NOI18N
            }
            // The list is cleared first so that saving replaces the old selection instead of
            // adding to it. With images disabled the list stays empty, so a later load shows no
            // selected types.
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
            // Exports of another class are rejected here; no field is written before this check.
            throw new IllegalArgumentException("invalid export-class: " + export.getClass().getName()); // NOI18N
        }
    }

}
