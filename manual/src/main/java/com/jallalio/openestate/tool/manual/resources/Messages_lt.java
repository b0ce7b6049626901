/*
 * Lithuanian catalog for the manual module. A static array, filled once at class load, forms
 * sixteen two-slot buckets holding six key/translation pairs, the first being the header under the
 * empty key. handleGetObject maps a key to one bucket and compares it. The anonymous Enumeration
 * from getKeys steps through the same array, skipping null buckets.
 */
package com.jallalio.openestate.tool.manual.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_lt extends ResourceBundle {
    private static final String[] table;
    static {
        java.lang.String[] t = new java.lang.String[32];
        t[0] = "";
        t[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2015-03-08 11:46+0200\nLast-Translator: Translator C <translator.c@mail.example>\nLanguage-Team: Lithuanian <http://i18n.project.example/projects/tool-1-0/manual-addon/lt/>\nLanguage: lt\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=3; plural=n%10==1 && n%100!=11 ? 0 : n%10>=2 && (n%100<10 || n%100>=20) ? 1 : 2;\nX-Generator: Weblate 2.1\n";
        t[12] = "manual";
        t[13] = "Vartotojo instrukcija";
        t[16] = "Integrates the users manual into the application.";
        t[17] = "Integruoja vartotojo instrukciją į programą.";
        t[20] = "Show previous page in history.";
        t[21] = "Rodyti ankstesnį puslapį istorijoje.";
        t[24] = "Open the manual of this application.";
        t[25] = "Atidaryti programos vartotojo instrukciją.";
        t[28] = "Show next page in history.";
        t[29] = "Rodyti sekantį puslapį istorijoje.";
        table = t;
    }
    public Object handleGetObject(String key) throws MissingResourceException {
        // keys sit at even slots picked by hash, each followed by its translation
        int h = key.hashCode();
        // Clearing the sign bit avoids a negative remainder and thus a negative index. For
        // example, "manual" masks to 1066067910, which mod 16 is 6, and the shift gives slot 12,
        // where it is stored.
        int idx = ((h & 0x7fffffff) % 16) << 1;
        Object found = table[idx];
        if (found != null && key.equals(found)) return table[idx + 1];
        // A miss returns null so ResourceBundle.getObject can consult the parent bundle, throwing
        // MissingResourceException only if none has the key.
        return null;
    }
    public Enumeration getKeys() {
        return new Enumeration() {
            private int idx = 0;
            { while (idx < 32 && table[idx] == null) idx += 2; }
            public boolean hasMoreElements() { return (idx < 32); }
            public Object nextElement() {
                Object key = table[idx];
		// Advances past the current key and over empty buckets, so hasMoreElements becomes false
		// once idx reaches 32.
		do idx += 2; while (idx < 32 && table[idx] == null);
		return key;
	    }
        };
    }
    public ResourceBundle getParent() { return parent; }
}
