package com.jallalio.openestate.tool.calendar;

import com.jgoodies.forms.factories.Borders;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolTabPanel;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.ModificationHandler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle.ComponentPlacement;

import net.fortuna.ical4j.model.property.Description;
import net.fortuna.ical4j.model.property.Uid;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.fife.ui.rtextarea.RTextArea;
import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.application.TaskEvent;
import org.jdesktop.application.TaskListener;
import org.jdesktop.swingx.JXTitledSeparator;
import org.xmldb.api.base.Collection;

public class CalendarEntryViewPanel extends ImmoToolTabPanel {

    private static final Logger LOGGER = Logger.getLogger(CalendarEntryViewPanel.class);
    /**
     * These constants pick the form panel that build creates and the resource keys that titles and
     * tab info use; build throws IllegalArgumentException for any other value.
     */
    public static final int VIEW_EVENT = 0;
    public static final int VIEW_TODO = 1;
    public static final int VIEW_JOURNAL = 2;
    private ActionMap actionMap;
    private ResourceMap resourceMap;
    private NotesPanel notesPanel;
    /**
     * One of VIEW_EVENT, VIEW_TODO or VIEW_JOURNAL, fixed when the panel is built.
     */
    private int entryView;
    private CalendarEntryPanel entryFormPanel;
    /**
     * Popup opened by doAction under the action button; it offers copy, remove and print notes.
     */
    private JPopupMenu actionsMenu;
    /**
     * Holds the panels from getUsablePanels in the order they were added as tabs.
     */
    private List<CalendarEntryViewAddonPanel> entryAddonPanels;
    /**
     * A null uid together with a calendar id of 0 marks an entry that has not been stored yet;
     * doCopy, doRemove, refreshTab and the action button all require both a uid and an id above 0.
     */
    private Uid entryUId = null;
    private long entryCalId = 0;
    private String entryTitle = null;

    /**
     * Builds the whole panel; no entry is shown until setCalendarEntry is called.
     */
    public CalendarEntryViewPanel(int entryView) {
        build(entryView);
    }

    private void build(int entryView) {
        this.entryView = entryView;
        actionMap = ImmoToolUtils.getActionMap(CalendarEntryViewPanel.class, this);
        resourceMap = ImmoToolUtils.getResourceMap(CalendarEntryViewPanel.class);

        // initComponents must run first so the named components exist when the resource map
        // injects text and icons into them by name.
        initComponents();
        resourceMap.injectComponents(this);

        if (entryView == VIEW_EVENT) {
            entryFormPanel = new CalendarEventEntryPanel();
        } else if (entryView == VIEW_JOURNAL) {
            entryFormPanel = new CalendarJournalEntryPanel();
        } else if (entryView == VIEW_TODO) {
            entryFormPanel = new CalendarTodoEntryPanel();
        } else {
            throw new IllegalArgumentException("invalid entry-type!");
        }

        // The form panel is scrolled in its own pane with a step of 20 pixels per wheel or arrow
        // click; tab loops later unwrap this pane to reach the form.
        JScrollPane scrollPane0 = new JScrollPane(entryFormPanel);
        scrollPane0.setBorder(Borders.EMPTY);
        scrollPane0.getHorizontalScrollBar().setUnitIncrement(20);
        scrollPane0.getVerticalScrollBar().setUnitIncrement(20);
        // The main form becomes the first tab, index 0, ahead of all addon tabs.
        tabPanel.add(entryFormPanel.getTitle(), scrollPane0);

        entryAddonPanels = new ArrayList<>();
        // A failure while listing addons is logged but not rethrown, so the panel still opens with
        // the form, with the notes tab and with any addons added before the exception.
        try {
            for (CalendarEntryViewAddonPanel addonPanel : CalendarEntryViewAddonPanel.getUsablePanels()) {
                entryAddonPanels.add(addonPanel);
                tabPanel.addTab(addonPanel.getTitle(), addonPanel);
            }
        } catch (Exception ex) {
            LOGGER.warn("could not load addon-panels!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
        // The notes tab is added last, so it always follows the addons.
        notesPanel = new NotesPanel();
        tabPanel.add(notesPanel.getTitle(), notesPanel);

        // Every addon tab starts disabled; setCalendarEntry or executeFormTasks enables each one
        // once its form is loaded.
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            Component formPanel = tabPanel.getComponentAt(i);
            if (formPanel instanceof JScrollPane) {
                formPanel = ((JScrollPane) formPanel).getViewport().getView();
            }
            if (formPanel instanceof CalendarEntryViewAddonPanel) {
                tabPanel.setEnabledAt(i, false);
            }
        }

        // The menu items share their Action objects with the action map, so enabling or disabling
        // an action affects its menu item as well.
        this.actionsMenu = new JPopupMenu();
        this.actionsMenu.add(new JMenuItem(this.actionMap.get("doCopy")));
        this.actionsMenu.add(new JMenuItem(this.actionMap.get("doRemove")));
        this.actionsMenu.addSeparator();
        this.actionsMenu.add(new JMenuItem(this.actionMap.get("doPrintNotes")));

        // initComponents sets each button's text to the name of its action, for example
        // "doSubmit", and that text is used here as the key that binds the button to the matching
        // @Action method.
        this.submitButton.setAction(this.actionMap.get(this.submitButton.getText()));
        this.actionButton.setAction(this.actionMap.get(this.actionButton.getText()));
        this.helpButton.setAction(this.actionMap.get(this.helpButton.getText()));
        this.closeButton.setAction(this.actionMap.get(this.closeButton.getText()));

        /*
         * Some special operating system fixes.
         */
        if (SystemUtils.IS_OS_MAC_OSX) {
            // On macOS the tabs go to the top instead of the left placement set in initComponents.
            this.tabPanel.setTabPlacement(JTabbedPane.TOP);
        }
    }

    @Action
    public void doAction() {
        // The popup opens at y equal to the button height, which places it directly below the
        // action button.
        this.actionsMenu.show(this.actionButton, 0, this.actionButton.getSize().height);
    }

    @Action
    public void doClose() {
        // The panel is found by its current title, which getTabTitle derives from entryUId,
        // entryCalId and entryView.
        ImmoToolUtils.removePanel(getTabTitle());
    }

    @Action
    public Task doCopy() {
        // Copying needs a stored entry; otherwise null is returned and no task runs.
        if ((entryUId != null) && (entryCalId > 0)) {
            List<String> errors = new ArrayList<String>();
            // Every addon is validated before anything is written, and each invalid tab adds one
            // message to the error dialog.
            for (int i = 0; i < tabPanel.getTabCount(); i++) {
                Component formPanel = tabPanel.getComponentAt(i);
                if (formPanel instanceof JScrollPane) {
                    formPanel = ((JScrollPane) formPanel).getViewport().getView();
                }
                if (formPanel instanceof CalendarEntryViewAddonPanel) {
                    CalendarEntryViewAddonPanel addonPanel = (CalendarEntryViewAddonPanel) formPanel;
                    addonPanel.validateForm();
                    if (!addonPanel.isFormValid()) {
                        errors.add(resourceMap.getString("error.invalidTab", addonPanel.getTitle()));
                    }
                }
            }
            if (!errors.isEmpty()) {
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.invalidInput"), errors);
                return null;
            }
            // Buttons stay disabled while the task runs; finished re-enables them on success and
            // on failure alike.
            setButtonsEnabled(false);
            return new ImmoToolTask<CalendarEntry>() {

                private long calendarId;

                @Override
                protected CalendarEntry executeTask() throws Exception {
                    Collection collection = null;
                    try {
                        // The collection is opened inside try so the finally block closes it
                        // whether the copy succeeds or fails.
                        collection = CalendarPluginUtils.openPluginCollection("");
                        // The copy is built fresh from the form's current values and then gets a
                        // newly generated uid, so it does not replace the stored original.
                        CalendarEntry entry = (CalendarEntry) entryFormPanel.createEntry();
                        if (entry == null) {
                            throw new Exception("no entry found!");
                        }
                        entry.putProperty(CalendarEntry.generateUid());

                        calendarId = entryFormPanel.getCalendarId();
                        // The target calendar comes from the form's calendar selector, so a copy
                        // can go into a different calendar.
                        CalendarObject calendar = CalendarObject.load(calendarId, collection);
                        if (calendar == null) {
                            throw new Exception("destination-calendar #" + calendarId + " not found!");
                        }
                        entry.setCalendarId(calendarId);

                        // Addons write their values into the new entry before it is added to the
                        // calendar, so the first save already contains them.
                        for (int i = 0; i < tabPanel.getTabCount(); i++) {
                            Component formPanel = tabPanel.getComponentAt(i);
                            if (formPanel instanceof JScrollPane) {
                                formPanel = ((JScrollPane) formPanel).getViewport().getView();
                            }
                            if (formPanel instanceof CalendarEntryViewAddonPanel) {
                                CalendarEntryViewAddonPanel addonPanel = (CalendarEntryViewAddonPanel) formPanel;
                                addonPanel.save(entry);
                            }
                        }

                        // The entry's component is appended to the calendar, and the whole
                        // calendar is then written back to the collection.
                        calendar.getCalendar().getComponents().add(entry.getComponent());
                        calendar.save(collection);

                        // saveFinished runs only after the calendar save succeeds and gets both
                        // the saved calendar and the entry.
                        for (int i = 0; i < tabPanel.getTabCount(); i++) {
                            Component formPanel = tabPanel.getComponentAt(i);
                            if (formPanel instanceof JScrollPane) {
                                formPanel = ((JScrollPane) formPanel).getViewport().getView();
                            }
                            if (formPanel instanceof CalendarEntryViewAddonPanel) {
                                CalendarEntryViewAddonPanel addonPanel = (CalendarEntryViewAddonPanel) formPanel;
                                addonPanel.saveFinished(calendar, entry);
                            }
                        }
                        return entry;
                    } finally {
                        ImmoToolDbUtils.close(collection);
                    }
                }

                @Override
                protected void failed(Throwable cause) {
                    super.failed(cause);
                    ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantSaveCalendarEntry"),
                            cause);
                }

                @Override
                protected void finished() {
                    super.finished();
                    setButtonsEnabled(true);
                }

                @Override
                protected void succeeded(CalendarEntry entry) {
                    super.succeeded(entry);
                    setCalendarEntry(entry);
                    executeFormTasks();
                    ImmoToolUtils.updateTabs();
                }
            };
        }
        return null;
    }

    @Action
    public void doHelp() {
        ImmoToolUtils.showHelpDialog("calendar.entries.form");
    }

    @Action
    public void doPrintNotes() {
        try {
            ImmoToolUtils.print(notesPanel.notesField);
        } catch (Exception ex) {
            LOGGER.error("Printing failed!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog("Printing failed!", ex);
        }
    }

    /**
     * Removing needs a stored entry and a confirmed question dialog; in any other case null is
     * returned and nothing is deleted.
     */
    @Action
    public Task doRemove() {
        if ((entryUId != null) && (entryCalId > 0)) {
            if (ImmoToolUtils.showQuestionDialog(resourceMap.getString("question.reallyDeleteCalendarEntry"))) {
                setButtonsEnabled(false);
                // The entry is identified by its calendar id and the string value of its uid.
                return new CalendarEntryRemoveTask(entryCalId, entryUId.getValue()) {

                    @Override
                    protected void finished() {
                        super.finished();
                        setButtonsEnabled(true);
                    }

                    @Override
                    protected void succeeded(Boolean result) {
                        super.succeeded(result);
                        // The tab is closed only when the remove task reports true; for any other
                        // result the panel stays open.
                        if (Boolean.TRUE.equals(result)) {
                            ImmoToolUtils.removePanel(getTabTitle(), true);
                        }
                    }
                };
            }
        }
        return null;
    }

    /**
     * Saves the current form, either as a new entry or as an update of the stored one, and moves
     * it when the calendar selection has changed.
     */
    @Action
    public Task doSubmit() {
        // Validation works as in doCopy: all addons are checked, and any invalid tab stops the
        // save before a task is created.
        List<String> errors = new ArrayList<String>();
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            Component formPanel = tabPanel.getComponentAt(i);
            if (formPanel instanceof JScrollPane) {
                formPanel = ((JScrollPane) formPanel).getViewport().getView();
            }
            if (formPanel instanceof CalendarEntryViewAddonPanel) {
                CalendarEntryViewAddonPanel addonPanel = (CalendarEntryViewAddonPanel) formPanel;
                addonPanel.validateForm();
                if (!addonPanel.isFormValid()) {
                    errors.add(resourceMap.getString("error.invalidTab", addonPanel.getTitle()));
                }
            }
        }
        if (!errors.isEmpty()) {
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.invalidInput"), errors);
            return null;
        }
        setButtonsEnabled(false);
        return new ImmoToolTask<CalendarEntry>() {

            private long newCalendarId;

            @Override
            protected CalendarEntry executeTask() throws Exception {
                Collection collection = null;
                try {
                    boolean moveToCalendar = false;
                    collection = CalendarPluginUtils.openPluginCollection("");

                    long oldCalendarId = entryCalId;
                    CalendarObject oldCalendar = null;
                    CalendarEntry oldCalendarEntry = null;
                    if ((entryUId != null) && (oldCalendarId > 0)) {
                        oldCalendar = CalendarObject.load(oldCalendarId, collection);
                        if (oldCalendar == null) {
                            throw new Exception("source-calendar #" + oldCalendarId + " not found!");
                        }
                        // The stored entry is matched by comparing uid string values; if none
                        // matches, oldCalendarEntry stays null and the check below throws.
                        for (CalendarEntry tempEntry : oldCalendar.getEntries()) {
                            if (tempEntry.getUId().getValue().equals(entryUId.getValue())) {
                                oldCalendarEntry = tempEntry;
                                break;
                            }
                        }
                    } else {
                        moveToCalendar = true;
                        // A new entry has no stored copy, so it is built from the form with a
                        // fresh uid and marked to be added to the target calendar.
                        oldCalendarEntry = (CalendarEntry) entryFormPanel.createEntry();
                        oldCalendarEntry.putProperty(CalendarEntry.generateUid());
                    }
                    if (oldCalendarEntry == null) {
                        throw new Exception("no entry found!");
                    }

                    newCalendarId = entryFormPanel.getCalendarId();
                    // If the target is the same stored calendar, the already loaded oldCalendar is
                    // reused, so the entry edited below belongs to the calendar object that gets
                    // saved; in every other case, the new-entry case included, the target is
                    // loaded by id.
                    CalendarObject newCalendar
                            = (((newCalendarId > 0) && (oldCalendarId == newCalendarId)) ? oldCalendar
                            : CalendarObject.load(newCalendarId, collection));
                    if (newCalendar == null) {
                        throw new Exception("destination-calendar #" + newCalendarId + " not found!");
                    }
                    // This holds only for a stored entry whose calendar changed, so oldCalendar is
                    // non-null here; the old calendar is saved without the entry before the new
                    // one gets it.
                    if ((oldCalendarId > 0) && (oldCalendarId != newCalendarId)) {
                        moveToCalendar = true;
                        oldCalendar.getCalendar().getComponents().remove(oldCalendarEntry.getComponent());
                        oldCalendar.save(collection);
                    }
                    // The entry records its target calendar id in every case, so setCalendarEntry
                    // later reads the right id from it.
                    oldCalendarEntry.setCalendarId(newCalendarId);

                    for (int i = 0; i < tabPanel.getTabCount(); i++) {
                        Component formPanel = tabPanel.getComponentAt(i);
                        if (formPanel instanceof JScrollPane) {
                            formPanel = ((JScrollPane) formPanel).getViewport().getView();
                        }
                        if (formPanel instanceof CalendarEntryViewAddonPanel) {
                            CalendarEntryViewAddonPanel addonPanel = (CalendarEntryViewAddonPanel) formPanel;
                            addonPanel.save(oldCalendarEntry);
                        }
                    }

                    // An entry updated in its own calendar is already one of its components, so it
                    // is added only when new or moved; this keeps it from appearing twice.
                    if (moveToCalendar) {
                        newCalendar.getCalendar().getComponents().add(oldCalendarEntry.getComponent());
                    }
                    newCalendar.save(collection);

                    // Addons get their follow-up call only after the target calendar has been
                    // saved, with the calendar that now holds the entry.
                    for (int i = 0; i < tabPanel.getTabCount(); i++) {
                        Component formPanel = tabPanel.getComponentAt(i);
                        if (formPanel instanceof JScrollPane) {
                            formPanel = ((JScrollPane) formPanel).getViewport().getView();
                        }
                        if (formPanel instanceof CalendarEntryViewAddonPanel) {
                            CalendarEntryViewAddonPanel addonPanel = (CalendarEntryViewAddonPanel) formPanel;
                            addonPanel.saveFinished(newCalendar, oldCalendarEntry);
                        }
                    }
                    return oldCalendarEntry;
                } finally {
                    ImmoToolDbUtils.close(collection);
                }
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantSaveCalendarEntry"),
                        cause);
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(CalendarEntry entry) {
                super.succeeded(entry);
                setCalendarEntry(entry);
                // After setCalendarEntry has loaded the saved entry into the addons, their
                // background loads are restarted.
                executeFormTasks();
                ImmoToolUtils.updateTabs();
            }
        };
    }

    /**
     * Starts the background load of each addon that asks for one. If the addon returns no task,
     * its tab is enabled at once according to isFormEnabled. Otherwise the tab is enabled when the
     * task succeeds, and it stays disabled if the task fails, is cancelled or is interrupted.
     */
    public void executeFormTasks() {
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            Component formPanel = tabPanel.getComponentAt(i);
            if (formPanel instanceof JScrollPane) {
                formPanel = ((JScrollPane) formPanel).getViewport().getView();
            }
            if (formPanel instanceof CalendarEntryViewAddonPanel) {
                final CalendarEntryViewAddonPanel form = (CalendarEntryViewAddonPanel) formPanel;
                if (form.isLoadedInBackground()) {
                    Task task = form.doLoadInBackground();
                    if (task == null) {
                        tabPanel.setEnabledAt(i, form.isFormEnabled());
                    } else {
                        // The loop index is copied into a final variable so the listener enables
                        // the tab at the position that was current when it was registered.
                        final int pos = i;
                        task.addTaskListener(new TaskListener() {

                            @Override
                            public void doInBackground(TaskEvent event) {
                            }

                            @Override
                            public void process(TaskEvent event) {
                            }

                            @Override
                            public void succeeded(TaskEvent event) {
                                tabPanel.setEnabledAt(pos, form.isFormEnabled());
                            }

                            @Override
                            public void failed(TaskEvent event) {
                            }

                            @Override
                            public void cancelled(TaskEvent event) {
                            }

                            @Override
                            public void interrupted(TaskEvent event) {
                            }

                            @Override
                            public void finished(TaskEvent event) {
                            }
                        });
                        // The task is run through ImmoToolUtils; the listener's succeeded callback
                        // sets the tab state when it completes.
                        ImmoToolUtils.executeTask(task);
                    }
                }
            }
        }
    }

    /**
     * Passes on the uid's string value, or null when there is no uid, which yields the "add"
     * title.
     */
    public static String getInstanceTabTitle(Uid uid, long calendarId, int entryView) {
        return getInstanceTabTitle((uid != null) ? uid.getValue() : null, calendarId, entryView);
    }

    /**
     * Builds the tab title that also identifies the panel when it is removed. The uid is cut at
     * its first "-", or, if it has none, at its first "@". For example uid "ab12-cd@host" in
     * calendar 7 gives the prefix "ab12" and the argument "7-ab12", while "xy@host" gives "xy". A
     * null uid selects the view's "add" title, and an unknown view selects "tabTitle.invalid".
     */
    public static String getInstanceTabTitle(String uid, long calendarId, int entryView) {
        ResourceMap resourceMap = ImmoToolUtils.getResourceMap(CalendarEntryViewPanel.class);

        String idPrefix = uid;
        if ((idPrefix != null) && idPrefix.contains("-")) {
            idPrefix = idPrefix.substring(0, idPrefix.indexOf("-"));
        } else if ((idPrefix != null) && idPrefix.contains("@")) {
            idPrefix = idPrefix.substring(0, idPrefix.indexOf("@"));
        }
        if (entryView == VIEW_EVENT) {
            return ((uid != null)
                    ? resourceMap.getString("tabTitle.event.edit", calendarId + "-" + idPrefix)
                    : resourceMap.getString("tabTitle.event.add"));
        } else if (entryView == VIEW_JOURNAL) {
            return ((uid != null)
                    ? resourceMap.getString("tabTitle.journal.edit", calendarId + "-" + idPrefix)
                    : resourceMap.getString("tabTitle.journal.add"));
        } else if (entryView == VIEW_TODO) {
            return ((uid != null)
                    ? resourceMap.getString("tabTitle.todo.edit", calendarId + "-" + idPrefix)
                    : resourceMap.getString("tabTitle.todo.add"));
        } else {
            return resourceMap.getString("tabTitle.invalid");
        }
    }

    /**
     * A new entry shows the view's "add" text; a stored entry shows its summary, HTML-escaped. An
     * unknown view returns null.
     */
    @Override
    public String getTabInfo() {
        if (entryUId == null) {
            if (entryView == VIEW_EVENT) {
                return resourceMap.getString("tabInfo.event.add");
            } else if (entryView == VIEW_JOURNAL) {
                return resourceMap.getString("tabInfo.journal.add");
            } else if (entryView == VIEW_TODO) {
                return resourceMap.getString("tabInfo.todo.add");
            }
        } else {
            if (entryView == VIEW_EVENT) {
                return StringEscapeUtils.escapeHtml(entryTitle);
            } else if (entryView == VIEW_JOURNAL) {
                return StringEscapeUtils.escapeHtml(entryTitle);
            } else if (entryView == VIEW_TODO) {
                return StringEscapeUtils.escapeHtml(entryTitle);
            }
        }
        return null;
    }

    @Override
    public String getTabTitle() {
        return getInstanceTabTitle(entryUId, entryCalId, entryView);
    }

    @Override
    public boolean isTabModified() {
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            Component formPanel = tabPanel.getComponentAt(i);
            if (formPanel instanceof JScrollPane) {
                formPanel = ((JScrollPane) formPanel).getViewport().getView();
            }
            if (formPanel instanceof CalendarEntryViewAddonPanel) {
                CalendarEntryViewAddonPanel addonPanel = (CalendarEntryViewAddonPanel) formPanel;
                if (addonPanel.isFormModified()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void refreshTab() {
        if ((entryCalId > 0) && (entryUId != null)) {
            // The id and uid are copied before the task starts, so the background load uses the
            // values that were current when the refresh began.
            final long calId = entryCalId;
            final String uid = entryUId.getValue();
            ImmoToolTask task = new ImmoToolTask<Boolean>() {

                // Set in the background thread and read in succeeded, where setCalendarEntry runs
                // with the loaded entry.
                private CalendarEntry calendarEntry;

                @Override
                protected Boolean executeTask() throws Exception {
                    calendarEntry = CalendarEntry.loadEntry(calId, uid);
                    return true;
                }

                @Override
                protected void succeeded(Boolean result) {
                    super.succeeded(result);
                    setCalendarEntry(calendarEntry);
                }

                @Override
                protected void failed(Throwable cause) {
                    super.failed(cause);
                    ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantRefresh"), cause);
                }

                @Override
                protected void finished() {
                    setButtonsEnabled(true);
                }
            };
            // Buttons are disabled before the task starts; the task's finished callback enables
            // them again.
            setButtonsEnabled(false);
            ImmoToolUtils.executeTask(task);
        }
    }

    @Override
    public ImmoToolTask saveModifications() {
        return (ImmoToolTask) doSubmit();
    }

    /**
     * Submit and close follow the flag directly, but the action button is enabled only when a
     * stored entry is shown as well.
     */
    private void setButtonsEnabled(boolean enabled) {
        this.submitButton.setEnabled(enabled);
        this.closeButton.setEnabled(enabled);
        this.actionButton.setEnabled((entryUId != null) && (entryCalId > 0) && enabled);
    }

    /**
     * Makes the given entry the shown entry and loads it into every addon; a null entry resets the
     * panel to the unsaved state, with no uid and calendar id 0. A load failure disables only the
     * affected tab. Addons that load in the background stay disabled here until executeFormTasks
     * enables them.
     */
    public void setCalendarEntry(CalendarEntry entry) {
        this.entryUId = ((entry != null) ? entry.getUId() : null);
        this.entryCalId = ((entry != null) ? entry.getCalendarId() : 0);
        this.entryTitle = ((entry != null) ? entry.getSummaryString() : null);

        for (int pos = 0; pos < tabPanel.getTabCount(); pos++) {
            Component formPanel = tabPanel.getComponentAt(pos);
            if (formPanel instanceof JScrollPane) {
                formPanel = ((JScrollPane) formPanel).getViewport().getView();
            }
            if (formPanel instanceof CalendarEntryViewAddonPanel) {
                final CalendarEntryViewAddonPanel addonPanel = (CalendarEntryViewAddonPanel) formPanel;
                try {
                    addonPanel.load(entry);
                    // The validation handler is initialised only after the values have been
                    // loaded, so it starts from the loaded content.
                    addonPanel.getValidationHandler().init();
                    tabPanel.setTitleAt(pos, addonPanel.getTitle());
                    tabPanel.setEnabledAt(pos, addonPanel.isFormEnabled() && !addonPanel.isLoadedInBackground());
                } catch (Exception ex) {
                    LOGGER.error("could not load calendar-form!");
                    LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                    tabPanel.setEnabledAt(pos, false);
                }
            }
        }

        // The heading is cut to at most 40 characters, ellipsis included, using the same title as
        // the tab.
        titleLabel.setTitle(StringUtils.abbreviate(getTabTitle(), 40));
        actionButton.setEnabled((entryUId != null) && (entryCalId > 0));
        // Other tabs are updated so the changed title and info text of this panel become visible
        // there.
        ImmoToolUtils.updateTabs();
    }

    public void setDate(Date date) {
        // Passed to the main form panel only; addons are not involved.
        entryFormPanel.setDate(date);
    }

    public void setDateInterval(Date startDate, Date endDate) {
        entryFormPanel.setDateInterval(startDate, endDate);
    }

    @Override
    public void setEditable(boolean editable) {
        submitButton.setEnabled(editable);
        for (int j = 0; j < tabPanel.getTabCount(); j++) {
            Component formPanel = tabPanel.getComponentAt(j);
            if (formPanel instanceof JScrollPane) {
                formPanel = ((JScrollPane) formPanel).getViewport().getView();
            }
            if (formPanel instanceof CalendarEntryViewAddonPanel) {
                ((CalendarEntryViewAddonPanel) formPanel).setEditable(editable);
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        // Each button's text is set to its action name, which build reads back to bind the button
        // to its action.
        titleLabel = ImmoToolUtils.createHead1Separator("");
        submitButton = new JButton();
        actionButton = new JButton();
        helpButton = new JButton();
        closeButton = new JButton();
        tabPanel = new JTabbedPane();

        titleLabel.setName("titleLabel"); // NOI18N
        titleLabel.setTitle("titleLabel");

        submitButton.setText("doSubmit"); // NOI18N
        submitButton.setName("submitButton"); // NOI18N

        actionButton.setText("doAction"); // NOI18N
        actionButton.setName("actionButton"); // NOI18N

        helpButton.setText("doHelp"); // NOI18N
        helpButton.setName("helpButton"); // NOI18N

        closeButton.setText("doClose"); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        // Tabs are placed on the left by default; build moves them to the top on macOS.
        tabPanel.setTabPlacement(JTabbedPane.LEFT);
        tabPanel.setName("tabPanel"); // NOI18N

        // The title and the four buttons share the top row, aligned on their baseline, and the tab
        // pane fills the remaining space, starting at 713 by 367 pixels.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(tabPanel, GroupLayout.DEFAULT_SIZE, 713, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, 317, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(submitButton)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(actionButton)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(helpButton)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(closeButton)))
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(closeButton)
                            .addComponent(helpButton)
                            .addComponent(actionButton)
                            .addComponent(submitButton))
                        .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(tabPanel, GroupLayout.DEFAULT_SIZE, 367, Short.MAX_VALUE)
                    .addContainerGap())
        );
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Generated Fields">
    private JButton actionButton;
    private JButton closeButton;
    private JButton helpButton;
    private JButton submitButton;
    /**
     * Holds the form, addon and notes tabs; every loop over it unwraps a JScrollPane before
     * checking for an addon panel.
     */
    private JTabbedPane tabPanel;
    private JXTitledSeparator titleLabel;
    // </editor-fold>

    private final class NotesPanel extends CalendarEntryViewAddonPanel {

        /**
         * Tracks the text field against the value recorded by load, for isFormModified.
         */
        private ModificationHandler modifications;
        private RTextArea notesField = null;

        public NotesPanel() {
            modifications = ImmoToolUtils.createModificationHandler();

            /*
             * Header:
             */
            JXTitledSeparator headerTitle = ImmoToolUtils.createHead2Separator("");
            headerTitle.setName("notesLabel");
            headerTitle.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
            // The header text is injected from the resource map under the name "notesLabel".
            resourceMap.injectComponent(headerTitle);

            /*
             * Notes:
             */
            this.notesField = new RTextArea();
            this.notesField.setName("notesField");
            this.notesField.setLineWrap(true);
            this.notesField.setWrapStyleWord(true);
            // The print action is added to the text area's context menu only if the text area has
            // one.
            if (this.notesField.getPopupMenu() != null) {
                this.notesField.getPopupMenu().add(new JMenuItem(actionMap.get("doPrintNotes")));
            }
            resourceMap.injectComponent(this.notesField);

            /*
             * Panel-Layout:
             */
            JScrollPane scrollTable = new JScrollPane(notesField);
            this.setLayout(new BorderLayout());
            this.setBorder(BorderFactory.createEmptyBorder(11, 13, 11, 13));
            this.add(headerTitle, BorderLayout.NORTH);
            this.add(scrollTable, BorderLayout.CENTER);
            this.revalidate();
            this.repaint();
        }

        @Override
        public String getTitle() {
            return resourceMap.getString("notesTabTitle");
        }

        @Override
        public boolean isFormEnabled() {
            return true;
        }

        @Override
        public boolean isFormModified() {
            return modifications.isModified();
        }

        @Override
        public boolean isFormUsable() {
            return true;
        }

        @Override
        public void load(CalendarEntry entry) throws ImmoToolException {
            notesField.setText((entry != null) ? entry.getDescriptionString() : "");
            modifications.clear();
            modifications.putValue(notesField);
        }

        @Override
        public void save(CalendarEntry entry) throws ImmoToolException {
            Description prop = entry.getDescription();
            if (prop == null) {
                prop = new Description();
                prop.setValue(notesField.getText().trim());
                entry.getProperties().add(prop);
            } else {
                prop.setValue(notesField.getText().trim());
            }
        }

        @Override
        public void saveFinished(CalendarObject calendar, CalendarEntry entry) throws ImmoToolException {
        }

        @Override
        public void setEditable(boolean editable) {
            super.setEditable(editable);
            notesField.setEditable(editable);
        }
    }
}
