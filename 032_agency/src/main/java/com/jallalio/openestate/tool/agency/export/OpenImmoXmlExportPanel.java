/*
 * A Swing form for editing the settings of an OpenImmo XML export. The constructor creates the
 * widgets, registers validation rules and lays them out. It then links the image-type box to the
 * MIME-type button and calls load(null) to show defaults. load copies an OpenImmoXmlExport into
 * the widgets, and save writes them back, translating combo-box indices to and from fixed strings
 * such as "xhtml", "file" or "intern". The item order each combo box gets in buildForm is
 * therefore the contract both methods rely on. isValidInput runs the registered rules, and
 * getWarnings adds a note unless incremental mode is selected.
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
 * Panel to configure XML export via OpenImmo interface.
 */
public class OpenImmoXmlExportPanel extends AbstractExportPanel {

    /**
     * Holds the labels and resources for this panel; build loads it before buildForm because every
     * combo-box item and form label is read from it.
     */
    private ResourceMap resourceMap;
    /**
     * Must exist before buildForm runs, since the validation rules are registered there and
     * checked later by isValidInput.
     */
    private ValidationHandler validationHandler;
    private JTextField agentIdField;
    private JTextField openimmoAgentIdField;
    private JTextField estateIdPrefixField;
    private JTextField technMailField;
    /**
     * Item 0 is incremental and item 1 is full; load, save and getWarnings all test these indices.
     */
    private JComboBox exportModeBox;
    /**
     * Items are xhtml (0), html (1) and native (2), matching the strings load reads and save
     * writes.
     */
    private JComboBox exportLineBreakBox;
    /**
     * Items are always (0), never (1) and default (2), matching the price-publishing strings in
     * load and save.
     */
    private JComboBox exportPricesBox;
    /**
     * Items are disabled (0), file (1) and base64 (2); any index above 0 enables the MIME-type
     * button and makes save keep MIME types.
     */
    private JComboBox imageTypeBox;
    private JMimeTypeButton exportMimeTypesButton;
    /**
     * Items are unchanged (0), intern (1) and extern (2); the unchanged choice is stored as a null
     * attachment location.
     */
    private JComboBox imageLocationBox;
    private JCheckBox zipExportBox;
    private JCheckBox publicIdExportBox;
    private JCheckBox unpublishedAddressHiddenBox;
    private JCheckBox energyCertificateBox;
    private OpenEstateLocaleComboBox exportLocaleBox;

    /**
     * Constructs a empty panel and initializes all components.
     */
    public OpenImmoXmlExportPanel() {
        super();
        // Because load is declared final, the load(null) call made during construction cannot
        // reach a subclass override while the object is still being set up.
        build();
    }

    private void build() {
        // Both fields are assigned before buildForm, which reads labels from resourceMap and
        // registers rules on validationHandler.
        resourceMap = ImmoToolUtils.getResourceMap(OpenImmoXmlExportPanel.class);
        validationHandler = ImmoToolUtils.createValidationHandler();

        buildForm();

        // Keeps the MIME-type button usable only while a real image mode is chosen; "disabled"
        // (index 0) and no selection (index -1) both disable it.
        imageTypeBox.addActionListener(new ActionListener() {

            /**
             * {@inheritDoc }
             */
            @Override
            public void actionPerformed(ActionEvent e) {
                exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
            }
        });

        // setup components and load data
        resourceMap.injectComponents(this);
        // Resets every widget to its defaults after resources are injected; load(null) already
        // ends with validationHandler.init(), so init runs a second time on the next line.
        load(null);
        validationHandler.init();
    }

    private void buildForm() {

        // initialize checkboxes
        zipExportBox = new JCheckBox();
        // Component names are the keys the Swing Application Framework uses in injectComponents to
        // apply resources to each widget, so they must match the resource entries.
        zipExportBox.setName("zipExportBox");

        // initialize text editors
        agentIdField = new JTextField();
        agentIdField.setName("agentIdField");

        openimmoAgentIdField = new JTextField();
        openimmoAgentIdField.setName("openimmoAgentIdField");

        estateIdPrefixField = new JTextField();
        estateIdPrefixField.setName("estateIdPrefixField");

        technMailField = new JTextField();
        technMailField.setName("technMailField");

        // initialize combo boxes
        exportLocaleBox = new OpenEstateLocaleComboBox(true, AgencyPlugin.getLocales());
        exportLocaleBox.setName("exportLocaleBox");

        // initialize checkboxes
        publicIdExportBox = new JCheckBox();
        publicIdExportBox.setName("publicIdExportBox");

        energyCertificateBox = new JCheckBox();
        energyCertificateBox.setName("energyCertificateBox");

        unpublishedAddressHiddenBox = new JCheckBox();
        unpublishedAddressHiddenBox.setName("unpublishedAddressHiddenBox");

        // initialize MIME type chooser
        exportMimeTypesButton = new JMimeTypeButton();
        exportMimeTypesButton.setName("exportMimeTypesButton");
        exportMimeTypesButton.setHorizontalAlignment(SwingConstants.LEFT);
        // All five MIME categories are offered, so the button's item list holds every type these
        // calls add, which load and save later iterate.
        exportMimeTypesButton.addApplicationTypes();
        exportMimeTypesButton.addAudioTypes();
        exportMimeTypesButton.addImageTypes();
        exportMimeTypesButton.addTextTypes();
        exportMimeTypesButton.addVideoTypes();

        // setup combo box: export modes
        exportModeBox = new JComboBox(new DefaultComboBoxModel());
        exportModeBox.setName("exportModeBox");
        // The prototype value sets the box's preferred width from this placeholder instead of from
        // its labels, so the combo boxes in the form have the same width.
        exportModeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) exportModeBox.getModel()).addElement(
                resourceMap.getString("label.exportMode.incremental"));
        ((DefaultComboBoxModel) exportModeBox.getModel()).addElement(
                resourceMap.getString("label.exportMode.full"));

        // setup combo box: line-breaks
        exportLineBreakBox = new JComboBox(new DefaultComboBoxModel());
        exportLineBreakBox.setName("exportLineBreakBox");
        exportLineBreakBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) exportLineBreakBox.getModel()).addElement(
                resourceMap.getString("label.exportLineBreak.xhtml"));
        ((DefaultComboBoxModel) exportLineBreakBox.getModel()).addElement(
                resourceMap.getString("label.exportLineBreak.html"));
        ((DefaultComboBoxModel) exportLineBreakBox.getModel()).addElement(
                resourceMap.getString("label.exportLineBreak.native"));

        // setup combo box: price publishing
        exportPricesBox = new JComboBox(new DefaultComboBoxModel());
        exportPricesBox.setName("exportPricesBox");
        exportPricesBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) exportPricesBox.getModel()).addElement(
                resourceMap.getString("label.exportPrices.always"));
        ((DefaultComboBoxModel) exportPricesBox.getModel()).addElement(
                resourceMap.getString("label.exportPrices.never"));
        ((DefaultComboBoxModel) exportPricesBox.getModel()).addElement(
                resourceMap.getString("label.exportPrices.default"));

        // setup combo box: image type
        imageTypeBox = new JComboBox(new DefaultComboBoxModel());
        imageTypeBox.setName("imageTypeBox");
        imageTypeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(
                resourceMap.getString("label.imageType.disabled"));
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(
                resourceMap.getString("label.imageType.file"));
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(
                resourceMap.getString("label.imageType.base64"));

        // setup combo box: image location
        imageLocationBox = new JComboBox(new DefaultComboBoxModel());
        imageLocationBox.setName("imageLocationBox");
        imageLocationBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) imageLocationBox.getModel()).addElement(
                resourceMap.getString("label.imageLocation.unchanged"));
        ((DefaultComboBoxModel) imageLocationBox.getModel()).addElement(
                resourceMap.getString("label.imageLocation.intern"));
        ((DefaultComboBoxModel) imageLocationBox.getModel()).addElement(
                resourceMap.getString("label.imageLocation.extern"));

        // setup validation rules
        validationHandler.putRule(agentIdField, new ValidationRule() {

            /**
             * {@inheritDoc }
             */
            @Override
            public boolean isValid(Object value) {
                // Null is rejected; otherwise the trimmed text passes when it is empty or shorter
                // than 150 characters, so 149 characters are accepted and 150 are not.
                return (value != null)
                        && ((value.toString().trim().length() == 0)
                        || (value.toString().trim().length() < 150));
            }
        });
        validationHandler.putRule(openimmoAgentIdField, new ValidationRule() {

            /**
             * {@inheritDoc }
             */
            @Override
            public boolean isValid(Object value) {
                // Same limit as the agent id: non-null text whose trimmed length is below 150,
                // including empty text.
                return (value != null)
                        && ((value.toString().trim().length() == 0)
                        || (value.toString().trim().length() < 150));
            }
        });
        // An export language must be selected before the input counts as valid.
        validationHandler.putRule(exportLocaleBox,
                new NonEmptyComboBoxRule(exportLocaleBox));
        validationHandler.putRule(technMailField, new ValidationRule() {

            /**
             * {@inheritDoc }
             */
            @Override
            public boolean isValid(Object value) {
                // The technical e-mail is optional: null or blank text passes, and anything else
                // must satisfy the shared EMAIL rule.
                return (value == null) || (value.toString().trim().length() == 0)
                        || ValidationHandler.EMAIL.isValid(value);
            }
        });

        // Seven columns give two label/field pairs per row, each separated by a 3dlu gap; only the
        // left field column grows when the panel widens.
        final DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder(
                "right:pref, 3dlu, 50dlu:grow, 3dlu, right:pref, 3dlu, 50dlu", this);

        builder.append(resourceMap.getString("label.agentId"), agentIdField);
        // Appended without a label and spanning three columns, so the locale box fills the
        // right-hand label, gap and field columns next to the agent id.
        builder.append(exportLocaleBox, 3);
        builder.nextLine();

        builder.append(resourceMap.getString("label.technMail"), technMailField);
        builder.append(resourceMap.getString("label.openimmoAgentId"), openimmoAgentIdField);
        builder.nextLine();

        builder.append(resourceMap.getString("label.exportMode"), exportModeBox);
        builder.append(resourceMap.getString("label.estateIdPrefix"), estateIdPrefixField);
        builder.nextLine();

        builder.append(resourceMap.getString("label.imageType"), imageTypeBox);
        // The MIME-type button takes the right half of the image-type row, so it sits next to the
        // box that enables it.
        builder.append(exportMimeTypesButton, 3);
        builder.nextLine();

        builder.append(resourceMap.getString("label.imageLocation"), imageLocationBox);
        builder.nextLine();

        builder.append(resourceMap.getString("label.exportLineBreak"), exportLineBreakBox);
        builder.nextLine();

        builder.append(resourceMap.getString("label.exportPrices"), exportPricesBox);
        builder.nextLine();

        // Each option checkbox spans five columns, from the first field column to the end of the
        // row; the empty labels on the following rows keep the other checkboxes aligned under this
        // one.
        builder.append(resourceMap.getString("label.options"), zipExportBox, 5);
        builder.nextLine();

        builder.append("", publicIdExportBox, 5);
        builder.nextLine();

        builder.append("", unpublishedAddressHiddenBox, 5);
        builder.nextLine();

        builder.append("", energyCertificateBox, 5);
        builder.nextLine();

        // ensure change of visibility for internal panel are visible
        revalidate();
        // Layout changes made while building the form take effect only after a revalidate and
        // repaint.
        repaint();
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public List<String> getWarnings() {
        // Extends the base class's warnings; any mode other than index 0, including no selection
        // (-1), triggers the full-transfer warning.
        final List<String> warnings = super.getWarnings();
        if (exportModeBox.getSelectedIndex() != 0) {
            warnings.add(resourceMap.getString("warning.fullTransfer"));
        }
        return warnings;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public boolean isValidInput() {
        // validate must run first so that isValid reports the current field values rather than an
        // earlier result.
        validationHandler.validate();
        return validationHandler.isValid();
    }

    /**
     * {@inheritDoc }
     *
     * @throws IllegalArgumentException if passed export has no supported class
     */
    @Override
    public final void load(AbstractExport export) {
        // A null export means defaults: no selection in any combo box, zip and public-id checked,
        // the other options unchecked, empty text fields and a cleared, disabled MIME-type button.
        if (export == null) {

            // define default values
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
            openimmoAgentIdField.setText("");
            estateIdPrefixField.setText("");
            technMailField.setText("");
            exportMimeTypesButton.clearSelection();
            // Disabled here directly so the button matches the empty image-type selection,
            // regardless of whether the listener fired.
            exportMimeTypesButton.setEnabled(false);
            unpublishedAddressHiddenBox.setSelected(false);

        } else {

            // load required property values
            if (!(export instanceof OpenImmoXmlExport)) {
                // Only OpenImmo exports carry the properties this panel edits; any other subclass
                // is rejected with its class name.
                throw new IllegalArgumentException(
                        "invalid export-class: " + export.getClass().getName());
            }
            final OpenImmoXmlExport openImmoExport = (OpenImmoXmlExport) export;
            zipExportBox.setSelected(openImmoExport.isZipped());
            publicIdExportBox.setSelected(openImmoExport.isPublicIdSubmitted());
            energyCertificateBox.setSelected(openImmoExport.isEnergyCertificateAppendedToDescription());
            unpublishedAddressHiddenBox.setSelected(openImmoExport.isUnpublishedAddressHidden());
            agentIdField.setText(openImmoExport.getAgentId());
            openimmoAgentIdField.setText(openImmoExport.getOpenimmoAgentId());
            estateIdPrefixField.setText(openImmoExport.getIdPrefix());
            technMailField.setText(openImmoExport.getTechnMail());
            // The locale comes from the base export class, not from an OpenImmo-specific getter.
            exportLocaleBox.setSelectedLocale(export.getLocale());
            if (openImmoExport.isIncremental()) {
                exportModeBox.setSelectedIndex(0);
            } else {
                exportModeBox.setSelectedIndex(1);
            }
            // Matching is exact and case-sensitive, and anything other than "native" or "html"
            // (including null) selects xhtml; for example "HTML" ends up as index 0.
            if ("native".equals(openImmoExport.getLineBreak())) {
                exportLineBreakBox.setSelectedIndex(2);
            } else if ("html".equals(openImmoExport.getLineBreak())) {
                exportLineBreakBox.setSelectedIndex(1);
            } else {
                exportLineBreakBox.setSelectedIndex(0);
            }
            // The file mode is tested before base64; when neither holds, images are shown as
            // disabled.
            if (openImmoExport.isImageModeFile()) {
                imageTypeBox.setSelectedIndex(1);
            } else if (openImmoExport.isImageModeBase64()) {
                imageTypeBox.setSelectedIndex(2);
            } else {
                imageTypeBox.setSelectedIndex(0);
            }
            // Cleared first so that MIME types missing from the export stay unselected; when
            // images are disabled, the export's MIME list is not shown at all.
            exportMimeTypesButton.clearSelection();
            exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
            if (exportMimeTypesButton.isEnabled()) {
                // The raw List cast lets the items be iterated as JMimeTypeButton.Item without a
                // typed return value.
                for (JMimeTypeButton.Item item : (List<JMimeTypeButton.Item>) (List) exportMimeTypesButton.getMimeTypeItems()) {
                    final String s = item.getMimeType().toString();
                    // An item is selected when its MIME type's string form appears in the export's
                    // list; for example "image/jpeg" is checked only if that exact string is
                    // present.
                    item.setSelected(export.getMimeTypes().contains(s));
                }
            }
            // Any value other than "intern" or "extern", including null, shows as unchanged (index
            // 0), which mirrors save storing null for that choice.
            if ("intern".equals(openImmoExport.getAttachmentLocation())) {
                imageLocationBox.setSelectedIndex(1);
            } else if ("extern".equals(openImmoExport.getAttachmentLocation())) {
                imageLocationBox.setSelectedIndex(2);
            } else {
                imageLocationBox.setSelectedIndex(0);
            }
            // An unknown or null value falls back to index 0, so it displays the same as "always".
            if ("default".equals(openImmoExport.getPricePublishing())) {
                exportPricesBox.setSelectedIndex(2);
            } else if ("always".equals(openImmoExport.getPricePublishing())) {
                exportPricesBox.setSelectedIndex(0);
            } else if ("never".equals(openImmoExport.getPricePublishing())) {
                exportPricesBox.setSelectedIndex(1);
            } else {
                exportPricesBox.setSelectedIndex(0);
            }
        }

        // Re-initialises validation once the widgets hold the loaded or default values.
        validationHandler.init();
    }

    /**
     * {@inheritDoc }
     *
     * @throws IllegalArgumentException if passed export has no supported class
     */
    @Override
    public void save(AbstractExport export) {

        // save required property values
        if (!(export instanceof OpenImmoXmlExport)) {
            throw new IllegalArgumentException(
                    "invalid export-class: " + export.getClass().getName());
        }
        // The widget-to-property mapping below mirrors load, so a value saved here shows the same
        // selection on the next load.
        final OpenImmoXmlExport openImmoExport = (OpenImmoXmlExport) export;
        openImmoExport.setZipped(zipExportBox.isSelected());
        openImmoExport.setPublicIdSubmitted(publicIdExportBox.isSelected());
        openImmoExport.setEnergyCertificateAppendedToDescription(energyCertificateBox.isSelected());
        openImmoExport.setUnpublishedAddressHidden(unpublishedAddressHiddenBox.isSelected());
        // Text values are stored trimmed, so surrounding spaces never reach the export.
        openImmoExport.setAgentId(agentIdField.getText().trim());
        openImmoExport.setOpenimmoAgentId(openimmoAgentIdField.getText().trim());
        openImmoExport.setIdPrefix(estateIdPrefixField.getText().trim());
        openImmoExport.setTechnMail(technMailField.getText().trim());
        // Only index 0 counts as incremental; full mode and no selection both store false.
        openImmoExport.setIncremental(exportModeBox.getSelectedIndex() == 0);
        openImmoExport.setLanguage(exportLocaleBox.getSelectedLocale());
        // Index 2 stores "native" and index 1 stores "html"; index 0 and no selection (-1) both
        // store "xhtml".
        if (exportLineBreakBox.getSelectedIndex() == 2) {
            openImmoExport.setLineBreak("native");
        } else if (exportLineBreakBox.getSelectedIndex() == 1) {
            openImmoExport.setLineBreak("html");
        } else {
            openImmoExport.setLineBreak("xhtml");
        }
        // Index 1 stores "file" and index 2 stores "base64"; index 0 and no selection store
        // "disabled", which load shows again as index 0.
        if (imageTypeBox.getSelectedIndex() == 1) {
            openImmoExport.setImageMode("file");
        } else if (imageTypeBox.getSelectedIndex() == 2) {
            openImmoExport.setImageMode("base64");
        } else {
            openImmoExport.setImageMode("disabled");
        }
        if (imageLocationBox.getSelectedIndex() == 1) {
            openImmoExport.setAttachmentLocation("intern");
        } else if (imageLocationBox.getSelectedIndex() == 2) {
            openImmoExport.setAttachmentLocation("extern");
        } else {
            // Unchanged (index 0) and no selection are stored as null, which load maps back to
            // index 0.
            openImmoExport.setAttachmentLocation(null);
        }
        if (exportPricesBox.getSelectedIndex() == 0) {
            openImmoExport.setPricePublishing("always");
        } else if (exportPricesBox.getSelectedIndex() == 1) {
            openImmoExport.setPricePublishing("never");
        } else if (exportPricesBox.getSelectedIndex() == 2) {
            openImmoExport.setPricePublishing("default");
        } else {
            // With no selection, null is stored; the next load shows it as "always" (index 0), so
            // saving again would then store "always".
            openImmoExport.setPricePublishing(null);
        }
        // The list is cleared before refilling, so MIME types chosen earlier are dropped when
        // images are disabled and are replaced by the current selection otherwise.
        export.getMimeTypes().clear();
        if (imageTypeBox.getSelectedIndex() > 0) {
            for (JMimeTypeButton.Item item : (List<JMimeTypeButton.Item>) (List) exportMimeTypesButton.getMimeTypeItems()) {
                if (item.isSelected()) {
                    export.getMimeTypes().add(item.getMimeType().toString());
                }
            }
        }
    }
}
