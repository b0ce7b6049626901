package com.jallalio.openestate.impl.attribs.energy_certificate;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * An attribute with austria total energy efficiency factor in energy certificate.
 */
public final class AustriaTotalEnergyEfficiencyFactor extends SimpleNumericAttrib {

    public AustriaTotalEnergyEfficiencyFactor() {
        // The arguments 2, null, null and true are passed to the numeric base class as they stand;
        // the "at" array limits the attribute to the listed country codes.
        super(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, 2, null, null, true, new String[]{"at"});
    }

    /**
     * Creates an austria total energy efficiency factor attribute with specified austria total energy efficiency factor.
     *
     * @param value austria total energy efficiency factor
     */
    public AustriaTotalEnergyEfficiencyFactor(final Number value) {
        // Running the default constructor first ensures the key and numeric settings exist before
        // setValue runs.
        this();
        // A null value leaves the attribute empty instead of being stored.
        if (value != null) {
            setValue(value);
        }
    }

    /**
     * Gets the austria total energy efficiency factor.
     *
     * @param estate assigned estate
     * @return austria total energy efficiency factor
     */
    public static Number get(final EstateImpl estate) {
        // All accessors in this class share one attribute key, and put and get must use the same
        // key to find the stored value.
        return get(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR);
    }

    /**
     * Gets the austria total energy efficiency factor as BigDecimal.
     *
     * @param estate assigned estate
     * @return austria total energy efficiency factor
     */
    public static BigDecimal getAsBigDecimal(final EstateImpl estate) {
        return getAsBigDecimal(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR);
    }

    /**
     * Gets the austria total energy efficiency factor as BigInteger.
     *
     * @param estate assigned estate
     * @return austria total energy efficiency factor
     */
    public static BigInteger getAsBigInteger(final EstateImpl estate) {
        // Integer-typed getters return the stored number in an integer type, so a stored fraction
        // cannot be kept in that form.
        return getAsBigInteger(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR);
    }

    /**
     * Gets the austria total energy efficiency factor as Double.
     *
     * @param estate assigned estate
     * @return austria total energy efficiency factor
     */
    public static Double getAsDouble(final EstateImpl estate) {
        return getAsDouble(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR);
    }

    /**
     * Gets the austria total energy efficiency factor as Float.
     *
     * @param estate assigned estate
     * @return austria total energy efficiency factor
     */
    public static Float getAsFloat(final EstateImpl estate) {
        return getAsFloat(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR);
    }

    /**
     * Gets the austria total energy efficiency factor as Integer.
     *
     * @param estate assigned estate
     * @return austria total energy efficiency factor
     */
    public static Integer getAsInteger(final EstateImpl estate) {
        return getAsInteger(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR);
    }

    /**
     * Gets the austria total energy efficiency factor as Long.
     *
     * @param estate assigned estate
     * @return austria total energy efficiency factor
     */
    public static Long getAsLong(final EstateImpl estate) {
        return getAsLong(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR);
    }

    /**
     * Gets the austria total energy efficiency factor as localized string representation.
     *
     * @param estate assigned estate
     * @return austria total energy efficiency factor
     */
    public static String getAsString(final EstateImpl estate) {
        // No locale is passed here, so the inherited helper chooses how the number is formatted.
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR);
    }

    /**
     * Gets the austria total energy efficiency factor as localized string representation.
     *
     * @param estate assigned estate
     * @param locale locale for the string representation
     * @return austria total energy efficiency factor
     */
    public static String getAsString(final EstateImpl estate, final Locale locale) {
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, locale);
    }

    /**
     * Sets the austria total energy efficiency factor.
     *
     * @param estate assigned estate
     * @param value austria total energy efficiency factor as string representation
     */
    public static void put(final EstateImpl estate, final String value) {
        // The text is parsed into a number by the inherited put, so the result of put then get may
        // be formatted differently from the input text.
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, value);
    }

    /**
     * Sets the austria total energy efficiency factor.
     *
     * @param estate assigned estate
     * @param value austria total energy efficiency factor
     */
    public static void put(final EstateImpl estate, final Number value) {
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, value);
    }
}
