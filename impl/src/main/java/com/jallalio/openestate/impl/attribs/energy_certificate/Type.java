/*
 * Stores whether an energy certificate is demand based or consumption based, as one of two enum
 * constants, each with a label key that OpenEstateUtils resolves for a locale. An instance holds
 * one option through the inherited enum attribute, which getOption and getOptions connect to this
 * enum. Static readers and writers act on an EstateImpl directly by passing the fixed
 * ENERGY_CERTIFICATE_TYPE key to the inherited overloads.
 */
package com.jallalio.openestate.impl.attribs.energy_certificate;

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
 * Type of an energy certificate.
 */
public final class Type extends SimpleEnumAttrib<Type.Option> {

    /**
     * getOptions returns the constants in declaration order, DEMAND then CONSUMPTION.
     */
    public enum Option implements Translatable {

        /**
         * Demand based energy consumption.
         */
        DEMAND(I18n.marktr("by demand")),
        /**
         * Consumption based energy consumption.
         */
        CONSUMPTION(I18n.marktr("by consumption"));
        /**
         * Label key for OpenEstateUtils.getI18nString. I18n.marktr returns its argument unchanged,
         * so DEMAND keeps the key "by demand".
         */
        private final String i18nKey;

        private Option(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            // A null locale is passed on, leaving the language choice to
            // OpenEstateUtils.getI18nString.
            return this.getTranslation(null);
        }

        @Override
        public String getTranslation(Locale locale) {
            return OpenEstateUtils.getI18nString(i18nKey, locale);
        }
    }

    public Type() {
        super(OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, null);
    }

    public Type(Option option) {
        this();
        if (option != null) {
            this.setValue(option);
        }
    }

    public static Option get(EstateImpl estate) {
        return (Option) get(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE);
    }

    /**
     * Returns a fresh list each time, empty when no type is set and otherwise holding exactly that
     * one option.
     */
    public static List<Option> getAsList(EstateImpl estate) {
        List<Option> options = new ArrayList<>();
        Option option = get(estate);
        if (option != null) {
            options.add(option);
        }
        return options;
    }

    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE);
    }

    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, locale);
    }

    @Override
    public Option getOption(String enumName) {
        // Lookup is by constant name: "DEMAND" yields DEMAND, while the label "by demand" yields
        // null. Exceptions from unknown or null names are caught and turned into null.
        try {
            return Option.valueOf(enumName);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public Option[] getOptions() {
        return Option.values();
    }

    public static void put(EstateImpl estate, String optionName) {
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, optionName);
    }

    public static void put(EstateImpl estate, Option option) {
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, option);
    }
}
