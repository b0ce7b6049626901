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
 * Provides access to the attribute, that describes the
 * obligation of a car parking space together with the estate.
 *
 * <strong>Example</strong>: {@code Either / or}
 */
public final class CarParkingSpaceObligation
        extends SimpleEnumAttrib<CarParkingSpaceObligation.Option> {

    public CarParkingSpaceObligation() {
        // The enum type parameter ties the stored values to Option, and getOption and getOptions
        // below supply the lookup.
        super(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null);
    }

    /**
     * Constructs an enum attribute instance.
     *
     * @param option the option to set or {@code null}
     */
    public CarParkingSpaceObligation(Option option) {
        this();

        if(option != null)
            setValue(option);
    }

    /**
     * Returns the obligation of a car parking space together with the estate.
     *
     * @param estate the data object to use
     * @return the option or {@code null} if it isn't defined
     */
    public static Option get(EstateImpl estate) {
        // The cast relies on values under this key only being written as Option through this
        // class.
        return (Option) get(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION);
    }

    /**
     * Returns the obligation of a car parking space together with the estate.
     *
     * @param estate the data object to use
     * @return the option in a list or an empty list if it isn't defined
     */
    public static List<Option> getAsList(EstateImpl estate) {
        // A new list is built on each call; it holds at most one element because the attribute is
        // single-valued.
        List<Option> list = new ArrayList<Option>();

        Option val = get(estate);
        if(val != null) list.add(val);

        return list;
    }

    /**
     * Returns the obligation of a car parking space together with the estate.
     *
     * @param estate the data object to use
     * @return the option name or {@code null} if it isn't defined
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION);
    }

    /**
     * Returns the obligation of a car parking space together with the estate.
     *
     * @param estate the data object to use
     * @param locale the locale to use or {@code null} to use the current locale
     * @return the option name or {@code null} if it isn't defined
     */
    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, locale);
    }

    @Override
    public Option getOption(String name) {
        try {
            // Matching uses the exact enum constant name, so "EITHER_OR" matches but "either / or"
            // or lowercase "yes" do not.
            return Option.valueOf(name);
        } catch (Exception ignore) {
        }
        // A null or unknown name makes valueOf throw; the exception is swallowed, so callers get
        // null instead.
        return null;
    }

    @Override
    public Option[] getOptions() {
        // The order of the options follows their declaration order: YES, NO, EITHER_OR.
        return Option.values();
    }

    /**
     * Sets the obligation of a car parking space together with the estate.
     *
     * @param estate the data object to use
     * @param value the option to set or {@code null} to ignore
     */
    public static void put(EstateImpl estate, Option value) {
        put(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, value);
    }

    /**
     * Sets the obligation of a car parking space together with the estate.
     *
     * @param estate the data object to use
     * @param value the option name or {@code null} to ignore
     */
    public static void put(EstateImpl estate, String value) {
        // A String is resolved through getOption, so names that do not match a constant come back
        // as null there.
        put(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, value);
    }

    /**
     * Define a list of available car parking space obligation options.
     */
    public enum Option implements Translatable {

        /**
         * marktr only marks the text for extraction and returns it unchanged; translation happens
         * later in getTranslation.
         */
        YES(I18n.marktr("yes")),

        NO(I18n.marktr("no")),

        EITHER_OR(I18n.marktr("either / or"));

        private final String i18nKey;

        Option(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            // Passing null leaves the choice of language to OpenEstateUtils.
            return this.getTranslation(null);
        }

        @Override
        public String getTranslation(Locale language) {
            return OpenEstateUtils.getI18nString(i18nKey, language);
        }
    }
}
