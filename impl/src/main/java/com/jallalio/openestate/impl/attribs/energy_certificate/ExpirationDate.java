/*
 * Binds a date to the energy certificate expiration date attribute of an estate. An instance holds
 * one date through the inherited time attribute. The static readers and writers operate on an
 * EstateImpl directly by passing the fixed ENERGY_CERTIFICATE_EXPIRATION_DATE key to the inherited
 * static overload of the same name, so that key must match across all of them.
 */
package com.jallalio.openestate.impl.attribs.energy_certificate;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleTimeAttrib;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date when an energy certificate expires.
 */
public final class ExpirationDate extends SimpleTimeAttrib {

    /**
     * Creates an empty expiration date bound to the energy certificate expiration date attribute;
     * the TYPE_DATE and null are passed through to the base time attribute unchanged.
     */
    public ExpirationDate() {
        super(OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, TYPE_DATE, null);
    }

    /**
     * A null date skips setValue, leaving the instance as the no-argument constructor created it.
     */
    public ExpirationDate(Date date) {
        this();
        if (date != null) {
            this.setValue(date);
        }
    }

    /**
     * Each reader only supplies the attribute key. The result for an estate without this value,
     * and the date formatting, come from the inherited overload.
     */
    public static Date get(EstateImpl estate) {
        return get(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE);
    }

    public static Calendar getAsCalendar(EstateImpl estate) {
        return getAsCalendar(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE);
    }

    public static Long getAsLong(EstateImpl estate) {
        return getAsLong(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE);
    }

    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE);
    }

    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, locale);
    }

    /**
     * The writers differ only in input form (text, milliseconds, Calendar, Date). The inherited
     * put does the conversion to the stored value.
     */
    public static void put(EstateImpl estate, String string) {
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, string);
    }

    public static void put(EstateImpl estate, Long milliSeconds) {
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, milliSeconds);
    }

    public static void put(EstateImpl estate, Calendar calendar) {
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, calendar);
    }

    public static void put(EstateImpl estate, Date date) {
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, date);
    }
}
