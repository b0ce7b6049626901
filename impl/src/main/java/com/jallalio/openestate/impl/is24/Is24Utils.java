package com.jallalio.openestate.impl.is24;

import com.jallalio.openestate.impl.values.LengthValue;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Util methods for IS24.
 */
public class Is24Utils {

	/**
	 * Class logger.
	 * 
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(Is24Utils.class);

	/**
	 * Prohibit instances of utility classes.
	 */
	private Is24Utils() {
	}

	/**
	 * Get 'Fahrtwegdistanz'.<br>
	 * Bemerkung: 50 km/h
	 * 
	 * @param fahrtwegZeitInMinuten the 'Fahrtwegzeit' in minutes
	 * @return the distance
	 */
	public static LengthValue getFahrtwegDistanz(Number fahrtwegZeitInMinuten) {
		// Null, zero and negative times give no distance.
		if (fahrtwegZeitInMinuten == null || fahrtwegZeitInMinuten.doubleValue() <= 0) {
			return null;
		}

		double kmh = 50d;

		// Assumes 50 km/h. Example: 30 minutes / 60 * 50 = 25 km.
		Double distanz = (fahrtwegZeitInMinuten.doubleValue() / 60d) * kmh;

		// valueOf goes through the double's string form, so the result has no binary-fraction
		// tail.
		BigDecimal srcDistanceValue = BigDecimal.valueOf(distanz.doubleValue());
		return new LengthValue(srcDistanceValue, LengthValue.Unit.KM);
	}

	/**
	 * Get 'Fahrtwegzeit'.<br>
	 * Bemerkung: 50 km/h
	 * 
	 * @param fahrtwegDistanzInKm the 'Fahrtwegdistanz'
	 * @return the time in minutes
	 */
	public static Long getFahrtwegZeit(LengthValue fahrtwegDistanzInKm) {
		if (fahrtwegDistanzInKm == null) {
			return null;
		}

		BigDecimal srcDistanceValue = LengthValue.convert(fahrtwegDistanzInKm, LengthValue.Unit.KM);
		// compareTo(...) < 1 means zero and negative distances both return null, the same as a
		// null conversion.
		if (srcDistanceValue == null || srcDistanceValue.compareTo(BigDecimal.ZERO) < 1) {
			return null;
		}

		BigDecimal kmhValue = new BigDecimal("50");
		MathContext mc = new MathContext(5, RoundingMode.HALF_UP);
		// The 60 is built with the five-digit context, but the product itself is not rounded to
		// it. The Integer variant does round the product.
		BigDecimal time = srcDistanceValue.divide(kmhValue, mc);
		time = time.multiply(new BigDecimal("60", mc));

		// return minutes
		return time.longValue();
	}

	/**
	 * Get 'Fahrtwegzeit'.<br>
	 * Bemerkung: 50 km/h
	 * 
	 * @param fahrtwegDistanzInKm the 'Fahrtwegdistanz'
	 * @return the time in minutes
	 */
	public static Integer getFahrtwegZeitAsInteger(LengthValue fahrtwegDistanzInKm) {
		if (fahrtwegDistanzInKm == null) {
			return null;
		}

		BigDecimal srcDistanceValue = LengthValue.convert(fahrtwegDistanzInKm, LengthValue.Unit.KM);
		if (srcDistanceValue == null || srcDistanceValue.compareTo(BigDecimal.ZERO) < 1) {
			return null;
		}

		BigDecimal kmhValue = new BigDecimal("50");
		MathContext mc = new MathContext(5, RoundingMode.HALF_UP);
		BigDecimal time = srcDistanceValue.divide(kmhValue, mc);
		time = time.multiply(new BigDecimal("60"), mc);

		// return minutes
		return time.intValue();
	}

	/**
	 * Get 'Fusswegdistanz'.<br>
	 * 
	 * @param fusswegZeitInMinuten the 'Fusswegzeit' in minutes
	 * @return the distance
	 */
	public static LengthValue getFusswegDistanz(Number fusswegZeitInMinuten) {
		if (fusswegZeitInMinuten == null || fusswegZeitInMinuten.doubleValue() <= 0) {
			return null;
		}

		double kmh = 3.6d;

		// Example: 30 minutes / 60 * 3.6 = 1.8 km.
		Double distanz = (fusswegZeitInMinuten.doubleValue() / 60d) * kmh;

		BigDecimal srcDistanceValue = BigDecimal.valueOf(distanz.doubleValue());
		return new LengthValue(srcDistanceValue, LengthValue.Unit.KM);
	}

	/**
	 * Get 'Fusswegzeit'.<br>
	 * 
	 * @param fusswegDistanzInKm the 'Fusswegdistanz'
	 * @return the time in minutes
	 */
	public static Long getFusswegZeit(LengthValue fusswegDistanzInKm) {
		if (fusswegDistanzInKm == null) {
			return null;
		}

		BigDecimal srcDistanceValue = LengthValue.convert(fusswegDistanzInKm, LengthValue.Unit.KM);
		if (srcDistanceValue == null || srcDistanceValue.compareTo(BigDecimal.ZERO) < 1) {
			return null;
		}

		BigDecimal kmhValue = new BigDecimal("3.6");
		MathContext mc = new MathContext(5, RoundingMode.HALF_UP);
		// Walking speed is 3.6 km/h. Example: 1 km / 3.6 = 0.27778 at 5 digits, then * 60 =
		// 16.667, which truncates to 16 minutes.
		BigDecimal time = srcDistanceValue.divide(kmhValue, mc);
		time = time.multiply(new BigDecimal("60"), mc);

		// return minutes
		return time.longValue();
	}

	/**
	 * Get 'Fusswegzeit'.<br>
	 * 
	 * @param fusswegDistanzInKm the 'Fusswegdistanz'
	 * @return the time in minutes
	 */
	public static Integer getFusswegZeitAsInteger(LengthValue fusswegDistanzInKm) {
		if (fusswegDistanzInKm == null) {
			return null;
		}

		BigDecimal srcDistanceValue = LengthValue.convert(fusswegDistanzInKm, LengthValue.Unit.KM);
		if (srcDistanceValue == null || srcDistanceValue.compareTo(BigDecimal.ZERO) < 1) {
			return null;
		}

		BigDecimal kmhValue = new BigDecimal("3.6");
		MathContext mc = new MathContext(5, RoundingMode.HALF_UP);
		BigDecimal time = srcDistanceValue.divide(kmhValue, mc);
		// intValue drops the fraction of the minutes without rounding.
		time = time.multiply(new BigDecimal("60"), mc);

		// return minutes
		return time.intValue();
	}

	/**
	 * Get string value as Double value.
	 * 
	 * @param val string value
	 * @return the double value either 'null' if the given string doesn't contain a valid
	 *         double value
	 */
	public static Double toDouble(String val) {
		val = StringUtils.trimToNull(val);
		if (val == null) {
			return null;
		}

		// Spaces are removed so "1 234" parses as 1234, because grouping is off.
		val = StringUtils.replace(val, " ", "");
		try {
			// German comes first, so "1,5" gives 1.5. parse reads only the leading number, so
			// "1.5" stops at the '.'. The English attempt runs when German parsing fails or
			// stops at a '.'.
			NumberFormat defaultNumberFormat = NumberFormat.getNumberInstance(Locale.GERMANY);
			defaultNumberFormat.setGroupingUsed(false);
			ParsePosition pos = new ParsePosition(0);
			Number number = defaultNumberFormat.parse(val, pos);
			if (number != null && (pos.getIndex() >= val.length() || val.charAt(pos.getIndex()) != '.')) {
				return number.doubleValue();
			}
		}
		catch (Exception e) {
			// fallback;
		}

		try {
			NumberFormat defaultNumberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
			defaultNumberFormat.setGroupingUsed(false);
			return defaultNumberFormat.parse(val).doubleValue();
		}
		catch (Exception e) {
			// fallback;
		}

		return null;
	}

	/**
	 * Get string value as Long value.
	 * 
	 * @param val string value
	 * @return the Long value either 'null' if the given string doesn't contain a valid Long value
	 */
	public static Long toLong(String val) {
		// A null input stays null through replace and trimToNull, so it returns null.
		String longStr = StringUtils.trimToNull(StringUtils.replace(val, " ", ""));
		if (longStr == null) {
			return null;
		}

		try {
			NumberFormat defaultNumberFormat = NumberFormat.getNumberInstance(Locale.GERMANY);
			defaultNumberFormat.setGroupingUsed(false);
			// Only the integer part is read, so "12,7" gives 12 and the fraction is dropped.
			defaultNumberFormat.setParseIntegerOnly(true);
			return defaultNumberFormat.parse(longStr).longValue();
		}
		catch (Exception e) {
			// use default value 'null';
		}

		return null;
	}
}
