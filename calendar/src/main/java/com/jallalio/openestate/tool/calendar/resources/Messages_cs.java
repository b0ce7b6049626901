/*
 * Czech translations served through the ResourceBundle API from one static array of key/value
 * pairs. handleGetObject hashes a key to a single pair and compares it there, while getKeys walks
 * the array in order and skips empty pairs. The static initializer fills the array once, and after
 * that it is only read.
 */
package com.jallalio.openestate.tool.calendar.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_cs extends ResourceBundle {

    /**
     * 32 entries, so 16 pairs, with each key at an even index and its translation right after it.
     */
    private static final String[] table;

    // <editor-fold defaultstate="collapsed" desc="Constructor">
    /**
     * Creates a new instance of this class.
     */
    public Messages_cs() {
        // do nothing...
    }

    @Override
    public Object handleGetObject(String key) throws MissingResourceException {
        // Masking the sign bit keeps the remainder in 0..15, and shifting left doubles the pair
        // number into the key's even index, so remainder 15 gives index 30.
        int index = (key.hashCode() & 0x7FFFFFFF) % (table.length >> 1) << 1;
        if (key.equals(table[index]))
            return table[index + 1];
        // Only the home pair is checked, so a key stored anywhere else is not found. A null result
        // lets ResourceBundle.getObject fall back to the parent or throw MissingResourceException.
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
            "", "Report-Msgid-Bugs-To: \nLanguage: cs\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n",
            null, null,
            "status", "Stav",
            null, null,
            null, null,
            null, null,
            null, null,
            null, null,
            "title", "Název (Nadpis)",
            null, null,
            "new event", "Nová událost",
            "ID", "ID",
            null, null,
            null, null,
            "calendar", "Kalendář",
            "Close this window without saving modifications.", "Zavřít okno bez uložení", };
    }
    // </editor-fold>

}
