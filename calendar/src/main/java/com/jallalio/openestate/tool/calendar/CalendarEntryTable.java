package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.calendar.extensions.VirtualCalendarEntry;
import com.jallalio.openestate.tool.gui.AbstractRenderer;
import com.jallalio.openestate.tool.gui.AbstractTable;
import com.jallalio.openestate.tool.gui.DefaultTableCellRenderer;
import com.jallalio.openestate.tool.gui.FirstLineRenderer;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SortOrder;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Table that lists entries of calendar.
 *
 */
public class CalendarEntryTable<R extends CalendarEntryTable.Row> extends AbstractTable<R, AbstractTable.Model<R>> {

    private static final Logger LOGGER = LoggerFactory.getLogger(CalendarEntryTable.class);
    private static final I18n I18N = I18nFactory.getI18n(CalendarEntryTable.class);

    /**
     * Creates a new CalendarEntryTable.
     */
    public CalendarEntryTable(String id) {
        super(id);
    }

    /**
     * Creates a new CalendarEntryTable.
     */
    public CalendarEntryTable(String id, Model<R> model) {
        super(id, model);
    }

    /**
     * Returns the group ID of the calendar entry that is at specified row.
     */
    public Long getCalendarGroupIdAt(int row) {
        CalendarEntry entry = getCalendarEntryAt(row);
        // Entries that are not stored in the database report group 0 instead of null.
        return (entry instanceof DbCalendarEntry) ? ((DbCalendarEntry) entry).groupId : 0L;
    }

    /**
     * Returns the calendar entry that is at specified row.
     */
    public CalendarEntry getCalendarEntryAt(int row) {
        Row r = getRow(row);
        return (r != null) ? r.getEntry() : null;
    }

    /**
     * Returns the ID of the calendar entry that is at specified row.
     */
    public Long getCalendarEntryIdAt(int row) {
        CalendarEntry entry = getCalendarEntryAt(row);
        // Entries that are not stored in the database report ID 0, so looking up ID 0 returns the
        // first such row.
        return (entry instanceof DbCalendarEntry) ? ((DbCalendarEntry) entry).id : 0L;
    }

    /**
     * Returns the row for a specified calendar entry ID.
     */
    public int getRowForEntryId(long id) {
        for (int row = 0; row < getRowCount(); row++) {
            if (id == getCalendarEntryIdAt(row)) {
                return row;
            }
        }
        return -1;
    }

    @Override
    protected void init() {
        // Sorting and the column control are switched on before super.init(), so they are set
        // while the base class initializes.
        setSortable(true);
        setColumnControlVisible(true);
        super.init();
        // Columns are looked up only after super.init().
        getColumnById(Column.ID.getColumnId()).setMaxWidth(75);
        // By default the rows are ordered by begin date, earliest first.
        setSortOrder(Column.DATE_BEGIN.getColumnId(), SortOrder.ASCENDING);
    }

    @Override
    protected List<AbstractTable.Column> listColumns() {
        // Arrays.asList is fixed-size, so the list is copied into an ArrayList that callers can
        // add to or remove from.
        return new ArrayList<>(Arrays.asList(Column.values()));
    }

    // <editor-fold defaultstate="collapsed" desc="Column">
    /**
     * Defines the columns to show.
     */
    public static enum Column implements AbstractTable.Column {

        /**
         * The system ID.
         */
        ID,
        /**
         * The begin of an entry.
         */
        DATE_BEGIN,
        /**
         * The end of an entry.
         */
        DATE_FINISH,
        /**
         * The title of an entry.
         */
        SUMMARY,
        /**
         * The location of an entry.
         */
        LOCATION,
        /**
         * The name of a calendar.
         */
        CALENDAR,
        /**
         * The type of the calendar entry.
         */
        TYPE,
        /**
         * The status of the entry.
         */
        STATUS;

        public TableCellEditor getCellEditor() {
            switch (this) {
                default:
                    return null;
            }
        }

        public TableCellRenderer getCellRenderer() {
            switch (this) {
                case DATE_BEGIN:
                case DATE_FINISH:
                    return new DefaultTableCellRenderer(new AbstractRenderer<Date>() {

                        // Each call to getCellRenderer builds a new renderer with its own
                        // formatters, so no DateFormat instance is shared between renderers.
                        // DateFormat is not thread-safe.
                        private final DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM), dateTimeformatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

                        @Override
                        public void render(Date value, JLabel label) {
                            if (value != null) {
                                // Only a CalendarDate can hide the time. A plain Date always shows
                                // date and time.
                                if (value instanceof CalendarDate) {
                                    CalendarDate date = (CalendarDate) value;
                                    if (date.isWithTime()) {
                                        label.setText(dateTimeformatter.format(date));
                                    } else {
                                        label.setText(dateFormatter.format(date));
                                    }
                                } else {
                                    label.setText(dateTimeformatter.format(value));
                                }
                            } else {
                                // A null date, such as an entry without begin or end, renders as
                                // the empty text.
                                label.setText(getEmptyText());
                            }
                        }
                    });
                // The date cases above return, so they never fall through to here.
                case LOCATION:
                    return new DefaultTableCellRenderer(new FirstLineRenderer());
                default:
                    return null;
            }
        }

        public Class<?> getColumnClass() {
            switch (this) {
                case DATE_BEGIN:
                case DATE_FINISH:
                    // CalendarDate is a Date, so these columns sort chronologically.
                    return CalendarDate.class;
                case LOCATION:
                case CALENDAR:
                case SUMMARY:
                case STATUS:
                case TYPE:
                    return String.class;
                case ID:
                    return Long.class;
                default:
                    return Object.class;
            }
        }

        public String getColumnName() {
            switch (this) {
                case DATE_BEGIN:
                    return StringUtils.capitalize(I18N.tr("begin"));
                case DATE_FINISH:
                    return StringUtils.capitalize(I18N.tr("end"));
                case LOCATION:
                    return StringUtils.capitalize(I18N.tr("place"));
                case ID:
                    return I18N.tr("ID");
                case CALENDAR:
                    return StringUtils.capitalize(I18N.tr("calendar"));
                case SUMMARY:
                    return StringUtils.capitalize(I18N.tr("title"));
                case STATUS:
                    return StringUtils.capitalize(I18N.tr("status"));
                case TYPE:
                    return StringUtils.capitalize(I18N.tr("type"));
                default:
                    return null;
            }
        }

        public String getColumnId() {
            return name();
        }

        public Comparator getComparator() {
            switch (this) {
                default:
                    return null;
            }
        }

        public boolean isEditable() {
            switch (this) {
                default:
                    return false;
            }
        }

        public boolean isHideable() {
            switch (this) {
                default:
                    return true;
            }
        }

        public boolean isSortable() {
            switch (this) {
                default:
                    return true;
            }
        }

        /**
         * Location, ID and type start hidden. Every column is hideable, so the column control can
         * show them again.
         */
        public boolean isVisibleByDefault() {
            switch (this) {
                case LOCATION:
                case ID:
                case TYPE:
                    return false;
                default:
                    return true;
            }
        }
    }// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Row">
    /**
     * The row for the table showing calendar entries.
     */
    public static class Row extends AbstractTable.Row {

        /**
         * The bean that is represented by the row.
         */
        private final CalendarEntry entry;
        /**
         * The name of the calendar.
         */
        private final String calendarName;

        /**
         * Creates an row.
         *
         * @param entry the calendar entry to show in the row.
         */
        public Row(VirtualCalendarEntry entry) {
            super();
            this.entry = entry;
            // The calendar name of a virtual entry is the title of its extension. A null entry
            // fails here.
            this.calendarName = entry.getExtension().getTitle();
        }

        /**
         * Creates an row.
         *
         * @param entry the calendar entry to show in the row.
         * @param calendarName name of the calendar the entry is part of.
         */
        public Row(DbCalendarEntry entry, String calendarName) {
            super();
            this.entry = entry;
            this.calendarName = calendarName;
        }

        /**
         * Returns the name of the calendar.
         */
        public String getCalendarName() {
            return calendarName;
        }

        /**
         * Returns the calendar entry represented by this row.
         */
        public CalendarEntry getEntry() {
            return entry;
        }

        @Override
        public Object getValue(AbstractTable.Column column) {
            if (column instanceof Column) {
                return getValueForCalendar((Column) column);
            }
            // Columns that do not belong to this table's Column enum always yield null.
            return null;
        }

        // <editor-fold defaultstate="collapsed" desc="getValueForCalendar()">
        /**
         * Returns the value of a single column inside the calendar table.
         *
         * @param column the column to get the value for.
         * @return the value for that column.
         */
        public Object getValueForCalendar(Column column) {
            // Only the DbCalendarEntry constructor can leave the entry null. Then every column is
            // empty.
            if (entry == null) {
                return null;
            }
            DbCalendarEntry dbEntry = (entry instanceof DbCalendarEntry) ? (DbCalendarEntry) entry : null;
            VirtualCalendarEntry virtualEntry = (entry instanceof VirtualCalendarEntry) ? (VirtualCalendarEntry) entry : null;
            switch (column) {
                case DATE_BEGIN:
                    if (virtualEntry != null) {
                        // Virtual entries always show their begin with time.
                        return new CalendarDate(virtualEntry.getBegin(), true);
                    } else if (dbEntry != null) {
                        // A time flag wins over a date flag. A begin with hasBeginTime() is shown
                        // as date and time. One with only hasBeginDate() is shown as a date alone.
                        // With neither flag, or a null begin, the cell is empty.
                        return (dbEntry.begin != null && dbEntry.hasBeginTime()) ? new CalendarDate(dbEntry.begin, true) : ((dbEntry.begin != null && dbEntry.hasBeginDate()) ? new CalendarDate(dbEntry.begin, false) : null);
                    } else {
                        return null;
                    }
                case DATE_FINISH:
                    if (virtualEntry != null) {
                        return new CalendarDate(virtualEntry.getEnd(), true);
                    } else if (dbEntry != null) {
                        // Same rule as the begin: a time flag wins, a date flag shows only the
                        // date, otherwise the cell is empty.
                        return (dbEntry.end != null && dbEntry.hasEndTime()) ? new CalendarDate(dbEntry.end, true) : ((dbEntry.end != null && dbEntry.hasEndDate()) ? new CalendarDate(dbEntry.end, false) : null);
                    } else {
                        return null;
                    }
                case LOCATION:
                    // Blank locations become null, so the cell is empty rather than showing
                    // whitespace.
                    return dbEntry != null ? StringUtils.trimToNull(dbEntry.getLocation()) : null;
                case ID:
                    // Matches getCalendarEntryIdAt: 0 for entries that are not in the database.
                    return dbEntry != null ? dbEntry.id : 0L;
                case CALENDAR:
                    // A blank calendar name becomes null and renders as an empty cell.
                    return StringUtils.trimToNull(calendarName);
                case SUMMARY:
                    if (virtualEntry != null) {
                        String subTitle = StringUtils.trimToNull(virtualEntry.getSubTitle());
                        // Title and subtitle are joined as "Title (Subtitle)". A title " Open
                        // house " with subtitle "Tour" gives "Open house (Tour)". With a blank
                        // subtitle it gives "Open house" alone.
                        return StringUtils.trimToEmpty(virtualEntry.getTitle()) + (subTitle != null ? " (" + subTitle + ")" : "");
                    } else if (dbEntry != null) {
                        return StringUtils.trimToNull(dbEntry.getTitle());
                    } else {
                        return null;
                    }
                case STATUS:
                    // Status and type are only known for database entries. Virtual entries show an
                    // empty cell.
                    return dbEntry != null ? dbEntry.writeStatus() : null;
                case TYPE:
                    return dbEntry != null ? dbEntry.writeType() : null;
                default:
                    return null;
            }
        }// </editor-fold>
    }// </editor-fold>

    /**
     * A simple subclass of {@link java.util.Date} to distinguish the display
     * mode of dates in the calendar table.
     */
    private static class CalendarDate extends Date {

        /**
         * Whether or not to display the time too.
         */
        private boolean withTime;

        /**
         * Creates a new CalendarDate.
         *
         * @param date the date to adapt.
         * @param withTime whether or not to show the time too.
         */
        public CalendarDate(Date date, boolean withTime) {
            // The date must not be null, because getTime() would throw.
            this(date.getTime(), withTime);
        }

        /**
         * Creates a new CalendarDate.
         *
         * @param time date value to adapt.
         * @param withTime whether or not to show the time too.
         */
        public CalendarDate(long time, boolean withTime) {
            super(time);
            this.withTime = withTime;
        }

        @Override
        public boolean equals(Object obj) {
            // Only another CalendarDate with the same time is equal here. A plain Date never is.
            return (obj instanceof CalendarDate) && super.equals(obj);
        }

        @Override
        public int hashCode() {
            return super.hashCode() + Boolean.valueOf(withTime).hashCode();
        }

        /**
         * Whether or not to display the time too.
         */
        public boolean isWithTime() {
            return withTime;
        }
    }
}
