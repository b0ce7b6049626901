package com.jallalio.openestate.impl.attribs.prices;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * This attribute stores the net return of an estate.
 */
public final class NetReturn extends SimpleNumericAttrib {

    /**
     * Constructor.
     */
    public NetReturn() {
        // The 2 and Boolean.TRUE are settings passed to SimpleNumericAttrib; their meaning is
        // defined in that class.
        super(OpenEstateAttrib.PRICES_NET_RETURN, 2, null, null, Boolean.TRUE, null);
    }

    /**
     * Constructor.
     *
     * @param netReturn net return to store.
     */
    public NetReturn(Number netReturn) {
        this();
        // A null number leaves the attribute with no value.
        if (netReturn != null) {
            setValue(netReturn);
        }
    }

    /**
     * Returns the attribute value.
     *
     * @param  estate estate instance.
     * @return attribute value, or <code>null</code>, if it isn't installed.
     */
    public static Number get(EstateImpl estate) {
        // Every static accessor in this class uses the PRICES_NET_RETURN key. Values are plain
        // numbers with no currency attached.
        return get(estate, OpenEstateAttrib.PRICES_NET_RETURN);
    }

    /**
     * Returns the attribute value as <code>BigDecimal</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>BigDecimal</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static BigDecimal getAsBigDecimal(EstateImpl estate) {
        return getAsBigDecimal(estate, OpenEstateAttrib.PRICES_NET_RETURN);
    }

    /**
     * Returns the attribute value as <code>BigInteger</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>BigInteger</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static BigInteger getAsBigInteger(EstateImpl estate) {
        return getAsBigInteger(estate, OpenEstateAttrib.PRICES_NET_RETURN);
    }

    /**
     * Returns the attribute value as <code>Double</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>Double</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static Double getAsDouble(EstateImpl estate) {
        return getAsDouble(estate, OpenEstateAttrib.PRICES_NET_RETURN);
    }

    /**
     * Returns the attribute value as <code>Float</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>Float</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static Float getAsFloat(EstateImpl estate) {
        return getAsFloat(estate, OpenEstateAttrib.PRICES_NET_RETURN);
    }

    /**
     * Returns the attribute value as <code>Integer</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>Integer</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static Integer getAsInteger(EstateImpl estate) {
        return getAsInteger(estate, OpenEstateAttrib.PRICES_NET_RETURN);
    }

    /**
     * Returns the attribute value as <code>Long</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>Long</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static Long getAsLong(EstateImpl estate) {
        return getAsLong(estate, OpenEstateAttrib.PRICES_NET_RETURN);
    }

    /**
     * Returns the attribute value as <code>String</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>String</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.PRICES_NET_RETURN);
    }

    /**
     * Returns the attribute value as <code>String</code> instance.
     *
     * @param  estate estate instance.
     * @param  locale locale of the translation.
     * @return attribute value as <code>String</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.PRICES_NET_RETURN, locale);
    }

    /**
     * Sets the attribute value.
     *
     * @param estate estate instance.
     * @param stringValue string representation of value to set.
     */
    public static void put(EstateImpl estate, String stringValue) {
        // The string overload hands the raw text on to the inherited put, which decides how it is
        // read.
        put(estate, OpenEstateAttrib.PRICES_NET_RETURN, stringValue);
    }

    /**
     * Sets the attribute value.
     *
     * @param estate estate instance.
     * @param value value to set.
     */
    public static void put(EstateImpl estate, Number value) {
        put(estate, OpenEstateAttrib.PRICES_NET_RETURN, value);
    }
}
