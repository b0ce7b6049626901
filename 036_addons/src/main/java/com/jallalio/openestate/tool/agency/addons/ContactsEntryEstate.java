package com.jallalio.openestate.tool.agency.addons;

import com.jallalio.openestate.impl.CustomValuesImpl;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.contacts.ContactsEntry;
import com.jallalio.openestate.tool.contacts.ContactsGroup;
import com.jallalio.openestate.tool.contacts.ContactsPluginUtils;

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
 * This type stands for a certain relationship between a contacts entry and an
 * exported estate. This type of relationship stores who is the owner of an
 * exported estate or which customer is interested in being informed about newly
 * available estates.
 */
public class ContactsEntryEstate {

	/**
	 * The logger instance for this class.
	 */
	private final static Logger LOGGER = Logger.getLogger( ContactsEntryEstate.class );
	/**
	 * This prefix stands for the custom value key prefix, where entry estate
	 * IDs were found.
	 */
	public static final String VALUE_ESTATE_ID = "estate.id.";
	/**
	 * This prefix stands for the custom value key prefix, where entry estate
	 * texts were found.
	 */
	public static final String VALUE_ESTATE_TEXT = "estate.text.";
	/**
	 * This prefix stands for the custom value key prefix, where entry estate
	 * types were found.
	 */
	public static final String VALUE_ESTATE_TYPE = "estate.type.";
	/**
	 * Is the type of relationship between an entry and a certain estate, if the
	 * entry belongs to the owner of the estate.
	 */
	public static final String TYPE_OWNER = "owner";
	/**
	 * Is the type of relationship between an entry and a certain estate, if the
	 * entry belongs to a customer, who is interested in being informed about
	 * new available estates.
	 */
	public static final String TYPE_INTERESTED = "interested";
	/**
	 * Is the type of relationship between an entry and a certain estate, if the
	 * entry belongs to a customer, who is interested in buying or renting the
	 * estate.
	 */
	public static final String TYPE_CUSTOMER = "customer";

	/**
	 * The unique ID of the contacts entry.
	 */
	private long entryContactEntryId = 0;

	/**
	 * The unique ID of the contacts group, that stores the related entry.
	 */
	private long entryContactGroupId = 0;

	/**
	 * The unique ID of the exported estate.
	 */
	private long entryEstateId = 0;

	/**
	 * The number or title or any other small additional text to identify estate
	 * easily.
	 */
	private String entryDescription = "";

	/**
	 * The type of relationship between the entry and the estate. This may be
	 * "owner" or "customer" or "interested" or an empty string.
	 * 
	 * @see #TYPE_OWNER
	 * @see #TYPE_INTERESTED
	 * @see #TYPE_CUSTOMER
	 * @see #writeType() 
	 * @see #writeType(String) 
	 */
	private String entryType = "";

	/**
	 * Creates a new ContactsEntryEstate instance.
	 */
	public ContactsEntryEstate() {
	}

	/**
	 * Creates a new ContactsEntryEstate instance with the specified parameters.
	 * 
	 * @param entryEstateId
	 *            the ID of the estate
	 * @param entry
	 *            the related entry
	 * @param description
	 *            the description or title of the estate
	 * @param type
	 *            the type of the relationship ( see {@link #entryType} for
	 *            possible values )
	 */
	public ContactsEntryEstate( long entryEstateId, ContactsEntry entry, String description, String type ) {
		// The entry must be non-null. Its group and entry IDs are copied now, so later changes to
		// the entry do not reach this object.
		this( entryEstateId, entry.getGroupId(), entry.getId(), description, type );
	}

	/**
	 * Creates a new ContactsEntryEstate instance with the specified parameters.
	 * 
	 * @param entryEstateId
	 *            the ID of the estate
	 * @param entryGroupId
	 *            the group ID of the related entry
	 * @param entryEntryId
	 *            the entry ID of the related entry
	 * @param description
	 *            the description or title of the estate
	 * @param type
	 *            the type of the relationship ( see {@link #entryType} for
	 *            possible values )
	 */
	public ContactsEntryEstate( long entryEstateId, long entryGroupId, long entryEntryId,
			String description, String type ) {
		this();
		this.entryEstateId = entryEstateId;
		this.entryContactGroupId = entryGroupId;
		this.entryContactEntryId = entryEntryId;
		// Null description or type becomes an empty string and other values are trimmed. The
		// setters store their argument without this normalisation.
		this.entryDescription = (description != null) ? description.trim() : "";
		this.entryType = (type != null) ? type.trim() : "";
	}

	/**
	 * Returns the unique ID of the related contacts entry.
	 * 
	 * @return the contacts entry ID
	 */
	public long getContactEntryId() {
		return entryContactEntryId;
	}

	/**
	 * Returns the unique ID of the contacts group, that stores the related
	 * entry.
	 * 
	 * @return the contacts group ID
	 */
	public long getContactGroupId() {
		return entryContactGroupId;
	}

	/**
	 * Returns the number or title of the estate.
	 * 
	 * @return the estate number or title
	 */
	public String getDescription() {
		// The stored description may hold HTML entities, which are decoded on every read. Null
		// reads as "".
		return (entryDescription != null) ? StringEscapeUtils.unescapeHtml( entryDescription )
				: "";
	}

	/**
	 * Returns all related estates of an entry.
	 * 
	 * @param entry
	 *            the contacts entry
	 * 
	 * @return the array with all related estates
	 * 
	 * @see #getContactEntryEstates(long, long)
	 * @see #getContactEntryEstates(long, long, org.xmldb.api.base.Collection)
	 * @see #getContactEntryEstates(long, long, com.jallalio.openestate.impl.CustomValuesImpl)
	 * @see #loadEntriesForEstate(long) 
	 */
	public static ContactsEntryEstate[] getContactEntryEstates( ContactsEntry entry ) {
		// The entry and its company address must be non-null. Relations are kept only in the
		// address custom values.
		return getContactEntryEstates( entry.getGroupId(), entry.getId(), entry.getCompanyAdress().getCustomValues() );
	}


	/**
	 * Returns all related estates of an entry.
	 * 
	 * @param entryGroupId
	 *            the group ID of the contacts entry
	 * @param entryId
	 *            the entry ID of the contacts entry
	 * 
	 * @return the array with all related estates
	 * 
	 * @throws com.jallalio.openestate.tool.ImmoToolDbException
	 *             throws if an unexpected database error occured
	 * 
	 * @see #getContactEntryEstates(com.jallalio.openestate.tool.contacts.ContactsEntry)
	 * @see #getContactEntryEstates(long, long, org.xmldb.api.base.Collection)
	 * @see #getContactEntryEstates(long, long, com.jallalio.openestate.impl.CustomValuesImpl)
	 */
	public static ContactsEntryEstate[] getContactEntryEstates( long entryGroupId, long entryId )
			throws ImmoToolDbException {
		// The entry is loaded fully just to reach its address custom values.
		ContactsEntry entry = ContactsEntry.load( entryGroupId, entryId );
		return getContactEntryEstates( entry );
	}

	/**
	 * Returns all related estates of an entry.
	 * 
	 * @param entryGroupId
	 *            the group ID of the contacts entry
	 * @param entryId
	 *            the entry ID of the contacts entry
	 * @param groupCollection
	 *            the related group collection
	 * 
	 * @return the array with all related estates
	 * 
	 * @throws com.jallalio.openestate.tool.ImmoToolDbException
	 *             throws if an unexpected database error occured
	 * 
	 * @see #getContactEntryEstates(com.jallalio.openestate.tool.contacts.ContactsEntry)
	 * @see #getContactEntryEstates(long, long)
	 * @see #getContactEntryEstates(long, long, com.jallalio.openestate.impl.CustomValuesImpl)
	 */
	public static ContactsEntryEstate[] getContactEntryEstates( long entryGroupId,
			long entryId,
			Collection groupCollection )
			throws ImmoToolDbException {
		ContactsEntry entry = ContactsEntry.load( entryGroupId, entryId, groupCollection );
		return getContactEntryEstates( entry );
	}

	/**
	 * Returns all related estates of an entry.
	 * 
	 * @param entryGroupId
	 *            the group ID of the contacts entry
	 * @param entryId
	 *            the entry ID of the contacts entry
	 * @param entryAdressValues
	 *            the custom values, collected by the entry address
	 * 
	 * @return the array with all related estates
	 * 
	 * @see #getContactEntryEstates(com.jallalio.openestate.tool.contacts.ContactsEntry)
	 * @see #getContactEntryEstates(long, long)
	 * @see #getContactEntryEstates(long, long, org.xmldb.api.base.Collection)
	 * @see #loadEntriesForEstate(long) 
	 */
	public static ContactsEntryEstate[] getContactEntryEstates( long entryGroupId,
			long entryId, CustomValuesImpl entryAdressValues ) {
		// load estate ID, type and description
		List<ContactsEntryEstate> estates = new ArrayList<ContactsEntryEstate>();
		// Only keys with the ID prefix start a relation. The rest of such a key is the suffix
		// shared by its text and type keys, so "estate.id.3" pairs with "estate.text.3" and
		// "estate.type.3". The key set is cast without a check so it can be read as strings.
		for ( String estateCustomValue : (Set<String>) (Set) entryAdressValues.getValueMap().keySet() ) {
			if ( !estateCustomValue.startsWith( VALUE_ESTATE_ID ) )
				continue;
			String estateTextKey = VALUE_ESTATE_TEXT
					+ estateCustomValue.substring( VALUE_ESTATE_ID.length() );
			String estateTypeKey = VALUE_ESTATE_TYPE
					+ estateCustomValue.substring( VALUE_ESTATE_ID.length() );
			// load ID
			Long estateId = entryAdressValues.getCustomValue( estateCustomValue ).getInteger().longValue();
			// load description
			String estateText = "";
			// A text may be stored either as a text or a string value, so both forms are accepted.
			// A missing key leaves the description empty.
			if ( entryAdressValues.hasCustomValue( estateTextKey ) ) {
				estateText = entryAdressValues.getCustomValue( estateTextKey ).isText()
						? entryAdressValues.getCustomValue( estateTextKey ).getText()
						: entryAdressValues.getCustomValue( estateTextKey ).getString();
			}
			// load type
			String estateType = "";
			// The type is read like the description, and a missing key leaves it empty.
			if ( entryAdressValues.hasCustomValue( estateTypeKey ) ) {
				estateType = entryAdressValues.getCustomValue( estateTypeKey ).isText()
						? entryAdressValues.getCustomValue( estateTypeKey ).getText()
						: entryAdressValues.getCustomValue( estateTypeKey ).getString();
			}
			// create database wrapper
			ContactsEntryEstate entryEstate = new ContactsEntryEstate( estateId.longValue(),
					entryGroupId, entryId, estateText, estateType );
			estates.add( entryEstate );
		}
		// With no ID-prefixed keys the result is an empty array, never null.
		return estates.toArray( new ContactsEntryEstate[ estates.size() ] );
	}

	/**
	 * Returns the unique ID of the corresponding estate.
	 * 
	 * @return the estate ID
	 */
	public long getEstateId() {
		return entryEstateId;
	}

	/**
	 * Returns the type of the relationship between this entry and the
	 * corresponding estate.
	 * 
	 * @return the type of relationship
	 * 
	 * @see #TYPE_OWNER
	 * @see #TYPE_INTERESTED
	 * @see #TYPE_CUSTOMER
	 * @see #writeType()
	 * @see #writeType(String)
	 */
	public String getType() {
		return entryType;
	}

	/**
	 * Loads the corresponding estate from the database.
	 *
	 * @return the corresponding estate
	 *
	 * @throws com.jallalio.openestate.tool.ImmoToolDbException
	 *             throws if an unexpected database error occured
	 *
	 */
	public AgencyEstate loadAgencyEstate()
			throws ImmoToolDbException {
		return AgencyEstate.loadEstate( getEstateId() );
	}

	/**
	 * Loads the related contacts entry.
	 * 
	 * @return the new loaded entry
	 * 
	 * @throws com.jallalio.openestate.tool.ImmoToolDbException
	 *             throws if an unexpected database error occured
	 */
	public ContactsEntry loadContactsEntry()
			throws ImmoToolDbException {
		return ContactsEntry.load( getContactGroupId(), getContactEntryId() );
	}

	/**
	 * Loads the related contacts group.
	 * 
	 * @return the new loaded group
	 * 
	 * @throws com.jallalio.openestate.tool.ImmoToolDbException
	 *             throws if an unexpected database error occured
	 */
	public ContactsGroup loadContactsGroup()
			throws ImmoToolDbException {
		return ContactsGroup.load( getContactGroupId() );
	}

	/**
	 * Returns all related contacts entries of an estate.
	 *
	 * @param estateId
	 *            the estate ID
	 *
	 * @return the array with all related entries
	 * 
	 * @throws com.jallalio.openestate.tool.ImmoToolDbException
	 *             throws if an unexpected database error occured
	 * 
	 * @see #getContactEntryEstates(com.jallalio.openestate.tool.contacts.ContactsEntry)
	 * @see #getContactEntryEstates(long, long, org.xmldb.api.base.Collection)
	 * @see #getContactEntryEstates(long, long, com.jallalio.openestate.impl.CustomValuesImpl)
	 */
	public static ContactsEntryEstate[] loadEntriesForEstate( long estateId )
			throws ImmoToolDbException {
		Collection collection = null;
		List<ContactsEntryEstate> entries = new ArrayList<ContactsEntryEstate>();
		try {
			collection = ContactsPluginUtils.openPluginCollection( "" );

			// query estate data from database
			String query = "declare namespace util=\"http://exist-db.org/xquery/util\";\n";
			query += "declare namespace openestate=\"http://www.openestate.org/1.0/\";\n";
			query += "for $x in collection('ImmoTool/OpenEstate-Contacts')/openestate:CompanyAdress"
					+ "//openestate:CustomValues/openestate:CustomValue\n";
			// XPath substring is 1-based, so the ID prefix length plus one starts just after the
			// prefix. With the 10-character "estate.id.", "estate.id.3" yields $pos "3".
			query += "let $pos:=" + "substring($x/@Key, "
					+ (VALUE_ESTATE_ID.length() + 1) + ")" + "\n";
			query += "let $txtVar:=concat('" + VALUE_ESTATE_TEXT + "', $pos)" + "\n";
			query += "let $txt:=$x/../openestate:CustomValue["
					+ "@Key=$txtVar]/*/text()\n";
			query += "let $typeVar:=concat('" + VALUE_ESTATE_TYPE + "', $pos)" + "\n";
			query += "let $type:=$x/../openestate:CustomValue["
					+ "@Key=$typeVar]/*/text()\n";
			// Keeps only ID-prefixed keys whose stored integer equals the estate ID as decimal
			// text. Text and type nodes are looked up beside the matching key, just as
			// getContactEntryEstates does.
			query += "where (" + "starts-with($x/@Key, '"
					+ VALUE_ESTATE_ID + "')" + " and " + "($x/openestate:"
					+ "Integer/text()='" + estateId + "') )" + "\n";
			// The collection and document names are returned so the group and entry IDs can be
			// recovered from the storage location of each match.
			query += "return <result path=\"{util:collection-name( $x )}\" file=\"{util:document-name( $x )}\" pos=\"{$pos}\" type=\"{$type}\">{$txt}</result>";
			ResourceSet rs = ImmoToolDbUtils.executeXQuery( collection, query );

			// parse database results
			for ( long i = 0; i < rs.getSize(); ++i ) {
				// A malformed result is logged and skipped, so one bad document does not lose the
				// other matches.
				try {
					// read xml response
					XMLResource xmlRes = (XMLResource) rs.getResource( i );
					Node xmlNode = xmlRes.getContentAsDOM();

					String entryPath = xmlNode.getAttributes().getNamedItem( "path" ).getNodeValue();
					String entryFile = xmlNode.getAttributes().getNamedItem( "file" ).getNodeValue();
					String entryType = xmlNode.getAttributes().getNamedItem( "type" ).getNodeValue();
					String entryText = ( xmlNode.getFirstChild() != null ) ? xmlNode
							.getFirstChild().getNodeValue() : "";
					// Stored line breaks come back as "<br/>" and are turned into the platform
					// line separator.
					entryText = entryText.replaceAll( "<br/>", SystemUtils.LINE_SEPARATOR );

					// parse path and file
					String[] splittedPath = entryPath.split( "/" );
					String[] splittedFile = entryFile.split( "\\." );

					// collect infos
					long entryGroupId = Long.valueOf( splittedPath[ splittedPath.length - 1 ] ).longValue();
					// The file name is split at dots and the second piece is parsed as the entry
					// ID, so "name.42.xml" gives 42. A name without a dot throws and the row is
					// skipped.
					long contactEntryId = Long.valueOf( splittedFile[ 1 ] ).longValue();
					entries.add( new ContactsEntryEstate( estateId, entryGroupId, contactEntryId,
							entryText, entryType ) );
				} catch ( Exception ex ) {
					LOGGER.warn( "could not load ContactsEntryEstate!" );
					LOGGER.warn( "> for estateId " + estateId );
					LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
				}
			}
		} catch ( ImmoToolDbException ex ) {
			// Database exceptions pass through unchanged, and any other failure is wrapped so
			// callers only ever see ImmoToolDbException.
			throw ex;
		} catch ( Exception ex ) {
			throw new ImmoToolDbException( ex.getLocalizedMessage(), ex );
		} finally {
			// The collection is closed on success and on failure alike.
			ImmoToolDbUtils.close( collection );
		}

		// return results
		return entries.toArray( new ContactsEntryEstate[ entries.size() ] );
	}

	/**
	 * Sets the unique ID of the related contacts entry.
	 * 
	 * @param entryId
	 *            the new entry ID
	 */
	public void setContactEntryId( long entryId ) {
		this.entryContactEntryId = entryId;
	}

	/**
	 * Saves the array with all related estates to an entry.
	 * 
	 * @param entry
	 *            the entry
	 * @param entryEstates
	 *            the array with all related estates
	 * 
	 * @see #setContactEntryEstates(com.jallalio.openestate.impl.CustomValuesImpl, com.jallalio.openestate.tool.agency.addons.ContactsEntryEstate[])
	 */
	public static void setContactEntryEstates( ContactsEntry entry, ContactsEntryEstate[] entryEstates ) {
		// This overwrites the relations in the entry's address values in memory only. Persisting
		// the entry is up to the caller.
		setContactEntryEstates( entry.getCompanyAdress().getCustomValues(), entryEstates );
	}

	/**
	 * Saves the array with all related estates to an entry.
	 * 
	 * @param entryAdressValues
	 *            the custom values, collected by the entry address
	 * @param entryEstates
	 *            the array with all related estates
	 * 
	 * @see #setContactEntryEstates(com.jallalio.openestate.tool.contacts.ContactsEntry, com.jallalio.openestate.tool.agency.addons.ContactsEntryEstate[])
	 */
	public static void setContactEntryEstates( CustomValuesImpl entryAdressValues, ContactsEntryEstate[] entryEstates ) {
		// erase estate custom values
		int size = entryAdressValues.getValueMap().size();
		// The keys are copied to an array first because removing from the live key set while
		// iterating over it would throw ConcurrentModificationException.
		String[] entryAdressKeys = (String[]) entryAdressValues.getValueMap().keySet().toArray( new String[ size ] );
		for ( String key : entryAdressKeys ) {
			if ( !key.startsWith( VALUE_ESTATE_ID ) )
				continue;
			entryAdressValues.getValueMap().remove( key );
			// The text and type keys are removed together with their ID key. The new values below
			// are renumbered from 0 to n-1, so old suffixes and gaps do not survive.
			String textKey = VALUE_ESTATE_TEXT + key.substring( VALUE_ESTATE_ID.length() );
			if ( entryAdressValues.hasCustomValue( textKey ) )
				entryAdressValues.getValueMap().remove( textKey );
			String typeKey = VALUE_ESTATE_TYPE + key.substring( VALUE_ESTATE_ID.length() );
			if ( entryAdressValues.hasCustomValue( typeKey ) )
				entryAdressValues.getValueMap().remove( typeKey );
		}

		// append estate custom values
		for ( int i = 0; i < entryEstates.length; ++i ) {
			// store estate id
			entryAdressValues.putCustomValue( VALUE_ESTATE_ID + i, BigInteger.valueOf( entryEstates[ i ].getEstateId() ), 4 );

			// store description
			String entryTextKey = VALUE_ESTATE_TEXT + i;
			// A blank description or type is not stored at all, and reading it back then gives an
			// empty string. The description stored is the unescaped form from getDescription.
			if ( entryEstates[ i ].getDescription().trim().length() > 0 )
				entryAdressValues.putCustomValue( entryTextKey, entryEstates[ i ].getDescription().trim(), 6 );

			// store type
			String entryTypeKey = VALUE_ESTATE_TYPE + i;
			if ( entryEstates[ i ].getType().trim().length() > 0 )
				entryAdressValues.putCustomValue( entryTypeKey, entryEstates[ i ].getType().trim(), 5 );
		}
	}

	/**
	 * Sets the unique ID of the related contacts group, that stores the related
	 * entry.
	 * 
	 * @param groupId
	 *            the new group ID
	 */
	public void setContactGroupId( long groupId ) {
		this.entryContactGroupId = groupId;
	}

	/**
	 * Sets the number or title or any other small additional text to identify
	 * estate easily.
	 * 
	 * @param description
	 *            the new estate number or title
	 */
	public void setDescription( String description ) {
		this.entryDescription = description;
	}

	/**
	 * Sets the unique ID of the corresponding estate.
	 * 
	 * @param estateId
	 *            the new estate ID
	 */
	public void setEstateId( long estateId ) {
		this.entryEstateId = estateId;
	}

	/**
	 * Sets the type of the relationship between this entry and the corresponding
	 * estate.
	 * 
	 * @param type
	 *            the new type of relationship
	 * 
	 * @see #TYPE_OWNER
	 * @see #TYPE_INTERESTED
	 * @see #TYPE_CUSTOMER
	 * @see #writeType()
	 * @see #writeType(String)
	 */
	public void setType( String type ) {
		this.entryType = type;
	}

	/**
	 * Converts the value of {@link #getType()} to a human readable form.
	 * 
	 * @return the human readable form of {@link #getType()}
	 * 
	 * @see #TYPE_OWNER
	 * @see #TYPE_INTERESTED
	 * @see #TYPE_CUSTOMER
	 * @see #getType()
	 * @see #writeType(String)
	 */
	public String writeType() {
		return writeType( getType() );
	}

	/**
	 * Converts a value of {@link #getType()} to a human readable form.
	 * 
	 * @param type the value of {@link #getType()} 
	 * @return the human readable form of {@link #getType()}
	 * 
	 * @see #TYPE_OWNER
	 * @see #TYPE_INTERESTED
	 * @see #TYPE_CUSTOMER
	 * @see #getType()
	 * @see #writeType() 
	 */
	public static String writeType( String type ) {
		// Any value other than the three known types is returned unchanged, including null and "".
		if ( TYPE_CUSTOMER.equals( type ) )
			return ImmoToolUtils.getResourceMap( ContactsEntryEstate.class ).getString( "type.customer" );
		else if ( TYPE_INTERESTED.equals( type ) )
			return ImmoToolUtils.getResourceMap( ContactsEntryEstate.class ).getString( "type.interested" );
		else if ( TYPE_OWNER.equals( type ) )
			return ImmoToolUtils.getResourceMap( ContactsEntryEstate.class ).getString( "type.owner" );
		return type;
	}
}
