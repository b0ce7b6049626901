/*
 * Edits one news feed in a form: title, URL, optional login, automatic check with an interval in
 * minutes, and whether entries are kept. showDialog fills the fields through load, shows the
 * dialog and reads submitted and feed once setVisible returns. doSubmit validates the input,
 * builds a new DbNewsFeed carrying the old id, downloads it once through NewsPlugin.readFeed and
 * only on success replaces feed, sets submitted and closes. load dereferences the fields built in
 * buildMainComponent, so that method must have run before load; the two checkboxes call
 * updateFields to enable or disable their dependent fields.
 */
package com.jallalio.openestate.tool.news;

import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.gui.AbstractDialog;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.news.db.DbNewsFeed;
import com.jgoodies.forms.builder.ButtonBarBuilder;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Dialog to add or edit a news feed. On submit the URL is read as a news
 * feed; an URL, that provides no news feed, is reported and the dialog stays
 * open.
 */
public class NewsFeedDialog extends AbstractDialog {

    private static final Logger LOGGER = LoggerFactory.getLogger(NewsFeedDialog.class);
    private static final I18n I18N = I18nFactory.getI18n(NewsFeedDialog.class);

    /**
     * The feed given to load; replaced by a new object only after a successful submit.
     */
    private DbNewsFeed feed;
    /**
     * Set only after the URL was read as a news feed, so a closed or cancelled dialog returns
     * null.
     */
    private boolean submitted;
    private JTextField titleField;
    private JTextField urlField;
    private JCheckBox protectedBox;
    private JTextField userField;
    private JPasswordField passwordField;
    private JCheckBox autoCheckBox;
    private JSpinner intervalField;
    private JCheckBox saveEntriesBox;

    private NewsFeedDialog(Window parent) {
        super(parent);
    }

    /**
     * Show the dialog.
     *
     * @param feed   the news feed to edit, or {@code null} to add a new one
     * @param parent parent window
     * @return the submitted news feed, or {@code null} if the dialog was cancelled
     */
    public static DbNewsFeed showDialog(DbNewsFeed feed, Window parent) {
        final NewsFeedDialog dialog = new NewsFeedDialog(parent);
        // A null feed becomes an empty one, so every later step can read its fields without null
        // checks.
        dialog.load((feed != null) ? feed : new DbNewsFeed());
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
        // The edited copy is returned, not the object passed in.
        return dialog.submitted ? dialog.feed : null;
    }

    @Override
    protected JComponent buildMainComponent() {
        titleField = new JTextField(30);
        titleField.setToolTipText(I18N.tr("Select a descriptive name for the news feed."));
        urlField = new JTextField(30);
        urlField.setToolTipText(I18N.tr("Enter the URL, where the news feed is downloaded from."));
        protectedBox = new JCheckBox(I18N.tr("URL is password protected."));
        protectedBox.setToolTipText(I18N.tr("Enable this option, if the news feed's URL is protected with a password."));
        protectedBox.addActionListener(e -> updateFields());
        userField = new JTextField(20);
        userField.setToolTipText(I18N.tr("Enter the username, that is required to access the protected URL."));
        passwordField = new JPasswordField(20);
        passwordField.setToolTipText(I18N.tr("Enter the password, that is required to access the protected URL."));
        autoCheckBox = new JCheckBox(I18N.tr("Automatically check for new messages."));
        autoCheckBox.setToolTipText(I18N.tr("Enable this option, if the program should automatically check for news updates."));
        autoCheckBox.addActionListener(e -> updateFields());
        // Starts at 60 minutes, allows 1 to 10080 minutes (one week) in steps of 5.
        intervalField = new JSpinner(new SpinnerNumberModel(60, 1, 10080, 5));
        saveEntriesBox = new JCheckBox(I18N.tr("Permanently save entries of this news feed."));
        saveEntriesBox.setToolTipText(I18N.tr("Enable this option, if the downloaded news entries shall be saved permanently."));

        // Labels go right aligned in column 1; fields span columns 3 to 5 through xyw with width
        // 3, and column 5 takes extra width. nextRow advances to a new row, while row() keeps the
        // current one, so a label and its field share a row.
        final DefaultFormBuilder form = DefaultFormBuilder.create("right:pref, 3dlu, pref, 3dlu, pref:grow");
        form.add(StringUtils.capitalize(I18N.tr("title")) + ":").xy(1, form.nextRow());
        form.add(titleField).xyw(3, form.row(), 3);
        form.add(StringUtils.capitalize(I18N.tr("URL")) + ":").xy(1, form.nextRow());
        form.add(urlField).xyw(3, form.row(), 3);
        form.add(protectedBox).xyw(3, form.nextRow(), 3);
        form.add(StringUtils.capitalize(I18N.tr("user")) + ":").xy(1, form.nextRow());
        form.add(userField).xyw(3, form.row(), 3);
        form.add(StringUtils.capitalize(I18N.tr("password")) + ":").xy(1, form.nextRow());
        form.add(passwordField).xyw(3, form.row(), 3);
        form.add(autoCheckBox).xyw(3, form.nextRow(), 3);
        // Only the spinner sits in column 3, leaving column 5 for the unit label on the same row.
        form.add(intervalField).xy(3, form.nextRow());
        form.add(new JLabel(I18N.tr("minutes"))).xy(5, form.row());
        form.add(saveEntriesBox).xyw(3, form.nextRow(), 3);
        return form.build();
    }

    @Override
    protected void buildFooterComponentButtons(ButtonBarBuilder footerBarBuilder) {
        footerBarBuilder.addGlue();
        // The instance initializer sets the name and tooltip at construction, since no other code
        // calls updateLocalization first.
        footerBarBuilder.addButton(new AbstractI18nAction() {
            {
                updateLocalization();
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                doSubmit();
            }

            @Override
            protected void updateLocalization() {
                setName(StringUtils.capitalize(I18N.tr("submit")));
                setShortDescription(I18N.tr("Close this window and save modifications."));
            }
        });
        footerBarBuilder.addRelatedGap();
        footerBarBuilder.addButton(new AbstractI18nAction() {
            {
                updateLocalization();
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                doClose();
            }

            @Override
            protected void updateLocalization() {
                setName(StringUtils.capitalize(I18N.tr("cancel")));
                setShortDescription(I18N.tr("Close this window without saving modifications."));
            }
        });
    }

    private void doSubmit() {
        final String title = StringUtils.trimToNull(titleField.getText());
        final String url = StringUtils.trimToNull(urlField.getText());
        final boolean isProtected = protectedBox.isSelected();
        // When the feed isn't protected, text left in the user field is dropped, so a stale login
        // is never saved.
        final String user = isProtected ? StringUtils.trimToNull(userField.getText()) : null;
        // The password is not required; an empty one passes as an empty string.
        if (title == null || url == null || (isProtected && user == null)) {
            ImmoToolUtils.showMessageWarningDialog(I18N.tr("The provided informations are incomplete!"), this);
            return;
        }
        final DbNewsFeed result = new DbNewsFeed();
        // Keeping the id makes the save an update of the same record when editing; getDialogTitle
        // also uses id > 0 to tell editing from adding.
        result.id = feed.id;
        result.title = title;
        result.url = url;
        result.user = user;
        result.password = isProtected ? new String(passwordField.getPassword()) : null;
        result.autoCheck = autoCheckBox.isSelected();
        // The spinner model was built from int arguments, so its value is an Integer.
        result.autoCheckInterval = (Integer) intervalField.getValue();
        result.saveEntries = saveEntriesBox.isSelected();
        try {
            // A trial download; its entries are thrown away. On failure the dialog stays open with
            // the typed values intact.
            NewsPlugin.readFeed(result);
        } catch (Exception ex) {
            LOGGER.warn("Can't read news feed from {}!", url, ex);
            ImmoToolUtils.showMessageErrorDialog("Can't read a news feed from " + url + "!", ex, this);
            return;
        }
        // Assigned only after the download succeeded, so cancel after a failed submit still
        // returns null.
        feed = result;
        submitted = true;
        doClose();
    }

    @Override
    protected String getDialogTitle() {
        // Checks for null because feed is unset until load assigns it.
        return StringUtils.capitalize((feed != null && feed.id > 0) ?
                I18N.tr("edit news feed") : I18N.tr("add news feed"));
    }

    private void load(DbNewsFeed newsFeed) {
        feed = newsFeed;
        titleField.setText(StringUtils.defaultString(feed.title));
        urlField.setText(StringUtils.defaultString(feed.url));
        // The protection box is derived from a non-blank user, not from a stored flag.
        protectedBox.setSelected(StringUtils.isNotBlank(feed.user));
        userField.setText(StringUtils.defaultString(feed.user));
        passwordField.setText(StringUtils.defaultString(feed.password));
        autoCheckBox.setSelected(feed.autoCheck);
        // Clamped to the spinner minimum, so a stored interval of 0 shows as 1.
        intervalField.setValue(Math.max(1, feed.autoCheckInterval));
        saveEntriesBox.setSelected(feed.saveEntries);
        // setSelected fires no action events, so the enabled states must be set here after the
        // boxes were filled.
        updateFields();
        updateLocalization();
    }

    /**
     * User and password are editable only while protection is on; the interval only while
     * automatic checks are on.
     */
    private void updateFields() {
        userField.setEnabled(protectedBox.isSelected());
        passwordField.setEnabled(protectedBox.isSelected());
        intervalField.setEnabled(autoCheckBox.isSelected());
    }
}
