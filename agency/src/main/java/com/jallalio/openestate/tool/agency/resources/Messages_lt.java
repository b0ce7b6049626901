/*
 * Lithuanian resource bundle that stores key and translation pairs in a 242-entry array across 121
 * slots. A translation can also be a String array holding one form per plural category. lookup
 * returns the raw stored value, and handleGetObject reduces plural arrays to their first form.
 * pluralEval maps a count to the index of a plural form, and get_msgid_plural_table lists the
 * English plural source strings.
 */
package com.jallalio.openestate.tool.agency.resources;

import java.util.ResourceBundle;

public class Messages_lt extends java.util.ResourceBundle {
	private static final java.lang.Object[] table;
	static {
		java.lang.Object[] styb = new java.lang.Object[242];
		styb[0] = "";
		styb[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2016-01-06 19:41+0200\nLast-Translator: Jonas Petraitis <translator@mail.example>\nLanguage-Team: Lithuanian <http://i18n.example/projects/tool-1-0/agency-addon/lt/>\nLanguage: lt\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=3; plural=n%10==1 && n%100!=11 ? 0 : n%10>=2 && (n%100<10 || n%100>=20) ? 1 : 2;\nX-Generator: Weblate 2.1\n";
		styb[2] = "further options";
		styb[3] = "Papildomi parametrai";
		styb[16] = "hostname";
		styb[17] = "Serverio vardas / Hostname";
		styb[26] = "e-mail";
		styb[27] = "El. lai\u0161kas";
		styb[28] = "submit";
		styb[29] = "priimti";
		styb[30] = "cancel";
		styb[31] = "nutraukti";
		styb[38] = "encryption";
		styb[39] = "\u0160ifravimas";
		styb[46] = "general settings";
		styb[47] = "Bendrieji parametrai";
		styb[50] = "Reload assignments from database.";
		styb[51] = "Atnaujinti priskyrimus i\u0161 duomen\u0173 baz\u0117s.";
		styb[52] = "save";
		styb[53] = "i\u0161saugoti";
		styb[56] = "show property";
		styb[57] = "Atidaryti NT-objekt\u0105";
		styb[58] = "open";
		styb[59] = "Atidaryti";
		styb[64] = "ID";
		styb[65] = "ID";
		styb[68] = "close";
		styb[69] = "U\u017edaryti";
		styb[76] = "{0} entry";
		styb[77] = new java.lang.String[]{"\u012era\u0161as", "\u012era\u0161ai", "\u012era\u0161ai"};
		styb[78] = "into file: {0}";
		styb[79] = "Faile: {0}";
		styb[82] = "Save the modified settings permanently.";
		styb[83] = "I\u0161saugoti nustatymus visam laikui.";
		styb[94] = "recipient";
		styb[95] = "Gav\u0117jas";
		styb[98] = "refresh";
		styb[99] = "aktualizuoti";
		styb[108] = "remove";
		styb[109] = "Pa\u0161alinti";
		styb[112] = "title";
		styb[113] = "Pavadinimas";
		styb[118] = "Close this window without saving modifications.";
		styb[119] = "U\u017edaryti lang\u0105 nepriimdami pakeitimus.";
		styb[124] = "password";
		styb[125] = "Slapta\u017eodis";
		styb[132] = "test";
		styb[133] = "tikrinti";
		styb[144] = "notes";
		styb[145] = "Pastabos";
		styb[146] = "date";
		styb[147] = "Data";
		styb[150] = "properties";
		styb[151] = "NT-objektai";
		styb[152] = "new entry";
		styb[153] = "Naujas \u012fra\u0161as";
		styb[158] = "time";
		styb[159] = "Laikas";
		styb[160] = "export";
		styb[161] = "eksportuoti";
		styb[162] = "message";
		styb[163] = "Prane\u0161imas";
		styb[174] = "URL";
		styb[175] = "URL";
		styb[176] = "copy";
		styb[177] = "kopijoti";
		styb[178] = "actions";
		styb[179] = "Veiksmai";
		styb[182] = "miscellaneous";
		styb[183] = "\u012evair\u016bs";
		styb[188] = "size";
		styb[189] = "Dydis";
		styb[190] = "options";
		styb[191] = "Nustatymai";
		styb[198] = "from";
		styb[199] = "nuo";
		styb[200] = "undefined";
		styb[201] = "n\u0117ra informacijos";
		styb[202] = "add";
		styb[203] = "papildyti";
		styb[208] = "change status";
		styb[209] = "Pakeisti status\u0105";
		styb[210] = "value";
		styb[211] = "Vert\u0117";
		styb[212] = "name";
		styb[213] = "Pavadinimas";
		styb[220] = "The connection test failed!";
		styb[221] = "Prisijungimo testas nepavyko!";
		styb[228] = "Show details about the property.";
		styb[229] = "Parodyti informacij\u0105 apie NT-objekt\u0105.";
		styb[234] = "use addon";
		styb[235] = "Naudoti Add-On";
		table = styb;
	}

	public java.lang.Object lookup(java.lang.String key) {
		int hash = key.hashCode() & 0x7FFFFFFF;
		// The hash is masked to be non-negative; its value modulo 121, doubled, gives the even
		// index of the key slot.
		int index = (hash % 121) << 1;
		java.lang.Object obj = table[index];
		if (obj == null)
			return null;
		if (key.equals(obj))
			return table[index+1];
		// Probe further slots by double hashing until the key or an empty slot is found.
		int incr = ((hash % 119) + 1) << 1;
		// The step is ((hash % 119) + 1) * 2, which is even and between 2 and 238, so every probe
		// hits a key index; subtracting 242 wraps around.
		for (;;) {
			index += incr;
			if (index >= 242)
				index -= 242;
			obj = table[index];
			if (obj == null)
				return null;
			if (key.equals(obj))
				return table[index+1];
		}
	}

	/**
	 * For a plural entry, only form 0 comes back here, so a plain string lookup still gets text.
	 * lookup returns the whole array for code that needs the other forms.
	 */
	public java.lang.Object handleGetObject(java.lang.String key) throws java.util.MissingResourceException {
		java.lang.Object obj = lookup(key);
		if (obj instanceof java.lang.String[])
			return ((java.lang.String[])obj)[0];
		return obj;
	}

	/**
	 * Walks the filled even indices in array order, skipping empty slots up front and after each
	 * returned key.
	 */
	public java.util.Enumeration getKeys() {
		return new java.util.Enumeration() {
			private int idx = 0;
			{
				while (idx < 242 && table[idx] == null)
					idx += 2;
			}
			public boolean hasMoreElements() {
				return (idx < 242);
			}
			public java.lang.Object nextElement() {
				java.lang.Object key = table[idx];
				do idx += 2; while (idx < 242 && table[idx] == null);
				return key;
			}
		};
	}

	/**
	 * Builds a new array on each call, so changing the returned copy does not affect later calls.
	 */
	public static final java.lang.String[] get_msgid_plural_table() {
		return new java.lang.String[] {
			"{0} entries"
		};
	}

	/**
	 * Returns 0 when the last digit is 1 but not for 11, for example n=1 or 21; returns 1 when the
	 * last digit is 2 to 9 outside 11 to 19, for example n=22; otherwise returns 2, for example
	 * n=10, 11 or 12. Java's % keeps the sign, so a negative count such as -1 falls through to 2.
	 */
	public static long pluralEval(long n) {
		return ((n % 10 == 1 && n % 100 != 11) ? 0 : ((((n % 10 >= 2 && n % 10 <= 9)) && (!((n % 100 >= 11 && n % 100 <= 19)))) ? 1 : 2));
	}

	public ResourceBundle getParent() {
		return this.parent;
	}
}
