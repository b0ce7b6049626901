/*
 * Maps English message keys to Italian text for ResourceBundle, using a 52-slot array of 26
 * key/value pairs with each key at an even index and its translation right after it. A lookup
 * hashes the key to one pair and compares only that pair. getKeys lists the stored keys in array
 * order. If entries are added, the 52 in the static block, the 26 in the hash and the bounds in
 * the enumeration must stay in step.
 */
package com.jallalio.openestate.tool.agency.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_it extends ResourceBundle {
    private static final String[] table;
    static {
        String[] _table = new String[52];
        _table[0] = "";
        _table[1] = "Report-Msgid-Bugs-To: \n"
            + "Language: it\n"
            + "MIME-Version: 1.0\n"
            + "Content-Type: text/plain; charset=UTF-8\n"
            + "Content-Transfer-Encoding: 8bit\n"
           ;
        _table[2] = "actions";
        _table[3] = "Azioni";
        _table[4] = "all properties";
        _table[5] = "compendio";
        _table[10] = "property status";
        _table[11] = "stato dell'oggetto";
        _table[12] = "address";
        _table[13] = "indirizzo";
        _table[24] = "status";
        _table[25] = "stato";
        _table[32] = "Show details about the property.";
        _table[33] = "dettagli dell'immobile";
        _table[34] = "ID";
        _table[35] = "ID";
        _table[38] = "person";
        _table[39] = "Persona";
        _table[50] = "property";
        _table[51] = "oggetto";
        table = _table;
    }
    public Object handleGetObject(String msgid) throws MissingResourceException {
        int idx;
        {
            int hash_val = msgid.hashCode() & 0x7fffffff;
            // The mask clears the sign bit, so the remainder lies in 0..25, and doubling gives an
            // even index in 0..50; for example, a masked hash of 30 gives pair 4 and index 8.
            idx = (hash_val % 26) << 1;
        }
        {
            String found = table[idx];
            // Only the home pair is compared, so a key stored elsewhere would miss here.
            if (found != null && msgid.equals(found))
                return table[idx + 1];
        }
        // Null on a miss hands the lookup to the parent bundle.
        return null;
    }
    public Enumeration<String> getKeys() {
        return
            new Enumeration<String>() {
                private int idx = 0;
                {
                    // Enumeration starts at the first non-empty pair; with no keys,
                    // hasMoreElements would be false at once.
                    while (idx < 52 && table[idx] == null)
                        idx += 2;
                }
                public boolean hasMoreElements() {
                    return (idx < 52);
                }
                public String nextElement() {
                    String key = table[idx];
                    // Moves to the next stored key before returning the current one, so idx always
                    // points at a key or past the end.
                    do idx += 2; while (idx < 52 && table[idx] == null);
                    return key;
                }
            };
    }
    public ResourceBundle getParent() {
        return parent;
    }
}
