/*
 * Offers a combo box of locales, optionally preceded by an empty entry at index 0 that stands for
 * no locale. The model stores Locale objects directly and the renderer shows each with its flag
 * icon and language names. The lookup methods convert between selection indexes and locales.
 */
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

/**
 * OpenEstateLocaleComboBox.java - Diese Klasse stellt eine JComboBox zur Auswahl der verfügbaren Sprachen bereit.
 * 
 */
@SuppressWarnings("serial")
public class OpenEstateLocaleComboBox extends JComboBox {

  public OpenEstateLocaleComboBox(boolean withNullEntry) {
    this(withNullEntry, OpenEstateUtils.getAvailableLocales());
  }
  
  public OpenEstateLocaleComboBox(boolean withNullEntry, Locale[] availableLocales) {
    super();
    setRenderer(new Renderer());
    setModel(new Model());
    // Added before the locales, so the null entry is always at index 0, which setSelectedLocale
    // relies on.
    if (withNullEntry) {
      ((Model) getModel()).addLocale(null);
    }
    for (final Locale locale : availableLocales) ((Model)getModel()).addLocale(locale);
  }
  
  public Locale getLocaleAt(int index) {
    return ((Model)getModel()).getLocaleAt(index);
  }
  
  public Locale getSelectedLocale() {
    // With no selection the index is -1, for which the default model returns null.
    return getLocaleAt(getSelectedIndex());
  }
  
  public void setSelectedLocale(Locale locale) {
    for (int i=0; i < getItemCount(); i++) {
      // Locales are compared by their toString form, such as de_DE, so an equal but separate
      // Locale instance still matches; the null entry never matches.
      if (locale != null && getItemAt(i) != null && locale.toString().equals(getItemAt(i).toString())) {
        setSelectedIndex(i);
        return;
      }
    }
    // With no match, the null entry is selected when the list starts with one; otherwise the
    // selection is cleared.
    setSelectedIndex(getItemAt(0) == null ? 0 : -1);
  }

  public static class Renderer extends JLabel implements ListCellRenderer {

    public Renderer() {
      super();
      setOpaque(true);
      setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
        boolean cellHasFocus) {
      setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
      setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
      if (value instanceof Locale) {
        final Locale locale = (Locale) value;
        setIcon(OpenEstateUtils.getFlagIcon(locale));
        // Shows the language name in its own language, then its name in the JVM default locale,
        // e.g. Deutsch / German under an English default.
        setText(locale.getDisplayLanguage(locale) + " / " + locale.getDisplayLanguage());
      }
      else {
        setIcon(null);
        // A single space instead of empty text keeps the null row as tall as the others.
        setText(" ");
      }
      return this;
    }

  }
  
  public static class Model extends DefaultComboBoxModel {

    public void addLocale(Locale locale) {
      addElement(locale);
    }
    
    public Locale getLocaleAt(int index) {
      return (Locale)getElementAt(index);
    }

  }

}
