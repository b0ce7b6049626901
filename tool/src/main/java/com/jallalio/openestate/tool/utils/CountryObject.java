package com.jallalio.openestate.tool.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A country, named in the current language, for selection lists.
 */
public class CountryObject implements Comparable<CountryObject> {

    private final String code;

    /**
     * Initialize the country.
     *
     * @param code ISO code of the country
     */
    public CountryObject(String code) {
        this.code = code;
    }

    /**
     * Get all countries, sorted by their names in the current language.
     *
     * @return countries
     */
    public static CountryObject[] getObjects() {
        final List<CountryObject> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            countries.add(new CountryObject(code));
        }
        // A null comparator sorts by compareTo, which compares display names ignoring case.
        countries.sort(null);
        return countries.toArray(new CountryObject[0]);
    }

    @Override
    public int compareTo(CountryObject other) {
        // Names are compared, not codes. The order therefore depends on the default locale.
        return getName().compareToIgnoreCase(other.getName());
    }

    /**
     * Get the ISO code of the country.
     *
     * @return ISO code
     */
    public String getCode() {
        return code;
    }

    /**
     * Get the name of the country in the current language.
     *
     * @return name
     */
    public String getName() {
        // The name is looked up on every call, so it follows the default locale at that moment.
        return new Locale("", code).getDisplayCountry();
    }

    @Override
    public String toString() {
        return getName();
    }
}
