/*
 * A Swing tab panel edits one calendar source: its name, its description, and where its entries
 * come from. The source can be the database, a local file, or an HTTP URL with optional basic
 * authentication. build wires the form, popup menu, key bindings and validation rules. load copies
 * a source into the fields and finds the neighbouring stored ids for next and previous navigation,
 * and save copies the fields back into a source. The action methods return background tasks, and
 * most of them disable the buttons until they end. calendarId, nextCalendarId and prevCalendarId
 * are shared state, where 0 or less means an unsaved source or no neighbour.
 */
package com.jallalio.openestate.tool.calendar;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolTabPanel;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.ModificationHandler;
import com.jallalio.openestate.tool.utils.ValidationHandler;
import com.jallalio.openestate.tool.utils.ValidationRule;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ActionMap;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;
import org.fife.ui.rtextarea.RTextArea;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.swingx.JXTitledSeparator;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.modules.XMLResource;

/**
 * This panel provides a form to manage {@link CalendarSource} objects.
 */
public class CalendarSourceViewPanel extends ImmoToolTabPanel {

	private final static Logger LOGGER = Logger.getLogger(CalendarSourceViewPanel.class);
	private ActionMap actionMap;
	private ResourceMap resourceMap;
	/**
	 * Fields are registered with it at the end of load, after their values are set; isTabModified
	 * asks it whether the form has changed since.
	 */
	private ModificationHandler modifications;
	private ValidationHandler validationHandler;
	private JPopupMenu actionsMenu;
	private JTextField sourceNameField;
	private RTextArea sourceTextField;
	private JFormattedTextField sourceFileField;
	private JButton sourceFileButton;
	private JFormattedTextField sourceUrlField;
	private JButton sourceUrlButton;
	private ButtonGroup sourceTypeGroup;
	private JRadioButton sourceTypeInternalButton;
	private JRadioButton sourceTypeExternalFileButton;
	private JRadioButton sourceTypeExternalUrlButton;
	private JComboBox sourceAuthMethodBox;
	private JTextField sourceAuthUserField;
	private JPasswordField sourceAuthPassField;
	/**
	 * Id of the shown source; 0 or less marks a new, unsaved source, which gives the "new" tab
	 * title and keeps the action, next and previous buttons disabled.
	 */
	private long calendarId;
	/**
	 * Name shown as tab info; null while the source is unsaved.
	 */
	private String calendarTitle;
	/**
	 * Nearest stored id above calendarId, found by load; 0 when there is none.
	 */
	private long nextCalendarId;
	/**
	 * Nearest stored id below calendarId, found by load; 0 when there is none.
	 */
	private long prevCalendarId;
	private JButton actionButton;
	private JButton closeButton;
	private JButton helpButton;
	private JButton nextButton;
	private JButton prevButton;
	private JPanel sourceFormPanel;
	private JButton submitButton;
	private JTabbedPane tabPanel;
	private JXTitledSeparator titleLabel;

	/**
	 * Creates new form.
	 */
	public CalendarSourceViewPanel() {
		// All ids start at 0, so the panel acts as a form for a new source until load is called.
		calendarId = 0;
		calendarTitle = null;
		nextCalendarId = 0;
		prevCalendarId = 0;
		build();
	}

	private void build() {
		// The handlers must exist before buildSourceFormPanel, which registers validation rules on
		// them.
		modifications = ImmoToolUtils.createModificationHandler();
		validationHandler = ImmoToolUtils.createValidationHandler();
		actionMap = ImmoToolUtils.getActionMap(CalendarSourceViewPanel.class, this);
		resourceMap = ImmoToolUtils.getResourceMap(CalendarSourceViewPanel.class);
		// initComponents creates tabPanel and the empty sourceFormPanel, which
		// buildSourceFormPanel then fills, so this order is required.
		initComponents();
		buildSourceFormPanel();
		// Injection runs after both builders so every component named with setName can receive its
		// resources.
		resourceMap.injectComponents(this);
		// The tab was added under the placeholder title "sourceForm"; this replaces it with the
		// localized text.
		tabPanel.setTitleAt(0, resourceMap.getString("sourceForm"));

		// popup menu
		actionsMenu = new JPopupMenu();
		actionsMenu.add(new JMenuItem(actionMap.get("doCopy")));
		actionsMenu.add(new JMenuItem(actionMap.get("doRemove")));
		actionsMenu.addSeparator();
		actionsMenu.add(new JMenuItem(actionMap.get("doPrintNotes")));

		// key bindings
		getActionMap().put("doViewNext", actionMap.get("doViewNext"));
		// Each direction gets two key strokes in the panel's default input map, which Swing
		// applies while the panel has focus.
		getInputMap().put(KeyStroke.getKeyStroke("alt pressed PAGE_UP"), "doViewNext");
		getInputMap().put(KeyStroke.getKeyStroke("ctrl pressed RIGHT"), "doViewNext");
		getActionMap().put("doViewPrevious", actionMap.get("doViewPrevious"));
		getInputMap().put(KeyStroke.getKeyStroke("alt pressed PAGE_DOWN"), "doViewPrevious");
		getInputMap().put(KeyStroke.getKeyStroke("ctrl pressed LEFT"), "doViewPrevious");

		// update buttons
		setButtonsEnabled(true);

		// update input on type selection
		sourceTypeInternalButton.addActionListener(new ActionListener() {

			// All three type buttons share this body: switch which inputs are enabled, then re-run
			// validation at once.
			@Override
			public void actionPerformed(ActionEvent e) {
				updateTypeSelection();
				validationHandler.validate();
			}
		});
		sourceTypeExternalFileButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				updateTypeSelection();
				validationHandler.validate();
			}
		});
		sourceTypeExternalUrlButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				updateTypeSelection();
				validationHandler.validate();
			}
		});

		// update input on method selection
		sourceAuthMethodBox.addActionListener(new ActionListener() {

			// Choosing an index above 0 in the auth box enables the user and password fields, so
			// the same refresh is needed here.
			@Override
			public void actionPerformed(ActionEvent e) {
				updateTypeSelection();
				validationHandler.validate();
			}
		});

		// tabs under OSX
		if (SystemUtils.IS_OS_MAC_OSX) {
			// On macOS the tabs move to the top instead of the LEFT placement set in
			// initComponents.
			tabPanel.setTabPlacement(JTabbedPane.TOP);
		}

		// input updates
		updateTypeSelection();

		// init validation
		validationHandler.init();
	}

	private void buildSourceFormPanel() {
		sourceNameField = new javax.swing.JTextField();
		// Each setName call supplies the key under which resource injection finds the component.
		sourceNameField.setName("sourceNameField");

		sourceFileField = new javax.swing.JFormattedTextField();
		sourceFileField.setName("sourceFileField");

		sourceFileButton = new javax.swing.JButton(actionMap.get("doSelectFile"));
		sourceFileButton.setName("sourceFileButton");

		sourceUrlField = new javax.swing.JFormattedTextField();
		sourceUrlField.setName("sourceUrlField");

		sourceUrlButton = new javax.swing.JButton(actionMap.get("doTestUrl"));
		sourceUrlButton.setName("sourceUrlButton");

		sourceTypeInternalButton = new javax.swing.JRadioButton();
		sourceTypeInternalButton.setName("sourceTypeInternalButton");

		sourceTypeExternalFileButton = new javax.swing.JRadioButton();
		sourceTypeExternalFileButton.setName("sourceTypeExternalFileButton");

		sourceTypeExternalUrlButton = new javax.swing.JRadioButton();
		sourceTypeExternalUrlButton.setName("sourceTypeExternalUrlButton");

		sourceTypeGroup = new javax.swing.ButtonGroup();
		sourceTypeGroup.add(sourceTypeInternalButton);
		sourceTypeGroup.add(sourceTypeExternalFileButton);
		sourceTypeGroup.add(sourceTypeExternalUrlButton);
		// A new form defaults to database storage.
		sourceTypeInternalButton.setSelected(true);

		sourceTextField = new RTextArea();
		sourceTextField.setName("sourceTextField");
		sourceTextField.setLineWrap(true);
		sourceTextField.setWrapStyleWord(true);
		// The text area's popup menu can be null; the print entry is only added when one exists.
		if (sourceTextField.getPopupMenu() != null) {
			sourceTextField.getPopupMenu().add(new JMenuItem(actionMap.get("doPrintNotes")));
		}

		sourceAuthMethodBox = new JComboBox();
		sourceAuthMethodBox.setName("sourceAuthMethodBox");
		// Items are Integer codes: AuthRenderer shows 1 as HTTP basic and anything else as
		// disabled, save casts the selection back to Integer, and doTestUrl compares it with 1.
		sourceAuthMethodBox.addItem(0);
		sourceAuthMethodBox.addItem(1);
		sourceAuthMethodBox.setRenderer(new AuthRenderer());

		sourceAuthUserField = new JTextField();
		sourceAuthUserField.setName("sourceAuthUserField");

		sourceAuthPassField = new JPasswordField();
		sourceAuthPassField.setName("sourceAuthPassField");

		// register validation rules
		validationHandler.putRule(sourceNameField, ValidationHandler.NOT_BLANK);
		validationHandler.putRule(sourceAuthUserField, ValidationHandler.NOT_BLANK);
		validationHandler.putRule(sourceFileField, new ValidationRule() {

			@Override
			public boolean isValid(Object value) {
				// Passes only when the text names an existing regular file when the check runs; a
				// directory path or a missing file fails.
				return (value != null) && (new File(value.toString()).isFile());
			}
		});
		validationHandler.putRule(sourceUrlField, new ValidationRule() {

			@Override
			public boolean isValid(Object value) {
				if (value == null) {
					return false;
				}
				try {
					return (new URL(value.toString()) != null);
				}
				catch (Exception ex) {
					return false;
				}
			}
		});

		// build
		DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder(
				"pref, 3dlu, 30dlu:grow, 3dlu, pref");
		builder.border(Borders.DIALOG);
		builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("label.name")), 5);
		builder.nextLine();
		builder.append(sourceNameField, 5);
		builder.nextLine();
		builder.append(new JLabel(" "), 5);
		builder.nextLine();
		builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("label.description")), 5);
		builder.nextLine();

		JScrollPane pane = new JScrollPane(sourceTextField);
		pane.setPreferredSize(new Dimension(150, 150));
		pane.setViewportBorder(Borders.EMPTY);
		builder.append(pane, 5);
		builder.nextLine();
		builder.append(new JLabel(" "), 5);
		builder.nextLine();
		builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("label.source")), 5);
		builder.nextLine();
		builder.append(sourceTypeInternalButton, 5);
		builder.nextLine();
		// The radio button goes in column 1 and the path field in column 3; the next append puts
		// the button in column 5.
		builder.append(sourceTypeExternalFileButton, sourceFileField);
		builder.append(sourceFileButton);
		builder.nextLine();
		builder.append(sourceTypeExternalUrlButton, sourceUrlField);
		builder.append(sourceUrlButton);
		builder.nextLine();
		// createLabel adds the trailing colon, so the resource texts do not carry one.
		builder.append(createLabel(resourceMap.getString("label.authType"), SwingConstants.RIGHT));
		builder.append(sourceAuthMethodBox);
		builder.nextLine();
		builder.append(createLabel(resourceMap.getString("label.authUser"), SwingConstants.RIGHT));
		builder.append(sourceAuthUserField);
		builder.nextLine();
		builder.append(createLabel(resourceMap.getString("label.authPass"), SwingConstants.RIGHT));
		builder.append(sourceAuthPassField);
		builder.nextLine();

		// The form is wrapped in a scroll pane so a short tab can still reach every row; a unit
		// increment of 20 px sets the wheel step.
		JScrollPane formPane = new JScrollPane(builder.getPanel());
		formPane.setBorder(Borders.EMPTY);
		formPane.getVerticalScrollBar().setUnitIncrement(20);

		// Replaces the placeholder GroupLayout that initComponents gave this panel.
		sourceFormPanel.setLayout(new BorderLayout());
		sourceFormPanel.add(formPane, BorderLayout.CENTER);
		sourceFormPanel.revalidate();
		sourceFormPanel.repaint();
	}

	private static JLabel createLabel(String text, int alignment) {
		final JLabel label = new JLabel(text + ":");
		label.setHorizontalAlignment(alignment);
		return label;
	}

	/**
	 * Returns the tab title for the calendar source with the given id.
	 *
	 * @return tab name
	 */
	public static String getInstanceTabTitle(long calendarId) {
		// doClose and doRemove pass this title to removePanel. For example, id 7 formats
		// "tabTitle.edit" with 7, while 0 or less gives "tabTitle.new".
		return ((calendarId > 0)
			? ImmoToolUtils.getResourceMap(CalendarSourceViewPanel.class).getString("tabTitle.edit", calendarId)
			: ImmoToolUtils.getResourceMap(CalendarSourceViewPanel.class).getString("tabTitle.new"));
	}

	@Override
	public String getTabInfo() {
		if (calendarId <= 0) {
			return resourceMap.getString("tabInfo.new");
		}
		// The name is HTML-escaped, so "A<B" comes out as "A&lt;B".
		return StringEscapeUtils.escapeHtml(calendarTitle);
	}

	@Override
	public String getTabTitle() {
		return getInstanceTabTitle(calendarId);
	}

	@Override
	public boolean isTabModified() {
		return modifications.isModified();
	}

	/**
	 * Load existing {@link CalendarSource} and prepare form to manage it.
	 *
	 * @param source existing {@link CalendarSource}.
	 */
	public void load(CalendarSource source) {
		// Neighbour ids are reset before the search so ids from a previously shown source cannot
		// survive.
		nextCalendarId = 0;
		prevCalendarId = 0;
		calendarId = source.getCalendarId();
		calendarTitle = ((calendarId <= 0)
			? null
			: source.getName());
		titleLabel.setTitle(getInstanceTabTitle(calendarId));
		sourceNameField.setText(source.getName());
		sourceTextField.setText(source.getDescription());
		// Both location fields are cleared, and at most one is refilled below; if the source
		// reports none of the three types, the radio selection is left as it was.
		sourceFileField.setText("");
		sourceUrlField.setText("");
		if (source.isDbSource()) {
			sourceTypeInternalButton.setSelected(true);
		}
		else if (source.isFileSource()) {
			sourceTypeExternalFileButton.setSelected(true);
			sourceFileField.setText(source.getLocationAsFile().getAbsolutePath());
		}
		else if (source.isUrlSource()) {
			sourceTypeExternalUrlButton.setSelected(true);
			sourceUrlField.setText(source.getLocationAsUrl().toString());
		}
		// Only URL sources keep an auth method; all other types select 0, which is "disabled".
		sourceAuthMethodBox.setSelectedItem(source.isUrlSource() ? source.getAuthMethod() : 0);
		// Credentials are filled only for a URL source with auth enabled; otherwise they are
		// emptied so values from an earlier source are not left behind.
		sourceAuthPassField.setText((source.isUrlSource() && (source.getAuthMethod() > 0)) ? source.getAuthPass() : "");
		sourceAuthUserField.setText((source.isUrlSource() && (source.getAuthMethod() > 0)) ? source.getAuthUser() : "");

		// open collection and load some information
		if (calendarId > 0) {
			final long refObjId = calendarId;
			Collection col = null;
			try {
				col = CalendarPluginUtils.openPluginCollection("");

				// search calendar ids
				final ResourceSet result = ImmoToolDbUtils.
					executeXQuery(col,
						"declare namespace xmldb=\"http://exist-db.org/xquery/xmldb\";\n"
						+ "for $x in xmldb:xcollection('ImmoTool/OpenEstate-Calendar')/properties/entry[@key=\"calendarId\"]\n"
						+ "return <row id=\"{$x/text()}\" />");
				// Keeps the smallest id above and the largest id below the current one. For
				// current id 5 and rows 2, 5, 9, 7, 3: prev becomes 2, next 9, then next 7 (since
				// 7 < 9), then prev 3 (since 3 > 2).
				for (long i = 0; i < result.getSize(); i++) {
					try {
						final XMLResource res = (XMLResource) result.getResource(i);
						// A row without a numeric id attribute throws here; the inner catch logs
						// it and moves on to the next row.
						final Long objId = Long.valueOf(res.getContentAsDOM().getAttributes().getNamedItem("id").getNodeValue());

						// next / prev object id
						if ((objId > refObjId) && ((objId < nextCalendarId) || (nextCalendarId <= 0))) {
							nextCalendarId = objId;
						}
						if ((objId < refObjId) && ((objId > prevCalendarId) || (prevCalendarId <= 0))) {
							prevCalendarId = objId;
						}
					}
					catch (Exception ex1) {
						LOGGER.warn("Can't extract id!");
						LOGGER.warn("> " + ex1.getLocalizedMessage(), ex1);
					}
				}
			}
			catch (Exception ex) {
				// Any failure while opening or querying drops both neighbours, which disables next
				// and previous.
				nextCalendarId = 0;
				prevCalendarId = 0;
				LOGGER.warn("Can't load previous and next entry!");
				LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
			}
			finally {
				// The collection is closed on both success and failure.
				ImmoToolDbUtils.close(col);
			}
		}

		// update GUI
		ImmoToolUtils.updateTabs();
		// Runs after the neighbour search so the next and previous buttons reflect the new ids.
		setButtonsEnabled(true);
		updateTypeSelection();
		// Clearing and re-registering after the fields are filled makes the loaded values the
		// unmodified baseline.
		modifications.clear();
		modifications.putValue(sourceNameField);
		modifications.putValue(sourceTextField);
		modifications.putValue(sourceFileField);
		modifications.putValue(sourceUrlField);
		modifications.putValue(sourceTypeInternalButton);
		modifications.putValue(sourceTypeExternalFileButton);
		modifications.putValue(sourceTypeExternalUrlButton);
		modifications.putValue(sourceAuthMethodBox);
		modifications.putValue(sourceAuthPassField);
		modifications.putValue(sourceAuthUserField);
	}

	@Override
	public void refreshTab() {
		// An unsaved source has nothing stored to reload.
		if (calendarId <= 0) {
			return;
		}

		// create task to load source
		final ImmoToolTask task = new ImmoToolTask<Boolean>() {

			@Override
			protected Boolean executeTask() throws Exception {
				// load replaces every field with the stored values, discarding unsaved edits.
				load(CalendarSource.load(calendarId));
				return true;
			}

			@Override
			protected void failed(Throwable ex) {
				super.failed(ex);
				ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantRefresh"), ex);
			}

			@Override
			protected void finished() {
				setButtonsEnabled(true);
			}
		};

		// start task
		setButtonsEnabled(false);
		ImmoToolUtils.executeTask(task);
	}

	/**
	 * Submit data from form to {@link CalendarSource}.
	 *
	 * @param source {@link CalendarSource} that should receive the submitted data.
	 * @throws MalformedURLException if the external source URL has an invalid format.
	 */
	public void save(CalendarSource source) throws MalformedURLException {
		// get form data
		source.setName(ImmoToolUtils.replaceTags(sourceNameField.getText()).trim());
		source.setDescription(ImmoToolUtils.replaceTags(sourceTextField.getText()).trim());
		if (sourceTypeInternalButton.isSelected()) {
			// An empty location marks database storage.
			source.setLocation("");
		}
		else if (sourceTypeExternalFileButton.isSelected()) {
			source.setLocation(new File(sourceFileField.getText()));
		}
		else if (sourceTypeExternalUrlButton.isSelected()) {
			// Throws MalformedURLException for text a URL cannot parse, which aborts the save
			// before the auth values are set.
			source.setLocation(new URL(sourceUrlField.getText()));
		}
		// A disabled input means the source is not a URL or has no auth, so the method becomes 0
		// and the user and password become null.
		source.setAuthMethod((sourceAuthMethodBox.isEnabled()
			? (Integer) sourceAuthMethodBox.getSelectedItem()
			: 0));
		source.setAuthPass((sourceAuthPassField.isEnabled()
			? String.valueOf(sourceAuthPassField.getPassword())
			: null));
		source.setAuthUser((sourceAuthUserField.isEnabled()
			? sourceAuthUserField.getText()
			: null));
	}

	/**
	 * Saves modifications.
	 *
	 * @return created task.
	 * @see #doSubmit()
	 */
	public ImmoToolTask saveModifications() {
		// doSubmit returns null when validation fails, so callers must allow a null task.
		return (ImmoToolTask) doSubmit();
	}

	/**
	 * Enables or disables the panel buttons.
	 *
	 * @param enabled enable / disable buttons
	 */
	private void setButtonsEnabled(boolean enabled) {
		// For example, with enabled true, calendarId 4, next 0 and prev 2: submit, close, action
		// and previous are enabled, but next is not.
		submitButton.setEnabled(enabled);
		closeButton.setEnabled(enabled);
		actionButton.setEnabled(enabled && (calendarId > 0));
		nextButton.setEnabled(enabled && (calendarId > 0) && (nextCalendarId > 0));
		prevButton.setEnabled(enabled && (calendarId > 0) && (prevCalendarId > 0));
	}

	/**
	 * Enables or disables input fields according to the selected source type.
	 */
	private void updateTypeSelection() {
		// Each input is tied to its type button; the user and password fields also need an auth
		// index above 0.
		sourceFileField.setEnabled(sourceTypeExternalFileButton.isSelected());
		sourceFileButton.setEnabled(sourceTypeExternalFileButton.isSelected());
		sourceUrlField.setEnabled(sourceTypeExternalUrlButton.isSelected());
		sourceUrlButton.setEnabled(sourceTypeExternalUrlButton.isSelected());
		sourceAuthMethodBox.setEnabled(sourceTypeExternalUrlButton.isSelected());
		sourceAuthPassField.setEnabled(sourceTypeExternalUrlButton.isSelected()
			&& (sourceAuthMethodBox.getSelectedIndex() > 0));
		sourceAuthUserField.setEnabled(sourceTypeExternalUrlButton.isSelected()
			&& (sourceAuthMethodBox.getSelectedIndex() > 0));
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		// Creates the fixed frame of the panel: a title separator, a row of buttons and a tab pane
		// holding sourceFormPanel.
		titleLabel = ImmoToolUtils.createHead1Separator("");
		prevButton = new javax.swing.JButton();
		nextButton = new javax.swing.JButton();
		submitButton = new javax.swing.JButton();
		actionButton = new javax.swing.JButton();
		helpButton = new javax.swing.JButton();
		closeButton = new javax.swing.JButton();
		tabPanel = new javax.swing.JTabbedPane();
		sourceFormPanel = new javax.swing.JPanel();

		titleLabel.setName("titleLabel"); // NOI18N

		// This local map comes straight from the application context and shadows the actionMap
		// field, which build sets before calling this method.
		javax.swing.ActionMap actionMap = Application.getInstance().getContext().getActionMap(CalendarSourceViewPanel.class, this);
		prevButton.setAction(actionMap.get("doViewPrevious")); // NOI18N
		prevButton.setName("prevButton"); // NOI18N

		nextButton.setAction(actionMap.get("doViewNext")); // NOI18N
		nextButton.setName("nextButton"); // NOI18N

		submitButton.setAction(actionMap.get("doSubmit")); // NOI18N
		submitButton.setName("submitButton"); // NOI18N

		actionButton.setAction(actionMap.get("doAction")); // NOI18N
		actionButton.setName("actionButton"); // NOI18N

		helpButton.setAction(actionMap.get("doHelp")); // NOI18N
		helpButton.setName("helpButton"); // NOI18N

		closeButton.setAction(actionMap.get("doClose")); // NOI18N
		closeButton.setName("closeButton"); // NOI18N

		tabPanel.setTabPlacement(javax.swing.JTabbedPane.LEFT);
		tabPanel.setName("tabPanel"); // NOI18N

		sourceFormPanel.setName("sourceFormPanel"); // NOI18N

		// The 488 by 439 gaps are only placeholder sizes; buildSourceFormPanel replaces this
		// layout.
		GroupLayout sourceFormPanelLayout = new GroupLayout(sourceFormPanel);
		sourceFormPanel.setLayout(sourceFormPanelLayout);
		sourceFormPanelLayout.setHorizontalGroup(
			sourceFormPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 488, Short.MAX_VALUE));
		sourceFormPanelLayout.setVerticalGroup(
			sourceFormPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 439, Short.MAX_VALUE));

		tabPanel.addTab("sourceForm", sourceFormPanel); // NOI18N

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Horizontally the title stretches and the six buttons follow it at preferred size; the
		// tab pane spans the full width below.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
			.addContainerGap()
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
			.addComponent(tabPanel, GroupLayout.DEFAULT_SIZE, 599, Short.MAX_VALUE)
			.addGroup(layout.createSequentialGroup()
			.addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(prevButton)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(nextButton)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(submitButton)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(actionButton)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(helpButton)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(closeButton)))
			.addContainerGap()));
		// Vertically the buttons share a baseline beside the title, and the tab pane takes the
		// remaining height.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
			.addContainerGap()
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
			.addComponent(closeButton)
			.addComponent(helpButton)
			.addComponent(actionButton)
			.addComponent(submitButton)
			.addComponent(nextButton)
			.addComponent(prevButton))
			.addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(tabPanel, GroupLayout.DEFAULT_SIZE, 446, Short.MAX_VALUE)
			.addContainerGap()));

		Application.getInstance().getContext().getResourceMap(CalendarSourceViewPanel.class).injectComponents(this);
	}

	/**
	 * Shows the popup menu with all available actions.
	 */
	@org.jdesktop.application.Action
	public void doAction() {
		// The menu opens at the button's lower left corner, offset by the button height.
		actionsMenu.show(actionButton, 0, actionButton.getSize().height);
	}

	/**
	 * Close current panel.
	 */
	@org.jdesktop.application.Action
	public void doClose() {
		ImmoToolUtils.removePanel(getTabTitle());
	}

	/**
	 * Copy current calendar.
	 */
	@org.jdesktop.application.Action
	public Task doCopy() {
		// Only a stored source can be copied.
		if (calendarId <= 0) {
			return null;
		}

		// validate input
		validationHandler.validate();
		if (!validationHandler.isValid()) {
			ImmoToolUtils.showMessageWarningDialog(resourceMap.getString("error.invalidInput"));
			return null;
		}

		// create task to save form
		final ImmoToolTask task = new ImmoToolTask<CalendarSource>(resourceMap.getString("doCopy.Action.text")) {

			@Override
			protected CalendarSource executeTask() throws Exception {
				// The stored source is reloaded, its id is set to 0, and the form values are
				// written over it before saving.
				CalendarSource source = CalendarSource.load(calendarId);
				if (source == null) {
					throw new Exception("source for calendar #" + calendarId + " not found!");
				}
				source.setCalendarId(0);
				save(source);
				source.save();
				return source;
			}

			@Override
			protected void failed(Throwable ex) {
				super.failed(ex);
				ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantSaveCalendar"), ex);
			}

			@Override
			protected void finished() {
				super.finished();
				setButtonsEnabled(true);
			}

			@Override
			protected void succeeded(CalendarSource result) {
				super.succeeded(result);
				// The form switches to the returned source and rebuilds its neighbours and
				// modification baseline.
				load(result);
				ImmoToolUtils.updateTabs();
			}
		};

		// start task
		setButtonsEnabled(false);
		return task;
	}

	/**
	 * Show help page.
	 */
	@org.jdesktop.application.Action
	public void doHelp() {
		ImmoToolUtils.showHelpDialog("calendar.sources.form");
	}

	/**
	 * Print notes.
	 */
	@org.jdesktop.application.Action
	public void doPrintNotes() {
		try {
			ImmoToolUtils.print(sourceTextField);
		}
		catch (Exception ex) {
			LOGGER.error("Printing failed!");
			LOGGER.error("> " + ex.getLocalizedMessage(), ex);
			ImmoToolUtils.showMessageErrorDialog("Printing failed!", ex);
		}
	}

	/**
	 * Remove current calendar source.
	 */
	@org.jdesktop.application.Action
	public Task doRemove() {
		if (calendarId <= 0) {
			return null;
		}

		// confirm remove
		if (!ImmoToolUtils.showQuestionDialog(resourceMap.getString("question.reallyDeleteCalendarSource", calendarId))) {
			return null;
		}

		// create task to remove calendar
		final ImmoToolTask task = new ImmoToolTask<Boolean>(resourceMap.getString("doRemove.Action.text")) {

			@Override
			protected Boolean executeTask() throws Exception {
				CalendarSource source = CalendarSource.load(calendarId);
				if (source == null) {
					throw new Exception("could not load calendar-source #" + calendarId);
				}
				source.remove();
				return true;
			}

			@Override
			protected void failed(Throwable ex) {
				super.failed(ex);
				ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantRemoveCalendarSource"), ex);
			}

			@Override
			protected void finished() {
				super.finished();
				setButtonsEnabled(true);
			}

			@Override
			protected void succeeded(Boolean result) {
				super.succeeded(result);
				// After the stored source is removed, its tab is closed using the title computed
				// from the current calendarId.
				ImmoToolUtils.removePanel(getTabTitle(), true);
			}
		};

		// start task
		setButtonsEnabled(false);
		return task;
	}

	/**
	 * Select file for external source.
	 */
	@org.jdesktop.application.Action
	public void doSelectFile() {
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(resourceMap.getString("label.selectCalendarFile"));
		chooser.setApproveButtonText(resourceMap.getString("label.selectCalendarFile.approve"));
		// Cancelling the dialog leaves the path field unchanged.
		if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		sourceFileField.setText(chooser.getSelectedFile().getAbsolutePath());
		// Only the path field is re-validated, since no other value changed.
		validationHandler.validate(sourceFileField);
	}

	/**
	 * Submit / save calendar.
	 */
	@org.jdesktop.application.Action
	public Task doSubmit() {
		// validate input
		validationHandler.validate();
		if (!validationHandler.isValid()) {
			ImmoToolUtils.showMessageWarningDialog(resourceMap.getString("error.invalidInput"));
			return null;
		}

		// create task to save form
		final ImmoToolTask task = new ImmoToolTask<CalendarSource>(resourceMap.getString("doSubmit.Action.text")) {

			@Override
			protected CalendarSource executeTask() throws Exception {
				CalendarSource source = null;
				// A new source is created when unsaved, otherwise the stored one is loaded; a null
				// result from load ends in failed and its error dialog.
				if (calendarId <= 0) {
					source = new CalendarSource();
				}
				else {
					source = CalendarSource.load(calendarId);
				}
				if (source == null) {
					throw new Exception("source for calendar #" + calendarId + " not found!");
				}
				save(source);
				// The form values are copied in by save before the source itself is persisted.
				source.save();
				return source;
			}

			@Override
			protected void failed(Throwable ex) {
				super.failed(ex);
				ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantSaveCalendar"), ex);
			}

			@Override
			protected void finished() {
				super.finished();
				setButtonsEnabled(true);
			}

			@Override
			protected void succeeded(CalendarSource result) {
				super.succeeded(result);
				// Reloading the result refreshes the id, tab title and neighbours, and resets the
				// modification baseline.
				load(result);
				ImmoToolUtils.updateTabs();
			}
		};

		// start task
		setButtonsEnabled(false);
		return task;
	}

	/**
	 * Test external URL.
	 */
	@org.jdesktop.application.Action
	public Task doTestUrl() {
		// create task to test URL
		final ImmoToolTask task = new ImmoToolTask<CalendarObject>(resourceMap.getString("doTestUrl.Action.text")) {

			// Kept so failed can report the HTTP status; it stays null if the request throws
			// before a response arrives.
			private StatusLine status = null;

			@Override
			protected CalendarObject executeTask() throws Exception {
				HttpClient client = null;
				// Credentials are used only when auth code 1 is selected.
				if (1 == (Integer) sourceAuthMethodBox.getSelectedItem()) {
					client = ImmoToolUtils.createHttpClient(
						sourceAuthUserField.getText(), String.valueOf(sourceAuthPassField.getPassword()));
				}
				else {
					client = ImmoToolUtils.createHttpClient();
				}
				// The field text passes through toIdnUrl and is then converted to a URI for the
				// GET request.
				HttpResponse response = client.execute(new HttpGet(
					ImmoToolUtils.toIdnUrl(sourceUrlField.getText()).toURI()));
				HttpEntity entity = null;
				try {
					status = response.getStatusLine();
					entity = response.getEntity();
					// The test passes only if the body parses as iCal; a parse error reaches
					// failed with the status already recorded.
					return CalendarObject.createFromICal(entity.getContent());
				}
				finally {
					// The response body is consumed on every path so the connection is released.
					EntityUtils.consume(entity);
				}
			}

			@Override
			protected void failed(Throwable ex) {
				super.failed(ex);
				LOGGER.info("URL test failed!");
				if (status != null) {
					LOGGER.info("> code   : " + status.getStatusCode());
				}
				if (status != null) {
					LOGGER.info("> reason : " + status.getReasonPhrase());
				}
				// Shown as -1 when no response was received, for example for an unknown host.
				int code = ((status != null) ? status.getStatusCode() : -1);
				ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.urlTestFailed") + " (" + code + ")", ex);
			}

			@Override
			protected void succeeded(CalendarObject result) {
				super.succeeded(result);
				ImmoToolUtils.showMessageInfoDialog(resourceMap.getString("message.urlTestPassed"), CalendarSourceViewPanel.this);
			}
		};

		// start task
		return task;
	}

	/**
	 * Load next calendar source.
	 */
	@org.jdesktop.application.Action
	public Task doViewNext() {
		// Without a following stored id there is nothing to open.
		if (nextCalendarId <= 0) {
			return null;
		}

		// check for modifications
		if (!checkForModifications()) {
			return null;
		}

		// create task to load calendar source
		final ImmoToolTask task = new ImmoToolTask<CalendarSource>() {

			@Override
			protected CalendarSource executeTask() throws Exception {
				CalendarSource source = CalendarSource.load(nextCalendarId);
				if (source == null) {
					throw new Exception("Calendar #" + nextCalendarId + " not found!");
				}
				// load resets the neighbours and re-enables the buttons itself, so only failed
				// needs to re-enable them.
				load(source);
				return source;
			}

			@Override
			protected void failed(Throwable ex) {
				super.failed(ex);
				setButtonsEnabled(true);
			}

			@Override
			protected void succeeded(CalendarSource result) {
				super.succeeded(result);
				ImmoToolUtils.updateTabs();
				// Focus returns to the panel, where the next and previous key bindings are
				// registered.
				requestFocus();
			}
		};

		// start task
		setButtonsEnabled(false);
		return task;
	}

	/**
	 * Load previous calendar source.
	 */
	@org.jdesktop.application.Action
	public Task doViewPrevious() {
		// Mirrors doViewNext, using the nearest lower id.
		if (prevCalendarId <= 0) {
			return null;
		}

		// check for modifications
		if (!checkForModifications()) {
			return null;
		}

		// create task to load calendar source
		final ImmoToolTask task = new ImmoToolTask<CalendarSource>() {

			@Override
			protected CalendarSource executeTask() throws Exception {
				CalendarSource source = CalendarSource.load(prevCalendarId);
				if (source == null) {
					throw new Exception("Calendar #" + prevCalendarId + " not found!");
				}
				// load re-enables the buttons on success; failed does so otherwise.
				load(source);
				return source;
			}

			@Override
			protected void failed(Throwable ex) {
				super.failed(ex);
				setButtonsEnabled(true);
			}

			@Override
			protected void succeeded(CalendarSource result) {
				super.succeeded(result);
				ImmoToolUtils.updateTabs();
				requestFocus();
			}
		};

		// start task
		setButtonsEnabled(false);
		return task;
	}

	/**
	 * Renderer that is responsible for the available authentication mechanisms.
	 */
	private class AuthRenderer extends JLabel implements ListCellRenderer {

		public AuthRenderer() {
			// Opaque, so the selection background set below is actually painted.
			setOpaque(true);
		}

		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
			setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
			// A non-Integer value, such as null when nothing is selected, is shown as empty text.
			if (value instanceof Integer) {
				if (1 == (Integer) value) {
					setText(resourceMap.getString("label.authType.httpBasic"));
				}
				else {
					setText(resourceMap.getString("label.authType.disabled"));
				}
			}
			else {
				setText("");
			}
			return this;
		}
	}
}
