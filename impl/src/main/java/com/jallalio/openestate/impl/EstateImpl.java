/*
 * Models one real-estate listing and converts it to and from an OpenEstate XML Estate element.
 * Scalar fields such as ids, currency, publish dates and the hidden-prices flag live in the
 * inherited value store, keyed by their XML attribute names. Typed attributes, titles, languages,
 * attachments, links, address and custom values are held in fields. readFromXml reads root
 * attributes and child blocks, then the type element. Its Action child must select a type and
 * action through setType before the collected attribute elements are filtered against that type
 * spec, and serializeToXml writes the same layout back. Currency is kept in step by pushing the
 * estate currency into every currency attribute value from setCurrency, putAttribute and merge.
 */
package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.attribs.ComplexCurrencyAttrib;
import com.jallalio.openestate.impl.types.AbstractTypeImpl;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.CurrencyValue;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.tree.DefaultElement;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An estate object.
 */
public class EstateImpl extends AbstractImplItem
    implements SerializableXmlElement
{
    private static final long serialVersionUID = -2737172806495929689L;

    /**
     * The logger for this class.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger( EstateImpl.class );

    /**
     * The attribute name for the global unique estate id.
     */
    public final static String XML_ATTRIB_ID = "Id";

    /**
     * The attribute name for the linked contact id.
     */
    public final static String XML_ATTRIB_CONTACT_ID = "ContactId";

    /**
     * The attribute name for the reference currency.
     */
    public final static String XML_ATTRIB_CURRENCY = "Currency";

    /**
     * The attribute name for the group id.
     */
    public final static String XML_ATTRIB_GROUP_ID = "GroupId";

    /**
     * The attribute name for the flag that indicates that all price information
     * should be hidden.
     */
    public final static String XML_ATTRIB_HIDDEN_PRICES = "HiddenPrices";

    /**
     * The attribute name for the supported languages.
     */
    public final static String XML_ATTRIB_LANGUAGES = "Languages";

    /**
     * The attribute name for the public id.
     */
    public final static String XML_ATTRIB_PUBLIC_ID = "PublicId";

    /**
     * The attribute name for the publish start date.
     */
    public final static String XML_ATTRIB_PUBLISH_BEGIN = "PublishBegin";

    /**
     * The attribute name for the publish end date.
     */
    public final static String XML_ATTRIB_PUBLISH_END = "PublishEnd";

    /**
     * The attribute name for an old title attribute.
     */
    @SuppressWarnings("SpellCheckingInspection")
    private final static String OLD_XML_ATTRIB_TITLE = "Title";

    /**
     * The tag name for an estate object.
     */
    public final static String XML_ELEMENT = "Estate";

    /**
     * The tag name for an estate address block.
     */
    public final static String XML_ELEMENT_ADDRESS = "Address";

    /**
     * The tag name for an estate title block.
     */
    public final static String XML_ELEMENT_TITLE = "Title";

    /**
     * The tag name for an estate title text block.
     */
    public final static String XML_ELEMENT_TITLE_TEXT = "Text";

    /**
     * The tag name for an estate title language block.
     */
    public final static String XML_ELEMENT_TITLE_LANGUAGE = "Language";

    /**
     * The tag name for an estate attachment.
     */
    public final static String XML_ELEMENT_ATTACHMENT = "Attachment";

    /**
     * The tag name for an estate link.
     */
    public final static String XML_ELEMENT_LINK = "Link";

    /**
     * The tag name for an estate action.
     */
    public final static String XML_ELEMENT_ACTION = "Action";

    /**
     * The tag name for an estate attributes block.
     */
    public final static String XML_ELEMENT_ATTRIBUTES = "Attributes";

    /**
     * The tag name for a custom values block.
     */
    public final static String XML_ELEMENT_VALUES = "CustomValues";

    /**
     * The tag name for an estate adress block.
     *
     * @deprecated Use {@link #XML_ELEMENT_ADDRESS} instead.
     */
    @SuppressWarnings("SpellCheckingInspection")
    @Deprecated
    private final static String OLD_XML_ELEMENT_ADRESS = "Adress";

    /**
     * The estate action.
     */
    private OpenEstateAction action = null;

    /**
     * The specification of the estate type.
     */
    private AbstractTypeImpl typeSpec = null;

    /**
     * Address information.
     */
    private EstateAddressImpl address = createAddress();

    /**
     * The typed estate attributes.
     */
    private Map<OpenEstateAttrib, AbstractAttribImpl> attributes = new EnumMap<>( OpenEstateAttrib.class );

    /**
     * The estate titles.
     */
    private Map<String, String> titles = new HashMap<>();

    /**
     * The languages supported by this estate.
     */
    private List<String> languages = new ArrayList<>();

    /**
     * The attachments of this estate.
     */
    private List<EstateAttachmentImpl> attachments = new ArrayList<>();

    /**
     * The links of this estate.
     */
    private List<EstateLinkImpl> links = new ArrayList<>();

    /**
     * Additional custom values to store application specific information.
     */
    private CustomValuesImpl customValues = new CustomValuesImpl();

    /**
     * Creates an empty estate object.
     */
    public EstateImpl() {
        super();
    }

    /**
     * Creates a new estate object and reads all details from a xml document.
     *
     * @param document the xml document
     *
     * @throws DocumentException if the estate object could not be build.
     */
    public EstateImpl( Document document )
        throws DocumentException
    {
        this();
        // Field initializers have already run when build starts, so parsing fills an empty estate.
        // Any DocumentException from readFromXml escapes this constructor.
        build( document );
    }

    /**
     * Creates the estate object by the specified document.
     *
     * @param document the xml document
     *
     * @throws DocumentException if the estate object could not be build.
     */
    private void build( Document document )
        throws DocumentException
    {
        // readFromXml is public and overridable, and it runs here during construction, so an
        // override executes before a subclass's own fields are initialized.
        readFromXml( document );
    }

    /**
     * Creates an instance of the address implementation.
     * <p>
     * You can overwrite this method to provide your own implementation class.
     * </p>
     *
     * @return the addresses implementation.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    protected EstateAddressImpl createAddress() {
        // This is called from the field initializer of address, so an override runs while the
        // superclass is still being constructed, before the subclass's fields are set.
        return new EstateAddressImpl();
    }

    /**
     * Creates an instance of the attachment implementation.
     * <p>
     * You can overwrite this method to provide your own implementation class.
     * </p>
     *
     * @return the attachments implementation.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    protected EstateAttachmentImpl createAttachment() {
        // readFromXml calls this once for each Attachment element, fills the result through its
        // own readFromXml and appends it.
        return new EstateAttachmentImpl();
    }

    /**
     * Creates an instance of the link implementation.
     * <p>
     * You can overwrite this method to provide your own implementation class.
     * </p>
     *
     * @return the links implementation.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    protected EstateLinkImpl createLink() {
        // readFromXml calls this once for each Link element, fills the result through its own
        // readFromXml and appends it.
        return new EstateLinkImpl();
    }

    public OpenEstateAction getAction() {
        return action;
    }

    public EstateAddressImpl getAddress() {
        return address;
    }

    public List<EstateAttachmentImpl> getAttachments() {
        // This is the live list, so changes made by callers show up in what serializeToXml writes,
        // and readFromXml clears it.
        return attachments;
    }

    @SuppressWarnings("unused")
    public AbstractAttribImpl getAttribute( OpenEstateAttrib type ) {
        // Returns null both for a null type and for an attribute that was never stored or has been
        // removed.
        if ( type != null && attributes != null && attributes.containsKey( type ) ) {
            return attributes.get( type );
        }
        else {
            return null;
        }
    }

    @SuppressWarnings("unused")
    public Map<OpenEstateAttrib, AbstractAttribImpl> getAttributes() {
        // This is the live EnumMap, which iterates in enum declaration order. Writing to it
        // directly skips putAttribute's empty-value removal and currency unit update.
        return attributes;
    }

    public String getContactId() {
        // The XML attribute name doubles as the key in the inherited value store, so reading and
        // writing use the same string.
        return getValue( XML_ATTRIB_CONTACT_ID );
    }

    public Currency getCurrency() {
        // Nothing is stored under this key until setCurrency runs, and setCurrency replaces null
        // with EUR.
        return getValue( XML_ATTRIB_CURRENCY );
    }

    @SuppressWarnings("unused")
    public GeoAreaImpl getCustomGeoArea( String key ) {
        key = StringUtils.trimToEmpty( key );
        if ( key == null ) {
            return null;
        }

        // The key is trimmed before it becomes part of the prefix, so key " city " reads
        // "geodb.city.area.id", "geodb.city.area.providerId", "geodb.city.area.name" and
        // "geodb.city.area.level".
        String prefix = "geodb." + key + ".";
        GeoAreaImpl geoArea = null;

        if ( getCustomValues().hasCustomValue( prefix + "area.id" ) ) {
            // Each of the four checks creates the object on its first hit. The result is therefore
            // null when none of the keys exist, and a partial set gives an area with only those
            // fields filled.
            if ( geoArea == null ) {
                geoArea = new GeoAreaImpl();
            }
            geoArea.setId( getCustomValues().getCustomValue( prefix + "area.id" ).getString() );
        }
        if ( getCustomValues().hasCustomValue( prefix + "area.providerId" ) ) {
            if ( geoArea == null ) {
                geoArea = new GeoAreaImpl();
            }
            geoArea.setProviderId( getCustomValues().getCustomValue( prefix + "area.providerId" ).getString() );
        }
        if ( getCustomValues().hasCustomValue( prefix + "area.name" ) ) {
            if ( geoArea == null ) {
                geoArea = new GeoAreaImpl();
            }
            geoArea.setName( getCustomValues().getCustomValue( prefix + "area.name" ).getString() );
        }
        if ( getCustomValues().hasCustomValue( prefix + "area.level" ) ) {
            if ( geoArea == null ) {
                geoArea = new GeoAreaImpl();
            }
            // The level is read back as the enum name string that putCustomGeoArea stored.
            geoArea.setLevel( getCustomValues().getCustomValue( prefix + "area.level" ).getString() );
        }

        return geoArea;
    }

    @SuppressWarnings("unused")
    public CustomValuesImpl getCustomValues() {
        return customValues;
    }

    public String getFallbackTitle() {
        // This uses the JVM default locale, whereas getTitle() uses
        // OpenEstateUtils.DEFAULT_LOCALE.
        return getFallbackTitle( Locale.getDefault() );
    }

    public String getFallbackTitle( Locale locale ) {
        if ( typeSpec == null ) {
            return "";
        }

        // Worked example: a type translation "House" with action translation "Sale" gives "House /
        // Sale". A null or blank action translation gives "House" alone, and no type spec gives
        // "".
        String typeName = typeSpec.getTranslation( locale );
        String actionName = ( action == null ? null : action.getTranslation( locale ) );

        if ( StringUtils.isBlank( actionName ) ) {
            return typeName;
        }
        else {
            return typeName + " / " + actionName;
        }
    }

    public String getGroupId() {
        return getValue( XML_ATTRIB_GROUP_ID );
    }

    public String getId() {
        return getValue( XML_ATTRIB_ID );
    }

    public List<String> getLanguages() {
        // This is the live list. readFromXml clears it, then refills it from the Languages
        // attribute or from the title languages.
        return languages;
    }

    public List<EstateLinkImpl> getLinks() {
        return links;
    }

    @SuppressWarnings("unused")
    public List<OpenEstateAttrib> getMissingRequiredAttributes()
        throws NullPointerException
    {
        // Both type and action must be set. Each missing one raises a NullPointerException with
        // its own message.
        if ( typeSpec == null ) {
            throw new NullPointerException( "No estate type was specified!" );
        }
        if ( action == null ) {
            throw new NullPointerException( "No estate action was specified!" );
        }

        List<OpenEstateAttrib> result = new ArrayList<>();

        // Only the attributes the type spec lists for the current action are checked. Each
        // required one counts as missing when it is absent or holds an empty value, and the
        // returned list is empty when nothing is missing.
        List<OpenEstateAttrib> typeAttributes = Arrays.asList( typeSpec.getAttribs( action ) );
        for ( OpenEstateAttrib typeAttribute : typeAttributes ) {
            if ( typeSpec.isAttribRequired( typeAttribute ) ) {
                AbstractAttribImpl attribute = getAttribute( typeAttribute );
                if ( attribute == null || attribute.hasEmptyValue() ) {
                    result.add( typeAttribute );
                }
            }
        }

        return Collections.unmodifiableList( result );
    }

    public AreaValue getPrimaryAreaValue() {
        if ( typeSpec == null ) {
            return null;
        }

        // The primary area attribute depends on the type alone. The result is null without a type,
        // when that attribute is absent, or when it is not a ComplexAreaAttrib, since instanceof
        // is false for null.
        AbstractAttribImpl attribute = getAttribute( typeSpec.getPrimaryAreaAttrib() );
        if ( attribute instanceof ComplexAreaAttrib ) {
            return ( (ComplexAreaAttrib) attribute ).getValue();
        }
        else {
            return null;
        }
    }

    public CurrencyValue getPrimaryPriceValue() {
        if ( typeSpec == null ) {
            return null;
        }

        // The primary price attribute depends on the current action as well, and that action is
        // passed on even when it is null.
        AbstractAttribImpl attribute = getAttribute( typeSpec.getPrimaryPriceAttrib( action ) );
        if ( attribute instanceof ComplexCurrencyAttrib ) {
            return ( (ComplexCurrencyAttrib) attribute ).getValue();
        }
        else {
            return null;
        }
    }

    public String getPublicId() {
        return getValue( XML_ATTRIB_PUBLIC_ID );
    }

    public Date getPublishBegin() {
        return getValue( XML_ATTRIB_PUBLISH_BEGIN );
    }

    public Date getPublishEnd() {
        return getValue( XML_ATTRIB_PUBLISH_END );
    }

    public String getTitle() {
        // Titles are keyed by language code, so the default locale is reduced to its language.
        return getTitle( OpenEstateUtils.DEFAULT_LOCALE );
    }

    public String getTitle( Locale locale ) {
        return getTitle( locale.getLanguage() );
    }

    public String getTitle( String language ) {
        // Keys are stored exactly as passed to setTitle, so this lookup is case- and
        // whitespace-sensitive.
        if ( language != null && titles.containsKey( language ) ) {
            return titles.get( language );
        }
        else {
            return null;
        }
    }

    public String[] getTitleLanguages() {
        // Returns a snapshot array in HashMap order, with no defined sorting.
        return titles.keySet().toArray( new String[ titles.size() ] );
    }

    /**
     * This shares the object lock with setType(AbstractTypeImpl, OpenEstateAction) and
     * readFromXml(Element), which assign typeSpec.
     */
    public synchronized OpenEstateType getType() {
        if ( typeSpec != null ) {
            return typeSpec.getType();
        }
        else {
            return null;
        }
    }

    public AbstractTypeImpl getTypeSpec() {
        return typeSpec;
    }

    public boolean hasAttribute( String typeName, String attribName ) {
        try {
            if ( StringUtils.isBlank( typeName ) || StringUtils.isBlank( attribName ) ) {
                return false;
            }
            else {
                // The enum constant name is built by joining the two names with an underscore,
                // with no case change. For example "A" and "B" look up constant A_B.
                OpenEstateAttrib type = OpenEstateAttrib.valueOf( typeName + "_" + attribName );
                return hasAttribute( type );
            }
        }
        catch( Exception ex ) {
            // An unknown name makes valueOf throw IllegalArgumentException. It is logged here at
            // warn level and reported as false rather than propagated.
            LOGGER.warn( "Unknown attribute \"" + typeName + " / " + attribName + "\"!" );
            LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
            return false;
        }
    }

    public boolean hasAttribute( OpenEstateAttrib type ) {
        // Tests presence only, whatever value the stored attribute holds.
        return type != null && ( attributes.containsKey( type ) );
    }

    public boolean isAddressPublished() {
        // A null address counts as unpublished. The field is only null if createAddress is
        // overridden to return null.
        return ( address != null && address.isPublished() );
    }

    /**
     * Tests if the estate address should be published.
     *
     * @return <code>true</code> if the estate address should be published,
     * <code>false</code> otherwise.
     *
     * @deprecated Use {@link #isAddressPublished()} instead.
     */
    @SuppressWarnings("unused")
    @Deprecated
    public boolean isAdressPublished() {
        return isAddressPublished();
    }

    @SuppressWarnings("unused")
    public boolean isHiddenPrices() {
        // Falls back to FALSE when nothing is stored, so the unboxed result is never null.
        return getValue( XML_ATTRIB_HIDDEN_PRICES, Boolean.FALSE );
    }

    @Override
    public void merge( AbstractImplItem source ) {
        // When the source is not an EstateImpl, only the inherited merge runs.
        super.merge( source );

        if ( source instanceof EstateImpl ) {
            EstateImpl sourceEstate = (EstateImpl) source;
            // Action and typeSpec are replaced by the source's references. typeSpec is assigned
            // directly, not through setType, so stored attributes that the new type does not
            // support are not pruned, and the action is not checked against the type.
            action = sourceEstate.getAction();
            // Titles from the source win for the same language. Languages are appended, so
            // duplicates can appear.
            titles.putAll( sourceEstate.titles );
            languages.addAll( sourceEstate.languages );
            typeSpec = sourceEstate.getTypeSpec();
            address.merge( sourceEstate.getAddress() );
            // Attribute objects are shared with the source, not copied. The
            // updateCurrencyAttributes call below therefore also changes the units of the source's
            // currency values.
            attributes.putAll( sourceEstate.attributes );
            attachments.addAll( sourceEstate.getAttachments() );
            customValues.merge( sourceEstate.getCustomValues() );
            setGroupId( StringUtils.trimToNull( sourceEstate.getGroupId() ) );
            // Uses this estate's currency as it stands after super.merge, or EUR when none is
            // stored.
            updateCurrencyAttributes();
        }
    }

    public void putAttribute( AbstractAttribImpl attribute ) {
        if ( attribute != null ) {
            // An attribute with an empty value acts as a delete request for its key, so empty
            // attributes are never stored here.
            if ( attribute.hasEmptyValue() ) {
                removeAttribute( attribute.getAttrib() );
            }
            else {
                // A currency attribute's unit is overwritten with the estate currency, while the
                // amount is kept. A value given in USD on an EUR estate is stored with EUR as its
                // unit.
                if ( attribute instanceof ComplexCurrencyAttrib ) {
                    ComplexCurrencyAttrib currencyAttrib = (ComplexCurrencyAttrib) attribute;
                    CurrencyValue value = currencyAttrib.getValue();
                    if ( value != null ) {
                        value.setUnit( this.getCurrency() );
                        currencyAttrib.setValue( value );
                    }
                }

                // No check against the type spec is made, so an attribute the type does not list
                // can be stored. serializeToXml never writes such an attribute, because it only
                // walks the spec's attributes.
                attributes.put( attribute.getAttrib(), attribute );
            }
        }
    }

    @SuppressWarnings("unused")
    public void putCustomGeoArea( String key, GeoAreaImpl value ) {
        if ( value != null ) {
            // A null area deletes every stored field for the key.
            putCustomGeoArea( key, value.getId(), value.getProviderId(), value.getName(), value.getLevel() );
        }
        else {
            removeCustomGeoArea( key );
        }
    }

    public void putCustomGeoArea( String key, String id, String providerId, String name, GeoAreaLevel level ) {
        key = StringUtils.trimToEmpty( key );
        if ( key == null ) {
            return;
        }

        String prefix = "geodb." + key + ".";
        // The id is mandatory. A blank id removes the whole area for this key and writes nothing.
        String idValue = StringUtils.trimToNull( id );
        if ( idValue == null ) {
            removeCustomGeoArea( key );
            return;
        }
        else {
            getCustomValues().putCustomValue( prefix + "area.id", String.valueOf( idValue ), CustomValueImpl.STRING );
        }

        // Provider id, name and level are written only when non-blank or non-null. A value stored
        // earlier under the same key stays in place when null is passed.
        String providerIdValue = StringUtils.trimToNull( providerId );
        if ( providerIdValue != null ) {
            getCustomValues().putCustomValue( prefix + "area.providerId",
                providerIdValue, CustomValueImpl.STRING );
        }

        String nameValue = StringUtils.trimToNull( name );
        if ( nameValue != null ) {
            getCustomValues().putCustomValue( prefix + "area.name",
                nameValue, CustomValueImpl.STRING );
        }

        // The level is stored as its enum name, which getCustomGeoArea reads back as a string.
        if ( level != null ) {
            getCustomValues().putCustomValue( prefix + "area.level",
                level.name(), CustomValueImpl.STRING );
        }
    }

    @Override
    public void readFromXml( Document document )
        throws DocumentException
    {
        // Reads from the document's root element, which must be the Estate element.
        readFromXml( document.getRootElement() );
    }

    @Override
    public synchronized void readFromXml( Element rootNode )
        throws DocumentException
    {
        // basic information

        setId( selectAttribute( rootNode, XML_ATTRIB_ID, null ) );
        // Id, public id and group id become null when their attributes are missing. Contact id
        // becomes an empty string instead, so serializeToXml later writes ContactId="" because
        // that value passes its null check.
        setPublicId( selectAttribute( rootNode, XML_ATTRIB_PUBLIC_ID, null ) );
        setGroupId( selectAttribute( rootNode, XML_ATTRIB_GROUP_ID, null ) );
        setContactId( selectAttribute( rootNode, XML_ATTRIB_CONTACT_ID, "" ) );
        // setCurrency substitutes EUR for a missing or unreadable currency. Attributes read
        // further down are stored directly, so their currency units are whatever each attribute's
        // readFromXml produced.
        setCurrency( selectAttributeAsCurrency( rootNode, XML_ATTRIB_CURRENCY ) );
        setPublishBegin( selectAttributeAsDate( rootNode, XML_ATTRIB_PUBLISH_BEGIN ) );
        setPublishEnd( selectAttributeAsDate( rootNode, XML_ATTRIB_PUBLISH_END ) );
        // A missing HiddenPrices attribute means prices are shown.
        setHiddenPrices( selectAttributeAsBoolean( rootNode, XML_ATTRIB_HIDDEN_PRICES, Boolean.FALSE ) );

        // languages

        getLanguages().clear();
        // Worked example: "de, EN ,fra" yields ["de", "en"], and "fra" is dropped because it is
        // not two characters. langsGiven turns true for any non-blank attribute, even one with no
        // valid entry, which stops title languages from being added.
        String langsAttrib = StringUtils.trimToNull( selectAttribute( rootNode, XML_ATTRIB_LANGUAGES ) );
        boolean langsGiven = false;
        if ( langsAttrib != null ) {
            langsGiven = true;
            String[] langs = langsAttrib.split( "," );
            for ( String lang1 : langs ) {
                String lang = lang1.trim();
                if ( lang.length() == 2 ) {
                    getLanguages().add( lang.toLowerCase() );
                }
            }
        }

        // title

        // read title from an attribute (that was used by an old version of this
        // library)
        String titleFromAttrib = selectAttribute( rootNode, OLD_XML_ATTRIB_TITLE, "" );
        if ( !StringUtils.isBlank( titleFromAttrib ) ) {
            // This legacy title is stored under the language of OpenEstateUtils.DEFAULT_LOCALE. A
            // Title block entry for the same language read later overwrites it.
            setTitle( titleFromAttrib );
        }

        // remove old attachments and links
        links.clear();
        // Links and attachments are cleared here and languages above, but titles and attributes
        // are not. Reading into a used estate therefore keeps any of those entries that the new
        // XML does not overwrite.
        attachments.clear();

        // read sub nodes
        OpenEstateType type = null;
        DefaultElement typeNode = null;
        // Child elements are dispatched by tag name. Address and the legacy Adress both feed the
        // same address object, so the later one wins for the fields it sets.
        List<Node> subNodes = selectChildElements( rootNode );
        for ( Node node : subNodes ) {

            if ( XML_ELEMENT_ADDRESS.equals( node.getName() ) ) {
                // address block
                getAddress().readFromXml( (Element) node );

            }
            else if ( OLD_XML_ELEMENT_ADRESS.equals( node.getName() ) ) {
                // adress block
                getAddress().readFromXml( (Element) node );

            }
            else if ( XML_ELEMENT_TITLE.equals( node.getName() ) ) {
                // title block

                List<Node> titleNodes = selectChildElements( (Element) node );
                // Only Text children count. Each needs a Language attribute that is two characters
                // after trimming and lowercasing, or it is skipped entirely.
                for ( Node titleNode : titleNodes ) {
                    if ( !XML_ELEMENT_TITLE_TEXT.equals( titleNode.getName() ) ) {
                        continue;
                    }

                    String lang = selectAttribute( (Element) titleNode, XML_ELEMENT_TITLE_LANGUAGE, "" ).trim()
                        .toLowerCase();
                    if ( lang != null && lang.length() == 2 ) {
                        String title = titleNode.getStringValue();
                        if ( !StringUtils.isBlank( title ) ) {
                            // The trimmed text is unescaped from HTML 4 entities, which undoes the
                            // &amp; escaping applied in serializeToXml. A blank text removes that
                            // language's title.
                            setTitle( StringEscapeUtils.unescapeHtml4( title.trim() ), lang );
                        }
                        else {
                            setTitle( null, lang );
                        }
                        if ( !langsGiven ) {
                            // With no Languages attribute, each valid title language is added,
                            // including those with blank titles. A language repeated in several
                            // Text elements is added each time.
                            getLanguages().add( lang );
                        }
                    }

                }

            }
            else if ( XML_ELEMENT_ATTACHMENT.equals( node.getName() ) ) {
                // attachment node

                EstateAttachmentImpl attachment = createAttachment();
                attachment.readFromXml( (Element) node );
                attachments.add( attachment );

            }
            else if ( XML_ELEMENT_LINK.equals( node.getName() ) ) {
                // link node

                EstateLinkImpl link = createLink();
                link.readFromXml( (Element) node );
                links.add( link );

            }
            else if ( XML_ELEMENT_VALUES.equals( node.getName() ) ) {
                // custom values block
                customValues.readFromXml( (Element) node );
            }
            else {
                // type block
                type = OpenEstateUtils.lookupEstate( OpenEstateUtils.makeUnCamelCase( node.getName() ) );
                // Any child not matched above is taken as the type block. With several such
                // children the last one's name and node win, and type stays null when the lookup
                // finds nothing for that name.
                typeNode = (DefaultElement) node;
            }
        }

        if ( typeNode == null ) {
            // No unrecognized child element means there was no type block at all.
            throw new DocumentException( "Can't find estate type node of object '" + getId() + "'!" );
        }

        if ( type == null ) {
            throw new DocumentException( "Can't find estate type of object '" + getId() + "'!" );
        }

        // Collects attribute elements from both the action element and the Attributes block, so
        // both are read by one loop.
        List<Node> nodes = new ArrayList<>();

        // read action
        subNodes = selectChildElements( typeNode );
        for ( Node node : subNodes ) {
            if ( XML_ELEMENT_ACTION.equals( node.getName() ) ) {
                // action node
                Node actionNode = node.selectSingleNode( "*" );
                // The first child element of Action names the action.
                OpenEstateAction action = OpenEstateUtils.lookupAction( OpenEstateUtils.makeUnCamelCase( actionNode
                    .getName() ) );
                try {
                    // setType also prunes stored attributes the type does not support. An
                    // unsupported action makes it throw IllegalArgumentException, which is wrapped
                    // as a DocumentException here.
                    setType( type, action );
                    nodes.addAll( selectChildElements( (Element) actionNode ) );
                }
                catch( Exception ex ) {
                    throw new DocumentException( "Can't read estate type!", ex );
                }
            }
            else if ( XML_ELEMENT_ATTRIBUTES.equals( node.getName() ) ) {
                // attributes node
                nodes.addAll( selectChildElements( (Element) node ) );
            }
            else {
                // Inside the type block only Action and Attributes are allowed. Any other element
                // aborts the whole read.
                throw new DocumentException( "Unknown XML element '" + node.getName() + "' of object '" + getId()
                    + "'!" );
            }
        }

        // typeSpec may also come from an earlier setType on this object, so a missing Action
        // element only fails on an estate that never had a type.
        if ( typeSpec == null ) {
            throw new DocumentException( "Can't find estate action of object '" + getId() + "'!" );
        }

        // read attributes
        for ( Object node1 : nodes ) {
            DefaultElement attribNode = (DefaultElement) node1;
            // Tag names have the form Group_Attrib. Names with fewer than two parts are skipped
            // silently, and parts past the second are ignored.
            String[] nodeNameParts = attribNode.getName().split( "_" );

            if ( nodeNameParts == null || nodeNameParts.length < 2 ) {
                continue;
            }

            // Each part passes through makeUnCamelCase before the lookup. An unknown group or
            // attribute is logged and skipped rather than failing the read.
            String attribGroupName = OpenEstateUtils.makeUnCamelCase( nodeNameParts[0] );
            OpenEstateAttribGroup attribGroup = OpenEstateUtils.lookupAttribGroup( attribGroupName );
            if ( attribGroup == null ) {
                LOGGER.warn( "Unsupported attribute group '" + attribGroupName + "' of object '" + getId() + "'!" );
                continue;
            }

            String attribName = OpenEstateUtils.makeUnCamelCase( nodeNameParts[1] );
            OpenEstateAttrib attrib = OpenEstateUtils.lookupAttrib( attribGroupName, attribName );
            if ( attrib == null ) {
                LOGGER.warn( "Unsupported attribute '" + attribGroupName + " / " + attribName + "' of object '"
                    + getId() + "'!" );
                continue;
            }

            // typeSpec is set, by the Action element or before this read.
            if ( !typeSpec.hasAttrib( attrib ) ) {
                LOGGER.warn( "Unsupported attribute '" + attribGroupName + " / " + attribName + "' by estate type '"
                    + typeSpec.getName() + "' of object '" + getId() + "'!" );
                continue;
            }

            try {
                // A fresh implementation is created for each element. An element that leaves it
                // empty, or that throws while being read, is logged and skipped, so one bad
                // attribute never aborts the rest. A repeated attribute element replaces the
                // earlier one.
                AbstractAttribImpl attribObj = attrib.createImpl();
                attribObj.readFromXml( attribNode );
                if ( attribObj.hasEmptyValue() ) {
                    LOGGER.warn( "Can't read value for attribute '" + attribGroupName + " / " + attribName
                        + "' of object '" + getId() + "'!" );
                    continue;
                }
                attributes.put( attrib, attribObj );
            }
            catch( Exception ex ) {
                LOGGER.warn( "Can't read attribute '" + attribGroupName + " / " + attribName + "' of object '" + getId()
                    + "'!" );
                LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
            }
        }
    }

    public AbstractAttribImpl removeAttribute( OpenEstateAttrib type ) {
        if ( type != null && attributes != null && attributes.containsKey( type ) ) {
            // Returns the removed attribute, or null when nothing was stored for the type.
            return attributes.remove( type );
        }
        else {
            return null;
        }
    }

    public void removeCustomGeoArea( String key ) {
        key = StringUtils.trimToEmpty( key );
        if ( key == null ) {
            return;
        }

        // The trailing dot keeps key "city" from matching entries under "geodb.city2.".
        String prefix = "geodb." + key + ".";
        Map<String, CustomValueImpl> values = getCustomValues().getValueMap();

        // Keys are copied to an array first, so entries can be removed from the map while looping
        // over the copy.
        String[] keys = values.keySet().toArray( new String[ values.size() ] );
        for ( String key1 : keys ) {
            if ( key1.startsWith( prefix ) ) {
                values.remove( key1 );
            }
        }
    }

    @SuppressWarnings("unused")
    public void removeCustomGeoAreas() {
        // Removes entries for every geo key at once, whatever follows the "geodb." prefix.
        String prefix = "geodb.";
        Map<String, CustomValueImpl> values = getCustomValues().getValueMap();

        String[] keys = values.keySet().toArray( new String[ values.size() ] );
        for ( String key1 : keys ) {
            if ( key1.startsWith( prefix ) ) {
                values.remove( key1 );
            }
        }
    }

    @Override
    public void serializeToXml( Document document )
        throws DocumentException
    {
        DocumentFactory factory = DocumentFactory.getInstance();
        // The root element is created in the fixed namespace URI before its content is filled in.
        Element rootNode = factory.createElement( XML_ELEMENT, "http://www.openestate.org/1.0/" );

        serializeToXml( rootNode );
        document.setRootElement( rootNode );
    }

    @Override
    public void serializeToXml( Element rootNode )
        throws DocumentException
    {
        // Publish dates are written in the XSD date format returned by
        // OpenEstateUtils.getXsdDateFormat.
        final DateFormat xsdDF = OpenEstateUtils.getXsdDateFormat();

        Element node;

        // basic information

        rootNode.addAttribute( XML_ATTRIB_ID, getId() );
        // HiddenPrices is always written, as "true" or "false".
        rootNode.addAttribute( XML_ATTRIB_HIDDEN_PRICES, Boolean.toString( isHiddenPrices() ) );

        if ( getPublicId() != null ) {
            rootNode.addAttribute( XML_ATTRIB_PUBLIC_ID, getPublicId() );
        }
        if ( getGroupId() != null ) {
            rootNode.addAttribute( XML_ATTRIB_GROUP_ID, getGroupId() );
        }
        // An empty contact id passes this check and is written as an empty attribute.
        if ( getContactId() != null ) {
            rootNode.addAttribute( XML_ATTRIB_CONTACT_ID, getContactId() );
        }
        if ( getCurrency() != null ) {
            rootNode.addAttribute( XML_ATTRIB_CURRENCY, getCurrency().getCurrencyCode() );
        }

        if ( getPublishBegin() != null ) {
            rootNode.addAttribute( XML_ATTRIB_PUBLISH_BEGIN, xsdDF.format( getPublishBegin() ) );
        }
        if ( getPublishEnd() != null ) {
            rootNode.addAttribute( XML_ATTRIB_PUBLISH_END, xsdDF.format( getPublishEnd() ) );
        }

        // languages

        StringBuilder langsBuf = new StringBuilder();
        for ( String lang1 : getLanguages() ) {
            if ( lang1 == null ) {
                continue;
            }

            String lang = lang1.trim().toLowerCase();
            if ( lang.length() != 2 ) {
                continue;
            }

            if ( langsBuf.length() > 0 ) {
                langsBuf.append( "," );
            }
            langsBuf.append( lang );
        }
        // Languages is always written, even empty. On re-read an empty value trims to null, so the
        // languages are then rebuilt from the title languages.
        rootNode.addAttribute( XML_ATTRIB_LANGUAGES, langsBuf.toString() );

        // address

        node = rootNode.addElement( XML_ELEMENT_ADDRESS );
        address.serializeToXml( node );

        // titles

        Element titleNode = rootNode.addElement( XML_ELEMENT_TITLE );
        // Titles are written in HashMap order. A blank title becomes null before the escape
        // step, which escapes an & that starts an entity, so that the unescaping on read gives the
        // text back.
        for ( Map.Entry<String, String> lang : titles.entrySet() ) {
            String titleKey = lang.getKey();
            String titleValue = StringUtils.trimToNull( lang.getValue() );

            Element textNode = titleNode.addElement( XML_ELEMENT_TITLE_TEXT );
            textNode.addAttribute( XML_ELEMENT_TITLE_LANGUAGE, titleKey );
            // Worked example: "a &copy; b" matches the lookahead and becomes "a &amp;copy; b",
            // while "R&D" stays unchanged because no semicolon follows.
            textNode.setText( OpenEstateUtils.serializeString( StringUtils.replacePattern( titleValue, "&(?=#?\\w+;)", "&amp;" ) ) );
        }

        // action

        Element typeNode = rootNode.addElement( getType().getTagName() );
        Element actionNode = typeNode.addElement( XML_ELEMENT_ACTION );
        node = actionNode.addElement( getAction().getTagName() );

        List<OpenEstateAttrib> attribsWritten = new ArrayList<>();

        // write action attributes
        Map<String, OpenEstateAttrib> attribNodeMap = new TreeMap<>();
        // Attributes the spec lists for the current action are written under Action/<action> when
        // present and non-empty. Null map entries are skipped.
        List<OpenEstateAttrib> actionAttributes = Arrays.asList( typeSpec.getAttribsByAction( getAction() ) );
        for ( OpenEstateAttrib type : actionAttributes ) {
            if ( attributes.containsKey( type ) ) {
                AbstractAttribImpl attrib = attributes.get( type );
                if ( attrib != null ) {
                    if ( attrib.hasEmptyValue() ) {
                        continue;
                    }
                    // The TreeMap sorts output by tag name. attribsWritten records each type so
                    // the Attributes block below does not repeat it.
                    attribNodeMap.put( type.getTagName(), type );
                    attribsWritten.add( type );
                }
            }
        }
        for ( Map.Entry<String, OpenEstateAttrib> attribNodeEntry : attribNodeMap.entrySet() ) {
            String typeTagName = attribNodeEntry.getKey();
            OpenEstateAttrib type = attribNodeEntry.getValue();
            AbstractAttribImpl attrib = attributes.get( type );
            Element attribNode = node.addElement( typeTagName );
            attrib.serializeToXml( attribNode );
        }

        // write other attributes
        node = typeNode.addElement( XML_ELEMENT_ATTRIBUTES );
        attribNodeMap.clear();
        // Only attributes the spec knows are written, so a stored attribute the type does not list
        // is never serialized.
        List<OpenEstateAttrib> otherAttributes = Arrays.asList( typeSpec.getAttribs() );
        for ( OpenEstateAttrib type : otherAttributes ) {
            if ( !attributes.containsKey( type ) ) {
                continue;
            }
            if ( attribsWritten.contains( type ) ) {
                continue;
            }
            AbstractAttribImpl attrib = attributes.get( type );
            if ( attrib != null ) {
                if ( attrib.hasEmptyValue() ) {
                    continue;
                }
                attribNodeMap.put( type.getTagName(), type );
            }
        }
        for ( Map.Entry<String, OpenEstateAttrib> attribNodeEntry : attribNodeMap.entrySet() ) {
            String typeTagName = attribNodeEntry.getKey();
            OpenEstateAttrib type = attribNodeEntry.getValue();
            AbstractAttribImpl attrib = attributes.get( type );
            Element attribNode = node.addElement( typeTagName );
            attrib.serializeToXml( attribNode );
        }

        // serialize attachments
        for ( EstateAttachmentImpl attachment : attachments ) {
            // Attachments and links follow the type block in list order.
            node = rootNode.addElement( XML_ELEMENT_ATTACHMENT );
            attachment.serializeToXml( node );
        }

        // serialize links
        for ( EstateLinkImpl link : links ) {
            node = rootNode.addElement( XML_ELEMENT_LINK );
            link.serializeToXml( node );
        }

        // serialize custom values
        if ( !customValues.getValueMap().isEmpty() ) {
            node = rootNode.addElement( XML_ELEMENT_VALUES );
            customValues.serializeToXml( node );
        }
    }

    public void setAddressPublished( boolean addressPublished ) {
        // The flag lives on the address object, which is also what its serializeToXml writes.
        address.setPublished( addressPublished );
    }

    /**
     * Defines if this estates address should be be published.
     *
     * @param addressPublished <code>true</code> if the estates address should
     *                         be published, <code>false</code> otherwise.
     *
     * @deprecated Use {@link #setAddressPublished(boolean)} instead.
     */
    @Deprecated
    public void setAdressPublished( boolean addressPublished ) {
        setAddressPublished( addressPublished );
    }

    public void setContactId( String id ) {
        putValue( XML_ATTRIB_CONTACT_ID, id );
    }

    public void setCurrency( Currency currency ) {
        if ( currency == null ) {
            // A null currency falls back to EUR. The unit is then pushed into the values of all
            // stored currency attributes.
            currency = Currency.getInstance( "EUR" );
        }
        putValue( XML_ATTRIB_CURRENCY, currency );
        updateCurrencyAttributes( currency );
    }

    public void setCustomValues( CustomValuesImpl customValues ) {
        // This replaces the container that the geo area helpers, merge and serializeToXml use.
        this.customValues = customValues;
    }

    public void setGroupId( String groupId ) {
        putValue( XML_ATTRIB_GROUP_ID, groupId );
    }

    public void setHiddenPrices( Boolean hiddenPrices ) {
        putValue( XML_ATTRIB_HIDDEN_PRICES, hiddenPrices );
    }

    public void setId( String id ) {
        putValue( XML_ATTRIB_ID, id );
    }

    public void setPrimaryAreaValue( AreaValue value ) {
        if ( typeSpec == null ) {
            throw new RuntimeException( "No estate type was specified!" );
        }

        // The primary area attribute comes from the type spec. A type without one raises a
        // RuntimeException.
        OpenEstateAttrib attrib = typeSpec.getPrimaryAreaAttrib();
        if ( attrib == null ) {
            throw new RuntimeException( "Can't find a primary area attribute for " + typeSpec.getName() + "!" );
        }

        // The created implementation is assumed to be a ComplexAreaAttrib. With a null value, if
        // the fresh attribute reports an empty value, putAttribute removes the stored one, so
        // passing null can clear the primary area.
        ComplexAreaAttrib areaAttrib = (ComplexAreaAttrib) attrib.createImpl();
        if ( value != null ) {
            areaAttrib.setValue( value );
        }
        putAttribute( areaAttrib );
    }

    public void setPrimaryPriceValue( CurrencyValue value ) {
        if ( typeSpec == null ) {
            throw new RuntimeException( "No estate type was specified!" );
        }

        // The primary price depends on the current action, so changing the action through setType
        // can point this at a different attribute.
        OpenEstateAttrib attrib = typeSpec.getPrimaryPriceAttrib( action );
        if ( attrib == null ) {
            throw new RuntimeException( "Can't find a primary price attribute for " + typeSpec.getName() + "!" );
        }

        ComplexCurrencyAttrib priceAttrib = (ComplexCurrencyAttrib) attrib.createImpl();
        if ( value != null ) {
            priceAttrib.setValue( value );
        }
        // putAttribute replaces the value's unit with the estate currency before storing it.
        putAttribute( priceAttrib );
    }

    public void setPublicId( String publicId ) {
        putValue( XML_ATTRIB_PUBLIC_ID, publicId );
    }

    public void setPublishBegin( Date publishBegin ) {
        putValue( XML_ATTRIB_PUBLISH_BEGIN, publishBegin );
    }

    public void setPublishEnd( Date publishEnd ) {
        putValue( XML_ATTRIB_PUBLISH_END, publishEnd );
    }

    public void setTitle( String title ) {
        setTitle( title, OpenEstateUtils.DEFAULT_LOCALE );
    }

    public void setTitle( String title, Locale locale ) {
        setTitle( title, locale.getLanguage() );
    }

    public void setTitle( String title, String language ) {
        // The length check runs on the trimmed language, but the key is stored untrimmed. A null
        // or blank title removes the entry.
        if ( language == null || language.trim().length() != 2 ) {
            throw new IllegalArgumentException( "Invalid language!" );
        }

        if ( StringUtils.isBlank( title ) ) {
            if ( titles.containsKey( language ) ) {
                titles.remove( language );
            }
        }
        else {
            // Worked example: setTitle("  Villa ", "de") stores "Villa" under "de".
            titles.put( language, title.trim() );
        }
    }

    @SuppressWarnings("unused")
    public void setType( String typeName, String actionName )
        throws OpenEstateException
    {
        if ( StringUtils.isBlank( typeName ) ) {
            throw new IllegalArgumentException( "An empty estate type was provided!" );
        }
        if ( StringUtils.isBlank( actionName ) ) {
            throw new IllegalArgumentException( "An empty estate action was provided!" );
        }

        // A lookup that finds nothing yields null, which the overload below rejects with
        // IllegalArgumentException.
        OpenEstateType type1 = OpenEstateUtils.lookupEstate( typeName );
        OpenEstateAction action1 = OpenEstateUtils.lookupAction( actionName );
        setType( type1, action1 );
    }

    public void setType( OpenEstateType type, OpenEstateAction action ) {
        if ( type == null ) {
            throw new IllegalArgumentException( "An empty estate type was provided!" );
        }
        if ( action == null ) {
            throw new IllegalArgumentException( "An empty estate action was provided!" );
        }
        // Each call creates a fresh type spec implementation from the enum.
        setType( type.createImpl(), action );
    }

    public synchronized void setType( AbstractTypeImpl typeSpec, OpenEstateAction action ) {
        if ( typeSpec == null ) {
            throw new IllegalArgumentException( "An empty estate type was provided!" );
        }
        if ( action == null ) {
            throw new IllegalArgumentException( "An empty estate action was provided!" );
        }
        // The action must be one the type supports. Otherwise nothing is changed and
        // IllegalArgumentException is thrown.
        if ( !typeSpec.hasAction( action ) ) {
            throw new IllegalArgumentException( "The action \"" + action + "\" is not supported by estate type \""
                + typeSpec.getName() + "\"!" );
        }

        this.typeSpec = typeSpec;
        this.action = action;

        // remove all unsupported attributes
        OpenEstateAttrib[] currentAttributes = attributes.keySet().toArray(
            new OpenEstateAttrib[ attributes.size() ] );
        // Pruning asks hasAttrib without the action, so attributes belonging to other actions of
        // the same type are kept. Keys are copied first so removal does not disturb the map being
        // iterated.
        for ( OpenEstateAttrib type : currentAttributes ) {
            if ( !typeSpec.hasAttrib( type ) ) {
                LOGGER.debug( "Remove unsupported attribute \"" + type + "\"" );
                attributes.remove( type );
            }
        }
    }

    /**
     * Updates the currency of all included attributes.
     */
    private void updateCurrencyAttributes() {
        // Passing null makes the worker use the stored currency, or EUR when none is stored.
        updateCurrencyAttributes( null );
    }

    /**
     * Updates the currency of all included attributes.
     *
     * @param currency the currency
     */
    private void updateCurrencyAttributes( Currency currency ) {
        if ( currency == null ) {
            currency = getCurrency();
        }
        if ( currency == null ) {
            currency = Currency.getInstance( "EUR" );
        }

        Collection<AbstractAttribImpl> attribs = attributes.values();
        for ( AbstractAttribImpl attrib : attribs ) {
            if ( attrib instanceof ComplexCurrencyAttrib ) {
                CurrencyValue value = ( (ComplexCurrencyAttrib) attrib ).getValue();
                if ( value != null ) {
                    // Units are changed in place on each CurrencyValue, with no setValue call, and
                    // values that are null are left alone.
                    value.setUnit( currency );
                }
            }
        }
    }
}
