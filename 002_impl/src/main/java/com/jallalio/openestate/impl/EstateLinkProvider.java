/*
 * Maps each supported video and photo-gallery host to three things: a canonical link template, one
 * or more regexes that recognise its addresses, and a block of embed HTML. A caller can turn a
 * pasted address into an ID with getLinkIdFromUrl on the matching constant, rebuild the canonical
 * address from that ID with getUrlFromLinkId, and render a player or gallery frame with
 * getEmbedHtml, which itself calls getUrlFromLinkId for the caption link. All per-constant data is
 * set once at class initialisation and never changed afterwards. Parse and URL-building failures
 * are logged through one shared logger and reported as null.
 */
package com.jallalio.openestate.impl;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.text.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A provider for external services to embed videos and photo galleries.
 */
public enum EstateLinkProvider {

    GALLERY_PANOCREATOR_COM("gallery@panocreator.com",
            "https://panocreator.com/view/gallery/id/{ID}/",
            "panocreator\\.com/view/[\\w/]+/id/(\\w+)/?.*"),
    GALLERY_ROUND_ME("gallery@round.me",
            "https://round.me/tour/{ID}/",
            "round\\.me/tour/(\\d+)/?.*",
            "roundme\\.com/tour/(\\d+)/?.*"),
    VIDEO_CLIPFISH_DE("video@clipfish.de",
            // Width: 464 px; Height: 384 px
            "http://www.clipfish.de/video/{ID}/",
            "clipfish\\.de/?.*/video/(\\d+)/?.*"),
    /**
     * The ".*" before key= lets other query parameters come first, so
     * "Clip.aspx?lang=en&key=AB12CD" yields "AB12CD".
     */
    VIDEO_CLIPSHACK_COM("video@clipshack.com",
            // Width: 400 px; Height: 320 px
            "http://clipshack.com/Clip.aspx?key={ID}",
            "clipshack\\.com/Clip\\.aspx\\?.*key=(\\w+)"),
    /**
     * The ID class excludes the underscore, so ".../video/x7abc9_some-title" yields "x7abc9" and
     * drops the title slug after it.
     */
    VIDEO_DAILYMOTION_COM("video@dailymotion.com",
            // Width: 480 px; Height: 270 px
            "https://www.dailymotion.com/video/{ID}",
            "dailymotion\\.com/?.*/video/([a-zA-Z0-9]+)_?.*"),
    /**
     * Only a numeric ID directly after /watch/ is accepted.
     */
    VIDEO_MYVIDEO_DE("video@myvideo.de",
            // Width: 611 px; Height: 383 px
            "https://www.myvideo.de/watch/{ID}/",
            "myvideo\\.de/watch/(\\d+)/?.*"),
    /**
     * The greedy .* backtracks to the last slash that is followed by a word character, and the
     * hyphen ends \w+, so "sevenload.com/videos/abc123-title" yields "abc123".
     */
    VIDEO_SEVENLOAD_COM("video@sevenload.com",
            // Width: 500 px; Height: 408 px
            "http://sevenload.com/videos/{ID}",
            "sevenload\\.com/?.*/(\\w+)\\-?.*"),
    /**
     * The pattern has no trailing .*, but find() does not need the whole string to match, so
     * "veoh.com/watch/v123abc?x=1" still yields "v123abc".
     */
    VIDEO_VEOH_COM("video@veoh.com",
            // Width: 410 px; Height: 341 px
            "http://www.veoh.com/watch/{ID}/",
            "veoh\\.com/watch/(\\w+)/?"),
    /**
     * Digits must follow the host directly, so an address such as "vimeo.com/channels/..." does
     * not match.
     */
    VIDEO_VIMEO_COM("video@vimeo.com",
            // Width: 533 px; Height: 300 px
            "https://vimeo.com/{ID}/",
            "vimeo\\.com/(\\d+)/?"),
    VIDEO_YOUTUBE_COM("video@youtube.com",
            // Width: 560 px; Height: 315 px
            "https://www.youtube.com/watch?v={ID}",
            "youtube\\.com/watch\\?.*v=([\\w\\-]+)&?.*",
            "youtu\\.be/([\\w\\-]+)/?.*");

    private static final Logger LOGGER = LoggerFactory.getLogger(EstateLinkProvider.class);
    /**
     * The identifier carries the kind prefix ("video@" or "gallery@") that isGallery and isVideo
     * inspect.
     */
    private final String xmlName;
    /**
     * getUrlFromLinkId substitutes every "{ID}" occurrence; String.replace is literal, not
     * regex-based.
     */
    private final String linkTemplate;
    /**
     * getLinkIdFromUrl returns the result of the first pattern that matches, so the declaration
     * order decides which pattern wins.
     */
    private final Pattern[] urlPatterns;

    private EstateLinkProvider(String xmlName, String linkTemplate, String... urlPatterns) {
        this.xmlName = xmlName;
        this.linkTemplate = linkTemplate;

        // A malformed pattern string throws PatternSyntaxException here, during enum
        // initialisation. That surfaces as ExceptionInInitializerError and makes the whole enum
        // unusable, rather than failing at the first lookup.
        this.urlPatterns = new Pattern[urlPatterns.length];
        for (int i = 0; i < urlPatterns.length; i++) {
            this.urlPatterns[i] = Pattern.compile(urlPatterns[i]);
        }
    }

    /**
     * Delegates to the static overload with this constant as the provider.
     */
    public String getEmbedHtml(String id, String title, int width, int height) {
        return EstateLinkProvider.getEmbedHtml(this, id, title, width, height);
    }

    /**
     * Builds a two-part block per provider: a fixed-size container holding the player (an iframe,
     * embed or object), then a right-aligned caption linking the title to the canonical page and
     * to the host's home page. A null provider makes the switch throw NullPointerException. A
     * width or height of zero or below falls back to the host's default; for example, width 0 and
     * height 200 for YouTube give a 560x200 frame.
     */
    public static String getEmbedHtml(EstateLinkProvider provider, String id, String title, int width, int height) {
        StringBuilder html = null;
        // The ID is XML-escaped once, here. That escaped form feeds both the player address and
        // getUrlFromLinkId, so quotes or ampersands in it appear as entities inside the attribute
        // values.
        id = StringEscapeUtils.escapeXml11(id);
        switch (provider) {
            case VIDEO_CLIPFISH_DE:
                // Width: 464 px; Height: 384 px
                width = (width > 0) ? width : 464;
                height = (height > 0) ? height : 384;
                // "&amp;" in the attribute strings is the escaped form of "&" inside HTML
                // attributes. The title is escaped separately before it becomes link text. If
                // getUrlFromLinkId returns null, StringBuilder.append(Object) writes the text
                // "null" as the href.
                html = new StringBuilder()
                        .append("<div class=\"video_clipfish_de\" style=\"width:").append(width).append("px; margin-bottom:0.5em; margin-top:0.5em;\">").append(System.lineSeparator())
                        .append("<div class=\"video_container\" style=\"width:").append(width).append("px; height:").append(height).append("px;\">")
                        .append("<iframe src=\"http://www.clipfish.de/embed_video/?vid=").append(id).append("&amp;as=0&amp;butcolor=990000\"")
                        .append(" name=\"Clipfish Embedded Video\"")
                        .append(" width=\"").append(width).append("\"")
                        .append(" height=\"").append(height).append("\"")
                        .append(" align=\"left\" marginheight=\"0\" marginwidth=\"0\"")
                        .append(" frameborder=\"0\" scrolling=\"no\">")
                        .append("</iframe>")
                        .append("</div>").append(System.lineSeparator())
                        .append("<div class=\"video_provider\" style=\"text-align:right;\">")
                        .append("<a href=\"").append(provider.getUrlFromLinkId(id)).append("\" target=\"_blank\">")
                        .append(StringEscapeUtils.escapeXml11(title))
                        .append("</a>")
                        .append(" @ <a href=\"http://www.clipfish.de/\" target=\"_blank\">clipfish.de</a>")
                        .append("</div>").append(System.lineSeparator())
                        .append("</div>");
                break;
            case VIDEO_CLIPSHACK_COM:
                // Width: 400 px; Height: 320 px
                width = (width > 0) ? width : 400;
                height = (height > 0) ? height : 320;
                // This is a Flash embed element; the ID goes into the flashvars config query, not
                // into src.
                html = new StringBuilder()
                        .append("<div class=\"video_clipshack_com\" style=\"width:").append(width).append("px; margin-bottom:0.5em; margin-top:0.5em;\">").append(System.lineSeparator())
                        .append("<div class=\"video_container\" style=\"width:").append(width).append("px; height:").append(height).append("px;\">")
                        .append("<embed src=\"http://clipshack.com/mediaplayer.swf\"")
                        .append(" width=\"").append(width).append("\"")
                        .append(" height=\"").append(height).append("\"")
                        .append(" type=\"application/x-shockwave-flash\" allowscriptaccess=\"always\" allowfullscreen=\"true\"")
                        .append(" flashvars=\"config=http://clipshack.com/playerconfig.aspx?key=").append(id).append("&amp;embed=true\">")
                        .append("</embed>")
                        .append("</div>").append(System.lineSeparator())
                        .append("<div class=\"video_provider\" style=\"text-align:right;\">")
                        .append("<a href=\"").append(provider.getUrlFromLinkId(id)).append("\" target=\"_blank\">")
                        .append(StringEscapeUtils.escapeXml11(title))
                        .append("</a>")
                        .append(" @ <a href=\"http://clipshack.com/\" target=\"_blank\">clipshack.com</a>")
                        .append("</div>").append(System.lineSeparator())
                        .append("</div>");
                break;
            case VIDEO_DAILYMOTION_COM:
                // Width: 480 px; Height: 270 px
                width = (width > 0) ? width : 480;
                height = (height > 0) ? height : 270;
                html = new StringBuilder()
                        .append("<div class=\"video_dailymotion_com\" style=\"width:").append(width).append("px; margin-bottom:0.5em; margin-top:0.5em;\">").append(System.lineSeparator())
                        .append("<div class=\"video_container\" style=\"width:").append(width).append("px; height:").append(height).append("px;\">")
                        .append("<iframe src=\"http://www.dailymotion.com/embed/video/").append(id).append("\"")
                        .append(" width=\"").append(width).append("\"")
                        .append(" height=\"").append(height).append("\"")
                        .append(" align=\"left\" marginheight=\"0\" marginwidth=\"0\"")
                        .append(" frameborder=\"0\" scrolling=\"no\">")
                        .append("</iframe>")
                        .append("</div>").append(System.lineSeparator())
                        .append("<div class=\"video_provider\" style=\"text-align:right;\">")
                        .append("<a href=\"").append(provider.getUrlFromLinkId(id)).append("\" target=\"_blank\">")
                        .append(StringEscapeUtils.escapeXml11(title))
                        .append("</a>")
                        .append(" @ <a href=\"http://www.dailymotion.com/\" target=\"_blank\">dailymotion.com</a>")
                        .append("</div>").append(System.lineSeparator())
                        .append("</div>");
                break;
            case VIDEO_MYVIDEO_DE:
                // Width: 611 px; Height: 383 px
                width = (width > 0) ? width : 611;
                height = (height > 0) ? height : 383;
                html = new StringBuilder()
                        .append("<div class=\"video_myvideo_de\" style=\"width:").append(width).append("px; margin-bottom:0.5em; margin-top:0.5em;\">").append(System.lineSeparator())
                        .append("<div class=\"video_container\" style=\"width:").append(width).append("px; height:").append(height).append("px;\">")
                        .append("<iframe src=\"http://www.myvideo.de/embed/").append(id).append("\"")
                        .append(" width=\"").append(width).append("\"")
                        .append(" height=\"").append(height).append("\"")
                        .append(" align=\"left\" marginheight=\"0\" marginwidth=\"0\"")
                        .append(" frameborder=\"0\" scrolling=\"no\">")
                        .append("</iframe>")
                        .append("</div>").append(System.lineSeparator())
                        .append("<div class=\"video_provider\" style=\"text-align:right;\">")
                        .append("<a href=\"").append(provider.getUrlFromLinkId(id)).append("\" target=\"_blank\">")
                        .append(StringEscapeUtils.escapeXml11(title))
                        .append("</a>")
                        .append(" @ <a href=\"http://www.myvideo.de/\" target=\"_blank\">myvideo.de</a>")
                        .append("</div>").append(System.lineSeparator())
                        .append("</div>");
                break;
            case VIDEO_SEVENLOAD_COM:
                // Width: 500 px; Height: 408 px
                width = (width > 0) ? width : 500;
                height = (height > 0) ? height : 408;
                // The object's data address carries the size as "<width>x<height>", for example
                // "500x408" with the defaults.
                html = new StringBuilder()
                        .append("<div class=\"video_sevenload_com\" style=\"width:").append(width).append("px; margin-bottom:0.5em; margin-top:0.5em;\">").append(System.lineSeparator())
                        .append("<div class=\"video_container\" style=\"width:").append(width).append("px; height:").append(height).append("px;\">")
                        .append("<object data=\"http://sevenload.com/pl/").append(id).append("/").append(width).append("x").append(height).append("/swf\"")
                        .append(" type=\"application/x-shockwave-flash\" width=\"").append(width).append("\" height=\"").append(height).append("\">")
                        .append("<param name=\"allowFullscreen\" value=\"true\" />")
                        .append("<param name=\"allowScriptAccess\" value=\"always\" />")
                        .append("<param name=\"movie\" value=\"http://sevenload.com/pl/").append(id).append("/500x408/swf\" />")
                        .append("</object>")
                        .append("</div>").append(System.lineSeparator())
                        .append("<div class=\"video_provider\" style=\"text-align:right;\">")
                        .append("<a href=\"").append(provider.getUrlFromLinkId(id)).append("\" target=\"_blank\">")
                        .append(StringEscapeUtils.escapeXml11(title))
                        .append("</a>")
                        .append(" @ <a href=\"http://sevenload.com/\" target=\"_blank\">sevenload.com</a>")
                        .append("</div>").append(System.lineSeparator())
                        .append("</div>");
                break;
            case VIDEO_VEOH_COM:
                // Width: 410 px; Height: 341 px
                width = (width > 0) ? width : 410;
                height = (height > 0) ? height : 341;
                // The same player address appears twice, once as the object's movie param and once
                // as a nested embed element, so either element can render it.
                html = new StringBuilder()
                        .append("<div class=\"video_veoh_com\" style=\"width:").append(width).append("px; margin-bottom:0.5em; margin-top:0.5em;\">").append(System.lineSeparator())
                        .append("<div class=\"video_container\" style=\"width:").append(width).append("px; height:").append(height).append("px;\">")
                        .append("<object id=\"veohFlashPlayer\"")
                        .append(" width=\"").append(width).append("\"")
                        .append(" height=\"").append(height).append("\">")
                        .append("<param name=\"allowFullscreen\" value=\"true\" />")
                        .append("<param name=\"allowScriptAccess\" value=\"always\" />")
                        .append("<param name=\"movie\" value=\"http://www.veoh.com/swf/webplayer/WebPlayer.swf?version=AFrontend.5.7.0.1343&amp;permalinkId=").append(id).append("&amp;player=videodetailsembedded&amp;videoAutoPlay=0&amp;id=anonymous\" />")
                        .append("<embed src=\"http://www.veoh.com/swf/webplayer/WebPlayer.swf?version=AFrontend.5.7.0.1343&amp;permalinkId=").append(id).append("&amp;player=videodetailsembedded&amp;videoAutoPlay=0&amp;id=anonymous\"")
                        .append(" type=\"application/x-shockwave-flash\" allowscriptaccess=\"always\" allowfullscreen=\"true\"")
                        .append(" width=\"").append(width).append("\"")
                        .append(" height=\"").append(height).append("\"")
                        .append(" id=\"veohFlashPlayerEmbed\" name=\"veohFlashPlayerEmbed\"/>")
                        .append("</object>")
                        .append("</div>").append(System.lineSeparator())
                        .append("<div class=\"video_provider\" style=\"text-align:right;\">")
                        .append("<a href=\"").append(provider.getUrlFromLinkId(id)).append("\" target=\"_blank\">")
                        .append(StringEscapeUtils.escapeXml11(title))
                        .append("</a>")
                        .append(" @ <a href=\"http://www.veoh.com/\" target=\"_blank\">veoh.com</a>")
                        .append("</div>").append(System.lineSeparator())
                        .append("</div>");
                break;
            case VIDEO_VIMEO_COM:
                // Width: 533 px; Height: 300 px
                width = (width > 0) ? width : 533;
                height = (height > 0) ? height : 300;
                // The player comes from the player.vimeo.com host, with the numeric ID as a path
                // segment.
                html = new StringBuilder()
                        .append("<div class=\"video_vimeo_com\" style=\"width:").append(width).append("px; margin-bottom:0.5em; margin-top:0.5em;\">").append(System.lineSeparator())
                        .append("<div class=\"video_container\" style=\"width:").append(width).append("px; height:").append(height).append("px;\">")
                        .append("<iframe src=\"http://player.vimeo.com/video/").append(id).append("?title=0&amp;byline=0&amp;portrait=0\"")
                        .append(" width=\"").append(width).append("\"")
                        .append(" height=\"").append(height).append("\"")
                        .append(" align=\"left\" marginheight=\"0\" marginwidth=\"0\"")
                        .append(" frameborder=\"0\" scrolling=\"no\">")
                        .append("</iframe>")
                        .append("</div>").append(System.lineSeparator())
                        .append("<div class=\"video_provider\" style=\"text-align:right;\">")
                        .append("<a href=\"").append(provider.getUrlFromLinkId(id)).append("\" target=\"_blank\">")
                        .append(StringEscapeUtils.escapeXml11(title))
                        .append("</a>")
                        .append(" @ <a href=\"http://vimeo.com/\" target=\"_blank\">vimeo.com</a>")
                        .append("</div>").append(System.lineSeparator())
                        .append("</div>");
                break;
            case VIDEO_YOUTUBE_COM:
                // Width: 560 px; Height: 315 px
                width = (width > 0) ? width : 560;
                height = (height > 0) ? height : 315;
                // Among the iframe players here, only this one adds allowfullscreen; "?rel=0" is
                // appended to the embed address.
                html = new StringBuilder()
                        .append("<div class=\"video_youtube_com\" style=\"width:").append(width).append("px; margin-bottom:0.5em; margin-top:0.5em;\">").append(System.lineSeparator())
                        .append("<div class=\"video_container\" style=\"width:").append(width).append("px; height:").append(height).append("px;\">")
                        .append("<iframe src=\"https://www.youtube.com/embed/").append(id).append("?rel=0\"")
                        .append(" width=\"").append(width).append("\"")
                        .append(" height=\"").append(height).append("\"")
                        .append(" allowfullscreen=\"allowfullscreen\"")
                        .append(" align=\"left\" marginheight=\"0\" marginwidth=\"0\"")
                        .append(" frameborder=\"0\" scrolling=\"no\">")
                        .append("</iframe>")
                        .append("</div>").append(System.lineSeparator())
                        .append("<div class=\"video_provider\" style=\"text-align:right;\">")
                        .append("<a href=\"").append(provider.getUrlFromLinkId(id)).append("\" target=\"_blank\">")
                        .append(StringEscapeUtils.escapeXml11(title))
                        .append("</a>")
                        .append(" @ <a href=\"http://www.youtube.com/\" target=\"_blank\">youtube.com</a>")
                        .append("</div>").append(System.lineSeparator())
                        .append("</div>");
                break;
            case GALLERY_PANOCREATOR_COM:
                // Height: 500 px; the width always fills the container
                height = (height > 0) ? height : 500;
                // Galleries ignore the width argument: the frame always spans 100% of its
                // container, and only the height is configurable, defaulting to 500 px.
                html = new StringBuilder()
                        .append("<div class=\"gallery_panocreator_com\" style=\"width:100%; margin-bottom:0.5em; margin-top:0.5em;\">").append(System.lineSeparator())
                        .append("<div class=\"gallery_container\" style=\"width:100%; height:").append(height).append("px;\">")
                        .append("<iframe src=\"https://panocreator.com/view/gallery/id/").append(id).append("\"")
                        .append(" width=\"100%\"")
                        .append(" height=\"").append(height).append("\"")
                        .append(" align=\"left\" marginheight=\"0\" marginwidth=\"0\"")
                        .append(" frameborder=\"0\" scrolling=\"no\">")
                        .append("</iframe>")
                        .append("</div>").append(System.lineSeparator())
                        .append("<div class=\"gallery_provider\" style=\"text-align:right;\">")
                        .append("<a href=\"").append(provider.getUrlFromLinkId(id)).append("\" target=\"_blank\">")
                        .append(StringEscapeUtils.escapeXml11(title))
                        .append("</a>")
                        .append(" @ <a href=\"http://www.panocreator.com/\" target=\"_blank\">panocreator.com</a>")
                        .append("</div>").append(System.lineSeparator())
                        .append("</div>");
                break;
            case GALLERY_ROUND_ME:
                // Height: 500 px; the width always fills the container
                height = (height > 0) ? height : 500;
                // The iframe uses the roundme.com host, while the constant's link template uses
                // round.me.
                html = new StringBuilder()
                        .append("<div class=\"gallery_round_me\" style=\"width:100%; margin-bottom:0.5em; margin-top:0.5em;\">").append(System.lineSeparator())
                        .append("<div class=\"gallery_container\" style=\"width:100%; height:").append(height).append("px;\">")
                        .append("<iframe src=\"https://roundme.com/tour/").append(id).append("\"")
                        .append(" width=\"100%\"")
                        .append(" height=\"").append(height).append("\"")
                        .append(" align=\"left\" marginheight=\"0\" marginwidth=\"0\"")
                        .append(" frameborder=\"0\" scrolling=\"no\">")
                        .append("</iframe>")
                        .append("</div>").append(System.lineSeparator())
                        .append("<div class=\"gallery_provider\" style=\"text-align:right;\">")
                        .append("<a href=\"").append(provider.getUrlFromLinkId(id)).append("\" target=\"_blank\">")
                        .append(StringEscapeUtils.escapeXml11(title))
                        .append("</a>")
                        .append(" @ <a href=\"https://roundme.com/\" target=\"_blank\">round.me</a>")
                        .append("</div>").append(System.lineSeparator())
                        .append("</div>");
                break;
        }
        // Every current constant has a case, so null results here only for a constant added
        // without one.
        return (html != null) ? html.toString() : null;
    }

    public String getLinkIdFromUrl(String url) {
        for (Pattern p : urlPatterns) {
            Matcher m = p.matcher(url);
            try {
                if (m.find()) {
                    return m.group(1);
                }
            } catch (Exception ex) {
                // Any exception while matching is logged with the provider name and the input. The
                // search then ends with null instead of trying the remaining patterns.
                LOGGER.warn("Can't read link ID from URL!");
                LOGGER.warn("> for: " + getXmlName());
                LOGGER.warn("> url: " + url);
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                return null;
            }
        }
        return null;
    }

    public URL getUrlFromLinkId(String id) {
        // The text form is kept so the warning can show which address failed.
        final String urlAsString = linkTemplate.replace("{ID}", id);
        try {
            return new URL(linkTemplate.replace("{ID}", id));
        } catch (Exception ex) {
            LOGGER.warn("Can't read URL from link ID!");
            LOGGER.warn("> for: " + getXmlName());
            LOGGER.warn("> url: " + urlAsString);
            return null;
        }
    }

    public String getXmlName() {
        return xmlName;
    }

    /**
     * A case-insensitive prefix test on the XML name. For each current constant, exactly one of
     * isGallery and isVideo is true.
     */
    public boolean isGallery() {
        return getXmlName().toLowerCase().startsWith("gallery@");
    }

    /**
     * This is the counterpart of isGallery, true for the eight video constants.
     */
    public boolean isVideo() {
        return getXmlName().toLowerCase().startsWith("video@");
    }
}
