/*
 * Records the roof shapes of an estate as an array of RoofShape.Option values kept under the
 * FEATURES_ROOF_SHAPE key. The static methods take an EstateImpl and hand that key to the
 * inherited ComplexEnumAttrib helpers for reading, string formatting, membership tests and writes,
 * so callers never name the key themselves. The instance overrides give the base class a way to
 * resolve option names, list every constant and turn a collection back into a typed array.
 * Translation of each option goes through OpenEstateUtils, using the message key held by the
 * constant.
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

public final class RoofShape extends ComplexEnumAttrib<RoofShape.Option>
{
    public RoofShape()
    {
        super( OpenEstateAttrib.FEATURES_ROOF_SHAPE, null );
    }

    public RoofShape( RoofShape.Option val )
    {
        // Wrapping a single shape in a one-element array funnels both constructors through the
        // same setValue path; null is passed on unchanged.
        this( val != null ? new RoofShape.Option[]{val} : null );
    }

    public RoofShape( RoofShape.Option[] val )
    {
        this();
        if ( val != null )
        {
            setValue( val );
        }
    }

    public static RoofShape.Option[] get( EstateImpl estate )
    {
        return (RoofShape.Option[]) get( estate, OpenEstateAttrib.FEATURES_ROOF_SHAPE );
    }

    public static List<RoofShape.Option> getAsList( EstateImpl estate )
    {
        // Copies the stored shapes into a new ArrayList, which stays empty when nothing is stored,
        // so the result is never null.
        List<RoofShape.Option> result = new ArrayList<>();
        RoofShape.Option[] values = get( estate );
        if ( values != null )
        {
            result.addAll( Arrays.asList( values ) );
        }
        return result;
    }

    public static String getAsString( EstateImpl estate, String replace )
    {
        return getAsString( estate, OpenEstateAttrib.FEATURES_ROOF_SHAPE, replace );
    }

    public static String getAsString( EstateImpl estate, String replace, Locale locale )
    {
        return getAsString( estate, OpenEstateAttrib.FEATURES_ROOF_SHAPE, replace, locale );
    }

    @Override
    public RoofShape.Option getOption( String id )
    {
        try
        {
            // Only exact constant names resolve, e.g. "HALF_HIP" gives HALF_HIP but "half-hip
            // roof" or "Half_Hip" fails and the catch returns null.
            return RoofShape.Option.valueOf( id );
        } catch ( Exception ignore )
        {
            return null;
        }
    }

    @Override
    public RoofShape.Option[] getOptions()
    {
        // values() hands back a new array in declaration order, HIP first and HALF_HIP last.
        return RoofShape.Option.values();
    }

    @Override
    public RoofShape.Option[] getOptionsArray( Collection<RoofShape.Option> c )
    {
        // The typed array argument makes toArray return RoofShape.Option[] rather than Object[];
        // empty or null input yields a new empty array.
        return c != null && !c.isEmpty() ? c.toArray( new RoofShape.Option[c.size()] ) : new RoofShape.Option[0];
    }

    public static boolean hasOption( EstateImpl estate, RoofShape.Option o )
    {
        return hasOption( estate, OpenEstateAttrib.FEATURES_ROOF_SHAPE, o );
    }

    public static void put( EstateImpl estate, RoofShape.Option[] values )
    {
        put( estate, OpenEstateAttrib.FEATURES_ROOF_SHAPE, values );
    }

    public static void put( EstateImpl estate, String[] values )
    {
        put( estate, OpenEstateAttrib.FEATURES_ROOF_SHAPE, values );
    }

    public static void putOption( EstateImpl estate, RoofShape.Option value )
    {
        putOption( estate, OpenEstateAttrib.FEATURES_ROOF_SHAPE, value );
    }

    public static void putOption( EstateImpl estate, String value )
    {
        putOption( estate, OpenEstateAttrib.FEATURES_ROOF_SHAPE, value );
    }

    public static void removeOption( EstateImpl estate, RoofShape.Option value )
    {
        removeOption( estate, OpenEstateAttrib.FEATURES_ROOF_SHAPE, value );
    }

    public static void removeOption( EstateImpl estate, String value )
    {
        removeOption( estate, OpenEstateAttrib.FEATURES_ROOF_SHAPE, value );
    }

    /**
     * Possible options of the attribute.
     */
    public enum Option implements Translatable
    {
        HIP( I18n.marktr( "hip roof" ) ),
        MANSARD( I18n.marktr( "mansard roof" ) ),
        MONOPITCH( I18n.marktr( "monopitch roof" ) ),
        GABLED( I18n.marktr( "gabled roof" ) ),
        FLAT( I18n.marktr( "flat roof" ) ),
        PYRAMID( I18n.marktr( "pyramid roof" ) ),
        HALF_HIP( I18n.marktr( "half-hip roof" ) );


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
            // A null locale is passed straight through, leaving its meaning to getI18nString.
            return OpenEstateUtils.getI18nString( i18nKey, locale );
        }
    }
}
