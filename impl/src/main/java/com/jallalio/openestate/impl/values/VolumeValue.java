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
 * The class VolumeValue is used to store numbers with an additional property
 * for the unit of measurement.
 * <p>
 * This may be used for the storage of volumes.
 */
public class VolumeValue extends Number implements UnitValue<VolumeValue.Unit>, Comparable<VolumeValue> {
    private static final Logger LOGGER = LoggerFactory.getLogger(VolumeValue.class);

    /**
     * Stores one of the known volume units within the model implementation.
     */
    public enum Unit {

        /**
         * Millilitre.
         */
        ML,
        /**
         * Litre.
         */
        L,
        /**
         * Cubic metre.
         */
        CUM,
        /**
         * Cubic inch.
         */
        CUIN,
        /**
         * Cubic foot.
         */
        CUFT,
        /**
         * Cubic yard.
         */
        CUYD,
        /**
         * Gallon.
         */
        GAL,
        /**
         * Barrel.
         */
        BL;


        /**
         * Returns the base unit that is the most important unit of measurement
         * for volumes. All other volume units are based on this unit while the
         * reference to each unit is called an conversion factor.
         *
         * @return the base unit
         */
        public static Unit getBaseUnit() {
            // Every factor in getBaseUnitFactor() is expressed in cubic metres, so changing the
            // base unit means rewriting all of them.
            return CUM;
        }


        /**
         * Returns the conversion factor to convert a value unit (as the enum
         * represents it) to the base unit.
         *
         * @return the conversion factor
         */
        public BigDecimal getBaseUnitFactor() {
            switch (this) {
                case ML:
                    // 1 ml is 1e-6 m³, so 1 l converts to 1e-3 / 1e-6 = 1000 ml.
                    return new BigDecimal("1e-6");
                case L:
                    return new BigDecimal("1e-3");
                case CUM:
                    return BigDecimal.ONE;
                case CUIN:
                    return new BigDecimal("0.000016387064");
                case CUFT:
                    return new BigDecimal("0.028316846592");
                case CUYD:
                    return new BigDecimal("0.764554857984");
                case GAL:
                    return new BigDecimal("0.00454609");
                case BL:
                    return new BigDecimal("0.159113");
                default:
                    // A zero factor is refused by convert(), so a unit without a case here cannot
                    // be converted.
                    return BigDecimal.ZERO;
            }
        }


        @Override
        public String toString() {
            // Uses the symbol from write(), for example "m³" rather than the constant name "CUM".
            return write();
        }


        /**
         * Returns a human-friendly {@code String} representation of this unit.
         *
         * @return the {@code String} representation
         */
        public String write() {
            switch (this) {
                case ML:
                    return "ml";
                case L:
                    return "l";
                case CUM:
                    return "m\u00B3";
                case CUIN:
                    return "in\u00B3";
                case CUFT:
                    return "ft\u00B3";
                case CUYD:
                    return "yd\u00B3";
                case GAL:
                    return "gal";
                case BL:
                    return "bl";
                default:
                    // Only reached by a constant that has no case above.
                    return null;
            }
        }

    }

    private BigDecimal value;
    private Unit unit;


    /**
     * Initializes an empty instance.
     */
    public VolumeValue() {
        this(null, null);
    }


    /**
     * Initializes an instance with additional settings.
     * <p>
     * If the parameter {@code unit} is {@code null}, the base unit returned by
     * {@link Unit#getBaseUnit()} is used.
     *
     * @param value the value
     * @param unit  the unit
     */
    public VolumeValue(BigDecimal value, Unit unit) {
        this.value = value;
        // A null unit falls back to the base unit. setUnit() has no such fallback.
        this.unit = unit != null ? unit : Unit.getBaseUnit();
    }


    @Override
    @SuppressFBWarnings(value = "EQ_COMPARETO_USE_OBJECT_EQUALS",
            justification = "Comparison does not use equals() - possibly a bug in FindBugs.")
    public int compareTo(VolumeValue o) {
        // Nulls sort last: a null argument or a null value orders after any instance with a value.
        // Two null values compare equal whatever their units.
        if (o == null) return -1;
        BigDecimal v0 = getValue();
        BigDecimal v1 = o.getValue();
        if (v0 == null && v1 == null) return 0;
        if (v0 == null) return 1;
        if (v1 == null) return -1;

        // convert the other value into the unit of this value
        Unit unit0 = getUnit();
        // The unit may still be null after setUnit(null), so it falls back to the base unit here
        // as it does in the constructor.
        if (unit0 == null) unit0 = Unit.getBaseUnit();
        Unit unit1 = o.getUnit();
        if (unit1 == null) unit1 = Unit.getBaseUnit();
        // Only the other value is converted, into this value's unit, so it takes the 10-digit
        // rounding. Values that differ only beyond that precision compare as 0.
        if (unit0 != unit1) v1 = convert(v1, unit1, unit0);

        // compare values
        return v0.compareTo(v1);
    }


    /**
     * Converts the numerical (floating point) value of the parameter {@code
     * value} to fit the volume unit provided as the parameter {@code target}.
     * <p>
     * The value is converted to the base unit first and afterwards to the
     * target unit.
     *
     * @param value  the volume value
     * @param target the conversion target unit
     * @return the converted volume value
     */
    public static BigDecimal convert(VolumeValue value, Unit target) {
        return convert(value.getValue(), value.getUnit(), target);
    }


    /**
     * Converts a volume {@code value} from volume unit {@code source} to volume
     * unit {@code target}.
     * <p>
     * The value is converted to the base unit first and afterwards to the
     * target unit.
     *
     * @param value  the volume value
     * @param source the unit to convert from
     * @param target the unit to convert to
     * @return the converted volume value
     */
    public static BigDecimal convert(BigDecimal value, Unit source, Unit target) {
        if (source == null) {
            throw new IllegalArgumentException("Invalid source unit!");
        }
        if (target == null) {
            throw new IllegalArgumentException("Invalid target unit!");
        }
        // Equal units return the value untouched: it is not rounded, and a null value passes
        // through. For any other pair, a null value reaches multiply().
        if (source == target) {
            return value;
        }
        // All conversions are rounded to 10 significant digits (HALF_UP), applied after each step.
        // For example, 1 ft³ to litres gives 0.028316846592 rounded to 0.02831684659 m³, then
        // divided by 0.001 to give 28.31684659 l.
        MathContext mc = new MathContext(10, RoundingMode.HALF_UP);

        // convert to base unit
        BigDecimal unitFactor = source.getBaseUnitFactor();
        // compareTo yields -1, 0 or 1, so "< 1" rejects any factor that is zero or negative,
        // including the ZERO default of getBaseUnitFactor().
        if (unitFactor.compareTo(BigDecimal.ZERO) < 1) {
            throw new IllegalArgumentException("An invalid source unit was provided!");
        }
        value = value.multiply(unitFactor, mc);
        // Returning here when converting into the base unit skips the division and its second
        // rounding.
        if (Unit.getBaseUnit() == target) {
            return value;
        }

        // convert from base unit to target value
        unitFactor = target.getBaseUnitFactor();
        if (unitFactor.compareTo(BigDecimal.ZERO) < 1) {
            throw new IllegalArgumentException("An invalid target unit was provided!");
        }
        value = value.divide(unitFactor, mc);
        return value;
    }


    @Override
    public double doubleValue() {
        // A missing value throws instead of defaulting to zero. The same holds for the other
        // Number accessors.
        if (value == null) {
            throw new NullPointerException("Unknown value!");
        }
        return value.doubleValue();
    }


    @Override
    public float floatValue() {
        if (value == null) {
            throw new NullPointerException("Unknown value!");
        }
        return value.floatValue();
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
        if (value == null) {
            throw new NullPointerException("Unknown value!");
        }
        return value.intValue();
    }


    @Override
    public long longValue() {
        if (value == null) {
            throw new NullPointerException("Unknown value!");
        }
        return value.longValue();
    }


    /**
     * Converts the provided object into a {@code VolumeValue} object when
     * possible.
     * <p>
     * If the object is already an instance of {@code VolumeValue}, the object
     * itself is returned.
     * <p>
     * Likewise, when the object is a String instance, it is parsed to
     * initialize a VolumeValue instance.
     * <p>
     * Finally the object types {@link BigDecimal}, {@link BigInteger},
     * {@link Long} and {@link Integer} are supported too. Any other
     * {@code Number} object is converted into a floating point value and
     * copied into a new VolumeValue instance.
     * <p>
     * In all other cases the result is {@code null}.
     * <p>
     * For all created instances the base unit is used to express the value.
     *
     * @param v the (volume) object
     * @return the parsed object
     */
    public static VolumeValue parse(Object v) {
        return parse(v, null);
    }


    /**
     * Converts the provided object into a {@code VolumeValue} object when
     * possible.
     * <p>
     * Works exactly as {@link #parse(Object)}.
     * However in contrast to that method, this method allows to define the
     * volume unit of the target instance if necessary.
     *
     * @param v    the (volume) object
     * @param unit the volume units
     * @return the parsed object
     */
    public static VolumeValue parse(Object v, Unit unit) {
        // An existing VolumeValue is returned as is, and the unit argument is ignored for it.
        if (v instanceof VolumeValue) return (VolumeValue) v;
        if (unit == null) {
            unit = Unit.getBaseUnit();
        }

        // convert objects to numbers
        if (v instanceof String) {
            // A string that yields no Number here falls through to the final null result.
            v = OpenEstateUtils.parseNumber((String) v);
        }

        // number to local object
        if (v instanceof BigDecimal) {
            return new VolumeValue((BigDecimal) v, unit);
        }
        if (v instanceof BigInteger) {
            return new VolumeValue(BigDecimal.valueOf(((Number) v).longValue()), unit);
        }
        if (v instanceof Long) {
            return new VolumeValue(BigDecimal.valueOf(((Number) v).longValue()), unit);
        }
        if (v instanceof Integer) {
            return new VolumeValue(BigDecimal.valueOf(((Number) v).longValue()), unit);
        }

        // more generic number conversions
        if (v instanceof Number) {
            // BigDecimal.valueOf(double) goes through Double.toString, so a Float 0.1f is stored
            // as 0.10000000149011612.
            return new VolumeValue(BigDecimal.valueOf(((Number) v).doubleValue()), unit);
        }

        // can not be converted
        return null;
    }


    @Override
    public void setUnit(Unit value) {
        this.unit = value;
    }


    @Override
    public void setValue(BigDecimal value) {
        this.value = value;
    }


    @Override
    public String toString() {
        // Only the number is printed, without the unit.
        return value != null ? value.toString() : "null";
    }

}
