package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Description of the attribute 'Access begin date'.
 */
public final class AccessBeginDate extends ComplexStringAttrib {

    /**
     * Constructor.
     */
    public AccessBeginDate() {
        // The attribute key fixes which estate entry this object stands for; the meaning of 100
        // and the trailing null lies in ComplexStringAttrib and is passed unchanged.
        super(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, 100, null);
    }

    /**
     * Constructor.
     *
     * @param value  the value for the attribute
     * @param locale associated locale
     */
    public AccessBeginDate(String value, Locale locale) {
        // A null Locale becomes a null locale string, which the next constructor treats as blank,
        // so no value is stored.
        this(value, (locale != null) ? locale.toString() : null);
    }

    /**
     * Constructor.
     *
     * @param value  the value for the attribute
     * @param locale associated locale (abbreviated form, e.g. EN, DE_at)
     */
    public AccessBeginDate(String value, String locale) {
        this();
        // A blank value or a blank locale leaves the attribute empty instead of storing a
        // half-formed entry.
        if (StringUtils.isBlank(value) || StringUtils.isBlank(locale)) return;
        // Both parts are trimmed, so " EN " and "EN" address the same key and stored text carries
        // no outer spaces.
        this.putValue(locale.trim(), value.trim());
    }

    /**
     * Getter for the value of the attribute 'Access begin date'.
     * If no value was found for the given locale then a default value
     * will be searched.
     *
     * @param impl   the estate implementation to get the attribute from
     * @param locale the locale of the value to find
     * @return the attribute value (may be 'null')
     */
    public static String get(EstateImpl impl, Locale locale) {
        // Every static accessor here passes the same attribute key, so all of them read and write
        // one entry.
        return get(impl, OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, locale);
    }

    /**
     * Getter for the value of the attribute 'Access begin date'.
     * If no value was found for the given locale then a default value
     * will be searched.
     *
     * @param impl   the estate implementation to get the attribute from
     * @param locale the locale of the value to find (abbreviated form, e.g. EN, DE_at)
     * @return the attribute value (may be 'null')
     */
    public static String get(EstateImpl impl, String locale) {
        return get(impl, OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, locale);
    }

    /**
     * Setter for the value of the attribute 'Access begin date'.
     *
     * @param impl  the estate implementation to put the attribute to
     * @param value the new attribute value
     */
    public static void put(EstateImpl impl, Map<String, String> value) {
        // The map holds locale-to-text pairs for this one attribute.
        put(impl, OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, value);
    }

    /**
     * Setter for the value of the attribute 'Access begin date'.
     *
     * @param impl        the estate implementation to put the attribute to
     * @param value the new attribute value
     * @param locale      the desired locale for the given value
     */
    public static void putValue(EstateImpl impl, Locale locale, String value) {
        putValue(impl, OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, locale, value);
    }

    /**
     * Setter for the value of the attribute 'Access begin date'.
     *
     * @param impl        the estate implementation to put the attribute to
     * @param value the new attribute value
     * @param locale      the desired locale for the given value (abbreviated form, e.g. EN, DE_at)
     */
    public static void putValue(EstateImpl impl, String locale, String value) {
        putValue(impl, OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, locale, value);
    }
}
