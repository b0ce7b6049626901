/*
 * Supplies Bulgarian translations for the contacts tool's UI texts as a java.util.ResourceBundle,
 * with English source strings as keys and Bulgarian strings as values. The static initializer
 * fills one array used as an open-addressing hash table. handleGetObject hashes a key to a slot
 * and steps through the table until it finds the key or an empty slot. getKeys walks the same
 * array in order and skips empty slots. Only the static table is shared; it is written once at
 * class load and afterwards only read.
 */
package com.jallalio.openestate.tool.contacts.resources;

public class Messages_bg extends java.util.ResourceBundle {
    /**
     * Flat hash table of 191 two-element slots: an even index holds an English key and the next
     * odd index holds its Bulgarian value. A null key marks an empty slot.
     */
    private static final java.lang.String[] table;

    static {
        // Built in a local array so the static field is assigned only after every slot is filled.
        java.lang.String[] inittable = new java.lang.String[382];
        // Slots sit at the positions the lookup hash picks, not in source order, which is why the
        // indices skip around. Indices 0 and 1 form the catalog header pair, whose value carries
        // the language and charset metadata.
        inittable[0] = "";
        inittable[1] = "Report-Msgid-Bugs-To: \nLanguage: bg\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
        inittable[4] = "ID's & numbers";
        inittable[5] = "ID и №";
        inittable[6] = "address";
        inittable[7] = "Адрес";
        inittable[10] = "district";
        inittable[11] = "Квартал";
        inittable[14] = "Filter table by firstname / lastname.";
        inittable[15] = "Търсене по Име/Фамилия.";
        inittable[16] = "Enter the number of the person's ID card.";
        inittable[17] = "Лична карта № на лицето.";
        inittable[20] = "Save the address into a vCard file.";
        inittable[21] = "Запомняне на избрания адрес като VCard-Файл.";
        inittable[22] = "Enter the institute name of the person's bank account.";
        inittable[23] = "Име на банката.";
        inittable[24] = "Change group of the selected addresses.";
        inittable[25] = "Насочване на избраните адреси към друга група.";
        inittable[26] = "remove address";
        inittable[27] = "Изтриване на адрес";
        inittable[28] = "Filter table by address group.";
        inittable[29] = "Търсене по адрес-групи.";
        inittable[32] = "Please select a CSV file for import.";
        inittable[33] = "Изберете CSV-файл, който да бъде импортиран!";
        inittable[36] = "show address";
        inittable[37] = "Отваряне на адрес";
        inittable[38] = "date of birth";
        inittable[39] = "Дата на раждане";
        inittable[40] = "street";
        inittable[41] = "улица";
        inittable[42] = "office";
        inittable[43] = "офис";
        inittable[44] = "address nr";
        inittable[45] = "Адрес-№";
        inittable[48] = "Enter the person's sales tax identification number.";
        inittable[49] = "ДДС-№ на фирмата.";
        inittable[50] = "Filter table by phone / fax / e-mail.";
        inittable[51] = "Проверка на адресите по Телефон / Факс / E-mail .";
        inittable[52] = "postcode";
        inittable[53] = "Пощенски код";
        inittable[56] = "inactive";
        inittable[57] = "неактивен";
        inittable[60] = "Enter the owner of the person's bank account.";
        inittable[61] = "Име на собственика на сметката.";
        inittable[64] = "Show the selected addresses.";
        inittable[65] = "Отваряне на избрания адрес.";
        inittable[66] = "Looking up addresses.";
        inittable[67] = "Адресите се задават.";
        inittable[68] = "Further actions in the addressbook addon.";
        inittable[69] = "Други действия с бележника...";
        inittable[74] = "Show details about the address group.";
        inittable[75] = "Отваря прозорец за промяна на група адреси";
        inittable[78] = "ID";
        inittable[79] = "ID";
        inittable[82] = "contact languages";
        inittable[83] = "Език за контакт";
        inittable[86] = "Dear Sir or Madam";
        inittable[87] = "Уважаеми дами господа";
        inittable[92] = "bank account nr";
        inittable[93] = "Банкова сметка №";
        // The key and the value are each one semicolon-separated word list stored as a single
        // string; the bundle returns it whole.
        inittable[96] = "female;women;miss;madam;ms.;ms";
        inittable[97] = "жена;ж;ж.;дама;г-жа;г-ца;госпожа;госпожица";
        inittable[98] = "phone";
        inittable[99] = "Телефон";
        inittable[104] = "private";
        inittable[105] = "личен";
        inittable[106] = "Saving address.";
        inittable[107] = "Адресът се запомня.";
        inittable[120] = "country";
        inittable[121] = "Държава";
        inittable[128] = "ID-card nr";
        inittable[129] = "Лична карта №";
        inittable[130] = "Enter the person's economy identification number.";
        inittable[131] = "Статистически номер (невалиден).";
        inittable[134] = "save as vCard file";
        inittable[135] = "запомняне като VCard-Файл";
        inittable[136] = "Creating address group.";
        inittable[137] = "Създаване на група адреси.";
        inittable[138] = "bank account IBAN";
        inittable[139] = "IBAN";
        inittable[140] = "Save addressbook entries to harddisk.";
        inittable[141] = "Експортиране на адреси.";
        inittable[146] = "bank institute";
        inittable[147] = "Банка";
        inittable[148] = "Enter the institute number of the person's bank account.";
        inittable[149] = "Банков код на банката (невалиден).";
        inittable[152] = "all address groups";
        inittable[153] = "всички адрес-групи";
        inittable[154] = "new address";
        inittable[155] = "нов адрес";
        inittable[156] = "contact entry modified";
        inittable[157] = "Промяна на адреса";
        inittable[158] = "Enter a unique number for the address.";
        inittable[159] = "При необходимост задайте номер на адреса. Зададеният номер не трябва да се използва многократно.";
        inittable[164] = "Create a new entry in the addressbook addon.";
        inittable[165] = "Създаване на нова позиция към бележника с адреси.";
        inittable[168] = "region";
        inittable[169] = "Област";
        inittable[170] = "Close this window without saving modifications.";
        inittable[171] = "Затваряне на  прозореца без запазване на промените.";
        inittable[176] = "Export addresses into a vCard file.";
        inittable[177] = "Експорт на адреси към VCard-Файл";
        inittable[178] = "Manage your addressbooks.";
        inittable[179] = "Управление на записаните адреси";
        inittable[180] = "bank account BIC";
        inittable[181] = "BIC";
        inittable[182] = "business";
        inittable[183] = "служебен";
        inittable[184] = "active";
        inittable[185] = "активен";
        inittable[190] = "Import addresses from a vCard file.";
        inittable[191] = "Импорт на адреси от VCard-Файл";
        inittable[192] = "Please select a vCard file for import.";
        inittable[193] = "Изберете VCard-Файл за импортиране!";
        inittable[194] = "company";
        inittable[195] = "Фирма";
        inittable[198] = "Excel table";
        inittable[199] = "Excel-таблица";
        inittable[204] = "e-mail";
        inittable[205] = "E-Mail";
        inittable[206] = "Enter the person's tax number.";
        inittable[207] = "Данъчен номер (невалиден).";
        inittable[210] = "Import addresses from a CSV table.";
        inittable[211] = "Импорт на адреси в CSV-формат.";
        inittable[214] = "This address group stores addresses, that have been imported earlier.";
        inittable[215] = "В тази група са записани импортираните адреси.";
        inittable[216] = "Filter table by street / city / postcode.";
        inittable[217] = "Търсене по адрес.";
        inittable[218] = "Where do you want to save the exported file?";
        inittable[219] = "Къде да бъде записан експортираният файл?";
        inittable[220] = "fax";
        inittable[221] = "Факс";
        inittable[224] = "CSV table";
        inittable[225] = "CSV-таблица";
        inittable[226] = "Select a group for the address.";
        inittable[227] = "Изберете група, към която адресът да бъде добавен!";
        inittable[228] = "bank account owner";
        inittable[229] = "Банкова сметка / Собственик";
        inittable[230] = "edit assignment";
        inittable[231] = "Промяна на направлението";
        inittable[232] = "add assignment";
        inittable[233] = "Въвеждане на направление";
        inittable[234] = "Filter table by address ID.";
        inittable[235] = "Търсене на адрес по автоматично зададеното ID.";
        inittable[240] = "Export addresses into a Excel table.";
        inittable[241] = "Експорт на адресите в Excel-формат";
        inittable[248] = "Enter the number of the person's bank account.";
        inittable[249] = "Банкова сметка №";
        inittable[250] = "Remove the selected addresses.";
        inittable[251] = "Изтриване на избрания адрес.";
        inittable[268] = "bank nr";
        inittable[269] = "Банкова сметка / номер";
        inittable[270] = "mobile";
        inittable[271] = "Мобилен телефон";
        inittable[274] = "Select a status for the address.";
        inittable[275] = "Изберете статут на адреса!";
        inittable[280] = "An address must be selected!";
        inittable[281] = "Изберете поне един адрес!";
        inittable[282] = "Select the languages, that are spoken by the person.";
        inittable[283] = "Избор на език.";
        inittable[284] = "Filter table by company name.";
        inittable[285] = "Търсене по име на фирма.";
        inittable[298] = "Export addresses into a CSV table.";
        inittable[299] = "Експорт на адресите в CSV-формат";
        inittable[300] = "This tab contains a table of your addressbook entries.";
        inittable[301] = "Таблично представяне на адресите";
        inittable[306] = "bank account";
        inittable[307] = "Банкова сметка";
        inittable[310] = "search by status";
        inittable[311] = "Статут на търсения имот";
        // Same single-string, semicolon-separated form as the other word-list entry.
        inittable[312] = "male;men;mister;mr.;mr";
        inittable[313] = "мъж;м;м.;г-н;господин";
        inittable[318] = "Import addresses from an external file.";
        inittable[319] = "Импортиране на адреси от външен източник.";
        inittable[324] = "Updating selection.";
        inittable[325] = "Актуализиране на избраното поле.";
        inittable[326] = "Filter table by address status.";
        inittable[327] = "Търсене на адреси по статут.";
        inittable[330] = "Management of contacts within an addressbook.";
        inittable[331] = "Управление на контакти в бележник на основата на OpenEstate-XML-стандарт.";
        inittable[336] = "Filter table by address number.";
        inittable[337] = "Търсене на адрес по свободно избран номер.";
        inittable[338] = "Show details about the addressbook entry.";
        inittable[339] = "Отваря формуляр с детайли към адреса.";
        inittable[344] = "Remove the selected address group.";
        inittable[345] = "Изтриване на избраната група адреси.";
        inittable[354] = "Enter the person's tax identification number.";
        inittable[355] = "ЕИК на фирмата.";
        inittable[356] = "contact entry added";
        inittable[357] = "Адресът е добавен";
        inittable[364] = "Enter the BIC number of the person's bank account.";
        inittable[365] = "BIC-код на банката.";
        inittable[376] = "Can't load address groups!";
        inittable[377] = "Групите адреси не могат да бъдат открити.";
        inittable[378] = "letter address";
        inittable[379] = "Адрес за кореспонденция";
        inittable[380] = "Enter the IBAN number of the person's bank account.";
        inittable[381] = "IBAN-номер на сметката.";
        // Enough slots stay null that any probe sequence reaches an empty slot, so lookups of
        // absent keys end.
        table = inittable;
    }

    @Override
    public java.lang.Object handleGetObject(java.lang.String key) throws java.util.MissingResourceException {
        int hash = key.hashCode();
        // Masking the sign bit keeps the remainder non-negative, and the shift turns a slot number
        // from 0 to 190 into an even key index. For example, hash 400 gives 400 % 191 = 18, so
        // index 36.
        int idx = ((hash & 0x7FFFFFFF) % 191) << 1;
        java.lang.Object found = table[idx];
        // An empty home slot means the key was never stored, so probing further cannot find it.
        if (found == null) {
            return null;
        }
        if (key.equals(found)) {
            return table[idx + 1];
        }
        // The secondary step is (hash % 189) + 1, which lies from 1 to 189 slots and is never
        // zero. Because 191 is prime, any such step visits every slot before repeating. For hash
        // 400 this is (22 + 1) << 1 = 46, so the probes go 36, 82, 128, and so on.
        int idx2 = (((hash & 0x7FFFFFFF) % 189) + 1) << 1;
        do {
            idx += idx2;
            // Wraps around the 382-entry array while keeping the index even. For example, 370 + 46
            // = 416 becomes 34.
            if (idx >= 382) {
                idx -= 382;
            }
            found = table[idx];
            // The first empty slot on the probe path ends the search, the same as a miss at the
            // home slot.
            if (found == null) {
                return null;
            }
        } while (!key.equals(found));
        // The odd index after the matched key holds its translation.
        return table[idx + 1];
    }

    @Override
    public java.util.Enumeration<java.lang.String> getKeys() {
        return new java.util.Enumeration<java.lang.String>() {
            // Always holds an even key index. It is either the next non-empty slot or 382 once the
            // keys are exhausted.
            private int idx = 0;

            {
                // Skips any empty slots at the front so that the first key is ready before
                // hasMoreElements is called.
                while (idx < 382 && table[idx] == null) {
                    idx += 2;
                }
            }

            @Override
            public boolean hasMoreElements() {
                return idx < 382;
            }

            @Override
            public java.lang.String nextElement() {
                // Callers must check hasMoreElements first. When idx is already 382, this array
                // access throws ArrayIndexOutOfBoundsException instead of NoSuchElementException.
                java.lang.String key = table[idx];

                // Advances past the returned key and any empty slots, so hasMoreElements only has
                // to compare against the end.
                do {
                    idx += 2;
                } while (idx < 382 && table[idx] == null);

                return key;
            }
        };
    }

    /**
     * Makes ResourceBundle's protected parent field public. ResourceBundle.getBundle sets that
     * field to the fallback bundle when it loads this one.
     */
    public java.util.ResourceBundle getParent() {
        return parent;
    }
}
