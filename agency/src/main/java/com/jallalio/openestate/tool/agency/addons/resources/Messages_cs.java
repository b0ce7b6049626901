/*
 * Maps English message keys to Czech text for ResourceBundle, keeping key/value pairs in a 22-slot
 * array with keys at even indexes and values at odd ones. handleGetObject checks only the one pair
 * that the key hashes to. getKeys walks the array in slot order and skips empty pairs.
 */
package com.jallalio.openestate.tool.agency.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_cs extends ResourceBundle {
    private static final String[] table;
    static {
        String[] _table = new String[22];
        _table[0] = "";
        _table[1] = "Report-Msgid-Bugs-To: \n"
            + "Language: cs\n"
            + "MIME-Version: 1.0\n"
            + "Content-Type: text/plain; charset=UTF-8\n"
            + "Content-Transfer-Encoding: 8bit\n"
           ;
        _table[2] = "actions";
        _table[3] = "Akce";
        _table[6] = "property";
        _table[7] = "Nemovitost";
        _table[14] = "person";
        _table[15] = "Osoba";
        _table[18] = "status";
        _table[19] = "Stav";
        _table[20] = "ID";
        _table[21] = "ID";
        table = _table;
    }
    public Object handleGetObject(String msgid) throws MissingResourceException {
        int idx;
        {
            int hash_val = msgid.hashCode() & 0x7fffffff;
            // There are 11 pairs; for example, a masked hash of 25 gives pair 3 and index 6. A key
            // stored anywhere other than its home pair is not found, because no further pairs are
            // probed.
            idx = (hash_val % 11) << 1;
        }
        {
            String found = table[idx];
            // idx is always even, so found is a key and never a translation.
            if (found != null && msgid.equals(found))
                return table[idx + 1];
        }
        // A null result lets ResourceBundle fall back to the parent bundle.
        return null;
    }
    public Enumeration<String> getKeys() {
        return
            new Enumeration<String>() {
                private int idx = 0;
                {
                    while (idx < 22 && table[idx] == null)
                        idx += 2;
                }
                public boolean hasMoreElements() {
                    return (idx < 22);
                }
                public String nextElement() {
                    String key = table[idx];
                    // Skipping empty pairs ahead makes hasMoreElements turn false as soon as no
                    // key remains.
                    do idx += 2; while (idx < 22 && table[idx] == null);
                    return key;
                }
            };
    }
    public ResourceBundle getParent() {
        return parent;
    }
}
