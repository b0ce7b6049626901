/*
 * Modal dialog that lets the user pick a language pack and previews the choice at once. The
 * application locale is switched on every selection change, and the dialog's texts are reloaded in
 * the new language. build records the starting locale before anything changes it. It then builds
 * the widgets, preselects a pack, and only after that attaches the selection listener, so the
 * preselection never triggers a switch. doCancel restores the recorded locale and doSubmit keeps
 * the current one; after the modal call returns, the caller reads getStatus.
 */
package com.jallalio.openestate.tool;

import java.util.Locale;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.LayoutStyle;

import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.swingx.JXPanel;

/**
 * Dialog for language pack selection.
 */
public class ImmoToolLanguageDialog extends JDialog {

    /**
     * the device independent logger
     */
    private static final Logger LOGGER = Logger.getLogger(ImmoToolLanguageDialog.class);
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_CANCELLED = 1;
    public static final int STATUS_APPROVED = 2;
    /**
     * Changed only by doCancel and doSubmit, so it stays STATUS_UNKNOWN if the dialog is hidden
     * any other way.
     */
    private int status = STATUS_UNKNOWN;
    /**
     * The locale in effect when the dialog was built; doCancel restores it to undo any switches
     * made while browsing.
     */
    private Locale initialLocale;
    private ResourceMap resourceMap;
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel infoLabel;
    private javax.swing.JComboBox languageBox;
    private org.jdesktop.swingx.JXTitledSeparator languageTitle;
    private javax.swing.JButton submitButton;
    private org.jdesktop.swingx.JXTitledSeparator titleLabel;

    public ImmoToolLanguageDialog() {
        this(ImmoToolApp.getApplication().getMainFrame());
    }

    public ImmoToolLanguageDialog(java.awt.Frame parent) {
        // The dialog is modal, so setVisible(true) blocks the caller until doCancel or doSubmit
        // hides it.
        super(parent, true);
        build();
    }

    /**
     * Build GUI components.
     */
    private void build() {
        initialLocale = Locale.getDefault();

        // get resource map
        resourceMap = ImmoToolUtils.getResourceMap(ImmoToolLanguageDialog.class);

        // The content pane must be a JXPanel, because the layout is built on it and
        // configureDialog casts it back to JXPanel.
        setContentPane(new JXPanel());
        initComponents();

        // find the language-packs for the current locale and for German
        ImmoToolLanguagePack defaultLocalePack = null;
        ImmoToolLanguagePack germanPack = null;
        // Only the language part is compared, so a de_AT pack matches German, and only the first
        // matching pack of each kind is kept.
        for (int i = 0; i < languageBox.getItemCount(); i++) {
            ImmoToolLanguagePack pack = ((ImmoToolLanguageComboBox) languageBox).getLanguagePackAt(i);
            if (germanPack == null && Locale.GERMAN.getLanguage().equalsIgnoreCase(pack.getLocale().getLanguage())) {
                germanPack = pack;
            }
            if (defaultLocalePack == null && Locale.getDefault().getLanguage().equalsIgnoreCase(pack.getLocale().getLanguage())) {
                defaultLocalePack = pack;
            }
        }

        // select the best language-pack
        if (defaultLocalePack != null) {
            languageBox.setSelectedItem(defaultLocalePack);
        } else if (germanPack != null) {
            languageBox.setSelectedItem(germanPack);
        } else {
            languageBox.setSelectedIndex(-1);
        }

        // The listener is added after the preselection because setSelectedItem fires an action
        // event that would otherwise call retranslate during construction.
        languageBox.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                retranslate();
            }
        });

        // set the user interface design
        if (SystemUtils.IS_OS_MAC_OSX) {
            cancelButton.setOpaque(false);
            submitButton.setOpaque(false);
        }

        // configure the dialog
        ImmoToolUtils.configureDialog(this, (JXPanel) getContentPane());
    }

    @Action
    public void doCancel() {
        // retranslate may already have switched the application locale while the user browsed, so
        // cancelling has to put back the starting locale.
        ImmoToolUtils.setLocale(initialLocale);
        status = STATUS_CANCELLED;
        setVisible(false);
    }

    @Action
    public void doSubmit() {
        // Nothing to apply here: the chosen locale was already set by retranslate when the pack
        // was selected.
        status = STATUS_APPROVED;
        setVisible(false);
    }

    /**
     * Get status of the dialog. Possible values are {@link #STATUS_CANCELLED},
     * {@link #STATUS_APPROVED} and {@link #STATUS_UNKNOWN}.
     *
     * @return status of the dialog
     */
    public int getStatus() {
        return status;
    }

    private void retranslate() {
        // The cast holds because initComponents creates languageBox as an
        // ImmoToolLanguageComboBox.
        ImmoToolLanguagePack pack = ((ImmoToolLanguageComboBox) languageBox).getSelectedLanguagePack();
        // The pack is null when nothing is selected, for example after the selected index was set
        // to -1.
        if (pack == null) {
            LOGGER.warn("Can't change language-pack!");
            return;
        }

        // change the language
        LOGGER.debug("Change langauge pack: " + pack.getLocale());
        ImmoToolUtils.setLocale(pack.getLocale());

        // get resource map
        resourceMap = ImmoToolUtils.getResourceMap(ImmoToolLanguageDialog.class);
        resourceMap.injectComponents(this);

        // The buttons get their text from bound actions, so their labels and tooltips are
        // refreshed explicitly from the doCancel.Action and doSubmit.Action keys.
        cancelButton.setText(resourceMap.getString("doCancel.Action.text"));
        cancelButton.setToolTipText(resourceMap.getString("doCancel.Action.shortDescription"));
        submitButton.setText(resourceMap.getString("doSubmit.Action.text"));
        submitButton.setToolTipText(resourceMap.getString("doSubmit.Action.shortDescription"));
    }

    private void initComponents() {

        titleLabel = ImmoToolUtils.createHead1Separator(""); // NOI18N
        infoLabel = new javax.swing.JLabel();
        languageTitle = ImmoToolUtils.createHead2Separator(""); // NOI18N
        languageBox = new ImmoToolLanguageComboBox();
        cancelButton = new javax.swing.JButton();
        submitButton = new javax.swing.JButton();

        // Closing the window does not hide the dialog by itself, so it is normally left through
        // the two button actions.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setName("Form"); // NOI18N

        // This local map shadows the field and uses the application context directly. The
        // component names set below match the key prefixes, such as titleLabel.title, that
        // injectComponents uses later.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance().getContext().getResourceMap(ImmoToolLanguageDialog.class);
        titleLabel.setIcon(resourceMap.getIcon("titleLabel.icon")); // NOI18N
        titleLabel.setName("titleLabel"); // NOI18N
        titleLabel.setTitle(resourceMap.getString("titleLabel.title")); // NOI18N

        infoLabel.setText(resourceMap.getString("infoLabel.text")); // NOI18N
        infoLabel.setName("infoLabel"); // NOI18N

        languageTitle.setName("languageTitle"); // NOI18N
        languageTitle.setTitle(resourceMap.getString("languageTitle.title")); // NOI18N

        languageBox.setName("languageBox"); // NOI18N

        // Binds the @Action methods doCancel and doSubmit to the buttons by method name, so
        // renaming either method breaks the binding.
        ActionMap actionMap = org.jdesktop.application.Application.getInstance().getContext().getActionMap(ImmoToolLanguageDialog.class, this);
        cancelButton.setAction(actionMap.get("doCancel")); // NOI18N
        cancelButton.setName("cancelButton"); // NOI18N

        submitButton.setAction(actionMap.get("doSubmit")); // NOI18N
        submitButton.setName("submitButton"); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Every row stretches to the dialog width from a 395-pixel preferred width. The flexible
        // gap pushes cancel to the left edge and submit to the right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(infoLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 395, Short.MAX_VALUE)
                    .addComponent(titleLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 395, Short.MAX_VALUE)
                    .addComponent(languageTitle, GroupLayout.DEFAULT_SIZE, 395, Short.MAX_VALUE)
                    .addComponent(languageBox, 0, 395, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(cancelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 245, Short.MAX_VALUE)
                        .addComponent(submitButton)))
                .addContainerGap())
        );
        // Widgets stack top to bottom, and the stretchable gap above the buttons keeps them at the
        // bottom when the dialog grows.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(infoLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(languageTitle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(languageBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 107, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(submitButton)
                    .addComponent(cancelButton))
                .addContainerGap())
        );
        // Sizes the dialog to the preferred sizes computed by the layout.
        pack();
    }
}
