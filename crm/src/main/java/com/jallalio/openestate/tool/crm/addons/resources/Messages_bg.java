/*
 * Serves Bulgarian UI strings through a static array of key/value pairs, with each key at an even
 * index and its translation right after it. handleGetObject hashes a key to a single pair, while
 * getKeys walks the filled pairs in index order.
 */
package com.jallalio.openestate.tool.crm.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_bg extends ResourceBundle {
  private static final String[] table;
  static {
    String[] t = new String[22];
    t[0] = "";
    t[1] = "Report-Msgid-Bugs-To: \nLanguage: bg\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
    t[4] = "Please select an address group.";
    t[5] = "Моля изберете група адреси";
    t[6] = "submit";
    t[7] = "Избор";
    t[8] = "Show details about the property.";
    t[9] = "Данни за имота";
    t[10] = "remove assignment";
    t[11] = "Изтриване";
    t[14] = "new address";
    t[15] = "нов адрес";
    t[20] = "entries";
    t[21] = "Позиции";
    table = t;
  }
  
  @Override
  @SuppressWarnings({"AssignmentToMethodParameter","BroadCatchBlock","TooBroadCatch","UseSpecificCatch"})
  public Object handleGetObject(String id) throws MissingResourceException {
    int hash_val = id.hashCode() & 0x7fffffff;
    // The mask keeps the hash non-negative, and 11 buckets of two slots give an even index. For
    // example, a masked hash of 25 gives 25 % 11 = 3, which is index 6, the submit pair.
    int idx = (hash_val % 11) << 1;
    {
      Object found = table[idx];
      // An empty slot means the key is absent here; returning null lets ResourceBundle try its
      // parent bundle or throw MissingResourceException.
      if (found == null)
        return null;
      if (id.equals(found))
        return table[idx + 1];
    }
    return null;
  }

  @Override
  public Enumeration getKeys() {
    return new Enumeration() {
        private int idx = 0;
        { while (idx < 22 && table[idx] == null) idx += 2; }
        @Override
        public boolean hasMoreElements() {
          return (idx < 22);
        }
        @Override
        public Object nextElement() {
          Object key = table[idx];
          do idx += 2; while (idx < 22 && table[idx] == null);
          return key;
        }
      };
  }

  public ResourceBundle getParent() {
    return parent;
  }
}
