package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.utils.UTF8ResourceBundle;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Some usefull methods for all <i>OpenEstate-ImmoTool</i> modules.
 * 
 */
public class OpenEstateUtils {

	/**
	 * Logger for this class.
	 */
	private static final Logger LOGGER = Logger.getLogger(OpenEstateUtils.class);

	/**
	 * Path to the application-resources with a preceding and a trailing slash.
	 */
	public static final String RESOURCE_PATH = "/com/jallalio/openestate/impl/resources/";

	/**
	 * All XML-files (exported from the application) will be encoded with this charset.
	 */
	public static final String OPENESTATE_ENCODING = "UTF-8";

	/**
	 * The default namespace of the XML-files (exported from the application).
	 */
	public static final String OPENESTATE_NAMESPACE = "http://www.openestate.org/1.0/";

	/**
	 * The version of the OPENESTATE.ORG-XML used to export an estate.
	 */
	public static final String OPENESTATE_VERSION = "1.0";

	/**
	 * The default {@link Locale default locale} of the application.
	 */
	public static final Locale DEFAULT_LOCALE = Locale.GERMANY;

	private static boolean initialized = false;

	private static String serializationLineBreak = null;

	private static final Map<String, ResourceBundle> resources = new HashMap<String, ResourceBundle>();

	private static final Map<String, OpenEstateAttrib> attributes = new HashMap<String, OpenEstateAttrib>();

	/**
	 * Hidden constructor.
	 */
	private OpenEstateUtils() {
	}

	/**
	 * Appends some text to the description of an estate or contact.
	 * <p>
	 * If <b>appendix</b> is <b>null</b>, the <b>text</b> will be returned (cut
	 * of if greater than <b>maxLength</b>).
	 * <p>
	 * If <b>text</b> is <b>null</b>, the <b>appendix</b> will be returned (cut
	 * of if greater than <b>maxLength</b>).
	 * 
	 * @param text
	 *            the original text
	 * @param appendix
	 *            the text that must be appended to the original text
	 * @param lineBreak
	 *            the line-break to separate <b>text</b> and <b>appendix</b>
	 * @param maxLength
	 *            the maximum length (use <b>0</b> for no length-check)
	 * @param checkEscapedLength
	 *            <b>true</b> to check the length of the least string
	 * @return the modified result
	 */
	public static String appendTextToDescription(String text, String appendix, String lineBreak, int maxLength,
			boolean checkEscapedLength) {
		// A null lineBreak falls back to the platform line separator.
		final String sep = (lineBreak != null ? lineBreak : SystemUtils.LINE_SEPARATOR);
		String result = StringUtils.trimToEmpty(text);
		// With checkEscapedLength the limit applies to the XML-escaped form, so "&" counts as 5
		// characters ("&amp;").
		int length = (checkEscapedLength ? StringEscapeUtils.escapeXml(result).length() : result.length());
		// check text
		if (maxLength > 0 && length > 0 && length > maxLength) {
			// abbreviate() appends "..." and needs a width of at least 4, so shorter limits are
			// cut hard with substring(); e.g. maxLength 10 on a 20-character text gives 7
			// characters plus "...".
			result = (maxLength > 3 ? StringUtils.abbreviate(result, maxLength) : result.substring(0, maxLength));
		}

		// A blank appendix counts as absent and leaves the text unchanged.
		appendix = StringUtils.trimToNull(appendix);
		if (appendix != null) {
			length = (checkEscapedLength ? StringEscapeUtils.escapeXml(result).length() : result.length());
			if (maxLength > 0) {
				int appendixLength = (checkEscapedLength ? StringEscapeUtils.escapeXml(appendix).length() : appendix
						.length());
				int sepLength = (checkEscapedLength ? StringEscapeUtils.escapeXml(sep).length() : sep.length());
				// A non-empty text needs room for two separators plus the appendix; an empty text
				// needs room for the appendix only, since no separator is written then.
				if ((length > 0 ? length + sepLength + sepLength + appendixLength : appendixLength) > maxLength) {
					final int cutLength = maxLength - sepLength - sepLength - appendixLength;
					result = (cutLength > 3 ? StringUtils.abbreviate(result, cutLength) : result.substring(0,
							Math.max(0, Math.min(cutLength, result.length()))));
				}
			}
			// The separator is written twice, leaving one blank line between text and appendix.
			if (length > 0) {
				result += sep + sep + appendix;
			} else {
				result = appendix;
			}
		}

		// An empty result after trimming is returned as null, never as "".
		return StringUtils.trimToNull(result);
	}

	/**
	 * Creates a new {@link Locale} object by the given countrycode in the
	 * format <i>languge_Country_Variant</i><br/>
	 * (e.g. <i>de_GERMANY_WIN</i>)
	 * 
	 * @param code
	 *            the countrycode in the format <i>languge_Country_Variant</i>
	 *            (e.g. <i>de_GERMANY_WIN</i>)
	 * @return the locale
	 */
	public static Locale buildLocale(String code) {
		// Null is rejected explicitly; an empty string becomes a Locale with an empty language.
		if (code == null)
			throw new NullPointerException("locale-code may not be null!");
		// Parts are split on "_" only; more than three parts are accepted and everything after the
		// third is dropped.
		final String[] parts = code.split("_");
		if (parts.length == 1) {
			// Language is normalized to lower case and country and variant to upper case, e.g.
			// "DE_de" becomes de_DE.
			return new Locale(parts[0].toLowerCase());
		}
		if (parts.length == 2) {
			return new Locale(parts[0].toLowerCase(), parts[1].toUpperCase());
		}
		return new Locale(parts[0].toLowerCase(), parts[1].toUpperCase(), parts[2].toUpperCase());
	}

	/**
	 * Converts a 3-letter country-code to a 2-letter country-code.
	 * 
	 * @param country
	 *            3-letter country-code
	 * @return matching 2-letter country-code or <b>null</b>
	 */
	public static String convertToIso2Country(String country) {
		// Each ISO code is used as both language and country, but only the country part matters
		// for getISO3Country().
		for (String isoCode : Locale.getISOCountries()) {
			final Locale loca = new Locale(isoCode, isoCode);
			String code = null;

			// Some countries have no three-letter code; that lookup throws and the entry is
			// skipped instead of ending the search.
			try {
				code = loca.getISO3Country();
			} catch (MissingResourceException e) {
			}
			// The comparison ignores case, so "deu" and "DEU" both match; a null country never
			// matches and yields null.
			if (code != null && code.equalsIgnoreCase(country)) {
				return loca.getCountry();
			}
		}
		return null;
	}

	/**
	 * Converts a 2-letter country-code to a 3-letter country-code.
	 * 
	 * @param country
	 *            2-letter country-code
	 * @return matching 3-letter country-code or <b>null</b>
	 */
	public static String convertToIso3Country(String country) {
		final String[] isoCountries = Locale.getISOCountries();
		for (String isoCode : isoCountries) {
			// The given code is checked against the ISO list first, so unknown codes return null
			// without building a Locale.
			if (isoCode.equalsIgnoreCase(country)) {
				final Locale loca = new Locale(country, country);
				try {
					return loca.getISO3Country();
				} catch (MissingResourceException e) {
				}
			}
		}
		return null;
	}

	/**
	 * Loads the subtypes for an estate-type.
	 * 
	 * @param type
	 *            the estate-type (may be <b>null</b>)
	 * @return all subtypes, recursively (maybe none)
	 * @throws OpenEstateException
	 */
	public static String[] getAllEstateSubtypes(OpenEstateType type) throws OpenEstateException {
		// Null yields null, but a type without children yields an empty array, which is what the
		// recursive call at the length check relies on.
		if (type == null)
			return null;
		final List<String> list = new ArrayList<String>();
		final String[] children = type.getChildren();
		// Depth-first order: each child is followed directly by all of its own descendants.
		for (String childName : children) {
			final OpenEstateType child = OpenEstateType.newInstance(childName);
			list.add(child.getName());
			final String[] sub = getAllEstateSubtypes(child);
			if (sub.length > 0) {
				list.addAll(Arrays.asList(sub));
			}
		}
		return list.toArray(new String[list.size()]);
	}

	/**
	 * Gives an available attribute to the called method.
	 * <p>
	 * This method checks, if the call contains a valid instance of an
	 * {@link OpenEstateAttrib}, otherwise it will gives <b>null</b>.<br/>
	 * Valid keys of {@link OpenEstateAttrib}s can be found in the enumeration
	 * <i>OpenEstateAttribs[GROUP]</i> (e.g. {@link OpenEstateAttribsZustand}).
	 * 
	 * @param key
	 *            the key of the requested attribute-instance
	 * @return the attribute
	 */
	public static OpenEstateAttrib getAvailableAttribute(String key) {
		return (attributes.containsKey(key) ? attributes.get(key) : null);
	}

	/**
	 * Gives the keys of {@link #getAvailableAttribute(String) available
	 * attributes}.
	 * 
	 * @return the keys of available attributes
	 */
	public static String[] getAvailableAttributes() {
		return attributes.keySet().toArray(new String[attributes.size()]);
	}

	/**
	 * Gives all available locales.
	 * <p>
	 * All translator-locales used in the languge-file can be found in
	 * <code>translators.properties_*</code>.<br/>
	 * 
	 * @return the available locales
	 */
	public static Locale[] getAvailableLocales() {
		final Map<String, Locale> locales = new HashMap<String, Locale>();
		// The bundle is loaded without a locale argument, so keys come from the default lookup of
		// "translators".
		final Enumeration<String> keys = ResourceBundle.getBundle(
				RESOURCE_PATH.substring(1) + "translators").getKeys();
		while (keys.hasMoreElements()) {
			// Keys are read as <prefix>.<locale>[.<property>]; the second part is taken as the
			// locale code.
			final String[] parts = keys.nextElement().toString().split("\\.");
			// <language>[_<country>[_<variant>]][.<property>]
			if (parts.length < 2) // without <property>
				continue;

			final Locale key = buildLocale(parts[1]);
			// Locales are keyed by their string form, so several properties of the same translator
			// produce a single entry.
			if (!locales.containsKey(key.toString()))
				locales.put(key.toString(), key);
		}
		return locales.values().toArray(new Locale[locales.size()]);
	}

	/**
	 * Gives the energy certificate class for an energy consumption.
	 * 
	 * @param value
	 *            the energy consumption measured in [kWh / m*a].
	 * @param countryCode
	 *            the code of the country (two-digit ISO-code)
	 * 
	 * @return the energy certificate class or <b>null</b>
	 */
	public static String getEnergyCertificateClass(Number value, String countryCode) {
		if (value == null)
			return null;
		final double v = value.doubleValue();
		final String country = StringUtils.trimToNull(countryCode);
		if (country == null)
			return null;

		if ("de".equalsIgnoreCase(country)) {
			if (v < 0) {
				return null;
			} else if (v < 30) {
				return "A_PLUS";
			} else if (v < 50) {
				return "A";
			} else if (v < 75) {
				return "B";
			} else if (v < 100) {
				return "C";
			} else if (v < 130) {
				return "D";
			} else if (v < 160) {
				return "E";
			} else if (v < 200) {
				return "F";
			} else if (v < 250) {
				return "G";
			} else {
				return "H";
			}
		} else if ("it".equalsIgnoreCase(country)) {
			if (v < 0) {
				return null;
			} else if (v <= 15) {
				return "A_PLUS";
			} else if (v <= 30) {
				return "A";
			} else if (v <= 50) {
				return "B";
			} else if (v <= 70) {
				return "C";
			} else if (v <= 90) {
				return "D";
			} else if (v <= 120) {
				return "E";
			} else if (v <= 160) {
				return "F";
			} else {
				return "G";
			}
		} else {
			// not implemented for this country
			return null;
		}
	}

	/**
	 * Gives all estate-types from the root-node to the given estate-type.
	 * 
	 * @param type
	 *            the estate-type (may be <b>null</b>)
	 * @return the estate-type-path (<b>null</b> for <b>null</b>)
	 * @throws OpenEstateException
	 */
	public static String[] getEstateTypePath(OpenEstateType type) throws OpenEstateException {
		if (type == null)
			return null;
		final List<String> list = new ArrayList<String>();
		// A blank parent name counts as no parent and ends the recursion.
		if (type.getParent() != null && type.getParent().trim().length() > 0) {
			// The parent's path is added first, so the result runs from the root down to this
			// type.
			list.addAll(Arrays.asList(getEstateTypePath(OpenEstateType.newInstance(type.getParent()))));
		}
		list.add(type.getName());
		return list.toArray(new String[list.size()]);
	}

	/**
	 * Find all available estate-types, that have no parents.
	 * 
	 * @return the types
	 */
	public static OpenEstateType[] getEstateTypesOnRoot() throws OpenEstateException {
		final List<OpenEstateType> list = new ArrayList<OpenEstateType>();
		final String[] values = OpenEstateTypes.getValues();
		for (String value : values) {
			OpenEstateType type = OpenEstateType.newInstance(value);
			// Only types without a parent are returned, in the order given by
			// OpenEstateTypes.getValues().
			if (!type.hasParent()) {
				list.add(type);
			}
		}
		return list.toArray(new OpenEstateType[list.size()]);
	}

	/**
	 * Loads a flag-icon for a <code>Locale</code>.
	 * 
	 * @param locale
	 *            the locale for which the icon will be loaded
	 * @return the icon or <b>null</b>
	 */
	public static ImageIcon getFlagIcon(Locale locale) {
		// The flag is looked up by the language, not the country, of the locale.
		return getFlagIcon(locale.getLanguage());
	}

	/**
	 * Loads a flag-icon for a country-code.
	 * 
	 * @param code
	 *            2-letter-countrycode
	 * @return the icon or <b>null</b>
	 */
	public static ImageIcon getFlagIcon(String code) {
		try {
			// A null code throws inside the try block and is logged, so the method returns null
			// instead of failing.
			final URL url = OpenEstateUtils.class.getResource(RESOURCE_PATH + "flags/"
					+ code.toLowerCase() + ".png");
			// getResource() returns null for a missing file, which is passed on as "no icon"
			// without logging.
			if (url == null)
				return null;
			return new ImageIcon(url);
		} catch (Exception e) {
			LOGGER.warn("could not load country-flag!");
			if (code != null)
				LOGGER.warn("> code: " + code);
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
		}
		return null;
	}

	/**
	 * Loads the languge-file for the requested <code>Locale</code>.
	 * <p>
	 * The loaded resources-files are cached with its languge in a hash-map.
	 * 
	 * @param locale
	 *            the locale for which the resources-file will be loaded
	 *            (<b>null</b> for default)
	 * @return the resources-file or <b>null</b>
	 */
	public static ResourceBundle getResources(Locale locale) {
		// Null means the default locale, here Locale.GERMANY.
		locale = (locale != null ? locale : DEFAULT_LOCALE);
		// The cache is keyed by language only, so de_DE and de_AT share the first bundle loaded
		// for "de".
		if (resources.containsKey(locale.getLanguage()))
			return resources.get(locale.getLanguage());

		try {
			ResourceBundle resource = null;
			try {
				// The resource path drops its leading slash because ResourceBundle expects a base
				// name without one.
				resource = ResourceBundle.getBundle(RESOURCE_PATH.substring(1) + "openestate", locale);
			} catch (MissingResourceException e) {
				LOGGER.warn("could not load openestate-locale!");
				LOGGER.warn("> " + e.getLocalizedMessage(), e);
				// If the requested locale cannot be found, the base bundle is loaded without a
				// locale; its result is still cached under the requested language.
				resource = ResourceBundle.getBundle(RESOURCE_PATH.substring(1)
						+ "openestate");
			}
			// The bundle is wrapped so its properties are read as UTF-8; a null wrapper is not
			// cached, so the next call retries.
			resource = UTF8ResourceBundle.createUtf8PropertyResourceBundle(resource);
			if (resource == null)
				return null;
			// The shared HashMap is filled without synchronization.
			resources.put(locale.getLanguage(), resource);
			return resource;
		} catch (Exception e) {
			LOGGER.warn("could not load openestate-resource-bundle!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
		}

		return null;
	}

	public static String getSerializationLineBreak() {
		return serializationLineBreak;
	}

	/**
	 * Gives the total rental price for a rent.
	 * 
	 * @param estate
	 *            the estate
	 * @return the total rent (or <b>null</b>)
	 */
	public static Double getTotalRent(EstateImpl estate) {
		// WARMMIETE
		final ValueImpl totalRent = estate.getAttribute("PREISE", "WARMMIETE");
		// The gross rent wins whenever it is present; the other prices are only used without it.
		Number rent = (totalRent != null ? (Number) totalRent.getValueObject() : null);
		if (rent != null)
			return rent.doubleValue();

		// KALTMIETE
		final ValueImpl coldRent = estate.getAttribute("PREISE", "KALTMIETE");
		rent = (coldRent != null ? (Number) coldRent.getValueObject() : null);
		if (rent != null) {
			// Sum of the net rent, the additional costs and, if not already included, the heating
			// costs; e.g. 500 + 120 + 80 = 700.
			double sum = rent.doubleValue();

			// NEBENKOSTEN
			final ValueImpl additionalCosts = estate.getAttribute("PREISE", "NEBENKOSTEN");
			rent = (additionalCosts != null ? (Number) additionalCosts.getValueObject() : null);
			if (rent != null)
				sum += rent.doubleValue();

			// NEBENKOSTEN_INKL_HEIZKOSTEN
			final ValueImpl heatingIncluded = estate.getAttribute("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN");
			// Only an explicit Boolean.TRUE skips the heating costs; a missing or null value adds
			// them.
			final boolean includeHeatingCosts = (heatingIncluded != null && Boolean.TRUE
					.equals(heatingIncluded.getValueObject()));

			// HEIZKOSTEN
			if (!includeHeatingCosts) {
				final ValueImpl heatingCosts = estate.getAttribute("PREISE", "HEIZKOSTEN");
				rent = (heatingCosts != null ? (Number) heatingCosts.getValueObject() : null);
				if (rent != null)
					sum += rent.doubleValue();
			}

			return sum;
		}

		// Without gross or net rent the total is unknown and null is returned, even if other costs
		// are set.
		return null;
	}

	/**
	 * A new format is built on every call because SimpleDateFormat holds state and is not
	 * thread-safe.
	 */
	public static DateFormat getXsdDateFormat() {
		return new SimpleDateFormat("yyyy-MM-dd");
	}

	public static DateFormat getXsdDateTimeFormat() {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	}

	public static DateFormat getXsdTimeFormat() {
		return new SimpleDateFormat("HH:mm:ss");
	}

	/**
	 * Calculates a SHA1-hash for a string.
	 * 
	 * @param str
	 *            the string
	 * @return the SHA1-hash
	 * @throws NoSuchAlgorithmException
	 */
	public static String hash(String str) throws NoSuchAlgorithmException {
		return hash(str, "SHA1");
	}

	/**
	 * Calculates a hash for a string.
	 * 
	 * @param str
	 *            the string
	 * @param algorithm
	 *            the algorithm for the hashcode
	 * @return the hashcode
	 * @throws NoSuchAlgorithmException
	 */
	public static String hash(String str, String algorithm) throws NoSuchAlgorithmException {
		final MessageDigest digest = MessageDigest.getInstance(algorithm);
		// reset() clears any state, so every call hashes only the given string.
		digest.reset();
		// getBytes() uses the platform default charset, so the hash of non-ASCII text depends on
		// the platform.
		digest.update(str.getBytes());
		final byte[] buffer = digest.digest();
		final StringBuilder result = new StringBuilder();
		for (int i = 0; i < buffer.length; i++) {
			// The mask 0xFF turns the signed byte into 0..255 before converting it to hex.
			result.append(Integer.toHexString(0xFF & buffer[i]));
		}
		return result.toString();
	}

	/**
	 * Initializes log4j-logging.
	 * <p>
	 * The log4j-configuration-file <i>log4j.xml</i> is loaded from the
	 * application-resources.
	 * 
	 * @return the log-directory
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 */
	public static File initLogging() throws IOException, ParserConfigurationException, SAXException {
		// An unset "basedir" property resolves to the working directory.
		final File basedir = new File(System.getProperty("basedir", "").trim());
		final File logPath = new File(basedir.getAbsolutePath() + File.separator + "log");
		// The log path is put into log4j.xml as a URL path, replacing each "${logDir}"
		// placeholder.
		final String logUrl = logPath.toURI().toURL().getPath();
		final String xml = readResource(RESOURCE_PATH.substring(1) + "log4j.xml").replaceAll(
				Pattern.quote("${logDir}"), logUrl);
		// Logging is configured before the directory is checked, so the errors below are written
		// to the new setup.
		DOMConfigurator.configure(DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))).getDocumentElement());
		// Returns null if the directory cannot be created, is not a directory or is not writable;
		// logging stays configured either way.
		if (!logPath.exists() && !logPath.mkdirs()) {
			LOGGER.error("could not create log-directory!");
			LOGGER.error("> " + logPath.getPath());
			return null;
		} else if (!logPath.isDirectory()) {
			LOGGER.error("log-directory is invalid!");
			LOGGER.error("> " + logPath.getPath());
			return null;
		} else if (!logPath.canWrite()) {
			LOGGER.error("log-directory is not writable!");
			LOGGER.error("> " + logPath.getPath());
			return null;
		}

		return logPath;
	}

	/**
	 * Creates a SAX-reader, that doesn't resolve external entities.
	 * 
	 * @return the reader
	 */
	private static SAXReader createSaxReader() {
		// Disables external general and parameter entities so that parsed documents do not load
		// content from outside; if the parser lacks these features, a warning is logged and the
		// reader is still used.
		final SAXReader reader = new SAXReader();
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			LOGGER.warn("could not disable external entities!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
		}
		return reader;
	}

	/**
	 * Loads an XML-document from the passed character-stream.
	 * 
	 * @param document
	 *            the XML-document
	 * @return the document
	 * @throws DocumentException
	 */
	public static Document loadDocument(Reader document) throws DocumentException {
		final SAXReader reader = createSaxReader();
		return reader.read(document);
	}

	/**
	 * Loads an XML-document from the passed input-stream.
	 * 
	 * @param document
	 *            the XML-document
	 * @return the document
	 * @throws DocumentException
	 */
	public static Document loadDocument(InputStream document) throws DocumentException {
		final SAXReader reader = createSaxReader();
		return reader.read(document);
	}

	/**
	 * Loads an XML-document from a resource.
	 * 
	 * @param name
	 *            the name of the resource (can be obtained by
	 *            <code>class.getResource(name)</code>)
	 * @return the document
	 * @throws DocumentException
	 */
	public static Document loadDocumentFromResource(String name) throws DocumentException {
		// A missing resource gives a null stream, which is passed straight to the reader.
		return loadDocument(OpenEstateUtils.class.getResourceAsStream(name));
	}

	/**
	 * Loads an XML-document from a string.
	 * 
	 * @param xml
	 *            the XML-document as string
	 * @return the document
	 * @throws DocumentException
	 */
	public static Document loadDocumentFromXmlString(String xml) throws DocumentException {
		return loadDocument(new StringReader(xml));
	}

	/**
	 * Loads info about translators for all languages.
	 * 
	 * @return the translator-information for all languages (sorted by
	 *         language-code)
	 * @throws IOException
	 */
	public static Map<String, OpenEstateTranslator> loadTranslatorsByLanguage() throws IOException {
		final Properties props = new Properties();
		InputStream input = null;
		try {
			input = OpenEstateUtils.class.getResourceAsStream(RESOURCE_PATH
					+ "translators.properties");
			props.load(input);
		} finally {
			// The stream is closed even if load() throws.
			if (input != null)
				input.close();
		}

		// TreeMap keeps the locales sorted by their string form, so the result is sorted by
		// language code.
		Map<String, Locale> locales = new TreeMap<String, Locale>();
		final Enumeration<?> keys = props.propertyNames();
		while (keys.hasMoreElements()) {
			final String key = (String) keys.nextElement();
			if (!key.startsWith("translator."))
				continue;
			// The key "translator.<locale>.<property>" yields the locale part split at "_".
			final String[] parts = key.split("\\.")[1].split("_");
			Locale locale = null;
			if (parts.length == 1)
				locale = new Locale(parts[0]);
			else if (parts.length == 2)
				locale = new Locale(parts[0], parts[1]);
			else if (parts.length > 2)
				locale = new Locale(parts[0], parts[1], parts[2]);
			else {
				LOGGER.warn("cant load locale from key!");
				LOGGER.warn("> " + key);
				continue;
			}
			locales.put(locale.toString(), locale);
		}

		final Map<String, OpenEstateTranslator> translations = new TreeMap<String, OpenEstateTranslator>();
		// Name and link may be null when the property is missing for a locale.
		for (Map.Entry<String, Locale> entry : locales.entrySet()) {
			final String name = props.getProperty("translator." + entry.getKey() + ".name");
			final String link = props.getProperty("translator." + entry.getKey() + ".link");
			translations.put(entry.getKey(), new OpenEstateTranslator(name, link, entry.getValue()));
		}

		return translations;
	}

	/**
	 * Initializes some OpenEstate classes.
	 */
	public static void init() {
		// already initialized?
		if (initialized)
			return;
		// The flag is set before init runs, so a recursive call during init returns at once; the
		// check is not synchronized.
		initialized = true;
		OpenEstateAttribGroups.init();
	}

	/**
	 * Converts an underscore-string to a CamelCase-string.
	 * 
	 * @param text
	 *            the String to convert
	 * @return the CamelCase-string
	 */
	public static String makeCamelCase(String text) {
		if (text == null)
			return null;

		// Each "_"-separated part is converted on its own, e.g. "WARM_MIETE" becomes "WarmMiete".
		if (text.contains("_")) {
			final StringBuilder result = new StringBuilder();
			final String[] parts = text.split("_");
			for (String part : parts) {
				result.append(makeCamelCase(part));
			}
			return result.toString();
		}

		// The first character is upper-cased and the rest lower-cased; an empty part (from "__")
		// throws.
		return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
	}

	/**
	 * Converts a CamelCase-string to an underscore-string.
	 * 
	 * @param text
	 *            the string to convert
	 * @return the underscore-string
	 */
	public static String makeUnCamelCase(String text) {
		if (text == null)
			return null;

		final StringBuilder result = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			final String s = String.valueOf(text.charAt(i));
			// An underscore is inserted before every character whose lower-case form differs,
			// never before the first; e.g. "WarmMiete" becomes "WARM_MIETE".
			if (i > 0 && !s.toLowerCase().equals(s))
				result.append('_');
			result.append(s.toUpperCase());
		}
		return result.toString();
	}

	/**
	 * Parses a date from a text.
	 * 
	 * @param text
	 *            the text containing the date
	 * 
	 * @return the parsed date
	 * @throws ParseException
	 */
	public static Date parseDate(String text) throws ParseException {
		// Patterns are tried in order with strict parsing, so invalid days such as 31.02. are
		// rejected; blank text gives null.
		return (StringUtils.isBlank(text) ? null : DateUtils.parseDateStrictly(text.trim(), new String[] { "dd.MM.yyyy", "dd.MM.yy",
				"dd/MM/yyyy", "dd/MM/yy", "dd-MM-yyyy", "dd-MMM-yyyy", "yyyy-MM-dd",
				"yyyy/MM/dd", "yyyy-D", "MMM yyyy", "MMMMM yyyy" }));
	}

	/**
	 * Parses a date and time from a text.
	 * 
	 * @param text
	 *            the text containing the date and time
	 * 
	 * @return the parsed date and time
	 * @throws ParseException
	 */
	public static Date parseDateTime(String text) throws ParseException {
		return (StringUtils.isBlank(text) ? null : DateUtils.parseDateStrictly(text
				.trim(), new String[] { "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm" }));
	}

	/**
	 * Parses a text and replaces line-breaks '<br/>' with '\n'.
	 * 
	 * @param text
	 *            the text to convert
	 * 
	 * @return the converted text
	 */
	public static String parseString(String text) {
		// Matches "<br>", "<br/>" and "<br />" in any case.
		final Matcher matcher = Pattern.compile("<br\\s*/?>", Pattern.CASE_INSENSITIVE).matcher(
				text);
		// Without a match the original instance is returned unchanged.
		if (!matcher.find())
			return text;
		return matcher.replaceAll("\n");
	}

	/**
	 * Parses a time from a text.
	 * 
	 * @param text
	 *            the text containing the time
	 * 
	 * @return the parsed time
	 * @throws ParseException
	 */
	public static Date parseTime(String text) throws ParseException {
		return (StringUtils.isBlank(text) ? null : DateUtils.parseDateStrictly(text.trim(),
				new String[] { "HH:mm:ss", "HH:mm" }));
	}

	/**
	 * Gives the content of a resources-file.
	 * 
	 * @param file
	 *            the name of the resource in the system-classpath (without a
	 *            preceding slash)
	 * @return the content
	 */
	public static String readResource(String file) throws IOException {
		BufferedReader reader = null;
		InputStream stream = null;
		try {
			// The system class loader is used, so the name must not start with a slash.
			stream = ClassLoader.getSystemResourceAsStream(file);
			if (stream == null)
				throw new IOException("resource '" + file + "' not found!");

			final StringBuilder buffer = new StringBuilder();
			reader = new BufferedReader(new InputStreamReader(stream));
			// Every line gets the platform line separator appended, including the last one.
			while (reader.ready())
				buffer.append(reader.readLine()).append(SystemUtils.LINE_SEPARATOR);

			return buffer.toString();
		} finally {
			if (stream != null)
				stream.close();
			if (reader != null)
				reader.close();
		}
	}

	/**
	 * Stores an instance of {@link OpenEstateAttrib} in the global attribute
	 * list.
	 * 
	 * @param attrib
	 *            the attribute
	 */
	public static void registerAttrib(OpenEstateAttrib attrib) {
		// A later attribute with the same key replaces the earlier one.
		attributes.put(attrib.getKey(), attrib);
	}

	/**
	 * Serializes a string for <i>xml</i>, <i>html</i> and <i>sql</i>.
	 * <p>
	 * Line-breaks will be replaced with the <i>serialization-line-break</i>
	 * (defined by {@link #getSerializationLineBreak()}).
	 * 
	 * @param value
	 *            the string-value
	 * @return the serialized value
	 */
	public static String serializeString(String value) {
		return serializeString(value, getSerializationLineBreak());
	}

	/**
	 * Serializes a string for <i>xml</i>, <i>html</i> and <i>sql</i>.
	 * <p>
	 * Line-breaks will be replaced with <code>&lt;br/&gt;</code>.
	 * 
	 * @param value
	 *            the string-value
	 * @param lineBreak
	 *            a user-defined line-break
	 * @return the serialized value
	 */
	public static String serializeString(String value, String lineBreak) {
		if (value == null)
			return null;
		// A null break falls back to the HTML tag, matching the default used by serializeToXML().
		if (lineBreak == null)
			lineBreak = "<br/>";

		// MULTILINE makes ^ and $ match at every line boundary, so each find() yields one line
		// without its terminator; lines are joined with lineBreak and no break follows the last
		// line, as hitEnd() is only true once the input is exhausted.
		final Matcher matcher = Pattern.compile("^(.*)$", Pattern.MULTILINE).matcher(value.trim());
		final StringBuilder buffer = new StringBuilder();
		while (matcher.find()) {
			buffer.append(matcher.group());
			if (!matcher.hitEnd())
				buffer.append(lineBreak);
		}
		// The input was already trimmed, so only a trailing lineBreak made of whitespace could be
		// removed here.
		return buffer.toString().trim();
	}

	/**
	 * Serializes an XML-element to a stream.
	 * 
	 * @param element
	 *            the XML-element
	 * @param writer
	 *            the character stream
	 * @param formatted
	 *            <b>true</b> to call {@link OutputFormat#createPrettyPrint()}
	 *            otherwise call {@link OutputFormat#createCompactFormat()}
	 * @see #OPENESTATE_ENCODING
	 */
	public static void serializeToXML(SerializableXmlElement element, Writer writer,
			boolean formatted) throws IOException, DocumentException {
		serializeToXML(element, writer, formatted, OPENESTATE_ENCODING, null);
	}

	/**
	 * Serializes an XML-element to a character stream.
	 * 
	 * @param element
	 *            the XML-element
	 * @param writer
	 *            the character stream
	 * @param formatted
	 *            <b>true</b> to call {@link OutputFormat#createPrettyPrint()}
	 *            otherwise call {@link OutputFormat#createCompactFormat()}
	 * @param encoding
	 *            the encoding
	 * @see #serializeToXML(SerializableXmlElement, Writer, boolean, String,
	 *      String)
	 */
	public static void serializeToXML(SerializableXmlElement element, Writer writer,
			boolean formatted, String encoding) throws IOException, DocumentException {
		serializeToXML(element, writer, formatted, encoding, null);
	}

	/**
	 * Serializes an XML-element to a character stream.
	 * 
	 * @param element
	 *            the XML-element
	 * @param writer
	 *            the character stream
	 * @param formatted
	 *            <b>true</b> to call {@link OutputFormat#createPrettyPrint()}
	 *            otherwise call {@link OutputFormat#createCompactFormat()}
	 * @param encoding
	 *            the encoding
	 * @param lineBreak
	 *            a user-defined line-break
	 * @see #serializeString(String, String) serializeString(value, lineBreak)
	 */
	public synchronized static void serializeToXML(SerializableXmlElement element, Writer writer,
			boolean formatted, String encoding, String lineBreak) throws IOException,
			DocumentException {
		final Document doc = DocumentFactory.getInstance().createDocument(encoding);
		// The line-break is held in a static field only while the element serializes itself, so
		// nested calls to serializeString() without an explicit break pick it up; the method is
		// synchronized so that concurrent serializations cannot overwrite each other's value.
		serializationLineBreak = (lineBreak != null ? lineBreak : "<br/>");
		element.serializeToXml(doc);
		// Reset right after serialization, so serializeString(value) called outside this method
		// falls back to "<br/>" again.
		serializationLineBreak = null;
		final OutputFormat format = (formatted ? OutputFormat.createPrettyPrint()
				: OutputFormat.createCompactFormat());
		// The encoding is set both on the document and on the output format, so the XML
		// declaration matches the written output.
		format.setEncoding(encoding);
		final org.dom4j.io.XMLWriter output = new org.dom4j.io.XMLWriter(writer, format);
		output.write(doc);
		output.flush();
	}

	/**
	 * Translates a term.
	 * <p>
	 * This method uses the current default-locale.
	 * 
	 * @param key
	 *            the key of the term
	 * @return the matching translation
	 */
	public static String translate(String key) {
		return translate(key, null, Locale.getDefault());
	}

	/**
	 * Translates a term.
	 * <p>
	 * This method uses the current default-locale.
	 * 
	 * @param key
	 *            the key of the term
	 * @param defaultValue
	 *            gives the default, if the translation fails
	 * @return the matching translation
	 */
	public static String translate(String key, String defaultValue) {
		return translate(key, defaultValue, Locale.getDefault());
	}

	/**
	 * Translates a term.
	 * 
	 * @param key
	 *            the key of the term
	 * @return the matching translation
	 */
	public static String translate(String key, Locale locale) {
		return translate(key, null, locale);
	}

	/**
	 * Translates a term.
	 * 
	 * @param key
	 *            the key of the term
	 * @param defaultValue
	 *            gives the default, if the translation fails
	 * @return the matching translation
	 */
	public static String translate(String key, String defaultValue, Locale locale) {
		// The default value is returned when the bundle or key is missing; getResources() may
		// return null, which is caught as well.
		String result = defaultValue;
		try {
			result = getResources(locale).getString(key);
		} catch (Exception e) {
			LOGGER.warn("could not translate");
			LOGGER.warn("> " + key);
			if (locale != null)
				LOGGER.warn("> locale " + locale);
			LOGGER.warn("> " + e.getLocalizedMessage());
		}
		return result;
	}

	/**
	 * Translates an action.
	 * <p>
	 * This method uses the current default-locale.
	 * 
	 * @param name
	 *            the constant of the action
	 * @return the matching translation
	 */
	public static String translateAction(String name) {
		return translateAction(name, Locale.getDefault());
	}

	/**
	 * Translate an action.
	 * 
	 * @param name
	 *            the constant of the action
	 * @return the matching translation
	 */
	public static String translateAction(String name, Locale locale) {
		return translate("ACTION." + name, locale);
	}

	/**
	 * Translates an attachment-constant.
	 * <p>
	 * This method uses the current default-locale.
	 * 
	 * @param name
	 *            the constant of the attachment
	 * @return the matching translation
	 */
	public static String translateAttachment(String name) {
		return translateAttachment(name, Locale.getDefault());
	}

	/**
	 * Translate an attachment-constant.
	 * 
	 * @param name
	 *            the constant of the attachment
	 * @return the matching translation
	 */
	public static String translateAttachment(String name, Locale locale) {
		return translate("ATTACHMENT." + name, locale);
	}

	/**
	 * Translates an attribute-group-constant.
	 * <p>
	 * This method uses the current default-locale.
	 * 
	 * @param group
	 *            the constant of the attribute-group
	 * @return the matching translation
	 */
	public static String translateAttribute(String group) {
		return translateAttribute(group, Locale.getDefault());
	}

	/**
	 * Translates an attribute-group-constant.
	 * 
	 * @param group
	 *            the constant of the attribute-group
	 * @return the matching translation
	 */
	public static String translateAttribute(String group, Locale locale) {
		return translate("ATTRIBUTE." + group, locale);
	}

	/**
	 * Translates an attribute-constant.
	 * <p>
	 * This method uses the current default-locale.
	 * 
	 * @param group
	 *            the constant of the attribute-group
	 * @param name
	 *            the constant of the attribute
	 * @return the matching translation
	 */
	public static String translateAttribute(String group, String name) {
		return translateAttribute(group, name, Locale.getDefault());
	}

	/**
	 * Translates an attribute-constant.
	 * 
	 * @param group
	 *            the constant of the attribute-group
	 * @param name
	 *            the constant of the attribute
	 * @return the matching translation
	 */
	public static String translateAttribute(String group, String name, Locale locale) {
		return translate("ATTRIBUTE." + group + "." + name, locale);
	}

	/**
	 * Translates an attribute-constant.
	 * <p>
	 * This method uses the current default-locale.
	 * 
	 * @param group
	 *            the constant of the attribute-group
	 * @param name
	 *            the constant of the attribute
	 * @param sub
	 *            the constant of the sub-value
	 * @return the matching translation
	 */
	public static String translateAttribute(String group, String name, String sub) {
		return translateAttribute(group, name, sub, Locale.getDefault());
	}

	/**
	 * Translates an attribute-constant.
	 * 
	 * @param group
	 *            the constant of the attribute-group
	 * @param name
	 *            the constant of the attribute
	 * @param sub
	 *            the constant of the sub-value
	 */
	public static String translateAttribute(String group, String name, String sub, Locale locale) {
		return translate("ATTRIBUTE." + group + "." + name + "." + sub, locale);
	}

	/**
	 * Translates an attribute-group-constant with a special view for a given
	 * country.
	 * 
	 * @param group
	 *            the constant of the attribute-group
	 * @param locale
	 *            the given locale
	 * @param country
	 *            the given country
	 * @return the matching translation
	 */
	public static String translateAttributeByCountry(String group, Locale locale, String country) {
		// The country is not used; this gives the same result as translateAttribute(group,
		// locale).
		return translateAttribute(group, locale);
	}

	/**
	 * Translates an attribute-constant with a special view for a given country.
	 * 
	 * @param group
	 *            the constant of the attribute-group
	 * @param name
	 *            the constant of the attribute
	 * @param locale
	 *            the given locale
	 * @param country
	 *            the given country
	 * @return the matching translation
	 */
	public static String translateAttributeByCountry(String group, String name, Locale locale,
			String country) {
		// Only German texts for Italian estates get their own term for "HAUSGELD"; all other
		// combinations use the normal translation.
		if ("it".equalsIgnoreCase(country) && locale != null && "PREISE".equals(group)
				&& "HAUSGELD".equals(name)
				&& Locale.GERMAN.getLanguage().equalsIgnoreCase(locale.getLanguage())) {
			return "Kondominiumsspesen";
		}
		return translateAttribute(group, name, locale);
	}

	/**
	 * Translates an attribute-constant with a special view for a given country.
	 * 
	 * @param group
	 *            the constant of the attribute-group
	 * @param name
	 *            the constant of the attribute
	 * @param sub
	 *            the constant of the sub-value
	 * @param locale
	 *            the given locale
	 * @param country
	 *            the given country
	 * @return the matching translation
	 */
	public static String translateAttributeByCountry(String group, String name, String sub,
			Locale locale, String country) {
		return translateAttribute(group, name, sub, locale);
	}

	/**
	 * Translates a constant.
	 * <p>
	 * This method uses the current default-locale.
	 * 
	 * @param name
	 *            the constant
	 * @return the matching translation
	 */
	public static String translateConst(String name) {
		return translateConst(name, Locale.getDefault());
	}

	/**
	 * Translates a constant.
	 * 
	 * @param name
	 *            the constant
	 * @return the matching translation
	 */
	public static String translateConst(String name, Locale locale) {
		return translate("CONST." + name, locale);
	}

	/**
	 * Translates an estate-constant.
	 * <p>
	 * This method uses the current default-locale.
	 * 
	 * @param name
	 *            the constant of the estate
	 * @return the matching translation
	 */
	public static String translateEstate(String name) {
		return translateEstate(name, Locale.getDefault());
	}

	/**
	 * Translates an estate-constant.
	 * 
	 * @param name
	 *            the constant of the estate
	 * @return the matching translation
	 */
	public static String translateEstate(String name, Locale locale) {
		return translate("ESTATE." + name, locale);
	}

	public static String writeEstateEnergyCertificate(EstateImpl estate) {
		return writeEstateEnergyCertificate(estate, null, null);
	}

	public static String writeEstateEnergyCertificate(EstateImpl estate, Locale locale) {
		return writeEstateEnergyCertificate(estate, locale, null);
	}

	/**
	 * Gives a html-representation of an estate-energy-certificate.
	 * 
	 * @param estate
	 *            the estate
	 * @param locale
	 *            the locale used to translate the html-content
	 * @param lineBreak
	 *            the line-break (or <b>null</b> for system-default)
	 * @return the imprinted energy certificate
	 */
	public static String writeEstateEnergyCertificate(EstateImpl estate, Locale locale,
			String lineBreak) {
		if (estate == null)
			return null;

		final OpenEstateType type = estate.getType();
		// Only types that know the certificate attribute get any output.
		if (type == null || !type.hasAttrib("ENERGIEPASS", "VORHANDEN")) {
			return null;
		}

		locale = (locale != null ? locale : Locale.getDefault());
		lineBreak = (lineBreak != null ? lineBreak : SystemUtils.LINE_SEPARATOR);

		final StringBuilder html = new StringBuilder();
		final ValueImpl ecAvailable = estate.getAttribute("ENERGIEPASS", "VORHANDEN");
		// A missing value is treated like "available"; only an explicit Boolean.FALSE skips the
		// certificate details.
		if (ecAvailable == null || !Boolean.FALSE.equals(ecAvailable.getValueObject())) {
			final String[] attribs = OpenEstateAttribsEnergiepass.getValues();
			for (String attrib : attribs) {
				// The availability flag is not itself listed.
				if ("VORHANDEN".equals(attrib))
					continue;
				writeEstateEnergyCertificateValue(html, estate.getAttribute("ENERGIEPASS", attrib), locale,
						lineBreak, estate.getCurrency());
			}
		}

		// Nothing written means no certificate values; heating and year of construction are only
		// added when certificate values exist.
		if (html.length() < 1) {
			html.append(lineBreak);
			html.append(translateConst("NO_ENERGY_CERTIFICATE", locale));
		} else {
			writeEstateEnergyCertificateValue(html, estate.getAttribute("AUSSTATTUNG", "HEIZUNGSART"), locale,
					lineBreak, estate.getCurrency());
			writeEstateEnergyCertificateValue(html, estate.getAttribute("AUSSTATTUNG", "BEFEUERUNG"), locale,
					lineBreak, estate.getCurrency());
			writeEstateEnergyCertificateValue(html, estate.getAttribute("ZUSTAND", "BAUJAHR"), locale,
					lineBreak, estate.getCurrency());
		}

		final String header = StringUtils.trimToNull(translateAttribute("ENERGIEPASS", locale));
		if (header != null) {
			// The header is inserted in front afterwards, upper-cased with the given locale.
			html.insert(0, StringUtils.upperCase(header, locale) + lineBreak);
		}

		return StringUtils.trimToNull(html.toString());
	}

	private static void writeEstateEnergyCertificateValue(StringBuilder html, ValueImpl value,
			Locale locale, String lineBreak, Currency ecfc) {
		// Missing attributes are skipped, so no empty entries appear.
		if (value == null)
			return;
		html.append(lineBreak);
		html.append("- ");
		html.append(translateAttribute(value.getGroupName(), value.getAttribName(), locale));
		html.append(": ");
		html.append(value.writeValue(locale, ecfc));
	}

	/**
	 * Converts an exception to a string.
	 * 
	 * @param error
	 *            the exception
	 * @return the exception-text
	 */
	public static String writeException(Throwable error) {
		final StringWriter writer = new StringWriter();
		// The whole stack trace, including causes, is returned as text; a null error throws.
		error.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}

}
