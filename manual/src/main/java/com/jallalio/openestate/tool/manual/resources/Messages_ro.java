/*
 * Romanian catalog holding only the header metadata under the empty key. Its one bucket means
 * every lookup reads slot 0, so only the empty key finds a value, and getKeys yields just that
 * key.
 */
package com.jallalio.openestate.tool.manual.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_ro extends ResourceBundle {
    private static final String[] table;
    static {
        java.lang.String[] t = new java.lang.String[2];
        t[0] = "";
        t[1] = "Report-Msgid-Bugs-To: \nLanguage: ro\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
        table = t;
    }
    public Object handleGetObject(String key) throws MissingResourceException {
        // keys sit at even slots picked by hash, each followed by its translation
        int h = key.hashCode();
        // Any int mod 1 is 0, so idx is always 0. A null result sends ResourceBundle.getObject on
        // to the parent bundle, or to MissingResourceException if none has the key.
        int idx = ((h & 0x7fffffff) % 1) << 1;
        Object found = table[idx];
        if (found != null && key.equals(found)) return table[idx + 1];
        return null;
    }
    public Enumeration getKeys() {
        return new Enumeration() {
            private int idx = 0;
            { while (idx < 2 && table[idx] == null) idx += 2; }
            public boolean hasMoreElements() { return (idx < 2); }
            public Object nextElement() {
                Object key = table[idx];
		do idx += 2; while (idx < 2 && table[idx] == null);
		return key;
	    }
        };
    }
    /**
     * Exposes the inherited parent field set by ResourceBundle.getBundle.
     */
    public ResourceBundle getParent() { return parent; }
}
