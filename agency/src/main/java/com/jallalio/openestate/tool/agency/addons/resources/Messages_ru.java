package com.jallalio.openestate.tool.agency.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_ru
  extends ResourceBundle
{
  // hash table of alternating msgid / translation slots
  private static final Object[] table;
  
  static
  {
    Object[] messages = new Object[638];
    messages[0] = "";
    messages[1] = "Report-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-07-29 01:40+0200\nPO-Revision-Date: 2017-06-25 19:30+0200\nLast-Translator: Sample Translator <translator@mail.example>\nLanguage-Team: Russian <http://i18n.project.example/projects/tool-1-0/agency-addons/ru/>\nLanguage: ru\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=3; plural=n%10==1 && n%100!=11 ? 0 : n%10>=2 && n%10<=4 && (n%100<10 || n%100>=20) ? 1 : 2;\nX-Generator: Weblate 2.1\n";
    messages[8] = "This tab contains a table of search mandates.";
    messages[9] = "Эта вкладка отображает таблицу с поисковыми заказами.";
    messages[10] = "begin";
    messages[11] = "Начало";
    messages[12] = "all properties";
    messages[13] = "Всю недвижимость";
    messages[20] = "enter new address";
    messages[21] = "Ввести новый адрес";
    messages[22] = "notes about the assigned address";
    messages[23] = "Заметки к назначенному адресу";
    messages[28] = "submit";
    messages[29] = "Подтвердить";
    messages[30] = "nr";
    messages[31] = "№";
    messages[32] = "Show the selected brokering mandates.";
    messages[33] = "Показать выбранные заказы посредничества.";
    messages[34] = "Save and assign the new calendar entry.";
    messages[35] = "Сохранить и назначить новую запись в календаре.";
    messages[36] = "offered";
    messages[37] = "предложенный";
    messages[38] = "properties for the address";
    messages[39] = "Недвижимость к адресу";
    messages[40] = "search mandate";
    messages[41] = "Поисковый заказ";
    messages[46] = "Show actions for the selected assignments.";
    messages[47] = "Показать действия к выбранным назначениям.";
    messages[50] = "property";
    messages[51] = "Недвижимость";
    messages[52] = "select address group";
    messages[53] = "Выбрать адресную группу";
    messages[54] = "Show brokering mandate for the selected properties.";
    messages[55] = "Показать заказы посредничества к выбранным объектам недвижимости.";
    messages[56] = "Show the selected search mandates.";
    messages[57] = "Показать действия к выбранным поисковым заказам.";
    messages[60] = "denied";
    messages[61] = "Отклонено";
    messages[62] = "create a new address";
    messages[63] = "Добавить новый адрес";
    messages[74] = "Show actions for the selected offers.";
    messages[75] = "Показать действия к предлагаемой недвижимости.";
    messages[76] = "{0} offer";
    messages[77] = new String[] { "{0} предложение", "{0} предложений(я)", "{0} предложений(я)" };
    messages[78] = "Show details about the brokering mandate.";
    messages[79] = "Показать детали заказа посредничества.";
    messages[80] = "postcode";
    messages[81] = "Индекс";
    messages[90] = "This tab contains a table of brokering mandates.";
    messages[91] = "Эта вкладка отображает таблицу с заказами посредничества.";
    messages[92] = "calendar";
    messages[93] = "Календарь";
    messages[94] = "Remove the selected brokering mandates.";
    messages[95] = "Удалить выбранные заказы посредничества.";
    messages[100] = "new search";
    messages[101] = "Новый поиск";
    messages[106] = "notes about the brokering mandate";
    messages[107] = "Заметки к заказу посредничества";
    messages[110] = "Add a new search mandate.";
    messages[111] = "Добавить новый поисковый заказ.";
    messages[112] = "remove offer";
    messages[113] = "Удалить предложение";
    messages[116] = "select group";
    messages[117] = "Выбрать группу";
    messages[118] = "Show actions for the matching properties.";
    messages[119] = "Показать действия к подходящей недвижимости.";
    messages[120] = "{0} entry";
    messages[121] = new String[] { "{0} запись", "{0} записи(ей)", "{0} записи(ей)" };
    messages[132] = "all search mandates";
    messages[133] = "Все поисковые заказы";
    messages[134] = "A different brokering mandate is already assigned to property {0}!";
    messages[135] = "К объекту недвижимости {0} был назначен уже другой заказ посредничества!";
    messages[136] = "principal";
    messages[137] = "Заказчик";
    messages[146] = "shelved";
    messages[147] = "Отложено";
    messages[150] = "edit assignment";
    messages[151] = "Отредактировать назначение";
    messages[158] = "Show actions for the selected search mandates.";
    messages[159] = "Показать действия к выбранным поисковым заказам.";
    messages[160] = "Show details about the calendar entry.";
    messages[161] = "Показать детали к записи в календаре.";
    messages[162] = "Loading brokering mandate {0}.";
    messages[163] = "Заказ посредничества {0} загружается.";
    messages[168] = "remove mandate";
    messages[169] = "Удалить заказ посредничества";
    messages[170] = "Remove the selected assignments.";
    messages[171] = "Удалить выбранные назначения.";
    messages[172] = "table of brokering mandates";
    messages[173] = "Таблица заказов посредничества";
    messages[176] = "Do you really want to remove the selected search mandates?";
    messages[177] = "Действительно удалить выбранные поисковые заказы?";
    messages[184] = "Show a table of brokering mandates.";
    messages[185] = "Показать таблицу заказов посредничества.";
    messages[188] = "notes";
    messages[189] = "Заметки";
    messages[192] = "addresses";
    messages[193] = "Адреса";
    messages[196] = "ID";
    messages[197] = "ID";
    messages[198] = "end";
    messages[199] = "Конец";
    messages[200] = "Do you really want to remove brokering mandate {0}?";
    messages[201] = "Действительно удалить заказ посредничества {0}?";
    messages[202] = "time";
    messages[203] = "Время";
    messages[204] = "view brokering";
    messages[205] = "Посмотреть посредничество";
    messages[206] = "Show details about the property.";
    messages[207] = "Показать детали о недвижимости.";
    messages[208] = "no address";
    messages[209] = "Нет адреса";
    messages[210] = "brokering mandate for the property";
    messages[211] = "Заказ посредничества к недвижимости";
    messages[212] = "matching properties";
    messages[213] = "Подходящая недвижимость";
    messages[216] = "notes about the search mandate";
    messages[217] = "Заметки к поисковому заказу";
    messages[218] = "view entry";
    messages[219] = "Показать запись";
    messages[222] = "actions";
    messages[223] = "Действия";
    messages[230] = "refresh";
    messages[231] = "Обновить";
    messages[232] = "No property is selected!";
    messages[233] = "Не выбран объект недвижимости!";
    messages[236] = "table of search mandates";
    messages[237] = "Таблица с поисковыми заказами";
    messages[242] = "brokering mandate";
    messages[243] = "Заказ посредничества";
    messages[252] = "show address";
    messages[253] = "Показать адрес";
    messages[254] = "calendar entries for the property";
    messages[255] = "Календарые записи к объекту недвижимости";
    messages[258] = "new assignment";
    messages[259] = "Новое назначение";
    messages[262] = "new entry";
    messages[263] = "Новая запись";
    messages[264] = "select address";
    messages[265] = "Выбрать адрес";
    messages[272] = "show brokering mandate";
    messages[273] = "Показать заказ посредничества";
    messages[274] = "not offered";
    messages[275] = "Не предложено";
    messages[276] = "Lookup for matching search mandates.";
    messages[277] = "Искать совпадающие поисковые заказы.";
    messages[278] = "person";
    messages[279] = "Лицо";
    messages[280] = "planned";
    messages[281] = "Запланировано";
    messages[288] = "show brokering mandates";
    messages[289] = "Показать заказы посредничества";
    messages[290] = "further properties";
    messages[291] = "Следующие объекты недвижимости";
    messages[292] = "mandate";
    messages[293] = "Заказ";
    messages[294] = "The assigned address is not readable by your user account.";
    messages[295] = "Назначенный адрес не разборчив для Вашего аккаунта.";
    messages[298] = "Show details about the address.";
    messages[299] = "Показать детали к адресу.";
    messages[304] = "further properties for the address";
    messages[305] = "Следующие объекты недвижимости к адресу";
    messages[306] = "entries";
    messages[307] = "Записи";
    messages[310] = "requested";
    messages[311] = "запрошенный";
    messages[314] = "Loading search mandate {0}.";
    messages[315] = "Загружается поисковый заказ {0}.";
    messages[316] = "select status";
    messages[317] = "Выбрать статус";
    messages[318] = "remove assignment";
    messages[319] = "Удалить назначение";
    messages[324] = "Do you really want to remove the selected brokering mandates?";
    messages[325] = "Действительно удалить выбранные заказы посредничества?";
    messages[328] = "Access denied!";
    messages[329] = "Доступ запрещён!";
    messages[334] = "unknown";
    messages[335] = "неизвестно";
    messages[338] = "show search mandates";
    messages[339] = "Открыть поисковые заказы";
    messages[342] = "show search mandate";
    messages[343] = "Показать поисковый заказ";
    messages[344] = "property status";
    messages[345] = "Статус объекта";
    messages[354] = "show mandate";
    messages[355] = "Показать поисковый заказ";
    messages[362] = "new";
    messages[363] = "новый";
    messages[364] = "brokering";
    messages[365] = "Посредничество";
    messages[366] = "cancel";
    messages[367] = "Отменить";
    messages[368] = "accepted";
    messages[369] = "Принято";
    messages[378] = "group";
    messages[379] = "Группа";
    messages[380] = "{0} matching search mandate was found, that is not assigned to the property.";
    messages[381] = new String[] { "{0} поисковый заказ был найден, который ещё не назначен к объекту недвижимости.", "{0} поисковые(х) заказы(ов) были(о) найдено, который(е) ещё не назначен(ы) к объекту недвижимости.", "{0} поисковые(х) заказы(ов) были(о) найдено, который(е) ещё не назначен(ы) к объекту недвижимости." };
    messages[388] = "new address";
    messages[389] = "Новый адрес";
    messages[398] = "available search mandates";
    messages[399] = "Доступные поисковые заказы";
    messages[400] = "search request of the principal";
    messages[401] = "Поисковый запрос заказчика";
    messages[406] = "Create a new address.";
    messages[407] = "Создать новый адрес.";
    messages[410] = "Add an assignment.";
    messages[411] = "Добавить назначение.";
    messages[418] = "Show details about the addressbook entry.";
    messages[419] = "Показать детали к записи в адресной книге.";
    messages[420] = "property-nr";
    messages[421] = "№-объекта";
    messages[422] = "Submit assignment.";
    messages[423] = "Принять назначение.";
    messages[424] = "finished";
    messages[425] = "Завершено";
    messages[426] = "offer";
    messages[427] = "Предложение";
    messages[428] = "mandate ID";
    messages[429] = "Заказ-ID";
    messages[436] = "new brokering mandate";
    messages[437] = "Новый заказ посредничества";
    messages[440] = "search mandates";
    messages[441] = "Поисковые заказы";
    messages[448] = "create a new calendar entry";
    messages[449] = "Создать в календаре новую запись";
    messages[454] = "details about the brokering mandate";
    messages[455] = "Детали к заказу посредничества";
    messages[456] = "Remove the selected search mandates.";
    messages[457] = "Удалить выбранные поисковые заказы.";
    messages[458] = "actions for address";
    messages[459] = "Действия к адресу";
    messages[460] = "The provided informations are incomplete!";
    messages[461] = "Введённые данные неполные!";
    messages[462] = "street";
    messages[463] = "Улица";
    messages[472] = "marketing";
    messages[473] = "Продажа";
    messages[474] = "Add a new brokering mandate.";
    messages[475] = "Добавить новый заказ посредничества.";
    messages[476] = "{0} search mandate";
    messages[477] = new String[] { "{0} поисковый заказ", "{0} поисковые(х) заказы(ов)", "{0} поисковые(х) заказы(ов)" };
    messages[480] = "place";
    messages[481] = "Место";
    messages[482] = "search (noun)\u0004search";
    messages[483] = "Поиск";
    messages[484] = "resigned";
    messages[485] = "расторгнут";
    messages[486] = "search mandates for the address";
    messages[487] = "Поисковые заказы к адресу";
    messages[490] = "cancelled";
    messages[491] = "Отменено";
    messages[492] = "brokerings";
    messages[493] = "Заказы посредничества";
    messages[494] = "search (verb)\u0004search";
    messages[495] = "Искать";
    messages[496] = "Can't look for matching properties!";
    messages[497] = "Поиск подходящей недвижимости невозможен!";
    messages[504] = "assigned calendar entries";
    messages[505] = "Назначеные записи";
    messages[506] = "add offer";
    messages[507] = "Добавить предложение";
    messages[508] = "Show details about the search mandate.";
    messages[509] = "Показать детали к поисковому заказу.";
    messages[510] = "new brokering";
    messages[511] = "Новое посредничество";
    messages[512] = "assigned addresses";
    messages[513] = "Назначенные адреса";
    messages[516] = "type";
    messages[517] = "Тип";
    messages[518] = "brokering mandates";
    messages[519] = "Посреднические заказы";
    messages[522] = "brokering mandates for the address";
    messages[523] = "Заказы посредничества к адресу";
    messages[526] = "agency contacts";
    messages[527] = "Контакты агентства";
    messages[532] = "assign search mandate";
    messages[533] = "Назначить поисковый заказ";
    messages[538] = "Close assignment.";
    messages[539] = "Закрыть назначение.";
    messages[540] = "show property";
    messages[541] = "Открыть объект недвижимости";
    messages[542] = "Save and assign the new address.";
    messages[543] = "Сохранить и назначить новый адрес.";
    messages[546] = "status";
    messages[547] = "Статус";
    messages[558] = "assigned search mandates";
    messages[559] = "Назначенные поисковые заказы";
    messages[560] = "search result";
    messages[561] = "Результат поиска";
    messages[564] = "offers";
    messages[565] = "Предложения";
    messages[566] = "new search mandate";
    messages[567] = "Новый поисковый заказ";
    messages[570] = "add assignment";
    messages[571] = "Добавить назначение";
    messages[574] = "title";
    messages[575] = "Заголовок";
    messages[576] = "create brokering mandate";
    messages[577] = "Создать заказ посредничества";
    messages[578] = "Remove the selected offers.";
    messages[579] = "Удалить выбранные предложения.";
    messages[580] = "in maintenance";
    messages[581] = "В обслуживании";
    messages[586] = "{0} matching property was found, that is not assigned to the search mandate.";
    messages[587] = new String[] { "Был найден {0} объект недвижимости, который ещё не назначен никакому поисковому заказу.", "Было найдено {0} объектов недвижимости, которые ещё не назначены никакому поисковому заказу.", "Было найдено {0} объектов недвижимости, которые ещё не назначены никакому поисковому заказу." };
    messages[592] = "properties for the calendar entry";
    messages[593] = "Недвижимость для записи в календарь";
    messages[600] = "Reload assignments from database.";
    messages[601] = "Обновить назначения из базы данных.";
    messages[602] = "Show a table of search mandates.";
    messages[603] = "Показать таблицу поисковых заказов.";
    messages[606] = "offered properties";
    messages[607] = "Предлагаемая недвижимость";
    messages[610] = "entry type";
    messages[611] = "Вид записи";
    messages[612] = "address";
    messages[613] = "Адрес";
    messages[616] = "Do you really want to remove search mandate {0}?";
    messages[617] = "Действительно удалить поисковый заказ {0}?";
    messages[620] = "contact persons";
    messages[621] = "Контактное лицо";
    messages[628] = "properties";
    messages[629] = "Недвижимость";
    messages[632] = "details about the search mandate";
    messages[633] = "Детали к поисковому заказу";
    messages[634] = "Search for matching properties.";
    messages[635] = "Искать подходящую недвижимость.";
    messages[636] = "interested";
    messages[637] = "заинтересованный";
    table = messages;
  }
  
  public static final String[] get_msgid_plural_table()
  {
    return new String[] { "{0} offers", "{0} entries", "{0} matching search mandates were found, that are not assigned to the property.", "{0} search mandates", "{0} matching properties were found, that are not assigned to the search mandate." };
  }
  
  // open addressing with double hashing over the key slots
  public Object lookup(String key)
  {
    int hash = key.hashCode();
    int positiveHash = 0x7FFFFFFF & hash;
    int index = positiveHash % 319 << 1;
    Object entry = table[index];
    if (entry == null) {
      return null;
    }
    if (key.equals(entry)) {
      return table[(index + 1)];
    }
    int step = 1 + positiveHash % 317 << 1;
    for (;;)
    {
      index += step;
      if (index >= 638) {
        index -= 638;
      }
      entry = table[index];
      if (entry == null) {
        break;
      }
      if (key.equals(entry)) {
        return table[(index + 1)];
      }
    }
    return null;
  }
  
  public Object handleGetObject(String key)
    throws MissingResourceException
  {
    Object value = lookup(key);
    if ((value instanceof String[])) {
      return ((String[])value)[0];
    }
    return value;
  }
  
  public Enumeration getKeys()
  {
    return new Enumeration()
    {
      private int idx;
      
      {
        idx = 0;
        while ((idx < 638) && (Messages_ru.table[idx] == null)) {
          idx += 2;
        }
      }
      
      public boolean hasMoreElements()
      {
        return idx < 638;
      }
      
      public Object nextElement()
      {
        Object key = Messages_ru.table[idx];
        do
        {
          idx += 2;
        } while ((idx < 638) && (Messages_ru.table[idx] == null));
        return key;
      }
    };
  }
  
  public ResourceBundle getParent()
  {
    return this.parent;
  }
  
  public static long pluralEval(long n)
  {
    return n % 10L == 1L && n % 100L != 11L ? 0L : n % 10L >= 2L && n % 10L <= 4L && (n % 100L < 10L || n % 100L >= 20L) ? 1L : 2L;
  }
}
