/*
 * Serves Italian translations for five interface texts as a ResourceBundle keyed by the English
 * text. The data is an array of 11 key/value slots that handleGetObject indexes by hash and
 * getKeys walks in order, skipping empty slots.
 */
package com.jallalio.openestate.tool.news.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_it extends ResourceBundle {
	private static final String[] table;
	static {
		String[] t = new String[22];
		t[0] = "";
		t[1] = "Report-Msgid-Bugs-To: \nLanguage: it\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
		t[2] = "title"; t[3] = "titolo";
		t[6] = "source"; t[7] = "fonte";
		t[8] = "Close this window without saving modifications."; t[9] = "Chiudere la finestra, senza apportare alcuna modifica.";
		t[10] = "author"; t[11] = "Autore";
		t[20] = "URL"; t[21] = "url";
		table = t;
	}
	public Object handleGetObject(String msgid) throws MissingResourceException {
		int hash_val = msgid.hashCode() & 0x7fffffff;
		// Lookup checks a single slot without probing. For example, a masked hash of 25 gives (25
		// % 11) << 1 = 6, which is the slot of "source". An equal msgid returns t[7], and any
		// other msgid returns null, leaving the parent bundle to resolve it.
		int idx = (hash_val % 11) << 1;
		{
			Object found = table[idx];
			if (found == null)
				return null;
			if (msgid.equals(found)) return table[idx + 1];
		}
		return null;
	}
	public Enumeration getKeys() {
		return
			new Enumeration() {
				private int idx = 0;
				{
					while (idx < 22 && table[idx] == null)
						idx += 2;
				}
				public boolean hasMoreElements() {
					return (idx < 22);
				}
				public Object nextElement() {
					Object key = table[idx];
					do idx += 2; while (idx < 22 && table[idx] == null);
					return key;
				}
			};
	}
	public java.util.ResourceBundle getParent() {
		return parent;
	}
}
