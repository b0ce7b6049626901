/*
 * German catalog for the manual module. One static array, filled once when the class loads, forms
 * seventeen two-slot buckets holding seven key/translation pairs, the header under the empty key
 * among them. handleGetObject hashes a key to a single bucket and compares it. getKeys walks the
 * buckets in order and skips the empty ones.
 */
package com.jallalio.openestate.tool.manual.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_de extends ResourceBundle {
    private static final String[] table;
    static {
        java.lang.String[] t = new java.lang.String[34];
        t[0] = "";
        t[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2019-03-07 07:28+0000\nLast-Translator: Translator A <translator.a@mail.example>\nLanguage-Team: German <https://i18n.project.example/projects/tool/manual/de/>\nLanguage: de\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 3.2.2\n";
        t[2] = "manual";
        t[3] = "Handbuch";
        t[10] = "Show previous page in history.";
        t[11] = "Vorherige Seite in der Historie zeigen.";
        t[14] = "Open the manual of this application.";
        t[15] = "Das Handbuch zum Programm öffnen.";
        t[20] = "close";
        t[21] = "schließen";
        t[28] = "Show next page in history.";
        t[29] = "Nächste Seite in der Historie zeigen.";
        t[30] = "Integrates the users manual into the application.";
        t[31] = "Integriert das Benutzer-Handbuch in das Programm.";
        table = t;
    }
    public Object handleGetObject(String key) throws MissingResourceException {
        // keys sit at even slots picked by hash, each followed by its translation
        int h = key.hashCode();
        // Only this one bucket is checked, so each key must be stored exactly at its hashed slot.
        // For example, "manual" has masked hash 1066067910, which mod 17 is 1, giving slot 2,
        // where it is stored.
        int idx = ((h & 0x7fffffff) % 17) << 1;
        Object found = table[idx];
        if (found != null && key.equals(found)) return table[idx + 1];
        return null;
    }
    public Enumeration getKeys() {
        return new Enumeration() {
            private int idx = 0;
            { while (idx < 34 && table[idx] == null) idx += 2; }
            public boolean hasMoreElements() { return (idx < 34); }
            public Object nextElement() {
                Object key = table[idx];
		// Moves past the key just returned and over any null buckets, so hasMoreElements turns
		// false once idx reaches 34.
		do idx += 2; while (idx < 34 && table[idx] == null);
		return key;
	    }
        };
    }
    public ResourceBundle getParent() { return parent; }
}
