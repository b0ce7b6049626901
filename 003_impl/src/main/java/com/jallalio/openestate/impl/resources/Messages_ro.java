/*
 * Romanian translations kept in one static array as key/translation pairs, each key at an even
 * slot with its text right after it; handleGetObject returns null when the hashed slot is empty or
 * holds another key.
 */
package com.jallalio.openestate.impl.resources;

public class Messages_ro extends java.util.ResourceBundle {
	private static final String[] table;
	static {
		String[] entries = null;
		entries = new String[8];
		entries[0] = "";
		entries[1] = "Report-Msgid-Bugs-To: \nLanguage: ro\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
		entries[4] = "district";
		entries[5] = "Cartier/Zona";
		table = entries;
	}

	public Object handleGetObject(String key) throws java.util.MissingResourceException {
		// keys sit at even slots chosen by hash, translations follow them
		int h = (key.hashCode() & 0x7FFFFFFF) % 4 << 1;
		String k = table[h];
		if (k == null) return null;
		if (key.equals(k)) return table[h + 1];
		return null;
	}

	public java.util.Enumeration getKeys() {
		return new java.util.Enumeration() {
			private int idx = 0;
			{ while (idx < 8 && table[idx] == null) idx += 2; }
	    	public boolean hasMoreElements() { return (idx < 8); }
	    	public Object nextElement() { Object key = table[idx]; do idx += 2; while (idx < 8 && table[idx] == null); return key; }
	    };
	}

	public java.util.ResourceBundle getParent() { return parent; }
}
