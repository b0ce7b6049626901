/*
 * Swing panel that edits this format's settings: the agency number, whether the property number is
 * used for identification, and whether energy-certificate information is appended to the
 * description. load fills the controls from a format, or with empty defaults when given null, and
 * save writes them back, trimming the agency number. isValidInput runs the validation rule
 * registered for the agency-number field. getWarnings always adds the full-export warning and adds
 * a property-number warning only when that box is checked. A footer shows a partner image, and a
 * failure to load it is only logged.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;
import com.jallalio.openestate.tool.utils.forms.ValidationRule;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.net.URL;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * This panel implementation allows to edit the wohnen-in-suedtirol.it format settings.
 */
public class WohnenInSuedtirolItFormatPanel extends AbstractFormatPanel<WohnenInSuedtirolItFormat> {

    /**
     * Logging container.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(WohnenInSuedtirolItFormatPanel.class);

    /**
     * Language bundle.
     */
    private final static I18n I18N = I18nFactory.getI18n(WohnenInSuedtirolItFormatPanel.class);

    /**
     * Holds the single rule on agentIdField registered in build; isValidInput runs it.
     */
    private ValidationHandler validationHandler;

    private JLabel agentIdLabel;

    private JTextField agentIdField;

    private JLabel optionsLabel;

    /**
     * Mirrors the format's propertyPublicId flag through load and save.
     */
    private JCheckBox publicIdBox;

    /**
     * Mirrors isPropertyDescriptionWithEnergyCertificate, which the format passes to its writer
     * when building it.
     */
    private JCheckBox energyCertificateBox;

    /**
     * Create a new panel.
     */
    public WohnenInSuedtirolItFormatPanel() {
        super();
        this.build();
    }

    /**
     * Build user interface.
     */
    private void build() {
        // initialize components
        this.validationHandler = ImmoToolUtils.createValidationHandler();
        this.optionsLabel = new JLabel();
        this.agentIdLabel = new JLabel();
        this.agentIdField = new JTextField();
        this.publicIdBox = new JCheckBox();
        this.energyCertificateBox = new JCheckBox();

        // add input validation rules
        this.validationHandler.putRule(agentIdField, new ValidationRule() {
            @Override
            public boolean isValid(Object value) {
                // Null is rejected; any trimmed text under 150 characters is accepted, so a value
                // of 149 characters passes and one of 150 fails.
                return (value != null && (value.toString().trim().length() == 0 || value.toString().trim().length() < 150));
            }
        });

        // build agent-data
        DefaultFormBuilder agentBuilder = DefaultFormBuilder.create("right:pref, 3dlu, 50dlu:grow, 3dlu, right:pref, 3dlu, 50dlu");
        agentBuilder.add(this.agentIdLabel).xy(1, agentBuilder.nextRow());
        agentBuilder.add(this.agentIdField).xyw(3, agentBuilder.row(), 5);
        agentBuilder.add(this.optionsLabel).xy(1, agentBuilder.nextRow());
        agentBuilder.add(this.publicIdBox).xyw(3, agentBuilder.row(), 5);
        agentBuilder.add(this.energyCertificateBox).xyw(3, agentBuilder.nextRow(), 5);

        // build image panel
        JPanel partnerPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        TitledBorder partnerBorder = BorderFactory.createTitledBorder(I18N.tr("supported by"));
        partnerPanel.setBorder(partnerBorder);
        try {
            String partnerToolTip = "<html><div style=\"padding:3px; text-align:center;\">"
                    + "<b>Sample Realty Partner</b><br>mediatore e consulente immobiliare<br>Example Town, S\u00fcdtirol, Italia"
                    + "<br><b style=\"color:blue;\">www.partner.example</b></div></html>";
            URL partnerLink = new URL("http://www.partner.example/");
            URL partnerImage = ImmoToolApp.class.getResource("/com/jallalio/openestate/tool/resources/logos/siller.png");
            this.appendFooterImage(partnerPanel, partnerToolTip, partnerLink, partnerImage);
        } catch (Exception ex) {
            LOGGER.error("could not load partner-image!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
        }
        // Widens the panel to at least the border title's width plus 10 pixels, so the title is
        // not clipped when the image is small or missing.
        int partnerPanelWidth = partnerBorder.getMinimumSize(partnerPanel).width + 10;
        if (partnerPanelWidth > partnerPanel.getPreferredSize().width) {
            partnerPanel.setPreferredSize(new Dimension(partnerPanelWidth, partnerPanel.getPreferredSize().height));
        }

        // add panels
        JPanel footerPanel = new JPanel(new BorderLayout());
        footerPanel.add(partnerPanel, BorderLayout.EAST);
        this.setLayout(new BorderLayout(5, 5));
        this.add(agentBuilder.getPanel(), BorderLayout.CENTER);
        this.add(footerPanel, BorderLayout.SOUTH);

        // we are done
        this.updateLocalization();
        // Texts are set first; load with null then puts the controls at their defaults and
        // initialises validation.
        this.load(null, null);
    }

    @Override
    public List<String> getWarnings() {
        // Adds to the list returned by the superclass rather than to a copy.
        List<String> warnings = super.getWarnings();
        warnings.add(AgencyPluginUtils.Message.FULL_EXPORT_WARNING.getTranslation());
        if (this.publicIdBox.isSelected()) {
            warnings.add(AgencyPluginUtils.Message.PROPERTY_NR_IDENTIFICATION_WARNING.getTranslation());
        }
        return warnings;
    }

    @Override
    public boolean isValidInput() {
        this.validationHandler.validate();
        return this.validationHandler.isValid();
    }

    @Override
    public void load(DbAgencyExport export, WohnenInSuedtirolItFormat format) {
        if (format == null) {
            this.agentIdField.setText("");
            this.publicIdBox.setSelected(false);
            this.energyCertificateBox.setSelected(false);
        } else {
            this.agentIdField.setText(format.getAgentId());
            this.publicIdBox.setSelected(format.isPropertyPublicId());
            this.energyCertificateBox.setSelected(format.isPropertyDescriptionWithEnergyCertificate());
        }

        // Runs after the fields are filled, so validation starts from the values just loaded.
        this.validationHandler.init();
    }

    @Override
    public void save(DbAgencyExport export, WohnenInSuedtirolItFormat format) {
        if (format == null) {
            throw new NullPointerException("empty export-class!");
        }

        // Trimmed before storing, which matches the trimming done by the validation rule.
        format.setAgentId(this.agentIdField.getText().trim());
        format.setPropertyPublicId(this.publicIdBox.isSelected());
        format.setPropertyDescriptionWithEnergyCertificate(this.energyCertificateBox.isSelected());
    }

    @Override
    protected void updateLocalization() {
        super.updateLocalization();

        // agency-id
        this.agentIdLabel.setText(StringUtils.capitalize(I18N.tr("agency-nr")) + ":");
        this.agentIdField.setToolTipText(I18N.tr("Enter your agency-nr, that you've received from recipient to identify your account. Not all recipients require this value."));

        // options
        this.optionsLabel.setText(StringUtils.capitalize(I18N.tr("miscellaneous")) + ":");
        this.publicIdBox.setText(I18N.tr("Use property number for identification."));
        this.publicIdBox.setToolTipText(I18N.tr("Enable this option to export the property number instead of the property ID."));
        this.energyCertificateBox.setText(I18N.tr("Append energy certificate to the description."));
        this.energyCertificateBox.setToolTipText(I18N.tr("Enable this option to append informations about the energy certificate to the description of exported objects."));
    }
}
