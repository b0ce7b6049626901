/*
 * Czech translations kept in one static array as key/translation pairs, each key at an even slot
 * with its text right after it; handleGetObject hashes a key to a single slot, and getKeys walks
 * the even slots in order.
 */
package com.jallalio.openestate.impl.resources;

public class Messages_cs extends java.util.ResourceBundle {
	private static final String[] table;
	static {
		String[] entries = null;
		entries = new String[6];
		entries[0] = "";
		entries[1] = "Report-Msgid-Bugs-To: \nLanguage: cs\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
		entries[4] = "window";
		entries[5] = "Okno";
		table = entries;
	}

	public Object handleGetObject(String key) throws java.util.MissingResourceException {
		// keys sit at even slots chosen by hash, translations follow them
		int h = (key.hashCode() & 0x7FFFFFFF) % 3 << 1;
		String k = table[h];
		if (k == null) return null;
		if (key.equals(k)) return table[h + 1];
		return null;
	}

	public java.util.Enumeration getKeys() {
		return new java.util.Enumeration() {
			private int idx = 0;
			{ while (idx < 6 && table[idx] == null) idx += 2; }
	    	public boolean hasMoreElements() { return (idx < 6); }
	    	public Object nextElement() { Object key = table[idx]; do idx += 2; while (idx < 6 && table[idx] == null); return key; }
	    };
	}

	public java.util.ResourceBundle getParent() { return parent; }
}
