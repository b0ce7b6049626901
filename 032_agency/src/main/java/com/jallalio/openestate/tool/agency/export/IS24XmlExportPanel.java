/*
 * Swing form for editing an IS24XmlExport. build creates the widgets, lays them out with a
 * JGoodies form builder, registers validation rules and resets everything through load(null). load
 * copies an export's settings into the widgets and save writes them back; both rely on fixed
 * combo-box index orders set in buildForm (mode: incremental, full; line break: xhtml, html,
 * native; images: disabled, file). The MIME type button is enabled only while image export is on,
 * which a listener and load keep in step. getWarnings and isValidInput supply warnings for risky
 * settings and the validation result.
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
 * IS24-XML realtor interface export setup panel.
 *
 */
public class IS24XmlExportPanel extends AbstractExportPanel {

    private static final Logger LOGGER = Logger.getLogger(IS24XmlExportPanel.class);
    /**
     * Supplies labels and warning texts, and injects component properties by the names set with
     * setName in buildForm.
     */
    private ResourceMap resourceMap;
    /**
     * Holds the rules added in buildForm and is re-initialized after each load.
     */
    private ValidationHandler validationHandler;

    private JTextField agentIdField;

    private JTextField estateIdPrefixField;

    private JTextField technMailField;

    /**
     * Index 0 means incremental and 1 means full; getWarnings and save treat -1 (no selection) as
     * full.
     */
    private JComboBox exportModeBox;

    /**
     * Index 0 is xhtml, 1 is html and 2 is native, matching the strings that load and save
     * translate.
     */
    private JComboBox exportLineBreakBox;

    /**
     * Index 0 disables image export and 1 exports files; any index above 0 enables the MIME type
     * button.
     */
    private JComboBox imageTypeBox;

    private JMimeTypeButton exportMimeTypesButton;

    private JCheckBox zipExportBox;

    private JCheckBox publicIdBox;

    private JCheckBox energyCertificateBox;

    private OpenEstateLocaleComboBox exportLocaleBox;

    /**
     * Creates a new setup panel.
     */
    public IS24XmlExportPanel() {
        super();
        this.build();
    }

    /**
     * Builds the panel components.
     */
    private void build() {
        // The validation handler must exist before buildForm runs, because buildForm registers its
        // rules on it.
        this.resourceMap = ImmoToolUtils.getResourceMap(IS24XmlExportPanel.class);
        this.validationHandler = ImmoToolUtils.createValidationHandler();

        this.buildForm();

        // Registered after buildForm because imageTypeBox only exists then. It keeps the MIME type
        // button enabled only while a mode other than disabled is chosen.
        this.imageTypeBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent ev) {
                exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
            }
        });

        // Injection matches resources to the names given with setName, so it must follow
        // buildForm. load(null) then clears all values, and validation is initialized on that
        // cleared state.
        this.resourceMap.injectComponents(this);
        this.load(null);
        this.validationHandler.init();
    }

    /**
     * Build the component form.
     */
    private void buildForm() {
        this.zipExportBox = new JCheckBox();
        this.zipExportBox.setName("zipExportBox");

        this.publicIdBox = new JCheckBox();
        this.publicIdBox.setName("publicIdBox");

        this.energyCertificateBox = new JCheckBox();
        this.energyCertificateBox.setName("energyCertificateBox");

        this.agentIdField = new JTextField();
        this.agentIdField.setName("agentIdField");

        this.estateIdPrefixField = new JTextField();
        this.estateIdPrefixField.setName("estateIdPrefixField");

        this.technMailField = new JTextField();
        this.technMailField.setName("technMailField");

        this.exportLocaleBox = new OpenEstateLocaleComboBox(true, AgencyPlugin.getLocales());
        this.exportLocaleBox.setName("exportLocaleBox");

        this.exportModeBox = new JComboBox(new DefaultComboBoxModel());
        this.exportModeBox.setName("exportModeBox");
        // The prototype value fixes the preferred width of the box regardless of the length of the
        // translated labels.
        this.exportModeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) this.exportModeBox.getModel()).addElement(this.resourceMap.getString("label.exportMode.incremental"));
        ((DefaultComboBoxModel) this.exportModeBox.getModel()).addElement(this.resourceMap.getString("label.exportMode.full"));

        this.exportLineBreakBox = new JComboBox(new DefaultComboBoxModel());
        this.exportLineBreakBox.setName("exportLineBreakBox");
        this.exportLineBreakBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) this.exportLineBreakBox.getModel()).addElement(this.resourceMap.getString("label.exportLineBreak.xhtml"));
        ((DefaultComboBoxModel) this.exportLineBreakBox.getModel()).addElement(this.resourceMap.getString("label.exportLineBreak.html"));
        ((DefaultComboBoxModel) this.exportLineBreakBox.getModel()).addElement(this.resourceMap.getString("label.exportLineBreak.native"));

        this.imageTypeBox = new JComboBox(new DefaultComboBoxModel());
        this.imageTypeBox.setName("imageTypeBox");
        this.imageTypeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) this.imageTypeBox.getModel()).addElement(this.resourceMap.getString("label.imageType.disabled"));
        ((DefaultComboBoxModel) this.imageTypeBox.getModel()).addElement(this.resourceMap.getString("label.imageType.file"));

        this.exportMimeTypesButton = new JMimeTypeButton();
        this.exportMimeTypesButton.setName("exportMimeTypesButton");
        this.exportMimeTypesButton.setHorizontalAlignment(SwingConstants.LEFT);
        try {
            // A parse failure is only logged, and the button keeps whatever types were added
            // before the failing call.
            this.exportMimeTypesButton.addApplicationTypes(new String[]{
                "application/pdf"
            });
            this.exportMimeTypesButton.addImageTypes();
            this.exportMimeTypesButton.addVideoTypes();
        } catch (MimeTypeParseException ex) {
            LOGGER.error("Can't parse MIME types!");
            LOGGER.error("> " + ex.getLocalizedMessage());
        }

        // The agent id must be non-blank, the technical mail must pass the EMAIL rule and a locale
        // must be chosen; isValidInput evaluates these rules.
        this.validationHandler.putRule(this.agentIdField, ValidationHandler.NOT_BLANK);
        this.validationHandler.putRule(this.technMailField, ValidationHandler.EMAIL);
        this.validationHandler.putRule(this.exportLocaleBox, new NonEmptyComboBoxRule(this.exportLocaleBox));

        // There are seven columns: label, gap, growing field, gap, label, gap, field. An append
        // with a span of 3 covers the second label and field, and a span of 5 covers everything to
        // the right of the first label.
        final DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:pref, 3dlu, 50dlu:grow, 3dlu, right:pref, 3dlu, 50dlu", this);

        // agent id, language
        builder.append(this.resourceMap.getString("label.agentId"), this.agentIdField);
        builder.append(this.exportLocaleBox, 3);
        builder.nextLine();

        // technical mail
        builder.append(this.resourceMap.getString("label.technMail"), this.technMailField);
        builder.nextLine();

        // image export state
        builder.append(this.resourceMap.getString("label.imageType"), this.imageTypeBox);
        builder.append(this.exportMimeTypesButton, 3);
        builder.nextLine();

        // export mode, estate id prefix
        builder.append(this.resourceMap.getString("label.exportMode"), this.exportModeBox);
        builder.append(this.resourceMap.getString("label.estateIdPrefix"), this.estateIdPrefixField);
        builder.nextLine();

        // line break mode
        builder.append(this.resourceMap.getString("label.exportLineBreak"), this.exportLineBreakBox);
        builder.nextLine();

        // options: zip export
        builder.append(this.resourceMap.getString("label.options"), this.zipExportBox, 5);
        builder.nextLine();

        // options: publicID
        builder.append("", this.publicIdBox, 5);
        builder.nextLine();

        // options: energy certificate
        builder.append("", this.energyCertificateBox, 5);
        builder.nextLine();

        // update layout
        this.revalidate();
        this.repaint();
    }

    @Override
    public List<String> getWarnings() {
        List<String> warnings = super.getWarnings();
        // Any index other than 0, including -1 for no selection, triggers the full-transfer
        // warning. This matches save, which treats such an index as non-incremental.
        final int mode = this.exportModeBox.getSelectedIndex();
        if (mode != 0) {
            warnings.add(this.resourceMap.getString("warning.fullTransfer"));
        }
        if (this.publicIdBox.isSelected()) {
            warnings.add(this.resourceMap.getString("warning.publicIdExport"));
        }
        return warnings;
    }

    @Override
    public boolean isValidInput() {
        // validate runs before isValid is asked, so the answer reflects the current contents of
        // the fields.
        this.validationHandler.validate();
        return this.validationHandler.isValid();
    }

    @Override
    public final void load(final AbstractExport export) {
        // A null export resets the form to empty defaults: nothing selected, zip on, other options
        // off, and the MIME button cleared and disabled.
        if (export == null) {
            this.exportModeBox.setSelectedIndex(-1);
            this.exportLineBreakBox.setSelectedIndex(-1);
            this.exportLocaleBox.setSelectedIndex(-1);
            this.imageTypeBox.setSelectedIndex(-1);
            this.zipExportBox.setSelected(true);
            this.publicIdBox.setSelected(false);
            this.energyCertificateBox.setSelected(false);
            this.agentIdField.setText("");
            this.estateIdPrefixField.setText("");
            this.technMailField.setText("");
            this.exportMimeTypesButton.clearSelection();
            this.exportMimeTypesButton.setEnabled(false);

        } else if (export instanceof IS24XmlExport) {
            final IS24XmlExport is24XmlExport = (IS24XmlExport) export;
            this.zipExportBox.setSelected(is24XmlExport.isZipped());
            this.publicIdBox.setSelected(is24XmlExport.isPublicIdUsed());
            this.energyCertificateBox.setSelected(is24XmlExport.isEnergyCertificateAppendedToDescription());
            this.agentIdField.setText(is24XmlExport.getAgentId());
            this.estateIdPrefixField.setText(is24XmlExport.getIdPrefix());
            this.technMailField.setText(is24XmlExport.getTechnMail());

            this.exportLocaleBox.setSelectedLocale(export.getLocale());
            // The index mapping matches save: incremental selects 0 and full selects 1; for
            // images, file mode selects 1 and anything else selects 0.
            this.exportModeBox.setSelectedIndex(is24XmlExport.isIncremental() ? 0 : 1);
            this.imageTypeBox.setSelectedIndex(is24XmlExport.isImageModeFile() ? 1 : 0);
            this.exportMimeTypesButton.clearSelection();
            // MIME selections are restored only when image export is on. Each item is ticked when
            // its type string occurs in the export's MIME type list.
            this.exportMimeTypesButton.setEnabled(this.imageTypeBox.getSelectedIndex() > 0);
            if (this.exportMimeTypesButton.isEnabled()) {
                for (final JMimeTypeButton.Item item : (List<JMimeTypeButton.Item>) (List) this.exportMimeTypesButton.getMimeTypeItems()) {
                    final String mimeType = item.getMimeType().toString();
                    item.setSelected(export.getMimeTypes().contains(mimeType));
                }
            }

            // Line-break values other than "native" or "html" show as xhtml at index 0.
            if ("native".equals(((IS24XmlExport) export).getLineBreak())) {
                this.exportLineBreakBox.setSelectedIndex(2);
            } else if ("html".equals(((IS24XmlExport) export).getLineBreak())) {
                this.exportLineBreakBox.setSelectedIndex(1);
            } else {
                this.exportLineBreakBox.setSelectedIndex(0);
            }

        } else {
            // Exports of any other class are rejected.
            throw new IllegalArgumentException("invalid export-class: " + export.getClass().getName());
        }

        // Re-initializing after every load makes validation start from the values just loaded.
        this.validationHandler.init();
    }

    @Override
    public void save(final AbstractExport export) {
        if (export instanceof IS24XmlExport) {
            final IS24XmlExport is24XmlExport = (IS24XmlExport) export;
            is24XmlExport.setZipped(this.zipExportBox.isSelected());
            is24XmlExport.setPublicIdUsed(this.publicIdBox.isSelected());
            is24XmlExport.setEnergyCertificateAppendedToDescription(this.energyCertificateBox.isSelected());
            // The text is trimmed here, and the setters also trim it and turn null into an empty
            // string.
            is24XmlExport.setAgentId(this.agentIdField.getText().trim());
            is24XmlExport.setIdPrefix(this.estateIdPrefixField.getText().trim());
            is24XmlExport.setTechnMail(this.technMailField.getText().trim());
            is24XmlExport.setIncremental(this.exportModeBox.getSelectedIndex() == 0);
            // If no locale is selected and this returns null, IS24XmlExport.setLanguage
            // substitutes German.
            is24XmlExport.setLanguage(this.exportLocaleBox.getSelectedLocale());
            // Index -1 and index 0 both save as "xhtml"; for the image mode below, -1 and 0 both
            // save as "disabled".
            if (this.exportLineBreakBox.getSelectedIndex() == 2) {
                is24XmlExport.setLineBreak("native");
            } else if (this.exportLineBreakBox.getSelectedIndex() == 1) {
                is24XmlExport.setLineBreak("html");
            } else {
                is24XmlExport.setLineBreak("xhtml");
            }
            if (this.imageTypeBox.getSelectedIndex() == 1) {
                is24XmlExport.setImageMode("file");
            } else {
                is24XmlExport.setImageMode("disabled");
            }
            // The MIME list is cleared first. With image export disabled the export ends up with
            // no types; otherwise only the ticked items remain.
            export.getMimeTypes().clear();
            if (this.imageTypeBox.getSelectedIndex() > 0) {
                for (final JMimeTypeButton.Item item : (List<JMimeTypeButton.Item>) (List) this.exportMimeTypesButton.getMimeTypeItems()) {
                    if (item.isSelected()) {
                        export.getMimeTypes().add(item.getMimeType().toString());
                    }
                }
            }
        } else {
            // Exports of any other class are rejected, as in load.
            throw new IllegalArgumentException("invalid export-class: " + export.getClass().getName());
        }
    }
}
