/*
 * Swing form that edits an ImmobiliareExport: base URL, publisher and agent mail, image mode with
 * a MIME type picker, option checkboxes, and a footer panel. The constructor builds the
 * components, lets the resource map inject them by component name, resets them with load(null) and
 * initializes validation. load copies an export's settings into the widgets and save copies them
 * back; both reject any other export class. isValidInput runs the validation rules: a URL for the
 * base URL and a blank or well-formed mail for the two mail fields.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.JMimeTypeButton;
import com.jallalio.openestate.tool.utils.ValidationHandler;
import com.jallalio.openestate.tool.utils.ValidationRule;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;

public class ImmobiliareExportPanel extends AbstractExportPanel {

    private static final Logger LOGGER = Logger.getLogger(ImmobiliareExportPanel.class);

    private ResourceMap resourceMap;
    private ValidationHandler validationHandler;
    private JComboBox imageTypeBox;
    private JMimeTypeButton exportMimeTypesButton;
    private JTextField baseUrlField;
    private JTextField agentMailField;
    private JTextField technMailField;
    private JCheckBox publicIdBox;
    private JCheckBox energyCertificateBox;
    private JCheckBox zipExportBox;

    public ImmobiliareExportPanel() {
        super();
        build();
    }

    /**
     * Order matters: buildForm reads labels from resourceMap and registers rules on
     * validationHandler, so both must exist first; injectComponents matches components by the
     * names buildForm gives them, so it must run after.
     */
    private void build() {
        // resources and helpers
        resourceMap = ImmoToolUtils.getResourceMap(ImmobiliareExportPanel.class);
        validationHandler = ImmoToolUtils.createValidationHandler();
        buildForm();

        // Index 0 is "disabled" and 1 is "file"; MIME types can only be picked in file mode, and
        // no selection (-1) also disables the button.
        imageTypeBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
            }
        });

        // inject components
        resourceMap.injectComponents(this);
        load(null);

        // initialize validation
        validationHandler.init();
    }

    private void buildForm() {
        baseUrlField = new JTextField();
        // This name is what injectComponents uses to find the component.
        baseUrlField.setName("baseUrlField");

        publicIdBox = new JCheckBox();
        publicIdBox.setName("publicIdBox");
        energyCertificateBox = new JCheckBox();
        energyCertificateBox.setName("energyCertificateBox");
        zipExportBox = new JCheckBox();
        zipExportBox.setName("zipExportBox");

        technMailField = new JTextField();
        technMailField.setName("technMailField");

        agentMailField = new JTextField();
        agentMailField.setName("agentMailField");

        exportMimeTypesButton = new JMimeTypeButton();
        exportMimeTypesButton.setName("exportMimeTypesButton");
        exportMimeTypesButton.setHorizontalAlignment(SwingConstants.LEFT);
        exportMimeTypesButton.addApplicationTypes();
        exportMimeTypesButton.addAudioTypes();
        exportMimeTypesButton.addImageTypes();
        exportMimeTypesButton.addTextTypes();
        exportMimeTypesButton.addVideoTypes();

        imageTypeBox = new JComboBox(new DefaultComboBoxModel());
        imageTypeBox.setName("imageTypeBox");
        // The prototype fixes the combo width regardless of how long the resource labels are.
        imageTypeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(resourceMap.getString("label.imageType.disabled"));
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(resourceMap.getString("label.imageType.file"));

        validationHandler.putRule(baseUrlField, ValidationHandler.URL);
        validationHandler.putRule(technMailField, new ValidationRule() {

            @Override
            public boolean isValid(Object object) {
                // Null or whitespace-only text counts as valid, so the mail stays optional; e.g. "
                // " passes, while "abc" goes to the EMAIL rule.
                return object == null || object.toString().trim().length() == 0 ? true : ValidationHandler.EMAIL.isValid(object);
            }
        });
        validationHandler.putRule(agentMailField, new ValidationRule() {

            @Override
            public boolean isValid(Object object) {
                return object == null || object.toString().trim().length() == 0 ? true : ValidationHandler.EMAIL.isValid(object);
            }
        });

        // Seven columns form two label/field pairs; a span of 5 lets a field cover everything
        // right of its label.
        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:pref, 3dlu, 50dlu:grow, 3dlu, right:pref, 3dlu, 50dlu");

        builder.append(resourceMap.getString("label.baseUrl"), baseUrlField, 5);
        builder.nextLine();

        builder.append(resourceMap.getString("label.technMail"), technMailField, 5);
        builder.nextLine();

        builder.append(resourceMap.getString("label.agentMail"), agentMailField, 5);
        builder.nextLine();

        builder.append(resourceMap.getString("label.imageType"), imageTypeBox);
        // The MIME button fills the three columns right of the image box, on the same row.
        builder.append(exportMimeTypesButton, 3);
        builder.nextLine();

        builder.append(resourceMap.getString("label.options"), zipExportBox, 5);
        builder.nextLine();
        // An empty label keeps each checkbox in the field column under the options label.
        builder.append("", publicIdBox, 5);
        builder.nextLine();
        builder.append("", energyCertificateBox, 5);
        builder.nextLine();

        // partner
        JPanel partnerPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        TitledBorder partnerBorder = BorderFactory.createTitledBorder(ImmoToolApp.getApplication().getApplicationResources().getString("label.supportedBy"));
        partnerPanel.setBorder(partnerBorder);
        String partnerCaption = "<html><div style=\"padding:3px; text-align:center;\">"
                + "<b>Casa Esempio Agency</b><br>mediatore e consulente immobiliare<br>Esempiopoli, Italia<br><b style=\"color:blue;\">www.partner-agency.example</b>"
                + "</div></html>";
        // If the footer image or URL cannot be loaded, the error is only logged and the form is
        // still built.
        try {
            appendFooterImage(partnerPanel,
                    partnerCaption,
                    new URL("http://www.partner-agency.example/"),
                    ImmoToolApp.class.getResource("/com/jallalio/openestate/tool/resources/logos/partner.png"));
        } catch (Exception ex) {
            LOGGER.error("could not load partner-image!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
        }
        // The title border's minimum width plus 10 pixels is enforced so the title is not clipped;
        // the preferred width is only ever raised.
        int minWidth = partnerBorder.getMinimumSize(partnerPanel).width + 10;
        if (minWidth > partnerPanel.getPreferredSize().width)
            partnerPanel.setPreferredSize(new Dimension(minWidth, partnerPanel.getPreferredSize().height));

        // footer
        JPanel footer = new JPanel(new BorderLayout());
        footer.add(partnerPanel, BorderLayout.EAST);

        builder.border(Borders.EMPTY);
        setLayout(new BorderLayout(5, 5));
        add(builder.getPanel(), BorderLayout.CENTER);
        add(footer, BorderLayout.SOUTH);
        revalidate();
        repaint();
    }

    @Override
    public List<String> getWarnings() {
        List<String> warnings = super.getWarnings();
        warnings.add(resourceMap.getString("warning.fullTransfer"));
        if (publicIdBox.isSelected())
            warnings.add(resourceMap.getString("warning.publicIdExport"));
        return warnings;
    }

    @Override
    public boolean isValidInput() {
        // validate input
        validationHandler.validate();
        return validationHandler.isValid();
    }

    @Override
    public final void load(AbstractExport export) {
        if (export == null) {
            imageTypeBox.setSelectedIndex(-1);
            zipExportBox.setSelected(false);
            publicIdBox.setSelected(false);
            energyCertificateBox.setSelected(false);
            agentMailField.setText("");
            technMailField.setText("");
            baseUrlField.setText("http://");
            exportMimeTypesButton.clearSelection();
            exportMimeTypesButton.setEnabled(false);
        } else if (export instanceof ImmobiliareExport) {
            ImmobiliareExport impl = (ImmobiliareExport) export;
            zipExportBox.setSelected(impl.isZipped());
            agentMailField.setText(impl.getAgentMail());
            technMailField.setText(impl.getPublisherMail());
            baseUrlField.setText(baseUrlField.isEnabled() ? impl.getBaseUrl() : "http://");
            publicIdBox.setSelected(impl.isPublicIdUsed());
            energyCertificateBox.setSelected(impl.isEnergyCertificateAppendedToDescription());
            if (impl.isImageModeFile())
                imageTypeBox.setSelectedIndex(1);
            else
                imageTypeBox.setSelectedIndex(0);
            exportMimeTypesButton.clearSelection();
            exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
            if (exportMimeTypesButton.isEnabled())
                for (JMimeTypeButton.Item item : exportMimeTypesButton.getMimeTypeItems()) {
                    String value = item.getMimeType().toString();
                    item.setSelected(export.getMimeTypes().contains(value));
                }
        } else {
            throw new IllegalArgumentException("invalid export-class: " + export.getClass().getName());
        }
        validationHandler.init();
    }

    @Override
    public void save(AbstractExport export) {
        if (export instanceof ImmobiliareExport) {
            ImmobiliareExport impl = (ImmobiliareExport) export;
            impl.setZipped(zipExportBox.isSelected());
            impl.setAgentMail(agentMailField.getText().trim());
            impl.setPublisherMail(technMailField.getText().trim());
            impl.setBaseUrl(baseUrlField.isEnabled() ? baseUrlField.getText().trim() : "");
            impl.setPublicIdUsed(publicIdBox.isSelected());
            impl.setEnergyCertificateAppendedToDescription(energyCertificateBox.isSelected());
            if (imageTypeBox.getSelectedIndex() == 1)
                impl.setImageMode("file");
            else
                impl.setImageMode("disabled");
            export.getMimeTypes().clear();
            if (imageTypeBox.getSelectedIndex() > 0)
                for (JMimeTypeButton.Item item : exportMimeTypesButton.getMimeTypeItems()) {
                    if (!item.isSelected())
                        continue;
                    String value = item.getMimeType().toString();
                    export.getMimeTypes().add(value);
                }
        } else {
            throw new IllegalArgumentException("invalid export-class: " + export.getClass().getName());
        }
    }
}
