package com.jallalio.openestate.tool.crm.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Access to the marketing actions of the CRM in the project database.
 */
public interface DbCrmMarketingHandler {

    /**
     * The HSQL handler returns null when no marketing action has this id.
     */
    DbCrmMarketing getMarketing(Connection connection, long marketingId) throws SQLException;

    /**
     * @param status only marketing actions in this state, <code>null</code> for all
     */
    DbCrmMarketing[] getMarketings(Connection connection, DbCrmMarketing.Status status) throws SQLException;

    /**
     * Only actions that have a feedback row for this address.
     */
    DbCrmMarketing[] getMarketingsForContact(Connection connection, long contactEntryId) throws SQLException;

    /**
     * Fill {@link DbCrmMarketing#feedback} from the database.
     */
    void loadFeedbacks(Connection connection, DbCrmMarketing[] marketings) throws SQLException;

    void removeMarketing(Connection connection, long marketingId) throws SQLException;

    /**
     * marketingId is unboxed when it is bound, so it must not be null.
     */
    void removeMarketingFeedback(Connection connection, Long marketingId, long contactEntryId) throws SQLException;

    /**
     * Save a marketing action; a new one gets its id.
     */
    void saveMarketing(Connection connection, DbCrmMarketing marketing) throws SQLException;

    void saveMarketingFeedback(Connection connection, DbCrmMarketingFeedback feedback) throws SQLException;
}
