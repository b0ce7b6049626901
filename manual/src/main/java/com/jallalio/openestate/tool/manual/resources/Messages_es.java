/*
 * Spanish catalog for the manual module. Sixteen two-slot buckets hold six key/translation pairs,
 * the header under the empty key among them. Lookup and enumeration share the static table built
 * at class load: lookup checks the one bucket a key hashes to, and enumeration visits the filled
 * buckets in slot order.
 */
package com.jallalio.openestate.tool.manual.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_es extends ResourceBundle {
    private static final String[] table;
    static {
        java.lang.String[] t = new java.lang.String[32];
        t[0] = "";
        t[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2015-01-15 16:13+0200\nLast-Translator: Translator B <translator.b@mail.example>\nLanguage-Team: Spanish <http://i18n.project.example/projects/tool-1-0/manual-addon/es/>\nLanguage: es\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 1.8\n";
        t[12] = "manual";
        t[13] = "manual de usuario";
        t[16] = "Integrates the users manual into the application.";
        t[17] = "Incorpora el manual de usuario en la aplicación.";
        t[20] = "Show previous page in history.";
        t[21] = "Mostrar página anterior del historial.";
        t[24] = "Open the manual of this application.";
        t[25] = "Abrir el manual de esta aplicación.";
        t[28] = "Show next page in history.";
        t[29] = "Mostrar página siguiente del historial.";
        table = t;
    }
    public Object handleGetObject(String key) throws MissingResourceException {
        // keys sit at even slots picked by hash, each followed by its translation
        int h = key.hashCode();
        // The sign mask keeps the remainder in 0..15, and the shift turns it into an even index.
        // For example, "manual" masks to 1066067910, remainder 6, slot 12.
        int idx = ((h & 0x7fffffff) % 16) << 1;
        Object found = table[idx];
        if (found != null && key.equals(found)) return table[idx + 1];
        // Returning null, not throwing, tells ResourceBundle.getObject to try the parent bundle
        // before it throws MissingResourceException.
        return null;
    }
    public Enumeration getKeys() {
        return new Enumeration() {
            private int idx = 0;
            { while (idx < 32 && table[idx] == null) idx += 2; }
            public boolean hasMoreElements() { return (idx < 32); }
            public Object nextElement() {
                Object key = table[idx];
		do idx += 2; while (idx < 32 && table[idx] == null);
		return key;
	    }
        };
    }
    /**
     * Returns the parent that ResourceBundle.getBundle links in, so callers can walk the fallback
     * chain.
     */
    public ResourceBundle getParent() { return parent; }
}
