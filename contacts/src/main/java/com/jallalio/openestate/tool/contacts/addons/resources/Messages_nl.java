/*
 * Dutch ResourceBundle with no translations: its only entry is the empty-string key, which maps to
 * the catalog header.
 */
package com.jallalio.openestate.tool.contacts.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_nl extends ResourceBundle
{
	private final static String[] table;
	static
	{
		String[] t = new String[2];
		t[0] = "";
		t[1] = "Report-Msgid-Bugs-To: \n" + "Language: nl\n"
		 + "MIME-Version: 1.0\n"
		 + "Content-Type: text/plain; charset=UTF-8\n"
		 + "Content-Transfer-Encoding: 8bit\n";
		table = t;
	}

	@Override
	public Object handleGetObject(String key) throws MissingResourceException
	{
		// Any value % 1 is 0, so slot 0 is the only slot checked; only "" matches, and every other
		// key yields null so that ResourceBundle falls back to the parent bundle.
		int idx = (key.hashCode() & Integer.MAX_VALUE) % 1 << 1;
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
				// Slot 0 is filled, so the enumeration yields exactly one key, "".
				while (idx < 2 && table[idx] == null)
					idx += 2;
			}

			public boolean hasMoreElements()
			{
				return idx < 2;
			}

			public Object nextElement()
			{
				Object r = table[idx];
				do
				{
					idx += 2;
				}
				while (idx < 2 && table[idx] == null);
				return r;
			}
		};
	}

	public ResourceBundle getParent()
	{
		return parent;
	}
}
