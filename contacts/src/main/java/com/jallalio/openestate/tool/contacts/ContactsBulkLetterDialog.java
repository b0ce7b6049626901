/*
 * Runs a modal-style wizard for one bulk letter. It fills a combo box with one entry per loaded
 * BulkLetterExtension and lists the recipients' names on a fixed first tab. Selecting a type swaps
 * in that extension's own tabs after the first one. Submitting checks every tab of the selected
 * type and hands the recipients to the extension. showDialog builds the dialog, shows it, reads
 * whether the extension accepted the letter, and disposes of the dialog in every case.
 */
package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.extensions.BulkLetterExtension;
import com.jallalio.openestate.tool.gui.AbstractDialog;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Wizard for a bulk letter: the user chooses the type of the bulk letter (one for each {@link BulkLetterExtension}),
 * checks the recipients and fills in the tabs of the chosen type.
 */
public final class ContactsBulkLetterDialog extends AbstractDialog {

    /**
     * Translations are looked up per class, so the tr keys here belong to this dialog's catalogue.
     */
    private static final I18n I18N = I18nFactory.getI18n(ContactsBulkLetterDialog.class);

    /**
     * Set only by showDialog before the dialog is shown; showType and doSubmit both pass this same
     * array to the selected extension.
     */
    private DbContactsEntry[] recipients;
    private JComboBox<BulkLetterExtension> typeField;
    private JList<String> recipientsField;
    /**
     * Index 0 is always the recipients tab; every tab after it belongs to the currently selected
     * extension.
     */
    private JTabbedPane tabs;
    /**
     * Becomes true only when the selected extension's submit returns true; showDialog returns it.
     */
    private boolean submitted;

    /**
     * Private because dialogs are created only through showDialog, which sets the recipients and
     * the list data before showing. showDialog relies on recipientsField already existing once
     * this constructor returns.
     */
    private ContactsBulkLetterDialog(Frame owner) {
        super(owner);
        updateLocalization();
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * Glue pushes both buttons to the right edge, with the submit button placed before the close
     * button.
     */
    @Override
    protected void buildFooterComponentButtons(ButtonBarBuilder builder) {
        builder.addGlue();
        builder.addButton(new SubmitAction());
        builder.addRelatedGap();
        builder.addButton(createDefaultCloseAction());
    }

    @Override
    protected JComponent buildMainComponent() {
        // One item per extension, in the order load() returns them; with no extensions the combo
        // box is empty and both showType and doSubmit do nothing.
        typeField = new JComboBox<>(BulkLetterExtension.load().toArray(new BulkLetterExtension[0]));
        typeField.setToolTipText(I18N.tr("Select type of bulk letter."));
        // The combo box holds the extension objects themselves, so the renderer swaps in each
        // item's title for display; a null value renders as empty.
        typeField.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected,
                                                          boolean focused) {
                return super.getListCellRendererComponent(list,
                        (value != null) ? ((BulkLetterExtension) value).getTitle() : null, index, selected, focused);
            }
        });
        // Fires on every selection change and rebuilds the extension tabs; the first selection
        // made while the combo is constructed happens before this listener exists, hence the
        // explicit showType call in showDialog.
        typeField.addActionListener(e -> showType());
        recipientsField = new JList<>();
        final JPanel general = new JPanel(new BorderLayout(5, 5));
        final JPanel type = new JPanel(new BorderLayout(5, 5));
        type.add(new JLabel(StringUtils.capitalize(I18N.tr("type of bulk letter")) + ":"), BorderLayout.WEST);
        type.add(typeField, BorderLayout.CENTER);
        general.add(type, BorderLayout.NORTH);
        general.add(new JScrollPane(recipientsField), BorderLayout.CENTER);
        tabs = new JTabbedPane();
        tabs.addTab(StringUtils.capitalize(I18N.tr("recipients of the bulk letter")), general);
        // Sizing the tabbed pane, not the dialog, lets pack() grow the window to fit the tab area
        // plus header and footer.
        tabs.setPreferredSize(new Dimension(600, 400));
        return tabs;
    }

    private void doSubmit() {
        // A null selection means no extension is loaded; submitting is then silently ignored.
        final BulkLetterExtension type = (BulkLetterExtension) typeField.getSelectedItem();
        if (type == null) return;
        // Stops at the first tab with invalid input, so the user sees one error message even if
        // several tabs are incomplete.
        for (ContactsBulkLetterTab tab : type.getTabs()) {
            if (!tab.hasValidInput()) {
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("The provided informations are incomplete!"), null, this);
                return;
            }
        }
        // On false the dialog stays open with its inputs intact, so the user can correct them and
        // submit again.
        if (type.submit(recipients)) {
            submitted = true;
            setVisible(false);
        }
    }

    @Override
    protected String getDialogTitle() {
        return StringUtils.capitalize(I18N.tr("bulk letter wizard"));
    }

    @Override
    protected Icon getHeaderIcon() {
        return ContactsPlugin.getResourceIcon("vcard.png", 32);
    }

    @Override
    protected String getHeaderTitle() {
        return StringUtils.capitalize(I18N.tr("create bulk letter"));
    }

    /**
     * Removes tabs from index 1 until only the recipients tab remains, then adds the selected
     * extension's tabs; with no selection only the recipients tab is left.
     */
    private void showType() {
        while (tabs.getTabCount() > 1) tabs.removeTabAt(1);
        final BulkLetterExtension type = (BulkLetterExtension) typeField.getSelectedItem();
        if (type == null) return;
        // Parent dialog and recipients are handed over before getTabs is called, so the extension
        // already holds them when its tabs are requested.
        type.setParentDialog(this);
        type.setRecipients(recipients);
        for (ContactsBulkLetterTab tab : type.getTabs()) {
            tabs.addTab(tab.getTabTitle(), tab);
        }
    }

    /**
     * Show the wizard for a bulk letter.
     *
     * @param recipients recipients of the bulk letter
     * @return true, if the bulk letter was made
     */
    public static boolean showDialog(DbContactsEntry[] recipients) {
        // The recipients array must not be null, since its length is read directly.
        final ContactsBulkLetterDialog dialog = new ContactsBulkLetterDialog(ImmoToolEnvironment.getFrame());
        try {
            dialog.recipients = recipients;
            // One display name per recipient, in array order.
            final String[] names = new String[recipients.length];
            for (int i = 0; i < recipients.length; i++) names[i] = recipients[i].writeName();
            dialog.recipientsField.setListData(names);
            // Builds the extension tabs for the preselected first item, because no selection event
            // has reached the listener yet.
            dialog.showType();
            dialog.setVisible(true);
            // Read after setVisible(true) returns; it stays false if the user closed the window or
            // never got a successful submit.
            return dialog.submitted;
        } finally {
            // Runs on normal return and on exceptions alike, so the dialog and its components are
            // always released.
            ImmoToolUtils.disposeRecursively(dialog);
        }
    }

    /**
     * Inner class so actionPerformed can reach the enclosing dialog's doSubmit.
     */
    private class SubmitAction extends AbstractI18nAction {

        /**
         * The label and tooltip are set at once through updateLocalization.
         */
        private SubmitAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("button_ok.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doSubmit();
        }

        /**
         * Final because the constructor calls it; a subclass override would run before that
         * subclass had been initialized.
         */
        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("create bulk letter")));
            setShortDescription(I18N.tr("Close this window and create / send the bulk letter."));
        }
    }
}
