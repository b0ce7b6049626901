package com.jallalio.openestate.impl.db;

import com.jallalio.openestate.impl.EstateLinkProvider;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A Link in e.g. an estate.
 */
@SuppressFBWarnings(value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD",
        justification = "Public fields are kept for compatibility with the database model.")
public class DbLink implements Serializable {

    private static final long serialVersionUID = 464429522812189175L;
    private static final Logger LOGGER = LoggerFactory.getLogger(DbLink.class);
    public long id = 0;
    public long objectId = 0;
    public int position = 0;
    public boolean published = true;
    public URI webLinkUrl = null;
    public EstateLinkProvider provider = null;
    public String providerLinkId = null;
    public Date createdAt = null;
    public Date modifiedAt = null;
    public Map<String, Translation> translations = null;

    /**
     * Returns a title for a specific locale.
     *
     * @param locale the locale
     * @return title or {@code null}
     */
    public String getTitle(Locale locale) {
        // Throws NullPointerException on a null locale; use the String overload to pass an exact
        // key.
        return getTitle(locale.toString());
    }

    /**
     * Returns a title for a specific locale.
     *
     * @param locale the locale as String
     * @return title or {@code null}
     */
    public String getTitle(String locale) {
        // Both the null map and a missing key give null, so callers can't tell "no translations
        // initialized" from "no title for this locale". The key must match the Locale.toString()
        // form, e.g. "de_DE", not "de-DE".
        return (translations != null && translations.containsKey(locale))
                ? translations.get(locale).title : null;
    }

    /**
     * Returns URL.
     *
     * @return URL or {@code null} if not defined
     */
    public URI getUrl() {
        // use webLinkUrl first
        if (webLinkUrl != null) {
            // A stored custom URL always wins over a provider link; setUrl never sets both at
            // once.
            return webLinkUrl;
        }
        // use provider second
        if (provider != null && providerLinkId != null) {
            // The URL is rebuilt from the provider on each call, so it follows any change in the
            // provider's URL scheme.
            return provider.getUrlFromLinkId(providerLinkId);
        }
        // don't know
        return null;
    }

    /**
     * Returns the URL value.
     *
     * @return URL value or {@code null} if link URL is not defined
     * @see #getUrl()
     */
    public String getUrlValue() {
        // generate URL from "getUrl"
        URI uri = getUrl();
        return (uri != null) ? uri.toString() : null;
    }

    /**
     * Initializes translations map.
     * It will create a new translations map, even if it contains entries.
     */
    public void initTranslations() {
        // Replaces any existing map, dropping all stored titles; setTitle does nothing until this
        // has run.
        translations = new HashMap<>();
    }

    /**
     * Sets a title for a specific locale.
     * If title parameter is {@code null} or has no content, it will remove the
     * attribute for a locale.
     *
     * @param title the title
     * @param locale the locale
     */
    public void setTitle(String title, Locale locale) {
        setTitle(title, locale.toString());
    }

    /**
     * Sets a title for a specific locale.
     * If title parameter is {@code null} or has no content, it will remove the
     * attribute for a locale.
     *
     * @param title the title
     * @param locale the locale as String
     */
    public void setTitle(String title, String locale) {
        // Titles are silently dropped while the map is null; call initTranslations first.
        if (translations == null) {
            return;
        }
        // remove title
        if (title == null || title.trim().length() < 1) {
            // A blank or whitespace-only title removes the whole Translation entry for that
            // locale.
            translations.remove(locale);
            return;
        }
        // create translation if required
        if (!translations.containsKey(locale)) {
            translations.put(locale, new Translation());
        }
        // store title
        translations.get(locale).title = title;
    }

    /**
     * Sets URL.
     * The instance will automatically try to detect provider and link ID,
     * to ensure safe link processing in future.
     *
     * @param url the URL
     */
    public void setUrl(URI url) {
        // reset attributes
        provider = null;
        // All three fields are cleared first, so an earlier provider link can't survive next to a
        // new custom URL.
        providerLinkId = null;
        webLinkUrl = null;

        // ignore undefined value
        if (url == null) {
            return;
        }

        // analyze URL and fill required fields
        String value = url.toString();
        // The first provider in enum order that yields a non-blank ID wins, so reordering the enum
        // constants can change which provider is picked.
        for (EstateLinkProvider identifiedProvider : EstateLinkProvider.values()) {
            String linkId = StringUtils.trimToNull(identifiedProvider.getLinkIdFromUrl(value));
            if (linkId != null) {
                provider = identifiedProvider;
                providerLinkId = linkId;
                break;
            }
        }

        // no provider and ID? -> set custom URL!
        if (provider == null) {
            // Only URLs no provider recognizes are stored as-is; recognized ones are kept as
            // provider plus ID.
            webLinkUrl = url;
        }
    }

    /**
     * Sets the URL value.
     *
     * @param url URL value as String or {@code null} to unset the link
     * @throws URISyntaxException if value can't be parsed
     * @see #setUrl(java.net.URI)
     */
    public void setUrlValue(String url) throws URISyntaxException {
        // Blank input unsets the link rather than failing to parse.
        url = StringUtils.trimToNull(url);
        setUrl((url != null) ? new URI(url) : null);
    }

    /**
     * A translation for a link, e.g. title.
     */
    public static class Translation implements Serializable {

        private static final long serialVersionUID = 4966293673542674736L;
        public String title = null;
    }
}
