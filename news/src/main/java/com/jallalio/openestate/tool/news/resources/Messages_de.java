/*
 * Supplies German translations for the news addon as a ResourceBundle, keyed by the English
 * message text. The static block fills one flat array with key/value pairs that lookup searches by
 * double hashing, and handleGetObject and getKeys both read that same array. Plural messages store
 * a String array of forms whose index comes from pluralEval for a given count, and
 * get_msgid_plural_table lists the English plural keys.
 */
package com.jallalio.openestate.tool.news.resources;

import java.util.ResourceBundle;

public class Messages_de extends ResourceBundle {

	/**
	 * Shared by lookup and getKeys; its length of 346 is written as a literal in both, so resizing
	 * it means changing every such constant together.
	 */
	private static final java.lang.Object[] table;
	static {
		// Holds 173 key/value pairs; each key sits in the slot its hash probe sequence reaches, so
		// an entry cannot be moved to another index without redoing that placement.
		java.lang.Object[] o = new java.lang.Object[346];
		o[0] = "";
		// Catalog metadata rather than a UI message, stored under the empty key like any other
		// entry.
		o[1] = "Report-Msgid-Bugs-To: \n"
			+"POT-Creation-Date: 2017-07-29 01:42+0200\n"
			+"PO-Revision-Date: 2017-06-25 05:03+0200\n"
			+"Last-Translator: Jane Doe <translator@mail.example>\n"
			+"Language-Team: German <http://i18n.example/projects/tool-1-0/news-addon/de/>\n"
			+"Language: de\n"
			+"MIME-Version: 1.0\n"
			+"Content-Type: text/plain; charset=UTF-8\n"
			+"Content-Transfer-Encoding: 8bit\n"
			+"Plural-Forms: nplurals=2; plural=n != 1;\n"
			+"X-Generator: Weblate 2.1\n";
		o[8] = "Automatically check for new messages.";
		o[9] = "Automatisch nach neuen Nachrichten suchen.";
		o[10] = "Enable this option, if the news feed's URL is protected with a password.";
		o[11] = "Aktivieren Sie diese Option, wenn die Nachrichtenquelle durch eine Passwort-Abfrage geschützt ist.";
		o[12] = "Close this window and save modifications.";
		o[13] = "Das Fenster schließen und Änderungen speichern.";
		o[18] = "minutes";
		o[19] = "Minuten";
		o[22] = "title";
		o[23] = "Titel";
		o[24] = "Manage news feeds.";
		o[25] = "Nachrichtenquellen verwalten.";
		o[32] = "Do you really want to remove news feed {0}?";
		o[33] = "Soll die Nachrichtenquelle {0} wirklich entfernt werden?";
		o[38] = "edit news feeds";
		o[39] = "Nachrichtenquellen bearbeiten";
		o[40] = "new entry";
		o[41] = "neuer Eintrag";
		o[58] = "author";
		o[59] = "Autor";
		o[62] = "further options";
		o[63] = "weitere Optionen";
		o[64] = "Add a new news feed.";
		o[65] = "Eine weitere Nachrichtenquelle hinzufügen.";
		o[84] = "user";
		o[85] = "Benutzer";
		o[88] = "Enable this option, if the program should automatically check for news updates.";
		o[89] = "Bei Bedarf prüft das Programm automatisch im Hintergrund nach neuen Nachrichten.";
		o[94] = "all news";
		o[95] = "Alle Neuigkeiten";
		o[100] = "news";
		o[101] = "Nachrichten";
		o[104] = "URL";
		o[105] = "URL";
		o[108] = "selected news message";
		o[109] = "gewählte Nachrichten-Meldung";
		o[116] = "Refresh news view in the sidebar.";
		o[117] = "Die Nachrichtenansicht aktualisieren.";
		o[120] = "Show a table of all news messages.";
		o[121] = "Eine Tabelle mit allen Nachrichten-Meldungen anzeigen.";
		o[122] = "Create a new entry in the news addon.";
		o[123] = "Einen neuen Eintrag im News-Addon erfassen.";
		o[130] = "authentication";
		o[131] = "Authentifizierung";
		o[140] = "Enter the username, that is required to access the protected URL.";
		o[141] = "Tragen Sie den Benutzernamen für den Zugriff auf die Nachrichtenquelle ein.";
		o[144] = "show news view";
		o[145] = "Nachrichten-Ansicht anzeigen";
		o[148] = "add news feed";
		o[149] = "neue Nachrichtenquelle";
		o[150] = "Show details about the news feed.";
		o[151] = "Die gewählte Nachrichtenquelle bearbeiten.";
		o[154] = "Permanently save entries of this news feed.";
		o[155] = "Nachrichten dauerhaft archivieren.";
		o[164] = "ID";
		o[165] = "ID";
		o[168] = "Enter the password, that is required to access the protected URL.";
		o[169] = "Tragen Sie das Passwort für den Zugriff auf die Nachrichtenquelle ein.";
		o[170] = "Show entries of all news feeds.";
		o[171] = "Die Meldungen aller Nachrichtenquellen anzeigen.";
		o[172] = "Open news message in the web browser.";
		o[173] = "Die Mitteilung im Web-Browser öffnen.";
		o[176] = "edit news feed";
		o[177] = "Nachrichtenquelle bearbeiten";
		o[180] = "use addon";
		o[181] = "Add-On verwenden";
		o[182] = "open website";
		o[183] = "Webseite öffnen";
		o[190] = "general settings";
		o[191] = "allgemeine Einstellungen";
		o[192] = "refresh";
		o[193] = "aktualisieren";
		o[200] = "Show entries of {0} news feed.";
		o[201] = "Meldungen der Nachrichtenquelle {0} anzeigen.";
		o[204] = "Show news view in the sidebar.";
		o[205] = "Die Nachrichten-Ansicht in der Seitenleiste auswählen.";
		o[206] = "Check for news updates.";
		o[207] = "Nach neuen Nachrichten suchen.";
		o[210] = "news from {0}";
		o[211] = "Neuigkeiten von {0}";
		o[214] = "news messages";
		o[215] = "Nachrichten";
		o[216] = "Enable this option, if the downloaded news entries shall be saved permanently.";
		o[217] = "Bei Bedarf können die heruntergeladenen Nachrichten dauerhaft gespeichert werden.";
		o[226] = "Close this window without saving modifications.";
		o[227] = "Das Fenster schließen, ohne Änderungen zu übernehmen.";
		o[228] = "source";
		o[229] = "Quelle";
		o[230] = "The provided informations are incomplete!";
		o[231] = "Die Eingaben sind unvollständig!";
		o[250] = "news feed";
		o[251] = "Nachrichtenquelle";
		o[252] = "Enter the URL, where the news feed is downloaded from.";
		o[253] = "Tragen Sie hier die Adresse der Nachrichtenquelle ein.";
		o[256] = "password";
		o[257] = "Passwort";
		o[264] = "cancel";
		o[265] = "abbrechen";
		o[270] = "Select a descriptive name for the news feed.";
		o[271] = "Wählen Sie eine passende Bezeichnung für die Nachrichtenquelle.";
		o[278] = "all";
		o[279] = "alle";
		o[282] = "show news messages";
		o[283] = "Nachrichten-Meldungen anzeigen";
		o[288] = "submit";
		o[289] = "übernehmen";
		o[292] = "Management of news feeds based on RSS / Atom.";
		o[293] = "Verwaltung von Nachrichten auf Grundlage von RSS / Atom.";
		o[294] = "time";
		o[295] = "Zeit";
		o[308] = "has {0} new message";
		// Plural entry: index 0 is the singular, index 1 the plural, chosen by pluralEval.
		o[309] = new String[] {"hat {0} neue Nachricht","hat {0} neue Nachrichten"};
		o[312] = "remove news feeds";
		o[313] = "Nachrichtenquellen entfernen";
		o[322] = "URL is password protected.";
		o[323] = "URL ist durch ein Passwort geschützt.";
		o[326] = "Remove the selected news feed.";
		o[327] = "Die gewählte Nachrichtenquelle entfernen.";
		o[334] = "{0} entry";
		o[335] = new String[] {"{0} Eintrag","{0} Einträge"};
		o[338] = "remove news feed";
		o[339] = "Nachrichtenquelle entfernen";
		table = o;
	}

	/**
	 * Returns a new array on every call, in the same order as the plural entries appear in the
	 * table.
	 */
	public static final String[] get_msgid_plural_table() {
		return new String[] {
			"has {0} new messages",
			"{0} entries"
		};
	}

	// Open-addressing hash table with double hashing; keys at even, values at odd indices.
	public java.lang.Object lookup(java.lang.String key) {
		// Clearing the sign bit keeps the remainders below non-negative, so the starting index is
		// always an even slot from 0 to 344.
		int hash_val = key.hashCode() & 0x7fffffff;
		int idx = (hash_val % 173) << 1;
		{
			java.lang.Object found = table[idx];
			if (found == null)
				return null;
			if (key.equals(found)) return table[idx + 1];
		}
		// The step is an even number from 2 to 342; since 173 is prime and half the step is 1 to
		// 171, probing can reach every key slot. For a hash of 500 the start is 308 and the step
		// is 318, so the next slot is 308 + 318 - 346 = 280.
		int incr = ((hash_val % 171) + 1) << 1;
		for (;;) {
			idx += incr;
			if (idx >= 346) idx -= 346;
			java.lang.Object found = table[idx];
			// An empty key slot ends the chain, because lookup starts from the same slot with the
			// same step and would have stopped here as well.
			if (found == null)
				return null;
			if (key.equals(found)) return table[idx + 1];
		}
	}

	/**
	 * For a plural entry only the singular form is returned; a null from lookup lets
	 * ResourceBundle go on to the parent bundle or report the key as missing.
	 */
	@Override
	public java.lang.Object handleGetObject(java.lang.String key) throws java.util.MissingResourceException {
		java.lang.Object found = lookup(key);
		if (found instanceof String[])
			return ((String[])found)[0];
		else
			return found;
	}

	/**
	 * Lists only keys stored in this table, by walking the even indices in array order.
	 */
	@Override
	public java.util.Enumeration getKeys() {
		return new java.util.Enumeration() {
			private int idx = 0;
			{
				// The initializer skips leading empty slots, so hasMoreElements is false at once
				// if no keys exist.
				while (idx < 346 && table[idx] == null)
					idx += 2;
			}
			public boolean hasMoreElements() {
				return (idx < 346);
			}
			public java.lang.Object nextElement() {
				java.lang.Object key = table[idx];
				// Moves on to the next stored key before returning the current one, so idx always
				// points at the key the next call will return, or at the end.
				do idx += 2; while (idx < 346 && table[idx] == null);
				return key;
			}
		};
	}

	/**
	 * Maps a count to the index of its plural form: 1 gives 0 (singular), and 0 or 3 gives 1, so 3
	 * selects "hat {0} neue Nachrichten".
	 */
	public static long pluralEval(long n) {
		return (n != 1 ? 1 : 0);
	}

	/**
	 * Exposes the protected parent field that ResourceBundle consults when a key is not found
	 * here.
	 */
	public java.util.ResourceBundle getParent() {
		return parent;
	}

}
