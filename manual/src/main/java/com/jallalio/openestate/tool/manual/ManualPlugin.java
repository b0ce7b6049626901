package com.jallalio.openestate.tool.manual;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolPlugin;
import com.jallalio.openestate.tool.manual.epub.EpubBook;
import com.jallalio.openestate.tool.manual.epub.EpubNavigation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The plugin, that integrates the users manual into the application.
 * <p>
 * The manual ships as an epub file for each supported language in the
 * resources of the plugin. It is copied into the cache directory of the
 * application, where it is read from.
 */
public final class ManualPlugin extends ImmoToolPlugin {

    private static final Logger LOGGER = LoggerFactory.getLogger(ManualPlugin.class);

    public static final String ID = "OpenEstate-Tool-Manual";
    public static final String RESOURCE_PATH = "/com/jallalio/openestate/tool/manual/resources/";

    /**
     * Languages, that the manual is written in.
     */
    private static final Locale[] SUPPORTED_LOCALES = new Locale[]{Locale.ENGLISH};

    /**
     * Navigation shared by the sidebar and the tab of the manual.
     */
    private static EpubNavigation navigation = null;

    /**
     * Get the epub file of the manual in the current language of the
     * application.
     *
     * @return epub file
     * @throws IOException if the epub file can't be provided
     */
    public static File getEpubFile() throws IOException {
        final Locale locale = ImmoToolEnvironment.getCurrentLocale();
        // With no current locale, the English manual is used.
        return getEpubFile((locale != null) ? locale : Locale.ENGLISH);
    }

    /**
     * Get the epub file of the manual in a certain language. The English
     * manual is returned for an unsupported language.
     *
     * @param locale language of the manual
     * @return epub file
     * @throws IOException if the epub file can't be provided
     */
    public static File getEpubFile(Locale locale) throws IOException {
        // English is the default; a matching language replaces it, and country variants are
        // ignored. For example, Locale.UK gives "en", and Locale.GERMANY also gives "en" because
        // "de" is not listed.
        String language = Locale.ENGLISH.getLanguage();
        for (Locale supportedLocale : SUPPORTED_LOCALES) {
            if (supportedLocale.getLanguage().equals(locale.getLanguage())) {
                language = supportedLocale.getLanguage();
            }
        }
        final String name = "manual_" + language + ".epub";
        final File file = new File(ImmoToolEnvironment.getCacheDir("manual"), name);
        // The resource is copied on every call, overwriting any earlier copy in the cache
        // directory.
        try (InputStream input = ManualPlugin.class.getResourceAsStream(RESOURCE_PATH + name)) {
            // getResourceAsStream returns null for a missing resource, so it is reported as a
            // missing file.
            if (input == null) {
                throw new FileNotFoundException("Can't find manual " + name + "!");
            }
            LOGGER.debug("Providing manual at {}.", file);
            FileUtils.copyInputStreamToFile(input, file);
        }
        return file;
    }

    /**
     * Get the navigation, that is shared by the sidebar and the tab of the
     * manual. It is loaded with the manual in the current language, when it is
     * requested for the first time.
     *
     * @return navigation
     */
    public static synchronized EpubNavigation getNavigation() {
        if (navigation == null) {
            // The navigation is assigned before loading, so after an IOException it stays without
            // a book, and later calls do not try again.
            navigation = new EpubNavigation();
            try {
                navigation.setBook(new EpubBook(getEpubFile()), ManualPlugin.class);
            } catch (IOException ex) {
                LOGGER.error("Can't read the manual!", ex);
            }
        }
        return navigation;
    }

    /**
     * Get the languages, that the manual is written in.
     *
     * @return supported languages
     */
    public static Locale[] getSupportedLocales() {
        return SUPPORTED_LOCALES;
    }
}
