/*
 * Database access contract for search mandates and their offers. Each method works on a JDBC
 * connection that the caller provides and reports failures as SQLException.
 */
package com.jallalio.openestate.tool.agency.addons.contacts.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Handler of the interests in estates and the estates offered to them.
 */
public interface DbAgencyInterestsHandler {

    DbAgencyInterest getInterest(Connection connection, long id) throws SQLException;

    DbAgencyInterest[] getInterests(Connection connection) throws SQLException;

    long[] getInterestIds(Connection connection) throws SQLException;

    void saveInterest(Connection connection, DbAgencyInterest interest) throws SQLException;

    void removeInterest(Connection connection, long id) throws SQLException;

    void removeInterests(Connection connection, long[] ids) throws SQLException;

    /**
     * Fills the offers of an interest already loaded, for example by getInterest, instead of
     * returning them.
     */
    void loadInterestOffers(Connection connection, DbAgencyInterest interest) throws SQLException;

    void saveInterestOffer(Connection connection, DbAgencyInterestOffer offer) throws SQLException;

    /**
     * An offer is addressed by interest id plus estate id, and the estate id may be null, as in
     * DbAgencyInterestOffer.
     */
    void removeInterestOffer(Connection connection, long interestId, Long agencyObjectId) throws SQLException;
}
