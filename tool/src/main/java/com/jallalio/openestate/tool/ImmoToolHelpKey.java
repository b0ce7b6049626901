package com.jallalio.openestate.tool;

/**
 * Sections of the manual, that the program refers to.
 * <p>
 * The key of a section is the lower-case name of its constant, with dots
 * for underscores (e.g. {@code agency.estates.form}).
 */
public enum ImmoToolHelpKey {
    AGENCY_ESTATES_FORM,
    USERS_GENERAL_PROJECT_AGENCY;

    /**
     * Get the section of the manual for a key.
     *
     * @param key key of the section, e.g. {@code agency.estates.form}
     * @return section, or {@code null} if the key is unknown
     */
    public static ImmoToolHelpKey fromKey(String key) {
        for (ImmoToolHelpKey helpKey : values()) {
            // A null key never matches, so fromKey(null) returns null. Matching ignores case, so
            // "Agency.Estates.Form" also finds AGENCY_ESTATES_FORM.
            if (helpKey.name().replace('_', '.').equalsIgnoreCase(key)) {
                return helpKey;
            }
        }
        return null;
    }
}
