package com.jallalio.openestate.impl.attribs.prices;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Attribute definition for <code>SPECIAL_OFFER</code>.
 */
public final class SpecialOffer extends SimpleBooleanAttrib
{
    // <editor-fold defaultstate="collapsed" desc=" Constructors & Initializers ">

    /**
     * Creates new instance.
     */
    public SpecialOffer()
    {
        // This is a boolean attribute, not a currency one, so it has no numeric getters; the null
        // argument leaves it unset.
        super(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null);
    }

    /**
     * Creates new instance.
     */
    public SpecialOffer(Boolean value)
    {
        // The no-argument constructor runs first so the attribute key is bound before any value is
        // stored.
        this();

        // A null Boolean means "unknown" and is never stored, so the attribute stays unset rather
        // than false.
        if (value != null)
        {
            setValue(value);
        }
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" Base Methods ">

    /**
     * Returns value.
     *
     * @param estate reference to OpenEstate object.
     * @return attribute value.
     * @see #get(com.jallalio.openestate.impl.EstateImpl)
     */
    public static Boolean get(EstateImpl estate)
    {
        // The result is a Boolean object, not a primitive, so callers must allow for null when no
        // value is stored.
        return get(estate, OpenEstateAttrib.PRICES_SPECIAL_OFFER);
    }


    /**
     * Returns value.
     *
     * @param estate reference to OpenEstate object.
     * @return attribute value.
     * @see #getAsString(com.jallalio.openestate.impl.EstateImpl)
     */
    public static String getAsString(EstateImpl estate)
    {
        return getAsString(estate, OpenEstateAttrib.PRICES_SPECIAL_OFFER);
    }

    /**
     * Returns value.
     *
     * @param estate reference to OpenEstate object.
     * @param locale desired locale for value.
     * @return attribute value.
     * @see #getAsString(com.jallalio.openestate.impl.EstateImpl, java.util.Locale)
     */
    public static String getAsString(EstateImpl estate, Locale locale)
    {
        // The locale is passed through, so the text for the same flag can differ between calls.
        return getAsString(estate, OpenEstateAttrib.PRICES_SPECIAL_OFFER, locale);
    }

    /**
     * Assigns value.
     *
     * @param estate reference to OpenEstate object.
     * @param value attribute value.
     * @see #put(com.jallalio.openestate.impl.EstateImpl, java.lang.String)
     */
    public static void put(EstateImpl estate, String value)
    {
        // A text value goes to the base class to be turned into a boolean there.
        put(estate, OpenEstateAttrib.PRICES_SPECIAL_OFFER, value);
    }

    /**
     * Assigns value.
     *
     * @param estate reference to OpenEstate object.
     * @param value attribute value.
     * @see #put(com.jallalio.openestate.impl.EstateImpl, java.lang.Boolean)
     */
    public static void put(EstateImpl estate, Boolean value)
    {
        // The same key as the constructor is used, so reads and writes on an estate address the
        // same attribute.
        put(estate, OpenEstateAttrib.PRICES_SPECIAL_OFFER, value);
    }
    // </editor-fold>
}
