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
 * This attribute stores, if prices are negotiable. 
 */
public final class Negotiable extends SimpleEnumAttrib<Negotiable.Option> {

    /**
     * Defines all valid options as enum type.
     */
    public static enum Option implements Translatable {

        /**
         * Prices are negotiable.
         */
        YES(I18n.marktr("yes")),
        /**
         * Prices aren't negotiable.
         */
        NO(I18n.marktr("no")),
        /**
         * Prices are slightly negotiable.
         */
        SLIGHTLY(I18n.marktr("slightly"));

        /**
         * The key is marked with marktr and translated only on request, so one constant serves
         * every locale.
         */
        private final String i18nKey;

        private Option(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            // A null locale is passed on to the locale overload; how null is handled is left to
            // OpenEstateUtils.getI18nString.
            return getTranslation(null);
        }

        @Override
        public String getTranslation(Locale locale) {
            return OpenEstateUtils.getI18nString(i18nKey, locale);
        }
    };

    /**
     * Constructor.
     */
    public Negotiable() {
        super(OpenEstateAttrib.PRICES_NEGOTIABLE, null);
    }

    /**
     * Constructor.
     *
     * @param option option to store.
     */
    public Negotiable(Option option) {
        this();
        // A null option leaves the attribute with no value.
        if (option != null) {
            setValue(option);
        }
    }

    /**
     * Returns the attribute value.
     *
     * @param  estate estate instance.
     * @return attribute value, or <code>null</code>, if it isn't installed.
     */
    public static Option get(EstateImpl estate) {
        return (Option) get(estate, OpenEstateAttrib.PRICES_NEGOTIABLE);
    }

    /**
     * Returns the attribute value.
     *
     * @param  estate estate instance.
     * @return attribute value, or an empty list, if it isn't installed.
     */
    public static List<Option> getAsList(EstateImpl estate) {
        // The result is a new mutable list holding zero or one element, never null.
        List<Option> result = new ArrayList<Option>();
        Option value = get(estate);
        if (value != null) {
            result.add(value);
        }
        return result;
    }

    /**
     * Returns the attribute value as <code>String</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>String</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.PRICES_NEGOTIABLE);
    }

    /**
     * Returns the attribute value as <code>String</code> instance.
     *
     * @param  estate estate instance.
     * @param  locale locale of the translation.
     * @return attribute value as <code>String</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.PRICES_NEGOTIABLE, locale);
    }

    @Override
    public Option getOption(String name) {
        try {
            // The name must match the enum constant exactly, for example "YES". valueOf is
            // case-sensitive, so "yes" does not match.
            return Option.valueOf(name);
        } catch (Exception ex) {
            // An unknown name or a null name makes valueOf throw; that exception is caught and
            // null is returned instead.
            return null;
        }
    }

    @Override
    public Option[] getOptions() {
        // values() returns a fresh array on each call, in declaration order YES, NO, SLIGHTLY.
        return Option.values();
    }

    /**
     * Sets the attribute value.
     *
     * @param estate estate instance.
     * @param value value to set.
     */
    public static void put(EstateImpl estate, Option value) {
        put(estate, OpenEstateAttrib.PRICES_NEGOTIABLE, value);
    }

    /**
     * Sets the attribute value.
     *
     * @param estate estate instance.
     * @param value value to set.
     */
    public static void put(EstateImpl estate, String value) {
        put(estate, OpenEstateAttrib.PRICES_NEGOTIABLE, value);
    }
}
