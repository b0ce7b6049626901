package com.jallalio.openestate.tool.agency.utils;

import java.util.Locale;

/**
 * Special Kyero XML writer implementation to convert estates of this application into XML data.
 * 
 */

public class KyeroWriter extends com.jallalio.openestate.impl.xml.KyeroWriter {
	
	/**
	 * Default object constructor.
	 * 
	 * @see #KyeroWriter(java.util.Locale)
	 */
	public KyeroWriter() {
		// Adds no behaviour of its own. Both constructors only delegate, the second passing on the
		// formatting locale.
		super();
	}
	
	/**
	 * Object constructor.
	 * 
	 * @param locale Reference to locale configuration for data formatting.
	 * @see #KyeroWriter()
	 * @see com.jallalio.openestate.impl.xml.BaseXmlWriter#setLocale(java.util.Locale)
	 */
	public KyeroWriter( Locale locale ) {
		super(locale);
	}
}
