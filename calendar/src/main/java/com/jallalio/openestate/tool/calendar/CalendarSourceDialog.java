/*
 * Lets the user create or edit a calendar group and choose where its events come from: an internal
 * calendar, an iCal file or an iCal URL with optional HTTP basic authentication. Each static
 * showDialog variant builds the dialog and opens a database connection. It loads the group into
 * every tab, works out whether the user may submit, and closes the connection before the dialog is
 * shown. Each showDialog reads the submitted flag right after setVisible(true) returns, and only
 * then copies the tab contents back into the group via save. Tabs share the
 * CalendarSourceDialogTab contract (load, save, hasValidInput, getTabTitle). A background task can
 * fetch and parse the entered URL to test it.
 */
package com.jallalio.openestate.tool.calendar;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.factories.Paddings;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolPermissionPanel;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.calendar.db.DbCalendarGroup;
import com.jallalio.openestate.tool.calendar.db.DbCalendarHandler;
import com.jallalio.openestate.tool.db.DbGroup;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.gui.AbstractDialog;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultListCellRenderer;
import com.jallalio.openestate.tool.gui.DefaultTextArea;
import com.jallalio.openestate.tool.gui.DefaultWebLinkField;
import com.jallalio.openestate.tool.gui.TranslatableRenderer;
import com.jallalio.openestate.tool.utils.HttpUtils;
import com.jallalio.openestate.tool.utils.SwingUtils;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;
import com.jallalio.openestate.tool.utils.forms.ValidationRule;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URI;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import net.fortuna.ical4j.data.CalendarBuilder;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.jdesktop.swingx.JXTitledSeparator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Editor dialog (gui) for {@link DbCalendarGroup} objects.
 */
public final class CalendarSourceDialog extends AbstractDialog {

    private static final Logger LOGGER = LoggerFactory.getLogger(CalendarSourceDialog.class);
    private static final I18n I18N = I18nFactory.getI18n(CalendarSourceDialog.class);

    /**
     * Id of the group being shown, set by load; 0 means a new group and switches the dialog title
     * and header to the "add calendar" texts.
     */
    private long currentGroupId = 0l;
    /**
     * Computed by loadPermissions from the global edit permission and the group's own permission;
     * it only controls whether the submit action is enabled.
     */
    private boolean mayEditCalendar = false;
    /**
     * Set only by doSubmit after every tab validated; showDialog reads it to decide between saving
     * the group and returning null or false.
     */
    private boolean submitted = false;

    private JTabbedPane tabPanel;
    private SourceTab sourceTab;
    private PermissionsTab permissionsTab;

    private SubmitAction submitAction;

    /**
     * Centres the dialog over its owner; showDialog passes a null frame when the owner is neither
     * a Dialog nor a Frame.
     */
    private CalendarSourceDialog(java.awt.Frame frame) {
        super(frame);
        updateLocalization();
        pack();
        setLocationRelativeTo(frame);
    }

    private CalendarSourceDialog(java.awt.Dialog dialog) {
        super(dialog);
        updateLocalization();
        pack();
        setLocationRelativeTo(dialog);
    }

    @Override
    protected void buildFooterComponentButtons(ButtonBarBuilder builder) {
        // Kept in a field because loadPermissions enables or disables it later, so it must exist
        // before loadPermissions runs.
        submitAction = new SubmitAction();
        builder.addGlue();
        builder.addButton(submitAction);
        builder.addRelatedGap();
        builder.addButton(new CancelAction());
    }

    @Override
    protected JComponent buildMainComponent() {
        final ImmoToolProject appInstance = ImmoToolProject.getAppInstance();

        // The permissions tab is added only for remote projects; otherwise permissionsTab stays
        // null, and loadPermissions checks for that.
        tabPanel = new JTabbedPane();
        sourceTab = ImmoToolUtils.addTab(new SourceTab(), tabPanel);
        permissionsTab = null;
        if ((appInstance != null) && appInstance.isRemoteProject()) {
            permissionsTab = ImmoToolUtils.addTab(new PermissionsTab(), tabPanel);
        }
        return tabPanel;
    }

    /**
     * A cancelled chooser returns early and leaves the current file path untouched.
     */
    private void doSourceSelectFile() {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        sourceTab.setFile(chooser.getSelectedFile());
    }

    /**
     * The HTTP request and parsing happen in the task's doInBackground, while failed and succeeded
     * show the result to the user.
     */
    private void doSourceTestUrl() {
        ImmoToolUtils.executeTask(new SourceTestUrlTask());
    }

    /**
     * Asks every tab for hasValidInput without stopping at the first failure, so each tab runs its
     * own validation and can mark its fields; components that are not CalendarSourceDialogTab are
     * skipped.
     */
    private void doSubmit() {
        boolean invalid = false;
        Component tab;
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            tab = tabPanel.getComponentAt(i);
            if (tab instanceof CalendarSourceDialogTab
                    && (!((CalendarSourceDialogTab) tab).hasValidInput())) {
                invalid = true;
            }
        }
        if (invalid) {
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("The provided information is incomplete!"), this);
            return;
        }
        // The flag is set before hiding, so the showDialog caller sees true once setVisible(true)
        // returns.
        submitted = true;
        setVisible(false);
    }

    @Override
    protected String getDialogTitle() {
        // Any positive id counts as an existing group; 0 or less gives the "add" title.
        if (currentGroupId > 0l) {
            return StringUtils.capitalize(I18N.tr("edit calendar"));
        } else {
            return StringUtils.capitalize(I18N.tr("add calendar"));
        }
    }

    @Override
    protected Icon getHeaderIcon() {
        return CalendarPlugin.getResourceIcon("vcalendar.png", 32);
    }

    @Override
    protected String getHeaderTitle() {
        // Example: a group with id 42 gives a header of "Calendar #42".
        if (currentGroupId > 0l) {
            return StringUtils.capitalize(I18N.tr("calendar")) + " #" + currentGroupId;
        } else {
            return StringUtils.capitalize(I18N.tr("add calendar"));
        }
    }

    /**
     * A null group resets every tab to empty values and sets currentGroupId to 0.
     */
    private void load(DbCalendarGroup group) {
        currentGroupId = (group != null ? group.id : 0l);

        Component component;
        CalendarSourceDialogTab tab;
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            component = tabPanel.getComponentAt(i);
            if (component instanceof CalendarSourceDialogTab) {
                tab = (CalendarSourceDialogTab) component;

                // Each tab is disabled first and re-enabled only if its load succeeds; a tab that
                // throws stays disabled and the error is logged, while the other tabs still load.
                tabPanel.setEnabledAt(i, false);
                try {
                    tab.load(group);
                    tabPanel.setEnabledAt(i, true);
                } catch (Exception ex) {
                    LOGGER.error("Can't load group into tab '" + tab.getTabTitle() + "'!");
                    LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                }
            }
        }
        // Re-run after currentGroupId has changed, because getDialogTitle and getHeaderTitle
        // depend on it.
        updateLocalization();
    }

    /**
     * Requires a non-null group and an existing submitAction. Without a group permission, the
     * global GROUPS_EDIT right decides alone; with one, the user must also have write access as
     * owner or group member.
     */
    private void loadPermissions(Connection dbConnection, DbExtension dbExtension, DbCalendarGroup group, DbUser user) throws SQLException {
        mayEditCalendar = CalendarPlugin.isUserAllowedTo(CalendarPermission.GROUPS_EDIT);
        if (group.permission != null) {
            mayEditCalendar = mayEditCalendar && group.permission.canWrite(user, group.ownerUserId, group.ownerGroupId);
        }
        try {
            if (permissionsTab != null) {
                permissionsTab.loadPermissions(dbConnection, dbExtension, group, user);
            }
        } finally {
            submitAction.setEnabled(mayEditCalendar);
        }
    }

    /**
     * Every tab writes into the same group object in tab order, so the source tab's fields are
     * written before the permission fields.
     */
    private void save(final DbCalendarGroup group) {
        if (group == null) {
            throw new IllegalArgumentException("No calendar group provided!");
        }
        Component component;
        CalendarSourceDialogTab tab;
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            component = tabPanel.getComponentAt(i);
            if (component instanceof CalendarSourceDialogTab) {
                tab = (CalendarSourceDialogTab) component;
                tab.save(group);
            }
        }
    }

    /**
     * Shows an empty form for a new calendar. It returns the filled, unsaved group on submit, or
     * null on cancel; nothing here writes it to the database.
     */
    public static DbCalendarGroup showDialog(
            final ImmoToolProject project, final Window owner) throws SQLException {
        CalendarSourceDialog dialog = null;
        try {
            if (owner instanceof java.awt.Dialog) {
                dialog = new CalendarSourceDialog((java.awt.Dialog) owner);
            } else if (owner instanceof java.awt.Frame) {
                dialog = new CalendarSourceDialog((java.awt.Frame) owner);
            } else {
                dialog = new CalendarSourceDialog((java.awt.Frame) null);
            }

            final DbCalendarGroup group = new DbCalendarGroup();
            Connection dbConnection = null;
            try {
                // The connection is used only for loading and is closed before the dialog becomes
                // visible, so it is not held open while the user edits.
                dbConnection = project.getDbConnection();
                dialog.load(group);
                dialog.loadPermissions(dbConnection, project.getDbExtension(), group, project.getUser());
            } finally {
                JdbcUtils.closeQuietly(dbConnection);
            }

            dialog.setVisible(true);
            if (!dialog.submitted) {
                return null;
            }

            dialog.save(group);
            return group;
        } finally {
            // Disposes the dialog on every path, including exceptions thrown while loading.
            SwingUtils.disposeRecursively(dialog);
        }
    }

    /**
     * Edits a stored calendar by id. Ids below 1 fall back to the new-calendar variant, and an id
     * with no matching row ends in an SQLException. The loaded group is returned after submit, or
     * null on cancel.
     */
    public static DbCalendarGroup showDialog(
            final long groupId, final ImmoToolProject project, final Window owner) throws SQLException {
        if (groupId < 1l) {
            return showDialog(project, owner);
        }

        // Resolved before the try block, so a failure here happens before any dialog is created.
        final DbCalendarHandler calendarHandler = CalendarPlugin.getDbCalendarExtension().getCalendarHandler();
        CalendarSourceDialog dialog = null;
        try {
            if (owner instanceof java.awt.Dialog) {
                dialog = new CalendarSourceDialog((java.awt.Dialog) owner);
            } else if (owner instanceof java.awt.Frame) {
                dialog = new CalendarSourceDialog((java.awt.Frame) owner);
            } else {
                dialog = new CalendarSourceDialog((java.awt.Frame) null);
            }

            DbCalendarGroup group;
            Connection dbConnection = null;
            try {
                dbConnection = project.getDbConnection();
                group = calendarHandler.getGroup(dbConnection, groupId);
                if (group == null) {
                    throw new SQLException("Can't find calendar #" + groupId + "!");
                }
                dialog.load(group);
                dialog.loadPermissions(dbConnection, project.getDbExtension(), group, project.getUser());
            } finally {
                JdbcUtils.closeQuietly(dbConnection);
            }

            dialog.setVisible(true);
            if (!dialog.submitted) {
                return null;
            }

            dialog.save(group);
            return group;
        } finally {
            SwingUtils.disposeRecursively(dialog);
        }
    }

    /**
     * Edits the given group in place and returns true only on submit. On cancel, save never runs,
     * so the group's fields keep their earlier values.
     */
    public static boolean showDialog(
            final DbCalendarGroup group, final ImmoToolProject project, final Window owner) throws SQLException {
        if (group == null) {
            throw new IllegalArgumentException("No calendar source provided!");
        }

        CalendarSourceDialog dialog = null;
        try {
            if (owner instanceof java.awt.Dialog) {
                dialog = new CalendarSourceDialog((java.awt.Dialog) owner);
            } else if (owner instanceof java.awt.Frame) {
                dialog = new CalendarSourceDialog((java.awt.Frame) owner);
            } else {
                dialog = new CalendarSourceDialog((java.awt.Frame) null);
            }

            Connection dbConnection = null;
            try {
                dbConnection = project.getDbConnection();
                dialog.load(group);
                dialog.loadPermissions(dbConnection, project.getDbExtension(), group, project.getUser());
            } finally {
                JdbcUtils.closeQuietly(dbConnection);
            }

            dialog.setVisible(true);
            if (!dialog.submitted) {
                return false;
            }

            dialog.save(group);
            return true;
        } finally {
            SwingUtils.disposeRecursively(dialog);
        }
    }

    /**
     * Only delegates; the outer dialog has no texts of its own to translate.
     */
    @Override
    protected void updateLocalization() {
        super.updateLocalization();
    }

    /**
     * An inner, non-static class, so its actions and validation can reach the enclosing dialog's
     * doSourceSelectFile and doSourceTestUrl.
     */
    private final class SourceTab extends CalendarSourceDialogTab {

        /**
         * Created at the end of build; the radio and combo listeners use it only when they fire,
         * which happens after build finishes.
         */
        private ValidationHandler validationHandler;

        private JXTitledSeparator nameLabel;
        private JTextField nameField;

        private JXTitledSeparator textLabel;
        private DefaultTextArea textField;

        private JXTitledSeparator typeLabel;

        private JFormattedTextField fileField;
        private DefaultWebLinkField urlField;
        private ButtonGroup typeGroup;
        private JRadioButton typeInternalField;
        private JRadioButton typeExternalFileField;
        private JRadioButton typeExternalUrlField;

        private JLabel authMethodLabel;
        private JComboBox<DbCalendarGroup.AuthMethod> authMethodField;

        private JLabel authUserLabel;
        private JTextField authUserField;

        private JLabel authPassLabel;
        private JPasswordField authPassField;

        private SourceSelectFileAction sourceFileAction;
        private SourceTestUrlAction sourceUrlAction;

        /**
         * updateTypeSelection runs last so the initial enabled states match the preselected
         * internal type: file, URL and auth fields start disabled.
         */
        private SourceTab() {
            build();
            updateLocalization();
            updateTypeSelection();
        }

        private void build() {
            typeGroup = new ButtonGroup();

            typeLabel = ImmoToolUtils.createHead2Separator("");
            nameLabel = ImmoToolUtils.createHead2Separator("");
            nameField = new JTextField();

            textLabel = ImmoToolUtils.createHead2Separator("");
            textField = new DefaultTextArea();
            final JScrollPane textPanel = textField.createScrollPane();
            // Gives the notes area a fixed preferred size so the surrounding form does not stretch
            // to fit the text.
            textPanel.setPreferredSize(new Dimension(80, 80));

            typeInternalField = new JRadioButton();
            // The internal type is the default selection for a new calendar.
            typeInternalField.setSelected(true);
            typeInternalField.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    updateTypeSelection();
                    validationHandler.validate();
                }
            });
            typeGroup.add(typeInternalField);

            fileField = new JFormattedTextField();
            sourceFileAction = new SourceSelectFileAction();
            typeExternalFileField = new JRadioButton();
            typeExternalFileField.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    updateTypeSelection();
                    validationHandler.validate();
                }
            });
            typeGroup.add(typeExternalFileField);

            urlField = new DefaultWebLinkField(false);
            sourceUrlAction = new SourceTestUrlAction();
            typeExternalUrlField = new JRadioButton();
            typeExternalUrlField.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    updateTypeSelection();
                    validationHandler.validate();
                }
            });
            typeGroup.add(typeExternalUrlField);

            authUserLabel = new JLabel("", JLabel.RIGHT);
            authUserField = new JTextField();

            authPassLabel = new JLabel("", JLabel.RIGHT);
            authPassField = new JPasswordField();

            authMethodLabel = new JLabel("", JLabel.RIGHT);
            authMethodField = new JComboBox<>();
            // Order matters: updateTypeSelection treats any index above 0 as "credentials needed",
            // so ANONYMOUS must stay at index 0 and HTTP_BASIC after it.
            authMethodField.addItem(DbCalendarGroup.AuthMethod.ANONYMOUS);
            authMethodField.addItem(DbCalendarGroup.AuthMethod.HTTP_BASIC);
            authMethodField.setRenderer(new DefaultListCellRenderer(new TranslatableRenderer()));
            // The listener is added after the items, so selecting the first item during addItem
            // cannot reach it before validationHandler exists.
            authMethodField.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    updateTypeSelection();
                    validationHandler.validate();
                }
            });

            validationHandler = ImmoToolUtils.createValidationHandler();
            validationHandler.putRule(nameField, ValidationHandler.NOT_BLANK);
            validationHandler.putRule(authUserField, ValidationHandler.NOT_BLANK);
            // A path passes only if it names an existing regular file; for example a directory
            // path or an empty value fails.
            validationHandler.putRule(fileField, new ValidationRule() {
                @Override
                public boolean isValid(Object value) {
                    return ((value != null)
                            && (new File(value.toString()).isFile()));
                }
            });
            validationHandler.putRule(urlField, ValidationHandler.URL);

            // The spec gives three usable columns (1, 3, 5): labels or radios, a field that grows
            // from 100dlu, and a button, separated by 3dlu gaps.
            final DefaultFormBuilder builder = DefaultFormBuilder.create("pref, 3dlu, 100dlu:grow, 3dlu, pref");
            builder.border(Paddings.DIALOG);

            // A span of 5 covers all three columns plus both gaps, so headings and full-width
            // fields take the whole row.
            builder.add(nameLabel).xyw(1, builder.nextRow(), 5);
            builder.add(nameField).xyw(1, builder.nextRow(), 5);

            builder.add(new JLabel("")).xyw(1, builder.nextRow(), 5); // spacer

            builder.add(textLabel).xyw(1, builder.nextRow(), 5);
            builder.addRaw(textPanel).xyw(1, builder.nextRow(), 5);

            builder.add(new JLabel("")).xyw(1, builder.nextRow(), 5); // spacer

            builder.add(typeLabel).xyw(1, builder.nextRow(), 5);
            builder.add(typeInternalField).xyw(1, builder.nextRow(), 5);

            // nextRow starts a new row, and row() keeps the radio, field and button on that same
            // row.
            builder.add(typeExternalFileField).xy(1, builder.nextRow());
            builder.add(fileField).xy(3, builder.row());
            builder.add(new JButton(sourceFileAction)).xy(5, builder.row());

            builder.add(typeExternalUrlField).xy(1, builder.nextRow());
            builder.add(urlField).xy(3, builder.row());
            builder.add(new JButton(sourceUrlAction)).xy(5, builder.row());

            builder.add(new JLabel("")).xyw(1, builder.nextRow(), 5); // spacer

            builder.add(authMethodLabel).xy(1, builder.nextRow());
            builder.add(authMethodField).xyw(3, builder.row(), 3);
            builder.add(authUserLabel).xy(1, builder.nextRow());
            builder.add(authUserField).xyw(3, builder.row(), 3);
            builder.add(authPassLabel).xy(1, builder.nextRow());
            builder.add(authPassField).xyw(3, builder.row(), 3);

            // The form sits in a scroll pane so small windows can still reach every field; the
            // unit increment of 20 speeds up scrolling.
            final JScrollPane scrollPane = new JScrollPane(builder.getPanel());
            scrollPane.setBorder(Paddings.EMPTY);
            scrollPane.getHorizontalScrollBar().setUnitIncrement(20);
            scrollPane.getVerticalScrollBar().setUnitIncrement(20);

            this.setBorder(Paddings.EMPTY);
            this.setLayout(new BorderLayout());
            this.add(scrollPane, BorderLayout.CENTER);
        }

        public URI getURL() {
            return urlField.getUrl();
        }

        @Override
        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("calendar"));
        }

        /**
         * Validates first so the result reflects the current field contents rather than an older
         * validation state.
         */
        @Override
        public boolean hasValidInput() {
            validationHandler.validate();
            return validationHandler.isValid();
        }

        @Override
        public void load(DbCalendarGroup group) {
            nameField.setText(group != null ? group.name : "");
            textField.setText(group != null ? group.notes : "");

            // File, URL and selection are cleared first so values from a previously loaded group
            // cannot carry over.
            fileField.setText("");
            urlField.setUrl(null);
            typeGroup.getSelection().setSelected(false);
            if ((group != null) && DbCalendarGroup.Type.LOCAL.equals(group.type)) {
                typeInternalField.setSelected(true);
            } else if ((group != null) && DbCalendarGroup.Type.FILE.equals(group.type)) {
                try {
                    typeExternalFileField.setSelected(true);
                    // group.url is turned back into a local path via new File(URI), which accepts
                    // only absolute file URIs. Any other URI throws, and the catch then falls back
                    // to the internal type.
                    fileField.setText(group.url != null ? new File(group.url).getAbsolutePath() : "");
                } catch (Exception ex) {
                    LOGGER.warn("Can't load file from url!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    typeExternalFileField.setSelected(false);
                    typeInternalField.setSelected(true);
                }
            } else if ((group != null) && DbCalendarGroup.Type.URL.equals(group.type)) {
                typeExternalUrlField.setSelected(true);
                urlField.setUrl(group.url);
            }

            // Auth fields are reset to anonymous and empty, and are filled only for URL groups
            // with a non-anonymous method.
            authMethodField.setSelectedItem(DbCalendarGroup.AuthMethod.ANONYMOUS);
            authPassField.setText("");
            authUserField.setText("");
            if ((group != null) && DbCalendarGroup.Type.URL.equals(group.type)) {
                authMethodField.setSelectedItem(group.authMethod);
                if (!DbCalendarGroup.AuthMethod.ANONYMOUS.equals(group.authMethod)) {
                    authPassField.setText(String.valueOf(group.authPass));
                    authUserField.setText(group.authUser);
                }
            }

            // Enabled states are refreshed before validation so they match the chosen type. For a
            // null group no validation is run, so an empty new form is not flagged until submit.
            updateTypeSelection();
            validationHandler.init();
            if (group != null) {
                validationHandler.validate();
            }
        }

        /**
         * Name and notes are stripped of tags and trimmed. The type comes from the selected radio,
         * and a conversion failure falls back to LOCAL with no URL.
         */
        @Override
        public void save(DbCalendarGroup group) {
            group.name = ImmoToolUtils.stripTags(nameField.getText()).trim();
            group.notes = ImmoToolUtils.stripTags(textField.getText()).trim();

            if (typeInternalField.isSelected()) {
                group.url = null;
                group.type = DbCalendarGroup.Type.LOCAL;
            } else if (typeExternalFileField.isSelected()) {
                try {
                    // File.toURI makes the path absolute, so a relative entry such as "cal.ics" is
                    // resolved against the working directory.
                    group.url = new File(fileField.getText()).toURI();
                    group.type = DbCalendarGroup.Type.FILE;
                } catch (Exception ex) {
                    LOGGER.warn("Can't load file-URL!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    group.type = DbCalendarGroup.Type.LOCAL;
                    group.url = null;
                }
            } else if (typeExternalUrlField.isSelected()) {
                try {
                    group.url = urlField.getUrl();
                    group.type = DbCalendarGroup.Type.URL;
                } catch (Exception ex) {
                    LOGGER.warn("Can't load iCal-URL!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    group.type = DbCalendarGroup.Type.LOCAL;
                    group.url = null;
                }
            }

            // Auth values are kept only while their fields are enabled. Internal or file types
            // store ANONYMOUS and null credentials; URL with ANONYMOUS stores null user and
            // password.
            group.authMethod = (authMethodField.isEnabled() ? (DbCalendarGroup.AuthMethod) authMethodField.getSelectedItem() : DbCalendarGroup.AuthMethod.ANONYMOUS);
            group.authPass = (authPassField.isEnabled() ? authPassField.getPassword() : null);
            group.authUser = (authUserField.isEnabled() ? authUserField.getText() : null);
        }

        /**
         * Revalidates only the file field, so a path from the chooser is marked valid or invalid
         * immediately.
         */
        public void setFile(File file) {
            fileField.setText((file != null ? file.getAbsolutePath() : ""));
            validationHandler.validate(fileField);
        }

        @Override
        protected void updateLocalization() {
            super.updateLocalization();

            nameLabel.setTitle(StringUtils.capitalize(I18N.tr("title")));
            nameField.setToolTipText(I18N.tr("Select a descriptive name for the calendar."));

            textLabel.setTitle(StringUtils.capitalize(I18N.tr("description")));
            textField.setToolTipText(I18N.tr("Enter a short description about the calendar."));

            fileField.setToolTipText(I18N.tr("Select a file in iCal format."));
            urlField.setToolTipText(I18N.tr("Enter an URL that points to an external iCal calendar."));

            typeLabel.setTitle(StringUtils.capitalize(I18N.tr("source")));
            typeInternalField.setText(I18N.tr("internal calendar"));
            typeInternalField.setToolTipText(I18N.tr("The calendar is stored internally into the database."));

            typeExternalFileField.setText(I18N.tr("from external iCal file") + ":");
            typeExternalFileField.setToolTipText(I18N.tr("The calendar is synchronized with an external iCal file."));

            typeExternalUrlField.setText(I18N.tr("from external iCal URL") + ":");
            typeExternalUrlField.setToolTipText(I18N.tr("The calendar is synchronized with an external iCal-URL."));

            authMethodLabel.setText(StringUtils.capitalize(I18N.tr("authentication")) + ":");
            authMethodField.setToolTipText(I18N.tr("Please select, if the calendar URL is protected with a password."));

            authUserLabel.setText(StringUtils.capitalize(I18N.tr("user")) + ":");
            authUserField.setToolTipText(I18N.tr("Enter the username, that is required to access the iCal URL."));

            authPassLabel.setText(StringUtils.capitalize(I18N.tr("password")) + ":");
            authPassField.setToolTipText(I18N.tr("Enter the password, that is required to access the iCal URL."));
        }

        /**
         * Example: URL selected with HTTP_BASIC (index 1) enables the URL, test button and all
         * auth fields, while ANONYMOUS (index 0) leaves user and password disabled. save relies on
         * these enabled flags.
         */
        private void updateTypeSelection() {
            fileField.setEnabled(typeExternalFileField.isSelected());
            sourceFileAction.setEnabled(typeExternalFileField.isSelected());
            urlField.setEnabled(typeExternalUrlField.isSelected());
            sourceUrlAction.setEnabled(typeExternalUrlField.isSelected());

            authMethodField.setEnabled(typeExternalUrlField.isSelected());

            authPassField.setEnabled(typeExternalUrlField.isSelected()
                    && (authMethodField.getSelectedIndex() > 0));
            authUserField.setEnabled(typeExternalUrlField.isSelected()
                    && (authMethodField.getSelectedIndex() > 0));
        }
    }

    /**
     * Declared static because it uses none of the dialog's members directly. Its data comes
     * through loadPermissions, which needs a database connection, so load does nothing.
     */
    private static final class PermissionsTab extends CalendarSourceDialogTab {

        private ImmoToolPermissionPanel form;

        private PermissionsTab() {
            build();
            updateLocalization();
        }

        private void build() {
            form = new ImmoToolPermissionPanel(true);
            form.setBorder(Paddings.DIALOG);

            final JScrollPane scrollPane = new JScrollPane(form);
            scrollPane.setBorder(Paddings.EMPTY);

            this.setBorder(Paddings.EMPTY);
            this.setLayout(new BorderLayout(5, 5));
            this.add(scrollPane, BorderLayout.CENTER);
        }

        @Override
        public String getTabTitle() {
            return form.getTitle();
        }

        @Override
        public void load(DbCalendarGroup group) {
            // nothing to do
        }

        /**
         * An existing group (id > 0) shows its stored owner, group and permission. A new one
         * starts owned by the current user with group id 0 and no permission, which needs a
         * non-null user.
         */
        public void loadPermissions(
                Connection dbConnection, DbExtension dbExtension, DbCalendarGroup group, DbUser user) throws SQLException {
            if ((group != null) && (group.id > 0l)) {
                form.setPermission(group.ownerUserId, group.ownerGroupId, group.permission);
            } else {
                form.setPermission(user.id, 0l, null);
            }
            form.load(dbConnection, dbExtension.getUserHandler(), user, dbExtension.getBaseGroupName());
        }

        @Override
        public void save(final DbCalendarGroup group) {

            // The permission is always overwritten, while owner and group ids change only when the
            // form returns a selection; otherwise the previous values remain.
            group.permission = form.getSelectedPermission();

            final DbUser owner = form.getSelectedOwner();
            if (owner != null) {
                group.ownerUserId = owner.id;
            }

            final DbGroup userGroup = form.getSelectedGroup();
            if (userGroup != null) {
                group.ownerGroupId = userGroup.id;
            }
        }

        @Override
        protected void updateLocalization() {
            super.updateLocalization();
        }
    }

    /**
     * Closing this way never sets submitted, so showDialog returns null or false and does not
     * save.
     */
    private class CancelAction extends AbstractI18nAction {

        private CancelAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("button_cancel.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doClose();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("cancel")));
            setShortDescription(I18N.tr("Close this window without saving modifications."));
        }
    }

    private class SourceSelectFileAction extends AbstractI18nAction {

        private SourceSelectFileAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("file_open.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doSourceSelectFile();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("select")));
            setShortDescription(I18N.tr("Select an iCal file from your harddisk."));
        }
    }

    private class SourceTestUrlAction extends AbstractI18nAction {

        private SourceTestUrlAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("find.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doSourceTestUrl();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("test")));
            setShortDescription(I18N.tr("Validate the entered iCal URL."));
        }
    }

    /**
     * Fetches the URL currently entered in the source tab and parses the response as iCal; the
     * parsed calendar is the task's result.
     */
    private class SourceTestUrlTask extends ImmoToolTask<net.fortuna.ical4j.model.Calendar, Void> {

        /**
         * Recorded as soon as a response arrives so failed can report the HTTP code; it stays null
         * when the request fails before any response.
         */
        private StatusLine status = null;

        @Override
        protected net.fortuna.ical4j.model.Calendar doInBackground() throws Exception {
            final HttpClientBuilder builder = HttpUtils.builder();

            // Credentials are attached only for HTTP_BASIC; ANONYMOUS sends the request without
            // authentication.
            DbCalendarGroup.AuthMethod authMethod = (DbCalendarGroup.AuthMethod) sourceTab.authMethodField.getSelectedItem();
            if (DbCalendarGroup.AuthMethod.HTTP_BASIC.equals(authMethod)) {
                builder.setDefaultCredentialsProvider(
                        HttpUtils.createAuthentication(
                                sourceTab.authUserField.getText(),
                                String.valueOf(sourceTab.authPassField.getPassword())));
            }

            HttpEntity entity = null;
            try {
                // The client is closed by try-with-resources. The outer finally then consumes the
                // entity, and consumeQuietly tolerates a null entity if no response came.
                try (final CloseableHttpClient httpClient = builder.build()) {

                    final URI uri = ImmoToolUtils.toIdnUrl(sourceTab.urlField.getUrl());
                    final HttpResponse response = httpClient.execute(new HttpGet(uri));
                    status = response.getStatusLine();
                    entity = response.getEntity();

                    // The status code is not checked here; the test succeeds whenever the body
                    // parses as an iCal calendar, and a parse error ends in failed.
                    return new CalendarBuilder().build(entity.getContent());
                }
            } finally {
                EntityUtils.consumeQuietly(entity);
            }
        }

        @Override
        protected void failed(Throwable ex) {
            super.failed(ex);

            LOGGER.warn("The connection test failed!");
            if (status != null) {
                LOGGER.warn("> code   : " + status.getStatusCode());
                LOGGER.warn("> reason : " + status.getReasonPhrase());
            }

            // -1 is shown when no status was received, for example when the connection could not
            // be established.
            int resultCode = (status != null ? status.getStatusCode() : -1);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("The connection test failed!") + " (" + resultCode + ")", ex, CalendarSourceDialog.this);
        }

        @Override
        protected void succeeded(net.fortuna.ical4j.model.Calendar calendar) {
            super.succeeded(calendar);
            ImmoToolUtils.showMessageInfoDialog(I18N.tr("The connection test was successful!"), CalendarSourceDialog.this);
        }
    }

    /**
     * Its enabled state is set by loadPermissions, so users without edit rights can view the
     * calendar but not submit.
     */
    private class SubmitAction extends AbstractI18nAction {

        private SubmitAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("button_ok.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doSubmit();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("submit")));
            setShortDescription(I18N.tr("Close this window and save modifications."));
        }
    }
}
