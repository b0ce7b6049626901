/*
 * Plugs calendar management into the host application by contributing a menu, a task pane, a setup
 * panel and a help set, plus actions that open month, week, day and table views, list calendar
 * sources and sync external ones. Each view action first tries to focus an existing tab; otherwise
 * it returns a task that builds the panel, loads its sources and then runs the panel's own loading
 * task. Database work goes through an XML:DB collection opened at PLUGIN_DB_PATH: initDatabase
 * creates it and seeds two default calendars, exportDatabase writes each calendar's settings and
 * entries to files, and rebuildDatabase saves every source again. Working hours are kept as
 * project properties in an "hour-minute" text form, which the static setters write and the static
 * getters parse back.
 */
package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDb;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolPlugin;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolSetupPanel;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskDialog;
import com.jallalio.openestate.tool.ImmoToolTaskException;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.JOptionFileChooser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.net.URI;
import java.net.URL;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.application.TaskEvent;
import org.jdesktop.application.TaskListener;
import org.jdesktop.swingx.JXTaskPane;
import org.xmldb.api.base.Collection;

/**
 * Extension for <b>OpenEstate-ImmoTool</b> to manage calendar entries for
 * real estates.
 */
public final class CalendarPlugin
        extends ImmoToolPlugin
{

    /**
     * Shared by the icon loader, the work time parsers and rebuildDatabase to record failures that
     * are handled locally instead of rethrown.
     */
    private static final Logger LOGGER = Logger.getLogger(CalendarPlugin.class);
    /**
     * Key under which getInstance looks the plugin up in the project, and the value getName
     * returns; it is also the prefix of DB_SEQUENCE_CALENDAR.
     */
    public static final String PLUGIN_NAME = "OpenEstate-Calendar";
    public static final String PLUGIN_URL = "http://media.plugins.example/Plugins/Calendar-Plugin.xml";
    /**
     * Relative path of the plugin's XML:DB collection; CalendarPluginUtils appends a suffix to it,
     * and initDatabase creates the collection when it cannot be opened.
     */
    public static final String PLUGIN_DB_PATH = "ImmoTool/OpenEstate-Calendar";
    /**
     * Classpath prefix for help and icon resources; it ends with a slash so resource names can be
     * appended directly.
     */
    public static final String PLUGIN_RES_PATH = "/com/jallalio/openestate/tool/calendar/resources/";
    /**
     * Project property keys for working hours; their values have the form "hour-minute", for
     * example "8-30", as written by the setWorkTime methods.
     */
    public static final String KEY_WORKTIME_BEGIN = "Calendar.WorkTime.Begin";
    public static final String KEY_WORKTIME_END = "Calendar.WorkTime.End";
    /**
     * Sequence whose current value initDatabase reads to decide whether to seed the default
     * calendars.
     */
    public static final String DB_SEQUENCE_CALENDAR = PLUGIN_NAME + ".Calendar";
    /**
     * Background colour and icons for one kind of calendar entry; the icons are loaded once at
     * class initialisation from PLUGIN_RES_PATH, and the disabled variant is a gray copy made from
     * the normal icon.
     */
    public static final Color JOURNAL_BG_COLOR = new Color(0xFF, 0xF4, 0xBF);
    public static final ImageIcon JOURNAL_ICON = new ImageIcon(CalendarEntryDayPanel.class.getResource(PLUGIN_RES_PATH + "icons/16x16/journal.png"));
    public static final ImageIcon JOURNAL_ICON_DISABLED = ImmoToolUtils.toGray(JOURNAL_ICON);
    /**
     * Same pairing of colour, icon and gray icon as above, for a second kind of entry.
     */
    public static final Color TODO_BG_COLOR = new Color(0xBF, 0xFF, 0xCE);
    public static final ImageIcon TODO_ICON = new ImageIcon(CalendarEntryDayPanel.class.getResource(PLUGIN_RES_PATH + "icons/16x16/todo.png"));
    public static final ImageIcon TODO_ICON_DISABLED = ImmoToolUtils.toGray(TODO_ICON);
    /**
     * Same pairing again for a third kind of entry.
     */
    public static final Color EVENT_BG_COLOR = new Color(0xFF, 0xCA, 0xBF);
    public static final ImageIcon EVENT_ICON = new ImageIcon(CalendarEntryDayPanel.class.getResource(PLUGIN_RES_PATH + "icons/16x16/event.png"));
    public static final ImageIcon EVENT_ICON_DISABLED = ImmoToolUtils.toGray(EVENT_ICON);

    /**
     * {@inheritDoc }
     */
    public CalendarPlugin()
    {
        super();
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public HelpSet createHelpSet()
            throws HelpSetException
    {
        Class<?> clazz = getClass();
        // The help set descriptor is looked up through this class's resources, relative to
        // PLUGIN_RES_PATH.
        URL path = clazz.getResource(PLUGIN_RES_PATH + "help/help.hs");
        HelpSet hs = new HelpSet(null, path);
        return hs;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public JMenu createMenu()
    {
        ResourceMap resourceMap = getResourceMap();

        // Menu items are bound to actions by name, so each string must match an @Action method of
        // this class; a name with no matching method gets null from the action map.
        JMenu menu = new JMenu(resourceMap.getString("Title"));
        menu.add(new JMenuItem(getActionMap().get("doShowMonthView")));
        menu.add(new JMenuItem(getActionMap().get("doShowWeekView")));
        menu.add(new JMenuItem(getActionMap().get("doShowDayView")));
        menu.add(new JMenuItem(getActionMap().get("doShowTableView")));
        // The separator splits the four view actions from the source listing and sync actions.
        menu.addSeparator();
        menu.add(new JMenuItem(getActionMap().get("doShowSources")));
        menu.add(new JMenuItem(getActionMap().get("doSync")));

        return menu;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public List<ImmoToolSetupPanel> createSetupPanels()
    {
        // Appends the general calendar setup panel to the end of the list returned by the parent
        // class.
        List<ImmoToolSetupPanel> panels = super.createSetupPanels();
        panels.add(new CalendarSetupGeneralPanel());
        return panels;
    }

    /**
     * {@inheritDoc }
     */
    public JXTaskPane createTaskPane()
    {
        ResourceMap resourceMap = getResourceMap();

        // Unlike the menu, the task pane holds only the four view actions, so listing sources and
        // syncing are reachable from the menu alone.
        JXTaskPane taskPane = new JXTaskPane();
        taskPane.setTitle(resourceMap.getString("Title"));
        taskPane.add(getActionMap().get("doShowMonthView"));
        taskPane.add(getActionMap().get("doShowWeekView"));
        taskPane.add(getActionMap().get("doShowDayView"));
        taskPane.add(getActionMap().get("doShowTableView"));
        return taskPane;
    }

    /**
     * {@inheritDoc }
     */
    public void destroy()
    {
    }

    /**
     * Show calendar view for current day.
     *
     * @return task to show calendar view
     */
    @Action
    public Task doShowDayView()
    {
        // If a tab with this view's title is already open, it is selected and null is returned, so
        // no task runs and no second day view is built.
        if (ImmoToolUtils.selectPanel(CalendarEntryDayPanel.getInstanceTabTitle())) {
            return null;
        }

        final ResourceMap resourceMap = getResourceMap();

        return new ImmoToolTask<CalendarEntryDayPanel>()
                {
                    /**
                     * {@inheritDoc }
                     */
                    @Override
                    protected CalendarEntryDayPanel executeTask()
                            throws Exception
                    {
                        // Builds the panel and loads its calendar sources before the panel is
                        // shown; unlike the other views, any exception here is thrown as is rather
                        // than wrapped in ImmoToolTaskException.
                        CalendarEntryDayPanel panel = new CalendarEntryDayPanel();
                        panel.loadSources();
                        return panel;
                    }

                    /**
                     * {@inheritDoc }
                     */
                    @Override
                    protected void failed(Throwable cause)
                    {
                        super.failed(cause);
                        ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantLoadCalendarView"), cause);
                    }

                    /**
                     * {@inheritDoc }
                     */
                    @Override
                    protected void succeeded(CalendarEntryDayPanel panel)
                    {
                        super.succeeded(panel);

                        // The panel is shown only once it supplies a task for its today page; a
                        // null task leaves the panel unshown and reports a load error instead.
                        Task task = panel.doTodayPage();
                        if (task == null) {
                            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantLoadCalendarView"));
                        } else {
                            ImmoToolUtils.showPanel(panel);
                            // The page task is started after the panel is shown, so the page loads
                            // into a panel that is already on screen.
                            ImmoToolUtils.executeTask(task);
                        }
                    }
                };
    }

    /**
     * Show calendar view for current month.
     *
     * @return task to show calendar view
     */
    @Action
    public Task doShowMonthView()
    {
        // Same pattern as the day view: an open month tab is reused; otherwise a task builds and
        // loads a new panel.
        if (ImmoToolUtils.selectPanel(CalendarEntryMonthPanel.getInstanceTabTitle())) {
            return null;
        }

        final ResourceMap resourceMap = getResourceMap();

        return new ImmoToolTask<CalendarEntryMonthPanel>()
                {
                    /**
                     * {@inheritDoc }
                     */
                    @Override
                    protected CalendarEntryMonthPanel executeTask()
                            throws ImmoToolTaskException
                    {
                        try {
                            CalendarEntryMonthPanel panel = new CalendarEntryMonthPanel();
                            panel.loadSources();
                            return panel;
                        } catch (Exception ex) {
                            // Checked and unchecked failures alike are wrapped, so executeTask
                            // declares only ImmoToolTaskException.
                            throw new ImmoToolTaskException(ex);
                        }
                    }

                    /**
                     * {@inheritDoc }
                     */
                    @Override
                    protected void failed(Throwable cause)
                    {
                        super.failed(cause);
                        ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantLoadCalendarView"), cause);
                    }

                    /**
                     * {@inheritDoc }
                     */
                    @Override
                    protected void succeeded(CalendarEntryMonthPanel panel)
                    {
                        super.succeeded(panel);

                        // A null task leaves the month panel unshown and shows a load error.
                        Task task = panel.doTodayPage();
                        if (task == null) {
                            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantLoadCalendarView"));
                        } else {
                            ImmoToolUtils.showPanel(panel);
                            ImmoToolUtils.executeTask(task);
                        }
                    }
                };
    }

    /**
     * Show extern calendar sources.
     *
     * @return task to show calendar sources
     */
    @Action
    public Task doShowSources()
    {
        // Source listing follows the same single-tab rule, but here the panel is created at once
        // and its own refresh task is returned to the framework to run.
        if (ImmoToolUtils.selectPanel(CalendarSourceTablePanel.getInstanceTabTitle())) {
            return null;
        }

        final CalendarSourceTablePanel table = new CalendarSourceTablePanel();
        // The listener added below is attached before the task is returned, so the panel is shown
        // only when the refresh succeeds.
        Task task = table.doRefresh();

        // show panel if task is finished
        task.addTaskListener(new TaskListener()
        {

            /**
             * {@inheritDoc }
             */
            @Override
            public void doInBackground(TaskEvent event)
            {
            }

            /**
             * {@inheritDoc }
             */
            @Override
            public void process(TaskEvent event)
            {
            }

            /**
             * {@inheritDoc }
             */
            @Override
            public void succeeded(TaskEvent event)
            {
                // On failure this is never reached and the panel is not shown at all.
                ImmoToolUtils.showPanel(table);
            }

            /**
             * {@inheritDoc }
             */
            @Override
            public void failed(TaskEvent event)
            {
                // Only a fixed message is shown here; the cause of the failure is not passed to
                // the dialog.
                ImmoToolUtils.showMessageErrorDialog(getResourceMap().getString("error.cantLoadCalendarSources"));
            }

            /**
             * {@inheritDoc }
             */
            @Override
            public void cancelled(TaskEvent event)
            {
            }

            /**
             * {@inheritDoc }
             */
            @Override
            public void interrupted(TaskEvent event)
            {
            }

            /**
             * {@inheritDoc }
             */
            @Override
            public void finished(TaskEvent event)
            {
            }
        });

        return task;
    }

    /**
     * Show calendar view in table.
     *
     * @return task to show calendar view
     */
    @Action
    public Task doShowTableView()
    {
        // The table view also reuses an open tab if one exists.
        if (ImmoToolUtils.selectPanel(CalendarEntryTablePanel.getInstanceTabTitle())) {
            return null;
        }

        final ResourceMap resourceMap = getResourceMap();

        return new ImmoToolTask<CalendarEntryTablePanel>()
                {
                    /**
                     * {@inheritDoc }
                     */
                    @Override
                    protected CalendarEntryTablePanel executeTask()
                            throws ImmoToolTaskException
                    {
                        try {
                            CalendarEntryTablePanel panel = new CalendarEntryTablePanel();
                            panel.loadSources();
                            return panel;
                        } catch (Exception ex) {
                            throw new ImmoToolTaskException(ex);
                        }
                    }

                    /**
                     * {@inheritDoc }
                     */
                    @Override
                    protected void failed(Throwable cause)
                    {
                        super.failed(cause);
                        ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantLoadCalendarView"), cause);
                    }

                    /**
                     * {@inheritDoc }
                     */
                    @Override
                    protected void succeeded(CalendarEntryTablePanel panel)
                    {
                        super.succeeded(panel);

                        // The table panel is shown before its search task starts, whereas the day,
                        // week and month views show theirs only after the page task is obtained.
                        ImmoToolUtils.showPanel(panel);
                        // doSearch yields the task that fills the table; a null result gives a
                        // load error even though the panel is already visible by then.
                        Task task = panel.doSearch();

                        if (task == null) {
                            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantLoadCalendarView"));
                        } else {
                            ImmoToolUtils.showPanel(panel);
                            ImmoToolUtils.executeTask(task);
                        }
                    }
                };
    }

    /**
     * Show calendar view for current week.
     *
     * @return task to show calendar view
     */
    @Action
    public Task doShowWeekView()
    {
        // The week view follows the same reuse-or-build pattern as the day and month views.
        if (ImmoToolUtils.selectPanel(CalendarEntryWeekPanel.getInstanceTabTitle())) {
            return null;
        }

        final ResourceMap resourceMap = getResourceMap();

        return new ImmoToolTask<CalendarEntryWeekPanel>()
                {
                    /**
                     * {@inheritDoc }
                     */
                    @Override
                    protected CalendarEntryWeekPanel executeTask()
                            throws ImmoToolTaskException
                    {
                        try {
                            CalendarEntryWeekPanel panel = new CalendarEntryWeekPanel();
                            panel.loadSources();
                            return panel;
                        } catch (Exception ex) {
                            throw new ImmoToolTaskException(ex);
                        }
                    }

                    /**
                     * {@inheritDoc }
                     */
                    @Override
                    protected void failed(Throwable cause)
                    {
                        super.failed(cause);
                        ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantLoadCalendarView"), cause);
                    }

                    /**
                     * {@inheritDoc }
                     */
                    @Override
                    protected void succeeded(CalendarEntryWeekPanel panel)
                    {
                        super.succeeded(panel);

                        // Like the other page views, the panel must supply its today page task
                        // before it is shown.
                        Task task = panel.doTodayPage();
                        if (task == null) {
                            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantLoadCalendarView"));
                        } else {
                            ImmoToolUtils.showPanel(panel);
                            ImmoToolUtils.executeTask(task);
                        }
                    }
                };
    }

    /**
     * Sync calendar sources.
     *
     * @return task to sync calendars
     */
    @Action
    public Task doSync()
    {
        // Sync does not check for an open tab; each invocation builds a fresh dialog.
        final ResourceMap resourceMap = getResourceMap();

        return new ImmoToolTask<ImmoToolTaskDialog>()
                {
                    /**
                     * {@inheritDoc }
                     */
                    @Override
                    protected ImmoToolTaskDialog executeTask()
                            throws ImmoToolTaskException
                    {
                        try {
                            // Counts the sources that get a sync task, so an empty dialog is never
                            // returned.
                            int count = 0;
                            ImmoToolTaskDialog dialog = new ImmoToolTaskDialog();

                            List<CalendarSource> sources = CalendarSource.loadSources();
                            for (CalendarSource source : sources) {
                                // Sources stored in the database are skipped and each other source
                                // gets one CalendarSourceSyncTask; for example, three sources of
                                // which one is a database source give a count of 2 and a dialog
                                // with two tasks.
                                if (!source.isDbSource()) {
                                    count++;
                                    CalendarSourceSyncTask task = new CalendarSourceSyncTask(source);
                                    dialog.addTask(task);
                                }
                            }

                            // Null tells succeeded that there is nothing to sync, and it then
                            // shows an info message instead of an empty dialog.
                            return (count > 0 ? dialog : null);
                        } catch (Exception ex) {
                            throw new ImmoToolTaskException(ex);
                        }
                    }

                    /**
                     * {@inheritDoc }
                     */
                    @Override
                    protected void failed(Throwable cause)
                    {
                        super.failed(cause);
                        ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantSyncExternalCalendars"), cause);
                    }

                    /**
                     * {@inheritDoc }
                     */
                    @Override
                    protected void succeeded(ImmoToolTaskDialog dialog)
                    {
                        super.succeeded(dialog);

                        if (dialog == null) {
                            ImmoToolUtils.showMessageInfoDialog(resourceMap.getString("message.noExternalCalendarsConfigured"));
                        } else {
                            // The dialog runs the collected sync tasks, and it starts only after
                            // the task that gathered them has finished.
                            dialog.execute();
                        }
                    }
                };
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void exportDatabase(final File baseDir, ImmoToolDb db, ImmoToolProject project, final JOptionFileChooser exportDirectoryChooser, final ImmoToolTask.Callback callback)
            throws ImmoToolException
    {
        // create target directory
        final File pluginDir = new File(baseDir.getAbsolutePath()
                + File.separator + "OpenEstate-Tool-Calendar");
        // mkdir creates only the last path element, so baseDir must already exist; an existing
        // directory is reused rather than treated as an error.
        if (!pluginDir.exists() && !pluginDir.mkdir()) {
            throw new ImmoToolException("Can't create directory: " + pluginDir.getAbsolutePath());
        }

        // Under the plugin directory, calendars holds one properties XML file per calendar and
        // entries holds one .ics file per calendar, both named by calendar id.
        final File calDir = new File(pluginDir.getAbsolutePath()
                + File.separator + "calendars");
        if (!calDir.exists() && !calDir.mkdir()) {
            throw new ImmoToolException("Can't create directory: " + calDir.getAbsolutePath());
        }

        final File entriesDir = new File(pluginDir.getAbsolutePath()
                + File.separator + "entries");
        if (!entriesDir.exists() && !entriesDir.mkdir()) {
            throw new ImmoToolException("Can't create directory: " + entriesDir.getAbsolutePath());
        }

        // common comment for xml files 
        final DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
        // One timestamp is taken before the loop, so every exported XML file carries the same
        // comment, formatted in the default locale.
        final String comment = "exported at " + df.format(new Date());

        // iterate over calendars 
        Collection coll = null;
        try {
            // The collection is opened once for all calendars and closed in the finally block
            // below, even when the export fails.
            coll = CalendarPluginUtils.openPluginCollection("");
            List<CalendarSource> sources = CalendarSource.loadSources(coll);

            for (CalendarSource source : sources) {
                FileOutputStream fos = null;
                try {
                    if (callback != null) {
                        // Progress messages go only to the optional callback; a null callback
                        // makes the export silent.
                        callback.setMessage("> /source." + source.getCalendarId() + ".xml");
                    }

                    final Properties props = new Properties();
                    // The source writes its settings into the properties, which are then stored as
                    // XML; for example, calendar id 3 becomes calendars/3.xml.
                    source.save(props);

                    final File calFile = new File(calDir.getAbsolutePath()
                            + File.separator + source.getCalendarId() + ".xml");
                    fos = new FileOutputStream(calFile);
                    props.storeToXML(fos, comment);
                    fos.flush();
                } catch (Exception ex) {
                    if (callback != null) {
                        callback.setMessage("> Can't save setup for calendar #" + source.getCalendarId());
                        callback.setMessage("> " + ex.getLocalizedMessage());
                    }
                    // Rethrowing aborts the whole export at the first calendar that fails; the
                    // outer catch then adds its own messages and wraps this as ImmoToolException,
                    // so the callback receives two pairs of lines.
                    throw new Exception("Can't save setup for calendar #" + source.getCalendarId(), ex);
                } finally {
                    // The stream is closed quietly in finally, so an error on close cannot replace
                    // the original exception.
                    IOUtils.closeQuietly(fos);
                }

                FileWriter fw = null;
                try {
                    // Entries are loaded by calendar id from the same collection and written as
                    // the text form of the calendar object, for id 3 to entries/3.ics, through
                    // FileWriter and so in the platform's default encoding.
                    final CalendarObject obj = CalendarObject.load(source.getCalendarId(), coll);
                    final String content = obj.getCalendar().toString();
                    final File entryFile = new File(entriesDir.getAbsolutePath()
                            + File.separator + source.getCalendarId() + ".ics");
                    fw = new FileWriter(entryFile);
                    fw.write(content);
                } catch (Exception ex) {
                    if (callback != null) {
                        callback.setMessage("> Can't save entries for calendar #" + source.getCalendarId());
                        callback.setMessage("> " + ex.getLocalizedMessage());
                    }
                    // Same abort rule as for the settings file; files already written for earlier
                    // calendars stay on disk.
                    throw new Exception("Can't save entries for calendar #" + source.getCalendarId(), ex);
                } finally {
                    IOUtils.closeQuietly(fw);
                }

            }
        } catch (Exception ex) {
            if (callback != null) {
                callback.setMessage("> Can't save calendars!");
                callback.setMessage("> " + ex.getLocalizedMessage());
            }
            // Every failure inside the loop ends up here, so callers see a single exception type
            // with the detailed cause chained.
            throw new ImmoToolException("Can't save calendars!", ex);
        } finally {
            // Runs on success and on failure; coll may still be null here if opening the
            // collection failed.
            ImmoToolDbUtils.close(coll);
        }
    }

    /**
     * {@inheritDoc }
     */
    public BufferedImage getIcon()
    {
        try {
            ResourceMap map = getResourceMap();
            // The icon path comes from the resource map entry "Plugin.Icon" and is resolved
            // against this class's resources.
            String iconPath = map.getString("Plugin.Icon");

            // A missing resource gives a null stream, which makes ImageIO.read throw; the catch
            // turns that into a logged null result, and ImageIO.read itself returns null when no
            // reader matches the data.
            return ImageIO.read(getClass().getResourceAsStream(iconPath));
        } catch (Exception ex) {
            LOGGER.error("could not load plugin-icon!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            // Callers must handle a null icon, since no exception leaves this method.
            return null;
        }
    }

    /**
     * Returns the instance of {@link CalendarPlugin} in the current active
     * project.
     *
     * @return the instance of {@link CalendarPlugin} or <code>null</code> if the
     * plugin is not loaded
     */
    public static CalendarPlugin getInstance()
    {
        // Assumes a running application with an open project; only the plugin lookup may yield
        // null, and the cast passes null through.
        ImmoToolApp app = ImmoToolApp.getApplication();
        ImmoToolProject prj = app.getProject();
        // The cast holds only if the plugin registered under PLUGIN_NAME is an instance of this
        // class.
        return (CalendarPlugin) prj.getPlugin(PLUGIN_NAME);
    }

    /**
     * {@inheritDoc }
     */
    public String getName()
    {
        return PLUGIN_NAME;
    }

    /**
     * Gets the begin of work time from the current {@link ImmoToolProject}. If
     * nothing is configured, 0:00 on January 1, 2000 is returned.
     *
     * @return the begin of work time
     */
    public static java.util.Calendar getWorkTimeBegin()
    {
        int[] workTime = null;
        // The stored value is read fresh on every call, so a change made through setWorkTimeBegin
        // takes effect on the next call.
        String prop = ImmoToolApp.getApplication().getProject().getProperty(KEY_WORKTIME_BEGIN, null);

        if (prop != null) {
            // Expects exactly "hour-minute": "8-30" gives 8:30, while "8:30" splits into one part
            // and "-5-0" into three, and both of those fall back to the default.
            String[] set = prop.split("-");
            if (set.length == 2) {
                workTime = new int[2];
                try {
                    // A part that is not a number, as in "8-x", makes Integer.valueOf throw; the
                    // error is logged and the default applies. No range check is made, so "25-0"
                    // goes into the calendar as is.
                    workTime[0] = Integer.valueOf(set[0]);
                    workTime[1] = Integer.valueOf(set[1]);
                } catch (Exception ex) {
                    LOGGER.warn("Invalid begin of worktime: " + ArrayUtils.toString(set), ex);
                    // Resetting to null discards a half-parsed pair, so a parsed hour is never
                    // combined with a default minute.
                    workTime = null;
                }
            }
        }

        // Only the time of day varies between results; the date is pinned to day 1 of 2000, so two
        // results differ only in hour and minute.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.DAY_OF_YEAR, 1);
        cal.set(java.util.Calendar.YEAR, 2000);
        cal.set(java.util.Calendar.HOUR_OF_DAY, workTime != null ? workTime[0] : 0);
        cal.set(java.util.Calendar.MINUTE, workTime != null ? workTime[1] : 0);
        // Seconds and milliseconds are cleared so the result does not carry the current clock time
        // from getInstance.
        cal.set(java.util.Calendar.SECOND, 0);
        cal.set(java.util.Calendar.MILLISECOND, 0);

        return cal;
    }

    /**
     * Gets the end of work time from the current {@link ImmoToolProject}. If
     * nothing is configured, 23:59 on January 1, 2000 is returned.
     *
     * @return the end of work time
     */
    public static java.util.Calendar getWorkTimeEnd()
    {
        int[] workTime = null;
        // Parsed exactly like the begin time, but from its own property key.
        String prop = ImmoToolApp.getApplication().getProject().getProperty(KEY_WORKTIME_END, null);

        if (prop != null) {
            String[] set = prop.split("-");
            if (set.length == 2) {
                workTime = new int[2];
                try {
                    workTime[0] = Integer.valueOf(set[0]);
                    workTime[1] = Integer.valueOf(set[1]);
                } catch (Exception ex) {
                    LOGGER.warn("Invalid end of worktime: " + ArrayUtils.toString(set), ex);
                    workTime = null;
                }
            }
        }

        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.DAY_OF_YEAR, 1);
        cal.set(java.util.Calendar.YEAR, 2000);
        // Without a valid setting, the end defaults to 23:59.
        cal.set(java.util.Calendar.HOUR_OF_DAY, workTime != null ? workTime[0] : 23);
        cal.set(java.util.Calendar.MINUTE, workTime != null ? workTime[1] : 59);
        cal.set(java.util.Calendar.SECOND, 59); // set end of minute
        // Milliseconds stay at 0, so "8-30" yields 8:30:59.000 rather than the last millisecond of
        // that minute.
        cal.set(java.util.Calendar.MILLISECOND, 0);

        return cal;
    }

    /**
     * {@inheritDoc }
     */
    public final URI getURI()
    {
        try {
            // The fixed plugin address is turned into a URI; since this method declares no checked
            // exceptions, any syntax problem becomes an unchecked exception.
            URL url = new URL(PLUGIN_URL);
            return url.toURI();
        } catch (Exception ex) {
            throw new RuntimeException("could not load plugin: " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public boolean hasOptions()
    {
        // Reports no options dialog, which matches the empty openOptions below.
        return false;
    }

    /**
     * {@inheritDoc }
     */
    public void init(Object... o)
    {
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void initDatabase(ImmoToolDb db, ImmoToolProject prj, ImmoToolTask.Callback callback)
            throws ImmoToolException
    {
        // The parent's initialisation runs first and outside the try, so an exception from it
        // propagates unchanged instead of being wrapped below.
        super.initDatabase(db, prj, callback);
        Collection coll = null;

        try {
            // open database collection
            coll = CalendarPluginUtils.openPluginCollection(db, "");
            // A null result is treated as a missing collection, which is then created at
            // PLUGIN_DB_PATH; the default calendars below are saved into whichever collection
            // results.
            if (coll == null) {
                coll = db.createCollection(PLUGIN_DB_PATH);
            }

            // create default calendars
            long seqVal = db.getCurrentSequence(DB_SEQUENCE_CALENDAR).longValue();
            // Seeding depends on the sequence value, not on the calendars found in the collection:
            // the business and private calendars are created only while the sequence reads 0, both
            // with type 0 and with names and descriptions taken from the resource map.
            if (seqVal == 0) {
                CalendarSource defaultCal = new CalendarSource();
                defaultCal.setType(0);
                defaultCal.setName(getResourceMap().getString("label.defaultCalendar.business"));
                defaultCal.setDescription(getResourceMap().getString("label.defaultCalendar.business.info"));
                // Saved with both the collection and the database; the second calendar repeats the
                // same steps with the private labels.
                defaultCal.save(coll, db);

                defaultCal = new CalendarSource();
                defaultCal.setType(0);
                defaultCal.setName(getResourceMap().getString("label.defaultCalendar.private"));
                defaultCal.setDescription(getResourceMap().getString("label.defaultCalendar.private.info"));
                defaultCal.save(coll, db);
            }

        } catch (Exception ex) {
            // Any failure after the parent's step is reported as ImmoToolDbException, with the
            // original exception kept as its cause.
            throw new ImmoToolDbException("db-init-error: " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void load()
    {
        super.load();
    }

    /**
     * {@inheritDoc }
     */
    public void openOptions()
    {
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void rebuildDatabase(ImmoToolDb db, ImmoToolProject prj, ImmoToolTask.Callback callback)
    {
        // iterate over calendars 
        Collection coll = null;
        try {
            // Like exportDatabase, this opens the collection through the application's current
            // database and then walks every stored source.
            coll = CalendarPluginUtils.openPluginCollection("");
            List<CalendarSource> sources = CalendarSource.loadSources(coll);

            for (CalendarSource source : sources) {
                try {
                    if (callback != null) {
                        callback.setMessage("> /source." + source.getCalendarId() + ".xml");
                    }
                    // Each source is saved back into the same collection; a failure is logged and
                    // reported and the loop moves on, so one bad calendar does not stop the
                    // others.
                    source.save(coll);
                } catch (Exception ex) {
                    LOGGER.warn("Can't rebuild calendar #" + source.getCalendarId());
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);

                    if (callback != null) {
                        callback.setMessage("> ERROR: " + ex.getLocalizedMessage());
                    }
                }

            }
        } catch (Exception ex) {
            // A failure to open the collection or to load the sources ends the rebuild; it is
            // logged and reported but never thrown to the caller.
            LOGGER.warn("Can't rebuild calendars!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);

            if (callback != null) {
                callback.setMessage("> ERROR: " + ex.getLocalizedMessage());
            }
            // The finally block still closes the collection after this return.
            return;
        } finally {
            ImmoToolDbUtils.close(coll);
        }
    }

    /**
     * Set the start time for calendar views in the default time zone.
     *
     * @param time time to store
     */
    public static void setWorkTimeBegin(Date time)
    {
        // A null date clears the stored begin; otherwise the date is read in the default time
        // zone, and only its hour and minute are kept.
        if (time == null) {
            setWorkTimeBegin((java.util.Calendar) null);
        } else {
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.setTime(time);
            setWorkTimeBegin(cal);
        }
    }

    /**
     * Set the start time for calendar views in the default time zone.
     *
     * @param time time to store
     */
    public static void setWorkTimeBegin(java.util.Calendar time)
    {
        if (time == null) {
            // Writes a null value for the key; getWorkTimeBegin uses 0:00 whenever the property
            // reads null.
            ImmoToolApp.getApplication().getProject().setProperty(KEY_WORKTIME_BEGIN, (String) null);
        } else {
            // Numbers are written without padding and seconds are dropped, so 8:05 becomes "8-5",
            // which getWorkTimeBegin parses back to 8 and 5.
            String value = String.valueOf(time.get(java.util.Calendar.HOUR_OF_DAY)) + "-" + String.valueOf(time.get(java.util.Calendar.MINUTE));
            ImmoToolApp.getApplication().getProject().setProperty(KEY_WORKTIME_BEGIN, value);
        }
    }

    /**
     * Set the end time for calendar views in the default time zone.
     *
     * @param time time to store
     */
    public static void setWorkTimeEnd(Date time)
    {
        // Mirrors setWorkTimeBegin(Date) for the end time, with null clearing the stored value.
        if (time == null) {
            setWorkTimeEnd((java.util.Calendar) null);
        } else {
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.setTime(time);
            setWorkTimeEnd(cal);
        }
    }

    /**
     * Set the end time for calendar views in the default time zone.
     *
     * @param time time to store
     */
    public static void setWorkTimeEnd(java.util.Calendar time)
    {
        if (time == null) {
            ImmoToolApp.getApplication().getProject().setProperty(KEY_WORKTIME_END, (String) null);
        } else {
            // Uses the same "hour-minute" form as the begin time; 17:45 is stored as "17-45" and
            // read back as 17:45:59 by getWorkTimeEnd.
            String value = String.valueOf(time.get(java.util.Calendar.HOUR_OF_DAY)) + "-" + String.valueOf(time.get(java.util.Calendar.MINUTE));
            ImmoToolApp.getApplication().getProject().setProperty(KEY_WORKTIME_END, value);
        }
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void update(ImmoToolProject project, ImmoToolDb db, String fromVersion, String toVersion)
            throws ImmoToolException
    {
        // Adds no update steps of its own, so all version migration is left to the parent class.
        super.update(project, db, fromVersion, toVersion);
    }
}
