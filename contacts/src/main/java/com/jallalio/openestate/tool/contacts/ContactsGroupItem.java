package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;

import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComboBox;

import org.xmldb.api.base.Collection;

/**
 * Item for contacts-group list.
 */
public class ContactsGroupItem {

    /**
     * Group-ID.
     */
    private final long groupId;

    /**
     * Group-name.
     */
    private final String groupName;

    /**
     * Creates new list item for specified group.
     * @param group group
     */
    public ContactsGroupItem(final ContactsGroup group) {
        this.groupId = group.getId();
        this.groupName = group.getName();
    }

    /**
     * Get group-ID.
     * @return group-ID
     */
    public long getGroupId() {
        return this.groupId;
    }

    /**
     * Get group-name.
     * @return group-name
     */
    public String getGroupName() {
        return this.groupName;
    }

    /**
     * Load contact-groups and display them in combo-box.
     * @param comboBox combo-box
     */
    public static void load(final JComboBox comboBox) throws ImmoToolDbException {
        Collection eGroupCollection = null;
        try {
            eGroupCollection = ContactsPluginUtils.openPluginCollection("");
            // The TreeMap is keyed by the display text, so the box is sorted by name. The "(#id)"
            // suffix keeps groups that share a name apart.
            final Map<String, ContactsGroupItem> eGroups = new TreeMap<String, ContactsGroupItem>();

            // list group resources in plugin collection
            final String eResources[] = eGroupCollection.listResources();
            for (final String eResource : eResources) {
                final String eResourceFragments[] = eResource.split("\\.");
                if ((eResourceFragments.length == 3) && (eResourceFragments[0].equals("group")) && (eResourceFragments[2].equals("xml"))) {
                    // Each group opens its own plugin collection through ContactsGroup.load(long).
                    // A resource that is gone by then gives null and aborts the whole load.
                    final ContactsGroupItem eItem = new ContactsGroupItem(ContactsGroup.load(Long.valueOf(eResourceFragments[1])));
                    eGroups.put(eItem.toString(), eItem);
                }
            }

            // add groups to combo-box
            for (final ContactsGroupItem eGroupItem : eGroups.values()) {
                comboBox.addItem(eGroupItem);
            }

        } catch (Exception ex) {
            throw new ImmoToolDbException("could not load groups: " + ex.getLocalizedMessage(), ex);
        } finally {
            ImmoToolDbUtils.close(eGroupCollection);
        }
    }

    /**
     * Get group formatted as string.
     * @return group
     */
    @Override
    public String toString() {
        // Example: name "Sales", id 3 gives " Sales (#3)". This text is also the sort key in load.
        return " " + this.groupName + " (#" + this.groupId + ")";
    }

}
