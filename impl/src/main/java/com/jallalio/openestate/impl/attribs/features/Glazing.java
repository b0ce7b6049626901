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
 * Description of the glass.
 */
public final class Glazing extends ComplexEnumAttrib<Glazing.Option> {

    /**
     * The options are stored as a set of flags, so several can be held at once, for example
     * DOUBLE_GLAZED together with NOISE_INSULATION.
     */
    public static enum Option implements Translatable {

        /**
         * The constant names are the stored form, resolved through valueOf in getOption; renaming
         * one breaks values already stored.
         */
        SUN_PROTECTION( I18n.marktr( "sun protection" ) ),
        THERMAL_INSULATION( I18n.marktr( "thermal insulation" ) ),
        NOISE_INSULATION( I18n.marktr( "noise insulation" ) ),
        BURGLAR_PROOFED( I18n.marktr( "burglar-proofed glass" ) ),
        /**
         * Nothing here stops the SINGLE, DOUBLE and TRIPLE_GLAZED options from being set together.
         */
        SINGLE_GLAZED( I18n.marktr( "single-glazed" ) ),
        DOUBLE_GLAZED( I18n.marktr( "double-glazed" ) ),
        TRIPLE_GLAZED( I18n.marktr( "triple-glazed" ) );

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
    public Glazing() {
        super( OpenEstateAttrib.FEATURES_GLAZING, null );
    }

    /**
     * Create attribute with single option.
     */
    public Glazing( Option option
    ) {
        // A null option becomes a null array, which the array constructor treats as empty.
        this( ( option != null ) ? new Option[]{ option } : null );
    }

    /**
     * Create attribute with option array.
     */
    public Glazing( Option[] options
    ) {
        // The empty constructor runs first, so a null array still gives an attribute bound to
        // FEATURES_GLAZING.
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
        return (Option[]) get( source, OpenEstateAttrib.FEATURES_GLAZING );
    }

    /**
     * Get attribute options as list.
     *
     * @return attribute options; an empty list, when not available
     */
    public static List<Option> getAsList( EstateImpl source
    ) {
        // A new list is returned on every call, so changing it does not touch the source.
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
        return getAsString( source, OpenEstateAttrib.FEATURES_GLAZING, separator );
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
        // The separator goes between the option labels, which are translated with the given
        // locale.
        return getAsString( source, OpenEstateAttrib.FEATURES_GLAZING, separator, locale );
    }

    @Override
    public Option getOption( String option
    ) {
        // An unknown or null name returns null instead of throwing.
        Option ret = null;
        try {
            ret = Option.valueOf( option );
        } catch ( Exception ex ) {
            // ignore
        }
        return ret;
    }

    @Override
    public Option[] getOptions() {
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
        return collection.toArray( new Option[ collection.size() ] );
    }

    /**
     * Get status, if the source has an option.
     *
     * @param option option to check
     * @return {@code true}, when the option is set; else {@code false}
     */
    public static boolean hasOption( EstateImpl source, Option option
    ) {
        // Tests a single option, whatever other options are stored beside it.
        return hasOption( source, OpenEstateAttrib.FEATURES_GLAZING, option );
    }

    /**
     * Put multiple options to the source.
     *
     * @param options object to put to source
     */
    public static void put( EstateImpl source,
            Option[] options
    ) {
        // Replaces the stored options as a whole; use putOption to add one.
        put( source, OpenEstateAttrib.FEATURES_GLAZING, options );
    }

    /**
     * Put multiple options to the source.
     *
     * @param options object to put to source
     */
    public static void put( EstateImpl source,
            String[] options
    ) {
        put( source, OpenEstateAttrib.FEATURES_GLAZING, options );
    }

    /**
     * Add an option to the source.
     *
     * @param option option to add to source
     */
    public static void putOption( EstateImpl source,
            Option option
    ) {
        putOption( source, OpenEstateAttrib.FEATURES_GLAZING, option );
    }

    /**
     * Add an option to the source.
     *
     * @param option option to add to source
     */
    public static void putOption( EstateImpl source,
            String option
    ) {
        // Adds to the options already stored instead of replacing them.
        putOption( source, OpenEstateAttrib.FEATURES_GLAZING, option );
    }

    /**
     * Remove an option to the source.
     *
     * @param option option to remove from source
     */
    public static void removeOption( EstateImpl source,
            Option option
    ) {
        removeOption( source, OpenEstateAttrib.FEATURES_GLAZING, option );
    }

    /**
     * Remove an option to the source.
     *
     * @param option option to remove from source
     */
    public static void removeOption( EstateImpl source,
            String option
    ) {
        // A name that getOption cannot resolve is handled by the parent class.
        removeOption( source, OpenEstateAttrib.FEATURES_GLAZING, option );
    }

}
