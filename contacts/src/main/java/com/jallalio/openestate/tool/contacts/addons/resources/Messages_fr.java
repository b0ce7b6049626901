/*
 * Serves French translations of English message keys through the standard ResourceBundle
 * interface, keeping every pair in one static open-addressed hash table. The static initializer
 * fills the table once at class load. Then lookup finds a key by double hashing, handleGetObject
 * turns the result into the bundle value, and getKeys walks the occupied key cells in index order.
 * One value is a String array of singular and plural forms, chosen by count through pluralEval,
 * with its English plural listed by get_msgid_plural_table.
 */
package com.jallalio.openestate.tool.contacts.addons.resources;

public class Messages_fr extends java.util.ResourceBundle {
    // key/value pairs stored at even/odd indices, placed by double hashing
    private static final java.lang.Object[] table;

    static {
        // The 202 cells form 101 two-cell slots, and unassigned cells stay null. A null key cell
        // is what ends a failed search in lookup. Each key must sit where its own probe sequence
        // reaches it before any empty slot, so adding a key means computing its position from its
        // hash rather than using any free slot.
        java.lang.Object[] entries = new java.lang.Object[202];

        entries[0] = "";
        // Catalog header in gettext form; the plural rule it declares is the same choice
        // pluralEval computes.
        entries[1] = "Project-Id-Version: \n" +
                "Report-Msgid-Bugs-To: \n" +
                "POT-Creation-Date: 2017-07-29 01:41+0200\n" +
                "PO-Revision-Date: 2017-06-26 12:05+0200\n" +
                "Last-Translator: Max Muster <translator@translator.example>\n" +
                "Language-Team: French <http://i18n.vendor.example/projects/tool-1-0/contacts-addons/fr/>\n" +
                "Language: fr\n" +
                "MIME-Version: 1.0\n" +
                "Content-Type: text/plain; charset=UTF-8\n" +
                "Content-Transfer-Encoding: 8bit\n" +
                "Plural-Forms: nplurals=2; plural=n > 1;\n" +
                "X-Generator: Weblate 2.1\n";
        entries[2] = "Show actions for the selected assignments.";
        entries[3] = "Montrer actions pour les affectations sélectionnées.";
        entries[4] = "edit bulk letter mail";
        entries[5] = "modifier l'e-mail circulaire";
        entries[6] = "addresses for the calendar entry";
        entries[7] = "adresses pour l'entrée d'agenda";
        entries[8] = "create a new address";
        entries[9] = "créer une nouvelle adresse";
        entries[12] = "Select this option to compose a new e-mail.";
        entries[13] = "Sélectionnez cette option pour composer un nouvel e-mail.";
        entries[18] = "This calendar contains birthdates of the addressbook entries.";
        entries[19] = "Ce calendrier contient anniversaires de le carnet d'adresses.";
        entries[20] = "show address";
        entries[21] = "montrer l'adresse";
        entries[22] = "Save and assign the new address.";
        entries[23] = "Enregistrer et attribuer la nouvelle adresse.";
        entries[30] = "remove assignment";
        entries[31] = "retirer affectation";
        entries[32] = "actions";
        entries[33] = "des actions";
        entries[40] = "Reload assignments from database.";
        entries[41] = "Recharger missions de base de données.";
        entries[44] = "view entry";
        entries[45] = "montrer l'entrée";
        entries[46] = "group";
        entries[47] = "groupe";
        entries[50] = "entry type";
        entries[51] = "type d'entrée";
        entries[52] = "entries";
        entries[53] = "entrées";
        entries[54] = "compose e-mail";
        entries[55] = "rédiger un e-mail";
        entries[58] = "birthdays";
        entries[59] = "anniversaires";
        entries[60] = "Save and assign the new calendar entry.";
        entries[61] = "Enregistrer et affecter la nouvelle entrée d'agenda.";
        entries[62] = "assigned addresses";
        entries[63] = "adresses attribuées";
        entries[64] = "{0} entry";
        // Array value: element 0 is the singular form and element 1 the plural; handleGetObject
        // hands out element 0 only.
        entries[65] = new java.lang.String[]{"{0} entrée", "{0} entrées"};
        entries[66] = "Can't load mail template into editor!";
        entries[67] = "Impossible de charger le modèle de courrier dans l'éditeur !";
        entries[68] = "Add an assignment.";
        entries[69] = "Ajouter une attribution.";
        entries[72] = "bank account";
        entries[73] = "compte bancaire";
        entries[78] = "assigned calendar entries";
        entries[79] = "entrées de calendrier assignées";
        entries[84] = "notes";
        entries[85] = "remarques";
        entries[86] = "birthday";
        entries[87] = "anniversaire";
        entries[90] = "Show details about the calendar entry.";
        entries[91] = "Montrer plus de détails sur l'entrée d'agenda.";
        entries[98] = "refresh";
        entries[99] = "mettre à jour";
        entries[102] = "calendar";
        entries[103] = "agenda";
        entries[106] = "new address";
        entries[107] = "nouvelle adresse";
        entries[108] = "calendar entries for the address";
        entries[109] = "entrées de calendrier pour l'adresse";
        entries[110] = "select template";
        entries[111] = "sélectionner un modèle";
        entries[112] = "Add a placeholder field into the e-mail text.";
        entries[113] = "Ajouter un champ d'espace réservé dans le texte de l'e-mail.";
        entries[116] = "select address group";
        entries[117] = "sélectionnez la groupe d'adresse";
        entries[120] = "company";
        entries[121] = "entreprise";
        entries[124] = "Remove the selected assignments.";
        entries[125] = "Retirez les affectations sélectionnées.";
        entries[128] = "new e-mail";
        entries[129] = "nouvelle e-mail";
        entries[140] = "new entry";
        entries[141] = "nouvelle note";
        entries[144] = "create a new calendar entry";
        entries[145] = "créer une nouvelle entrée d'agenda";
        entries[156] = "address";
        entries[157] = "adresse";
        entries[162] = "submit";
        entries[163] = "soumettez";
        entries[166] = "addresses";
        entries[167] = "adresses";
        entries[168] = "Show details about the addressbook entry.";
        entries[169] = "Montrer détails de l'entrée de carnet d'adresses.";
        entries[172] = "Show details about the birthday child.";
        entries[173] = "Montrer plus de détails sur la personne qui fête l'anniversaire.";
        entries[174] = "person";
        entries[175] = "personne";
        entries[176] = "actions for address";
        entries[177] = "actions pour l'adresse";
        entries[182] = "Select a mail template, that shall be used for the bulk letter.";
        entries[183] = "Sélectionnez un modèle de courrier, qui doit être utilisée pour l'e-mail circulaire.";
        entries[186] = "new assignment";
        entries[187] = "nouvelle attribution";
        entries[190] = "{0} ages {1} years at {2}.";
        entries[191] = "{0} a {1} ans le {2}.";
        entries[196] = "The provided informations are incomplete!";
        entries[197] = "Les informations fournies sont incomplètes !";
        entries[198] = "insert field";
        entries[199] = "insérer un champ";
        table = entries;
    }

    /**
     * The public no-argument constructor lets ResourceBundle.getBundle instantiate this
     * class-based bundle reflectively.
     */
    public Messages_fr() {
    }

    /**
     * Returns the English plural text for the one array-valued key, building a fresh array on each
     * call so no caller shares or alters it.
     */
    public static final java.lang.String[] get_msgid_plural_table() {
        return new java.lang.String[]{"{0} entries"};
    }

    public java.lang.Object lookup(java.lang.String msgid) {
        // Masking the sign bit keeps the value non-negative, since hashCode may be negative and
        // Java's % would then give a negative index.
        int hash_val = msgid.hashCode() & 0x7fffffff;
        // Home slot: a masked hash of 250 gives 250 % 101 = 48, which the shift doubles to cell
        // 96, always an even key cell.
        int idx = (hash_val % 101) << 1;
        {
            java.lang.Object found = table[idx];
            // An empty home slot proves the key is absent; returning null lets ResourceBundle try
            // the parent bundle or throw MissingResourceException.
            if (found == null)
                return null;
            if (msgid.equals(found))
                return table[idx + 1];
        }
        // probe further slots with the secondary hash as step width
        int incr = ((hash_val % 99) + 1) << 1;
        // The step spans 1 to 99 slots and is never a multiple of the prime 101, so probes visit
        // every slot before repeating and must reach an empty one. For hash 250 the step is ((250
        // % 99) + 1) * 2 = 106, so the next probe is cell 96 + 106 = 202, which wraps to 0.
        for (; ; ) {
            idx += incr;
            // One subtraction suffices because idx is below 202 and the step is at most 198.
            if (idx >= 202)
                idx -= 202;
            java.lang.Object found = table[idx];
            if (found == null)
                return null;
            if (msgid.equals(found))
                return table[idx + 1];
        }
    }

    public java.lang.Object handleGetObject(java.lang.String msgid) throws java.util.MissingResourceException {
        java.lang.Object value = lookup(msgid);
        // getString casts the result to String, so a plural array is narrowed to its singular
        // element to keep that cast valid.
        if (value instanceof java.lang.String[])
            value = ((java.lang.String[]) value)[0];
        return value;
    }

    public java.util.Enumeration getKeys() {
        return new java.util.Enumeration() {
            private int idx = 0;

            {
                // Moves the cursor onto the first occupied key cell so hasMoreElements is accurate
                // before the first nextElement. Only even cells are visited, so translations are
                // never reported as keys.
                while (idx < 202 && table[idx] == null)
                    idx += 2;
            }

            public boolean hasMoreElements() {
                return (idx < 202);
            }

            // Call only while hasMoreElements is true: it saves the current key, then advances
            // past empty slots to the next one.
            public java.lang.Object nextElement() {
                java.lang.Object key = table[idx];
                do
                    idx += 2;
                while (idx < 202 && table[idx] == null);
                return key;
            }
        };
    }

    /**
     * Returns 0 for n of 1 or less, including 0 and negatives, and 1 otherwise. For example, n = 1
     * selects "{0} entrée" and n = 2 selects "{0} entrées".
     */
    public static long pluralEval(long n) {
        return (n > 1 ? 1 : 0);
    }

    /**
     * Makes the inherited protected parent link public; it stays null unless a parent was set, for
     * example by getBundle's locale chain.
     */
    public java.util.ResourceBundle getParent() {
        return this.parent;
    }
}
