/*
 * Shows a dialog that reminds the user that no license key is set, guides them through getting
 * one, and stores the result. The constructor calls build(), which lays out the components in
 * initComponents() and then fills in the localized texts. The buttons are bound to the @Action
 * methods by name. doSetupLicense() opens a separate setup dialog and copies the key it returns
 * into a read-only field. doSubmit() and doCancel() store the outcome through ImmoToolApp, record
 * it in status and hide the dialog, so the caller reads getStatus() once setVisible(true) returns.
 */
package com.jallalio.openestate.tool;

import java.awt.Frame;
import java.util.Calendar;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTitledSeparator;

/**
 * Modal by default and bound to the application's main frame; the caller checks getStatus() after
 * the dialog closes to learn how it ended.
 */
public class ImmoToolLicenseReminderDialog extends JDialog {

    private static final Logger LOGGER = Logger.getLogger(ImmoToolLicenseReminderDialog.class);
    /*---------------------------------------------------[ Constants ]----*/

    public static final int OPENED = 0;
    /**
     * Set when the user declines and does not want to be reminded again; the remind stamp is then
     * -1.
     */
    public static final int CANCELLED = 1;
    /**
     * Set when the user declines but asks to be reminded; the remind stamp is then one week from
     * now.
     */
    public static final int CANCELLED_AND_REMIND = 2;
    /**
     * Set only after a non-empty key and the cleared remind stamp were both stored without an
     * exception.
     */
    public static final int APPROVED = 3;
    /*---------------------------------------------------[ Variables ]----*/
    private int status = OPENED;
    /**
     * Loaded in build() from ImmoToolUtils and used for texts and messages outside
     * initComponents(), which reads its own map from the application context.
     */
    private ResourceMap resourceMap;
    private JButton cancelButton;
    private JXHyperlink customerWebsiteLink;
    private JButton helpButton;
    private JTextField licenseKeyField;
    private JXLabel reasonInfoLabel;
    private JXTitledSeparator reasonLabel;
    private JButton step1Button;
    private JXTitledSeparator step1Label;
    private JButton step2Button;
    private JXTitledSeparator step2Label;
    private JButton submitButton;
    private JXLabel titleInfoLabel;
    private JXTitledSeparator titleLabel;

    /**
     * Uses the running application's main frame as parent, so ImmoToolApp must already be started.
     */
    public ImmoToolLicenseReminderDialog() {
        this(ImmoToolApp.getApplication().getMainFrame(),true);
    }

    public ImmoToolLicenseReminderDialog(Frame parent,boolean modal) {
        super(parent,modal);
        build();
    }

    private void build() {
        this.setContentPane(new JXPanel());

        // initialize resource map
        resourceMap = ImmoToolUtils.getResourceMap(
                ImmoToolLicenseReminderDialog.class);

        // build components
        initComponents();

        // Must run after initComponents(), because it replaces the text set there; the URL is
        // passed to ResourceMap.getString as a format argument for the localized text.
        titleInfoLabel.setText(resourceMap.getString(
                "titleInfoLabel.text",
                "http://software.example/"));
        reasonInfoLabel.setText(resourceMap.getString(
                "reasonInfoLabel.text",
                "http://software.example/"));

        // configure dialog
        ImmoToolUtils.configureDialog(this,
                (JXPanel)getContentPane());

        // configure OS-specific details
        if(SystemUtils.IS_OS_MAC_OSX) {
            step1Button.setOpaque(false);
            step2Button.setOpaque(false);
            submitButton.setOpaque(false);
            cancelButton.setOpaque(false);
            helpButton.setOpaque(false);
        } // if
    }

    /**
     * @return current dialog status
     */
    public int getStatus() {
        return status;
    }

    /**
     * Creates the components, binds texts, icons and actions from resource maps keyed by component
     * name, and arranges them with a GroupLayout before packing the dialog.
     */
    private void initComponents() {

        titleLabel = ImmoToolUtils.createHead1Separator("");
        titleInfoLabel = new JXLabel();
        reasonLabel = ImmoToolUtils.createHead2Separator("");
        reasonInfoLabel = new JXLabel();
        step1Label = ImmoToolUtils.createHead2Separator("");
        step1Button = new JButton();
        step2Label = ImmoToolUtils.createHead2Separator("");
        step2Button = new JButton();
        licenseKeyField = new JTextField();
        customerWebsiteLink = new JXHyperlink();
        submitButton = new JButton();
        cancelButton = new JButton();
        helpButton = new JButton();

        // Closing through the window frame disposes the dialog without touching status or the
        // remind stamp.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // This local map hides the field of the same name, so texts here come from the application
        // context and not from ImmoToolUtils.
        ResourceMap resourceMap = Application.getInstance().getContext().getResourceMap(ImmoToolLicenseReminderDialog.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("Form"); // NOI18N

        titleLabel.setIcon(resourceMap.getIcon("titleLabel.icon")); // NOI18N
        titleLabel.setName("titleLabel"); // NOI18N
        titleLabel.setTitle(resourceMap.getString("titleLabel.title")); // NOI18N

        titleInfoLabel.setText(resourceMap.getString("titleInfoLabel.text")); // NOI18N
        titleInfoLabel.setLineWrap(true);
        titleInfoLabel.setName("titleInfoLabel"); // NOI18N

        reasonLabel.setName("reasonLabel"); // NOI18N
        reasonLabel.setTitle(resourceMap.getString("reasonLabel.title")); // NOI18N

        reasonInfoLabel.setText(resourceMap.getString("reasonInfoLabel.text")); // NOI18N
        reasonInfoLabel.setLineWrap(true);
        reasonInfoLabel.setName("reasonInfoLabel"); // NOI18N

        step1Label.setName("step1Label"); // NOI18N
        step1Label.setTitle(resourceMap.getString("step1Label.title")); // NOI18N

        // Keys in this map are the names of the @Action methods of this dialog; a key with no
        // matching action yields null, and the button is then left without an action.
        ActionMap actionMap = Application.getInstance().getContext().getActionMap(ImmoToolLicenseReminderDialog.class, this);
        // Step 1 and customerWebsiteLink share the "openCustomerWebsite" action, so both trigger
        // the same behaviour.
        step1Button.setAction(actionMap.get("openCustomerWebsite")); // NOI18N
        step1Button.setIcon(resourceMap.getIcon("step1Button.icon")); // NOI18N
        step1Button.setText(resourceMap.getString("step1Button.text")); // NOI18N
        step1Button.setName("step1Button"); // NOI18N

        step2Label.setName("step2Label"); // NOI18N
        step2Label.setTitle(resourceMap.getString("step2Label.title")); // NOI18N

        step2Button.setAction(actionMap.get("doSetupLicense")); // NOI18N
        step2Button.setName("step2Button"); // NOI18N

        // The key cannot be typed in; it only gets a value through doSetupLicense().
        licenseKeyField.setEditable(false);
        licenseKeyField.setName("licenseKeyField"); // NOI18N
        licenseKeyField.setOpaque(false);

        customerWebsiteLink.setAction(actionMap.get("openCustomerWebsite")); // NOI18N
        customerWebsiteLink.setText("http://software.example/");
        customerWebsiteLink.setName("customerWebsiteLink"); // NOI18N

        submitButton.setAction(actionMap.get("doSubmit")); // NOI18N
        submitButton.setName("submitButton"); // NOI18N

        cancelButton.setAction(actionMap.get("doCancel")); // NOI18N
        cancelButton.setName("cancelButton"); // NOI18N

        helpButton.setAction(actionMap.get("doHelp")); // NOI18N
        helpButton.setName("helpButton"); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Each heading spans the full width, and the content below it is indented by a further 12
        // pixel gap; the bottom row puts the link on the left and submit, cancel and help on the
        // right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(12, 12, 12)
                                .addComponent(titleInfoLabel, GroupLayout.DEFAULT_SIZE, 531, Short.MAX_VALUE))
                            .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, 543, Short.MAX_VALUE)))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(customerWebsiteLink, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 212, Short.MAX_VALUE)
                        .addComponent(submitButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(helpButton))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(reasonLabel, GroupLayout.DEFAULT_SIZE, 543, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(24, 24, 24)
                        .addComponent(reasonInfoLabel, GroupLayout.DEFAULT_SIZE, 531, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(12, 12, 12)
                                .addComponent(step1Button))
                            .addComponent(step1Label, GroupLayout.DEFAULT_SIZE, 543, Short.MAX_VALUE)))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(12, 12, 12)
                                .addComponent(step2Button)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(licenseKeyField, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE))
                            .addComponent(step2Label, GroupLayout.DEFAULT_SIZE, 543, Short.MAX_VALUE))))
                .addContainerGap())
        );
        // Rows run top to bottom as title, reason, step 1 and step 2, then the button row; the
        // stretchable gap of at least 63 pixels above that row takes up any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(titleInfoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(reasonLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(reasonInfoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(step1Label, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(step1Button)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(step2Label, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(step2Button)
                    .addComponent(licenseKeyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 63, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(helpButton)
                        .addComponent(cancelButton)
                        .addComponent(submitButton))
                    .addComponent(customerWebsiteLink, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // Sizes the dialog to the preferred sizes from the layout above.
        pack();
    }

    /**
     * Validates and stores the key, then hides the dialog with status APPROVED; on any failure the
     * dialog stays open and status keeps its previous value.
     */
    @Action
    public void doSubmit() {

        // get typed in license key
        String licenseKey = licenseKeyField
                .getText()
                .trim();

        // validate given license-key
        if(!(licenseKey.length()>0)) {
            ImmoToolUtils.showMessageErrorDialog(
                    resourceMap.getString(
                    "message.licenseKeyIsEmpty"));
            return;
        }

        // store license-key
        try {
            // The key is stored first; a remind stamp of -1 then takes the place of any scheduled
            // reminder.
            ImmoToolApp.setApplicationLicenseKey(licenseKey);
            ImmoToolApp.setApplicationLicenseRemindStamp(
                    -1L);
        } // try
        catch(Exception ex) {
            LOGGER.error("could not save license-key!");
            LOGGER.error("> "+ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString(
                    "error.cantSaveLicenseKey"),
                    ex);
            return;
        } // catch

        // set dialog status
        status = APPROVED;

        // close dialog
        setVisible(false);
    }

    /**
     * Cancels the dialog. Depending on the user's answer, the license
     * reminder is scheduled for one week later or reset to -1.
     */
    @Action
    public void doCancel() {
        // A "yes" answer means remind me later.
        if(ImmoToolUtils.showQuestionDialog(resourceMap.getString(
                "question.remindAboutMissingLicense"))) {
            status = CANCELLED_AND_REMIND;
            // Counts one calendar week ahead of the current time in the default time zone, for
            // example Monday 10:00 becomes the following Monday 10:00.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            cal.add(Calendar.WEEK_OF_YEAR,1);
            // This overload takes the computed Date, while the other branch passes the long value
            // -1.
            ImmoToolApp.setApplicationLicenseRemindStamp(
                    cal.getTime());
        } // if
        else {
            status = CANCELLED;
            ImmoToolApp.setApplicationLicenseRemindStamp(
                    -1L);
        } // else
        // Hides the dialog in both branches, after status and remind stamp are set.
        setVisible(false);
    }

    /**
     * Opens the help page for the license key FAQ entry.
     */
    @Action
    public void doHelp() {
        ImmoToolUtils.showHelpDialog("app.faq.license.key",true);
    }

    /**
     * Runs the license setup dialog and mirrors its outcome in this dialog, so submitting is
     * possible only after a key was obtained.
     */
    @Action
    public void doSetupLicense() {
        ImmoToolLicenseSetupDialog dlg = new ImmoToolLicenseSetupDialog();
        // The setup dialog's status and key are read right after this call returns.
        dlg.setVisible(true);
        // status 2 of the setup dialog means a license key was obtained
        if(dlg.getStatus() != 2) {
            // Any other outcome clears a key from an earlier run and disables submitting again.
            licenseKeyField.setText("");
            submitButton.setEnabled(false);
        } // if
        else {
            // The key is shown and later submitted in lower case, for example "AbC-12" becomes
            // "abc-12".
            licenseKeyField.setText(dlg.getLicenseKey().toLowerCase());
            submitButton.setEnabled(true);
        } // else
    }
}
