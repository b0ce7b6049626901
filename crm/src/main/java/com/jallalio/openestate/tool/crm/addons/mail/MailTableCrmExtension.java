/*
 * Keeps a map from mail message id to its CRM activity relation for the loaded mail folder. The
 * mail table uses it to build an "activity" submenu for the selected messages and to refuse
 * unarchiving of linked messages. load() creates the map once, then clears and refills the same
 * instance for each folder. That lets the menu actions and background tasks hold a reference to
 * it. The add and remove tasks run in the background and then update that shared map in
 * succeeded(), so the next menu and unarchive check see the change without reloading the folder.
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
import com.jallalio.openestate.tool.mail.MailTablePanel;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.jallalio.openestate.tool.mail.extensions.MailTableAdapter;

import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Adds actions and informations related to the CRM plugin to the mail table.
 * 
 */
@Extension(points = com.jallalio.openestate.tool.mail.extensions.MailTableExtension.class)
public class MailTableCrmExtension extends MailTableAdapter {

    /**
     * Logging facility.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(MailTableCrmExtension.class);
    /**
     * Translator.
     */
    private static final I18n I18N = I18nFactory.getI18n(MailTableCrmExtension.class);
    /**
     * Relations of the loaded folder, keyed by mail message id. It is null until the first load()
     * and afterwards is the same instance, handed by reference to the actions and tasks below.
     */
    private Map<Long, DbCrmActivityMailMessage> activities = null;

    /**
     * A message may be unarchived only if it has no CRM relation. Before the first load() the map
     * is null, so every message qualifies.
     */
    public boolean canUnarchiveMessage(long messageId) {
        return (activities == null || !activities.containsKey(messageId));
    }

    /**
     * Returns one "activity" submenu, or null for a null or empty selection. The map is read
     * without a null check, so this expects load() to have run first.
     */
    public JMenuItem[] createActionMenuItems(long[] messageIds, MailTablePanel messageTable) {
        if (ArrayUtils.isEmpty(messageIds)) {
            return null;
        }
        // The view entry can open only one form, so it refers to the first selected message only.
        long firstSelectedId = messageIds[0];

        JMenu menu = new JMenu(StringUtils.capitalize(I18N.tr("activity")));
        menu.setIcon(CrmPlugin.getResourceIcon("crm.png", 16));

        // Add is enabled if at least one selected message is unlinked, and remove if at least one
        // is linked. For example, with ids {5, 7} and only 7 linked, 5 sets addPossible and 7 sets
        // removePossible, so both entries are enabled.
        boolean addPossible = false;
        boolean removePossible = false;
        for (long messageId : messageIds) {
            addPossible |= !activities.containsKey(messageId);
            removePossible |= activities.containsKey(messageId);
            // Once both flags are true, further messages cannot change them.
            if (addPossible && removePossible) {
                break;
            }
        }
        JMenuItem item = null;
        // The view entry and its separator appear only when the first selected message is linked,
        // so menus for unlinked first messages start directly with add.
        if (activities.containsKey(firstSelectedId)) {
            item = new JMenuItem(new RelationViewAction(activities.get(firstSelectedId)));
            menu.add(item);
            menu.addSeparator();
        }

        // Both add and remove get the full selection; the task decides per message what to do.
        item = new JMenuItem(new RelationAddAction(messageIds, activities));
        item.setEnabled(addPossible);
        menu.add(item);

        item = new JMenuItem(new RelationRemoveAction(messageIds, activities));
        item.setEnabled(removePossible);
        menu.add(item);

        return new JMenuItem[]{menu};
    }

    public final String[] getRequiredPluginIds() {
        return new String[]{
                    "OpenEstate-Tool-Mail", "OpenEstate-Tool-CRM", "OpenEstate-Tool-Contacts"
                };
    }

    @Override
    public void load(ImmoToolProject project, Connection conn, DbMailFolder mailFolder) throws SQLException {
        super.load(project, conn, mailFolder);

        DbCrmMailsHandler handler = CrmMailsUtils.getCrmMailsHandler();
        // The map is created and cleared while holding this object's lock, and the instance is
        // never replaced.
        synchronized (this) {
            if (activities == null) {
                activities = new HashMap<Long, DbCrmActivityMailMessage>();
            }
            activities.clear();
        }
        if (mailFolder != null && mailFolder.id > 0) {
            // Each relation is keyed by its mail message id; a later relation for the same message
            // replaces an earlier one.
            for (DbCrmActivityMailMessage item : handler.getRelationsForFolder(conn, mailFolder.id)) {
                activities.put(item.mailMessageId, item);
            }
        }
    }

    /**
     * Action to create several new CRM activities for the currently selected
     * mail messages.
     */
    private static class RelationAddAction extends AbstractI18nAction {

        /**
         * Database IDs of the mail messages that are currently selected in the
         * table.
         */
        private final long[] messageIds;
        /**
         * Same map instance as the extension's, passed on to the task, which updates it.
         */
        private final Map<Long, DbCrmActivityMailMessage> activities;

        /**
         * Constructor.
         */
        public RelationAddAction(long[] messageIds, Map<Long, DbCrmActivityMailMessage> activities) {
            this.messageIds = messageIds;
            this.activities = activities;
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_add.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // An empty selection starts no task.
            if (!ArrayUtils.isEmpty(messageIds)) {
                ImmoToolUtils.executeTask(new RelationAddTask(messageIds, activities));
            }
        }

        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("save into CRM")));
            setShortDescription(I18N.tr("Create CRM activities for the selected messages."));
        }
    }

    /**
     * Task to create new CRM activities for the currently selected mail
     * messages.
     */
    private static class RelationAddTask extends ImmoToolTask<DbCrmActivityMailMessage[], Void> {

        private final long[] messageIds;
        private final Map<Long, DbCrmActivityMailMessage> activities;

        /**
         * Constructor.
         */
        public RelationAddTask(long[] messageIds, Map<Long, DbCrmActivityMailMessage> activities) {
            this.messageIds = messageIds;
            this.activities = activities;
        }

        @Override
        protected DbCrmActivityMailMessage[] doInBackground() throws Exception {
            // Creates the activities in the background and returns the new relations, which
            // succeeded() then stores.
            return CrmMailsUtils.addCrmActivityMailMessage(messageIds);
        }

        @Override
        protected void failed(Throwable cause) {
            super.failed(cause);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't create activities!"), cause, ImmoToolEnvironment.getFrame());
        }

        @Override
        protected void succeeded(DbCrmActivityMailMessage[] result) {
            super.succeeded(result);
            // A null or empty result leaves the map unchanged and shows no dialog.
            if (ArrayUtils.isEmpty(result)) {
                return;
            }
            // Storing the new relations makes the next menu and canUnarchiveMessage treat these
            // messages as linked.
            for (DbCrmActivityMailMessage item : result) {
                activities.put(item.mailMessageId, item);
            }
            // The count selects the singular or plural text and also fills {0}, for example 3
            // gives "3 activities were created."
            ImmoToolUtils.showMessageInfoDialog(
                    I18N.trn("{0} activity was created.", "{0} activities were created.", result.length, result.length), ImmoToolEnvironment.getFrame());
        }
    }

    /**
     * Action to remove several CRM activities for the currently selected mail
     * messages.
     */
    private static class RelationRemoveAction extends AbstractI18nAction {

        /**
         * Database IDs of the mail messages that are currently selected in the
         * table.
         */
        private final long[] messageIds;
        private final Map<Long, DbCrmActivityMailMessage> activities;

        /**
         * Constructor.
         */
        public RelationRemoveAction(long[] messageIds, Map<Long, DbCrmActivityMailMessage> activities) {
            this.messageIds = messageIds;
            this.activities = activities;
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_remove.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Nothing runs for an empty selection or a missing map.
            if (!ArrayUtils.isEmpty(messageIds) && (activities != null)) {
                ImmoToolUtils.executeTask(new RelationRemoveTask(messageIds, activities));
            }
        }

        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("remove from CRM")));
            setShortDescription(I18N.tr("Remove CRM activities of the selected messages."));
        }
    }

    /**
     * Task to remove several CRM activities for the currently selected mail
     * messages.
     */
    private static class RelationRemoveTask extends ImmoToolTask<Long[], Void> {

        private final long[] messageIds;
        private final Map<Long, DbCrmActivityMailMessage> activities;

        /**
         * Constructor.
         */
        public RelationRemoveTask(long[] messageIds, Map<Long, DbCrmActivityMailMessage> activities) {
            this.messageIds = messageIds;
            this.activities = activities;
        }

        @Override
        protected Long[] doInBackground() throws Exception {
            ImmoToolProject project = ImmoToolProject.getAppInstance();
            DbCrmActivityHandler crmHandler = CrmPlugin.getDbCrmExtension().getCrmActivityHandler();
            DbCrmMailsHandler crmMailsHandler = CrmMailsUtils.getCrmMailsHandler();

            Connection conn = null;
            try {
                List<Long> ret = new ArrayList<Long>();
                // The connection is closed in the finally block whether the loop completes or
                // throws; a throw sends control to failed().
                conn = project.getDbConnection();

                for (long messageId : messageIds) {
                    DbCrmActivityMailMessage item = activities.get(messageId);
                    if (item == null) {
                        continue;
                    }
                    ret.add(messageId);
                    crmMailsHandler.removeRelation(conn, item);
                    crmHandler.removeActivity(conn, item.crmActivityId);
                }

                return ret.toArray(new Long[ret.size()]);
            } finally {
                JdbcUtils.closeQuietly(conn);
            }
        }

        @Override
        protected void failed(Throwable cause) {
            super.failed(cause);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't remove activities!"), cause, ImmoToolEnvironment.getFrame());
        }

        @Override
        protected void succeeded(Long[] result) {
            super.succeeded(result);
            // If no selected message was linked, the result is empty and no dialog appears.
            if (ArrayUtils.isEmpty(result)) {
                return;
            }
            for (Long id : result) {
                // Dropping the entries lets the next menu offer add again and allows unarchiving.
                activities.remove(id);
            }
            ImmoToolUtils.showMessageInfoDialog(
                    I18N.trn("{0} activity was removed.", "{0} activities were removed.", result.length, result.length), ImmoToolEnvironment.getFrame());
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
            setShortDescription(I18N.tr("View CRM activity of the first selected message."));
        }
    }
}
