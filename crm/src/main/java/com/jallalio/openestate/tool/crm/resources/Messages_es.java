/*
 * Supplies Spanish text for the CRM add-on's English messages as a Java ResourceBundle. A static
 * initializer fills one flat array with English keys and their translations in pairs, and every
 * other member reads that array without changing it. Key lookups hash the English text and probe
 * the array until they hit the key or an empty slot. The standard bundle methods return the
 * singular or only translation for a key and list every stored key. Plural translations are kept
 * as arrays, and a small rule method picks the form to use for a count.
 */
package com.jallalio.openestate.tool.crm.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getString and getObject call handleGetObject here, and if it returns null they
 * try the parent bundle before throwing MissingResourceException.
 */
public class Messages_es extends ResourceBundle {
  /**
   * Holds keys in even slots and their translations in the odd slot right after, so slots 2k and
   * 2k+1 form one pair and 287 pairs fit in 574 slots.
   */
  private static final java.lang.Object[] table;
  static {
    // Slots that are never assigned stay null, and those nulls are what make lookup stop and
    // getKeys skip a pair, so the array must stay larger than the number of entries.
    java.lang.Object[] o1 = new java.lang.Object[574];
    // Slot 0 holds the empty key, whose value in slot 1 is the catalog's header metadata rather
    // than a user-facing message.
    o1[0] = "";
    // One temporary is reused for every value before it is stored, and each index is fixed by the
    // key's hash probe sequence. A key moved to any slot other than the first free one on its
    // probe path would never be found by lookup.
    java.lang.Object o2 = "Report-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-07-29 01:41+0200\nPO-Revision-Date: "
        + "2015-01-28 16:45+0200\nLast-Translator: Juan Ejemplo <translator@mail.example>\nLanguage-Team: Spanish "
        + "<http://i18n.example/projects/tool-1-0/crm-addon/es/>\nLanguage: es\nMIME-Version: 1.0\n"
        + "Content-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; "
        + "plural=n != 1;\nX-Generator: Weblate 2.1\n";
    o1[1] = o2;
    o2 = "Do you really want to delete the selected activities?";
    o1[2] = o2;
    o2 = "Realmente quiere eliminar las actividades seleccionadas?";
    o1[3] = o2;
    o2 = "show CRM view";
    o1[8] = o2;
    o2 = "abrir vista de CRM";
    o1[9] = o2;
    o2 = "create a new address";
    o1[16] = o2;
    o2 = "crear nueva dirección";
    o1[17] = o2;
    o2 = "Show CRM view in the sidebar.";
    o1[20] = o2;
    o2 = "Abrir la Vista-CRM en la navegación lateral.";
    o1[21] = o2;
    o2 = "new marketing";
    o1[30] = o2;
    o2 = "nuevo marketing";
    o1[31] = o2;
    o2 = "monthly";
    o1[32] = o2;
    o2 = "mensual";
    o1[33] = o2;
    o2 = "marketing action";
    o1[40] = o2;
    o2 = "acción de marketing";
    o1[41] = o2;
    o2 = "Feedback is positive.";
    o1[46] = o2;
    o2 = "Respuesta es positiva.";
    o1[47] = o2;
    o2 = "half-yearly";
    o1[48] = o2;
    o2 = "semestral";
    o1[49] = o2;
    o2 = "activities";
    o1[52] = o2;
    o2 = "actividades";
    o1[53] = o2;
    o2 = "cancel";
    o1[58] = o2;
    o2 = "cancelar";
    o1[59] = o2;
    o2 = "ID";
    o1[70] = o2;
    o2 = "ID";
    o1[71] = o2;
    o2 = "new assignment";
    o1[74] = o2;
    o2 = "asignación nueva";
    o1[75] = o2;
    o2 = "Add a new e-mail activity.";
    o1[78] = o2;
    o2 = "Crear nueva Actividad-Mail.";
    o1[79] = o2;
    o2 = "new address";
    o1[80] = o2;
    o2 = "dirección nueva";
    o1[81] = o2;
    o2 = "unique";
    o1[84] = o2;
    o2 = "único";
    o1[85] = o2;
    o2 = "yearly";
    o1[86] = o2;
    o2 = "anual";
    o1[87] = o2;
    o2 = "call";
    o1[102] = o2;
    o2 = "Teléfono";
    o1[103] = o2;
    o2 = "The provided address is incomplete!";
    o1[106] = o2;
    o2 = "¡ Faltan datos de la dirección !";
    o1[107] = o2;
    o2 = "begin";
    o1[108] = o2;
    o2 = "comienzo";
    o1[109] = o2;
    o2 = "finished";
    o1[114] = o2;
    o2 = "cerrado";
    o1[115] = o2;
    o2 = "details about the marketing action";
    o1[116] = o2;
    o2 = "detalles de la acción de marketing";
    o1[117] = o2;
    o2 = "Remove the selected assignments.";
    o1[126] = o2;
    o2 = "Eliminar las asignaciones seleccionadas.";
    o1[127] = o2;
    o2 = "marketing actions for the address";
    o1[128] = o2;
    o2 = "Medidas-Marketing con ésta dirección";
    o1[129] = o2;
    o2 = "actions for address";
    o1[136] = o2;
    o2 = "acciones sobre la dirección";
    o1[137] = o2;
    o2 = "fax";
    o1[142] = o2;
    o2 = "fax";
    o1[143] = o2;
    o2 = "details about the activity";
    o1[144] = o2;
    o2 = "Detalles sobre la actividad";
    o1[145] = o2;
    o2 = "Show actions for the selected assignments.";
    o1[146] = o2;
    o2 = "Mostrar acciones para las asignaciones selecciondas.";
    o1[147] = o2;
    o2 = "actions";
    o1[158] = o2;
    o2 = "acciones";
    o1[159] = o2;
    o2 = "three-monthly";
    o1[160] = o2;
    o2 = "trimestral";
    o1[161] = o2;
    o2 = "remove activities";
    o1[164] = o2;
    o2 = "eliminar actividades";
    o1[165] = o2;
    o2 = "remove marketing";
    o1[172] = o2;
    o2 = "eliminar marketing";
    o1[173] = o2;
    o2 = "new phone activity";
    o1[176] = o2;
    o2 = "nueva actividad por teléfono";
    o1[177] = o2;
    o2 = "weekly";
    o1[182] = o2;
    o2 = "semanal";
    o1[183] = o2;
    o2 = "Do you really want to remove activity {0}?";
    o1[184] = o2;
    o2 = "Realmente quiere eliminar la actividad {0}?";
    o1[185] = o2;
    o2 = "edit marketing actions";
    o1[188] = o2;
    o2 = "modificar acciones de marketing";
    o1[189] = o2;
    o2 = "direction";
    o1[194] = o2;
    o2 = "orientación";
    o1[195] = o2;
    o2 = "{0} entry";
    o1[196] = o2;
    // Gives both plural forms for one key. Element 0 is the singular and element 1 the plural,
    // matching the 0 or 1 that pluralEval returns.
    o2 = new java.lang.String[] { "{0} entrada", "{0} entradas" };
    o1[197] = o2;
    o2 = "Show a table of activities.";
    o1[200] = o2;
    o2 = "Mostrar las actividades guardadas.";
    o1[201] = o2;
    o2 = "edit assignment";
    o1[208] = o2;
    o2 = "editar asignación";
    o1[209] = o2;
    o2 = "marketing actions";
    o1[210] = o2;
    o2 = "acciones de marketing";
    o1[211] = o2;
    o2 = "assigned addresses";
    o1[212] = o2;
    o2 = "direcciones asignadas";
    o1[213] = o2;
    o2 = "incoming";
    o1[216] = o2;
    o2 = "entrante";
    o1[217] = o2;
    o2 = "Add a new marketing action.";
    o1[218] = o2;
    o2 = "Crear nueva acción de marketing.";
    o1[219] = o2;
    o2 = "subject";
    o1[220] = o2;
    o2 = "Asunto";
    o1[221] = o2;
    o2 = "title";
    o1[226] = o2;
    o2 = "título";
    o1[227] = o2;
    o2 = "new letter activity";
    o1[230] = o2;
    o2 = "nueva actividad por carta";
    o1[231] = o2;
    o2 = "Loading activity {0}.";
    o1[232] = o2;
    o2 = "Cargando actividad {0}.";
    o1[233] = o2;
    o2 = "This tab contains a table of your activities.";
    o1[234] = o2;
    o2 = "Esta pestaña contiene un listado con tus actividades.";
    o1[235] = o2;
    o2 = "Add a new phone activity.";
    o1[238] = o2;
    o2 = "Crear nueva Actividad-Teléfono.";
    o1[239] = o2;
    o2 = "show marketings";
    o1[240] = o2;
    o2 = "mostrar marketings";
    o1[241] = o2;
    o2 = "end";
    o1[242] = o2;
    o2 = "fin";
    o1[243] = o2;
    o2 = "Add an assignment.";
    o1[244] = o2;
    o2 = "Añadir una asignación.";
    o1[245] = o2;
    o2 = "notes";
    o1[250] = o2;
    o2 = "notas";
    o1[251] = o2;
    o2 = "Refresh CRM view in the sidebar.";
    o1[254] = o2;
    o2 = "Actualizar la vista del CRM en la barra lateral.";
    o1[255] = o2;
    o2 = "interval";
    o1[266] = o2;
    o2 = "intervalo";
    o1[267] = o2;
    o2 = "e-mail";
    o1[268] = o2;
    o2 = "correo electrónico";
    o1[269] = o2;
    o2 = "CRM";
    o1[270] = o2;
    o2 = "CRM";
    o1[271] = o2;
    o2 = "letter";
    o1[276] = o2;
    o2 = "Carta";
    o1[277] = o2;
    o2 = "Manage CRM data.";
    o1[284] = o2;
    o2 = "Administrar funciones del CRM.";
    o1[285] = o2;
    o2 = "Add a new letter activity.";
    o1[286] = o2;
    o2 = "Crear nueva Actividad-Carta.";
    o1[287] = o2;
    o2 = "addresses of the activity";
    o1[288] = o2;
    o2 = "Direcciones de la actividad";
    o1[289] = o2;
    o2 = "remove activity";
    o1[290] = o2;
    o2 = "eliminar actividad";
    o1[291] = o2;
    o2 = "Add a new personal activity.";
    o1[292] = o2;
    o2 = "Crear nueva actividad personal.";
    o1[293] = o2;
    o2 = "select address group";
    o1[296] = o2;
    o2 = "seleccionar grupo de contacto";
    o1[297] = o2;
    o2 = "submit";
    o1[300] = o2;
    o2 = "enviar";
    o1[301] = o2;
    o2 = "use addon";
    o1[302] = o2;
    o2 = "utilizar Add-On";
    o1[303] = o2;
    o2 = "Loading marketing action {0}.";
    o1[304] = o2;
    o2 = "Cargando acción de marketing {0}.";
    o1[305] = o2;
    o2 = "cancelled";
    o1[310] = o2;
    o2 = "Diario cancelado";
    o1[311] = o2;
    o2 = "new fax activity";
    o1[316] = o2;
    o2 = "nueva actividad por fax";
    o1[317] = o2;
    o2 = "table of marketing actions";
    o1[318] = o2;
    o2 = "Listado de las Medidas-Marketing";
    o1[319] = o2;
    o2 = "Reload assignments from database.";
    o1[322] = o2;
    o2 = "Actualizar asignaciones de la base de datos.";
    o1[323] = o2;
    o2 = "Management of activities and customer relations.";
    o1[326] = o2;
    o2 = "Administración de actividades, relaciones con clientes y acciones de marketing.";
    o1[327] = o2;
    o2 = "type";
    o1[328] = o2;
    o2 = "tipo";
    o1[329] = o2;
    o2 = "meeting";
    o1[330] = o2;
    o2 = "Reunión";
    o1[331] = o2;
    o2 = "Remove the selected activities.";
    o1[334] = o2;
    o2 = "Eliminar las actividades seleccionadas.";
    o1[335] = o2;
    o2 = "access to activities";
    o1[336] = o2;
    o2 = "acceso a las actividades";
    o1[337] = o2;
    o2 = "add assignment";
    o1[338] = o2;
    o2 = "añadir asignación";
    o1[339] = o2;
    o2 = "access to marketing actions";
    o1[340] = o2;
    o2 = "acceso a acciones de marketing";
    o1[341] = o2;
    o2 = "status";
    o1[350] = o2;
    o2 = "estado";
    o1[351] = o2;
    o2 = "ongoing";
    o1[360] = o2;
    o2 = "en curso";
    o1[361] = o2;
    o2 = "Create a new entry in the CRM addon.";
    o1[364] = o2;
    o2 = "Crear nueva entrada en el CRM-Addon.";
    o1[365] = o2;
    o2 = "feedback addresses of the marketing action";
    o1[366] = o2;
    o2 = "direcciones recibidos como feedback a la acción de marketing";
    o1[367] = o2;
    o2 = "Show details about the activity.";
    o1[370] = o2;
    o2 = "Mostrar detalles sobre la actividad.";
    o1[371] = o2;
    o2 = "Access denied!";
    o1[372] = o2;
    o2 = "Acceso denegado!";
    o1[373] = o2;
    o2 = "new";
    o1[374] = o2;
    o2 = "nueva/o";
    o1[375] = o2;
    o2 = "show activities";
    o1[376] = o2;
    o2 = "mostrar actividades";
    o1[377] = o2;
    o2 = "remove marketing actions";
    o1[378] = o2;
    o2 = "eliminar acciones de marketing";
    o1[379] = o2;
    o2 = "new activity";
    o1[380] = o2;
    o2 = "actividad nueva";
    o1[381] = o2;
    o2 = "Do you really want to delete the selected marketing actions?";
    o1[382] = o2;
    o2 = "Realmente quiere eliminar las acciones de marketing seleccionadas?";
    o1[383] = o2;
    o2 = "planned";
    o1[384] = o2;
    o2 = "planeado";
    o1[385] = o2;
    o2 = "time";
    o1[386] = o2;
    o2 = "hora";
    o1[387] = o2;
    o2 = "new entry";
    o1[390] = o2;
    o2 = "nueva entrada";
    o1[391] = o2;
    o2 = "Show the selected activities.";
    o1[392] = o2;
    o2 = "Mostrar las actividades seleccionadas.";
    o1[393] = o2;
    o2 = "edit activities";
    o1[398] = o2;
    o2 = "modificar actividades";
    o1[399] = o2;
    o2 = "activity";
    o1[400] = o2;
    o2 = "actividad";
    o1[401] = o2;
    o2 = "outgoing";
    o1[404] = o2;
    o2 = "saliente";
    o1[405] = o2;
    o2 = "show address";
    o1[406] = o2;
    o2 = "mostrar dirección";
    o1[407] = o2;
    o2 = "Show details about the marketing action.";
    o1[410] = o2;
    o2 = "Modificar la acción de marketing seleccionada.";
    o1[411] = o2;
    o2 = "search result";
    o1[412] = o2;
    o2 = "resultado de búsqueda";
    o1[413] = o2;
    o2 = "refresh";
    o1[416] = o2;
    o2 = "actualizar";
    o1[417] = o2;
    o2 = "Remove the selected marketing actions.";
    o1[418] = o2;
    o2 = "Eliminar las acciones de marketing seleccionadas.";
    o1[419] = o2;
    o2 = "Show the selected addresses.";
    o1[422] = o2;
    o2 = "Mostrar contactos seleccionados.";
    o1[423] = o2;
    o2 = "new marketing action";
    o1[426] = o2;
    o2 = "nueva acción de marketing";
    o1[427] = o2;
    o2 = "addresses";
    o1[434] = o2;
    o2 = "direcciones";
    o1[435] = o2;
    o2 = "Edit marketing action {0}.";
    o1[444] = o2;
    o2 = "Modificar acción de marketing {0}.";
    o1[445] = o2;
    o2 = "new personal activity";
    o1[454] = o2;
    o2 = "nueva actividad personal";
    o1[455] = o2;
    o2 = "activities for the address";
    o1[460] = o2;
    o2 = "Actividades vinculadas con esta dirección";
    o1[461] = o2;
    o2 = "daily";
    o1[462] = o2;
    o2 = "diario";
    o1[463] = o2;
    o2 = "Show actions for the selected addresses.";
    o1[466] = o2;
    o2 = "Mostrar acciones para las direcciones seleccionadas.";
    o1[467] = o2;
    o2 = "This tab contains a table of your marketing actions.";
    o1[468] = o2;
    o2 = "Esta pestaña muestra un listado con las acciones de marketing.";
    o1[469] = o2;
    o2 = "Save and assign the new address.";
    o1[478] = o2;
    o2 = "Guardar y asignar la nueva dirección.";
    o1[479] = o2;
    o2 = "Submit assignment.";
    o1[480] = o2;
    o2 = "Aceptar asignación.";
    o1[481] = o2;
    o2 = "show marketing";
    o1[482] = o2;
    o2 = "mostrar marketing";
    o1[483] = o2;
    o2 = "Add a new activity.";
    o1[484] = o2;
    o2 = "Crear nueva actividad.";
    o1[485] = o2;
    o2 = "Close assignment.";
    o1[490] = o2;
    o2 = "Cerrar asignación.";
    o1[491] = o2;
    o2 = "Edit activity {0}.";
    o1[492] = o2;
    o2 = "Modificar actividad {0}.";
    o1[493] = o2;
    o2 = "table of activities";
    o1[496] = o2;
    o2 = "Listado de actividades";
    o1[497] = o2;
    o2 = "Do you really want to remove marketing action {0}?";
    o1[504] = o2;
    o2 = "Realmente quiere eliminar la acción de marketing {0}?";
    o1[505] = o2;
    o2 = "Create a new activity.";
    o1[512] = o2;
    o2 = "Crear una actividad nueva.";
    o1[513] = o2;
    o2 = "Show a table of marketing actions.";
    o1[516] = o2;
    o2 = "Mostrar listado de las acciones de marketing guardadas.";
    o1[517] = o2;
    o2 = "notes about the activity";
    o1[518] = o2;
    o2 = "notas sobre la actividad";
    o1[519] = o2;
    o2 = "notes about the marketing action";
    o1[520] = o2;
    o2 = "notas sobre la acción de marketing";
    o1[521] = o2;
    o2 = "group";
    o1[524] = o2;
    o2 = "grupo";
    o1[525] = o2;
    o2 = "show activity";
    o1[526] = o2;
    o2 = "mostrar actividades";
    o1[527] = o2;
    o2 = "marketing";
    o1[532] = o2;
    o2 = "comercialización";
    o1[533] = o2;
    o2 = "positive";
    o1[546] = o2;
    o2 = "positivo";
    o1[547] = o2;
    o2 = "remove assignment";
    o1[548] = o2;
    o2 = "eliminar asignación";
    o1[549] = o2;
    o2 = "Create a new marketing action.";
    o1[550] = o2;
    o2 = "Crear nueva acción de marketing.";
    o1[551] = o2;
    o2 = "marketings";
    o1[554] = o2;
    o2 = "marketings";
    o1[555] = o2;
    o2 = "Add a new fax activity.";
    o1[568] = o2;
    o2 = "Crear nueva Actividad-Fax.";
    o1[569] = o2;
    o2 = "new e-mail activity";
    o1[570] = o2;
    o2 = "nueva actividad po mail";
    o1[571] = o2;
    // The array is assigned to the static field only after every slot is filled, so readers see a
    // complete table once the class is initialized.
    table = o1;
  }

  /**
   * Returns a new array on each call, so callers can't alter shared state. Its single element is
   * the English plural form that pairs with the "{0} entry" key.
   */
  public static final String[] get_msgid_plural_table() {
    return new String[] { "{0} entries" };
  }

  // open-addressing hash table of key/value pairs, probed by double hashing
  public java.lang.Object lookup(java.lang.String msgid) {
    // Masking off the sign bit keeps the value non-negative, so the remainders below can be used
    // as indexes. A null msgid throws NullPointerException here.
    int hash_val = msgid.hashCode() & 0x7fffffff;
    // Reduces the hash to a pair number from 0 to 286 and doubles it to get that pair's key slot.
    // For a hash of 1000, 1000 % 287 is 139, so the first slot checked is 278.
    int idx = (hash_val % 287) << 1;
    {
      // An empty first slot means no key with this hash was ever stored, so the search stops
      // without probing further.
      java.lang.Object found = table[idx];
      if (found == null)
        return null;
      // Keys are compared with equals rather than by hash, so two strings whose hashes collide
      // still resolve to their own translations.
      if (msgid.equals (found))
        return table[idx + 1];
    }
    // The second hash gives a step of 1 to 285 pairs, doubled so the index stays on key slots.
    // Continuing with a hash of 1000, 1000 % 285 is 145, giving a step of 292 slots.
    int incr = ((hash_val % 285) + 1) << 1;
    for (;;) {
      // Adds the step and wraps back into the array. Because the step is below 574, one
      // subtraction is always enough. With the example numbers, 278 + 292 is 570, and the next
      // probe gives 862 - 574 = 288.
      idx += incr;
      if (idx >= 574)
        idx -= 574;
      // The loop ends only on an empty slot or a matching key, so the table needs empty slots on
      // every probe path to keep a search for a missing key from looping forever.
      java.lang.Object found = table[idx];
      if (found == null)
        return null;
      if (msgid.equals (found))
        return table[idx + 1];
    }
  }

  @Override
  public java.lang.Object handleGetObject(java.lang.String msgid) throws MissingResourceException {
    // A null here means the key is absent. ResourceBundle then falls back to the parent bundle or
    // reports the key as missing.
    java.lang.Object value = lookup(msgid);
    // For a plural entry, only the singular form at index 0 is returned. Choosing another form
    // takes the raw array from lookup and an index from pluralEval.
    return (value instanceof java.lang.String[] ? ((java.lang.String[]) value)[0] : value);
  }

  @Override
  public Enumeration getKeys() {
    // Walks the table in slot order and returns only keys, stepping two slots at a time to stay on
    // even slots. The empty key in slot 0 is included because it is not null.
    return
      new Enumeration() {
        private int idx = 0;
        { while (idx < 574 && table[idx] == null) idx += 2; }
        @Override
        public boolean hasMoreElements() {
          // Reaching 574 means every key slot has been passed. The index only grows, so once this
          // returns false it stays false.
          return (idx < 574);
        }
        @Override
        public java.lang.Object nextElement() {
          // The current key is read before advancing, because the loop below moves the index to
          // the next occupied pair or past the end.
          java.lang.Object key = table[idx];
          // The do-while always steps at least one pair, so the same key is never returned twice
          // in a row.
          do idx += 2; while (idx < 574 && table[idx] == null);
          return key;
        }
      };
  }

  /**
   * Maps a count to a plural-form index: 1 gives 0 (singular), and anything else, including 0 and
   * negative counts, gives 1. For example, 0 gives 1, 1 gives 0 and 5 gives 1.
   */
  public static long pluralEval(long n) {
    return (n != 1 ? 1 : 0);
  }

  /**
   * Exposes the protected parent field that ResourceBundle fills when it links this bundle to a
   * less specific locale's bundle.
   */
  public ResourceBundle getParent() {
    return parent;
  }
}
