/*
 * Romanian translations served from a static array of key/value pairs arranged as a double-hashed
 * table. handleGetObject finds a key by probing from its hash position, and getKeys enumerates the
 * keys of the occupied pairs. Both read the same array, which the static initializer fixes once.
 */
package com.jallalio.openestate.tool.calendar.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_ro extends ResourceBundle {

    /**
     * 46 entries, so 23 pairs. Since 23 is prime, each probe stride can reach every pair.
     */
    private static final String[] table;

    // <editor-fold defaultstate="collapsed" desc="Constructor">
    /**
     * Creates a new instance of this class.
     */
    public Messages_ro() {
        // do nothing...
    }

    @Override
    public Object handleGetObject(String key) throws MissingResourceException {
        int i, index, hash = key.hashCode() & 0x7FFFFFFF;
        // Masking the sign bit keeps the remainder in 0..22, and doubling gives an even key index
        // from 0 to 44.
        index = (hash % (table.length >> 1)) << 1;
        if ((table[index] == null) || (key.equals(table[index])))
            return table[index + 1];
        // The stride is hash % 21 + 1 pairs, so 1 to 21 pairs or 2 to 42 entries; for example,
        // remainder 0 steps one pair at a time.
        i = (hash % ((table.length >> 1) - 2) + 1) << 1;
        do {
            index += i;
            if (index >= table.length)
                index -= table.length;
        } while ((table[index] != null) && !key.equals(table[index]));
        return table[index + 1];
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
                // Returns the current key before moving on, so the cursor points at the next key
                // to hand out or past the end.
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
            "", "Report-Msgid-Bugs-To: \nLanguage: ro\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n",
            "new event", "Eveniment nou",
            "new task", "Sarcina noua",
            null, null,
            "address", "Adresa",
            "title", "Titlu",
            "latitude", "Latitudine",
            null, null,
            "ID", "ID",
            null, null,
            null, null,
            null, null,
            null, null,
            "calendar", "Calendar",
            "status", "Stare",
            null, null,
            null, null,
            "show entry", "Arata intrarea",
            null, null,
            null, null,
            null, null,
            null, null,
            "longitude", "Longitudine", };
    }
    // </editor-fold>

}
