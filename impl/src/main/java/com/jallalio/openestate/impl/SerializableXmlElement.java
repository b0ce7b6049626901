package com.jallalio.openestate.impl;

import org.dom4j.Document;
import org.dom4j.DocumentException;

/**
 * A serializable value as a document object model type.
 */
public interface SerializableXmlElement extends SerializableXmlType
{
  /**
   * Reads from the document's root element as a whole.
   */
  public void readFromXml(Document xmlDocument)
    throws DocumentException;
  
  /**
   * Writes this value as the document's root element.
   */
  public void serializeToXml(Document xmlDocument)
    throws DocumentException;
}
