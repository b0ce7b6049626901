package com.jallalio.openestate.tool.agency.db;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.tool.db.DbLog;
import com.jallalio.openestate.tool.db.DbUser;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * An entry in the protocol of an estate: who did what, and which values were changed.
 */
public class DbAgencyObjectLog extends DbLog {

    private static final long serialVersionUID = 1L;
    private static final I18n I18N = I18nFactory.getI18n(DbAgencyObjectLog.class);

    /**
     * type of the protocol entries of estates
     */
    public static final String ENTRY_TYPE = "OpenEstate-Tool-Agency.objects";

    public long objectId = 0L;

    /**
     * changed fields with their values before and after the change
     */
    public final Map<String, String[]> changes = new LinkedHashMap<>();

    /**
     * Create a protocol entry for an estate.
     *
     * @param objectId id of the estate
     * @param action   action code, e.g. "ADD" or "EDIT"
     * @param user     user, that does the action
     * @return protocol entry
     */
    public static DbAgencyObjectLog create(long objectId, String action, DbUser user) {
        final DbAgencyObjectLog log = new DbAgencyObjectLog();
        log.objectId = objectId;
        log.entryType = ENTRY_TYPE;
        log.entryAction = action;
        // Without a user, the entry is stored with user id 0.
        log.userId = (user != null) ? user.id : 0L;
        return log;
    }

    /**
     * Note the values, that differ between two states of an estate.
     *
     * @param before estate before the change
     * @param after  estate after the change
     */
    public void initChanges(DbAgencyObject before, DbAgencyObject after) {
        // Cleared first, so a repeated call keeps no changes from an earlier comparison. If either
        // state is null, no changes are recorded.
        changes.clear();
        if (before == null || after == null) {
            return;
        }
        putChange("status", before.status, after.status);
        putChange("notes", before.notes, after.notes);
        // If either estate has no item, only status and notes are compared.
        if (before.item == null || after.item == null) {
            return;
        }
        putChange("type", before.item.getType(), after.item.getType());
        putChange("action", before.item.getAction(), after.item.getAction());
        putChange("address", writeAddress(before.item), writeAddress(after.item));
        // Merging the keys of both states means attributes that were added or removed are compared
        // too, each only once. Changes are recorded in insertion order: status, notes, type,
        // action, address, then the attributes in the sorted order of the set.
        final Set<OpenEstateAttrib> attribs = new TreeSet<>(before.item.getAttributes().keySet());
        attribs.addAll(after.item.getAttributes().keySet());
        for (OpenEstateAttrib attrib : attribs) {
            putChange(attrib.name(), writeValue(before.item.getAttributes().get(attrib)),
                    writeValue(after.item.getAttributes().get(attrib)));
        }
    }

    private void putChange(String field, Object before, Object after) {
        // trimToNull makes blank and null equal, and ignores surrounding spaces. "Flat " against
        // "Flat" records no change, and "" against null records none either.
        final String b = (before != null) ? StringUtils.trimToNull(before.toString()) : null;
        final String a = (after != null) ? StringUtils.trimToNull(after.toString()) : null;
        if (!Objects.equals(b, a)) {
            changes.put(field, new String[]{b, a});
        }
    }

    private static String writeAddress(EstateImpl estate) {
        // StringUtils.join writes null parts as empty text. Street "A" with no number and postal
        // code "B" gives "A  B" with two spaces, and putChange trims only the ends.
        return StringUtils.join(new Object[]{estate.getAddress().getStreet(), estate.getAddress().getStreetNr(),
                estate.getAddress().getPostalCode(), estate.getAddress().getCity(),
                estate.getAddress().getCountry()}, " ");
    }

    private static String writeValue(AbstractAttribImpl attrib) {
        // The fixed English locale means that switching the user's language alone never shows up
        // as a change.
        return (attrib != null && !attrib.hasEmptyValue()) ? attrib.getFormattedValue(Locale.ENGLISH) : null;
    }

    /**
     * Translate an action code of the protocol.
     *
     * @param action action code
     * @return translation
     */
    public static String writeAction(String action) {
        if ("ADD".equals(action)) {
            return I18N.tr("added");
        }
        if ("EDIT".equals(action)) {
            return I18N.tr("changed");
        }
        if ("REMOVE".equals(action)) {
            return I18N.tr("removed");
        }
        // Unknown codes are returned unchanged, and a null code gives null.
        return action;
    }
}
