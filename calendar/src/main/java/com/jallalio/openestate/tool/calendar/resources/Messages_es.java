/*
 * Supplies Spanish translations for the calendar tool as a ResourceBundle whose entries sit in one
 * fixed array, filled once by the static initializer. Even slots hold English source strings and
 * the odd slot after each holds its translation. The one pluralised entry instead stores a
 * two-element String array as its translation. lookup finds a key by double hashing its hashCode
 * into that array, handleGetObject reduces an array result to its singular form, and getKeys walks
 * the filled even slots. pluralEval and get_msgid_plural_table give the plural rule and the
 * English plural text, for callers choosing between the stored forms.
 */
package com.jallalio.openestate.tool.calendar.resources;

import java.util.ResourceBundle;

/**
 * Extending ResourceBundle lets the standard getObject and getString calls reach handleGetObject
 * here, and fall back to the parent bundle when lookup returns null.
 */
public class Messages_es extends ResourceBundle {
   /**
    * Flat array of 782 slots, which is 391 key/value pairs. A pair starts at an even index, and
    * unused pairs stay null, which lookup and getKeys treat as empty.
    */
   private static final java.lang.Object[] table;
   
   static {
      // Scratch reference for plural entries; below it is assigned only once, for the entry at
      // slot 78.
      String[] msgid_plural = null;
      // The length must equal the 782 hard-coded in lookup and getKeys, and twice the 391 used for
      // the home slot. Otherwise lookup and getKeys would index past the end or skip filled
      // entries.
      java.lang.Object[] attr = new java.lang.Object[782];
      // Pair 0 carries the catalogue header (translator, language and plural-form metadata) in
      // slot 1 rather than a user-visible message.
      attr[0] = "";
      attr[1] = "Report-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-06-25 04:30+0200\nPO-Revision-Date: 2015-08-06 17:04+0200\nLast-Translator: Jane Doe <jane.doe@mail.example>\nLanguage-Team: Spanish <http://translate.example/projects/tool-1-0/calendar-addon/es/>\nLanguage: es\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 2.1\n";
      // Entries are not in source order. Each key sits where lookup's probe sequence for its hash
      // finds a free pair, so a key written at another index may not be found. Gaps in the indexes
      // are pairs left empty.
      attr[2] = "Enter the progress of the task.";
      attr[3] = "Introdúzca aquí el avance de la Tarea.";
      attr[6] = "Enter the latitude of the location.";
      attr[7] = "Introdúzca aquí las coordenadas geográficas ' Latitud' del Lugar.";
      attr[8] = "event in a timeframe";
      attr[9] = "evento de tiempo limitado";
      attr[16] = "submit";
      attr[17] = "enviar";
      attr[20] = "calendar entry modified";
      attr[21] = "Editar entrada del calendario";
      attr[22] = "Loading calendar entry {0}.";
      attr[23] = "Cargar entrada {0} del calendario.";
      attr[28] = "status";
      attr[29] = "estado";
      attr[34] = "remove calendar entries";
      attr[35] = "eliminar entradas del calendario";
      attr[36] = "Synchronising calendar.";
      attr[37] = "Sincronizando calendarios.";
      attr[38] = "task";
      attr[39] = "tarea";
      attr[42] = "HTTP-Basic";
      attr[43] = "HTTP-Basic";
      attr[44] = "Show details about the calendar.";
      attr[45] = "Abrir una ventana para editar el iCal-Calendario.";
      attr[46] = "remove entry";
      attr[47] = "Borrar Entrada";
      attr[52] = "medium priority";
      attr[53] = "medio";
      attr[60] = "new entry";
      attr[61] = "nueva entrada";
      attr[64] = "Enter the longitude of the location.";
      attr[65] = "Introdúzca aquí las coordenadas geográficas 'Longitud' del Lugar.";
      attr[66] = "cancelled";
      attr[67] = "Diario cancelado";
      attr[68] = "task on a single day";
      attr[69] = "tarea de jornada completa";
      attr[72] = "completed";
      attr[73] = "Tarea acabado";
      attr[74] = "place";
      attr[75] = "localidad";
      attr[78] = "{0} calendar was synchronised.";
      // Both Spanish forms are stored in one array: index 0 is the form for a count of 1 and index
      // 1 the form for every other count, matching pluralEval.
      msgid_plural = new String[2];
      msgid_plural[0] = "{0} calendario ha sido sincronizado.";
      msgid_plural[1] = "{0} calendarios han sido sincronizados.";
      // A String[] value in this slot is why handleGetObject checks the type of what lookup
      // returns.
      attr[79] = msgid_plural;
      attr[80] = "show entries";
      attr[81] = "Abrir Entrada";
      attr[82] = "Show the calendar entries.";
      attr[83] = "Abrir la Entrada seleccionada del Calendario.";
      attr[84] = "Add a new event to the calendar.";
      attr[85] = "Añadir una cita nueva al calendario.";
      attr[92] = "Do you really want to delete the selected calendar entries?";
      attr[93] = "Está seguro que quiere borrar ésta Entrada?";
      attr[94] = "cancel";
      attr[95] = "cancelar";
      attr[96] = "new task";
      attr[97] = "Nueva Tarea";
      attr[98] = "add entry";
      attr[99] = "añadir entrada";
      attr[100] = "The connection test was successful!";
      attr[101] = "La prueba de conexión ha sido exitosa!";
      attr[106] = "Remove the selected calendar entry.";
      attr[107] = "Borrar la Entrada seleccionada del Calendario.";
      attr[110] = "The connection test failed!";
      attr[111] = "Prueba de conexión fallida!";
      attr[114] = "select priority";
      attr[115] = "seleccionar prioridad";
      attr[124] = "business";
      attr[125] = "empresarial";
      attr[128] = "The provided informations are incomplete!";
      attr[129] = "Las entradas están incompletas!";
      attr[134] = "edit assignment";
      attr[135] = "editar asignación";
      attr[136] = "progress";
      attr[137] = "progreso";
      attr[138] = "Close this window without saving modifications.";
      attr[139] = "Cerrar esta ventana sin guardar las modificaciones.";
      attr[140] = "actions";
      attr[141] = "acciones";
      attr[142] = "Validate the entered iCal URL.";
      attr[143] = "Probar la iCal-URL introducida.";
      attr[146] = "location";
      attr[147] = "Ubicación";
      attr[148] = "Show calendar view in the sidebar.";
      attr[149] = "Abre la vista del calendario en el menu lateral.";
      attr[150] = "edit calendar";
      attr[151] = "modificar calendario";
      attr[152] = "Show details about the calendar entry.";
      attr[153] = "Mostrar detalles de la entrada del calendario.";
      attr[156] = "Show calendar in day view.";
      attr[157] = "mostrar vista del calendario";
      attr[162] = "view entry";
      attr[163] = "mostrar entrada";
      attr[164] = "calendar";
      attr[165] = "calendario";
      attr[166] = "Submit assignment.";
      attr[167] = "Aceptar asignación.";
      attr[168] = "end";
      attr[169] = "fin";
      attr[176] = "Enter your notes about the location of the calendar entry.";
      attr[177] = "Introdúzca aquí la descripción del Lugar.";
      attr[188] = "The calendar views are narrowed down to your time of work.";
      attr[189] = "Limitar vista de entradas del calendario al horario laboral.";
      attr[192] = "Remove the selected calendar.";
      attr[193] = "Quitar el calendario seleccionado.";
      attr[196] = "Further actions in the calendar addon.";
      attr[197] = "Otras acciones en el Addon-Calendario...";
      attr[202] = "month";
      attr[203] = "Mes";
      attr[204] = "Select a status for the calendar entry.";
      attr[205] = "Seleccionar estado para la entrada del calendario.";
      attr[206] = "Manage events and tasks in your calendars.";
      attr[207] = "Administración de datos de los calendarios.";
      attr[210] = "Create a new calendar entry.";
      attr[211] = "Guardar nueva entrada en el calendario.";
      attr[222] = "The calendar is synchronized with an external iCal-URL.";
      attr[223] = "Sincronizando el Calendario con una iCal-URL externo.";
      attr[224] = "draft";
      attr[225] = "Diario en desarrollo";
      attr[226] = "Show calendar entries in full-time or in the specified work period.";
      attr[227] = "Mostrar citas que se encuentran fuera del horario de trabajo definido.";
      attr[228] = "change group of calendar entries";
      attr[229] = "modificar grupo de entradas del calendario";
      attr[238] = "Open the selected entries.";
      attr[239] = "Borrar la Entrada seleccionada del Calendario.";
      attr[248] = "add assignment";
      attr[249] = "añadir asignación";
      attr[252] = "Management of tasks & events based on the iCal specifications.";
      attr[253] = "Gestión de Citas en un calendario a base del estandar 'iCal'.";
      attr[254] = "in process";
      attr[255] = "Tarea en trámite";
      attr[258] = "Select an iCal file from your harddisk.";
      attr[259] = "Seleccionar un Archivo-iCal.";
      attr[262] = "select calendar";
      attr[263] = "seleccionar un calendario";
      attr[268] = "remove calendar";
      attr[269] = "eliminar calendario";
      attr[270] = "week";
      attr[271] = "KW";
      attr[274] = "calendar entry added";
      attr[275] = "Entrada del calendario añadido";
      attr[276] = "low priority";
      attr[277] = "bajo";
      attr[280] = "Enter the ending time of the calendar entry.";
      attr[281] = "Seleccionar la hora del fin de la cita.";
      attr[288] = "latitude";
      attr[289] = "latitud";
      attr[294] = "authentication";
      attr[295] = "autenticación";
      attr[298] = "Please select, if the calendar URL is protected with a password.";
      attr[299] = "Es necesario usar una contraseña para acceder a la URL del calendario.";
      attr[304] = "user";
      attr[305] = "usuario";
      attr[306] = "complete day";
      attr[307] = "día completo";
      attr[310] = "undefined";
      attr[311] = "sin Datos";
      attr[312] = "virtual calendars";
      attr[313] = "todos los calendarios";
      attr[324] = "new event";
      attr[325] = "Nueva Cita";
      attr[328] = "Enter the username, that is required to access the iCal URL.";
      attr[329] = "Introducir el nombre para el acceso a la URL del calendario.";
      attr[330] = "no authentication";
      attr[331] = "sin autentificación";
      attr[332] = "Select the day of the calendar entry.";
      attr[333] = "Seleccionar día de la cita.";
      attr[338] = "task in a timeframe";
      attr[339] = "tarea de tiempo limitado";
      attr[340] = "search by type";
      attr[341] = "filtrar por tipo";
      attr[342] = "The calendar is synchronized with an external iCal file.";
      attr[343] = "Sincronizando el Calendario con un Archivo-iCal externo.";
      attr[354] = "until";
      attr[355] = "hasta";
      attr[356] = "file";
      attr[357] = "archivo";
      attr[362] = "add event";
      attr[363] = "añadir cita";
      attr[364] = "event";
      attr[365] = "cita";
      attr[370] = "calendar entry";
      attr[371] = "Entrada de calentario";
      attr[374] = "Show calendar in month view.";
      attr[375] = "Abre la vista del calendario en el menu lateral.";
      attr[376] = "daily view";
      attr[377] = "vista diario";
      attr[378] = "Edit calendar entry {0}.";
      attr[379] = "Modificar entrada {0} del calendario.";
      attr[380] = "Can't refresh calendar view.";
      attr[381] = "mostrar vista del calendario";
      attr[382] = "import calendar entries";
      attr[383] = "importar entradas del calendario";
      attr[384] = "location of the event";
      attr[385] = "lugar de la cita";
      attr[390] = "Add a new entry to the calendar.";
      attr[391] = "Añadir una entrada nueva al calendario.";
      attr[392] = "from external iCal URL";
      attr[393] = "desde iCal-URL externo";
      attr[408] = "new calendar entry";
      attr[409] = "nueva entrada del calendario";
      attr[412] = "longitude";
      attr[413] = "longitud";
      attr[418] = "Show current day in the calendar view.";
      attr[419] = "Abrir la Vista de hoy.";
      attr[420] = "password";
      attr[421] = "contraseña";
      attr[422] = "remove calendar groups";
      attr[423] = "eliminar grupos de calendario";
      attr[424] = "options for the event";
      attr[425] = "Opciones de la cita";
      attr[426] = "Process file:";
      attr[427] = "Ejecutar fichero:";
      attr[430] = "internal calendar";
      attr[431] = "Calendario internero";
      attr[432] = "Close assignment.";
      attr[433] = "Cerrar asignación.";
      attr[436] = "Access denied!";
      attr[437] = "Acceso denegado!";
      attr[440] = "Do you really want to remove calendar {0}?";
      attr[441] = "Realmente quiere eliminar el calendario {0}?";
      attr[448] = "Show entries of all calendars.";
      attr[449] = "Mostrar las entradas de todos los calendarios.";
      attr[452] = "Show calendar in tabular view.";
      attr[453] = "mostrar vista del calendario";
      attr[458] = "edit calendar entries";
      attr[459] = "modificar entradas del calendario";
      attr[476] = "URL";
      attr[477] = "URL";
      attr[480] = "edit calendar groups";
      attr[481] = "modificar grupos de calendario";
      attr[486] = "Close this window and save modifications.";
      attr[487] = "Cerrar esta ventana y guardar cambios.";
      attr[492] = "tabular view";
      attr[493] = "ver en forma de tabla";
      attr[502] = "details about the task";
      attr[503] = "detalles de la tarea";
      attr[506] = "search by status";
      attr[507] = "buscar por estado";
      attr[516] = "priority";
      attr[517] = "Prioridad";
      attr[520] = "use addon";
      attr[521] = "utilizar Add-On";
      attr[524] = "new";
      attr[525] = "nueva/o";
      attr[528] = "Add a new calendar.";
      attr[529] = "Añadir nuevo calendario.";
      attr[532] = "confirmed";
      attr[533] = "Cita conirmada";
      attr[542] = "Enter an URL that points to an external iCal calendar.";
      attr[543] = "Introdúzca aquí la URL, que está vinculado a un Archivo-Calendario del Formato-iCal.";
      attr[544] = "Create a new entry in the calendar addon.";
      attr[545] = "Guardar nueva entrada en el Addon-Calendario.";
      attr[546] = "Synchronise external calendars with the database.";
      attr[547] = "Sincronizar las Fuentes externos de otros Calendarios con la Base de Datos del Proyecto.";
      attr[548] = "private";
      attr[549] = "privado";
      attr[556] = "add task";
      attr[557] = "añadir tarea";
      attr[558] = "group";
      attr[559] = "grupo";
      attr[560] = "select";
      attr[561] = "seleccionar";
      attr[566] = "Select a file in iCal format.";
      attr[567] = "Seleccione un Fichero-Calendario en formato iCal.";
      attr[568] = "refresh";
      attr[569] = "actualizar";
      attr[570] = "event on a single day";
      attr[571] = "evento de jornada completa";
      attr[572] = "tentative";
      attr[573] = "Cita sin confiramar";
      attr[578] = "Enter the beginning of your working time.";
      attr[579] = "En éste campo debe introducir el comienzo de su horario.";
      attr[580] = "show entry";
      attr[581] = "Abrir Entrada";
      attr[582] = "select status";
      attr[583] = "seleccionar estado";
      attr[588] = "No calendars were synchronised.";
      attr[589] = "No se han importados fuentes de calendarios.";
      attr[592] = "notes about the calendar entry";
      attr[593] = "notas de la entrada del calendario";
      attr[594] = "Enter the beginning time of the calendar entry.";
      attr[595] = "Seleccionar la hora del comienzo de la cita.";
      attr[596] = "source";
      attr[597] = "fuente";
      attr[598] = "Select a priority for the calendar entry.";
      attr[599] = "Seleccionar prioridad para la entrada del calendario.";
      attr[604] = "show calendar view";
      attr[605] = "mostrar vista del calendario";
      attr[606] = "address";
      attr[607] = "dirección";
      attr[608] = "Show calendar in week view.";
      attr[609] = "mostrar vista del calendario";
      attr[610] = "Process URL:";
      attr[611] = "Ejecutar URL:";
      attr[612] = "type";
      attr[613] = "tipo";
      attr[618] = "notes";
      attr[619] = "notas";
      attr[630] = "Remove the selected calendar entries.";
      attr[631] = "Borrar la Entrada seleccionada del Calendario.";
      attr[632] = "high priority";
      attr[633] = "alto";
      attr[636] = "general";
      attr[637] = "general";
      attr[638] = "options for the task";
      attr[639] = "opciones de la tarea";
      attr[640] = "Enter the ending of your working time.";
      attr[641] = "En éste campo debe introducir el fin de su horario.";
      attr[650] = "description";
      attr[651] = "descripción";
      attr[652] = "Show next page in the calendar view.";
      attr[653] = "Abrir la Vista del próximo día.";
      attr[654] = "title";
      attr[655] = "título";
      attr[656] = "Select a group for this calendar entry.";
      attr[657] = "Seleccione un Calendario, al que quiere asignar la información.";
      attr[658] = "today";
      attr[659] = "hoy";
      attr[660] = "actions for the calendar entry";
      attr[661] = "acciones sobre la entrada del calendario";
      attr[662] = "Add a new task to the calendar.";
      attr[663] = "Añadir una tarea nueva al calendario.";
      attr[664] = "weekly view";
      attr[665] = "vista semanal";
      attr[666] = "synchronisation";
      attr[667] = "sincronización";
      attr[668] = "local";
      attr[669] = "local";
      attr[678] = "day";
      attr[679] = "Día";
      attr[680] = "begin";
      attr[681] = "comienzo";
      attr[684] = "details about the event";
      attr[685] = "detalles de la cita";
      attr[688] = "add calendar";
      attr[689] = "añadir calendario";
      attr[698] = "Enter a short description about the calendar.";
      attr[699] = "Introdúzca una descripción corta para el Calendario.";
      attr[702] = "Select a descriptive name for the calendar.";
      attr[703] = "Seleccione una descripción para el Calendario.";
      attr[704] = "The calendar is stored internally into the database.";
      attr[705] = "Se guardará el Calendario en la parte interna de la Base de Datos del Proyecto.";
      attr[706] = "test";
      attr[707] = "comprobar";
      attr[708] = "Show previous page in the calendar view.";
      attr[709] = "Abrir la Vista del día anterior.";
      attr[724] = "Enter the password, that is required to access the iCal URL.";
      attr[725] = "Introducir la contraseña para el acceso a la URL del calendario.";
      attr[726] = "all calendars";
      attr[727] = "todos los calendarios";
      attr[732] = "Merging calendars.";
      attr[733] = "Reagrupar Calendario.";
      attr[738] = "location of the task";
      attr[739] = "lugar de la tarea";
      attr[742] = "miscellaneous";
      attr[743] = "varios";
      attr[746] = "monthly view";
      attr[747] = "Vista por Mes";
      attr[750] = "needs action";
      attr[751] = "Tarea en espera";
      attr[752] = "ID";
      attr[753] = "ID";
      attr[754] = "Do you really want to remove calendar entry {0}?";
      attr[755] = "Realmente quiere eliminar la entrada {0} del calendario?";
      attr[756] = "Remove calendar entry.";
      attr[757] = "Eliminar entrada del calendario.";
      attr[758] = "from external iCal file";
      attr[759] = "desde fichero iCal externo";
      attr[760] = "time of work";
      attr[761] = "horario de trabajo";
      attr[764] = "Refresh calendar view in the sidebar.";
      attr[765] = "Actualizar la vista del calendario.";
      attr[768] = "Enter a title for the calendar entry.";
      attr[769] = "Introdúzca aquí el título de la Entrada del Calendario.";
      attr[772] = "final";
      attr[773] = "Diario creado";
      // Assigned after all slots are written, so the static field refers to the finished array.
      table = attr;
   }
   
   /**
    * Builds a new one-element array on each call, holding the English plural text of the
    * pluralised entry. Callers can therefore change the result without affecting the bundle.
    */
   public final static java.lang.String[] get_msgid_plural_table() {
      return new String[] {
         "{0} calendars were synchronised."
      };
   }
   
   // Open-addressing hash table of (msgid, translation) pairs, probed with double hashing.
   public java.lang.Object lookup(final java.lang.String msgid) {
      // Masking the sign bit makes the hash non-negative, so the remainders below are valid
      // indexes. For example, a hashCode of -5 becomes 2147483643.
      int hash_val = msgid.hashCode() & 0x7fffffff;
      // Home slot: the remainder picks one of 391 pairs, and the shift doubles it to that pair's
      // even key index. A hash_val of 1000 gives 1000 % 391 = 218, so idx = 436.
      int idx = (hash_val % 391) << 1;
      {
         // An empty key slot at the home position means the key was never stored there or further
         // along its probe path, so the search stops with null.
         java.lang.Object found = table[idx];
         if (found == null)
            return null;
         // Keys are compared with equals. On a match the value at the next, odd index is returned,
         // and it may be a String or a String[].
         if (msgid.equals(found))
            return table[idx + 1];
      }
      // The second hash gives the probe step in pairs, from 1 to 389, and doubling it keeps idx
      // even. For hash_val 1000 the step is (222 + 1) * 2 = 446.
      int incr = ((hash_val % 389) + 1) << 1;
      for (;;) {
         // Wraps around by subtracting the table length. With idx 436 and step 446 the sum 882
         // becomes 100. One subtraction is enough because idx and the step are both below 782.
         idx += incr;
         if (idx >= 782)
            idx -= 782;
         java.lang.Object found = table[idx];
         // Reaching an empty key slot ends the probe with null, the same result as a miss at the
         // home slot. Otherwise the loop continues until it finds a matching key.
         if (found == null)
            return null;
         if (msgid.equals(found))
            return table[idx + 1];
      }
   }
   
   /**
    * ResourceBundle.getObject calls this. A null return makes it try the parent bundle and, if
    * that also has no value, throw MissingResourceException.
    */
   public java.lang.Object handleGetObject(final java.lang.String msgid)
         throws java.util.MissingResourceException {
      java.lang.Object value = lookup(msgid);
      // For the plural entry only index 0, the singular form, is returned. Code that needs the
      // plural must call lookup and index the array with pluralEval's result.
      return (value instanceof String[]) ? ((String[]) value)[0] : value;
   }
   
   /**
    * Enumerates keys in slot order, which is neither insertion nor alphabetical order. Values are
    * not returned.
    */
   public java.util.Enumeration getKeys() {
      return
         new java.util.Enumeration() {
            // Cursor at the next even key slot to hand out. The initializer block moves it past
            // leading empty pairs, so hasMoreElements is correct from the first call.
            private int idx = 0;
            { while (idx < 782 && table[idx] == null) idx += 2; }
            public boolean hasMoreElements() {
               // True while the cursor is still inside the array. After every advance, that means
               // the cursor rests on a filled key slot.
               return (idx < 782);
            }
            public java.lang.Object nextElement() {
               // Reads the current key first, then advances two slots at a time past empty pairs,
               // so the cursor ends either on the next key or at 782.
               java.lang.Object key = table[idx];
               do idx += 2; while (idx < 782 && table[idx] == null);
               return key;
            }
         };
   }
   
   /**
    * Exposes ResourceBundle's protected parent field, which stays null until bundle loading sets a
    * more general parent bundle.
    */
   public ResourceBundle getParent() {
      return parent;
   }
   
   // Index of the plural form to use for the count n.
   public static long pluralEval(long n) {
      // Spanish rule with two forms: n = 1 gives index 0, while 0, 2 or negative counts give index
      // 1. The index selects between the two strings stored at slot 79.
      return (n != 1 ? 1 : 0);
   }
}
