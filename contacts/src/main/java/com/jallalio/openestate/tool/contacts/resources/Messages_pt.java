/*
 * Supplies Portuguese translations for the English interface texts of an address book (addresses,
 * groups, bank data, imports and exports, bulk letters) as a java.util.ResourceBundle. A static
 * initializer fills one flat array with English keys at even slots and their translations at the
 * following odd slots. Each key sits where double hashing of its hashCode places it, and lookup
 * replays that same probe sequence to find it. handleGetObject wraps lookup for the standard
 * ResourceBundle getters and reduces plural entries to their first form, while pluralEval and
 * get_msgid_plural_table let a caller pick a plural form. getKeys walks the same array to list the
 * stored keys.
 */
package com.jallalio.openestate.tool.contacts.resources;

import java.util.ResourceBundle;

/**
 * Bundle whose contents are fixed at class load. Unlike ListResourceBundle it keeps no map, so
 * every query probes the static array directly.
 */
public class Messages_pt extends ResourceBundle {
  /**
   * Shared by all instances and written only once, at the end of the static block. Even indices
   * hold keys, odd indices hold the value for the key just before them, and a null key slot marks
   * an empty bucket.
   */
  private static final java.lang.Object[] table;
  static {
    // 1186 slots are 593 key/value buckets, matching the modulus and wrap bound used in lookup and
    // getKeys. Slots that are never assigned stay null, and those nulls are what stop a lookup
    // probe and what getKeys skips.
    java.lang.Object[] o = new java.lang.Object[1186];
    // Slots 0 and 1 form the catalog header entry. Its value is a block of metadata lines,
    // including the UTF-8 content type and the plural rule that pluralEval reproduces.
    o[0] = "";
    o[1] = "Report-Msgid-Bugs-To: \n"
      + "POT-Creation-Date: 2017-07-29 01:41+0200\n"
      + "PO-Revision-Date: 2017-05-10 20:41+0200\n"
      + "Last-Translator: Maria Exemplo <translator@mail.example>\n"
      + "Language-Team: Portuguese <http://translate.example/projects/tool-"
      + "1-0/contacts-addon/pt/>\n"
      + "Language: pt\n"
      + "MIME-Version: 1.0\n"
      + "Content-Type: text/plain; charset=UTF-8\n"
      + "Content-Transfer-Encoding: 8bit\n"
      + "Plural-Forms: nplurals=2; plural=n != 1;\n"
      + "X-Generator: Weblate 2.1\n";
    // Each pair is placed at the bucket its key reaches by the probe sequence in lookup, not in
    // any reading order. Moving a pair to another index makes lookup stop at a null or a different
    // key and miss it.
    o[8] = "Enter the owner of the person's bank account.";
    o[9] = "Nome do titular da conta.";
    // The {0} placeholder appears in both key and value. The bundle returns the raw pattern, and
    // filling in the argument is left to whoever formats the returned string.
    o[18] = "Hello Mr {0}";
    o[19] = "Olá Sr. {0}";
    o[20] = "address group";
    o[21] = "grupo de endereços";
    o[24] = "new entry";
    o[25] = "nova entrada";
    o[28] = "Enter the number of the person's ID card.";
    o[29] = "Nr. C.C ou B.I.";
    o[30] = "Show details about the addressbook entry.";
    o[31] = "Abre o formulário com os detalhes do endereço.";
    o[32] = "select status";
    o[33] = "selecione status";
    o[36] = "private";
    o[37] = "Particular";
    o[42] = "account nr";
    o[43] = "nr de conta";
    o[44] = "edit address entries";
    o[45] = "editar entradas de endereços";
    o[48] = "remove group";
    o[49] = "eliminar grupo";
    o[50] = "status";
    o[51] = "estado";
    o[52] = "Filter table by company name.";
    o[53] = "Procurar endereço por nome de empresa.";
    o[54] = "Saving address.";
    o[55] = "Endereço será guardado.";
    o[56] = "Searching for address groups.";
    o[57] = "A procurar por grupos de endereços.";
    o[64] = "bank account BIC";
    o[65] = "Conta-BIC";
    o[66] = "Add a new addressbook entry.";
    o[67] = "Adicione uma nova entrada de endereços.";
    o[68] = "remove";
    o[69] = "remover";
    o[72] = "The address was saved.";
    o[73] = "O endereço foi salvo.";
    o[82] = "Create a new addressbook entry.";
    o[83] = "Criar uma nova entrada de endereços.";
    o[86] = "recipients of the bulk letter";
    o[87] = "destinatários de emails em massa";
    o[88] = "person";
    o[89] = "pessoa";
    o[92] = "Save the selected addresses to harddisk.";
    o[93] = "Guardar no disco os endereços selecionados.";
    o[94] = "Dear Ms {0}";
    o[95] = "Prezada Sra {0}";
    o[96] = "Remove the selected recipients from the bulk letter.";
    o[97] = "Remover os destinatários selecionados para emails em massa.";
    o[98] = "postcode";
    o[99] = "Código Postal";
    o[100] = "phone";
    o[101] = "Telefone";
    o[104] = "full name";
    o[105] = "nome completo";
    o[110] = "Filter table by address number.";
    o[111] = "Procurar endereço por numero aleatório.";
    o[118] = "mobile";
    o[119] = "Telemóvel";
    o[120] = "Filter table by street / city / postcode.";
    o[121] = "Pesquisar nos endereços por morada.";
    o[122] = "branch";
    o[123] = "ramo";
    o[130] = "Enter the person's tax number.";
    o[131] = "Nr. contribuinte pessoal.";
    o[132] = "add address group";
    o[133] = "adicionar grupo de endereços";
    o[134] = "e-mail";
    o[135] = "E-Mail";
    o[136] = "Create a new entry in the addressbook addon.";
    o[137] = "Inserir novo endereço.";
    o[142] = "Can't create IBAN for the selected country!";
    o[143] = "Impossível criar IBAN para o país em causa!";
    o[144] = "Filter table by address ID.";
    o[145] = "Procurar endereço pela ID atribuída automaticamente.";
    o[150] = "remove address entries";
    o[151] = "eliminar entradas de endereços";
    o[154] = "Filter table by address status.";
    o[155] = "Pesquisar endereços segundo o seu estatuto.";
    o[164] = "remove address groups";
    o[165] = "eliminar grupos de endereços";
    o[168] = "all address groups";
    o[169] = "Todos os grupos de endereços";
    o[174] = "addresses";
    o[175] = "moradas";
    o[176] = "Can't load address groups!";
    o[177] = "Não foram encontrados grupos de endereços !";
    o[180] = "bank code nr";
    o[181] = "nr código do banco";
    o[188] = "bank account owner";
    o[189] = "Titular da conta";
    // Only this key has a plural value. Its English plural form is the one listed by
    // get_msgid_plural_table.
    o[190] = "{0} entry";
    // Array of forms indexed by pluralEval: index 0 for exactly one item, index 1 otherwise.
    // handleGetObject returns only element 0, so a plain getString yields the singular.
    o[191] = new java.lang.String[] {
      "{0} entrada",
      "{0} entradas",
    };
    o[200] = "Create account data from IBAN.";
    o[201] = "Criar os dados da conta IBAN.";
    o[202] = "Please select a vCard file for import.";
    o[203] = "Selecione o arquivo-VCard a importar.";
    o[212] = "Dear Family {0}";
    o[213] = "Querida Família {0}";
    o[220] = "Export addresses into a vCard file.";
    o[221] = "Exportação de endereços para arqivo-VCard.";
    o[224] = "street nr";
    o[225] = "rua nr";
    o[228] = "import from {0}";
    o[229] = "importar de {0}";
    o[230] = "Filter table by phone / fax / e-mail.";
    o[231] = "Pesquisar endereços por meio de telefone/Fax/E-mail.";
    o[232] = "Therefore the address was saved without a number.";
    o[233] = "O endereço modificado foi salvo sem um nr. de endereço.";
    o[238] = "bank nr";
    o[239] = "NIB";
    o[240] = "notes about the address";
    o[241] = "notas sobre o endereço";
    o[242] = "my addresses";
    o[243] = "os meus endereços";
    o[244] = "Select type of bulk letter.";
    o[245] = "Selecione o tipo de envio em massa.";
    o[250] = "Do you really want to remove address group {0}?";
    o[251] = "Deseja mesmo remover o grupo de endereços {0}?";
    o[254] = "address";
    o[255] = "Morada";
    o[256] = "CSV table";
    o[257] = "Tabela-CSV";
    o[258] = "Show a table of addressbook entries.";
    // Adjacent literals joined with + are a compile-time constant, so the slot still holds one
    // String.
    o[259] = "Abre um tabela com os registos do "
      + "livro de endereços.";
    o[260] = "name";
    o[261] = "nome";
    o[266] = "This address group stores addresses, that have been imported "
      + "earlier.";
    o[267] = "Este é o grupo onde foram armazenados os registros de endereços "
      + "importados.";
    o[268] = "citizenship";
    o[269] = "cidadania";
    o[276] = "Creating address group.";
    o[277] = "Cria um grupo de endereços.";
    o[282] = "Loading address {0}.";
    o[283] = "A carregar endereço {0}.";
    o[288] = "office";
    o[289] = "escritório";
    o[292] = "address nr";
    o[293] = "Nº- Morada";
    o[294] = "remove address";
    o[295] = "Eliminar endereço";
    o[300] = "Select an address group.";
    o[301] = "Selecione um grupo de endereços.";
    o[302] = "region";
    o[303] = "Região";
    o[304] = "street-nr";
    o[305] = "Nr. porta";
    o[308] = "This tab contains a table of your addressbook entries.";
    o[309] = "Este guia contém uma tabela com as entradas de endereços.";
    o[316] = "Enter a unique number for the address.";
    o[317] = "Se necessário atribua um Nr. ao registo do endereço.O número "
      + "atribuído não deve ser usado mais de uma vez .";
    o[322] = "Refresh contacts view in the sidebar.";
    o[323] = "Atualizar lista de contatos na barra lateral.";
    o[328] = "Where do you want to save the exported file?";
    o[329] = "Onde deverá ser guardado o arquivo exportado ?";
    o[332] = "edit group";
    o[333] = "editar grupo";
    o[346] = "Enter the person's citizenship.";
    o[347] = "Digite cidadania da pessoa.";
    o[348] = "bank account nr";
    o[349] = "Nr.da conta";
    o[352] = "Enter the person's day of birth.";
    o[353] = "Digite o dia do nascimento da pessoa.";
    o[354] = "Close this window and cancel bulk letter creation.";
    o[355] = "Fechar esta janela e cancelar a criação de emails para envio em "
      + "massa.";
    o[356] = "Import addresses from a CSV table.";
    o[357] = "Importar endereços de uma tabela-CSV.";
    o[358] = "Remove the selected addresses.";
    o[359] = "Eliminar os endereços selecionados.";
    o[362] = "Change status of the selected addresses.";
    o[363] = "Alterar o status dos endereços selecionados.";
    o[378] = "sales tax ID nr";
    o[379] = "nr ID imposto sobre vendas";
    o[382] = "save addresses to";
    o[383] = "Guardar endereços em";
    o[386] = "export address entries";
    o[387] = "exportar entradas de endereços";
    o[388] = "group-ID";
    o[389] = "ID do grupo";
    o[392] = "format";
    o[393] = "formato";
    o[394] = "first name";
    o[395] = "primeiro nome";
    o[402] = "tax ID nr";
    o[403] = "nr identificação fiscal";
    o[404] = "contacting";
    o[405] = "a contactar";
    o[410] = "Create IBAN from account data.";
    o[411] = "Criar IBAN a partir dos dados da conta.";
    o[416] = "Show the selected addresses.";
    o[417] = "Abrir endereços selecionados.";
    o[418] = "details";
    o[419] = "detalhes";
    o[422] = "Select a group for the address.";
    o[423] = "Selecione um grupo, ao qual será atribuido o endereço.";
    o[426] = "add assignment";
    o[427] = "Inserir Atributos";
    o[432] = "Save the address into a vCard file.";
    o[433] = "Guardar o endereço seleconado como arquivo-VCard.";
    o[436] = "actions for the address";
    o[437] = "ações sobre endereço";
    o[444] = "Close this window and create / send the bulk letter.";
    o[445] = "Fechar esta janela e criar / enviar o correio em massa.";
    o[446] = "business";
    o[447] = "Negócio";
    o[448] = "change status";
    o[449] = "mudar status";
    o[452] = "Edit address {0}.";
    o[453] = "Editar endereço  {0}.";
    o[456] = "edit assignment";
    o[457] = "Editar atribuição";
    o[458] = "Manage your addressbooks.";
    o[459] = "Gerir os endereços guardados.";
    o[462] = "district";
    o[463] = "Bairro";
    o[466] = "An address group must be selected!";
    o[467] = "Deve selecionar um grupo de endereços!";
    o[468] = "miscellaneous";
    o[469] = "diversos";
    o[470] = "department";
    o[471] = "departamento";
    o[472] = "Change group of the selected addresses.";
    o[473] = "Atribuir os endereços selecionados a outro grupo.";
    o[474] = "contact entry added";
    o[475] = "Endereço inserido";
    o[476] = "last name";
    o[477] = "apelido";
    o[480] = "Submit assignment.";
    o[481] = "Enviar atribuição.";
    o[482] = "Further actions in the addressbook addon.";
    o[483] = "Outras ações no livro de endereços...";
    o[486] = "additional informations";
    o[487] = "informações adicionais";
    o[496] = "birthplace";
    o[497] = "local de nascimento";
    o[498] = "birthday";
    o[499] = "aniversário";
    o[508] = "bank";
    o[509] = "banco";
    // The key is a semicolon-separated word list and the value is stored as a single string.
    // Nothing here splits either one into parts.
    o[512] = "male;men;mister;mr.;mr";
    o[513] = "masculino,homem, senhor, Sr,Sr";
    o[514] = "Enter the BIC number of the person's bank account.";
    o[515] = "Nr.-BIC da conta.";
    o[522] = "active";
    o[523] = "ativo";
    o[524] = "Do you really want to delete the selected addresses?";
    o[525] = "Quer mesmo excluir os endereços selecionados?";
    o[526] = "import address entries";
    o[527] = "importar entradas de endereços";
    o[528] = "Show actions for the bank account.";
    o[529] = "Ver ações referentes à conta bancária.";
    o[530] = "country";
    o[531] = "país";
    o[538] = "actions";
    o[539] = "ações";
    o[542] = "date of birth";
    o[543] = "Data nascimento";
    o[544] = "Hello Ms {0}";
    o[545] = "Olá Sra {0}";
    o[548] = "save addresses to harddisk";
    o[549] = "exportar endereço para o disco";
    o[550] = "Show details about the address group.";
    o[551] = "Abre uma janela para editar o grupo de endereços.";
    o[554] = "tax nr";
    o[555] = "nr fiscal";
    o[556] = "search result";
    o[557] = "Resultado da pesquisa";
    o[564] = "recipients";
    o[565] = "destinatários";
    o[566] = "Enter a short description about the address group.";
    o[567] = "Insira breve descrição sobre o grupo de endereço.";
    o[570] = "save addresses";
    o[571] = "salvar endereços";
    o[572] = "Dear Sir or Madam";
    o[573] = "Minhas Senhoras e senhores";
    o[574] = "import from vCard";
    o[575] = "importar de arquivo vCard";
    o[590] = "Enter the IBAN number of the person's bank account.";
    o[591] = "Nr-IBAN da conta.";
    o[598] = "select address group";
    o[599] = "escolher grupo de endereços";
    o[602] = "group";
    o[603] = "grupo";
    o[610] = "Please select a group, that you want to assign to the selected "
      + "addresses.";
    o[611] = "Selecione um grupo, que pretende atribuir aos endereços "
      + "selecionados.";
    o[612] = "Please select a CSV file for import.";
    o[613] = "Selecione o arquivo-CSV a importar.";
    o[622] = "show address view";
    o[623] = "mostrar listagem de endereços";
    o[628] = "Close assignment.";
    o[629] = "Fechar atribuição.";
    o[634] = "Add a new group.";
    o[635] = "Adicionar novo grupo.";
    o[638] = "vCard files";
    o[639] = "arquivos vCard";
    o[640] = "change group";
    o[641] = "alterar grupo";
    o[644] = "Looking up addresses.";
    o[645] = "A procurar endereços.";
    o[658] = "Enter the person's place of birth.";
    o[659] = "Digite o local de nascimento da pessoa.";
    o[664] = "print notes";
    o[665] = "imprimir notas";
    o[678] = "fax";
    o[679] = "Fax";
    o[680] = "street (addition)";
    o[681] = "rua (suplemento)";
    o[682] = "edit address groups";
    o[683] = "editar grupo de endereços";
    o[690] = "Hello";
    o[691] = "Olá";
    o[694] = "Add a recipient to the bulk letter.";
    o[695] = "Adicione um destinatário para envios em massa.";
    o[696] = "into file: {0}";
    o[697] = "no arquivo: {0}";
    o[702] = "company (addition)";
    o[703] = "empresa (adição)";
    o[704] = "general settings";
    o[705] = "configurações gerais";
    o[706] = "ID's & numbers";
    o[707] = "IDs e Números";
    o[710] = "add address";
    o[711] = "adicionar endereço";
    o[718] = "driving license";
    o[719] = "licença de condução";
    o[722] = "identification";
    o[723] = "identificação";
    o[726] = "The address nr {0} is already in use!";
    o[727] = "O endereço nr {0} já está em uso!";
    o[730] = "Close this window without saving modifications.";
    o[731] = "Fechar janela sem salvar alterações.";
    o[734] = "Select an address.";
    o[735] = "Selecionar uma morada.";
    o[736] = "type of bulk letter";
    o[737] = "tipo de envio em massa";
    o[740] = "use addon";
    o[741] = "usar addon";
    o[742] = "Excel table";
    o[743] = "Tabela Excel";
    o[744] = "passport";
    o[745] = "passaporte";
    o[746] = "Enable this option, if you are allowed to contact this person.";
    o[747] = "Ative esta opção, se tem permissão para contactar esta pessoa.";
    o[754] = "Do you really want to remove address {0}?";
    o[755] = "Deseja mesmo remover o endereço {0}?";
    o[756] = "Enter the person's tax identification number.";
    o[757] = "Nr. de identificação fiscal da pessoa.";
    o[774] = "letter address";
    o[775] = "Tratar por";
    o[778] = "edit address group";
    o[779] = "editar grupo de endereços";
    o[780] = "Filter table by firstname / lastname.";
    o[781] = "Pesquisar endereços por nome/sobre-nome.";
    o[782] = "select address";
    o[783] = "selecione o endereço";
    o[784] = "Enter the person's sales tax identification number.";
    o[785] = "Nr. de identificação fiscal da pessoa.";
    o[786] = "notes";
    o[787] = "Notas";
    o[798] = "cancel";
    o[799] = "Cancelar";
    o[802] = "Enter the person's economy identification number.";
    o[803] = "Nr. identificação comercial da pessoa.";
    o[804] = "create bulk letter";
    o[805] = "criar correio em massa";
    o[808] = "submit";
    o[809] = "validar";
    o[814] = "Saving address at line {0}.";
    o[815] = "A salvar endereço na linha {0}.";
    o[822] = "contact";
    o[823] = "Contacto";
    o[824] = "Import addresses from a vCard file.";
    o[825] = "Importar endereços de um arquivo vCard.";
    o[834] = "general";
    o[835] = "geral";
    o[840] = "Dear Mr {0}";
    o[841] = "Prezado Sr. {0}";
    o[842] = "Start the wizard to create a new bulk letter.";
    o[843] = "Inicie o assistente para criar uma nova carta p/ envio em massa.";
    o[848] = "save as vCard file";
    o[849] = "Guardar como VCard";
    o[856] = "Show addresses of all groups.";
    o[857] = "Mostrar endereços de todos os grupos.";
    o[858] = "An address must be selected!";
    o[859] = "Tem que escolher um endereço !";
    o[860] = "refresh";
    o[861] = "atualizar";
    o[862] = "import from CSV";
    o[863] = "importar de CSV";
    o[864] = "character-set";
    o[865] = "conjunto de caracteres";
    o[872] = "add";
    o[873] = "adicionar";
    o[874] = "website";
    o[875] = "página web";
    o[876] = "Can't read bank account from IBAN!";
    o[877] = "Impossível criar conta só com o IBAN!";
    o[880] = "Select the languages, that are spoken by the person.";
    o[881] = "Selecionar idiomas falados pela pessoa.";
    o[882] = "new";
    o[883] = "novo";
    o[888] = "search by group";
    o[889] = "pesquisar por grupo";
    o[896] = "The provided informations are incomplete!";
    o[897] = "Os seus dados inseridos estão incompletos!";
    o[898] = "new address";
    o[899] = "nova morada";
    o[900] = "longitude";
    o[901] = "longitude";
    o[902] = "economy ID nr";
    o[903] = "nr ID economia";
    o[906] = "No valid bank account was provided!";
    o[907] = "Os dados bancários inseridos são inválidos!";
    o[910] = "Enter the institute number of the person's bank account.";
    o[911] = "Nr-NIB da istituição de crédito.";
    o[912] = "change group of address entries";
    o[913] = "alterar grupo de entradas de endereços";
    o[916] = "place";
    o[917] = "Localidade";
    o[922] = "Show address view in the sidebar.";
    o[923] = "Mostrar listagem de endereços na barra lateral.";
    o[928] = "Enter the number of the person's bank account.";
    o[929] = "Nr. da conta pessoal.";
    o[930] = "The bank account is not valid for the selected country!";
    o[931] = "A conta bancária não é válida para o país selecionado!";
    o[934] = "ID-card type";
    o[935] = "tipo de identificação";
    o[938] = "gender";
    o[939] = "sexo";
    o[944] = "bulk letter wizard";
    o[945] = "assistente de envios em massa";
    o[948] = "bank account";
    o[949] = "conta bancária";
    o[954] = "title";
    o[955] = "título";
    o[958] = "Filter table by address group.";
    o[959] = "Pesquisar endereços por nome de grupo.";
    o[960] = "contact languages";
    o[961] = "Idiomas de contacto";
    o[964] = "The addresses were successfully exported.";
    o[965] = "Os endereços foram exportados com sucesso.";
    o[966] = "Enter the institute name of the person's bank account.";
    o[967] = "Nome da inst. de crédito.";
    o[970] = "Select a status for the address.";
    o[971] = "Selecione o estatuto desta entrada de endereço.";
    o[974] = "legal form";
    o[975] = "forma jurídica";
    o[990] = "vCard file";
    o[991] = "arquivo vCard";
    o[992] = "show addresses";
    o[993] = "mostrar endereços";
    o[996] = "identification card";
    o[997] = "cartão de identificação";
    o[998] = "personal";
    o[999] = "pessoal";
    o[1000] = "Export addresses into a CSV table.";
    o[1001] = "Exportação de endereços em formato-CSV.";
    o[1002] = "IBAN";
    o[1003] = "IBAN";
    o[1008] = "Import addresses from an external file.";
    o[1009] = "Importar endereços de uma fonte externa.";
    o[1010] = "bank institute";
    o[1011] = "Instit.bancária";
    o[1012] = "account owner";
    o[1013] = "titular da conta";
    o[1014] = "Enter the issuing authority of the person's ID card.";
    o[1015] = "Digite a entidade emissora do cartão de identificação da "
      + "pessoa.";
    o[1016] = "description";
    o[1017] = "descrição";
    o[1020] = "search by status";
    o[1021] = "busca por status";
    o[1022] = "Management of contacts within an addressbook.";
    o[1023] = "Gerir contactos num livro de endereços com base nas normas "
      + "abertas Estate XML.";
    o[1036] = "latitude";
    o[1037] = "latitude";
    o[1046] = "add group";
    o[1047] = "adicionar grupo";
    o[1050] = "Save addressbook entries to harddisk.";
    o[1051] = "Exportar endereço.";
    o[1052] = "BIC";
    o[1053] = "BIC";
    o[1058] = "Updating selection.";
    o[1059] = "A atualizar caixa de seleção.";
    // Like the word-list pair above, the whole translated text is one value, and lookup returns it
    // unchanged.
    o[1062] = "female;women;miss;madam;ms.;ms";
    o[1063] = "mulher, feminino, Sra; menina;. dama";
    o[1064] = "ID-card issuer";
    o[1065] = "ent. emissora do cartão";
    o[1066] = "addressbook";
    o[1067] = "agenda";
    o[1068] = "bank account IBAN";
    o[1069] = "IBAN";
    o[1074] = "import addresses";
    o[1075] = "importar endereços";
    o[1078] = "Enter the type of the person's ID card.";
    o[1079] = "Digite o tipo de cartão de identificação da pessoa.";
    o[1080] = "position";
    o[1081] = "posição";
    o[1082] = "institute";
    o[1083] = "instituto";
    o[1086] = "show address";
    o[1087] = "mostrar morada";
    o[1092] = "inactive";
    o[1093] = "Inativo";
    o[1094] = "No valid IBAN was provided!";
    o[1095] = "Sem IBAN válido!";
    o[1104] = "ID";
    o[1105] = "ID";
    o[1106] = "Hello Family {0}";
    o[1107] = "Olá Família {0}";
    o[1108] = "languages";
    o[1109] = "Idiomas";
    o[1116] = "street";
    o[1117] = "Rua";
    o[1118] = "nr";
    o[1119] = "nr.";
    o[1120] = "addition";
    o[1121] = "acréscimo";
    o[1122] = "Select a descriptive name for the address group.";
    o[1123] = "Escolha um nome descritivo para o grupo de endereços.";
    o[1128] = "middle name";
    o[1129] = "sobrenome";
    o[1132] = "company";
    o[1133] = "empresa";
    o[1134] = "Remove the selected address group.";
    o[1135] = "Remover o grupo de endereços selecionado.";
    o[1136] = "Export addresses into a Excel table.";
    o[1137] = "Exportar endereços em formato-Excel.";
    o[1138] = "Agreement for contacting is available.";
    o[1139] = "Existe acordo para entrar em contato.";
    o[1142] = "contact entry modified";
    o[1143] = "Morada editada";
    o[1150] = "Access denied!";
    o[1151] = "Acesso negado!";
    o[1164] = "Close this window and save modifications.";
    o[1165] = "Fechar esta janela e salvar modificações.";
    o[1178] = "ID-card nr";
    o[1179] = "Nr. Cartão de cidadão";
    // Publishing the array only after every slot is filled means lookup never sees a partly built
    // table once class initialization completes.
    table = o;
  }
  /**
   * Returns a new array on every call, so callers may modify it freely. It holds the English
   * plural msgid for the one array-valued entry, letting a caller work with the plural text
   * alongside the singular key.
   */
  public static final String[] get_msgid_plural_table() {
    return new String[] {
      "{0} entries",
    };
  }
  // open addressing with double hashing over key/value pairs
  public java.lang.Object lookup(final java.lang.String key) {
    // Clearing the sign bit keeps the modulo results non-negative even for negative hash codes.
    // For example, -5 becomes 2147483643, and Integer.MIN_VALUE becomes 0.
    int hash_val = key.hashCode() & 0x7fffffff;
    // The bucket number 0..592 is doubled to address the key slot of that pair. A hash of 1000
    // gives 1000 % 593 = 407, so the first probe is index 814.
    int idx = (hash_val % 593) << 1;
    {
      // The first probe is done outside the loop so that the step size is only computed when this
      // bucket holds some other key.
      java.lang.Object found = table[idx];
      if (found == null)
        return null;
      // equals compares the stored key with the requested one, and on a match the value in the
      // adjacent odd slot is returned.
      if (key.equals(found)) return table[idx + 1];
    }
    // The step, counted in buckets, is 1..591 and is never zero, then doubled to stay on key
    // slots. Because 593 is prime, any such step visits every bucket before repeating. For a hash
    // of 1000 the step is (409 + 1) * 2 = 820.
    int incr = ((hash_val % 591) + 1) << 1;
    for (;;) {
      idx += incr;
      // One subtraction is enough, because idx is below 1186 and the step is at most 1182.
      // Continuing the example, 814 + 820 = 1634 wraps to 448.
      if (idx >= 1186)
        idx -= 1186;
      java.lang.Object found = table[idx];
      // An empty bucket on the probe path means the key was never inserted, since insertion would
      // have used this slot. Null is then returned.
      if (found == null)
        return null;
      if (key.equals(found)) return table[idx + 1];
    }
  }
  /**
   * Nothing here throws for an unknown key. It returns null, and ResourceBundle.getObject then
   * tries the parent bundle and throws MissingResourceException only if no bundle in the chain has
   * the key.
   */
  public java.lang.Object handleGetObject(final java.lang.String key) throws java.util.MissingResourceException {
    java.lang.Object found = lookup(key);
    // A plural entry is collapsed to its first, singular form. For the "{0} entry" key this yields
    // "{0} entrada", so callers needing the plural must use lookup together with pluralEval.
    if (found instanceof java.lang.String[])
      found = ((java.lang.String[])found)[0];
    return found;
  }
  /**
   * Only keys stored in this table are listed. Keys reachable through the parent bundle are not
   * added here, and enumeration follows array position rather than insertion order.
   */
  public java.util.Enumeration getKeys() {
    return new java.util.Enumeration() {
      // Always points at the next key slot to return, or at 1186 once exhausted. Both the
      // initializer and nextElement keep it on an even, non-null slot.
      private int idx = 0;
      {
        // Skips leading empty buckets so that hasMoreElements is correct before the first
        // nextElement call.
        while (idx < 1186
               && table[idx] == null)
          idx += 2;
      }
      public boolean hasMoreElements() {
        // Because idx is only ever left on an occupied slot or at the end, reaching 1186 is the
        // sole end condition.
        return (idx < 1186);
      }
      public java.lang.Object nextElement() {
        // The key is read before advancing, and the do-while then moves at least one bucket and
        // skips any run of empty ones. After the last stored pair at 1178 it runs off to 1186.
        java.lang.Object key = table[idx];
        do idx += 2; while (idx < 1186 && table[idx] == null);
        return key;
      }
    };
  }
  /**
   * Implements the catalog's plural rule, in which n equal to 1 selects form 0 and every other n,
   * including 0 and negatives, selects form 1. With n = 3 the result is 1, which picks "{0}
   * entradas" from the plural array.
   */
  public static long pluralEval(final long n) {
    return (n != 1 ? 1 : 0);
  }
  /**
   * Returns the parent field inherited from ResourceBundle, which is assigned by setParent when
   * the bundle is chained. It stays null until then.
   */
  public java.util.ResourceBundle getParent() {
    return parent;
  }
}
