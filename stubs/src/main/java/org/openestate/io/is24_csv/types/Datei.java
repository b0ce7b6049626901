// Replacement for org.openestate.io.is24_csv.types.Datei, written from the callers in this project.
package org.openestate.io.is24_csv.types;

import java.net.URLConnection;

/**
 * A file or link of an IS24-CSV record.
 */
public class Datei {

    private final String name;
    private final DateiTyp typ;
    private final DateiSuffix suffix;
    private final String text;

    public Datei(String name, DateiTyp typ, DateiSuffix suffix, String text) {
        this.name = name;
        this.typ = typ;
        this.suffix = suffix;
        this.text = text;
    }

    public String getName() {
        return this.name;
    }

    public DateiTyp getTyp() {
        return this.typ;
    }

    public DateiSuffix getSuffix() {
        return this.suffix;
    }

    public String getText() {
        return this.text;
    }

    /**
     * @return the MIME type after the suffix, or else after the name, or null
     */
    public String guessMimeType() {
        if (this.suffix != null) return this.suffix.getMimeType();
        return (this.name != null) ? URLConnection.guessContentTypeFromName(this.name.toLowerCase()) : null;
    }
}
