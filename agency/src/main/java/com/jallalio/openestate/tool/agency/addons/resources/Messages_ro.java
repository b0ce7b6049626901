/*
 * Maps English message keys to Romanian text for ResourceBundle through an open-addressing hash
 * table of 13 key/value pairs in a 26-slot array. handleGetObject probes the home pair first. It
 * then steps by a second hash until it finds the key or an empty key slot. getKeys lists the
 * stored keys in array order.
 */
package com.jallalio.openestate.tool.agency.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_ro extends ResourceBundle {
    private static final String[] table;
    static {
        String[] _table = new String[26];
        _table[0] = "";
        _table[1] = "Report-Msgid-Bugs-To: \n"
            + "Language: ro\n"
            + "MIME-Version: 1.0\n"
            + "Content-Type: text/plain; charset=UTF-8\n"
            + "Content-Transfer-Encoding: 8bit\n"
           ;
        _table[2] = "actions";
        _table[3] = "Actiuni";
        _table[6] = "address";
        _table[7] = "Adresa";
        _table[8] = "ID";
        _table[9] = "ID";
        _table[10] = "property status";
        _table[11] = "Starea proprietatii";
        _table[12] = "person";
        _table[13] = "Persoana";
        _table[24] = "status";
        _table[25] = "Stare";
        table = _table;
    }
    public Object handleGetObject(String msgid) throws MissingResourceException {
        int idx;
        {
            int hash_val = msgid.hashCode() & 0x7fffffff;
            // For example, a masked hash of 40 gives 40 % 13 = 1, so index 2.
            idx = (hash_val % 13) << 1;
        }
        {
            String found = table[idx];
            // An empty home slot proves the key is absent, because any stored key would have
            // filled its home slot or been placed further along its probe path.
            if (found == null)
                return null;
            if (msgid.equals(found))
                return table[idx + 1];
        }
        {
            // The step is 1 to 11 pairs and never zero, and because 13 is prime every pair can be
            // reached; with a masked hash of 40 the step is 8 pairs (16 slots), so index 2 moves
            // to 18.
            int incr = ((msgid.hashCode() & 0x7fffffff) % 11 + 1) << 1;
            for (;;) {
                idx += incr;
                // One subtraction suffices since idx is at most 24 and incr at most 22.
                if (idx >= 26)
                    idx -= 26;
                String found = table[idx];
                // The table has empty pairs, so the probe always reaches one and the loop ends on
                // a miss.
                if (found == null)
                    return null;
                if (msgid.equals(found))
                    return table[idx + 1];
            }
        }
    }
    public Enumeration<String> getKeys() {
        return
            new Enumeration<String>() {
                private int idx = 0;
                {
                    while (idx < 26 && table[idx] == null)
                        idx += 2;
                }
                public boolean hasMoreElements() {
                    return (idx < 26);
                }
                public String nextElement() {
                    String key = table[idx];
                    // Advancing before returning keeps hasMoreElements false once no key remains.
                    do idx += 2; while (idx < 26 && table[idx] == null);
                    return key;
                }
            };
    }
    public ResourceBundle getParent() {
        // Returns the fallback bundle used when this one returns null.
        return parent;
    }
}
