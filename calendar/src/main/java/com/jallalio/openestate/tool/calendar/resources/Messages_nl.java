/*
 * Dutch translations kept as key/value pairs in a small static array addressed by key hash.
 * handleGetObject looks at one pair only, and getKeys lists the keys of the non-empty pairs in
 * array order.
 */
package com.jallalio.openestate.tool.calendar.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_nl extends ResourceBundle {

    /**
     * 18 entries, so 9 pairs; a key's home pair is its masked hash modulo 9.
     */
    private static final String[] table;

    // <editor-fold defaultstate="collapsed" desc="Constructor">
    /**
     * Creates a new instance of this class.
     */
    public Messages_nl() {
        // do nothing...
    }

    @Override
    public Object handleGetObject(String key) throws MissingResourceException {
        int index = (key.hashCode() & 0x7FFFFFFF) % (table.length >> 1) << 1;
        // There is no probing, so a key whose home pair holds another key or nothing yields null;
        // for example, remainder 4 gives index 8, which matches only the key stored there.
        if (key.equals(table[index]))
            return table[index + 1];
        return null;
    }

    @Override
    public Enumeration getKeys() {
        return new Enumeration() {

            private int i = 0;

            {
                while (i < table.length && table[i] == null)
                    i += 2;
            }

            @Override
            public boolean hasMoreElements() {
                return i < table.length;
            }

            @Override
            public Object nextElement() {
                // Calling this after hasMoreElements returns false reads past the array and throws
                // ArrayIndexOutOfBoundsException.
                Object key = table[i];
                do {
                    i += 2;
                } while (i < table.length && table[i] == null);
                return key;
            }

        };
    };

    public ResourceBundle getParent() {
        return parent;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Init">

    static {
        // keys sit at their hash positions, unused slots stay null
        table = new String[] {
            "", "Report-Msgid-Bugs-To: \nLanguage: nl\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n",
            null, null,
            null, null,
            "day", "dag",
            "month", "maand",
            null, null,
            null, null,
            null, null,
            null, null, };
    }
    // </editor-fold>

}
