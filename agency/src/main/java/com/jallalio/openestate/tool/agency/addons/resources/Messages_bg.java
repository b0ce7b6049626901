/*
 * Maps English message keys to Bulgarian text for ResourceBundle, storing key/value pairs in one
 * flat array used as an open-addressing hash table. The static block fills even slots with keys
 * and the odd slot after each with its translation, and leaves unused pairs null. handleGetObject
 * hashes the requested key to a home pair. On a collision it steps through further pairs by a
 * second hash until it meets the key or an empty slot. getKeys walks the same array in slot order,
 * so both methods depend on the even/odd pairing and the 74-slot size set here.
 */
package com.jallalio.openestate.tool.agency.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_bg extends ResourceBundle {
    /**
     * A key sits at each even index and its value at the next odd index, so 74 slots hold 37
     * pairs; the 37 and 35 in handleGetObject and the 74 bounds elsewhere must change together.
     */
    private static final String[] table;
    static {
        String[] _table = new String[74];
        _table[0] = "";
        _table[1] = "Report-Msgid-Bugs-To: \n"
            + "Language: bg\n"
            + "MIME-Version: 1.0\n"
            + "Content-Type: text/plain; charset=UTF-8\n"
            + "Content-Transfer-Encoding: 8bit\n"
           ;
        _table[6] = "property";
        _table[7] = "\u0418\u043c\u043e\u0442";
        _table[10] = "end";
        _table[11] = "\u041a\u0440\u0430\u0439";
        _table[14] = "begin";
        _table[15] = "\u041d\u0430\u0447\u0430\u043b\u043e";
        _table[18] = "Create a new address.";
        _table[19] = "\u0412\u044a\u0432\u0435\u0436\u0434\u0430\u043d\u0435 \u043d\u0430 \u043d\u043e\u0432 \u0430\u0434\u0440\u0435\u0441";
        _table[22] = "property status";
        _table[23] = "\u0421\u0442\u0430\u0442\u0443\u0442 \u043d\u0430 \u043e\u0431\u0435\u043a\u0442\u0430";
        _table[24] = "person";
        _table[25] = "\u0418\u043c\u0435";
        _table[26] = "new search";
        _table[27] = "\u041d\u043e\u0432\u043e \u0442\u044a\u0440\u0441\u0435\u043d\u0435";
        _table[28] = "actions";
        _table[29] = "\u0420\u0435\u0434\u0430\u043a\u0442\u0438\u0440\u0430\u043d\u0435";
        _table[44] = "ID";
        _table[45] = "ID";
        _table[46] = "status";
        _table[47] = "\u0421\u0442\u0430\u0442\u0443\u0442";
        _table[52] = "address";
        _table[53] = "\u0410\u0434\u0440\u0435\u0441";
        _table[54] = "cancelled";
        _table[55] = "\u043f\u0440\u044a\u043a\u044a\u0441\u043d\u0430\u0442 \u0436\u0443\u0440\u043d\u0430\u043b";
        _table[58] = "all properties";
        _table[59] = "\u043a\u044a\u043c \u043f\u0440\u0435\u0433\u043b\u0435\u0434\u0430";
        _table[64] = "Show details about the property.";
        _table[65] = "\u0414\u0430\u043d\u043d\u0438 \u0437\u0430 \u0438\u043c\u043e\u0442\u0430";
        table = _table;
    }
    public Object handleGetObject(String msgid) throws MissingResourceException {
        int idx;
        {
            // Masking the sign bit keeps the remainder non-negative, and the left shift turns the
            // pair number into an even key index; for example, a masked hash of 100 gives pair 26
            // and index 52.
            int hash_val = msgid.hashCode() & 0x7fffffff;
            idx = (hash_val % 37) << 1;
        }
        {
            String found = table[idx];
            // An empty home slot means the key was never stored, so returning null lets
            // ResourceBundle go on to the parent bundle.
            if (found == null)
                return null;
            if (msgid.equals(found))
                return table[idx + 1];
        }
        {
            // The step is 1 to 35 pairs and never zero, and because 37 is prime the probe reaches
            // every pair before repeating; with a masked hash of 100 the step is 31 pairs (62
            // slots), so index 52 moves to 114 - 74 = 40.
            int incr = ((msgid.hashCode() & 0x7fffffff) % 35 + 1) << 1;
            for (;;) {
                idx += incr;
                // One subtraction is enough because idx is at most 72 and incr at most 70.
                if (idx >= 74)
                    idx -= 74;
                String found = table[idx];
                // The search ends at the first empty key slot; the table has empty pairs, so the
                // probe cannot loop forever.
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
                    // This instance initializer skips leading empty pairs, so the first
                    // nextElement returns a stored key.
                    while (idx < 74 && table[idx] == null)
                        idx += 2;
                }
                public boolean hasMoreElements() {
                    return (idx < 74);
                }
                public String nextElement() {
                    String key = table[idx];
                    // Skipping empty pairs before returning keeps hasMoreElements accurate; a call
                    // after it turns false reads past the array and throws
                    // ArrayIndexOutOfBoundsException.
                    do idx += 2; while (idx < 74 && table[idx] == null);
                    return key;
                }
            };
    }
    public ResourceBundle getParent() {
        // Returns the bundle set through ResourceBundle.setParent, which is where lookups go after
        // this bundle returns null.
        return parent;
    }
}
