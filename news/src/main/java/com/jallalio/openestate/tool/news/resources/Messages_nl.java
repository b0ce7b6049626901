/*
 * Dutch bundle that holds only a header entry, so every interface text resolves through the parent
 * bundle.
 */
package com.jallalio.openestate.tool.news.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_nl extends ResourceBundle {
	private static final String[] table;
	static {
		String[] t = new String[2];
		t[0] = "";
		t[1] = "Report-Msgid-Bugs-To: \nLanguage: nl\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
		table = t;
	}
	public Object handleGetObject(String msgid) throws MissingResourceException {
		int hash_val = msgid.hashCode() & 0x7fffffff;
		// hash % 1 is always 0, so every lookup compares the msgid with the header key in slot 0,
		// and any other msgid yields null.
		int idx = (hash_val % 1) << 1;
		{
			Object found = table[idx];
			if (found == null)
				return null;
			if (msgid.equals(found)) return table[idx + 1];
		}
		return null;
	}
	/**
	 * Yields exactly one key, because the table holds a single pair.
	 */
	public Enumeration getKeys() {
		return
			new Enumeration() {
				private int idx = 0;
				{
					while (idx < 2 && table[idx] == null)
						idx += 2;
				}
				public boolean hasMoreElements() {
					return (idx < 2);
				}
				public Object nextElement() {
					Object key = table[idx];
					do idx += 2; while (idx < 2 && table[idx] == null);
					return key;
				}
			};
	}
	public java.util.ResourceBundle getParent() {
		return parent;
	}
}
