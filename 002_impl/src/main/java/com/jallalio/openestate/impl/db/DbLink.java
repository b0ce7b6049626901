package com.jallalio.openestate.impl.db;

import com.jallalio.openestate.impl.EstateLinkProvider;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Database description of an internet hyperlink on estates and projects.
 * Link URIs can be stored as absolute web URL or using a link provider (like
 * virtual tour provider) only with provider link identifiers.
 */
@SuppressFBWarnings(value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD",
        justification = "Public fields are kept for compatibility with the database model.")
public class DbLink implements Serializable {

    /**
     * Unique serial number.
     */
    private static final long serialVersionUID = 464429522812189175L;

    /**
     * Logging instance.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DbLink.class);

    /**
     * Internal database ID of this link, or <code>0</code> (default value) if it
     * is not stored.
     */
    public long id = 0;

    /**
     * Database ID of the parent estate, project or user.
     */
    public long objectId = 0;

    /**
     * Position of this link as sequential number.
     */
    public int position = 0;

    /**
     * <code>published</code> flag, or <code>false</code> if this link should be
     * hidden.
     */
    public boolean published = true;

    /**
     * Absolute web URL of this link, or <code>null</code> if it is an external
     * link stored using a link provider. Only one of <code>webLinkUrl</code> or
     * <code>provider</code> can be not <code>null</code> at the same time.
     */
    public URL webLinkUrl = null;

    /**
     * External link provider which provide link URLs using link identifiers, or
     * <code>null</code> if this is an absolute web URL without delegation of a
     * provider. Only one of <code>webLinkUrl</code> or <code>provider</code> can
     * be not <code>null</code> at the same time.
     */
    public EstateLinkProvider provider = null;

    /**
     * Provider-specific link identifier, or <code>null</code> if this is an
     * absolute external web URL without delegation of a provider.
     */
    public String providerLinkId = null;

    /**
     * Date and time when this entry was created in the database, or null if
     * it is not stored.
     */
    public Date createdAt = null;

    /**
     * Date and time when this entry was last modified in the database, or
     * null if it is not stored.
     */
    public Date modifiedAt = null;

    /**
     * Map of translated link titles, or <code>null</code> for none.
     */
    public Map<String, Translation> translations = null;

    /**
     * Returns the current link title in given language, or <code>null</code> no
     * name is set.
     *
     * @param locale Locale of the requested language
     * @return Current link title in given language, or <code>null</code> if no
     * name is set.
     */
    public String getTitle(Locale locale) {
        // Translation keys use Locale.toString(), for example "de_DE". A plain "de" key is only
        // found through the String overload.
        return getTitle(locale.toString());
    }

    /**
     * Returns the current link title in given language, or <code>null</code> no
     * name is set.
     *
     * @param language Language ISO code of the requested language
     * @return Current link title in given language, or <code>null</code> if no
     * name is set.
     */
    public String getTitle(String language) {
        // An existing entry whose title is null also returns null.
        if (translations != null && translations.containsKey(language)) {
            return translations.get(language).title;
        }
        return null;
    }

    /**
     * Returns the effective URL of this link fetched either from
     * <code>webLinkUrl</code> or calculated using <code>provider</code> and
     * <code>providerLinkId</code>.
     *
     * @return Effective URL of this link, or <code>null</code> if none is
     * available.
     */
    public URL getUrl() {
        // An absolute URL takes precedence over provider data if both happen to be set.
        if (webLinkUrl != null) {
            return webLinkUrl;
        } else if (provider != null && providerLinkId != null) {
            // The provider and the link ID are both required, so a provider without an ID yields
            // null.
            return provider.getUrlFromLinkId(providerLinkId);
        }
        return null;
    }

    /**
     * Returns the effective URL string of this link fetched either
     * from <code>webLinkUrl</code> or calculated using <code>provider</code>
     * and <code>providerLinkId</code>.
     *
     * @return Effective URL string of this link, or
     * <code>null</code> if none is available.
     */
    public String getUrlValue() {
        URL url = getUrl();
        return (url != null) ? url.toString() : null;
    }

    /**
     * Method which initialises an empty translation map.
     */
    public void initTranslations() {
        // This replaces any existing map, discarding titles already set.
        translations = new HashMap<>();
    }

    /**
     * Sets a new link title for given locale. Setting the title to
     * <code>null</code> or an empty string will remove that title.
     *
     * @param title  New title for given locale, or <code>null</code>/empty to
     *               remove it
     * @param locale Locale in that language to update
     */
    public void setTitle(String title, Locale locale) {
        // The key format is the same as in getTitle(Locale), so a title set here is read back
        // there.
        setTitle(title, locale.toString());
    }

    /**
     * Sets a new link title for given language. Setting the title to
     * <code>null</code> or an empty string will remove that title.
     *
     * @param title    New title for given language, or <code>null</code>/empty to
     *                 remove it
     * @param language Language ISO code in that language to update
     */
    public void setTitle(String title, String language) {
        // Check if translations are already initialized
        if (translations == null) {
            // Titles are dropped silently until initTranslations() has been called.
            return;
        }

        // Check if title is not set
        if (title == null || title.trim().length() < 1) {
            // Whitespace-only titles remove the entry. Non-blank titles are stored untrimmed.
            translations.remove(language);
            return;
        }

        // Update translation
        if (!translations.containsKey(language)) {
            translations.put(language, new Translation());
        }
        translations.get(language).title = title;
    }

    /**
     * Sets a new effective link URL to this link. URLs which are
     * pointing to other web sites will be stored using <code>webLinkUrl</code>.
     * And URLs which can be used with link providers (like virtual tour
     * providers) will be saved using <code>provider</code> and
     * <code>providerLinkId</code>.
     *
     * @param url New effective link URL, or <code>null</code> for none
     */
    public void setUrl(URL url) {
        // All three fields are cleared first, so at most one storage form remains set afterwards.
        provider = null;
        providerLinkId = null;
        webLinkUrl = null;

        // Check if URL is set
        if (url == null) {
            return;
        }
        String strUrl = url.toString();

        // Lookup all providers, whether they can handle this URL
        for (EstateLinkProvider linkProvider : EstateLinkProvider.values()) {
            // Providers are tried in enum declaration order, and the first one returning a
            // non-blank ID wins. Reordering the enum can change which provider claims a URL.
            String linkId = StringUtils.trimToNull(linkProvider.getLinkIdFromUrl(strUrl));
            if (linkId != null) {
                // This provider is supporting this URL
                provider = linkProvider;
                providerLinkId = linkId;
                break;
            }
        }

        // If still no provider is set, store as web link (external URL)
        if (provider == null) {
            // Only URLs no provider recognises are kept as an absolute web link.
            webLinkUrl = url;
        }
    }

    /**
     * Sets a new effective link URL string to this link. URLs which
     * are pointing to other web sites will be stored using
     * <code>webLinkUrl</code>. And URLs which can be used with link providers
     * (like virtual tour providers) will be saved using <code>provider</code>
     * and <code>providerLinkId</code>.
     *
     * @param strUrl New effective link URL, or <code>null</code>/empty for none
     * @throws MalformedURLException Given URL string is malformed
     */
    public void setUrlValue(String strUrl)
            throws MalformedURLException {
        // A blank string clears the link. A malformed URL throws before setUrl runs, so the
        // existing fields stay untouched.
        strUrl = StringUtils.trimToNull(strUrl);
        setUrl((strUrl != null) ? new URL(strUrl) : null);
    }

    /**
     * Layout class for object translations.
     */
    public static class Translation implements Serializable {

        /**
         * Unique serial number.
         */
        private static final long serialVersionUID = 4966293673542674736L;

        /**
         * Title of the object in that locale.
         */
        public String title = null;

    }

}
