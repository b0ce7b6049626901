/*
 * Maps English message keys to Lithuanian text for ResourceBundle, including plural entries whose
 * value is a String array of forms rather than one string. The static block fills an
 * open-addressing hash table of 47 key/value pairs. lookup probes it by double hashing and returns
 * the raw stored value, while handleGetObject cuts plural arrays down to their first form so plain
 * ResourceBundle callers get a string. pluralEval maps a count to the index of the form to use,
 * and get_msgid_plural_table gives the English plural keys. getKeys enumerates the stored keys in
 * slot order.
 */
package com.jallalio.openestate.tool.agency.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Lithuanian resource bundle.
 */
public class Messages_lt extends ResourceBundle {
    /**
     * The array is typed Object rather than String so that a value slot can hold a String array of
     * plural forms; key slots hold only strings.
     */
    private static final Object[] table;
    static {
        Object[] _table = new Object[94];
        _table[0] = "";
        _table[1] = "Report-Msgid-Bugs-To: \n"
            + "PO-Revision-Date: 2015-03-15 11:10+0200\n"
            + "Last-Translator: Jonas Petraitis <jonas@translator-lt.example>\n"
            + "Language-Team: Lithuanian <http://translate.example/projects/tool-1-0/agency-addons/lt/>\n"
            + "Language: lt\n"
            + "MIME-Version: 1.0\n"
            + "Content-Type: text/plain; charset=UTF-8\n"
            + "Content-Transfer-Encoding: 8bit\n"
            + "Plural-Forms: nplurals=3; plural=n%10==1 && n%100!=11 ? 0 : n%10>=2 && (n%100<10 || n%100>=20) ? 1 : 2;\n"
            + "X-Generator: Weblate 2.1\n"
           ;
        _table[4] = "show property";
        _table[5] = "Atidaryti NT-objektą";
        _table[14] = "title";
        _table[15] = "Pavadinimas";
        _table[16] = "new entry";
        _table[17] = "Naujas įrašas";
        _table[30] = "properties for the calendar entry";
        _table[31] = "NT-objektai kalendoriaus įrašui";
        _table[38] = "Add an assignment.";
        _table[39] = "Pridėti naują priskyrimą.";
        _table[46] = "notes";
        _table[47] = "Pastabos";
        _table[48] = "submit";
        _table[49] = "priimti";
        _table[52] = "actions";
        _table[53] = "Veiksmai";
        _table[56] = "ID";
        _table[57] = "ID";
        _table[60] = "Show details about the property.";
        _table[61] = "Parodyti informaciją apie NT-objektą.";
        _table[62] = "properties";
        _table[63] = "NT-objektai";
        _table[64] = "time";
        _table[65] = "Laikas";
        _table[70] = "{0} entry";
        // It has three forms, one for each result 0, 1 and 2 that pluralEval can produce.
        _table[71] = new String[] {"Įrašas", "Įrašai", "Įrašai"};
        _table[74] = "refresh";
        _table[75] = "aktualizuoti";
        _table[76] = "Reload assignments from database.";
        _table[77] = "Atnaujinti priskyrimus iš duomenų bazės.";
        _table[78] = "cancel";
        _table[79] = "nutraukti";
        _table[82] = "remove assignment";
        _table[83] = "Pašalinti priskyrimą";
        _table[84] = "Remove the selected assignments.";
        _table[85] = "Pašalinti pasirinktus priskyrimus.";
        _table[90] = "new assignment";
        _table[91] = "Naujas priskyrimas";
        table = _table;
    }
    /**
     * Builds a new array on each call, so a caller's changes do not carry over to later calls.
     */
    public static final String[] get_msgid_plural_table() { return new String[]{"{0} entries"}; }
    /**
     * Public so that callers needing every plural form can get the whole array, which
     * handleGetObject would cut down.
     */
    public Object lookup(String msgid) {
        int idx;
        {
            int hash_val = msgid.hashCode() & 0x7fffffff;
            // For example, a masked hash of 100 gives 100 % 47 = 6, so index 12.
            idx = (hash_val % 47) << 1;
        }
        {
            Object found = table[idx];
            if (found == null)
                return null;
            // Even slots hold strings, so equals compares the key against a stored key.
            if (msgid.equals(found))
                return table[idx + 1];
        }
        {
            // The step is 1 to 45 pairs and never zero, and because 47 is prime every pair can be
            // reached; with a masked hash of 100 the step is 11 pairs (22 slots), so index 12
            // moves to 34.
            int incr = ((msgid.hashCode() & 0x7fffffff) % 45 + 1) << 1;
            for (;;) {
                idx += incr;
                // One subtraction suffices since idx is at most 92 and incr at most 90.
                if (idx >= 94)
                    idx -= 94;
                Object found = table[idx];
                if (found == null)
                    return null;
                if (msgid.equals(found))
                    return table[idx + 1];
            }
        }
    }
    public Object handleGetObject(String msgid) throws MissingResourceException {
        Object value = lookup(msgid);
        // A plural entry yields its first form; for example, the value for "{0} entry" becomes the
        // first of its three strings.
        if (value instanceof String[])
            value = ((String[])value)[0];
        return value;
    }
    public Enumeration<String> getKeys() {
        return
            new Enumeration<String>() {
                private int idx = 0;
                {
                    while (idx < 94 && table[idx] == null)
                        idx += 2;
                }
                public boolean hasMoreElements() {
                    return (idx < 94);
                }
                public String nextElement() {
                    Object key = table[idx];
                    do idx += 2; while (idx < 94 && table[idx] == null);
                    // The cast holds because only even slots, which contain keys, are returned.
                    return (String)key;
                }
            };
    }
    /**
     * Returns a plural form specifier for the given number.
     */
    public static long pluralEval(long n) {
        // Worked values: 1 and 21 give 0; 2, 5 and 22 give 1; 0, 10, 11 and 12 give 2, since exact
        // tens and the teens fall to the last branch. Java's remainder keeps the sign, so every
        // negative count gives 2.
        return (n%10==1 && n%100!=11 ? 0 : n%10>=2 && (n%100<10 || n%100>=20) ? 1 : 2);
    }
    public ResourceBundle getParent() {
        // Returns the fallback bundle set through setParent.
        return parent;
    }
}
