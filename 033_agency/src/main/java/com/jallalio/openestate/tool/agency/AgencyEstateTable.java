/*
 * Shows agency estate records (DbAgencyObject) as a sortable Swing table, one Row per record.
 * Fixed columns come from the Column enum, and Row.getValueForEstate derives each cell from the
 * record, its estate item and the item's address. Extension columns are loaded in init before
 * super.init, and each is remembered with its owning extension. The model's getValueAt sends cells
 * of those columns to the extension instead of the row. Availability cells are DateValue objects
 * that hold either a real date or free text, and DateValueRenderer turns them into label text.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.EstateAddressImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.attribs.administration.ApartmentNr;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBegin;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityEnd;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityEndDate;
import com.jallalio.openestate.impl.attribs.features.Floor;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.GrossArea;
import com.jallalio.openestate.impl.attribs.prices.Conventioned;
import com.jallalio.openestate.impl.attribs.prices.ServiceCharges;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.CurrencyValue;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.extensions.EstateTableExtension;
import com.jallalio.openestate.tool.agency.gui.AreaValueRenderer;
import com.jallalio.openestate.tool.agency.gui.CurrencyValueRenderer;
import com.jallalio.openestate.tool.agency.gui.RoomCountRenderer;
import com.jallalio.openestate.tool.gui.AbstractRenderer;
import com.jallalio.openestate.tool.gui.AbstractTable;
import com.jallalio.openestate.tool.gui.DateRenderer;
import com.jallalio.openestate.tool.gui.DefaultTableCellRenderer;
import com.jallalio.openestate.tool.gui.TranslatableRenderer;
import com.jallalio.openestate.tool.utils.AlphanumComparator;
import com.jallalio.openestate.tool.utils.FormattedDate;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Rows are typed as R so subclasses can carry extra row data. Built-in columns and
 * extension-supplied columns share one model.
 */
public class AgencyEstateTable<R extends AgencyEstateTable.Row> extends AbstractTable<R, AbstractTable.Model<R>> {

    private final static Logger LOGGER = LoggerFactory.getLogger(AgencyEstateTable.class);
    private final static I18n I18N = I18nFactory.getI18n(AgencyEstateTable.class);

    /**
     * Extensions in the order EstateTableExtension.load() returned them. The list is filled only
     * by init.
     */
    private List<EstateTableExtension> addons;
    /**
     * Maps each extension column to the extension that owns it. A column reported twice keeps only
     * the extension put last.
     */
    private Map<AbstractTable.Column, EstateTableExtension> addonColumns;

    public AgencyEstateTable(String name) {
        super(name);
    }

    public AgencyEstateTable(String name, Model<R> model) {
        super(name, model);
    }

    /**
     * The model answers extension columns by asking the owning extension, passing the whole row.
     * All other columns fall through to the default model lookup. Row.getValue answers only Column
     * constants and returns null for anything else, so extension columns would show empty cells
     * without this routing.
     */
    protected Model<R> createModel() {
        return new Model<R>() {
            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                AbstractTable.Column col = getColumn(columnIndex);
                // addonColumns is filled in init, and this lookup relies on that having happened.
                return addonColumns.containsKey(col) ? addonColumns.get(col).getColumnValue(col, getRow(rowIndex))
                        : super.getValueAt(rowIndex, columnIndex);
            }
        };
    }

    /**
     * Copies the list into a new array sized to it. Changing the returned array leaves the table's
     * own list untouched.
     */
    public EstateTableExtension[] getAddons() {
        return addons.toArray(new EstateTableExtension[0]);
    }

    public DbAgencyObject getEstateAt(int rowIndex) {
        // Indexes go to the model as given, so a caller turns a selected view row into the model's
        // index first (convertRowIndexToModel), as the user may have sorted the table.
        Row row = getModel().getRow(rowIndex);
        // Gives null when the model has no row at that index.
        return row != null ? row.getObject() : null;
    }

    public Long getEstateIdAt(int rowIndex) {
        Row row = getModel().getRow(rowIndex);
        // Null both when there is no row and when the row wraps no record.
        return row != null && row.getObject() != null ? row.getObject().id : null;
    }

    public DbAgencyObject.Status getEstateStatusAt(int rowIndex) {
        Row row = getModel().getRow(rowIndex);
        // Same null rules as getEstateIdAt, applied to the record's status.
        return row != null && row.getObject() != null ? row.getObject().status : null;
    }

    /**
     * Linear scan from index 0 upward that returns the first index whose id equals estateId. It
     * returns -1 when nothing matches, so cost grows with the number of rows.
     */
    public int getRowForEstateId(long estateId) {
        for (int row = 0; row < getRowCount(); row++) {
            if (estateId == getEstateIdAt(row)) {
                return row;
            }
        }
        return -1;
    }

    @Override
    protected void init() {
        setSortable(true);
        // a) Maps for all addon columns
        addons = new ArrayList<EstateTableExtension>();
        addonColumns = new HashMap<AbstractTable.Column, EstateTableExtension>();
        // b) Collect all addon columns
        try {
            // Each loaded extension is kept, even one without columns. A null column array is
            // treated as empty through ObjectUtils.defaultIfNull.
            for (EstateTableExtension addon : EstateTableExtension.load()) {
                addons.add(addon);
                for (AbstractTable.Column addonColumn : (AbstractTable.Column[]) ObjectUtils.defaultIfNull(addon.getColumns(), new AbstractTable.Column[0])) {
                    addonColumns.put(addonColumn, addon);
                    getModel().addColumn(addonColumn, false);
                }
            }
            // Sent once after every extension column is added, so listeners rebuild the column
            // structure a single time.
            getModel().fireTableStructureChanged();
        } catch (Exception ex) {
            // Any exception stops the loop. Extensions and columns collected up to that point stay
            // in place, and the structure-change event is skipped. super.init still runs
            // afterwards, so the table comes up with the built-in columns.
            LOGGER.warn("Can't load estate table extensions!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
        // c) Initialize columns
        super.init();
    }

    @Override
    protected List<AbstractTable.Column> listColumns() {
        // A new ArrayList is returned because Arrays.asList is fixed-size. Callers can then add or
        // remove entries. Columns are listed in enum declaration order.
        return new ArrayList<AbstractTable.Column>(Arrays.asList(Column.values()));
    }

    /**
     * Built-in columns. Each method switches on the constant to give its editor, renderer, value
     * class, header text, id, comparator and visibility flags.
     */
    public static enum Column implements AbstractTable.Column {

        ID,
        NR,
        TYPE,
        ACTION,
        PRICE,
        SERVICE_CHARGES,
        AREA,
        ROOMS,
        TITLE,
        STREET,
        POSTALCODE,
        CITY,
        DISTRICT,
        REGION,
        COUNTRY,
        STATUS,
        CONVENTIONED,
        FLOOR,
        APARTMENT_NR,
        AVAILABLE_FROM,
        AVAILABLE_UNTIL,
        CHANGE_TIME;

        @Override
        public TableCellEditor getCellEditor() {
            // No column has an editor, which matches isEditable returning false for all constants.
            switch (this) {
                default:
                    return null;
            }
        }

        @Override
        public TableCellRenderer getCellRenderer() {
            // Columns without a case get no specific renderer here.
            switch (this) {
                case AREA:
                    return new DefaultTableCellRenderer(new AreaValueRenderer());
                case AVAILABLE_FROM:
                case AVAILABLE_UNTIL:
                    // Dated availability cells are shown with this MEDIUM date format, because the
                    // renderer formats the raw Date and not the SHORT FormattedDate that Row
                    // stores.
                    return new DefaultTableCellRenderer(new DateValueRenderer(DateFormat.getDateInstance(DateFormat.MEDIUM)));
                case PRICE:
                case SERVICE_CHARGES:
                    return new DefaultTableCellRenderer(new CurrencyValueRenderer());
                case ROOMS:
                    return new DefaultTableCellRenderer(new RoomCountRenderer());
                case STATUS:
                    return new DefaultTableCellRenderer(new TranslatableRenderer());
                case CHANGE_TIME:
                    return new DefaultTableCellRenderer(new DateRenderer());
                default:
                    return null;
            }
        }

        @Override
        public Class<?> getColumnClass() {
            // Declares the type each column holds. It should stay in step with what
            // Row.getValueForEstate returns: AreaValue for AREA, DateValue for both availability
            // columns, and Long for the record id.
            switch (this) {
                case AREA:
                    return AreaValue.class;
                case AVAILABLE_FROM:
                case AVAILABLE_UNTIL:
                    return DateValue.class;
                case PRICE:
                    return CurrencyValue.class;
                case SERVICE_CHARGES:
                case ROOMS:
                    return Float.class;
                case STATUS:
                    return DbAgencyObject.Status.class;
                case CHANGE_TIME:
                    return java.util.Date.class;
                case ID:
                    return Long.class;
                case NR:
                case TYPE:
                case ACTION:
                case TITLE:
                case STREET:
                case POSTALCODE:
                case CITY:
                case DISTRICT:
                case REGION:
                case COUNTRY:
                case CONVENTIONED:
                case FLOOR:
                case APARTMENT_NR:
                    return String.class;
                default:
                    return Object.class;
            }
        }

        @Override
        public String getColumnName() {
            // Header text goes through I18n at call time, so it follows the current translation.
            // Most headers are capitalised with StringUtils.capitalize. The availability headers,
            // the last-modification header and CONVENTIONED are returned as translated.
            switch (this) {
                case AREA:
                    return StringUtils.capitalize(I18N.tr("area"));
                case AVAILABLE_FROM:
                    return I18N.tr("available from");
                case AVAILABLE_UNTIL:
                    return I18N.tr("available until");
                case PRICE:
                    return StringUtils.capitalize(I18N.tr("price"));
                case SERVICE_CHARGES:
                    return StringUtils.capitalize(OpenEstateAttrib.PRICES_SERVICE_CHARGES.getTranslation());
                case ROOMS:
                    return StringUtils.capitalize(I18N.tr("rooms"));
                case STATUS:
                    return StringUtils.capitalize(I18N.tr("status"));
                case CHANGE_TIME:
                    return I18N.tr("last modification");
                case ID:
                    return StringUtils.capitalize(I18N.tr("ID"));
                case NR:
                    return StringUtils.capitalize(I18N.tr("nr"));
                case TYPE:
                    return StringUtils.capitalize(I18N.tr("type"));
                case ACTION:
                    return StringUtils.capitalize(I18N.tr("marketing"));
                case TITLE:
                    return StringUtils.capitalize(I18N.tr("title"));
                case STREET:
                    return StringUtils.capitalize(I18N.tr("street"));
                case POSTALCODE:
                    return StringUtils.capitalize(I18N.tr("postcode"));
                case CITY:
                    return StringUtils.capitalize(I18N.tr("place"));
                case DISTRICT:
                    return StringUtils.capitalize(I18N.tr("district"));
                case REGION:
                    return StringUtils.capitalize(I18N.tr("region"));
                case COUNTRY:
                    return StringUtils.capitalize(I18N.tr("country"));
                case CONVENTIONED:
                    return OpenEstateAttrib.PRICES_CONVENTIONED.getTranslation();
                case FLOOR:
                    return StringUtils.capitalize(OpenEstateAttrib.FEATURES_FLOOR.getTranslation());
                case APARTMENT_NR:
                    return StringUtils.capitalize(OpenEstateAttrib.ADMINISTRATION_APARTMENT_NR.getTranslation());
                default:
                    return null;
            }
        }

        @Override
        public String getColumnId() {
            // The enum constant name is a stable key that does not change with the locale, unlike
            // getColumnName.
            return name();
        }

        @Override
        public Comparator getComparator() {
            // Only NR gets an explicit comparator, AlphanumComparator, so public ids containing
            // digits are compared with their numbers in mind. Every other column returns null.
            switch (this) {
                case NR:
                    return new AlphanumComparator();
                default:
                    return null;
            }
        }

        @Override
        public boolean isEditable() {
            // Every built-in column is read-only.
            switch (this) {
                default:
                    return false;
            }
        }

        @Override
        public boolean isHideable() {
            // Every built-in column can be hidden by the user.
            switch (this) {
                default:
                    return true;
            }
        }

        @Override
        public boolean isSortable() {
            // Every built-in column can be sorted.
            switch (this) {
                default:
                    return true;
            }
        }

        @Override
        public boolean isVisibleByDefault() {
            // Ten of the 22 columns start hidden. The twelve that are not listed here start
            // visible.
            switch (this) {
                case AVAILABLE_FROM:
                case AVAILABLE_UNTIL:
                case SERVICE_CHARGES:
                case CHANGE_TIME:
                case DISTRICT:
                case REGION:
                case COUNTRY:
                case CONVENTIONED:
                case FLOOR:
                case APARTMENT_NR:
                    return false;
                default:
                    return true;
            }
        }
    }

    /**
     * Wraps one record, which may be null. Cell values are computed on each request and are not
     * cached.
     */
    public static class Row extends AbstractTable.Row {

        private final DbAgencyObject object;

        public Row(DbAgencyObject object) {
            this.object = object;
        }

        public DbAgencyObject getObject() {
            return object;
        }

        /**
         * Returns null for any column that is not a Column constant. Extension columns are
         * answered through the model's routing instead.
         */
        @Override
        public Object getValue(AbstractTable.Column col) {
            if (col instanceof Column) {
                Column column = (Column) col;
                return getValueForEstate(column);
            } else {
                return null;
            }
        }

        /**
         * A null record gives null for every column. A record without an estate item still gives
         * STATUS, CHANGE_TIME and ID, which come from the record itself. All estate-derived
         * columns are then null. The address is looked up once per call.
         */
        public Object getValueForEstate(Column col) {
            if (object == null) {
                return null;
            }
            EstateImpl est = object.item;
            EstateAddressImpl addr = est != null ? est.getAddress() : null;
            switch (col) {
                case AREA:
                    if (est == null) {
                        return null;
                    }
                    // Gross area is preferred. The primary area value is used only when the item
                    // has no gross area.
                    AreaValue area = GrossArea.get(est);
                    if (area == null) {
                        area = est.getPrimaryAreaValue();
                    }
                    return area;
                case AVAILABLE_FROM:
                    if (est == null) {
                        return null;
                    }
                    // A structured begin date wins and is wrapped as a SHORT FormattedDate.
                    // Otherwise the free-text begin is used in the default locale. Either way a
                    // DateValue is returned, even one holding neither date nor text.
                    Date avDate = AvailabilityBeginDate.get(est);
                    if (avDate != null) {
                        return new DateValue(FormattedDate.createDateInstance(avDate, DateFormat.SHORT));
                    }
                    return new DateValue(AvailabilityBegin.get(est, Locale.getDefault()));
                case AVAILABLE_UNTIL:
                    if (est == null) {
                        return null;
                    }
                    // Same rule as AVAILABLE_FROM, applied to the end date and end text.
                    Date avDateTil = AvailabilityEndDate.get(est);
                    if (avDateTil != null) {
                        return new DateValue(FormattedDate.createDateInstance(avDateTil, DateFormat.SHORT));
                    }
                    return new DateValue(AvailabilityEnd.get(est, Locale.getDefault()));
                case PRICE:
                    return est != null ? est.getPrimaryPriceValue() : null;
                case SERVICE_CHARGES:
                    return est != null ? ServiceCharges.get(est) : null;
                case ROOMS:
                    return est != null ? CountRooms.getAsFloat(est) : null;
                case STATUS:
                    return object.status;
                case CHANGE_TIME:
                    return object.modifiedAt;
                case ID:
                    return object.id;
                case NR:
                    return est != null ? est.getPublicId() : null;
                case TYPE:
                    OpenEstateType type = est != null ? est.getType() : null;
                    return type != null ? type.getTranslation() : null;
                case ACTION:
                    OpenEstateAction action = est != null ? est.getAction() : null;
                    return action != null ? action.getTranslation() : null;
                case TITLE:
                    if (est == null) {
                        return null;
                    }
                    // The title for the default locale is tried first. Then each of the item's
                    // languages is tried in the order getLanguages gives them, and the first
                    // non-blank title wins. If none is found the result is null.
                    String title = StringUtils.trimToNull(est.getTitle(Locale.getDefault()));
                    if (title == null) {
                        for (String language : est.getLanguages()) {
                            title = StringUtils.trimToNull(est.getTitle(language));
                            if (title != null) {
                                break;
                            }
                        }
                    }
                    return title;
                case STREET:
                    if (addr == null) {
                        return null;
                    }
                    // Street and house number are joined with a single space, then trimmed. "Elm
                    // Road" and "12" give "Elm Road 12", while "Elm Road" with a blank number
                    // gives "Elm Road". When both are blank only the space remains, and trimToNull
                    // turns that into null.
                    String street = "";
                    if (StringUtils.isNotBlank(addr.getStreet())) {
                        street += StringUtils.trimToEmpty(addr.getStreet());
                    }
                    street += " ";
                    if (StringUtils.isNotBlank(addr.getStreetNr())) {
                        street += StringUtils.trimToEmpty(addr.getStreetNr());
                    }
                    return StringUtils.trimToNull(street);
                case POSTALCODE:
                    // Address parts are trimmed to null so blank values show as empty cells.
                    return addr != null ? StringUtils.trimToNull(addr.getPostalCode()) : null;
                case CITY:
                    return addr != null ? StringUtils.trimToNull(addr.getCity()) : null;
                case DISTRICT:
                    return addr != null ? StringUtils.trimToNull(addr.getDistrict()) : null;
                case REGION:
                    return addr != null ? StringUtils.trimToNull(addr.getRegion()) : null;
                case COUNTRY:
                    return addr != null ? StringUtils.trimToNull(addr.writeCountry()) : null;
                case CONVENTIONED:
                    return est != null ? StringUtils.trimToNull(Conventioned.getAsString(est)) : null;
                case FLOOR:
                    return est != null ? StringUtils.trimToNull(Floor.get(est, Locale.getDefault())) : null;
                case APARTMENT_NR:
                    return est != null ? StringUtils.trimToNull(ApartmentNr.get(est, Locale.getDefault())) : null;
                default:
                    return null;
            }
        }
    }

    /**
     * Holds either a date or free text. Setting a date also sets the text to the date's
     * milliseconds as a decimal string, and setting text clears the date. So a value can hold
     * both, text only, or nothing.
     */
    public static final class DateValue implements Comparable<DateValue> {

        private FormattedDate dateValue;
        private String textValue;

        public DateValue(FormattedDate dateValue) {
            setDateValue(dateValue);
        }

        public DateValue(String textValue) {
            setTextValue(textValue);
        }

        /**
         * Sort order runs from empty values (no text), to dated values, to text-only values. For
         * example, empty against dated returns -1 from the text check. Dated against text-only
         * returns -1 from the date check. A null argument sorts before this value.
         */
        @Override
        public int compareTo(DateValue o) {
            // 0.) Check conditions
            if (o == null) {
                return 1;
            } else if (this == o) {
                return 0;
            }
            // a) Order by presence of text and date values
            if (getTextValue() == null && o.getTextValue() != null) {
                return -1;
            } else if (getTextValue() != null && o.getTextValue() == null) {
                return 1;
            }
            if (getDateValue() == null && o.getDateValue() != null) {
                return 1;
            } else if (getDateValue() != null && o.getDateValue() == null) {
                return -1;
            }
            // b) Compare text values in natural order (including numbers)
            return new AlphanumComparator().compare(
                    StringUtils.trimToEmpty(getTextValue()),
                    StringUtils.trimToEmpty(o.getTextValue()));
        }

        /**
         * Returns a plain Date copy of the stored time. Changing the copy does not touch this
         * value.
         */
        public Date getDateValue() {
            return dateValue != null ? new Date(dateValue.getTime()) : null;
        }

        public String getTextValue() {
            return textValue;
        }

        /**
         * A null date leaves both fields null, which gives an empty value.
         */
        public void setDateValue(FormattedDate dateValue) {
            this.dateValue = dateValue;
            this.textValue = this.dateValue != null ? String.valueOf(this.dateValue.getTime()) : null;
        }

        /**
         * Blank text is stored as null, so it counts as empty in compareTo.
         */
        public void setTextValue(String textValue) {
            this.dateValue = null;
            this.textValue = StringUtils.trimToNull(textValue);
        }

        /**
         * Never returns null. An empty value gives an empty string.
         */
        @Override
        public String toString() {
            if (dateValue != null) {
                return dateValue.toString();
            }
            return StringUtils.trimToEmpty(textValue);
        }
    }

    /**
     * Shows a DateValue in a JLabel, formatting dated values with its own DateFormat rather than
     * the value's FormattedDate.
     */
    public static class DateValueRenderer extends AbstractRenderer<DateValue> {

        private DateFormat format;

        public DateValueRenderer() {
            this(null, null);
        }

        public DateValueRenderer(String emptyText) {
            this(emptyText, null);
        }

        public DateValueRenderer(DateFormat format) {
            this(null, format);
        }

        public DateValueRenderer(String emptyText, DateFormat format) {
            super(emptyText);
            // Without an explicit format, dates are shown with the default date-and-time format.
            this.format = format != null ? format : DateFormat.getDateTimeInstance();
        }

        @Override
        public void render(DateValue value, JLabel view) {
            if (value != null) {
                Date simpleDate = value.getDateValue();
                // A dated value is formatted. A text-only value shows its text. A value holding
                // neither sets null text, so the label is blank rather than showing the empty
                // text.
                String dateText = simpleDate != null ? format.format(simpleDate) : value.getTextValue();
                view.setText(dateText);
            } else {
                // The configured empty text is used only when the cell value itself is null.
                view.setText(getEmptyText());
            }
        }
    }
}
