/*
 * Serves Turkish translations from a fifty-two-slot array of key/value pairs, one of which is a
 * plural entry stored as a String[]. lookup maps a key to a single pair by hash, and
 * handleGetObject reduces plural arrays to their first form. pluralEval always selects form 0,
 * matching the single form stored.
 */
package com.jallalio.openestate.tool.crm.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_tr extends ResourceBundle {
  private static final Object[] table;
  static {
    Object[] t = new Object[52];
    t[0] = "";
    t[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2014-04-17 16:33+0200\nLast-Translator: John Roe <translator2@mail.example>\nLanguage-Team: Turkish <http://i18n.project.example/projects/tool-1-0/crm-addons/tr/>\nLanguage: tr\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=1; plural=0;\nX-Generator: Weblate 1.8\n";
    t[2] = "actions";
    t[3] = "eylem";
    t[8] = "new entry";
    t[9] = "Yeni kayıt";
    t[10] = "properties";
    t[11] = "Emlaklar";
    t[12] = "address";
    t[13] = "Adres";
    t[16] = "submit";
    t[17] = "gönder";
    t[24] = "cancel";
    t[25] = "iptal";
    t[36] = "{0} entry";
    // Only one form is stored, since pluralEval never returns anything but 0.
    t[37] = new String[]{ "{0} kayıt/lar" };
    t[40] = "action";
    t[41] = "uygulama";
    t[50] = "refresh";
    t[51] = "yenile";
    table = t;
  }

  public static final String[] get_msgid_plural_table() {
    return new String[]{ "{0} entries" };
  }

  
  public Object lookup(String id) {
    int hash_val = id.hashCode() & 0x7fffffff;
    // There are twenty-six buckets and no further slots are probed. For example, a masked hash of
    // 18 gives 18 % 26 = 18, which is index 36, the plural entry.
    int idx = (hash_val % 26) << 1;
    {
      Object found = table[idx];
      if (found == null)
        return null;
      if (id.equals(found))
        return table[idx + 1];
    }
    return null;
  }

  
  @Override
  @SuppressWarnings({"AssignmentToMethodParameter","BroadCatchBlock","TooBroadCatch","UseSpecificCatch"})
  public Object handleGetObject(String id) throws MissingResourceException {
    Object found = lookup(id);
    // lookup returns the raw array; this path hands a ResourceBundle caller its first element,
    // which is the only form.
    return (found instanceof String[] ? ((String[])found)[0] : found);
  }

  @Override
  public Enumeration getKeys() {
    return new Enumeration() {
        private int idx = 0;
        { while (idx < 52 && table[idx] == null) idx += 2; }
        @Override
        public boolean hasMoreElements() {
          return (idx < 52);
        }
        @Override
        public Object nextElement() {
          Object key = table[idx];
          // Steps of two keep idx on key slots; after refresh at index 50 it reaches 52 and the
          // enumeration ends.
          do idx += 2; while (idx < 52 && table[idx] == null);
          return key;
        }
      };
  }

  public ResourceBundle getParent() {
    return parent;
  }

  public static long pluralEval(long n) {
    return 0;
  }
}
