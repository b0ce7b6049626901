/*
 * Supplies a Dutch ResourceBundle that holds no translations, only the catalog header as its
 * single key/value pair, so every real message falls through to the parent bundle.
 */
package com.jallalio.openestate.tool.resources;

import java.util.ResourceBundle;

public class Messages_nl extends ResourceBundle {
    private static final String[] table;
    static  {
        String[] o = new String[2];
        o[0] = "";
        o[1] = "Report-Msgid-Bugs-To: \nLanguage: nl\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
        table = o;
    }
    public java.lang.Object handleGetObject (java.lang.String msgid) throws java.util.MissingResourceException {
        int hash_val = msgid.hashCode() & 0x7fffffff;
        // Any non-negative value modulo 1 is 0, so every msgid is compared only with the header
        // key at slot 0. Every other msgid returns null, and ResourceBundle then asks the parent.
        int idx = (hash_val % 1) << 1;
        java.lang.Object found = table[idx];
        if (found != null && msgid.equals(found))
            return table[idx + 1];
        return null;
    }
    public java.util.Enumeration getKeys () {
        return
        new java.util.Enumeration() {
            private int idx = 0;
            { while (idx < 2 && table[idx] == null) idx += 2; }
            public boolean hasMoreElements () {
                return (idx < 2);
            }
            public java.lang.Object nextElement () {
                java.lang.Object key = table[idx];
                do idx += 2; while (idx < 2 && table[idx] == null);
                return key;
            }
        };
    }
    public java.util.ResourceBundle getParent () {
        return this.parent;
    }
}
