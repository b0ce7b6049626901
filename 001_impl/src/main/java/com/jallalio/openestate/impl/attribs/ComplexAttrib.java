package com.jallalio.openestate.impl.attribs;

import com.jallalio.openestate.impl.OpenEstateAttrib;

import java.text.ParseException;

import org.dom4j.Element;
import org.dom4j.Node;

/**
 * The abstract part for all implementations of complex object attributes.
 * Complex objects are read from and written to XML nodes.
 * 
 */
public abstract class ComplexAttrib extends OpenEstateAttrib
{

	/**
	 * Creates a new instance of an attribute.
	 * 
	 * @param name name of the attribute
	 * @param group name of the group, the attribute is assigned to
	 * @param multiline a {@code boolean} that specifies if the attribute has multiline text
	 * @param aliases list of alternative names of the attribute
	 */
	protected ComplexAttrib( String name, String group, boolean multiline,
			String[] aliases )
	{
		super( name, group, multiline, aliases );
	}

	/**
	 * This is a complex object attribute.
	 * 
	 * @return {@code true} always, in contrast to {@link SimpleAttrib}.
	 */
	@Override
	public final boolean isComplex()
	{
		// Declared final so every complex attribute reports true; SimpleAttrib pins false the same
		// way, so no subclass can claim to be both or neither and the node-based methods here stay
		// separate from its string-based ones.
		return true;
	}

	/**
	 * Serializes the value into the XML node.
	 * 
	 * @param node XML node to write
	 * @param value the object to write
	 */
	public abstract void serializeNode( Element node, Object value );

	/**
	 * Parses the XML node to get the value.
	 * 
	 * @param node XML node to parse
	 * @return the object's value
	 * @throws ParseException
	 */
	public abstract String[] parseNode( Node node ) throws ParseException;

}
