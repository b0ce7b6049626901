/*
 * Shows one stored message in a panel: an HTML header line, the body, a list of attached parts and
 * a bar to send or refuse a return receipt when the message's receipt status is REQUESTED. It
 * works in two steps: setMessage records the message and its id, then doLoadInBackground runs on a
 * worker with a database connection. That step reads the message again, fetches its content from a
 * remote account when no local copy is ready, loads the part tree, marks the message as seen and
 * posts updateMessage to the event thread to fill the widgets. The fields message, folder, account
 * and rootPart carry state between these steps and are read by the action menu, the getters and
 * the MailViewerExtension instances, which can add icons, menu items and buttons and veto
 * unarchiving.
 */
package com.jallalio.openestate.tool.mail;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailMessageHandler;
import com.jallalio.openestate.tool.mail.db.DbMailPart;
import com.jallalio.openestate.tool.mail.extensions.MailViewerExtension;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.mail.internet.ContentType;
import javax.mail.internet.ParseException;
import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.Icon;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Shows a stored e-mail: its header, its text, its attachments and, if the sender asks for one,
 * the offer to send a return receipt.
 */
@SuppressWarnings("serial")
public class MailViewer extends JPanel {

    private static final Logger LOGGER = LoggerFactory.getLogger(MailViewer.class);
    private static final I18n I18N = I18nFactory.getI18n(MailViewer.class);

    /**
     * A part of the shown message, that holds a file.
     */
    public static final class PartItem {

        private final DbMailPart part;

        private PartItem(DbMailPart part) {
            this.part = part;
        }

        /**
         * A blank type is read as application/octet-stream, and a type that fails to parse falls
         * back to the same value, so callers always get a content type.
         */
        public ContentType getContentType() {
            try {
                return new ContentType(StringUtils.defaultIfBlank(part.type, "application/octet-stream"));
            } catch (ParseException ex) {
                return new ContentType("application", "octet-stream", null);
            }
        }

        public String getFileName() {
            // A part without a file name gets one from its id; for example, id 42 gives part-42.
            return StringUtils.defaultIfBlank(part.fileName, "part-" + part.id);
        }

        public long getId() {
            return part.id;
        }

        @Override
        public String toString() {
            // For example, report.pdf with a size of 2048 gives "report.pdf (2048 bytes)".
            return getFileName() + " (" + part.fileSize + " bytes)";
        }
    }

    /**
     * The id given to setMessage is kept apart from message because doLoadInBackground replaces
     * message with a copy read again from the database; 0 means no message.
     */
    private long messageId = 0;
    private DbMailMessage message = null;
    private DbMailFolder folder = null;
    private DbMailAccount account = null;
    /**
     * The root of the loaded part tree; it is null until a load finds parts.
     */
    private DbMailPart rootPart = null;
    private final JLabel headerLabel = new JLabel();
    private final JEditorPane bodyPane = new JEditorPane();
    private final DefaultListModel<PartItem> parts = new DefaultListModel<>();
    private final JList<PartItem> partList = new JList<>(parts);
    private final JPanel receiptPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JLabel receiptLabel = new JLabel();
    private final JButton actionButton = new JButton();
    private final List<MailViewerExtension> extensions = new ArrayList<>();

    public MailViewer() {
        super(new BorderLayout(0, 5));
        // If loading the extensions fails, the list stays empty and the viewer works without them.
        try {
            extensions.addAll(MailViewerExtension.load());
        } catch (Exception ex) {
            LOGGER.warn("Can't load extensions of the mail viewer!", ex);
        }
        bodyPane.setEditable(false);
        headerLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        final JButton sendReceipt = new JButton(I18N.tr("send confirmation"));
        sendReceipt.setToolTipText(I18N.tr("Send the requested return receipt to the message sender."));
        sendReceipt.addActionListener(e -> answerReceipt(true));
        final JButton ignoreReceipt = new JButton(I18N.tr("ignore"));
        ignoreReceipt.addActionListener(e -> answerReceipt(false));
        receiptPanel.add(receiptLabel);
        receiptPanel.add(sendReceipt);
        receiptPanel.add(ignoreReceipt);
        // Hidden until updateMessage finds a requested receipt.
        receiptPanel.setVisible(false);
        final JPanel top = new JPanel(new BorderLayout());
        top.add(headerLabel, BorderLayout.CENTER);
        top.add(receiptPanel, BorderLayout.SOUTH);
        partList.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public java.awt.Component getListCellRendererComponent(JList<?> list, Object value, int index,
                                                                   boolean selected, boolean focus) {
                final JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, selected, focus);
                // The first extension that returns an icon wins, and later extensions are not
                // asked for that cell.
                for (MailViewerExtension extension : extensions) {
                    final Icon icon = extension.getPartIcon((PartItem) value, 16);
                    if (icon != null) {
                        label.setIcon(icon);
                        break;
                    }
                }
                return label;
            }
        });
        partList.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent e) {
                // A double-click on a part offers to save it to a file.
                if (e.getClickCount() == 2 && partList.getSelectedValue() != null) {
                    savePart(partList.getSelectedValue());
                }
            }
        });
        final JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(bodyPane), new JScrollPane(partList));
        // The body gets 85% of any extra height and the part list gets 15%.
        split.setResizeWeight(0.85);
        add(top, BorderLayout.NORTH);
        add(split, BorderLayout.CENTER);
        actionButton.setText(StringUtils.capitalize(I18N.tr("actions")));
        // The menu is built again on every click, so it matches the current part selection and
        // archive state.
        actionButton.addActionListener(e -> {
            final JPopupMenu menu = new JPopupMenu();
            final JMenuItem reply = new JMenuItem(StringUtils.capitalize(I18N.tr("reply")));
            reply.addActionListener(ev -> showEditor(MailEditor.ViewMode.REPLY));
            menu.add(reply);
            final JMenuItem forward = new JMenuItem(StringUtils.capitalize(I18N.tr("forward")));
            forward.addActionListener(ev -> showEditor(MailEditor.ViewMode.FORWARD));
            menu.add(forward);
            final PartItem item = partList.getSelectedValue();
            // Attachment entries, including those of the extensions, appear only while a part is
            // selected in the list.
            if (item != null) {
                final JMenuItem save = new JMenuItem(StringUtils.capitalize(I18N.tr("save attachment")));
                save.addActionListener(ev -> savePart(item));
                menu.add(save);
                for (MailViewerExtension extension : extensions) {
                    try {
                        final JMenuItem[] items = extension.createPartMenuItems(item, this);
                        if (!ArrayUtils.isEmpty(items)) {
                            for (JMenuItem i : items) {
                                menu.add(i);
                            }
                        }
                    } catch (Exception ex) {
                        LOGGER.warn("Can't load attachment menu!", ex);
                    }
                }
            }
            // Archive entries need a stored message with an id above 0. An archived message offers
            // only removal, which is disabled when an extension vetoes it.
            if (message != null && message.id > 0) {
                menu.addSeparator();
                if (message.isArchived) {
                    final JMenuItem unarchive = new JMenuItem(StringUtils.capitalize(I18N.tr("remove from archive")));
                    unarchive.setToolTipText(I18N.tr("Remove selected message from the archive."));
                    unarchive.setEnabled(canUnarchiveMessage());
                    unarchive.addActionListener(ev -> archive(false));
                    menu.add(unarchive);
                } else {
                    final JMenuItem archive = new JMenuItem(StringUtils.capitalize(I18N.tr("add to archive")));
                    archive.setToolTipText(I18N.tr("Store selected message permanently into the archive."));
                    archive.addActionListener(ev -> archive(true));
                    menu.add(archive);
                }
            }
            menu.show(actionButton, 0, actionButton.getHeight());
        });
    }

    private void showEditor(MailEditor.ViewMode mode) {
        // Without a set message id there is nothing to reply to or forward.
        if (messageId < 1) {
            return;
        }
        final MailWritePanel panel = MailWritePanel.createTab(mode, messageId);
        com.jallalio.openestate.tool.ImmoToolAppUtils.showTab(panel);
        panel.loadInBackground(ImmoToolProject.getAppInstance().getDbDriver());
    }

    /**
     * @return {@code false}, if an extension keeps the loaded message in the archive
     */
    public boolean canUnarchiveMessage() {
        // A single false from any extension vetoes unarchiving; with no extensions, unarchiving is
        // allowed.
        for (MailViewerExtension extension : extensions) {
            if (!extension.canUnarchiveMessage()) {
                return false;
            }
        }
        return true;
    }

    private void archive(final boolean archived) {
        // The message and folder are taken before the task starts, so a message set later does not
        // change what is archived.
        final DbMailMessage current = message;
        final DbMailFolder currentFolder = folder;
        ImmoToolEnvironment.executeTask(new com.jallalio.openestate.tool.ImmoToolTask<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                MailPlugin.getMailHandler().markMessageArchived(current, currentFolder, archived);
                return null;
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't archive message!"), cause, ImmoToolEnvironment.getFrame());
            }

            @Override
            protected void succeeded(Void result) {
                super.succeeded(result);
                // On success the display is redrawn from the fields; the message is not read again
                // here.
                updateMessage();
            }
        });
    }

    private void answerReceipt(boolean send) {
        final MailHandler handler = MailPlugin.getMailHandler();
        if (message == null || handler == null) {
            return;
        }
        if (send) {
            // without a remote account of its own, the handler picks an account, that sends mails
            handler.sendNotificationInBackground(message, (account != null && account.isRemote()) ? account.id : 0);
        } else {
            // A refused request is stored as DENIED, so the request is not treated as open
            // anymore.
            handler.setMessageMdnInBackground(message, DbMailMessage.MdnStatus.DENIED);
        }
        // The bar is hidden right away, before the background task ends, so the request cannot be
        // answered twice from this view.
        receiptPanel.setVisible(false);
    }

    private void savePart(PartItem item) {
        final JFileChooser chooser = new JFileChooser();
        // The part's file name, or its part id fallback, is proposed as the name to save under.
        chooser.setSelectedFile(new File(item.getFileName()));
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        final DbMailMessageHandler handler = MailPlugin.getDbMailExtension().getMessageHandler();
        // The connection and the file stream are both closed by try-with-resources. Any failure is
        // logged and shown to the user, and the file created by newOutputStream is left as it is.
        try (Connection conn = ImmoToolProject.getAppInstance().getDbConnection();
             OutputStream out = Files.newOutputStream(chooser.getSelectedFile().toPath())) {
            handler.downloadPart(conn, item.getId(), out);
        } catch (Exception ex) {
            LOGGER.error("Can't save attachment!", ex);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't save attachment!"), ex, ImmoToolEnvironment.getFrame());
        }
    }

    /**
     * Load the message set before, with its parts, and mark it as seen.
     *
     * @param connection database connection
     * @throws Exception if the message can't be loaded
     */
    protected void doLoadInBackground(Connection connection) throws Exception {
        // The order matters: the message is read, then folder and account are resolved, then
        // remote content is fetched if needed, then parts are loaded, the message is marked seen
        // and extensions are loaded, and only then is the display updated.
        final DbMailMessageHandler handler = MailPlugin.getDbMailExtension().getMessageHandler();
        final MailHandler mailHandler = MailPlugin.getMailHandler();
        message = handler.getMessage(connection, messageId);
        // When no message has the set id, the method returns before updateMessage is posted, so
        // the previous display and the fields folder, account and rootPart stay as they were.
        if (message == null) {
            return;
        }
        folder = mailHandler.getFolder(message.folderId);
        account = (folder != null) ? mailHandler.getAccount(folder.accountId) : null;
        handler.loadAddresses(connection, message);
        rootPart = handler.getPartOnRoot(connection, message.id);
        // Content is fetched from the server when no part tree exists yet or the message is not
        // flagged as downloaded, and only for a remote account. Afterwards the message and its
        // root part are read again, so the fields reflect what the fetch stored.
        if ((rootPart == null || !message.isDownloaded) && folder != null && account != null && account.isRemote()) {
            mailHandler.loadRemoteMessage(ImmoToolProject.getAppInstance(), connection, message, folder);
            message = handler.getMessage(connection, messageId);
            rootPart = handler.getPartOnRoot(connection, message.id);
        }
        if (rootPart != null) {
            // Children and headers are loaded here so that they are present when updateMessage
            // walks all sub parts.
            handler.loadPartChildren(connection, rootPart, true);
            handler.loadPartHeaders(connection, rootPart, true);
        }
        // A message is marked as seen only when its folder is known, because the handler call
        // needs that folder.
        if (!message.isSeen && folder != null) {
            mailHandler.markMessageSeen(ImmoToolProject.getAppInstance(), connection, message, folder, true);
        }
        // Extensions are called after the database state is final, and a failing extension is
        // logged without stopping the load.
        for (MailViewerExtension extension : extensions) {
            try {
                extension.load(ImmoToolProject.getAppInstance(), connection, message, rootPart);
            } catch (Exception ex) {
                LOGGER.warn("Can't load message into an extension!", ex);
            }
        }
        // The widgets are filled on the event thread, since this method runs on a worker.
        SwingUtilities.invokeLater(this::updateMessage);
    }

    public JButton getActionButton() {
        return actionButton;
    }

    public DbMailAccount getCurrentAccount() {
        return account;
    }

    public long getCurrentAccountId() {
        return (account != null) ? account.id : 0;
    }

    public DbMailFolder getCurrentFolder() {
        return folder;
    }

    public long getCurrentFolderId() {
        return (folder != null) ? folder.id : 0;
    }

    public DbMailMessage getCurrentMessage() {
        return message;
    }

    /**
     * This id is available right after setMessage, even before a load finishes.
     */
    public long getCurrentMessageLocalId() {
        return messageId;
    }

    /**
     * @return the buttons of the extensions for the loaded message
     */
    public JButton[] getExtensionButtons() {
        // A failing extension is skipped; with no buttons, the result is an empty array.
        final List<JButton> buttons = new ArrayList<>();
        for (MailViewerExtension extension : extensions) {
            try {
                final JButton[] b = extension.createActionButtons(this);
                if (!ArrayUtils.isEmpty(b)) {
                    buttons.addAll(java.util.Arrays.asList(b));
                }
            } catch (Exception ex) {
                LOGGER.warn("Can't load message actions!", ex);
            }
        }
        return buttons.toArray(new JButton[0]);
    }

    /**
     * Neither loads nor redraws anything; doLoadInBackground must run afterwards, as
     * MailTablePanel does. A null message sets the id to 0.
     */
    public void setMessage(DbMailMessage msg) {
        messageId = (msg != null) ? msg.id : 0;
        message = msg;
    }

    /**
     * Show the loaded message.
     */
    public void updateMessage() {
        // The part list is cleared first, so an empty message shows nothing left over from the
        // previous one.
        parts.clear();
        if (message == null) {
            headerLabel.setText("");
            bodyPane.setText("");
            receiptPanel.setVisible(false);
            return;
        }
        final DateFormat format = DateFormat.getDateTimeInstance();
        // Only the sent date is shown; a message without one shows no date.
        final Object date = (message.sentAt != null) ? format.format(message.sentAt) : "";
        // Subject and addresses are HTML-escaped, so characters such as < in them are shown as
        // text and not read as markup in the label.
        headerLabel.setText("<html><b>" + StringEscapeUtils.escapeHtml4(StringUtils.defaultString(message.subject)) + "</b><br>"
                + StringEscapeUtils.escapeHtml4(StringUtils.defaultString(message.from)) + " &rarr; "
                + StringEscapeUtils.escapeHtml4(StringUtils.defaultString(message.to)) + "<br>" + date + "</html>");
        String text = null;
        String html = null;
        final List<DbMailPart> all = new ArrayList<>();
        if (rootPart != null) {
            all.add(rootPart);
            all.addAll(java.util.Arrays.asList(rootPart.getAllSubParts()));
        }
        // A part with a nonzero size or a disposition is listed as an attachment. Otherwise the
        // first text/html part with text becomes the HTML body and the first other part with text
        // becomes the plain body. A container without size, disposition or text matches no branch
        // and is skipped. Because the attachment test comes first, a text part with a nonzero size
        // is listed and not used as the body.
        for (DbMailPart part : all) {
            if (part.fileSize > 0 || StringUtils.isNotBlank(part.disposition)) {
                parts.addElement(new PartItem(part));
            } else if (html == null && "text/html".equalsIgnoreCase(part.type) && part.text != null) {
                html = part.text;
            } else if (text == null && part.text != null) {
                text = part.text;
            }
        }
        // When the message has both forms, HTML wins and the plain text is not shown.
        if (html != null) {
            bodyPane.setContentType("text/html");
            bodyPane.setText(html);
        } else {
            bodyPane.setContentType("text/plain");
            bodyPane.setText(StringUtils.defaultString(text));
        }
        // Scrolls to the top, so a new message does not open at the previous scroll position.
        bodyPane.setCaretPosition(0);
        // The label text is always set, but the bar is visible only for the REQUESTED status.
        final boolean receipt = DbMailMessage.MdnStatus.REQUESTED.equals(message.mdnStatus);
        receiptLabel.setText(I18N.tr("{0} asks for a return receipt.", StringUtils.defaultString(message.from)));
        receiptPanel.setVisible(receipt);
        // Showing or hiding the receipt bar changes the layout, so the panel is laid out and
        // painted again.
        revalidate();
        repaint();
    }
}
