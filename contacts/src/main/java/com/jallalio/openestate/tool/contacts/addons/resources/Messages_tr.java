/*
 * Turkish message catalog as a ResourceBundle. Keys and translations sit as adjacent pairs in a
 * 13-slot hash table, and lookup probes it with double hashing. handleGetObject unwraps plural
 * entries to their first form, and getKeys walks the occupied even slots.
 */
package com.jallalio.openestate.tool.contacts.addons.resources;

public class Messages_tr extends java.util.ResourceBundle {
    // Keys at even indices, translations at the following odd index.
    private static final java.lang.Object[] table = new java.lang.Object[26];

    static {
        table[0] = "";
        table[1] =
                "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2014-04-17 16:32+0200\nLast-Translator: Jane Doe <info@translator.example>\nLanguage-Team: Turkish <http://i18n.example/projects/tool-1-0/contacts-addons/tr/>\nLanguage: tr\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=1; plural=0;\nX-Generator: Weblate 1.8\n";
        table[2] = "actions";
        table[3] = "eylem";
        table[4] = "group";
        table[5] = "Gurup";
        table[8] = "new entry";
        table[9] = "Yeni kayıt";
        table[10] = "{0} entry";
        table[11] = new java.lang.String[] { "{0} kayıt/lar", };;
        table[12] = "address";
        table[13] = "Adres";
        table[14] = "notes";
        table[15] = "notlar";
        table[16] = "submit";
        table[17] = "gönder";
        table[20] = "company";
        table[21] = "Şirket";
        table[24] = "refresh";
        table[25] = "yenile";
    }

    public static final java.lang.String[] get_msgid_plural_table() {
        // English plural source for the "{0} entry" key, kept outside the hash table.
        return new java.lang.String[] { "{0} entries", };
    }

    // Open addressing with double hashing over the key/value pairs.
    public java.lang.Object lookup(final java.lang.String key) {
        int idx;
        // Masking the sign bit keeps both remainders non-negative. For "x" (hash 120), 120 % 13 =
        // 3 gives slot 6, which is empty, so null is returned at once.
        final int hash_val = key.hashCode() & 0x7fffffff;
        idx = (hash_val % 13) << 1;
        {
            final java.lang.Object found = table[idx];
            if (found == null) {
                return null;
            }
            if (key.equals(found)) {
                return table[idx + 1];
            }
        }
        // The step is even, from 2 to 22, so idx stays on key slots. Since 13 is prime, any step
        // visits all 13 slots before repeating. E.g. hash 14 starts at 2 with step 8, and from 24
        // the next probe wraps to 32 - 26 = 6.
        final int incr = ((hash_val % 11) + 1) << 1;
        for (;;) {
            idx += incr;
            if (idx >= 26) {
                idx -= 26;
            }
            final java.lang.Object found = table[idx];
            if (found == null) {
                return null;
            }
            if (key.equals(found)) {
                return table[idx + 1];
            }
        }
    }

    public java.lang.Object handleGetObject(final java.lang.String key)
            throws java.util.MissingResourceException {
        java.lang.Object found = lookup(key);
        // Plural entries are stored as arrays of forms, and element 0 is the one pluralEval
        // selects.
        if (found instanceof java.lang.String[]) {
            java.lang.String[] arr = (java.lang.String[]) found;
            return arr[0];
        }
        return found;
    }

    public java.util.Enumeration getKeys() {
        return new java.util.Enumeration() {
            private int idx = 0;

            {
                while (idx < 26) {
                    if (table[idx] != null) {
                        break;
                    }
                    idx += 2;
                }
            }

            public boolean hasMoreElements() {
                return idx < 26;
            }

            public java.lang.Object nextElement() {
                java.lang.Object key = table[idx];
                // Skips null pairs so idx always rests on a key or at 26.
                do {
                    idx += 2;
                } while ((idx < 26) && (table[idx] == null));
                return key;
            }
        };
    }

    /**
     * The catalog declares a single plural form, so every count maps to index 0.
     */
    public static long pluralEval(long n) {
        return 0;
    }

    public java.util.ResourceBundle getParent() {
        // parent is the field inherited from ResourceBundle, used for fallback when this bundle
        // lacks a key.
        return parent;
    }
}
