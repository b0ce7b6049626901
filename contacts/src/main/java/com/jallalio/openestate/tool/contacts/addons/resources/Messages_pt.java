/*
 * Serves the Portuguese texts of the contacts add-on as a ResourceBundle whose keys are the
 * English messages. The static initializer fills one array with alternating key and value slots,
 * and lookup finds a key by double hashing over the even positions. handleGetObject turns a hit
 * into one string, getKeys walks the occupied key slots in array order, and pluralEval maps a
 * count to a plural form index.
 */
package com.jallalio.openestate.tool.contacts.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_pt extends ResourceBundle {
	/**
	 * Each even index holds a key and the next odd index its translation; a null key slot is free,
	 * and that is what stops lookup and getKeys.
	 */
	private static final    java.lang.Object[] table;
	static {
		java.lang.Object[] o = new java.lang.Object[202];
		// The empty key lands on slot 0 because its hashCode is 0; its value is header metadata,
		// not interface text.
		o[0] = "";
		o[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2018-11-15 15:27+0000\nLast-Translator: Ana Exemplo <translator@mail.example>\nLanguage-Team: Portuguese <https://i18n.translations.example/projects/app/contacts-addons/pt/>\nLanguage: pt\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 3.2.2\n";
		o[2] = "Show actions for the selected assignments.";
		o[3] = "Mostrar ações para os trabalhos selecionados.";
		o[4] = "edit bulk letter mail";
		o[5] = "editar correspondencia em massa";
		o[6] = "addresses for the calendar entry";
		o[7] = "moradas para registo no calendário";
		o[8] = "create a new address";
		o[9] = "criar nova morada";
		o[12] = "Select this option to compose a new e-mail.";
		o[13] = "Selecione esta opção para elaborar um novo e-mail.";
		o[18] = "This calendar contains birthdates of the addressbook entries.";
		o[19] = "O calendário mostra o aniversário das pessoas existentes na agenda.";
		o[20] = "show address";
		o[21] = "mostrar morada";
		o[22] = "Save and assign the new address.";
		o[23] = "Salvar e atribuir nova morada.";
		o[30] = "remove assignment";
		o[31] = "retirar atribuição";
		o[32] = "actions";
		o[33] = "ações";
		o[40] = "Reload assignments from database.";
		o[41] = "Atualizar as atribuições do banco de dados.";
		o[44] = "view entry";
		o[45] = "ver entrada";
		o[46] = "group";
		o[47] = "grupo";
		o[50] = "entry type";
		o[51] = "tipo de inserção";
		o[52] = "entries";
		o[53] = "registos";
		o[54] = "compose e-mail";
		o[55] = "escrever um e-mail";
		o[56] = "The provided information is incomplete!";
		o[57] = "Os dados inseridos estão incompletos!";
		o[58] = "birthdays";
		o[59] = "aniversários";
		o[60] = "Save and assign the new calendar entry.";
		o[61] = "Guardar e atribuir a nova entrada na agenda.";
		o[62] = "assigned addresses";
		o[63] = "endereços atribuídos";
		o[64] = "{0} entry";
		// A plural entry stores its forms as a String array, singular first, indexed by
		// pluralEval's result.
		o[65] = new String[] {"{0} entrada", "{0} entradas"};
		o[66] = "Can't load mail template into editor!";
		o[67] = "Não é possível carregar modelo de mail no editor!";
		o[68] = "Add an assignment.";
		o[69] = "Adicionar uma atribuição.";
		o[72] = "bank account";
		o[73] = "conta bancária";
		o[78] = "assigned calendar entries";
		o[79] = "entradas de calendário atribuidas";
		o[84] = "notes";
		o[85] = "Notas";
		o[86] = "birthday";
		o[87] = "aniversário";
		o[90] = "Show details about the calendar entry.";
		o[91] = "Mostrar detalhes sobre a entrada no calendário.";
		o[98] = "refresh";
		o[99] = "atualizar";
		o[102] = "calendar";
		o[103] = "calendário";
		o[106] = "new address";
		o[107] = "nova morada";
		o[108] = "calendar entries for the address";
		o[109] = "entradas no calendário referentes a esta morada";
		o[110] = "select template";
		o[111] = "selecionar modelo";
		o[112] = "Add a placeholder field into the e-mail text.";
		o[113] = "Adicionar um campo de espaço reservado para o texto de e-mail.";
		o[116] = "select address group";
		o[117] = "escolher grupo de endereços";
		o[120] = "company";
		o[121] = "empresa";
		o[124] = "Remove the selected assignments.";
		o[125] = "Remover as atribuições selecionadas.";
		o[128] = "new e-mail";
		o[129] = "novo e-mail";
		o[140] = "new entry";
		o[141] = "nova entrada";
		o[144] = "create a new calendar entry";
		o[145] = "nova entrada no calendário";
		o[156] = "address";
		o[157] = "Morada";
		o[162] = "submit";
		o[163] = "validar";
		o[166] = "addresses";
		o[167] = "moradas";
		o[168] = "Show details about the addressbook entry.";
		o[169] = "Abre o formulário com os detalhes do endereço.";
		o[172] = "Show details about the birthday child.";
		o[173] = "Abrir detalhes do aniversariante.";
		o[174] = "person";
		o[175] = "pessoa";
		o[176] = "actions for address";
		o[177] = "ações para o endereço";
		o[182] = "Select a mail template, that shall be used for the bulk letter.";
		o[183] = "Selecione um modelo de correio, que deverá ser utilizado para envios em massa.";
		o[186] = "new assignment";
		o[187] = "nova atribuição";
		o[190] = "{0} ages {1} years at {2}.";
		o[191] = "{0} completa {1} anos em {2}.";
		o[198] = "insert field";
		o[199] = "inserir campo";
		table = o;
	}
	/**
	 * Lists the English plural message texts; it is static and does not read the hash table.
	 */
	public static final String[] get_msgid_plural_table() { 
		return new String[] {"{0} entries", };
	}
	// open addressing with double hashing over key/value pairs
	public java.lang.Object lookup(java.lang.String key) {
		// Clearing the sign bit keeps the remainders below non-negative, even for
		// Integer.MIN_VALUE.
		int hash_val = key.hashCode() & 0x7fffffff;
		// The remainder picks one of 101 key slots, and the shift turns it into an even array
		// index: a masked hash of 250 gives 250 % 101 = 48, so index 96.
		int idx = (hash_val % 101) << 1;
		{
			java.lang.Object found = table[idx];
			if (found == null)
				return null;
			if (key.equals(found))
				return table[idx + 1];
		}
		// The step is even, from 2 to 198, and since 101 is prime the probe reaches every key slot
		// before repeating. Hash 250 gives (250 % 99 + 1) * 2 = 106, so the next probe is 202,
		// wrapped to 0.
		int incr = ((hash_val % 99) + 1) << 1;
		for (;;) {
			idx += incr;
			if (idx >= 202)
				idx -= 202;
			java.lang.Object found = table[idx];
			// The loop ends only on a match or a free key slot, and free slots such as index 10
			// exist, so an unknown key always returns null.
			if (found == null)
				return null;
			if (key.equals(found))
				return table[idx + 1];
		}
	}
	/**
	 * A null result lets ResourceBundle.getObject try the parent and then throw
	 * MissingResourceException; a plural entry yields only its singular.
	 */
	public java.lang.Object handleGetObject(java.lang.String key) throws MissingResourceException {
		java.lang.Object found = lookup(key);
		if (found instanceof String[])
			return ((String[])found)[0];
		else
			return found;
	}
	/**
	 * Enumerates only this bundle's keys, the empty header key included; nextElement must be
	 * called only while hasMoreElements is true, since past the end it indexes beyond the array.
	 */
	public Enumeration getKeys() {
		return
			new Enumeration() {
				private int idx = 0;
				{ while (idx < 202 && table[idx] == null) idx += 2; }
				public boolean hasMoreElements() {
					return (idx < 202);
				}
				public java.lang.Object nextElement() {
					java.lang.Object key = table[idx];
					do idx += 2; while (idx < 202 && table[idx] == null);
					return key;
				}
			};
	}
	/**
	 * Gives 0 for exactly one and 1 otherwise, so n = 3 selects "{0} entradas".
	 */
	public static long pluralEval(long n) {
		return n != 1L ? 1 : 0;
	}
	public ResourceBundle getParent() {
		return parent;
	}
}
