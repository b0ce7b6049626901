package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleTimeAttrib;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Describes the begin date of the current payment period.
 * <p>
 * <i>Simple attribute with time (date) value.</i>
 */
public final class ChargeBeginDate extends SimpleTimeAttrib {

	/**
	 * Creates the attribute instance.
	 *
	 * @see OpenEstateAttrib#ADMINISTRATION_CHARGE_BEGIN_DATE
	 */
	public ChargeBeginDate() {
		// TYPE_DATE is handed to SimpleTimeAttrib as a configuration argument; the end-date attribute
		// passes the same value, and both start without a date.
		super(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, TYPE_DATE, null);
	}

	/**
	 * Creates the attribute instance.
	 *
	 * @param value the value to store in the attribute
	 * @see OpenEstateAttrib#ADMINISTRATION_CHARGE_BEGIN_DATE
	 */
	public ChargeBeginDate(Date value) {
		this();
		// A null date leaves the attribute empty instead of being passed to setValue.
		if (value != null) {
			setValue(value);
		}
	}

	/**
	 * Returns a value of the attribute.
	 *
	 * @param estate the estate to read the value from
	 * @return the value from the estate
	 */
	public static Date get(EstateImpl estate) {
		return get(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE);
	}

	/**
	 * Returns a value of the attribute as calendar instance.
	 *
	 * @param estate the estate to read the value from
	 * @return the value from the estate
	 */
	public static Calendar getAsCalendar(EstateImpl estate) {
		return getAsCalendar(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE);
	}

	/**
	 * Returns a value of the attribute as long value.
	 *
	 * @param estate the estate to read the value from
	 * @return the value from the estate
	 */
	public static Long getAsLong(EstateImpl estate) {
		// Boxed Long, so an absent date can come back as null rather than 0.
		return getAsLong(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE);
	}

	/**
	 * Returns a textual representation of the value.
	 *
	 * @param estate the estate to read the value from
	 * @return the textual representation of the value
	 */
	public static String getAsString(EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE);
	}

	/**
	 * Returns a textual representation of the value.
	 *
	 * @param estate the estate to read the value from
	 * @param l the preferred locale language to return (eg. "English")
	 * @return the textual representation of the value
	 */
	public static String getAsString(EstateImpl estate, Locale l) {
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, l);
	}

	/**
	 * Stores a value into the estate.
	 *
	 * @param estate the estate to store the value in
	 * @param value the value as string
	 */
	public static void put(EstateImpl estate, String value) {
		// The text is handed to the inherited put as it is; any parsing is done there.
		put(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, value);
	}

	/**
	 * Stores a value into the estate.
	 *
	 * @param estate the estate to store the value in
	 * @param value the value
	 */
	public static void put(EstateImpl estate, Long value) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, value);
	}

	/**
	 * Stores a value into the estate.
	 *
	 * @param estate the estate to store the value in
	 * @param value the value
	 */
	public static void put(EstateImpl estate, Calendar value) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, value);
	}

	/**
	 * Stores a value into the estate.
	 *
	 * @param estate the estate to store the value in
	 * @param value the value
	 */
	public static void put(EstateImpl estate, Date value) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, value);
	}

}
