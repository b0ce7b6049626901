/*
 * Russian catalog for the manual module. A static array, built once at class load, forms sixteen
 * two-slot buckets holding six key/translation pairs, with the header under the empty key.
 * handleGetObject hashes a key straight to one bucket and compares it. getKeys returns an
 * Enumeration that steps through the filled buckets of the same array.
 */
package com.jallalio.openestate.tool.manual.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_ru extends ResourceBundle {
    private static final String[] table;
    static {
        java.lang.String[] t = new java.lang.String[32];
        t[0] = "";
        t[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2014-10-01 16:39+0200\nLast-Translator: Translator C <translator.c@mail.example>\nLanguage-Team: Russian <http://i18n.project.example/projects/tool-1-0/manual-addon/ru/>\nLanguage: ru\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=3; plural=n%10==1 && n%100!=11 ? 0 : n%10>=2 && n%10<=4 && (n%100<10 || n%100>=20) ? 1 : 2;\nX-Generator: Weblate 1.8\n";
        t[12] = "manual";
        t[13] = "Инструкция";
        t[16] = "Integrates the users manual into the application.";
        t[17] = "Интегрирует инструкцию в программу.";
        t[20] = "Show previous page in history.";
        t[21] = "Показать предыдущую страницу в истории.";
        t[24] = "Open the manual of this application.";
        t[25] = "Открыть инструкцию по программе.";
        t[28] = "Show next page in history.";
        t[29] = "Показать следующую страницу в истории.";
        table = t;
    }
    public Object handleGetObject(String key) throws MissingResourceException {
        // keys sit at even slots picked by hash, each followed by its translation
        int h = key.hashCode();
        // The sign mask avoids a negative index. For example, "manual" has masked hash 1066067910,
        // which mod 16 is 6, and the shift gives slot 12, where it is stored. A different key
        // landing there fails the equals check.
        int idx = ((h & 0x7fffffff) % 16) << 1;
        Object found = table[idx];
        if (found != null && key.equals(found)) return table[idx + 1];
        // A miss yields null, so ResourceBundle.getObject tries the parent bundle before throwing
        // MissingResourceException.
        return null;
    }
    public Enumeration getKeys() {
        return new Enumeration() {
            private int idx = 0;
            { while (idx < 32 && table[idx] == null) idx += 2; }
            public boolean hasMoreElements() { return (idx < 32); }
            public Object nextElement() {
                Object key = table[idx];
		// Moves past the returned key and over null buckets, so hasMoreElements is false once idx
		// reaches 32.
		do idx += 2; while (idx < 32 && table[idx] == null);
		return key;
	    }
        };
    }
    public ResourceBundle getParent() { return parent; }
}
