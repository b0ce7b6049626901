package com.jallalio.openestate.impl.attribs.features;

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
 * Describes special rooms of the estate.
 */
public final class ResidentialRooms extends ComplexEnumAttrib<ResidentialRooms.Option> {

    /**
     * Creates a new empty attribute for <i>residential rooms</i> settings of the estate.
     */
    public ResidentialRooms() {
        // The empty attribute starts with no value under FEATURES_RESIDENTIAL_ROOMS; every static
        // helper below uses this same key, so it must not change in one place only.
        super(OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS, null);
    }

    /**
     * Creates a new attribute filled with the given <i>residential rooms</i> settings of the estate.
     *
     * @param value residential rooms setting of the attribute
     */
    public ResidentialRooms(Option value) {
        // A null option yields an attribute with no value rather than an array holding null.
        this((value != null) ? new Option[]{value} : null);
    }

    /**
     * Creates a new attribute filled with the given <i>residential rooms</i> settings of the estate.
     *
     * @param value residential rooms settings of the attribute
     */
    public ResidentialRooms(Option[] value) {
        // Delegates to the empty constructor first, so the key is set before any value is stored.
        this();

        // A null array leaves the attribute empty; setValue is only called with a real array.
        if (value != null) {
            setValue(value);
        }
    }

    /**
     * Gets <i>residential rooms</i> information from the estate.
     *
     * @param estate an estate
     * @return residential rooms settings of the estate
     */
    public static Option[] get(EstateImpl estate) {
        // The cast relies on values under this key being stored as Option arrays; anything else
        // stored there fails here with a ClassCastException.
        return (Option[]) get(estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS);
    }

    /**
     * Gets <i>residential rooms</i> information from the estate.
     *
     * @param estate an estate
     * @return residential rooms settings of the estate
     */
    public static List<Option> getAsList(EstateImpl estate) {
        // A fresh list is returned every time, so callers may modify it without touching the
        // estate.
        List<Option> list = new ArrayList<Option>();

        Option[] array = get(estate);
        // A missing attribute gives an empty list, never null.
        if (array != null) {
            list.addAll(Arrays.asList(array));
        }

        return list;
    }

    /**
     * Returns textual estate attribute description for listing/table views.
     *
     * @param estate an estate
     * @param separator The plain text that separates list items.
     * @return estate attribute description
     */
    public static String getAsString(EstateImpl estate, String separator) {
        return getAsString(estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS, separator);
    }

    /**
     * Returns textual estate attribute description for
     * listing/table views.
     *
     * @param estate An estate object.
     * @param separator The plain text that separates list items.
     * @param locale language used to translate enumeration values
     * @return estate attribute description
     */
    public static String getAsString(EstateImpl estate, String separator, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS, separator, locale);
    }

    /**
     * Returns an enumeration option for the given enumeration option key.
     *
     * @param key enumeration option key
     * @return enumeration option, or <code>null</code> if the key is unknown
     */
    @Override
    public Option getOption(String key) {
        try {
            // valueOf matches the constant name exactly and is case sensitive, so "ATTIC" resolves
            // but "attic" does not.
            return Option.valueOf(key);
        } catch (Exception ex) {
            // An unknown key, or a null key, gives null instead of an exception, so callers must
            // check for null.
            return null;
        }
    }

    /**
     * Returns all possible enumeration options of this attribute.
     *
     * @return enumeration options
     */
    @Override
    public Option[] getOptions() {
        // Returns a new array in declaration order on every call, so callers may change it freely.
        return Option.values();
    }

    /**
     * Returns an array filled with all the options in this collection.
     *
     * @param collection collection of options
     * @return array of options
     */
    @Override
    public Option[] getOptionsArray(Collection<Option> collection) {
        // Null and empty collections both give a zero-length array, never null.
        if (collection == null || collection.isEmpty()) {
            return new Option[0];
        } else {
            // Order follows the collection's iterator, and any duplicates are kept.
            return collection.toArray(new Option[collection.size()]);
        }
    }

    /**
     * Checks if the estate has a specified <i>residential rooms</i> setting notice.
     *
     * @param estate an estate
     * @param value setting value to be checked
     * @return <code>true</code> if the estate has the specified setting
     */
    public static boolean hasOption(EstateImpl estate, Option value) {
        return hasOption(estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS, value);
    }

    /**
     * Adds <i>residential rooms</i> settings to the estate.
     *
     * @param estate an estate
     * @param value setting values to be added
     */
    public static void put(EstateImpl estate, Option[] value) {
        put(estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS, value);
    }

    /**
     * Adds <i>residential rooms</i> settings to the estate.
     *
     * @param estate an estate
     * @param value setting values to be added
     */
    public static void put(EstateImpl estate, String[] value) {
        put(estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS, value);
    }

    /**
     * Adds a <i>residential rooms</i> setting to the estate.
     *
     * @param estate an estate
     * @param value setting value to be added
     */
    public static void putOption(EstateImpl estate, Option value) {
        putOption(estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS, value);
    }

    /**
     * Adds a <i>residential rooms</i> setting to the estate.
     *
     * @param estate an estate
     * @param value setting value to be added
     */
    public static void putOption(EstateImpl estate, String value) {
        putOption(estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS, value);
    }

    /**
     * Removes a <i>residential rooms</i> setting from the estate.
     *
     * @param estate an estate
     * @param value setting value to be removed
     */
    public static void removeOption(EstateImpl estate, Option value) {
        removeOption(estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS, value);
    }

    /**
     * Removes a <i>residential rooms</i> setting from the estate.
     *
     * @param estate an estate
     * @param value setting value to be removed
     */
    public static void removeOption(EstateImpl estate, String value) {
        removeOption(estate, OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS, value);
    }

    /**
     * Different <i>residential rooms</i> equipments of the estate.
     */
    public enum Option implements Translatable {

        /**
         * Storage room for bicycles. (German: Fahrradkeller)
         */
        BICYCLE_ROOM(I18n.marktr("bicycle room")),
        /**
         * cellar
         */
        STORAGE_ROOM(I18n.marktr("storage room")),
        /**
         * washing / drying room
         */
        WASHING_DRYING_ROOM(I18n.marktr("washing / drying room")),
        /**
         * Toilet for guests in addition to other bathrooms
         */
        GUEST_TOILET(I18n.marktr("guest toilet")),
        /**
         * separate eating space
         */
        DINING_ROOM(I18n.marktr("dining room")),
        /**
         * A large storage area in the uppermost part of the house.
         */
        ATTIC(I18n.marktr("attic")),
        /**
         * Room, such as a basement or spare room, in which household hobbies can be done. 
         * Workshop rooms belong to this conpept.
         */
        HOBBY_ROOM(I18n.marktr("hobby room")),
        /**
         * boiler room
         * in most cases boiler room contains the central heating service of the object
         */
        BOILER_ROOM(I18n.marktr("boiler room")),
        /**
         * underground cellar, under the level of floor in the building
         */
        WINE_CELLAR(I18n.marktr("wine cellar")),
        /**
         * room for a person to change clothes
         */
        DRESSING_ROOM(I18n.marktr("dressing room")),
        /**
         * special room where, in addition to books, there is a pleasant atmosphere for reading
         */
        LIBRARY(I18n.marktr("library"));
        /**
         * The untranslated English text, marked with marktr so the message extractor finds it; it
         * is translated only when getTranslation is called.
         */
        private final String i18nKey;

        private Option(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            // The cast picks the Locale overload; a null locale is handed to getI18nString to
            // choose its default language.
            return getTranslation((Locale) null);
        }

        @Override
        public String getTranslation(Locale language) {
            // Renaming an i18nKey breaks its lookup in the existing translations, which silently
            // changes the displayed text.
            return OpenEstateUtils.getI18nString(i18nKey, language);
        }
    }
}
