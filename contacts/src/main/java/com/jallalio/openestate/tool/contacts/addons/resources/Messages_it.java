/*
 * Italian ResourceBundle that keeps alternating key and translation slots in a 22-slot array and
 * finds keys by double-hashed open addressing. The enumeration walks the key slots in array order.
 */
package com.jallalio.openestate.tool.contacts.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_it extends ResourceBundle
{
	private final static String[] table;
	static
	{
		String[] t = new String[22];
		t[0] = "";
		t[1] = "Report-Msgid-Bugs-To: \n" + "Language: it\n"
		 + "MIME-Version: 1.0\n"
		 + "Content-Type: text/plain; charset=UTF-8\n"
		 + "Content-Transfer-Encoding: 8bit\n";
		t[4] = "group";
		t[5] = "gruppi";
		t[6] = "calendar entries for the address";
		t[7] = "Appunti di calendario verso indirizzi";
		t[10] = "remove assignment";
		t[11] = "Eliminare l'applicazione";
		t[14] = "new address";
		t[15] = "nuovo indirizzo";
		t[18] = "Show details about the birthday child.";
		t[19] = "Aprire dettagli sulla persona che compie gli anni.";
		t[20] = "assigned addresses";
		t[21] = "Assegnazione di indirizzi con l'oggetto";
		table = t;
	}

	@Override
	public Object handleGetObject(String key) throws MissingResourceException
	{
		int hash = key.hashCode() & 0x7fffffff;
		// The starting pair is hash % 11. The step is (hash % 9 + 1) * 2, an even value from 2 to
		// 18. Because 11 is prime, every such step reaches every pair, so a missing key always
		// hits an empty slot.
		int idx = hash % 11;
		int incr = (hash % 9 + 1) << 1;
		idx <<= 1;
		for (; ; )
		{
			Object obj = table[idx];
			// An empty key slot ends the search with null, which makes ResourceBundle fall back to
			// the parent bundle.
			if (obj == null)
				return null;
			if (key.equals(obj))
				return table[idx + 1];
			// Wraps around the end of the array; for example, index 18 with a step of 6 gives 24,
			// which becomes 2.
			if ((idx += incr) >= 22)
				idx -= 22;
		}
	}

	@Override
	public Enumeration getKeys()
	{
		return new Enumeration()
		{
			private int idx = 0;

			{
				// Skips empty pairs; the keys returned include the empty-string header key.
				while (idx < 22 && table[idx] == null)
					idx += 2;
			}

			public boolean hasMoreElements()
			{
				return idx < 22;
			}

			public Object nextElement()
			{
				Object r = table[idx];
				do
				{
					idx += 2;
				}
				while (idx < 22 && table[idx] == null);
				return r;
			}
		};
	}

	public ResourceBundle getParent()
	{
		return parent;
	}
}
