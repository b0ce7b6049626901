/*
 * Supplies the Dutch bundle, which holds only the metadata header pair. Any key other than the one
 * in slot 0 yields null, leaving ResourceBundle to consult a parent bundle if one is set.
 */
package com.jallalio.openestate.tool.crm.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_nl extends ResourceBundle {
  private static final String[] table;
  static {
    String[] t = new String[2];
    t[0] = "";
    t[1] = "Report-Msgid-Bugs-To: \nLanguage: nl\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
    table = t;
  }
  
  @Override
  @SuppressWarnings({"AssignmentToMethodParameter","BroadCatchBlock","TooBroadCatch","UseSpecificCatch"})
  public Object handleGetObject(String id) throws MissingResourceException {
    int hash_val = id.hashCode() & 0x7fffffff;
    // Any value modulo 1 is 0, so idx is always 0 and each lookup compares against slot 0 alone.
    int idx = (hash_val % 1) << 1;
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
        { while (idx < 2 && table[idx] == null) idx += 2; }
        @Override
        public boolean hasMoreElements() {
          return (idx < 2);
        }
        @Override
        public Object nextElement() {
          Object key = table[idx];
          do idx += 2; while (idx < 2 && table[idx] == null);
          return key;
        }
      };
  }

  public ResourceBundle getParent() {
    return parent;
  }
}
