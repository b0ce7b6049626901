/*
 * Serves Czech translations for two interface texts as a ResourceBundle keyed by the English text.
 * It uses a ten-entry array of key/value pairs, which handleGetObject indexes by hash and getKeys
 * walks in order, skipping empty slots.
 */
package com.jallalio.openestate.tool.news.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_cs extends ResourceBundle {
	private static final String[] table;
	static {
		String[] t = new String[10];
		t[0] = "";
		t[1] = "Report-Msgid-Bugs-To: \nLanguage: cs\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
		t[2] = "title"; t[3] = "Název (Nadpis)";
		t[6] = "Close this window without saving modifications."; t[7] = "Zavřít okno bez uložení";
		table = t;
	}
	public Object handleGetObject(String msgid) throws MissingResourceException {
		int hash_val = msgid.hashCode() & 0x7fffffff;
		// Only one slot is checked and there is no probing. For example, a masked hash of 12 gives
		// (12 % 5) << 1 = 4. t[4] is empty, so null is returned and the text is resolved through
		// the parent bundle.
		int idx = (hash_val % 5) << 1;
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
					while (idx < 10 && table[idx] == null)
						idx += 2;
				}
				public boolean hasMoreElements() {
					return (idx < 10);
				}
				public Object nextElement() {
					Object key = table[idx];
					do idx += 2; while (idx < 10 && table[idx] == null);
					return key;
				}
			};
	}
	public java.util.ResourceBundle getParent() {
		return parent;
	}
}
