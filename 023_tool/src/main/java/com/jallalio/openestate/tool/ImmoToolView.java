/*
 * Builds and drives the main application window: the menu bar, the left task area, the tab area
 * with its company header, and a status bar that mirrors running tasks. loadProject and
 * unloadProject set the shared projectLoaded flag and toggle menu items. Both also rebuild the
 * menus and task panes, adding plugin entries only when a project is present. The @Action methods
 * are bound to menu items by name; several return a Task for the framework to run, while others
 * open an ImmoToolTaskDialog themselves. The database restore, rebuild and reload tasks call
 * loadProject from finished(), so the view is reattached whether the task succeeded or failed.
 */
package com.jallalio.openestate.tool;

import com.jgoodies.forms.factories.Borders;
import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.tool.utils.JOptionFileChooser;
import com.jallalio.openestate.tool.utils.MemoryMonitorDialog;
import com.jallalio.openestate.tool.utils.SyndicationFeed;
import com.jallalio.openestate.tool.utils.TabComponent;
import com.jallalio.openestate.tool.utils.engine.PlugEngine;
import com.jallalio.openestate.tool.utils.engine.Pluggable;
import com.jallalio.openestate.tool.utils.engine.ui.swing.firefoxstyle.PluginDialog;
import com.jallalio.openestate.tool.utils.tabs.CloseAndMaxTabbedPane;
import com.jallalio.openestate.tool.utils.tabs.CloseListener;
import com.jallalio.openestate.tool.utils.tabs.CloseTabPaneUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.swing.ActionMap;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileFilter;

import static javax.swing.GroupLayout.Alignment.BASELINE;
import static javax.swing.GroupLayout.Alignment.LEADING;
import static javax.swing.LayoutStyle.ComponentPlacement.RELATED;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ApplicationActionMap;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.application.TaskMonitor;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.jdesktop.swingx.painter.AlphaPainter;
import org.jdesktop.swingx.painter.CompoundPainter;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.painter.ShapePainter;

/**
 * <p>
 * GUI of ImmoTool program.
 * </p>
 */
public class ImmoToolView extends FrameView {

    /**
     * Shared logger; failures caught while building the view, handling tabs, opening dialogs or
     * painting the background are logged as a short line followed by the localized message and the
     * exception.
     */
    private final static Logger LOGGER = Logger.getLogger(ImmoToolView.class);
    /**
     * One-shot timer that blanks the status message; its delay comes from
     * StatusBar.messageTimeout. It is restarted on every message event, so the text stays for the
     * full timeout after the latest message.
     */
    private Timer messageTimer;
    /**
     * Drives the busy animation in the status bar; started by the task monitor's started event and
     * stopped by done.
     */
    private Timer busyIconTimer;
    /**
     * Icon shown in the status bar while no task is running, read from StatusBar.idleIcon.
     */
    private Icon idleIcon;
    /**
     * Animation frames; the array length of 15 fixes both how many resource keys build reads
     * (StatusBar.busyIcons[0] to [14]) and where the frame index wraps.
     */
    private Icon[] busyIcons = new Icon[15];
    /**
     * Current animation frame, reset to 0 when the animation starts and advanced modulo
     * busyIcons.length by the timer.
     */
    private int busyIconIndex = 0;
    /**
     * Holds one tab per open panel; created in build, hidden while it has no tabs and shown again
     * by its container listener when one is added.
     */
    private CloseAndMaxTabbedPane tabContainer;
    /**
     * Set only by loadProject and unloadProject; doCreateProject and doOpenProject read it again
     * after calling doCloseProject to learn whether the old project is really gone.
     */
    private boolean projectLoaded = false;
    /**
     * Header above the tabs, right-aligned, holding the company text from setProjectCompany and
     * the logo from setProjectCompanyLogo.
     */
    private JXLabel companyLabel = null;
    /**
     * Padded logo image, built by updateBackground while it is still null and reused on later
     * height changes.
     */
    BufferedImage logoImg = null;
    /**
     * Height of mainPanel at the last background rebuild; it starts at -1, which no real height
     * equals, so the first resize always paints.
     */
    private int lastRepaintPosition = -1;

    /**
     * <p>
     * Creates a new {@link ImmoToolView} instance.
     * </p>
     *
     * @param app the main application
     */
    public ImmoToolView(ImmoToolApp app) {
        // FrameView supplies the frame and resource map that build relies on, so the superclass
        // constructor must run first.
        super(app);
        // build also attaches the project the application already holds, or puts the view into the
        // no-project state.
        build(app);
    }

    /**
     * <p>
     * Adds a new {@link TabComponent} to the GUI.
     * </p>
     *
     * @param component {@link TabComponent}
     * @param select {@code true}, if the {@link CloseAndMaxTabbedPane} instance
     * should select the new tab
     */
    public void addTab(TabComponent component, boolean select) {
        // Every TabComponent passed here must also be a JComponent; otherwise the cast throws
        // before anything is added.
        JComponent comp = (JComponent) component;
        // The closable flag travels with the component as the client property isClosable.
        comp.putClientProperty("isClosable", component.isTabClosable());

        // Titles are padded with a space on each side. getTabIndex trims both sides when
        // comparing, so a lookup by the bare title still finds the tab, e.g. ' Summary ' matches
        // 'Summary'.
        String title = " " + component.getTabTitle() + " ";
        // The tab info becomes the tooltip argument. Adding the component fires the container
        // listener from build, which enables the tab menu items and makes the tab area visible.
        tabContainer.addTab(title, component.getTabIcon(), comp, component.getTabInfo());

        if (select) {
            // A newly added tab is always the last one, so its index is the count minus one;
            // selectTab also refreshes the titles, tooltips and icons of every tab.
            selectTab(tabContainer.getTabCount() - 1);
        }
    }

    /**
     * <p>
     * Build GUI.
     * </p>
     *
     * @param app main application
     */
    private void build(ImmoToolApp app) {
        // initComponents creates every Swing field used below, so it must run first.
        // injectComponents then fills texts and icons from the resource map, matching components
        // by the names set there.
        initComponents();
        getResourceMap().injectComponents(getFrame());

        // set frame icon
        try {
            // A missing resource or unreadable image ends in the catch block, and the frame is
            // simply left without an icon.
            java.awt.Image icon = ImageIO.read(ImmoToolView.class.getResource("/com/jallalio/openestate/tool/resources/icons/32x32/ImmoTool.png"));
            getFrame().setIconImage(icon);
        } catch (Exception ex) {
            getFrame().setIconImage(null);
            LOGGER.warn("could not load frame-icon!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        // Set after resource injection, so this color wins over any injected foreground.
        statusMessageLabel.setForeground(Color.WHITE);

        // set default size
        getFrame().setMinimumSize(new Dimension(640, 480));
        // Preferred size is the screen size less 100 pixels of width and 75 of height, e.g. 1820
        // by 1005 on a 1920 by 1080 screen; the minimum keeps at least 640 by 480.
        getFrame().setPreferredSize(new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width - 100, Toolkit.getDefaultToolkit().getScreenSize().height - 75));

        // create company label
        companyLabel = new JXLabel();
        // Right alignment with the text placed left of the icon puts the logo at the far right and
        // the company lines just before it.
        companyLabel.setHorizontalAlignment(JXLabel.RIGHT);
        companyLabel.setHorizontalTextPosition(JXLabel.LEFT);

        // add default entries to the task panel
        programTaskPane.add(ImmoToolUtils.getAction(this, "doShowSummary"));
        // These two entries are the start state; buildTaskPanel clears the pane and adds the same
        // two actions each time it runs.
        programTaskPane.add(ImmoToolUtils.getAction(this, "doShowHelpDialog"));

        // repaint the frame, when the task pane is collapsed or expanded
        if (SystemUtils.IS_OS_WINDOWS) {
            // Only on Windows, a change of the collapsed property triggers a repaint of the whole
            // frame through TaskPaneCollapseListener.
            programTaskPane.addPropertyChangeListener("collapsed", new TaskPaneCollapseListener());
        }

        // create tab container
        tabContainer = new CloseAndMaxTabbedPane(true);
        // The container starts hidden because it has no tabs yet; the container listener below
        // shows it when the first tab arrives.
        tabContainer.setVisible(false);
        tabContainer.setBorder(Borders.EMPTY);
        tabContainer.setBackground(Color.WHITE);

        try {
            // If the close icon can't be read, the catch block turns the close button off, and
            // tabs can still be closed through doCloseTab.
            tabContainer.setCloseIcon(ImageIO.read(getClass().getResource("/com/jallalio/openestate/tool/resources/icons/16x16/button_cancel.png")));
            tabContainer.addCloseListener(new CloseListener() {
                @Override
                public void closeOperation(MouseEvent e) {
                    // Removes the tab under the mouse through removeTab, which asks about unsaved
                    // changes first.
                    removeTab(tabContainer.getOverTabIndex());
                }
            });
        } catch (Exception ex) {
            tabContainer.setCloseIcon(false);
            LOGGER.warn("could not load tab-close-icon!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        try {
            // switch off maximize button
            tabContainer.setMaxIcon(false);
        } catch (Exception ex) {
            tabContainer.setMaxIcon(false);
            LOGGER.warn("could not load tab-max-icon!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        // watch tab container to activate/deactivate menu items
        tabContainer.addContainerListener(new ContainerListener() {
            @Override
            public void componentAdded(ContainerEvent e) {
                // The four menu states are recomputed from the live tab count on every add.
                // Refresh and close need one tab and switching needs two, so with exactly one tab
                // only refresh and close are enabled.
                refreshTabMenuItem.setEnabled(tabContainer.getTabCount() > 0);
                switchNextTabMenuItem.setEnabled(tabContainer.getTabCount() > 1);
                switchPrevTabMenuItem.setEnabled(tabContainer.getTabCount() > 1);
                closeTabMenuItem.setEnabled(tabContainer.getTabCount() > 0);

                if (tabContainer.getTabCount() > 0) {
                    // Shown again once a tab exists, which reverses the hiding done on removal.
                    tabContainer.setVisible(true);
                }
            }

            @Override
            public void componentRemoved(ContainerEvent e) {
                // Same rules as on add, applied after the tab count dropped.
                refreshTabMenuItem.setEnabled(tabContainer.getTabCount() > 0);
                switchNextTabMenuItem.setEnabled(tabContainer.getTabCount() > 1);
                switchPrevTabMenuItem.setEnabled(tabContainer.getTabCount() > 1);
                closeTabMenuItem.setEnabled(tabContainer.getTabCount() > 0);

                if (tabContainer.getTabCount() < 1) {
                    // With the last tab gone the container is hidden, leaving the company header
                    // and the painted background.
                    tabContainer.setVisible(false);
                }
            }
        });

        // arrange GUI elements
        tabPanel.setLayout(new BorderLayout());
        // The generated GroupLayout of tabPanel is replaced by a BorderLayout, with the company
        // header on top and the tabs filling the rest.
        tabPanel.add(companyLabel, BorderLayout.NORTH);
        tabPanel.add(tabContainer, BorderLayout.CENTER);
        statusPanel.setBackground(ImmoToolUtils.BG_COLOR_2);

        // status bar initialization - message timeout, idle icon and busy animation, etc
        ResourceMap resourceMap = getResourceMap();
        // The timeout is used as the Swing Timer delay, which is in milliseconds.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        messageTimer = new Timer(messageTimeout, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                statusMessageLabel.setText("");
            }
        });
        // A single run per restart clears the message once instead of repeatedly.
        messageTimer.setRepeats(false);

        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        for (int i = 0; i < busyIcons.length; i++) {
            // Keys are built from the loop index, giving StatusBar.busyIcons[0] through
            // StatusBar.busyIcons[14].
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }

        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Wraps with the array length: after frame 14 the next tick shows frame 0.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });

        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);
        // The progress bar stays hidden until the task monitor reports a started or progress
        // event.
        progressBar.setVisible(false);

        // connect action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // The TaskMonitor forwards property changes of the application's foreground task, so the
        // status bar reflects the Task objects returned by the @Action methods.
        taskMonitor.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                if ("started".equals(propertyName)) {
                    // A second started event while the animation runs leaves the current frame
                    // alone instead of restarting it.
                    if (!busyIconTimer.isRunning()) {
                        statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                    progressBar.setVisible(true);
                    // Indeterminate until the task reports a real progress value.
                    progressBar.setIndeterminate(true);

                } else if ("done".equals(propertyName)) {
                    // On done the animation stops, the idle icon returns, and the bar is hidden
                    // and reset to 0 for the next task.
                    busyIconTimer.stop();
                    statusAnimationLabel.setIcon(idleIcon);
                    progressBar.setVisible(false);
                    progressBar.setValue(0);

                } else if ("message".equals(propertyName)) {
                    String text = (String) (evt.getNewValue());
                    // A null message clears the label; restarting the timer measures the timeout
                    // from this latest message.
                    statusMessageLabel.setText((text == null) ? "" : text);
                    messageTimer.restart();

                } else if ("progress".equals(propertyName)) {
                    // Progress switches the bar to determinate mode and shows the value; the bar
                    // keeps its default range, so a task value of 50 shows it half full.
                    int value = (Integer) (evt.getNewValue());
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(false);
                    progressBar.setValue(value);
                }
            }
        });

        // Every resize asks for a new background; updateBackground itself skips the work when the
        // panel height did not change.
        getFrame().addComponentListener(new ComponentListener() {
            @Override
            public void componentResized(ComponentEvent componentEvent) {
                updateBackground();
            }

            @Override
            public void componentMoved(ComponentEvent componentEvent) {
            }

            @Override
            public void componentShown(ComponentEvent componentEvent) {
            }

            @Override
            public void componentHidden(ComponentEvent componentEvent) {
            }
        });

        // close program in controlled way
        getFrame().setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        getFrame().addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // Closing the window goes through the application's exit instead of the frame
                // closing itself; DO_NOTHING_ON_CLOSE above keeps Swing from hiding the frame
                // first.
                ImmoToolApp.getApplication().exit(e);
            }
        });

        // set a transparent white background
        if (SystemUtils.IS_OS_WINDOWS) {
            taskPanel.setOpaque(true);
            // On Windows the task panel is opaque but painted with a fully transparent white
            // (alpha 0).
            taskPanel.setBackground(new Color(255, 255, 255, 0));
        }

        // attach loaded project
        if (app.getProject() != null) {
            // Both branches build the menu bar and task panel, so the view starts in a state that
            // matches whether the application already holds a project.
            loadProject(app.getProject());
        } else {
            unloadProject();
        }
    }

    /**
     * Refills the language menu with one radio item per available language pack; the argument
     * passed to listAvailableLanguagePacks is true exactly when no project is loaded.
     */
    private void buildLanguageMenu(ImmoToolProject project) {
        // Old items are dropped first, so repeated calls from buildMenu never duplicate entries.
        languageMenu.removeAll();

        // A fresh button group per rebuild keeps at most one language selected.
        ButtonGroup languageMenuGroup = new ButtonGroup();
        for (final ImmoToolLanguagePack currentPack : ImmoToolLanguagePack.listAvailableLanguagePacks(project == null).values()) {
            // The label is the locale's name in its own language, then its name in the current
            // default locale, e.g. 'Deutsch / German' for a German pack while English is the
            // default.
            String itemLabel = currentPack.getLocale().getDisplayName(currentPack.getLocale()) + " / " + currentPack.getLocale().getDisplayName();
            JRadioButtonMenuItem item = new JRadioButtonMenuItem(itemLabel);
            item.setIcon(new ImageIcon(currentPack.getFlag()));
            languageMenuGroup.add(item);

            // Locale.equals compares language, country and variant, so a pack for de is not marked
            // when the default is de_DE, and then no item is selected.
            if (currentPack.getLocale().equals(Locale.getDefault())) {
                item.setSelected(true);
            }

            languageMenu.add(item);

            // The locale is copied into a final local so the listener can use it; the click only
            // asks switchLanguage, which the user may still refuse.
            final Locale locale = currentPack.getLocale();
            item.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    switchLanguage(locale);
                }
            });
        }
    }

    /**
     * <p>
     * Build the menu bar.
     * </p>
     *
     * @param project {@link ImmoToolProject} instance or {@code null}
     */
    private void buildMenu(ImmoToolProject project) {
        // Builds the menu bar for the given project, or the project-less bar when it is null; view
        // actions come from this instance, quit from an action map built over the application
        // class.
        Application app = Application.getInstance(ImmoToolApp.class);
        ActionMap localActions = ImmoToolUtils.getActionMap(this);
        // This map resolves actions declared on Application itself, with texts from the
        // ImmoToolApp resource map; only quit is taken from it.
        ActionMap appActions = new ApplicationActionMap(app.getContext(), Application.class, app, ImmoToolUtils.getResourceMap(ImmoToolApp.class));

        // init program menu
        createProjectMenuItem.setAction(localActions.get("doCreateProject"));
        openProjectMenuItem.setAction(localActions.get("doOpenProject"));
        closeProjectMenuItem.setAction(localActions.get("doCloseProject"));
        // setEnabled must follow setAction, because setAction copies the action's enabled state
        // onto the item.
        closeProjectMenuItem.setEnabled(project != null);

        refreshTabMenuItem.setAction(localActions.get("doRefreshTab"));
        // Tab items need both a project and enough tabs; the container listener keeps these in
        // step later as tabs come and go.
        refreshTabMenuItem.setEnabled((project != null) && (tabContainer.getTabCount() > 0));
        switchNextTabMenuItem.setAction(localActions.get("doSwitchNextTab"));
        switchNextTabMenuItem.setEnabled((project != null) && (tabContainer.getTabCount() > 1));
        switchPrevTabMenuItem.setAction(localActions.get("doSwitchPrevTab"));
        switchPrevTabMenuItem.setEnabled((project != null) && (tabContainer.getTabCount() > 1));
        closeTabMenuItem.setAction(localActions.get("doCloseTab"));
        closeTabMenuItem.setEnabled((project != null) && (tabContainer.getTabCount() > 0));

        quitMenuItem.setAction(appActions.get("quit"));

        // init extras menu
        pluginSetupItem.setAction(localActions.get("doShowPluginDialog"));
        autoUpdateMenuItem.setAction(localActions.get("doAutoUpdate"));
        // Auto update is disabled for beta builds and when updates are switched off.
        autoUpdateMenuItem.setEnabled(!ImmoToolApp.isApplicationBetaVersion() && !ImmoToolApp.isApplicationUpdateDisabled());
        doDbExportToFileItem.setAction(localActions.get("doDbExportToFile"));
        doDbExportToSnapshotItem.setAction(localActions.get("doDbExportToSnapshot"));
        doDbImportFromFileItem.setAction(localActions.get("doDbImportFromFile"));
        doDbImportFromSnapshotItem.setAction(localActions.get("doDbImportFromSnapshot"));
        dbAdminMenuItem.setAction(localActions.get("doDbAdmin"));
        programSetupMenuItem.setAction(localActions.get("doShowProgramSetup"));
        licenseMenuItem.setAction(localActions.get("doShowLicenseDialog"));
        helpMenuItem.setAction(localActions.get("doShowHelpDialog"));
        protocolsMenuItem.setAction(localActions.get("doShowProtocols"));
        memoryMenuItem.setAction(localActions.get("doShowMemoryDialog"));
        aboutMenuItem.setAction(localActions.get("doShowAboutBox"));

        // rebuild menu bar
        menuBar.removeAll();
        // Hidden while rebuilt, then shown again. The order is fixed: the program menu, then
        // plugin menus in getPluginNames order, then extras.
        menuBar.setVisible(false);
        menuBar.add(programMenu);

        if (project != null) {
            for (String currentPlugin : project.getPluginNames()) {
                // A plugin whose createMenu returns null adds nothing.
                JMenu currentMenu = project.getPlugin(currentPlugin).createMenu();
                if (currentMenu != null) {
                    menuBar.add(currentMenu);
                }
            }
        }

        menuBar.add(extrasMenu);
        menuBar.setVisible(true);

        // Language entries are rebuilt on every call, and resource injection runs last so the
        // named components in the new bar receive their resources.
        buildLanguageMenu(project);
        getResourceMap().injectComponents(menuBar);
    }

    /**
     * <p>
     * Build task pane.
     * </p>
     *
     * @param project {@link ImmoToolProject} instance or {@code null}
     */
    private void buildTaskPanel(ImmoToolProject project) {
        // Rebuilds the left task area: the program pane first, then one pane per plugin that
        // supplies one.
        ActionMap localActions = ImmoToolUtils.getActionMap(this);

        // Hidden while children are removed and re-added, then shown at the end.
        taskPanel.setVisible(false);
        taskPanel.removeAll();

        // program task pane
        programTaskPane.removeAll();
        // The program pane is emptied and refilled with the same two actions on each call, so
        // entries never accumulate.
        programTaskPane.add(localActions.get("doShowSummary"));
        programTaskPane.add(localActions.get("doShowHelpDialog"));

        taskPanel.add(programTaskPane);

        // plugin task panes
        if (project != null) {
            for (String currentPlugin : project.getPluginNames()) {
                JXTaskPane currentPane = project.getPlugin(currentPlugin).createTaskPane();
                if (currentPane != null) {
                    // Plugin panes run without animation, like the program pane set up in
                    // initComponents.
                    currentPane.setAnimated(false);

                    if (SystemUtils.IS_OS_WINDOWS) {
                        // Each plugin pane gets its own listener instance, since the listener
                        // remembers the last collapsed value it saw.
                        currentPane.addPropertyChangeListener("collapsed", new TaskPaneCollapseListener());
                    }

                    taskPanel.add(currentPane);
                }
            }
        }

        taskPanel.setVisible(true);
    }

    /**
     * <p>
     * Check, if a tab can be removed with specified index.
     * </p>
     *
     * @param index index of tab to check
     * @return {@code true}, if tab can be removed
     */
    public boolean canRemoveTab(int index) {
        // Out-of-range indexes, including -1, are refused, so removeTab(index) does nothing for
        // them.
        if ((index < 0) || (index >= tabContainer.getTabCount())) {
            return false;
        }

        Component c = tabContainer.getComponentAt(index);
        if (c instanceof TabComponent) {
            // Tab components decide through checkForModifications, which is given this view; any
            // other component can be removed without asking.
            return ImmoToolTabPanel.checkForModifications((TabComponent) c, this);
        } else {
            return true;
        }
    }

    /**
     * <p>
     * Ask if the user want, to save the current changes.
     * </p>
     *
     * @return {@code !null} if the user want that action, {@code null} if the
     * user want to cancel the current operation.
     */
    public Boolean canSaveModificationsBeforeContinue() {
        // Returns null when the user cancels, and a Boolean answer otherwise.
        return ImmoToolUtils.showQuestionWithCancelDialog(
                getResourceMap().getString("question.saveModificationsBeforeContinue"), getFrame());
    }

    /**
     * <p>
     * Automatically update the program.
     * </p>
     */
    @Action
    public void doAutoUpdate() {
        // Runs the update task inside a task dialog; the constructor flags are passed as given.
        ImmoToolTaskDialog.execute(new ImmoToolUpdateTask(false, true));
    }

    /**
     * <p>
     * Close current project.
     * </p>
     */
    @Action
    public void doCloseProject() {
        // Nothing happens without a project, and a refused confirmation also returns without
        // changes.
        if (!isProjectLoaded()) {
            return;
        }

        // ask for permision
        String question = getResourceMap().getString("question.reallyCloseProject");
        if (!ImmoToolUtils.showQuestionDialog(question, getFrame())) {
            return;
        }

        // open dialog to switch off project in background
        ImmoToolTaskDialog dlg = new ImmoToolTaskDialog(getFrame(), true);
        // The close task runs in a modal task dialog, so this call returns only after it ends;
        // callers such as doCreateProject then read isProjectLoaded.
        dlg.addTask(new ImmoToolProjectCloseTask());
        dlg.execute();
        if (!dlg.wasSuccessful()) {
            String message = getResourceMap().getString("error.cantCloseProject");
            // The resource text is wrapped in html so the error dialog renders any markup it
            // contains.
            ImmoToolUtils.showMessageErrorDialog("<html>" + message + "</html>", getFrame());
        }
    }

    /**
     * <p>
     * Close current tab.
     * </p>
     */
    @Action
    public void doCloseTab() {
        // Closes the selected tab by handing its title to ImmoToolUtils.removePanel rather than
        // removing by index.
        if (tabContainer.getTabCount() <= 0) {
            return;
        }

        int index = tabContainer.getSelectedIndex();
        if (index < 0) {
            return;
        }

        try {
            // A component that is not a TabComponent makes the cast throw; the exception is caught
            // and only logged, and the tab stays open.
            ImmoToolUtils.removePanel(((TabComponent) tabContainer.getComponentAt(index)).getTabTitle());
        } catch (Exception ex) {
            LOGGER.warn("could not close tab!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * <p>
     * Create new project.
     * </p>
     */
    @Action
    public void doCreateProject() {
        // An open project is closed first; if it is still loaded afterwards, because the user
        // declined or the close failed, creation stops.
        if (isProjectLoaded()) {
            doCloseProject();
            if (isProjectLoaded()) {
                return;
            }
        }

        // show project wizard
        ImmoToolWizardDialog wizDlg = new ImmoToolWizardDialog();
        ImmoToolApp.getApplication().show(wizDlg);
        // Only statuses 2 and 3 continue to project creation; any other status ends the method.
        int status = wizDlg.getStatus();
        if ((status != 2)
                && (status != 3)) {
            return;
        }

        // open dialog to switch on project in background
        ImmoToolTaskDialog taskDlg = new ImmoToolTaskDialog(getFrame(), true);
        // The wizard supplies the task that creates the project, run here in a modal task dialog.
        taskDlg.addTask(wizDlg.getProjectTask());
        taskDlg.execute();
        if (!taskDlg.wasSuccessful()) {
            String message = getResourceMap().getString("error.cantCreateProject");
            ImmoToolUtils.showMessageErrorDialog("<html>" + message + "</html>", getFrame());
        }
    }

    /**
     * <p>
     * Open database administration dialog.
     * </p>
     *
     * @return {@link Task} for opening the database administration dialog
     */
    @Action
    public Task doDbAdmin() {
        // Captured in a final local so the anonymous task's callbacks can read it.
        final ResourceMap viewResourceMap = getResourceMap();

        // The dialog is constructed as the task's work and shown from succeeded; a construction
        // failure reaches failed and is shown as an error.
        return new ImmoToolTask<ImmoToolDbAdminDialog>() {
            @Override
            protected ImmoToolDbAdminDialog executeTask() throws Exception {
                return new ImmoToolDbAdminDialog();
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);

                ImmoToolUtils.showMessageErrorDialog(
                        viewResourceMap.getString("error.cantLoadDbAdministration"), cause);
            }

            @Override
            protected void succeeded(ImmoToolDbAdminDialog result) {
                super.succeeded(result);
                ImmoToolApp.getApplication().show(result);
            }
        };
    }

    /**
     * <p>
     * Export the project database and related settings for an uprade.
     * </p>
     */
    @Action
    public void doDbExportForUpgrade() {
        // Exports project settings, application settings, news feeds and plugin data into one ZIP
        // file chosen by the user; without a database or a project nothing happens.
        final ImmoToolDb db = ImmoToolApp.getApplication().getDatabase();
        final ImmoToolProject project = ImmoToolApp.getApplication().getProject();
        final ResourceMap viewResourceMap = getResourceMap();

        if ((db == null) || (project == null)) {
            return;
        }

        // configure export dialog
        Map<String, String> dbExportSettings = new LinkedHashMap<>();

        // Plugin settings are merged in plugin order into a LinkedHashMap, so the chooser sees
        // keys in that order and a later plugin's value replaces an earlier one for the same key.
        for (String pluginName : project.getPluginNames()) {
            ImmoToolPlugin plugin = project.getPlugin(pluginName);
            // A plugin name without a registered plugin is skipped.
            if (plugin == null) {
                continue;
            }

            Map<String, String> tempSettings = plugin.getExportDatabaseSettings();
            if ((tempSettings != null) && !tempSettings.isEmpty()) {
                dbExportSettings.putAll(tempSettings);
            }
        }

        // export location
        final JOptionFileChooser dlg = new JOptionFileChooser(dbExportSettings);
        // The same chooser instance is later handed to every plugin's exportDatabase call.
        dlg.setFileFilter(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // Directories stay visible for navigation; files match on a case-insensitive .zip
                // ending, so EXPORT.ZIP passes too.
                return file.isDirectory()
                        || file.getName().toLowerCase().endsWith(".zip");
            }

            @Override
            public String getDescription() {
                return viewResourceMap.getString("label.zipArchive") + " (*.zip)";
            }
        });
        // The default name carries System.currentTimeMillis, giving ImmoTool-Export_ followed by
        // the millisecond count and .zip.
        dlg.setSelectedFile(new File("ImmoTool-Export_" + System.currentTimeMillis() + ".zip"));

        if (dlg.showSaveDialog(getFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        // Kept final for use inside the task and its succeeded callback.
        final File exportFile = dlg.getSelectedFile();

        // export into ZIP file
        ImmoToolTaskDialog.execute(new ImmoToolTask<Boolean>() {
            @Override
            protected Boolean executeTask() throws Exception {
                // Steps run in a fixed order: temp directory, project settings, application
                // settings, feeds, plugin data, then the ZIP; any thrown exception goes to failed.
                setMessage("Create temp directory...");

                // create temp directory
                File tmpDir = new File(SystemUtils.getJavaIoTmpDir().getAbsolutePath() + File.separator
                        + "export_" + System.currentTimeMillis());
                // The temp directory is java.io.tmpdir plus export_ and the current milliseconds;
                // failing to create it aborts the export.
                if (!tmpDir.exists()) {
                    if (!tmpDir.mkdir()) {
                        throw new Exception("Can't create directory: " + tmpDir.getAbsolutePath());
                    }
                }

                // save project and program settings into temp directory
                FileOutputStream tmpFile = null;

                // save current date
                DateFormat dfm = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
                // One timestamp comment is shared by every properties file written in this run.
                String exportComment = "exported at " + dfm.format(new Date());

                // save project settings
                try {
                    Properties projectProps = new Properties();
                    // Project properties are copied and Project.Type is forced to local, whatever
                    // the source project had.
                    projectProps.putAll(project.getProperties());
                    projectProps.setProperty("Project.Type", "local");
                    tmpFile = new FileOutputStream(new File(tmpDir.getAbsolutePath() + File.separator + "project.xml"));
                    // storeToXML writes the XML properties format; the finally block closes the
                    // stream even if writing fails.
                    projectProps.storeToXML(tmpFile, "project settings, " + exportComment);
                } finally {
                    IOUtils.closeQuietly(tmpFile);
                }

                // save application settings
                try {
                    Properties appProps = new Properties();
                    appProps.putAll(ImmoToolApp.getApplicationProperties());
                    // User properties are added after the application properties, so on a
                    // duplicate key the user value is exported.
                    appProps.putAll(ImmoToolApp.getApplication().getUserProperties());
                    tmpFile = new FileOutputStream(new File(tmpDir.getAbsolutePath() + File.separator + "app.xml"));
                    appProps.storeToXML(tmpFile, "application settings, " + exportComment);
                } finally {
                    IOUtils.closeQuietly(tmpFile);
                }

                // save syndication feeds
                File tmpNewsDir = new File(tmpDir.getAbsolutePath() + File.separator + "OpenEstate-Tool-News");
                // Feeds go into their own subdirectory, created the same way as the temp
                // directory.
                if (!tmpNewsDir.exists()) {
                    if (!tmpNewsDir.mkdir()) {
                        throw new Exception("Can't create directory: " + tmpNewsDir.getAbsolutePath());
                    }
                }

                int feedCtr = 0;
                for (SyndicationFeed currentFeed : SyndicationFeed.loadSyndicationFeeds()) {
                    try {
                        Properties feedProps = new Properties();
                        currentFeed.save(feedProps, 0);
                        // Pre-increment numbers the files from 1, giving 1.xml, 2.xml and so on in
                        // load order.
                        tmpFile = new FileOutputStream(new File(tmpNewsDir.getAbsolutePath() + File.separator + (++feedCtr) + ".xml"));
                        feedProps.storeToXML(tmpFile, "news feeds, " + exportComment);
                    } finally {
                        IOUtils.closeQuietly(tmpFile);
                    }
                }

                // export data of the plugins
                for (String pluginName : project.getPluginNames()) {
                    // A missing plugin only shows a message in the task dialog; the export
                    // continues with the next plugin.
                    setMessage("Export for plugin '" + pluginName + "'...");
                    ImmoToolPlugin plugin = project.getPlugin(pluginName);
                    if (plugin == null) {
                        setMessage("PLUGIN NOT FOUND!");
                        continue;
                    }

                    // Each plugin writes its own files into the temp directory and receives the
                    // database, project, chooser and a callback from this task.
                    plugin.exportDatabase(tmpDir, db, project, dlg, createCallback());
                }

                // create zip file
                ZipOutputStream archiveOut = null;
                try {
                    setMessage("Save files into a ZIP file...");
                    // The ZIP is written to the chosen file; FileOutputStream replaces any
                    // existing file of that name.
                    archiveOut = new ZipOutputStream(new FileOutputStream(exportFile));

                    for (File currentFile : tmpDir.listFiles()) {
                        if (currentFile.getName().equals(".")
                                || currentFile.getName().equals("..")) {
                            continue;
                        }

                        // Each top-level entry of the temp directory is handed to
                        // loadFileIntoZipStream.
                        ImmoToolUtils.loadFileIntoZipStream(currentFile, archiveOut);
                    }
                } finally {
                    // Both steps run on success and on failure, so the temp directory is deleted
                    // whenever this block is reached.
                    IOUtils.closeQuietly(archiveOut);
                    FileUtils.deleteQuietly(tmpDir);
                }

                return true;
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);

                LOGGER.error("Error during database export!");
                LOGGER.error("> " + cause.getLocalizedMessage(), cause);

                ImmoToolUtils.showMessageErrorDialog(
                        viewResourceMap.getString("error.cantExportDatatabase"), cause);
            }

            @Override
            protected void succeeded(Boolean result) {
                super.succeeded(result);

                // Only a TRUE result shows the info dialog, which is parented to the task dialog.
                if (!Boolean.TRUE.equals(result)) {
                    return;
                }

                ImmoToolUtils.showMessageInfoDialog(
                        viewResourceMap.getString("message.databaseExported", exportFile.getAbsolutePath()), getTaskDialog());
            }
        });
    }

    /**
     * <p>
     * Export the project database into a ZIP file.
     * </p>
     */
    @Action
    public void doDbExportToFile() {
        // Writes a backup into a directory chosen by the user, starting at the project's backup
        // directory.
        final ImmoToolProject project = ImmoToolApp.getApplication().getProject();

        // export location
        JFileChooser dlg = new JFileChooser();
        // Only directories can be picked; the task returns the file it wrote, whose path is shown
        // on success.
        dlg.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        dlg.setDialogTitle(getResourceMap().getString("label.backupDirectory"));
        dlg.setApproveButtonText(getResourceMap().getString("label.selectDirectory"));
        // Selecting a '.' entry inside the backup directory makes that directory the chooser's
        // current directory.
        dlg.setSelectedFile(new File(project.getBackupDirectory().getAbsolutePath() + File.separator + "."));

        if (dlg.showSaveDialog(getFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }

        // export into ZIP file
        final ResourceMap viewResourceMap = getResourceMap();
        // The backup task gets the current project, the chosen directory and false; succeeded
        // receives the written file.
        ImmoToolTaskDialog.execute(new ImmoToolDbBackupTask(ImmoToolApp.getApplication().getProject(), dlg.getSelectedFile(), false) {
            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);

                ImmoToolUtils.showMessageErrorDialog(
                        viewResourceMap.getString("error.cantExportDatatabase"), cause);
            }

            @Override
            protected void succeeded(File result) {
                super.succeeded(result);

                ImmoToolUtils.showMessageInfoDialog(
                        viewResourceMap.getString("message.databaseExported", result.getAbsolutePath()), ImmoToolView.this.getFrame());
            }
        });
    }

    /**
     * <p>
     * Create a database snapshot.
     * </p>
     *
     * @return {@link Task} for the snapshot creation
     */
    @Action
    public Task doDbExportToSnapshot() {
        // The task title comes from label.createSnapshot, and the snapshot is stamped with the
        // current time.
        final ResourceMap resources = getResourceMap();

        return new ImmoToolTask<Boolean>(resources.getString("label.createSnapshot")) {
            @Override
            protected Boolean executeTask() throws Exception {
                new ImmoToolDbSnapshot(new Date()).createSnapshot();
                return true;
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);

                ImmoToolUtils.showMessageErrorDialog(
                        resources.getString("error.cantCreateDatatabaseSnapshot"), cause);
            }

            @Override
            protected void succeeded(Boolean result) {
                super.succeeded(result);

                ImmoToolUtils.showMessageInfoDialog(
                        resources.getString("message.databaseSnapshortCreated"), ImmoToolView.this.getFrame());
            }
        };
    }

    /**
     * <p>
     * Import a database file into the project database.
     * </p>
     */
    @Action
    public void doDbImportFromFile() {
        // Restores the project database from a ZIP backup, optionally taking a snapshot first.
        final ResourceMap viewResourceMap = getResourceMap();

        // select backup file
        JFileChooser dlg = new JFileChooser();
        dlg.setApproveButtonText(viewResourceMap.getString("message.openDatabaseBackup"));
        dlg.setDialogTitle(viewResourceMap.getString("message.selectDatabaseBackup"));
        // Preselects the project backup directory so the chooser opens there.
        dlg.setSelectedFile(new File(ImmoToolApp.getApplication().getProject().getBackupDirectory().getAbsolutePath() + File.separator + ""));
        dlg.setFileFilter(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // Unlike the export filter, a file must be a regular file to pass, and its name
                // must end in .zip in any case.
                return (file.isDirectory())
                        || (file.isFile() && file.getName().toLowerCase().endsWith(".zip"));
            }

            @Override
            public String getDescription() {
                return viewResourceMap.getString("label.zipArchive") + " (*.zip)";
            }
        });

        if (dlg.showOpenDialog(getFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }

        // if we want to create a snapshot
        final Boolean makeSnapshot = ImmoToolUtils.showQuestionWithCancelDialog(
                viewResourceMap.getString("question.createSnapshotBeforeImport"), getFrame());
        // Cancel here returns before the project is unloaded or anything changes.
        if (makeSnapshot == null) {
            return;
        }

        // close current project
        unloadProject();

        // open dialog to switch on project in background
        final ImmoToolTaskDialog taskDlg = new ImmoToolTaskDialog(getFrame(), true);
        // The project was unloaded just before, closing its tabs without the modification check;
        // the restore task gets the project, the chosen file and true.
        taskDlg.addTask(new ImmoToolDbRestoreTask(ImmoToolApp.getApplication().getProject(), dlg.getSelectedFile(), true) {
            @Override
            protected Boolean executeTask() throws Exception {
                // The snapshot, when asked for, is taken inside the task before the restore itself
                // runs.
                if (Boolean.TRUE.equals(makeSnapshot)) {
                    new ImmoToolDbSnapshot(new Date()).createSnapshot();
                }

                return super.executeTask();
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);

                // On failure the dialog is kept open and shows the error line, besides the error
                // dialog.
                taskDlg.setAutoCloseSelected(false);
                setMessage(viewResourceMap.getString("error.cantImportDatatabase"));
                ImmoToolUtils.showMessageErrorDialog(
                        viewResourceMap.getString("error.cantImportDatatabase"), cause);
            }

            @Override
            protected void finished() {
                super.finished();

                // finished runs after success and failure alike, so the project is attached again
                // in either case.
                ImmoToolView.this.loadProject(ImmoToolApp.getApplication().getProject());
            }

            @Override
            protected void succeeded(Boolean result) {
                super.succeeded(result);

                ImmoToolUtils.showMessageInfoDialog(
                        viewResourceMap.getString("message.databaseImported"), ImmoToolView.this.getFrame());
            }
        });
        taskDlg.execute();
    }

    /**
     * <p>
     * Import a snapshot into the project database.
     * </p>
     */
    @Action
    public void doDbImportFromSnapshot() {
        // Restores a snapshot chosen inside the task, keeping a temporary copy of the database
        // while the data is replaced.
        final ResourceMap resources = getResourceMap();

        // close current project
        unloadProject();

        // restore snapshot
        // open dialog to switch on project in background
        final ImmoToolTaskDialog taskDlg = new ImmoToolTaskDialog(getFrame(), true);
        // Unlike the file import, snapshot selection and the snapshot question happen inside the
        // task, with the task dialog as parent of the chooser.
        ImmoToolTask<Boolean> restoreTask = new ImmoToolTask<Boolean>(resources.getString("label.restoreSnapshot")) {
            @Override
            protected Boolean executeTask() throws Exception {
                ImmoToolDb database = ImmoToolApp.getApplication().getDatabase();

                // temporary backup (to avoid data loss, if the user uses wrong snapshot!)
                ImmoToolDbSnapshot tempSnapshot = new ImmoToolDbSnapshot(null);

                // tempSnapshot above, made with a null date, is the safety copy written below. A
                // null result here means there are no snapshots; the task then reports it and
                // returns false, so succeeded shows nothing.
                ImmoToolDbSnapshot[] snaps = ImmoToolDbSnapshot.loadSnapshots();
                if (snaps == null) {
                    ImmoToolUtils.showMessageInfoDialog(
                            resources.getString("message.noSnapshotsFound"), getTitle(), ImmoToolView.this.getFrame());
                    return false;
                }

                // A null selection means the user backed out; returning false leaves the data
                // untouched.
                ImmoToolDbSnapshot selectedSnapshot = ImmoToolDbSnapshot.selectSnapshot(taskDlg, snaps, resources.getString("message.selectSnapshotToRestore"));
                if (selectedSnapshot == null) {
                    return false;
                }

                // if we want to create a snapshot
                Boolean makeSnapshot = ImmoToolUtils.showQuestionWithCancelDialog(
                        resources.getString("question.createSnapshotBeforeImport"), ImmoToolView.this.getFrame());
                // Cancel returns false before any data is changed.
                if (makeSnapshot == null) {
                    return false;
                }

                if (Boolean.TRUE.equals(makeSnapshot)) {
                    setMessage(resources.getString("label.createSnapshot"));
                    ImmoToolDbSnapshot snap = new ImmoToolDbSnapshot(new Date());
                    // The optional snapshot is written before the temporary copy, so it holds the
                    // data as it was before this restore.
                    snap.createSnapshot(database);
                }

                // save backup
                setMessage(resources.getString("message.writeTempBackup"));
                // Order matters: any leftover temporary copy is removed and a fresh one written,
                // the ImmoTool collection is dropped, the chosen snapshot is restored, and only
                // then is the copy removed. If the restore throws, the copy is never removed.
                tempSnapshot.removeSnapshot(database);
                tempSnapshot.createSnapshot(database);

                // remove current data
                database.removeCollection("ImmoTool");

                // restore backup
                setMessage(resources.getString("message.restoreSnapshot"));
                selectedSnapshot.restoreSnapshot(database);

                // remove temporary backup
                setMessage(resources.getString("message.removeTempBackup"));
                // Reached only after a successful restore.
                tempSnapshot.removeSnapshot(database);

                return true;
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);

                ImmoToolUtils.showMessageErrorDialog(
                        resources.getString("error.cantRestoreSnapshot"), cause);
            }

            @Override
            protected void finished() {
                super.finished();

                // Reattaches the project after success, failure or an early false return.
                ImmoToolView.this.loadProject(ImmoToolApp.getApplication().getProject());
            }

            @Override
            protected void succeeded(Boolean result) {
                super.succeeded(result);

                if (Boolean.TRUE.equals(result)) {
                    ImmoToolUtils.showMessageInfoDialog(
                            resources.getString("message.snapshotRestored"), getTitle(), ImmoToolView.this.getFrame());
                }
            }
        };

        taskDlg.addTask(restoreTask);
        // The task dialog runs the restore; finished reattaches the project whatever the outcome.
        taskDlg.execute();
    }

    /**
     * <p>
     * Rebuild the project database.
     * </p>
     */
    @Action
    public void doDbRebuild() {
        // Rebuilds the database storage by backing up, closing, swapping the data directory,
        // reopening and restoring.
        final ResourceMap resources = getResourceMap();

        // The project is detached before the task runs; finished attaches it again.
        unloadProject();

        // open dialog to rebuild the database in background
        ImmoToolTaskDialog.execute(new ImmoToolTask<Boolean>(resources.getString("label.rebuildDatabase")) {
            @Override
            protected Boolean executeTask() throws Exception {
                ImmoToolProject project = ImmoToolApp.getApplication().getProject();

                // create backup
                setMessage(resources.getString("message.backupDatabase"));
                // The backup goes to the project's temp directory; a null file aborts before the
                // database is closed.
                File file = new ImmoToolDbBackupTask(project, project.getTempDirectory(), "xmldb:exist:///db", false).executeTask();
                if (file == null) {
                    throw new Exception("Can't create backup!");
                }

                // close database
                setMessage(resources.getString("message.closeDatabase"));
                ImmoToolDb database = ImmoToolApp.getApplication().getDatabase();
                // The database is closed before its data directory is renamed.
                database.close();

                // move current data directory
                setMessage(resources.getString("message.saveDatabaseDirectory"));
                // data_old sits next to the data directory; an existing one is deleted first so
                // the rename has a free target.
                File oldDataDir = new File(database.getDataDir().getParentFile().getPath() + File.separator + "data_old");
                if (oldDataDir.exists()) {
                    FileUtils.deleteQuietly(oldDataDir);
                }
                // A failed rename throws, and the steps after it are skipped.
                if (!database.getDataDir().renameTo(oldDataDir)) {
                    throw new Exception("Can't move data-directory!");
                }

                // reopen database
                setMessage(resources.getString("message.reopenDatabase"));
                // A new empty data directory replaces the moved one, and the database opens on it.
                if (!database.getDataDir().mkdir()) {
                    throw new Exception("Can't create new data-directory!");
                }
                database.open();

                // reload backup
                setMessage(resources.getString("message.reloadBackup"));
                // The backup is loaded into the fresh database; anything but TRUE aborts with an
                // exception.
                Boolean reloadSuccessful = new ImmoToolDbRestoreTask(project, file, "xmldb:exist:///db", false).executeTask();
                if (!Boolean.TRUE.equals(reloadSuccessful)) {
                    throw new Exception("Can't restore backup!");
                }

                // remove old data directory and backup file
                setMessage(resources.getString("message.removeTempFiles"));
                // After a successful reload the old directory and the backup are removed; a backup
                // that can't be deleted is only logged.
                FileUtils.deleteQuietly(oldDataDir);
                if (!file.delete()) {
                    LOGGER.warn("Can't delete '" + file.getAbsolutePath() + "'!");
                }

                return true;
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);

                ImmoToolUtils.showMessageErrorDialog(
                        resources.getString("error.cantRebuildDatabase"), cause);
            }

            @Override
            protected void finished() {
                super.finished();

                // As with the other database tasks, the project is attached again no matter how
                // the task ended.
                ImmoToolView.this.loadProject(ImmoToolApp.getApplication().getProject());
            }

            @Override
            protected void succeeded(Boolean result) {
                super.succeeded(result);

                if (Boolean.TRUE.equals(result)) {
                    ImmoToolUtils.showMessageInfoDialog(
                            resources.getString("message.databaseWasRebuild"), getTitle(), ImmoToolView.this.getFrame());
                }
            }
        });
    }

    /**
     * <p>
     * Reloads the project database.
     * </p>
     */
    @Action
    public void doDbReload() {
        // Lets every plugin rebuild its data in the open database, then reindexes the ImmoTool
        // collection; the project stays loaded throughout.
        final ResourceMap resources = getResourceMap();

        // open dialog to reload the database in background
        ImmoToolTaskDialog.execute(new ImmoToolTask<Boolean>(resources.getString("label.reloadDatabase")) {
            @Override
            protected Boolean executeTask() throws Exception {
                ImmoToolDb database = ImmoToolApp.getApplication().getDatabase();
                // One callback is created up front and passed to every plugin's rebuildDatabase.
                ImmoToolTask.Callback callback = createCallback();

                // if we want to create a snapshot
                Boolean makeSnapshot = ImmoToolUtils.showQuestionWithCancelDialog(
                        resources.getString("question.createSnapshotBeforeRebuild"), ImmoToolView.this.getFrame());
                // Cancel returns false before any change; a snapshot is taken only on a yes.
                if (makeSnapshot == null) {
                    return false;
                }

                if (Boolean.TRUE.equals(makeSnapshot)) {
                    setMessage(resources.getString("label.createSnapshot"));
                    ImmoToolDbSnapshot snap = new ImmoToolDbSnapshot(new Date());
                    snap.createSnapshot(database);
                }

                ImmoToolProject project = ImmoToolApp.getApplication().getProject();

                // rebuild database of all modules
                for (String pluginName : project.getPluginNames()) {
                    // The task message shows the plugin name while that plugin rebuilds.
                    setMessage(pluginName);
                    ImmoToolPlugin plugin = project.getPlugin(pluginName);
                    plugin.rebuildDatabase(database, project, callback);
                }

                // reindex collection
                setMessage(resources.getString("label.reindexDatabase"));
                // Reindexing runs once, after all plugins.
                database.reindexCollection("ImmoTool");

                return true;
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);

                ImmoToolUtils.showMessageErrorDialog(
                        resources.getString("error.cantReloadDatabase"), cause);
            }

            @Override
            protected void finished() {
                super.finished();

                ImmoToolView.this.loadProject(ImmoToolApp.getApplication().getProject());
            }

            @Override
            protected void succeeded(Boolean result) {
                super.succeeded(result);

                if (Boolean.TRUE.equals(result)) {
                    ImmoToolUtils.showMessageInfoDialog(
                            resources.getString("message.databaseWasReloaded"), getTitle(), ImmoToolView.this.getFrame());
                }
            }
        });
    }

    /**
     * <p>
     * Remove a snapshot from the project database.
     * </p>
     *
     * @return {@link Task} for the snapshot removal
     */
    @Action
    public Task doDbRemoveSnapshot() {
        // Deletes the collection of one snapshot picked by the user.
        final ResourceMap resources = getResourceMap();

        return new ImmoToolTask<Boolean>(resources.getString("label.removeSnapshot")) {
            @Override
            protected Boolean executeTask() throws Exception {
                ImmoToolDbSnapshot[] snaps = ImmoToolDbSnapshot.loadSnapshots();

                // With no snapshots the user is informed and false is returned, so no success
                // message follows.
                if (snaps == null) {
                    ImmoToolUtils.showMessageInfoDialog(
                            resources.getString("message.noSnapshotsFound"), getTitle(), ImmoToolView.this.getFrame());
                    return false;
                }

                // The frame, not a task dialog, is the parent of the chooser here.
                ImmoToolDbSnapshot selectedSnapshot = ImmoToolDbSnapshot.selectSnapshot(ImmoToolView.this.getFrame(), snaps, resources.getString("message.selectSnapshotToRemove"));
                if (selectedSnapshot == null) {
                    return false;
                }

                // remove collection
                ImmoToolApp.getApplication().getDatabase().removeCollection(selectedSnapshot.getCollection());
                return true;
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);

                ImmoToolUtils.showMessageErrorDialog(
                        resources.getString("error.cantRemoveSnapshot"), cause);
            }

            @Override
            protected void succeeded(Boolean result) {
                super.succeeded(result);

                if (Boolean.TRUE.equals(result)) {
                    ImmoToolUtils.showMessageInfoDialog(
                            resources.getString("message.snapshotRemoved"), getTitle(), ImmoToolView.this.getFrame());
                }
            }
        };
    }

    /**
     * <p>
     * Open existing project.
     * </p>
     */
    @Action
    public void doOpenProject() {
        // Same close-first rule as doCreateProject: a project still loaded after doCloseProject
        // stops the open.
        if (isProjectLoaded()) {
            doCloseProject();
            if (isProjectLoaded()) {
                return;
            }
        }

        ResourceMap resourceMap = getResourceMap();

        JFileChooser dlg = new JFileChooser();
        dlg.setDialogTitle(resourceMap.getString("message.openProjectDirectory"));
        dlg.setApproveButtonText(resourceMap.getString("message.selectProjectDirectory"));
        dlg.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // The chooser starts in ImmoToolApp.APP_PROJECT_DIR and accepts directories only.
        dlg.setCurrentDirectory(new File(ImmoToolApp.APP_PROJECT_DIR));

        if (dlg.showOpenDialog(getFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }

        File directory = dlg.getSelectedFile();
        // The directory is checked before any task runs; an invalid one only shows an error.
        if (!ImmoToolProject.isValidProjectDirectory(directory)) {
            String message = resourceMap.getString("error.invalidProjectDirectory");
            ImmoToolUtils.showMessageErrorDialog("<html>" + message + "</html>", getFrame());
            return;
        }

        ImmoToolTaskDialog taskDlg = new ImmoToolTaskDialog(getFrame(), true);
        // The open task runs in a modal task dialog, and wasSuccessful is read after it ends.
        taskDlg.addTask(new ImmoToolProjectOpenTask(directory));
        taskDlg.execute();
        if (!taskDlg.wasSuccessful()) {
            String message = resourceMap.getString("error.cantOpenProject");
            ImmoToolUtils.showMessageErrorDialog("<html>" + message + "</html>", getFrame());
        }
    }

    /**
     * <p>
     * Refresh the current tab.
     * </p>
     */
    @Action
    public void doRefreshTab() {
        // Refreshes only the selected tab; nothing happens when there are no tabs or none is
        // selected.
        if (tabContainer.getTabCount() <= 0) {
            return;
        }

        int index = tabContainer.getSelectedIndex();
        if (index < 0) {
            return;
        }

        try {
            ((TabComponent) tabContainer.getComponentAt(index)).refreshTab();
        } catch (Exception ex) {
            // A non-TabComponent or a failing refresh is logged and otherwise ignored.
            LOGGER.warn("could not refresh tab!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * <p>
     * Open the about-Box.
     * </p>
     */
    @Action
    public void doShowAboutBox() {
        try {
            // Modal about dialog; any failure while building it is only logged.
            ImmoToolAboutDialog dlg = new ImmoToolAboutDialog(getFrame(), true);
            dlg.setVisible(true);
        } catch (Exception ex) {
            LOGGER.error("could not load about-box!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * <p>
     * Show help dialog.
     * </p>
     */
    @Action
    public void doShowHelpDialog() {
        ImmoToolUtils.showHelpDialog();
    }

    /**
     * <p>
     * Show license dialog.
     * </p>
     */
    @Action
    public void doShowLicenseDialog() {
        ImmoToolLicenseSetupDialog dlg = new ImmoToolLicenseSetupDialog(getFrame(), true);
        dlg.setVisible(true);

        // Only status 2 goes on to save the key.
        if (dlg.getStatus() != 2) {
            return;
        }

        try {
            String licenseKey = dlg.getLicenseKey();
            // A null or blank key is turned into an exception, so it reaches the same error path
            // as a failed save.
            if ((licenseKey == null) || (licenseKey.trim().length() == 0)) {
                throw new Exception(getResourceMap().getString("error.invalidLicenseKey"));
            }

            // save the key in the configuration
            ImmoToolApp.setApplicationLicenseKey(licenseKey);
            // After saving the key, the remind stamp is set to -1.
            ImmoToolApp.setApplicationLicenseRemindStamp(-1);

        } catch (Exception ex) {
            LOGGER.error("could not save license-key!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);

            ImmoToolUtils.showMessageErrorDialog(getResourceMap().getString("error.cantSaveLicenseKey"), ex);
        }
    }

    /**
     * <p>
     * Show memory monitor.
     * </p>
     */
    @Action
    public void doShowMemoryDialog() {
        // Non-modal dialog; start is called before it becomes visible, and the dialog stays open
        // beside the frame.
        MemoryMonitorDialog dlg = new MemoryMonitorDialog(getFrame(), false);
        dlg.start();
        dlg.setVisible(true);
    }

    /**
     * <p>
     * Open plugin configuration dialog.
     * </p>
     *
     * @return {@link Task} for the plugin configuration
     */
    @Action
    public Task doShowPluginDialog() {
        final ResourceMap viewResourceMap = getResourceMap();

        // The plugin dialog is modal, so the task below is created only after the user closes it.
        PluginDialog pluginDlg = new PluginDialog(getFrame(), true, ImmoToolUtils.createHttpClient());
        pluginDlg.setVisible(true);

        // The returned task reconciles the project's plugins with the enabled states left by the
        // dialog.
        return new ImmoToolTask<Boolean>() {
            @Override
            protected Boolean executeTask() throws Exception {
                boolean rebuildNeeded = false;
                for (Pluggable pluggable : PlugEngine.getInstance().getAllPluggables()) {
                    // A plugin counts as active when the current project has a plugin registered
                    // under its name.
                    boolean wasActive = ImmoToolApp.getApplication().getProject().getPlugin(pluggable.getName()) != null;

                    if (PlugEngine.getInstance().isEnabled(pluggable)) {
                        // Enabled plugins are started on every run, whether newly enabled or
                        // already active.
                        PlugEngine.getInstance().startPluggable(pluggable);

                        if (!wasActive) {
                            // the current plugin has been enabled
                            ImmoToolApp.getApplication().getProject().registerPlugin((ImmoToolPlugin) pluggable);
                            // Newly enabled plugins are registered, and disabled plugins that were
                            // active are unregistered below; either change requests a reload.
                            rebuildNeeded |= true;
                        }

                    } else {
                        if (wasActive) {
                            // the current plugin has been disabled
                            ImmoToolApp.getApplication().getProject().unregisterPlugin((ImmoToolPlugin) pluggable);
                            rebuildNeeded |= true;
                        }
                    }
                }

                if (rebuildNeeded) {
                    setMessage("reload project");
                    // Any change reloads the project through the application with the current
                    // database; the true result then shows the info message.
                    ImmoToolApp.getApplication().loadProject(ImmoToolApp.getApplication().getProject(), ImmoToolApp.getApplication().getDatabase(), createCallback());
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);

                ImmoToolUtils.showMessageErrorDialog(
                        viewResourceMap.getString("error.cantUpdateModules"), cause);
            }

            @Override
            protected void succeeded(Boolean result) {
                super.succeeded(result);

                // False means nothing changed, and no message is shown.
                if (result) {
                    ImmoToolUtils.showMessageInfoDialog(
                            viewResourceMap.getString("message.modulesChanged"), ImmoToolView.this.getFrame());
                }
            }
        };
    }

    /**
     * <p>
     * Show program setup dialog.
     * </p>
     *
     * @return {@link Task} for the setup dialog
     */
    @Action
    public Task doShowProgramSetup() {
        // The setup dialog is built as the task's work and shown from succeeded.
        return new ImmoToolTask<ImmoToolSetupDialog>() {
            @Override
            protected ImmoToolSetupDialog executeTask() throws Exception {
                return new ImmoToolSetupDialog();
            }

            @Override
            protected void succeeded(ImmoToolSetupDialog result) {
                super.succeeded(result);

                result.setVisible(true);
                // Only status 2 saves settings, and only when the application instance exists.
                if (result.getStatus() == 2) {
                    if (ImmoToolApp.getApplication() != null) {
                        ImmoToolApp.getApplication().saveSettings();
                    }
                }
            }
        };
    }

    /**
     * <p>
     * Show the protocols panel.
     * </p>
     *
     * @return {@link Task} for the protocols panel
     */
    @Action
    public Task doShowProtocols() {
        // If the protocols tab already exists, selectPanel selects it, and returning null means no
        // task runs.
        if (ImmoToolUtils.selectPanel(ImmoToolProtocolPanel.getInstanceTabTitle())) {
            return null;
        }

        // Otherwise a new panel is built in the task and shown by showPanel on success.
        return new ImmoToolTask<ImmoToolProtocolPanel>() {
            @Override
            protected ImmoToolProtocolPanel executeTask() throws Exception {
                return new ImmoToolProtocolPanel();
            }

            @Override
            protected void succeeded(ImmoToolProtocolPanel result) {
                super.succeeded(result);
                ImmoToolUtils.showPanel(result);
            }
        };
    }

    /**
     * <p>
     * Show a summary for the current project.
     * </p>
     *
     * @return {@link Task} for the summary
     */
    @Action
    public Task doShowSummary() {
        // Same pattern as doShowProtocols: an open summary tab is selected again instead of a
        // second one being built.
        if (ImmoToolUtils.selectPanel(ImmoToolFrontpagePanel.getInstanceTabTitle())) {
            return null;
        }

        return new ImmoToolTask<ImmoToolFrontpagePanel>() {
            @Override
            protected ImmoToolFrontpagePanel executeTask() throws Exception {
                return new ImmoToolFrontpagePanel();
            }

            @Override
            protected void succeeded(final ImmoToolFrontpagePanel result) {
                super.succeeded(result);
                ImmoToolUtils.showPanel(result);
            }
        };
    }

    /**
     * <p>
     * Select the tab to the right of the current tab.
     * </p>
     */
    @Action
    public void doSwitchNextTab() {
        // Moves right with wrap-around: with three tabs and index 2 selected, the next index is 0.
        if (tabContainer.getTabCount() <= 0) {
            return;
        }

        // With no selection (-1) the next index becomes 0.
        int index = tabContainer.getSelectedIndex();
        index++;
        if (index >= tabContainer.getTabCount()) {
            index = 0;
        }

        // With a single tab the computed index equals the current one, and selectTab is skipped.
        if (tabContainer.getSelectedIndex() != index) {
            selectTab(index);
        }
    }

    /**
     * <p>
     * Select the tab to the left of the current tab.
     * </p>
     */
    @Action
    public void doSwitchPrevTab() {
        // Moves left with wrap-around: index 0 of three tabs becomes 2.
        if (tabContainer.getTabCount() <= 0) {
            return;
        }

        int index = tabContainer.getSelectedIndex();
        index--;
        if (index < 0) {
            index = tabContainer.getTabCount() - 1;
        }

        if (tabContainer.getSelectedIndex() != index) {
            selectTab(index);
        }
    }

    /**
     * <p>
     * Get index of a specific tab.
     * </p>
     * <p>
     * The method will return -1, if the tab can't be found.
     * </p>
     *
     * @param tabTitle title of the tab
     * @return index of the specified tab
     */
    public int getTabIndex(String tabTitle) {
        // A null title never matches.
        if (tabTitle == null) {
            return -1;
        }

        for (int i = 0; i < tabContainer.getTabCount(); i++) {
            // Both titles are trimmed, so the padding added by addTab is ignored; with duplicate
            // titles the first match wins.
            if (tabContainer.getTitleAt(i).trim().equals(tabTitle.trim())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * <p>
     * Determine, if a project is loaded within the application.
     * </p>
     *
     * @return {@code true}, if a project is loaded within the application.
     */
    public boolean isProjectLoaded() {
        return projectLoaded;
    }

    /**
     * <p>
     * Attach project to the application.
     * </p>
     *
     * @param project project to attach
     */
    public void loadProject(ImmoToolProject project) {
        // Sets the flag, enables the project items, fills the company header, rebuilds menus and
        // task panes with the plugins, sets the frame title, then opens the summary.
        projectLoaded = true;

        setProjectEnabled(true);
        // A null address hides the header; the logo is not touched here.
        setProjectCompany(project.getAdress());
        buildMenu(project);
        buildTaskPanel(project);
        // The frame title is configured from the project name.
        ImmoToolUtils.configureFrame(getFrame(), project.getName());

        doShowSummary();
    }

    /**
     * <p>
     * Remove the tab with the specified index.
     * </p>
     * <p>
     * Before removing the tab, the user will be informed, if he made any
     * changes, that aren't saved to the database.
     * </p>
     *
     * @param index index of tab to remove
     * @return {@code true}, if tab has been closed, {@code false}, if tab
     * shoudn't be closed
     */
    public boolean removeTab(int index) {
        // The non-forced variant, so the user is asked about unsaved changes.
        return removeTab(index, false);
    }

    /**
     * <p>
     * Remove the tab with the specified index.
     * </p>
     *
     * @param index index of tab to remove
     * @param force force to remove without asking user
     * @return {@code true}, if tab has been closed
     */
    public boolean removeTab(int index, boolean force) {
        // force skips both the range check and the modification check; removeTabAt fires the
        // container listener, which updates the tab menu items.
        if (force || canRemoveTab(index)) {
            tabContainer.removeTabAt(index);
            return true;
        } else {
            return false;
        }
    }

    /**
     * <p>
     * Select a specific tab.
     * </p>
     *
     * @param index index of the tab to select
     */
    public void selectTab(int index) {
        // After selecting, every tab's title, tooltip and icon are refreshed.
        tabContainer.setSelectedIndex(index);
        updateTabs();

        // Only indexes above 0 scroll; the cast requires the tab pane to use CloseTabPaneUI.
        if (index > 0) {
            ((CloseTabPaneUI) tabContainer.getUI()).scroll(index);
        }
    }

    /**
     * <p>
     * Save informations about the corresponding company to the current view.
     * </p>
     *
     * @param company information about the company
     */
    public void setProjectCompany(CompanyAddressImpl company) {
        // Null hides the header and clears its text; the icon is handled separately by
        // setProjectCompanyLogo.
        if (company == null) {
            companyLabel.setVisible(false);
            companyLabel.setText("");
        } else {
            // Company name in bold at 1.4 times the font size, with first and last name on the
            // next line, all right-aligned.
            companyLabel.setText("<html><div align=\"right\"><b style=\"font-size:1.4em;\">" + company.getCompanyName() + "</b><br>"
                    + company.getPersonFirstName() + " " + company.getPersonLastName() + "</div></html>");
            companyLabel.setVisible(true);
        }
    }

    /**
     * <p>
     * Save company logo to the current view.
     * </p>
     *
     * @param image company logo
     */
    public void setProjectCompanyLogo(BufferedImage image) {
        // Null removes the icon; unloadProject relies on this.
        if (image == null) {
            companyLabel.setIcon(null);
        } else {
            // scaleImageAndKeepRatio is given 80 and 50 as the size bounds, keeping the image's
            // proportions.
            BufferedImage scaledImage = ImmoToolUtils.scaleImageAndKeepRatio(image, 80, 50);
            companyLabel.setIcon(new ImageIcon(scaledImage));
        }
    }

    /**
     * <p>
     * Activate some GUI elements according to the project state.
     * </p>
     *
     * @param active {@code true} if a project is loaded, {@code false}
     * otherwise.
     */
    private void setProjectEnabled(boolean active) {
        // dbMenu holds all database items, so disabling it covers them at once; create and open
        // are offered only without a project, close and plugin setup only with one.
        dbMenu.setEnabled(active);
        createProjectMenuItem.setEnabled(!active);
        openProjectMenuItem.setEnabled(!active);
        closeProjectMenuItem.setEnabled(active);
        pluginSetupItem.setEnabled(active);
    }

    /**
     * <p>
     * Switches application language.
     * </p>
     *
     * @param locale new language
     */
    public void switchLanguage(Locale locale) {
        // With open tabs the user must confirm, since switching closes them all.
        if (tabContainer.getTabCount() > 0) {
            if (!ImmoToolUtils.showQuestionDialog(getResourceMap().getString("question.reallyChangeLanguageAndCloseTabs"), getFrame())) {
                return;
            }

            // removeAll closes every tab without the per-tab modification check used by removeTab.
            tabContainer.removeAll();
        }

        // Remembered so the previous locale can be restored if any step below throws.
        Locale oldLocale = Locale.getDefault();
        try {
            // After the locale is set, resource caches are cleared for every known pluggable,
            // active or not, each cast to ImmoToolPlugin.
            ImmoToolUtils.setLocale(locale);

            // clear module localization cache
            for (Pluggable currentPlugin : PlugEngine.getInstance().getAllPluggables()) {
                ((ImmoToolPlugin) currentPlugin).clearResources();
            }

            // rebuild menu bar and task pane
            if (ImmoToolApp.getApplication().getProject() != null) {
                // Menus and task panes are rebuilt so they pick up the new locale; with a project,
                // the whole frame is injected again too.
                buildMenu(ImmoToolApp.getApplication().getProject());
                buildTaskPanel(ImmoToolApp.getApplication().getProject());
                getResourceMap().injectComponents(getFrame());
            } else {
                buildMenu(null);
                buildTaskPanel(null);
            }

            // save language in properties
            ImmoToolApp.getApplication().getUserProperties().setProperty("languageCode", locale.getLanguage());
            // Only the language code is stored, e.g. de for de_DE, and settings are saved at once.
            ImmoToolApp.getApplication().saveSettings();
        } catch (Exception ex) {
            // Any exception restores the previous locale and is logged.
            ImmoToolUtils.setLocale(oldLocale);

            LOGGER.error("Can't change language!");
            LOGGER.error("> switch back to " + oldLocale.toString());
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Repaints the main panel background with stripes sized to the height, a translucent white
     * band, and the logo at the bottom-left.
     */
    private void updateBackground() {
        int currentPosition = mainPanel.getSize().height;

        // Only the height is compared, so a resize that changes just the width returns here.
        if (lastRepaintPosition == currentPosition) {
            return;
        }
        lastRepaintPosition = currentPosition;

        // The stripe painter is chosen for the current height.
        Painter painterLines = ImmoToolUtils.getBackgroundPainter(currentPosition);

        try {
            // The logo is read only while logoImg is still null; a failed read leaves it null, and
            // it is tried again on the next height change.
            if (logoImg == null) {
                BufferedImage image = ImageIO.read(getClass().getResource("/com/jallalio/openestate/tool/resources/logos/openindex.png"));

                // The canvas is 15 pixels wider and 17 taller than the image, and the image is
                // drawn 17 pixels in and centred vertically. For example, a 100 by 40 image gets a
                // 115 by 57 canvas and is drawn at y 8.
                int newWidth = image.getWidth() + 15;
                int newHeight = image.getHeight() + 17;
                logoImg = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_ARGB);
                logoImg.createGraphics().drawImage(image, 17, (newHeight - image.getHeight()) / 2, null);
            }

            Rectangle2D.Double rect = new Rectangle2D.Double();
            // The band spans the frame width, starts 5 pixels above the top and is 80 pixels high.
            rect.setRect(0, -5, getFrame().getSize().getWidth(), 80);

            ShapePainter shapePainter = new ShapePainter(rect);
            shapePainter.setHorizontalAlignment(ShapePainter.HorizontalAlignment.LEFT);
            shapePainter.setVerticalAlignment(ShapePainter.VerticalAlignment.BOTTOM);
            shapePainter.setFillPaint(Color.WHITE);

            AlphaPainter alphaPainter = new AlphaPainter();
            // The band is drawn at 35 percent opacity.
            alphaPainter.setAlpha(0.35f);
            alphaPainter.setPainters(new Painter[]{shapePainter});

            ImagePainter imagePainter = new ImagePainter(logoImg, ImagePainter.HorizontalAlignment.LEFT, ImagePainter.VerticalAlignment.BOTTOM);
            imagePainter.setAntialiasing(true);

            // Painters run in order: stripes first, then the band, then the logo on top.
            mainPanel.setBackgroundPainter(new CompoundPainter(painterLines, alphaPainter, imagePainter));
        } catch (Exception ex) {
            LOGGER.warn("could not paint background!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            // If anything fails, only the stripes are painted.
            mainPanel.setBackgroundPainter(new CompoundPainter(painterLines));
        }
    }

    /**
     * <p>
     * Update all tabs in the current view.
     * </p>
     */
    public void updateTabs() {
        String tabInfo;
        TabComponent tab;

        // Walks every tab and rewrites its title, tooltip and icon from its TabComponent; a null
        // component is skipped, and any other component type makes the cast throw.
        for (int index = 0; index < tabContainer.getTabCount(); index++) {
            tab = (TabComponent) tabContainer.getComponentAt(index);
            if (tab == null) {
                continue;
            }

            // A null title becomes '(Tab n)' with the index, e.g. (Tab 2); setting the raw title
            // drops the padding added by addTab.
            tabContainer.setTitleAt(index, tab.getTabTitle() != null
                    ? tab.getTabTitle()
                    : "(Tab " + index + ")");

            tabInfo = tab.getTabInfo();
            // The tooltip HTML shows the title in bold, followed by the tab info under a rule when
            // there is any.
            String tabTooltip = "<html><div style=\"padding:5px;\"><b style=\"margin:0;font-size:1.2em;\">" + tabContainer.getTitleAt(index) + "</b>";
            if (tabInfo != null) {
                tabTooltip = tabTooltip + "<hr>" + tabInfo;
            }
            tabTooltip = tabTooltip + "</div></html>";
            tabContainer.setToolTipTextAt(index, tabTooltip);

            // A null icon keeps the icon already on the tab.
            if (tab.getTabIcon() != null) {
                tabContainer.setIconAt(index, tab.getTabIcon());
            }
        }
    }

    /**
     * <p>
     * Unload the current project details from the current view.
     * </p>
     */
    public void unloadProject() {
        // Clears the flag, disables the project items, hides the header and logo, closes every
        // tab, rebuilds the project-less menus and task pane, and sets the closed title.
        projectLoaded = false;

        setProjectEnabled(false);
        setProjectCompany(null);
        setProjectCompanyLogo(null);
        // Removing index 0 repeatedly empties the container, since each removal shifts the rest
        // down; no modification check is made.
        while (tabContainer.getTabCount() > 0) {
            tabContainer.remove(0);
        }
        buildMenu(null);
        buildTaskPanel(null);
        // The title becomes the label.projectClosed text in parentheses.
        ImmoToolUtils.configureFrame(getFrame(), "(" + getResourceMap().getString("label.projectClosed") + ")");
    }

    /**
     * Generated form code that creates all components, names them for resource injection, binds
     * menu items to actions and lays out the status bar and main panel.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        menuBar = new JMenuBar();
        programMenu = new JMenu();
        createProjectMenuItem = new JMenuItem();
        openProjectMenuItem = new JMenuItem();
        closeProjectMenuItem = new JMenuItem();
        jSeparator4 = new JSeparator();
        refreshTabMenuItem = new JMenuItem();
        switchPrevTabMenuItem = new JMenuItem();
        switchNextTabMenuItem = new JMenuItem();
        closeTabMenuItem = new JMenuItem();
        JSeparator jSeparator2 = new JSeparator();
        quitMenuItem = new JMenuItem();
        extrasMenu = new JMenu();
        pluginSetupItem = new JMenuItem();
        autoUpdateMenuItem = new JMenuItem();
        programSetupMenuItem = new JMenuItem();
        licenseMenuItem = new JMenuItem();
        protocolsMenuItem = new JMenuItem();
        memoryMenuItem = new JMenuItem();
        jSeparator5 = new JSeparator();
        dbMenu = new JMenu();
        dbMenuExport = new JMenu();
        doDbExportToFileItem = new JMenuItem();
        doDbExportToSnapshotItem = new JMenuItem();
        dbMenuImport = new JMenu();
        doDbImportFromFileItem = new JMenuItem();
        doDbImportFromSnapshotItem = new JMenuItem();
        dbMenuManage = new JMenu();
        doDbReloadItem = new JMenuItem();
        doDbRebuildItem = new JMenuItem();
        doDbRemoveSnapshotItem = new JMenuItem();
        jSeparator1 = new JSeparator();
        dbAdminMenuItem = new JMenuItem();
        dbExportForUpgradeMenuItem = new JMenuItem();
        languageMenu = new JMenu();
        jSeparator3 = new JSeparator();
        helpMenuItem = new JMenuItem();
        aboutMenuItem = new JMenuItem();
        statusPanel = new JPanel();
        JSeparator statusPanelSeparator = new JSeparator();
        statusMessageLabel = new JLabel();
        statusAnimationLabel = new JLabel();
        progressBar = new JProgressBar();
        mainPanel = new JXPanel();
        taskPanel = new JXTaskPaneContainer();
        programTaskPane = new JXTaskPane();
        tabPanel = new JXPanel();

        menuBar.setName("menuBar"); // NOI18N

        // Menu texts are read from this class's resource map; item texts come from their bound
        // actions.
        ResourceMap resourceMap = Application.getInstance().getContext().getResourceMap(ImmoToolView.class);
        programMenu.setText(resourceMap.getString("programMenu.text")); // NOI18N
        programMenu.setName("programMenu"); // NOI18N

        // This map binds menu items to this view's @Action methods by name; buildMenu later sets
        // the same actions again and takes quit from a separately built application map.
        ActionMap actionMap = Application.getInstance().getContext().getActionMap(ImmoToolView.class, this);
        createProjectMenuItem.setAction(actionMap.get("doCreateProject")); // NOI18N
        createProjectMenuItem.setName("createProjectMenuItem"); // NOI18N
        programMenu.add(createProjectMenuItem);

        openProjectMenuItem.setAction(actionMap.get("doOpenProject")); // NOI18N
        openProjectMenuItem.setName("openProjectMenuItem"); // NOI18N
        programMenu.add(openProjectMenuItem);

        closeProjectMenuItem.setAction(actionMap.get("doCloseProject")); // NOI18N
        closeProjectMenuItem.setName("closeProjectMenuItem"); // NOI18N
        programMenu.add(closeProjectMenuItem);

        jSeparator4.setName("jSeparator4"); // NOI18N
        programMenu.add(jSeparator4);

        refreshTabMenuItem.setAction(actionMap.get("doRefreshTab")); // NOI18N
        refreshTabMenuItem.setName("refreshTabMenuItem"); // NOI18N
        programMenu.add(refreshTabMenuItem);

        switchPrevTabMenuItem.setAction(actionMap.get("doSwitchPrevTab")); // NOI18N
        switchPrevTabMenuItem.setName("switchPrevTabMenuItem"); // NOI18N
        programMenu.add(switchPrevTabMenuItem);

        switchNextTabMenuItem.setAction(actionMap.get("doSwitchNextTab")); // NOI18N
        switchNextTabMenuItem.setName("switchNextTabMenuItem"); // NOI18N
        programMenu.add(switchNextTabMenuItem);

        closeTabMenuItem.setAction(actionMap.get("doCloseTab")); // NOI18N
        closeTabMenuItem.setName("closeTabMenuItem"); // NOI18N
        programMenu.add(closeTabMenuItem);

        jSeparator2.setName("jSeparator2"); // NOI18N
        programMenu.add(jSeparator2);

        quitMenuItem.setAction(actionMap.get("quit")); // NOI18N
        quitMenuItem.setName("quitMenuItem"); // NOI18N
        programMenu.add(quitMenuItem);

        menuBar.add(programMenu);

        extrasMenu.setText(resourceMap.getString("extrasMenu.text")); // NOI18N
        extrasMenu.setName("extrasMenu"); // NOI18N

        pluginSetupItem.setAction(actionMap.get("doShowPluginDialog")); // NOI18N
        pluginSetupItem.setName("pluginSetupItem"); // NOI18N
        extrasMenu.add(pluginSetupItem);

        autoUpdateMenuItem.setAction(actionMap.get("doAutoUpdate")); // NOI18N
        autoUpdateMenuItem.setName("autoUpdateMenuItem"); // NOI18N
        extrasMenu.add(autoUpdateMenuItem);

        programSetupMenuItem.setAction(actionMap.get("doShowProgramSetup")); // NOI18N
        programSetupMenuItem.setName("programSetupMenuItem"); // NOI18N
        extrasMenu.add(programSetupMenuItem);

        licenseMenuItem.setAction(actionMap.get("doShowLicenseDialog")); // NOI18N
        licenseMenuItem.setName("licenseMenuItem"); // NOI18N
        extrasMenu.add(licenseMenuItem);

        protocolsMenuItem.setAction(actionMap.get("doShowProtocols")); // NOI18N
        protocolsMenuItem.setName("protocolsMenuItem"); // NOI18N
        extrasMenu.add(protocolsMenuItem);

        memoryMenuItem.setAction(actionMap.get("doShowMemoryDialog")); // NOI18N
        memoryMenuItem.setName("memoryMenuItem"); // NOI18N
        extrasMenu.add(memoryMenuItem);

        jSeparator5.setName("jSeparator5"); // NOI18N
        extrasMenu.add(jSeparator5);

        // The database menu and its export, import and manage submenus sit inside the extras menu;
        // setProjectEnabled toggles the whole database menu.
        dbMenu.setText(resourceMap.getString("dbMenu.text")); // NOI18N
        dbMenu.setName("dbMenu"); // NOI18N
        dbMenu.setOpaque(true);

        dbMenuExport.setText(resourceMap.getString("dbMenuExport.text")); // NOI18N
        dbMenuExport.setName("dbMenuExport"); // NOI18N
        dbMenuExport.setOpaque(true);

        doDbExportToFileItem.setAction(actionMap.get("doDbExportToFile")); // NOI18N
        doDbExportToFileItem.setName("doDbExportToFileItem"); // NOI18N
        dbMenuExport.add(doDbExportToFileItem);

        doDbExportToSnapshotItem.setAction(actionMap.get("doDbExportToSnapshot")); // NOI18N
        doDbExportToSnapshotItem.setName("doDbExportToSnapshotItem"); // NOI18N
        dbMenuExport.add(doDbExportToSnapshotItem);

        dbMenu.add(dbMenuExport);

        dbMenuImport.setText(resourceMap.getString("dbMenuImport.text")); // NOI18N
        dbMenuImport.setName("dbMenuImport"); // NOI18N
        dbMenuImport.setOpaque(true);

        doDbImportFromFileItem.setAction(actionMap.get("doDbImportFromFile")); // NOI18N
        doDbImportFromFileItem.setName("doDbImportFromFileItem"); // NOI18N
        dbMenuImport.add(doDbImportFromFileItem);

        doDbImportFromSnapshotItem.setAction(actionMap.get("doDbImportFromSnapshot")); // NOI18N
        doDbImportFromSnapshotItem.setName("doDbImportFromSnapshotItem"); // NOI18N
        dbMenuImport.add(doDbImportFromSnapshotItem);

        dbMenu.add(dbMenuImport);

        dbMenuManage.setText(resourceMap.getString("dbMenuManage.text")); // NOI18N
        dbMenuManage.setName("dbMenuManage"); // NOI18N
        dbMenuManage.setOpaque(true);

        // The reload, rebuild, remove-snapshot and upgrade-export items are bound only here, not
        // again in buildMenu.
        doDbReloadItem.setAction(actionMap.get("doDbReload")); // NOI18N
        doDbReloadItem.setName("doDbReloadItem"); // NOI18N
        dbMenuManage.add(doDbReloadItem);

        doDbRebuildItem.setAction(actionMap.get("doDbRebuild")); // NOI18N
        doDbRebuildItem.setName("doDbRebuildItem"); // NOI18N
        dbMenuManage.add(doDbRebuildItem);

        doDbRemoveSnapshotItem.setAction(actionMap.get("doDbRemoveSnapshot")); // NOI18N
        doDbRemoveSnapshotItem.setName("doDbRemoveSnapshotItem"); // NOI18N
        dbMenuManage.add(doDbRemoveSnapshotItem);

        dbMenu.add(dbMenuManage);

        jSeparator1.setName("jSeparator1"); // NOI18N
        dbMenu.add(jSeparator1);

        dbAdminMenuItem.setAction(actionMap.get("doDbAdmin")); // NOI18N
        dbAdminMenuItem.setName("dbAdminMenuItem"); // NOI18N
        dbMenu.add(dbAdminMenuItem);

        dbExportForUpgradeMenuItem.setAction(actionMap.get("doDbExportForUpgrade")); // NOI18N
        dbExportForUpgradeMenuItem.setName("dbExportForUpgradeMenuItem"); // NOI18N
        dbMenu.add(dbExportForUpgradeMenuItem);

        extrasMenu.add(dbMenu);

        // Left empty here; buildLanguageMenu fills it.
        languageMenu.setText(resourceMap.getString("languageMenu.text")); // NOI18N
        languageMenu.setName("languageMenu"); // NOI18N
        languageMenu.setOpaque(true);
        extrasMenu.add(languageMenu);

        jSeparator3.setName("jSeparator3"); // NOI18N
        extrasMenu.add(jSeparator3);

        helpMenuItem.setAction(actionMap.get("doShowHelpDialog")); // NOI18N
        helpMenuItem.setName("helpMenuItem"); // NOI18N
        extrasMenu.add(helpMenuItem);

        aboutMenuItem.setAction(actionMap.get("doShowAboutBox")); // NOI18N
        aboutMenuItem.setName("aboutMenuItem"); // NOI18N
        extrasMenu.add(aboutMenuItem);

        menuBar.add(extrasMenu);

        statusPanel.setName("statusPanel"); // NOI18N

        statusPanelSeparator.setName("statusPanelSeparator"); // NOI18N

        statusMessageLabel.setName("statusMessageLabel"); // NOI18N

        statusAnimationLabel.setHorizontalAlignment(SwingConstants.LEFT);
        statusAnimationLabel.setName("statusAnimationLabel"); // NOI18N

        progressBar.setName("progressBar"); // NOI18N

        GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        // Status bar row: the message at the left, a stretching gap, then the progress bar and
        // animation icon at the right.
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(LEADING)
            .addComponent(statusPanelSeparator, GroupLayout.DEFAULT_SIZE, 726, Short.MAX_VALUE)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(statusMessageLabel)
                .addPreferredGap(RELATED, 542, Short.MAX_VALUE)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(RELATED)
                .addComponent(statusAnimationLabel)
                .addContainerGap())
        );
        // Vertically: a 2-pixel separator, a stretching gap, then the baseline-aligned row and a
        // 3-pixel bottom gap.
        statusPanelLayout.setVerticalGroup(
            statusPanelLayout.createParallelGroup(LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addComponent(statusPanelSeparator, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(statusPanelLayout.createParallelGroup(BASELINE)
                    .addComponent(statusMessageLabel)
                    .addComponent(statusAnimationLabel)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(3, 3, 3))
        );

        mainPanel.setName("mainPanel"); // NOI18N

        taskPanel.setName("taskPanel"); // NOI18N
        taskPanel.setOpaque(false);
        // The preferred width of 200 sets the task panel's width, since the main layout holds it
        // at its preferred size.
        taskPanel.setPreferredSize(new Dimension(200, 70));

        programTaskPane.setAnimated(false);
        programTaskPane.setName("programTaskPane"); // NOI18N
        programTaskPane.setTitle(resourceMap.getString("programTaskPane.title")); // NOI18N
        taskPanel.add(programTaskPane);

        tabPanel.setName("tabPanel"); // NOI18N
        tabPanel.setOpaque(false);

        // Placeholder layout; build replaces it with a BorderLayout.
        GroupLayout tabPanelLayout = new GroupLayout(tabPanel);
        tabPanel.setLayout(tabPanelLayout);
        tabPanelLayout.setHorizontalGroup(
            tabPanelLayout.createParallelGroup(LEADING)
            .addGap(0, 508, Short.MAX_VALUE)
        );
        tabPanelLayout.setVerticalGroup(
            tabPanelLayout.createParallelGroup(LEADING)
            .addGap(0, 426, Short.MAX_VALUE)
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Task panel at its preferred width on the left, with the tab panel taking all remaining
        // width.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(taskPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(RELATED)
                .addComponent(tabPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The tab panel starts 12 pixels below the top, while the task panel spans the full
        // height.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(LEADING)
            .addComponent(taskPanel, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addComponent(tabPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Hands the main panel, menu bar and status panel to FrameView.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Repaints the frame only when a pane's collapsed value actually changes; instances are
     * registered on Windows only.
     */
    private class TaskPaneCollapseListener implements PropertyChangeListener {
        /**
         * Last collapsed value seen; null until the first event, so the first value always
         * repaints.
         */
        private Boolean oldValue = null;

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Events for other properties are ignored.
            if (!"collapsed".equals(evt.getPropertyName())) {
                return;
            }

            Boolean newValue = (Boolean) evt.getNewValue();
            // A null new value is ignored and does not update the remembered value.
            if (newValue == null) {
                return;
            }

            // For example, true followed by true repaints once, while true followed by false
            // repaints twice.
            if ((oldValue == null) || !newValue.equals(oldValue)) {
                getFrame().repaint();
                oldValue = newValue;
            }
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JMenuItem aboutMenuItem;
    private JMenuItem autoUpdateMenuItem;
    private JMenuItem closeProjectMenuItem;
    private JMenuItem closeTabMenuItem;
    private JMenuItem createProjectMenuItem;
    private JMenuItem dbAdminMenuItem;
    private JMenuItem dbExportForUpgradeMenuItem;
    /**
     * Enabled or disabled as a whole by setProjectEnabled.
     */
    private JMenu dbMenu;
    private JMenu dbMenuExport;
    private JMenu dbMenuImport;
    private JMenu dbMenuManage;
    private JMenuItem doDbExportToFileItem;
    private JMenuItem doDbExportToSnapshotItem;
    private JMenuItem doDbImportFromFileItem;
    private JMenuItem doDbImportFromSnapshotItem;
    private JMenuItem doDbRebuildItem;
    private JMenuItem doDbReloadItem;
    private JMenuItem doDbRemoveSnapshotItem;
    private JMenu extrasMenu;
    private JMenuItem helpMenuItem;
    private JSeparator jSeparator1;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    private JSeparator jSeparator5;
    /**
     * Rebuilt by buildLanguageMenu on every buildMenu call.
     */
    private JMenu languageMenu;
    private JMenuItem licenseMenuItem;
    /**
     * Its background painter is replaced by updateBackground whenever the height changes.
     */
    private JXPanel mainPanel;
    private JMenuItem memoryMenuItem;
    private JMenuBar menuBar;
    private JMenuItem openProjectMenuItem;
    private JMenuItem pluginSetupItem;
    private JMenu programMenu;
    private JMenuItem programSetupMenuItem;
    /**
     * Refilled with the summary and help actions by buildTaskPanel.
     */
    private JXTaskPane programTaskPane;
    /**
     * Visibility and mode are driven by the task monitor listener in build.
     */
    private JProgressBar progressBar;
    private JMenuItem protocolsMenuItem;
    private JMenuItem quitMenuItem;
    private JMenuItem refreshTabMenuItem;
    /**
     * Shows the idle icon or the current busy frame.
     */
    private JLabel statusAnimationLabel;
    /**
     * Cleared by messageTimer after the configured timeout.
     */
    private JLabel statusMessageLabel;
    private JPanel statusPanel;
    private JMenuItem switchNextTabMenuItem;
    private JMenuItem switchPrevTabMenuItem;
    /**
     * Holds the company header and the tab container once build replaces its layout.
     */
    private JXPanel tabPanel;
    /**
     * Rebuilt by buildTaskPanel; painted transparent white on Windows.
     */
    private JXTaskPaneContainer taskPanel;
    // End of variables declaration//GEN-END:variables
}
