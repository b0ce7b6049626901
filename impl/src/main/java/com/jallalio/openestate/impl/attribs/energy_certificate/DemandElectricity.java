/*
 * Binds an energy consumption value to the electricity demand attribute of an energy certificate
 * on an estate. An instance wraps one EnergyConsumptionValue through the inherited complex
 * attribute. The static readers and writers act on an EstateImpl directly, each only supplying the
 * fixed ENERGY_CERTIFICATE_DEMAND_ELECTRICITY key to the inherited overload of the same name. Most
 * of them also take a Unit that is passed along unchanged, and plain numbers become values through
 * EnergyConsumptionValue.parse.
 */
package com.jallalio.openestate.impl.attribs.energy_certificate;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexEnergyConsumptionAttrib;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue.Unit;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Electricity demand according to an energy certificate.
 */
public final class DemandElectricity extends ComplexEnergyConsumptionAttrib {

    public DemandElectricity() {
        super(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null);
    }

    /**
     * Unlike the number constructor, this one calls setValue even when energy is null, so a null
     * argument reaches the inherited setter rather than being skipped.
     */
    public DemandElectricity(EnergyConsumptionValue energy) {
        this();
        this.setValue(energy);
    }

    /**
     * A null number skips parsing entirely. Otherwise EnergyConsumptionValue.parse builds the
     * stored value from the number and defaultUnit before it is set.
     */
    public DemandElectricity(Number number, Unit defaultUnit) {
        this();
        if (number != null) {
            this.setValue(EnergyConsumptionValue.parse(number, defaultUnit));
        }
    }

    public static EnergyConsumptionValue get(EstateImpl estate) {
        return get(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY);
    }

    /**
     * The one-argument get passes no unit, while this overload forwards defaultUnit. The typed
     * getAs readers below all forward it as well and differ only in the Java number or text type
     * they return.
     */
    public static EnergyConsumptionValue get(EstateImpl estate, Unit defaultUnit) {
        return get(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, defaultUnit);
    }

    public static BigDecimal getAsBigDecimal(EstateImpl estate, Unit defaultUnit) {
        return getAsBigDecimal(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, defaultUnit);
    }

    public static BigInteger getAsBigInteger(EstateImpl estate, Unit defaultUnit) {
        return getAsBigInteger(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, defaultUnit);
    }

    public static Double getAsDouble(EstateImpl estate, Unit defaultUnit) {
        return getAsDouble(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, defaultUnit);
    }

    public static Float getAsFloat(EstateImpl estate, Unit defaultUnit) {
        return getAsFloat(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, defaultUnit);
    }

    public static Integer getAsInteger(EstateImpl estate, Unit defaultUnit) {
        return getAsInteger(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, defaultUnit);
    }

    public static Long getAsLong(EstateImpl estate, Unit defaultUnit) {
        return getAsLong(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, defaultUnit);
    }

    public static String getAsString(EstateImpl estate, Unit defaultUnit) {
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, defaultUnit);
    }

    public static String getAsString(EstateImpl estate, Unit defaultUnit, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, defaultUnit, locale);
    }

    public static void put(EstateImpl estate, String string, Unit defaultUnit) {
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, string, defaultUnit);
    }

    /**
     * The parameter is named unit rather than defaultUnit, but it is forwarded in the same
     * position as in the String writer.
     */
    public static void put(EstateImpl estate, Number number, Unit unit) {
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, number, unit);
    }

    public static void put(EstateImpl estate, EnergyConsumptionValue energy) {
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, energy);
    }
}
