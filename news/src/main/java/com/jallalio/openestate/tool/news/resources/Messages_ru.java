/*
 * Supplies Russian text for the news addon by mapping English message keys to translations held in
 * one open-addressed hash table, which the static initializer fills. lookup hashes a key to an
 * even slot and probes by double hashing until it finds the key or an empty slot. handleGetObject
 * builds on lookup and reduces plural entries to their first form, while getKeys walks the same
 * array. pluralEval picks one of three Russian plural forms for a count, and
 * get_msgid_plural_table lists the English plural keys.
 */
package com.jallalio.openestate.tool.news.resources;

public class Messages_ru extends java.util.ResourceBundle {
    /**
     * Keys sit at even indices with their translation at the next odd index, giving 173 two-slot
     * buckets, and a null key marks an empty bucket that ends a probe.
     */
    private static final java.lang.Object[] table;
    static {
        // The length 346 is repeated as a literal in lookup and getKeys, so all three must change
        // together.
        java.lang.Object[] o = new java.lang.Object[346];
        // Each key sits at the bucket its hash probe in lookup reaches, so adding or moving an
        // entry means recomputing positions with the same arithmetic, or lookups will miss it.
        o[0]="";
        // This value carries catalog metadata, including the same plural rule that pluralEval
        // computes.
        o[1]="Report-Msgid-Bugs-To: \n"
+"POT-Creation-Date: 2017-07-29 01:42+0200\n"
+"PO-Revision-Date: 2017-06-25 20:14+0200\n"
+"Last-Translator: Translator Sample <translator@mail.example>\n"
+"Language-Team: Russian <http://translations.example/projects/tool-1-0/"
+"news-addon/ru/>\n"
+"Language: ru\n"
+"MIME-Version: 1.0\n"
+"Content-Type: text/plain; charset=UTF-8\n"
+"Content-Transfer-Encoding: 8bit\n"
+"Plural-Forms: nplurals=3; plural=n%10==1 && n%100!=11 ? 0 : n%10>=2 && n%10<="
+"4 && (n%100<10 || n%100>=20) ? 1 : 2;\n"
+"X-Generator: Weblate 2.1\n";
        o[8]="Automatically check for new messages.";
        o[9]="Автоматически проверять на новые сообщения.";
        o[10]="Enable this option, if the news feed's URL is protected with a "
+"password.";
        o[11]="Активируйте эту опцию, если источник новостей (фид) защищён пароле"
+"м.";
        o[12]="Close this window and save modifications.";
        o[13]="Сохранить изменения и закрыть окно.";
        o[18]="minutes";
        o[19]="Минуты";
        o[22]="title";
        o[23]="Заголовок";
        o[24]="Manage news feeds.";
        o[25]="Управление новыми источниками новостей (фидами).";
        o[32]="Do you really want to remove news feed {0}?";
        o[33]="Вы действительно хотите удалить фид новостей {0}?";
        o[38]="edit news feeds";
        o[39]="Добавить новые источники новостей (фиды)";
        o[40]="new entry";
        o[41]="Новая запись";
        o[58]="author";
        o[59]="Автор";
        o[62]="further options";
        o[63]="Дополнительные опции";
        o[64]="Add a new news feed.";
        o[65]="Добавить дополнительный фид новостей.";
        o[84]="user";
        o[85]="Пользователь";
        o[88]="Enable this option, if the program should automatically check for "
+"news updates.";
        o[89]="При необходимости программа проверяет в автономном режиме автомати"
+"чески на новые сообщения.";
        o[94]="all news";
        o[95]="Все новости";
        o[100]="news";
        o[101]="Новости";
        o[104]="URL";
        o[105]="URL";
        o[108]="selected news message";
        o[109]="Выбранные сообщения новостей";
        o[116]="Refresh news view in the sidebar.";
        o[117]="Обновить показ новостей в сайтбаре.";
        o[120]="Show a table of all news messages.";
        o[121]="Показать таблицу со всеми новыми сообщениями новостей.";
        o[122]="Create a new entry in the news addon.";
        o[123]="Создать новую запись в дополнении (Addon) новостей.";
        o[130]="authentication";
        o[131]="Идентификация";
        o[140]="Enter the username, that is required to access the protected URL.";
        o[141]="Внесите имя пользователя для доступа к источнику новостей.";
        o[144]="show news view";
        o[145]="Показать вид сообщений";
        o[148]="add news feed";
        o[149]="Новый источник новостей (фид)";
        o[150]="Show details about the news feed.";
        o[151]="Редактировать выбранный фид новостей.";
        o[154]="Permanently save entries of this news feed.";
        o[155]="Архивировать сообщения на длительный срок.";
        o[164]="ID";
        o[165]="ID";
        o[168]="Enter the password, that is required to access the protected URL.";
        o[169]="Введите пароль для доступа к источнику новостей.";
        o[170]="Show entries of all news feeds.";
        o[171]="Показать сообщения всех фидов новостей.";
        o[172]="Open news message in the web browser.";
        o[173]="Открыть сообщение в веб-браузере.";
        o[176]="edit news feed";
        o[177]="Редактировать источник новостей (фид)";
        o[180]="use addon";
        o[181]="Использовать дополнение";
        o[182]="open website";
        o[183]="Открыть веб-страницу";
        o[190]="general settings";
        o[191]="Общие настройки";
        o[192]="refresh";
        o[193]="Обновить";
        o[200]="Show entries of {0} news feed.";
        o[201]="Показать сообщения фида новостей {0}.";
        o[204]="Show news view in the sidebar.";
        o[205]="Показать вид сообщений новостей в сайтбаре.";
        o[206]="Check for news updates.";
        o[207]="Поиск новых сообщений.";
        o[210]="news from {0}";
        o[211]="Новости с {0}";
        o[214]="news messages";
        o[215]="Новости";
        o[216]="Enable this option, if the downloaded news entries shall be saved "
+"permanently.";
        o[217]="При необходимости можно сохранить загруженные сообщения на длительн"
+"ый срок.";
        o[226]="Close this window without saving modifications.";
        o[227]="Закрыть окно без сохранения изменений.";
        o[228]="source";
        o[229]="Источник";
        o[230]="The provided informations are incomplete!";
        o[231]="Введённые данные неполные!";
        o[250]="news feed";
        o[251]="Источник новостей (фид)";
        o[252]="Enter the URL, where the news feed is downloaded from.";
        o[253]="Внесите URL-адрес источника новостей (фида).";
        o[256]="password";
        o[257]="Пароль";
        o[264]="cancel";
        o[265]="Отменить";
        o[270]="Select a descriptive name for the news feed.";
        o[271]="Выберите подходящее наименование для источника новостей (фида).";
        o[278]="all";
        o[279]="все";
        o[282]="show news messages";
        o[283]="Показать новые сообщения новостей";
        o[288]="submit";
        o[289]="Подтвердить";
        o[292]="Management of news feeds based on RSS / Atom.";
        o[293]="Управление новостями на базе RSS / Atom.";
        o[294]="time";
        o[295]="Время";
        o[308]="has {0} new message";
        // Plural values are arrays of three forms indexed by pluralEval's result: 0 for counts
        // like 1 or 21, 1 for 2 to 4 or 22 to 24, and 2 otherwise.
        o[309]=new String[] { "имеет {0} новую новость", "имеет {0} новых новостей", "имеет {0} новых новостей",  };
        o[312]="remove news feeds";
        o[313]="Удалить источники новостей (фиды)";
        o[322]="URL is password protected.";
        o[323]="URL защищён паролем.";
        o[326]="Remove the selected news feed.";
        o[327]="Удалить выбранный источник новостей (фид).";
        o[334]="{0} entry";
        o[335]=new String[] { "{0} запись", "{0} записи(ей)", "{0} записи(ей)",  };
        o[338]="remove news feed";
        o[339]="Удалить источник новостей (фид)";
        // The static field is assigned only after every slot is filled.
        table=o;
    }
    public static final String[] get_msgid_plural_table() {
        // A new array is built on each call, holding the English plural keys whose singular keys
        // index the three-form entries.
        return new String[] { "has {0} new messages", "{0} entries",  };
    }
    /**
     * Returns the value stored for a key in the hash table.
     * 
     * @return the object in the hash table corresponding to the specified key.
     */
    public java.lang.Object lookup(final java.lang.String arg) {
        // Clearing the sign bit keeps the modulo results below non-negative.
        int hash_val = arg.hashCode() & 0x7fffffff;
        // For example, a hash of 500 gives 500 % 173 = 154, which becomes slot 308.
        int idx = (hash_val % 173) << 1;
        {
            java.lang.Object found = table[idx];
            // An empty first bucket means the key is absent, because an insert would have used it.
            if (found == null) return null;
            if (arg.equals(found)) return table[idx + 1];
        }
        // The step is 1 to 171 buckets, which is never a multiple of the prime 173, so probing can
        // reach every bucket. For a hash of 500 it is (500 % 171 + 1) * 2 = 318.
        int idx_incr = ((hash_val % 171) + 1) << 1;
        for (;;) {
            idx += idx_incr;
            // Wraps within the array, so the example moves from 308 to 626 - 346 = 280.
            if (idx >= 346) idx -= 346;
            java.lang.Object found = table[idx];
            // The loop ends only on a match or an empty bucket, so it relies on the table keeping
            // some empty buckets.
            if (found == null) return null;
            if (arg.equals(found)) return table[idx + 1];
        }
    }
    /**
     * Returns the translation for a key; for plural entries the singular form.
     */
    public java.lang.Object handleGetObject(final java.lang.String key) throws java.util.MissingResourceException {
        java.lang.Object o = lookup(key);
        // A plural entry yields its first form, which is the form for counts like 1.
        if (o instanceof String[])
            return ((String[])o)[0];
        else
            return o;
    }
    /**
     * Returns an enumeration of all the keys.
     */
    public java.util.Enumeration getKeys() {
        // The enumeration yields only the keys stored in this table, in slot order, stepping over
        // empty buckets.
        return new java.util.Enumeration() {
          private int idx = 0;
          {
            while (idx < 346 && table[idx] == null) idx += 2;
          }
          // The index passes 346 only after the last filled key slot has been consumed.
          public boolean hasMoreElements() {
            return (idx < 346);
          }
          public java.lang.Object nextElement() {
            java.lang.Object key = table[idx];
            // Advances to the next filled key before returning, so hasMoreElements stays accurate.
            do idx += 2; while (idx < 346 && table[idx] == null);
            return key;
          }
        };
    }
    /**
     * Determines the plural form.
     */
    public static long pluralEval(final long n) {
        // Java's % keeps the sign of n, so negative counts fall through to form 2. Examples: 1
        // gives 0, while 11 gives 2 because 11 % 100 is 11. 22 gives 1, while 12 gives 2 because
        // 12 % 100 lies in 10 to 19.
        return (n % 10 == 1 && n % 100 != 11 ? 0 : n % 10 >= 2 && n % 10 <= 4 && (n % 100 < 10 || n % 100 >= 20) ? 1 : 2);
    }
    /**
     * Returns the parent.
     */
    public java.util.ResourceBundle getParent() {
        // Returns the fallback bundle held in ResourceBundle's protected field, which is null
        // unless a parent was set.
        return parent;
    }
}
