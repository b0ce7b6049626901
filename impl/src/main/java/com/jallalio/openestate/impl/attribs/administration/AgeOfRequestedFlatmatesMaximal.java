package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Description of the attribute 'Age (maximal) of requested flatmates'.
 */
public final class AgeOfRequestedFlatmatesMaximal extends SimpleNumericAttrib {

    /**
     * Constructor.
     */
    public AgeOfRequestedFlatmatesMaximal() {
        // The numeric options (0, nulls, true) are passed unchanged to SimpleNumericAttrib, and
        // their meaning is set there; this key is separate from the flatmates' own age key.
        super(OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL, 0, null, null,
                true, null);
    }

    /**
     * Constructor.
     *
     * @param value the value for the attribute
     */
    public AgeOfRequestedFlatmatesMaximal(Number value) {
        this();
        // A null value leaves the attribute unset instead of passing null to setValue.
        if (value != null) this.setValue(value);
    }

    /**
     * Getter for the value of the attribute 'Age (maximal) of requested flatmates'.
     *
     * @param impl the estate implementation to get the attribute from
     * @return the attribute value (may be 'null')
     */
    public static Number get(EstateImpl impl) {
        // Every getter and setter in this class uses the same attribute key, so they all see one
        // stored number.
        return get(impl, OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL);
    }

    /**
     * Getter for the value of the attribute 'Age (maximal) of requested flatmates'.
     *
     * @param impl the estate implementation to get the attribute from
     * @return the attribute value (may be 'null')
     */
    public static BigDecimal getAsBigDecimal(EstateImpl impl) {
        // The typed getters differ only in the type they return; each reads the same value.
        return getAsBigDecimal(impl, OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL);
    }

    /**
     * Getter for the value of the attribute 'Age (maximal) of requested flatmates'.
     *
     * @param impl the estate implementation to get the attribute from
     * @return the attribute value (may be 'null')
     */
    public static BigInteger getAsBigInteger(EstateImpl impl) {
        return getAsBigInteger(impl, OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL);
    }

    /**
     * Getter for the value of the attribute 'Age (maximal) of requested flatmates'.
     *
     * @param impl the estate implementation to get the attribute from
     * @return the attribute value (may be 'null')
     */
    public static Double getAsDouble(EstateImpl impl) {
        return getAsDouble(impl, OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL);
    }

    /**
     * Getter for the value of the attribute 'Age (maximal) of requested flatmates'.
     *
     * @param impl the estate implementation to get the attribute from
     * @return the attribute value (may be 'null')
     */
    public static Float getAsFloat(EstateImpl impl) {
        return getAsFloat(impl, OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL);
    }

    /**
     * Getter for the value of the attribute 'Age (maximal) of requested flatmates'.
     *
     * @param impl the estate implementation to get the attribute from
     * @return the attribute value (may be 'null')
     */
    public static Integer getAsInteger(EstateImpl impl) {
        return getAsInteger(impl, OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL);
    }

    /**
     * Getter for the value of the attribute 'Age (maximal) of requested flatmates'.
     *
     * @param impl the estate implementation to get the attribute from
     * @return the attribute value (may be 'null')
     */
    public static Long getAsLong(EstateImpl impl) {
        return getAsLong(impl, OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL);
    }

    /**
     * Getter for the value of the attribute 'Age (maximal) of requested flatmates'.
     *
     * @param impl the estate implementation to get the attribute from
     * @return the attribute value (may be 'null')
     */
    public static String getAsString(EstateImpl impl) {
        return getAsString(impl, OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL);
    }

    /**
     * Getter for the value of the attribute 'Age (maximal) of requested flatmates'.
     *
     * @param impl   the estate implementation to get the attribute from
     * @param locale the local format for the transformation
     * @return the attribute value (may be 'null')
     */
    public static String getAsString(EstateImpl impl, Locale locale) {
        // The locale controls only how the number is formatted as text.
        return getAsString(impl, OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL, locale);
    }

    /**
     * Setter for the value of the attribute 'Age (maximal) of requested flatmates'.
     *
     * @param impl  the estate implementation to put the attribute to
     * @param value the value to put
     */
    public static void put(EstateImpl impl, String value) {
        // The text form is handed to the shared put together with this attribute's key; how the
        // text is parsed is decided there.
        put(impl, OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL, value);
    }

    /**
     * Setter for the value of the attribute 'Age (maximal) of requested flatmates'.
     *
     * @param impl  the estate implementation to put the attribute to
     * @param value the value to put
     */
    public static void put(EstateImpl impl, Number value) {
        put(impl, OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL, value);
    }
}
