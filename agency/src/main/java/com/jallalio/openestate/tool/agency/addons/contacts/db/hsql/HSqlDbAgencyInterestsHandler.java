/*
 * Reads and writes the interests of contacts in estates, and the estates offered for each
 * interest, in an HSQLDB database. Reads run plain SELECTs on two views and map each row to a
 * DbAgencyInterest or DbAgencyInterestOffer. Saves and removals call stored procedures through
 * named parameters. Each method uses the connection it is given and closes only the statements it
 * opens, so the connection and any transaction stay with the caller. An interest's offers are not
 * read with it; loadInterestOffers must be called to fill its offers map.
 */
package com.jallalio.openestate.tool.agency.addons.contacts.db.hsql;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.db.NamedCallableStatement;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterest;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterestOffer;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterestsHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HSQLDB handler of the interests in estates and the estates offered to them.
 */
public class HSqlDbAgencyInterestsHandler implements DbAgencyInterestsHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(HSqlDbAgencyInterestsHandler.class);

    /**
     * The views are used for reading and the procedures for writing; the column and parameter
     * names used below must match their definitions in the database, or the JDBC calls fail.
     */
    public static final String VIEW_INTERESTS = "view_immotool_agency_interests";
    public static final String VIEW_INTERESTS_OFFERS = "view_immotool_agency_interests_offers";
    public static final String PROC_SAVE_INTERESTS = "save_immotool_agency_interests";
    public static final String PROC_REMOVE_INTERESTS = "remove_immotool_agency_interests";
    public static final String PROC_SAVE_INTERESTS_OFFERS = "save_immotool_agency_interests_offers";
    public static final String PROC_REMOVE_INTERESTS_OFFERS = "remove_immotool_agency_interests_offers";

    /**
     * Maps the current row of the interests view to a new interest. getLong gives 0 for a NULL
     * agency_search_id, which saveInterest writes back as NULL. A status that is NULL or not a
     * name of DbAgencyInterest.Status is only logged and leaves the new object's default status,
     * so one bad row doesn't fail a whole listing.
     */
    private static DbAgencyInterest buildInterest(ResultSet rs) throws SQLException {
        final DbAgencyInterest interest = new DbAgencyInterest();
        interest.id = rs.getLong("interest_id");
        interest.contactsEntryId = rs.getLong("contacts_entry_id");
        interest.agencySearchId = rs.getLong("agency_search_id");
        try {
            interest.status = DbAgencyInterest.Status.valueOf(rs.getString("interest_status"));
        } catch (IllegalArgumentException | NullPointerException ex) {
            LOGGER.warn("Can't read status of interest #" + interest.id + "!");
        }
        interest.begin = rs.getTimestamp("interest_begin");
        interest.end = rs.getTimestamp("interest_end");
        interest.notes = rs.getString("interest_notes");
        return interest;
    }

    /**
     * Converts to a JDBC timestamp and passes null through, so an empty date is stored as NULL.
     */
    private static Timestamp toTimestamp(Date date) {
        return (date != null) ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public DbAgencyInterest getInterest(Connection connection, long id) throws SQLException {
        try (PreparedStatement st = connection.prepareStatement(
                "SELECT * FROM " + VIEW_INTERESTS + " WHERE interest_id = ?;")) {
            st.setLong(1, id);
            try (ResultSet rs = st.executeQuery()) {
                // Only the first row is read; null means no interest has this id.
                return rs.next() ? buildInterest(rs) : null;
            }
        }
    }

    @Override
    public DbAgencyInterest[] getInterests(Connection connection) throws SQLException {
        try (PreparedStatement st = connection.prepareStatement(
                "SELECT * FROM " + VIEW_INTERESTS + " ORDER BY interest_id ASC;");
             ResultSet rs = st.executeQuery()) {
            final List<DbAgencyInterest> interests = new ArrayList<>();
            while (rs.next()) {
                interests.add(buildInterest(rs));
            }
            return interests.toArray(new DbAgencyInterest[0]);
        }
    }

    @Override
    public long[] getInterestIds(Connection connection) throws SQLException {
        try (PreparedStatement st = connection.prepareStatement(
                "SELECT interest_id FROM " + VIEW_INTERESTS + " ORDER BY interest_id ASC;");
             ResultSet rs = st.executeQuery()) {
            final List<Long> ids = new ArrayList<>();
            while (rs.next()) {
                ids.add(rs.getLong(1));
            }
            // The boxed ids are collected first because the row count is unknown, then unboxed; an
            // empty view gives an empty array.
            return ArrayUtils.toPrimitive(ids.toArray(new Long[0]));
        }
    }

    @Override
    public void saveInterest(Connection connection, DbAgencyInterest interest) throws SQLException {
        // One procedure serves both insert and update; for a new interest the generated id is read
        // back from the interest_id parameter after the call.
        final NamedCallableStatement st = new NamedCallableStatement(connection, "CALL " + PROC_SAVE_INTERESTS
                + "(:interest_id, :contacts_entry_id, :agency_search_id, :interest_status, :interest_begin, "
                + ":interest_end, :interest_notes);");
        try {
            st.setLong("interest_id", interest.id);
            st.setLong("contacts_entry_id", interest.contactsEntryId);
            // A search id of 0 or less means no search and is stored as NULL, e.g. 0 becomes NULL
            // while 7 stays 7.
            if (interest.agencySearchId > 0) {
                st.setLong("agency_search_id", interest.agencySearchId);
            } else {
                st.setNull("agency_search_id", Types.BIGINT);
            }
            // An interest without a status is saved as PLANNED.
            st.setString("interest_status", (interest.status != null)
                    ? interest.status.name() : DbAgencyInterest.Status.PLANNED.name());
            st.setTimestamp("interest_begin", toTimestamp(interest.begin));
            st.setTimestamp("interest_end", toTimestamp(interest.end));
            st.setString("interest_notes", interest.notes);
            st.execute();
            // Only ids below 1 count as new, so an existing interest keeps its id; the given
            // object is updated in place for the caller.
            if (interest.id < 1) {
                interest.id = st.getLong("interest_id");
            }
        } finally {
            JdbcUtils.closeQuietly(st);
        }
    }

    @Override
    public void removeInterest(Connection connection, long id) throws SQLException {
        // A single removal is a one-element batch of removeInterests.
        removeInterests(connection, new long[]{id});
    }

    @Override
    public void removeInterests(Connection connection, long[] ids) throws SQLException {
        // One prepared call is reused for every id. An empty array runs no call.
        final NamedCallableStatement st = new NamedCallableStatement(connection,
                "CALL " + PROC_REMOVE_INTERESTS + "(:interest_id);");
        try {
            for (long id : ids) {
                // Resets the id bound in the previous pass before the next one is set.
                st.clearParameters();
                st.setLong("interest_id", id);
                st.execute();
            }
        } finally {
            JdbcUtils.closeQuietly(st);
        }
    }

    @Override
    public void loadInterestOffers(Connection connection, DbAgencyInterest interest) throws SQLException {
        // The map is replaced before the query, so old offers never remain; if the query fails,
        // the interest is left with an empty or partly filled map.
        interest.offers = new HashMap<>();
        try (PreparedStatement st = connection.prepareStatement(
                "SELECT * FROM " + VIEW_INTERESTS_OFFERS + " WHERE interest_id = ? ORDER BY offer_time ASC;")) {
            st.setLong(1, interest.id);
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    final DbAgencyInterestOffer offer = new DbAgencyInterestOffer();
                    offer.interestId = rs.getLong("interest_id");
                    offer.agencyObjectId = rs.getLong("agency_object_id");
                    try {
                        // As with interests, an unreadable offer status is only logged and the
                        // offer keeps its default status.
                        offer.status = DbAgencyInterestOffer.Status.valueOf(rs.getString("offer_status"));
                    } catch (IllegalArgumentException | NullPointerException ex) {
                        LOGGER.warn("Can't read status of an offer for interest #" + interest.id + "!");
                    }
                    offer.time = rs.getTimestamp("offer_time");
                    offer.notes = rs.getString("offer_notes");
                    interest.offers.put(offer.agencyObjectId, offer);
                }
            }
        }
    }

    @Override
    public void saveInterestOffer(Connection connection, DbAgencyInterestOffer offer) throws SQLException {
        final NamedCallableStatement st = new NamedCallableStatement(connection, "CALL " + PROC_SAVE_INTERESTS_OFFERS
                + "(:interest_id, :agency_object_id, :offer_status, :offer_time, :offer_notes);");
        try {
            st.setLong("interest_id", offer.interestId);
            st.setLong("agency_object_id", offer.agencyObjectId);
            // An offer without a status is saved as OPEN.
            st.setString("offer_status", (offer.status != null)
                    ? offer.status.name() : DbAgencyInterestOffer.Status.OPEN.name());
            st.setTimestamp("offer_time", toTimestamp(offer.time));
            st.setString("offer_notes", offer.notes);
            st.execute();
        } finally {
            JdbcUtils.closeQuietly(st);
        }
    }

    @Override
    public void removeInterestOffer(Connection connection, long interestId, Long agencyObjectId)
            throws SQLException {
        // Removes the single offer that the interest id and the estate id identify together.
        final NamedCallableStatement st = new NamedCallableStatement(connection,
                "CALL " + PROC_REMOVE_INTERESTS_OFFERS + "(:interest_id, :agency_object_id);");
        try {
            st.setLong("interest_id", interestId);
            st.setLong("agency_object_id", agencyObjectId);
            st.execute();
        } finally {
            JdbcUtils.closeQuietly(st);
        }
    }
}
