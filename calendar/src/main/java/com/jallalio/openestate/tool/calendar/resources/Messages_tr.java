/*
 * Turkish translations for ResourceBundle, held in one static array of key/value pairs placed by
 * hash, with double hashing for collisions. handleGetObject probes from the key's home pair along
 * a hash-derived stride, and getKeys walks the array in order, handing out only the keys of
 * occupied pairs. Entries cannot be moved or added by hand, because each key must sit where its
 * own probe sequence reaches it.
 */
package com.jallalio.openestate.tool.calendar.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_tr extends ResourceBundle {

    /**
     * 162 entries, so 81 pairs, with keys at even indexes and translations at the following odd
     * index.
     */
    private static final String[] table;

    // <editor-fold defaultstate="collapsed" desc="Constructor">
    /**
     * Creates a new instance of this class.
     */
    public Messages_tr() {
        // do nothing...
    }

    @Override
    public Object handleGetObject(String key) throws MissingResourceException {
        int i, index, hash = key.hashCode() & 0x7FFFFFFF;
        // The home key index is (hash % 81) * 2, between 0 and 160.
        index = (hash % (table.length >> 1)) << 1;
        // A match or an empty home pair ends the lookup at once; in the empty case the null value
        // slot is returned.
        if ((table[index] == null) || (key.equals(table[index])))
            return table[index + 1];
        // The stride is hash % 79 + 1 pairs, which is 2 to 158 entries and never zero, so a probe
        // never stays on one pair.
        i = (hash % ((table.length >> 1) - 2) + 1) << 1;
        do {
            index += i;
            // Index and stride both stay below 162, so subtracting once wraps; for example, 150
            // plus 20 is 170, which becomes 8.
            if (index >= table.length)
                index -= table.length;
        } while ((table[index] != null) && !key.equals(table[index]));
        return table[index + 1];
    }

    @Override
    public Enumeration getKeys() {
        // Lists this table's keys only; keys of a parent bundle are not included.
        return new Enumeration() {

            private int i = 0;

            {
                // Instance initializer that moves the cursor to the first occupied pair before any
                // method is called.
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
                    // Steps two entries at a time so the cursor stays on key indexes, skipping
                    // pairs whose key is null.
                    i += 2;
                } while (i < table.length && table[i] == null);
                return key;
            }

        };
    };

    public ResourceBundle getParent() {
        // Returns the protected parent field, which is null when no parent bundle was set.
        return parent;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Init">

    static {
        // keys sit at their hash positions, unused slots stay null
        table = new String[] {
            "", "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2014-04-17 16:32+0200\nLast-Translator: Kim Beispiel <kim@mail.example>\nLanguage-Team: Turkish <http://translate.example/projects/tool-1-0/calendar-addon/tr/>\nLanguage: tr\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=1; plural=0;\nX-Generator: Weblate 1.8\n",
            null, null,
            null, null,
            "day", "Gün",
            null, null,
            "status", "durum",
            "title", "Başlık",
            null, null,
            null, null,
            "cancel", "iptal",
            null, null,
            null, null,
            null, null,
            null, null,
            null, null,
            "new", "yeni",
            null, null,
            null, null,
            "address", "Adres",
            "miscellaneous", "Çeşit",
            null, null,
            "general", "Genel",
            "month", "Aylık",
            null, null,
            "edit assignment", "atamaları düzenle",
            null, null,
            null, null,
            "type", "Türü",
            "notes", "notlar",
            null, null,
            "Close this window without saving modifications.", "Değişimleri kayıt etmeden pencereyi kapat.",
            "undefined", "belirsiz",
            null, null,
            null, null,
            "refresh", "yenile",
            "actions", "eylem",
            null, null,
            null, null,
            null, null,
            null, null,
            "password", "Şifre",
            "select", "Seçiniz",
            null, null,
            "location", "Konumu",
            null, null,
            null, null,
            "new entry", "Yeni kayıt",
            null, null,
            null, null,
            "place", "yer",
            null, null,
            null, null,
            null, null,
            null, null,
            null, null,
            null, null,
            "Access denied!", "Erişim engellendi!",
            null, null,
            "submit", "gönder",
            null, null,
            "longitude", "boylam",
            null, null,
            null, null,
            "ID", "ID",
            null, null,
            "description", "tanımlama",
            "add assignment", "atama ekle",
            null, null,
            "latitude", "enlem",
            null, null,
            null, null,
            null, null,
            null, null,
            null, null,
            "file", "dosya",
            null, null,
            null, null,
            null, null,
            null, null,
            null, null,
            null, null, };
    }
    // </editor-fold>

}
