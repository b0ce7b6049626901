/*
 * Lists contact groups in a sortable table inside a tab and lets the user refresh, add, view and
 * remove them. doRefresh loads every group in a background task and fills the table model only
 * once loading succeeds, then writes the row count into the title. Viewing and removing start from
 * a double click, the right-click popup or the action button; each turns the selected view row
 * into a model row and a group id, then runs a task. While a task runs, setButtonsEnabled turns
 * the buttons off. build binds each button to the action whose name matches the text
 * initComponents gave it.
 */
package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.ImmoToolTabPanel;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.QuickTableExport;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTitledSeparator;

public class ContactsGroupTablePanel extends ImmoToolTabPanel {

    /**
     * Actions of this panel, looked up by method name such as "doView"; the buttons and the popup
     * items all come from here.
     */
    private ActionMap actionMap;
    /**
     * Localized strings for titles, dialog questions and error messages, also injected into the
     * named components.
     */
    private ResourceMap resourceMap;
    /**
     * Popup offering view and remove for the selected row, shown by a right click or by the action
     * button.
     */
    private JPopupMenu actionsMenu;
    /**
     * Holds the loaded groups; row indexes here differ from view indexes once the user sorts the
     * table.
     */
    private ContactsGroupTableModel resultTableModel;

    public ContactsGroupTablePanel() {
        // Runs once per instance, so the action and resource maps are set before any action can
        // fire.
        build();
    }

    private void build() {

        actionMap = ImmoToolUtils.getActionMap(ContactsGroupTablePanel.class, this);
        resourceMap = ImmoToolUtils.getResourceMap(ContactsGroupTablePanel.class);

        // Components must exist before injectComponents, which matches resources to the names set
        // in initComponents.
        initComponents();
        resourceMap.injectComponents(this);

        // create menu with actions
        actionsMenu = new JPopupMenu();
        actionsMenu.add(new JMenuItem(actionMap.get("doView")));
        actionsMenu.add(new JMenuItem(actionMap.get("doRemove")));

        // create column table model
        resultTableModel = new ContactsGroupTableModel();
        resultTable.setModel(resultTableModel);
        resultTable.setSortable(true);
        resultTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Caps the first column at 75 pixels so the remaining columns get the width.
        resultTable.getColumn(0).setMaxWidth(75);

        // add table listener for user mouse clicks
        resultTable.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent event) {

                // left double click (view group)
                if (event.getButton() == MouseEvent.BUTTON1 && event.getClickCount() == 2) {
                    // doView returns null when nothing is selected or when that group's tab is
                    // already open and was just selected, so there is nothing to run.
                    Task task = doView();
                    if (task != null) {
                        ImmoToolUtils.executeTask(task);
                    }

                } else // right single click (show menu)
                if (event.getButton() == MouseEvent.BUTTON3 && event.getClickCount() == 1) {
                    // rowAtPoint gives -1 when the click falls below the last row.
                    int selectedRowIdx = resultTable.rowAtPoint(event.getPoint());

                    // select correct rows in table
                    if (selectedRowIdx >= 0
                            && selectedRowIdx != resultTable.getSelectedRow()) {
                        if (selectedRowIdx >= 0) {
                            resultTable.getSelectionModel().setSelectionInterval(selectedRowIdx, selectedRowIdx);
                        }
                    }

                    // get selected object and show menu
                    selectedRowIdx = selectedRowIdx < 0 ? resultTable.getSelectedRow() : selectedRowIdx;
                    if (selectedRowIdx >= 0) {
                        actionsMenu.show(resultTable, resultTable.getMousePosition().x, resultTable.getMousePosition().y);
                    }

                }
            }
        });

        // add entry selection listener
        resultTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent event) {
                // The action button only acts on a selected row, so it follows the selection
                // state.
                actionButton.setEnabled(resultTable.getSelectedRow() >= 0);
            }
        });

        // create column control
        resultTable.setColumnControl(QuickTableExport.createColumnControl(resultTable));

        // global cosmetics
        ImmoToolUtils.configureTable(resultTable);

        // configure buttons
        addButton.setAction(actionMap.get(addButton.getText()));
        closeButton.setAction(actionMap.get(closeButton.getText()));
        helpButton.setAction(actionMap.get(helpButton.getText()));
        refreshButton.setAction(actionMap.get(refreshButton.getText()));
        actionButton.setAction(actionMap.get(actionButton.getText()));
        // No row is selected yet, so the action button starts off.
        actionButton.setEnabled(false);
    }

    @Action
    public void doAction() {
        // Opens the popup just below the button by using the button height as the y offset.
        actionsMenu.show(actionButton, 0, actionButton.getSize().height);
    }

    @Action
    public void doAdd() {
        // A new, unsaved group uses id 0 in its tab title; if such a tab is already open it is
        // brought forward instead of a second one being opened.
        if (ImmoToolUtils.selectPanel(ContactsGroupViewPanel.getInstanceTabTitle(0L))) {
            return;
        }

        ImmoToolUtils.showPanel(new ContactsGroupViewPanel());
    }

    @Action
    public void doClose() {
        // getTabTitle is the key under which this tab was registered, so it is also the key for
        // removing it.
        ImmoToolUtils.removePanel(getTabTitle());
    }

    @Action
    public void doHelp() {
        ImmoToolUtils.showHelpDialog("contacts.groups");
    }

    @Action
    public Task doRefresh() {

        // clean and disable table and buttons
        resultTableModel.clear();
        resultTable.setEnabled(false);
        setButtonsEnabled(false);

        return new ImmoToolTask<Boolean>() {

            // Buffer filled in the background thread and read in succeeded, so the model is not
            // touched while loading.
            private final List<ContactsGroup> groups = new ArrayList<ContactsGroup>();

            @Override
            protected Boolean executeTask() throws Exception {
                for (ContactsGroup group : ContactsGroup.loadGroups()) {
                    // Groups are collected in the background task. Rows, the row count and
                    // column widths are updated only in succeeded.
                    groups.add(group);
                }
                return true;
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);
                // The table stays empty after a failure because it was cleared before the task
                // started.
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantRefresh"), cause);
            }

            @Override
            protected void finished() {
                // Runs after either success or failure, so the table and buttons come back on in
                // both cases.
                super.finished();
                resultTable.setEnabled(true);
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(Boolean result) {
                super.succeeded(result);
                for (ContactsGroup group : groups) {
                    resultTableModel.addContactsGroup(group);
                }
                // The count is read from the table after the rows are added; for example 1234
                // groups show as "1,234" with an English locale.
                titleLabel.setTitle(resourceMap.getString("titleLabel.title")
                        + " / " + resourceMap.getString("message.resultCount",
                        NumberFormat.getIntegerInstance().format(resultTable.getRowCount())));
                // Sizes the columns to the new content once all rows are in.
                resultTable.packAll();
            }
        };
    }

    @Action
    public Task doRemove() {

        // Called from the popup or a key binding with nothing selected, there is nothing to remove
        // and no task is returned.
        if (resultTable.getSelectedRowCount() < 1) {
            return null;
        }

        int tableRow = resultTable.getSelectedRow();
        // Because the table is sortable, view row 0 may be model row 3, so the model must be read
        // through the converted index.
        int modelRow = resultTable.convertRowIndexToModel(tableRow);
        final long groupId = resultTableModel.getGroupIdAt(modelRow);

        // The question shows the group id; declining returns null so no task runs.
        if (!ImmoToolUtils.showQuestionDialog(resourceMap.getString("question.reallyDeleteGroup", groupId))) {
            return null;
        }

        setButtonsEnabled(false);

        // create task
        return new ImmoToolTask<Boolean>() {

            @Override
            protected Boolean executeTask() throws Exception {

                // load group
                ContactsGroup group = ContactsGroup.load(groupId);
                if (group == null) {
                    // Throwing sends a missing group to failed, which shows the error dialog.
                    throw new Exception("could not load group #" + groupId);
                }

                // remove group
                group.remove();
                return true;
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantRemoveGroup"), cause);
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(Boolean result) {
                super.succeeded(result);
                // Reloads the list so the removed group disappears from the table.
                ImmoToolUtils.executeTask(doRefresh());
            }
        };
    }

    @Action
    public Task doView() {

        if (resultTable.getSelectedRowCount() < 1) {
            return null;
        }

        int tableRow = resultTable.getSelectedRow();
        // Same view-to-model conversion as in doRemove, needed because sorting reorders the view.
        int modelRow = resultTable.convertRowIndexToModel(tableRow);
        final long groupId = resultTableModel.getGroupIdAt(modelRow);

        // If a tab for this group is already open it is selected and no second copy is loaded.
        if (ImmoToolUtils.selectPanel(ContactsGroupViewPanel.getInstanceTabTitle(groupId))) {
            return null;
        }

        setButtonsEnabled(false);

        // create task
        return new ImmoToolTask<ContactsGroupViewPanel>() {

            @Override
            protected ContactsGroupViewPanel executeTask() throws Exception {

                // load group
                ContactsGroup group = ContactsGroup.load(groupId);
                if (group == null) {
                    throw new Exception("could not load group #" + groupId);
                }

                // load group into panel
                ContactsGroupViewPanel panel = new ContactsGroupViewPanel();
                panel.load(group);
                return panel;
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantViewGroup"), cause);
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(ContactsGroupViewPanel panel) {
                super.succeeded(panel);
                // Opens the filled panel as a new tab.
                ImmoToolUtils.showPanel(panel);
            }
        };
    }

    /**
     * Static so other code can find or select this tab by title without an instance; getTabTitle
     * returns the same string.
     */
    public static String getInstanceTabTitle() {
        return ImmoToolUtils.getResourceMap(ContactsGroupTablePanel.class).getString("tabTitle");
    }

    @Override
    public String getTabInfo() {
        return resourceMap.getString("tabInfo");
    }

    @Override
    public String getTabTitle() {
        return ContactsGroupTablePanel.getInstanceTabTitle();
    }

    @Override
    public void refreshTab() {
        // Returns right after starting the task; the table is refilled when the task succeeds.
        ImmoToolUtils.executeTask(doRefresh());
    }

    /**
     * Shared by every task to block new actions while one is running.
     */
    private void setButtonsEnabled(boolean enabled) {
        addButton.setEnabled(enabled);
        refreshButton.setEnabled(enabled);

        if (!enabled) {
            actionButton.setEnabled(false);
        } else {
            // On re-enable, the action button comes back only if a row is still selected, matching
            // the selection listener.
            actionButton.setEnabled(resultTable.getSelectedRow() >= 0);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Each component gets a name below because resource injection in build finds components by
        // name.
        titleLabel = ImmoToolUtils.createHead1Separator("");
        refreshButton = new JButton();
        addButton = new JButton();
        actionButton = new JButton();
        helpButton = new JButton();
        closeButton = new JButton();
        resultTableScroller = new JScrollPane();
        resultTable = new JXTable();

        setName("Form"); // NOI18N

        titleLabel.setName("titleLabel"); // NOI18N
        titleLabel.setTitle("titleLabel"); // NOI18N

        // These texts are action method names, not labels; build uses them as action map keys.
        refreshButton.setText("doRefresh"); // NOI18N
        refreshButton.setName("refreshButton"); // NOI18N

        addButton.setText("doAdd"); // NOI18N
        addButton.setName("addButton"); // NOI18N

        actionButton.setText("doAction"); // NOI18N
        actionButton.setName("actionButton"); // NOI18N

        helpButton.setText("doHelp"); // NOI18N
        helpButton.setName("helpButton"); // NOI18N

        closeButton.setText("doClose"); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        resultTableScroller.setName("resultTableScroller"); // NOI18N

        resultTable.setColumnControlVisible(true);
        resultTable.setName("resultTable"); // NOI18N
        resultTableScroller.setViewportView(resultTable);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Title and buttons share the top row, with the title taking spare width, and the scrolled
        // table fills all space below.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(resultTableScroller, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 822, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, 329, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(refreshButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(addButton)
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
                        .addComponent(addButton)
                        .addComponent(refreshButton))
                    .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(resultTableScroller, GroupLayout.DEFAULT_SIZE, 370, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton actionButton;
    private JButton addButton;
    private JButton closeButton;
    private JButton helpButton;
    private JButton refreshButton;
    private JXTable resultTable;
    private JScrollPane resultTableScroller;
    private JXTitledSeparator titleLabel;
    // End of variables declaration//GEN-END:variables
}
