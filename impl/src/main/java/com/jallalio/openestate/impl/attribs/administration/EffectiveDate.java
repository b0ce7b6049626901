/*
 * Ties SimpleTimeAttrib to the ADMINISTRATION_EFFECTIVE_DATE key. An instance starts empty or from
 * a Date. The static helpers read the value from an EstateImpl as a Date, Calendar, Long or text,
 * and write it from text, a Long, a Calendar or a Date. Every helper forwards to the inherited
 * method of the same name, with the key added.
 */
package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleTimeAttrib;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * An implementation of the attribute plugin.
 * 
 * @see SimpleTimeAttrib
 */
public final class EffectiveDate extends SimpleTimeAttrib {
	
	/**
	 * Creates an empty time attribute for the effective date key. TYPE_DATE is passed to the
	 * superclass unchanged.
	 */
	public EffectiveDate() {
		super(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, TYPE_DATE, null);
	}
	
	public EffectiveDate(final Date value) {
		this();
		// Because this() runs first, the key and TYPE_DATE are set before the value. A null Date
		// is skipped and leaves the attribute empty.
		if (value!=null) this.setValue(value);
	}
	
	public static Date get(final EstateImpl estate) {
		return get(estate, OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE);
	}
	
	public static Calendar getAsCalendar(final EstateImpl estate) {
		// Conversion to Calendar and to Long is done by SimpleTimeAttrib; these wrappers only add
		// the key.
		return getAsCalendar(estate, OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE);
	}
	
	public static Long getAsLong(final EstateImpl estate) {
		return getAsLong(estate, OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE);
	}
	
	public static String getAsString(final EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE);
	}
	
	public static String getAsString(final EstateImpl estate, final Locale locale) {
		// The locale goes to the superclass unchanged, so any localised date text comes from
		// there.
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, locale);
	}
	
	public static void put(final EstateImpl estate, final String value) {
		// The four put overloads differ only in the input type. The superclass interprets the
		// String and Long forms, since nothing here parses or converts them.
		put(estate, OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, value);
	}
	
	public static void put(final EstateImpl estate, final Long value) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, value);
	}
	
	public static void put(final EstateImpl estate, final Calendar value) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, value);
	}
	
	public static void put(final EstateImpl estate, final Date value) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, value);
	}
}
