package com.jallalio.openestate.impl;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * A serializable value as a element type.
 */
public interface SerializableXmlType
{
  /**
   * Fills this object from the attributes and children of the given element.
   */
  public void readFromXml(Element xmlElement)
    throws DocumentException;
  
  /**
   * Adds this object's data to the given element.
   */
  public void serializeToXml(Element xmlElement)
    throws DocumentException;
}
