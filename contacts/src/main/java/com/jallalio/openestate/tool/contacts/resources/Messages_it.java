/*
 * Supplies Italian translations to ResourceBundle from a hash table packed into one array, with
 * each key at an even index and its translation at the next odd index. The static initializer
 * fills the array once when the class loads. handleGetObject probes it with a primary bucket and a
 * secondary step, and IteratorImpl walks the even slots for getKeys. A missed lookup yields null,
 * which lets ResourceBundle fall back to the parent bundle.
 */
package com.jallalio.openestate.tool.contacts.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * {@code Messages_it} is a {@link ResourceBundle} containing translations for
 * the language {@code it}.
 */
public class Messages_it extends ResourceBundle {

    /**
     * The 122 slots make 61 buckets. Because 61 is prime, the probe step in handleGetObject can
     * reach every bucket.
     */
    private static final String[] table = new String[122];

    static {
        table[0] = ""; // header entry
        table[1] = "Report-Msgid-Bugs-To: \n"
                + "Language: it\n"
                + "MIME-Version: 1.0\n"
                + "Content-Type: text/plain; charset=UTF-8\n"
                + "Content-Transfer-Encoding: 8bit\n";
        // Each pair sits where the probe sequence in handleGetObject first finds its key, so
        // moving a pair to another index makes that key unfindable.
        table[6] = "region";
        table[7] = "regione";
        table[8] = "Export addresses into a CSV table.";
        table[9] = "Esporto degli indirizzi nel formato CSV";
        table[10] = "office";
        table[11] = "uffici";
        table[16] = "active";
        table[17] = "attivo";
        table[20] = "e-mail";
        table[21] = "E-mail";
        table[22] = "fax";
        table[23] = "fax";
        table[26] = "ID";
        table[27] = "ID";
        table[30] = "new address";
        table[31] = "nuovo indirizzo";
        table[36] = "address";
        table[37] = "indirizzo";
        table[54] = "company";
        table[55] = "ragione sociale";
        table[60] = "district";
        table[61] = "Frazione";
        table[66] = "Can't load address groups!";
        table[67] = "I gruppi di indirizzi non potevano essere individuati!";
        table[68] = "country";
        table[69] = "paese";
        table[72] = "phone";
        table[73] = "telefono";
        table[74] = "private";
        table[75] = "privato";
        table[80] = "mobile";
        table[81] = "cellulare";
        table[82] = "Looking up addresses.";
        table[83] = "Ricercare indirizzi.";
        table[84] = "Updating selection.";
        table[85] = "Attualizza il campo di selezione.";
        table[88] = "Close this window without saving modifications.";
        table[89] = "Chiudere la finestra, senza apportare alcuna modifica.";
        table[94] = "An address must be selected!";
        table[95] = "Un indirizzo deve essere selezionato!";
        table[98] = "postcode";
        table[99] = "CAP";
        table[106] = "street";
        table[107] = "Via";
        table[108] = "show address";
        table[109] = "Aprire indirizzo";
        table[112] = "business";
        table[113] = "commerciale";
    }

    /**
     * The constructor and nextElement stop only on a non-null key or at table.length, so
     * hasMoreElements reduces to a bound check.
     */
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
            // The key is read before advancing, so each call returns the current key and leaves
            // idx on the next filled even slot.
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
        // Masking the sign bit keeps the remainder non-negative. Since the shift binds looser than
        // %, this equals (h % 61) * 2, an even slot from 0 to 120; a remainder of 3 gives slot 6.
        int idx = (hash & 0x7FFFFFFF) % 61 << 1;
        Object found = table[idx];
        if (found == null) {
            return null;
        }
        if (key.equals(found)) {
            return table[idx + 1];
        }
        // The step is an even value from 2 to 118 and never zero, and its half is coprime with 61,
        // so probing visits every bucket. With 25 of 61 buckets filled, an empty one is always
        // reached, which ends the loop for an absent key.
        int sec_hash = (hash & 0x7FFFFFFF) % 59 + 1 << 1;
        do {
            idx += sec_hash;
            // One subtraction is enough because idx is at most 120 and the step at most 118, and
            // subtracting the even length keeps idx even.
            if (idx >= table.length) {
                idx -= table.length;
            }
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
