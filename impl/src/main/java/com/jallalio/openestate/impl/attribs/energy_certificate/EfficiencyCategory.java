/*
 * Stores the energy efficiency class of an energy certificate as one constant of a nested enum,
 * from A_PLUS through H, each carrying a label key that OpenEstateUtils resolves for a locale. An
 * instance holds one option through the inherited enum attribute. The getOption and getOptions
 * overrides tie that attribute to this enum. Static readers and writers act on an EstateImpl
 * directly by passing the fixed ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY key to inherited overloads.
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
 * Category according to an energy certificate.
 */
public final class EfficiencyCategory extends SimpleEnumAttrib<EfficiencyCategory.Option> {

    /**
     * Declaration order A_PLUS, A, B through H is also the order values(), and so getOptions,
     * returns.
     */
    public enum Option implements Translatable {

        /**
         * Energy efficiency of A plus.
         */
        A_PLUS(I18n.marktr("A+")),
        /**
         * Energy efficiency of A.
         */
        A(I18n.marktr("A")),
        /**
         * Energy efficiency of B.
         */
        B(I18n.marktr("B")),
        /**
         * Energy efficiency of C.
         */
        C(I18n.marktr("C")),
        /**
         * Energy efficiency of D.
         */
        D(I18n.marktr("D")),
        /**
         * Energy efficiency of E.
         */
        E(I18n.marktr("E")),
        /**
         * Energy efficiency of F.
         */
        F(I18n.marktr("F")),
        /**
         * Energy efficiency of G.
         */
        G(I18n.marktr("G")),
        /**
         * Energy efficiency of H.
         */
        H(I18n.marktr("H"));
        /**
         * Key handed to OpenEstateUtils.getI18nString. I18n.marktr only marks the label for
         * extraction and returns it unchanged, so A_PLUS keeps the key "A+".
         */
        private final String i18nKey;

        private Option(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            // Passes a null locale to the locale overload, leaving the choice of language to
            // OpenEstateUtils.getI18nString.
            return this.getTranslation(null);
        }

        @Override
        public String getTranslation(Locale locale) {
            return OpenEstateUtils.getI18nString(i18nKey, locale);
        }
    }

    public EfficiencyCategory() {
        super(OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null);
    }

    public EfficiencyCategory(Option option) {
        this();
        if (option != null) {
            this.setValue(option);
        }
    }

    public static Option get(EstateImpl estate) {
        // The inherited get returns a general type, so this cast expects the value stored under
        // this key to be an Option.
        return (Option) get(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY);
    }

    /**
     * Builds a new list on each call: empty when no option is set, otherwise exactly one element.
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
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY);
    }

    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, locale);
    }

    @Override
    public Option getOption(String enumName) {
        // valueOf matches constant names, not labels: "A_PLUS" yields A_PLUS but "A+" yields null.
        // An unknown name throws IllegalArgumentException and a null name throws
        // NullPointerException; both are caught, so callers get null.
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
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, optionName);
    }

    public static void put(EstateImpl estate, Option option) {
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, option);
    }
}
