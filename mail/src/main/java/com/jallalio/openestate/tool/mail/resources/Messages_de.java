/*
 * Supplies German translations for the mail add-on's user-interface texts through the
 * ResourceBundle API, keyed by the English text. A static initializer fills one shared array of
 * key/value pairs, placing each key at the slot an open-addressing hash scheme assigns to it.
 * lookup probes that array with double hashing, and handleGetObject, which
 * ResourceBundle.getObject calls, returns the result with plural entries cut down to their
 * singular form. pluralEval chooses between the two forms of a plural entry by count, and
 * get_msgid_plural_table lists the English plural keys. getKeys walks the same array's key slots
 * to enumerate what the bundle holds.
 */
package com.jallalio.openestate.tool.mail.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * German bundle whose values are either Strings or, for plural entries, two-element String arrays
 * holding the singular and then the plural form. It extends ResourceBundle directly and supplies
 * its own hashed lookup and key enumeration instead of a list of pairs.
 */
public class Messages_de extends ResourceBundle
{
  /**
   * Each even index holds a key and the odd index right after it holds that key's value. A null
   * key marks a slot that was never used, and lookup relies on such slots to stop probing. The
   * 1562 slots make 781 pairs. The shown methods only read the array after the static block has
   * filled it.
   */
  private static final Object[] table;
  static {
    // Entries are not stored in order: each key sits where lookup's probe sequence for its hash
    // first finds room. An entry therefore can't be moved or appended at a free index without
    // working out its probe position. Changing the size 1562 also means changing 781 and 779 in
    // lookup and re-placing every pair.
    Object[] attr = new Object[1562];
    attr[0] = "";
    // The first pair carries catalogue header metadata, not a UI string. Its Plural-Forms line
    // (two forms, plural whenever n is not 1) is the rule that pluralEval implements.
    attr[1] = "Report-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-07-29 01:41+0200\nPO-Revision-Date: 2017-06-25 05:03+0200\nLast-Translator: Translator Name <translator@mail.example>\nLanguage-Team: German <http://i18n.example/projects/tool-1-0/mail-addon/de/>\nLanguage: de\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 2.1\n";
    // The translation keeps placeholder {0}, so the same argument that names the folder in the
    // English text fills the German one.
    attr[8] = "This tab contains the messages of mail folder {0}.";
    attr[9] = "Dieser Tab stellt die Mitteilungen im Mailordner {0} dar.";
    attr[12] = "configure mail receiving";
    attr[13] = "Mailempfang konfigurieren";
    attr[14] = "drafts";
    attr[15] = "Entwürfe";
    attr[16] = "add to archive";
    attr[17] = "ins Archiv aufnehmen";
    attr[20] = "Enter a name for the mail account, that you can easily remember afterwards.";
    attr[21] = "Wählen Sie eine Bezeichnung für das Mailkonto, um dieses später leicht wieder aufzufinden.";
    attr[24] = "inbox";
    attr[25] = "Posteingang";
    attr[26] = "Connecting to mail server.";
    attr[27] = "Verbindung zum Mail-Server wird hergestellt.";
    attr[30] = "Send notification from:";
    attr[31] = "Sende Bestätigung von:";
    attr[36] = "open";
    attr[37] = "öffnen";
    attr[42] = "blind copy (BCC)";
    attr[43] = "Blindkopie (BCC)";
    attr[48] = "templates";
    attr[49] = "Vorlagen";
    attr[54] = "Use this field to specify, how new messages are preferably composed.";
    attr[55] = "Wählen Sie aus, in welcher Form neue E-Mails bevorzugt erfasst werden sollen.";
    attr[56] = "text input";
    attr[57] = "Texteingabe";
    attr[58] = "The mail account was exported successfully.";
    attr[59] = "Das Mailkonto wurde erfolgreich exportiert.";
    attr[66] = "extended settings";
    attr[67] = "erweiterte Einstellungen";
    attr[68] = "every";
    attr[69] = "alle";
    attr[70] = "Save the selected messages to harddisk.";
    attr[71] = "Die gewählten Mitteilungen auf die Festplatte speichern.";
    // Long help texts are keys like any other, so the English sentence here must match the lookup
    // string character for character, spelling and punctuation included.
    attr[80] = "The IMAP IDLE extension allows an immediate notification, if a mesage arrives at the mail server. Not every IMAP server supports this feature.";
    attr[81] = "Die Erweiterung IMAP IDLE ermöglicht eine sofortige Benachrichtigung, wenn eine neue Mail eintrifft. Nicht jeder IMAP-Server unterstützt diese Funktion.";
    attr[100] = "your name";
    attr[101] = "Ihr Name";
    attr[102] = "Save current message as file to harddisk.";
    attr[103] = "Die E-Mail als Datei abspeichern.";
    attr[104] = "seen";
    attr[105] = "gelesen";
    attr[116] = "Send the requested return receipt to the message sender.";
    attr[117] = "Die gewünschte Empfangsbestätigung an den Absender der Mitteilung senden.";
    attr[120] = "Copy the selected messages into another folder.";
    attr[121] = "Die gewählten Mitteilungen in einen anderen Ordner kopieren.";
    attr[122] = "text view";
    attr[123] = "Textansicht";
    attr[124] = "has attachments";
    attr[125] = "enthält Anhänge";
    attr[128] = "Enter the hostname / IP-address of the mail server.";
    attr[129] = "Tragen Sie Hostname / IP-Adresse des Mail-Servers ein.";
    attr[130] = "remove from archive";
    attr[131] = "aus Archiv entfernen";
    attr[134] = "Tag the selected e-mails as \"seen\".";
    attr[135] = "Die gewählten E-Mails als \"gelesen\" markieren.";
    attr[138] = "Remove the selected settings.";
    attr[139] = "Die markierten Einstellungen entfernen.";
    attr[144] = "The messages were successfully exported.";
    attr[145] = "Die Mitteilungen wurden erfolgreich exportiert.";
    attr[150] = "A mail folder with the name {0} already exists!";
    attr[151] = "Ein Mailordner mit dem Namen {0} existiert bereits!";
    attr[156] = "Forward the message.";
    attr[157] = "Die Mitteilung weiterleiten.";
    attr[160] = "only HTML";
    attr[161] = "nur HTML";
    attr[162] = "In which folder do you want to move the e-mail?";
    attr[163] = "In welchen Ordner soll die E-Mail verschoben werden?";
    attr[168] = "Edit the selected draft message.";
    attr[169] = "Die gewählte Mitteilung als Entwurf bearbeiten.";
    attr[172] = "This e-mail is used as sender address for outgoing messages.";
    attr[173] = "Dieser E-Mailadresse wird als Absender in ausgehenden E-Mails angegeben.";
    attr[178] = "Please select an e-mail folder.";
    attr[179] = "Bitte wählen Sie einen Mailordner aus.";
    attr[186] = "refresh";
    attr[187] = "aktualisieren";
    attr[188] = "Use this field to specify, how messages are received for this mail account.";
    attr[189] = "Wählen Sie aus, ob und wie ein Mailempfang mit diesem Mailkonto stattfinden soll.";
    attr[190] = "options";
    attr[191] = "Optionen";
    attr[192] = "Show e-mails in the selected folder.";
    attr[193] = "Eine Übersicht der E-Mail im gewählten Verzeichnis anzeigen.";
    attr[196] = "Import an e-mail from a file.";
    attr[197] = "Eine E-Mail aus einer Datei importieren.";
    attr[198] = "Send the current e-mail message.";
    attr[199] = "Die E-Mail verschicken.";
    attr[204] = "export";
    attr[205] = "exportieren";
    attr[210] = "receiving";
    attr[211] = "Empfang";
    attr[212] = "setup mail accounts";
    attr[213] = "Mailkonten einrichten";
    attr[216] = "Saving e-mail into mail folder.";
    attr[217] = "E-Mail wird im Mailordner gespeichert.";
    attr[224] = "Store selected message permanently into the archive.";
    attr[225] = "Die gewählte E-Mail archivieren.";
    attr[226] = "only text";
    attr[227] = "nur Text";
    attr[232] = "remove mail account";
    attr[233] = "Mailkonto entfernen";
    attr[234] = "backup";
    attr[235] = "Sicherung";
    // Placeholder {0} stays at the start of the German sentence, just as in the key.
    attr[240] = "{0} asks for a return receipt.";
    attr[241] = "{0} bittet um eine Empfangsbestätigung.";
    attr[242] = "delivery";
    attr[243] = "Versand";
    attr[248] = "Do you really want to remove the current message?";
    attr[249] = "Soll die aktuelle E-Mail wirklich entfernt werden?";
    attr[250] = "configure mail delivery";
    attr[251] = "Mailversand konfigurieren";
    attr[260] = "move";
    attr[261] = "Verschieben";
    attr[272] = "folder";
    attr[273] = "Ordner";
    attr[274] = "Enter a new name for the attachment.";
    attr[275] = "Einen neuen Namen für den Anhang eingeben.";
    attr[276] = "marked as draft";
    attr[277] = "als Entwurf markiert";
    attr[284] = "remove";
    attr[285] = "entfernen";
    attr[290] = "Enter the port-nr of the mail server.";
    attr[291] = "Tragen Sie die Port-Nr des Mail-Servers ein.";
    attr[296] = "reply";
    attr[297] = "Antworten";
    attr[300] = "my e-mails";
    attr[301] = "meine E-Mails";
    attr[302] = "reply to";
    attr[303] = "Antwort an";
    attr[306] = "save all attachments";
    attr[307] = "alle Anhänge speichern";
    attr[310] = "The message is archived.";
    attr[311] = "Die Mitteilung ist archiviert.";
    attr[324] = "select mail folder";
    attr[325] = "Mailordner wählen";
    attr[326] = "compose a new e-mail";
    attr[327] = "neue E-Mail verfassen";
    attr[328] = "attach files";
    attr[329] = "Dateien anhängen";
    attr[336] = "HTML code";
    attr[337] = "HTML-Code";
    attr[338] = "Save selected attachments to harddisk.";
    attr[339] = "Die markierten Anhänge auf der Festplatte speichern.";
    attr[342] = "In which folder do you want to copy the e-mail?";
    attr[343] = "In welchen Ordner soll die E-Mail kopiert werden?";
    attr[344] = "The message was delivered successfully.";
    attr[345] = "Die Mitteilung wurde erfolgreich versendet.";
    attr[346] = "send via {0}";
    attr[347] = "via {0} senden";
    attr[350] = "miscellaneous";
    attr[351] = "sonstiges";
    attr[354] = "mail delivery via SMTP";
    attr[355] = "Mailversand via SMTP";
    attr[360] = "Please select an e-mail template.";
    attr[361] = "Bitte wählen Sie eine Mailvorlage aus.";
    attr[364] = "Use this field to specify, how encryption is handled by the mail server.";
    attr[365] = "Verwenden Sie dieses Feld um anzugeben, ob und wie eine Verschlüsselung am Mail-Server stattfindet.";
    attr[368] = "Enable this option to protocol the mail traffic into a separate log file. This option may be helpful in case of mailing problems.";
    attr[369] = "Für eine Fehleranalyse kann es hilfreich sein, die Kommunikation mit dem Mailserver zu protokollieren.";
    attr[376] = "maximize";
    attr[377] = "Maximieren";
    attr[378] = "Select a directory for export.";
    attr[379] = "Verzeichnis zum Export wählen.";
    attr[386] = "priority";
    attr[387] = "Priorität";
    attr[390] = "Archive the selected messages into the database.";
    attr[391] = "Die gewählten Mitteilungen in der Datenbank archivieren.";
    attr[398] = "save as template";
    attr[399] = "als Vorlage speichern";
    attr[404] = "{0} mail account was imported.";
    // Plural entry: the key is the English singular, and the value is a String array with the
    // German singular at index 0 and the plural at index 1. The index matches pluralEval's result:
    // for n = 3 pluralEval gives 1, which selects the form ending in "wurden importiert".
    attr[405] = new String[]{"{0} Mailkonto wurde importiert.", "{0} Mailkonten wurden importiert."};
    attr[410] = "Edit the current e-mail.";
    attr[411] = "Die aktuelle E-Mail bearbeiten.";
    attr[412] = "unread";
    attr[413] = "ungelesen";
    attr[414] = "edit e-mail account";
    attr[415] = "Mailkonto bearbeiten";
    attr[416] = "Saving e-mail as file.";
    attr[417] = "E-Mail wird als Datei gespeichert.";
    attr[420] = "Forward the selected message.";
    attr[421] = "Die gewählte Mitteilung weiterleiten.";
    attr[424] = "The e-mail was not sent so far!";
    attr[425] = "Die E-Mail wurde noch nicht versandt!";
    attr[430] = "Can't load message!";
    attr[431] = "Mitteilung konnte nicht geladen werden!";
    attr[434] = "no mail delivery";
    attr[435] = "kein Mailversand";
    attr[442] = "save as file";
    attr[443] = "als Datei speichern";
    attr[444] = "remove folder";
    attr[445] = "Ordner entfernen";
    attr[450] = "The signature is appended to outgoing messages.";
    attr[451] = "Die Signatur wird am Ende einer neu verfassten Mitteilung automatisch eingefügt.";
    attr[456] = "Add new setting.";
    attr[457] = "Eine Einstellung hinzufügen.";
    attr[460] = "Can't establish a connection to the mail server!";
    attr[461] = "Verbindung zum Mail-Server konnte nicht hergestellt werden!";
    attr[466] = "normal";
    // The value equals the key. It is still stored so that lookup finds an entry and returns it,
    // rather than reaching an empty slot and returning null.
    attr[467] = "normal";
    attr[470] = "cancel";
    attr[471] = "abbrechen";
    attr[476] = "Message is not loaded yet.";
    attr[477] = "Mitteilung wurde noch nicht geladen.";
    attr[500] = "identity";
    attr[501] = "Identität";
    attr[504] = "Do you really want to remove the selected messages?";
    attr[505] = "Sollen die gewählten Mitteilungen wirklich entfernt werden?";
    attr[506] = "The messages are already assigned to the selected folder!";
    attr[507] = "Die Mitteilungen sind bereits im gewählten Ordner enthalten!";
    attr[510] = "rename attachnemt";
    attr[511] = "Anhang umbenennen";
    attr[512] = "trash";
    attr[513] = "Papierkorb";
    attr[516] = "The test message is delivered to the provided e-mail address.";
    attr[517] = "Die Test-Mitteilung wird zur angegebenen E-Mailadresse gesendet.";
    attr[522] = "Compose a new e-mail.";
    attr[523] = "Eine neue E-Mail verfassen.";
    attr[532] = "mail receiving via POP3";
    attr[533] = "Mailempfang via POP3";
    attr[534] = "Cange the file name of the selected attachment.";
    attr[535] = "Den markierten Anhang umbenennen.";
    attr[536] = "message";
    attr[537] = "Mitteilung";
    attr[542] = "Open the attachment with an external program.";
    attr[543] = "Den Anhang in einem externen Programm öffnen.";
    attr[544] = "move messages";
    attr[545] = "Mitteilungen verschieben";
    attr[556] = "options for mail delivery";
    attr[557] = "Optionen zum Mailversand";
    attr[558] = "automatic retrieval";
    attr[559] = "automatischer Abruf";
    attr[562] = "into file: {0}";
    attr[563] = "in Datei: {0}";
    attr[564] = "{0} wrote at {1}:";
    // The same German text "ungelesen" appears again under the key "unseen"; distinct keys occupy
    // separate slots even when their values match.
    attr[565] = "am {1} schrieb {0}:";
    attr[566] = "This e-mail is used as reply-to address for outgoing messages.";
    attr[567] = "Diese E-Mailadresse wird bei ausgehenden E-Mails als Antwortadresse übermittelt.";
    attr[578] = "edit a template";
    attr[579] = "eine Vorlage bearbeiten";
    attr[580] = "Close this window without saving modifications.";
    attr[581] = "Das Fenster schließen, ohne Änderungen zu übernehmen.";
    attr[586] = "show e-mail view";
    attr[587] = "E-Mailansicht öffnen";
    attr[592] = "The message is unseen.";
    attr[593] = "Die Mitteilung ist ungelesen.";
    attr[594] = "Enter the password for authentication at the mail server.";
    attr[595] = "Tragen Sie das Passwort zur Anmeldung am Mail-Server ein.";
    attr[600] = "Remove downloaded messages.";
    attr[601] = "Heruntergeladene Mitteilungen löschen.";
    attr[612] = "Please select a folder, where the imported e-mails shall be stored.";
    attr[613] = "Wählen Sie einen Ordner zum Import der E-Mails.";
    attr[624] = "rename folder";
    attr[625] = "Ordner umbenennen";
    attr[628] = "Management and storage of e-mails.";
    attr[629] = "Empfang und Versand von E-Mails.";
    attr[630] = "password";
    attr[631] = "Passwort";
    attr[642] = "folder options";
    attr[643] = "Ordner-Optionen";
    attr[648] = "Save all attachments to harddisk.";
    attr[649] = "Alle Anhänge auf der Festplatte speichern.";
    attr[650] = "send";
    attr[651] = "senden";
    attr[662] = "actions";
    attr[663] = "Aktionen";
    attr[666] = "remove mail accounts";
    attr[667] = "Mailkonten entfernen";
    attr[670] = "The sender of this message asks for a return receipt.";
    attr[671] = "Der Absender dieser Mitteilung bittet um eine Empfangsbestätigung.";
    attr[686] = "save attachment";
    attr[687] = "Anhang speichern";
    attr[688] = "submit";
    attr[689] = "übernehmen";
    attr[690] = "spam";
    attr[691] = "Spam";
    attr[692] = "change status";
    attr[693] = "Status ändern";
    attr[702] = "low";
    attr[703] = "niedrig";
    attr[706] = "Request mail delivery notification (MDN).";
    attr[707] = "Empfangsbestätigung anfordern (MDN).";
    attr[714] = "Further actions in the e-mail addon.";
    attr[715] = "Weitere Aktionen im Mail-Addon.";
    attr[716] = "authentication";
    attr[717] = "Authentifizierung";
    attr[724] = "Save current message.";
    attr[725] = "Die E-Mail abspeichern.";
    attr[730] = "has {0} new message in folder {1}";
    // The second plural entry keeps both placeholders {0} and {1} in each of its two forms, so
    // either form accepts the same two arguments.
    attr[731] = new String[]{"hat {0} neue Nachricht im Ordner {1}", "hat {0} neue Nachrichten im Ordner {1}"};
    attr[732] = "high";
    attr[733] = "hoch";
    attr[734] = "This account contains your downloaded personal e-mails.";
    attr[735] = "Ihre persönlichen heruntergeladen E-Mails.";
    attr[756] = "retrieve e-mails";
    attr[757] = "E-Mails abrufen";
    attr[760] = "subject";
    attr[761] = "Betreff";
    attr[766] = "Please enter a name for the e-mail folder.";
    attr[767] = "Bitte geben Sie einen Namen für den Mailordner ein.";
    attr[772] = "e-mails";
    attr[773] = "E-Mails";
    attr[778] = "archived";
    attr[779] = "archiviert";
    attr[780] = "The connection test was finished successfully.";
    attr[781] = "Der Verbindungstest wurde erfolgreich abgeschlossen.";
    attr[784] = "Enable mail account.";
    attr[785] = "Mailkonto aktivieren.";
    attr[788] = "test SMTP connection";
    attr[789] = "Mailversand via SMTP testen";
    attr[792] = "copy";
    attr[793] = "kopieren";
    attr[798] = "Save current message as template into mailbox.";
    attr[799] = "Die E-Mail als Vorlage abspeichern.";
    attr[800] = "Your input is incomplete!";
    attr[801] = "Ihre Eingaben sind unvollständig!";
    attr[802] = "The message contains attachments.";
    attr[803] = "Die Mitteilung enthält Anhänge.";
    attr[808] = "hostname";
    attr[809] = "Hostname";
    attr[810] = "The selected folder already contains the e-mail!";
    attr[811] = "Der gewählte Ordner enthält bereits die E-Mail!";
    attr[816] = "test IMAP connection";
    attr[817] = "IMAP-Verbindung testen";
    attr[824] = "no subject";
    attr[825] = "kein Betreff";
    attr[830] = "Use IMAP IDLE.";
    attr[831] = "IMAP IDLE verwenden.";
    attr[838] = "Enter the username for authentication at the mail server.";
    attr[839] = "Tragen Sie den Benutzer-Namen zur Anmeldung am Mail-Server ein.";
    attr[844] = "no mail receiving";
    attr[845] = "kein Mailempfang";
    attr[848] = "Remove the selected e-mail folder from the mailbox.";
    // The German word order moves {0} before the verb; only the placeholder text has to survive,
    // not its position.
    attr[849] = "Einen Ordner aus dem Mailkonto entfernen.";
    attr[850] = "open attachment";
    attr[851] = "Anhang öffnen";
    attr[852] = "In which folder do you want to copy the selected messages?";
    attr[853] = "In welchen Ordner sollen die gewählten Mitteilungen kopiert werden?";
    attr[856] = "Reply to the selected message.";
    attr[857] = "Die gewählte Mitteilung beantworten.";
    attr[858] = "edit a draft";
    attr[859] = "einen Entwurf bearbeiten";
    attr[868] = "Select a file for export.";
    attr[869] = "Datei zum Export wählen.";
    attr[872] = "date";
    attr[873] = "Datum";
    attr[874] = "export e-mail account";
    attr[875] = "Mailkonto exportieren";
    attr[876] = "Use this field to specify, in which intervals the mail account is checked for new messages.";
    attr[877] = "Wählen Sie aus, nach wie vielen Minuten nach neuen Mails gesucht werden soll.";
    attr[880] = "Look for new messages in the selected mail account.";
    attr[881] = "Das gewählte Mailkonto auf neue Mitteilungen prüfen.";
    attr[884] = "reply to an e-mail";
    attr[885] = "eine E-Mail beantworten";
    attr[892] = "Enable this option to request a mail delivery notification (MDN) for delivered messages.";
    attr[893] = "Wählen Sie aus, ob für versendete E-Mails bevorzugt eine Empfangsbestätigung (MDN) angefordert werden soll.";
    attr[898] = "special folder";
    attr[899] = "Spezialordner";
    attr[900] = "No mail account for mail transfer was found.";
    attr[901] = "Es wurde kein Mailkonto für einen Mailversand gefunden.";
    attr[902] = "from";
    attr[903] = "vom";
    attr[904] = "outbox";
    attr[905] = "Postausgang";
    attr[906] = "unseen";
    attr[907] = "ungelesen";
    attr[908] = "Close this window and save modifications.";
    attr[909] = "Das Fenster schließen und Änderungen speichern.";
    attr[916] = "In which folder do you want to move the selected messages?";
    attr[917] = "In welchen Ordner sollen die gewählten Mitteilungen verschoben werden?";
    attr[924] = "edit mail accounts";
    attr[925] = "Mailkonten bearbeiten";
    attr[930] = "Move e-mail to another folder.";
    attr[931] = "Die E-Mail in einen anderen Ordner verschieben.";
    attr[932] = "The provided settings are incorrect.";
    attr[933] = "Die angegebenen Einstellungen sind nicht korrekt.";
    attr[942] = "add folder";
    attr[943] = "Ordner hinzufügen";
    attr[946] = "Refresh e-mail view in the sidebar.";
    attr[947] = "Die Mailansicht aktualisieren.";
    attr[950] = "Open the selected message.";
    attr[951] = "Die gewählte Mitteilung öffnen.";
    attr[956] = "The message is marked as draft.";
    attr[957] = "Die Mitteilung ist als Entwurf markiert.";
    attr[958] = "Use this field to specify, which priority is preferably used for new messages.";
    attr[959] = "Wählen Sie aus, mit welcher Priotität neue E-Mails bevorzugt verwendet werden sollen.";
    attr[968] = "The connection test failed!";
    attr[969] = "Der Verbindungstest ist fehlgeschlagen!";
    attr[976] = "sender";
    attr[977] = "Absender";
    attr[978] = "mail receiving via IMAP";
    attr[979] = "Mailempfang via IMAP";
    attr[980] = "This name is used as sender name for outgoing messages.";
    attr[981] = "Dieser Name wird als Absender in ausgehenden E-Mails angegeben.";
    attr[992] = "title";
    attr[993] = "Titel";
    attr[994] = "Modify status of the selected messages.";
    attr[995] = "Status der gewählten Mitteilungen ändern.";
    attr[1006] = "HTML view";
    attr[1007] = "HTML-Ansicht";
    attr[1010] = "Move the selected messages into another folder.";
    attr[1011] = "Die gewählten Mitteilungen in einen anderen Ordner verschieben.";
    attr[1012] = "copy message";
    attr[1013] = "Mitteilung kopieren";
    attr[1022] = "All messages within the folder will get lost!";
    attr[1023] = "Alle im Ordner enthaltenen Mitteilungen gehen dabei verloren!";
    attr[1024] = "Remove the selected messages from the archive.";
    attr[1025] = "Die gewählten Mitteilungen aus der Archivierung entfernen.";
    attr[1026] = "Can't test connection to the mail server!";
    attr[1027] = "Die Verbindung zum Mail-Server konnte nicht getestet werden!";
    attr[1028] = "encryption";
    attr[1029] = "Verschlüsselung";
    attr[1036] = "Sending e-mail.";
    attr[1037] = "E-Mail wird gesendet.";
    attr[1048] = "signature for outgoing mails";
    attr[1049] = "Signatur für versendete E-Mails";
    attr[1058] = "Do you really want to remove mail folder {0}?";
    attr[1059] = "Soll der Mailordner {0} wirklich entfernt werden?";
    attr[1062] = "Disabled mail accounts are not used within the application.";
    attr[1063] = "Ein deaktiviertes Mailkonto wird innerhalb des Programmes nicht weiter verwendet.";
    attr[1064] = "Sending requested return receipt.";
    attr[1065] = "Angeforderte Empfangsbestätigung wird gesendet.";
    attr[1068] = "options for mail receiving";
    attr[1069] = "Optionen zum Mailempfang";
    attr[1074] = "export mail accounts";
    attr[1075] = "Mailkonten exportieren";
    attr[1086] = "copy (CC)";
    attr[1087] = "Kopie (CC)";
    attr[1090] = "minutes";
    attr[1091] = "Minuten";
    attr[1094] = "No mail server found at the provided address!";
    attr[1095] = "Unter der angegebenen Adresse wurde kein Mail-Server gefunden!";
    attr[1100] = "The message was saved to folder {0}.";
    attr[1101] = "Die Mitteilung wurde im Ordner {0} gespeichert.";
    attr[1104] = "e-mail";
    attr[1105] = "E-Mail";
    attr[1106] = "copy messages";
    attr[1107] = "Mitteilungen kopieren";
    attr[1116] = "send confirmation";
    attr[1117] = "Bestätigung senden";
    attr[1122] = "Remove the selected messages.";
    attr[1123] = "Die gewählten Mitteilungen entfernen.";
    attr[1126] = "minimize";
    attr[1127] = "Minimieren";
    attr[1136] = "name";
    attr[1137] = "Name";
    attr[1144] = "Select files for attachment.";
    attr[1145] = "Dateien als Anhang auswählen.";
    attr[1146] = "ignore";
    attr[1147] = "ignorieren";
    attr[1150] = "Loading message from database.";
    attr[1151] = "Mitteilung aus Datenbank laden.";
    attr[1156] = "Remove selected message.";
    // Like "add to archive", this key translates to "ins Archiv aufnehmen"; the two keys stay
    // separate entries with separate slots.
    attr[1157] = "Die Mitteilung aus dem gewählten Verzeichnis entfernen.";
    attr[1158] = "forward";
    attr[1159] = "Weiterleiten";
    attr[1166] = "to";
    attr[1167] = "an";
    attr[1172] = "Can't login to the mail server!";
    attr[1173] = "Anmeldung am Mail-Server ist fehlgeschlagen!";
    attr[1174] = "new shared account";
    attr[1175] = "neues Austauschkonto";
    attr[1184] = "import mail account";
    attr[1185] = "Mailkonto importieren";
    attr[1186] = "The provided informations are incomplete!";
    attr[1187] = "Die Eingaben sind unvollständig!";
    attr[1198] = "No recipient was provided for the e-mail!";
    attr[1199] = "Es wurde kein Empfänger zur E-Mail angegeben!";
    attr[1210] = "test";
    attr[1211] = "testen";
    attr[1212] = "mail account";
    attr[1213] = "Mailkonto";
    attr[1220] = "forward an e-mail";
    attr[1221] = "eine E-Mail weiterleiten";
    attr[1226] = "Edit the managed e-mail accounts.";
    attr[1227] = "Die vorhandenen E-Mailkonten bearbeiten.";
    attr[1230] = "Create a copy of the e-mail.";
    attr[1231] = "Eine Kopie der E-Mail erzeugen.";
    attr[1236] = "Compose a reply to the selected message.";
    attr[1237] = "Eine Antwort für die Mitteilung verfassen.";
    attr[1242] = "Manage mail accounts.";
    attr[1243] = "Mailkonten verwalten.";
    attr[1246] = "without priority";
    attr[1247] = "ohne Priorität";
    attr[1254] = "Import previously saved e-mail accounts.";
    attr[1255] = "Ein Mailkonto aus einer zuvor exportierten Datei importieren.";
    attr[1256] = "Enable this option to check the mail account for new messages automatically.";
    attr[1257] = "Das Mailkonto in regelmäßigen Abständen automatisch auf neue Mails prüfen.";
    attr[1262] = "save";
    attr[1263] = "speichern";
    attr[1264] = "The provided recipient is invalid.";
    attr[1265] = "Der angegebene Empfänger ist ungültig.";
    attr[1266] = "size";
    attr[1267] = "Größe";
    attr[1284] = "Look for new messages in all mail accounts.";
    attr[1285] = "Alle Mailkonten auf neue Mitteilungen prüfen.";
    attr[1290] = "Show actions for the selected message.";
    attr[1291] = "Aktionen mit der gewählten E-Mail ausführen.";
    attr[1292] = "save as draft";
    attr[1293] = "als Entwurf speichern";
    attr[1294] = "Add an attachment to the message.";
    attr[1295] = "Einen Anhang zur E-Mail hinzufügen.";
    attr[1304] = "Click this button to create a new mail account.";
    attr[1305] = "Klicken Sie auf diesen Button um ein neues Mailkonto einzurichten.";
    attr[1306] = "Save current message as draft into mailbox.";
    attr[1307] = "Die E-Mail als Entwurf abspeichern.";
    attr[1308] = "Add a new folder into the e-mail account.";
    attr[1309] = "Einen Ordner zum Mailkonto hinzufügen.";
    attr[1312] = "port nr";
    attr[1313] = "Port-Nr";
    attr[1318] = "show e-mails";
    attr[1319] = "E-Mails anzeigen";
    attr[1330] = "Use this field to specify, how messages are delivered for this mail account.";
    attr[1331] = "Wählen Sie aus, ob und wie ein Mailversand mit diesem Mailkonto stattfinden soll.";
    attr[1332] = "move message";
    attr[1333] = "Mitteilung verschieben";
    attr[1346] = "Export the selected e-mail account into a file.";
    attr[1347] = "Das gewählte Mailkonto als Datei exportieren.";
    attr[1352] = "remove attachment";
    attr[1353] = "Anhang entfernen";
    attr[1354] = "Don't send a return receipt to the message sender.";
    attr[1355] = "Keine Empfangsbestätigung an den Absender der Mitteilung senden.";
    attr[1364] = "username";
    attr[1365] = "Benutzer-Name";
    attr[1384] = "Check for new messages automatically.";
    attr[1385] = "Automatisch auf neue E-Mails prüfen.";
    attr[1390] = "Change the name of the selected e-mail folder.";
    attr[1391] = "Den Namen eines Ordners ändern.";
    attr[1394] = "Remove the selected attachments from the message.";
    attr[1395] = "Die markierten Anhänge entfernen.";
    attr[1396] = "The message has a size of {0}.";
    attr[1397] = "Die Mitteilung ist {0} groß.";
    attr[1398] = "Do you want to save the e-mail as draft before close?";
    attr[1399] = "Soll die E-Mail vor dem Schließen als Entwurf gespeichert werden?";
    attr[1406] = "Downloading message from mail server.";
    attr[1407] = "Mitteilung wird vom Mail-Server heruntergeladen.";
    attr[1410] = "protocol";
    attr[1411] = "Protokoll";
    attr[1414] = "test POP3 connection";
    attr[1415] = "Mailempfang via POP3 testen";
    attr[1418] = "new mail account";
    attr[1419] = "neues Mailkonto";
    attr[1422] = "Log mail transfer.";
    attr[1423] = "Mail-Transfer protokollieren.";
    attr[1424] = "{0} new";
    attr[1425] = "{0} neu";
    attr[1432] = "don't specify a priority";
    attr[1433] = "keine Priorität vorgeben";
    attr[1434] = "Establish a test connection to check the server settings.";
    attr[1435] = "Eine Test-Verbindung herstellen um die Server-Einstellungen zu prüfen.";
    attr[1436] = "recipient";
    attr[1437] = "Empfänger";
    // The translation puts {1} before {0}. The placeholders are indexed, so reordering them keeps
    // each argument bound to its own number.
    attr[1444] = "Tag the selected e-mails as \"unseen\".";
    attr[1445] = "Die gewählten E-Mails als \"ungelesen\" markieren.";
    attr[1452] = "Show e-mail view in the sidebar.";
    attr[1453] = "Öffnet die Mailansicht in der Seitenleiste.";
    attr[1460] = "Can't build e-mail!";
    attr[1461] = "E-Mail kann nicht erzeugt werden!";
    attr[1462] = "no special folder";
    attr[1463] = "kein Spezialordner";
    attr[1472] = "extended";
    attr[1473] = "erweitert";
    attr[1480] = "store into archive";
    attr[1481] = "ins Archiv aufnehmen";
    attr[1482] = "Save selected message as file to harddisk.";
    attr[1483] = "Die Mitteilung als Datei exportieren.";
    attr[1492] = "import e-mail";
    attr[1493] = "E-Mail importieren";
    attr[1494] = "The e-mail was saved successfully.";
    attr[1495] = "Die E-Mail wurde erfolgreich gespeichert.";
    attr[1498] = "compose e-mail";
    attr[1499] = "E-Mail verfassen";
    attr[1502] = "value";
    attr[1503] = "Wert";
    attr[1504] = "{0} total";
    attr[1505] = "{0} insgesamt";
    attr[1506] = "Use this field to specify, how authentication is handled by the mail server.";
    attr[1507] = "Verwenden Sie dieses Feld um anzugeben, ob und wie eine Anmeldung am Mail-Server stattfindet.";
    attr[1508] = "{0} attachment";
    // Third plural entry: pluralEval(1) = 0 selects "{0} Anhang", and pluralEval(2) = 1 selects
    // "{0} Anhänge".
    attr[1509] = new String[]{"{0} Anhang", "{0} Anhänge"};
    attr[1510] = "select mail template";
    attr[1511] = "Mailvorlage wählen";
    attr[1514] = "Enable this option to remove downloaded messages from the mail server.";
    attr[1515] = "Aktivieren Sie diese Option, wenn die heruntergeladenen E-Mails vom POP3-Server gelöscht werden sollen.";
    attr[1520] = "add attachment";
    attr[1521] = "neuer Anhang";
    attr[1524] = "local mail account";
    attr[1525] = "lokales Mailkonto";
    attr[1526] = "edit";
    attr[1527] = "bearbeiten";
    attr[1530] = "This account contains downloaded e-mails, that may be shared with other users.";
    attr[1531] = "Dieses Konto enthält heruntergeladene E-Mails, auf die gemeinsam mit anderen Benutzern zugegriffen werden kann.";
    attr[1532] = "use addon";
    attr[1533] = "Add-On verwenden";
    attr[1534] = "Remove selected message from the archive.";
    attr[1535] = "Die gewählte E-Mail aus dem Archiv entfernen.";
    attr[1538] = "ID";
    attr[1539] = "ID";
    attr[1554] = "Ignoring the requested return receipt.";
    attr[1555] = "Die angeforderte Empfangsbestätigung wird ignoriert.";
    // Assigning the finished local array in one step at the end of the block means the final field
    // never refers to a partly filled table.
    table = attr;
  }

  /**
   * Returns a new array on each call, holding the English plural forms of the three keys whose
   * values are String arrays, in the order those keys occur in the table (slots 404, 730 and
   * 1508). These plural strings are not stored as keys, so translations are looked up by the
   * singular key.
   */
  public static final String[] get_msgid_plural_table() {
    return new String[]{"{0} mail accounts were imported.","has {0} new messages in folder {1}","{0} attachments"};
  }

  // open addressing with double hashing over key/value pairs
  public Object lookup(final String key) {
    // Masking off the sign bit keeps the modulo results below non-negative, even for negative hash
    // codes. A null key fails right here, because calling hashCode on null throws
    // NullPointerException.
    final int hash_val = key.hashCode() & 0x7fffffff;
    // The primary slot is the pair number hash mod 781, doubled to land on a key index. For
    // example, hash_val 1000 gives 1000 % 781 = 219, so idx = 438.
    int idx = (hash_val % 781) << 1;
    { final Object found = table[idx];
      // An empty slot means no key with this hash was ever placed further along, so the search
      // ends as not found.
      if (found == null) return null;
      // Keys match only by String.equals, so differences in case or spacing produce a miss. Unlike
      // handleGetObject, this method returns plural String arrays whole.
      if (key.equals(found)) return table[idx + 1];
    }
    // The step is never zero, since it is (hash mod 779) + 1, from 1 to 779 pairs, doubled to stay
    // on even key indices. For hash_val 1000 it is (221 + 1) × 2 = 444.
    final int idx2 = ((hash_val % 779) + 1) << 1;
    // The loop exits only by one of the returns below, on an empty slot or a matching key.
    // Continuing the example from slot 438 with step 444, it visits 882, then 1326, then 1770 −
    // 1562 = 208.
    for (;;) {
      { int idx_ = idx + idx2;
        // A single subtraction is enough: idx is at most 1560 and the step at most 1558, so the
        // sum minus 1562 is at most 1556, which is still a valid, even index.
        if (idx_ >= 1562)
          idx_ -= 1562;
        idx = idx_;
      }
      { final Object found = table[idx];
        // Each probe applies the same stop rule as the primary slot: an empty slot ends the search
        // with null, and an equal key returns its value from the next index.
        if (found == null) return null;
        if (key.equals(found)) return table[idx + 1];
      }
    }
  }

  /**
   * Although the method declares MissingResourceException, it returns null when the key is absent.
   * ResourceBundle.getObject then asks the parent bundle, or throws MissingResourceException if no
   * bundle has the key.
   */
  public Object handleGetObject (final String key) throws MissingResourceException {
    final Object found = lookup(key);
    // Plural arrays are reduced to index 0, the singular. For example, "{0} attachment" yields
    // "{0} Anhang". Because of this, ResourceBundle.getString, which casts the result to String,
    // also works for plural keys.
    return (found instanceof String[] ? ((String[])found)[0] : found);
  }

  /**
   * Enumerates only the keys stored in this table, not those of any parent bundle, and yields them
   * in slot order rather than insertion order.
   */
  public Enumeration getKeys () {
    return
      new Enumeration() {
        // idx always points at a key slot; reaching 1562 means the enumeration is exhausted.
        private int idx = 0;
        { while (idx < 1562 && table[idx] == null) idx += 2; }
        public boolean hasMoreElements () {
          // True while idx rests on an occupied key slot; every step forward skips empty slots, so
          // no other check is needed.
          return (idx < 1562);
        }
        public Object nextElement () {
          // Callers must check hasMoreElements first. Once idx reaches 1562, this read throws
          // ArrayIndexOutOfBoundsException.
          final Object key = table[idx];
          // The do-while always moves at least one pair past the key just returned, then skips
          // empty pairs, so each stored key is returned once.
          do idx += 2; while (idx < 1562 && table[idx] == null);
          return key;
        }
      };
  }

  /**
   * Maps a count to an index into a plural entry's String array: 1 gives 0 (singular), and any
   * other value, including 0 and negative counts, gives 1 (plural).
   */
  public static long pluralEval (long n) {
    return (n != 1 ? 1 : 0);
  }

  /**
   * Returns the inherited parent field, which ResourceBundle links through setParent, for example
   * when getBundle builds a chain. It is null when no parent was set.
   */
  public ResourceBundle getParent () {
    return parent;
  }
}
