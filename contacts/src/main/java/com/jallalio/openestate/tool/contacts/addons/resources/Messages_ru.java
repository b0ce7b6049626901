/*
 * A Russian translation catalog served as a ResourceBundle, with English message ids as keys. The
 * static initializer fills one array with keys at even slots and translations at the odd slot
 * after each, placed by hash. lookup finds a key by double-hashed probing, and handleGetObject
 * builds on it, reducing plural entries to their first form. getKeys walks the occupied key slots,
 * and pluralEval maps a count to an index into a plural entry's forms.
 */
package com.jallalio.openestate.tool.contacts.addons.resources;

public class Messages_ru extends java.util.ResourceBundle {
	/**
	 * Shared by every instance and filled once in the static initializer; the lookup and the
	 * enumeration both read it and never write it.
	 */
	private static final java.lang.Object[] table;
	static {
		// 202 slots hold 101 key/value pairs; most stay null, and those empty key slots are what
		// end a failed search.
		java.lang.Object[] o = new java.lang.Object[202];
		o[0] = "";
		// Header metadata; its Plural-Forms rule is the one pluralEval implements.
		o[1] = "Report-Msgid-Bugs-To: \n" +
"POT-Creation-Date: 2017-07-29 01:41+0200\n" +
"PO-Revision-Date: 2017-06-25 20:08+0200\n" +
"Last-Translator: Jane Doe <translator@mail.example>\n" +
"Language-Team: Russian <http://i18n.example/projects/tool-1-0/" +
"contacts-addons/ru/>\n" +
"Language: ru\n" +
"MIME-Version: 1.0\n" +
"Content-Type: text/plain; charset=UTF-8\n" +
"Content-Transfer-Encoding: 8bit\n" +
"Plural-Forms: nplurals=3; plural=n%10==1 && n%100!=11 ? 0 : n%10>=2 && n%10<=4 " +
"&& (n%100<10 || n%100>=20) ? 1 : 2;\n" +
"X-Generator: Weblate 2.1\n";
		o[2] = "Show actions for the selected assignments.";
		o[3] = "Показать действия к выбранным назначениям.";
		o[4] = "edit bulk letter mail";
		o[5] = "Редактировать массовую почту";
		o[6] = "addresses for the calendar entry";
		o[7] = "Адреса к записи в календаре";
		o[8] = "create a new address";
		o[9] = "Добавить новый адрес";
		o[12] = "Select this option to compose a new e-mail.";
		o[13] = "Выберите эту опцию для создания нового сообщения.";
		o[18] = "This calendar contains birthdates of the addressbook entries.";
		o[19] = "Календарь отображает дни рождения из адресной книги.";
		o[20] = "show address";
		o[21] = "Показать адрес";
		o[22] = "Save and assign the new address.";
		o[23] = "Сохранить и назначить новый адрес.";
		o[30] = "remove assignment";
		o[31] = "Удалить назначение";
		o[32] = "actions";
		o[33] = "Действия";
		o[40] = "Reload assignments from database.";
		o[41] = "Обновить назначения из базы данных.";
		o[44] = "view entry";
		o[45] = "Показать запись";
		o[46] = "group";
		o[47] = "Группа";
		o[50] = "entry type";
		o[51] = "Вид записи";
		o[52] = "entries";
		o[53] = "Записи";
		o[54] = "compose e-mail";
		o[55] = "Написать сообщение";
		o[58] = "birthdays";
		o[59] = "Даты рождения";
		o[60] = "Save and assign the new calendar entry.";
		o[61] = "Сохранить и назначить новую запись в календаре.";
		o[62] = "assigned addresses";
		o[63] = "Назначенные адреса";
		o[64] = "{0} entry";
		// A plural entry holds three forms, indexed by the value pluralEval returns.
		o[65] = new String[] { "{0} запись", "{0} записи(ей)", "{0} записи(ей)" };
		o[66] = "Can't load mail template into editor!";
		o[67] = "Не удается загрузить почтовый шаблон в редактор!";
		o[68] = "Add an assignment.";
		o[69] = "Добавить назначение.";
		o[72] = "bank account";
		o[73] = "Банковский счет";
		o[78] = "assigned calendar entries";
		o[79] = "Назначеные записи";
		o[84] = "notes";
		o[85] = "Заметки";
		o[86] = "birthday";
		o[87] = "Дата рождения";
		o[90] = "Show details about the calendar entry.";
		o[91] = "Показать детали к записи в календаре.";
		o[98] = "refresh";
		o[99] = "Обновить";
		o[102] = "calendar";
		o[103] = "Календарь";
		o[106] = "new address";
		o[107] = "Новый адрес";
		o[108] = "calendar entries for the address";
		o[109] = "Запись в календаре к адрессу";
		o[110] = "select template";
		o[111] = "Выбрать образец";
		o[112] = "Add a placeholder field into the e-mail text.";
		o[113] = "Вставить переменное поле в отмеченном месте сообщения.";
		o[116] = "select address group";
		o[117] = "Выбрать адресную группу";
		o[120] = "company";
		o[121] = "Фирма";
		o[124] = "Remove the selected assignments.";
		o[125] = "Удалить выбранные назначения.";
		o[128] = "new e-mail";
		o[129] = "Новое сообщение";
		o[140] = "new entry";
		o[141] = "Новая запись";
		o[144] = "create a new calendar entry";
		o[145] = "Создать в календаре новую запись";
		o[156] = "address";
		o[157] = "Адрес";
		o[162] = "submit";
		o[163] = "Подтвердить";
		o[166] = "addresses";
		o[167] = "Адреса";
		o[168] = "Show details about the addressbook entry.";
		o[169] = "Показать детали к записи в адресной книге.";
		o[172] = "Show details about the birthday child.";
		o[173] = "Показать подробности о имениннике.";
		o[174] = "person";
		o[175] = "Лицо";
		o[176] = "actions for address";
		o[177] = "Действия к адресу";
		o[182] = "Select a mail template, that shall be used for the bulk letter.";
		o[183] = "Выберите шаблон сообщения, который будет использоваться для массовых писем.";
		o[186] = "new assignment";
		o[187] = "Новое назначение";
		o[190] = "{0} ages {1} years at {2}.";
		// The translation reorders the placeholders, so the date argument {2} comes before the age
		// {1}.
		o[191] = "{0} исполнится {2} {1} лет.";
		o[196] = "The provided informations are incomplete!";
		o[197] = "Введённые данные неполные!";
		o[198] = "insert field";
		o[199] = "Вставить поле";
		table = o;
	}
	/**
	 * Builds a new array on each call; it holds the English plural id paired with the "{0} entry"
	 * key.
	 */
	public static final java.lang.String[] get_msgid_plural_table() {return new java.lang.String[] { "{0} entries" };}
	// open addressing hash table with double hashing; keys at even, values at odd indices
	public java.lang.Object lookup(java.lang.String msgid) {
		// Masking clears the sign bit so both modulo results below are non-negative; a null msgid
		// throws NullPointerException here.
		int hash_val = msgid.hashCode() & 0x7fffffff;
		// The home slot is an even index from 0 to 200, for example hash 250 gives 250 % 101 = 48,
		// so index 96.
		int idx = (hash_val % 101) << 1;
		java.lang.Object found = table[idx];
		if (found == null) return null;
		if (msgid.equals(found)) return table[idx + 1];
		// The step is even, from 2 to 198, and 101 is prime, so probing can reach every pair; for
		// hash 250 it is (52 + 1) * 2 = 106.
		int incr = ((hash_val % 99) + 1) << 1;
		for (;;) {
			idx += incr;
			// Wraps around the array, so 96 + 106 = 202 becomes 0.
			if (idx >= 202) idx -= 202;
			found = table[idx];
			if (found == null) return null;
			if (msgid.equals(found)) return table[idx + 1];
		}
	}
	/**
	 * Returns null when the key is absent, which lets ResourceBundle.getObject try the parent
	 * bundle and then throw MissingResourceException.
	 */
	public java.lang.Object handleGetObject(java.lang.String msgid) throws java.util.MissingResourceException {
		java.lang.Object value = lookup(msgid);
		if (value instanceof java.lang.String[])
			value = ((java.lang.String[])value)[0];
		return value;
	}
	/**
	 * Enumerates only this catalog's keys, not the parent's.
	 */
	public java.util.Enumeration getKeys() {
		return
			new java.util.Enumeration() {
				private int idx = 0;
				{
					// Advance to the first occupied key slot so hasMoreElements is accurate before
					// the first nextElement.
					while (idx < 202 && table[idx] == null)
						idx += 2;
				}
				public boolean hasMoreElements() {
					return (idx < 202);
				}
				public java.lang.Object nextElement() {
					java.lang.Object key = table[idx];
					do idx += 2; while (idx < 202 && table[idx] == null);
					return key;
				}
			};
	}
	/**
	 * For example, 21 gives 0, 23 gives 1, 12 gives 2 because 12 % 100 is in the teens, and 11
	 * gives 2; a negative n yields negative remainders and so gives 2.
	 */
	public static long pluralEval(long n) {
		if (n % 10 == 1 && n % 100 != 11) { 
			return (0);
		}
		else if (n % 10 >= 2 && n % 10 <= 4 && (n % 100 < 10 || n % 100 >= 20)) { 
			return (1);
		}
		else { 
			return (2);
		}
	}
	/**
	 * Returns the fallback bundle that ResourceBundle loading assigns.
	 */
	public java.util.ResourceBundle getParent() {
		return parent;
	}
}
