/*
 * Provides the Swing setup form for the Immonet.de export. The constructor builds the components,
 * registers input rules and lays them out, then applies localized texts and default values. load
 * copies settings from a format into the fields, or resets them when no format is given. save
 * writes the trimmed field values back. The validation handler is re-initialized at the end of
 * every load so that only later user edits are tracked. isValidInput runs all registered rules
 * together.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.utils.AbstractRenderer;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;
import com.jallalio.openestate.tool.utils.forms.ValidationRule;

import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The generic parameter ties load and save to ImmonetDeFormat, so no casts are needed on the
 * format argument.
 */
public class ImmonetDeFormatPanel extends AbstractFormatPanel<ImmonetDeFormat> {

    /**
     * The logger of this class.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(ImmonetDeFormatPanel.class);

    /**
     * The resource bundle for internationalization.
     */
    private final static I18n I18N = I18nFactory.getI18n(ImmonetDeFormatPanel.class);

    /**
     * The registered ValidationHandler for this panel.
     */
    private ValidationHandler validationHandler;

    /**
     * The localized components.
     */
    private JLabel agentIdLabel;
    private JTextField agentIdField;
    private JLabel estateIdPrefixLabel;
    private JTextField estateIdPrefixField;
    private JLabel agentMailLabel;
    private JTextField agentMailField;
    private JLabel technMailLabel;
    private JTextField technMailField;
    private JLabel recipientLabel;
    /**
     * The combo box holds the Recipient constants; a plain String is used only as the prototype
     * display value.
     */
    private JComboBox recipientBox;
    private JLabel optionsLabel;
    private JCheckBox publicIdExportBox;
    private JCheckBox energyCertificateBox;


    public ImmonetDeFormatPanel() {
        super();
        build();
    }

    private void build() {
        // The handler must exist before rules are registered and before load calls init at the end
        // of build.
        validationHandler = ImmoToolUtils.createValidationHandler();

        // init components
        optionsLabel = new JLabel();
        agentIdLabel = new JLabel();
        agentIdField = new JTextField();
        estateIdPrefixLabel = new JLabel();
        estateIdPrefixField = new JTextField();
        technMailLabel = new JLabel();
        technMailField = new JTextField();
        agentMailLabel = new JLabel();
        agentMailField = new JTextField();
        publicIdExportBox = new JCheckBox();
        energyCertificateBox = new JCheckBox();
        recipientLabel = new JLabel();
        // Items are added in enum declaration order, so ALL appears first.
        recipientBox = new JComboBox<ImmonetDeFormat.Recipient>();
        recipientBox.setRenderer(new RecipientRenderer());
        // The twenty-character prototype fixes the box width without measuring every translated
        // entry. RecipientRenderer therefore also has to render String values.
        recipientBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        for (ImmonetDeFormat.Recipient value : ImmonetDeFormat.Recipient.values()) {
            recipientBox.addItem(value);
        }

        // register input-validations
        validationHandler.putRule(agentIdField, ValidationHandler.NOT_BLANK);
        validationHandler.putRule(technMailField, new ValidationRule() {
            @Override
            public boolean isValid(Object input) {
                // Empty or whitespace-only input is accepted, for example "   ". Any other text
                // must pass the EMAIL rule, which makes the address optional but checked when
                // given.
                return (null==input || input.toString().trim().length()==0) ?
                        true : ValidationHandler.EMAIL.isValid(input);
            }
        });
        // Same optional-address rule as the support mail field.
        validationHandler.putRule(agentMailField, new ValidationRule() {
            @Override
            public boolean isValid(Object input) {
                return (null==input || input.toString().trim().length()==0) ?
                        true : ValidationHandler.EMAIL.isValid(input);
            }
        });

        // build gui
        DefaultFormBuilder builder = DefaultFormBuilder.create(
                "right:pref, 3dlu, 50dlu:grow, 6dlu, right:pref, 3dlu, 50dlu", this);

        // nextRow starts a new row and row returns the current one, so each label/field pair
        // shares a row.
        builder.add(agentIdLabel).xy(1, builder.nextRow());
        // A width of 5 spans columns 3 to 7, so full-width fields cover the right-hand label
        // column too.
        builder.add(agentIdField).xyw(3, builder.row(), 5);

        builder.add(agentMailLabel).xy(1, builder.nextRow());
        builder.add(agentMailField).xyw(3, builder.row(), 5);

        builder.add(technMailLabel).xy(1, builder.nextRow());
        builder.add(technMailField).xyw(3, builder.row(), 5);

        // This row holds two pairs: recipient in columns 1 and 3, and ID prefix in columns 5 and
        // 7.
        builder.add(recipientLabel).xy(1, builder.nextRow());
        builder.add(recipientBox).xy(3, builder.row());
        builder.add(estateIdPrefixLabel).xy(5, builder.row());
        builder.add(estateIdPrefixField).xy(7, builder.row());

        builder.add(optionsLabel).xy(1, builder.nextRow());
        builder.add(publicIdExportBox).xyw(3, builder.row(), 5);
        // nextRow places the energy checkbox on its own row under the first option, with an empty
        // label cell.
        builder.add(energyCertificateBox).xyw(3, builder.nextRow(), 5);

        // add initial tooltips
        updateLocalization();

        // display in/valid values
        load(null, null);
    }

    @Override
    public List<String> getWarnings() {
        return super.getWarnings();
    }

    @Override
    public boolean isValidInput() {
        // validate must run first; isValid reports the result of that run.
        validationHandler.validate();
        return validationHandler.isValid();
    }

    @Override
    public void load(DbAgencyExport export, ImmonetDeFormat format) {
        // The null branch resets the form to defaults. Property-number publishing starts enabled
        // and the recipient starts as ALL.
        if (format==null) {
            // initialize with default values
            agentIdField.setText("");
            agentMailField.setText("");
            estateIdPrefixField.setText("");
            publicIdExportBox.setSelected(true);
            technMailField.setText("");
            recipientBox.setSelectedItem(ImmonetDeFormat.Recipient.ALL);
            energyCertificateBox.setSelected(false);
        } else {
            agentIdField.setText(format.getAgentId());
            agentMailField.setText(format.getAgentMail());
            estateIdPrefixField.setText(format.getPropertyPrefix());
            publicIdExportBox.setSelected(format.isOpenImmoPropertyPublicIdExported());
            technMailField.setText(format.getOpenImmoTechnicsMail());
            energyCertificateBox.setSelected(format.isPropertyDescriptionWithEnergyCertificate());

            ImmonetDeFormat.Recipient recipient = format.getImmonetRecipient();
            // The null check keeps ALL selected even if no recipient is returned.
            recipientBox.setSelectedItem(null!=recipient ? recipient:ImmonetDeFormat.Recipient.ALL);
        }

        // init validation-handler to detect
        // user-interaction after this point
        validationHandler.init();
    }

    @Override
    public void save(DbAgencyExport export, ImmonetDeFormat format) {
        // Saving needs a target format; a null one fails immediately with a NullPointerException.
        if (format==null) throw new NullPointerException("empty export-class!");

        // transfer values to export-class
        format.setAgentId(agentIdField.getText().trim());
        format.setAgentMail(agentMailField.getText().trim());
        format.setPropertyPrefix(estateIdPrefixField.getText().trim());
        format.setOpenImmoPropertyPublicIdExported(publicIdExportBox.isSelected());
        format.setOpenImmoTechnicsMail(technMailField.getText().trim());
        format.setPropertyDescriptionWithEnergyCertificate(energyCertificateBox.isSelected());
        // The box holds only Recipient constants, so the cast holds. A null selection removes the
        // stored recipient, which later reads back as ALL.
        format.setImmonetRecipient((ImmonetDeFormat.Recipient)recipientBox.getSelectedItem());
    }

    @Override
    protected void updateLocalization() {
        // The superclass texts are updated first; each label here is the capitalized translation
        // followed by a colon.
        super.updateLocalization();

        agentIdLabel.setText(StringUtils.capitalize(I18N.tr("agency-nr"))+":");
        agentIdField.setToolTipText(I18N.tr(
                "Enter your agency-nr, that you've received from recipient "+
                        "to identify your account. Not all recipients require this value."));

        agentMailLabel.setText(StringUtils.capitalize(I18N.tr("agency-mail"))+":");

        technMailLabel.setText(StringUtils.capitalize(I18N.tr("support-mail"))+":");
        technMailField.setToolTipText(I18N.tr(
                "Enter your e-mail address for technical feedback. "+
                        "Some recipients are sending their protocols to this address."));

        estateIdPrefixLabel.setText(StringUtils.capitalize(I18N.tr("ID-prefix"))+":");
        estateIdPrefixField.setToolTipText(I18N.tr(
                "The selected prefix is prepended to the property-ID & property-nr during the export."));

        recipientLabel.setText(StringUtils.capitalize(I18N.tr("recipient"))+":");
        recipientBox.setToolTipText(I18N.tr(
                "Use this field to specify, at which partner the exported properties are published."));

        optionsLabel.setText(StringUtils.capitalize(I18N.tr("miscellaneous"))+":");
        publicIdExportBox.setText(I18N.tr("Publish property-nr."));
        publicIdExportBox.setToolTipText(I18N.tr(
                "Enable this option to publish the property-nr next to the property-ID. "+
                        "Not all recipients support this feature."));

        energyCertificateBox.setText(I18N.tr("Append energy certificate to the description."));
        energyCertificateBox.setToolTipText(I18N.tr(
                "Enable this option to append informations about the energy certificate "+
                        "to the description of exported objects."));
    }


    /**
     * The renderer shows the translated text of a Recipient, the String itself for the width
     * prototype, and "-" for anything else, such as a null selection.
     */
    private static class RecipientRenderer extends AbstractRenderer {

        @Override
        protected void initValue(Object value) {
            if (value instanceof ImmonetDeFormat.Recipient) {
                setText(((ImmonetDeFormat.Recipient)value).getTranslation());
            } else if (value instanceof String) {
                // prototype
                setText((String)value);
            } else {
                setText("-");
            }
        }
    }

}
