/*
 * Swing form that edits an IdxCsvFormat's agency number, export locale, ZIP compression,
 * property-number identification and energy-certificate option. The constructor runs build(),
 * which creates the widgets, registers a rule for the locale box, lays them out, sets translated
 * texts and clears every field through load(null, null). load() copies a format's values into the
 * widgets, save() writes them back, and isValidInput() runs the registered rule. The widgets are
 * created only in build(), so every other instance method here depends on the constructor having
 * run it.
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
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A panel to edit basic format options and to capture 
 * user input to configure a {@link IdxCsvFormat}-instance.
 *
 * @see IdxCsvFormat
 */
public class IdxCsvFormatPanel extends AbstractFormatPanel<IdxCsvFormat> {
	
	private final static Logger LOGGER = LoggerFactory.getLogger(IdxCsvFormatPanel.class);
	private final static I18n I18N = I18nFactory.getI18n(IdxCsvFormatPanel.class);
	
	/**
	 * Holds the rule for the locale combo box; load() calls init() on it, and isValidInput() calls
	 * validate() and reads the outcome.
	 */
	private ValidationHandler validationHandler;
	
	private JLabel agentIdLabel;
	private JTextField agentIdField;
	private JLabel optionsLabel;
	private JCheckBox zipExportBox;
	private JCheckBox publicIdBox;
	private JCheckBox energyCertificateBox;
	private LocaleComboBox exportLocaleBox;
	
	
	/** Creates a new instance of {@link IdxCsvFormatPanel}. */
	public IdxCsvFormatPanel() {
		super();
		build();
	}
	
	
	private void build() {
		validationHandler = ImmoToolUtils.createValidationHandler();
		
		optionsLabel = new JLabel();
		zipExportBox = new JCheckBox();
		publicIdBox = new JCheckBox();
		energyCertificateBox = new JCheckBox();

		agentIdLabel = new JLabel();
		agentIdField = new JTextField();
		
		exportLocaleBox = new LocaleComboBox(AgencyPlugin.getLocales(), true);
		
		// While no locale is selected, this rule makes isValidInput() return false.
		validationHandler.putRule(exportLocaleBox, new NonEmptyComboBoxRule(exportLocaleBox));
		
		// Seven columns: a label, a growing agent-number field, a gap, then two more columns. On
		// row one the locale box spans columns 5 to 7, and each checkbox spans columns 3 to 7 on
		// its own row.
		DefaultFormBuilder builder = DefaultFormBuilder.create(
				"right:pref, 3dlu, 50dlu:grow, 6dlu, right:pref, 3dlu, 50dlu",
				this
		);
		builder.add(agentIdLabel).xy(1, builder.nextRow());
		builder.add(agentIdField).xy(3, builder.row());
		builder.add(exportLocaleBox).xyw(5, builder.row(), 3);
		
		builder.add(optionsLabel).xy(1, builder.nextRow());
		builder.add(zipExportBox).xyw(3, builder.row(), 5);
		builder.add(publicIdBox).xyw(3, builder.nextRow(), 5);
		builder.add(energyCertificateBox).xyw(3, builder.nextRow(), 5);
		
		// The texts are set only once the widgets exist. load(null, null) then empties the field
		// and clears the locale selection.
		updateLocalization();
		load(null, null);
	}
	
	
	/** {@inheritDoc } */
	@Override
	public List<String> getWarnings() {
		// Adds to the superclass list. The full-export warning is always added, and the
		// property-number warning only while the public-id box is ticked.
		List<String> result = super.getWarnings();
		
		 // warn about full-exports
		result.add(AgencyPluginUtils.Message.FULL_EXPORT_WARNING.getTranslation());
		
		// warn about miscellaneous
		if (this.publicIdBox.isSelected()) {
			result.add(AgencyPluginUtils.Message.PROPERTY_NR_IDENTIFICATION_WARNING.getTranslation());
		}
		
		return result;
	}
	
	
	/** {@inheritDoc } */
	@Override
	public boolean isValidInput() {
		validationHandler.validate();
		return validationHandler.isValid();
	}
	
	
	/** {@inheritDoc } */
	@Override
	public void load(DbAgencyExport export, IdxCsvFormat fmt) {
		// A null format resets every widget. The export argument is not read in either branch.
		if (fmt == null) {
			this.agentIdField.setText("");
			// Index -1 leaves the combo box with no selection.
			this.exportLocaleBox.setSelectedIndex(-1);
			this.publicIdBox.setSelected(false);
			this.zipExportBox.setSelected(false);
			this.energyCertificateBox.setSelected(false);
		} else {
			this.agentIdField.setText(fmt.getAgentId());
			this.exportLocaleBox.setSelectedLocale(fmt.getLanguage());
			this.publicIdBox.setSelected(fmt.isPropertyPublicId());
			this.energyCertificateBox.setSelected(fmt.isPropertyDescriptionWithEnergyCertificate());
			
			AbstractFormat.Compression compression = fmt.getCompression();
			// The constant is the receiver of equals, so a null compression is handled and leaves
			// the box unchecked, as does any value other than ZIP.
			this.zipExportBox.setSelected(AbstractFormat.Compression.ZIP.equals(compression));
		}
		validationHandler.init();
	}
	
	
	/** {@inheritDoc } */
	@Override
	public void save(DbAgencyExport export, IdxCsvFormat fmt) {
		// Unlike load(), saving needs a target format, because the values are written into it.
		if (fmt == null)
			throw new NullPointerException("empty export-class!");
		// The text is trimmed, so "  A12 " is stored as "A12", and an all-blank entry becomes "".
		fmt.setAgentId(this.agentIdField.getText().trim());
		fmt.setLanguage(this.exportLocaleBox.getSelectedLocale());
		fmt.setPropertyPublicId(this.publicIdBox.isSelected());
		fmt.setPropertyDescriptionWithEnergyCertificate(this.energyCertificateBox.isSelected());
		// Only two values can come from the checkbox. A format loaded with any compression other
		// than ZIP is saved back as UNCOMPRESSED.
		fmt.setCompression(this.zipExportBox.isSelected() ? AbstractFormat.Compression.ZIP : AbstractFormat.Compression.UNCOMPRESSED);
	}
	
	
	/** {@inheritDoc } */
	@Override
	protected void updateLocalization() {
		super.updateLocalization();
		
		// The translated term is capitalized and given a colon, so an untranslated "agency-nr"
		// shows as "Agency-nr:".
		agentIdLabel.setText(StringUtils.capitalize(I18N.tr("agency-nr")) + ":");
		agentIdField.setToolTipText(I18N.tr("Enter your agency-nr, that you've received from recipient to identify your account. Not all recipients require this value."));
		exportLocaleBox.setToolTipText(I18N.tr("The properties will be sent to the recipient in the selected language."));
		
		optionsLabel.setText(StringUtils.capitalize(I18N.tr("miscellaneous")) + ":");
		publicIdBox.setText(I18N.tr("Use property number for identification."));
		publicIdBox.setToolTipText(I18N.tr("Enable this option to export the property number instead of the property ID."));
		zipExportBox.setText(I18N.tr("Compress exported files into a ZIP-archive."));
		zipExportBox.setToolTipText(I18N.tr("Compressing the exported files into a ZIP-archive will reduce the total file size of the export."));
		energyCertificateBox.setText(I18N.tr("Append energy certificate to the description."));
		energyCertificateBox.setToolTipText(I18N.tr("Enable this option to append informations about the energy certificate to the description of exported objects."));
	}
	
	
}
