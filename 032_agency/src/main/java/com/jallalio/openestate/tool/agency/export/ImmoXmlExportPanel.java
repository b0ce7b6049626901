/*
 * Provides a Swing form that edits the settings of an ImmoXmlExport description: identifiers,
 * contact mail, locale, export mode, line breaks, price publishing, image handling, MIME types and
 * several flags. The constructor builds the widgets and validation rules, injects resource values,
 * then calls load(null) to reset every field. load and save map the export's string codes to and
 * from the combo boxes' selected indices, so the order in which buildForm adds each combo's
 * entries is the contract both methods depend on. Validation is held by a shared ValidationHandler
 * that isValidInput runs and load re-initialises.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jallalio.openestate.impl.utils.OpenEstateLocaleComboBox;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyPlugin;
import com.jallalio.openestate.tool.utils.JMimeTypeButton;
import com.jallalio.openestate.tool.utils.NonEmptyComboBoxRule;
import com.jallalio.openestate.tool.utils.ValidationHandler;
import com.jallalio.openestate.tool.utils.ValidationRule;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.application.ResourceMap;

/**
 * A panel component for editing {@link ImmoXmlExport} description objects.
 */
public class ImmoXmlExportPanel extends AbstractExportPanel {

    /**
     * Resolved before buildForm runs, because every label and combo entry is read from it.
     */
    private ResourceMap resourceMap;
    /**
     * Must exist before buildForm, which registers the field rules on it.
     */
    private ValidationHandler validationHandler;
    private JTextField agentIdField;
    private JTextField immoxmlAgentIdField;
    private JTextField estateIdPrefixField;
    private JTextField technMailField;
    /**
     * Entry order is index 0 incremental, index 1 full; load, save and getWarnings all rely on it.
     */
    private JComboBox exportModeBox;
    /**
     * Entry order is index 0 xhtml, 1 html, 2 native, matching the codes in load and save.
     */
    private JComboBox exportLineBreakBox;
    /**
     * Entry order is index 0 always, 1 never, 2 default.
     */
    private JComboBox exportPricesBox;
    /**
     * Entry order is index 0 disabled, 1 file, 2 base64; any index above 0 enables MIME type
     * selection.
     */
    private JComboBox imageTypeBox;
    /**
     * Entry order is index 0 unchanged, 1 intern, 2 extern.
     */
    private JComboBox imageLocationBox;
    private JMimeTypeButton exportMimeTypesButton;
    private JCheckBox zipExportBox;
    private JCheckBox publicIdExportBox;
    private JCheckBox unpublishedAddressHiddenBox;
    private JCheckBox energyCertificateBox;
    /**
     * Locale editing component.
     */
    private OpenEstateLocaleComboBox exportLocaleBox;

    /**
     * Creates a new panel component.
     */
    public ImmoXmlExportPanel() {
        // The panel is fully built and reset before the constructor returns, so callers may call
        // load or save immediately.
        build();
    }

    /**
     * The order matters: buildForm needs the resource map and validation handler, the listener
     * needs imageTypeBox from buildForm, and injection needs the component names set there.
     */
    private void build() {
        resourceMap = ImmoToolUtils.getResourceMap(ImmoXmlExportPanel.class);
        validationHandler = ImmoToolUtils.createValidationHandler();
        buildForm();
        // Keeps the MIME type button usable only when images are exported; index 0 (disabled) and
        // -1 (no selection) both disable it.
        imageTypeBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
            }
        });
        // Applies resource values to the components by the names given with setName in buildForm.
        resourceMap.injectComponents(this);
        // Starts from the empty state, with all combos unselected and default checkbox values.
        load(null);
        validationHandler.init();
    }

    /**
     * Creates each component with a name for resource injection, registers validation rules, and
     * lays everything out in a two-label, two-field grid.
     */
    private void buildForm() {
        zipExportBox = new JCheckBox();
        zipExportBox.setName("zipExportBox");

        agentIdField = new JTextField();
        agentIdField.setName("agentIdField");

        immoxmlAgentIdField = new JTextField();
        immoxmlAgentIdField.setName("immoxmlAgentIdField");

        estateIdPrefixField = new JTextField();
        estateIdPrefixField.setName("estateIdPrefixField");

        technMailField = new JTextField();
        technMailField.setName("technMailField");

        exportLocaleBox = new OpenEstateLocaleComboBox(true, AgencyPlugin.getLocales());
        exportLocaleBox.setName("exportLocaleBox");

        publicIdExportBox = new JCheckBox();
        publicIdExportBox.setName("publicIdExportBox");

        energyCertificateBox = new JCheckBox();
        energyCertificateBox.setName("energyCertificateBox");

        unpublishedAddressHiddenBox = new JCheckBox();
        unpublishedAddressHiddenBox.setName("unpublishedAddressHiddenBox");

        exportMimeTypesButton = new JMimeTypeButton();
        exportMimeTypesButton.setName("exportMimeTypesButton");
        exportMimeTypesButton.setHorizontalAlignment(SwingConstants.LEFT);
        exportMimeTypesButton.addApplicationTypes();
        exportMimeTypesButton.addAudioTypes();
        exportMimeTypesButton.addImageTypes();
        exportMimeTypesButton.addTextTypes();
        exportMimeTypesButton.addVideoTypes();

        // The prototype value fixes the preferred width from a 20-character string rather than the
        // longest label, giving every combo in the form the same width.
        exportModeBox = new JComboBox(new DefaultComboBoxModel());
        exportModeBox.setName("exportModeBox");
        exportModeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) exportModeBox.getModel()).addElement(
                resourceMap.getString("label.exportMode.incremental"));
        ((DefaultComboBoxModel) exportModeBox.getModel()).addElement(
                resourceMap.getString("label.exportMode.full"));

        exportLineBreakBox = new JComboBox(new DefaultComboBoxModel());
        exportLineBreakBox.setName("exportLineBreakBox");
        exportLineBreakBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) exportLineBreakBox.getModel()).addElement(
                resourceMap.getString("label.exportLineBreak.xhtml"));
        ((DefaultComboBoxModel) exportLineBreakBox.getModel()).addElement(
                resourceMap.getString("label.exportLineBreak.html"));
        ((DefaultComboBoxModel) exportLineBreakBox.getModel()).addElement(
                resourceMap.getString("label.exportLineBreak.native"));

        exportPricesBox = new JComboBox(new DefaultComboBoxModel());
        exportPricesBox.setName("exportPricesBox");
        exportPricesBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) exportPricesBox.getModel()).addElement(
                resourceMap.getString("label.exportPrices.always"));
        ((DefaultComboBoxModel) exportPricesBox.getModel()).addElement(
                resourceMap.getString("label.exportPrices.never"));
        ((DefaultComboBoxModel) exportPricesBox.getModel()).addElement(
                resourceMap.getString("label.exportPrices.default"));

        imageTypeBox = new JComboBox(new DefaultComboBoxModel());
        imageTypeBox.setName("imageTypeBox");
        imageTypeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(resourceMap.getString("label.imageType.disabled"));
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(resourceMap.getString("label.imageType.file"));
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(resourceMap.getString("label.imageType.base64"));

        imageLocationBox = new JComboBox(new DefaultComboBoxModel());
        imageLocationBox.setName("imageLocationBox");
        imageLocationBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) imageLocationBox.getModel()).addElement(
                resourceMap.getString("label.imageLocation.unchanged"));
        ((DefaultComboBoxModel) imageLocationBox.getModel()).addElement(
                resourceMap.getString("label.imageLocation.intern"));
        ((DefaultComboBoxModel) imageLocationBox.getModel()).addElement(
                resourceMap.getString("label.imageLocation.extern"));

        // An agent ID is valid when the text is non-null and, after trimming, shorter than 150
        // characters; for example 149 characters pass and 150 fail, while an empty field passes.
        validationHandler.putRule(agentIdField, new ValidationRule() {

            @Override
            public boolean isValid(Object object) {
                return object != null
                        && (object.toString().trim().length() == 0 || object.toString().trim().length() < 150);
            }
        });

        // Same length limit as the agent ID: non-null and under 150 trimmed characters.
        validationHandler.putRule(immoxmlAgentIdField, new ValidationRule() {

            @Override
            public boolean isValid(Object object) {
                return object != null
                        && (object.toString().trim().length() == 0 || object.toString().trim().length() < 150);
            }
        });

        // Requires a locale to be chosen, which load(null) deliberately leaves empty.
        validationHandler.putRule(exportLocaleBox, new NonEmptyComboBoxRule(exportLocaleBox));

        // The technical mail is optional: null or blank text passes, and anything else must match
        // the shared e-mail rule.
        validationHandler.putRule(technMailField, new ValidationRule() {

            @Override
            public boolean isValid(Object object) {
                return object == null || object.toString().trim().length() == 0
                        ? true
                        : ValidationHandler.EMAIL.isValid(object);
            }
        });

        // Seven columns: label, gap, growing field, gap, label, gap, fixed 50dlu field; a row
        // holds two label and field pairs.
        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:pref, 3dlu, 25dlu:grow, 3dlu, right:pref, 3dlu, 50dlu", this);
        builder.append(resourceMap.getString("label.agentId"), agentIdField);
        // Without a label, the locale box spans the last three columns beside the agent ID.
        builder.append(exportLocaleBox, 3);
        builder.nextLine();
        builder.append(resourceMap.getString("label.technMail"), technMailField);
        builder.append(resourceMap.getString("label.immoxmlAgentId"), immoxmlAgentIdField);
        builder.nextLine();
        builder.append(resourceMap.getString("label.exportMode"), exportModeBox);
        builder.append(resourceMap.getString("label.estateIdPrefix"), estateIdPrefixField);
        builder.nextLine();
        builder.append(resourceMap.getString("label.imageType"), imageTypeBox);
        // The MIME type button spans the right-hand label, gap and field columns next to the image
        // type box.
        builder.append(exportMimeTypesButton, 3);
        builder.nextLine();
        builder.append(resourceMap.getString("label.imageLocation"), imageLocationBox);
        builder.nextLine();
        builder.append(resourceMap.getString("label.exportLineBreak"), exportLineBreakBox);
        builder.nextLine();
        builder.append(resourceMap.getString("label.exportPrices"), exportPricesBox);
        builder.nextLine();
        // Each option checkbox spans five columns from the first field column to the end, and
        // later options pass an empty label to stay aligned under the first.
        builder.append(
                resourceMap.getString("label.options"), zipExportBox, 5);
        builder.nextLine();
        builder.append("", publicIdExportBox, 5);
        builder.nextLine();
        builder.append("", unpublishedAddressHiddenBox, 5);
        builder.nextLine();
        builder.append("", energyCertificateBox, 5);
        builder.nextLine();
        // Re-lays out and redraws the panel after components were added.
        revalidate();
        repaint();
    }

    /**
     * Checks for possible warnings.
     *
     * @return list of possible warnings
     */
    @Override
    public List<String> getWarnings() {
        // Extends the parent's warning list rather than replacing it.
        List<String> warnings = super.getWarnings();
        // Any index other than 0 warns, so the full-transfer warning also appears when no mode is
        // selected at all (index -1).
        if (exportModeBox.getSelectedIndex() != 0) {
            warnings.add(resourceMap.getString("warning.fullTransfer"));
        }
        return warnings;
    }

    /**
     * Checks, if all component fields contain valid user input data.
     *
     * @return check succeeded?
     */
    @Override
    public boolean isValidInput() {
        // validate must run first so that isValid reflects the current field contents rather than
        // an earlier check.
        validationHandler.validate();
        return validationHandler.isValid();
    }

    /**
     * Loads properties from a {@link ImmoXmlExport} description object into the
     * editing fields of this panel.
     *
     * @param abstractExport export description to load
     */
    @Override
    public final void load(AbstractExport abstractExport) {
        // A null argument resets the form: combos show no selection, ZIP export and public ID
        // submission default to on, and the MIME type button is cleared and disabled.
        if (abstractExport == null) {
            exportModeBox.setSelectedIndex(-1);
            exportLineBreakBox.setSelectedIndex(-1);
            exportLocaleBox.setSelectedIndex(-1);
            imageTypeBox.setSelectedIndex(-1);
            imageLocationBox.setSelectedIndex(-1);
            exportPricesBox.setSelectedIndex(-1);
            zipExportBox.setSelected(true);
            publicIdExportBox.setSelected(true);
            energyCertificateBox.setSelected(false);
            agentIdField.setText("");
            immoxmlAgentIdField.setText("");
            estateIdPrefixField.setText("");
            technMailField.setText("");
            exportMimeTypesButton.clearSelection();
            exportMimeTypesButton.setEnabled(false);
            unpublishedAddressHiddenBox.setSelected(false);
        } else if (abstractExport instanceof ImmoXmlExport) {
            ImmoXmlExport export = (ImmoXmlExport) abstractExport;
            zipExportBox.setSelected(export.isZipped());
            publicIdExportBox.setSelected(export.isPublicIdSubmitted());
            energyCertificateBox.setSelected(export.isEnergyCertificateAppendedToDescription());
            unpublishedAddressHiddenBox.setSelected(export.isUnpublishedAddressHidden());
            agentIdField.setText(export.getAgentId());
            immoxmlAgentIdField.setText(export.getImmoxmlAgentId());
            estateIdPrefixField.setText(export.getIdPrefix());
            technMailField.setText(export.getTechnMail());
            // Reads the locale through getLocale, while save writes it through setLanguage.
            exportLocaleBox.setSelectedLocale(abstractExport.getLocale());
            // True selects the incremental entry at index 0; false selects full at index 1.
            exportModeBox.setSelectedIndex(export.isIncremental() ? 0 : 1);
            // Unknown or null codes fall back to index 0 (xhtml), so, for example, "unix" loads as
            // xhtml and is saved back as "xhtml".
            if ("native".equals(export.getLineBreak())) {
                exportLineBreakBox.setSelectedIndex(2);
            } else if ("html".equals(export.getLineBreak())) {
                exportLineBreakBox.setSelectedIndex(1);
            } else {
                exportLineBreakBox.setSelectedIndex(0);
            }
            // File mode takes precedence if both mode checks were true; neither gives index 0
            // (disabled).
            if (export.isImageModeFile()) {
                imageTypeBox.setSelectedIndex(1);
            } else if (export.isImageModeBase64()) {
                imageTypeBox.setSelectedIndex(2);
            } else {
                imageTypeBox.setSelectedIndex(0);
            }
            // Clearing first means items not listed on the export stay unselected, and stay
            // cleared when images are disabled.
            exportMimeTypesButton.clearSelection();
            exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
            // The enabled state is taken from the image type just set, matching the action
            // listener rule.
            if (exportMimeTypesButton.isEnabled()) {
                // The double cast through the raw List type lets the loop read each entry as a
                // JMimeTypeButton.Item.
                for (JMimeTypeButton.Item item : (List<JMimeTypeButton.Item>) (List) exportMimeTypesButton.getMimeTypeItems()) {
                    String mime = item.getMimeType().toString();
                    // An item is selected when the export's MIME type collection contains its MIME
                    // type string.
                    item.setSelected(abstractExport.getMimeTypes().contains(mime));
                }
            }
            // Anything other than "intern" or "extern", including null, selects index 0
            // (unchanged).
            if ("intern".equals(export.getAttachmentLocation())) {
                imageLocationBox.setSelectedIndex(1);
            } else if ("extern".equals(export.getAttachmentLocation())) {
                imageLocationBox.setSelectedIndex(2);
            } else {
                imageLocationBox.setSelectedIndex(0);
            }
            // Unknown or null price codes select index 0, the same as "always".
            if ("default".equals(export.getPricePublishing())) {
                exportPricesBox.setSelectedIndex(2);
            } else if ("always".equals(export.getPricePublishing())) {
                exportPricesBox.setSelectedIndex(0);
            } else if ("never".equals(export.getPricePublishing())) {
                exportPricesBox.setSelectedIndex(1);
            } else {
                exportPricesBox.setSelectedIndex(0);
            }
        } else {
            throw new IllegalArgumentException("invalid export-class: " + abstractExport.getClass().getName());
        }
        // Runs only for accepted input, after the fields are filled, since the exception branch
        // leaves the method first.
        validationHandler.init();
    }

    /**
     * Saves properties from the editing fields of this panel into a
     * {@link ImmoXmlExport} description object.
     *
     * @param abstractExport export description to save
     */
    @Override
    public void save(AbstractExport abstractExport) {
        // A null argument fails this test and reaches the else branch, where calling getClass on
        // it throws NullPointerException.
        if (abstractExport instanceof ImmoXmlExport) {
            ImmoXmlExport export = (ImmoXmlExport) abstractExport;
            export.setZipped(zipExportBox.isSelected());
            export.setPublicIdSubmitted(publicIdExportBox.isSelected());
            export.setEnergyCertificateAppendedToDescription(energyCertificateBox.isSelected());
            export.setUnpublishedAddressHidden(unpublishedAddressHiddenBox.isSelected());
            // Text values are trimmed before storing, matching the trimmed lengths the validation
            // rules check.
            export.setAgentId(agentIdField.getText().trim());
            export.setImmoxmlAgentId(immoxmlAgentIdField.getText().trim());
            export.setIdPrefix(estateIdPrefixField.getText().trim());
            export.setTechnMail(technMailField.getText().trim());
            // Only index 0 counts as incremental; full (1) and no selection (-1) both store false.
            export.setIncremental(exportModeBox.getSelectedIndex() == 0);
            export.setLanguage(exportLocaleBox.getSelectedLocale());
            // No selection (-1) and index 0 both store "xhtml".
            if (exportLineBreakBox.getSelectedIndex() == 2) {
                export.setLineBreak("native");
            } else if (exportLineBreakBox.getSelectedIndex() == 1) {
                export.setLineBreak("html");
            } else {
                export.setLineBreak("xhtml");
            }
            // No selection (-1) stores "disabled", like index 0.
            if (imageTypeBox.getSelectedIndex() == 1) {
                export.setImageMode("file");
            } else if (imageTypeBox.getSelectedIndex() == 2) {
                export.setImageMode("base64");
            } else {
                export.setImageMode("disabled");
            }
            // Index 0 (unchanged) and no selection both store null instead of a code.
            if (imageLocationBox.getSelectedIndex() == 1) {
                export.setAttachmentLocation("intern");
            } else if (imageLocationBox.getSelectedIndex() == 2) {
                export.setAttachmentLocation("extern");
            } else {
                export.setAttachmentLocation(null);
            }
            // Unlike the other combos, no selection stores null here instead of a default code.
            if (exportPricesBox.getSelectedIndex() == 0) {
                export.setPricePublishing("always");
            } else if (exportPricesBox.getSelectedIndex() == 1) {
                export.setPricePublishing("never");
            } else if (exportPricesBox.getSelectedIndex() == 2) {
                export.setPricePublishing("default");
            } else {
                export.setPricePublishing(null);
            }
            // The export's MIME type collection is emptied in place and rebuilt, so a disabled
            // image mode always saves an empty set.
            abstractExport.getMimeTypes().clear();
            if (imageTypeBox.getSelectedIndex() > 0) {
                for (JMimeTypeButton.Item item : (List<JMimeTypeButton.Item>) (List) exportMimeTypesButton.getMimeTypeItems()) {
                    // Unchecked items are skipped; each checked item adds its MIME type string.
                    if (!item.isSelected()) {
                        continue;
                    }
                    abstractExport.getMimeTypes().add(item.getMimeType().toString());
                }
            }
        } else {
            // Rejects any export description that is not an ImmoXmlExport.
            throw new IllegalArgumentException("invalid export-class: " + abstractExport.getClass().getName());
        }
    }
}
