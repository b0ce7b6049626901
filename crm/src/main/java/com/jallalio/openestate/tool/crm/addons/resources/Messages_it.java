/*
 * Provides Italian translations from a fourteen-slot array of key/value pairs, reached by hashing
 * a key to one of seven buckets. getKeys enumerates the keys in slot order, and getParent exposes
 * the parent bundle held by ResourceBundle.
 */
package com.jallalio.openestate.tool.crm.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_it extends ResourceBundle {
  private static final String[] table;
  static {
    String[] t = new String[14];
    t[0] = "";
    t[1] = "Report-Msgid-Bugs-To: \nLanguage: it\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
    t[2] = "remove assignment";
    t[3] = "Eliminare l'applicazione";
    t[10] = "new address";
    t[11] = "nuovo indirizzo";
    t[12] = "Show details about the property.";
    t[13] = "dettagli dell'immobile";
    table = t;
  }
  
  @Override
  @SuppressWarnings({"AssignmentToMethodParameter","BroadCatchBlock","TooBroadCatch","UseSpecificCatch"})
  public Object handleGetObject(String id) throws MissingResourceException {
    int hash_val = id.hashCode() & 0x7fffffff;
    // Only one slot is checked. A masked hash of 19 gives 19 % 7 = 5, which is index 10, the new
    // address pair; a different key landing there yields null.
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
          // Stepping by two over empty pairs leaves idx at 14 after the last key, which ends
          // hasMoreElements.
          do idx += 2; while (idx < 14 && table[idx] == null);
          return key;
        }
      };
  }

  public ResourceBundle getParent() {
    return parent;
  }
}
