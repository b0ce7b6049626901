/*
 * Supplies Portuguese text for the calendar tool as a ResourceBundle backed by one fixed array. A
 * static initializer fills a 782-slot array with English message keys in even slots and their
 * translations in the odd slot right after each key. The keys sit at positions the double-hashing
 * probe in lookup will reach. handleGetObject, which ResourceBundle's getObject and getString
 * call, goes through lookup and reduces a plural entry to its singular form, while getKeys walks
 * the same array. For plural forms, callers can pair the arrays in the table with pluralEval,
 * which turns a count into the index of the form to use.
 */
package com.jallalio.openestate.tool.calendar.resources;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getBundle finds this class through its locale suffix after the base name, so the
 * class name must keep that pattern. Only handleGetObject and getKeys are overridden from the
 * abstract base. When handleGetObject returns null, the inherited getObject consults the parent
 * bundle and then throws MissingResourceException.
 */
public class Messages_pt extends ResourceBundle {
    // Hash table of msgid / translation pairs: even slots hold keys, odd slots their values.
    private static final java.lang.Object[] table;

    static {
        // The array holds 782 slots, which is 391 key/value pairs. The constants 782, 391 and 389
        // are written again by hand in lookup and getKeys, so resizing the table means changing
        // every one of them together.
        java.lang.Object[] o = new java.lang.Object[782];
        // The empty msgid maps to the catalog header text. Its plural rule field gives the same
        // rule that pluralEval computes, n != 1.
        o[(2 * 0) + 0] = "";
        o[(2 * 0) + 1] = "Report-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-06-25 04:30+0200\nPO-Revision-Date: 2014-12-29 16:14+0200\nLast-Translator: Maria Exemplo <translator@mail.example>\nLanguage-Team: Portuguese <http://i18n.example/projects/tool-1-0/calendar-addon/pt/>\nLanguage: pt\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 1.8\n";
        // A key is stored at pair index h only when lookup's probe sequence for that key passes
        // through h before it meets any null key slot. Changing a key's text or moving an entry to
        // another pair index can make it unreachable, and lookup then returns null for it.
        o[(2 * 1) + 0] = "Enter the progress of the task.";
        o[(2 * 1) + 1] = "Inserir o progresso do evento.";
        o[(2 * 3) + 0] = "Enter the latitude of the location.";
        o[(2 * 3) + 1] = "Insira aqui a Latitude do local.";
        o[(2 * 4) + 0] = "event in a timeframe";
        o[(2 * 4) + 1] = "evento num período de tempo";
        o[(2 * 8) + 0] = "submit";
        o[(2 * 8) + 1] = "validar";
        o[(2 * 10) + 0] = "calendar entry modified";
        o[(2 * 10) + 1] = "Registo editado";
        o[(2 * 11) + 0] = "Loading calendar entry {0}.";
        o[(2 * 11) + 1] = "A carregar a entrada do calendário {0}.";
        o[(2 * 14) + 0] = "status";
        o[(2 * 14) + 1] = "estado";
        o[(2 * 17) + 0] = "remove calendar entries";
        o[(2 * 17) + 1] = "remover entradas do calendário";
        o[(2 * 18) + 0] = "Synchronising calendar.";
        o[(2 * 18) + 1] = "A sincronizar calendários.";
        o[(2 * 19) + 0] = "task";
        o[(2 * 19) + 1] = "tarefa";
        o[(2 * 21) + 0] = "HTTP-Basic";
        o[(2 * 21) + 1] = "HTTP-Basic";
        o[(2 * 22) + 0] = "Show details about the calendar.";
        o[(2 * 22) + 1] = "Abre uma janela para editar o calendário-iCal.";
        o[(2 * 23) + 0] = "remove entry";
        o[(2 * 23) + 1] = "eliminar entrada";
        o[(2 * 26) + 0] = "medium priority";
        o[(2 * 26) + 1] = "prioridade média";
        o[(2 * 30) + 0] = "new entry";
        o[(2 * 30) + 1] = "nova entrada";
        o[(2 * 32) + 0] = "Enter the longitude of the location.";
        o[(2 * 32) + 1] = "Insira aqui a Longitude do evento.";
        o[(2 * 33) + 0] = "cancelled";
        o[(2 * 33) + 1] = "Cancelado";
        o[(2 * 34) + 0] = "task on a single day";
        o[(2 * 34) + 1] = "evento de um só dia";
        o[(2 * 36) + 0] = "completed";
        o[(2 * 36) + 1] = "Tarefa concluída";
        o[(2 * 37) + 0] = "place";
        o[(2 * 37) + 1] = "Localidade";
        // This is the only entry whose value is a String[] rather than a String. The key is the
        // singular msgid, and the plural msgid is the one returned by get_msgid_plural_table.
        o[(2 * 39) + 0] = "{0} calendar was synchronised.";
        {
            // Element 0 holds the singular form and element 1 the plural form, matching the two
            // values pluralEval returns. For example, a count of 1 selects v[0] and a count of 4
            // selects v[1].
            String[] v = new String[2];
            v[0] = "foi sincronizado {0} calendário.";
            v[1] = "foram sincronizados {0} calendários.";
            o[(2 * 39) + 1] = v;
        }
        o[(2 * 40) + 0] = "show entries";
        o[(2 * 40) + 1] = "Ver entrada";
        o[(2 * 41) + 0] = "Show the calendar entries.";
        o[(2 * 41) + 1] = "Abrir as entradas selecionadas.";
        o[(2 * 42) + 0] = "Add a new event to the calendar.";
        o[(2 * 42) + 1] = "Adicionar novo evento ao calendário.";
        o[(2 * 46) + 0] = "Do you really want to delete the selected calendar entries?";
        o[(2 * 46) + 1] = "Quer mesmo eliminar esta entrada ?";
        o[(2 * 47) + 0] = "cancel";
        o[(2 * 47) + 1] = "Cancelar";
        o[(2 * 48) + 0] = "new task";
        o[(2 * 48) + 1] = "Nova tarefa";
        o[(2 * 49) + 0] = "add entry";
        o[(2 * 49) + 1] = "adicionar entrada";
        o[(2 * 50) + 0] = "The connection test was successful!";
        o[(2 * 50) + 1] = "Teste de conexão ao servidor bem sucedido!";
        o[(2 * 53) + 0] = "Remove the selected calendar entry.";
        o[(2 * 53) + 1] = "Eliminar a entrada do calendário selecionada.";
        o[(2 * 55) + 0] = "The connection test failed!";
        o[(2 * 55) + 1] = "O teste de conexão falhou!";
        o[(2 * 57) + 0] = "select priority";
        o[(2 * 57) + 1] = "escolha uma prioridade";
        o[(2 * 62) + 0] = "business";
        o[(2 * 62) + 1] = "Negócio";
        o[(2 * 64) + 0] = "The provided informations are incomplete!";
        o[(2 * 64) + 1] = "Os seus dados inseridos estão incompletos!";
        o[(2 * 67) + 0] = "edit assignment";
        o[(2 * 67) + 1] = "Editar atribuição";
        o[(2 * 68) + 0] = "progress";
        o[(2 * 68) + 1] = "progresso";
        o[(2 * 69) + 0] = "Close this window without saving modifications.";
        o[(2 * 69) + 1] = "Fechar janela sem salvar alterações.";
        o[(2 * 70) + 0] = "actions";
        o[(2 * 70) + 1] = "ações";
        o[(2 * 71) + 0] = "Validate the entered iCal URL.";
        o[(2 * 71) + 1] = "Testar URL-iCal inserido.";
        o[(2 * 73) + 0] = "location";
        o[(2 * 73) + 1] = "local";
        o[(2 * 74) + 0] = "Show calendar view in the sidebar.";
        o[(2 * 74) + 1] = "Mostrar visualização do calendário na barra lateral.";
        o[(2 * 75) + 0] = "edit calendar";
        o[(2 * 75) + 1] = "editar Calendário";
        o[(2 * 76) + 0] = "Show details about the calendar entry.";
        o[(2 * 76) + 1] = "Mostrar detalhes sobre a entrada no calendário.";
        o[(2 * 78) + 0] = "Show calendar in day view.";
        o[(2 * 78) + 1] = "abrir modo de exibição do calendário";
        o[(2 * 81) + 0] = "view entry";
        o[(2 * 81) + 1] = "ver entrada";
        o[(2 * 82) + 0] = "calendar";
        o[(2 * 82) + 1] = "calendário";
        o[(2 * 83) + 0] = "Submit assignment.";
        o[(2 * 83) + 1] = "Enviar atribuição.";
        o[(2 * 84) + 0] = "end";
        o[(2 * 84) + 1] = "fim";
        o[(2 * 88) + 0] = "Enter your notes about the location of the calendar entry.";
        o[(2 * 88) + 1] = "Insira aqui a descrição do local.";
        o[(2 * 94) + 0] = "The calendar views are narrowed down to your time of work.";
        o[(2 * 94) + 1] = "As apresentações do calendário são reduzidas a seu tempo de trabalho.";
        o[(2 * 96) + 0] = "Remove the selected calendar.";
        o[(2 * 96) + 1] = "Eliminar o calendário selecionado.";
        o[(2 * 98) + 0] = "Further actions in the calendar addon.";
        o[(2 * 98) + 1] = "Outras ações no Addon-kalendário...";
        o[(2 * 101) + 0] = "month";
        o[(2 * 101) + 1] = "mês";
        o[(2 * 102) + 0] = "Select a status for the calendar entry.";
        o[(2 * 102) + 1] = "Selecione um status para a entrada do calendário.";
        o[(2 * 103) + 0] = "Manage events and tasks in your calendars.";
        o[(2 * 103) + 1] = "Gestão dos dados dos calendários.";
        o[(2 * 105) + 0] = "Create a new calendar entry.";
        o[(2 * 105) + 1] = "Inserir nova entrada no calendário.";
        o[(2 * 111) + 0] = "The calendar is synchronized with an external iCal-URL.";
        o[(2 * 111) + 1] = "O calendário será sincronizado com um URL-iCal externo.";
        o[(2 * 112) + 0] = "draft";
        o[(2 * 112) + 1] = "rascunho";
        o[(2 * 113) + 0] = "Show calendar entries in full-time or in the specified work period.";
        o[(2 * 113) + 1] = "Mudar a vista do calendário entre o tempo de trabalho eo dia completo.";
        o[(2 * 114) + 0] = "change group of calendar entries";
        o[(2 * 114) + 1] = "editar grupo de entradas do calendário";
        o[(2 * 119) + 0] = "Open the selected entries.";
        o[(2 * 119) + 1] = "Eliminar a entrada do calendário selecionada.";
        o[(2 * 124) + 0] = "add assignment";
        o[(2 * 124) + 1] = "Inserir Atributos";
        o[(2 * 126) + 0] = "Management of tasks & events based on the iCal specifications.";
        o[(2 * 126) + 1] = "Gerindo tarefas & eventos baseados no padrão-iCal.";
        o[(2 * 127) + 0] = "in process";
        o[(2 * 127) + 1] = "tarefa em processo";
        o[(2 * 129) + 0] = "Select an iCal file from your harddisk.";
        o[(2 * 129) + 1] = "Selecionar um arquivo.iCal.";
        o[(2 * 131) + 0] = "select calendar";
        o[(2 * 131) + 1] = "escolher calendário";
        o[(2 * 134) + 0] = "remove calendar";
        o[(2 * 134) + 1] = "eliminar calendário";
        o[(2 * 135) + 0] = "week";
        o[(2 * 135) + 1] = "Semana";
        o[(2 * 137) + 0] = "calendar entry added";
        o[(2 * 137) + 1] = "Edição concluida";
        o[(2 * 138) + 0] = "low priority";
        o[(2 * 138) + 1] = "Baixa prioridade";
        o[(2 * 140) + 0] = "Enter the ending time of the calendar entry.";
        o[(2 * 140) + 1] = "Selecione a hora de término do registo no calendário.";
        o[(2 * 144) + 0] = "latitude";
        o[(2 * 144) + 1] = "latitude";
        o[(2 * 147) + 0] = "authentication";
        o[(2 * 147) + 1] = "autentificação";
        o[(2 * 149) + 0] = "Please select, if the calendar URL is protected with a password.";
        o[(2 * 149) + 1] = "A URL-calendário está protegida por senha.";
        o[(2 * 152) + 0] = "user";
        o[(2 * 152) + 1] = "usuário";
        o[(2 * 153) + 0] = "complete day";
        o[(2 * 153) + 1] = "dia completo";
        o[(2 * 155) + 0] = "undefined";
        o[(2 * 155) + 1] = "por definir";
        o[(2 * 156) + 0] = "virtual calendars";
        o[(2 * 156) + 1] = "todos os calendários";
        o[(2 * 162) + 0] = "new event";
        o[(2 * 162) + 1] = "Novo evento";
        o[(2 * 164) + 0] = "Enter the username, that is required to access the iCal URL.";
        o[(2 * 164) + 1] = "Insira um nome de utilizador para aceder a URL do calendário.";
        o[(2 * 165) + 0] = "no authentication";
        o[(2 * 165) + 1] = "sem autenticação";
        o[(2 * 166) + 0] = "Select the day of the calendar entry.";
        o[(2 * 166) + 1] = "Selecione o dia de registo no calendário.";
        o[(2 * 169) + 0] = "task in a timeframe";
        o[(2 * 169) + 1] = "tarefa num período de tempo";
        o[(2 * 170) + 0] = "search by type";
        o[(2 * 170) + 1] = "busca por tipo";
        o[(2 * 171) + 0] = "The calendar is synchronized with an external iCal file.";
        o[(2 * 171) + 1] = "O calendário será sincronizado com um arquivo-iCal externo.";
        o[(2 * 177) + 0] = "until";
        o[(2 * 177) + 1] = "até";
        o[(2 * 178) + 0] = "file";
        o[(2 * 178) + 1] = "Arquivo";
        o[(2 * 181) + 0] = "add event";
        o[(2 * 181) + 1] = "adicionar evento";
        o[(2 * 182) + 0] = "event";
        o[(2 * 182) + 1] = "evento";
        o[(2 * 185) + 0] = "calendar entry";
        o[(2 * 185) + 1] = "Entrada do calendário";
        o[(2 * 187) + 0] = "Show calendar in month view.";
        o[(2 * 187) + 1] = "Mostrar visualização do calendário na barra lateral.";
        o[(2 * 188) + 0] = "daily view";
        o[(2 * 188) + 1] = "visão diária";
        o[(2 * 189) + 0] = "Edit calendar entry {0}.";
        o[(2 * 189) + 1] = "Editar entrada do calendário {0}.";
        o[(2 * 190) + 0] = "Can't refresh calendar view.";
        o[(2 * 190) + 1] = "abrir modo de exibição do calendário";
        o[(2 * 191) + 0] = "import calendar entries";
        o[(2 * 191) + 1] = "importar entradas do calendário";
        o[(2 * 192) + 0] = "location of the event";
        o[(2 * 192) + 1] = "local do evento";
        o[(2 * 195) + 0] = "Add a new entry to the calendar.";
        o[(2 * 195) + 1] = "Adicionar uma nova entrada ao calendário.";
        o[(2 * 196) + 0] = "from external iCal URL";
        o[(2 * 196) + 1] = "da URL externa iCal";
        o[(2 * 204) + 0] = "new calendar entry";
        o[(2 * 204) + 1] = "nova entrada no calendário";
        o[(2 * 206) + 0] = "longitude";
        o[(2 * 206) + 1] = "longitude";
        o[(2 * 209) + 0] = "Show current day in the calendar view.";
        o[(2 * 209) + 1] = "Mostra o dia de hoje.";
        o[(2 * 210) + 0] = "password";
        o[(2 * 210) + 1] = "palavra passe";
        o[(2 * 211) + 0] = "remove calendar groups";
        o[(2 * 211) + 1] = "remover grupos de calendário";
        o[(2 * 212) + 0] = "options for the event";
        o[(2 * 212) + 1] = "opções do evento";
        o[(2 * 213) + 0] = "Process file:";
        o[(2 * 213) + 1] = "A processar arquivo:";
        o[(2 * 215) + 0] = "internal calendar";
        o[(2 * 215) + 1] = "Calendário interno";
        o[(2 * 216) + 0] = "Close assignment.";
        o[(2 * 216) + 1] = "Fechar atribuição.";
        o[(2 * 218) + 0] = "Access denied!";
        o[(2 * 218) + 1] = "Acesso negado!";
        o[(2 * 220) + 0] = "Do you really want to remove calendar {0}?";
        o[(2 * 220) + 1] = "Quer mesmo eliminar o calendário {0} ?";
        o[(2 * 224) + 0] = "Show entries of all calendars.";
        o[(2 * 224) + 1] = "Mostrar todos os registos dos calendários.";
        o[(2 * 226) + 0] = "Show calendar in tabular view.";
        o[(2 * 226) + 1] = "abrir modo de exibição do calendário";
        o[(2 * 229) + 0] = "edit calendar entries";
        o[(2 * 229) + 1] = "editar entradas no calendário";
        o[(2 * 238) + 0] = "URL";
        o[(2 * 238) + 1] = "URL";
        o[(2 * 240) + 0] = "edit calendar groups";
        o[(2 * 240) + 1] = "editar grupos de calendário";
        o[(2 * 243) + 0] = "Close this window and save modifications.";
        o[(2 * 243) + 1] = "Fechar esta janela e salvar modificações.";
        o[(2 * 246) + 0] = "tabular view";
        o[(2 * 246) + 1] = "vista tabular";
        o[(2 * 251) + 0] = "details about the task";
        o[(2 * 251) + 1] = "detalhes da tarefa";
        o[(2 * 253) + 0] = "search by status";
        o[(2 * 253) + 1] = "busca por status";
        o[(2 * 258) + 0] = "priority";
        o[(2 * 258) + 1] = "Prioridade";
        o[(2 * 260) + 0] = "use addon";
        o[(2 * 260) + 1] = "usar addon";
        o[(2 * 262) + 0] = "new";
        o[(2 * 262) + 1] = "novo";
        o[(2 * 264) + 0] = "Add a new calendar.";
        o[(2 * 264) + 1] = "Adicionar um calendário novo.";
        o[(2 * 266) + 0] = "confirmed";
        o[(2 * 266) + 1] = "confirmado";
        o[(2 * 271) + 0] = "Enter an URL that points to an external iCal calendar.";
        o[(2 * 271) + 1] = "Insira aqui um URL, que encaminha para um arquivo-calendário em formato iCal.";
        o[(2 * 272) + 0] = "Create a new entry in the calendar addon.";
        o[(2 * 272) + 1] = "Registar nova entrada no Addon-calendário.";
        o[(2 * 273) + 0] = "Synchronise external calendars with the database.";
        o[(2 * 273) + 1] = "Sincronizar fontes externas do calendário com base de dados do projeto.";
        o[(2 * 274) + 0] = "private";
        o[(2 * 274) + 1] = "Particular";
        o[(2 * 278) + 0] = "add task";
        o[(2 * 278) + 1] = "adicionar tarefa";
        o[(2 * 279) + 0] = "group";
        o[(2 * 279) + 1] = "grupo";
        o[(2 * 280) + 0] = "select";
        o[(2 * 280) + 1] = "Selecionar";
        o[(2 * 283) + 0] = "Select a file in iCal format.";
        o[(2 * 283) + 1] = "Selecone um arquivo do calendário com o formato-iCal.";
        o[(2 * 284) + 0] = "refresh";
        o[(2 * 284) + 1] = "atualizar";
        o[(2 * 285) + 0] = "event on a single day";
        o[(2 * 285) + 1] = "eventos dum único dia";
        o[(2 * 286) + 0] = "tentative";
        o[(2 * 286) + 1] = "Data não confirmada";
        o[(2 * 289) + 0] = "Enter the beginning of your working time.";
        o[(2 * 289) + 1] = "Inserir neste campo quando iniciou o seu trabalho.";
        o[(2 * 290) + 0] = "show entry";
        o[(2 * 290) + 1] = "Ver entrada";
        o[(2 * 291) + 0] = "select status";
        o[(2 * 291) + 1] = "selecione status";
        o[(2 * 294) + 0] = "No calendars were synchronised.";
        o[(2 * 294) + 1] = "Não foram importadas nenhumas fontes de calendarios externas.";
        o[(2 * 296) + 0] = "notes about the calendar entry";
        o[(2 * 296) + 1] = "notas sobre as entradas do calendário";
        o[(2 * 297) + 0] = "Enter the beginning time of the calendar entry.";
        o[(2 * 297) + 1] = "Selecione a hora de inicio do registo no calendário.";
        o[(2 * 298) + 0] = "source";
        o[(2 * 298) + 1] = "fonte";
        o[(2 * 299) + 0] = "Select a priority for the calendar entry.";
        o[(2 * 299) + 1] = "Selecione uma prioridade para a entrada do calendário.";
        o[(2 * 302) + 0] = "show calendar view";
        o[(2 * 302) + 1] = "abrir modo de exibição do calendário";
        o[(2 * 303) + 0] = "address";
        o[(2 * 303) + 1] = "Morada";
        o[(2 * 304) + 0] = "Show calendar in week view.";
        o[(2 * 304) + 1] = "abrir modo de exibição do calendário";
        o[(2 * 305) + 0] = "Process URL:";
        o[(2 * 305) + 1] = "A processar URL:";
        o[(2 * 306) + 0] = "type";
        o[(2 * 306) + 1] = "Tipo";
        o[(2 * 309) + 0] = "notes";
        o[(2 * 309) + 1] = "Notas";
        o[(2 * 315) + 0] = "Remove the selected calendar entries.";
        o[(2 * 315) + 1] = "Eliminar a entrada do calendário selecionada.";
        o[(2 * 316) + 0] = "high priority";
        o[(2 * 316) + 1] = "prioridade alta";
        o[(2 * 318) + 0] = "general";
        o[(2 * 318) + 1] = "geral";
        o[(2 * 319) + 0] = "options for the task";
        o[(2 * 319) + 1] = "opções da tarefa";
        o[(2 * 320) + 0] = "Enter the ending of your working time.";
        o[(2 * 320) + 1] = "Indicar quando terminou o seu trabalho.";
        o[(2 * 325) + 0] = "description";
        o[(2 * 325) + 1] = "descrição";
        o[(2 * 326) + 0] = "Show next page in the calendar view.";
        o[(2 * 326) + 1] = "Mostra o próximo dia.";
        o[(2 * 327) + 0] = "title";
        o[(2 * 327) + 1] = "título";
        o[(2 * 328) + 0] = "Select a group for this calendar entry.";
        o[(2 * 328) + 1] = "Por favor, atribuir uma fonte-calendário a essa entrada.";
        o[(2 * 329) + 0] = "today";
        o[(2 * 329) + 1] = "hoje";
        o[(2 * 330) + 0] = "actions for the calendar entry";
        o[(2 * 330) + 1] = "ações das entradas no calendário";
        o[(2 * 331) + 0] = "Add a new task to the calendar.";
        o[(2 * 331) + 1] = "Adicionar uma nova tarefa ao calendário.";
        o[(2 * 332) + 0] = "weekly view";
        o[(2 * 332) + 1] = "visão semanal";
        o[(2 * 333) + 0] = "synchronisation";
        o[(2 * 333) + 1] = "sincronização";
        o[(2 * 334) + 0] = "local";
        o[(2 * 334) + 1] = "local";
        o[(2 * 339) + 0] = "day";
        o[(2 * 339) + 1] = "dia";
        o[(2 * 340) + 0] = "begin";
        o[(2 * 340) + 1] = "início";
        o[(2 * 342) + 0] = "details about the event";
        o[(2 * 342) + 1] = "detalhes do evento";
        o[(2 * 344) + 0] = "add calendar";
        o[(2 * 344) + 1] = "adicionar calendário";
        o[(2 * 349) + 0] = "Enter a short description about the calendar.";
        o[(2 * 349) + 1] = "Insira uma descrição curta deste calendário.";
        o[(2 * 351) + 0] = "Select a descriptive name for the calendar.";
        o[(2 * 351) + 1] = "Escolha um nome para o calendário.";
        o[(2 * 352) + 0] = "The calendar is stored internally into the database.";
        o[(2 * 352) + 1] = "O calendário é criado internamente.";
        o[(2 * 353) + 0] = "test";
        o[(2 * 353) + 1] = "testar";
        o[(2 * 354) + 0] = "Show previous page in the calendar view.";
        o[(2 * 354) + 1] = "Mostra o dia anterior.";
        o[(2 * 362) + 0] = "Enter the password, that is required to access the iCal URL.";
        o[(2 * 362) + 1] = "Inserir senha para acessar à URL-calendário.";
        o[(2 * 363) + 0] = "all calendars";
        o[(2 * 363) + 1] = "todos os calendários";
        o[(2 * 366) + 0] = "Merging calendars.";
        o[(2 * 366) + 1] = "Juntar calendários.";
        o[(2 * 369) + 0] = "location of the task";
        o[(2 * 369) + 1] = "local da tarefa";
        o[(2 * 371) + 0] = "miscellaneous";
        o[(2 * 371) + 1] = "diversos";
        o[(2 * 373) + 0] = "monthly view";
        o[(2 * 373) + 1] = "Ver por mês";
        o[(2 * 375) + 0] = "needs action";
        o[(2 * 375) + 1] = "Tarefa aguarda ação";
        o[(2 * 376) + 0] = "ID";
        o[(2 * 376) + 1] = "ID";
        o[(2 * 377) + 0] = "Do you really want to remove calendar entry {0}?";
        o[(2 * 377) + 1] = "Quer mesmo eliminar a entrada {0}?";
        o[(2 * 378) + 0] = "Remove calendar entry.";
        o[(2 * 378) + 1] = "Eliminar entrada no calendário.";
        o[(2 * 379) + 0] = "from external iCal file";
        o[(2 * 379) + 1] = "do arquivo externo iCal";
        o[(2 * 380) + 0] = "time of work";
        o[(2 * 380) + 1] = "tempo de trabalho";
        o[(2 * 382) + 0] = "Refresh calendar view in the sidebar.";
        o[(2 * 382) + 1] = "Atualizar a visualização do calendário na barra lateral.";
        o[(2 * 384) + 0] = "Enter a title for the calendar entry.";
        o[(2 * 384) + 1] = "Insira a aqui o título da entrada no calendário.";
        o[(2 * 386) + 0] = "final";
        o[(2 * 386) + 1] = "terminado";
        // The finished array is published to the final static field only after every slot has been
        // written. Class initialization also runs this block once before any other thread can use
        // the class.
        table = o;
    }

    /**
     * The method builds and returns a new one-element array on every call, so a caller may change
     * the result without affecting other callers. Its single element is the plural msgid that goes
     * with the String[] entry stored at pair index 39.
     */
    public static final java.lang.String[] get_msgid_plural_table() {
        String[] v = new String[1];
        v[0] = "{0} calendars were synchronised.";
        return v;
    }

    // Open addressing with double hashing over the key slots.
    public java.lang.Object lookup(java.lang.String arg0) {
        // A null key throws a NullPointerException here, because hashCode is called on it before
        // any check. The same hash value feeds both the start slot and the step size.
        int hashcode = arg0.hashCode();
        // Masking with 0x7fffffff clears the sign bit, because Java's % keeps the sign of a
        // negative hashCode and would give a negative index. Doubling the pair number lands on the
        // key slot. For example, a masked hash of 1000 gives 1000 % 391 = 218, which is slot 436.
        int idx = 2 * ((hashcode & 0x7fffffff) % 391);
        java.lang.Object found = table[idx];
        // An empty start slot proves the key is absent, because insertion would have used that
        // slot first.
        if (found == null) return null;
        // A match on the first probe returns the value in the odd slot that follows the key. For a
        // plural entry that value is the whole String[].
        if (arg0.equals(found)) return table[idx + 1];
        // The step between probes depends on the hash and runs from 1 to 389 pairs. Adding 1 keeps
        // the step from being zero. Continuing the example, a masked hash of 1000 gives 1 + 1000 %
        // 389 = 223 pairs, which is 446 slots.
        int incr = 1 + (hashcode & 0x7fffffff) % 389;
        // The loop ends only when it finds a null key slot or an equal key. Nothing in the method
        // bounds the number of probes.
        for (;;) {
            idx += 2 * incr;
            // Subtracting 782 wraps the index once. That is enough because idx is below 782 and
            // the step is at most 2 * 389 = 778 slots, so the sum stays below 1560. In the running
            // example, 436 + 446 = 882 wraps to slot 100.
            if (idx >= 782) idx -= 782;
            found = table[idx];
            // Reaching an empty slot partway through the sequence ends the search, since the key
            // would have been stored there or earlier along the same path.
            if (found == null) return null;
            if (arg0.equals(found)) return table[idx + 1];
        }
    }

    /**
     * Any plural entry comes back as its singular text only, so getString on the plural key still
     * yields a String and avoids a ClassCastException. A key that is not present yields null, and
     * getObject then falls back to the parent bundle.
     */
    public java.lang.Object handleGetObject(java.lang.String arg0) throws MissingResourceException {
        java.lang.Object found = lookup(arg0);
        // Element 0 is the singular form. Picking another form requires the array itself, which
        // only lookup returns unchanged.
        if (found instanceof String[]) return ((String[]) found)[0];
        else return found;
    }

    /**
     * Enumerates only the keys stored in this array, in slot order and not in insertion order.
     * Keys of a parent bundle are not included.
     */
    public java.util.Enumeration getKeys() {
        return new java.util.Enumeration() {
            // idx always points at the next non-null key slot, or at 782 or beyond once no keys
            // remain. It moves in steps of 2, so it only ever reads even, key-bearing slots.
            private int idx = 0;
            { while (idx < 782 && table[idx] == null) idx += 2; }
            // The test relies on the invariant that idx never rests on an empty slot below 782.
            public boolean hasMoreElements() { return (idx < 782); }
            // Calling this after hasMoreElements has returned false reads table[idx] with idx at
            // 782 or beyond. That throws ArrayIndexOutOfBoundsException and not the
            // NoSuchElementException the Enumeration contract names.
            public java.lang.Object nextElement() {
                java.lang.Object key = table[idx];
                // The do-while always moves at least one pair forward and then skips any run of
                // empty pairs, which restores the invariant before the saved key is returned.
                do idx += 2; while (idx < 782 && table[idx] == null);
                return key;
            }
        };
    }

    /**
     * The parent field is protected in ResourceBundle, and this method exposes it publicly. It is
     * null unless getBundle or setParent has linked a fallback bundle.
     */
    public java.util.ResourceBundle getParent() { return parent; }

    /**
     * Returns the plural-form index for a count: 0 when n is exactly 1, and 1 for every other
     * value, including 0 and negative counts. For example, pluralEval(1) is 0 and picks "foi
     * sincronizado {0} calendário.", while pluralEval(0) and pluralEval(5) are 1 and pick the
     * plural text.
     */
    public static long pluralEval(final long n) {
        return (n != 1 ? 1 : 0);
    }
}
