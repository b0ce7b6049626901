/*
 * Holds the Czech table: the metadata header pair and one translated key, found by hashing a key
 * to one of two buckets. getKeys lists the stored keys in index order.
 */
package com.jallalio.openestate.tool.crm.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_cs extends ResourceBundle {
  private static final String[] table;
  static {
    String[] t = new String[4];
    t[0] = "";
    t[1] = "Report-Msgid-Bugs-To: \nLanguage: cs\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
    t[2] = "remove assignment";
    t[3] = "Odstranit úkol";
    table = t;
  }
  
  @Override
  @SuppressWarnings({"AssignmentToMethodParameter","BroadCatchBlock","TooBroadCatch","UseSpecificCatch"})
  public Object handleGetObject(String id) throws MissingResourceException {
    int hash_val = id.hashCode() & 0x7fffffff;
    // With two buckets the index is 0 or 2: an even masked hash lands on slot 0, and an odd one
    // lands on the remove assignment pair at slot 2.
    int idx = (hash_val % 2) << 1;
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
        { while (idx < 4 && table[idx] == null) idx += 2; }
        @Override
        public boolean hasMoreElements() {
          return (idx < 4);
        }
        @Override
        public Object nextElement() {
          Object key = table[idx];
          do idx += 2; while (idx < 4 && table[idx] == null);
          return key;
        }
      };
  }

  public ResourceBundle getParent() {
    return parent;
  }
}
