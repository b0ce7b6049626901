/*
 * Serves Lithuanian translations of the news add-on, including plural forms, as a ResourceBundle
 * keyed by the English text. Each value is either a String or, for entries with plural variants, a
 * String[] of three forms. lookup finds the raw value by open-addressed hashing with a second
 * probing step. handleGetObject reduces plural arrays to their first form for ordinary
 * ResourceBundle access. pluralEval picks which form index applies to a count.
 */
package com.jallalio.openestate.tool.news.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_lt extends ResourceBundle {
	private static final Object[] table;
	/**
	 * Lists the plural English texts. "has {0} new messages" belongs with the array-valued key
	 * "has {0} new message", and "{0} entries" belongs with "{0} entry".
	 */
	public static final String[] get_msgid_plural_table() {
		return new String[] {"has {0} new messages","{0} entries"};
	}
	static {
		// The array is typed Object rather than String so that a value slot can hold a String[].
		// It has 173 key/value slots, of which 61 are filled, leaving empty slots where a probe
		// for an absent key stops.
		Object[] t = new Object[346];
		t[0] = "";
		t[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2017-06-25 20:14+0200\nLast-Translator: Alex Sample <translator@mail.example>\nLanguage-Team: Lithuanian <http://i18n.example/projects/tool-1-0/news-addon/lt/>\nLanguage: lt\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=3; plural=n%10==1 && n%100!=11 ? 0 : n%10>=2 && (n%100<10 || n%100>=20) ? 1 : 2;\nX-Generator: Weblate 2.1\n";
		t[8] = "Automatically check for new messages."; t[9] = "Automatiškai ieškoti naujų naujienų.";
		t[10] = "Enable this option, if the news feed's URL is protected with a password."; t[11] = "Įjunkite šią parinktį, jei naujienų šaltinis yra apsaugotas slaptažodžiu.";
		t[12] = "Close this window and save modifications."; t[13] = "Priimti pakeitimus ir uždaryti langą.";
		t[18] = "minutes"; t[19] = "Minutės";
		t[22] = "title"; t[23] = "Pavadinimas";
		t[24] = "Manage news feeds."; t[25] = "Valdyti naujienų šaltinius.";
		t[32] = "Do you really want to remove news feed {0}?"; t[33] = "Pašalinti naujienų šaltinį {0}?";
		t[38] = "edit news feeds"; t[39] = "Redaguoti naujienų šaltinį";
		t[40] = "new entry"; t[41] = "Naujas įrašas";
		t[58] = "author"; t[59] = "Autorius";
		t[62] = "further options"; t[63] = "Papildomi parametrai";
		t[64] = "Add a new news feed."; t[65] = "Pridėti naują naujienų šaltinį.";
		t[84] = "user"; t[85] = "Vartotojas";
		t[88] = "Enable this option, if the program should automatically check for news updates."; t[89] = "Jei reikia, programa automatiškai ieškos naujų naujienų.";
		t[94] = "all news"; t[95] = "Visos naujienos";
		t[100] = "news"; t[101] = "Naujienos";
		t[104] = "URL"; t[105] = "URL";
		t[108] = "selected news message"; t[109] = "Pasirinktas naujienų pranešimas";
		t[116] = "Refresh news view in the sidebar."; t[117] = "Aktualizuoti naujienų vaizdą.";
		t[120] = "Show a table of all news messages."; t[121] = "Parodyti lentelę naujų naujienų.";
		t[122] = "Create a new entry in the news addon."; t[123] = "Sukurti naują įrašą naujienų-addone.";
		t[130] = "authentication"; t[131] = "Autentifikavimas";
		t[140] = "Enter the username, that is required to access the protected URL."; t[141] = "Įveskite vartotojo vardą prieigai prie naujienų šaltinio.";
		t[144] = "show news view"; t[145] = "Parodyti naujienų vaizdą";
		t[148] = "add news feed"; t[149] = "Naujas informacijos šaltinis";
		t[150] = "Show details about the news feed."; t[151] = "Redaguoti pasirinktą naujienų šaltinį.";
		t[154] = "Permanently save entries of this news feed."; t[155] = "Nuolat archyvuoti pranešimus.";
		t[164] = "ID"; t[165] = "ID";
		t[168] = "Enter the password, that is required to access the protected URL."; t[169] = "Įveskite slaptažodį prieigai prie naujienų šaltinio.";
		t[170] = "Show entries of all news feeds."; t[171] = "Parodyti žinios visų naujienų šaltinių.";
		t[172] = "Open news message in the web browser."; t[173] = "Atidaryti pranešimą naršyklėje.";
		t[176] = "edit news feed"; t[177] = "Redaguoti informacijos šaltinį";
		t[180] = "use addon"; t[181] = "Naudoti Add-On";
		t[182] = "open website"; t[183] = "Atidaryti tinklalapį";
		t[190] = "general settings"; t[191] = "Bendrieji parametrai";
		t[192] = "refresh"; t[193] = "aktualizuoti";
		t[200] = "Show entries of {0} news feed."; t[201] = "Parodyti žinios naujienų šaltinio {0}.";
		t[204] = "Show news view in the sidebar."; t[205] = "Parodyti naujienų vaizdą šoninėje juostoje.";
		t[206] = "Check for news updates."; t[207] = "Ieškoti naujų naujienų.";
		t[210] = "news from {0}"; t[211] = "Naujienos nuo {0}";
		t[214] = "news messages"; t[215] = "Naujienos";
		t[216] = "Enable this option, if the downloaded news entries shall be saved permanently."; t[217] = "Jei reikia, atsisiųstos naujienos gali būti  išsaugoti nuolat.";
		t[226] = "Close this window without saving modifications."; t[227] = "Uždaryti langą nepriimdami pakeitimus.";
		t[228] = "source"; t[229] = "Šaltinis";
		t[250] = "news feed"; t[251] = "Informacijos šaltinis";
		t[252] = "Enter the URL, where the news feed is downloaded from."; t[253] = "Įveskite naujienų šaltinio adresą (URL).";
		t[256] = "password"; t[257] = "Slaptažodis";
		t[264] = "cancel"; t[265] = "nutraukti";
		t[270] = "Select a descriptive name for the news feed."; t[271] = "Nurodykite pavadinimą naujienų šaltiniui.";
		t[278] = "all"; t[279] = "visi";
		t[282] = "show news messages"; t[283] = "Parodyti naujos naujienos";
		t[288] = "submit"; t[289] = "priimti";
		t[292] = "Management of news feeds based on RSS / Atom."; t[293] = "Naujienų valdymas pagal RSS / Atom.";
		t[294] = "time"; t[295] = "Laikas";
		// Holds three forms, in the order given by the index that pluralEval returns.
		t[308] = "has {0} new message"; t[309] = new String[] {"Vieną","Keli","Kiti"};
		t[312] = "remove news feeds"; t[313] = "Pašalinti naujienų šaltinius";
		t[322] = "URL is password protected."; t[323] = "URL yra apsaugota slaptažodžiu.";
		t[326] = "Remove the selected news feed."; t[327] = "Pašalinti pasirinktą naujienų šaltinį.";
		t[334] = "{0} entry"; t[335] = new String[] {"Įrašas","Įrašai","Įrašai"};
		t[338] = "remove news feed"; t[339] = "Pašalinti naujienų šaltinį";
		table = t;
	}
	public Object lookup(final String msgid) {
		int hash_val = msgid.hashCode() & 0x7fffffff;
		// For example, a masked hash of 400 starts at (400 % 173) << 1 = 108.
		int idx = (hash_val % 173) << 1;
		{
			Object found = table[idx];
			if (found == null)
				return null;
			if (msgid.equals(found)) return table[idx + 1];
		}
		// Continuing the example, the step is ((400 % 171) + 1) << 1 = 118, so the probes go 108,
		// 226, 344, and then 462 - 346 = 116. Because 173 is prime, every step of 1 to 171 slots
		// visits all slots before repeating.
		int incr = ((hash_val % 171) + 1) << 1;
		for (;;) {
			idx += incr;
			if (idx >= 346)
				idx -= 346;
			Object found = table[idx];
			if (found == null)
				return null;
			if (msgid.equals(found)) return table[idx + 1];
		}
	}
	/**
	 * Plural entries return only their first form, so a plain getString call gets a String. Plain
	 * values come back unchanged, and null passes the lookup on to the parent bundle.
	 */
	public Object handleGetObject(String msgid) throws MissingResourceException {
		Object value = lookup(msgid);
		if (value instanceof String[])
			return ((String[])value)[0];
		else
			return value;
	}
	/**
	 * Yields only this table's keys, including the header key. The plural English texts are not
	 * included, because they are not stored as keys.
	 */
	public Enumeration getKeys() {
		return
			new Enumeration() {
				private int idx = 0;
				{
					while (idx < 346 && table[idx] == null)
						idx += 2;
				}
				public boolean hasMoreElements() {
					return (idx < 346);
				}
				public Object nextElement() {
					Object key = table[idx];
					do idx += 2; while (idx < 346 && table[idx] == null);
					return key;
				}
			};
	}
	/**
	 * Maps a count to a form index. 1 and 21 give 0. 22 gives 1, because its last digit is at
	 * least 2 and n % 100 is at least 20. 11, 12 and 5 give 2. Negative counts fall to 2 because
	 * Java's % keeps the sign. This is the same expression as the Plural-Forms line in the header
	 * entry.
	 */
	public static long pluralEval(long n) {
		return (((n%10)==1) && ((n%100)!=11) ? 0 : ((n%10)>=2) && ((n%100)<10 || (n%100)>=20) ? 1 : 2);
	}
	public java.util.ResourceBundle getParent() {
		return parent;
	}
}
