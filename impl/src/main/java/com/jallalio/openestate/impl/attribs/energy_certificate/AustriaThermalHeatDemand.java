package com.jallalio.openestate.impl.attribs.energy_certificate;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexEnergyConsumptionAttrib;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * An attribute with austria thermal heat demand in energy certificate.
 */
public final class AustriaThermalHeatDemand extends ComplexEnergyConsumptionAttrib {

    /**
     * The "at" array marks this attribute as specific to the listed country codes; the other
     * consumption attributes pass null, so they are not limited to any country.
     */
    public AustriaThermalHeatDemand() {
        super(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, new String[]{"at"});
    }

    /**
     * Creates an austria thermal heat demand attribute with specified austria thermal heat demand.
     *
     * @param value as energy consumption value
     */
    public AustriaThermalHeatDemand(final EnergyConsumptionValue value) {
        // Unlike the Number constructor, this one does not check for null, so a null value is
        // passed straight to setValue.
        this();
        setValue(value);
    }

    /**
     * Creates an austria thermal heat demand attribute with specified austria thermal heat demand.
     *
     * @param value numeric value
     * @param unit unit of the value
     */
    public AustriaThermalHeatDemand(final Number value, final EnergyConsumptionValue.Unit unit) {
        // This delegates first so the attribute key and country list are set before any value is
        // stored.
        this();
        // A null number leaves the attribute without a value instead of parsing null; the unit is
        // not checked here.
        if (value != null) {
            setValue(EnergyConsumptionValue.parse(value, unit));
        }
    }

    /**
     * Gets the austria thermal heat demand.
     *
     * @param estate assigned estate
     * @return austria thermal heat demand
     */
    public static EnergyConsumptionValue get(final EstateImpl estate) {
        // Every static accessor here passes the same attribute key, so changing the key in one
        // method but not the others would split reads and writes across two attributes.
        return get(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND);
    }

    /**
     * Gets the austria thermal heat demand in the specified unit (per year).
     *
     * @param estate assigned estate
     * @param unit destination unit (per year)
     * @return austria thermal heat demand in the specified unit
     */
    public static EnergyConsumptionValue get(final EstateImpl estate, final EnergyConsumptionValue.Unit unit) {
        // The conversion to the destination unit happens in the inherited helper; this class only
        // supplies the key.
        return get(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, unit);
    }

    /**
     * Gets the austria thermal heat demand in the specified unit (per year) as BigDecimal.
     *
     * @param estate assigned estate
     * @param unit destination unit (per year)
     * @return austria thermal heat demand in the specified unit as BigDecimal
     */
    public static BigDecimal getAsBigDecimal(final EstateImpl estate, final EnergyConsumptionValue.Unit unit) {
        return getAsBigDecimal(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, unit);
    }

    /**
     * Gets the austria thermal heat demand in the specified unit (per year) as BigInteger.
     *
     * @param estate assigned estate
     * @param unit destination unit (per year)
     * @return austria thermal heat demand in the specified unit as BigInteger
     */
    public static BigInteger getAsBigInteger(final EstateImpl estate, final EnergyConsumptionValue.Unit unit) {
        return getAsBigInteger(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, unit);
    }

    /**
     * Gets the austria thermal heat demand in the specified unit (per year) as Double.
     *
     * @param estate assigned estate
     * @param unit destination unit (per year)
     * @return austria thermal heat demand in the specified unit as Double
     */
    public static Double getAsDouble(final EstateImpl estate, final EnergyConsumptionValue.Unit unit) {
        return getAsDouble(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, unit);
    }

    /**
     * Gets the austria thermal heat demand in the specified unit (per year) as Float.
     *
     * @param estate assigned estate
     * @param unit destination unit (per year)
     * @return austria thermal heat demand in the specified unit as Float
     */
    public static Float getAsFloat(final EstateImpl estate, final EnergyConsumptionValue.Unit unit) {
        return getAsFloat(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, unit);
    }

    /**
     * Gets the austria thermal heat demand in the specified unit (per year) as Integer.
     *
     * @param estate assigned estate
     * @param unit destination unit (per year)
     * @return austria thermal heat demand in the specified unit as Integer
     */
    public static Integer getAsInteger(final EstateImpl estate, final EnergyConsumptionValue.Unit unit) {
        // Integer and Long results come from the converted value, so fractional amounts cannot be
        // kept in these types.
        return getAsInteger(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, unit);
    }

    /**
     * Gets the austria thermal heat demand in the specified unit (per year) as Long.
     *
     * @param estate assigned estate
     * @param unit destination unit (per year)
     * @return austria thermal heat demand in the specified unit as Long
     */
    public static Long getAsLong(final EstateImpl estate, final EnergyConsumptionValue.Unit unit) {
        return getAsLong(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, unit);
    }

    /**
     * Gets the austria thermal heat demand in the specified unit (per year) as localized string representation.
     *
     * @param estate assigned estate
     * @param unit destination unit (per year)
     * @return austria thermal heat demand in the specified unit as localized string representation
     */
    public static String getAsString(final EstateImpl estate, final EnergyConsumptionValue.Unit unit) {
        // This overload does not take a locale; the inherited helper decides which locale formats
        // the text.
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, unit);
    }

    /**
     * Gets the austria thermal heat demand in the specified unit (per year) as localized string representation.
     *
     * @param estate assigned estate
     * @param unit destination unit (per year)
     * @param locale locale for the string representation
     * @return austria thermal heat demand in the specified unit as localized string representation
     */
    public static String getAsString(final EstateImpl estate, final EnergyConsumptionValue.Unit unit, final Locale locale) {
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, unit, locale);
    }

    /**
     * Sets the austria thermal heat demand.
     *
     * @param estate assigned estate
     * @param value as string representation
     * @param unit source unit (per year)
     */
    public static void put(final EstateImpl estate, final String value, final EnergyConsumptionValue.Unit unit) {
        // The string is read as a number in the given source unit, so the same text stored with a
        // different unit gives a different value.
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, value, unit);
    }

    /**
     * Sets the austria thermal heat demand.
     *
     * @param estate assigned estate
     * @param value numeric value
     * @param unit source unit (per year)
     */
    public static void put(final EstateImpl estate, final Number value, final EnergyConsumptionValue.Unit unit) {
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, value, unit);
    }

    /**
     * Sets the austria thermal heat demand.
     *
     * @param estate assigned estate
     * @param value as energy consumption value
     */
    public static void put(final EstateImpl estate, final EnergyConsumptionValue value) {
        // The value already carries its own unit, so this overload takes no separate unit.
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, value);
    }
}
