/*
 * Supplies Portuguese translations for the CRM add-on through a ResourceBundle whose entries live
 * in one static array of key and value slot pairs. The static initializer places each English key
 * at an even index chosen by hashing, with its translation right after it. lookup finds a key by
 * double-hash probing until it meets the key or an empty bucket. handleGetObject serves ordinary
 * lookups and reduces plural arrays to the singular form. getKeys enumerates the occupied key
 * slots. pluralEval and get_msgid_plural_table let plural-aware callers pick the right form from
 * the String[] that lookup returns.
 */
package com.jallalio.openestate.tool.crm.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Portuguese {@link ResourceBundle} instance.
 */
public class Messages_pt extends ResourceBundle {
/**
 * Keys sit at even indexes with their value at the following odd index. A null key slot is an
 * empty bucket that ends any probe.
 */
private static final java.lang.Object[] table;
static {
// 346 slots make 173 buckets. Since 173 is prime, any probe step from lookup cycles through all
// buckets before repeating.
java.lang.Object[] o = new java.lang.Object[346];
o[0] = "";
o[1] = "Report-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-06-25 04:30+0200\nPO-Revision-Date: 2013-11-23 20:54+0200\nLast-Translator: Ana Beispiel <translator@mail.example>\nLanguage-Team: Portuguese <http://i18n.translations.example/projects/product_trunk/crm-addons/pt/>\nLanguage: pt\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 1.6\n";
o[2] = "Remove CRM activities of the selected messages.";
o[3] = "Remover atividades CRM dos e-mails escolhidos.";
o[6] = "calendar entries for the activity";
o[7] = "entradas de calendário para a atividade";
o[10] = "assigned e-mail message";
o[11] = "mensagem de e- atribuída";
o[20] = "address for {0}";
o[21] = "endereço para {0}";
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
o[76] = "address";
o[77] = "Morada";
o[86] = "{0} activity was removed.";
// Plural entries hold a String[] with the singular translation first and the plural second.
// pluralEval supplies the index for a given count.
o[87] = new String[] { "{0} atividade foi removida.", "{0} atividades foram removidas." };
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
o[230] = "The provided informations are incomplete!";
o[231] = "Os seus dados inseridos estão incompletos!";
o[232] = "select addresses for assignment";
o[233] = "selecionar moradas para a atribuição";
o[238] = "remove from CRM";
o[239] = "remover de CRM";
o[256] = "new assignment";
o[257] = "nova atribuição";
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
o[307] = "entradas de calendário para a atividade";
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
o[325] = new String[] { "{0} atividade foi criada.", "{0} atividades foram criadas." };
o[326] = "Can't create activities!";
o[327] = "Impossível criar atividades!";
o[328] = "Select previous address from table.";
o[329] = "Selecionar da tabela a morada anterior.";
o[332] = "Select next address from table.";
o[333] = "Selecionar da tabela a próxima morada.";
o[334] = "{0} entry";
o[335] = new String[] { "{0} entrada", "{0} entradas" };
o[338] = "actions";
o[339] = "ações";
o[342] = "assigned addresses";
o[343] = "endereços atribuídos";
table = o; }

@SuppressWarnings("unchecked")
public Enumeration getKeys() {
// Each call returns a new cursor over only this table's keys; keys of the parent bundle are not
// included.
return new Enumeration() {
private int idx = 0;
{ while (idx < table.length && table[idx] == null) idx += 2; }
public boolean hasMoreElements() { return idx < table.length; }
public Object nextElement() {
Object key = table[idx];
// Steps by two and skips null key slots, so the cursor never returns an empty bucket.
do idx += 2; while (idx < table.length && table[idx] == null);
return key;
} }; }

// open addressing with double hashing over key/value pairs
public Object lookup(String key) {
// The mask clears the sign bit so the modulo results below stay non-negative. A null key would
// fail at hashCode.
int hash = key.hashCode() & 0x7fffffff;
// The bucket index is doubled into a key slot; a hash of 400 gives bucket 54, slot 108.
int i = (hash % 173) << 1;
Object obj = table[i];
if (obj == null) return null;
if (key.equals(obj)) return table[i + 1];
// The step is even and between 2 and 342. For hash 400 it is 118, so probes visit slots 226 and
// 344, then 462 wraps to 116.
int step = ((hash % 171) + 1) << 1;
do { i += step; 
// A single subtraction suffices because the step never reaches table.length.
if (i >= table.length) i -= table.length;
obj = table[i];
// An empty bucket on the probe path proves the key is absent.
if (obj == null) return null; }
while (!key.equals(obj));
return table[i + 1]; }

public Object handleGetObject(String key) throws MissingResourceException {
Object value = lookup(key);
return (value instanceof String[]) ? ((String[]) value)[0] : value; }

/**
 * English plural keys, in order, for the singular keys "{0} activity was removed.", "{0} activity
 * was created." and "{0} entry" stored in the table.
 */
public static final String[] get_msgid_plural_table() { return 
new String[]{
"{0} activities were removed.", 
"{0} activities were created.", 
"{0} entries", 
}; }
/**
 * Exposes the protected parent field that ResourceBundle uses for fallback.
 */
public java.util.ResourceBundle getParent() { return parent; }

/**
 * Maps a count to the plural array index: 1 yields 0 for the singular form, and any other count,
 * including 0, yields 1.
 */
public static long pluralEval(long n) { return (n != 1) ? 1 : 0; }
}
