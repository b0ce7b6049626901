/*
 * Acts as the Dutch bundle for ResourceBundle but holds only the header pair in slots 0 and 1. As
 * a result, every message key other than that header key misses here, and the lookup passes to the
 * parent bundle. The lookup and the key enumeration use the same pair layout as the other language
 * bundles, cut down to a single pair.
 */
package com.jallalio.openestate.tool.agency.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_nl extends ResourceBundle {
    private static final String[] table;
    static {
        String[] _table = new String[2];
        _table[0] = "";
        _table[1] = "Report-Msgid-Bugs-To: \n"
            + "Language: nl\n"
            + "MIME-Version: 1.0\n"
            + "Content-Type: text/plain; charset=UTF-8\n"
            + "Content-Transfer-Encoding: 8bit\n"
           ;
        table = _table;
    }
    public Object handleGetObject(String msgid) throws MissingResourceException {
        int idx;
        {
            int hash_val = msgid.hashCode() & 0x7fffffff;
            // Any value modulo 1 is 0, so every key probes index 0, the header pair.
            idx = (hash_val % 1) << 1;
        }
        {
            String found = table[idx];
            if (found != null && msgid.equals(found))
                return table[idx + 1];
        }
        // Returning null passes the key on to the parent bundle.
        return null;
    }
    public Enumeration<String> getKeys() {
        return
            new Enumeration<String>() {
                private int idx = 0;
                {
                    // Slot 0 is not null, so the enumeration starts there and yields exactly one
                    // key.
                    while (idx < 2 && table[idx] == null)
                        idx += 2;
                }
                public boolean hasMoreElements() {
                    return (idx < 2);
                }
                public String nextElement() {
                    String key = table[idx];
                    do idx += 2; while (idx < 2 && table[idx] == null);
                    return key;
                }
            };
    }
    public ResourceBundle getParent() {
        return parent;
    }
}
