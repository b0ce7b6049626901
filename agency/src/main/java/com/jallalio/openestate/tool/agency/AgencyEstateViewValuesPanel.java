/*
 * A tab listing the attributes an estate's type and action support, one editable text cell each,
 * in a three-column table. The setup tab calls setEstateType whenever type or action change. The
 * rows are rebuilt then, and text already entered for attributes that remain is kept. load turns
 * each stored attribute into text with writeValue. save parses each text back with readValue:
 * blank texts remove the attribute, and unreadable text throws ImmoToolException. isTabValid names
 * the required attributes still blank in a red label below the table. The language field selects
 * which language multilingual text attributes are read and written in.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.ComplexAttrib;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;
import com.jallalio.openestate.impl.attribs.SimpleAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.types.AbstractTypeImpl;
import com.jallalio.openestate.impl.values.CurrencyValue;
import com.jallalio.openestate.impl.values.UnitValue;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;

import com.jgoodies.forms.factories.Paddings;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTitledSeparator;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Tab of the estate view with the values (attributes) the type and action of the estate supports,
 * prices and areas included. Values the type requires are marked and must be filled in.
 */
public class AgencyEstateViewValuesPanel extends AgencyEstateViewPanel.AbstractTab {

    private static final long serialVersionUID = 1L;
    private static final I18n I18N = I18nFactory.getI18n(AgencyEstateViewValuesPanel.class);

    private final ValuesModel model = new ValuesModel();
    private final JTable table = new JTable(model);
    private final JLabel missingLabel = new JLabel();
    /**
     * Null until build runs; updateLocalization checks for that before setting the heading.
     */
    private JXTitledSeparator title;
    /**
     * Spec of the current type, or null when no type is set; it decides which attributes are
     * listed and which are required.
     */
    private AbstractTypeImpl typeSpec = null;
    private OpenEstateAction action = null;
    /**
     * Language for multilingual text attributes, replaced in load by the same rule the setup tab
     * uses for its title.
     */
    private String language = Locale.getDefault().getLanguage();

    public AgencyEstateViewValuesPanel() {
        super();
        build();
        updateLocalization();
    }

    private void build() {
        title = ImmoToolUtils.createHead2Separator("");
        // Rows are 4 pixels taller than the table's default.
        table.setRowHeight(table.getRowHeight() + 4);
        // An edit in progress is ended when focus leaves the table, so typed text isn't left only
        // in the editor.
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        missingLabel.setForeground(java.awt.Color.RED);
        setLayout(new BorderLayout(5, 5));
        setBorder(Paddings.DIALOG);
        add(title, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(missingLabel, BorderLayout.SOUTH);
    }

    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("values"));
    }

    /**
     * Get the values, that the type requires and that are not filled in.
     *
     * @return attributes with missing values
     */
    public List<OpenEstateAttrib> getMissingRequiredValues() {
        final List<OpenEstateAttrib> missing = new ArrayList<>();
        // Without a type or action there are no rows, so nothing can be missing.
        if (typeSpec == null || action == null) {
            return missing;
        }
        // A required attribute counts as missing when its text is null, empty or only whitespace.
        // Example: values {A: "", B: "12"} with A required give [A].
        for (Map.Entry<OpenEstateAttrib, String> entry : model.values.entrySet()) {
            if (typeSpec.isAttribRequired(entry.getKey()) && StringUtils.isBlank(entry.getValue())) {
                missing.add(entry.getKey());
            }
        }
        return missing;
    }

    /**
     * Set the value of an attribute as it is entered in the table.
     *
     * @param attrib attribute
     * @param value  entered text
     */
    public void setValue(OpenEstateAttrib attrib, String value) {
        // Attributes that are not rows of the current type are ignored, so this never adds a row.
        if (model.values.containsKey(attrib)) {
            model.values.put(attrib, value);
            model.fireTableDataChanged();
        }
    }

    /**
     * Show the values, that a type and action support; values entered for the last type are kept.
     *
     * @param type   type of the estate
     * @param action action of the estate
     */
    public void setEstateType(OpenEstateType type, OpenEstateAction action) {
        // The old texts are copied before the map is cleared. An attribute present under both the
        // old and the new type keeps its text; one only in the old set is dropped.
        final Map<OpenEstateAttrib, String> old = new LinkedHashMap<>(model.values);
        this.typeSpec = (type != null) ? type.createImpl() : null;
        this.action = action;
        model.values.clear();
        // An action the type doesn't support leaves the table empty.
        if (typeSpec != null && action != null && typeSpec.hasAction(action)) {
            for (OpenEstateAttrib attrib : typeSpec.getAttribs(action)) {
                model.values.put(attrib, old.get(attrib));
            }
        }
        model.fireTableDataChanged();
        // A single space rather than empty text keeps the label one line tall, so the table
        // doesn't shift when a message appears.
        missingLabel.setText(" ");
    }

    @Override
    public boolean isTabValid() {
        // Ends an open edit first so the text in the editor reaches the model before the check.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        final List<OpenEstateAttrib> missing = getMissingRequiredValues();
        final List<String> names = new ArrayList<>();
        for (OpenEstateAttrib attrib : missing) {
            names.add(attrib.getTranslation());
        }
        missingLabel.setText(missing.isEmpty() ? " "
                : I18N.tr("Please fill in the required values: {0}", StringUtils.join(names, ", ")));
        return missing.isEmpty();
    }

    @Override
    public void load(DbAgencyObject obj) {
        final EstateImpl estate = obj.item;
        // a new estate is written in the first language of the agency
        final Locale agencyLanguage = AgencyPlugin.getLocales()[0];
        // Same language rule as the title on the setup tab: estate's first language, else the
        // agency's first locale, else the JVM default.
        language = (!estate.getLanguages().isEmpty()) ? estate.getLanguages().get(0)
                : ((agencyLanguage != null) ? agencyLanguage : Locale.getDefault()).getLanguage();
        // setEstateType keeps texts from the previous rows, so the map is cleared first to stop
        // values of an earlier estate carrying over.
        model.values.clear();
        setEstateType(estate.getType(), estate.getAction());
        for (OpenEstateAttrib attrib : model.values.keySet()) {
            final AbstractAttribImpl value = estate.getAttribute(attrib);
            // Attributes the estate doesn't hold get a null text and show as empty cells.
            model.values.put(attrib, (value != null) ? writeValue(value) : null);
        }
        model.fireTableDataChanged();
    }

    @Override
    public void save(DbAgencyObject obj) throws ImmoToolException {
        // Ends an open edit so the last typed text is saved too.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        final EstateImpl estate = obj.item;
        for (Map.Entry<OpenEstateAttrib, String> entry : model.values.entrySet()) {
            final OpenEstateAttrib attrib = entry.getKey();
            final String text = StringUtils.trimToNull(entry.getValue());
            if (text == null) {
                // A blank cell deletes the attribute from the estate rather than storing an empty
                // value.
                estate.removeAttribute(attrib);
                continue;
            }
            final AbstractAttribImpl value = readValue(attrib, text, estate);
            if (value == null) {
                // One unreadable text aborts the save with an exception. Attributes earlier in the
                // map have already been put on the estate by then.
                throw new ImmoToolException("Can't read the value '" + text + "' of '" + attrib.getTranslation() + "'!");
            }
            estate.putAttribute(value);
        }
    }

    /**
     * Write a value as text, in the form {@link #readValue(OpenEstateAttrib, String, EstateImpl)} reads.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private String writeValue(AbstractAttribImpl value) {
        // Output matches what readValue accepts. Multilingual text is returned in the current
        // language, and a single choice as its translated option. Multiple choices become enum
        // names joined by commas, e.g. "A,B". Unit values give their bare number without trailing
        // zeros, e.g. 120.50 gives "120.5" and 1E+3 gives "1000". Anything else uses its formatted
        // value in the default locale.
        final Object v = value.getValue();
        if (v == null) {
            return null;
        } else if (value instanceof ComplexStringAttrib) {
            return ((ComplexStringAttrib) value).getValue(language);
        } else if (value instanceof SimpleEnumAttrib) {
            return ((SimpleEnumAttrib) value).getOptionTranslation((Enum) v);
        } else if (value instanceof ComplexEnumAttrib) {
            final List<String> names = new ArrayList<>();
            for (Object option : (Object[]) v) {
                names.add(((Enum) option).name());
            }
            return StringUtils.join(names, ",");
        } else if (v instanceof UnitValue) {
            final BigDecimal number = ((UnitValue) v).getValue();
            return (number != null) ? number.stripTrailingZeros().toPlainString() : null;
        }
        return value.getFormattedValue(Locale.getDefault());
    }

    /**
     * Read an entered text into a value of an attribute.
     *
     * @return value, or <code>null</code> if the text can't be read
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private AbstractAttribImpl readValue(OpenEstateAttrib attrib, String text, EstateImpl estate) {
        // Each save builds a fresh attribute object; an attribute that can't create one yields
        // null, and save reports it as unreadable.
        final AbstractAttribImpl impl = attrib.createImpl();
        if (impl == null) {
            return null;
        }
        Object parsed;
        if (impl instanceof ComplexStringAttrib) {
            ((ComplexStringAttrib) impl).putValue(language, text);
            return impl;
        } else if (impl instanceof SimpleEnumAttrib) {
            final SimpleEnumAttrib enumImpl = (SimpleEnumAttrib) impl;
            // The parser is tried first. If it fails, the text is compared without case against
            // each option's translation, which is the form writeValue produces. The first matching
            // option wins, since parsed is no longer null afterwards.
            parsed = enumImpl.parseValue(text);
            for (Object option : enumImpl.getOptions()) {
                if (parsed == null && text.equalsIgnoreCase(enumImpl.getOptionTranslation((Enum) option))) {
                    parsed = option;
                }
            }
        } else if (impl instanceof SimpleAttrib) {
            parsed = ((SimpleAttrib) impl).parseValue(text);
        } else if (impl instanceof ComplexAttrib) {
            parsed = ((ComplexAttrib) impl).parseValue(text);
            // A currency amount typed without a unit takes the estate's currency, so "1500" on a
            // EUR estate becomes 1500 EUR.
            if (parsed instanceof CurrencyValue && ((CurrencyValue) parsed).getUnit() == null) {
                ((CurrencyValue) parsed).setUnit(estate.getCurrency());
            }
        } else {
            return null;
        }
        // Text the parser couldn't read gives null here, which save turns into an exception.
        if (parsed == null) {
            return null;
        }
        impl.setValue(parsed);
        return impl;
    }

    @Override
    protected void updateLocalization() {
        super.updateLocalization();
        if (title != null) {
            title.setTitle(StringUtils.capitalize(I18N.tr("attributes of the property")));
        }
    }

    /**
     * Table model: one row for each value the type supports; required values are marked with '*'.
     */
    private final class ValuesModel extends AbstractTableModel {

        private static final long serialVersionUID = 1L;
        /**
         * Insertion order is row order. A null text means the cell is empty.
         */
        private final Map<OpenEstateAttrib, String> values = new LinkedHashMap<>();

        @Override
        public int getRowCount() {
            return values.size();
        }

        @Override
        public int getColumnCount() {
            return 3;
        }

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case 0:
                    return StringUtils.capitalize(I18N.tr("group"));
                case 1:
                    return StringUtils.capitalize(I18N.tr("value"));
                default:
                    return StringUtils.capitalize(I18N.tr("value"));
            }
        }

        private OpenEstateAttrib getAttrib(int row) {
            // Copies the keys into a list on each call in order to index by row, so the cost grows
            // with the number of rows.
            return new ArrayList<>(values.keySet()).get(row);
        }

        @Override
        public Object getValueAt(int row, int column) {
            final OpenEstateAttrib attrib = getAttrib(row);
            switch (column) {
                case 0:
                    return attrib.getGroup().getTranslation();
                case 1:
                    // A trailing " *" marks attributes the type requires.
                    return attrib.getTranslation()
                            + ((typeSpec != null && typeSpec.isAttribRequired(attrib)) ? " *" : "");
                default:
                    return values.get(attrib);
            }
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // Only the text column is editable; group and name come from the attribute.
            return column == 2;
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            // The value is stored as its string form, and null stays null.
            values.put(getAttrib(row), (value != null) ? value.toString() : null);
            fireTableCellUpdated(row, column);
        }
    }
}
