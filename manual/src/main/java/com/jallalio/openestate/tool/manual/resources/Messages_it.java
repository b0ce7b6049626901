/*
 * Italian catalog for the manual module. A fixed array holds the header metadata under the empty
 * key and one term. handleGetObject reads the single bucket a key hashes to, and getKeys walks the
 * filled buckets.
 */
package com.jallalio.openestate.tool.manual.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_it extends ResourceBundle {
    private static final String[] table;
    static {
        java.lang.String[] t = new java.lang.String[8];
        t[0] = "";
        t[1] = "Report-Msgid-Bugs-To: \nLanguage: it\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
        t[4] = "manual";
        t[5] = "Manuale";
        table = t;
    }
    public Object handleGetObject(String key) throws MissingResourceException {
        // keys sit at even slots picked by hash, each followed by its translation
        int h = key.hashCode();
        // Four buckets, so the masked remainder is 0..3, doubled to an even index. For example,
        // "manual" has masked hash 1066067910, which mod 4 is 2, giving slot 4.
        int idx = ((h & 0x7fffffff) % 4) << 1;
        Object found = table[idx];
        if (found != null && key.equals(found)) return table[idx + 1];
        return null;
    }
    public Enumeration getKeys() {
        return new Enumeration() {
            private int idx = 0;
            { while (idx < 8 && table[idx] == null) idx += 2; }
            public boolean hasMoreElements() { return (idx < 8); }
            public Object nextElement() {
                Object key = table[idx];
		// Skips the empty bucket at slots 2..3, so enumeration yields the two stored keys only.
		do idx += 2; while (idx < 8 && table[idx] == null);
		return key;
	    }
        };
    }
    public ResourceBundle getParent() { return parent; }
}
