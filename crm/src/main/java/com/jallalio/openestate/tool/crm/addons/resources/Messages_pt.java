/*
 * Holds the Portuguese texts of the CRM add-on as a ResourceBundle keyed by the English messages.
 * One static array pairs each key slot with its translation, placed so lookup can reach it by
 * double hashing; handleGetObject answers single-string queries from that array, getKeys walks it
 * in array order, and pluralEval maps a count to a form index. Three messages, the removed,
 * created and entry counts, carry singular and plural variants.
 */
package com.jallalio.openestate.tool.crm.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_pt extends ResourceBundle {
	/**
	 * Sized 346, twice the prime 173: each of the 173 key slots is directly followed by its value
	 * slot.
	 */
	private static final    java.lang.Object[] table;
	static {
		java.lang.Object[] o = new java.lang.Object[346];
		o[0] = "";
		// The value under the empty key is metadata such as language, charset and plural rule, not
		// text shown to users.
		o[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2018-11-15 15:27+0000\nLast-Translator: Ana Exemplo <translator@mail.example>\nLanguage-Team: Portuguese <https://i18n.translations.example/projects/app/crm-addons/pt/>\nLanguage: pt\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 3.2.2\n";
		o[2] = "Remove CRM activities of the selected messages.";
		o[3] = "Remover atividades CRM dos e-mails escolhidos.";
		o[6] = "calendar entries for the activity";
		o[7] = "entradas de calendário para a atividade";
		o[10] = "assigned e-mail message";
		o[11] = "mensagem de e- atribuída";
		o[20] = "The provided information is incomplete!";
		o[21] = "Os dados inseridos estão incompletos!";
		o[26] = "Save and assign the new calendar entry.";
		o[27] = "Guardar e atribuir a nova entrada na agenda.";
		o[34] = "Create CRM activities for the selected messages.";
		o[35] = "Criar atividade CRM para os e-mails escolhidos.";
		o[40] = "new entry";
		o[41] = "nova entrada";
		o[42] = "create a new calendar entry";
		o[43] = "nova entrada no calendário";
		o[48] = "addressbook entry";
		o[49] = "entrada na agenda";
		o[52] = "View CRM activity of the opened message.";
		o[53] = "Ver atividade CRM no e-mail.";
		o[56] = "show property";
		o[57] = "mostrar imóvel";
		o[58] = "Select addresses for assignment.";
		o[59] = "Selecionar moradas para a atribuição.";
		o[68] = "remove assignment";
		o[69] = "retirar atribuição";
		o[74] = "Please select an address group.";
		o[75] = "Selecione um grupo de endereços.";
		o[76] = "at {0}";
		o[77] = "em {0}";
		o[86] = "{0} activity was removed.";
		// Singular form first, plural second, matching the indices 0 and 1 that pluralEval
		// returns.
		o[87] = new String[] {"{0} atividade foi removida.", "{0} atividades foram removidas."};
		o[92] = "entries";
		o[93] = "registos";
		o[98] = "show in CRM";
		o[99] = "mostrar em CRM";
		o[110] = "Show actions for the selected assignments.";
		o[111] = "Mostrar ações para os trabalhos selecionados.";
		o[112] = "Can't remove activity!";
		o[113] = "Impossível remover atividade!";
		o[116] = "properties for the activity";
		o[117] = "imóveis para a atividade";
		o[120] = "use address";
		o[121] = "usar morada";
		o[122] = "activities";
		o[123] = "atividades";
		o[124] = "assigned calendar entries";
		o[125] = "entradas de calendário atribuidas";
		o[126] = "properties";
		o[127] = "propriedades";
		o[128] = "Create CRM activity for the opened message.";
		o[129] = "Criar atividade CRM para o e-mail.";
		o[136] = "Can't create activity!";
		o[137] = "Impossível criar atividade!";
		o[146] = "No e-mail is assigned or the e-mail is not archived anymore.";
		o[147] = "Nenhum e-mail atribuído ou o e-mail não está mais arquivado.";
		o[172] = "save into CRM";
		o[173] = "salvar em CRM";
		o[174] = "new address";
		o[175] = "nova morada";
		o[178] = "assign an address";
		o[179] = "atribuir um endereço";
		o[184] = "Add an assignment.";
		o[185] = "Adicionar uma atribuição.";
		o[192] = "refresh";
		o[193] = "atualizar";
		o[196] = "entry type";
		o[197] = "tipo de inserção";
		o[206] = "e-mail address";
		o[207] = "endereço de e-mail";
		o[208] = "activities for the property";
		o[209] = "atividades para a propriedade";
		o[210] = "Remove CRM activity of the opened message.";
		o[211] = "Remover atividade CRM do e-mail.";
		o[224] = "from {0} until {1}";
		o[225] = "de {0} até {1}";
		o[232] = "select addresses for assignment";
		o[233] = "selecionar moradas para a atribuição";
		o[238] = "remove from CRM";
		o[239] = "remover de CRM";
		o[256] = "new assignment";
		o[257] = "nova atribuição";
		o[258] = "address";
		o[259] = "Morada";
		o[264] = "cancel";
		o[265] = "Cancelar";
		o[268] = "Reload assignments from database.";
		o[269] = "Atualizar as atribuições do banco de dados.";
		o[272] = "Show details about the activity.";
		o[273] = "Mostrar detalhes sobre a atividade.";
		o[278] = "view entry";
		o[279] = "ver entrada";
		o[280] = "action";
		o[281] = "ação";
		o[282] = "calendar";
		o[283] = "calendário";
		o[286] = "View CRM activity of the first selected message.";
		o[287] = "Ver atividade CRM do primeiro e-mail escolhido.";
		o[288] = "submit";
		o[289] = "validar";
		o[292] = "Show details about the calendar entry.";
		o[293] = "Mostrar detalhes sobre a entrada no calendário.";
		o[300] = "Can't remove activities!";
		o[301] = "Impossível remover atividades!";
		o[302] = "activities for the calendar entry";
		o[303] = "atividades para a entrada de calendário";
		o[306] = "This calendar contains CRM activities.";
		o[307] = "Este calendário contém atividades de CRM.";
		o[310] = "Show details about the property.";
		o[311] = "Detalhes do imóvel.";
		o[314] = "show activity";
		o[315] = "mostrar atividade";
		o[318] = "activity";
		o[319] = "atividade";
		o[320] = "no address";
		o[321] = "nenhum endereço";
		o[322] = "Remove the selected assignments.";
		o[323] = "Remover as atribuições selecionadas.";
		o[324] = "{0} activity was created.";
		o[325] = new String[] {"{0} atividade foi criada.", "{0} atividades foram criadas."};
		o[326] = "Can't create activities!";
		o[327] = "Impossível criar atividades!";
		o[328] = "Select previous address from table.";
		o[329] = "Selecionar da tabela a morada anterior.";
		o[332] = "Select next address from table.";
		o[333] = "Selecionar da tabela a próxima morada.";
		o[334] = "{0} entry";
		o[335] = new String[] {"{0} entrada", "{0} entradas"};
		o[338] = "actions";
		o[339] = "ações";
		o[340] = "address for {0}";
		o[341] = "endereço para {0}";
		o[342] = "assigned addresses";
		o[343] = "endereços atribuídos";
		table = o;
	}
	/**
	 * Builds a new array of the English plural texts on every call, in a fixed order unrelated to
	 * table positions.
	 */
	public static final String[] get_msgid_plural_table() { 
		return new String[] {"{0} activities were removed.", "{0} activities were created.", "{0} entries", };
	}
	// open addressing with double hashing over key/value pairs
	public java.lang.Object lookup(java.lang.String key) {
		int hash_val = key.hashCode() & 0x7fffffff;
		// For a masked hash of 400, 400 % 173 = 54 puts the first probe at index 108; a hit or a
		// free slot there returns at once, without computing a step.
		int idx = (hash_val % 173) << 1;
		{
			java.lang.Object found = table[idx];
			if (found == null)
				return null;
			if (key.equals(found))
				return table[idx + 1];
		}
		// Steps are even values from 2 to 342, and because 173 is prime each step cycles through
		// all 173 key slots. Hash 400 gives (400 % 171 + 1) * 2 = 118, so probes go 108, 226, 344,
		// then 462 - 346 = 116.
		int incr = ((hash_val % 171) + 1) << 1;
		for (;;) {
			idx += incr;
			// One subtraction is enough: idx is at most 344 and incr at most 342, so the sum stays
			// below 692 and ends below 346 after wrapping.
			if (idx >= 346)
				idx -= 346;
			java.lang.Object found = table[idx];
			// Reaching a free key slot means the key is absent; free slots such as index 4 exist,
			// so a missing key cannot loop forever.
			if (found == null)
				return null;
			if (key.equals(found))
				return table[idx + 1];
		}
	}
	/**
	 * Returns only the first form of a plural entry; a count-dependent form comes from the array
	 * that lookup returns, indexed by pluralEval.
	 */
	public java.lang.Object handleGetObject(java.lang.String key) throws MissingResourceException {
		java.lang.Object found = lookup(key);
		if (found instanceof String[])
			return ((String[])found)[0];
		else
			return found;
	}
	/**
	 * Yields this bundle's own keys only, without merging the parent's; the initializer block
	 * moves idx onto the first occupied key slot.
	 */
	public Enumeration getKeys() {
		return
			new Enumeration() {
				private int idx = 0;
				{ while (idx < 346 && table[idx] == null) idx += 2; }
				public boolean hasMoreElements() {
					// idx reaches 346 once the last key has been returned; calling nextElement
					// after that would read past the array.
					return (idx < 346);
				}
				public java.lang.Object nextElement() {
					java.lang.Object key = table[idx];
					do idx += 2; while (idx < 346 && table[idx] == null);
					return key;
				}
			};
	}
	/**
	 * Uses the rule n != 1: one activity gives 0 and "{0} atividade foi criada.", while 0 or 5
	 * give 1, the plural.
	 */
	public static long pluralEval(long n) {
		return n != 1L ? 1 : 0;
	}
	/**
	 * Exposes the protected parent field, which stays null unless a parent has been set, for
	 * example by ResourceBundle.getBundle.
	 */
	public ResourceBundle getParent() {
		return parent;
	}
}
