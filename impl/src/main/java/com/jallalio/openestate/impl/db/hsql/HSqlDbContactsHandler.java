/*
 * Reads and writes real estate agent contacts through JDBC, using the contacts view and two stored
 * procedures whose names are qualified by the schema given at construction. Query methods select
 * from the view ordered by contact_id and pass each row to buildContact, which maps the columns
 * onto a DbContact wrapping an AgentContactImpl. removeContacts and saveContact each turn off
 * auto-commit, commit or roll back as one transaction, and restore the caller's auto-commit
 * setting in finally. saveContact clips and validates values before calling the save procedure,
 * then calls the saveContactAdditionally hook inside the same transaction before committing.
 */
package com.jallalio.openestate.impl.db.hsql;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.Gender;
import com.jallalio.openestate.impl.db.DbContact;
import com.jallalio.openestate.impl.db.DbContactsHandlerImpl;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.db.NamedCallableStatement;

import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A class to load and store data of real estate agents via JDBC.
 */
public class HSqlDbContactsHandler extends DbContactsHandlerImpl {

    private static final Logger LOGGER = LoggerFactory.getLogger(HSqlDbContactsHandler.class);
    // DB routines
    public static final String PROC_REMOVE_CONTACTS = "remove_openestate_contacts"; // procedure call
    public static final String PROC_SAVE_CONTACTS = "save_openestate_contacts"; // procedure call
    // DB views
    public static final String VIEW_CONTACTS = "view_openestate_contacts"; // view
    // table/view fields
    public static final String FIELD_CONTACT_ID = "contact_id";
    /**
     * These names serve both as column labels read from the contacts view and as the named
     * parameters of the save procedure call, so renaming one changes both the column read and the
     * parameter bound.
     */
    public static final String FIELD_PERSON_FIRST_NAME = "person_first_name";
    public static final String FIELD_PERSON_MIDDLE_NAME = "person_middle_name";
    public static final String FIELD_PERSON_LAST_NAME = "person_last_name";
    public static final String FIELD_PERSON_TITLE = "person_title";
    public static final String FIELD_PERSON_GENDER = "person_gender";
    public static final String FIELD_PERSON_DATE_OF_BIRTH = "person_date_of_birth";
    public static final String FIELD_PERSON_MAIL = "person_mail";
    public static final String FIELD_PERSON_PHONE = "person_phone";
    public static final String FIELD_PERSON_MOBILE_PHONE = "person_mobile_phone";
    public static final String FIELD_PERSON_FAX = "person_fax";
    public static final String FIELD_ADDRESS_STREET = "address_street";
    public static final String FIELD_ADDRESS_STREET2 = "address_street2";
    public static final String FIELD_ADDRESS_STREET_NR = "address_street_nr";
    public static final String FIELD_ADDRESS_POSTAL_CODE = "address_postal_code";
    public static final String FIELD_ADDRESS_CITY = "address_city";
    public static final String FIELD_ADDRESS_DISTRICT = "address_district";
    public static final String FIELD_ADDRESS_COUNTRY = "address_country";
    public static final String FIELD_ADDRESS_REGION = "address_region";
    public static final String FIELD_ADDRESS_LATITUDE = "address_latitude";
    public static final String FIELD_ADDRESS_LONGITUDE = "address_longitude";
    public static final String FIELD_CONTACT_WEBSITE = "contact_website";
    public static final String FIELD_CONTACT_OFFICE_HOURS = "contact_office_hours";
    /**
     * The timestamps are only read from the view; they are not among the save procedure
     * parameters.
     */
    private static final String FIELD_CREATED_AT = "created_at";
    private static final String FIELD_MODIFIED_AT = "modified_at";

    public HSqlDbContactsHandler() {
        super();
    }

    public HSqlDbContactsHandler(String schemaName) {
        super(schemaName);
    }

    /**
     * Maps the current row without advancing the cursor; the caller owns the ResultSet and its
     * next() loop. Columns are looked up by label, so the view has to expose every FIELD_ name
     * used here.
     */
    @Override
    protected DbContact buildContact(ResultSet rsData) throws SQLException {
        DbContact contact = createContact();
        // build object
        contact.id = rsData.getLong(FIELD_CONTACT_ID);
        // getTimestamp returns null for SQL NULL, so a missing timestamp stays null.
        contact.createdAt = rsData.getTimestamp(FIELD_CREATED_AT);
        contact.modifiedAt = rsData.getTimestamp(FIELD_MODIFIED_AT);
        // read agent information
        contact.item = new AgentContactImpl();
        // The agent item's string ID is the numeric contact_id as text; for example, 42 becomes
        // "42".
        contact.item.setId(String.valueOf(contact.id));
        contact.item.setContactOfficeHours(rsData.getString(FIELD_CONTACT_OFFICE_HOURS));
        // read agent address
        contact.item.setCity(rsData.getString(FIELD_ADDRESS_CITY));
        contact.item.setCountry(rsData.getString(FIELD_ADDRESS_COUNTRY));
        contact.item.setDistrict(rsData.getString(FIELD_ADDRESS_DISTRICT));
        contact.item.setId(String.valueOf(rsData.getLong(FIELD_CONTACT_ID)));
        contact.item.setPostalCode(rsData.getString(FIELD_ADDRESS_POSTAL_CODE));
        contact.item.setRegion(rsData.getString(FIELD_ADDRESS_REGION));
        contact.item.setStreet(rsData.getString(FIELD_ADDRESS_STREET));
        contact.item.setStreet2(rsData.getString(FIELD_ADDRESS_STREET2));
        contact.item.setStreetNr(rsData.getString(FIELD_ADDRESS_STREET_NR));
        // A NULL coordinate column leaves that latitude or longitude null.
        contact.item.setLatitude(rsData.getObject(FIELD_ADDRESS_LATITUDE) != null ? rsData.getBigDecimal(FIELD_ADDRESS_LATITUDE) : null);
        contact.item.setLongitude(rsData.getObject(FIELD_ADDRESS_LONGITUDE) != null ? rsData.getBigDecimal(FIELD_ADDRESS_LONGITUDE) : null);
        // read basic agent information
        contact.item.setPersonDateOfBirth(rsData.getDate(FIELD_PERSON_DATE_OF_BIRTH));
        contact.item.setPersonFax(rsData.getString(FIELD_PERSON_FAX));
        contact.item.setPersonFirstName(rsData.getString(FIELD_PERSON_FIRST_NAME));
        // Gender is stored as its short value and converted back here; saveContact writes that
        // same short value.
        contact.item.setPersonGender(Gender.fromShortValue(rsData.getString(FIELD_PERSON_GENDER)));
        contact.item.setPersonLastName(rsData.getString(FIELD_PERSON_LAST_NAME));
        contact.item.setPersonMail(rsData.getString(FIELD_PERSON_MAIL));
        contact.item.setPersonMiddleName(rsData.getString(FIELD_PERSON_MIDDLE_NAME));
        contact.item.setPersonMobilePhone(rsData.getString(FIELD_PERSON_MOBILE_PHONE));
        contact.item.setPersonPhone(rsData.getString(FIELD_PERSON_PHONE));
        contact.item.setPersonTitle(rsData.getString(FIELD_PERSON_TITLE));
        // read website of agent
        String website = StringUtils.trimToNull(rsData.getString(FIELD_CONTACT_WEBSITE));
        // A blank or whitespace-only website is treated as absent. A value that fails URI parsing
        // is logged as a warning and the website is left unset, but the rest of the contact is
        // still returned.
        if (website != null) {
            try {
                contact.item.setContactWebsite(new URI(website));
            } catch (URISyntaxException ex) {
                LOGGER.warn("Can't read contact website URL!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }
        return contact;
    }

    /**
     * A null activeOnly returns all contacts. Otherwise the flag is compared with whether an object
     * refers to the contact (an active contact). The results are always ordered by contact_id ascending.
     */
    @Override
    public DbContact[] getContacts(Connection dbConnection, Boolean activeOnly) throws SQLException {
        // The IN subquery yields a boolean for each contact, which is compared with the bound
        // flag. With contacts 5 and 7, where only 5 is referenced by an object, true returns [5]
        // and false returns [7]. Excluding NULL contact_id values from the subquery matters for
        // the false case. Under SQL three-valued logic, IN over a list holding NULL gives UNKNOWN
        // for unmatched contacts, and UNKNOWN = false would drop every unreferenced contact.
        PreparedStatement state = null;
        ResultSet rsData = null;
        try {
            if (activeOnly == null) {
                // do not filter objects
                state = dbConnection.prepareStatement(
                        "SELECT * "
                        + "FROM " + getSchemaPath(VIEW_CONTACTS) + " "
                        + "ORDER BY " + FIELD_CONTACT_ID + " ASC;");
            } else {
                // filter objects according to their activity
                state = dbConnection.prepareStatement(
                        "SELECT * "
                        + "FROM " + getSchemaPath(VIEW_CONTACTS) + " "
                        + "WHERE (" + FIELD_CONTACT_ID + " IN ( "
                        + "SELECT " + FIELD_CONTACT_ID + " "
                        + "FROM " + getSchemaPath("view_openestate_objects") + " "
                        + "WHERE " + FIELD_CONTACT_ID + " IS NOT NULL "
                        + ")) = ? "
                        + "ORDER BY " + FIELD_CONTACT_ID + " ASC;");
                // Binds the one "?" after the subquery.
                state.setBoolean(1, activeOnly);
            }
            // An empty view or no matching contact gives an empty array, not null.
            rsData = state.executeQuery();
            // iterate through found rows
            List<DbContact> contacts = new ArrayList<>();
            while (rsData.next()) {
                contacts.add(buildContact(rsData));
            }
            // transform to array
            return contacts.toArray(new DbContact[0]);
        } finally {
            JdbcUtils.closeQuietly(rsData);
            JdbcUtils.closeQuietly(state);
        }
    }

    /**
     * Null means all contacts, and an empty array means none, returned without touching the
     * database. Results come back in ascending ID order rather than in the order of contactIds,
     * and IDs with no row are simply absent. Duplicates such as {3, 3} still match contact 3 only
     * once.
     */
    @Override
    public DbContact[] getContacts(Connection dbConnection, long[] contactIds) throws SQLException {
        if (contactIds != null && contactIds.length <= 0) {
            return new DbContact[0];
        }
        PreparedStatement state = null;
        ResultSet rsData = null;
        try {
            if (contactIds == null) {
                // do not filter contacts
                state = dbConnection.prepareStatement(
                        "SELECT * "
                        + "FROM " + getSchemaPath(VIEW_CONTACTS) + " "
                        + "ORDER BY " + FIELD_CONTACT_ID + " ASC;");
            } else {
                // filter contacts to include only given IDs
                state = dbConnection.prepareStatement(
                        "SELECT * "
                        + "FROM " + getSchemaPath(VIEW_CONTACTS) + " "
                        + "WHERE " + FIELD_CONTACT_ID + " IN " + "(" + JdbcUtils.writeQuestionMarkList(contactIds.length) + ") "
                        + "ORDER BY " + FIELD_CONTACT_ID + " ASC "
                        + "LIMIT " + contactIds.length + ";");
                // set IDs as query parameters
                for (int i = 0; i < contactIds.length; i++) {
                    // JDBC parameters are 1-based, so contactIds[0] binds the first placeholder,
                    // and writeQuestionMarkList has to produce exactly contactIds.length
                    // placeholders. For {9, 3} the query has two placeholders and LIMIT 2, and it
                    // returns contact 3 before contact 9.
                    state.setLong(i + 1, contactIds[i]);
                }
            }
            rsData = state.executeQuery();
            // iterate through found rows
            List<DbContact> contacts = new ArrayList<>();
            while (rsData.next()) {
                contacts.add(buildContact(rsData));
            }
            // transform to array
            return contacts.toArray(new DbContact[0]);
        } finally {
            JdbcUtils.closeQuietly(rsData);
            JdbcUtils.closeQuietly(state);
        }
    }

    /**
     * Uses the same Boolean filtering as getContacts, including the NULL exclusion in the
     * subquery, but selects only contact_id, so no contact objects are built.
     */
    @Override
    public long[] getContactIds(Connection dbConnection, Boolean activeOnly) throws SQLException {
        PreparedStatement state = null;
        ResultSet rsData = null;
        try {
            // query IDs for comparison
            if (activeOnly == null) {
                // do not filter objects
                state = dbConnection.prepareStatement(
                        "SELECT " + FIELD_CONTACT_ID + " "
                        + "FROM " + getSchemaPath(VIEW_CONTACTS) + " "
                        + "ORDER BY " + FIELD_CONTACT_ID + " ASC;");
            } else {
                // filter objects according to their activity
                state = dbConnection.prepareStatement(
                        "SELECT " + FIELD_CONTACT_ID + " "
                        + "FROM " + getSchemaPath(VIEW_CONTACTS) + " "
                        + "WHERE (" + FIELD_CONTACT_ID + " IN ( "
                        + "SELECT " + FIELD_CONTACT_ID + " "
                        + "FROM " + getSchemaPath("view_openestate_objects") + " "
                        + "WHERE " + FIELD_CONTACT_ID + " IS NOT NULL "
                        + ")) = ? "
                        + "ORDER BY " + FIELD_CONTACT_ID + " ASC;");
                state.setBoolean(1, activeOnly);
            }
            rsData = state.executeQuery();
            // iterate through found rows
            List<Long> dbIds = new ArrayList<>();
            while (rsData.next()) {
                dbIds.add(rsData.getLong(FIELD_CONTACT_ID));
            }
            // Each ID is boxed while reading and then unboxed into a primitive array; no rows give
            // an empty array.
            return ArrayUtils.toPrimitive(dbIds.toArray(new Long[0]));
        } finally {
            JdbcUtils.closeQuietly(rsData);
            JdbcUtils.closeQuietly(state);
        }
    }

    /**
     * Deletes through the remove procedure one ID at a time within a single transaction. Either
     * every given ID is processed, or on the first SQLException all earlier calls are rolled back
     * and the exception is rethrown.
     */
    @Override
    public void removeContacts(Connection dbConnection, long[] contactIds) throws SQLException {
        // An empty array returns before auto-commit is touched. contactIds must not be null, since
        // its length is read first.
        if (contactIds.length < 1) {
            return; // do nothing
        }
        // Captured before any change so that finally can restore the connection to the caller's
        // setting, whether the transaction committed or rolled back.
        boolean autoCommitState = dbConnection.getAutoCommit();
        CallableStatement state = null;
        try {
            // disable autocommit for transactional data handling
            dbConnection.setAutoCommit(false);
            // prepare statement to remove contacts
            state = dbConnection.prepareCall(
                    "CALL " + getSchemaPath(PROC_REMOVE_CONTACTS) + "(?);");
            // execute stored procedure for each given ID
            for (long contactId : contactIds) {
                // One prepared call is reused for every ID; clearing the parameters first makes
                // each execution bind only the current ID.
                state.clearParameters();
                state.setLong(1, contactId);
                state.execute();
            }
            // finish transaction
            dbConnection.commit();
        } catch (SQLException ex) {
            dbConnection.rollback();
            throw ex;
        } finally {
            JdbcUtils.closeQuietly(state);
            // restore previous connection state
            dbConnection.setAutoCommit(autoCommitState);
        }
    }

    /**
     * A contact.id below 1 marks a contact without a database ID; for such a contact the ID is
     * read back from the contact_id parameter after execution. Values are clipped or nulled before
     * the call, and additional data is saved through the hook. contact.id is updated only after
     * commit, so a failed save leaves the given DbContact unchanged.
     */
    @Override
    public void saveContact(Connection dbConnection, DbContact contact) throws SQLException {
        boolean autoCommitState = dbConnection.getAutoCommit();
        NamedCallableStatement state = null;
        List<Statement> states = new ArrayList<>();
        try {
            // disable autocommit for transactional data handling
            dbConnection.setAutoCommit(false);
            // prepare statement to save contact details
            state = new NamedCallableStatement(dbConnection,
                    "CALL " + getSchemaPath(PROC_SAVE_CONTACTS) + "("
                    + ":" + FIELD_CONTACT_ID + ", "
                    + ":" + FIELD_PERSON_FIRST_NAME + ", "
                    + ":" + FIELD_PERSON_MIDDLE_NAME + ", "
                    + ":" + FIELD_PERSON_LAST_NAME + ", "
                    + ":" + FIELD_PERSON_TITLE + ", "
                    + ":" + FIELD_PERSON_GENDER + ", "
                    + ":" + FIELD_PERSON_DATE_OF_BIRTH + ", "
                    + ":" + FIELD_PERSON_MAIL + ", "
                    + ":" + FIELD_PERSON_PHONE + ", "
                    + ":" + FIELD_PERSON_MOBILE_PHONE + ", "
                    + ":" + FIELD_PERSON_FAX + ", "
                    + ":" + FIELD_ADDRESS_STREET + ", "
                    + ":" + FIELD_ADDRESS_STREET2 + ", "
                    + ":" + FIELD_ADDRESS_STREET_NR + ", "
                    + ":" + FIELD_ADDRESS_POSTAL_CODE + ", "
                    + ":" + FIELD_ADDRESS_CITY + ", "
                    + ":" + FIELD_ADDRESS_DISTRICT + ", "
                    + ":" + FIELD_ADDRESS_COUNTRY + ", "
                    + ":" + FIELD_ADDRESS_REGION + ", "
                    + ":" + FIELD_ADDRESS_LATITUDE + ", "
                    + ":" + FIELD_ADDRESS_LONGITUDE + ", "
                    + ":" + FIELD_CONTACT_WEBSITE + ", "
                    + ":" + FIELD_CONTACT_OFFICE_HOURS
                    + ");");
            // Every named parameter in the call text has to be set before execute, so each
            // optional value below is bound either to a value or to an explicit NULL.
            state.setLong(FIELD_CONTACT_ID, contact.id);
            // abbreviate caps a string at the given width and marks the cut with "...". A
            // 160-character first name is stored as its first 147 characters plus "...", 150 in
            // all, while null stays null.
            state.setString(FIELD_PERSON_FIRST_NAME, StringUtils.abbreviate(contact.item.getPersonFirstName(), 150));
            state.setString(FIELD_PERSON_MIDDLE_NAME, StringUtils.abbreviate(contact.item.getPersonMiddleName(), 150));
            state.setString(FIELD_PERSON_LAST_NAME, StringUtils.abbreviate(contact.item.getPersonLastName(), 150));
            state.setString(FIELD_PERSON_TITLE, StringUtils.abbreviate(contact.item.getPersonTitle(), 50));
            state.setString(FIELD_PERSON_MAIL, StringUtils.abbreviate(contact.item.getPersonMail(), 150));
            state.setString(FIELD_PERSON_PHONE, StringUtils.abbreviate(contact.item.getPersonPhone(), 50));
            state.setString(FIELD_PERSON_MOBILE_PHONE, StringUtils.abbreviate(contact.item.getPersonMobilePhone(), 50));
            state.setString(FIELD_PERSON_FAX, StringUtils.abbreviate(contact.item.getPersonFax(), 50));
            state.setString(FIELD_ADDRESS_STREET, StringUtils.abbreviate(contact.item.getStreet(), 150));
            state.setString(FIELD_ADDRESS_STREET2, StringUtils.abbreviate(contact.item.getStreet2(), 150));
            state.setString(FIELD_ADDRESS_STREET_NR, StringUtils.abbreviate(contact.item.getStreetNr(), 20));
            state.setString(FIELD_ADDRESS_POSTAL_CODE, StringUtils.abbreviate(contact.item.getPostalCode(), 10));
            state.setString(FIELD_ADDRESS_CITY, StringUtils.abbreviate(contact.item.getCity(), 150));
            state.setString(FIELD_ADDRESS_DISTRICT, StringUtils.abbreviate(contact.item.getDistrict(), 150));
            state.setString(FIELD_ADDRESS_REGION, StringUtils.abbreviate(contact.item.getRegion(), 150));
            // Office hours are passed through without any length cap.
            state.setString(FIELD_CONTACT_OFFICE_HOURS, contact.item.getContactOfficeHours());
            URI uri = contact.item.getContactWebsite();
            // The website is written in its string form, capped at 255 characters.
            if (uri != null) {
                // set contact website URI
                state.setString(FIELD_CONTACT_WEBSITE, StringUtils.abbreviate(uri.toString(), 255));
            } else {
                state.setNull(FIELD_CONTACT_WEBSITE, Types.VARCHAR);
            }
            String country = contact.item.getCountry();
            // Only a value of exactly two characters is kept as the country; anything else becomes
            // NULL. So "DE" is stored, while "DEU" or an empty string is dropped without error.
            if (country != null && country.length() == 2) {
                // set country code as parameter value
                state.setString(FIELD_ADDRESS_COUNTRY, country);
            } else {
                state.setNull(FIELD_ADDRESS_COUNTRY, Types.VARCHAR);
            }
            Gender gender = contact.item.getPersonGender();
            if (gender != null) {
                // set gender as parameter value
                state.setString(FIELD_PERSON_GENDER, gender.getShortValue());
            } else {
                state.setNull(FIELD_PERSON_GENDER, Types.CHAR);
            }
            Date date = contact.item.getPersonDateOfBirth();
            if (date != null) {
                // The java.util.Date is converted through its millisecond value, because the JDBC
                // setter takes a java.sql.Date.
                state.setDate(FIELD_PERSON_DATE_OF_BIRTH, new java.sql.Date(date.getTime()));
            } else {
                state.setNull(FIELD_PERSON_DATE_OF_BIRTH, Types.DATE);
            }
            // +/- 90° for latitude and +/- 180° for longitude
            BigDecimal bdecimal = contact.item.getLatitude();
            BigDecimal bd_lat_min = new BigDecimal("-90");
            BigDecimal bd_lat_max = new BigDecimal("90");
            // The range checks are inclusive, and compareTo ignores scale, so 90, 90.000 and -90
            // pass while 90.5 is stored as NULL rather than rejected. Longitude follows the same
            // rule with 180.
            if (bdecimal != null && bdecimal.compareTo(bd_lat_min) >= 0 && bdecimal.compareTo(bd_lat_max) <= 0) {
                state.setBigDecimal(FIELD_ADDRESS_LATITUDE, bdecimal);
            } else {
                state.setNull(FIELD_ADDRESS_LATITUDE, Types.DECIMAL);
            }
            bdecimal = contact.item.getLongitude();
            BigDecimal bd_lon_min = new BigDecimal("-180");
            BigDecimal bd_lon_max = new BigDecimal("180");
            if (bdecimal != null && bdecimal.compareTo(bd_lon_min) >= 0 && bdecimal.compareTo(bd_lon_max) <= 0) {
                state.setBigDecimal(FIELD_ADDRESS_LONGITUDE, bdecimal);
            } else {
                state.setNull(FIELD_ADDRESS_LONGITUDE, Types.DECIMAL);
            }
            state.execute();
            // determine ID of the saved contact
            long contactId = contact.id < 1 ? state.getLong(FIELD_CONTACT_ID) : contact.id;
            // If a contact without an ID gets no positive ID back from the procedure, the save is
            // aborted, and the catch block rolls back any row already written.
            if (contactId < 1) {
                throw new SQLException("Can't determine ID of the saved object!");
            }
            // save additional data
            saveContactAdditionally(dbConnection, contact, contactId, states);
            // Committing after the hook makes the main row and any additional data one unit, so a
            // failure in the hook rolls both back.
            dbConnection.commit();
            // The ID is copied into the caller's object only after a successful commit. After a
            // rollback the contact keeps its original id below 1 and can be saved again.
            if (contact.id < 1) {
                // set given contact ID with ID from database
                contact.id = contactId;
            }
        } catch (SQLException ex) {
            dbConnection.rollback();
            throw ex;
        } finally {
            JdbcUtils.closeQuietly(state);
            // Statements opened by saveContactAdditionally and added to states are closed here,
            // after commit or rollback, so the hook does not close them itself.
            for (Statement st : states) {
                JdbcUtils.closeQuietly(st);
            }
            // restore previous connection state
            dbConnection.setAutoCommit(autoCommitState);
        }
    }

    /**
     * Runs inside saveContact's open transaction, after the main row is saved and before commit.
     * contactId is the resolved database ID, which differs from contact.id for a contact without
     * an ID, because contact.id is updated only after commit. Any SQLException thrown here rolls
     * back the whole save, and statements added to states are closed by the caller.
     */
    protected void saveContactAdditionally(Connection dbConnection, DbContact contact, long contactId, List<Statement> states) throws SQLException {
        // subclasses may override this to save additional contact data
    }
}
