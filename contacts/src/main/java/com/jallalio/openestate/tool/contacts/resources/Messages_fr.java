/*
 * Supplies French UI texts for the contacts tool as a Java ResourceBundle, keyed by the English
 * source text. A static initializer fills one shared open-addressing hash table. Each even slot
 * holds an English key, and the odd slot after it holds the translation: a plain String, or a
 * String array for entries with plural forms. lookup finds a key by double hashing over that
 * table, handleGetObject builds on it to answer ResourceBundle.getObject and getString calls, and
 * getKeys walks the same table. pluralEval and get_msgid_plural_table describe how a count chooses
 * among plural forms.
 */
package com.jallalio.openestate.tool.contacts.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its _fr suffix for French locales. Apart from the
 * inherited parent link, instances carry no state of their own, because every method reads the
 * static table.
 */
public class Messages_fr extends ResourceBundle {
    /**
     * Shared by all instances and written only inside the static initializer. lookup and getKeys
     * rely on its layout of 593 key/value pairs: the key at an even index, the value at the next
     * odd index, and null marking an empty slot.
     */
    private static final Object[] table;
    static {
        // 1186 is 593 slots times two, and 593 is the primary modulus in lookup. The array length,
        // the loop bounds in lookup and getKeys, and both hash constants must change together, or
        // probes will miss entries or run outside the array.
        Object[] o = new Object[1186];
        o[0] = "";
        // Holds catalog header lines such as language, content type and the plural rule, stored as
        // an ordinary value. The plural rule stated there is the one pluralEval implements.
        o[1] = "Project-Id-Version: \nReport-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-07-29 01:41+0200\nPO-Revision-Date: 2017-06-26 12:05+0200\nLast-Translator: Alex Martin <translator@mail.example>\nLanguage-Team: French <http://i18n.example/projects/tool-1-0/contacts-addon/fr/>\nLanguage: fr\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n > 1;\nX-Generator: Weblate 2.1\n";
        // Each key sits at the first empty slot its own probe sequence reached when the table was
        // laid out, so its index follows from the key's hashCode. Moving an entry to another index
        // makes lookup stop at an empty or foreign slot and return null for it.
        o[8] = "Enter the owner of the person's bank account.";
        o[9] = "Entrez le nom du propriétaire du compte bancaire.";
        // {0} is a positional placeholder that callers fill with an argument, so each translation
        // keeps the same placeholder for the value still to appear.
        o[18] = "Hello Mr {0}";
        o[19] = "Bonjour M. {0}";
        o[20] = "address group";
        o[21] = "groupe d'adresses";
        o[24] = "new entry";
        o[25] = "nouvelle note";
        o[28] = "Enter the number of the person's ID card.";
        o[29] = "Entrez le numéro de la carte d'identité de la personne.";
        o[30] = "Show details about the addressbook entry.";
        o[31] = "Montrer détails de l'entrée de carnet d'adresses.";
        o[32] = "select status";
        o[33] = "sélectionnez l'état";
        o[36] = "private";
        o[37] = "privé";
        o[42] = "account nr";
        o[43] = "compte n°";
        o[44] = "edit address entries";
        o[45] = "modifier des entrées d'adresses";
        o[48] = "remove group";
        o[49] = "supprimer le groupe";
        o[50] = "status";
        o[51] = "statut";
        o[52] = "Filter table by company name.";
        o[53] = "Filtrez le tableau par nom de société.";
        o[54] = "Saving address.";
        o[55] = "Enregistrement d'adresse.";
        o[56] = "Searching for address groups.";
        o[57] = "Recherche de groupes d'adresses.";
        o[64] = "bank account BIC";
        o[65] = "BIC compte bancaire";
        o[66] = "Add a new addressbook entry.";
        o[67] = "Ajouter une nouvelle entrée de carnet d'adresses.";
        o[68] = "remove";
        o[69] = "supprimer";
        o[72] = "The address was saved.";
        o[73] = "L'adresse a été enregistrée.";
        o[82] = "Create a new addressbook entry.";
        o[83] = "Créer une nouvelle entrée de carnet d'adresses.";
        o[86] = "recipients of the bulk letter";
        o[87] = "destinataires de la lettre en vrac";
        o[88] = "person";
        o[89] = "personne";
        o[92] = "Save the selected addresses to harddisk.";
        o[93] = "Enregistrer les adresses sélectionnées au disque dur.";
        o[94] = "Dear Ms {0}";
        o[95] = "Chère Mme {0}";
        o[96] = "Remove the selected recipients from the bulk letter.";
        o[97] = "Retirez les destinataires sélectionnés de la lettre en vrac.";
        o[98] = "postcode";
        o[99] = "code postal";
        o[100] = "phone";
        o[101] = "téléphone";
        o[104] = "full name";
        o[105] = "nom et prénom";
        o[110] = "Filter table by address number.";
        o[111] = "Filtrez l'onglet par numéro d'adresse.";
        o[118] = "mobile";
        o[119] = "portable";
        o[120] = "Filter table by street / city / postcode.";
        o[121] = "Filtrez l'onglet par rue / ville / code postal.";
        o[122] = "branch";
        o[123] = "profession";
        o[130] = "Enter the person's tax number.";
        o[131] = "Entrez le numéro d'impôt de la personne.";
        o[132] = "add address group";
        o[133] = "Ajouter un groupe d'adresses";
        o[134] = "e-mail";
        o[135] = "e-mail";
        o[136] = "Create a new entry in the addressbook addon.";
        o[137] = "Créer une nouvelle entrée dans le carnet d'adresses.";
        o[142] = "Can't create IBAN for the selected country!";
        o[143] = "Impossible de créer le IBAN pour le pays sélectionné !";
        o[144] = "Filter table by address ID.";
        o[145] = "Filtrez l'onglet par l'ID d'adresse.";
        o[150] = "remove address entries";
        o[151] = "supprimer les entrées d'adresse";
        o[154] = "Filter table by address status.";
        o[155] = "Filtrez la table en état de l'adresse.";
        o[164] = "remove address groups";
        o[165] = "supprimer des groupes d'adresses";
        o[168] = "all address groups";
        o[169] = "tous les groupes d'adresses";
        o[174] = "addresses";
        o[175] = "adresses";
        o[176] = "Can't load address groups!";
        o[177] = "Impossible de charger des groupes d'adresses !";
        o[180] = "bank code nr";
        o[181] = "Code banque n°";
        o[188] = "bank account owner";
        o[189] = "propriétaire du compte bancaire";
        o[190] = "{0} entry";
        // Plural entries store a String array ordered by pluralEval's result: index 0 for zero or
        // one item, index 1 for more. handleGetObject returns only index 0, here "{0} entrée".
        o[191] = new String[] {"{0} entrée", "{0} entrées"};
        o[200] = "Create account data from IBAN.";
        o[201] = "Créer des données de compte d'IBAN.";
        o[202] = "Please select a vCard file for import.";
        o[203] = "S'il vous plaît sélectionner un fichier vCard pour importer.";
        o[212] = "Dear Family {0}";
        o[213] = "Chère Famille {0}";
        o[220] = "Export addresses into a vCard file.";
        o[221] = "Exporter les adresses dans un fichier vCard.";
        o[224] = "street nr";
        o[225] = "rue n°";
        o[228] = "import from {0}";
        o[229] = "importation de {0}";
        o[230] = "Filter table by phone / fax / e-mail.";
        o[231] = "Filtrez le tableau par téléphone / fax / e-mail.";
        o[232] = "Therefore the address was saved without a number.";
        o[233] = "L'adresse modifiée a été enregistré sans n°.";
        o[238] = "bank nr";
        o[239] = "N° du banque";
        o[240] = "notes about the address";
        o[241] = "Notes sur l'adresse";
        o[242] = "my addresses";
        o[243] = "mes adresses";
        o[244] = "Select type of bulk letter.";
        o[245] = "Sélectionnez le type de lettre de vrac.";
        o[250] = "Do you really want to remove address group {0}?";
        o[251] = "Voulez-vous vraiment supprimer l'adresse groupe {0} ?";
        o[254] = "address";
        o[255] = "adresse";
        o[256] = "CSV table";
        o[257] = "Tableau CSV";
        o[258] = "Show a table of addressbook entries.";
        o[259] = "Afficher un tableau d'entrées du carnet d'adresses.";
        o[260] = "name";
        o[261] = "nom";
        o[266] = "This address group stores addresses, that have been imported earlier.";
        o[267] = "Ce groupe d'adresses stocke les adresses, qui ont été importés précédemment.";
        o[268] = "citizenship";
        o[269] = "nationalité";
        o[276] = "Creating address group.";
        o[277] = "Créer un groupe d'adresses.";
        o[282] = "Loading address {0}.";
        o[283] = "Adresse {0} est chargé.";
        o[288] = "office";
        o[289] = "bureau";
        o[292] = "address nr";
        o[293] = "adresse n°";
        o[294] = "remove address";
        o[295] = "supprimer l'adresse";
        o[300] = "Select an address group.";
        o[301] = "Choisissez un groupe d'adresses.";
        o[302] = "region";
        o[303] = "région";
        o[304] = "street-nr";
        o[305] = "Rue nr";
        o[308] = "This tab contains a table of your addressbook entries.";
        o[309] = "Cet onglet contient une table avec des entrées du carnet d'adresses.";
        o[316] = "Enter a unique number for the address.";
        o[317] = "Entrez un numéro unique pour l'adresse.";
        o[322] = "Refresh contacts view in the sidebar.";
        o[323] = "Rafraichir contacts dans la barre latérale.";
        o[328] = "Where do you want to save the exported file?";
        o[329] = "Où voulez-vous enregistrer le fichier exporté ?";
        o[332] = "edit group";
        o[333] = "modifier le groupe";
        o[346] = "Enter the person's citizenship.";
        o[347] = "Entrez la nationalité de la personne.";
        o[348] = "bank account nr";
        o[349] = "N° de compte bancaire";
        o[352] = "Enter the person's day of birth.";
        o[353] = "Date de naissance.";
        o[354] = "Close this window and cancel bulk letter creation.";
        o[355] = "Fermez cette fenêtre et annuler la création de lettre en vrac.";
        o[356] = "Import addresses from a CSV table.";
        o[357] = "Importer d'adresses d'une tableau CSV.";
        o[358] = "Remove the selected addresses.";
        o[359] = "Retirez les adresses sélectionnées.";
        o[362] = "Change status of the selected addresses.";
        o[363] = "Changer le statut des adresses sélectionnées.";
        o[378] = "sales tax ID nr";
        o[379] = "N° du TVA";
        o[382] = "save addresses to";
        o[383] = "enregistrer des adresses à";
        o[386] = "export address entries";
        o[387] = "exporter des entrées d'adresses";
        o[388] = "group-ID";
        o[389] = "groupe-ID";
        o[392] = "format";
        o[393] = "format";
        o[394] = "first name";
        o[395] = "prénom";
        o[402] = "tax ID nr";
        o[403] = "numéro d'identification TVA";
        o[404] = "contacting";
        o[405] = "faire des contact";
        o[410] = "Create IBAN from account data.";
        o[411] = "Créer le IBAN à partir des données de compte.";
        o[416] = "Show the selected addresses.";
        o[417] = "Montrez aux adresses sélectionnées.";
        o[418] = "details";
        o[419] = "détails";
        o[422] = "Select a group for the address.";
        o[423] = "Sélectionnez un groupe pour l'adresse.";
        o[426] = "add assignment";
        o[427] = "ajouter affectation";
        o[432] = "Save the address into a vCard file.";
        o[433] = "Enregistrer l'adresse dans un fichier vCard.";
        o[436] = "actions for the address";
        o[437] = "actions pour l'adresse";
        o[444] = "Close this window and create / send the bulk letter.";
        o[445] = "Fermez cette fenêtre et créer / envoyer la lettre en vrac.";
        o[446] = "business";
        o[447] = "affaire";
        o[448] = "change status";
        o[449] = "changer le statut";
        o[452] = "Edit address {0}.";
        o[453] = "Modifier l'adresse {0}.";
        o[456] = "edit assignment";
        o[457] = "modifier l'affectation";
        o[458] = "Manage your addressbooks.";
        o[459] = "Gérer vos carnets d'adresses.";
        o[462] = "district";
        o[463] = "quartier";
        o[466] = "An address group must be selected!";
        o[467] = "Un groupe d'adresses doit être sélectionné !";
        o[468] = "miscellaneous";
        o[469] = "divers";
        o[470] = "department";
        o[471] = "département";
        o[472] = "Change group of the selected addresses.";
        o[473] = "Changer le groupe des adresses sélectionnées.";
        o[474] = "contact entry added";
        o[475] = "entrée de contact ajouté";
        o[476] = "last name";
        o[477] = "nom de famille";
        o[480] = "Submit assignment.";
        o[481] = "Accepte affectation.";
        o[482] = "Further actions in the addressbook addon.";
        o[483] = "De nouvelles actions dans le carnet d'adresses.";
        o[486] = "additional informations";
        o[487] = "informations sublementaire";
        o[496] = "birthplace";
        o[497] = "lieu de naissance";
        o[498] = "birthday";
        o[499] = "anniversaire";
        o[508] = "bank";
        o[509] = "banque";
        // This key is a semicolon-separated list of words rather than a display label; lookup
        // treats it as one opaque string, exactly like any other key.
        o[512] = "male;men;mister;mr.;mr";
        o[513] = "masculin, homme, monsieur; m. m.;";
        o[514] = "Enter the BIC number of the person's bank account.";
        o[515] = "Entrez le BIC du compte bancaire de la personne.";
        o[522] = "active";
        o[523] = "actif";
        o[524] = "Do you really want to delete the selected addresses?";
        o[525] = "Voulez-vous vraiment supprimer les adresses sélectionnées ?";
        o[526] = "import address entries";
        o[527] = "importer des entrées d'adresses";
        o[528] = "Show actions for the bank account.";
        o[529] = "Montrer actions pour le compte de banque.";
        o[530] = "country";
        o[531] = "pays";
        o[538] = "actions";
        o[539] = "des actions";
        o[542] = "date of birth";
        o[543] = "date de naissance";
        o[544] = "Hello Ms {0}";
        o[545] = "Bonjour Mme {0}";
        o[548] = "save addresses to harddisk";
        o[549] = "enregistrer des adresses à disque dur";
        o[550] = "Show details about the address group.";
        o[551] = "Voir les détails sur le groupe d'adresses.";
        o[554] = "tax nr";
        o[555] = "N° de TVA";
        o[556] = "search result";
        o[557] = "\ufeffrésultat de votre recherche";
        o[564] = "recipients";
        o[565] = "destinataires";
        o[566] = "Enter a short description about the address group.";
        o[567] = "Entrez une brève description sur le groupe d'adresses.";
        o[570] = "save addresses";
        o[571] = "enregistrer des adresses";
        o[572] = "Dear Sir or Madam";
        o[573] = "Mesdames et Messieurs";
        o[574] = "import from vCard";
        o[575] = "importation de vCard";
        o[590] = "Enter the IBAN number of the person's bank account.";
        o[591] = "Entrez le IBAN du compte bancaire de la personne.";
        o[598] = "select address group";
        o[599] = "sélectionnez la groupe d'adresse";
        o[602] = "group";
        o[603] = "groupe";
        o[610] = "Please select a group, that you want to assign to the selected addresses.";
        o[611] = "Se il vous plaît sélectionner un groupe, que vous souhaitez attribuer aux adresses sélectionnées.";
        o[612] = "Please select a CSV file for import.";
        o[613] = "S'il  vous plaît sélectionner un fichier CSV pour l'importation.";
        o[622] = "show address view";
        o[623] = "afficher adresse";
        o[628] = "Close assignment.";
        o[629] = "Fermer affectation.";
        o[634] = "Add a new group.";
        o[635] = "Ajouter un nouveau groupe.";
        o[638] = "vCard files";
        o[639] = "fichiers vCard";
        o[640] = "change group";
        o[641] = "changement le groupe";
        o[644] = "Looking up addresses.";
        o[645] = "La recherche d'adresses.";
        o[658] = "Enter the person's place of birth.";
        o[659] = "Entrez le lieu de naissance.";
        o[664] = "print notes";
        o[665] = "imprimer les notes";
        o[678] = "fax";
        o[679] = "fax";
        o[680] = "street (addition)";
        o[681] = "rue (supplémentaires)";
        o[682] = "edit address groups";
        o[683] = "modifier des groupes d'adresses";
        o[690] = "Hello";
        o[691] = "Bonjour";
        o[694] = "Add a recipient to the bulk letter.";
        o[695] = "Ajouter un destinataire de la lettre en vrac.";
        o[696] = "into file: {0}";
        o[697] = "dans le fichier : {0}";
        o[702] = "company (addition)";
        o[703] = "entreprise (supplémentaire)";
        o[704] = "general settings";
        o[705] = "paramètres généraux";
        o[706] = "ID's & numbers";
        o[707] = "D ' s & numéros";
        o[710] = "add address";
        o[711] = "ajoutez l'adresse";
        o[718] = "driving license";
        o[719] = "permis de conduire";
        o[722] = "identification";
        o[723] = "identification";
        o[726] = "The address nr {0} is already in use!";
        o[727] = "Adresse nr {0} est déjà utilisé !";
        o[730] = "Close this window without saving modifications.";
        o[731] = "Fermez la fenêtre sans enregistrer les modifications.";
        o[734] = "Select an address.";
        o[735] = "Sélectionnez une adresse.";
        o[736] = "type of bulk letter";
        o[737] = "type de lettre en vrac";
        o[740] = "use addon";
        o[741] = "utilisation addon";
        o[742] = "Excel table";
        o[743] = "Tableau Excel";
        o[744] = "passport";
        o[745] = "passeport";
        o[746] = "Enable this option, if you are allowed to contact this person.";
        o[747] = "Activer cette option, si vous êtes autorisé à contacter cette personne.";
        o[754] = "Do you really want to remove address {0}?";
        o[755] = "Voulez-vous vraiment supprimer l'adresse {0} ?";
        o[756] = "Enter the person's tax identification number.";
        o[757] = "Entrez le numéro de TVA de la personne.";
        o[774] = "letter address";
        o[775] = "adresse de courrier";
        o[778] = "edit address group";
        o[779] = "Modifier le groupe d'adresse";
        o[780] = "Filter table by firstname / lastname.";
        o[781] = "Filtrez l'onglet par Prénom / Nom.";
        o[782] = "select address";
        o[783] = "sélectionner une adresse";
        o[784] = "Enter the person's sales tax identification number.";
        o[785] = "Entrez le TVA de la personne.";
        o[786] = "notes";
        o[787] = "remarques";
        o[798] = "cancel";
        o[799] = "annuler";
        o[802] = "Enter the person's economy identification number.";
        o[803] = "Entrez le numéro d'identification économique de la personne.";
        o[804] = "create bulk letter";
        o[805] = "créer une lettre vrac";
        o[808] = "submit";
        o[809] = "soumettez";
        o[814] = "Saving address at line {0}.";
        o[815] = "Enregistrement l'adresse à la ligne {0}.";
        o[822] = "contact";
        o[823] = "contact";
        o[824] = "Import addresses from a vCard file.";
        o[825] = "Importer des adresses du vCard.";
        o[834] = "general";
        o[835] = "générales";
        o[840] = "Dear Mr {0}";
        o[841] = "Cher M. {0}";
        o[842] = "Start the wizard to create a new bulk letter.";
        o[843] = "Lancer l'assistant pour créer une nouvelle lettre en vrac.";
        o[848] = "save as vCard file";
        o[849] = "enregistrer comme vCard";
        o[856] = "Show addresses of all groups.";
        o[857] = "Afficher les adresses de tous les groupes.";
        o[858] = "An address must be selected!";
        o[859] = "Une adresse doit être sélectionné !";
        o[860] = "refresh";
        o[861] = "mettre à jour";
        o[862] = "import from CSV";
        o[863] = "import de CSV";
        o[864] = "character-set";
        o[865] = "jeu de caractères";
        o[872] = "add";
        o[873] = "ajouter";
        o[874] = "website";
        o[875] = "site internet";
        o[876] = "Can't read bank account from IBAN!";
        o[877] = "Impossible de lire le compte bancaire de l'IBAN !";
        o[880] = "Select the languages, that are spoken by the person.";
        o[881] = "Sélectionnez les langues, qui sont parlées par la personne.";
        o[882] = "new";
        o[883] = "nouveau";
        o[888] = "search by group";
        o[889] = "Recherche par groupe";
        o[896] = "The provided informations are incomplete!";
        o[897] = "Les informations fournies sont incomplètes !";
        o[898] = "new address";
        o[899] = "nouvelle adresse";
        o[900] = "longitude";
        o[901] = "longitude";
        o[902] = "economy ID nr";
        o[903] = "entreprise ID";
        o[906] = "No valid bank account was provided!";
        o[907] = "Pas de compte bancaire valide a été fournie !";
        o[910] = "Enter the institute number of the person's bank account.";
        o[911] = "Entrez le numéro de l'institut du compte bancaire de la personne.";
        o[912] = "change group of address entries";
        o[913] = "changer de groupe d'entrées d'adresse";
        o[916] = "place";
        o[917] = "lieu";
        o[922] = "Show address view in the sidebar.";
        o[923] = "Afficher la vue d'adresse dans la barre latérale.";
        o[928] = "Enter the number of the person's bank account.";
        o[929] = "Entrez le numéro de compte bancaire de la personne.";
        o[930] = "The bank account is not valid for the selected country!";
        o[931] = "Le compte bancaire ne est pas valide pour le pays sélectionné !";
        o[934] = "ID-card type";
        o[935] = "Type de carte d'identité";
        o[938] = "gender";
        o[939] = "sexe";
        o[944] = "bulk letter wizard";
        o[945] = "assistant lettre en vrac";
        o[948] = "bank account";
        o[949] = "compte bancaire";
        o[954] = "title";
        o[955] = "titre";
        o[958] = "Filter table by address group.";
        o[959] = "Filtrez la table par le groupe d'adresses.";
        o[960] = "contact languages";
        o[961] = "langues de contact";
        o[964] = "The addresses were successfully exported.";
        o[965] = "Les adresses ont été exportés avec succès.";
        o[966] = "Enter the institute name of the person's bank account.";
        o[967] = "Entrez le nom de l'institut du compte bancaire.";
        o[970] = "Select a status for the address.";
        o[971] = "Sélectionnez un statut pour l'adresse.";
        o[974] = "legal form";
        o[975] = "forme juridique";
        o[990] = "vCard file";
        o[991] = "fichier vCard";
        o[992] = "show addresses";
        o[993] = "afficher les adresses";
        o[996] = "identification card";
        o[997] = "carte d'identité";
        o[998] = "personal";
        o[999] = "personnel";
        o[1000] = "Export addresses into a CSV table.";
        o[1001] = "Exporter les adresses dans une tableau CSV.";
        o[1002] = "IBAN";
        o[1003] = "IBAN";
        o[1008] = "Import addresses from an external file.";
        o[1009] = "Importation d'adresses à partir d'un fichier externe.";
        o[1010] = "bank institute";
        o[1011] = "institut de banque";
        o[1012] = "account owner";
        o[1013] = "propriétaire du compte";
        o[1014] = "Enter the issuing authority of the person's ID card.";
        o[1015] = "Entrez le autorité de délivrance de la carte d'identité de la personne.";
        o[1016] = "description";
        o[1017] = "description";
        o[1020] = "search by status";
        o[1021] = "Recherche par statut";
        o[1022] = "Management of contacts within an addressbook.";
        o[1023] = "Gestion des contacts dans un carnet d'adresses.";
        o[1036] = "latitude";
        o[1037] = "latitude";
        o[1046] = "add group";
        o[1047] = "ajouter un groupe";
        o[1050] = "Save addressbook entries to harddisk.";
        o[1051] = "Enregistrer les entrées de carnet d'adresses à disque dur.";
        o[1052] = "BIC";
        o[1053] = "BIC";
        o[1058] = "Updating selection.";
        o[1059] = "Mise à jour la sélection.";
        // Counterpart of the male word list further up; the whole text, separators included, must
        // match exactly for lookup to find it.
        o[1062] = "female;women;miss;madam;ms.;ms";
        o[1063] = "femelle, femme, mademoiselle; madame, mme; mille.";
        o[1064] = "ID-card issuer";
        o[1065] = "Émetteur de la carte d'identité";
        o[1066] = "addressbook";
        o[1067] = "carnet d'adresses";
        o[1068] = "bank account IBAN";
        o[1069] = "IBAN du compte bancaire";
        o[1074] = "import addresses";
        o[1075] = "importation d'adresses";
        o[1078] = "Enter the type of the person's ID card.";
        o[1079] = "Entrez le type de la carte d'identité.";
        o[1080] = "position";
        o[1081] = "position";
        o[1082] = "institute";
        o[1083] = "institut";
        o[1086] = "show address";
        o[1087] = "montrer l'adresse";
        o[1092] = "inactive";
        o[1093] = "inactif";
        o[1094] = "No valid IBAN was provided!";
        o[1095] = "Aucune IBAN valide a été fourni !";
        o[1104] = "ID";
        o[1105] = "ID";
        o[1106] = "Hello Family {0}";
        o[1107] = "Bonjour la famille {0}";
        o[1108] = "languages";
        o[1109] = "langues";
        o[1116] = "street";
        o[1117] = "rue";
        o[1118] = "nr";
        o[1119] = "no";
        o[1120] = "addition";
        o[1121] = "Supplémentaire";
        o[1122] = "Select a descriptive name for the address group.";
        o[1123] = "Choisissez un nom descriptif pour le groupe d'adresses.";
        o[1128] = "middle name";
        o[1129] = "deuxième prenom";
        o[1132] = "company";
        o[1133] = "entreprise";
        o[1134] = "Remove the selected address group.";
        o[1135] = "Retirez le groupe d'adresses sélectionné.";
        o[1136] = "Export addresses into a Excel table.";
        o[1137] = "Adresses à l'exportation dans un tableau Excel.";
        o[1138] = "Agreement for contacting is available.";
        o[1139] = "L'autorisation de communiquer est disponible.";
        o[1142] = "contact entry modified";
        o[1143] = "entrée de contact modifié";
        o[1150] = "Access denied!";
        o[1151] = "Accès refusé !";
        o[1164] = "Close this window and save modifications.";
        o[1165] = "Fermez cette fenêtre et enregistrer les modifications.";
        o[1178] = "ID-card nr";
        o[1179] = "N° du carte d'identité";
        // The array is assigned only after every slot is filled. Class initialization finishes
        // before any method can run, so lookup never sees a partly built table.
        table = o;
    }
    /**
     * Lists the English plural keys; here there is one, "{0} entries", the plural partner of the
     * "{0} entry" key whose value is an array. A fresh array is built on each call, so changes
     * made by a caller do not carry over to later calls.
     */
    public static final String[] get_msgid_plural_table() {
        return new String[] {
            "{0} entries"
        };
    }
    /**
     * Returns the raw stored value for a key: a String, a String array, or null when absent. It
     * does not consult the parent bundle. It probes the slot given by the primary hash and, on a
     * mismatch, steps by a second hash until it meets the key or an empty slot.
     */
    public Object lookup(final String key) {
        // hashCode may be negative, so both index computations below mask it with 0x7FFFFFFF to
        // clear the sign bit before taking a remainder.
        int h = key.hashCode();
        // Operator % binds tighter than <<, so this is (hash mod 593) times two: an even index
        // from 0 to 1184 that always lands on a key slot. Example: a masked hash of 1000 gives
        // 1000 % 593 = 407, so idx = 814.
        int idx = (h & 0x7FFFFFFF) % 593 << 1;
        // Holds the key stored at this slot, or null when the slot is empty.
        Object obj = table[idx];
        // An empty primary slot means the key is absent, because layout would have used this slot
        // before any later probe position.
        if (obj == null)
            return null;
        // Only even slots are ever compared, so a lookup key can never match a translation text by
        // accident.
        if (key.equals(obj))
            return table[idx + 1];
        // Double hashing.
        int idx2 = ((h & 0x7FFFFFFF) % 591) + 1 << 1;
        // The step is (hash mod 591) + 1, doubled: 1 to 591 slots, or 2 to 1182 array positions.
        // Since 593 is prime, every such step is coprime to it, so the probe visits every slot
        // before repeating. For the masked hash 1000 the step is (409 + 1) * 2 = 820.
        for (;;) {
            // Both idx and the step are below 1186, so their sum stays below 2372, and one
            // subtraction brings it back into range while keeping it even. In the example, 814 +
            // 820 = 1634 wraps to 448.
            idx += idx2;
            if (idx >= 1186)
                idx -= 1186;
            obj = table[idx];
            // An empty slot ends the search with null. The probe reaches every slot and the table
            // holds empty ones, so this loop always terminates.
            if (obj == null)
                return null;
            if (key.equals(obj))
                return table[idx + 1];
        }
    }

    /**
     * Called by ResourceBundle.getObject and getString. A null return makes ResourceBundle try the
     * parent chain, and it throws MissingResourceException only if no bundle supplies the key. A
     * null key is rejected by getObject before reaching this method.
     */
    public Object handleGetObject(final String key) throws MissingResourceException {
        // Unknown keys yield null from lookup, and that null is passed through unchanged.
        Object obj = lookup(key);
        // For plural entries only the first (singular) form is returned, which keeps getString
        // usable on them. Picking another form requires calling lookup directly and indexing the
        // array with pluralEval.
        if (obj instanceof String[])
            return ((String[]) obj)[0];
        return obj;
    }

    /**
     * Enumerates only the keys stored in this table, in slot order rather than the order they were
     * written; keys of the parent bundle are not included.
     */
    public Enumeration getKeys() {
        return new Enumeration() {
            // Always points at the next key slot to return, or at 1186 once exhausted. The
            // initializer block skips leading empty slots so that hasMoreElements is correct
            // before the first call.
            private int idx = 0;
            { while (idx < 1186 && table[idx] == null) idx += 2; }
            public boolean hasMoreElements() {
                // True while idx names a key slot, because nextElement only ever leaves idx on a
                // non-null key or at 1186.
                return (idx < 1186);
            }
            public Object nextElement() {
                // Precondition: hasMoreElements must be true, since idx is read here without a
                // bound check. The key is captured before idx moves on.
                Object key = table[idx];
                // Advances two positions at a time, over value slots and empty pairs, to the next
                // key, stopping at 1186.
                do idx += 2; while (idx < 1186 && table[idx] == null);
                return key;
            }
        };
    }

    /**
     * Maps a count to an index into a plural String array: 0 for n of 0 or 1, and 1 for n of 2 or
     * more, matching the header's rule. Example: n = 1 selects "{0} entrée" and n = 5 selects "{0}
     * entrées"; negative counts also give 0.
     */
    public static long pluralEval(long n) {
        return (n > 1 ? 1 : 0);
    }

    /**
     * Exposes the inherited protected parent field, which ResourceBundle.getBundle sets to the
     * next less specific bundle in the chain. It stays null when no parent was loaded.
     */
    public ResourceBundle getParent() {
        return parent;
    }
}
