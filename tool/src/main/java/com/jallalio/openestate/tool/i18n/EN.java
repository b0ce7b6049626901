package com.jallalio.openestate.tool.i18n;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.extensions.LanguageExtension;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.lang3.StringUtils;
import org.pf4j.Extension;

/**
 * The English language, in which the program messages are written.
 */
@Extension
public class EN implements LanguageExtension {

    /**
     * Get the flag image of a language from the resources ({@code flags/<language>.png}).
     *
     * @param locale the language
     * @return the flag image, or {@code null} if it was not found
     */
    static Image getFlagImage(Locale locale) {
        // Only the language code names the file: Locale.GERMAN reads "flags/de.png", and country
        // variants share the flag.
        final URL url = ImmoToolEnvironment.getResource("flags/" + locale.getLanguage() + ".png");
        return (url != null) ? Toolkit.getDefaultToolkit().getImage(url) : null;
    }

    /**
     * Get the translator of a language from the header of its message bundle.
     *
     * @param locale the language
     * @return name of the last translator, or the application author if it is unknown
     */
    static String getTranslator(Locale locale) {
        try {
            // The entry with the empty key holds the catalog header.
            final String header = ResourceBundle.getBundle("com.jallalio.openestate.tool.resources.Messages", locale)
                    .getString("");
            // A header line "Last-Translator: Name <mail>" gives "Name"; without such a line, or
            // with a blank name, the application author is returned.
            return StringUtils.defaultIfBlank(StringUtils.substringBefore(
                    StringUtils.substringBetween(header, "Last-Translator:", "\n"), "<"),
                    ImmoToolEnvironment.getApplicationAuthor()).trim();
        } catch (MissingResourceException ex) {
            // Thrown both for a missing bundle and for a bundle without a header entry.
            return ImmoToolEnvironment.getApplicationAuthor();
        }
    }

    @Override
    public Locale getLocale() {
        return Locale.ENGLISH;
    }

    @Override
    public Image getLanguageFlagImage() {
        return getFlagImage(getLocale());
    }

    @Override
    public String getTranslationAuthors() {
        // The messages are written in English, so there is no translator to name.
        return ImmoToolEnvironment.getApplicationAuthor();
    }
}
