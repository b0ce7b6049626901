package com.jallalio.openestate.tool;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.Locale;

/**
 * Plugin language pack for the following Locale:<br>
 * - Language: English
 * - Language code: en
 * - Country code:
 * - Variant: 
 *
 */
public class ImmoToolLanguagePack_en extends ImmoToolLanguagePack {

    /* Plugin specific properties */
    private static final String CODE = "en";
    private static final String VERSION = "0.9.33";
    private static final String AUTHOR = "Jane Doe";
    private static final String WEBSITE = "http://www.vendor.example/";
    /* Plugin meta information */
    private static final Locale LOCALE = Locale.ENGLISH;
    private static final String URI = "http://media.vendor.example/I18N/LanguagePack_en.xml";
    private static final String ICON = "/com/jallalio/openestate/tool/resources/flags/en.png";

    /**
     * Constructs a new <code>ImmoToolLanguagePack_en</code> object.
     * 
     * @throws java.net.MalformedURLException
     * @throws java.net.URISyntaxException
     */
    public ImmoToolLanguagePack_en() throws MalformedURLException, URISyntaxException {
        // The arguments go to the superclass by position, so this order must match its
        // constructor's parameter order. Swapping two of the String values would still compile but
        // would hand over the wrong metadata.
        super(LOCALE, URI, ICON, VERSION, AUTHOR, WEBSITE);
    }
}
