package com.jallalio.openestate.impl.attribs;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

/**
 * Implementation of a simple attribute with a predefined list of string
 * options.
 * 
 */
public class SimpleEnumAttrib extends SimpleAttrib
{

	/**
	 * List of allowed options as {@link String} values.
	 */
	private final List<String> attribOptions;

	/**
	 * Creates a new instance of an attribute.
	 * 
	 * @param name name of the attribute to create
	 * @param group name of the group, the attribute is assigned to
	 * @param options string options as a placeholders between the XML tags
	 * @param aliases list of alternative names of the attribute
	 */
	public SimpleEnumAttrib( String name, String group, String[] options,
			String[] aliases )
	{
		super( name, group, false, aliases );
		// Arrays.asList keeps a view on the caller's array, so later changes to it change the
		// allowed options.
		this.attribOptions = Arrays.asList( options );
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
	 * Gets a list of allowed string options.
	 * 
	 * @return list of string options
	 */
	public String[] getOptions()
	{
		return attribOptions.toArray( new String[attribOptions.size()] );
	}

	/**
	 * Parses the string to get the real value.
	 * 
	 * @param value string to parse
	 * @return created object
	 * @throws ParseException
	 */
	@Override
	public Object parseValue( String value ) throws ParseException
	{
		// The match is exact and case-sensitive and happens before trimming; unknown values give
		// null, not a ParseException.
		if( value != null && attribOptions.contains( value ) )
		{
			return value.trim();
		}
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
		// Not checked against the options, so any value is written.
		return value != null ? value.toString().trim() : "";
	}

}
