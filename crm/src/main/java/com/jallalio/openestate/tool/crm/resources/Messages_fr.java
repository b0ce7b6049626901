/*
 * Supplies French translations for the CRM interface as a ResourceBundle, keyed by the English
 * source text. A static initializer fills one flat array in which each key sits at an even index
 * and its translation at the next odd index. lookup finds a key by open-addressed double hashing
 * over that array. handleGetObject and getKeys serve the standard ResourceBundle contract on top
 * of it, and pluralEval picks which form of a plural entry applies to a count.
 */
package com.jallalio.openestate.tool.crm.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class contains the French localization of the CRM addon.
 */
public class Messages_fr
	extends ResourceBundle
{

	/**
	 * Shared, read-only after class initialization: 287 two-element slots holding key, translation
	 * pairs, with null keys marking empty slots that end a probe sequence in lookup.
	 */
	private static final Object[] table;
	static
	{
		// Each entry's index is the slot that lookup's probe sequence reaches for that key, so an
		// entry cannot be moved, added or retyped without recomputing its position with the same
		// hash arithmetic; otherwise lookup stops at an empty slot and returns null.
		Object[] t = new Object[574];
		// The empty key maps to the catalog header entry, which holds metadata rather than UI
		// text.
		t[ 0] = "";
		t[ 1] = "Project-Id-Version: \nReport-Msgid-Bugs-To: \nPOT-Creation-Date: 2017-07-29 01:41+0200\nPO-Revision-Date: 2017-05-10 07:41+0200\nLast-Translator: Jane Doe <translator@mail.example>\nLanguage-Team: French <http://translate.example/projects/tool-1-0/crm-addon/fr/>\nLanguage: fr\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=n > 1;\nX-Generator: Weblate 2.1\n";
		t[ 2] = "Do you really want to delete the selected activities?";
		t[ 3] = "Voulez-vous vraiment supprimer l\'activités sélectionnées ?";
		t[ 8] = "show CRM view";
		t[ 9] = "montrer vue CRM";
		t[16] = "create a new address";
		t[17] = "créer une nouvelle adresse";
		t[20] = "Show CRM view in the sidebar.";
		t[21] = "Montrer les CRM dans la barre latérale.";
		t[30] = "new marketing";
		t[31] = "nouveau marketing";
		t[32] = "monthly";
		t[33] = "mensuel";
		t[40] = "marketing action";
		t[41] = "action marketing";
		t[46] = "Feedback is positive.";
		t[47] = "Reponse positif.";
		t[48] = "half-yearly";
		t[49] = "semestriel";
		t[52] = "activities";
		t[53] = "activités";
		t[58] = "cancel";
		t[59] = "annuler";
		t[70] = "ID";
		t[71] = "ID";
		t[74] = "new assignment";
		t[75] = "nouvelle attribution";
		t[78] = "Add a new e-mail activity.";
		t[79] = "Ajouter une nouvelle activité e-mail.";
		t[80] = "new address";
		t[81] = "nouvelle adresse";
		t[84] = "unique";
		t[85] = "unique";
		t[86] = "yearly";
		t[87] = "annuel";
		t[102] = "call";
		t[103] = "appel";
		t[106] = "The provided address is incomplete!";
		t[107] = "L\'adresse fournie est incomplète !";
		t[108] = "begin";
		t[109] = "début";
		t[114] = "finished";
		t[115] = "fini";
		t[116] = "details about the marketing action";
		t[117] = "informations détaillé sur l\'action de marketing";
		t[126] = "Remove the selected assignments.";
		t[127] = "Retirez les affectations sélectionnées.";
		t[128] = "marketing actions for the address";
		t[129] = "des actions de marketing pour l\'adresse";
		t[136] = "actions for address";
		t[137] = "actions pour l\'adresse";
		t[142] = "fax";
		t[143] = "fax";
		t[144] = "details about the activity";
		t[145] = "des détails sur l\'activité";
		t[146] = "Show actions for the selected assignments.";
		t[147] = "Montrer actions pour les affectations sélectionnées.";
		t[158] = "actions";
		t[159] = "des actions";
		t[160] = "three-monthly";
		t[161] = "trimestriel";
		t[164] = "remove activities";
		t[165] = "supprimer l\'activités";
		t[172] = "remove marketing";
		t[173] = "supprimer marketing";
		t[176] = "new phone activity";
		t[177] = "nouvelle activité de téléphone";
		t[182] = "weekly";
		t[183] = "hebdomadaire";
		t[184] = "Do you really want to remove activity {0}?";
		t[185] = "Voulez-vous vraiment supprimer l\'activité {0} ?";
		t[188] = "edit marketing actions";
		t[189] = "modifier actions de marketing";
		t[194] = "direction";
		t[195] = "direction";
		t[196] = "{0} entry";
		// A plural entry stores an array instead of a String: index 0 is the singular form and
		// index 1 the plural, selected elsewhere by pluralEval.
		t[197] = new String[] { "{0} entrée", "{0} entrées" };
		t[200] = "Show a table of activities.";
		t[201] = "Montrer un tableau des activités.";
		t[208] = "edit assignment";
		t[209] = "modifier l\'affectation";
		t[210] = "marketing actions";
		t[211] = "actions de marketing";
		t[212] = "assigned addresses";
		t[213] = "adresses attribuées";
		t[216] = "incoming";
		t[217] = "qui arrive";
		t[218] = "Add a new marketing action.";
		t[219] = "Ajouter une nouvelle action de marketing.";
		t[220] = "subject";
		t[221] = "sujet";
		t[226] = "title";
		t[227] = "titre";
		t[230] = "new letter activity";
		t[231] = "nouvelle activité de lettre";
		t[232] = "Loading activity {0}.";
		t[233] = "Activité {0} est chargement.";
		t[234] = "This tab contains a table of your activities.";
		t[235] = "Cet onglet contient une tableau de vos activités.";
		t[238] = "Add a new phone activity.";
		t[239] = "Ajouter une nouvelle activité de téléphone.";
		t[240] = "show marketings";
		t[241] = "montrer marketing";
		t[242] = "end";
		t[243] = "fin";
		t[244] = "Add an assignment.";
		t[245] = "Ajouter une attribution.";
		t[250] = "notes";
		t[251] = "remarques";
		t[254] = "Refresh CRM view in the sidebar.";
		t[255] = "Rafraichir CRM dans la barre latérale.";
		t[266] = "interval";
		t[267] = "intervalle";
		t[268] = "e-mail";
		t[269] = "e-mail";
		t[270] = "CRM";
		t[271] = "CRM";
		t[276] = "letter";
		t[277] = "lettre";
		t[284] = "Manage CRM data.";
		t[285] = "Gérer les données CRM.";
		t[286] = "Add a new letter activity.";
		t[287] = "Ajouter une nouvelle activité de lettre.";
		t[288] = "addresses of the activity";
		t[289] = "adresses pour l\'activité";
		t[290] = "remove activity";
		t[291] = "supprimer activité";
		t[292] = "Add a new personal activity.";
		t[293] = "Ajouter une nouvelle activité personnelle.";
		t[296] = "select address group";
		t[297] = "sélectionnez la groupe d\'adresse";
		t[300] = "submit";
		t[301] = "soumettez";
		t[302] = "use addon";
		t[303] = "utilisation addon";
		t[304] = "Loading marketing action {0}.";
		t[305] = "Action de marketing {0} est chargement.";
		t[310] = "cancelled";
		t[311] = "annulé";
		t[316] = "new fax activity";
		t[317] = "nouvelle activité de fax";
		t[318] = "table of marketing actions";
		t[319] = "tableau des actions de marketing";
		t[322] = "Reload assignments from database.";
		t[323] = "Recharger missions de base de données.";
		t[326] = "Management of activities and customer relations.";
		t[327] = "Gestion des activités et des relations avec la clientèle.";
		t[328] = "type";
		// The stored value begins with the U+FEFF character, and lookup returns it unchanged as
		// part of the string.
		t[329] = "\ufefftype";
		t[330] = "meeting";
		t[331] = "réunion";
		t[334] = "Remove the selected activities.";
		t[335] = "Supprimer l\'activités sélectionnées.";
		t[336] = "access to activities";
		t[337] = "accès à des activités";
		t[338] = "add assignment";
		t[339] = "ajouter affectation";
		t[340] = "access to marketing actions";
		t[341] = "accès à des actions de marketing";
		t[350] = "status";
		t[351] = "statut";
		t[360] = "ongoing";
		t[361] = "en cours";
		t[364] = "Create a new entry in the CRM addon.";
		t[365] = "Créer une nouvelle entrée dans l\'addon CRM.";
		t[366] = "feedback addresses of the marketing action";
		t[367] = "adresses de rétroaction de l\'action de marketing";
		t[370] = "Show details about the activity.";
		t[371] = "Montrer les détails sur l\'activité.";
		t[372] = "Access denied!";
		t[373] = "Accès refusé !";
		t[374] = "new";
		t[375] = "nouveau";
		t[376] = "show activities";
		t[377] = "montrer activités";
		t[378] = "remove marketing actions";
		t[379] = "supprimer des actions de marketing";
		t[380] = "new activity";
		t[381] = "nouvelle activité";
		t[382] = "Do you really want to delete the selected marketing actions?";
		t[383] = "Voulez-vous vraiment supprimer les actions de marketing choisis ?";
		t[384] = "planned";
		t[385] = "prévu";
		t[386] = "time";
		t[387] = "temps";
		t[390] = "new entry";
		t[391] = "nouvelle note";
		t[392] = "Show the selected activities.";
		t[393] = "Montrer l\'activités sélectionnées.";
		t[398] = "edit activities";
		t[399] = "modifier l\'activités";
		t[400] = "activity";
		t[401] = "activité";
		t[404] = "outgoing";
		t[405] = "sortant";
		t[406] = "show address";
		t[407] = "montrer l\'adresse";
		t[410] = "Show details about the marketing action.";
		t[411] = "Montrer plus de détails sur l\'action de marketing.";
		t[412] = "search result";
		t[413] = "\ufeffrésultat de votre recherche";
		t[416] = "refresh";
		t[417] = "mettre à jour";
		t[418] = "Remove the selected marketing actions.";
		t[419] = "Retirez les actions de marketing sélectionnés.";
		t[422] = "Show the selected addresses.";
		t[423] = "Montrez aux adresses sélectionnées.";
		t[426] = "new marketing action";
		t[427] = "nouvelle action de marketing";
		t[434] = "addresses";
		t[435] = "adresses";
		t[444] = "Edit marketing action {0}.";
		t[445] = "Modifier l\'action de marketing {0}.";
		t[454] = "new personal activity";
		t[455] = "nouvelle activité personnelle";
		t[460] = "activities for the address";
		t[461] = "activités pour l\'adresse";
		t[462] = "daily";
		t[463] = "tous les jours";
		t[466] = "Show actions for the selected addresses.";
		t[467] = "Montrer actions pour les adresses sélectionnées.";
		t[468] = "This tab contains a table of your marketing actions.";
		t[469] = "Cet onglet contient une tableau de vos actions marketing.";
		t[478] = "Save and assign the new address.";
		t[479] = "Enregistrer et attribuer la nouvelle adresse.";
		t[480] = "Submit assignment.";
		t[481] = "Accepte affectation.";
		t[482] = "show marketing";
		t[483] = "montrer marketing";
		t[484] = "Add a new activity.";
		t[485] = "Ajouter une nouvelle activité.";
		t[490] = "Close assignment.";
		t[491] = "Fermer affectation.";
		t[492] = "Edit activity {0}.";
		t[493] = "Modifier l\'activité {0} .";
		t[496] = "table of activities";
		t[497] = "tableau des activités";
		t[504] = "Do you really want to remove marketing action {0}?";
		t[505] = "Voulez-vous vraiment supprimer l\'action marketing {0} ?";
		t[512] = "Create a new activity.";
		t[513] = "Créer une nouvelle activité.";
		t[516] = "Show a table of marketing actions.";
		t[517] = "Montrer un tableau des actions de marketing.";
		t[518] = "notes about the activity";
		t[519] = "Remarques sur l\'activité";
		t[520] = "notes about the marketing action";
		t[521] = "remarques sur l\'action de marketing";
		t[524] = "group";
		t[525] = "groupe";
		t[526] = "show activity";
		t[527] = "montrer l\'activité";
		t[532] = "marketing";
		t[533] = "commercialisation";
		t[546] = "positive";
		t[547] = "positif";
		t[548] = "remove assignment";
		t[549] = "retirer affectation";
		t[550] = "Create a new marketing action.";
		t[551] = "Créez une nouvelle action de marketing.";
		t[554] = "marketings";
		t[555] = "marketings";
		t[568] = "Add a new fax activity.";
		t[569] = "Ajouter une nouvelle activité de fax.";
		t[570] = "new e-mail activity";
		t[571] = "nouvelle activité e-mail";
		// The table is published only after every entry is written into the local array.
		table = t;
	}

	public Messages_fr()
	{
	}

	/**
	 * Returns the English plural keys as a new array on each call; its one element is the plural
	 * counterpart of the "{0} entry" key.
	 */
	public static final String[] get_msgid_plural_table()
	{
		return new String[]
		{
			"{0} entries"
		};
	}

	/**
	 * Returns the raw stored value: a String, a String[] for plural entries, or null when the key
	 * is absent. The first probe checks the home slot; later probes jump by a key-dependent even
	 * stride and wrap modulo the table length. The loop ends only on an empty key slot or a match.
	 */
	public Object lookup(String key)
	{
		// Clearing the sign bit keeps the modulo results non-negative; for example, a hashCode of
		// -5 becomes 2147483643.
		int hash_val = key.hashCode() & 0x7fffffff;
		// Shifting left by one turns a slot number (0 to 286) into the even array index of its
		// key. For a hash of 1000: 1000 % 287 = 139, giving index 278.
		int idx = (hash_val % 287) << 1;
		{
			Object found = table[idx];
			// An empty home slot means the key was never stored, so the search ends without
			// probing.
			if (found == null)
				return null;
			if (key.equals(found))
				return table[idx + 1];
		}
		// The stride is between 2 and 570 and is always even, so probes stay on key positions. For
		// a hash of 1000: 1000 % 285 = 145, plus 1 is 146, doubled is 292.
		int hash_val2 = (1 + hash_val % 285) << 1;
		for (;;)
		{
			idx += hash_val2;
			// Continuing the example, 278 + 292 = 570 is used directly; the next step gives 862,
			// which wraps to 288.
			if (idx >= 574)
				idx -= 574;
			Object found = table[idx];
			if (found == null)
				return null;
			if (key.equals(found))
				return table[idx + 1];
		}
	}

	/**
	 * Backs ResourceBundle.getString and getObject; a null result for a missing key lets
	 * ResourceBundle fall back to the parent bundle or throw MissingResourceException.
	 */
	public Object handleGetObject(String key)
		throws MissingResourceException
	{
		Object found = lookup(key);
		// Plural entries yield their singular form here; callers needing the count-dependent form
		// must use lookup together with pluralEval.
		if (found instanceof String[])
			return ((String[])found)[0];
		else
			return found;
	}

	/**
	 * Walks the array in index order and yields every non-null key, including the empty header
	 * key, without touching the parent bundle.
	 */
	public Enumeration getKeys()
	{
		return new Enumeration()
		{
			// Position of the next key to return, kept on an even index.
			private int idx = 0;
			{
				// The instance initializer skips leading empty slots so hasMoreElements is correct
				// before the first nextElement call.
				while (idx < 574 && table[idx] == null)
					idx += 2;
			}

			public boolean hasMoreElements()
			{
				return (idx < 574);
			}

			public Object nextElement()
			{
				Object key = table[idx];
				// Advances past empty slots immediately after taking a key, so idx reaches 574
				// exactly when no keys remain.
				do idx += 2; while (idx < 574 && table[idx] == null);
				return key;
			}
		};
	}

	/**
	 * Maps a count to the plural array index: 0 and 1 give 0 (singular) and 2 and above give 1, so
	 * 5 selects "{0} entrées".
	 */
	public static long pluralEval(long n)
	{
		return (n > 1 ? 1 : 0);
	}

	/**
	 * Exposes the protected parent field that ResourceBundle sets when chaining bundles, which
	 * handles keys this table lacks.
	 */
	public ResourceBundle getParent()
	{
		return parent;
	}
}
