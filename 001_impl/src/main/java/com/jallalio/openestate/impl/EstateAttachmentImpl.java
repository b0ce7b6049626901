package com.jallalio.openestate.impl;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * A single estate-attachment.
 * 
 * This class is NOT synchronized and can throw unchecked runtime exceptions.
 * 
 */
public class EstateAttachmentImpl extends AbstractImplItem implements SerializableXmlType {

	/**
	 * your logging component.
	 */
	private static final Logger LOGGER = Logger.getLogger(EstateAttachmentImpl.class);
	
	/** Xml-encoder and decoder (used for to serialize the files) */
	private static final Base64 BASE64 = new Base64();
	
	/** US-ASCII character encoding */
	private static final Charset US_ASCII = Charset.forName("US-ASCII");

	/** Bitmap image. */
	public static final String MIME_BMP = "image/bmp";

	/** Gif image. */
	public static final String MIME_GIF = "image/gif";

	/** Jpeg image. */
	public static final String MIME_JPG = "image/jpeg";

	/** Portable document format. */
	public static final String MIME_PDF = "application/pdf";

	/** Portable Network Graphics. */
	public static final String MIME_PNG = "image/png";

	/** Defines the attachment as normal picture. */
	public static final String TYPE_IMAGE = "IMAGE";

	/** Defines the attachment as picture of the estate's insight. */
	public static final String TYPE_IMAGE_INNER_VIEW = "IMAGE_INNER_VIEW";

	/** Defines the attachment as picture of the estate's outside. */
	public static final String TYPE_IMAGE_OUTER_VIEW = "IMAGE_OUTER_VIEW";

	/** Defines the attachment as ground plan. */
	public static final String TYPE_IMAGE_GROUNDPLAN = "IMAGE_GROUNDPLAN";

	/** Defines the attachment as picture of the estate's geo location. */
	public static final String TYPE_IMAGE_MAP = "IMAGE_MAP";

	/** Defines the attachment as panorama picture. */
	public static final String TYPE_IMAGE_PANORAMA = "IMAGE_PANORAMA";

	/** Xml-Attribute for the attachment's title. */
	@Deprecated
	private static final String XML_ATTRIB_TITLE = "Title";

	/** Xml-Attribute for the attachment's mime-type. */
	private static final String XML_ATTRIB_MIME_TYPE = "MimeType";

	/** Xml-Attribute for the attachment state (visible to the public or not). */
	private static final String XML_ATTRIB_PUBLISHED = "Published";

	/** Xml-Attribute for the attachment's type. */
	private static final String XML_ATTRIB_TYPE = "Type";

	/** Xml-element for the attachment title. */
	private static final String XML_ELEMENT_TITLE = "Title";

	/** Xml-element for the attachment title text. */
	private static final String XML_ELEMENT_TITLE_TEXT = "Text";

	/** Xml-element for the attachment title line language attribute. */
	private static final String XML_ELEMENT_TITLE_LANGUAGE = "Language";

	/** Xml-element for the attachment as base64 string. */
	private static final String XML_ELEMENT_BASE64 = "Base64";

	/** Xml-element for the attachment as file name. */
	private static final String XML_ELEMENT_NAME = "Name";

	/** Xml-element for the attachment as URL. */
	private static final String XML_ELEMENT_URL = "URL";

	/** Xml-element for custom-values. */
	private static final String XML_ELEMENT_VALUES = "CustomValues";

	/** Contains the titles, mapped to ISO-639-1 language codes. */
	private Map<String, String> titles;

	/** The additional custom-values of this attachment. */
	private CustomValuesImpl customValues = new CustomValuesImpl();

	/**
	 * Creates a new attachment.
	 */
	public EstateAttachmentImpl() {
		// HashMap keeps no order, so titles are serialized in no fixed language order.
		this.titles = new HashMap<String, String>();
	}

	/**
	 * Gets the additional custom-values of this attachment.
	 * 
	 * @return the additional custom-values
	 */
	public CustomValuesImpl getCustomValues() {
		return this.customValues;
	}

	/**
	 * Gets the file as binary data.
	 * 
	 * @return binary data
	 */
	public byte[] getFileAsBase64() {
		return (byte[]) this.getValue(XML_ELEMENT_BASE64);
	}

	/**
	 * Gets the file as accessible system-file.
	 * 
	 * @return system-file
	 */
	public String getFileAsName() {
		return (String) this.getValue(XML_ELEMENT_NAME);
	}

	/**
	 * Gets the file as URL.
	 * 
	 * @return URL
	 */
	public URL getFileAsUrl() {
		return (URL) this.getValue(XML_ELEMENT_URL);
	}

	/**
	 * Gets the MimeType of the attached file.
	 * 
	 * @return the MimeType of the attached file
	 */
	public String getMimeType() {
		return (String) this.getValue(XML_ATTRIB_MIME_TYPE);
	}

	/**
	 * Gets the attachment's default title.
	 * 
	 * @see OpenEstateUtils#DEFAULT_LOCALE
	 * @see #getTitleLanguages()
	 * @see #getTitle(String)
	 * @return the default title, <code>null</code> if none
	 */
	public String getTitle() {
		return this.getTitle(OpenEstateUtils.DEFAULT_LOCALE);
	}

	/**
	 * Gets the attachment's title for a specific locale.
	 * 
	 * @see #getTitleLanguages()
	 * @see #getTitle(String)
	 * @return the attachment's title, <code>null</code> if none
	 */
	public String getTitle(Locale locale) {
		// A null locale throws a NullPointerException here.
		return this.getTitle(locale.getLanguage());
	}

	/**
	 * Gets the attachment's title for a specific ISO-639-1 language code.
	 * 
	 * @see #getTitleLanguages()
	 * @param language
	 *            a language code, like "en" or "de"
	 * @return the title for the preferred language, <code>null</code> if none
	 */
	public String getTitle(String language) {
		if (language != null && this.titles.containsKey(language)) {
			return this.titles.get(language);
		} else {
			return null;
		}
	}

	/**
	 * Gets all language codes fore that a title is available. The codes are not
	 * sorted!
	 * 
	 * @see #getTitle(String)
	 * @return the language codes for chich a title is available
	 */
	public Collection<String> getTitleLanguages() {
		// The live key set is returned; removing from it removes titles.
		return this.titles.keySet();
	}

	/**
	 * Gets the attachment's type.
	 * 
	 * @return the type
	 */
	public String getType() {
		return (String) this.getValue(XML_ATTRIB_TYPE);
	}

	/**
	 * Gets a list of all available file-types.
	 * 
	 * @see #TYPE_IMAGE
	 * @see #TYPE_IMAGE_GROUNDPLAN
	 * @see #TYPE_IMAGE_INNER_VIEW
	 * @see #TYPE_IMAGE_OUTER_VIEW
	 * @see #TYPE_IMAGE_MAP
	 * @see #TYPE_IMAGE_PANORAMA
	 * @return all available file-types
	 */
	public static String[] getTypes() {
		return new String[] {
			TYPE_IMAGE,
			TYPE_IMAGE_INNER_VIEW,
			TYPE_IMAGE_OUTER_VIEW,
			TYPE_IMAGE_GROUNDPLAN,
			TYPE_IMAGE_MAP,
			TYPE_IMAGE_PANORAMA
		};
	}

	/**
	 * Checks if the file is stored as binary data.
	 * 
	 * @return <code>true</code> if it is binary data
	 */
	public boolean isBase64() {
		// The three file forms exclude each other because every setFile clears the other two.
		return (this.getValue(XML_ELEMENT_BASE64) != null);
	}

	/**
	 * Checks if the file is stored as name of an accessible system-file.
	 * 
	 * @return <code>true</code> if it is a system-file
	 */
	public boolean isName() {
		return (this.getValue(XML_ELEMENT_NAME) != null);
	}

	/**
	 * Checks, if the attachment is publicly visible.
	 * 
	 * @see #XML_ATTRIB_PUBLISHED
	 * @return <code>true</code> if the attachment is publicly visible
	 */
	public boolean isPublished() {
		Object value = this.getValue(XML_ATTRIB_PUBLISHED);
		// A missing flag counts as published.
		return (value != null ? Boolean.TRUE.equals(value) : true);
	}

	/**
	 * Checks if the file is stored as URL.
	 * 
	 * @return <code>true</code> if it is a URL
	 */
	public boolean isUrl() {
		return (this.getValue(XML_ELEMENT_URL) != null);
	}

	/**
	 * Read attachment-data from a xml-element.
	 * 
	 * @param element
	 *            the xml-element to read data from
	 */
	public void readFromXml(Element element) throws DocumentException {
		if (element == null) return;
		// The deprecated Title attribute is read before the Title elements, so per-language titles
		// override it for the same language.
		this.setMimeType(this.selectAttribute(element, XML_ATTRIB_MIME_TYPE));
		this.setType(this.selectAttribute(element, XML_ATTRIB_TYPE));
		// A missing or unreadable attribute is stored as true by setPublished.
		this.setPublished(this.selectAttributeAsBoolean(element, XML_ATTRIB_PUBLISHED));
		// A missing Title attribute makes setTitle remove the default-language title, which the
		// loop below can set again.
		this.setTitle(this.selectAttribute(element, XML_ATTRIB_TITLE));
		for (Node node : this.selectChildElements(element)) {
			String value = node.getStringValue();
			if (XML_ELEMENT_TITLE.equals(node.getName()) && value != null) {
				for (Node subNode : this.selectChildElements((Element) node)) {
					if (!XML_ELEMENT_TITLE_TEXT.equals(subNode.getName())) continue;
					String language = this.selectAttribute((Element) subNode, XML_ELEMENT_TITLE_LANGUAGE);
					String titleValue = subNode.getStringValue();
					// Text elements without a two-letter language are skipped, because setTitle
					// would reject them.
					if (language != null && language.length() == 2) {
						if (titleValue != null && titleValue.trim().length() > 0) {
							this.setTitle(StringEscapeUtils.unescapeHtml(titleValue.trim()), language);
						} else {
							// A blank title removes an existing entry for that language.
							this.setTitle(null, language);
						}
					}
				}
			} else if (XML_ELEMENT_BASE64.equals(node.getName()) && value != null) {
				try {
					// Leading and trailing whitespace is trimmed before decoding.
					byte[] decodedBase64 = BASE64.decode(value.trim().getBytes(US_ASCII.name()));
					this.setFile(decodedBase64);
				} catch (Exception ex) {
					throw new DocumentException("could not encode base64: " + ex.getLocalizedMessage(), ex);
				}
			} else if (XML_ELEMENT_NAME.equals(node.getName()) && value != null) {
				this.setFile(value.trim());
			} else if (XML_ELEMENT_URL.equals(node.getName()) && value != null) {
				try {
					this.setFile(new URL(value.trim()));
				} catch (MalformedURLException ex) {
					// An invalid URL clears every file form, then the problem is logged rather
					// than thrown.
					this.setFile((String)null);
					LOGGER.warn("invalid attachment-url!");
					LOGGER.warn("> " + value.toString());
					LOGGER.warn("> " + ex.getLocalizedMessage());
				}
			} else if (XML_ELEMENT_VALUES.equals(node.getName())) {
				// The whole custom-value set is replaced by the content of this element.
				this.customValues.readFromXml((Element) node);
			}
		}
	}

	public void serializeToXml(Element element) throws DocumentException {
		if (element == null) return;
		// Published is always written, with true as the default.
		element.addAttribute(XML_ATTRIB_MIME_TYPE, this.getMimeType());
		element.addAttribute(XML_ATTRIB_PUBLISHED, String.valueOf(this.isPublished()));
		if (this.getType() != null) {
			element.addAttribute(XML_ATTRIB_TYPE, this.getType());
		}
		// A Title element is written even when there are no titles.
		Element titlesElement = element.addElement(XML_ELEMENT_TITLE);
		for (String language : this.titles.keySet()) {
			Element titleElement = titlesElement.addElement(XML_ELEMENT_TITLE_TEXT);			
			titleElement.addAttribute(XML_ELEMENT_TITLE_LANGUAGE, language);
			String code = this.titles.get(language);
			// Single-line titles go out as escaped text; multi-line titles go out as CDATA after
			// HTML unescaping.
			if (!code.contains("\n") && !code.contains("\r")) {
				titleElement.setText(code);
			} else {
				titleElement.addCDATA(StringEscapeUtils.unescapeHtml(code));
			}
		}
		if (this.isBase64()) {
			// Base64 output holds only ASCII characters, so decoding the bytes as US-ASCII is
			// lossless.
			byte[] bytes = BASE64.encode(this.getFileAsBase64());
			String base64 = US_ASCII.decode(ByteBuffer.wrap(bytes)).toString();
			element.addElement(XML_ELEMENT_BASE64).setText(base64);
		} else if (this.isName()) {
			element.addElement(XML_ELEMENT_NAME).setText(this.getFileAsName());
		} else if (this.isUrl()) {
			element.addElement(XML_ELEMENT_URL).setText(this.getFileAsUrl().toString());
		}
		// The CustomValues element is left out when there are no values at all.
		if (!this.customValues.getValueMap().isEmpty()) {
			this.customValues.serializeToXml(element.addElement(XML_ELEMENT_VALUES));
		}
	}

	/**
	 * Sets the file to store as binary data.
	 * 
	 * @param data
	 *            binary data
	 */
	public void setFile(byte[] data) {
		this.putValue(XML_ELEMENT_BASE64, data);
		this.putValue(XML_ELEMENT_NAME, null);
		this.putValue(XML_ELEMENT_URL, null);
	}

	/**
	 * Sets the file to store as name of an accessible system-file.
	 * 
	 * @param name
	 *            file name
	 */
	public void setFile(String name) {
		this.putValue(XML_ELEMENT_BASE64, null);
		this.putValue(XML_ELEMENT_NAME, name);
		this.putValue(XML_ELEMENT_URL, null);
	}

	/**
	 * Sets the file to store as URL.
	 * 
	 * @param url
	 *            URL
	 */
	public void setFile(URL url) {
		this.putValue(XML_ELEMENT_BASE64, null);
		this.putValue(XML_ELEMENT_NAME, null);
		this.putValue(XML_ELEMENT_URL, url);
	}

	/**
	 * Sets the MimeType of the attached file.
	 * 
	 * @param type
	 *            the MimeType of the attached file
	 */
	public void setMimeType(String type) {
		this.putValue(XML_ATTRIB_MIME_TYPE, type);
	}

	/**
	 * Sets a boolean, that indicates whether the attachment is publicly visible
	 * or not.
	 * 
	 * @param value
	 *            the new state
	 */
	public void setPublished(Boolean value) {
		// A null value is stored as true, matching the default in isPublished.
		this.putValue(XML_ATTRIB_PUBLISHED, value != null ? value : Boolean.TRUE);
	}

	/**
	 * Sets the attachment's title for the default language. The given string
	 * may have multiple lines and should be in plain text format. It should not
	 * contain any markup (like html).
	 * 
	 * @param title
	 *            the new title
	 */
	public void setTitle(String title) {
		this.setTitle(title, OpenEstateUtils.DEFAULT_LOCALE);
	}

	/**
	 * Sets the attachment's title for a specific locale. The given string may
	 * have multiple lines and should be in plain text format. It should not
	 * contain any markup (like html). If the <code>title</code> was
	 * <code>null</code> or empty, the current title for the specific
	 * <code>locale</code> will be removed.
	 * 
	 * @param title
	 *            the attachment's new title
	 * @param locale
	 *            the locale for which the title should be set
	 */
	public void setTitle(String title, Locale locale) {
		this.setTitle(title, locale.getLanguage());
	}

	/**
	 * Sets the attachment's title for a specific ISO-639-1 language code. The
	 * given string may have multiple lines and should be in plain text format.
	 * It should not contain any markup (like html). If the <code>title</code>
	 * was <code>null</code> or empty, the current title for the specific
	 * <code>language</code> will be removed.
	 * 
	 * @param title
	 *            the attachment's new title
	 * @param language
	 *            an language code, like "en" or "de"
	 */
	public void setTitle(String title, String language) {
		// Only the trimmed length is checked, so the code is stored with any surrounding
		// whitespace.
		if (language == null || language.trim().length() != 2) {
			throw new IllegalArgumentException("Invalid language!");
		} else if (title == null || title.trim().length() == 0) {
			if (this.titles.containsKey(language)) {
				this.titles.remove(language);
			}
		} else {
			// The title is stored untrimmed.
			this.titles.put(language, title);
		}
	}

	/**
	 * Sets the attachment's type. Unknown types are stored as
	 * <code>null</code>.
	 * 
	 * @param value
	 *            the new type
	 */
	public void setType(String value) {
		if (value == null) {
			this.putValue(XML_ATTRIB_TYPE, null);
		} else {
			boolean check = false;
			for (String type : getTypes()) {
				if (type.equals(value)) {
					check = true;
					break;
				}
			}
			// A value that is not in getTypes() is stored as null instead of raising an exception.
			if (!check) {
				this.putValue(XML_ATTRIB_TYPE, null);
			} else {
				this.putValue(XML_ATTRIB_TYPE, value);
			}
		}
	}

}
