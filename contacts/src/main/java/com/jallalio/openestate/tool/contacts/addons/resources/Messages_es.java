/*
 * Serves the Spanish strings of the contacts add-ons through the standard ResourceBundle API,
 * using a fixed open-addressing hash table instead of a map. The static initializer fills the
 * table once, when the class loads. lookup hashes a key to an even slot that holds the English key
 * and reads the translation from the next odd slot, probing with a second hash on a collision.
 * handleGetObject reduces plural entries to their singular form, getKeys walks the same array, and
 * pluralEval picks the plural form a count needs.
 */
package com.jallalio.openestate.tool.contacts.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** 
 * Spanish translations for the contacts add-ons.
 */
public class Messages_es extends ResourceBundle {

	/**
	 * The ressource keys array and translations map
	 * keys:values
	 */
	private static final Object[] table;
	static {
		// The 202 slots hold 101 key/translation pairs. Null key slots end a probe in lookup, so
		// at least one pair must stay empty; in a full table, looking up an absent key would loop
		// forever.
		Object[] contents = new Object[202];
		// The empty string hashes to 0, so it sits at slot 0. It maps to the catalog header, and
		// getKeys reports it like any other key.
		contents[0] = "";
		contents[1] = "Report-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-06-25 04"
			+":30+0200\nPO-Revision-Date: 2015-01-28 15:44+0200\nLast-Translator:"
			+" Jane Doe <jdoe@mail.example>\nLanguage-Team: Spanish <h"
			+"ttp://i18n.translate.example/projects/tool-1-0/contacts-addons/es/>"
			+"\nLanguage: es\nMIME-Version: 1.0\nContent-Type: text/plain;"
			+" charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: n"
			+"plurals=2; plural=n != 1;\nX-Generator: Weblate 2.1\n";
		// Each key sits at the slot that lookup's probe sequence reaches for it, so an entry moved
		// to another slot would no longer be found.
		contents[2] = "Show actions for the selected assignments.";
		contents[3] = "Mostrar acciones para las asignaciones selecciondas.";
		contents[4] = "edit bulk letter mail";
		contents[5] = "modificar correo electrónico en serie";
		contents[6] = "addresses for the calendar entry";
		contents[7] = "Direcciones vinculadas a la entrada del calendario";
		contents[8] = "create a new address";
		contents[9] = "crear nueva dirección";
		contents[12] = "Select this option to compose a new e-mail.";
		contents[13] = "Seleccionar esta opción para redactar un correo electr"
			+"ónico nuevo.";
		contents[18] = "This calendar contains birthdates of the addressbook ent"
			+"ries.";
		contents[19] = "El calendario muestra las fechas de nacimiento según lib"
			+"ro de contactos.";
		contents[20] = "show address";
		contents[21] = "mostrar dirección";
		contents[22] = "Save and assign the new address.";
		contents[23] = "Guardar y asignar la nueva dirección.";
		contents[30] = "remove assignment";
		contents[31] = "eliminar asignación";
		contents[32] = "actions";
		contents[33] = "acciones";
		contents[40] = "Reload assignments from database.";
		contents[41] = "Actualizar asignaciones de la base de datos.";
		contents[44] = "view entry";
		contents[45] = "mostrar entrada";
		contents[46] = "group";
		contents[47] = "grupo";
		contents[50] = "entry type";
		contents[51] = "tipo de entrada";
		contents[52] = "entries";
		contents[53] = "entradas";
		contents[54] = "compose e-mail";
		contents[55] = "redactar correo electrónico nuevo";
		contents[58] = "birthdays";
		contents[59] = "cumpleaños";
		contents[60] = "Save and assign the new calendar entry.";
		contents[61] = "Guardar y asignar nueva entrada de calendario.";
		contents[62] = "assigned addresses";
		contents[63] = "direcciones asignadas";
		contents[64] = "{0} entry";
		// A plural value is a String array indexed by pluralEval: element 0 for a count of 1,
		// element 1 otherwise.
		contents[65] = new String[] { "{0} entrada", "{0} entradas" };
		contents[66] = "Can't load mail template into editor!";
		contents[67] = "No se ha podido cargar la plantilla en el editor!";
		contents[68] = "Add an assignment.";
		contents[69] = "Añadir una asignación.";
		contents[72] = "bank account";
		contents[73] = "cuenta bancaria";
		contents[78] = "assigned calendar entries";
		contents[79] = "entrada en el calendario asignada";
		contents[84] = "notes";
		contents[85] = "notas";
		contents[86] = "birthday";
		contents[87] = "cumpleaños";
		contents[90] = "Show details about the calendar entry.";
		contents[91] = "Mostrar detalles de la entrada del calendario.";
		contents[98] = "refresh";
		contents[99] = "actualizar";
		contents[102] = "calendar";
		contents[103] = "calendario";
		contents[106] = "new address";
		contents[107] = "dirección nueva";
		contents[108] = "calendar entries for the address";
		contents[109] = "Entradas del Calendario con la dirección";
		contents[110] = "select template";
		contents[111] = "seleccionar plantilla";
		contents[112] = "Add a placeholder field into the e-mail text.";
		contents[113] = "Introducir un campo variable en la posición actualmente"
			+" marcada del correo electrónico.";
		contents[116] = "select address group";
		contents[117] = "seleccionar grupo de contacto";
		contents[120] = "company";
		contents[121] = "empresa";
		contents[124] = "Remove the selected assignments.";
		contents[125] = "Eliminar las asignaciones seleccionadas.";
		contents[128] = "new e-mail";
		contents[129] = "nuevo correo electrónico";
		contents[140] = "new entry";
		contents[141] = "nueva entrada";
		contents[144] = "create a new calendar entry";
		contents[145] = "crear nueva entrada en calendario";
		contents[156] = "address";
		contents[157] = "dirección";
		contents[162] = "submit";
		contents[163] = "enviar";
		contents[166] = "addresses";
		contents[167] = "direcciones";
		contents[168] = "Show details about the addressbook entry.";
		contents[169] = "Mostrar detalles de la entrada del libro de contactos.";
		contents[172] = "Show details about the birthday child.";
		contents[173] = "Abrir los detalles del cumpleañero.";
		contents[174] = "person";
		contents[175] = "persona";
		contents[176] = "actions for address";
		contents[177] = "acciones sobre la dirección";
		contents[182] = "Select a mail template, that shall be used for the bulk"
			+" letter.";
		contents[183] = "Eliga una plantilla de mensajes que debe usarse para la"
			+" carta en serie.";
		contents[186] = "new assignment";
		contents[187] = "asignación nueva";
		contents[196] = "The provided informations are incomplete!";
		contents[197] = "Las entradas están incompletas!";
		contents[198] = "insert field";
		contents[199] = "insertar campo";
		table = contents;
	}
	
	/**
	 * Plural message keys
	 * @return keys
	 */
	public static final String[] get_msgid_plural_table () {
		// These plural msgids are not keys in the table, so lookup and getKeys never see them. A
		// new array is built on each call.
		return new String[] {
			"{0} entries"
		};
	}
	
	/**
	 * Returns a resource by its key
	 * @param key as String
	 * @return resource
	 */
	public Object lookup (String key) {
		// lookup O(1)
		int hash = key.hashCode ();
		// Masking the sign bit keeps the remainder non-negative, because a negative hashCode would
		// otherwise give a negative index. Doubling selects the key slot of the pair. Example:
		// hash 250 gives 250 % 101 = 48, so slot 96.
		int idx = ((hash & 0x7fffffff) % 101) << 1;
		Object found = table[idx];
		// An empty slot on the probe path means the key is absent. Returning null lets
		// ResourceBundle fall back to the parent bundle.
		if (found == null) {
			return null;
		}
		if (key.equals(found)) {
			return table[idx+1];
		}
		// lookup O(n)
		int incr = (((hash & 0x7fffffff) % 99) + 1) << 1;
		// The step is ((hash % 99) + 1) doubled: an even value from 2 to 198. Since 101 is prime,
		// the probe reaches every pair. For hash 250 the step is 106, and 96 + 106 = 202 wraps to
		// slot 0.
		for (;;) {
			idx += incr;
			if (idx >= 202) {
				idx -= 202;
			}
			found = table[idx];
			if (found == null) {
				return null;
			}
			if (key.equals(found)) {
				return table[idx+1];
			}
		}
	}
	
	/**
	 * Returns a resource by its key; for plural entries the singular form
	 * @param key as String
	 * @return resource
	 */
	public Object handleGetObject (String key) throws MissingResourceException {
		// Plural entries come back in their singular form. The form for a given count needs lookup
		// plus pluralEval.
		Object result = lookup(key);
		if (result instanceof String[]) {
			return ((String[])result)[0];
		}
		return result;
	}
	
	/**
	 * Gets all available keys
	 * @return keys as Enumeration
	 */
	public Enumeration<String> getKeys () {
		// Keys come in slot order. idx always rests on a non-null key or at 202, so
		// hasMoreElements is a bounds check.
		return new Enumeration<String>() {
			
			/**
			 * Current fetched index
			 */
			private int idx = 0;
			
			/**
			 * Skip to the first key.
			 */
			{
				while (idx < 202 && table[idx] == null) {
					idx += 2;
				}
			}
			
			/**
			 * @return TRUE, if there are more resources
			 */
			public boolean hasMoreElements () {
				return (idx < 202);
			}
			
			/**
			 * @return the next resource
			 */
			public String nextElement () {
				// Call hasMoreElements first; once idx reaches 202, this index is out of range.
				Object key = table[idx];
				do {
					idx += 2;
				} while (idx < 202 && table[idx] == null);
				return (String) key;
			}
			
		}; // plural keys are not enumerated
	}
	
	/**
	 * Plural evaluator
	 * @param n count
	 * @return index of the plural form
	 */
	public static long pluralEval(long n){
		// Returns 0 only for exactly one; for example, n = 3 selects "{0} entradas".
		return ((n != 1)?1:0);
	}
	
	/**
	 * Gets the parent bundle
	 * @return parent
	 */
	public ResourceBundle getParent() {
		// Returns the protected parent field, which the getBundle chain sets.
		return parent;
	}
	
}
