/*
 * Stores a set of options from one enum type as an array and converts it to and from XML, display
 * text and loose input. Subclasses supply lookup by name, the full option list and the typed array
 * builder. parseNode and parseValue reduce their input to names, resolve them with getOption and
 * pass the results to getOptionsArray. The static helpers read, replace, add or remove options on
 * an EstateImpl by building a new implementation and putting it back, logging and swallowing
 * exceptions.
 */
package com.jallalio.openestate.impl.attribs;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.utils.Translatable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Attribute;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This attribute is able to store several options of an enum.
 *
 * @param <OptionType> Internal enum type of the options.
 */
public abstract class ComplexEnumAttrib<OptionType extends Enum>
        extends ComplexAttrib<OptionType[]>
{

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(ComplexEnumAttrib.class);

    private OptionType[] value = null;


    protected ComplexEnumAttrib(OpenEstateAttrib attrib, OptionType[] value)
    {
        super(attrib, null);
        // setValue runs only for a non-null array, so a null argument leaves the attribute empty.
        if (value != null) {
            setValue(value);
        }
    }


    protected static Enum[] get(EstateImpl estate, OpenEstateAttrib attrib)
    {
        try {
            // Works on the raw type, so callers get a plain Enum[]; an attribute of another kind
            // makes the cast throw, which is logged and yields null.
            ComplexEnumAttrib a = (ComplexEnumAttrib) estate.getAttribute(attrib);
            return (a != null) ? a.getValue() : null;
        }
        catch (Exception ex) {
            LOGGER.warn("Can't read attribute \"" + attrib + "\" as Enum[]!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }


    protected static String getAsString(EstateImpl estate, OpenEstateAttrib attrib, String defaultValue)
    {
        return getAsString(estate, attrib, defaultValue, null);
    }


    protected static String getAsString(EstateImpl estate, OpenEstateAttrib attrib, String defaultValue, Locale locale)
    {
        try {
            AbstractAttribImpl a = estate.getAttribute(attrib);
            String value = (a != null) ? a.getFormattedValue(locale) : null;
            // Blank text, including the empty string produced for no options, falls back to
            // defaultValue, as does any exception.
            return (!StringUtils.isBlank(value)) ? value : defaultValue;
        }
        catch (Exception ex) {
            LOGGER.warn("Can't read attribute \"" + attrib + "\" as String!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return defaultValue;
        }
    }


    @Override
    public OptionType[] getDefaultValue()
    {
        // The default is whatever the subclass builds from a null collection.
        return getOptionsArray(null);
    }


    @Override
    public String getFormattedValue(OptionType[] value, Locale locale, String pattern)
    {
        // A null or empty array gives an empty string; otherwise the translations are joined in
        // array order, so options translated as Balcony and Garden give "Balcony, Garden".
        if (ArrayUtils.isEmpty(value)) {
            return StringUtils.EMPTY;
        }
        List<String> names = new ArrayList<>();
        for (OptionType option : value) {
            names.add(getOptionTranslation(option, locale));
        }
        return StringUtils.join(names, ", ");
    }


    public abstract OptionType getOption(String name);


    public abstract OptionType[] getOptions();


    public abstract OptionType[] getOptionsArray(Collection<OptionType> options);


    public final String getOptionTranslation(Enum option, Locale locale)
    {
        // Translatable options use their locale text; others fall back to the constant name, and a
        // null option gives null.
        return (option instanceof Translatable) ? ((Translatable) option).getTranslation(locale) : ((option != null) ? option.name() : null);
    }


    @Override
    public OptionType[] getValue()
    {
        return value;
    }


    protected static boolean hasOption(EstateImpl estate, OpenEstateAttrib attrib, Enum option)
    {
        Enum[] values = get(estate, attrib);
        // False when the attribute is missing or unreadable, or when the option is null.
        return values != null && option != null && ArrayUtils.contains(values, option);
    }


    @Override
    public boolean hasEmptyValue()
    {
        return ArrayUtils.isEmpty(value);
    }


    @Override
    protected OptionType[] parseNode(Element node)
    {
        if (node == null) {
            return null;
        }
        // a single option as text, else one attribute per option with "true" or "false"
        OptionType single = getOption(StringUtils.trimToEmpty(node.getText()));
        // When the trimmed text names an option, it becomes the only option and the attributes are
        // not read.
        if (single != null) {
            return getOptionsArray(Arrays.asList(single));
        }
        List<OptionType> options = new ArrayList<>();
        for (Attribute attr : node.attributes()) {
            OptionType option = getOption(attr.getName());
            // Only attributes named after an option whose value is "true", ignoring case, are
            // kept, in attribute order; values such as yes or 1 count as false.
            if (option != null && Boolean.parseBoolean(attr.getValue())) {
                options.add(option);
            }
        }
        return getOptionsArray(options);
    }


    /**
     * Converts an option name, an array or a collection of option names or options into options.
     */
    @Override
    public OptionType[] parseValue(Object value)
    {
        if (value == null) {
            return null;
        }
        Collection<?> items;
        if (value instanceof Collection) {
            items = (Collection<?>) value;
        }
        else if (value instanceof Object[]) {
            items = Arrays.asList((Object[]) value);
        }
        else {
            // Any other input is split on commas, with empty pieces dropped, so " A, B ,A" becomes
            // " A", " B " and "A".
            items = Arrays.asList(StringUtils.split(value.toString(), ","));
        }
        List<OptionType> options = new ArrayList<>();
        for (Object item : items) {
            // Enum items are matched by name(), so a constant of another enum type with the same
            // name maps to this type's option; other items are matched by their trimmed text.
            // Unknown names and repeats are dropped, and first-seen order is kept.
            OptionType option = (item instanceof Enum) ? getOption(((Enum) item).name()) : getOption(StringUtils.trimToEmpty(String.valueOf(item)));
            if (option != null && !options.contains(option)) {
                options.add(option);
            }
        }
        return getOptionsArray(options);
    }


    protected static void put(EstateImpl estate, OpenEstateAttrib attrib, Enum[] options)
    {
        try {
            // A null or empty array removes the attribute instead of storing an empty one.
            if (ArrayUtils.isEmpty(options)) {
                estate.removeAttribute(attrib);
                return;
            }
            ComplexEnumAttrib a = (ComplexEnumAttrib) attrib.createImpl();
            // The options are passed through parseValue, which keeps only names the new
            // implementation recognises and drops repeats.
            a.setValue(a.parseValue(options));
            estate.putAttribute(a);
        }
        catch (Exception ex) {
            LOGGER.warn("Can't put enum attribute \"" + attrib + "\"!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }


    protected static void put(EstateImpl estate, OpenEstateAttrib attrib, String[] optionIds)
    {
        try {
            ComplexEnumAttrib a = (ComplexEnumAttrib) attrib.createImpl();
            // The new implementation only parses the ids; a null array goes on as null and removes
            // the attribute.
            put(estate, attrib, (optionIds != null) ? a.parseValue(optionIds) : null);
        }
        catch (Exception ex) {
            LOGGER.warn("Can't put enum attribute \"" + attrib + "\"!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }


    protected static void putOption(EstateImpl estate, OpenEstateAttrib attrib, Enum option)
    {
        Enum[] values = get(estate, attrib);
        // A null option, or one already present, leaves the estate untouched; otherwise the
        // attribute is rewritten with the option appended at the end.
        if (option != null && !ArrayUtils.contains(values, option)) {
            put(estate, attrib, (values != null) ? ArrayUtils.add(values, option) : new Enum[]{option});
        }
    }


    protected static void putOption(EstateImpl estate, OpenEstateAttrib attrib, String optionId)
    {
        try {
            ComplexEnumAttrib a = (ComplexEnumAttrib) attrib.createImpl();
            // An id that getOption does not know gives null, so nothing is added.
            putOption(estate, attrib, a.getOption(optionId));
        }
        catch (Exception ex) {
            LOGGER.warn("Can't put enum option \"" + optionId + "\"!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }


    protected static void removeOption(EstateImpl estate, OpenEstateAttrib attrib, Enum option)
    {
        Enum[] values = get(estate, attrib);
        if (option != null && ArrayUtils.contains(values, option)) {
            // Removing the last option leaves an empty array, which put turns into removing the
            // attribute.
            put(estate, attrib, ArrayUtils.removeElement(values, option));
        }
    }


    protected static void removeOption(EstateImpl estate, OpenEstateAttrib attrib, String optionId)
    {
        try {
            ComplexEnumAttrib a = (ComplexEnumAttrib) attrib.createImpl();
            removeOption(estate, attrib, a.getOption(optionId));
        }
        catch (Exception ex) {
            LOGGER.warn("Can't remove enum option \"" + optionId + "\"!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }


    @Override
    public void setValue(OptionType[] value)
    {
        this.value = value;
    }


    @Override
    protected void writeNode(Element node, OptionType[] value)
    {
        // A null value writes nothing. Otherwise every option of the type gets an attribute named
        // after it with true or false, so options that are not selected appear as well.
        if (node == null || value == null) {
            return;
        }
        List<OptionType> selected = Arrays.asList(value);
        for (OptionType option : getOptions()) {
            node.addAttribute(option.name(), String.valueOf(selected.contains(option)));
        }
    }

}
