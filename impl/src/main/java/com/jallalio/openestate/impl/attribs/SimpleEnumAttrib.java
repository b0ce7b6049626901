/*
 * Stores one constant of an enum type and converts it to and from text. Incoming text is matched
 * first by the subclass's getOption. If that fails, OpenEstateUtils.lookupAttribOption is tried
 * with the group and attribute names. Output is the constant's name(). Static helpers read, format
 * or replace the attribute on an EstateImpl and log failures. They remove the attribute when no
 * constant matches. Display text comes from constants that implement Translatable, and falls back
 * to the constant's name.
 */
package com.jallalio.openestate.impl.attribs;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.utils.Translatable;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This attribute is able to store a simple enum value.
 *
 * @param <OptionType> Internal enum type that should be used to store the attribute value.
 */
public abstract class SimpleEnumAttrib<OptionType extends Enum>
        extends SimpleAttrib<OptionType>
{

    private static final long serialVersionUID = 2592350892747841405L;
    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleEnumAttrib.class);

    private OptionType value = null;


    public SimpleEnumAttrib(OpenEstateAttrib attrib, String[] keys)
    {
        super(attrib, keys);
    }


    @Override
    public OptionType getDefaultValue()
    {
        // No default option, so an unset enum attribute stays null.
        return null;
    }


    /**
     * Returns a raw Enum because a static method cannot use the class's type parameter. A wrong
     * implementation type ends in the catch and yields null.
     */
    protected static Enum get(EstateImpl instance, OpenEstateAttrib attribute)
    {
        try {
            SimpleEnumAttrib a = (SimpleEnumAttrib) instance.getAttribute(attribute);
            return (a != null) ? a.getValue() : null;
        }
        catch (Exception ex) {
            LOGGER.warn("Can't read attribute \"" + attribute + "\" as Enum!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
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
            return (a != null) ? a.getFormattedValue(locale) : null;
        }
        catch (Exception ex) {
            LOGGER.warn("Can't read attribute \"" + attribute + "\" as String!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }


    @Override
    public String getFormattedValue(OptionType value, Locale locale, final String pattern)
    {
        // A constant whose translation is blank for the locale is shown by its name(). A null
        // value is shown as "".
        String translation = (value != null) ? getOptionTranslation(value, locale) : null;
        return (!StringUtils.isBlank(translation)) ? translation : ((value != null) ? value.name() : StringUtils.EMPTY);
    }


    /**
     * Maps a name to a constant. parseValue and put treat a null result as no match.
     */
    public abstract OptionType getOption(String name);


    public abstract OptionType[] getOptions();


    public final String getOptionTranslation(OptionType option)
    {
        return getOptionTranslation(option, null);
    }


    public final String getOptionTranslation(OptionType option, Locale locale)
    {
        // Constants that are not Translatable use name(). For Translatable ones, the locale, even
        // a null one, is passed straight to getTranslation.
        return (option instanceof Translatable) ? ((Translatable) option).getTranslation(locale) : ((option != null) ? option.name() : null);
    }


    @Override
    public OptionType getValue()
    {
        return value;
    }


    @Override
    public final OptionType parseValue(String value)
    {
        // Blank text skips both lookups and yields null.
        Enum eval = null;
        if (!StringUtils.isBlank(value)) {
            eval = getOption(value);
            if (eval == null) {
                // Fallback for text getOption does not recognise. The cast at the return is
                // unchecked, so no type check happens in this method.
                eval = OpenEstateUtils.lookupAttribOption(getGroupName(), getAttribName(), value);
            }
        }
        return (OptionType) eval;
    }


    protected static void put(EstateImpl instance, OpenEstateAttrib attribute, Enum value)
    {
        // Goes through the constant's name(), the same form writeValue produces, so getOption must
        // recognise names.
        put(instance, attribute, (value != null) ? value.name() : null);
    }


    protected static void put(EstateImpl instance, OpenEstateAttrib attribute, String value)
    {
        try {
            SimpleEnumAttrib a = (SimpleEnumAttrib) attribute.createImpl();
            // Only getOption is consulted here, unlike parseValue. Text that only
            // lookupAttribOption would match removes the attribute.
            Enum eval = (value != null) ? a.getOption(value) : null;
            if (eval == null) {
                instance.removeAttribute(attribute);
            }
            else {
                a.setValue(eval);
                instance.putAttribute(a);
            }
        }
        catch (Exception ex) {
            LOGGER.warn("Can't put enum attribute \"" + attribute + "\"!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }


    @Override
    public void setValue(OptionType value)
    {
        this.value = value;
    }


    @Override
    protected String writeValue(OptionType value)
    {
        // name() is the text that getOption receives when the value is read back.
        return (value != null) ? value.name() : "";
    }

}
