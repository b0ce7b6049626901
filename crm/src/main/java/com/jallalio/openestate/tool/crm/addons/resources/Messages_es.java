/*
 * Supplies the Spanish strings of the CRM add-ons to ResourceBundle from a fixed-size hash table
 * that the static initializer fills once. A key's English text is stored at an even slot and its
 * translation at the next odd slot. lookup finds a key by a primary hash and, on a collision, by
 * double hashing with a second step. handleGetObject turns plural entries into their singular
 * text, getKeys enumerates the stored keys in slot order, and pluralEval maps a count to the index
 * of the plural form that lookup returns.
 */
package com.jallalio.openestate.tool.crm.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** 
 * Spanish translations for the CRM add-ons.
 */
public class Messages_es extends ResourceBundle {

	/**
	 * The ressource keys array and translations map
	 * keys:values
	 */
	private static final Object[] table;
	static {
		// There are 346 slots, forming 173 pairs, and 173 is prime. Free pairs stay null and act
		// as probe terminators, so new entries must leave at least one pair empty, or a lookup of
		// an unknown key never returns.
		Object[] contents = new Object[346];
		// The empty key hashes to 0, so it lands in slot 0 and maps to the catalog header. It is
		// returned by getKeys along with the real messages.
		contents[0] = "";
		contents[1] = "Report-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-06-25 04"
			+":30+0200\nPO-Revision-Date: 2015-01-28 16:57+0200\nLast-Translator:"
			+" Jane Doe <jdoe@mail.example>\nLanguage-Team: Spanish <h"
			+"ttp://i18n.translate.example/projects/tool-1-0/crm-addons/es/>\nLan"
			+"guage: es\nMIME-Version: 1.0\nContent-Type: text/plain;"
			+" charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: n"
			+"plurals=2; plural=n != 1;\nX-Generator: Weblate 2.1\n";
		// Every entry occupies the slot that lookup's probe sequence reaches for its key. Placing
		// a key elsewhere, or inserting one without repeating that probe, makes it unreachable.
		contents[2] = "Remove CRM activities of the selected messages.";
		contents[3] = "Eliminar las actividades de los mensajes seleccionados d"
			+"el CRM.";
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
		// A plural entry: the key is the singular msgid, and the array holds one form per
		// pluralEval result. Element 0 is for a count of 1 and element 1 for every other count.
		contents[87] = new String[] { "{0} actividad eliminado.", "{0} activi"
			+"dades eliminados." };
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
		contents[146] = "No e-mail is assigned or the e-mail is not archived any"
			+"more.";
		contents[147] = "Ningún mensaje asignado o el mensaje ya no se encuentr"
			+"a en el archivo.";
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
		contents[230] = "The provided informations are incomplete!";
		contents[231] = "Las entradas están incompletas!";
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
		contents[287] = "Mostrar la actividad del mensaje seleccionado en el CRM"
			+".";
		contents[288] = "submit";
		contents[289] = "enviar";
		contents[292] = "Show details about the calendar entry.";
		contents[293] = "Mostrar detalles de la entrada del calendario.";
		contents[300] = "Can't remove activities!";
		contents[301] = "Imposible eliminar actividades!";
		contents[302] = "activities for the calendar entry";
		contents[303] = "Actividades de la entrada del calendario";
		contents[306] = "This calendar contains CRM activities.";
		contents[307] = "entradas del calendario de la actividad";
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
		contents[325] = new String[] { "{0} actividad generado.", "{0} activi"
			+"dades generados." };
		contents[326] = "Can't create activities!";
		contents[327] = "Imposible generar actividades!";
		contents[328] = "Select previous address from table.";
		contents[329] = "Seleccionar la dirección previa del listado.";
		contents[332] = "Select next address from table.";
		contents[333] = "Seleccionar siguiente dirección del listado.";
		contents[334] = "{0} entry";
		contents[335] = new String[] { "{0} entrada", "{0} entradas" };
		contents[338] = "actions";
		contents[339] = "acciones";
		contents[342] = "assigned addresses";
		contents[343] = "direcciones asignadas";
		table = contents;
	}
	
	/**
	 * Plural message keys
	 * @return keys
	 */
	public static final String[] get_msgid_plural_table () {
		// The three plural msgids are kept here rather than in the table. Neither lookup nor
		// getKeys can reach them, and each call builds a new array.
		return new String[] {
			"{0} activities were removed.",
			"{0} activities were created.",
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
		// The mask clears the sign bit, so the remainder lies from 0 to 172 even when hashCode is
		// negative. The left shift turns that pair number into its key slot. Example: hash 500
		// gives 500 % 173 = 154, so slot 308.
		int idx = ((hash & 0x7fffffff) % 173) << 1;
		Object found = table[idx];
		// A null key slot ends the probe: the key was never stored. The null result makes
		// ResourceBundle.getObject try the parent bundle.
		if (found == null) {
			return null;
		}
		if (key.equals(found)) {
			return table[idx+1];
		}
		// lookup O(n)
		int incr = (((hash & 0x7fffffff) % 171) + 1) << 1;
		// The collision step is ((hash % 171) + 1) * 2: an even step from 2 to 344, so every probe
		// stays on a key slot. Since 173 is prime, the probes visit every pair before any repeats.
		// Continuing the example, hash 500 gives step 159 * 2 = 318, and 308 + 318 = 626 wraps to
		// 280.
		for (;;) {
			idx += incr;
			// One subtraction wraps the index, because idx and the step are each below 346, so
			// their sum is below 692.
			if (idx >= 346) {
				idx -= 346;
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
		// lookup returns null for an unknown key, which handleGetObject passes on unchanged.
		Object result = lookup(key);
		if (result instanceof String[]) {
			// Plural entries lose their count here. "{0} activity was created." always yields "{0}
			// actividad generado.", so code that needs the other form must call lookup and index
			// the array with pluralEval.
			return ((String[])result)[0];
		}
		return result;
	}
	
	/**
	 * Gets all available keys
	 * @return keys as Enumeration
	 */
	public Enumeration<String> getKeys () {
		// Keys are enumerated by walking even slots in array order, which differs from insertion
		// order.
		return new Enumeration<String>() {
			
			/**
			 * Current fetched index
			 */
			private int idx = 0;
			
			/**
			 * Skip to the first key.
			 */
			{
				// The instance initializer moves idx to the first stored key before
				// hasMoreElements is first called. An empty table would leave idx at 346.
				while (idx < 346 && table[idx] == null) {
					idx += 2;
				}
			}
			
			/**
			 * @return TRUE, if there are more resources
			 */
			public boolean hasMoreElements () {
				return (idx < 346);
			}
			
			/**
			 * @return the next resource
			 */
			public String nextElement () {
				// The key is taken before idx moves on. The loop then skips null pairs, so idx
				// rests on the next key or on 346.
				Object key = table[idx];
				// Callers must check hasMoreElements first; at idx 346 this read is past the
				// array.
				do {
					idx += 2;
				} while (idx < 346 && table[idx] == null);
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
		// Any count other than exactly 1, including 0 and negative numbers, selects index 1; for
		// example, n = 2 gives "{0} actividades generados.".
		return ((n != 1)?1:0);
	}
	
	/**
	 * Gets the parent bundle
	 * @return parent
	 */
	public ResourceBundle getParent() {
		// Makes the protected parent field public. ResourceBundle.getBundle sets this field when
		// it links this bundle to a less specific locale.
		return parent;
	}
	
}
