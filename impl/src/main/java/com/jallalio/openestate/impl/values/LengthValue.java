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
 * Represents a length with a value and a unit.
 */
public class LengthValue extends Number implements UnitValue<LengthValue.Unit>, Comparable<LengthValue> {

    /**
     * The default logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(LengthValue.class);

    /**
     * The numeric value.
     */
    private BigDecimal value;

    /**
     * The length unit.
     */
    private Unit unit;

    /**
     * Initialize an empty length value.
     */
    public LengthValue() {
        this(null, null);
    }

    /**
     * Initialize a length value.
     *
     * @param value the numeric value
     * @param unit  the length unit (<code>null</code> means a default value)
     */
    public LengthValue(final BigDecimal value, final Unit unit) {
        this.value = value;
        this.unit = (unit != null) ? unit : Unit.getBaseUnit();
    }

    @SuppressFBWarnings(value = "EQ_COMPARETO_USE_OBJECT_EQUALS", justification = "Comparison does not use equals() - possibly a bug in FindBugs.")
    @Override
    public int compareTo(LengthValue o) {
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
            otherValue = LengthValue.convert(otherValue, otherUnit, thisUnit);
        }

        // Scale is ignored, so 1.0 equals 1.00.
        return thisValue.compareTo(otherValue);
    }

    /**
     * Convert a length value to another unit.
     *
     * @param value        original value
     * @param targetedUnit the requested length unit
     * @return converted value
     */
    public static BigDecimal convert(final LengthValue value, final Unit targetedUnit) {
        return convert(value.getValue(), value.getUnit(), targetedUnit);
    }

    /**
     * Convert a length value to another unit.
     *
     * @param value        original value
     * @param sourceUnit   original length unit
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
        // Example: 3 FT times 0.3048 gives 0.9144 M.
        BigDecimal baseValue = value.multiply(sourceUnitFactor, mathContext);

        // Converting to the base unit needs only the multiply.
        if (Unit.getBaseUnit() == targetedUnit) {
            return baseValue;
        }

        BigDecimal targetedUnitFactor = targetedUnit.getBaseUnitFactor();
        if (targetedUnitFactor.compareTo(BigDecimal.ZERO) < 1) {
            throw new IllegalArgumentException("An invalid target unit was provided!");
        }
        // Example: 1 MI is 1609.344 m, divided by 0.9144 gives 1760 YD.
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
     * Parse an object and return a LengthValue instance (null if parsing is not possible).
     *
     * @param object the object which should be parsed
     * @return the corresponding length instance (null if not parseable)
     */
    public static LengthValue parse(final Object object) {
        return parse(object, null);
    }

    /**
     * Parse an object and return a LengthValue instance (null if parsing is not possible).
     *
     * @param object the object which should be parsed (null is allowed, too)
     * @param unit   the unit of the length (null is allowed, too - equals the default unit)
     * @return the corresponding length instance (null if not parseable)
     */
    public static LengthValue parse(Object object, Unit unit) {
        Object value = object;

        // Already parsed?
        if (value instanceof LengthValue) {
            return (LengthValue) value;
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
            return new LengthValue((BigDecimal) value, unit);

        } else if (value instanceof BigInteger) {
            // longValue loses high bits of a BigInteger beyond the long range.
            return new LengthValue(BigDecimal.valueOf(((Number) value).longValue()), unit);

        } else if (value instanceof Long) {
            return new LengthValue(BigDecimal.valueOf(((Number) value).longValue()), unit);

        } else if (value instanceof Integer) {
            return new LengthValue(BigDecimal.valueOf(((Number) value).longValue()), unit);

        } else if (value instanceof Number) {
            // Other numbers go through their double value, so a Float may gain extra digits.
            return new LengthValue(BigDecimal.valueOf(((Number) value).doubleValue()), unit);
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
     * Internal enumeration of a length unit.
     */
    public enum Unit {

        /** Millimeter, abbr. mm (1e-3 meters) */
        MM,

        /** Centimeter, abbr. cm (1e-2 meters) */
        CM,

        /** Decimeter, abbr. dm (1e-1 meters) */
        DM,

        /** Meter, abbr. m (base unit) */
        M,

        /** Kilometer, abbr. km (1e3 meters) */
        KM,

        /** Inch, abbr. in (0.0254 meters) */
        IN,

        /** Foot, abbr. ft (0.3048 meters) */
        FT,

        /** Yard, abbr. yd (0.9144 meters) */
        YD,

        /** Mile, abbr. mi (1609.344 meters) */
        MI,;

        /**
         * Returns the default unit for lengths.
         *
         * @return the default unit
         */
        public static Unit getBaseUnit() {
            return M;
        }

        /**
         * Returns the factor to the base length unit which corresponds to that value unit.
         *
         * @return the factor which get used for conversion to the base unit
         */
        public BigDecimal getBaseUnitFactor() {
            switch (this) {
                case MM:
                    return new BigDecimal("1e-3");
                case CM:
                    return new BigDecimal("1e-2");
                case DM:
                    return new BigDecimal("1e-1");
                case M:
                    return BigDecimal.ONE;
                case KM:
                    return new BigDecimal("1e3");
                case IN:
                    return new BigDecimal("0.0254");
                case FT:
                    return new BigDecimal("0.3048");
                case YD:
                    return new BigDecimal("0.9144");
                case MI:
                    return new BigDecimal("1609.344");
            }
            // Zero marks an unknown unit; convert rejects it.
            return BigDecimal.ZERO;
        }

        @Override
        public String toString() {
            return write();
        }

        /**
         * Returns the abbreviation of the current unit.
         *
         * @return readable name
         */
        public String write() {
            switch (this) {
                case MM:
                    return "mm";
                case CM:
                    return "cm";
                case DM:
                    return "dm";
                case M:
                    return "m";
                case KM:
                    return "km";
                case IN:
                    return "in";
                case FT:
                    return "ft";
                case YD:
                    return "yd";
                case MI:
                    return "mi";
            }
            return null;
        }
    }
}
