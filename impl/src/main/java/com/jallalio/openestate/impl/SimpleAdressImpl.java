package com.jallalio.openestate.impl;

import java.util.Locale;

import org.apache.commons.lang.SystemUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * <p>
 * A simple implementation for xml serialization scheme {@code SimpleAdressType}.
 * </p>
 */
public class SimpleAdressImpl extends AbstractImplItem implements SerializableXmlElement {

	/** Holds the attribute name for the city name. */
	public static final String XML_ATTRIB_CITY = "City";


	/** Holds the attribute name for a city part (city area). */
	public static final String XML_ATTRIB_CITY_PART = "CityPart";


	/** Holds the attribute name for (short) country name like 'DE', 'US' or 'FR'. */
	public static final String XML_ATTRIB_COUNTRY = "Country";


	public static final String XML_ATTRIB_LATITUDE = "Latitude";


	public static final String XML_ATTRIB_LONGITUDE = "Longitude";


	public static final String SIMPLEADRESS_XML_ELEMENT = "SimpleAdress";


	public static final String XML_ATTRIB_POSTAL_CODE = "PostalCode";


	public static final String XML_ATTRIB_REGION = "Region";


	public static final String XML_ATTRIB_STREET = "Street";


	public static final String XML_ATTRIB_STREET_NR = "StreetNr";


	public static final String XML_ATTRIB_STREET_2 = "Street2";

	/** Holds the XML tag name for the custom values section. */
	private static final String XML_ELEMENT_VALUES = "CustomValues";


	/**
	 * Never null after construction, but setCustomValues accepts any reference, including null,
	 * which later calls would dereference.
	 */
	private CustomValuesImpl customValues = new CustomValuesImpl();


	/**
	 * <p>
	 * Creates an empty instance.
	 * </p>
	 */
	public SimpleAdressImpl() {
		super();
	}


	/**
	 * <p>
	 * Creates an instance from the passed xml source.
	 * </p>
	 *
	 * @param xml - a xml document/element source
	 * @throws DocumentException if the xml document is invalid
	 */
	public SimpleAdressImpl(Document xml) throws DocumentException {
		this();
		build(xml);
	}


	/**
	 * <p>
	 * Initializes this instance.
	 * </p>
	 *
	 * @param xml - a xml document/element source
	 * @throws DocumentException if the xml document is invalid
	 */
	private void build(Document xml) throws DocumentException {
		readFromXml(xml);
	}


	/**
	 * <p>
	 * Returns the name of the city.
	 * </p>
	 *
	 * @return
	 */
	public String getCity() {
		return (String) getValue(XML_ATTRIB_CITY);
	}


	/**
	 * <p>
	 * Returns the name of the city part (city area).
	 * </p>
	 *
	 * @return
	 */
	public String getCityPart() {
		return (String) getValue(XML_ATTRIB_CITY_PART);
	}


	/**
	 * <p>
	 * Returns the country.
	 * </p>
	 *
	 * @return
	 */
	public String getCountry() {
		return (String) getValue(XML_ATTRIB_COUNTRY);
	}


	/**
	 * <p>
	 * Returns the custom values.
	 * </p>
	 * 
	 * @return
	 */
	public CustomValuesImpl getCustomValues() {
		return customValues;
	}


	/**
	 * <p>
	 * Returns the latitude.
	 * </p>
	 *
	 * @return
	 */
	public Double getLatitude() {
		return (Double) getValue(XML_ATTRIB_LATITUDE);
	}


	/**
	 * <p>
	 * Returns the longitude.
	 * </p>
	 *
	 * @return
	 */
	public Double getLongitude() {
		return (Double) getValue(XML_ATTRIB_LONGITUDE);
	}


	/**
	 * <p>
	 * Returns the postal zip/code.
	 * </p>
	 *
	 * @return
	 */
	public String getPostalCode() {
		return (String) getValue(XML_ATTRIB_POSTAL_CODE);
	}


	/**
	 * <p>
	 * Returns the region (federal state).
	 * </p>
	 *
	 * @return
	 */
	public String getRegion() {
		return (String) getValue(XML_ATTRIB_REGION);
	}


	/**
	 * <p>
	 * Returns the street name.
	 * </p>
	 *
	 * @return
	 */
	public String getStreet() {
		return (String) getValue(XML_ATTRIB_STREET);
	}


	/**
	 * <p>
	 * Returns an additional line of the adress.
	 * </p>
	 *
	 * @return
	 */
	public String getStreet2() {
		return (String) getValue(XML_ATTRIB_STREET_2);
	}


	/**
	 * <p>
	 * Returns the number of the home at the street.
	 * </p>
	 *
	 * @return
	 */
	public String getStreetNr() {
		return (String) getValue(XML_ATTRIB_STREET_NR);
	}


	/**
	 * <p>
	 * {@inheritDoc}
	 * </p>
	 */
	@Override
	public void merge(AbstractImplItem item) {
		// The inherited merge handles the attribute values; custom values live in a separate
		// object and are merged only when the other item is also an address.
		super.merge(item);
		if(item instanceof SimpleAdressImpl) {
			customValues.merge(((SimpleAdressImpl)item).getCustomValues());
		}
	}


	/**
	 * <p>
	 * Initializes this instance with values from the passed xml document.
	 * </p>
	 *
	 * @param xml - the xml document/element source
	 * @throws DocumentException if the xml document is invalid
	 */
	@Override
	public void readFromXml(Document xml) throws DocumentException {
		// Looks up a direct child of the document named SimpleAdress; a missing node makes the
		// element overload return without changes.
		readFromXml((Element) xml.selectSingleNode(SIMPLEADRESS_XML_ELEMENT));
	}


	/**
	 * <p>
	 * Initializes this instance with values from the passed xml document.
	 * </p>
	 *
	 * @param xml - the xml document/element source
	 * @throws DocumentException if the xml document is invalid
	 */
	@Override
	public void readFromXml(Element xml) throws DocumentException {
		// A null element leaves all values untouched.
		if (xml == null)
			return;

		setStreet(selectAttribute(xml, XML_ATTRIB_STREET));
		setStreet2(selectAttribute(xml, XML_ATTRIB_STREET_2));
		setStreetNr(selectAttribute(xml, XML_ATTRIB_STREET_NR));
		setPostalCode(selectAttribute(xml, XML_ATTRIB_POSTAL_CODE));
		setCity(selectAttribute(xml, XML_ATTRIB_CITY));
		setCityPart(selectAttribute(xml, XML_ATTRIB_CITY_PART));
		setCountry(selectAttribute(xml, XML_ATTRIB_COUNTRY));
		setRegion(selectAttribute(xml, XML_ATTRIB_REGION));
		// Latitude and longitude are parsed as Double, unlike the other attributes, which are
		// stored as strings.
		setLatitude(selectAttributeAsDouble(xml, XML_ATTRIB_LATITUDE));
		setLongitude(selectAttributeAsDouble(xml, XML_ATTRIB_LONGITUDE));

		// read the custom values section from the child elements
		for(Node e : selectChildElements(xml)) {
			// Every CustomValues child is read into the same object, so several such sections are
			// combined into one.
			if(XML_ELEMENT_VALUES.equals(e.getName()))
				customValues.readFromXml((Element) e);
		}
	}


	/**
	 * <p>
	 * Exports the values of this instance to the passed xml document.
	 * </p>
	 *
	 * @param xml - the target document
	 * @throws DocumentException if the xml document is invalid
	 */
	@Override
	public void serializeToXml(Document xml) throws DocumentException {
		// Subclasses override this, so a PersonAdressImpl writes a PersonAdress element instead of
		// SimpleAdress.
		Element root = DocumentFactory.getInstance().createElement(SIMPLEADRESS_XML_ELEMENT, "http://www.openestate.org/1.0/");
		serializeToXml(root);
		xml.add(root);
	}


	/**
	 * <p>
	 * Exports the values of this instance to the passed xml document.
	 * </p>
	 *
	 * @param xml - the target element
	 * @throws DocumentException if the xml document is invalid
	 */
	@Override
	public void serializeToXml(Element xml) throws DocumentException {
		if (xml == null)
			return;

		if (getStreet() != null)
			xml.addAttribute(XML_ATTRIB_STREET, getStreet());
		if (getStreet2() != null)
			xml.addAttribute(XML_ATTRIB_STREET_2, getStreet2());
		if (getStreetNr() != null)
			xml.addAttribute(XML_ATTRIB_STREET_NR, getStreetNr());
		if (getPostalCode() != null)
			xml.addAttribute(XML_ATTRIB_POSTAL_CODE, getPostalCode());
		if (getCity() != null)
			xml.addAttribute(XML_ATTRIB_CITY, getCity());
		if (getCityPart() != null)
			xml.addAttribute(XML_ATTRIB_CITY_PART, getCityPart());
		if (getCountry() != null)
			xml.addAttribute(XML_ATTRIB_COUNTRY, getCountry());
		if (getRegion() != null)
			xml.addAttribute(XML_ATTRIB_REGION, getRegion());
		// Double.toString writes the coordinate, for example 52.52 becomes "52.52" and very small
		// or large values use exponent notation.
		if (getLatitude() != null)
			xml.addAttribute(XML_ATTRIB_LATITUDE, getLatitude().toString());
		if (getLongitude() != null)
			xml.addAttribute(XML_ATTRIB_LONGITUDE, getLongitude().toString());

		// The CustomValues child is only written when it holds at least one value, so an empty
		// section never appears in the output.
		if (!customValues.getValueMap().isEmpty()) {
			customValues.serializeToXml(xml.addElement(XML_ELEMENT_VALUES));
		}
	}


	/**
	 * <p>
	 * Sets the name of the city.
	 * </p>
	 *
	 * @param city
	 */
	public void setCity(String city) {
		putValue(XML_ATTRIB_CITY, city);
	}


	/**
	 * <p>
	 * Sets the name of the city part (city area).
	 * </p>
	 *
	 * @param area
	 */
	public void setCityPart(String area) {
		putValue(XML_ATTRIB_CITY_PART, area);
	}


	/**
	 * <p>
	 * Sets the country.
	 * </p>
	 *
	 * @param country
	 */
	public void setCountry(String country) {
		putValue(XML_ATTRIB_COUNTRY, country);
	}


	/**
	 * <p>
	 * Sets the custom values.
	 * </p>
	 * 
	 * @param customValues
	 */
	public void setCustomValues(CustomValuesImpl customValues) {
		this.customValues = customValues;
	}


	/**
	 * <p>
	 * Sets the latitude.
	 * </p>
	 *
	 * @param latitude
	 */
	public void setLatitude(Double latitude) {
		putValue(XML_ATTRIB_LATITUDE, latitude);
	}


	/**
	 * <p>
	 * Sets the longitude.
	 * </p>
	 *
	 * @param longitude
	 */
	public void setLongitude(Double longitude) {
		putValue(XML_ATTRIB_LONGITUDE, longitude);
	}


	/**
	 * <p>
	 * Sets the postal zip/code.
	 * </p>
	 *
	 * @param code
	 */
	public void setPostalCode(String code) {
		putValue(XML_ATTRIB_POSTAL_CODE, code);
	}


	/**
	 * <p>
	 * Sets the region (federal state).
	 * </p>
	 *
	 * @param region
	 */
	public void setRegion(String region) {
		putValue(XML_ATTRIB_REGION, region);
	}


	/**
	 * <p>
	 * Sets the street name.
	 * </p>
	 *
	 * @param street
	 */
	public void setStreet(String street) {
		putValue(XML_ATTRIB_STREET, street);
	}


	/**
	 * <p>
	 * Sets an additional line of the adress.
	 * </p>
	 *
	 * @param street2
	 */
	public void setStreet2(String street2) {
		putValue(XML_ATTRIB_STREET_2, street2);
	}


	/**
	 * <p>
	 * Sets the number of the home at the street.
	 * </p>
	 *
	 * @param number
	 */
	public void setStreetNr(String number) {
		putValue(XML_ATTRIB_STREET_NR, number);
	}


	/**
	 * <p>
	 * Returns the (short) country name like 'DE', 'US' or 'FR' as 'Germany',
	 * 'UnitedStates' or 'France'. The language depends on the default local setting.
	 * </p>
	 *
	 * @return
	 */
	public String writeCountry() {
		return writeCountry(Locale.getDefault());
	}


	/**
	 * <p>
	 * Returns the (short) country name like 'DE', 'US' or 'FR' as 'Germany',
	 * 'UnitedStates' or 'France'. The language depends on the parameter.
	 * </p>
	 *
	 * @param locale - the locale (language)
	 * @return
	 */
	public String writeCountry(Locale locale) {
		// A null or whitespace-only country code yields an empty string instead of a lookup.
		return (getCountry() == null || getCountry().trim().length() <= 0) ? "" : writeCountry(getCountry(), locale);
	}


	/**
	 * <p>
	 * Returns the (short) country name like 'DE', 'US' or 'FR' as 'Germany',
	 * 'UnitedStates' or 'France'. The language depends on the default local setting.
	 * </p>
	 *
	 * @param shortName - the short name like 'DE'
	 * @return
	 */
	public static String writeCountry(String shortName) {
		return writeCountry(shortName, Locale.getDefault());
	}


	/**
	 * <p>
	 * Returns the (short) country name like 'DE', 'US' or 'FR' as 'Germany',
	 * 'UnitedStates' or 'France'. The language depends on the parameter.
	 * </p>
	 *
	 * @param shortName - the short name like 'DE'
	 * @param locale - the locale (language)
	 * @return
	 */
	public static String writeCountry(String shortName, Locale locale) {
		if (shortName == null)
			return "";
		// The code is used as both language and country of a temporary Locale, so "de" and "DE"
		// resolve alike; the display name is then given in the requested locale. An unknown code
		// is returned by getDisplayCountry as given rather than as a name.
		Locale l = new Locale(shortName.toLowerCase(), shortName.toUpperCase());
		return l.getDisplayCountry(locale);
	}


	/**
	 * <p>
	 * Writes the full adress elements to be read by humans. That results in a string like
	 * {@code <street> (<newline>) <postal_code> <city> (<newline>) <country>}.
	 * </p>
	 *
	 * @return
	 */
	public final String writeFullAdress() {
		return writeFullAdress(SystemUtils.LINE_SEPARATOR, Locale.getDefault());
	}


	/**
	 * <p>
	 * Writes the full adress elements to be read by humans. That results in a string like
	 * {@code <street> (<newline>) <postal_code> <city> (<newline>) <country>}.
	 * </p>
	 *
	 * @param locale - the locale (language)
	 * @return
	 */
	public final String writeFullAdress(Locale locale) {
		return writeFullAdress(SystemUtils.LINE_SEPARATOR, locale);
	}


	/**
	 * <p>
	 * Writes the full adress elements to be read by humans. That results in a string like
	 * {@code <street> (<insert>) <postal_code> <city> (<insert>) <country>}.
	 * </p>
	 *
	 * @param insert - will be insert between the adress elements
	 * @return
	 */
	public String writeFullAdress(String insert) {
		return writeFullAdress(insert, Locale.getDefault());
	}


	/**
	 * <p>
	 * Writes the full adress elements to be read by humans. That results in a string like
	 * {@code <street> (<insert>) <postal_code> <city> (<insert>) <country>}.
	 * </p>
	 *
	 * @param insert - will be insert between the adress elements
	 * @param locale - the locale (language)
	 * @return
	 */
	public String writeFullAdress(String insert, Locale locale) {
		// The parts are joined by the insert string, which is only placed between two non-empty
		// parts. Example with insert ", ": street "Main St 5", postal "US-12345 Springfield",
		// country "United States" gives "Main St 5, US-12345 Springfield, United States".
		String street = writeStreet();
		String postal = writePostal();
		String country = writeCountry(locale);
		StringBuilder buffer = new StringBuilder();

		if (street != null && street.trim().length() > 0) {
			if (buffer.length() > 0)
				buffer.append(insert);
			buffer.append(street.trim());
		}

		if (postal != null && postal.trim().length() > 0) {
			if (buffer.length() > 0)
				buffer.append(insert);
			buffer.append(postal.trim());
		}

		if (country != null && country.trim().length() > 0) {
			if (buffer.length() > 0)
				buffer.append(insert);
			buffer.append(country);
		}

		return buffer.toString();
	}


	/**
	 * <p>
	 * Writes the postal zip/code and city name(s) elements. That results in a string like
	 * {@code <country>-<postal_code> <city> <city_part>}.
	 * </p>
	 *
	 * @return
	 */
	public String writePostal() {
		String country = getCountry();
		String code = getPostalCode();
		String city = getCity();

		String part = getCityPart();
		StringBuilder buffer = new StringBuilder();

		// Nothing is written unless a postal code or a city is non-blank; a lone city part or
		// country gives "".
		if (((code != null) && (code.trim().length() > 0)) || ((city != null) && (city.trim().length() > 0))) {
			// The country prefix only appears together with a postal code. Example: country "DE",
			// code "10115", city "Berlin" gives "DE-10115 Berlin".
			if (code != null) {
				if (country != null)
					buffer.append(country.trim()).append('-');
				buffer.append(code.trim());
			}
			if (city != null)
				buffer.append(' ').append(city.trim());
			if (part != null)
				buffer.append(' ').append(part.trim());
		}

		// The final trim removes the leading space left when the code is absent and only the city
		// is written.
		return buffer.toString().trim();
	}


	/**
	 * <p>
	 * Writes the street and street number elements. That results in a string like
	 * {@code <street> <street_nr>}.
	 * </p>
	 *
	 * @return
	 */
	public String writeStreet() {
		String street = getStreet();
		String number = getStreetNr();
		StringBuilder buffer = new StringBuilder();

		// The street number is only appended when a non-blank street exists, so a lone number
		// produces "".
		if (street != null && street.trim().length() > 0) {
			// The untrimmed street is appended here; only the final trim removes surrounding
			// spaces.
			buffer.append(getStreet());
			if (number != null) {
				buffer.append(' ').append(number.trim());
			}
		}

		return buffer.toString().trim();
	}

}
