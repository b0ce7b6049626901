/*
 * Stores one Date as a date, a time or a date-time, chosen by the type code given to the
 * constructor. Reading first tries epoch milliseconds, then the OpenEstateUtils parser that
 * matches the type. Writing uses the matching XSD format. setValue and getValue copy the Date, so
 * no caller shares the stored object. Static helpers read the attribute from an EstateImpl and
 * convert it to a Calendar, milliseconds or text. They replace or remove it from String, Long,
 * Calendar or Date input and log failures.
 */
package com.jallalio.openestate.impl.attribs;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Simple attribute that is able to store a single time value.
 */
public abstract class SimpleTimeAttrib
        extends SimpleAttrib<Date>
{

    private static final long serialVersionUID = -4908846272214429531L;
    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleTimeAttrib.class);

    /**
     * Type codes for the constructor. A code outside these three makes isDate, isTime and
     * isDateTime all false.
     */
    public static final int TYPE_DATE = 0;
    public static final int TYPE_TIME = 1;
    public static final int TYPE_DATETIME = 2;

    private final int type;
    private Date value = null;


    public SimpleTimeAttrib(OpenEstateAttrib attrib, int type, String[] abbr)
    {
        super(attrib, abbr);
        this.type = type;
    }


    @Override
    public Date getDefaultValue()
    {
        // A new Date on each call, so the default is the current moment at that call.
        return new Date();
    }


    protected static Date get(EstateImpl instance, OpenEstateAttrib attribute)
    {
        try {
            SimpleTimeAttrib a = (SimpleTimeAttrib) instance.getAttribute(attribute);
            return (a != null) ? a.getValue() : null;
        }
        catch (Exception ex) {
            LOGGER.warn("Can't read attribute \"" + attribute + "\" as Date!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }


    protected static Calendar getAsCalendar(EstateImpl instance, OpenEstateAttrib attribute)
    {
        Date val = get(instance, attribute);
        if (val == null) {
            return null;
        }
        else {
            // The Calendar uses the default time zone and locale. Only its instant comes from the
            // stored Date.
            Calendar result = Calendar.getInstance();
            result.setTime(val);
            return result;
        }
    }


    protected static Long getAsLong(EstateImpl instance, OpenEstateAttrib attribute)
    {
        Date val = get(instance, attribute);
        // Milliseconds since the epoch, or null when the attribute is missing or unreadable.
        return (val != null) ? val.getTime() : null;
    }


    protected static String getAsString(EstateImpl instance, OpenEstateAttrib attribute)
    {
        return getAsString(instance, attribute, null);
    }


    protected static String getAsString(EstateImpl instance, OpenEstateAttrib attribute, Locale locale)
    {
        try {
            AbstractAttribImpl<?> a = instance.getAttribute(attribute);
            return (a != null) ? a.getFormattedValue(locale) : null;
        }
        catch (Exception ex) {
            LOGGER.warn("Can't read attribute \"" + attribute + "\" as String!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }


    public final DateFormat getFormat()
    {
        return getFormat(null);
    }


    public final DateFormat getFormat(Locale locale)
    {
        if (locale == null) {
            locale = Locale.getDefault();
        }
        // Date values use a medium date style, time values a short time style.
        if (isDate()) {
            return DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        }
        if (isTime()) {
            return DateFormat.getTimeInstance(DateFormat.SHORT, locale);
        }
        // Anything else, including an unknown type code, gets medium date plus short time.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale);
    }


    @Override
    public String getFormattedValue(Date value, Locale locale, final String pattern)
    {
        if (value == null) {
            return StringUtils.EMPTY;
        }
        else {
            return getFormat(locale).format(value);
        }
    }


    public int getType()
    {
        return type;
    }


    @Override
    public Date getValue()
    {
        // A copy is returned, so changes a caller makes to it do not reach the stored value.
        return (value != null) ? (Date) value.clone() : null;
    }


    public boolean isDate()
    {
        return getType() == TYPE_DATE;
    }


    public boolean isDateTime()
    {
        return getType() == TYPE_DATETIME;
    }


    public boolean isTime()
    {
        return getType() == TYPE_TIME;
    }


    @Override
    public final Date parseValue(String value)
    {
        if (!StringUtils.isBlank(value)) {
            try {
                // Text made only of digits is taken as epoch milliseconds whatever the type, e.g.
                // "0" is the epoch start even for a time attribute.
                return new Date(Long.parseLong(value));
            }
            catch (NumberFormatException ex) {
                // ignore and try to parse timestamp manually
            }
            try {
                // The parser matches the type code. An unknown code falls through to the null at
                // the end.
                if (isDate()) {
                    return OpenEstateUtils.parseDate(value);
                }
                else if (isTime()) {
                    return OpenEstateUtils.parseTime(value);
                }
                else if (isDateTime()) {
                    return OpenEstateUtils.parseDateTime(value);
                }
            }
            catch (ParseException ex) {
                // A parse failure logs and returns null. readFromXml then stores that null,
                // clearing any earlier value.
                LOGGER.warn("Can't parse time from \"" + value + "\" for attribute \"" + getAttrib() + "\"!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                return null;
            }
        }
        return null;
    }


    protected static void put(EstateImpl instance, OpenEstateAttrib attribute, String value)
    {
        // A temporary implementation is created only so the text is parsed according to this
        // attribute's type.
        put(instance, attribute, (value != null) ? ((SimpleTimeAttrib) attribute.createImpl()).parseValue(value) : null);
    }


    /**
     * Put a new time attribute into an EstateImpl.
     *
     * @param instance Instance of the EstateImpl that should be updated.
     * @param attribute Attribute that represents the time value.
     * @param value Time value to put inside the EstateImpl..
     */
    protected static void put(EstateImpl instance, OpenEstateAttrib attribute, Long value)
    {
        // The Long is taken as milliseconds since the epoch.
        put(instance, attribute, (value != null) ? new java.util.Date(value) : null);
    }


    protected static void put(EstateImpl instance, OpenEstateAttrib attribute, Calendar value)
    {
        // Only the Calendar's instant is kept; its time zone is not stored.
        put(instance, attribute, (value != null) ? value.getTime() : null);
    }


    protected static void put(EstateImpl instance, OpenEstateAttrib attribute, Date value)
    {
        try {
            if (value == null) {
                instance.removeAttribute(attribute);
            }
            else {
                // A new implementation object replaces any existing one in the instance.
                SimpleTimeAttrib a = (SimpleTimeAttrib) attribute.createImpl();
                a.setValue(value);
                instance.putAttribute(a);
            }
        }
        catch (Exception ex) {
            LOGGER.warn("Can't put time attribute \"" + attribute + "\"!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }


    @Override
    public void setValue(Date value)
    {
        // Copies on the way in as well, so later changes to the caller's Date do not affect this
        // attribute.
        this.value = (value != null) ? (Date) value.clone() : null;
    }


    @Override
    protected String writeValue(Date value)
    {
        if (value == null) {
            return "";
        }
        if (isDate()) {
            // Each type is written in its matching XSD format, which parseValue reads back through
            // the matching parser.
            return OpenEstateUtils.getXsdDateFormat().format(value);
        }
        else if (isTime()) {
            return OpenEstateUtils.getXsdTimeFormat().format(value);
        }
        else if (isDateTime()) {
            return OpenEstateUtils.getXsdDateTimeFormat().format(value);
        }
        // An unknown type code writes "", which makes serializeToXml leave the element empty.
        return "";
    }

}
