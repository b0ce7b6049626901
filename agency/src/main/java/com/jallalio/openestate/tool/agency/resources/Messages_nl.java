/*
 * Dutch resource bundle with key and translation pairs in a 16-entry array of 8 slots.
 * handleGetObject checks only the key's home slot with no probing, so a key stored anywhere else
 * reads as missing. getKeys walks the filled even indices.
 */
package com.jallalio.openestate.tool.agency.resources;

import java.util.ResourceBundle;

public class Messages_nl extends java.util.ResourceBundle {
	private static final java.lang.String[] table;
	static {
		java.lang.String[] styb = new java.lang.String[16];
		styb[0] = "";
		styb[1] = "Report-Msgid-Bugs-To: \nLanguage: nl\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
		styb[2] = "no";
		styb[3] = "nee";
		styb[10] = "floorplan";
		styb[11] = "Plattegrond";
		table = styb;
	}

	public java.lang.Object handleGetObject(java.lang.String key) throws java.util.MissingResourceException {
		// The slot is the non-negative hash modulo 8; shifting left by one gives the key's even
		// index, and adding 1 gives its translation.
		int index = (key.hashCode() & 0x7FFFFFFF) % 8;
		java.lang.Object obj = table[index<<1];
		if (obj == null)
			return null;
		if (key.equals(obj))
			return table[(index<<1)+1];
		return null;
	}

	/**
	 * Skips empty slots before the first key and after each returned key, and stops at index 16.
	 */
	public java.util.Enumeration getKeys() {
		return new java.util.Enumeration() {
			private int idx = 0;
			{
				while (idx < 16 && table[idx] == null)
					idx += 2;
			}
			public boolean hasMoreElements() {
				return (idx < 16);
			}
			public java.lang.Object nextElement() {
				java.lang.Object key = table[idx];
				do idx += 2; while (idx < 16 && table[idx] == null);
				return key;
			}
		};
	}

	public ResourceBundle getParent() {
		return this.parent;
	}
}
