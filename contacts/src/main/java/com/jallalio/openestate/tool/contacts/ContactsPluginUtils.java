/*
 * Gives static access to the contacts extensions registered with the environment, either filtered
 * by the current application project or unfiltered, and casts each to its concrete type. It also
 * opens XML:DB collections under the addon's fixed path and provides a list renderer for address
 * groups.
 */
package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDb;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.contacts.extensions.BulkLetterExtension;
import com.jallalio.openestate.tool.contacts.extensions.DbContactsExtension;
import com.jallalio.openestate.tool.contacts.extensions.EntryTableExtension;
import com.jallalio.openestate.tool.contacts.extensions.EntryViewExtension;
import com.jallalio.openestate.tool.contacts.extensions.GroupViewExtension;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.utils.AbstractRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class ContactsPluginUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(ContactsPluginUtils.class);

    private static final I18n I18N = I18nFactory.getI18n(ContactsPluginUtils.class);

    private ContactsPluginUtils() {
    }

    public static Collection<BulkLetterExtension> getBulkLetterExtensions() {
        // Filters by the application-wide project instance, which may differ from a project a
        // caller is working with; each call returns a new list.
        ImmoToolProject project = ImmoToolProject.getAppInstance();
        List<BulkLetterExtension> ret = new ArrayList<BulkLetterExtension>();
        for (Object ext : getExtensionHandlers(
                "BulkLetterExtension", BulkLetterExtension.class, project, null)) {
            ret.add((BulkLetterExtension) ext);
        }
        return ret;
    }

    public static DbContactsExtension getDbContactsExtension(ImmoToolProject project) {
        // Resolution goes from project to driver to driver name, and a null at any step gives null
        // instead of a lookup.
        return (project != null ? getDbContactsExtension(project.getDbDriver()) : null);
    }

    public static DbContactsExtension getDbContactsExtension(AbstractDbDriver driver) {
        return (driver != null ? getDbContactsExtension(driver.getName()) : null);
    }

    public static DbContactsExtension getDbContactsExtension(String driverName) {
        // Returns the first extension that supports the driver name, in the order the environment
        // lists them, or null if none does.
        for (Object obj : getExtensionHandlers(
                "DbContactsExtension", DbContactsExtension.class, null, null)) {
            DbContactsExtension ext = (DbContactsExtension) obj;
            if (ext.isSupportedDriver(driverName)) {
                return ext;
            }
        }
        return null;
    }

    public static Collection<DbContactsExtension> getDbContactsExtensions() {
        List<DbContactsExtension> ret = new ArrayList<DbContactsExtension>();
        // Passes no project, so the extensions are not filtered by project.
        for (Object ext : getExtensionHandlers(
                "DbContactsExtension", DbContactsExtension.class, null, null)) {
            ret.add((DbContactsExtension) ext);
        }
        return ret;
    }

    public static Collection<EntryTableExtension> getEntryTableExtensions() {
        ImmoToolProject project = ImmoToolProject.getAppInstance();
        List<EntryTableExtension> ret = new ArrayList<EntryTableExtension>();
        for (Object ext : getExtensionHandlers(
                "EntryTableExtension", EntryTableExtension.class, project, null)) {
            ret.add((EntryTableExtension) ext);
        }
        return ret;
    }

    public static Collection<EntryViewExtension> getEntryViewExtensions() {
        ImmoToolProject project = ImmoToolProject.getAppInstance();
        List<EntryViewExtension> ret = new ArrayList<EntryViewExtension>();
        for (Object ext : getExtensionHandlers(
                "EntryViewExtension", EntryViewExtension.class, project, null)) {
            ret.add((EntryViewExtension) ext);
        }
        return ret;
    }

    /**
     * Every lookup here is by extension type and passes no capabilities.
     * extensionType and realType must name the same extension type, because callers cast each
     * result to it.
     */
    private static Collection<Object> getExtensionHandlers(
            String extensionType, Class realType, ImmoToolProject project, String[] capabilities) {
        // Copying into a new list gives each caller its own collection to iterate and cast.
        return new ArrayList<Object>(ImmoToolEnvironment.getExtensions(realType, project, capabilities));
    }

    public static org.xmldb.api.base.Collection openPluginCollection(final String path) throws ImmoToolDbException {
        // Uses the application's database; the other overload accepts any database.
        return openPluginCollection(ImmoToolApp.getApplication().getDatabase(), path);
    }

    public static org.xmldb.api.base.Collection openPluginCollection(
            final ImmoToolDb database, final String path) throws ImmoToolDbException {
        // The path is appended without a separator, so it must start with one: for example,
        // "/groups" opens "ImmoTool/OpenEstate-Contacts/groups".
        return database.openCollection("ImmoTool/OpenEstate-Contacts" + path);
    }

    public static Collection<GroupViewExtension> getGroupViewExtensions() {
        // Like the other getters, this filters by the application-wide project and returns a fresh
        // list.
        ImmoToolProject project = ImmoToolProject.getAppInstance();
        List<GroupViewExtension> ret = new ArrayList<GroupViewExtension>();
        for (Object ext : getExtensionHandlers(
                "GroupViewExtension", GroupViewExtension.class, project, null)) {
            ret.add((GroupViewExtension) ext);
        }
        return ret;
    }

    /**
     * Renders a group of the address book by its name.
     */
    public static class GroupRenderer extends AbstractRenderer {

        public GroupRenderer() {
        }

        @Override
        protected void initValue(Object value) {
            // Any value that is not a group, including null, is shown as the inherited emptyValue.
            setText((value instanceof DbContactsGroup) ? ((DbContactsGroup) value).name : emptyValue);
        }
    }
}
