/*
 * Serves Lithuanian translations, including one plural entry, from a fifty-slot array of key/value
 * pairs. lookup hashes a key to a starting pair and keeps probing with a second hash.
 * handleGetObject wraps lookup to return the first plural form, and pluralEval turns a count into
 * a form index. get_msgid_plural_table returns the plural key text for the table's plural entry.
 */
package com.jallalio.openestate.tool.crm.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_lt extends ResourceBundle {
  /**
   * The table is typed Object rather than String because a plural value is a String[] of forms.
   */
  private static final Object[] table;
  static {
    Object[] t = new Object[50];
    t[0] = "";
    t[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2015-03-15 11:10+0200\nLast-Translator: Jane Doe <translator1@mail.example>\nLanguage-Team: Lithuanian <http://i18n.project.example/projects/tool-1-0/crm-addons/lt/>\nLanguage: lt\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=3; plural=n%10==1 && n%100!=11 ? 0 : n%10>=2 && (n%100<10 || n%100>=20) ? 1 : 2;\nX-Generator: Weblate 2.1\n";
    t[2] = "cancel";
    t[3] = "nutraukti";
    t[4] = "refresh";
    t[5] = "aktualizuoti";
    t[8] = "properties";
    t[9] = "NT-objektai";
    t[12] = "new assignment";
    t[13] = "Naujas priskyrimas";
    t[14] = "Show details about the property.";
    t[15] = "Parodyti informaciją apie NT-objektą.";
    t[16] = "Reload assignments from database.";
    t[17] = "Atnaujinti priskyrimus iš duomenų bazės.";
    t[24] = "submit";
    t[25] = "priimti";
    t[26] = "show property";
    t[27] = "Atidaryti NT-objektą";
    t[30] = "actions";
    t[31] = "Veiksmai";
    t[32] = "new entry";
    t[33] = "Naujas įrašas";
    t[40] = "Add an assignment.";
    t[41] = "Pridėti naują priskyrimą.";
    t[44] = "remove assignment";
    t[45] = "Pašalinti priskyrimą";
    t[46] = "Remove the selected assignments.";
    t[47] = "Pašalinti pasirinktus priskyrimus.";
    t[48] = "{0} entry";
    // Three forms, matching the 0 to 2 range that pluralEval returns.
    t[49] = new String[]{ "Įrašas", "Įrašai", "Įrašai" };
    table = t;
  }

  public static final String[] get_msgid_plural_table() {
    // A new array is built on each call, so a caller cannot alter another caller's copy.
    return new String[]{ "{0} entries" };
  }

  
  public Object lookup(String id) {
    int hash_val = id.hashCode() & 0x7fffffff;
    int idx = (hash_val % 25) << 1;
    {
      Object found = table[idx];
      if (found == null)
        return null;
      if (id.equals(found))
        return table[idx + 1];
    }
    // probe further slots with a second hash, wrapping around the table
    int incr = ((hash_val % 23) + 1) << 1;
    // For a masked hash of 30, the start is 30 % 25 = 5, giving index 10, and the step is (30 % 23
    // + 1) * 2 = 16. Probing then tries index 26, then 42, which is empty and ends the search with
    // null.
    for (;;) {
      idx += incr;
      if (idx >= 50)
        idx -= 50;
      Object found = table[idx];
      if (found == null)
        return null;
      if (id.equals(found))
        return table[idx + 1];
    }
  }

  
  @Override
  @SuppressWarnings({"AssignmentToMethodParameter","BroadCatchBlock","TooBroadCatch","UseSpecificCatch"})
  public Object handleGetObject(String id) throws MissingResourceException {
    Object found = lookup(id);
    // Plural entries hold arrays, so a plain bundle lookup gets form 0.
    return (found instanceof String[] ? ((String[])found)[0] : found);
  }

  @Override
  public Enumeration getKeys() {
    return new Enumeration() {
        private int idx = 0;
        { while (idx < 50 && table[idx] == null) idx += 2; }
        @Override
        public boolean hasMoreElements() {
          return (idx < 50);
        }
        @Override
        public Object nextElement() {
          Object key = table[idx];
          do idx += 2; while (idx < 50 && table[idx] == null);
          return key;
        }
      };
  }

  public ResourceBundle getParent() {
    return parent;
  }

  public static long pluralEval(long n) {
    // Worked counts: 1 and 21 give 0; 2 to 9 and 22 give 1; 10, 11 and 12 give 2.
    return (n%10==1 && n%100!=11 ? 0 : n%10>=2 && (n%100<10 || n%100>=20) ? 1 : 2);
  }
}
