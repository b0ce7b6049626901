/*
 * Maps English calendar-tool messages to French text for Java's ResourceBundle lookup. A static
 * initializer fills a 782-slot array in which each even slot holds an English key and the
 * following odd slot holds its translation; each key sits at the position its hash selects, and
 * null key slots are where a search stops. lookup probes that array by open addressing,
 * handleGetObject unwraps plural entries to their singular form, and getKeys walks the filled key
 * slots. pluralEval and get_msgid_plural_table give callers the French plural rule and the English
 * plural source strings. The array is written once in the static block and only read afterwards.
 */
package com.jallalio.openestate.tool.calendar.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Serves French strings through ResourceBundle's getObject/getString, which call handleGetObject
 * here and fall back to the parent bundle when it returns null.
 */
public class Messages_fr extends ResourceBundle {
  /**
   * Hash table of alternating key/value slots: a key is at an even index i and its value at i + 1,
   * so every probe index must stay even.
   */
  private static final Object[] table;
  static {
    // 782 slots form 391 key/value pairs; lookup and getKeys both hard-code 782 and 391, so
    // resizing the table means changing those constants together.
    Object[] found = new Object[782];
    // Slot 0 is the first pair; its value at slot 1 carries the catalogue header (language,
    // content type, plural rule) rather than a user-facing message.
    found[0] = "";
    found[1] = "Project-Id-Version: \nReport-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-07-29 01:41+0200\nPO-Revision-Date: 2017-06-26 12:02+0200\nLast-Translator: Jane Doe <translator@mail.example>\nLanguage-Team: French <http://i18n.example/projects/tool-1-0/calendar-addon/fr/>\nLanguage: fr\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n > 1;\nX-Generator: Weblate 2.1\n";
    // Entries are placed at the slot their key's hash probes to, which is why indices jump and the
    // gaps stay null; a key moved to another slot would no longer be found by lookup.
    found[2] = "Enter the progress of the task.";
    found[3] = "Entrez les progrès de la tâche.";
    found[6] = "Enter the latitude of the location.";
    found[7] = "Entrez la latitude de la situation.";
    found[8] = "event in a timeframe";
    found[9] = "rendez-vous dans une période";
    found[16] = "submit";
    found[17] = "soumettez";
    found[20] = "calendar entry modified";
    found[21] = "entrée de calendrier modifié";
    found[22] = "Loading calendar entry {0}.";
    found[23] = "Chargement entrée de calendrier {0} .";
    found[28] = "status";
    found[29] = "statut";
    found[34] = "remove calendar entries";
    found[35] = "supprimer des entrées de calendrier";
    found[36] = "Synchronising calendar.";
    found[37] = "Synchronisation de calendrier.";
    found[38] = "task";
    found[39] = "tâche";
    found[42] = "HTTP-Basic";
    found[43] = "HTTP-Basic";
    found[44] = "Show details about the calendar.";
    found[45] = "Voir les détails sur le calendrier.";
    found[46] = "remove entry";
    found[47] = "retirer l'entrée";
    found[52] = "medium priority";
    found[53] = "priorité moyenne";
    found[60] = "new entry";
    found[61] = "nouvelle note";
    found[64] = "Enter the longitude of the location.";
    found[65] = "Entrez la longitude de la situation.";
    found[66] = "cancelled";
    found[67] = "annulé";
    found[68] = "task on a single day";
    found[69] = "tâche sur une seule journée";
    found[72] = "completed";
    found[73] = "terminé";
    found[74] = "place";
    found[75] = "lieu";
    found[78] = "{0} calendar was synchronised.";
    // A plural entry stores a String[] as its value: element 0 is the singular form and element 1
    // the plural, chosen by pluralEval's index; both forms here carry the same text.
    found[79] = new String[]{
        "{0} calendrier a été synchronisé.",
        "{0} calendrier a été synchronisé.",
    };
    found[80] = "show entries";
    found[81] = "vue entrée";
    found[82] = "Show the calendar entries.";
    found[83] = "Voir les entrées de calendrier sélectionnés.";
    found[84] = "Add a new event to the calendar.";
    found[85] = "Ajouter un nouvel événement au calendrier.";
    found[92] = "Do you really want to delete the selected calendar entries?";
    found[93] = "Voulez-vous vraiment supprimer les entrées de calendrier sélectionnés ?";
    found[94] = "cancel";
    found[95] = "annuler";
    found[96] = "new task";
    found[97] = "nouvelle tâche";
    found[98] = "add entry";
    found[99] = "ajouter une entrée";
    found[100] = "The connection test was successful!";
    found[101] = "Le test de connexion a réussi !";
    found[106] = "Remove the selected calendar entry.";
    found[107] = "Supprimez les entrées de calendrier sélectionnés.";
    found[110] = "The connection test failed!";
    found[111] = "Le test de connexion a échoué !";
    found[114] = "select priority";
    found[115] = "sélectionner la priorité";
    found[124] = "business";
    found[125] = "affaire";
    found[128] = "The provided informations are incomplete!";
    found[129] = "Les informations fournies sont incomplètes !";
    found[134] = "edit assignment";
    found[135] = "modifier l'affectation";
    found[136] = "progress";
    found[137] = "progrès";
    found[138] = "Close this window without saving modifications.";
    found[139] = "Fermez la fenêtre sans enregistrer les modifications.";
    found[140] = "actions";
    found[141] = "des actions";
    found[142] = "Validate the entered iCal URL.";
    found[143] = "Valider l'URL iCal.";
    found[146] = "location";
    found[147] = "situation";
    found[148] = "Show calendar view in the sidebar.";
    found[149] = "Afficher vue du calendrier dans la barre latérale.";
    found[150] = "edit calendar";
    found[151] = "modifier le calendrier";
    found[152] = "Show details about the calendar entry.";
    found[153] = "Montrer plus de détails sur l'entrée d'agenda.";
    found[156] = "Show calendar in day view.";
    found[157] = "Afficher la vue du calendrier";
    found[162] = "view entry";
    found[163] = "montrer l'entrée";
    found[164] = "calendar";
    found[165] = "agenda";
    found[166] = "Submit assignment.";
    found[167] = "Accepte affectation.";
    found[168] = "end";
    found[169] = "fin";
    found[176] = "Enter your notes about the location of the calendar entry.";
    found[177] = "Entrez vos notes sur la situation de l'entrée de calendrier.";
    found[188] = "The calendar views are narrowed down to your time of work.";
    found[189] = "Les vues de l'agenda sont réduites à votre temps de travail.";
    found[192] = "Remove the selected calendar.";
    found[193] = "Retirez le calendrier sélectionné.";
    found[196] = "Further actions in the calendar addon.";
    found[197] = "Autres actions dans l'addon de calendrier.";
    found[202] = "month";
    found[203] = "mois";
    found[204] = "Select a status for the calendar entry.";
    found[205] = "Sélectionnez un statut pour l'entrée d'agenda.";
    found[206] = "Manage events and tasks in your calendars.";
    found[207] = "Gérer les rendez-vous et les tâches dans les calendriers.";
    found[210] = "Create a new calendar entry.";
    found[211] = "Créer une nouvelle entrée de calendrier.";
    found[222] = "The calendar is synchronized with an external iCal-URL.";
    found[223] = "Le calendrier est synchronisé avec un iCal-URL externe.";
    found[224] = "draft";
    found[225] = "ébauche";
    found[226] = "Show calendar entries in full-time or in the specified work period.";
    found[227] = "Voir les entrées de calendrier à temps plein ou dans la période de travail spécifié.";
    found[228] = "change group of calendar entries";
    found[229] = "changement groupe d'entrées de calendrier";
    found[232] = "at {0}";
    found[233] = "a le {0}";
    found[238] = "Open the selected entries.";
    found[239] = "Supprimez les entrées de calendrier sélectionnés.";
    found[248] = "add assignment";
    found[249] = "ajouter affectation";
    found[252] = "Management of tasks & events based on the iCal specifications.";
    found[253] = "Gestion des tâches et des rdv basés sur les spécifications iCal.";
    found[254] = "in process";
    found[255] = "en cours";
    found[258] = "Select an iCal file from your harddisk.";
    found[259] = "Sélectionnez un fichier iCal sur votre disque dur.";
    found[262] = "select calendar";
    found[263] = "sélectionnez civile";
    found[268] = "remove calendar";
    found[269] = "supprimer le calendrier";
    found[270] = "week";
    found[271] = "semaine";
    found[274] = "calendar entry added";
    found[275] = "entrée de calendrier ajouté";
    found[276] = "low priority";
    found[277] = "faible priorité";
    found[280] = "Enter the ending time of the calendar entry.";
    found[281] = "Entrez l'heure de fin de l'entrée de calendrier.";
    found[288] = "latitude";
    found[289] = "latitude";
    found[294] = "authentication";
    found[295] = "authentification";
    found[298] = "Please select, if the calendar URL is protected with a password.";
    found[299] = "Svp sélectionner, si le calendrier URL est protégé par un mot de passe.";
    found[304] = "user";
    found[305] = "utilisateur";
    found[306] = "complete day";
    found[307] = "jour complet";
    found[310] = "undefined";
    found[311] = "non spécifié";
    found[312] = "virtual calendars";
    found[313] = "Tous les calendriers";
    found[324] = "new event";
    found[325] = "nouvel événement";
    found[328] = "Enter the username, that is required to access the iCal URL.";
    found[329] = "Entrez le nom d'utilisateur, qui est nécessaire pour accéder à l'URL iCal.";
    found[330] = "no authentication";
    found[331] = "aucune authentification";
    found[332] = "Select the day of the calendar entry.";
    found[333] = "Sélectionnez le jour de l'entrée d'agenda.";
    found[338] = "task in a timeframe";
    found[339] = "tâche dans un délai";
    found[340] = "search by type";
    found[341] = "recherche par type";
    found[342] = "The calendar is synchronized with an external iCal file.";
    found[343] = "Le calendrier est synchronisé avec un fichier iCal externe.";
    found[354] = "until";
    found[355] = "jusqu'à";
    found[356] = "file";
    found[357] = "fichier";
    found[362] = "add event";
    found[363] = "ajouter un événement";
    found[364] = "event";
    found[365] = "Rendez-vous";
    found[370] = "calendar entry";
    found[371] = "entrée d'agenda";
    found[374] = "Show calendar in month view.";
    found[375] = "Afficher vue du calendrier dans la barre latérale.";
    found[376] = "daily view";
    found[377] = "Journalier";
    found[378] = "Edit calendar entry {0}.";
    found[379] = "Modifier une entrée de calendrier {0} .";
    found[380] = "Can't refresh calendar view.";
    found[381] = "Afficher la vue du calendrier";
    found[382] = "import calendar entries";
    found[383] = "des entrées de calendrier d'importation";
    found[384] = "location of the event";
    found[385] = "lieu de rdv";
    found[390] = "Add a new entry to the calendar.";
    found[391] = "Ajouter une nouvelle entrée dans le calendrier.";
    found[392] = "from external iCal URL";
    found[393] = "de l'URL externe d'iCal";
    found[408] = "new calendar entry";
    found[409] = "nouvelle entrée d'agenda";
    found[412] = "longitude";
    found[413] = "longitude";
    found[418] = "Show current day in the calendar view.";
    found[419] = "Montrer jour courant dans la vue quotidienne.";
    found[420] = "password";
    found[421] = "mot de passe";
    found[422] = "remove calendar groups";
    found[423] = "supprimer des groupes civils";
    found[424] = "options for the event";
    found[425] = "options pour le rdv";
    found[426] = "Process file:";
    found[427] = "Fichier de processus :";
    found[430] = "internal calendar";
    found[431] = "calendrier interne";
    found[432] = "Close assignment.";
    found[433] = "Fermer affectation.";
    found[436] = "Access denied!";
    found[437] = "Accès refusé !";
    found[440] = "Do you really want to remove calendar {0}?";
    found[441] = "Voulez-vous vraiment supprimer le calendrier {0} ?";
    found[448] = "Show entries of all calendars.";
    found[449] = "Voir les entrées de tous les calendriers.";
    found[452] = "Show calendar in tabular view.";
    found[453] = "Afficher la vue du calendrier";
    found[458] = "edit calendar entries";
    found[459] = "modifier les entrées de calendrier";
    found[476] = "URL";
    found[477] = "URL";
    found[480] = "edit calendar groups";
    found[481] = "modifier des groupes civils";
    found[486] = "Close this window and save modifications.";
    found[487] = "Fermez cette fenêtre et enregistrer les modifications.";
    found[492] = "tabular view";
    found[493] = "vue tabulaire";
    found[502] = "details about the task";
    found[503] = "détails sur la tâche";
    found[506] = "search by status";
    found[507] = "Recherche par statut";
    found[516] = "priority";
    found[517] = "priorité";
    found[520] = "use addon";
    found[521] = "utilisation addon";
    found[524] = "new";
    found[525] = "nouveau";
    found[528] = "Add a new calendar.";
    found[529] = "Ajouter un nouveau calendrier.";
    found[532] = "confirmed";
    found[533] = "confirmé";
    found[542] = "Enter an URL that points to an external iCal calendar.";
    found[543] = "Entrez une URL qui pointe vers un fichier de calendrier au format iCal.";
    found[544] = "Create a new entry in the calendar addon.";
    found[545] = "Créez une nouvelle entrée dans le calendrier addon.";
    found[546] = "Synchronise external calendars with the database.";
    found[547] = "Synchroniser des calendriers externes avec la base de données.";
    found[548] = "private";
    found[549] = "privé";
    found[556] = "add task";
    found[557] = "d'ajouter la tâche";
    found[558] = "group";
    found[559] = "groupe";
    found[560] = "select";
    found[561] = "sélectionez";
    found[566] = "Select a file in iCal format.";
    found[567] = "Sélectionnez un fichier au format iCal.";
    found[568] = "refresh";
    found[569] = "mettre à jour";
    found[570] = "event on a single day";
    found[571] = "toute la journée rendez-vous";
    found[572] = "tentative";
    found[573] = "provisoire";
    found[578] = "Enter the beginning of your working time.";
    found[579] = "Entrez le début de votre temps de travail.";
    found[580] = "show entry";
    found[581] = "vue entrée";
    found[582] = "select status";
    found[583] = "sélectionnez l'état";
    found[588] = "No calendars were synchronised.";
    found[589] = "Aucun calendriers ont été synchronisées.";
    found[592] = "notes about the calendar entry";
    found[593] = "Notes sur l'entrée d'agenda";
    found[594] = "Enter the beginning time of the calendar entry.";
    found[595] = "Entrez l'heure de début de l'entrée d'agenda.";
    found[596] = "source";
    found[597] = "source";
    found[598] = "Select a priority for the calendar entry.";
    found[599] = "Sélectionnez une priorité pour l'entrée d'agenda.";
    found[604] = "show calendar view";
    found[605] = "Afficher la vue du calendrier";
    found[606] = "address";
    found[607] = "adresse";
    found[608] = "Show calendar in week view.";
    found[609] = "Afficher la vue du calendrier";
    found[610] = "Process URL:";
    found[611] = "URL de processus :";
    found[612] = "type";
    found[613] = "\ufefftype";
    found[618] = "notes";
    found[619] = "remarques";
    found[630] = "Remove the selected calendar entries.";
    found[631] = "Supprimez les entrées de calendrier sélectionnés.";
    found[632] = "high priority";
    found[633] = "haute priorité";
    found[636] = "general";
    found[637] = "générales";
    found[638] = "options for the task";
    found[639] = "options pour la tâche";
    found[640] = "Enter the ending of your working time.";
    found[641] = "Entrez la fin de votre temps de travail.";
    found[650] = "description";
    found[651] = "description";
    found[652] = "Show next page in the calendar view.";
    found[653] = "Afficher lendemain dans la vue quotidienne.";
    found[654] = "title";
    found[655] = "titre";
    found[656] = "Select a group for this calendar entry.";
    found[657] = "Sélectionnez un groupe pour cette entrée de calendrier.";
    found[658] = "today";
    found[659] = "aujourd'hui";
    found[660] = "actions for the calendar entry";
    found[661] = "actions pour l'entrée d'agenda";
    found[662] = "Add a new task to the calendar.";
    found[663] = "Ajouter une nouvelle tâche dans le calendrier.";
    found[664] = "weekly view";
    found[665] = "vue hebdomadaire";
    found[666] = "synchronisation";
    found[667] = "description";
    found[668] = "local";
    found[669] = "local";
    found[678] = "day";
    found[679] = "jour";
    found[680] = "begin";
    found[681] = "début";
    found[684] = "details about the event";
    found[685] = "détails sur le rdv";
    found[688] = "add calendar";
    found[689] = "ajouter une calendrier";
    found[698] = "Enter a short description about the calendar.";
    found[699] = "Entrez une brève description sur le calendrier.";
    found[702] = "Select a descriptive name for the calendar.";
    found[703] = "Sélectionnez un nom descriptif pour le calendrier.";
    found[704] = "The calendar is stored internally into the database.";
    found[705] = "Le calendrier est stocké en interne dans la base de données.";
    found[706] = "test";
    found[707] = "test";
    found[708] = "Show previous page in the calendar view.";
    found[709] = "Afficher veille dans la vue quotidienne.";
    found[724] = "Enter the password, that is required to access the iCal URL.";
    found[725] = "Entrez le mot de passe, qui est nécessaire pour accéder à l'URL iCal.";
    found[726] = "all calendars";
    found[727] = "Tous les calendriers";
    found[732] = "Merging calendars.";
    found[733] = "Fusion des calendriers.";
    found[738] = "location of the task";
    found[739] = "lieu de la tâche";
    found[742] = "miscellaneous";
    found[743] = "divers";
    found[746] = "monthly view";
    found[747] = "vue mensuelle";
    found[750] = "needs action";
    found[751] = "besoin de l'Action";
    found[752] = "ID";
    found[753] = "ID";
    found[754] = "Do you really want to remove calendar entry {0}?";
    found[755] = "Voulez-vous vraiment supprimer une entrée de calendrier {0} ?";
    found[756] = "Remove calendar entry.";
    found[757] = "Supprimer l'entrée de calendrier.";
    found[758] = "from external iCal file";
    found[759] = "partir d'un fichier iCal externe";
    found[760] = "time of work";
    found[761] = "temps de travail";
    found[764] = "Refresh calendar view in the sidebar.";
    found[765] = "Actualiser affichage du calendrier dans la barre latérale.";
    found[768] = "Enter a title for the calendar entry.";
    found[769] = "Entrez un titre pour l'entrée d'agenda.";
    found[772] = "final";
    found[773] = "finale";
    // Published only after every slot is filled, so no lookup sees a partly built table.
    table = found;
  }
  /**
   * Lists the English plural source strings, of which there is one here, matching the key at slot
   * 78 whose value is a two-form array; a new array is built on each call, so callers may change
   * it freely.
   */
  public static final String[] get_msgid_plural_table() {
    return new String[] {
      "{0} calendars were synchronised.",
    };
  }
  /**
   * Returns the raw stored value for an English key, either a String or a String[] for plural
   * entries, or null when the key is absent. It uses double hashing: the start slot comes from
   * hash % 391 and the step from hash % 389, and probing ends only on a matching key or a null key
   * slot. A null key is not accepted, since key.hashCode() is called first.
   */
  public Object lookup(String key) {
    // Clearing the sign bit keeps the modulo results below non-negative; a hashCode of -5 becomes
    // 2147483643 instead of giving a negative index.
    int hash_val = key.hashCode() & 0x7fffffff;
    // The pair number is doubled to land on the even key slot; a hash value of 1000 gives 1000 %
    // 391 = 218, so the probe starts at slot 436.
    int idx = (hash_val % 391) << 1;
    {
      Object found = table[idx];
      // An empty home slot proves the key is absent, because any key placed later along this probe
      // chain would have taken this slot first.
      if (found == null)
        return null;
      // Comparison is by equals on the exact English text, so a key that differs only in case or
      // whitespace misses.
      if (key.equals(found))
        return table[idx + 1];
    }
    // The step is always at least one pair (2 slots) and even; for hash value 1000 it is (1000 %
    // 389 + 1) * 2 = 223 * 2 = 446.
    int incr = ((hash_val % 389) + 1) << 1;
    for (;;) {
      // Continuing the example: 436 + 446 = 882, which is at least 782, so the probe wraps to 100.
      idx += incr;
      // A single subtraction is enough: idx is at most 780 and incr at most 780, so the sum stays
      // below 1564, and subtracting the even 782 keeps idx even.
      if (idx >= 782)
        idx -= 782;
      Object found = table[idx];
      // Reaching a null key slot on the chain means the key is absent and ends the loop; otherwise
      // it keeps going until the key matches.
      if (found == null)
        return null;
      if (key.equals(found))
        return table[idx + 1];
    }
  }
  /**
   * Gives ResourceBundle a single-string view of each entry: a plural array yields its singular
   * element, and a missing key yields null, which lets ResourceBundle try the parent bundle and
   * throw MissingResourceException if none has it.
   */
  public Object handleGetObject(String key) throws MissingResourceException {
    Object value = lookup(key);
    // plural entries yield their singular form
    return (value instanceof String[] ? ((String[]) value)[0] : value);
  }
  /**
   * Enumerates the English keys of this bundle only, in table order (not alphabetical or insertion
   * order), by stepping through the even key slots and skipping null ones; keys of the parent
   * bundle are not included.
   */
  public Enumeration getKeys() {
    return
      new Enumeration() {
        // Cursor over key slots; it always points at a filled key slot or at 782 once the slots
        // are used up.
        private int idx = 0;
        {
          // The instance initializer advances past leading empty pairs so that the first
          // hasMoreElements call already reflects whether any key exists.
          while (idx < 782 && table[idx] == null)
            idx += 2;
        }
        // Valid because the cursor is only ever left on a filled key slot or at the end.
        public boolean hasMoreElements() {
          return (idx < 782);
        }
        // Captures the current key before advancing, then moves the cursor on to the next filled
        // key slot so the invariant holds for the next call.
        public Object nextElement() {
          Object key = table[idx];
          // Steps two slots at a time so that odd value slots are never returned as keys.
          do idx += 2; while (idx < 782 && table[idx] == null);
          return key;
        }
      };
  }
  /**
   * Maps a count to the index of the plural form in a String[] entry: counts 0 and 1 give 0
   * (singular) and counts of 2 or more give 1, so pluralEval(1) = 0 and pluralEval(2) = 1.
   */
  public static long pluralEval(long n) {
    return (n > 1L ? 1 : 0);
  }
  /**
   * Exposes ResourceBundle's protected parent field, which getBundle sets to the next bundle in
   * the locale fallback chain and which getObject consults when handleGetObject returns null.
   */
  public ResourceBundle getParent() {
    return parent;
  }
}
