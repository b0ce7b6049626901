/*
 * Swing form that edits the settings of an ImmopoolDeFormat: agency number, agency and support
 * mail addresses, an ID prefix, ZIP compression and whether energy-certificate data goes into the
 * description. The constructor creates the components, registers validation rules, lays them out,
 * sets the localized texts and then calls load with nulls so every field starts from its default.
 * load copies a format's values into the fields and re-initialises the validation handler. save
 * writes the trimmed field texts and checkbox states back into a given format. isValidInput runs
 * the registered rules and reports their combined result.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;
import com.jallalio.openestate.tool.utils.forms.ValidationRule;

import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Contains a collection of options to configure a {@link ImmopoolDeFormat}.
 */
public class ImmopoolDeFormatPanel extends AbstractFormatPanel<ImmopoolDeFormat> {

  private static final Logger LOGGER
      = LoggerFactory.getLogger(ImmopoolDeFormatPanel.class);
  static private final I18n I18N
      = I18nFactory.getI18n(ImmopoolDeFormatPanel.class);

  /**
   * Handles UI-component validation.
   */
  private ValidationHandler validationHandler;

  private JLabel agentIdLabel;
  private JTextField agentIdField;
  private JLabel estateIdPrefixLabel;
  private JTextField estateIdPrefixField;
  private JLabel agentMailLabel;
  private JTextField agentMailField;
  private JLabel technMailLabel;
  private JTextField technMailField;
  private JLabel optionsLabel;
  private JCheckBox zipExportBox;
  private JCheckBox energyCertificateBox;

  /**
   * Constructs this panel.
   */
  public ImmopoolDeFormatPanel() {
    super();
    build();
  }

  /**
   * Builds this panel.
   */
  private void build() {
    validationHandler = ImmoToolUtils.createValidationHandler();
    optionsLabel = new JLabel();
    zipExportBox = new JCheckBox();
    energyCertificateBox = new JCheckBox();
    agentIdLabel = new JLabel();
    agentIdField = new JTextField();
    estateIdPrefixLabel = new JLabel();
    estateIdPrefixField = new JTextField();
    technMailLabel = new JLabel();
    technMailField = new JTextField();
    agentMailLabel = new JLabel();
    agentMailField = new JTextField();

    // The agency number is the only required field; the two mail fields below accept empty input.
    validationHandler.putRule(agentIdField, ValidationHandler.NOT_BLANK);
    // Null, empty or whitespace-only input passes without reaching the EMAIL rule, so "  " is
    // accepted and only a non-blank value has to look like a mail address.
    validationHandler.putRule(technMailField, new ValidationRule() {
      @Override
      public boolean isValid(Object object) {
        if (object != null && object.toString().trim().length() != 0) {
          return ValidationHandler.EMAIL.isValid(object);
        } else {
          return true;
        }
      }
    });
    // Same optional-mail rule as for the support mail, applied to the agency mail.
    validationHandler.putRule(agentMailField, new ValidationRule() {
      @Override
      public boolean isValid(Object object) {
        if (object != null && object.toString().trim().length() != 0) {
          return ValidationHandler.EMAIL.isValid(object);
        } else {
          return true;
        }
      }
    });

    // Seven columns: right-aligned labels in columns 1 and 5, fields in columns 3 and 7, with only
    // column 3 growing; xyw(3, row, 5) spans columns 3 to 7, the full width right of the labels.
    DefaultFormBuilder b = DefaultFormBuilder.create(
        "right:pref, 3dlu, 50dlu:grow, 6dlu, right:pref, 3dlu, 50dlu",
        this);
    b.add(agentIdLabel).xy(1, b.nextRow());
    b.add(agentIdField).xyw(3, b.row(), 5);
    b.add(agentMailLabel).xy(1, b.nextRow());
    b.add(agentMailField).xyw(3, b.row(), 5);
    // The support mail and the ID prefix share one row, with the mail in column 3 and the prefix
    // label and field in columns 5 and 7.
    b.add(technMailLabel).xy(1, b.nextRow());
    b.add(technMailField).xy(3, b.row());
    b.add(estateIdPrefixLabel).xy(5, b.row());
    b.add(estateIdPrefixField).xy(7, b.row());
    b.add(optionsLabel).xy(1, b.nextRow());
    b.add(zipExportBox).xyw(3, b.row(), 5);
    // nextRow() puts the energy checkbox on its own row under the ZIP box, with the same span and
    // no label of its own.
    b.add(energyCertificateBox).xyw(3, b.nextRow(), 5);

    // Runs only after every component exists, since updateLocalization sets texts on all of them.
    updateLocalization();
    // With a null format the fields take defaults: empty texts, ZIP checked, energy certificate
    // unchecked.
    load(null, null);
  }

  @Override
  public List<String> getWarnings() {
    return super.getWarnings();
  }

  /**
   * validate() has to run before isValid() so the reported status reflects the current field
   * contents.
   */
  @Override
  public boolean isValidInput() {
    // validate registered input-components
    validationHandler.validate();

    // return overall validation status
    return validationHandler.isValid();
  }

  @Override
  public void load(DbAgencyExport export, ImmopoolDeFormat format) {
    if (format == null) {
      agentIdField.setText("");
      agentMailField.setText("");
      estateIdPrefixField.setText("");
      technMailField.setText("");
      zipExportBox.setSelected(true);
      energyCertificateBox.setSelected(false);
    } else {
      agentIdField.setText(format.getAgentId());
      agentMailField.setText(format.getAgentMail());
      estateIdPrefixField.setText(format.getPropertyPrefix());
      technMailField.setText(format.getImmoXmlTechnicsMail());
      energyCertificateBox.setSelected(format.isPropertyDescriptionWithEnergyCertificate());
      AbstractFormat.Compression compression = format.getCompression();
      // Comparing from the constant makes a null compression safe; only ZIP checks the box, and
      // any other value, null included, leaves it unchecked.
      zipExportBox.setSelected(AbstractFormat.Compression.ZIP.equals(compression));
    }
    this.validationHandler.init();
  }

  @Override
  public void save(DbAgencyExport export, ImmopoolDeFormat format) {
    // A target format is required; null is rejected with a NullPointerException instead of being
    // ignored.
    if (format == null) {
      throw new NullPointerException("empty export-class!");
    }
    // Trimming turns whitespace-only input into an empty string before it is stored.
    format.setAgentId(agentIdField.getText().trim());
    format.setAgentMail(agentMailField.getText().trim());
    format.setImmoXmlTechnicsMail(technMailField.getText().trim());
    format.setPropertyPrefix(estateIdPrefixField.getText().trim());
    format.setPropertyDescriptionWithEnergyCertificate(energyCertificateBox.isSelected());
    // The checkbox maps to just two values, so after a load and save any compression other than
    // ZIP comes back as UNCOMPRESSED.
    format.setCompression(zipExportBox.isSelected() ? AbstractFormat.Compression.ZIP : AbstractFormat.Compression.UNCOMPRESSED);
  }

  @Override
  protected void updateLocalization() {
    super.updateLocalization();

    // Each label is the translated key with its first letter capitalised plus a colon; an
    // untranslated "agency-nr" becomes "Agency-nr:".
    agentIdLabel.setText(StringUtils.capitalize(I18N.tr("agency-nr")) + ":");
    agentIdField.setToolTipText(I18N.tr("Enter your agency-nr, that you've received from recipient to identify your account. "
        + "Not all recipients require this value."));

    agentMailLabel.setText(StringUtils.capitalize(I18N.tr("agency-mail")) + ":");

    technMailLabel.setText(StringUtils.capitalize(I18N.tr("support-mail")) + ":");
    technMailField.setToolTipText(I18N.tr("Enter your e-mail address for technical feedback. "
        + "Some recipients are sending their protocols to this address."));

    estateIdPrefixLabel.setText(StringUtils.capitalize(I18N.tr("ID-prefix")) + ":");
    estateIdPrefixField.setToolTipText(I18N.tr("The selected prefix is prepended to the property-ID & property-nr during the export."));

    optionsLabel.setText(StringUtils.capitalize(I18N.tr("miscellaneous")) + ":");
    zipExportBox.setText(I18N.tr("Compress exported files into a ZIP-archive."));
    zipExportBox.setToolTipText(I18N.tr("Compressing the exported files into a ZIP-archive will reduce the total file size of the export."));
    energyCertificateBox.setText(I18N.tr("Append energy certificate to the description."));
    energyCertificateBox.setToolTipText(I18N.tr("Enable this option to append informations about the energy certificate to the description of exported objects."));
  }

}
