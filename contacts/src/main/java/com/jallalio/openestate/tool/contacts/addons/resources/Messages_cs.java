/*
 * Czech ResourceBundle holding four key/value pairs in a 16-slot array, with each key at an even
 * index and its text right after it. Each lookup checks exactly one slot.
 */
package com.jallalio.openestate.tool.contacts.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_cs extends ResourceBundle
{
	private final static String[] table;
	static
	{
		String[] t = new String[16];
		t[0] = "";
		t[1] = "Report-Msgid-Bugs-To: \n" + "Language: cs\n"
		 + "MIME-Version: 1.0\n"
		 + "Content-Type: text/plain; charset=UTF-8\n"
		 + "Content-Transfer-Encoding: 8bit\n";
		t[2] = "remove assignment";
		t[3] = "Odstranit úkol";
		t[4] = "Show details about the birthday child.";
		t[5] = "Podrobnosti k narozeninám.";
		t[8] = "calendar entries for the address";
		t[9] = "Přiřadit záznam v kalendáři k adrese";
		t[14] = "group";
		t[15] = "Skupina";
		table = t;
	}

	@Override
	public Object handleGetObject(String key) throws MissingResourceException
	{
		// The % operator binds tighter than <<, so the slot is (hash % 8) * 2. With a remainder of
		// 7 the key slot is 14, which holds "group". There is no probing, so a key whose slot
		// holds another key is not found here and ResourceBundle falls back to the parent bundle.
		int idx = (key.hashCode() & Integer.MAX_VALUE) % 8 << 1;
		Object obj = table[idx];
		if (obj != null && key.equals(obj))
			return table[idx + 1];
		return null;
	}

	@Override
	public Enumeration getKeys()
	{
		return new Enumeration()
		{
			private int idx = 0;

			{
				// Moves to the first occupied key slot. The empty-string header key counts as a
				// key.
				while (idx < 16 && table[idx] == null)
					idx += 2;
			}

			public boolean hasMoreElements()
			{
				return idx < 16;
			}

			public Object nextElement()
			{
				Object r = table[idx];
				do
				{
					idx += 2;
				}
				while (idx < 16 && table[idx] == null);
				return r;
			}
		};
	}

	public ResourceBundle getParent()
	{
		return parent;
	}
}
