/*
 * Lets the user pick the agency contact person of an estate from a combo box and create new
 * contact persons in place. load only remembers the estate's contact id. doLoadInBackground later
 * fills the box with an empty first entry plus the contacts and selects the remembered one. save
 * writes the selection back, or the remembered id while the box is still empty. A new contact is
 * entered in an address form, validated, saved in a background task, then added to the box and
 * selected.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.db.DbContact;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyContact;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.gui.DefaultAddressPanel;

import com.jgoodies.forms.factories.Paddings;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Tab of the estate view, that names the agency's contact person of an estate. A new contact person
 * can be made here.
 */
public class AgencyEstateViewContactPanel extends AgencyEstateViewPanel.AbstractTab {

    private static final long serialVersionUID = 1L;
    private static final I18n I18N = I18nFactory.getI18n(AgencyEstateViewContactPanel.class);

    private final JComboBox<Object> contactField = new JComboBox<>();
    /**
     * Contact id of the loaded estate. It keeps a disabled contact in the list, and it stands in
     * for the selection while the box is still empty.
     */
    private long contactId = 0;

    public AgencyEstateViewContactPanel() {
        super();
        build();
    }

    private void build() {
        contactField.setRenderer(new javax.swing.DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public java.awt.Component getListCellRendererComponent(JList<?> list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                // Every entry that is not a DbAgencyContact, such as the empty String at index 0,
                // is shown as "no contact person".
                return super.getListCellRendererComponent(list, (value instanceof DbAgencyContact)
                        ? writeName((DbAgencyContact) value) : I18N.tr("no contact person"), index, isSelected,
                        cellHasFocus);
            }
        });
        final JButton newButton = new JButton(StringUtils.capitalize(I18N.tr("new contact person")));
        newButton.addActionListener(e -> doNewContact());
        final JPanel form = new JPanel(new FlowLayout(FlowLayout.LEFT));
        form.add(new JLabel(StringUtils.capitalize(I18N.tr("contact person")) + ":"));
        form.add(contactField);
        form.add(newButton);
        setLayout(new BorderLayout(5, 5));
        setBorder(Paddings.DIALOG);
        add(form, BorderLayout.NORTH);
    }

    private static String writeName(DbAgencyContact contact) {
        final AgentContactImpl c = contact.item;
        // First and last name are joined with a space and trimmed, so a missing part leaves no
        // stray space. A contact whose names are both blank is shown as "#" plus its id, e.g.
        // "#42".
        final String name = StringUtils.trimToEmpty(StringUtils.trimToEmpty(c.getPersonFirstName()) + " "
                + StringUtils.trimToEmpty(c.getPersonLastName()));
        return (!name.isEmpty()) ? name : "#" + contact.id;
    }

    private void doNewContact() {
        final DefaultAddressPanel form = new DefaultAddressPanel(new AgentContactImpl()) {
            private static final long serialVersionUID = 1L;

            @Override
            protected void init() {
                // Only the last name and mail fields are registered for validation, so these two
                // decide isValidInput below.
                registerValidation(personLastNameField);
                registerValidation(personMailField);
            }
        };
        form.loadAddress(new AgentContactImpl());
        if (JOptionPane.showConfirmDialog(this, form, StringUtils.capitalize(I18N.tr("new contact person")),
                JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
            return;
        }
        // Validation runs only after the dialog closed with OK. If the marked fields fail, a
        // warning is shown and nothing is saved.
        form.validateInputs();
        if (!form.isValidInput()) {
            ImmoToolUtils.showMessageWarningDialog(I18N.tr("Please fill in the marked fields!"), this);
            return;
        }
        final DbAgencyContact contact = new DbAgencyContact();
        // The form's values are copied into a fresh AgentContactImpl rather than the one the form
        // was built with.
        contact.item = new AgentContactImpl();
        form.saveAddress(contact.item);
        saveContact(contact);
    }

    /**
     * Save a new contact person and select it for the estate.
     *
     * @param contact the contact person
     */
    public void saveContact(final DbAgencyContact contact) {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        ImmoToolEnvironment.executeTask(new ImmoToolTask<DbAgencyContact, Void>() {
            @Override
            protected DbAgencyContact doInBackground() throws Exception {
                try (Connection connection = project.getDbConnection()) {
                    // The contact is saved over its own connection, which try-with-resources
                    // closes. The same object is returned so succeeded can add it to the box.
                    AgencyPlugin.getDbAgencyExtension().getContactsHandler().saveContact(connection, contact);
                }
                return contact;
            }

            @Override
            protected void failed(Throwable t) {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog("Can't save contact person!", t, ImmoToolEnvironment.getFrame());
            }

            @Override
            protected void succeeded(DbAgencyContact result) {
                super.succeeded(result);
                // The new contact is appended and selected, so a following save of the estate
                // links it.
                contactField.addItem(result);
                contactField.setSelectedItem(result);
            }
        });
    }

    /**
     * Get the selected contact person.
     *
     * @return contact person, or <code>null</code>
     */
    public DbAgencyContact getSelectedContact() {
        final Object selected = contactField.getSelectedItem();
        return (selected instanceof DbAgencyContact) ? (DbAgencyContact) selected : null;
    }

    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("contact person"));
    }

    @Override
    public boolean isLoadedInBackground() {
        return true;
    }

    @Override
    public void doLoadInBackground(Connection connection) throws Exception {
        final DbContact[] contacts = AgencyPlugin.getDbAgencyExtension().getContactsHandler()
                .getContacts(connection, (Boolean) null);
        SwingUtilities.invokeLater(() -> {
            contactField.removeAllItems();
            // An empty String goes first and is selected by default. It renders as "no contact
            // person" and makes getSelectedContact return null.
            contactField.addItem("");
            contactField.setSelectedIndex(0);
            for (DbContact contact : contacts) {
                // Disabled agency contacts are left out unless they are the estate's current
                // contact, so an existing link to a disabled contact stays visible and selected.
                if (contact.id != contactId && contact instanceof DbAgencyContact
                        && !((DbAgencyContact) contact).enabled) {
                    continue;
                }
                contactField.addItem(contact);
                if (contact.id == contactId) {
                    contactField.setSelectedItem(contact);
                }
            }
        });
    }

    @Override
    public void load(DbAgencyObject obj) {
        contactId = obj.contactId;
    }

    @Override
    public void save(DbAgencyObject obj) {
        // The box stays empty until doLoadInBackground has filled it. Saving before that keeps the
        // id from load instead of writing 0.
        if (contactField.getItemCount() < 1) {
            // the contact persons are not loaded yet
            obj.contactId = contactId;
            return;
        }
        final DbAgencyContact contact = getSelectedContact();
        // With the empty entry selected, the estate's contact id becomes 0.
        obj.contactId = (contact != null) ? contact.id : 0;
    }
}
