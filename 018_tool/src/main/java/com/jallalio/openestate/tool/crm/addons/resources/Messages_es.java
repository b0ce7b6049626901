/*
 * Serves Spanish translations of interface texts about CRM activities, addresses, properties,
 * calendar entries and e-mail messages as a ResourceBundle whose data is a fixed hash table filled
 * once in the static initializer. Keys occupy even indices and their translations the following
 * odd ones, and lookup locates a key by double hashing across the even slots. handleGetObject is
 * the entry point used by ResourceBundle.getObject; it delegates to lookup and turns plural arrays
 * into their singular string. getKeys iterates the occupied key slots in index order, and
 * pluralEval converts a count into the index of the matching plural form.
 */
package com.jallalio.openestate.tool.crm.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_es extends ResourceBundle {
    /**
     * Holds 173 key slots as pairs at 2k and 2k+1; empty pairs stay null, and the probe loop in
     * lookup depends on them to end.
     */
    private static final Object[] table;
    static {
        // The length 346 is repeated as a literal in lookup and getKeys, and every key was placed
        // at the slot its hash probes to for this length, so changing it means rebuilding the
        // whole table.
        Object[] contents = new Object[346];
        contents[0] = "";
        contents[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2015-01-28 16:57+0200\nLast-Translator: Alex Sample <translator@mail.example>\nLanguage-Team: Spanish <http://i18n.vendor.example/projects/tool-1-0/crm-addons/es/>\nLanguage: es\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 2.1\n";
        contents[2] = "Remove CRM activities of the selected messages.";
        contents[3] = "Eliminar las actividades de los mensajes seleccionados del CRM.";
        contents[6] = "calendar entries for the activity";
        contents[7] = "entradas del calendario de la actividad";
        contents[10] = "assigned e-mail message";
        contents[11] = "mensaje de correo electrónico asignado";
        contents[20] = "address for {0}";
        contents[21] = "dirección para {0}";
        contents[26] = "Save and assign the new calendar entry.";
        contents[27] = "Guardar y asignar nueva entrada de calendario.";
        contents[34] = "Create CRM activities for the selected messages.";
        contents[35] = "Generar actividades CRM para los mensajes seleccionados.";
        contents[40] = "new entry";
        contents[41] = "nueva entrada";
        contents[42] = "create a new calendar entry";
        contents[43] = "crear nueva entrada en calendario";
        contents[48] = "addressbook entry";
        contents[49] = "entrada en la libreta de direcciones";
        contents[52] = "View CRM activity of the opened message.";
        contents[53] = "Abrir la actividad del correo en el CRM.";
        contents[56] = "show property";
        contents[57] = "mostrar inmueble";
        contents[58] = "Select addresses for assignment.";
        contents[59] = "Seleccionar direcciones para la asignación.";
        contents[68] = "remove assignment";
        contents[69] = "eliminar asignación";
        contents[74] = "Please select an address group.";
        contents[75] = "Seleccionar un grupo de dirección.";
        contents[76] = "address";
        contents[77] = "dirección";
        contents[86] = "{0} activity was removed.";
        // Plural entries hold a two-element array, singular then plural; for a count of 1
        // pluralEval returns 0 and the singular form is used, for any other count index 1 is used.
        contents[87] = new String[] {"{0} actividad eliminado.", "{0} actividades eliminados."};
        contents[92] = "entries";
        contents[93] = "entradas";
        contents[98] = "show in CRM";
        contents[99] = "mostrar en el CRM";
        contents[110] = "Show actions for the selected assignments.";
        contents[111] = "Mostrar acciones para las asignaciones selecciondas.";
        contents[112] = "Can't remove activity!";
        contents[113] = "Imposible eliminar actividad!";
        contents[116] = "properties for the activity";
        contents[117] = "inmuebles para esta actividad";
        contents[120] = "use address";
        contents[121] = "usar dirección";
        contents[122] = "activities";
        contents[123] = "actividades";
        contents[124] = "assigned calendar entries";
        contents[125] = "entrada en el calendario asignada";
        contents[126] = "properties";
        contents[127] = "inmuebles";
        contents[128] = "Create CRM activity for the opened message.";
        contents[129] = "Generar actividad CRM para el mensaje abierto.";
        contents[136] = "Can't create activity!";
        contents[137] = "Imposible generar la actividad!";
        contents[146] = "No e-mail is assigned or the e-mail is not archived anymore.";
        contents[147] = "Ningún mensaje asignado o el mensaje ya no se encuentra en el archivo.";
        contents[172] = "save into CRM";
        contents[173] = "guardar al CRM";
        contents[174] = "new address";
        contents[175] = "dirección nueva";
        contents[178] = "assign an address";
        contents[179] = "asignar una dirección";
        contents[184] = "Add an assignment.";
        contents[185] = "Añadir una asignación.";
        contents[192] = "refresh";
        contents[193] = "actualizar";
        contents[196] = "entry type";
        contents[197] = "tipo de entrada";
        contents[206] = "e-mail address";
        contents[207] = "dirección de correo electrónico";
        contents[208] = "activities for the property";
        contents[209] = "actividades sobre esta propiedad";
        contents[210] = "Remove CRM activity of the opened message.";
        contents[211] = "Eliminar la actividad del mensaje actual del CRM.";
        contents[232] = "select addresses for assignment";
        contents[233] = "seleccionar direcciones para su asignación";
        contents[238] = "remove from CRM";
        contents[239] = "eliminar del CRM";
        contents[256] = "new assignment";
        contents[257] = "asignación nueva";
        contents[264] = "cancel";
        contents[265] = "cancelar";
        contents[268] = "Reload assignments from database.";
        contents[269] = "Actualizar asignaciones de la base de datos.";
        contents[272] = "Show details about the activity.";
        contents[273] = "Mostrar detalles sobre la actividad.";
        contents[278] = "view entry";
        contents[279] = "mostrar entrada";
        contents[280] = "action";
        contents[281] = "acción";
        contents[282] = "calendar";
        contents[283] = "calendario";
        contents[286] = "View CRM activity of the first selected message.";
        contents[287] = "Mostrar la actividad del mensaje seleccionado en el CRM.";
        contents[288] = "submit";
        contents[289] = "enviar";
        contents[292] = "Show details about the calendar entry.";
        contents[293] = "Mostrar detalles de la entrada del calendario.";
        contents[300] = "Can't remove activities!";
        contents[301] = "Imposible eliminar actividades!";
        contents[302] = "activities for the calendar entry";
        contents[303] = "Actividades de la entrada del calendario";
        contents[310] = "Show details about the property.";
        contents[311] = "Mostrar detalles del inmueble.";
        contents[314] = "show activity";
        contents[315] = "mostrar actividades";
        contents[318] = "activity";
        contents[319] = "actividad";
        contents[320] = "no address";
        contents[321] = "sin dirección";
        contents[322] = "Remove the selected assignments.";
        contents[323] = "Eliminar las asignaciones seleccionadas.";
        contents[324] = "{0} activity was created.";
        contents[325] = new String[] {"{0} actividad generado.", "{0} actividades generados."};
        contents[326] = "Can't create activities!";
        contents[327] = "Imposible generar actividades!";
        contents[328] = "Select previous address from table.";
        contents[329] = "Seleccionar la dirección previa del listado.";
        contents[332] = "Select next address from table.";
        contents[333] = "Seleccionar siguiente dirección del listado.";
        contents[334] = "{0} entry";
        contents[335] = new String[] {"{0} entrada", "{0} entradas"};
        contents[338] = "actions";
        contents[339] = "acciones";
        contents[342] = "assigned addresses";
        contents[343] = "direcciones asignadas";
        table = contents;
    }
    /**
     * Plural msgids contained in this catalog.
     */
    public static final String[] get_msgid_plural_table() { return new String[] {"{0} activities were removed.", "{0} activities were created.", "{0} entries"}; }
    /**
     * Gives the value exactly as stored, either a String or a String array for plural messages,
     * and null when the key is not present; passing null fails with NullPointerException.
     */
    public Object lookup(String key) {
        // The mask removes the sign bit, so a negative hashCode still yields a non-negative value
        // for the modulo operations.
        int hash_val = key.hashCode() & 0x7fffffff;
        // The home slot is twice the remainder modulo 173, an even index from 0 to 344; for
        // example hash_val 500 gives 500 % 173 = 154, so idx = 308.
        int idx = (hash_val % 173) << 1;
        {
            Object found = table[idx];
            if (found == null)
                return null;
            if (key.equals(found)) // fast, simple case
                return table[idx + 1];
            // Double hashing. Please analyze this piece of code to your entire satisfaction before changing
            // anything. It terminates because now that 'table' has a least one null element.
            int idx2 = (1 + (hash_val % 171)) << 1;
            // 173 is prime and the step, twice a value from 1 to 171, is even and below 346, so
            // the probe visits all 173 key slots before it cycles; for hash_val 500 the step is (1
            // + 500 % 171) << 1 = (1 + 158) << 1 = 318, so after 308 the next slot is 308 + 318 -
            // 346 = 280.
            for (;;) {
                idx += idx2;
                // Subtracting once is enough because both idx and the step are below 346, and the
                // result stays even.
                if (idx >= 346)
                    idx -= 346;
                found = table[idx];
                // A null key slot means the key was never stored, since insertion would have used
                // the first free slot on this same path.
                if (found == null)
                    return null;
                if (key.equals(found))
                    return table[idx + 1];
            }
        }
    }
    /**
     * When this returns null, ResourceBundle.getObject looks in the parent bundle and throws
     * MissingResourceException if no bundle in the chain has the key.
     */
    @Override
    public Object handleGetObject(String key) throws MissingResourceException {
        Object found = this.lookup(key);
        // Only element 0, the singular form, is returned here, so a count-dependent message needs
        // lookup plus pluralEval to reach the plural form.
        if (found instanceof String[]) {
            return ((String[]) found)[0];
        } else
            return found;
    }
    /**
     * Lists only the keys stored in this table, in slot index order, without the keys of any
     * parent bundle.
     */
    @Override
    public Enumeration getKeys() {
        return
            new Enumeration() {
                private int idx = 0;
                {
                    // Initialisation moves the cursor past the leading empty pairs onto the first
                    // key, or onto 346 if none exists, which is the state the other two methods
                    // assume.
                    while (idx < 346 && table[idx] == null)
                        idx += 2;
                }
                @Override
                public boolean hasMoreElements() {
                    // Only the bound is tested, which works because nextElement never leaves the
                    // cursor on an empty slot below 346.
                    return (idx < 346);
                }
                @Override
                public Object nextElement() {
                    Object key = table[idx];
                    // Saves the key first and then moves to the next occupied key slot; calling
                    // this once the cursor has reached 346 indexes past the end of the array.
                    do idx += 2; while (idx < 346 && table[idx] == null);
                    return key;
                }
            };
    }
    /**
     * The result is 0 only when n is exactly 1 and 1 for all other counts, so 0 activities and 2
     * activities both use the plural form.
     */
    public static long pluralEval(long n) {
        return (n != 1 ? 1 : 0);
    }
    /**
     * Exposes the protected parent field from ResourceBundle, the next bundle consulted for
     * missing keys, which is null when no parent is set.
     */
    public ResourceBundle getParent() {
        return this.parent;
    }
}
