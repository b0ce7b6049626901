package com.jallalio.openestate.impl.attribs;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation for complex string attributes.
 */
public abstract class ComplexStringAttrib extends ComplexAttrib<Map<String, String>>
{

	/*
	 * Static Variables
	 */

	private static final long serialVersionUID = -6310316225039002638L;
	private static final Logger LOGGER = LoggerFactory.getLogger( ComplexStringAttrib.class );

	// known XML attributes
	private static final String XML_ATTRIB_LANGUAGE = "Language";

	// known XML elements
	private static final String XML_ELEMENT_TEXT = "Text";

	/*
	 * Member Variables
	 */

	private final int maxLength;
	private Map<String, String> value = new HashMap<String, String>();

	/*
	 * Methods & Functions
	 */

	public ComplexStringAttrib( final OpenEstateAttrib definition, final int maxLength, final String[] xmlNames )
	{
		super( definition, xmlNames );
		// Zero or a negative limit means no truncation.
		this.maxLength = ( maxLength > 0 ) ? maxLength : 0;
	}

	@Override
	public Map<String, String> getDefaultValue()
	{
		return new HashMap<String, String>();
	}

	protected static String get( final EstateImpl estateImpl, final OpenEstateAttrib attributeDef, final Locale language )
	{
		// Text kept under the full locale string, e.g. "de_DE", comes first; else the text kept
		// under the bare language code, e.g. "de".
		final String text = get( estateImpl, attributeDef, ( language != null ) ? language.toString() : null );
		return ( ( text != null ) || ( language == null ) ) ? text : get( estateImpl, attributeDef, language.getLanguage() );
	}

	protected static String get( final EstateImpl estateImpl, final OpenEstateAttrib attributeDef,
			final String languageStr )
	{
		// Blank language falls back to the default locale's language code, e.g. "de".
		final String safeLanguage = StringUtils.defaultIfBlank( languageStr, Locale.getDefault().getLanguage() );
		final Map<String, String> data;
		final ComplexStringAttrib attribute;
		try
		{
			attribute = ( ComplexStringAttrib ) estateImpl.getAttribute( attributeDef );
			data = ( attribute != null ) ? attribute.getValue() : null;
			// A blank stored text is returned as null.
			if ( ( data != null ) && !data.isEmpty() && data.containsKey( safeLanguage ) )
				return StringUtils.defaultIfBlank( data.get( safeLanguage ), null );
			else
				return null;
		}
		catch ( Exception ex )
		{
			LOGGER.warn( "Can't read attribute \"" + attributeDef + "\" as String!" );
			LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
			return null;
		}
	}

	@Override
	public String getFormattedValue( final Map<String, String> value, final Locale language, final String pattern )
	{
		// init
		if ( ( value == null ) || value.isEmpty() ) return "";
		// Text kept under the bare language code, e.g. "de", comes first; else the text kept under
		// the full locale string, e.g. "de_DE".
		final Locale locale = ( language != null ) ? language : Locale.getDefault();
		final String lang = value.containsKey( locale.getLanguage() ) ? locale.getLanguage() : locale.toString();
		return StringUtils.trimToEmpty( value.get( lang ) );
	}

	public final int getMaxLength()
	{
		return maxLength;
	}

	@Override
	public Map<String, String> getValue()
	{
		return value;
	}

	public String getValue( final String languageStr )
	{
		final Map<String, String> data = getValue();

		// string
		return StringUtils.trimToNull( data.get( languageStr ) );
	}

	public String[] getValueLanguages()
	{
		final Map<String, String> data = getValue();
		// Never null, so callers can loop without checking.
		if ( ( data == null ) || data.isEmpty() ) return new String[0];
		return data.keySet().toArray( new String[0] );
	}

	@Override
	public boolean hasEmptyValue()
	{
		final Map<String, String> data = getValue();
		// Only blank texts count as empty, so a map of whitespace entries is empty.
		if ( ( data == null ) || data.isEmpty() ) return true;

		// search for not empty value
		for ( final String value : data.values() )
			if ( !StringUtils.isBlank( value ) ) return false;

		// no value found
		return true;
	}

	public boolean hasValueForLanguage( final String languageStr )
	{
		// init
		if ( StringUtils.isBlank( languageStr ) ) return false;
		final Map<String, String> data = getValue();

		// search for language
		return ( data != null ) ? data.containsKey( languageStr ) : false;
	}

	public final boolean isString()
	{
		// Under 256 characters is a short string; a zero limit counts as text.
		return ( maxLength > 0 ) && ( maxLength < 256 );
	}

	public final boolean isText()
	{
		return !isString();
	}

	@Override
	protected Map<String, String> parseNode( final Element element )
	{
		final Map<String, String> result;
		final String stringData;

		// init
		if ( element == null ) return null;

		try
		{
			// parse
			result = new HashMap<String, String>();
			// Plain text without child elements is stored under the default locale's language.
			if ( element.isTextOnly() )
			{
				stringData = StringUtils.trimToNull( parseString( element.getStringValue() ) );
				if ( stringData != null )
				{
					result.put( Locale.getDefault().getLanguage(), stringData );
				}
			}
			else
			{
				// complex with multiple languages
				for ( final Object node : element.selectNodes( "*" ) )
					if ( node instanceof Element )
					{
						final Element text = ( Element ) node;
						final String name;
						final String language;
						final String content;

						// check for language
						name = text.getName();
						// Children other than Text are skipped with a warning rather than failing
						// the parse.
						if ( !name.equals( XML_ELEMENT_TEXT ) )
						{
							LOGGER.warn( "Invalid node \"" + name + "\" for a string attribute!" );
							continue;
						}
						// check for language
						language = StringUtils.trimToNull( text.attributeValue( XML_ATTRIB_LANGUAGE ) );
						if ( language == null )
						{
							LOGGER.warn( "Empty langauge for a string attribute!" );
							continue;
						}
						// add parsed string
						content = StringUtils.trimToNull( parseString( text.getStringValue() ) );
						if ( content != null )
						{
							// Entities are unescaped on read; writeNode unescapes again before
							// serializing.
							result.put( language, StringEscapeUtils.unescapeHtml4( content ) );
						}
					}
			}

			// result
			return result;
		}
		catch ( Exception ex )
		{
			LOGGER.warn( "Can't parse string attribute!" );
			LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
			return null;
		}
	}

	private String parseString( final String data )
	{
		final String result;

		// string
		result = OpenEstateUtils.parseString( data );
		// abbreviate truncates with an ellipsis inside the limit, so a 300-character text with
		// limit 255 keeps 252 characters plus "...".
		return ( maxLength > 0 ) ? StringUtils.abbreviate( result, maxLength ) : result;
	}

	@Override
	public Map<String, String> parseValue( final Object value )
	{
		// init
		if ( value == null ) return null;

		// parse
		final String stringValue = parseString( value.toString() );

		// result
		final Map<String, String> result = new HashMap<String, String>();
		// Unlike parseNode, the text is not trimmed and a null result is still stored.
		result.put( Locale.getDefault().getLanguage(), stringValue );
		return result;
	}

	/**
	 * Saves a string attribute object to the specified estate implementation
	 * object. If there is already an attribute of the same type, it get
	 * overwritten.
	 * 
	 * @param estateImpl
	 *            estate implementation object
	 * @param attributeDef
	 *            must not be <code>null</code>.
	 * @param attributeValue
	 *            list of values classified by language attribute. Could be
	 *            <code>null</code> to remove the attribute from the estate
	 *            implementation object.
	 */
	protected static void put( final EstateImpl estateImpl, final OpenEstateAttrib attributeDef,
			final Map<String, String> attributeValue )
	{
		final ComplexStringAttrib attribute;

		try
		{
			// An empty map removes the attribute, so no empty attribute is ever stored.
			if ( ( attributeValue == null ) || attributeValue.isEmpty() )
				estateImpl.removeAttribute( attributeDef );
			else
			{
				attribute = ( ComplexStringAttrib ) attributeDef.createImpl();
				attribute.setValue( attributeValue );
				estateImpl.putAttribute( attribute );
			}
		}
		catch ( Exception ex )
		{
			LOGGER.warn( "Can't put string attribute \"" + attributeDef + "\"!" );
			LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
		}
	}

	/**
	 * Adds an entry to the list of values.
	 * 
	 * @param language
	 *            language of the entry. Must not be <code>null</code>.
	 * @param value
	 *            value of the entry. Set argument to <code>null</code> if you
	 *            want to remove an existing entry.
	 */
	public void putValue( final Locale language, final String value )
	{
		if ( language != null )
		{
			putValue( language.toString(), value );
		}
	}

	/**
	 * Adds an entry to the list of values.
	 * 
	 * @param language
	 *            language of the entry
	 * @param value
	 *            value of the entry
	 */
	public void putValue( final String language, final String value )
	{
		Map<String, String> data;
		final String safeLanguage = StringUtils.trimToNull( language );
		final String safeValue = StringUtils.trimToNull( value );
		// Blank language is ignored; a blank value removes that language.
		if ( safeLanguage == null ) return;

		// populate data
		data = getValue();
		if ( safeValue == null )
		{
			if ( data != null ) data.remove( safeLanguage );
		}
		else
		{
			// A null map is replaced, and setValue keeps the map this method changed.
			if ( data == null ) data = new HashMap<String, String>();
			data.put( safeLanguage, safeValue );
		}
		setValue( data );
	}

	protected static void putValue( final EstateImpl estateImpl, final OpenEstateAttrib attributeDef,
			final Locale language, final String value )
	{
		if ( language != null )
		{
			putValue( estateImpl, attributeDef, language.toString(), value );
		}
	}

	protected static void putValue( final EstateImpl estateImpl, final OpenEstateAttrib attributeDef,
			final String language, final String value )
	{
		final Map<String, String> attributeValue;
		final String safeValue;
		final ComplexStringAttrib attribute;

		// init
		if ( StringUtils.isBlank( language ) ) return;
		safeValue = StringUtils.trimToNull( value );

		// read or create attribute
		if ( !estateImpl.hasAttribute( attributeDef ) )
		{
			// save new attribute
			if ( safeValue != null )
			{
				attributeValue = new HashMap<String, String>();
				attributeValue.put( language, safeValue );
				put( estateImpl, attributeDef, attributeValue );
			}
		}
		else
		{
			// update existing attribute
			attribute = ( ComplexStringAttrib ) estateImpl.getAttribute( attributeDef );
			// After removing the last language the attribute is dropped rather than kept empty.
			attribute.putValue( language, safeValue );
			if ( attribute.getValue().isEmpty() )
				estateImpl.removeAttribute( attributeDef );
			else
				estateImpl.putAttribute( attribute );
		}
	}

	@Override
	public void setValue( final Map<String, String> value )
	{
		this.value = value;
	}

	@Deprecated
	public void setValue( final String value, final String language )
	{
		putValue( language, value );
	}

	@Override
	protected void writeNode( final Element element, final Map<String, String> value )
	{
		// init
		if ( element == null ) return;
		if ( ( value == null ) || value.isEmpty() ) return;

		// write
		try
		{
			String language;
			String content;
			Element text;

			for ( final Map.Entry<String, String> entry : value.entrySet() )
			{
				// get value
				language = entry.getKey();
				// Blank keys are skipped so no Text element lacks a language.
				if ( StringUtils.isBlank( language ) )
				{
					LOGGER.warn( "Empty language code!" );
					continue;
				}
				// Text is truncated to maxLength on write as well as on read.
				content = writeString( entry.getValue(), System.lineSeparator() );
				if ( StringUtils.isBlank( content ) ) continue;

				// write string
				text = element.addElement( XML_ELEMENT_TEXT );
				text.addAttribute( XML_ATTRIB_LANGUAGE, language );
				text.setText( OpenEstateUtils.serializeString( StringEscapeUtils.unescapeHtml4( content ) ) );
			}
		}
		catch ( Exception ex )
		{
			LOGGER.warn( "Can't write length attribute!" );
			LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
		}
	}

	private String writeString( final String data, final String lineSeparator )
	{
		final String clearedData = StringUtils.defaultIfBlank( data, "" );
		final String preparedData = ( maxLength > 0 ) ? StringUtils.abbreviate( clearedData, maxLength ) : clearedData;
		return OpenEstateUtils.serializeString( preparedData, lineSeparator );
	}

}
