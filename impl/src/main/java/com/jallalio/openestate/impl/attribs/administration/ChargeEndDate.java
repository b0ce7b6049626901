package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleTimeAttrib;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Describes the end date of the current payment period.
 * <p>
 * <i>Simple attribute with time (date) value.</i>
 */
public final class ChargeEndDate extends SimpleTimeAttrib {

	/**
	 * Creates the attribute instance.
	 *
	 * @see OpenEstateAttrib#ADMINISTRATION_CHARGE_END_DATE
	 */
	public ChargeEndDate() {
		// Built the same way as ChargeBeginDate; no ordering between the two dates is enforced
		// here.
		super(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, TYPE_DATE, null);
	}

	/**
	 * Creates the attribute instance.
	 *
	 * @param value the value to store in the attribute
	 * @see OpenEstateAttrib#ADMINISTRATION_CHARGE_END_DATE
	 */
	public ChargeEndDate(Date value) {
		this();
		// A null date leaves the attribute empty.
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
		return get(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE);
	}

	/**
	 * Returns a value of the attribute as calendar instance.
	 *
	 * @param estate the estate to read the value from
	 * @return the value from the estate
	 */
	public static Calendar getAsCalendar(EstateImpl estate) {
		return getAsCalendar(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE);
	}

	/**
	 * Returns a value of the attribute as long value.
	 *
	 * @param estate the estate to read the value from
	 * @return the value from the estate
	 */
	public static Long getAsLong(EstateImpl estate) {
		// A boxed Long, so it can be null when no end date is stored.
		return getAsLong(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE);
	}

	/**
	 * Returns a textual representation of the value.
	 *
	 * @param estate the estate to read the value from
	 * @return the textual representation of the value
	 */
	public static String getAsString(EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE);
	}

	/**
	 * Returns a textual representation of the value.
	 *
	 * @param estate the estate to read the value from
	 * @param l the preferred locale language to return (eg. "English")
	 * @return the textual representation of the value
	 */
	public static String getAsString(EstateImpl estate, Locale l) {
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, l);
	}

	/**
	 * Stores a value into the estate.
	 *
	 * @param estate the estate to store the value in
	 * @param value the value as string
	 */
	public static void put(EstateImpl estate, String value) {
		// The string is parsed by the inherited put, not here.
		put(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, value);
	}

	/**
	 * Stores a value into the estate.
	 *
	 * @param estate the estate to store the value in
	 * @param value the value
	 */
	public static void put(EstateImpl estate, Long value) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, value);
	}

	/**
	 * Stores a value into the estate.
	 *
	 * @param estate the estate to store the value in
	 * @param value the value
	 */
	public static void put(EstateImpl estate, Calendar value) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, value);
	}

	/**
	 * Stores a value into the estate.
	 *
	 * @param estate the estate to store the value in
	 * @param value the value
	 */
	public static void put(EstateImpl estate, Date value) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, value);
	}

}
