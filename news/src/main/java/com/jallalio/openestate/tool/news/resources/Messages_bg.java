/*
 * Serves Bulgarian translations of the news add-on's interface texts as a ResourceBundle whose
 * keys are the English texts. The static block fills one array of key/value pairs laid out as
 * open-addressed hash slots. handleGetObject hashes the requested text to a slot and probes until
 * it meets the key or an empty slot. getKeys walks the same array and skips the empty slots.
 */
package com.jallalio.openestate.tool.news.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_bg extends ResourceBundle {
	private static final String[] table;
	static {
		// The array has 53 slots of two entries each. An even index holds the English key and the
		// next odd index holds its translation. 19 slots are filled, so the remaining empty slots
		// let a probe for an absent key stop.
		String[] t = new String[106];
		t[0] = "";
		t[1] = "Report-Msgid-Bugs-To: \nLanguage: bg\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
		t[4] = "Add a new news feed."; t[5] = "Добавяне на източник.";
		t[8] = "source"; t[9] = "Източник";
		t[18] = "Automatically check for new messages."; t[19] = "Автоматично търсене на нови новини.";
		t[20] = "Remove the selected news feed."; t[21] = "Изтриване на избрания източник.";
		t[22] = "Manage news feeds."; t[23] = "Управление на новините";
		t[26] = "Show details about the news feed."; t[27] = "Корекция на избрания източник";
		t[42] = "all news"; t[43] = "Всички новини";
		t[50] = "time"; t[51] = "време";
		t[54] = "Close this window without saving modifications."; t[55] = "Затваряне на  прозореца без запазване на промените.";
		t[56] = "Permanently save entries of this news feed."; t[57] = "Архивиране на новините";
		t[58] = "title"; t[59] = "Заглавие";
		t[62] = "author"; t[63] = "Автор";
		t[66] = "URL"; t[67] = "URL";
		t[72] = "news messages"; t[73] = "Новини";
		t[82] = "Open news message in the web browser."; t[83] = "Отваряне на съубщението във уеб-браузера.";
		t[84] = "Create a new entry in the news addon."; t[85] = "Създаване на нова позиция към Addon-новини.";
		t[88] = "minutes"; t[89] = "Минути";
		t[96] = "Management of news feeds based on RSS / Atom."; t[97] = "Управление на новините въз основа на RSS / Atom.";
		table = t;
	}
	public Object handleGetObject(String msgid) throws MissingResourceException {
		// Masking clears the sign bit, so both modulo results below are non-negative.
		int hash_val = msgid.hashCode() & 0x7fffffff;
		// For example, a masked hash of 60 starts at (60 % 53) << 1 = 14.
		int idx = (hash_val % 53) << 1;
		{
			Object found = table[idx];
			if (found == null)
				return null;
			if (msgid.equals(found)) return table[idx + 1];
		}
		// Continuing the example, the step is ((60 % 51) + 1) << 1 = 20, so the probes go 14, 34,
		// 54 and so on, wrapping below 106. Because 53 is prime, any step of 1 to 51 slots reaches
		// every slot. A null result lets ResourceBundle.getObject fall back to the parent bundle
		// or throw MissingResourceException.
		int incr = ((hash_val % 51) + 1) << 1;
		for (;;) {
			idx += incr;
			if (idx >= 106)
				idx -= 106;
			Object found = table[idx];
			if (found == null)
				return null;
			if (msgid.equals(found)) return table[idx + 1];
		}
	}
	/**
	 * Enumerates only this table's own keys, including the header key, by stepping over even
	 * indices and skipping slots whose key is null.
	 */
	public Enumeration getKeys() {
		return
			new Enumeration() {
				private int idx = 0;
				{
					while (idx < 106 && table[idx] == null)
						idx += 2;
				}
				public boolean hasMoreElements() {
					return (idx < 106);
				}
				public Object nextElement() {
					Object key = table[idx];
					do idx += 2; while (idx < 106 && table[idx] == null);
					return key;
				}
			};
	}
	public java.util.ResourceBundle getParent() {
		return parent;
	}
}
