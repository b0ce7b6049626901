/*
 * Supplies German translations for the contacts addon as a java.util.ResourceBundle whose English
 * message keys and German texts sit in one flat static array, filled once when the class loads. A
 * lookup hashes the requested key into that array and probes with double hashing until it reaches
 * the key or an empty slot. handleGetObject, and through it the inherited getObject and getString,
 * gets its results from lookup. One key has plural forms and is stored with an array of translated
 * forms: handleGetObject returns the singular, pluralEval picks the form index for a count, and
 * get_msgid_plural_table lists the English plural key. getKeys walks the same array, and getParent
 * exposes the fallback bundle.
 */
package com.jallalio.openestate.tool.contacts.resources;

/**
 * Adds no instance fields: every instance reads the one shared static table, and the only other
 * state it uses is the parent inherited from ResourceBundle.
 */
public class Messages_de extends java.util.ResourceBundle {
    /**
     * Holds 593 two-element slots. An even index stores a key and the next odd index stores its
     * value. A null key marks an empty slot, which ends a probe in lookup and is skipped by
     * getKeys. Only the static initializer writes it.
     */
    private static final java.lang.Object[] table;
    static {
        // The length 1186 is twice 593, the prime used as the first modulus in lookup. The same
        // literal appears in lookup and getKeys, so all three must change together. Indices never
        // assigned stay null and form the empty slots; 270 of the 593 slots are filled here.
        java.lang.Object[] o = new java.lang.Object[1186];
        // The value on the next line is the catalog header rather than an interface message;
        // lookup returns it like any other entry.
        o[0] = "";
        // The header's plural rule, two forms chosen by whether the count differs from one, is the
        // same test that pluralEval computes.
        o[1] = "Report-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-07-29 01:41+0200\nPO-Revision-Date: 2017-06-25 05:03+0200\nLast-Translator: Max Beispiel <translator@mail.example>\nLanguage-Team: German <http://translations.example/projects/tool-1-0/contacts-addon/de/>\nLanguage: de\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 2.1\n";
        // Each key is the exact English source text and matches only through String.equals, so
        // case, spacing and punctuation must agree with the caller's string. A key is found only
        // if it lies on its own probe path in lookup ahead of any empty slot. A pair therefore
        // cannot be moved to another index, or have its key text edited, without recomputing where
        // it belongs.
        o[8] = "Enter the owner of the person's bank account.";
        o[9] = "Tragen Sie den Namen des Kontoinhabers ein.";
        // Placeholders such as {0} are kept unchanged in the translation, so the caller's
        // formatting step can still insert the argument.
        o[18] = "Hello Mr {0}";
        o[19] = "Hallo Herr {0}";
        o[20] = "address group";
        o[21] = "Adressgruppe";
        o[24] = "new entry";
        o[25] = "neuer Eintrag";
        o[28] = "Enter the number of the person's ID card.";
        o[29] = "Tragen Sie die Ausweis-Nr der Person ein.";
        o[30] = "Show details about the addressbook entry.";
        o[31] = "Details zum Adressbuch-Eintrag öffnen.";
        o[32] = "select status";
        o[33] = "Status wählen";
        o[36] = "private";
        o[37] = "privat";
        o[42] = "account nr";
        o[43] = "Konto-Nr";
        o[44] = "edit address entries";
        o[45] = "Adresseinträge bearbeiten";
        o[48] = "remove group";
        o[49] = "Gruppe entfernen";
        o[50] = "status";
        o[51] = "Status";
        o[52] = "Filter table by company name.";
        o[53] = "Adressen nach Firmennamen durchsuchen.";
        // Keys are case-sensitive, so asking for this word with a capital letter finds nothing
        // here, and the request falls through to the parent bundle.
        o[54] = "Saving address.";
        o[55] = "Adresse wird gespeichert.";
        o[56] = "Searching for address groups.";
        o[57] = "Adressgruppen werden gesucht.";
        o[64] = "bank account BIC";
        o[65] = "Konto-BIC";
        o[66] = "Add a new addressbook entry.";
        o[67] = "Einen neuen Adressbuch-Eintrag hinzufügen.";
        o[68] = "remove";
        o[69] = "entfernen";
        o[72] = "The address was saved.";
        o[73] = "Die Adresse wurde gespeichert.";
        o[82] = "Create a new addressbook entry.";
        o[83] = "Einen neuen Adressbuch-Eintrag erfassen.";
        o[86] = "recipients of the bulk letter";
        o[87] = "Empfänger des Serienbriefs";
        o[88] = "person";
        o[89] = "Person";
        // The trailing full stop is part of the key, so a caller passing the sentence without it
        // gets no match.
        o[92] = "Save the selected addresses to harddisk.";
        o[93] = "Die gewählten Adressen auf der Festplatte speichern.";
        o[94] = "Dear Ms {0}";
        o[95] = "Sehr geehrte Frau {0}";
        o[96] = "Remove the selected recipients from the bulk letter.";
        o[97] = "Die markierten Empfänger aus dem Serienbrief entfernen.";
        o[98] = "postcode";
        o[99] = "PLZ";
        o[100] = "phone";
        o[101] = "Telefon";
        o[104] = "full name";
        o[105] = "voller Name";
        o[110] = "Filter table by address number.";
        o[111] = "Eine Adresse nach der frei gewählten Nr suchen.";
        o[118] = "mobile";
        o[119] = "Mobiltelefon";
        o[120] = "Filter table by street / city / postcode.";
        o[121] = "Adressen nach der Anschrift durchsuchen.";
        o[122] = "branch";
        o[123] = "Branche";
        o[130] = "Enter the person's tax number.";
        o[131] = "Tragen Sie die Steuer-Nr der Person ein.";
        o[132] = "add address group";
        o[133] = "Adressgruppe hinzufügen";
        o[134] = "e-mail";
        o[135] = "E-Mail";
        o[136] = "Create a new entry in the addressbook addon.";
        o[137] = "Einen neuen Eintrag im Adressbuch erfassen.";
        o[142] = "Can't create IBAN for the selected country!";
        o[143] = "Es kann keine IBAN für das gewählte Land erzeugt werden!";
        o[144] = "Filter table by address ID.";
        o[145] = "Eine Adresse nach der automatisch vergebenen ID suchen.";
        o[150] = "remove address entries";
        o[151] = "Adresseinträge löschen";
        o[154] = "Filter table by address status.";
        o[155] = "Adressen nach dem Status durchsuchen.";
        o[164] = "remove address groups";
        o[165] = "Adressgruppen löschen";
        o[168] = "all address groups";
        o[169] = "alle Adressgruppen";
        o[174] = "addresses";
        o[175] = "Adressen";
        o[176] = "Can't load address groups!";
        o[177] = "Adressgruppen konnten nicht ermittelt werden!";
        o[180] = "bank code nr";
        o[181] = "Bankleitzahl";
        o[188] = "bank account owner";
        o[189] = "Konto-Inhaber";
        // This singular key carries plural forms: its value on the next line is a String array
        // rather than a String.
        o[190] = "{0} entry";
        // Index 0 is the singular and index 1 the plural, matching the values pluralEval returns.
        // For a count of 3, pluralEval gives 1 and the second form is chosen. Through
        // handleGetObject only index 0 is returned.
        o[191] = new java.lang.String[] { "{0} Eintrag","{0} Einträge"};
        o[200] = "Create account data from IBAN.";
        o[201] = "Kontodaten aus IBAN ermitteln.";
        o[202] = "Please select a vCard file for import.";
        o[203] = "Wählen Sie die zu importierende VCard-Datei.";
        o[212] = "Dear Family {0}";
        o[213] = "Sehr geehrte Familie {0}";
        o[220] = "Export addresses into a vCard file.";
        o[221] = "Adressen in eine vCard-Datei exportieren.";
        o[224] = "street nr";
        o[225] = "Haus-Nr";
        o[228] = "import from {0}";
        o[229] = "Import aus {0}";
        o[230] = "Filter table by phone / fax / e-mail.";
        o[231] = "Adressen nach Telefon / Fax / E-Mail durchsuchen.";
        o[232] = "Therefore the address was saved without a number.";
        o[233] = "Daher wurde die Adresse ohne Adress-Nr gespeichert.";
        o[238] = "bank nr";
        o[239] = "Konto-BLZ";
        o[240] = "notes about the address";
        o[241] = "Notizen zur Adresse";
        o[242] = "my addresses";
        o[243] = "meine Adressen";
        o[244] = "Select type of bulk letter.";
        o[245] = "Die Art des Serienbriefes wählen.";
        o[250] = "Do you really want to remove address group {0}?";
        o[251] = "Soll die Adressgruppe {0} wirklich entfernt werden?";
        o[254] = "address";
        o[255] = "Adresse";
        o[256] = "CSV table";
        o[257] = "CSV-Tabelle";
        o[258] = "Show a table of addressbook entries.";
        o[259] = "Öffnet eine Tabelle mit den Einträgen des Adressbuchs.";
        o[260] = "name";
        o[261] = "Name";
        // The comma inside the key is literal text and must be present in the caller's string for
        // the entry to match.
        o[266] = "This address group stores addresses, that have been imported earlier.";
        o[267] = "In dieser Gruppe wurden die importierten Adressdatensätze abgelegt.";
        o[268] = "citizenship";
        o[269] = "Staatsangehörigkeit";
        o[276] = "Creating address group.";
        o[277] = "Erzeuge eine Adressgruppe.";
        o[282] = "Loading address {0}.";
        o[283] = "Adresse {0} wird geladen.";
        o[288] = "office";
        o[289] = "Büro";
        o[292] = "address nr";
        o[293] = "Adress-Nr";
        o[294] = "remove address";
        o[295] = "Adresse löschen";
        o[300] = "Select an address group.";
        o[301] = "Eine Adressgruppe wählen.";
        o[302] = "region";
        o[303] = "Region";
        o[304] = "street-nr";
        o[305] = "Haus-Nr";
        o[308] = "This tab contains a table of your addressbook entries.";
        o[309] = "Dieser Tab stellt eine Tabelle mit Adressbuch-Einträgen dar.";
        o[316] = "Enter a unique number for the address.";
        o[317] = "Tragen Sie bei Bedarf eine eindeutige Nummer für den Adresseintrag ein.";
        o[322] = "Refresh contacts view in the sidebar.";
        o[323] = "Die Adressansicht aktualisieren.";
        o[328] = "Where do you want to save the exported file?";
        o[329] = "Wo soll die exportierte Datei gespeichert werden?";
        o[332] = "edit group";
        o[333] = "Gruppe bearbeiten";
        o[346] = "Enter the person's citizenship.";
        o[347] = "Staatsangehörigkeit der Person.";
        o[348] = "bank account nr";
        o[349] = "Konto-Nr";
        o[352] = "Enter the person's day of birth.";
        o[353] = "Geburtsdatum der Person.";
        o[354] = "Close this window and cancel bulk letter creation.";
        o[355] = "Die Erstellung des Serienbriefes abbrechen.";
        o[356] = "Import addresses from a CSV table.";
        o[357] = "Import von Adressdaten aus einer CSV-Tabelle.";
        o[358] = "Remove the selected addresses.";
        o[359] = "Die gewählten Adressen entfernen.";
        o[362] = "Change status of the selected addresses.";
        o[363] = "Den Status der gewählten Adressen ändern.";
        o[378] = "sales tax ID nr";
        o[379] = "Umsatzsteuer-IdNr";
        o[382] = "save addresses to";
        o[383] = "Adressen speichern unter";
        o[386] = "export address entries";
        o[387] = "Adresseinträge exportieren";
        o[388] = "group-ID";
        o[389] = "Gruppe-ID";
        o[392] = "format";
        o[393] = "Format";
        o[394] = "first name";
        o[395] = "Vorname";
        o[402] = "tax ID nr";
        o[403] = "Steuer-IdNr";
        o[404] = "contacting";
        o[405] = "Kontaktaufnahme";
        o[410] = "Create IBAN from account data.";
        o[411] = "IBAN aus Kontodaten ermitteln.";
        o[416] = "Show the selected addresses.";
        o[417] = "Die gewählten Adressen öffnen.";
        o[418] = "details";
        o[419] = "Details";
        o[422] = "Select a group for the address.";
        o[423] = "Wählen Sie die Gruppe, der die Adresse zugeordnet werden soll.";
        o[426] = "add assignment";
        o[427] = "Zuweisung hinzufügen";
        o[432] = "Save the address into a vCard file.";
        o[433] = "Die ausgewählte Adresse als VCard-Datei speichern.";
        o[436] = "actions for the address";
        o[437] = "Aktionen zur Adresse";
        o[444] = "Close this window and create / send the bulk letter.";
        o[445] = "Den Serienbrief erzeugen / verschicken.";
        o[446] = "business";
        o[447] = "geschäftlich";
        o[448] = "change status";
        o[449] = "Status ändern";
        o[452] = "Edit address {0}.";
        o[453] = "Adresse {0} bearbeiten.";
        o[456] = "edit assignment";
        o[457] = "Zuweisung bearbeiten";
        o[458] = "Manage your addressbooks.";
        o[459] = "Verwaltung von Adressen in Adressbüchern.";
        o[462] = "district";
        o[463] = "Ortsteil";
        o[466] = "An address group must be selected!";
        o[467] = "Eine Adressgruppe muss gewählt werden!";
        o[468] = "miscellaneous";
        o[469] = "sonstiges";
        o[470] = "department";
        o[471] = "Abteilung";
        o[472] = "Change group of the selected addresses.";
        o[473] = "Die Gruppe der gewählten Adressen ändern.";
        o[474] = "contact entry added";
        o[475] = "Adresse hinzugefügt";
        o[476] = "last name";
        o[477] = "Nachname";
        o[480] = "Submit assignment.";
        o[481] = "Zuweisung übernehmen.";
        o[482] = "Further actions in the addressbook addon.";
        o[483] = "Sonstige Aktionen im Adressbuch...";
        o[486] = "additional informations";
        o[487] = "weitere Informationen";
        o[496] = "birthplace";
        o[497] = "Geburtsort";
        o[498] = "birthday";
        o[499] = "Geburtstag";
        o[508] = "bank";
        o[509] = "Bank";
        // Key and value are semicolon-separated word lists stored as single strings. Nothing here
        // splits them, so lookup matches only the whole list exactly as written.
        o[512] = "male;men;mister;mr.;mr";
        o[513] = "männlich;mann;hr;hr.;herr";
        o[514] = "Enter the BIC number of the person's bank account.";
        o[515] = "Tragen Sie die BIC-Nr des Kontos ein.";
        o[522] = "active";
        o[523] = "aktiv";
        o[524] = "Do you really want to delete the selected addresses?";
        o[525] = "Sollen die gewählten Adressen wirklich entfernt werden?";
        o[526] = "import address entries";
        o[527] = "Adresseinträge importieren";
        o[528] = "Show actions for the bank account.";
        o[529] = "Aktionen zum Bankkonto anzeigen.";
        o[530] = "country";
        o[531] = "Land";
        o[538] = "actions";
        o[539] = "Aktionen";
        o[542] = "date of birth";
        o[543] = "Geburtsdatum";
        o[544] = "Hello Ms {0}";
        o[545] = "Hallo Frau {0}";
        o[548] = "save addresses to harddisk";
        o[549] = "Adressen auf Festplatte speichern";
        o[550] = "Show details about the address group.";
        o[551] = "Öffnet ein Fenster zum Bearbeiten der Adressgruppe.";
        o[554] = "tax nr";
        o[555] = "Steuer-Nr";
        o[556] = "search result";
        o[557] = "Suchergebnis";
        o[564] = "recipients";
        o[565] = "Empfänger";
        o[566] = "Enter a short description about the address group.";
        o[567] = "Tragen Sie eine kurze Beschreibung für die Adressgruppe ein.";
        o[570] = "save addresses";
        o[571] = "Adressen speichern";
        o[572] = "Dear Sir or Madam";
        o[573] = "Sehr geehrte Damen und Herren";
        o[574] = "import from vCard";
        o[575] = "aus vCard importieren";
        o[590] = "Enter the IBAN number of the person's bank account.";
        o[591] = "Tragen Sie die IBAN-Nr des Kontos ein.";
        o[598] = "select address group";
        o[599] = "Adressgruppe wählen";
        o[602] = "group";
        o[603] = "Gruppe";
        o[610] = "Please select a group, that you want to assign to the selected addresses.";
        o[611] = "Bitte wählen Sie eine Gruppe, der die gewählten Adressen zugewiesen werden sollen.";
        o[612] = "Please select a CSV file for import.";
        o[613] = "Wählen Sie die zu importierende CSV-Datei.";
        o[622] = "show address view";
        o[623] = "Adressansicht öffnen";
        o[628] = "Close assignment.";
        o[629] = "Zuweisung schließen.";
        o[634] = "Add a new group.";
        o[635] = "Eine neue Gruppe hinzufügen.";
        // This key differs from "street nr" only by the hyphen, yet it is a separate entry with
        // the same translation, because keys are compared exactly.
        o[638] = "vCard files";
        o[639] = "vCard-Dateien";
        o[640] = "change group";
        o[641] = "Gruppe ändern";
        o[644] = "Looking up addresses.";
        o[645] = "Adressen werden ermittelt.";
        o[658] = "Enter the person's place of birth.";
        o[659] = "Geburtsort der Person.";
        o[664] = "print notes";
        o[665] = "Notizen drucken";
        o[678] = "fax";
        o[679] = "Fax";
        o[680] = "street (addition)";
        o[681] = "Straße (Zusatz)";
        o[682] = "edit address groups";
        o[683] = "Adressgruppen bearbeiten";
        o[690] = "Hello";
        o[691] = "Hallo";
        o[694] = "Add a recipient to the bulk letter.";
        o[695] = "Einen Empfänger zum Serienbrief hinzufügen.";
        o[696] = "into file: {0}";
        o[697] = "in Datei: {0}";
        o[702] = "company (addition)";
        o[703] = "Firma (Zusatz)";
        o[704] = "general settings";
        o[705] = "allgemeine Einstellungen";
        o[706] = "ID's & numbers";
        o[707] = "ID's & Nummern";
        o[710] = "add address";
        o[711] = "Adresse hinzufügen";
        o[718] = "driving license";
        o[719] = "Führerschein";
        o[722] = "identification";
        o[723] = "Identifikation";
        o[726] = "The address nr {0} is already in use!";
        o[727] = "Die Adress-Nr {0} wird bereits verwendet!";
        o[730] = "Close this window without saving modifications.";
        o[731] = "Das Fenster schließen, ohne Änderungen zu übernehmen.";
        o[734] = "Select an address.";
        o[735] = "Eine Adresse wählen.";
        o[736] = "type of bulk letter";
        o[737] = "Art des Serienbriefs";
        o[740] = "use addon";
        o[741] = "Add-On verwenden";
        // Several distinct keys can share one translation, as "account nr" and "bank account nr"
        // do. Each still needs its own slot because lookup compares whole keys.
        o[742] = "Excel table";
        o[743] = "Excel-Tabelle";
        o[744] = "passport";
        o[745] = "Reisepass";
        o[746] = "Enable this option, if you are allowed to contact this person.";
        o[747] = "Aktivieren Sie diese Option, wenn die Person zu Werbezwecken kontaktiert werden darf.";
        o[754] = "Do you really want to remove address {0}?";
        o[755] = "Soll die Adresse {0} wirklich entfernt werden?";
        o[756] = "Enter the person's tax identification number.";
        o[757] = "Tragen Sie die Steuer-Identifikations-Nr der Person ein.";
        o[774] = "letter address";
        o[775] = "Briefanrede";
        o[778] = "edit address group";
        o[779] = "Adressgruppe bearbeiten";
        o[780] = "Filter table by firstname / lastname.";
        o[781] = "Adressen nach Vor-/Nachnamen durchsuchen.";
        o[782] = "select address";
        o[783] = "Adresse wählen";
        o[784] = "Enter the person's sales tax identification number.";
        o[785] = "Tragen Sie die Umsatzsteuer-Identifikations-Nr der Person ein.";
        o[786] = "notes";
        o[787] = "Notizen";
        o[798] = "cancel";
        o[799] = "abbrechen";
        o[802] = "Enter the person's economy identification number.";
        o[803] = "Tragen Sie die Wirtschafts-Identifikations-Nr der Person ein.";
        o[804] = "create bulk letter";
        o[805] = "Serienbrief erstellen";
        o[808] = "submit";
        o[809] = "übernehmen";
        o[814] = "Saving address at line {0}.";
        o[815] = "Adresse in Zeile {0} wird gespeichert.";
        o[822] = "contact";
        o[823] = "Kontakt";
        o[824] = "Import addresses from a vCard file.";
        o[825] = "Adressen aus einer vCard-Datei importieren.";
        o[834] = "general";
        o[835] = "allgemein";
        o[840] = "Dear Mr {0}";
        o[841] = "Sehr geehrter Herr {0}";
        o[842] = "Start the wizard to create a new bulk letter.";
        o[843] = "Den Assistenten zur Erstellung von Serienbriefen öffnen.";
        o[848] = "save as vCard file";
        o[849] = "als VCard speichern";
        o[856] = "Show addresses of all groups.";
        o[857] = "Die Adressen aller Gruppen anzeigen.";
        o[858] = "An address must be selected!";
        o[859] = "Eine Adresse muss ausgewählt sein!";
        o[860] = "refresh";
        o[861] = "aktualisieren";
        o[862] = "import from CSV";
        o[863] = "aus CSV importieren";
        o[864] = "character-set";
        o[865] = "Zeichensatz";
        o[872] = "add";
        o[873] = "hinzufügen";
        o[874] = "website";
        o[875] = "Webseite";
        o[876] = "Can't read bank account from IBAN!";
        o[877] = "Die Kontodaten konnten nicht aus der IBAN ermittelt werden!";
        o[880] = "Select the languages, that are spoken by the person.";
        o[881] = "Auswahl der Sprachen, die von der Person gesprochen werden.";
        o[882] = "new";
        o[883] = "neu";
        o[888] = "search by group";
        o[889] = "nach Gruppe suchen";
        o[896] = "The provided informations are incomplete!";
        o[897] = "Die Eingaben sind unvollständig!";
        o[898] = "new address";
        o[899] = "neue Adresse";
        o[900] = "longitude";
        o[901] = "Längengrad";
        o[902] = "economy ID nr";
        o[903] = "Wirtschaft-IdNr";
        o[906] = "No valid bank account was provided!";
        o[907] = "Es wurden keine gültigen Kontodaten angegeben!";
        o[910] = "Enter the institute number of the person's bank account.";
        o[911] = "Tragen Sie die Bankleitzahl des Kreditinstituts ein.";
        o[912] = "change group of address entries";
        o[913] = "Gruppe von Adresseinträgen ändern";
        o[916] = "place";
        o[917] = "Ort";
        o[922] = "Show address view in the sidebar.";
        o[923] = "Die Adressansicht in der Seitenleiste öffnen.";
        o[928] = "Enter the number of the person's bank account.";
        o[929] = "Tragen Sie die Konto-Nr der Person ein.";
        o[930] = "The bank account is not valid for the selected country!";
        o[931] = "Die Kontodaten sind nicht gültig für das gewählte Land!";
        o[934] = "ID-card type";
        o[935] = "Ausweis-Art";
        o[938] = "gender";
        o[939] = "Geschlecht";
        o[944] = "bulk letter wizard";
        o[945] = "Serienbrief-Assistent";
        o[948] = "bank account";
        o[949] = "Bankkonto";
        o[954] = "title";
        o[955] = "Titel";
        o[958] = "Filter table by address group.";
        o[959] = "Adressen nach der Adressgruppe durchsuchen.";
        o[960] = "contact languages";
        o[961] = "Kontaktsprachen";
        o[964] = "The addresses were successfully exported.";
        o[965] = "Die Adressen wurden erfolgreich exportiert.";
        o[966] = "Enter the institute name of the person's bank account.";
        o[967] = "Tragen Sie den Namen des Kreditinstituts ein.";
        o[970] = "Select a status for the address.";
        o[971] = "Wählen Sie den Status des Adresseintrages aus.";
        o[974] = "legal form";
        o[975] = "Rechtsform";
        o[990] = "vCard file";
        o[991] = "vCard-Datei";
        o[992] = "show addresses";
        o[993] = "Adressen anzeigen";
        o[996] = "identification card";
        o[997] = "Personalausweis";
        o[998] = "personal";
        o[999] = "persönlich";
        o[1000] = "Export addresses into a CSV table.";
        o[1001] = "Adressen in eine CSV-Tabelle exportieren.";
        o[1002] = "IBAN";
        o[1003] = "IBAN";
        o[1008] = "Import addresses from an external file.";
        o[1009] = "Adressen aus einer externen Quelle importieren.";
        o[1010] = "bank institute";
        o[1011] = "Konto-Institut";
        o[1012] = "account owner";
        o[1013] = "Konto-Inhaber";
        o[1014] = "Enter the issuing authority of the person's ID card.";
        o[1015] = "Ausstellende Behörde des Ausweises der Person.";
        o[1016] = "description";
        o[1017] = "Beschreibung";
        o[1020] = "search by status";
        o[1021] = "nach Status suchen";
        o[1022] = "Management of contacts within an addressbook.";
        o[1023] = "Verwaltung von Kontakten in einem Adressbuch auf Grundlage des OpenEstate-XML-Standards.";
        o[1036] = "latitude";
        o[1037] = "Breitengrad";
        o[1046] = "add group";
        o[1047] = "Gruppe hinzufügen";
        o[1050] = "Save addressbook entries to harddisk.";
        o[1051] = "Die Adressdaten exportieren.";
        o[1052] = "BIC";
        o[1053] = "BIC";
        o[1058] = "Updating selection.";
        o[1059] = "Aktualisiere das Auswahlfeld.";
        // The German list has six items against five in the English key. Key and value are not
        // paired item by item anywhere in this class.
        o[1062] = "female;women;miss;madam;ms.;ms";
        o[1063] = "weiblich;frau;fr;fr.;dame;fräulein";
        o[1064] = "ID-card issuer";
        o[1065] = "Ausweis-Aussteller";
        o[1066] = "addressbook";
        o[1067] = "Adressbuch";
        o[1068] = "bank account IBAN";
        o[1069] = "Konto-IBAN";
        o[1074] = "import addresses";
        o[1075] = "Adressen importieren";
        o[1078] = "Enter the type of the person's ID card.";
        o[1079] = "Art des Ausweises der Person.";
        o[1080] = "position";
        o[1081] = "Position";
        o[1082] = "institute";
        o[1083] = "Institut";
        o[1086] = "show address";
        o[1087] = "Adresse öffnen";
        o[1092] = "inactive";
        o[1093] = "inaktiv";
        o[1094] = "No valid IBAN was provided!";
        o[1095] = "Es wurde keine gültige IBAN angegeben!";
        o[1104] = "ID";
        o[1105] = "ID";
        o[1106] = "Hello Family {0}";
        o[1107] = "Hallo Familie {0}";
        o[1108] = "languages";
        o[1109] = "Sprachen";
        o[1116] = "street";
        o[1117] = "Straße";
        o[1118] = "nr";
        o[1119] = "Nr";
        o[1120] = "addition";
        o[1121] = "Zusatz";
        o[1122] = "Select a descriptive name for the address group.";
        o[1123] = "Tragen Sie einen passenden und möglichst kurzen Namen für die Adressgruppe ein.";
        o[1128] = "middle name";
        o[1129] = "Zweitname";
        o[1132] = "company";
        o[1133] = "Firma";
        o[1134] = "Remove the selected address group.";
        o[1135] = "Die gewählte Adressgruppe entfernen.";
        o[1136] = "Export addresses into a Excel table.";
        o[1137] = "Adressen in eine Excel-Tabelle exportieren.";
        o[1138] = "Agreement for contacting is available.";
        o[1139] = "Zustimmung zur Kontaktaufnahme liegt vor.";
        o[1142] = "contact entry modified";
        o[1143] = "Adresse bearbeitet";
        o[1150] = "Access denied!";
        o[1151] = "Zugriff verweigert!";
        o[1164] = "Close this window and save modifications.";
        o[1165] = "Das Fenster schließen und Änderungen speichern.";
        o[1178] = "ID-card nr";
        o[1179] = "Ausweis-Nr";
        // The array is assigned only after every pair is filled, and nothing here writes to it
        // afterwards, so lookups always see the complete table.
        table = o;
    }
    /**
     * Returns a new array on each call, so a caller that changes it affects no shared state. Its
     * one element is the English plural key of "{0} entry", the only entry whose value is a String
     * array.
     */
    public static final java.lang.String[] get_msgid_plural_table() {
        return new java.lang.String[] { "{0} entries" };
    }
    // Open addressing with double hashing over key/value pairs.
    public java.lang.Object lookup(java.lang.String key) {
        // Masking the sign bit keeps hash_val non-negative even when hashCode is negative, so both
        // remainders below stay in range. A null key throws NullPointerException here.
        int hash_val = key.hashCode() & 0x7fffffff;
        // The first probe is slot hash_val mod 593, doubled to land on the key half of the pair.
        // For hash_val 1000 that is slot 407, index 814.
        int idx = (hash_val % 593) << 1;
        {
            // The home slot is checked before the loop, so the step, which needs a second
            // remainder, is only computed when this slot holds a different key.
            java.lang.Object found = table[idx];
            // A null key slot means absence. Returning null lets ResourceBundle try the parent
            // bundle.
            if (found == null)
                return null;
            // The value sits directly after its key at idx + 1.
            if (key.equals(found))
                return table[idx + 1];
        }
        // The step comes from a second modulus, so keys sharing a home slot usually follow
        // different paths. It spans 1 to 591 slots, never a multiple of the prime 593, so the
        // probe can reach every slot. For hash_val 1000 the step is (409 + 1) * 2 = 820.
        int incr = ((hash_val % 591) + 1) << 1;
        // The loop has no count limit. It ends on a match or an empty slot, and because 323 slots
        // are empty and the path covers every slot, an empty one is always reached.
        for (;;) {
            // Continuing the example, 814 + 820 = 1634, which wraps to 448.
            idx += incr;
            // One subtraction is enough: idx is at most 1184 before the step and the step at most
            // 1182, so the sum stays below 2372.
            if (idx >= 1186)
                idx -= 1186;
            java.lang.Object found = table[idx];
            if (found == null)
                return null;
            if (key.equals(found))
                return table[idx + 1];
        }
    }
    /**
     * ResourceBundle.getObject and getString call this. A null result makes the inherited code
     * consult the parent bundle and throw MissingResourceException only if no bundle has the key.
     * Unwrapping the plural array below lets getString return a String for that key instead of
     * failing on the cast.
     */
    public java.lang.Object handleGetObject(java.lang.String key) throws java.util.MissingResourceException {
        java.lang.Object value = lookup(key);
        // plural entries yield their singular form
        return (value instanceof java.lang.String[] ? ((java.lang.String[]) value)[0] : value);
    }
    /**
     * Yields only this bundle's keys, including the header key, in slot order rather than the
     * order they were written. Keys of the parent bundle are not added.
     */
    public java.util.Enumeration getKeys() {
        return
            new java.util.Enumeration() {
                // idx always points at a key slot, an even index, or at 1186 once the keys are
                // used up.
                private int idx = 0;
                {
                    // Moves to the first filled slot before any call, so hasMoreElements can test
                    // idx alone.
                    while (idx < 1186 && table[idx] == null)
                        idx += 2;
                }
                // True while idx still points at a key; an empty table would leave idx at 1186 at
                // once.
                public boolean hasMoreElements() {
                    return (idx < 1186);
                }
                // Callers must check hasMoreElements first. The key is read before idx moves on,
                // so the returned key is the current one.
                public java.lang.Object nextElement() {
                    java.lang.Object key = table[idx];
                    // Steps in twos past empty slots so that idx lands only on keys, ready for the
                    // next hasMoreElements check.
                    do idx += 2; while (idx < 1186 && table[idx] == null);
                    return key;
                }
            };
    }
    /**
     * Maps a count to an index into a plural entry's String array. A count of 1 gives 0, the
     * singular; every other value, including 0 and negative counts, gives 1. For n = 0 the plural
     * form "{0} Einträge" is chosen.
     */
    public static long pluralEval(long n) {
        return (n != 1 ? 1 : 0);
    }
    /**
     * Returns the inherited parent field, the bundle that ResourceBundle consults when
     * handleGetObject returns null. It is null when no parent has been set.
     */
    public java.util.ResourceBundle getParent() {
        return parent;
    }
}
