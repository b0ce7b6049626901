/*
 * The top-level transfer: sender software attributes, a list of agencies and custom values. A
 * document is read through its root element. Writing builds a namespaced Transfer element, fills
 * it through the element-level serializeToXml and installs it as the document root. The
 * element-level methods handle the sender attributes themselves and pass each TransferAgency child
 * to TransferAgencyImpl. Agencies are appended on read, so reading twice into one instance
 * accumulates them.
 */
package com.jallalio.openestate.impl;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of a transfer item.
 */
public class TransferImpl extends AbstractImplItem
  implements SerializableXmlElement
{
  private static final long serialVersionUID = 992302857350711981L;
  private static final Logger LOGGER = LoggerFactory.getLogger(TransferImpl.class);
  
  public static final String XML_ATTRIB_SENDER_SOFTWARE_MAIL = "SenderSoftwareMail";
  public static final String XML_ATTRIB_SENDER_SOFTWARE_NAME = "SenderSoftwareName";
  public static final String XML_ATTRIB_SENDER_SOFTWARE_VERSION = "SenderSoftwareVersion";
  
  public static final String XML_ELEMENT = "Transfer";
  public static final String XML_ELEMENT_AGENCY = "TransferAgency";
  public static final String XML_ELEMENT_VALUES = "CustomValues";
  
  private List<TransferAgencyImpl> transferAgencies = new ArrayList<TransferAgencyImpl>();
  private CustomValuesImpl customValues = new CustomValuesImpl();

  public TransferImpl()
  {
    super();
  }
  
  public TransferImpl(Document xmlDocument)
    throws DocumentException
  {
    this();
    // Fields are initialised by this() before reading, so the lists and custom values exist when
    // readFromXml fills them.
    readFromXml(xmlDocument);
  }
  
  public List<TransferAgencyImpl> getAgencies()
  {
    return transferAgencies;
  }

  public CustomValuesImpl getCustomValues()
  {
    return customValues;
  }

  public String getSenderSoftwareMail()
  {
    return (String) getValue("SenderSoftwareMail");
  }

  public String getSenderSoftwareName()
  {
    return (String) getValue("SenderSoftwareName");
  }

  public String getSenderSoftwareVersion()
  {
    return (String) getValue("SenderSoftwareVersion");
  }
  
  @Override
  public void readFromXml(Document xmlDocument)
    throws DocumentException
  {
    // A document without a root element passes null, which the element overload turns into a
    // no-op.
    readFromXml(xmlDocument.getRootElement());
  }
  
  @Override
  public void readFromXml(Element xmlElement)
    throws DocumentException
  {
    // With a null element nothing is read, not even the sender attributes.
    if (xmlElement == null) return;
    
    // read software data of the sender
    setSenderSoftwareMail(selectAttribute(xmlElement,XML_ATTRIB_SENDER_SOFTWARE_MAIL));
    setSenderSoftwareName(selectAttribute(xmlElement,XML_ATTRIB_SENDER_SOFTWARE_NAME));
    setSenderSoftwareVersion(selectAttribute(xmlElement,XML_ATTRIB_SENDER_SOFTWARE_VERSION));
    
    // Only TransferAgency and CustomValues children are read; other names are skipped.
    for (Node childNode : selectChildElements(xmlElement))
    {
      if (XML_ELEMENT_AGENCY.equals(childNode.getName()))
      {
        // read transfer agency
        TransferAgencyImpl agency = new TransferAgencyImpl();
        // A fresh TransferAgencyImpl per element keeps each agency's contacts and estates apart.
        agency.readFromXml((Element) childNode);
        getAgencies().add(agency);
      }
      else if (XML_ELEMENT_VALUES.equals(childNode.getName()))
      {
        // read transfer values
        getCustomValues().readFromXml((Element) childNode);
      }
    }
  }
  
  @Override
  public void serializeToXml(Document xmlDocument)
    throws DocumentException
  {
    // write <Transfer> element
    Element xmlSuperTransfer = DocumentFactory.getInstance().createElement(XML_ELEMENT,
      "http://www.openestate.org/1.0/");
    serializeToXml(xmlSuperTransfer);
    // Set as root only after serialization has filled it.
    xmlDocument.setRootElement(xmlSuperTransfer);
  }
  
  @Override
  public void serializeToXml(Element xmlElement)
    throws DocumentException
  {
    if (xmlElement == null) return;

    // write software data of the sender
    xmlElement.addAttribute(XML_ATTRIB_SENDER_SOFTWARE_MAIL,getSenderSoftwareMail());
    // The sender attributes are written with whatever the getters return, so values never set are
    // passed on as null.
    xmlElement.addAttribute(XML_ATTRIB_SENDER_SOFTWARE_NAME,getSenderSoftwareName());
    xmlElement.addAttribute(XML_ATTRIB_SENDER_SOFTWARE_VERSION,getSenderSoftwareVersion());
    
    // write all agencies
    for (TransferAgencyImpl agency : transferAgencies)
    {
      // Agencies are written in list order, and readFromXml appends them in document order, so
      // their order survives a round trip.
      agency.serializeToXml(xmlElement.addElement(XML_ELEMENT_AGENCY));
    }
    
    // write values
    if (!getCustomValues().getValueMap().isEmpty())
    {
      getCustomValues().serializeToXml(xmlElement.addElement(XML_ELEMENT_VALUES));
    }
  }
  
  public void setCustomValues(CustomValuesImpl customValues)
  {
    this.customValues = customValues;
  }

  public void setSenderSoftwareMail(String senderSoftwareMail)
  {
    putValue("SenderSoftwareMail",senderSoftwareMail);
  }

  public void setSenderSoftwareName(String senderSoftwareName)
  {
    putValue("SenderSoftwareName",senderSoftwareName);
  }

  public void setSenderSoftwareVersion(String senderSoftwareVersion)
  {
    putValue("SenderSoftwareVersion",senderSoftwareVersion);
  }
}
