package com.jallalio.openestate.impl.attribs.prices;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.utils.Translatable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xnap.commons.i18n.I18n;

/**
 * Information, whether the estate is linked with some other by sales agreement or low.
 * 
 * <p>Countries with special attribute settings:</p>
 * <ul>
 * <li>Italy</li>
 * </ul>
 */
public final class Vinculated extends SimpleEnumAttrib<Vinculated.Option> {
	
	/**
	 * Defines possible constants options for this attribute value.
	 */
	public enum Option implements Translatable {
		
		/**
		 * I18n.marktr only marks the text for extraction, so the key stays untranslated until
		 * getTranslation looks it up.
		 */
		YES( I18n.marktr( "yes" ) ),
		NO( I18n.marktr( "no" ) ),
		EITHER_OR( I18n.marktr( "either / or" ) );
		
		private final String i18nKey;
		
		Option( final String i18nKey ) {
			this.i18nKey = i18nKey;
		}
		
		@Override
		public String getTranslation() {
			// Passing null leaves the choice of locale to OpenEstateUtils.getI18nString.
			return getTranslation( null );
		}
		
		@Override
		public String getTranslation( final Locale locale ) {
			return OpenEstateUtils.getI18nString( i18nKey, locale );
		}
	}
	
	/**
	 * Creates a new attribute instance without a defined value.
	 */
	public Vinculated() {
		// The array holds lower-case country codes for which this attribute has special settings;
		// it matches the Italy entry in the class description.
		super( OpenEstateAttrib.PRICES_VINCULATED, new String[] { "it" } );
	}
	
	/**
	 * Creates a new attribute instance with the given value.
	 * 
	 * @param value
	 * 		the enumeration option of this attribute
	 */
	public Vinculated( final Option value ) {
		this();
		if( value!=null ) setValue( value );
	}
	
	/**
	 * Returns the value of this attribute.
	 * 
	 * @param impl
	 * 		the estate object where to get the attribute from
	 * @return
	 * 		the value of this attribute or {@code null}
	 */
	public static Option get( final EstateImpl impl ) {
		// The cast assumes the stored value is an Option; any other stored type would throw
		// ClassCastException here.
		return (Option) get( impl, OpenEstateAttrib.PRICES_VINCULATED );
	}
	
	/**
	 * Returns the value of this attribute as list.
	 * 
	 * @param impl
	 * 		the estate object where to get the attribute from
	 * @return
	 * 		the value of this attribute or an empty list
	 */
	public static List<Option> getAsList( final EstateImpl impl ) {
		// A fresh list is returned each call: empty if no value is stored, otherwise exactly one
		// element.
		List<Option> ret = new ArrayList<Option>();
		Option value = get( impl );
		if( value!=null ) ret.add( value );
		return ret;
	}
	
	/**
	 * Returns the value of this attribute.
	 * 
	 * @param impl
	 * 		the estate object where to get the attribute from
	 * @return
	 * 		the value of this attribute or {@code null}
	 */
	public static String getAsString( final EstateImpl impl ) {
		return getAsString( impl, OpenEstateAttrib.PRICES_VINCULATED );
	}
	
	/**
	 * Returns the value of this attribute.
	 * 
	 * @param impl
	 * 		the estate object where to get the attribute from
	 * @param locale
	 * 		the locale used to format the output
	 * @return
	 * 		the value of this attribute or {@code null}
	 */
	public static String getAsString( final EstateImpl impl, final Locale locale ) {
		return getAsString( impl, OpenEstateAttrib.PRICES_VINCULATED, locale );
	}
	
	/**
	 * Return the enumeration option with the given identification.
	 * 
	 * @param optionId
	 * 		the identification of an option
	 * @return
	 * 		the enumeration option or {@code null} if the given identification is invalid
	 */
	@Override
	public Option getOption( final String optionId ) {
		try {
			// valueOf matches the constant name exactly, e.g. "EITHER_OR", not the translation key
			// "either / or".
			return Option.valueOf( optionId );
		}
		catch( Exception ex ) {
			// Both an unknown name and a null identification end up here, so callers get null
			// instead of an exception.
			return null;
		}
	}
	
	/**
	 * Returns all enumeration options of this attribute.
	 * 
	 * @return
	 * 		all defined enumeration options as array
	 */
	@Override
	public Option[] getOptions() {
		return Option.values();
	}
	
	/**
	 * Sets the value of this attribute.
	 * 
	 * @param impl
	 * 		the estate object where to store the attribute to
	 * @param value
	 * 		the value to set
	 */
	public static void put( final EstateImpl impl, final Option value ) {
		put( impl, OpenEstateAttrib.PRICES_VINCULATED, value );
	}
	
	/**
	 * Sets the value of this attribute.
	 * 
	 * @param impl
	 * 		the estate object where to store the attribute to
	 * @param value
	 * 		the value to set
	 */
	public static void put( final EstateImpl impl, final String value ) {
		// The String overload stores the text as given under the same key as the Option overload.
		put( impl, OpenEstateAttrib.PRICES_VINCULATED, value );
	}
}
