package com.jallalio.openestate.tool.utils;

import java.io.IOException;
import java.io.StringReader;

import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.HTMLDocument;

/**
 * Converts HTML into plain text.
 */
public final class HtmlToPlainText {

    private HtmlToPlainText() {
    }

    /**
     * Convert HTML into plain text; block elements give line breaks.
     *
     * @param html the HTML
     * @return the plain text, or {@code null}
     */
    public static String toPlainText(String html) {
        if (html == null) {
            return null;
        }
        final HTMLEditorKit kit = new HTMLEditorKit();
        final HTMLDocument document = (HTMLDocument) kit.createDefaultDocument();
        // The input is already decoded text. Without this, a charset meta tag would make the kit
        // stop reading and throw.
        document.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
        try {
            kit.read(new StringReader(html), document, 0);
            // The trim removes line breaks that block elements add at the start and end.
            return document.getText(0, document.getLength()).trim();
        } catch (IOException | javax.swing.text.BadLocationException ex) {
            // Parse failures are rethrown as an unchecked exception, with the cause kept.
            throw new IllegalArgumentException("Can't read HTML!", ex);
        }
    }
}
