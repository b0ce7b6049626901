/*
 * Maps English message keys to Turkish text for ResourceBundle, storing 61 key/value pairs in a
 * 122-slot Object array so that a value may be a String array of plural forms. lookup finds a key
 * by double hashing and returns the stored value as is. handleGetObject calls lookup and turns a
 * plural array into its first element. pluralEval picks the form index for a count, and
 * get_msgid_plural_table gives the English plural keys. getKeys lists the stored keys in array
 * order.
 */
package com.jallalio.openestate.tool.agency.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Turkish resource bundle.
 */
public class Messages_tr extends ResourceBundle {
    /**
     * Keys sit at even indexes and values at the odd index after them; the array size, the 61, 59
     * and 122 in lookup, and the bounds in getKeys depend on one another.
     */
    private static final Object[] table;
    static {
        Object[] _table = new Object[122];
        _table[0] = "";
        _table[1] = "Report-Msgid-Bugs-To: \n"
            + "PO-Revision-Date: 2014-04-17 16:33+0200\n"
            + "Last-Translator: Ali Demir <ali@translator-tr.example>\n"
            + "Language-Team: Turkish <http://translate.example/projects/tool-1-0/agency-addons/tr/>\n"
            + "Language: tr\n"
            + "MIME-Version: 1.0\n"
            + "Content-Type: text/plain; charset=UTF-8\n"
            + "Content-Transfer-Encoding: 8bit\n"
            + "Plural-Forms: nplurals=1; plural=0;\n"
            + "X-Generator: Weblate 1.8\n"
           ;
        _table[4] = "edit assignment";
        _table[5] = "atamaları düzenle";
        _table[14] = "properties";
        _table[15] = "Emlaklar";
        _table[16] = "cancel";
        _table[17] = "iptal";
        _table[24] = "property";
        _table[25] = "Emlak";
        _table[26] = "ID";
        _table[27] = "ID";
        _table[28] = "new";
        _table[29] = "yeni";
        _table[30] = "unknown";
        _table[31] = "bilinmeyen";
        _table[32] = "new entry";
        _table[33] = "Yeni kayıt";
        _table[34] = "notes";
        _table[35] = "notlar";
        _table[36] = "address";
        _table[37] = "Adres";
        _table[40] = "{0} entry";
        // A single form fits pluralEval, which returns 0 for every count.
        _table[41] = new String[] {"{0} kayıt/lar"};
        _table[42] = "marketing";
        _table[43] = "Pazarlama";
        _table[58] = "title";
        _table[59] = "Başlık";
        _table[60] = "refresh";
        _table[61] = "yenile";
        _table[68] = "type";
        _table[69] = "Türü";
        _table[70] = "actions";
        _table[71] = "eylem";
        _table[72] = "submit";
        _table[73] = "gönder";
        _table[94] = "nr";
        _table[95] = "Nr";
        _table[98] = "postcode";
        _table[99] = "Postakodu";
        _table[100] = "Access denied!";
        _table[101] = "Erişim engellendi!";
        _table[102] = "add assignment";
        _table[103] = "atama ekle";
        _table[106] = "street";
        _table[107] = "cadde";
        _table[108] = "status";
        _table[109] = "durum";
        _table[116] = "place";
        _table[117] = "yer";
        _table[118] = "time";
        _table[119] = "tarih";
        table = _table;
    }
    /**
     * Builds a new array on each call, so callers may alter it freely.
     */
    public static final String[] get_msgid_plural_table() { return new String[]{"{0} entries"}; }
    public Object lookup(String msgid) {
        int idx;
        {
            int hash_val = msgid.hashCode() & 0x7fffffff;
            // For example, a masked hash of 200 gives 200 % 61 = 17, so index 34.
            idx = (hash_val % 61) << 1;
        }
        {
            Object found = table[idx];
            // An empty home slot means the key is absent, and null passes the lookup to the parent
            // bundle.
            if (found == null)
                return null;
            if (msgid.equals(found))
                return table[idx + 1];
        }
        {
            // The step is 1 to 59 pairs and never zero, and because 61 is prime every pair can be
            // reached; with a masked hash of 200 the step is 24 pairs (48 slots), so index 34
            // moves to 82.
            int incr = ((msgid.hashCode() & 0x7fffffff) % 59 + 1) << 1;
            for (;;) {
                idx += incr;
                // One subtraction suffices since idx is at most 120 and incr at most 118.
                if (idx >= 122)
                    idx -= 122;
                Object found = table[idx];
                // The table has many empty pairs, so a missing key always stops here rather than
                // looping.
                if (found == null)
                    return null;
                if (msgid.equals(found))
                    return table[idx + 1];
            }
        }
    }
    public Object handleGetObject(String msgid) throws MissingResourceException {
        Object value = lookup(msgid);
        // For "{0} entry" this yields its sole form, which still carries the {0} placeholder for
        // the caller to fill.
        if (value instanceof String[])
            value = ((String[])value)[0];
        return value;
    }
    public Enumeration<String> getKeys() {
        return
            new Enumeration<String>() {
                private int idx = 0;
                {
                    while (idx < 122 && table[idx] == null)
                        idx += 2;
                }
                public boolean hasMoreElements() {
                    return (idx < 122);
                }
                public String nextElement() {
                    Object key = table[idx];
                    do idx += 2; while (idx < 122 && table[idx] == null);
                    // The cast holds because only even key slots are returned, and these hold
                    // strings.
                    return (String)key;
                }
            };
    }
    /**
     * Returns a plural form specifier for the given number.
     */
    public static long pluralEval(long n) {
        // Every count, including zero and negatives, selects form 0, the only form that the plural
        // entry holds.
        return 0;
    }
    public ResourceBundle getParent() {
        // Returns the fallback bundle set through setParent.
        return parent;
    }
}
