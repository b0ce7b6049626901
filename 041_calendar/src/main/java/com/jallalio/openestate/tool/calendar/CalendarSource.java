package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDb;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.jdesktop.application.ResourceMap;
import org.xmldb.api.base.Collection;
import org.xmldb.api.modules.XMLResource;

/**
 * <p>
 * This class represents a calendar-source (DB, file or URL).</p>
 */
public class CalendarSource {

    /**
     * Source type for the embedded database.
     */
    public static final int SOURCE_DB = 0; // Internal database
    /**
     * Source type for a file.
     */
    public static final int SOURCE_FILE = 1; // file on local filesystem
    /**
     * Source type for an URL.
     */
    public static final int SOURCE_URL = 2; // external URL
    /**
     * Authentication method: no authentication required.
     */
    public static final int AUTH_DISABLED = 0;
    /**
     * Authentication method: HTTP Basic authentication required.
     */
    public static final int AUTH_HTTP_BASIC = 1;
    /**
     * XML-key for the identifier of a calendar-source.
     */
    private static final String KEY_CALENDER_ID = "calendarId";
    /**
     * XML-key for the name of a calendar-source.
     */
    private static final String KEY_NAME = "name";
    /**
     * XML-key for the location of a calendar-source.
     */
    private static final String KEY_LOCATION = "location";
    /**
     * XML-key for the description of a calendar-source.
     */
    private static final String KEY_DESCRIPTION = "description";
    /**
     * XML-key for the source-type of a calendar-source.
     */
    private static final String KEY_TYPE = "type";
    /**
     * XML-key for the authentication method.
     */
    private static final String KEY_AUTH_METHOD = "auth.method";
    /**
     * XML-key for the authentication user.
     */
    private static final String KEY_AUTH_USER = "auth.user";
    /**
     * XML-key for the authentication password.
     */
    private static final String KEY_AUTH_PASS = "auth.pass";
    /**
     * An id of 0 means the source is not stored yet, and save assigns one from the sequence. The
     * defaults match a DB source with an empty path.
     */
    private long calendarId = 0;
    private String name = "";
    /**
     * This holds a String for SOURCE_DB, a File for SOURCE_FILE and a URL for SOURCE_URL. The
     * setLocation overloads keep it in step with the type.
     */
    private Object location = "";
    private String description = "";
    private int type = SOURCE_DB;
    private int authMethod = AUTH_DISABLED;
    private String authUser = null;
    private String authPass = null;

    /**
     * Get the authentication method for this calendar-source.
     *
     * @return <code>AUTH_DISABLED</code> (0) or <code>AUTH_HTTP_BASIC</code> (1).
     */
    public int getAuthMethod() {
        return authMethod;
    }

    /**
     * Get the authentication password for this calendar-source.
     *
     * @return password
     */
    public String getAuthPass() {
        return authPass;
    }

    /**
     * Get the authentication user for this calendar-source.
     *
     * @return user
     */
    public String getAuthUser() {
        return authUser;
    }

    /**
     * Get the identifier for this calendar-source.
     *
     * @return identifier
     */
    public long getCalendarId() {
        return calendarId;
    }

    /**
     * Get the description for this calendar-source.
     *
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Get the location of this calendar-source.
     *
     * @return location (either a DB-path, {@link File} or {@link URL})
     */
    public Object getLocation() {
        return location;
    }

    /**
     * Get the location of this calendar-source as {@link String} containing a DB-path.
     *
     * @return DB-path
     */
    public String getLocationAsDbPath() {
        // This throws ClassCastException unless the location is a String, so check isDbSource
        // first.
        return (String) getLocation();
    }

    /**
     * Get the location of this calendar-source as {@link File}.
     *
     * @return location
     */
    public File getLocationAsFile() {
        // This throws ClassCastException unless the location is a File, so check isFileSource
        // first.
        return (File) getLocation();
    }

    /**
     * Get the location of this calendar-source as {@link URL}.
     *
     * @return location
     */
    public URL getLocationAsUrl() {
        // This throws ClassCastException unless the location is a URL, so check isUrlSource first.
        return (URL) getLocation();
    }

    /**
     * Get the name for this calendar-source.
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * Get the type of this calendar-source.
     *
     * @return {@link #SOURCE_DB}, {@link #SOURCE_FILE} or {@link #SOURCE_URL}
     */
    public int getType() {
        return type;
    }

    /**
     * Check if this calendar-source is an internal DB source.
     *
     * @return <code>true</code>: internal DB source
     */
    public boolean isDbSource() {
        return (getType() == SOURCE_DB);
    }

    /**
     * Check if this calendar-source is an external file source.
     *
     * @return <code>true</code>: file located on the local file system
     */
    public boolean isFileSource() {
        return (getType() == SOURCE_FILE);
    }

    /**
     * Check if this calendar-source is an external URL.
     *
     * @return <code>true</code>: URL
     */
    public boolean isUrlSource() {
        return (getType() == SOURCE_URL);
    }

    /**
     * Load a calendar-source with a given identifier.
     *
     * @param calendarId the identifier of the calendar-source
     * @return found calendar-source, otherwise <code>null</code>
     * @throws ImmoToolDbException if any DB-error occurs during loading
     */
    public static CalendarSource load(long calendarId) throws ImmoToolDbException {
        // The plugin collection is closed in finally, even when loading fails.
        Collection col = null;
        try {
            col = CalendarPluginUtils.openPluginCollection("");
            return load(calendarId, col);
        } finally {
            ImmoToolDbUtils.close(col);
        }
    }

    /**
     * Load a calendar-source from a given DB-collection and with a given identifier.
     *
     * @param calendarId calendar-source identifier
     * @param col DB-collection
     * @return calendar-source, otherwise <code>null</code>
     * @throws ImmoToolDbException if any DB-error occurs during loading
     */
    public static CalendarSource load(long calendarId, Collection col) throws ImmoToolDbException {
        try {
            // Only the calendar plugin's collection is accepted. Any other name fails before a
            // resource is read.
            if (!col.getName().endsWith("ImmoTool/OpenEstate-Calendar")) {
                throw new ImmoToolDbException("invalid collection!");
            }
            // Example: id 42 reads "source.42.xml". A missing resource returns null rather than
            // failing.
            String resourceName = "source." + calendarId + ".xml";
            if (!ImmoToolDbUtils.hasResource(col, resourceName)) {
                return null;
            }
            Properties dbProperties = ImmoToolDbUtils.loadProperties(col, resourceName);
            CalendarSource calendarSource = new CalendarSource();
            calendarSource.load(dbProperties);
            return calendarSource;
        } catch (ImmoToolDbException ex) {
            // This is rethrown unchanged so it is not wrapped twice. Any other error becomes an
            // ImmoToolDbException with the original as its cause.
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Fill this calendar-source with attributes from loaded DB-properties.
     *
     * @param properties properties of the calendar-source
     * @throws MalformedURLException if property KEY_LOCATION contains a malformed URL
     */
    public void load(Properties properties) throws MalformedURLException {
        setCalendarId(ImmoToolUtils.getPropertyAsLong(KEY_CALENDER_ID, 0, properties));
        // The type is read before the location, because the type decides which object the location
        // becomes.
        setType(ImmoToolUtils.getPropertyAsInteger(KEY_TYPE, 0, properties));
        setName(properties.getProperty(KEY_NAME, ""));
        setDescription(properties.getProperty(KEY_DESCRIPTION, ""));
        if (isDbSource()) {
            setLocation(properties.getProperty(KEY_LOCATION, ""));
        } else if (isFileSource()) {
            setLocation(new File(properties.getProperty(KEY_LOCATION, "")));
        } else if (isUrlSource()) {
            // An empty or malformed stored URL makes this throw MalformedURLException.
            setLocation(new URL(properties.getProperty(KEY_LOCATION, "")));
        } else {
            // The cast selects the String overload, which also sets the type to SOURCE_DB. An
            // unknown stored type therefore loads as a DB source with a null location.
            setLocation((String) null);
        }
        setAuthMethod(ImmoToolUtils.getPropertyAsInteger(KEY_AUTH_METHOD, 0, properties));
        // User and password are read only when a method above zero is stored; otherwise both
        // become null.
        setAuthUser((getAuthMethod() > 0) ? properties.getProperty(KEY_AUTH_USER, null) : null);
        setAuthPass((getAuthMethod() > 0) ? properties.getProperty(KEY_AUTH_PASS, null) : null);
    }

    /**
     * Load all defined calendar-sources from the DB.
     *
     * @return defined calendar-sources
     * @throws ImmoToolDbException if any DB-error occurs during loading
     */
    public static CalendarSource[] loadSources() throws ImmoToolDbException {
        Collection col = null;
        try {
            col = CalendarPluginUtils.openPluginCollection("");
            return loadSources(col);
        } finally {
            ImmoToolDbUtils.close(col);
        }
    }

    /**
     * Load all defined calendar-sources from a given DB-collection.
     *
     * @param col calendar-DB collection
     * @return defined calendar-sources
     * @throws ImmoToolDbException if any DB-error occurs during loading
     */
    public static CalendarSource[] loadSources(Collection col) throws ImmoToolDbException {
        try {
            if (col == null) {
                throw new ImmoToolDbException("empty collection!");
            }
            if (!col.getName().endsWith("ImmoTool/OpenEstate-Calendar")) {
                throw new ImmoToolDbException("invalid collection!");
            }

            List<CalendarSource> calendarSources = new ArrayList<>();
            String resourceNames[] = col.listResources();
            for (String resourceName : resourceNames) {
                // Example: "source.42.xml" splits into source, 42 and xml, and loads id 42. Names
                // like "calendar.42.xml", or names with more dots, are skipped. A non-numeric
                // middle part such as "source.x.xml" throws NumberFormatException and fails the
                // whole listing.
                String partNames[] = resourceName.split("\\.");
                if (partNames.length == 3 && partNames[0].equals("source") && partNames[2].equals("xml")) {
                    calendarSources.add(load(Long.valueOf(partNames[1]), col));
                }
            }
            return calendarSources.toArray(new CalendarSource[calendarSources.size()]);
        } catch (ImmoToolDbException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Remove this calendar-source from the DB.
     *
     * @throws ImmoToolDbException if any DB-error occurs during deletion
     */
    public void remove() throws ImmoToolDbException {
        Collection col = null;
        try {
            col = CalendarPluginUtils.openPluginCollection("");
            remove(col);
        } finally {
            ImmoToolDbUtils.close(col);
        }
    }

    /**
     * Remove this calendar-source from a given DB-collection.
     *
     * @param col calendar DB-collection
     * @throws ImmoToolDbException if any DB-error occurs during deletion
     */
    public void remove(Collection col) throws ImmoToolDbException {
        try {
            if (!col.getName().endsWith("ImmoTool/OpenEstate-Calendar")) {
                throw new ImmoToolDbException("invalid collection!");
            }

            // delete source-file
            String sourceResourceName = "source." + getCalendarId() + ".xml";
            if (!ImmoToolDbUtils.hasResource(col, sourceResourceName)) {
                throw new Exception("unknown resource: " + sourceResourceName);
            }
            XMLResource sourceResource = ImmoToolDbUtils.loadXMLResource(col, sourceResourceName);
            if (sourceResource == null) {
                throw new Exception("resource not found: " + sourceResourceName);
            }
            // The source is deleted before the calendar resource is looked up. A later failure
            // leaves the calendar resource in place.
            ImmoToolDbUtils.removeResource(col, sourceResource);

            // delete calendar-file
            String calendarResourceName = "calendar." + getCalendarId() + ".xml";
            if (!ImmoToolDbUtils.hasResource(col, calendarResourceName)) {
                return;
            }
            XMLResource calendarResource = ImmoToolDbUtils.loadXMLResource(col, calendarResourceName);
            if (calendarResource == null) {
                throw new Exception("resource not found: " + calendarResourceName);
            }
            ImmoToolDbUtils.removeResource(col, calendarResource);
        } catch (ImmoToolDbException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Save this calendar-source to the database.
     *
     * @throws ImmoToolDbException if any DB-error occurs during saving
     */
    public void save() throws ImmoToolDbException {
        Collection col = null;
        try {
            col = CalendarPluginUtils.openPluginCollection("");
            save(col);
        } finally {
            ImmoToolDbUtils.close(col);
        }
    }

    /**
     * Save this calendar-source to a given DB-collection.
     *
     * @param col DB-collection
     * @throws ImmoToolDbException if any DB-error occurs during saving
     */
    public void save(Collection col) throws ImmoToolDbException {
        save(col, ImmoToolApp.getApplication().getDatabase());
    }

    /**
     * Save this calendar-source to a given DB-collection.
     *
     * @param col DB-collection
     * @param db the database manager
     * @throws ImmoToolDbException if any DB-error occurs during saving
     */
    public void save(Collection col, ImmoToolDb db) throws ImmoToolDbException {
        ResourceMap resMap = ImmoToolUtils.getResourceMap(CalendarSource.class);
        try {
            if (!col.getName().endsWith("ImmoTool/OpenEstate-Calendar")) {
                throw new ImmoToolDbException("invalid collection!");
            }
            // An id of 0 or less is replaced by the next sequence value, so the object's id
            // changes on its first save. The second check catches a sequence that gives no
            // positive value.
            if (getCalendarId() <= 0) {
                setCalendarId(db.getNextSequence("OpenEstate-Calendar.Calendar"));
            }
            if (getCalendarId() <= 0) {
                throw new ImmoToolDbException("could not get sequence-value!");
            }

            Properties properties = new Properties();
            save(properties);
            String resourceName = "source." + getCalendarId() + ".xml";
            // This overwrites any stored properties for the same id.
            ImmoToolDbUtils.storeProperties(col, properties, resourceName);

            String calendarResourceName = "calendar." + getCalendarId() + ".xml";
            // The calendar resource is created only on the first save, with one journal entry
            // naming the source. Later saves leave an existing calendar untouched.
            if (!ImmoToolDbUtils.hasResource(col, calendarResourceName)) {
                CalendarObject cal = CalendarObject.create(this);
                CalendarJournalEntry journalEntry = new CalendarJournalEntry();
                journalEntry.setBeginTime(new Date());
                journalEntry.setSummary(resMap.getString("label.newSourceCreated", getName()));
                cal.add(journalEntry);
                cal.save(col, db);
            }

        } catch (ImmoToolDbException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Exposes this calendar-source to the output properties.
     *
     * @param properties <code>Properties</code> of this calendar-source
     */
    public void save(Properties properties) {
        // Description and name must be non-null here: trim and Properties both throw on null.
        properties.setProperty(KEY_DESCRIPTION, getDescription().trim());
        properties.setProperty(KEY_CALENDER_ID, String.valueOf(getCalendarId()));
        // toString gives the DB path, the file path or the URL text, and load parses it back
        // according to the type.
        properties.setProperty(KEY_LOCATION, (getLocation() != null) ? getLocation().toString() : "");
        properties.setProperty(KEY_NAME, getName());
        properties.setProperty(KEY_TYPE, String.valueOf(getType()));
        // With a method above zero, user and password must be non-null, because Properties rejects
        // null values.
        if (getAuthMethod() > 0) {
            properties.setProperty(KEY_AUTH_METHOD, String.valueOf(getAuthMethod()));
            properties.setProperty(KEY_AUTH_USER, getAuthUser());
            properties.setProperty(KEY_AUTH_PASS, getAuthPass());
        } else {
            // Removing the auth keys lets a reused Properties object drop credentials left by an
            // earlier save.
            if (properties.containsKey(KEY_AUTH_METHOD)) {
                properties.remove(KEY_AUTH_METHOD);
            }
            if (properties.containsKey(KEY_AUTH_USER)) {
                properties.remove(KEY_AUTH_USER);
            }
            if (properties.containsKey(KEY_AUTH_PASS)) {
                properties.remove(KEY_AUTH_PASS);
            }
        }
    }

    /**
     * Set the authentication method for this calendar-source.
     *
     * @param authMethod {@link #AUTH_DISABLED} or {@link #AUTH_HTTP_BASIC}
     */
    public void setAuthMethod(int authMethod) {
        this.authMethod = authMethod;
    }

    /**
     * Set the authentication password for this calendar-source.
     *
     * @param authPass password
     */
    public void setAuthPass(String authPass) {
        this.authPass = authPass;
    }

    /**
     * Set the authentication user for this calendar-source.
     *
     * @param authUser user
     */
    public void setAuthUser(String authUser) {
        this.authUser = authUser;
    }

    /**
     * Set the identifier for this calendar-source.
     *
     * @param calendarId identifier
     */
    public void setCalendarId(long calendarId) {
        this.calendarId = calendarId;
    }

    /**
     * Set the description for this calendar-source.
     *
     * @param description description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Set the location for this calendar-source as internal DB-entry.
     *
     * @param location a DB-path
     */
    public void setLocation(String location) {
        // Each setLocation overload also sets the type, so setting a location switches the kind of
        // source.
        setType(SOURCE_DB);
        this.location = location;
    }

    /**
     * Set the location for this calendar-source as file.
     *
     * @param location a {@link File} on the local file system
     */
    public void setLocation(File location) {
        setType(SOURCE_FILE);
        this.location = location;
    }

    /**
     * Set the location for this calendar-source as URL.
     *
     * @param location the {@link URL}-location
     */
    public void setLocation(URL location) {
        setType(SOURCE_URL);
        this.location = location;
    }

    /**
     * Set the name for this calendar-source.
     *
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Set the type of this calendar-source.
     *
     * @param type {@link #SOURCE_DB}, {@link #SOURCE_FILE} or {@link #SOURCE_URL}
     */
    public void setType(int type) {
        // setType alone leaves the location unchanged, so the getLocationAs casts can then fail.
        this.type = type;
    }
}
