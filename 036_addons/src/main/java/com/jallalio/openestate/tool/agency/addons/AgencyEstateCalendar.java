/*
 * Reads and writes the calendar entries linked to an estate. The links are stored in the estate's
 * custom values as groups of keys that share a suffix N: an integer under "calendar.id.N", and
 * optionally a string uid under "calendar.uid.N" and a description under "calendar.text.N". The
 * read overloads that take an estate or an estate id load the estate and pass its id and custom
 * values to the CustomValuesImpl overload, which does the parsing. The write method removes every
 * existing group and renumbers the given entries from 0. Two XQuery loaders search the stored
 * estate XML directly, one across all estates by uid and one inside a single estate document, and
 * rebuild entries from the returned result elements.
 */
package com.jallalio.openestate.tool.agency.addons;

import com.jallalio.openestate.impl.CustomValuesImpl;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.calendar.CalendarEntryRelation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.modules.XMLResource;

/**
 * Calendar entry linked to an estate.
 */
public class AgencyEstateCalendar
    extends CalendarEntryRelation
  {
  
  /**
   * Used only by the two XQuery loaders, which log a warning for each result they skip.
   */
  private static final Logger LOGGER = Logger.getLogger( AgencyEstateCalendar.class );
  
  //---------------------------------------------------------------
  // custom values
  
  public static final String VALUE_CALENDAR_ID = "calendar.id.";
  /**
   * The three key prefixes are completed by the same suffix, so "calendar.id.3", "calendar.uid.3"
   * and "calendar.text.3" form one entry.
   */
  public static final String VALUE_CALENDAR_UID = "calendar.uid.";
  public static final String VALUE_CALENDAR_TEXT = "calendar.text.";
  
  //---------------------------------------------------------------
  // variables
  
  private long relationEstateId;
  
  //---------------------------------------------------------------
  // constructor, getter, setter, ...
  
  public AgencyEstateCalendar()
    {
    }
  
  /**
   * Builds an entry for the given estate, filling the inherited calendar id, uid and description
   * fields.
   */
  public AgencyEstateCalendar( long estateId,
      long calendarId, String calendarUid, String description )
    {
    this.relationEstateId = estateId;
    setCalendarId( calendarId );
    setCalendarUid( calendarUid );
    setDescription( description );
    }
    
  //---------------------------------------------------------------
  // static helper methods
  
  public static AgencyEstateCalendar[] getAgencyEstateCalendars(
      AgencyEstate estate )
    {
    // Works only on the estate object already in memory, so no database access happens here.
    return AgencyEstateCalendar.getAgencyEstateCalendars(
        estate.getIdNr(), estate.getCustomValues() );
    }
  
  public static AgencyEstateCalendar[] getAgencyEstateCalendars(
      long estateId )
    throws ImmoToolDbException
    {
    // Loads the estate from the database before parsing its custom values.
    AgencyEstate estate = AgencyEstate.loadEstate( estateId );
    return AgencyEstateCalendar.getAgencyEstateCalendars( estate );
    }
  
  public static AgencyEstateCalendar[] getAgencyEstateCalendars(
      long estateId, Collection collection )
    throws ImmoToolDbException
    {
    // Same as the overload above, but loads the estate through the given collection.
    AgencyEstate estate = AgencyEstate.loadEstate( estateId, collection );
    return AgencyEstateCalendar.getAgencyEstateCalendars( estate );
    }
  
  public static AgencyEstateCalendar[] getAgencyEstateCalendars(
      long estateId, CustomValuesImpl values )
    {
    List<AgencyEstateCalendar> ret = new ArrayList<AgencyEstateCalendar>();
    // The raw value map is cast to a set of strings; the entries are returned in the order the map
    // yields its keys.
    for ( String key : (Set<String>) (Set) values.getValueMap().keySet() )
      {
      if ( !key.startsWith( VALUE_CALENDAR_ID ) ) 
        continue;

      // calendar uid, id and description
      String uid = VALUE_CALENDAR_UID + key.substring( VALUE_CALENDAR_ID.length() );
      // The suffix after the id prefix picks the matching uid and text keys, so key
      // "calendar.id.2" leads to "calendar.uid.2" and "calendar.text.2".
      String text = VALUE_CALENDAR_TEXT + key.substring( VALUE_CALENDAR_ID.length() );
      // The uid value is read with a presence check, like the text; a missing one gives "".
      Long id = values.getCustomValue( key ).getInteger().longValue();
      String uidVal = values.hasCustomValue( uid )? values.getCustomValue( uid ).getString(): "";
      String textVal = "";
      // A missing description gives "". A present one may be stored either as a text value or as a
      // plain string, and both forms are read.
      if ( values.hasCustomValue( text ) )
        {
        if ( values.getCustomValue( text ).isText() )
          textVal = values.getCustomValue( text ).getText();
        else
          textVal = values.getCustomValue( text ).getString();
        }
      
      // add to returned list
      ret.add( new AgencyEstateCalendar( estateId, id, uidVal, textVal ) );
      }
    // Returns an empty array when no key starts with the id prefix.
    return ret.toArray( new AgencyEstateCalendar[ret.size()] );
    }
  
  public long getEstateId()
    {
    return this.relationEstateId;
    }
  
  public AgencyEstate loadAgencyEstate()
      throws ImmoToolDbException
    {
    // Loads the estate from the database again on every call; nothing is cached in this object.
    return AgencyEstate.loadEstate( getEstateId() );
    }
  
  public static AgencyEstateCalendar[] loadEntriesForCalendar(
      String uid )
    throws ImmoToolDbException
    {
    Collection col = null;
    List<AgencyEstateCalendar> ret = new ArrayList<AgencyEstateCalendar>();
    try
      {
      // The collection is closed in the finally block, even when the query fails.
      col = AgencyPluginUtils.openPluginCollection( "/estates" );
      StringBuilder query = new StringBuilder();
      query.append( "declare namespace util=\"http://exist-db.org/xquery/util\";\n" );
      query.append( "declare namespace openestate=\"http://www.openestate.org/1.0/\";\n" );
      query.append( "for $x in collection('ImmoTool/OpenEstate-Agency/estates')/openestate:Estate/openestate:CustomValues/openestate:CustomValue\n" );
      // XQuery substring is 1-based, so for key "calendar.uid.3" the start is 13 + 1 = 14 and $pos
      // becomes "3".
      query.append( "  let $pos:=substring($x/@Key, " ).append( VALUE_CALENDAR_UID.length() + 1 ).append( ")\n" );
      query.append( "  let $calIdVar:=concat('" ).append( VALUE_CALENDAR_ID ).append( "', $pos)\n" );
      // Looks up the sibling CustomValue that holds the integer id with the same suffix.
      query.append( "  let $calId:=$x/../openestate:CustomValue[@Key=$calIdVar]/openestate:Integer/text()\n" );
      query.append( "  let $txtVar:=concat('" ).append( VALUE_CALENDAR_TEXT ).append( "', $pos)\n" );
      // Takes the text of any child element, so a description stored either as text or as a string
      // is found.
      query.append( "  let $txt:=$x/../openestate:CustomValue[@Key=$txtVar]/*/text()\n" );
      // Keeps only uid keys whose string value equals the requested uid; single quotes in the uid
      // are doubled by escapeSql before it goes into the quoted literal.
      query.append( "  where (starts-with($x/@" ).append( "Key" ).append( ", '" ).append( VALUE_CALENDAR_UID ).append( "') and ($x/openestate:String/text()='" ).append( StringEscapeUtils.escapeSql( uid ) ).append( "') )\n" );
      // Each hit becomes a result element carrying the document name and calendar id as
      // attributes, with the description as its child text.
      query.append( "  return <result path=\"{util:collection-name( $x )}\" file=\"{util:document-name( $x )}\" pos=\"{$pos}\" calId=\"{$calId}\">{$txt}</result>" );
      ResourceSet rs = ImmoToolDbUtils.executeXQuery( col, query.toString() );
      // Each result is handled in its own try block, so a malformed one is logged and skipped
      // while the others are still returned.
      for ( long i=0; i<rs.getSize(); i++ )
        {
        try
          {
          XMLResource resource = (XMLResource)rs.getResource( i );
          Node root = resource.getContentAsDOM();
          String fileName = root.getAttributes().getNamedItem( "file" ).getNodeValue();
          Long calId = Long.valueOf( root.getAttributes().getNamedItem( "calId" ).getNodeValue() );
          // A result with no child text, for example one with no description key, yields "".
          String txt = root.getFirstChild() != null ? root.getFirstChild().getNodeValue() : "";
          // Stored "<br/>" markers are turned back into the platform line separator.
          txt = txt.replaceAll( "<br/>", SystemUtils.LINE_SEPARATOR );
          // The estate id is taken from the document name: "Estate.42.xml" splits into "Estate",
          // "42" and "xml", which gives 42.
          String[] idNrArr = fileName.split( "\\." );
          long relId = Long.valueOf( idNrArr[1] );
          ret.add( new AgencyEstateCalendar( relId, calId, uid, txt ) ); 
          }
        catch ( Exception ex )
          {
          LOGGER.warn( "could not load AgencyEstateCalendar!" );
          LOGGER.warn( "> for uid " + uid );
          LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
          }
        }
      
      return ret.toArray( new AgencyEstateCalendar[ret.size()] );
      }
    catch ( ImmoToolDbException ex )
      {
      // Database exceptions pass through unchanged; every other exception is wrapped in an
      // ImmoToolDbException below.
      throw ex;
      }
    catch ( Exception ex )
      {
      throw new ImmoToolDbException( ex.getLocalizedMessage(), ex );
      }
    finally
      {
      ImmoToolDbUtils.close( col );
      }
    }
  
  public static AgencyEstateCalendar[] loadEntriesForEstate(
      long estateId )
    throws ImmoToolDbException
    {
    Collection col = null;
    List<AgencyEstateCalendar> ret = new ArrayList<AgencyEstateCalendar>();
    try
      {
      StringBuilder query = new StringBuilder();
      query.append( "declare namespace util=\"http://exist-db.org/xquery/util\";\n" );
      query.append( "declare namespace openestate=\"http://www.openestate.org/1.0/\";\n" );
      // Queries only the one document named "Estate.<id>.xml", so there is no need to filter by
      // file name.
      query.append( "for $x in document('ImmoTool/OpenEstate-Agency/estates/" ).append( "Estate." + estateId + ".xml" ).append( "')/openestate:" ).append( "Estate" ).append( "/openestate:" ).append( "CustomValues" ).append( "/openestate:" ).append( "CustomValue" ).append( "\n" );
      query.append( "  let $uid:=$x/openestate:" ).append( "String" ).append( "/text()\n" );
      // The suffix is derived exactly as in loadEntriesForCalendar: key "calendar.uid.5" gives
      // $pos "5".
      query.append( "  let $pos:=substring($x/@" ).append( "Key" ).append( ", " ).append( VALUE_CALENDAR_UID.length() + 1 ).append( ")\n" );
      query.append( "  let $calIdVar:=concat('" ).append( VALUE_CALENDAR_ID ).append( "', $pos)\n" );
      query.append( "  let $calId:=$x/../openestate:" ).append( "CustomValue" ).append( "[@" ).append( "Key" ).append( "=$calIdVar]/openestate:" ).append( "Integer" ).append( "/text()\n" );
      query.append( "  let $txtVar:=concat('" ).append( VALUE_CALENDAR_TEXT ).append( "', $pos)\n" );
      query.append( "  let $txt:=$x/../openestate:" ).append( "CustomValue" ).append( "[@" ).append( "Key" ).append( "=$txtVar]/*/text()\n" );
      query.append( "  where (starts-with($x/@" ).append( "Key" ).append( ", '" ).append( VALUE_CALENDAR_UID ).append( "'))\n" );
      // The uid comes from the matched key's own string value, so entries for every uid in this
      // estate are returned.
      query.append( "  return <result pos=\"{$pos}\" calId=\"{$calId}\" calUid=\"{$uid}\">{$txt}</result>" );
    
      // The collection is opened only after the query string is built; it is closed in the finally
      // block.
      col = AgencyPluginUtils.openPluginCollection( "/estates" );
      ResourceSet rs = ImmoToolDbUtils.executeXQuery( col, query.toString() );
      for ( long i=0; i<rs.getSize(); i++ )
        {
        try
          {
          XMLResource resource = (XMLResource)rs.getResource( i );
          Node root = resource.getContentAsDOM();
          Long calId = Long.valueOf( root.getAttributes().getNamedItem( "calId" ).getNodeValue() );
          String calUid = root.getAttributes().getNamedItem( "calUid" ).getNodeValue();
          String txt = root.getFirstChild() != null ? root.getFirstChild().getNodeValue() : "";
          txt = txt.replaceAll( "<br/>", SystemUtils.LINE_SEPARATOR );
          // All entries get the requested estate id, since every result comes from that estate's
          // document.
          ret.add( new AgencyEstateCalendar( estateId, calId, calUid, txt ) ); 
          }
        catch ( Exception ex )
          {
          LOGGER.warn( "could not load AgencyEstateCalendar!" );
          LOGGER.warn( "> for estateId " + estateId );
          LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
          }
        }
    
      return ret.toArray( new AgencyEstateCalendar[ret.size()] );
      }
    catch ( ImmoToolDbException ex )
      {
      throw ex;
      }
    catch ( Exception ex )
      {
      throw new ImmoToolDbException( ex.getLocalizedMessage(), ex );
      }
    finally
      {
      ImmoToolDbUtils.close( col );
      }
    }
  
  public static void setAgencyEstateCalendars(
      AgencyEstate estate, AgencyEstateCalendar[] calendars )
    {
    // Changes only the estate's in-memory custom values; nothing is saved here.
    AgencyEstateCalendar.setAgencyEstateCalendars(
        estate.getCustomValues(), calendars );
    }
  
  public static void setAgencyEstateCalendars(
      CustomValuesImpl values, AgencyEstateCalendar[] calendars )
    {
    // remove all
    int count = values.getValueMap().size();
    // Iterates over a copied array of the keys, so that removing keys from the map inside the loop
    // does not disturb the iteration.
    for ( String key : (String[]) values.getValueMap().keySet().toArray( new String[count] ) )
      {
      if ( !key.startsWith( VALUE_CALENDAR_ID ) )
        continue;
      // Removes the id key first, then the uid and text keys that share its suffix.
      values.getValueMap().remove( key );
      
      // calendar uid, id and description
      String uid = VALUE_CALENDAR_UID + key.substring( VALUE_CALENDAR_ID.length() );
      if ( values.hasCustomValue( uid ) )
        values.getValueMap().remove( uid );
      String text = VALUE_CALENDAR_TEXT + key.substring( VALUE_CALENDAR_ID.length() );
      if ( values.hasCustomValue( text ) )
        values.getValueMap().remove( text );
      }
    
    // add new ones
    for ( int count_var=0; count_var<calendars.length; count_var++ )
      {
      // New groups are numbered from 0 in array order, so entries that were stored at suffixes 3
      // and 7 come back as 0 and 1.
      values.putCustomValue( VALUE_CALENDAR_ID + count_var,
          BigInteger.valueOf( calendars[count_var].getCalendarId() ),
          4 );
      
      // calendar uid, id and description
      String uid = VALUE_CALENDAR_UID + count_var;
      // The uid and the description are written only when they are non-blank after trimming; when
      // read back, missing ones become "".
      if ( calendars[count_var].getCalendarUid().trim().length() > 0 )
        values.putCustomValue( uid,
            calendars[count_var].getCalendarUid().trim(),
            5 );
      String text = VALUE_CALENDAR_TEXT + count_var;
      if ( calendars[count_var].getDescription().trim().length() > 0 )
        values.putCustomValue( text,
            calendars[count_var].getDescription().trim(),
            6 );
      }
    }
  
  public void setEstateId( long estateId )
    {
    // Only changes this object; the stored estate data is not updated.
    this.relationEstateId = estateId;
    }
  
  }
