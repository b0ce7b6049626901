/*
 * Holds the Portuguese translations for the CRM tool as a ResourceBundle whose lookups run against
 * one static array built once when the class loads. The array is an open-addressing hash table:
 * each key sits at an even index and its translation at the next odd index, and the key's String
 * hashCode picks the slots. handleGetObject answers lookups through lookup, and getKeys walks the
 * same array, skipping empty slots. Plural messages keep an array of forms, and pluralEval picks
 * the form index for a count.
 */
package com.jallalio.openestate.tool.crm.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_pt extends ResourceBundle {
	/**
	 * Returns a new array on every call with the plural msgid for each plural entry, here only
	 * "{0} entries", which pairs with the singular key "{0} entry" stored at index 196 of the
	 * table.
	 */
	public static final String[] get_msgid_plural_table() {
	return new String[] {
			"{0} entries"
	};
	}
	/**
	 * Shared, read-only after the static block: 574 cells form 287 key/value slot pairs, and each
	 * value is either a String or, for plural entries, a String[] of forms. A null key cell marks
	 * a free slot and ends a probe in lookup.
	 */
	private static final java.lang.Object[] table;
	static {
		// open addressing hash table: keys at even indices, translations at the following odd index
		Object[] entries = new Object[574];
		// The empty key holds the catalog header metadata in the following cell rather than a UI
		// text.
		entries[0] = "";
		entries[1] = "Report-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-07-29 01:41+0200\nPO-Revision-Date: 2013-11-23 20:56+0200\nLast-Translator: Jane Doe <translator@mail.example>\nLanguage-Team: Portuguese <http://i18n.translate.example/projects/app_trunk/crm/pt/>\nLanguage: pt\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 1.6\n";
		entries[2] = "Do you really want to delete the selected activities?";
		entries[3] = "Quer mesmo apagar as atividades selecionadas?";
		entries[8] = "show CRM view";
		entries[9] = "mostrar vista de CRM";
		entries[16] = "create a new address";
		entries[17] = "criar nova morada";
		entries[20] = "Show CRM view in the sidebar.";
		entries[21] = "Mostrar vista de CRM  na barra lateral.";
		entries[30] = "new marketing";
		entries[31] = "novo marketing";
		entries[32] = "monthly";
		entries[33] = "mensal";
		entries[40] = "marketing action";
		entries[41] = "ação de marketing";
		entries[46] = "Feedback is positive.";
		entries[47] = "O feedback é positivo.";
		entries[48] = "half-yearly";
		entries[49] = "meio ano";
		entries[52] = "activities";
		entries[53] = "atividades";
		entries[58] = "cancel";
		entries[59] = "Cancelar";
		entries[70] = "ID";
		entries[71] = "ID";
		entries[74] = "new assignment";
		entries[75] = "nova atribuição";
		entries[78] = "Add a new e-mail activity.";
		entries[79] = "Adicionar nova atividade de e-mail.";
		entries[80] = "new address";
		entries[81] = "nova morada";
		entries[84] = "unique";
		entries[85] = "único";
		entries[86] = "yearly";
		entries[87] = "anual";
		entries[102] = "call";
		entries[103] = "chamada";
		entries[106] = "The provided address is incomplete!";
		entries[107] = "O endereço fornecido está incompleto!";
		entries[108] = "begin";
		entries[109] = "início";
		entries[114] = "finished";
		entries[115] = "Concluido";
		entries[116] = "details about the marketing action";
		entries[117] = "detalhes sobre a ação de marketing";
		entries[126] = "Remove the selected assignments.";
		entries[127] = "Remover as atribuições selecionadas.";
		entries[128] = "marketing actions for the address";
		entries[129] = "ações de marketing para o endereço";
		entries[136] = "actions for address";
		entries[137] = "ações para o endereço";
		entries[142] = "fax";
		entries[143] = "Fax";
		entries[144] = "details about the activity";
		entries[145] = "detalhes sobre a atividade";
		entries[146] = "Show actions for the selected assignments.";
		entries[147] = "Mostrar ações para os trabalhos selecionados.";
		entries[158] = "actions";
		entries[159] = "ações";
		entries[160] = "three-monthly";
		entries[161] = "trimestral";
		entries[164] = "remove activities";
		entries[165] = "remover atividades";
		entries[172] = "remove marketing";
		entries[173] = "remover marketing";
		entries[176] = "new phone activity";
		entries[177] = "nova atividade telefónica";
		entries[182] = "weekly";
		entries[183] = "semanal";
		entries[184] = "Do you really want to remove activity {0}?";
		entries[185] = "Deseja mesmo remover a atividade {0}?";
		entries[188] = "edit marketing actions";
		entries[189] = "editar ações de marketing";
		entries[194] = "direction";
		entries[195] = "direção";
		// Plural entry: the value is an array of forms indexed by pluralEval, so a count of 1
		// gives "{0} entrada" and any other count gives "{0} entradas".
		entries[196] = "{0} entry";
		entries[197] = new String[] {
				"{0} entrada",
				"{0} entradas"
		};
		entries[200] = "Show a table of activities.";
		entries[201] = "Mostrar tabela de atividades.";
		entries[208] = "edit assignment";
		entries[209] = "Editar atribuição";
		entries[210] = "marketing actions";
		entries[211] = "ações de marketing";
		entries[212] = "assigned addresses";
		entries[213] = "endereços atribuídos";
		entries[216] = "incoming";
		entries[217] = "entradas";
		entries[218] = "Add a new marketing action.";
		entries[219] = "Adicionar uma nova ação de marketing.";
		entries[220] = "subject";
		entries[221] = "assunto";
		entries[226] = "title";
		entries[227] = "título";
		entries[230] = "new letter activity";
		entries[231] = "nova atividade de correio";
		entries[232] = "Loading activity {0}.";
		entries[233] = "A carregar atividade {0}.";
		entries[234] = "This tab contains a table of your activities.";
		entries[235] = "Este guia contem uma tabela com as suas atividades.";
		entries[238] = "Add a new phone activity.";
		entries[239] = "Adicionar nova atividade telefonica.";
		entries[240] = "show marketings";
		entries[241] = "mostrar marketings";
		entries[242] = "end";
		entries[243] = "fim";
		entries[244] = "Add an assignment.";
		entries[245] = "Adicionar uma atribuição.";
		entries[250] = "notes";
		entries[251] = "Notas";
		entries[254] = "Refresh CRM view in the sidebar.";
		entries[255] = "Atualizar vista de CRM na barra lateral.";
		entries[266] = "interval";
		entries[267] = "intervalo";
		entries[268] = "e-mail";
		entries[269] = "E-Mail";
		entries[270] = "CRM";
		entries[271] = "CRM";
		entries[276] = "letter";
		entries[277] = "carta";
		entries[284] = "Manage CRM data.";
		entries[285] = "Gerir dados CRM.";
		entries[286] = "Add a new letter activity.";
		entries[287] = "Adicionar nova atividade de correio.";
		entries[288] = "addresses of the activity";
		entries[289] = "endereços da atividade";
		entries[290] = "remove activity";
		entries[291] = "remover atividade";
		entries[292] = "Add a new personal activity.";
		entries[293] = "Adicionar nova atividade pessoal.";
		entries[296] = "select address group";
		entries[297] = "escolher grupo de endereços";
		entries[300] = "submit";
		entries[301] = "validar";
		entries[302] = "use addon";
		entries[303] = "usar addon";
		entries[304] = "Loading marketing action {0}.";
		entries[305] = "A carregar ação de marketing {0}.";
		entries[310] = "cancelled";
		entries[311] = "Cancelado";
		entries[316] = "new fax activity";
		entries[317] = "nova atividade de fax";
		entries[318] = "table of marketing actions";
		entries[319] = "tabela de ações de marketing";
		entries[322] = "Reload assignments from database.";
		entries[323] = "Atualizar as atribuições do banco de dados.";
		entries[326] = "Management of activities and customer relations.";
		entries[327] = "Gestão de atividades e relações de clientes.";
		entries[328] = "type";
		entries[329] = "Tipo";
		entries[330] = "meeting";
		entries[331] = "encontro";
		entries[334] = "Remove the selected activities.";
		entries[335] = "Remover as atividade escolhidas.";
		entries[336] = "access to activities";
		entries[337] = "aceder às atividades";
		entries[338] = "add assignment";
		entries[339] = "Inserir Atributos";
		entries[340] = "access to marketing actions";
		entries[341] = "aceder às ações de marketing";
		entries[350] = "status";
		entries[351] = "estado";
		entries[360] = "ongoing";
		entries[361] = "em andamento";
		entries[364] = "Create a new entry in the CRM addon.";
		entries[365] = "Criar nova entrada no addon CRM.";
		entries[366] = "feedback addresses of the marketing action";
		entries[367] = "endereços de feedback da ação de marketing";
		entries[370] = "Show details about the activity.";
		entries[371] = "Mostrar detalhes sobre a atividade.";
		entries[372] = "Access denied!";
		entries[373] = "Acesso negado!";
		entries[374] = "new";
		entries[375] = "novo";
		entries[376] = "show activities";
		entries[377] = "Ver atividades";
		entries[378] = "remove marketing actions";
		entries[379] = "remover ações de marketing";
		entries[380] = "new activity";
		entries[381] = "nova atividade";
		entries[382] = "Do you really want to delete the selected marketing actions?";
		entries[383] = "Deseja mesmo excluir as ações de marketing selecionados?";
		entries[384] = "planned";
		entries[385] = "Previsto";
		entries[386] = "time";
		entries[387] = "Tempo";
		entries[390] = "new entry";
		entries[391] = "nova entrada";
		entries[392] = "Show the selected activities.";
		entries[393] = "Mostrar as atividades escolhidas.";
		entries[398] = "edit activities";
		entries[399] = "editar atividades";
		entries[400] = "activity";
		entries[401] = "atividade";
		entries[404] = "outgoing";
		entries[405] = "saidas";
		entries[406] = "show address";
		entries[407] = "mostrar morada";
		entries[410] = "Show details about the marketing action.";
		entries[411] = "Ver detalhes sobre a ação de marketing.";
		entries[412] = "search result";
		entries[413] = "Resultado da pesquisa";
		entries[416] = "refresh";
		entries[417] = "atualizar";
		entries[418] = "Remove the selected marketing actions.";
		entries[419] = "Remover as ações de marketing selecionadas.";
		entries[422] = "Show the selected addresses.";
		entries[423] = "Abrir endereços selecionados.";
		entries[426] = "new marketing action";
		entries[427] = "nova ação de marketing";
		entries[434] = "addresses";
		entries[435] = "moradas";
		entries[444] = "Edit marketing action {0}.";
		entries[445] = "Editar ação de marketing {0}.";
		entries[454] = "new personal activity";
		entries[455] = "nova atividade pessoal";
		entries[460] = "activities for the address";
		entries[461] = "atividades para o endereço";
		entries[462] = "daily";
		entries[463] = "diário";
		entries[466] = "Show actions for the selected addresses.";
		entries[467] = "Mostrar ações para os endereços selecionados.";
		entries[468] = "This tab contains a table of your marketing actions.";
		entries[469] = "Este guia contém uma tabela das suas ações de marketing.";
		entries[478] = "Save and assign the new address.";
		entries[479] = "Salvar e atribuir nova morada.";
		entries[480] = "Submit assignment.";
		entries[481] = "Enviar atribuição.";
		entries[482] = "show marketing";
		entries[483] = "abrir marketing";
		entries[484] = "Add a new activity.";
		entries[485] = "Adicionar nova atividade.";
		entries[490] = "Close assignment.";
		entries[491] = "Fechar atribuição.";
		entries[492] = "Edit activity {0}.";
		entries[493] = "Editar atividade {0}.";
		entries[496] = "table of activities";
		entries[497] = "tabela de atividades";
		entries[504] = "Do you really want to remove marketing action {0}?";
		entries[505] = "Deseja mesmo remover a ação de marketing {0}?";
		entries[512] = "Create a new activity.";
		entries[513] = "Criar nova atividade.";
		entries[516] = "Show a table of marketing actions.";
		entries[517] = "Mostrar tabela de ações de markting.";
		entries[518] = "notes about the activity";
		entries[519] = "notas sobre a atividade";
		entries[520] = "notes about the marketing action";
		entries[521] = "notas sobre a ação de marketing";
		entries[524] = "group";
		entries[525] = "grupo";
		entries[526] = "show activity";
		entries[527] = "mostrar atividade";
		entries[532] = "marketing";
		entries[533] = "mercadologia";
		entries[546] = "positive";
		entries[547] = "positivo";
		entries[548] = "remove assignment";
		entries[549] = "retirar atribuição";
		entries[550] = "Create a new marketing action.";
		entries[551] = "Criar nova ação de marketing.";
		entries[554] = "marketings";
		entries[555] = "marketings";
		entries[568] = "Add a new fax activity.";
		entries[569] = "Adicionar nova atividade de fax.";
		entries[570] = "new e-mail activity";
		entries[571] = "nova atividade de e-mail";
		// Publishes the filled array only once every cell is set, so the static field never refers
		// to a partly built table.
		table = entries;
	}

	/**
	 * Finds the translation of a key by double hashing over the table.
	 */
	public Object lookup(String key) {
		// Works on the String hashCode, so the cells each key occupies depend on that hash. Keys
		// must be placed in the static block at the same cells this probe sequence visits.
		int hash = key.hashCode();
		// Masking the sign bit keeps the remainder non-negative; % binds tighter than <<, so the
		// slot number 0..286 is doubled to an even key cell 0..572. For a hash of 1000: 1000 % 287
		// = 139, giving cell 278.
		int idx = (hash & 0x7fffffff) % (table.length >> 1) << 1;
		Object found = table[idx];
		// An empty first cell means the key was never stored, and null lets ResourceBundle go on
		// to the parent bundle.
		if (found == null)
			return null;
		if (key.equals(found))
			return table[idx + 1];
		// Second hash gives the probe step: the remainder by 285 plus one is 1..285 slots, doubled
		// to an even step of 2..570 cells, so probing never lands on a translation cell and never
		// stands still. For a hash of 1000: (1000 % 285 + 1) << 1 = 292.
		int incr = (((hash & 0x7fffffff) % ((table.length >> 1) - 2)) + 1) << 1;
		// Ends only on a match or on an empty key cell, so the loop depends on the probe sequence
		// reaching one of the table's free slots.
		while (true) {
			// Adds the step, or the step minus the length when adding it would pass the end, so
			// the index wraps while staying even. Continuing the example: 278 + 292 = 570 stays
			// below 574, then 570 + 292 = 862 does not, so 292 − 574 = −282 gives 288.
			idx += idx + incr < table.length ? incr : incr - table.length;
			found = table[idx];
			if (found == null)
				return null;
			if (key.equals(found))
				return table[idx + 1];
		}
	}

	/**
	 * Returns the value for the key; for plural entries the first form.
	 */
	@Override
	public Object handleGetObject(String key)
			throws MissingResourceException {
		// lookup returns null for an unknown key; ResourceBundle.getObject then searches the
		// parent and throws MissingResourceException only if no bundle has the key.
		Object value = lookup(key);
		// Plain getString callers get the first, singular form of a plural entry; code that needs
		// another form must call lookup and index the array with pluralEval.
		return (value instanceof String[] ? ((String[]) value)[0] : value);
	}

	/**
	 * Must return an enumeration of the keys.
	 */
	@Override
	public Enumeration<String> getKeys() {
		// Lists only the keys of this table, not the parent's, and includes the empty header key
		// at cell 0. The order follows cell positions, not insertion order.
		return new Enumeration<String>() {
			private int idx = 0;
			{
				// Skips leading free slots so idx already points at the first key, or equals the
				// length when the table holds no keys, before hasMoreElements is first asked.
				while (idx < table.length && table[idx] == null)
					idx += 2;
			}
			@Override
			public boolean hasMoreElements() {
				// Correct because idx is always left on a key cell or past the end after each
				// step.
				return (idx < table.length);
			}
			@Override
			public String nextElement() {
				Object key = table[idx];
				// Reads the current key, then moves to the next non-null key cell, so the next
				// hasMoreElements call sees the state for the following key.
				do
					idx += 2;
				while (idx < table.length && table[idx] == null);
				return (String) key;
			}
		};
	}

	/**
	 * Evaluates parts of C expressions in Java.
	 */
	public static long pluralEval(long n) {
		// With a constant 0 and only a default branch, the switch always returns the single
		// expression, the plural rule for this language.
		switch (0) {
		default:
			// Returns the index into a plural entry's form array: 0 for exactly 1, and 1 for every
			// other count, including 0 and negatives, so 0 and 5 both select "{0} entradas".
			return n != 1 ? 1 : 0;
		}
	}

	/**
	 * Exposes the protected parent field so callers can see the fallback chain; it is null when no
	 * parent bundle was set.
	 */
	public ResourceBundle getParent() {
		return parent;
	}
}
