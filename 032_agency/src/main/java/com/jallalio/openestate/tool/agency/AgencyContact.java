/*
 * Loads, lists, stores and deletes agency contacts, each kept as an XML resource named
 * "AgentContact.<n>.xml" in the agency's contacts collection of an XML database. Most persistence
 * operations come in pairs. One overload opens the collection through AgencyPluginUtils,
 * delegates, and closes it in a finally block. The other overload takes an open collection and
 * checks its name suffix before touching resources. Listing runs an XQuery that yields flat Row
 * objects, while single loads parse a whole document into an AgencyContact. Row also carries the
 * formatting helpers used to show a contact as text or as an HTML tooltip.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.AddressImpl;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDb;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.w3c.dom.Node;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.modules.XMLResource;

/**
 * Contact record that adds a numeric id view, a notes value kept as a custom value, and
 * XML-database persistence to AgentContactImpl.
 */
public class AgencyContact extends AgentContactImpl
{

	private static final Logger LOGGER = Logger.getLogger(AgencyContact.class);

	/**
	 * Special custom value, which is used to set and get the notes to a
	 * contact-entry.
	 */
	public static final String VALUE_NOTES = "notes";

	public AgencyContact()
	{
		super();
	}

	/**
	 * Starts from an empty contact and pulls the given contact's values in through merge, so the
	 * result is a new AgencyContact object rather than the passed instance.
	 */
	public AgencyContact(AgentContactImpl contact)
	{
		super();
		merge(contact);
	}

	/**
	 * Builds the contact from a parsed dom4j document; any DocumentException from the superclass
	 * reaches the caller unchanged.
	 */
	public AgencyContact(Document doc)
			throws DocumentException
	{
		super(doc);
	}

	/**
	 * Copies the address and person fields into a display Row; the id goes through getIdNr, so a
	 * contact without an id gets row id 0.
	 */
	public Row createRow()
	{
		Row ret = new Row();
		ret.id = this.getIdNr();
		ret.adressCity = this.getCity();
		ret.adressCountry = this.getCountry();
		ret.adressPostalCode = this.getPostalCode();
		ret.adressStreet = this.getStreet();
		ret.adressStreetNr = this.getStreetNr();
		ret.email = this.getPersonMail();
		ret.fax = this.getPersonFax();
		ret.firstName = this.getPersonFirstName();
		ret.lastName = this.getPersonLastName();
		ret.phone = this.getPersonPhone();
		return ret;
	}

	/**
	 * Parses the text after the last dot of the string id, so "AgentContact.17" gives 17. A null
	 * id gives 0, and a non-numeric last part makes Long.valueOf throw NumberFormatException.
	 */
	public Long getIdNr()
	{
		if (getId() == null)
			return (long) 0;
		String[] idParts = getId().split("\\.");
		return Long.valueOf(idParts[idParts.length - 1]);
	}

	/**
	 * Returns an empty string instead of null when no notes custom value has been set.
	 */
	public String getNotes()
	{
		return getCustomValues().hasCustomValue(VALUE_NOTES)
				? getCustomValues().getCustomValue(VALUE_NOTES).getText() : "";
	}

	/**
	 * The collection is closed in finally, so it is released even when loading throws.
	 */
	public static AgencyContact loadContact(long contactId)
			throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			col = AgencyPluginUtils.openPluginCollection("/contacts");
			return loadContact(contactId, col);
		}
		finally
		{
			ImmoToolDbUtils.close(col);
		}
	}

	/**
	 * Reads contact 17 from "AgentContact.17.xml". It throws ImmoToolDbException for a null or
	 * wrongly named collection, returns null when the resource does not exist, and wraps any other
	 * failure with an "Agent-Error" prefix.
	 */
	public static AgencyContact loadContact(long contactId, Collection col)
			throws ImmoToolDbException
	{
		if (col == null)
		{
			throw new ImmoToolDbException("no collection provided!");
		}
		try
		{
			// Only the suffix of the collection name is compared, so any collection whose name
			// ends with this path passes the check.
			if (!col.getName().endsWith("ImmoTool/OpenEstate-Agency/contacts"))
			{
				throw new ImmoToolDbException("wrong collection provided!");
			}

			// load row
			final String resourceName = "AgentContact." + contactId + ".xml";
			// A missing contact is an ordinary outcome here and yields null, whereas removeContact
			// treats the same case as an error.
			if (!ImmoToolDbUtils.hasResource(col, resourceName))
			{
				return null;
			}
			XMLResource res = ImmoToolDbUtils.loadXMLResource(col, resourceName);
			// The resource was reported present a moment earlier, so a null load at this point is
			// raised as a failure.
			if (res == null)
				throw new Exception("contact-resource #" + contactId + " not found!");

			// parse document
			return new AgencyContact(OpenEstateUtils.loadDocumentFromXmlString(res.getContent().toString()));
		}
		catch (ImmoToolDbException ex)
		{
			// Rethrown as is so that exceptions already of this type are not wrapped a second time
			// by the generic handler below.
			throw ex;
		}
		catch (Exception ex)
		{
			throw new ImmoToolDbException("Agent-Error: " + ex.getLocalizedMessage(), ex);
		}
	}

	public static AgencyContact.Row[] loadContactRows(
			Long[] idWhitelist, String filterString, String orderBy)
			throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			col = AgencyPluginUtils.openPluginCollection("/contacts");
			return loadContactRows(idWhitelist, filterString, orderBy, col);
		}
		finally
		{
			ImmoToolDbUtils.close(col);
		}
	}

	/**
	 * Builds one XQuery over every AgentContact element, binds each wanted attribute to a
	 * variable, adds optional filtering and sorting, and returns one row element per match. Each
	 * row element is then read back into a Row. Callers must handle a null return, since an empty
	 * result gives null rather than an empty array.
	 */
	public static AgencyContact.Row[] loadContactRows(
			Long[] idWhitelist, String filterString, String orderBy, Collection col)
			throws ImmoToolDbException
	{
		if (col == null)
		{
			throw new ImmoToolDbException("no collection provided!");
		}
		try
		{
			if (!col.getName().endsWith("ImmoTool/OpenEstate-Agency/contacts"))
			{
				throw new ImmoToolDbException("wrong collection provided!");
			}

			// build list header of xquery-statement
			StringBuilder query = new StringBuilder();
			// The for clause names the collection by a literal path, the same path the name check
			// above accepts.
			query.append(
					"declare namespace xmldb=\"http://exist-db.org/xquery/xmldb\";\ndeclare namespace openestate=\"http://www.openestate.org/1.0/\";\ndeclare namespace util=\"http://exist-db.org/xquery/util\";\nfor $x in xmldb:xcollection('ImmoTool/OpenEstate-Agency/contacts')/openestate:AgentContact\n");
			query.append("let $doc := util:document-name($x)\n");
			query.append("let $id := $x/@Id\n");
			query.append("let $adressStreet := $x/@Street\n");
			query.append("let $adressStreetNr := $x/@StreetNr\n");
			query.append("let $adressPostalCode := $x/@PostalCode\n");
			query.append("let $adressCity := $x/@City\n");
			query.append("let $adressCountry := $x/@Country\n");
			query.append("let $email := $x/@PersonMail\n");
			query.append("let $fax := $x/@PersonFax\n");
			query.append("let $firstName := $x/@PersonFirstName\n");
			query.append("let $lastName := $x/@PersonLastName\n");
			// The lower-cased last name exists only so the default ordering sorts
			// case-insensitively.
			query.append("let $lastName_lowercase := lower-case($lastName)\n");
			query.append("let $phone := $x/@PersonPhone\n");

			// append where-clause to xquery-statement
			StringBuilder where = new StringBuilder();
			// Whitelisted ids are joined with "or"; {3, 7} becomes ($x/@Id='AgentContact.3' or
			// $x/@Id='AgentContact.7').
			if (idWhitelist != null && idWhitelist.length > 0)
			{
				StringBuilder idClause = new StringBuilder();
				for (Long whiteListId : idWhitelist)
				{
					if (idClause.length() > 0)
						idClause.append(" or ");
					idClause.append("$x/@Id='AgentContact." + whiteListId + "'");
				}
				where.append("(").append(idClause.toString()).append(")");
			}
			// The filter text is inserted verbatim as an XQuery expression, so it may refer to $x
			// or any let variable above, and it is and-ed with the whitelist clause.
			if (filterString != null && filterString.trim().length() > 0)
			{
				if (where.length() > 0)
					where.append(" and ");
				where.append("(").append(filterString).append(")");
			}
			// A where clause is emitted only when the whitelist or the filter contributed
			// something, because an empty "where ()" would not be a valid expression.
			if (where.length() > 0)
			{
				query.append("where (" + where.toString() + ")\n");
			}

			// append sort-clause to xquery-statement
			if (orderBy != null && orderBy.trim().length() > 0)
				query.append("order by " + orderBy + "\n");
			else
				query.append("order by $lastName_lowercase\n");

			// build list line of xquery-statement
			query.append("return <row " + "id=\"{$id}\" "
					+ "adressStreet=\"{$adressStreet}\" "
					+ "adressStreetNr=\"{$adressStreetNr}\" "
					+ "adressPostalCode=\"{$adressPostalCode}\" "
					+ "adressCity=\"{$adressCity}\" "
					+ "adressCountry=\"{$adressCountry}\" "
					+ "email=\"{$email}\" "
					+ "fax=\"{$fax}\" "
					+ "firstName=\"{$firstName}\" "
					+ "lastName=\"{$lastName}\" "
					+ "phone=\"{$phone}\" />");

			// load rows
			ResourceSet resources = ImmoToolDbUtils.executeXQuery(col, query.toString());
			// No matches gives null here, not an empty array.
			if (resources.getSize() <= 0)
				return null;

			List<AgencyContact.Row> retList = new ArrayList<AgencyContact.Row>();
			for (long i = 0; i < resources.getSize(); i++)
			{
				XMLResource res = (XMLResource) resources.getResource(i);
				final Node rowNode = res.getContentAsDOM();
				AgencyContact.Row row = new AgencyContact.Row();
				try
				{
					// Takes the part after the first dot, so "AgentContact.17" gives 17 and an id
					// without a dot gives 0. If the attribute is missing or not numeric, the
					// failure is only logged, and the row is still added with id 0.
					String[] ids = rowNode.getAttributes().getNamedItem("id").getNodeValue().split("\\.");
					row.id = ids != null && ids.length > 1
							? Long.valueOf(ids[1])
							: 0;
				}
				catch (Exception ex)
				{
					LOGGER.warn("ID konnte nicht ermittelt werden!");
					LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
				}
				// The address and contact fields are trimmed as they are read in.
				row.adressCity = rowNode.getAttributes().getNamedItem("adressCity").getNodeValue().trim();
				row.adressCountry = rowNode.getAttributes().getNamedItem("adressCountry").getNodeValue().trim();
				row.adressPostalCode = rowNode.getAttributes().getNamedItem("adressPostalCode").getNodeValue().trim();
				row.adressStreet = rowNode.getAttributes().getNamedItem("adressStreet").getNodeValue().trim();
				row.adressStreetNr = rowNode.getAttributes().getNamedItem("adressStreetNr").getNodeValue().trim();
				row.email = rowNode.getAttributes().getNamedItem("email").getNodeValue().trim();
				row.fax = rowNode.getAttributes().getNamedItem("fax").getNodeValue().trim();
				// Names are kept untrimmed here; writePerson trims only its combined result.
				row.firstName = rowNode.getAttributes().getNamedItem("firstName").getNodeValue();
				row.lastName = rowNode.getAttributes().getNamedItem("lastName").getNodeValue();
				row.phone = rowNode.getAttributes().getNamedItem("phone").getNodeValue().trim();
				retList.add(row);
			}

			return retList.toArray(new AgencyContact.Row[retList.size()]);
		}
		catch (ImmoToolDbException ex)
		{
			// Logged before rethrowing so the failure is recorded even when a caller swallows the
			// exception.
			LOGGER.error("could not load contact-rows!");
			LOGGER.error("> " + ex.getLocalizedMessage());
			throw ex;
		}
		catch (Exception ex)
		{
			LOGGER.error("could not load contact-rows!");
			LOGGER.error("> " + ex.getLocalizedMessage());
			throw new ImmoToolDbException("contact-row-error: " + ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Opens the estates collection rather than the contacts one, because the ids come from estate
	 * records that point at this contact.
	 */
	public static Long[] loadEstateIds(long contactId)
			throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			col = AgencyPluginUtils.openPluginCollection("/estates");
			return AgencyContact.loadEstateIds(contactId, col);
		}
		finally
		{
			ImmoToolDbUtils.close(col);
		}
	}

	/**
	 * Collects the ids of the estate rows that loadEstateRows finds for this contact and returns
	 * them as a Long array.
	 */
	public static Long[] loadEstateIds(long contactId, Collection col)
			throws ImmoToolDbException
	{
		if (col == null)
		{
			throw new ImmoToolDbException("no collection provided!");
		}
		try
		{
			if (!col.getName().endsWith("ImmoTool/OpenEstate-Agency/estates"))
			{
				throw new ImmoToolDbException("wrong collection provided!");
			}

			// load estates
			List<Long> retList = new ArrayList<Long>();
			for (AgencyEstate.Row row : AgencyContact.loadEstateRows(contactId, col))
			{
				if (!retList.contains(row.id))
					retList.add((long) row.id);
			}

			return retList.toArray(new Long[retList.size()]);
		}
		catch (ImmoToolDbException ex)
		{
			LOGGER.error("could not load estate-ids for contact #" + contactId + "!");
			LOGGER.error("> " + ex.getLocalizedMessage());
			throw ex;
		}
		catch (Exception ex)
		{
			LOGGER.error("could not load estate-ids for contact #" + contactId + "!");
			LOGGER.error("> " + ex.getLocalizedMessage());
			throw new ImmoToolDbException("estate-id-error: " + ex.getLocalizedMessage(), ex);
		}
	}

	public static AgencyEstate.Row[] loadEstateRows(long contactId)
			throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			col = AgencyPluginUtils.openPluginCollection("/estates");
			return loadEstateRows(contactId, col);
		}
		finally
		{
			ImmoToolDbUtils.close(col);
		}
	}

	public static AgencyEstate.Row[] loadEstateRows(long contactId, Collection col)
			throws ImmoToolDbException
	{
		if (col == null)
		{
			throw new ImmoToolDbException("no collection provided!");
		}
		try
		{
			if (!col.getName().endsWith("ImmoTool/OpenEstate-Agency/estates"))
			{
				throw new ImmoToolDbException("wrong collection provided!");
			}

			// load estates
			return AgencyEstate.loadEstateRows(null,
					"$x/@ContactId='AgentContact." + contactId + "'", null);
		}
		catch (ImmoToolDbException ex)
		{
			LOGGER.error("could not load contact-rows!");
			LOGGER.error("> " + ex.getLocalizedMessage());
			throw ex;
		}
		catch (Exception ex)
		{
			LOGGER.error("could not load contact-rows!");
			LOGGER.error("> " + ex.getLocalizedMessage());
			throw new ImmoToolDbException("contact-error: " + ex.getLocalizedMessage(), ex);
		}
	}

	public static void removeContact(long contactId)
			throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			col = AgencyPluginUtils.openPluginCollection("/contacts");
			removeContact(contactId, col);
		}
		finally
		{
			ImmoToolDbUtils.close(col);
		}
	}

	/**
	 * Deleting a contact that does not exist is an error here, reported as "contact-error:
	 * AgentContact.<id>.xml not found!".
	 */
	public static void removeContact(long contactId, Collection col)
			throws ImmoToolDbException
	{
		if (col == null)
		{
			throw new ImmoToolDbException("no collection provided!");
		}
		try
		{
			if (!col.getName().endsWith("ImmoTool/OpenEstate-Agency/contacts"))
			{
				throw new ImmoToolDbException("wrong collection provided!");
			}

			// remove contact
			final String resourceName = "AgentContact." + contactId + ".xml";
			if (!ImmoToolDbUtils.hasResource(col, resourceName))
			{
				throw new Exception(resourceName + " not found!");
			}
			XMLResource res = ImmoToolDbUtils.loadXMLResource(col, resourceName);
			ImmoToolDbUtils.removeResource(col, res);
		}
		catch (ImmoToolDbException ex)
		{
			LOGGER.error("could not remove contact #" + contactId + "!");
			LOGGER.error("> " + ex.getLocalizedMessage());
			throw ex;
		}
		catch (Exception ex)
		{
			LOGGER.error("could not remove contact #" + contactId + "!");
			LOGGER.error("> " + ex.getLocalizedMessage());
			throw new ImmoToolDbException("contact-error: " + ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Stores the notes under the VALUE_NOTES custom value, which getNotes reads back.
	 */
	public void setNotes(String notes)
	{
		getCustomValues().putCustomValue(VALUE_NOTES, notes, 6);
	}

	/**
	 * Persists this contact and returns its string id, which is assigned first if the contact had
	 * none.
	 */
	public String store()
			throws ImmoToolDbException
	{
		return AgencyContact.storeContact(this);
	}

	public static String storeContact(AgencyContact contact)
			throws ImmoToolDbException
	{
		Collection col = null;
		try
		{
			col = AgencyPluginUtils.openPluginCollection("/contacts");
			return AgencyContact.storeContact(contact, col);
		}
		finally
		{
			ImmoToolDbUtils.close(col);
		}
	}

	/**
	 * Takes the id sequence from the running application's database.
	 */
	public static String storeContact(AgencyContact contact, Collection col)
			throws ImmoToolDbException
	{
		return AgencyContact.storeContact(contact, col, ImmoToolApp.getApplication().getDatabase());
	}

	/**
	 * Ensures the contact has an "AgentContact." id, creates or overwrites its resource, writes
	 * the serialized XML into it and returns the id. The id is set on the passed contact before
	 * writing, so it keeps that id even if the store then fails.
	 */
	public static String storeContact(AgencyContact contact, Collection col, ImmoToolDb database)
			throws ImmoToolDbException
	{
		if (col == null)
		{
			throw new ImmoToolDbException("no collection provided!");
		}
		try
		{
			if (!col.getName().endsWith("ImmoTool/OpenEstate-Agency/contacts"))
			{
				throw new ImmoToolDbException("wrong collection provided!");
			}

			// prepare contact
			if (contact.getId() == null || !contact.getId().startsWith("AgentContact."))
			{
				Long nextNr = database.getNextSequence("OpenEstate-Agency.AgentContact");
				contact.setId("AgentContact." + nextNr);
			}

			final String resourceName = contact.getId() + ".xml";
			XMLResource res = null;
			// An existing resource is loaded and then overwritten with the new content, so storing
			// an already stored contact replaces its data.
			if (!ImmoToolDbUtils.hasResource(col, resourceName))
				res = ImmoToolDbUtils.createXmlResource(col, resourceName);
			else
				res = ImmoToolDbUtils.loadXMLResource(col, resourceName);

			// write dataset
			StringWriter writer = new StringWriter();
			OpenEstateUtils.serializeToXML(contact, writer, false);
			res.setContent(writer.toString());
			ImmoToolDbUtils.storeResource(col, res);

			return contact.getId();
		}
		catch (ImmoToolDbException ex)
		{
			LOGGER.error("could not store contact!");
			LOGGER.error("> " + ex.getLocalizedMessage());
			throw ex;
		}
		catch (Exception ex)
		{
			LOGGER.error("could not store contact!");
			LOGGER.error("> " + ex.getLocalizedMessage());
			throw new ImmoToolDbException("contact-store-error: " + ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Flat value holder for list display. Its string fields start as null and its id starts at 0
	 * when no number could be read.
	 */
	public static class Row
	{

		public long id = 0;
		public String firstName = null;
		public String lastName = null;
		public String email = null;
		public String fax = null;
		public String phone = null;
		public String adressStreet = null;
		public String adressStreetNr = null;
		public String adressPostalCode = null;
		public String adressCity = null;
		public String adressCountry = null;

		/**
		 * Street followed by house number. The number is dropped when the street is null, so "
		 * Main St " and "5" give "Main St 5".
		 */
		public String writeAdressLine1()
		{
			StringBuilder ret = new StringBuilder();
			if (this.adressStreet != null)
			{
				ret.append(this.adressStreet.trim());
				if (this.adressStreetNr != null)
					ret.append(" ").append(this.adressStreetNr.trim());
			}
			return ret.toString();
		}

		/**
		 * Postal code and city, separated by a space only when both are present: "10115" and
		 * "Berlin" give "10115 Berlin", and the city alone gives "Berlin".
		 */
		public String writeAdressLine2()
		{
			StringBuilder ret = new StringBuilder();
			if (this.adressPostalCode != null)
				ret.append(this.adressPostalCode.trim());
			if (this.adressCity != null)
			{
				if (ret.length() > 0)
					ret.append(" ");
				ret.append(this.adressCity.trim());
			}
			return ret.toString();
		}

		/**
		 * Puts the country code and a hyphen in front of the second line, so "DE" gives "DE-10115
		 * Berlin". When the second line is empty the result is just "DE-".
		 */
		public String writeAdressLine2WithCountry()
		{
			if (this.adressCountry != null)
				return this.adressCountry + "-" + this.writeAdressLine2();
			else
				return this.writeAdressLine2();
		}

		/**
		 * Uses the name that AddressImpl provides for the country code, and falls back to the raw
		 * code when that name is null or blank.
		 */
		public String writeCountry()
		{
			String ret = AddressImpl.writeCountry(adressCountry);
			return (ret != null && ret.trim().length() > 0
					? ret
					: adressCountry);
		}

		/**
		 * Gives "Last, First". The comma appears only when a last name came first, and a first
		 * name alone is returned by itself.
		 */
		public String writePerson()
		{
			String ret = "";

			if (lastName != null)
				ret += lastName;

			if (firstName != null)
			{
				if (ret.length() > 0)
					ret += ", ";
				ret += firstName;
			}

			return ret.trim();
		}

		/**
		 * Builds an HTML block for Swing tooltips. The person and both address lines always
		 * appear, even when empty, while email, phone and fax lines are added only when non-blank.
		 */
		public String writeToolTip()
		{
			return "<html><div style=\"margin:5px;\">"
					+ "<h2 style=\"margin:0;\">Mitarbeiter #" + id + "</h2>"
					+ "<hr>" + StringEscapeUtils.escapeHtml(this.writePerson())
					+ "<hr>" + StringEscapeUtils.escapeHtml(this.writeAdressLine1())
					+ "<br>" + StringEscapeUtils.escapeHtml(this.writeAdressLine2())
					+ "<br>" + this.writeCountry()
					+ (email != null && email.trim().length() > 0
							? "<br>" + StringEscapeUtils.escapeHtml(email)
							: "")
					+ (phone != null && phone.trim().length() > 0
							? "<br>Tel: " + StringEscapeUtils.escapeHtml(phone)
							: "")
					+ (fax != null && fax.trim().length() > 0
							? "<br>Fax: " + StringEscapeUtils.escapeHtml(fax)
							: "")
					+ "</div></html>";
		}

	}

}
