/*
 * Supplies Romanian translations as a ResourceBundle keyed by English message text, stored in one
 * flat array of key/value pairs placed for double-hash lookup. handleGetObject probes that array
 * and getKeys walks it. Both only read the array that the static initializer fills once.
 */
package com.jallalio.openestate.tool.resources;

import java.util.ResourceBundle;

public class Messages_ro extends ResourceBundle {
    /**
     * Holds 65 pairs in 130 slots: even indices hold English keys, the next odd index holds the
     * translation, and null pairs mark where a probe ends.
     */
    private static final String[] table;
    static  {
        String[] o = new String[130];
        o[0] = "";
        o[1] = "Report-Msgid-Bugs-To: \nLanguage: ro\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
        o[2] = "Do you really want to quit the application?";
        o[3] = "Chiar vrei sa iesi din aplicatie (soft, program)?";
        o[6] = "We're open for any kind of partnership and sponsoring. Simply get in contact with the developers.";
        o[7] = "Suntem intotdeauna deschisi la parteneriate si oferte de sponsorizare de orice fel. Simplu intra in contact cu dezvoltatorii.";
        o[18] = "fax";
        o[19] = "Fax";
        o[22] = "Can't save the protocol!";
        o[23] = "Nu se poate salva protocolul!";
        o[26] = "company";
        o[27] = "Firma";
        o[28] = "nr";
        o[29] = "Nr.";
        o[32] = "region";
        o[33] = "Judet/Sector";
        o[42] = "first name";
        o[43] = "Prenume";
        o[44] = "district";
        o[45] = "Cartier/Zona";
        o[46] = "modified at";
        o[47] = "actualizat (modificat) la";
        o[56] = "phone";
        o[57] = "Telefon";
        o[62] = "How to become a partner?";
        o[63] = "Cum sa devii partener? (Aici ar putea fi numele tau!)";
        o[64] = "country";
        o[65] = "Tara";
        o[70] = "Quit application.";
        o[71] = "Iesire soft (aplicatie, program)";
        o[82] = "Save the error message into a file.";
        o[83] = "Salveaza mesajul de eroare intr-un fisier.";
        o[90] = "street";
        o[91] = "Strada";
        o[96] = "last name";
        o[97] = "Nume";
        o[100] = "unknown";
        o[101] = "necunoscut";
        o[102] = "title";
        o[103] = "Titlu";
        o[108] = "postcode";
        o[109] = "Cod postal";
        o[110] = "place";
        o[111] = "Loc";
        o[112] = "ID";
        o[113] = "ID";
        o[124] = "e-mail";
        o[125] = "E-mail";
        table = o;
    }
    public java.lang.Object handleGetObject (java.lang.String msgid) throws java.util.MissingResourceException {
        // open addressing with double hashing over key/value pairs
        int hash_val = msgid.hashCode() & 0x7fffffff;
        // Starts at pair hash % 65, doubled to an even key slot. Example: a hash of 200 starts at
        // pair 5, which is slot 10. On a mismatch it steps by ((200 % 63) + 1) * 2 = 24 slots,
        // wrapping past 130, until the key matches or an empty slot returns null, which sends
        // ResourceBundle to the parent.
        int idx = (hash_val % 65) << 1;
        {
            java.lang.Object found = table[idx];
            if (found == null) return null;
            if (msgid.equals(found)) return table[idx + 1];
        }
        int incr = ((hash_val % 63) + 1) << 1;
        for (;;) {
            idx += incr;
            // The step ranges from 2 to 126 and idx is below 130, so one subtraction brings idx
            // back into range and it stays even.
            if (idx >= 130) idx -= 130;
            java.lang.Object found = table[idx];
            if (found == null) return null;
            if (msgid.equals(found)) return table[idx + 1];
        }
    }
    public java.util.Enumeration getKeys () {
        return
        new java.util.Enumeration() {
            private int idx = 0;
            { while (idx < 130 && table[idx] == null) idx += 2; }
            public boolean hasMoreElements () {
                return (idx < 130);
            }
            public java.lang.Object nextElement () {
                java.lang.Object key = table[idx];
                do idx += 2; while (idx < 130 && table[idx] == null);
                return key;
            }
        };
    }
    public java.util.ResourceBundle getParent () {
        return this.parent;
    }
}
