/*
 * Presents one estate record as an editable tabbed form: fixed tabs for setup, values, media,
 * contact and exports, addon tabs after them, and a notes tab last, plus a popup menu and buttons
 * for saving, copying, removing, exporting and moving between records. setEstate pushes an estate
 * into the notes field, export menus, addon tabs and title, and queries the estate collection for
 * the neighbouring ids used by next and previous navigation. Save, copy, remove, export and load
 * run as tasks whose success handlers call setEstate and then executeFormTasks, which starts addon
 * loads and keeps the buttons disabled until a counter of running loads reaches zero. A change
 * listener on the tab pane vetoes leaving a tab that fails validation by selecting that tab again.
 * The fields modifiedEstate and newEstate are shared by the form methods and the task bodies,
 * which change the estate in place before storing it.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolTabPanel;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskDialog;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.export.LocalTransport;
import com.jallalio.openestate.tool.utils.ModificationHandler;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.fife.ui.rtextarea.RTextArea;
import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.application.TaskEvent;
import org.jdesktop.application.TaskListener;
import org.jdesktop.swingx.JXTitledSeparator;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.modules.XMLResource;

/**
 * This class is the graphical user interface for setting up and managing
 * all informations about a real estate object.
 */
public class AgencyEstateViewPanel extends ImmoToolTabPanel {

    private static final Logger LOGGER = Logger.getLogger(AgencyEstateViewPanel.class);
    /**
     * Actions of this class bound to this instance, built in build() before initComponents; the
     * popup menu items and the keyboard bindings take their entries from it.
     */
    private ActionMap actionMap;
    private ResourceMap resourceMap;
    /**
     * Estate currently shown in the form. setEstate replaces it, and doSubmit and doCopy write the
     * form values into this same object before storing it.
     */
    private AgencyEstate modifiedEstate = null;
    /**
     * True while the shown estate has never been stored. doExport, doRemove, refreshTab,
     * getTabInfo and getTabTitle treat the form as empty while it is set, and the success handlers
     * of submit, copy and navigation clear it.
     */
    private boolean newEstate = false;
    /**
     * Smallest stored estate id greater than the current one, or 0 when there is none or the
     * lookup failed. setEstate computes it, and it gates both nextButton and doViewNext.
     */
    private long nextEstateId = 0;
    /**
     * Largest stored estate id smaller than the current one, or 0 when there is none. It is
     * computed together with nextEstateId and gates prevButton and doViewPrevious.
     */
    private long prevEstateId = 0;
    /**
     * Index of the tab the change listener last accepted. The listener validates the panel at this
     * index before accepting a new selection, and jumps back to it when validation fails.
     */
    private int tabPosition = 0;
    /**
     * Modification tracker created in build(). setEstate registers the notes field with it, and
     * isTabModified asks it first before checking the addon panels.
     */
    private ModificationHandler modifications = null;
    /**
     * Number of addon loading tasks started by executeFormTasks that have not finished yet. When
     * it drops to zero the buttons are enabled again. The finished callbacks decrement it while
     * holding the panel's monitor.
     */
    private int runningBackgroundTaskCount = 0;

    /**
     * Creates a new panel for viewing and editing a empty estate object.
     */
    public AgencyEstateViewPanel() {
        // A null estate makes the other constructor start with a fresh, unsaved estate.
        this(null);
    }

    /**
     * Creates a new panel for viewing and editing the specified estate object.
     *
     * @param estate the estate object for viewing and editing
     */
    public AgencyEstateViewPanel(AgencyEstate estate) {
        // build() must run before setEstate, because setEstate writes into tabPanel,
        // estateNotesField, actionButton and titleLabel, which build() creates.
        super();
        build();
        // Set before setEstate, because setEstate ends by reading the title from getTabTitle,
        // which checks newEstate to choose the title for a new record.
        newEstate = (estate == null);
        setEstate(newEstate ? new AgencyEstate() : estate);
    }

    /**
     * Build the form.
     */
    private void build() {
        // Created before the components exist; setEstate later registers the notes field with this
        // handler.
        modifications = ImmoToolUtils.createModificationHandler();
        // Entries of this map are looked up by the names of the @Action methods below, such as
        // "doCopy" or "doViewNext".
        actionMap = ImmoToolUtils.getActionMap(AgencyEstateViewPanel.class, this);
        resourceMap = ImmoToolUtils.getResourceMap(AgencyEstateViewPanel.class);
        initComponents();
        // Injects resource values into the named components of this panel after initComponents has
        // created them.
        resourceMap.injectComponents(this);

        // create form panels
        estateSetupPanel = new AgencyEstateViewSetupPanel(this);
        // Only the setup panel above receives a reference to this form. The other fixed panels are
        // created without one and get country and language changes through setEstateCountry and
        // setLanguageEnabled.
        estateValuesPanel = new AgencyEstateViewValuesPanel();
        estateGalleryPanel = new AgencyEstateViewMediaPanel();
        estateContactPanel = new AgencyEstateViewContactPanel();
        estateExportsPanel = new AgencyEstateViewExportsPanel();
        // setup panel
        tabPanel.addTab(estateSetupPanel.getTitle(), estateSetupPanel);
        // value panel
        tabPanel.addTab(estateValuesPanel.getTitle(), estateValuesPanel);
        // media panel
        tabPanel.addTab(estateGalleryPanel.getTitle(), estateGalleryPanel);
        // contact panel
        tabPanel.addTab(estateContactPanel.getTitle(), estateContactPanel);
        // export panel
        tabPanel.addTab(estateExportsPanel.getTitle(), estateExportsPanel);
        // addon panels
        estateAddonPanels = new ArrayList<AgencyEstateViewAddonPanel>();
        // Addon tabs are appended after the five fixed tabs, so addon i sits at tab index 5 + i.
        // The change listener and estateAddonPanels both rely on this order, and the notes tab is
        // added after the addons, so it is always last.
        try {
            // Each addon is stored in estateAddonPanels in the same order as its tab, so both
            // lists index the addons the same way.
            for (AgencyEstateViewAddonPanel addon : AgencyEstateViewAddonPanel.getUsablePanels()) {
                estateAddonPanels.add(addon);
                tabPanel.addTab(addon.getTitle(), addon);
            }
        } catch (Exception ex) {
            // Any exception while loading addons is only logged. Addons added before the failure
            // keep their tabs, and the form carries on with the fixed tabs.
            LOGGER.warn("could not load addon-panels!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
        // description tab
        tabPanel.add(resourceMap.getString("notesTab"), buildDescriptionPanel());
        // disable all addon panels
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            // Every addon tab starts disabled. setEstate enables the ones whose form is enabled
            // and not loaded in the background, and executeFormTasks enables the rest after their
            // load succeeds.
            if (tabPanel.getComponentAt(i) instanceof AgencyEstateViewAddonPanel) {
                tabPanel.setEnabledAt(i, false);
            }
        }

        // build action menu
        estateActionMenu = new JPopupMenu();
        // The menu name and the names of the submenus below are the keys used by
        // resourceMap.injectComponents to set their texts, so the names must be set before the
        // injection call.
        estateActionMenu.setName("estateActionMenu");
        // Menu items built from action map entries share the enabled state and resource texts of
        // their @Action methods.
        estateActionMenu.add(new JMenuItem(actionMap.get("doCopy")));
        estateActionMenu.add(new JMenuItem(actionMap.get("doRemove")));
        estateActionMenu.addSeparator();
        // Unlike the other entries, the expose item is kept in a field.
        estateActionPdfItem = new JMenuItem(actionMap.get("doCreateExpose"));
        // The export and save submenus are created empty here. refreshActionExportMenu fills them
        // with one item per active export interface.
        estateActionExportMenu = new JMenu();
        estateActionExportMenu.setName("estateActionExportMenu");
        estateActionSaveMenu = new JMenu();
        estateActionSaveMenu.setName("estateActionSaveMenu");
        estateActionMenu.add(estateActionPdfItem);
        estateActionMenu.add(estateActionExportMenu);
        estateActionMenu.add(estateActionSaveMenu);
        estateActionMenu.addSeparator();
        estateActionMenu.add(new JMenuItem(actionMap.get("doPrintNotes")));
        // The popup menu is not part of this panel's component tree, so it needs its own injection
        // to receive its resource texts.
        resourceMap.injectComponents(estateActionMenu);

        // Binds alt+PAGE_UP and ctrl+RIGHT to next, and alt+PAGE_DOWN and ctrl+LEFT to previous.
        // getInputMap() without an argument returns the WHEN_FOCUSED map, so these keys fire only
        // while this panel itself has the focus. The navigation tasks request that focus after
        // loading a record.
        getActionMap().put("doViewNext", actionMap.get("doViewNext"));
        getInputMap().put(KeyStroke.getKeyStroke("alt pressed PAGE_UP"), "doViewNext");
        getInputMap().put(KeyStroke.getKeyStroke("ctrl pressed RIGHT"), "doViewNext");
        getActionMap().put("doViewPrevious", actionMap.get("doViewPrevious"));
        getInputMap().put(KeyStroke.getKeyStroke("alt pressed PAGE_DOWN"), "doViewPrevious");
        getInputMap().put(KeyStroke.getKeyStroke("ctrl pressed LEFT"), "doViewPrevious");

        // Implements a veto: by the time this runs, the new tab is already selected, so the
        // listener validates the tab being left and selects it again if it is invalid.
        tabPanel.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent ev) {
                // Index of the tab that has just been selected.
                int newPanel = tabPanel.getSelectedIndex();
                // This check also stops the second event fired by setSelectedIndex(tabPosition)
                // below, because at that point the selected index already equals tabPosition.
                if (tabPosition == newPanel) {
                    return; // nothing changed ...
                }
                // the new tab was already activated by the gui, but we can
                // check the content of the old tab and switch back if something
                // was wrong ...
                boolean valid = false;
                // The branch order matters. Fixed indexes 0 to 4 come first, then the last index
                // for the notes tab, then addons. Example with two addons and eight tabs: index 7
                // matches the notes branch, while index 6 reaches the addon branch with addonIndex
                // 1.
                if (tabPosition == 0) {
                    // setup
                    estateSetupPanel.validateForm();
                    valid = estateSetupPanel.isFormValid();
                } else if (tabPosition == 1) {
                    // values
                    estateValuesPanel.validateForm();
                    valid = estateValuesPanel.isFormValid();
                } else if (tabPosition == 2) {
                    // images
                    estateGalleryPanel.validateForm();
                    valid = estateGalleryPanel.isFormValid();
                } else if (tabPosition == 3) {
                    // contact
                    estateContactPanel.validateForm();
                    valid = estateContactPanel.isFormValid();
                } else if (tabPosition == 4) {
                    // export
                    valid = true;
                } else if (tabPosition == tabPanel.getTabCount() - 1) {
                    // description
                    valid = true;
                } else if (tabPosition > 4) {
                    // addon panels
                    int addonIndex = tabPosition - 5;
                    // Guards the list access. If no addon matches the index, valid stays false, so
                    // the listener treats the tab as invalid.
                    if (estateAddonPanels.size() > addonIndex) {
                        estateAddonPanels.get(addonIndex).validateForm();
                        valid = estateAddonPanels.get(addonIndex).isFormValid();
                    }
                }
                // Selects the old tab again and leaves tabPosition unchanged, so the user stays on
                // the invalid tab and sees the error.
                if (!valid) {
                    tabPanel.setSelectedIndex(tabPosition);
                    ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.activeTabIsInvalid"), tabPanel);
                    return;
                }
                // Only a valid departure moves the remembered position to the new tab.
                tabPosition = newPanel;
            }
        });

        // place the tabs on top for Mac OS
        if (SystemUtils.IS_OS_MAC_OSX) {
            // initComponents places the tabs on the left; on Mac OS X they are moved to the top.
            tabPanel.setTabPlacement(JTabbedPane.TOP);
        }
    }

    /**
     * Create the GUI components for the description panel.
     *
     * @return the description panel
     */
    private JPanel buildDescriptionPanel() {
        // Heading above the notes editor, with 5 pixels of empty space below it.
        JXTitledSeparator descriptionTitle = ImmoToolUtils.createHead2Separator(resourceMap.getString("notesTitle"));
        descriptionTitle.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
        //---
        estateNotesField = new RTextArea();
        estateNotesField.setName("estateNotesField");
        // Word wrapping keeps long notes inside the visible width, so no horizontal scrolling is
        // needed.
        estateNotesField.setLineWrap(true);
        estateNotesField.setWrapStyleWord(true);
        // The print action is added to the editor's popup menu only when the text area provides
        // one.
        if (estateNotesField.getPopupMenu() != null) {
            estateNotesField.getPopupMenu().add(new JMenuItem(actionMap.get("doPrintNotes")));
        }
        // Wrapped in a scroll pane so that long notes scroll vertically.
        JScrollPane descriptionScroll = new JScrollPane(estateNotesField);
        //---
        JPanel descriptionPanel = new JPanel();
        descriptionPanel.setLayout(new BorderLayout());
        // The empty border adds 11 pixels above and below and 13 pixels left and right, around
        // both the heading and the editor.
        descriptionPanel.setBorder(BorderFactory.createEmptyBorder(11, 13, 11, 13));
        descriptionPanel.add(descriptionTitle, BorderLayout.NORTH);
        descriptionPanel.add(descriptionScroll, BorderLayout.CENTER);
        //---
        descriptionPanel.revalidate();
        descriptionPanel.repaint();
        return descriptionPanel;
    }

    /**
     * Exports the current estate object using the interface with the specified
     * id. This method asks for confirmation or the destination directory before
     * starting the task.
     *
     * @param interfaceId the identifier of the export interface
     * @param saveToFile True, if the estates should be saved to a local directory.
     */
    private void doExport(final long interfaceId, final boolean saveToFile) {
        // Exporting needs a stored estate, so an empty or never-saved form returns silently.
        if ((modifiedEstate == null) || newEstate) {
            return; // no estate selected
        }
        // Stays null if the try block ends early. Every early exit from the try block returns
        // before the task is run.
        AgencyExportTask task = null;
        try {
            // load export interface
            final AgencyExportInterface exportInterface = AgencyExportInterface.loadExportInterface(interfaceId);
            if (exportInterface == null) {
                throw new Exception(resourceMap.getString("error.cantLoadExportSetup", interfaceId));
            }
            // check for modified estates
            List<AgencyEstate> estates = new ArrayList<AgencyEstate>();
            estates.add(modifiedEstate);
            // The summary covers a one-element list holding only the shown estate. When it names
            // neither an update nor a removal, an info message is shown instead of exporting.
            AgencyExportSummary summary = AgencyExportSummary.buildSummary(exportInterface, estates);
            if (summary.getUpdatedEstateIds().isEmpty() && summary.getRemovedEstateIds().isEmpty()) {
                // A positive limit on the interface picks the message variant that includes the
                // limit value.
                if (exportInterface.getLimit() > 0) {
                    ImmoToolUtils.showMessageInfoDialog(resourceMap.getString("message.noExportableEstatesFound.limited", exportInterface.getLimit()));
                } else {
                    ImmoToolUtils.showMessageInfoDialog(resourceMap.getString("message.noExportableEstatesFound"));
                }
                return;
            }
            // check mode
            if (saveToFile) {
                // show file chooser for selecting the destination directory
                JFileChooser fileChooser = new JFileChooser();
                fileChooser.setDialogTitle(resourceMap.getString("message.selectExportDir"));
                fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                // Any result other than approval, such as cancel or closing the dialog, ends the
                // export.
                if (fileChooser.showSaveDialog(AgencyEstateViewPanel.this) != JFileChooser.APPROVE_OPTION) {
                    return; // dialog canceled
                }
                // change export configuration
                LocalTransport newTransport = new LocalTransport();
                newTransport.setLocalDirectory(fileChooser.getSelectedFile());
                exportInterface.setTransport(newTransport);
                // Sets the limit on the interface object to 0.
                exportInterface.setLimit(0L);
            } else {
                // let the user check the export summary
                AgencyExportSummaryDialog summaryDialog = new AgencyExportSummaryDialog();
                // The user reviews the summary in a dialog. Only status 2 continues; any other
                // status ends the export.
                summaryDialog.addExport(summary, exportInterface);
                summaryDialog.finishTable();
                summaryDialog.setVisible(true);
                if (summaryDialog.getStatus() != 2) {
                    return; // dialog canceled
                }
                // Continues with the summary kept by the dialog for this interface id, not the one
                // built above.
                summary = summaryDialog.getSummary(exportInterface.getId());
            }
            // create task
            task = new AgencyExportTask(exportInterface, summary, !saveToFile) {

                @Override
                protected void failed(Throwable ex) {
                    super.failed(ex);
                    ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantExportEstates"), ex);
                }

                @Override
                protected void finished() {
                    // Buttons disabled just before the task dialog runs are enabled again here,
                    // after success and after failure alike.
                    super.finished();
                    AgencyEstateViewPanel.this.setButtonsEnabled(true);
                }

                @Override
                protected void succeeded(AgencyExportSummary summary) {
                    // A completed task can still report an unsuccessful summary, and that case
                    // shows the error text in an info dialog.
                    super.succeeded(summary);
                    // show result message
                    if (summary.isSuccessful()) {
                        ImmoToolUtils.showMessageInfoDialog(resourceMap.getString("message.estatesExported"));
                    } else {
                        ImmoToolUtils.showMessageInfoDialog(resourceMap.getString("error.cantExportEstates"));
                    }
                }
            };
        } catch (Exception ex) {
            // Errors while loading the interface, building the summary or showing a dialog are
            // logged and reported, and no task is run.
            LOGGER.error("estate-export-error!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantExportEstates"), ex);
            return;
        }
        // execute the task
        setButtonsEnabled(false);
        ImmoToolTaskDialog dialog = new ImmoToolTaskDialog();
        dialog.addTask(task);
        dialog.execute();
    }

    /**
     * Executes all tasks that are required to load addon-panel data into
     * the form.
     */
    public void executeFormTasks() {
        // The panel itself serves as the lock for the counter updates in the finished callbacks.
        final AgencyEstateViewPanel form = this;
        // Reset on every call, because each call of setEstate leads to a fresh round of addon
        // loads.
        runningBackgroundTaskCount = 0;
        // execute addon panel tasks
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            // Only addon tabs have background loads; the fixed tabs were filled synchronously.
            if (tabPanel.getComponentAt(i) instanceof AgencyEstateViewAddonPanel) {
                final int pos = i;
                final AgencyEstateViewAddonPanel panel = (AgencyEstateViewAddonPanel) tabPanel.getComponentAt(i);
                // Addons that do not load in the background were already enabled or disabled by
                // setEstate.
                if (panel.isLoadedInBackground()) {
                    final Task task = panel.doLoadInBackground();
                    // When an addon starts no load task, its tab is enabled right away, according
                    // to its form state.
                    if (task == null) {
                        tabPanel.setEnabledAt(pos, panel.isFormEnabled());
                        continue;
                    }
                    task.addTaskListener(new TaskListener() {

                        public void doInBackground(TaskEvent ev) {
                            // do nothing
                        }

                        public void process(TaskEvent ev) {
                            // do nothing
                        }

                        // Only success enables the tab. After a failure, cancellation or
                        // interruption the tab stays disabled, as setEstate left it.
                        public void succeeded(TaskEvent ev) {
                            tabPanel.setEnabledAt(pos, panel.isFormEnabled());
                        }

                        public void failed(TaskEvent ev) {
                            // do nothing
                        }

                        public void cancelled(TaskEvent ev) {
                            // do nothing
                        }

                        public void interrupted(TaskEvent ev) {
                            // do nothing
                        }

                        // Example with two background loads: the counter goes to 2; the first
                        // finish brings it to 1 and the buttons stay disabled; the second finish
                        // brings it to 0 and enables them.
                        public void finished(TaskEvent ev) {
                            synchronized (form) {
                                runningBackgroundTaskCount--;
                                if (runningBackgroundTaskCount <= 0) {
                                    setButtonsEnabled(true);
                                }
                            }
                        }
                    });
                    // The counter is incremented before the task starts, so the task's own
                    // finished callback cannot bring it below the number of loads still running.
                    setButtonsEnabled(false);
                    runningBackgroundTaskCount++;
                    ImmoToolUtils.executeTask(task);
                }
            }
        }
        // enable buttons if no background task was started
        if (runningBackgroundTaskCount <= 0) {
            // With no background loads started, the counter is still 0, and nothing else would
            // enable the buttons.
            setButtonsEnabled(true);
        }
    }

    /**
     * Gets the tab title for the specified estate object.
     *
     * @param id the estate identifier
     * @param nr the public estate number
     * @return the tab title
     */
    public static String getInstanceTabTitle(Long id, String nr) {
        // Titles for stored estates require a positive id. Example: id 12 with nr " A-7 " gives
        // the editNr text with "A-7"; id 12 with a blank nr gives the edit text with 12; a null or
        // zero id gives the new-estate title.
        if ((id != null) && (id > 0)) {
            if ((nr != null) && (nr.trim().length() > 0)) {
                // The public number is trimmed before it is put into the title, so surrounding
                // spaces never show.
                return ImmoToolUtils.getResourceMap(AgencyEstateViewPanel.class).getString("tabTitle.editNr", nr.trim());
            } else {
                return ImmoToolUtils.getResourceMap(AgencyEstateViewPanel.class).getString("tabTitle.edit", id);
            }
        } else {
            return ImmoToolUtils.getResourceMap(AgencyEstateViewPanel.class).getString("tabTitle.new");
        }
    }

    /**
     * Gets a short description of this tab for displaying it to a human.
     *
     * @return the tab info
     */
    public String getTabInfo() {
        // Builds an HTML fragment: estate type and action in italics, the status on the next line,
        // then a horizontal rule followed by the full address with its lines joined by <br>.
        if (!newEstate && (modifiedEstate != null)) {
            String result = "";
            result += "<i>" + OpenEstateUtils.translateEstate(modifiedEstate.getType().getName()) + " / " + OpenEstateUtils.translateAction(modifiedEstate.getAction()) + "</i>";
            result += "<br><i>" + modifiedEstate.writeStatus() + "</i>";
            result += "<hr>" + modifiedEstate.getAdress().writeFullAdress("<br>");
            return result;
        } else {
            return resourceMap.getString("tabInfo.new");
        }
    }

    /**
     * Is the current tab modified and needs to be saved?
     *
     * @return true, if the tab is modified
     */
    public boolean isTabModified() {
        // The form counts as modified if the tracked fields changed or any addon panel reports
        // modifications. The first hit ends the search.
        if (modifications.isModified()) {
            return true;
        }
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            if (tabPanel.getComponentAt(i) instanceof AgencyEstateViewAddonPanel) {
                if (((AgencyEstateViewAddonPanel) tabPanel.getComponentAt(i)).isFormModified()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Gets the title of this tab.
     *
     * @return the tab title
     */
    public String getTabTitle() {
        if (!newEstate && (modifiedEstate != null)) {
            // getTabTitle also identifies the tab, because doClose and doRemove pass it to
            // removePanel.
            return AgencyEstateViewPanel.getInstanceTabTitle(modifiedEstate.getIdNr(), modifiedEstate.getPublicId());
        } else {
            return AgencyEstateViewPanel.getInstanceTabTitle(null, null);
        }
    }

    /**
     * Refresh the action menu that exports the current estate using the
     * export interfaces.
     *
     * @throws ImmoToolDbException if the export interfaces can't be loaded
     */
    private void refreshActionExportMenu() throws ImmoToolDbException {
        // Both submenus are emptied first, so calling this again rebuilds them instead of adding
        // duplicates.
        estateActionExportMenu.removeAll();
        estateActionSaveMenu.removeAll();
        // The TreeMap sorts the menu entries by lowercased, trimmed title. Duplicate titles get
        // numbered keys: titles "Portal", "portal " and "PORTAL" become the keys "portal",
        // "portal_1" and "portal_2".
        Map<String, AgencyExportInterface> interfaces = new TreeMap<String, AgencyExportInterface>();
        for (AgencyExportInterface ai : AgencyExportInterface.loadExportInterfaces()) {
            String id = ai.getTitle().toLowerCase().trim();
            int num = 0;
            // The loop raises the suffix until a free key is found, so no interface is dropped
            // from the map.
            while (interfaces.containsKey(id)) {
                id = ai.getTitle().toLowerCase().trim() + "_" + (++num);
            }
            interfaces.put(id, ai);
        }
        for (AgencyExportInterface ai : interfaces.values()) {
            ActionListener exportListener = null;
            // Inactive interfaces get no menu items.
            if (!ai.isActive()) {
                continue;
            }
            // Copied into a final local variable so that both anonymous listeners can capture it.
            final long exportInterfaceId = ai.getId();
            JMenuItem exportItem = new JMenuItem(ai.getTitle());
            exportItem.setName("exportItem");
            // The export item runs doExport with the summary dialog and the configured transport.
            exportListener = new ActionListener() {

                public void actionPerformed(ActionEvent ev) {
                    AgencyEstateViewPanel.this.doExport(exportInterfaceId, false);
                }
            };
            exportItem.addActionListener(exportListener);
            estateActionExportMenu.add(exportItem);
            JMenuItem saveItem = new JMenuItem(ai.getTitle());
            saveItem.setName("saveItem");
            // The save item runs doExport in the mode that asks for a local directory.
            exportListener = new ActionListener() {

                public void actionPerformed(ActionEvent ev) {
                    AgencyEstateViewPanel.this.doExport(exportInterfaceId, true);
                }
            };
            saveItem.addActionListener(exportListener);
            estateActionSaveMenu.add(saveItem);
        }
        // Each submenu is enabled only when it holds at least one item, which means at least one
        // active interface.
        estateActionExportMenu.setEnabled(estateActionExportMenu.getItemCount() > 0);
        estateActionSaveMenu.setEnabled(estateActionSaveMenu.getItemCount() > 0);
    }

    /**
     * Check the content of this tab (without saving it) and refresh the tab
     * with the necessary informations.
     */
    public void refreshTab() {
        // refresh export menu
        estateActionExportMenu.setEnabled(false);
        // Both submenus stay disabled until the task below rebuilds them; refreshActionExportMenu
        // enables them again at its end. If loading the interfaces fails, they stay disabled.
        estateActionSaveMenu.setEnabled(false);
        ImmoToolUtils.executeTask(new ImmoToolTask<Boolean>() {

            @Override
            protected Boolean executeTask() throws Exception {
                refreshActionExportMenu();
                return true;
            }
        });
        // execute task for refreshing the complete tab
        if (newEstate || (modifiedEstate == null)) {
            // nothing to do here ...
            return;
        }
        // Reloads the record by its numeric id and shows it again, as a separate task from the
        // menu refresh.
        ImmoToolTask task = new ImmoToolTask<Boolean>() {

            @Override
            protected Boolean executeTask() throws Exception {
                // A missing record becomes an exception that names the id, and failed() shows it
                // in an error dialog.
                AgencyEstate newObject = AgencyEstate.loadEstate(modifiedEstate.getIdNr());
                if (newObject == null) {
                    throw new Exception(resourceMap.getString("error.cantFindEstate", modifiedEstate.getIdNr()));
                }
                // setEstate runs inside the task body; the addon loads start only afterwards, in
                // succeeded().
                setEstate(newObject);
                return true;
            }

            @Override
            protected void failed(Throwable ex) {
                super.failed(ex);
                AgencyEstateViewPanel.this.setButtonsEnabled(true);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantRefreshTab"), ex);
            }

            // Overridden without calling super, so no work is done when the task finishes.
            @Override
            protected void finished() {
                // do nothing ...
            }

            @Override
            protected void succeeded(Boolean result) {
                super.succeeded(result);
                // Starts the addon loads; their completion enables the buttons.
                AgencyEstateViewPanel.this.executeFormTasks();
            }
        };
        // Disabled before the reload starts, so the user cannot act on a record that is about to
        // be replaced.
        setButtonsEnabled(false);
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Save the current estate object to the database.
     *
     * @return the task that can be executed
     */
    public ImmoToolTask saveModifications() {
        // Returns null when validation fails; doSubmit has already shown the errors by then.
        // Otherwise the caller receives the save task and is responsible for running it.
        return (ImmoToolTask) doSubmit();
    }

    /**
     * Enables or disables all action elements on this tab.
     *
     * @param enable true, if the action elements should be enabled
     */
    private void setButtonsEnabled(boolean enable) {
        // The help button is not affected, so help stays available while tasks run.
        submitButton.setEnabled(enable);
        closeButton.setEnabled(enable);
        actionButton.setEnabled(enable);
        // The next and previous buttons additionally need a neighbouring record. Example: with
        // nextEstateId 0, nextButton stays disabled even when enable is true.
        nextButton.setEnabled(enable && (nextEstateId > 0));
        prevButton.setEnabled(enable && (prevEstateId > 0));
    }

    /**
     * This method sets the managed estate-object to this form. It refreshes
     * all form-elements, too.
     *
     * @param estate the managed estate-object
     */
    private void setEstate(AgencyEstate estate) {
        // Both neighbour ids are cleared first, so a failed or empty lookup leaves navigation
        // switched off.
        nextEstateId = 0;
        prevEstateId = 0;
        modifiedEstate = estate;
        // The estate counts as stored only when it has a non-blank string id; anything else is
        // handled as an unsaved form.
        if ((modifiedEstate != null) && (modifiedEstate.getId() != null) && (modifiedEstate.getId().trim().length() != 0)) {
            //---------- active estate ---------
            // update buttons
            actionButton.setEnabled(true);
            // update description tab
            estateNotesField.setText(modifiedEstate.getNotes());
            // Moves the caret to the start so that the notes editor shows the beginning of the
            // text.
            estateNotesField.setCaretPosition(0);
            // update action menu
            try {
                // A failure here is only logged, so the form still shows the estate.
                refreshActionExportMenu();
            } catch (Exception ex) {
                LOGGER.error("could not load export-interfaces!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            }
            // calculate ids of the next and previous estate
            Long id = modifiedEstate.getIdNr();
            org.xmldb.api.base.Collection collection = null;
            try {
                // The collection is opened for the query and closed in the finally block whether
                // the query succeeds or fails.
                collection = AgencyPluginUtils.openPluginCollection("/estates");
                // Returns one <row> element per stored estate in the collection, carrying that
                // estate's Id attribute.
                ResourceSet resourceSet = ImmoToolDbUtils.executeXQuery(collection, "declare namespace xmldb=\"http://exist-db.org/xquery/xmldb\";\n"
                        + "declare namespace openestate=\"http://www.openestate.org/1.0/\";\n"
                        + "for $x in xmldb:xcollection('ImmoTool/OpenEstate-Agency/estates')/openestate:Estate\n"
                        + "return <row id=\"{$x/@Id}\" />");
                // The XML:DB resource set is indexed with long values, hence the long loop
                // variable.
                for (long i = 0; i < resourceSet.getSize(); i++) {
                    try {
                        XMLResource xmlResource = (XMLResource) resourceSet.getResource(i);
                        // The id attribute is split on "." and the second part is parsed. Example:
                        // "a.42" yields 42. A value without a dot or with a non-numeric part
                        // throws, and the catch below logs it and skips only that row.
                        Long otherId = Long.valueOf(xmlResource.getContentAsDOM().getAttributes().getNamedItem("id").getNodeValue().split("\\.")[1]);
                        // Keeps the smallest id above the current one as next and the largest id
                        // below it as previous. Example: current 7 and stored ids 3, 5, 7, 9, 12
                        // give previous 5 and next 9; the current id itself matches neither test.
                        if ((otherId > id) && ((otherId < nextEstateId) || (nextEstateId <= 0))) {
                            nextEstateId = otherId;
                        }
                        if ((otherId < id) && ((otherId > prevEstateId) || (prevEstateId <= 0))) {
                            prevEstateId = otherId;
                        }
                    } catch (Exception ex) {
                        LOGGER.warn("Can't extract id!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                }
            } catch (Exception ex) {
                // If the query fails as a whole, navigation is switched off.
                nextEstateId = 0;
                prevEstateId = 0;
                LOGGER.warn("Can't load previous and next entry!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            } finally {
                // The neighbour ids found here take effect on the buttons at the next
                // setButtonsEnabled call, for example from executeFormTasks; setEstate does not
                // call it.
                ImmoToolDbUtils.close(collection);
            }
        } else {
            // new (unsaved) estate
            actionButton.setEnabled(false);
            // reset description tab
            estateNotesField.setText("");
            // reset action menu
            estateActionExportMenu.removeAll();
        }

        // update all addon panels for the selected estate
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            // Every addon tab is loaded with the estate, including a new one, and its validation
            // is reset. Tabs that load in the background stay disabled until executeFormTasks
            // reports success, and a tab whose load throws is disabled.
            if (tabPanel.getComponentAt(i) instanceof AgencyEstateViewAddonPanel) {
                AgencyEstateViewAddonPanel tab = (AgencyEstateViewAddonPanel) tabPanel.getComponentAt(i);
                try {
                    tab.load(modifiedEstate);
                    tab.getValidationHandler().init();
                    tabPanel.setEnabledAt(i, tab.isFormEnabled() && !tab.isLoadedInBackground());
                } catch (Exception ex) {
                    LOGGER.error("could not load estate-form!");
                    LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                    tabPanel.setEnabledAt(i, false);
                }
            }
        }

        // update tabs
        ImmoToolUtils.updateTabs();
        // Title and tab list are updated last, after newEstate and the addon states are final.
        titleLabel.setTitle(getTabTitle());
        // Runs after the notes text was set, so the field is registered holding the loaded
        // estate's text.
        modifications.putValue(estateNotesField);
    }

    /**
     * This method marks a specified country-code as used by the managed
     * estate object. It updates all form-elements, too.
     *
     * @param country the country-code
     */
    public void setEstateCountry(String country) {
        // Passes the country to the four fixed panels after setup and to every addon panel. The
        // setup panel itself is not notified here.
        estateValuesPanel.selectEstateCountry(country);
        estateGalleryPanel.selectEstateCountry(country);
        estateContactPanel.selectEstateCountry(country);
        estateExportsPanel.selectEstateCountry(country);
        for (AgencyEstateViewAddonPanel panel : estateAddonPanels) {
            panel.selectEstateCountry(country);
        }
    }

    /**
     * This method marks a specified language as used by the managed
     * estate object. It updates all form-elements, too.
     *
     * @param locale the language information
     * @param active true, if the language was used
     */
    public void setLanguageEnabled(Locale locale, boolean active) {
        // Passes the language and its active flag to the same panels as setEstateCountry: the four
        // fixed panels after setup and every addon panel.
        estateValuesPanel.selectLanguage(locale, active);
        estateGalleryPanel.selectLanguage(locale, active);
        estateContactPanel.selectLanguage(locale, active);
        estateExportsPanel.selectLanguage(locale, active);
        for (AgencyEstateViewAddonPanel panel : estateAddonPanels) {
            panel.selectLanguage(locale, active);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The heading starts with an empty title; setEstate sets it through getTabTitle.
        titleLabel = ImmoToolUtils.createHead1Separator("");
        prevButton = new javax.swing.JButton();
        nextButton = new javax.swing.JButton();
        submitButton = new javax.swing.JButton();
        actionButton = new javax.swing.JButton();
        helpButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        tabPanel = new javax.swing.JTabbedPane();

        setName("Form"); // NOI18N

        titleLabel.setName("titleLabel"); // NOI18N

        // This local map shadows the field of the same name. It is obtained from the application
        // context for this class and this instance, and the buttons take their actions and
        // resource texts from it.
        javax.swing.ActionMap actionMap = Application.getInstance().getContext().getActionMap(AgencyEstateViewPanel.class, this);
        prevButton.setAction(actionMap.get("doViewPrevious")); // NOI18N
        prevButton.setName("prevButton"); // NOI18N

        nextButton.setAction(actionMap.get("doViewNext")); // NOI18N
        nextButton.setName("nextButton"); // NOI18N

        submitButton.setAction(actionMap.get("doSubmit")); // NOI18N
        submitButton.setName("submitButton"); // NOI18N

        actionButton.setAction(actionMap.get("doAction")); // NOI18N
        actionButton.setName("actionButton"); // NOI18N

        helpButton.setAction(actionMap.get("doHelp")); // NOI18N
        helpButton.setName("helpButton"); // NOI18N

        closeButton.setAction(actionMap.get("doClose")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        // Tabs are placed on the left by default; build() moves them to the top on Mac OS X.
        tabPanel.setTabPlacement(javax.swing.JTabbedPane.LEFT);
        tabPanel.setName("tabPanel"); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the tab pane takes the full width with a preferred width of 692. Above it,
        // the title heading stretches from a preferred width of 348, and the six buttons follow on
        // its right in a fixed order.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tabPanel, GroupLayout.DEFAULT_SIZE, 692, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, 348, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(prevButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(nextButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(submitButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(actionButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(helpButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(closeButton)))
                .addContainerGap())
        );
        // Vertically, the heading and the buttons form one row, followed by the tab pane with a
        // preferred height of 440, which takes all extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(closeButton)
                        .addComponent(helpButton)
                        .addComponent(actionButton))
                    .addComponent(submitButton)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(nextButton)
                        .addComponent(prevButton))
                    .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tabPanel, GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Injects the resource texts, icons and other properties defined for the named components.
        Application.getInstance().getContext().getResourceMap(AgencyEstateViewPanel.class).injectComponents(this);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Shows the action menu.
     */
    @Action
    public void doAction() {
        // Opens the popup menu directly below the action button, aligned with its left edge: x is
        // 0 and y is the button height.
        estateActionMenu.show(actionButton, 0, actionButton.getSize().height);
    }

    /**
     * Close the form.
     */
    @Action
    public void doClose() {
        // Closes the tab by its title without checking for unsaved changes here.
        ImmoToolUtils.removePanel(getTabTitle());
    }

    /**
     * Create a modified copy of the modified estate object.
     *
     * @return the copy task
     */
    @Action
    public Task doCopy() {
        // Only a null estate is rejected here; a never-saved estate passes this check but fails in
        // the task, because it has no positive numeric id.
        if (modifiedEstate == null) {
            // no estate selected
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.noDuplicatableEstateFound"), this);
            return null;
        }
        // The copy is made from the current form values, so every tab must validate first, as when
        // saving.
        List<String> invalids = validateTabs();
        if (!invalids.isEmpty()) {
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantCopyInvalidEstate"), invalids);
            return null;
        }
        // The user must confirm copying this record number, otherwise no task is returned.
        if (!ImmoToolUtils.showQuestionDialog(resourceMap.getString("question.reallyCopyEstate", modifiedEstate.getIdNr()))) {
            return null;
        }
        // The application framework runs a Task returned from an @Action method; null results
        // above mean nothing is started.
        return new ImmoToolTask<Boolean>(resourceMap.getString("doCopy.Action.text")) {

            @Override
            protected Boolean executeTask() throws Exception {
                // The source id is saved before the identifiers are cleared, because the local
                // attachments are read from the source record.
                Long id = modifiedEstate.getIdNr();
                if ((id == null) || (id <= 0)) {
                    throw new Exception("no source-estate found!");
                }
                // prepare addon panels
                for (int i = 0; i < tabPanel.getTabCount(); i++) {
                    // Each addon writes its current values into the estate before the copy is
                    // stored.
                    if (tabPanel.getComponentAt(i) instanceof AgencyEstateViewAddonPanel) {
                        ((AgencyEstateViewAddonPanel) tabPanel.getComponentAt(i)).save(modifiedEstate);
                    }
                }
                for (int i = 0; i < tabPanel.getTabCount(); i++) {
                    if (tabPanel.getComponentAt(i) instanceof AgencyEstateViewAddonPanel) {
                        ((AgencyEstateViewAddonPanel) tabPanel.getComponentAt(i)).save(modifiedEstate);
                    }
                }
                // remove old id and public-id
                modifiedEstate.setId(null);
                modifiedEstate.setPublicId(null);
                modifiedEstate.setNrIntern(null);
                // check contact
                AgencyContact agentContact = estateContactPanel.getAgentContact();
                if ((!estateContactPanel.isAgentContactSelected()) || (agentContact == null)) {
                    // that's OK ...
                } else if (agentContact.getId() == null) {
                    // save new contact
                    String contactId = AgencyContact.storeContact(agentContact);
                    if (contactId == null) {
                        throw new Exception(resourceMap.getString("error.cantSaveContact"));
                    }
                    modifiedEstate.setContactId(contactId);
                } else {
                    modifiedEstate.setContactId(agentContact.getId());
                }
                // save object
                Long newId = AgencyEstate.storeEstate(modifiedEstate);
                if ((newId == null) || (newId <= 0)) {
                    throw new Exception(resourceMap.getString("error.cantSaveEstate"));
                }
                // save attachments
                boolean attChanged = false;
                // URL attachments are fetched again and stored under the new id. Named attachments
                // are read from the source record through a temporary file. Each stored attachment
                // gets its new file name set on the copy.
                for (EstateAttachmentImpl attachment : (List<EstateAttachmentImpl>) (List) modifiedEstate.getAttachments()) {
                    if (attachment.isUrl()) {
                        // URL-attachments
                        URL url = attachment.getFileAsUrl();
                        InputStream input = null;
                        String fileName = null;
                        try {
                            input = url.openStream();
                            // The stored name is the last segment of the URL's file part. Example:
                            // a file part of "/img/house.jpg" gives "house.jpg".
                            fileName = AgencyEstate.storeAttachment(newId, input, new File(url.getFile()).getName(), attachment.getMimeType());
                        } finally {
                            if (input != null) {
                                input.close();
                            }
                        }
                        // A failed store leaves the attachment pointing at its URL, and the
                        // warning names the copy's id.
                        if (fileName == null) {
                            LOGGER.warn("Anhang konnte nicht gespeichert werden!");
                            LOGGER.warn("> Immobilie #" + newId);
                            LOGGER.warn("> URL: " + url.toString());
                        } else {
                            attachment.setFile(fileName);
                            attChanged = true;
                        }
                    } else if (attachment.isName()) {
                        // local attachments
                        InputStream input = null;
                        String fileName = attachment.getFileAsName();
                        File tempFile = AgencyEstate.loadAttachmentAsTempFile(id, fileName);
                        // A local attachment that cannot be found in the source record is logged
                        // and skipped, so it keeps its old file name.
                        if (tempFile == null) {
                            LOGGER.warn("Anhang nicht gefunden!");
                            LOGGER.warn("> Immobilie #" + id);
                            LOGGER.warn("> Datei: " + fileName);
                            continue;
                        }
                        try {
                            // The copy reads from the temporary file, which is deleted in the
                            // finally block whether storing succeeded or not.
                            input = new FileInputStream(tempFile);
                            fileName = AgencyEstate.storeAttachment(newId, input, fileName, attachment.getMimeType());
                            attachment.setFile(fileName);
                            attChanged = true;
                        } finally {
                            IOUtils.closeQuietly(input);
                            FileUtils.deleteQuietly(tempFile);
                        }
                    }
                }
                // The new file names exist only after the first store has produced newId, so a
                // second store is needed to save them.
                if (attChanged) {
                    // needed to update the attachment file names
                    AgencyEstate.storeEstate(modifiedEstate);
                }
                // remove unused attachments
                AgencyEstate.removeUnusedAttachments(modifiedEstate);
                // register exports
                if (modifiedEstate.isExportEnabled() && "VERMITTLUNG".equalsIgnoreCase(modifiedEstate.getStatus())) {
                    AgencyExportList.registerChanges(modifiedEstate, "update");
                }
                // notify addon panels
                for (int i = 0; i < tabPanel.getTabCount(); i++) {
                    if (tabPanel.getComponentAt(i) instanceof AgencyEstateViewAddonPanel) {
                        ((AgencyEstateViewAddonPanel) tabPanel.getComponentAt(i)).saveFinished(modifiedEstate);
                    }
                }
                return true;
            }

            @Override
            protected void failed(Throwable ex) {
                super.failed(ex);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantCopyEstate"), ex);
            }

            @Override
            protected void succeeded(Boolean result) {
                super.succeeded(result);
                // The form now shows the copy as a stored record, reloads addon tabs and refreshes
                // the title and tab list.
                newEstate = false;
                setEstate(modifiedEstate);
                executeFormTasks();
                titleLabel.setTitle(getTabTitle());
                ImmoToolUtils.updateTabs();
            }
        };
    }

    /**
     * Create an expose for this estate.
     *
     * @return the expose generation task
     */
    @Action
    public Task doCreateExpose() {
        // Returns no task for a missing estate or an id below 1, so no expose is generated for
        // unsaved forms.
        if ((modifiedEstate == null) || (modifiedEstate.getIdNr() < 1)) {
            return null;
        }
        // Generates the expose for a one-element array holding the shown estate, with the
        // application's main frame as parent window.
        return new AgencyExposeTask(new AgencyEstate[]{modifiedEstate}, ImmoToolApp.getApplication().getMainFrame()) {

            {
                // Instance initializer of the anonymous task; it sets the task title from the
                // resource map.
                setTitle(resourceMap.getString("doCreateExpose.Action.text"));
            }

            @Override
            protected void failed(Throwable ex) {
                super.failed(ex);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("doCreateExpose.Message.error"), ex);
            }

            @Override
            protected void succeeded(Boolean success) {
                super.succeeded(success);
                // Any result other than TRUE ends silently. A success message is shown only when
                // the expose was saved to a file.
                if (!Boolean.TRUE.equals(success)) {
                    return;
                }
                if (isSavedToFile()) {
                    ImmoToolUtils.showMessageInfoDialog(
                            resourceMap.getString("doCreateExpose.Message.success"),
                            AgencyEstateViewPanel.this);
                }
            }
        };
    }

    /**
     * Shows the help book.
     */
    @Action
    public void doHelp() {
        // Opens the help page registered under this key.
        ImmoToolUtils.showHelpDialog("agency.estates.form");
    }

    /**
     * Print the description or notes text for this estate.
     */
    @Action
    public void doPrintNotes() {
        try {
            // Prints the notes editor's content. Any failure is logged and shown in a dialog with
            // a fixed English text.
            ImmoToolUtils.print(estateNotesField);
        } catch (Exception ex) {
            LOGGER.error("Printing failed!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog("Printing failed!", ex);
        }
    }

    /**
     * Remove the current estate from the database.
     *
     * @return the task for deleting the estate
     */
    @Action
    public Task doRemove() {
        // An empty or never-saved form shows the message and returns no task.
        if ((modifiedEstate == null) || newEstate) {
            // no estate loaded
            ImmoToolUtils.showQuestionDialog(resourceMap.getString("error.noRemovableEstateFound"));
            return null;
        }
        // Removal needs the user's confirmation for this record number.
        if (!ImmoToolUtils.showQuestionDialog(resourceMap.getString("question.reallyRemoveEstate", modifiedEstate.getIdNr()))) {
            return null;
        }
        return new ImmoToolTask<Boolean>(resourceMap.getString("doRemove.Action.text")) {

            @Override
            protected Boolean executeTask() throws Exception {
                Long id = modifiedEstate.getIdNr();
                // A missing id aborts the task before anything is removed.
                if (id == null) {
                    throw new NullPointerException("unknown id!");
                }
                // The record is removed first. A delete is then registered for exports only when
                // the in-memory estate is export-enabled with status "VERMITTLUNG".
                AgencyEstate.removeEstate(id);
                if (modifiedEstate.isExportEnabled() && "VERMITTLUNG".equalsIgnoreCase(modifiedEstate.getStatus())) {
                    // register export
                    AgencyExportList.registerChanges(modifiedEstate, "delete");
                }
                return true;
            }

            @Override
            protected void failed(Throwable ex) {
                super.failed(ex);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantRemoveEstate"), ex);
            }

            @Override
            protected void succeeded(Boolean success) {
                super.succeeded(success);
                ImmoToolUtils.showMessageInfoDialog(resourceMap.getString("message.estateWasRemoved"));
                // The second argument to removePanel is true here; doClose calls it with the title
                // alone.
                ImmoToolUtils.removePanel(AgencyEstateViewPanel.this.getTabTitle(), true);
            }
        };
    }

    /**
     * Validate the fixed tabs and the add-on panels. All of them are checked,
     * because the user may save or copy without leaving the tab that was edited.
     *
     * @return messages for the invalid tabs
     */
    private List<String> validateTabs() {
        // All four fixed forms run validateForm before any result is read. The export and notes
        // tabs are never checked. Example: an invalid setup form and one invalid addon give two
        // messages, in tab order.
        List<String> invalids = new ArrayList<String>();
        estateSetupPanel.validateForm();
        estateValuesPanel.validateForm();
        estateGalleryPanel.validateForm();
        estateContactPanel.validateForm();
        if (!estateSetupPanel.isFormValid()) {
            invalids.add(resourceMap.getString("error.generalTabIsInvalid"));
        }
        if (!estateValuesPanel.isFormValid()) {
            invalids.add(resourceMap.getString("error.valueTabIsInvalid"));
        }
        if (!estateGalleryPanel.isFormValid()) {
            invalids.add(resourceMap.getString("error.galleryTabIsInvalid"));
        }
        if (!estateContactPanel.isFormValid()) {
            invalids.add(resourceMap.getString("error.contactTabIsInvalid"));
        }
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            if (tabPanel.getComponentAt(i) instanceof AgencyEstateViewAddonPanel) {
                AgencyEstateViewAddonPanel tab = (AgencyEstateViewAddonPanel) tabPanel.getComponentAt(i);
                tab.validateForm();
                if (!tab.isFormValid()) {
                    // The addon message includes the addon's title, so the user can tell which
                    // addon tab failed.
                    invalids.add(resourceMap.getString("error.addonTabIsInvalid", tab.getTitle()));
                }
            }
        }
        return invalids;
    }

    /**
     * Validate and save this estate. This action does not always execute
     * the modification-task - it validates the estate, first and shows
     * error-messages, if the estate is not correct.
     *
     * @return the modification-task or null
     */
    @Action
    public Task doSubmit() {

        // Invalid tabs stop the save before any task exists, and null is returned.
        List<String> invalids = validateTabs();
        if (!invalids.isEmpty()) {
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantSaveInvalidEstate"), invalids);
            return null;
        }
        return new ImmoToolTask<Boolean>(resourceMap.getString("doSubmit.Action.text")) {

            @Override
            protected Boolean executeTask() throws Exception {
                org.xmldb.api.base.Collection collection = null;
                try {
                    // init
                    if (modifiedEstate == null) {
                        // A null estate is saved as a new record.
                        newEstate = true;
                        modifiedEstate = new AgencyEstate();
                    }
                    // Taken before the addons write their values, so this is the export state as
                    // it was last loaded. oldInterfaces is null when the estate is exported
                    // always; oldExported and oldStatus are false for new records.
                    Long[] oldInterfaces = modifiedEstate.isExportAlways() ? null : modifiedEstate.getExportIntefaces();
                    boolean oldExported = newEstate ? false : modifiedEstate.isExportEnabled();
                    boolean oldStatus = newEstate ? false : "VERMITTLUNG".equalsIgnoreCase(modifiedEstate.getStatus());
                    // The notes are trimmed before they are written into the estate.
                    modifiedEstate.setNotes(estateNotesField.getText().trim());
                    // get addon panels to set their values for the object
                    for (int i = 0; i < tabPanel.getTabCount(); i++) {
                        if (tabPanel.getComponentAt(i) instanceof AgencyEstateViewAddonPanel) {
                            ((AgencyEstateViewAddonPanel) tabPanel.getComponentAt(i)).save(modifiedEstate);
                        }
                    }
                    // check contact
                    collection = AgencyPluginUtils.openPluginCollection("");
                    // Contact handling follows doCopy: none selected keeps the stored link, and a
                    // new contact is stored first and its id linked.
                    AgencyContact agentContact = estateContactPanel.getAgentContact();
                    if ((!estateContactPanel.isAgentContactSelected()) || (agentContact == null)) {
                        // that's OK ...
                    } else if (agentContact.getId() == null) {
                        // save new contact
                        String contactId = AgencyContact.storeContact(agentContact);
                        if (contactId == null) {
                            throw new Exception(resourceMap.getString("error.cantSaveContact"));
                        }
                        modifiedEstate.setContactId(contactId);
                    } else {
                        modifiedEstate.setContactId(agentContact.getId());
                    }
                    // store estate
                    Long id = AgencyEstate.storeEstate(modifiedEstate);
                    if ((id == null) || (id <= 0)) {
                        throw new Exception(resourceMap.getString("error.cantSaveEstate"));
                    }
                    // save attachments
                    boolean attChanged = false;
                    // Only URL attachments are stored here; each is fetched and saved under the
                    // last segment of its URL's file part, and its file reference is replaced by
                    // the stored name.
                    for (EstateAttachmentImpl attachment : (List<EstateAttachmentImpl>) (List) modifiedEstate.getAttachments()) {
                        if (!attachment.isUrl()) {
                            continue;
                        }
                        URL url = attachment.getFileAsUrl();
                        InputStream input = null;
                        String fileName = null;
                        try {
                            input = url.openStream();
                            fileName = AgencyEstate.storeAttachment(id, input, new File(url.getFile()).getName(), attachment.getMimeType());
                        } finally {
                            if (input != null) {
                                input.close();
                            }
                        }
                        // When storing fails, the attachment keeps its URL and the failure is only
                        // logged.
                        if (fileName == null) {
                            LOGGER.warn("could not save attachment!");
                            LOGGER.warn("> estate #" + id);
                            LOGGER.warn("> " + url.toString());
                        } else {
                            attachment.setFile(fileName);
                            attChanged = true;
                        }
                    }
                    // The second store is needed only when at least one attachment file name
                    // changed.
                    if (attChanged) {
                        // needed to update the attachment file names
                        AgencyEstate.storeEstate(modifiedEstate);
                    }
                    // remove unused attachments
                    AgencyEstate.removeUnusedAttachments(modifiedEstate);
                    // register exports
                    if (modifiedEstate.isExportEnabled() && "VERMITTLUNG".equalsIgnoreCase(modifiedEstate.getStatus())) {
                        AgencyExportList.registerChanges(modifiedEstate, "update");
                    } else if (oldExported && oldStatus) {
                        // remove estate from the previous exports
                        AgencyExportList.registerChanges(modifiedEstate, "delete", oldInterfaces);
                    }
                    // remove estate from obsolete exports
                    org.xmldb.api.base.Collection exportCollection = null;
                    try {
                        // Example: old interfaces [1, 2, 3] and new selection [2] register deletes
                        // for 1 and 3. The export collection is opened only for the first such
                        // delete and closed in the finally block. For an estate exported always,
                        // oldInterfaces is null and this step is skipped.
                        List<Long> selectedInterfaces = Arrays.asList(modifiedEstate.getExportIntefaces());
                        if ((oldInterfaces != null) && (oldInterfaces.length > 0)) {
                            for (Long iId : oldInterfaces) {
                                if (!selectedInterfaces.contains(iId)) {
                                    if (exportCollection == null) {
                                        exportCollection = AgencyPluginUtils.openPluginCollection("/exports");
                                    }
                                    AgencyExportList.registerChange(modifiedEstate.getIdNr(), modifiedEstate.getPublicId(), "delete", iId, exportCollection);
                                }
                            }
                        }
                    } finally {
                        if (exportCollection != null) {
                            ImmoToolDbUtils.close(exportCollection);
                        }
                    }
                    // notify addon panels
                    for (int i = 0; i < tabPanel.getTabCount(); i++) {
                        // Addon panels are notified only after the estate, its attachments and the
                        // export changes have been stored.
                        if (tabPanel.getComponentAt(i) instanceof AgencyEstateViewAddonPanel) {
                            ((AgencyEstateViewAddonPanel) tabPanel.getComponentAt(i)).saveFinished(modifiedEstate);
                        }
                    }
                    // nothing else to do
                } finally {
                    // The plugin collection opened above is closed even when storing fails.
                    ImmoToolDbUtils.close(collection);
                }
                return true;
            }

            @Override
            protected void failed(Throwable ex) {
                super.failed(ex);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantSaveEstate"), ex);
            }

            @Override
            protected void succeeded(Boolean success) {
                super.succeeded(success);
                // The stored estate is shown again as a saved record: newEstate is cleared, the
                // neighbour ids are recomputed and the addon loads start.
                newEstate = false;
                setEstate(modifiedEstate);
                executeFormTasks();
                titleLabel.setTitle(getTabTitle());
                ImmoToolUtils.updateTabs();
            }
        };
    }

    /**
     * Switch to the next element. Also check if the current estate is modified.
     *
     * @return the estate-loading task
     */
    @Action
    public Task doViewNext() {
        // Without a next record no task is returned.
        if (nextEstateId <= 0) {
            return null;
        }
        // Navigation stops when checkForModifications returns false.
        if (!checkForModifications()) {
            return null;
        }
        // Disabled here, before the task is returned. failed() enables the buttons again; on
        // success, executeFormTasks enables them once the addon loads are done.
        setButtonsEnabled(false);
        return new ImmoToolTask<AgencyEstate>() {

            @Override
            protected AgencyEstate executeTask() throws Exception {
                // Reads nextEstateId when the task runs; a missing record becomes an exception
                // that names the id.
                AgencyEstate data = AgencyEstate.loadEstate(nextEstateId);
                if (data == null) {
                    throw new Exception("Estate #" + nextEstateId + " not found!");
                }
                return data;
            }

            @Override
            protected void failed(Throwable ex) {
                super.failed(ex);
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(AgencyEstate data) {
                super.succeeded(data);
                newEstate = false;
                setEstate(data);
                executeFormTasks();
                titleLabel.setTitle(getTabTitle());
                ImmoToolUtils.updateTabs();
                // Requesting focus for the panel lets the WHEN_FOCUSED key bindings from build()
                // work for the newly shown record.
                AgencyEstateViewPanel.this.requestFocus();
            }
        };
    }

    /**
     * Switch to the previous element. Also check if the current estate is modified.
     *
     * @return the estate-loading task
     */
    @Action
    public Task doViewPrevious() {
        // Without a previous record no task is returned.
        if (prevEstateId <= 0) {
            return null;
        }
        // Same modification check as doViewNext.
        if (!checkForModifications()) {
            return null;
        }
        // Same button handling as doViewNext: failed() enables the buttons again, and success
        // leaves it to executeFormTasks.
        setButtonsEnabled(false);
        return new ImmoToolTask<AgencyEstate>() {

            @Override
            protected AgencyEstate executeTask() throws Exception {
                // Loads the record with the previous id found by setEstate.
                AgencyEstate data = AgencyEstate.loadEstate(prevEstateId);
                if (data == null) {
                    throw new Exception("Estate #" + prevEstateId + " not found!");
                }
                return data;
            }

            @Override
            protected void failed(Throwable ex) {
                super.failed(ex);
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(AgencyEstate data) {
                super.succeeded(data);
                newEstate = false;
                setEstate(data);
                executeFormTasks();
                titleLabel.setTitle(getTabTitle());
                ImmoToolUtils.updateTabs();
                // Focus returns to the panel so that the navigation keys keep working.
                AgencyEstateViewPanel.this.requestFocus();
            }
        };
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton actionButton;
    private javax.swing.JButton closeButton;
    private javax.swing.JButton helpButton;
    private javax.swing.JButton nextButton;
    private javax.swing.JButton prevButton;
    private javax.swing.JButton submitButton;
    /**
     * Tab pane whose order is fixed by build(): the five fixed tabs, then the addons, then the
     * notes tab last.
     */
    private javax.swing.JTabbedPane tabPanel;
    /**
     * Heading that shows getTabTitle; setEstate and the task success handlers update it.
     */
    private org.jdesktop.swingx.JXTitledSeparator titleLabel;
    // End of variables declaration//GEN-END:variables
    private JPopupMenu estateActionMenu;
    /**
     * Notes editor. setEstate fills it, doSubmit reads it, and doPrintNotes prints it.
     */
    private RTextArea estateNotesField;
    private AgencyEstateViewSetupPanel estateSetupPanel;
    private AgencyEstateViewValuesPanel estateValuesPanel;
    private AgencyEstateViewMediaPanel estateGalleryPanel;
    private AgencyEstateViewContactPanel estateContactPanel;
    private AgencyEstateViewExportsPanel estateExportsPanel;
    /**
     * Addon panels in tab order; element i belongs to tab index 5 + i.
     */
    private List<AgencyEstateViewAddonPanel> estateAddonPanels;
    private JMenuItem estateActionPdfItem;
    /**
     * Submenu listing one export item per active interface; refreshActionExportMenu rebuilds it.
     */
    private JMenu estateActionExportMenu;
    /**
     * Submenu listing one save-to-directory item per active interface, built in the same pass as
     * the export submenu.
     */
    private JMenu estateActionSaveMenu;
}
