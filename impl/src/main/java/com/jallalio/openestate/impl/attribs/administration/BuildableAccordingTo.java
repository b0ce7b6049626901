/*
 * Binds a single-choice enum attribute to one key, with the allowed choices listed in the nested
 * Option enum. The base class resolves names through getOption and lists choices through
 * getOptions. Each Option holds a marked text that getTranslation looks up for a locale. Static
 * helpers read the selection as an Option, a list or a string, and write it from an Option or a
 * code.
 */
package com.jallalio.openestate.impl.attribs.administration;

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
 * According to which regulation the real estate is be buildable?
 *
 */
public final class BuildableAccordingTo extends SimpleEnumAttrib<BuildableAccordingTo.Option> {
/**
 * Passes the key and a one-element string array to the enum base constructor.
 */
public BuildableAccordingTo() {
		super( OpenEstateAttrib.ADMINISTRATION_BUILDABLE_ACCORDING_TO, new String[] {"de"} );
	}
	
	public BuildableAccordingTo( Option value ) {
		this();
		if (value != null) setValue( value );
	}

	public static Option get( EstateImpl estate ) {
		// The inherited keyed get does not return Option directly, so the result is cast here.
		return (Option) get( estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_ACCORDING_TO );
	}

	public static List<Option> getAsList( EstateImpl estate ) {
		// The list is empty when nothing is selected and otherwise holds exactly one Option. It
		// never has more entries.
		List<Option> result = new ArrayList<BuildableAccordingTo.Option>();
		Option value = get( estate );
		if (value != null) result.add( value );
		return result;
	}
	
	public static String getAsString( EstateImpl estate ) {
		return getAsString( estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_ACCORDING_TO );
	}

	public static String getAsString( EstateImpl estate, Locale locale ) {
		return getAsString( estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_ACCORDING_TO, locale );
	}

	@Override
	public Option getOption( String name ) {
		// valueOf needs the exact constant name: "NO_SITE_PLAN" gives NO_SITE_PLAN, "no_site_plan"
		// throws IllegalArgumentException and null throws NullPointerException. Both exceptions
		// become a null result here.
		try {
			return Option.valueOf( name );
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public Option[] getOptions() {
		// values() returns a new array in declaration order on every call.
		return Option.values();
	}

	public static void put( EstateImpl estate, Option value ) {
		put( estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_ACCORDING_TO, value );
	}
	
	/**
	 * Writes the selection from a textual code, leaving its interpretation to the base class.
	 */
	public static void put( EstateImpl estate, String code ) {
		put( estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_ACCORDING_TO, code );
	}
	
	/**
	 * Regulations, according to which the real estate may be buildable.
	 */
	public static enum Option implements Translatable {
		
		/**
		 * marktr returns its argument unchanged and only marks the text for message extraction, so
		 * each constant's i18nKey is this English text.
		 */
		BINDING_SITE_PLAN( I18n.marktr("binding site plan (§30BauGB)") ),
		NEIGHBORING_DEVELOPMENT( I18n.marktr("neighboring development (§34BauGB)") ),
		PERIPHERY_DEVELOPMENT( I18n.marktr("periphery (§35BauGB)") ),
		GREENFIELD_DEVELOPMENT( I18n.marktr("greenfield development") ),
		NO_SITE_PLAN( I18n.marktr("without site plan") ),
		NO_DEVELOPMENT_AREA( I18n.marktr("no development area") );
		
		private final String i18nKey;
		
		Option( String i18nKey ) {
			this.i18nKey = i18nKey;
		}
		
		@Override
		public String getTranslation() {
			// Delegates to the locale-aware overload with a null locale.
			return getTranslation( null );
		}
		
		@Override
		public String getTranslation( Locale locale ) {
			// Looks up the stored key through OpenEstateUtils for the requested locale.
			return OpenEstateUtils.getI18nString( this.i18nKey, locale );
		}
	}

}
