/*
 * Czech resource bundle kept in a flat array: each even index holds a source key, and the odd
 * index after it holds the translation. handleGetObject finds a key by open addressing over 23
 * slots, and getKeys walks every filled even index. Both methods depend on the array size of 46
 * and the slot count of 23 agreeing with how the table was filled.
 */
package com.jallalio.openestate.tool.agency.resources;

import java.util.ResourceBundle;

public class Messages_cs extends java.util.ResourceBundle {
	private static final java.lang.String[] table;
	static {
		java.lang.String[] styb = new java.lang.String[46];
		styb[0] = "";
		styb[1] = "Report-Msgid-Bugs-To: \nLanguage: cs\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
		styb[10] = "title";
		styb[11] = "Název (Nadpis)";
		styb[16] = "ID";
		styb[17] = "ID";
		styb[18] = "Close this window without saving modifications.";
		styb[19] = "Zavřít okno bez uložení";
		styb[28] = "status";
		styb[29] = "Stav";
		styb[30] = "company";
		styb[31] = "Firma";
		styb[32] = "An error occurred!";
		styb[33] = "Nastala chyba programu!";
		styb[34] = "file";
		styb[35] = "Soubor";
		styb[38] = "general";
		styb[39] = "Celkový";
		table = styb;
	}

	public java.lang.Object handleGetObject(java.lang.String key) throws java.util.MissingResourceException {
		// The hash is masked to be non-negative; its value modulo 23, doubled, gives the even
		// index of the key's home slot.
		int hash = key.hashCode() & 0x7FFFFFFF;
		int index = (hash % 23) << 1;
		java.lang.Object obj = table[index];
		if (obj == null)
			return null;
		if (key.equals(obj))
			return table[index+1];
		// Probe further slots by double hashing until the key or an empty slot is found.
		int incr = ((hash % 21) + 1) << 1;
		// The step is ((hash % 21) + 1) * 2, which is even and between 2 and 42, so probes land
		// only on key indices; subtracting 46 wraps past the end. The loop ends only on a matching
		// key or an empty slot.
		for (;;) {
			index += incr;
			if (index >= 46)
				index -= 46;
			obj = table[index];
			if (obj == null)
				return null;
			if (key.equals(obj))
				return table[index+1];
		}
	}

	/**
	 * The initializer block skips empty slots at the start; nextElement returns the current key
	 * and then moves to the next filled even index, so hasMoreElements is false once idx reaches
	 * 46.
	 */
	public java.util.Enumeration getKeys() {
		return new java.util.Enumeration() {
			private int idx = 0;
			{
				while (idx < 46 && table[idx] == null)
					idx += 2;
			}
			public boolean hasMoreElements() {
				return (idx < 46);
			}
			public java.lang.Object nextElement() {
				java.lang.Object key = table[idx];
				do idx += 2; while (idx < 46 && table[idx] == null);
				return key;
			}
		};
	}

	public ResourceBundle getParent() {
		return this.parent;
	}
}
