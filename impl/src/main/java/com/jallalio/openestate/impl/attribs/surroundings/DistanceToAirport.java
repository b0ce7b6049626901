package com.jallalio.openestate.impl.attribs.surroundings;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexLengthAttrib;
import com.jallalio.openestate.impl.values.LengthValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * <p>
 *  Impl attribute for the surroundings' distance to an airport from an immobile.
 * </p>
 * 
 */
public final class DistanceToAirport extends ComplexLengthAttrib {
    
    /**
     * Creates new empty implementation instance.
     */
    public DistanceToAirport() {
        // Passes this attribute's key and a null value, so a new instance starts out empty until
        // setValue is called.
        super(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null);
    }
    
    /**
     * Creates new implementation instance and sets the specified value.
     * @param value the value to set (not null)
     */
    public DistanceToAirport(LengthValue value) {
        // Delegates to the no-argument constructor first so the attribute key is fixed before any
        // value is stored.
        this();
        // The value is stored unchecked here, unlike the Number constructor, so callers must not
        // pass null.
        setValue(value);
    }
    
    /**
     * Creates new implementation instance and sets the value specified by
     * a number.
     * @param value the value to set (may be null)
     * @param unit the measurage unit to use
     */
    public DistanceToAirport(Number value, LengthValue.Unit unit) {
        this();
        // A null number leaves the attribute empty instead of handing null to LengthValue.parse.
        if (value!=null) {
            setValue(LengthValue.parse(value, unit));
        }
    }
    
    /**
     * @see ComplexLengthAttrib#get(com.jallalio.openestate.impl.EstateImpl) 
     */
    public static LengthValue get(EstateImpl estate) {
        // Every static accessor below passes the same SURROUNDINGS_DISTANCE_TO_AIRPORT key;
        // changing it in one place but not the others would split reads and writes across two
        // attributes.
        return get(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT);
    }
    
    /**
     * @see ComplexLengthAttrib#get(com.jallalio.openestate.impl.EstateImpl, com.jallalio.openestate.impl.values.LengthValue.Unit) 
     */
    public static LengthValue get(EstateImpl estate, LengthValue.Unit unit) {
        return get(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, unit);
    }
    
    /**
     * @see ComplexLengthAttrib#getAsBigDecimal(com.jallalio.openestate.impl.EstateImpl, com.jallalio.openestate.impl.values.LengthValue.Unit) 
     */
    public static BigDecimal getAsBigDecimal(EstateImpl estate, LengthValue.Unit unit) {
        return getAsBigDecimal(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, unit);
    }

    /**
     * @see ComplexLengthAttrib#getAsBigInteger(com.jallalio.openestate.impl.EstateImpl, com.jallalio.openestate.impl.values.LengthValue.Unit) 
     */
    public static BigInteger getAsBigInteger(EstateImpl estate, LengthValue.Unit unit) {
        return getAsBigInteger(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, unit);
    }
    
    /**
     * @see ComplexLengthAttrib#getAsDouble(com.jallalio.openestate.impl.EstateImpl, com.jallalio.openestate.impl.values.LengthValue.Unit) 
     */
    public static Double getAsDouble(EstateImpl estate, LengthValue.Unit unit) {
        return getAsDouble(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, unit);
    }
    
    /**
     * @see ComplexLengthAttrib#getAsFloat(com.jallalio.openestate.impl.EstateImpl, com.jallalio.openestate.impl.values.LengthValue.Unit) 
     */
    public static Float getAsFloat(EstateImpl estate, LengthValue.Unit unit) {
        return getAsFloat(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, unit);
    }

    /**
     * @see ComplexLengthAttrib#getAsInteger(com.jallalio.openestate.impl.EstateImpl, com.jallalio.openestate.impl.values.LengthValue.Unit) 
     */
    public static Integer getAsInteger(EstateImpl estate, LengthValue.Unit unit) {
        return getAsInteger(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, unit);
    }
    
    /**
     * @see ComplexLengthAttrib#getAsLong(com.jallalio.openestate.impl.EstateImpl, com.jallalio.openestate.impl.values.LengthValue.Unit) 
     */
    public static Long getAsLong(EstateImpl estate, LengthValue.Unit unit) {
        return getAsLong(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, unit);
    }

    /**
     * @see ComplexLengthAttrib#getAsString(com.jallalio.openestate.impl.EstateImpl, com.jallalio.openestate.impl.values.LengthValue.Unit) 
     */
    public static String getAsString(EstateImpl estate, LengthValue.Unit unit) {
        return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, unit);
    }
    
    /**
     * @see ComplexLengthAttrib#getAsString(com.jallalio.openestate.impl.EstateImpl, com.jallalio.openestate.impl.values.LengthValue.Unit, java.util.Locale) 
     */
    public static String getAsString(EstateImpl estate, LengthValue.Unit unit, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, unit, locale);
    }

    /**
     * @see ComplexLengthAttrib#put(com.jallalio.openestate.impl.EstateImpl, java.lang.String, com.jallalio.openestate.impl.values.LengthValue.Unit) 
     */
    public static void put(EstateImpl estate, String value, LengthValue.Unit unit) {
        // The string is parsed by the base class in the given unit before it is stored under this
        // attribute's key.
        put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, value, unit);
    }
    
    /**
     * @see ComplexLengthAttrib#put(com.jallalio.openestate.impl.EstateImpl, java.lang.Number, com.jallalio.openestate.impl.values.LengthValue.Unit) 
     */
    public static void put(EstateImpl estate, Number value, LengthValue.Unit unit) {
        put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, value, unit);
    }
    
    /**
     * @see ComplexLengthAttrib#put(com.jallalio.openestate.impl.EstateImpl, com.jallalio.openestate.impl.values.LengthValue) 
     */
    public static void put(EstateImpl estate, LengthValue value) {
        put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, value);
    }
    
}
