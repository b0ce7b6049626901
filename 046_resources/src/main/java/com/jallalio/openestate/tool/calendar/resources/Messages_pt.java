/*
 * Supplies Portuguese text for a calendar tool as a java.util.ResourceBundle backed by one fixed
 * hash table. A static initializer fills an array in which each even slot holds an English source
 * string and the following odd slot holds its translation. That translation is either a String or,
 * for a message with plural forms, a String array of forms. lookup probes the array with double
 * hashing, handleGetObject reduces plural arrays to their first form, and getKeys walks the even
 * slots. pluralEval picks which plural form applies to a count, and get_msgid_plural_table lists
 * the English plural source text.
 */
package com.jallalio.openestate.tool.calendar.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getObject calls handleGetObject here and, when it returns null, tries the parent
 * bundle before throwing MissingResourceException, so a key absent from this table is not an error
 * by itself.
 */
public class Messages_pt extends ResourceBundle {
  /**
   * Shared by every instance and only read after the static initializer finishes. Slot 2i is a key
   * and slot 2i+1 is its value, and a null key slot marks an empty bucket that ends a probe.
   */
  private static final java.lang.Object[] table;
  static {
    // 782 slots give 391 key/value buckets. The literal 782 and the moduli 391 and 389 used in
    // lookup and getKeys all depend on this size and must change together.
    java.lang.Object[] o = new Object[782];
    // Slots not assigned below stay null, which lookup treats as the end of a probe chain and
    // getKeys skips. lookup finds an entry only if it sits on its key's probe chain before any
    // empty bucket, so the indexes here cannot be changed independently of the hashing in lookup.
    o[0] = "";
    o[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2019-01-29 18:27+0000\nLast-Translator: Ana Exemplo <translator@example.com>\nLanguage-Team: Portuguese <https://translate.example/projects/app/calendar/pt/>\nLanguage: pt\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 3.2.2\n";
    o[2] = "Enter the progress of the task.";
    o[3] = "Inserir o progresso do evento.";
    o[6] = "Enter the latitude of the location.";
    o[7] = "Insira aqui a Latitude do local.";
    o[8] = "event in a timeframe";
    o[9] = "evento num período de tempo";
    o[16] = "submit";
    o[17] = "validar";
    o[20] = "calendar entry modified";
    o[21] = "Registo editado";
    o[22] = "Loading calendar entry {0}.";
    o[23] = "A carregar a entrada do calendário {0}.";
    o[28] = "status";
    o[29] = "estado";
    o[34] = "remove calendar entries";
    o[35] = "remover entradas do calendário";
    o[36] = "Synchronising calendar.";
    o[37] = "A sincronizar calendários.";
    o[38] = "task";
    o[39] = "tarefa";
    o[42] = "HTTP-Basic";
    o[43] = "HTTP-Basic";
    o[44] = "Show details about the calendar.";
    o[45] = "Abre uma janela para editar o calendário-iCal.";
    o[46] = "remove entry";
    o[47] = "eliminar entrada";
    o[52] = "medium priority";
    o[53] = "prioridade média";
    o[60] = "new entry";
    o[61] = "nova entrada";
    o[64] = "Enter the longitude of the location.";
    o[65] = "Insira aqui a Longitude do evento.";
    o[66] = "cancelled";
    o[67] = "Cancelado";
    o[68] = "task on a single day";
    o[69] = "evento de um só dia";
    o[72] = "completed";
    o[73] = "Tarefa concluída";
    o[74] = "place";
    o[75] = "Localidade";
    o[78] = "{0} calendar was synchronised.";
    // Value of the one entry with plural forms: an array indexed by pluralEval, so index 0 serves
    // a count of 1 and index 1 serves every other count. handleGetObject on its own returns only
    // index 0.
    o[79] = new String [] { "foi sincronizado {0} calendário.", "foram sincronizados {0} calendários."};
    o[80] = "show entries";
    o[81] = "Ver entradas";
    o[82] = "Show the calendar entries.";
    o[83] = "Mostrar as entradas do calendário.";
    o[84] = "Add a new event to the calendar.";
    o[85] = "Adicionar novo evento ao calendário.";
    o[92] = "Do you really want to delete the selected calendar entries?";
    o[93] = "Quer mesmo eliminar esta entrada ?";
    o[94] = "cancel";
    o[95] = "Cancelar";
    o[96] = "new task";
    o[97] = "Nova tarefa";
    o[98] = "add entry";
    o[99] = "adicionar entrada";
    o[100] = "The connection test was successful!";
    o[101] = "Teste de coneção ao servidor bem sucedido!";
    o[106] = "Remove the selected calendar entry.";
    o[107] = "Remover a entrada selecionada do calendário.";
    o[110] = "The connection test failed!";
    o[111] = "O teste de coneção falhou!";
    o[124] = "business";
    o[125] = "Negócio";
    o[128] = "Enter the username, that is required to access the iCal URL.";
    o[129] = "Insira um nome de utilizador para aceder a URL do calendário.";
    o[134] = "edit assignment";
    o[135] = "Editar atribuição";
    o[136] = "progress";
    o[137] = "progresso";
    o[138] = "Close this window without saving modifications.";
    o[139] = "Fechar janela sem salvar alterações.";
    o[140] = "actions";
    o[141] = "ações";
    o[142] = "Validate the entered iCal URL.";
    o[143] = "Testar URL-iCal inserido.";
    o[146] = "location";
    o[147] = "local";
    o[148] = "Show calendar view in the sidebar.";
    o[149] = "Mostrar visualização do calendário na barra lateral.";
    o[150] = "edit calendar";
    o[151] = "editar Calendário";
    o[152] = "Show details about the calendar entry.";
    o[153] = "Mostrar detalhes sobre a entrada no calendário.";
    o[154] = "These virtual calendars can be enabled when needed.";
    o[155] = "Esses calendários virtuais podem ser ativados sempre que necessário.";
    o[156] = "Show calendar in day view.";
    o[157] = "Mostrar calendário na visualização do dia.";
    o[162] = "view entry";
    o[163] = "ver entrada";
    o[164] = "calendar";
    o[165] = "calendário";
    o[166] = "Submit assignment.";
    o[167] = "Enviar atribuição.";
    o[168] = "end";
    o[169] = "fim";
    o[176] = "Enter your notes about the location of the calendar entry.";
    o[177] = "Insira aqui a descrição do local.";
    o[188] = "The calendar views are narrowed down to your time of work.";
    o[189] = "As apresentações do calendário são reduzidas a seu tempo de trabalho.";
    o[192] = "Remove the selected calendar.";
    o[193] = "Eliminar o calendário selecionado.";
    o[196] = "Further actions in the calendar addon.";
    o[197] = "Outras ações no Addon-kalendário...";
    o[202] = "month";
    o[203] = "mês";
    o[204] = "Select a status for the calendar entry.";
    o[205] = "Selecione um status para a entrada do calendário.";
    o[206] = "Manage events and tasks in your calendars.";
    o[207] = "Gestão dos dados dos calendários.";
    o[210] = "Create a new calendar entry.";
    o[211] = "Inserir nova entrada no calendário.";
    o[222] = "The calendar is synchronized with an external iCal-URL.";
    o[223] = "O calendário será sincronizado com um URL-iCal externo.";
    o[224] = "draft";
    o[225] = "rascunho";
    o[226] = "Show calendar entries in full-time or in the specified work period.";
    o[227] = "Mudar a vista do calendário entre o tempo de trabalho eo dia completo.";
    o[228] = "change group of calendar entries";
    o[229] = "editar grupo de entradas do calendário";
    o[232] = "at {0}";
    o[233] = "em {0}";
    o[238] = "Open the selected entries.";
    o[239] = "Abrir as entradas selecionadas.";
    o[248] = "add assignment";
    o[249] = "Inserir Atributos";
    o[252] = "Management of tasks & events based on the iCal specifications.";
    o[253] = "Gerindo tarefas & eventos baseados no padrão-iCal.";
    o[254] = "in process";
    o[255] = "tarefa em processo";
    o[258] = "Select an iCal file from your harddisk.";
    o[259] = "Selecionar um arquivo.iCal.";
    o[262] = "select calendar";
    o[263] = "escolher calendário";
    o[268] = "remove calendar";
    o[269] = "eliminar calendário";
    o[270] = "week";
    o[271] = "Semana";
    o[274] = "calendar entry added";
    o[275] = "Edição concluida";
    o[276] = "low priority";
    o[277] = "Baixa prioridade";
    o[280] = "Enter the ending time of the calendar entry.";
    o[281] = "Selecione a hora de término do registo no calendário.";
    o[288] = "latitude";
    o[289] = "latitude";
    o[294] = "authentication";
    o[295] = "autentificação";
    o[298] = "Please select, if the calendar URL is protected with a password.";
    o[299] = "A URL-calendário está protegida por senha.";
    o[304] = "user";
    o[305] = "usuário";
    o[306] = "complete day";
    o[307] = "dia completo";
    o[310] = "undefined";
    o[311] = "por definir";
    o[312] = "virtual calendars";
    o[313] = "calendários virtuais";
    o[324] = "new event";
    o[325] = "Novo evento";
    o[330] = "no authentication";
    o[331] = "sem autenticação";
    o[332] = "Select the day of the calendar entry.";
    o[333] = "Selecione o dia de registo no calendário.";
    o[338] = "task in a timeframe";
    o[339] = "tarefa num período de tempo";
    o[340] = "search by type";
    o[341] = "busca por tipo";
    o[342] = "The calendar is synchronized with an external iCal file.";
    o[343] = "O calendário será sincronizado com um arquivo-iCal externo.";
    o[354] = "until";
    o[355] = "até";
    o[356] = "file";
    o[357] = "Arquivo";
    o[362] = "add event";
    o[363] = "adicionar evento";
    o[364] = "event";
    o[365] = "evento";
    o[370] = "calendar entry";
    o[371] = "Entrada do calendário";
    o[374] = "Show calendar in month view.";
    o[375] = "Mostrar calendário na visualização do mês.";
    o[376] = "daily view";
    o[377] = "visão diária";
    o[378] = "Edit calendar entry {0}.";
    o[379] = "Editar entrada do calendário {0}.";
    o[380] = "Can't refresh calendar view.";
    o[381] = "Não é possível atualizar a visualização de calendário.";
    o[382] = "import calendar entries";
    o[383] = "importar entradas do calendário";
    o[384] = "location of the event";
    o[385] = "local do evento";
    o[390] = "Add a new entry to the calendar.";
    o[391] = "Adicionar uma nova entrada ao calendário.";
    o[392] = "from external iCal URL";
    o[393] = "da URL externa iCal";
    o[398] = "Other addons may provide additional calendars.";
    o[399] = "Outros addons podem fornecer calendários adicionais.";
    o[408] = "new calendar entry";
    o[409] = "nova entrada no calendário";
    o[412] = "longitude";
    o[413] = "longitude";
    o[418] = "Show current day in the calendar view.";
    o[419] = "Mostrar o dia de hoje no calendário.";
    o[420] = "password";
    o[421] = "palavra passe";
    o[422] = "remove calendar groups";
    o[423] = "remover grupos de calendário";
    o[424] = "calendars";
    o[425] = "calendários";
    o[426] = "Process file:";
    o[427] = "A processar arquivo:";
    o[428] = "notes";
    o[429] = "Notas";
    o[430] = "internal calendar";
    o[431] = "Calendário interno";
    o[432] = "Close assignment.";
    o[433] = "Fechar atribuição.";
    o[436] = "Access denied!";
    o[437] = "Acesso negado!";
    o[440] = "Do you really want to remove calendar {0}?";
    o[441] = "Quer mesmo eliminar o calendário {0} ?";
    o[448] = "Show entries of all calendars.";
    o[449] = "Mostrar todos os registos dos calendários.";
    o[452] = "Show calendar in tabular view.";
    o[453] = "Mostrar calendário na visualização tabular.";
    o[458] = "edit calendar entries";
    o[459] = "editar entradas no calendário";
    o[476] = "URL";
    o[477] = "URL";
    o[480] = "edit calendar groups";
    o[481] = "editar grupos de calendário";
    o[486] = "Close this window and save modifications.";
    o[487] = "Fechar esta janela e salvar modificações.";
    o[492] = "tabular view";
    o[493] = "vista tabular";
    o[502] = "details about the task";
    o[503] = "detalhes da tarefa";
    o[506] = "search by status";
    o[507] = "busca por status";
    o[516] = "priority";
    o[517] = "Prioridade";
    o[520] = "use addon";
    o[521] = "usar addon";
    o[524] = "new";
    o[525] = "novo";
    o[528] = "Add a new calendar.";
    o[529] = "Adicionar um calendário novo.";
    o[532] = "confirmed";
    o[533] = "confirmado";
    o[542] = "Enter an URL that points to an external iCal calendar.";
    o[543] = "Insira aqui um URL, que encaminha para um arquivo-calendário em formato iCal.";
    o[544] = "Create a new entry in the calendar addon.";
    o[545] = "Registar nova entrada no Addon-calendário.";
    o[546] = "Synchronise external calendars with the database.";
    o[547] = "Sincronizar fontes externas do calendário com base de dados do projeto.";
    o[548] = "private";
    o[549] = "Particular";
    o[556] = "add task";
    o[557] = "adicionar tarefa";
    o[558] = "group";
    o[559] = "grupo";
    o[560] = "select";
    o[561] = "Selecionar";
    o[566] = "Select a file in iCal format.";
    o[567] = "Selecone um arquivo do calendário com o formato-iCal.";
    o[568] = "refresh";
    o[569] = "atualizar";
    o[570] = "event on a single day";
    o[571] = "eventos dum único dia";
    o[572] = "tentative";
    o[573] = "Data não confirmada";
    o[578] = "Enter the beginning of your working time.";
    o[579] = "Inserir neste campo quando iniciou o seu trabalho.";
    o[580] = "show entry";
    o[581] = "Ver entrada";
    o[588] = "No calendars were synchronised.";
    o[589] = "Não foram importadas nenhumas fontes de calendarios externas.";
    o[592] = "notes about the calendar entry";
    o[593] = "notas sobre as entradas do calendário";
    o[594] = "Enter the beginning time of the calendar entry.";
    o[595] = "Selecione a hora de inicio do registo no calendário.";
    o[596] = "source";
    o[597] = "fonte";
    o[598] = "Select a priority for the calendar entry.";
    o[599] = "Selecione uma prioridade para a entrada do calendário.";
    o[604] = "show calendar view";
    o[605] = "abrir modo de exibição do calendário";
    o[606] = "address";
    o[607] = "Morada";
    o[608] = "Show calendar in week view.";
    o[609] = "Mostrar calendário na visualização da semana.";
    o[610] = "Process URL:";
    o[611] = "A processar URL:";
    o[612] = "type";
    o[613] = "Tipo";
    o[618] = "The provided information is incomplete!";
    o[619] = "Os dados inseridos estão incompletos!";
    o[630] = "Remove the selected calendar entries.";
    o[631] = "Eliminar a entrada do calendário selecionada.";
    o[632] = "high priority";
    o[633] = "prioridade alta";
    o[636] = "general";
    o[637] = "geral";
    o[638] = "options for the task";
    o[639] = "opções da tarefa";
    o[640] = "Enter the ending of your working time.";
    o[641] = "Indicar quando terminou o seu trabalho.";
    o[650] = "description";
    o[651] = "descrição";
    o[652] = "Show next page in the calendar view.";
    o[653] = "Mostrar a próxima página na exibição de calendário.";
    o[654] = "title";
    o[655] = "título";
    o[656] = "Select a group for this calendar entry.";
    o[657] = "Por favor, atribuir uma fonte-calendário a essa entrada.";
    o[658] = "today";
    o[659] = "hoje";
    o[660] = "actions for the calendar entry";
    o[661] = "ações das entradas no calendário";
    o[662] = "Add a new task to the calendar.";
    o[663] = "Adicionar uma nova tarefa ao calendário.";
    o[664] = "weekly view";
    o[665] = "visão semanal";
    o[666] = "synchronisation";
    o[667] = "sincronização";
    o[668] = "local";
    o[669] = "local";
    o[678] = "day";
    o[679] = "dia";
    o[680] = "begin";
    o[681] = "início";
    o[684] = "details about the event";
    o[685] = "detalhes do evento";
    o[688] = "add calendar";
    o[689] = "adicionar calendário";
    o[698] = "Enter a short description about the calendar.";
    o[699] = "Insira uma descrição curta deste calendário.";
    o[702] = "Select a descriptive name for the calendar.";
    o[703] = "Escolha um nome para o calendário.";
    o[704] = "The calendar is stored internally into the database.";
    o[705] = "O calendário é criado internamente.";
    o[706] = "test";
    o[707] = "testar";
    o[708] = "Show previous page in the calendar view.";
    o[709] = "Mostrar a página anterior na exibição de calendário.";
    o[722] = "options for the event";
    o[723] = "opções do evento";
    o[724] = "Enter the password, that is required to access the iCal URL.";
    o[725] = "Inserir senha para acessar à URL-calendário.";
    o[726] = "all calendars";
    o[727] = "todos os calendários";
    o[732] = "Merging calendars.";
    o[733] = "Juntar calendários.";
    o[738] = "location of the task";
    o[739] = "local da tarefa";
    o[742] = "miscellaneous";
    o[743] = "diversos";
    o[746] = "monthly view";
    o[747] = "Ver por mês";
    o[750] = "needs action";
    o[751] = "Tarefa aguarda ação";
    o[752] = "ID";
    o[753] = "ID";
    o[754] = "Do you really want to remove calendar entry {0}?";
    o[755] = "Quer mesmo eliminar a entrada {0}?";
    o[756] = "Remove calendar entry.";
    o[757] = "Eliminar entrada no calendário.";
    o[758] = "from external iCal file";
    o[759] = "do arquivo externo iCal";
    o[760] = "time of work";
    o[761] = "tempo de trabalho";
    o[764] = "Refresh calendar view in the sidebar.";
    o[765] = "Atualizar a visualização do calendário na barra lateral.";
    o[768] = "Enter a title for the calendar entry.";
    o[769] = "Insira a aqui o título da entrada no calendário.";
    o[772] = "final";
    o[773] = "terminado";
    // The array is published to the shared field only once every entry has been filled in.
    table = o;
  }
  /**
   * Builds a new array on each call, holding the English plural source of the single message
   * stored with plural forms. The singular source is the key stored at slot 78.
   */
  public static final String[] get_msgid_plural_table() {
    return new String[] {"{0} calendars were synchronised."};
  }
  // Open-addressing hash table lookup with double hashing over key/value pairs.
  public java.lang.Object lookup(java.lang.String key) {
    // Masking the sign bit keeps hash_val non-negative, so the remainders below are valid indexes.
    // A null key throws NullPointerException here.
    int hash_val = key.hashCode() & 0x7fffffff;
    // The home bucket is hash_val modulo 391, doubled to land on a key slot. For a hash of 1000
    // that bucket is 218, so idx is 436.
    int idx = (hash_val % 391) << 1;
    {
      // An empty home slot means the key is absent. A match returns the paired value, which may be
      // a String array for the plural entry.
      java.lang.Object found = table[idx];
      if (found == null)
        return null;
      if (key.equals(found)) return table[idx + 1];
    }
    // The step depends on a second modulus, so keys that collide at home follow different chains.
    // It is between 1 and 389 buckets, doubled to stay even, so idx always lands on a key slot.
    // For a hash of 1000 the step is (222 + 1) * 2 = 446.
    int incr = ((hash_val % 389) + 1) << 1;
    // The loop ends only on an empty slot or a matching key.
    for (;;) {
      idx += incr;
      // Wraps past the array end. One subtraction suffices because idx is at most 780 and incr at
      // most 778, so their sum stays below 1564. Continuing the example, 436 + 446 = 882 becomes
      // 100.
      if (idx >= 782) idx -= 782;
      java.lang.Object found = table[idx];
      if (found == null)
        return null;
      if (key.equals(found)) return table[idx + 1];
    }
  }
  /**
   * Never actually throws despite the declaration. It returns null for an unknown key so
   * ResourceBundle can consult the parent. For the plural message it returns the singular form, so
   * the other form is reachable only through lookup together with pluralEval.
   */
  public java.lang.Object handleGetObject(java.lang.String key) throws java.util.MissingResourceException {
    java.lang.Object found = lookup(key);
    // Reduces the plural array to index 0 so getString callers receive a String rather than an
    // array.
    if (found instanceof String[]) found = ((String[])found)[0];
    return found;
  }
  /**
   * Enumerates only the keys stored in this table, in slot order, and does not include keys of the
   * parent bundle.
   */
  public java.util.Enumeration getKeys() {
    return 
      new java.util.Enumeration() {
        // Holds the slot of the next key to return. The initializer below advances it to the first
        // non-empty key slot, so hasMoreElements is accurate before the first call and an empty
        // table reports no elements.
        private int idx = 0;
        { while (idx < 782 && table[idx] == null) idx += 2; }
        public boolean hasMoreElements() {
          return (idx < 782);
        }
        // Callers must check hasMoreElements first, because reading past the last key indexes
        // beyond the array. After taking the key, idx moves over empty buckets to the next key or
        // to 782.
        public java.lang.Object nextElement() {
          java.lang.Object key = table[idx];
          do idx += 2; while (idx < 782 && table[idx] == null);
          return key;
        }
      };
  }
  /**
   * Maps a count to the index of its plural form. A count of 1 gives 0, the singular, while 0, 2
   * or any negative count gives 1.
   */
  public static long pluralEval(long n) {
    return n != 1 ? 1 : 0;
  }
  /**
   * Exposes ResourceBundle's protected parent field, which is null unless setParent was called, as
   * ResourceBundle.getBundle does when chaining this bundle to a more general one.
   */
  public java.util.ResourceBundle getParent() {
    return parent;
  }
}
