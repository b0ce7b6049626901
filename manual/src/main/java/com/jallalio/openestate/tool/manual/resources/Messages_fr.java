/*
 * French catalog for the manual module. A static array of sixteen two-slot buckets holds six
 * key/translation pairs, the header under the empty key among them. handleGetObject reads the one
 * bucket a key hashes to, and getKeys lists the stored keys in slot order.
 */
package com.jallalio.openestate.tool.manual.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_fr extends ResourceBundle {
    private static final String[] table;
    static {
        java.lang.String[] t = new java.lang.String[32];
        t[0] = "";
        t[1] = "Report-Msgid-Bugs-To: \nLanguage: fr\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
        t[12] = "manual";
        t[13] = "manuel";
        t[16] = "Integrates the users manual into the application.";
        t[17] = "Intègre le manuel de l'utilisateur dans l'application.";
        t[20] = "Show previous page in history.";
        t[21] = "Afficher la page précédente dans l'histoire.";
        t[24] = "Open the manual of this application.";
        t[25] = "Ouvrez le manuel de cette application.";
        t[28] = "Show next page in history.";
        t[29] = "Voir page suivante dans l'histoire.";
        table = t;
    }
    public Object handleGetObject(String key) throws MissingResourceException {
        // keys sit at even slots picked by hash, each followed by its translation
        int h = key.hashCode();
        // For example, "manual" has masked hash 1066067910, which mod 16 is 6, and the shift gives
        // slot 12, matching where it is stored. A key whose bucket is empty or holds another key
        // gets null.
        int idx = ((h & 0x7fffffff) % 16) << 1;
        Object found = table[idx];
        if (found != null && key.equals(found)) return table[idx + 1];
        return null;
    }
    public Enumeration getKeys() {
        return new Enumeration() {
            private int idx = 0;
            { while (idx < 32 && table[idx] == null) idx += 2; }
            public boolean hasMoreElements() { return (idx < 32); }
            public Object nextElement() {
                Object key = table[idx];
		// Moves at least one bucket forward, then over null buckets, leaving idx at 32 after the
		// last stored key.
		do idx += 2; while (idx < 32 && table[idx] == null);
		return key;
	    }
        };
    }
    public ResourceBundle getParent() { return parent; }
}
