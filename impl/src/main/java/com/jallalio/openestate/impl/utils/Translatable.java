package com.jallalio.openestate.impl.utils;

import java.util.Locale;

/**
 * Translatable.java - Interface for objects that can be translated.
 * 
 */
public interface Translatable {
  
  /**
   * Nutze die Standard-Locale um die Übersetzung dieses Objektes zu erfragen.
   * @return Übersetzung dieses Objektes
   */
  public String getTranslation();

  /**
   * Übersetzung dieses Objektes in der angegebenen Locale.
   * @param locale Locale der Übersetzung, oder null für die Standard-Locale
   * @return Übersetzung dieses Objektes
   */
  public String getTranslation(Locale locale);

}
