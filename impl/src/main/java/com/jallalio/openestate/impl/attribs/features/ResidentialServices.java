/*
 * Describes which residential services an estate offers, as a set of Option constants stored under
 * the FEATURES_RESIDENTIAL_SERVICES key. The static helpers read, test, replace, add and remove
 * those options on an EstateImpl by forwarding that key to the inherited ComplexEnumAttrib
 * methods. The instance overrides supply the enum lookup and array building that the base type
 * works through. Each Option maps its constant to an English message key that OpenEstateUtils
 * translates on demand.
 */
package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.utils.Translatable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.xnap.commons.i18n.I18n;

public final class ResidentialServices extends ComplexEnumAttrib<ResidentialServices.Option>
{
    public ResidentialServices()
    {
        super( OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES, null );
    }

    public ResidentialServices( Option val )
    {
        // A null option becomes a null array, so the array constructor skips setValue and the
        // attribute keeps whatever the default constructor set.
        this( val != null ? new Option[]{val} : null );
    }

    public ResidentialServices( Option[] val )
    {
        this();
        if ( val != null )
        {
            setValue( val );
        }
    }

    public static Option[] get( EstateImpl estate )
    {
        // The cast assumes the value stored under this key is an Option array.
        return (Option[]) get( estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES );
    }

    public static List<Option> getAsList( EstateImpl estate )
    {
        // A fresh list is built on every call, so callers get an empty list instead of null and
        // may change it without touching the estate.
        List<Option> result = new ArrayList<>();
        Option[] values = get( estate );
        if ( values != null )
        {
            result.addAll( Arrays.asList( values ) );
        }
        return result;
    }

    public static String getAsString( EstateImpl estate, String replace )
    {
        return getAsString( estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES, replace );
    }

    public static String getAsString( EstateImpl estate, String replace, Locale locale )
    {
        return getAsString( estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES, replace, locale );
    }

    @Override
    public Option getOption( String id )
    {
        try
        {
            // valueOf matches the exact constant name, so "CATERING" yields CATERING while
            // "catering" or "facility manager" throws; that exception, or the one for a null id,
            // is caught and turned into null.
            return Option.valueOf( id );
        } catch ( Exception ignore )
        {
            return null;
        }
    }

    @Override
    public Option[] getOptions()
    {
        return Option.values();
    }

    @Override
    public Option[] getOptionsArray( Collection<Option> c )
    {
        // A null or empty collection gives a zero-length array; otherwise the array is sized to
        // the collection and filled in its iteration order.
        return c != null && !c.isEmpty() ? c.toArray( new Option[c.size()] ) : new Option[0];
    }

    public static boolean hasOption( EstateImpl estate, Option o )
    {
        return hasOption( estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES, o );
    }

    public static void put( EstateImpl estate, Option[] values )
    {
        put( estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES, values );
    }

    public static void put( EstateImpl estate, String[] values )
    {
        put( estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES, values );
    }

    public static void putOption( EstateImpl estate, Option value )
    {
        putOption( estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES, value );
    }

    public static void putOption( EstateImpl estate, String value )
    {
        putOption( estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES, value );
    }

    public static void removeOption( EstateImpl estate, Option value )
    {
        removeOption( estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES, value );
    }

    public static void removeOption( EstateImpl estate, String value )
    {
        removeOption( estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES, value );
    }

    /**
     * Possible options of the attribute.
     */
    public enum Option implements Translatable
    {
        ASSISTED_LIVING( I18n.marktr( "assisted living" ) ),
        CATERING( I18n.marktr( "catering" ) ),
        CLEANING( I18n.marktr( "cleaning" ) ),
        PURCHASING( I18n.marktr( "purchasing" ) ),
        SECURITY_FIRM( I18n.marktr( "security firm" ) ),
        /**
         * The constant name CARETAKER, not its key text, is what getOption matches.
         */
        CARETAKER( I18n.marktr( "facility manager" ) );


        private final String i18nKey;

        Option( String i18nKey )
        {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation()
        {
            return getTranslation( null );
        }

        @Override
        public String getTranslation( Locale locale )
        {
            return OpenEstateUtils.getI18nString( i18nKey, locale );
        }
    }
}
