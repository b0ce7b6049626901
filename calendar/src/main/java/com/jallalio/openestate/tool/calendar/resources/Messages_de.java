/*
 * Supplies German translations for the calendar tool's English message texts as a ResourceBundle,
 * with the English text itself used as the lookup key. A static initializer fills one flat array
 * with key/value pairs. The lookup method finds a pair in that array by double hashing, and
 * handleGetObject and getKeys read the same array. Entries that have plural forms store a String
 * array of forms. pluralEval picks the form index for a count, and get_msgid_plural_table lists
 * the English plural key.
 */
package com.jallalio.openestate.tool.calendar.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_de extends ResourceBundle {
	/**
	 * Each even slot holds an English key and the odd slot after it holds the translation. A null
	 * key slot marks an empty bucket: it ends a probe in lookup and is skipped by getKeys. The
	 * length of 746 gives 373 buckets of two slots each.
	 */
	private static final Object table[];
	static {
		// Slot positions are not arbitrary. Each key must sit at the first free bucket on its own
		// probe chain in lookup. An entry moved or added here without following that probe
		// sequence cannot be found. Slots left unassigned stay null and act as chain terminators.
		Object[] t0 = new Object[746];
		t0[0] = "";
		// Slot 1 holds catalog header metadata paired with the key at slot 0. It is returned by
		// lookup and listed by getKeys like any other translation.
		t0[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2018-11-14 14:07+0000\nLast-Translator: Jane Doe <translator@translations.example>\nLanguage-Team: German <https://translations.example/projects/calendar/de/>\nLanguage: de\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 3.2.2\n";
		t0[10] = "URL";
		t0[11] = "URL";
		t0[12] = "local";
		t0[13] = "lokal";
		t0[14] = "Select the day of the calendar entry.";
		t0[15] = "Wählen Sie den Tag des Kalendereintrags.";
		t0[16] = "notes";
		t0[17] = "Notizen";
		t0[20] = "day";
		t0[21] = "Tag";
		t0[22] = "begin";
		t0[23] = "Beginn";
		t0[26] = "Add a new event to the calendar.";
		t0[27] = "Einen neuen Termin zum Kalender hinzufügen.";
		t0[28] = "Enter the ending time of the calendar entry.";
		t0[29] = "Wählen Sie den End-Zeitpunkt des Kalendereintrags.";
		t0[32] = "calendar entry";
		t0[33] = "Kalendereintrag";
		t0[36] = "today";
		t0[37] = "heute";
		t0[38] = "Add a new entry to the calendar.";
		t0[39] = "Einen neuen Eintrag zum Kalender hinzufügen.";
		t0[42] = "Enter the beginning of your working time.";
		t0[43] = "In diesem Feld wird der Beginn der Arbeitszeit hinterlegt.";
		t0[46] = "actions";
		t0[47] = "Aktionen";
		t0[48] = "edit assignment";
		t0[49] = "Zuweisung bearbeiten";
		t0[50] = "show calendar view";
		t0[51] = "Kalenderansicht öffnen";
		t0[52] = "edit calendar entries";
		t0[53] = "Kalendereinträge bearbeiten";
		t0[56] = "medium priority";
		t0[57] = "mittel";
		t0[60] = "The calendar views are narrowed down to your time of work.";
		t0[61] = "Die Kalenderansichten werden auf Ihre Arbeitszeiten eingegrenzt.";
		t0[62] = "Enter the ending of your working time.";
		t0[63] = "In diesem Feld wird das Ende der Arbeitszeit hinterlegt.";
		t0[64] = "type";
		t0[65] = "Art";
		t0[76] = "internal calendar";
		t0[77] = "interner Kalender";
		t0[80] = "use addon";
		t0[81] = "Add-On verwenden";
		t0[82] = "business";
		t0[83] = "geschäftlich";
		t0[84] = "new calendar entry";
		t0[85] = "neuer Kalendereintrag";
		t0[86] = "place";
		t0[87] = "Ort";
		t0[88] = "new";
		t0[89] = "neu";
		t0[92] = "virtual calendars";
		t0[93] = "virtuelle Kalender";
		t0[96] = "Show entries of all calendars.";
		t0[97] = "Die Einträge aller Kalender anzeigen.";
		t0[104] = "search by status";
		t0[105] = "nach Status suchen";
		t0[106] = "at {0}";
		t0[107] = "am {0}";
		t0[112] = "undefined";
		t0[113] = "keine Angabe";
		t0[116] = "general";
		t0[117] = "allgemein";
		t0[118] = "Enter the beginning time of the calendar entry.";
		t0[119] = "Wählen Sie den Start-Zeitpunkt des Kalendereintrags.";
		t0[120] = "view entry";
		t0[121] = "Eintrag anzeigen";
		t0[122] = "Synchronising calendar.";
		t0[123] = "Kalender werden synchronisiert.";
		t0[124] = "Remove the selected calendar entries.";
		t0[125] = "Den gewählten Kalendereintrag entfernen.";
		t0[126] = "calendar entry added";
		t0[127] = "Kalendereintrag hinzugefügt";
		t0[128] = "Remove calendar entry.";
		t0[129] = "Kalendereintrag entfernen.";
		t0[136] = "add event";
		t0[137] = "Termin hinzufügen";
		t0[138] = "monthly view";
		t0[139] = "Monatsansicht";
		t0[144] = "miscellaneous";
		t0[145] = "sonstiges";
		t0[148] = "notes about the calendar entry";
		t0[149] = "Notizen zum Kalendereintrag";
		t0[152] = "Refresh calendar view in the sidebar.";
		t0[153] = "Die Kalenderansicht aktualisieren.";
		t0[154] = "Enter the latitude of the location.";
		t0[155] = "Tragen Sie hier die geographische Breite des Ortes ein.";
		t0[156] = "event on a single day";
		t0[157] = "ganztägiger Termin";
		t0[160] = "Please select, if the calendar URL is protected with a password.";
		t0[161] = "Passwortabfrage zum Zugriff auf die Kalender-URL verwenden.";
		t0[168] = "add entry";
		t0[169] = "Eintrag hinzufügen";
		t0[174] = "Enter the password, that is required to access the iCal URL.";
		t0[175] = "Passwort für den Zugriff auf die Kalender-URL angeben.";
		t0[178] = "Remove the selected calendar entry.";
		t0[179] = "Den gewählten Kalendereintrag entfernen.";
		t0[180] = "Validate the entered iCal URL.";
		t0[181] = "Die eingegebene iCal-URL testen.";
		t0[186] = "ID";
		t0[187] = "ID";
		t0[190] = "Enter the progress of the task.";
		t0[191] = "Tragen Sie hier den Fortschritt der Aufgabe ein.";
		t0[194] = "from external iCal URL";
		t0[195] = "aus externer iCal-URL";
		t0[196] = "add task";
		t0[197] = "Aufgabe hinzufügen";
		t0[198] = "week";
		t0[199] = "KW";
		t0[200] = "priority";
		t0[201] = "Priorität";
		t0[212] = "longitude";
		t0[213] = "Längengrad";
		t0[218] = "import calendar entries";
		t0[219] = "Kalendereinträge importieren";
		t0[224] = "no authentication";
		t0[225] = "keine Authentifizierung";
		t0[230] = "cancel";
		t0[231] = "abbrechen";
		t0[232] = "edit calendar groups";
		t0[233] = "Kalendergruppen bearbeiten";
		t0[236] = "Access denied!";
		t0[237] = "Zugriff verweigert!";
		t0[244] = "Show previous page in the calendar view.";
		t0[245] = "Die vorherige Seite der Kalenderansicht anzeigen.";
		t0[250] = "details about the task";
		t0[251] = "Details zur Aufgabe";
		t0[256] = "remove calendar groups";
		t0[257] = "Kalendergruppen entfernen";
		t0[262] = "Create a new entry in the calendar addon.";
		t0[263] = "Einen neuen Eintrag im Kalender-Addon erfassen.";
		t0[266] = "show entry";
		t0[267] = "Eintrag öffnen";
		t0[270] = "new task";
		t0[271] = "neue Aufgabe";
		t0[272] = "final";
		t0[273] = "Journal erzeugt";
		t0[276] = "file";
		t0[277] = "Datei";
		t0[278] = "Add a new calendar.";
		t0[279] = "Einen neuen Kalender hinzufügen.";
		t0[280] = "Select a priority for the calendar entry.";
		t0[281] = "Wählen Sie eine Priorität für den Kalendereintrag.";
		t0[286] = "daily view";
		t0[287] = "Tagesansicht";
		t0[288] = "select";
		t0[289] = "auswählen";
		t0[292] = "remove calendar";
		t0[293] = "Kalender entfernen";
		t0[294] = "Enter your notes about the location of the calendar entry.";
		t0[295] = "Tragen Sie die Ortsbeschreibung zum Kalendereintrag ein.";
		t0[298] = "in process";
		t0[299] = "Aufgabe in Bearbeitung";
		t0[302] = "The calendar is synchronized with an external iCal-URL.";
		t0[303] = "Der Kalender wird mit einer externen iCal-URL synchronisiert.";
		t0[306] = "new event";
		t0[307] = "neuer Termin";
		t0[308] = "Select an iCal file from your harddisk.";
		t0[309] = "Eine iCal-Datei auswählen.";
		t0[312] = "Process file:";
		t0[313] = "Verarbeite Datei:";
		t0[316] = "location of the task";
		t0[317] = "Ort der Aufgabe";
		t0[320] = "Can't refresh calendar view.";
		t0[321] = "Die Kalenderansicht kann nicht aktualisiert werden.";
		t0[324] = "No calendars were synchronised.";
		t0[325] = "Es wurden keine externen Kalenderquellen importiert.";
		t0[328] = "Show calendar in week view.";
		t0[329] = "Den Kalender in der Wochenansicht anzeigen.";
		t0[332] = "address";
		t0[333] = "Adresse";
		t0[336] = "password";
		t0[337] = "Passwort";
		t0[338] = "new entry";
		t0[339] = "neuer Eintrag";
		t0[340] = "Show current day in the calendar view.";
		t0[341] = "Den heutigen Tag im Kalender anzeigen.";
		t0[344] = "Do you really want to delete the selected calendar entries?";
		t0[345] = "Soll der gewählte Kalender-Eintrag wirklich gelöscht werden?";
		t0[350] = "tabular view";
		t0[351] = "Tabellenansicht";
		t0[354] = "latitude";
		t0[355] = "Breitengrad";
		t0[356] = "Select a descriptive name for the calendar.";
		t0[357] = "Wählen Sie eine Bezeichnung für den Kalender.";
		t0[360] = "Enter a title for the calendar entry.";
		t0[361] = "Tragen Sie hier den Titel des Kalendereintrages ein.";
		t0[362] = "draft";
		t0[363] = "Journal im Entwurf";
		t0[364] = "actions for the calendar entry";
		t0[365] = "Aktionen zum Kalendereintrag";
		t0[366] = "Other addons may provide additional calendars.";
		t0[367] = "Andere Erweiterungen können weitere Kalender bereitstellen.";
		t0[368] = "synchronisation";
		t0[369] = "Synchronisation";
		t0[374] = "Show calendar view in the sidebar.";
		t0[375] = "Öffnet die Kalenderansicht in der Seitenleiste.";
		t0[376] = "Create a new calendar entry.";
		t0[377] = "Einen neuen Kalendereintrag erfassen.";
		t0[378] = "options for the event";
		t0[379] = "Optionen zum Termin";
		t0[380] = "Enter the longitude of the location.";
		t0[381] = "Tragen Sie hier die geographische Länge des Ortes ein.";
		t0[386] = "task";
		t0[387] = "Aufgabe";
		t0[394] = "Edit calendar entry {0}.";
		t0[395] = "Bearbeite Kalendereintrag {0}.";
		t0[396] = "from external iCal file";
		t0[397] = "aus externer iCal-Datei";
		t0[398] = "Show calendar in day view.";
		t0[399] = "Den Kalender in der Tagesansicht anzeigen.";
		t0[402] = "search by type";
		t0[403] = "nach Art suchen";
		t0[408] = "details about the event";
		t0[409] = "Details zum Termin";
		t0[422] = "Do you really want to remove calendar entry {0}?";
		t0[423] = "Soll der Kalendereintrag {0} wirklich entfernt werden?";
		t0[424] = "show entries";
		t0[425] = "Einträge öffnen";
		t0[426] = "authentication";
		t0[427] = "Authentifizierung";
		t0[428] = "change group of calendar entries";
		t0[429] = "Gruppe von Kalendereinträgen ändern";
		t0[430] = "event in a timeframe";
		t0[431] = "Termin im Zeitraum";
		t0[432] = "calendar";
		t0[433] = "Kalender";
		t0[438] = "Further actions in the calendar addon.";
		t0[439] = "Sonstige Aktionen im Kalender-Addon...";
		t0[442] = "Add a new task to the calendar.";
		t0[443] = "Eine neue Aufgabe zum Kalender hinzufügen.";
		t0[450] = "group";
		t0[451] = "Gruppe";
		t0[452] = "Show calendar in month view.";
		t0[453] = "Den Kalender in der Monatsansicht anzeigen.";
		t0[454] = "Synchronise external calendars with the database.";
		t0[455] = "Die externen Kalenderquellen mit der Projekt-Datenbank synchronisieren.";
		t0[456] = "all calendars";
		t0[457] = "alle Kalender";
		t0[460] = "user";
		t0[461] = "Benutzer";
		t0[468] = "end";
		t0[469] = "Ende";
		t0[470] = "Show the calendar entries.";
		t0[471] = "Die gewählten Kalendereinträge öffnen.";
		t0[472] = "Show calendar in tabular view.";
		t0[473] = "Den Kalender in der tabellarischen Ansicht anzeigen.";
		t0[480] = "Process URL:";
		t0[481] = "Verarbeite URL:";
		t0[486] = "submit";
		t0[487] = "übernehmen";
		t0[498] = "options for the task";
		t0[499] = "Optionen zur Aufgabe";
		t0[504] = "{0} calendar was synchronised.";
		// This is a plural entry whose array is indexed by pluralEval: form 0 is the singular and
		// form 1 the plural. handleGetObject only ever hands out form 0.
		t0[505] = new String[] {"{0} Kalender wurde synchronisiert.","{0} Kalender wurden synchronisiert."};
		t0[508] = "The provided information is incomplete!";
		t0[509] = "Die eingetragenen Informationen sind unvollständig!";
		t0[510] = "Merging calendars.";
		t0[511] = "Kalender zusammenführen.";
		t0[512] = "HTTP-Basic";
		t0[513] = "HTTP-Basic";
		t0[514] = "Enter an URL that points to an external iCal calendar.";
		t0[515] = "Tragen Sie hier eine URL ein, die auf eine Kalendar-Datei im iCal-Format verweist.";
		t0[516] = "calendar entry modified";
		t0[517] = "Kalendereintrag bearbeitet";
		t0[520] = "The connection test failed!";
		t0[521] = "Der Verbindungstest ist fehlgeschlagen!";
		t0[524] = "Enter the username, that is required to access the iCal URL.";
		t0[525] = "Benutzername für den Zugriff auf die Kalender-URL angeben.";
		t0[528] = "private";
		t0[529] = "privat";
		t0[540] = "remove entry";
		t0[541] = "Eintrag löschen";
		t0[542] = "completed";
		t0[543] = "Aufgabe erledigt";
		t0[546] = "Enter a short description about the calendar.";
		t0[547] = "Tragen Sie einen kurzen Beschreibungstext für den Kalender ein.";
		t0[548] = "location";
		t0[549] = "Lage";
		t0[560] = "refresh";
		t0[561] = "aktualisieren";
		t0[572] = "tentative";
		t0[573] = "Termin unbestätigt";
		t0[576] = "Manage events and tasks in your calendars.";
		t0[577] = "Termine und Aufgaben in Kalendern verwalten.";
		t0[580] = "Close assignment.";
		t0[581] = "Zuweisung schließen.";
		t0[590] = "Show next page in the calendar view.";
		t0[591] = "Die nächste Seite der Kalenderansicht anzeigen.";
		t0[596] = "Select a status for the calendar entry.";
		t0[597] = "Wählen Sie einen Status für den Kalendereintrag.";
		t0[598] = "These virtual calendars can be enabled when needed.";
		t0[599] = "Diese virtuellen Kalender können bei Bedarf aktiviert werden.";
		t0[602] = "cancelled";
		t0[603] = "abgebrochen";
		t0[604] = "Loading calendar entry {0}.";
		t0[605] = "Kalendereintrag {0} wird geladen.";
		t0[610] = "Show details about the calendar.";
		t0[611] = "Öffnet ein Fenster zum Bearbeiten des iCal-Kalenders.";
		t0[612] = "Select a group for this calendar entry.";
		t0[613] = "Wählen Sie einen Kalender, in dem der Eintrag zugeordnet werden soll.";
		t0[616] = "The connection test was successful!";
		t0[617] = "Der Verbindungstest war erfolgreich!";
		t0[618] = "high priority";
		t0[619] = "hoch";
		t0[624] = "select calendar";
		t0[625] = "Kalender wählen";
		t0[626] = "weekly view";
		t0[627] = "Wochenansicht";
		t0[632] = "test";
		t0[633] = "testen";
		t0[634] = "Show details about the calendar entry.";
		t0[635] = "Details zum Kalendereintrag öffnen.";
		t0[636] = "month";
		t0[637] = "Monat";
		t0[640] = "event";
		t0[641] = "Termin";
		t0[642] = "needs action";
		t0[643] = "Aufgabe wartet auf Aktion";
		t0[646] = "Close this window and save modifications.";
		t0[647] = "Das Fenster schließen und Änderungen speichern.";
		t0[652] = "location of the event";
		t0[653] = "Ort des Termins";
		t0[654] = "remove calendar entries";
		t0[655] = "Kalendereinträge entfernen";
		t0[658] = "low priority";
		t0[659] = "niedrig";
		t0[660] = "status";
		t0[661] = "Status";
		t0[668] = "complete day";
		t0[669] = "gesamter Tag";
		t0[670] = "edit calendar";
		t0[671] = "Kalender bearbeiten";
		t0[672] = "Show calendar entries in full-time or in the specified work period.";
		t0[673] = "Kalendereinträge darstellen, die sich außerhalb der definierten Arbeitszeit befinden.";
		t0[674] = "The calendar is synchronized with an external iCal file.";
		t0[675] = "Der Kalender wird mit einer externen iCal-Datei synchronisiert.";
		t0[676] = "Remove the selected calendar.";
		t0[677] = "Den gewählten Kalender entfernen.";
		t0[680] = "add assignment";
		t0[681] = "Zuweisung hinzufügen";
		t0[686] = "title";
		t0[687] = "Titel";
		t0[688] = "The calendar is stored internally into the database.";
		t0[689] = "Der Kalender wird intern in der Projekt-Datenbank gespeichert.";
		t0[696] = "source";
		t0[697] = "Quelle";
		t0[698] = "task in a timeframe";
		t0[699] = "Aufgabe im Zeitraum";
		t0[704] = "time of work";
		t0[705] = "Arbeitszeit";
		t0[706] = "task on a single day";
		t0[707] = "ganztägige Aufgabe";
		t0[712] = "description";
		t0[713] = "Beschreibung";
		t0[716] = "until";
		t0[717] = "bis";
		t0[720] = "Management of tasks & events based on the iCal specifications.";
		t0[721] = "Verwaltung von Terminen in einem Kalendar auf Grundlage des iCal-Standards.";
		t0[726] = "Select a file in iCal format.";
		t0[727] = "Wählen Sie eine Kalendar-Datei im iCal-Format aus.";
		t0[730] = "progress";
		t0[731] = "Fortschritt";
		t0[732] = "add calendar";
		t0[733] = "Kalender hinzufügen";
		t0[734] = "Do you really want to remove calendar {0}?";
		t0[735] = "Soll der Kalender {0} wirklich entfernt werden?";
		t0[738] = "Open the selected entries.";
		t0[739] = "Die gewählten Einträge öffnen.";
		t0[740] = "confirmed";
		t0[741] = "Termin bestätigt";
		t0[742] = "Close this window without saving modifications.";
		t0[743] = "Das Fenster schließen, ohne Änderungen zu übernehmen.";
		t0[744] = "Submit assignment.";
		t0[745] = "Zuweisung übernehmen.";
		// Assigned once during class initialization. All later methods in this class only read the
		// array.
		table = t0;
	}

	/**
	 * Returns the English plural msgid of the single plural entry. A new array is built on each
	 * call, so a caller that changes it does not affect later calls.
	 */
	public static final String[] get_msgid_plural_table() {
		return new String[] {
			"{0} calendars were synchronised."
		};
	}

	/**
	 * Finds the value for msgid by double hashing. The hash picks a start bucket in 0..372 and a
	 * step of 1..371 buckets, both doubled into slot indices so probes land only on even key
	 * slots. The result is a String, a String array for plural entries, or null once a null key
	 * slot is reached. Example: if hc & 0x7fffffff is 1000, idx = 2*(1000 % 373) = 508. On a
	 * mismatch, incr = 2*(1000 % 371 + 1) = 518, so the next probe is 508 + 518 - 746 = 280.
	 */
	public Object lookup(final String msgid) {
		int idx;
		{
			int hc = msgid.hashCode();
			// Masking the sign bit stops a negative hashCode from giving a negative remainder,
			// which would make a negative index.
			idx = 2 * ((hc & 0x7fffffff) % 373);
		}
		Object found = table[idx];
		// An empty home bucket proves the key is absent. Placement fills a key's home bucket
		// before any later bucket on its chain, so there is nothing further to probe.
		if (found == null)
			return null;
		// The bucket is confirmed with equals because different messages can hash to the same
		// bucket.
		if (msgid.equals(found))
			return table[idx + 1];
		int incr;
		{
			int hc = msgid.hashCode();
			// The +1 keeps the step from being zero, which would revisit the same bucket forever.
			// A different modulus from the start bucket's makes keys that share a home bucket
			// usually follow different chains.
			incr = 2 * ((((hc & 0x7fffffff) % 371) + 1));
		}
		// The loop ends only on a null key slot or a matching key. It has no probe counter, so it
		// depends on the table keeping empty buckets on every chain.
		for (;;) {
			idx += incr;
			// Wraps around the array. One subtraction is enough: idx is at most 744 and incr at
			// most 742, so the sum stays below 1492 = 2 * 746.
			if (idx >= 746)
				idx -= 746;
			found = table[idx];
			if (found == null)
				return null;
			if (msgid.equals(found))
				return table[idx + 1];
		}
	}

	/**
	 * Returns null for unknown keys, which lets ResourceBundle.getObject fall back to the parent
	 * bundle or throw MissingResourceException. For plural entries only the singular form comes
	 * back here. Code that needs the count-dependent form must call lookup and index the array
	 * with pluralEval.
	 */
	public Object handleGetObject(String msgid) throws MissingResourceException {
		Object value = lookup(msgid);
		if (value instanceof String[])
			return ((String[])value)[0];
		return value;
	}

	/**
	 * Lists keys in array order, not insertion or alphabetical order. Each occupied even slot is
	 * returned exactly once, and odd-slot values are never returned. Each call creates an
	 * independent cursor over the shared table.
	 */
	public Enumeration getKeys() {
		return new Enumeration() {
			private int idx = 0;
			{
				// This runs in the instance initializer, so the cursor already rests on the first
				// occupied key slot. That makes hasMoreElements correct before nextElement has
				// ever been called, including when every slot is empty.
				while (idx < 746 && table[idx] == null)
					idx += 2;
			}
			public boolean hasMoreElements() {
				// idx is only ever left on an occupied key slot or at 746. Reaching 746 therefore
				// means no keys remain.
				return (idx < 746);
			}
			public Object nextElement() {
				// The key is read before advancing because the advance moves idx past the current
				// slot.
				Object key = table[idx];
				// Skips empty buckets in steps of two so the cursor stays on key slots. The
				// do-while guarantees at least one step, so the same key is not returned twice.
				do idx += 2; while (idx < 746 && table[idx] == null);
				return key;
			}
		};
	}

	/**
	 * Maps a count to a plural-form index matching the two-element arrays in the table. A count of
	 * 1 gives 0 (singular), and 0, 2 or any other value gives 1. For example, a count of 3 selects
	 * "{0} Kalender wurden synchronisiert."
	 */
	public static long pluralEval(long n) {
		return n != 1L ? 1 : 0;
	}

	/**
	 * Makes the inherited parent field public. Its value is whatever ResourceBundle loading or
	 * setParent assigned, and it is null when no parent was set.
	 */
	public ResourceBundle getParent() {
		return parent;
	}
}
