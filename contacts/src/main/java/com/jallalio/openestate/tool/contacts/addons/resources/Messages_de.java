/*
 * Supplies German translations for the contacts add-ons. The translations are kept as key and
 * translation pairs in an open-addressed hash table with 101 slots, and lookups use double
 * hashing. handleGetObject returns a plain string, or the first form of a plural entry. pluralEval
 * picks which plural form applies for a count, and getKeys walks the occupied slots in table
 * order.
 */
package com.jallalio.openestate.tool.contacts.addons.resources;

public class Messages_de extends java.util.ResourceBundle {

	/**
	 * Even indices hold keys and the following odd index holds the value, either a String or a
	 * String array of plural forms; unused slots stay null.
	 */
	private static final java.lang.Object[] table;

	static {
		// 202 entries give 101 key and value slots.
		java.lang.Object[] o = new java.lang.Object[202];
		o[0] = "";
		o[1] = "Report-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-07-29 01:41+0200\nPO-Revision-Date: 2017-06-25 05:00+0200\nLast-Translator: Jane Doe <translator@translations.example>\nLanguage-Team: German <http://i18n.translations.example/projects/tool-1-0/contacts-addons/de/>\nLanguage: de\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n != 1;\nX-Generator: Weblate 2.1\n";
		o[2] = "Show actions for the selected assignments.";
		o[3] = "Aktionen f\u00fcr die gew\u00e4hlten Zuweisungen anzeigen.";
		o[4] = "edit bulk letter mail";
		o[5] = "Serienmail bearbeiten";
		o[6] = "addresses for the calendar entry";
		o[7] = "Adressen zum Kalendereintrag";
		o[8] = "create a new address";
		o[9] = "neue Adresse erzeugen";
		o[12] = "Select this option to compose a new e-mail.";
		o[13] = "W\u00e4hlen Sie diese Option, um eine neue E-Mail zu verfassen.";
		o[18] = "This calendar contains birthdates of the addressbook entries.";
		o[19] = "Der Kalender stellt die Geburtstage aus dem Adressbuch dar.";
		o[20] = "show address";
		o[21] = "Adresse \u00f6ffnen";
		o[22] = "Save and assign the new address.";
		o[23] = "Die neue Adresse speichern und zuweisen.";
		o[30] = "remove assignment";
		o[31] = "Zuweisung entfernen";
		o[32] = "actions";
		o[33] = "Aktionen";
		o[40] = "Reload assignments from database.";
		o[41] = "Zuweisungen aus der Datenbank aktualisieren.";
		o[44] = "view entry";
		o[45] = "Eintrag anzeigen";
		o[46] = "group";
		o[47] = "Gruppe";
		o[50] = "entry type";
		o[51] = "Eintragsart";
		o[52] = "entries";
		o[53] = "Eintr\u00e4ge";
		o[54] = "compose e-mail";
		o[55] = "E-Mail verfassen";
		o[58] = "birthdays";
		o[59] = "Geburtstage";
		o[60] = "Save and assign the new calendar entry.";
		o[61] = "Den neuen Kalendereintrag speichern und zuweisen.";
		o[62] = "assigned addresses";
		o[63] = "zugewiesene Adressen";
		o[64] = "{0} entry";
		// Plural value: element 0 is the singular and element 1 the plural, selected by the index
		// pluralEval returns.
		o[65] = new String[] { "{0} Eintrag", "{0} Eintr\u00e4ge" };
		o[66] = "Can't load mail template into editor!";
		o[67] = "Die Mailvorlage konnte nicht in den Editor geladen werden!";
		o[68] = "Add an assignment.";
		o[69] = "Eine Zuweisung hinzuf\u00fcgen.";
		o[72] = "bank account";
		o[73] = "Bankkonto";
		o[78] = "assigned calendar entries";
		o[79] = "zugewiesene Kalendereintr\u00e4ge";
		o[84] = "notes";
		o[85] = "Notizen";
		o[86] = "birthday";
		o[87] = "Geburtstag";
		o[90] = "Show details about the calendar entry.";
		o[91] = "Details zum Kalendereintrag \u00f6ffnen.";
		o[98] = "refresh";
		o[99] = "aktualisieren";
		o[102] = "calendar";
		o[103] = "Kalender";
		o[106] = "new address";
		o[107] = "neue Adresse";
		o[108] = "calendar entries for the address";
		o[109] = "Kalendereintr\u00e4ge zur Adresse";
		o[110] = "select template";
		o[111] = "Vorlage w\u00e4hlen";
		o[112] = "Add a placeholder field into the e-mail text.";
		o[113] = "Ein variables Feld an der aktuell markierten Stelle der E-Mail einf\u00fcgen.";
		o[116] = "select address group";
		o[117] = "Adressgruppe w\u00e4hlen";
		o[120] = "company";
		o[121] = "Firma";
		o[124] = "Remove the selected assignments.";
		o[125] = "Die gew\u00e4hlten Zuweisungen entfernen.";
		o[128] = "new e-mail";
		o[129] = "neue E-Mail";
		o[140] = "new entry";
		o[141] = "neuer Eintrag";
		o[144] = "create a new calendar entry";
		o[145] = "neuen Kalendereintrag erfassen";
		o[156] = "address";
		o[157] = "Adresse";
		o[162] = "submit";
		o[163] = "\u00fcbernehmen";
		o[166] = "addresses";
		o[167] = "Adressen";
		o[168] = "Show details about the addressbook entry.";
		o[169] = "Details zum Adressbuch-Eintrag \u00f6ffnen.";
		o[172] = "Show details about the birthday child.";
		o[173] = "Details zum Geburtstagskind \u00f6ffnen.";
		o[174] = "person";
		o[175] = "Person";
		o[176] = "actions for address";
		o[177] = "Aktionen zur Adresse";
		o[182] = "Select a mail template, that shall be used for the bulk letter.";
		o[183] = "W\u00e4hlen Sie eine Mailvorlage aus, die f\u00fcr den Serienbrief verwendet werden soll.";
		o[186] = "new assignment";
		o[187] = "neue Zuweisung";
		o[190] = "{0} ages {1} years at {2}.";
		o[191] = "{0} wird am {2} {1} Jahre alt.";
		o[196] = "The provided informations are incomplete!";
		o[197] = "Die Eingaben sind unvollst\u00e4ndig!";
		o[198] = "insert field";
		o[199] = "Feld einf\u00fcgen";
		table = o;
	}

	/**
	 * Lists the plural source text that pairs with the "{0} entry" key.
	 */
	public static final String[] get_msgid_plural_table() {
		String[] msgid_plural_table = new String[1];
		msgid_plural_table[0] = "{0} entries";
		return msgid_plural_table;
	}

	/**
	 * For a masked hash of 250, the first probe is (250 % 101) << 1 = 96. The step is ((250 % 99)
	 * + 1) << 1 = 106, so the next probe is 202, which wraps to 0. A null key slot ends the search
	 * with null.
	 */
	public java.lang.Object lookup(final java.lang.String key) {
		int hash_val = key.hashCode() & 0x7fffffff;
		int idx = (hash_val % 101) << 1;
		{
			java.lang.Object found = table[idx];
			if (found == null)
				return null;
			if (key.equals(found))
				return table[idx + 1];
		}
		// The step is 1 to 99 slots, and 101 is prime, so probing reaches every slot. Empty slots
		// such as index 10 exist, so a missing key reaches a null and the loop ends.
		int incr = ((hash_val % 99) + 1) << 1;
		for (;;) {
			idx += incr;
			if (idx >= 202)
				idx -= 202;
			java.lang.Object found = table[idx];
			if (found == null)
				return null;
			if (key.equals(found))
				return table[idx + 1];
		}
	}

	/**
	 * Plural arrays are reduced to their singular form; a missing key yields null, leaving the
	 * standard ResourceBundle lookup to try the parent.
	 */
	public java.lang.Object handleGetObject(final java.lang.String key) throws java.util.MissingResourceException {
		java.lang.Object found = lookup(key);
		if (found instanceof String[])
			found = ((String[]) found)[0];
		return found;
	}

	/**
	 * The initializer and nextElement both skip null slots two at a time, so only stored keys are
	 * returned, in slot order rather than insertion order.
	 */
	public java.util.Enumeration getKeys() {
		return new java.util.Enumeration() {
			private int idx = 0;
			{
				while (idx < 202 && table[idx] == null)
					idx += 2;
			}

			public boolean hasMoreElements() {
				return (idx < 202);
			}

			public java.lang.Object nextElement() {
				java.lang.Object key = table[idx];
				do
					idx += 2;
				while (idx < 202 && table[idx] == null);
				return key;
			}
		};
	}

	public java.util.ResourceBundle getParent() {
		return parent;
	}

	/**
	 * Returns 0 only for a count of 1, which selects "{0} Eintrag". Counts such as 0 or 5 return
	 * 1, which selects "{0} Einträge".
	 */
	public static long pluralEval(final long arg) {
		final long n = arg;
		return (n != 1) ? 1 : 0;
	}
}
