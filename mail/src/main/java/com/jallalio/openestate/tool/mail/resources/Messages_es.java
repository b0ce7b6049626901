/*
 * Supplies Spanish translations of the mail add-on's user-interface texts through the standard
 * ResourceBundle interface, keyed by the English text itself. A static initializer fills one flat
 * array in which each even index holds an English key and the next odd index holds its
 * translation. Pairs are placed by hashing, not in reading order. lookup probes that array with a
 * two-hash open-addressing scheme, handleGetObject wraps lookup and reduces plural entries to
 * their singular form, and getKeys walks the occupied key slots. pluralEval and
 * get_msgid_plural_table give the plural rule and the English plural keys to callers that need the
 * other forms.
 */
package com.jallalio.openestate.tool.mail.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Keys are the full English message texts. When a key is absent, handleGetObject yields null,
 * which lets ResourceBundle.getObject try the parent bundle and, if no bundle has the key, throw
 * MissingResourceException.
 */
public class Messages_es extends ResourceBundle
{
	/**
	 * Shared by lookup and getKeys and never reassigned after the static initializer. Its length
	 * of 1562 is written out literally in both methods, so a different size means changing every
	 * 1562 and both moduli in lookup together.
	 */
	private static final Object[] table;
	static
	{
		// 781 slots of two entries each. 300 are filled here and the rest stay null, and a null
		// key slot is what ends an unsuccessful probe in lookup. Each pair sits at the index its
		// key hashes to, so an entry cannot be moved or appended elsewhere without breaking
		// lookup.
		Object[] o = new Object[1562];
		// The first pair keys the catalog header metadata. Its Plural-Forms line (two forms,
		// plural whenever n != 1) is the rule pluralEval implements.
		o[0] = "";
		o[1] = "Report-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-06-25 04:30+0200\nPO-Revision-Date: 2015-01-28 15:50+0200\nLast-Translator: Jane Doe <translator@mail.example>\nLanguage-Team: Spanish <http://i18n.example/projects/tool-1-0/mail-addon/es/>\nLanguage: es\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 2.1\n";
		// Placeholders such as {0} are kept verbatim in both key and translation. lookup returns
		// the text with them still unfilled, and the caller must supply the arguments.
		o[8] = "This tab contains the messages of mail folder {0}.";
		o[9] = "Esta pestaña muestra los mensajes de la carpeta {0}.";
		o[12] = "configure mail receiving";
		o[13] = "configurar la recepción de correo";
		o[14] = "drafts";
		o[15] = "borradores";
		o[16] = "add to archive";
		o[17] = "añadir al archivo";
		o[20] = "Enter a name for the mail account, that you can easily remember afterwards.";
		o[21] = "Eliga un nombre para ésta cuenta, así podrá encontrarla más fácil en otro momento.";
		o[24] = "inbox";
		o[25] = "bandeja de entrada";
		o[26] = "Connecting to mail server.";
		o[27] = "Conectando con el servidor del correo electrónico.";
		o[30] = "Send notification from:";
		o[31] = "Envio confirmación de:";
		o[36] = "open";
		o[37] = "abrir";
		o[42] = "blind copy (BCC)";
		o[43] = "Copia ciega (BCC)";
		o[48] = "templates";
		o[49] = "plantillas";
		o[54] = "Use this field to specify, how new messages are preferably composed.";
		o[55] = "Seleccione ésta opción en que forma se deben guardar los correos.";
		o[56] = "text input";
		o[57] = "introducción de texto";
		o[58] = "The mail account was exported successfully.";
		o[59] = "La cuenta de correo electrónico ha sido exportada con éxito.";
		o[66] = "extended settings";
		o[67] = "configuración extendida";
		o[68] = "every";
		o[69] = "todos";
		o[70] = "Save the selected messages to harddisk.";
		o[71] = "Guardar los mensajes seleccionados al disco duro.";
		// The key must match character for character, typing included, because lookup compares
		// with equals on the exact English text.
		o[80] = "The IMAP IDLE extension allows an immediate notification, if a mesage arrives at the mail server. Not every IMAP server supports this feature.";
		o[81] = "La extensión IMAP IDLE permite una notificación inmediata cuando llega un mail al servidor. No todos los servidores IMAP soportan esta característica.";
		o[100] = "your name";
		o[101] = "Su Nombre";
		o[102] = "Save current message as file to harddisk.";
		o[103] = "Guardar mensaje como archivo.";
		o[104] = "seen";
		o[105] = "leído";
		o[116] = "Send the requested return receipt to the message sender.";
		o[117] = "Enviar el acuse de recibo deseado al remitente de éste mensaje.";
		o[120] = "Copy the selected messages into another folder.";
		o[121] = "Copiar los mensajes seleccionados en otra carpeta.";
		o[122] = "text view";
		o[123] = "vista de texto";
		o[124] = "has attachments";
		o[125] = "contiene anexos";
		o[128] = "Enter the hostname / IP-address of the mail server.";
		o[129] = "Introdúce el hostname / Dirección IP del servidor del correo electrónico.";
		o[130] = "remove from archive";
		o[131] = "remover del archivo";
		// The escaped quotes are part of the key, so a caller must pass the same quoted text to
		// get a match.
		o[134] = "Tag the selected e-mails as \"seen\".";
		o[135] = "Marcar los correos seleccionados como \"leido\".";
		o[138] = "Remove the selected settings.";
		o[139] = "Eliminar configuraciones seleccionadas.";
		o[144] = "The messages were successfully exported.";
		o[145] = "Los mensajes han sido exportados con éxito.";
		o[150] = "A mail folder with the name {0} already exists!";
		o[151] = "Ya existe una carpeta para el correo electrónico con el nombre {0}!";
		o[156] = "Forward the message.";
		o[157] = "Reenviar el mensaje.";
		o[160] = "only HTML";
		o[161] = "solo html";
		o[162] = "In which folder do you want to move the e-mail?";
		o[163] = "¿A que carpeta se debe mover el mensaje?";
		o[168] = "Edit the selected draft message.";
		o[169] = "Modificar el borrador seleccionado.";
		o[172] = "This e-mail is used as sender address for outgoing messages.";
		o[173] = "Esta cuenta de correo electrónico se usará como remitente en correos salientes.";
		o[178] = "Please select an e-mail folder.";
		o[179] = "Por favor, seleccionar una carpeta de mensajes.";
		o[186] = "refresh";
		o[187] = "actualizar";
		o[188] = "Use this field to specify, how messages are received for this mail account.";
		o[189] = "Eliga como se debe realizar la recepción de los mensajes con ésta cuenta.";
		o[190] = "options";
		o[191] = "opciones";
		o[192] = "Show e-mails in the selected folder.";
		o[193] = "Mostrar correos electrónicos en la carpeta seleccionada.";
		o[196] = "Import an e-mail from a file.";
		o[197] = "Importar un correo electrónico desde un archivo.";
		o[198] = "Send the current e-mail message.";
		o[199] = "Enviar el mensaje.";
		o[204] = "export";
		o[205] = "Exportar";
		o[210] = "receiving";
		o[211] = "recibiendo";
		o[212] = "setup mail accounts";
		o[213] = "administrar cuentas de correo electrónico";
		o[216] = "Saving e-mail into mail folder.";
		o[217] = "El correo será guardado en la carpeta de correos.";
		o[224] = "Store selected message permanently into the archive.";
		o[225] = "Archivar el mensaje elegido.";
		o[226] = "only text";
		o[227] = "solo texto";
		o[232] = "remove mail account";
		o[233] = "eliminar cuenta de correo electrónico";
		o[234] = "backup";
		o[235] = "Copia de Seguridad";
		o[240] = "{0} asks for a return receipt.";
		o[241] = "{0} pide un acuse de recibo.";
		o[242] = "delivery";
		o[243] = "envío";
		o[248] = "Do you really want to remove the current message?";
		o[249] = "¿Esta seguro que quiere borrar éste mensaje?";
		o[250] = "configure mail delivery";
		o[251] = "Configurar envío de correos";
		o[260] = "move";
		o[261] = "Mover";
		o[272] = "folder";
		o[273] = "carpeta";
		o[274] = "Enter a new name for the attachment.";
		o[275] = "Introducir un nuevo nombre para el anexo.";
		o[276] = "marked as draft";
		o[277] = "marcado como borrador";
		o[284] = "remove";
		o[285] = "Borrar";
		o[290] = "Enter the port-nr of the mail server.";
		o[291] = "Introdúce el nº del puerto del servidor del correo electrónico.";
		o[296] = "reply";
		o[297] = "Responder";
		o[300] = "my e-mails";
		o[301] = "mis correos electrónicos";
		o[302] = "reply to";
		o[303] = "Respuesta a";
		o[306] = "save all attachments";
		o[307] = "Guardar todos los anexos";
		o[310] = "The message is archived.";
		o[311] = "Se archivado el mensaje.";
		o[324] = "select mail folder";
		o[325] = "seleccionar carpeta del correo electrónico";
		o[326] = "compose a new e-mail";
		o[327] = "Crear nuevo mensaje";
		o[328] = "attach files";
		o[329] = "Adjuntar archivos";
		o[336] = "HTML code";
		o[337] = "código html";
		o[338] = "Save selected attachments to harddisk.";
		o[339] = "Guardar los anexos marcados en el disco duro.";
		o[342] = "In which folder do you want to copy the e-mail?";
		o[343] = "¿En que carpeta se debe copiar el mensaje?";
		o[344] = "The message was delivered successfully.";
		o[345] = "El envío del mensaje ha tenido éxito.";
		o[346] = "send via {0}";
		o[347] = "enviar vía {0}";
		o[350] = "miscellaneous";
		o[351] = "varios";
		o[354] = "mail delivery via SMTP";
		o[355] = "envío del correo por SMTP";
		o[360] = "Please select an e-mail template.";
		o[361] = "Por favor, seleccionar una plantilla de correo electrónico.";
		o[364] = "Use this field to specify, how encryption is handled by the mail server.";
		o[365] = "Especificar en este campo cómo se maneja la encriptación en el servidor.";
		o[368] = "Enable this option to protocol the mail traffic into a separate log file. This option may be helpful in case of mailing problems.";
		o[369] = "Activar esta opción para protocolar el tráfico del correo electrónico en un archivo separado. Esta opción puede ayudar cuando existen problemas con el correo.";
		o[376] = "maximize";
		o[377] = "maximizar";
		o[378] = "Select a directory for export.";
		o[379] = "Seleccionar carpeta para la exportación.";
		o[386] = "priority";
		o[387] = "Prioridad";
		o[390] = "Archive the selected messages into the database.";
		o[391] = "Archivar los mensajes seleccionados en la base de datos.";
		o[398] = "save as template";
		o[399] = "guardar como plantilla";
		o[404] = "{0} mail account was imported.";
		// Plural entries store a two-element String[] instead of a String. Index 0 is the singular
		// and index 1 the plural, and pluralEval maps a count to one of them.
		o[405] = new String[]{"{0} cuenta de correo electrónico importada.", "{0} cuentas de correo electrónico importadas."};
		o[410] = "Edit the current e-mail.";
		o[411] = "Editar el mensaje actual.";
		o[412] = "unread";
		o[413] = "no leído";
		o[414] = "edit e-mail account";
		o[415] = "editar cuenta de correo electrónico";
		o[416] = "Saving e-mail as file.";
		o[417] = "Guardar correo como archivo.";
		o[420] = "Forward the selected message.";
		o[421] = "Reenviar el mensaje seleccionado.";
		o[424] = "The e-mail was not sent so far!";
		o[425] = "El correo electrónico aún no se ha enviado!";
		o[430] = "Can't load message!";
		o[431] = "¡No se ha cargada el mensaje!";
		o[434] = "no mail delivery";
		o[435] = "no hay correo";
		o[442] = "save as file";
		o[443] = "guardar como archivo";
		o[444] = "remove folder";
		o[445] = "eliminar carpeta";
		o[450] = "The signature is appended to outgoing messages.";
		o[451] = "La firma se incluye automáticamente al pie de cada mensaje nuevo.";
		o[456] = "Add new setting.";
		o[457] = "Añadir nueva configuración.";
		o[460] = "Can't establish a connection to the mail server!";
		o[461] = "Imposible realizar conexión con el servidor de correo!";
		// Key and value are the same text. The pair is still stored so lookup succeeds here rather
		// than falling through to the parent bundle.
		o[466] = "normal";
		o[467] = "normal";
		o[470] = "cancel";
		o[471] = "cancelar";
		o[476] = "Message is not loaded yet.";
		o[477] = "No se ha cargado el mensaje todavía.";
		o[500] = "identity";
		o[501] = "identidad";
		o[504] = "Do you really want to remove the selected messages?";
		o[505] = "Realmente quiere eliminar los mensajes seleccionados?";
		o[506] = "The messages are already assigned to the selected folder!";
		o[507] = "Los mensajes ya existen en la carpeta seleccionada!";
		o[510] = "rename attachnemt";
		o[511] = "Renombrar anexo";
		o[512] = "trash";
		o[513] = "papelera";
		o[516] = "The test message is delivered to the provided e-mail address.";
		o[517] = "El correo de prueba será enviado al correo electrónico indicado.";
		o[522] = "Compose a new e-mail.";
		o[523] = "Redactar nuevo correo electrónico.";
		o[532] = "mail receiving via POP3";
		o[533] = "recepción vía POP3";
		o[534] = "Cange the file name of the selected attachment.";
		o[535] = "Renombrar el anexo marcado.";
		o[536] = "message";
		o[537] = "Notificación";
		o[542] = "Open the attachment with an external program.";
		o[543] = "Abrir anexo con un programa externo.";
		o[544] = "move messages";
		o[545] = "mover mensajes";
		o[556] = "options for mail delivery";
		o[557] = "Opciones del envío";
		o[558] = "automatic retrieval";
		o[559] = "recuperación automática";
		o[562] = "into file: {0}";
		o[563] = "en archivo: {0}";
		o[564] = "{0} wrote at {1}:";
		o[565] = "el {1} escribió {0}:";
		o[566] = "This e-mail is used as reply-to address for outgoing messages.";
		o[567] = "Éste correo se usará como correo de respuesta.";
		o[578] = "edit a template";
		o[579] = "Editar una plantilla";
		o[580] = "Close this window without saving modifications.";
		o[581] = "Cerrar esta ventana sin guardar las modificaciones.";
		o[586] = "show e-mail view";
		o[587] = "mostrar vista de correo electrónico";
		o[592] = "The message is unseen.";
		o[593] = "No se ha leído el mensaje aún.";
		o[594] = "Enter the password for authentication at the mail server.";
		o[595] = "Indicar la contraseña para la autenticación en el servidor de correo.";
		o[600] = "Remove downloaded messages.";
		o[601] = "Eliminar mensajes descargados del Servidor.";
		o[612] = "Please select a folder, where the imported e-mails shall be stored.";
		o[613] = "Seleccionar una carpeta para guardar los correos electrónicos importados.";
		o[624] = "rename folder";
		o[625] = "renombrar carpeta";
		o[628] = "Management and storage of e-mails.";
		o[629] = "Administración de recepción y envío de correo electrónico.";
		o[630] = "password";
		o[631] = "contraseña";
		o[642] = "folder options";
		o[643] = "opciones de la carpeta";
		o[648] = "Save all attachments to harddisk.";
		o[649] = "Guardar todos los anexos en el disco duro.";
		o[650] = "send";
		o[651] = "enviar";
		o[662] = "actions";
		o[663] = "acciones";
		o[666] = "remove mail accounts";
		o[667] = "eliminar cuentas de correo electrónico";
		o[670] = "The sender of this message asks for a return receipt.";
		o[671] = "El remitente de éste mensaje pide un acuse de recibo.";
		o[686] = "save attachment";
		o[687] = "Guardar anexo";
		o[688] = "submit";
		o[689] = "enviar";
		o[690] = "spam";
		o[691] = "correo basura";
		o[692] = "change status";
		o[693] = "cambiar estado";
		o[702] = "low";
		o[703] = "bajo";
		o[706] = "Request mail delivery notification (MDN).";
		o[707] = "Pedir acuse de recibo (MDN).";
		o[714] = "Further actions in the e-mail addon.";
		o[715] = "Más acciones en el Add-On del correo electrónico.";
		o[716] = "authentication";
		o[717] = "autenticación";
		o[724] = "Save current message.";
		o[725] = "Guardar el mensaje.";
		// The key is only the English singular. The matching English plural text appears solely in
		// get_msgid_plural_table.
		o[730] = "has {0} new message in folder {1}";
		// Both forms keep {0} and {1}; pluralEval chooses between them from the count alone,
		// whatever the folder argument is.
		o[731] = new String[]{"tiene {0} nuevo mensaje en la carpeta {1}", "tiene {0} nuevos mensajes en la carpeta {1}"};
		o[732] = "high";
		o[733] = "alto";
		o[734] = "This account contains your downloaded personal e-mails.";
		o[735] = "Ésta cuenta contiene los e-mails personales descargadas.";
		o[756] = "retrieve e-mails";
		o[757] = "descargar nuevos correos electrónicos";
		o[760] = "subject";
		o[761] = "Asunto";
		o[766] = "Please enter a name for the e-mail folder.";
		o[767] = "Indicar un nombre para la carpeta de los correos electrónicos.";
		o[772] = "e-mails";
		o[773] = "correos electrónicos";
		o[778] = "archived";
		o[779] = "archivado";
		o[780] = "The connection test was finished successfully.";
		o[781] = "La prueba de conexión ha tenido éxito.";
		o[784] = "Enable mail account.";
		o[785] = "Activar cuenta.";
		o[788] = "test SMTP connection";
		o[789] = "comprobar envío por SMTP";
		o[792] = "copy";
		o[793] = "Copiar";
		o[798] = "Save current message as template into mailbox.";
		o[799] = "Guardar mensaje como plantilla.";
		o[800] = "Your input is incomplete!";
		o[801] = "¡No ha rellenado todos los campos!";
		o[802] = "The message contains attachments.";
		o[803] = "El mensaje contiene anexos.";
		o[808] = "hostname";
		o[809] = "hostname";
		o[810] = "The selected folder already contains the e-mail!";
		o[811] = "¡La carpeta ya tiene un mensaje con éste nombre!";
		o[816] = "test IMAP connection";
		o[817] = "comprobar connexión IMAP";
		o[824] = "no subject";
		o[825] = "sin asunto";
		o[830] = "Use IMAP IDLE.";
		o[831] = "Usar IMAP IDLE.";
		o[838] = "Enter the username for authentication at the mail server.";
		o[839] = "Introdúce el nombre de usuario del servidor.";
		o[844] = "no mail receiving";
		o[845] = "ningún mensaje recibido";
		o[848] = "Remove the selected e-mail folder from the mailbox.";
		o[849] = "Eliminar la carpeta seleccionada de la cuenta de correo electrónico.";
		o[850] = "open attachment";
		o[851] = "Abrir anexo";
		o[852] = "In which folder do you want to copy the selected messages?";
		o[853] = "En qué carpeta se debe copiar los mensajes seleccionados?";
		o[856] = "Reply to the selected message.";
		o[857] = "Responder el mensaje seleccionado.";
		o[858] = "edit a draft";
		o[859] = "editar un borrador";
		o[868] = "Select a file for export.";
		o[869] = "Seleccionar fichero a exportar.";
		o[872] = "date";
		o[873] = "Fecha";
		o[874] = "export e-mail account";
		o[875] = "exportar cuenta de correo electrónico";
		o[876] = "Use this field to specify, in which intervals the mail account is checked for new messages.";
		o[877] = "Eliga los intervalos con los que se debe comprobar esta cuenta por mensajes nuevas.";
		o[880] = "Look for new messages in the selected mail account.";
		o[881] = "Comprobar si hay nuevos mensajes en la cuenta seleccionada.";
		o[884] = "reply to an e-mail";
		o[885] = "responder a un correo";
		o[892] = "Enable this option to request a mail delivery notification (MDN) for delivered messages.";
		o[893] = "Seleccione ésta opción si quiere pedir un acuse de recibo (MDN) para los correos enviados.";
		o[898] = "special folder";
		o[899] = "carpeta especial";
		o[900] = "No mail account for mail transfer was found.";
		o[901] = "No se ha encontrado una cuenta para enviar el correo electrónico.";
		o[902] = "from";
		o[903] = "del";
		o[904] = "outbox";
		o[905] = "bandeja de salida";
		o[906] = "unseen";
		o[907] = "no leído";
		o[908] = "Close this window and save modifications.";
		o[909] = "Cerrar esta ventana y guardar cambios.";
		o[916] = "In which folder do you want to move the selected messages?";
		o[917] = "En que carpeta quiere mover los mensajes seleccionados?";
		o[924] = "edit mail accounts";
		o[925] = "editar cuentas de correo electrónico";
		o[930] = "Move e-mail to another folder.";
		o[931] = "Mover correo a otra carpeta.";
		o[932] = "The provided settings are incorrect.";
		o[933] = "La configuración es incorrecta.";
		o[942] = "add folder";
		o[943] = "añadir carpeta";
		o[946] = "Refresh e-mail view in the sidebar.";
		o[947] = "Actualizar la vista de correos en la barra lateral.";
		o[950] = "Open the selected message.";
		o[951] = "Mostrar el mensaje seleccionado.";
		o[956] = "The message is marked as draft.";
		o[957] = "El mensaje está marcado como borrador.";
		o[958] = "Use this field to specify, which priority is preferably used for new messages.";
		o[959] = "Indicar aquí la prioridad utilizada por defecto para correos electrónicos nuevos.";
		o[968] = "The connection test failed!";
		o[969] = "Prueba de conexión fallida!";
		o[976] = "sender";
		o[977] = "Remitente";
		// As with the other plural entries, the key is the English singular, and the value on the
		// next line holds both Spanish forms.
		o[978] = "mail receiving via IMAP";
		o[979] = "recepción de correos vía IMAP";
		o[980] = "This name is used as sender name for outgoing messages.";
		o[981] = "Éste nombre será usado como remitente en los correos salientes.";
		o[992] = "title";
		o[993] = "título";
		o[994] = "Modify status of the selected messages.";
		o[995] = "Modificar el estado de los mensajes seleccionados.";
		// "unread" and "unseen" are separate keys that share one Spanish value, so each must still
		// be looked up by its own English text.
		o[1006] = "HTML view";
		o[1007] = "vista de HTML";
		o[1010] = "Move the selected messages into another folder.";
		o[1011] = "Mover los mensajes seleccionados en otra carpeta.";
		o[1012] = "copy message";
		o[1013] = "Copiar mensaje";
		o[1022] = "All messages within the folder will get lost!";
		o[1023] = "Se perderán todos los mensajes guardados en la carpeta!";
		o[1024] = "Remove the selected messages from the archive.";
		o[1025] = "Eliminar los mensajes seleccionados del archivo.";
		o[1026] = "Can't test connection to the mail server!";
		o[1027] = "¡La prueba de la conexión con el servidor del correo electrónico no ha sido posible!";
		o[1028] = "encryption";
		o[1029] = "encriptación";
		o[1036] = "Sending e-mail.";
		o[1037] = "Enviando correo electrónico.";
		o[1048] = "signature for outgoing mails";
		o[1049] = "Firma para correos enviados";
		o[1058] = "Do you really want to remove mail folder {0}?";
		o[1059] = "Realmente quiere eliminar la carpeta de correo electrónico {0}?";
		o[1062] = "Disabled mail accounts are not used within the application.";
		o[1063] = "Las cuentas desactivadas no serán usadas en ésta aplicación.";
		o[1064] = "Sending requested return receipt.";
		o[1065] = "Se esta enviando el acuse de recibo.";
		o[1068] = "options for mail receiving";
		o[1069] = "opciones de recepción de correo";
		o[1074] = "export mail accounts";
		o[1075] = "exportar cuentas de correo electrónico";
		o[1086] = "copy (CC)";
		o[1087] = "Copia (CC)";
		o[1090] = "minutes";
		o[1091] = "minutos";
		o[1094] = "No mail server found at the provided address!";
		o[1095] = "En la dirección indicada no se ha encontrado ningún servidor de correo!";
		o[1100] = "The message was saved to folder {0}.";
		o[1101] = "Se ha guardado el mensaje en la carpeta {0}.";
		o[1104] = "e-mail";
		o[1105] = "correo electrónico";
		o[1106] = "copy messages";
		o[1107] = "copiar mensajes";
		o[1116] = "send confirmation";
		o[1117] = "Enviar confirmación";
		o[1122] = "Remove the selected messages.";
		o[1123] = "Eliminar los mensajes seleccionados.";
		o[1126] = "minimize";
		o[1127] = "minimizar";
		o[1136] = "name";
		o[1137] = "nombre";
		o[1144] = "Select files for attachment.";
		o[1145] = "Seleccionar archivo como anexo.";
		o[1146] = "ignore";
		o[1147] = "Ignorar";
		o[1150] = "Loading message from database.";
		o[1151] = "Cargar mensaje desde la base de datos.";
		o[1156] = "Remove selected message.";
		o[1157] = "Borrar mensaje de la carpeta seleccionada.";
		o[1158] = "forward";
		o[1159] = "Reenviar";
		o[1166] = "to";
		o[1167] = "a";
		o[1172] = "Can't login to the mail server!";
		o[1173] = "Acceso en el servidor de correos fallido!";
		o[1174] = "new shared account";
		o[1175] = "nueva cuenta compartida";
		o[1184] = "import mail account";
		o[1185] = "importar cuenta de correo electrónico";
		o[1186] = "The provided informations are incomplete!";
		o[1187] = "Las entradas están incompletas!";
		o[1198] = "No recipient was provided for the e-mail!";
		o[1199] = "¡No ha introducido un recipiente para éste correo!";
		o[1210] = "test";
		o[1211] = "comprobar";
		o[1212] = "mail account";
		o[1213] = "cuenta de correo electrónico";
		o[1220] = "forward an e-mail";
		o[1221] = "reenivar un correo";
		o[1226] = "Edit the managed e-mail accounts.";
		o[1227] = "Modificar las cuentas de correo existentes.";
		o[1230] = "Create a copy of the e-mail.";
		o[1231] = "Crear una copia del correo.";
		o[1236] = "Compose a reply to the selected message.";
		o[1237] = "Crear contestación al mensaje.";
		o[1242] = "Manage mail accounts.";
		o[1243] = "Administración de las cuentas de correo.";
		o[1246] = "without priority";
		o[1247] = "sin prioridad";
		o[1254] = "Import previously saved e-mail accounts.";
		o[1255] = "Importar una cuenta de correo de un fichero guardado anteriormente.";
		o[1256] = "Enable this option to check the mail account for new messages automatically.";
		o[1257] = "Activar esta opción para comprobar la cuenta regularmente por nuevos mensajes.";
		o[1262] = "save";
		o[1263] = "guardar";
		o[1264] = "The provided recipient is invalid.";
		o[1265] = "El recipiente introducido no es válido.";
		o[1266] = "size";
		o[1267] = "tamaño";
		o[1284] = "Look for new messages in all mail accounts.";
		o[1285] = "Comprobar todas las cuentas por nuevos correos.";
		o[1290] = "Show actions for the selected message.";
		o[1291] = "Ejecutar acciones con el correo seleccionado.";
		o[1292] = "save as draft";
		o[1293] = "guardar como borrador";
		o[1294] = "Add an attachment to the message.";
		o[1295] = "Añadir un anexo al mensaje.";
		o[1304] = "Click this button to create a new mail account.";
		o[1305] = "Hacer clic en este botón para crear una nueva cuenta de correo electrónico.";
		o[1306] = "Save current message as draft into mailbox.";
		o[1307] = "Guardar éste correo como borrador.";
		o[1308] = "Add a new folder into the e-mail account.";
		o[1309] = "Añadir una carpeta a la cuenta de correo.";
		o[1312] = "port nr";
		o[1313] = "nº-puerto";
		o[1318] = "show e-mails";
		o[1319] = "mostrar correos electrónicos";
		o[1330] = "Use this field to specify, how messages are delivered for this mail account.";
		o[1331] = "Eliga si y como se debe realizar en envío del correo con ésta cuenta.";
		o[1332] = "move message";
		o[1333] = "mover mensaje";
		o[1346] = "Export the selected e-mail account into a file.";
		o[1347] = "Exportar la cuenta de correo seleccionada como archivo.";
		o[1352] = "remove attachment";
		o[1353] = "Quitar anexo";
		o[1354] = "Don't send a return receipt to the message sender.";
		o[1355] = "No enviar acuse de recibo al remitente de éste correo.";
		o[1364] = "username";
		o[1365] = "nombre de usuario";
		o[1384] = "Check for new messages automatically.";
		o[1385] = "Comprobar automáticamente si existen mensajes nuevos.";
		o[1390] = "Change the name of the selected e-mail folder.";
		o[1391] = "Cambiar el nombre de una carpeta.";
		o[1394] = "Remove the selected attachments from the message.";
		o[1395] = "Quitar los anexos marcados.";
		o[1396] = "The message has a size of {0}.";
		o[1397] = "El mensaje tiene el tamaño de {0}.";
		o[1398] = "Do you want to save the e-mail as draft before close?";
		o[1399] = "Quiere guardar el correo electrónico como borrador antes de cerrar?";
		o[1406] = "Downloading message from mail server.";
		o[1407] = "Descargar mensaje del servidor.";
		o[1410] = "protocol";
		o[1411] = "protocolo";
		o[1414] = "test POP3 connection";
		o[1415] = "comprobar recepción del correo electrónico con POP3";
		o[1418] = "new mail account";
		o[1419] = "nueva cuenta de correo electrónico";
		o[1422] = "Log mail transfer.";
		o[1423] = "Protocolar transferencia de correo electrónico.";
		o[1424] = "{0} new";
		o[1425] = "{0} nuevo";
		o[1432] = "don't specify a priority";
		o[1433] = "no especificar una prioridad";
		o[1434] = "Establish a test connection to check the server settings.";
		o[1435] = "Realizar una conexión de prueba para verificar la configuración del servidor.";
		// The translation names {1} before {0}. This is allowed because the numbers, not their
		// order in the text, tie each slot to an argument.
		o[1436] = "recipient";
		o[1437] = "destinatario";
		o[1444] = "Tag the selected e-mails as \"unseen\".";
		o[1445] = "Marcar los correos seleccionados como \"no leído\".";
		o[1452] = "Show e-mail view in the sidebar.";
		o[1453] = "Mostrar vista de correos electrónicos en la barra lateral.";
		o[1460] = "Can't build e-mail!";
		o[1461] = "¡No se ha podido crear el correo!";
		o[1462] = "no special folder";
		o[1463] = "carpeta no especial";
		o[1472] = "extended";
		o[1473] = "extendido";
		o[1480] = "store into archive";
		o[1481] = "añadir al archivo";
		o[1482] = "Save selected message as file to harddisk.";
		o[1483] = "Exportar mensaje como archivo.";
		o[1492] = "import e-mail";
		o[1493] = "importar correo electrónico";
		o[1494] = "The e-mail was saved successfully.";
		o[1495] = "Se ha guardado el correo con éxito.";
		o[1498] = "compose e-mail";
		o[1499] = "redactar correo electrónico nuevo";
		o[1502] = "value";
		o[1503] = "valor";
		o[1504] = "{0} total";
		o[1505] = "{0} en total";
		o[1506] = "Use this field to specify, how authentication is handled by the mail server.";
		o[1507] = "Use éste campo para especificar como se debe realizar la autentificación en el servidor.";
		o[1508] = "{0} attachment";
		// For example, pluralEval(1) gives 0 and selects "{0} anexo", while pluralEval(3) gives 1
		// and selects "{0} anexos". handleGetObject on its own always returns index 0.
		o[1509] = new String[]{"{0} anexo", "{0} anexos"};
		o[1510] = "select mail template";
		o[1511] = "seleccionar plantilla de correo electrónico";
		o[1514] = "Enable this option to remove downloaded messages from the mail server.";
		o[1515] = "Activar esta opción si quiere eliminar los correos electrónicos en el servidor POP3, una vez que se hayan descargados.";
		o[1520] = "add attachment";
		o[1521] = "nuevo anexo";
		o[1524] = "local mail account";
		o[1525] = "Cuenta de correo local";
		o[1526] = "edit";
		o[1527] = "editar";
		o[1530] = "This account contains downloaded e-mails, that may be shared with other users.";
		o[1531] = "Ésta cuenta contiene los mensajes descargadas y compartidas con otros usuarios.";
		o[1532] = "use addon";
		o[1533] = "utilizar Add-On";
		o[1534] = "Remove selected message from the archive.";
		o[1535] = "Remover el mensaje seleccionado del archivo.";
		o[1538] = "ID";
		o[1539] = "ID";
		o[1554] = "Ignoring the requested return receipt.";
		o[1555] = "Se ignora el acuse de recibo.";
		// Published only after every pair is in place. Class initialization finishes before lookup
		// or getKeys can read the field.
		table = o;
	}

	/**
	 * Lists the English plural keys in the same order as the plural entries appear in the table
	 * (indexes 404, 730 and 1508). A new array is built on every call, so a caller may change it
	 * without affecting later calls.
	 */
	public static final String[] get_msgid_plural_table()
	{
		return new String[]{"{0} mail accounts were imported.", "has {0} new messages in folder {1}", "{0} attachments"};
	}

	/**
	 * Returns the raw stored value: a String, a String[] for plural entries, or null when the key
	 * is absent. It never consults the parent bundle. key must not be null, because hashCode is
	 * called on it directly.
	 */
	public Object lookup(String key)
	{
		// Clearing the sign bit keeps the hash non-negative, so the modulo operations below cannot
		// produce a negative index.
		int hash_val = key.hashCode() & 0x7fffffff;
		// The first probe takes slot hash % 781 and doubles it to reach that slot's even key
		// index. For a hash of 1000, that is slot 219, index 438.
		int idx = (hash_val % 781) << 1;
		{
			// A null key slot ends the search with null. Every key must therefore lie on its own
			// probe sequence before any empty slot.
			Object found = table[idx];
			if (found == null)
				return null;
			// equals, not identity, is used, so any String with the same text matches. The value
			// is read from the following odd index.
			if (key.equals(found))
				return table[idx + 1];
		}
		// The step comes from a second modulus, so keys that collide on the first slot usually
		// follow different paths. It is between 1 and 779 slots, never zero, so each iteration
		// moves. For a hash of 1000, the step is (1000 % 779 + 1) << 1 = (221 + 1) << 1 = 444
		// entries.
		int idx2 = ((hash_val % 779) + 1) << 1;
		for (;;)
		{
			// Continuing the example, the probes visit 438 + 444 = 882, then 1326, then 1770 -
			// 1562 = 208, and so on until a matching or null key slot is found.
			idx += idx2;
			// One subtraction is enough: idx is below 1562 and the step is at most 1558, so their
			// sum stays below 3120. Because 1562 is even, the wrap keeps idx on a key slot.
			if (idx >= 1562)
				idx -= 1562;
			Object found = table[idx];
			if (found == null)
				return null;
			if (key.equals(found))
				return table[idx + 1];
		}
	}

	/**
	 * Called by ResourceBundle.getObject and getString. For plural entries only the singular form
	 * at index 0 comes back, so a caller wanting another form must use lookup with pluralEval.
	 */
	public Object handleGetObject(String key) throws MissingResourceException
	{
		Object found = lookup(key);
		// The plural values are the only arrays in the table. Every other value is a String and
		// passes through unchanged, and so does null for a missing key.
		if (found instanceof String[]) // plural case
			return ((String[])found)[0];
		else
			return found;
	}

	/**
	 * Enumerates only this bundle's own keys, in array order rather than alphabetical order. The
	 * header's key at index 0 is included.
	 */
	public Enumeration getKeys()
	{
		return
			new Enumeration()
			{
				// Points at the next occupied key slot, or at 1562 once the keys are exhausted. It
				// always stays even, so it never lands on a value.
				private int idx = 0;
				{
					// This instance initializer skips any leading empty slots, so hasMoreElements
					// is correct before the first nextElement call.
					while (idx < 1562 && table[idx] == null)
						idx += 2;
				}

				public boolean hasMoreElements()
				{
					// Because idx only ever rests on a filled key slot or at 1562, this bound
					// check alone tells whether another key remains.
					return (idx < 1562);
				}

				// Call this only while hasMoreElements is true. It takes the current key, then
				// advances two entries at a time past null slots so idx again rests on a filled
				// key slot or at 1562.
				public Object nextElement()
				{
					Object key = table[idx];
					do
						idx += 2;
					while (idx < 1562 && table[idx] == null);
					return key;
				}
			};
	}

	/**
	 * Returns the parent field inherited from ResourceBundle. It is null unless a parent was
	 * assigned, for example by ResourceBundle.getBundle when it chains locales.
	 */
	public ResourceBundle getParent()
	{
		return parent;
	}

	/**
	 * Maps a count to the index of the plural form in a String[] value. A count of 1 gives 0
	 * (singular); 0, 2, any larger count and any negative count give 1. For example, for the
	 * imported-accounts entry, pluralEval(4) selects "{0} cuentas de correo electrónico
	 * importadas.".
	 */
	public static long pluralEval(long n)
	{
		return (n != 1 ? 1 : 0);
	}
}
