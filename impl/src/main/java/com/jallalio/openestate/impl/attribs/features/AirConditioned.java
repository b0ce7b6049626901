/*
 * Reads and writes the air-conditioning flag of an estate through SimpleBooleanAttrib. Instances
 * carry one fixed key, and every static helper adds that same key and forwards to the inherited
 * overload of the same name, so callers never handle the key themselves.
 */
package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * The object is air-conditioned.
 */
public final class AirConditioned extends SimpleBooleanAttrib
{
    public AirConditioned()
    {
        super( OpenEstateAttrib.FEATURES_AIR_CONDITIONED, null );
    }

    public AirConditioned( Boolean val )
    {
        this();
        // A null value skips setValue, so the attribute stays as the no-argument constructor left
        // it instead of holding an explicit value.
        if ( val != null )
        {
            setValue( val );
        }
    }

    public static Boolean get( EstateImpl estate )
    {
        return get( estate, OpenEstateAttrib.FEATURES_AIR_CONDITIONED );
    }

    public static String getAsString( EstateImpl estate )
    {
        return getAsString( estate, OpenEstateAttrib.FEATURES_AIR_CONDITIONED );
    }

    public static String getAsString( EstateImpl estate, Locale locale )
    {
        return getAsString( estate, OpenEstateAttrib.FEATURES_AIR_CONDITIONED, locale );
    }

    public static void put( EstateImpl estate, Boolean value )
    {
        put( estate, OpenEstateAttrib.FEATURES_AIR_CONDITIONED, value );
    }

    public static void put( EstateImpl estate, String value )
    {
        put( estate, OpenEstateAttrib.FEATURES_AIR_CONDITIONED, value );
    }
}
