/*
 * Supplies Portuguese translations for the contacts add-on as a ResourceBundle. The bundle is
 * backed by one static array of alternating English key slots and translated value slots. The
 * static initializer fills the array at hashed positions, and lookup probes it with double
 * hashing. handleGetObject turns plural arrays into their singular form, and getKeys walks the
 * occupied key slots. Plural-aware callers can combine get_msgid_plural_table and pluralEval with
 * lookup to reach the full String[] of forms.
 */
package com.jallalio.openestate.tool.contacts.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Portuguese {@link ResourceBundle} instance.
 */
public class Messages_pt extends ResourceBundle {
/**
 * Each even index holds a key and the next odd index holds its value. A null key slot marks an
 * empty bucket, and lookup relies on these to stop probing for absent keys.
 */
private static final java.lang.Object[] table;
static {
// 202 slots give 101 buckets. Because 101 is prime, every probe step lookup can choose eventually
// reaches every bucket.
java.lang.Object[] o = new java.lang.Object[202];
o[0] = "";
o[1] = "Report-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-06-25 04:30+0200\nPO-Revision-Date: 2014-05-01 19:51+0200\nLast-Translator: Ana Beispiel <translator@mail.example>\nLanguage-Team: Portuguese <http://i18n.translations.example/projects/tool-1-0/contacts-addons/pt/>\nLanguage: pt\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 1.8\n";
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
o[58] = "birthdays";
o[59] = "aniversários";
o[60] = "Save and assign the new calendar entry.";
o[61] = "Guardar e atribuir a nova entrada na agenda.";
o[62] = "assigned addresses";
o[63] = "endereços atribuídos";
o[64] = "{0} entry";
// A key with plural forms stores a String[] of the singular then the plural translation, indexed
// by pluralEval.
o[65] = new String[] { "{0} entrada", "{0} entradas" };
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
o[87] = "aniversários";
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
o[196] = "The provided informations are incomplete!";
o[197] = "Os seus dados inseridos estão incompletos!";
o[198] = "insert field";
o[199] = "inserir campo";
table = o; }

@SuppressWarnings("unchecked")
public Enumeration getKeys() {
// Enumerates only keys held in this table, not those of the parent bundle, and each call returns a
// fresh cursor.
return new Enumeration() {
private int idx = 0;
{ while (idx < table.length && table[idx] == null) idx += 2; }
public boolean hasMoreElements() { return idx < table.length; }
public Object nextElement() {
Object key = table[idx];
// Advances two slots at a time past empty buckets, so hasMoreElements turns false right after the
// last key.
do idx += 2; while (idx < table.length && table[idx] == null);
return key;
} }; }

// open addressing with double hashing over key/value pairs
public Object lookup(String key) {
// Masking the sign bit keeps both remainders non-negative. The key must be non-null since hashCode
// is called on it.
int hash = key.hashCode() & 0x7fffffff;
// Doubling the bucket number gives the key slot; for example, a hash of 250 gives bucket 48 and
// slot 96.
int i = (hash % 101) << 1;
Object obj = table[i];
if (obj == null) return null;
if (key.equals(obj)) return table[i + 1];
// The step lies between 2 and 198 and is even, so probing stays on key slots. For hash 250 it is
// 106, moving slot 96 to 202, which wraps to 0.
int step = ((hash % 99) + 1) << 1;
do { i += step; 
// One subtraction is enough because the step is always below table.length.
if (i >= table.length) i -= table.length;
obj = table[i];
// Reaching an empty bucket means the key was never stored, so null is returned.
if (obj == null) return null; }
while (!key.equals(obj));
return table[i + 1]; }

public Object handleGetObject(String key) throws MissingResourceException {
Object value = lookup(key);
// Plural entries yield their singular form here. A null result lets ResourceBundle.getObject fall
// back to the parent bundle.
return (value instanceof String[]) ? ((String[]) value)[0] : value; }

/**
 * Lists English plural keys; the matching singular key, here "{0} entry", is what the table
 * stores.
 */
public static final String[] get_msgid_plural_table() { return 
new String[]{
"{0} entries", 
}; }
public java.util.ResourceBundle getParent() { return parent; }

/**
 * Chooses the index into a plural String[]: n of 1 gives 0, and anything else, such as 0 or 5,
 * gives 1.
 */
public static long pluralEval(long n) { return (n != 1) ? 1 : 0; }
}
