/*
 * Supplies Lithuanian translations to ResourceBundle from a hash table packed into one Object
 * array, with keys at even indices and values at the following odd index. A value is either a
 * String or, for a plural entry, a String[] of forms. lookup returns that value raw,
 * handleGetObject reduces arrays to their first form, and pluralEval maps a count to a form index.
 * IteratorImpl walks the key slots for getKeys.
 */
package com.jallalio.openestate.tool.contacts.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * {@code Messages_lt} is a {@link ResourceBundle} containing translations for
 * the language {@code lt}.
 */
public class Messages_lt extends ResourceBundle {

    /**
     * The array is Object rather than String so that plural entries can hold arrays. Its 58 slots
     * give 29 buckets, a prime that the probe step in lookup depends on.
     */
    private static final Object[] table = new Object[58];

    /**
     * Builds a new array on each call listing the English plural msgids; the single one here
     * belongs to the "{0} entry" pair.
     */
    public static final String[] get_msgid_plural_table() {
        return new String[] {
            "{0} entries",
        };
    }

    static {
        table[0] = ""; // header entry
        // The Plural-Forms rule in this header is the formula that pluralEval computes.
        table[1] = "Report-Msgid-Bugs-To: \n"
            + "PO-Revision-Date: 2016-01-06 19:18+0200\n"
            + "Last-Translator: Jonas Petras <jonas.petras@translations.example>\n"
            + "Language-Team: Lithuanian <http://i18n.example/projects/tool-1-0/contacts-addon/lt/>\n"
            + "Language: lt\n"
            + "MIME-Version: 1.0\n"
            + "Content-Type: text/plain; charset=UTF-8\n"
            + "Content-Transfer-Encoding: 8bit\n"
            + "Plural-Forms: nplurals=3; plural=n%10==1 && n%100!=11 ? 0 : n%10>=2 && (n%100<10 || n%100>=20) ? 1 : 2;\n"
            + "X-Generator: Weblate 2.1\n";
        table[2] = "change status";
        table[3] = "Pakeisti statusą";
        table[4] = "{0} entry";
        // The three forms are indexed by the result of pluralEval: 0, 1 or 2.
        table[5] = new String[] {
            "įrašas",
            "įrašai",
            "įrašai",
        };
        table[6] = "into file: {0}";
        table[7] = "Faile: {0}";
        table[8] = "actions";
        table[9] = "Veiksmai";
        table[10] = "cancel";
        table[11] = "nutraukti";
        table[12] = "Close this window without saving modifications.";
        table[13] = "Uždaryti langą nepriimdami pakeitimus.";
        table[14] = "notes";
        table[15] = "Pastabos";
        table[16] = "use addon";
        table[17] = "Naudoti Add-On";
        table[22] = "ID";
        table[23] = "ID";
        table[24] = "e-mail";
        table[25] = "El. laiškas";
        table[28] = "submit";
        table[29] = "priimti";
        table[30] = "new entry";
        table[31] = "Naujas įrašas";
        table[32] = "Close this window and save modifications.";
        table[33] = "Priimti pakeitimus ir uždaryti langą.";
        table[34] = "remove";
        table[35] = "Pašalinti";
        table[40] = "general settings";
        table[41] = "Bendrieji parametrai";
        table[42] = "name";
        table[43] = "Pavadinimas";
        table[44] = "add";
        table[45] = "papildyti";
        table[48] = "miscellaneous";
        table[49] = "Įvairūs";
        table[52] = "title";
        table[53] = "Pavadinimas";
        table[56] = "refresh";
        table[57] = "aktualizuoti";
    }

    private static final class IteratorImpl implements Enumeration {

        private int idx;

        IteratorImpl() {
            idx = 0;
            while (idx < table.length && table[idx] == null) {
                idx += 2;
            }
        }

        @Override
        public boolean hasMoreElements() {
            return (idx < table.length);
        }

        @Override
        public Object nextElement() {
            final Object key = table[idx];
            do {
                idx += 2;
            } while (idx < table.length && table[idx] == null);
            return key;
        }
    }

    /**
     * For n = 1 or 21 this gives 0. For 22 it gives 1, because n % 10 is 2 and n % 100 is 22. For
     * 10, 11 and 12 it gives 2. Java's % keeps the sign, so every negative n gives 2.
     */
    public static long pluralEval(final long n) {
        return (n % 10 == 1 && n % 100 != 11 ? 0 : n % 10 >= 2 && (n % 100 < 10 || n % 100 >= 20) ? 1 : 2);
    }

    /**
     * Returns the stored value untouched, either a String or a String[], or null on a miss. Unlike
     * handleGetObject, it exposes every plural form.
     */
    public Object lookup(final String key) {
        // open addressing with double hashing
        final int hash = key.hashCode() & 0x7FFFFFFF;
        // This equals (hash % 29) * 2, an even key slot from 0 to 56; a remainder of 4 gives slot
        // 8.
        int idx = hash % 29 << 1;
        Object found = table[idx];
        if (found == null) {
            return null;
        }
        if (key.equals(found)) {
            return table[idx + 1];
        } else {
            // Steps range from 2 to 54, and their halves are coprime with the prime 29, so probing
            // reaches every bucket. Since 21 of 29 buckets are filled, an empty one ends the loop
            // for any absent key.
            int sec_hash = hash % 27 + 1 << 1;
            for (;;) {
                idx += sec_hash;
                // A single subtraction is enough because idx is at most 56 and the step at most
                // 54; the even length keeps idx even.
                if (idx >= table.length) {
                    idx -= table.length;
                }
                if ((found = table[idx]) == null) {
                    return null;
                }
                if (key.equals(found)) {
                    return table[idx + 1];
                }
            }
        }
    }

    /**
     * Overrides {@code ResourceBundle.handleGetObject}; looks up a resource
     * from this bundle.
     *
     * @exception java.lang.NullPointerException if {@code key} is {@code null}
     * @param key the non-null key of the desired object
     * @return the resource for the key, or {@code null} if it does not exist
     */
    @Override
    public Object handleGetObject(final String key) throws MissingResourceException {
        final Object result = lookup(key);
        // Without unwrapping, ResourceBundle.getString would fail when casting the array to
        // String. Index 0 is the form that pluralEval selects for counts such as 1.
        return (result instanceof String[] ? ((String[]) result)[0] : result);
    }

    /**
     * Returns an enumeration of the keys.
     */
    @Override
    public Enumeration<String> getKeys() {
        return new IteratorImpl();
    }

    /**
     * Returns the parent bundle.
     */
    public ResourceBundle getParent()
    {
        // Exposes the protected parent field, which stays null unless a parent was set, for
        // instance by the chaining in ResourceBundle.getBundle.
        return parent;
    }
}
