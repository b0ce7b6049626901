package com.jallalio.openestate.impl.attribs.prices;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The lease duration (in any text format).
 * 
 * <pre>
 * Value type: TEXT
 * Attribute category: Prices
 * </pre>
 * 
 */
public final class LeaseDuration extends ComplexStringAttrib {

    /**
     * Create an empty instance of this attribute.
     */
    public LeaseDuration() {
        // Values are limited to 255 characters, as the duration is free text.
        super(OpenEstateAttrib.PRICES_LEASE_DURATION, 255, null);
    }

    /**
     * Create an instance of this attribute.
     * 
     * @param value the value object
     * @param locale the locale of the value
     */
    public LeaseDuration(String value, Locale locale) {
        // A Locale is turned into its toString form, such as "it_IT", and a null Locale stays
        // null.
        this(value, (locale != null) ? locale.toString() : null);
    }

    /**
     * Create an instance of this attribute.
     * 
     * @param value the value object
     * @param locale the locale of the value (e.g.: &quot;en&quot;)
     */
    public LeaseDuration(String value, String locale) {
        this();
        // The value is kept only if both the value and the locale are non-blank; otherwise the
        // instance stays empty without any error.
        if (StringUtils.isBlank(value) == false && StringUtils.isBlank(locale) == false) {
            // Both strings are trimmed, so locale keys differing only in whitespace match.
            putValue(locale.trim(), value.trim());
        }
    }

    public static String get(EstateImpl estate, Locale locale) {
        return get(estate, OpenEstateAttrib.PRICES_LEASE_DURATION, locale);
    }
    
    public static String get(EstateImpl estate, String locale) {
        return get(estate, OpenEstateAttrib.PRICES_LEASE_DURATION, locale);
    }
    
    public static void put(EstateImpl estate, Map<String, String> values) {
        put(estate, OpenEstateAttrib.PRICES_LEASE_DURATION, values);
    }
    
    public static void putValue(EstateImpl estate, Locale locale, String value) {
        putValue(estate, OpenEstateAttrib.PRICES_LEASE_DURATION, locale, value);
    }
    
    public static void putValue(EstateImpl estate, String locale, String value) {
        putValue(estate, OpenEstateAttrib.PRICES_LEASE_DURATION, locale, value);
    }

}
