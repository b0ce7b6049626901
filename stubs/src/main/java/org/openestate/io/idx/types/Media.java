// Replacement for org.openestate.io.idx.types.Media, written from the callers in this project.
package org.openestate.io.idx.types;

import java.net.URLConnection;
import org.apache.commons.lang3.StringUtils;

/**
 * A picture, movie or document of an IDX record.
 */
public class Media {

    private final String fileName;
    private final String title;
    private final String text;
    private final String url;

    public Media(String fileName, String title, String text, String url) {
        this.fileName = fileName;
        this.title = title;
        this.text = text;
        this.url = url;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getTitle() {
        return this.title;
    }

    public String getText() {
        return this.text;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * @return the MIME type after the suffix of the file name or else of the URL, or null
     */
    public String guessMimeType() {
        String name = StringUtils.defaultIfBlank(this.fileName, this.url);
        return (name != null) ? URLConnection.guessContentTypeFromName(name.trim().toLowerCase()) : null;
    }

    public static boolean isDocument(String fileName) {
        return hasSuffix(fileName, ".pdf", ".rtf", ".doc");
    }

    public static boolean isImage(String fileName) {
        return hasSuffix(fileName, ".jpg", ".jpeg", ".gif");
    }

    public static boolean isMovie(String fileName) {
        return hasSuffix(fileName, ".mov", ".avi", ".rpm", ".mpg", ".mpeg", ".wmv", ".mp4", ".flv");
    }

    private static boolean hasSuffix(String fileName, String... suffixes) {
        return !StringUtils.isBlank(fileName) && StringUtils.endsWithAny(fileName.trim().toLowerCase(), suffixes);
    }
}
