package com.jallalio.openestate.impl;

import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Allows to attach some links to a real estate object.
 *
 * @see EstateImpl
 */
public class EstateLinkImpl extends AbstractImplItem implements SerializableXmlType {

  /**
   * A link to a real estate in an external database.
   */
  public static class ProviderLink extends AbstractImplItem implements SerializableXmlType {

    private static final long   serialVersionUID         = 3121038269519970026L;
    // xml-persistence: attributes
    private static final String XML_ATTRIB_PROVIDER      = "Provider";  // NOI18N
    private static final String XML_ATTRIB_LINK_ID       = "LinkId";    // NOI18N

    /**
     * Creates a new instance of this link.
     */
    public ProviderLink() {
    }

    /**
     * Creates a new instance of this link.
     *
     * @param linkId   the id of the link in the link provider's system
     * @param provider the link provider
     */
    public ProviderLink(String linkId, EstateLinkProvider provider) {
      this.setLinkId(linkId);
      this.setProvider(provider);
    }

    /**
     * Returns the id of the link in the link provider's system.
     *
     * @return the id of the link in the link provider's system
     */
    public String getLinkId() {
      return (String) this.getValue(XML_ATTRIB_LINK_ID);
    }

    /**
     * Returns the link provider.
     *
     * @return the link provider
     */
    public EstateLinkProvider getProvider() {
      String providerName = (String) this.getValue(XML_ATTRIB_PROVIDER);
      if (StringUtils.isBlank(providerName)) {
        return null;
      }
      else {
        for (EstateLinkProvider provider : EstateLinkProvider.values()) {
          // The match ignores case, so any casing of a provider's XML name resolves. An unknown
          // name yields null.
          if (providerName.equalsIgnoreCase(provider.getXmlName())) {
            return provider;
          }
        }
        return null;
      }
    }

    /**
     * Returns TRUE, if this link points to a video.
     *
     * @return TRUE for video links; otherwise FALSE
     */
    public boolean isVideo() {
      EstateLinkProvider provider = this.getProvider();
      // Video providers are recognised only by the "video@" prefix of their XML name.
      return ((provider != null) && provider.getXmlName().toLowerCase().startsWith("video@")); // NOI18N
    }

    @Override
    public void readFromXml(Element tag) throws DocumentException {
      if (tag == null) {
        return;
      }

      // read attributes
      this.setLinkId(this.selectAttribute(tag, XML_ATTRIB_LINK_ID));
      String providerTag = this.selectAttribute(tag, XML_ATTRIB_PROVIDER);
      // An unknown or missing Provider attribute leaves the provider unchanged instead of clearing
      // it.
      for (EstateLinkProvider provider : EstateLinkProvider.values()) {
        if (provider.getXmlName().equalsIgnoreCase(providerTag)) {
          this.setProvider(provider);
          break;
        }
      }
    }

    @Override
    public void serializeToXml(Element tag) throws DocumentException {
      if (tag == null) {
        return;
      }

      // write attributes
      tag.addAttribute(XML_ATTRIB_LINK_ID, this.getLinkId());
      EstateLinkProvider provider = this.getProvider();
      if (provider != null) {
        tag.addAttribute(XML_ATTRIB_PROVIDER, provider.getXmlName());
      }
    }

    /**
     * Sets the id of the link in the link provider's system.
     *
     * @param id the id of the link in the link provider's system
     */
    public final void setLinkId(String id) {
      this.putValue(XML_ATTRIB_LINK_ID, id);
    }

    /**
     * Sets the link provider.
     *
     * @param provider the link provider
     */
    public final void setProvider(EstateLinkProvider provider) {
      // The XML name is stored rather than the enum, and getProvider maps it back.
      this.putValue(XML_ATTRIB_PROVIDER, (provider != null) ? provider.getXmlName() : null);
    }
  }

  private static final long           serialVersionUID         = -5101527275753732639L;
  private static final Logger         LOGGER                   = LoggerFactory.getLogger(EstateLinkImpl.class);
  // xml-persistence: attributes
  private static final String         XML_ATTRIB_PUBLISHED     = "Published";    // NOI18N
                                                                                            
  // xml-persistence: elements                                                              
  private static final String         XML_ELEMENT_TITLE        = "Title";        // NOI18N
  private static final String         XML_ELEMENT_TITLE_TEXT   = "Text";         // NOI18N
  private static final String         XML_ELEMENT_TITLE_LANGUAGE = "Language";       // NOI18N
  private static final String         XML_ELEMENT_WEB_LINK     = "WebLink";      // NOI18N
  private static final String         XML_ELEMENT_PROVIDER_LINK = "ProviderLink"; // NOI18N
                                                                                  
  // other members                                                                
  private Map<String, String>         titles                   = new HashMap<>();
  private URL                         webLink;
  private ProviderLink                providerLink;

  /**
   * Returns an instance of the provider link or null.
   *
   * @return the provider link or null if not specified
   */
  public ProviderLink getProviderLink() {
    return this.providerLink;
  }

  /**
   * Returns a title of this link in the default locale.
   */
  public String getTitle() {
    return this.getTitle(OpenEstateUtils.DEFAULT_LOCALE);
  }

  /**
   * Returns a title of this link.
   *
   * @param locale the locale to get the title text
   * @return the title saved in the specified language
   */
  public String getTitle(Locale locale) {
    return this.getTitle(locale.getLanguage());
  }

  /**
   * Returns a title of this link.
   *
   * @param language the language to get the title text
   * @return the title saved in the specified language
   */
  public String getTitle(String language) {
    if ((language != null) && this.titles.containsKey(language)) {
      return this.titles.get(language);
    }
    else {
      return null;
    }
  }

  /**
   * Returns the languages of all titles of this link.
   *
   * @return the languages of the titles saved in this object
   */
  public String[] getTitleLanguages() {
    return this.titles.keySet().toArray(new String[this.titles.size()]);
  }

  /**
   * Preferred method to get the appropriate URL.
   *
   * @return the web link, the URL of the provider link or null
   */
  public URL getUrl() {
    // A web link takes priority. The setters keep only one of the two kinds set at a time.
    if (this.webLink != null) {
      return this.webLink;
    }
    else if (this.providerLink != null) {
      EstateLinkProvider provider = this.providerLink.getProvider();
      // This returns null when the provider name is unknown.
      return (provider != null) ? provider.getUrlFromLinkId(this.providerLink.getLinkId()) : null;
    }
    else {
      return null;
    }
  }

  /**
   * Returns an instance of the web link or null.
   *
   * @return the web link or null if not specified
   */
  public URL getWebLink() {
    return this.webLink;
  }

  /**
   * Returns TRUE, if this link is a provider link.
   *
   * @return TRUE for provider links; otherwise FALSE
   */
  public boolean isProviderLink() {
    return this.providerLink != null;
  }

  /**
   * Returns TRUE, if this link should be published (default TRUE).
   *
   * @return TRUE, if this link should be published; otherwise FALSE
   */
  public boolean isPublished() {
    Object val = this.getValue(XML_ATTRIB_PUBLISHED);
    return (val != null) ? Boolean.TRUE.equals(val) : true;
  }

  /**
   * Returns TRUE, if this link is a web link.
   *
   * @return TRUE for web links; otherwise FALSE
   */
  public boolean isWebLink() {
    return this.webLink != null;
  }

  @Override
  public void readFromXml(Element tag) throws DocumentException {
    if (tag == null) {
      return;
    }

    // read attributes
    this.setPublished(selectAttributeAsBoolean(tag, XML_ATTRIB_PUBLISHED));

    // read elements
    for (Node node : this.selectChildElements(tag)) {
      String val = node.getStringValue();
      if (XML_ELEMENT_TITLE.equals(node.getName()) && (val != null)) {
        for (Node child : this.selectChildElements((Element) node)) {
          if (!XML_ELEMENT_TITLE_TEXT.equals(child.getName())) {
            continue;
          }
          String lang = this.selectAttribute((Element) child, XML_ELEMENT_TITLE_LANGUAGE);
          String text = child.getStringValue();
          if ((lang != null) && (lang.length() == 2)) {
            if ((text != null) && (text.trim().length() > 0)) {
              this.setTitle(StringEscapeUtils.unescapeHtml4(text.trim()), lang);
            }
            else {
              this.setTitle(null, lang);
            }
          }
        }
      }
      else if (XML_ELEMENT_WEB_LINK.equals(node.getName()) && (val != null)) {
        try {
          // Unlike attachment URLs, the text is not trimmed, so surrounding whitespace in the
          // element can make parsing fail. In that case the failure is logged and earlier links
          // are kept.
          this.setWebLink(new URL(val));
        }
        catch (Exception ex) {
          LOGGER.warn("Can't read weblink: " + val);
          LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
      }
      else if (XML_ELEMENT_PROVIDER_LINK.equals(node.getName()) && (val != null)) {
        ProviderLink link = new ProviderLink();
        link.readFromXml((Element) node);
        this.setProviderLink(link);
      }
    }
  }

  @Override
  public void serializeToXml(Element tag) throws DocumentException {
    if (tag == null) {
      return;
    }

    // write attributes
    tag.addAttribute(XML_ATTRIB_PUBLISHED, String.valueOf(isPublished()));

    // write elements
    if (this.isWebLink()) {
      Element parent = tag.addElement(XML_ELEMENT_WEB_LINK);
      URL value = this.getWebLink();
      if (value != null) {
        parent.setText(value.toString());
      }
    }
    else if (this.isProviderLink()) {
      Element parent = tag.addElement(XML_ELEMENT_PROVIDER_LINK);
      ProviderLink value = this.getProviderLink();
      if (value != null) {
        value.serializeToXml(parent);
      }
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
   * Sets the provider link in this object. All previously set links will be
   * cleared.
   *
   * @param link the link in the link provider's system
   */
  public void setProviderLink(ProviderLink link) {
    // Setting either kind of link clears the other, so isWebLink and isProviderLink are never both
    // true.
    this.providerLink = link;
    this.webLink = null;
  }

  /**
   * Defines if this link should be published.
   *
   * @param published TRUE, if this link should be published
   */
  public void setPublished(Boolean published) {
    this.putValue(XML_ATTRIB_PUBLISHED, (published != null) ? published : Boolean.TRUE);
  }

  /**
   * Sets a title of this link in the default locale.
   *
   * @param title a title of this link
   */
  public void setTitle(String title) {
    this.setTitle(title, OpenEstateUtils.DEFAULT_LOCALE);
  }

  /**
   * Sets a title of this link.
   *
   * @param title  a title of this link
   * @param locale the locale of the title
   */
  public void setTitle(String title, Locale locale) {
    this.setTitle(title, locale.getLanguage());
  }

  /**
   * Sets a title of this link.
   *
   * @param title    a title of this link
   * @param language the language of the title
   */
  public void setTitle(String title, String language) {
    // The language is checked after trimming, but the untrimmed value is used as the map key.
    if ((language == null) || (language.trim().length() != 2)) {
      throw new IllegalArgumentException("Invalid language (" + language + ")!"); // NOI18N
    }
    else if ((title == null) || (title.trim().length() == 0)) {
      // A blank title removes the entry, so every stored title holds non-blank text.
      if (this.titles.containsKey(language)) {
        this.titles.remove(language);
      }
    }
    else {
      this.titles.put(language, title);
    }
  }

  /**
   * Sets the web link in this object. All previously set links will be cleared.
   *
   * @param link the URL link for the link
   */
  public void setWebLink(URL link) {
    this.webLink = link;
    this.providerLink = null;
  }
}
