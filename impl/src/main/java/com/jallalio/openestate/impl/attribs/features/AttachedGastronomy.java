/*
 * Exposes the attached-gastronomy flag of an estate as a SimpleBooleanAttrib. Both constructors
 * end up under the same fixed key, and each static get, getAsString and put overload only inserts
 * that key before calling the inherited version, which does the actual lookup, formatting or
 * storing.
 */
package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * A gastronomy is attached to the object.
 */
public final class AttachedGastronomy extends SimpleBooleanAttrib
{
    public AttachedGastronomy()
    {
        super( OpenEstateAttrib.FEATURES_ATTACHED_GASTRONOMY, null );
    }

    public AttachedGastronomy( Boolean val )
    {
        // Calling the no-argument constructor first binds the key before any value is set;
        // setValue is then called only for a non-null argument.
        this();
        if ( val != null )
        {
            setValue( val );
        }
    }

    public static Boolean get( EstateImpl estate )
    {
        return get( estate, OpenEstateAttrib.FEATURES_ATTACHED_GASTRONOMY );
    }

    public static String getAsString( EstateImpl estate )
    {
        return getAsString( estate, OpenEstateAttrib.FEATURES_ATTACHED_GASTRONOMY );
    }

    public static String getAsString( EstateImpl estate, Locale locale )
    {
        return getAsString( estate, OpenEstateAttrib.FEATURES_ATTACHED_GASTRONOMY, locale );
    }

    public static void put( EstateImpl estate, Boolean value )
    {
        put( estate, OpenEstateAttrib.FEATURES_ATTACHED_GASTRONOMY, value );
    }

    public static void put( EstateImpl estate, String value )
    {
        put( estate, OpenEstateAttrib.FEATURES_ATTACHED_GASTRONOMY, value );
    }
}
