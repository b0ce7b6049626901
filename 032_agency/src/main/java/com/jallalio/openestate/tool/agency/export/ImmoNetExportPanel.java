/*
 * Provides the Swing form for editing an ImmoNetExport profile. build() creates the widgets,
 * registers validation rules, lays out the form, links the image-type choice to the MIME-type
 * button, and then resets everything through load(null). load() copies an export's settings into
 * the widgets, turning stored strings into positional combo indices. save() does the reverse.
 * isValidInput() runs the shared ValidationHandler, and getWarnings() adds a notice when a full
 * export is chosen. Because every combo box is read and written by index, the order in which
 * buildForm adds items must match the index checks in load and save.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.JMimeTypeButton;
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
 * Export profile setup GUI panel for {@link ImmoNetExport}.
 */
public class ImmoNetExportPanel extends AbstractExportPanel {
    
    /**
     * Supplies every label and warning text. It must be assigned before buildForm runs, because
     * buildForm reads its labels while filling the combo boxes.
     */
    private ResourceMap resourceMap;
    /**
     * Holds the validation rules keyed by component. isValidInput and load both rely on it.
     */
    private ValidationHandler validationHandler;
    //<editor-fold defaultstate="collapsed" desc="Variables">
    private JTextField agentIdField;
    private JTextField estateIdPrefixField;
    private JTextField technMailField;
    /**
     * Index 0 means incremental and index 1 means full export; load and save depend on this order.
     */
    private JComboBox exportModeBox;
    private JComboBox imageTypeBox;
    private JComboBox recipientBox;
    /**
     * Index 0 stores "always", 1 stores "never" and 2 stores "default". This differs from the
     * order in which load tests those strings.
     */
    private JComboBox exportPricesBox;
    private JCheckBox publicIdExportBox;
    private JCheckBox energyCertificateBox;
    private JMimeTypeButton exportMimeTypesButton;
    //</editor-fold>
    
    /**
     * Creates new panel.
     */
    public ImmoNetExportPanel() {
        // creates all panel components
        build();
    }// constructor
    
    //<editor-fold defaultstate="collapsed" desc="Creating Components">
    private void build() {
        // initialize helpers
        this.resourceMap = ImmoToolUtils.getResourceMap(ImmoNetExportPanel.class);
        // Created before buildForm because buildForm registers its rules on this handler.
        this.validationHandler = ImmoToolUtils.createValidationHandler();
        
        // build panel UI
        buildForm();
        
        // The MIME-type button is usable only in file mode (index 1). Both the disabled entry
        // (index 0) and no selection (index -1) leave it disabled.
        imageTypeBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
            }
        });
        
        // Applies resource properties to the components through the names set with setName in
        // buildForm, so those names must match the resource keys.
        resourceMap.injectComponents(this);
        
        // initially load default values
        load(null);
        
        // initialize validation
        validationHandler.init();
    }// method
    
    /**
     * Creates the widgets and combo entries, attaches validation rules and places everything in a
     * two-pair column layout.
     */
    private void buildForm() {
        // create form widgets
        this.agentIdField = new javax.swing.JTextField();
        // The component name acts as the key for resource injection and identifies the field to
        // the validation handler.
        agentIdField.setName("agentIdField"); // NOI18N
        this.estateIdPrefixField = new javax.swing.JTextField();
        estateIdPrefixField.setName("estateIdPrefixField"); // NOI18N
        this.technMailField = new javax.swing.JTextField();
        technMailField.setName("technMailField"); // NOI18N
        this.publicIdExportBox = new javax.swing.JCheckBox();
        publicIdExportBox.setName("publicIdExportBox"); // NOI18N
        this.energyCertificateBox = new javax.swing.JCheckBox();
        energyCertificateBox.setName("energyCertificateBox"); // NOI18N
        this.exportMimeTypesButton = new JMimeTypeButton();
        exportMimeTypesButton.setName("exportMimeTypesButton"); // NOI18N
        // The button lists application, audio, image, text and video types. In load and save each
        // listed item maps to one MIME-type string in the export.
        exportMimeTypesButton.setHorizontalAlignment(SwingConstants.LEFT);
        exportMimeTypesButton.addApplicationTypes();
        exportMimeTypesButton.addAudioTypes();
        exportMimeTypesButton.addImageTypes();
        exportMimeTypesButton.addTextTypes();
        exportMimeTypesButton.addVideoTypes();
        // A raw DefaultComboBoxModel is used, so items are plain label strings and only their
        // position carries meaning.
        this.exportModeBox = new JComboBox<String>(new DefaultComboBoxModel());
        exportModeBox.setName("exportModeBox"); // NOI18N
        // The prototype value fixes the preferred width, so the width does not depend on the
        // length of the translated labels.
        exportModeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) exportModeBox.getModel()).addElement(resourceMap.getString("label.exportMode.incremental"));
        ((DefaultComboBoxModel) exportModeBox.getModel()).addElement(resourceMap.getString("label.exportMode.full"));
        this.imageTypeBox = new JComboBox<String>(new DefaultComboBoxModel());
        imageTypeBox.setName("imageTypeBox"); // NOI18N
        imageTypeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(resourceMap.getString("label.imageType.disabled"));
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(resourceMap.getString("label.imageType.file"));
        this.exportPricesBox = new JComboBox<String>(new DefaultComboBoxModel());
        exportPricesBox.setName("exportPricesBox"); // NOI18N
        exportPricesBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) exportPricesBox.getModel()).addElement(resourceMap.getString("label.exportPrices.always"));
        ((DefaultComboBoxModel) exportPricesBox.getModel()).addElement(resourceMap.getString("label.exportPrices.never"));
        ((DefaultComboBoxModel) exportPricesBox.getModel()).addElement(resourceMap.getString("label.exportPrices.default"));
        this.recipientBox = new JComboBox<String>(new DefaultComboBoxModel());
        recipientBox.setName("recipientBox"); // NOI18N
        recipientBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) recipientBox.getModel()).addElement(resourceMap.getString("label.recipient.all"));
        ((DefaultComboBoxModel) recipientBox.getModel()).addElement(resourceMap.getString("label.recipient.ivd"));
        
        // add validation rules
        validationHandler.putRule(agentIdField, ValidationHandler.NOT_BLANK);
        // The technical mail address is optional. A null or blank value passes, and any other
        // value must satisfy the EMAIL rule, so "  " is accepted but "abc" is rejected.
        validationHandler.putRule(technMailField, new ValidationRule() {
            @Override
            public boolean isValid(Object value) {
                if (value == null || value.toString().trim().length() == 0) {
                    return true;
                } else {
                    return ValidationHandler.EMAIL.isValid(value);
                }
            }
        });
        
        // There are seven columns: label, gap, growing field, gap, label, gap and fixed field. A
        // span of 5 starting at the first field column reaches the last field column.
        DefaultFormBuilder formBuilder = ImmoToolUtils.createFormBuilder("right:pref, 3dlu, 50dlu:grow, 3dlu, right:pref, 3dlu, 50dlu", this);
        
        // Span 5 stretches the field across both column pairs of the row.
        formBuilder.append(resourceMap.getString("label.agentId"), agentIdField, 5);
        formBuilder.nextLine();
        
        formBuilder.append(resourceMap.getString("label.technMail"), technMailField, 5);
        formBuilder.nextLine();

        formBuilder.append(resourceMap.getString("label.exportMode"), exportModeBox);
        formBuilder.append(resourceMap.getString("label.estateIdPrefix"), estateIdPrefixField);
        formBuilder.nextLine();
        
        formBuilder.append(resourceMap.getString("label.imageType"), imageTypeBox);
        // Placed after the image-type pair, with span 3 the button fills the right-hand label, gap
        // and field columns.
        formBuilder.append(exportMimeTypesButton, 3);
        formBuilder.nextLine();
        
        formBuilder.append(resourceMap.getString("label.recipient"), recipientBox);
        formBuilder.nextLine();
        
        formBuilder.append(resourceMap.getString("label.exportPrices"), exportPricesBox);
        formBuilder.nextLine();
        
        formBuilder.append(resourceMap.getString("label.options"), publicIdExportBox, 5);
        formBuilder.nextLine();
        
        // The empty label keeps this checkbox aligned under the options checkbox in the field
        // column.
        formBuilder.append("", energyCertificateBox, 5);
        formBuilder.nextLine();
        
        // Forces a new layout pass and repaint now that all components have been added.
        revalidate();
        repaint();
    }// method
    //</editor-fold>
    
    @Override
    public List<String> getWarnings() {
        // Starts from the superclass warnings list and appends to it.
        List<String> warnings = super.getWarnings();
        
        // check for unintended complete export
        if (exportModeBox.getSelectedIndex() != 0) {
            // Any index other than 0 triggers this warning. That includes -1 (nothing selected),
            // which is the state after load(null).
            warnings.add(resourceMap.getString("warning.fullTransfer"));
        }
        
        return warnings;
    }// method
    
    @Override
    public boolean isValidInput() {
        // validate user input data
        validationHandler.validate();
        
        // return validation result
        return validationHandler.isValid();
    }// method
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final void load(AbstractExport export) {
        // A null export resets the form to defaults. Index -1 leaves a combo box unselected, and
        // save turns that into a full export, disabled images and a null price setting.
        if (export == null) {
            exportModeBox.setSelectedIndex(-1);
            imageTypeBox.setSelectedIndex(-1);
            exportPricesBox.setSelectedIndex(-1);
            agentIdField.setText("");
            technMailField.setText("");
            publicIdExportBox.setSelected(true);
            energyCertificateBox.setSelected(false);
            exportMimeTypesButton.clearSelection();
            exportMimeTypesButton.setEnabled(false);
            estateIdPrefixField.setText("");
        } else {
            if (export instanceof ImmoNetExport) {
                final ImmoNetExport immoNetExport = (ImmoNetExport) export;
                agentIdField.setText(immoNetExport.getAgentId());
                technMailField.setText(immoNetExport.getTechnMail());
                estateIdPrefixField.setText(immoNetExport.getIdPrefix());
                publicIdExportBox.setSelected(immoNetExport.isPublicIdSubmitted());
                energyCertificateBox.setSelected(immoNetExport.isEnergyCertificateAppendedToDescription());
                // A true value from isIncremental selects index 0 and false selects index 1.
                exportModeBox.setSelectedIndex(immoNetExport.isIncremental() ? 0 : 1);
                // Turns the stored string into an index. For example, "never" selects 1. Null or
                // any unknown value falls back to index 0 ("always").
                if ("default".equals(immoNetExport.getPricePublishing())) {
                    exportPricesBox.setSelectedIndex(2);
                } else if ("always".equals(immoNetExport.getPricePublishing())) {
                    exportPricesBox.setSelectedIndex(0);
                } else if ("never".equals(immoNetExport.getPricePublishing())) {
                    exportPricesBox.setSelectedIndex(1);
                } else {
                    exportPricesBox.setSelectedIndex(0); // initial: always
                }
                // File image mode selects index 1 and every other mode selects the disabled entry
                // at index 0.
                if (immoNetExport.isImageModeFile()) {
                    imageTypeBox.setSelectedIndex(1);
                } else {
                    imageTypeBox.setSelectedIndex(0);
                }
                // Selections are cleared first so that items checked for an earlier profile do not
                // carry over. Items are checked again only in file mode.
                exportMimeTypesButton.clearSelection();
                exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
                if (exportMimeTypesButton.isEnabled()) {
                    // Each item is checked exactly when its MIME-type string appears in the
                    // export's list.
                    for (JMimeTypeButton.Item item : exportMimeTypesButton.getMimeTypeItems()) {
                        final String mimeType = item.getMimeType().toString();
                        item.setSelected(export.getMimeTypes().contains(mimeType));
                    }
                }
                // Only the exact string "ivd" selects index 1. Null or any other value selects the
                // "all" entry.
                if ("ivd".equals(immoNetExport.getRecipient())) {
                    recipientBox.setSelectedIndex(1);
                } else {
                    recipientBox.setSelectedIndex(0);
                }
                
            } else {
                // Passing any export that is not an ImmoNetExport is rejected here.
                throw new IllegalArgumentException("invalid export-class: " + export.getClass().getName());
            }
        }
        
        // initialize validation
        validationHandler.init();
    }// method
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void save(AbstractExport export) {
        // Writes the widget state back into the export object. Text fields are stored trimmed.
        if (export instanceof ImmoNetExport) {
            final ImmoNetExport xmlExport = (ImmoNetExport) export;
            xmlExport.setAgentId(agentIdField.getText().trim());
            xmlExport.setIdPrefix(estateIdPrefixField.getText().trim());
            // Only index 0 counts as incremental, so both -1 and 1 store a full export.
            xmlExport.setIncremental(exportModeBox.getSelectedIndex() == 0);
            xmlExport.setPublicIdSubmitted(publicIdExportBox.isSelected());
            xmlExport.setEnergyCertificateAppendedToDescription(energyCertificateBox.isSelected());
            xmlExport.setTechnMail(technMailField.getText().trim());
            // An unselected box (index -1) stores a null price setting instead of one of the three
            // strings.
            if (exportPricesBox.getSelectedIndex() == 0) {
                xmlExport.setPricePublishing("always");
            } else if (exportPricesBox.getSelectedIndex() == 1) {
                xmlExport.setPricePublishing("never");
            } else if (exportPricesBox.getSelectedIndex() == 2) {
                xmlExport.setPricePublishing("default");
            } else {
                xmlExport.setPricePublishing(null);
            }
            if (imageTypeBox.getSelectedIndex() == 1) {
                xmlExport.setImageMode("file");
            } else {
                xmlExport.setImageMode("disabled");
            }
            // The list is emptied and then refilled only in file mode, so saving in disabled mode
            // leaves no MIME types.
            export.getMimeTypes().clear();
            if (imageTypeBox.getSelectedIndex() > 0) {
                for (JMimeTypeButton.Item item : exportMimeTypesButton.getMimeTypeItems()) {
                    if (!item.isSelected()) {
                        continue;
                    }
                    export.getMimeTypes().add(item.getMimeType().toString());
                }
            }            
            // Any index other than 1, including -1, saves "all".
            if (recipientBox.getSelectedIndex() == 1) {
                xmlExport.setRecipient("ivd");
            } else {
                xmlExport.setRecipient("all");
            }
        } else {
            // Saving into any export that is not an ImmoNetExport is rejected here.
            throw new IllegalArgumentException("invalid export-class: " + export.getClass().getName());
        }
    }// method
    
}
