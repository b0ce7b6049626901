/*
 * Sortable, read-only table of search mandates. Each row joins an interest with the interested
 * person's address entry, a group name and the agency search. Callers build the rows, and the
 * table reads them column by column through Row.getValue, while the Column enum supplies headers,
 * value types and renderers. The lookups by row index and by interest id read the model, so the
 * indices they take and return are model indices, not view indices after sorting. At init the
 * address-table extensions are loaded to offer their actions for the rows' addresses; a load
 * failure is logged and leaves that list empty.
 */
package com.jallalio.openestate.tool.agency.addons.contacts;

import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterest;
import com.jallalio.openestate.tool.agency.db.DbAgencySearch;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.extensions.EntryTableExtension;
import com.jallalio.openestate.tool.gui.AbstractTable;
import com.jallalio.openestate.tool.utils.AbstractRenderer;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Table of search mandates (interests): the address of the interested person, the interest and
 * its search.
 *
 * @param <R> type of the rows
 */
public class AgencyInterestTable<R extends AgencyInterestTable.Row>
        extends AbstractTable<R, AbstractTable.Model<R>> {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(AgencyInterestTable.class);
    private static final I18n I18N = I18nFactory.getI18n(AgencyInterestTable.class);

    /**
     * Null until init has run; getAddons depends on init having filled it.
     */
    private List<EntryTableExtension> addons;

    public AgencyInterestTable(final String name) {
        super(name);
    }

    /**
     * Get the extensions of the address table, that offer actions for the addresses of the rows.
     *
     * @return extensions
     */
    public EntryTableExtension[] getAddons() {
        // Returns a new array, so callers can't change the list through it.
        return addons.toArray(new EntryTableExtension[0]);
    }

    /**
     * Returns 0 when getRow yields null for the index.
     */
    public long getContactEntryIdAt(final int rowIndex) {
        final Row row = getModel().getRow(rowIndex);
        return (row != null && row.getEntry() != null) ? row.getEntry().id : 0L;
    }

    public long getInterestIdAt(final int rowIndex) {
        final Row row = getModel().getRow(rowIndex);
        // The interest itself is not null-checked, so every row needs a non-null interest.
        return (row != null) ? row.getInterest().id : 0L;
    }

    /**
     * Find the model index of the row of an interest.
     *
     * @param interestId id of the interest
     * @return model index, or -1 if no row holds the interest
     */
    public int getRowForInterestId(final long interestId) {
        // Linear scan over the model rows; if two rows hold the same interest id, the first one
        // wins.
        for (int rowIndex = 0; rowIndex < getModel().getRowCount(); rowIndex++) {
            if (interestId == getInterestIdAt(rowIndex)) {
                return rowIndex;
            }
        }
        return -1;
    }

    @Override
    protected void init() {
        setSortable(true);
        addons = new ArrayList<>();
        // A failing extension load is only logged, and the table still works with an empty addon
        // list.
        try {
            addons.addAll(EntryTableExtension.load());
        } catch (Exception ex) {
            LOGGER.warn("Can't load address table extensions!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
        super.init();
    }

    @Override
    protected List<AbstractTable.Column> listColumns() {
        // A modifiable copy of all eight columns in declaration order.
        return new ArrayList<>(Arrays.asList(Column.values()));
    }

    /**
     * Columns of the table.
     */
    public static enum Column implements AbstractTable.Column {

        /**
         * Declaration order is the column order of listColumns, and each constant's name doubles
         * as its column id through getColumnId.
         */
        ID,
        PERSON,
        CITY,
        GROUP,
        SEARCH,
        STATUS,
        BEGIN,
        END;

        @Override
        public TableCellEditor getCellEditor() {
            return null;
        }

        @Override
        public TableCellRenderer getCellRenderer() {
            // Only STATUS, BEGIN and END get a renderer of their own; null means no
            // column-specific renderer.
            switch (this) {
                case STATUS:
                    return new AgencyContactsUtils.InterestStatusRenderer("-");
                case BEGIN:
                case END:
                    return new AbstractRenderer("-") {
                        private static final long serialVersionUID = 1L;

                        @Override
                        protected void initValue(Object value) {
                            // Dates are shown in the medium date style of the default locale, and
                            // anything else, including null, shows "-".
                            setText((value instanceof Date)
                                    ? DateFormat.getDateInstance(DateFormat.MEDIUM).format((Date) value)
                                    : getEmptyValue());
                        }
                    };
                default:
                    return null;
            }
        }

        @Override
        public Class<?> getColumnClass() {
            // The classes match what Row.getValue returns: ID gives a long boxed to Long, STATUS
            // the enum, BEGIN and END Dates, and the rest Strings.
            switch (this) {
                case ID:
                    return Long.class;
                case STATUS:
                    return DbAgencyInterest.Status.class;
                case BEGIN:
                case END:
                    return Date.class;
                default:
                    return String.class;
            }
        }

        @Override
        public String getColumnId() {
            // The id is the constant name, for example "CITY", independent of the translated
            // header.
            return name();
        }

        @Override
        public String getColumnName() {
            switch (this) {
                case ID:
                    return StringUtils.capitalize(I18N.tr("ID"));
                case PERSON:
                    return StringUtils.capitalize(I18N.tr("person"));
                case CITY:
                    return StringUtils.capitalize(I18N.tr("place"));
                case GROUP:
                    return StringUtils.capitalize(I18N.tr("group"));
                case SEARCH:
                    // trc with a context lets translators tell the noun from the verb "search".
                    return StringUtils.capitalize(I18N.trc("search (noun)", "search"));
                case STATUS:
                    return StringUtils.capitalize(I18N.tr("status"));
                case BEGIN:
                    return StringUtils.capitalize(I18N.tr("begin"));
                default:
                    return StringUtils.capitalize(I18N.tr("end"));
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
            // Every column except ID can be hidden, so the id column always stays visible.
            return this != ID;
        }

        @Override
        public boolean isSortable() {
            return true;
        }

        @Override
        public boolean isVisibleByDefault() {
            return true;
        }
    }

    /**
     * A row of the table: an interest with the address of the interested person and its search.
     */
    public static class Row extends AbstractTable.Row {

        private final DbContactsEntry entry;
        private final String groupName;
        private final DbAgencyInterest interest;
        private final DbAgencySearch search;

        public Row(DbContactsEntry entry, String groupName, DbAgencyInterest interest, DbAgencySearch search) {
            // A null entry or address is replaced with empty objects so getValue can read the
            // address without null checks. A passed-in entry that has no address is changed in
            // place.
            this.entry = (entry != null) ? entry : new DbContactsEntry();
            if (this.entry.address == null) {
                this.entry.address = new CompanyAddressImpl();
            }
            this.groupName = groupName;
            // Stored as given; getValue and getInterestIdAt dereference it, so it must not be
            // null.
            this.interest = interest;
            this.search = search;
        }

        public DbContactsEntry getEntry() {
            return entry;
        }

        public DbAgencyInterest getInterest() {
            return interest;
        }

        @Override
        public Object getValue(AbstractTable.Column column) {
            // Columns of any other enum yield null.
            if (!(column instanceof Column)) {
                return null;
            }
            final CompanyAddressImpl address = entry.address;
            switch ((Column) column) {
                case ID:
                    return interest.id;
                case PERSON:
                    // The name parts are trimmed and joined with a space, and the outer trimToNull
                    // turns a nameless person into null. For example, null and " Doe " give "Doe",
                    // while null and null give null.
                    return StringUtils.trimToNull(StringUtils.trimToEmpty(address.getPersonFirstName()) + " "
                            + StringUtils.trimToEmpty(address.getPersonLastName()));
                case CITY:
                    return address.getCity();
                case GROUP:
                    return groupName;
                case SEARCH:
                    // Null when there is no search or the search has no item.
                    return (search != null && search.item != null) ? search.item.getName() : null;
                case STATUS:
                    return interest.status;
                case BEGIN:
                    return interest.begin;
                default:
                    // The default branch covers END, the only constant left.
                    return interest.end;
            }
        }
    }
}
