/*
 * Romanian resource bundle with key and translation pairs in a 60-entry array of 30 slots.
 * handleGetObject checks one home slot without probing and returns null on an empty slot or a
 * different key. getKeys lists every filled even index in array order.
 */
package com.jallalio.openestate.tool.agency.resources;

import java.util.ResourceBundle;

public class Messages_ro extends java.util.ResourceBundle {
	private static final java.lang.String[] table;
	static {
		java.lang.String[] styb = new java.lang.String[60];
		styb[0] = "";
		styb[1] = "Report-Msgid-Bugs-To: \nLanguage: ro\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
		styb[4] = "unknown";
		styb[5] = "necunoscut";
		styb[6] = "company";
		styb[7] = "Firma";
		styb[12] = "title";
		styb[13] = "Titlu";
		styb[16] = "status";
		styb[17] = "Stare";
		styb[26] = "created at";
		styb[27] = "creat la";
		styb[30] = "longitude";
		styb[31] = "Longitudine";
		styb[40] = "latitude";
		styb[41] = "Latitudine";
		styb[42] = "ID";
		styb[43] = "ID";
		styb[46] = "size";
		styb[47] = "marime";
		styb[52] = "file";
		styb[53] = "Fisier";
		table = styb;
	}

	public java.lang.Object handleGetObject(java.lang.String key) throws java.util.MissingResourceException {
		// The slot is the non-negative hash modulo 30; doubling gives the key index, and the next
		// index holds the translation.
		int index = (key.hashCode() & 0x7FFFFFFF) % 30;
		java.lang.Object obj = table[index<<1];
		if (obj == null)
			return null;
		if (key.equals(obj))
			return table[(index<<1)+1];
		return null;
	}

	/**
	 * The initializer finds the first filled key, and each nextElement call moves idx by 2 until
	 * it reaches another key or 60.
	 */
	public java.util.Enumeration getKeys() {
		return new java.util.Enumeration() {
			private int idx = 0;
			{
				while (idx < 60 && table[idx] == null)
					idx += 2;
			}
			public boolean hasMoreElements() {
				return (idx < 60);
			}
			public java.lang.Object nextElement() {
				java.lang.Object key = table[idx];
				do idx += 2; while (idx < 60 && table[idx] == null);
				return key;
			}
		};
	}

	/**
	 * Returns the parent field inherited from ResourceBundle, which the bundle loader fills with
	 * the fallback bundle.
	 */
	public ResourceBundle getParent() {
		return this.parent;
	}
}
