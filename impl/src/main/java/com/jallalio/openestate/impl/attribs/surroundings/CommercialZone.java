package com.jallalio.openestate.impl.attribs.surroundings;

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
 * <p>
 *  Impl attribute for the surroundings' location of an immobile.
 * </p>
 * 
 */
public final class CommercialZone extends SimpleEnumAttrib<CommercialZone.Option> {
    
    /**
     * The available values or options for this enum.
     */
    public enum Option implements Translatable {
        /** The constant for good location. */
        LOCATION_A(I18n.marktr("triple A-location")),
        /** The constant for secondary location. */
        LOCATION_B(I18n.marktr("secondary location (B)")),
        /** The constant for good location. */
        LOCATION_1A(I18n.marktr("triple A-location")),
        /** The constant for secondary location. */
        LOCATION_2A(I18n.marktr("secondary location (2A)")),
        /** The constant for secondary location. */
        LOCATION_1B(I18n.marktr("secondary location (1B)")),
        /** The constant for secondary location. */
        LOCATION_2B(I18n.marktr("secondary location (2B)")),
        /** The constant for a shopping center. */
        SHOPPING_CENTER(I18n.marktr("shopping center")),
        /** The constant for a pedestrian zone. */
        PREDESTRIAN_ZONE(I18n.marktr("pedestrian zone"));

        /**
         * Holds the untranslated text marked with marktr, so it is looked up in the current
         * language only when a translation is requested.
         */
        private final String i18nKey;
        
        Option(String i18nKey) {
            this.i18nKey = i18nKey;
        }
        
        /**
         * @see Translatable#getTranslation() 
         */
        @Override
        public String getTranslation() {
            // Passing a null locale leaves the choice of language to
            // OpenEstateUtils.getI18nString.
            return getTranslation(null);
        }

        /**
         * @see Translatable#getTranslation(java.util.Locale) 
         */
        @Override
        public String getTranslation(Locale locale) {
            // LOCATION_A and LOCATION_1A share one key, so both options render as the same text in
            // every language.
            return OpenEstateUtils.getI18nString(i18nKey, locale);
        }
        
    }
    
    /**
     * Creates new empty implementation instance.
     */
    public CommercialZone() {
        // Passes this attribute's key and a null value, so a new instance starts out empty until
        // an option is set.
        super(OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE, null);
    }
    
    /**
     * Creates new implementation instance and sets the specified option.
     * @param option the option (may be null)
     */
    public CommercialZone(Option option) {
        this();
        // A null option leaves the attribute empty rather than storing null.
        if (option!=null) setValue(option);
    }
    
    /**
     * @see SimpleEnumAttrib#get(com.jallalio.openestate.impl.EstateImpl) 
     */
    public static Option get(EstateImpl estate) {
        // The cast is needed because the base class returns the stored value without the Option
        // type.
        return (Option) get(estate, OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE);
    }

    /**
     * @see SimpleEnumAttrib#getAsList(com.jallalio.openestate.impl.EstateImpl) 
     */
    public static List<Option> getAsList(EstateImpl estate) {
        // Returns a list holding at most one element; an empty list means no option is stored, so
        // callers can handle single and multiple choice alike.
        List<Option> result = new ArrayList<Option>();
        Option value = get(estate);
        if (value!=null) result.add(value);
        return result;
    }
    
    /**
     * @see SimpleEnumAttrib#getAsString(com.jallalio.openestate.impl.EstateImpl) 
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE);
    }
    
    /**
     * @see SimpleEnumAttrib#getAsString(com.jallalio.openestate.impl.EstateImpl, java.util.Locale) 
     */
    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE, locale);
    }

    /**
     * @see SimpleEnumAttrib#getOption(String) 
     */
    @Override
    public Option getOption(String value) {
        // Option.valueOf is case-sensitive and matches constant names, not translated labels; it
        // throws on null or unknown names.
        try {
            // PREDESTRIAN_ZONE is looked up under exactly that spelling, so stored data must use
            // the same name.
            return Option.valueOf(value);
        } catch (Exception ex) {
            // undefined option
            return null;
        }
    }

    /**
     * @see SimpleEnumAttrib#getOptions() 
     */
    @Override
    public Option[] getOptions() {
        // Declaration order here fixes the order in which options are listed.
        return Option.values();
    }
    
    /**
     * @see SimpleEnumAttrib#put(com.jallalio.openestate.impl.EstateImpl, com.jallalio.openestate.impl.attribs.surroundings.CommercialZone.Option) 
     */
    public static void put(EstateImpl estate, Option value) {
        put(estate, OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE, value);
    }
    
    /**
     * @see SimpleEnumAttrib#put(com.jallalio.openestate.impl.EstateImpl, String) 
     */
    public static void put(EstateImpl estate, String value) {
        put(estate, OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE, value);
    }
}
