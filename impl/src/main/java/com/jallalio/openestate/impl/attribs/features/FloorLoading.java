package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Weight a floor can bear (at most).
 */
public final class FloorLoading extends SimpleNumericAttrib {

    /**
     * Create empty attribute.
     */
    public FloorLoading() {
        // The same constructor arguments appear in FreightElevatorCapacity, so both numeric
        // features are set up alike by the parent.
        super( OpenEstateAttrib.FEATURES_FLOOR_LOADING,
                2, null,
                null,
                true, null );
    }

    /**
     * Create attribute with single value.
     */
    public FloorLoading( Number value
    ) {
        // Runs the empty constructor first, so a null value still yields an attribute bound to
        // FEATURES_FLOOR_LOADING.
        this();
        // A null number leaves the attribute empty instead of storing null.
        if ( value == null ) {
            return;
        }

        // put attribute to source
        setValue( value );
    }

    // --- get methods ---
    /**
     * Get decimal number.
     *
     * @return decimal number, when available; else {@code null}
     */
    public static Number get( EstateImpl source
    ) {
        // Returns the stored Number as is; the getAs methods below convert it to a fixed type and
        // return null when nothing is stored.
        return get( source, OpenEstateAttrib.FEATURES_FLOOR_LOADING );
    }

    /**
     * Get big decimal value for the attribute.
     *
     * @return big decimal value for the attribute when available; else
     * {@code null}
     */
    public static BigDecimal getAsBigDecimal( EstateImpl source
    ) {
        return getAsBigDecimal( source, OpenEstateAttrib.FEATURES_FLOOR_LOADING );
    }

    /**
     * Get big integer value for the attribute.
     *
     * @return big integer value for the attribute when available; else
     * {@code null}
     */
    public static BigInteger getAsBigInteger( EstateImpl source
    ) {
        return getAsBigInteger( source, OpenEstateAttrib.FEATURES_FLOOR_LOADING );
    }

    /**
     * Get double value for the attribute.
     *
     * @return double value for the attribute when available; else {@code null}
     */
    public static Double getAsDouble( EstateImpl source
    ) {
        return getAsDouble( source, OpenEstateAttrib.FEATURES_FLOOR_LOADING );
    }

    /**
     * Get float value for the attribute.
     *
     * @return float value for the attribute when available; else {@code null}
     */
    public static Float getAsFloat( EstateImpl source
    ) {
        return getAsFloat( source, OpenEstateAttrib.FEATURES_FLOOR_LOADING );
    }

    /**
     * Get integer value for the attribute.
     *
     * @return integer value for the attribute when available; else {@code null}
     */
    public static Integer getAsInteger( EstateImpl source
    ) {
        // Converting to Integer or Long can drop the fraction of a stored decimal value.
        return getAsInteger( source, OpenEstateAttrib.FEATURES_FLOOR_LOADING );
    }

    /**
     * Get long value for the attribute.
     *
     * @return long value for the attribute when available; else {@code null}
     */
    public static Long getAsLong( EstateImpl source
    ) {
        return getAsLong( source, OpenEstateAttrib.FEATURES_FLOOR_LOADING );
    }

    /**
     * Get attribute value as text.
     *
     * @return attribute value; else {@code null}
     */
    public static String getAsString( EstateImpl source
    ) {
        return getAsString( source, OpenEstateAttrib.FEATURES_FLOOR_LOADING );
    }

    /**
     * Get attribute value as text using the force locale.
     *
     * @param locale force locale
     * @return attribute value; else {@code null}
     */
    public static String getAsString( EstateImpl source,
            Locale locale
    ) {
        // The locale given here is used for the text form in place of any default locale.
        return getAsString( source, OpenEstateAttrib.FEATURES_FLOOR_LOADING, locale );
    }

    // --- put methods ---
    /**
     * Put an object to the source.
     *
     * @param object object to put to source
     */
    public static void put( EstateImpl source,
            String object
    ) {
        // Accepts a text value; how it is parsed into a number is up to the parent class.
        put( source, OpenEstateAttrib.FEATURES_FLOOR_LOADING, object );
    }

    /**
     * Put an object to the source.
     *
     * @param object object to put to source
     */
    public static void put( EstateImpl source,
            Number object
    ) {
        put( source, OpenEstateAttrib.FEATURES_FLOOR_LOADING, object );
    }

}
