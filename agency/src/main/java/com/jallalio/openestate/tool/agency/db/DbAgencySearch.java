package com.jallalio.openestate.tool.agency.db;

import com.jallalio.openestate.impl.db.DbSearch;
import com.jallalio.openestate.tool.utils.Permission;

import java.util.ArrayList;

/**
 * A search for estates of the agency: the stored search with the states it looks for.
 */
public class DbAgencySearch extends DbSearch {

    private static final long serialVersionUID = 1L;

    public Type type = Type.TEMP;
    public ArrayList<DbAgencyObject.Status> status = new ArrayList<>();
    public long ownerUserId = 0;
    public long ownerGroupId = 0;
    public Permission permission = null;

    /**
     * Check, if an estate matches this search: its status is one of the searched states (if any are
     * given) and its values match the conditions of the search.
     *
     * @param object estate to check
     * @return estate matches
     */
    public boolean isMatching(DbAgencyObject object) {
        // An estate without values never matches, even a search without conditions.
        if (object == null || object.item == null) {
            return false;
        }
        // A null or empty state list accepts any status. Otherwise the estate's status must be one
        // of those listed.
        if (status != null && !status.isEmpty() && !status.contains(object.status)) {
            return false;
        }
        // A search without stored conditions accepts every estate that has values.
        return item == null || item.isMatching(object.item);
    }

    /**
     * Where a search is used.
     */
    public enum Type {
        TEMP, SIDEBAR, INTEREST
    }
}
