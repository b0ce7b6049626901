package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Floor of the object.
 */
public final class Floor extends ComplexStringAttrib {

    /**
     * Create empty attribute.
     */
    public Floor() {
        super( OpenEstateAttrib.FEATURES_FLOOR,
                100, null );
    }

    /**
     * Create attribute with single localized value.
     */
    public Floor( String value, Locale locale
    ) {
        // A null locale becomes a null locale name, and the String constructor then leaves the
        // attribute empty.
        this( value, locale != null ? locale.toString() : null );
    }

    /**
     * Create attribute with single localized value.
     */
    public Floor( String value, String locale
    ) {
        // Runs the empty constructor first, so a rejected value still leaves a valid, empty
        // attribute bound to FEATURES_FLOOR.
        this();
        // Blank values or locale names are dropped silently rather than stored, so no locale maps
        // to an empty string.
        if ( StringUtils.isBlank( value )
                || StringUtils.isBlank( locale ) ) {
            // Returning here leaves the attribute empty; no exception is thrown for blank input.
            return;
        }

        // put attribute to source
        putValue( locale.trim(), value.trim() );
    }

    // --- get methods ---
    /**
     * Get localized attribute value.
     *
     * @param locale requested locale
     * @return localized attribute value, when available; else {@code null}
     */
    public static String get( EstateImpl source,
            Locale locale
    ) {
        // Delegates with the FEATURES_FLOOR key, so every accessor in this class reads and writes
        // the same slot of the source.
        return get( source,
                OpenEstateAttrib.FEATURES_FLOOR,
                locale );
    }

    /**
     * Get localized attribute value.
     *
     * @param locale name of the requested locale or {@code null} for default
     * value
     * @return localized attribute value, when available; else {@code null}
     */
    public static String get( EstateImpl source,
            String locale
    ) {
        // Unlike the Locale overload, the javadoc allows a null locale name to ask for the default
        // value.
        return get( source,
                OpenEstateAttrib.FEATURES_FLOOR,
                locale );
    }

    // --- put methods ---
    /**
     * Import all localized value from a map.
     *
     * @param map map with localized values
     */
    public static void put( EstateImpl source,
            Map<String, String> map
    ) {
        put( source,
                OpenEstateAttrib.FEATURES_FLOOR,
                map );
    }

    /**
     * Put a single localized (String) object to the source.
     *
     * @param object object to put to source
     * @param locale locale
     */
    public static void putValue( EstateImpl source,
            Locale locale, String object
    ) {
        putValue( source,
                OpenEstateAttrib.FEATURES_FLOOR,
                locale, object );
    }

    /**
     * Put a single localized (String) object to the source.
     *
     * @param object object to put to source
     * @param locale name of the requested locale or {@code null} for default
     * value
     */
    public static void putValue( EstateImpl source,
            String locale, String object
    ) {
        putValue( source,
                OpenEstateAttrib.FEATURES_FLOOR,
                locale, object );
    }

}
