package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * This class represents the attribute
 * {@link OpenEstateAttrib#ADMINISTRATION_MONUMENTAL_PROTECTION}.
 */
public final class MonumentalProtection extends SimpleBooleanAttrib {

    /**
     * Creates a new instance and sets the value to {@code null}.
     */
    public MonumentalProtection() {
        // The attribute starts unset; the value constructor calls this first so the key is bound
        // before a value is stored.
        super(OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null);
    }

    /**
     * Creates a new instance and sets the value to the provided {@code value}.
     *
     * @param value the value to set
     */
    public MonumentalProtection(Boolean value) {
        this();
        // A null flag leaves the attribute unset, so "not given" stays apart from false.
        if (value != null) {
            setValue(value);
        }
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_MONUMENTAL_PROTECTION}.
     *
     * @param estate the estate
     * @return the value
     */
    public static Boolean get(EstateImpl estate) {
        return get(estate, OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION);
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_MONUMENTAL_PROTECTION}.
     *
     * @param estate the estate
     * @return the value as string
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION);
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_MONUMENTAL_PROTECTION} and locale.
     *
     * @param estate the estate
     * @param locale the locale to use
     * @return the value as string
     */
    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, locale);
    }

    /**
     * Sets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_MONUMENTAL_PROTECTION}.
     *
     * @param estate the estate
     * @param value the value
     */
    public static void put(EstateImpl estate, String value) {
        // The string form leaves parsing to the parent class; the Boolean overload below is the
        // typed path.
        put(estate, OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, value);
    }

    /**
     * Sets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_MONUMENTAL_PROTECTION}.
     *
     * @param estate the estate
     * @param value the value to set
     */
    public static void put(EstateImpl estate, Boolean value) {
        put(estate, OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, value);
    }

}
