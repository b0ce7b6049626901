/*
 * Lithuanian translations for ResourceBundle lookup, stored as key/value pairs in a static array
 * arranged as a double-hashed table. Lookup and key enumeration share only that array. The static
 * initializer fills it when the class is initialized, and nothing writes to it afterwards.
 */
package com.jallalio.openestate.tool.calendar.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_lt extends ResourceBundle {

    /**
     * 86 entries, so 43 pairs. Since 43 is prime, every stride of 1 to 41 pairs cycles through all
     * pairs.
     */
    private static final String[] table;

    // <editor-fold defaultstate="collapsed" desc="Constructor">
    /**
     * Creates a new instance of this class.
     */
    public Messages_lt() {
        // do nothing...
    }

    @Override
    public Object handleGetObject(String key) throws MissingResourceException {
        int i, index, hash = key.hashCode() & 0x7FFFFFFF;
        // The home pair is the masked hash modulo 43, doubled to its key index in 0..84.
        index = (hash % (table.length >> 1)) << 1;
        if ((table[index] == null) || (key.equals(table[index])))
            return table[index + 1];
        // The step in entries is (hash % 41 + 1) * 2, from 2 to 82. Adding 1 keeps it non-zero so
        // the probe always moves.
        i = (hash % ((table.length >> 1) - 2) + 1) << 1;
        do {
            index += i;
            // One subtraction wraps the index; for example, index 80 plus step 10 is 90, which
            // becomes 4.
            if (index >= table.length)
                index -= table.length;
        } while ((table[index] != null) && !key.equals(table[index]));
        // Returns the matching key's translation, or null if an empty pair stopped the probe,
        // which makes ResourceBundle.getObject consult the parent.
        return table[index + 1];
    }

    @Override
    public Enumeration getKeys() {
        return new Enumeration() {

            // Index of the next key to return; it is always even and is either an occupied key
            // slot or the array length.
            private int i = 0;

            {
                // Advances past leading empty pairs so hasMoreElements is correct before the first
                // nextElement call.
                while (i < table.length && table[i] == null)
                    i += 2;
            }

            @Override
            public boolean hasMoreElements() {
                return i < table.length;
            }

            @Override
            public Object nextElement() {
                Object key = table[i];
                do {
                    i += 2;
                } while (i < table.length && table[i] == null);
                return key;
            }

        };
    };

    public ResourceBundle getParent() {
        // Public access to the protected parent field; null unless a parent bundle has been set.
        return parent;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Init">

    static {
        // keys sit at their hash positions, unused slots stay null
        table = new String[] {
            "", "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2017-06-25 20:14+0200\nLast-Translator: Alex Muster <alex@mail.example>\nLanguage-Team: Lithuanian <http://translate.example/projects/tool-1-0/calendar-addon/lt/>\nLanguage: lt\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=3; plural=n%10==1 && n%100!=11 ? 0 : n%10>=2 && (n%100<10 || n%100>=20) ? 1 : 2;\nX-Generator: Weblate 2.1\n",
            null, null,
            "priority", "Prioritetas",
            "Close this window without saving modifications.", "Uždaryti langą nepriimdami pakeitimus.",
            null, null,
            "title", "Pavadinimas",
            "The connection test failed!", "Prisijungimo testas nepavyko!",
            "authentication", "Autentifikavimas",
            null, null,
            "ID", "ID",
            null, null,
            "test", "tikrinti",
            "submit", "priimti",
            "password", "Slaptažodis",
            "miscellaneous", "Įvairūs",
            "new entry", "Naujas įrašas",
            null, null,
            null, null,
            "source", "Šaltinis",
            null, null,
            null, null,
            "cancel", "nutraukti",
            "use addon", "Naudoti Add-On",
            "URL", "URL",
            "Close this window and save modifications.", "Priimti pakeitimus ir uždaryti langą.",
            null, null,
            "actions", "Veiksmai",
            null, null,
            null, null,
            null, null,
            null, null,
            null, null,
            null, null,
            null, null,
            null, null,
            "user", "Vartotojas",
            null, null,
            null, null,
            "notes", "Pastabos",
            "undefined", "nėra informacijos",
            null, null,
            "refresh", "aktualizuoti",
            null, null, };
    }
    // </editor-fold>

}
