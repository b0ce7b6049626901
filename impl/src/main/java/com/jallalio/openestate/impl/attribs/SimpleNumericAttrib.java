/*
 * Stores one Number together with a decimal precision, optional bounds and a grouping flag.
 * getFormat builds a locale-specific NumberFormat from precision and grouping. That format is used
 * to display values and, with the default locale, to parse XML text in parseValue. Static getters
 * read the attribute from an EstateImpl and convert the stored Number into the requested numeric
 * type. The put helpers replace or remove it and log failures. XML output uses Number.toString
 * rather than the format.
 */
package com.jallalio.openestate.impl.attribs;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Simple attribute that is able to store a single numerical value.
 */
public abstract class SimpleNumericAttrib
        extends SimpleAttrib<Number>
{

    private static final long serialVersionUID = -1328635202209111755L;
    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleNumericAttrib.class);

    /**
     * Null counts as 0 through getPrecision, which means whole numbers.
     */
    private final Integer precision;
    /**
     * The bounds are only stored and exposed through getters. Nothing in this class checks values
     * against them.
     */
    private final Long maximum;
    private final Long minimum;
    private final boolean groupedFormat;

    private Number value = null;


    public SimpleNumericAttrib(OpenEstateAttrib attrib, Integer precision, Boolean grouped, String[] abbr)
    {
        this(attrib, precision, null, null, grouped, abbr);
    }


    public SimpleNumericAttrib(OpenEstateAttrib attrib, Integer precision, Long max, Long min, Boolean grouped, String[] abbr)
    {
        super(attrib, abbr);
        this.precision = precision;
        this.maximum = max;
        this.minimum = min;
        // Null counts as grouped, so only an explicit FALSE turns grouping off.
        this.groupedFormat = (grouped == null) || Boolean.TRUE.equals(grouped);
    }


    @Override
    public Number getDefaultValue()
    {
        // A precision of 0 or below, including an unset one, gives a BigInteger zero. Any positive
        // precision gives a BigDecimal zero.
        if (getPrecision() <= 0) {
            return BigInteger.ZERO;
        }
        else {
            return BigDecimal.ZERO;
        }
    }


    protected static Number get(EstateImpl instance, OpenEstateAttrib attribute)
    {
        try {
            SimpleNumericAttrib a = (SimpleNumericAttrib) instance.getAttribute(attribute);
            return (a != null) ? a.getValue() : null;
        }
        catch (Exception ex) {
            LOGGER.warn("Can't read attribute \"" + attribute + "\" as Number!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }


    protected static BigDecimal getAsBigDecimal(EstateImpl instance, OpenEstateAttrib attribute)
    {
        Number val = get(instance, attribute);
        if (val instanceof BigDecimal) {
            return (BigDecimal) val;
        }
        if (val instanceof BigInteger) {
            return new BigDecimal((BigInteger) val);
        }
        // Integer and Long go through longValue, so their digits stay exact.
        if (val instanceof Integer) {
            return BigDecimal.valueOf(val.longValue());
        }
        if (val instanceof Long) {
            return BigDecimal.valueOf(val.longValue());
        }
        if (val != null) {
            // Other types such as Double go through BigDecimal.valueOf(double), which uses the
            // double's string form, e.g. 0.1 becomes exactly 0.1 rather than its binary expansion.
            return BigDecimal.valueOf(val.doubleValue());
        }
        else {
            return null;
        }
    }


    protected static BigInteger getAsBigInteger(EstateImpl instance, OpenEstateAttrib attribute)
    {
        Number val = get(instance, attribute);
        if (val instanceof BigInteger) {
            return (BigInteger) val;
        }
        if (val instanceof BigDecimal) {
            // toBigInteger drops the fraction without rounding, e.g. 12.75 becomes 12.
            return ((BigDecimal) val).toBigInteger();
        }
        if (val != null) {
            // longValue also truncates, e.g. a Double 3.9 becomes 3.
            return BigInteger.valueOf(val.longValue());
        }
        else {
            return null;
        }
    }


    protected static Double getAsDouble(EstateImpl instance, OpenEstateAttrib attribute)
    {
        Number val = get(instance, attribute);
        if (val instanceof Double) {
            return (Double) val;
        }
        if (val != null) {
            return val.doubleValue();
        }
        else {
            return null;
        }
    }


    protected static Float getAsFloat(EstateImpl instance, OpenEstateAttrib attribute)
    {
        Number val = get(instance, attribute);
        if (val instanceof Float) {
            return (Float) val;
        }
        if (val != null) {
            return val.floatValue();
        }
        else {
            return null;
        }
    }


    protected static Integer getAsInteger(EstateImpl instance, OpenEstateAttrib attribute)
    {
        Number val = get(instance, attribute);
        if (val instanceof Integer) {
            return (Integer) val;
        }
        if (val != null) {
            // intValue narrows without a range check, e.g. a Long 3000000000 becomes -1294967296.
            return val.intValue();
        }
        else {
            return null;
        }
    }


    protected static Long getAsLong(EstateImpl instance, OpenEstateAttrib attribute)
    {
        Number val = get(instance, attribute);
        if (val instanceof Long) {
            return (Long) val;
        }
        if (val != null) {
            // Same truncation as getAsBigInteger, e.g. a BigDecimal 7.8 becomes 7.
            return val.longValue();
        }
        else {
            return null;
        }
    }


    protected static String getAsString(EstateImpl instance, OpenEstateAttrib attribute)
    {
        return getAsString(instance, attribute, null);
    }


    protected static String getAsString(EstateImpl instance, OpenEstateAttrib attribute, Locale locale)
    {
        try {
            AbstractAttribImpl<?> a = instance.getAttribute(attribute);
            // Formatting uses the stored attribute's own getFormattedValue, so precision and
            // grouping apply.
            return (a != null) ? a.getFormattedValue(locale) : null;
        }
        catch (Exception ex) {
            LOGGER.warn("Can't read attribute \"" + attribute + "\" as String!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }


    public final NumberFormat getFormat()
    {
        return getFormat(null);
    }


    public final NumberFormat getFormat(Locale locale)
    {
        if (locale == null) {
            // A null locale falls back to the JVM default, which is also what parseValue ends up
            // using.
            locale = Locale.getDefault();
        }
        NumberFormat fmt;
        // Precision below 1 uses the integer format, which rounds fractions half-even when
        // formatting, e.g. 2.5 shows as "2" and 3.5 as "4".
        if (getPrecision() < 1) {
            fmt = NumberFormat.getIntegerInstance(locale);
        }
        else {
            fmt = NumberFormat.getNumberInstance(locale);
        }
        // use grouped format or not?
        fmt.setGroupingUsed(groupedFormat);
        // set maximum fraction digits
        if (getPrecision() > 0) {
            // Example: precision 2, grouped, English locale: 1234.567 shows as "1,234.57" and
            // 1234.5 as "1,234.5", since no trailing zeros are forced.
            fmt.setMaximumFractionDigits(getPrecision());
            fmt.setMinimumFractionDigits(0);
        }
        return fmt;
    }


    @Override
    public String getFormattedValue(Number value, Locale locale, final String pattern)
    {
        if (value == null) {
            return StringUtils.EMPTY;
        }
        else {
            return getFormat(locale).format(value);
        }
    }


    public final Long getMaximum()
    {
        return maximum;
    }


    public final Long getMinimum()
    {
        return minimum;
    }


    public final int getPrecision()
    {
        return (precision != null) ? precision : 0;
    }


    @Override
    public Number getValue()
    {
        return value;
    }


    @Override
    public final Number parseValue(String value)
    {
        // Parsing depends on the default locale's separators, not on a fixed XML number syntax.
        return OpenEstateUtils.parseNumber(value, getFormat());
    }


    protected static void put(EstateImpl instance, OpenEstateAttrib attribute, String value)
    {
        // The one-argument parseNumber is used here, so the attribute's precision plays no part in
        // parsing.
        put(instance, attribute, (value != null) ? OpenEstateUtils.parseNumber(value) : null);
    }


    protected static void put(EstateImpl instance, OpenEstateAttrib attribute, Number value)
    {
        try {
            if (value == null) {
                instance.removeAttribute(attribute);
            }
            else {
                // A new implementation is created for each put. The old object in the instance is
                // replaced, not updated.
                SimpleNumericAttrib a = (SimpleNumericAttrib) attribute.createImpl();
                a.setValue(value);
                instance.putAttribute(a);
            }
        }
        catch (Exception ex) {
            LOGGER.warn("Can't put numeric attribute \"" + attribute + "\"!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }


    @Override
    public void setValue(Number value)
    {
        this.value = value;
    }


    @Override
    protected String writeValue(Number value)
    {
        // Written with toString, independent of locale and grouping, e.g. a BigDecimal 1234.50 is
        // written as "1234.50".
        return (value != null) ? value.toString() : "";
    }

}
