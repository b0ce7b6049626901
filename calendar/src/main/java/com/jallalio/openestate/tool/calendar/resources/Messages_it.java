/*
 * Italian translations kept in a static array of key/value pairs, laid out as an open-addressed
 * hash table with double hashing. handleGetObject starts at the key's home pair and, on a
 * collision, steps by a second hash-derived stride until it finds the key or an empty pair.
 * getKeys walks all non-empty pairs in array order.
 */
package com.jallalio.openestate.tool.calendar.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_it extends ResourceBundle {

    /**
     * 94 entries, so 47 pairs. Because 47 is prime, any stride from 1 to 45 pairs visits every
     * pair before repeating, so a probe ends at the key or at one of the empty pairs.
     */
    private static final String[] table;

    // <editor-fold defaultstate="collapsed" desc="Constructor">
    /**
     * Creates a new instance of this class.
     */
    public Messages_it() {
        // do nothing...
    }

    @Override
    public Object handleGetObject(String key) throws MissingResourceException {
        int i, index, hash = key.hashCode() & 0x7FFFFFFF;
        index = (hash % (table.length >> 1)) << 1;
        // An empty home pair means the key is absent, and its null value slot is returned as the
        // miss.
        if ((table[index] == null) || (key.equals(table[index])))
            return table[index + 1];
        // The stride is hash % 45 + 1 pairs, which is 2 to 90 entries and never zero. For example,
        // if home index 84 holds another key and hash % 45 is 0, the step is 2, the probe reaches
        // empty index 86, and null is returned.
        i = (hash % ((table.length >> 1) - 2) + 1) << 1;
        do {
            index += i;
            // Index and step are both below 94, so one subtraction is enough to wrap; for example,
            // 90 + 10 = 100 becomes 6.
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
            "", "Report-Msgid-Bugs-To: \nLanguage: it\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n",
            null, null,
            null, null,
            null, null,
            "month", "al mese",
            null, null,
            null, null,
            "title", "titolo",
            null, null,
            null, null,
            null, null,
            "day", "al giorno",
            null, null,
            null, null,
            "status", "stato",
            null, null,
            null, null,
            null, null,
            null, null,
            "latitude", "grado di latitudine",
            null, null,
            "calendar", "Calendario",
            "longitude", "grado di longitudine",
            null, null,
            null, null,
            "new event", "appuntamento nuovo",
            null, null,
            null, null,
            "ID", "ID",
            null, null,
            null, null,
            null, null,
            "URL", "url",
            null, null,
            "undefined", "nessuna indicazione",
            "business", "commerciale",
            null, null,
            "address", "indirizzo",
            "type", "tipo",
            "Close this window without saving modifications.", "Chiudere la finestra, senza apportare alcuna modifica.",
            "private", "privato",
            null, null,
            "new task", "nuovo task",
            null, null,
            null, null,
            "location", "posizione",
            null, null, };
    }
    // </editor-fold>

}
