package com.jallalio.openestate.impl.attribs.prices;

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
 * State if the given price information are results of negotiation between 
 * customer and broker or princedback.
 * 
 * <pre>
 * Value type: ENUM
 * Allowed countries: it
 * Attribute category: Prices
 * </pre>
 * 
 */
public final class Conventioned extends SimpleEnumAttrib<Conventioned.Option> {
    
    /**
     * The possible options.
     */
    public enum Option implements Translatable {
        
        /**
         * The price information are results of negotiation between customer and broker.
         */
        YES(I18n.marktr("yes")), 
        /**
         * The price information are princedback.
         */
        NO(I18n.marktr("no")), 
        /**
         * Mixed ({@link #YES} and {@link #NO}).
         */
        EITHER_OR(I18n.marktr("either / or"));
        
        /**
         * Holds the untranslated message key marked by I18n.marktr; the translation is looked up
         * each time it is requested, not cached.
         */
        private final String i18nKey;
        
        private Option(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            // Passing null leaves the choice of the locale to OpenEstateUtils.getI18nString.
            return getTranslation(null);
        }

        @Override
        public String getTranslation(Locale locale) {
            return OpenEstateUtils.getI18nString(i18nKey, locale);
        }
        
    }

    /**
     * Create an empty instance of this attribute.
     */
    public Conventioned() {
        // Restricts the attribute to Italy; the country list is handed to the superclass as a
        // fixed array with one entry.
        super(OpenEstateAttrib.PRICES_CONVENTIONED, new String[]{"it"});
    }

    /**
     * Create an instance of this attribute.
     * 
     * @param option the selected option
     */
    public Conventioned(Option option) {
        this();
        // A null option leaves the attribute empty instead of storing null as a value.
        if (option != null) setValue(option);
    }
    
    public static Option get(EstateImpl estate) {
        // The cast assumes that the value stored under PRICES_CONVENTIONED is always an Option.
        return (Option) get(estate, OpenEstateAttrib.PRICES_CONVENTIONED);
    }
    
    public static List<Option> getAsList(EstateImpl estate) {
        // Returns a new list on every call, so changes to it do not reach the estate.
        final List<Option> optionList = new ArrayList<Option>();
        final Option option = get(estate);
        // An unset value gives an empty list, never a list holding null.
        if (option != null) optionList.add(option);
        return optionList;
    }
    
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.PRICES_CONVENTIONED);
    }
    
    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.PRICES_CONVENTIONED, locale);
    }

    @Override
    public Option getOption(String string) {
        // Any failure becomes null, including null input (NullPointerException) and unknown or
        // differently cased names (IllegalArgumentException), so callers must check for null.
        try {
            // Matches only the exact constant names, such as "EITHER_OR", not the translated
            // labels.
            return Option.valueOf(string);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Option[] getOptions() {
        // Returns a fresh copy of the array each time, so callers may change it without effect.
        return Option.values();
    }
    
    public static void put(EstateImpl estate, Option value) {
        put(estate, OpenEstateAttrib.PRICES_CONVENTIONED, value);
    }
    
    public static void put(EstateImpl estate, String value) {
        put(estate, OpenEstateAttrib.PRICES_CONVENTIONED, value);
    }

}
