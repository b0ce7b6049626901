/*
 * Maps English message texts to Portuguese translations for the calendar tool through the standard
 * ResourceBundle interface. The static initializer fills one flat array in which each even slot
 * holds an English key and the next odd slot holds its translation. Each pair sits at the position
 * that the hash probe in lookup would reach for that key. handleGetObject and getKeys both read
 * that shared array through lookup or a linear scan. pluralEval picks which form of a plural entry
 * applies to a count.
 */
package com.jallalio.openestate.tool.calendar.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getObject calls handleGetObject here first; a null result makes it fall back to
 * the parent bundle, and it throws MissingResourceException when no bundle in the chain has the
 * key.
 */
public class Messages_pt extends ResourceBundle
{

	/**
	 * Holds 373 key/value pairs: keys at even indices, values at the following odd index, and null
	 * pairs for empty slots. Slot positions are fixed by the hash of each key, so entries cannot
	 * be moved or added at arbitrary positions without breaking lookup.
	 */
	private static final java.lang.Object[] table;
	static
	{
		// The length 746 must equal twice the modulus 373 used in lookup and the bound used in
		// lookup and getKeys; changing one without the others makes probes land on the wrong
		// slots.
		java.lang.Object[] o = new java.lang.Object[746];
		// The empty-string key occupies slot 0 and maps to the catalog header, which includes the
		// charset and the plural-forms rule that pluralEval implements.
		o[0] = "";
		o[1] =
			"Report-Msgid-Bugs-To: \nPO-Revision-Date: 2018-11-15 15:27+0000\nLast-Translator: Maria Exemplo <maria.exemplo@mail.example>\nLanguage-Team: Portuguese <https://translations.example/projects/app/calendar/pt/>\nLanguage: pt\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 3.2.2\n";
		// Some translations equal their keys, but they still need entries so that lookup finds
		// them here and does not fall back to the parent bundle.
		o[10] = "URL";
		o[11] = "URL";
		o[12] = "local";
		o[13] = "local";
		o[14] = "Select the day of the calendar entry.";
		o[15] = "Selecione o dia de registo no calendário.";
		o[16] = "notes";
		o[17] = "Notas";
		o[20] = "day";
		o[21] = "dia";
		o[22] = "begin";
		o[23] = "início";
		o[26] = "Add a new event to the calendar.";
		o[27] = "Adicionar novo evento ao calendário.";
		o[28] = "Enter the ending time of the calendar entry.";
		o[29] = "Selecione a hora de término do registo no calendário.";
		o[32] = "calendar entry";
		o[33] = "Entrada do calendário";
		o[36] = "today";
		o[37] = "hoje";
		o[38] = "Add a new entry to the calendar.";
		o[39] = "Adicionar uma nova entrada ao calendário.";
		o[42] = "Enter the beginning of your working time.";
		o[43] = "Inserir neste campo quando iniciou o seu trabalho.";
		o[46] = "actions";
		o[47] = "ações";
		o[48] = "edit assignment";
		o[49] = "Editar atribuição";
		o[50] = "show calendar view";
		o[51] = "abrir modo de exibição do calendário";
		o[52] = "edit calendar entries";
		o[53] = "editar entradas no calendário";
		o[56] = "medium priority";
		o[57] = "prioridade média";
		o[60] =
			"The calendar views are narrowed down to your time of work.";
		o[61] =
			"As apresentações do calendário são reduzidas a seu tempo de trabalho.";
		o[62] = "Enter the ending of your working time.";
		o[63] = "Indicar quando terminou o seu trabalho.";
		o[64] = "type";
		o[65] = "Tipo";
		o[76] = "internal calendar";
		o[77] = "Calendário interno";
		o[80] = "use addon";
		o[81] = "usar addon";
		o[82] = "business";
		o[83] = "Negócio";
		o[84] = "new calendar entry";
		o[85] = "nova entrada no calendário";
		o[86] = "place";
		o[87] = "Localidade";
		o[88] = "new";
		o[89] = "novo";
		o[92] = "virtual calendars";
		o[93] = "calendários virtuais";
		o[96] = "Show entries of all calendars.";
		o[97] = "Mostrar todos os registos dos calendários.";
		o[104] = "search by status";
		o[105] = "busca por status";
		o[106] = "at {0}";
		o[107] = "em {0}";
		o[112] = "undefined";
		o[113] = "por definir";
		o[116] = "general";
		o[117] = "geral";
		o[118] = "Enter the beginning time of the calendar entry.";
		o[119] = "Selecione a hora de inicio do registo no calendário.";
		o[120] = "view entry";
		o[121] = "ver entrada";
		o[122] = "Synchronising calendar.";
		o[123] = "A sincronizar calendários.";
		o[124] = "Remove the selected calendar entries.";
		o[125] = "Eliminar a entrada do calendário selecionada.";
		o[126] = "calendar entry added";
		o[127] = "Edição concluida";
		o[128] = "Remove calendar entry.";
		o[129] = "Eliminar entrada no calendário.";
		o[136] = "add event";
		o[137] = "adicionar evento";
		o[138] = "monthly view";
		o[139] = "Ver por mês";
		o[144] = "miscellaneous";
		o[145] = "diversos";
		o[148] = "notes about the calendar entry";
		o[149] = "notas sobre as entradas do calendário";
		o[152] = "Refresh calendar view in the sidebar.";
		o[153] =
			"Atualizar a visualização do calendário na barra lateral.";
		o[154] = "Enter the latitude of the location.";
		o[155] = "Insira aqui a Latitude do local.";
		o[156] = "event on a single day";
		o[157] = "eventos dum único dia";
		o[160] =
			"Please select, if the calendar URL is protected with a password.";
		o[161] =
			"A URL-calendário está protegida por senha.";
		o[168] = "add entry";
		o[169] = "adicionar entrada";
		o[174] =
			"Enter the password, that is required to access the iCal URL.";
		o[175] =
			"Inserir senha para acessar à URL-calendário.";
		o[178] = "Remove the selected calendar entry.";
		o[179] = "Remover a entrada selecionada do calendário.";
		o[180] = "Validate the entered iCal URL.";
		o[181] = "Testar URL-iCal inserido.";
		o[186] = "ID";
		o[187] = "ID";
		o[190] = "Enter the progress of the task.";
		o[191] = "Inserir o progresso do evento.";
		o[194] = "from external iCal URL";
		o[195] = "da URL externa iCal";
		o[196] = "add task";
		o[197] = "adicionar tarefa";
		o[198] = "week";
		o[199] = "Semana";
		o[200] = "priority";
		o[201] = "Prioridade";
		o[212] = "longitude";
		o[213] = "longitude";
		o[218] = "import calendar entries";
		o[219] = "importar entradas do calendário";
		o[224] = "no authentication";
		o[225] = "sem autenticação";
		o[230] = "cancel";
		o[231] = "Cancelar";
		o[232] = "edit calendar groups";
		o[233] = "editar grupos de calendário";
		o[236] = "Access denied!";
		o[237] = "Acesso negado!";
		o[244] = "Show previous page in the calendar view.";
		o[245] =
			"Mostrar a página anterior na exibição de calendário.";
		o[250] = "details about the task";
		o[251] = "detalhes da tarefa";
		o[256] = "remove calendar groups";
		o[257] = "remover grupos de calendário";
		o[262] =
			"Create a new entry in the calendar addon.";
		o[263] =
			"Registar nova entrada no Addon-calendário.";
		o[266] = "show entry";
		o[267] = "Ver entrada";
		o[270] = "new task";
		o[271] = "Nova tarefa";
		o[272] = "final";
		o[273] = "terminado";
		o[276] = "file";
		o[277] = "Arquivo";
		o[278] = "Add a new calendar.";
		o[279] = "Adicionar um calendário novo.";
		o[280] =
			"Select a priority for the calendar entry.";
		o[281] =
			"Selecione uma prioridade para a entrada do calendário.";
		o[286] = "daily view";
		o[287] = "visão diária";
		o[288] = "select";
		o[289] = "Selecionar";
		o[292] = "remove calendar";
		o[293] = "eliminar calendário";
		o[294] =
			"Enter your notes about the location of the calendar entry.";
		o[295] =
			"Insira aqui a descrição do local.";
		o[298] = "in process";
		o[299] = "tarefa em processo";
		o[302] =
			"The calendar is synchronized with an external iCal-URL.";
		o[303] =
			"O calendário será sincronizado com um URL-iCal externo.";
		o[306] = "new event";
		o[307] = "Novo evento";
		o[308] = "Select an iCal file from your harddisk.";
		o[309] = "Selecionar um arquivo.iCal.";
		o[312] = "Process file:";
		o[313] = "A processar arquivo:";
		o[316] = "location of the task";
		o[317] = "local da tarefa";
		o[320] = "Can't refresh calendar view.";
		o[321] =
			"Não é possível atualizar a visualização de calendário.";
		o[324] = "No calendars were synchronised.";
		o[325] =
			"Não foram importadas nenhumas fontes de calendarios externas.";
		o[328] = "Show calendar in week view.";
		o[329] =
			"Mostrar calendário na visualização da semana.";
		o[332] = "address";
		o[333] = "Morada";
		o[336] = "password";
		o[337] = "palavra passe";
		o[338] = "new entry";
		o[339] = "nova entrada";
		o[340] =
			"Show current day in the calendar view.";
		o[341] =
			"Mostrar o dia de hoje no calendário.";
		o[344] =
			"Do you really want to delete the selected calendar entries?";
		o[345] =
			"Quer mesmo eliminar esta entrada ?";
		o[350] = "tabular view";
		o[351] = "vista tabular";
		o[354] = "latitude";
		o[355] = "latitude";
		o[356] =
			"Select a descriptive name for the calendar.";
		o[357] =
			"Escolha um nome para o calendário.";
		o[360] =
			"Enter a title for the calendar entry.";
		o[361] =
			"Insira a aqui o título da entrada no calendário.";
		o[362] = "draft";
		o[363] = "rascunho";
		o[364] =
			"actions for the calendar entry";
		o[365] =
			"ações das entradas no calendário";
		o[366] =
			"Other addons may provide additional calendars.";
		o[367] =
			"Outros addons podem fornecer calendários adicionais.";
		o[368] = "synchronisation";
		o[369] = "sincronização";
		o[374] =
			"Show calendar view in the sidebar.";
		o[375] =
			"Mostrar visualização do calendário na barra lateral.";
		o[376] = "Create a new calendar entry.";
		o[377] =
			"Inserir nova entrada no calendário.";
		o[378] = "options for the event";
		o[379] = "opções do evento";
		o[380] = "Enter the longitude of the location.";
		o[381] = "Insira aqui a Longitude do evento.";
		o[386] = "task";
		o[387] = "tarefa";
		o[394] = "Edit calendar entry {0}.";
		o[395] = "Editar entrada do calendário {0}.";
		o[396] = "from external iCal file";
		o[397] = "do arquivo externo iCal";
		o[398] = "Show calendar in day view.";
		o[399] =
			"Mostrar calendário na visualização do dia.";
		o[402] = "search by type";
		o[403] = "busca por tipo";
		o[408] = "details about the event";
		o[409] = "detalhes do evento";
		o[422] =
			"Do you really want to remove calendar entry {0}?";
		o[423] =
			"Quer mesmo eliminar a entrada {0}?";
		o[424] = "show entries";
		o[425] = "Ver entradas";
		o[426] = "authentication";
		o[427] = "autentificação";
		o[428] = "change group of calendar entries";
		o[429] =
			"editar grupo de entradas do calendário";
		o[430] = "event in a timeframe";
		o[431] =
			"evento num período de tempo";
		o[432] = "calendar";
		o[433] = "calendário";
		o[438] = "Further actions in the calendar addon.";
		o[439] = "Outras ações no Addon-kalendário...";
		o[442] = "Add a new task to the calendar.";
		o[443] = "Adicionar uma nova tarefa ao calendário.";
		o[450] = "group";
		o[451] = "grupo";
		o[452] =
			"Show calendar in month view.";
		o[453] =
			"Mostrar calendário na visualização do mês.";
		o[454] =
			"Synchronise external calendars with the database.";
		o[455] =
			"Sincronizar fontes externas do calendário com base de dados do projeto.";
		o[456] = "all calendars";
		o[457] = "todos os calendários";
		o[460] = "user";
		o[461] = "usuário";
		o[468] = "end";
		o[469] = "fim";
		o[470] =
			"Show the calendar entries.";
		o[471] =
			"Mostrar as entradas do calendário.";
		o[472] =
			"Show calendar in tabular view.";
		o[473] =
			"Mostrar calendário na visualização tabular.";
		o[480] = "Process URL:";
		o[481] = "A processar URL:";
		o[486] = "submit";
		o[487] = "validar";
		o[498] = "options for the task";
		o[499] = "opções da tarefa";
		o[504] =
			"{0} calendar was synchronised.";
		// A plural entry stores a String array instead of a single string: index 0 is the singular
		// and index 1 the plural, matching the index returned by pluralEval.
		o[505] =
			new java.lang.String[]
				{
					"foi sincronizado {0} calendário.",
					"foram sincronizados {0} calendários." };
		o[508] =
			"The provided information is incomplete!";
		o[509] =
			"Os dados inseridos estão incompletos!";
		o[510] = "Merging calendars.";
		o[511] = "Juntar calendários.";
		o[512] = "HTTP-Basic";
		o[513] = "HTTP-Basic";
		o[514] =
			"Enter an URL that points to an external iCal calendar.";
		o[515] =
			"Insira aqui um URL, que encaminha para um arquivo-calendário em formato iCal.";
		o[516] = "calendar entry modified";
		o[517] = "Registo editado";
		o[520] = "The connection test failed!";
		o[521] = "O teste de coneção falhou!";
		o[524] =
			"Enter the username, that is required to access the iCal URL.";
		o[525] =
			"Insira um nome de utilizador para aceder a URL do calendário.";
		o[528] = "private";
		o[529] = "Particular";
		o[540] = "remove entry";
		o[541] = "eliminar entrada";
		o[542] = "completed";
		o[543] = "Tarefa concluída";
		o[546] =
			"Enter a short description about the calendar.";
		o[547] =
			"Insira uma descrição curta deste calendário.";
		o[548] = "location";
		o[549] = "local";
		o[560] = "refresh";
		o[561] = "atualizar";
		o[572] = "tentative";
		o[573] = "Data não confirmada";
		o[576] =
			"Manage events and tasks in your calendars.";
		o[577] = "Gestão dos dados dos calendários.";
		o[580] = "Close assignment.";
		o[581] = "Fechar atribuição.";
		o[590] =
			"Show next page in the calendar view.";
		o[591] =
			"Mostrar a próxima página na exibição de calendário.";
		o[596] =
			"Select a status for the calendar entry.";
		o[597] =
			"Selecione um status para a entrada do calendário.";
		o[598] =
			"These virtual calendars can be enabled when needed.";
		o[599] =
			"Esses calendários virtuais podem ser ativados sempre que necessário.";
		o[602] = "cancelled";
		o[603] = "Cancelado";
		o[604] =
			"Loading calendar entry {0}.";
		o[605] =
			"A carregar a entrada do calendário {0}.";
		o[610] =
			"Show details about the calendar.";
		o[611] =
			"Abre uma janela para editar o calendário-iCal.";
		o[612] =
			"Select a group for this calendar entry.";
		o[613] =
			"Por favor, atribuir uma fonte-calendário a essa entrada.";
		o[616] = "The connection test was successful!";
		o[617] =
			"Teste de coneção ao servidor bem sucedido!";
		o[618] = "high priority";
		o[619] = "prioridade alta";
		o[624] = "select calendar";
		o[625] = "escolher calendário";
		o[626] = "weekly view";
		o[627] = "visão semanal";
		o[632] = "test";
		o[633] = "testar";
		o[634] =
			"Show details about the calendar entry.";
		o[635] =
			"Mostrar detalhes sobre a entrada no calendário.";
		o[636] = "month";
		o[637] = "mês";
		o[640] = "event";
		o[641] = "evento";
		o[642] = "needs action";
		o[643] = "Tarefa aguarda ação";
		o[646] =
			"Close this window and save modifications.";
		o[647] =
			"Fechar esta janela e salvar modificações.";
		o[652] = "location of the event";
		o[653] = "local do evento";
		o[654] = "remove calendar entries";
		o[655] = "remover entradas do calendário";
		o[658] = "low priority";
		o[659] = "Baixa prioridade";
		o[660] = "status";
		o[661] = "estado";
		o[668] = "complete day";
		o[669] = "dia completo";
		o[670] = "edit calendar";
		o[671] = "editar Calendário";
		o[672] =
			"Show calendar entries in full-time or in the specified work period.";
		o[673] =
			"Mudar a vista do calendário entre o tempo de trabalho eo dia completo.";
		o[674] =
			"The calendar is synchronized with an external iCal file.";
		o[675] =
			"O calendário será sincronizado com um arquivo-iCal externo.";
		o[676] =
			"Remove the selected calendar.";
		o[677] =
			"Eliminar o calendário selecionado.";
		o[680] = "add assignment";
		o[681] = "Inserir Atributos";
		o[686] = "title";
		o[687] = "título";
		o[688] =
			"The calendar is stored internally into the database.";
		o[689] =
			"O calendário é criado internamente.";
		o[696] = "source";
		o[697] = "fonte";
		o[698] = "task in a timeframe";
		o[699] =
			"tarefa num período de tempo";
		o[704] = "time of work";
		o[705] = "tempo de trabalho";
		o[706] = "task on a single day";
		o[707] = "evento de um só dia";
		o[712] = "description";
		o[713] = "descrição";
		o[716] = "until";
		o[717] = "até";
		o[720] =
			"Management of tasks & events based on the iCal specifications.";
		o[721] = "Gerindo tarefas & eventos baseados no padrão-iCal.";
		o[726] = "Select a file in iCal format.";
		o[727] = "Selecone um arquivo do calendário com o formato-iCal.";
		o[730] = "progress";
		o[731] = "progresso";
		o[732] = "add calendar";
		o[733] = "adicionar calendário";
		o[734] = "Do you really want to remove calendar {0}?";
		o[735] =
			"Quer mesmo eliminar o calendário {0} ?";
		o[738] = "Open the selected entries.";
		o[739] = "Abrir as entradas selecionadas.";
		o[740] = "confirmed";
		o[741] = "confirmado";
		o[742] =
			"Close this window without saving modifications.";
		o[743] =
			"Fechar janela sem salvar alterações.";
		o[744] = "Submit assignment.";
		o[745] = "Enviar atribuição.";
		// Published only after every slot is filled; the static initializer runs once per class
		// load, so all methods see the complete array.
		table = o;
	}

	/**
	 * Returns a fresh array on each call holding the English plural text that belongs to the
	 * plural entry; lookup never reads it, because lookup only uses the singular key.
	 */
	public static final String[] get_msgid_plural_table()
	{
		return new String[] { "{0} calendars were synchronised." };
	}

	// open-addressing hash table of key/value pairs, probed with double hashing
	public java.lang.Object lookup(java.lang.String id)
	{
		// Masking off the sign bit keeps the hash non-negative, so the remainders below are valid
		// indices; for example, Integer.MIN_VALUE becomes 0.
		int hashcode = id.hashCode() & 0x7FFFFFFF;
		// The home slot is the hash modulo the slot count 373, doubled to reach the key position;
		// a hash of 1000 gives 1000 % 373 = 254, so probing starts at index 508.
		int idx = (hashcode % 373) << 1;
		java.lang.Object found = table[idx];
		// A null key slot means the key was never stored, since insertion would have filled the
		// first empty slot on this same probe path.
		if (found == null)
			return null;
		// Matching the key returns the neighbouring odd slot, which holds either a String or a
		// String array for plural entries.
		if (id.equals(found))
			return table[idx + 1];
		// The step lies between 1 and 371 slots, never 0, and 373 is prime, so the probe sequence
		// visits every slot before repeating. With a hash of 1000 the step is (1000 % 371 + 1) * 2
		// = 518, so the next index is 508 + 518 = 1026, which wraps to 280.
		int incr = ((hashcode % 371) + 1) << 1;
		for (;;)
		{
			idx += incr;
			// Index is at most 744 and the step at most 742, so a single subtraction always brings
			// the index back into range.
			if (idx >= 746)
				idx -= 746;
			found = table[idx];
			// The loop ends because the table has empty slots (index 2, for instance, is never
			// assigned) and the full-cycle probing described above must reach one of them for any
			// key that is absent.
			if (found == null)
				return null;
			if (id.equals(found))
				return table[idx + 1];
		}
	}

	@Override
	public java.lang.Object handleGetObject(java.lang.String id)
		throws MissingResourceException
	{
		// Returns null for unknown keys, which lets ResourceBundle continue with the parent
		// bundle.
		java.lang.Object value = lookup(id);
		// For plural entries only the singular form is returned here; callers that need the
		// count-dependent form must pair lookup with pluralEval.
		if (value instanceof String[])
			value = ((String[]) value)[0];
		return value;
	}

	@Override
	public Enumeration getKeys()
	{
		// Walks the array in key order by slot position, not in insertion or alphabetical order,
		// and yields only this bundle's own keys.
		return new Enumeration()
		{
			// idx always points at a non-null key slot or equals 746 once all keys are used up.
			private int idx = 0;
			{
				// The instance initializer skips leading empty slots so that hasMoreElements is
				// accurate before the first call to nextElement; here slot 0 holds the empty key,
				// so it stops immediately.
				while (idx < 746 && table[idx] == null)
					idx += 2;
			}

			@Override
			public boolean hasMoreElements()
			{
				// Reaching 746 means no further non-null key slot exists.
				return idx < 746;
			}

			@Override
			public java.lang.Object nextElement()
			{
				// Reads the current key first, then advances past any following empty slots so the
				// next call finds a key or the end.
				java.lang.Object key = table[idx];
				// Steps by 2 to stay on key positions and never return a translation as a key.
				do
					idx += 2;
				while (idx < 746 && table[idx] == null);
				return key;
			}
		};
	}

	/**
	 * Exposes the protected parent field from ResourceBundle, which holds the fallback bundle set
	 * when the bundle chain is built, or null if none was set.
	 */
	public ResourceBundle getParent()
	{
		return parent;
	}

	/**
	 * Implements the header rule n != 1: a count of 1 gives index 0, the singular, and 0, 2 or 3
	 * give index 1, the plural, so for the synchronisation message a count of 3 selects the second
	 * string of that array.
	 */
	public static long pluralEval(long n)
	{
		return n != 1 ? 1 : 0;
	}
}
