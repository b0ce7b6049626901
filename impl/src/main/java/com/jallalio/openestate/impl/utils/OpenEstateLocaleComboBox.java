package com.jallalio.openestate.impl.utils;

import com.jallalio.openestate.impl.OpenEstateUtils;

import java.awt.Component;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The combo box is containing a list of locales.<br>
 * The list can contain an optional empty entry.
 */
public class OpenEstateLocaleComboBox extends JComboBox<Locale> {

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 4667009220910921762L;

    /**
     * Default logger
     */
    @SuppressWarnings("unused")
    private static final Logger LOGGER = LoggerFactory.getLogger(OpenEstateLocaleComboBox.class);

    /**
     * Initializes a locale combo box.
     *
     * @param containsEmptyItem indicates, whether an empty item should be added to the beginning of the list
     */
    public OpenEstateLocaleComboBox(final boolean containsEmptyItem) {
        this(containsEmptyItem, OpenEstateUtils.getAvailableLocales());
    }

    /**
     * Initializes a locale combo box.
     *
     * @param containsEmptyItem indicates, whether an empty item should be added to the beginning of the list
     * @param locales           the locales to show in the list
     */
    public OpenEstateLocaleComboBox(final boolean containsEmptyItem, final Locale[] locales) {
        // Renderer and model are set before any item is added, so every locale goes into the
        // custom Model that getLocaleAt casts to.
        setRenderer(new Renderer());
        setModel(new Model());
        // The empty entry is a null locale at index 0; setSelectedLocale relies on that position.
        if (containsEmptyItem) {
            ((Model) getModel()).addLocale(null);
        }
        for (Locale c : locales) {
            ((Model) getModel()).addLocale(c);
        }
    }

    /**
     * Returns the locale of the combo box item, which is located at the given index.
     *
     * @param index the index of the locale
     * @return the locale
     */
    public Locale getLocaleAt(final int index) {
        return ((Model) getModel()).getLocaleAt(index);
    }

    /**
     * Returns the currently selected locale.
     *
     * @return the selected locale
     */
    public Locale getSelectedLocale() {
        // With no selection the index is -1, which the model lookup does not accept.
        return getLocaleAt(getSelectedIndex());
    }

    /**
     * Sets the currently selected locale.
     *
     * @param locale The new selected locale
     */
    public void setSelectedLocale(final Locale locale) {
        if (locale != null) {
            for (int i = 0; i < getItemCount(); i++) {
                Object item = getItemAt(i);
                // Locales are matched by their toString form, so "de_DE" does not match "de".
                if ((item != null) && locale.toString().equals(item.toString())) {
                    setSelectedIndex(i);
                    return;
                }
            }
        }
        // Falls back to the empty entry when it exists, otherwise clears the selection with index
        // -1.
        setSelectedIndex(getItemAt(0) == null ? 0 : -1);
    }

    /**
     * The model of a locale combo box.
     */
    public static class Model extends DefaultComboBoxModel<Locale> {

        /**
         * Serial Version UID
         */
        private static final long serialVersionUID = 438101377611335247L;

        /**
         * Add a locale to the model.
         *
         * @param locale The locale which should be added (null is allowed, too)
         */
        public void addLocale(final Locale locale) {
            addElement(locale);
        }

        /**
         * Returns the locale which is located at the given index.
         *
         * @param index The requested index
         * @return the locale found
         */
        public Locale getLocaleAt(final int index) {
            return getElementAt(index);
        }
    }

    /**
     * The renderer of a locale combo box.
     */
    public static class Renderer extends JLabel implements ListCellRenderer<Locale> {

        /**
         * Serial Version UID
         */
        private static final long serialVersionUID = -4933566897967907628L;

        /**
         * Initializes a renderer.
         */
        public Renderer() {
            setOpaque(true);
            setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        }

        @Override
        public Component getListCellRendererComponent(final JList list, final Locale locale, final int index,
                                                      final boolean isSelected, final boolean cellHasFocus) {

            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());

            if (locale != null) {
                setIcon(OpenEstateUtils.getFlagIcon(locale));
                // Shows the language in its own tongue and in the default locale, e.g. "Deutsch /
                // German" on an English system.
                setText(locale.getDisplayLanguage(locale) + " / " + locale.getDisplayLanguage());

            } else {
                setIcon(null);
                // A single space keeps the empty row at normal height; an empty string would
                // collapse the label.
                setText(" ");
            }
            return this;
        }
    }
}
