/*
 * Asks the user to pick one address group in a modal dialog. The groups come from the project
 * database through the contacts handler of the current database extension. Try-with-resources
 * closes that connection before the dialog opens. A load failure or an empty group list shows an
 * error message and returns null, the same value a cancel gives, and the bulk letter action stops
 * on null.
 */
package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;

import java.awt.Frame;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Dialog, that lets the user choose a group of the address book.
 */
public final class ContactsGroupChooser {

    private static final Logger LOGGER = LoggerFactory.getLogger(ContactsGroupChooser.class);
    private static final I18n I18N = I18nFactory.getI18n(ContactsGroupChooser.class);

    /**
     * The class only holds the static dialog method, so it has no instances.
     */
    private ContactsGroupChooser() {
    }

    /**
     * Show the dialog.
     *
     * @param project current project
     * @param parent  parent window
     * @return the chosen group, or <code>null</code> if the dialog was cancelled
     */
    public static DbContactsGroup showDialog(ImmoToolProject project, Frame parent) {
        final DbContactsGroup[] groups;
        try (Connection c = project.getDbConnection()) {
            groups = ContactsPlugin.getDbContactsExtension().getContactsHandler().getGroups(c);
        } catch (SQLException ex) {
            LOGGER.error("Can't load address groups!", ex);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't load address groups!"), ex, parent);
            return null;
        }
        // isEmpty covers both a null array and one of length zero, so the combo box below gets at
        // least one group.
        if (ArrayUtils.isEmpty(groups)) {
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("An address group must be selected!"), null, parent);
            return null;
        }
        final JComboBox<DbContactsGroup> field = new JComboBox<>(groups);
        // The message array puts the prompt above the combo box; showConfirmDialog blocks until
        // OK, Cancel or the window is closed.
        final int answer = JOptionPane.showConfirmDialog(parent,
                new Object[]{I18N.tr("Select an address group."), field},
                StringUtils.capitalize(I18N.tr("select address group")), JOptionPane.OK_CANCEL_OPTION);
        // Closing the window returns CLOSED_OPTION, which is not OK_OPTION and so also yields
        // null; the combo box starts with the first group selected.
        return (answer == JOptionPane.OK_OPTION) ? (DbContactsGroup) field.getSelectedItem() : null;
    }
}
