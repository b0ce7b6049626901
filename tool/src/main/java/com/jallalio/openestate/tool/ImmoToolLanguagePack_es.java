/*
 * Defines the Spanish language pack, which hands a fixed locale, remote pack location, flag icon
 * path and metadata strings to the ImmoToolLanguagePack constructor.
 */
package com.jallalio.openestate.tool;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.Locale;

public class ImmoToolLanguagePack_es extends ImmoToolLanguagePack {
  
  private static final String CODE    = "es";
  
  private static final String VERSION = "0.9.33";
  
  private static final String AUTHOR  = "Jan Beispiel";
  
  private static final String WEBSITE = "http://www.translator.example/";
  
  /**
   * Built from the language code alone, so the locale has no country part.
   */
  private static final Locale LOCALE  = new Locale (CODE);

  /**
   * The remote file name and the icon path both embed CODE, so changing CODE changes both.
   */
  private static final String URI    = "http://media.langpacks.example/I18N/LanguagePack_" + CODE + ".xml";
  
  private static final String ICON    = "/com/jallalio/openestate/tool/resources/flags/" + CODE + ".png";
  
  public ImmoToolLanguagePack_es () throws MalformedURLException, URISyntaxException {
    // Arguments go in the order the superclass constructor expects, and its checked URL and URI
    // exceptions pass straight through.
    super (
      LOCALE,
      URI,
      ICON,
      VERSION,
      AUTHOR,
      WEBSITE
    );
  }
  
}
