/*
 * Ties SimpleNumericAttrib to the ADMINISTRATION_EMPHYTEUSIS_DURATION key. Instances start empty
 * or from a Number. The static helpers read the value from an EstateImpl in several numeric types
 * or as text, and store it from a Number or a String, always by calling the inherited overload
 * that also takes the key.
 */
package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * An implementation of the attribute plugin.
 * 
 * @see SimpleNumericAttrib
 */
public final class EmphyteusisDuration extends SimpleNumericAttrib {
	
	public EmphyteusisDuration() {
		// This call differs from the flatmate counts only in the second argument, 2 here against 0
		// there. What that argument controls is defined in SimpleNumericAttrib.
		super(OpenEstateAttrib.ADMINISTRATION_EMPHYTEUSIS_DURATION, 2, null, null, true, null);
	}
	
	public EmphyteusisDuration(Number value) {
		// this() sets the key and the settings above before any value is applied. A null argument
		// leaves the attribute empty.
		this();
		if (value!=null) this.setValue(value);
	}
	
	public static Number get(final EstateImpl estate) {
		// The call binds to the inherited two-argument get by arity, so this wrapper does not call
		// itself.
		return get(estate, OpenEstateAttrib.ADMINISTRATION_EMPHYTEUSIS_DURATION);
	}
	
	public static BigDecimal getAsBigDecimal(final EstateImpl estate) {
		return getAsBigDecimal(estate, OpenEstateAttrib.ADMINISTRATION_EMPHYTEUSIS_DURATION);
	}
	
	public static BigInteger getAsBigInteger(final EstateImpl estate) {
		return getAsBigInteger(estate, OpenEstateAttrib.ADMINISTRATION_EMPHYTEUSIS_DURATION);
	}
	
	public static Double getAsDouble(final EstateImpl estate) {
		return getAsDouble(estate, OpenEstateAttrib.ADMINISTRATION_EMPHYTEUSIS_DURATION);
	}
	
	public static Float getAsFloat(final EstateImpl estate) {
		return getAsFloat(estate, OpenEstateAttrib.ADMINISTRATION_EMPHYTEUSIS_DURATION);
	}
	
	public static Integer getAsInteger(final EstateImpl estate) {
		return getAsInteger(estate, OpenEstateAttrib.ADMINISTRATION_EMPHYTEUSIS_DURATION);
	}
	
	public static Long getAsLong(final EstateImpl estate) {
		return getAsLong(estate, OpenEstateAttrib.ADMINISTRATION_EMPHYTEUSIS_DURATION);
	}
	
	public static String getAsString(final EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_EMPHYTEUSIS_DURATION);
	}
	
	public static String getAsString(final EstateImpl estate, final Locale locale) {
		// The locale is forwarded as given for the superclass's formatting.
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_EMPHYTEUSIS_DURATION, locale);
	}
	
	public static void put(final EstateImpl estate, final String value) {
		// Conversion of text to a number happens in the inherited put. The Number overload below
		// passes its value straight through.
		put(estate, OpenEstateAttrib.ADMINISTRATION_EMPHYTEUSIS_DURATION, value);
	}
	
	public static void put(final EstateImpl estate, final Number value) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_EMPHYTEUSIS_DURATION, value);
	}
}
