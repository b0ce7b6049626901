/*
 * Defines a sortable, read-only table of address book entries. Each Row wraps one stored entry
 * plus its group name and computes every cell from them on request. The nested Column enum gives
 * the base table each column's value type, header text, default visibility and whether it can be
 * hidden. On init the table turns on sorting and the column control before the base setup, then
 * caps the ID column width and sorts by name ascending. Callers map view rows to model rows
 * themselves before asking for an entry or its id.
 */
package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.extensions.EntryTableExtension;
import com.jallalio.openestate.tool.gui.AbstractTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.SortOrder;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Table that lists entries of the address book.
 */
public class ContactsEntryTable<R extends ContactsEntryTable.Row> extends AbstractTable<R, AbstractTable.Model<R>> {

    /**
     * Translates the column headers built in Column.getColumnName().
     */
    private static final I18n I18N = I18nFactory.getI18n(ContactsEntryTable.class);

    public ContactsEntryTable(String id) {
        super(id);
    }

    /**
     * @return extensions, that add actions for the selected entries
     */
    public EntryTableExtension[] getAddons() {
        // Calls EntryTableExtension.load() on every call and copies the result into a new array;
        // an empty list gives an empty array.
        return EntryTableExtension.load().toArray(new EntryTableExtension[0]);
    }

    /**
     * Expects a model index. Returns null when getRow() yields no row, so callers must handle
     * null.
     */
    public DbContactsEntry getContactEntryAt(int row) {
        final Row r = getRow(row);
        return (r != null) ? r.getEntry() : null;
    }

    /**
     * Uses 0 for a missing row or entry. That is the same value ContactsEntryViewPanel.createTab()
     * treats as a new entry, so callers should check for it.
     */
    public long getContactEntryIdAt(int row) {
        final DbContactsEntry entry = getContactEntryAt(row);
        return (entry != null) ? entry.id : 0L;
    }

    @Override
    protected void init() {
        setSortable(true);
        setColumnControlVisible(true);
        super.init();
        // Runs after super.init(), then looks columns up by the Column constant. The default order
        // sorts by the NAME column id, ascending.
        getColumn(Column.ID).setMaxWidth(75);
        setSortOrder(Column.NAME.getColumnId(), SortOrder.ASCENDING);
    }

    @Override
    protected List<AbstractTable.Column> listColumns() {
        // Returns a new list in enum declaration order, so the columns appear as ID, NAME,
        // COMPANY, CITY, MAIL, PHONE, GROUP, with PHONE hidden at first.
        return new ArrayList<>(Arrays.asList(Column.values()));
    }

    /**
     * The columns of the table.
     */
    public enum Column implements AbstractTable.Column {
        /**
         * The declaration order is the column order handed to the table by listColumns().
         */
        ID, NAME, COMPANY, CITY, MAIL, PHONE, GROUP;

        @Override
        public TableCellEditor getCellEditor() {
            return null;
        }

        @Override
        public TableCellRenderer getCellRenderer() {
            return null;
        }

        @Override
        public Class<?> getColumnClass() {
            // Only ID holds Long values, because Row returns the entry's long id boxed; every
            // other column is typed as String.
            return (this == ID) ? Long.class : String.class;
        }

        @Override
        public String getColumnId() {
            // The constant name is the column id, which init() passes to setSortOrder() for NAME.
            return name();
        }

        @Override
        public String getColumnName() {
            // Every header is translated; CITY uses the "place" text, and GROUP is the default
            // branch.
            switch (this) {
                case ID:
                    return I18N.tr("ID");
                case NAME:
                    return StringUtils.capitalize(I18N.tr("name"));
                case COMPANY:
                    return StringUtils.capitalize(I18N.tr("company"));
                case CITY:
                    return StringUtils.capitalize(I18N.tr("place"));
                case MAIL:
                    return StringUtils.capitalize(I18N.tr("e-mail"));
                case PHONE:
                    return StringUtils.capitalize(I18N.tr("phone"));
                default:
                    return StringUtils.capitalize(I18N.tr("group"));
            }
        }

        @Override
        public Comparator getComparator() {
            return null;
        }

        @Override
        public boolean isEditable() {
            return false;
        }

        @Override
        public boolean isHideable() {
            // NAME can't be hidden through the column control, so a column naming the entry always
            // stays visible.
            return this != NAME;
        }

        @Override
        public boolean isSortable() {
            return true;
        }

        @Override
        public boolean isVisibleByDefault() {
            // PHONE starts hidden but stays hideable, so the user can show it through the column
            // control.
            return this != PHONE;
        }
    }

    /**
     * A row of the table with one entry of the address book.
     */
    public static class Row extends AbstractTable.Row {

        /**
         * The whole entry is kept so that getEntry() can hand it to actions. The group name comes
         * from the caller, because the entry itself is only matched to a group by its id.
         */
        private final DbContactsEntry entry;
        private final String groupName;

        public Row(DbContactsEntry entry, String groupName) {
            this.entry = entry;
            // groupName may be null when the caller found no group for the entry's group id.
            this.groupName = groupName;
        }

        public DbContactsEntry getEntry() {
            return entry;
        }

        @Override
        public Object getValue(AbstractTable.Column column) {
            // ID and GROUP are answered before the address check, so they show even for entries
            // without an address; every other column is null then.
            if (column == Column.ID) return entry.id;
            if (column == Column.GROUP) return groupName;
            if (entry.address == null) return null;
            switch ((Column) column) {
                case NAME:
                    return entry.address.writePersonFullName();
                case COMPANY:
                    return entry.address.getCompanyName();
                case CITY:
                    // Joins postal code and city with a space. trimToEmpty() turns null parts into
                    // "", and the outer trimToNull() strips the spare space: code "12345" with
                    // city null gives "12345", and both missing gives null.
                    return StringUtils.trimToNull(StringUtils.trimToEmpty(entry.address.getPostalCode()) + " "
                            + StringUtils.trimToEmpty(entry.address.getCity()));
                case MAIL:
                    // Uses the person's mail and falls back to the company mail when the personal
                    // one is null, empty or whitespace only.
                    return StringUtils.defaultIfBlank(entry.address.getPersonMail(), entry.address.getCompanyMail());
                case PHONE:
                    // Uses the same fallback as MAIL: the personal phone, otherwise the company
                    // phone.
                    return StringUtils.defaultIfBlank(entry.address.getPersonPhone(),
                            entry.address.getCompanyPhone());
                default:
                    return null;
            }
        }
    }
}
