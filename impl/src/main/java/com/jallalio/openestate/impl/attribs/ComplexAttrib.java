package com.jallalio.openestate.impl.attribs;

import com.jallalio.openestate.impl.OpenEstateAttrib;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * Attribute whose value is read from and written to an XML node with a structure of its own.
 *
 * @param <ObjectType> Internal object type that should be used to store the attribute value.
 */
public abstract class ComplexAttrib<ObjectType>
        extends AbstractAttribImpl<ObjectType>
{

    private static final long serialVersionUID = 1L;


    protected ComplexAttrib(OpenEstateAttrib attrib, String[] requiredFields)
    {
        super(attrib, requiredFields);
    }


    /**
     * Converts an XML node into a value; returns null if the node holds none.
     */
    protected abstract ObjectType parseNode(Element node);


    /**
     * Converts any object into a value; returns null if that is not possible.
     */
    public abstract ObjectType parseValue(Object value);


    @Override
    public void readFromXml(Element node)
            throws DocumentException
    {
        // A node that holds no value makes parseNode return null, and that null is passed to
        // setValue, so reading such a node replaces any earlier value instead of keeping it.
        setValue(parseNode(node));
    }


    @Override
    public void serializeToXml(Element node)
            throws DocumentException
    {
        // The current value may be null here; each writeNode decides whether a null value leaves
        // the node untouched.
        writeNode(node, getValue());
    }


    /**
     * Writes a value into an XML node.
     */
    protected abstract void writeNode(Element node, ObjectType value);

}
