package com.jallalio.openestate.impl;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wrapping class for the address-element of the OpenEstate.org XML format.
 * <p>
 * The class provides different methods to parse and write XML data. It is also
 * able to read and write data from and to a java.util.Map.
 * </p>
 * <p>
 * The following table shows all possible properties, related to the complete
 * address-element.
 * </p>
 * 
 * <table border="1" cellspacing="0" summary="">
 * <tr>
 * <th>XML</th>
 * <th>Property</th>
 * <th>Map</th>
 * </tr>
 * <tr>
 * <td>
 * Address: Street</td>
 * <td>street</td>
 * <td>street</td>
 * </tr>
 * <tr>
 * <td>
 * Address: Street2</td>
 * <td>street2</td>
 * <td>street2</td>
 * </tr>
 * <tr>
 * <td>
 * Address: StreetNr</td>
 * <td>streetNr</td>
 * <td>streetNr</td>
 * </tr>
 * <tr>
 * <td>
 * Address: PostalCode</td>
 * <td>postalCode</td>
 * <td>postalcode</td>
 * </tr>
 * <tr>
 * <td>
 * Address: City</td>
 * <td>city</td>
 * <td>city</td>
 * </tr>
 * <tr>
 * <td>
 * Address: District</td>
 * <td>district</td>
 * <td>district</td>
 * </tr>
 * <tr>
 * <td>
 * Address: Country</td>
 * <td>country</td>
 * <td>country</td>
 * </tr>
 * <tr>
 * <td>
 * Address: Region</td>
 * <td>region</td>
 * <td>region</td>
 * </tr>
 * <tr>
 * <td>
 * Address: Latitude</td>
 * <td>latitude</td>
 * <td>latitude</td>
 * </tr>
 * <tr>
 * <td>
 * Address: Longitude</td>
 * <td>longitude</td>
 * <td>longitude</td>
 * </tr>
 * <tr>
 * <td>
 * Address: CustomValues-Item</td>
 * <td>customValues</td>
 * <td><i>see {@link CustomValuesImpl}</i></td>
 * </tr>
 * </table>
 * 
 * @see RealtyImplItem
 */
public class AddressImpl extends AbstractImplItem implements SerializableXmlElement {

	private static final long serialVersionUID = 7705499966390210549L;

	private static final Logger LOGGER = LoggerFactory.getLogger(AddressImpl.class);

	/**
	 * Name of the XML attribute for the street of an address (<tt>Street</tt>).
	 * 
	 * @see OpenEstateUtils#XML_NAME_SPACE
	 */
	public static final String XML_ATTRIB_STREET = "Street";

	/**
	 * Name of the XML attribute for the additional address information
	 * (<tt>Street2</tt>).
	 * 
	 * @see OpenEstateUtils#XML_NAME_SPACE
	 */
	public static final String XML_ATTRIB_STREET_2 = "Street2";

	/**
	 * Name of the XML attribute for the street settings of an address
	 * (<tt>StreetNr</tt>).
	 * 
	 * @see OpenEstateUtils#XML_NAME_SPACE
	 */
	public static final String XML_ATTRIB_STREET_NR = "StreetNr";

	/**
	 * Name of the XML attribute for the postal code of an address
	 * (<tt>PostalCode</tt>).
	 * 
	 * @see OpenEstateUtils#XML_NAME_SPACE
	 */
	public static final String XML_ATTRIB_POSTAL_CODE = "PostalCode";

	/**
	 * Name of the XML attribute for the city of an address (<tt>City</tt>).
	 * 
	 * @see OpenEstateUtils#XML_NAME_SPACE
	 */
	public static final String XML_ATTRIB_CITY = "City";

	/**
	 * Name of the XML attribute for the district of an address (
	 * <tt>District</tt>).
	 * 
	 * @see OpenEstateUtils#XML_NAME_SPACE
	 */
	public static final String XML_ATTRIB_DISTRICT = "District";

	/**
	 * Name of the XML attribute for the country of an address (<tt>Country</tt>
	 * ).
	 * 
	 * @see OpenEstateUtils#XML_NAME_SPACE
	 */
	public static final String XML_ATTRIB_COUNTRY = "Country";

	/**
	 * Name of the XML attribute for the region of an address (<tt>Region</tt>).
	 * 
	 * @see OpenEstateUtils#XML_NAME_SPACE
	 */
	public static final String XML_ATTRIB_REGION = "Region";

	/**
	 * Name of the XML attribute for the location latitude (<tt>Latitude</tt>).
	 * 
	 * @see OpenEstateUtils#XML_NAME_SPACE
	 */
	public static final String XML_ATTRIB_LATITUDE = "Latitude";

	/**
	 * Name of the XML attribute for the location longitude (
	 * <tt>Longitude</tt>).
	 * 
	 * @see OpenEstateUtils#XML_NAME_SPACE
	 */
	public static final String XML_ATTRIB_LONGITUDE = "Longitude";

	/**
	 * Attribute name read only as a fallback for the district; it is never written back.
	 */
	private static final String OLD_XML_ATTRIB_CITY_PART = "CityPart";

	/**
	 * Name of the address XML element (<tt>Address</tt>).
	 * 
	 * @see OpenEstateUtils#XML_NAME_SPACE
	 */
	public static final String ADDRESS_XML_ELEMENT = "Address";

	private static final String XML_ELEMENT_VALUES = "CustomValues";

	/**
	 * Alternative root element name, accepted when reading and checking roots. Serialization
	 * always writes ADDRESS_XML_ELEMENT instead.
	 */
	private static final String OLD_SIMPLEADRESS_XML_ELEMENT = "SimpleAdress";

	/**
	 * Kept outside the values map, so super.merge and calculateHash-style walks over getValues do
	 * not see custom values; merge handles them separately.
	 */
	private CustomValuesImpl customValues = new CustomValuesImpl();

	/**
	 * Initialize a new instance of this class.
	 * 
	 * @see #readFromMap(Map, String)
	 * @see #readFromXml(Document)
	 * @see #readFromXml(Element)
	 */
	public AddressImpl() {
		super();
	}

	/**
	 * Returns the {@link #XML_ATTRIB_CITY} attribute of the address.
	 * 
	 * @return the address city.
	 */
	public String getCity() {
		return (String) getValue(XML_ATTRIB_CITY);
	}

	/**
	 * Returns the {@link #XML_ATTRIB_DISTRICT} attribute of the address.
	 * 
	 * @return the address district.
	 * @deprecated in favor of {@link #getDistrict()}
	 */
	@Deprecated
	public String getCityPart() {
		return getDistrict();
	}

	/**
	 * Returns the {@link #XML_ATTRIB_COUNTRY} attribute of the address.
	 * 
	 * @return the address country.
	 */
	public String getCountry() {
		return (String) getValue(XML_ATTRIB_COUNTRY);
	}

	/**
	 * Returns the <tt>CustomValues</tt>-Element of the address.
	 * 
	 * @return the collection stored within the <tt>CustomValues</tt>-Element of
	 *         the address.
	 * @see CustomValuesImpl
	 */
	public CustomValuesImpl getCustomValues() {
		return customValues;
	}

	/**
	 * Returns the {@link #XML_ATTRIB_DISTRICT} attribute of the address.
	 * 
	 * @return the address district.
	 */
	public String getDistrict() {
		return (String) getValue(XML_ATTRIB_DISTRICT);
	}

	/**
	 * Returns the {@link #XML_ATTRIB_LATITUDE} attribute of the address,
	 * describing the latitude of this address.
	 * 
	 * @return the address latitude.
	 */
	public BigDecimal getLatitude() {
		return (BigDecimal) getValue(XML_ATTRIB_LATITUDE);
	}

	/**
	 * Returns the {@link #XML_ATTRIB_LONGITUDE} attribute of the address,
	 * describing the longitude of this address.
	 * 
	 * @return the address longitude.
	 */
	public BigDecimal getLongitude() {
		return (BigDecimal) getValue(XML_ATTRIB_LONGITUDE);
	}

	/**
	 * Returns the {@link #XML_ATTRIB_POSTAL_CODE} attribute of the address.
	 * 
	 * @return the address postal code.
	 */
	public String getPostalCode() {
		return (String) getValue(XML_ATTRIB_POSTAL_CODE);
	}

	/**
	 * Returns the {@link #XML_ATTRIB_REGION} attribute of the address.
	 * 
	 * @return the address region.
	 */
	public String getRegion() {
		return (String) getValue(XML_ATTRIB_REGION);
	}

	/**
	 * Returns the {@link #XML_ATTRIB_STREET} attribute of the address.
	 * 
	 * @return the address street.
	 */
	public String getStreet() {
		return (String) getValue(XML_ATTRIB_STREET);
	}

	/**
	 * Returns the {@link #XML_ATTRIB_STREET_2} attribute of the address.
	 * 
	 * @return the address alternative street.
	 */
	public String getStreet2() {
		return (String) getValue(XML_ATTRIB_STREET_2);
	}

	/**
	 * Returns the {@link #XML_ATTRIB_STREET_NR} attribute of the address.
	 * 
	 * @return the address street number.
	 */
	public String getStreetNr() {
		return (String) getValue(XML_ATTRIB_STREET_NR);
	}

	/**
	 * Return <code>true</code> if the given XML element is an address root
	 * element and can be read by {@link #readFromXml(Element)}.
	 * 
	 * @param element the element, that should be checked
	 * @return <code>true</code>, if the provided element can be used with
	 *         {@link #readFromXml(Element)}.
	 */
	public static boolean isAddressRootElement(Element element) {

		if (element == null) {
			return false;
		}

		String name = element.getName();
		// Accepts both the current and the older element name, mirroring the lookup in
		// readFromXml(Document).
		return (ADDRESS_XML_ELEMENT.equals(name) || OLD_SIMPLEADRESS_XML_ELEMENT.equals(name));
	}

	/**
	 * Merge another address item into this one. Each value of the given item is
	 * stored within this object and replaces a value already stored for the
	 * same key. Custom values of a given address are merged as well.
	 * 
	 * @param item given item that should be merged into this object.
	 */
	@Override
	public void merge(AbstractImplItem item) {

		// Plain values are merged first; custom values only when the other item is also an
		// address, since other subclasses carry no CustomValuesImpl here.
		super.merge(item);

		if (item instanceof AddressImpl) {
			AddressImpl address = (AddressImpl) item;
			customValues.merge(address.getCustomValues());
		}
	}

	/**
	 * Parse the address information.
	 * 
	 * @param document document, that should be read and parsed.
	 * @return address details.
	 * @throws DocumentException if an parsing error occurs.
	 */
	public static AddressImpl parseAddress(Document document) throws DocumentException {
		AddressImpl item = new AddressImpl();
		item.readFromXml(document);
		return item;
	}

	/**
	 * Reads this class from an Map.
	 * 
	 * @param map Map, that will be used to read the setting. Only settings with
	 *        the defined key prefix will be used.
	 * @param prefix optional key prefix which will be used while reading and
	 *        writing the Map. If it isn't empty, it has to end with a dot (.)
	 *        character.
	 */
	public void readFromMap(Map<String, String> map, String prefix) {

		// Keys are looked up as prefix + "address." + name, e.g. prefix "realty." reads
		// "realty.address.city". A null or empty prefix gives "address.city".
		String fullPrefix = (prefix != null && prefix.length() > 0) ? prefix + "address." : "address.";

		// Every setter is called even for absent keys, so a missing key clears any value already
		// held by this item.
		setCity(map.get(fullPrefix + "city"));
		setCountry(map.get(fullPrefix + "country"));
		setDistrict(map.get(fullPrefix + "district"));
		setPostalCode(map.get(fullPrefix + "postalcode"));
		setRegion(map.get(fullPrefix + "region"));
		setStreet(map.get(fullPrefix + "street"));
		setStreet2(map.get(fullPrefix + "street2"));
		setStreetNr(map.get(fullPrefix + "streetNr"));

		// Coordinates are read only as a pair. If one key is missing, the current latitude and
		// longitude are left as they are.
		if (map.containsKey(fullPrefix + "latitude") && map.containsKey(fullPrefix + "longitude")) {
			try {
				// A parse failure in either coordinate clears both, so the item never holds only
				// half a pair.
				setLatitude(new BigDecimal(map.get(fullPrefix + "latitude")));
				setLongitude(new BigDecimal(map.get(fullPrefix + "longitude")));
			} catch (Exception ex) {
				LOGGER.warn("Can't read geo coordinates!");
				LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
				setLatitude(null);
				setLongitude(null);
			}
		}

		// Custom values use the same full prefix, so they nest under the address keys.
		getCustomValues().readFromMap(map, fullPrefix);
	}

	/**
	 * Parse the information of an address from an XML document. The address
	 * element is looked up by {@link #ADDRESS_XML_ELEMENT} or by its older
	 * name <tt>SimpleAdress</tt>.
	 * <p>
	 * {@link #readFromXml(Element)} has to be used if the node element of the
	 * address is available.
	 * </p>
	 * 
	 * @param document document, that should be read and parsed.
	 * @throws DocumentException if an parsing error occurs.
	 * @see #ADDRESS_XML_ELEMENT
	 */
	@Override
	public void readFromXml(Document document) throws DocumentException {
		// Looks for the element as a child of the document, i.e. the root; the older root name is
		// tried only when the current one is absent.
		Element addressElement = (Element) document.selectSingleNode(ADDRESS_XML_ELEMENT);
		if (addressElement == null) {
			addressElement = (Element) document.selectSingleNode(OLD_SIMPLEADRESS_XML_ELEMENT);
		}
		readFromXml(addressElement);
	}

	/**
	 * Parse the information of an address from an XML document.
	 * 
	 * @param element address, that should be read and parsed.
	 * @throws DocumentException if an parsing error occurs.
	 * @see #ADDRESS_XML_ELEMENT
	 */
	@Override
	public void readFromXml(Element element) throws DocumentException {
		// A missing element leaves the item unchanged rather than failing, which also covers a
		// document with neither root name.
		if (element == null) {
			return;
		}

		// read main attributes
		setStreet(selectAttribute(element, XML_ATTRIB_STREET));
		// Each setter receives null for an absent attribute, so reading overwrites and clears any
		// earlier value.
		setStreet2(selectAttribute(element, XML_ATTRIB_STREET_2));
		setStreetNr(selectAttribute(element, XML_ATTRIB_STREET_NR));
		setPostalCode(selectAttribute(element, XML_ATTRIB_POSTAL_CODE));
		setCity(selectAttribute(element, XML_ATTRIB_CITY));
		setCountry(selectAttribute(element, XML_ATTRIB_COUNTRY));
		setRegion(selectAttribute(element, XML_ATTRIB_REGION));
		// Invalid numbers are logged and become null, which clears the coordinate.
		setLatitude(selectAttributeAsBigDecimal(element, XML_ATTRIB_LATITUDE));
		setLongitude(selectAttributeAsBigDecimal(element, XML_ATTRIB_LONGITUDE));

		String district = selectAttribute(element, XML_ATTRIB_DISTRICT);
		if (district == null) {
			// fall back to the older attribute name
			district = selectAttribute(element, OLD_XML_ATTRIB_CITY_PART);
		}
		setDistrict(district);

		// Every CustomValues child is read in order into the same object, so repeated elements are
		// combined by CustomValuesImpl.
		for (Node childNode : selectChildElements(element)) {
			if (XML_ELEMENT_VALUES.equals(childNode.getName())) {
				// custom values are wrapped inside 'CustomValues'-Element
				customValues.readFromXml((Element) childNode);
			}
		}
	}

	/**
	 * Serialize all values of the address to a Map.
	 * 
	 * @param map Map, that should be used to store the settings.
	 * @param prefix optional key prefix, that will be used for each parameter.
	 *        If it isn't empty, it have to end with an dot (.) character.
	 */
	public void serializeToMap(Map<String, String> map, String prefix) {

		// Must build the same key layout as readFromMap so a map written here reads back
		// unchanged.
		String fullPrefix = (prefix != null && prefix.length() > 0) ? prefix + "address." : "address.";

		if (getCity() != null) {
			map.put(fullPrefix + "city", getCity());
		}

		if (getCountry() != null) {
			map.put(fullPrefix + "country", getCountry());
		}

		if (getDistrict() != null) {
			map.put(fullPrefix + "district", getDistrict());
		}

		if (getPostalCode() != null) {
			map.put(fullPrefix + "postalcode", getPostalCode());
		}

		if (getRegion() != null) {
			map.put(fullPrefix + "region", getRegion());
		}

		if (getStreet() != null) {
			map.put(fullPrefix + "street", getStreet());
		}

		if (getStreet2() != null) {
			map.put(fullPrefix + "street2", getStreet2());
		}

		if (getStreetNr() != null) {
			map.put(fullPrefix + "streetNr", getStreetNr());
		}

		// Coordinates are written only as a pair, matching readFromMap, which ignores a lone
		// coordinate.
		if (getLatitude() != null && getLongitude() != null) {
			map.put(fullPrefix + "latitude", getLatitude().toString());
			map.put(fullPrefix + "longitude", getLongitude().toString());
		}

		getCustomValues().serializeToMap(map, fullPrefix);
	}

	/**
	 * Write the address to an XML document.
	 * 
	 * @param document document to write the address to.
	 * @throws DocumentException if the address can't be written.
	 */
	@Override
	public void serializeToXml(Document document) throws DocumentException {
		DocumentFactory factory = DocumentFactory.getInstance();
		// The element is created in the OpenEstate namespace and then appended to the document, so
		// the document should have no root yet.
		Element addressElement = factory.createElement(ADDRESS_XML_ELEMENT, "http://www.openestate.org/1.0/");
		serializeToXml(addressElement);
		document.add(addressElement);
	}

	/**
	 * Write the address to an XML node.
	 * 
	 * @param element XML node, that will contain the address information.
	 * @throws DocumentException if the address can't be written.
	 */
	@Override
	public void serializeToXml(Element element) throws DocumentException {
		// Null-valued properties are skipped, so absent attributes read back as null.
		if (element == null) {
			return;
		}

		if (getStreet() != null) {
			element.addAttribute(XML_ATTRIB_STREET, getStreet());
		}

		if (getStreet2() != null) {
			element.addAttribute(XML_ATTRIB_STREET_2, getStreet2());
		}

		if (getStreetNr() != null) {
			element.addAttribute(XML_ATTRIB_STREET_NR, getStreetNr());
		}

		if (getPostalCode() != null) {
			element.addAttribute(XML_ATTRIB_POSTAL_CODE, getPostalCode());
		}

		if (getCity() != null) {
			element.addAttribute(XML_ATTRIB_CITY, getCity());
		}

		if (getDistrict() != null) {
			element.addAttribute(XML_ATTRIB_DISTRICT, getDistrict());
		}

		if (getCountry() != null) {
			element.addAttribute(XML_ATTRIB_COUNTRY, getCountry());
		}

		if (getRegion() != null) {
			element.addAttribute(XML_ATTRIB_REGION, getRegion());
		}

		if (getLatitude() != null) {
			element.addAttribute(XML_ATTRIB_LATITUDE, getLatitude().toString());
		}

		if (getLongitude() != null) {
			element.addAttribute(XML_ATTRIB_LONGITUDE, getLongitude().toString());
		}

		// The CustomValues element is written only when values exist, so an empty collection
		// leaves no empty child element.
		if (!customValues.getValueMap().isEmpty()) {
			customValues.serializeToXml(element.addElement(XML_ELEMENT_VALUES));
		}
	}

	/**
	 * Set the {@link #XML_ATTRIB_CITY} attribute of the address.
	 * 
	 * @param city the address city.
	 */
	public void setCity(String city) {
		putValue(XML_ATTRIB_CITY, city);
	}

	/**
	 * Set the {@link #XML_ATTRIB_DISTRICT} attribute of the address.
	 * 
	 * @param district the address district.
	 * @deprecated in favor of {@link #setDistrict(String)}
	 */
	@Deprecated
	public void setCityPart(String district) {
		setDistrict(district);
	}

	/**
	 * Set the {@link #XML_ATTRIB_COUNTRY} attribute of the address.
	 * 
	 * @param country the address country.
	 */
	public void setCountry(String country) {
		putValue(XML_ATTRIB_COUNTRY, country);
	}

	/**
	 * Set the <tt>CustomValues</tt>-Element of the address.
	 * 
	 * @param customValues the collection stored within the
	 *        <tt>CustomValues</tt>-Element of the address.
	 * @see CustomValuesImpl
	 */
	public void setCustomValues(CustomValuesImpl customValues) {
		// The given object is stored by reference; later changes to it show in this address, and
		// null makes serialization and merge fail.
		this.customValues = customValues;
	}

	/**
	 * Set the {@link #XML_ATTRIB_DISTRICT} attribute of the address.
	 * 
	 * @param district the address district.
	 */
	public void setDistrict(String district) {
		putValue(XML_ATTRIB_DISTRICT, district);
	}

	/**
	 * Set the {@link #XML_ATTRIB_LATITUDE} attribute of the address, describing
	 * the latitude of this address.
	 * 
	 * @param latitude the address latitude.
	 */
	public void setLatitude(BigDecimal latitude) {
		putValue(XML_ATTRIB_LATITUDE, latitude);
	}

	/**
	 * Set the {@link #XML_ATTRIB_LONGITUDE} attribute of the address,
	 * describing the longitude of this address.
	 * 
	 * @param longitude the address longitude.
	 */
	public void setLongitude(BigDecimal longitude) {
		putValue(XML_ATTRIB_LONGITUDE, longitude);
	}

	/**
	 * Set the {@link #XML_ATTRIB_POSTAL_CODE} attribute of the address.
	 * 
	 * @param postalCode the address postal code.
	 */
	public void setPostalCode(String postalCode) {
		putValue(XML_ATTRIB_POSTAL_CODE, postalCode);
	}

	/**
	 * Set the {@link #XML_ATTRIB_REGION} attribute of the address.
	 * 
	 * @param region the address region.
	 */
	public void setRegion(String region) {
		putValue(XML_ATTRIB_REGION, region);
	}

	/**
	 * Set the {@link #XML_ATTRIB_STREET} attribute of the address.
	 * 
	 * @param street the address street.
	 */
	public void setStreet(String street) {
		putValue(XML_ATTRIB_STREET, street);
	}

	/**
	 * Set the {@link #XML_ATTRIB_STREET_2} attribute of the address.
	 * 
	 * @param street2 the address alternative street.
	 */
	public void setStreet2(String street2) {
		putValue(XML_ATTRIB_STREET_2, street2);
	}

	/**
	 * Set the {@link #XML_ATTRIB_STREET_NR} attribute of the address.
	 * 
	 * @param streetNr the address street number.
	 */
	public void setStreetNr(String streetNr) {
		putValue(XML_ATTRIB_STREET_NR, streetNr);
	}

	/**
	 * Write the country, defined by {@link #XML_ATTRIB_COUNTRY}, for the
	 * systems main locale.
	 * 
	 * @return the name of the country, or an empty <tt>String</tt> if no
	 *         country is set.
	 */
	public String writeCountry() {
		// Uses the JVM default locale, so output differs between machines.
		return writeCountry(Locale.getDefault());
	}

	/**
	 * Write the country, defined by {@link #XML_ATTRIB_COUNTRY}.
	 * 
	 * @param locale locale, that will be used to write the country name.
	 * @return the name of the country, or an empty <tt>String</tt> if no
	 *         country is set.
	 */
	public String writeCountry(Locale locale) {
		// Blank country codes return "" rather than asking Locale for a display name.
		return (getCountry() != null && getCountry().trim().length() > 0) ? AddressImpl.writeCountry(getCountry(), locale) : "";
	}

	/**
	 * Write the name of a country, defined by a two-letter ISO 3166 country
	 * code, for the systems main locale.
	 * 
	 * @param countryCode internal identifier of the country (e.g. "DE" for
	 *        "Germany").
	 * @return the name of the country, or an empty <tt>String</tt> if the
	 *         code is <code>null</code>.
	 */
	public static String writeCountry(String countryCode) {
		return writeCountry(countryCode, Locale.getDefault());
	}

	/**
	 * Write the name of a country, defined by a two-letter ISO 3166 country
	 * code.
	 * 
	 * @param countryCode internal identifier of the country (e.g. "DE" for
	 *        "Germany").
	 * @param locale locale, that will be used to write the country name.
	 * @return the name of the country, or an empty <tt>String</tt> if the
	 *         code is <code>null</code>.
	 */
	public static String writeCountry(String countryCode, Locale locale) {
		if (countryCode == null) {
			return "";
		} else {
			// Builds a locale from the code as language and country, e.g. "de" and "DE".
			// getDisplayCountry uses only the country part; an unknown code is usually returned as
			// the code itself.
			Locale countryLocale = new Locale(countryCode.toLowerCase(), countryCode.toUpperCase());
			return countryLocale.getDisplayCountry(locale);
		}
	}

	/**
	 * Write a full address for the systems main locale.
	 * 
	 * @return the full address, using the systems line separator.
	 */
	public final String writeFullAddress() {
		return writeFullAddress(System.lineSeparator(), Locale.getDefault());
	}

	/**
	 * Write a full address.
	 * 
	 * @param locale the locale of the address.
	 * @return the full address, using the systems line separator.
	 */
	public final String writeFullAddress(Locale locale) {
		return writeFullAddress(System.lineSeparator(), locale);
	}

	/**
	 * Write a full address for the systems main locale.
	 * 
	 * @param separator address line separator.
	 * @return the full address.
	 */
	public String writeFullAddress(String separator) {
		return writeFullAddress(separator, Locale.getDefault());
	}

	/**
	 * Write a full address.
	 * 
	 * @param separator address line separator.
	 * @param locale the locale of the address.
	 * @return the full address.
	 */
	public String writeFullAddress(String separator, Locale locale) {

		// Street, postal line and country name are joined in that order; blank parts are skipped
		// so no double separators appear.
		String street = writeStreet();
		String postal = writePostal();
		String country = writeCountry(locale);

		StringBuilder sb = new StringBuilder();

		// The separator is added only once something precedes it, so the result never starts with
		// a separator.
		if (street != null && street.trim().length() > 0) {
			if (sb.length() > 0) {
				sb.append(separator);
			}
			sb.append(street.trim());
		}

		if (postal != null && postal.trim().length() > 0) {
			if (sb.length() > 0) {
				sb.append(separator);
			}
			sb.append(postal.trim());
		}

		if (country != null && country.trim().length() > 0) {
			if (sb.length() > 0) {
				sb.append(separator);
			}
			// The country is appended untrimmed, unlike street and postal, which are both trimmed.
			sb.append(country);
		}

		return sb.toString();
	}

	/**
	 * Write a full address for the systems main locale.
	 * 
	 * @return the full address, using the systems line separator.
	 * @deprecated in favor of {@link #writeFullAddress()}
	 */
	@Deprecated
	public final String writeFullAdress() {
		return writeFullAddress();
	}

	/**
	 * Write a full address.
	 * 
	 * @param locale the locale of the address.
	 * @return the full address, using the systems line separator.
	 * @deprecated in favor of {@link #writeFullAddress(Locale)}
	 */
	@Deprecated
	public final String writeFullAdress(Locale locale) {
		return writeFullAddress(locale);
	}

	/**
	 * Write a full address for the systems main locale.
	 * 
	 * @param separator address line separator.
	 * @return the full address.
	 * @deprecated in favor of {@link #writeFullAddress(String)}
	 */
	@Deprecated
	public String writeFullAdress(String separator) {
		return writeFullAddress(separator);
	}

	/**
	 * Write a full address.
	 * 
	 * @param separator address line separator.
	 * @param locale the locale of the address.
	 * @return the full address.
	 * @deprecated in favor of {@link #writeFullAddress(String, Locale)}
	 */
	@Deprecated
	public String writeFullAdress(String separator, Locale locale) {
		return writeFullAddress(separator, locale);
	}

	/**
	 * Creates a formatted version of the country code, postal code, city and
	 * district linked to a given address.
	 * 
	 * @return the postal details of this address, e.g. "DE-12345 Sampletown" or
	 *         "12345 Sampletown".
	 */
	public String writePostal() {

		String country = getCountry();
		String postal = getPostalCode();
		String city = getCity();
		String cityPart = getDistrict();

		StringBuilder ret = new StringBuilder();
		// A postal line is produced only if a postal code or a city is non-blank; a district or
		// country alone gives "".
		if ((postal != null && postal.trim().length() > 0) || (city != null && city.trim().length() > 0)) {
			if (postal != null) {
				// The country prefix is added only together with a postal code. For example "DE"
				// and "12345" with "Sampletown" give "DE-12345 Sampletown".
				if (country != null) {
					ret.append(country.trim()).append('-');
				}
				ret.append(postal.trim());
			}
			if (city != null) {
				ret.append(' ').append(city.trim());
			}
			if (cityPart != null) {
				ret.append(' ').append(cityPart.trim());
			}
		}

		// Trimming removes the leading space that appears when only a city or district is present.
		return ret.toString().trim();
	}

	/**
	 * Creates a formatted version of the street linked to a given address.
	 * 
	 * @return the street details of this address, e.g. "Sample Street 4" or
	 *         "Sample Square".
	 */
	public String writeStreet() {
		String street = getStreet();
		String streetNr = getStreetNr();

		StringBuilder ret = new StringBuilder();
		if (street != null && street.trim().length() > 0) {
			// The street is appended untrimmed here; surrounding whitespace is removed only at the
			// ends by the final trim.
			ret.append(getStreet());

			// A street number without a street is dropped, e.g. a number "4" alone gives "".
			if (streetNr != null) {
				ret.append(' ').append(streetNr.trim());
			}
		}

		return ret.toString().trim();
	}

}
