/*
 * Writes a bulk letter as plain text. The wizard's tab collects one letter body. submit asks for a
 * target file and passes the recipients and that text to write, which builds the letters in memory
 * and stores them in one UTF-8 file. A letter holds the non-blank lines of the recipient's postal
 * address, a salutation chosen from the address gender, and the shared body. Letters after the
 * first are preceded by a form feed. submit reads the tab that getTabs creates lazily, so getTabs
 * must run before submit.
 */
package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.extensions.BulkLetterExtension;
import com.jallalio.openestate.tool.gui.DefaultTextArea;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JLabel;

import org.apache.commons.lang3.StringUtils;
import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A bulk letter on paper: the text is written once for every recipient, each letter with the recipient's postal
 * address and letter address, into one text file (letters separated by a page break).
 */
@Extension(points = BulkLetterExtension.class)
public class ContactsLetterExtension implements BulkLetterExtension {

    private static final Logger LOGGER = LoggerFactory.getLogger(ContactsLetterExtension.class);
    private static final I18n I18N = I18nFactory.getI18n(ContactsLetterExtension.class);

    /**
     * Set through setParentDialog; used as the owner of the file chooser and the error dialog.
     */
    private ContactsBulkLetterDialog parentDialog;
    /**
     * Created on the first getTabs call and reused afterwards, so the text typed into it is what
     * submit writes.
     */
    private LetterTab tab;

    @Override
    public ContactsBulkLetterDialog getParentDialog() {
        return parentDialog;
    }

    @Override
    public String[] getRequiredPluginIds() {
        // This letter type needs no other plugin.
        return new String[0];
    }

    @Override
    public ContactsBulkLetterTab[] getTabs() {
        if (tab == null) tab = new LetterTab();
        return new ContactsBulkLetterTab[]{tab};
    }

    @Override
    public String getTitle() {
        return StringUtils.capitalize(I18N.tr("letter"));
    }

    @Override
    public void setParentDialog(ContactsBulkLetterDialog dialog) {
        parentDialog = dialog;
    }

    /**
     * Recipients are taken only from the array passed to submit, so nothing is stored here.
     */
    @Override
    public void setRecipients(DbContactsEntry[] entries) {
    }

    @Override
    public boolean submit(DbContactsEntry[] contactEntries) {
        final JFileChooser chooser = new JFileChooser();
        // Proposes letters.txt in the chooser's starting directory; the user can rename it before
        // saving.
        chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), "letters.txt"));
        // Cancelling returns false without writing anything.
        if (chooser.showSaveDialog(parentDialog) != JFileChooser.APPROVE_OPTION) return false;
        try {
            write(contactEntries, tab.textField.getText(), chooser.getSelectedFile());
            ImmoToolEnvironment.showStatusNotification(I18N.tr("into file: {0}", chooser.getSelectedFile()));
            return true;
        } catch (IOException ex) {
            LOGGER.error("Can't write bulk letter!", ex);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't write bulk letter!"), ex, parentDialog);
            return false;
        }
    }

    /**
     * Write the letters into a file.
     *
     * @param entries recipients
     * @param text    text of the letter
     * @param file    the file
     * @throws IOException if the file can't be written
     */
    static void write(DbContactsEntry[] entries, String text, File file) throws IOException {
        final StringBuilder letters = new StringBuilder();
        for (DbContactsEntry entry : entries) {
            // An entry without an address still gets a letter, built from an empty address, so
            // only the salutation and body may remain.
            final CompanyAddressImpl a = (entry.address != null) ? entry.address : new CompanyAddressImpl();
            // The form feed goes between letters, not before the first; for example, three
            // recipients give two '\f' characters.
            if (letters.length() > 0) letters.append('\f');
            for (String line : new String[]{a.getCompanyName(), a.writePersonFullName(),
                    StringUtils.trimToEmpty(a.getStreet()) + " " + StringUtils.trimToEmpty(a.getStreetNr()),
                    StringUtils.trimToEmpty(a.getPostalCode()) + " " + StringUtils.trimToEmpty(a.getCity()),
                    a.getCountry()}) {
                // Blank lines are dropped. A person without a company therefore starts with the
                // name line. For an empty street and number, "" + " " + "" is blank and is skipped
                // too.
                if (StringUtils.isNotBlank(line)) letters.append(line.trim()).append('\n');
            }
            // After the address come an empty line, the salutation with a comma, another empty
            // line, the body and a newline, e.g. "Dear Mr Smith,\n\nText\n".
            letters.append('\n').append(writeLetterAddress(a)).append(",\n\n").append(text).append('\n');
        }
        // Files.write creates the file or truncates an existing one, so earlier content is
        // replaced.
        Files.write(file.toPath(), letters.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Male is checked before female, and an address that is neither gets the family form; the
     * trimmed last name may be empty.
     */
    private static String writeLetterAddress(CompanyAddressImpl address) {
        final String name = StringUtils.trimToEmpty(address.getPersonLastName());
        if (address.isMale()) return I18N.tr("Dear Mr {0}", name);
        if (address.isFemale()) return I18N.tr("Dear Ms {0}", name);
        return I18N.tr("Dear Family {0}", name);
    }

    private static final class LetterTab extends ContactsBulkLetterTab {

        private final DefaultTextArea textField = new DefaultTextArea();

        private LetterTab() {
            setLayout(new BorderLayout(5, 5));
            add(new JLabel(StringUtils.capitalize(I18N.tr("letter")) + ":"), BorderLayout.NORTH);
            add(textField.createScrollPane(), BorderLayout.CENTER);
        }

        @Override
        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("letter"));
        }

        @Override
        public boolean hasValidInput() {
            // The wizard can only accept a body that is not blank.
            return StringUtils.isNotBlank(textField.getText());
        }
    }
}
