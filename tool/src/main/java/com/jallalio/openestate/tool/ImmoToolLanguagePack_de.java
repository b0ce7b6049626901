/*
 * Built-in German language pack that passes fixed values to the superclass's string-URL
 * constructor. That constructor converts the address through URL.toURI, which is why both checked
 * exceptions are declared. The flag path is derived from the language code and is read from the
 * classpath by getFlag.
 */
package com.jallalio.openestate.tool;

import com.jallalio.openestate.impl.OpenEstateUtils;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.Locale;

/**
 * <b>German</b> built-in language pack.
 */
public class ImmoToolLanguagePack_de extends ImmoToolLanguagePack {

    private static final String CODE = "de";
    private static final String VERSION = ImmoToolApp.getApplicationVersion();
    private static final String AUTHOR = "Jane Roe";
    private static final String WEBSITE = "http://www.vendor.example/";
    private static final Locale LOCALE = OpenEstateUtils.buildLocale(CODE);
    private static final String URI = "http://media.vendor.example/I18N/OpenEstate-Tool_" + CODE + ".xml";
    private static final String ICON = "/com/jallalio/openestate/tool/resources/flags/" + CODE + ".png";

    /**
     * Initialize a new German langauge-pack.
     *
     * @throws MalformedURLException
     * @throws URISyntaxException
     */
    public ImmoToolLanguagePack_de()
            throws MalformedURLException, URISyntaxException {
        // Because URI is a String, this selects the string-URL constructor, which also loads the
        // pack's resource map.
        super(LOCALE,
                URI,
                ICON,
                VERSION,
                AUTHOR,
                WEBSITE);
    }
}
