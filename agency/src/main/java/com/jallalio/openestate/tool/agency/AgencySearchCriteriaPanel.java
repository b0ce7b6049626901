/*
 * Builds a form for a search: a template combo box, one check box per estate status and a stack of
 * CriteriaRow panels, each holding a condition type and a value. load copies a DbAgencySearch into
 * these widgets, and save writes them back into a search, replacing its status list and all its
 * simple conditions. Picking a DbAgencySearch in the template combo box loads it and then notifies
 * the registered TemplateListeners. Until loadTemplates runs, the combo box holds only the empty
 * entry, so no template can be picked.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.SearchEqualsImpl;
import com.jallalio.openestate.impl.SearchImpl;
import com.jallalio.openestate.impl.db.DbSearch;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.db.DbAgencySearch;
import com.jallalio.openestate.tool.agency.db.DbAgencySearchesHandler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTitledSeparator;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

import com.jallalio.openestate.tool.ImmoToolUtils;

/**
 * Form with the criteria of a search for estates: the states of the searched estates and conditions
 * on their type, action and place. A stored search can be taken as a template.
 */
public class AgencySearchCriteriaPanel extends JPanel {

    private static final long serialVersionUID = 1L;
    private static final I18n I18N = I18nFactory.getI18n(AgencySearchCriteriaPanel.class);

    /**
     * Keyed by the Status enum, so loops over it visit the statuses in declaration order; build
     * puts one check box here for every Status value.
     */
    private final Map<DbAgencyObject.Status, JCheckBox> statusBoxes = new EnumMap<>(DbAgencyObject.Status.class);
    private final JComboBox<Object> templateField = new JComboBox<>();
    private final JPanel criteriaPanel = new JPanel();
    /**
     * Mirrors the CriteriaRow components inside criteriaPanel, and both must change together. save
     * reads only this list, so a row shown but missing here would be lost.
     */
    private final List<CriteriaRow> criteriaRows = new ArrayList<>();
    private final List<TemplateListener> templateListeners = new ArrayList<>();

    public AgencySearchCriteriaPanel() {
        super(new BorderLayout(5, 5));
        build();
    }

    private void build() {
        final JPanel head = new JPanel();
        head.setOpaque(false);
        head.setLayout(new BoxLayout(head, BoxLayout.Y_AXIS));

        templateField.setRenderer(new DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                // The empty-string placeholder, and any DbSearch without an item, are shown as "no
                // template".
                final Object text = (value instanceof DbSearch && ((DbSearch) value).item != null)
                        ? ((DbSearch) value).item.getName() : I18N.tr("no template");
                return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
            }
        });
        // Adding the placeholder to the empty model makes it the selected entry, so templates
        // added later by loadTemplates are not applied automatically.
        templateField.addItem("");
        templateField.addActionListener(e -> {
            final Object template = templateField.getSelectedItem();
            // Only a DbAgencySearch is applied; picking the placeholder leaves the form unchanged.
            if (template instanceof DbAgencySearch) {
                applyTemplate((DbAgencySearch) template);
            }
        });
        final JPanel templateRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        templateRow.setOpaque(false);
        templateRow.add(new JLabel(StringUtils.capitalize(I18N.tr("template")) + ":"));
        templateRow.add(templateField);
        head.add(templateRow);

        final JXTitledSeparator statusTitle = ImmoToolUtils.createHead2Separator(
                StringUtils.capitalize(I18N.tr("status")));
        head.add(statusTitle);
        // Zero rows with three columns lets the grid add rows as needed; five statuses, for
        // example, fill two rows of three cells.
        final JPanel statusPanel = new JPanel(new GridLayout(0, 3));
        statusPanel.setOpaque(false);
        for (DbAgencyObject.Status status : DbAgencyObject.Status.values()) {
            final JCheckBox box = new JCheckBox(status.getTranslation());
            box.setOpaque(false);
            statusBoxes.put(status, box);
            statusPanel.add(box);
        }
        head.add(statusPanel);
        head.add(ImmoToolUtils.createHead2Separator(StringUtils.capitalize(I18N.tr("criteria"))));

        criteriaPanel.setOpaque(false);
        criteriaPanel.setLayout(new BoxLayout(criteriaPanel, BoxLayout.Y_AXIS));
        final JButton addButton = new JButton(StringUtils.capitalize(I18N.tr("add criterion")));
        addButton.addActionListener(e -> doCriteriaAdd());
        final JPanel addRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        addRow.setOpaque(false);
        addRow.add(addButton);

        final JPanel body = new JPanel(new BorderLayout());
        body.setOpaque(false);
        // Placing the rows at NORTH keeps them stacked at the top, with the add button directly
        // below the last row.
        body.add(criteriaPanel, BorderLayout.NORTH);
        body.add(addRow, BorderLayout.CENTER);
        add(head, BorderLayout.NORTH);
        add(body, BorderLayout.CENTER);
    }

    /**
     * Register a listener, that is told about a selected template.
     *
     * @param listener the listener
     */
    public void addTemplateListener(TemplateListener listener) {
        templateListeners.add(listener);
    }

    /**
     * Add an empty criteria row to the form.
     */
    public void doCriteriaAdd() {
        // A new row starts as a city condition with no value. save skips it until a value is
        // entered.
        addCriteria(SearchImpl.SimpleConditionType.CITY, null);
    }

    private CriteriaRow addCriteria(SearchImpl.SimpleConditionType type, String value) {
        final CriteriaRow row = new CriteriaRow(type, value);
        criteriaRows.add(row);
        criteriaPanel.add(row);
        // Rows can be added after the panel is visible, so the layout is recomputed and the panel
        // repainted.
        criteriaPanel.revalidate();
        criteriaPanel.repaint();
        return row;
    }

    private void applyTemplate(DbAgencySearch template) {
        // The form is filled before the listeners are called, so they see the template's criteria
        // already shown.
        load(template);
        for (TemplateListener listener : templateListeners) {
            listener.templateSelected(template);
        }
    }

    private void load(DbAgencySearch search) {
        // Existing rows are dropped first, so loading never merges with earlier criteria.
        removeCriterias();
        for (Map.Entry<DbAgencyObject.Status, JCheckBox> entry : statusBoxes.entrySet()) {
            // A null status list clears every check box; otherwise a box is ticked only if its
            // status is in the list.
            entry.getValue().setSelected(search.status != null && search.status.contains(entry.getKey()));
        }
        if (search.item != null) {
            // Rows are created grouped by condition type in enum order, so their order can differ
            // from the order in which the conditions were stored.
            for (SearchImpl.SimpleConditionType type : SearchImpl.SimpleConditionType.values()) {
                for (SearchEqualsImpl condition : search.item.getSimpleConditions(type)) {
                    addCriteria(type, condition.getValue());
                }
            }
        }
        // The form always keeps at least one row, even for a search without conditions.
        if (criteriaRows.isEmpty()) {
            doCriteriaAdd();
        }
    }

    /**
     * Load the stored searches, that can be taken as a template.
     *
     * @param connection database connection
     * @param handler    handler of the searches
     * @throws SQLException if the searches can't be loaded
     */
    public void loadTemplates(Connection connection, DbAgencySearchesHandler handler) throws SQLException {
        // Only stored searches of the SIDEBAR and INTEREST types are offered as templates.
        final DbSearch[] templates = handler.getSearches(connection, Boolean.TRUE,
                new DbAgencySearch.Type[]{DbAgencySearch.Type.SIDEBAR, DbAgencySearch.Type.INTEREST});
        if (templates.length > 0) {
            // The value conditions are loaded in advance so that load can build rows from them
            // when a template is picked; the call is skipped when there are no searches.
            handler.loadValueConditions(connection, templates);
        }
        // Clearing the combo box drops the selection, and re-adding the placeholder selects it
        // again, so a refresh never applies a template.
        templateField.removeAllItems();
        templateField.addItem("");
        for (DbSearch template : templates) {
            templateField.addItem(template);
        }
    }

    /**
     * Remove all criteria rows from the form.
     */
    public void removeCriterias() {
        criteriaRows.clear();
        criteriaPanel.removeAll();
        criteriaPanel.revalidate();
        criteriaPanel.repaint();
    }

    /**
     * Write the criteria of the form into a search.
     *
     * @param search the search
     */
    public void save(DbAgencySearch search) {
        if (search.item == null) {
            // A search without an item gets a fresh one, so save can be called on a new
            // DbAgencySearch.
            search.item = new SearchImpl();
        }
        // The status list is always replaced, never merged; with no box ticked it becomes an empty
        // list, not null.
        search.status = new ArrayList<>();
        for (Map.Entry<DbAgencyObject.Status, JCheckBox> entry : statusBoxes.entrySet()) {
            if (entry.getValue().isSelected()) {
                search.status.add(entry.getKey());
            }
        }
        // Every simple condition list is emptied first, so criteria removed from the form also
        // disappear from the search. Duplicate rows are stored as separate conditions.
        for (SearchImpl.SimpleConditionType type : SearchImpl.SimpleConditionType.values()) {
            search.item.getSimpleConditions(type).clear();
        }
        for (CriteriaRow row : criteriaRows) {
            final String value = row.getValue();
            if (value == null) {
                continue;
            }
            final SearchEqualsImpl condition = new SearchEqualsImpl();
            condition.setValue(value);
            // A value containing an asterisk becomes a like condition: "North*" is stored with
            // like true, while "North" is an exact match.
            condition.setLike(value.contains("*"));
            search.item.getSimpleConditions(row.getType()).add(condition);
        }
    }

    /**
     * Show the criteria of a stored search.
     *
     * @param search the search
     */
    public void setCurrentSearch(DbAgencySearch search) {
        load(search);
    }

    /**
     * Show the criteria of a new search.
     */
    public void setDefaultSearch() {
        final DbAgencySearch search = new DbAgencySearch();
        search.item = new SearchImpl();
        load(search);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // JPanel.setEnabled does not reach child components, so the whole tree is walked to enable
        // or disable every field and button.
        setEnabled(this, enabled);
    }

    private static void setEnabled(java.awt.Container container, boolean enabled) {
        for (Component c : container.getComponents()) {
            c.setEnabled(enabled);
            // Any Container, including a combo box, is descended into, so nested parts such as the
            // combo box's arrow button follow as well.
            if (c instanceof java.awt.Container) {
                setEnabled((java.awt.Container) c, enabled);
            }
        }
    }

    /**
     * Listener, that is told about a template selected in the form.
     */
    public interface TemplateListener {

        /**
         * A template was selected.
         *
         * @param template the selected search
         */
        void templateSelected(DbSearch template);
    }

    /**
     * A row of the form with one condition.
     */
    private final class CriteriaRow extends JPanel {

        private static final long serialVersionUID = 1L;
        private final JComboBox<SearchImpl.SimpleConditionType> typeField =
                new JComboBox<>(SearchImpl.SimpleConditionType.values());
        private final JComboBox<Object> valueField = new JComboBox<>();

        private CriteriaRow(SearchImpl.SimpleConditionType type, String value) {
            super(new FlowLayout(FlowLayout.LEFT));
            setOpaque(false);
            // Shows each type with its translated label from writeType, not the enum constant
            // name.
            typeField.setRenderer(new DefaultListCellRenderer() {
                private static final long serialVersionUID = 1L;

                @Override
                public Component getListCellRendererComponent(JList<?> list, Object v, int index,
                        boolean isSelected, boolean cellHasFocus) {
                    return super.getListCellRendererComponent(list,
                            writeType((SearchImpl.SimpleConditionType) v), index, isSelected, cellHasFocus);
                }
            });
            valueField.setEditable(true);
            // The prototype fixes the box width to about 25 characters, whatever values it holds.
            valueField.setPrototypeDisplayValue("xxxxxxxxxxxxxxxxxxxxxxxxx");
            valueField.setRenderer(new DefaultListCellRenderer() {
                private static final long serialVersionUID = 1L;

                @Override
                public Component getListCellRendererComponent(JList<?> list, Object v, int index,
                        boolean isSelected, boolean cellHasFocus) {
                    // Type and action enums are shown by their translations; typed text is shown
                    // as it is.
                    final Object text = (v instanceof OpenEstateType) ? ((OpenEstateType) v).getTranslation()
                            : (v instanceof OpenEstateAction) ? ((OpenEstateAction) v).getTranslation() : v;
                    return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
                }
            });
            // The type is selected before the listener is attached, so updateValues runs only once
            // here. setValue must come after it, because updateValues empties the list and clears
            // the selection.
            typeField.setSelectedItem(type);
            updateValues();
            typeField.addActionListener(e -> updateValues());
            setValue(value);
            final JButton removeButton = new JButton("-");
            removeButton.setToolTipText(I18N.tr("Remove criterion from the search request."));
            removeButton.addActionListener(e -> {
                // The row removes itself from both the tracking list and the panel, keeping them
                // in step for save.
                criteriaRows.remove(this);
                criteriaPanel.remove(this);
                criteriaPanel.revalidate();
                criteriaPanel.repaint();
            });
            add(typeField);
            add(valueField);
            add(removeButton);
            add(Box.createHorizontalGlue());
        }

        private SearchImpl.SimpleConditionType getType() {
            return (SearchImpl.SimpleConditionType) typeField.getSelectedItem();
        }

        private String getValue() {
            final Object value = valueField.getSelectedItem();
            // Enum choices are stored by constant name, the same name that setValue later looks
            // for when a template is loaded.
            if (value instanceof OpenEstateType) {
                return ((OpenEstateType) value).name();
            } else if (value instanceof OpenEstateAction) {
                return ((OpenEstateAction) value).name();
            }
            // Free text is trimmed, and blank text gives null; "  " yields null, so save skips the
            // row.
            return (value != null) ? StringUtils.trimToNull(value.toString()) : null;
        }

        private void setValue(String value) {
            for (int i = 0; i < valueField.getItemCount(); i++) {
                final Object item = valueField.getItemAt(i);
                // A stored type or action name is matched to its enum entry by name, so the
                // translated item is selected again.
                if (item instanceof Enum && ((Enum<?>) item).name().equals(value)) {
                    valueField.setSelectedIndex(i);
                    return;
                }
            }
            // A value that matches no enum entry is put in as typed text; a null value leaves the
            // field empty.
            valueField.setSelectedItem(value);
        }

        private void updateValues() {
            valueField.removeAllItems();
            final SearchImpl.SimpleConditionType type = getType();
            // Type and action conditions get a fixed list of enum values; all other types start
            // with an empty list and accept free text.
            if (type == SearchImpl.SimpleConditionType.ESTATE_TYPE) {
                for (OpenEstateType t : OpenEstateType.values()) {
                    valueField.addItem(t);
                }
            } else if (type == SearchImpl.SimpleConditionType.ESTATE_ACTION) {
                for (OpenEstateAction a : OpenEstateAction.values()) {
                    valueField.addItem(a);
                }
            }
            // The box is editable only for free-text types, so type and action values can only be
            // chosen from the list.
            valueField.setEditable(type != SearchImpl.SimpleConditionType.ESTATE_TYPE
                    && type != SearchImpl.SimpleConditionType.ESTATE_ACTION);
            // Changing the type clears any earlier value, so a city name is not kept as, for
            // example, an estate type.
            valueField.setSelectedItem(null);
        }
    }

    private static String writeType(SearchImpl.SimpleConditionType type) {
        // A null type yields an empty label and is never passed to the switch.
        if (type == null) {
            return "";
        }
        switch (type) {
            case STREET:
                return StringUtils.capitalize(I18N.tr("street"));
            case STREET_NR:
                return StringUtils.capitalize(I18N.tr("street-nr"));
            case CITY:
                return StringUtils.capitalize(I18N.tr("place"));
            case DISTRICT:
                return StringUtils.capitalize(I18N.tr("district"));
            case POSTAL_CODE:
                return StringUtils.capitalize(I18N.tr("postcode"));
            case REGION:
                return StringUtils.capitalize(I18N.tr("region"));
            case COUNTRY:
                return StringUtils.capitalize(I18N.tr("country"));
            case ESTATE_ACTION:
                return StringUtils.capitalize(I18N.tr("action"));
            // Every type without its own case, including ESTATE_TYPE, is shown with the label
            // "Type".
            default:
                return StringUtils.capitalize(I18N.tr("type"));
        }
    }
}
