/*
 * Records whether an estate has interior shutters as one Boolean under FEATURES_SHUTTERS_INTERIOR,
 * with static helpers that get, format and put that flag on an EstateImpl via the inherited
 * SimpleBooleanAttrib methods.
 */
package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

public final class ShuttersInterior extends SimpleBooleanAttrib
{
    public ShuttersInterior()
    {
        super( OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR, null );
    }

    public ShuttersInterior( Boolean val )
    {
        this();
        // The guard keeps a null argument from reaching setValue, so the object keeps its
        // default-constructed state.
        if ( val != null )
        {
            setValue( val );
        }
    }

    public static Boolean get( EstateImpl estate )
    {
        return get( estate, OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR );
    }

    public static String getAsString( EstateImpl estate )
    {
        return getAsString( estate, OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR );
    }

    public static String getAsString( EstateImpl estate, Locale locale )
    {
        // The locale is forwarded with the key; how it shapes the text is up to the inherited
        // getAsString.
        return getAsString( estate, OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR, locale );
    }

    public static void put( EstateImpl estate, Boolean value )
    {
        put( estate, OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR, value );
    }

    public static void put( EstateImpl estate, String value )
    {
        put( estate, OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR, value );
    }
}
