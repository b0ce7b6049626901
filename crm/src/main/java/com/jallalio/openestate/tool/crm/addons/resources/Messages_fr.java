/*
 * Supplies French text for messages about CRM activities, addresses and calendar entries as a
 * ResourceBundle backed by one static array. That array is used as a double-hashed table of 173
 * two-cell slots. Class initialization fills it; lookup probes it for a key and returns the paired
 * cell, handleGetObject narrows plural arrays to their singular form, and getKeys enumerates
 * occupied key cells in ascending order. Three keys carry String arrays of singular and plural
 * forms, whose English plurals get_msgid_plural_table lists and between which pluralEval chooses
 * by count. The table is never written after initialization.
 */
package com.jallalio.openestate.tool.crm.addons.resources;

public class Messages_fr extends java.util.ResourceBundle {
    // key/value pairs stored at even/odd indices, placed by double hashing
    private static final java.lang.Object[] table;

    static {
        // 346 cells = 173 slots × 2, with the key in the even cell and its translation in the odd
        // one. Null key cells mark empty slots and stop lookup's probing, so every key must sit
        // where its own probe sequence reaches it before any empty slot. Inserting or removing a
        // key therefore means recomputing positions from the hashes, not editing a single cell.
        java.lang.Object[] entries = new java.lang.Object[346];

        entries[0] = "";
        // Header metadata of the catalog; the plural rule it declares is the one pluralEval
        // implements.
        entries[1] = "Project-Id-Version: \n" +
                "Report-Msgid-Bugs-To: \n" +
                "POT-Creation-Date: 2017-07-29 01:41+0200\n" +
                "PO-Revision-Date: 2017-06-26 12:05+0200\n" +
                "Last-Translator: Max Muster <translator@translator.example>\n" +
                "Language-Team: French <http://i18n.vendor.example/projects/tool-1-0/crm-addons/fr/>\n" +
                "Language: fr\n" +
                "MIME-Version: 1.0\n" +
                "Content-Type: text/plain; charset=UTF-8\n" +
                "Content-Transfer-Encoding: 8bit\n" +
                "Plural-Forms: nplurals=2; plural=n > 1;\n" +
                "X-Generator: Weblate 2.1\n";
        entries[2] = "Remove CRM activities of the selected messages.";
        entries[3] = "Éliminer les activités de CRM les messages sélectionnés.";
        entries[6] = "calendar entries for the activity";
        entries[7] = "des entrées de calendrier pour l'activité";
        entries[10] = "assigned e-mail message";
        entries[11] = "attribué message électronique";
        entries[20] = "address for {0}";
        entries[21] = "pour répondre {0}";
        entries[26] = "Save and assign the new calendar entry.";
        entries[27] = "Enregistrer et affecter la nouvelle entrée d'agenda.";
        entries[34] = "Create CRM activities for the selected messages.";
        entries[35] = "Créer des activités CRM pour les messages sélectionnés.";
        entries[40] = "new entry";
        entries[41] = "nouvelle note";
        entries[42] = "create a new calendar entry";
        entries[43] = "créer une nouvelle entrée d'agenda";
        entries[48] = "addressbook entry";
        entries[49] = "entrée de carnet d'adresses";
        entries[52] = "View CRM activity of the opened message.";
        entries[53] = "Voir l'activité CRM du message ouvert.";
        entries[56] = "show property";
        entries[57] = "spectacle bien";
        entries[58] = "Select addresses for assignment.";
        entries[59] = "Sélectionnez les adresses pour l'affectation.";
        entries[68] = "remove assignment";
        entries[69] = "retirer affectation";
        entries[74] = "Please select an address group.";
        entries[75] = "Se il vous plaît sélectionner un groupe d'adresses.";
        entries[76] = "at {0}";
        entries[77] = "a le {0}";
        entries[86] = "{0} activity was removed.";
        // Plural pair: index 0 serves a count of 0 or 1 and index 1 larger counts, per pluralEval;
        // a plain handleGetObject call yields index 0.
        entries[87] = new java.lang.String[]{"{0} activité a été enlevé.", "{0} activités ont été enlevés."};
        entries[92] = "entries";
        entries[93] = "entrées";
        entries[98] = "show in CRM";
        entries[99] = "spectacle dans CRM";
        entries[110] = "Show actions for the selected assignments.";
        entries[111] = "Montrer actions pour les affectations sélectionnées.";
        entries[112] = "Can't remove activity!";
        entries[113] = "Impossible de supprimer l'activité !";
        entries[116] = "properties for the activity";
        entries[117] = "biens de l'activité";
        entries[120] = "use address";
        entries[121] = "utilisation adresse";
        entries[122] = "activities";
        entries[123] = "activités";
        entries[124] = "assigned calendar entries";
        entries[125] = "entrées de calendrier assignées";
        entries[126] = "properties";
        entries[127] = "biens";
        entries[128] = "Create CRM activity for the opened message.";
        entries[129] = "Créer de l'activité CRM pour le message ouvert.";
        entries[136] = "Can't create activity!";
        entries[137] = "Vous ne pouvez pas créer de l'activité !";
        entries[146] = "No e-mail is assigned or the e-mail is not archived anymore.";
        entries[147] = "Aucun e-mail est attribué ou l'e-mail ne est pas plus archivée.";
        entries[172] = "save into CRM";
        entries[173] = "enregistrer dans CRM";
        entries[174] = "new address";
        entries[175] = "nouvelle adresse";
        entries[178] = "assign an address";
        entries[179] = "attribuer une adresse";
        entries[184] = "Add an assignment.";
        entries[185] = "Ajouter une attribution.";
        entries[192] = "refresh";
        entries[193] = "mettre à jour";
        entries[196] = "entry type";
        entries[197] = "type d'entrée";
        entries[206] = "e-mail address";
        entries[207] = "adresse e-mail";
        entries[208] = "activities for the property";
        entries[209] = "activités pour la propriété";
        entries[210] = "Remove CRM activity of the opened message.";
        entries[211] = "Retirer l'activité CRM du message ouvert.";
        entries[224] = "from {0} until {1}";
        entries[225] = "entre {0} et {1}";
        entries[230] = "The provided informations are incomplete!";
        entries[231] = "Les informations fournies sont incomplètes !";
        entries[232] = "select addresses for assignment";
        entries[233] = "adresses de sélection pour l'attribution";
        entries[238] = "remove from CRM";
        entries[239] = "retirer du CRM";
        entries[256] = "new assignment";
        entries[257] = "nouvelle attribution";
        entries[258] = "address";
        entries[259] = "adresse";
        entries[264] = "cancel";
        entries[265] = "annuler";
        entries[268] = "Reload assignments from database.";
        entries[269] = "Recharger missions de base de données.";
        entries[272] = "Show details about the activity.";
        entries[273] = "Montrer les détails sur l'activité.";
        entries[278] = "view entry";
        entries[279] = "montrer l'entrée";
        entries[280] = "action";
        entries[281] = "action";
        entries[282] = "calendar";
        entries[283] = "agenda";
        entries[286] = "View CRM activity of the first selected message.";
        entries[287] = "Voir l'activité CRM du premier message sélectionné.";
        entries[288] = "submit";
        entries[289] = "soumettez";
        entries[292] = "Show details about the calendar entry.";
        entries[293] = "Montrer plus de détails sur l'entrée d'agenda.";
        entries[300] = "Can't remove activities!";
        entries[301] = "Impossible de supprimer activités !";
        entries[302] = "activities for the calendar entry";
        entries[303] = "activités pour l'entrée d'agenda";
        entries[306] = "This calendar contains CRM activities.";
        entries[307] = "Ce calendrier contient des activités de CRM.";
        entries[310] = "Show details about the property.";
        entries[311] = "Montrer plus de détails sur le bien.";
        entries[314] = "show activity";
        entries[315] = "montrer l'activité";
        entries[318] = "activity";
        entries[319] = "activité";
        entries[320] = "no address";
        entries[321] = "pas d'adresse";
        entries[322] = "Remove the selected assignments.";
        entries[323] = "Retirez les affectations sélectionnées.";
        entries[324] = "{0} activity was created.";
        entries[325] = new java.lang.String[]{"{0} activité a été créé.", "{0} activités ont été créés."};
        entries[326] = "Can't create activities!";
        entries[327] = "Vous ne pouvez pas créer des activités !";
        entries[328] = "Select previous address from table.";
        entries[329] = "Sélectionnez l'adresse de la table précédente.";
        entries[332] = "Select next address from table.";
        entries[333] = "Sélectionnez prochaine adresse de la table.";
        entries[334] = "{0} entry";
        // Last of the three array values. Its English plural is the third element of
        // get_msgid_plural_table, matching the ascending order of these keys in the table.
        entries[335] = new java.lang.String[]{"{0} entrée", "{0} entrées"};
        entries[338] = "actions";
        entries[339] = "des actions";
        entries[342] = "assigned addresses";
        entries[343] = "adresses attribuées";
        // The filled array becomes the static final table, so all instances read this single
        // array.
        table = entries;
    }

    /**
     * getBundle needs this public no-argument constructor to instantiate the class reflectively.
     */
    public Messages_fr() {
    }

    /**
     * English plural texts for the array-valued keys, in the order those keys occupy cells 86, 324
     * and 334. A new array is built per call, so callers never share it.
     */
    public static final java.lang.String[] get_msgid_plural_table() {
        return new java.lang.String[]{"{0} activities were removed.", "{0} activities were created.", "{0} entries"};
    }

    public java.lang.Object lookup(java.lang.String msgid) {
        // Clearing the sign bit keeps the remainder below non-negative; a negative hashCode would
        // otherwise produce a negative index.
        int hash_val = msgid.hashCode() & 0x7fffffff;
        // Home slot example: for a masked hash of 400, 400 % 173 = 54, doubled to cell 108.
        int idx = (hash_val % 173) << 1;
        {
            java.lang.Object found = table[idx];
            // A null home slot means the key was never placed, so the search ends at once.
            // ResourceBundle then tries the parent bundle or throws MissingResourceException.
            if (found == null)
                return null;
            // Matching uses equals, so any String with the same characters finds the entry, not
            // just the same instance.
            if (msgid.equals(found))
                return table[idx + 1];
        }
        // probe further slots with the secondary hash as step width
        int incr = ((hash_val % 171) + 1) << 1;
        // The step is 1 to 171 slots, never a multiple of the prime 173, so successive probes
        // cycle through every slot and reach an empty one, ending the loop. For hash 400 the step
        // is ((400 % 171) + 1) * 2 = 118, probing cells 226, 344 and then 462 − 346 = 116.
        for (; ; ) {
            idx += incr;
            // With idx below 346 and a step of at most 342 cells, a single subtraction brings the
            // index back into range.
            if (idx >= 346)
                idx -= 346;
            java.lang.Object found = table[idx];
            if (found == null)
                return null;
            if (msgid.equals(found))
                return table[idx + 1];
        }
    }

    public java.lang.Object handleGetObject(java.lang.String msgid) throws java.util.MissingResourceException {
        java.lang.Object value = lookup(msgid);
        // getString casts the result to String, so an array value is replaced by its singular
        // element for that cast to succeed.
        if (value instanceof java.lang.String[])
            value = ((java.lang.String[]) value)[0];
        return value;
    }

    public java.util.Enumeration getKeys() {
        return new java.util.Enumeration() {
            private int idx = 0;

            {
                // Places the cursor on the first occupied key cell before any call, so
                // hasMoreElements is correct from the start; odd cells holding translations are
                // never visited.
                while (idx < 346 && table[idx] == null)
                    idx += 2;
            }

            public boolean hasMoreElements() {
                return (idx < 346);
            }

            // Call only while hasMoreElements is true. The current key is saved before the cursor
            // skips ahead over empty slots, so the key returned is the one the cursor pointed at.
            public java.lang.Object nextElement() {
                java.lang.Object key = table[idx];
                do
                    idx += 2;
                while (idx < 346 && table[idx] == null);
                return key;
            }
        };
    }

    /**
     * Maps a count to a form index. n = 1 gives 0 ("{0} activité a été créé.") and n = 3 gives 1
     * ("{0} activités ont été créés."); 0 and negative counts also give 0.
     */
    public static long pluralEval(long n) {
        return (n > 1 ? 1 : 0);
    }

    /**
     * Exposes the protected parent link inherited from ResourceBundle; it is null unless a parent
     * was set, for example by getBundle's locale chain.
     */
    public java.util.ResourceBundle getParent() {
        return this.parent;
    }
}
