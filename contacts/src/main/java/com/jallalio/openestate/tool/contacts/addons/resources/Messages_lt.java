/*
 * Lithuanian ResourceBundle whose values are either a single string or an array of plural forms.
 * Keys sit at even indexes of a 78-slot array, 39 pairs, and are found with a single hash probe.
 * handleGetObject reduces plural entries to their first form. pluralEval picks which plural form
 * applies to a given count.
 */
package com.jallalio.openestate.tool.contacts.addons.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_lt extends ResourceBundle
{
	private final static Object[] table;
	static
	{
		// The array is Object[] rather than String[] so that slot 63 can hold the three plural
		// forms of "{0} entry".
		Object[] t = new Object[78];
		t[0] = "";
		t[1] = "Report-Msgid-Bugs-To: \n"
		 + "PO-Revision-Date: 2015-03-15 11:10+0200\n"
		 + "Last-Translator: Jane Translator <translator@translations.example>\n"
		 + "Language-Team: Lithuanian <http://i18n.translations.example/projects/tool-1-0/contacts-addons/lt/>\n"
		 + "Language: lt\n"
		 + "MIME-Version: 1.0\n"
		 + "Content-Type: text/plain; charset=UTF-8\n"
		 + "Content-Transfer-Encoding: 8bit\n"
		 + "Plural-Forms: nplurals=3; plural=n%10==1 && n%100!=11 ? 0 : n%10>=2 && (n%100<10 || n%100>=20) ? 1 : 2;\n"
		 + "X-Generator: Weblate 2.1\n";
		t[6] = "Reload assignments from database.";
		t[7] = "Atnaujinti priskyrimus iš duomenų bazės.";
		t[8] = "new entry";
		t[9] = "Naujas įrašas";
		t[10] = "remove assignment";
		t[11] = "Pašalinti priskyrimą";
		t[14] = "notes";
		t[15] = "Pastabos";
		t[28] = "actions";
		t[29] = "Veiksmai";
		t[30] = "Remove the selected assignments.";
		t[31] = "Pašalinti pasirinktus priskyrimus.";
		t[38] = "new assignment";
		t[39] = "Naujas priskyrimas";
		t[50] = "refresh";
		t[51] = "aktualizuoti";
		t[52] = "compose e-mail";
		t[53] = "Rašyti laišką";
		t[62] = "{0} entry";
		t[63] = new String[]
		{
			"Įrašas", "Įrašai", "Įrašai"
		};
		t[68] = "submit";
		t[69] = "priimti";
		t[76] = "Add an assignment.";
		t[77] = "Pridėti naują priskyrimą.";
		table = t;
	}

	/**
	 * Returns the plural msgids, here the one paired with "{0} entry".
	 */
	public static final String[] get_msgid_plural_table()
	{
		return new String[]
		{
			"{0} entries",
		};
	}

	public Object lookup(String msgid)
	{
		// The slot is (hash % 39) * 2, checked once with no collision step. The whole value is
		// returned, which may be a String[] of plural forms.
		int idx = (msgid.hashCode() & Integer.MAX_VALUE) % 39 << 1;
		Object obj = table[idx];
		if (obj != null && msgid.equals(obj))
			return table[idx + 1];
		return null;
	}

	@Override
	public Object handleGetObject(String msgid) throws MissingResourceException
	{
		// ResourceBundle callers get the first plural form as a plain string; callers that need
		// the full form array use lookup().
		Object value = lookup(msgid);
		if (value instanceof String[])
			value = ((String[]) value)[0];
		return value;
	}

	@Override
	public Enumeration getKeys()
	{
		return new Enumeration()
		{
			private int idx = 0;

			{
				// Skips empty pairs; only keys are yielded, "" among them.
				while (idx < 78 && table[idx] == null)
					idx += 2;
			}

			public boolean hasMoreElements()
			{
				return idx < 78;
			}

			public Object nextElement()
			{
				Object r = table[idx];
				do
				{
					idx += 2;
				}
				while (idx < 78 && table[idx] == null);
				return r;
			}
		};
	}

	public ResourceBundle getParent()
	{
		return parent;
	}

	/**
	 * Returns the index of the plural form for n. For 1 or 21 it gives 0; for 11 or 15 it gives 2,
	 * since the teens are excluded from the first two forms; for 3 or 22 it gives 1.
	 */
	static public long pluralEval(long n)
	{
		return (n % 10 == 1 && n % 100 != 11 ? 0 : ((n % 10 >= 2 && (n % 100 < 10 || n % 100 >= 20) ? 1 : 2)));
	}
}
