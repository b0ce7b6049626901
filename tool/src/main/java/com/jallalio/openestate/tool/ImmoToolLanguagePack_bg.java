/*
 * Defines a Bulgarian language pack that passes its fixed locale, document URI, flag icon path,
 * version, author and website to the ImmoToolLanguagePack constructor.
 */
package com.jallalio.openestate.tool;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.Locale;

public class ImmoToolLanguagePack_bg extends ImmoToolLanguagePack {

	private static final String CODE = "bg";

	private static final String VERSION = "0.9.33";

	private static final String AUTHOR = "Ivan Petrov";

	private static final String WEBSITE = "http://www.translator-site.example/";

	/**
	 * Built from the language code alone, so the locale carries no country or variant.
	 */
	private static final Locale LOCALE = new Locale(CODE);

	private static final String URI = "http://media.langpacks.example/I18N/LanguagePack_bg.xml";

	private static final String ICON = "/com/jallalio/openestate/tool/resources/flags/bg.png";

	/**
	 * Declares both checked exceptions because the superclass constructor it calls can throw them.
	 */
	public ImmoToolLanguagePack_bg() throws MalformedURLException, URISyntaxException {
		super(LOCALE, URI, ICON, VERSION, AUTHOR, WEBSITE);
	}
}
