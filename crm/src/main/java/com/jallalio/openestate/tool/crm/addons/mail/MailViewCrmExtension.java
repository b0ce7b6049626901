/*
 * Tracks the CRM relation of the single message shown in the mail viewer and offers one button for
 * it. An unlinked message gets an add button; a linked one gets a split button that opens the
 * activity, with a menu to view or remove it. load() fetches the relation and rebuilds the button,
 * and createActionButtons hands that button to the viewer and remembers the viewer. The add and
 * remove tasks disable the button and viewer while they run. On success they set currentRelation,
 * rebuild the button and ask the viewer to update its message.
 */
package com.jallalio.openestate.tool.crm.addons.mail;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.crm.CrmPlugin;
import com.jallalio.openestate.tool.crm.addons.mail.db.DbCrmActivityMailMessage;
import com.jallalio.openestate.tool.crm.addons.mail.db.DbCrmMailsHandler;
import com.jallalio.openestate.tool.crm.db.DbCrmActivityHandler;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.mail.MailViewer;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailPart;
import com.jallalio.openestate.tool.mail.extensions.MailViewerAdapter;

import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.pf4j.Extension;
import org.gpl.JSplitButton.JSplitButton;
import org.gpl.JSplitButton.action.SplitButtonActionListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Adds actions and informations related to the CRM plugin to the mail viewer.
 * 
 */
@Extension(points = com.jallalio.openestate.tool.mail.extensions.MailViewerExtension.class)
public class MailViewCrmExtension extends MailViewerAdapter {

    /**
     * Logging facility.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(MailViewCrmExtension.class);
    /**
     * Translator.
     */
    private static final I18n I18N = I18nFactory.getI18n(MailViewCrmExtension.class);
    /**
     * Relation of the loaded message, or null when it is unlinked. It decides which button
     * createCrmButton builds and whether unarchiving is allowed.
     */
    private DbCrmActivityMailMessage currentRelation = null;
    /**
     * Set by createActionButtons and null before that, which is why every use checks for null.
     */
    private MailViewer viewPanel = null;
    /**
     * Rebuilt by load() and after each successful task; createActionButtons returns whichever
     * button exists at that moment.
     */
    private JButton crmButton = null;

    public boolean canUnarchiveMessage() {
        return (currentRelation == null);
    }

    /**
     * The viewer is stored before the message check, so the tasks can reach it. There are no
     * buttons for a missing message or an id below 1.
     */
    public JButton[] createActionButtons(MailViewer viewPanel) {
        this.viewPanel = viewPanel;
        DbMailMessage message = getMessage();
        if (message == null || message.id < 1) {
            return null;
        }
        // Null if load() has not yet built a button.
        return (crmButton != null ? new JButton[]{crmButton} : null);
    }

    /**
     * Creates the action button for the message.
     */
    private JButton createCrmButton() {
        // With no relation this builds a plain add button. Otherwise it builds a split button: its
        // main part opens the activity, and its arrow shows a popup with view and remove.
        JButton button = null;
        if (currentRelation == null) {
            button = new JButton(new RelationAddAction());
        } else {
            RelationViewAction viewAction = new RelationViewAction(currentRelation);
            final JSplitButton splitButton = new JSplitButton(viewAction.getValue(javax.swing.Action.NAME) + "    ");
            splitButton.setIcon((javax.swing.Icon) viewAction.getValue(javax.swing.Action.SMALL_ICON));

            // A click on the main part of the button runs the same view action as the popup's
            // first entry.
            splitButton.addSplitButtonActionListener(
                    new SplitButtonActionListener() {

                        @Override
                        public void buttonClicked(ActionEvent e) {
                            viewAction.actionPerformed(e);
                        }

                        @Override
                        public void splitButtonClicked(ActionEvent e) {
                        }
                    });

            JPopupMenu popupMenu = new JPopupMenu();
            popupMenu.add(new JMenuItem(viewAction));
            popupMenu.add(new JMenuItem(new RelationRemoveAction()));

            splitButton.setPopupMenu(popupMenu);
            button = splitButton;
        }
        return button;
    }

    public final String[] getRequiredPluginIds() {
        return new String[]{
                    "OpenEstate-Tool-Mail", "OpenEstate-Tool-CRM", "OpenEstate-Tool-Contacts"
                };
    }

    @Override
    public void load(ImmoToolProject project, Connection conn, DbMailMessage message, DbMailPart mailPart) throws SQLException {
        super.load(project, conn, message, mailPart);

        // Uses message.id directly, so load() needs a non-null message. A null result means the
        // message is unlinked.
        currentRelation = CrmMailsUtils.getCrmMailsHandler().getRelationForMessage(conn, message.id);

        // The button is built after the relation is read, so its kind matches the current state.
        crmButton = createCrmButton();
    }

    /**
     * Action to create a new CRM activity for the currently opened mail message.
     */
    private class RelationAddAction extends AbstractI18nAction {

        public RelationAddAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_add.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            DbMailMessage message = getMessage();
            // Refuses to link twice if a relation appeared after this button was built, and does
            // nothing without a message.
            if (currentRelation != null || message == null) {
                return;
            }
            // Disabling the button and viewer blocks repeated clicks while the task runs;
            // finished() turns them back on.
            crmButton.setEnabled(false);
            if (viewPanel != null) {
                viewPanel.setEnabled(false);
            }
            ImmoToolUtils.executeTask(new RelationAddTask(message));
        }

        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("save into CRM")));
            setShortDescription(I18N.tr("Create CRM activity for the opened message."));
        }
    }

    /**
     * Task to create a new CRM activity for the currently opened mail message.
     */
    private class RelationAddTask extends ImmoToolTask<DbCrmActivityMailMessage, Void> {

        private final DbMailMessage message;

        /**
         * Constructor.
         */
        public RelationAddTask(DbMailMessage message) {
            this.message = message;
        }

        @Override
        protected DbCrmActivityMailMessage doInBackground() throws Exception {
            // Wraps the single message in an array and returns its first relation, or null if none
            // was created.
            DbCrmActivityMailMessage[] result = CrmMailsUtils.addCrmActivityMailMessage(new DbMailMessage[]{message});
            return (ArrayUtils.isEmpty(result) ? null : result[0]);
        }

        @Override
        protected void failed(Throwable cause) {
            super.failed(cause);
            crmButton.setEnabled(true);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't create activity!"), cause, ImmoToolEnvironment.getFrame());
        }

        @Override
        protected void finished() {
            super.finished();
            crmButton.setEnabled(true);
            if (viewPanel != null) {
                viewPanel.setEnabled(true);
            }
        }

        @Override
        protected void succeeded(DbCrmActivityMailMessage result) {
            super.succeeded(result);
            // A null result keeps the current relation and button.
            if (result == null) {
                return;
            }
            currentRelation = result;
            // Rebuilding the button turns the add button into the view/remove split button.
            crmButton = createCrmButton();
            if (viewPanel != null) {
                viewPanel.updateMessage();
            }
        }
    }

    /**
     * Action to remove the CRM activity of the currently opened mail message.
     */
    private class RelationRemoveAction extends AbstractI18nAction {

        public RelationRemoveAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_remove.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            DbMailMessage message = getMessage();
            // With no relation there is nothing to remove.
            if (currentRelation == null || message == null) {
                return;
            }
            crmButton.setEnabled(false);
            if (viewPanel != null) {
                viewPanel.setEnabled(false);
            }
            ImmoToolUtils.executeTask(new RelationRemoveTask());
        }

        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("remove from CRM")));
            setShortDescription(I18N.tr("Remove CRM activity of the opened message."));
        }
    }

    /**
     * Task to remove the CRM activity of the currently opened mail message.
     */
    private class RelationRemoveTask extends ImmoToolTask<Boolean, Void> {

        /**
         * Set from the outer field when actionPerformed constructs the task, right after checking
         * that it is not null.
         */
        private final DbCrmActivityMailMessage relation = currentRelation;

        /**
         * Constructor.
         */
        public RelationRemoveTask() {
        }

        @Override
        protected Boolean doInBackground() throws Exception {
            ImmoToolProject project = ImmoToolProject.getAppInstance();
            DbCrmActivityHandler crmHandler = CrmPlugin.getDbCrmExtension().getCrmActivityHandler();
            DbCrmMailsHandler crmMailsHandler = CrmMailsUtils.getCrmMailsHandler();

            Connection conn = null;
            try {
                conn = project.getDbConnection();
                // This uses the relation taken when the task was created, so a load() during the
                // task doesn't change which relation gets deleted. The link row goes first, then the activity.
                crmMailsHandler.removeRelation(conn, relation);
                crmHandler.removeActivity(conn, relation.crmActivityId);
                // This line is reached only if both deletions returned normally; any exception
                // goes to failed() instead.
                return true;
            } finally {
                JdbcUtils.closeQuietly(conn);
            }
        }

        @Override
        protected void failed(Throwable cause) {
            super.failed(cause);
            // finished() turns the button and the viewer panel back on too. Only this method
            // shows the error dialog.
            crmButton.setEnabled(true);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't remove activity!"), cause, ImmoToolEnvironment.getFrame());
        }

        @Override
        protected void finished() {
            super.finished();
            // Runs on success and on failure, so the button and viewer are re-enabled either way.
            crmButton.setEnabled(true);
            if (viewPanel != null) {
                viewPanel.setEnabled(true);
            }
        }

        @Override
        protected void succeeded(Boolean result) {
            super.succeeded(result);
            // Clearing the relation lets canUnarchiveMessage allow unarchiving again, and makes
            // the rebuilt button an add button.
            currentRelation = null;
            crmButton = createCrmButton();
            if (viewPanel != null) {
                viewPanel.updateMessage();
            }
        }
    }

    /**
     * Action to open a CRM activity in a detached form.
     * 
     */
    private static class RelationViewAction extends AbstractI18nAction {

        /**
         * CRM activity relation to visualize.
         */
        private final DbCrmActivityMailMessage relation;

        /**
         * Constructor.
         */
        public RelationViewAction(DbCrmActivityMailMessage relation) {
            this.relation = relation;
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("file_open.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // A null relation does nothing; otherwise the activity form opens by the relation's
            // activity id.
            if (relation != null) {
                new CrmPlugin.ActivityFormAction(relation.crmActivityId).actionPerformed(e);
            }
        }

        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("show in CRM")));
            setShortDescription(I18N.tr("View CRM activity of the opened message."));
        }
    }
}
