/*
 * Extends the generic HSQLDB estate handler with the agency's columns: status, export mode, notes,
 * import id and hash, owner, group and permissions. createObject and buildObject make the base
 * queries return DbAgencyObject instances with those columns filled. loadSearchConditions adds a
 * status filter to the base search. saveObjectAdditionally writes the columns through a stored
 * procedure and replaces the object's export assignments. getObjectIdsForExport combines a search
 * with each object's export mode and assignments to pick what an export sends.
 */
package com.jallalio.openestate.tool.agency.db.hsql;

import com.jallalio.openestate.impl.db.DbObject;
import com.jallalio.openestate.impl.db.DbSearch;
import com.jallalio.openestate.impl.db.NamedCallableStatement;
import com.jallalio.openestate.impl.db.hsql.HSqlDbObjectsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencySearch;
import com.jallalio.openestate.tool.utils.Permission;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HSQLDB handler of the agency's estates: the stored objects with the agency's columns.
 */
public class HSqlDbAgencyObjectsHandler extends HSqlDbObjectsHandler implements DbAgencyObjectsHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(HSqlDbAgencyObjectsHandler.class);

    /**
     * Procedure called by saveObjectAdditionally; the extension also lists it among its required
     * procedures.
     */
    public static final String PROC_SAVE_OBJECTS_ADDON = "save_immotool_agency_objects";

    @Override
    protected DbObject createObject() {
        return new DbAgencyObject();
    }

    @Override
    protected DbObject buildObject(ResultSet rs) throws SQLException {
        // The base class builds the object through createObject, so this cast holds for rows read
        // by this handler.
        final DbAgencyObject object = (DbAgencyObject) super.buildObject(rs);
        final String status = rs.getString("object_status");
        if (status != null) {
            // An unknown status or export-mode string is logged and leaves the field as
            // createObject set it, instead of failing the whole read.
            try {
                object.status = DbAgencyObject.Status.valueOf(status);
            } catch (IllegalArgumentException ex) {
                LOGGER.warn("Can't read status of object #" + object.id + "!", ex);
            }
        }
        final String exportMode = rs.getString("object_export_mode");
        if (exportMode != null) {
            try {
                object.exportMode = DbAgencyObject.ExportMode.valueOf(exportMode);
            } catch (IllegalArgumentException ex) {
                LOGGER.warn("Can't read export mode of object #" + object.id + "!", ex);
            }
        }
        object.notes = rs.getString("object_notes");
        object.importId = rs.getString("object_import_id");
        object.importHash = rs.getString("object_import_hash");
        // getLong and getInt return 0 for SQL NULL, so missing owner, group or permissions read as
        // 0.
        object.ownerUserId = rs.getLong("access_owner_id");
        object.ownerGroupId = rs.getLong("access_group_id");
        object.permission = new Permission(rs.getInt("access_permissions"));
        return object;
    }

    @Override
    public DbObject[] getObjects(Connection connection, DbAgencyObject.Status status, DbAgencySearch search)
            throws SQLException {
        // A null search is replaced by an empty one. A given status, say DRAFT, temporarily turns
        // the search's status list into [DRAFT]. The finally block restores the caller's list,
        // even if the query throws.
        final DbAgencySearch criteria = (search != null) ? search : new DbAgencySearch();
        final ArrayList<DbAgencyObject.Status> searched = criteria.status;
        if (status != null) {
            criteria.status = new ArrayList<>();
            criteria.status.add(status);
        }
        try {
            return getObjects(connection, criteria);
        } finally {
            criteria.status = searched;
        }
    }

    @Override
    public DbAgencyObject getObjectByImportId(Connection connection, String importId) throws SQLException {
        return getObjectByColumn(connection, "object_import_id", importId);
    }

    @Override
    public DbAgencyObject getObjectByImportHash(Connection connection, String importHash) throws SQLException {
        return getObjectByColumn(connection, "object_import_hash", importHash);
    }

    private DbAgencyObject getObjectByColumn(Connection connection, String column, String value) throws SQLException {
        // A null value returns null without querying, since a comparison with NULL could never
        // match a row.
        if (value == null) {
            return null;
        }
        // The column name is spliced into the SQL, so only the fixed names from the two public
        // callers belong here; the value is bound. Among several matches, the row with the lowest
        // object id wins.
        try (PreparedStatement st = connection.prepareStatement("SELECT * FROM " + getSchemaPath(VIEW_OBJECTS)
                + " WHERE " + column + " = ? ORDER BY " + FIELD_OBJECT_ID + " ASC LIMIT 1;")) {
            st.setString(1, value);
            try (ResultSet rs = st.executeQuery()) {
                return (rs.next()) ? (DbAgencyObject) buildObject(rs) : null;
            }
        }
    }

    @Override
    public void loadObjectExportIds(Connection connection, DbAgencyObject object) throws SQLException {
        // The list is replaced rather than appended to, so repeated loads don't duplicate ids, and
        // an object without exports ends with an empty list.
        object.exportIds = new ArrayList<>();
        try (PreparedStatement st = connection.prepareStatement(
                "SELECT export_id FROM view_immotool_agency_objects_exports WHERE object_id = ? ORDER BY export_id;")) {
            st.setLong(1, object.id);
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    object.exportIds.add(rs.getLong(1));
                }
            }
        }
    }

    @Override
    protected void loadSearchConditions(DbSearch criteria, List<String> clauses, Map<String, Object> values) {
        // Base conditions are added first; the number of values they bind decides how the status
        // placeholders are numbered.
        super.loadSearchConditions(criteria, clauses, values);
        if (!(criteria instanceof DbAgencySearch)) {
            return;
        }
        final List<DbAgencyObject.Status> states = ((DbAgencySearch) criteria).status;
        if (states == null || states.isEmpty()) {
            return;
        }
        final List<String> names = new ArrayList<>();
        for (DbAgencyObject.Status state : states) {
            // Placeholders are numbered from the current size of values. With two values already
            // present, two states yield object_status IN (:value2, :value3).
            final String valueName = "value" + values.size();
            values.put(valueName, state.name());
            names.add(":" + valueName);
        }
        clauses.add("object_status IN (" + StringUtils.join(names, ", ") + ")");
    }

    @Override
    protected void saveObjectAdditionally(Connection conn, DbObject object, long id,
                                          List<Statement> additionalStatements) throws SQLException {
        // Objects that aren't agency objects get no agency columns and no export rows, only a
        // warning.
        if (!(object instanceof DbAgencyObject)) {
            LOGGER.warn("DbObject is not an instance of DbAgencyObject!");
            return;
        }
        final DbAgencyObject agencyObject = (DbAgencyObject) object;
        final NamedCallableStatement stmt = new NamedCallableStatement(conn, "CALL " + PROC_SAVE_OBJECTS_ADDON
                + "(:object_id, :object_status, :object_export_mode, :object_notes, :object_import_id, "
                + ":object_import_hash, :access_owner_id, :access_group_id, :access_permissions);");
        stmt.setLong("object_id", id);
        // A missing status is saved as DRAFT and a missing export mode as ALL.
        stmt.setString("object_status", (agencyObject.status != null)
                ? agencyObject.status.name() : DbAgencyObject.Status.DRAFT.name());
        stmt.setString("object_export_mode", (agencyObject.exportMode != null)
                ? agencyObject.exportMode.name() : DbAgencyObject.ExportMode.ALL.name());
        stmt.setString("object_notes", agencyObject.notes);
        // abbreviate cuts to 255 and 100 characters ending in "...", so a 300-character import id
        // is stored as its first 252 characters plus "...". Null stays null.
        stmt.setString("object_import_id", StringUtils.abbreviate(agencyObject.importId, 255));
        stmt.setString("object_import_hash", StringUtils.abbreviate(agencyObject.importHash, 100));
        stmt.setLong("access_owner_id", agencyObject.ownerUserId);
        stmt.setLong("access_group_id", agencyObject.ownerGroupId);
        // A missing permission is passed to the procedure as -1.
        stmt.setInt("access_permissions", (agencyObject.permission != null) ? agencyObject.permission.getValue() : -1);
        stmt.execute();
        additionalStatements.add(stmt.getStatement());
        // Export links are rewritten from scratch: all rows of this object are deleted, then one
        // row is inserted per exportIds entry. A null list leaves no links.
        final PreparedStatement removeExports = conn.prepareStatement(
                "DELETE FROM immotool_agency_objects_exports WHERE object_id = ?;");
        // Each statement joins additionalStatements before it executes, so it is in the list even
        // if execution throws.
        additionalStatements.add(removeExports);
        removeExports.setLong(1, id);
        removeExports.execute();
        final PreparedStatement saveExports = conn.prepareStatement(
                "INSERT INTO immotool_agency_objects_exports (object_id, export_id) VALUES (?, ?);");
        additionalStatements.add(saveExports);
        for (Long exportId : (agencyObject.exportIds != null) ? agencyObject.exportIds : new ArrayList<Long>()) {
            saveExports.setLong(1, id);
            saveExports.setLong(2, exportId);
            saveExports.execute();
        }
    }

    @Override
    public long[] getObjectIdsForExport(Connection connection, long exportId, DbAgencySearch search) throws SQLException {
        // Candidates are all object ids, or only those matching the search when one is given; each
        // candidate is then checked with one query.
        final long[] candidates = (search != null) ? getObjectIds(connection, search) : getObjectIds(connection);
        final List<Long> ids = new ArrayList<>();
        try (PreparedStatement st = connection.prepareStatement("SELECT object_export_mode, "
                + "(SELECT COUNT(*) FROM immotool_agency_objects_exports e WHERE e.object_id = o.object_id AND e.export_id = ?) "
                + "FROM immotool_agency_objects o WHERE o.object_id = ?;")) {
            for (long id : candidates) {
                st.setLong(1, exportId);
                st.setLong(2, id);
                try (ResultSet rs = st.executeQuery()) {
                    // A candidate without a row in the objects table is skipped.
                    if (!rs.next()) continue;
                    final String mode = rs.getString(1);
                    final boolean listed = rs.getInt(2) > 0;
                    // ALL always exports, SELECTED_EXPORTS only when this export is linked, and
                    // UNSELECTED_EXPORTS only when it isn't. Any other or null mode excludes the
                    // object. Example: UNSELECTED_EXPORTS with count 0 is included; with count 1
                    // it is left out.
                    if (DbAgencyObject.ExportMode.ALL.name().equals(mode)
                            || (DbAgencyObject.ExportMode.SELECTED_EXPORTS.name().equals(mode) && listed)
                            || (DbAgencyObject.ExportMode.UNSELECTED_EXPORTS.name().equals(mode) && !listed)) {
                        ids.add(id);
                    }
                }
            }
        }
        // Copies the boxed ids into a primitive array, keeping the candidates' order.
        final long[] result = new long[ids.size()];
        for (int n = 0; n < result.length; n++) result[n] = ids.get(n);
        return result;
    }
}
