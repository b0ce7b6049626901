/*
 * Lists two genders, each with a one-letter code, a Unicode sign and a translation key, and
 * resolves a constant back from either the code or the sign. Display text comes from the key
 * through OpenEstateUtils.
 */
package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.utils.Translatable;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;

public enum Gender implements Translatable {

    /**
     * marktr returns its argument unchanged; it only marks the key for message extraction.
     */
    FEMALE("F", "\u2640", I18n.marktr("female")),
    MALE("M", "\u2642", I18n.marktr("male"));

    private static final Logger LOGGER = LoggerFactory.getLogger(Gender.class);

    private final String shortValue;
    private final String symbol;
    private final String i18nKey;

    private Gender(String shortValue, String symbol, String i18nKey) {
        this.shortValue = shortValue;
        this.symbol = symbol;
        this.i18nKey = i18nKey;
    }

    /**
     * A case-insensitive linear search, so "f" gives FEMALE; an unknown or null value gives null.
     */
    public static Gender fromShortValue(String shortValue) {
        for (Gender item : values()) {
            if (item.getShortValue().equalsIgnoreCase(shortValue)) {
                return item;
            }
        }
        return null;
    }

    public static Gender fromSymbol(String symbol) {
        for (Gender item : values()) {
            if (item.getSymbol().equalsIgnoreCase(symbol)) {
                return item;
            }
        }
        return null;
    }

    public String getShortValue() {
        return shortValue;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * This is an alias of getTranslation.
     */
    @Deprecated
    public String write() {
        return getTranslation();
    }

    @Deprecated
    public String write(Locale locale) {
        return getTranslation(locale);
    }

    @Override
    public String getTranslation() {
        return getTranslation(null);
    }

    @Override
    public String getTranslation(Locale locale) {
        return OpenEstateUtils.getI18nString(i18nKey, locale);
    }
}
