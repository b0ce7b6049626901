/*
 * Swing form that edits a KyeroExport's base url, image mode, allowed image mime types, zipping
 * and energy-certificate option. build creates the components and wires the image-mode box to
 * enable the mime-type button. It then injects resources and fills in defaults through load(null).
 * load copies an export's settings into the form, and save writes them back. The image-mode box
 * holds two entries whose indices carry meaning, 0 for disabled and 1 for file, and load, save and
 * the listener all depend on that order.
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

import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;

/**
 * A panel to configure a Kyero-export.
 */
public class KyeroExportPanel extends AbstractExportPanel {

	/**
	 * Logging.
	 */
	private static final Logger LOGGER = Logger.getLogger(KyeroExportPanel.class);

	//~~~~ Variables ~~~~
	private ResourceMap resourceMap;
	private ValidationHandler validationHandler;

	private JComboBox imageTypeBox;
	private JMimeTypeButton exportMimeTypesButton;
	private JTextField baseUrlField;
	private JCheckBox energyCertificateBox;
	private JCheckBox zipExportBox;

	//~~~~ Initializer ~~~~
	/**
	 * Creates a new panel and initializes the components and the
	 * grouping.
	 */
	public KyeroExportPanel() {
		// creates components, adds listeners, fill initial values
		this.build();
	}

	/**
	 * Sets the resource-map, creates the gui-components, adds
	 * action-listeners and initialized the layout.
	 */
	private void build() {
		// set resource and action maps
		this.resourceMap = ImmoToolUtils.getResourceMap(KyeroExportPanel.class);
		this.validationHandler = ImmoToolUtils.createValidationHandler();

		// initializes layout and components
		this.buildForm();

		// adds action listeners
		this.imageTypeBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Only the file entry (index 1) enables mime-type selection; disabled (0) and no
				// selection (-1) leave it off.
				exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
			}
		});

		//~~~~ post-initialize ~~~~
		// read resource-maps for buttons, labels, etc. from "resources/...
		resourceMap.injectComponents(this);
		// load(null) runs after resource injection, so the form starts with the defaults set
		// there, and the validator is then initialized on those values.
		this.load(null);
		validationHandler.init();
	}

	/**
	 * Creates all GUI components.
	 */
	private void buildForm() {
		this.baseUrlField = new JTextField();
		this.baseUrlField.setName("baseUrlField");

		this.energyCertificateBox = new JCheckBox();
		this.energyCertificateBox.setName("energyCertificateBox");

		this.zipExportBox = new JCheckBox();
		this.zipExportBox.setName("zipExportBox");

		this.exportMimeTypesButton = new JMimeTypeButton();
		this.exportMimeTypesButton.setName("exportMimeTypesButton");
		this.exportMimeTypesButton.setHorizontalAlignment(SwingConstants.LEFT);
		try {
			this.exportMimeTypesButton.addImageTypes(new String[]{
						"image/gif", "image/jpeg", "image/png"
					});
		} catch (Exception ex) {
			LOGGER.warn("Can't register image mime-types!");
			LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
		}

		this.imageTypeBox = new JComboBox(new DefaultComboBoxModel());
		this.imageTypeBox.setName("imageTypeBox");
		// The prototype value sets the box's preferred width regardless of the localized entry
		// texts.
		this.imageTypeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
		((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(
				resourceMap.getString("label.imageType.disabled"));
		((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(
				resourceMap.getString("label.imageType.file"));

		// register validators
		validationHandler.putRule(this.baseUrlField, ValidationHandler.URL);

		// create form-builder
		DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder(
				"right:pref, 3dlu, 50dlu:grow, 3dlu, right:pref, 3dlu, 50dlu", this);

		// In the seven-column layout, a span of 5 stretches the field from the first value column
		// across the second label and value columns.
		builder.append(resourceMap.getString("label.baseUrl"), this.baseUrlField, 5);
		builder.nextLine();
		builder.append(resourceMap.getString("label.imageType"), this.imageTypeBox);
		// The mime-type button spans columns 5 to 7, next to the image-mode box in column 3.
		builder.append(this.exportMimeTypesButton, 3);
		builder.nextLine();
		builder.append(resourceMap.getString("label.options"), this.zipExportBox, 5);
		builder.nextLine();
		builder.append("", this.energyCertificateBox, 5);
		builder.nextLine();

		// repaint layouts
		this.revalidate();
		this.repaint();
	}

	@Override
	public List<String> getWarnings() {
		List<String> warnings = super.getWarnings();
		// The full-transfer warning is always added, since KyeroExport never uploads
		// incrementally.
		warnings.add(resourceMap.getString("warning.fullTransfer"));
		return warnings;
	}

	@Override
	public boolean isValidInput() {
		// validate() runs first, so isValid reflects the current field contents rather than an
		// earlier check.
		validationHandler.validate();
		return validationHandler.isValid();
	}

	/**
	 * load is final because build calls it during construction, so the call can't dispatch to a
	 * subclass override whose fields aren't initialized yet.
	 */
	@Override
	public final void load(AbstractExport export) {
		// Without an export the form shows defaults: no image mode (index -1), which save treats
		// like disabled, and a base url prefilled with the scheme only.
		if (export == null) {
			// set some default values
			this.imageTypeBox.setSelectedIndex(-1);
			this.energyCertificateBox.setSelected(false);
			this.zipExportBox.setSelected(false);
			this.baseUrlField.setText("http://");
			this.exportMimeTypesButton.clearSelection();
			this.exportMimeTypesButton.setEnabled(false);
		} else {
			// check given export and transport
			if (export instanceof KyeroExport) {
				KyeroExport config = (KyeroExport) export;

				// set settings
				this.zipExportBox.setSelected(config.isZipped());
				this.energyCertificateBox.setSelected(config.isEnergyCertificateAppendedToDescription());
				// The stored base url is only shown while the field is enabled; otherwise the
				// placeholder stays, and save then stores an empty url.
				this.baseUrlField.setText(this.baseUrlField.isEnabled()
						? config.getBaseUrl()
						: "http://");
				// Any image mode other than file maps to index 0, the disabled entry.
				if (config.isImageModeFile()) {
					this.imageTypeBox.setSelectedIndex(1);
				} else {
					this.imageTypeBox.setSelectedIndex(0);
				}
				this.exportMimeTypesButton.clearSelection();
				this.exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
				if (this.exportMimeTypesButton.isEnabled()) {
					// An item is ticked when the export's mime-type list contains its string form;
					// types the button doesn't offer don't appear in the form.
					for (JMimeTypeButton.Item item : (List<JMimeTypeButton.Item>) (List) this.exportMimeTypesButton.getMimeTypeItems()) {
						String mimeType = item.getMimeType().toString();
						item.setSelected(export.getMimeTypes().contains(mimeType));
					}
				}
			} else {
				throw new IllegalArgumentException("invalid export-class: "
						+ export.getClass().getName());
			}
		}

		// initialize validator
		validationHandler.init();
	}

	@Override
	public void save(AbstractExport export) {
		if (export instanceof KyeroExport) {
			KyeroExport config = (KyeroExport) export;
			config.setZipped(this.zipExportBox.isSelected());
			config.setEnergyCertificateAppendedToDescription(this.energyCertificateBox.isSelected());
			// The url is only trimmed here; the export adds the trailing slash later through
			// getBaseUrl.
			config.setBaseUrl(this.baseUrlField.isEnabled()
					? this.baseUrlField.getText().trim()
					: "");
			if (imageTypeBox.getSelectedIndex() == 1) {
				config.setImageMode("file");
			} else {
				config.setImageMode("disabled");
			}
			// The list is cleared first and refilled only in file mode, so saving with images
			// disabled or unselected leaves the export with no allowed mime types.
			export.getMimeTypes().clear();
			if (imageTypeBox.getSelectedIndex() > 0) {
				// add all selected mime-types
				for (JMimeTypeButton.Item mimeTypeItem : (List<JMimeTypeButton.Item>) (List) this.exportMimeTypesButton.getMimeTypeItems()) {
					if (mimeTypeItem.isSelected() == false) {
						continue;
					}
					export.getMimeTypes().add(mimeTypeItem.getMimeType().toString());
				}
			}
		} else {
			throw new IllegalArgumentException("invalid export-class: "
					+ export.getClass().getName());
		}
	}
}
