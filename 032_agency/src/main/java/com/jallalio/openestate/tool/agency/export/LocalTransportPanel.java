package com.jallalio.openestate.tool.agency.export;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyPlugin;
import com.jallalio.openestate.tool.utils.ValidationHandler;
import com.jallalio.openestate.tool.utils.ValidationRule;

import java.io.File;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import org.apache.commons.lang.SystemUtils;
import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;

/**
 * A panel to specify a directory on the local system to save an export.
 */
public class LocalTransportPanel extends AbstractTransportPanel {

	//~~~~ Variables ~~~~
	private ActionMap actionMap;
	private ResourceMap resourceMap;
	private ValidationHandler validationHandler;

	private JTextField directoryField;
	private JButton directoryButton;

	//~~~~ Initializer ~~~~
	/**
	 * Creates a new panel and initializes the components and the
	 * grouping.
	 */
	public LocalTransportPanel() {
		// creates components, adds listeners, fill initial values
		this.build();
	}

	/**
	 * Sets the resource-map, creates the gui-components, adds
	 * action-listeners and initialized the layout.
	 */
	private void build() {
		// set resource and action maps
		this.actionMap = ImmoToolUtils.getActionMap(LocalTransportPanel.class, this);
		this.resourceMap = ImmoToolUtils.getResourceMap(LocalTransportPanel.class);
		this.validationHandler = ImmoToolUtils.createValidationHandler();

		// initializes layout and components
		this.buildForm();

		//~~~~ post-initialize ~~~~
		// read resource-maps for buttons, labels, etc. from "resources/...
		this.resourceMap.injectComponents(this);
		validationHandler.init();

		// The button text set in buildForm is the action-map key. setAction must therefore run
		// after buildForm, and it replaces that text with the action's own.
		this.directoryButton.setAction(actionMap.get(directoryButton.getText()));
	}

	/**
	 * Creates all GUI components.
	 */
	private void buildForm() {
		this.directoryField = new JTextField();
		this.directoryField.setName("directoryField");

		this.directoryButton = new JButton();
		this.directoryButton.setText("doSelectDirectory");

		// register validators
		validationHandler.putRule(this.directoryField, new ValidationRule() {

			@Override
			public boolean isValid(Object value) {
				// Accepts only a path that exists and is a directory right now.
				return new File((String) value).isDirectory();
			}
		});

		// create form-builder
		DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder(
				"right:50dlu, 3dlu, 30dlu:grow, 3dlu, pref", this);

		builder.append(resourceMap.getString("label.directory"), this.directoryField);
		builder.append(this.directoryButton);
		builder.nextLine();

		// repaint layouts
		this.revalidate();
		this.repaint();
	}

	/**
	 * Shows a dialog to select a directory on the local host.
	 */
	@Action()
	public void doSelectDirectory() {
		// this method is called when the directory button is pressed
		File lastLocation = AgencyPlugin.getLastExportLocation();
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(resourceMap.getString("doSelectDirectory.Title"));
		chooser.setApproveButtonText(resourceMap.getString("doSelectDirectory.Button"));
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (lastLocation != null) {
			chooser.setSelectedFile(lastLocation);
		}
		// Cancelling leaves the field and the remembered location unchanged.
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		// The chosen directory is remembered as the starting point for the next dialog.
		AgencyPlugin.setLastExportLocation(chooser.getSelectedFile());
		directoryField.setText(chooser.getSelectedFile().getAbsolutePath());

		// eventually remove invalid marking
		validationHandler.validate(directoryField);
	}

	@Override
	public List<String> getWarnings() {
		return super.getWarnings();
	}

	/* VALIDATION */
	@Override
	public boolean isValidInput() {
		// Returns the state from the last validation. Unlike KyeroExportPanel, it does not call
		// validate() here first.
		return validationHandler.isValid();
	}

	@Override
	public void load(AbstractTransport transport) {
		if (transport == null) {
			// set some default values
			this.directoryField.setText(SystemUtils.getUserHome().getAbsolutePath());
		} else {
			// check given export and transport
			if (transport instanceof LocalTransport) {
				LocalTransport config = (LocalTransport) transport;

				// set settings
				File dir = config.getLocalDirectory() != null
						? config.getLocalDirectory()
						: new File("");
				this.directoryField.setText(dir.getAbsolutePath());
			} else {
				throw new IllegalArgumentException("invalid transport-class: "
						+ transport.getClass().getName());
			}
		}

		// initialize validator
		validationHandler.init();
	}

	@Override
	public void save(AbstractTransport transport) {
		if (transport instanceof LocalTransport) {
			LocalTransport config = (LocalTransport) transport;
			// The text is stored as given after trimming. A relative path resolves against the
			// working directory when used.
			config.setLocalDirectory(new File(directoryField.getText().trim()));
		} else {
			throw new IllegalArgumentException("invalid transport-class: "
					+ transport.getClass().getName());
		}
	}
}
