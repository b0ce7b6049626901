package com.jallalio.openestate.impl.utils;

/**
 * Translatable.java - Interface for objects that can be translated.
 * 
 */
public interface Translatable {
  
  /**
   * Nutze die Standard-Locale um die Übersetzung dieses Objektes zu erfragen.
   * @return Übersetzung dieses Objektes
   */
  public String translate();

}
