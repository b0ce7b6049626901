package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.utils.engine.PlugEngine;
import com.jallalio.openestate.tool.utils.engine.Pluggable;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;

/**
 * Implementation of language-packs.
 */
public abstract class ImmoToolLanguagePack extends ImmoToolPlugin {

    /**
     * the device independent logger
     */
    private static final Logger LOGGER = Logger.getLogger(ImmoToolLanguagePack.class);
    /**
     * This is assigned only by the constructor that takes a String URL. getTitle, getDescription
     * and getLicense read it.
     */
    private ResourceMap resourceMap = null;
    private Locale packLocale;
    private URI packUri;
    private String packFlagResource;
    private String packVersion;
    private String packAuthor;
    private String packWebsite;
    private BufferedImage packFlag = null;
    private BufferedImage packIcon = null;

    /**
     * Initialize a new Java-based langauge-pack.
     *
     * @param locale the locale that is implemented by the language-pack
     * (eg. <code>new Locale("de","DE")</code> for Deutsch-Deutschland,
     * <code>new Locale("en","US")</code> for American English or
     * <code>new Locale("de")</code> for generic German)
     * @param url a {@link String} containing the absolute URL to the online XML
     * resource
     * @param flagResource a {@link String} containing a
     * {@link java.lang.ClassLoader Classpath}-URI to a language specific image
     * @param version the version of the langauge-pack
     * @param author the lanauge-pack's original author
     * @param website a {@link String} containing an absolute website URL
     * @throws MalformedURLException
     * @throws URISyntaxException
     */
    protected ImmoToolLanguagePack(
            Locale locale,
            String url,
            String flagResource,
            String version,
            String author,
            String website) throws MalformedURLException, URISyntaxException {
        // Parsing as a URL first rejects strings without a known protocol (MalformedURLException).
        // toURI then throws URISyntaxException for characters a URI does not allow.
        this(locale, new URL(url).toURI(), flagResource, version, author, website);
        resourceMap = ImmoToolUtils.getResourceMap(ImmoToolLanguagePack.class);
    }

    /**
     * Initialize a new Java-based langauge-pack.
     *
     * @param locale the locale that is implemented by the lanuage-pack
     * (eg. <code>new Locale("de","DE")</code> for Deutsch-Deutschland,
     * <code>new Locale("en","US")</code> for American English or
     * <code>new Locale("de")</code> for generic German)
     * @param uri the URI to the XML resource
     * @param flagResource a {@link String} containing a
     * {@link java.lang.ClassLoader Classpath}-URI to a language specific image
     * @param version the version of the langauge-pack
     * @param author the lanauge-pack's original author
     * @param website a {@link String} containing an absolute website URL
     */
    protected ImmoToolLanguagePack(
            Locale locale,
            URI uri,
            String flagResource,
            String version,
            String author,
            String website) {
        packLocale = locale;
        packUri = uri;
        packFlagResource = flagResource;
        packVersion = version;
        packAuthor = author;
        packWebsite = website;
    }

    /**
     * {@inheritDoc}
     */
    public void destroy() {
        // nothing to clean up
    }

    /**
     * {@inheritDoc}
     */
    public String getAuthor() {
        return packAuthor;
    }

    /**
     * Get a brief description of the plugin.
     */
    public String getDescription() {
        return resourceMap.getString("label.description", packLocale.getDisplayLanguage());
    }

    /**
     * Get a language specific flag.
     *
     * @return a language specific flag
     */
    public BufferedImage getFlag() {
        // A null or blank resource means the pack has no flag, and getIcon returns null as well.
        if (packFlagResource == null
                || packFlagResource.trim().length() == 0) {
            return null;
        }
        // Only a successful load is cached. A failed or missing image is retried on every call.
        if (packFlag != null) {
            return packFlag;
        }

        try {
            // The trimmed path is resolved through the concrete subclass. A missing resource gives
            // a null stream, and ImageIO.read rejects it with an exception that is caught below.
            packFlag = ImageIO.read(getClass().getResourceAsStream(packFlagResource.trim()));
        } catch (Exception ex) {
            packFlag = null;
            LOGGER.error("could not load language-pack-icon!");
            LOGGER.error("> " + packFlagResource);
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
        return packFlag;
    }

    /**
     * {@inheritDoc}
     */
    public BufferedImage getIcon() {
        if (packFlagResource == null
                || packFlagResource.trim().length() == 0) {
            return null;
        }
        if (packIcon != null) {
            return packIcon;
        }

        // create a new icon that contains a flag
        try {
            BufferedImage flag = getFlag();
            // Without a flag no icon is built or cached.
            if (flag == null) {
                return null;
            }

            BufferedImage baseIcon = ImageIO.read(ImmoToolLanguagePack.class.getResource("/com/jallalio/openestate/tool/resources/icons/32x32/ImmoTool.png"));
            // ImageIO.read returns null when no reader supports the image format.
            if (baseIcon == null) {
                return null;
            }
            // A 40x40 canvas: the base icon is scaled to 32x32 at (4,4), covering 4..35. The 16x11
            // flag at (22,27) covers x 22..37 and y 27..37, overlapping the base icon's lower
            // right corner.
            packIcon = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = packIcon.createGraphics();
            g.drawImage(baseIcon, 4, 4, 32, 32, null);
            g.drawImage(flag, 22, 27, 16, 11, null);
        } catch (Exception ex) {
            LOGGER.error("could not load language-pack-icon!");
            LOGGER.error("> " + packFlagResource);
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            return null;
        }

        return packIcon;
    }

    /**
     * {@inheritDoc}
     */
    public String getLicense() {
        return resourceMap.getString("default.license");
    }

    /**
     * Get the locale that is implemented by the language-pack.
     *
     * @return get the locale that is implemented by the language-pack
     */
    public Locale getLocale() {
        return packLocale;
    }

    /**
     * {@inheritDoc}
     */
    public int getMinimalVersion() {
        // The pack always requires exactly the running application's API version.
        return ImmoToolApp.getApplicationApiVersion();
    }

    /**
     * {@inheritDoc}
     */
    public String getName() {
        // The name doubles as the map key in listAvailableLanguagePacks, e.g.
        // "OpenEstate-i18n-de".
        return "OpenEstate-i18n-" + packLocale.toString();
    }

    /**
     * Get a brief title of the plugin.
     */
    public String getTitle() {
        return resourceMap.getString("label.name", packLocale.getDisplayLanguage());
    }

    /**
     * {@inheritDoc}
     */
    public URI getURI() {
        return packUri;
    }

    /**
     * {@inheritDoc}
     */
    public String getVersion() {
        return packVersion;
    }

    /**
     * {@inheritDoc}
     */
    public String getWebsite() {
        return packWebsite;
    }

    /**
     * {@inheritDoc}
     */
    public boolean hasOptions() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public void init(Object... params) {
    }

    /**
     * Get a list of all available language-packs.
     */
    public static Map<String, ImmoToolLanguagePack> listAvailableLanguagePacks() {
        // Disabled plugins are listed only while no project is open.
        return listAvailableLanguagePacks(ImmoToolApp.getApplication().getProject() == null);
    }

    /**
     * Get a list of all available language-packs.
     */
    public static Map<String, ImmoToolLanguagePack> listAvailableLanguagePacks(
            boolean includeDisabled) {
        // A TreeMap keeps packs sorted by name, and each name appears once.
        Map<String, ImmoToolLanguagePack> ret = new TreeMap<String, ImmoToolLanguagePack>();

        try {
            // The built-in German pack is put first, so a plugin pack with the same name replaces
            // it.
            ImmoToolLanguagePack langPack = new ImmoToolLanguagePack_de();
            ret.put(langPack.getName(), langPack);
        } catch (Exception ex) {
            LOGGER.error("could not load default language-pack!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
        }

        // list all plugins from the plugin engine
        for (Pluggable pluggable : PlugEngine.getInstance().getAllPluggables()) {
            // Non-language plugins are skipped whether or not they are enabled.
            if (includeDisabled || PlugEngine.getInstance().isEnabled(pluggable)) {
                if (pluggable instanceof ImmoToolLanguagePack) {
                    ret.put(pluggable.getName(), (ImmoToolLanguagePack) pluggable);
                }
            }
        }

        return ret;
    }

    /**
     * {@inheritDoc}
     */
    public void openOptions() {
    }
}
