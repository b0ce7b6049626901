package com.jallalio.openestate.impl.attribs;

import com.jallalio.openestate.impl.ValueImpl;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Implementation of a complex attribute with a predefined list of string
 * options.
 * 
 */
public class ComplexEnumAttrib extends ComplexAttrib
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
	public ComplexEnumAttrib( String name, String group, String[] options,
			String[] aliases )
	{
		super( name, group, false, aliases );
		// Arrays.asList wraps the given array without copying, so later writes to that array
		// change the allowed options; a null array fails here.
		this.attribOptions = Arrays.asList( options );
	}

	/**
	 * Creates a new instance of the attribute.
	 * 
	 * @param value the value to set
	 * @return created attribute
	 */
	@Override
	public ValueImpl createValue( Object value )
	{
		ValueImpl val = new ValueImpl( this );
		val.setAttribName( this.getName() );
		val.setGroupName( this.getGroup() );
		String[] data = null;
		// A null value stays null rather than becoming the empty array returned by
		// getDefaultValue.
		if( value != null )
		{
			if( value instanceof String[] )
			{
				data = (String[]) value;
			}
			else
			{
				// The split does not trim: "a, b" yields "a" and " b", and the second never
				// matches an option "b".
				data = value.toString().split( "," );
			}
		}
		val.setValue( data );
		return val;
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
	 * Gets a new instance of an empty default value.
	 * 
	 * @return empty default value
	 */
	@Override
	public Object getDefaultValue()
	{
		return new String[] {};
	}

	/**
	 * Serializes the XML node.
	 * 
	 * @param node XML node to write
	 * @param value the object to write
	 */
	@Override
	public void serializeNode( Element node, Object value )
	{
		// The value must be a non-null String[]; any other object fails on the cast.
		List<String> selected = Arrays.asList( (String[]) value );

		for( String opt : attribOptions )
		{
			// Every option is written as "true" or "false", so unselected options appear
			// explicitly; selected values outside the option list are not written.
			node.addAttribute( opt,
					Boolean.valueOf( selected.contains( opt ) ).toString() );
		}
	}

	/**
	 * Parses the XML node and gets the assigned object.
	 * 
	 * @param node XML node to parse
	 * @return created object
	 * @throws ParseException
	 */
	@Override
	public String[] parseNode( Node node ) throws ParseException
	{
		// single string option as element text
		String value = node.getStringValue();
		// Element text that exactly equals one option wins, and only one option can be given this
		// way; surrounding whitespace prevents the match.
		if( value != null && attribOptions.contains( value ) )
		{
			return new String[] { value };
		}

		// multiple boolean options as element attributes
		ArrayList<String> list = new ArrayList<String>();
		Iterator<String> it = attribOptions.iterator();
		while( it.hasNext() )
		{
			String opt = it.next();
			// The option name is used as an XPath attribute step, so options must be valid XML
			// attribute names.
			Node attr = node.selectSingleNode( "@" + opt );
			if( attr != null )
			{
				// Boolean.valueOf is true only for "true" in any case, so "1" or "yes" count as
				// unselected.
				boolean selected = Boolean.valueOf( attr.getStringValue() );
				if( selected )
				{
					list.add( opt );
				}
			}
		}
		// Order follows the option list, not the attribute order; nothing selected gives an empty
		// array, never null.
		return list.toArray( new String[list.size()] );
	}

}
