/*
 * Supplies French translations for the mail module through the standard ResourceBundle interface,
 * keyed by the English source text. A static initializer fills one flat array in which each
 * English key sits at an even index and its French text at the next odd index, placed by an
 * open-addressing hash scheme. lookup repeats that same probe sequence to find a key, so slot
 * positions and the constants 781, 779 and 1562 must stay in step. handleGetObject and getKeys
 * build on lookup and on the array, while pluralEval and the plural-key list serve the few entries
 * whose value is an array of forms. Keys absent here yield null, so ResourceBundle can fall back
 * to the parent bundle.
 */
package com.jallalio.openestate.tool.mail.resources;

/**
 * Bundle whose keys are the untranslated English strings; ResourceBundle.getString and getObject
 * reach the data only through handleGetObject, and key enumeration goes only through getKeys.
 */
public class Messages_fr extends java.util.ResourceBundle {

	/**
	 * Filled once by the static block and only read afterwards. Even index 2k holds a key String,
	 * or null for an empty bucket, and index 2k+1 holds that key's value, either a String or a
	 * String[] of plural forms. Bucket k is where the key's probe sequence reached, so moving an
	 * entry to another index breaks lookup for it.
	 */
	private static final Object[] table;

	static {
		// 1562 slots give 781 key/value buckets; lookup and getKeys hard-code this same length,
		// and lookup's primary modulus 781 equals the bucket count.
		final Object[] o = new Object[1562];
		// The empty key occupies bucket 0 and maps to a metadata header rather than user text;
		// getKeys reports it like any other key.
		o[0] = "";
		// Header block made of name: value lines; its Plural-Forms rule gives two forms chosen by
		// n > 1, the same test pluralEval applies.
		o[1] =
			"Project-Id-Version: \n"
				+ "Report-Msgid-Bugs-To: \n"
				+ "POT-Creation-Date: 2017-07-29 01:41+0200\n"
				+ "PO-Revision-Date: 2017-06-26 11:39+0200\n"
				+ "Last-Translator: Alex Martin <translator@mail.example>\n"
				+ "Language-Team: French <http://translations.example/projects/tool-1-0/mail-addon/fr/>\n"
				+ "Language: fr\n"
				+ "MIME-Version: 1.0\n"
				+ "Content-Type: text/plain; charset=UTF-8\n"
				+ "Content-Transfer-Encoding: 8bit\n"
				+ "Plural-Forms: nplurals=2; plural=n > 1;\n"
				+ "X-Generator: Weblate 2.1\n";
		// Indices 2 to 7 are never assigned and stay null; such null key slots are what end an
		// unsuccessful lookup. The {0} placeholder is carried into the French value unchanged, so
		// the translated string takes the same argument position.
		o[8] = "This tab contains the messages of mail folder {0}.";
		o[9] = "Cet onglet contient les messages du dossier de courrier {0}.";
		o[12] = "configure mail receiving";
		o[13] = "configurer messagerie de réception";
		o[14] = "drafts";
		o[15] = "brouillons";
		o[16] = "add to archive";
		o[17] = "ajoutez aux archives";
		o[20] = "Enter a name for the mail account, that you can easily remember afterwards.";
		o[21] =
			"Entrez un nom pour le compte de messagerie, que vous pouvez facilement rappeler par "
				+ "la suite.";
		// Worked example: the hashCode of inbox is 100344454, already positive so the mask leaves
		// it; 100344454 % 781 = 12, doubled to 24, and o[24] holds this key, so lookup matches on
		// its first probe and returns o[25].
		o[24] = "inbox";
		o[25] = "boîte de réception";
		o[26] = "Connecting to mail server.";
		o[27] = "Connexion au serveur de messagerie.";
		o[30] = "Send notification from:";
		o[31] = "Envoyer une notification à partir de :";
		o[36] = "open";
		o[37] = "ouvrir";
		o[42] = "blind copy (BCC)";
		o[43] = "copie cachée (Cci)";
		o[48] = "templates";
		o[49] = "modèles";
		o[54] = "Use this field to specify, how new messages are preferably composed.";
		o[55] =
			"Utilisez ce champ pour indiquer, comment nouveaux e-mails sont "
				+ "rédiger.";
		o[56] = "text input";
		o[57] = "saisie de texte";
		o[58] = "The mail account was exported successfully.";
		o[59] = "Le compte de messagerie a été exporté avec succès.";
		o[66] = "extended settings";
		o[67] = "paramètres avancés";
		o[68] = "every";
		o[69] = "chaque";
		o[70] = "Save the selected messages to harddisk.";
		o[71] = "Enregistrer les messages sélectionnés à disque dur.";
		// The adjacent string parts join into one constant key, so lookup compares against the
		// full joined sentence, including the space after each period.
		o[80] =
			"The IMAP IDLE extension allows an immediate notification, if a mesage arrives at the "
				+ "mail server. "
				+ "Not every IMAP server supports this feature.";
		o[81] =
			"L'extension IMAP IDLE permet une notification immédiate, si un mesage arrive sur le "
				+ "serveur de messagerie. "
				+ "Pas tout serveur IMAP prend en charge cette fonctionnalité.";
		o[100] = "your name";
		o[101] = "votre nom";
		o[102] = "Save current message as file to harddisk.";
		o[103] = "Enregistrer le message comme document à disque dur.";
		o[104] = "seen";
		o[105] = "lu";
		o[116] = "Send the requested return receipt to the message sender.";
		o[117] = "Envoyer l'accusé de réception à l'expéditeur du message.";
		o[120] = "Copy the selected messages into another folder.";
		o[121] = "Copiez les messages sélectionnés dans un autre dossier.";
		o[122] = "text view";
		o[123] = "vue du texte";
		o[124] = "has attachments";
		o[125] = "a pièces jointes";
		o[128] = "Enter the hostname / IP-address of the mail server.";
		o[129] = "Entrez le nom d'hôte / adresse IP du serveur de messagerie.";
		o[130] = "remove from archive";
		o[131] = "retirer de l'archive";
		o[134] = "Tag the selected e-mails as \"seen\".";
		o[135] = "Marquer les e-mails sélectionnés comme \"lu \".";
		o[138] = "Remove the selected settings.";
		o[139] = "Retirez les paramètres sélectionnés.";
		o[144] = "The messages were successfully exported.";
		o[145] = "Les messages ont été exportés avec succès.";
		o[150] = "A mail folder with the name {0} already exists!";
		o[151] = "Un dossier de mail avec le nom {0} existe déjà !";
		o[156] = "Forward the message.";
		o[157] = "Réexpédier le message.";
		o[160] = "only HTML";
		o[161] = "seulement HTML";
		o[162] = "In which folder do you want to move the e-mail?";
		o[163] = "Dans le dossier dans lequel vous souhaitez déplacer l'email ?";
		o[168] = "Edit the selected draft message.";
		o[169] = "Modifier le brouillon de message sélectionné.";
		o[172] = "This e-mail is used as sender address for outgoing messages.";
		o[173] = "Cet email est utilisée comme adresse de l'expéditeur pour les messages sortants.";
		o[178] = "Please select an e-mail folder.";
		o[179] = "Svp sélectionner un dossier e-mail.";
		o[186] = "refresh";
		o[187] = "mettre à jour";
		o[188] =
			"Use this field to specify, how messages are received for this mail "
				+ "account.";
		o[189] =
			"Utilisez ce champ pour indiquer, comment les messages sont reçus pour ce compte de "
				+ "messagerie.";
		// Key and value can be identical text; the entry still matters, because without it lookup
		// would return null here and the parent bundle would be consulted instead.
		o[190] = "options";
		o[191] = "options";
		o[192] = "Show e-mails in the selected folder.";
		o[193] = "Montrez les e-mails dans le dossier sélectionné.";
		o[196] = "Import an e-mail from a file.";
		o[197] = "Importer un e-mail à partir d'un document.";
		o[198] = "Send the current e-mail message.";
		o[199] = "Envoyer le message e-mail actuelle.";
		o[204] = "export";
		o[205] = "exportation";
		o[210] = "receiving";
		o[211] = "recevoir";
		o[212] = "setup mail accounts";
		o[213] = "configuration comptes de messagerie";
		o[216] = "Saving e-mail into mail folder.";
		o[217] = "Enregistrement l'e-mail dans le dossier de courrier.";
		o[224] = "Store selected message permanently into the archive.";
		o[225] = "Archivez l'email sélectionné.";
		o[226] = "only text";
		o[227] = "seul texte";
		o[232] = "remove mail account";
		o[233] = "supprimer le compte de messagerie";
		o[234] = "backup";
		o[235] = "sauvegarde";
		o[240] = "{0} asks for a return receipt.";
		o[241] = "{0} demande un accusé de réception.";
		o[242] = "delivery";
		o[243] = "livraison";
		o[248] = "Do you really want to remove the current message?";
		o[249] = "Voulez-vous vraiment supprimer le message en cours ?";
		o[250] = "configure mail delivery";
		o[251] = "configurer la livraison du courrier";
		o[260] = "move";
		o[261] = "déplacer";
		o[272] = "folder";
		o[273] = "dossier";
		o[274] = "Enter a new name for the attachment.";
		o[275] = "Entrez un nouveau nom pour la pièce jointe.";
		o[276] = "marked as draft";
		o[277] = "marqué comme brouillon";
		o[284] = "remove";
		o[285] = "supprimer";
		o[290] = "Enter the port-nr of the mail server.";
		o[291] = "Entrez le port-nr du serveur de messagerie.";
		o[296] = "reply";
		o[297] = "répondre";
		o[300] = "my e-mails";
		o[301] = "mon e-mails";
		o[302] = "reply to";
		o[303] = "répondre à";
		o[306] = "save all attachments";
		o[307] = "enregistrer toutes les pièces jointes";
		o[310] = "The message is archived.";
		o[311] = "Le message est archivé.";
		o[324] = "select mail folder";
		o[325] = "sélectionnez le dossier mail";
		o[326] = "compose a new e-mail";
		o[327] = "rédiger un nouveau message";
		o[328] = "attach files";
		o[329] = "joindre les documents";
		o[336] = "HTML code";
		o[337] = "code HTML";
		o[338] = "Save selected attachments to harddisk.";
		o[339] = "Enregistrer des pièces jointes sélectionnées pour disque dur.";
		o[342] = "In which folder do you want to copy the e-mail?";
		o[343] = "Dans le dossier dans lequel vous souhaitez copier l'email ?";
		o[344] = "The message was delivered successfully.";
		o[345] = "Le message a été livré avec succès.";
		o[346] = "send via {0}";
		o[347] = "envoyer par {0}";
		o[350] = "miscellaneous";
		o[351] = "divers";
		o[354] = "mail delivery via SMTP";
		o[355] = "la livraison du courrier via SMTP";
		o[360] = "Please select an e-mail template.";
		o[361] = "Svp sélectionner un modèle e-mail.";
		o[364] =
			"Use this field to specify, how encryption is handled by the mail "
				+ "server.";
		o[365] =
			"Utilisez ce champ pour indiquer, comment cryptage est géré par le serveur de "
				+ "messagerie.";
		o[368] =
			"Enable this option to protocol the mail traffic into a separate "
				+ "log file. "
				+ "This option may be helpful in case of mailing problems.";
		o[369] =
			"Activer cette option pour le protocole le trafic mail dans un fichier séparé. "
				+ "Cette option peut être utile en cas de problèmes de diffusion.";
		o[376] = "maximize";
		o[377] = "maximiser";
		o[378] = "Select a directory for export.";
		o[379] = "Sélectionnez un répertoire pour l'exportation.";
		o[386] = "priority";
		o[387] = "priorité";
		o[390] = "Archive the selected messages into the database.";
		o[391] = "Archiver les messages sélectionnés dans la base de données.";
		o[398] = "save as template";
		o[399] = "enregistrer comme modèle";
		o[404] = "{0} mail account was imported.";
		// Plural entry: the key is the singular English text and the value is a two-element array
		// indexed by pluralEval's result, element 0 for a count of 0 or 1 and element 1 for larger
		// counts. The English plural wording is kept separately in get_msgid_plural_table.
		o[405] = new String[] { "{0} compte de messagerie a été importé.", "{0} comptes de messagerie a été "
						+ "importé." };
		o[410] = "Edit the current e-mail.";
		o[411] = "Modifier le courant email.";
		o[412] = "unread";
		o[413] = "non lu";
		o[414] = "edit e-mail account";
		o[415] = "modifier compte de messagerie";
		o[416] = "Saving e-mail as file.";
		o[417] = "Enregistrement e-mail en tant que document.";
		o[420] = "Forward the selected message.";
		o[421] = "Réexpédier le message sélectionné.";
		o[424] = "The e-mail was not sent so far!";
		o[425] = "L'e-mail n'a pas été envoyé !";
		o[430] = "Can't load message!";
		o[431] = "Impossible de charger message !";
		o[434] = "no mail delivery";
		o[435] = "pas de livraison de courrier";
		o[442] = "save as file";
		o[443] = "enregistrer en tant que document";
		o[444] = "remove folder";
		o[445] = "supprimer le dossier";
		o[450] = "The signature is appended to outgoing messages.";
		o[451] = "La signature est apposée aux messages sortants.";
		o[456] = "Add new setting.";
		o[457] = "Ajouter un nouveau paramètre.";
		o[460] = "Can't establish a connection to the mail server!";
		o[461] = "Impossible d'établir une connexion au serveur de messagerie !";
		o[466] = "normal";
		o[467] = "normal";
		o[470] = "cancel";
		o[471] = "annuler";
		o[476] = "Message is not loaded yet.";
		o[477] = "Un message n'est pas encore chargée.";
		o[500] = "identity";
		o[501] = "identité";
		o[504] = "Do you really want to remove the selected messages?";
		o[505] = "Voulez-vous vraiment supprimer les messages sélectionnés ?";
		o[506] = "The messages are already assigned to the selected folder!";
		o[507] = "Les messages sont déjà affectés dans le dossier sélectionné !";
		o[510] = "rename attachnemt";
		o[511] = "renommer pièce jointe";
		o[512] = "trash";
		o[513] = "corbeille";
		o[516] = "The test message is delivered to the provided e-mail address.";
		o[517] = "Le message de test est livré à l'adresse e-mail fournie.";
		o[522] = "Compose a new e-mail.";
		o[523] = "Rédiger un nouvel e-mail.";
		o[532] = "mail receiving via POP3";
		o[533] = "réception de courrier via POP3";
		o[534] = "Cange the file name of the selected attachment.";
		o[535] = "Cange le nom de la pièce jointe sélectionnée.";
		o[536] = "message";
		o[537] = "message";
		o[542] = "Open the attachment with an external program.";
		o[543] = "Ouvrez la pièce jointe avec un programme externe.";
		o[544] = "move messages";
		o[545] = "déplacer des messages";
		o[556] = "options for mail delivery";
		o[557] = "options pour la livraison du courrier";
		o[558] = "automatic retrieval";
		o[559] = "récupération automatique";
		o[562] = "into file: {0}";
		o[563] = "dans le fichier : {0}";
		// Both placeholders keep their numbers in the French text, so arguments are passed in the
		// same order for either language.
		o[564] = "{0} wrote at {1}:";
		o[565] = "{0} a écrit au {1} :";
		o[566] = "This e-mail is used as reply-to address for outgoing messages.";
		o[567] = "Cet email est utilisée comme adresse de réponse pour les messages sortants.";
		o[578] = "edit a template";
		o[579] = "modifier un modèle";
		o[580] = "Close this window without saving modifications.";
		o[581] = "Fermez la fenêtre sans enregistrer les modifications.";
		o[586] = "show e-mail view";
		o[587] = "montrer vue e-mail";
		o[592] = "The message is unseen.";
		o[593] = "Le message est non lu.";
		o[594] =
			"Enter the password for authentication at the mail server.";
		o[595] =
			"Entrez le mot de passe pour l'authentification au niveau du serveur de messagerie.";
		o[600] = "Remove downloaded messages.";
		o[601] = "Retirer les messages téléchargés.";
		o[612] = "Please select a folder, where the imported e-mails shall be stored.";
		o[613] =
			"Svp sélectionner un dossier, où les e-mails importés doivent être entreposés.";
		o[624] = "rename folder";
		o[625] = "renommer le dossier";
		o[628] = "Management and storage of e-mails.";
		o[629] = "Envoi et réception d'e-mails.";
		o[630] = "password";
		o[631] = "mot de passe";
		o[642] = "folder options";
		o[643] = "options de dossier";
		o[648] = "Save all attachments to harddisk.";
		o[649] = "Enregistrer toutes les pièces jointes à disque dur.";
		o[650] = "send";
		o[651] = "envoyer";
		o[662] = "actions";
		o[663] = "des actions";
		o[666] = "remove mail accounts";
		o[667] = "supprimer des comptes de messagerie";
		o[670] =
			"The sender of this message asks for a return receipt.";
		o[671] =
			"L'expéditeur de ce message demande un accusé de réception.";
		o[686] = "save attachment";
		o[687] = "Enregistrer la pièce jointe";
		o[688] = "submit";
		o[689] = "soumettez";
		o[690] = "spam";
		o[691] = "indésirable";
		o[692] = "change status";
		o[693] = "changer le statut";
		o[702] = "low";
		o[703] = "faible";
		o[706] = "Request mail delivery notification (MDN).";
		o[707] = "Demander un reçu (MDN).";
		o[714] = "Further actions in the e-mail addon.";
		o[715] = "Des actions supplémentaire dans l'addon e-mail.";
		o[716] = "authentication";
		o[717] = "authentification";
		o[724] = "Save current message.";
		o[725] = "Enregistrer le message en cours.";
		o[730] = "has {0} new message in folder {1}";
		// Array value with two elements; handleGetObject returns element 0, and element 1 is
		// reached only by code that calls lookup and picks the index itself, for instance via
		// pluralEval.
		o[731] = new String[] { "a {0} nouveau message dans le dossier {1}", "a {0} nouveau message dans le dossier {1}\na" +
				" {0} nouveaux messages dans le dossier {1}" };
		o[732] = "high";
		o[733] = "élevé";
		o[734] = "This account contains your downloaded personal e-mails.";
		o[735] = "Ce compte contient vos emails personnels téléchargés.";
		o[756] = "retrieve e-mails";
		o[757] = "récupérer des e-mails";
		o[760] = "subject";
		o[761] = "sujet";
		o[766] = "Please enter a name for the e-mail folder.";
		o[767] = "Svp entrez un nom pour le dossier e-mail.";
		o[772] = "e-mails";
		o[773] = "emails";
		o[778] = "archived";
		o[779] = "archivé";
		o[780] = "The connection test was finished successfully.";
		o[781] = "Le test de connexion a été terminée avec succès.";
		o[784] = "Enable mail account.";
		o[785] = "Activer compte de messagerie.";
		o[788] = "test SMTP connection";
		o[789] = "test de connexion par SMTP";
		o[792] = "copy";
		o[793] = "copie";
		o[798] = "Save current message as template into mailbox.";
		o[799] = "Enregistrer le message comme modèle dans la boîte aux lettres.";
		o[800] = "Your input is incomplete!";
		o[801] = "Votre entrée est incomplète !";
		o[802] = "The message contains attachments.";
		o[803] = "Le message contient des pièces jointes.";
		o[808] = "hostname";
		o[809] = "nom d'hôte";
		o[810] = "The selected folder already contains the e-mail!";
		o[811] = "Le dossier sélectionné contient déjà l'email !";
		o[816] = "test IMAP connection";
		o[817] = "test de connexion IMAP";
		o[824] = "no subject";
		o[825] = "pas de sujet";
		o[830] = "Use IMAP IDLE.";
		o[831] = "Utilisez IMAP IDLE.";
		o[838] =
			"Enter the username for authentication at the mail server.";
		o[839] =
			"Entrez le nom d'utilisateur pour l'authentification au niveau du serveur de messagerie.";
		o[844] = "no mail receiving";
		o[845] = "pas de messagerie de réception";
		o[848] = "Remove the selected e-mail folder from the mailbox.";
		o[849] = "Supprimez le dossier e-mail sélectionné dans la boîte aux lettres.";
		o[850] = "open attachment";
		o[851] = "ouvrir pièce jointe";
		o[852] = "In which folder do you want to copy the selected messages?";
		o[853] = "Dans quel dossier vous souhaitez copier les messages sélectionnés ?";
		o[856] = "Reply to the selected message.";
		o[857] = "Répondre au message sélectionné.";
		o[858] = "edit a draft";
		o[859] = "modifier un brouillon";
		o[868] = "Select a file for export.";
		o[869] = "Sélectionnez un document pour l'exportation.";
		o[872] = "date";
		o[873] = "date";
		o[874] = "export e-mail account";
		o[875] = "exportation de compte de messagerie";
		o[876] =
			"Use this field to specify, in which intervals the mail account is checked for new "
				+ "messages.";
		o[877] =
			"Utilisez ce champ pour indiquer, dans lequel les intervalles le compte de messagerie est "
				+ "cochée pour les nouveaux messages.";
		o[880] =
			"Look for new messages in the selected mail account.";
		o[881] =
			"Cherchez les nouveaux messages dans le compte de messagerie sélectionné.";
		o[884] = "reply to an e-mail";
		o[885] = "répondre à un e-mail";
		o[892] =
			"Enable this option to request a mail delivery notification "
				+ "(MDN) for delivered messages.";
		o[893] =
			"Activer cette option pour demander une reçu (MDN) pour les messages livrés.";
		o[898] = "special folder";
		o[899] = "dossier spécial";
		o[900] = "No mail account for mail transfer was found.";
		o[901] =
			"Pas de compte de messagerie pour le transfert du courrier a été trouvé.";
		o[902] = "from";
		o[903] = "à partir de";
		o[904] = "outbox";
		o[905] = "boîte d'envoi";
		o[906] = "unseen";
		o[907] = "non lu";
		o[908] = "Close this window and save modifications.";
		o[909] = "Fermez cette fenêtre et enregistrer les modifications.";
		o[916] = "In which folder do you want to move the selected messages?";
		o[917] =
			"Dans quel dossier vous souhaitez déplacer les messages sélectionnés ?";
		o[924] = "edit mail accounts";
		o[925] = "modifier les comptes de messagerie";
		o[930] = "Move e-mail to another folder.";
		o[931] = "Déplacez ce email à un autre dossier.";
		o[932] = "The provided settings are incorrect.";
		o[933] = "Les paramètres fournis sont incorrects.";
		o[942] = "add folder";
		o[943] = "ajouter un dossier";
		o[946] = "Refresh e-mail view in the sidebar.";
		o[947] = "Mettre à jour la vue de Mail dans la barre latérale.";
		o[950] = "Open the selected message.";
		o[951] = "Ouvrez le message sélectionné.";
		o[956] = "The message is marked as draft.";
		o[957] = "Le message est marqué comme brouillon.";
		o[958] =
			"Use this field to specify, which priority is preferably used for "
				+ "new messages.";
		o[959] =
			"Utilisez ce champ pour spécifier, qui est la priorité préféré utilisé pour des "
				+ "nouveaux messages.";
		o[968] = "The connection test failed!";
		o[969] = "Le test de connexion a échoué !";
		o[976] = "sender";
		o[977] = "expéditeur";
		o[978] = "mail receiving via IMAP";
		o[979] = "recevoir de courrier via IMAP";
		o[980] = "This name is used as sender name for outgoing messages.";
		o[981] = "Ce nom est utilisé comme nom de l'expéditeur pour les messages sortants.";
		o[992] = "title";
		o[993] = "titre";
		o[994] = "Modify status of the selected messages.";
		o[995] = "Modifier le statut des messages sélectionnés.";
		o[1006] = "HTML view";
		o[1007] = "mode HTML";
		o[1010] = "Move the selected messages into another folder.";
		o[1011] = "Déplacez les messages sélectionnés dans un autre dossier.";
		o[1012] = "copy message";
		o[1013] = "copier le message";
		o[1022] = "All messages within the folder will get lost!";
		o[1023] = "Tous les messages dans le dossier seront perdus !";
		o[1024] = "Remove the selected messages from the archive.";
		o[1025] = "Retirez les messages sélectionnés de l'archive.";
		o[1026] = "Can't test connection to the mail server!";
		o[1027] =
			"Vous ne pouvez pas tester la connexion au serveur de messagerie !";
		o[1028] = "encryption";
		o[1029] = "cryptage";
		o[1036] = "Sending e-mail.";
		o[1037] = "Envoi d'e-mail.";
		o[1048] = "signature for outgoing mails";
		o[1049] = "signature pour les messages sortants";
		o[1058] = "Do you really want to remove mail folder {0}?";
		o[1059] = "Voulez-vous vraiment supprimer le dossier {0} ?";
		o[1062] =
			"Disabled mail accounts are not used within the application.";
		o[1063] = "Comptes de messagerie mobilité ne sont pas utilisés dans le logiciel.";
		o[1064] = "Sending requested return receipt.";
		o[1065] = "Envoi accusé de réception.";
		o[1068] = "options for mail receiving";
		o[1069] = "options pour messagerie de réception";
		o[1074] = "export mail accounts";
		o[1075] = "exportation les comptes de messagerie";
		o[1086] = "copy (CC)";
		o[1087] = "copie (Cc)";
		o[1090] = "minutes";
		o[1091] = "minutes";
		o[1094] = "No mail server found at the provided address!";
		o[1095] = "Aucun serveur de messagerie trouvé à l'adresse indiquée !";
		o[1100] = "The message was saved to folder {0}.";
		o[1101] =
			"Le message a été enregistré dans le dossier {0} .";
		o[1104] = "e-mail";
		o[1105] = "e-mail";
		o[1106] = "copy messages";
		o[1107] = "copiez des messages";
		o[1116] = "send confirmation";
		o[1117] = "envoyer une confirmation";
		o[1122] = "Remove the selected messages.";
		o[1123] = "Retirez les messages sélectionnés.";
		o[1126] = "minimize";
		o[1127] = "minimiser";
		o[1136] = "name";
		o[1137] = "nom";
		o[1144] = "Select files for attachment.";
		o[1145] = "Joindre les documents a ce message.";
		o[1146] = "ignore";
		o[1147] = "ignorer";
		o[1150] = "Loading message from database.";
		o[1151] = "Chargement message de base de données.";
		o[1156] = "Remove selected message.";
		o[1157] = "Retirer le message sélectionné.";
		o[1158] = "forward";
		o[1159] = "réexpédier";
		o[1166] = "to";
		o[1167] = "à";
		o[1172] = "Can't login to the mail server!";
		o[1173] = "Vous ne pouvez pas vous connecter au serveur de messagerie !";
		o[1174] = "new shared account";
		o[1175] = "nouveau compte partagé";
		o[1184] = "import mail account";
		o[1185] = "import compte de messagerie";
		o[1186] = "The provided informations are incomplete!";
		o[1187] = "Les informations fournies sont incomplètes !";
		o[1198] = "No recipient was provided for the e-mail!";
		o[1199] = "Aucun bénéficiaire a été fourni pour le message !";
		o[1210] = "test";
		o[1211] = "test";
		o[1212] = "mail account";
		o[1213] = "compte de messagerie";
		o[1220] = "forward an e-mail";
		o[1221] = "réexpédier un e-mail";
		o[1226] = "Edit the managed e-mail accounts.";
		o[1227] = "Modifier les comptes de messagerie gérés.";
		o[1230] = "Create a copy of the e-mail.";
		o[1231] = "Créez une copie de l'email.";
		o[1236] = "Compose a reply to the selected message.";
		o[1237] = "Composez une réponse au le message sélectionné.";
		o[1242] = "Manage mail accounts.";
		o[1243] = "Gérer les comptes de messagerie.";
		o[1246] = "without priority";
		o[1247] = "sans priorité";
		o[1254] = "Import previously saved e-mail accounts.";
		o[1255] = "Importer précédemment enregistré comptes e-mail.";
		o[1256] =
			"Enable this option to check the mail account for new messages "
				+ "automatically.";
		o[1257] =
			"Activer cette option pour vérifier le compte de messagerie pour les nouveaux messages "
				+ "automatiquement.";
		o[1262] = "save";
		o[1263] = "enregistrer";
		o[1264] = "The provided recipient is invalid.";
		o[1265] = "Le destinataire est invalide.";
		o[1266] = "size";
		o[1267] = "taille";
		o[1284] =
			"Look for new messages in all mail accounts.";
		o[1285] =
			"Regardez les nouveaux messages dans les comptes mail.";
		o[1290] = "Show actions for the selected message.";
		o[1291] = "Montrer actions pour le message sélectionné.";
		o[1292] = "save as draft";
		o[1293] = "enregistrer comme brouillon";
		o[1294] = "Add an attachment to the message.";
		o[1295] = "Ajouter une pièce jointe au message.";
		o[1304] =
			"Click this button to create a new mail account.";
		o[1305] =
			"Cliquez sur ce bouton pour créer un nouveau compte de messagerie.";
		o[1306] =
			"Save current message as draft into mailbox.";
		o[1307] =
			"Enregistrer le message comme brouillon dans la boîte aux lettres.";
		o[1308] = "Add a new folder into the e-mail account.";
		o[1309] = "Ajouter un nouveau dossier sur le compte e-mail.";
		o[1312] = "port nr";
		o[1313] = "port nr";
		o[1318] = "show e-mails";
		o[1319] = "montrez l'e-mails";
		o[1330] =
			"Use this field to specify, how messages are delivered for this "
				+ "mail account.";
		o[1331] =
			"Utilisez ce champ pour indiquer, comment les messages sont livrés pour ce compte de "
				+ "messagerie.";
		o[1332] = "move message";
		o[1333] = "déplacer le message";
		o[1346] = "Export the selected e-mail account into a file.";
		o[1347] = "Exporter le compte e-mail sélectionné dans un document.";
		o[1352] = "remove attachment";
		o[1353] = "supprimer la pièce jointe";
		o[1354] =
			"Don't send a return receipt to the message sender.";
		o[1355] =
			"N'envoyer pas un accusé de réception à l'expéditeur du message.";
		o[1364] = "username";
		o[1365] = "nom d'utilisateur";
		o[1384] = "Check for new messages automatically.";
		o[1385] = "Vérifier les nouveaux messages automatiquement.";
		o[1390] = "Change the name of the selected e-mail folder.";
		o[1391] = "Changez le nom du dossier e-mail sélectionné.";
		o[1394] =
			"Remove the selected attachments from the message.";
		o[1395] =
			"Supprimer les pièces jointes sélectionnées à partir du message.";
		o[1396] = "The message has a size of {0}.";
		o[1397] = "Le message a une taille de {0} .";
		o[1398] =
			"Do you want to save the e-mail as draft before close?";
		o[1399] =
			"Voulez-vous enregistrer l'e-mail en tant que brouillon avant la fermeture ?";
		o[1406] = "Downloading message from mail server.";
		o[1407] =
			"Téléchargement du message du serveur de messagerie.";
		o[1410] = "protocol";
		o[1411] = "protocole";
		o[1414] = "test POP3 connection";
		o[1415] = "test de connexion par POP3";
		o[1418] = "new mail account";
		o[1419] = "nouveau compte de messagerie";
		o[1422] = "Log mail transfer.";
		o[1423] = "Courrier journal de transfert.";
		o[1424] = "{0} new";
		o[1425] = "{0} nouvelle";
		o[1432] = "don't specify a priority";
		o[1433] = "ne spécifiez pas une priorité";
		o[1434] =
			"Establish a test connection to check the server settings.";
		o[1435] =
			"Établir une connexion de test pour vérifier les paramètres du serveur.";
		o[1436] = "recipient";
		o[1437] = "destinataire";
		o[1444] =
			"Tag the selected e-mails as \"unseen\".";
		o[1445] =
			"Marquer les e-mails sélectionnés comme \"non lu\".";
		o[1452] = "Show e-mail view in the sidebar.";
		o[1453] = "Afficher vue e-mail dans la barre latérale.";
		o[1460] = "Can't build e-mail!";
		o[1461] = "E-mail ne peut pas être généré !";
		o[1462] = "no special folder";
		o[1463] = "pas de dossier spécial";
		o[1472] = "extended";
		o[1473] = "prolongé";
		o[1480] = "store into archive";
		o[1481] = "stocker dans des archives";
		o[1482] = "Save selected message as file to harddisk.";
		o[1483] =
			"Enregistrer le message sélectionné en tant que fichier à disque dur.";
		o[1492] = "import e-mail";
		o[1493] = "import e-mail";
		o[1494] = "The e-mail was saved successfully.";
		o[1495] = "L'e-mail a bien été enregistré.";
		o[1498] = "compose e-mail";
		o[1499] = "rédiger un e-mail";
		o[1502] = "value";
		o[1503] = "valeur";
		o[1504] = "{0} total";
		o[1505] = "{0} totale";
		o[1506] =
			"Use this field to specify, how authentication is handled by the "
				+ "mail server.";
		o[1507] =
			"Utilisez ce champ pour indiquer comment l'authentification est gérée par le serveur de "
				+ "messagerie.";
		o[1508] = "{0} attachment";
		// Third and last array-valued entry; its English plural key is the third item of
		// get_msgid_plural_table, which lists the three array entries in the order they appear in
		// the table.
		o[1509] = new String[] { "{0} pièce jointe", "{0} pièces jointes" };
		o[1510] = "select mail template";
		o[1511] = "sélectionnez modèle e-mail";
		o[1514] =
			"Enable this option to remove downloaded messages from the mail "
				+ "server.";
		o[1515] =
			"Activer cette option pour supprimer les messages téléchargés à partir du serveur de "
				+ "messagerie.";
		o[1520] = "add attachment";
		o[1521] = "ajouter une pièce jointe";
		o[1524] = "local mail account";
		o[1525] = "compte de messagerie locale";
		o[1526] = "edit";
		o[1527] = "éditer";
		o[1530] =
			"This account contains downloaded e-mails, that may be shared "
				+ "with other users.";
		o[1531] =
			"Ce compte contient les emails téléchargés, qui peuvent être partagées avec d'autres "
				+ "utilisateurs.";
		o[1532] = "use addon";
		o[1533] = "utilisation addon";
		o[1534] = "Remove selected message from the archive.";
		o[1535] = "Retirer le message sélectionné de l'archive.";
		o[1538] = "ID";
		o[1539] = "ID";
		o[1554] = "Ignoring the requested return receipt.";
		o[1555] = "Ignorant l'accusé de réception.";
		// Assigned only after every slot is written; as a static final set in the class
		// initializer, the filled array is visible to all threads once the class is initialized,
		// and nothing writes to it again.
		table = o;
	}

	/**
	 * Returns the English plural keys of the three array-valued entries, in table order, as a new
	 * array on each call, so changing the result has no effect on later calls. These strings are
	 * not keys in the table; lookup still finds those entries by their singular text.
	 */
	public static final String[] get_msgid_plural_table() {
		return new String[] {
				"{0} mail accounts were imported.",
				"has {0} new messages in folder {1}",
				"{0} attachments",
		};
	}

	/**
	 * Finds the raw value for a key by double hashing over the buckets, returning a String, a
	 * String[] for plural entries, or null when the key is absent. The key must be non-null
	 * because its hashCode is taken first. The search stops at the first null key slot, which is
	 * why every entry must sit exactly where this probe order reaches it.
	 */
	public Object lookup(final String key) {
		// Masking clears the sign bit so the modulus below is never negative. Worked example: the
		// hashCode of drafts overflows int to -1323779342; masking gives 823704306, which modulo
		// 781 is 7, so its bucket is 7 and its key slot 14, where o[14] stores it.
		int hash_val = key.hashCode() & 0x7fffffff;
		// The bucket number, 0 to 780, is doubled to land on an even key slot, 0 to 1560; the
		// matching value is then at idx + 1.
		int idx = (hash_val % 781) << 1;
		{
			// The home bucket is checked on its own, so an empty home slot reports the key absent
			// without computing a step.
			final Object found = table[idx];
			if (found == null)
				return null;
			// equals rather than identity, because the caller's key may be a different String
			// object from the literal stored here; only an exact match of the English text
			// succeeds.
			if (key.equals(found))
				return table[idx + 1];
		}
		// Step size comes from a second modulus, 779, plus 1, giving 1 to 779 buckets, doubled to
		// stay on even slots; the added 1 keeps the step from being zero, which would revisit the
		// same slot endlessly.
		final int incr = ((hash_val % 779) + 1) << 1;
		for (;;) {
			// Worked example: for a masked hash of 2000 the home slot is (2000 % 781) * 2 = 876
			// and the step is ((2000 % 779) + 1) * 2 = 886, so the second probe is 876 + 886 =
			// 1762, wrapped to 200.
			idx += incr;
			// One subtraction suffices: idx is at most 1560 and the step at most 1558, so the sum
			// stays below 3124 and drops back under 1562.
			if (idx >= 1562)
				idx -= 1562;
			{
				final Object found = table[idx];
				// A null key slot ends the search, since a key placed along this same sequence
				// would have taken this empty slot, so the key cannot lie further on.
				if (found == null)
					return null;
				if (key.equals(found))
					return table[idx + 1];
			}
		}
	}

	/**
	 * ResourceBundle calls this for each requested key; a null result makes getObject try the
	 * parent bundle and throw MissingResourceException only if no bundle in the chain has the key.
	 */
	@Override
    public Object handleGetObject(final String key) throws java.util.MissingResourceException {
		final Object found = lookup(key);
		// For plural entries only element 0 is returned, the form pluralEval selects for counts 0
		// and 1; instanceof is false for null, so an absent key passes through as null.
		if (found instanceof String[])
			return ((String[])found)[0];
		else
			return found;
	}

	/**
	 * Enumerates only the keys stored in this table, including the empty header key, in slot order
	 * rather than alphabetical or insertion order. Each call returns an independent cursor over
	 * the shared, unchanging table.
	 */
	public java.util.Enumeration<String> getKeys() {
		return new java.util.Enumeration<String>() {
			// Cursor over even key slots; it points at the next key to return, or equals 1562 once
			// all keys have been read.
			private int idx = 0;
			{
				// Instance initializer moves the cursor past leading empty buckets, so
				// hasMoreElements is accurate before the first nextElement.
				while (idx < 1562 && table[idx] == null)
					idx += 2;
			}
			@Override
            public boolean hasMoreElements() {
				// No scan is needed here, because the cursor is kept on a non-null key or at the
				// end.
				return (idx < 1562);
			}
			@Override
            public String nextElement() {
				// Reads the current key before advancing; the cursor is not tested here, so call
				// hasMoreElements before each nextElement.
				final Object key = table[idx];
				// Advances two slots at a time over null keys, so odd value slots are never
				// returned as keys and the cursor ends exactly at 1562.
				do idx += 2; while (idx < 1562 && table[idx] == null);
				return (String)key;
			}
		};
	}

	/**
	 * Maps a count to an index into the String[] values: 0 and 1 give 0, 2 and above give 1, and
	 * negative counts also give 0.
	 */
	public static long pluralEval (final long n) { return (n > 1 ? 1 : 0); }

    /**
     * Exposes the inherited parent field, the bundle used for fallback when handleGetObject
     * returns null; it is null when no parent has been set.
     */
    public java.util.ResourceBundle getParent() { return parent; }

}
