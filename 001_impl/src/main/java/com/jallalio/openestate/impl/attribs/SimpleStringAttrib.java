package com.jallalio.openestate.impl.attribs;

import com.jallalio.openestate.impl.OpenEstateUtils;

import java.text.ParseException;

/**
 * Implementation of a simple string attribute. It stores and reads values as
 * {@link String} objects.
 * 
 */
public class SimpleStringAttrib extends SimpleAttrib
{

	/**
	 * Maximum allowed length of the string.
	 */
	private final int attribMaxLength;

	/**
	 * Creates a new instance of an attribute.
	 * 
	 * @param name name of the attribute to create
	 * @param group name of the group, the attribute is assigned to
	 * @param maxLength maximum string length
	 * @param aliases list of alternative names of the attribute
	 */
	public SimpleStringAttrib( String name, String group, int maxLength,
			String[] aliases )
	{
		// Multiline is passed as true for every string attribute, even short ones where isString
		// returns true.
		super( name, group, true, aliases );

		// in this object, zero means unlimited
		this.attribMaxLength = maxLength > 0 ? maxLength : 0;
	}

	/**
	 * Gets a new instance of an empty default value.
	 * 
	 * @return empty default value
	 */
	@Override
	public Object getDefaultValue()
	{
		return "";
	}

	/**
	 * Gets the maximum allowed length of the string. If zero, no limit are in
	 * effect.
	 * 
	 * @return max string length
	 */
	public int getMaxLength()
	{
		return attribMaxLength;
	}

	/**
	 * This attribute is intended to store <i>simple strings or words</i> and is
	 * not suitable for storing multiline text with newline characters.
	 * 
	 * @return <tt>true</tt>, if the value should be stored in simple string
	 *         elements
	 */
	public boolean isString()
	{
		// A limit of 1 to 255 means a simple string; 0 (unlimited) or 256 and above means text,
		// e.g. 255 is a string and 256 is text.
		return ( getMaxLength() > 0 && getMaxLength() < 256 );
	}

	/**
	 * This attribute is intended to store <i>multiline text</i> with newline
	 * characters.
	 * 
	 * @return <tt>true</tt>, if the value should be stored as text
	 */
	public boolean isText()
	{
		return !isString();
	}

	/**
	 * Parses the string to get the real value.
	 * 
	 * @param value string to parse
	 * @return the object's value
	 * @throws ParseException
	 */
	@Override
	public Object parseValue( String value ) throws ParseException
	{
		if( value == null )
		{
			return null;
		}

		// Decoding happens before truncation, so the limit applies to the decoded text.
		value = OpenEstateUtils.parseString( value );

		int maxLength = this.getMaxLength();
		if( maxLength > 0 && value.length() > maxLength )
		{
			// Truncation counts UTF-16 chars, not characters as displayed.
			value = value.substring( 0, maxLength );
		}
		return value;
	}

	/**
	 * Serializes the string value and escapes special characters.
	 * 
	 * @param value the object to write
	 * @return serialized value
	 */
	@Override
	public String serializeValue( Object value )
	{
		// Uses the line break supplied by OpenEstateUtils.
		return serializeValue( value, OpenEstateUtils.getSerializationLineBreak() );
	}

	/**
	 * Serializes the string value and escapes special characters.
	 * 
	 * @param value the object to write
	 * @param linebreak string representation of the line breaks
	 * @return serialized value
	 */
	public String serializeValue( Object value, String linebreak )
	{
		String str = value != null ? value.toString() : "";
		int maxLength = this.getMaxLength();
		// Truncation comes before escaping, so the limit applies to the raw text and the escaped
		// output may be longer than maxLength.
		if( maxLength > 0 && str.length() > maxLength )
		{
			str = str.substring( 0, maxLength );
		}
		return OpenEstateUtils.serializeString( str, linebreak );
	}

}
