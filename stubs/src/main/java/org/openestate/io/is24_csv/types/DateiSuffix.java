// Replacement for org.openestate.io.is24_csv.types.DateiSuffix, written from the callers in this project.
package org.openestate.io.is24_csv.types;

import org.apache.commons.lang3.StringUtils;

/**
 * File suffixes an IS24-CSV file entry may have, with their MIME types.
 */
public enum DateiSuffix {
    BMP("image/bmp"),
    GIF("image/gif"),
    PNG("image/png"),
    JPG("image/jpeg"),
    MOV("video/quicktime"),
    MPG("video/mpeg"),
    MP4("video/mp4"),
    WMV("video/x-ms-wmv"),
    AVI("video/x-msvideo"),
    PDF("application/pdf");

    private final String mimeType;

    DateiSuffix(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public String print() {
        return name();
    }

    public static DateiSuffix parse(String value) {
        value = StringUtils.upperCase(StringUtils.removeStart(StringUtils.trimToEmpty(value), "."));
        if ("JPEG".equals(value)) return JPG;
        if ("MPEG".equals(value) || "MPE".equals(value)) return MPG;
        for (DateiSuffix s : values()) {
            if (s.name().equals(value)) return s;
        }
        return null;
    }

    public static DateiSuffix fromFileName(String fileName) {
        return (StringUtils.contains(fileName, '.')) ? parse(StringUtils.substringAfterLast(fileName, ".")) : null;
    }

    public static DateiSuffix fromMimeType(String mimeType) {
        for (DateiSuffix s : values()) {
            if (s.mimeType.equalsIgnoreCase(StringUtils.trimToEmpty(mimeType))) return s;
        }
        return null;
    }
}
