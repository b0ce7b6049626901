package com.jallalio.openestate.impl.values;

import com.jallalio.openestate.impl.OpenEstateUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Represents an energy consumption value with a value and a unit.
 */
public class EnergyConsumptionValue extends Number implements UnitValue<EnergyConsumptionValue.Unit>,
        Comparable<EnergyConsumptionValue> {

    /**
     * The default logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(EnergyConsumptionValue.class);

    /**
     * The numeric value.
     */
    private BigDecimal value;

    /**
     * The unit of the consumption value.
     */
    private Unit unit;

    /**
     * Initialize an empty consumption value.
     */
    public EnergyConsumptionValue() {
        this(null, null);
    }

    /**
     * Initialize a consumption value.
     *
     * @param value the numeric value
     * @param unit  the consumption unit (<code>null</code> means a default value)
     */
    public EnergyConsumptionValue(final BigDecimal value, final Unit unit) {
        this.value = value;
        this.unit = (unit != null) ? unit : Unit.getBaseUnit();
    }

    @SuppressFBWarnings(value = "EQ_COMPARETO_USE_OBJECT_EQUALS", justification = "Comparison does not use equals() - possibly a bug in FindBugs.")
    @Override
    public int compareTo(EnergyConsumptionValue o) {
        // A null argument sorts after this instance.
        if (o == null) {
            return -1;
        }

        BigDecimal thisValue = this.getValue();
        BigDecimal otherValue = o.getValue();
        // Instances without a value sort after those with one.
        if ((thisValue == null) && (otherValue == null)) {
            return 0;
        }
        if (thisValue == null) {
            return 1;
        }
        if (otherValue == null) {
            return -1;
        }

        Unit thisUnit = this.getUnit();
        if (thisUnit == null) {
            thisUnit = Unit.getBaseUnit();
        }
        Unit otherUnit = o.getUnit();
        if (otherUnit == null) {
            otherUnit = Unit.getBaseUnit();
        }
        // The other value is converted into this unit before comparing.
        if (thisUnit != otherUnit) {
            otherValue = EnergyConsumptionValue.convert(otherValue, otherUnit, thisUnit);
        }

        // Scale is ignored, so 1.0 equals 1.00.
        return thisValue.compareTo(otherValue);
    }

    /**
     * Convert an energy consumption value to another unit.
     *
     * @param value        original value
     * @param targetedUnit the requested unit
     * @return converted value
     */
    public static BigDecimal convert(final EnergyConsumptionValue value, final Unit targetedUnit) {
        return convert(value.getValue(), value.getUnit(), targetedUnit);
    }

    /**
     * Convert an energy consumption value to another unit.
     *
     * @param value        original value
     * @param sourceUnit   original unit
     * @param targetedUnit the requested unit
     * @return converted value
     */
    public static BigDecimal convert(final BigDecimal value, final Unit sourceUnit, final Unit targetedUnit) {

        if (sourceUnit == null) {
            throw new IllegalArgumentException("Invalid source unit!");
        }
        if (targetedUnit == null) {
            throw new IllegalArgumentException("Invalid target unit!");
        }
        // Equal units return the input unrounded; other paths round to 10 significant digits.
        if (sourceUnit == targetedUnit) {
            return value;
        }

        // Ten significant digits with half up rounding.
        MathContext mathContext = new MathContext(10, RoundingMode.HALF_UP);

        BigDecimal sourceUnitFactor = sourceUnit.getBaseUnitFactor();
        // Rejects a zero factor, which marks an unknown unit and would break the division.
        if (sourceUnitFactor.compareTo(BigDecimal.ZERO) < 1) {
            throw new IllegalArgumentException("An invalid source unit was provided!");
        }
        BigDecimal baseValue = value.multiply(sourceUnitFactor, mathContext);

        // Converting to the base unit needs only the multiply.
        if (Unit.getBaseUnit() == targetedUnit) {
            return baseValue;
        }

        BigDecimal targetedUnitFactor = targetedUnit.getBaseUnitFactor();
        if (targetedUnitFactor.compareTo(BigDecimal.ZERO) < 1) {
            throw new IllegalArgumentException("An invalid target unit was provided!");
        }
        return baseValue.divide(targetedUnitFactor, mathContext);
    }

    @Override
    public double doubleValue() {
        if (this.value == null) {
            throw new NullPointerException("Unknown value!");
        }
        return this.value.doubleValue();
    }

    @Override
    public float floatValue() {
        if (this.value == null) {
            throw new NullPointerException("Unknown value!");
        }
        return this.value.floatValue();
    }

    @Override
    public Unit getUnit() {
        return unit;
    }

    @Override
    public BigDecimal getValue() {
        return value;
    }

    @Override
    public int intValue() {
        if (this.value == null) {
            throw new NullPointerException("Unknown value!");
        }
        return this.value.intValue();
    }

    @Override
    public long longValue() {
        if (this.value == null) {
            throw new NullPointerException("Unknown value!");
        }
        return this.value.longValue();
    }

    /**
     * Parse an object and return a EnergyConsumptionValue instance (null if parsing is not possible).
     *
     * @param object the object which should be parsed
     * @return the corresponding consumption instance (null if not parseable)
     */
    public static EnergyConsumptionValue parse(final Object object) {
        return parse(object, null);
    }

    /**
     * Parse an object and return a EnergyConsumptionValue instance (null if parsing is not possible).
     *
     * @param object the object which should be parsed (null is allowed, too)
     * @param unit   the unit of the value (null is allowed, too - equals the default unit)
     * @return the corresponding consumption instance (null if not parseable)
     */
    public static EnergyConsumptionValue parse(Object object, Unit unit) {
        Object value = object;

        // Already parsed?
        if (value instanceof EnergyConsumptionValue) {
            return (EnergyConsumptionValue) value;
        }

        // Check unit
        if (unit == null) {
            unit = Unit.getBaseUnit();
        }

        // Parse a string first
        if (value instanceof String) {
            // An unparseable string is expected to leave a non-Number, which falls through to
            // null.
            value = OpenEstateUtils.parseNumber((String) value);
        }

        // Convert to decimal
        if (value instanceof BigDecimal) {
            return new EnergyConsumptionValue((BigDecimal) value, unit);

        } else if (value instanceof BigInteger) {
            // longValue loses high bits of a BigInteger beyond the long range.
            return new EnergyConsumptionValue(BigDecimal.valueOf(((Number) value).longValue()), unit);

        } else if (value instanceof Long) {
            return new EnergyConsumptionValue(BigDecimal.valueOf(((Number) value).longValue()), unit);

        } else if (value instanceof Integer) {
            return new EnergyConsumptionValue(BigDecimal.valueOf(((Number) value).longValue()), unit);

        } else if (value instanceof Number) {
            // Other numbers go through their double value, so a Float may gain extra digits.
            return new EnergyConsumptionValue(BigDecimal.valueOf(((Number) value).doubleValue()), unit);
        }

        return null;
    }

    @Override
    public void setUnit(Unit unit) {
        // A null unit may be stored here; compareTo substitutes the base unit for it.
        this.unit = unit;
    }

    @Override
    public void setValue(BigDecimal value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return (value != null) ? value.toString() : "null";
    }

    /**
     * Internal enumeration of an energy unit.
     */
    public enum Unit {

        /** Kilowatt hours per square meter and year (base unit) */
        KWH_PER_SQM_AND_YEAR,;

        /**
         * Returns the default unit for energy consumption values.
         *
         * @return the default unit
         */
        public static Unit getBaseUnit() {
            return KWH_PER_SQM_AND_YEAR;
        }

        /**
         * Returns the factor to the base unit which corresponds to that value unit.
         *
         * @return the factor which get used for conversion to the base unit
         */
        public BigDecimal getBaseUnitFactor() {
            switch (this) {
                case KWH_PER_SQM_AND_YEAR:
                    return BigDecimal.ONE;
            }
            // Zero marks an unknown unit; convert rejects it.
            return BigDecimal.ZERO;
        }

        @Override
        public String toString() {
            return write();
        }

        /**
         * Returns the name of the current unit.
         *
         * @return readable name
         */
        public String write() {
            switch (this) {
                case KWH_PER_SQM_AND_YEAR:
                    return "kWh/(m\u00B2a)";
            }
            return null;
        }
    }
}
