/*
 * Loads, saves and removes contact entries kept as XML resources in an XML database collection,
 * one resource named "contact.<id>.xml" per contact inside a sub-collection named after its group
 * id. A ContactsEntry wraps an address object, and all its extra fields (IDs, bank data, tax
 * numbers, status, languages, birth data, free text) are stored as typed custom values on that
 * address under the VALUE_* keys. The static load methods and the instance save and remove methods
 * each come in two forms: one opens and closes the group collection itself, the other uses a
 * collection the caller passes in after checking its name. loadRows builds an XQuery over the
 * whole contacts collection and maps each result onto the flat Row record, which also renders the
 * text shown in lists and tooltips.
 */
package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.impl.CustomValueImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.PersonAddressImpl;
import com.jallalio.openestate.impl.AddressImpl;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDb;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.DatatypeConverter;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.jdesktop.application.ResourceMap;
import org.w3c.dom.Node;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.base.XMLDBException;
import org.xmldb.api.modules.XMLResource;

public class ContactsEntry {

	/**
	 * Flat, display-oriented snapshot of one contact, filled either from a loaded entry by
	 * createRow or directly from query results by loadRows, so that list views need not parse the
	 * full address XML.
	 */
	public static class Row {

		/**
		 * Contact id taken from the resource name; stays 0 when it could not be parsed.
		 */
		public long id = 0l;

		/**
		 * Group id taken from the last segment of the collection path; stays 0 when it could not
		 * be parsed.
		 */
		public long group = 0;

		public String company = null;

		public String firstName = null;

		public String lastName = null;

		public String adressStreet = null;

		public String adressStreetNr = null;

		public String adressPostalCode = null;

		public String adressCity = null;

		public String adressCountry = null;

		public String phone = null;

		/**
		 * Only loadRows fills this field; createRow leaves it null.
		 */
		public String mobilePhone = null;

		public String mail = null;

		/**
		 * Holds a raw status key such as STATUS_ACTIVE; both createRow and loadRows substitute
		 * STATUS_ACTIVE when no status is stored.
		 */
		public String status = null;

		public Date dayOfBirth = null;

		/**
		 * Only loadRows fills this field; createRow leaves it false.
		 */
		public boolean contactAllowed = false;

		/**
		 * The street number is appended only when a street is present, so a lone number is
		 * dropped; for example street "Main St " and number "12" give "Main St 12", while a null
		 * street gives "".
		 */
		public String writeAdressLine1() {
			StringBuilder sb = new StringBuilder();
			if (adressStreet != null) {
				sb.append(adressStreet.trim());
				if (adressStreetNr != null) {
					sb.append(" ");
					sb.append(adressStreetNr.trim());
				}
			}
			return sb.toString();
		}

		/**
		 * Joins trimmed postal code and city with a single space, adding the space only when both
		 * are present; for example "12345" and "Springfield" give "12345 Springfield", and a city
		 * alone gives just the city.
		 */
		public String writeAdressLine2() {
			StringBuilder sb = new StringBuilder();
			if (adressPostalCode != null) {
				sb.append(adressPostalCode.trim());
			}
			if (adressCity != null) {
				if (sb.length() > 0) {
					sb.append(" ");
				}
				sb.append(adressCity.trim());
			}
			return sb.toString();
		}

		public String writeAdressLine2WithCountry() {
			return (adressCountry != null) ? adressCountry + "-" + writeAdressLine2() : writeAdressLine2();
		}

		/**
		 * Write the full name of country.
		 * 
		 * @return country-name
		 */
		public String writeCountry() {
			String c = AddressImpl.writeCountry(adressCountry);
			// When the code cannot be resolved to a name, the raw code (possibly null) is shown
			// instead of an empty string.
			if (c == null || c.trim().length() == 0) {
				c = adressCountry;
			}
			return c;
		}

		/**
		 * Formats "last, first", adding the comma only when a last name already contributed text;
		 * for example "Doe" and "Jane" give "Doe, Jane", and an empty last name gives "Jane".
		 */
		public String writePerson() {
			String t = "";
			if (lastName != null) {
				t += lastName;
			}
			if (firstName != null) {
				if (t.length() > 0) {
					t += ", ";
				}
				t += firstName;
			}
			return t.trim();
		}

		/**
		 * Builds an HTML fragment for a Swing tooltip: a heading with the contact id, then person
		 * and company, then the address block, then mail and phone, separated by horizontal rules.
		 */
		public String writeToolTip() {
			ResourceMap resources = ImmoToolUtils.getResourceMap(ContactsEntry.class);
			String s = "<html><div style=\"margin:5px;\">";
			s += "<h2 style=\"margin:0;\">"
					+ resources.getString("label.tooltip.adress", Long.valueOf(this.id))
					+ "</h2>";
			s += "<hr>";
			// User-entered values are HTML-escaped so characters such as "<" or "&" in names
			// render literally instead of breaking the tooltip markup.
			s += StringEscapeUtils.escapeHtml(this.writePerson());
			// The company line is skipped when the company name is null or blank, so a private
			// person shows no empty line.
			if (this.company != null && this.company.trim().length() > 0) {
				s += "<br>" + StringEscapeUtils.escapeHtml(this.company);
			}
			s += "<hr>";
			s += StringEscapeUtils.escapeHtml(this.writeAdressLine1());
			s += "<br>" + StringEscapeUtils.escapeHtml(this.writeAdressLine2());
			s += "<br>" + this.writeCountry();
			s += "<hr>";
			// The label patterns come from the class resource bundle and receive the escaped value
			// as their argument.
			s += resources.getString(
					"label.tooltip.email",
					StringEscapeUtils.escapeHtml(this.mail));
			s += "<br>"
					+ resources.getString(
							"label.tooltip.phone",
							StringEscapeUtils.escapeHtml(this.phone));
			s += "</div></html>";
			return s;
		}

	}

	/**
	 * Used by loadRows to log fields that cannot be parsed while the row itself is still kept.
	 */
	private static final Logger LOGGER = Logger.getLogger(ContactsEntry.class);

	/**
	 * Keys of the custom values stored on the address; loadRows also embeds VALUE_STATUS,
	 * VALUE_DAY_OF_BIRTH and VALUE_CONTACT_ALLOWED in its XQuery, so renaming a key changes what
	 * stored documents match.
	 */
	public static final String VALUE_AUSWEIS_NR = "ausweis_nr";

	public static final String VALUE_AUSWEIS_ART = "ausweis_art";

	public static final String VALUE_AUSWEIS_BEHOERDE = "ausweis_behoerde";

	public static final String VALUE_CITIZENSHIP = "citizenship";

	public static final String VALUE_CONTACT_ALLOWED = "contact_allowed";

	public static final String VALUE_DAY_OF_BIRTH = "day_of_birth";

	public static final String VALUE_PLACE_OF_BIRTH = "place_of_birth";

	public static final String VALUE_KONTO_INHABER = "konto_inhaber";

	public static final String VALUE_KONTO_INSTITUT = "konto_institut";

	public static final String VALUE_KONTO_NR = "konto_nr";

	public static final String VALUE_KONTO_BLZ = "konto_blz";

	public static final String VALUE_KONTO_IBAN = "konto_iban";

	public static final String VALUE_KONTO_BIC = "konto_bic";

	public static final String VALUE_SPRACHEN = "sprachen";

	public static final String VALUE_STATUS = "status";

	public static final String VALUE_STEUER_NR = "steuer_nr";

	public static final String VALUE_STEUER_IDNR = "steuer_idnr";

	public static final String VALUE_STEUER_UMSATZ_IDNR = "steuer_umsatz_idnr";

	public static final String VALUE_WIRTSCHAFT_IDNR = "wirtschaft_idnr";

	public static final String VALUE_TEXT = "text";

	/**
	 * Status values; writeStatus looks up the label "label.status." followed by one of these.
	 */
	public static final String STATUS_ACTIVE = "active";

	public static final String STATUS_INACTIVE = "inactive";

	/**
	 * Values for the VALUE_AUSWEIS_ART custom value.
	 */
	public static final String AUSWEIS_PERSONALAUSWEIS = "IDENTIFICATION_CARD";

	public static final String AUSWEIS_REISEPASS = "PASSPORT";

	public static final String AUSWEIS_FUEHERERSCHEIN = "DRIVING_LICENSE";

	/**
	 * This is the ID of the contact-entry.
	 */
	private long id = 0l;

	/**
	 * This is the ID of the contact-group, that contains this entry.
	 */
	private long groupId = 0l;

	/**
	 * Starts as an empty company address, so the custom-value accessors work on a fresh entry
	 * before anything is loaded.
	 */
	private AddressImpl adress = new CompanyAddressImpl();

	public ContactsEntry() {
		super();
	}

	/**
	 * Copies id, group and the company-address fields into a new Row without touching the
	 * database, so it reflects unsaved edits too.
	 */
	public ContactsEntry.Row createRow() {
		ContactsEntry.Row row = new ContactsEntry.Row();
		row.id = this.getId();
		row.group = this.getGroupId();
		row.status = this.getStatus();
		row.adressCity = this.getCompanyAdress().getCity();
		row.adressCountry = this.getCompanyAdress().getCountry();
		row.adressPostalCode = this.getCompanyAdress().getPostalCode();
		row.adressStreet = this.getCompanyAdress().getStreet();
		row.adressStreetNr = this.getCompanyAdress().getStreetNr();
		row.company = this.getCompanyAdress().getCompanyName();
		row.firstName = this.getCompanyAdress().getPersonFirstName();
		row.lastName = this.getCompanyAdress().getPersonLastName();
		row.mail = this.getCompanyAdress().getPersonMail();
		row.dayOfBirth = this.getDayOfBirth();
		// A blank person mail falls back to the company mail, the same rule loadRows applies to
		// query results.
		if (row.mail == null || row.mail.trim().length() == 0) {
			row.mail = this.getCompanyAdress().getCompanyMail();
		}
		row.phone = this.getCompanyAdress().getPersonPhone();
		// A blank person phone falls back to the company phone, as in loadRows.
		if (row.phone == null || row.phone.trim().length() == 0) {
			row.phone = this.getCompanyAdress().getCompanyPhone();
		}
		return row;
	}

	/**
	 * @return the adress
	 */
	public AddressImpl getAdress() {
		return this.adress;
	}

	/**
	 * Each string getter follows the same pattern: an absent key yields "", otherwise the value is
	 * read with getText when it is flagged as text and with getString otherwise, so values written
	 * as either type can be read back.
	 */
	public String getAusweisArt() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(VALUE_AUSWEIS_ART)) {
			return "";
		}
		return this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_AUSWEIS_ART).isText() ? this
				.getCompanyAdress().getCustomValues().getCustomValue(VALUE_AUSWEIS_ART).getText()
				: this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_AUSWEIS_ART).getString();
	}

	/**
	 * Same lookup as getAusweisArt, for VALUE_AUSWEIS_BEHOERDE.
	 */
	public String getAusweisBehoerde() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(VALUE_AUSWEIS_BEHOERDE)) {
			return "";
		}
		return this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_AUSWEIS_BEHOERDE).isText() ? this
				.getCompanyAdress().getCustomValues().getCustomValue(VALUE_AUSWEIS_BEHOERDE).getText()
				: this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_AUSWEIS_BEHOERDE).getString();
	}

	/**
	 * Same lookup as getAusweisArt, for VALUE_AUSWEIS_NR.
	 */
	public String getAusweisNr() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(VALUE_AUSWEIS_NR)) {
			return "";
		}
		return this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_AUSWEIS_NR).isText() ? this
				.getCompanyAdress().getCustomValues().getCustomValue(VALUE_AUSWEIS_NR).getText()
				: this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_AUSWEIS_NR).getString();
	}

	/**
	 * Same lookup as getAusweisArt, for VALUE_CITIZENSHIP.
	 */
	public String getCitizenship() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(VALUE_CITIZENSHIP)) {
			return "";
		}
		return this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_CITIZENSHIP).isText() ? this
				.getCompanyAdress().getCustomValues().getCustomValue(VALUE_CITIZENSHIP).getText()
				: this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_CITIZENSHIP).getString();
	}

	/**
	 * Get the adress for a company.
	 * 
	 * @return company's adress
	 */
	public CompanyAddressImpl getCompanyAdress() {
		// This cast succeeds only while the address is a CompanyAddressImpl, so every custom-value
		// getter and setter depends on it.
		return (CompanyAddressImpl) this.adress;
	}

	/**
	 * Unlike the string getters, an absent birthday yields null rather than a default value.
	 */
	public Date getDayOfBirth() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(VALUE_DAY_OF_BIRTH)) {
			return null;
		}
		return this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_DAY_OF_BIRTH).getDate();
	}

	/**
	 * Get the ID of the contact-group, that contains this entry.
	 * 
	 * @return group-id
	 */
	public long getGroupId() {
		return this.groupId;
	}

	/**
	 * Get the contact-id of this entry.
	 * 
	 * @return contact-id
	 */
	public long getId() {
		return this.id;
	}

	/**
	 * The bank-data getters below repeat the getAusweisArt lookup, each for its own VALUE_KONTO_*
	 * key.
	 */
	public String getKontoBic() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(ContactsEntry.VALUE_KONTO_BIC)) {
			return "";
		}
		return this.getCompanyAdress().getCustomValues().getCustomValue(ContactsEntry.VALUE_KONTO_BIC).isText() ? this
				.getCompanyAdress().getCustomValues().getCustomValue(ContactsEntry.VALUE_KONTO_BIC).getText()
				: this.getCompanyAdress().getCustomValues().getCustomValue(ContactsEntry.VALUE_KONTO_BIC).getString();
	}

	public String getKontoBlz() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(ContactsEntry.VALUE_KONTO_BLZ)) {
			return "";
		}
		return this.getCompanyAdress().getCustomValues().getCustomValue(ContactsEntry.VALUE_KONTO_BLZ).isText() ? this
				.getCompanyAdress().getCustomValues().getCustomValue(ContactsEntry.VALUE_KONTO_BLZ).getText() : this
						.getCompanyAdress()
						.getCustomValues()
						.getCustomValue(ContactsEntry.VALUE_KONTO_BLZ).getString();
	}

	public String getKontoIban() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(ContactsEntry.VALUE_KONTO_IBAN)) {
			return "";
		}
		return this.getCompanyAdress().getCustomValues().getCustomValue(ContactsEntry.VALUE_KONTO_IBAN).isText() ? this
				.getCompanyAdress().getCustomValues().getCustomValue(ContactsEntry.VALUE_KONTO_IBAN).getText() : this
						.getCompanyAdress()
						.getCustomValues()
						.getCustomValue(ContactsEntry.VALUE_KONTO_IBAN).getString();
	}

	public String getKontoInhaber() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(ContactsEntry.VALUE_KONTO_INHABER)) {
			return "";
		}
		return this.getCompanyAdress().getCustomValues().getCustomValue(ContactsEntry.VALUE_KONTO_INHABER).isText() ? this
				.getCompanyAdress().getCustomValues().getCustomValue(ContactsEntry.VALUE_KONTO_INHABER).getText() : this
						.getCompanyAdress()
						.getCustomValues()
						.getCustomValue(ContactsEntry.VALUE_KONTO_INHABER).getString();
	}

	public String getKontoInstitut() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(ContactsEntry.VALUE_KONTO_INSTITUT)) {
			return "";
		}
		return this.getCompanyAdress().getCustomValues().getCustomValue(ContactsEntry.VALUE_KONTO_INSTITUT).isText() ? this
				.getCompanyAdress().getCustomValues().getCustomValue(ContactsEntry.VALUE_KONTO_INSTITUT).getText() : this
						.getCompanyAdress()
						.getCustomValues()
						.getCustomValue(ContactsEntry.VALUE_KONTO_INSTITUT).getString();
	}

	public String getKontoNr() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(ContactsEntry.VALUE_KONTO_NR)) {
			return "";
		}
		return this.getCompanyAdress().getCustomValues().getCustomValue(ContactsEntry.VALUE_KONTO_NR).isText() ? this
				.getCompanyAdress().getCustomValues().getCustomValue(ContactsEntry.VALUE_KONTO_NR).getText() : this
						.getCompanyAdress()
						.getCustomValues()
						.getCustomValue(ContactsEntry.VALUE_KONTO_NR).getString();
	}

	/**
	 * Same lookup as getAusweisArt, for VALUE_PLACE_OF_BIRTH.
	 */
	public String getPlaceOfBirth() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(VALUE_PLACE_OF_BIRTH)) {
			return "";
		}
		return this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_PLACE_OF_BIRTH).isText() ? this
				.getCompanyAdress().getCustomValues().getCustomValue(VALUE_PLACE_OF_BIRTH).getText()
				: this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_PLACE_OF_BIRTH).getString();
	}

	/**
	 * Reads back the comma-separated language codes written by setSprachen and returns an empty
	 * array when the key is absent.
	 */
	public Locale[] getSprachen() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(VALUE_SPRACHEN)) {
			return new Locale[] {};
		}
		String text = this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_SPRACHEN).isText() ? this.getCompanyAdress()
				.getCustomValues().getCustomValue(VALUE_SPRACHEN).getText()
				: this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_SPRACHEN).getString();
		List<Locale> list = new ArrayList<Locale>();
		// Each comma-separated code becomes one Locale; for example "de,en" gives two locales with
		// languages "de" and "en".
		for (String lang : text.split(",")) {
			list.add(new Locale(lang));
		}
		return list.toArray(new Locale[list.size()]);
	}

	/**
	 * An absent status counts as STATUS_ACTIVE, matching the default loadRows applies to a blank
	 * status.
	 */
	public String getStatus() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(VALUE_STATUS)) {
			return ContactsEntry.STATUS_ACTIVE;
		}
		return this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_STATUS).isText() ? this
				.getCompanyAdress().getCustomValues().getCustomValue(VALUE_STATUS).getText() : this.getCompanyAdress()
						.getCustomValues().getCustomValue(VALUE_STATUS).getString();
	}

	/**
	 * The tax and business-number getters below repeat the getAusweisArt lookup, each for its own
	 * key.
	 */
	public String getSteuerIdNr() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(VALUE_STEUER_IDNR)) {
			return "";
		}
		return this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_STEUER_IDNR).isText() ? this
				.getCompanyAdress().getCustomValues().getCustomValue(VALUE_STEUER_IDNR).getText() : this
						.getCompanyAdress()
						.getCustomValues()
						.getCustomValue(VALUE_STEUER_IDNR).getString();
	}

	public String getSteuerNr() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(VALUE_STEUER_NR)) {
			return "";
		}
		return this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_STEUER_NR).isText() ? this
				.getCompanyAdress().getCustomValues().getCustomValue(VALUE_STEUER_NR).getText() : this
						.getCompanyAdress()
						.getCustomValues()
						.getCustomValue(VALUE_STEUER_NR).getString();
	}

	public String getSteuerUmsatzIdNr() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(VALUE_STEUER_UMSATZ_IDNR)) {
			return "";
		}
		return this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_STEUER_UMSATZ_IDNR).isText() ? this
				.getCompanyAdress().getCustomValues().getCustomValue(VALUE_STEUER_UMSATZ_IDNR).getText() : this
						.getCompanyAdress()
						.getCustomValues()
						.getCustomValue(VALUE_STEUER_UMSATZ_IDNR).getString();
	}

	/**
	 * Same lookup as getAusweisArt; setText stores this value with the TEXT type, which is why the
	 * isText branch matters here.
	 */
	public String getText() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(VALUE_TEXT)) {
			return "";
		}
		return this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_TEXT).isText() ? this.getCompanyAdress()
				.getCustomValues().getCustomValue(VALUE_TEXT).getText() : this.getCompanyAdress().getCustomValues()
						.getCustomValue(VALUE_TEXT).getString();
	}

	public String getWirtschaftIdNr() {
		if (!this.getCompanyAdress().getCustomValues().hasCustomValue(VALUE_WIRTSCHAFT_IDNR)) {
			return "";
		}
		return this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_WIRTSCHAFT_IDNR).isText() ? this
				.getCompanyAdress().getCustomValues().getCustomValue(VALUE_WIRTSCHAFT_IDNR).getText() : this
						.getCompanyAdress()
						.getCustomValues()
						.getCustomValue(VALUE_WIRTSCHAFT_IDNR).getString();
	}

	/**
	 * Get the adress for a person.
	 * 
	 * @return person's adress
	 */
	public PersonAddressImpl getPersonAdress() {
		// The cast succeeds only while the address is a PersonAddressImpl; check isPersonAdress
		// first.
		return (PersonAddressImpl) this.adress;
	}

	public boolean isCompanyAdress() {
		return this.adress instanceof CompanyAddressImpl;
	}

	/**
	 * True only when the key exists and its boolean value is Boolean.TRUE; a missing key or a null
	 * boolean both give false.
	 */
	public boolean isContactAllowed() {
		return this.getCompanyAdress().getCustomValues().hasCustomValue(VALUE_CONTACT_ALLOWED)
				&& Boolean.TRUE.equals(this.getCompanyAdress().getCustomValues().getCustomValue(VALUE_CONTACT_ALLOWED).getBoolean());
	}

	/**
	 * Test, if the adress onj is a PersonAdress.
	 * 
	 * @return true, if the adress is defined as PersonAdress.
	 */
	public boolean isPersonAdress() {
		return this.adress instanceof PersonAddressImpl;
	}

	/**
	 * Opens the collection of the given group, delegates to the three-argument load and closes the
	 * collection in the finally block even when loading fails.
	 */
	public static ContactsEntry load(long groupId, long contactId) throws ImmoToolDbException {
		Collection col = null;
		try {
			col = ContactsPluginUtils.openPluginCollection("/" + String.valueOf(groupId));
			return ContactsEntry.load(groupId, contactId, col);
		}
		finally {
			ImmoToolDbUtils.close(col);
		}
	}

	/**
	 * Returns null when no resource exists for the contact, but throws when the collection is
	 * wrong or an existing resource cannot be loaded.
	 */
	public static ContactsEntry load(long groupId, long contactId, Collection collection) throws ImmoToolDbException {
		try {
			// The collection name must end with the group path; for example group 7 requires a
			// name ending in "ImmoTool/OpenEstate-Contacts/7".
			if (!collection.getName().endsWith("ImmoTool/OpenEstate-Contacts/" + groupId)) {
				throw new ImmoToolDbException("invalid collection!");
			}

			String resourceName = "contact." + contactId + ".xml";
			if (!ImmoToolDbUtils.hasResource(collection, resourceName)) {
				return null;
			}

			XMLResource resource = ImmoToolDbUtils.loadXMLResource(collection, resourceName);
			if (resource == null) {
				throw new ImmoToolDbException("contact-resource not found: " + resourceName);
			}

			ContactsEntry ce = new ContactsEntry();
			ce.load(resource, groupId);
			return ce;
		}
		catch (ImmoToolDbException ex) {
			// Database exceptions pass through unchanged; any other exception is wrapped with its
			// message and cause.
			throw ex;
		}
		catch (Exception ex) {
			throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Derives the group id from the last path segment of the parent collection; for example a name
	 * ending in "/OpenEstate-Contacts/7" gives 7, and a non-numeric segment ends up wrapped in an
	 * ImmoToolDbException.
	 */
	public void load(XMLResource resource) throws ImmoToolDbException {
		try {
			String[] s = resource.getParentCollection().getName().split("/");
			this.load(resource, Long.valueOf(s[s.length - 1]));
		}
		catch (ImmoToolDbException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Fills id, group and address from a resource; the id is taken from the resource name, so
	 * "contact.42.xml" gives id 42.
	 */
	public void load(XMLResource resource, long groupId) throws DocumentException, XMLDBException, ImmoToolDbException {
		String id = resource.getId();
		String[] s = id.split("\\.");
		// Only a name with exactly three dot-separated parts sets the id; any other form leaves
		// the current id unchanged.
		if (s.length == 3) {
			this.setId(Long.valueOf(s[1]));
		}
		this.setGroupId(groupId);

		Document doc = OpenEstateUtils.loadDocument(new StringReader((String) resource.getContent()));
		String root = doc.getRootElement().getName();
		// The root checks run in this order and the first match wins: company address, then a
		// "PersonAdress" root, then a generic address; any other root is rejected.
		if (CompanyAddressImpl.isCompanyRootElement(doc.getRootElement())) {
			this.setAdress(CompanyAddressImpl.parseCompanyAddress(doc));
		}
		else if ("PersonAdress".equals(root)) {
			this.setAdress(new PersonAddressImpl(doc));
		}
		else if (AddressImpl.isAddressRootElement(doc.getRootElement())) {
			this.setAdress(AddressImpl.parseAddress(doc));
		}
		else {
			throw new ImmoToolDbException("xml-resource does not contain an adress on root: " + root);
		}
	}

	/**
	 * This method searches for contacts in database.
	 * 
	 * @param idList
	 *            an array with IDs of contacts, who should be loaded
	 * @param groupList
	 *            an array with IDs of groups, that your searching in. If you define null or an empty list, then all contact-groups
	 *            will be used.
	 * @param whereClause
	 *            an optional WHERE-definition, so you can filter the contacts
	 * @param orderByClause
	 *            an optional ORDER-BY-definition, to sort the contacts
	 * @throws ImmoToolDbException
	 */
	public static ContactsEntry.Row[] loadRows(
			Long[] idList,
			Long[] groupList,
			String whereClause,
			String orderByClause) throws ImmoToolDbException {
		// Opens the root contacts collection, which spans all groups, and closes it after the
		// query even on failure.
		Collection collection = null;
		try {
			collection = ContactsPluginUtils.openPluginCollection("");
			return loadRows(idList, groupList, whereClause, orderByClause, collection);
		}
		finally {
			ImmoToolDbUtils.close(collection);
		}
	}

	/**
	 * This method searches for contacts in database.
	 * 
	 * @param idList
	 *            an array with IDs of contacts, which should be loaded
	 * @param groupList
	 *            an array with IDs of groups, where contacts are filtered. If you define null or an empty list, then all
	 *            contact-groups will be used.
	 * @param whereClause
	 *            an optional WHERE-definition, so you can filter the contacts
	 * @param orderByClause
	 *            an optional ORDER-BY-definition, to sort the contacts
	 * @param collection
	 *            An open XMLDB collection, that will be used to load the contacts.
	 * @throws ImmoToolDbException
	 */
	public static ContactsEntry.Row[] loadRows(
			Long[] idList,
			Long[] groupList,
			String whereClause,
			String orderByClause,
			Collection collection) throws ImmoToolDbException {
		// Requires an already open root contacts collection; the group filter is expressed inside
		// the query rather than by choosing a sub-collection.
		if (collection == null) {
			throw new ImmoToolDbException("no collection provided!");
		}

		try {
			if (!collection.getName().endsWith("ImmoTool/OpenEstate-Contacts")) {
				throw new ImmoToolDbException("invalid collection!");
			}

			List<ContactsEntry.Row> rows = new ArrayList<ContactsEntry.Row>();
			// One query runs per chunk of 100 ids; for example 250 ids give ceil(2.5) = 3 queries
			// covering indexes 0-99, 100-199 and 200-249, and no ids give a single unfiltered
			// query.
			int max = (idList != null && idList.length > 0) ? (int) Math.ceil(idList.length / 100.0d) : 1;
			for (int i = 0; i < max; i++) {
				ResourceSet results = null;
				StringBuilder sb = new StringBuilder();

				// collection filters
				String groupFunction = null;
				StringBuilder groupIds = new StringBuilder();
				// With groups given, xmldb:xcollection receives one quoted path per group; for
				// example groups 3 and 5 give 'ImmoTool/OpenEstate-Contacts/3',
				// 'ImmoTool/OpenEstate-Contacts/5'.
				if (groupList != null && groupList.length > 0) {
					groupFunction = "xmldb:xcollection";
					for (Long groupId : groupList) {
						if (groupIds.length() > 0) {
							groupIds.append(", ");
						}
						groupIds
								.append("'")
								.append("ImmoTool/OpenEstate-Contacts")
								.append("/").append(groupId).append("'");
					}
				}
				else {
					// Without groups, collection() is called on the root contacts path so that
					// every group is searched.
					groupFunction = "collection";
					groupIds
							.append("'")
							.append("ImmoTool/OpenEstate-Contacts")
							.append("'");
				}

				sb.append("declare namespace xmldb=\"http://exist-db.org/xquery/xmldb\";\n");
				sb.append("declare namespace openestate=\"http://www.openestate.org/1.0/\";\n");
				sb.append("declare namespace util=\"http://exist-db.org/xquery/util\";\n");
				// Only documents whose root is openestate:CompanyAdress are matched, so entries
				// stored with another root element never appear in the rows.
				sb.append("for $x in ").append(groupFunction).append("(").append(groupIds.toString()).append(")/openestate:CompanyAdress\n");
				// The variables bound here are the names a caller's whereClause and orderByClause
				// may refer to, for example $lastName or $status, since both clauses are inserted
				// into the query text as they are.
				sb.append("let $id := util:document-name($x)\n");
				sb.append("let $group := util:collection-name($x)\n");
				sb.append("let $adressStreet := $x/@Street\n");
				sb.append("let $adressStreetNr := $x/@StreetNr\n");
				sb.append("let $adressPostalCode := $x/@PostalCode\n");
				sb.append("let $adressCity := $x/@City\n");
				sb.append("let $adressCountry := $x/@Country\n");
				sb.append("let $company := $x/@CompanyName\n");
				sb.append("let $firstName := $x/@PersonFirstName\n");
				sb.append("let $lastName := $x/@PersonLastName\n");
				// A lowercased copy of the last name lets the default ordering ignore letter case.
				sb.append("let $lastName_lowercase := lower-case($lastName)\n");
				sb.append("let $personMail := $x/@PersonMail\n");
				sb.append("let $personPhone := $x/@PersonPhone\n");
				sb.append("let $personMobilePhone := $x/@PersonMobilePhone\n");
				sb.append("let $companyMail := $x/@CompanyMail\n");
				sb.append("let $companyPhone := $x/@CompanyPhone\n");
				sb.append("let $companyMobilePhone := $x/@CompanyMobilePhone\n");
				// Custom values are located by their Key attribute and read from the typed child
				// element (String, Date or Boolean) that matches how each setter stores them.
				sb.append("let $status := $x/openestate:CustomValues/openestate:CustomValue[@Key='").append(VALUE_STATUS).append("']/openestate:String/text()\n");
				sb.append("let $dayOfBirth := $x/openestate:CustomValues/openestate:CustomValue[@Key='").append(VALUE_DAY_OF_BIRTH).append("']/openestate:Date/text()\n");
				sb.append("let $contactAllowed := $x/openestate:CustomValues/openestate:CustomValue[@Key='").append(VALUE_CONTACT_ALLOWED).append("']/openestate:Boolean/text()\n");

				// the ID filter is split into chunks of 100 IDs per query
				StringBuilder where = new StringBuilder();
				if (idList != null && idList.length > 0) {
					StringBuilder buf = new StringBuilder();
					int start = i * 100;
					// Stops once this chunk would begin past the end of the id list.
					if (idList.length <= start) {
						break;
					}
					int end = start + 100;
					// Ids are matched against document names, so id 42 becomes
					// $id='contact.42.xml', with entries joined by "or".
					for (int j = start; j < end && j < idList.length; j++) {
						if (buf.length() > 0) {
							buf.append(" or ");
						}
						buf
								.append("$id='contact.")
								.append(idList[j]).append(".xml'");
					}
					where.append("(").append(buf.toString()).append(")");
				}

				// The caller's condition is wrapped in parentheses and joined to the id filter
				// with "and", so an "or" inside it cannot widen the id filter.
				if (whereClause != null && whereClause.trim().length() > 0) {
					if (where.length() > 0) {
						where.append(" and ");
					}
					where
							.append("(")
							.append(whereClause)
							.append(")");
				}

				if (where.length() > 0) {
					sb.append("where (").append(where.toString()).append(")\n");
				}

				if (orderByClause != null && orderByClause.trim().length() > 0) {
					sb.append("order by ").append(orderByClause).append("\n");
				}
				else {
					// Without an explicit ordering, rows are sorted case-insensitively by last
					// name; with more than 100 ids this order holds only within each chunk,
					// because chunk results are appended one after another.
					sb.append("order by $lastName_lowercase\n");
				}

				// Each match returns an empty row element whose attributes carry the bound values;
				// a missing source attribute becomes an empty string, which is why the parsing
				// below checks for blank values rather than absent attributes.
				sb.append("return <row ");
				sb.append("id=\"{$id}\" ");
				sb.append("group=\"{$group}\" ");
				sb.append("adressStreet=\"{$adressStreet}\" ");
				sb.append("adressStreetNr=\"{$adressStreetNr}\" ");
				sb.append("adressPostalCode=\"{$adressPostalCode}\" ");
				sb.append("adressCity=\"{$adressCity}\" ");
				sb.append("adressCountry=\"{$adressCountry}\" ");
				sb.append("company=\"{$company}\" ");
				sb.append("firstName=\"{$firstName}\" ");
				sb.append("lastName=\"{$lastName}\" ");
				sb.append("personMail=\"{$personMail}\" ");
				sb.append("personPhone=\"{$personPhone}\" ");
				sb.append("personMobilePhone=\"{$personMobilePhone}\" ");
				sb.append("companyMail=\"{$companyMail}\" ");
				sb.append("companyPhone=\"{$companyPhone}\" ");
				sb.append("companyMobilePhone=\"{$companyMobilePhone}\" ");
				sb.append("status=\"{$status}\" ");
				sb.append("dayOfBirth=\"{$dayOfBirth}\" ");
				sb.append("contactAllowed=\"{$contactAllowed}\" ");
				sb.append("/>");

				// The query runs against the passed collection, and every result resource is read
				// as a DOM node.
				results = ImmoToolDbUtils.executeXQuery(collection, sb.toString());
				if (results.getSize() > 0) {
					for (long j = 0; j < results.getSize(); j++) {
						XMLResource e = (XMLResource) results.getResource(j);
						Node n = e.getContentAsDOM();
						ContactsEntry.Row row = new ContactsEntry.Row();

						// contact-id
						try {
							// The document name "contact.42.xml" splits on dots into "contact",
							// "42", "xml", giving id 42; a parse failure is logged and leaves the
							// id at 0.
							String[] s = n.getAttributes().getNamedItem("id").getNodeValue().split("\\.");
							row.id = (s != null && s.length > 1) ? Long.valueOf(s[1]) : 0l;
						}
						catch (Exception ex) {
							// skip contact-id
							LOGGER.warn("cant load contact-id!");
							LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
						}

						// group-id
						try {
							// The collection name is split on "/" and its last segment parsed, so
							// a path ending in "/OpenEstate-Contacts/7" gives group 7; on failure
							// the group stays 0.
							String[] s = n.getAttributes().getNamedItem("group").getNodeValue().split("/");
							row.group = (s != null && s.length > 0) ? Long.valueOf(s[s.length - 1]) : 0;
						}
						catch (Exception ex) {
							// skip group-id
							LOGGER.warn("cant load contact-group-id!");
							LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
						}

						// adress-city
						row.adressCity = n.getAttributes().getNamedItem("adressCity").getNodeValue().trim();
						// adress-country
						row.adressCountry = n.getAttributes().getNamedItem("adressCountry").getNodeValue().trim();
						// adress-postal-code
						row.adressPostalCode = n.getAttributes().getNamedItem("adressPostalCode").getNodeValue().trim();
						// adress-street
						row.adressStreet = n.getAttributes().getNamedItem("adressStreet").getNodeValue().trim();
						// adress-street-nr
						row.adressStreetNr = n.getAttributes().getNamedItem("adressStreetNr").getNodeValue().trim();
						// company-name
						row.company = n.getAttributes().getNamedItem("company").getNodeValue().trim();
						// first-name
						row.firstName = n.getAttributes().getNamedItem("firstName").getNodeValue();
						// last-name
						row.lastName = n.getAttributes().getNamedItem("lastName").getNodeValue();
						// email
						row.mail = n.getAttributes().getNamedItem("personMail").getNodeValue();
						// StringUtils.isBlank treats null, empty and whitespace-only values as
						// missing, so the company mail replaces any of them.
						if (StringUtils.isBlank(row.mail)) {
							row.mail = n.getAttributes().getNamedItem("companyMail").getNodeValue();
						}
						// phone
						row.phone = n.getAttributes().getNamedItem("personPhone").getNodeValue();
						// Same person-then-company fallback for the phone number.
						if (StringUtils.isBlank(row.phone)) {
							row.phone = n.getAttributes().getNamedItem("companyPhone").getNodeValue();
						}
						// mobile-phone
						row.mobilePhone = n.getAttributes().getNamedItem("personMobilePhone").getNodeValue();
						// Same fallback for the mobile number, which only this method fills into
						// the row.
						if (StringUtils.isBlank(row.mobilePhone)) {
							row.mobilePhone = n.getAttributes().getNamedItem("companyMobilePhone").getNodeValue();
						}
						// status
						row.status = n.getAttributes().getNamedItem("status").getNodeValue();
						// A contact without a stored status counts as active, matching getStatus.
						if (StringUtils.isBlank(row.status)) {
							row.status = ContactsEntry.STATUS_ACTIVE;
						}
						// contact-allowed
						row.contactAllowed = Boolean.TRUE.toString().equalsIgnoreCase(
								n.getAttributes().getNamedItem("contactAllowed").getNodeValue());
						// day-of-birth
						String v = n.getAttributes().getNamedItem("dayOfBirth").getNodeValue();
						// An empty birthday is skipped; a non-empty value is parsed as an XML
						// Schema date, and a value that fails to parse is logged while the row is
						// still kept without a birthday.
						try {
							if (v != null && v.trim().length() > 0) {
								row.dayOfBirth = DatatypeConverter.parseDate(v).getTime();
							}
						}
						catch (Exception ex) {
							LOGGER.warn("Can't parse day of birth: " + v);
							LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
						}

						rows.add(row);
					}
				}
			}

			// Rows from all chunks are returned in the order the queries produced them.
			return rows.toArray(new ContactsEntry.Row[rows.size()]);
		}
		catch (ImmoToolDbException ex) {
			throw ex;
		}
		catch (Exception ex) {
			// Any failure other than an ImmoToolDbException is wrapped with a message naming the
			// row loading.
			throw new ImmoToolDbException("could not load contact-entry-rows: " + ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Remove a contact-entry from database.
	 * 
	 * ID and group-ID should be defined befor you can remove an entry.
	 * 
	 * @throws ImmoToolDbException
	 */
	public void remove() throws ImmoToolDbException {
		// Checks id and group before opening the group collection, so an unsaved entry fails
		// without touching the database.
		Collection col = null;

		try {
			if (this.getGroupId() <= 0) {
				throw new ImmoToolDbException("no group defined!");
			}
			if (this.getId() <= 0) {
				throw new ImmoToolDbException("no id defined!");
			}

			col = ContactsPluginUtils.openPluginCollection("/" + String.valueOf(this.getGroupId()));
			this.remove(col);
		}
		finally {
			ImmoToolDbUtils.close(col);
		}
	}

	/**
	 * Remove a contact-entry from database.
	 * 
	 * ID and group-ID should be defined befor you can remove an entry.
	 * 
	 * @param col
	 *            XMLDB collection for a contact-group
	 * @throws ImmoToolDbException
	 */
	public void remove(Collection col) throws ImmoToolDbException {
		// The checks are repeated here because this form can be called directly with any
		// collection.
		try {
			if (this.getGroupId() <= 0) {
				throw new ImmoToolDbException("no group defined!");
			}
			if (this.getId() <= 0) {
				throw new ImmoToolDbException("no id defined!");
			}
			if (!col.getName().endsWith("ImmoTool/OpenEstate-Contacts/" + this.getGroupId())) {
				throw new ImmoToolDbException("invalid collection!");
			}

			final String resourceName = "contact." + this.id + ".xml";
			// Unlike load, a missing resource is an error here rather than a silent no-op.
			if (!ImmoToolDbUtils.hasResource(col, resourceName)) {
				throw new ImmoToolDbException("resource '" + resourceName + "' not found!");
			}

			final XMLResource resource = ImmoToolDbUtils.loadXMLResource(col, resourceName);
			if (resource == null) {
				throw new ImmoToolDbException("could not load resource '" + resourceName + "'!");
			}

			ImmoToolDbUtils.removeResource(col, resource);
		}
		catch (ImmoToolDbException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Save this contact-entry into database.
	 * 
	 * @throws ImmoToolDbException
	 */
	public void save() throws ImmoToolDbException {
		// The group id must be positive because it selects the sub-collection that is opened.
		if (this.getGroupId() <= 0) {
			throw new ImmoToolDbException("invalid group-id!");
		}

		Collection col = null;
		try {
			col = ContactsPluginUtils.openPluginCollection("/" + String.valueOf(this.getGroupId()));
			this.save(col);
		}
		finally {
			ImmoToolDbUtils.close(col);
		}
	}

	/**
	 * Update a contact-entry in database.
	 * 
	 * ID and group-ID should be defined befor you can update an entry.
	 * 
	 * @throws ImmoToolDbException
	 */
	public void save(Collection col) throws ImmoToolDbException {
		// Uses the running application's database to draw new contact ids.
		this.save(col, ImmoToolApp.getApplication().getDatabase());
	}

	/**
	 * Update a contact-entry in database.
	 * 
	 * ID and group-ID should be defined befor you can update an entry.
	 * 
	 * @throws ImmoToolDbException
	 */
	public void save(Collection col, ImmoToolDb db) throws ImmoToolDbException {
		// Writes this entry into the given group collection, creating the resource on first save
		// and overwriting it afterwards.
		try {
			if (!col.getName().endsWith("ImmoTool/OpenEstate-Contacts/" + this.getGroupId())) {
				throw new ImmoToolDbException("invalid collection!");
			}

			// A non-positive id marks a new entry, which receives the next value of the
			// "OpenEstate-Contacts.Contact" sequence; this must happen before the resource name is
			// built from the id.
			if (this.getId() <= 0) {
				this.setId(db.getNextSequence("OpenEstate-Contacts.Contact"));
			}
			// Guards against a sequence that returns zero or a negative value, which would produce
			// a name such as "contact.0.xml".
			if (this.getId() <= 0) {
				throw new ImmoToolDbException("could not get sequence-value!");
			}

			XMLResource resource = null;
			String resourceName = "contact." + this.getId() + ".xml";
			// An existing resource is reloaded and overwritten, so saving twice keeps one document
			// per contact.
			if (!ImmoToolDbUtils.hasResource(col, resourceName)) {
				resource = ImmoToolDbUtils.createXmlResource(col, resourceName);
			}
			else {
				resource = ImmoToolDbUtils.loadXMLResource(col, resourceName);
			}
			if (resource == null) {
				throw new ImmoToolDbException("could not xml-resource!");
			}

			// The XML is written into the resource first and then stored; without storeResource
			// the change would remain only in memory.
			this.save(resource);
			ImmoToolDbUtils.storeResource(col, resource);
		}
		catch (ImmoToolDbException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Update a contact in XMLResource.
	 * 
	 * @param res
	 * @throws IOException
	 * @throws DocumentException
	 * @throws XMLDBException
	 */
	public void save(XMLResource res) throws IOException, DocumentException, XMLDBException {
		// Serializes only the address object, which includes the custom values, into the resource
		// content; it does not store the resource, so callers must store it afterwards as the save
		// method above does.
		StringWriter writer = new StringWriter();
		OpenEstateUtils.serializeToXML(this.getAdress(), writer, true);
		res.setContent(writer.toString());
	}

	/**
	 * @param newAdress
	 *            the adress to set
	 */
	public void setAdress(AddressImpl newAdress) {
		this.adress = newAdress;
	}

	/**
	 * Every setter writes a custom value on the company address with an explicit type; the
	 * matching getter reads it back and returns "" once the key is absent.
	 */
	public void setAusweisArt(String s) {
		this.getCompanyAdress().getCustomValues()
				.putCustomValue(VALUE_AUSWEIS_ART, s, CustomValueImpl.STRING);
	}

	public void setAusweisBehoerde(String s) {
		this.getCompanyAdress().getCustomValues().putCustomValue(VALUE_AUSWEIS_BEHOERDE, s, CustomValueImpl.STRING);
	}

	public void setAusweisNr(String s) {
		this.getCompanyAdress().getCustomValues().putCustomValue(VALUE_AUSWEIS_NR, s, CustomValueImpl.STRING);
	}

	public void setCitizenship(String s) {
		this.getCompanyAdress().getCustomValues().putCustomValue(VALUE_CITIZENSHIP, s, CustomValueImpl.STRING);
	}

	/**
	 * Stored with the BOOLEAN type, which loadRows reads through the openestate:Boolean child and
	 * isContactAllowed reads with getBoolean.
	 */
	public void setContactAllowed(boolean b) {
		this.getCompanyAdress().getCustomValues().putCustomValue(VALUE_CONTACT_ALLOWED, b, CustomValueImpl.BOOLEAN);
	}

	/**
	 * Stored with the DATE type, which loadRows reads through the openestate:Date child and parses
	 * as an XML Schema date.
	 */
	public void setDayOfBirth(Date newDate) {
		this.getCompanyAdress().getCustomValues().putCustomValue(VALUE_DAY_OF_BIRTH, newDate, CustomValueImpl.DATE);
	}

	/**
	 * @param groupId
	 *            the groupId to set
	 */
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	public void setKontoBic(String s) {
		this.getCompanyAdress().getCustomValues().putCustomValue(ContactsEntry.VALUE_KONTO_BIC, s, CustomValueImpl.STRING);
	}

	public void setKontoBlz(String s) {
		this.getCompanyAdress().getCustomValues().putCustomValue(ContactsEntry.VALUE_KONTO_BLZ, s, CustomValueImpl.STRING);
	}

	public void setKontoIban(String s) {
		this.getCompanyAdress().getCustomValues().putCustomValue(ContactsEntry.VALUE_KONTO_IBAN, s, CustomValueImpl.STRING);
	}

	public void setKontoInhaber(String s) {
		this.getCompanyAdress().getCustomValues()
				.putCustomValue(ContactsEntry.VALUE_KONTO_INHABER, s, CustomValueImpl.STRING);
	}

	public void setKontoInstitut(String s) {
		this.getCompanyAdress().getCustomValues()
				.putCustomValue(ContactsEntry.VALUE_KONTO_INSTITUT, s, CustomValueImpl.STRING);
	}

	public void setKontoNr(String s) {
		this.getCompanyAdress().getCustomValues().putCustomValue(ContactsEntry.VALUE_KONTO_NR, s, CustomValueImpl.STRING);
	}

	public void setPlaceOfBirth(String s) {
		this.getCompanyAdress().getCustomValues().putCustomValue(VALUE_PLACE_OF_BIRTH, s, CustomValueImpl.STRING);
	}

	/**
	 * Stores the language codes joined by commas, for example German and English locales give
	 * "de,en"; a null or empty array stores null instead.
	 */
	public void setSprachen(Locale[] langs) {
		if (langs != null && langs.length > 0) {
			StringBuilder sb = new StringBuilder();
			for (Locale loc : langs) {
				if (sb.length() > 0) {
					sb.append(",");
				}
				sb.append(loc.getLanguage());
			}
			this.getCompanyAdress().getCustomValues().putCustomValue(VALUE_SPRACHEN, sb.toString(), CustomValueImpl.STRING);
		}
		else {
			this.getCompanyAdress().getCustomValues().putCustomValue(VALUE_SPRACHEN, null, CustomValueImpl.STRING);
		}
	}

	/**
	 * Expected to receive STATUS_ACTIVE or STATUS_INACTIVE, because writeStatus builds its label
	 * key from the stored value.
	 */
	public void setStatus(String s) {
		this.getCompanyAdress().getCustomValues().putCustomValue(VALUE_STATUS, s, CustomValueImpl.STRING);
	}

	public void setSteuerIdNr(String s) {
		this.getCompanyAdress().getCustomValues().putCustomValue(VALUE_STEUER_IDNR, s, CustomValueImpl.STRING);
	}

	public void setSteuerNr(String s) {
		this.getCompanyAdress().getCustomValues().putCustomValue(VALUE_STEUER_NR, s, CustomValueImpl.STRING);
	}

	public void setSteuerUmsatzIdNr(String s) {
		this.getCompanyAdress().getCustomValues()
				.putCustomValue(VALUE_STEUER_UMSATZ_IDNR, s, CustomValueImpl.STRING);
	}

	/**
	 * Free text is the only string value stored with the TEXT type rather than STRING.
	 */
	public void setText(String s) {
		this.getCompanyAdress().getCustomValues().putCustomValue(VALUE_TEXT, s, CustomValueImpl.TEXT);
	}

	public void setWirtschaftIdNr(String s) {
		this.getCompanyAdress().getCustomValues().putCustomValue(VALUE_WIRTSCHAFT_IDNR, s, CustomValueImpl.STRING);
	}

	public String writeStatus() {
		return ContactsEntry.writeStatus(this.getStatus());
	}

	/**
	 * Looks up the label "label.status." plus the given value, for example "label.status.active"
	 * for STATUS_ACTIVE.
	 */
	public static String writeStatus(String status) {
		return ImmoToolUtils.getResourceMap(ContactsEntry.class).getString("label.status." + status);
	}

}
