package com.jallalio.openestate.tool.agency.resources;

/**
 * Resource bundle for French.
 *
 *
 */
public class Messages_fr extends java.util.ResourceBundle {

    private static final java.lang.Object[] table;
    // Table format: pairs of (msgid, msgstr) entries for each key.
    static {
        java.lang.Object[] t = new java.lang.Object[1198];
        t[0] = "";
        t[1] = "Project-Id-Version: \nReport-Msgid-Bugs-To: \nPO-Revision-Date: 2018-11-21 10:22+0000\nLast-Translator: Jean Exemple <translator@mail.example>\nLanguage-Team: French <https://translations.example/projects/immotool/agency/fr/>\nLanguage: fr\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n > 1;\nX-Generator: Weblate 3.2.2\n";
        t[6] = "Display headlines with numbering.";
        t[7] = "Afficher les titres sous forme d\'énumération.";
        t[8] = "latitude";
        t[9] = "latitude";
        t[10] = "This color is used as text background.";
        t[11] = "\ufeffCette couleur est utilisée comme arrière-plan de texte.";
        t[12] = "languages";
        t[13] = "langues";
        t[20] = "validate";
        t[21] = "vérifier";
        t[34] = "details";
        t[35] = "détails";
        t[58] = "notice";
        t[59] = "\ufeffpréavis";
        t[62] = "new entry";
        t[63] = "nouvelle entrée";
        t[70] = "Close this window without saving modifications.";
        t[71] = "Fermez la fenêtre sans enregistrer les modifications.";
        t[74] = "region";
        t[75] = "région";
        t[76] = "Publish according to settings.";
        t[77] = "\ufeffPublier selon les paramètres.";
        t[90] = "resolution";
        t[91] = "résolution";
        t[96] = "map";
        t[97] = "carte";
        t[100] = "Modify geo data of selected properties.";
        t[101] = "Modifier données géographiques du bien sélectionné.";
        t[102] = "Show groundplans & maps separately.";
        t[103] = "\ufeffAfficher plans et cartes séparément.";
        t[104] = "agency";
        t[105] = "agence";
        t[108] = "The selected PDF file will be saved permanently into the database.";
        t[109] = "\ufeffLe fichier PDF sélectionné sera sauvegardé de manière permanente dans la base de données.";
        t[110] = "options";
        t[111] = "options";
        t[114] = "The export is configured as full transfer. Please consider, that the recipient will delete all properties in his database, that are not part of the export.";
        t[115] = "L\'exportation de données est configurée comme un transfert complet. Ainsi, veuillez considérer que les nouvelles données qui seront transmises au destinataire annuleront celles déjà enregistrées.";
        t[120] = "status";
        t[121] = "statut";
        t[122] = "full transfer";
        t[123] = "\ufefftransfert complet";
        t[134] = "Remove interface from the export process.";
        t[135] = "\ufeffSupprimez l\'interface du processus d\'exportation.";
        t[138] = "background color of headlines";
        t[139] = "\ufeffCouleur d\'arrière-plan";
        t[140] = "search (noun)\u0004search";
        t[141] = "recherche";
        t[144] = "The country {0} is not supported by the geo database.";
        t[145] = "Le pays {0} n\'est pas contenu dans la base de données géo.";
        t[150] = "keep published";
        t[151] = "\ufeffgarder publié";
        t[152] = "CSV table";
        t[153] = "Tableau CSV";
        t[154] = "No country selected.";
        t[155] = "Aucun pays sélectionné.";
        t[160] = "Enable this option, to use a customised PDF template for the generated document.";
        t[161] = "\ufeffActiver cette option, afin d\'utiliser un modèle de PDF personnalisé pour le document généré.";
        t[166] = "file";
        t[167] = "fichier";
        t[172] = "{0} update";
        t[173] = new String[]{"{0} mise à jour","{0} mise à jour"};
        t[174] = "Access denied!";
        t[175] = "Accès refusé !";
        t[184] = "Can\'t generate hash value!";
        t[185] = "\ufeffImpossible de générer la valeur de hash !";
        t[186] = "This color is used for headline texts.";
        t[187] = "\ufeffCette couleur est utilisée pour les textes de titre.";
        t[190] = "properties";
        t[191] = "biens";
        t[194] = "Where do you want to save the exported file?";
        t[195] = "Où voulez-vous enregistrer le fichier exporté ?";
        t[208] = "insert not possible";
        t[209] = "insertion impossible";
        t[210] = "Loading further regions.";
        t[211] = "Chargement autres régions.";
        t[220] = "Can\'t load exportable properties!";
        t[221] = "\ufeffImpossible de charger les biens exportables !";
        t[222] = "general";
        t[223] = "générales";
        t[224] = "country";
        t[225] = "pays";
        t[226] = "Select a resolution for the exported images. A higher resolution leads to better quality and bigger file size.";
        t[227] = "La qualité d\'image des Exposés et la taille de fichier résultent de la résolution sélectionnée.";
        t[232] = "street-nr";
        t[233] = "Rue nr";
        t[244] = "Send as new property to the recipient.";
        t[245] = "envoyez le bien comme nouveau au destinataire.";
        t[252] = "background color of texts";
        t[253] = "couleur des textes arrière plan";
        t[262] = "updates";
        t[263] = "Mises à jour";
        t[270] = "PDF template";
        t[271] = "modèle PDF";
        t[276] = "Set alignment of texts.";
        t[277] = "\ufeffDéfinir l\'alignement des textes.";
        t[278] = "name";
        t[279] = "nom";
        t[280] = "Use this field to specify, how to deal with addresses in the generated document.";
        t[281] = "Sélectionnez le type d\'affichage d\'adresse.";
        t[282] = "orientation";
        t[283] = "\ufeffexposition";
        t[292] = "show property";
        t[293] = "spectacle bien";
        t[298] = "unknown";
        t[299] = "inconnu";
        t[304] = "edit assignment";
        t[305] = "modifier l\'affectation";
        t[308] = "Send as modified property to the recipient.";
        t[309] = "envoyez le bien comme modifié au destinataire.";
        t[314] = "The provided information is incomplete!";
        t[315] = "Les informations fournies sont incomplètes !";
        t[318] = "Loading contact person {0}.";
        t[319] = "Chargement \ufeffPersonne de contact {0}.";
        t[344] = "inactive";
        t[345] = "inactif";
        t[348] = "export";
        t[349] = "exportation";
        t[358] = "type";
        t[359] = "\ufefftype";
        t[360] = "e-mail";
        t[361] = "e-mail";
        t[368] = "{0} of {1}";
        t[369] = "{0} de {1}";
        t[370] = "{0} publication before export";
        t[371] = new String[]{"{0} publication avant exportation","{0} publications avant exportation"};
        t[372] = "contact persons";
        t[373] = "personnes de contact";
        t[376] = "street (addition)";
        t[377] = "rue (supplémentaires)";
        t[380] = "additional information";
        t[381] = "informations supplémentaires";
        t[382] = "position";
        t[383] = "position";
        t[388] = "cancel";
        t[389] = "annuler";
        t[392] = "color for lines & borders";
        t[393] = "\ufeffcouleur pour les lignes & délimitations";
        t[398] = "search result";
        t[399] = "\ufeffrésultat de recherche";
        t[404] = "Use this field to specify, how to deal with images in the generated document.";
        t[405] = "\ufeffCe champ permet de spécifier, comment traiter les images dans le document généré.";
        t[406] = "terms & conditions";
        t[407] = "termes et conditions";
        t[408] = "limit";
        t[409] = "limite";
        t[424] = "This color is used for texts.";
        t[425] = "\ufeffCette couleur est utilisée pour les textes.";
        t[428] = "postcode";
        t[429] = "code postal";
        t[432] = "miscellaneous";
        t[433] = "divers";
        t[434] = "Show menu with further actions.";
        t[435] = "Voir menu avec de actions supplémentaires.";
        t[438] = "person";
        t[439] = "personne";
        t[444] = "save";
        t[445] = "enregistrer";
        t[446] = "{0} deletion";
        t[447] = new String[]{"{0} \ufeffsuppression","{0}\ufeff suppressions"};
        t[452] = "insert";
        t[453] = "insérez";
        t[456] = "district";
        t[457] = "quartier";
        t[458] = "mobile";
        t[459] = "portable";
        t[470] = "test";
        t[471] = "test";
        t[474] = "Further actions in the agency addon.";
        t[475] = "Actions planifieés dans l\'agency addon.";
        t[488] = "The connection test was successful!";
        t[489] = "Le test de connexion a réussi !";
        t[490] = "{0} new entry";
        t[491] = new String[]{"{0} Nouvelle entrée","{0} Nouvelles entrées"};
        t[492] = "last name";
        t[493] = "nom de famille";
        t[494] = "size";
        t[495] = "taille";
        t[498] = "foreground color of headlines";
        t[499] = "\ufeffcouleur de premier plan du titre";
        t[504] = "all properties";
        t[505] = "toutes les biens";
        t[512] = "Select a custom PDF template from your harddisk.";
        t[513] = "\ufeffSélectionnez un modèle PDF personnalisé depuis votre disque dur.";
        t[520] = "longitude";
        t[521] = "longitude";
        t[522] = "use addon";
        t[523] = "utilisation de l\'extension";
        t[530] = "remove";
        t[531] = "supprimer";
        t[532] = "select directory";
        t[533] = "sélectionnez le répertoire";
        t[550] = "title";
        t[551] = "titre";
        t[556] = "modify geo data";
        t[557] = "\ufeffgéo-données";
        t[568] = "time";
        t[569] = "temps";
        t[570] = "Open the website in your web browser.";
        t[571] = "Ouvrez le site Web dans votre navigateur Web.";
        t[574] = "change status";
        t[575] = "changer le statut";
        t[576] = "unlimited";
        t[577] = "\ufeffillimité";
        t[580] = "property-nr";
        t[581] = "réf. de bien";
        t[584] = "concession";
        t[585] = "Carte professionnelle transaction n°";
        t[600] = "Remove property from the recipient.";
        t[601] = "\ufeffenlevez le bien de ce destinataire.";
        t[604] = "Show panoramas separately.";
        t[605] = "\ufeffAfficher vues séparément.";
        t[616] = "{0} entry";
        t[617] = new String[]{"{0} entrée","{0} entrées"};
        t[622] = "no selection";
        t[623] = "aucune sélection";
        t[626] = "Select the language for the generated document.";
        t[627] = "\ufeffSélectionner la langue du document généré.";
        t[628] = "Loading interfaces.";
        t[629] = "Interfaces sont chargés.";
        t[632] = "Select the font-size, that should be used for the terms text.";
        t[633] = "\ufeffSélectionnez la taille de police à utiliser pour le texte des CGV.";
        t[636] = "Don\'t send the modified property to the recipient.";
        t[637] = "\ufeffN\'envoyez pas le bien modifié au destinataire.";
        t[642] = "area";
        t[643] = "surface";
        t[644] = "first name";
        t[645] = "prénom";
        t[646] = "Show details about the property.";
        t[647] = "Montrer plus de détails sur le bien.";
        t[650] = "Please wait for a moment.";
        t[651] = "Svp attendre un moment.";
        t[660] = "The protocol was saved to harddisk.";
        t[661] = "Le protocole a été enregistré sur le disque dur.";
        t[672] = "company registry";
        t[673] = "registre du commerce";
        t[688] = "Publish ALWAYS.";
        t[689] = "TOUJOURS publier.";
        t[690] = "update not possible";
        t[691] = "\ufeffmise à jour impossible";
        t[692] = "request";
        t[693] = "demande";
        t[696] = "template for PDF generation";
        t[697] = "\ufeffTemplate pour la génération de PDF";
        t[706] = "colors";
        t[707] = "\ufeffcouleurs";
        t[708] = "Can\'t save modifications!";
        t[709] = "Vous ne pouvez pas enregistrer les modifications !";
        t[712] = "Don\'t send the property to the recipient.";
        t[713] = "Ne pas envoyer ce bien au destinataire.";
        t[720] = "action";
        t[721] = "action";
        t[734] = "addresses";
        t[735] = "adresses";
        t[736] = "ZIP files";
        t[737] = "fichiers ZIP";
        t[738] = "select";
        t[739] = "sélectionez";
        t[740] = "Use a customised PDF template.";
        t[741] = "\ufeffUtilisez un modèle PDF personnalisé.";
        t[752] = "character-set";
        t[753] = "jeu de caractères";
        t[754] = "place";
        t[755] = "lieu";
        t[758] = "open";
        t[759] = "ouvrir";
        t[760] = "Enable this option to display headlines with numbering.";
        t[761] = "\ufeffActiver cette option pour afficher les titres avec numérotation.";
        t[762] = "select template";
        t[763] = "sélectionner un modèle";
        t[766] = "format";
        t[767] = "format";
        t[770] = "removed from project";
        t[771] = "\ufeffsupprimé du projet";
        t[776] = "Reload assignments from database.";
        t[777] = "Recharger missions depuis la base de données.";
        t[784] = "Enable this option, to show panorama images outside the gallery with one image per page.";
        t[785] = "\ufeffActiver cette option, pour montrer des images des vues en dehors de la galerie avec une image par page.";
        t[792] = "Create a new entry in the agency addon.";
        t[793] = "\ufeffCréez une nouvelle entrée dans l\'agency addon.";
        t[796] = "Warning!";
        t[797] = "Attention !";
        t[802] = "into file: {0}";
        t[803] = "dans le fichier : {0}";
        t[804] = "incremental transfer";
        t[805] = "\ufefftransfert partiel";
        t[810] = "general options";
        t[811] = "options générales";
        t[812] = "unchanged since last export";
        t[813] = "aucun changement depuis la dernière exportation";
        t[820] = "Select a PDF file.";
        t[821] = "\ufeffSélectionner un fichier PDF.";
        t[830] = "Select a page format for the generated document.";
        t[831] = "\ufeffSélectionner le format de page du document généré.";
        t[834] = "street";
        t[835] = "rue";
        t[836] = "further options";
        t[837] = "autres possibilités";
        t[840] = "date";
        t[841] = "date";
        t[850] = "limited to {0} property";
        t[851] = new String[]{"\ufefflimitée à {0} bien","limitée à {0} biens"};
        t[854] = "copy";
        t[855] = "copie";
        t[856] = "This color is used for borders and lines.";
        t[857] = "\ufeffCette couleur est utilisée pour les bordures et les lignes.";
        t[864] = "phone";
        t[865] = "téléphone";
        t[880] = "close";
        t[881] = "fermer";
        t[886] = "URL";
        t[887] = "URL";
        t[888] = "value";
        t[889] = "valeur";
        t[892] = "settings";
        t[893] = "paramètres";
        t[894] = "from";
        t[895] = "à partir de";
        t[900] = "password";
        t[901] = "mot de passe";
        t[906] = "submit";
        t[907] = "soumettre";
        t[908] = "encryption";
        t[909] = "cryptage";
        t[910] = "{0} publication after export";
        t[911] = new String[]{"{0} publication après exportation","{0} publications après exportation"};
        t[916] = "hostname";
        t[917] = "nom d\'hôte";
        t[920] = "recipient";
        t[921] = "destinataire";
        t[922] = "message";
        t[923] = "message";
        t[928] = "already published";
        t[929] = "\ufeffdéjà publié";
        t[932] = "general settings";
        t[933] = "paramètres généraux";
        t[934] = "actions";
        t[935] = "actions";
        t[936] = "description";
        t[937] = "description";
        t[944] = "property";
        t[945] = "bien";
        t[954] = "company";
        t[955] = "entreprise";
        t[958] = "export protocol";
        t[959] = "\ufeffProtocole d\'exportation";
        t[960] = "website";
        t[961] = "site internet";
        t[962] = "until";
        t[963] = "jusqu\'à";
        t[964] = "Don\'t show contact information.";
        t[965] = "\ufeffNe pas afficher les informations de contact.";
        t[968] = "language";
        t[969] = "langue";
        t[970] = "This color is used as headline background.";
        t[971] = "\ufeffCette couleur est utilisée comme arrière-plan du titre.";
        t[972] = "Ignore modified property until new changes are made.";
        t[973] = "\ufeffIgnorez le bien modifié jusqu\'à ce que les nouvelles modifications soient apportées.";
        t[978] = "The property-nr is used by the recipient for identification of the properties. Please note, that yout should not change the property-nr of an already exported property.";
        t[979] = "\ufeffLe numéro d´un bien est utilisé par le bénéficiaire pour l\'identification de ce même bien. Veuillez noter que vous ne devez pas modifier ce numéro.";
        t[986] = "delete";
        t[987] = "supprimer";
        t[988] = "An error occurred!";
        t[989] = "Une erreur s\'est produite !";
        t[998] = "not matching with search criteria";
        t[999] = "\ufeffne correspond ne pas aux critères de recherche";
        t[1002] = "Publish NEVER.";
        t[1003] = "Ne JAMAIS publier.";
        t[1008] = "in review";
        t[1009] = "en revue";
        t[1014] = "don\'t publish";
        t[1015] = "\ufeffne pas publier";
        t[1018] = "select action";
        t[1019] = "\ufeffsélectionner une action";
        t[1026] = "ignore changes";
        t[1027] = "ignorez les modifications";
        t[1028] = "version";
        t[1029] = "version";
        t[1034] = "fax";
        t[1035] = "fax";
        t[1036] = "authorized representative";
        t[1037] = "représentant autorisé";
        t[1038] = "add assignment";
        t[1039] = "ajouter affectation";
        t[1042] = "refresh";
        t[1043] = "rafraîchir";
        t[1048] = "new search";
        t[1049] = "nouvelle recherche";
        t[1056] = "agent & contact person";
        t[1057] = "\ufeffagence & personne de contact";
        t[1058] = "nr";
        t[1059] = "no";
        t[1060] = "concession (according §34c)";
        t[1061] = "concession (selon §34c) ou carte professionelle";
        t[1064] = "arrange the main areas";
        t[1065] = "Disposition des zones principales";
        t[1068] = "ID";
        t[1069] = "ID";
        t[1070] = "Excel table";
        t[1071] = "Tableau Excel";
        t[1078] = "notes";
        t[1079] = "remarques";
        t[1080] = "update";
        t[1081] = "\ufeffmise à jour";
        t[1082] = "new";
        t[1083] = "nouveau";
        t[1088] = "You can select, which contact information are written to the generated document.";
        t[1089] = "Sélectionner les données de contact pour la propriété que vous souhaitez inscrire dans le document généré.";
        t[1096] = "content";
        t[1097] = "contenu";
        t[1104] = "controlling authority";
        t[1105] = "autorité de contrôle";
        t[1112] = "contact";
        t[1113] = "contact";
        t[1114] = "PDF files";
        t[1115] = "fichier PDF";
        t[1124] = "No geo databases were configured.";
        t[1125] = "Aucune base de données géographique configurée.";
        t[1130] = "marketing";
        t[1131] = "commercialisation";
        t[1136] = "active";
        t[1137] = "actif";
        t[1142] = "VAT ID";
        t[1143] = "TVA ID";
        t[1150] = "foreground color of texts";
        t[1151] = "\ufeffcouleur de premier plan de texte";
        t[1154] = "add";
        t[1155] = "ajouter";
        t[1172] = "address";
        t[1173] = "adresse";
        t[1182] = "undefined";
        t[1183] = "non spécifié";
        t[1184] = "Loading exportable properties.";
        t[1185] = "\ufeffChargement des biens exportables.";
        t[1186] = "Enable this option, to display groundplans & maps outside the gallery with one image per page.";
        t[1187] = "\ufeffActiver cette option pour afficher plans et cartes en dehors de la galerie avec une image par page.";
        t[1196] = "The connection test failed!";
        t[1197] = "Le test de connexion a échoué !";
        table = t;
    }

    public static final java.lang.String[] get_msgid_plural_table() {
        return new java.lang.String[]{"{0} updates", "{0} publications before export", "{0} deletions", "{0} new entries",
                "{0} entries", "limited to {0} properties", "{0} publications after export"};
    }

    // Open addressing lookup with double hashing over the (msgid, msgstr) pairs.
    public java.lang.Object lookup(java.lang.String msgid) {
        int hash_val = msgid.hashCode() & 0x7fffffff;
        int idx = (hash_val % 599) << 1;
        {
            java.lang.Object found = table[idx];
            if (found == null)
                return null;
            if (msgid.equals(found))
                return table[idx + 1];
        }
        int incr = ((hash_val % 597) + 1) << 1;
        for (;;) {
            idx += incr;
            if (idx >= 1198)
                idx -= 1198;
            java.lang.Object found = table[idx];
            if (found == null)
                return null;
            if (msgid.equals(found))
                return table[idx + 1];
        }
    }

    @Override
    public java.lang.Object handleGetObject(
            java.lang.String msgid)
            throws java.util.MissingResourceException {
        java.lang.Object value = lookup(msgid);
        // Plural entries yield their singular form.
        return (value instanceof java.lang.String[] ? ((java.lang.String[]) value)[0] : value);
    }

    public java.util.Enumeration getKeys() {
        return new java.util.Enumeration() {
            private int idx = 0;
            {
                while (idx < 1198 && table[idx] == null)
                    idx += 2;
            }
            public boolean hasMoreElements() {
                return (idx < 1198);
            }
            public java.lang.Object nextElement() {
                java.lang.Object key = table[idx];
                do
                    idx += 2;
                while (idx < 1198 && table[idx] == null);
                return key;
            }
        };
    }

    public static long pluralEval(long n) {
        return (n > 1 ? 1 : 0);
    }

    public java.util.ResourceBundle getParent() {
        return parent;
    }

}
