package com.jallalio.openestate.impl.attribs;

import java.text.ParseException;

/**
 * Implementation of a simple boolean attribute. It stores and reads values as
 * {@link Boolean}.
 * 
 */
public class SimpleBooleanAttrib extends SimpleAttrib
{

	/**
	 * Creates a new instance of an attribute.
	 * 
	 * @param name name of the attribute to create
	 * @param group name of the group, the attribute is assigned to
	 * @param aliases list of alternative names of the attribute
	 */
	public SimpleBooleanAttrib( String name, String group, String[] aliases )
	{
		super( name, group, false, aliases );
	}

	/**
	 * Gets a new instance of a default value.
	 * 
	 * @return default value
	 */
	@Override
	public Object getDefaultValue()
	{
		return Boolean.FALSE;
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
		if( value != null && value.length() != 0 )
		{
			// Accepts "true"/"false" in any case plus "1"/"0"; surrounding whitespace is not
			// trimmed.
			if( value.equalsIgnoreCase( Boolean.TRUE.toString() )
					|| value.equals( "1" ) )
			{
				return Boolean.TRUE;
			}
			else if( value.equalsIgnoreCase( Boolean.FALSE.toString() )
					|| value.equals( "0" ) )
			{
				return Boolean.FALSE;
			}
		}
		// Every other input, including "yes" and blanks, yields null rather than false or a
		// ParseException.
		return null;
	}

	/**
	 * Serializes the value as string.
	 * 
	 * @param value the object to write
	 * @return the value as string
	 */
	@Override
	public String serializeValue( Object value )
	{
		// A Boolean serializes as "true" or "false", which parseValue reads back.
		return value != null ? value.toString().trim() : "";
	}

}
