/*
 * Portuguese catalog for the manual module. Sixteen two-slot buckets in one static array hold six
 * key/translation pairs, including the header under the empty key. handleGetObject checks the
 * single bucket a key hashes to, and getKeys enumerates the stored keys in slot order. Both read
 * the table only after the static block has filled it.
 */
package com.jallalio.openestate.tool.manual.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_pt extends ResourceBundle {
    private static final String[] table;
    static {
        java.lang.String[] t = new java.lang.String[32];
        t[0] = "";
        t[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2013-08-09 16:39+0200\nLast-Translator: Translator D <translator.d@mail.example>\nLanguage-Team: Portuguese <http://i18n.project.example/projects/tool_trunk/manual/pt/>\nLanguage: pt\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 1.6\n";
        t[12] = "manual";
        t[13] = "manual";
        t[16] = "Integrates the users manual into the application.";
        t[17] = "Integra o manual do utilizador na aplicação.";
        t[20] = "Show previous page in history.";
        t[21] = "Mostrar página anterior no histórico.";
        t[24] = "Open the manual of this application.";
        t[25] = "Abra o manual deste aplicativo.";
        t[28] = "Show next page in history.";
        t[29] = "Mostrar a próxima página do histórico.";
        table = t;
    }
    public Object handleGetObject(String key) throws MissingResourceException {
        // keys sit at even slots picked by hash, each followed by its translation
        int h = key.hashCode();
        // The masked hash mod 16 picks a bucket, and the shift gives its even key slot. For
        // example, "manual" masks to 1066067910, remainder 6, slot 12.
        int idx = ((h & 0x7fffffff) % 16) << 1;
        Object found = table[idx];
        if (found != null && key.equals(found)) return table[idx + 1];
        // Null lets ResourceBundle.getObject fall back to the parent bundle.
        return null;
    }
    public Enumeration getKeys() {
        return new Enumeration() {
            private int idx = 0;
            { while (idx < 32 && table[idx] == null) idx += 2; }
            public boolean hasMoreElements() { return (idx < 32); }
            public Object nextElement() {
                Object key = table[idx];
		// A do-while is used so idx always leaves the slot just returned before skipping null
		// buckets, ending at 32.
		do idx += 2; while (idx < 32 && table[idx] == null);
		return key;
	    }
        };
    }
    public ResourceBundle getParent() { return parent; }
}
