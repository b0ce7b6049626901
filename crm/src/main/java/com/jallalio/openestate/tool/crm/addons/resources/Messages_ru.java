/*
 * Supplies Russian translations for the CRM add-on as a ResourceBundle backed by one fixed array
 * that is built once when the class loads. A lookup hashes the message key to a starting slot and
 * probes until it finds the key or an empty slot. handleGetObject returns the matched translation,
 * reducing plural entries to their first form. pluralEval picks which of the three plural forms
 * applies to a count, and getKeys walks the same array to list the stored keys.
 */
package com.jallalio.openestate.tool.crm.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The bundle holds only its own entries; keys absent here yield null from handleGetObject, so
 * ResourceBundle can fall back to a parent bundle.
 */
public class Messages_ru extends ResourceBundle {
   /**
    * Shared read-only store of 346 cells, twice the 173 hash slots that lookup computes. The
    * static block assigns it once and nothing reassigns it, so every instance sees the same data.
    */
   private static final Object[] table;

   /**
    * Returns the English plural message ids, in the same order as the plural entries in the table.
    * Each call builds a new array, so callers may change the result without affecting later calls.
    */
   public static final String[] get_msgid_plural_table() {
      String[] msgids = new String[]{"{0} activities were removed.", "{0} activities were created.", "{0} entries"};
      return msgids;
   }

   // open addressing hash table with double hashing; keys at even, values at odd positions
   public Object lookup(String key) {
      // Masking the sign bit keeps the hash non-negative, so the modulo below cannot produce a
      // negative index.
      int hash = key.hashCode() & Integer.MAX_VALUE;
      // The remainder is computed before the shift, so the start is (hash % 173) * 2. This always
      // lands on an even key cell between 0 and 344.
      int index = hash % 173 << 1;
      Object entry = table[index];
      if(entry != null) {
         if(key.equals(entry)) {
            return table[index + 1];
         } else {
            // The step is ((hash % 171) + 1) * 2, which is even and between 2 and 342. It is never
            // zero, so each probe moves to a different key cell. Because 173 is prime, any step
            // from 1 to 171 slots eventually reaches all 173 slots.
            int step = hash % 171 + 1 << 1;

            do {
               index += step;
               // Both index and step are below 346, so one subtraction is enough to wrap back into
               // range.
               if(index >= 346) {
                  index -= 346;
               }

               entry = table[index];
            } while(entry != null && !key.equals(entry));

            // An empty slot ends the probe chain. This means entries placed further along the same
            // chain would be unreachable if an earlier slot were cleared.
            return entry == null?null:table[index + 1];
         }
      } else {
         return null;
      }
   }

   /**
    * A null key throws NullPointerException from hashCode inside lookup. A key that is not present
    * returns null rather than throwing.
    */
   public Object handleGetObject(String key) throws MissingResourceException {
      Object value = this.lookup(key);
      // Plural translations are stored as String[] under the singular English key. Plain lookups
      // get form 0, for example "{0} запись" for "{0} entry", while callers needing another form
      // index the array with pluralEval.
      return value instanceof String[]?((String[])value)[0]:value;
   }

   /**
    * Keys come out in array order, not insertion or alphabetical order. Only this bundle's own
    * keys are listed, without the parent's.
    */
   public Enumeration getKeys() {
      return new Enumeration() {
         private int idx = 0;

         {
            // Skipping empty cells at construction makes hasMoreElements correct before the first
            // nextElement call. If the table held no keys, idx would start at 346 and the
            // enumeration would be empty.
            while(this.idx < 346 && Messages_ru.table[this.idx] == null) {
               this.idx += 2;
            }

         }

         public boolean hasMoreElements() {
            return this.idx < 346;
         }

         // Captures the current key first, then advances past empty cells so that idx always
         // points at the next occupied key or at 346.
         public Object nextElement() {
            Object key = Messages_ru.table[this.idx];

            do {
               this.idx += 2;
            } while(this.idx < 346 && Messages_ru.table[this.idx] == null);

            return key;
         }
      };
   }

   /**
    * Returns the parent field inherited from ResourceBundle, which is null unless a parent bundle
    * has been set.
    */
   public ResourceBundle getParent() {
      return this.parent;
   }

   /**
    * Maps a count to plural form 0, 1 or 2. For example, 1 and 21 give 0; 2 and 22 give 1; 11
    * gives 2 because n % 100 is 11; 12 gives 2 because n % 100 falls in 10 to 19; 5 gives 2.
    * Java's remainder keeps the sign, so a negative count such as -1 falls through to 2.
    */
   public static long pluralEval(long n) {
      return n % 10L == 1L && n % 100L != 11L?0L:(n % 10L >= 2L && n % 10L <= 4L && (n % 100L < 10L || n % 100L >= 20L)?1L:2L);
   }

   static {
      Object[] messages = new Object[346];
      // The first key and value cells hold the catalog header entry, whose Plural-Forms rule is
      // the one pluralEval implements.
      messages[0] = "";
      messages[1] = "Report-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-07-29 01:41+0200\nPO-Revision-Date: 2017-06-25 20:10+0200\nLast-Translator: Jane Translator <translator@mail.example>\nLanguage-Team: Russian <http://i18n.example/projects/tool-1-0/crm-addons/ru/>\nLanguage: ru\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=3; plural=n%10==1 && n%100!=11 ? 0 : n%10>=2 && n%10<=4 && (n%100<10 || n%100>=20) ? 1 : 2;\nX-Generator: Weblate 2.1\n";
      messages[2] = "Remove CRM activities of the selected messages.";
      messages[3] = "Удалить из CRM деятельности к выбранным сообщениям.";
      messages[6] = "calendar entries for the activity";
      messages[7] = "Календарные записи к деятельности";
      messages[10] = "assigned e-mail message";
      messages[11] = "Назначенное сообщение";
      messages[20] = "address for {0}";
      messages[21] = "Адреса для {0}";
      messages[26] = "Save and assign the new calendar entry.";
      messages[27] = "Сохранить и назначить новую запись в календаре.";
      messages[34] = "Create CRM activities for the selected messages.";
      messages[35] = "Принять выделенные сообщения как деятельность в CRM.";
      messages[40] = "new entry";
      messages[41] = "Новая запись";
      messages[42] = "create a new calendar entry";
      messages[43] = "Создать в календаре новую запись";
      messages[48] = "addressbook entry";
      messages[49] = "Запись в книгу адресов";
      messages[52] = "View CRM activity of the opened message.";
      messages[53] = "Показать деятельность к E-Mail в CRM.";
      messages[56] = "show property";
      messages[57] = "Открыть объект недвижимости";
      messages[58] = "Select addresses for assignment.";
      messages[59] = "Выбрать адреса для назначения.";
      messages[68] = "remove assignment";
      messages[69] = "Удалить назначение";
      messages[74] = "Please select an address group.";
      messages[75] = "Пожалуйста, выберите адрес-группу.";
      messages[76] = "at {0}";
      messages[77] = "в {0}";
      messages[86] = "{0} activity was removed.";
      // This is a plural entry: its three forms are indexed by pluralEval's result, and its key is
      // the singular English id.
      messages[87] = new String[]{"{0} деятельность удалена.", "{0} деятельности(ей) удалены(о).", "{0} деятельности(ей) удалены(о)."};
      messages[92] = "entries";
      messages[93] = "Записи";
      messages[98] = "show in CRM";
      messages[99] = "Показать в CRM";
      messages[110] = "Show actions for the selected assignments.";
      messages[111] = "Показать действия к выбранным назначениям.";
      messages[112] = "Can't remove activity!";
      messages[113] = "Деятельность невозможно удалить!";
      messages[116] = "properties for the activity";
      messages[117] = "Недвижимость к деятельности";
      messages[120] = "use address";
      messages[121] = "Используйте адрес";
      messages[122] = "activities";
      messages[123] = "Деятельности";
      messages[124] = "assigned calendar entries";
      messages[125] = "Назначеные записи";
      messages[126] = "properties";
      messages[127] = "Недвижимость";
      messages[128] = "Create CRM activity for the opened message.";
      messages[129] = "Принять E-Mail в CRM как деятельность.";
      messages[136] = "Can't create activity!";
      messages[137] = "Невозможно создать деятельность!";
      messages[146] = "No e-mail is assigned or the e-mail is not archived anymore.";
      messages[147] = "Нет назначенных сообщений либо сообщение отсутствует в архиве.";
      messages[172] = "save into CRM";
      messages[173] = "Принять в CRM";
      messages[174] = "new address";
      messages[175] = "Новый адрес";
      messages[178] = "assign an address";
      messages[179] = "Назначить адрес";
      messages[184] = "Add an assignment.";
      messages[185] = "Добавить назначение.";
      messages[192] = "refresh";
      messages[193] = "Обновить";
      messages[196] = "entry type";
      messages[197] = "Вид записи";
      messages[206] = "e-mail address";
      messages[207] = "E-Mail-адрес";
      messages[208] = "activities for the property";
      messages[209] = "Деятельности к объекту недвижимости";
      messages[210] = "Remove CRM activity of the opened message.";
      messages[211] = "Деятельность к E-Mail удалить из CRM.";
      messages[224] = "from {0} until {1}";
      messages[225] = "от {0} до {1}";
      messages[230] = "The provided informations are incomplete!";
      messages[231] = "Введённые данные неполные!";
      messages[232] = "select addresses for assignment";
      messages[233] = "Выбрать адреса для назначения";
      messages[238] = "remove from CRM";
      messages[239] = "Удалить из CRM";
      messages[256] = "new assignment";
      messages[257] = "Новое назначение";
      messages[258] = "address";
      messages[259] = "Адрес";
      messages[264] = "cancel";
      messages[265] = "Отменить";
      messages[268] = "Reload assignments from database.";
      messages[269] = "Обновить назначения из базы данных.";
      messages[272] = "Show details about the activity.";
      messages[273] = "Редактировать выбранную деятельность.";
      messages[278] = "view entry";
      messages[279] = "Показать запись";
      messages[280] = "action";
      messages[281] = "Действие";
      messages[282] = "calendar";
      messages[283] = "Календарь";
      messages[286] = "View CRM activity of the first selected message.";
      messages[287] = "Показать в CRM деятельность к выбранному сообщению.";
      messages[288] = "submit";
      messages[289] = "Подтвердить";
      messages[292] = "Show details about the calendar entry.";
      messages[293] = "Показать детали к записи в календаре.";
      messages[300] = "Can't remove activities!";
      messages[301] = "Невозможно удалить деятельности!";
      messages[302] = "activities for the calendar entry";
      messages[303] = "Деятельности к календарным записям";
      messages[306] = "This calendar contains CRM activities.";
      messages[307] = "Этот календарь содержит CRM-действия.";
      messages[310] = "Show details about the property.";
      messages[311] = "Показать детали о недвижимости.";
      messages[314] = "show activity";
      messages[315] = "Открыть деятельность";
      messages[318] = "activity";
      messages[319] = "Деятельность";
      messages[320] = "no address";
      messages[321] = "Нет адреса";
      messages[322] = "Remove the selected assignments.";
      messages[323] = "Удалить выбранные назначения.";
      messages[324] = "{0} activity was created.";
      messages[325] = new String[]{"{0} деятельность создана.", "{0} деятельности(ей) созданы(о).", "{0} деятельности(ей) созданы(о)."};
      messages[326] = "Can't create activities!";
      messages[327] = "Невозможно создать деятельности!";
      messages[328] = "Select previous address from table.";
      messages[329] = "Выбрать предыдущий адрес из таблицы.";
      messages[332] = "Select next address from table.";
      messages[333] = "Выбрать следующий адрес из таблицы.";
      messages[334] = "{0} entry";
      messages[335] = new String[]{"{0} запись", "{0} записи(ей)", "{0} записи(ей)"};
      messages[338] = "actions";
      messages[339] = "Действия";
      messages[342] = "assigned addresses";
      messages[343] = "Назначенные адреса";
      // Each pair sits at the cell where lookup's probing finds it. Moving an entry, or adding
      // one, requires placing it by the same hash and step arithmetic, or lookup will miss it.
      table = messages;
   }
}
