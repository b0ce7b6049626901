package com.jallalio.openestate.tool;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.Locale;

/**
 * Russian translation.
 *
 * @version 0.9.33
 *
 * @see ImmoToolLanguagePack
 */
public class ImmoToolLanguagePack_ru extends ImmoToolLanguagePack {

   /**
    * Also sets the locale, the update file and the flag image below, so changing it changes all
    * three; "ru" gives LanguagePack_ru.xml and ru.png.
    */
   private final static String CODE    = "ru";
   private final static String VERSION = "0.9.33";
   private final static String AUTHOR  = "Alex Sample";
   private final static String WEBSITE = "http://translator.example/";
   /**
    * Language-only locale with no country part.
    */
   private final static Locale LOCALE = new Locale(CODE);
   private final static String URI = "http://media.updates.example/I18N/LanguagePack_" + CODE + ".xml";
   private final static String ICON = "/com/jallalio/openestate/tool/resources/flags/" + CODE + ".png";
   
   /**
    * Initializes the language.
    * @throws java.net.MalformedURLException if any updates of the language pack are not available
    * @throws java.net.URISyntaxException if any locales of the language pack are invalid
    */
   public ImmoToolLanguagePack_ru() throws MalformedURLException, URISyntaxException {
      // Arguments are passed in the order locale, update URI, icon, version, author, website.
      super(LOCALE, URI, ICON, VERSION, AUTHOR, WEBSITE);
   }
   
}
