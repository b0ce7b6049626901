package com.jallalio.openestate.impl.attribs;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateConstant;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * The <b>ComplexAreaAttrib</b> class is the base implementation class of attributes, which represent an area value.
 * </p>
 * 
 */
public abstract class ComplexAreaAttrib extends ComplexAttrib<AreaValue> {
    
    /**
     * <p>
     * The serial version UID of this class to ensure serialization compatibility.
     * </p>
     */
    private static final long serialVersionUID = -5595499409738400104L;
    private static final Logger LOGGER = LoggerFactory.getLogger(ComplexAreaAttrib.class);
    private static final String XML_ATTRIB_UNIT = "Unit";
    
    // ---------- initialization ----------
    
    private AreaValue value = null;
    
    public ComplexAreaAttrib(OpenEstateAttrib attrib, String[] requiredFields) {
        super(attrib, requiredFields);
    }
    
    @Override
    public AreaValue getDefaultValue() {
        // The default carries the SQM unit, the same unit that parseNode and writeNode assume when none is given.
        return new AreaValue(BigDecimal.ZERO, AreaValue.Unit.SQM);
    }
    
    // ---------- information - I ----------
    
    /**
     * <p>
     * Returns the current value of the specified numeric attribute, which means the number value in the predefined
     * base unit. If no value is defined yet, the method returns <b>null</b>.
     * </p>
     * 
     * @param estate The current estate.
     * @param attrib The attribute that should be read.
     * @return The current number value of the specified numeric attribute.
     */
    protected static AreaValue get(final EstateImpl estate, final OpenEstateAttrib attrib) {
        // A result read through this method is always in the base unit, whatever unit was stored.
        return get(estate, attrib, AreaValue.Unit.getBaseUnit());
    }
    
    /**
     * <p>
     * Returns the current value of the specified numeric attribute in the specified unit. If the requested unit
     * differs from the unit of the stored value, the method converts the stored value before returning it. If no
     * value is defined yet, the method returns <b>null</b>.
     * </p>
     * 
     * @param estate The current estate.
     * @param attrib The attribute that should be read.
     * @param unit The requested unit.
     * @return The current number value of the specified numeric attribute.
     */
    protected static AreaValue get(final EstateImpl estate, final OpenEstateAttrib attrib,
        final AreaValue.Unit unit) {
        try {
            // An attribute registered with a different implementation type makes this cast fail;
            // the catch turns that into a logged warning and a null result.
            final ComplexAreaAttrib attribImpl = (ComplexAreaAttrib) estate.getAttribute(attrib);
            if (attribImpl == null)
                return null;
            AreaValue value = attribImpl.getValue();
            // A null unit returns the stored value unchanged in its own unit. If the stored value
            // itself is null, this line throws, and the catch below logs it and returns null.
            if (unit != null && unit != value.getUnit()) {
                // convert to different unit
                value = new AreaValue(AreaValue.convert(value, unit), unit);
            }
            return value;
        } catch (Exception ex) {
            // Every failure here ends in null, so callers cannot tell an absent attribute from one
            // that failed to read or convert.
            LOGGER.warn("Can't read attribute \"" + attrib + "\" as AreaValue!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }
    
    /**
     * <p>
     * Returns the current value of the specified numeric attribute in the specified unit. If the requested unit
     * differs from the unit of the stored value, the method converts the stored value before returning it. If no
     * value is defined yet, the method returns <b>null</b>.
     * </p>
     * 
     * @param estate The current estate.
     * @param attrib The attribute that should be read.
     * @param unit The requested unit.
     * @return The current number value of the specified numeric attribute.
     */
    protected static BigDecimal getAsBigDecimal(final EstateImpl estate, final OpenEstateAttrib attrib,
        final AreaValue.Unit unit) {
        final AreaValue areaValue = get(estate, attrib, unit);
        return (areaValue != null ? areaValue.getValue() : null);
    }
    
    /**
     * <p>
     * Returns the current value of the specified numeric attribute in the specified unit. If the requested unit
     * differs from the unit of the stored value, the method converts the stored value before returning it. If no
     * value is defined yet, the method returns <b>null</b>.
     * </p>
     * 
     * @param estate The current estate.
     * @param attrib The attribute that should be read.
     * @param unit The requested unit.
     * @return The current value of the specified numeric attribute or <b>null</b> if the value is not available.
     */
    protected static BigInteger getAsBigInteger(final EstateImpl estate, final OpenEstateAttrib attrib,
        final AreaValue.Unit unit) {
        AreaValue areaValue = get(estate, attrib, unit);
        // toBigInteger drops the fraction without rounding, so 12.9 gives 12 and -12.9 gives -12.
        return (areaValue != null ? areaValue.getValue().toBigInteger() : null);
    }
    
    /**
     * <p>
     * Returns the current value of the specified numeric attribute in the specified unit. If the requested unit
     * differs from the unit of the stored value, the method converts the stored value before returning it. If no
     * value is defined yet, the method returns <b>null</b>.
     * </p>
     * 
     * @param estate The current estate.
     * @param attrib The attribute that should be read.
     * @param unit The requested unit.
     * @return The current value of the specified numeric attribute or <b>null</b> if the value is not available.
     */
    protected static Double getAsDouble(final EstateImpl estate, final OpenEstateAttrib attrib,
        final AreaValue.Unit unit) {
        AreaValue areaValue = get(estate, attrib, unit);
        return (areaValue != null ? areaValue.doubleValue() : null);
    }
    
    /**
     * <p>
     * Returns the current value of the specified numeric attribute in the specified unit. If the requested unit
     * differs from the unit of the stored value, the method converts the stored value before returning it. If no
     * value is defined yet, the method returns <b>null</b>.
     * </p>
     * 
     * @param estate The current estate.
     * @param attrib The attribute that should be read.
     * @param unit The requested unit.
     * @return The current value of the specified numeric attribute or <b>null</b> if the value is not available.
     */
    protected static Float getAsFloat(final EstateImpl estate, final OpenEstateAttrib attrib,
        final AreaValue.Unit unit) {
        AreaValue areaValue = get(estate, attrib, unit);
        return (areaValue != null ? areaValue.floatValue() : null);
    }
    
    /**
     * <p>
     * Returns the current value of the specified numeric attribute in the specified unit. If the requested unit
     * differs from the unit of the stored value, the method converts the stored value before returning it. If no
     * value is defined yet, the method returns <b>null</b>.
     * </p>
     * 
     * @param estate The current estate.
     * @param attrib The attribute that should be read.
     * @param unit The requested unit.
     * @return The current value of the specified numeric attribute or <b>null</b> if the value is not available.
     */
    protected static Integer getAsInteger(final EstateImpl estate, final OpenEstateAttrib attrib,
        final AreaValue.Unit unit) {
        AreaValue areaValue = get(estate, attrib, unit);
        return (areaValue != null ? areaValue.intValue() : null);
    }
    
    /**
     * <p>
     * Returns the current value of the specified numeric attribute in the specified unit. If the requested unit
     * differs from the unit of the stored value, the method converts the stored value before returning it. If no
     * value is defined yet, the method returns <b>null</b>.
     * </p>
     * 
     * @param estate The current estate.
     * @param attrib The attribute that should be read.
     * @param unit The requested unit.
     * @return The current value of the specified numeric attribute or <b>null</b> if the value is not available.
     */
    protected static Long getAsLong(final EstateImpl estate, final OpenEstateAttrib attrib,
        final AreaValue.Unit unit) {
        AreaValue areaValue = get(estate, attrib, unit);
        return (areaValue != null ? areaValue.longValue() : null);
    }
    
    /**
     * <p>
     * Returns the current value of the specified numeric attribute in the specified unit as string. If the requested
     * unit differs from the unit of the stored value, the method converts the stored value before returning it. The
     * returned value contains a formatted number and a unit string. If no value is defined yet, the method returns
     * <b>null</b>.
     * </p>
     * 
     * @param estate The current estate.
     * @param attrib The attribute that should be read.
     * @param unit The requested unit.
     * @return The current item value as string.
     */
    protected static String getAsString(final EstateImpl estate, final OpenEstateAttrib attrib,
        final AreaValue.Unit unit) {
        return getAsString(estate, attrib, unit, null);
    }
    
    /**
     * <p>
     * Returns the current value of the specified numeric attribute in the specified unit as string. If the requested
     * unit differs from the unit of the stored value, the method converts the stored value before returning it. The
     * returned value contains a formatted number and a unit string. If no value is defined yet, the method returns
     * <b>null</b>.
     * </p>
     * 
     * @param estate The current estate.
     * @param attrib The attribute that should be read.
     * @param unit The requested unit.
     * @param locale The current locale. If the parameter is <b>null</b>, the current default locale will be used.
     * @return The current item value as string.
     */
    protected static String getAsString(final EstateImpl estate, final OpenEstateAttrib attrib,
        final AreaValue.Unit unit, final Locale locale) {
        try {
            AreaValue areaValue = get(estate, attrib, unit);
            AbstractAttribImpl attribImpl = estate.getAttribute(attrib);
            // The value is formatted by the stored attribute's formatter, but the number passed in
            // is already converted to the requested unit.
            if (areaValue != null && attribImpl != null)
                return attribImpl.getFormattedValue(areaValue, locale);
        } catch (Exception ex) {
            LOGGER.warn("Can't read attribute \"" + attrib + "\" as String!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
        return null;
    }
    
    /**
     * <p>
     * Returns the number format to convert all numbers in an universally applicable way.
     * </p>
     * <p>
     * This method always uses the default locale to create the number format. If it's need to create a locale
     * dependent number format use the second {@link #getFormat(Locale)} method.
     * </p>
     * 
     * @return The number format.
     */
    public final NumberFormat getFormat() {
        return getFormat(null);
    }
    
    /**
     * <p>
     * Returns the number format of the specified locale to convert numbers in an universally applicable way.
     * </p>
     * 
     * @param locale The current locale.
     * @return The number format.
     */
    public final NumberFormat getFormat(Locale locale) {
        // A new NumberFormat is built on every call. NumberFormat is not thread-safe, so the
        // result must not be shared between threads.
        if (locale == null)
            locale = Locale.getDefault();
        // format values
        final NumberFormat nf = NumberFormat.getNumberInstance(locale);
        nf.setGroupingUsed(true);
        // At most two fraction digits are shown, rounding half-even by default: with an English
        // locale, 1234.567 formats as "1,234.57" and 12 as "12".
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(0);
        return nf;
    }
    
    /**
     * <p>
     * Returns the specified value in a human readable manner, consisting of the formatted number and its unit.
     * </p>
     * 
     * @param value An object that should be formatted.
     * @param locale The current locale. If the parameter is <b>null</b>, the current default locale will be used.
     * @param datePatternDefault A pattern to format dates and times. It is not used for area values.
     * @return The formatted value.
     */
    @Override
    public String getFormattedValue(final AreaValue value, final Locale locale, final String datePatternDefault) {
        if (value == null)
            return "";
        // add approx prefix
        String approx;
        // The prefix depends on a global setting, so every formatted area value changes together
        // when it is toggled.
        if (OpenEstateUtils.isApproximatedAttributes())
            approx = OpenEstateConstant.APPROX.getTranslation(locale) + " ";
        else
            approx = "";
        // compose final string
        return approx + getFormat(locale).format(value.getValue()) + " "
            + value.getUnit().write();
    }
    
    // ---------- information ----------
    
    /**
     * <p>
     * Returns the individual value of this attribute. The value consists of the main number and the current unit. If no
     * value is defined yet, the method returns <b>null</b>.
     * </p>
     * 
     * @return The numeric attribute value.
     */
    @Override
    public AreaValue getValue() {
        return value;
    }
    
    /**
     * <p>
     * Converts a single XML node into an attribute value.
     * </p>
     * 
     * @param node The XML node that contains the data.
     * @return The value of this attribute.
     */
    @Override
    protected AreaValue parseNode(final Element node) {
        if (node == null)
            return null;
        // number
        final Number numberValue = OpenEstateUtils.parseNumber(node.getStringValue(), getFormat());
        // unit
        Node unitNode = node.selectSingleNode("@" + XML_ATTRIB_UNIT);
        String unitStr = StringUtils.trimToNull(unitNode != null ? unitNode.getStringValue() : null);
        AreaValue.Unit unitValue;
        try {
            // The unit name is matched case-insensitively via upper case, and a missing or blank
            // Unit attribute means SQM. An unknown name drops the whole value rather than falling
            // back to SQM.
            unitValue = (unitStr != null ? AreaValue.Unit.valueOf(unitStr.toUpperCase())
                : AreaValue.Unit.SQM);
        } catch (Exception ex) {
            LOGGER.warn("Can't parse area unit \"" + unitStr + "\"!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
        // finished
        return (numberValue != null ? AreaValue.parse(numberValue, unitValue) : null);
    }
    
    /**
     * <p>
     * Converts an object into an attribute value.
     * </p>
     * 
     * @param value The object that contains the data.
     * @return The value of this attribute.
     */
    @Override
    public AreaValue parseValue(final Object value) {
        return AreaValue.parse(value);
    }
    
    /**
     * <p>
     * Sets the current value of the specified numeric attribute. If the specified value is <b>null</b>, all
     * previously inserted values will be automatically removed from the estate data.
     * </p>
     * 
     * @param estate The current estate.
     * @param attrib The attribute that should be updated.
     * @param value The new number value.
     * @param unit The unit of the new value.
     */
    protected static void put(final EstateImpl estate, final OpenEstateAttrib attrib, final String value,
        final AreaValue.Unit unit) {
        put(estate, attrib, (value != null ? AreaValue.parse(value, unit) : null));
    }
    
    /**
     * <p>
     * Sets the current value of the specified numeric attribute. If the specified value is <b>null</b>, all
     * previously inserted values will be automatically removed from the estate data.
     * </p>
     * 
     * @param estate The current estate.
     * @param attrib The attribute that should be updated.
     * @param value The new number value.
     * @param unit The unit of the new value.
     */
    protected static void put(final EstateImpl estate, final OpenEstateAttrib attrib, final Number value,
        final AreaValue.Unit unit) {
        put(estate, attrib, (value != null ? AreaValue.parse(value, unit) : null));
    }
    
    /**
     * <p>
     * Sets the current value of the specified numeric attribute. If the specified value is <b>null</b>, all
     * previously inserted values will be automatically removed from the estate data.
     * </p>
     * 
     * @param estate The current estate.
     * @param attrib The attribute that should be updated.
     * @param value The new value.
     */
    protected static void put(final EstateImpl estate, final OpenEstateAttrib attrib, final AreaValue value) {
        try {
            if (value == null) {
                estate.removeAttribute(attrib);
            } else {
                // When createImpl returns null, nothing is stored and the previous value of the
                // attribute stays in place.
                final ComplexAreaAttrib attribImpl = (ComplexAreaAttrib) attrib.createImpl();
                if (attribImpl != null) {
                    attribImpl.setValue(value);
                    estate.putAttribute(attribImpl);
                }
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't put area attribute \"" + attrib + "\"!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }
    
    // ---------- modification ----------
    
    /**
     * <p>
     * Sets the specified value of this attribute.
     * </p>
     * 
     * @param value The new numeric attribute value.
     */
    @Override
    public void setValue(final AreaValue value) {
        this.value = value;
    }
    
    /**
     * <p>
     * Writes the value of this attribute into an XML node.
     * </p>
     * 
     * @param node The target node.
     * @param value The individual value of this attribute.
     */
    @Override
    protected void writeNode(final Element node, final AreaValue value) {
        // Without a number the node is left untouched, with no text and no unit attribute.
        if (node == null || value == null || value.getValue() == null)
            return;
        try {
            node.setText(value.getValue().toPlainString());
            // A null unit is written as SQM, matching the default that parseNode uses when
            // reading.
            node.addAttribute(XML_ATTRIB_UNIT, value.getUnit() != null ? value.getUnit()
                .name()
                : AreaValue.Unit.SQM.name());
        } catch (Exception ex) {
            LOGGER.warn("Can't write area attribute!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }
}
