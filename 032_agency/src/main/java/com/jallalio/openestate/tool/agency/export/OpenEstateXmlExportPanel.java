/*
 * Swing form that edits an OpenEstateXmlExport: image mode with its MIME-type filter, full or
 * incremental mode, an estate-id prefix, line-break style and zipping. Combo-box indices stand for
 * fixed setting values, and load, save and getWarnings must agree on them: mode 0 incremental and
 * 1 full, line break 0 xhtml, 1 html, 2 native, image 0 disabled, 1 file, 2 base64. The
 * constructor builds the form, wires the image box to the MIME button, injects resource texts and
 * clears the fields through load(null). A caller then fills it with load(export) and writes it
 * back with save(export).
 */
package com.jallalio.openestate.tool.agency.export;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.JMimeTypeButton;
import com.jallalio.openestate.tool.utils.ValidationHandler;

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
 * Setup panel for {@link OpenEstateXmlExport}.
 *
 */
public class OpenEstateXmlExportPanel extends AbstractExportPanel {

    /**
     * Supplies the labels read in buildForm and, through injectComponents, texts for the
     * components named with setName.
     */
    private ResourceMap resourceMap;
    private ValidationHandler validationHandler;

    private JTextField estateIdPrefixField;
    private JComboBox exportModeBox;
    private JComboBox exportLineBreakBox;
    private JComboBox imageTypeBox;
    private JMimeTypeButton exportMimeTypesButton;
    private JCheckBox zipExportBox;

    public OpenEstateXmlExportPanel() {
        super();
        build();
    }

    /**
     * resourceMap must be set before buildForm, which reads every label and combo entry from it.
     */
    private void build() {
        this.resourceMap = ImmoToolUtils.getResourceMap(OpenEstateXmlExportPanel.class);
        this.validationHandler = ImmoToolUtils.createValidationHandler();
        buildForm();

        // update MIME-Types-Button, if image-export-mode changed
        imageTypeBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                // Index 0 is the disabled image mode, so the MIME-type choice is usable only for
                // file or base64 export; no selection (-1) disables it as well.
                exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
            }
        });

        // inject translations
        resourceMap.injectComponents(this);

        load(null);

        validationHandler.init();
    }

    private void buildForm() {
        // Each component gets a name so resourceMap.injectComponents can match it with its
        // resources.
        zipExportBox = new JCheckBox();
        zipExportBox.setName("zipExportBox");

        estateIdPrefixField = new JTextField();
        estateIdPrefixField.setName("estateIdPrefixField");

        exportMimeTypesButton = new JMimeTypeButton();
        exportMimeTypesButton.setName("exportMimeTypesButton");
        exportMimeTypesButton.setHorizontalAlignment(SwingConstants.LEFT);
        exportMimeTypesButton.addApplicationTypes();
        exportMimeTypesButton.addAudioTypes();
        exportMimeTypesButton.addImageTypes();
        exportMimeTypesButton.addTextTypes();
        exportMimeTypesButton.addVideoTypes();

        exportModeBox = new JComboBox(new DefaultComboBoxModel());
        exportModeBox.setName("exportModeBox");
        // The prototype value fixes the preferred width of the box, so it does not depend on the
        // translated entries.
        exportModeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) exportModeBox.getModel())
                .addElement(resourceMap.getString("label.exportMode.incremental"));
        ((DefaultComboBoxModel) exportModeBox.getModel())
                .addElement(resourceMap.getString("label.exportMode.full"));

        exportLineBreakBox = new JComboBox(new DefaultComboBoxModel());
        exportLineBreakBox.setName("exportLineBreakBox");
        exportLineBreakBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) exportLineBreakBox.getModel())
                .addElement(resourceMap.getString("label.exportLineBreak.xhtml"));
        ((DefaultComboBoxModel) exportLineBreakBox.getModel())
                .addElement(resourceMap.getString("label.exportLineBreak.html"));
        ((DefaultComboBoxModel) exportLineBreakBox.getModel())
                .addElement(resourceMap.getString("label.exportLineBreak.native"));

        imageTypeBox = new JComboBox(new DefaultComboBoxModel());
        imageTypeBox.setName("imageTypeBox");
        imageTypeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) imageTypeBox.getModel())
                .addElement(resourceMap.getString("label.imageType.disabled"));
        ((DefaultComboBoxModel) imageTypeBox.getModel())
                .addElement(resourceMap.getString("label.imageType.file"));
        ((DefaultComboBoxModel) imageTypeBox.getModel())
                .addElement(resourceMap.getString("label.imageType.base64"));

        // Seven columns hold two label/field pairs per row with 3dlu gaps; only the first field
        // column grows with the panel.
        final DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:pref, 3dlu, 50dlu:grow, 3dlu, right:pref, 3dlu, 50dlu", this);

        builder.append(resourceMap.getString("label.imageType"), imageTypeBox);
        // Spans three columns, taking the place of the second label/field pair in this row.
        builder.append(exportMimeTypesButton, 3);
        builder.nextLine();

        builder.append(resourceMap.getString("label.exportMode"), exportModeBox);
        builder.append(resourceMap.getString("label.estateIdPrefix"), estateIdPrefixField);
        builder.nextLine();

        builder.append(resourceMap.getString("label.exportLineBreak"), exportLineBreakBox);
        builder.nextLine();

        // Spans five columns, so the checkbox fills the rest of the row after its label.
        builder.append(resourceMap.getString("label.options"), zipExportBox, 5);
        builder.nextLine();

        revalidate();
        repaint();
    }

    @Override
    public List<String> getWarnings() {
        // Adds to the list returned by the parent; any mode selection other than index 0 counts as
        // full transfer and adds the warning, including no selection (-1) after load(null).
        final List<String> ret = super.getWarnings();

        // show warning for full export
        if (exportModeBox.getSelectedIndex() != 0) {
            ret.add(resourceMap.getString("warning.fullTransfer"));
        }

        return ret;
    }

    @Override
    public boolean isValidInput() {
        // Validation runs before the result is read, so isValid reflects the current field
        // contents.
        validationHandler.validate();
        return validationHandler.isValid();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void load(final AbstractExport export) {
        // Null is the reset path used by the constructor; it leaves every combo box without a
        // selection, so save on an untouched form stores incremental false (-1 is not 0), xhtml
        // and disabled.
        if (export == null) {
            exportModeBox.setSelectedIndex(-1);
            exportLineBreakBox.setSelectedIndex(-1);
            imageTypeBox.setSelectedIndex(-1);
            zipExportBox.setSelected(true);

            exportMimeTypesButton.clearSelection();
            exportMimeTypesButton.setEnabled(false);

            estateIdPrefixField.setText("");
        } else {
            // Any other export type is rejected with IllegalArgumentException, as in save.
            if (!(export instanceof OpenEstateXmlExport)) {
                throw new IllegalArgumentException("invalid export-class: " + export.getClass().getName());
            }

            OpenEstateXmlExport openEstateXmlExport = (OpenEstateXmlExport) export;

            zipExportBox.setSelected(openEstateXmlExport.isZipped());
            estateIdPrefixField.setText(openEstateXmlExport.getIdPrefix());

            // export mode
            if (openEstateXmlExport.isIncremental()) {
                exportModeBox.setSelectedIndex(0);
            } else {
                exportModeBox.setSelectedIndex(1);
            }

            // line-break formatting
            if ("native".equals(openEstateXmlExport.getLineBreak())) {
                exportLineBreakBox.setSelectedIndex(2);
            } else if ("html".equals(openEstateXmlExport.getLineBreak())) {
                exportLineBreakBox.setSelectedIndex(1);
            } else {
                // Any value other than native or html, unknown ones included, selects index 0, the
                // xhtml entry.
                exportLineBreakBox.setSelectedIndex(0);
            }

            // image export
            if (openEstateXmlExport.isImageModeFile()) {
                imageTypeBox.setSelectedIndex(1);
            } else if (openEstateXmlExport.isImageModeBase64()) {
                imageTypeBox.setSelectedIndex(2);
            } else {
                imageTypeBox.setSelectedIndex(0);
            }
            // The selection is cleared first so items missing from the export's list stay
            // unselected; an item is selected only if its MIME type string is in getMimeTypes.
            exportMimeTypesButton.clearSelection();
            exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
            if (exportMimeTypesButton.isEnabled()) {
                for (JMimeTypeButton.Item mimeTypeItem : exportMimeTypesButton.getMimeTypeItems()) {
                    String mimeType = mimeTypeItem.getMimeType().toString();
                    mimeTypeItem.setSelected(export.getMimeTypes().contains(mimeType));
                }
            }
        }

        // Re-initialises validation once the values are set, as build does after load(null).
        validationHandler.init();
    }

    @Override
    public void save(final AbstractExport export) {
        // Each control is written back through the setters, and the indices map to the same values
        // load reads, so load then save keeps the settings that load recognises.
        if (!(export instanceof OpenEstateXmlExport)) {
            throw new IllegalArgumentException("invalid export-class: " + export.getClass().getName());
        }

        OpenEstateXmlExport openEstateXmlExport = (OpenEstateXmlExport) export;

        openEstateXmlExport.setZipped(zipExportBox.isSelected());
        // The prefix is stored trimmed, so input made only of whitespace becomes empty.
        openEstateXmlExport.setIdPrefix(estateIdPrefixField.getText().trim());

        // export mode
        openEstateXmlExport.setIncremental(exportModeBox.getSelectedIndex() == 0);

        // line-break formatting
        if (exportLineBreakBox.getSelectedIndex() == 2) {
            openEstateXmlExport.setLineBreak("native");
        } else if (exportLineBreakBox.getSelectedIndex() == 1) {
            openEstateXmlExport.setLineBreak("html");
        } else {
            openEstateXmlExport.setLineBreak("xhtml");
        }

        // image export
        if (imageTypeBox.getSelectedIndex() == 1) {
            openEstateXmlExport.setImageMode("file");
        } else if (imageTypeBox.getSelectedIndex() == 2) {
            openEstateXmlExport.setImageMode("base64");
        } else {
            openEstateXmlExport.setImageMode("disabled");
        }
        // The list is rebuilt from scratch: with images disabled (index 0 or none) it stays empty,
        // otherwise it holds the string of each selected MIME item.
        export.getMimeTypes().clear();
        if (imageTypeBox.getSelectedIndex() > 0) {
            for (JMimeTypeButton.Item mimeTypeItem : exportMimeTypesButton.getMimeTypeItems()) {
                if (!mimeTypeItem.isSelected()) {
                    continue;
                }
                export.getMimeTypes().add(mimeTypeItem.getMimeType().toString());
            }
        }
    }
}
