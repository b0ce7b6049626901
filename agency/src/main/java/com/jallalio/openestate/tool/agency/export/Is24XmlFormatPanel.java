/*
 * Presents a Swing form for the IS24 export settings and moves values between it and an
 * Is24XmlFormat. The constructor's build step creates every widget, registers validation rules,
 * lays the widgets out, sets their texts through updateLocalization and loads defaults through
 * load(null, null). Widgets must exist before updateLocalization and load run, because both
 * dereference them. load copies format values into the widgets and re-initialises validation. save
 * writes trimmed texts and selections back. isValidInput runs the validation rules, and
 * getWarnings adds a hint when the property number is used as identifier.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyPlugin;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.LocaleComboBox;
import com.jallalio.openestate.tool.utils.forms.NonEmptyComboBoxRule;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;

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
 * Configuration panel for <a href="Is24XmlFormat.html">Is24XmlFormat</a> objects.
 *
 */
public class Is24XmlFormatPanel extends AbstractFormatPanel<Is24XmlFormat> {

  private static final Logger LOGGER = LoggerFactory.getLogger(Is24XmlFormatPanel.class);
  private static final I18n I18N = I18nFactory.getI18n(Is24XmlFormatPanel.class);

  /**
   * Created in build with rules for the agent-ID field, the support-mail field and the language
   * box; load calls init on it and isValidInput asks it for the current result.
   */
  private ValidationHandler validationHandler;

  private JLabel agentIdLabel;
  private JTextField agentIdField;
  private JLabel estateIdPrefixLabel;
  private JTextField estateIdPrefixField;
  private JLabel technMailLabel;
  private JTextField technMailField;
  private JLabel exportLineBreakLabel;
  private JComboBox exportLineBreakBox;
  private JLabel optionsLabel;
  private JCheckBox zipExportBox;
  private JCheckBox publicIdBox;
  private JCheckBox energyCertificateBox;
  private LocaleComboBox exportLocaleBox;

  public Is24XmlFormatPanel() {
    super();
    build();
  }

  // ==========>>>> CREATE AND CONFIGURE UI <<<<==========

  private void build() {
    // Has to exist before the putRule calls further down, which register rules on it.
    validationHandler = ImmoToolUtils.createValidationHandler();

    this.optionsLabel = new JLabel();
    this.zipExportBox = new JCheckBox();
    this.publicIdBox = new JCheckBox();
    this.energyCertificateBox = new JCheckBox();
    this.exportLocaleBox = new LocaleComboBox(AgencyPlugin.getLocales(), true);

    this.agentIdLabel = new JLabel();
    this.agentIdField = new JTextField();
    this.estateIdPrefixLabel = new JLabel();
    this.estateIdPrefixField = new JTextField();

    this.technMailLabel = new JLabel();
    this.technMailField = new JTextField();

    this.exportLineBreakLabel = new JLabel();
    this.exportLineBreakBox = new JComboBox();
    // The prototype value sizes the box from the width of that string, so its width does not
    // depend on the rendered line-break entries.
    this.exportLineBreakBox.setRenderer(new LineBreakModeRenderer());
    this.exportLineBreakBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
    // Adds one entry per LineBreakMode constant, in enum order; load and save rely on the box
    // holding only these constants.
    for (AbstractXmlFormat.LineBreakMode mode : AbstractXmlFormat.LineBreakMode.values()) {
      this.exportLineBreakBox.addItem(mode);
    }

    // initialize validation handler
    // with rules for:
    //    - agent ID
    //    - E-mail address
    //    - Export language
    validationHandler.putRule(agentIdField, ValidationHandler.NOT_BLANK);
    validationHandler.putRule(technMailField, ValidationHandler.EMAIL);
    // load(null, null) leaves the language box at index -1, so a freshly built panel fails
    // validation until a language is chosen.
    validationHandler.putRule(exportLocaleBox, new NonEmptyComboBoxRule(exportLocaleBox));

    // configure layout-builder
    final DefaultFormBuilder builder = DefaultFormBuilder.create(
        "right:pref, 3dlu, 50dlu:grow, 6dlu, right:pref, 3dlu, 50dlu",
        this);

    // nextRow opens a new form row and row() reuses the current one, so the agent field and the
    // language box share this row; the box spans columns 5 to 7.
    builder.add(this.agentIdLabel).xy(1, builder.nextRow());
    builder.add(this.agentIdField).xy(3, builder.row());
    builder.add(this.exportLocaleBox).xyw(5, builder.row(), 3);

    // technical e-mail address
    builder.add(this.technMailLabel).xy(1, builder.nextRow());
    builder.add(this.technMailField).xy(3, builder.row());

    // entity prefix
    builder.add(this.estateIdPrefixLabel).xy(5, builder.row());
    builder.add(this.estateIdPrefixField).xy(7, builder.row());

    // line break
    builder.add(this.exportLineBreakLabel).xy(1, builder.nextRow());
    builder.add(this.exportLineBreakBox).xy(3, builder.row());

    builder.add(this.optionsLabel).xy(1, builder.nextRow());
    // The checkboxes span columns 3 to 7; the first shares the options-label row and the next two
    // each open a new row without a label.
    builder.add(this.publicIdBox).xyw(3, builder.row(), 5);
    builder.add(this.zipExportBox).xyw(3, builder.nextRow(), 5);
    builder.add(this.energyCertificateBox).xyw(3, builder.nextRow(), 5);

    // initialize localization
    updateLocalization();

    // load data
    load(null, null);
  }


  // ==========>>>> PUBLIC METHODS <<<<==========

  @Override
  public List<String> getWarnings() {
    // Starts from the base panel's warnings and appends one more hint only while the
    // property-number checkbox is selected.
    List<String> messages = super.getWarnings();

    // provide hint about identification by property number
    if (this.publicIdBox.isSelected()) {
      messages.add(AgencyPluginUtils.Message.PROPERTY_NR_IDENTIFICATION_WARNING.getTranslation());
    }

    return messages;
  }

  @Override
  public boolean isValidInput() {
    // validate runs first so that isValid reflects the current widget contents rather than an
    // earlier check.
    validationHandler.validate();
    return validationHandler.isValid();
  }

  /**
   * Loads the specified data into this panel.
   * @param export the export to load
   * @param format the format to load, or {@code null} for defaults
   */
  @Override
  public void load(DbAgencyExport export, Is24XmlFormat format) {
    // Without a format the widgets show defaults: empty texts, NATIVE line breaks, no language
    // selected, ZIP compression on and the other two options off.
    if (format == null) {
      this.agentIdField.setText("");
      this.estateIdPrefixField.setText("");
      this.exportLineBreakBox.setSelectedItem(AbstractXmlFormat.LineBreakMode.NATIVE);
      this.exportLocaleBox.setSelectedIndex(-1);
      this.publicIdBox.setSelected(false);
      this.technMailField.setText("");
      this.zipExportBox.setSelected(true);
      this.energyCertificateBox.setSelected(false);
    } else {
      this.agentIdField.setText(format.getAgentId());
      this.estateIdPrefixField.setText(format.getPropertyPrefix());
      this.exportLocaleBox.setSelectedLocale(format.getLanguage());
      this.publicIdBox.setSelected(format.isPropertyPublicId());
      this.technMailField.setText(format.getAgentMail());
      this.energyCertificateBox.setSelected(format.isPropertyDescriptionWithEnergyCertificate());

      // compression
      final AbstractFormat.Compression compression = format.getCompression();
      // The checkbox is ticked only for ZIP; any other compression, or null, leaves it unticked.
      this.zipExportBox.setSelected(AbstractFormat.Compression.ZIP.equals(compression));

      // line break
      final AbstractXmlFormat.LineBreakMode lineBreak = format.getXmlLineBreak();
      // A missing line-break setting falls back to NATIVE, the same value used for defaults.
      this.exportLineBreakBox.setSelectedItem((lineBreak != null) ? lineBreak : AbstractXmlFormat.LineBreakMode.NATIVE);
    }

    // Runs after all fields are filled, so the validation state starts from the loaded values.
    validationHandler.init();
  }

  /**
   * Saves the currently displayed data into the specified object.
   * @param export the export to save into
   * @param format the format to save into
   */
  @Override
  public void save(DbAgencyExport export, Is24XmlFormat format) {
    if (format == null) {
      // A null target is rejected before any setter runs, so nothing is written partially.
      throw new NullPointerException("empty export-class!");
    }

    // Text fields are stored trimmed, for example " 4711 " becomes "4711", so surrounding blanks
    // never reach the export settings.
    format.setAgentId(this.agentIdField.getText().trim());
    format.setPropertyPrefix(this.estateIdPrefixField.getText().trim());
    format.setLanguage(this.exportLocaleBox.getSelectedLocale());
    format.setAgentMail(this.technMailField.getText().trim());
    format.setPropertyPublicId(this.publicIdBox.isSelected());
    format.setPropertyDescriptionWithEnergyCertificate(this.energyCertificateBox.isSelected());

    // The cast holds because build adds only LineBreakMode constants to this box.
    format.setXmlLineBreak((AbstractXmlFormat.LineBreakMode) this.exportLineBreakBox.getSelectedItem());

    // Inverse of the mapping in load, except that a format loaded with a compression other than
    // ZIP is saved back as UNCOMPRESSED when the box stays unticked.
    format.setCompression(this.zipExportBox.isSelected() ? AbstractFormat.Compression.ZIP : AbstractFormat.Compression.UNCOMPRESSED);
  }


  // ==========>>>> PROTECTED METHODS <<<<==========

  @Override
  protected void updateLocalization() {
    // build creates the labels without text, so every visible label and tooltip gets its text
    // here.
    super.updateLocalization();

    // Each label is the translated term with its first letter capitalised and a colon appended,
    // for example "agency-nr" becomes "Agency-nr:".
    this.agentIdLabel.setText(StringUtils.capitalize(I18N.tr("agency-nr")) + ":");
    this.agentIdField.setToolTipText(I18N.tr("Enter your agency-nr, that you've received from recipient to identify your account. Not all recipients require this value."));

    // tech-mail
    this.technMailLabel.setText(StringUtils.capitalize(I18N.tr("support-mail")) + ":");
    this.technMailField.setToolTipText(I18N.tr("Enter your e-mail address for technical feedback. Some recipients are sending their protocols to this address."));

    this.exportLineBreakLabel.setText(StringUtils.capitalize(I18N.tr("line break")) + ":");
    this.exportLineBreakBox.setToolTipText(I18N.tr("Use this field to specify, how line breaks are written into the exported file."));

    // entity prefix
    this.estateIdPrefixLabel.setText(StringUtils.capitalize(I18N.tr("ID-prefix")) + ":");
    this.estateIdPrefixField.setToolTipText(I18N.tr("The selected prefix is prepended to the property-ID & property-nr during the export."));

    this.exportLocaleBox.setToolTipText(I18N.tr("The properties will be sent to the recipient in the selected language."));

    this.optionsLabel.setText(StringUtils.capitalize(I18N.tr("miscellaneous")) + ":");
    this.publicIdBox.setText(I18N.tr("Use property number for identification."));
    this.publicIdBox.setToolTipText(I18N.tr("Enable this option to export the property number instead of the property ID."));
    this.zipExportBox.setText(I18N.tr("Compress exported files into a ZIP-archive."));
    this.zipExportBox.setToolTipText(I18N.tr("Compressing the exported files into a ZIP-archive will reduce the total file size of the export."));
    this.energyCertificateBox.setText(I18N.tr("Append energy certificate to the description."));
    this.energyCertificateBox.setToolTipText(I18N.tr("Enable this option to append informations about the energy certificate to the description of exported objects."));

  }

}
