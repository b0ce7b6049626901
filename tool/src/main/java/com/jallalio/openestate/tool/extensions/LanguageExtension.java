package com.jallalio.openestate.tool.extensions;

import java.awt.Image;
import java.util.Locale;

import org.pf4j.ExtensionPoint;

/**
 * An extension, that provides a language for the program messages.
 */
public interface LanguageExtension extends ExtensionPoint {

    /**
     * Get the locale of this language.
     *
     * @return locale of this language
     */
    Locale getLocale();

    /**
     * Get the flag image of this language.
     *
     * @return flag image of this language
     */
    Image getLanguageFlagImage();

    /**
     * Get the authors of this translation.
     *
     * @return authors of this translation
     */
    String getTranslationAuthors();
}
