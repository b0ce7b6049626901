package com.jallalio.openestate.tool.agency.addons.resources;

public class Messages_de extends java.util.ResourceBundle {
	public static final java.lang.String[] get_msgid_plural_table() {
		return new java.lang.String[] { "{0} offers", "{0} entries", "{0} matching search mandates were found, that are not assigned to the property.", "{0} search mandates", "{0} matching properties were found, that are not assigned to the search mandate." }; }

	private static final java.lang.Object[] table;
	static {
	java.lang.Object[] o = new java.lang.Object[638];
	o[0] = "";
	o[1] = "Project-Id-Version: \n"
		+ "Report-Msgid-Bugs-To: \n"
		+ "POT-Creation-Date: 2017-07-29 01:40+0200\n"
		+ "PO-Revision-Date: 2017-06-25 05:03+0200\n"
		+ "Last-Translator: Max Mustermann <translator@mail.example>\n"
		+ "Language-Team: German <http://i18n.example/projects/tool-1-0/agency-addons/de/>\n"
		+ "Language: de\n"
		+ "MIME-Version: 1.0\n"
		+ "Content-Type: text/plain; charset=UTF-8\n"
		+ "Content-Transfer-Encoding: 8bit\n"
		+ "Plural-Forms: nplurals=2; plural=n != 1;\n"
		+ "X-Generator: Weblate 2.1\n";
	o[8] = "This tab contains a table of search mandates.";
	o[9] = "Dieser Tab stellt eine Tabelle mit Suchauftr\u00e4gen dar.";
	o[10] = "begin";
	o[11] = "Beginn";
	o[12] = "all properties";
	o[13] = "alle Immobilien";
	o[20] = "enter new address";
	o[21] = "neue Adresse eingeben";
	o[22] = "notes about the assigned address";
	o[23] = "Notizen zur zugewiesenen Adresse";
	o[28] = "submit";
	o[29] = "\u00fcbernehmen";
	o[30] = "nr";
	o[31] = "Nr";
	o[32] = "Show the selected brokering mandates.";
	o[33] = "Die gew\u00e4hlten Vermittlungsauftr\u00e4ge \u00f6ffnen.";
	o[34] = "Save and assign the new calendar entry.";
	o[35] = "Den neuen Kalendereintrag speichern und zuweisen.";
	o[36] = "offered";
	o[37] = "angeboten";
	o[38] = "properties for the address";
	o[39] = "Immobilien zur Adresse";
	o[40] = "search mandate";
	o[41] = "Suchauftrag";
	o[46] = "Show actions for the selected assignments.";
	o[47] = "Aktionen f\u00fcr die gew\u00e4hlten Zuweisungen anzeigen.";
	o[50] = "property";
	o[51] = "Immobilie";
	o[52] = "select address group";
	o[53] = "Adressgruppe w\u00e4hlen";
	o[54] = "Show brokering mandate for the selected properties.";
	o[55] = "Vermittlungsauftr\u00e4ge zu den gew\u00e4hlten Immobilien \u00f6ffnen.";
	o[56] = "Show the selected search mandates.";
	o[57] = "Aktionen zu den gew\u00e4hlten Suchauftr\u00e4gen anzeigen.";
	o[60] = "denied";
	o[61] = "abgelehnt";
	o[62] = "create a new address";
	o[63] = "neue Adresse erzeugen";
	o[74] = "Show actions for the selected offers.";
	o[75] = "Aktionen f\u00fcr die angebotenen Immobilien anzeigen.";
	o[76] = "{0} offer";
	o[77] = new java.lang.String[]{ "{0} Angebot", "{0} Angebote" };
	o[78] = "Show details about the brokering mandate.";
	o[79] = "Details zum Vermittlungsauftrag \u00f6ffnen.";
	o[80] = "postcode";
	o[81] = "PLZ";
	o[90] = "This tab contains a table of brokering mandates.";
	o[91] = "Dieser Tab stellt eine Tabelle mit Vermittlungsauftr\u00e4gen dar.";
	o[92] = "calendar";
	o[93] = "Kalender";
	o[94] = "Remove the selected brokering mandates.";
	o[95] = "Die gew\u00e4hlten Vermittlungsauftr\u00e4ge entfernen.";
	o[100] = "new search";
	o[101] = "neue Suche";
	o[106] = "notes about the brokering mandate";
	o[107] = "Notizen zum Vermittlungsauftrag";
	o[110] = "Add a new search mandate.";
	o[111] = "Einen neuen Suchauftrag hinzuf\u00fcgen.";
	o[112] = "remove offer";
	o[113] = "Angebot entfernen";
	o[116] = "select group";
	o[117] = "Gruppe w\u00e4hlen";
	o[118] = "Show actions for the matching properties.";
	o[119] = "Aktionen f\u00fcr die zutreffenden Immobilien anzeigen.";
	o[120] = "{0} entry";
	o[121] = new java.lang.String[]{ "{0} Eintrag", "{0} Eintr\u00e4ge" };
	o[132] = "all search mandates";
	o[133] = "alle Suchauftr\u00e4ge";
	o[134] = "A different brokering mandate is already assigned to property {0}!";
	o[135] = "Ein anderer Vermittlungsauftrag wurde bereits der Immobilie {0} zugewiesen!";
	o[136] = "principal";
	o[137] = "Auftraggeber";
	o[146] = "shelved";
	o[147] = "zur\u00fcckgestellt";
	o[150] = "edit assignment";
	o[151] = "Zuweisung bearbeiten";
	o[158] = "Show actions for the selected search mandates.";
	o[159] = "Aktionen zu den gew\u00e4hlten Suchauftr\u00e4gen anzeigen.";
	o[160] = "Show details about the calendar entry.";
	o[161] = "Details zum Kalendereintrag \u00f6ffnen.";
	o[162] = "Loading brokering mandate {0}.";
	o[163] = "Vermittlungsauftrag {0} wird geladen.";
	o[168] = "remove mandate";
	o[169] = "Vermittlungsauftrag entfernen";
	o[170] = "Remove the selected assignments.";
	o[171] = "Die gew\u00e4hlten Zuweisungen entfernen.";
	o[172] = "table of brokering mandates";
	o[173] = "Tabelle mit Vermittlungsauftr\u00e4gen";
	o[176] = "Do you really want to remove the selected search mandates?";
	o[177] = "Sollen die gew\u00e4hlten Suchauftr\u00e4ge wirklich entfernt werden?";
	o[184] = "Show a table of brokering mandates.";
	o[185] = "Eine Tabelle mit Vermittlungsauftr\u00e4gen anzeigen.";
	o[188] = "notes";
	o[189] = "Notizen";
	o[192] = "addresses";
	o[193] = "Adressen";
	o[196] = "ID";
	o[197] = "ID";
	o[198] = "end";
	o[199] = "Ende";
	o[200] = "Do you really want to remove brokering mandate {0}?";
	o[201] = "Soll der Vermittlungsauftrag {0} wirklich entfernt werden?";
	o[202] = "time";
	o[203] = "Zeit";
	o[204] = "view brokering";
	o[205] = "Vermittlung \u00f6ffnen";
	o[206] = "Show details about the property.";
	o[207] = "Details zur Immobilie \u00f6ffnen.";
	o[208] = "no address";
	o[209] = "keine Adresse";
	o[210] = "brokering mandate for the property";
	o[211] = "Vermittlungsauftrag zur Immobilie";
	o[212] = "matching properties";
	o[213] = "zutreffende Immobilien";
	o[216] = "notes about the search mandate";
	o[217] = "Notizen zum Suchauftrag";
	o[218] = "view entry";
	o[219] = "Eintrag anzeigen";
	o[222] = "actions";
	o[223] = "Aktionen";
	o[230] = "refresh";
	o[231] = "aktualisieren";
	o[232] = "No property is selected!";
	o[233] = "Es ist keine Immobilie ausgew\u00e4hlt!";
	o[236] = "table of search mandates";
	o[237] = "Tabelle mit Suchauftr\u00e4gen";
	o[242] = "brokering mandate";
	o[243] = "Vermittlungsauftrag";
	o[252] = "show address";
	o[253] = "Adresse \u00f6ffnen";
	o[254] = "calendar entries for the property";
	o[255] = "Kalendereintr\u00e4ge zur Immobilie";
	o[258] = "new assignment";
	o[259] = "neue Zuweisung";
	o[262] = "new entry";
	o[263] = "neuer Eintrag";
	o[264] = "select address";
	o[265] = "Adresse w\u00e4hlen";
	o[272] = "show brokering mandate";
	o[273] = "Vermittlungsauftrag \u00f6ffnen";
	o[274] = "not offered";
	o[275] = "nicht angeboten";
	o[276] = "Lookup for matching search mandates.";
	o[277] = "Nach zutreffenden Suchauftr\u00e4gen suchen.";
	o[278] = "person";
	o[279] = "Person";
	o[280] = "planned";
	o[281] = "geplant";
	o[288] = "show brokering mandates";
	o[289] = "Vermittlungsauftrag \u00f6ffnen";
	o[290] = "further properties";
	o[291] = "weitere Immobilien";
	o[292] = "mandate";
	o[293] = "Auftrag";
	o[294] = "The assigned address is not readable by your user account.";
	o[295] = "Die zugewiesene Adresse ist f\u00fcr Ihr Benutzerkonto nicht lesbar.";
	o[298] = "Show details about the address.";
	o[299] = "Details zur Adresse anzeigen.";
	o[304] = "further properties for the address";
	o[305] = "weitere Immobilien zur Adresse";
	o[306] = "entries";
	o[307] = "Eintr\u00e4ge";
	o[310] = "requested";
	o[311] = "angefragt";
	o[314] = "Loading search mandate {0}.";
	o[315] = "Suchauftrag {0} wird geladen.";
	o[316] = "select status";
	o[317] = "Status w\u00e4hlen";
	o[318] = "remove assignment";
	o[319] = "Zuweisung entfernen";
	o[324] = "Do you really want to remove the selected brokering mandates?";
	o[325] = "Sollen die gew\u00e4hlten Vermittlungsauftr\u00e4ge wirklich entfernt werden?";
	o[328] = "Access denied!";
	o[329] = "Zugriff verweigert!";
	o[334] = "unknown";
	o[335] = "unbekannt";
	o[338] = "show search mandates";
	o[339] = "Suchauftr\u00e4ge \u00f6ffnen";
	o[342] = "show search mandate";
	o[343] = "Suchauftrag \u00f6ffnen";
	o[344] = "property status";
	o[345] = "Objekt-Status";
	o[354] = "show mandate";
	o[355] = "Suchauftrag \u00f6ffnen";
	o[362] = "new";
	o[363] = "neu";
	o[364] = "brokering";
	o[365] = "Vermittlung";
	o[366] = "cancel";
	o[367] = "abbrechen";
	o[368] = "accepted";
	o[369] = "angenommen";
	o[378] = "group";
	o[379] = "Gruppe";
	o[380] = "{0} matching search mandate was found, that is not assigned to the property.";
	o[381] = new java.lang.String[]{ "{0} Suchauftrag wurde gefunden, der zur Immobilie noch nicht zugewiesen wurde.", "{0} Suchauftr\u00e4ge wurden gefunden, die zur Immobilie noch nicht zugewiesen wurden." };
	o[388] = "new address";
	o[389] = "neue Adresse";
	o[398] = "available search mandates";
	o[399] = "verf\u00fcgbare Suchauftr\u00e4ge";
	o[400] = "search request of the principal";
	o[401] = "Suchanfrage des Auftraggebers";
	o[406] = "Create a new address.";
	o[407] = "Eine neue Adresse erzeugen.";
	o[410] = "Add an assignment.";
	o[411] = "Eine Zuweisung hinzuf\u00fcgen.";
	o[418] = "Show details about the addressbook entry.";
	o[419] = "Details zum Adressbuch-Eintrag \u00f6ffnen.";
	o[420] = "property-nr";
	o[421] = "Objekt-Nr";
	o[422] = "Submit assignment.";
	o[423] = "Zuweisung \u00fcbernehmen.";
	o[424] = "finished";
	o[425] = "abgeschlossen";
	o[426] = "offer";
	o[427] = "Angebot";
	o[428] = "mandate ID";
	o[429] = "Auftrags-ID";
	o[436] = "new brokering mandate";
	o[437] = "neuer Vermittlungsauftrag";
	o[440] = "search mandates";
	o[441] = "Suchauftr\u00e4ge";
	o[448] = "create a new calendar entry";
	o[449] = "neuen Kalendereintrag erfassen";
	o[454] = "details about the brokering mandate";
	o[455] = "Details zum Vermittlungsauftrag";
	o[456] = "Remove the selected search mandates.";
	o[457] = "Die gew\u00e4hlten Suchauftr\u00e4ge entfernen.";
	o[458] = "actions for address";
	o[459] = "Aktionen zur Adresse";
	o[460] = "The provided informations are incomplete!";
	o[461] = "Die Eingaben sind unvollst\u00e4ndig!";
	o[462] = "street";
	o[463] = "Stra\u00dfe";
	o[472] = "marketing";
	o[473] = "Vermarktung";
	o[474] = "Add a new brokering mandate.";
	o[475] = "Einen neuen Vermittlungsauftrag hinzuf\u00fcgen.";
	o[476] = "{0} search mandate";
	o[477] = new java.lang.String[]{ "{0} Suchauftrag", "{0} Suchauftr\u00e4ge" };
	o[480] = "place";
	o[481] = "Ort";
	o[482] = "search (noun)\u0004search";
	o[483] = "Suche";
	o[484] = "resigned";
	o[485] = "gek\u00fcndigt";
	o[486] = "search mandates for the address";
	o[487] = "Suchauftr\u00e4ge zur Adresse";
	o[490] = "cancelled";
	o[491] = "abgebrochen";
	o[492] = "brokerings";
	o[493] = "Vermittlungsauftr\u00e4ge";
	o[494] = "search (verb)\u0004search";
	o[495] = "suchen";
	o[496] = "Can't look for matching properties!";
	o[497] = "Konnte nicht nach zutreffenden Immobilien suchen!";
	o[504] = "assigned calendar entries";
	o[505] = "zugewiesene Kalendereintr\u00e4ge";
	o[506] = "add offer";
	o[507] = "Angebot hinzuf\u00fcgen";
	o[508] = "Show details about the search mandate.";
	o[509] = "Details zum Suchauftrag \u00f6ffnen.";
	o[510] = "new brokering";
	o[511] = "neue Vermittlung";
	o[512] = "assigned addresses";
	o[513] = "zugewiesene Adressen";
	o[516] = "type";
	o[517] = "Art";
	o[518] = "brokering mandates";
	o[519] = "Vermittlungsauftr\u00e4ge";
	o[522] = "brokering mandates for the address";
	o[523] = "Vermittlungsauftr\u00e4ge zur Adresse";
	o[526] = "agency contacts";
	o[527] = "Agenturkontakte";
	o[532] = "assign search mandate";
	o[533] = "Suchauftrag zuweisen";
	o[538] = "Close assignment.";
	o[539] = "Zuweisung schlie\u00dfen.";
	o[540] = "show property";
	o[541] = "Immobilie \u00f6ffnen";
	o[542] = "Save and assign the new address.";
	o[543] = "Die neue Adresse speichern und zuweisen.";
	o[546] = "status";
	o[547] = "Status";
	o[558] = "assigned search mandates";
	o[559] = "zugewiesene Suchauftr\u00e4ge";
	o[560] = "search result";
	o[561] = "Suchergebnis";
	o[564] = "offers";
	o[565] = "Angebote";
	o[566] = "new search mandate";
	o[567] = "neuer Suchauftrag";
	o[570] = "add assignment";
	o[571] = "Zuweisung hinzuf\u00fcgen";
	o[574] = "title";
	o[575] = "Titel";
	o[576] = "create brokering mandate";
	o[577] = "Vermittlungsauftrag erzeugen";
	o[578] = "Remove the selected offers.";
	o[579] = "Die gew\u00e4hlten Angebote entfernen.";
	o[580] = "in maintenance";
	o[581] = "in Betreuung";
	o[586] = "{0} matching property was found, that is not assigned to the search mandate.";
	o[587] = new java.lang.String[]{ "{0} Immobilie wurde gefunden, die dem Suchauftrag noch nicht zugewiesen wurde.", "{0} Immobilien wurden gefunden, die dem Suchauftrag noch nicht zugewiesen wurden." };
	o[592] = "properties for the calendar entry";
	o[593] = "Immobilien zum Kalendereintrag";
	o[600] = "Reload assignments from database.";
	o[601] = "Zuweisungen aus der Datenbank aktualisieren.";
	o[602] = "Show a table of search mandates.";
	o[603] = "Eine Tabelle mit Suchauftr\u00e4gen anzeigen.";
	o[606] = "offered properties";
	o[607] = "angebotene Immobilien";
	o[610] = "entry type";
	o[611] = "Eintragsart";
	o[612] = "address";
	o[613] = "Adresse";
	o[616] = "Do you really want to remove search mandate {0}?";
	o[617] = "Soll der Suchauftrag {0} wirklich entfernt werden?";
	o[620] = "contact persons";
	o[621] = "Ansprechpartner";
	o[628] = "properties";
	o[629] = "Immobilien";
	o[632] = "details about the search mandate";
	o[633] = "Details zum Suchauftrag";
	o[634] = "Search for matching properties.";
	o[635] = "Nach zutreffenden Immobilien suchen.";
	o[636] = "interested";
	o[637] = "interessiert";
	table = o; }

	public java.lang.Object lookup(final java.lang.String msgid) {
		int hash_val = msgid.hashCode() & 0x7fffffff;
		int idx = (hash_val % 319) << 1;
		{
			java.lang.Object found = table[idx];
			if (found == null)
				return null;
			if (msgid.equals(found))
				return table[idx + 1];
		}
		// open addressing with double hashing over the key/value pairs
		int incr = ((hash_val % 317) + 1) << 1;
		for (;;) {
			idx += incr;
			if (idx >= 638)
				idx -= 638;
			java.lang.Object found = table[idx];
			if (found == null)
				return null;
			if (msgid.equals(found))
				return table[idx + 1];
		}
	}

	public java.lang.Object handleGetObject(final java.lang.String msgid) throws java.util.MissingResourceException {
		java.lang.Object value = lookup(msgid);
		if (value instanceof java.lang.String[])
			return ((java.lang.String[])value)[0];
		else
			return value;
	}

	public java.util.Enumeration getKeys() {
		return
			new java.util.Enumeration() {
				private int idx = 0;
				{
					while (idx < 638 && table[idx] == null)
						idx += 2;
				}
				public boolean hasMoreElements() {
					return (idx < 638);
				}
				public java.lang.Object nextElement() {
					java.lang.Object key = table[idx];
					do idx += 2; while (idx < 638 && table[idx] == null);
					return key;
				}
			};
	}

	public static long pluralEval(long n) {
		return n != 1 ? 1 : 0;
	}

	public java.util.ResourceBundle getParent() {
		return parent;
	}
}
