package com.jallalio.openestate.impl;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Allows to attach some files to a real estate object.
 *
 * @see EstateImpl
 */
public class EstateAttachmentImpl extends AbstractImplItem implements SerializableXmlType {

  private static final long           serialVersionUID         = 6606828386569065643L;
  private static final Logger         LOGGER                   = LoggerFactory.getLogger(EstateAttachmentImpl.class);
  // constants
  private static final Base64         BASE64                   = new Base64();
  private static final Charset        US_ASCII                 = Charset.forName("US-ASCII"); // NOI18N 
  public static final String          MIME_BMP                 = "image/bmp";                 // NOI18N 
  public static final String          MIME_GIF                 = "image/gif";                 // NOI18N 
  public static final String          MIME_JPG                 = "image/jpeg";                // NOI18N 
  public static final String          MIME_PDF                 = "application/pdf";           // NOI18N 
  public static final String          MIME_PNG                 = "image/png";                 // NOI18N 
  // xml-persistence: attributes
  private static final String         XML_ATTRIB_MIME_TYPE     = "MimeType";                  // NOI18N 
  private static final String         XML_ATTRIB_PUBLISHED     = "Published";                 // NOI18N 
  private static final String         XML_ATTRIB_TYPE          = "Type";                      // NOI18N 
  private static final String         XML_ATTRIB_HASH          = "Hash";                      // NOI18N 
                                                                                             
  // xml-persistence: elements                                                               
  private static final String         XML_ELEMENT_TITLE        = "Title";                     // NOI18N 
  private static final String         XML_ELEMENT_TITLE_TEXT   = "Text";                      // NOI18N 
  private static final String         XML_ELEMENT_TITLE_LANGUAGE = "Language";                    // NOI18N 
  private static final String         XML_ELEMENT_BASE64       = "Base64";                      // NOI18N 
  private static final String         XML_ELEMENT_NAME         = "Name";                      // NOI18N 
  private static final String         XML_ELEMENT_URL          = "URL";                       // NOI18N 
                                                                                             
  // other members                                                                           
  private final Map<String, String>   titles                   = new HashMap<>();

  /**
   * See {@link #setFile(byte[])}.
   */
  public byte[] getFileAsBase64() {
    return (byte[]) getValue(XML_ELEMENT_BASE64);
  }

  /**
   * See {@link #setFile(java.lang.String)}.
   */
  public String getFileAsName() {
    return (String) getValue(XML_ELEMENT_NAME);
  }

  /**
   * See {@link #setFile(java.net.URL)}.
   */
  public URL getFileAsUrl() {
    return (URL) getValue(XML_ELEMENT_URL);
  }

  /**
   * Returns a hash value to control the integrity of this file. You are free
   * to set the type of hash. It may be a simple sum value, a crc32 value, a
   * md5 checksum or a sha1 hash value.
   *
   * @return the integrity control hash value of the referred file
   */
  public String getHash() {
    return (String) getValue(XML_ATTRIB_HASH);
  }

  /**
   * Returns the MIME type of the referred file.
   *
   * @return the MIME type of the referred file
   */
  public String getMimeType() {
    return (String) getValue(XML_ATTRIB_MIME_TYPE);
  }

  /**
   * Returns a title of this file in the default locale.
   */
  public String getTitle() {
    return this.getTitle(OpenEstateUtils.DEFAULT_LOCALE);
  }

  /**
   * Returns a title of this file.
   *
   * @param locale the locale to get the title text
   * @return the title saved in the specified language
   */
  public String getTitle(Locale locale) {
    return this.getTitle(locale.getLanguage());
  }

  /**
   * Returns a title of this file.
   *
   * @param language the language to get the title text
   * @return the title saved in the specified language
   */
  public String getTitle(String language) {
    // Lookup is by exact key, so "DE" and "de" are different languages.
    if ((language != null) && this.titles.containsKey(language)) {
      return this.titles.get(language);
    }
    else {
      return null;
    }
  }

  /**
   * Returns the languages of all titles of this file.
   *
   * @return the languages of the titles saved in this object
   */
  public String[] getTitleLanguages() {
    return this.titles.keySet().toArray(new String[this.titles.size()]);
  }

  /**
   * Returns the type of this attachment.
   *
   * @return the attachment type
   */
  public EstateAttachmentType getType() {
    String typeStr = (String) getValue(XML_ATTRIB_TYPE);
    try {
      // The type is stored as the enum name. A stored name that matches no constant is logged and
      // read as null.
      return (typeStr != null) ? EstateAttachmentType.valueOf(typeStr) : null;
    }
    catch (Exception ex) {
      LOGGER.warn("Can't read attachment type: " + typeStr);
      LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
      return null;
    }
  }

  /**
   * Returns TRUE, if the referred file is saved as Base64-encoded data in this
   * object.
   *
   * @return TRUE if the referred file is saved as Base64 data in this object;
   * FALSE if it is specified by an external filename or an external uniform
   * resource locator
   */
  public boolean isBase64() {
    return this.getValue(XML_ELEMENT_BASE64) != null;
  }

  /**
   * Returns TRUE, if the referred file is saved as external filename in this
   * object.
   *
   * @return TRUE if the referred file is saved as external filename in this
   * object; FALSE if it is specified by some Base64-data or an external
   * uniform resource locator
   */
  public boolean isName() {
    return this.getValue(XML_ELEMENT_NAME) != null;
  }

  /**
   * Returns TRUE, if this attachment should be published (default TRUE).
   *
   * @return TRUE, if this attachment should be published
   */
  public boolean isPublished() {
    Object val = this.getValue(XML_ATTRIB_PUBLISHED);
    // An unset value counts as published.
    return (val != null) ? Boolean.TRUE.equals(val) : true;
  }

  /**
   * Returns TRUE, if the referred file is saved as URL in this object.
   *
   * @return TRUE if the referred file is saved as URL in this object; FALSE
   * if it is specified by some Base64-data or an external filename
   */
  public boolean isUrl() {
    return this.getValue(XML_ELEMENT_URL) != null;
  }

  @Override
  public void readFromXml(Element tag) throws DocumentException {
    if (tag == null) {
      return;
    }

    // read attributes
    setHash(selectAttribute(tag, XML_ATTRIB_HASH));
    setMimeType(selectAttribute(tag, XML_ATTRIB_MIME_TYPE));
    // A missing Published attribute becomes TRUE through setPublished.
    setPublished(selectAttributeAsBoolean(tag, XML_ATTRIB_PUBLISHED));
    String typeStr = selectAttribute(tag, XML_ATTRIB_TYPE);
    try {
      // An unknown type name is logged and the type keeps its earlier value, because setType is
      // not called when valueOf throws.
      setType((typeStr != null) ? EstateAttachmentType.valueOf(typeStr) : null);
    }
    catch (Exception ex) {
      LOGGER.warn("Can't read attachment type: " + typeStr);
      LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
    }

    // read elements
    for (Node node : selectChildElements(tag)) {
      String val = node.getStringValue();
      if (XML_ELEMENT_TITLE.equals(node.getName()) && (val != null)) {
        for (Node child : selectChildElements((Element) node)) {
          if (!XML_ELEMENT_TITLE_TEXT.equals(child.getName())) {
            continue;
          }
          String lang = selectAttribute((Element) child, XML_ELEMENT_TITLE_LANGUAGE);
          String text = child.getStringValue();
          // Only two-letter language codes are read. Others are skipped silently here, so the
          // IllegalArgumentException in setTitle is never reached from this loop.
          if ((lang != null) && (lang.length() == 2)) {
            if ((text != null) && (text.trim().length() > 0)) {
              // Trimmed text goes through HTML4 unescaping, so "&amp;" in the XML becomes "&" in
              // the stored title.
              setTitle(StringEscapeUtils.unescapeHtml4(text.trim()), lang);
            }
            else {
              // An empty or whitespace-only text deletes any earlier title in that language.
              setTitle(null, lang);
            }
          }
        }
      }
      else if (XML_ELEMENT_BASE64.equals(node.getName()) && (val != null)) {
        try {
          // The Base64 text is trimmed and turned into ASCII bytes before decoding. Any decoding
          // failure aborts the whole read as a DocumentException rather than being logged and
          // skipped.
          setFile(BASE64.decode(val.trim().getBytes(US_ASCII.name())));
        }
        catch (Exception ex) {
          throw new DocumentException("could not encode base64: " + ex.getLocalizedMessage(), ex);
        }
      }
      else if (XML_ELEMENT_NAME.equals(node.getName()) && (val != null)) {
        setFile(val.trim());
      }
      else if (XML_ELEMENT_URL.equals(node.getName()) && (val != null)) {
        try {
          setFile(new URL(val.trim()));
        }
        catch (MalformedURLException ex) {
          // A URL that fails to parse leaves no file source at all, so this attachment is then
          // skipped when it is serialized.
          setFile((String) null); // clear
          LOGGER.warn("invalid attachment-url!");
          LOGGER.warn("> " + val);
          LOGGER.warn("> " + ex.getLocalizedMessage());
        }
      }
    }
  }

  @Override
  public void serializeToXml(Element tag) throws DocumentException {
    if (tag == null) {
      return;
    }

    // write elements
    if (this.isBase64()) {
      // The Base64 alphabet is pure ASCII, so decoding the encoded bytes as US-ASCII gives the
      // text unchanged.
      byte[] value = BASE64.encode(this.getFileAsBase64());
      String packed = US_ASCII.decode(ByteBuffer.wrap(value)).toString();
      tag.addElement(XML_ELEMENT_BASE64).setText(packed);
    }
    else if (this.isName()) {
      tag.addElement(XML_ELEMENT_NAME).setText(this.getFileAsName());
    }
    else if (this.isUrl()) {
      tag.addElement(XML_ELEMENT_URL).setText(this.getFileAsUrl().toString());
    }
    else {
      // skip this attachment
      LOGGER.warn("Unknown attachment-type: " + this.getFileAsName());
      // Nothing but the log entry marks this attachment as skipped; the tag stays empty.
      return;
    }

    // write attributes
    tag.addAttribute(XML_ATTRIB_HASH, getHash());
    tag.addAttribute(XML_ATTRIB_MIME_TYPE, getMimeType());
    tag.addAttribute(XML_ATTRIB_PUBLISHED, String.valueOf(this.isPublished()));
    EstateAttachmentType type = getType();
    if (type != null) {
      tag.addAttribute(XML_ATTRIB_TYPE, type.name());
    }

    // write titles
    Element parent = tag.addElement(XML_ELEMENT_TITLE);
    for (Map.Entry<String, String> entry : this.titles.entrySet()) {
      String lang = entry.getKey();
      String text = StringUtils.trimToNull(entry.getValue());

      Element child = parent.addElement(XML_ELEMENT_TITLE_TEXT);
      child.addAttribute(XML_ELEMENT_TITLE_LANGUAGE, lang);
      // The title is trimmed to null, and an & that starts an entity is escaped before
      // serializeString is applied to it, so that the unescaping on read gives the text back.
      child.setText(OpenEstateUtils.serializeString(StringUtils.replacePattern(text, "&(?=#?\\w+;)", "&amp;")));
    }
  }

  /**
   * Adds the specified file as a list of bytes in this object. All previously
   * referred files will be cleared.
   *
   * @param file the file as a list of bytes
   */
  public void setFile(byte[] file) {
    // Clearing the other two keys keeps one file source at most, which the is... checks depend on.
    this.putValue(XML_ELEMENT_NAME, null);
    this.putValue(XML_ELEMENT_URL, null);
    this.putValue(XML_ELEMENT_BASE64, file);
  }

  /**
   * Adds the specified file as an external filename in this object. All
   * previously referred files will be cleared.
   *
   * @param file the file as an external filename
   */
  public void setFile(String file) {
    // Clears the other sources; a null name leaves no source at all.
    this.putValue(XML_ELEMENT_BASE64, null);
    this.putValue(XML_ELEMENT_URL, null);
    this.putValue(XML_ELEMENT_NAME, file);
  }

  /**
   * Adds the specified file as an external uniform resource locator in this
   * object. All previously referred files will be cleared.
   *
   * @param url an external uniform resource locator
   */
  public void setFile(URL url) {
    // Clears the other sources; a null URL leaves no source at all.
    this.putValue(XML_ELEMENT_BASE64, null);
    this.putValue(XML_ELEMENT_NAME, null);
    this.putValue(XML_ELEMENT_URL, url);
  }

  /**
   * Sets the hash of the referred file.
   *
   * @param hash the integrity control hash value of the referred file
   */
  public void setHash(String hash) {
    this.putValue(XML_ATTRIB_HASH, hash);
  }

  /**
   * Sets the MimeType of the referred file.
   *
   * @param mimeType the MIME type of the referred file
   */
  public void setMimeType(String mimeType) {
    this.putValue(XML_ATTRIB_MIME_TYPE, mimeType);
  }

  /**
   * Defines if this attachment should be published.
   *
   * @param published TRUE, if this attachment should be published
   */
  public void setPublished(Boolean published) {
    // Null is stored as TRUE, so isPublished never sees a missing value after this call.
    this.putValue(XML_ATTRIB_PUBLISHED, (published != null) ? published : Boolean.TRUE);
  }

  /**
   * Sets a title of this file in the default locale.
   *
   * @param title a title of this file
   */
  public void setTitle(String title) {
    this.setTitle(title, OpenEstateUtils.DEFAULT_LOCALE);
  }

  /**
   * Sets a title of this file.
   *
   * @param title  a title of this file
   * @param locale the locale of the title
   */
  public void setTitle(String title, Locale locale) {
    this.setTitle(title, locale.getLanguage());
  }

  /**
   * Sets a title of this file.
   *
   * @param title    a title of this file
   * @param language the language of the title
   */
  public void setTitle(String title, String language) {
    // The language is checked after trimming, but the untrimmed value is used as the map key.
    if ((language == null) || (language.trim().length() != 2)) {
      throw new IllegalArgumentException("Invalid language (" + language + ")!");
    }
    else if ((title == null) || (title.trim().length() == 0)) {
      // A blank title removes the entry instead of storing it, so every stored title holds
      // non-blank text.
      if (this.titles.containsKey(language)) {
        this.titles.remove(language);
      }
    }
    else {
      this.titles.put(language, title);
    }
  }

  /**
   * Specifies the type of this attachment.
   *
   * @param type the attachment type
   */
  public void setType(EstateAttachmentType type) {
    if (type == null) {
      this.putValue(XML_ATTRIB_TYPE, null);
    }
    else {
      this.putValue(XML_ATTRIB_TYPE, type.name());
    }
  }
}
