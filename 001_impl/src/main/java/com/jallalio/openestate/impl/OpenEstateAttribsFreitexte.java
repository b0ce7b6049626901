/*
 * Defines the string names of the "FREITEXTE" group and registers each of the eight as a string
 * attribute through OpenEstateUtils. getValues returns the names in declaration order, while init
 * registers them alphabetically.
 */
package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.attribs.SimpleStringAttrib;

/**
 * Declarations of all built-in OpenEstate attributes from the "FREITEXTE" group.
 */
public class OpenEstateAttribsFreitexte {

    /** Attribute group. */
    public static final String _GROUP = "FREITEXTE";

    /**
     * Each constant's value equals its name and is the key used both for registration and in the
     * getValues list.
     */
    public static final String KURZ_BESCHR = "KURZ_BESCHR";
    public static final String OBJEKT_BESCHR = "OBJEKT_BESCHR";
    public static final String LAGE_BESCHR = "LAGE_BESCHR";
    public static final String AUSSTATT_BESCHR = "AUSSTATT_BESCHR";
    public static final String PREIS_BESCHR = "PREIS_BESCHR";
    public static final String PROVISION_BESCHR = "PROVISION_BESCHR";
    public static final String SONSTIGE_ANGABEN = "SONSTIGE_ANGABEN";
    public static final String KEYWORDS = "KEYWORDS";

    /**
     * Get names of all attributes from this group.
     *
     * @return Array of all supported attribute names.
     */
    public static final String[] getValues() {
        // A new array is returned on each call, so callers can change it without affecting later
        // calls.
        return new String[]{
            // OpenEstate built-in values
            KURZ_BESCHR,
            OBJEKT_BESCHR,
            LAGE_BESCHR,
            AUSSTATT_BESCHR,
            PREIS_BESCHR,
            PROVISION_BESCHR,
            SONSTIGE_ANGABEN,
            KEYWORDS
        };
    }

    /**
     * Register all built-in attributes from this group.
     */
    public static final void init() {
        // Six attributes pass 10000 as the numeric argument. KURZ_BESCHR passes 1500 and KEYWORDS
        // passes 255.
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, AUSSTATT_BESCHR, 10000, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, KEYWORDS, 255, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, KURZ_BESCHR, 1500, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, LAGE_BESCHR, 10000, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, OBJEKT_BESCHR, 10000, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, PREIS_BESCHR, 10000, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, PROVISION_BESCHR, 10000, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, SONSTIGE_ANGABEN, 10000, null));
    }
}
