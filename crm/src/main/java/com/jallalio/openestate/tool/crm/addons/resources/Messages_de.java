/*
 * Holds the German translations for the CRM add-on as a fixed hash table. Each key sits at an even
 * slot and its translation at the next odd slot. The static initializer fills the table once, when
 * the class loads. `lookup` finds an entry by double hashing. `handleGetObject` and `getKeys`
 * build the standard ResourceBundle access on top of `lookup`. For entries with plural forms, the
 * value is a String array, and `pluralEval` picks the index into that array from a count.
 */
package com.jallalio.openestate.tool.crm.addons.resources;

/** German translation for message codes. */
public class Messages_de extends java.util.ResourceBundle {
  /**
   * Holds 346 slots, which is 173 key/value pairs. An unused pair keeps null in its key slot, and
   * `lookup` and `getKeys` use that null to tell a free pair from a used one.
   */
  private static final java.lang.Object[] table;

  /**
   * Places each entry at the slot its key hashes to under the probing scheme in `lookup`. The
   * indices are therefore fixed by the keys' hash codes and must not be renumbered or reordered by
   * hand.
   */
  private static java.lang.Object[] init_table() {
    java.lang.Object[] table = new java.lang.Object[346];
    String[] decode_string_array = null;

    // Slot 0 holds the empty message id, and its translation at slot 1 is the catalog header text.
    table[0] = "";
    table[1] = "Report-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-07-29 01:41+0200\nPO-Revision-Date: 2017-06-25 05:01+0200\nLast-Translator: Jane Doe <jane.doe@translator.example>\nLanguage-Team: German <http://i18n.example/projects/tool-1-0/crm-addons/de/>\nLanguage: de\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 2.1\n";
    table[2] = "Remove CRM activities of the selected messages.";
    table[3] = "Die Aktivit\u00e4ten zu den markierten E-Mails aus dem CRM entfernen.";
    table[6] = "calendar entries for the activity";
    table[7] = "Kalendereintr\u00e4ge zur Aktivit\u00e4t";
    table[10] = "assigned e-mail message";
    table[11] = "zugewiesene E-Mailnachricht";
    table[20] = "address for {0}";
    table[21] = "Adresse f\u00fcr {0}";
    table[26] = "Save and assign the new calendar entry.";
    table[27] = "Den neuen Kalendereintrag speichern und zuweisen.";
    table[34] = "Create CRM activities for the selected messages.";
    table[35] = "Die markierten E-Mails als Aktivit\u00e4t ins CRM \u00fcbernehmen.";
    table[40] = "new entry";
    table[41] = "neuer Eintrag";
    table[42] = "create a new calendar entry";
    table[43] = "neuen Kalendereintrag erfassen";
    table[48] = "addressbook entry";
    table[49] = "Adressbuch-Eintrag";
    table[52] = "View CRM activity of the opened message.";
    table[53] = "Die Aktivit\u00e4t zur E-Mail im CRM \u00f6ffnen.";
    table[56] = "show property";
    table[57] = "Immobilie \u00f6ffnen";
    table[58] = "Select addresses for assignment.";
    table[59] = "Adressen zur Zuweisung ausw\u00e4hlen.";
    table[68] = "remove assignment";
    table[69] = "Zuweisung entfernen";
    table[74] = "Please select an address group.";
    table[75] = "Bitte w\u00e4hlen Sie eine Adressgruppe.";
    table[76] = "at {0}";
    table[77] = "am {0}";
    table[86] = "{0} activity was removed.";
    // A new two-element array is made for each plural entry, so every plural slot keeps its own
    // array. Index 0 is the singular form and index 1 the plural form, matching the result of
    // `pluralEval`.
    decode_string_array = new String[2];
    decode_string_array[0] = "{0} Aktivit\u00e4t wurde entfernt.";
    decode_string_array[1] = "{0} Aktivit\u00e4ten wurden entfernt.";
    table[87] = decode_string_array;
    table[92] = "entries";
    table[93] = "Eintr\u00e4ge";
    table[98] = "show in CRM";
    table[99] = "im CRM \u00f6ffnen";
    table[110] = "Show actions for the selected assignments.";
    table[111] = "Aktionen f\u00fcr die gew\u00e4hlten Zuweisungen anzeigen.";
    table[112] = "Can't remove activity!";
    table[113] = "Aktivit\u00e4t konnte nicht entfernt werden!";
    table[116] = "properties for the activity";
    table[117] = "Immobilien zur Aktivit\u00e4t";
    table[120] = "use address";
    table[121] = "verwende Adresse";
    table[122] = "activities";
    table[123] = "Aktivit\u00e4ten";
    table[124] = "assigned calendar entries";
    table[125] = "zugewiesene Kalendereintr\u00e4ge";
    table[126] = "properties";
    table[127] = "Immobilien";
    table[128] = "Create CRM activity for the opened message.";
    table[129] = "Die E-Mail als Aktivit\u00e4t ins CRM \u00fcbernehmen.";
    table[136] = "Can't create activity!";
    table[137] = "Aktivit\u00e4t konnte nicht erzeugt werden!";
    table[146] = "No e-mail is assigned or the e-mail is not archived anymore.";
    table[147] = "Keine E-Mail wurde zugewiesen oder die E-Mail befindet sich nicht mehr im Archiv.";
    table[172] = "save into CRM";
    table[173] = "ins CRM \u00fcbernehmen";
    table[174] = "new address";
    table[175] = "neue Adresse";
    table[178] = "assign an address";
    table[179] = "eine Adresse zuweisen";
    table[184] = "Add an assignment.";
    table[185] = "Eine Zuweisung hinzuf\u00fcgen.";
    table[192] = "refresh";
    table[193] = "aktualisieren";
    table[196] = "entry type";
    table[197] = "Eintragsart";
    table[206] = "e-mail address";
    table[207] = "E-Mailadresse";
    table[208] = "activities for the property";
    table[209] = "Aktivit\u00e4ten zur Immobilie";
    table[210] = "Remove CRM activity of the opened message.";
    table[211] = "Die Aktivit\u00e4t zur E-Mail aus dem CRM entfernen.";
    table[224] = "from {0} until {1}";
    table[225] = "von {0} bis {1}";
    table[230] = "The provided informations are incomplete!";
    table[231] = "Die Eingaben sind unvollst\u00e4ndig!";
    table[232] = "select addresses for assignment";
    table[233] = "Adressen zur Zuweisung w\u00e4hlen";
    table[238] = "remove from CRM";
    table[239] = "aus CRM entfernen";
    table[256] = "new assignment";
    table[257] = "neue Zuweisung";
    table[258] = "address";
    table[259] = "Adresse";
    table[264] = "cancel";
    table[265] = "abbrechen";
    table[268] = "Reload assignments from database.";
    table[269] = "Zuweisungen aus der Datenbank aktualisieren.";
    table[272] = "Show details about the activity.";
    table[273] = "Die gew\u00e4hlte Aktivit\u00e4t bearbeiten.";
    table[278] = "view entry";
    table[279] = "Eintrag anzeigen";
    table[280] = "action";
    table[281] = "Aktion";
    table[282] = "calendar";
    table[283] = "Kalender";
    table[286] = "View CRM activity of the first selected message.";
    table[287] = "Die Aktivit\u00e4t zur markierten E-Mail im CRM \u00f6ffnen.";
    table[288] = "submit";
    table[289] = "\u00fcbernehmen";
    table[292] = "Show details about the calendar entry.";
    table[293] = "Details zum Kalendereintrag \u00f6ffnen.";
    table[300] = "Can't remove activities!";
    table[301] = "Aktivit\u00e4ten konnten nicht entfernt werden!";
    table[302] = "activities for the calendar entry";
    table[303] = "Aktivit\u00e4ten zum Kalendereintrag";
    table[306] = "This calendar contains CRM activities.";
    table[307] = "Dieser Kalender stellt CRM-Aktivit\u00e4ten dar.";
    table[310] = "Show details about the property.";
    table[311] = "Details zur Immobilie \u00f6ffnen.";
    table[314] = "show activity";
    table[315] = "Aktivit\u00e4t \u00f6ffnen";
    table[318] = "activity";
    table[319] = "Aktivit\u00e4t";
    table[320] = "no address";
    table[321] = "keine Adresse";
    table[322] = "Remove the selected assignments.";
    table[323] = "Die gew\u00e4hlten Zuweisungen entfernen.";
    table[324] = "{0} activity was created.";
    decode_string_array = new String[2];
    decode_string_array[0] = "{0} Aktivit\u00e4t wurde erzeugt.";
    decode_string_array[1] = "{0} Aktivit\u00e4ten wurden erzeugt.";
    table[325] = decode_string_array;
    table[326] = "Can't create activities!";
    table[327] = "Aktivit\u00e4ten konnten nicht erzeugt werden!";
    table[328] = "Select previous address from table.";
    table[329] = "Vorherige Adresse aus der Tabelle w\u00e4hlen.";
    table[332] = "Select next address from table.";
    table[333] = "N\u00e4chste Adresse aus der Tabelle w\u00e4hlen.";
    table[334] = "{0} entry";
    decode_string_array = new String[2];
    decode_string_array[0] = "{0} Eintrag";
    decode_string_array[1] = "{0} Eintr\u00e4ge";
    table[335] = decode_string_array;
    table[338] = "actions";
    table[339] = "Aktionen";
    table[342] = "assigned addresses";
    table[343] = "zugewiesene Adressen";
    return table;
  }

  static {
    // Runs once when the class loads, so the table is complete before any lookup.
    table = init_table();
  }

  /**
   * Lists the plural message ids in the same order as the plural entries appear in the table,
   * which is removed, created, then entries. Each call returns a new array.
   */
  public static final String[] get_msgid_plural_table() {
    return new String[] { "{0} activities were removed.", "{0} activities were created.", "{0} entries", };
  }

  /**
   * Returns the stored value, either a String or a String array for plural entries, or null when
   * the key is absent. A null key throws NullPointerException at `hashCode`.
   */
  public java.lang.Object lookup(java.lang.String key) {
    // Masking off the sign bit keeps the remainders below non-negative, so the index is always a
    // valid even slot.
    int hash_val = key.hashCode() & 0x7fffffff;
    // The start slot is twice the remainder modulo 173, so it always lands on a key slot. For
    // example, a hash of 500 gives 500 % 173 = 154, so the start slot is 308.
    int idx = (hash_val % 173) << 1;
    {
      java.lang.Object found = table[idx];
      // A null key slot ends the search at once, because a key is only ever stored after the empty
      // pairs ahead of it on its probe path are filled.
      if (found == null) return null;
      if (key.equals(found)) return table[idx + 1];
    }
    // The step is one to 171 pairs and never zero. Since 173 is prime, repeated steps visit every
    // pair before returning to the start. With a hash of 500, the step is (158 + 1) * 2 = 318
    // slots.
    int incr = ((hash_val % 171) + 1) << 1;
    for (;;) {
      idx += incr;
      // One subtraction is enough, because idx is at most 344 and the step at most 342, so the sum
      // stays below 692. Continuing the example, 308 + 318 = 626 becomes 280.
      if (idx >= 346) idx -= 346;
      java.lang.Object found = table[idx];
      // The table contains empty pairs, slot 4 for one, so a probe for a missing key always
      // reaches a null and the loop ends.
      if (found == null) return null;
      if (key.equals(found)) return table[idx + 1];
    }
  }

  public java.lang.Object handleGetObject(java.lang.String key) throws java.util.MissingResourceException {
    java.lang.Object found = lookup(key);
    // Plain lookups of a plural entry return only the singular form. A null result lets
    // ResourceBundle fall back to the parent bundle or report the key as missing.
    if (found instanceof String[]) found = ((String[])found)[0];
    return found;
  }

  public java.util.Enumeration getKeys() {
    return
      new java.util.Enumeration() {
        // The instance initializer moves idx to the first used key slot, so `hasMoreElements` is
        // correct before the first `nextElement` call.
        private int idx = 0;
        { while (idx < 346 && table[idx] == null) idx += 2; }
        public boolean hasMoreElements() {
          return (idx < 346);
        }
        public java.lang.Object nextElement() {
          java.lang.Object key = table[idx];
          // Skips to the next used key slot before returning the current key. Calling
          // `nextElement` again after `hasMoreElements` is false reads index 346 and throws
          // ArrayIndexOutOfBoundsException.
          do idx += 2; while (idx < 346 && table[idx] == null);
          return key;
        }
      };
  }

  /**
   * Maps a count to an index into a plural entry's array. For example, n = 1 gives 0, the singular
   * form, while n = 0 or n = 5 gives 1, the plural form.
   */
  public static long pluralEval(long n) {
    return (n != 1 ? 1 : 0);
  }

  public java.util.ResourceBundle getParent() {
    // Returns the protected `parent` field that ResourceBundle keeps for fallback lookups.
    return parent;
  }
}
