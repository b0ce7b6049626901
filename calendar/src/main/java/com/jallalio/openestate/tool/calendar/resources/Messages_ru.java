/*
 * Supplies the Russian translations for the calendar addon as a Java ResourceBundle. English
 * message keys and their Russian texts sit together in one flat array that works as a hash table.
 * The static block fills the table once. The lookup method finds a key with a primary slot and
 * then a fixed probe step. handleGetObject and getKeys are the standard ResourceBundle hooks built
 * on that table. pluralEval chooses which of three Russian plural forms applies to a count, and
 * get_msgid_plural_table gives the English plural key.
 */
package com.jallalio.openestate.tool.calendar.resources;

/**
 * Only handleGetObject and getKeys are needed by the ResourceBundle contract. Keys not found here
 * fall through to the parent bundle through the normal ResourceBundle.getObject path.
 */
public class Messages_ru extends java.util.ResourceBundle {

  /**
   * Holds 391 key/value pairs: each key is at an even index and its value is at the next odd
   * index. Slots that are never assigned stay null, and lookup and getKeys treat a null key slot
   * as empty.
   */
  private static final java.lang.Object table[];
  static {
    // The length 782 is twice the 391 pair slots. lookup and getKeys hard-code 782, 391 and 389,
    // so resizing this array means changing those constants too.
    java.lang.Object[] resources = new java.lang.Object[782];
    // BEGIN STRING CONST
    resources[0] = "";
    // The Plural-Forms line in this header declares three forms and the same selection rule that
    // pluralEval computes in Java. The two must stay in agreement with the three-element arrays
    // stored as values.
    resources[1] = "Report-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-07-29 01:41+0200\nPO-Revision-Date: 2017-06-25 20:04+0200\nLast-Translator: Ivan Perevodchik <translator@mail.example>\nLanguage-Team: Russian <http://i18n.example/projects/tool-1-0/calendar-addon/ru/>\nLanguage: ru\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=3; plural=n%10==1 && n%100!=11 ? 0 : n%10>=2 && n%10<=4 && (n%100<10 || n%100>=20) ? 1 : 2;\nX-Generator: Weblate 2.1\n";
    // Entries are not in sequential slots: each key sits where lookup's probe sequence reaches it.
    // Moving a pair to another index without rerunning that placement would make its key
    // unreachable.
    resources[2] = "Enter the progress of the task.";
    resources[3] = "Введите прогресс выполнения задания.";
    // The skipped indexes, here 4 and 5, are empty pairs. An empty pair stops a probe, so filling
    // a gap with an unrelated key could hide entries placed beyond it.
    resources[6] = "Enter the latitude of the location.";
    resources[7] = "Внесите географическую широту места.";
    resources[8] = "event in a timeframe";
    resources[9] = "Встреча во временном промежутке";
    resources[16] = "submit";
    resources[17] = "Подтвердить";
    resources[20] = "calendar entry modified";
    resources[21] = "Запись редактированна";
    // The Russian value keeps the same {0} placeholder as the key, so the argument passed for the
    // English text also fills the translation.
    resources[22] = "Loading calendar entry {0}.";
    resources[23] = "Загрузка записи календаря {0}.";
    resources[28] = "status";
    resources[29] = "Статус";
    resources[34] = "remove calendar entries";
    resources[35] = "Удалить записи";
    resources[36] = "Synchronising calendar.";
    resources[37] = "Синхронизировать календари.";
    resources[38] = "task";
    resources[39] = "Задание";
    resources[42] = "HTTP-Basic";
    resources[43] = "HTTP-База";
    resources[44] = "Show details about the calendar.";
    resources[45] = "Открыть окно для редактирования iCal-календаря.";
    resources[46] = "remove entry";
    resources[47] = "Удалить запись";
    resources[52] = "medium priority";
    resources[53] = "средне";
    resources[60] = "new entry";
    resources[61] = "Новая запись";
    resources[64] = "Enter the longitude of the location.";
    resources[65] = "Внесите географическую долготу места.";
    resources[66] = "cancelled";
    resources[67] = "Отменено";
    resources[68] = "task on a single day";
    resources[69] = "Задание на весь день";
    resources[72] = "completed";
    resources[73] = "Задание выполнено";
    resources[74] = "place";
    resources[75] = "Место";
    // This singular English text is the lookup key. Its plural English counterpart is not stored
    // in the table and is returned only by get_msgid_plural_table.
    resources[78] = "{0} calendar was synchronised.";
    // The only array value in the table. Its three forms are indexed by pluralEval, for example a
    // count of 1 selects index 0 and a count of 3 selects index 1. A plain ResourceBundle lookup
    // through handleGetObject gets index 0.
    resources[79] = new String[] { "Календарь был синхронизирован.", "Календари были синхронизированы.", "Календари были синхронизированы.", };
    resources[80] = "show entries";
    resources[81] = "Открыть запись";
    resources[82] = "Show the calendar entries.";
    resources[83] = "Открыть выбранные записи в календаре.";
    resources[84] = "Add a new event to the calendar.";
    resources[85] = "Добавить новое событие в календарь.";
    resources[92] = "Do you really want to delete the selected calendar entries?";
    resources[93] = "Действительно удалить календарную записть?";
    resources[94] = "cancel";
    resources[95] = "Отменить";
    resources[96] = "new task";
    resources[97] = "Новое задание";
    resources[98] = "add entry";
    resources[99] = "Добавить запись";
    resources[100] = "The connection test was successful!";
    resources[101] = "Проверка соеденения прошла успешно!";
    resources[106] = "Remove the selected calendar entry.";
    resources[107] = "Удалить выбранную запись в календаре.";
    resources[110] = "The connection test failed!";
    resources[111] = "Тест соединения не удался!";
    resources[114] = "select priority";
    resources[115] = "Выберете приоритетность";
    resources[124] = "business";
    resources[125] = "Деловой";
    resources[128] = "The provided informations are incomplete!";
    resources[129] = "Введённые данные неполные!";
    resources[134] = "edit assignment";
    resources[135] = "Отредактировать назначение";
    resources[136] = "progress";
    resources[137] = "Прогресс";
    resources[138] = "Close this window without saving modifications.";
    resources[139] = "Закрыть окно без сохранения изменений.";
    resources[140] = "actions";
    resources[141] = "Действия";
    resources[142] = "Validate the entered iCal URL.";
    resources[143] = "Проверить указаный iCal-URL.";
    resources[146] = "location";
    resources[147] = "Местоположение";
    resources[148] = "Show calendar view in the sidebar.";
    resources[149] = "Открыть обзор календаря в сайтбаре.";
    resources[150] = "edit calendar";
    resources[151] = "Редактировать календарь";
    resources[152] = "Show details about the calendar entry.";
    resources[153] = "Показать детали к записи в календаре.";
    resources[154] = "These virtual calendars can be enabled when needed.";
    resources[155] = "Эти виртуальные календари могут быть активированы в случае необходимости.";
    resources[156] = "Show calendar in day view.";
    resources[157] = "Открыть дневной обзор календаря.";
    resources[162] = "view entry";
    resources[163] = "Показать запись";
    resources[164] = "calendar";
    resources[165] = "Календарь";
    resources[166] = "Submit assignment.";
    resources[167] = "Принять назначение.";
    resources[168] = "end";
    resources[169] = "Конец";
    resources[176] = "Enter your notes about the location of the calendar entry.";
    resources[177] = "Введите описание места к событию.";
    resources[188] = "The calendar views are narrowed down to your time of work.";
    resources[189] = "Показ календаря будет ограничен соответственно Вашему рабочему времени.";
    resources[192] = "Remove the selected calendar.";
    resources[193] = "Удалить выбранный календарь.";
    resources[196] = "Further actions in the calendar addon.";
    resources[197] = "Дополнительные опции дополнения кандарь.";
    resources[202] = "month";
    resources[203] = "Месяц";
    resources[204] = "Select a status for the calendar entry.";
    resources[205] = "Выберите статус записи.";
    resources[206] = "Manage events and tasks in your calendars.";
    resources[207] = "Управление встречами и заданиями в календаре.";
    resources[210] = "Create a new calendar entry.";
    resources[211] = "Создать новую запись в календаре.";
    resources[222] = "The calendar is synchronized with an external iCal-URL.";
    resources[223] = "Календарь будет синхронизирован с внешним iCal-URL адресом.";
    resources[224] = "draft";
    resources[225] = "Черновик";
    resources[226] = "Show calendar entries in full-time or in the specified work period.";
    resources[227] = "Показать календарные записи которые находятся в нерабочем времени.";
    resources[228] = "change group of calendar entries";
    resources[229] = "Изменить группу календарных записей";
    // The short key "at {0}" is translated with the Russian preposition and keeps the placeholder
    // in the same position.
    resources[232] = "at {0}";
    resources[233] = "в {0}";
    resources[238] = "Open the selected entries.";
    resources[239] = "Открыть выбранные записи.";
    resources[248] = "add assignment";
    resources[249] = "Добавить назначение";
    resources[252] = "Management of tasks & events based on the iCal specifications.";
    resources[253] = "Редактирование встреч в календаре по стандартам ICal.";
    resources[254] = "in process";
    resources[255] = "Задание в работе";
    resources[258] = "Select an iCal file from your harddisk.";
    resources[259] = "Выбрать iCal-файл.";
    resources[262] = "select calendar";
    resources[263] = "Выбрать календарь";
    resources[268] = "remove calendar";
    resources[269] = "Удалить календарь";
    resources[270] = "week";
    resources[271] = "Неделя";
    resources[274] = "calendar entry added";
    resources[275] = "Запись добавлена";
    resources[276] = "low priority";
    resources[277] = "низко";
    resources[280] = "Enter the ending time of the calendar entry.";
    resources[281] = "Выберете конец события.";
    resources[288] = "latitude";
    resources[289] = "Градус широты";
    resources[294] = "authentication";
    resources[295] = "Идентификация";
    resources[298] = "Please select, if the calendar URL is protected with a password.";
    resources[299] = "Использовать запрос пароля для URL-календаря.";
    resources[304] = "user";
    resources[305] = "Пользователь";
    resources[306] = "complete day";
    resources[307] = "Целый день";
    resources[310] = "undefined";
    resources[311] = "Нет данных";
    resources[312] = "virtual calendars";
    resources[313] = "Виртуальные календари";
    resources[324] = "new event";
    resources[325] = "Новая встреча/событие";
    resources[328] = "Enter the username, that is required to access the iCal URL.";
    resources[329] = "Внести имя пользователя для URL-каледаря.";
    resources[330] = "no authentication";
    resources[331] = "Нет идентификации";
    resources[332] = "Select the day of the calendar entry.";
    resources[333] = "Выберите день записи в календарь.";
    resources[338] = "task in a timeframe";
    resources[339] = "Задание во временном промежутке";
    resources[340] = "search by type";
    resources[341] = "Поиск по виду";
    resources[342] = "The calendar is synchronized with an external iCal file.";
    resources[343] = "Каледарь будет синхронизирован с внешним iCal-файлом.";
    resources[354] = "until";
    resources[355] = "до";
    resources[356] = "file";
    resources[357] = "Файл";
    resources[362] = "add event";
    resources[363] = "Добавить встречу";
    resources[364] = "event";
    resources[365] = "Встреча";
    resources[370] = "calendar entry";
    resources[371] = "Запись";
    resources[374] = "Show calendar in month view.";
    resources[375] = "Открыть месячный обзор календаря.";
    resources[376] = "daily view";
    resources[377] = "Просмотр дня";
    resources[378] = "Edit calendar entry {0}.";
    resources[379] = "Редактировать запись {0}.";
    resources[380] = "Can't refresh calendar view.";
    resources[381] = "Не удается обновить обзор календаря.";
    resources[382] = "import calendar entries";
    resources[383] = "Импортировать записи";
    resources[384] = "location of the event";
    resources[385] = "Место встречи";
    resources[390] = "Add a new entry to the calendar.";
    resources[391] = "Добавить новую запись в календарь.";
    resources[392] = "from external iCal URL";
    resources[393] = "Из внешнего iCal-URL";
    resources[398] = "Other addons may provide additional calendars.";
    resources[399] = "Другие дополнения могут предоставлять дополнительные календари.";
    resources[408] = "new calendar entry";
    resources[409] = "Новая запись";
    resources[412] = "longitude";
    resources[413] = "Градус долготы";
    resources[418] = "Show current day in the calendar view.";
    resources[419] = "Открыть текущий день в календаре.";
    resources[420] = "password";
    resources[421] = "Пароль";
    resources[422] = "remove calendar groups";
    resources[423] = "Удалить группы календарей";
    resources[424] = "options for the event";
    resources[425] = "Опции к встрече";
    resources[426] = "Process file:";
    resources[427] = "Обработка файла:";
    resources[430] = "internal calendar";
    resources[431] = "Внутренний календарь";
    resources[432] = "Close assignment.";
    resources[433] = "Закрыть назначение.";
    resources[436] = "Access denied!";
    resources[437] = "Доступ запрещён!";
    // The calendar name substituted for {0} appears inside the question in both languages, so
    // callers pass the same single argument.
    resources[440] = "Do you really want to remove calendar {0}?";
    resources[441] = "Действительно удалить календарь {0}?";
    resources[448] = "Show entries of all calendars.";
    resources[449] = "Показать записи всех календарей.";
    resources[452] = "Show calendar in tabular view.";
    resources[453] = "Показать календарь в виде таблиц.";
    resources[458] = "edit calendar entries";
    resources[459] = "Редактировать записи календаря";
    resources[476] = "URL";
    resources[477] = "URL";
    resources[480] = "edit calendar groups";
    resources[481] = "Редактировать группы календарей";
    resources[486] = "Close this window and save modifications.";
    resources[487] = "Сохранить изменения и закрыть окно.";
    resources[492] = "tabular view";
    resources[493] = "Табличный просмотр";
    resources[502] = "details about the task";
    resources[503] = "Подробности к заданию";
    resources[506] = "search by status";
    resources[507] = "Искать по статусу";
    resources[516] = "priority";
    resources[517] = "Приоритет";
    resources[520] = "use addon";
    resources[521] = "Использовать дополнение";
    resources[524] = "new";
    resources[525] = "новый";
    resources[528] = "Add a new calendar.";
    resources[529] = "Добавить новый календарь.";
    resources[532] = "confirmed";
    resources[533] = "подтверждено";
    resources[542] = "Enter an URL that points to an external iCal calendar.";
    resources[543] = "Внесите URL указывающий на файл календаря  в iCal формате.";
    resources[544] = "Create a new entry in the calendar addon.";
    resources[545] = "Создать новую запись в дополнении календаря.";
    resources[546] = "Synchronise external calendars with the database.";
    resources[547] = "Синхронизировать внешние источники календаря с базой данных проекта.";
    resources[548] = "private";
    resources[549] = "Личный";
    resources[556] = "add task";
    resources[557] = "Добавить задание";
    resources[558] = "group";
    resources[559] = "Группа";
    resources[560] = "select";
    resources[561] = "Выбрать";
    resources[566] = "Select a file in iCal format.";
    resources[567] = "Выберете файл календаря в ICal формате.";
    resources[568] = "refresh";
    resources[569] = "Обновить";
    resources[570] = "event on a single day";
    resources[571] = "Встреча на весь день";
    resources[572] = "tentative";
    resources[573] = "предварительно";
    resources[578] = "Enter the beginning of your working time.";
    resources[579] = "Здесь указывается начало рабочего времени.";
    resources[580] = "show entry";
    resources[581] = "Открыть запись";
    resources[582] = "select status";
    resources[583] = "Выбрать статус";
    resources[588] = "No calendars were synchronised.";
    resources[589] = "Календари не были синхронизированы.";
    resources[592] = "notes about the calendar entry";
    resources[593] = "Заметки к календарной записи";
    resources[594] = "Enter the beginning time of the calendar entry.";
    resources[595] = "Выберете начало события.";
    resources[596] = "source";
    resources[597] = "Источник";
    resources[598] = "Select a priority for the calendar entry.";
    resources[599] = "Выберите приоритет к записи.";
    resources[604] = "show calendar view";
    resources[605] = "Открыть обзор календаря";
    resources[606] = "address";
    resources[607] = "Адрес";
    resources[608] = "Show calendar in week view.";
    resources[609] = "Открыть недельный обзор календаря.";
    resources[610] = "Process URL:";
    resources[611] = "Обработка URL:";
    resources[612] = "type";
    resources[613] = "Тип";
    resources[618] = "notes";
    resources[619] = "Заметки";
    resources[630] = "Remove the selected calendar entries.";
    resources[631] = "Удалить выбранную календарную запись.";
    resources[632] = "high priority";
    resources[633] = "высоко";
    resources[636] = "general";
    resources[637] = "В общем";
    resources[638] = "options for the task";
    resources[639] = "Опции к заданию";
    resources[640] = "Enter the ending of your working time.";
    resources[641] = "Здесь указывается окончание рабочего времени.";
    resources[650] = "description";
    resources[651] = "Описание";
    resources[652] = "Show next page in the calendar view.";
    resources[653] = "Показать следующую страницу календаря.";
    resources[654] = "title";
    resources[655] = "Заголовок";
    resources[656] = "Select a group for this calendar entry.";
    resources[657] = "Выберете календарь для записи.";
    resources[658] = "today";
    resources[659] = "Сегодня";
    resources[660] = "actions for the calendar entry";
    resources[661] = "Действия к календарной записи";
    resources[662] = "Add a new task to the calendar.";
    resources[663] = "Добавить новое задание в календарь.";
    resources[664] = "weekly view";
    resources[665] = "Просмотр недели";
    resources[666] = "synchronisation";
    resources[667] = "Синхронизация";
    resources[668] = "local";
    resources[669] = "локально";
    resources[678] = "day";
    resources[679] = "День";
    resources[680] = "begin";
    resources[681] = "Начало";
    resources[684] = "details about the event";
    resources[685] = "Подробности о встрече";
    resources[688] = "add calendar";
    resources[689] = "Добавить календарь";
    resources[698] = "Enter a short description about the calendar.";
    resources[699] = "Введите короткое описание календаря.";
    resources[702] = "Select a descriptive name for the calendar.";
    resources[703] = "Выберете обозначение календаря.";
    resources[704] = "The calendar is stored internally into the database.";
    resources[705] = "Календарь будет сохранен в базу данных проекта.";
    resources[706] = "test";
    resources[707] = "Тестировать";
    resources[708] = "Show previous page in the calendar view.";
    resources[709] = "Показать предыдущую страницу календаря.";
    resources[724] = "Enter the password, that is required to access the iCal URL.";
    resources[725] = "Пароль для входа на URL-календарь.";
    resources[726] = "all calendars";
    resources[727] = "Все календари";
    resources[732] = "Merging calendars.";
    resources[733] = "Совместить календари.";
    resources[738] = "location of the task";
    resources[739] = "Место задания";
    resources[742] = "miscellaneous";
    resources[743] = "Прочее";
    resources[746] = "monthly view";
    resources[747] = "Просмотр месяца";
    resources[750] = "needs action";
    resources[751] = "Задание ожидаент действия";
    resources[752] = "ID";
    resources[753] = "ID";
    // Same single-argument pattern as the calendar removal question above, applied to one calendar
    // entry.
    resources[754] = "Do you really want to remove calendar entry {0}?";
    resources[755] = "Действительно удалить записть {0}?";
    resources[756] = "Remove calendar entry.";
    resources[757] = "Удалить запись из календаря.";
    resources[758] = "from external iCal file";
    resources[759] = "Из внешнего iCal-файла";
    resources[760] = "time of work";
    resources[761] = "Рабочее время";
    resources[764] = "Refresh calendar view in the sidebar.";
    resources[765] = "Обновить обзор календаря.";
    resources[768] = "Enter a title for the calendar entry.";
    resources[769] = "Введите заголовок календарной записи.";
    resources[772] = "final";
    // This is the last assigned pair. Slots 774 to 781 stay null, and getKeys skips them.
    resources[773] = "Финальный";
    // END STRING CONST
    table = resources;
  }

  /**
   * Returns a new array on each call, so callers cannot change shared state through it. The single
   * element is the English plural text that belongs with the array-valued entry in slot 79.
   */
  public static final java.lang.String[] get_msgid_plural_table() {
    java.lang.String[] tab = new java.lang.String[] { "{0} calendars were synchronised.", };
    return tab;
  }

  // open-addressing lookup: keys sit at even indexes, their values right after
  public java.lang.Object lookup(java.lang.String key) {
    // Clearing the sign bit keeps the remainder non-negative for negative hash codes, and the
    // shift doubles the result to land on an even key slot. For example, a masked hash of 1000
    // gives 1000 % 391 = 218, so idx = 436.
    int idx = ((key.hashCode() & 0x7fffffff) % 391) << 1;
    // An empty primary slot means no key with this hash was placed, so the search ends without
    // probing.
    java.lang.Object found = table[idx];
    if (found == null) return null;
    // The value is read from idx + 1 because every pair stores its key first.
    if (key.equals(found)) return table[idx + 1];
    // The step depends on a second modulus, so keys that share a primary slot usually follow
    // different probe paths. The +1 keeps the step from being zero. With a masked hash of 1000 the
    // step is (222 + 1) << 1 = 446, and it is always even so probes stay on key slots.
    int incr = ((key.hashCode() & 0x7fffffff) % 389 + 1) << 1;
    do {
      // Wraparound keeps idx inside the array. Continuing the example, 436 + 446 = 882 becomes
      // 100.
      idx += incr; if (idx >= 782) idx -= 782;
      found = table[idx];
      // Reaching an empty slot on the probe path means the key is absent. The method then returns
      // null and does not throw.
      if (found == null) return null;
      if (key.equals(found)) return table[idx + 1];
    } while (true);
  }

  /**
   * Returns null rather than throwing for unknown keys. ResourceBundle.getObject then tries the
   * parent bundle and raises MissingResourceException only if no bundle in the chain has the key.
   */
  public java.lang.Object handleGetObject(java.lang.String key) throws java.util.MissingResourceException {
    java.lang.Object value = lookup(key);
    // Array values are reduced to their first, singular-style form here. Code that needs the other
    // forms must use lookup together with pluralEval.
    if (value instanceof String[]) return ((String[]) value)[0];
    return value;
  }

  /**
   * The enumeration walks the even key slots in array order, not insertion or alphabetical order,
   * and yields only keys, never values.
   */
  public java.util.Enumeration getKeys() { return new java.util.Enumeration() {
    // The instance initializer moves idx to the first occupied key slot before any call, so
    // hasMoreElements is correct from the start. Here that is slot 0, because the empty-string key
    // is present.
    private int idx = 0;
    { while (idx < 782 && table[idx] == null) idx += 2; }
    // idx reaches 782 only after the last occupied key has been returned, so this check marks the
    // end of the enumeration.
    public boolean hasMoreElements() { return (idx < 782); }
    // The key is captured before idx advances. The loop below then moves to the next non-null key
    // slot, leaving idx at 782 after the final key at 772.
    public java.lang.Object nextElement() {
      java.lang.Object key = table[idx];
      do idx += 2; while (idx < 782 && table[idx] == null);
      return key;
    } }; }
  /**
   * Exposes the parent field inherited from ResourceBundle. ResourceBundle.getBundle sets it when
   * it links this bundle into the locale fallback chain.
   */
  public java.util.ResourceBundle getParent() { return parent; }
  /**
   * Maps a count to the index of the Russian plural form: 0 for counts such as 1 and 21, 1 for
   * counts such as 2, 3 and 22, and 2 for counts such as 5, 11, 12 and 111.
   */
  public static long pluralEval(long n) {
  // Tracing n = 12: n % 10 is 2, which passes the middle test, but n % 100 is 12, which is neither
  // below 10 nor at least 20, so the result is 2. Negative counts give negative remainders in
  // Java, so n = -1 falls to 2.
  return (n % 10 == 1 && n % 100 != 11 ? 0 : (n % 10 >= 2 && n % 10 <= 4 && (n % 100 < 10 || n % 100 >= 20) ? 1 : 2));
  }
}
