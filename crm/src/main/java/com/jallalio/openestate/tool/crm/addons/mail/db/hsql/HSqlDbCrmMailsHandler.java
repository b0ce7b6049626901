/*
 * Reads and writes the assignments of archived mails to CRM activities in HSQLDB. Every lookup
 * goes through select, which filters the view view_immotool_crm_activities_mails by one id column.
 * Every change goes through call, which passes both ids of an assignment to a stored procedure.
 */
package com.jallalio.openestate.tool.crm.addons.mail.db.hsql;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.db.NamedCallableStatement;
import com.jallalio.openestate.tool.crm.addons.mail.db.DbCrmActivityMailMessage;
import com.jallalio.openestate.tool.crm.addons.mail.db.DbCrmMailsHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * HSQLDB access to the assignments of mails to activities.
 */
public class HSqlDbCrmMailsHandler implements DbCrmMailsHandler {

    /**
     * The where fragment is pasted into the SQL and must hold exactly one placeholder, which is
     * bound to id; the callers here pass only fixed column conditions. Rows come sorted by
     * activity id, then mail id, and no match gives an empty array.
     */
    private static DbCrmActivityMailMessage[] select(Connection c, String where, long id) throws SQLException {
        try (PreparedStatement st = c.prepareStatement("SELECT activity_id, message_id "
                + "FROM view_immotool_crm_activities_mails WHERE " + where + " ORDER BY activity_id, message_id;")) {
            st.setLong(1, id);
            final List<DbCrmActivityMailMessage> result = new ArrayList<DbCrmActivityMailMessage>();
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    final DbCrmActivityMailMessage relation = new DbCrmActivityMailMessage();
                    relation.crmActivityId = rs.getLong("activity_id");
                    relation.mailMessageId = rs.getLong("message_id");
                    result.add(relation);
                }
            }
            return result.toArray(new DbCrmActivityMailMessage[0]);
        }
    }

    @Override
    public DbCrmActivityMailMessage getRelationForMessage(Connection connection, long mailMessageId)
            throws SQLException {
        final DbCrmActivityMailMessage[] result = select(connection, "message_id = ?", mailMessageId);
        // Several rows may match, and the first is taken, so with more activities for one mail the
        // lowest activity id wins. No row gives null.
        return (result.length > 0) ? result[0] : null;
    }

    @Override
    public DbCrmActivityMailMessage[] getRelationsForActivity(Connection connection, long crmActivityId)
            throws SQLException {
        return select(connection, "activity_id = ?", crmActivityId);
    }

    @Override
    public DbCrmActivityMailMessage[] getRelationsForFolder(Connection connection, long mailFolderId)
            throws SQLException {
        // Filters on the folder column of the view, so the result covers every assigned mail of
        // that folder.
        return select(connection, "folder_id = ?", mailFolderId);
    }

    @Override
    public void removeRelation(Connection connection, DbCrmActivityMailMessage relation) throws SQLException {
        call(connection, "remove_immotool_crm_activities_mails", relation);
    }

    @Override
    public void saveRelation(Connection connection, DbCrmActivityMailMessage relation) throws SQLException {
        call(connection, "save_immotool_crm_activities_mails", relation);
    }

    private static void call(Connection connection, String procedure, DbCrmActivityMailMessage relation)
            throws SQLException {
        // Both parameters are bound by name. The statement is closed quietly even when execution
        // fails, and the SQLException from execute still reaches the caller.
        final NamedCallableStatement st = new NamedCallableStatement(connection,
                "CALL " + procedure + "(:activity_id, :message_id);");
        try {
            st.setLong("activity_id", relation.crmActivityId);
            st.setLong("message_id", relation.mailMessageId);
            st.execute();
        } finally {
            JdbcUtils.closeQuietly(st);
        }
    }
}
