/*
 * Provides a PDF setup form panel that adds detailed expose options to the base panel: address
 * publishing, image gallery layout, separate plans and panoramas, terms text size, numbered
 * headlines, and an ordered, checkable list of content areas. The base constructor calls the two
 * build hooks, which create the controls, and the constructor then injects resources and binds the
 * move actions. load fills the controls from a PdfSetup, falling back to defaults for missing or
 * out-of-range values, and save writes them back before delegating to the superclass. The area
 * table is backed by AreaTableModel, and two list renderers turn the stored integer codes into
 * localized labels.
 */
package com.jallalio.openestate.tool.agency;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.utils.PdfExposeDetailedBuilder;
import com.jallalio.openestate.tool.agency.utils.PdfSetup;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.swingx.JXTable;

/**
 * An extension of {@link AgencySetupPdfFormPanel}.
 */
public class AgencySetupPdfFormDetailedPanel extends AgencySetupPdfFormPanel {

    private static final Logger LOGGER = Logger.getLogger(AgencySetupPdfFormDetailedPanel.class);
    public static final int COLUMN_ENABLED = 0;
    public static final int COLUMN_AREA = 1;
    /**
     * Maps each column index to the resource key of its header text; the key count also fixes the
     * model's column count.
     */
    private static final Map<Integer, String> COLUMN_NAMES = new HashMap<Integer, String>();
    /**
     * Column value classes; the Boolean entry makes the table render and edit the enabled column
     * as a check box.
     */
    private static final Map<Integer, Class> COLUMN_CLASSES;

    static {
        /* Define table columns */
        COLUMN_NAMES.put(COLUMN_ENABLED, "contentArea.col.enabled");
        COLUMN_NAMES.put(COLUMN_AREA, "contentArea.col.name");

        /* Define table column classes */
        COLUMN_CLASSES = new HashMap<Integer, Class>();
        COLUMN_CLASSES.put(COLUMN_ENABLED, Boolean.class);
        COLUMN_CLASSES.put(COLUMN_AREA, PdfExposeDetailedBuilder.Area.class);
    };
    /**
     * Has no initializer, so a value assigned while the super constructor runs the build hooks is
     * kept rather than reset to null afterwards.
     */
    private ResourceMap resourceMap;
    private ActionMap actionMap;
    private JCheckBox pdfNumberedHeadlinesBox;
    private JCheckBox pdfTermsVisibleBox;
    private JSpinner pdfTermsSizeField;
    private JComboBox pdfPublishAdressBox;
    private JComboBox pdfImageGalleryBox;
    private JCheckBox pdfImageSeparatePanoramasBox;
    private JCheckBox pdfImageSeparatePlansBox;
    private JXTable pdfAreaTable;
    private AreaTableModel pdfAreaTableModel;
    private JButton pdfAreaUpButton;
    private JButton pdfAreaDownButton;

    /**
     * Creates a new instance.
     */
    public AgencySetupPdfFormDetailedPanel() {
        // The up and down buttons are only assigned in buildTabContentFields, so they must already
        // exist when super() returns or the action binding below fails.
        super();

        // Fetch resources
        if (resourceMap == null) {
            resourceMap = ImmoToolUtils.getResourceMap(AgencySetupPdfFormDetailedPanel.class);
        }
        // Applies resource properties to child components by the names given through setName in
        // buildTabGeneralFields.
        resourceMap.injectComponents(AgencySetupPdfFormDetailedPanel.this);
        // Binds the action names used below to the @Action methods doMoveAreaUp and doMoveAreaDown
        // of this instance.
        actionMap = ImmoToolUtils.getActionMap(AgencySetupPdfFormDetailedPanel.class, this);

        // Assign actions and disable buttons
        pdfAreaUpButton.setAction(actionMap.get("doMoveAreaUp"));
        // Disabled until a row is selected; the selection listener enables them later.
        pdfAreaUpButton.setEnabled(false);
        pdfAreaDownButton.setAction(actionMap.get("doMoveAreaDown"));
        pdfAreaDownButton.setEnabled(false);
    }

    @Override
    protected void buildTabContentFields(DefaultFormBuilder builder) {
        // Relies on resourceMap already being set when the heading text is fetched.
        super.buildTabContentFields(builder);

        /* Build buttons */
        pdfAreaUpButton = new JButton();
        pdfAreaDownButton = new JButton();
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        buttonPanel.add(pdfAreaUpButton);
        buttonPanel.add(new JLabel(" "));
        buttonPanel.add(pdfAreaDownButton);

        /* Build headline panel */
        JPanel headlinePanel = new JPanel(new BorderLayout(5, 0));
        headlinePanel.add(
                ImmoToolUtils.createHead2Separator(resourceMap.getString("contentAreas")),
                BorderLayout.CENTER);
        headlinePanel.add(buttonPanel, BorderLayout.EAST);

        /* Build table */
        pdfAreaTableModel = new AreaTableModel();
        // Starts with every area enabled in enum order; load later rebuilds these rows from the
        // saved setup.
        for (PdfExposeDetailedBuilder.Area type : PdfExposeDetailedBuilder.Area.values()) {
            pdfAreaTableModel.addArea(type, true);
        }
        pdfAreaTable = new JXTable();
        pdfAreaTable.setModel(pdfAreaTableModel);
        // Sorting is off because row order is the area order that gets saved; a sorted view would
        // break the index-based moves.
        pdfAreaTable.setSortable(false);
        pdfAreaTable.getTableHeader().setReorderingAllowed(false);
        pdfAreaTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Column 1 holds the Area enum values, which AreaTableRenderer turns into localized names.
        pdfAreaTable.getColumn(1).setCellRenderer(new AreaTableRenderer());

        /* Configure table */
        ImmoToolUtils.configureTable(pdfAreaTable);
        pdfAreaTable.packAll();

        /* Handle selection changes */
        pdfAreaTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent event) {
                // Skips intermediate events while the user is still dragging and any event while
                // the table is disabled.
                if (!pdfAreaTable.isEnabled() || event.getValueIsAdjusting()) {
                    return;
                }
                if (pdfAreaTable.getSelectedRowCount() < 1) {
                    pdfAreaUpButton.setEnabled(false);
                    pdfAreaDownButton.setEnabled(false);
                } else {
                    // With three rows, index 0 enables only Down, index 2 enables only Up, and
                    // index 1 enables both.
                    int selectedIndex = pdfAreaTable.getSelectedRow();
                    pdfAreaUpButton.setEnabled(selectedIndex > 0);
                    pdfAreaDownButton.setEnabled(selectedIndex + 1 < pdfAreaTable.getRowCount());
                }
            }
        });

        /* Build scroll pane */
        JScrollPane scrollPane = new JScrollPane(pdfAreaTable);
        // Keeps the natural width but caps the preferred height at 100 pixels, so the table
        // scrolls instead of growing.
        scrollPane.setPreferredSize(new Dimension(
                scrollPane.getPreferredSize().width,
                100));
        // Heading and table each span three form columns and take a line of their own.
        builder.append(headlinePanel, 3);
        builder.nextLine();
        builder.append(scrollPane, 3);
        builder.nextLine();
    }

    @Override
    protected void buildTabGeneralFields(DefaultFormBuilder builder) {
        super.buildTabGeneralFields(builder);

        // Fetch resources
        if (resourceMap == null) {
            resourceMap = ImmoToolUtils.getResourceMap(AgencySetupPdfFormDetailedPanel.class);
        }

        // Create adress publishing box
        pdfPublishAdressBox = new JComboBox<Integer>();
        pdfPublishAdressBox.setName("pdfPublishAdressBox");
        pdfPublishAdressBox.setOpaque(false);
        pdfPublishAdressBox.setRenderer(new AddressPublishingRenderer());
        // Codes 0, 1 and 2 are stored in the setup as they are; AddressPublishingRenderer shows
        // them as default, never and always.
        pdfPublishAdressBox.addItem(0);
        pdfPublishAdressBox.addItem(1);
        pdfPublishAdressBox.addItem(2);
        pdfPublishAdressBox.setSelectedItem(0);

        // Create headline formatting check box
        pdfNumberedHeadlinesBox = new JCheckBox();
        pdfNumberedHeadlinesBox.setName("pdfNumberedHeadlinesBox");
        pdfNumberedHeadlinesBox.setOpaque(false);

        // Create text size field
        pdfTermsSizeField = new JSpinner(new SpinnerNumberModel(10, 1, 30, 1));
        pdfTermsSizeField.setName("pdfTermsSizeField");

        // Create terms of agreement visibility check box
        pdfTermsVisibleBox = new JCheckBox();
        pdfTermsVisibleBox.setName("pdfTermsVisibleBox");
        pdfTermsVisibleBox.setOpaque(false);
        // Only fires on user clicks; load sets the spinner state itself because setSelected does
        // not raise an action event.
        pdfTermsVisibleBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                pdfTermsSizeField.setEnabled(pdfTermsVisibleBox.isSelected());
            }
        });

        // Create gallery box
        pdfImageGalleryBox = new JComboBox<Integer>();
        pdfImageGalleryBox.setName("pdfImageGalleryBox");
        pdfImageGalleryBox.setRenderer(new GalleryRenderer());
        // The order of addItem calls is the order shown in the list; the integer codes themselves
        // are what get saved, and 2 is the initial choice.
        pdfImageGalleryBox.addItem(5);
        pdfImageGalleryBox.addItem(1);
        pdfImageGalleryBox.addItem(6);
        pdfImageGalleryBox.addItem(2);
        pdfImageGalleryBox.addItem(3);
        pdfImageGalleryBox.addItem(4);
        pdfImageGalleryBox.addItem(-1);
        pdfImageGalleryBox.setSelectedItem(2);

        // Create separate plans display box
        pdfImageSeparatePlansBox = new JCheckBox();
        pdfImageSeparatePlansBox.setName("pdfImageSeparatePlansBox");
        pdfImageSeparatePlansBox.setOpaque(false);

        // Create separate panoramas display box
        pdfImageSeparatePanoramasBox = new JCheckBox();
        pdfImageSeparatePanoramasBox.setName("pdfImageSeparatePanoramasBox");
        pdfImageSeparatePanoramasBox.setOpaque(false);

        // Create panel for terms of agreement
        JLabel termsLabel = null;
        JPanel termsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        termsPanel.add(pdfTermsVisibleBox);
        termsPanel.add(pdfTermsSizeField);
        termsPanel.add(new JLabel(" pt"));

        // Add controls
        String text = resourceMap.getString("label.adress");
        builder.append(text, pdfPublishAdressBox, 3);
        builder.nextLine();
        text = resourceMap.getString("label.gallery");
        builder.append(text, pdfImageGalleryBox, 3);
        builder.nextLine();
        text = resourceMap.getString("label.options");
        builder.append(text, pdfImageSeparatePlansBox, 3);
        builder.nextLine();
        // An empty label leaves the label column blank, so these options sit under the single
        // options label.
        builder.append("", pdfImageSeparatePanoramasBox, 3);
        builder.nextLine();
        builder.append("", termsPanel, 3);
        builder.nextLine();
        builder.append("", pdfNumberedHeadlinesBox, 3);
        builder.nextLine();
    }

    @Action
    public void doMoveAreaDown() {
        // Does nothing without a selection or when the last row is selected.
        if (pdfAreaTable.getSelectedRowCount() < 1) {
            return;
        }
        int selectedIndex = pdfAreaTable.getSelectedRow();
        if (selectedIndex + 1 < pdfAreaTable.getRowCount()) {
            // Moves the single selected row one position down; for example row 1 of 4 becomes row
            // 2.
            pdfAreaTableModel.moveRow(selectedIndex, selectedIndex, selectedIndex + 1);
            // Moving the selection with the row also fires the listener, which updates both
            // buttons for the new position.
            pdfAreaTable.getSelectionModel().setSelectionInterval(selectedIndex + 1, selectedIndex + 1);
        }
    }

    @Action
    public void doMoveAreaUp() {
        // Mirror of doMoveAreaDown: ignored without a selection or when the first row is selected.
        if (pdfAreaTable.getSelectedRowCount() < 1) {
            return;
        }
        int selectedIndex = pdfAreaTable.getSelectedRow();
        if (selectedIndex > 0) {
            pdfAreaTableModel.moveRow(selectedIndex, selectedIndex, selectedIndex - 1);
            pdfAreaTable.getSelectionModel().setSelectionInterval(selectedIndex - 1, selectedIndex - 1);
        }
    }

    @Override
    public void load(PdfSetup setup) throws ImmoToolException {
        // The superclass loads its own values first; the null checks below cover controls whose
        // build hook has not run.
        super.load(setup);

        // Load address publishing
        if (pdfPublishAdressBox != null) {
            // On a non-editable combo box, a code that is not in the list leaves the current
            // selection unchanged.
            pdfPublishAdressBox.setSelectedItem(setup.getAddressPublishing());
        }

        // Load headline formatting
        if (pdfNumberedHeadlinesBox != null) {
            pdfNumberedHeadlinesBox.setSelected(setup.isNumberedHeadlines());
        }

        // Load terms visibility and text size
        if (pdfTermsVisibleBox != null) {
            pdfTermsVisibleBox.setSelected(setup.isTermsVisible());
        }
        if (pdfTermsSizeField != null) {
            Integer size = setup.getTermsTextSize();
            // A hidden terms block or a missing size shows 10, the same default as the spinner
            // model.
            pdfTermsSizeField.setValue((setup.isTermsVisible() && size != null) ? size : 10);
            // Set directly because setSelected above does not trigger the check box's action
            // listener.
            pdfTermsSizeField.setEnabled(setup.isTermsVisible());
        }

        // Load image gallery setup
        if (pdfImageGalleryBox != null) {
            Integer gallery = setup.getImageGallery();
            // Null, 0 or anything below -1 falls back to 2; for example -3 selects 2, while -1
            // stays as the no-images choice.
            if (gallery == null || gallery == 0 || gallery < -1) {
                gallery = 2;
            }
            pdfImageGalleryBox.setSelectedItem(gallery);
        }
        if (pdfImageSeparatePlansBox != null) {
            // A null Boolean counts as unchecked.
            pdfImageSeparatePlansBox.setSelected(Boolean.TRUE.equals(setup.getImageSeparatedPlans()));
        }
        if (pdfImageSeparatePanoramasBox != null) {
            pdfImageSeparatePanoramasBox.setSelected(Boolean.TRUE.equals(setup.getImageSeparatedPanoramas()));
        }

        /* Load areas */
        pdfAreaTableModel.clear();
        String[] savedAreas = setup.getAreas();
        // Without saved areas, every area is enabled in enum order, as in the initial table.
        if (savedAreas == null) {
            for (PdfExposeDetailedBuilder.Area value : PdfExposeDetailedBuilder.Area.values()) {
                pdfAreaTableModel.addArea(value, true);
            }
        } else {
            // Tracks areas not named in the setup so they can be appended afterwards as disabled
            // rows.
            List<PdfExposeDetailedBuilder.Area> available = new ArrayList<PdfExposeDetailedBuilder.Area>();
            available.addAll(Arrays.asList(PdfExposeDetailedBuilder.Area.values()));
            for (String name : savedAreas) {
                PdfExposeDetailedBuilder.Area area = null;
                try {
                    // valueOf throws for a name that matches no constant, and the catch also
                    // covers a null entry, so such entries are logged and skipped.
                    area = PdfExposeDetailedBuilder.Area.valueOf(name);
                } catch (Exception ex) {
                    /* Skip unknown areas */
                    LOGGER.warn("Unknown pdf area!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    continue;
                }
                available.remove(area);
                pdfAreaTableModel.addArea(area, true);
            }
            // Saved areas come first in saved order, then the rest in enum order; if the enum
            // declares X, Y, Z and the setup holds [Z, X], the rows are Z on, X on, Y off.
            for (PdfExposeDetailedBuilder.Area area : available) {
                pdfAreaTableModel.addArea(area, false);
            }
        }
    }

    @Override
    public void save(PdfSetup setup, boolean encrypted) throws ImmoToolException {
        // Save address publishing
        setup.setAddressPublishing((pdfPublishAdressBox != null) ? (Integer) pdfPublishAdressBox.getSelectedItem() : 0);

        // Save terms
        setup.setTermsVisible((pdfTermsVisibleBox != null) && pdfTermsVisibleBox.isSelected());
        // The size is stored even when the terms are hidden; load ignores it in that case.
        setup.setTermsTextSize((pdfTermsSizeField != null) ? ((Number) pdfTermsSizeField.getValue()).intValue() : null);

        // Save headline formatting
        setup.setNumberedHeadlines((pdfNumberedHeadlinesBox != null) ? pdfNumberedHeadlinesBox.isSelected() : false);

        // Save image gallery settings
        setup.setImageGallery((pdfImageGalleryBox != null) ? (Integer) pdfImageGalleryBox.getSelectedItem() : null);
        // null rather than false when the check box was never built.
        setup.setImageSeparatedPlans((pdfImageSeparatePlansBox != null) ? pdfImageSeparatePlansBox.isSelected() : null);
        setup.setImageSeparatedPanoramas((pdfImageSeparatePanoramasBox != null) ? pdfImageSeparatePanoramasBox.isSelected() : null);

        // Save page areas
        List<String> selectedAreas = new ArrayList<String>();
        // Only checked rows are stored, in current table order, so the order set by the move
        // buttons is kept and unchecked areas are left out.
        for (int row = 0; row < pdfAreaTable.getRowCount(); row++) {
            Boolean selected = (Boolean) pdfAreaTable.getValueAt(row, COLUMN_ENABLED);
            if (Boolean.TRUE.equals(selected)) {
                // Stores the area's toString() value, which load reads back through Area.valueOf.
                selectedAreas.add(pdfAreaTable.getValueAt(row, COLUMN_AREA).toString());
            }
        }
        // The superclass stores its values after this class has written its own.
        setup.setAreas(selectedAreas.toArray(new String[selectedAreas.size()]));

        // Save additional values
        super.save(setup, encrypted);
    }

    /**
     * Renderer for address publishing list elements.
     */
    private class AddressPublishingRenderer extends JLabel implements ListCellRenderer {

        public AddressPublishingRenderer() {
            super();
            // Opaque so the background set for selected rows actually paints.
            setOpaque(true);
        }

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index,
                boolean isSelected, boolean hasFocus) {
            // A single label instance is reused for every cell, so colors and text are reset on
            // each call.
            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
            if (value instanceof Integer) {
                switch ((Integer) value) {
                    case 0:
                        setText(resourceMap.getString("label.adress.default"));
                        break;
                    case 1:
                        setText(resourceMap.getString("label.adress.never"));
                        break;
                    case 2:
                        setText(resourceMap.getString("label.adress.always"));
                        break;
                    default:
                        // Any code other than 0, 1 or 2, or a non-Integer value, shows placeholder
                        // text.
                        setText("???");
                        break;
                }
            } else {
                setText("???");
            }
            return this;
        }
    }

    /**
     * Renderer for table cell elements.
     */
    private class AreaTableRenderer extends JLabel implements TableCellRenderer {

        public AreaTableRenderer() {
            super();
            // Opaque for the same reason as the list renderers: selected rows need a painted
            // background.
            setOpaque(true);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int columnIndex) {
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
            if (value instanceof PdfExposeDetailedBuilder.Area) {
                PdfExposeDetailedBuilder.Area area = (PdfExposeDetailedBuilder.Area) value;
                // Resource keys use the lower-cased constant name, so a constant named X_Y looks
                // up contentArea.type.x_y.
                setText(resourceMap.getString("contentArea.type." + area.name().toLowerCase()));
            } else {
                setText("");
            }
            return this;
        }
    }

    /**
     * Table model for the content areas.
     */
    private class AreaTableModel extends DefaultTableModel {

        public AreaTableModel() {
            super();

            // Build columns
            setColumnCount(AgencySetupPdfFormDetailedPanel.COLUMN_NAMES.size());
        }

        public void addArea(PdfExposeDetailedBuilder.Area area, boolean selected) {
            addRow(buildRow(area, selected));
        }

        private Object[] buildRow(PdfExposeDetailedBuilder.Area area, boolean selected) {
            // TreeMap orders values by column index, so the row array is [enabled, area] whatever
            // order the puts are made in.
            Map<Integer, Object> data = new TreeMap<Integer, Object>();
            data.put(COLUMN_AREA, area);
            data.put(COLUMN_ENABLED, selected);
            return data.values().toArray(new Object[data.size()]);
        }

        public void clear() {
            // Removes rows from the front until none remain, emptying the model without replacing
            // it.
            while (getRowCount() > 0) {
                removeRow(0);
            }
        }

        @Override
        public Class getColumnClass(int columnIndex) {
            // Unknown indices give null instead of a class.
            return AgencySetupPdfFormDetailedPanel.COLUMN_CLASSES.containsKey(columnIndex) ? AgencySetupPdfFormDetailedPanel.COLUMN_CLASSES.get(columnIndex) : null;
        }

        @Override
        public String getColumnName(int columnIndex) {
            // Header text is looked up in the resource map each time a header is needed.
            return AgencySetupPdfFormDetailedPanel.COLUMN_NAMES.containsKey(columnIndex) ? resourceMap.getString(AgencySetupPdfFormDetailedPanel.COLUMN_NAMES.get(columnIndex)) : null;
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // Only the check box column can be edited; area names are read-only and are reordered
            // through the buttons.
            return (columnIndex == COLUMN_ENABLED);
        }
    }

    /**
     * Renderer for gallery list elements.
     */
    private class GalleryRenderer extends JLabel implements ListCellRenderer {

        public GalleryRenderer() {
            super();
            // Opaque so selection highlighting is painted behind the text.
            setOpaque(true);
        }

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index,
                boolean isSelected, boolean hasFocus) {
            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
            if (value instanceof Integer) {
                switch ((Integer) value) {
                    case -1:
                        setText(resourceMap.getString("label.gallery.noImages"));
                        break;
                    case 1:
                        setText(resourceMap.getString("label.gallery.oneImagePerRow"));
                        break;
                    case 5:
                        setText(resourceMap.getString("label.gallery.oneImagePerSite"));
                        break;
                    case 2:
                        // Codes 2, 3 and 4 share one row-layout resource and pass the image count
                        // as its format argument; code 6 uses the per-page resource with 2.
                        setText(resourceMap.getString("label.gallery.imagesPerRow", 2));
                        break;
                    case 6:
                        setText(resourceMap.getString("label.gallery.imagesPerSite", 2));
                        break;
                    case 3:
                        setText(resourceMap.getString("label.gallery.imagesPerRow", 3));
                        break;
                    case 4:
                        setText(resourceMap.getString("label.gallery.imagesPerRow", 4));
                        break;
                    default:
                        // Codes outside the seven listed items, and non-Integer values, show
                        // placeholder text.
                        setText("???");
                        break;
                }
            } else {
                setText("???");
            }
            return this;
        }
    }
}
