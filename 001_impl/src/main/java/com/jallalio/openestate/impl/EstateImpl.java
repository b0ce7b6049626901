/*
 * Holds one real estate listing and converts it to and from a dom4j XML tree rooted at an "Estate"
 * element. Scalar properties such as ids, currency, publication dates and the hidden-prices flag
 * live in the value store inherited from AbstractImplItem. Titles, languages, address, typed
 * attributes, attachments and custom values are kept in this class's own fields. readFromXml reads
 * the basic attributes, then the child elements, then the estate-type element with its Action and
 * Attributes sections, and maps legacy attribute names to current ones on the way. setType, which
 * reading calls when it meets the Action element, fixes the type and action, drops attributes the
 * pair does not allow and adds required ones. serializeToXml needs a type and action set and
 * writes the same layout back, with attributes sorted by element name.
 */
package com.jallalio.openestate.impl;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.tree.DefaultElement;

/**
 * Representation of a real estate.
 */
public class EstateImpl
  extends AbstractImplItem
  implements SerializableXmlElement
{
  private static final Logger LOGGER = Logger.getLogger( EstateImpl.class );

  //
  // XML
  //

  public static final String XML_ATTRIB_ID = "Id";
  public static final String XML_ATTRIB_CONTACT_ID = "ContactId";
  public static final String XML_ATTRIB_CURRENCY = "Currency";
  public static final String XML_ATTRIB_HIDDEN_PRICES = "HiddenPrices";
  public static final String XML_ATTRIB_LANGUAGES = "Languages";
  public static final String XML_ATTRIB_PUBLIC_ID = "PublicId";
  public static final String XML_ATTRIB_PUBLISH_BEGIN = "PublishBegin";
  public static final String XML_ATTRIB_PUBLISH_END = "PublishEnd";
  /**
   * Only read, from documents that carry the title as an attribute; serializeToXml never writes
   * it.
   */
  @Deprecated
  private static final String XML_ATTRIB_TITLE = "Title";
  public static final String XML_ELEMENT = "Estate";
  public static final String XML_ELEMENT_ADRESS = "Adress";
  public static final String XML_ELEMENT_TITLE = "Title";
  public static final String XML_ELEMENT_TITLE_TEXT = "Text";
  public static final String XML_ELEMENT_TITLE_LANGUAGE = "Language";
  public static final String XML_ELEMENT_ATTACHMENT = "Attachment";
  public static final String XML_ELEMENT_ACTION = "Action";
  public static final String XML_ELEMENT_ATTRIBUTES = "Attributes";
  public static final String XML_ELEMENT_VALUES = "CustomValues";

  //
  // FIELDS
  //

  private String action = null;
  /**
   * Stays null until setType runs, and the attribute lookups in readFromXml and the estate-type
   * part of serializeToXml depend on it.
   */
  private OpenEstateType type = null;
  private EstateAdressImpl adress = new EstateAdressImpl();
  /**
   * getAttribute(group, name) and hasAttribute look keys up as group + "." + name, so stored keys
   * are expected in that form.
   */
  private Map<String,ValueImpl> attributes = new HashMap<String,ValueImpl>();
  /**
   * Keyed by the language code exactly as given to setTitle; blank titles are removed instead of
   * being stored.
   */
  private Map<String,String> titles;
  /**
   * Entries are not deduplicated: merge and the Title reading loop both append without checking.
   */
  private List<String> languages;
  private List<EstateAttachmentImpl> attachments = new ArrayList<EstateAttachmentImpl>();
  private CustomValuesImpl customValues = new CustomValuesImpl();

  //
  // CONSTRUCTORS
  //

  public EstateImpl()
  {
    this.titles = new HashMap<String,String>();
    this.languages = new ArrayList<String>();
  }

  public EstateImpl( Document document )
    throws DocumentException
  {
    this();
    this.build( document );
  }

  //
  // METHODS
  //

  private void build( Document document )
    throws DocumentException
  {
    this.readFromXml( document );
  }

  public String getAction()
  {
    return this.action;
  }

  public EstateAdressImpl getAdress()
  {
    return this.adress;
  }

  public List<EstateAttachmentImpl> getAttachments()
  {
    return this.attachments;
  }

  public ValueImpl getAttribute( String key )
  {
    // A missing key yields null, the same as storing no value.
    return ( this.attributes.containsKey( key ) ?
      this.attributes.get( key ) : null );
  }

  public ValueImpl getAttribute( String group, String name )
  {
    return this.getAttribute( group + "." + name );
  }

  public Set<String> getAttributeKeys()
  {
    return this.attributes.keySet();
  }

  public Collection<ValueImpl> getAttributes()
  {
    return this.attributes.values();
  }

  public String getContactId()
  {
    // The cast relies on setContactId storing a String; the setters use literal keys that must
    // match the XML_ATTRIB_ constants read here.
    return (String) this.getValue( XML_ATTRIB_CONTACT_ID );
  }

  public Currency getCurrency()
  {
    return (Currency) this.getValue( XML_ATTRIB_CURRENCY );
  }

  public CustomValuesImpl getCustomValues()
  {
    return this.customValues;
  }

  public String getId()
  {
    return (String) this.getValue( XML_ATTRIB_ID );
  }

  public List<String> getLanguages()
  {
    return this.languages;
  }

  public String getPublicId()
  {
    return (String) this.getValue( XML_ATTRIB_PUBLIC_ID );
  }

  public Date getPublishBegin()
  {
    return (Date) this.getValue( XML_ATTRIB_PUBLISH_BEGIN );
  }

  public Date getPublishEnd()
  {
    return (Date) this.getValue( XML_ATTRIB_PUBLISH_END );
  }

  public String getTitle()
  {
    // Resolves DEFAULT_LOCALE to its language code through the Locale overload.
    return this.getTitle( OpenEstateUtils.DEFAULT_LOCALE );
  }

  public String getTitle( Locale language )
  {
    return this.getTitle( language.getLanguage() );
  }

  public String getTitle( String language )
  {
    // A null language returns null rather than being passed to the map.
    return ( ( ( language != null ) && this.titles.containsKey( language ) ) ?
      this.titles.get( language ) : null );
  }

  public String[] getTitleLanguages()
  {
    // Returns a snapshot array whose order follows the HashMap, not the order of insertion.
    return this.titles.keySet().toArray( new String[this.titles.size()] );
  }

  public OpenEstateType getType()
  {
    return this.type;
  }

  public boolean hasAttribute( ValueImpl value )
  {
    // Builds the key from the value's own group and attribute name, so it finds the value only if
    // it was stored under that key.
    return this.hasAttribute( value.getGroupName() + "." + value.getAttribName() );
  }

  public boolean hasAttribute( String group, String name )
  {
    return this.hasAttribute( group + "." + name );
  }

  public boolean hasAttribute( String key )
  {
    return this.attributes.containsKey( key );
  }

  public boolean isAdressPublished()
  {
    return this.getAdress().isAdressPublished();
  }

  public boolean isHiddenPrices()
  {
    // Falls back to false when no flag has been stored.
    return (Boolean) this.getValue( XML_ATTRIB_HIDDEN_PRICES, false );
  }

  @Override
  public void merge( AbstractImplItem item )
  {
    // The base class merges the shared values first. After that, action and type are overwritten,
    // even with null and without setType's checks. Titles and attributes are replaced key by key,
    // while languages and attachments are appended, so duplicates can appear.
    super.merge( item );

    if( item instanceof EstateImpl )
    {
      final EstateImpl estate = (EstateImpl) item;

      this.action = estate.getAction();
      this.titles.putAll( estate.titles );
      this.languages.addAll( estate.languages );
      this.type = estate.getType();
      this.adress.merge( estate.getAdress() );
      this.attributes.putAll( estate.attributes );
      this.attachments.addAll( estate.getAttachments() );
      this.customValues.merge( estate.getCustomValues() );
    }
  }

  public void putAttribute( OpenEstateAttrib attrib, ValueImpl value )
  {
    this.putAttribute( attrib.getKey(), value );
  }

  public void putAttribute( String key, ValueImpl value )
  {
    // Passing null is how an attribute is removed; a missing key is left alone.
    if( value == null )
    {
      if( this.attributes.containsKey( key ) )
        this.attributes.remove( key );
    }
    else
    {
      this.attributes.put( key, value );
    }
  }

  @Override
  public void readFromXml( Document document )
    throws DocumentException
  {
    // forward to element
    this.readFromXml( document.getRootElement() );
  }

  /**
   * Values are read in a fixed order. The type must be known from the Action element before
   * attribute names can be mapped, and LAGE_GEWERBE is only set after every attribute has been
   * read.
   */
  @Override
  @SuppressWarnings( "unchecked" )
  public void readFromXml( Element estateElement )
    throws DocumentException
  {
    //
    // ESTATE BASICS
    //

    // estate id
    this.setId( this.selectAttribute( estateElement, XML_ATTRIB_ID, null ) );

    // public id
    this.setPublicId( this.selectAttribute( estateElement, XML_ATTRIB_PUBLIC_ID, null ) );

    // estate owner id
    this.setContactId( this.selectAttribute( estateElement, XML_ATTRIB_CONTACT_ID, "" ) );

    // currency
    Currency currency = this.selectAttributeAsCurrency( estateElement, XML_ATTRIB_CURRENCY );
    // Id and PublicId default to null when missing, but ContactId defaults to "", so a read estate
    // never has a null contact id.
    this.setCurrency( currency );

    // publication begin
    Date pubBegin = this.selectAttributeAsDate( estateElement, XML_ATTRIB_PUBLISH_BEGIN );
    this.setPublishBegin( pubBegin );

    // publication end
    Date pubEnd = this.selectAttributeAsDate( estateElement, XML_ATTRIB_PUBLISH_END );
    this.setPublishEnd( pubEnd );

    // hidden prices
    Boolean hiddenPrices = this.selectAttributeAsBoolean( estateElement, XML_ATTRIB_HIDDEN_PRICES, false );
    this.setHiddenPrices( hiddenPrices );

    //
    // SUPPORTED LANGUAGES
    //

    // load languages
    getLanguages().clear();
    String xStr = this.selectAttribute( estateElement, XML_ATTRIB_LANGUAGES );
    // If the Languages attribute is present it alone defines the languages; otherwise they are
    // collected from the Title/Text elements below.
    boolean langFlag = ( xStr != null );
    if( xStr != null )
    {
      // Example: "de, EN ,fra" gives ["de", "en"]; "fra" is skipped because it is not two
      // characters after trimming.
      String[] xArr = xStr.split( "," );
      for( String xVal : xArr )
      {
        xVal = xVal.trim();
        if( xVal.length() != 2 )
          continue;

        this.getLanguages().add( xVal.toLowerCase() );
      }
    }

    // legacy
    // - old openestate-version only used the attribute
    // - newer versions use the element "Title"
    @SuppressWarnings( "deprecation" )
    String title = this.selectAttribute( estateElement, XML_ATTRIB_TITLE, "" );
    // A legacy attribute title is stored under the default locale and can be overwritten by a
    // Title/Text element of the same language read later.
    if( ( title != null ) && ( title.trim().length() > 0 ) )
      this.setTitle( title );

    //
    // CHILD ELEMENTS
    //

    this.attachments.clear();
    // Any child not named Adress, Title, Attachment or CustomValues is taken as the estate-type
    // element; with several such children the last one wins.
    DefaultElement estateTypeElement = null;
    OpenEstateType estateType = null;
    for( Node child : this.selectChildElements( estateElement ) )
    {
      if( XML_ELEMENT_ADRESS.equals( child.getName() ) ) {
        //
        // ADRESS
        //
        this.getAdress().readFromXml( (Element) child );
      }
      else if( XML_ELEMENT_TITLE.equals( child.getName() ) ) {
        //
        // TITLE
        //
        for( Node childElement : this.selectChildElements( (Element) child ) )
        {
          // Title elements are read in two passes: only Text children count, and others are
          // ignored.
          if( !XML_ELEMENT_TITLE_TEXT.equals( childElement.getName() ) )
            continue;

          // load and check attributes
          String language = this.selectAttribute( (Element) childElement, XML_ELEMENT_TITLE_LANGUAGE, "" ).trim().toLowerCase();
          String value = childElement.getStringValue();

          // import title
          if( ( language != null ) && ( language.length() == 2 ) )
          {
            // A blank text removes any title already stored for that language. The language is
            // still added to the list when no Languages attribute was present.
            if( ( value == null ) || ( value.trim().length() == 0 ) )
            {
              this.setTitle( null, language );
            }
            else
            {
              // HTML entities are decoded, for example "&amp;" becomes "&".
              value = StringEscapeUtils.unescapeHtml( value.trim() );
              this.setTitle( value, language );
            }

            // add language to supported languages
            if( !langFlag )
              this.getLanguages().add( language );
          }
        }
      }
      else if( XML_ELEMENT_ATTACHMENT.equals( child.getName() ) ) {
        //
        // ATTACHMENT
        //
        EstateAttachmentImpl attachment = new EstateAttachmentImpl();
        attachment.readFromXml( (Element) child );
        this.attachments.add( attachment );
      }
      else if( XML_ELEMENT_VALUES.equals( child.getName() ) ) {
        //
        // CUSTOM VALUES
        //
        this.customValues.readFromXml( (Element) child );
      }
      else {
        //
        // ESTATE-TYPE ELEMENT
        //
        String estateTypeName = OpenEstateUtils.makeUnCamelCase( child.getName() );
        try
        {
          // Assigned before the type lookup, but a failed lookup aborts the whole read anyway.
          estateTypeElement = (DefaultElement) child;
          estateType = OpenEstateType.newInstance( estateTypeName );
        }
        catch( Exception ex )
        {
          // An unknown type name becomes a DocumentException, leaving the values read so far in
          // place.
          EstateImpl.LOGGER.warn( "invalid estate-type!" );
          EstateImpl.LOGGER.warn( "> " + ex.getLocalizedMessage() );
          throw new DocumentException( ex.getLocalizedMessage(), ex );
        }
      }
    }

    //
    // ESTATE-TYPE
    //

    // check estate-type element
    if( estateTypeElement == null )
      throw new DocumentException( "estate-type-node not found!" );

    // check estate-type
    if( estateType == null )
      throw new DocumentException( "estate-type not found!" );

    //
    // ESTATE-ACTION
    //

    ArrayList<Node> estateElements = new ArrayList<Node>();

    // load action
    for( Node child : this.selectChildElements( estateTypeElement ) )
    {
      if( XML_ELEMENT_ACTION.equals( child.getName() ) )
      {
        // The first child element of Action names the action, for example <Action><Kauf> gives
        // "KAUF". setType rejects an action the type does not support with an
        // IllegalArgumentException that is not caught here. It also adds default values for
        // required attributes, which the values parsed below replace.
        Node action = child.selectSingleNode( "*" );
        this.setType( estateType, action.getName().toUpperCase() );
        List<Node> attribs = this.selectChildElements( (Element) action );
        // Attributes from the Action section and the Attributes section are merged into one list,
        // so a key found in both ends up with the later value.
        estateElements.addAll( attribs );
      }
      else if( XML_ELEMENT_ATTRIBUTES.equals( child.getName() ) )
      {
        List<Node> attribs = this.selectChildElements( (Element) child );
        estateElements.addAll( attribs );
      }
      else
      {
        // Any child of the estate-type element other than Action or Attributes aborts the read.
        throw new DocumentException( "unknown tag '" + child.getName() + "'" );
      }
    }

    //
    // ESTATE-ATTRIBUTES
    //

    String decCat = null;

    for( Node element : estateElements )
    {
      // check element
      DefaultElement attribElement = (DefaultElement) element;
      // Element names are expected as "Group_Name"; names without an underscore are skipped, and
      // parts after the second one are ignored, as in "A_B_C".
      String[] xElements = attribElement.getName().split( "_" );
      if( ( xElements == null ) || ( xElements.length <= 1 ) )
      {
        continue;
      }

      // preparations
      String group = OpenEstateUtils.makeUnCamelCase( xElements[0] );
      String name = OpenEstateUtils.makeUnCamelCase( xElements[1] );

      // load attribute
      try
      {
        // special import for location-tag
        if( "UMFELD".equals( group ) && "LAGE_GEBIET".equals( name ) )
        {
          // Example: a value of "a-lage" sets decCat to "A_LAGE" because the match ignores case;
          // other values leave decCat unchanged, and the last matching element wins.
          String xLage = element.getStringValue();
          if( "A-LAGE".equalsIgnoreCase( xLage ) )
          {
            decCat = "A_LAGE";
          }
          else if( "B-LAGE".equalsIgnoreCase( xLage ) )
          {
            decCat = "B_LAGE";
          }
          else if( "EINKAUFSZENTRUM".equalsIgnoreCase( xLage ) )
          {
            decCat = "EINKAUFSZENTRUM";
          }
          else if( "FUSSGAENGERZONE".equalsIgnoreCase( xLage ) )
          {
            decCat = "FUSSGAENGERZONE";
          }
        }

        // map legacy attributes to their current group and name
        OpenEstateAttrib opAttrib = null;
        // Each legacy pair is redirected to its current group and name, and both
        // ENERGIEPASS_VERBRAUCH_WERT and ENERGIEVERBRAUCH land on VERBRAUCH_GESAMT. If no Action
        // was read, getType() is null here and the exception is caught and logged below.
        if( ( "VERWALTUNG".equals( group ) ) && ( "BARRIEREFREI".equals( name ) ) )
        {
          opAttrib = this.getType().getAttrib( "AUSSTATTUNG", "BARRIEREFREI" );
        }
        else if( ( "VERWALTUNG".equals( group ) ) && ( "LAUFZEIT_PACHT".equals( name ) ) )
        {
          opAttrib = this.getType().getAttrib( "VERWALTUNG", "ERBPACHT_DAUER" );
        }
        else if( ( "VERWALTUNG".equals( group ) ) && ( "ENERGIEPASS_ART".equals( name ) ) )
        {
          opAttrib = this.getType().getAttrib( "ENERGIEPASS", "ART" );
        }
        else if( ( "VERWALTUNG".equals( group ) ) && ( "ENERGIEPASS_GUELTIG_BIS".equals( name ) ) )
        {
          opAttrib = this.getType().getAttrib( "ENERGIEPASS", "ABLAUF_DATUM" );
        }
        else if( ( "VERWALTUNG".equals( group ) ) && ( "ENERGIEPASS_VERBRAUCH_WERT".equals( name ) ) )
        {
          opAttrib = this.getType().getAttrib( "ENERGIEPASS", "VERBRAUCH_GESAMT" );
        }
        else if( ( "VERWALTUNG".equals( group ) ) && ( "ENERGIEPASS_BEDARF_WERT".equals( name ) ) )
        {
          opAttrib = this.getType().getAttrib( "ENERGIEPASS", "BEDARF_GESAMT" );
        }
        else if( ( "VERWALTUNG".equals( group ) ) && ( "ENERGIEPASS_INKL_WARMWASSER".equals( name ) ) )
        {
          opAttrib = this.getType().getAttrib( "ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER" );
        }
        else if( ( "VERWALTUNG".equals( group ) ) && ( "ENERGIEPASS_HWB".equals( name ) ) )
        {
          opAttrib = this.getType().getAttrib( "ENERGIEPASS", "AUSTRIA_HWB" );
        }
        else if( ( "VERWALTUNG".equals( group ) ) && ( "ENERGIEPASS_FGEE".equals( name ) ) )
        {
          opAttrib = this.getType().getAttrib( "ENERGIEPASS", "AUSTRIA_FGEE" );
        }
        else if( ( "VERWALTUNG".equals( group ) ) && ( "ENERGIEKLASSE".equals( name ) ) )
        {
          opAttrib = this.getType().getAttrib( "ENERGIEPASS", "KLASSE" );
        }
        else if( ( "VERWALTUNG".equals( group ) ) && ( "ENERGIEVERBRAUCH".equals( name ) ) )
        {
          opAttrib = this.getType().getAttrib( "ENERGIEPASS", "VERBRAUCH_GESAMT" );
        }
        else if( ( "VERWALTUNG".equals( group ) ) && ( "ENERGIEVERBRAUCH_ZERTIFIZIERT".equals( name ) ) )
        {
          opAttrib = this.getType().getAttrib( "ENERGIEPASS", "VORHANDEN" );
        }

        // standard attributes
        else
        {
          opAttrib = this.getType().getAttrib( group, name );
        }

        // null check
        if( opAttrib == null )
        {
          EstateImpl.LOGGER.warn( "Unknown attribute '" + name + "' in group '" + group + "'!" );
          continue;
        }

        // check group and name (again)
        if( !this.getType().hasAttrib( opAttrib.getGroup(), opAttrib.getName() ) )
          continue;

        // load value
        ValueImpl attrib = opAttrib.createValue();
        attrib.readFromXml( attribElement );
        this.putAttribute( opAttrib.getKey(), attrib );
      }
      catch( Exception ex )
      {
        // A failing attribute is logged and skipped, so one bad value does not stop the rest of
        // the read.
        EstateImpl.LOGGER.warn( "Invalid estate attribute!" );
        EstateImpl.LOGGER.warn( "> attribute: " + group + " / " + name );
        if( this.getType() != null )
          EstateImpl.LOGGER.warn( "> estate type: " + this.getType().getName() );
        EstateImpl.LOGGER.warn( "> " + ex.getLocalizedMessage() );
      }
    }

    // update estate location for commercial types
    if( ( decCat != null ) && ( decCat.trim().length() > 0 ) )
    {
      // The commercial location value is created with its default before being set, because it may
      // not have been read or added by setType.
      if( !this.hasAttribute( "UMFELD", "LAGE_GEWERBE" ) )
      {
        OpenEstateAttrib opAttrib = this.getType().getAttrib( "UMFELD", "LAGE_GEWERBE" );
        this.putAttribute( opAttrib, opAttrib.createValue() );
      }
      this.getAttribute( "UMFELD", "LAGE_GEWERBE" ).setValue( decCat.trim() );
    }
  }

  @Override
  public void serializeToXml( Document document )
    throws DocumentException
  {
    // start tag "Estate"
    Element estateElement = DocumentFactory.getInstance().createElement( XML_ELEMENT, "http://www.openestate.org/1.0/" );
    this.serializeToXml( estateElement );
    document.setRootElement( estateElement );
  }

  /**
   * The estate must have a type and action set, as reading or setType does, because the
   * estate-type part below uses both.
   */
  @Override
  public void serializeToXml( Element estateElement )
    throws DocumentException
  {
    // get date format
    DateFormat dateFormat = OpenEstateUtils.getXsdDateFormat();

    // estate id
    estateElement.addAttribute( XML_ATTRIB_ID, this.getId() );

    // hidden prices
    estateElement.addAttribute( XML_ATTRIB_HIDDEN_PRICES, Boolean.valueOf( this.isHiddenPrices() ).toString() );

    // public id
    if( this.getPublicId() != null )
      estateElement.addAttribute( XML_ATTRIB_PUBLIC_ID, this.getPublicId() );

    // contact id
    if( this.getContactId() != null )
      estateElement.addAttribute( XML_ATTRIB_CONTACT_ID, this.getContactId() );

    // currency
    if( this.getCurrency() != null )
      estateElement.addAttribute( XML_ATTRIB_CURRENCY, this.getCurrency().getCurrencyCode() );

    // publication begin
    if( this.getPublishBegin() != null )
      estateElement.addAttribute( XML_ATTRIB_PUBLISH_BEGIN, dateFormat.format( this.getPublishBegin() ) );

    // publication end
    if( this.getPublishEnd() != null )
      estateElement.addAttribute( XML_ATTRIB_PUBLISH_END, dateFormat.format( this.getPublishEnd() ) );

    // languages
    StringBuilder xLanguages = new StringBuilder();
    // Languages are trimmed and lowercased, and entries that are not two letters are dropped. For
    // example ["DE", " en", "xyz"] is written as "de,en", and an empty list writes an empty
    // attribute.
    for( String xLanguage : this.getLanguages() )
    {
      // prepare language
      if( xLanguage == null )
        continue;
      xLanguage = xLanguage.trim().toLowerCase();
      if( xLanguage.length() != 2 )
        continue;

      // add language to list
      if( xLanguages.length() > 0 )
        xLanguages.append( "," );
      xLanguages.append( xLanguage );
    }
    estateElement.addAttribute( XML_ATTRIB_LANGUAGES, xLanguages.toString() );

    // adress
    Element adressElement = estateElement.addElement( XML_ELEMENT_ADRESS );
    this.getAdress().serializeToXml( adressElement );

    // titles
    Element titleElement = estateElement.addElement( XML_ELEMENT_TITLE );
    // Titles without line breaks are written as plain text; titles containing CR or LF are
    // HTML-unescaped and written as CDATA. The order follows the HashMap.
    for( String language : this.titles.keySet() )
    {
      Element textElement = titleElement.addElement( XML_ELEMENT_TITLE_TEXT );
      textElement.addAttribute( XML_ELEMENT_TITLE_LANGUAGE, language );
      String xText = this.titles.get( language );
      if( !xText.contains( "\n" ) && !xText.contains( "\r" ) )
        textElement.setText( xText );
      else
        textElement.addCDATA( StringEscapeUtils.unescapeHtml( xText ) );
    }

    // estate type
    Element estateTypeElement = estateElement.addElement( OpenEstateUtils.makeCamelCase( this.getType().getName() ) );
    Element actionElement = estateTypeElement.addElement( XML_ELEMENT_ACTION ).addElement( OpenEstateUtils.makeCamelCase( this.getAction() ) );

    // order attributes for action
    Map<String,String> attribMap = new TreeMap<String,String>();
    for( OpenEstateAttrib attrib : this.type.getAttribsByAction( this.getAction() ) )
    {
      if( this.attributes.containsKey( attrib.getKey() ) )
        attribMap.put( OpenEstateUtils.makeCamelCase( attrib.getGroup() ) + "_" + OpenEstateUtils.makeCamelCase( attrib.getName() ), attrib.getKey() );
    }

    // build attributes for action
    for( Map.Entry<String,String> entry : attribMap.entrySet() )
      this.attributes.get( entry.getValue() ).serializeToXml( actionElement.addElement( entry.getKey() ) );

    // order attributes for all actions
    Element attParent = estateTypeElement.addElement( XML_ELEMENT_ATTRIBUTES );
    attribMap.clear();
    // The same collection runs over every attribute of the type. Reading merges both sections into
    // one map, so a value written in both is read back once.
    for( OpenEstateAttrib attrib : this.type.getAttribs() )
    {
      if( this.attributes.containsKey( attrib.getKey() ) )
        attribMap.put( OpenEstateUtils.makeCamelCase( attrib.getGroup() ) + "_" + OpenEstateUtils.makeCamelCase( attrib.getName() ), attrib.getKey() );
    }

    // build attributes for all actions
    for( Map.Entry<String,String> entry : attribMap.entrySet() )
      this.attributes.get( entry.getValue() ).serializeToXml( attParent.addElement( entry.getKey() ) );

    // attachments
    for( EstateAttachmentImpl attachment : this.attachments )
      attachment.serializeToXml( estateElement.addElement( XML_ELEMENT_ATTACHMENT ) );

    // custom values
    if( !this.customValues.getValueMap().isEmpty() )
      this.customValues.serializeToXml( estateElement.addElement( XML_ELEMENT_VALUES ) );
  }

  public void setAdressPublished( boolean published )
  {
    this.getAdress().setAdressPublished( published );
  }

  public void setContactId( String contactId )
  {
    this.putValue( "ContactId", contactId );
  }

  public void setCurrency( Currency currency )
  {
    this.putValue( "Currency", currency );
  }

  public void setCustomValues( CustomValuesImpl customValues )
  {
    this.customValues = customValues;
  }

  public void setHiddenPrices( Boolean hiddenPrices )
  {
    this.putValue( "HiddenPrices", hiddenPrices );
  }

  public void setId( String id )
  {
    this.putValue( "Id", id );
  }

  public void setPublicId( String publicId )
  {
    this.putValue( "PublicId", publicId );
  }

  public void setPublishBegin( Date publishBegin )
  {
    this.putValue( "PublishBegin", publishBegin );
  }

  public void setPublishEnd( Date publishEnd )
  {
    this.putValue( "PublishEnd", publishEnd );
  }

  public void setTitle( String title )
  {
    this.setTitle( title, OpenEstateUtils.DEFAULT_LOCALE );
  }

  public void setTitle( String title, Locale language )
  {
    this.setTitle( title, language.getLanguage() );
  }

  /**
   * The length check trims the language, but the key is stored exactly as passed, so " de " and
   * "de" are different keys.
   */
  public void setTitle( String title, String language )
  {
    // check language-parameter
    if( ( language == null ) || ( language.trim().length() != 2 ) )
      throw new IllegalArgumentException( "Invalid language!" );

    // put title to the list
    if( ( title == null ) || ( title.trim().length() == 0 ) )
    {
      if( this.titles.containsKey( language ) )
        this.titles.remove( language );
    }
    else
    {
      this.titles.put( language, title );
    }
  }

  /**
   * Resolves the type by name first, which may throw OpenEstateException before any state changes.
   */
  public void setType( String estateType, String estateAction )
    throws OpenEstateException
  {
    this.setType( OpenEstateType.newInstance( estateType ), estateAction );
  }

  public void setType( OpenEstateType estateType, String estateAction )
  {
    // check action
    if( !estateType.hasAction( estateAction ) )
      throw new IllegalArgumentException( "estate-action '" + estateAction + "' is not supported by estate-type '" + estateType.getName() + "'!" );

    this.type = estateType;
    this.action = estateAction;

    // remove unused attributes
    for( String key : this.attributes.keySet().toArray( new String[this.attributes.size()] ) )
    {
      if( !estateType.hasAttrib( key, estateAction ) )
        this.attributes.remove( key );
    }

    // add action attributes
    for( OpenEstateAttrib attrib : this.type.getAttribsByAction( this.getAction() ) )
    {
      // Only required attributes that are missing get a default value; existing values are kept.
      if( this.type.isAttribRequired( attrib, this.getAction() ) && ( !this.attributes.containsKey( attrib.getKey() ) ) )
        this.putAttribute( attrib, attrib.createValue() );
    }

    // add other attributes
    for( OpenEstateAttrib attrib : this.type.getAttribs() )
    {
      if( this.type.isAttribRequired( attrib, this.getAction() ) && ( !this.attributes.containsKey( attrib.getKey() ) ) )
        this.putAttribute( attrib, attrib.createValue() );
    }
  }

}
