/*
 * Shows one contact group in a tab with a name field and a wrapped description area, and lets the
 * user save, copy, delete, print the description and step to the neighbouring group by id. load
 * fills the fields from a ContactsGroup, scans the contacts collection for the nearest lower and
 * higher id, and resets the modification baseline and validation; save copies the field text back
 * into a ContactsGroup. The submit, copy, remove, refresh and navigation actions each run their
 * database work in an ImmoToolTask, disable some or all buttons while it runs and re-enable them
 * in finished. The state these paths share is the current group id, its name for the tab info, and
 * the two neighbour ids that decide which navigation buttons are enabled.
 */
package com.jallalio.openestate.tool.contacts;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolTabPanel;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.ModificationHandler;
import com.jallalio.openestate.tool.utils.ValidationHandler;

import java.awt.BorderLayout;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.fife.ui.rtextarea.RTextArea;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.swingx.JXTitledSeparator;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.modules.XMLResource;

/**
 * Form object to view a contact group.
 *
 */
public class ContactsGroupViewPanel extends ImmoToolTabPanel {

    private static final Logger LOGGER = Logger.getLogger(ContactsGroupViewPanel.class);
    /**
     * Actions of this panel, resolved by name for the popup menu, the description popup and the
     * keyboard shortcuts.
     */
    private ActionMap actionMap = null;
    private ResourceMap resourceMap = null;
    /**
     * Records the field values set in load as a baseline, so isTabModified can report unsaved
     * edits.
     */
    private ModificationHandler modifications = null;
    private ValidationHandler validationHandler = null;
    private JTextField groupNameField = null;
    private RTextArea groupTextField = null;
    private JPopupMenu actionsMenu = null;
    /**
     * Id of the shown group; 0 or less means the form holds a group that is not stored yet, which
     * disables copy, remove and refresh.
     */
    private long groupId = 0L;
    /**
     * Group name shown as tab info; set only for stored groups and null for new ones.
     */
    private String groupInfo = null;
    /**
     * Smallest stored id above groupId, found in load; 0 means there is no next group and the next
     * button stays disabled.
     */
    private long nextGroupId = 0L;
    /**
     * Largest stored id below groupId, found in load; 0 means there is no previous group.
     */
    private long prevGroupId = 0L;

    public ContactsGroupViewPanel() {
        super();
        build();
    }

    /**
     * Sets up the panel once, from the constructor, and starts it in the "new group" state until
     * load is called.
     */
    private void build() {

        // init components
        modifications = ImmoToolUtils.createModificationHandler();
        // The handlers and the action map must exist before buildGroupFormPanel, which registers a
        // validation rule and adds the doPrintNotes action to the description popup.
        validationHandler = ImmoToolUtils.createValidationHandler();
        actionMap = ImmoToolUtils.getActionMap(ContactsGroupViewPanel.class, this);
        resourceMap = ImmoToolUtils.getResourceMap(ContactsGroupViewPanel.class);
        // initComponents has to run first because it creates groupFormPanel, which
        // buildGroupFormPanel then fills.
        initComponents();
        buildGroupFormPanel();

        // configure components
        resourceMap.injectComponents(this);
        // Set after injecting resources so the localized tab name and the "new" title replace
        // whatever the generated code put there.
        tabPanel.setTitleAt(0, resourceMap.getString("groupTab"));
        titleLabel.setTitle(resourceMap.getString("tabTitle.new"));
        // Menu behind the action button; copy and remove live here, and the action button is only
        // enabled for stored groups.
        actionsMenu = new JPopupMenu();
        actionsMenu.add(new JMenuItem(actionMap.get("doCopy")));
        actionsMenu.add(new JMenuItem(actionMap.get("doRemove")));
        actionsMenu.addSeparator();
        actionsMenu.add(new JMenuItem(actionMap.get("doPrintNotes")));

        // bind shortcuts
        getActionMap().put("doViewNext", actionMap.get("doViewNext"));
        // These bindings use the panel's default input map, so the shortcuts fire while the panel
        // itself has focus; Alt+Page Up or Ctrl+Right go to the next group.
        getInputMap().put(KeyStroke.getKeyStroke("alt pressed PAGE_UP"), "doViewNext");
        getInputMap().put(KeyStroke.getKeyStroke("ctrl pressed RIGHT"), "doViewNext");
        getActionMap().put("doViewPrevious", actionMap.get("doViewPrevious"));
        // Alt+Page Down or Ctrl+Left go to the previous group.
        getInputMap().put(KeyStroke.getKeyStroke("alt pressed PAGE_DOWN"), "doViewPrevious");
        getInputMap().put(KeyStroke.getKeyStroke("ctrl pressed LEFT"), "doViewPrevious");

        // finally enable panel
        setButtonsEnabled(true);
        // On macOS the tabs move to the top instead of the left side chosen in initComponents.
        if (SystemUtils.IS_OS_MAC_OSX) {
            tabPanel.setTabPlacement(JTabbedPane.TOP);
        }

    }

    /**
     * Replaces the placeholder layout of groupFormPanel with the real form: a heading, the name
     * field, a spacer row, a second heading, and the scrollable description below.
     */
    private void buildGroupFormPanel() {

        // init / configure name field
        groupNameField = new JTextField();
        groupNameField.setName("groupNameField");

        // init / configure text field
        groupTextField = new RTextArea();
        groupTextField.setName("groupTextField");
        // Wraps long lines at word boundaries, so the horizontal scroll bar is rarely needed.
        groupTextField.setLineWrap(true);
        groupTextField.setWrapStyleWord(true);
        // The text area's popup menu is checked for null before the print entry is added to it.
        if (groupTextField.getPopupMenu() != null) {
            groupTextField.getPopupMenu().add(new JMenuItem(actionMap.get("doPrintNotes")));
        }

        // configure validation
        validationHandler.putRule(groupNameField, ValidationHandler.NOT_BLANK);

        // build form
        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("pref:grow");
        builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("label.groupName")));
        builder.nextLine();
        builder.append(groupNameField);
        builder.nextLine();
        // A label holding a single space serves as an empty row between the name and the
        // description block.
        builder.append(new JLabel(" "));
        builder.nextLine();
        builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("label.groupDescription")));
        builder.nextLine();
        JScrollPane pane = new JScrollPane(groupTextField);
        // Each click on a scroll arrow moves 20 pixels instead of the default step.
        pane.getHorizontalScrollBar().setUnitIncrement(20);
        pane.getVerticalScrollBar().setUnitIncrement(20);

        // final layout configuration
        groupFormPanel.setBorder(Borders.DIALOG);
        // BorderLayout gives the fixed-height form rows the top edge and lets the description pane
        // take all remaining space in the centre.
        groupFormPanel.setLayout(new BorderLayout(5, 5));
        groupFormPanel.add(builder.getPanel(), BorderLayout.NORTH);
        groupFormPanel.add(pane, BorderLayout.CENTER);
        // The layout was swapped after the panel was built, so it is revalidated and repainted to
        // show the new content.
        groupFormPanel.revalidate();
        groupFormPanel.repaint();

    }

    /**
     * Builds the tab title for an id: a positive id yields the "tabTitle.edit" text formatted with
     * the id, and anything else yields the "tabTitle.new" text. doClose and doRemove look up this
     * panel by the same title.
     */
    public static String getInstanceTabTitle(long id) {
        if (id > 0L) {
            return ImmoToolUtils.getResourceMap(ContactsGroupViewPanel.class).getString("tabTitle.edit", new Object[]{id});
        } else {
            return ImmoToolUtils.getResourceMap(ContactsGroupViewPanel.class).getString("tabTitle.new");
        }
    }

    /**
     * Tab info is the stored group's name, or the "tabInfo.new" resource text while the group is
     * unsaved.
     */
    @Override
    public String getTabInfo() {
        if (groupId > 0L) {
            return groupInfo;
        } else {
            return resourceMap.getString("tabInfo.new");
        }
    }

    @Override
    public String getTabTitle() {
        return getInstanceTabTitle(groupId);
    }

    /**
     * Reports whether the fields differ from the values recorded at the end of the last load.
     */
    @Override
    public boolean isTabModified() {
        return modifications.isModified();
    }

    /**
     * Shows the given group and recomputes everything derived from it; called from the refresh,
     * save, copy and navigation tasks after their database work. The group must not be null.
     */
    public void load(ContactsGroup group) {
        // Neighbour ids are cleared first, so a failed or skipped scan leaves no stale navigation
        // targets from the previous group.
        nextGroupId = 0L;
        prevGroupId = 0L;
        groupId = group.getId();
        // An unsaved group (id 0) has no tab info, so getTabInfo falls back to the resource text.
        groupInfo = (groupId > 0L ? group.getName() : null);

        // populate fields
        groupNameField.setText(group.getName());
        groupTextField.setText(group.getDescription());
        // The title label is refreshed here so a group that was just saved shows its id instead of
        // the "new" title.
        titleLabel.setTitle(getInstanceTabTitle(groupId));
        ImmoToolUtils.updateTabs();

        // Only stored groups have neighbours, so new groups skip the database scan.
        if (groupId > 0L) {
            // A local copy of the id is used in the comparisons below, which read it on every row.
            long groupId = this.groupId;
            Collection coll = null;
            try {
                coll = ContactsPluginUtils.openPluginCollection("");
                // The query returns one row element per document in the contacts collection whose
                // properties entry has the key id, carrying that id as an attribute.
                ResourceSet set = ImmoToolDbUtils.executeXQuery(coll, "declare namespace xmldb=\"http://exist-db.org/xquery/xmldb\";\n"
                        + "for $x in xmldb:xcollection('ImmoTool/OpenEstate-Contacts')/properties/entry[@key=\"id\"]\n"
                        + "return <row id=\"{$x/text()}\" />");
                // Finds the nearest ids in one pass. For example, with current id 5 and rows 2, 9,
                // 7: 9 sets next to 9, 7 lowers it to 7, and 2 sets previous to 2, so next is 7
                // and previous is 2.
                for (long i = 0; i < set.getSize(); i++) {
                    try {
                        Long id = Long.valueOf(((XMLResource) set.getResource(i)).getContentAsDOM().getAttributes().getNamedItem("id").getNodeValue());
                        // A next id of 0 or less means no candidate yet, so the first higher id is
                        // always taken.
                        if ((id > groupId) && (id < nextGroupId || nextGroupId <= 0L)) {
                            nextGroupId = id;
                        }
                        if ((id < groupId) && (id > prevGroupId || prevGroupId <= 0L)) {
                            prevGroupId = id;
                        }
                    } catch (Exception ex) {
                        LOGGER.warn("Can't extract id!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                }
            } catch (Exception ex) {
                // If the query itself fails, both neighbour ids are reset, which disables
                // navigation instead of pointing at a partial result.
                nextGroupId = 0L;
                prevGroupId = 0L;
                LOGGER.warn("Can't load previous and next entry!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            } finally {
                // The collection is closed on every path, including failures.
                ImmoToolDbUtils.close(coll);
            }
        }

        // configure modification handler
        modifications.clear();
        // Recorded after the fields are filled, so the loaded text itself does not count as a
        // modification.
        modifications.putValue(groupNameField);
        modifications.putValue(groupTextField);

        // validate form
        if (this.groupId > 0L) {
            // Stored groups are validated right away; a new, still empty form goes through init
            // instead of validate.
            validationHandler.validate();
        } else {
            validationHandler.init();
        }

        // Applies the new groupId and neighbour ids to the button states.
        setButtonsEnabled(true);
    }

    @Override
    public void refreshTab() {
        // An unsaved group has nothing to reload from the database.
        if (groupId <= 0L) {
            return;
        }

        ImmoToolTask<Boolean> task = new ImmoToolTask<Boolean>() {

            @Override
            protected Boolean executeTask() throws Exception {
                // Reloads the stored group by id and replaces the fields with its current values,
                // which drops any unsaved edits.
                load(ContactsGroup.load(groupId));
                return true;
            }

            @Override
            protected void failed(Throwable exc) {
                super.failed(exc);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantRefresh"), exc);
            }

            @Override
            protected void finished() {
                setButtonsEnabled(true);
            }
        };
        // Buttons stay disabled until finished runs, whatever the outcome.
        setButtonsEnabled(false);
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Copies the form into the given group; replaceTags is applied to both texts, then surrounding
     * whitespace is trimmed, so "  Friends  " is stored as "Friends" if replaceTags leaves it
     * unchanged.
     */
    public void save(ContactsGroup group) {
        group.setName(ImmoToolUtils.replaceTags(groupNameField.getText()).trim());
        group.setDescription(ImmoToolUtils.replaceTags(groupTextField.getText()).trim());
    }

    /**
     * Returns the task started by doSubmit, or null when the input fails validation.
     */
    @Override
    public ImmoToolTask saveModifications() {
        return (ImmoToolTask) doSubmit();
    }

    /**
     * Enable all buttons, if the given status is set. Otherwise disable all
     * buttons.
     *
     * @param enable enable status
     */
    private void setButtonsEnabled(boolean enable) {
        // Submit and close depend only on the flag; the other buttons also need a stored group or
        // a known neighbour.
        submitButton.setEnabled(enable);
        closeButton.setEnabled(enable);
        actionButton.setEnabled(enable && groupId > 0L);
        nextButton.setEnabled(enable && nextGroupId > 0L);
        prevButton.setEnabled(enable && prevGroupId > 0L);
    }

    @org.jdesktop.application.Action(name = "doAction")
    public void doAction() {
        // Opens the actions menu directly below the button, at an offset equal to the button
        // height.
        actionsMenu.show(actionButton, 0, actionButton.getSize().height);
    }

    @org.jdesktop.application.Action(name = "doClose")
    public void doClose() {
        // Removes this panel by its current tab title, so the title must match the one it was
        // registered with.
        ImmoToolUtils.removePanel(getTabTitle());
    }

    /**
     * Copies the stored group under a new record, taking the name and description from the form,
     * including unsaved edits.
     */
    @org.jdesktop.application.Action(name = "doCopy")
    public Task doCopy() {
        if (groupId <= 0L) {
            return null;
        }

        // validate input
        validationHandler.validate();
        if (!validationHandler.isValid()) {
            ImmoToolUtils.showMessageWarningDialog(resourceMap.getString("error.invalidInput"));
            return null;
        }

        // Only close and submit are disabled while the copy runs; finished re-enables all buttons.
        closeButton.setEnabled(false);
        submitButton.setEnabled(false);
        return new ImmoToolTask<ContactsGroup>(resourceMap.getString("doCopy.Action.text")) {

            @Override
            protected ContactsGroup executeTask() throws Exception {
                // The stored group is reloaded so fields that the form does not show are carried
                // into the copy.
                ContactsGroup group = ContactsGroup.load(groupId);
                if (group == null) {
                    throw new Exception("group #" + groupId + " not found!");
                }

                // copy
                group.setId(0L);

                // save
                save(group);
                // Resetting the id to 0 before save makes the record a new entry instead of
                // overwriting the source.
                group.save();

                // The panel then shows the copy, so groupId and the neighbour ids follow the new
                // record.
                load(group);
                return group;
            }

            @Override
            protected void failed(Throwable exc) {
                super.failed(exc);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantSaveGroup"), exc);
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(ContactsGroup result) {
                super.succeeded(result);
                // Tabs are refreshed so the changed title and info appear.
                ImmoToolUtils.updateTabs();
            }
        };
    }

    @org.jdesktop.application.Action(name = "doHelp")
    public void doHelp() {
        // Opens the help page for the group form.
        ImmoToolUtils.showHelpDialog(ContactsHelpKeys.GROUPS_FORM);
    }

    @org.jdesktop.application.Action(name = "doPrintNotes")
    public void doPrintNotes() {
        try {
            // Prints the description text; any failure is logged and shown in an error dialog
            // instead of being thrown.
            ImmoToolUtils.print(groupTextField);
        } catch (Exception exc) {
            LOGGER.error("Printing failed!");
            LOGGER.error("> " + exc.getLocalizedMessage(), exc);
            ImmoToolUtils.showMessageErrorDialog("Printing failed!", exc);
        }
    }

    @org.jdesktop.application.Action(name = "doRemove")
    public Task doRemove() {
        if (groupId <= 0L) {
            return null;
        }
        // The confirmation text is formatted with the group id; declining cancels without starting
        // a task.
        if (!ImmoToolUtils.showQuestionDialog(resourceMap.getString("question.reallyDeleteGroup", groupId))) {
            return null;
        }

        setButtonsEnabled(false);
        return new ImmoToolTask<Boolean>(resourceMap.getString("doRemove.Action.text")) {

            @Override
            protected Boolean executeTask() throws Exception {
                // Removal works on a freshly loaded record; a missing group fails the task and
                // shows the remove error.
                ContactsGroup group = ContactsGroup.load(groupId);
                if (group == null) {
                    throw new Exception("could not load group #" + groupId);
                }
                group.remove();
                return true;
            }

            @Override
            protected void failed(Throwable exc) {
                super.failed(exc);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantRemoveGroup"), exc);
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(Boolean result) {
                super.succeeded(result);
                // The tab is closed only when removal reports success.
                if (Boolean.TRUE.equals(result)) {
                    ImmoToolUtils.removePanel(getTabTitle(), true);
                }
            }
        };
    }

    /**
     * Validates and then saves the form; a new group is created when groupId is 0 or less,
     * otherwise the stored one is updated.
     */
    @org.jdesktop.application.Action(name = "doSubmit")
    public Task doSubmit() {

        // validate input
        validationHandler.validate();
        // Invalid input shows a warning and returns null, so no task runs and the buttons stay as
        // they were.
        if (!validationHandler.isValid()) {
            ImmoToolUtils.showMessageWarningDialog(resourceMap.getString("error.invalidInput"));
            return null;
        }

        setButtonsEnabled(false);
        return new ImmoToolTask<ContactsGroup>(resourceMap.getString("doSubmit.Action.text")) {

            @Override
            protected ContactsGroup executeTask() throws Exception {
                // Updating an existing group starts from the stored record, so fields this form
                // does not edit keep their values.
                ContactsGroup group = (groupId <= 0L ? new ContactsGroup() : ContactsGroup.load(groupId));
                if (group == null) {
                    throw new Exception("group #" + groupId + " not found!");
                }

                // save
                save(group);
                group.save();

                // Reloading after save picks up the id of a new group and resets the modification
                // baseline, so the tab no longer counts as modified.
                load(group);
                return group;
            }

            @Override
            protected void failed(Throwable exc) {
                super.failed(exc);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantSaveGroup"), exc);
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(ContactsGroup result) {
                super.succeeded(result);
                ImmoToolUtils.updateTabs();
            }
        };
    }

    @org.jdesktop.application.Action(name = "doViewNext")
    public Task doViewNext() {
        // With no next group known, nothing is started.
        if (nextGroupId <= 0L) {
            return null;
        }
        // checkForModifications decides whether leaving the current content is allowed; false
        // aborts navigation.
        if (!checkForModifications()) {
            return null;
        }

        setButtonsEnabled(false);
        return new ImmoToolTask<ContactsGroup>() {

            @Override
            protected ContactsGroup executeTask() throws Exception {

                // find and load next group
                ContactsGroup group = ContactsGroup.load(nextGroupId);
                if (group == null) {
                    throw new Exception("Group #" + nextGroupId + " not found!");
                }
                load(group);

                return group;
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(ContactsGroup group) {
                super.succeeded(group);
                ImmoToolUtils.updateTabs();
                // Focus goes back to the panel so the keyboard shortcuts keep working after the
                // switch.
                requestFocus();
            }
        };
    }

    @org.jdesktop.application.Action(name = "doViewPrevious")
    public Task doViewPrevious() {
        // Mirrors doViewNext, but steps to the largest id below the current one.
        if (prevGroupId <= 0L) {
            return null;
        }
        if (!checkForModifications()) {
            return null;
        }

        setButtonsEnabled(false);
        return new ImmoToolTask<ContactsGroup>() {

            @Override
            protected ContactsGroup executeTask() throws Exception {

                // find and load previous group
                ContactsGroup group = ContactsGroup.load(prevGroupId);
                if (group == null) {
                    throw new Exception("Group #" + prevGroupId + " not found!");
                }
                load(group);

                return group;
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(ContactsGroup group) {
                super.succeeded(group);
                ImmoToolUtils.updateTabs();
                // Focus is requested again for the same reason as in doViewNext.
                requestFocus();
            }
        };
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The title separator starts with an empty text; build and load set the real title.
        titleLabel = ImmoToolUtils.createHead1Separator("");
        prevButton = new JButton();
        nextButton = new JButton();
        submitButton = new JButton();
        actionButton = new JButton();
        helpButton = new JButton();
        closeButton = new JButton();
        tabPanel = new JTabbedPane();
        groupFormPanel = new JPanel();

        setName("Form"); // NOI18N

        titleLabel.setName("titleLabel"); // NOI18N

        // This local map shadows the field of the same name but is requested for the same class
        // and instance.
        ActionMap actionMap = Application.getInstance().getContext().getActionMap(ContactsGroupViewPanel.class, this);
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

        // Tabs default to the left side; build moves them to the top on macOS.
        tabPanel.setTabPlacement(JTabbedPane.LEFT);
        tabPanel.setName("tabPanel"); // NOI18N

        groupFormPanel.setName("groupFormPanel"); // NOI18N

        GroupLayout groupFormPanelLayout = new GroupLayout(groupFormPanel);
        groupFormPanel.setLayout(groupFormPanelLayout);
        // These placeholder gaps are discarded when buildGroupFormPanel installs a BorderLayout on
        // this panel.
        groupFormPanelLayout.setHorizontalGroup(
            groupFormPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 577, Short.MAX_VALUE)
        );
        groupFormPanelLayout.setVerticalGroup(
            groupFormPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 363, Short.MAX_VALUE)
        );

        // The tab text "group" is replaced in build with the localized "groupTab" resource.
        tabPanel.addTab("group", groupFormPanel); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Title and buttons share one row above the tab panel; the title and the tab panel stretch
        // while the buttons keep their preferred widths.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(tabPanel, GroupLayout.DEFAULT_SIZE, 647, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, 303, Short.MAX_VALUE)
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
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(closeButton)
                        .addComponent(helpButton)
                        .addComponent(actionButton)
                        .addComponent(submitButton)
                        .addComponent(nextButton)
                        .addComponent(prevButton))
                    .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tabPanel, GroupLayout.DEFAULT_SIZE, 370, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Applies resource values to the named components; build injects them a second time and
        // then overrides the tab and title texts.
        Application.getInstance().getContext().getResourceMap(ContactsGroupViewPanel.class).injectComponents(this);
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton actionButton;
    private JButton closeButton;
    private JPanel groupFormPanel;
    private JButton helpButton;
    private JButton nextButton;
    private JButton prevButton;
    private JButton submitButton;
    private JTabbedPane tabPanel;
    /**
     * Title of the form; load replaces its text with the edit or new title of the shown group.
     */
    private JXTitledSeparator titleLabel;
    // End of variables declaration//GEN-END:variables
}
