/*
 * Stores one nullable Boolean and converts it to and from text. parseValue and the String form of
 * put accept "true" or "false" in any case, or "1" and "0". Any other text, including blank text,
 * becomes null. The static get, getAsString and put helpers read or replace the attribute on an
 * EstateImpl, log any exception and never rethrow it. Putting null removes the attribute instead
 * of storing an empty one. Formatting shows translated yes/no words.
 */
package com.jallalio.openestate.impl.attribs;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateConstant;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This attribute is able to store a simple boolean value.
 */
public abstract class SimpleBooleanAttrib
        extends SimpleAttrib<Boolean>
{

    private static final long serialVersionUID = 3777018077349350044L;
    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleBooleanAttrib.class);

    /**
     * Null means unset. The field starts as null even though getDefaultValue reports false.
     */
    private Boolean value = null;


    public SimpleBooleanAttrib(OpenEstateAttrib attrib, String[] keys)
    {
        super(attrib, keys);
    }


    @Override
    public Boolean getDefaultValue()
    {
        // Reported default only; a new instance still holds null until setValue is called.
        return false;
    }


    @SuppressFBWarnings(value = "NP_BOOLEAN_RETURN_NULL", justification = "NULL is an expected return value.")
    protected static Boolean get(EstateImpl instance, OpenEstateAttrib attribute)
    {
        try {
            // If the attribute is stored with another implementation type, the cast throws and the
            // catch turns it into null.
            SimpleBooleanAttrib a = (SimpleBooleanAttrib) instance.getAttribute(attribute);
            return (a != null) ? a.getValue() : null;
        }
        catch (Exception ex) {
            LOGGER.warn("Can't read attribute \"" + attribute + "\" as Boolean!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }


    protected static String getAsString(EstateImpl instance, OpenEstateAttrib attribute)
    {
        // A null locale is passed through unchanged to the stored attribute's getFormattedValue.
        return getAsString(instance, attribute, null);
    }


    /**
     * Uses the generic getFormattedValue, so any attribute implementation can be formatted here,
     * not only boolean ones.
     */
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


    @Override
    public String getFormattedValue(Boolean value, Locale locale, final String pattern)
    {
        // equals is used so that a null value falls through to the empty string instead of
        // throwing.
        if (Boolean.TRUE.equals(value)) {
            return OpenEstateConstant.YES.getTranslation(locale);
        }
        else if (Boolean.FALSE.equals(value)) {
            return OpenEstateConstant.NO.getTranslation(locale);
        }
        else {
            return StringUtils.EMPTY;
        }
    }


    @Override
    public Boolean getValue()
    {
        return value;
    }


    @Override
    @SuppressFBWarnings(value = "NP_BOOLEAN_RETURN_NULL", justification = "NULL is an expected return value.")
    public final Boolean parseValue(String value)
    {
        // Examples: "TRUE" gives TRUE, "0" gives FALSE, "yes" and "  " give null.
        if (StringUtils.isBlank(value)) {
            return null;
        }
        else if (value.equalsIgnoreCase(Boolean.TRUE.toString()) || value.equals("1")) {
            return Boolean.TRUE;
        }
        else if (value.equalsIgnoreCase(Boolean.FALSE.toString()) || value.equals("0")) {
            return Boolean.FALSE;
        }
        else {
            return null;
        }
    }


    /**
     * Follows the same rules as parseValue. For example, "1" stores TRUE, while "maybe" or blank
     * text removes the attribute.
     */
    protected static void put(EstateImpl instance, OpenEstateAttrib attribute, String value)
    {
        if (StringUtils.isBlank(value)) {
            put(instance, attribute, (Boolean) null);
        }
        else if (value.equalsIgnoreCase(Boolean.TRUE.toString()) || value.equals("1")) {
            put(instance, attribute, Boolean.TRUE);
        }
        else if (value.equalsIgnoreCase(Boolean.FALSE.toString()) || value.equals("0")) {
            put(instance, attribute, Boolean.FALSE);
        }
        else {
            put(instance, attribute, (Boolean) null);
        }
    }


    protected static void put(EstateImpl instance, OpenEstateAttrib attribute, Boolean value)
    {
        try {
            if (value == null) {
                instance.removeAttribute(attribute);
            }
            else {
                // A fresh implementation object is created from the attribute each time, and
                // putAttribute receives that new object instead of an updated existing one.
                SimpleBooleanAttrib a = (SimpleBooleanAttrib) attribute.createImpl();
                a.setValue(value);
                instance.putAttribute(a);
            }
        }
        catch (Exception ex) {
            LOGGER.warn("Can't put boolean attribute \"" + attribute + "\"!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }


    @Override
    public void setValue(Boolean value)
    {
        this.value = value;
    }


    @Override
    protected String writeValue(Boolean value)
    {
        // Writes "true" or "false", which parseValue reads back. Null becomes "", so
        // serializeToXml leaves the element empty.
        return (value != null) ? value.toString().trim() : "";
    }

}
