package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Status, if a freight lift is available.
 */
public final class FreightElevator extends SimpleBooleanAttrib {

    /**
     * Create empty attribute.
     */
    public FreightElevator() {
        // Holds only a Boolean, so a null value stands for unknown, as distinct from false.
        super( OpenEstateAttrib.FEATURES_FREIGHT_ELEVATOR, null );
    }

    /**
     * Create attribute with single status value.
     */
    public FreightElevator( Boolean value
    ) {
        // The empty constructor runs first, so a null value leaves the attribute empty, not set to
        // false.
        this();
        if ( value == null ) {
            return;
        }

        // put attribute to source
        setValue( value );
    }

    // --- get methods ---
    /**
     * Get status.
     *
     * @return status; else {@code null}
     */
    public static Boolean get( EstateImpl source
    ) {
        // The Boolean may be null when no status is stored, so unboxing it needs a null check.
        return get( source, OpenEstateAttrib.FEATURES_FREIGHT_ELEVATOR );
    }

    /**
     * Get attribute value as text.
     *
     * @return attribute value as text, when available; else {@code null}
     */
    public static String getAsString( EstateImpl source
    ) {
        return getAsString( source, OpenEstateAttrib.FEATURES_FREIGHT_ELEVATOR );
    }

    /**
     * Get attribute value as text using the force locale.
     *
     * @param locale force locale
     * @return attribute value as text, when available; else {@code null}
     */
    public static String getAsString( EstateImpl source,
            Locale locale
    ) {
        return getAsString( source, OpenEstateAttrib.FEATURES_FREIGHT_ELEVATOR, locale );
    }

    // --- put methods ---
    /**
     * Put a status string.
     *
     * @param object object to put to source
     */
    public static void put( EstateImpl source,
            String object
    ) {
        // Parsing a status string into a Boolean is up to the parent class.
        put( source, OpenEstateAttrib.FEATURES_FREIGHT_ELEVATOR, object );
    }

    /**
     * Put a status to the source.
     *
     * @param object object to put to source
     */
    public static void put( EstateImpl source,
            Boolean object
    ) {
        put( source, OpenEstateAttrib.FEATURES_FREIGHT_ELEVATOR, object );
    }

}
