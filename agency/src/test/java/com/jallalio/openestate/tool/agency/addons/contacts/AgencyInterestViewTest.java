/*
 * Drives the search-mandate screens of the agency's contacts add-on against one HSQL project,
 * created once for the class with the application started. Each test saves its own address groups,
 * addresses, estates, searches or mandates, builds a panel on the event thread, starts
 * loadInBackground, and polls with waitFor until loading ends or a submitted mandate has an id.
 * Results are then checked through the interests, contacts and agency handlers. The last test
 * switches the program's language and checks translated titles of the add-on's table, menu item
 * and form.
 */
package com.jallalio.openestate.tool.agency.addons.contacts;

import static com.jallalio.openestate.tool.agency.AgencyTestGui.findAll;
import static com.jallalio.openestate.tool.agency.AgencyTestGui.draft;
import static com.jallalio.openestate.tool.agency.AgencyTestGui.find;
import static com.jallalio.openestate.tool.agency.AgencyTestGui.onEdt;
import static com.jallalio.openestate.tool.agency.AgencyTestGui.waitFor;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.agency.AgencyEstateTable;
import com.jallalio.openestate.tool.agency.AgencyFrameSidebarExtension;
import com.jallalio.openestate.tool.agency.AgencyPlugin;
import com.jallalio.openestate.tool.agency.AgencySearchCriteriaPanel;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterest;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.db.DbAgencySearch;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.contacts.ContactsEntryField;
import com.jallalio.openestate.tool.contacts.ContactsPlugin;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.contacts.db.DbContactsHandler;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;
import com.jallalio.openestate.tool.gui.AbstractMainViewTab;
import com.jallalio.openestate.tool.i18n.DE;
import com.jallalio.openestate.tool.i18n.EN;

import java.awt.Component;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A search mandate is recorded in its form (AgencyInterestViewPanel) and matched with the estates.
 */
class AgencyInterestViewTest {

    /**
     * Static, so the project outlives the single tests; data saved by one test stays visible to
     * the others.
     */
    @TempDir
    static Path home;
    static ImmoToolProject project;

    @BeforeAll
    static void project() throws Exception {
        ImmoToolTestPlugins.startWithApplication(home);
        project = ImmoToolProject.create(new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"),
                "Agentur");
    }

    @AfterAll
    static void close() throws Exception {
        project.close();
    }

    /**
     * Tabs are matched by simple class name; an unknown name ends the test with an
     * IllegalStateException carrying that name.
     */
    private static Component tab(AgencyInterestViewPanel panel, String name) {
        for (AbstractMainViewTab tab : panel.getTabs()) {
            if (tab.getClass().getSimpleName().equals(name)) {
                return tab;
            }
        }
        throw new IllegalStateException(name);
    }

    @Test
    void interestIsRecordedAndMatched() throws Exception {
        final DbAgencyExtension ext = AgencyPlugin.getDbAgencyExtension();
        final DbContactsHandler contacts = ContactsPlugin.getDbContactsExtension().getContactsHandler();
        final DbContactsGroup group = new DbContactsGroup();
        group.name = "Kunden";
        final DbContactsEntry buyer = new DbContactsEntry();
        buyer.address = new CompanyAddressImpl();
        buyer.address.setPersonLastName("Käufer");
        final DbAgencyObject leipzig = draft("Leipzig");
        // Both estates are published, so only the city criterion set later can tell them apart.
        leipzig.status = DbAgencyObject.Status.PUBLISHED;
        final DbAgencyObject halle = draft("Halle");
        halle.status = DbAgencyObject.Status.PUBLISHED;
        try (Connection c = project.getDbConnection()) {
            contacts.saveGroup(c, group);
            // The group has an id only after saveGroup, so the entry is linked to it afterwards
            // and then saved.
            buyer.groupId = group.id;
            contacts.saveEntry(c, buyer);
            for (DbAgencyObject o : new DbAgencyObject[]{leipzig, halle}) {
                ext.getObjectsHandler().saveObject(c, o, ext.getLanguagesHandler().getLanguageMap(c), true, true);
            }
        }

        // a new mandate of a known address, searching published estates in Leipzig
        final AgencyInterestViewPanel panel = onEdt(AgencyInterestViewPanel::createTab);
        // Loading runs in the background; the test waits until isLoading is false before touching
        // the form.
        panel.loadInBackground(project.getDbDriver());
        waitFor(() -> !panel.isLoading());
        onEdt(() -> {
            final Component interestTab = tab(panel, "InterestTab");
            // Clicks the interest tab's first check box, then puts the buyer saved above into its
            // ContactsEntryField.
            find((java.awt.Container) interestTab, JCheckBox.class).doClick();
            find((java.awt.Container) interestTab, ContactsEntryField.class).setContactsEntry(buyer);
            for (JComboBox box : findAll((java.awt.Container) interestTab, JComboBox.class, new ArrayList<>())) {
                for (int i = 0; i < box.getItemCount(); i++) {
                    // Groups are compared by id, so the match does not depend on the box holding
                    // the very object saved above; every combo box that lists the group gets it
                    // selected.
                    if (box.getItemAt(i) instanceof DbContactsGroup && ((DbContactsGroup) box.getItemAt(i)).id == group.id) {
                        box.setSelectedIndex(i);
                    }
                }
            }
            final AgencySearchCriteriaPanel criteria = find(panel, AgencySearchCriteriaPanel.class);
            final List<JComboBox> boxes = findAll(criteria, JComboBox.class, new ArrayList<>());
            // The third combo box of the criteria panel receives the city; that index follows the
            // order in which findAll walks the panel.
            boxes.get(2).setSelectedItem("Leipzig");
            for (JCheckBox box : findAll(criteria, JCheckBox.class, new ArrayList<>())) {
                // Only the box labelled with PUBLISHED's translation stays selected; every other
                // status box is cleared.
                box.setSelected(box.getText().equals(DbAgencyObject.Status.PUBLISHED.getTranslation()));
            }
            panel.doSubmit();
            return null;
        });
        // The current mandate id is read on the event thread; a value above zero together with an
        // idle panel marks the submitted mandate as stored.
        waitFor(() -> onEdt(panel::getCurrentInterestId) > 0 && !panel.isLoading());

        // recorded with its address and search; the search finds the estate in Leipzig only
        try (Connection c = project.getDbConnection()) {
            final DbAgencyInterest interest = AgencyContactsUtils.getInterestsHandler()
                    .getInterest(c, panel.getCurrentInterestId());
            assertEquals(buyer.id, interest.contactsEntryId);
            // The search's value conditions are loaded before the search is used to select estate
            // ids.
            final DbAgencySearch search = (DbAgencySearch) ext.getSearchesHandler().getSearch(c, interest.agencySearchId);
            ext.getSearchesHandler().loadValueConditions(c, search);
            // Worked case: Leipzig and Halle are both published, but the city criterion is
            // Leipzig, so exactly one id comes back, that of the Leipzig estate.
            assertArrayEquals(new long[]{leipzig.id}, ext.getObjectsHandler().getObjectIds(c, search));
        }
        // the offers tab lists the matching estate
        final List<AgencyEstateTable> tables = onEdt(() -> findAll(
                (java.awt.Container) tab(panel, "OffersTab"), AgencyEstateTable.class, new ArrayList<>()));
        waitFor(() -> onEdt(() -> {
            for (AgencyEstateTable table : tables) {
                if (table.getRowCount() == 1 && table.getEstateIdAt(0) == leipzig.id) {
                    return true;
                }
            }
            return false;
        }));
    }

    @Test
    void addressOfferedAnEstateIsShownWithTheEstate() throws Exception {
        final DbAgencyExtension ext = AgencyPlugin.getDbAgencyExtension();
        final DbContactsHandler contacts = ContactsPlugin.getDbContactsExtension().getContactsHandler();
        final DbContactsGroup group = new DbContactsGroup();
        group.name = "Interessenten";
        final DbContactsEntry buyer = new DbContactsEntry();
        buyer.address = new CompanyAddressImpl();
        buyer.address.setPersonLastName("Mieter");
        final DbAgencyObject estate = draft("Jena");
        try (Connection c = project.getDbConnection()) {
            contacts.saveGroup(c, group);
            buyer.groupId = group.id;
            contacts.saveEntry(c, buyer);
            ext.getObjectsHandler().saveObject(c, estate, ext.getLanguagesHandler().getLanguageMap(c), true, true);
            final DbAgencySearch search = new DbAgencySearch();
            search.item = new com.jallalio.openestate.impl.SearchImpl();
            search.item.setName("Jena");
            ext.getSearchesHandler().saveSearch(c, search);
            final DbAgencyInterest interest = new DbAgencyInterest();
            interest.contactsEntryId = buyer.id;
            // The search is saved first so its id can link the mandate, and the mandate is saved
            // before the offer that refers to it by id.
            interest.agencySearchId = search.id;
            AgencyContactsUtils.getInterestsHandler().saveInterest(c, interest);
            final com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterestOffer offer =
                    new com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterestOffer();
            offer.interestId = interest.id;
            offer.agencyObjectId = estate.id;
            AgencyContactsUtils.getInterestsHandler().saveInterestOffer(c, offer);
        }

        // the addresses of the estate's form list the person, whose mandate offers the estate
        final com.jallalio.openestate.tool.agency.AgencyEstateViewPanel panel =
                onEdt(() -> com.jallalio.openestate.tool.agency.AgencyEstateViewPanel.createTab(estate));
        panel.loadInBackground(project.getDbDriver());
        // The list is looked up right after loading starts; only its content is waited for below.
        final javax.swing.JList<?> list = onEdt(() -> find(find(panel,
                AgencyContactsEstateViewExtension.InterestedTab.class), javax.swing.JList.class));
        // Each list element is an Object[] whose first entry is the DbContactsEntry; the wait ends
        // once the single element is the buyer saved above.
        waitFor(() -> onEdt(() -> list.getModel().getSize() == 1
                && ((DbContactsEntry) ((Object[]) list.getModel().getElementAt(0))[0]).id == buyer.id));
    }

    @Test
    void mandateOfANewAddressIsSavedInAGroupAFreshProjectOffers() throws Exception {
        // a new mandate with a new address: the project offers its address groups to choose from
        final AgencyInterestViewPanel panel = onEdt(AgencyInterestViewPanel::createTab);
        panel.loadInBackground(project.getDbDriver());
        waitFor(() -> !panel.isLoading());
        final Component interestTab = onEdt(() -> tab(panel, "InterestTab"));
        // The first combo box of the interest tab serves as the group choice. It is polled until
        // it is enabled and holds more than one item, because index 1 is selected next.
        final JComboBox<?> groups = onEdt(() -> find((java.awt.Container) interestTab, JComboBox.class));
        waitFor(() -> onEdt(() -> groups.isEnabled() && groups.getItemCount() > 1));
        final DbContactsGroup group = onEdt(() -> {
            groups.setSelectedIndex(1);
            // The third text field of the extended address panel takes the last name; the index
            // follows the panel's layout as findAll walks it.
            findAll(find(panel, com.jallalio.openestate.tool.contacts.ContactsEntryExtendedAddressPanel.class),
                    javax.swing.JTextField.class, new ArrayList<>()).get(2).setText("Neumann");
            panel.doSubmit();
            // The chosen group is returned from the event thread so that the saved entry's groupId
            // can be compared with it.
            return (DbContactsGroup) groups.getSelectedItem();
        });
        waitFor(() -> onEdt(panel::getCurrentInterestId) > 0 && !panel.isLoading());

        try (Connection c = project.getDbConnection()) {
            final DbAgencyInterest interest = AgencyContactsUtils.getInterestsHandler()
                    .getInterest(c, panel.getCurrentInterestId());
            final DbContactsEntry entry = ContactsPlugin.getDbContactsExtension().getContactsHandler()
                    .getEntry(c, interest.contactsEntryId);
            assertEquals("Neumann", entry.address.getPersonLastName());
            // The new address is created by the submit and must be placed in the group chosen in
            // the form.
            assertEquals(group.id, entry.groupId);
        }
    }

    @Test
    void textsComeOutInTheLanguageOfTheProgram() throws Exception {
        // the agency's add-ons to the other plugins translate from their own bundle: the table of the search mandates,
        // its item in the agency's menu and the form of a new one
        try {
            ImmoToolTestPlugins.switchLanguage(new DE());
            // Item 2 of the agency's menu is the search-mandate entry; the German text uses an
            // escaped umlaut.
            assertEquals("Suchauftr\u00e4ge", onEdt(() -> new AgencyFrameSidebarExtension().createMenu()).getItem(2).getText());
            assertEquals("Suchauftr\u00e4ge", onEdt(AgencyInterestTablePanel::createTab).getTabTitle());
            assertEquals("Neuer Suchauftrag", onEdt(AgencyInterestViewPanel::createTab).getTabTitle());
        } finally {
            // Switching back in finally keeps later tests on English texts even when an assertion
            // above fails.
            ImmoToolTestPlugins.switchLanguage(new EN());
        }
        // Checked after the switch back, so a form created now must show the English title again.
        assertEquals("New search mandate", onEdt(AgencyInterestViewPanel::createTab).getTabTitle());
    }
}
