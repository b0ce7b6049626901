/*
 * Base for attribute implementations: each instance is tied to one OpenEstateAttrib, from which it
 * takes its name and group, while subclasses supply value storage, the default, formatting and XML
 * reading and writing. Both shorter getFormattedValue overloads end in the abstract three-argument
 * form, passing the current value and a null pattern when the caller gives none.
 */
package com.jallalio.openestate.impl.attribs;

import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateAttribGroup;

import java.io.Serializable;
import java.util.Locale;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * Base of all attribute implementations: holds the attribute key and reads and writes the value.
 *
 * @param <ObjectType> Internal object type that should be used to store the attribute value.
 */
public abstract class AbstractAttribImpl<ObjectType>
        implements Serializable
{

    private static final long serialVersionUID = 1L;

    private final OpenEstateAttrib attrib;
    private final String[] keys;


    protected AbstractAttribImpl(OpenEstateAttrib attrib, String[] keys)
    {
        this.attrib = attrib;
        this.keys = keys;
    }


    public final OpenEstateAttrib getAttrib()
    {
        return attrib;
    }


    public final String getAttribName()
    {
        return attrib.getAttribName();
    }


    public abstract ObjectType getDefaultValue();


    /**
     * Formats whatever getValue currently returns, so the result follows the subclass's handling
     * of a null value.
     */
    public final String getFormattedValue(Locale locale)
    {
        return getFormattedValue(getValue(), locale);
    }


    public final String getFormattedValue(ObjectType value, Locale locale)
    {
        return getFormattedValue(value, locale, null);
    }


    public abstract String getFormattedValue(ObjectType value, Locale locale, String pattern);


    public final OpenEstateAttribGroup getGroup()
    {
        return attrib.getGroup();
    }


    public final String getGroupName()
    {
        return attrib.getGroupName();
    }


    public abstract ObjectType getValue();


    /**
     * Here only a null value counts as empty; the enum attribute overrides this so that an empty
     * array is empty as well.
     */
    public boolean hasEmptyValue()
    {
        return getValue() == null;
    }


    public abstract void readFromXml(Element node)
            throws DocumentException;


    public abstract void serializeToXml(Element node)
            throws DocumentException;


    public abstract void setValue(ObjectType value);

}
