package com.jallalio.openestate.impl;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of an estate link.
 */
public class EstateLinkImpl extends AbstractImplItem implements SerializableXmlType {
	
	private static final long serialVersionUID = -5101527275753732639L;
	
	/**
	 * LOGGER: EstateLinkImpl.
	 */
	private final static Logger LOGGER = LoggerFactory.getLogger(EstateLinkImpl.class);
	
	/**
	 * XML_ATTRIB_PUBLISHED.
	 */
	private final static String XML_ATTRIB_PUBLISHED = "Published";
	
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
	 * XML_ELEMENT_WEB_LINK.
	 */
	private final static String XML_ELEMENT_WEB_LINK = "WebLink";
	
	/**
	 * XML_ELEMENT_PROVIDER_LINK.
	 */
	private final static String XML_ELEMENT_PROVIDER_LINK = "ProviderLink";
	
	/**
	 * Local storage of link titles.
	 */
	private Map<String, String> titles;
	
	/**
	 * Local storage of document linkId, if external.
	 */
	private ProviderLink providerLink;
	
	/**
	 * Local storage of document url, if available.
	 */
	private URI webLink;
	
	/**
	 * EstateLinkImpl constructor.
	 */
	public EstateLinkImpl() {
		this.titles = new HashMap<String, String>();
	}
	
	/**
	 * Returns link to a 3rd-party provider.
	 * @return link to a 3rd-party provider.
	 */
	public ProviderLink getProviderLink() {
		return providerLink;
	}
	
	/**
	 * Returns the title of this link.
	 * @return title, or <code>null</code>
	 */
	public String getTitle() {
		return getTitle(OpenEstateUtils.DEFAULT_LOCALE);
	}
	
	/**
	 * Returns the title of this link for the specified locale.
	 * @param locale locale
	 * @return title, or <code>null</code>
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
		// Lookup requires the exact two-character key as stored by setTitle.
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
		// The returned array is a copy of the keys; editing it does not change the titles.
		return this.titles.keySet().toArray(new String[0]);
	}
	
	/**
	 * Returns the URL of this link.
	 * @return URL of this link, or <code>null</code>
	 */
	public URI getUrl() {
		// A web link takes precedence; the setters keep only one of the two links set at a time.
		if (this.webLink != null) {
			return this.webLink;
		} else if (this.providerLink != null) {
			final EstateLinkProvider provider = this.providerLink.getProvider();
			// Provider links hold no URL of their own, so it is built from the link id, or null
			// when the provider name is unknown.
			return (provider != null) ? provider.getUrlFromLinkId(this.providerLink.getLinkId()) : null;
		}
		return null;
	}
	
	/**
	 * Returns link to a webpage.<br>
	 * Returns <code>null</code> if this link is a 3rd-party link.
	 * @return link to a webpage, or <code>null</code>
	 */
	public URI getWebLink() {
		return this.webLink;
	}
	
	/**
	 * Returns whether this is a link to a 3rd-party provider.
	 * @return <code>true</code> - if this is a link to a 3rd-party provider
	 */
	public boolean isProviderLink() {
		return (this.providerLink != null);
	}
	
	/**
	 * Returns, whether this link should be published outside of companies
	 * intranet.
	 * @return whether this link should be published outside of companies
	 * intranet
	 */
	public boolean isPublished() {
		final Object bool = getValue(XML_ATTRIB_PUBLISHED);
		// A missing flag means published; only Boolean.FALSE hides the link.
		return ((bool == null) || (Boolean.TRUE.equals(bool)));
	}
	
	/**
	 * Returns whether this is a link to a webpage.<br>
	 * Returns <code>false</code> if this is a link to a 3rd-party provider.
	 * @return <code>true</code> - if this is a link to a webpage.
	 * <code>false</code> if this is a link to a 3rd-party provider.
	 */
	public boolean isWebLink() {
		return (this.webLink != null);
	}
	
	@Override
	public void readFromXml(Element xml) throws DocumentException {
		if (xml == null) {
			return;
		}
		
		String value;
		
		// read attributes
		setPublished(selectAttributeAsBoolean(xml, XML_ATTRIB_PUBLISHED));
		
		// read elements
		for (final Node node : selectChildElements(xml)) {
			value = StringUtils.trimToNull(node.getStringValue());
			// Title is skipped when it has no text at all, even if Text children carry only
			// attributes.
			if (XML_ELEMENT_TITLE.equals(node.getName()) && (value != null)) {
				for (final Node titleNode : selectChildElements(((Element)node))) {
					if (!XML_ELEMENT_TITLE_TEXT.equals(titleNode.getName())) {
						continue;
					}
					final String language = StringUtils.trimToNull(selectAttribute(((Element)titleNode), XML_ELEMENT_TITLE_LANGUAGE));
					final String text = StringUtils.trimToNull(titleNode.getStringValue());
					// Languages not exactly two characters are dropped here so setTitle does not
					// throw while reading.
					if ((language != null) && (language.length() == 2)) {
						if (text != null) {
							setTitle(StringEscapeUtils.unescapeHtml4(text), language);
						} else {
							setTitle(null, language);
						}
					}
				}
			} else if (XML_ELEMENT_WEB_LINK.equals(node.getName()) && (value != null)) {
				try {
					// Each link setter clears the other kind, so the last link element in the
					// document decides the link type.
					setWebLink(new URI(value));
				} catch (URISyntaxException ex) {
					// An invalid URL is logged and skipped, leaving any link read earlier in
					// place.
					LOGGER.warn("Can't read web link: " + value);
					LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
				}
			} else if (XML_ELEMENT_PROVIDER_LINK.equals(node.getName())) {
				// provider links are stored as attributes only, without text content
				final ProviderLink pl = new ProviderLink();
				pl.readFromXml((Element)node);
				setProviderLink(pl);
			}
		}
	}

	@Override
	public void serializeToXml(Element xml) throws DocumentException {
		if (xml == null) {
			return;
		}
		
		// serialize attributes
		xml.addAttribute(XML_ATTRIB_PUBLISHED, String.valueOf(isPublished()));
		
		// serialize links
		if (isWebLink()) {
			// Only one link element is written; a web link hides any provider link, though the
			// setters never keep both.
			final Element element = xml.addElement(XML_ELEMENT_WEB_LINK);
			final URI link = getWebLink();
			if (link != null) {
				element.setText(link.toString());
			}
		} else if (isProviderLink()) {
			final Element element = xml.addElement(XML_ELEMENT_PROVIDER_LINK);
			final ProviderLink link = getProviderLink();
			if (link != null) {
				link.serializeToXml(element);
			}
		}
		
		// serialize title
		String language, text;
		// An empty Title element is written even when no titles are stored.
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
	 * Sets link to a 3rd-party provider.
	 * @param link link to a 3rd-party provider.
	 */
	public void setProviderLink(ProviderLink link) {
		this.providerLink = link;
		// Setting a provider link drops the web link, keeping the two forms exclusive.
		this.webLink = null;
	}
	
	/**
	 * Sets, whether this link should be published outside of companies
	 * intranet.
	 * @param bool whether this link should be published outside of companies
	 * intranet
	 */
	public void setPublished(Boolean bool) {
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
		if ((key == null) || (key.length() != 2)) {
			throw new IllegalArgumentException("Invalid language (" + key + ")!");
		}
		final String value = StringUtils.trimToNull(title);
		if (value == null) {
			this.titles.remove(key);
		} else {
			this.titles.put(key, value);
		}
	}
	
	/**
	 * Sets link to a webpage.
	 * @param link link to a webpage
	 */
	public void setWebLink(URI link) {
		this.webLink = link;
		// Setting a web link drops the provider link, even when link is null.
		this.providerLink = null;
	}
	
	/**
	 * Implementation of an estate link, which points to a 3rd-party provider.
	 */
	public static class ProviderLink extends AbstractImplItem implements SerializableXmlType {
		
		private static final long serialVersionUID = 3121038269519970026L;
		
		/**
		 * XML_ATTRIB_PROVIDER.
		 */
		private final static String XML_ATTRIB_PROVIDER = "Provider";
		
		/**
		 * XML_ATTRIB_LINK_ID.
		 */
		private final static String XML_ATTRIB_LINK_ID = "LinkId";
		
		/**
		 * ProviderLink constructor.
		 */
		public ProviderLink() {
		}
		
		/**
		 * ProviderLink constructor.
		 * @param linkId link id
		 * @param provider link provider
		 */
		public ProviderLink(String linkId, EstateLinkProvider provider) {
			setLinkId(linkId);
			setProvider(provider);
		}
		
		/**
		 * Returns the link id of this item.
		 * @return link id
		 */
		public String getLinkId() {
			return (String)getValue(XML_ATTRIB_LINK_ID);
		}
		
		/**
		 * Returns link provider.
		 * @return link provider, or <code>null</code>
		 */
		public EstateLinkProvider getProvider() {
			// The provider is stored by its XML name and matched case-insensitively, so an unknown
			// name yields null rather than an error.
			final String name = (String)getValue(XML_ATTRIB_PROVIDER);
			if (StringUtils.isBlank(name)) {
				return null;
			}
			for (final EstateLinkProvider p : EstateLinkProvider.values()) {
				if (name.equalsIgnoreCase(p.getXmlName())) {
					return p;
				}
			}
			return null;
		}
		
		/**
		 * Returns whether this is a video-link.
		 * @return whether this is a video-link
		 */
		public boolean isVideo() {
			final EstateLinkProvider provider = getProvider();
			// Video providers are recognised only by an XML name starting with "video@", compared
			// in lower case.
			return (provider != null) && (provider.getXmlName().toLowerCase().startsWith("video@"));
		}
		
		@Override
		public void readFromXml(Element xml) throws DocumentException {
			if (xml == null) {
				return;
			}
			
			// read attributes
			setLinkId(selectAttribute(xml, XML_ATTRIB_LINK_ID));
			// A missing or unknown provider name matches no constant, leaving any previously set
			// provider unchanged.
			String value = selectAttribute(xml, XML_ATTRIB_PROVIDER);
			for (final EstateLinkProvider p : EstateLinkProvider.values()) {
				if (p.getXmlName().equalsIgnoreCase(value)) {
					setProvider(p);
					break;
				}
			}
		}

		@Override
		public void serializeToXml(Element xml) throws DocumentException {
			if (xml == null) {
				return;
			}
			
			// serialize attributes
			xml.addAttribute(XML_ATTRIB_LINK_ID, getLinkId());
			final EstateLinkProvider provider = getProvider();
			if (provider != null) {
				xml.addAttribute(XML_ATTRIB_PROVIDER, provider.getXmlName());
			}
		}
		
		/**
		 * Sets the link id of this link.
		 * @param linkId link id
		 */
		public final void setLinkId(String linkId) {
			putValue(XML_ATTRIB_LINK_ID, linkId);
		}
		
		/**
		 * Sets link provider.
		 * @param provider link provider, or <code>null</code>
		 */
		public final void setProvider(EstateLinkProvider provider) {
			putValue(XML_ATTRIB_PROVIDER, (provider != null) ? provider.getXmlName() : null);
		}
		
	}
	
}
