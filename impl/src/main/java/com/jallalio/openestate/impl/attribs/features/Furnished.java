package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.utils.Translatable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xnap.commons.i18n.I18n;

/**
 * Status, if the object is furnished.
 */
public final class Furnished extends SimpleEnumAttrib<Furnished.Option> {

    /**
     * SimpleEnumAttrib holds one option at most, unlike the option arrays of FlooringMaterial and
     * Glazing.
     */
    public static enum Option implements Translatable {

        /**
         * The constant names are the stored form, resolved through valueOf in getOption; renaming
         * one breaks values already stored.
         */
        YES( I18n.marktr( "yes" ) ),
        NO( I18n.marktr( "no" ) ),
        /**
         * PARTIAL keeps "partially" as its label key, so the constant name and the label differ.
         */
        PARTIAL( I18n.marktr( "partially" ) );

        private final String i18nKey;

        private Option( String i18nKey
        ) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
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
    public Furnished() {
        super( OpenEstateAttrib.FEATURES_FURNISHED, null );
    }

    /**
     * Create attribute with single status value.
     */
    public Furnished( Option value
    ) {
        // The empty constructor runs first, so a null value leaves the attribute empty.
        this();
        if ( value == null ) {
            return;
        }

        // put attribute to source
        setValue( value );
    }

    // --- get methods ---
    /**
     * Get furnished status.
     *
     * @return furnished status, when available; else {@code null}
     */
    public static Option get( EstateImpl source
    ) {
        return (Option) get( source, OpenEstateAttrib.FEATURES_FURNISHED );
    }

    /**
     * Get furnished status as list.
     *
     * @return furnished status; an empty list, when not available
     */
    public static List<Option> getAsList( EstateImpl source
    ) {
        // Wraps the single value so callers can treat it like the multi-option attributes; the
        // list holds zero or one entry.
        List<Option> ret = new ArrayList<Option>();
        Option value = get( source );
        if ( value != null ) {
            ret.add( value );
        }

        return ret;
    }

    /**
     * Get furnished status as text.
     *
     * @return furnished status as text, when available; else {@code null}
     */
    public static String getAsString( EstateImpl source
    ) {
        return getAsString( source, OpenEstateAttrib.FEATURES_FURNISHED );
    }

    /**
     * Get furnished status as text using the force locale.
     *
     * @param locale force locale
     * @return furnished status as text, when available; else {@code null}
     */
    public static String getAsString( EstateImpl source,
            Locale locale
    ) {
        return getAsString( source, OpenEstateAttrib.FEATURES_FURNISHED, locale );
    }

    @Override
    public Option getOption( String option
    ) {
        // An unknown or null name returns null, because the exception from valueOf is swallowed.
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

    // --- put methods ---
    /**
     * Put a furnished status string.
     *
     * @param object object to put to source
     */
    public static void put( EstateImpl source,
            String object
    ) {
        // A string that matches no constant name comes through getOption as null.
        put( source, OpenEstateAttrib.FEATURES_FURNISHED, object );
    }

    /**
     * Put a furnished status to the source.
     *
     * @param object object to put to source
     */
    public static void put( EstateImpl source,
            Option object
    ) {
        put( source, OpenEstateAttrib.FEATURES_FURNISHED, object );
    }

}
