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

/**
 * Flooring material.
 */
public final class FlooringMaterial extends ComplexEnumAttrib<FlooringMaterial.Option> {

    /**
     * Each constant holds a marktr key: marktr only marks the text for extraction, and the
     * translation is looked up later, when asked for.
     */
    public static enum Option implements Translatable {

        /**
         * The constant names are the stored form, since getOption resolves them with valueOf;
         * renaming one breaks values already stored under the old name.
         */
        TILES( I18n.marktr( "tiles" ) ),
        CONCRETE( I18n.marktr( "concrete" ) ),
        EPOXY_RESIN( I18n.marktr( "epoxy resin" ) ),
        LAMINATE( I18n.marktr( "laminate" ) ),
        LINOLEUM( I18n.marktr( "linoleum" ) ),
        PVC( I18n.marktr( "PVC" ) ),
        STONE( I18n.marktr( "stone" ) ),
        CARPET( I18n.marktr( "carpet" ) ),
        CARPET_ANTISTATIC( I18n.marktr( "carpet (antistatic)" ) ),
        PARQUET( I18n.marktr( "parquet" ) ),
        PARQUET_FINISHED( I18n.marktr( "finished parquet" ) ),
        FLOOR_BOARDS( I18n.marktr( "floor boards" ) ),
        FLOOR_BOARDS_POLISHED( I18n.marktr( "floor boards (polished)" ) ),
        SYNTHETIC_MATERIAL( I18n.marktr( "synthetic material" ) ),
        NATURAL_FIBER( I18n.marktr( "natural fiber" ) ),
        SCREED( I18n.marktr( "screed" ) ),
        ACCESS_FLOOR( I18n.marktr( "access floor" ) ),
        CORK( I18n.marktr( "cork" ) ),
        CERAMIC( I18n.marktr( "ceramic" ) ),
        MARBLE( I18n.marktr( "marble" ) ),
        GRANITE( I18n.marktr( "granite" ) ),
        TERRAZZO( I18n.marktr( "terrazzo" ) ),
        TERRACOTTA( I18n.marktr( "terracotta" ) ),
        SLATE( I18n.marktr( "slate" ) ),
        WOOD( I18n.marktr( "wood" ) ),
        AS_REQUESTED( I18n.marktr( "as requested" ) );

        private final String i18nKey;

        private Option( String i18nKey
        ) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            // A null locale is passed through so that OpenEstateUtils chooses the locale.
            return getTranslation( null );
        }

        @Override
        public String getTranslation( Locale inputLocale
        ) {
            return OpenEstateUtils.getI18nString( i18nKey, inputLocale );
        }

    };

    /**
     * Create empty attribute.
     */
    public FlooringMaterial() {
        super( OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null );
    }

    /**
     * Create attribute with single option.
     */
    public FlooringMaterial( Option option
    ) {
        // A null option becomes a null array, which the array constructor treats as empty.
        this( ( option != null ) ? new Option[]{ option } : null );
    }

    /**
     * Create attribute with option array.
     */
    public FlooringMaterial( Option[] options
    ) {
        // The empty constructor runs first, so a null array still gives an attribute bound to
        // FEATURES_FLOORING_MATERIAL.
        this();
        if ( options == null ) {
            return;
        }

        // put attribute to source
        setValue( options );
    }

    /**
     * Get attribute options.
     *
     * @return attribute options; else {@code null}
     */
    public static Option[] get( EstateImpl source
    ) {
        // The cast assumes the parent stores an Option array under this key.
        return (Option[]) get( source, OpenEstateAttrib.FEATURES_FLOORING_MATERIAL );
    }

    /**
     * Get attribute options as list.
     *
     * @return attribute options; an empty list, when not available
     */
    public static List<Option> getAsList( EstateImpl source
    ) {
        // A new list is returned on every call, so callers may change it without touching the
        // source.
        List<Option> ret = new ArrayList<Option>();
        Option[] values = get( source );
        if ( values != null ) {
            ret.addAll( Arrays.asList( values ) );
        }
        return ret;
    }

    /**
     * Get attribute options as string.
     *
     * @param separator separator to splict options
     * @return attribute options; else {@code null}
     */
    public static String getAsString( EstateImpl source,
            String separator
    ) {
        return getAsString( source, OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, separator );
    }

    /**
     * Get attribute options as string.
     *
     * @param separator separator to splict options
     * @param locale force locale
     * @return attribute options; else {@code null}
     */
    public static String getAsString( EstateImpl source,
            String separator,
            Locale locale
    ) {
        return getAsString( source, OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, separator, locale );
    }

    @Override
    public Option getOption( String option
    ) {
        // An unknown name returns null instead of failing; valueOf throws on unmatched or null
        // input and this catch swallows that.
        Option ret = null;
        try {
            // Matching is exact and case-sensitive against the constant names, not against the
            // translated labels.
            ret = Option.valueOf( option );
        } catch ( Exception ex ) {
            // ignore
        }
        return ret;
    }

    @Override
    public Option[] getOptions() {
        // Returns the options in declaration order.
        return Option.values();
    }

    /**
     * Get an array for a collection of options with target type.
     *
     * @param collection collection of options
     * @return array for the collection
     */
    @Override
    public Option[] getOptionsArray( Collection<Option> collection
    ) {
        // Null and empty collections both give an empty array, never null.
        if ( collection == null || collection.isEmpty() ) {
            return new Option[]{};
        }
        // The array is sized from the collection, so toArray fills it in place.
        return collection.toArray( new Option[ collection.size() ] );
    }

    /**
     * Get status, if the source has an option.
     *
     * @param option option to check
     * @return {@code true}, when the option is set; else {@code false}
     */
    public static boolean hasOption( EstateImpl source,
            Option option
    ) {
        return hasOption( source, OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, option );
    }

    /**
     * Put multiple options to the source.
     *
     * @param options object to put to source
     */
    public static void put( EstateImpl source,
            Option[] options
    ) {
        put( source, OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, options );
    }

    /**
     * Put multiple options to the source.
     *
     * @param options object to put to source
     */
    public static void put( EstateImpl source,
            String[] options
    ) {
        put( source, OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, options );
    }

    /**
     * Add an option to the source.
     *
     * @param option option to add to source
     */
    public static void putOption( EstateImpl source,
            Option option
    ) {
        // Adds to the options already stored instead of replacing them, unlike put.
        putOption( source, OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, option );
    }

    /**
     * Add an option to the source.
     *
     * @param option option to add to source
     */
    public static void putOption( EstateImpl source,
            String option
    ) {
        // A name that getOption cannot resolve is handled by the parent class.
        putOption( source, OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, option );
    }

    /**
     * Remove an option to the source.
     *
     * @param option option to remove from source
     */
    public static void removeOption( EstateImpl source,
            Option option
    ) {
        removeOption( source, OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, option );
    }

    /**
     * Remove an option to the source.
     *
     * @param option option to remove from source
     */
    public static void removeOption( EstateImpl source,
            String option
    ) {
        removeOption( source, OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, option );
    }

}
