package com.jallalio.openestate.tool.contacts.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * {@code Messages_nl} is a {@link ResourceBundle} containing translations for
 * the language {@code nl}.
 */
public class Messages_nl extends ResourceBundle {

    /**
     * Five slots of key and translation pairs; the modulus 5 in the lookup must match this size.
     */
    private static final String[] table = new String[10];

    static {
        table[0] = ""; // header entry
        table[1] = "Report-Msgid-Bugs-To: \n"
                + "Language: nl\n"
                + "MIME-Version: 1.0\n"
                + "Content-Type: text/plain; charset=UTF-8\n"
                + "Content-Transfer-Encoding: 8bit\n";
        table[4] = "office";
        table[5] = "kantoor";
    }

    private static final class IteratorImpl implements Enumeration {

        private int idx;

        IteratorImpl() {
            idx = 0;
            // Steps of two keep the iterator on key positions and skip empty slots.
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
        // The remainder falls in 0..4 and is doubled to a key index, e.g. remainder 2 gives index
        // 4.
        int idx = (key.hashCode() & 0x7FFFFFFF) % 5 << 1;
        final Object found = table[idx];
        // With a single probe, a key is found only in its home slot; a colliding key would be
        // reported as absent.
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
