/*
 * Lists the messages of one mail folder in a table whose rows may be sorted, and shows the
 * selected row in a MailViewer below it. Loading runs in background tasks: doLoadInBackground
 * first pulls new messages from the server when the folder's account is a remote IMAP account,
 * then reads the folder's messages from the database. It hands the list to the event thread, where
 * it replaces the shared messages list that the table model and every row lookup read. A listener
 * registered on the MailHandler in setFolder reloads the tab when a message of the shown folder is
 * added, removed or moved away. That listener is removed again on close or when the folder
 * changes. MailTableExtension instances loaded in init add context menu entries, receive each load
 * and can veto unarchiving.
 */
package com.jallalio.openestate.tool.mail;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.extensions.MailHandlerAdapter;
import com.jallalio.openestate.tool.mail.extensions.MailHandlerExtension;
import com.jallalio.openestate.tool.mail.extensions.MailTableExtension;
import com.jgoodies.forms.builder.ButtonBarBuilder;
import java.awt.Font;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A tab with the messages of a mail folder; the selected message is shown below the table.
 */
@SuppressWarnings("serial")
public class MailTablePanel extends com.jallalio.openestate.tool.gui.AbstractMainTab {

    private static final Logger LOGGER = LoggerFactory.getLogger(MailTablePanel.class);
    private static final I18n I18N = I18nFactory.getI18n(MailTablePanel.class);

    /**
     * If init() runs inside the super constructor, these initializers run after it and would
     * overwrite anything it stored here, so init() must not set folder or handler.
     */
    private DbMailFolder folder = null;
    private MailHandler handler = null;
    // set in init(), which the constructor of the super class calls before the fields of this class are set
    private List<DbMailMessage> messages;
    private MessageModel model;
    private JXTable table;
    private MailViewer viewer;
    /**
     * A single instance is kept so that setFolder and doClose remove exactly the listener that was
     * added to the handler.
     */
    private transient MailHandlerExtension mailListener;
    /**
     * If loading the extensions fails, this list stays empty and the panel works without
     * extensions.
     */
    private List<MailTableExtension> extensions;

    /**
     * Private, so panels are made through createTab, which attaches a folder and a handler.
     */
    private MailTablePanel() {
        super();
    }

    /**
     * The handler is the one MailPlugin holds at this moment; if that is null, no listener is
     * registered and the table is not refreshed on mail events.
     */
    public static MailTablePanel createTab(DbMailFolder folder) {
        final MailTablePanel panel = new MailTablePanel();
        panel.setFolder(folder, MailPlugin.getMailHandler());
        return panel;
    }

    @Override
    protected void init() {
        messages = new ArrayList<>();
        extensions = new ArrayList<>();
        try {
            extensions.addAll(MailTableExtension.load());
        } catch (Exception ex) {
            LOGGER.warn("Can't load extensions of the mail table!", ex);
        }
        model = new MessageModel();
        table = new JXTable(model);
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Unread messages are drawn in bold in every column. The view row is converted to the
        // model row because the table may be sorted, so screen row 0 need not be messages.get(0).
        table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
            @Override
            public java.awt.Component getTableCellRendererComponent(JTable t, Object value, boolean selected,
                                                                    boolean focus, int row, int column) {
                final JLabel label = (JLabel) super.getTableCellRendererComponent(t, value, selected, focus, row, column);
                final DbMailMessage m = messages.get(t.convertRowIndexToModel(row));
                label.setFont(label.getFont().deriveFont(m.isSeen ? Font.PLAIN : Font.BOLD));
                return label;
            }
        });
        // Waiting until the selection stops adjusting means that a drag across several rows loads
        // the viewer once, not once per row.
        table.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting()) {
                showSelectedMessage();
            }
        });
        table.setComponentPopupMenu(createPopupMenu());
        table.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent e) {
                if (e.getClickCount() == 2) {
                    openSelectedMessage();
                }
            }
        });
        viewer = new MailViewer();
        mailListener = new MailHandlerAdapter() {
            @Override
            public void messageWasAdded(DbMailMessage message) {
                // Events of other folders are ignored by comparing folder ids. The reload is
                // posted with invokeLater, so it starts on the event thread whatever thread
                // reports the event.
                if (folder != null && message.folderId == folder.id) {
                    SwingUtilities.invokeLater(MailTablePanel.this::doRefresh);
                }
            }

            @Override
            public void messageWasRemoved(long messageId, long folderId) {
                if (folder != null && folderId == folder.id) {
                    SwingUtilities.invokeLater(MailTablePanel.this::doRefresh);
                }
            }

            @Override
            public void messageWasMoved(DbMailMessage message, long oldFolderId, long newFolderId) {
                // A move counts only as a removal from the old folder, so a message moved into
                // this folder does not trigger a refresh through this method.
                messageWasRemoved(message.id, oldFolderId);
            }
        };
    }

    private JPopupMenu createPopupMenu() {
        final JPopupMenu menu = new JPopupMenu();
        final JMenuItem open = new JMenuItem(StringUtils.capitalize(I18N.tr("open")));
        open.setToolTipText(I18N.tr("Open the selected message."));
        open.addActionListener(e -> openSelectedMessage());
        menu.add(open);
        final JMenuItem move = new JMenuItem(StringUtils.capitalize(I18N.tr("move messages")));
        move.addActionListener(e -> {
            final long[] ids = getSelectedMessageIds();
            if (ids.length < 1) {
                return;
            }
            final DbMailFolder target = com.jallalio.openestate.tool.mail.utils.MailFolderDialog.showDialog(
                    StringUtils.capitalize(I18N.tr("move messages")), I18N.tr("In which folder do you want to move the selected messages?"),
                    handler, com.jallalio.openestate.tool.ImmoToolEnvironment.getFrame());
            if (target != null) {
                handler.moveMessagesInBackground(ids, target);
            }
        });
        menu.add(move);
        final JMenuItem remove = new JMenuItem(StringUtils.capitalize(I18N.tr("remove")));
        remove.addActionListener(e -> {
            final long[] ids = getSelectedMessageIds();
            if (ids.length > 0) {
                handler.removeMessagesInBackground(ids);
            }
        });
        menu.add(remove);
        // Counts the fixed entries (open, move, remove); every entry after them is rebuilt each
        // time the menu opens.
        final int fixedItems = menu.getComponentCount();
        menu.addPopupMenuListener(new PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                // Removing at index fixedItems until only the fixed entries remain drops the
                // entries and separators built for the previous selection, before entries for the
                // current selection are added.
                while (menu.getComponentCount() > fixedItems) {
                    menu.remove(fixedItems);
                }
                addSelectionMenuItems(menu, getSelectedMessageIds());
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
        return menu;
    }

    /**
     * Add the archive actions and the actions of the extensions for the selected messages.
     */
    private void addSelectionMenuItems(JPopupMenu menu, final long[] ids) {
        // With no selection, the menu keeps only its fixed entries.
        if (ids.length < 1) {
            return;
        }
        boolean archivable = false;
        boolean unarchivable = false;
        // Example: selecting one archived and one unarchived message enables both entries. An
        // archived message counts for unarchiving only if no extension vetoes it.
        for (DbMailMessage m : getMessages(ids)) {
            archivable |= !m.isArchived;
            unarchivable |= m.isArchived && canUnarchiveMessage(m.id);
        }
        menu.addSeparator();
        final JMenuItem archive = new JMenuItem(StringUtils.capitalize(I18N.tr("store into archive")));
        archive.setToolTipText(I18N.tr("Archive the selected messages into the database."));
        archive.setEnabled(archivable);
        // The ids are taken when the menu opens, so the action uses that selection even if the
        // selection changes before the click.
        archive.addActionListener(e -> archive(ids, true));
        menu.add(archive);
        final JMenuItem unarchive = new JMenuItem(StringUtils.capitalize(I18N.tr("remove from archive")));
        unarchive.setToolTipText(I18N.tr("Remove the selected messages from the archive."));
        unarchive.setEnabled(unarchivable);
        unarchive.addActionListener(e -> archive(ids, false));
        menu.add(unarchive);
        for (MailTableExtension extension : extensions) {
            try {
                // Each extension that returns items gets a separator group of its own. A failing
                // extension is logged and skipped, so the others still add their items.
                final JMenuItem[] items = extension.createActionMenuItems(ids, this);
                if (!ArrayUtils.isEmpty(items)) {
                    menu.addSeparator();
                    for (JMenuItem item : items) {
                        menu.add(item);
                    }
                }
            } catch (Exception ex) {
                LOGGER.warn("Can't load message actions!", ex);
            }
        }
    }

    /**
     * @return {@code false}, if an extension keeps the message in the archive
     */
    public boolean canUnarchiveMessage(long messageId) {
        // A single false from any extension vetoes unarchiving; with no extensions, every message
        // may be unarchived.
        for (MailTableExtension extension : extensions) {
            if (!extension.canUnarchiveMessage(messageId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The result keeps the order of the loaded list, not the order of ids, and ids missing from
     * the current list are dropped. Each message is searched for in the ids array, so the cost
     * grows with list size times selection size.
     */
    private List<DbMailMessage> getMessages(long[] ids) {
        final List<DbMailMessage> result = new ArrayList<>();
        for (DbMailMessage m : messages) {
            if (ArrayUtils.contains(ids, m.id)) {
                result.add(m);
            }
        }
        return result;
    }

    /**
     * The selection and folder are taken on the event thread before the task starts, so the
     * background work uses the values from the moment of the click. When unarchiving, the veto is
     * checked again for each message, so a message that an extension keeps stays archived while
     * the others are changed.
     */
    private void archive(long[] ids, final boolean archived) {
        final List<DbMailMessage> selected = getMessages(ids);
        final DbMailFolder current = folder;
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        com.jallalio.openestate.tool.ImmoToolEnvironment.executeTask(new com.jallalio.openestate.tool.ImmoToolTask<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // One connection serves all selected messages and is closed by try-with-resources,
                // even on failure.
                try (Connection conn = project.getDbConnection()) {
                    for (DbMailMessage m : selected) {
                        if (archived || canUnarchiveMessage(m.id)) {
                            handler.markMessageArchived(project, conn, m, current, archived);
                        }
                    }
                }
                return null;
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);
                com.jallalio.openestate.tool.ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't archive message!"),
                        cause, com.jallalio.openestate.tool.ImmoToolEnvironment.getFrame());
            }

            @Override
            protected void succeeded(Void result) {
                super.succeeded(result);
                // After a successful change the folder is reloaded, so the table shows the current
                // archive state.
                doRefresh();
            }
        });
    }

    /**
     * Maps each selected view row to its model row and message id; with nothing selected it
     * returns an empty array, not null.
     */
    private long[] getSelectedMessageIds() {
        final int[] rows = table.getSelectedRows();
        final long[] ids = new long[rows.length];
        for (int i = 0; i < rows.length; i++) {
            ids[i] = messages.get(table.convertRowIndexToModel(rows[i])).id;
        }
        return ids;
    }

    /**
     * Show the selected message in a tab of its own.
     */
    private void openSelectedMessage() {
        // With several rows selected, getSelectedRow gives only the first one, so only that
        // message is opened.
        final int row = table.getSelectedRow();
        if (row < 0) {
            return;
        }
        final MailViewPanel panel = MailViewPanel.createTab(messages.get(table.convertRowIndexToModel(row)));
        com.jallalio.openestate.tool.ImmoToolAppUtils.showTab(panel);
        // The tab is shown before its load starts, so it appears while its content is still
        // loading.
        panel.loadInBackground(ImmoToolProject.getAppInstance().getDbDriver());
    }

    /**
     * The message is set right away so the viewer knows its id. Loading the parts and marking the
     * message as seen run in a background task, and the viewer itself posts the display update to
     * the event thread.
     */
    private void showSelectedMessage() {
        final int row = table.getSelectedRow();
        if (row < 0) {
            return;
        }
        viewer.setMessage(messages.get(table.convertRowIndexToModel(row)));
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        com.jallalio.openestate.tool.ImmoToolEnvironment.executeTask(new com.jallalio.openestate.tool.ImmoToolTask<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                try (Connection conn = project.getDbConnection()) {
                    viewer.doLoadInBackground(conn);
                }
                return null;
            }
        });
    }

    @Override
    protected void buildHeaderComponentButtons(ButtonBarBuilder builder) {
        // The buttons appear in this order: refresh, the viewer's action menu, close.
        builder.addRelatedGap();
        builder.addFixed(new JButton(createDefaultRefreshAction()));
        builder.addRelatedGap();
        builder.addFixed(viewer.getActionButton());
        builder.addRelatedGap();
        builder.addFixed(new JButton(createDefaultCloseAction()));
    }

    @Override
    protected JComponent buildMainComponent() {
        final JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(table), viewer);
        // The table gets 40% of any extra height and the viewer gets 60%.
        split.setResizeWeight(0.4);
        return split;
    }

    @Override
    public void doClose(boolean direct) {
        // The listener is removed before the base class closes the tab, so later mail events no
        // longer refresh a closed tab.
        if (handler != null) {
            handler.removeCustomListener(mailListener);
        }
        super.doClose(direct);
    }

    @Override
    protected void doLoadInBackground(Connection connection) throws Exception {
        // Messages are collected in a local list. The shared messages list is changed only on the
        // event thread, where the table model reads it.
        final List<DbMailMessage> list = new ArrayList<>();
        if (folder != null) {
            final MailHandler mailHandler = handler;
            final DbMailFolder current = folder;
            final DbMailFolder reloaded = mailHandler.getFolder(current.id);
            // The folder is read again from the handler to get its current account. Only remote
            // IMAP accounts are synced here, and this happens before the database query below, so
            // that query already includes the fetched messages.
            if (reloaded != null && mailHandler.getAccount(reloaded.accountId) != null
                    && mailHandler.getAccount(reloaded.accountId).isRemote()
                    && com.jallalio.openestate.tool.mail.io.AbstractMailReader.Type.IMAP.equals(
                    mailHandler.getAccount(reloaded.accountId).getReaderType())) {
                mailHandler.loadRemoteMessages(ImmoToolProject.getAppInstance(), connection, reloaded);
            }
            // The database is queried with the id of the folder as set, while the remote sync
            // above used the reloaded folder object.
            for (DbMailMessage m : MailPlugin.getDbMailExtension().getMessageHandler().getMessagesFromFolder(connection, current.id)) {
                list.add(m);
            }
        }
        // Extensions are called even when no folder is set, and then they receive a null folder.
        for (MailTableExtension extension : extensions) {
            try {
                extension.load(ImmoToolProject.getAppInstance(), connection, folder);
            } catch (Exception ex) {
                LOGGER.warn("Can't load messages into an extension!", ex);
            }
        }
        // The contents are swapped and the model is notified in one event thread step, so the
        // table never sees a half-filled list.
        SwingUtilities.invokeLater(() -> {
            messages.clear();
            messages.addAll(list);
            model.fireTableDataChanged();
        });
    }

    @Override
    public void doRefresh() {
        loadInBackground(ImmoToolProject.getAppInstance().getDbDriver());
    }

    /**
     * Returns 0 when no folder is set.
     */
    public long getCurrentFolderId() {
        return (folder != null) ? folder.id : 0;
    }

    @Override
    protected Icon getHeaderIcon() {
        return MailPlugin.getResourceIcon("mail_generic.png", 32);
    }

    @Override
    public String getTabTitle() {
        // A folder whose name is null gives an empty title; without a folder the generic title is
        // used.
        return (folder != null) ? StringUtils.defaultString(folder.name) : StringUtils.capitalize(I18N.tr("e-mails"));
    }

    @Override
    public String getTabToolTipText() {
        return (folder != null) ? I18N.tr("This tab contains the messages of mail folder {0}.", folder.name) : null;
    }

    @Override
    protected boolean isLoadedInBackground() {
        return true;
    }

    /**
     * Moves the listener from the old handler to the new one, so only one handler's events reach
     * this tab. A null handler leaves the tab without a listener. This does not reload the
     * messages.
     */
    public void setFolder(DbMailFolder folder, MailHandler handler) {
        if (this.handler != null) {
            this.handler.removeCustomListener(mailListener);
        }
        this.folder = folder;
        this.handler = handler;
        if (handler != null) {
            handler.addCustomListener(mailListener);
        }
        updateLocalization();
    }

    /**
     * The messages of the folder as table rows.
     */
    private class MessageModel extends AbstractTableModel {

        @Override
        public int getRowCount() {
            return messages.size();
        }

        @Override
        public int getColumnCount() {
            return 4;
        }

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case 0:
                    return StringUtils.capitalize(I18N.tr("sender"));
                case 1:
                    return StringUtils.capitalize(I18N.tr("recipient"));
                case 2:
                    return StringUtils.capitalize(I18N.tr("subject"));
                default:
                    return StringUtils.capitalize(I18N.tr("date"));
            }
        }

        @Override
        public Class<?> getColumnClass(int column) {
            // Declaring Date for the date column lets the table render and sort it as a date
            // rather than as text.
            return (column == 3) ? Date.class : String.class;
        }

        @Override
        public Object getValueAt(int row, int column) {
            final DbMailMessage m = messages.get(row);
            switch (column) {
                case 0:
                    return m.from;
                case 1:
                    return m.to;
                case 2:
                    return m.subject;
                default:
                    // Uses the sent date when known; otherwise it uses the received date.
                    return (m.sentAt != null) ? m.sentAt : m.receivedAt;
            }
        }
    }
}
