/*
 * Represents a contacts group kept as a properties resource "group.<id>.xml" in the plugin
 * collection whose name ends with "ImmoTool/OpenEstate-Contacts", with the group's contact entries
 * held in a child collection named after the id. The database operations come in pairs. The
 * no-argument variant opens the plugin collection, delegates, and closes it in a finally block.
 * The collection-taking variant checks the collection name and does the work. load(Properties) and
 * save(Properties) map id, name and description, swapping line separators for "<br/>" markers. An
 * id of zero or below marks a group that has not been saved yet; save assigns one from a database
 * sequence.
 */
package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDb;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Pattern;

import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.xmldb.api.base.Collection;
import org.xmldb.api.modules.XMLResource;

/**
 * The contacts group.
 */
public class ContactsGroup {

    /**
     * Default logger.
     */
    private static final Logger LOGGER = Logger.getLogger(ContactsGroup.class);

    /** Key for the properties file. **/
    public static final String KEY_DESCRIPTION = "description";

    /** Key for the properties file. **/
    public static final String KEY_ID = "id";

    /** Key for the properties file. **/
    public static final String KEY_NAME = "name";

    /** Unique ID. **/
    private long id = 0L;

    /** Description. **/
    private String description = "";

    /** Name. **/
    private String name = "";

    /**
     * Get group-ID.
     * @return group-ID
     */
    public long getId() {
        return id;
    }

    /**
     * Get group-description.
     * @return group-description
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Get group-name.
     * @return group-name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Load the contact-entries of this group from database.
     * @return list of contact-entries
     * @throws com.jallalio.openestate.tool.ImmoToolDbException
     */
    public ContactsEntry[] listEntries() throws ImmoToolDbException {
        Collection groupCollection = null;
        try {
            // The opened collection belongs to this method and is closed in the finally block even
            // when listing throws. If opening fails, the variable stays null and null is what gets
            // passed to close.
            groupCollection = this.openGroupCollection();
            return this.listEntries(groupCollection);
        } finally {
            ImmoToolDbUtils.close(groupCollection);
        }
    }

    /**
     * Load the contact-entries of this group from its collection.
     * @param eGroupCollection collection of this group
     * @return list of contact-entries
     * @throws com.jallalio.openestate.tool.ImmoToolDbException
     */
    public ContactsEntry[] listEntries(final Collection eGroupCollection) throws ImmoToolDbException {
        try {
            if (eGroupCollection == null) {
                throw new ImmoToolDbException("empty collection!");
            }
            // The collection name must end with the plugin path plus this group's id, so for id 7
            // it must end with "ImmoTool/OpenEstate-Contacts/7". Both this check and the null
            // check above are caught below and rethrown as a new ImmoToolDbException wrapping
            // them.
            if (!eGroupCollection.getName().endsWith("ImmoTool/OpenEstate-Contacts/" + String.valueOf(this.getId()))) {
                throw new IllegalArgumentException("invalid collection!");
            }
            final List<ContactsEntry> ret = new ArrayList<ContactsEntry>();
            final String eResources[] = eGroupCollection.listResources();
            for (final String eResourceName : eResources) {
                // A name counts only if it splits on dots into exactly three parts: "contact", a
                // number and "xml". For example, "contact.12.xml" loads entry 12, while
                // "contact.12.bak.xml" and "group.3.xml" are skipped. A non-numeric middle part
                // makes Long.valueOf throw, which aborts the whole listing.
                final String eResourceFragments[] = eResourceName.split("\\.");
                if ((eResourceFragments.length == 3) && (eResourceFragments[0].equals("contact")) && (eResourceFragments[2].equals("xml"))) {
                    final ContactsEntry eEntry = ContactsEntry.load(this.getId(), Long.valueOf(eResourceFragments[1]), eGroupCollection);
                    // An entry that loads as null is logged and skipped, so one bad resource does
                    // not fail the list.
                    if (eEntry == null) {
                        LOGGER.warn("could not load contact-entries from " + eResourceName);
                    } else {
                        ret.add(eEntry);
                    }
                }
            }
            // The order follows listResources, and an empty collection gives an empty array.
            return ret.toArray(new ContactsEntry[ret.size()]);
        } catch (Exception ex) {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Load contacts-group from database.
     * @param id group-ID
     * @return loaded contacts-group, or {@code null}
     * @throws com.jallalio.openestate.tool.ImmoToolDbException
     */
    public static ContactsGroup load(final long id) throws ImmoToolDbException {
        Collection collection = null;
        try {
            collection = ContactsPluginUtils.openPluginCollection("");
            return load(id, collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    /**
     * Load contacts-group from database.
     * @param id group-ID
     * @param collection data-collection
     * @return loaded contacts-group, or {@code null}
     * @throws com.jallalio.openestate.tool.ImmoToolDbException
     */
    public static ContactsGroup load(final long id, final Collection collection) throws ImmoToolDbException {
        try {
            // Only a collection named like the plugin root passes this check; a group's child
            // collection ending in "/7" is rejected.
            if (!collection.getName().endsWith("ImmoTool/OpenEstate-Contacts")) {
                throw new ImmoToolDbException("invalid collection!");
            }

            final String eResourceName = "group." + id + ".xml";
            // A missing resource returns null rather than throwing, so callers must check the
            // result.
            if (!ImmoToolDbUtils.hasResource(collection, eResourceName)) {
                return null;
            }

            final Properties eProperties = ImmoToolDbUtils.loadProperties(collection, eResourceName);
            final ContactsGroup eResource = new ContactsGroup();
            eResource.load(eProperties);
            return eResource;
        } catch (ImmoToolDbException ex) {
            // ImmoToolDbException is rethrown unchanged so its message is not wrapped twice; any
            // other exception is wrapped below.
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Load current entry from properties file.
     * @param properties properties file
     */
    public void load(final Properties properties) {
        // Missing keys fall back to id 0 and empty strings. A non-numeric id makes Long.valueOf
        // throw NumberFormatException.
        this.setId(Long.valueOf(properties.getProperty(KEY_ID, "0")));
        this.setName(properties.getProperty(KEY_NAME, ""));
        // The "<br/>" markers written by save(Properties) become the platform line separator
        // again, restoring multi-line descriptions.
        this.setDescription(properties.getProperty(KEY_DESCRIPTION, "").replaceAll("<br/>", SystemUtils.LINE_SEPARATOR));
    }

    /**
     * Load contacts-groups from database.
     * @return list of contacts-groups
     * @throws com.jallalio.openestate.tool.ImmoToolDbException
     */
    public static ContactsGroup[] loadGroups() throws ImmoToolDbException {
        Collection collection = null;
        try {
            collection = ContactsPluginUtils.openPluginCollection("");
            return loadGroups(collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    /**
     * Load contacts-groups from database.
     * @param collection data-collection
     * @return list of contacts-groups
     * @throws com.jallalio.openestate.tool.ImmoToolDbException
     */
    public static ContactsGroup[] loadGroups(final Collection collection) throws ImmoToolDbException {
        try {
            if (!collection.getName().endsWith("ImmoTool/OpenEstate-Contacts")) {
                throw new ImmoToolDbException("invalid collection!");
            }
            final List<ContactsGroup> ret = new ArrayList<ContactsGroup>();
            final String eResources[] = collection.listResources();
            for (final String eResourceName : eResources) {
                final String eResourceFragments[] = eResourceName.split("\\.");
                // This uses the same three-part filter as listEntries, but with the "group"
                // prefix. Each match goes through load(id, collection), which checks the
                // collection name and the resource again.
                if ((eResourceFragments.length == 3) && (eResourceFragments[0].equals("group")) && (eResourceFragments[2].equals("xml"))) {
                    final ContactsGroup eGroup = ContactsGroup.load(Long.valueOf(eResourceFragments[1]), collection);
                    // A group that loads as null is logged and left out instead of aborting the
                    // listing.
                    if (eGroup == null) {
                        LOGGER.warn("could not load group from " + eResourceName);
                    } else {
                        ret.add(eGroup);
                    }
                }
            }
            return ret.toArray(new ContactsGroup[ret.size()]);
        } catch (ImmoToolDbException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Open the collection, that holds the entries of this group.
     * @return group collection
     * @throws com.jallalio.openestate.tool.ImmoToolDbException
     */
    public Collection openGroupCollection() throws ImmoToolDbException {
        // A non-positive id means the group was never saved, so it has no child collection to
        // open.
        if (this.getId() <= 0L) {
            throw new ImmoToolDbException("group has no id!");
        }
        // The sub-path is the id with a leading slash; for example, id 7 opens "/7".
        return ContactsPluginUtils.openPluginCollection("/" + String.valueOf(this.getId()));
    }

    /**
     * Remove this contacts-group from database.
     * @throws com.jallalio.openestate.tool.ImmoToolDbException
     */
    public void remove() throws ImmoToolDbException {
        Collection collection = null;
        try {
            collection = ContactsPluginUtils.openPluginCollection("");
            this.remove(collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    /**
     * Remove this contacts-group from database.
     * @param collection data-collection
     * @throws com.jallalio.openestate.tool.ImmoToolDbException
     */
    public void remove(final Collection collection) throws ImmoToolDbException {
        try {
            if (!collection.getName().endsWith("ImmoTool/OpenEstate-Contacts")) {
                throw new ImmoToolDbException("invalid collection!");
            }

            // The field is used directly, so a group that was never saved looks for "group.0.xml".
            final String eResourceName = "group." + this.id + ".xml";
            if (!ImmoToolDbUtils.hasResource(collection, eResourceName)) {
                // Unlike load, a missing group resource is an error here; the catch below wraps it
                // into ImmoToolDbException.
                throw new Exception("unknown group-resource: " + eResourceName);
            }

            final XMLResource eResource = ImmoToolDbUtils.loadXMLResource(collection, eResourceName);
            if (eResource == null) {
                throw new Exception("group-resource not found: " + eResourceName);
            }

            // Entries are deleted before the group itself: every resource in the child collection
            // is loaded and removed, then the child collection is closed and removed from the
            // database.
            final Collection eGroupCollection = collection.getChildCollection(String.valueOf(this.getId()));
            if (eGroupCollection != null) {
                // The full name is read while the collection is still open, because
                // removeCollection needs it after close.
                final String eGroupCollectionName = eGroupCollection.getName();
                final String eResources[] = eGroupCollection.listResources();
                for (final String eChildResourceName : eResources) {
                    final XMLResource eChildResource = ImmoToolDbUtils.loadXMLResource(eGroupCollection, eChildResourceName);
                    ImmoToolDbUtils.removeResource(eGroupCollection, eChildResource);
                }
                eGroupCollection.close();
                ImmoToolApp.getApplication().getDatabase().removeCollection(eGroupCollectionName);
            }

            // The group resource is removed last. If anything above throws, "group.<id>.xml" is
            // still present and the group can still be loaded.
            ImmoToolDbUtils.removeResource(collection, eResource);
        } catch (ImmoToolDbException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Store this contacts-group in database.
     * @throws com.jallalio.openestate.tool.ImmoToolDbException
     */
    public void save() throws ImmoToolDbException {
        Collection collection = null;
        try {
            collection = ContactsPluginUtils.openPluginCollection("");
            this.save(collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    /**
     * Store this contacts-group in database.
     * @param collection data-collection
     * @throws com.jallalio.openestate.tool.ImmoToolDbException
     */
    public void save(final Collection collection) throws ImmoToolDbException {
        // The application's database supplies both the id sequence and the creation of the child
        // collection.
        save(collection, ImmoToolApp.getApplication().getDatabase());
    }

    /**
     * Store this contacts-group in database.
     * @param collection data-collection
     * @param db database
     * @throws com.jallalio.openestate.tool.ImmoToolDbException
     */
    public void save(final Collection collection, final ImmoToolDb db) throws ImmoToolDbException {
        try {
            if (!collection.getName().endsWith("ImmoTool/OpenEstate-Contacts")) {
                throw new ImmoToolDbException("invalid collection!");
            }
            // Only a group without an id draws the next value of "OpenEstate-Contacts.Group". A
            // group that already has an id keeps it, so saving it again overwrites the same
            // "group.<id>.xml".
            if (this.getId() <= 0L) {
                this.setId(db.getNextSequence("OpenEstate-Contacts.Group"));
            }
            // This catches a sequence call that returned a non-positive value, so nothing is
            // stored under an unusable id.
            if (this.getId() <= 0L) {
                throw new ImmoToolDbException("could not get sequence-value!");
            }

            // This makes sure the child collection for entries exists, creating
            // "ImmoTool/OpenEstate-Contacts/<id>" when absent. It is closed at once because only
            // its existence matters here.
            Collection eChildCollection = collection.getChildCollection(String.valueOf(this.getId()));
            if (eChildCollection == null) {
                eChildCollection = db.createCollection("ImmoTool/OpenEstate-Contacts/" + String.valueOf(this.getId()));
            }
            if (eChildCollection == null) {
                throw new ImmoToolDbException("could not create child collection!");
            }
            eChildCollection.close();

            final Properties eGroupProperties = new Properties();
            this.save(eGroupProperties);
            // The resource name matches the pattern that load and loadGroups look for.
            ImmoToolDbUtils.storeProperties(collection, eGroupProperties, "group." + this.getId() + ".xml");
        } catch (ImmoToolDbException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Write current entry into properties file.
     * @param properties properties file
     */
    public void save(final Properties properties) {
        // An id is required, so save(Collection, ImmoToolDb) must assign one before calling this.
        if (this.getId() <= 0L) {
            throw new IllegalArgumentException("no id defined!");
        }
        properties.setProperty(KEY_ID, String.valueOf(this.getId()));
        properties.setProperty(KEY_NAME, this.getName());
        // Pattern.quote makes the separator match literally. For example, on a system whose
        // separator is "\r\n", the text "a\r\nb" is stored as "a<br/>b", and load(Properties)
        // turns it back.
        properties.setProperty(KEY_DESCRIPTION, this.getDescription().replaceAll(Pattern.quote(SystemUtils.LINE_SEPARATOR), "<br/>"));
    }

    /**
     * Set group-description.
     * @param description group-description
     */
    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * Set group-ID.
     * @param id group-ID
     */
    public void setId(final long id) {
        this.id = id;
    }

    /**
     * Set group-name.
     * @param name group-name
     */
    public void setName(final String name) {
        this.name = name;
    }

}
