/*
 * Ties the numeric behaviour of SimpleNumericAttrib to the key
 * OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER, for plain numbers without a unit. The no-argument
 * constructor fixes the key and the superclass settings, and the Number constructor chains to it.
 * Each static method forwards to the superclass method of the same name and inserts the key after
 * the estate. An EstateImpl is thus read, formatted or written under this one key.
 */
package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * An attribute which defines an utilization number.
 */
public final class UtilizationNumber
        extends SimpleNumericAttrib
{

    public UtilizationNumber()
    {
        // Besides the key, this call passes fixed settings to the superclass: the number 2, the
        // flag true and three nulls, whose effect SimpleNumericAttrib defines. Every instance of
        // this class gets the same settings.
        super( OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER, 2, null, null, true, null );
    }

    public UtilizationNumber( Number value )
    {
        this();
        // A null number is skipped, leaving the state the no-argument constructor produced. A
        // non-null one goes straight to setValue without any unit step.
        if ( value != null ) setValue( value );
    }

    public static Number get( EstateImpl estate )
    {
        return get( estate, OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER );
    }

    public static BigDecimal getAsBigDecimal( EstateImpl estate )
    {
        return getAsBigDecimal( estate, OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER );
    }

    public static BigInteger getAsBigInteger( EstateImpl estate )
    {
        return getAsBigInteger( estate, OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER );
    }

    public static Double getAsDouble( EstateImpl estate )
    {
        return getAsDouble( estate, OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER );
    }

    public static Float getAsFloat( EstateImpl estate )
    {
        return getAsFloat( estate, OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER );
    }

    public static Integer getAsInteger( EstateImpl estate )
    {
        return getAsInteger( estate, OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER );
    }

    public static Long getAsLong( EstateImpl estate )
    {
        return getAsLong( estate, OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER );
    }

    public static String getAsString( EstateImpl estate )
    {
        return getAsString( estate, OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER );
    }

    /**
     * No getter here takes a unit, and only the String getters add a Locale for formatting. Each
     * one forwards the estate and this key unchanged.
     */
    public static String getAsString( EstateImpl estate, Locale locale )
    {
        return getAsString( estate, OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER, locale );
    }

    /**
     * Both put overloads hand text or a number to the superclass put under this key, without
     * checking it first.
     */
    public static void put( EstateImpl estate, String value )
    {
        put( estate, OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER, value );
    }

    public static void put( EstateImpl estate, Number value )
    {
        put( estate, OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER, value );
    }

}
