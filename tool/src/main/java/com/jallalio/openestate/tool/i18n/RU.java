/*
 * pf4j discovers this Russian language extension. The flag image and translator come from the EN
 * helpers, which use the locale's language code.
 */
package com.jallalio.openestate.tool.i18n;

import com.jallalio.openestate.tool.extensions.LanguageExtension;

import java.awt.Image;
import java.util.Locale;

import org.pf4j.Extension;

/**
 * A translation of the program messages (bundle {@code Messages_ru}).
 */
@Extension
public class RU implements LanguageExtension {

    @Override
    public Locale getLocale() {
        // Built from the language code alone, so getLanguage() gives "ru" and the flag resource is
        // flags/ru.png.
        return new Locale("ru");
    }

    @Override
    public Image getLanguageFlagImage() {
        return EN.getFlagImage(getLocale());
    }

    @Override
    public String getTranslationAuthors() {
        return EN.getTranslator(getLocale());
    }
}
