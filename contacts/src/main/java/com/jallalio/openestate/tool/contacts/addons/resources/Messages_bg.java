/*
 * Bulgarian ResourceBundle that stores keys and translations in a fixed array of alternating
 * slots: a key at an even index, its text at the next odd index. Keys are found by open addressing
 * with a second hash that sets the step.
 */
package com.jallalio.openestate.tool.contacts.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_bg extends ResourceBundle
{
	private final static String[] table;
	static
	{
		// 46 slots make 23 key/value pairs. The key "" at slot 0 maps to the catalog header.
		String[] t = new String[46];
		t[0] = "";
		t[1] = "Report-Msgid-Bugs-To: \n" + "Language: bg\n"
		 + "MIME-Version: 1.0\n"
		 + "Content-Type: text/plain; charset=UTF-8\n"
		 + "Content-Transfer-Encoding: 8bit\n";
		t[6] = "group";
		t[7] = "Група";
		t[8] = "addresses for the calendar entry";
		t[9] = "Адреси към позицията от календара";
		t[10] = "calendar entries for the address";
		t[11] = "Позиции от календара към адреса";
		t[16] = "submit";
		t[17] = "Избор";
		t[18] = "remove assignment";
		t[19] = "Изтриване";
		t[20] = "assigned addresses";
		t[21] = "Свързване на адресите с имота";
		t[22] = "This calendar contains birthdates of the addressbook entries.";
		t[23] = "Календарът представя рожданите дати от бележника.";
		t[24] = "entries";
		t[25] = "Позиции";
		t[30] = "Show details about the addressbook entry.";
		t[31] = "Отваря формуляр с детайли към адреса.";
		t[40] = "new address";
		t[41] = "нов адрес";
		t[42] = "Show details about the birthday child.";
		t[43] = "Детайли за рожденника.";
		table = t;
	}

	@Override
	public Object handleGetObject(String key) throws MissingResourceException
	{
		// Masking the sign bit keeps the remainders non-negative.
		int hash = key.hashCode() & 0x7fffffff;
		int idx = hash % 23;
		// The step is an even number from 2 to 42, so every probe lands on a key slot. Because 23
		// is prime, any such step visits every pair before repeating, so a search for an unknown
		// key reaches an empty slot and ends.
		int incr = (hash % 21 + 1) << 1;
		idx <<= 1;
		for (; ; )
		{
			Object obj = table[idx];
			// An empty key slot means the key is absent. Returning null lets ResourceBundle fall
			// back to the parent bundle.
			if (obj == null)
				return null;
			if (key.equals(obj))
				return table[idx + 1];
			// Wraps around the end of the array; for example, index 40 with a step of 10 gives 50,
			// which becomes 4.
			if ((idx += incr) >= 46)
				idx -= 46;
		}
	}

	@Override
	public Enumeration getKeys()
	{
		return new Enumeration()
		{
			private int idx = 0;

			{
				// Skips empty pairs so that the first key is ready; the enumeration yields keys
				// only, including "".
				while (idx < 46 && table[idx] == null)
					idx += 2;
			}

			public boolean hasMoreElements()
			{
				return idx < 46;
			}

			public Object nextElement()
			{
				Object r = table[idx];
				do
				{
					idx += 2;
				}
				while (idx < 46 && table[idx] == null);
				return r;
			}
		};
	}

	/**
	 * Makes ResourceBundle's protected parent field readable from outside the class.
	 */
	public ResourceBundle getParent()
	{
		return parent;
	}
}
