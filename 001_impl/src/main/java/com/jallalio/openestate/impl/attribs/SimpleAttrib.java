package com.jallalio.openestate.impl.attribs;

import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.ValueImpl;

import java.text.ParseException;

/**
 * The abstract part for all implementations of simple object attributes. Simple
 * objects are for example {@link String} or {@link Number} values.
 * 
 */
public abstract class SimpleAttrib extends OpenEstateAttrib
{

	/**
	 * Creates a new instance of an attribute.
	 * 
	 * @param name name of the attribute
	 * @param group name of the group, the attribute is assigned to
	 * @param multiline a {@code boolean} that specifies if the attribute has multiline text
	 * @param aliases list of alternative names of the attribute
	 */
	protected SimpleAttrib( String name, String group, boolean multiline,
			String[] aliases )
	{
		super( name, group, multiline, aliases );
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
		// The value is stored exactly as passed: no parsing and no type check, unlike
		// ComplexEnumAttrib which splits strings into arrays.
		val.setValue( value );
		return val;
	}

	/**
	 * This is a simple object attribute.
	 * 
	 * @return {@code false} always, in contrast to {@link ComplexAttrib}.
	 */
	@Override
	public final boolean isComplex()
	{
		// Final for the same reason as in ComplexAttrib: the two attribute families must never
		// overlap.
		return false;
	}

	/**
	 * Parses the string to get the real value.
	 * 
	 * @param value string to parse
	 * @return the object's value
	 * @throws ParseException
	 */
	public abstract Object parseValue( String value ) throws ParseException;

	/**
	 * Serializes the value as string.
	 * 
	 * @param value the object to write
	 * @return the value as string
	 */
	public abstract String serializeValue( Object value );

}
