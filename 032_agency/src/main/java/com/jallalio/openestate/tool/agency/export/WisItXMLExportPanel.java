/*
 * Swing setup form for the WIS.it export, with an agent ID field, an image-mode selector with a
 * MIME-type chooser, options for public IDs and the energy certificate, and a footer with a
 * partner logo and link. load copies an export's settings into the widgets, or clears them when
 * given null, and save writes them back; both accept only a WisItXMLExport. A validation handler
 * limits the agent ID length and is re-initialised after each load. The MIME-type chooser is
 * enabled only while the "file" image mode is selected, and its selection is saved only in that
 * mode.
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

public class WisItXMLExportPanel extends AbstractExportPanel {

	private static final Logger LOGGER = Logger.getLogger(WisItXMLExportPanel.class);

	private ResourceMap resourceMap;
	
	private ValidationHandler validationHandler;
	
	private JTextField agentIdField;

	private JComboBox imageTypeBox;
	
	private JMimeTypeButton exportMimeTypesButton;
	
	private JCheckBox publicIdBox;

	private JCheckBox energyCertificateBox;
	
	
	public WisItXMLExportPanel() {
		super();
		
		build();
	}
	

	/**
	 * The order matters: buildForm reads labels from the resource map, the component names set
	 * there let injectComponents apply resources, and load must run after all widgets exist.
	 */
	private void build() {
		// get resource-map
		resourceMap = ImmoToolUtils.getResourceMap(WisItXMLExportPanel.class);
		
		// create validation manager
		validationHandler = ImmoToolUtils.createValidationHandler();
		
		// create setup-form
		buildForm();
		
		// add listener to toggle MIME-types
		imageTypeBox.addActionListener(new 
			ActionListener() {
				@Override
				public void actionPerformed(ActionEvent evt) {
					// Index 0 is "disabled" and 1 is "file"; no selection (-1) also leaves the
					// chooser disabled.
					exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
				}
			}
		);

		// inject resources
		resourceMap.injectComponents(this);

		// perform initial loading of exports settings
		load(null);

		// activate validation manager, after all values was loaded
		validationHandler.init();
	}


	private void buildForm() {
		// create fields for this panel
		agentIdField = new JTextField();
		agentIdField.setName("agentIdField");
		
		exportMimeTypesButton = new JMimeTypeButton();
		exportMimeTypesButton.setName("exportMimeTypesButton");
		exportMimeTypesButton.setHorizontalAlignment(SwingConstants.LEFT);
		exportMimeTypesButton.addApplicationTypes();
		exportMimeTypesButton.addAudioTypes();
		exportMimeTypesButton.addImageTypes();
		exportMimeTypesButton.addTextTypes();
		exportMimeTypesButton.addVideoTypes();

		// Item positions carry meaning: index 0 is the disabled mode and index 1 the file mode,
		// and both load and save depend on this order.
		imageTypeBox = new JComboBox<String>(new DefaultComboBoxModel());
		imageTypeBox.setName("imageTypeBox");
		((DefaultComboBoxModel)imageTypeBox.getModel()).addElement(resourceMap.getString("label.imageType.disabled"));
		((DefaultComboBoxModel)imageTypeBox.getModel()).addElement(resourceMap.getString("label.imageType.file"));

		publicIdBox = new JCheckBox();
		publicIdBox.setName("publicIdBox");

		energyCertificateBox = new JCheckBox();
		energyCertificateBox.setName("energyCertificateBox");

		validationHandler.putRule(
			agentIdField, new ValidationRule() {
				@Override
				public boolean isValid(Object value) {
					// Valid when the value is non-null and its trimmed text has fewer than 150
					// characters; an empty field passes.
					return value!=null && (value.toString().trim().length()==0 || value.toString().trim().length()<150) ? true : false;
				}
			}
		);

		// build the form
		DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:pref, 3dlu, 50dlu:grow, 3dlu, right:pref, 3dlu, 50dlu");

		// The column spec is label, growing field, label, fixed field; a span of 5 stretches a
		// component across every column after its label.
		builder.append(resourceMap.getString("label.agentId"), agentIdField, 5);
		builder.nextLine();

		builder.append(resourceMap.getString("label.imageType"), imageTypeBox);
		builder.append(exportMimeTypesButton, 3);
		builder.nextLine();
		
		builder.append(resourceMap.getString("label.options"), publicIdBox, 5);
		builder.nextLine();

		builder.append("", energyCertificateBox, 5);
		builder.nextLine();

		// related websites
		JPanel footer = new JPanel(new FlowLayout(FlowLayout.CENTER));
		final TitledBorder footerBorder = BorderFactory.createTitledBorder(ImmoToolApp.getApplication().getApplicationResources().getString("label.supportedBy"));
		footer.setBorder(footerBorder);
		// If the link or logo cannot be created, the error is logged and the footer stays without
		// content, so the panel still opens.
		try {
			URL wisItUrl = new URL("http://www.realty.example/");
			appendFooterImage(
					footer,
					"<html><div style=\"padding:3px; text-align:center;\"><b>Example Realty</b><br>mediatore e consulente immobiliare<br>Sample Town, Italia<br><b style=\"color:blue;\">www.realty.example</b></div></html>",
					wisItUrl,
					ImmoToolApp.class.getResource("/com/jallalio/openestate/tool/resources/logos/partner.png")
			);
		}
		catch (Exception e) {
			LOGGER.error("could not load partner-image!");
			LOGGER.error("> "+e.getLocalizedMessage(), e);
		}
		final int borderSize = 10;
		// The footer is widened so its titled border is not cut off: with a title minimum width of
		// 120, for example, the preferred width becomes at least 130.
		final int partnerSize = footerBorder.getMinimumSize(footer).width + borderSize;
		if (partnerSize > footer.getPreferredSize().width) {
			footer.setPreferredSize(
					new Dimension(
							partnerSize,
							footer.getPreferredSize().height
					)
			);
		}
		JPanel southPanel = new JPanel(new BorderLayout());
		southPanel.add(footer, BorderLayout.EAST);
		
		// put all together
		builder.border(Borders.EMPTY);
		setLayout(new BorderLayout(5,5));
		add(builder.getPanel(), BorderLayout.CENTER);
		add(southPanel, BorderLayout.SOUTH);
		revalidate();
		repaint();
	}
	

	@Override
	public List<String> getWarnings() {
		List<String> warnings = super.getWarnings();
		// The full-transfer warning is always shown; the public-ID warning is added only while
		// that option is checked.
		warnings.add(resourceMap.getString("warning.fullTransfer"));
		if (publicIdBox.isSelected()) {
			warnings.add(resourceMap.getString("warning.publicIdExport"));
		}
		return warnings;
	}


	@Override
	public boolean isValidInput() {
		validationHandler.validate();
		return validationHandler.isValid();
	}
	
	
	@Override
	public final void load(AbstractExport export) {
		// A null export resets every widget, with no image mode selected (index -1), which keeps
		// the MIME-type chooser disabled.
		if (export == null) {
			agentIdField.setText("");
			imageTypeBox.setSelectedIndex(-1);
			exportMimeTypesButton.clearSelection();
			exportMimeTypesButton.setEnabled(false);
			publicIdBox.setSelected(false);
			energyCertificateBox.setSelected(false);
		}
		else {
			// Any other export type is rejected with an IllegalArgumentException.
			if (!(export instanceof WisItXMLExport)) {
				throw new IllegalArgumentException("invalid export-class: "+export.getClass().getName());
			}
			WisItXMLExport wisItExport = (WisItXMLExport) export;
			agentIdField.setText(wisItExport.getAgentId());
			publicIdBox.setSelected(wisItExport.isPublicIdUsed());
			energyCertificateBox.setSelected(wisItExport.isEnergyCertificateAppendedToDescription());
			
			if (wisItExport.isImageModeFile()) {
				imageTypeBox.setSelectedIndex(1);
			}
			else {
				imageTypeBox.setSelectedIndex(0);
			}
			
			// The MIME-type selection is restored only in file mode: an item is checked when the
			// export's MIME type list contains its type string.
			exportMimeTypesButton.clearSelection();
			exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
			if (exportMimeTypesButton.isEnabled()) {
				for(JMimeTypeButton.Item item : (List<JMimeTypeButton.Item>) (List) exportMimeTypesButton.getMimeTypeItems()) {
					final String mimeType = item.getMimeType().toString();
					item.setSelected(export.getMimeTypes().contains(mimeType));
				}
			}
		}
		// Re-initialising makes the freshly loaded values the baseline for validation.
		validationHandler.init();
	}
	
	
	@Override
	public void save(AbstractExport export) {
		// Only index 1 saves image mode "file"; both "disabled" and no selection save "disabled".
		if (export instanceof WisItXMLExport) {
			WisItXMLExport wisItExport = (WisItXMLExport) export;
			// The text is trimmed here and again inside setAgentId.
			wisItExport.setAgentId(agentIdField.getText().trim());
			wisItExport.setPublicIdUsed(publicIdBox.isSelected());
			wisItExport.setEnergyCertificateAppendedToDescription(energyCertificateBox.isSelected());
			
			if (imageTypeBox.getSelectedIndex() == 1) {
				wisItExport.setImageMode("file");
			}
			else {
				wisItExport.setImageMode("disabled");
			}

			// The list is cleared first so that deselected types do not remain, and it is refilled
			// only in file mode.
			export.getMimeTypes().clear();
			if (imageTypeBox.getSelectedIndex() > 0) {
				for(JMimeTypeButton.Item item : (List<JMimeTypeButton.Item>) (List) exportMimeTypesButton.getMimeTypeItems()) {
					if (!item.isSelected()) {
						continue;
					}
					export.getMimeTypes().add(item.getMimeType().toString());
				}
			}
		}
		else {
			throw new IllegalArgumentException("invalid export-class: "+export.getClass().getName());
		}
	}

}
