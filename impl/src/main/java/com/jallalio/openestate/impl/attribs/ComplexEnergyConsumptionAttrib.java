package com.jallalio.openestate.impl.attribs;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateConstant;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;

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
 * The <b>ComplexEnergyConsumptionAttrib</b> class is the base implementation class of attributes, which represent an
 * energy consumption value.
 * </p>
 * 
 */
public abstract class ComplexEnergyConsumptionAttrib extends ComplexAttrib<EnergyConsumptionValue> {
    
    /**
     * <p>
     * The serial version UID of this class to ensure serialization compatibility.
     * </p>
     */
    private static final long serialVersionUID = -4731415243592796754L;
    private static final Logger LOGGER = LoggerFactory.getLogger(ComplexEnergyConsumptionAttrib.class);
    private static final String XML_ATTRIB_UNIT = "Unit";
    
    // ---------- initialization ----------
    
    private EnergyConsumptionValue value = null;
    
    public ComplexEnergyConsumptionAttrib(OpenEstateAttrib attrib, String[] requiredFields) {
        super(attrib, requiredFields);
    }
    
    @Override
    public EnergyConsumptionValue getDefaultValue() {
        // The default carries a null unit, so getFormattedValue formats it without a unit string.
        return new EnergyConsumptionValue(BigDecimal.ZERO, null);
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
    protected static EnergyConsumptionValue get(final EstateImpl estate, final OpenEstateAttrib attrib) {
        // A result read through this method is always in the base unit, whatever unit was stored.
        return get(estate, attrib, EnergyConsumptionValue.Unit.getBaseUnit());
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
    protected static EnergyConsumptionValue get(final EstateImpl estate, final OpenEstateAttrib attrib,
        final EnergyConsumptionValue.Unit unit) {
        try {
            // An attribute registered with a different implementation type makes this cast fail;
            // the catch turns that into a logged warning and a null result.
            final ComplexEnergyConsumptionAttrib attribImpl = (ComplexEnergyConsumptionAttrib) estate.getAttribute(attrib);
            if (attribImpl == null)
                return null;
            EnergyConsumptionValue value = attribImpl.getValue();
            // A null unit returns the stored value unchanged in its own unit. If the stored value
            // is null, this line throws, and the catch logs it and returns null.
            if (unit != null && unit != value.getUnit()) {
                // convert to different unit
                value = new EnergyConsumptionValue(EnergyConsumptionValue.convert(value, unit), unit);
            }
            return value;
        } catch (Exception ex) {
            LOGGER.warn("Can't read attribute \"" + attrib + "\" as EnergyConsumptionValue!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            // Every failure here ends in null, so callers cannot tell an absent attribute from one
            // that failed to read or convert.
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
        final EnergyConsumptionValue.Unit unit) {
        final EnergyConsumptionValue value = get(estate, attrib, unit);
        return (value != null ? value.getValue() : null);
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
        final EnergyConsumptionValue.Unit unit) {
        EnergyConsumptionValue value = get(estate, attrib, unit);
        // toBigInteger drops the fraction without rounding, so 12.9 gives 12 and -12.9 gives -12.
        return (value != null ? value.getValue().toBigInteger() : null);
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
        final EnergyConsumptionValue.Unit unit) {
        EnergyConsumptionValue value = get(estate, attrib, unit);
        return (value != null ? value.doubleValue() : null);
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
        final EnergyConsumptionValue.Unit unit) {
        EnergyConsumptionValue value = get(estate, attrib, unit);
        return (value != null ? value.floatValue() : null);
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
        final EnergyConsumptionValue.Unit unit) {
        EnergyConsumptionValue value = get(estate, attrib, unit);
        return (value != null ? value.intValue() : null);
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
        final EnergyConsumptionValue.Unit unit) {
        EnergyConsumptionValue value = get(estate, attrib, unit);
        return (value != null ? value.longValue() : null);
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
        final EnergyConsumptionValue.Unit unit) {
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
        final EnergyConsumptionValue.Unit unit, final Locale locale) {
        try {
            EnergyConsumptionValue value = get(estate, attrib, unit);
            AbstractAttribImpl attribImpl = estate.getAttribute(attrib);
            // The value is formatted by the stored attribute's formatter, but the number passed in
            // is already converted to the requested unit.
            if (value != null && attribImpl != null)
                return attribImpl.getFormattedValue(value, locale);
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
     * @param datePatternDefault A pattern to format dates and times. It is not used for energy consumption values.
     * @return The formatted value.
     */
    @Override
    public String getFormattedValue(final EnergyConsumptionValue value, final Locale locale,
        final String datePatternDefault) {
        if (value == null)
            return "";
        // add approx prefix
        String approx;
        // The prefix depends on a global setting, so every formatted energy consumption value
        // changes together when it is toggled.
        if (OpenEstateUtils.isApproximatedAttributes())
            approx = OpenEstateConstant.APPROX.getTranslation(locale) + " ";
        else
            approx = "";
        // compose final string
        return approx + getFormat(locale).format(value.getValue())
            + (value.getUnit() != null ? " " + value.getUnit().write() : "");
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
    public EnergyConsumptionValue getValue() {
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
    protected EnergyConsumptionValue parseNode(final Element node) {
        if (node == null)
            return null;
        // number
        final Number numberValue = OpenEstateUtils.parseNumber(node.getStringValue(), getFormat());
        // unit
        Node unitNode = node.selectSingleNode("@" + XML_ATTRIB_UNIT);
        String unitStr = StringUtils.trimToNull(unitNode != null ? unitNode.getStringValue() : null);
        EnergyConsumptionValue.Unit unitValue;
        try {
            // The unit name is matched case-insensitively via upper case, and a missing or blank
            // Unit attribute means KWH_PER_SQM_AND_YEAR. An unknown name drops the whole value
            // rather than falling back to the default unit.
            unitValue = (unitStr != null ? EnergyConsumptionValue.Unit.valueOf(unitStr.toUpperCase())
                : EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
        } catch (Exception ex) {
            LOGGER.warn("Can't parse length unit \"" + unitStr + "\"!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
        // finished
        return (numberValue != null ? EnergyConsumptionValue.parse(numberValue, unitValue) : null);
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
    public EnergyConsumptionValue parseValue(final Object value) {
        return EnergyConsumptionValue.parse(value);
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
        final EnergyConsumptionValue.Unit unit) {
        put(estate, attrib, (value != null ? EnergyConsumptionValue.parse(value, unit) : null));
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
        final EnergyConsumptionValue.Unit unit) {
        put(estate, attrib, (value != null ? EnergyConsumptionValue.parse(value, unit) : null));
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
    protected static void put(final EstateImpl estate, final OpenEstateAttrib attrib,
        final EnergyConsumptionValue value) {
        try {
            if (value == null) {
                estate.removeAttribute(attrib);
            } else {
                // There is no null check after createImpl here. A null implementation fails in
                // setValue, and the catch logs it, leaving the previous value in place.
                final ComplexEnergyConsumptionAttrib attribImpl = (ComplexEnergyConsumptionAttrib) attrib.createImpl();
                attribImpl.setValue(value);
                estate.putAttribute(attribImpl);
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't put length attribute \"" + attrib + "\"!");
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
    public void setValue(final EnergyConsumptionValue value) {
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
    protected void writeNode(final Element node, final EnergyConsumptionValue value) {
        // Without a number the node is left untouched, with no text and no unit attribute.
        if (node == null || value == null || value.getValue() == null)
            return;
        try {
            node.setText(value.getValue().toPlainString());
            // A null unit is written as KWH_PER_SQM_AND_YEAR, matching the default that parseNode
            // uses when reading.
            node.addAttribute(XML_ATTRIB_UNIT, value.getUnit() != null ? value.getUnit()
                .name() : EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR.name());
        } catch (Exception ex) {
            LOGGER.warn("Can't write length attribute!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }
}
