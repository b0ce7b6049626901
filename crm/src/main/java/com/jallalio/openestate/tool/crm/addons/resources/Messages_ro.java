/*
 * Holds Romanian translations for three keys plus the metadata header in a fourteen-slot array of
 * pairs. handleGetObject hashes keys into seven buckets, and getKeys lists them in slot order.
 */
package com.jallalio.openestate.tool.crm.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_ro extends ResourceBundle {
  private static final String[] table;
  static {
    String[] t = new String[14];
    t[0] = "";
    t[1] = "Report-Msgid-Bugs-To: \nLanguage: ro\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
    t[2] = "remove assignment";
    t[3] = "Inlatura atribuirea";
    t[6] = "entries";
    t[7] = "Intrari";
    t[10] = "new address";
    t[11] = "Adresa noua";
    table = t;
  }
  
  @Override
  @SuppressWarnings({"AssignmentToMethodParameter","BroadCatchBlock","TooBroadCatch","UseSpecificCatch"})
  public Object handleGetObject(String id) throws MissingResourceException {
    int hash_val = id.hashCode() & 0x7fffffff;
    // A masked hash of 10 gives 10 % 7 = 3, which is index 6, the entries pair. Hashes that land
    // on the empty index 4, 8 or 12 return null at once.
    int idx = (hash_val % 7) << 1;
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
  public Enumeration getKeys() {
    return new Enumeration() {
        private int idx = 0;
        { while (idx < 14 && table[idx] == null) idx += 2; }
        @Override
        public boolean hasMoreElements() {
          return (idx < 14);
        }
        @Override
        public Object nextElement() {
          Object key = table[idx];
          // Leaves idx at the next filled even slot or at 14, so nextElement never hands back a
          // null key while hasMoreElements is true.
          do idx += 2; while (idx < 14 && table[idx] == null);
          return key;
        }
      };
  }

  public ResourceBundle getParent() {
    return parent;
  }
}
