/*
 * A Russian translation catalogue exposed as a ResourceBundle. English message ids map to Russian
 * strings or plural-form arrays. The pairs live in one static array laid out as an open-addressing
 * hash table. lookup probes that table by the id's hash, and handleGetObject and getKeys both read
 * it. pluralEval picks which plural form to use for a count.
 */
package com.jallalio.openestate.tool.crm.resources;

/**
 * Keeps its own table instead of relying on a map, so each key must sit at the exact slot that
 * lookup's probe sequence reaches for it.
 */
public class Messages_ru extends java.util.ResourceBundle {
	private static final java.lang.Object[] table;
	static {
		// 574 entries hold 287 slots, each two wide: the key at the even index and its translation
		// at the following odd index. Slots never assigned stay null, and a null key is what ends
		// a failed lookup.
		java.lang.Object[] o = new java.lang.Object[574];
		// The empty-string key maps to the catalogue header, which carries metadata such as the
		// charset and the plural rule that pluralEval encodes.
		o[0+0] = "";
		o[0+1] =
"Report-Msgid-Bugs-To: \n" +
"POT-Creation-Date: 2017-07-29 01:41+0200\n" +
"PO-Revision-Date: 2014-10-08 15:12+0200\n" +
"Last-Translator: Anna Example <translator@mail.example>\n" +
"Language-Team: Russian <http://i18n.example/projects/tool-1-0/crm-addon/ru/>\n" +
"Language: ru\n" +
"MIME-Version: 1.0\n" +
"Content-Type: text/plain; charset=UTF-8\n" +
"Content-Transfer-Encoding: 8bit\n" +
"Plural-Forms: nplurals=3; plural=n%10==1 && n%100!=11 ? 0 : n%10>=2 && n%10<=4 && (n%100<10 || n%100>=20) ? 1 : 2;\n" +
"X-Generator: Weblate 1.8\n";
		// Each index pair is a hash slot number doubled, plus 0 for the key or 1 for the value.
		// Moving an entry to another slot, or changing 287, makes lookup miss it.
		o[142+0] = "fax";
		o[142+1] = "Факс";
		o[144+0] = "details about the activity";
		o[144+1] = "Детали к деятельности";
		o[78+0] = "Add a new e-mail activity.";
		o[78+1] = "Добавить новую E-Mail-деятельность.";
		o[30+0] = "new marketing";
		o[30+1] = "Новая продажа";
		o[254+0] = "Refresh CRM view in the sidebar.";
		o[254+1] = "Обновить CRM-обзор.";
		o[114+0] = "finished";
		o[114+1] = "Завершено";
		o[302+0] = "use addon";
		o[302+1] = "Использовать дополнение";
		o[238+0] = "Add a new phone activity.";
		o[238+1] = "Добавть новую телефонную деятельность.";
		o[48+0] = "half-yearly";
		o[48+1] = "Раз в полгода";
		o[158+0] = "actions";
		o[158+1] = "Действия";
		o[482+0] = "show marketing";
		o[482+1] = "Открыть продажу";
		o[46+0] = "Feedback is positive.";
		o[46+1] = "Ответ положителен.";
		o[310+0] = "cancelled";
		o[310+1] = "Отменено";
		o[412+0] = "search result";
		o[412+1] = "Результат поиска";
		o[496+0] = "table of activities";
		o[496+1] = "Обзор деятельностей";
		o[116+0] = "details about the marketing action";
		o[116+1] = "Детали к виду сделки";
		o[126+0] = "Remove the selected assignments.";
		o[126+1] = "Удалить выбранные назначения.";
		o[404+0] = "outgoing";
		o[404+1] = "Выходящий";
		o[516+0] = "Show a table of marketing actions.";
		o[516+1] = "Показать сохранённые виды сделки.";
		o[232+0] = "Loading activity {0}.";
		o[232+1] = "Загружается деятельность {0}.";
		o[292+0] = "Add a new personal activity.";
		o[292+1] = "Добавить новую личную деятельность.";
		o[176+0] = "new phone activity";
		o[176+1] = "Новая телефонная деятельность";
		o[240+0] = "show marketings";
		o[240+1] = "Показать продажи";
		o[268+0] = "e-mail";
		o[268+1] = "E-Mail";
		o[334+0] = "Remove the selected activities.";
		o[334+1] = "Удалить выбранные деятельности.";
		o[466+0] = "Show actions for the selected addresses.";
		o[466+1] = "Показать действия к выбранным адресам.";
		o[250+0] = "notes";
		o[250+1] = "Заметки";
		o[366+0] = "feedback addresses of the marketing action";
		o[366+1] = "Адреса обратной связи вида сделки";
		o[570+0] = "new e-mail activity";
		o[570+1] = "Новая E-Mail-деятельность";
		o[398+0] = "edit activities";
		o[398+1] = "Редактировать деятельности";
		o[444+0] = "Edit marketing action {0}.";
		o[444+1] = "Редактировать вид сделки {0}.";
		o[554+0] = "marketings";
		o[554+1] = "Продажи";
		o[426+0] = "new marketing action";
		o[426+1] = "Новый вид сделки";
		o[172+0] = "remove marketing";
		o[172+1] = "Удалить продажу";
		o[460+0] = "activities for the address";
		o[460+1] = "Деятельности к адресу";
		o[484+0] = "Add a new activity.";
		o[484+1] = "Добавить новую деятельность.";
		o[480+0] = "Submit assignment.";
		o[480+1] = "Принять назначение.";
		o[32+0] = "monthly";
		o[32+1] = "Ежемесячно";
		o[318+0] = "table of marketing actions";
		o[318+1] = "Обзор видов сделки";
		o[512+0] = "Create a new activity.";
		o[512+1] = "Добавить новую деятельность.";
		o[290+0] = "remove activity";
		o[290+1] = "Удалить деятельность";
		o[478+0] = "Save and assign the new address.";
		o[478+1] = "Сохранить и назначить новый адрес.";
		o[524+0] = "group";
		o[524+1] = "Группа";
		o[378+0] = "remove marketing actions";
		o[378+1] = "Удалить виды сделки";
		o[266+0] = "interval";
		o[266+1] = "Интервал";
		o[400+0] = "activity";
		o[400+1] = "Деятельность";
		o[410+0] = "Show details about the marketing action.";
		o[410+1] = "Редактировать выбранный вид сделки.";
		o[270+0] = "CRM";
		o[270+1] = "CRM";
		o[184+0] = "Do you really want to remove activity {0}?";
		o[184+1] = "Действительно удалить деятельность {0}?";
		o[70+0] = "ID";
		o[70+1] = "ID";
		o[336+0] = "access to activities";
		o[336+1] = "Доступ к деятельностям";
		o[2+0] =
"Do you really want to delete the selected activities?";
		o[2+1] = "Действительно удалить выбранные деятельности?";
		o[128+0] = "marketing actions for the address";
		o[128+1] = "Виды сделки к адрессу";
		o[230+0] = "new letter activity";
		o[230+1] = "Новая письменная деятельность";
		o[316+0] = "new fax activity";
		o[316+1] = "Новая факс-деятельность";
		o[194+0] = "direction";
		o[194+1] = "Направление";
		o[548+0] = "remove assignment";
		o[548+1] = "Удалить назначение";
		o[218+0] = "Add a new marketing action.";
		o[218+1] = "Добавить новый вид сделки.";
		o[372+0] = "Access denied!";
		o[372+1] = "Доступ запрещён!";
		o[16+0] = "create a new address";
		o[16+1] = "Добавить новый адрес";
		o[160+0] = "three-monthly";
		o[160+1] = "Раз в квартал";
		o[146+0] = "Show actions for the selected assignments.";
		o[146+1] = "Показать действия к выбранным назначениям.";
		o[374+0] = "new";
		o[374+1] = "новый";
		o[182+0] = "weekly";
		o[182+1] = "Еженедельно";
		o[376+0] = "show activities";
		o[376+1] = "Показать деятельности";
		o[526+0] = "show activity";
		o[526+1] = "Открыть деятельность";
		o[40+0] = "marketing action";
		o[40+1] = "Вид сделки";
		o[226+0] = "title";
		o[226+1] = "Заголовок";
		o[20+0] = "Show CRM view in the sidebar.";
		o[20+1] = "Открыть CRM-обзор в сайтбаре.";
		o[546+0] = "positive";
		o[546+1] = "положительно";
		o[8+0] = "show CRM view";
		o[8+1] = "Показать CRM-обзор";
		o[364+0] = "Create a new entry in the CRM addon.";
		o[364+1] = "Добавить новую запись в CRM-дополнении.";
		o[492+0] = "Edit activity {0}.";
		o[492+1] = "Редактировать деятельность {0}.";
		o[188+0] = "edit marketing actions";
		o[188+1] = "Редактировать виды сделки";
		o[504+0] = "Do you really want to remove marketing action {0}?";
		o[504+1] = "Дейтсвительно удалить вид сделки {0}?";
		o[300+0] = "submit";
		o[300+1] = "Подтвердить";
		o[136+0] = "actions for address";
		o[136+1] = "Действия к адресу";
		o[86+0] = "yearly";
		o[86+1] = "Раз в год";
		o[326+0] = "Management of activities and customer relations.";
		o[326+1] = "Управление деятельностями, видами сделки и отношениями клиентов.";
		o[286+0] = "Add a new letter activity.";
		o[286+1] = "Добавить новую письменную деятельность.";
		o[338+0] = "add assignment";
		o[338+1] = "Добавить назначение";
		o[108+0] = "begin";
		o[108+1] = "Начало";
		o[276+0] = "letter";
		o[276+1] = "Письмо";
		o[216+0] = "incoming";
		o[216+1] = "Входящий";
		o[196+0] = "{0} entry";
		// A plural entry stores one Russian form per pluralEval result (0, 1, 2), instead of a
		// single string.
		o[196+1] = new String[] {
"{0} запись",
"{0} записи(ей)",
"{0} записи(ей)"
};
		o[416+0] = "refresh";
		o[416+1] = "Обновить";
		o[490+0] = "Close assignment.";
		o[490+1] = "Закрыть назначение.";
		o[462+0] = "daily";
		o[462+1] = "Ежедневно";
		o[550+0] = "Create a new marketing action.";
		o[550+1] = "Создать новый вид сделки.";
		o[532+0] = "marketing";
		o[532+1] = "Продажа";
		o[200+0] = "Show a table of activities.";
		o[200+1] = "Показать сохранённые деятельности.";
		o[328+0] = "type";
		o[328+1] = "Тип";
		o[418+0] = "Remove the selected marketing actions.";
		o[418+1] = "Удалить выбранный вид сделки.";
		o[52+0] = "activities";
		o[52+1] = "Деятельности";
		o[58+0] = "cancel";
		o[58+1] = "Отменить";
		o[74+0] = "new assignment";
		o[74+1] = "Новое назначение";
		o[80+0] = "new address";
		o[80+1] = "Новый адрес";
		o[84+0] = "unique";
		o[84+1] = "Один раз";
		o[102+0] = "call";
		o[102+1] = "Звонок";
		o[106+0] = "The provided address is incomplete!";
		o[106+1] = "Данные к адресу неполны!";
		o[164+0] = "remove activities";
		o[164+1] = "Удалить деятельности";
		o[208+0] = "edit assignment";
		o[208+1] = "Отредактировать назначение";
		o[210+0] = "marketing actions";
		o[210+1] = "Виды сделки";
		o[212+0] = "assigned addresses";
		o[212+1] = "Назначенные адреса";
		o[220+0] = "subject";
		o[220+1] = "Тема";
		o[234+0] = "This tab contains a table of your activities.";
		o[234+1] = "Эта вкладка отображает таблицу деятельностей.";
		o[242+0] = "end";
		o[242+1] = "Конец";
		o[244+0] = "Add an assignment.";
		o[244+1] = "Добавить назначение.";
		o[284+0] = "Manage CRM data.";
		o[284+1] = "Управление CRM-функциями.";
		o[288+0] = "addresses of the activity";
		o[288+1] = "Адреса к деятельности";
		o[296+0] = "select address group";
		o[296+1] = "Выбрать адресную группу";
		o[304+0] = "Loading marketing action {0}.";
		o[304+1] = "Загружается вид сделки {0}.";
		o[322+0] = "Reload assignments from database.";
		o[322+1] = "Обновить назначения из базы данных.";
		o[330+0] = "meeting";
		o[330+1] = "Встреча";
		o[340+0] = "access to marketing actions";
		o[340+1] = "Доступ к видам сделки";
		o[350+0] = "status";
		o[350+1] = "Статус";
		o[360+0] = "ongoing";
		o[360+1] = "Постоянно";
		o[370+0] = "Show details about the activity.";
		o[370+1] = "Редактировать выбранную деятельность.";
		o[380+0] = "new activity";
		o[380+1] = "Новая деятельность";
		o[382+0] = "Do you really want to delete the selected marketing actions?";
		o[382+1] = "Действительно удалить выбранные виды сделки?";
		o[384+0] = "planned";
		o[384+1] = "Запланировано";
		o[386+0] = "time";
		o[386+1] = "Время";
		o[390+0] = "new entry";
		o[390+1] = "Новая запись";
		o[392+0] = "Show the selected activities.";
		o[392+1] = "Показать выбранные деятельности.";
		o[406+0] = "show address";
		o[406+1] = "Показать адрес";
		o[422+0] = "Show the selected addresses.";
		o[422+1] = "Показать выбранные адреса.";
		o[434+0] = "addresses";
		o[434+1] = "Адреса";
		o[454+0] = "new personal activity";
		o[454+1] = "Новая личная деятельность";
		o[468+0] = "This tab contains a table of your marketing actions.";
		o[468+1] = "Эта вкладка отображает таблицу вид сделок.";
		o[518+0] = "notes about the activity";
		o[518+1] = "Заметки к деятельности";
		o[520+0] = "notes about the marketing action";
		o[520+1] = "Заметки к виду сделки";
		o[568+0] = "Add a new fax activity.";
		o[568+1] = "Добавить новую факс-деятельность.";
    // Assigned once during class initialisation and only read afterwards, so every instance shares
    // the same table.
    table = o; }

  /**
   * Builds a fresh array on every call. Its one element is the English plural id that goes with
   * the singular key "{0} entry".
   */
  public static final java.lang.String[] get_msgid_plural_table() {
    return new java.lang.String[] {
      "{0} entries" };
  }

  /**
   * Returns the stored value, which is a String or a String[] of plural forms, or null when the id
   * is absent. A null msgid throws NullPointerException at hashCode.
   */
  public java.lang.Object lookup (final java.lang.String msgid) {
    int index;
    // Clearing the sign bit keeps the value non-negative, so the modulo below cannot yield a
    // negative slot. For example, a hashCode of -5 becomes 2147483643.
    final int hash_val = msgid.hashCode() & 0x7fffffff;
    {
      // Double hashing: the start slot and the step both come from the hash. With hash_val 1000,
      // idx is 139 and incr is 146, so the slots tried are 139, 285, 144 and so on.
      int idx = hash_val % 287;
      // The step lies in 1..285 and is never zero, so each miss moves to a different slot.
      int incr = (hash_val % (287 - 2)) + 1;
      for (;;) {
        // Converts the slot number to the array index of its key. For example, slot 139 reads
        // index 278.
        index = idx + idx;
        java.lang.Object value = table[index];
        // An empty slot means the key was never stored along this probe chain, so the lookup
        // fails.
        if (value == null)
          return null;
        if (msgid.equals(value))
          break;
        // Wraps around past the last slot. For example, 285 + 146 = 431 becomes 144.
        idx += incr; if (idx >= 287) idx -= 287;
      }
      // The translation sits right after the matching key.
      return table[index + 1];
    }
  }

  /**
   * A null result lets ResourceBundle.getObject fall back to the parent bundle, and then throw
   * MissingResourceException if that also fails.
   */
  public java.lang.Object handleGetObject (java.lang.String key) throws java.util.MissingResourceException {
    java.lang.Object obj = lookup(key);
    // Plain string access to a plural entry yields form 0, which is the singular-style form such
    // as "{0} запись".
    if (obj instanceof String[])
      return ((String[])obj)[0];
    return obj;
  }

  /**
   * Yields keys in slot order, not in the order they were written, and the empty header key is
   * included.
   */
  public java.util.Enumeration getKeys () {
    return
      new java.util.Enumeration() {
        // Always points at an even index, the key position of the next occupied slot, or 574 once
        // exhausted.
        private int idx = 0;
        { while (idx < 574 && table[idx] == null) idx += 2; }
        public boolean hasMoreElements () {
          return (idx < 574);
        }
        // Calling this after hasMoreElements has returned false reads table[574] and throws
        // ArrayIndexOutOfBoundsException.
        public java.lang.Object nextElement () {
          java.lang.Object key = table[idx];
          // Advances to the next non-null key before returning, keeping idx ready for the
          // following hasMoreElements check.
          do idx += 2; while (idx < 574 && table[idx] == null);
          return key;
        }
      };
  }

  /**
   * Returns the parent set through ResourceBundle's protected field, which is null when no parent
   * has been linked.
   */
  public java.util.ResourceBundle getParent () {
    return parent;
  }

  /**
   * Russian three-way plural choice, matching the header's rule. 1, 21 and 101 give 0. 2–4 and
   * 22–24 give 1, but 12–14 give 2 because n%100 falls between 10 and 19. 0, 5–20, 11 and 111 give
   * 2. Negative n keeps its sign under %, so -1 yields 2.
   */
  public static long pluralEval (final long n) {
    return (((n % 10) == 1) && ((n % 100) != 11) ? 0 : ((n % 10) >= 2 && (n % 10) <= 4 && ((n % 100) < 10 || (n % 100) >= 20) ? 1 : 2));
  }
}
