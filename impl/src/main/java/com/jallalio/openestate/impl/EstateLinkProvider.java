/*
 * Maps each supported external media service to three values: the attachment type name written to
 * XML, a URL template with an {ID} placeholder, and one or more regular expressions whose first
 * capture group pulls that ID out of a pasted URL. getLinkIdFromUrl reduces a URL to an ID.
 * getUrlFromLinkId rebuilds a canonical URL from an ID. getEmbedHtml needs both the rebuilt URL
 * and the ID to write an HTML snippet, and yields null when no URL can be built. The gallery/video
 * split is read from the prefix of the XML name.
 */
package com.jallalio.openestate.impl;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Supported link providers for OpenEstate data format.
 * </p>
 *
 *
 */
public enum EstateLinkProvider
{

    /**
     * gallery at <a href="https://panocreator.com/">panocreator.com</a>
     */
    GALLERY_PANOCREATOR_COM(
            "gallery@panocreator.com",
            "https://panocreator.com/view/gallery/id/{ID}/",
            "panocreator\\.com/view/[\\w/]+/id/(\\w+)/?.*"
    ),

    /**
     * gallery at <a href="https://roundme.com/">round.me</a>
     */
    GALLERY_ROUND_ME(
            "gallery@round.me",
            "https://round.me/tour/{ID}/",
            "round\\.me/tour/(\\d+)/?.*",
            "roundme\\.com/tour/(\\d+)/?.*"
    ),

    /**
     * video at <a href="https://d.tube/">d.tube</a>
     */
    VIDEO_D_TUBE(
            "video@d.tube",
            "https://d.tube/v/{ID}",
            "d\\.tube/v/(\\w+/\\w+)/?",
            "d\\.tube/#!/v/(\\w+/\\w+)/?"
    ),

    /**
     * video at <a href="https://www.dailymotion.com/">dailymotion.com</a>
     */
    VIDEO_DAILYMOTION_COM(
            "video@dailymotion.com",
            "https://www.dailymotion.com/video/{ID}",
            "dailymotion\\.com/?.*/video/([a-zA-Z0-9]+)_?.*"
    ),

    /**
     * video at <a href="https://www.veoh.com/">veoh.com</a>
     */
    VIDEO_VEOH_COM(
            "video@veoh.com",
            "http://www.veoh.com/watch/{ID}/",
            "veoh\\.com/watch/(\\w+)/?"
    ),

    /**
     * video at <a href="http://vimeo.com/">vimeo.com</a>
     */
    VIDEO_VIMEO_COM(
            "video@vimeo.com",
            "https://vimeo.com/{ID}/",
            "vimeo\\.com/(\\d+)/?"
    ),

    /**
     * video at <a href="http://www.youtube.com/">youtube.com</a>
     */
    VIDEO_YOUTUBE_COM(
            "video@youtube.com",
            "https://www.youtube.com/watch?v={ID}",
            "youtube\\.com/watch\\?.*v=([\\w\\-]+)&?.*",
            "youtu\\.be/([\\w\\-]+)/?.*"
    );

    private static final Logger LOGGER = LoggerFactory.getLogger(EstateLinkProvider.class);

    private final String xmlName;
    /**
     * Canonical URL with a literal "{ID}" that getUrlFromLinkId replaces; every constant's
     * template has exactly one.
     */
    private final String linkTemplate;
    /**
     * Every pattern defines capture group 1 as the link ID, which getLinkIdFromUrl relies on when
     * it returns group(1).
     */
    private final Pattern[] urlPatterns;

    /**
     * Compiles each pattern string once, when the enum class is initialised, and keeps the given
     * order, because getLinkIdFromUrl returns the first pattern that matches.
     */
    private EstateLinkProvider(String xmlName, String linkTemplate, String... urlPatterns) {
        this.xmlName = xmlName;
        this.linkTemplate = linkTemplate;
        this.urlPatterns = new Pattern[urlPatterns.length];
        int i = 0;
        for (String p : urlPatterns) {
            this.urlPatterns[i++] = Pattern.compile(p);
        }
    }

    /**
     * Escape a value for XML / HTML output.
     *
     * @param value value to escape
     * @return escaped value
     */
    private static String xml(String value) {
        // Escapes markup characters such as &, <, > and quotes, so IDs, titles and URLs cannot
        // break out of the attribute values or text they are placed into.
        return StringEscapeUtils.escapeXml11(value);
    }

    /**
     * Return embeddable HTML code for a specific link.
     *
     * @param linkId link ID
     * @param title  original attachment title
     * @param width  desired width
     * @param height desired height
     * @return HTML code
     */
    public String getEmbedHtml(String linkId, String title, int width, int height) {
        // Delegates to the static variant with this constant as the provider.
        return getEmbedHtml(this, linkId, title, width, height);
    }

    /**
     * Return embeddable HTML code for a specific link provider.
     *
     * @param provider link provider
     * @param linkId   link ID
     * @param title    original attachment title
     * @param width    desired width
     * @param height   desired height
     * @return HTML code
     */
    public static String getEmbedHtml(EstateLinkProvider provider, String linkId, String title, int width, int height) {
        // get URL
        URI url = provider.getUrlFromLinkId(linkId);
        // A blank ID, or one that cannot form a valid URI, yields no embed code at all, not a
        // partial snippet.
        if (url == null) return null;

        // create embed code
        switch (provider) {
            // Each video case replaces a width or height of zero or less with its own default;
            // here an input of 0 x 0 becomes 410 x 341 pixels.
            case VIDEO_VEOH_COM:
                width = width > 0 ? width : 410;
                height = height > 0 ? height : 341;
                // Width and height are ints and go in unescaped, while the link ID, rebuilt URL
                // and title all pass through xml().
                return "<div class=\"video_veoh_com\" style=\"width:" + width + "px; margin-bottom:0.5em; margin-top:0.5em;\">" + System.lineSeparator() +
                        "<div class=\"video_container\" style=\"width:" + width + "px; height:" + height + "px;\"><object id=\"veohFlashPlayer\" width=\"" + width + "\" height=\"" + height + "\"><param name=\"allowFullscreen\" value=\"true\" /><param name=\"allowScriptAccess\" value=\"always\" /><param name=\"movie\" value=\"http://www.veoh.com/swf/webplayer/WebPlayer.swf?version=AFrontend.5.7.0.1343&amp;permalinkId=" + xml(linkId) + "&amp;player=videodetailsembedded&amp;videoAutoPlay=0&amp;id=anonymous\" /><embed src=\"http://www.veoh.com/swf/webplayer/WebPlayer.swf?version=AFrontend.5.7.0.1343&amp;permalinkId=" + xml(linkId) + "&amp;player=videodetailsembedded&amp;videoAutoPlay=0&amp;id=anonymous\" type=\"application/x-shockwave-flash\" allowscriptaccess=\"always\" allowfullscreen=\"true\" width=\"" + width + "\" height=\"" + height + "\" id=\"veohFlashPlayerEmbed\" name=\"veohFlashPlayerEmbed\"/></object></div>" + System.lineSeparator() +
                        "<div class=\"video_provider\" style=\"text-align:right;\"><a href=\"" + xml(url.toString()) + "\" target=\"_blank\">" + xml(title) + "</a> @ <a href=\"http://www.veoh.com/\" target=\"_blank\">veoh.com</a></div>" + System.lineSeparator() +
                        "</div>";
            // A width of -1 and height of 400 become 560 x 400: each dimension is defaulted on its
            // own.
            case VIDEO_YOUTUBE_COM:
                width = width > 0 ? width : 560;
                height = height > 0 ? height : 315;
                return "<div class=\"video_youtube_com\" style=\"width:" + width + "px; margin-bottom:0.5em; margin-top:0.5em;\">" + System.lineSeparator() +
                        "<div class=\"video_container\" style=\"width:" + width + "px; height:" + height + "px;\"><iframe src=\"https://www.youtube.com/embed/" + xml(linkId) + "?rel=0\" width=\"" + width + "\" height=\"" + height + "\" allowfullscreen=\"allowfullscreen\" align=\"left\" marginheight=\"0\" marginwidth=\"0\" frameborder=\"0\" scrolling=\"no\"  allowfullscreen></iframe></div>" + System.lineSeparator() +
                        "<div class=\"video_provider\" style=\"text-align:right;\"><a href=\"" + xml(url.toString()) + "\" target=\"_blank\">" + xml(title) + "</a> @ <a href=\"http://www.youtube.com/\" target=\"_blank\">youtube.com</a></div>" + System.lineSeparator() +
                        "</div>";
            case VIDEO_VIMEO_COM:
                width = width > 0 ? width : 560;
                height = height > 0 ? height : 315;
                return "<div class=\"video_vimeo_com\" style=\"width:" + width + "px; margin-bottom:0.5em; margin-top:0.5em;\">" + System.lineSeparator() +
                        "<div class=\"video_container\" style=\"width:" + width + "px; height:" + height + "px;\"><iframe src=\"http://player.vimeo.com/video/" + xml(linkId) + "?title=0&amp;byline=0&amp;portrait=0\" width=\"" + width + "\" height=\"" + height + "\" align=\"left\" marginheight=\"0\" marginwidth=\"0\" frameborder=\"0\" scrolling=\"no\"  webkitallowfullscreen mozallowfullscreen allowfullscreen></iframe></div>" + System.lineSeparator() +
                        "<div class=\"video_provider\" style=\"text-align:right;\"><a href=\"" + xml(url.toString()) + "\" target=\"_blank\">" + xml(title) + "</a> @ <a href=\"http://vimeo.com/\" target=\"_blank\">vimeo.com</a></div>" + System.lineSeparator() +
                        "</div>";
            case VIDEO_DAILYMOTION_COM:
                width = width > 0 ? width : 480;
                height = height > 0 ? height : 270;
                return "<div class=\"video_dailymotion_com\" style=\"width:" + width + "px; margin-bottom:0.5em; margin-top:0.5em;\">" + System.lineSeparator() +
                        "<div class=\"video_container\" style=\"width:" + width + "px; height:" + height + "px;\"><iframe src=\"http://www.dailymotion.com/embed/video/" + xml(linkId) + "\" width=\"" + width + "\" height=\"" + height + "\" align=\"left\" marginheight=\"0\" marginwidth=\"0\" frameborder=\"0\" scrolling=\"no\"  allowfullscreen></iframe></div>" + System.lineSeparator() +
                        "<div class=\"video_provider\" style=\"text-align:right;\"><a href=\"" + xml(url.toString()) + "\" target=\"_blank\">" + xml(title) + "</a> @ <a href=\"http://www.dailymotion.com/\" target=\"_blank\">dailymotion.com</a></div>" + System.lineSeparator() +
                        "</div>";
            case VIDEO_D_TUBE:
                width = width > 0 ? width : 560;
                height = height > 0 ? height : 315;
                return "<div class=\"video_d_tube\" style=\"width:" + width + "px; margin-bottom:0.5em; margin-top:0.5em;\">" + System.lineSeparator() +
                        "<div class=\"video_container\" style=\"width:" + width + "px; height:" + height + "px;\"><iframe src=\"https://emb.d.tube/#!/" + xml(linkId) + "\" width=\"" + width + "\" height=\"" + height + "\" align=\"left\" marginheight=\"0\" marginwidth=\"0\" frameborder=\"0\" scrolling=\"no\"  allowfullscreen></iframe></div>" + System.lineSeparator() +
                        "<div class=\"video_provider\" style=\"text-align:right;\"><a href=\"" + xml(url.toString()) + "\" target=\"_blank\">" + xml(title) + "</a> @ <a href=\"https://d.tube/\" target=\"_blank\">d.tube</a></div>" + System.lineSeparator() +
                        "</div>";
            // Galleries always span 100% of the width, so the width argument is ignored and only
            // the height falls back, to 500 pixels.
            case GALLERY_PANOCREATOR_COM:
                height = height > 0 ? height : 500;
                return "<div class=\"gallery_panocreator_com\" style=\"width:100%; margin-bottom:0.5em; margin-top:0.5em;\">" + System.lineSeparator() +
                        "<div class=\"gallery_container\" style=\"width:100%; height:" + height + "px;\"><iframe src=\"https://panocreator.com/view/gallery/id/" + xml(linkId) + "\" width=\"100%\" height=\"" + height + "\" align=\"left\" marginheight=\"0\" marginwidth=\"0\" frameborder=\"0\" scrolling=\"no\"></iframe></div>" + System.lineSeparator() +
                        "<div class=\"gallery_provider\" style=\"text-align:right;\"><a href=\"" + xml(url.toString()) + "\" target=\"_blank\">" + xml(title) + "</a> @ <a href=\"http://www.panocreator.com/\" target=\"_blank\">panocreator.com</a></div>" + System.lineSeparator() +
                        "</div>";
            // The iframe is built from the linkId directly, so it points at the roundme.com host
            // even though the canonical link from the template uses round.me.
            case GALLERY_ROUND_ME:
                height = height > 0 ? height : 500;
                return "<div class=\"gallery_round_me\" style=\"width:100%; margin-bottom:0.5em; margin-top:0.5em;\">" + System.lineSeparator() +
                        "<div class=\"gallery_container\" style=\"width:100%; height:" + height + "px;\"><iframe src=\"https://roundme.com/tour/" + xml(linkId) + "\" width=\"100%\" height=\"" + height + "\" align=\"left\" marginheight=\"0\" marginwidth=\"0\" frameborder=\"0\" scrolling=\"no\"></iframe></div>" + System.lineSeparator() +
                        "<div class=\"gallery_provider\" style=\"text-align:right;\"><a href=\"" + xml(url.toString()) + "\" target=\"_blank\">" + xml(title) + "</a> @ <a href=\"https://roundme.com/\" target=\"_blank\">round.me</a></div>" + System.lineSeparator() +
                        "</div>";
        }

        // Reached only for a constant that has no case above; each of the seven current constants
        // has one.
        return null;
    }

    /**
     * Return link ID based on a given URL.
     *
     * @param url original (external) URL
     * @return link ID
     */
    public String getLinkIdFromUrl(String url) {
        for (Pattern p : this.urlPatterns) {
            final Matcher matcher = p.matcher(url);
            try {
                if (matcher.find()) {
                    return matcher.group(1);
                }
            } catch (Exception e) {
                LOGGER.warn("Can't read link ID from URL!");
                LOGGER.warn("> for: " + this.getXmlName());
                LOGGER.warn("> url: " + url);
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
                // Any exception from matching is logged with the provider name and URL, and the
                // search stops there rather than trying the remaining patterns.
                return null;
            }
        }
        // No pattern matched, so the URL does not belong to this provider.
        return null;
    }

    /**
     * Return URL from a given link ID.
     *
     * @param linkId link ID
     * @return original (external) URL
     */
    public URI getUrlFromLinkId(String linkId) {
        // Trimming means " 12345 " and "12345" build the same URL, and a null, empty or
        // whitespace-only ID yields null.
        linkId = StringUtils.trimToNull(linkId);
        if (linkId == null) return null;

        String urlString = this.linkTemplate.replace("{ID}", linkId);
        try {
            // An ID with characters that are illegal in a URI, such as an inner space in "a b",
            // throws URISyntaxException here.
            return new URI(urlString);
        }
        catch (URISyntaxException e) {
            LOGGER.warn("Can't read URL from link ID!");
            LOGGER.warn("> for: " + this.getXmlName());
            LOGGER.warn("> url: " + urlString);
            // A malformed result is logged and reported as null, the same as a blank ID.
            return null;
        }
    }

    /**
     * Return attachment type name used in XML output.
     *
     * @return attachment type name
     */
    public String getXmlName() {
        return xmlName;
    }

    public boolean isGallery() {
        // True only for names that begin with "gallery@", compared case-insensitively; both
        // GALLERY_ constants qualify.
        return getXmlName().toLowerCase().startsWith("gallery@");
    }

    public boolean isVideo() {
        // True only for names that begin with "video@"; no constant satisfies both this and
        // isGallery.
        return getXmlName().toLowerCase().startsWith("video@");
    }

}
