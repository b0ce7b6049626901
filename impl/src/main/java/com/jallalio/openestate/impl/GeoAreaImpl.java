/*
 * Models a tree of geographic areas read from and written to nested "Area" elements. Each node
 * keeps its id, level, name and provider id in the value store inherited from AbstractImplItem,
 * and its children in the areas list. readFromXml and serializeToXml recurse through the children
 * in list order.
 */
package com.jallalio.openestate.impl;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Representation of a geographic area.
 */
public class GeoAreaImpl
  extends AbstractImplItem
{

  //
  // CONSTANTS
  //

  public static final String LEVEL_REGION = "REGION";
  public static final String LEVEL_CITY = "CITY";
  public static final String LEVEL_CITY_PART = "CITY_PART";

  //
  // XML
  //

  public static final String XML_ATTRIB_ID = "Id";
  public static final String XML_ATTRIB_LEVEL = "Level";
  public static final String XML_ATTRIB_NAME = "Name";
  public static final String XML_ATTRIB_PROVIDER_ID = "ProviderId";
  private static final String XML_ELEMENT_AREA = "Area";

  //
  // FIELDS
  //

  private List<GeoAreaImpl> areas = new ArrayList<GeoAreaImpl>();

  //
  // METHODS
  //

  public List<GeoAreaImpl> getAreas()
  {
    return this.areas;
  }

  public String getId()
  {
    return (String) this.getValue( XML_ATTRIB_ID );
  }

  public GeoAreaLevel getLevel()
  {
    String level = (String) this.getValue( XML_ATTRIB_LEVEL );
    // setLevel stores only one of the three LEVEL_ strings or null; this converts that string with
    // GeoAreaLevel.valueOf.
    return (level != null) ? GeoAreaLevel.valueOf( level ) : null;
  }

  public String getName()
  {
    return (String) this.getValue( XML_ATTRIB_NAME );
  }

  public String getProviderId()
  {
    return (String) this.getValue( XML_ATTRIB_PROVIDER_ID );
  }

  public void readFromXml( Element xParent )
    throws DocumentException
  {
    // A null element is ignored. The areas list is not cleared first, so reading twice appends the
    // children again.
    if( xParent == null )
      return;

    // id
    this.setId( this.selectAttribute( xParent, XML_ATTRIB_ID ) );

    // level
    this.setLevel( this.selectAttribute( xParent, XML_ATTRIB_LEVEL ) );

    // name
    this.setName( this.selectAttribute( xParent, XML_ATTRIB_NAME ) );

    // provider id
    this.setProviderId( this.selectAttribute( xParent, XML_ATTRIB_PROVIDER_ID ) );

    // sub-areas
    for( Node xChild : this.selectChildElements( xParent ) )
    {
      // Only Area children are read, each into a new node that recurses into its own children;
      // other elements are ignored.
      if( XML_ELEMENT_AREA.equals( xChild.getName() ) )
      {
        GeoAreaImpl area = new GeoAreaImpl();
        area.readFromXml( (Element) xChild );
        this.areas.add( area );
      }
    }
  }

  public void serializeToXml( Element xParent )
    throws DocumentException
  {
    // Unset values are left out of the element, and each child area is written as a nested Area
    // element.
    if( xParent == null )
      return;

    // id
    if( this.getId() != null )
      xParent.addAttribute( XML_ATTRIB_ID, this.getId() );

    // level
    if( this.getLevel() != null )
      xParent.addAttribute( XML_ATTRIB_LEVEL, this.getLevel().name() );

    // name
    if( this.getName() != null )
      xParent.addAttribute( XML_ATTRIB_NAME, this.getName() );

    // provider id
    if( this.getProviderId() != null )
      xParent.addAttribute( XML_ATTRIB_PROVIDER_ID, this.getProviderId() );

    // sub-areas
    for( GeoAreaImpl area : this.getAreas() )
      area.serializeToXml( xParent.addElement( XML_ELEMENT_AREA ) );
  }

  public void setId( String id )
  {
    this.putValue( "Id", id );
  }

  public void setLevel( String level )
  {
    // Any other value, such as "COUNTRY" or null, stores null, so getLevel returns null and
    // serializeToXml omits the Level attribute.
    if( LEVEL_CITY.equals( level ) )
      this.putValue( "Level", LEVEL_CITY );
    else if( LEVEL_CITY_PART.equals( level ) )
      this.putValue( "Level", LEVEL_CITY_PART );
    else if( LEVEL_REGION.equals( level ) )
      this.putValue( "Level", LEVEL_REGION );
    else
      this.putValue( "Level", null );
  }

  public void setName( String name )
  {
    this.putValue( "Name", name );
  }

  public void setProviderId( String providerId )
  {
    this.putValue( "ProviderId", providerId );
  }
}
