/*
 * Holds the security technology found on an estate, such as alarm systems or cameras, as an array
 * of Option constants stored under FEATURES_SECURITY_TECHNOLOGY. Each static helper takes an
 * EstateImpl and forwards it with that fixed key to the general ComplexEnumAttrib methods, so
 * reads, membership checks and edits all address the same entry. The overridden instance methods
 * let the base class parse names into constants and build typed arrays. Each constant carries a
 * message key that is translated through OpenEstateUtils.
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

public final class SecurityTechnology extends ComplexEnumAttrib<SecurityTechnology.Option>
{
    public SecurityTechnology()
    {
        super( OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null );
    }

    public SecurityTechnology( Option val )
    {
        // A null option is forwarded as a null array, which the next constructor treats as "set
        // nothing".
        this( val != null ? new Option[]{val} : null );
    }

    public SecurityTechnology( Option[] val )
    {
        this();
        if ( val != null )
        {
            setValue( val );
        }
    }

    public static Option[] get( EstateImpl estate )
    {
        return (Option[]) get( estate, OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY );
    }

    public static List<Option> getAsList( EstateImpl estate )
    {
        List<Option> result = new ArrayList<>();
        // When get returns null the list is simply left empty, so callers need no null check.
        Option[] values = get( estate );
        if ( values != null )
        {
            result.addAll( Arrays.asList( values ) );
        }
        return result;
    }

    public static String getAsString( EstateImpl estate, String replace )
    {
        return getAsString( estate, OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, replace );
    }

    public static String getAsString( EstateImpl estate, String replace, Locale locale )
    {
        return getAsString( estate, OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, replace, locale );
    }

    @Override
    public Option getOption( String id )
    {
        try
        {
            // Matching is on the exact constant name: "POLICE_CALL" resolves, while "police call"
            // does not and ends in the catch, as does a null id.
            return Option.valueOf( id );
        } catch ( Exception ignore )
        {
            return null;
        }
    }

    @Override
    public Option[] getOptions()
    {
        // Order follows the declaration, ALARM_SYSTEM through EMERGENCY_CALL, and each call
        // returns a new array.
        return Option.values();
    }

    @Override
    public Option[] getOptionsArray( Collection<Option> c )
    {
        // For a list of CAMERA and ALARM_SYSTEM the result is a two-element array in that same
        // order; null or empty input gives a zero-length array.
        return c != null && !c.isEmpty() ? c.toArray( new Option[c.size()] ) : new Option[0];
    }

    public static boolean hasOption( EstateImpl estate, Option o )
    {
        return hasOption( estate, OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, o );
    }

    public static void put( EstateImpl estate, Option[] values )
    {
        put( estate, OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, values );
    }

    public static void put( EstateImpl estate, String[] values )
    {
        put( estate, OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, values );
    }

    public static void putOption( EstateImpl estate, Option value )
    {
        putOption( estate, OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, value );
    }

    public static void putOption( EstateImpl estate, String value )
    {
        putOption( estate, OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, value );
    }

    public static void removeOption( EstateImpl estate, Option value )
    {
        removeOption( estate, OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, value );
    }

    public static void removeOption( EstateImpl estate, String value )
    {
        removeOption( estate, OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, value );
    }

    /**
     * Possible options of the attribute.
     */
    public enum Option implements Translatable
    {
        ALARM_SYSTEM( I18n.marktr( "alarm system" ) ),
        CAMERA( I18n.marktr( "camera" ) ),
        POLICE_CALL( I18n.marktr( "police call" ) ),
        EMERGENCY_CALL( I18n.marktr( "emergency call" ) );


        private final String i18nKey;

        Option( String i18nKey )
        {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation()
        {
            // The no-argument form delegates with a null locale, leaving the choice of language to
            // getI18nString.
            return getTranslation( null );
        }

        @Override
        public String getTranslation( Locale locale )
        {
            return OpenEstateUtils.getI18nString( i18nKey, locale );
        }
    }
}
