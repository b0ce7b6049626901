/*
 * Provides Lithuanian translations for the mail tool's interface texts as a ResourceBundle that
 * maps English message keys to Lithuanian strings. All pairs live in one static open-addressing
 * hash table of 1562 slots, filled once by the static initializer at class initialization, so
 * every lookup sees a complete table. handleGetObject and getKeys both read that table through
 * lookup or a slot walk. Three entries hold a String array of plural forms instead of a single
 * string; get_msgid_plural_table and pluralEval let callers pick the form that fits a count.
 */
package com.jallalio.openestate.tool.mail.resources;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Holds the Lithuanian variant of the mail tool's messages; the "_lt" suffix is what
 * ResourceBundle.getBundle matches against a Lithuanian locale when it resolves the base name.
 * Keys missing here fall back to the parent bundle, if one is set.
 */
public class Messages_lt extends ResourceBundle {
  /**
   * Even slots hold keys and the following odd slot holds the value, which gives 781 key/value
   * buckets. The sizes 1562, 781 and 779 in lookup and getKeys must change together with this
   * array. A null key slot marks an empty bucket and is what ends a failed search, so the table
   * must never be completely filled.
   */
  private static final java.lang.Object[] table = new java.lang.Object[1562];
  // Keys and values are stored in pairs; collisions are resolved by double hashing.
  public java.lang.Object lookup(final java.lang.String key) {
    // Masking off the sign bit keeps the modulo results below non-negative for every hashCode,
    // including Integer.MIN_VALUE, where Math.abs would stay negative; for example a hashCode of
    // -5 becomes 2147483643.
    int hash_val = key.hashCode() & 0x7fffffff;
    // Gives the first bucket in 0..780, and shifting left by one turns it into the even key slot
    // 0..1560; for example hash_val 1000 gives 1000 % 781 = 219 and idx 438.
    int idx = (hash_val % 781) << 1;
    {
      // The first probe is handled before the loop so that a key in its home bucket costs no step
      // computation.
      java.lang.Object found = table[idx];
      // A null key slot means the key is not in this table; returning null lets handleGetObject
      // report it missing, and ResourceBundle then consults the parent.
      if (found == null)
        return null;
      if (key.equals(found))
        return table[idx + 1];
    }
    // The second hash gives a step of 1..779 buckets; the +1 keeps the step from being zero, which
    // would re-probe the same slot forever, and the shift keeps the index on even key slots. For
    // hash_val 1000: 1000 % 779 = 221, plus 1 is 222, doubled is 444.
    int incr = ((hash_val % 779) + 1) << 1;
    // Ends only on a matching key or a null key slot; this terminates for absent keys because the
    // probe sequence eventually reaches an empty bucket.
    for (;;) {
      // Continuing the example: 438 becomes 882, then 1326, then 1770, which wraps to 208 on the
      // next check.
      idx += incr;
      // One subtraction always suffices: idx is at most 1560 and incr at most 1558, so the sum is
      // at most 3118 and drops to at most 1556, still a valid even key slot.
      if (idx >= 1562)
        idx -= 1562;
      java.lang.Object found = table[idx];
      if (found == null)
        return null;
      if (key.equals(found))
        return table[idx + 1];
    }
  }
  /**
   * Enumerates only the keys stored in this table, not the parent's, in slot order rather than in
   * the order the initializer wrote them; the empty-string header key in slot 0 is included.
   */
  public java.util.Enumeration getKeys() {
    return
      new java.util.Enumeration() {
        // Cursor on a key slot; a value of 1562 or more means exhausted.
        private int idx = 0;
        { while (idx < 1562 && table[idx] == null) idx += 2; }
        public boolean hasMoreElements() {
          // Because the cursor is only ever left on a non-null key slot or at 1562, being in range
          // is enough to guarantee another key.
          return (idx < 1562);
        }
        public java.lang.Object nextElement() {
          // Reads the key first, then advances in steps of two past null key slots, so the cursor
          // again rests on the next stored key or at the end.
          java.lang.Object key = table[idx];
          do idx += 2; while (idx < 1562 && table[idx] == null);
          return key;
        }
      };
  }
  /**
   * Returns the value stored for key, or null when it is absent so that ResourceBundle can try the
   * parent and, failing that, throw MissingResourceException.
   */
  public java.lang.Object handleGetObject(java.lang.String key) throws MissingResourceException {
    java.lang.Object found = lookup(key);
    // Plural entries are String arrays ordered by pluralEval's index; only element 0, the singular
    // form, is returned here so getString still yields a String. For "{0} attachment" this gives
    // "{0} priedas"; other forms need lookup plus pluralEval.
    return (found instanceof String[] ? ((String[])found)[0] : found);
  }
  /**
   * Exposes the protected parent field that ResourceBundle uses for fallback; it is null when no
   * parent has been set.
   */
  public java.util.ResourceBundle getParent() {
    return parent;
  }
  /**
   * Lists the English plural keys of the three entries stored as String arrays, in the order of
   * their singular keys at slots 404, 730 and 1508; a new array is built on each call, so a caller
   * can modify the result without affecting others.
   */
  public static final java.lang.String[] get_msgid_plural_table () {return new String[] {"{0} mail accounts were imported.","has {0} new messages in folder {1}","{0} attachments", };}
  // Selects the Lithuanian plural form index for the given count.
  public static long pluralEval (long n) {
    // Worked values: 1 and 21 give 0; 2, 4 and 22 give 1; 0, 5, 10, 11, 12 and 111 give 2, since
    // 11 and 12 fall in the excluded 10..19 range of n % 100. Negative counts keep their sign
    // under Java's %, so -1 gives 2. The result indexes the String arrays, e.g. 3 selects "{0} el.
    // pašto abonentai buvo importuoti.".
    return (n % 10 == 1 && n % 100 != 11 ? 0 : n % 10 >= 2 && (n % 100 < 10 || n % 100 >= 20) ? 1 : 2);
  }
  static {
    // Each key is written at the even slot that lookup's probe sequence reaches for it, with its
    // translation in the next slot. Changing a key string or adding one therefore means
    // recomputing its slot with the same two hashes, or lookup will not find it.
    java.lang.Object[] o = table;
    // The empty-string key sits in bucket 0 and holds catalog metadata rather than an interface
    // text.
    o[0] = "";
    // Among the metadata lines is the Plural-Forms rule with three forms, which is the expression
    // pluralEval implements and the length of every plural array below.
    o[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2015-03-15 10:57+0200\nLast-Translator: Jonas Example <translator@mail.example>\nLanguage-Team: Lithuanian <http://translations.example/projects/tool-1-0/mail-addon/lt/>\nLanguage: lt\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=3; plural=n%10==1 && n%100!=11 ? 0 : n%10>=2 && (n%100<10 || n%100>=20) ? 1 : 2;\nX-Generator: Weblate 2.1\n";
    // The numbered placeholder {0} in the key reappears in the translation, so whatever fills it
    // keeps working for the Lithuanian text.
    o[8] = "This tab contains the messages of mail folder {0}.";
    o[9] = "Šis skirtukas rodo pranešimus pašto aplanke {0}.";
    o[12] = "configure mail receiving";
    o[13] = "Konfigūruoti pašto priėmimą";
    o[14] = "drafts";
    o[15] = "Juodraštis";
    o[16] = "add to archive";
    o[17] = "Įnešti į archyvą";
    o[20] = "Enter a name for the mail account, that you can easily remember afterwards.";
    o[21] = "Įveskite pašto abonento pavadinimą, kad vėliau būtų lengviau jį rasti.";
    o[24] = "inbox";
    o[25] = "Gautieji";
    o[26] = "Connecting to mail server.";
    o[27] = "Prisijungimas prie pašto serverio bus padarytas.";
    o[30] = "Send notification from:";
    o[31] = "Patvirtinimą siųsti nuo:";
    o[36] = "open";
    o[37] = "Atidaryti";
    o[42] = "blind copy (BCC)";
    o[43] = "Nematomoji kopija (BCC)";
    o[48] = "templates";
    o[49] = "Šablonai";
    o[54] = "Use this field to specify, how new messages are preferably composed.";
    o[55] = "Pasirinkite formą, kurioje geriausia butu kurti naujus laiškus.";
    o[56] = "text input";
    o[57] = "Teksto įvestis";
    o[58] = "The mail account was exported successfully.";
    o[59] = "Pasirinktas el. pašto abonentas buvo sėkmingai eksportuotas.";
    o[66] = "extended settings";
    o[67] = "Papildomi nustatymai";
    o[68] = "every";
    o[69] = "visi";
    o[70] = "Save the selected messages to harddisk.";
    o[71] = "Išsaugoti pasirinktus pranešimus į kietąjį diską.";
    o[80] = "The IMAP IDLE extension allows an immediate notification, if a mesage arrives at the mail server. Not every IMAP server supports this feature.";
    o[81] = "IMAP IDLE praneša, kad atejo naujos žinutės. Ne kiekvienas IMAP serveris palaiko šią funkciją.";
    o[100] = "your name";
    o[101] = "Jūsų vardas";
    o[102] = "Save current message as file to harddisk.";
    o[103] = "Išsaugoti šį el. laišką kaip failą.";
    o[104] = "seen";
    o[105] = "Skaityti";
    o[116] = "Send the requested return receipt to the message sender.";
    o[117] = "Siųsti priėmimo patvirtinimą siuntėjui.";
    o[120] = "Copy the selected messages into another folder.";
    o[121] = "Kopijuoti pasirinktus pranešimus į kitą aplanką.";
    o[122] = "text view";
    o[123] = "Teksto vaizdas";
    o[124] = "has attachments";
    o[125] = "turi priedus";
    o[128] = "Enter the hostname / IP-address of the mail server.";
    o[129] = "Įveskite Hostname / IP-adresą el. pašto serverio.";
    o[130] = "remove from archive";
    o[131] = "Pašalinti iš archyvo";
    o[134] = "Tag the selected e-mails as \"seen\".";
    o[135] = "Pažymėti pasirinktus el. laiškus kaip \"skaityti\".";
    o[138] = "Remove the selected settings.";
    o[139] = "Pašalinti pasirinktus parametrus.";
    o[144] = "The messages were successfully exported.";
    o[145] = "Pranešimai eksportuoti sėkmingai.";
    o[150] = "A mail folder with the name {0} already exists!";
    o[151] = "Aplankas su pavadinimu {0} jau egzistuoja!";
    o[156] = "Forward the message.";
    o[157] = "Peradresuoti šį laišką.";
    o[160] = "only HTML";
    o[161] = "Tik HTML";
    o[162] = "In which folder do you want to move the e-mail?";
    o[163] = "Į kokį aplanką perkelti šitą el. laišką?";
    o[168] = "Edit the selected draft message.";
    o[169] = "Redaguoti pasirinktą pranešimą kaip juodraštį.";
    o[172] = "This e-mail is used as sender address for outgoing messages.";
    o[173] = "Siunčiamuose laiškuose šis el. laiško adresas bus nurodytas kaip siuntėjas.";
    o[178] = "Please select an e-mail folder.";
    o[179] = "Prašome pasirinkti laiškų aplanką.";
    o[186] = "refresh";
    o[187] = "aktualizuoti";
    o[188] = "Use this field to specify, how messages are received for this mail account.";
    o[189] = "Pasirinkite, ar ir kaip vyks pašto priėmimas  su šiuo el. pašto abonentų.";
    o[190] = "options";
    o[191] = "Nustatymai";
    o[192] = "Show e-mails in the selected folder.";
    o[193] = "Rodyti pranešimus pasirinkto aplanko.";
    o[196] = "Import an e-mail from a file.";
    o[197] = "Importuoti el. laišką iš failo.";
    o[198] = "Send the current e-mail message.";
    o[199] = "Siųsti šitą el. laišką.";
    o[204] = "export";
    o[205] = "eksportuoti";
    o[210] = "receiving";
    o[211] = "Priėmimas";
    o[212] = "setup mail accounts";
    o[213] = "Nustatyti el. pašto abonentus";
    o[216] = "Saving e-mail into mail folder.";
    o[217] = "El. laiškas bus išsaugotas pašto aplanke.";
    o[224] = "Store selected message permanently into the archive.";
    o[225] = "Išsaugoti pažymėtą el. laišką archyve.";
    o[226] = "only text";
    o[227] = "Tik tekstas";
    o[232] = "remove mail account";
    o[233] = "Pašalinti el. pašto abonentą";
    o[234] = "backup";
    o[235] = "Atsarginia kopija";
    o[240] = "{0} asks for a return receipt.";
    o[241] = "{0} prašo gavimo patvirtinimą.";
    o[242] = "delivery";
    o[243] = "Siuntimas";
    o[248] = "Do you really want to remove the current message?";
    o[249] = "Tikrai pašalinti šitą el. laišką?";
    o[250] = "configure mail delivery";
    o[251] = "Konfigūruoti pašto siuntimą";
    o[260] = "move";
    o[261] = "Pernešti";
    o[272] = "folder";
    o[273] = "Aplankas";
    o[274] = "Enter a new name for the attachment.";
    o[275] = "Įvesti naują failo vardą.";
    o[276] = "marked as draft";
    o[277] = "pažymėtas kaip projektas";
    o[284] = "remove";
    o[285] = "Pašalinti";
    o[290] = "Enter the port-nr of the mail server.";
    o[291] = "Įveskite porto-Nr el. pašto serverio.";
    o[296] = "reply";
    o[297] = "Atsakyti";
    o[302] = "reply to";
    o[303] = "Atsakymas pas";
    o[306] = "save all attachments";
    o[307] = "Išsaugoti visus priedus";
    o[310] = "The message is archived.";
    o[311] = "Pranešimas archyvuotas.";
    o[324] = "select mail folder";
    o[325] = "Pasirinkite laiškų aplanką";
    o[326] = "compose a new e-mail";
    o[327] = "Sukurti naują el. laišką";
    o[328] = "attach files";
    o[329] = "Pridėti failus";
    o[336] = "HTML code";
    o[337] = "HTML-kodas";
    o[338] = "Save selected attachments to harddisk.";
    o[339] = "Išsaugoti pažymėtus priedus diske.";
    o[342] = "In which folder do you want to copy the e-mail?";
    o[343] = "Į kokį aplanką kopijuoti šitą el. laišką?";
    o[344] = "The message was delivered successfully.";
    o[345] = "Pranešimas išsiųstas sėkmingai.";
    o[346] = "send via {0}";
    o[347] = "Siųsti per {0}";
    o[350] = "miscellaneous";
    o[351] = "Įvairūs";
    o[354] = "mail delivery via SMTP";
    o[355] = "El. laiško siuntimas per SMTP";
    o[360] = "Please select an e-mail template.";
    o[361] = "Prašome pasirinkti laiško šabloną.";
    o[364] = "Use this field to specify, how encryption is handled by the mail server.";
    o[365] = "Naudokite šį lauką norėdami nurodyti, ar ir kaip viks prisijungimo šifravimas prie el. pašto serverio.";
    o[368] = "Enable this option to protocol the mail traffic into a separate log file. This option may be helpful in case of mailing problems.";
    o[369] = "Klaidų analizej gali būti naudinga jei komunikacija su el. pašto serveriu bus užfiksota protokole.";
    o[376] = "maximize";
    o[377] = "Padidinti";
    o[378] = "Select a directory for export.";
    o[379] = "Pasirinkti eksporto direktoriją.";
    o[386] = "priority";
    o[387] = "Prioritetas";
    o[390] = "Archive the selected messages into the database.";
    o[391] = "Archyvuoti pasirinktus pranešimus duomenų bazėje.";
    o[398] = "save as template";
    o[399] = "Išsaugoti kaip šabloną";
    o[404] = "{0} mail account was imported.";
    // The value is a three-element array of forms indexed by pluralEval; getString on this key
    // returns only the first one, "{0} el. pašto abonentas buvo importuotas.".
    o[405] = new String[] {"{0} el. pašto abonentas buvo importuotas.","{0} el. pašto abonentai buvo importuoti.","{0} el. pašto abonentai buvo importuoti.", };
    o[410] = "Edit the current e-mail.";
    o[411] = "Redaguoti dabartinį el. laišką.";
    o[412] = "unread";
    o[413] = "neskaitytas";
    o[414] = "edit e-mail account";
    o[415] = "Redaguoti el. pašto abonentą";
    o[416] = "Saving e-mail as file.";
    o[417] = "El. laiškas bus išsaugotas kaip failas.";
    o[420] = "Forward the selected message.";
    o[421] = "Peradresuoti pasirinktą pranešimą.";
    o[424] = "The e-mail was not sent so far!";
    o[425] = "Šis el. laiškas dar nebuvo išsiųstas!";
    o[430] = "Can't load message!";
    o[431] = "Nepaviko atsisiųsti pranešimą!";
    o[434] = "no mail delivery";
    o[435] = "Be pašto siuntimo";
    o[442] = "save as file";
    o[443] = "Išsaugoti kaip failą";
    o[444] = "remove folder";
    o[445] = "Pašalinti aplanką";
    o[450] = "The signature is appended to outgoing messages.";
    o[451] = "Parašas bus automatiškai pridėtas naujo pranešimo pabaigoje.";
    o[456] = "Add new setting.";
    o[457] = "Pridėti parametrą.";
    o[460] = "Can't establish a connection to the mail server!";
    o[461] = "Nepavyko prisijungti prie el. pašto serverio!";
    o[466] = "normal";
    o[467] = "normaliai";
    o[470] = "cancel";
    o[471] = "nutraukti";
    o[476] = "Message is not loaded yet.";
    o[477] = "Pranešimas dar neparsisiųstas.";
    o[500] = "identity";
    o[501] = "Tapatybė";
    o[504] = "Do you really want to remove the selected messages?";
    o[505] = "Tikrai pašalinti pasirinktus pranešimus?";
    o[510] = "rename attachnemt";
    o[511] = "Pervadinti priedą";
    o[512] = "trash";
    o[513] = "Šiukšlinė";
    o[516] = "The test message is delivered to the provided e-mail address.";
    o[517] = "Bandomasis pranešimas bus išsiųstas į nurodytą el. pašto adresą.";
    o[522] = "Compose a new e-mail.";
    o[523] = "Rašyti naują laišką.";
    o[532] = "mail receiving via POP3";
    o[533] = "El. laiško priėmimas per POP3";
    o[534] = "Cange the file name of the selected attachment.";
    o[535] = "Pervadinti pasirinktą priedą.";
    o[536] = "message";
    o[537] = "Pranešimas";
    o[542] = "Open the attachment with an external program.";
    o[543] = "Atidaryti priedą su kitą programą.";
    o[544] = "move messages";
    o[545] = "Perkelti pranešimus";
    o[556] = "options for mail delivery";
    o[557] = "Nustatymai el. pašto siuntimui";
    o[558] = "automatic retrieval";
    o[559] = "Automatine paieška";
    o[562] = "into file: {0}";
    o[563] = "Faile: {0}";
    o[564] = "{0} wrote at {1}:";
    o[565] = "{1} parašė {0}:";
    o[566] = "This e-mail is used as reply-to address for outgoing messages.";
    o[567] = "Siunčiamuose laiškuose šis el. laiško adresas bus nurodytas kaip atsakymo adresas.";
    o[578] = "edit a template";
    o[579] = "Redaguoti šabloną";
    o[580] = "Close this window without saving modifications.";
    o[581] = "Uždaryti langą nepriimdami pakeitimus.";
    o[586] = "show e-mail view";
    o[587] = "Atidaryti pašto rodinį";
    o[592] = "The message is unseen.";
    o[593] = "Pranešimas neskaitytas.";
    o[594] = "Enter the password for authentication at the mail server.";
    o[595] = "Įveskite slaptažodį el. pašto serverio prisijungimui.";
    o[600] = "Remove downloaded messages.";
    o[601] = "Ištrinti parsisiųstus pranešimus.";
    o[612] = "Please select a folder, where the imported e-mails shall be stored.";
    o[613] = "Pasirinkite aplanką el. laiškų importavimui.";
    o[624] = "rename folder";
    o[625] = "Pervardyti aplanką";
    o[628] = "Management and storage of e-mails.";
    o[629] = "Siuntimas ir priėmimas el. laiškų.";
    o[630] = "password";
    o[631] = "Slaptažodis";
    o[642] = "folder options";
    o[643] = "Aplanko parinktys";
    o[648] = "Save all attachments to harddisk.";
    o[649] = "Išsaugoti visus priedus diske.";
    o[650] = "send";
    o[651] = "Siųsti";
    o[662] = "actions";
    o[663] = "Veiksmai";
    o[666] = "remove mail accounts";
    o[667] = "Pašalinti el. pašto abonentus";
    o[670] = "The sender of this message asks for a return receipt.";
    o[671] = "Šio laiško siuntėjas prašo gavimo patvirtinimą.";
    o[686] = "save attachment";
    o[687] = "Išsaugoti priedą";
    o[688] = "submit";
    o[689] = "priimti";
    o[690] = "spam";
    o[691] = "Šlamštas";
    o[692] = "change status";
    o[693] = "Pakeisti statusą";
    o[702] = "low";
    o[703] = "mažai";
    o[706] = "Request mail delivery notification (MDN).";
    o[707] = "Pareikalauti gavimo patvirtinimą (MDN).";
    o[714] = "Further actions in the e-mail addon.";
    o[715] = "Daugiau veiksmų el. pašto priede.";
    o[716] = "authentication";
    o[717] = "Autentifikavimas";
    o[724] = "Save current message.";
    o[725] = "Išsaugoti šį el. laišką.";
    o[730] = "has {0} new message in folder {1}";
    // The count fills {0} and the folder fills {1}; pluralEval(1) gives 0 and selects the singular
    // "naujas pranešimas", while pluralEval(7) gives 1 and selects "nauji pranešimai".
    o[731] = new String[] {"yra {0} naujas pranešimas aplanke {1}","yra {0} nauji pranešimai aplanke {1}","yra {0} nauji pranešimai aplanke {1}", };
    o[732] = "high";
    o[733] = "aukštai";
    o[734] = "This account contains your downloaded personal e-mails.";
    o[735] = "Jūsų asmeniniai parsisiųsti laiškai.";
    o[756] = "retrieve e-mails";
    o[757] = "Gauti el. laiškus";
    o[760] = "subject";
    o[761] = "Tema";
    o[766] = "Please enter a name for the e-mail folder.";
    o[767] = "Įveskite aplanko pavadinimą.";
    o[772] = "e-mails";
    o[773] = "El. laiškai";
    o[778] = "archived";
    o[779] = "archyvuotas";
    o[780] = "The connection test was finished successfully.";
    o[781] = "Prisijungimo testas buvo sėkmingas.";
    o[784] = "Enable mail account.";
    o[785] = "Aktyvinti el. pašto abonentą.";
    o[788] = "test SMTP connection";
    o[789] = "Tikrinti el. laiško siuntimą per SMTP";
    o[792] = "copy";
    o[793] = "kopijoti";
    o[798] = "Save current message as template into mailbox.";
    o[799] = "Išsaugoti šį el. laišką kaip šabloną.";
    o[800] = "Your input is incomplete!";
    o[801] = "Jūsų įrašai yra neišsamūs!";
    o[802] = "The message contains attachments.";
    o[803] = "Pranešimas turi priedus.";
    o[808] = "hostname";
    o[809] = "Serverio vardas / Hostname";
    o[810] = "The selected folder already contains the e-mail!";
    o[811] = "Šitoje aplankoje jau yra šitas laiškas!";
    o[816] = "test IMAP connection";
    o[817] = "Tikrinti IMAP-prisijungimą";
    o[824] = "no subject";
    o[825] = "Temos nėra";
    o[830] = "Use IMAP IDLE.";
    o[831] = "Naudoti IMAP IDLE.";
    o[838] = "Enter the username for authentication at the mail server.";
    o[839] = "Įveskite vartotojo vardą el. pašto serverio prisijungimui.";
    o[844] = "no mail receiving";
    o[845] = "Nėra laiškų priėmimo";
    o[848] = "Remove the selected e-mail folder from the mailbox.";
    o[849] = "Pašalinti aplanką iš el. pašto abonemento.";
    o[850] = "open attachment";
    o[851] = "Atidaryti priedą";
    o[852] = "In which folder do you want to copy the selected messages?";
    o[853] = "Į kokį aplanką kopijuoti pasirinktus pranešimus?";
    o[856] = "Reply to the selected message.";
    o[857] = "Atsakyti į pasirinktą pranešimą.";
    o[858] = "edit a draft";
    o[859] = "Redaguoti nebaigtą el. laišką (draft)";
    o[868] = "Select a file for export.";
    o[869] = "Pasirinkti failą eksportavimui.";
    o[872] = "date";
    o[873] = "Data";
    o[874] = "export e-mail account";
    o[875] = "Eksportuoti el. pašto abonentą";
    o[876] = "Use this field to specify, in which intervals the mail account is checked for new messages.";
    o[877] = "Pasirinkite po kiek minučių automatiškai tikrinti ar nėra naujų laiškų.";
    o[880] = "Look for new messages in the selected mail account.";
    o[881] = "Patikrinti pasirinktą abonentą, ar yra naujų pranešimų.";
    o[884] = "reply to an e-mail";
    o[885] = "Atsakyti į el. laišką";
    o[892] = "Enable this option to request a mail delivery notification (MDN) for delivered messages.";
    o[893] = "Pasirinkite, ar reikalauti gavimo patvirtinimą (MDN).";
    o[898] = "special folder";
    o[899] = "Specialus aplankas";
    o[900] = "No mail account for mail transfer was found.";
    o[901] = "Nepavyko rasti pašto abonentą pašto siuntimui.";
    o[902] = "from";
    o[903] = "nuo";
    o[904] = "outbox";
    o[905] = "Siunčiamieji";
    o[906] = "unseen";
    o[907] = "Neskaityti";
    o[908] = "Close this window and save modifications.";
    o[909] = "Priimti pakeitimus ir uždaryti langą.";
    o[916] = "In which folder do you want to move the selected messages?";
    o[917] = "Į kokį aplanką perkelti pasirinktus pranešimus?";
    o[924] = "edit mail accounts";
    o[925] = "Redaguoti el. pašto abonentus";
    o[930] = "Move e-mail to another folder.";
    o[931] = "Perkelti šį el. laišką į kitą aplanką.";
    o[932] = "The provided settings are incorrect.";
    o[933] = "Nurodyti parametrai yra neteisingi.";
    o[942] = "add folder";
    o[943] = "Pridėti aplanką";
    o[946] = "Refresh e-mail view in the sidebar.";
    o[947] = "Atnaujinti pašto rodinį.";
    o[950] = "Open the selected message.";
    o[951] = "Atidaryti pasirinktą pranešimą.";
    o[956] = "The message is marked as draft.";
    o[957] = "Pranešimas pažymėtas kaip nebaigtas (draft).";
    o[958] = "Use this field to specify, which priority is preferably used for new messages.";
    o[959] = "Pasirinkite, su kokiu prioritetu geriausia butu kurti naujus laiškus.";
    o[968] = "The connection test failed!";
    o[969] = "Prisijungimo testas nepavyko!";
    o[976] = "sender";
    o[977] = "Siuntėjas";
    o[978] = "mail receiving via IMAP";
    o[979] = "Priėmimas per IMAP";
    o[980] = "This name is used as sender name for outgoing messages.";
    o[981] = "Siunčiamuose laiškuose šis vardas bus nurodytas kaip siuntėjas.";
    o[992] = "title";
    o[993] = "Pavadinimas";
    o[994] = "Modify status of the selected messages.";
    o[995] = "Pakeisti statusą pasirinkto pranešimo.";
    o[1006] = "HTML view";
    o[1007] = "HTML-vaizdas";
    o[1010] = "Move the selected messages into another folder.";
    o[1011] = "Perkelti pasirinktus pranešimus į kitą aplanką.";
    o[1012] = "copy message";
    o[1013] = "Kopijuoti pranešimą";
    o[1022] = "All messages within the folder will get lost!";
    o[1023] = "Visi laiškai šitame aplanke bus  ištrinti!";
    o[1024] = "Remove the selected messages from the archive.";
    o[1025] = "Pašalinti pasirinktus pranešimus iš archyvo.";
    o[1026] = "Can't test connection to the mail server!";
    o[1027] = "Nepavyko patikrinti prisijungimą prie el. pašto serverio!";
    o[1028] = "encryption";
    o[1029] = "Šifravimas";
    o[1036] = "Sending e-mail.";
    o[1037] = "El. laiškas bus nusiųstas.";
    o[1048] = "signature for outgoing mails";
    o[1049] = "El. pašto parašas (signatur)";
    o[1058] = "Do you really want to remove mail folder {0}?";
    o[1059] = "Tikrai pašalinti el. pašto aplanką {0}?";
    o[1062] = "Disabled mail accounts are not used within the application.";
    o[1063] = "Deaktivuotas pašto abonentas ne bus naudojamas programoje.";
    o[1064] = "Sending requested return receipt.";
    o[1065] = "Gavimo patvirtinimas bus išsiųstas.";
    o[1068] = "options for mail receiving";
    o[1069] = "Nustatymai pašto priėmimui";
    o[1074] = "export mail accounts";
    o[1075] = "Eksportuoti el. pašto abonentus";
    o[1086] = "copy (CC)";
    o[1087] = "Kopija (CC)";
    o[1090] = "minutes";
    o[1091] = "Minutės";
    o[1094] = "No mail server found at the provided address!";
    o[1095] = "Nurodytu adresu nepavyko rasti el. pašto serverį!";
    o[1100] = "The message was saved to folder {0}.";
    o[1101] = "Laiškas buvo išsaugotas pašto aplanke {0}.";
    o[1104] = "e-mail";
    o[1105] = "El. laiškas";
    o[1106] = "copy messages";
    o[1107] = "Kopijuoti pranešimus";
    o[1116] = "send confirmation";
    o[1117] = "Siųsti patvirtinimą";
    o[1122] = "Remove the selected messages.";
    o[1123] = "Pašalinti pasirinktus pranešimus.";
    o[1126] = "minimize";
    o[1127] = "Sumažinti";
    o[1136] = "name";
    o[1137] = "Pavadinimas";
    o[1144] = "Select files for attachment.";
    o[1145] = "Pasirinkti failus kaip priedą.";
    o[1146] = "ignore";
    o[1147] = "Ignoruoti";
    o[1150] = "Loading message from database.";
    o[1151] = "Atsisiųsti pranešimą iš duomenų bazės.";
    o[1156] = "Remove selected message.";
    o[1157] = "Pašalinti šį el. laišką įš aplankos.";
    o[1158] = "forward";
    o[1159] = "Peradresuoti";
    o[1166] = "to";
    o[1167] = "pas";
    o[1172] = "Can't login to the mail server!";
    o[1173] = "Registracija prie el. pašto serverio nepavyko!";
    o[1174] = "new shared account";
    o[1175] = "Naujas bendras abonentas";
    o[1184] = "import mail account";
    o[1185] = "Importuoti el. pašto abonentą";
    o[1186] = "The messages are already assigned to the selected folder!";
    o[1187] = "Pranešimai jau randasi pasirinktame aplanke!";
    o[1198] = "No recipient was provided for the e-mail!";
    o[1199] = "Nenurodytas el. laiško gavėjas!";
    o[1210] = "test";
    o[1211] = "tikrinti";
    o[1212] = "mail account";
    o[1213] = "El. pašto abonentas";
    o[1220] = "forward an e-mail";
    o[1221] = "Peradresuoti el. laišką";
    o[1226] = "Edit the managed e-mail accounts.";
    o[1227] = "Redaguoti esamus el. pašto abonentus.";
    o[1230] = "Create a copy of the e-mail.";
    o[1231] = "Padaryti el. laiško kopiją.";
    o[1236] = "Compose a reply to the selected message.";
    o[1237] = "Parašyti atsakymą į šį pranešimą.";
    o[1242] = "Manage mail accounts.";
    o[1243] = "Valdyti el. pašto abonentus.";
    o[1246] = "without priority";
    o[1247] = "Be prioriteto";
    o[1254] = "Import previously saved e-mail accounts.";
    o[1255] = "Importuoti el. pašto abonentą iš failo.";
    o[1256] = "Enable this option to check the mail account for new messages automatically.";
    o[1257] = "Automatiškai tikrinti reguliariais intervalais ar nėra naujų laiškų.";
    o[1262] = "save";
    o[1263] = "išsaugoti";
    o[1264] = "The provided recipient is invalid.";
    o[1265] = "Nurodytas gavėjas yra neteisingas.";
    o[1266] = "size";
    o[1267] = "Dydis";
    o[1284] = "Look for new messages in all mail accounts.";
    o[1285] = "Patikrinti visus abonentus, ar yra naujų pranešimų.";
    o[1290] = "Show actions for the selected message.";
    o[1291] = "Atlikti tam tikrus veiksmus su pasirinktu el. laišku.";
    o[1292] = "save as draft";
    o[1293] = "Išsaugoti į juodraštį";
    o[1294] = "Add an attachment to the message.";
    o[1295] = "Pridėti priedą prie el. laiško.";
    o[1304] = "Click this button to create a new mail account.";
    o[1305] = "Bakstelėkite šį mygtuką norėdami sukurti naują el. pašto abonentą.";
    o[1306] = "Save current message as draft into mailbox.";
    o[1307] = "Išsaugoti šį el. laišką į juodraštį.";
    o[1308] = "Add a new folder into the e-mail account.";
    o[1309] = "Pridėti aplanką prie el. pašto abonemento.";
    // The translation swaps the placeholders, so {1} appears first; arguments stay bound by their
    // numbers, not by their position in the sentence.
    o[1312] = "port nr";
    o[1313] = "Porto-Nr";
    o[1318] = "show e-mails";
    o[1319] = "Rodyti pranešimus";
    o[1330] = "Use this field to specify, how messages are delivered for this mail account.";
    o[1331] = "Pasirinkite ar ir kaip vyks pašto siuntimas per šį el. pašto abonementą.";
    o[1332] = "move message";
    o[1333] = "Perkelti pranešimą";
    o[1346] = "Export the selected e-mail account into a file.";
    o[1347] = "Eksportuoti pasirinktą el. pašto abonentą kaip failą.";
    o[1352] = "remove attachment";
    o[1353] = "Pašalinti priedą";
    o[1354] = "Don't send a return receipt to the message sender.";
    o[1355] = "Nesiųsti priėmimo patvirtinimą siuntėjui.";
    o[1364] = "username";
    o[1365] = "Vartotojo vardas";
    o[1384] = "Check for new messages automatically.";
    o[1385] = "Automatiškai tikrinti ar nėra naujų laiškų.";
    o[1390] = "Change the name of the selected e-mail folder.";
    o[1391] = "Pakeisti aplanko pavadinimą.";
    o[1394] = "Remove the selected attachments from the message.";
    o[1395] = "Pašalinti pasirinktus priedus.";
    o[1396] = "The message has a size of {0}.";
    o[1397] = "Pranešimo dydis yra {0}.";
    o[1398] = "Do you want to save the e-mail as draft before close?";
    o[1399] = "Išsaugoti prieš uždarant šitą el. laišką juodraštyje?";
    o[1406] = "Downloading message from mail server.";
    o[1407] = "Pranešimas bus atsiųstas iš duomenų bazės.";
    o[1410] = "protocol";
    o[1411] = "Protokolas";
    o[1414] = "test POP3 connection";
    o[1415] = "Tikrinti el. laiško priėmimą per POP3";
    o[1418] = "new mail account";
    o[1419] = "Naujas el. pašto abonentas";
    o[1422] = "Log mail transfer.";
    o[1423] = "Registruoti el.pašto perdavimą.";
    o[1424] = "{0} new";
    o[1425] = "{0} naujas";
    o[1432] = "don't specify a priority";
    o[1433] = "Prioritetą nenurodyti";
    o[1434] = "Establish a test connection to check the server settings.";
    o[1435] = "Padaryti prisijungimą, kad patikrinti serverio nustatymus.";
    o[1436] = "recipient";
    o[1437] = "Gavėjas";
    o[1444] = "Tag the selected e-mails as \"unseen\".";
    o[1445] = "Pažymėti pasirinktus el. laiškus kaip \"neskaityti\".";
    o[1452] = "Show e-mail view in the sidebar.";
    o[1453] = "Atidaryti pašto rodinį šoninėje juostoje.";
    o[1460] = "Can't build e-mail!";
    o[1461] = "Neišeina sukurti el. laišką!";
    o[1462] = "no special folder";
    o[1463] = "Nespecialus aplankas";
    o[1472] = "extended";
    o[1473] = "išplėstai";
    o[1480] = "store into archive";
    o[1481] = "Įrašyti į archyvą";
    o[1482] = "Save selected message as file to harddisk.";
    o[1483] = "Eksportuoti laišką. kaip failą.";
    o[1492] = "import e-mail";
    o[1493] = "Importuoti el. laišką";
    o[1494] = "The e-mail was saved successfully.";
    o[1495] = "El. laiškas išsaugotas sėkmingai.";
    o[1498] = "compose e-mail";
    o[1499] = "Rašyti laišką";
    o[1502] = "value";
    o[1503] = "Vertė";
    o[1504] = "{0} total";
    o[1505] = "{0} iš viso";
    o[1506] = "Use this field to specify, how authentication is handled by the mail server.";
    o[1507] = "Naudokite šį lauką norėdami nurodyti, ar ir kaip viks prisijungimas prie el. pašto serverio.";
    o[1508] = "{0} attachment";
    // With a count of 5, pluralEval returns 2 and selects "{0} priedai"; with 21 it returns 0 and
    // selects "{0} priedas".
    o[1509] = new String[] {"{0} priedas","{0} priedai","{0} priedai", };
    o[1510] = "select mail template";
    o[1511] = "Pasirinkite laiško šabloną";
    o[1514] = "Enable this option to remove downloaded messages from the mail server.";
    o[1515] = "Įjunkite šią parinktį, kad ištrinti parsisiųstus pranešimus iš POP3 serverio.";
    o[1520] = "add attachment";
    o[1521] = "Naujas priedas";
    o[1524] = "local mail account";
    o[1525] = "Lokalinis el. paštas";
    o[1526] = "edit";
    o[1527] = "redaguoti";
    o[1530] = "This account contains downloaded e-mails, that may be shared with other users.";
    o[1531] = "Šitame abonente yra bendri laiškai, kurie matomi ir kitais vartotojais.";
    o[1532] = "use addon";
    o[1533] = "Naudoti Add-On";
    o[1534] = "Remove selected message from the archive.";
    o[1535] = "Pašalinti pažymėtą el. laišką iš archyvo.";
    // Key and translation are identical; lookup still returns the stored value instead of treating
    // the key as untranslated.
    o[1538] = "ID";
    o[1539] = "ID";
    o[1554] = "Ignoring the requested return receipt.";
    // Key slots after this last pair up to 1560 stay null, so getKeys' cursor moves past them to
    // 1562 and the enumeration ends.
    o[1555] = "Gavimo patvirtinimas bus ignoruotas.";
  }
}
