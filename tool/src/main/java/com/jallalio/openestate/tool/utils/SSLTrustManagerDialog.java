/*
 * Lets the user add and remove trusted certificates in a modal dialog without touching the given
 * truststore until they save. showDialog copies every entry into a fresh in-memory store, and the
 * add and remove actions change only that copy, with the list always rebuilt from its aliases.
 * When the blocking dialog returns, showDialog either discards the copy (cancel or window close)
 * or writes its entries back into the original, replacing everything there.
 */
package com.jallalio.openestate.tool.utils;

import com.jallalio.openestate.tool.ImmoToolEnvironment;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A dialog to manage the trustworthy certificates of a truststore.
 */
public class SSLTrustManagerDialog extends JDialog {

    private static final Logger LOGGER = LoggerFactory.getLogger(SSLTrustManagerDialog.class);
    private static final I18n I18N = I18nFactory.getI18n(SSLTrustManagerDialog.class);

    /**
     * The truststore, that is edited in this dialog.
     */
    private final KeyStore keyStore;

    private final DefaultListModel<String> aliases = new DefaultListModel<>();
    private final JList<String> list = new JList<>(aliases);
    /**
     * Only the save button sets this, and showDialog reads it after the modal dialog has closed.
     */
    private boolean approved = false;

    private SSLTrustManagerDialog(KeyStore keyStore, Window owner) {
        super(owner, StringUtils.capitalize(I18N.tr("certificates")), ModalityType.APPLICATION_MODAL);
        this.keyStore = keyStore;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setIconImage(ImmoToolEnvironment.getResourceImage("certificate.png", 16));

        final JButton addButton = new JButton(StringUtils.capitalize(I18N.tr("add")),
                ImmoToolEnvironment.getResourceIcon("edit_add.png", 16));
        addButton.addActionListener(e -> doAdd());
        final JButton removeButton = new JButton(StringUtils.capitalize(I18N.tr("remove")),
                ImmoToolEnvironment.getResourceIcon("edit_remove.png", 16));
        removeButton.addActionListener(e -> doRemove());
        final JButton okButton = new JButton(StringUtils.capitalize(I18N.tr("save")),
                ImmoToolEnvironment.getResourceIcon("button_ok.png", 16));
        okButton.addActionListener(e -> {
            // The flag has to be set before dispose(), because dispose() ends the modal wait and
            // showDialog checks it right away.
            approved = true;
            dispose();
        });
        final JButton cancelButton = new JButton(StringUtils.capitalize(I18N.tr("cancel")));
        cancelButton.addActionListener(e -> dispose());

        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(addButton);
        buttons.add(removeButton);
        buttons.add(okButton);
        buttons.add(cancelButton);

        final JPanel root = new JPanel(new BorderLayout(0, 10));
        root.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        final JScrollPane scroller = new JScrollPane(list);
        scroller.setPreferredSize(new java.awt.Dimension(500, 250));
        root.add(scroller, BorderLayout.CENTER);
        root.add(buttons, BorderLayout.SOUTH);
        setContentPane(root);
        updateList();
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * Show the dialog.
     *
     * @param trustStore the truststore to edit, or {@code null} for an empty one
     * @param owner      owner of the dialog
     * @return the edited truststore, or {@code null} if the user cancelled the dialog
     * @throws Exception if the truststore can't be read
     */
    public static KeyStore showDialog(KeyStore trustStore, Window owner) throws Exception {
        // the dialog works on a copy, so a cancelled dialog leaves the truststore untouched
        final KeyStore copy = KeyStore.getInstance((trustStore != null) ? trustStore.getType() : KeyStore.getDefaultType());
        // A new KeyStore must be loaded before use; loading from null gives an empty store.
        copy.load(null, null);
        if (trustStore != null) {
            // Each alias is stored in the copy as a certificate entry holding the original's
            // getCertificate result for that alias.
            for (String alias : Collections.list(trustStore.aliases())) {
                copy.setCertificateEntry(alias, trustStore.getCertificate(alias));
            }
        }
        final SSLTrustManagerDialog dialog = new SSLTrustManagerDialog(copy, owner);
        // Being application-modal, this call blocks until the dialog is disposed.
        dialog.setVisible(true);
        if (!dialog.approved) {
            return null;
        }
        // With no original, the filled copy itself is the result.
        if (trustStore == null) {
            return copy;
        }
        // Emptying the original first makes removals done in the dialog take effect; the original
        // instance is updated in place so the caller's reference sees the result.
        for (String alias : Collections.list(trustStore.aliases())) {
            trustStore.deleteEntry(alias);
        }
        for (String alias : Collections.list(copy.aliases())) {
            trustStore.setCertificateEntry(alias, copy.getCertificate(alias));
        }
        return trustStore;
    }

    private void doAdd() {
        final JFileChooser chooser = new JFileChooser();
        if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        final File file = chooser.getSelectedFile();
        try (InputStream input = new FileInputStream(file)) {
            int i = 0;
            // One file may hold several certificates. An X.509 certificate is named by its subject
            // name, so another with the same subject replaces it; any other gets the file name
            // plus a counter, such as ca.pem-1.
            for (Certificate cert : CertificateFactory.getInstance("X.509").generateCertificates(input)) {
                final String alias = (cert instanceof X509Certificate) ?
                        ((X509Certificate) cert).getSubjectX500Principal().getName() : file.getName() + "-" + (++i);
                keyStore.setCertificateEntry(alias, cert);
            }
            updateList();
        } catch (Exception ex) {
            LOGGER.error("Can't import certificate from '{}'!", file, ex);
            JOptionPane.showMessageDialog(this, I18N.tr("Can't load certificates!") + "\n" + ex.getLocalizedMessage(),
                    I18N.tr("Error!"), JOptionPane.ERROR_MESSAGE);
        }
    }

    private void doRemove() {
        try {
            // Every selected alias is removed; with nothing selected the list is simply refreshed.
            for (String alias : list.getSelectedValuesList()) {
                keyStore.deleteEntry(alias);
            }
            updateList();
        } catch (GeneralSecurityException ex) {
            LOGGER.error("Can't remove certificate!", ex);
        }
    }

    private void updateList() {
        // Clearing first rebuilds the list from scratch; if reading the aliases fails, it shows
        // only those read so far.
        aliases.clear();
        try {
            for (String alias : Collections.list(keyStore.aliases())) {
                aliases.addElement(alias);
            }
        } catch (GeneralSecurityException ex) {
            LOGGER.error("Can't read truststore!", ex);
        }
    }
}
