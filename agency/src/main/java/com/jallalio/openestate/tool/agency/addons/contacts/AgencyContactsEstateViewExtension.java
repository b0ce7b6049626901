/*
 * Adds a tab to the contact area of the estate view that lists the address book entries whose
 * search mandates offer the shown estate, each with the status of that offer. The tab is created
 * only when a project is open, the interests handler and the contacts database extension exist,
 * and the user holds both needed permissions. load(obj) stores the estate id and clears the list.
 * doLoadInBackground then walks all interests off the event thread and fills the list on it. A
 * double click on a row opens that contact's form.
 */
package com.jallalio.openestate.tool.agency.addons.contacts;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.agency.AgencyEstateViewPanel;
import com.jallalio.openestate.tool.agency.AgencyPermission;
import com.jallalio.openestate.tool.agency.AgencyPlugin;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterest;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterestOffer;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterestsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.extensions.EstateViewExtension;
import com.jallalio.openestate.tool.contacts.ContactsPermission;
import com.jallalio.openestate.tool.contacts.ContactsPlugin;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;

import com.jgoodies.forms.factories.Paddings;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.pf4j.Extension;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The addresses of an estate in the estate view: the persons of the address book, whose search
 * mandates offer the estate.
 */
@Extension(plugins = {"OpenEstate-Tool-Agency", "OpenEstate-Tool-Contacts"})
public class AgencyContactsEstateViewExtension implements EstateViewExtension {

    private static final I18n I18N = I18nFactory.getI18n(AgencyContactsEstateViewExtension.class);

    @Override
    public String[] getRequiredPluginIds() {
        return new String[]{AgencyPlugin.ID, ContactsPlugin.ID};
    }

    @Override
    public JMenuItem[] createActionMenuItems(DbAgencyObject obj) {
        return new JMenuItem[0];
    }

    @Override
    public AgencyEstateViewPanel.AbstractTab[] createActionTabs() {
        return new AgencyEstateViewPanel.AbstractTab[0];
    }

    @Override
    public AgencyEstateViewPanel.AbstractTab[] createContactTabs() {
        if (ImmoToolProject.getAppInstance() == null || AgencyContactsUtils.getInterestsHandler() == null
                || ContactsPlugin.getDbContactsExtension() == null
                || !AgencyPlugin.isUserAllowedTo(AgencyPermission.INTERESTS)
                || !ContactsPlugin.isUserAllowedTo(ContactsPermission.USE_PLUGIN)) {
            return new AgencyEstateViewPanel.AbstractTab[0];
        }
        return new AgencyEstateViewPanel.AbstractTab[]{new InterestedTab()};
    }

    @Override
    public AgencyEstateViewPanel.AbstractTab[] createTabs() {
        return new AgencyEstateViewPanel.AbstractTab[0];
    }

    /**
     * Tab with the addresses, whose search mandates offer the estate; a double click opens the address.
     */
    public static class InterestedTab extends AgencyEstateViewPanel.AbstractTab {

        private static final long serialVersionUID = 1L;
        /**
         * Each row is a two-element array with the contact entry at index 0 and the offer at index
         * 1; both the renderer and the mouse listener read it by these positions.
         */
        private final DefaultListModel<Object[]> entriesModel = new DefaultListModel<>();
        private final JList<Object[]> entriesList = new JList<>(entriesModel);
        private long estateId = 0;

        public InterestedTab() {
            super();
            entriesList.setCellRenderer(new javax.swing.DefaultListCellRenderer() {
                private static final long serialVersionUID = 1L;

                @Override
                public java.awt.Component getListCellRendererComponent(JList<?> list, Object value, int index,
                        boolean isSelected, boolean cellHasFocus) {
                    final Object[] row = (Object[]) value;
                    final DbContactsEntry entry = (DbContactsEntry) row[0];
                    final DbAgencyInterestOffer offer = (DbAgencyInterestOffer) row[1];
                    // Shows the contact's name, or "#id" when it is blank, followed by the
                    // translated offer status in parentheses when one is set; e.g. a nameless
                    // entry 12 without status shows "#12".
                    return super.getListCellRendererComponent(list,
                            StringUtils.defaultIfBlank(entry.writeName(), "#" + entry.id)
                                    + ((offer.status != null) ? " (" + offer.status.getTranslation() + ")" : ""),
                            index, isSelected, cellHasFocus);
                }
            });
            entriesList.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // Reacts only to a double click while a row is selected, and runs the
                    // contact's form action directly with a null event.
                    if (e.getClickCount() == 2 && entriesList.getSelectedValue() != null) {
                        new ContactsPlugin.EntryFormAction(((DbContactsEntry) entriesList.getSelectedValue()[0]).id)
                                .actionPerformed(null);
                    }
                }
            });
            setLayout(new BorderLayout(5, 5));
            setBorder(Paddings.DIALOG);
            add(new JScrollPane(entriesList), BorderLayout.CENTER);
        }

        @Override
        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("assigned search mandates"));
        }

        @Override
        public boolean isLoadedInBackground() {
            return true;
        }

        @Override
        public void doLoadInBackground(Connection connection) throws Exception {
            final List<Object[]> rows = new ArrayList<>();
            // With an estate id of 0 or below no interests are read, and the list below ends up
            // empty.
            if (estateId > 0) {
                final DbAgencyInterestsHandler interests = AgencyContactsUtils.getInterestsHandler();
                for (DbAgencyInterest interest : interests.getInterests(connection)) {
                    // Offers are loaded into each interest before they are looked up by the estate
                    // id; an interest without offers, or without an offer for this estate, adds no
                    // row.
                    interests.loadInterestOffers(connection, interest);
                    final DbAgencyInterestOffer offer = (interest.offers != null) ? interest.offers.get(estateId) : null;
                    // The contact is read only for a matching offer with a contact id above 0, and
                    // a null entry from the handler also drops the row.
                    final DbContactsEntry entry = (offer != null && interest.contactsEntryId > 0)
                            ? ContactsPlugin.getDbContactsExtension().getContactsHandler()
                            .getEntry(connection, interest.contactsEntryId)
                            : null;
                    if (entry != null) {
                        rows.add(new Object[]{entry, offer});
                    }
                }
            }
            // The model is replaced as a whole on the event thread.
            SwingUtilities.invokeLater(() -> {
                entriesModel.clear();
                for (Object[] row : rows) {
                    entriesModel.addElement(row);
                }
            });
        }

        @Override
        public void load(DbAgencyObject obj) {
            estateId = obj.id;
            // Removes the rows of an earlier estate so they do not show until the background load
            // refills the list.
            entriesModel.clear();
        }

        @Override
        public void save(DbAgencyObject obj) {
        }
    }
}
