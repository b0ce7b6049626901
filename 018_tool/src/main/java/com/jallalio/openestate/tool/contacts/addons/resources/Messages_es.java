/*
 * Serves Spanish translations of interface texts about addresses, calendar entries, assignments
 * and e-mail as a ResourceBundle backed by a fixed hash table that is filled once in the static
 * initializer. Each English key sits at an even index and its translation at the next odd index.
 * lookup finds a key by double hashing over those even slots. handleGetObject answers
 * ResourceBundle.getObject through lookup and reduces plural entries to their singular form, while
 * getKeys walks the table in slot order. pluralEval gives the index of the plural form that fits a
 * count.
 */
package com.jallalio.openestate.tool.contacts.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_es extends ResourceBundle {
    /**
     * Shared by all instances and read-only after class initialisation: 97 key slots, each key at
     * index 2k and its value at 2k+1, with unused pairs left null so that probing can stop.
     */
    private static final Object[] table;
    static {
        // The size must stay 194, because lookup and getKeys hard-code it and the hash positions
        // below were computed for it; a new key cannot simply be added at a free slot.
        Object[] contents = new Object[194];
        contents[0] = "";
        contents[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2015-01-28 15:44+0200\nLast-Translator: Alex Sample <translator@mail.example>\nLanguage-Team: Spanish <http://i18n.vendor.example/projects/tool-1-0/contacts-addons/es/>\nLanguage: es\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 2.1\n";
        contents[4] = "select address group";
        contents[5] = "seleccionar grupo de contacto";
        contents[6] = "Show actions for the selected assignments.";
        contents[7] = "Mostrar acciones para las asignaciones selecciondas.";
        contents[8] = "actions";
        contents[9] = "acciones";
        contents[10] = "compose e-mail";
        contents[11] = "redactar correo electrónico nuevo";
        contents[14] = "bank account";
        contents[15] = "cuenta bancaria";
        contents[16] = "company";
        contents[17] = "empresa";
        contents[20] = "new address";
        contents[21] = "dirección nueva";
        contents[22] = "edit bulk letter mail";
        contents[23] = "modificar correo electrónico en serie";
        contents[26] = "birthdays";
        contents[27] = "cumpleaños";
        contents[42] = "Show details about the addressbook entry.";
        contents[43] = "Mostrar detalles de la entrada del libro de contactos.";
        contents[54] = "Show details about the calendar entry.";
        contents[55] = "Mostrar detalles de la entrada del calendario.";
        contents[56] = "notes";
        contents[57] = "notas";
        contents[60] = "calendar entries for the address";
        contents[61] = "Entradas del Calendario con la dirección";
        contents[62] = "select template";
        contents[63] = "seleccionar plantilla";
        contents[68] = "view entry";
        contents[69] = "mostrar entrada";
        contents[70] = "group";
        contents[71] = "grupo";
        contents[72] = "Select a mail template, that shall be used for the bulk letter.";
        contents[73] = "Eliga una plantilla de mensajes que debe usarse para la carta en serie.";
        contents[76] = "Save and assign the new calendar entry.";
        contents[77] = "Guardar y asignar nueva entrada de calendario.";
        contents[80] = "show address";
        contents[81] = "mostrar dirección";
        contents[84] = "{0} entry";
        // Plural messages store an array with the singular form at index 0 and the plural form at
        // index 1; pluralEval(n) selects the index, for example n = 3 gives 1, "{0} entradas".
        contents[85] = new String[] {"{0} entrada", "{0} entradas"};
        contents[86] = "Add an assignment.";
        contents[87] = "Añadir una asignación.";
        contents[88] = "insert field";
        contents[89] = "insertar campo";
        contents[92] = "Remove the selected assignments.";
        contents[93] = "Eliminar las asignaciones seleccionadas.";
        contents[94] = "Can't load mail template into editor!";
        contents[95] = "No se ha podido cargar la plantilla en el editor!";
        contents[100] = "create a new address";
        contents[101] = "crear nueva dirección";
        contents[108] = "assigned addresses";
        contents[109] = "direcciones asignadas";
        contents[110] = "new e-mail";
        contents[111] = "nuevo correo electrónico";
        contents[116] = "addresses for the calendar entry";
        contents[117] = "Direcciones vinculadas a la entrada del calendario";
        contents[122] = "This calendar contains birthdates of the addressbook entries.";
        contents[123] = "El calendario muestra las fechas de nacimiento según libro de contactos.";
        contents[124] = "new entry";
        contents[125] = "nueva entrada";
        contents[126] = "Show details about the birthday child.";
        contents[127] = "Abrir los detalles del cumpleañero.";
        contents[136] = "Save and assign the new address.";
        contents[137] = "Guardar y asignar la nueva dirección.";
        contents[140] = "entry type";
        contents[141] = "tipo de entrada";
        contents[142] = "person";
        contents[143] = "persona";
        contents[144] = "submit";
        contents[145] = "enviar";
        contents[150] = "create a new calendar entry";
        contents[151] = "crear nueva entrada en calendario";
        contents[152] = "actions for address";
        contents[153] = "acciones sobre la dirección";
        contents[154] = "new assignment";
        contents[155] = "asignación nueva";
        contents[160] = "Reload assignments from database.";
        contents[161] = "Actualizar asignaciones de la base de datos.";
        contents[166] = "refresh";
        contents[167] = "actualizar";
        contents[170] = "addresses";
        contents[171] = "direcciones";
        contents[172] = "remove assignment";
        contents[173] = "eliminar asignación";
        contents[174] = "entries";
        contents[175] = "entradas";
        contents[176] = "assigned calendar entries";
        contents[177] = "entrada en el calendario asignada";
        contents[182] = "address";
        contents[183] = "dirección";
        contents[184] = "Add a placeholder field into the e-mail text.";
        contents[185] = "Introducir un campo variable en la posición actualmente marcada del correo electrónico.";
        contents[190] = "calendar";
        contents[191] = "calendario";
        contents[192] = "Select this option to compose a new e-mail.";
        contents[193] = "Seleccionar esta opción para redactar un correo electrónico nuevo.";
        table = contents;
    }
    /**
     * Plural msgids contained in this catalog.
     */
    public static final String[] get_msgid_plural_table() { return new String[] {"{0} entries"}; }
    /**
     * Returns the raw stored value, which may be a String array for plural entries, or null when
     * the key is absent; a null key throws NullPointerException at hashCode.
     */
    public Object lookup(String key) {
        // Masking clears the sign bit so that the remainders below are never negative, which also
        // covers Integer.MIN_VALUE, where Math.abs would not.
        int hash_val = key.hashCode() & 0x7fffffff;
        // The home slot is an even index in 0..192; for example hash_val 200 gives 200 % 97 = 6,
        // so idx = 12.
        int idx = (hash_val % 97) << 1;
        {
            Object found = table[idx];
            if (found == null)
                return null;
            if (key.equals(found)) // fast, simple case
                return table[idx + 1];
            // Double hashing. Please analyze this piece of code to your entire satisfaction before changing
            // anything. It terminates because now that 'table' has a least one null element.
            int idx2 = (1 + (hash_val % 95)) << 1;
            // The step is even and lies between 2 and 190, and 97 is prime, so the probe reaches
            // every one of the 97 key slots before it repeats; for hash_val 200 the step is (1 +
            // 10) << 1 = 22, probing 12, 34, 56 and so on.
            for (;;) {
                idx += idx2;
                // Wraps around the array and keeps idx even, since both idx and the step are even
                // and less than 194.
                if (idx >= 194)
                    idx -= 194;
                found = table[idx];
                // An empty slot on the probe path ends the search, which is only correct because
                // no entry is ever removed from the table.
                if (found == null)
                    return null;
                if (key.equals(found))
                    return table[idx + 1];
            }
        }
    }
    /**
     * ResourceBundle.getObject calls this and, on null, tries the parent bundle before throwing
     * MissingResourceException, so absent keys fall back to the parent.
     */
    @Override
    public Object handleGetObject(String key) throws MissingResourceException {
        Object found = this.lookup(key);
        // Plain getString callers receive the singular form; code that needs the plural must call
        // lookup and index the array with pluralEval.
        if (found instanceof String[]) {
            return ((String[]) found)[0];
        } else
            return found;
    }
    /**
     * Yields the keys of this bundle only, in table order rather than alphabetical or insertion
     * order, and not the parent's keys.
     */
    @Override
    public Enumeration getKeys() {
        return
            new Enumeration() {
                private int idx = 0;
                {
                    // Advancing in steps of 2 visits only key slots, and this moves the cursor to
                    // the first occupied one so that hasMoreElements is accurate from the start.
                    while (idx < 194 && table[idx] == null)
                        idx += 2;
                }
                @Override
                public boolean hasMoreElements() {
                    // The cursor always rests on an occupied key slot or on 194, so this bound
                    // check alone tells whether a key remains.
                    return (idx < 194);
                }
                @Override
                public Object nextElement() {
                    Object key = table[idx];
                    // Takes the current key and then skips empty pairs; it must be called only
                    // while hasMoreElements is true, because at idx 194 table[idx] is outside the
                    // array.
                    do idx += 2; while (idx < 194 && table[idx] == null);
                    return key;
                }
            };
    }
    /**
     * Gives 0 for exactly one and 1 for every other count, including 0 and negative values, as the
     * index into a plural array.
     */
    public static long pluralEval(long n) {
        return (n != 1 ? 1 : 0);
    }
    /**
     * Returns the inherited parent field, which holds the bundle that getObject falls back to and
     * is null when none was set.
     */
    public ResourceBundle getParent() {
        return this.parent;
    }
}
