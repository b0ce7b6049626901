/*
 * Holds one agency's share of a transfer: its agent, contacts keyed by contact ID, estates to
 * save, IDs of estates to remove, a remove-unmodified flag and custom values. readFromXml
 * dispatches on each child element's name and adds to the existing collections without clearing
 * them. serializeToXml writes the parts in a fixed order. While the flag is set, it writes only
 * the flag element in place of the removal list.
 */
package com.jallalio.openestate.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of a transfer agency item.
 */
public class TransferAgencyImpl extends AbstractImplItem
  implements SerializableXmlType
{
  private static final long serialVersionUID = -2685017525355928711L;
  private static final Logger LOGGER = LoggerFactory.getLogger(TransferAgencyImpl.class);
  
  public static final String XML_ELEMENT_AGENT = "Agent";
  public static final String XML_ELEMENT_CONTACT = "Contact";
  public static final String XML_ELEMENT_REMOVE_ESTATE = "RemoveEstate";
  public static final String XML_ELEMENT_REMOVE_UNMODIFIED_ESTATES = "RemoveUnmodifiedEstates";
  public static final String XML_ELEMENT_SAVE_ESTATE = "SaveEstate";
  public static final String XML_ELEMENT_VALUES = "CustomValues";
  
  private AgentImpl transferAgent = new AgentImpl();
  /**
   * Keyed by contact ID, so two contacts with the same ID keep only the one read last. HashMap
   * iteration order also decides the order in which contacts are written.
   */
  private final Map<String,AgentContactImpl> transferContacts = new HashMap<String,AgentContactImpl>();
  private final List<EstateImpl> transferEstateToSave = new ArrayList<EstateImpl>();
  private final List<String> transferEstatesToRemove = new ArrayList<String>();
  private CustomValuesImpl customValues = new CustomValuesImpl();
  
  public AgentImpl getAgent()
  {
    return transferAgent;
  }

  public Map<String,AgentContactImpl> getContacts()
  {
    return transferContacts;
  }

  public CustomValuesImpl getCustomValues()
  {
    return customValues;
  }

  public List<String> getEstateIdsToRemove()
  {
    return transferEstatesToRemove;
  }

  public List<EstateImpl> getEstatesToSave()
  {
    return transferEstateToSave;
  }

  public boolean isRemoveUnmodifiedEstates()
  {
    // Shares its key with setRemoveUnmodifiedEstates and passes FALSE as the fallback argument for
    // when no flag has been stored.
    return getValue("RemoveUnmodifiedEstates",Boolean.FALSE);
  }

  @Override
  public void readFromXml(Element xmlElement)
    throws DocumentException
  {
    // A null element leaves the agency unchanged.
    if (xmlElement == null) return;
    
    // Children are handled in document order, and names matching none of the branches are skipped.
    // Each cast to Element assumes the selected node is an element.
    for (Node childNode : selectChildElements(xmlElement))
    {
      if (XML_ELEMENT_AGENT.equals(childNode.getName()))
      {
        // read single agent
        getAgent().readFromXml((Element) childNode);
      }
      else if (XML_ELEMENT_CONTACT.equals(childNode.getName()))
      {
        // read single contact
        AgentContactImpl contact = new AgentContactImpl();
        contact.readFromXml((Element) childNode);
        // put replaces any contact already stored under the same ID.
        getContacts().put(contact.getId(),contact);
      }
      else if (XML_ELEMENT_SAVE_ESTATE.equals(childNode.getName()))
      {
        // read single estate
        EstateImpl estate = new EstateImpl();
        estate.readFromXml((Element) childNode);
        // Appended, so estates from an earlier read stay in the list.
        getEstatesToSave().add(estate);
      }
      else if (XML_ELEMENT_REMOVE_ESTATE.equals(childNode.getName()))
      {
        // read single estate ID to be removed
        getEstateIdsToRemove().add(childNode.getStringValue());
      }
      else if (XML_ELEMENT_REMOVE_UNMODIFIED_ESTATES.equals(childNode.getName()))
      {
        // read unmodified estates
        setRemoveUnmodifiedEstates(Boolean.valueOf(childNode.getStringValue()));
      }
      else if (XML_ELEMENT_VALUES.equals(childNode.getName()))
      {
        // read transfer agency values
        getCustomValues().readFromXml((Element) childNode);
      }
    }
  }

  @Override
  public void serializeToXml(Element xmlElement)
    throws DocumentException
  {
    // A null element writes nothing.
    if (xmlElement == null) return;
    
    // the agent
    getAgent().serializeToXml(xmlElement.addElement(XML_ELEMENT_AGENT));
    
    // the contacts
    for (AgentContactImpl contact : transferContacts.values())
    {
      // Each contact gets its own Contact child element, which its own serializeToXml fills.
      contact.serializeToXml(xmlElement.addElement(XML_ELEMENT_CONTACT));
    }
    
    // the estates to be saved
    for (EstateImpl estate : transferEstateToSave)
    {
      estate.serializeToXml(xmlElement.addElement(XML_ELEMENT_SAVE_ESTATE));
    }
    
    // the estates to be removed
    if (isRemoveUnmodifiedEstates())
    {
      // When the flag is set, the RemoveEstate IDs are not written even if the list is non-empty.
      Element xmlElemChild = xmlElement.addElement(XML_ELEMENT_REMOVE_UNMODIFIED_ESTATES);
      xmlElemChild.setText(Boolean.TRUE.toString());
    }
    else
    {
      for (String estateId : transferEstatesToRemove)
      {
        Element xmlElemChild = xmlElement.addElement(XML_ELEMENT_REMOVE_ESTATE);
        xmlElemChild.setText(estateId);
      }
    }
    
    // write values
    if (!getCustomValues().getValueMap().isEmpty())
    {
      getCustomValues().serializeToXml(xmlElement.addElement(XML_ELEMENT_VALUES));
    }
  }

  public void setAgent(AgentImpl transferAgent)
  {
    this.transferAgent = transferAgent;
  }

  public void setCustomValues(CustomValuesImpl customValues)
  {
    this.customValues = customValues;
  }

  /**
   * Clearing on true keeps the list and the flag from both holding removal instructions. Setting
   * false leaves the list as it is.
   */
  public void setRemoveUnmodifiedEstates(boolean removeUnmodifiedEstates)
  {
    // remove list of specified estates
    if (removeUnmodifiedEstates) transferEstatesToRemove.clear();
    
    // set flag
    putValue("RemoveUnmodifiedEstates",removeUnmodifiedEstates);
  }
}
