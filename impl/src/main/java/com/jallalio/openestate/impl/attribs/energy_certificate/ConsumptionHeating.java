package com.jallalio.openestate.impl.attribs.energy_certificate;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexEnergyConsumptionAttrib;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * An attribute with heating consumption.
 */
public final class ConsumptionHeating extends ComplexEnergyConsumptionAttrib {

    public ConsumptionHeating() {
        // The null country list means this attribute is not limited to any country.
        super(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null);
    }

    /**
     * Creates a heating consumption attribute with specified value.
     *
     * @param value as energy consumption value
     */
    public ConsumptionHeating(final EnergyConsumptionValue value) {
        // There is no null check here, so a null value goes straight to setValue.
        this();
        setValue(value);
    }

    /**
     * Creates a heating consumption attribute with specified value.
     *
     * @param value numeric value
     * @param unit of the value
     */
    public ConsumptionHeating(final Number value, final EnergyConsumptionValue.Unit unit) {
        // This sets the key through the default constructor before any value is parsed.
        this();
        // A null number leaves the attribute empty instead of being parsed.
        if (value != null) {
            setValue(EnergyConsumptionValue.parse(value, unit));
        }
    }

    /**
     * Gets the heating consumption.
     *
     * @param estate assigned estate
     * @return heating consumption
     */
    public static EnergyConsumptionValue get(final EstateImpl estate) {
        // This returns the value in its stored unit; the unit overload converts it.
        return get(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING);
    }

    /**
     * Gets the heating consumption in the specified unit (per year).
     *
     * @param estate assigned estate
     * @param unit destination unit (per year)
     * @return heating consumption in the specified unit
     */
    public static EnergyConsumptionValue get(final EstateImpl estate, final EnergyConsumptionValue.Unit unit) {
        // Unit conversion is done by the inherited helper; this class only supplies the key.
        return get(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, unit);
    }

    /**
     * Gets the heating consumption in the specified unit (per year) as BigDecimal.
     *
     * @param estate assigned estate
     * @param unit destination unit (per year)
     * @return heating consumption in the specified unit as BigDecimal
     */
    public static BigDecimal getAsBigDecimal(final EstateImpl estate, final EnergyConsumptionValue.Unit unit) {
        return getAsBigDecimal(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, unit);
    }

    /**
     * Gets the heating consumption in the specified unit (per year) as BigInteger.
     *
     * @param estate assigned estate
     * @param unit destination unit (per year)
     * @return heating consumption in the specified unit as BigInteger
     */
    public static BigInteger getAsBigInteger(final EstateImpl estate, final EnergyConsumptionValue.Unit unit) {
        return getAsBigInteger(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, unit);
    }

    /**
     * Gets the heating consumption in the specified unit (per year) as Double.
     *
     * @param estate assigned estate
     * @param unit destination unit (per year)
     * @return heating consumption in the specified unit as Double
     */
    public static Double getAsDouble(final EstateImpl estate, final EnergyConsumptionValue.Unit unit) {
        return getAsDouble(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, unit);
    }

    /**
     * Gets the heating consumption in the specified unit (per year) as Float.
     *
     * @param estate assigned estate
     * @param unit destination unit (per year)
     * @return heating consumption in the specified unit as Float
     */
    public static Float getAsFloat(final EstateImpl estate, final EnergyConsumptionValue.Unit unit) {
        return getAsFloat(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, unit);
    }

    /**
     * Gets the heating consumption in the specified unit (per year) as Integer.
     *
     * @param estate assigned estate
     * @param unit destination unit (per year)
     * @return heating consumption in the specified unit as Integer
     */
    public static Integer getAsInteger(final EstateImpl estate, final EnergyConsumptionValue.Unit unit) {
        // Integer and Long results come after conversion, so fractional amounts cannot be kept in
        // these types.
        return getAsInteger(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, unit);
    }

    /**
     * Gets the heating consumption in the specified unit (per year) as Long.
     *
     * @param estate assigned estate
     * @param unit destination unit (per year)
     * @return heating consumption in the specified unit as Long
     */
    public static Long getAsLong(final EstateImpl estate, final EnergyConsumptionValue.Unit unit) {
        return getAsLong(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, unit);
    }

    /**
     * Gets the heating consumption in the specified unit (per year) as localized string representation.
     *
     * @param estate assigned estate
     * @param unit destination unit (per year)
     * @return heating consumption in the specified unit as localized string representation
     */
    public static String getAsString(final EstateImpl estate, final EnergyConsumptionValue.Unit unit) {
        // Without a locale argument, the inherited helper picks the formatting locale.
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, unit);
    }

    /**
     * Gets the heating consumption in the specified unit (per year) as localized string representation.
     *
     * @param estate assigned estate
     * @param unit destination unit (per year)
     * @param locale locale for the string representation
     * @return heating consumption in the specified unit as localized string representation
     */
    public static String getAsString(final EstateImpl estate, final EnergyConsumptionValue.Unit unit, final Locale locale) {
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, unit, locale);
    }

    /**
     * Sets the heating consumption.
     *
     * @param estate assigned estate
     * @param value as string representation
     * @param unit source unit (per year)
     */
    public static void put(final EstateImpl estate, final String value, final EnergyConsumptionValue.Unit unit) {
        // The text is parsed as a number in the given source unit, so the unit must match the
        // text.
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, value, unit);
    }

    /**
     * Sets the heating consumption.
     *
     * @param estate assigned estate
     * @param value numeric value
     * @param unit source unit (per year)
     */
    public static void put(final EstateImpl estate, final Number value, final EnergyConsumptionValue.Unit unit) {
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, value, unit);
    }

    /**
     * Sets the heating consumption.
     *
     * @param estate assigned estate
     * @param value as energy consumption value
     */
    public static void put(final EstateImpl estate, final EnergyConsumptionValue value) {
        // The value already carries its own unit.
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, value);
    }
}
