/*
 * Shows a modal Swing dialog that collects estate export options: charset, output format (CSV or
 * XLS), estate type, estate action, estate status and language. build() creates the components and
 * fills each combo box. It binds the buttons to the @Action methods through the action map. It
 * also registers a listener that refills the action box whenever the type selection changes.
 * Cancel and submit record a status and hide the dialog, after which the caller reads getStatus()
 * and the getters. For type, action and status, the getters return null when the "[ ... ]" entry
 * at index 0 is selected.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.utils.OpenEstateLocaleComboBox;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.ActionMap;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.apache.commons.lang.SystemUtils;
import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.swingx.JXPanel;

/**
 * Provides a simple dialog that can be used to get common information, needed
 * to export estates from AGENCY realestate software.
 * 
 * <p>
 * Selected information is accessible by the getter methods of this dialog.
 * 
 */
public class AgencyEstateExportDialog extends JDialog
{
	/**
	 * Initial status. It stays in place when the window is closed from its title bar, because that
	 * path disposes the dialog without calling doCancel().
	 */
	public static final int OPENED    = 0;

	public static final int CANCELLED = 1;

	public static final int APPROVED  = 2;

	/**
	 * Set just before the dialog hides, so a caller returning from a modal setVisible(true) can
	 * read the outcome through getStatus().
	 */
	private int status = OPENED;

	private ActionMap actionMap = null;

	/**
	 * Supplies the localized entry labels and the component properties injected after
	 * initComponents().
	 */
	private ResourceMap resourceMap = null;

	/**
	 * Holds the arguments of the last updateActionBox() call; the loop there compares each action
	 * against it to restore the previous selection.
	 */
	private String selectedEstateAction = null;

	private OpenEstateType selectedEstateType = null;

	/**
	 * Creates a new estate dialog for the main window of this application as
	 * modal dialog.
	 * 
	 * @throws OpenEstateException
	 *             on dialog creation error
	 */
	public AgencyEstateExportDialog() throws OpenEstateException
	{
		// Uses the application's main frame as parent; being modal, setVisible(true) blocks the
		// caller until doCancel() or doSubmit() hides the dialog.
		this(ImmoToolApp.getApplication().getMainFrame(), true);
	}

	/**
	 * Creates a new estate dialog with defined parent and modality.
	 * 
	 * @param parent
	 *            a parent for this dialog
	 * @param modal
	 *            defines, if this dialog is modal or not
	 * @throws OpenEstateException
	 *             on dialog creation error
	 */
	public AgencyEstateExportDialog(java.awt.Frame parent, boolean modal)
			throws OpenEstateException
	{
		super(parent, modal);
		// Runs after super() so the dialog window exists before its content pane and components
		// are set up.
		build();
	}

	/**
	 * Builds this dialog.
	 */
	private void build() throws OpenEstateException
	{
		// Binds the action map to this instance, so the actions call doCancel(), doHelp() and
		// doSubmit() on this dialog.
		actionMap = ImmoToolUtils.getActionMap(AgencyEstateExportDialog.class,
				this);
		resourceMap = ImmoToolUtils
				.getResourceMap(AgencyEstateExportDialog.class);
		// Must come before initComponents(), whose GroupLayout targets the current content pane;
		// configureDialog() at the end also casts the content pane back to JXPanel.
		setContentPane(new JXPanel());
		initComponents();
		// Resource injection finds components by the names set in initComponents(), so it has to
		// follow that call.
		resourceMap.injectComponents(this);

		// initialize "charsetBox"
		this.charsetBox.setModel(new DefaultComboBoxModel());
		// DefaultComboBoxModel.addElement selects the first element added when nothing is
		// selected. If the platform default charset is not found, that first charset stays
		// selected.
		this.charsetBox.setSelectedIndex(-1);
		// availableCharsets() is a map sorted by canonical name, so the box lists charsets
		// alphabetically.
		Iterator<Charset> charsetIter = Charset.availableCharsets().values()
				.iterator();
		while (charsetIter.hasNext())
		{
			Charset charset = charsetIter.next();
			((DefaultComboBoxModel) this.charsetBox.getModel()).addElement(charset);
			if (Charset.defaultCharset().equals(charset))
			{
				// The charset was just appended, so its index is size - 1.
				this.charsetBox.setSelectedIndex(this.charsetBox.getModel().getSize() - 1);
			}
		}

		// initialize "formatBox"
		this.formatBox.setModel(new DefaultComboBoxModel());
		// The order of these two entries is what isCsvExportSelected() (index 0) and
		// isXlsExportSelected() (index 1) rely on.
		this.formatBox.addItem(resourceMap.getString("label.format.csv"));
		this.formatBox.addItem(resourceMap.getString("label.format.xls"));
		this.formatBox.setSelectedIndex(0);

		// initialize "languageBox"
		((OpenEstateLocaleComboBox) this.languageBox)
				.setSelectedLocale(Locale.getDefault());

		// initialize "actionBox"
		updateActionBox(null, null);

		// initialize "statusBox"
		this.statusBox.setModel(new DefaultComboBoxModel());
		// Index 0 is a plain String, not an EstateStatusItem; getSelectedEstateStatus() only casts
		// items at index 1 and above.
		this.statusBox.addItem(new StringBuilder().append("[ ")
				.append(resourceMap.getString("label.status.all")).append(" ]")
				.toString());
		// Each item stores the raw status code; its display text comes from
		// AgencyEstate.writeStatus().
		this.statusBox.addItem(new EstateStatusItem("ENTWURF"));
		this.statusBox.addItem(new EstateStatusItem("PRUEFUNG"));
		this.statusBox.addItem(new EstateStatusItem("VERMITTLUNG"));
		this.statusBox.addItem(new EstateStatusItem("VERMITTELT"));
		this.statusBox.addItem(new EstateStatusItem("NICHT_VERMITTELT"));
		this.statusBox.addItem(new EstateStatusItem("ABLAGE"));

		// initialize "typeBox"
		DefaultComboBoxModel typeBoxModel = new DefaultComboBoxModel();
		typeBox.setModel(typeBoxModel);
		typeBoxModel.addElement(new StringBuilder().append("[ ")
				.append(resourceMap.getString("label.type.all")).append(" ]")
				.toString());
		// Keyed by the translated root name, so root types appear sorted by display name. Each
		// list holds the root item followed by its sorted children. Two roots with the same
		// display name share one key, and the later put() replaces the earlier list.
		Map<String, List<EstateTypeItem>> estateTypes = new TreeMap<String, List<EstateTypeItem>>();
		for (OpenEstateType rootEstateType : OpenEstateUtils
				.getEstateTypesOnRoot())
		{
			String rootName = OpenEstateUtils.translateEstate(rootEstateType
					.getName());
			// Falls back to the raw type name when no translation exists.
			if (rootName == null) rootName = rootEstateType.getName();
			estateTypes.put(rootName, new ArrayList<EstateTypeItem>());
			estateTypes.get(rootName).add(new EstateTypeItem(rootEstateType));

			// Children are sorted by their display string (" > " plus translation). Children with
			// equal display strings collapse into one entry.
			Map<String, EstateTypeItem> subEstateTypes = new TreeMap<String, EstateTypeItem>();
			for (String subName : rootEstateType.getChildren())
			{
				OpenEstateType subEstateType = OpenEstateType.newInstance(subName);
				// The " > " prefix marks a child under its root; root items get a single-space
				// prefix instead.
				EstateTypeItem subEstateTypeItem = new EstateTypeItem(subEstateType, " > ");
				subEstateTypes.put(subEstateTypeItem.toString(), subEstateTypeItem);
			}
			if (!subEstateTypes.isEmpty())
			{
				estateTypes.get(rootName).addAll(subEstateTypes.values());
			}
		}
		// Flattens the sorted map into the model. For example, root "A" with children "y" and "x",
		// plus root "B", yields "[ all ]", " A", " > x", " > y", " B".
		for (List<EstateTypeItem> singleEstateTypes : estateTypes.values())
		{
			for (EstateTypeItem singleEstateType : singleEstateTypes)
			{
				typeBoxModel.addElement(singleEstateType);
			}
		}

		// assign actions to buttons
		cancelButton.setAction(actionMap.get(cancelButton.getText()));
		submitButton.setAction(actionMap.get(submitButton.getText()));
		helpButton.setAction(actionMap.get(helpButton.getText()));
		helpButton.setEnabled(false); // there is no help yet

		// listen to combo box changes
		this.typeBox.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent event)
			{
				// Both getters run before updateActionBox() clears the box, so the current action
				// is captured and can be reselected if the new type still offers it.
				updateActionBox(getSelectedEstateType(),
						getSelectedEstateAction());
			}

		});

		// make buttons non-opaque on Mac OS X
		if (SystemUtils.IS_OS_MAC_OSX)
		{
			cancelButton.setOpaque(false);
			submitButton.setOpaque(false);
			helpButton.setOpaque(false);
		}

		// setup dialog (size, position, etc.)
		ImmoToolUtils.configureDialog(this,
				(JXPanel) this.getContentPane());
	}

	@Action
	public void doCancel()
	{
		// The status is set before hiding, so the blocked modal caller sees CANCELLED once
		// setVisible(true) returns.
		this.status = CANCELLED;
		setVisible(false);
	}

	@Action
	public void doHelp()
	{
	}

	@Action
	public void doSubmit()
	{
		// The status is set before hiding, so the blocked modal caller sees APPROVED.
		this.status = APPROVED;
		setVisible(false);
	}

	/**
	 * Gets the selected character set.
	 * 
	 * @return the character set
	 */
	public Charset getSelectedCharset()
	{
		// Every entry of charsetBox is a Charset added in build(), so the cast holds.
		return (Charset) this.charsetBox.getSelectedItem();
	}

	/**
	 * Gets the selected estate action, or <code>null</code> for all estate
	 * actions.
	 * 
	 * @return the estate action or <code>null</code>
	 */
	public String getSelectedEstateAction()
	{
		// Index 0 is the "all" String and -1 means no selection; both give null. Only indexes
		// above 0 hold EstateActionItem objects.
		if (this.actionBox.getSelectedIndex() > 0)
		{
			EstateActionItem action = (EstateActionItem) this.actionBox.getSelectedItem();
			return action.getAction();
		}
		return null;
	}

	/**
	 * Gets the selected estate status, or <code>null</code> for all estate
	 * stati.
	 * 
	 * @return the estate status or <code>null</code>
	 */
	public String getSelectedEstateStatus()
	{
		// Same rule as for actions: index 0 is the "all" String, so only higher indexes are cast.
		if (this.statusBox.getSelectedIndex() > 0)
		{
			EstateStatusItem status = (EstateStatusItem) this.statusBox.getSelectedItem();
			return status.getStatus();
		}
		return null;
	}

	/**
	 * Gets the selected estate type, or <code>null</code> for all estate types.
	 * 
	 * @return the estate type or <code>null</code>
	 */
	public OpenEstateType getSelectedEstateType()
	{
		// Index 0 is the "all" String; every higher index holds an EstateTypeItem, root or child.
		if (this.typeBox.getSelectedIndex() > 0)
		{
			EstateTypeItem type = (EstateTypeItem) this.typeBox.getSelectedItem();
			return type.getType();
		}
		return null;
	}

	/**
	 * Gets the selected language.
	 * 
	 * @return the language
	 */
	public Locale getSelectedLanguage()
	{
		// Assumes the OpenEstateLocaleComboBox holds Locale items, built from
		// AgencyPlugin.getLocales().
		return (Locale) this.languageBox.getSelectedItem();
	}

	/**
	 * Gets the dialog status.
	 * 
	 * @return the status.
	 */
	public int getStatus()
	{
		return status;
	}

	/**
	 * Returns <code>true</code> if CSV export was selected.
	 * 
	 * @return <code>true</code> if CSV was selected, otherwise
	 *         <code>false</code>
	 */
	public boolean isCsvExportSelected()
	{
		// Depends on the entry order set in build(); an index other than 0 or 1 makes both format
		// checks return false.
		return (this.formatBox.getSelectedIndex() == 0);
	}

	/**
	 * Returns <code>true</code> if XLS export was selected.
	 * 
	 * @return <code>true</code> if XLS was selected, otherwise
	 *         <code>false</code>
	 */
	public boolean isXlsExportSelected()
	{
		return (this.formatBox.getSelectedIndex() == 1);
	}

	/**
	 * Rebuilds actionBox with the "all" entry plus the actions for estateType, then reselects
	 * estateAction if it appears among them. For example, if "KAUF" is selected and the new type
	 * offers only "MIETE", no item matches and "[ all ]" stays selected.
	 */
	private void updateActionBox(OpenEstateType estateType, String estateAction)
	{
		this.selectedEstateType = estateType;
		this.selectedEstateAction = estateAction;

		// Kept disabled while the items are replaced and enabled again once the list is complete.
		this.actionBox.setEnabled(false);
		this.actionBox.removeAllItems();
		actionBox.addItem(new StringBuilder().append("[ ")
				.append(resourceMap.getString("label.action.all"))
				.append(" ]").toString());
		// "All" is the default choice; the loop below overrides it only on an exact match.
		actionBox.setSelectedIndex(0);
		Object selectedActionBoxItem = null;
		String[] estateActions;
		if (this.selectedEstateType != null)
		{
			// The available actions come from the selected type itself.
			estateActions = this.selectedEstateType.getActions();
		}
		else
		{
			// With no type chosen, this fixed list of four action codes is offered.
			estateActions = new String[]
			{ "ERBPACHT", "KAUF", "MIETE", "PACHT" };
		}
		for (String singleEstateAction : estateActions)
		{
			EstateActionItem singleEstateActionItem = new EstateActionItem(singleEstateAction);
			this.actionBox.addItem(singleEstateActionItem);
			// equals() on the loop's non-null code tolerates a null selectedEstateAction; with
			// null, nothing matches and "all" remains.
			if (singleEstateAction.equals(this.selectedEstateAction))
			{
				this.actionBox.setSelectedItem(singleEstateActionItem);
			}
		}
		this.actionBox.setEnabled(true);
	}

	/**
	 * Initializes all GUI components.
	 */
	private void initComponents()
	{
		// Creates a JXTitledSeparator, matching the declared type of titleLabel.
		titleLabel = ImmoToolUtils.createHead1Separator("");
		charsetLabel = new JLabel();
		charsetBox = new JComboBox();
		formatLabel = new JLabel();
		formatBox = new JComboBox();
		typeLabel = new JLabel();
		typeBox = new JComboBox();
		actionLabel = new JLabel();
		actionBox = new JComboBox();
		statusLabel = new JLabel();
		statusBox = new JComboBox();
		languageLabel = new JLabel();
		// languageBox offers only the locales returned by AgencyPlugin.getLocales().
		languageBox = new OpenEstateLocaleComboBox(false, AgencyPlugin.getLocales());
		helpButton = new JButton();
		submitButton = new JButton();
		cancelButton = new JButton();

		// Closing from the title bar disposes the dialog without changing status, which therefore
		// remains OPENED.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setName("Form");

		titleLabel.setName("titleLabel");
		titleLabel.setTitle("titleLabel");

		charsetLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		charsetLabel.setText("charsetLabel");
		charsetLabel.setName("charsetLabel");

		charsetBox.setName("charsetBox");

		formatLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		formatLabel.setText("formatLabel");
		formatLabel.setName("formatLabel");

		formatBox.setName("formatBox");

		typeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		typeLabel.setText("typeLabel");
		typeLabel.setName("typeLabel");

		typeBox.setName("typeBox");

		actionLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		actionLabel.setText("actionLabel");
		actionLabel.setName("actionLabel");

		actionBox.setName("actionBox");

		statusLabel.setText("statusLabel");
		statusLabel.setName("statusLabel");

		statusBox.setName("statusBox");

		languageLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		languageLabel.setText("languageLabel");
		languageLabel.setName("languageLabel");

		languageBox.setName("languageBox");

		// The three button texts are the @Action method names; build() uses them as action-map
		// keys.
		helpButton.setText("doHelp");
		helpButton.setName("helpButton");

		submitButton.setText("doSubmit");
		submitButton.setName("submitButton");

		cancelButton.setText("doCancel");
		cancelButton.setName("cancelButton");

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Horizontally, the right-aligned labels form one column and the combo boxes a stretchable
		// column of preferred width 330. Below them, the help button sits left and submit and
		// cancel sit right, separated by a growing gap.
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap().addGroup(
						layout.createParallelGroup(
								GroupLayout.Alignment.LEADING).addComponent(
								titleLabel, GroupLayout.DEFAULT_SIZE, 448,
								Short.MAX_VALUE).addGroup(
								layout.createSequentialGroup().addComponent(
										helpButton).addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED,
										158, Short.MAX_VALUE).addComponent(
										submitButton).addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(cancelButton)).addGroup(
								layout.createSequentialGroup().addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.TRAILING,
												false).addComponent(
												languageLabel,
												GroupLayout.Alignment.LEADING,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE).addGroup(
												GroupLayout.Alignment.LEADING,
												layout.createSequentialGroup()
														.addGap(13, 13, 13)
														.addGroup(
																layout
																		.createParallelGroup(
																				GroupLayout.Alignment.TRAILING)
																		.addComponent(
																				formatLabel)
																		.addComponent(
																				typeLabel)
																		.addComponent(
																				actionLabel)
																		.addComponent(
																				charsetLabel)
																		.addComponent(
																				statusLabel))))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												layout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addComponent(
																languageBox,
																0, 330,
																Short.MAX_VALUE)
														.addComponent(
																formatBox, 0,
																330,
																Short.MAX_VALUE)
														.addComponent(
																actionBox, 0,
																330,
																Short.MAX_VALUE)
														.addComponent(
																typeBox, 0,
																330,
																Short.MAX_VALUE)
														.addComponent(
																charsetBox,
																GroupLayout.Alignment.TRAILING,
																0, 330,
																Short.MAX_VALUE)
														.addComponent(
																statusBox, 0,
																330,
																Short.MAX_VALUE))))
						.addContainerGap()));
		// Vertically, the title comes first. Then come six baseline-aligned label/box rows in the
		// order charset, format, type, action, status, language, then a stretchable gap and the
		// button row.
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap().addComponent(
						titleLabel, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addGroup(
						layout.createParallelGroup(
								GroupLayout.Alignment.BASELINE).addComponent(
								charsetLabel).addComponent(charsetBox,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addGroup(
						layout.createParallelGroup(
								GroupLayout.Alignment.BASELINE).addComponent(
								formatLabel).addComponent(formatBox,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addGroup(
						layout.createParallelGroup(
								GroupLayout.Alignment.BASELINE).addComponent(
								typeBox, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE).addComponent(
								typeLabel)).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addGroup(
						layout.createParallelGroup(
								GroupLayout.Alignment.BASELINE).addComponent(
								actionLabel).addComponent(actionBox,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addGroup(
						layout.createParallelGroup(
								GroupLayout.Alignment.BASELINE).addComponent(
								statusLabel).addComponent(statusBox,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addGroup(
						layout.createParallelGroup(
								GroupLayout.Alignment.BASELINE).addComponent(
								languageLabel).addComponent(languageBox,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED, 69,
						Short.MAX_VALUE).addGroup(
						layout.createParallelGroup(
								GroupLayout.Alignment.BASELINE).addComponent(
								helpButton).addComponent(cancelButton).addComponent(
								submitButton)).addContainerGap()));

		// Sizes the dialog to the preferred layout before build() continues and configureDialog()
		// adjusts it.
		pack();
	}

	/**
	 * Wraps a raw action code for actionBox; toString() gives the display text, falling back to
	 * the code when no translation exists.
	 */
	private static final class EstateActionItem
	{
		private String estateAction;

		public EstateActionItem(String estateAction)
		{
			super();
			this.estateAction = estateAction;
		}

		public String getAction()
		{
			return this.estateAction;
		}

		public String toString()
		{
			String translation = OpenEstateUtils
					.translateAction(this.estateAction);
			return (translation != null) ? translation : this.estateAction;
		}
	}

	/**
	 * Wraps a raw status code for statusBox; the display text comes from
	 * AgencyEstate.writeStatus(), or the code itself when that returns null.
	 */
	private static final class EstateStatusItem
	{
		private String estateStatus;

		public EstateStatusItem(String estateStatus)
		{
			super();
			this.estateStatus = estateStatus;
		}

		public String getStatus()
		{
			return this.estateStatus;
		}

		public String toString()
		{
			String translation = AgencyEstate
					.writeStatus(this.estateStatus);
			return (translation != null) ? translation : this.estateStatus;
		}
	}

	/**
	 * Wraps an estate type for typeBox. The display string is the prefix plus the translated name;
	 * build() also sorts child entries by this string.
	 */
	private static final class EstateTypeItem
	{
		private OpenEstateType estateType;
		private String estatePrefix = null;

		public EstateTypeItem(OpenEstateType estateType)
		{
			// Root types get a single-space prefix, so they line up with the " > " children.
			this(estateType, " ");
		}

		public EstateTypeItem(OpenEstateType estateType, String estatePrefix)
		{
			super();
			this.estateType = estateType;
			this.estatePrefix = estatePrefix;
		}

		public String getName()
		{
			return this.estateType.getName();
		}

		public OpenEstateType getType()
		{
			return this.estateType;
		}

		public String toString()
		{
			String translation = OpenEstateUtils
					.translateEstate(this.estateType.getName());
			// For example, a child type whose translation is "X" shows as " > X"; without a
			// translation, the raw type name follows the prefix instead.
			return (translation != null) ?
					(this.estatePrefix + translation) :
					(this.estatePrefix + this.estateType.getName());
		}
	}

	// Variables declaration - do not modify
	private javax.swing.JComboBox actionBox;

	private javax.swing.JLabel actionLabel;

	private javax.swing.JButton cancelButton;

	/**
	 * Holds Charset objects only, which getSelectedCharset() casts directly.
	 */
	private javax.swing.JComboBox charsetBox;

	private javax.swing.JLabel charsetLabel;

	private javax.swing.JComboBox formatBox;

	private javax.swing.JLabel formatLabel;

	private javax.swing.JButton helpButton;

	/**
	 * Declared as JComboBox but built as OpenEstateLocaleComboBox, which the casts in build() and
	 * getSelectedLanguage() depend on.
	 */
	private javax.swing.JComboBox languageBox;

	private javax.swing.JLabel languageLabel;

	/**
	 * Index 0 is the "all" String; every later entry is an EstateStatusItem.
	 */
	private javax.swing.JComboBox statusBox;

	private javax.swing.JLabel statusLabel;

	private javax.swing.JButton submitButton;

	private org.jdesktop.swingx.JXTitledSeparator titleLabel;

	/**
	 * Index 0 is the "all" String; every later entry is an EstateTypeItem.
	 */
	private javax.swing.JComboBox typeBox;

	private javax.swing.JLabel typeLabel;
	// End of variables declaration

}
