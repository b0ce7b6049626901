package com.jallalio.openestate.tool.agency.addons.resources;

import java.util.ResourceBundle;

public class Messages_pt extends ResourceBundle {

  private static final java.lang.Object[] table;

  public static final java.lang.String[] get_msgid_plural_table() {
    return new java.lang.String[] {
      /* 76 */
      "{0} offers",
      /* 120 */
      "{0} entries",
      /* 380 */
      "{0} matching search mandates were found, that are not assigned to the property.",
      /* 476 */
      "{0} search mandates",
      /* 586 */
      "{0} matching properties were found, that are not assigned to the search mandate."
    
    };
  }

  static {
    java.lang.Object[] t = new java.lang.Object[638];
    t[0] = "";
    t[1] = "Report-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-07-29 01:40+0200\nPO-Revision-Date: 2014-05-01 19:49+0200\nLast-Translator: Ana Pereira <ana.pereira@mail.example>\nLanguage-Team: Portuguese <http://translate.example/projects/tool-1-0/agency-addons/pt/>\nLanguage: pt\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 1.8\n";
    t[8] = "This tab contains a table of search mandates.";
    t[9] = "Este guia contém uma tabela de pedidos de busca.";
    t[10] = "begin";
    t[11] = "início";
    t[12] = "all properties";
    t[13] = "Todas as propriedades";
    t[20] = "enter new address";
    t[21] = "insira o novo endereço";
    t[22] = "notes about the assigned address";
    t[23] = "notas sobre a morada atribuída";
    t[28] = "submit";
    t[29] = "validar";
    t[30] = "nr";
    t[31] = "nr.";
    t[32] = "Show the selected brokering mandates.";
    t[33] = "Mostrar as ordens de corretagem selecionadas.";
    t[34] = "Save and assign the new calendar entry.";
    t[35] = "Guardar e atribuir a nova entrada na agenda.";
    t[36] = "offered";
    t[37] = "oferta";
    t[38] = "properties for the address";
    t[39] = "propriedades para o endereço";
    t[40] = "search mandate";
    t[41] = "ordem de busca";
    t[46] = "Show actions for the selected assignments.";
    t[47] = "Mostrar ações para os trabalhos selecionados.";
    t[50] = "property";
    t[51] = "propriedade";
    t[52] = "select address group";
    t[53] = "escolher grupo de endereços";
    t[54] = "Show brokering mandate for the selected properties.";
    t[55] = "Mostrar ordem de corretagem para as propriedades selecionadas.";
    t[56] = "Show the selected search mandates.";
    t[57] = "Mostrar as ordens de busca selecionadas.";
    t[60] = "denied";
    t[61] = "Recusado";
    t[62] = "create a new address";
    t[63] = "criar nova morada";
    t[74] = "Show actions for the selected offers.";
    t[75] = "Mostrar ações para as ofertas selecionadas.";
    t[76] = "{0} offer";
    t[77] = (java.lang.Object) new java.lang.String[] {
      /* 0 */
      "{0} oferta",
      /* 1 */
      "{0} ofertas"
    };
    t[78] = "Show details about the brokering mandate.";
    t[79] = "Ver detalhes sobre o mandato de corretagem.";
    t[80] = "postcode";
    t[81] = "Código Postal";
    t[90] = "This tab contains a table of brokering mandates.";
    t[91] = "Este guia contém uma tabela de ordens de corretagem.";
    t[92] = "calendar";
    t[93] = "calendário";
    t[94] = "Remove the selected brokering mandates.";
    t[95] = "Remover as ordens de corretagem selecionadas.";
    t[100] = "new search";
    t[101] = "nova pesquisa";
    t[106] = "notes about the brokering mandate";
    t[107] = "notas sobre a ordem de corretagem";
    t[110] = "Add a new search mandate.";
    t[111] = "Adicionar nova ordem de busca.";
    t[112] = "remove offer";
    t[113] = "Retirar oferta";
    t[116] = "select group";
    t[117] = "escolher grupo";
    t[118] = "Show actions for the matching properties.";
    t[119] = "Mostrar ações para as propriedades correspondentes.";
    t[120] = "{0} entry";
    t[121] = (java.lang.Object) new java.lang.String[] {
      /* 0 */
      "{0} entrada",
      /* 1 */
      "{0} entradas"
    };
    t[132] = "all search mandates";
    t[133] = "todas as ordens de busca";
    t[134] = "A different brokering mandate is already assigned to property {0}!";
    t[135] = "Uma ordem de corretagem diferente já foi atribuído ao imóvel {0}!";
    t[136] = "principal";
    t[137] = "mandatário";
    t[146] = "shelved";
    t[147] = "Retirado";
    t[150] = "edit assignment";
    t[151] = "Editar atribuição";
    t[158] = "Show actions for the selected search mandates.";
    t[159] = "Mostrar ações para as ordens de busca selecionadas.";
    t[160] = "Show details about the calendar entry.";
    t[161] = "Mostrar detalhes sobre a entrada no calendário.";
    t[162] = "Loading brokering mandate {0}.";
    t[163] = "A carregar pedido de intermediação {0}.";
    t[168] = "remove mandate";
    t[169] = "retirar mandato";
    t[170] = "Remove the selected assignments.";
    t[171] = "Remover as atribuições selecionadas.";
    t[172] = "table of brokering mandates";
    t[173] = "tabela de ordens de corretagem";
    t[176] = "Do you really want to remove the selected search mandates?";
    t[177] = "Deseja mesmo remover as ordens de busca selecionadas?";
    t[184] = "Show a table of brokering mandates.";
    t[185] = "Mostrar tabela de ordens de corretagem.";
    t[188] = "notes";
    t[189] = "Notas";
    t[192] = "addresses";
    t[193] = "moradas";
    t[196] = "ID";
    t[197] = "ID";
    t[198] = "end";
    t[199] = "fim";
    t[200] = "Do you really want to remove brokering mandate {0}?";
    t[201] = "Deseja mesmo remover o pedido de intermediação {0}?";
    t[202] = "time";
    t[203] = "Tempo";
    t[204] = "view brokering";
    t[205] = "ver corretagem";
    t[206] = "Show details about the property.";
    t[207] = "Detalhes do imóvel.";
    t[208] = "no address";
    t[209] = "nenhum endereço";
    t[210] = "brokering mandate for the property";
    t[211] = "ordem de corretagem para o imóvel";
    t[212] = "matching properties";
    t[213] = "propriedades correspondentes";
    t[216] = "notes about the search mandate";
    t[217] = "notas sobre a ordem de busca";
    t[218] = "view entry";
    t[219] = "ver entrada";
    t[222] = "actions";
    t[223] = "ações";
    t[230] = "refresh";
    t[231] = "atualizar";
    t[232] = "No property is selected!";
    t[233] = "Não foi escolhido nenhum imóvel!";
    t[236] = "table of search mandates";
    t[237] = "tabela com ordens de busca";
    t[242] = "brokering mandate";
    t[243] = "ordens de corretagem";
    t[252] = "show address";
    t[253] = "mostrar morada";
    t[254] = "calendar entries for the property";
    t[255] = "atribuições ao calendário do imóvel";
    t[258] = "new assignment";
    t[259] = "nova atribuição";
    t[262] = "new entry";
    t[263] = "nova entrada";
    t[264] = "select address";
    t[265] = "selecione o endereço";
    t[272] = "show brokering mandate";
    t[273] = "mostrar mandato de corretagem";
    t[274] = "not offered";
    t[275] = "não incluido";
    t[276] = "Lookup for matching search mandates.";
    t[277] = "Pesquisar por ordens de busca coincidentes .";
    t[278] = "person";
    t[279] = "pessoa";
    t[280] = "planned";
    t[281] = "Previsto";
    t[288] = "show brokering mandates";
    t[289] = "mostrar mandatos corretagem";
    t[290] = "further properties";
    t[291] = "outras propriedades";
    t[292] = "mandate";
    t[293] = "ordem";
    t[294] = "The assigned address is not readable by your user account.";
    t[295] = "O endereço atribuído não é legível pela sua conta de utilizador.";
    t[298] = "Show details about the address.";
    t[299] = "Ver detalhes sobre o endereço.";
    t[304] = "further properties for the address";
    t[305] = "outros imóveis para a morada";
    t[306] = "entries";
    t[307] = "registos";
    t[314] = "Loading search mandate {0}.";
    t[315] = "Carregar ordem de pesquisa {0}.";
    t[316] = "select status";
    t[317] = "selecione status";
    t[318] = "remove assignment";
    t[319] = "retirar atribuição";
    t[324] = "Do you really want to remove the selected brokering mandates?";
    t[325] = "Deseja mesmo remover as ordens de corretagem selecionadas?";
    t[328] = "Access denied!";
    t[329] = "Acesso negado!";
    t[334] = "unknown";
    t[335] = "desconhecido";
    t[338] = "show search mandates";
    t[339] = "mostrar ordens de busca";
    t[342] = "show search mandate";
    t[343] = "mostrar ordens de busca";
    t[344] = "property status";
    t[345] = "Status do objeto";
    t[354] = "show mandate";
    t[355] = "Mostrar mmandato";
    t[362] = "new";
    t[363] = "novo";
    t[364] = "brokering";
    t[365] = "corretagem";
    t[366] = "cancel";
    t[367] = "Cancelar";
    t[368] = "accepted";
    t[369] = "Aceite";
    t[378] = "group";
    t[379] = "grupo";
    t[380] = "{0} matching search mandate was found, that is not assigned to the property.";
    t[381] = (java.lang.Object) new java.lang.String[] {
      /* 0 */
      "Foi encontrada {0} ordem de busca correspondente, que não é atribuída à propriedade.",
      /* 1 */
      "Foi encontradas {0} ordens de busca correspondentes, que não sao atribuídas à propriedade."
    };
    t[388] = "new address";
    t[389] = "nova morada";
    t[398] = "available search mandates";
    t[399] = "ordens de busca disponíveis";
    t[400] = "search request of the principal";
    t[401] = "solicitação de pesquisa do mandatário";
    t[406] = "Create a new address.";
    t[407] = "Criar nova morada.";
    t[410] = "Add an assignment.";
    t[411] = "Adicionar uma atribuição.";
    t[418] = "Show details about the addressbook entry.";
    t[419] = "Abre o formulário com os detalhes do endereço.";
    t[420] = "property-nr";
    t[421] = "nr do objeto";
    t[422] = "Submit assignment.";
    t[423] = "Enviar atribuição.";
    t[424] = "finished";
    t[425] = "Concluido";
    t[426] = "offer";
    t[427] = "oferta";
    t[428] = "mandate ID";
    t[429] = "ID da ordem";
    t[436] = "new brokering mandate";
    t[437] = "nova ordem de corretagem";
    t[440] = "search mandates";
    t[441] = "ordens de busca";
    t[448] = "create a new calendar entry";
    t[449] = "nova entrada no calendário";
    t[454] = "details about the brokering mandate";
    t[455] = "detalhes sobre a ordem de corretagem";
    t[456] = "Remove the selected search mandates.";
    t[457] = "Remover as ordens de busca selecionadas.";
    t[458] = "actions for address";
    t[459] = "ações para o endereço";
    t[460] = "The provided informations are incomplete!";
    t[461] = "Os seus dados inseridos estão incompletos!";
    t[462] = "street";
    t[463] = "Rua";
    t[472] = "marketing";
    t[473] = "mercadologia";
    t[474] = "Add a new brokering mandate.";
    t[475] = "Adicionar uma nova ordem de corretagem.";
    t[476] = "{0} search mandate";
    t[477] = (java.lang.Object) new java.lang.String[] {
      /* 0 */
      "{0} pedido de busca",
      /* 1 */
      "{0} pedidos de busca"
    };
    t[480] = "place";
    t[481] = "Localidade";
    t[482] = "search (noun)\u0004search";
    t[483] = "busca";
    t[486] = "search mandates for the address";
    t[487] = "ordens de busca para o endereço";
    t[490] = "cancelled";
    t[491] = "Cancelado";
    t[492] = "brokerings";
    t[493] = "Pedidos de mediação";
    t[494] = "search (verb)\u0004search";
    t[495] = "buscar";
    t[496] = "Can't look for matching properties!";
    t[497] = "Impossível encontrar imóveis correspondentes!";
    t[504] = "assigned calendar entries";
    t[505] = "entradas de calendário atribuidas";
    t[506] = "add offer";
    t[507] = "Inserir oferta";
    t[508] = "Show details about the search mandate.";
    t[509] = "Ver detalhes sobre o mandato de busca.";
    t[510] = "new brokering";
    t[511] = "nova corretagem";
    t[512] = "assigned addresses";
    t[513] = "endereços atribuídos";
    t[516] = "type";
    t[517] = "Tipo";
    t[518] = "brokering mandates";
    t[519] = "ordens de corretagem";
    t[522] = "brokering mandates for the address";
    t[523] = "ordens de corretagem para o endereço";
    t[526] = "agency contacts";
    t[527] = "contatos da agência";
    t[532] = "assign search mandate";
    t[533] = "atribuir ordem de busca";
    t[538] = "Close assignment.";
    t[539] = "Fechar atribuição.";
    t[540] = "show property";
    t[541] = "mostrar imóvel";
    t[542] = "Save and assign the new address.";
    t[543] = "Salvar e atribuir nova morada.";
    t[546] = "status";
    t[547] = "estado";
    t[558] = "assigned search mandates";
    t[559] = "ordens de busca atribuídos";
    t[560] = "search result";
    t[561] = "Resultado da pesquisa";
    t[564] = "offers";
    t[565] = "Ofertas";
    t[566] = "new search mandate";
    t[567] = "nova ordem de busca";
    t[570] = "add assignment";
    t[571] = "Inserir Atributos";
    t[574] = "title";
    t[575] = "título";
    t[576] = "create brokering mandate";
    t[577] = "Criar pedidos de correção";
    t[578] = "Remove the selected offers.";
    t[579] = "Remover as ofertas selecionadas.";
    t[580] = "in maintenance";
    t[581] = "acompanhado";
    t[586] = "{0} matching property was found, that is not assigned to the search mandate.";
    t[587] = (java.lang.Object) new java.lang.String[] {
      /* 0 */
      "foi encontrado {0} imóvel correspondente, que não foi atribuído à ordem de busca.",
      /* 1 */
      "foram encontrados {0} imóveis correspondentes, que não foram atribuídos à ordem de busca."
    };
    t[592] = "properties for the calendar entry";
    t[593] = "imóveis para atribuir ao calendário";
    t[600] = "Reload assignments from database.";
    t[601] = "Atualizar as atribuições do banco de dados.";
    t[602] = "Show a table of search mandates.";
    t[603] = "Mostrar uma tabela com ordens de busca.";
    t[606] = "offered properties";
    t[607] = "propriedades em oferta";
    t[610] = "entry type";
    t[611] = "tipo de inserção";
    t[612] = "address";
    t[613] = "Morada";
    t[616] = "Do you really want to remove search mandate {0}?";
    t[617] = "Quer mesmo remover o pedido de busca {0}?";
    t[620] = "contact persons";
    t[621] = "contacto";
    t[628] = "properties";
    t[629] = "propriedades";
    t[632] = "details about the search mandate";
    t[633] = "detalhes sobre a ordem de busca";
    t[634] = "Search for matching properties.";
    t[635] = "Busca por imóveis correspondentes.";
    t[636] = "interested";
    t[637] = "Abrir imóvel";
    table = t;
  }

  public java.lang.Object lookup(java.lang.String key) {
    int hash_val = key.hashCode() & 0x7fffffff;
    int idx = (hash_val % 319) << 1;
    java.lang.Object found = table[idx];
    if (found == null)
      return null;
    if (key.equals(found))
      return table[idx + 1];
    int incr = ((hash_val % 317) + 1) << 1;
    for (;;) {
      idx += incr;
      if (idx >= 638)
        idx -= 638;
      found = table[idx];
      if (found == null)
        return null;
      if (key.equals(found))
        return table[idx + 1];
    }
  }

  public java.lang.Object handleGetObject(java.lang.String key) throws java.util.MissingResourceException {
    java.lang.Object found = lookup(key);
    return (found instanceof java.lang.String[] ? ((java.lang.String[])found)[0] : found);
  }

  public java.util.Enumeration getKeys() {
    return
      new java.util.Enumeration() {
        private int idx = 0;
        { while (idx < 638 && table[idx] == null) idx += 2; }
        public boolean hasMoreElements() {
          return (idx < 638);
        }
        public java.lang.Object nextElement() {
          java.lang.Object key = table[idx];
          do idx += 2; while (idx < 638 && table[idx] == null);
          return key;
        }
      };
  }

  public java.util.ResourceBundle getParent() {
    return parent;
  }

  public static long pluralEval(long n) {
    return (n != 1 ? 1 : 0);
  }
}
