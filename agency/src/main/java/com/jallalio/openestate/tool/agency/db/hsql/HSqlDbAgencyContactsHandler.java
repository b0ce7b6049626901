/*
 * Extends the shared HSQLDB contacts handler with an enabled flag and notes for each agency
 * contact. Three hooks are overridden: createContact makes rows into DbAgencyContact objects,
 * buildContact reads the two extra columns, and saveContactAdditionally stores them through a
 * further procedure keyed by the contact id.
 */
package com.jallalio.openestate.tool.agency.db.hsql;

import com.jallalio.openestate.impl.db.DbContact;
import com.jallalio.openestate.impl.db.NamedCallableStatement;
import com.jallalio.openestate.impl.db.hsql.HSqlDbContactsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyContact;
import com.jallalio.openestate.tool.agency.db.DbAgencyContactsHandler;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

/**
 * HSQLDB handler of the agency's contact persons.
 */
public class HSqlDbAgencyContactsHandler extends HSqlDbContactsHandler implements DbAgencyContactsHandler {

    public static final String PROC_SAVE_CONTACTS_ADDON = "save_immotool_agency_contacts";

    @Override
    protected DbContact createContact() {
        return new DbAgencyContact();
    }

    @Override
    protected DbContact buildContact(ResultSet rsData) throws SQLException {
        final DbAgencyContact contact = (DbAgencyContact) super.buildContact(rsData);
        // a contact without agency columns is enabled
        contact.enabled = rsData.getObject("contact_enabled") == null || rsData.getBoolean("contact_enabled");
        // Notes are taken as stored, NULL included.
        contact.notes = rsData.getString("contact_notes");
        return contact;
    }

    @Override
    protected void saveContactAdditionally(Connection dbConnection, DbContact contact, long contactId,
                                           List<Statement> states) throws SQLException {
        // A plain DbContact has no agency data, so nothing further is stored for it.
        if (!(contact instanceof DbAgencyContact)) {
            return;
        }
        final NamedCallableStatement stmt = new NamedCallableStatement(dbConnection,
                "CALL " + PROC_SAVE_CONTACTS_ADDON + "(:contact_id, :contact_enabled, :contact_notes);");
        stmt.setLong("contact_id", contactId);
        stmt.setBoolean("contact_enabled", ((DbAgencyContact) contact).enabled);
        stmt.setString("contact_notes", ((DbAgencyContact) contact).notes);
        stmt.execute();
        // The statement is not closed here; it is added to the given list with the other
        // statements of the save.
        states.add(stmt.getStatement());
    }
}
