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
 * Represents an area (length ^ 2) with a value and a unit.
 */
public class AreaValue extends Number implements UnitValue<AreaValue.Unit>, Comparable<AreaValue> {

    /**
     * The default logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AreaValue.class);

    /**
     * The numeric value.
     */
    private BigDecimal value;

    /**
     * The area unit.
     */
    private Unit unit;

    /**
     * Initialize an empty area value.
     */
    public AreaValue() {
        this(null, null);
    }

    /**
     * Initialize an area value.
     *
     * @param value the numeric value
     * @param unit  the area unit (<code>null</code> means a default value)
     */
    public AreaValue(final BigDecimal value, final Unit unit) {
        this.value = value;
        this.unit = (unit != null) ? unit : Unit.getBaseUnit();
    }

    @SuppressFBWarnings(value = "EQ_COMPARETO_USE_OBJECT_EQUALS", justification = "Comparison does not use equals() - possibly a bug in FindBugs.")
    @Override
    public int compareTo(AreaValue o) {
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
        // The other value is converted into this unit so both sides compare on one scale.
        if (thisUnit != otherUnit) {
            otherValue = AreaValue.convert(otherValue, otherUnit, thisUnit);
        }

        // BigDecimal.compareTo ignores scale, so 1.0 and 1.00 compare equal.
        return thisValue.compareTo(otherValue);
    }

    /**
     * Convert an area value to another unit.
     *
     * @param value        original value
     * @param targetedUnit the requested area unit
     * @return converted value
     */
    public static BigDecimal convert(final AreaValue value, final Unit targetedUnit) {
        return convert(value.getValue(), value.getUnit(), targetedUnit);
    }

    /**
     * Convert an area value to another unit.
     *
     * @param value        original value
     * @param sourceUnit   original area unit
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
        // Equal units return the input unrounded; every other path rounds to 10 significant
        // digits.
        if (sourceUnit == targetedUnit) {
            return value;
        }

        // Ten significant digits, half up; e.g. 1 SQMI gives 2589988.110 m² after the multiply.
        MathContext mathContext = new MathContext(10, RoundingMode.HALF_UP);

        BigDecimal sourceUnitFactor = sourceUnit.getBaseUnitFactor();
        // Rejects a factor of zero or below, which the default branch returns, before it could be
        // used as a divisor.
        if (sourceUnitFactor.compareTo(BigDecimal.ZERO) < 1) {
            throw new IllegalArgumentException("An invalid source unit was provided!");
        }
        // Example: 2 HA times 1e4 gives 2e4 SQM.
        BigDecimal baseValue = value.multiply(sourceUnitFactor, mathContext);

        // Converting to the base unit needs only the multiply.
        if (Unit.getBaseUnit() == targetedUnit) {
            return baseValue;
        }

        BigDecimal targetedUnitFactor = targetedUnit.getBaseUnitFactor();
        if (targetedUnitFactor.compareTo(BigDecimal.ZERO) < 1) {
            throw new IllegalArgumentException("An invalid target unit was provided!");
        }
        // Example: 100 SQFT is 9.290304 m², divided by 0.83612736 gives 11.11111111 SQYD.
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
     * Parse an object and return an AreaValue instance (null if parsing is not possible).
     *
     * @param object the object which should be parsed
     * @return the corresponding area instance (null if not parseable)
     */
    public static AreaValue parse(final Object object) {
        return parse(object, null);
    }

    /**
     * Parse an object and return an AreaValue instance (null if parsing is not possible).
     *
     * @param object the object which should be parsed (null is allowed, too)
     * @param unit   the unit of the area (null is allowed, too - equals the default unit)
     * @return the corresponding area instance (null if not parseable)
     */
    public static AreaValue parse(Object object, Unit unit) {
        Object value = object;

        // Already parsed?
        if (value instanceof AreaValue) {
            return (AreaValue) value;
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
            return new AreaValue((BigDecimal) value, unit);

        } else if (value instanceof BigInteger) {
            // longValue loses high bits of a BigInteger beyond the long range.
            return new AreaValue(BigDecimal.valueOf(((Number) value).longValue()), unit);

        } else if (value instanceof Long) {
            return new AreaValue(BigDecimal.valueOf(((Number) value).longValue()), unit);

        } else if (value instanceof Integer) {
            return new AreaValue(BigDecimal.valueOf(((Number) value).longValue()), unit);

        } else if (value instanceof Number) {
            // Other numbers go through their double value, so a Float may gain digits such as 0.1f
            // becoming 0.10000000149011612.
            return new AreaValue(BigDecimal.valueOf(((Number) value).doubleValue()), unit);
        }

        return null;
    }

    @Override
    public void setUnit(Unit unit) {
        // A null unit may be stored here although the constructor never stores one; compareTo
        // substitutes the base unit for it.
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
     * Internal enumeration of an area unit.
     */
    public enum Unit {

        /** Square millimeters (1e-6 square meters) */
        SQMM,

        /** Square centimeters (1e-4 square meters) */
        SQCM,

        /** Square decimeters (1e-2 square meters) */
        SQDM,

        /** Square meters (base unit) */
        SQM,

        /** Ar (1e2 square meters) */
        A,

        /** Hectare (1e4 square meters) */
        HA,

        /** Square kilometers (1e6 square meters) */
        SQKM,

        /** Square inches (0.00064516 square meters) */
        SQIN,

        /** Square feet (0.09290304 square meters) */
        SQFT,

        /** Square yards (0.83612736 square meters) */
        SQYD,

        /** Square rods (25.29285264 square meters) */
        SQRD,

        /** Acres, abbr. ac (4046.8564224 square meters) */
        AC,

        /** Square miles (2589988.110336 square meters) */
        SQMI,;

        /**
         * Returns the default unit for square lengths.
         *
         * @return the default unit
         */
        public static Unit getBaseUnit() {
            return SQM;
        }

        /**
         * Returns the factor to the base area unit which corresponds to that value unit.
         *
         * @return the factor which get used for conversion to the base unit
         */
        public BigDecimal getBaseUnitFactor() {
            switch (this) {
                case SQMM:
                    return new BigDecimal("1e-6");
                case SQCM:
                    return new BigDecimal("1e-4");
                case SQDM:
                    return new BigDecimal("1e-2");
                case SQM:
                    return BigDecimal.ONE;
                case A:
                    return new BigDecimal("1e2");
                case HA:
                    return new BigDecimal("1e4");
                case SQKM:
                    return new BigDecimal("1e6");
                case SQIN:
                    return new BigDecimal("0.00064516");
                case SQFT:
                    return new BigDecimal("0.09290304");
                case SQYD:
                    return new BigDecimal("0.83612736");
                case SQRD:
                    return new BigDecimal("25.29285264");
                case AC:
                    return new BigDecimal("4046.8564224");
                case SQMI:
                    return new BigDecimal("2589988.110336");
                default:
                    // Zero marks an unknown unit; convert rejects it.
                    return BigDecimal.ZERO;
            }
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
                case SQMM:
                    return "mm\u00B2";
                case SQCM:
                    return "cm\u00B2";
                case SQDM:
                    return "dm\u00B2";
                case SQM:
                    return "m\u00B2";
                case A:
                    return "a";
                case HA:
                    return "ha";
                case SQKM:
                    return "km\u00B2";
                case SQIN:
                    return "in\u00B2";
                case SQFT:
                    return "ft\u00B2";
                case SQYD:
                    return "yd\u00B2";
                case SQRD:
                    return "rd\u00B2";
                case AC:
                    return "ac";
                case SQMI:
                    return "mi\u00B2";
            }
            return null;
        }
    }
}
