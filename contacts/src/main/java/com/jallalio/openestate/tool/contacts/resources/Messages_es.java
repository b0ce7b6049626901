/*
 * A Spanish message catalog for the contacts tool, built as a ResourceBundle whose texts live in
 * one static array used as a hash table. The static initializer fills the array once, when the
 * class loads. It puts each English key at an even index and its Spanish text at the next odd
 * index, at the position where lookup's probe for that key ends. handleGetObject resolves a key
 * through lookup, and getKeys walks the even slots. pluralEval and get_msgid_plural_table serve
 * the single plural entry, whose value is an array of forms rather than one string.
 */
package com.jallalio.openestate.tool.contacts.resources;

/**
 * Extends ResourceBundle directly and supplies handleGetObject and getKeys itself. The parent
 * chain and the MissingResourceException for unknown keys come from the ResourceBundle base class.
 */
public class Messages_es extends java.util.ResourceBundle {
    /**
     * Shared by every instance and by each Enumeration that getKeys returns. It has 1186 slots,
     * that is 593 key/value pairs, and unused pairs stay null. The literals 593, 591 and 1186 in
     * lookup and getKeys depend on this exact length.
     */
    private static final java.lang.Object[] table;
    static {
        // The indices below are not sequential because each pair sits where lookup's probe
        // sequence for its key lands. Moving an entry to another index, or resizing the array
        // without recomputing every position, would make lookup miss keys.
        java.lang.Object[] t = new java.lang.Object[1186];
        // The empty key maps to the catalog header in the next slot.
        t[0] = "";
        // The header is a block of "Name: value" lines separated by newlines, holding metadata
        // such as the language and the plural rule that pluralEval implements.
        t[1] = "Report-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-07-29 01:41+0200\nPO-Revision-Date: 2015-08-06 17:28+0200\nLast-Translator: Jane Translator <translator@mail.example>\nLanguage-Team: Spanish <http://translate.example/projects/tool-1-0/contacts-addon/es/>\nLanguage: es\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 2.1\n";
        t[8] = "Enter the owner of the person's bank account.";
        t[9] = "Nombre del t\u00edtular de la cuenta bancaria.";
        // The key and its translation both keep the {0} placeholder, so the same argument fits
        // either text.
        t[18] = "Hello Mr {0}";
        t[19] = "Hola Sr. {0}";
        t[20] = "address group";
        t[21] = "grupo de contacto";
        t[24] = "new entry";
        t[25] = "nueva entrada";
        t[28] = "Enter the number of the person's ID card.";
        t[29] = "N\u00famero de Pasaporte del Contacto.";
        t[30] = "Show details about the addressbook entry.";
        t[31] = "Mostrar detalles de la entrada del libro de contactos.";
        t[32] = "select status";
        t[33] = "seleccionar estado";
        t[36] = "private";
        t[37] = "privado";
        t[42] = "account nr";
        t[43] = "n\u00famero de cuenta (CCC)";
        t[44] = "edit address entries";
        t[45] = "modificar contactos";
        t[48] = "remove group";
        t[49] = "eliminar grupo";
        t[50] = "status";
        t[51] = "estado";
        t[52] = "Filter table by company name.";
        t[53] = "Buscar por nombre de la empresa.";
        t[54] = "Saving address.";
        t[55] = "Se guardar\u00e1 la direcci\u00f3n.";
        t[56] = "Searching for address groups.";
        t[57] = "Buscar grupos de contacto.";
        t[64] = "bank account BIC";
        t[65] = "BIC";
        t[66] = "Add a new addressbook entry.";
        t[67] = "A\u00f1adir nueva entrada en la libreta de contactos.";
        t[68] = "remove";
        t[69] = "Borrar";
        t[72] = "The address was saved.";
        t[73] = "Contacto guardado.";
        t[82] = "Create a new addressbook entry.";
        t[83] = "Crear nueva entrada de contacto.";
        t[86] = "recipients of the bulk letter";
        t[87] = "destinatarios de la carta en serie";
        t[88] = "person";
        t[89] = "persona";
        t[92] = "Save the selected addresses to harddisk.";
        t[93] = "Guardar las direcciones seleccionadas en el disco duro.";
        t[94] = "Dear Ms {0}";
        t[95] = "Estimada Sra. {0}";
        t[96] = "Remove the selected recipients from the bulk letter.";
        t[97] = "Quitar los destinatarios seleccionados de la carta en serie.";
        t[98] = "postcode";
        t[99] = "c\u00f3digo postal";
        t[100] = "phone";
        t[101] = "tel\u00e9fono";
        t[104] = "full name";
        t[105] = "nombre completo";
        t[110] = "Filter table by address number.";
        t[111] = "Buscar una direcci\u00f3n por el n\u00famero elejido por Ud.";
        t[118] = "mobile";
        t[119] = "m\u00f3vil";
        t[120] = "Filter table by street / city / postcode.";
        t[121] = "Buscar por la direcci\u00f3n.";
        t[122] = "branch";
        t[123] = "sector";
        t[130] = "Enter the person's tax number.";
        t[131] = "N\u00famero de Identificaci\u00f3n Fiscal del Contacto.";
        t[132] = "add address group";
        t[133] = "a\u00f1adir grupo de contacto";
        t[134] = "e-mail";
        t[135] = "correo electr\u00f3nico";
        t[136] = "Create a new entry in the addressbook addon.";
        t[137] = "Crear nueva entrada en el libro de direcciones.";
        t[142] = "Can't create IBAN for the selected country!";
        t[143] = "No se puede crear el IBAN correspondiente al pa\u00eds!";
        t[144] = "Filter table by address ID.";
        t[145] = "Buscar una direcci\u00f3n por el ID que asign\u00f3 el sistema automaticamente.";
        t[150] = "remove address entries";
        t[151] = "eliminar contactos";
        t[154] = "Filter table by address status.";
        t[155] = "Buscar direcciones por su estado.";
        t[164] = "remove address groups";
        t[165] = "Eliminar grupo de contactos";
        t[168] = "all address groups";
        t[169] = "todos los Grupos de Direcci\u00f3n";
        t[174] = "addresses";
        t[175] = "direcciones";
        t[176] = "Can't load address groups!";
        t[177] = "\u00a1No se ha identificado los Grupos de Direcciones!";
        t[180] = "bank code nr";
        t[181] = "n\u00famero de la sucursal";
        t[188] = "bank account owner";
        t[189] = "Titular-Cuenta";
        // Singular English key of the only plural entry; the matching plural key is returned by
        // get_msgid_plural_table.
        t[190] = "{0} entry";
        // The only value that is an array: index 0 is the singular form and index 1 the plural,
        // and pluralEval's result indexes it. handleGetObject returns only index 0.
        t[191] = new String[] {"{0} entrada","{0} entradas"};
        t[200] = "Create account data from IBAN.";
        t[201] = "Averiguar el n\u00famero de la cuenta del IBAN.";
        t[202] = "Please select a vCard file for import.";
        t[203] = "Eliga el Fichero-VCard para la importaci\u00f3n.";
        t[212] = "Dear Family {0}";
        t[213] = "Estimada familia {0}";
        t[220] = "Export addresses into a vCard file.";
        t[221] = "Exportar direcciones a un Fichero-VCard.";
        t[224] = "street nr";
        t[225] = "n\u00ba";
        t[228] = "import from {0}";
        t[229] = "importar desde {0}";
        t[230] = "Filter table by phone / fax / e-mail.";
        t[231] = "Buscar direcci\u00f3n por tel\u00e9fono / fax / e-mail.";
        t[232] = "Therefore the address was saved without a number.";
        t[233] = "El contacto ha sido guardado s\u00edn n\u00ba de contacto.";
        t[238] = "bank nr";
        t[239] = "Entidad";
        t[240] = "notes about the address";
        t[241] = "notas sobre este contacto";
        t[242] = "my addresses";
        t[243] = "mis direcciones";
        t[244] = "Select type of bulk letter.";
        t[245] = "Seleccionar tipo de carta de serie.";
        t[250] = "Do you really want to remove address group {0}?";
        t[251] = "Realmente quiere eliminar el grupo de los contactos {0}?";
        t[254] = "address";
        t[255] = "direcci\u00f3n";
        t[256] = "CSV table";
        t[257] = "Tabla-CSV";
        t[258] = "Show a table of addressbook entries.";
        t[259] = "Abre una tabla con las entradas del libro de contactos.";
        t[260] = "name";
        t[261] = "nombre";
        t[266] = "This address group stores addresses, that have been imported earlier.";
        t[267] = "En \u00e9ste grupo se ha almacenados las direcciones importadas.";
        t[268] = "citizenship";
        t[269] = "nacionalidad";
        t[276] = "Creating address group.";
        t[277] = "Creando un grupo de direcciones.";
        t[282] = "Loading address {0}.";
        t[283] = "Abriendo el contacto {0}.";
        t[288] = "office";
        t[289] = "Oficina";
        t[292] = "address nr";
        t[293] = "N\u00ba-Direcci\u00f3n";
        t[294] = "remove address";
        t[295] = "eliminar direcci\u00f3n";
        t[300] = "Select an address group.";
        t[301] = "Seleccionar un grupo de contacto.";
        t[302] = "region";
        t[303] = "regi\u00f3n";
        t[304] = "street-nr";
        t[305] = "n\u00ba";
        t[308] = "This tab contains a table of your addressbook entries.";
        t[309] = "Esta pesta\u00f1a muestra una tabla con sus contactos.";
        t[316] = "Enter a unique number for the address.";
        t[317] = "Si quiere puede asignar un n\u00famero a la direcci\u00f3n. El n\u00famero asignado solo se debe usar una vez.";
        t[322] = "Refresh contacts view in the sidebar.";
        t[323] = "Actualizar el listado de direcciones.";
        t[328] = "Where do you want to save the exported file?";
        t[329] = "\u00bfDonde quiere guardar el archivo exportado?";
        t[332] = "edit group";
        t[333] = "modificar grupo";
        t[346] = "Enter the person's citizenship.";
        t[347] = "Nacionalidad del contacto.";
        t[348] = "bank account nr";
        t[349] = "Cuenta";
        t[352] = "Enter the person's day of birth.";
        t[353] = "Fecha de nacimiento para la persona.";
        t[354] = "Close this window and cancel bulk letter creation.";
        t[355] = "Cancelar la creaci\u00f3n de la carta en serie.";
        t[356] = "Import addresses from a CSV table.";
        t[357] = "Importar Direcciones en Formato-CSV.";
        t[358] = "Remove the selected addresses.";
        t[359] = "Eliminar las direcciones seleccionadas.";
        t[362] = "Change status of the selected addresses.";
        t[363] = "Cambiar el estado de los contactos seleccionados.";
        t[378] = "sales tax ID nr";
        t[379] = "NIF-IVA";
        t[382] = "save addresses to";
        t[383] = "guardar direcciones en";
        t[386] = "export address entries";
        t[387] = "exportar contactos";
        t[388] = "group-ID";
        t[389] = "ID-grupo";
        t[392] = "format";
        t[393] = "Formato";
        t[394] = "first name";
        t[395] = "nombre";
        t[402] = "tax ID nr";
        t[403] = "NIF-IVA";
        t[404] = "contacting";
        t[405] = "toma de contacto";
        t[410] = "Create IBAN from account data.";
        t[411] = "Generar el IBAN desde el CCC.";
        t[416] = "Show the selected addresses.";
        t[417] = "Mostrar contactos seleccionados.";
        t[418] = "details";
        t[419] = "detalles";
        t[422] = "Select a group for the address.";
        t[423] = "El\u00edga el grupo al que quiere asignar la Direcci\u00f3n.";
        t[426] = "add assignment";
        t[427] = "a\u00f1adir asignaci\u00f3n";
        t[432] = "Save the address into a vCard file.";
        t[433] = "Guardar la direcci\u00f3n elegida como Archivo-VCard.";
        t[436] = "actions for the address";
        t[437] = "acciones sobre el contacto";
        t[444] = "Close this window and create / send the bulk letter.";
        t[445] = "Cerrar esta ventana y crear/enviar la carta en serie.";
        t[446] = "business";
        t[447] = "empresarial";
        t[448] = "change status";
        t[449] = "cambiar estado";
        t[452] = "Edit address {0}.";
        t[453] = "Modificar el contacto {0}.";
        t[456] = "edit assignment";
        t[457] = "editar asignaci\u00f3n";
        t[458] = "Manage your addressbooks.";
        t[459] = "Administrar los contactos en la libreta de contactos.";
        t[462] = "district";
        t[463] = "barrio";
        t[466] = "An address group must be selected!";
        t[467] = "Debe seleccionar un grupo de contacato!";
        t[468] = "miscellaneous";
        t[469] = "varios";
        t[470] = "department";
        t[471] = "departamento";
        t[472] = "Change group of the selected addresses.";
        t[473] = "Cambiar el grupo de los contactos seleccionados.";
        t[474] = "contact entry added";
        t[475] = "Direcci\u00f3n a\u00f1adido";
        t[476] = "last name";
        t[477] = "apellidos";
        t[480] = "Submit assignment.";
        t[481] = "Aceptar asignaci\u00f3n.";
        t[482] = "Further actions in the addressbook addon.";
        t[483] = "Otras acciones en el libro de direcciones...";
        t[496] = "birthplace";
        t[497] = "localidad de nacimiento";
        t[498] = "birthday";
        t[499] = "fecha de nacimiento";
        t[508] = "bank";
        t[509] = "banco";
        // The value is a semicolon-separated word list. The translation keeps the separator but is
        // its own list, with five items here and six in the female counterpart further down.
        t[512] = "male;men;mister;mr.;mr";
        t[513] = "masculino;hombre;sr;sr.;se\u00f1or";
        t[514] = "Enter the BIC number of the person's bank account.";
        t[515] = "N\u00famero BIC de la cuenta bancaria.";
        t[522] = "active";
        t[523] = "activo";
        t[524] = "Do you really want to delete the selected addresses?";
        t[525] = "Realmente quiere eliminar los contactos seleccionados?";
        t[526] = "import address entries";
        t[527] = "importar contactos";
        t[528] = "Show actions for the bank account.";
        t[529] = "Mostrar acciones sobre el CCC.";
        t[530] = "country";
        t[531] = "pa\u00eds";
        t[538] = "actions";
        t[539] = "acciones";
        t[542] = "date of birth";
        t[543] = "Fecha nacimiento";
        t[544] = "Hello Ms {0}";
        t[545] = "Hola Sra. {0}";
        t[548] = "save addresses to harddisk";
        t[549] = "guardar los contactos al disco duro";
        t[550] = "Show details about the address group.";
        t[551] = "Abre una ventana para editar el grupo de direcci\u00f3n.";
        t[554] = "tax nr";
        t[555] = "NIF";
        t[556] = "search result";
        t[557] = "resultado de b\u00fasqueda";
        t[564] = "recipients";
        t[565] = "destinatarios";
        t[566] = "Enter a short description about the address group.";
        t[567] = "Indicar una descripci\u00f3n breve para este grupo de contactos.";
        t[570] = "save addresses";
        t[571] = "guardar direcci\u00f3n";
        t[572] = "Dear Sir or Madam";
        t[573] = "Estimada Sra. y estimado Sr.";
        t[574] = "import from vCard";
        t[575] = "importar desde vCard";
        t[590] = "Enter the IBAN number of the person's bank account.";
        t[591] = "N\u00famero IBAN de la cuenta bancaria.";
        t[598] = "select address group";
        t[599] = "seleccionar grupo de contacto";
        t[602] = "group";
        t[603] = "grupo";
        t[610] = "Please select a group, that you want to assign to the selected addresses.";
        t[611] = "Por favor seleccionar un grupo para asignarlo a los contactos seleccionados.";
        t[612] = "Please select a CSV file for import.";
        t[613] = "El\u00edga el fichero CSV que quiere importar.";
        t[622] = "show address view";
        t[623] = "mostrar vista de contactos";
        t[628] = "Close assignment.";
        t[629] = "Cerrar asignaci\u00f3n.";
        t[634] = "Add a new group.";
        t[635] = "A\u00f1adir un grupo nuevo.";
        t[638] = "vCard files";
        t[639] = "ficheros vCard";
        t[640] = "change group";
        t[641] = "cambiar grupo";
        t[644] = "Looking up addresses.";
        t[645] = "Identificando direcciones.";
        t[658] = "Enter the person's place of birth.";
        t[659] = "Localidad de nacimiento.";
        t[664] = "print notes";
        t[665] = "imprimir notas";
        t[678] = "fax";
        t[679] = "fax";
        t[680] = "street (addition)";
        t[681] = "direcci\u00f3n (adicional)";
        t[682] = "edit address groups";
        t[683] = "Modificar el grupo de contactos";
        t[690] = "Hello";
        t[691] = "Hola";
        t[694] = "Add a recipient to the bulk letter.";
        t[695] = "A\u00f1adir destinatario a la carta en serie.";
        t[696] = "into file: {0}";
        t[697] = "en archivo: {0}";
        t[702] = "company (addition)";
        t[703] = "empresa (adicional)";
        t[704] = "general settings";
        t[705] = "configuraci\u00f3n general";
        t[706] = "ID's & numbers";
        t[707] = "ID's y N\u00fameros";
        t[710] = "add address";
        t[711] = "a\u00f1adir contacto";
        t[718] = "driving license";
        t[719] = "licencia de conducir";
        t[722] = "identification";
        t[723] = "identificaci\u00f3n";
        t[726] = "The address nr {0} is already in use!";
        t[727] = "El n\u00ba de contacto {0} ya est\u00e1 en uso!";
        t[730] = "Close this window without saving modifications.";
        t[731] = "Cerrar esta ventana sin guardar las modificaciones.";
        t[734] = "Select an address.";
        t[735] = "Seleccionar un contacto.";
        t[736] = "type of bulk letter";
        t[737] = "tipo de carta en serie";
        t[740] = "use addon";
        t[741] = "utilizar Add-On";
        t[742] = "Excel table";
        t[743] = "Tabla-Excel";
        t[744] = "passport";
        t[745] = "pasaporte";
        t[746] = "Enable this option, if you are allowed to contact this person.";
        t[747] = "Activar esta opci\u00f3n si existe permiso para contactar con esta persona.";
        t[754] = "Do you really want to remove address {0}?";
        t[755] = "Realmente quiere eliminar el contacto {0}?";
        t[756] = "Enter the person's tax identification number.";
        t[757] = "Steuer-Identifikations-Nr der Person.";
        t[774] = "letter address";
        t[775] = "Tratamiento";
        t[778] = "edit address group";
        t[779] = "modificar grupo de contacto";
        t[780] = "Filter table by firstname / lastname.";
        t[781] = "Buscar por nombre y/o apellidos.";
        t[782] = "select address";
        t[783] = "seleccionar contacto";
        t[784] = "Enter the person's sales tax identification number.";
        t[785] = "Umsatzsteuer-Identifikations-Nr der Person.";
        t[786] = "notes";
        t[787] = "notas";
        t[798] = "cancel";
        t[799] = "cancelar";
        t[802] = "Enter the person's economy identification number.";
        t[803] = "Wirtschafts-Identifikations-Nr der Person.";
        t[804] = "create bulk letter";
        t[805] = "crear carta en serie";
        t[808] = "submit";
        t[809] = "enviar";
        t[814] = "Saving address at line {0}.";
        t[815] = "Guardar el contacto de la l\u00ednea {0}.";
        t[822] = "contact";
        t[823] = "contacto";
        t[824] = "Import addresses from a vCard file.";
        t[825] = "Importaci\u00f3n de direcciones desde un Fichero-VCard.";
        t[834] = "general";
        t[835] = "general";
        t[840] = "Dear Mr {0}";
        t[841] = "Estimado Sr. {0}";
        t[842] = "Start the wizard to create a new bulk letter.";
        t[843] = "Abrir el asistente para crear cartas en serie.";
        t[848] = "save as vCard file";
        t[849] = "Guardar como VCard";
        t[856] = "Show addresses of all groups.";
        t[857] = "Mostrar los contactos de todos los grupos.";
        t[858] = "An address must be selected!";
        t[859] = "\u00a1Hay que elegir una Direcci\u00f3n!";
        t[860] = "refresh";
        t[861] = "actualizar";
        t[862] = "import from CSV";
        t[863] = "importar desde CSV";
        t[864] = "character-set";
        t[865] = "set de caracteres";
        t[872] = "add";
        t[873] = "a\u00f1adir";
        t[874] = "website";
        t[875] = "p\u00e1gina Web";
        t[876] = "Can't read bank account from IBAN!";
        t[877] = "No se ha podido averiguar el CCC del IBAN!";
        t[880] = "Select the languages, that are spoken by the person.";
        t[881] = "Selecci\u00f3n del Idioma de la persona de contacto.";
        t[882] = "new";
        t[883] = "nueva/o";
        t[888] = "search by group";
        t[889] = "buscar por grupo";
        t[896] = "The provided informations are incomplete!";
        t[897] = "Las entradas est\u00e1n incompletas!";
        t[898] = "new address";
        t[899] = "direcci\u00f3n nueva";
        t[900] = "longitude";
        t[901] = "longitud";
        t[902] = "economy ID nr";
        t[903] = "NIF-IVA";
        t[906] = "No valid bank account was provided!";
        t[907] = "Los datos bancarios son inv\u00e1lidos!";
        t[910] = "Enter the institute number of the person's bank account.";
        t[911] = "Bankleitzahl des Kreditinstituts.";
        t[912] = "change group of address entries";
        t[913] = "modificar grupo de contactos";
        t[916] = "place";
        t[917] = "localidad";
        t[922] = "Show address view in the sidebar.";
        t[923] = "Mostrar vista de los contactos en barra lateral.";
        t[928] = "Enter the number of the person's bank account.";
        t[929] = "N\u00famero de la cuenta bancaria del Contacto.";
        t[930] = "The bank account is not valid for the selected country!";
        t[931] = "Los datos bancarios son inv\u00e1lidos para el pa\u00eds seleccionado!";
        t[934] = "ID-card type";
        t[935] = "tipo de documento";
        t[938] = "gender";
        t[939] = "g\u00e9nero";
        t[944] = "bulk letter wizard";
        t[945] = "asistente para cartas en serie";
        t[948] = "bank account";
        t[949] = "cuenta bancaria";
        t[954] = "title";
        t[955] = "t\u00edtulo";
        t[958] = "Filter table by address group.";
        t[959] = "Buscar direcciones por nombre del grupo.";
        t[960] = "contact languages";
        t[961] = "Idiomas de contacto";
        t[964] = "The addresses were successfully exported.";
        t[965] = "Los contactos han sido exportados con \u00e9xito.";
        t[966] = "Enter the institute name of the person's bank account.";
        t[967] = "Nombre del banco al que pertenece el n\u00famero de la cuenta.";
        t[970] = "Select a status for the address.";
        t[971] = "Selecciona el estado de la entrada del estado.";
        t[974] = "legal form";
        t[975] = "forma jur\u00eddica";
        t[990] = "vCard file";
        t[991] = "fichero de vCard";
        t[992] = "show addresses";
        t[993] = "mostrar contactos";
        t[996] = "identification card";
        t[997] = "DNI";
        t[998] = "personal";
        t[999] = "personal";
        t[1000] = "Export addresses into a CSV table.";
        t[1001] = "Exportar direcciones en un listado CSV.";
        t[1002] = "IBAN";
        t[1003] = "IBAN";
        t[1008] = "Import addresses from an external file.";
        t[1009] = "Importar direcciones desde un fichero externo.";
        t[1010] = "bank institute";
        t[1011] = "Banco";
        t[1012] = "account owner";
        t[1013] = "titular de la cuenta";
        t[1014] = "Enter the issuing authority of the person's ID card.";
        t[1015] = "\u00d3rgano oficial de asignaci\u00f3n del documento.";
        t[1016] = "description";
        t[1017] = "descripci\u00f3n";
        t[1020] = "search by status";
        t[1021] = "buscar por estado";
        t[1022] = "Management of contacts within an addressbook.";
        t[1023] = "Gesti\u00f3n de Contactos en una libreta de Direcciones a base del Estandar OpenEstate-XML.";
        t[1036] = "latitude";
        t[1037] = "latitud";
        t[1046] = "add group";
        t[1047] = "a\u00f1adir grupo";
        t[1050] = "Save addressbook entries to harddisk.";
        t[1051] = "Exportar los datos de direcciones.";
        t[1052] = "BIC";
        t[1053] = "BIC-SWIFT";
        t[1058] = "Updating selection.";
        t[1059] = "Actualizar campo de selecci\u00f3n.";
        // Counterpart of the male word list, in the same semicolon-separated form.
        t[1062] = "female;women;miss;madam;ms.;ms";
        t[1063] = "feminino;mujer;sra;sra.;Se\u00f1ora;Se\u00f1orita";
        t[1064] = "ID-card issuer";
        t[1065] = "autoridad emisora";
        t[1066] = "addressbook";
        t[1067] = "libreta de contactos";
        t[1068] = "bank account IBAN";
        t[1069] = "IBAN";
        t[1074] = "import addresses";
        t[1075] = "importar direcciones";
        t[1078] = "Enter the type of the person's ID card.";
        t[1079] = "Tipo de documentaci\u00f3n de la persona.";
        t[1080] = "position";
        t[1081] = "ubicaci\u00f3n";
        t[1082] = "institute";
        t[1083] = "banco";
        t[1086] = "show address";
        t[1087] = "mostrar direcci\u00f3n";
        t[1092] = "inactive";
        t[1093] = "inactivo";
        t[1094] = "No valid IBAN was provided!";
        t[1095] = "No se ha facilitado un IBAN v\u00e1lido!";
        t[1104] = "ID";
        t[1105] = "ID";
        t[1106] = "Hello Family {0}";
        t[1107] = "Hola familia {0}";
        t[1108] = "languages";
        t[1109] = "idiomas";
        t[1116] = "street";
        t[1117] = "calle";
        t[1118] = "nr";
        t[1119] = "n\u00ba";
        t[1120] = "addition";
        t[1121] = "adicional";
        t[1122] = "Select a descriptive name for the address group.";
        t[1123] = "Indicar un nombre descriptivo y breve para este grupo de contacto.";
        t[1128] = "middle name";
        t[1129] = "segundo nombre";
        t[1132] = "company";
        t[1133] = "empresa";
        t[1134] = "Remove the selected address group.";
        t[1135] = "Borrar el grupo de direcciones elegido.";
        t[1136] = "Export addresses into a Excel table.";
        t[1137] = "Exportar contactos a una tabla de Excel.";
        t[1138] = "Agreement for contacting is available.";
        t[1139] = "Existe autorizaci\u00f3n para contactar.";
        t[1142] = "contact entry modified";
        t[1143] = "Direcci\u00f3n editado";
        t[1150] = "Access denied!";
        t[1151] = "Acceso denegado!";
        t[1164] = "Close this window and save modifications.";
        t[1165] = "Cerrar esta ventana y guardar cambios.";
        t[1178] = "ID-card nr";
        t[1179] = "Pasaporte";
        // The array is filled in a local variable and assigned to the final field in one step,
        // after every slot is set.
        table = t;
    }
    
    /**
     * Builds a new array on each call, holding the English plural key for the "{0} entry" pair,
     * whose Spanish forms are stored as a two-element array.
     */
    public static final java.lang.String[] get_msgid_plural_table() {
        return new java.lang.String[] {"{0} entries"};
    }
    
    // Open addressing with double hashing: keys at even slots, translations at the following odd slot.
    public java.lang.Object lookup(java.lang.String key) {
        // hashCode may be negative, and clearing the sign bit keeps the remainders below
        // non-negative, so indices stay inside the array; for example, a hashCode of -1 becomes
        // 2147483647.
        int hash = key.hashCode() & 0x7fffffff;
        // The start slot is the hash modulo 593, doubled, so it is always an even key slot from 0
        // to 1184. For a hash of 1000, 1000 % 593 = 407, which gives slot 814.
        int idx = (hash % 593) << 1;
        Object found = table[idx];
        // A null key slot means no key was ever placed on this probe path, so the key is absent
        // and null is returned. ResourceBundle then falls back to the parent bundle.
        if (found == null) {
            return null;
        }
        if (key.equals(found)) {
            // The value is the odd slot right after the matching key; for the plural entry this is
            // a String array, not a String.
            return table[idx + 1];
        }
        // A second modulus makes keys that share a start slot usually take different paths
        // afterwards. Doubling keeps the step even, between 2 and 1182 and never zero. Because 593
        // is prime and the halved step runs from 1 to 591, the walk visits every key slot before
        // repeating. For hash 1000, ((1000 % 591) + 1) * 2 = 820.
        int step = ((hash % 591) + 1) << 1;
        // The loop has no count limit. It ends on a match, or on reaching a null key slot, which a
        // missing key always does because the walk covers all key slots and some stay empty (slot
        // 2, for one, is never filled).
        for (;;) {
            idx += step;
            // The step is below 1186, so one subtraction is enough to wrap around. Continuing the
            // example, 814 + 820 = 1634, which wraps to slot 448.
            if (idx >= 1186) {
                idx -= 1186;
            }
            found = table[idx];
            if (found == null) {
                return null;
            }
            if (key.equals(found)) {
                return table[idx + 1];
            }
        }
    }
    
    /**
     * ResourceBundle.getObject and getString call this method. Returning null for an unknown key
     * lets the base class try the parent bundle and throw MissingResourceException if no bundle
     * has the key.
     */
    public Object handleGetObject(java.lang.String key) throws java.util.MissingResourceException {
        Object value = lookup(key);
        // For the plural entry only the singular form is returned, so "{0} entry" yields "{0}
        // entrada" whatever the count; choosing another form needs lookup plus pluralEval.
        return (value instanceof java.lang.String[] ? ((java.lang.String[]) value)[0] : value);
    }
    
    /**
     * Keys come out in array index order, that is hash-table order rather than the order they were
     * written above. Only this bundle's own keys are listed, not a parent's.
     */
    public java.util.Enumeration getKeys() {
        return 
          new java.util.Enumeration() {
              // Always rests on an even slot, so only keys are returned, never translations.
              private int idx = 0;
              {
                  // Skips leading empty pairs so that hasMoreElements gives the right answer
                  // before the first call to nextElement.
                  while (idx < 1186 && table[idx] == null) {
                      // Stepping by two keeps idx on key slots.
                      idx += 2;
                  }
              }
              public boolean hasMoreElements() {
                  // Each time idx moves, it skips empty pairs, so any value below 1186 points at a
                  // filled key; 1186 itself means every key has been returned.
                  return (idx < 1186);
              }
              public java.lang.Object nextElement() {
                  // The key is read before idx advances, so the caller gets the key idx pointed at
                  // on entry.
                  Object key = table[idx];
                  // Moves past the returned key and any empty pairs after it, leaving idx on the
                  // next filled key slot or at 1186.
                  do idx += 2; while (idx < 1186 && table[idx] == null);
                  return key;
              }
          };
    }
    
    /**
     * Returns the parent bundle that ResourceBundle assigns through setParent while building its
     * lookup chain; it is null when no parent was set.
     */
    public java.util.ResourceBundle getParent() {
        return parent;
    }
    
    /**
     * Maps a count to a plural-form index: n = 1 gives 0, the singular, and any other value,
     * including 0 and negatives, gives 1. For example, n = 3 selects "{0} entradas" from the
     * two-element array. This is the rule n != 1 with two forms that the catalog header states.
     */
    public static long pluralEval(long n) {
        return (n != 1 ? 1 : 0);
    }
    
}
