/*
 * Serves Romanian translations for two interface texts as a ResourceBundle keyed by the English
 * text. It uses an array of seven key/value slots that handleGetObject indexes by hash and getKeys
 * walks in order, skipping empty slots.
 */
package com.jallalio.openestate.tool.news.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_ro extends ResourceBundle {
	private static final String[] table;
	static {
		String[] t = new String[14];
		t[0] = "";
		t[1] = "Report-Msgid-Bugs-To: \nLanguage: ro\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
		t[2] = "title"; t[3] = "Titlu";
		t[12] = "author"; t[13] = "autor";
		table = t;
	}
	public Object handleGetObject(String msgid) throws MissingResourceException {
		int hash_val = msgid.hashCode() & 0x7fffffff;
		// Only this one slot is compared. For example, a masked hash of 20 gives (20 % 7) << 1 =
		// 12, the slot of "author". Any other msgid landing there, or an empty slot, gives null
		// for the parent bundle to resolve.
		int idx = (hash_val % 7) << 1;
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
					while (idx < 14 && table[idx] == null)
						idx += 2;
				}
				public boolean hasMoreElements() {
					return (idx < 14);
				}
				public Object nextElement() {
					Object key = table[idx];
					do idx += 2; while (idx < 14 && table[idx] == null);
					return key;
				}
			};
	}
	public java.util.ResourceBundle getParent() {
		return parent;
	}
}
