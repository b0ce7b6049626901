/*
 * Supplies Turkish translations to ResourceBundle from a hash table packed into one Object array,
 * with keys at even indices and values at the next odd index. A plural entry holds a String[] as
 * its value. lookup probes the table and returns the raw value, and handleGetObject narrows arrays
 * to their first form. pluralEval gives the form index, which for this language is always 0.
 * IteratorImpl walks the key slots for getKeys.
 */
package com.jallalio.openestate.tool.contacts.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * {@code Messages_tr} is a {@link ResourceBundle} containing translations for
 * the language {@code tr}.
 */
public class Messages_tr extends ResourceBundle {

    /**
     * The 226 slots give 113 buckets. Because 113 is prime, the probe step in lookup can reach
     * every bucket.
     */
    private static final Object[] table = new Object[226];

    /**
     * Returns a new array on each call holding the English plural msgid, whose one entry pairs
     * with the "{0} entry" key.
     */
    public static final String[] get_msgid_plural_table() {
        return new String[] {
            "{0} entries",
        };
    }

    static {
        table[0] = ""; // header entry
        // The header declares a single plural form, which matches pluralEval.
        table[1] = "Report-Msgid-Bugs-To: \n"
            + "PO-Revision-Date: 2014-04-24 12:30+0200\n"
            + "Last-Translator: Emre Demir <emre.demir@translations.example>\n"
            + "Language-Team: Turkish <http://i18n.example/projects/tool-1-0/contacts-addon/tr/>\n"
            + "Language: tr\n"
            + "MIME-Version: 1.0\n"
            + "Content-Type: text/plain; charset=UTF-8\n"
            + "Content-Transfer-Encoding: 8bit\n"
            + "Plural-Forms: nplurals=1; plural=0;\n"
            + "X-Generator: Weblate 1.8\n";
        table[2] = "cancel";
        table[3] = "iptal";
        table[6] = "{0} entry";
        // There is only one form, so index 0 from pluralEval and the unwrap in handleGetObject
        // select the same string.
        table[7] = new String[] {
            "{0} kayıt/lar",
        };
        table[10] = "place";
        table[11] = "yer";
        table[12] = "office";
        table[13] = "Ofis";
        table[14] = "edit assignment";
        table[15] = "atamaları düzenle";
        table[18] = "country";
        table[19] = "Ülke";
        table[20] = "street-nr";
        table[21] = "cadde-no";
        table[22] = "e-mail";
        table[23] = "E-Posta";
        table[24] = "mobile";
        table[25] = "Cep";
        table[28] = "fax";
        table[29] = "Telefax";
        table[32] = "street";
        table[33] = "cadde";
        table[40] = "format";
        table[41] = "Format";
        table[42] = "nr";
        table[43] = "Nr";
        table[44] = "title";
        table[45] = "Başlık";
        table[46] = "into file: {0}";
        table[47] = "dosyaya: {0}";
        table[54] = "region";
        table[55] = "bölge";
        table[56] = "new";
        table[57] = "yeni";
        table[58] = "status";
        table[59] = "durum";
        table[70] = "address";
        table[71] = "Adres";
        table[88] = "miscellaneous";
        table[89] = "Çeşit";
        table[98] = "refresh";
        table[99] = "yenile";
        table[100] = "active";
        table[101] = "aktif";
        table[104] = "postcode";
        table[105] = "Postakodu";
        table[112] = "latitude";
        table[113] = "enlem";
        table[116] = "languages";
        table[117] = "Dil";
        table[122] = "general";
        table[123] = "Genel";
        table[128] = "website";
        table[129] = "web sitesi";
        table[130] = "phone";
        table[131] = "Telefon";
        table[132] = "description";
        table[133] = "tanımlama";
        table[136] = "general settings";
        table[137] = "Genel ayarlar";
        table[138] = "new entry";
        table[139] = "Yeni kayıt";
        table[142] = "ID";
        table[143] = "ID";
        table[148] = "company";
        table[149] = "Şirket";
        table[160] = "notes";
        table[161] = "notlar";
        table[164] = "district";
        table[165] = "bölge";
        table[168] = "longitude";
        table[169] = "boylam";
        table[178] = "position";
        table[179] = "pozisyon";
        table[182] = "Close this window without saving modifications.";
        table[183] = "Değişimleri kayıt etmeden pencereyi kapat.";
        table[184] = "name";
        table[185] = "Ad";
        table[188] = "submit";
        table[189] = "gönder";
        table[196] = "add assignment";
        table[197] = "atama ekle";
        table[202] = "contact";
        table[203] = "Kişi";
        table[214] = "Access denied!";
        table[215] = "Erişim engellendi!";
        table[218] = "actions";
        table[219] = "eylem";
    }

    private static final class IteratorImpl implements Enumeration {

        private int idx;

        /**
         * Advances past empty buckets so the first key returned is a real one; slot 0 holds the
         * header key, so here the loop ends at once.
         */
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

        /**
         * Returns the current key, then moves idx to the next non-null even slot or to
         * table.length, which is what hasMoreElements tests.
         */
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
     * Every count, including 0 and negative values, maps to the sole form at index 0.
     */
    public static long pluralEval(final long n) {
        return 0;
    }

    /**
     * Returns the stored String or String[] unchanged, or null when the probe reaches an empty
     * bucket.
     */
    public Object lookup(final String key) {
        // open addressing with double hashing
        final int hash = key.hashCode() & 0x7FFFFFFF;
        // This equals (hash % 113) * 2, an even key slot from 0 to 224; a remainder of 10 gives
        // slot 20.
        int idx = hash % 113 << 1;
        Object found = table[idx];
        if (found == null) {
            return null;
        }
        if (key.equals(found)) {
            return table[idx + 1];
        } else {
            // Steps run from 2 to 222, and their halves, 1 to 111, are coprime with 113, so the
            // walk reaches every bucket. Since 45 of 113 buckets are filled, an empty one always
            // ends the loop for an absent key.
            int sec_hash = hash % 111 + 1 << 1;
            for (;;) {
                idx += sec_hash;
                // idx is at most 224 and the step at most 222, so one subtraction of 226 brings it
                // back in range and keeps it even.
                if (idx >= table.length) {
                    idx -= table.length;
                }
                // An empty bucket on the probe path means the key was never inserted.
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
        // Narrowing the array keeps getString from failing on a String[] value; here the first
        // form is the only form.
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
        // Returns the protected parent field, which is null unless a parent bundle was set.
        return parent;
    }
}
