package com.jallalio.openestate.tool.crm.addons.mail.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Access to the assignments of mails to activities.
 */
public interface DbCrmMailsHandler {

    /**
     * @return the assignment of a mail, or <code>null</code>
     */
    DbCrmActivityMailMessage getRelationForMessage(Connection connection, long mailMessageId) throws SQLException;

    /**
     * @return the assignments of an activity
     */
    DbCrmActivityMailMessage[] getRelationsForActivity(Connection connection, long crmActivityId) throws SQLException;

    /**
     * @return the assignments of the mails in a folder
     */
    DbCrmActivityMailMessage[] getRelationsForFolder(Connection connection, long mailFolderId) throws SQLException;

    /**
     * This removes only the assignment. RelationRemoveTask deletes the activity itself in a
     * separate call.
     */
    void removeRelation(Connection connection, DbCrmActivityMailMessage relation) throws SQLException;

    /**
     * Both IDs are read from the given relation, so it must not be null.
     */
    void saveRelation(Connection connection, DbCrmActivityMailMessage relation) throws SQLException;
}
