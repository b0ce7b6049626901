package com.jallalio.openestate.tool.contacts.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * {@code Messages_ro} is a {@link ResourceBundle} containing translations for
 * the language {@code ro}.
 */
public class Messages_ro extends ResourceBundle {

    /**
     * Forty-one key and translation pairs; the moduli 41 and 39 in the lookup are tied to this
     * size.
     */
    private static final String[] table = new String[82];

    static {
        table[0] = ""; // header entry
        table[1] = "Report-Msgid-Bugs-To: \n"
                + "Language: ro\n"
                + "MIME-Version: 1.0\n"
                + "Content-Type: text/plain; charset=UTF-8\n"
                + "Content-Transfer-Encoding: 8bit\n";
        table[2] = "Updating selection.";
        table[3] = "Actualizarea selectiei.";
        table[4] = "fax";
        table[5] = "Fax";
        table[6] = "address";
        table[7] = "Adresa";
        table[12] = "new address";
        table[13] = "Adresa noua";
        table[18] = "country";
        table[19] = "Tara";
        table[20] = "postcode";
        table[21] = "Cod postal";
        table[22] = "e-mail";
        table[23] = "E-mail";
        table[32] = "bank account";
        table[33] = "Cont bancar";
        table[34] = "An address must be selected!";
        table[35] = "O adresa trebuie selectata!";
        table[46] = "district";
        table[47] = "Cartier/Zona";
        table[56] = "phone";
        table[57] = "Telefon";
        table[64] = "Can't load address groups!";
        table[65] = "Nu pot incarca adresa-grup!";
        table[70] = "ID";
        table[71] = "ID";
        table[72] = "company";
        table[73] = "Firma";
        table[76] = "region";
        table[77] = "Judet/Sector";
        table[78] = "show address";
        table[79] = "Arata adresa";
        table[80] = "street";
        table[81] = "Strada";
    }

    private static final class IteratorImpl implements Enumeration {

        private int idx;

        IteratorImpl() {
            idx = 0;
            while (idx < table.length && table[idx] == null) {
                idx += 2;
            }
        }

        @Override
        public boolean hasMoreElements() {
            return (idx < table.length);
        }

        @Override
        public Object nextElement() {
            final Object key = table[idx];
            do {
                idx += 2;
            } while (idx < table.length && table[idx] == null);
            return key;
        }
    }

    /**
     * Overrides {@code ResourceBundle.handleGetObject}; looks up a resource
     * from this bundle.
     *
     * @exception java.lang.NullPointerException if {@code key} is {@code null}
     * @param key the non-null key of the desired object
     * @return the resource for the key, or {@code null} if it does not exist
     */
    @Override
    public Object handleGetObject(final String key) throws MissingResourceException {
        // open addressing with double hashing
        int hash = key.hashCode();
        // The masked hash modulo 41, doubled, gives an even key index between 0 and 80.
        int idx = (hash & 0x7FFFFFFF) % 41 << 1;
        Object found = table[idx];
        if (found == null) {
            return null;
        }
        // The home slot is checked first; only on a collision does the secondary step come into
        // play.
        if (key.equals(found)) {
            return table[idx + 1];
        }
        // The step is even, from 2 to 78, and because 41 is prime every slot is reachable before
        // the sequence repeats.
        int sec_hash = (hash & 0x7FFFFFFF) % 39 + 1 << 1;
        do {
            idx += sec_hash;
            // A single subtraction of 82 is enough, since both the index and the step stay below
            // that length.
            if (idx >= table.length) {
                idx -= table.length;
            }
            // An empty slot ends the search with null; the table needs at least one empty slot so
            // that absent keys end the loop.
            if ((found = table[idx]) == null) {
                return null;
            }
        } while (!key.equals(found));
        return table[idx + 1];
    }

    /**
     * Returns an enumeration of the keys.
     */
    @Override
    public Enumeration<String> getKeys() {
        return new IteratorImpl();
    }

    /**
     * Returns the parent bundle.
     */
    public ResourceBundle getParent()
    {
        return parent;
    }
}
