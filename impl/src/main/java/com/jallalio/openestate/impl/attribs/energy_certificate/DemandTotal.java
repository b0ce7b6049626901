/*
 * Binds an energy consumption value to the total energy demand attribute of an energy certificate
 * on an estate. Each instance wraps one EnergyConsumptionValue through the inherited complex
 * attribute. Static readers and writers work on an EstateImpl directly by passing the fixed
 * ENERGY_CERTIFICATE_DEMAND_TOTAL key to the inherited overload of the same name. Most of them
 * also take a Unit passed through unchanged, and plain numbers become values via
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
 * Total energy demand according to an energy certificate.
 */
public final class DemandTotal extends ComplexEnergyConsumptionAttrib {

    public DemandTotal() {
        super(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, null);
    }

    /**
     * setValue is called unconditionally here, so a null energy goes to the inherited setter,
     * whereas the number constructor skips null.
     */
    public DemandTotal(EnergyConsumptionValue energy) {
        this();
        this.setValue(energy);
    }

    /**
     * A null number leaves the value unset. Otherwise EnergyConsumptionValue.parse builds the
     * value from the number and defaultUnit.
     */
    public DemandTotal(Number number, Unit defaultUnit) {
        this();
        if (number != null) {
            this.setValue(EnergyConsumptionValue.parse(number, defaultUnit));
        }
    }

    public static EnergyConsumptionValue get(EstateImpl estate) {
        return get(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL);
    }

    /**
     * Except for the one-argument get, every reader forwards defaultUnit. The getAs variants
     * differ only in the Java type they return.
     */
    public static EnergyConsumptionValue get(EstateImpl estate, Unit defaultUnit) {
        return get(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, defaultUnit);
    }

    public static BigDecimal getAsBigDecimal(EstateImpl estate, Unit defaultUnit) {
        return getAsBigDecimal(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, defaultUnit);
    }

    public static BigInteger getAsBigInteger(EstateImpl estate, Unit defaultUnit) {
        return getAsBigInteger(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, defaultUnit);
    }

    public static Double getAsDouble(EstateImpl estate, Unit defaultUnit) {
        return getAsDouble(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, defaultUnit);
    }

    public static Float getAsFloat(EstateImpl estate, Unit defaultUnit) {
        return getAsFloat(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, defaultUnit);
    }

    public static Integer getAsInteger(EstateImpl estate, Unit defaultUnit) {
        return getAsInteger(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, defaultUnit);
    }

    public static Long getAsLong(EstateImpl estate, Unit defaultUnit) {
        return getAsLong(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, defaultUnit);
    }

    public static String getAsString(EstateImpl estate, Unit defaultUnit) {
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, defaultUnit);
    }

    public static String getAsString(EstateImpl estate, Unit defaultUnit, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, defaultUnit, locale);
    }

    public static void put(EstateImpl estate, String string, Unit defaultUnit) {
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, string, defaultUnit);
    }

    /**
     * The unit argument is forwarded in the same slot as defaultUnit in the String writer, just
     * under another name.
     */
    public static void put(EstateImpl estate, Number number, Unit unit) {
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, number, unit);
    }

    public static void put(EstateImpl estate, EnergyConsumptionValue energy) {
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, energy);
    }
}
