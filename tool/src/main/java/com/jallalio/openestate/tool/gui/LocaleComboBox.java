package com.jallalio.openestate.tool.gui;

import com.jallalio.openestate.impl.utils.OpenEstateLocaleComboBox;

import java.util.Locale;

/**
 * A combo box to select a language.
 */
public class LocaleComboBox extends OpenEstateLocaleComboBox {

    /**
     * Initialize the combo box.
     *
     * @param locales           the selectable languages
     * @param containsEmptyItem offer an empty entry for no language
     */
    public LocaleComboBox(Locale[] locales, boolean containsEmptyItem) {
        // The parent constructor takes the same arguments in reverse order.
        super(containsEmptyItem, locales);
    }
}
