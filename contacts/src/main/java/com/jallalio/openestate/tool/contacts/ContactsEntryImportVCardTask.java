/*
 * Imports address book entries from a vCard file. doInBackground reads the file as UTF-8 and
 * parses it fully into entries with parse before it opens a database connection, so a malformed
 * file saves nothing. It then uses the group given through setImportGroup or saves a new group
 * named after the file, and saves each entry into it while reporting progress. parse unfolds
 * continuation lines, splits each property into name, parameters and a value split by splitValue,
 * and maps the known properties onto a CompanyAddressImpl.
 */
package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.contacts.db.DbContactsHandler;
import com.jallalio.openestate.tool.db.AbstractDbDriver;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Imports the cards of a vCard file (versions 2.1, 3.0 and 4.0) as entries of the address book. The entries go into
 * the chosen group, or into a new group named after the file.
 */
public class ContactsEntryImportVCardTask extends ImmoToolTask<Integer, Void> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ContactsEntryImportVCardTask.class);
    private static final I18n I18N = I18nFactory.getI18n(ContactsEntryImportVCardTask.class);

    /**
     * Supplies the connection for the saves; the connection is closed when doInBackground ends.
     */
    private final AbstractDbDriver driver;
    private final DbContactsHandler handler;
    private final File importFile;
    /**
     * Null means doInBackground creates and saves a new group; setImportGroup must be called
     * before the task runs to import into an existing group instead.
     */
    private DbContactsGroup importGroup = null;

    public ContactsEntryImportVCardTask(AbstractDbDriver driver, DbContactsHandler handler, File importFile) {
        super(I18N.tr("import from vCard"));
        this.driver = driver;
        this.handler = handler;
        this.importFile = importFile;
    }

    /**
     * Called for every entry, that was saved.
     *
     * @param entry the saved entry
     */
    protected void contactWasImported(DbContactsEntry entry) {
    }

    @Override
    protected Integer doInBackground() throws Exception {
        // Parsing happens before any connection is opened or group is created, so an IOException
        // from a bad card leaves the database untouched.
        final List<DbContactsEntry> entries = parse(Files.readAllLines(importFile.toPath(), StandardCharsets.UTF_8));
        try (Connection c = driver.getConnection()) {
            if (importGroup == null) {
                importGroup = new DbContactsGroup();
                importGroup.name = I18N.tr("import from {0}", importFile.getName());
                importGroup.notes = I18N.tr("This address group stores addresses, that have been imported earlier.");
                // Every entry below takes importGroup.id as it stands after this save.
                handler.saveGroup(c, importGroup);
            }
            int count = 0;
            for (DbContactsEntry entry : entries) {
                // Checked before each save, so cancelling stops between entries; entries saved
                // before cancellation are not undone here.
                checkCancelled();
                entry.groupId = importGroup.id;
                handler.saveEntry(c, entry);
                contactWasImported(entry);
                // Reports count out of entries.size() with 0 as the lower bound, e.g. 3 of 10
                // after the third save.
                setProgress(++count, 0, entries.size());
            }
            LOGGER.info("Imported {} addresses from {}.", count, importFile);
            // Equals entries.size() whenever the loop finishes without an exception or
            // cancellation.
            return count;
        }
    }

    public File getImportFile() {
        return importFile;
    }

    /**
     * A non-null group here skips the creation of a group named after the file.
     */
    public void setImportGroup(DbContactsGroup group) {
        importGroup = group;
    }

    /**
     * Read the cards of a vCard file.
     *
     * @param lines lines of the file
     * @return an entry for each card
     * @throws IOException if a card is malformed
     */
    static List<DbContactsEntry> parse(List<String> lines) throws IOException {
        // unfold lines, that continue on the next line with a leading space or tab
        final List<String> unfolded = new ArrayList<>();
        // A line starting with a space or tab is appended to the previous line without that first
        // character, e.g. "NOTE:ab" and " cd" become "NOTE:abcd". Blank lines are dropped. A
        // continuation line before any content is kept as a line of its own.
        for (String line : lines) {
            if (!unfolded.isEmpty() && (line.startsWith(" ") || line.startsWith("\t"))) {
                unfolded.set(unfolded.size() - 1, unfolded.get(unfolded.size() - 1) + line.substring(1));
            } else if (!line.trim().isEmpty()) {
                unfolded.add(line);
            }
        }

        // Entry of the card being read; it is null between END and the next BEGIN.
        final List<DbContactsEntry> entries = new ArrayList<>();
        DbContactsEntry entry = null;
        // FN is kept aside and used at END only as a fallback last name.
        String fullName = null;
        for (String line : unfolded) {
            final int colon = line.indexOf(':');
            // A missing colon (-1) or a colon at position 0 leaves no property name, so the file
            // is rejected.
            if (colon < 1) throw new IOException("Invalid vCard line: " + line);
            // head[0] is the property name, possibly with a group prefix; the remaining elements
            // are its parameters.
            final String[] head = line.substring(0, colon).split(";");
            // Prefixing "." makes a name without a group work too: "item1.EMAIL" and "email" both
            // become "EMAIL".
            final String name = StringUtils.substringAfterLast("." + head[0], ".").toUpperCase();
            // Parameters are joined back with ';' and upper-cased for substring checks, e.g.
            // "TEL;TYPE=cell" gives "TYPE=CELL"; a property without parameters gives "".
            final String params = StringUtils.join(head, ';', 1, head.length).toUpperCase();
            final String value = line.substring(colon + 1);
            // Starts a fresh entry with an empty address; a BEGIN inside a still open card
            // replaces that card's entry.
            if (name.equals("BEGIN") && value.trim().equalsIgnoreCase("VCARD")) {
                entry = new DbContactsEntry();
                entry.address = new CompanyAddressImpl();
                fullName = null;
                continue;
            }
            // Any property outside BEGIN/END, including a second END, makes the file invalid.
            if (entry == null) throw new IOException("Invalid vCard: " + line);
            final CompanyAddressImpl a = entry.address;
            // Escapes are resolved here for all properties; URL and BDAY use the raw value
            // instead.
            final String[] parts = splitValue(value);
            switch (name) {
                case "END":
                    // Uses the FN text as last name only when both last name and company are
                    // blank, so each saved entry has some name when FN was given.
                    if (StringUtils.isAllBlank(a.getPersonLastName(), a.getCompanyName()))
                        a.setPersonLastName(fullName);
                    entries.add(entry);
                    entry = null;
                    break;
                // Components are last, first, middle, prefix; e.g. "Doe;John;;Dr.;" sets last
                // "Doe", first "John", no middle name and title "Dr.".
                case "N":
                    a.setPersonLastName(part(parts, 0));
                    a.setPersonFirstName(part(parts, 1));
                    a.setPersonMiddleName(part(parts, 2));
                    a.setPersonTitle(part(parts, 3));
                    break;
                case "FN":
                    fullName = part(parts, 0);
                    break;
                case "ORG":
                    a.setCompanyName(part(parts, 0));
                    a.setCompanyDepartment(part(parts, 1));
                    break;
                case "TITLE":
                    a.setCompanyPosition(part(parts, 0));
                    break;
                // Any parameter text containing WORK sets the company mail, and a later one
                // overwrites it; otherwise only the first personal address is kept.
                case "EMAIL":
                    if (params.contains("WORK")) a.setCompanyMail(part(parts, 0));
                    else if (a.getPersonMail() == null) a.setPersonMail(part(parts, 0));
                    break;
                // Checks in this order: FAX, then CELL, then WORK, then personal phone.
                // "TYPE=WORK,FAX" therefore counts as fax, and a later number of the same kind
                // overwrites the earlier one.
                case "TEL":
                    if (params.contains("FAX")) a.setPersonFax(part(parts, 0));
                    else if (params.contains("CELL")) a.setPersonMobilePhone(part(parts, 0));
                    else if (params.contains("WORK")) a.setCompanyPhone(part(parts, 0));
                    else a.setPersonPhone(part(parts, 0));
                    break;
                // Components 0 and 1 (post office box and extended address) are skipped; e.g.
                // ";;Main St 1;Berlin;;10115;Germany" sets street, city, postal code and country,
                // with no region.
                case "ADR":
                    a.setStreet(part(parts, 2));
                    a.setCity(part(parts, 3));
                    a.setRegion(part(parts, 4));
                    a.setPostalCode(part(parts, 5));
                    a.setCountry(part(parts, 6));
                    break;
                // A malformed URL is only logged and leaves the website unset; the card is still
                // imported.
                case "URL":
                    try {
                        a.setCompanyWebsite(URI.create(value.trim()));
                    } catch (IllegalArgumentException ex) {
                        LOGGER.warn("Can't read website '{}'!", value);
                    }
                    break;
                // Accepts "2001-02-03" or "20010203"; any other form is logged and the birthday
                // stays unset.
                case "BDAY":
                    try {
                        entry.birthDay = DateUtils.parseDate(value.trim(), "yyyy-MM-dd", "yyyyMMdd");
                    } catch (ParseException ex) {
                        LOGGER.warn("Can't read birthday '{}'!", value);
                    }
                    break;
                case "NOTE":
                    entry.notes = part(parts, 0);
                    break;
                default:
                    break;
            }
        }
        // Text that never reaches END is rejected as a whole instead of losing the last card
        // quietly.
        if (entry != null) throw new IOException("The last vCard is not complete!");
        return entries;
    }

    /**
     * Returns the trimmed component, or null when it is blank or the index is past the end.
     */
    private static String part(String[] parts, int index) {
        return (index < parts.length) ? StringUtils.trimToNull(parts[index]) : null;
    }

    /**
     * Split a value at unescaped semicolons and resolve the escaped characters.
     */
    private static String[] splitValue(String value) {
        // Always returns at least one element; an empty value gives one empty string, which part
        // turns into null.
        final List<String> parts = new ArrayList<>();
        final StringBuilder part = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            final char c = value.charAt(i);
            // "\n" or "\N" becomes a line break and any other escaped character stands for itself,
            // so "a\;b" stays one part "a;b". A backslash at the very end is kept literally.
            if (c == '\\' && i + 1 < value.length()) {
                final char next = value.charAt(++i);
                part.append((next == 'n' || next == 'N') ? '\n' : next);
            } else if (c == ';') {
                parts.add(part.toString());
                part.setLength(0);
            } else {
                part.append(c);
            }
        }
        // Adds the text after the last semicolon, so "a;" gives "a" and "".
        parts.add(part.toString());
        return parts.toArray(new String[0]);
    }
}
