/*
 * Romanian ResourceBundle that keeps alternating key and translation slots in a 26-slot array, 13
 * pairs, and finds keys by open addressing with a second-hash step. Unknown keys return null.
 */
package com.jallalio.openestate.tool.contacts.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_ro extends ResourceBundle
{
	private final static String[] table;
	static
	{
		String[] t = new String[26];
		t[0] = "";
		t[1] = "Report-Msgid-Bugs-To: \n" + "Language: ro\n"
		 + "MIME-Version: 1.0\n"
		 + "Content-Type: text/plain; charset=UTF-8\n"
		 + "Content-Transfer-Encoding: 8bit\n";
		t[4] = "group";
		t[5] = "Grup";
		t[6] = "calendar entries for the address";
		t[7] = "Atribuie intrare din calendar acestei adrese";
		t[8] = "assigned addresses";
		t[9] = "Atribuie adrese";
		t[10] = "remove assignment";
		t[11] = "Inlatura atribuirea";
		t[12] = "new address";
		t[13] = "Adresa noua";
		t[22] = "entries";
		t[23] = "Intrari";
		t[24] = "Show details about the birthday child.";
		t[25] = "Arata detaliile zilei de nastere a copilului.";
		table = t;
	}

	@Override
	public Object handleGetObject(String key) throws MissingResourceException
	{
		int hash = key.hashCode() & 0x7fffffff;
		// The starting pair is hash % 13. The step is (hash % 11 + 1) * 2, an even value from 2 to
		// 22. Because 13 is prime, every such step visits every pair, so the loop always reaches
		// an empty slot for a missing key.
		int idx = hash % 13;
		int incr = (hash % 11 + 1) << 1;
		idx <<= 1;
		for (; ; )
		{
			Object obj = table[idx];
			if (obj == null)
				return null;
			if (key.equals(obj))
				return table[idx + 1];
			// Wraps around the end of the array; for example, index 24 with a step of 4 gives 28,
			// which becomes 2.
			if ((idx += incr) >= 26)
				idx -= 26;
		}
	}

	@Override
	public Enumeration getKeys()
	{
		return new Enumeration()
		{
			private int idx = 0;

			{
				// Skips empty pairs so that hasMoreElements is accurate from the start; the ""
				// header key is included.
				while (idx < 26 && table[idx] == null)
					idx += 2;
			}

			public boolean hasMoreElements()
			{
				return idx < 26;
			}

			public Object nextElement()
			{
				Object r = table[idx];
				do
				{
					idx += 2;
				}
				while (idx < 26 && table[idx] == null);
				return r;
			}
		};
	}

	public ResourceBundle getParent()
	{
		return parent;
	}
}
