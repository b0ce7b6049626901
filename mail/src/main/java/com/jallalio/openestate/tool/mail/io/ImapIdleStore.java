/*
 * Keeps a second IMAP connection for one account and runs one daemon Watcher thread per watched
 * folder. Each watcher blocks in IDLE and forwards the server's message count and message change
 * events to an IdleListener, tagged with folder and account ids. Folders are registered in a
 * concurrent map, and addFolder starts a watcher at once only while the store is connected;
 * otherwise connect() opens the store and then starts every watcher that is not alive.
 * disconnect() finishes all watchers and closes the store but keeps their map entries, so a later
 * connect() can start fresh threads for the same folders.
 */
package com.jallalio.openestate.tool.mail.io;

import com.jallalio.openestate.tool.mail.MailHandler;
import com.jallalio.openestate.tool.mail.MailPlugin;
import com.jallalio.openestate.tool.mail.MailPluginUtils;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.sun.mail.imap.IMAPFolder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.event.MessageChangedEvent;
import javax.mail.event.MessageCountEvent;
import javax.mail.event.MessageCountListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A second connection to an IMAP server, that waits with IDLE in one thread per folder for the
 * server to tell about changes.
 */
public class ImapIdleStore {

    private static final Logger LOGGER = LoggerFactory.getLogger(ImapIdleStore.class);

    /**
     * Told about the changes in the watched folders.
     */
    public interface IdleListener {

        void idleNotSupported(long folderId, long accountId);

        void messageFlagsChanged(Message message, long folderId, long accountId);

        void messageHeadersChanged(Message message, long folderId, long accountId);

        void messagesAdded(Message[] messages, long folderId, long accountId);

        void messagesRemoved(Message[] messages, long folderId, long accountId);
    }

    private final Session session;
    private final long accountId;
    private final IdleListener listener;
    /**
     * Maps each folder id to its watcher thread. It is a ConcurrentHashMap because containsFolder
     * reads it without holding the lock.
     */
    private final Map<Long, Watcher> folders = new ConcurrentHashMap<>();
    /**
     * Created by the first connect() from the session and reused on later reconnects. Each watcher
     * reads it when it opens its folder.
     */
    private Store store = null;

    public ImapIdleStore(Session session, long accountId, IdleListener listener) {
        this.session = session;
        this.accountId = accountId;
        this.listener = listener;
    }

    /**
     * A folder that is already watched is ignored, so a duplicate call starts no second thread.
     * While disconnected the watcher is only registered, and connect() starts it later.
     */
    public synchronized void addFolder(long folderId) {
        if (!folders.containsKey(folderId)) {
            final Watcher watcher = new Watcher(folderId);
            folders.put(folderId, watcher);
            if (isConnected()) {
                watcher.start();
            }
        }
    }

    public synchronized void connect() throws MessagingException {
        if (store == null) {
            store = session.getStore();
        }
        if (!store.isConnected()) {
            store.connect();
        }
        // A Thread can be started only once, so every watcher that is not alive, whether never
        // started or already ended, is replaced by a new one before starting.
        for (Long folderId : folders.keySet()) {
            if (!folders.get(folderId).isAlive()) {
                folders.put(folderId, new Watcher(folderId));
                folders.get(folderId).start();
            }
        }
    }

    public boolean containsFolder(long folderId) {
        return folders.containsKey(folderId);
    }

    /**
     * Each watcher is finished before the shared store is closed. The map keeps its entries for
     * the next connect().
     */
    public synchronized void disconnect() {
        for (Watcher watcher : folders.values()) {
            watcher.finish();
        }
        MailPluginUtils.closeQuietly(store);
    }

    public synchronized boolean isConnected() {
        return store != null && store.isConnected();
    }

    /**
     * Unknown ids are ignored. The watcher leaves the map before it is finished, so a later
     * connect() won't restart it.
     */
    public synchronized void removeFolder(long folderId) {
        final Watcher watcher = folders.remove(folderId);
        if (watcher != null) {
            watcher.finish();
        }
    }

    /**
     * Keeps one folder open and waits in IDLE, until it is finished.
     */
    private class Watcher extends Thread {

        private final long folderId;
        /**
         * Volatile because finish() writes it from another thread than the one run() reads it on.
         */
        private volatile boolean running = true;
        /**
         * Set by run() and read by finish() from another thread, which closes it to break out of a
         * blocking idle().
         */
        private volatile IMAPFolder folder = null;

        private Watcher(long folderId) {
            super("IMAP-IDLE #" + accountId + " #" + folderId);
            this.folderId = folderId;
            // A daemon thread, so a watcher blocked in IDLE does not keep the JVM running.
            setDaemon(true);
        }

        private void finish() {
            // Cleared before the folder is closed, so any MessagingException that the closing
            // causes in run() is seen as a requested stop and is neither reported nor logged.
            running = false;
            MailPluginUtils.closeQuietly(folder);
            interrupt();
        }

        /**
         * Looks up the local folder to find its remote path. It returns null when there is no mail
         * handler or the folder id is unknown, and the watcher then ends quietly.
         */
        private IMAPFolder open() throws MessagingException {
            final MailHandler handler = MailPlugin.getMailHandler();
            final DbMailFolder localFolder = (handler != null) ? handler.getFolder(folderId) : null;
            if (localFolder == null) {
                return null;
            }
            // A parentFolderId of zero or less marks the root folder, which maps to the store's
            // default folder.
            final Folder remote = (localFolder.parentFolderId > 0)
                    ? MailPluginUtils.getRemoteSubFolder(store.getDefaultFolder(), localFolder.getPath())
                    : store.getDefaultFolder();
            // The cast holds only when the session's store is an IMAP store.
            final IMAPFolder result = (IMAPFolder) remote;
            result.open(Folder.READ_ONLY);
            result.addMessageCountListener(new MessageCountListener() {
                @Override
                public void messagesAdded(MessageCountEvent e) {
                    listener.messagesAdded(e.getMessages(), folderId, accountId);
                }

                @Override
                public void messagesRemoved(MessageCountEvent e) {
                    listener.messagesRemoved(e.getMessages(), folderId, accountId);
                }
            });
            // FLAGS_CHANGED goes to messageFlagsChanged. Every other change type is reported as a
            // header change.
            result.addMessageChangedListener(e -> {
                if (e.getMessageChangeType() == MessageChangedEvent.FLAGS_CHANGED) {
                    listener.messageFlagsChanged(e.getMessage(), folderId, accountId);
                } else {
                    listener.messageHeadersChanged(e.getMessage(), folderId, accountId);
                }
            });
            return result;
        }

        @Override
        public void run() {
            try {
                folder = open();
                if (folder == null) {
                    return;
                }
                while (running) {
                    // A folder found closed after idle() returned is reopened read-only before the
                    // next idle().
                    if (!folder.isOpen()) {
                        folder.open(Folder.READ_ONLY);
                    }
                    // Blocks until the server reports something or the connection ends. The
                    // listeners registered in open() receive the reported changes, and the loop
                    // then checks running again.
                    folder.idle();
                }
            } catch (MessagingException ex) {
                if (!running) {
                    return;
                }
                // String.valueOf turns a null message into text, so contains() can't throw. A
                // server without IDLE is reported to the listener instead of being logged.
                if (String.valueOf(ex.getMessage()).contains("IDLE not supported")) {
                    listener.idleNotSupported(folderId, accountId);
                } else {
                    LOGGER.warn("IDLE connection of folder #" + folderId + " failed!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            } finally {
                // Runs on every exit, so the folder is closed whether the loop stopped or IDLE
                // failed.
                MailPluginUtils.closeQuietly(folder);
            }
        }
    }
}
