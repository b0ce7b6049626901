/*
 * Supplies Lithuanian translations as a ResourceBundle whose keys are the English message texts. A
 * static initializer fills one flat array in which each even slot holds a key and the next odd
 * slot holds its translation. A translation is either a String or, for plural messages, a String
 * array of three forms. Entries sit where the double-hashing probe in lookup expects them.
 * handleGetObject and getKeys both read that shared array, and pluralEval picks which of the three
 * plural forms applies to a given count.
 */
package com.jallalio.openestate.tool.resources;

import java.util.ResourceBundle;

public class Messages_lt extends ResourceBundle {
    /**
     * Holds 187 key/value pairs in 374 slots. Unused pairs stay null, and a null key slot is where
     * a lookup probe stops. The array is filled once in the static block and only read after that.
     */
    private static final Object[] table;
    static  {
        // The probe in lookup fixes each entry's slot, so adding or moving a message means working
        // out its slot from the msgid hash rather than appending it at any free index.
        Object[] o = new Object[374];
        // Slots 0 and 1 hold the catalog header, whose Plural-Forms line states the same three-way
        // rule that pluralEval implements.
        o[0] = "";
        o[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2016-01-06 19:51+0200\nLast-Translator: Jane Translator <translator@mail.example>\nLanguage-Team: Lithuanian <http://i18n.project.example/projects/tool-1-0/tool/lt/>\nLanguage: lt\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=3; plural=n%10==1 && n%100!=11 ? 0 : n%10>=2 && (n%100<10 || n%100>=20) ? 1 : 2;\nX-Generator: Weblate 2.1\n";

        o[2] = "Read CSV file:";
        o[3] = "Skaitymas CSV-failo:";
        o[8] = "The provided SQL command is valid and can be executed.";
        o[9] = "Įvestą SQL-komandą galioja ir gali būti atlikta.";
        o[12] = "The certificate is already stored with the name {0}. Do you want to replace the existing certificate entry?";
        o[13] = "Sertifikatas yra jau išsaugotas tuo pavadinimo {0}. Ar norite pakeisti esamą sertifikatą?";
        o[16] = "issued for";
        o[17] = "išduotas";
        o[20] = "Importing CSV table.";
        o[21] = "Importuoti CSV-lentelę.";
        o[28] = "load certificate from file";
        o[29] = "Atsisiųsti sertifikatą iš failo";
        o[30] = "serial number";
        o[31] = "Serijos numeris";
        o[32] = "Save table as PDF document.";
        o[33] = "Išsaugoti lentelę kaip PDF-failą.";
        o[36] = "Add a certificate into the list of trustworthy certificates.";
        o[37] = "Importuoti sertifikatą į patikimų sertifikatų sąrašą.";
        o[42] = "every month";
        o[43] = "kas mėnesį";
        o[50] = "before";
        o[51] = "anksčiau";
        o[56] = "The certificate was saved.";
        o[57] = "Sertifikatas išsaugotas.";
        o[60] = "The SQL command was successfully executed.";
        o[61] = "SQL-komandą atlikta sėkmingai.";
        o[62] = "check";
        o[63] = "patikrinti";
        o[66] = "X.509 certificates";
        o[67] = "X.509-sertifikatai";
        o[70] = "time";
        o[71] = "Laikas";
        o[72] = "export";
        o[73] = "eksportuoti";
        o[76] = "enter your SQL command";
        o[77] = "Įvesti SQL-komandą";
        o[78] = "execute";
        o[79] = "atlikti";
        o[80] = "password";
        o[81] = "Slaptažodis";
        o[82] = "Loading certificate.";
        o[83] = "Sertifikatas bus pakrautas.";
        o[84] = "every week";
        o[85] = "kiekvieną savaitę";
        o[86] = "Save table as Excel file.";
        o[87] = "Išsaugoti lentelę kaip Exel-failą.";
        o[88] = "Check the provided SQL command for valid syntax.";
        o[89] = "Tikrinama, ar įvestą SQL-komandą turi teisingą sintaksę.";
        o[92] = "load certificate from server";
        o[93] = "Atsisiųsti sertifikatą iš serverio";
        o[94] = "save as Excel table";
        o[95] = "Išsaugoti kaip Exel-lentelę";
        o[96] = "save";
        o[97] = "išsaugoti";
        o[102] = "Save the currently displayed table into an Excel file.";
        o[103] = "Išsaugoti rodomą lentelę kaip Exel-failą.";
        o[104] = "organization";
        o[105] = "Organizacija";
        o[106] = "load external files";
        o[107] = "įkelti išorinius failus";
        o[110] = "issued at";
        o[111] = "išduota";
        o[112] = "SHA1 fingerprint";
        o[113] = "SHA1-piršto antspaudas";
        o[114] = "fingerprints";
        o[115] = "Pirštų atspaudai";
        o[116] = "Save the currently displayed table into a PDF file.";
        o[117] = "Išsaugoti rodomą lentelę kaip PDF-failą.";
        o[120] = "issued from";
        o[121] = "išdavė";
        o[128] = "The table was saved.";
        o[129] = "Lentelė buvo išsaugota.";
        o[130] = "miscellaneous";
        o[131] = "Įvairūs";
        o[132] = "The certificate was loaded.";
        o[133] = "Sertifikatas pakrautas.";
        o[134] = "protocol";
        o[135] = "Protokolas";
        o[136] = "Close this window without saving modifications.";
        o[137] = "Uždaryti langą nepriimdami pakeitimus.";
        o[138] = "license notice";
        o[139] = "licenzijos pastaba";
        o[146] = "author";
        o[147] = "Autorius";
        o[148] = "Save the modified settings permanently.";
        o[149] = "Išsaugoti nustatymus visam laikui.";
        o[152] = "Can't save certificate!";
        o[153] = "Nepavyko išsaugoti sertifikatą!";
        o[154] = "image files";
        o[155] = "Vaizdo failai";
        o[156] = "close";
        o[157] = "Uždaryti";
        o[162] = "Execute the provided SQL command.";
        o[163] = "Atlikti įvestą SQL-komandą.";
        o[164] = "Remove the selected certificate from the list of trustworthy certificates.";
        o[165] = "Pašalinti pasirinktą SSL-sertifikatą.";
        o[166] = "Can't save list of trustworthy certificates!";
        o[167] = "Nepavyko išsaugoti sąrašą patikimų sertifikatų!";
        o[170] = "{0} row was returned.";
        // In a plural entry the key is the singular English text, and the value array lists the
        // three Lithuanian forms in the order of pluralEval's indices 0, 1 and 2. The English
        // plural text is kept in get_msgid_plural_table instead.
        o[171] = new String[] { "{0} eilutė buvo grąžinta.", "{0} eilutės buvo grąžintas.", "{0} eilutės buvo grąžintas." };
        o[172] = "Can't save the table!";
        o[173] = "Lentelė nepavyko išsaugoti!";
        o[174] = "ID";
        o[175] = "ID";
        o[176] = "name";
        o[177] = "Pavadinimas";
        o[178] = "The provided SQL command is invalid!";
        o[179] = "Įvestą SQL-komandą yra klaidinga!";
        o[182] = "save as CSV table";
        o[183] = "Išsaugoti kaip CSV-lentelę";
        o[184] = "table";
        o[185] = "Lentelė";
        o[190] = "The document contains external files or images!";
        o[191] = "Dokumentas su nuorodomis į išorinius failus ar vaizdus!";
        o[194] = "No result was returned.";
        o[195] = "Rezultatai nebuvo grąžinti.";
        o[196] = "every project close";
        o[197] = "kiekvieną kartą, kai uždarote projektą";
        o[198] = "organizational unit";
        o[199] = "Organizacijos vienetas";
        o[212] = "Save the selected certificate into a file.";
        o[213] = "Išsaugoti pasirinktą sertifikatą į failą.";
        o[214] = "Can't execute SQL command!";
        o[215] = "Nepavyko atlikti SQL komandą!";
        o[218] = "every day";
        o[219] = "kiekvieną dieną";
        o[220] = "copy";
        o[221] = "kopijoti";
        o[222] = "These files were not loaded in order to protect your privacy.";
        o[223] = "Norėdami apsaugoti jūsų privatumą, šie failai nebuvo įkelti.";
        o[224] = "result of your SQL command";
        o[225] = "SQL-komandos rezultatas";
        o[226] = "Please confirm, that the certificate is authentic and that you want to accept future connection for this certificate.";
        o[227] = "Prašome patvirtinti, kad sertifikatas yra autentiškas ir kad jūs norite priimti būsimą ryšį šio pažymėjimo.";
        o[232] = "into file: {0}";
        o[233] = "Faile: {0}";
        o[234] = "every two weeks";
        o[235] = "kas antrą savaitę";
        o[236] = "user";
        o[237] = "Vartotojas";
        o[238] = "validity";
        o[239] = "Galiojimas";
        o[242] = "Save the currently displayed table into a CSV file.";
        o[243] = "Išsaugoti rodomą lentelę kaip CSV-failą.";
        o[244] = "generated at";
        o[245] = "sukurta";
        o[246] = "e-mail";
        o[247] = "El. laiškas";
        o[256] = "backup";
        o[257] = "Atsarginia kopija";
        o[258] = "No rows were returned.";
        o[259] = "Eilutės nebuvo grąžintas.";
        o[262] = "Reload the protocol entries.";
        o[263] = "Atnaujinti protokolo įrašus.";
        o[266] = "actions";
        o[267] = "Veiksmai";
        o[268] = "save as PDF table";
        o[269] = "Išsaugoti kaip PDF-lentelę";
        o[272] = "title";
        o[273] = "Pavadinimas";
        o[274] = "never";
        o[275] = "niekada";
        o[278] = "options";
        o[279] = "Nustatymai";
        o[280] = "Can't load certificate!";
        o[281] = "Nepavyko pakrauti sertifikatą!";
        o[282] = "expires at";
        o[283] = "baigiasi";
        o[284] = "Can't read CSV file!";
        o[285] = "Nepavyko perskaityti CSV failą!";
        o[288] = "after";
        o[289] = "vėliau";
        o[290] = "add";
        o[291] = "papildyti";
        o[292] = "MD5 fingerprint";
        o[293] = "MD5-piršto antspaudas";
        o[296] = "refresh";
        o[297] = "aktualizuoti";
        o[298] = "all actions";
        o[299] = "Visi veiksmai";
        o[302] = "common name";
        o[303] = "bendras pavadinimas";
        o[304] = "every project start";
        o[305] = "kiekvieną kartą, kai atidarote projektą";
        o[306] = "manage certificates";
        o[307] = "Valdyti sertifikatus";
        o[310] = "undefined";
        o[311] = "nėra informacijos";
        o[318] = "SQL console";
        o[319] = "SQL-Konsole";
        o[322] = "port nr";
        o[323] = "Porto-Nr";
        o[324] = "output";
        o[325] = "Išvesties";
        o[326] = "manage trustworthy certificates";
        o[327] = "Valdyti patikimus sertifikatus";
        o[336] = "cancel";
        o[337] = "nutraukti";
        o[342] = "manual";
        o[343] = "Vartotojo instrukcija";
        o[346] = "submit";
        o[347] = "priimti";
        o[354] = "Save table as CSV file.";
        o[355] = "Išsaugoti lentelę kaip CSV-failą.";
        o[356] = "Downloading the external files.";
        o[357] = "Išorinių failų atsisiuntimas.";
        o[360] = "history of modifications";
        o[361] = "Redagavimo istorija";
        o[362] = "{0} entry";
        // Uses the same three-form layout as slot 171, and handleGetObject hands out only the
        // first element.
        o[363] = new String[] { "Įrašas", "Įrašai", "Įrašai" };
        o[364] = "{0} line was imported.";
        o[365] = new String[] { "{0} Linija buvo importuota.", "{0} Linijos buvo importuotas.", "{0} Linijos buvo importuota." };
        o[366] = "Close window without saving any changes.";
        o[367] = "Uždaryti langą be pakeitimų išsaugojimo.";
        o[368] = "hostname";
        o[369] = "Serverio vardas / Hostname";
        o[372] = "remove";
        o[373] = "Pašalinti";
        table = o;
    }
    /**
     * Builds a new array on each call, so a caller can change it without affecting others. It
     * lists the English plural msgids in the same order as the plural entries appear in the table
     * (slots 170, 362 and 364).
     */
    public static final String[] get_msgid_plural_table() {
        return new String[] {
            "{0} rows were returned.",
            "{0} entries",
            "{0} lines were imported."
        };
    }
    /**
     * Returns the raw stored value for an English msgid: a String, a String array for plurals, or
     * null when the msgid is absent. A null msgid throws NullPointerException at hashCode.
     * Example: a hash of 400 starts at pair 400 % 187 = 26, which is slot 52. If the key there
     * differs, the search steps by ((400 % 185) + 1) * 2 = 62 slots, wrapping past 374, until it
     * meets the msgid or an empty key slot.
     */
    public java.lang.Object lookup(final java.lang.String msgid) {
        // open addressing with double hashing over key/value pairs
        int hash_val = msgid.hashCode() & 0x7fffffff;
        // Doubling turns a pair number into its key slot, which is always even; the matching value
        // sits at idx + 1.
        int idx = (hash_val % 187) << 1;
        {
            java.lang.Object found = table[idx];
            // An empty key slot ends the search, because a stored key would have been placed here
            // or further along this same probe path.
            if (found == null) return null;
            if (msgid.equals(found)) return table[idx + 1];
        }
        // The step is even and lies between 2 and 370, so every probe lands on a key slot, never
        // on a value slot, and never stays in place.
        int incr = ((hash_val % 185) + 1) << 1;
        for (;;) {
            idx += incr;
            // One subtraction is enough to wrap, because idx and incr are both below 374 before
            // the addition.
            if (idx >= 374) idx -= 374;
            java.lang.Object found = table[idx];
            if (found == null) return null;
            if (msgid.equals(found)) return table[idx + 1];
        }
    }
    /**
     * Backs ResourceBundle.getObject and getString. Plural entries collapse to their first,
     * singular, form. A null result lets ResourceBundle fall back to the parent bundle or throw
     * MissingResourceException.
     */
    public java.lang.Object handleGetObject (java.lang.String msgid) throws java.util.MissingResourceException {
        java.lang.Object value = lookup(msgid);
        if (value instanceof String[])
            value = ((String[])value)[0];
        return value;
    }
    /**
     * Walks the key slots two at a time in array order and skips empty pairs. The header key at
     * slot 0 is included. The order follows hash placement, not the order of assignments in the
     * static block.
     */
    public java.util.Enumeration getKeys () {
        return
        new java.util.Enumeration() {
            private int idx = 0;
            { while (idx < 374 && table[idx] == null) idx += 2; }
            public boolean hasMoreElements () {
                return (idx < 374);
            }
            public java.lang.Object nextElement () {
                java.lang.Object key = table[idx];
                // Advances to the next non-empty key before returning, which leaves idx on the
                // next key to hand out, or at 374 once all are used.
                do idx += 2; while (idx < 374 && table[idx] == null);
                return key;
            }
        };
    }
    /**
     * Exposes the protected parent field, which ResourceBundle sets when it chains this bundle to
     * a more general one.
     */
    public java.util.ResourceBundle getParent () {
        return this.parent;
    }
    /**
     * Maps a count to the index of its Lithuanian plural form in the value arrays. The result is 0
     * for 1, 21 or 101 (ending in 1 but not 11), 1 for 2 to 9, 22 or 105, and 2 for 0, 10 to 20 or
     * 30. Example: n = 12 gives n % 10 = 2, but n % 100 = 12 is neither below 10 nor at least 20,
     * so the result is 2.
     */
    public static long pluralEval (final long n) {
        return (n % 10) == 1 && n % 100 != 11 ? 0 : (n % 10) >= 2 && (n % 100 < 10 || n % 100 >= 20) ? 1 : 2;
    }
}
