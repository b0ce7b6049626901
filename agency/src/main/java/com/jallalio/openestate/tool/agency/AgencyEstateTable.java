/*
 * Builds a sortable Swing table of agency estate records, with one row per DbAgencyObject. Each
 * built-in column is an enum constant that supplies its header, value class, renderer, comparator
 * and default visibility. Row reads the matching value from the wrapped record, its estate item
 * and that item's address, and returns null wherever a part is missing. During init, the table
 * loads extensions from AgencyPluginUtils and adds their columns to the model. The model's
 * getValueAt then passes those columns to the extension that owns them instead of to the row.
 * Availability values are wrapped in DateValue, which holds either a date or free text, and
 * DateValueRenderer displays either form.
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
import com.jallalio.openestate.tool.gui.AbstractTable;
import com.jallalio.openestate.tool.utils.AbstractRenderer;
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

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * R may be any Row subclass; every built-in column value is read through Row.getValue.
 */
public class AgencyEstateTable<R extends AgencyEstateTable.Row>
        extends AbstractTable<R, AbstractTable.Model<R>> {

  private static final Logger LOGGER = LoggerFactory.getLogger(AgencyEstateTable.class);
  private static final I18n I18N = I18nFactory.getI18n(AgencyEstateTable.class);

  /**
   * Extensions in the order init loaded them; getAddons hands out a new array of them.
   */
  private List<EstateTableExtension> addons;
  /**
   * Maps each extension column to the extension that supplies its values. getValueAt reads it for
   * every cell, so init must fill it before any cell value is requested.
   */
  private Map<AbstractTable.Column, EstateTableExtension> addonColumns;

  public AgencyEstateTable(final String name) {
    super(name);
  }

  public AgencyEstateTable(final String name,
          AbstractTable.Model<R> model) {
    super(name, model);
  }

  @Override
  protected Model<R> createModel() {
    return new Model<R>() {
      @Override
      public Object getValueAt(final int rowIndex,
              final int columnIndex) {
        AbstractTable.Column column = getColumn(columnIndex);
        // A column owned by an extension is answered by that extension, given the current row
        // object; any other column falls through to the base model.
        return (addonColumns.containsKey(column)) ? addonColumns.get(column).getColumnValue(column, getRow(rowIndex)) : super.getValueAt(rowIndex, columnIndex);
      }
    };
  }

  public EstateTableExtension[] getAddons() {
    return addons.toArray(new EstateTableExtension[addons.size()]);
  }

  /**
   * Returns null when the model gives no row for the index; otherwise returns the wrapped record,
   * which may itself be null.
   */
  public DbAgencyObject getEstateAt(final int rowIndex) {
    Row row = getModel().getRow(rowIndex);
    return (row != null) ? row.getObject() : null;
  }

  /**
   * Returns null if either the row or its record is missing; otherwise the record's id.
   */
  public Long getEstateIdAt(final int rowIndex) {
    Row row = getModel().getRow(rowIndex);
    return (row != null && row.getObject() != null) ? row.getObject().id : null;
  }

  public DbAgencyObject.Status getEstateStatusAt(final int rowIndex) {
    Row row = getModel().getRow(rowIndex);
    return (row != null && row.getObject() != null) ? row.getObject().status : null;
  }

  /**
   * Scans every row from the top and returns the first index whose record id equals estateId, or
   * -1 when none does.
   */
  public int getRowForEstateId(final long estateId) {
    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
      if (estateId == getEstateIdAt(rowIndex)) {
        return rowIndex;
      }
    }
    return -1;
  }

  @Override
  protected void init() {
    // Extensions are registered before super.init(), so their columns already exist in the model
    // when the base setup runs.
    setSortable(true);

    // load addons
    addons = new ArrayList<EstateTableExtension>();
    addonColumns = new HashMap<AbstractTable.Column, EstateTableExtension>();
    try {
      for (EstateTableExtension addon : AgencyPluginUtils.getEstateTableExtensions()) {
        addons.add(addon);
        // An extension that returns a null column array adds nothing. If two extensions offer the
        // same column, the later one replaces the earlier in the map.
        for (AbstractTable.Column column : ObjectUtils.defaultIfNull(addon.getColumns(), new AbstractTable.Column[0])) {
          addonColumns.put(column, addon);
          getModel().addColumn(column, false);
        }
      }
      // Listeners are told once, after all extension columns have been added.
      getModel().fireTableStructureChanged();
    }
    catch (Exception ex) {
      LOGGER.warn("Can't load estate table extensions!");
      LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
    }

    super.init();
  }

  @Override
  protected List<AbstractTable.Column> listColumns() {
    // Returns only the built-in enum columns, in declaration order; extension columns are added
    // separately in init.
    List<AbstractTable.Column> columns = new ArrayList<AbstractTable.Column>();
    columns.addAll(Arrays.asList(Column.values()));
    return columns;
  }

  /**
   * getColumnId returns the constant's name, so renaming a constant changes its column id.
   */
  public static enum Column
          implements AbstractTable.Column {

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

    /** {@inheritDoc} */
    @Override
    public TableCellEditor getCellEditor() {
      // No column has an editor of its own, which matches isEditable returning false for every
      // constant.
      switch (this) {
        default:
          return null;
      }
    }

    /** {@inheritDoc} */
    @Override
    public TableCellRenderer getCellRenderer() {
      // Each call builds a new renderer instance; null means the column has no renderer of its
      // own.
      switch (this) {
        case AREA:
          return new AgencyPluginUtils.ObjectAreaRenderer();
        case AVAILABLE_FROM:
        case AVAILABLE_UNTIL:
          // The renderer formats the Date taken from each DateValue in this medium date style.
          return new DateValueRenderer(DateFormat.getDateInstance(DateFormat.MEDIUM));
        case PRICE:
        case SERVICE_CHARGES:
          return new AgencyPluginUtils.ObjectPriceRenderer();
        case ROOMS:
          return new AgencyPluginUtils.ObjectRoomsRenderer();
        case STATUS:
          return new AgencyPluginUtils.ObjectStatusRenderer();
        case CHANGE_TIME:
          return new AgencyPluginUtils.ObjectDateRenderer();
        default:
          return null;
      }
    }

    /** {@inheritDoc} */
    @Override
    public Class<?> getColumnClass() {
      // Every constant has a case here, so the default branch is never reached by a built-in
      // column.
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
          return Date.class;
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

    /** {@inheritDoc} */
    @Override
    public String getColumnName() {
      // Headers are translated on each call, either through I18N or through the attribute's own
      // translation. Most are capitalized; the availability, last-modification and conventioned
      // headers are returned as translated.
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

    /** {@inheritDoc} */
    @Override
    public String getColumnId() {
      return name();
    }

    /** {@inheritDoc} */
    @Override
    public Comparator getComparator() {
      // NR compares public ids with AlphanumComparator; null means the column has no comparator of
      // its own.
      switch (this) {
        case NR:
          return new AlphanumComparator();
        default:
          return null;
      }
    }

    /** {@inheritDoc} */
    @Override
    public boolean isEditable() {
      switch (this) {
        default:
          return false;
      }
    }

    /** {@inheritDoc} */
    @Override
    public boolean isHideable() {
      switch (this) {
        default:
          return true;
      }
    }

    /** {@inheritDoc} */
    @Override
    public boolean isSortable() {
      switch (this) {
        default:
          return true;
      }
    }

    /** {@inheritDoc} */
    @Override
    public boolean isVisibleByDefault() {
      // These ten columns start hidden and all others start visible; every column can be hidden,
      // per isHideable.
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
   * Wraps one record; if that record is null, every built-in value is null.
   */
  public static class Row
          extends AbstractTable.Row {

    private final DbAgencyObject object;

    public Row(final DbAgencyObject object) {
      this.object = object;
    }

    public DbAgencyObject getObject() {
      return object;
    }

    public Object getValueForEstate(final Column column) {
      if (object == null) {
        return null;
      }
      Date d;
      // The item and the address may each be null, so each case checks the part it reads before
      // using it.
      EstateImpl estate = object.item;
      EstateAddressImpl address = ((estate != null) ? estate.getAddress() : null);
      switch (column) {
        case AREA:
          if (estate == null) {
            return null;
          }
          // Gross area wins; the estate's primary area value is the fallback, and it may also be
          // null.
          AreaValue area = GrossArea.get(estate);
          if (area == null) {
            area = estate.getPrimaryAreaValue();
          }
          return area;
        case AVAILABLE_FROM:
          if (estate == null) {
            return null;
          }
          // A stored begin date wins and is wrapped as a short-style date. Otherwise the free-text
          // availability in the default locale is wrapped instead. A DateValue is returned even
          // when neither exists; its text is then null.
          d = AvailabilityBeginDate.get(estate);
          if (d != null) {
            return new DateValue(FormattedDate.createDateInstance(d, DateFormat.SHORT));
          }
          else {
            return new DateValue(AvailabilityBegin.get(estate, Locale.getDefault()));
          }
        case AVAILABLE_UNTIL:
          if (estate == null) {
            return null;
          }
          // Same precedence as AVAILABLE_FROM, using the end date and the end text.
          d = AvailabilityEndDate.get(estate);
          if (d != null) {
            return new DateValue(FormattedDate.createDateInstance(d, DateFormat.SHORT));
          }
          else {
            return new DateValue(AvailabilityEnd.get(estate, Locale.getDefault()));
          }
        case PRICE:
          return (estate != null) ? estate.getPrimaryPriceValue() : null;
        case SERVICE_CHARGES:
          return (estate != null) ? ServiceCharges.get(estate) : null;
        case ROOMS:
          return (estate != null) ? CountRooms.getAsFloat(estate) : null;
        case STATUS:
          return object.status;
        case CHANGE_TIME:
          return object.modifiedAt;
        case ID:
          return object.id;
        case NR:
          return (estate != null) ? estate.getPublicId() : null;
        case TYPE:
          OpenEstateType type = (estate != null) ? estate.getType() : null;
          return (type != null) ? type.getTranslation() : null;
        case ACTION:
          OpenEstateAction action = (estate != null) ? estate.getAction() : null;
          return (action != null) ? action.getTranslation() : null;
        case TITLE:
          if (estate == null) {
            return null;
          }
          // Takes the title in the default locale first. If that is blank, it takes the first
          // language in getLanguages with a non-blank title, and returns null if there is none.
          String title = StringUtils.trimToNull(estate.getTitle(Locale.getDefault()));
          if (title == null) {
            for (String language : estate.getLanguages()) {
              title = StringUtils.trimToNull(estate.getTitle(language));
              if (title != null) {
                break;
              }
            }
          }
          return title;
        case STREET:
          if (address == null) {
            return null;
          }
          // Joins street and number with one space and trims the result. For example "Main St"
          // with a blank number gives "Main St " and then "Main St". If both are blank, the single
          // space trims to null.
          String street = "";
          if (StringUtils.isNotBlank(address.getStreet())) {
            street += StringUtils.trimToEmpty(address.getStreet());
          }
          street += " ";
          if (StringUtils.isNotBlank(address.getStreetNr())) {
            street += StringUtils.trimToEmpty(address.getStreetNr());
          }
          return StringUtils.trimToNull(street);
        case POSTALCODE:
          return (address != null) ? StringUtils.trimToNull(address.getPostalCode()) : null;
        case CITY:
          return (address != null) ? StringUtils.trimToNull(address.getCity()) : null;
        case DISTRICT:
          return (address != null) ? StringUtils.trimToNull(address.getDistrict()) : null;
        case REGION:
          return (address != null) ? StringUtils.trimToNull(address.getRegion()) : null;
        case COUNTRY:
          return (address != null) ? StringUtils.trimToNull(address.writeCountry()) : null;
        case CONVENTIONED:
          return (estate != null) ? StringUtils.trimToNull(Conventioned.getAsString(estate)) : null;
        case FLOOR:
          return (estate != null) ? StringUtils.trimToNull(Floor.get(estate, Locale.getDefault())) : null;
        case APARTMENT_NR:
          return (estate != null) ? StringUtils.trimToNull(ApartmentNr.get(estate, Locale.getDefault())) : null;
        default:
          return null;
      }
    }

    /** {@inheritDoc} */
    @Override
    public Object getValue(final AbstractTable.Column column) {
      // Only built-in columns yield values here; any other column, such as one from an extension,
      // gives null.
      return (column instanceof Column)
              ? getValueForEstate((Column) column)
              : null;
    }
  }

  /** DateValue - value class for <code>java.util.Date</code> values */
  public static final class DateValue
          implements Comparable<DateValue> {

    /**
     * Holds a value only when it was set by setDateValue.
     */
    private FormattedDate dateValue;
    /**
     * When a date is set, this holds the date's millisecond timestamp as a decimal string;
     * otherwise it holds the trimmed text, or null.
     */
    private String textValue;

    public DateValue(final FormattedDate date) {
      setDateValue(date);
    }

    public DateValue(final String text) {
      setTextValue(text);
    }

    /** {@inheritDoc} */
    @Override
    public int compareTo(final DateValue val) {
      // A null argument counts as smaller. A value without text sorts before one with text.
      // Otherwise a value without a date sorts after one with a date. For example, a date-backed
      // value against one built from the text "soon" returns -1, because both have text but only
      // the first has a date.
      if (val == null) {
        return 1;
      }
      if (this == val) {
        return 0;
      }
      if ((getTextValue() == null) && (val.getTextValue() != null)) {
        return -1;
      }
      else if ((getTextValue() != null) && (val.getTextValue() == null)) {
        return 1;
      }
      if ((getDateValue() == null) && (val.getDateValue() != null)) {
        return 1; // no date is sorted to end
      }
      else if ((getDateValue() != null) && (val.getDateValue() == null)) {
        return -1; // no date is sorted to end
      }
      // Reached when both values have dates or neither does. For two dates this compares their
      // timestamp strings.
      return new AlphanumComparator().compare(
              StringUtils.trimToEmpty(getTextValue()),
              StringUtils.trimToEmpty(val.getTextValue()));
    }

    public Date getDateValue() {
      // Builds a new Date from the stored timestamp, so changing the returned Date leaves this
      // value untouched.
      return (dateValue != null) ? new Date(dateValue.getTime()) : null;
    }

    public String getTextValue() {
      return textValue;
    }

    public void setDateValue(final FormattedDate date) {
      // Setting a date replaces any text with the timestamp string; a null date clears both
      // fields.
      dateValue = (date != null) ? date : null;
      textValue = (dateValue != null) ? String.valueOf(dateValue.getTime()) : null;
    }

    public void setTextValue(final String text) {
      // Text always clears the date, and blank text becomes null.
      dateValue = null;
      textValue = StringUtils.trimToNull(text);
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
      // The date form uses FormattedDate's own string; the text form shows empty rather than null.
      return (dateValue != null)
              ? dateValue.toString()
              : StringUtils.trimToEmpty(textValue);
    }
  }

  public static class DateValueRenderer
          extends AbstractRenderer {

    /**
     * Used only for DateValues that carry a date; text-only values bypass it.
     */
    private DateFormat formatter;

    public DateValueRenderer() {
      this(null, null);
    }

    public DateValueRenderer(final String emptyValue) {
      this(emptyValue, null);
    }

    public DateValueRenderer(final DateFormat formatter) {
      this(null, formatter);
    }

    public DateValueRenderer(final String emptyValue,
            final DateFormat formatter) {
      super(emptyValue);
      // Without a formatter, the default date-time format is used.
      this.formatter = (formatter != null)
              ? formatter
              : DateFormat.getDateTimeInstance();
    }

    /** {@inheritDoc} */
    @Override
    protected void initValue(final Object value) {
      // A DateValue with a date is formatted; without a date, its text is shown. A plain String is
      // shown as it is. Anything else, null included, shows the empty value passed to the
      // constructor.
      if (value instanceof DateValue) {
        DateValue dateValue = (DateValue) value;
        Date d = dateValue.getDateValue();
        if (d != null) {
          setText(formatter.format(d));
        }
        else {
          setText(dateValue.getTextValue());
        }
      }
      else if (value instanceof String) {
        setText(value.toString());
      }
      else {
        setText(getEmptyValue());
      }
    }
  }
}
