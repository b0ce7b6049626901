/*
 * Serves cs-language messages from a fixed array of key/value pairs laid out as a three-slot hash
 * table. handleGetObject checks the one slot a key hashes to, and getKeys walks the occupied
 * slots. A miss returns null, so ResourceBundle falls back to the parent bundle.
 */
package com.jallalio.openestate.impl.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_cs extends ResourceBundle {
	public Object handleGetObject (String key) throws MissingResourceException {
		int hash = key.hashCode ();
		// Masking the sign bit keeps the index in 0..2, and each slot spans two array entries.
		int idx = (hash & 0x7fffffff) % 3;
		// Only this one slot is checked, so an empty slot or a different key means the key is
		// absent.
		if ((table[idx*2] != null) && key.equals (table[idx*2])) {
			return table[idx*2+1];
		} else {
			return null;
		}
	}
	public Enumeration getKeys () {
		return
			new Enumeration () {
				private int idx = 0;
				{
					// Starts on the first occupied slot, so an all-empty table has no elements.
					while ((idx < 6) && (table[idx] == null)) {
						idx += 2;
					}
				}
				public boolean hasMoreElements () {
					return (idx < 6);
				}
				public Object nextElement () {
					Object key = table[idx];
					do {
						idx += 2;
					} while ((idx < 6) && (table[idx] == null));
					return key;
				}
			};
	}
	public ResourceBundle getParent () {
		return parent;
	}

	/**
	 * Keys sit at even indices with their values right after; a null key marks an empty slot.
	 */
	private static final String table[] = {
		// idx: 0, key: ""
			"",
				"Report-Msgid-Bugs-To: \n"
					+"POT-Creation-Date: 2017-07-29 01:39+0200\n"
					+"Language: cs\n"
					+"MIME-Version: 1.0\n"
					+"Content-Type: text/plain; charset=UTF-8\n"
					+"Content-Transfer-Encoding: 8bit\n",
		// idx: 2, empty slot
			null,
				null,
		// idx: 4, key: "window"
			"window",
				"Okno"
	};
}
