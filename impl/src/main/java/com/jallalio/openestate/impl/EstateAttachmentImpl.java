package com.jallalio.openestate.impl;

import java.net.URI;
import java.net.URL;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of an estate attachment.
 * Accepts the attachment as Base64, Name, or URL.
 */
public class EstateAttachmentImpl extends AbstractImplItem implements SerializableXmlType {
	
	private static final long serialVersionUID = 6606828386569065643L;
	
	/**
	 * Logger: EstateAttachmentImpl.
	 */
	private final static Logger LOGGER = LoggerFactory.getLogger(EstateAttachmentImpl.class);
	
	/**
	 * Shared Base64 decoder/encoder instance.
	 */
	private final static Base64 BASE64 = new Base64();
	
	/**
	 * Shared US-ASCII charset instance.
	 */
	private final static Charset US_ASCII = Charset.forName("US-ASCII");
	
	/**
	 * MIME_BMP: Constant for an Windows Bitmap-Image.
	 */
	public final static String MIME_BMP = "image/bmp";
	
	/**
	 * MIME_GIF: Constant for an CompuServe GIF-Image.
	 */
	public final static String MIME_GIF = "image/gif";
	
	/**
	 * MIME_JPG: Constant for an JPEG image.
	 */
	public final static String MIME_JPG = "image/jpeg";
	
	/**
	 * MIME_PDF: Constant for an Acrobat document.
	 */
	public final static String MIME_PDF = "application/pdf";
	
	/**
	 * MIME_PNG: Constant for an W3C PNG image.
	 */
	public final static String MIME_PNG = "image/png";
	
	/**
	 * XML_ATTRIB_MIME_TYPE.
	 */
	private final static String XML_ATTRIB_MIME_TYPE = "MimeType";
	
	/**
	 * XML_ATTRIB_PUBLISHED.
	 */
	private final static String XML_ATTRIB_PUBLISHED = "Published";
	
	/**
	 * XML_ATTRIB_TYPE.
	 */
	private final static String XML_ATTRIB_TYPE = "Type";
	
	/**
	 * XML_ATTRIB_HASH.
	 */
	private final static String XML_ATTRIB_HASH = "Hash";
	
	/**
	 * XML_ELEMENT_TITLE.
	 */
	private final static String XML_ELEMENT_TITLE = "Title";
	
	/**
	 * XML_ELEMENT_TITLE_TEXT.
	 */
	private final static String XML_ELEMENT_TITLE_TEXT = "Text";
	
	/**
	 * XML_ELEMENT_TITLE_LANGUAGE.
	 */
	private final static String XML_ELEMENT_TITLE_LANGUAGE = "Language";
	
	/**
	 * XML_ELEMENT_BASE64.
	 */
	private final static String XML_ELEMENT_BASE64 = "Base64";
	
	/**
	 * XML_ELEMENT_NAME.
	 */
	private final static String XML_ELEMENT_NAME = "Name";
	
	/**
	 * XML_ELEMENT_URL.
	 */
	private final static String XML_ELEMENT_URL = "URL";
	
	/**
	 * Local storage of attachment titles.
	 */
	private final Map<String, String> titles = new HashMap<String, String>();
	
	/**
	 * EstateAttachmentImpl constructor.
	 */
	public EstateAttachmentImpl() {
	}
	
	/**
	 * Returns the absolute URL of this attachment.<br>
	 * In case of a file name (relative URL), the given absolute base URL is
	 * used.
	 * @param absoluteBaseUrl base URL
	 * @return absolute URL of this attachment.
	 */
	public URI getAbsoluteUrl(String absoluteBaseUrl) {
		// A remote URL wins over a file name; Base64 content has no URL, so it falls through to
		// null.
		if (isUrl()) {
			return getFileAsUrl();
		} else if (isName()) {
			// The base URL must hold non-blank text here, since a blank or null value leaves url
			// null and endsWith fails.
			String url = StringUtils.trimToNull(absoluteBaseUrl);
			if (!url.endsWith("/")) {
				url = url + "/";
			}
			try {
				// Backslashes from a Windows file name become forward slashes so the result parses
				// as a URI path.
				url += FilenameUtils.separatorsToUnix(getFileAsName());
				return new URI(url);
			} catch (URISyntaxException ex) {
				LOGGER.warn("Can't build attachment URL!");
				LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Returns the Base64 encoded file, or <code>null</code> if not encoded.
	 * @return Base64 encoded file, or <code>null</code>
	 */
	public byte[] getFileAsBase64() {
		return (byte[])getValue(XML_ELEMENT_BASE64);
	}
	
	/**
	 * Returns the file name, or <code>null</code> if not available.
	 * @return file name, or <code>null</code>
	 */
	public String getFileAsName() {
		return (String)getValue(XML_ELEMENT_NAME);
	}
	
	/**
	 * Returns the URL, or <code>null</code> if not specified.
	 * @return URL, or <code>null</code>
	 */
	public URI getFileAsUrl() {
		return (URI)getValue(XML_ELEMENT_URL);
	}
	
	/**
	 * Returns the file hash, or <code>null</code> if not available.
	 * @return file hash, or <code>null</code>
	 */
	public String getHash() {
		return (String)getValue(XML_ATTRIB_HASH);
	}
	
	/**
	 * Returns the MIME type of the attachment.<br>
	 * Returns <code>null</code> if not found.
	 * @return MIME type of the attachment, or <code>null</code>
	 */
	public String getMimeType() {
		return (String)getValue(XML_ATTRIB_MIME_TYPE);
	}
	
	/**
	 * Returns the default title.
	 * @return default title, or <code>null</code>
	 */
	public String getTitle() {
		// Falls back to the language of the default locale, not to any stored title.
		return getTitle(OpenEstateUtils.DEFAULT_LOCALE);
	}
	
	/**
	 * Returns the title for the given locale.
	 * @param locale locale
	 * @return title
	 */
	public String getTitle(Locale locale) {
		return getTitle(locale.getLanguage());
	}
	
	/**
	 * Returns the title for the given locale.
	 * @param language two character language
	 * @return title, or <code>null</code>
	 */
	public String getTitle(String language) {
		// Keys are stored trimmed and exactly two characters long, so a padded or full locale
		// string never matches.
		if ((language != null) && (this.titles.containsKey(language))) {
			return this.titles.get(language);
		}
		return null;
	}
	
	/**
	 * Returns stored title languages.
	 * @return stored title languages
	 */
	public String[] getTitleLanguages() {
		// Returns a new array, so changing it does not touch the stored titles.
		return this.titles.keySet().toArray(new String[0]);
	}
	
	/**
	 * Returns the attachment type.
	 * @return attachment type, or <code>null</code>
	 */
	public EstateAttachmentType getType() {
		final EstateAttachmentType result;
		// The type is stored as the enum name string, so a stored name with no matching constant
		// makes valueOf throw, and null is returned after logging.
		final String type = (String)getValue(XML_ATTRIB_TYPE);
		try {
			result = (type != null) ? EstateAttachmentType.valueOf(type) : null;
		} catch (Exception ex) {
			LOGGER.warn("Can't read attachment type: " + type);
			LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
			return null;
		}
		return result;
	}
	
	/**
	 * Returns whether the type represents an audio recording.
	 * @return <code>true</code> - if the type represents an audio recording
	 */
	public boolean isAudioType() {
		// trimToNull turns a blank MIME type into null, which startsWithIgnoreCase rejects, so no
		// exception reaches the caller.
		return StringUtils.startsWithIgnoreCase(StringUtils.trimToNull(getMimeType()), "audio/");
	}
	
	/**
	 * Indicates whether the file was encoded as Base64.
	 * @return <code>true</code> - if the file was encoded as Base64
	 */
	public boolean isBase64() {
		return getValue(XML_ELEMENT_BASE64) != null;
	}
	
	/**
	 * Returns whether the type represents an image.
	 * @return <code>true</code> - if the type represents an image
	 */
	public boolean isImageType() {
		return StringUtils.startsWithIgnoreCase(StringUtils.trimToNull(getMimeType()), "image/");
	}
	
	/**
	 * Indicates whether the given type matches this MIME type.
	 * @param mimeType MIME type
	 * @return <code>true</code> - if the type matches this MIME type
	 */
	public boolean isMimeType(String mimeType) {
		// Two missing or blank MIME types compare equal, because both trim to null.
		return StringUtils.equalsIgnoreCase(StringUtils.trimToNull(mimeType), StringUtils.trimToNull(getMimeType()));
	}
	
	/**
	 * Indicates whether a local file was specified.
	 * @return <code>true</code> - if a local file was specified.
	 */
	public boolean isName() {
		return getValue(XML_ELEMENT_NAME) != null;
	}
	
	/**
	 * Returns, whether this attachment should be published outside of
	 * companies intranet.
	 * @return whether this attachment should be published outside of companies
	 * intranet
	 */
	public boolean isPublished() {
		final Object bool = getValue(XML_ATTRIB_PUBLISHED);
		// An unset flag counts as published; only a stored Boolean.FALSE hides the attachment.
		return ((bool == null) || (Boolean.TRUE.equals(bool)));
	}
	
	/**
	 * Returns whether the type represents a text document.
	 * @return <code>true</code> - if the type represents a text document
	 */
	public boolean isTextType() {
		return StringUtils.startsWithIgnoreCase(StringUtils.trimToNull(getMimeType()), "text/");
	}
	
	/**
	 * Indicates whether a remote URL was specified.
	 * @return <code>true</code> - if a remote URL was specified.
	 */
	public boolean isUrl() {
		return getValue(XML_ELEMENT_URL) != null;
	}
	
	/**
	 * Returns whether the type represents a video recording.
	 * @return <code>true</code> - if the type represents a video recording
	 */
	public boolean isVideoType() {
		return StringUtils.startsWithIgnoreCase(StringUtils.trimToNull(getMimeType()), "video/");
	}
	
	@Override
	public void readFromXml(Element xml) throws DocumentException {
		if (xml == null) {
			return;
		}
		
		String value;
		
		// read attributes
		setHash(selectAttribute(xml, XML_ATTRIB_HASH));
		// Missing attributes still pass through the setters, so reading overwrites any earlier
		// values with null or, for Published, with true.
		setMimeType(selectAttribute(xml, XML_ATTRIB_MIME_TYPE));
		setPublished(selectAttributeAsBoolean(xml, XML_ATTRIB_PUBLISHED));
		value = selectAttribute(xml, XML_ATTRIB_TYPE);
		try {
			// An unknown type name leaves the previous type in place, because setType is skipped
			// when valueOf throws.
			setType((value != null) ? EstateAttachmentType.valueOf(value) : null);
		} catch (Exception ex) {
			LOGGER.warn("Can't read attachment type: " + value);
			LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
		}
		
		// read elements
		for (final Node node : selectChildElements(xml)) {
			// The whole text of the node, children included, is tested for emptiness; a Title with
			// only empty Text children is skipped entirely.
			value = StringUtils.trimToNull(node.getStringValue());
			if (XML_ELEMENT_TITLE.equals(node.getName()) && (value != null)) {
				for (final Node titleNode : selectChildElements(((Element)node))) {
					if (!XML_ELEMENT_TITLE_TEXT.equals(titleNode.getName())) {
						continue;
					}
					final String language = StringUtils.trimToNull(selectAttribute(((Element)titleNode), XML_ELEMENT_TITLE_LANGUAGE));
					final String text = StringUtils.trimToNull(titleNode.getStringValue());
					// Languages that are not exactly two characters are ignored here instead of
					// letting setTitle throw.
					if ((language != null) && (language.length() == 2)) {
						if (text != null) {
							// Entities are decoded on read; serializeToXml unescapes again before
							// writing, so stored titles hold plain text.
							setTitle(StringEscapeUtils.unescapeHtml4(text), language);
						} else {
							setTitle(null, language);
						}
					}
				}
			} else if (XML_ELEMENT_BASE64.equals(node.getName()) && (value != null)) {
				try {
					final byte[] data;
					// Base64 text is pure ASCII, so the US-ASCII bytes are what the decoder
					// expects.
					data = BASE64.decode(value.getBytes(US_ASCII.name()));
					setFile(data);
				} catch (Exception ex) {
					// Any decoding failure aborts the whole read, unlike a bad URL or type, which
					// are only logged.
					throw new DocumentException("could not encode base64: " + ex.getLocalizedMessage(), ex);
				}
			} else if (XML_ELEMENT_NAME.equals(node.getName()) && (value != null)) {
				// Each setFile overload clears the other two forms, so when several file elements
				// appear, the last one in document order wins.
				setFile(value);
			} else if (XML_ELEMENT_URL.equals(node.getName()) && (value != null)) {
				try {
					setFile(new URI(value));
				} catch (URISyntaxException ex) {
					// An unparsable URL also clears any file read earlier from a Base64 or Name
					// element.
					setFile((String)null);
					LOGGER.warn("invalid attachment-url!");
					LOGGER.warn("> " + value);
					LOGGER.warn("> " + ex.getLocalizedMessage());
				}
			}
		}
	}

	@Override
	public void serializeToXml(Element xml) throws DocumentException {
		if (xml == null) {
			return;
		}
		
		// serialize element
		if (isBase64()) {
			final byte[] bytes = BASE64.encode(getFileAsBase64());
			final String text = US_ASCII.decode(ByteBuffer.wrap(bytes)).toString();
			xml.addElement(XML_ELEMENT_BASE64).setText(text);
		} else if (isName()) {
			xml.addElement(XML_ELEMENT_NAME).setText(getFileAsName());
		} else if (isUrl()) {
			xml.addElement(XML_ELEMENT_URL).setText(getFileAsUrl().toString());
		} else {
			// With no file, nothing more is written: attributes and titles are skipped too, so the
			// element stays empty.
			LOGGER.warn("Unknown attachment-type: " + getFileAsName());
			return;
		}
		
		// serialize attributes
		xml.addAttribute(XML_ATTRIB_HASH, getHash());
		xml.addAttribute(XML_ATTRIB_MIME_TYPE, getMimeType());
		// Published is always written explicitly, as "true" when it was never set.
		xml.addAttribute(XML_ATTRIB_PUBLISHED, String.valueOf(isPublished()));
		final EstateAttachmentType type = getType();
		if (type != null) {
			xml.addAttribute(XML_ATTRIB_TYPE, type.name());
		}
		
		// serialize title
		String language, text;
		// The Title element is added even when no titles exist, giving an empty Title element.
		final Element titleNode = xml.addElement(XML_ELEMENT_TITLE);
		for (final Entry<String, String> item : this.titles.entrySet()) {
			language = item.getKey();
			text = StringUtils.trimToNull(item.getValue());
			final Element titleTextNode = titleNode.addElement(XML_ELEMENT_TITLE_TEXT);
			titleTextNode.addAttribute(XML_ELEMENT_TITLE_LANGUAGE, language);
			// An & that starts an entity is escaped, so that the unescaping on read gives the text back.
			titleTextNode.setText(OpenEstateUtils.serializeString(StringUtils.replacePattern(text, "&(?=#?\\w+;)", "&amp;")));
		}
	}
	
	/**
	 * Sets the Base64-encoded file value.
	 * @param base64 file value, or <code>null</code>
	 */
	public void setFile(byte[] base64) {
		// The three file forms exclude each other: the other two are cleared before storing this
		// one.
		putValue(XML_ELEMENT_NAME, null);
		putValue(XML_ELEMENT_URL, null);
		putValue(XML_ELEMENT_BASE64, base64);
	}
	
	/**
	 * Sets the local file name.
	 * @param name local file name, or <code>null</code>
	 */
	public void setFile(String name) {
		putValue(XML_ELEMENT_BASE64, null);
		putValue(XML_ELEMENT_URL, null);
		putValue(XML_ELEMENT_NAME, name);
	}
	
	/**
	 * Sets the remote URL.
	 * @param url remote URL, or <code>null</code>
	 */
	public void setFile(URI url) {
		putValue(XML_ELEMENT_BASE64, null);
		putValue(XML_ELEMENT_NAME, null);
		putValue(XML_ELEMENT_URL, url);
	}

	/**
	 * Sets the remote URL.
	 * @param url remote URL, or <code>null</code>
	 */
	public void setFile(URL url) {
		setFile((url!=null)? URI.create(url.toExternalForm()): null);
	}
	
	/**
	 * Sets the file hash.
	 * @param hash file hash
	 */
	public void setHash(String hash) {
		putValue(XML_ATTRIB_HASH, hash);
	}
	
	/**
	 * Sets the MIME type of the attachment.
	 * @param mimeType MIME type of the attachment
	 */
	public void setMimeType(String mimeType) {
		putValue(XML_ATTRIB_MIME_TYPE, mimeType);
	}
	
	/**
	 * Sets, whether this attachment should be published outside of companies
	 * intranet.
	 * @param bool whether this attachment should be published outside of
	 * companies intranet
	 */
	public void setPublished(Boolean bool) {
		// Null means published, keeping the same default as isPublished.
		putValue(XML_ATTRIB_PUBLISHED, (bool != null) ? bool : Boolean.TRUE);
	}
	
	/**
	 * Sets a title.
	 * @param title title, or <code>null</code>
	 */
	public void setTitle(String title) {
		setTitle(title, OpenEstateUtils.DEFAULT_LOCALE);
	}
	
	/**
	 * Sets a title.
	 * @param title title, or <code>null</code>
	 * @param locale locale
	 */
	public void setTitle(String title, Locale locale) {
		setTitle(title, locale.getLanguage());
	}
	
	/**
	 * Sets a title.
	 * @param title title, or <code>null</code>
	 * @param language two character language
	 */
	public void setTitle(String title, String language) {
		final String key = StringUtils.trimToNull(language);
		// Locales with an empty language fail here, as do three-letter codes.
		if ((key == null) || (key.length() != 2)) {
			throw new IllegalArgumentException("Invalid language (" + key + ")!");
		}
		final String value = StringUtils.trimToNull(title);
		// A blank or null title removes the entry, so the map never holds empty values.
		if (value == null) {
			this.titles.remove(key);
		} else {
			this.titles.put(key, value);
		}
	}
	
	/**
	 * Sets the attachment type.
	 * @param type attachment type, or <code>null</code>
	 */
	public void setType(EstateAttachmentType type) {
		if (type == null) {
			putValue(XML_ATTRIB_TYPE, null);
		} else {
			putValue(XML_ATTRIB_TYPE, type.name());
		}
	}
	
}
