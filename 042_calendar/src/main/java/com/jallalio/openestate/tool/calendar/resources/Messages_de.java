/*
 * Supplies German translations for a calendar add-on's English user-interface texts through the
 * standard ResourceBundle contract. A static initializer fills one flat array in which each
 * English key sits at an even slot and its German text at the next odd slot, with slot positions
 * set by the key's hash. lookup walks that array by double hashing, handleGetObject reduces plural
 * entries to their singular form, and getKeys walks the occupied even slots. pluralEval maps a
 * count to the index of the matching form in a plural entry, and get_msgid_plural_table lists the
 * English plural key text. The array is built once at class load and is only read afterwards.
 */
package com.jallalio.openestate.tool.calendar.resources;

import java.util.ResourceBundle;

/**
 * Because it extends ResourceBundle directly and defines handleGetObject and getKeys, the class
 * works as a bundle without a properties file; the _de suffix is the class name
 * ResourceBundle.getBundle looks for when it resolves the German locale for this base name.
 */
public class Messages_de extends ResourceBundle {
  /**
   * Shared by every instance: 782 slots holding 391 key/value pairs, where slot 2k is an English
   * key (or null when free) and slot 2k+1 is its value, either a String or, for plural texts, a
   * String[] of forms.
   */
  private static final java.lang.Object[] table;
  static {
    // The size must match the constants 782, 391 and 389 used in lookup and getKeys; changing it
    // without them would send probes to the wrong slots or past the end of the array.
    java.lang.Object[] o = new java.lang.Object[782];
    // The empty key stores the catalogue header at slot 1, including the UTF-8 charset and the
    // rule nplurals=2 with plural=n != 1 that pluralEval reproduces.
    o[0] = "";
    o[1] = "Report-Msgid-Bugs-To: \n"
+"POT-Creation-Date: 2017-07-29 01:41+0200\n"
+"PO-Revision-Date: 2017-06-25 05:03+0200\n"
+"Last-Translator: Max Beispiel <translator@mail.example>\n"
+"Language-Team: German <http://i18n.translations.example/projects/tool-1-0/calendar-addon/de/>\n"
+"Language: de\n"
+"MIME-Version: 1.0\n"
+"Content-Type: text/plain; charset=UTF-8\n"
+"Content-Transfer-Encoding: 8bit\n"
+"Plural-Forms: nplurals=2; plural=n != 1;\n"
+"X-Generator: Weblate 2.1\n";
    // Pairs are placed at the slot their key hashes to, or at a later probe slot on a collision,
    // so the indices jump; the gaps between them are the free slots that end unsuccessful lookups.
    o[2] = "Enter the progress of the task.";
    o[3] = "Tragen Sie hier den Fortschritt der Aufgabe ein.";
    o[6] = "Enter the latitude of the location.";
    o[7] = "Tragen Sie hier die geographische Breite des Ortes ein.";
    o[8] = "event in a timeframe";
    o[9] = "Termin im Zeitraum";
    o[16] = "submit";
    o[17] = "übernehmen";
    o[20] = "calendar entry modified";
    o[21] = "Kalendereintrag bearbeitet";
    o[22] = "Loading calendar entry {0}.";
    o[23] = "Kalendereintrag {0} wird geladen.";
    o[28] = "status";
    o[29] = "Status";
    o[34] = "remove calendar entries";
    o[35] = "Kalendereinträge entfernen";
    o[36] = "Synchronising calendar.";
    o[37] = "Kalender werden synchronisiert.";
    o[38] = "task";
    o[39] = "Aufgabe";
    // Keys that need no translation still get an entry whose value equals the key, so lookup finds
    // them here instead of returning null.
    o[42] = "HTTP-Basic";
    o[43] = "HTTP-Basic";
    o[44] = "Show details about the calendar.";
    o[45] = "Öffnet ein Fenster zum Bearbeiten des iCal-Kalenders.";
    o[46] = "remove entry";
    o[47] = "Eintrag löschen";
    o[52] = "medium priority";
    o[53] = "mittel";
    o[60] = "new entry";
    o[61] = "neuer Eintrag";
    o[64] = "Enter the longitude of the location.";
    o[65] = "Tragen Sie hier die geographische Länge des Ortes ein.";
    o[66] = "cancelled";
    o[67] = "abgebrochen";
    o[68] = "task on a single day";
    o[69] = "ganztägige Aufgabe";
    o[72] = "completed";
    o[73] = "Aufgabe erledigt";
    o[74] = "place";
    o[75] = "Ort";
    o[78] = "{0} calendar was synchronised.";
    // A plural entry: the key is the singular English text and the value holds both German forms,
    // index 0 for exactly one and index 1 otherwise, as chosen by pluralEval; handleGetObject
    // returns only element 0 of it.
    o[79] = new String[] {"{0} Kalender wurde synchronisiert.","{0} Kalender wurden synchronisiert."};
    o[80] = "show entries";
    o[81] = "Einträge öffnen";
    o[82] = "Show the calendar entries.";
    o[83] = "Die gewählten Kalendereinträge öffnen.";
    o[84] = "Add a new event to the calendar.";
    o[85] = "Einen neuen Termin zum Kalender hinzufügen.";
    o[92] = "Do you really want to delete the selected calendar entries?";
    o[93] = "Soll der gewählte Kalender-Eintrag wirklich gelöscht werden?";
    o[94] = "cancel";
    o[95] = "abbrechen";
    o[96] = "new task";
    o[97] = "neue Aufgabe";
    o[98] = "add entry";
    o[99] = "Eintrag hinzufügen";
    o[100] = "The connection test was successful!";
    o[101] = "Der Verbindungstest war erfolgreich!";
    o[106] = "Remove the selected calendar entry.";
    o[107] = "Den gewählten Kalendereintrag entfernen.";
    o[110] = "The connection test failed!";
    o[111] = "Der Verbindungstest ist fehlgeschlagen!";
    o[114] = "select priority";
    o[115] = "Priorität wählen";
    o[124] = "business";
    o[125] = "geschäftlich";
    o[128] = "The provided informations are incomplete!";
    o[129] = "Die Eingaben sind unvollständig!";
    o[134] = "edit assignment";
    o[135] = "Zuweisung bearbeiten";
    o[136] = "progress";
    o[137] = "Fortschritt";
    o[138] = "Close this window without saving modifications.";
    o[139] = "Das Fenster schließen, ohne Änderungen zu übernehmen.";
    o[140] = "actions";
    o[141] = "Aktionen";
    o[142] = "Validate the entered iCal URL.";
    o[143] = "Die eingegebene iCal-URL testen.";
    o[146] = "location";
    o[147] = "Lage";
    o[148] = "Show calendar view in the sidebar.";
    o[149] = "Öffnet die Kalenderansicht in der Seitenleiste.";
    o[150] = "edit calendar";
    o[151] = "Kalender bearbeiten";
    o[152] = "Show details about the calendar entry.";
    o[153] = "Details zum Kalendereintrag öffnen.";
    o[154] = "These virtual calendars can be enabled when needed.";
    o[155] = "Diese virtuellen Kalender können bei Bedarf aktiviert werden.";
    o[156] = "Show calendar in day view.";
    o[157] = "Den Kalender in der Tagesansicht anzeigen.";
    o[162] = "view entry";
    o[163] = "Eintrag anzeigen";
    o[164] = "calendar";
    o[165] = "Kalender";
    o[166] = "Submit assignment.";
    o[167] = "Zuweisung übernehmen.";
    o[168] = "end";
    o[169] = "Ende";
    o[176] = "Enter your notes about the location of the calendar entry.";
    o[177] = "Tragen Sie die Ortsbeschreibung zum Kalendereintrag ein.";
    o[188] = "The calendar views are narrowed down to your time of work.";
    o[189] = "Die Kalenderansichten werden auf Ihre Arbeitszeiten eingegrenzt.";
    o[192] = "Remove the selected calendar.";
    o[193] = "Den gewählten Kalender entfernen.";
    o[196] = "Further actions in the calendar addon.";
    o[197] = "Sonstige Aktionen im Kalender-Addon...";
    o[202] = "month";
    o[203] = "Monat";
    o[204] = "Select a status for the calendar entry.";
    o[205] = "Wählen Sie einen Status für den Kalendereintrag.";
    o[206] = "Manage events and tasks in your calendars.";
    o[207] = "Termine und Aufgaben in Kalendern verwalten.";
    o[210] = "Create a new calendar entry.";
    o[211] = "Einen neuen Kalendereintrag erfassen.";
    o[222] = "The calendar is synchronized with an external iCal-URL.";
    o[223] = "Der Kalender wird mit einer externen iCal-URL synchronisiert.";
    o[224] = "draft";
    o[225] = "Journal im Entwurf";
    o[226] = "Show calendar entries in full-time or in the specified work period.";
    o[227] = "Kalendereinträge darstellen, die sich außerhalb der definierten Arbeitszeit befinden.";
    o[228] = "change group of calendar entries";
    o[229] = "Gruppe von Kalendereinträgen ändern";
    o[232] = "at {0}";
    o[233] = "am {0}";
    o[238] = "Open the selected entries.";
    o[239] = "Die gewählten Einträge öffnen.";
    o[248] = "add assignment";
    o[249] = "Zuweisung hinzufügen";
    o[252] = "Management of tasks & events based on the iCal specifications.";
    o[253] = "Verwaltung von Terminen in einem Kalendar auf Grundlage des iCal-Standards.";
    o[254] = "in process";
    o[255] = "Aufgabe in Bearbeitung";
    o[258] = "Select an iCal file from your harddisk.";
    o[259] = "Eine iCal-Datei auswählen.";
    o[262] = "select calendar";
    o[263] = "Kalender wählen";
    o[268] = "remove calendar";
    o[269] = "Kalender entfernen";
    o[270] = "week";
    o[271] = "KW";
    o[274] = "calendar entry added";
    o[275] = "Kalendereintrag hinzugefügt";
    o[276] = "low priority";
    o[277] = "niedrig";
    o[280] = "Enter the ending time of the calendar entry.";
    o[281] = "Wählen Sie den End-Zeitpunkt des Kalendereintrags.";
    o[288] = "latitude";
    o[289] = "Breitengrad";
    o[294] = "authentication";
    o[295] = "Authentifizierung";
    o[298] = "Please select, if the calendar URL is protected with a password.";
    o[299] = "Passwortabfrage zum Zugriff auf die Kalender-URL verwenden.";
    o[304] = "user";
    o[305] = "Benutzer";
    o[306] = "complete day";
    o[307] = "gesamter Tag";
    o[310] = "undefined";
    o[311] = "keine Angabe";
    o[312] = "virtual calendars";
    o[313] = "virtuelle Kalender";
    o[324] = "new event";
    o[325] = "neuer Termin";
    o[328] = "Enter the username, that is required to access the iCal URL.";
    o[329] = "Benutzername für den Zugriff auf die Kalender-URL angeben.";
    o[330] = "no authentication";
    o[331] = "keine Authentifizierung";
    o[332] = "Select the day of the calendar entry.";
    o[333] = "Wählen Sie den Tag des Kalendereintrags.";
    o[338] = "task in a timeframe";
    o[339] = "Aufgabe im Zeitraum";
    o[340] = "search by type";
    o[341] = "nach Art suchen";
    o[342] = "The calendar is synchronized with an external iCal file.";
    o[343] = "Der Kalender wird mit einer externen iCal-Datei synchronisiert.";
    o[354] = "until";
    o[355] = "bis";
    o[356] = "file";
    o[357] = "Datei";
    o[362] = "add event";
    o[363] = "Termin hinzufügen";
    o[364] = "event";
    o[365] = "Termin";
    o[370] = "calendar entry";
    o[371] = "Kalendereintrag";
    o[374] = "Show calendar in month view.";
    o[375] = "Den Kalender in der Monatsansicht anzeigen.";
    o[376] = "daily view";
    o[377] = "Tagesansicht";
    o[378] = "Edit calendar entry {0}.";
    o[379] = "Bearbeite Kalendereintrag {0}.";
    o[380] = "Can't refresh calendar view.";
    o[381] = "Die Kalenderansicht kann nicht aktualisiert werden.";
    o[382] = "import calendar entries";
    o[383] = "Kalendereinträge importieren";
    o[384] = "location of the event";
    o[385] = "Ort des Termins";
    o[390] = "Add a new entry to the calendar.";
    o[391] = "Einen neuen Eintrag zum Kalender hinzufügen.";
    o[392] = "from external iCal URL";
    o[393] = "aus externer iCal-URL";
    o[398] = "Other addons may provide additional calendars.";
    o[399] = "Andere Erweiterungen können weitere Kalender bereitstellen.";
    o[408] = "new calendar entry";
    o[409] = "neuer Kalendereintrag";
    o[412] = "longitude";
    o[413] = "Längengrad";
    o[418] = "Show current day in the calendar view.";
    o[419] = "Den heutigen Tag im Kalender anzeigen.";
    o[420] = "password";
    o[421] = "Passwort";
    o[422] = "remove calendar groups";
    o[423] = "Kalendergruppen entfernen";
    o[424] = "options for the event";
    o[425] = "Optionen zum Termin";
    o[426] = "Process file:";
    o[427] = "Verarbeite Datei:";
    o[430] = "internal calendar";
    o[431] = "interner Kalender";
    o[432] = "Close assignment.";
    o[433] = "Zuweisung schließen.";
    o[436] = "Access denied!";
    o[437] = "Zugriff verweigert!";
    o[440] = "Do you really want to remove calendar {0}?";
    o[441] = "Soll der Kalender {0} wirklich entfernt werden?";
    o[448] = "Show entries of all calendars.";
    o[449] = "Die Einträge aller Kalender anzeigen.";
    o[452] = "Show calendar in tabular view.";
    o[453] = "Den Kalender in der tabellarischen Ansicht anzeigen.";
    o[458] = "edit calendar entries";
    o[459] = "Kalendereinträge bearbeiten";
    o[476] = "URL";
    o[477] = "URL";
    o[480] = "edit calendar groups";
    o[481] = "Kalendergruppen bearbeiten";
    o[486] = "Close this window and save modifications.";
    o[487] = "Das Fenster schließen und Änderungen speichern.";
    o[492] = "tabular view";
    o[493] = "Tabellenansicht";
    o[502] = "details about the task";
    o[503] = "Details zur Aufgabe";
    o[506] = "search by status";
    o[507] = "nach Status suchen";
    o[516] = "priority";
    o[517] = "Priorität";
    o[520] = "use addon";
    o[521] = "Add-On verwenden";
    o[524] = "new";
    o[525] = "neu";
    o[528] = "Add a new calendar.";
    o[529] = "Einen neuen Kalender hinzufügen.";
    o[532] = "confirmed";
    o[533] = "Termin bestätigt";
    o[542] = "Enter an URL that points to an external iCal calendar.";
    o[543] = "Tragen Sie hier eine URL ein, die auf eine Kalendar-Datei im iCal-Format verweist.";
    o[544] = "Create a new entry in the calendar addon.";
    o[545] = "Einen neuen Eintrag im Kalender-Addon erfassen.";
    o[546] = "Synchronise external calendars with the database.";
    o[547] = "Die externen Kalenderquellen mit der Projekt-Datenbank synchronisieren.";
    o[548] = "private";
    o[549] = "privat";
    o[556] = "add task";
    o[557] = "Aufgabe hinzufügen";
    o[558] = "group";
    o[559] = "Gruppe";
    o[560] = "select";
    o[561] = "auswählen";
    o[566] = "Select a file in iCal format.";
    o[567] = "Wählen Sie eine Kalendar-Datei im iCal-Format aus.";
    o[568] = "refresh";
    o[569] = "aktualisieren";
    o[570] = "event on a single day";
    o[571] = "ganztägiger Termin";
    o[572] = "tentative";
    o[573] = "Termin unbestätigt";
    o[578] = "Enter the beginning of your working time.";
    o[579] = "In diesem Feld wird der Beginn der Arbeitszeit hinterlegt.";
    o[580] = "show entry";
    o[581] = "Eintrag öffnen";
    o[582] = "select status";
    o[583] = "Status wählen";
    o[588] = "No calendars were synchronised.";
    o[589] = "Es wurden keine externen Kalenderquellen importiert.";
    o[592] = "notes about the calendar entry";
    o[593] = "Notizen zum Kalendereintrag";
    o[594] = "Enter the beginning time of the calendar entry.";
    o[595] = "Wählen Sie den Start-Zeitpunkt des Kalendereintrags.";
    o[596] = "source";
    o[597] = "Quelle";
    o[598] = "Select a priority for the calendar entry.";
    o[599] = "Wählen Sie eine Priorität für den Kalendereintrag.";
    o[604] = "show calendar view";
    o[605] = "Kalenderansicht öffnen";
    o[606] = "address";
    o[607] = "Adresse";
    o[608] = "Show calendar in week view.";
    o[609] = "Den Kalender in der Wochenansicht anzeigen.";
    o[610] = "Process URL:";
    o[611] = "Verarbeite URL:";
    o[612] = "type";
    o[613] = "Art";
    o[618] = "notes";
    o[619] = "Notizen";
    o[630] = "Remove the selected calendar entries.";
    o[631] = "Den gewählten Kalendereintrag entfernen.";
    o[632] = "high priority";
    o[633] = "hoch";
    o[636] = "general";
    o[637] = "allgemein";
    o[638] = "options for the task";
    o[639] = "Optionen zur Aufgabe";
    o[640] = "Enter the ending of your working time.";
    o[641] = "In diesem Feld wird das Ende der Arbeitszeit hinterlegt.";
    o[650] = "description";
    o[651] = "Beschreibung";
    o[652] = "Show next page in the calendar view.";
    o[653] = "Die nächste Seite der Kalenderansicht anzeigen.";
    o[654] = "title";
    o[655] = "Titel";
    o[656] = "Select a group for this calendar entry.";
    o[657] = "Wählen Sie einen Kalender, in dem der Eintrag zugeordnet werden soll.";
    o[658] = "today";
    o[659] = "heute";
    o[660] = "actions for the calendar entry";
    o[661] = "Aktionen zum Kalendereintrag";
    o[662] = "Add a new task to the calendar.";
    o[663] = "Eine neue Aufgabe zum Kalender hinzufügen.";
    o[664] = "weekly view";
    o[665] = "Wochenansicht";
    o[666] = "synchronisation";
    o[667] = "Synchronisation";
    o[668] = "local";
    o[669] = "lokal";
    o[678] = "day";
    o[679] = "Tag";
    o[680] = "begin";
    o[681] = "Beginn";
    o[684] = "details about the event";
    o[685] = "Details zum Termin";
    o[688] = "add calendar";
    o[689] = "Kalender hinzufügen";
    o[698] = "Enter a short description about the calendar.";
    o[699] = "Tragen Sie einen kurzen Beschreibungstext für den Kalender ein.";
    o[702] = "Select a descriptive name for the calendar.";
    o[703] = "Wählen Sie eine Bezeichnung für den Kalender.";
    o[704] = "The calendar is stored internally into the database.";
    o[705] = "Der Kalender wird intern in der Projekt-Datenbank gespeichert.";
    o[706] = "test";
    o[707] = "testen";
    o[708] = "Show previous page in the calendar view.";
    o[709] = "Die vorherige Seite der Kalenderansicht anzeigen.";
    o[724] = "Enter the password, that is required to access the iCal URL.";
    o[725] = "Passwort für den Zugriff auf die Kalender-URL angeben.";
    o[726] = "all calendars";
    o[727] = "alle Kalender";
    o[732] = "Merging calendars.";
    o[733] = "Kalender zusammenführen.";
    o[738] = "location of the task";
    o[739] = "Ort der Aufgabe";
    o[742] = "miscellaneous";
    o[743] = "sonstiges";
    o[746] = "monthly view";
    o[747] = "Monatsansicht";
    o[750] = "needs action";
    o[751] = "Aufgabe wartet auf Aktion";
    o[752] = "ID";
    o[753] = "ID";
    o[754] = "Do you really want to remove calendar entry {0}?";
    o[755] = "Soll der Kalendereintrag {0} wirklich entfernt werden?";
    o[756] = "Remove calendar entry.";
    o[757] = "Kalendereintrag entfernen.";
    o[758] = "from external iCal file";
    o[759] = "aus externer iCal-Datei";
    o[760] = "time of work";
    o[761] = "Arbeitszeit";
    o[764] = "Refresh calendar view in the sidebar.";
    o[765] = "Die Kalenderansicht aktualisieren.";
    o[768] = "Enter a title for the calendar entry.";
    o[769] = "Tragen Sie hier den Titel des Kalendereintrages ein.";
    o[772] = "final";
    o[773] = "Journal erzeugt";
    // The filled array is assigned only after every slot is set in the static initializer, so
    // every reader sees the complete table; nothing writes to it later.
    table = o;
  }
  /**
   * Returns a new array on each call holding the English plural text that belongs to the one
   * plural entry in the table, the key at slot 78.
   */
  public static final String[] get_msgid_plural_table() {
    return new String[]{
      "{0} calendars were synchronised."};
  }
  // Open-addressing hash table of key/value pairs, probed with double hashing.
  public java.lang.Object lookup(java.lang.String key) {
    // Masking off the sign bit keeps hash_val non-negative, so both modulo results below are valid
    // counts; without it a negative hashCode would give a negative index.
    int hash_val = key.hashCode() & 0x7fffffff;
    // The home pair index is hash_val mod 391, doubled to reach its key slot; for example, a
    // masked hash of 1000 gives 1000 % 391 = 218, so key slot 436.
    int idx = (hash_val % 391) << 1;
    {
      // An empty key slot means the key was never stored, so null is returned, which
      // ResourceBundle treats as missing and then looks up in the parent bundle.
      java.lang.Object found = table[idx];
      if (found == null) return null;
      if (key.equals(found)) return table[idx + 1];
    }
    // The step comes from a second modulus so that keys sharing a home slot follow different probe
    // paths; the +1 keeps it from being zero and the doubling keeps it even, so each probe lands
    // on a key slot. For the hash 1000 above, 1000 % 389 + 1 = 223, so the step is 446.
    int incr = ((hash_val % 389) + 1) << 1;
    // Probes until it finds a match or an empty key slot; for an absent key the search depends on
    // reaching a free slot to stop.
    for (;;) {
      idx += incr;
      // Wraps around the array; since the step is below 782, one subtraction suffices. Continuing
      // the example, 436 + 446 = 882 becomes 100.
      if (idx >= 782) idx -= 782;
      java.lang.Object found = table[idx];
      if (found == null) return null;
      if (key.equals(found)) return table[idx + 1];
    }
  }
  /**
   * Called by ResourceBundle.getObject and getString. Plural entries are reduced to their first
   * form here, so getString on the plural key yields the singular German text; the other form is
   * reachable only through lookup.
   */
  public java.lang.Object handleGetObject (java.lang.String key) throws java.util.MissingResourceException {
    java.lang.Object o = lookup(key);
    if (o instanceof String[]) return ((String[])o)[0];
    // May be null for an unknown key; this method never throws itself, despite its throws clause.
    return o;
  }
  /**
   * Enumerates the keys stored in this table in slot order, not insertion or alphabetical order,
   * and includes the empty header key.
   */
  public java.util.Enumeration getKeys () {
    return
      new java.util.Enumeration() {
        private int idx = 0;
        { while (idx < 782 && table[idx] == null) idx += 2; }
        public boolean hasMoreElements () {
          // Callers must check this before each nextElement call: once idx reaches 782, a further
          // nextElement would index past the array.
          return (idx < 782);
        }
        public java.lang.Object nextElement () {
          java.lang.Object key = table[idx];
          // Advances by pairs to the next occupied key slot before returning, so hasMoreElements
          // already reflects whether another key follows.
          do idx += 2; while (idx < 782 && table[idx] == null);
          return key;
        }
      };
  }
  /**
   * Maps a count to the form index in a plural value: 1 gives 0 (singular), and every other count,
   * including 0 and negatives, gives 1. For example, 3 synchronised calendars gives index 1, which
   * selects the form ending in "wurden synchronisiert".
   */
  public static long pluralEval(long n) {
    return n != 1 ? 1 : 0;
  }
  public java.util.ResourceBundle getParent() {
    // Exposes the inherited parent field, which ResourceBundle sets when chaining this bundle to a
    // more general one and consults for keys that lookup does not find.
    return parent;
  }
}
