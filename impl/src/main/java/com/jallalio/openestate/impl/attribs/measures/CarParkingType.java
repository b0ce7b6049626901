package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.utils.Translatable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.xnap.commons.i18n.I18n;

/**
 * One or more car parking types.
 */
@SuppressWarnings("unused")
public final class CarParkingType extends ComplexEnumAttrib<CarParkingType.Option>
{
    /**
     * Constructs a new enumeration attribute.
     */
    public CarParkingType()
    {
        // This key must match the one used by the static accessors below, or instance values and
        // estate lookups would refer to different attributes.
        super(OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, null);
    }


    /**
     * Constructs a new enumeration attribute with an initial value.
     *
     * @param value one of the {@link Option Options}, or {@code null}
     */
    public CarParkingType(Option value)
    {
        // A single option is wrapped in a one-element array; null stays null, so the attribute
        // starts with no value.
        this((value!=null ? new Option[]{value} : null));
    }


    /**
     * Constructs a new enumeration attribute with an initial value.
     *
     * @param values some of the {@link Option Options}, or {@code null}
     */
    public CarParkingType(Option[] values)
    {
        this();
        // A null array leaves the attribute without a value instead of setting an empty one.
        if( values!=null )
        {
            setValue(values);
        }
    }


    /**
     * Gets an enumeration attribute's values list.
     *
     * @param e the estate
     *
     * @return the values or {@code null} if no value exists
     */
    public static Option[] get(EstateImpl e)
    {
        // The cast relies on the inherited getter returning an Option array for this key.
        return (Option[]) get(e, OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE);
    }


    /**
     * Gets an enumeration attribute's values list.
     *
     * @param e the estate
     *
     * @return the values, empty if no value exists
     */
    public static List<Option> getAsList(EstateImpl e)
    {
        // A fresh mutable list is returned, and it is never null, so callers can add to it without
        // changing the estate.
        List<Option> list = new ArrayList<Option>();
        Option[] opts = CarParkingType.get(e);
        // With no stored value the list stays empty.
        if( opts!=null )
        {
            list.addAll(Arrays.asList(opts));
        }
        return list;
    }


    /**
     * Gets an enumeration attribute's values list as string with the specified separator.
     *
     * @param e the estate
     * @param sep the separator sequence
     *
     * @return the values as string or {@code null} if no value exists
     */
    public static String getAsString(EstateImpl e, String sep)
    {
        return getAsString(e, OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, sep);
    }


    /**
     * Gets an enumeration attribute's values as string with the specified separator.
     * The option's names are translated according to the specified locale.
     *
     * @param e the estate
     * @param sep the separator sequence
     * @param l the locale
     *
     * @return the values as string or {@code null} if no values exist
     */
    public static String getAsString(EstateImpl e, String sep, Locale l)
    {
        return getAsString(e, OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, sep, l);
    }


    @Override
    public Option getOption(String name)
    {
        // Option.valueOf throws for a null or unknown name, so catching here makes any
        // unrecognised name yield null instead of an exception.
        try
        {
            // Lookup uses the enum constant names, so renaming a constant breaks stored or passed
            // option names.
            return Option.valueOf(name);
        }
        catch( Exception ignored )
        {
            return null;
        }
    }


    @Override
    public Option[] getOptions()
    {
        return Option.values();
    }


    @Override
    public Option[] getOptionsArray(Collection<Option> options)
    {
        // Null and empty input both give an empty array, never null.
        return ((options==null || options.isEmpty() ? new Option[]{} : options.toArray(new Option[options.size()])));
    }


    /**
     * Returns whether the attribute's value list contains a specified option.
     *
     * @param e the estate
     * @param o the option to test
     *
     * @return true, if the option was found, otherwise false
     */
    public static boolean hasOption(EstateImpl e, Option o)
    {
        return hasOption(e, OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, o);
    }


    /**
     * Puts an enumeration attribute's values to an estate.
     *
     * @param e the estate
     * @param options the options
     */
    public static void put(EstateImpl e, Option[] options)
    {
        put(e, OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, options);
    }


    /**
     * Puts an enumeration attribute's values to an estate.
     *
     * @param e the estate
     * @param options the option names
     */
    public static void put(EstateImpl e, String[] options)
    {
        // Names go through the same lookup as getOption, so unknown names do not match any option.
        put(e, OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, options);
    }


    /**
     * Puts a selected option to the attribute's value list.
     *
     * @param e the estate
     * @param option the option
     */
    public static void putOption(EstateImpl e, Option option)
    {
        putOption(e, OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, option);
    }


    /**
     * Puts a selected option to the attribute's value list.
     *
     * @param e the estate
     * @param option the option name
     */
    public static void putOption(EstateImpl e, String option)
    {
        putOption(e, OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, option);
    }


    /**
     * Deletes an option from the attribute's value list.
     *
     * @param e the estate
     * @param option the option
     */
    public static void removeOption(EstateImpl e, Option option)
    {
        removeOption(e, OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, option);
    }


    /**
     * Deletes an option from the attribute's value list.
     *
     * @param e the estate
     * @param option the option name
     */
    public static void removeOption(EstateImpl e, String option)
    {
        removeOption(e, OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, option);
    }


    /**
     * The available options.
     */
    public enum Option implements Translatable
    {
        /**
         * I18n.marktr only marks the text for translation extraction; the text itself is stored as
         * the lookup key, so changing it requires matching translation entries.
         */
        GARAGE(I18n.marktr("garage")),
        OUTDOOR(I18n.marktr("outdoor car parking space")),
        CARPORT(I18n.marktr("carport")),
        AT_MULTI_STOREY_CAR_PARK(I18n.marktr("in parking structure")),
        AT_UNDERGROUND_CAR_PARK(I18n.marktr("in underground parking")),
        DUPLEX_GARAGE(I18n.marktr("duplex garage")),
        DOUBLE_GARAGE(I18n.marktr("double garage")),
        GENERAL(I18n.marktr("car parking space")),
        COMMUNAL(I18n.marktr("communal car parking space"));

        private final String i18nKey;

        Option(String i18nKey)
        {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation()
        {
            // A null locale is passed on to the utility, which decides the fallback.
            return getTranslation(null);
        }

        @Override
        public String getTranslation(Locale l)
        {
            return OpenEstateUtils.getI18nString(this.i18nKey, l);
        }
    }
}
