/*
 * Shows and edits an estate's attributes in a Swing tree table, with one row per attribute group
 * and a value row beneath it for each attribute. loadEstateType builds a new TableModel from the
 * estate type's attributes for one action and country, and puts the required attributes in a
 * leading group. loadEstate fills each value row from the estate using a "group.attrib" key, and
 * saveEstate writes the rows back under the same key. The cell editor writes user input into the
 * ValueImpl held by the row and sets isModified. The editor and renderers choose their components
 * by attribute class, and they use the shared loadedEstateCountry field for translations and flag
 * icons.
 */
package com.jallalio.openestate.tool.agency;

import com.jgoodies.forms.factories.Borders;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.ValueImpl;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;
import com.jallalio.openestate.impl.attribs.SimpleStringAttrib;
import com.jallalio.openestate.impl.attribs.SimpleTimeAttrib;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.JSelectButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.lang.StringUtils;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTreeTable;
import org.jdesktop.swingx.treetable.AbstractMutableTreeTableNode;
import org.jdesktop.swingx.treetable.AbstractTreeTableModel;

/**
 * A JXTreeTable with a hidden root, group rows under it and value rows under the groups. It has
 * three columns: attribute name, value and type info.
 */
public class AgencyEstateValueTable extends JXTreeTable {

	/**
	 * Used only by ValueInfoRenderer, to warn when a flag icon cannot be shown.
	 */
	private static final org.apache.log4j.Logger LOGGER = org.apache.log4j.Logger.getLogger(AgencyEstateValueTable.class);

	/**
	 * These medium-style formats are shared by the date picker editor and the value renderer, so a
	 * date is displayed in the same form it is typed in.
	 */
	private static final DateFormat DATE_FORMAT = DateFormat.getDateInstance(DateFormat.MEDIUM);

	private static final DateFormat DATETIME_FORMAT = DateFormat
			.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);

	private static final DateFormat TIME_FORMAT = DateFormat.getTimeInstance(DateFormat.MEDIUM);

	/**
	 * Replaced by a new instance on every loadEstateType call; loading, saving and the
	 * required-input check all walk its current root.
	 */
	private TableModel model = null;

	/**
	 * Together with the next two fields, records the action, type name and country of the layout
	 * last built; loadEstate compares against them to decide whether to rebuild. The fields are
	 * cleared at the start of loadEstateType and set only after the new model is installed.
	 */
	private String loadedEstateAction = null;

	private String loadedEstateType = null;

	/**
	 * Also read by the nodes, the editor and the renderers to translate labels and to choose flag
	 * icons, so it always refers to the layout that is currently shown.
	 */
	private String loadedEstateCountry = null;

	/**
	 * Set to true by the editor whenever it reads a value back, and reset only at the end of
	 * loadEstate; neither loadEstateType nor saveEstate resets it.
	 */
	private boolean isModified = false;

	private org.jdesktop.application.ResourceMap resourceMap = null;

	@SuppressWarnings("unchecked")
	public AgencyEstateValueTable() {

		// initialize super class
		super();

		// init
		resourceMap = ImmoToolUtils.getResourceMap(AgencyEstateValueTable.class);
		// Starts with a model that holds only the root, so getRootNode works before the first load
		// and an empty table can be shown.
		model = new AgencyEstateValueTable.TableModel();
		setTreeTableModel(model);

		// general settings
		setRootVisible(false);

		// register renderers
		setDefaultRenderer(ValueImpl.class, new TableNodeValueRenderer());
		// This renderer is chosen because TableModel maps the type column to the class ValueInfo;
		// the value column maps to ValueImpl and gets the editor registered below.
		setDefaultRenderer(ValueInfo.class, new ValueInfoRenderer());

		// register editors
		setDefaultEditor(ValueImpl.class, new TableNodeValueEditor());

		// some more settings
		getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Two clicks on a group row are needed to expand or collapse it.
		setToggleClickCount(2);
		// Moving focus out of the table ends the current edit through the table, which reads the
		// editor value and marks the table modified.
		setTerminateEditOnFocusLost(true);
		setShowGrid(true);
		setRowMargin(1);
		setColumnMargin(1);
		setFocusCycleRoot(false);

		// set custom focus cycle actions
		getActionMap().put("moveToNextRow", moveToNextRow());
		getActionMap().put("moveToLastRow", moveToLastRow());
		// The bindings are registered for WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so they also fire
		// while the editor component inside the table has focus. Tab, Enter, Down and Right move
		// forward; Shift-Tab, Shift-Enter, Up and Left move back.
		getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "moveToNextRow");
		getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
				"moveToNextRow");
		getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "moveToNextRow");
		getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0),
				"moveToNextRow");
		getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK),
				"moveToLastRow");
		getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.SHIFT_MASK),
				"moveToLastRow");
		getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "moveToLastRow");
		getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), "moveToLastRow");
	}

	/**
	 * The instance changes after each loadEstateType call, so a caller that keeps a reference may
	 * end up holding a model that is no longer shown.
	 */
	public TableModel getEstateValueTableModel() {
		return model;
	}

	/**
	 * Fills the table from an estate. The table is disabled while the method runs and enabled
	 * again after filling. When the estate has no type or no action, the method returns before any
	 * value is touched.
	 */
	public void loadEstate(EstateImpl estate, String country) {

		// disable the table while loading
		setEnabled(false);

		if (estate == null) {
			throw new NullPointerException("invalid estate!");
		}
		// Without a type and an action there is no attribute list to build a layout from.
		if (estate.getType() == null) {
			return;
		}
		if (estate.getAction() == null) {
			return;
		}

		// load estate type
		if (!estate.getType().getName().equals(loadedEstateType) || !estate.getAction().equals(loadedEstateAction)
				|| !StringUtils.equals(country, loadedEstateCountry)) {
			// The layout is rebuilt only when the type name, the action or the country differs,
			// with keepValues false.
			loadEstateType(estate.getType(), estate.getAction(), country, false);
		}

		// fill values
		TableNode rootNode = model.getRootNode();
		// Walks root, then groups, then value rows. Each row's key joins group and attribute name
		// with a dot; for example, group "G" and attribute "a" give "G.a". An attribute that the
		// estate lacks is set to null, so values from an earlier estate do not remain, and
		// defaults that loadEstateType gave to required rows are overwritten as well.
		for (int grpIdx = 0; grpIdx < rootNode.getChildCount(); grpIdx++) {
			TableNode groupNode = (TableNode) rootNode.getChildAt(grpIdx);
			for (int valIdx = 0; valIdx < groupNode.getChildCount(); valIdx++) {
				TableNode valueNode = (TableNode) groupNode.getChildAt(valIdx);
				ValueImpl value = (ValueImpl) valueNode.getValueAt(TableModel.COL_VALUE);
				String attribKey = value.getGroupName() + "." + value.getAttribName();
				if (estate.hasAttribute(attribKey)) {
					value.setValue(estate.getAttribute(attribKey).getValueObject());
				} else {
					value.setValue(null);
				}
			}
		}

		// select first rows
		if (getRowCount() > 0) {
			// This selects rows 0 through 1, which are the group row and its first value row. A
			// table with exactly one row selects only row 0.
			setRowSelectionInterval(0, Math.min(1, getRowCount() - 1));
		}

		// enable the table again
		setEnabled(true);
		// Filling does not go through the editor; clearing the flag here marks the freshly loaded
		// state as unmodified.
		isModified = false;

	}

	/**
	 * Rebuilds the layout for one type, action and country. If keepValues is true, the non-null
	 * values of the current rows are first saved by "group.attrib" and then reused for attributes
	 * whose getKey() matches. The new model is installed only after all groups are built.
	 */
	@SuppressWarnings("unchecked")
	public void loadEstateType(OpenEstateType estateType, String estateAction, String country, boolean keepValues) {

		// This label is the title of the required group. It is also the marker that
		// TableNode.getValueAt and hasRequiredInputs look for to recognise that group.
		String resxRequired = resourceMap.getString("label.required");

		// remember values
		Map<String, Object> oldValues = new HashMap<String, Object>();
		// Old values are collected before the model is replaced, because after the replacement the
		// old rows can no longer be reached. Only non-null values are kept.
		if (model != null) {
			TableNode rootNode = model.getRootNode();
			if (keepValues) {
				for (int grpIdx = 0; grpIdx < rootNode.getChildCount(); grpIdx++) {
					TableNode groupNode = (TableNode) rootNode.getChildAt(grpIdx);
					for (int valIdx = 0; valIdx < groupNode.getChildCount(); valIdx++) {
						TableNode valueNode = (TableNode) groupNode.getChildAt(valIdx);
						ValueImpl value = (ValueImpl) valueNode.getValueAt(TableModel.COL_VALUE);
						String attribKey = value.getGroupName() + "." + value.getAttribName();
						if (value.getValueObject() != null) {
							oldValues.put(attribKey, value.getValueObject());
						}
					}
				}
			}
		}

		// create new model
		loadedEstateAction = null;
		loadedEstateType = null;
		loadedEstateCountry = null;
		model = new AgencyEstateValueTable.TableModel();
		// groupsMap gives the node for each group; groupsList keeps the order in which groups
		// first appear, which a HashMap does not preserve.
		Map<String, TableNode> groupsMap = new HashMap<String, TableNode>();
		List<String> groupsList = new ArrayList<String>();
		// The "required" label is always put first in groupsList, so that group stays on top. It
		// is only added to groupsMap once a required attribute exists, so with none its lookup
		// returns null and the loop below skips it.
		groupsList.add(resxRequired);
		// Free-text and energy-pass groups and manually translated attributes are left out. When a
		// country is given, attributes it does not support are also left out.
		for (OpenEstateAttrib attrib : estateType.getAttribs(estateAction)) {

			// skip free text and energy-pass fields
			if ("FREITEXTE".equalsIgnoreCase(attrib.getGroup())
					|| "ENERGIEPASS".equalsIgnoreCase(attrib.getGroup())) {
				continue;
			}

			// skip manually translated attributes
			if (attrib.isManuallyTranslated()) {
				continue;
			}

			// A null or empty country turns off the country filter, so every remaining attribute
			// is listed.
			if (!StringUtils.isEmpty(country) && !attrib.isCountrySupported(country)) {
				continue;
			}

			// determinate attribute group
			boolean isRequired = estateType.isAttribRequired(attrib, estateAction);
			String group = isRequired ? resxRequired : attrib.getGroup();

			// create new group node
			if (!groupsMap.containsKey(group)) {
				groupsMap.put(group, new TableNode(group));
			}
			if (!groupsList.contains(group)) {
				groupsList.add(group);
			}

			// fill group node; add attribute
			TableNode groupNode = groupsMap.get(group);
			String attribKey = attrib.getKey();
			Object attribValue = null;
			// The value comes from the kept values if one exists. Otherwise a required attribute
			// gets its default and an optional one gets null. With keepValues false, for example,
			// required rows start at getDefaultValue() and all other rows start empty.
			if (oldValues.containsKey(attribKey)) {
				attribValue = oldValues.get(attribKey);
			} else if (isRequired) {
				attribValue = attrib.getDefaultValue();
			}
			ValueImpl value = attrib.createValue(attribValue);
			TableNode valueNode = new TableNode(value, isRequired);
			groupNode.add(valueNode);
		}

		// add groups to model
		for (String group : groupsList) {
			TableNode groupNode = groupsMap.get(group);
			if (groupNode != null) {
				model.getRootNode().add(groupNode);
			}
		}
		// Installing the new model replaces every row in the table; the loaded fields are then set
		// so that later loadEstate calls can skip this rebuild.
		setTreeTableModel(model);
		loadedEstateAction = estateAction;
		loadedEstateType = estateType.getName();
		loadedEstateCountry = country;

		// pack columns
		packColumn(TableModel.COL_NAME, 5);
		packColumn(TableModel.COL_TYPE, 5);
	}

	public boolean hasModifications() {
		return isModified;
	}

	/**
	 * Checks every group whose name cell contains the required label. Because the name cell is
	 * wrapped in HTML, contains is used instead of equals; for a label "R" the cell reads
	 * "<html><b>R</b></html>". Returns false at the first row whose value object is null, and true
	 * when there is no required group.
	 */
	public boolean hasRequiredInputs() {
		String resxRequired = resourceMap.getString("label.required");
		TableNode rootNode = model.getRootNode();
		for (int grpIdx = 0; grpIdx < rootNode.getChildCount(); grpIdx++) {
			TableNode groupNode = (TableNode) rootNode.getChildAt(grpIdx);
			if (groupNode.getValueAt(TableModel.COL_NAME).toString().contains(resxRequired)) {
				for (int valIdx = 0; valIdx < groupNode.getChildCount(); valIdx++) {
					TableNode valueNode = (TableNode) groupNode.getChildAt(valIdx);
					ValueImpl value = (ValueImpl) valueNode.getValueAt(TableModel.COL_VALUE);
					if (value.getValueObject() == null) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Builds the action bound to Shift-Tab, Shift-Enter, Up and Left.
	 */
	private AbstractAction moveToLastRow() {
		return new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {

				// get selected row
				int row = getSelectedRow();

				// get last row
				row -= 1;
				// On the first row there is nothing above it, and with no selection getSelectedRow
				// gives -1, which becomes -2; in both cases the action does nothing.
				if (row < 0) {
					return;
				}

				// end any current editing
				editingStopped(new ChangeEvent(this));

				// jump to selected row
				setRowSelectionInterval(row, row);
				// editCellAt succeeds only on value rows; on a group row it returns false and the
				// row is simply selected.
				editCellAt(row, TableModel.COL_VALUE);
				scrollRowToVisible(row);
				repaint();
			}
		};
	}

	/**
	 * Builds the action bound to Tab, Enter, Down and Right. With no selection, -1 becomes 0, so
	 * the first row is selected and edited.
	 */
	private AbstractAction moveToNextRow() {
		return new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {

				// get selected row
				int row = getSelectedRow();

				// get next row
				row++;
				// On the last row there is no next row, and the action does nothing.
				if (row >= getRowCount()) {
					return;
				}

				// end any current editing
				editingStopped(new ChangeEvent(this));

				// jump to selected row
				setRowSelectionInterval(row, row);
				editCellAt(row, TableModel.COL_VALUE);
				scrollRowToVisible(row);
				repaint();
			}
		};
	}

	/**
	 * Writes every row back into the estate under its "group.attrib" key.
	 */
	public void saveEstate(EstateImpl estate) {

		if (estate == null) {
			throw new NullPointerException("invalid estate!");
		}

		// export values
		TableNode rootNode = model.getRootNode();
		for (int grpIdx = 0; grpIdx < rootNode.getChildCount(); grpIdx++) {
			TableNode groupNode = (TableNode) rootNode.getChildAt(grpIdx);
			for (int valIdx = 0; valIdx < groupNode.getChildCount(); valIdx++) {
				TableNode valueNode = (TableNode) groupNode.getChildAt(valIdx);
				ValueImpl value = (ValueImpl) valueNode.getValueAt(TableModel.COL_VALUE);
				String attribKey = value.getGroupName() + "." + value.getAttribName();
				Object attribValue = value.getValueObject();
				if (attribValue != null) {
					// The ValueImpl itself is passed, not its value object. A null value is
					// written only for a key the estate already has, and keys it lacks are left
					// unset.
					estate.putAttribute(attribKey, value);
				} else if (estate.hasAttribute(attribKey)) {
					estate.putAttribute(attribKey, null);
				}
			}
		}
	}

	/**
	 * A tree model over TableNode. CLASSES sets the class of each column, which decides the
	 * renderer and editor the table uses for it.
	 */
	public class TableModel extends AbstractTreeTableModel {

		// table columns
		public static final int COL_NAME = 0;

		public static final int COL_VALUE = 1;

		public static final int COL_TYPE = 2;

		// table definition
		private Map<Integer, Class<?>> CLASSES;

		/**
		 * Holds resource keys, not display text; getColumnName resolves them through resourceMap.
		 */
		private Map<Integer, String> TITLES;

		// internal fields
		private TableNode rootNode = null;

		private org.jdesktop.application.ResourceMap resourceMap = null;

		public TableModel() {

			// initialize super-class
			super(new AgencyEstateValueTable.TableNode());

			// init resource bundle
			resourceMap = ImmoToolUtils.getResourceMap(AgencyEstateValueTable.class);

			// configure classes
			CLASSES = new HashMap<Integer, Class<?>>();
			CLASSES.put(COL_NAME, String.class);
			CLASSES.put(COL_VALUE, ValueImpl.class);
			CLASSES.put(COL_TYPE, ValueInfo.class);

			// configure titles
			TITLES = new HashMap<Integer, String>();
			TITLES.put(COL_NAME, "col.attribute");
			TITLES.put(COL_VALUE, "col.value");
			TITLES.put(COL_TYPE, "col.type");

			// init root node
			rootNode = (TableNode) getRoot();
		}

		@Override
		public Class<?> getColumnClass(int column) {
			return CLASSES.get(column);
		}

		@Override
		public int getColumnCount() {
			return CLASSES.size();
		}

		@Override
		public String getColumnName(int column) {
			// Columns 3 and above have no title and get null.
			return TITLES.size() > column ? resourceMap.getString(TITLES.get(column)) : null;
		}

		public TableNode getRootNode() {
			return rootNode;
		}

		@Override
		public Object getValueAt(Object node, int column) {
			return ((TableNode) node).getValueAt(column);
		}

		@Override
		public Object getChild(Object parent, int index) {
			return ((TableNode) parent).getChildAt(index);
		}

		@Override
		public int getChildCount(Object parent) {
			return ((TableNode) parent).getChildCount();
		}

		/**
		 * Compares by identity and returns -1 when the child is not found, as TreeModel requires.
		 */
		@Override
		public int getIndexOfChild(Object parent, Object child) {
			TableNode node = (TableNode) parent;
			for (int x = 0; x < node.getChildCount(); x++) {
				if (node.getChildAt(x) == child) {
					return x;
				}
			}
			return -1;
		}

		/**
		 * Only the value column of a value row can be edited.
		 */
		@Override
		public boolean isCellEditable(Object node, int column) {
			return ((TableNode) node).isEditable(column);
		}
	}

	/**
	 * A node of one of three kinds, set by the constructor. The root holds nothing, a group node
	 * holds its group key or the required label as a String, and a value node holds a ValueImpl.
	 * As an inner class it reads loadedEstateCountry from the table.
	 */
	public class TableNode extends AbstractMutableTreeTableNode {

		// table node types
		public static final int ROOT = 0;

		public static final int GROUP = 1;

		public static final int VALUE = 2;

		// general fields
		private int nodeType = ROOT;

		private Object nodeValue = null;

		/**
		 * Used only by value nodes, to underline the attribute name in the name column.
		 */
		private boolean nodeValueRequired = false;

		private org.jdesktop.application.ResourceMap resourceMap = null;

		public TableNode() {

			// init
			resourceMap = ImmoToolUtils.getResourceMap(AgencyEstateValueTable.class);

			// create "ROOT"-node
			nodeType = ROOT;
			nodeValue = null;
		}

		public TableNode(String nodeTitle) {

			// init
			resourceMap = ImmoToolUtils.getResourceMap(AgencyEstateValueTable.class);

			// create "GROUP"-node
			nodeType = GROUP;
			nodeValue = nodeTitle;
		}

		public TableNode(ValueImpl value, boolean required) {

			// init
			resourceMap = ImmoToolUtils.getResourceMap(AgencyEstateValueTable.class);

			// create "VALUE"-node
			nodeType = VALUE;
			nodeValue = value;
			nodeValueRequired = required;
		}

		/**
		 * Returns the cell content for this node's kind; the root and unknown kinds give null or
		 * an empty name.
		 */
		@Override
		public Object getValueAt(int column) {

			String resxRequired = resourceMap.getString("label.required");

			if (nodeType == ROOT) {
				switch (column) {
				case TableModel.COL_NAME:
					return "";
				case TableModel.COL_TYPE:
					return null;
				case TableModel.COL_VALUE:
					return null;
				default:
					return null;
				}
			} else if (nodeType == GROUP) {
				switch (column) {
				case TableModel.COL_NAME:
					String label = null;
					// The required label is shown as it is. Any other group key is translated for
					// the loaded country, falling back to the raw key, and the title is shown in
					// bold with HTML.
					if (resxRequired.equals(nodeValue)) {
						label = resxRequired;
					} else {
						label = OpenEstateUtils.translateAttributeByCountry((String) nodeValue, Locale.getDefault(),
								loadedEstateCountry);
					}
					if (label == null) {
						label = nodeValue.toString();
					}
					return "<html><b>" + label + "</b></html>";
				case TableModel.COL_TYPE:
					return null;
				case TableModel.COL_VALUE:
					return null;
				default:
					return null;
				}
			} else if (nodeType == VALUE) {
				ValueImpl value = (ValueImpl) nodeValue;
				switch (column) {
				case TableModel.COL_NAME:
					// The translated attribute name, or the raw attribute name if there is no
					// translation. Required rows are underlined.
					String label = OpenEstateUtils.translateAttributeByCountry(value.getGroupName(),
							value.getAttribName(), Locale.getDefault(), loadedEstateCountry);
					if (nodeValueRequired) {
						return "<html><u>" + (label != null ? label : value.getAttribName()) + "</u></html>";
					} else {
						return "<html>" + (label != null ? label : value.getAttribName()) + "</html>";
					}
				// The first attribute class that matches chooses the info text. Numeric attributes
				// check area, length, volume and currency units in turn; without a unit, precision
				// 2 gives the numeric label and precision 0 gives the integer label. Time
				// attributes choose between date, time and date-time.
				case TableModel.COL_TYPE:
					String infoText = null;
					if (value.getAttrib() == null) {
						infoText = "[" + resourceMap.getString("label.type.invalid") + "]";
					} else if (value.getAttrib() instanceof ComplexEnumAttrib) {
						infoText = resourceMap.getString("label.type.multipleSelection");
					} else if (value.getAttrib() instanceof SimpleBooleanAttrib) {
						infoText = resourceMap.getString("label.type.booleanSelection");
					} else if (value.getAttrib() instanceof SimpleEnumAttrib) {
						infoText = resourceMap.getString("label.type.singleSelection");
					} else if (value.getAttrib() instanceof SimpleNumericAttrib) {
						SimpleNumericAttrib numericAttrib = (SimpleNumericAttrib) value.getAttrib();
						if (numericAttrib.isAreaUnit()) {
							infoText = resourceMap.getString("label.type.area");
						} else if (numericAttrib.isLengthUnit()) {
							infoText = resourceMap.getString("label.type.length");
						} else if (numericAttrib.isVolumeUnit()) {
							infoText = resourceMap.getString("label.type.volume");
						} else if (numericAttrib.isCurrencyUnit()) {
							infoText = resourceMap.getString("label.type.price");
						} else {
							if (numericAttrib.getPrecision() > 0) {
								infoText = resourceMap.getString("label.type.numeric");
							} else {
								infoText = resourceMap.getString("label.type.integer");
							}
						}
					} else if (value.getAttrib() instanceof SimpleStringAttrib) {
						infoText = resourceMap.getString("label.type.text");
					} else if (value.getAttrib() instanceof SimpleTimeAttrib) {
						SimpleTimeAttrib timeAttrib = (SimpleTimeAttrib) value.getAttrib();
						if (timeAttrib.isDate()) {
							infoText = resourceMap.getString("label.type.date");
						} else if (timeAttrib.isTime()) {
							infoText = resourceMap.getString("label.type.time");
						} else {
							infoText = resourceMap.getString("label.type.dateTime");
						}
					}
					// This is reached when the attribute matched none of the known classes.
					if (infoText == null) {
						infoText = "[" + resourceMap.getString("label.type.unknown") + "]";
					}
					// The country-specific flag travels with the text so that ValueInfoRenderer
					// can add the flag icon.
					return new ValueInfo("<html><i>" + infoText + "</i></html>", value.getAttrib().isCountrySpecific());
				case TableModel.COL_VALUE:
					return value;
				default:
					return null;
				}
			} else {
				return null;
			}
		}

		@Override
		public int getColumnCount() {
			// Fixed at three columns, the same number that TableModel.CLASSES defines.
			return 3;
		}

		public boolean isEditable(int column) {
			return (nodeType == VALUE && column == TableModel.COL_VALUE);
		}
	}

	/**
	 * Builds a new input component for each edit and keeps both the component and the ValueImpl.
	 * When the table reads the result, getCellEditorValue writes the input into that same
	 * ValueImpl.
	 */
	private final class TableNodeValueEditor implements TableCellEditor {

		private List<CellEditorListener> listeners = new ArrayList<CellEditorListener>();

		private JComponent component = null;

		private ValueImpl value = null;

		@Override
		public Component getTableCellEditorComponent(JTable table, Object objectValue, boolean isSelected, int row,
				int column) {

			// Cleared first, so a component left over from an earlier edit is never read back. An
			// attribute of an unlisted class leaves it null.
			component = null;
			value = (ValueImpl) objectValue;
			if (value != null && value.getAttrib() != null) {

				if (value.getAttrib() instanceof ComplexEnumAttrib) {

					// complex multiple selection input
					ComplexEnumAttrib attrib = (ComplexEnumAttrib) value.getAttrib();
					// Options are sorted by their translated label using a TreeMap, and options
					// with no translation use the raw key. Existing values are pre-selected.
					String[] oldValue = (String[]) value.getValueObject();
					List<String> oldValueList = new ArrayList<String>();
					if (oldValue != null) {
						oldValueList.addAll(Arrays.asList(oldValue));
					}
					JSelectButton selectButton = new JSelectButton(1);
					Map<String, String> sortMap = new TreeMap<String, String>();
					for (String option : attrib.getOptions()) {
						String label = OpenEstateUtils.translateAttributeByCountry(value.getGroupName(),
								value.getAttribName(), option, Locale.getDefault(), loadedEstateCountry);
						if (label == null) {
							label = option;
						}
						// When two options translate to the same label, only the first one is
						// offered; for example, options "A" and "B" that both show as "X" give one
						// entry, for "A".
						if (!sortMap.containsKey(label)) {
							sortMap.put(label, option);
						}
					}
					for (Entry<String, String> sortAttrib : sortMap.entrySet()) {
						String key = sortAttrib.getValue();
						String label = sortAttrib.getKey();
						selectButton.addOption(key, label);
						if (oldValueList.contains(key)) {
							selectButton.setSelected(key, true);
						}
					}
					selectButton.updateText();
					component = selectButton;

				} else if (value.getAttrib() instanceof SimpleBooleanAttrib) {

					// simple selection input with yes/no-options
					JSelectButton selectButton = new JSelectButton(0);
					// The keys "", "false" and "true" stand for unset, no and yes;
					// getCellEditorValue maps them back to null, FALSE and TRUE.
					selectButton.addOption("", " - ");
					selectButton.addOption(Boolean.FALSE.toString(),
							" " + resourceMap.getString("label.no", new Object[0]) + " ");
					selectButton.addOption(Boolean.TRUE.toString(),
							" " + resourceMap.getString("label.yes", new Object[0]) + " ");
					if (value.getValueObject() != null) {
						boolean oldValue = (Boolean) value.getValueObject();
						selectButton.setSelected(Boolean.toString(oldValue), true);
					} else {
						selectButton.setSelected("", true);
					}
					selectButton.updateText();
					component = selectButton;

				} else if (value.getAttrib() instanceof SimpleEnumAttrib) {

					// simple selection input
					SimpleEnumAttrib attrib = (SimpleEnumAttrib) value.getAttrib();
					JSelectButton selectButton = new JSelectButton(0);
					// The empty key is the unset choice; getCellEditorValue turns any blank key
					// into null.
					selectButton.addOption("", " - ");
					Map<String, String> sortMap = new TreeMap<String, String>();
					for (String option : attrib.getOptions()) {
						String label = OpenEstateUtils.translateAttributeByCountry(value.getGroupName(),
								value.getAttribName(), option, Locale.getDefault(), loadedEstateCountry);
						if (label == null) {
							label = option;
						}
						if (!sortMap.containsKey(label)) {
							sortMap.put(label, option);
						}
					}
					for (Entry<String, String> sortAttrib : sortMap.entrySet()) {
						String key = sortAttrib.getValue();
						String label = sortAttrib.getKey();
						selectButton.addOption(key, label);
						// Pre-selects the option whose key equals the stored String value.
						if (key.equals(value.getValueObject())) {
							selectButton.setSelected(key, true);
						}
					}
					selectButton.updateText();
					component = selectButton;

				} else if (value.getAttrib() instanceof SimpleNumericAttrib) {

					// numeric input
					SimpleNumericAttrib attrib = (SimpleNumericAttrib) value.getAttrib();
					Object oldValue = null;
					NumberFormat format = attrib.getNumberFormat();
					JFormattedTextField numberEditor = new JFormattedTextField(format);
					// COMMIT makes the field parse its text when it loses focus.
					numberEditor.setFocusLostBehavior(JFormattedTextField.COMMIT);
					if (value.getValueObject() != null) {
						oldValue = value.getValueObject();
						numberEditor.setValue(oldValue);
						// The existing text is selected so that typing replaces it.
						numberEditor.selectAll();
					}
					component = numberEditor;

				} else if (value.getAttrib() instanceof SimpleStringAttrib) {

					// single-line text input
					JTextField textEditor = new JTextField();
					if (value.getValueObject() != null) {
						textEditor.setText((String) value.getValueObject());
						textEditor.selectAll();
					}
					component = textEditor;

				} else if (value.getAttrib() instanceof SimpleTimeAttrib) {

					// date/time input
					SimpleTimeAttrib attrib = (SimpleTimeAttrib) value.getAttrib();
					// The picker uses the same static format as the renderer for date, time or
					// date-time attributes.
					JXDatePicker datePicker = new JXDatePicker();
					if (attrib.isDate()) {
						datePicker.setFormats(new DateFormat[] { DATE_FORMAT });
					} else if (attrib.isTime()) {
						datePicker.setFormats(new DateFormat[] { TIME_FORMAT });
					} else {
						datePicker.setFormats(new DateFormat[] { DATETIME_FORMAT });
					}
					if (value.getValueObject() != null) {
						datePicker.setDate((Date) value.getValueObject());
					}
					datePicker.getEditor().setFocusLostBehavior(JFormattedTextField.COMMIT);
					component = datePicker;

				}
			} else {
				// empty placeholder component
				component = new JLabel("");
			}
			// The editor background is painted white; selection buttons get a raised bevel border
			// and other inputs get no border.
			if (component != null) {
				component.setBackground(Color.WHITE);
				component.setOpaque(true);
				if (component instanceof JSelectButton) {
					component.setBorder(BorderFactory.createRaisedBevelBorder());
				} else {
					component.setBorder(Borders.EMPTY);
				}
			}
			return component;
		}

		/**
		 * Reads the component into the ValueImpl and returns that same object. The table is marked
		 * modified on every call that gets past the first check, even when the input equals the
		 * old value.
		 */
		@Override
		public Object getCellEditorValue() {

			// not yet initialized
			if (component == null || value == null) {
				return null;
			}

			// save selection
			if (value.getAttrib() instanceof ComplexEnumAttrib) {
				String[] keys = ((JSelectButton) component).getSelectedKeys();
				// Selecting no options stores null, not an empty array.
				value.setValue(keys.length > 0 ? keys : null);
			} else if (value.getAttrib() instanceof SimpleBooleanAttrib) {
				JSelectButton selectButton = (JSelectButton) component;
				if (Boolean.TRUE.toString().equals(selectButton.getSelectedKey())) {
					value.setValue(Boolean.TRUE);
				} else if (Boolean.FALSE.toString().equals(selectButton.getSelectedKey())) {
					value.setValue(Boolean.FALSE);
				} else {
					value.setValue(null);
				}
			} else if (value.getAttrib() instanceof SimpleEnumAttrib) {
				String key = ((JSelectButton) component).getSelectedKey();
				value.setValue(key != null && key.trim().length() > 0 ? key : null);
			} else if (value.getAttrib() instanceof SimpleNumericAttrib) {
				JFormattedTextField numberEditor = (JFormattedTextField) component;
				// commitEdit throws on text it cannot parse, which clears the value; with a
				// NumberFormat, emptied text fails to parse, so clearing the field also clears the
				// value.
				try {
					numberEditor.commitEdit();
					if (numberEditor.isEditValid()) {
						value.setValue(numberEditor.getValue());
					}
				} catch (Exception ex) {
					value.setValue(null);
				}
			} else if (value.getAttrib() instanceof SimpleStringAttrib) {
				// The text is trimmed, and blank input is stored as an empty string, not as null.
				String text = ((JTextField) component).getText().trim();
				value.setValue(text);
			} else if (value.getAttrib() instanceof SimpleTimeAttrib) {
				JXDatePicker picker = (JXDatePicker) component;
				try {
					// The picker is handled like the number field: text that cannot be parsed
					// clears the value, and valid text stores the picked Date.
					picker.commitEdit();
					if (picker.isEditValid()) {
						value.setValue(picker.getDate());
					}
				} catch (Exception ex) {
					value.setValue(null);
				}
			}
			isModified = true;
			return value;
		}

		/**
		 * Any event, including a single click or a key press, may start editing.
		 */
		@Override
		public boolean isCellEditable(EventObject expression) {
			return true;
		}

		@Override
		public boolean shouldSelectCell(EventObject expression) {
			return false;
		}

		/**
		 * Copies the listener list before notifying, so a listener that removes itself does not
		 * disturb the loop. The table's listener reads getCellEditorValue. Always returns true, so
		 * stopping is never refused.
		 */
		@Override
		public boolean stopCellEditing() {
			for (CellEditorListener listener : listeners.toArray(new CellEditorListener[listeners.size()])) {
				listener.editingStopped(new ChangeEvent(this));
			}
			return true;
		}

		/**
		 * Cancelling also calls editingStopped, so the table reads and stores the editor's value
		 * in this case as well.
		 */
		@Override
		public void cancelCellEditing() {
			for (CellEditorListener listener : listeners.toArray(new CellEditorListener[listeners.size()])) {
				listener.editingStopped(new ChangeEvent(this));
			}
		}

		@Override
		public void addCellEditorListener(CellEditorListener listener) {
			listeners.add(listener);
		}

		@Override
		public void removeCellEditorListener(CellEditorListener listener) {
			listeners.remove(listener);
		}

	}

	/**
	 * One JLabel is reused for every value cell. It formats the stored value by attribute class,
	 * and for country-specific attributes it adds the flag of the loaded country.
	 */
	private final class TableNodeValueRenderer extends JLabel implements TableCellRenderer {

		@Override
		public Component getTableCellRendererComponent(JTable table, Object objectValue, boolean isSelected,
				boolean hasFocus, int row, int column) {

			// draw cell content
			ValueImpl value = (ValueImpl) objectValue;
			// A missing value, attribute or value object gives an empty cell with no icon.
			if (value != null && value.getAttrib() != null && value.getValueObject() != null) {
				setText("");
				setIcon(null);
				if (value.getAttrib() instanceof ComplexEnumAttrib) {
					StringBuilder label = new StringBuilder();
					String[] values = (String[]) value.getValueObject();
					if (values != null) {
						for (String option : values) {
							// Blank options are skipped, and the others are translated and joined
							// with ", ".
							if (option.trim().length() > 0) {
								if (label.length() > 0) {
									label.append(", ");
								}
								label.append(OpenEstateUtils.translateAttributeByCountry(value.getGroupName(),
										value.getAttribName(), option, Locale.getDefault(), loadedEstateCountry));
							}
						}
					}
					setText(label.toString());
				} else if (value.getAttrib() instanceof SimpleBooleanAttrib) {
					Boolean intValue = (Boolean) value.getValueObject();
					if (Boolean.TRUE.equals(intValue)) {
						setText(resourceMap.getString("label.yes", new Object[0]));
					} else if (Boolean.FALSE.equals(intValue)) {
						setText(resourceMap.getString("label.no", new Object[0]));
					} else {
						setText("");
					}
				} else if (value.getAttrib() instanceof SimpleEnumAttrib) {
					String option = (String) value.getValueObject();
					setText(option != null ? OpenEstateUtils.translateAttributeByCountry(value.getGroupName(),
							value.getAttribName(), option, Locale.getDefault(), loadedEstateCountry) : "");
				} else if (value.getAttrib() instanceof SimpleNumericAttrib) {
					NumberFormat format = ((SimpleNumericAttrib) value.getAttrib()).getNumberFormat();
					// Uses the attribute's own number format, the same one the editor parses with.
					setText(format.format(value.getValueObject()));
				} else if (value.getAttrib() instanceof SimpleStringAttrib) {
					setText((String) value.getValueObject());
				} else if (value.getAttrib() instanceof SimpleTimeAttrib) {
					SimpleTimeAttrib attrib = (SimpleTimeAttrib) value.getAttrib();
					if (attrib.isDate()) {
						setText(DATE_FORMAT.format((Date) value.getValueObject()));
					} else if (attrib.isTime()) {
						setText(TIME_FORMAT.format((Date) value.getValueObject()));
					} else {
						setText(DATETIME_FORMAT.format((Date) value.getValueObject()));
					}
				}

				// draw flags
				if (loadedEstateCountry != null && value.getAttrib().isCountrySpecific()
						&& value.getAttrib().isCountrySupported(loadedEstateCountry)) {
					setIcon(OpenEstateUtils.getFlagIcon(
							new Locale(loadedEstateCountry.toLowerCase(), loadedEstateCountry.toUpperCase())));
				}
			} else {
				setText("");
				setIcon(null);
			}
			// Selection colours are applied explicitly, because a custom renderer does not inherit
			// them.
			setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
			setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
			setOpaque(true);
			return this;
		}
	}

	/**
	 * Holds the type-column text and whether the attribute is country-specific. As its own class,
	 * it lets the table choose ValueInfoRenderer through the column class.
	 */
	private static final class ValueInfo {

		private String infoText;

		private boolean infoCountrySpecific;

		public ValueInfo(String infoText, boolean infoCountrySpecific) {
			this.infoText = infoText;
			this.infoCountrySpecific = infoCountrySpecific;
		}
	}

	/**
	 * Renders the type column with the flag placed after the text. The last country code and its
	 * icon are cached, and the code is compared without regard to case.
	 */
	private final class ValueInfoRenderer extends JLabel implements TableCellRenderer {

		private String lastCountryCode = null;

		private javax.swing.ImageIcon lastCountryIcon = null;

		public ValueInfoRenderer() {
			super();
			setHorizontalTextPosition(SwingConstants.LEADING);
			setOpaque(true);
		}

		@Override
		public Component getTableCellRendererComponent(JTable table, Object objectValue, boolean isSelected,
				boolean hasFocus, int row, int column) {

			// draw cell content
			if (objectValue instanceof ValueInfo) {
				ValueInfo info = (ValueInfo) objectValue;
				setText(info.infoText);
				setIcon(null);
				if (info.infoCountrySpecific) {
					if (loadedEstateCountry == null) {
						LOGGER.warn("can't load flag-icon, no country was selected!");
					} else if (lastCountryCode != null && lastCountryCode.equalsIgnoreCase(loadedEstateCountry)) {
						setIcon(lastCountryIcon);
					} else {
						lastCountryCode = loadedEstateCountry;
						lastCountryIcon = OpenEstateUtils.getFlagIcon(loadedEstateCountry);
						if (lastCountryIcon == null) {
							LOGGER.warn("can't load flag-icon, icon is null: " + loadedEstateCountry);
						} else {
							setIcon(lastCountryIcon);
						}
					}
				}
			} else {
				setText("");
				setIcon(null);
			}
			// Opacity is set once in the constructor, so only the colours are updated here.
			setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
			setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
			return this;
		}
	}
}
