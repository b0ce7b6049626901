/*
 * Holds Turkish translations for a resource bundle as a fixed hash table of alternating key and
 * value slots, built once in a static block. Lookups hash a key to an even slot and probe with a
 * second step until they find the key or an empty slot. A plural entry is stored as a String array
 * whose first element handleGetObject returns, and getKeys walks the same table, skipping empty
 * slots.
 */
package com.jallalio.openestate.tool.news.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_tr extends ResourceBundle {
	/**
	 * Has 58 slots: each key sits at an even index and its value at the next odd index; unused
	 * pairs stay null.
	 */
	private static final java.lang.Object[] table;
	static {
		Object[] o = new Object[58];
		o[0] = "";
		o[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2014-04-17 16:32+0200\nLast-Translator: Jane Doe <jane.doe@mail.example>\nLanguage-Team: Turkish <http://i18n.example/projects/tool-1-0/news-addon/tr/>\nLanguage: tr\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=1; plural=0;\nX-Generator: Weblate 1.8\n";
		o[2] = "password";
		o[3] = "Şifre";
		o[4] = "{0} entry";
		o[5] = new String[]{"{0} kayıt/lar"};
		o[10] = "cancel";
		o[11] = "iptal";
		o[12] = "Close this window without saving modifications.";
		o[13] = "Değişimleri kayıt etmeden pencereyi kapat.";
		o[14] = "author";
		o[15] = "Yazılımcı";
		o[28] = "time";
		o[29] = "tarih";
		o[30] = "new entry";
		o[31] = "Yeni kayıt";
		o[38] = "submit";
		o[39] = "gönder";
		o[40] = "general settings";
		o[41] = "Genel ayarlar";
		o[52] = "title";
		o[53] = "Başlık";
		o[54] = "further options";
		o[55] = "başka seçenekler";
		o[56] = "refresh";
		o[57] = "yenile";
		table = o;
	}
	
	
	
    public static final java.lang.String[] get_msgid_plural_table() {
        return new String[]{"{0} entries"};
    };

    // open-addressing lookup with double hashing over key/value pairs
    public java.lang.Object lookup(final java.lang.String key) {
        // Both hashes are doubled so every probe lands on a key slot; for example, hash mod 29 of
        // 5 gives slot 10, and hash mod 27 of 3 gives a step of 8, probing 10, 18, 26 and onward.
        int idx = ((key.hashCode() & 0x7fffffff) % 29) << 1;
        java.lang.Object found = table[idx];	// does equals() on a String
        if (found == null) return null; // not found
        if (key.equals(found)) return table[idx+1];
        int hash2 = (((key.hashCode() & 0x7fffffff) % 27) + 1) << 1;
        for (;;) {
            idx += hash2;
            // Wraps within the 58 slots; a null key slot means the key is absent.
            if (idx >= 58) idx -= 58;
            found = table[idx];	// does equals() on a String
            if (found == null) return null; // not found
            if (key.equals(found)) return table[idx+1];
        }
    }

    public Object handleGetObject(java.lang.String key) throws java.util.MissingResourceException {
        java.lang.Object obj = lookup(key);
        // A plural value is an array of forms, and only its first form is returned.
        if (obj instanceof java.lang.String[]) return ((java.lang.String[]) obj)[0];
        return obj;
    }

    public java.util.Enumeration getKeys() {
        return
        new java.util.Enumeration() {
            private int idx = 0;
            { while (idx < 58 && table[idx] == null) idx += 2; }
            public boolean hasMoreElements() {
                return (idx < 58);
            }
            public java.lang.Object nextElement() {
                java.lang.Object key = table[idx];
                do idx += 2; while (idx < 58 && table[idx] == null);
                return key;
            }
        };
    }

    public java.util.ResourceBundle getParent() {
        return parent;
    }

    static public long pluralEval (long arg) {
        // Always chooses form 0, matching the single-element plural array.
        return 0;
    }
 
}
