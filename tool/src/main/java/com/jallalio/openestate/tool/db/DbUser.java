package com.jallalio.openestate.tool.db;

import com.jallalio.openestate.impl.PersonAddressImpl;
import com.jallalio.openestate.tool.utils.ProjectPermission;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Internal bean for OpenEstate-Tool related users.
 */
@SuppressFBWarnings(value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD",
        justification = "Public fields are kept for compatibility with the database model.")
public class DbUser implements Serializable {
    /**
     * Settings are keyed first by plugin and then by setting key. A null settings map means
     * nothing has been loaded, and the helpers below mostly leave it null; only putSetting with a
     * non-null value and savePerson create it.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DbUser.class);
    private static final I18n I18N = I18nFactory.getI18n(DbUser.class);
    private static final String PLUGIN_ENABLED = "plugin.enabled";
    private static final String PROFILE_PREFIX = "profile.";

    /**
     * Globally unique user ID (primary key)
     */
    public long id = 0L;

    /**
     * Unique login name
     */
    public String login = null;

    /**
     * Description
     */
    public String notes = null;

    /**
     * <code>true</code>, if this user is a server administrator, and has access to everything
     */
    public boolean isAdmin = false;

    /**
     * <code>true</code>, if this user is able to login into the tool
     */
    public boolean isEnabled = false;

    /**
     * Date of last tool login (or <code>null</code>)
     */
    public Date lastLoginAt = null;

    /**
     * Date of user creation (or <code>null</code>)
     */
    public Date createdAt = null;

    /**
     * Date of last user modification (or <code>null</code>)
     */
    public Date modifiedAt = null;

    /**
     * New user password (or <code>null</code>, if the original password has not changed)
     */
    public char[] newPassword = null;

    /**
     * IDs of all groups this user belongs to
     */
    public List<Long> groupIds = null;

    /**
     * Permissions that are directly associated with this user (the keys and values depend on the database model and the
     * plugin)
     */
    public Map<String, List<String>> permissions = null;

    /**
     * User settings (the keys and values depend on the database model and the plugin)
     */
    public Map<String, Map<String, String>> settings = null;

    /**
     * Permissions for this user (those associated with the user plus permissions granted by the user's group
     * membership, the keys and values depend on the database model and the plugin)
     */
    public Map<String, List<String>> effectivePermissions = null;

    /**
     * Two users that both have a positive id are equal exactly when the ids match, even if login
     * or settings differ. In every other case, equality falls back to Object identity. For
     * example, two instances with id 5 are equal, but two unsaved instances with id 0 are not.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DbUser) {
            final DbUser user = (DbUser) obj;
            // An id of 0 or below marks a user not yet stored, so such ids are never compared.
            if (user.id > 0L && this.id > 0L) {
                return user.id == this.id;
            }
        }
        return super.equals(obj);
    }

    /**
     * Reads all enabled plugins.
     *
     * @return a list of all enabled plugins
     */
    public List<String> getEnabledPlugins() {
        // A new list is built on each call. It is empty when settings is null, and its order
        // follows the settings map's iteration order.
        final List<String> enabledPlugins = new ArrayList<>();
        if (settings != null) {
            for (final Map.Entry<String, Map<String, String>> entry : settings.entrySet()) {
                final String pluginKey = entry.getKey();
                final Map<String, String> data = entry.getValue();
                final String enabled = (data.containsKey(PLUGIN_ENABLED) ? data.get(PLUGIN_ENABLED) : null);
                // The comparison ignores case, so "TRUE" or "True" also enable a plugin. A missing
                // value or any other text counts as disabled.
                if (Boolean.TRUE.toString().equalsIgnoreCase(enabled)) {
                    enabledPlugins.add(pluginKey);
                }
            }
        }
        return enabledPlugins;
    }

    /**
     * Reads a setting from the database model.
     *
     * @param plugin the plugin key that is associated with the setting
     * @param key    the setting key
     * @return the setting value (or <code>null</code>)
     */
    public String getSetting(String plugin, String key) {
        return getSetting(plugin, key, null);
    }

    /**
     * Reads a setting from the database model.
     *
     * @param plugin       the plugin key that is associated with the setting
     * @param key          the setting key
     * @param defaultValue default value, that will be returned if the setting is not present in the database
     * @return the setting value (or <code>defaultValue</code> if the setting has not been initialized yet)
     */
    public String getSetting(String plugin, String key, String defaultValue) {
        // Reading through getSettings adds an empty map for an unknown plugin, so even a read can
        // grow settings. A key that is present with a null value returns null, not defaultValue.
        Map<String, String> data = getSettings(plugin);
        return data != null && data.containsKey(key) ? data.get(key) : defaultValue;
    }

    /**
     * Get all settings that are associated with a plugin.
     *
     * @param plugin the plugin key
     * @return all settings that are associated with the plugin, or <code>null</code> if no settings are available
     */
    public synchronized Map<String, String> getSettings(String plugin) {
        // This returns null only while settings is unloaded. Otherwise the returned map is the
        // stored one, so callers that write into it change this user's settings directly.
        if (settings == null) {
            return null;
        }
        if (!settings.containsKey(plugin)) {
            settings.put(plugin, new HashMap<String, String>());
        }
        return settings.get(plugin);
    }

    @Override
    public int hashCode() {
        // A positive id alone gives the hash, matching equals. Otherwise the field hashes are
        // summed, and a null field adds nothing. lastLoginAt and effectivePermissions are not
        // included. Without a positive id, the result changes whenever settings or permissions
        // are modified.
        if (id > 0L) {
            return Long.valueOf(id).hashCode();
        }
        int result = 0;
        result += Long.valueOf(id).hashCode();
        result += Boolean.valueOf(isAdmin).hashCode();
        result += Boolean.valueOf(isEnabled).hashCode();
        if (login != null) {
            result += login.hashCode();
        }
        if (notes != null) {
            result += notes.hashCode();
        }
        if (createdAt != null) {
            result += createdAt.hashCode();
        }
        if (modifiedAt != null) {
            result += modifiedAt.hashCode();
        }
        if (newPassword != null) {
            result += Arrays.hashCode(newPassword);
        }
        if (groupIds != null) {
            result += groupIds.hashCode();
        }
        if (permissions != null) {
            result += permissions.hashCode();
        }
        if (settings != null) {
            result += settings.hashCode();
        }
        return result;
    }

    /**
     * Check, if this user is allowed to perform an action with an associated permission.
     *
     * @param plugin     the plugin key that is associated with the permission
     * @param permission the permission to check
     * @return <code>true</code>, if this user is allowed to perform an action that needs the provided permission
     */
    public boolean isAllowedTo(String plugin,
                               ProjectPermission permission) {
        // Admins pass every check, even with a null permission or before effectivePermissions is
        // filled. Non-admins get false until effective permissions are loaded.
        return isAdmin || (permission != null && effectivePermissions != null &&
                effectivePermissions.containsKey(plugin) &&
                effectivePermissions.get(plugin).contains(permission.getKey()));
    }

    /**
     * Check if a plugin is enabled for this user.
     *
     * @param plugin the plugin key
     * @return <code>true</code> if the plugin is enabled for this user
     */
    public boolean isPluginEnabled(String plugin) {
        // A missing setting reads as "false". If settings is loaded, an empty map for the plugin
        // is added as a side effect.
        final String value = getSetting(plugin, PLUGIN_ENABLED, Boolean.FALSE.toString());
        return Boolean.TRUE.toString().equalsIgnoreCase(value);
    }

    /**
     * Reads the user's profile data from his collected user settings.
     *
     * @return user's profile data
     */
    public PersonAddressImpl loadPerson() {
        final Map<String, String> data = getSettings("OpenEstate-Tool");
        final PersonAddressImpl person = new PersonAddressImpl();
        // Profile fields are stored under keys starting with "profile." inside this fixed plugin
        // key.
        person.readFromMap(data, PROFILE_PREFIX);
        return person;
    }

    /**
     * Assigns a setting to this user.
     *
     * @param plugin the plugin key that is associated with the setting
     * @param key    the setting key
     * @param value  the setting value (or <code>null</code>, if the setting should be removed)
     */
    public void putSetting(String plugin, String key, String value) {
        // A null value means removal. Removing from a missing settings map or a missing plugin map
        // is a no-op and creates nothing.
        if (settings == null && value == null) {
            return;
        }
        if (settings == null) {
            settings = new HashMap<>();
        }
        if (!settings.containsKey(plugin) && value == null) {
            return;
        }
        if (!settings.containsKey(plugin)) {
            settings.put(plugin, new HashMap<String, String>());
        }
        // A null value removes the key instead of storing it, so putSetting never stores null
        // values.
        if (value == null) {
            settings.get(plugin).remove(key);
        } else {
            settings.get(plugin).put(key, value);
        }
    }

    /**
     * Removes all user settings that are associated with the provided plugin.
     *
     * @param plugin   the plugin key
     * @param keyStart only settings where the key starts with the provided string are removed (or <code>null</code> if
     *                 all settings should be removed)
     */
    public void removeSettings(String plugin,
                               String keyStart) {
        Map<String, String> data = getSettings(plugin);
        if (data == null) {
            return;
        }
        // The keys are copied into an array first, so removing entries during the loop does not
        // disturb iteration. When keyStart is null, every key of the plugin is removed.
        for (String key : data.keySet().toArray(new String[0])) {
            if (keyStart == null || key.startsWith(keyStart)) {
                data.remove(key);
            }
        }
    }

    /**
     * Saves the user's profile data to his collected user settings.
     *
     * @param person user's profile data
     */
    public void savePerson(PersonAddressImpl person) {
        // Old profile keys are cleared first, so fields absent from the new person do not survive
        // from an earlier save. Like putSetting, an unloaded settings map is created.
        removeSettings("OpenEstate-Tool", PROFILE_PREFIX);
        if (this.settings == null) {
            this.settings = new HashMap<>();
        }
        final Map<String, String> data = getSettings("OpenEstate-Tool");
        person.serializeToMap(data, PROFILE_PREFIX);
    }

    /**
     * Sets the activation status of a plugin for this user. If the user was not assigned to the plugin yet, a new user
     * plugin association will be created.
     *
     * @param plugin  the plugin key
     * @param enabled if <code>true</code>, the plugin is enabled for this user
     */
    public void setPluginEnabled(String plugin, boolean enabled) {
        // Unlike putSetting, this does nothing while settings is unloaded. The flag is stored as
        // the text "true" or "false".
        if (settings == null) {
            return;
        }
        if (!settings.containsKey(plugin)) {
            settings.put(plugin, new HashMap<String, String>());
        }
        settings.get(plugin).put(PLUGIN_ENABLED, String.valueOf(enabled));
    }

    /**
     * Builds the user's display name.
     *
     * @return the display name
     */
    public String writeName() {
        // When settings is null, the profile is skipped. The result is "full name / login", or the
        // login alone when the full name is blank or missing.
        final PersonAddressImpl person = settings != null ? loadPerson() : null;
        String name = (person != null ? person.writePersonFullName() : "");
        name = (name != null ? name.trim() : "");
        if (name.length() > 0) {
            name = name + " / ";
        }
        name += login;
        name = name.trim();
        return name;
    }
}
