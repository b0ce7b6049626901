package com.jallalio.openestate.tool.contacts.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * {@code Messages_cs} is a {@link ResourceBundle} containing translations for
 * the language {@code cs}.
 */
public class Messages_cs extends ResourceBundle {

    /**
     * Keys sit at even indices and each translation at the next odd index, so the array holds 22
     * slots and 44 entries in all.
     */
    private static final String[] table = new String[44];

    static {
        table[0] = ""; // header entry
        table[1] = "Report-Msgid-Bugs-To: \n"
                + "Language: cs\n"
                + "MIME-Version: 1.0\n"
                + "Content-Type: text/plain; charset=UTF-8\n"
                + "Content-Transfer-Encoding: 8bit\n";
        table[10] = "show address";
        table[11] = "Ukaž adresu";
        table[14] = "An address must be selected!";
        table[15] = "Adresa musí být vybrána!";
        table[18] = "company";
        table[19] = "Firma";
        table[22] = "street";
        table[23] = "Ulice";
        table[24] = "Can't load address groups!";
        table[25] = "Nelze načíst skupinu adresátů!";
        table[26] = "e-mail";
        table[27] = "E-Mail";
        table[30] = "Close this window without saving modifications.";
        table[31] = "Zavřít okno bez uložení";
        table[32] = "Updating selection.";
        table[33] = "Aktualizovat vybrané.";
        table[42] = "ID";
        table[43] = "ID";
    }

    private static final class IteratorImpl implements Enumeration {

        private int idx;

        IteratorImpl() {
            idx = 0;
            // Empty slots are skipped in steps of two, so the enumeration starts at the first
            // stored key, which is the empty header key at index 0.
            while (idx < table.length && table[idx] == null) {
                idx += 2;
            }
        }

        public boolean hasMoreElements() {
            return (idx < table.length);
        }

        public Object nextElement() {
            final Object key = table[idx];
            // The index advances past empty slots before returning, so hasMoreElements turns false
            // right after the last key.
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
        // Masking the sign bit keeps the remainder non-negative; the shift doubles the slot number
        // to an even key index, e.g. a hash remainder of 5 gives index 10.
        int idx = (key.hashCode() & 0x7FFFFFFF) % 22 << 1;
        final Object found = table[idx];
        // A slot holds at most one key and there is no probing, so a key whose slot is taken by
        // another key is reported as absent.
        if (found != null && key.equals(found)) {
            return table[idx + 1];
        }
        return null;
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
