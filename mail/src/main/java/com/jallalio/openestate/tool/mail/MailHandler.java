package com.jallalio.openestate.tool.mail;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.db.DbMailAccountHandler;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailMessageHandler;
import com.jallalio.openestate.tool.mail.db.DbMailPart;
import com.jallalio.openestate.tool.mail.extensions.DbMailExtension;
import com.jallalio.openestate.tool.mail.extensions.MailHandlerExtension;
import com.jallalio.openestate.tool.mail.io.AbstractMailReader;
import com.jallalio.openestate.tool.mail.io.ImapIdleStore;
import com.jallalio.openestate.tool.mail.io.ImapReader;
import com.jallalio.openestate.tool.mail.io.Pop3Reader;
import com.jallalio.openestate.tool.mail.utils.ExtendedMimeMessage;
import com.jallalio.openestate.tool.mail.utils.MdnMail;
import com.jallalio.openestate.tool.utils.Permission;
import com.sun.mail.imap.AppendUID;
import com.sun.mail.imap.IMAPFolder;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.UIDFolder;
import javax.mail.event.StoreEvent;
import javax.mail.event.StoreListener;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.mail.Email;
import org.apache.jsieve.mailet.mdn.ActionModeAutomatic;
import org.apache.jsieve.mailet.mdn.SendingModeAutomatic;
import org.apache.jsieve.mailet.mdn.TypeDisplayed;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Handles all mail related actions and link all modules together.
 */
public class MailHandler
{
    /**
     * Logger for this class.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(MailHandler.class);

    /**
     * Global resource bundle with localized messages.
     */
    private final static I18n I18N = I18nFactory.getI18n(MailHandler.class);

    /**
     * IMAP-Flag for marking a message as forwarded.
     */
    public final static Flags FORWARDED = new Flags("forwarded");
    
    /**
     * Remote mail accounts, mapped by their ID.
     */
    private Map<Long, DbMailAccount> remoteAccounts = new LinkedHashMap<Long, DbMailAccount>();
    
    /**
     * IMAP/POP3 mail stores, mapped by their account ID.
     */
    private Map<Long, Store> remoteAccountStores = new HashMap<Long, Store>();
    
    /**
     * IMAP/POP3 mail IDLE stores, mapped by their account ID.
     */
    private Map<Long, ImapIdleStore> remoteAccountIdleStores = new HashMap<Long, ImapIdleStore>();
    
    /**
     * SMTP mail transports, mapped by their account ID.
     */
    private Map<Long, Transport> remoteAccountTransports = new HashMap<Long, Transport>();
    
    /**
     * Shared local mail accounts, mapped by their ID.
     */
    private Map<Long, DbMailAccount> localSharedAccounts = new LinkedHashMap<Long, DbMailAccount>();
    
    /**
     * Local private mail account.
     */
    private DbMailAccount localPrivateAccount = null;
    
    /**
     * Root folders of all accounts, mapped by their account ID.
     */
    private Map<Long, DbMailFolder> rootFolders = new HashMap<Long, DbMailFolder>();

    /**
     * Counters for unseen messages, springled in all folders.
     */
    private Map<Long, Integer> folderUnseenMessageCount = new HashMap<Long, Integer>();
    
    /**
     * Custom mail handler listeners.
     */
    private ArrayList<WeakReference<MailHandlerExtension>> customListeners
            = new ArrayList<WeakReference<MailHandlerExtension>>();

    /**
     * These folders are currently loaded in background.
     */
    private List<Long> loadingFolders = new ArrayList<Long>();

    /**
     * These accounts are currently loaded in background.
     */
    private List<Long> loadingAccounts = new ArrayList<Long>();

    /**
     * Registers a custom mail handler listener.
     * @param listener the custom mail listener
     */
    public synchronized void addCustomListener(MailHandlerExtension listener)
    {
        if (listener != null)
        customListeners.add(new WeakReference<MailHandlerExtension>(listener));
        // Walks down to index 1, so the entry at index 0 is never checked or pruned here; cleared
        // references are also skipped when listeners are collected.
        for (int i = customListeners.size() - 1; i > 0; i--)
        {
            WeakReference<MailHandlerExtension> ref = customListeners.get(i);
            // Listeners are held weakly, so a listener nobody else references is collected and
            // leaves a cleared entry behind; those are dropped here.
            if (ref == null || ref.get() == null) customListeners.remove(i);
        }
        customListeners.trimToSize();
    }

    /**
     * Adds a new local and remote mail folder.
     * A valid account ID and a valid parent folder ID must be set in the folder.
     * @param newFolderName the name of the new folder
     * @param parentFolder the parent folder
     * @throws MessagingException if the folder can't be added to the mail server
     * @throws SQLException if the folder can't be stored in the database
     * @see #getFolderSeparator(long)
     */
    public void addFolder(String newFolderName, final DbMailFolder parentFolder)
            throws MessagingException, SQLException
    {
        // check arguments ...
        if (parentFolder == null || parentFolder.id < 1L || !parentFolder.holdsFolders
                || StringUtils.isBlank(newFolderName)) return;
        
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            // The name is trimmed here as well as in the overload, so callers of either entry
            // point get the same folder name.
            addFolder(app, conn, newFolderName.trim(), parentFolder);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Adds a new local and remote mail folder over an externally managed database connection.
     * A valid account ID and a valid parent folder ID must be set in the folder.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param newFolderName the name of the new folder
     * @param parentFolder the parent folder
     * @throws MessagingException if the folder can't be added to the mail server
     * @throws SQLException if the folder can't be stored in the database
     * @see #getFolderSeparator(long)
     */
    public void addFolder(ImmoToolProject project, Connection conn, String newFolderName,
            final DbMailFolder parentFolder) throws MessagingException, SQLException
    {
        // check arguments ...
        if (parentFolder == null || parentFolder.id < 1L || !parentFolder.holdsFolders
                || StringUtils.isBlank(newFolderName)) return;
        
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        // Every operation below needs the message handler; without it the method logs and returns
        // instead of throwing.
        DbMailMessageHandler messageHandler = (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // create remote folder ...
        newFolderName = newFolderName.trim();
        Folder remoteParentFolder = getRemoteFolder(parentFolder);
        // A value of -1 means no remote folder was created; the local folder then defaults to
        // holding both folders and messages.
        int remoteFolderType = -1;
        // A remote folder is only created when the parent exists on the server and may contain
        // subfolders; otherwise the folder is created only locally.
        if (remoteParentFolder != null && remoteParentFolder.exists()
                && (remoteParentFolder.getType() & Folder.HOLDS_FOLDERS) == Folder.HOLDS_FOLDERS)
        {
            Folder remoteFolder = remoteParentFolder.getFolder(newFolderName);
            if (!remoteFolder.exists())
            {
                // The folder type can only be read once the folder exists on the server, so
                // creation must come before getType().
                MailPluginUtils.createRemoteFolder(remoteFolder);
                remoteFolderType = remoteFolder.getType();
                try
                {
                    // A failed subscription only logs a warning, because the folder was already
                    // created and the local copy should still be saved.
                    remoteFolder.setSubscribed(true);
                }
                catch (Exception e)
                {
                    LOGGER.warn("Can't subscribe folder!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
            }
        }
        
        // create local folder ...
        if (parentFolder.subFolders == null)
        {
            // Children must be loaded before hasSubFolder() is asked, or an existing local folder
            // with the same name would not be seen and a duplicate would be saved.
            messageHandler.loadFolderChildren(conn, parentFolder, false);
        }
        if (!parentFolder.hasSubFolder(newFolderName))
        {
            DbMailFolder folder = parentFolder.createSubFolder(newFolderName);
            // Takes the container flags from the server type when a remote folder was created, so
            // the local folder can't allow content the server rejects.
            folder.holdsFolders = (remoteFolderType > -1
                    ? ((remoteFolderType & Folder.HOLDS_FOLDERS) == Folder.HOLDS_FOLDERS)
                    : true);
            folder.holdsMessages = (remoteFolderType > -1
                    ? ((remoteFolderType & Folder.HOLDS_MESSAGES) == Folder.HOLDS_MESSAGES)
                    : true);
            folder.parentFolder = parentFolder;
            folder.subFolders = new ArrayList<DbMailFolder>();
            // The new folder is added to the in-memory tree as well as saved, so getFolder() can
            // find it without reloading the accounts.
            parentFolder.subFolders.add(folder);
            messageHandler.saveFolder(conn, folder);
            fireFolderWasAdded(project, folder);
        }
    }

    /**
     * Adds a new local and remote mail folder in background.
     * A valid account ID and a valid parent folder ID must be set in the folder.
     * @param newFolderName the name of the new folder
     * @param parentFolder the parent folder
     * @see #getFolderSeparator(long)
     */
    public void addFolderInBackground(final String newFolderName, final DbMailFolder parentFolder)
    {
        // check arguments ...
        if (parentFolder == null || parentFolder.id < 1L || !parentFolder.holdsFolders
                || StringUtils.isBlank(newFolderName)) return;
        
        // start long-running task in background ...
        @SuppressWarnings("rawtypes")
        ImmoToolTask task = new ImmoToolTask<Boolean, Void>("Add folder")
        {
            @Override
            protected Boolean doInBackground() throws Exception
            {
                // The task calls the overload that opens and closes its own connection, because
                // the caller's connection isn't usable on the worker thread.
                addFolder(newFolderName.trim(), parentFolder);
                return true;
            }

            @Override
            protected void failed(Throwable t)
            {
                super.failed(t);
                // Errors from the background run are shown to the user here, because nobody waits
                // on the task's result.
                ImmoToolUtils.showMessageErrorDialog("Can't add folder!",
                        t, ImmoToolEnvironment.getFrame());
            }
        };
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Adds a new local and remote mail message.
     * A valid folder ID must be set in the message.
     * @param message the new message
     * @param folder the parent folder
     * @return the added local mail message
     * @throws MessagingException if the message can't be added to the mail server
     * @throws SQLException if the message can't be stored in the database
     * @throws IOException if a resource file can't be read from temporary directory
     */
    public DbMailMessage addMessage(MimeMessage message, final DbMailFolder folder)
            throws MessagingException, SQLException, IOException
    {
        // check arguments ...
        if (folder == null || folder.id < 1L || message == null) return null;
        
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            // The connection is closed in finally even if the upload or database write fails.
            return addMessage(app, conn, message, folder);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Adds a new local and remote mail message over an externally managed database connection.
     * A valid folder ID must be set in the message.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param message the new message
     * @param folder the parent folder
     * @return the added local mail message
     * @throws MessagingException if the message can't be added to the mail server
     * @throws SQLException if the message can't be stored in the database
     * @throws IOException if a resource file can't be read from temporary directory
     */
    public DbMailMessage addMessage(ImmoToolProject project, Connection conn,
            MimeMessage message, final DbMailFolder folder)
            throws MessagingException, SQLException, IOException
    {
        // check arguments ...
        if (folder == null || folder.id < 1L || message == null) return null;
        
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return null;
        }
        
        // create a remote copy of this message on the mail server ...
        String remoteMessageId = null;
        Long remoteMessageUid = null;
        Long remoteMessageUidValidity = null;
        // Only IMAP accounts get a server copy; POP3 and local accounts have no writable remote
        // folder, so the message is stored locally only.
        DbMailAccount mailAccount = getRemoteAccount(folder.accountId);
        if (mailAccount != null && AbstractMailReader.Type.IMAP.equals(mailAccount.getReaderType()))
        {
            // synchronize message with remote server ...
            Folder remoteFolder = getRemoteFolder(folder);
            // For an IMAP account, a missing remote folder is an error and not a silent local-only
            // save, so local and server copies stay paired.
            if (remoteFolder == null || !remoteFolder.exists())
                throw new MessagingException("Can't find remote folder!");
            try
            {
                remoteFolder.open(Folder.READ_WRITE);
                IMAPFolder remoteImapFolder = (IMAPFolder) remoteFolder;
                // Wrapping replaces the caller's message, so the local copy below is built from
                // the same object that was appended to the server.
                message = new ExtendedMimeMessage(message, null, false);
                // appendUIDMessages returns the UID the server gave the new message, which is
                // needed to find the message again later.
                AppendUID[] appendedUids = remoteImapFolder.appendUIDMessages(new Message[]{message});
                // Without a UID response the local copy could not be linked to the server copy, so
                // the add is aborted before anything is saved.
                if (ArrayUtils.isEmpty(appendedUids))
                    throw new MessagingException("Mail server did not send an UID response for the appended message!");
                remoteMessageUid = appendedUids[0].uid;
                remoteMessageUidValidity = appendedUids[0].uidvalidity;
                // The stored message is read back so that the Message-ID the server keeps,
                // including one set by the wrapper, is what gets saved locally.
                remoteMessageId = ((MimeMessage) remoteImapFolder.getMessageByUID(remoteMessageUid)).getMessageID();
            }
            finally
            {
                // The folder is closed even when the append fails, so the store doesn't keep a
                // folder open.
                MailPluginUtils.closeQuietly(remoteFolder);
            }
        }
        
        // save local copy for this message in database ...
        DbMailMessage dbMessage = DbMailMessage.createMessage(message);
        dbMessage.folderId = folder.id;
        if (remoteMessageUid != null) dbMessage.uid = remoteMessageUid;
        if (remoteMessageUidValidity != null) dbMessage.uidValidity = remoteMessageUidValidity;
        if (!StringUtils.isEmpty(remoteMessageId)) dbMessage.mimeId = remoteMessageId;
        // The header row is saved first with isDownloaded=false to get a message ID for the parts.
        // If saving the parts fails, the row stays marked as not downloaded.
        dbMessage.isDownloaded = false;
        messageHandler.saveMessage(conn, dbMessage);
        
        // store message body ...
        DbMailPart rootPart = DbMailPart.createPart(message);
        rootPart.setMessageId(dbMessage.id);
        // The parts need the saved message ID, so this must run after the first saveMessage().
        messageHandler.savePart(conn, rootPart, true);
        dbMessage.isDownloaded = true;
        dbMessage.hasAttachments = rootPart.hasAttachment();
        // Second save records that the body is stored and whether it has attachments, which are
        // only known after the part tree is built.
        messageHandler.saveMessage(conn, dbMessage);

        // update counter for unseen messages ...
        if (!dbMessage.isSeen)
        {
            int count = getUnseenMessageCount(dbMessage.folderId);
            // The counter can only go up here, so the else branch is a guard and a count of 0 is
            // never kept in the map.
            if (++count > 0)
            {
                folderUnseenMessageCount.put(dbMessage.folderId, count);
            }
            else
            {
                folderUnseenMessageCount.remove(dbMessage.folderId);
            }
        }
        
        // fire message creation events ...
        fireMessageWasAdded(project, dbMessage);
        
        return dbMessage;
    }

    /**
     * Adds a new local and remote mail message in background.
     * A valid folder ID must be set in the message.
     * @param message the new message
     * @param folder the parent folder
     */
    public void addMessageInBackground(final MimeMessage message, final DbMailFolder folder)
    {
        // check arguments ...
        if (folder == null || folder.id < 1L || message == null) return;
        
        // start long-running task in background ...
        @SuppressWarnings("rawtypes")
        ImmoToolTask task = new ImmoToolTask<Boolean, Void>("Add message")
        {
            @Override
            protected Boolean doInBackground() throws Exception
            {
                addMessage(message, folder);
                return true;
            }

            @Override
            protected void failed(Throwable t)
            {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog("Can't add message!",
                        t, ImmoToolEnvironment.getFrame());
            }
        };
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Copies a list of local and remote mail messages into a new local and remote folder.
     * A valid folder ID must be set in the destination folder.
     * @param messageIds IDs of the messages that have to be copied
     * @param destFolder the destination folder
     * @throws MessagingException if a message can't be copied on the mail server
     * @throws SQLException if a message can't be copied in the database
     * @throws IOException if a resource file can't be read from temporary directory
     * @see MailPluginUtils#createMimeMessage(DbMailMessage, DbMailPart, InternetAddress[], boolean, java.util.Map). 
     */
    public void copyMessages(long[] messageIds, DbMailFolder destFolder)
            throws MessagingException, SQLException, IOException
    {
        // check arguments ...
        if (messageIds == null || messageIds.length < 1) return;
        // Folders that can't hold messages are refused before any connection is opened.
        if (destFolder == null || !destFolder.holdsMessages) return;
        
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            copyMessages(app, conn, messageIds, destFolder);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Copies a list of local and remote mail messages into a new local and remote folder
     * over an externally managed database connection.
     * A valid folder ID must be set in the destination folder.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param messageIds IDs of the messages that have to be copied
     * @param destFolder the destination folder
     * @throws MessagingException if a message can't be copied on the mail server
     * @throws SQLException if a message can't be copied in the database
     * @throws IOException if a resource file can't be read from temporary directory
     * @see MailPluginUtils#createMimeMessage(DbMailMessage, DbMailPart, InternetAddress[], boolean, java.util.Map). 
     */
    public void copyMessages(ImmoToolProject project, Connection conn,
            long[] messageIds, DbMailFolder destFolder)
            throws MessagingException, SQLException, IOException
    {
        // check arguments ...
        if (messageIds == null || messageIds.length < 1) return;
        if (destFolder == null || !destFolder.holdsMessages) return;
        
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // copy local and remote messages into new local and remote folder ...
        Folder dstRemoteFolder = null;
        // The destination remote folder is looked up once for the whole batch; each message only
        // looks up its own source folder.
        dstRemoteFolder = getRemoteFolder(destFolder);
        // Checked before the loop so that no message is copied into a remote folder that rejects
        // messages.
        if (dstRemoteFolder != null
                && (dstRemoteFolder.getType() & Folder.HOLDS_MESSAGES) != Folder.HOLDS_MESSAGES)
            throw new MessagingException("Destination folder '"
                    + dstRemoteFolder.getFullName() + "' does not allow messages!");
        for (long messageId : messageIds)
        {
            // find message and source folder ... 
            DbMailMessage dbMessage = messageHandler.getMessage(conn, messageId);
            if (dbMessage == null)
            {
                LOGGER.warn("Can't find message #" + messageId);
                continue;
            }
            // A message that is already in the destination folder is skipped, so copying into the
            // same folder makes no duplicate.
            if (dbMessage.folderId == destFolder.id) continue;
            messageHandler.loadAddresses(conn, dbMessage);
            // The seen flag is kept before updateFlags() can change it from the server, because
            // the source counter must drop by the value the counter was built on.
            boolean oldSeenFlag = dbMessage.isSeen;
            DbMailFolder srcFolder = getFolder(dbMessage.folderId);
            // A null result means the source folder is local-only, which picks one of the branches
            // below.
            Folder srcRemoteFolder = getRemoteFolder(srcFolder);
            
            // search message on remote mail servers and copy it to new remote folder ...
            String remoteMessageId = null;
            Long remoteMessageUid = null;
            Long remoteMessageUidValidity = null;
            // Both folders are remote: the server message is copied directly and keeps its
            // content.
            if (srcRemoteFolder != null && dstRemoteFolder != null)
            {
                // local and remote folders for copy exists ...
                MimeMessage remoteMessage = null;
                try
                {
                    // Source is opened read-only because copying must not change the original
                    // message.
                    srcRemoteFolder.open(Folder.READ_ONLY);
                    dstRemoteFolder.open(Folder.READ_WRITE);
                    
                    // synchronize message with remote server ...
                    remoteMessage = (MimeMessage) MailPluginUtils.searchFolder(srcRemoteFolder, dbMessage);
                    if (remoteMessage == null)
                        throw new MessagingException("Can't find message '" + dbMessage.mimeId
                                + "' in source folder '" + srcRemoteFolder.getFullName() + "'!");
                    // Local flags are refreshed from the server before saving, so the local copy
                    // matches the server state.
                    dbMessage.updateFlags(remoteMessage.getFlags());
                    
                    // copy remote message to new remote folder ...
                    if (!IMAPFolder.class.isInstance(dstRemoteFolder))
                    {
                        remoteMessageId = MailPluginUtils.getUniqueMessageId();
                        MimeMessage dstRemoteMessage =
                                new ExtendedMimeMessage(remoteMessage, remoteMessageId, true);
                        dstRemoteFolder.appendMessages(new Message[]{dstRemoteMessage});
                    }
                    else
                    {
                        IMAPFolder remoteImapFolder = (IMAPFolder) dstRemoteFolder;
                        MimeMessage dstRemoteMessage =
                                new ExtendedMimeMessage(remoteMessage, null, true);
                        // The UID reply is what ties the new local row to the server copy in later
                        // syncs.
                        AppendUID[] appendedUids = remoteImapFolder.appendUIDMessages(new Message[]{dstRemoteMessage});
                        if (ArrayUtils.isEmpty(appendedUids))
                        {
                            LOGGER.warn("Mail server did not send an UID response for the appended message!");
                            // Without a UID the copy can't be linked, so this message is skipped.
                            // The server copy that was already appended stays, and nothing is
                            // saved locally.
                            continue;
                        }
                        remoteMessageUid = appendedUids[0].uid;
                        remoteMessageUidValidity = appendedUids[0].uidvalidity;
                        // The appended message is read back to get the Message-ID the server kept.
                        remoteMessage = (MimeMessage) remoteImapFolder.getMessageByUID(remoteMessageUid);
                        remoteMessageId = remoteMessage.getMessageID();
                    }
                }
                finally
                {
                    // Both folders are closed on every path, including the continue above.
                    MailPluginUtils.closeQuietly(srcRemoteFolder);
                    MailPluginUtils.closeQuietly(dstRemoteFolder);
                }
            }
            else if (srcRemoteFolder == null && dstRemoteFolder != null)
            {
                // only destination remote folder for copy exists; generate message from local copy ...
                MimeMessage remoteMessage = null;
                // The attachments are temporary files written from the database; they are deleted
                // in finally so failed copies don't leave files behind.
                Map<Long, File> attachments = null;
                try
                {
                    // synchronize message with remote server ...
                    dstRemoteFolder.open(Folder.READ_WRITE);
                    
                    // generate a MIME message from local copy ...
                    DbMailPart rootPart = messageHandler.getPartOnRoot(conn, dbMessage.id);
                    // Children and headers must be loaded before the MIME message is built, or the
                    // upload would lack its body parts and headers.
                    messageHandler.loadPartChildren(conn, rootPart, true);
                    messageHandler.loadPartHeaders(conn, rootPart, true);
                    attachments = MailPluginUtils.downloadAttachments(
                            conn, messageHandler, rootPart, !StringUtils.isBlank(dbMessage.mimeId));
                    remoteMessage = MailPluginUtils.createMimeMessage(
                            dbMessage, rootPart, null, false, attachments);
                    
                    // copy remote message to new remote folder ...
                    if (!IMAPFolder.class.isInstance(dstRemoteFolder))
                    {
                        remoteMessageId = MailPluginUtils.getUniqueMessageId();
                        MimeMessage dstRemoteMessage =
                                new ExtendedMimeMessage(remoteMessage, remoteMessageId, true);
                        dstRemoteFolder.appendMessages(new Message[]{dstRemoteMessage});
                    }
                    else
                    {
                        IMAPFolder remoteImapFolder = (IMAPFolder) dstRemoteFolder;
                        MimeMessage dstRemoteMessage =
                                new ExtendedMimeMessage(remoteMessage, null, true);
                        AppendUID[] appendedUids = remoteImapFolder.appendUIDMessages(new Message[]{dstRemoteMessage});
                        if (ArrayUtils.isEmpty(appendedUids))
                        {
                            LOGGER.warn("Mail server did not send an UID response for the appended message!");
                            // Skips this message if the server sent no UID; the finally block
                            // still deletes the temporary attachment files.
                            continue;
                        }
                        remoteMessageUid = appendedUids[0].uid;
                        remoteMessageUidValidity = appendedUids[0].uidvalidity;
                        remoteMessage = (MimeMessage) remoteImapFolder.getMessageByUID(remoteMessageUid);
                        remoteMessageId = remoteMessage.getMessageID();
                    }
                }
                finally
                {
                    MailPluginUtils.closeQuietly(dstRemoteFolder);
                    // Temporary attachment files are deleted after the upload, whether it worked
                    // or not.
                    if (attachments != null && !attachments.isEmpty())
                    {
                        for (File attachedFile : attachments.values())
                        {
                            FileUtils.deleteQuietly(attachedFile);
                        }
                    }
                }
            }
            else if (srcRemoteFolder != null && dstRemoteFolder == null)
            {
                // only source remote folder for copy exists; fetch message from mail server ...
                try
                {
                    // synchronize message with remote server ...
                    srcRemoteFolder.open(Folder.READ_ONLY);
                    // Only the source is remote. The server copy is used to refresh flags and to
                    // fill in a body that was never downloaded, so the local clone below is
                    // complete.
                    Message remoteMessage = MailPluginUtils.searchFolder(srcRemoteFolder, dbMessage);
                    if (remoteMessage == null)
                        throw new MessagingException("Can't find message '" + dbMessage.mimeId
                                + "' in source folder '" + srcRemoteFolder.getFullName() + "'!");
                    dbMessage.updateFlags(remoteMessage.getFlags());
                    
                    // update local copy of this message ...
                    if (!dbMessage.isDownloaded)
                    {
                        // A null project means no "loaded" event is fired for the source message;
                        // only the copy fires an event.
                        downloadMessageParts(null, conn, (MimeMessage) remoteMessage, dbMessage);
                    }
                }
                finally
                {
                    MailPluginUtils.closeQuietly(srcRemoteFolder);
                }
            }
            
            // update folder of original message ...
            messageHandler.saveMessage(conn, dbMessage);

            // update counter for unseen messages in source folder ...
            if (!oldSeenFlag && dbMessage.isSeen)
            {
                // Lowers the source folder's unseen count only when the source message is now seen;
                // a copy leaves the source message where it is.
                int cnt = getUnseenMessageCount(srcFolder.id);
                if (--cnt > 0)
                {
                    folderUnseenMessageCount.put(srcFolder.id, cnt);
                }
                else
                {
                    folderUnseenMessageCount.remove(srcFolder.id);
                }
            }

            // fire event for update ...
            fireFolderWasUpdated(project, srcFolder);
            
            // copy local message to new folder ...
            DbMailMessage dbCopy = messageHandler.getMessage(conn, dbMessage.id);
            messageHandler.loadAddresses(conn, dbCopy);
            // An ID of 0 makes saveMessage() insert a new row instead of updating the source row.
            dbCopy.id = 0L;
            dbCopy.folderId = destFolder.id;
            // UID and UID validity are cleared when no IMAP UID was returned, so the copy never
            // takes the source's server identity. With both null, the copy stays unlinked.
            dbCopy.uid = (remoteMessageUid != null ? remoteMessageUid : null);
            dbCopy.uidValidity =
                (remoteMessageUidValidity != null ? remoteMessageUidValidity : null);
            // Keeps the source Message-ID unless the server copy has a new one.
            if (!StringUtils.isBlank(remoteMessageId))
            {
                dbCopy.mimeId = remoteMessageId;
            }
            messageHandler.saveMessage(conn, dbCopy);

            // clone message body from source message ...
            DbMailPart rootPart = messageHandler.getPartOnRoot(conn, dbMessage.id);
            messageHandler.loadPartChildren(conn, rootPart, true);
            messageHandler.loadPartHeaders(conn, rootPart, true);

            // clone files ...
            Map<Long, File> attachments = MailPluginUtils.downloadAttachments(
                    conn, messageHandler, rootPart, true);
            // Attachments are keyed by the old part IDs, so they must be matched to their parts
            // before the IDs are reset below.
            if (attachments.containsKey(rootPart.id))
            {
                rootPart.tempFileContent = attachments.get(rootPart.id);
            }
            for (DbMailPart subPart : rootPart.getAllSubParts())
            {
                if (attachments.containsKey(subPart.id))
                {
                    subPart.tempFileContent = attachments.get(subPart.id);
                }
                // Resetting every part ID to 0 makes savePart() insert a new part tree instead of
                // overwriting the source parts.
                subPart.id = 0L;
            }
            rootPart.id = 0L;
            // Must run after dbCopy was saved, because its new ID is only known then.
            rootPart.setMessageId(dbCopy.id);

            // create clone of message body ...
            messageHandler.savePart(conn, rootPart, true);

            // update counter for unseen messages in destination folder ...
            if (!dbCopy.isSeen)
            {
                int cnt = getUnseenMessageCount(destFolder.id);
                // The count starts at 0 or more, so ++ always gives at least 1 and the put branch
                // is taken.
                if (++cnt > 0)
                {
                    folderUnseenMessageCount.put(destFolder.id, cnt);
                }
                else
                {
                    folderUnseenMessageCount.remove(destFolder.id);
                }
            }

            // fire event for creation ...
            fireMessageWasAdded(project, dbCopy);
        }
    }

    /**
     * Copies a list of local and remote mail messages into a new local and remote folder in background.
     * A valid folder ID must be set in the destination folder.
     * @param localMessageIds IDs of the local messages that have to be copied
     * @param localDestFolder the destination folder
     * @see MailPluginUtils#createMimeMessage(DbMailMessage, DbMailPart, InternetAddress[], boolean, java.util.Map). 
     */
    public void copyMessagesInBackground(final long[] localMessageIds,
            final DbMailFolder localDestFolder)
    {
        // check arguments ...
        if (localMessageIds == null || localMessageIds.length < 1) return;
        if (localDestFolder == null || !localDestFolder.holdsMessages) return;
        
        // start long-running task in background ...
        @SuppressWarnings("rawtypes")
        ImmoToolTask task = new ImmoToolTask<Boolean, Void>("Copy messages")
        {
            @Override
            protected Boolean doInBackground() throws Exception
            {
                // The task uses the overload that opens its own connection.
                copyMessages(localMessageIds, localDestFolder);
                return true;
            }

            @Override
            protected void failed(Throwable t)
            {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog("Can't copy messages!",
                        t, ImmoToolEnvironment.getFrame());
            }
        };
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Downloads a mail message to local database.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param message the mail message that have to be downloaded
     * @param folder the local folder of this message
     * @param downloadContent
     *   set <code>true</code> for downloading the whole message (headers AND content)
     * @return the local message
     * @throws MessagingException if the message can't be processed
     * @throws SQLException if the message can't be stored in the database
     * @throws IOException if a resource file can't be read from temporary directory
     */
    private DbMailMessage downloadMessage(ImmoToolProject project, Connection conn,
            Message message, DbMailFolder folder, boolean downloadContent)
            throws MessagingException, SQLException, IOException
    {
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return null;
        }

        // create local message copy in database ...
        if (!MimeMessage.class.isInstance(message))
            throw new MessagingException("Message is not a MIME message!");
        MimeMessage mimeMsg = (MimeMessage) message;
        // An existing local copy is only checked for a changed seen flag; a new one gets a header
        // row. Either way the content step below may follow.
        DbMailMessage dbMessage = getLocalMessage(conn, mimeMsg, folder.id);
        if (dbMessage != null)
        {
            // Local message copy exists; check for updated IMAP flags ...
            Flags oldFlags = mimeMsg.getFlags();
            boolean seen = (oldFlags != null && oldFlags.contains(Flags.Flag.SEEN));
            // With a null project (no event context), a changed seen flag on the server is not
            // copied into the local row.
            if (dbMessage.isSeen != seen && project != null)
            {
                markMessageSeen(project, conn, dbMessage, folder, seen);
            }
        }
        else
        {
            // create local copy of message headers ...
            dbMessage = DbMailMessage.createMessage(mimeMsg);
            dbMessage.folderId = folder.id;
            // Only the headers are stored here; the body is added below only when downloadContent
            // is set.
            dbMessage.isDownloaded = false;
            messageHandler.saveMessage(conn, dbMessage);

            // update counter for unseen messages ...
            if (!dbMessage.isSeen)
            {
                int cnt = getUnseenMessageCount(folder.id);
                // This path never lowers the count, so the counter is always at least 1 after the
                // put.
                folderUnseenMessageCount.put(folder.id, ++cnt);
            }
            
            // fire message creation event ...
            if (project != null)
            {
                // "Found" is fired for a new header row, separate from "loaded", which is fired
                // once the body is stored.
                fireMessageWasFound(project, dbMessage);
            }
        }

        // download content for selected message (eg. body, attachments) ...
        if (downloadContent && !dbMessage.isDownloaded)
        {
            // store message body ...
            DbMailPart rootPart = DbMailPart.createPart(mimeMsg);
            rootPart.setMessageId(dbMessage.id);
            messageHandler.savePart(conn, rootPart, true);
            dbMessage.isDownloaded = true;
            dbMessage.hasAttachments = rootPart.hasAttachment();
            messageHandler.saveMessage(conn, dbMessage);

            // fire message download event ...
            if (project != null)
            {
                fireMessageWasLoaded(project, dbMessage, rootPart);
            }
        }

        return dbMessage;
    }

    /**
     * Downloads the main part of a local and remote mail message to local database.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param message the remote mail message
     * @param localMessage the corresponding local message
     * @return the main part of the local message
     * @throws MessagingException if the message can't be processed
     * @throws SQLException if the message can't be stored in the database
     * @throws IOException if a resource file can't be read from temporary directory
     */
    private DbMailPart downloadMessageParts(ImmoToolProject project, Connection conn,
            Message message, DbMailMessage localMessage)
            throws MessagingException, SQLException, IOException
    {
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return null;
        }

        // create local message copy in database ...
        if (!MimeMessage.class.isInstance(message))
            throw new MessagingException("Message is not a MIME message!");
        MimeMessage mimeMsg = (MimeMessage) message;

        DbMailPart rootPart = null;

        // download content for selected message (eg. body, attachments) ...
        if (!localMessage.isDownloaded)
        {
            // store message body ...
            rootPart = DbMailPart.createPart(mimeMsg);
            rootPart.setMessageId(localMessage.id);
            messageHandler.savePart(conn, rootPart, true);
            localMessage.isDownloaded = true;
            localMessage.hasAttachments = rootPart.hasAttachment();
            messageHandler.saveMessage(conn, localMessage);

            // fire message download event ...
            if (project != null)
            {
                fireMessageWasLoaded(project, localMessage, rootPart);
            }
        }

        return rootPart;
    }

    /**
     * Fires a <em>accountsWereLoaded</em> event.
     */
    private void fireAccountsWereLoaded(ImmoToolProject project)
    {
        for (MailHandlerExtension listener : getListeners(project))
        {
            listener.accountsWereLoaded();
        }
    }

    /**
     * Fires a <em>accountsWereUnloaded</em> event.
     */
    private void fireAccountsWereUnloaded(ImmoToolProject project)
    {
        for (MailHandlerExtension listener : getListeners(project))
        {
            listener.accountsWereUnloaded();
        }
    }

    /**
     * Fires a <em>folderWasAdded</em> event.
     */
    private void fireFolderWasAdded(ImmoToolProject project, DbMailFolder folder)
    {
        for (MailHandlerExtension listener : getListeners(project))
        {
            listener.folderWasAdded(folder);
        }
    }

    /**
     * Fires a <em>folderWasMoved</em> event.
     */
    private void fireFolderWasMoved(ImmoToolProject project, DbMailFolder folder,
            long oldParentFolderId, long newParentFolderId)
    {
        for (MailHandlerExtension listener : getListeners(project))
        {
            listener.folderWasMoved(folder, oldParentFolderId, newParentFolderId);
        }
    }

    /**
     * Fires a <em>folderWasRemoved</em> event.
     */
    private void fireFolderWasRemoved(ImmoToolProject project, long folderId)
    {
        for (MailHandlerExtension listener : getListeners(project))
        {
            listener.folderWasRemoved(folderId);
        }
    }

    /**
     * Fires a <em>folderWasUpdated</em> event.
     */
    private void fireFolderWasUpdated(ImmoToolProject project, DbMailFolder folder)
    {
        for (MailHandlerExtension listener : getListeners(project))
        {
            listener.folderWasUpdated(folder);
        }
    }

    /**
     * Fires a <em>messageMarkedAnswered</em> event.
     */
    private void fireMessageMarkedAnswered(ImmoToolProject project, DbMailMessage message)
    {
        for (MailHandlerExtension listener : getListeners(project))
        {
            listener.messageMarkedAnswered(message);
        }
    }

    /**
     * Fires a <em>messageMarkedForwarded</em> event.
     */
    private void fireMessageMarkedForwarded(ImmoToolProject project, DbMailMessage message)
    {
        for (MailHandlerExtension listener : getListeners(project))
        {
            listener.messageMarkedForwarded(message);
        }
    }

    /**
     * Fires a <em>messageMarkedSeen</em> event.
     */
    private void fireMessageMarkedSeen(ImmoToolProject project, DbMailMessage message)
    {
        for (MailHandlerExtension listener : getListeners(project))
        {
            listener.messageMarkedSeen(message);
        }
    }

    /**
     * Fires a <em>messageWasAdded</em> event.
     */
    private void fireMessageWasAdded(ImmoToolProject project, DbMailMessage message)
    {
        for (MailHandlerExtension listener : getListeners(project))
        {
            listener.messageWasAdded(message);
        }
    }

    /**
     * Fires a <em>messageWasFound</em> event.
     */
    private void fireMessageWasFound(ImmoToolProject project, DbMailMessage message)
    {
        for (MailHandlerExtension listener : getListeners(project))
        {
            listener.messageWasFound(message);
        }
    }

    /**
     * Fires a <em>messageWasLoaded</em> event.
     */
    private void fireMessageWasLoaded(ImmoToolProject project, DbMailMessage message, DbMailPart part)
    {
        for (MailHandlerExtension listener : getListeners(project))
        {
            listener.messageWasLoaded(message, part);
        }
    }

    /**
     * Fires a <em>messageWasMoved</em> event.
     */
    private void fireMessageWasMoved(ImmoToolProject project, DbMailMessage message,
            long oldFolderId, long newFolderId)
    {
        for (MailHandlerExtension listener : getListeners(project))
        {
            listener.messageWasMoved(message, oldFolderId, newFolderId);
        }
    }

    /**
     * Fires a <em>messageWasRemoved</em> event.
     */
    private void fireMessageWasRemoved(ImmoToolProject project, long messageId, long folderId)
    {
        for (MailHandlerExtension listener : getListeners(project))
        {
            listener.messageWasRemoved(messageId, folderId);
        }
    }

    /**
     * Fires a <em>messageWasUpdated</em> event.
     */
    private void fireMessageWasUpdated(ImmoToolProject project, DbMailMessage message)
    {
        for (MailHandlerExtension listener : getListeners(project))
        {
            listener.messageWasUpdated(message);
        }
    }

    /**
     * Returns all registered listeners.
     * @return all registered listeners
     */
    private List<MailHandlerExtension> getListeners(ImmoToolProject project)
    {
        // Listeners from plugin extensions come first, then custom listeners that were not already
        // in the list, so no listener gets the same event twice.
        List<MailHandlerExtension> listeners = new ArrayList<MailHandlerExtension>();
        for (MailHandlerExtension extension : MailPluginUtils.getMailHandlerExtensions())
        {
            listeners.add(extension);
        }
        for(WeakReference<MailHandlerExtension> ref : customListeners)
        {
            // References that were already cleared are skipped here and only removed by the add
            // and remove methods.
            MailHandlerExtension listener = ref.get();
            if (listener != null && !listeners.contains(listener))
            {
                listeners.add(listener);
            }
        }
        return listeners;
    }

    /**
     * Returns the local or remote mail account for a specific account ID.
     * If possible, a local private or a local shared account is returned.
     * @param accountId the account ID
     * @return the mail account for a specific account ID, or <code>null</code> if no account is available
     */
    public synchronized DbMailAccount getAccount(long accountId)
    {
        // Order matters: private, then shared, then remote. If an ID were in more than one map,
        // the local account is returned.
        if (localPrivateAccount != null && localPrivateAccount.id == accountId)
            return localPrivateAccount;
        else if (localSharedAccounts.containsKey(accountId))
            return localSharedAccounts.get(accountId);
        else if (remoteAccounts.containsKey(accountId))
            return remoteAccounts.get(accountId);
        else return null;
    }

    /**
     * Returns a mail folder for a specific folder ID.
     * This method automatically searches for the folder in all loaded folder trees.
     * @param folderId the folder ID
     * @return the mail folder for a specific folder ID, or <code>null</code> if no folder is available
     */
    public DbMailFolder getFolder(long folderId)
    {
        DbMailFolder foundFolder = null;
        for (DbMailFolder root : rootFolders.values())
        {
            // Searches each account's tree in turn and stops at the first hit. It only finds
            // folders that are loaded in memory.
            if ((foundFolder = root.lookupFolder(folderId)) != null)
            {
                return foundFolder;
            }
        }
        return null;
    }

    /**
     * Quickly detects the folder separator on the mail server. If mailbox list
     * is not available this method returns the default separator "<code>/</code>".
     * @param accountId account ID
     * @return the folder separator
     * @throws MessagingException if folder separator can't be detected
     */
    public String getFolderSeparator(long accountId) throws MessagingException
    {
        DbMailAccount mailbox = getAccount(accountId);
        if (mailbox == null) throw new MessagingException("Unknown mail account #" + accountId + "!");
        // Local accounts have no server, so "/" is used for them.
        if (!mailbox.isRemote()) return "/";
        Store store = getRemoteStore(accountId);
        if (store == null) throw new MessagingException("Invalid remote mail account #" + accountId + "!");
        try
        {
            // Any failure while reading the separator, including connection errors, is rethrown as
            // a MessagingException with the account ID.
            return String.valueOf(store.getDefaultFolder().getSeparator());
        }
        catch (Exception e)
        {
            throw new MessagingException("Can't detect folder separator for mail account #" + accountId + "!", e);
        }
    }

    /**
     * Returns the local database copy of a remote mail message.
     * The local copy cannot be found by direct database lookup. Instead the folder
     * and the underlying IMAP/POP3 server is requested to obtain a unique message ID,
     * identifying the corresponding local copy.<br/>
     * Messages without <em>Message-ID</em> header can only be searched on hash basis, so
     * that lookup algorithm is unreliable for hand-made messages.
     * @param conn the externally managed database connection
     * @param message the mail message on the IMAP/POP3 server
     * @param folderId ID of the local folder that holds the message
     * @return the local database copy of this message
     * @throws MessagingException if the message can't be processed
     * @throws SQLException if the message can't be loaded from the database
     * @see DbMailMessage
     */
    private DbMailMessage getLocalMessage(Connection conn, Message message, long folderId)
            throws MessagingException, SQLException
    {
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return null;
        }

        // search corresponding local copy for remote message ...
        if (!MimeMessage.class.isInstance(message))
        {
            LOGGER.warn("Message is not a MIME message!");
            return null;
        }
        MimeMessage mimeMsg = (MimeMessage) message;
        Folder folder = message.getFolder();
        // IMAP folders can look up messages by UID plus UID validity. POP3 and other folders fall
        // back to the content hash and Message-ID.
        if (UIDFolder.class.isInstance(folder))
        {
            try
            {
                UIDFolder uidFolder = (UIDFolder) folder;
                // The UID only names the same message while the folder's UID validity is
                // unchanged, so both are passed to the lookup.
                return messageHandler.getMessageFromFolder(conn, folderId,
                        uidFolder.getUID(message),
                        uidFolder.getUIDValidity());
            }
            catch (NoSuchElementException ex)
            {
                // UID of the message is not available in the source folder ...
                LOGGER.warn("Can't determine UID for remote message!");
                // A message the server no longer lists has no UID; it is treated as having no
                // local copy, not as an error.
                return null;
            }
        }
        else
        {
            return messageHandler.getMessageFromFolder(conn, folderId,
                    StringUtils.defaultIfBlank(MailPluginUtils.calculateMessageHash(mimeMsg), null),
                    StringUtils.defaultIfBlank(mimeMsg.getMessageID(), null));
        }
    }

    /**
     * Returns the local private mail account.
     * @return the local private mail account
     * @see #loadAccounts()
     */
    public synchronized DbMailAccount getLocalPrivateAccount()
    {
        return localPrivateAccount;
    }

    /**
     * Returns IDs of the local shared mail accounts.
     * @return IDs of the local shared mail accounts
     * @see #loadAccounts()
     */
    public long[] getLocalSharedAccountIds()
    {
        // The IDs come out in insertion order, which loadAccounts() sets to the sorted order of
        // account names.
        return ArrayUtils.toPrimitive(localSharedAccounts.keySet().toArray(new Long[localSharedAccounts.size()]));
    }

    /**
     * Returns a local shared mail account from cache.
     * @return a local mail shared mail account
     * @see #loadAccounts()
     */
    public DbMailAccount getLocalSharedAccount(long accountId)
    {
        return localSharedAccounts.containsKey(accountId) ? localSharedAccounts.get(accountId) : null;
    }

    /**
     * Returns all local shared mail accounts from cache.
     * @return all loaded shared mail accounts
     * @see #loadAccounts()
     */
    public DbMailAccount[] getLocalSharedAccounts()
    {
        return localSharedAccounts.values().toArray(new DbMailAccount[localSharedAccounts.size()]);
    }

    /**
     * Returns IDs of the remote mail accounts.
     * @return IDs of the remote mail accounts
     * @see #loadAccounts()
     */
    public long[] getRemoteAccountIds()
    {
        return ArrayUtils.toPrimitive(remoteAccounts.keySet().toArray(new Long[remoteAccounts.size()]));
    }

    /**
     * Returns a remote mail account from cache.
     * @return a remote mail account
     * @see #loadAccounts()
     */
    public DbMailAccount getRemoteAccount(long accountId)
    {
        return remoteAccounts.containsKey(accountId) ? remoteAccounts.get(accountId) : null;
    }

    /**
     * Returns all remote mail accounts from cache.
     * @return all loaded remote mail accounts
     * @see #loadAccounts()
     */
    public DbMailAccount[] getRemoteAccounts()
    {
        return remoteAccounts.values().toArray(new DbMailAccount[remoteAccounts.size()]);
    }

    /**
     * Returns a mail folder on a remote mail server for specific local folder ID.
     * Only the path of the local folder is compared with path of remote folder, so remote
     * folder might be available even if the folder can't be found in local database.
     * @param localFolderId ID of the local folder
     * @return the remote mail folder, or <code>null</code> if no remote folder is available.
     * @throws MessagingException if no remote folder is available
     */
    public Folder getRemoteFolder(long localFolderId) throws MessagingException
    {
        DbMailFolder localFolder = getFolder(localFolderId);
        if (localFolder == null) return null;
        return getRemoteFolder(localFolder);
    }

    /**
     * Returns a mail folder on a remote mail server for specific local folder.
     * Only the path of the local folder is compared with path of remote folder, so remote
     * folder might be available even if remote folder tree is not completely loaded.
     * @param localFolder the local folder
     * @return the remote mail folder, or <code>null</code> if no remote folder is available.
     * @throws MessagingException if no remote folder is available
     */
    public Folder getRemoteFolder(DbMailFolder localFolder) throws MessagingException
    {
        Store store = getRemoteStore(localFolder.accountId);
        if (store == null) return null;
        // The store is connected when needed, so callers don't have to check the connection state
        // first.
        if (!store.isConnected()) store.connect();
        Folder mainFolder = store.getDefaultFolder();
        // A parent ID of 0 or less marks an account root, which maps to the store's default
        // folder. All others are looked up by their local path.
        return (localFolder.parentFolderId > 0L
                    ? MailPluginUtils.getRemoteSubFolder(mainFolder, localFolder.getPath())
                    : mainFolder);
    }

    /**
     * Returns an IMAP/POP3 mail store for a specific account ID.
     * @param accountId the account ID
     * @return the IMAP/POP3 mail store for a specific account ID, or <code>null</code> if no store is available
     * @see #remoteAccountStores
     */
    public Store getRemoteStore(long accountId)
    {
        return remoteAccountStores.containsKey(accountId) ? remoteAccountStores.get(accountId) : null;
    }

    /**
     * Returns an SMTP mail transport for a specific account ID.
     * @param accountId the account ID
     * @return the SMTP mail transport for a specific account ID, or <code>null</code> if no transport is available
     * @see #remoteAccountTransports
     */
    public Transport getRemoteTransport(long accountId)
    {
        return remoteAccountTransports.containsKey(accountId) ? remoteAccountTransports.get(accountId) : null;
    }
    
    /**
     * Returns the root folder for a specific mail account ID.
     * @param accountId the account ID
     * @return the root folder for a specific mail account ID, or <code>null</code> if no root folder is available
     * @see #rootFolders
     */
    public DbMailFolder getRootFolder(long accountId)
    {
        return rootFolders.containsKey(accountId) ? rootFolders.get(accountId) : null;
    }

    /**
     * Returns the number of unseen messages in a folder.
     * @param folderId the folder ID
     * @return the number of unseen messages in a folder
     * @see #folderUnseenMessageCount
     */
    public int getUnseenMessageCount(long folderId)
    {
        return (folderUnseenMessageCount.containsKey(folderId)
                ? folderUnseenMessageCount.get(folderId) : 0);
    }

    /**
     * Initializes the mail connection and data for an specific account.
     * This method closes the account's mail transport and store, if available in cache.
     * @param remoteAccount the mail account that should be loaded.
     */
    private synchronized void initRemoteAccount(DbMailAccount remoteAccount)
    {
        // unload previous settings of this account from memory ...
        if (remoteAccountTransports.containsKey(remoteAccount.id))
        {
            MailPluginUtils.closeQuietly(remoteAccountTransports.get(remoteAccount.id));
            remoteAccountTransports.remove(remoteAccount.id);
        }
        if (remoteAccountStores.containsKey(remoteAccount.id))
        {
            MailPluginUtils.closeQuietly(remoteAccountStores.get(remoteAccount.id));
            remoteAccountStores.remove(remoteAccount.id);
        }
        if (remoteAccountIdleStores.containsKey(remoteAccount.id))
        {
            remoteAccountIdleStores.get(remoteAccount.id).disconnect();
            remoteAccountIdleStores.remove(remoteAccount.id);
        }
        
        // create new mail transport for the specified mailbox ...
        try
        {
            Session session = remoteAccount.buildWriterSession();
            if (session != null)
            {
                // The transport is only created here; it is connected when a message is sent, in
                // sendMessage().
                remoteAccountTransports.put(remoteAccount.id, session.getTransport());
            }
        }
        catch (Exception e)
        {
            LOGGER.warn("Can't load mail transport for account #"
                    + remoteAccount.id + " (" + remoteAccount.name + ")!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
        }
        
        // create new IMAP/POP3 store connection for the specified mailbox ...
        try
        {
            Session session = remoteAccount.buildReaderSession();
            if (session != null)
            {
                Store store = session.getStore();
                // The listener only logs server notices and alerts for this account.
                store.addStoreListener(new MailStoreListener(remoteAccount));
                remoteAccountStores.put(remoteAccount.id, store);

                // create IDLE store for IMAP accounts ...
                if (AbstractMailReader.Type.IMAP.equals(remoteAccount.getReaderType()))
                {
                    MailIdleListener storeListener = new MailIdleListener();
                    // The IDLE store is only created when the account's IMAP settings turn IDLE
                    // on; it isn't connected until initRemoteIdleStore().
                    boolean idleEnabled = ((ImapReader) remoteAccount.buildReader()).isIdleEnabled();
                    if (idleEnabled)
                    {
                        remoteAccountIdleStores.put(remoteAccount.id, new ImapIdleStore(session, remoteAccount.id, storeListener));
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Errors are logged and not thrown, so one broken account doesn't stop the other
            // accounts from loading.
            LOGGER.warn("Can't load mail store for account #"
                    + remoteAccount.id + " (" + remoteAccount.name + ")!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
        }
    }

    /**
     * Initializes the IDLE connection for an specific folder.
     * The folder is added to or removed from the account's IDLE store, if available in cache.
     * @param remoteFolder the mail folder that should be loaded.
     */
    private void initRemoteIdleFolder(DbMailFolder remoteFolder)
    {
        // check prerequisites ...
        if (!remoteAccountIdleStores.containsKey(remoteFolder.accountId)) return;
        
        // add/remove folder to/from IDLE ...
        boolean idleFolder = (remoteFolder.isAutoRetrieval
                || DbMailFolder.SpecialType.INBOX.equals(remoteFolder.specialType));
        ImapIdleStore idleStore = remoteAccountIdleStores.get(remoteFolder.accountId);
        try
        {
            // Adds or removes the folder only when its state changes, so repeated calls are
            // harmless.
            if (idleFolder && !idleStore.containsFolder(remoteFolder.id))
            {
                idleStore.addFolder(remoteFolder.id);
            }
            else if (!idleFolder && idleStore.containsFolder(remoteFolder.id))
            {
                idleStore.removeFolder(remoteFolder.id);
            }
        }
        catch (Exception e)
        {
            LOGGER.error(idleFolder ? "Can't open IDLE connection!" : "Can't close IDLE connection!");
            LOGGER.error("> " + e.getLocalizedMessage(), e);
        }
    }

    /**
     * Initializes the IDLE connection for an specific account.
     * The auto retrieval folders of the account are registered in the IDLE store
     * and the IDLE store is connected.
     * @param remoteAccount the mail account that should be loaded.
     */
    private synchronized void initRemoteIdleStore(Connection conn,
            final DbMailAccount remoteAccount, ImapIdleStore remoteStore)
    {
        // check prerequisites ...
        if (remoteStore == null) return;

        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // load folders of account ...
        try
        {
            DbMailFolder[] autoRetrFolders = messageHandler.getFoldersForAutoRetrieval(conn, remoteAccount.id);
            for (DbMailFolder autoRetrFolder : autoRetrFolders)
            {
                // Only folders with auto retrieval on are watched, which matches what
                // initRemoteIdleFolder() keeps up later.
                remoteStore.addFolder(autoRetrFolder.id);
            }
        }
        catch (Exception e)
        {
            LOGGER.error("Can't load auto retrieval folders for '"
                    + remoteAccount.name + "' (#" + remoteAccount.id + ")");
            LOGGER.error("> " + e.getLocalizedMessage(), e);
            // If the folder list can't be loaded, the IDLE store is left disconnected.
            return;
        }
        
        // open IDLE store connection and start listening for messages ...
        if (!remoteStore.isConnected())
        {
            try
            {
                remoteStore.connect();
            }
            catch (Exception e)
            {
                LOGGER.error("IDLE connection failed for '"
                        + remoteAccount.name + "' (#" + remoteAccount.id + ")!");
                LOGGER.error("> " + e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * Loads local mail accounts and remote accounts from database.
     * This method retrieves the current user's mailboxes and stores
     * them into global application cache.
     * @throws SQLException if mailboxes can't be loaded from database
     * @see #localPrivateAccount
     * @see #localSharedAccounts
     * @see #remoteAccounts
     */
    public void loadAccounts() throws SQLException
    {
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            loadAccounts(app, conn);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Loads local mail accounts and remote accounts from database.
     * This method retrieves the current user's mailboxes over an
     * externally managed database connection and stores them into
     * global application cache.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @throws SQLException if mailboxes can't be loaded from database
     * @see #localPrivateAccount
     * @see #localSharedAccounts
     * @see #remoteAccounts
     */
    public synchronized void loadAccounts(ImmoToolProject project, Connection conn) throws SQLException
    {
        // get current user ...
        DbUser user = project.getUser();
        
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailAccountHandler accountHandler =
                (dbMailExtension != null ? dbMailExtension.getAccountHandler() : null);
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null || accountHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // unload mailbox settings from memory ...
        rootFolders.clear();
        remoteAccounts.clear();
        localSharedAccounts.clear();
        localPrivateAccount = null;
        folderUnseenMessageCount.clear();
        fireAccountsWereUnloaded(project);

        // load mailbox settings from database into memory ...
        try
        {
            // load remote and local shared accounts ...
            DbMailAccount[] loadedAccounts = accountHandler.getAccounts(conn, new DbMailAccount.Type[]{
                DbMailAccount.Type.REMOTE,
                DbMailAccount.Type.LOCAL_SHARED}, true);
            // Settings are loaded for all accounts before filtering; disabled accounts are then
            // dropped and never cached.
            accountHandler.loadAccountSettings(conn, loadedAccounts);
            Map<String, DbMailAccount> sortedAccounts = new TreeMap<String, DbMailAccount>();
            for (DbMailAccount mailbox : loadedAccounts)
            {
                if (!mailbox.enabled) continue;
                // The key is the name in lower case, so sorting ignores case. Accounts with the
                // same name get "_1", "_2" and so on instead of replacing each other.
                String sortingKey = mailbox.name.toLowerCase();
                // Example: three accounts named "Work", "work" and "WORK" are stored as "work",
                // "work_1" and "work_2".
                for (int i = 1; sortedAccounts.containsKey(sortingKey); i++)
                {
                    sortingKey = mailbox.name.toLowerCase() + "_" + i;
                }
                sortedAccounts.put(sortingKey, mailbox);
            }
            for (DbMailAccount account : sortedAccounts.values())
            {
                if (!account.isRemote()) continue;
                remoteAccounts.put(account.id, account);
            }
            
            // load local private account ...
            localPrivateAccount = accountHandler.getPrivateAccount(conn);
            // Every user must have a private account, because POP3 downloads and fallback outbox
            // lookups depend on it. One is created when it is missing.
            if (localPrivateAccount == null)
            {
                LOGGER.info("create private mailbox for user #" + user.id);
                localPrivateAccount = new DbMailAccount();
                localPrivateAccount.name = "my private mailbox";
                localPrivateAccount.enabled = true;
                localPrivateAccount.type = DbMailAccount.Type.LOCAL_PRIVATE;
                localPrivateAccount.permission = new Permission(0);
                localPrivateAccount.permission.putFlag(Permission.OWNER_READ);
                localPrivateAccount.permission.putFlag(Permission.OWNER_WRITE);
                localPrivateAccount.permission.putFlag(Permission.OWNER_DELETE);
                accountHandler.saveAccount(conn, localPrivateAccount);
            }

            // load local shared accounts ...
            for (DbMailAccount account : sortedAccounts.values())
            {
                if (!account.isLocalShared()) continue;
                localSharedAccounts.put(account.id, account);
            }

            // collect private, shared and remote accounts ...
            List<DbMailAccount> allAccounts = new ArrayList<DbMailAccount>();
            allAccounts.add(localPrivateAccount);
            allAccounts.addAll(localSharedAccounts.values());
            allAccounts.addAll(remoteAccounts.values());
            for (DbMailAccount account : allAccounts)
            {
                // load root folders ...
                DbMailFolder folder = messageHandler.getFolderOnRoot(conn, account.id);
                if (folder == null)
                {
                    LOGGER.info("create root folder in mailbox #" + account.id);
                    // Each account must have a root folder, or getFolder() and folder creation
                    // have no tree to work with.
                    folder = account.createRootFolder();
                    messageHandler.saveFolder(conn, folder);
                }
                if (folder != null)
                {
                    // Loads the whole subtree so getFolder() can find nested folders in memory.
                    messageHandler.loadFolderChildren(conn, folder, true);
                }
                rootFolders.put(account.id, folder);
            }
            
            // create special folders in private account (if necessary) ...
            if (rootFolders.containsKey(localPrivateAccount.id))
            {
                DbMailFolder folder = rootFolders.get(localPrivateAccount.id);
                // The private root is forced to hold folders and no messages; messages go into its
                // special folders.
                if (!folder.holdsFolders || folder.holdsMessages)
                {
                    folder.holdsFolders = true;
                    folder.holdsMessages = false;
                    messageHandler.saveFolder(conn, folder);
                }
                // Every special type needs a folder under the private root, named after the enum
                // constant, because the POP3 inbox and outbox lookups expect to find one.
                for (DbMailFolder.SpecialType specialType : DbMailFolder.SpecialType.values())
                {
                    DbMailFolder specialFolder = folder.getSubFolder(specialType.name());
                    if (specialFolder == null)
                    {
                        LOGGER.info("create folder '" + specialType.name()
                                + "' in private mailbox of user #" + user.id);
                        specialFolder = folder.createSubFolder(specialType.name());
                        specialFolder.holdsFolders = true;
                        specialFolder.holdsMessages = true;
                        // New special folders get auto retrieval on, but for existing folders only
                        // INBOX has it forced on below.
                        specialFolder.isAutoRetrieval = true;
                        specialFolder.specialType = specialType;
                        messageHandler.saveFolder(conn, specialFolder);
                        // The child list may not be loaded yet, so it is created before the new
                        // folder is added.
                        if (folder.subFolders == null)
                        {
                            folder.subFolders = new ArrayList<DbMailFolder>();
                        }
                        folder.subFolders.add(specialFolder);
                    }
                    else
                    {
                        // Existing special folders are only saved when something was fixed, so a
                        // normal start writes nothing.
                        boolean updated = false;
                        if (!specialFolder.holdsFolders)
                        {
                            updated = true;
                            specialFolder.holdsFolders = true;
                        }
                        if (!specialFolder.holdsMessages)
                        {
                            updated = true;
                            specialFolder.holdsMessages = true;
                        }
                        if (!specialType.equals(specialFolder.specialType))
                        {
                            updated = true;
                            specialFolder.specialType = specialType;
                        }
                        if (DbMailFolder.SpecialType.INBOX.equals(specialFolder.specialType)
                                && !specialFolder.isAutoRetrieval)
                        {
                            updated = true;
                            specialFolder.isAutoRetrieval = true;
                        }
                        if (updated)
                        {
                            messageHandler.saveFolder(conn, specialFolder);
                        }
                    }
                }
            }

            // load unread messages ...
            folderUnseenMessageCount =
                    messageHandler.getUnseenMessagesCount(conn);
        }
        finally
        {
            // "Loaded" is fired even when loading fails, so listeners that reacted to "unloaded"
            // are always told the reload is over.
            fireAccountsWereLoaded(project);
        }
    }

    /**
     * Loads the IMAP/POP3 stores from remote mail accounts and retrieves the
     * remote folder tree.<br/>
     * This method might establish several connections to the IMAP/POP3 and the
     * IMAP-IDLE servers for the following synchronization and message handling
     * operations. All mail addresses are processes too, so that mail messages
     * can be sent right after this call.
     * @throws SQLException if mailboxes or folders can't be loaded from database
     */
    public void loadRemoteAccounts() throws SQLException
    {
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            loadRemoteAccounts(app, conn);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Loads the IMAP and IMAP-IDLE stores from remote mail accounts and retrieves
     * the remote folder tree.<br/>
     * This method might establish several connections to the IMAP and the
     * IMAP-IDLE servers for the following synchronization and message handling
     * operations. The database connection is used for storing remote folder tree.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     */
    public void loadRemoteAccounts(ImmoToolProject project, Connection conn)
    {
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // unload mailbox settings from memory ...
        unloadRemoteAccounts();
        
        // connect to IMAP and SMTP servers ...
        for (DbMailAccount account : remoteAccounts.values())
        {
            // load IMAP/SMTP instance, stores and transports ...
            initRemoteAccount(account);
            
            // load remote root folder and folder tree ...
            try
            {
                // get local mailbox settings and remote mail store ...
                DbMailFolder rootFolder = getRootFolder(account.id);
                Store rootStore = getRemoteStore(account.id);
                
                // load remote folder tree ...
                if (rootStore != null)
                {
                    // Accounts whose reader session couldn't be built have no store and are
                    // skipped without an error.
                    loadRemoteFolders(project, conn, messageHandler, rootStore, rootFolder);
                }
            }
            catch (Exception e)
            {
                LOGGER.warn("Can't load remote folders for account #"
                        + account.id + " (" + account.name + ")!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }

            // load remote IDLE store ...
            if (remoteAccountIdleStores.containsKey(account.id))
            {
                // The IDLE store is connected only after the folder tree is in sync, so the folder
                // IDs it watches already exist locally.
                initRemoteIdleStore(conn, account, remoteAccountIdleStores.get(account.id));
            }
        }
    }

    /**
     * Loads the IMAP and IMAP-IDLE stores from remote mail accounts and retrieves
     * the remote folder tree in background.<br/>
     * This method might establish several connections to the IMAP and the
     * IMAP-IDLE servers for the following synchronization and message handling
     * operations. All email addresses are processes too, so that emails can be
     * sent right after this call.
     */
    public void loadRemoteAccountsInBackground()
    {
        // start long-running task in background ...
        @SuppressWarnings("rawtypes")
        ImmoToolTask task = new ImmoToolTask<Boolean, Void>("Load mail accounts")
        {
            @Override
            protected Boolean doInBackground() throws Exception
            {
                loadRemoteAccounts();
                return true;
            }

            @Override
            protected void failed(Throwable t)
            {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog("Can't load mail accounts!",
                        t, ImmoToolEnvironment.getFrame());
            }
        };
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Loads remote folder and nested subfolders database.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param msgHandler the message handler that loads and saves folders
     * @param remoteStore the remote mail store
     * @param localFolder local mail folder
     * @throws MessagingException if <em>remoteFolder</em> and <em>localFolder</em> can't be synchronized
     * @throws SQLException if <em>localFolder</em> can't be changed 
     * @throws IOException if a resource file can't be read from temporary directory
     */
    private void loadRemoteFolders(ImmoToolProject project, Connection conn,
            DbMailMessageHandler msgHandler, Store remoteStore, DbMailFolder localFolder)
            throws MessagingException, SQLException, IOException
    {
        // Connects before listing, because getDefaultFolder() needs an open store.
        if (!remoteStore.isConnected()) remoteStore.connect();
        loadRemoteFolders(project, conn, msgHandler, remoteStore.getDefaultFolder(), localFolder);
    }

    /**
     * Loads remote folder and nested subfolders database.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param msgHandler the message handler that loads and saves folders
     * @param remoteFolder remote mail folder
     * @param localFolder local mail folder
     * @throws MessagingException if <em>remoteFolder</em> and <em>localFolder</em> can't be synchronized
     * @throws SQLException if <em>localFolder</em> can't be changed 
     * @throws IOException if a resource file can't be read from temporary directory
     */
    private void loadRemoteFolders(ImmoToolProject project, Connection conn,
            DbMailMessageHandler msgHandler, Folder remoteFolder, DbMailFolder localFolder)
            throws MessagingException, SQLException, IOException
    {
        // synchronize local subfolders with given remote folder ...
        if (localFolder.subFolders == null)
        {
            // The in-memory child list is rebuilt from the server listing below. Database children
            // are read apart from it, so deleted folders can still be found.
            localFolder.subFolders = new ArrayList<DbMailFolder>();
        }
        else
        {
            localFolder.subFolders.clear();
        }
        
        // all subfolders of local folder are kept in a map ... 
        Map<String, DbMailFolder> children = new HashMap<String, DbMailFolder>();
        DbMailFolder[] subFolders = msgHandler.getFolderChildren(conn, localFolder.id);
        for (DbMailFolder subFolder : subFolders)
        {
            // Database children are matched to server folders by name; a renamed server folder is
            // handled as a removal plus a new folder.
            children.put(subFolder.name, subFolder);
        }
        
        // synchronize type of local folder with type of remote folder ...
        boolean remoteHoldsMessages = ((remoteFolder.getType() & Folder.HOLDS_MESSAGES)
                == Folder.HOLDS_MESSAGES);
        boolean remoteHoldsFolders = ((remoteFolder.getType() & Folder.HOLDS_FOLDERS)
                == Folder.HOLDS_FOLDERS);
        // The server decides what a folder may hold; the local flags are only saved when they
        // differ.
        if (localFolder.holdsMessages != remoteHoldsMessages || localFolder.holdsFolders != remoteHoldsFolders)
        {
            localFolder.holdsMessages = remoteHoldsMessages;
            localFolder.holdsFolders = remoteHoldsFolders;
            msgHandler.saveFolder(conn, localFolder);
        }
        
        // names of the subfolders, that still exist on the mail server ...
        List<String> remoteFolderNames = new ArrayList<String>();
        
        // if given remote folder is a container, create or load all subfolders ...
        if (localFolder.holdsFolders)
        {
            // check if special types are used by any folder ...
            List<DbMailFolder.SpecialType> usedSpecialTypes = null;
            // Only the account root's direct children are checked for duplicate special types,
            // because guessing a special type only happens one level down.
            if (localFolder.parentFolderId < 1L)
            {
                usedSpecialTypes = new ArrayList<DbMailFolder.SpecialType>();
                for (DbMailFolder existingFolder : children.values())
                {
                    if (existingFolder.specialType == null) continue;
                    if (!usedSpecialTypes.contains(existingFolder.specialType))
                    {
                        usedSpecialTypes.add(existingFolder.specialType);
                    }
                    else
                    {
                        LOGGER.warn("Special Folder '" + existingFolder.specialType + "' "
                                + "is already used for mail account #" + existingFolder.accountId + "!");
                        // A second folder with the same special type loses it, so each type maps
                        // to at most one folder per account.
                        existingFolder.specialType = null;
                        msgHandler.saveFolder(conn, existingFolder);
                    }
                }
            }
            
            // create or load all subfolders of remote folder ...
            for (Folder remoteSubFolder : remoteFolder.list("%"))
            {
                DbMailFolder localSubFolder = null;
                boolean created = false;
                if (children.containsKey(remoteSubFolder.getName()))
                {
                    // subfolder exists in local database ...
                    localSubFolder = children.get(remoteSubFolder.getName());
                }
                else
                {
                    // create new subfolder in local database ...
                    localSubFolder = localFolder.createSubFolder(remoteSubFolder.getName());
                    if (usedSpecialTypes != null)
                    {
                        // try to auto-detect special folder type (eg.
                        // "inbox", "sent items" or "draft mails") ...
                        DbMailFolder.SpecialType guessedSpecialType =
                                DbMailFolder.SpecialType.guessFromFolderName(localSubFolder.name);
                        // A guessed type is only given out if no folder uses it yet, so a match by
                        // name can't take over an existing special folder.
                        if (guessedSpecialType != null
                                && !usedSpecialTypes.contains(guessedSpecialType))
                        {
                            usedSpecialTypes.add(guessedSpecialType);
                            localSubFolder.specialType = guessedSpecialType;
                            localSubFolder.isAutoRetrieval =
                                    DbMailFolder.SpecialType.INBOX.equals(localSubFolder.specialType);
                        }
                    }
                    msgHandler.saveFolder(conn, localSubFolder);
                    created = true;
                }
                localSubFolder.parentFolder = localFolder;
                localFolder.subFolders.add(localSubFolder);
                if (created)
                {
                    fireFolderWasAdded(project, localSubFolder);
                }
                // Recorded so that the cleanup loop below keeps this folder.
                remoteFolderNames.add(remoteSubFolder.getName());
                
                // go on with nested subfolders ...
                loadRemoteFolders(project, conn, msgHandler, remoteSubFolder, localSubFolder);
            }
        }
        
        // synchronize all messages with new location / account ...
        DbMailAccount localPrivateAccount = getLocalPrivateAccount();
        // Database children missing from the server listing are removed, but their archived
        // messages are saved first.
        for (Map.Entry<String, DbMailFolder> child : children.entrySet())
        {
            // check if sub-folder is still alive ...
            if (remoteFolderNames.contains(child.getKey())) continue;
            
            // remove folder with all its subfolder from database ...
            DbMailFolder childFolder = child.getValue();
            
            // move archived messages to local private account ...
            DbMailMessage[] archivedMessages =
                    msgHandler.getArchivedMessages(conn, childFolder.id);
            if (!ArrayUtils.isEmpty(archivedMessages))
            {
                // search root folder of deleted remote folder ...
                DbMailFolder rootFolder = childFolder;
                DbMailFolder.SpecialType specialType = rootFolder.specialType;
                // Walks up the tree until a folder with a special type is found, so archived
                // messages from a deleted subfolder of, for example, Sent land in the private Sent
                // folder.
                while (specialType == null && rootFolder.parentFolder != null)
                {
                    rootFolder = rootFolder.parentFolder;
                    specialType = rootFolder.specialType;
                }
                
                // get suitable local folder from local private mailbox ...
                if (specialType == null)
                {
                    // With no special folder above, the private inbox is used.
                    specialType = DbMailFolder.SpecialType.INBOX;
                }
                DbMailFolder dstLocalFolder = msgHandler.getSpecialFolder(
                        conn, localPrivateAccount.id, specialType);
                
                // copy message copies into local private account ...
                LOGGER.debug("Move archived messages from remote folder #"
                        + childFolder.id + " (" + childFolder.name + ") "
                        + "to local folder #" + dstLocalFolder.id + " (" + dstLocalFolder.name + ")");
                for (DbMailMessage archivedMessage : archivedMessages)
                {
                    LOGGER.debug("> move message #" + archivedMessage.id
                            + " (" + archivedMessage.subject + ")");
                    long oldFolderId = archivedMessage.folderId;
                    
                    // move archived messages to local folder ...
                    archivedMessage.uid = null;
                    archivedMessage.uidValidity = null;
                    archivedMessage.folderId = dstLocalFolder.id;
                    msgHandler.saveMessage(conn, archivedMessage);
                    
                    // fire event for each message ...
                    fireMessageWasMoved(project, archivedMessage, oldFolderId, archivedMessage.folderId);
                }
            }

            // remove archived local folder with all its subfolders ...
            msgHandler.removeFolder(conn, childFolder.id);
            
            // fire event for folder removal ...
            fireFolderWasRemoved(project, childFolder.id);
        }
    }

    /**
     * Loads message parts from the mail server and stores them in database.
     * @param localMessage local mail message
     * @param localFolder local mail folder
     * @throws MessagingException if the message can't be processed
     * @throws SQLException if the message can't be stored to database
     * @throws IOException if a resource file can't be read from temporary directory
     */
    public void loadRemoteMessage(DbMailMessage localMessage, final DbMailFolder localFolder)
            throws MessagingException, SQLException, IOException
    {
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            loadRemoteMessage(app, conn, localMessage, localFolder);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Loads message parts from the mail server and stores them in database
     * (over an externally managed database connection).
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param localMessage local mail message
     * @param localFolder local mail folder
     * @throws MessagingException if the message can't be processed
     * @throws SQLException if the message can't be stored to database
     * @throws IOException if a resource file can't be read from temporary directory
     */
    public void loadRemoteMessage(ImmoToolProject project, Connection conn,
            DbMailMessage localMessage, DbMailFolder localFolder)
            throws MessagingException, SQLException, IOException
    {
        // only load remote messages if message is not yet downloaded ...
        if (localMessage.isDownloaded) return;
        
        // find corresponding local and remote mail objects ...
        if (localFolder == null)
        {
            localFolder = getFolder(localMessage.folderId);
        }
        if (localFolder == null)
            throw new IllegalArgumentException(
                    "Can't find local folder #" + localMessage.folderId + "!");
        DbMailAccount remoteAccount = getRemoteAccount(localFolder.accountId);
        // Local-only folders have no remote account, so this returns quietly for them.
        if (remoteAccount == null)
        {
            LOGGER.warn("Can't find account #" + localFolder.accountId + "!");
            return;
        }
        Folder remoteFolder = getRemoteFolder(localFolder);
        if (remoteFolder == null || !remoteFolder.exists())
        {
            LOGGER.warn("Remote folder does not exist!");
            if (remoteFolder != null)
            {
                LOGGER.warn("> " + remoteFolder.getFullName());
            }
            else
            {
                LOGGER.warn("> NULL");
            }
            return;
        }
        // Folders that only hold subfolders can't be opened for messages, so they are skipped
        // before open().
        if ((remoteFolder.getType() & Folder.HOLDS_MESSAGES) != Folder.HOLDS_MESSAGES)
        {
            LOGGER.warn("Remote folder does not hold messages!");
            LOGGER.warn("> " + remoteFolder.getFullName());
            return;
        }
        
        // look for remote mail message and store it to local database ...
        try
        {
            // get corresponding mail object on remote server ...
            remoteFolder.open(Folder.READ_ONLY);
            MimeMessage remoteMessage = (MimeMessage) MailPluginUtils.searchFolder(remoteFolder, localMessage);
            if (remoteMessage == null)
            {
                LOGGER.warn("Remote message was not found: " + localMessage.mimeId + "!");
                return;
            }
            
            // update message data in local database ...
            downloadMessageParts(project, conn, remoteMessage, localMessage);
        }
        catch (Exception e)
        {
            LOGGER.warn("Can't download message from mail server!");
            LOGGER.warn("> account '" + remoteAccount.name + "' (#" + remoteAccount.id + ")");
            LOGGER.warn("> folder '" + remoteFolder.getFullName() + "'");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
        }
        finally
        {
            MailPluginUtils.closeQuietly(remoteFolder);
        }
    }

    /**
     * Loads message parts from the mail server and stores them to local database in background.
     * @param localMessage local mail message
     * @param localFolder local mail folder
     */
    public void loadRemoteMessageInBackground(final DbMailMessage localMessage,
            final DbMailFolder localFolder)
    {
        // check preconditions for downloading this message ...
        if (localFolder == null) return;
        // Accounts without a store can't be reached, so no task is started.
        if (!remoteAccountStores.containsKey(localFolder.accountId)) return;
        
        // start long-running task in background ...
        @SuppressWarnings("rawtypes")
        ImmoToolTask task = new ImmoToolTask<Boolean, Void>("Load remote message")
        {
            @Override
            protected Boolean doInBackground() throws Exception
            {
                loadRemoteMessage(localMessage, localFolder);
                return true;
            }

            @Override
            protected void failed(Throwable t)
            {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog("Can't load remote message!",
                        t, ImmoToolEnvironment.getFrame());
            }
        };
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Loads all mail messages from remote server and stores them in local database.
     * @param localFolder local mail folder
     * @throws MessagingException if the folder can't be processed
     * @throws SQLException if a message can't be stored to database
     */
    public void loadRemoteMessages(final DbMailFolder localFolder) throws MessagingException, SQLException
    {
        // check preconditions for downloading all messages ...
        if (localFolder == null || !localFolder.holdsMessages) return;
        // The loading list prevents two loads of one folder at once. The check is outside the
        // lock, so two callers at the same moment can still both pass it.
        if (loadingFolders.contains(localFolder.id)) return;
        
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            loadRemoteMessages(app, conn, localFolder);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Loads all mail messages from remote server and stores them in local database.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param localFolder local mail folder
     * @throws MessagingException if the folder can't be processed
     * @throws SQLException if a message can't be stored to database
     */
    public void loadRemoteMessages(ImmoToolProject project, Connection conn,
            final DbMailFolder localFolder) throws MessagingException, SQLException
    {
        // check preconditions for downloading all messages ...
        if (localFolder == null || !localFolder.holdsMessages) return;
        if (loadingFolders.contains(localFolder.id)) return;

        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // find corresponding local and remote mail objects ...
        DbMailAccount remoteAccount = getRemoteAccount(localFolder.accountId);
        if (remoteAccount == null)
        {
            LOGGER.warn("Can't find account #" + localFolder.accountId + "!");
            return;
        }
        Folder remoteFolder = getRemoteFolder(localFolder);
        if (remoteFolder == null || !remoteFolder.exists())
        {
            LOGGER.warn("Remote folder does not exist!");
            if (remoteFolder != null)
            {
                LOGGER.warn("> " + remoteFolder.getFullName());
            }
            else
            {
                LOGGER.warn("> NULL");
            }
            return;
        }
        
        // download all messages from remote server and store them to local database ...
        try
        {
            // Only changes to the loading list are locked; the long server calls run without the
            // lock.
            synchronized (this)
            {
                loadingFolders.add(localFolder.id);
            }
            
            // fetch all remote message UIDs and compare them with local message UIDs ...
            IMAPFolder remoteImapFolder = null;
            Long uidValidity = null;
            if (IMAPFolder.class.isInstance(remoteFolder))
            {
                remoteImapFolder = (IMAPFolder) remoteFolder;
                // The UID validity is only known for IMAP; for other folders it stays null, and
                // any local message with a stored validity is then treated as invalid.
                uidValidity = remoteImapFolder.getUIDValidity();
            }
            Long maxUid = null;
            List<Long> validLocalMessages = new ArrayList<Long>();
            List<Long> archivedMessages = new ArrayList<Long>();
            HashMap<Long, Long> remoteToLocalUidIndex = new HashMap<Long, Long>();
            for (DbMailMessage localMessage : messageHandler.getMessagesFromFolder(conn, localFolder.id))
            {
                // drop local messages with an invalid UID (if not already archived) ...
                boolean invalid = false;
                // A message is invalid when it was stored under a different UID validity, or under
                // none when the folder now has one. Its UID then names a different message.
                if (uidValidity == null && localMessage.uidValidity != null)
                {
                    invalid = true;
                }
                else if (uidValidity != null && localMessage.uidValidity == null)
                {
                    invalid = true;
                }
                else if (uidValidity != null && localMessage.uidValidity != null
                        && uidValidity.longValue() != localMessage.uidValidity.longValue())
                {
                    invalid = true;
                }
                // Archived messages are kept even when invalid, because their content exists only
                // in the database.
                if (invalid && !localMessage.isArchived)
                {
                    LOGGER.debug("Drop invalidated message '" + localMessage.subject + "' (#" + localMessage.id + ")!");
                    messageHandler.removeMessage(conn, localMessage.id);
                    if (!localMessage.isSeen)
                    {
                        int cnt = getUnseenMessageCount(localMessage.folderId);
                        if (--cnt > 0)
                        {
                            folderUnseenMessageCount.put(localMessage.folderId, cnt);
                        }
                        else
                        {
                            folderUnseenMessageCount.remove(localMessage.folderId);
                        }
                    }
                    fireMessageWasRemoved(project, localMessage.id, localMessage.folderId);
                    continue;
                }
                
                validLocalMessages.add(localMessage.id);
                if (localMessage.isArchived) archivedMessages.add(localMessage.id);
                // Only messages with a valid UID join the index and the running maximum UID, which
                // is used to fetch only newer messages.
                if (uidValidity != null && localMessage.uid != null)
                {
                    if (localMessage.uidValidity != null
                            && localMessage.uidValidity.longValue() == uidValidity.longValue())
                    {
                        remoteToLocalUidIndex.put(localMessage.uid, localMessage.id);
                        if (maxUid == null || maxUid < localMessage.uid)
                        {
                            maxUid = localMessage.uid;
                        }
                    }
                }
            }
            List<Long> currentRemoteMessages = new ArrayList<Long>();
            if((remoteFolder.getType() & Folder.HOLDS_MESSAGES) == Folder.HOLDS_MESSAGES)
            {
                try
                {
                    // get corresponding mail object on remote server ...
                    remoteFolder.open(Folder.READ_ONLY);
                    
                    // download all messages that not exists locally ...
                    if (remoteImapFolder != null && maxUid != null)
                    {
                        // Asks for UIDs from the highest known one plus 1 up to -1, which means
                        // the last message. Example: with a highest known UID of 120, UIDs 121 and
                        // up are fetched.
                        Message[] remoteMessages = remoteImapFolder.getMessagesByUID(maxUid.longValue() + 1, -1);
                        for (Message message : remoteMessages)
                        {
                            try
                            {
                                // A failed message is logged and skipped, so one broken message
                                // doesn't stop the sync of the rest.
                                // "maxUid+1:*" also names the last message, when it is known already.
                                if (remoteToLocalUidIndex.containsKey(remoteImapFolder.getUID(message))) continue;
                                DbMailMessage localMessage = downloadMessage(
                                        project, conn, message, localFolder, false);
                                validLocalMessages.add(localMessage.id);
                                remoteToLocalUidIndex.put(localMessage.uid, localMessage.id);
                            }
                            catch (Exception e)
                            {
                                LOGGER.warn("Can't download message from mail server!");
                                LOGGER.warn("> account '" + remoteAccount.name + "' (#" + remoteAccount.id + ")");
                                LOGGER.warn("> folder '" + remoteFolder.getFullName() + "'");
                                LOGGER.warn("> " + e.getLocalizedMessage(), e);
                            }
                        }
                    }
                    // Every message in the folder is visited to mark which local rows still exist
                    // on the server. Messages whose UID is not in the index are downloaded or
                    // matched through downloadMessage().
                    for (int msgNo = 1; msgNo <= remoteFolder.getMessageCount(); msgNo++)
                    {
                        try
                        {
                            Message message = remoteFolder.getMessage(msgNo);
                            if (remoteImapFolder != null)
                            {
                                Long remoteUid = remoteImapFolder.getUID(message);
                                // A message already known by UID is marked as still present
                                // without a database lookup.
                                if (remoteToLocalUidIndex.containsKey(remoteUid))
                                {
                                    currentRemoteMessages.add(
                                            remoteToLocalUidIndex.get(remoteUid));
                                    continue;
                                }
                            }
                            DbMailMessage localMessage = downloadMessage(
                                    project, conn, message, localFolder, false);
                            currentRemoteMessages.add(localMessage.id);
                        }
                        catch (Exception e)
                        {
                            LOGGER.warn("Can't download message from mail server!");
                            LOGGER.warn("> account '" + remoteAccount.name + "' (#" + remoteAccount.id + ")");
                            LOGGER.warn("> folder '" + remoteFolder.getFullName() + "'");
                            LOGGER.warn("> " + e.getLocalizedMessage(), e);
                        }
                    }
                }
                finally
                {
                    MailPluginUtils.closeQuietly(remoteFolder);
                }
            }
            
            // synchronize remote message with local database ...
            for (Long localMessageId : validLocalMessages)
            {
                // Any valid local message the server no longer has is deleted, except archived
                // ones. Its unseen count is not changed here, though the drop path above does
                // change it.
                if (!currentRemoteMessages.contains(localMessageId)
                        && !archivedMessages.contains(localMessageId))
                {
                    messageHandler.removeMessage(conn, localMessageId);
                    fireMessageWasRemoved(project, localMessageId, localFolder.id);
                }
            }
        }
        finally
        {
            synchronized (this)
            {
                // Removes every entry for this folder, so a repeated ID can't leave the folder
                // marked as loading forever.
                while (loadingFolders.contains(localFolder.id))
                {
                    loadingFolders.remove(localFolder.id);
                }
            }
        }
    }

    /**
     * Loads all mail messages from remote server and stores them in local database.
     * @param localFolder local mail folder
     */
    public void loadRemoteMessagesInBackground(final DbMailFolder localFolder)
    {
        // check preconditions for downloading all messages ...
        if (localFolder == null || !localFolder.holdsMessages) return;
        if (loadingFolders.contains(localFolder.id)) return;
        // Accounts without a store can't be reached, so no task is started.
        if (!remoteAccountStores.containsKey(localFolder.accountId)) return;
        
        // start long-running task in background ...
        @SuppressWarnings("rawtypes")
        ImmoToolTask task = new ImmoToolTask<Boolean, Void>("Load remote messages")
        {
            @Override
            protected Boolean doInBackground() throws Exception
            {
                loadRemoteMessages(localFolder);
                return true;
            }

            @Override
            protected void failed(Throwable t)
            {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog("Can't load remote messages!",
                        t, ImmoToolEnvironment.getFrame());
            }
        };
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Triggers repeating mailbox requests for determining unread messages and
     * downloading new messages.
     * @param includeDownloads
     *   set <code>true</code> to only check mailboxes, whose automatic retrieval is due
     * @param includeIdle
     *   set <code>false</code> for disabling automatic retrieval of mailboxes with IMAP-IDLE enabled
     * @throws SQLException if settings can't be loaded from database
     * @see #lookForNewMessages(ImmoToolProject, java.sql.Connection, boolean, boolean)
     */
    public void lookForNewMessages(boolean includeDownloads, boolean includeIdle) throws SQLException
    {
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            lookForNewMessages(app, conn, includeDownloads, includeIdle);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Triggers repeating mailbox requests for determining unread messages and
     * downloading new messages (over an externally managed database connection).
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param includeDownloads
     *   set <code>true</code> to only check mailboxes, whose automatic retrieval is due
     * @param includeIdle
     *   set <code>false</code> for disabling automatic retrieval of mailboxes with IMAP-IDLE enabled
     * @throws SQLException if settings can't be loaded from database
     * @see #lookForNewMessages(DbMailAccount)
     */
    public void lookForNewMessages(ImmoToolProject project, Connection conn,
            boolean includeDownloads, boolean includeIdle) throws SQLException
    {
        // get current date reference in local time zone ...
        Date now = new Date();

        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailAccountHandler accountHandler =
                (dbMailExtension != null ? dbMailExtension.getAccountHandler() : null);
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null || accountHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // update global unread/unseen messages counter  ...
        Map<Long, Integer> result = messageHandler.getUnseenMessagesCount(conn);
        for (Map.Entry<Long, Integer> unseenMessageCount : result.entrySet())
        {
            long folderId = unseenMessageCount.getKey();
            int value = unseenMessageCount.getValue();
            int current = getUnseenMessageCount(folderId);
            if (current != value)
            {
                folderUnseenMessageCount.put(folderId, value);
                DbMailFolder folder = getFolder(folderId);
                if (folder != null)
                {
                    fireFolderWasUpdated(project, folder);
                }
            }
        }
        // iterate over a copy, because entries are removed from the counter map
        for (Map.Entry<Long, Integer> unseenMessageCount
                : new HashMap<Long, Integer>(folderUnseenMessageCount).entrySet())
        {
            long folderId = unseenMessageCount.getKey();
            // A folder missing from the database result has no unseen messages, so its counter is
            // removed.
            if (result.containsKey(folderId)) continue;
            folderUnseenMessageCount.remove(folderId);
            DbMailFolder folder = getFolder(folderId);
            if (folder != null)
            {
                fireFolderWasUpdated(project, folder);
            }
        }

        // get locally stored mailbox settings ...
        DbMailAccount[] mailboxes = (includeDownloads
            ? accountHandler.getAccountsForAutoRetrieval(conn)
            : accountHandler.getAccounts(conn, true));
        // Settings are loaded for all mailboxes at once before the loop reads their reader types.
        accountHandler.loadAccountSettings(conn, mailboxes);
        
        // check and download for all mailboxes new messages or new local shared messages
        for (DbMailAccount mailbox : mailboxes)
        {
            // skip local mailboxes ...
            if (mailbox.isLocal()) continue;
            
            // skip mailboxes without a configured mail reader ...
            if (mailbox.getReaderType() == null) continue;

            // skip mailboxes that are currently loaded immediately ...
            if (loadingAccounts.contains(mailbox.id)) continue;

            // skip mailboxes with IMAP-IDLE enabled ...
            if (!includeIdle && remoteAccountIdleStores.containsKey(mailbox.id)) continue;
            
            // for each mailbox look for new messages in all subscribed / active folders ...
            try
            {
                // skip mailbox if retrieval still is locked ...
                if(includeDownloads)
                {
                    // Next allowed run = last run + interval. Example: last run at 10:00 with an
                    // interval of 600000 ms gives 10:10, and a check at 10:05 skips the account.
                    // With no last run, Date(0) makes the account due at once.
                    Date autoRetrievalLock = (mailbox.autoRetrievalAt != null
                            ? new Date(mailbox.autoRetrievalAt.getTime() + mailbox.autoRetrievalInterval)
                            : new Date(0));
                    if (autoRetrievalLock.after(now)) continue;
                }
                
                // check for messages in mailbox ...
                lookForNewMessages(project, conn, mailbox);
            }
            catch (MessagingException e)
            {
                LOGGER.warn("Automatic retrieval failed for '" + mailbox.name + "' (#" + mailbox.id + ")!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * Triggers a mailbox request for downloading new messages into local private mailbox.
     * @param mailbox the mailbox that must be checked for new messages
     * @throws SQLException if settings can't be loaded from database
     * @throws MessagingException if messages can't be downloaded
     * @see #lookForNewMessages(ImmoToolProject, java.sql.Connection, com.jallalio.openestate.tool.mail.db.DbMailAccount)
     */
    public void lookForNewMessages(DbMailAccount mailbox) throws SQLException, MessagingException
    {
        // check prerequisites for checking messages in this mailbox ...
        if (mailbox == null) return;
        
        // skip local mailboxes ...
        if (!mailbox.isRemote()) return;
            
        // skip mailboxes without a configured mail reader ...
        if (mailbox.getReaderType() == null) return;

        // skip mailboxes that are currently loaded immediately ...
        if (loadingAccounts.contains(mailbox.id)) return;
        
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            lookForNewMessages(app, conn, mailbox);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Triggers a mailbox request for downloading new messages into local private mailbox
     * (over an externally managed database connection).
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param mailbox the mailbox that must be checked for new messages
     * @throws SQLException if settings can't be loaded from database
     * @throws MessagingException if messages can't be downloaded
     */
    public void lookForNewMessages(ImmoToolProject project, Connection conn, DbMailAccount mailbox)
            throws SQLException, MessagingException
    {
        // check prerequisites for checking messages in this mailbox ...
        if (mailbox == null) return;
        
        // skip local mailboxes ...
        if (!mailbox.isRemote()) return;
            
        // skip mailboxes without a configured mail reader ...
        if (mailbox.getReaderType() == null) return;

        // skip mailboxes that are currently loaded immediately ...
        if (loadingAccounts.contains(mailbox.id)) return;

        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailAccountHandler accountHandler =
                (dbMailExtension != null ? dbMailExtension.getAccountHandler() : null);
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null || accountHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        try
        {
            synchronized (this)
            {
                loadingAccounts.add(mailbox.id);
            }

            // mark mailbox in database as "alive" ...
            mailbox.autoRetrievalAt = new Date();
            // Settings are cleared before saving so that only the account row is written; they are
            // loaded again right after.
            mailbox.settings = null;
            accountHandler.saveAccount(conn, mailbox);

            // get an updated cloned copy of this mail account ...
            accountHandler.loadAccountSettings(conn, mailbox);
            DbMailAccount localMailbox = getRemoteAccount(mailbox.id);
            // Comparing hashes shows whether the settings changed in the database. If they did,
            // the cached account and its connections are rebuilt before downloading.
            if (localMailbox == null || localMailbox.calculateHash() != mailbox.calculateHash())
            {
                remoteAccounts.put(mailbox.id, mailbox);
                initRemoteAccount(mailbox);
                if (remoteAccountIdleStores.containsKey(mailbox.id))
                {
                    initRemoteIdleStore(conn, mailbox, remoteAccountIdleStores.get(mailbox.id));
                }
            }
            else
            {
                // Unchanged settings reuse the cached account object and keep its open
                // connections.
                mailbox = localMailbox;
            }

            // download new messages to mailbox ...
            AbstractMailReader.Type readerType = mailbox.getReaderType();
            if (AbstractMailReader.Type.IMAP.equals(readerType))
            {
                // get all remote and local folders with auto-retrieval enabled ...
                DbMailFolder[] autoRetrievalFolders = messageHandler.getFoldersForAutoRetrieval(
                            conn, mailbox.id);
                
                // look for new messages in these folders ...
                for (DbMailFolder autoRetrievalFolder : autoRetrievalFolders)
                {
                    // IMAP messages stay on the server; each auto retrieval folder is synced with
                    // its server folder.
                    loadRemoteMessages(project, conn, autoRetrievalFolder);
                }
            }
            else if (AbstractMailReader.Type.POP3.equals(readerType))
            {
                // get local private account (stores all POP3 messages) ...
                long privateMailboxId = getLocalPrivateAccount().id;
                
                // get referenced local inbox folder for POP3 download ...
                DbMailFolder localInbox = messageHandler.getSpecialFolder(conn, privateMailboxId, DbMailFolder.SpecialType.INBOX);
                if (localInbox == null)
                {
                    LOGGER.warn("Can't find local inbox folder from account #" + privateMailboxId + " for POP3 download!");
                    return;
                }
                
                // start downloading of all messages into inbox ...
                Store store = getRemoteStore(mailbox.id);
                // connected when needed, as getRemoteFolder() does for IMAP
                if (store != null && !store.isConnected()) store.connect();
                Folder remoteInbox = (store != null ? store.getFolder("INBOX") : null);
                if (remoteInbox == null || !remoteInbox.exists())
                {
                    LOGGER.warn("Can't find remote inbox folder from account #" + mailbox.id + " for POP3 download!");
                    return;
                }
                // Deleting downloaded messages requires a read-write folder; otherwise it is
                // opened read-only.
                boolean removeDownloadedMessages = Pop3Reader.isRemoveDownloadedMessages(mailbox);
                int remoteFolderMode = (removeDownloadedMessages ? Folder.READ_WRITE : Folder.READ_ONLY);
                try
                {
                    remoteInbox.open(remoteFolderMode);
                    for (int msgNo = 1; msgNo <= remoteInbox.getMessageCount(); msgNo++)
                    {
                        try
                        {
                            Message message = remoteInbox.getMessage(msgNo);

                            // calculate hash for message ...
                            String hash = StringUtils.defaultIfBlank(
                                    MailPluginUtils.calculateMessageHash(message), null);

                            // only save new messages ...
                            DbMailMessage localMessage = messageHandler.getMessageFromFolder(conn, localInbox.id, hash, null);
                            // Only messages not found by hash are downloaded, so a second run over
                            // the same POP3 inbox adds no duplicates.
                            if (localMessage == null)
                            {
                                // POP3 messages are fully downloaded at once, because the server
                                // copy may be deleted.
                                localMessage = downloadMessage(project, conn, message, localInbox, true);
                            }
                            
                            // update hash from downloaded message ...
                            if (!hash.equals(localMessage.hash))
                            {
                                localMessage.hash = hash;
                                messageHandler.saveMessage(conn, localMessage);
                            }
                            
                            // mark local and remote message for deletion on mail server ...
                            if (removeDownloadedMessages)
                            {
                                // The delete mark only takes effect when the folder is closed with
                                // expunge, which the closeQuietly(..., true) below does.
                                remoteInbox.setFlags(new Message[]{message},
                                        new Flags(Flags.Flag.DELETED), true);
                            }
                        }
                        catch (Exception e)
                        {
                            LOGGER.warn("Can't download message from POP3 server!");
                            LOGGER.warn("> account '" + mailbox.name + "' (#" + mailbox.id + ")");
                            LOGGER.warn("> folder '" + remoteInbox.getFullName() + "'");
                            LOGGER.warn("> " + e.getLocalizedMessage(), e);
                        }
                    }
                }
                finally
                {
                    // Closing with expunge is what actually deletes the marked POP3 messages.
                    MailPluginUtils.closeQuietly(remoteInbox, true);
                }
            }
            else
            {
                throw new MessagingException("Unsupported mail reader: '" + readerType + "'!");
            }
        }
        finally
        {
            synchronized (this)
            {
                // Removes every entry for this account, so it is never left marked as loading.
                while (loadingAccounts.contains(mailbox.id))
                {
                    loadingAccounts.remove(mailbox.id);
                }
            }
        }
    }

    /**
     * Triggers a mailbox request for downloading new messages into local private mailbox in background.
     * @param mailbox the mailbox that must be checked for new messages
     * @see #lookForNewMessages(com.jallalio.openestate.tool.mail.db.DbMailAccount)
     */
    public void lookForNewMessagesInBackground(final DbMailAccount mailbox)
    {
        // start long-running task in background ...
        @SuppressWarnings("rawtypes")
        ImmoToolTask task = new ImmoToolTask<Boolean, Void>("Look for new messages")
        {
            @Override
            protected Boolean doInBackground() throws Exception
            {
                // A null mailbox means all mailboxes are checked, without the due-time check and
                // without IDLE accounts.
                if (mailbox != null)
                {
                    lookForNewMessages(mailbox);
                }
                else
                {
                    lookForNewMessages(false, false);
                }
                return true;
            }

            @Override
            protected void failed(Throwable t)
            {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog("Can't look for new messages!",
                        t, ImmoToolEnvironment.getFrame());
            }
        };
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Marks a local and remote mail message as answered.
     * @param localMessage the local message that have to be updated
     * @param localFolder the local folder
     * @param isAnswered the new value for the "answered" flag
     * @throws MessagingException if the message can't be updated on the mail server
     * @throws SQLException if the messages can't be stored in the database
     * @throws IOException if a resource file can't be read from temporary directory
     */
    public void markMessageAnswered(DbMailMessage localMessage, DbMailFolder localFolder, boolean isAnswered)
            throws MessagingException, SQLException, IOException
    {
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            markMessageAnswered(app, conn, localMessage, localFolder, isAnswered);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Marks a local and remote mail message as answered (over an external database connection).
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param localMessage the local message that have to be updated
     * @param localFolder the local folder
     * @param isAnswered the new value for the "answered" flag
     * @throws MessagingException if the message can't be updated on the mail server
     * @throws SQLException if the messages can't be stored in the database
     */
    public void markMessageAnswered(ImmoToolProject project, Connection conn,
            DbMailMessage localMessage, DbMailFolder localFolder, boolean isAnswered)
            throws MessagingException, SQLException
    {
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // find corresponding local and remote mail objects ...
        if (localFolder == null)
        {
            localFolder = getFolder(localMessage.folderId);
        }
        if (localFolder == null)
            throw new IllegalArgumentException(
                    "Can't find local folder #" + localMessage.folderId + "!");
        Folder remoteFolder = getRemoteFolder(localFolder);
        // A local-only folder has no remote folder; then only the local flag is changed.
        if (remoteFolder != null)
        {
            // Returns before any change, so the local flag is also left alone when the remote
            // folder holds no messages.
            if ((remoteFolder.getType() & Folder.HOLDS_MESSAGES) != Folder.HOLDS_MESSAGES)
            {
                LOGGER.warn("Remote folder does not hold messages!");
                LOGGER.warn("> " + remoteFolder.getFullName());
                return;
            }
            
            // look for remote mail message and mark it as answered on mail server ...
            try
            {
                // get corresponding mail object on remote server ...
                remoteFolder.open(Folder.READ_WRITE);
                MimeMessage remoteMessage = (MimeMessage) MailPluginUtils.searchFolder(remoteFolder, localMessage);
                if (remoteMessage == null)
                {
                    LOGGER.warn("Remote message was not found: " + localMessage.mimeId + "!");
                }
                else if (remoteMessage.getFlags().contains(Flags.Flag.ANSWERED) != isAnswered)
                {
                    // mark message as answered on mail server ...
                    Flags flags = new Flags();
                    flags.add(Flags.Flag.ANSWERED);
                    remoteFolder.setFlags(new Message[]{remoteMessage},
                            flags, isAnswered);
                }
            }
            finally
            {
                MailPluginUtils.closeQuietly(remoteFolder);
            }
        }

        // mark local copy of message as answered ...
        if (localMessage.isAnswered != isAnswered)
        {
            localMessage.isAnswered = isAnswered;
            messageHandler.setMessageAnswered(conn, localMessage.id, isAnswered);
            fireMessageMarkedAnswered(project, localMessage);
        }
    }

    /**
     * Marks a local and remote mail message as archived.
     * @param localMessage the local message that must be updated
     * @param localFolder the local folder
     * @param isArchived the new archived status
     * @throws SQLException if the messages can't be stored in the database
     * @throws MessagingException if the message can't be updated on the mail server
     * @throws IOException if a resource file can't be read from temporary directory
     */
    public void markMessageArchived(DbMailMessage localMessage, DbMailFolder localFolder, boolean isArchived)
            throws SQLException, MessagingException, IOException
    {
        // check preconditions ...
        if (localMessage == null || localMessage.id < 1L) return;
        // Returns early when nothing would change, so no connection is opened.
        if (localMessage.isArchived == isArchived) return;
        
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            markMessageArchived(app, conn, localMessage, localFolder, isArchived);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Marks a local and remote mail message as archived
     * (over an external database connection).
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param localMessage the local message that must be updated
     * @param localFolder the local folder
     * @param isArchived the new archived status
     * @throws SQLException if the messages can't be stored in the database
     * @throws MessagingException if the message can't be updated on the mail server
     * @throws IOException if a resource file can't be read from temporary directory
     */
    public void markMessageArchived(ImmoToolProject project, Connection conn,
            DbMailMessage localMessage, DbMailFolder localFolder, boolean isArchived)
            throws SQLException, MessagingException, IOException
    {
        // check preconditions ...
        if (localMessage == null || localMessage.id < 1L) return;
        if (localMessage.isArchived == isArchived) return;
        
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // find corresponding local and remote mail objects ...
        if (localFolder == null)
        {
            localFolder = getFolder(localMessage.folderId);
        }
        if (localFolder == null)
            throw new IllegalArgumentException(
                    "Can't find local folder #" + localMessage.folderId + "!");
        
        // just mark message as un-archived, or load and archive message ...
        if (!isArchived && localMessage.isArchived)
        {
            // ... converting an archived message to a regular message ...
            //     --> just a flag has to be updated; message details still remains in database

            // mark local copy of message as archived ...
            localMessage.isArchived = isArchived;
        }
        else if (isArchived && !localMessage.isArchived)
        {
            // ... converting a regular message to an archived message
            //     --> all mail content has to be loaded from remote mail server
            //           into database; flag has to be set too

            // load message from remote server ...
            if (!localMessage.isDownloaded)
            {
                // Archiving needs the full content in the database first, because archived
                // messages are kept even after the server copy is gone.
                loadRemoteMessage(project, conn, localMessage, localFolder);
                if (!localMessage.isDownloaded)
                    throw new MessagingException("Can't download message #" + localMessage.id + " for archiving!");
            }

            // mark local copy of message as archived ...
            localMessage.isArchived = isArchived;
        }
        else
        {
            return;
        }
        
        // store message updates into database ...
        messageHandler.setMessageArchived(conn, localMessage.id, localMessage.isArchived);
        fireMessageWasUpdated(project, localMessage);
    }

    /**
     * Marks a local and remote mail message as forwarded.
     * @param localMessage the local message that have to be updated
     * @param localFolder the local folder
     * @param isForwarded the new value for the "forwarded" flag
     * @throws MessagingException if the message can't be updated on the mail server
     * @throws SQLException if the messages can't be stored in the database
     * @throws IOException if a resource file can't be read from temporary directory
     */
    public void markMessageForwarded(DbMailMessage localMessage, DbMailFolder localFolder, boolean isForwarded)
            throws MessagingException, SQLException, IOException
    {
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            markMessageForwarded(app, conn, localMessage, localFolder, isForwarded);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Marks a local and remote mail message as forwarded.
     * @param project the current ImmoTool Project instance (avoiding extra connection creation)
     * @param conn the externally managed database connection
     * @param localMessage the local message that have to be updated
     * @param localFolder the local folder
     * @param isForwarded the new value for the "forwarded" flag
     * @throws MessagingException if the message can't be updated on the mail server
     * @throws SQLException if the messages can't be stored in the database
     */
    public void markMessageForwarded(ImmoToolProject project, Connection conn,
            DbMailMessage localMessage, DbMailFolder localFolder, boolean isForwarded)
            throws MessagingException, SQLException
    {
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // find corresponding local and remote mail objects ...
        if (localFolder == null)
        {
            localFolder = getFolder(localMessage.folderId);
        }
        if (localFolder == null)
            throw new IllegalArgumentException(
                    "Can't find local folder #" + localMessage.folderId + "!");
        Folder remoteFolder = getRemoteFolder(localFolder);
        if (remoteFolder != null)
        {
            if ((remoteFolder.getType() & Folder.HOLDS_MESSAGES) != Folder.HOLDS_MESSAGES)
            {
                LOGGER.warn("Remote folder does not hold messages!");
                LOGGER.warn("> " + remoteFolder.getFullName());
                return;
            }
            
            // look for remote mail message and mark it as forwarded on mail server ...
            try
            {
                // get corresponding mail object on remote server ...
                remoteFolder.open(Folder.READ_WRITE);

                // only if the server supports user defined flags ...
                if (remoteFolder.getPermanentFlags().contains(Flags.Flag.USER))
                {
                    MimeMessage remoteMessage = (MimeMessage) MailPluginUtils.searchFolder(remoteFolder, localMessage);
                    if (remoteMessage == null)
                    {
                        LOGGER.warn("Remote message was not found: " + localMessage.mimeId + "!");
                    }
                    else
                    {
                        Flags flags = remoteMessage.getFlags();
                        if (flags.contains(FORWARDED) != isForwarded)
                        {
                            // mark message as forwarded on mail server ...
                            remoteFolder.setFlags(new Message[]{remoteMessage},
                                    FORWARDED, isForwarded);
                        }
                    }
                }
            }
            finally
            {
                MailPluginUtils.closeQuietly(remoteFolder);
            }
        }

        // mark local copy of message as forwarded ...
        if (localMessage.isForwarded != isForwarded)
        {
            localMessage.isForwarded = isForwarded;
            messageHandler.setMessageForwarded(conn, localMessage.id, isForwarded);
            fireMessageMarkedForwarded(project, localMessage);
        }
    }

    /**
     * Marks a local and remote mail message as read.
     * @param localMessage the local message that have to be updated
     * @param localFolder the local folder
     * @param isSeen the new value for the "seen" flag
     * @throws MessagingException if the message can't be updated on the mail server
     * @throws SQLException if the messages can't be stored in the database
     * @throws IOException if a resource file can't be read from temporary directory
     */
    public void markMessageSeen(DbMailMessage localMessage, DbMailFolder localFolder, boolean isSeen)
            throws MessagingException, SQLException, IOException
    {
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            markMessageSeen(app, conn, localMessage, localFolder, isSeen);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Marks a local and remote mail message as read (over an external database connection).
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param localMessage the local message that have to be updated
     * @param localFolder the local folder
     * @param isSeen the new value for the "seen" flag
     * @throws MessagingException if the message can't be updated on the mail server
     * @throws SQLException if the messages can't be stored in the database
     */
    public void markMessageSeen(ImmoToolProject project, Connection conn,
            DbMailMessage localMessage, DbMailFolder localFolder, boolean isSeen)
            throws MessagingException, SQLException
    {
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // find corresponding local and remote mail objects ...
        if (localFolder == null)
        {
            localFolder = getFolder(localMessage.folderId);
        }
        if (localFolder == null)
            throw new IllegalArgumentException(
                    "Can't find local folder #" + localMessage.folderId + "!");
        Folder remoteFolder = getRemoteFolder(localFolder);
        if (remoteFolder != null)
        {
            if ((remoteFolder.getType() & Folder.HOLDS_MESSAGES) != Folder.HOLDS_MESSAGES)
            {
                LOGGER.warn("Remote folder does not hold messages!");
                LOGGER.warn("> " + remoteFolder.getFullName());
                return;
            }
            
            // look for remote mail message and mark it as read on mail server ...
            try
            {
                // get corresponding mail object on remote server ...
                remoteFolder.open(Folder.READ_WRITE);
                MimeMessage remoteMessage = (MimeMessage) MailPluginUtils.searchFolder(remoteFolder, localMessage);
                if (remoteMessage == null)
                {
                    LOGGER.warn("Remote message was not found: " + localMessage.mimeId + "!");
                }
                else if (remoteMessage.getFlags().contains(Flags.Flag.SEEN) != isSeen)
                {
                    // mark message as open on mail server ...
                    Flags flags = new Flags();
                    flags.add(Flags.Flag.SEEN);
                    remoteFolder.setFlags(new Message[]{remoteMessage},
                            flags, isSeen);
                }
            }
            finally
            {
                MailPluginUtils.closeQuietly(remoteFolder);
            }
        }

        // mark local copy of message as open ...
        if (localMessage.isSeen != isSeen)
        {
            localMessage.isSeen = isSeen;
            messageHandler.setMessageSeen(conn, localMessage.id, isSeen);
            int count = getUnseenMessageCount(localFolder.id);
            // A count of 1 with isSeen would drop to 0, so the entry is removed instead of keeping
            // a zero.
            if (count == 1 && isSeen)
            {
                folderUnseenMessageCount.remove(localFolder.id);
            }
            else if (count > 0 && isSeen)
            {
                folderUnseenMessageCount.put(localFolder.id, count - 1);
            }
            else if (!isSeen)
            {
                folderUnseenMessageCount.put(localFolder.id, count + 1);
            }
            fireMessageMarkedSeen(project, localMessage);
        }
    }

    /**
     * Moves a local and remote mail folder into a new parent folder.
     * A valid account ID and a valid parent folder ID must be set in the folder.
     * @param localFolder the local mail folder that should be moved
     * @param destParentFolder the new parent folder
     * @throws MessagingException if the folder can't be added to the mail server
     * @throws SQLException if the folder can't be stored in the database
     * @throws IOException if a resource file can't be read from temporary directory
     * @see #getFolderSeparator(long)
     */
    public void moveFolder(DbMailFolder localFolder, final DbMailFolder destParentFolder)
            throws MessagingException, SQLException, IOException
    {
        // check arguments ...
        if (localFolder == null) return;
        if (destParentFolder == null || !destParentFolder.holdsFolders) return;
        if (localFolder.parentFolderId == destParentFolder.id) return;
        
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            moveFolder(app, conn, localFolder, destParentFolder);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Moves a local and remote mail folder into a new parent folder over an
     * externally managed database connection.
     * A valid account ID and a valid parent folder ID must be set in the folder.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param localFolder the local mail folder that should be moved
     * @param destParentFolder the new parent folder
     * @throws MessagingException if the folder can't be added to the mail server
     * @throws SQLException if the folder can't be stored in the database
     * @throws IOException if a resource file can't be read from temporary directory
     * @see #getFolderSeparator(long)
     */
    public void moveFolder(ImmoToolProject project, Connection conn, DbMailFolder localFolder,
            final DbMailFolder destParentFolder) throws MessagingException, SQLException, IOException
    {
        // check arguments ...
        if (localFolder == null) return;
        if (destParentFolder == null || !destParentFolder.holdsFolders) return;
        if (localFolder.parentFolderId == destParentFolder.id) return;
        // The old parent ID is kept before the move changes it, because the moved event needs both
        // IDs.
        long oldParentFolderId = localFolder.parentFolderId;
        
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // move folder ...
        String separator = getFolderSeparator(destParentFolder.accountId);
        // The folder separator can't appear in a folder name on the server, so it is replaced:
        // with "_" normally, or with "-" when the separator itself is "_".
        String replacement = ("_".equals(separator) ? "-" : "_");
        String newName = StringUtils.replace(localFolder.name, separator, replacement);
        Folder remoteFolder = getRemoteFolder(localFolder);
        // A local folder whose remote copy is gone is refused, so the move doesn't leave the
        // server and local trees out of step.
        if (remoteFolder != null && !remoteFolder.exists())
            throw new IllegalArgumentException("Source folder '"
                    + localFolder.name + "' does not exists on the mail server!");
        Folder remoteFolderTarget = null;
        Folder remoteParentFolder = getRemoteFolder(destParentFolder);
        if (remoteParentFolder != null)
        {
            if (!remoteParentFolder.exists())
                throw new IllegalArgumentException("Destination parent folder '"
                        + destParentFolder.name + "' does not exists on the mail server!");
            if ((remoteParentFolder.getType() & Folder.HOLDS_FOLDERS) != Folder.HOLDS_FOLDERS)
                throw new IllegalArgumentException("Destination folder '"
                        + destParentFolder.name + "' does not allow subfolders!");
            remoteFolderTarget = remoteParentFolder.getFolder(newName);
            // Refuses to merge into an existing server folder; the move would otherwise mix two
            // folders' messages.
            if (remoteFolderTarget.exists())
                throw new IllegalArgumentException("Destination folder '"
                        + newName + "' already exists on the mail server!");
        }
        if (remoteFolder != null && remoteFolderTarget != null)
        {
            // Within one account a rename on the server keeps all messages, UIDs and subfolders;
            // across accounts everything must be copied.
            if (localFolder.accountId == destParentFolder.accountId)
            {
                // if current/new remote mailbox is identical, just rename the current folder ...
                //     --> this mode preserves whole folder hierarchy (all remote subfolders) and
                //           all remote messages ...
                try
                {
                    // Unsubscribe first, so the old path doesn't stay in the subscription list
                    // after the rename.
                    remoteFolder.setSubscribed(false);
                }
                catch (Exception e)
                {
                    LOGGER.warn("Can't unsubscribe folder!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
                remoteFolder.renameTo(remoteFolderTarget);
                try
                {
                    remoteFolderTarget.setSubscribed(true);
                }
                catch (Exception e)
                {
                    LOGGER.warn("Can't subscribe folder!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
                // The server type of the renamed folder is passed on so the local flags match it.
                moveLocalFolder(conn, localFolder, destParentFolder, remoteFolderTarget.getType());
                fireFolderWasMoved(project, localFolder, oldParentFolderId, destParentFolder.id);
            }
            else
            {
                // if current/new remote mailbox differs, create a new remote folder, move all messages and subfolders ...
                //     --> this mode preserves whole folder hierarchy (all remote subfolders), but
                //           all messages must be copied into other mailbox; this can be a long-running task
                //           and it can generate delete/update conflicts ...
                //
                // NOTE: When move and copy messages a local copy of whole message is generated and
                //           stored into database. Then message is uploaded to new folder and the
                //           remote UID of this new message is saved into database ...

                // create a new folder inside the desired mailbox ...
                loadRemoteMessages(project, conn, localFolder);
                MailPluginUtils.createRemoteFolder(remoteFolderTarget);
                DbMailFolder newFolder = destParentFolder.createSubFolder(newName);
                newFolder.holdsFolders = ((remoteFolderTarget.getType() & Folder.HOLDS_FOLDERS) == Folder.HOLDS_FOLDERS);
                newFolder.holdsMessages = ((remoteFolderTarget.getType() & Folder.HOLDS_MESSAGES) == Folder.HOLDS_MESSAGES);
                messageHandler.saveFolder(conn, newFolder);
                newFolder.subFolders = new ArrayList<DbMailFolder>();
                newFolder.parentFolder = destParentFolder;
                // Fails if the destination's children were never loaded, because subFolders is
                // then null.
                destParentFolder.subFolders.add(newFolder);
                fireFolderWasAdded(project, newFolder);
                
                // copy messages from old to new folder ...
                long[] messageIds = messageHandler.getMessageIdsFromFolder(conn, localFolder.id);
                if (!ArrayUtils.isEmpty(messageIds))
                {
                    moveMessages(project, conn, messageIds, newFolder);
                }
                
                // copy subfolders from old to new folder ...
                if (localFolder.subFolders != null && !localFolder.subFolders.isEmpty())
                {
                    for (DbMailFolder subFolder : localFolder.subFolders)
                    {
                        // Each subfolder is moved under the new folder before the old folder is
                        // deleted, or they would be deleted with it.
                        moveFolder(project, conn, subFolder, newFolder);
                    }
                }
                
                // remove old remote folder and all its messages and subfolders ...
                try
                {
                    remoteFolder.setSubscribed(false);
                }
                catch (Exception e)
                {
                    LOGGER.warn("Can't unsubscribe folder!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
                // The old server folder is deleted with all its content only after messages and
                // subfolders were moved.
                remoteFolder.delete(true);
                messageHandler.removeFolder(conn, localFolder.id);
                // Removal of the old local folder is announced after the new one was announced as
                // added.
                fireFolderWasRemoved(project, localFolder.id);                
            }
        }
        else if (remoteFolder == null && remoteFolderTarget != null)
        {
            // if old remote folder is null, create a new remote folder with all messages and subfolders ...
            //     --> this mode preserves whole folder hierarchy (all remote subfolders), but
            //           all messages must be copied into other mailbox; this can be a long-running task
            //           and it can generate delete/update conflicts ...
            //
            // NOTE: When move and copy messages a local copy of whole message is generated and
            //           stored into database. Then message is uploaded to new folder and the
            //           remote UID of this new message is saved into database ...

            // create a new folder inside the desired mailbox ...
            MailPluginUtils.createRemoteFolder(remoteFolderTarget);
            DbMailFolder newFolder = destParentFolder.createSubFolder(newName);
            newFolder.holdsFolders = ((remoteFolderTarget.getType() & Folder.HOLDS_FOLDERS) == Folder.HOLDS_FOLDERS);
            newFolder.holdsMessages = ((remoteFolderTarget.getType() & Folder.HOLDS_MESSAGES) == Folder.HOLDS_MESSAGES);
            messageHandler.saveFolder(conn, newFolder);
            newFolder.subFolders = new ArrayList<DbMailFolder>();
            newFolder.parentFolder = destParentFolder;
            destParentFolder.subFolders.add(newFolder);
            fireFolderWasAdded(project, newFolder);

            // copy messages from old to new folder ...
            long[] messageIds = messageHandler.getMessageIdsFromFolder(conn, localFolder.id);
            if (!ArrayUtils.isEmpty(messageIds))
            {
                moveMessages(project, conn, messageIds, newFolder);
            }
            
            // copy subfolders from old to new folder ...
            if (localFolder.subFolders != null && !localFolder.subFolders.isEmpty())
            {
                for (DbMailFolder subFolder : localFolder.subFolders)
                {
                    moveFolder(project, conn, subFolder, newFolder);
                }
            }

            // remove old local folder ...
            messageHandler.removeFolder(conn, localFolder.id);
            fireFolderWasRemoved(project, localFolder.id);
        }
        else if (remoteFolder != null && remoteFolderTarget == null)
        {
            // if new remote folder is null, create a new local folder with all messages and subfolders ...
            //     --> this mode destroys whole folder hierarchy (all remote subfolders), and
            //           all messages must be copied into other mailbox; this can be a long-running task
            //           and it might cause delete/update conflicts ...
            //
            // NOTE: When move and copy messages a local copy of whole message is generated and
            //           stored into database ...
            
            // create a new folder inside the desired mailbox ...
            loadRemoteMessages(project, conn, localFolder);
            DbMailFolder newFolder = destParentFolder.createSubFolder(newName);
            // A local-only folder may hold both subfolders and messages.
            newFolder.holdsFolders = true;
            newFolder.holdsMessages = true;
            messageHandler.saveFolder(conn, newFolder);
            newFolder.subFolders = new ArrayList<DbMailFolder>();
            newFolder.parentFolder = destParentFolder;
            destParentFolder.subFolders.add(newFolder);
            fireFolderWasAdded(project, newFolder);

            // copy messages from old to new folder ...
            long[] messageIds = messageHandler.getMessageIdsFromFolder(conn, localFolder.id);
            if (!ArrayUtils.isEmpty(messageIds))
            {
                moveMessages(project, conn, messageIds, newFolder);
            }
            
            // copy subfolders from old to new folder ...
            if (localFolder.subFolders != null && !localFolder.subFolders.isEmpty())
            {
                for (DbMailFolder subFolder : localFolder.subFolders)
                {
                    moveFolder(project, conn, subFolder, newFolder);
                }
            }
            
            // remove old remote folder and all its messages and subfolders ...
            try
            {
                remoteFolder.setSubscribed(false);
            }
            catch (Exception e)
            {
                LOGGER.warn("Can't unsubscribe folder!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }
            remoteFolder.delete(true);
            messageHandler.removeFolder(conn, localFolder.id);
            fireFolderWasRemoved(project, localFolder.id);
        }
        else
        {
            // neither source nor destination is a remote folder;
            //     --> the folder is moved locally without a connection to mail server ...
                
            moveLocalFolder(conn, localFolder, destParentFolder, -1);
            fireFolderWasMoved(project, localFolder, oldParentFolderId, destParentFolder.id);
        }
    }

    /**
     * Moves a local and remote mail folder into a new parent folder in background.
     * A valid account ID and a valid parent folder ID must be set in the folder.
     * @param localFolder the local mail folder that should be moved
     * @param localDestParentFolder the new parent folder
     * @see #getFolderSeparator(long)
     */
    public void moveFolderInBackground(final DbMailFolder localFolder,
            final DbMailFolder localDestParentFolder)
    {
        // check arguments ...
        if (localFolder == null) return;
        if (localDestParentFolder == null || !localDestParentFolder.holdsFolders) return;
        if (localFolder.parentFolderId == localDestParentFolder.id) return;
        
        // start long-running task in background ...
        @SuppressWarnings("rawtypes")
        ImmoToolTask task = new ImmoToolTask<Boolean, Void>("Move folder")
        {
            @Override
            protected Boolean doInBackground() throws Exception
            {
                moveFolder(localFolder, localDestParentFolder);
                return true;
            }

            @Override
            protected void failed(Throwable t)
            {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog("Can't move folder!",
                        t, ImmoToolEnvironment.getFrame());
            }
        };
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Moves a local and remote mail folder into a new parent folder over an
     * externally managed database connection.
     * @param conn the externally managed database connection
     * @param localFolder the local mail folder that should be moved
     * @param destParentFolder the new parent folder
     * @param folderType
     *   folder type (hint: {@link Folder#HOLDS_MESSAGES} and {@link Folder#HOLDS_FOLDERS}) or
     *   less than 0, if the folder should hold folders and messages
     * @throws MessagingException if the folder can't be added to the mail server
     * @throws SQLException if the folder can't be stored in the database
     */
    private void moveLocalFolder(Connection conn,
            DbMailFolder localFolder, final DbMailFolder destParentFolder, int folderType)
            throws MessagingException, SQLException
    {
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // remove local folder from it's old parent folder ...
        localFolder.parentFolder.subFolders.remove(localFolder);
            
        // set new parent folder, type and account ...
        localFolder.accountId = destParentFolder.accountId;
        localFolder.parentFolderId = destParentFolder.id;
        localFolder.parentFolder = destParentFolder;
        // A negative folder type turns both flags on; otherwise each flag follows the server type
        // bits.
        localFolder.holdsFolders = (folderType < 0 || (folderType & Folder.HOLDS_FOLDERS) == Folder.HOLDS_FOLDERS);
        localFolder.holdsMessages = (folderType < 0 || (folderType & Folder.HOLDS_MESSAGES) == Folder.HOLDS_MESSAGES);

        // add local folder to it's new parent folder ...
        destParentFolder.subFolders.add(localFolder);
        messageHandler.saveFolder(conn, localFolder);
            
        // correct account ID of all subfolders, too ...
        for (DbMailFolder subFolder : localFolder.getAllSubFolders())
        {
            subFolder.accountId = localFolder.accountId;
            messageHandler.saveFolder(conn, subFolder);
        }
    }

    /**
     * Moves a list of local and remote mail messages into a new local and remote folder.
     * A valid folder ID must be set in the destination folder.
     * @param messageIds IDs of the messages that have to be moved
     * @param destFolder the destination folder
     * @throws MessagingException if a message can't be moved on the mail server
     * @throws SQLException if a message can't be moved in the database
     * @throws IOException if a resource file can't be read from temporary directory
     * @see MailPluginUtils#createMimeMessage(DbMailMessage, DbMailPart, InternetAddress[], boolean, java.util.Map). 
     */
    public void moveMessages(long[] messageIds, DbMailFolder destFolder)
            throws MessagingException, SQLException, IOException
    {
        // check arguments ...
        if (messageIds == null || messageIds.length < 1) return;
        if (destFolder == null || !destFolder.holdsMessages) return;
        
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            moveMessages(app, conn, messageIds, destFolder);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Moves a list of local and remote mail messages into a new local and remote folder
     * over an externally managed database connection.
     * A valid folder ID must be set in the destination folder.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param messageIds IDs of the messages that have to be moved
     * @param destFolder the destination folder
     * @throws MessagingException if a message can't be moved on the mail server
     * @throws SQLException if a message can't be moved in the database
     * @throws IOException if a resource file can't be read from temporary directory
     * @see MailPluginUtils#createMimeMessage(DbMailMessage, DbMailPart, InternetAddress[], boolean, java.util.Map). 
     */
    public void moveMessages(ImmoToolProject project, Connection conn,
            long[] messageIds, DbMailFolder destFolder)
            throws MessagingException, SQLException, IOException
        {
        // check arguments ...
        if (messageIds == null || messageIds.length < 1) return;
        if (destFolder == null || !destFolder.holdsMessages) return;
        
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // move local and remote messages into new local and remote folder ...
        Folder dstRemoteFolder = getRemoteFolder(destFolder);
        if (dstRemoteFolder != null
                && (dstRemoteFolder.getType() & Folder.HOLDS_MESSAGES) != Folder.HOLDS_MESSAGES)
            throw new MessagingException("Destination folder '"
                    + dstRemoteFolder.getFullName() + "' does not allow messages!");
        for (long messageId : messageIds)
        {
            // find message and source folder ... 
            DbMailMessage dbMessage = messageHandler.getMessage(conn, messageId);
            if (dbMessage == null)
            {
                LOGGER.warn("Can't find message #" + messageId);
                continue;
            }
            // A message that is already in the destination folder is skipped.
            if (dbMessage.folderId == destFolder.id) continue;
            messageHandler.loadAddresses(conn, dbMessage);
            // Kept before updateFlags() can change it, so the source counter drops by the value it
            // was built on.
            boolean oldSeenFlag = dbMessage.isSeen;
            DbMailFolder srcFolder = getFolder(dbMessage.folderId);
            Folder srcRemoteFolder = getRemoteFolder(srcFolder);
            
            // search message on remote mail servers and copy it to new remote folder ...
            String remoteMessageId = null;
            Long remoteMessageUid = null;
            Long remoteMessageUidValidity = null;
            try
            {
                // fetch original remote message ... 
                MimeMessage remoteMessage = null;
                if (srcRemoteFolder != null)
                {
                    // Opened read-write, because the source message is deleted after it was
                    // copied.
                    srcRemoteFolder.open(Folder.READ_WRITE);
                    remoteMessage = (MimeMessage) MailPluginUtils.searchFolder(srcRemoteFolder, dbMessage);
                }
                // Both sides are remote and the message was found: it is copied on the server and
                // then deleted at the source.
                if (srcRemoteFolder != null && dstRemoteFolder != null && remoteMessage != null)
                {
                    // local and remote folders for copy exists ...
                    dstRemoteFolder.open(Folder.READ_WRITE);
                    dbMessage.updateFlags(remoteMessage.getFlags());

                    // copy remote message to new remote folder ...
                    if (!IMAPFolder.class.isInstance(dstRemoteFolder))
                    {                       
                        MimeMessage dstRemoteMessage =
                                new ExtendedMimeMessage(remoteMessage, remoteMessage.getMessageID(), true);
                        // For non-IMAP folders the wrapped message is copied from the source
                        // folder, so no UID comes back.
                        srcRemoteFolder.copyMessages(new Message[]{dstRemoteMessage}, dstRemoteFolder);
                    }
                    else
                    {
                        IMAPFolder remoteImapFolder = (IMAPFolder) dstRemoteFolder;
                        MimeMessage dstRemoteMessage =
                                new ExtendedMimeMessage(remoteMessage, remoteMessage.getMessageID(), true);
                        AppendUID[] appendedUids = remoteImapFolder.appendUIDMessages(new Message[]{dstRemoteMessage});
                        if (ArrayUtils.isEmpty(appendedUids))
                        {
                            LOGGER.warn("Mail server did not send an UID response for the appended message!");
                            // Without a UID the message is skipped, and the source copy is kept,
                            // so nothing is lost.
                            continue;
                        }
                        remoteMessageUid = appendedUids[0].uid;
                        remoteMessageUidValidity = appendedUids[0].uidvalidity;
                        dstRemoteMessage = (MimeMessage) remoteImapFolder.getMessageByUID(remoteMessageUid);
                        remoteMessageId = dstRemoteMessage.getMessageID();

                        // update flags on new remote message for IMAP servers ...
                        Flags flags = dstRemoteMessage.getFlags();
                        // An appended message may come back unseen, so the seen flag is set to
                        // match the local state.
                        if (flags != null && flags.contains(Flags.Flag.SEEN) != dbMessage.isSeen)
                        {
                                // mark message as open on mail server ...
                                flags = new Flags();
                                flags.add(Flags.Flag.SEEN);
                                remoteImapFolder.setFlags(new Message[]{dstRemoteMessage},
                                        flags, dbMessage.isSeen);
                        }
                    }

                    // remove old remote message ...
                    srcRemoteFolder.setFlags(new Message[]{remoteMessage}, new Flags(Flags.Flag.DELETED), true);
                    // Expunging right away removes the source copy now, not when the folder is
                    // closed.
                    srcRemoteFolder.expunge();
                }
                else if (srcRemoteFolder != null && dstRemoteFolder == null)
                {
                    // if original remote message exists, but destination remote folder isn't open ...
                    
                    if (remoteMessage != null)
                    {
                        // check for updated IMAP flags ...
                        dbMessage.updateFlags(remoteMessage.getFlags());
                        
                        // update local copy of this message ...
                        // (it's also a good idea to update local database according to new folder) ...
                        if (!dbMessage.isDownloaded)
                        {
                            downloadMessageParts(null, conn, remoteMessage, dbMessage);
                        }

                        // remove old remote message ...
                        srcRemoteFolder.setFlags(new Message[]{remoteMessage}, new Flags(Flags.Flag.DELETED), true);
                        srcRemoteFolder.expunge();
                    }
                    else if (!dbMessage.isDownloaded)
                    {
                        throw new MessagingException("Can't find message '"
                                + dbMessage.mimeId + "' in source folder '" + srcRemoteFolder.getFullName()
                                + "' for download!");
                    }
                }
                else if ((remoteMessage == null || srcRemoteFolder == null) && dstRemoteFolder != null)
                {
                    // only destination remote folder for copy exists; generate message from local copy ...
                    Map<Long, File> attachments = null;
                    try
                    {
                        // synchronize message with remote server ...
                        dstRemoteFolder.open(Folder.READ_WRITE);

                        // generate a MIME message from local copy ...
                        DbMailPart rootPart = messageHandler.getPartOnRoot(conn, dbMessage.id);
                        messageHandler.loadPartChildren(conn, rootPart, true);
                        messageHandler.loadPartHeaders(conn, rootPart, true);
                        attachments = MailPluginUtils.downloadAttachments(
                                conn, messageHandler, rootPart, !StringUtils.isBlank(dbMessage.mimeId));
                        // The flag passed here is true; copyMessages() passes false at the same
                        // point.
                        remoteMessage = MailPluginUtils.createMimeMessage(
                                dbMessage, rootPart, null, true, attachments);

                        // copy remote message to new remote folder ...
                        if (!IMAPFolder.class.isInstance(dstRemoteFolder))
                        {
                            remoteMessageId = MailPluginUtils.getUniqueMessageId();
                            MimeMessage dstRemoteMessage =
                                    new ExtendedMimeMessage(remoteMessage, remoteMessageId, true);
                            dstRemoteFolder.appendMessages(new Message[]{dstRemoteMessage});
                        }
                        else
                        {
                            IMAPFolder remoteImapFolder = (IMAPFolder) dstRemoteFolder;
                            MimeMessage dstRemoteMessage =
                                    new ExtendedMimeMessage(remoteMessage, remoteMessage.getMessageID(), true);
                            AppendUID[] appendedUids = remoteImapFolder.appendUIDMessages(new Message[]{dstRemoteMessage});
                            if (ArrayUtils.isEmpty(appendedUids))
                            {
                                LOGGER.warn("Mail server did not send an UID response for the appended message!");
                                continue;
                            }
                            remoteMessageUid = appendedUids[0].uid;
                            remoteMessageUidValidity = appendedUids[0].uidvalidity;
                            dstRemoteMessage = (MimeMessage) remoteImapFolder.getMessageByUID(remoteMessageUid);
                            remoteMessageId = dstRemoteMessage.getMessageID();

                            // update flags on new remote message for IMAP servers ...
                            Flags flags = dstRemoteMessage.getFlags();
                            if (flags != null && flags.contains(Flags.Flag.SEEN) != dbMessage.isSeen)
                            {
                                    // mark message as open on mail server ...
                                    flags = new Flags();
                                    flags.add(Flags.Flag.SEEN);
                                    remoteImapFolder.setFlags(new Message[]{dstRemoteMessage},
                                            flags, dbMessage.isSeen);
                            }
                        }
                    }
                    finally
                    {
                        if (attachments != null && !attachments.isEmpty())
                        {
                            for (File attachedFile : attachments.values())
                            {
                                FileUtils.deleteQuietly(attachedFile);
                            }
                        }
                    }
                }
            }
            finally
            {
                // release locks for source folders ...
                if (srcRemoteFolder != null)
                {
                    // The source is closed with expunge, so deletions marked on it are carried
                    // out.
                    MailPluginUtils.closeQuietly(srcRemoteFolder, true);
                }
                if (dstRemoteFolder != null)
                {
                    MailPluginUtils.closeQuietly(dstRemoteFolder);
                }
            }

            // move local message to new folder ...
            dbMessage.folderId = destFolder.id;
            // UID and UID validity are cleared when no IMAP UID was returned, so the moved row
            // never keeps the old folder's server identity.
            dbMessage.uid = (remoteMessageUid != null ? remoteMessageUid : null);
            dbMessage.uidValidity =
                (remoteMessageUidValidity != null ? remoteMessageUidValidity : null);
            if (!StringUtils.isBlank(remoteMessageId))
            {
                dbMessage.mimeId = remoteMessageId;
            }
            messageHandler.saveMessage(conn, dbMessage);

            // update counter for unseen messages in source folder ...
            if (!oldSeenFlag)
            {
                int cnt = getUnseenMessageCount(srcFolder.id);
                if (--cnt > 0)
                {
                    folderUnseenMessageCount.put(srcFolder.id, cnt);
                }
                else
                {
                    folderUnseenMessageCount.remove(srcFolder.id);
                }
            }
            // The new seen state after the server refresh decides the destination counter, so the
            // counts stay right even when the server flag differed.
            if (!dbMessage.isSeen)
            {
                int cnt = getUnseenMessageCount(destFolder.id);
                if (++cnt > 0)
                {
                    folderUnseenMessageCount.put(destFolder.id, cnt);
                }
                else
                {
                    folderUnseenMessageCount.remove(destFolder.id);
                }
            }

            // fire event for update ...
            fireMessageWasMoved(project, dbMessage, srcFolder.id, destFolder.id);
        }
    }

    /**
     * Moves a list of local and remote mail messages into a new local and remote folder in background.
     * A valid folder ID must be set in the destination folder.
     * @param localMessageIds IDs of the local messages that have to be moved
     * @param localDestFolder the destination folder
     * @see MailPluginUtils#createMimeMessage(DbMailMessage, DbMailPart, InternetAddress[], boolean, java.util.Map). 
     */
    public void moveMessagesInBackground(final long[] localMessageIds,
            final DbMailFolder localDestFolder)
    {
        // check arguments ...
        if (localMessageIds == null || localMessageIds.length < 1) return;
        if (localDestFolder == null || !localDestFolder.holdsMessages) return;
        
        // start long-running task in background ...
        @SuppressWarnings("rawtypes")
        ImmoToolTask task = new ImmoToolTask<Boolean, Void>("Move messages")
        {
            @Override
            protected Boolean doInBackground() throws Exception
            {
                moveMessages(localMessageIds, localDestFolder);
                return true;
            }

            @Override
            protected void failed(Throwable t)
            {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog("Can't move messages!",
                        t, ImmoToolEnvironment.getFrame());
            }
        };
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Removes a registered custom listener.
     * @param listener the custom mail listener
     */
    public synchronized void removeCustomListener(MailHandlerExtension listener)
    {
        if (listener == null) return;

        List<WeakReference<MailHandlerExtension>> removals =
                new ArrayList<WeakReference<MailHandlerExtension>>();
        for (WeakReference<MailHandlerExtension> ref : customListeners)
        {
            MailHandlerExtension obj = ref.get();
            // Cleared references are removed too while the list is being walked.
            if (obj == null || listener == obj)
            {
                removals.add(ref);
            }
        }
        // Removal is done in a second loop, because removing inside a for-each over the list would
        // throw ConcurrentModificationException.
        for (WeakReference<MailHandlerExtension> ref : removals)
        {
            customListeners.remove(ref);
        }
    }

    /**
     * Removes a local and remote mail folder.
     * A valid account ID and a valid parent folder ID must be set in the folder.
     * @param folder the local mail folder that should be removed
     * @throws MessagingException if the folder can't be removed from the mail server
     * @throws SQLException if the folder can't be removed from database
     * @see #getFolderSeparator(long)
     */
    public void removeFolder(DbMailFolder folder) throws MessagingException, SQLException
    {
        // check preconditions ...
        if (folder == null || folder.parentFolderId < 1L) return;
        
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            removeFolder(app, conn, folder);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Removes a local and remote mail folder over an externally managed database connection.
     * A valid account ID and a valid parent folder ID must be set in the folder.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param folder the local mail folder that should be removed
     * @throws MessagingException if the folder can't be removed from the mail server
     * @throws SQLException if the folder can't be removed from database
     * @see #getFolderSeparator(long)
     */
    public void removeFolder(ImmoToolProject project, Connection conn,
            DbMailFolder folder) throws MessagingException, SQLException
    {
        // check preconditions ...
        if (folder == null || folder.parentFolderId < 1L) return;
        
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // remove remote folder and all its subfolders and messages ...
        Folder remoteFolder = getRemoteFolder(folder);
        if (remoteFolder != null && remoteFolder.exists())
        {
            // Closed first, because an open folder can't be deleted.
            MailPluginUtils.closeQuietly(remoteFolder);
            try
            {
                remoteFolder.setSubscribed(false);
            }
            catch (Exception e)
            {
                LOGGER.warn("Can't unsubscribe folder!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }
            // Deletes the folder on the server together with all its subfolders and messages.
            remoteFolder.delete(true);
        }
        
        // remove local folder and all its subfolders and messages ...
        if (folder.id > 0L)
        {
            messageHandler.removeFolder(conn, folder.id);
            fireFolderWasRemoved(project, folder.id);
        }
    }

    /**
     * Removes a local and remote mail folder in background.
     *  A valid account ID and a valid parent folder ID must be set in the folder.
     * @param localFolder the local mail folder that should be removed
     */
    public void removeFolderInBackground(final DbMailFolder localFolder)
    {
        // check preconditions ...
        if (localFolder == null || localFolder.parentFolderId < 1L) return;
        
        // start long-running task in background ...
        @SuppressWarnings("rawtypes")
        ImmoToolTask task = new ImmoToolTask<Boolean, Void>("Remove folder #" + localFolder.id)
        {
            @Override
            protected Boolean doInBackground() throws Exception
            {
                removeFolder(localFolder);
                return true;
            }

            @Override
            protected void failed(Throwable t)
            {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog("Can't remove folder!",
                        t, ImmoToolEnvironment.getFrame());
            }
        };
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Removes a list of local and remote mail messages.
     * Please note that all messages from all folders are removed - no warning!
     * @param messageIds IDs of local and remote messages that should be removed
     * @throws MessagingException if the message can't be removed from the mail server
     * @throws SQLException if the messages can't be removed from the database
     */
    public void removeMessages(long[] messageIds) throws MessagingException, SQLException
    {
        // check and create arguments ...
        if (ArrayUtils.isEmpty(messageIds)) return;
        
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            removeMessages(app, conn, messageIds);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Removes a list of local and remote mail messages over an externally managed database connection.
     * Please note that all messages from all folders are removed - no warning!
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param messageIds IDs of local and remote messages that should be removed
     * @throws MessagingException if the message can't be removed from the mail server
     * @throws SQLException if the messages can't be removed from the database
     */
    public void removeMessages(ImmoToolProject project, Connection conn, long[] messageIds)
            throws MessagingException, SQLException
    {
        // check preconditions ...
        if (ArrayUtils.isEmpty(messageIds)) return;
        
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // delete all messages from their source folders on remote mail servers ...
        for (long messageId : messageIds)
        {
            DbMailMessage dbMessage = messageHandler.getMessage(conn, messageId);
            if (dbMessage == null)
            {
                LOGGER.warn("Can't find message #" + messageId + "!");
                continue;
            }
            DbMailFolder dbFolder = getFolder(dbMessage.folderId);
            Folder remoteFolder = getRemoteFolder(dbFolder);
            if (remoteFolder != null)
            {
                try
                {
                    remoteFolder.open(Folder.READ_WRITE);
                    Message remoteMessage = MailPluginUtils.searchFolder(remoteFolder, dbMessage);
                    if (remoteMessage != null)
                    {
                        remoteFolder.setFlags(new Message[]{remoteMessage},
                                new Flags(Flags.Flag.DELETED), true);
                        remoteFolder.expunge();
                    }
                }
                finally
                {
                    // Closing with expunge finishes deleting the marked message.
                    MailPluginUtils.closeQuietly(remoteFolder, true);
                }
            }

            // delete message from local database ...
            messageHandler.removeMessage(conn, dbMessage.id);

            // update counter for unseen messages ...
            if (!dbMessage.isSeen)
            {
                int cnt = getUnseenMessageCount(dbFolder.id);
                // Removes the counter when it would drop to 0 or less, so no zero or negative
                // entry is kept.
                if (--cnt < 1)
                {
                    folderUnseenMessageCount.remove(dbFolder.id);
                }
                else
                {
                    folderUnseenMessageCount.put(dbFolder.id, cnt);
                }
            }
            
            // fire event for deletion ...
            fireMessageWasRemoved(project, messageId, dbFolder.id);
        }
    }

    /**
     * Removes a list of local and remote mail messages in background.
     * Please note that all messages from all folders are removed - no warning!
     * @param localMessageIds IDs of local and remote messages that should be removed
     */
    public void removeMessagesInBackground(final long[] localMessageIds)
    {
        // check and create arguments ...
        if (ArrayUtils.isEmpty(localMessageIds)) return;
        
        // start long-running task in background ...
        @SuppressWarnings("rawtypes")
        ImmoToolTask task = new ImmoToolTask<Boolean, Void>("Remove messages")
        {
            @Override
            protected Boolean doInBackground() throws Exception
            {
                removeMessages(localMessageIds);
                return true;
            }

            @Override
            protected void failed(Throwable t)
            {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog("Can't remove messages!",
                        t, ImmoToolEnvironment.getFrame());
            }
        };
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Renames a local and remote mail folder.
     * A valid account ID and a valid parent folder ID must be set in the folder.
     * @param localFolder the local mail folder that should be renamed
     * @param newFolderName the new folder name
     * @throws MessagingException if the folder can't be updated on the mail server
     * @throws SQLException if the folder can't be updated in the database
     * @see #getFolderSeparator(long)
     */
    public void renameFolder(DbMailFolder localFolder, String newFolderName)
            throws MessagingException, SQLException
    {
        // check arguments ...
        if (localFolder == null) return;
        if (localFolder.parentFolderId < 1L) return;
        // Blank names and names that stay the same after trimming are ignored.
        if (StringUtils.isBlank(newFolderName) || localFolder.name.equals(newFolderName.trim())) return;
        
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            renameFolder(app, conn, localFolder, newFolderName.trim());
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Renames a local and remote mail folder over an externally managed database connection.
     * A valid account ID and a valid parent folder ID must be set in the folder.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param localFolder the local mail folder that should be renamed
     * @param newFolderName the new folder name
     * @throws MessagingException if the folder can't be updated on the mail server
     * @throws SQLException if the folder can't be updated in the database
     * @see #getFolderSeparator(long)
     */
    public void renameFolder(ImmoToolProject project, Connection conn,
            DbMailFolder localFolder, String newFolderName)
            throws MessagingException, SQLException
    {
        // check arguments ...
        if (localFolder == null) return;
        if (localFolder.parentFolderId < 1L) return;
        if (StringUtils.isBlank(newFolderName) || localFolder.name.equals(newFolderName.trim())) return;
        
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // rename remote folder ...
        String separator = getFolderSeparator(localFolder.accountId);
        String replacement = ("_".equals(separator) ? "-" : "_");
        newFolderName = newFolderName.trim();
        // The folder separator can't appear in a name on the server, so it is replaced: with "_"
        // normally, or with "-" when the separator itself is "_".
        newFolderName = StringUtils.replace(newFolderName, separator, replacement);
        Folder remoteFolder = getRemoteFolder(localFolder);
        Folder remoteFolderTarget = null;
        if (remoteFolder != null && remoteFolder.exists())
        {
            // The new name is made under the same parent, so renaming never moves the folder.
            remoteFolderTarget = remoteFolder.getParent().getFolder(newFolderName);
            if (remoteFolderTarget.exists())
                throw new IllegalArgumentException("A remote folder with the name '"
                        + newFolderName + "' already exists!");
        }
        
        // rename local folder ...
        DbMailFolder localFolderParent = localFolder.parentFolder;
        if (localFolderParent == null)
        {
            // Throws if the parent is not loaded in memory.
            localFolderParent = getFolder(localFolder.parentFolderId);
        }
        // The local duplicate check needs the sibling list, so the rename is refused rather than
        // risking two folders with one name.
        if (localFolderParent.subFolders == null)
            throw new IllegalArgumentException("Subfolders not loaded!");
        if (localFolderParent.hasSubFolder(newFolderName))
            throw new IllegalArgumentException("A local folder with the name '"
                        + newFolderName + "' already exists!");
        // The server is renamed only after both duplicate checks pass, so a failed check leaves
        // both sides unchanged.
        if (remoteFolder != null && remoteFolderTarget != null)
        {
            try
            {
                remoteFolder.setSubscribed(false);
            }
            catch (Exception e)
            {
                LOGGER.warn("Can't unsubscribe folder!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }
            remoteFolder.renameTo(remoteFolderTarget);
            try
            {
                remoteFolderTarget.setSubscribed(true);
            }
            catch (Exception e)
            {
                LOGGER.warn("Can't subscribe folder!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }
        }
        localFolder.name = newFolderName;
        messageHandler.saveFolder(conn, localFolder);
        
        // fire events for update ...
        fireFolderWasUpdated(project, localFolder);
    }

    /**
     * Renames a local and remote mail folder in background.
     * A valid account ID and a valid parent folder ID must be set in the folder.
     * @param localFolder the local mail folder that should be renamed
     * @param newFolderName the new folder name
     * @see #getFolderSeparator(long)
     */
    public void renameFolderInBackground(final DbMailFolder localFolder, final String newFolderName)
    {
        // check arguments ...
        if (localFolder == null) return;
        if (localFolder.parentFolderId < 1L) return;
        if (StringUtils.isBlank(newFolderName) || localFolder.name.equals(newFolderName.trim())) return;
        
        // start long-running task in background ...
        @SuppressWarnings("rawtypes")
        ImmoToolTask task = new ImmoToolTask<Boolean, Void>("Rename folder #" + localFolder.id)
        {
            @Override
            protected Boolean doInBackground() throws Exception
            {
                renameFolder(localFolder, newFolderName.trim());
                return true;
            }

            @Override
            protected void failed(Throwable t)
            {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog("Can't rename folder!",
                        t, ImmoToolEnvironment.getFrame());
            }
        };
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Generates a valid MIME message from a Commons Mail Email and sends it to the recipients.
     * A mail account ID must be set in the message.
     * @param message the new message
     * @param localAccountId ID of local mail account, used for sending the message
     * @param saveInOutbox set <code>true</code>, if message should be saved in <em>Outbox</em> folder
     * @return the email as local mail message, or <code>null</code> if email wasn't saved in <em>Outbox</em> folder
     * @throws MessagingException if the message can't be send over the SMTP transport
     * @throws SQLException if the message can't be stored in the Outbox folder
     * @throws IOException if a resource file can't be read from temporary directory
     */
    public DbMailMessage sendMessage(Email message, long localAccountId,
            boolean saveInOutbox) throws MessagingException, SQLException, IOException
    {
        // check and create arguments ...
        if (message == null || localAccountId < 1L) return null;
        
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            // A connection is only opened when the outbox copy will be stored.
            conn = (saveInOutbox ? app.getDbConnection() : null);
            return sendMessage(app, conn, message, localAccountId, saveInOutbox);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Generates a valid MIME message from a Commons Mail Email and sends it to the recipients.
     * All database actions uses an externally managed database connection.
     * A mail account ID must be set in the message.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param message the new message
     * @param localAccountId ID of local mail account, used for sending the message
     * @param saveInOutbox set <code>true</code>, if message should be saved in <em>Outbox</em> folder
     * @return the email as local mail message, or <code>null</code> if email wasn't saved in <em>Outbox</em> folder
     * @throws MessagingException if the message can't be send over the SMTP transport
     * @throws SQLException if the message can't be stored in the Outbox folder
     * @throws IOException if a resource file can't be read from temporary directory
     */
    public DbMailMessage sendMessage(ImmoToolProject project, Connection conn,
            Email message, long localAccountId,
            boolean saveInOutbox) throws MessagingException, SQLException, IOException
    {
        // check and create arguments ...
        if (message == null || localAccountId < 1L) return null;
        
        // get current plugin instance ...
        MailHandler mailHandler = MailPlugin.getMailHandler();
        
        // get the current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return null;
        }
        
        // get suitable SMTP transport for this message ...
        Transport transport = getRemoteTransport(localAccountId);
        if (transport == null)
            throw new MessagingException("Can't find transport for account #" + localAccountId + "!");
        
        // send this message using the SMTP Transport ...
        MimeMessage mimeMessage = null;
        try
        {
            // Commons Email builds the MIME message; saveChanges() updates the headers, such as
            // Message-ID, before sending.
            message.buildMimeMessage();
            mimeMessage = message.getMimeMessage();
            mimeMessage.saveChanges();
        }
        catch (Exception e)
        {
            throw new MessagingException("Can't build MIME message!", e);
        }
        try
        {
            // The transport is connected for this one message and closed in finally, so nothing
            // stays open between sends.
            transport.connect();
            // Sends to every To, Cc and Bcc address of the built message.
            transport.sendMessage(mimeMessage, mimeMessage.getAllRecipients());
        }
        finally
        {
            MailPluginUtils.closeQuietly(transport);
        }
        
        // copy local copy of message ...
        if (saveInOutbox)
        {
            Connection iconn = null;
            try
            {
                // Uses the caller's connection when there is one; otherwise it opens its own and
                // closes it in finally below.
                iconn = (conn == null ? project.getDbConnection() : conn);
                
                // look for special folder in user's mailbox ...
                DbMailFolder specialFolder = messageHandler.getSpecialFolder(iconn,
                        localAccountId, DbMailFolder.SpecialType.OUTBOX);
                
                // look for special folder in user's private mailbox ...
                if (specialFolder == null)
                {
                    // Falls back to the outbox of the private account when the sending account has
                    // none.
                    specialFolder = messageHandler.getSpecialFolder(iconn,
                            mailHandler.getLocalPrivateAccount().id, DbMailFolder.SpecialType.OUTBOX);
                }
                if (specialFolder == null)
                    throw new MessagingException("Can't find '"
                            + DbMailFolder.SpecialType.OUTBOX + "' special folder!");
                
                // copy local message to database ...
                ExtendedMimeMessage outMessage =
                        new ExtendedMimeMessage(mimeMessage, mimeMessage.getMessageID());
                // The outbox copy is stored as seen, so sent mail never raises an unseen count.
                outMessage.setFlags(new Flags(Flags.Flag.SEEN), true);
                // addMessage() also uploads the copy when the outbox belongs to an IMAP account.
                return addMessage(project, iconn, outMessage, specialFolder);
            }
            finally
            {
                // Only a connection opened here is closed; a connection passed in by the caller is
                // left open.
                if (conn == null) JdbcUtils.closeQuietly(iconn);
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Generates a valid MIME message from a Commons Mail Email and sends it to the recipients in background.
     * A mail account ID must be set in the message.
     * @param message the new message
     * @param localAccountId ID of local mail account, used for sending the message
     * @param saveInOutbox set <code>true</code>, if message should be saved in <em>Outbox</em> folder
     */
    public void sendMessageInBackground(final Email message, final long localAccountId,
            final boolean saveInOutbox)
    {
        // check and create arguments ...
        if (message == null || localAccountId < 1L) return;
        
        // start long-running task in background ...
        @SuppressWarnings("rawtypes")
        ImmoToolTask task = new ImmoToolTask<Boolean, Void>("Send message")
        {
            @Override
            protected Boolean doInBackground() throws Exception
            {
                sendMessage(message, localAccountId, saveInOutbox);
                return true;
            }

            @Override
            protected void failed(Throwable t)
            {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog("Can't send message!",
                        t, ImmoToolEnvironment.getFrame());
            }
        };
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Generates a valid MDN message and sends it to the recipient.
     * Update message status in database if a MDN is sent.
     * A mail account ID must be set in the message.
     * @param localMessage the local mail message
     * @param localAccountId ID of local mail account, used for sending the message
     * @throws MessagingException if the message can't be send over the SMTP transport
     * @throws SQLException if the message can't be stored in the Outbox folder
     * @throws IOException if a resource file can't be read from temporary directory
     */
    public void sendNotification(DbMailMessage localMessage, long localAccountId)
            throws MessagingException, SQLException, IOException
    {
        // check arguments ...
        if (localMessage == null || localMessage.id < 1L) return;
        
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            sendNotification(app, conn, localMessage, localAccountId);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Generates a valid MDN message and sends it to the recipient.
     * Update message status in database if a MDN is sent.
     * A mail account ID must be set in the message.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param localMessage the local mail message
     * @param localAccountId ID of local mail account, used for sending the message
     * @throws MessagingException if the message can't be send over the SMTP transport
     * @throws SQLException if the message can't be stored in the Outbox folder
     * @throws IOException if a resource file can't be read from temporary directory
     */
    public void sendNotification(ImmoToolProject project, Connection conn,
            DbMailMessage localMessage, long localAccountId)
            throws MessagingException, SQLException, IOException
    {
        // check arguments ...
        if (localMessage == null || localMessage.id < 1L) return;
        
        // get the current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // generate recipient addresses ...
        DbMailPart rootPart = messageHandler.getPartOnRoot(conn, localMessage.id);
        if (rootPart == null)
            throw new MessagingException("Can't find root part of message #" + localMessage.id + "!");
        messageHandler.loadPartHeaders(conn, rootPart, false);
        // The receipt goes to the addresses in the message's Disposition-Notification-To header;
        // with none, nothing is sent.
        InternetAddress[] recipients = MailNotification.readFromHeader(rootPart);
        if (ArrayUtils.isEmpty(recipients))
        {
            LOGGER.warn("Message #" + localMessage.id + " does not contain a 'Disposition-Notification-To' header!");
            return;
        }
        
        // generate sender ...
        if(localAccountId < 1L)
        {
            DbMailFolder localFolder = getFolder(localMessage.folderId);
            if(localFolder != null && remoteAccountTransports.containsKey(localFolder.accountId))
            {
                // use same mail account as sender as it was received from ...
                localAccountId = localFolder.accountId;
            }
            else if(!remoteAccountTransports.isEmpty())
            {
                // use random mail account as sender, if no account data is available ...
                localAccountId = remoteAccountTransports.keySet().iterator().next();
            }
            else
            {
                throw new MessagingException("Can't find an account for mail transport!");
            }
        }
        DbMailAccount localAccount = getAccount(localAccountId);
        if(localAccount == null)
            throw new MessagingException("Can't find account #" + localAccountId + " for mail transport!");
        
        // generate MDN message ...
        String subject = "Empfangsbestätigung - " + localMessage.subject;
        String message =
                "Dies ist eine Empfangsbestätigung für eine Nachricht, "
                + "die Sie an folgenden Empfänger gesendet haben: " + localMessage.to + System.lineSeparator()
                + "Beachten Sie: Diese Empfangsbestätigung sagt nur aus, dass die "
                + "Nachricht am Computer des Empfängers angezeigt wurde. Es gibt keine "
                + "Garantie, dass der Empfänger die Nachrichteninhalte gelesen hat."
                + System.lineSeparator() + System.lineSeparator()
                + "---------------------------------------------------------"
                + System.lineSeparator() + System.lineSeparator()
                + "This is a Return Receipt for the mail that you sent to: " + localMessage.to
                + System.lineSeparator() + "Note: This Return Receipt only acknowledges that the message was "
                + "displayed on the recipient's computer. There is no guarantee that the "
                + "recipient has read the message contents.";
        MdnMail mdnMail = null;
        try
        {
            mdnMail = new MdnMail();
            mdnMail.setMsg(message);
            mdnMail.setSubject(subject);
            mdnMail.setLocalMessage(localMessage);
            mdnMail.setFrom(localAccount.getSenderFromMail(), localAccount.getSenderFromName());
            mdnMail.setDispositionActionMode(new ActionModeAutomatic());
            mdnMail.setDispositionSendingMode(new SendingModeAutomatic());
            mdnMail.setDispositionType(new TypeDisplayed());
            mdnMail.setMailSession(localAccount.buildWriterSession());
            // Recipients without an address are skipped, and the display name is only added when
            // there is one.
            for(InternetAddress recipient : recipients)
            {
                String name = recipient.getPersonal();
                String address = recipient.getAddress();
                if(!StringUtils.isBlank(address))
                {
                    if(!StringUtils.isBlank(name))
                    {
                        mdnMail.addTo(address, name);
                    }
                    else
                    {
                        mdnMail.addTo(address);
                    }
                }
            }
        }
        catch (Exception e)
        {
            throw new MessagingException("Can't create MDN message!", e);
        }
        // The receipt is not stored in the outbox.
        sendMessage(project, conn, mdnMail, localAccountId, false);

        // mark message as "MDN sent" ...
        setMessageMdn(project, conn, localMessage, DbMailMessage.MdnStatus.SENT);
    }

    /**
     * Generates a valid MDN message and sends it to the recipient in background.
     * Update message status in database if a MDN is sent.
     * A mail account ID must be set in the message.
     * @param localMessage the local mail message
     * @param localAccountId ID of local mail account, used for sending the message
     */
    public void sendNotificationInBackground(final DbMailMessage localMessage, final long localAccountId)
    {
        // check and create arguments ...
        if (localMessage == null || localMessage.id < 1L) return;
        
        // start long-running task in background ...
        @SuppressWarnings("rawtypes")
        ImmoToolTask task = new ImmoToolTask<Boolean, Void>("Send notification")
        {
            @Override
            protected Boolean doInBackground() throws Exception
            {
                sendNotification(localMessage, localAccountId);
                return true;
            }

            @Override
            protected void failed(Throwable t)
            {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog("Can't send notification!",
                        t, ImmoToolEnvironment.getFrame());
            }
        };
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Updates the auto-retrieval flag of a mail folder.
     * @param localFolder the mail folder
     * @param autoRetrieval the new auto-retrieval flag
     * @throws SQLException if settings can't be stored in database
     */
    public void setFolderAutoRetrieval(DbMailFolder localFolder, boolean autoRetrieval)
            throws SQLException
    {
        // check arguments ...
        if (localFolder == null || localFolder.isAutoRetrieval == autoRetrieval) return;
        
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            setFolderAutoRetrieval(app, conn, localFolder, autoRetrieval);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Updates the auto-retrieval flag of a mail folder over an extnernally managed database connection.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param localFolder the mail folder
     * @param isAutoRetrieval the new auto-retrieval flag
     * @throws SQLException if settings can't be stored in database
     */
    public void setFolderAutoRetrieval(ImmoToolProject project, Connection conn,
            DbMailFolder localFolder, boolean isAutoRetrieval)
            throws SQLException
    {
        // check arguments ...
        if (localFolder == null || localFolder.isAutoRetrieval == isAutoRetrieval) return;
        
        // get the current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // update local database and fire updates ...
        localFolder.isAutoRetrieval = isAutoRetrieval;
        messageHandler.saveFolder(conn, localFolder);
        fireFolderWasUpdated(project, localFolder);
        // Changing auto retrieval also starts or stops IDLE watching for the folder.
        initRemoteIdleFolder(localFolder);
    }

    /**
     * Updates the auto-retrieval flag of a mail folder in background.
     * @param localFolder the mail folder
     * @param autoRetrieval the new auto-retrieval flag
     */
    public void setFolderAutoRetrievalInBackground(final DbMailFolder localFolder,
            final boolean autoRetrieval)
    {
        // check arguments ...
        if (localFolder == null || localFolder.isAutoRetrieval == autoRetrieval) return;

        // start long-running task in background ...
        @SuppressWarnings("rawtypes")
        ImmoToolTask task = new ImmoToolTask<Boolean, Void>("Update folder #" + localFolder.id)
        {
            @Override
            protected Boolean doInBackground() throws Exception
            {
                setFolderAutoRetrieval(localFolder, autoRetrieval);
                return true;
            }

            @Override
            protected void failed(Throwable t)
            {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog("Can't update folder!",
                        t, ImmoToolEnvironment.getFrame());
            }
        };
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Updates the special folder type of a mail folder.
     * @param localFolder the mail folder
     * @param specialFolderType the new special folder type
     * @throws SQLException if settings can't be stored in database
     */
    public void setFolderSpecialType(DbMailFolder localFolder,
            DbMailFolder.SpecialType specialFolderType) throws SQLException
    {
        // check arguments ...
        if (localFolder == null || localFolder.specialType == specialFolderType) return;
        
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            setFolderSpecialType(app, conn, localFolder, specialFolderType);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Updates the special folder type of a mail folder.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param localFolder the mail folder
     * @param specialFolderType the new special folder type
     * @throws SQLException if settings can't be stored in database
     */
    public void setFolderSpecialType(ImmoToolProject project, Connection conn,
            DbMailFolder localFolder, DbMailFolder.SpecialType specialFolderType)
            throws SQLException
    {
        // check arguments ...
        if (localFolder == null || localFolder.specialType == specialFolderType) return;
        
        // get the current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }
        
        // update local database and fire updates ...
        if(specialFolderType != null)
        {
            DbMailFolder foundFolder = messageHandler.getSpecialFolder(conn,
                    localFolder.accountId, specialFolderType);
            if(foundFolder != null)
            {
                // Assigning the type to the folder that already has it changes nothing.
                if(foundFolder.id == localFolder.id) return;
                // The in-memory folder is changed when there is one, so open views see the change;
                // otherwise the database copy is used.
                DbMailFolder realFolder = getFolder(foundFolder.id);
                if(realFolder == null)
                {
                    realFolder = foundFolder;
                }
                // Losing the INBOX type also turns auto retrieval off, because INBOX status had
                // forced it on.
                if(DbMailFolder.SpecialType.INBOX.equals(realFolder.specialType))
                {
                    realFolder.isAutoRetrieval = false;
                }
                // Only one folder per account can have a special type, so the previous owner loses
                // it first.
                realFolder.specialType = null;
                messageHandler.saveFolder(conn, realFolder);
                fireFolderWasUpdated(project, realFolder);
                initRemoteIdleFolder(realFolder);
            }
        }
        localFolder.specialType = specialFolderType;
        if(DbMailFolder.SpecialType.INBOX.equals(localFolder.specialType))
        {
            // An INBOX always has auto retrieval on.
            localFolder.isAutoRetrieval = true;
        }
        messageHandler.saveFolder(conn, localFolder);
        fireFolderWasUpdated(project, localFolder);
        initRemoteIdleFolder(localFolder);
    }

    /**
     * Updates the special folder type of a mail folder in background.
     * @param localFolder the mail folder
     * @param specialFolderType the new special folder type
     */
    public void setFolderSpecialTypeInBackground(final DbMailFolder localFolder,
            final DbMailFolder.SpecialType specialFolderType)
    {
        // check arguments ...
        if (localFolder == null || localFolder.specialType == specialFolderType) return;

        // start long-running task in background ...
        @SuppressWarnings("rawtypes")
        ImmoToolTask task = new ImmoToolTask<Boolean, Void>("Update folder #" + localFolder.id)
        {
            @Override
            protected Boolean doInBackground() throws Exception
            {
                setFolderSpecialType(localFolder, specialFolderType);
                return true;
            }

            @Override
            protected void failed(Throwable t)
            {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog("Can't update folder!",
                        t, ImmoToolEnvironment.getFrame());
            }
        };
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Sets the Mail-Disposition-Notification status of a mail message.
     * A mail account ID must be set in the message.
     * @param localMessage the local mail message
     * @param mdnStatus the new Mail-Disposition-Notification status
     * @throws SQLException if the message can't be stored to database
     */
    public void setMessageMdn(DbMailMessage localMessage,
            DbMailMessage.MdnStatus mdnStatus) throws SQLException
    {
        // check arguments ...
        if (localMessage == null || localMessage.id < 1L) return;
        
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            setMessageMdn(app, conn, localMessage, mdnStatus);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Sets the Mail-Disposition-Notification status of a mail message.
     * A mail account ID must be set in the message.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param localMessage the local mail message
     * @param mdnStatus the new Mail-Disposition-Notification status
     * @throws SQLException if the message can't be stored to database
     */
    public void setMessageMdn(ImmoToolProject project, Connection conn,
            DbMailMessage localMessage, DbMailMessage.MdnStatus mdnStatus) throws SQLException
    {
        // check arguments ...
        if (localMessage == null || localMessage.id < 1L) return;
        
        // update local message in database ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return;
        }

        localMessage.mdnStatus = mdnStatus;
        messageHandler.setMessageMdn(conn, localMessage.id, mdnStatus);
        fireMessageWasUpdated(project, localMessage);
    }

    /**
     * Sets the Mail-Disposition-Notification status of a mail message in background.
     * A mail account ID must be set in the message.
     * @param localMessage the local mail message
     * @param mdnStatus the new Mail-Disposition-Notification status
     */
    public void setMessageMdnInBackground(final DbMailMessage localMessage,
            final DbMailMessage.MdnStatus mdnStatus)
    {
        // check and create arguments ...
        if (localMessage == null || localMessage.id < 1L) return;
        
        // start long-running task in background ...
        @SuppressWarnings("rawtypes")
        ImmoToolTask task = new ImmoToolTask<Boolean, Void>("Set MDN status for message #" + localMessage.id)
        {
            @Override
            protected Boolean doInBackground() throws Exception
            {
                setMessageMdn(localMessage, mdnStatus);
                return true;
            }

            @Override
            protected void failed(Throwable t)
            {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog("Can't set MDN status!",
                        t, ImmoToolEnvironment.getFrame());
            }
        };
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Unloads all remote mail accounts from memory.
     * This method closes any connection to the current IMAP/POP3 store and
     * SMTP transport instances.
     * @see #remoteAccountStores
     */
    public synchronized void unloadRemoteAccounts()
    {
        for (Store remoteAccountStore : remoteAccountStores.values())
        {
            MailPluginUtils.closeQuietly(remoteAccountStore);
        }
        // The maps are cleared after closing, so no one can get a closed store or transport from
        // them.
        remoteAccountStores.clear();
        
        for (Transport remoteAccountTransport : remoteAccountTransports.values())
        {
            MailPluginUtils.closeQuietly(remoteAccountTransport);
        }
        remoteAccountTransports.clear();
        
        for (ImapIdleStore remoteAccountIdleStore : remoteAccountIdleStores.values())
        {
            remoteAccountIdleStore.disconnect();
        }
        remoteAccountIdleStores.clear();
    }

    /**
     * Unloads all remote mail accounts from memory in background.
     * This method closes any connection to the current IMAP/POP3 store,
     * IMAP-IDLE store and SMTP transport instances.
     * @see #remoteAccountStores
     */
    public void unloadRemoteAccountsInBackground()
    {
        // stop connections in background ...
        Runnable unloadTask = new Runnable()
        {
            @Override
            public void run()
            {
                unloadRemoteAccounts();
            }
        };
        Thread unloadThread = new Thread(unloadTask, "Unload remote accounts");
        // Runs on its own thread, because closing connections may block for a long time.
        unloadThread.start();
    }

    /**
     * Updates a local and remote mail message.
     * A valid folder ID must be set in the message.
     * @param message the new message
     * @param localMessage the local message that have to be updated
     * @return the updated local mail message
     * @throws MessagingException if the message can't be updated on the mail server
     * @throws SQLException if the message can't be updated in the database
     * @throws IOException if a resource file can't be read from temporary directory
     */
    public DbMailMessage updateMessage(MimeMessage message, final DbMailMessage localMessage)
            throws MessagingException, SQLException, IOException
    {
        // check and create arguments ...
        if (localMessage == null || localMessage.id < 1L || message == null) return null;
        
        // get application instance ...
        ImmoToolProject app = ImmoToolProject.getAppInstance();

        // create database connection ...
        Connection conn = null;
        try
        {
            conn = app.getDbConnection();
            return updateMessage(app, conn, message, localMessage);
        }
        finally
        {
            // close database connection (if no external connection is available) ...
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Updates a local and remote mail message.
     * A valid folder ID must be set in the message.
     * @param project the current ImmoTool Project instance
     * @param conn the externally managed database connection
     * @param message the new message
     * @param localMessage the local message that have to be updated
     * @return the updated local mail message
     * @throws MessagingException if the message can't be updated on the mail server
     * @throws SQLException if the message can't be updated in the database
     * @throws IOException if a resource file can't be read from temporary directory
     */
    public DbMailMessage updateMessage(ImmoToolProject project, Connection conn,
            MimeMessage message, final DbMailMessage localMessage)
            throws MessagingException, SQLException, IOException
    {
        // check and create arguments ...
        if (localMessage == null || localMessage.id < 1L || message == null)
            return null;
        
        // get current database handler ...
        DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
        DbMailMessageHandler messageHandler =
                (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
        if (dbMailExtension == null || messageHandler == null)
        {
            LOGGER.warn("The mail addon is not properly initialized.");
            return null;
        }

        // look for source folder ...
        DbMailFolder localFolder = getFolder(localMessage.folderId);
        if(localFolder == null)
            throw new MessagingException("Can't find folder #" + localMessage.folderId + "!");

        // create message on local server if message don't exists on local database ...
        DbMailMessage loadedMessage = messageHandler.getMessage(conn, localMessage.id);
        // A message missing from the database is added as new instead of updated.
        if(loadedMessage == null)
        {
            return addMessage(project, conn, message, localFolder);
        }
        
        // create a remote copy of this message on the mail server ...
        String remoteMessageId = null;
        Long remoteMessageUid = null;
        Long remoteMessageUidValidity = null;
        DbMailAccount mailAccount = getRemoteAccount(localFolder.accountId);
        if (mailAccount != null && AbstractMailReader.Type.IMAP.equals(mailAccount.getReaderType()))
        {
            // synchronize message with remote server ...
            Folder remoteFolder = getRemoteFolder(localFolder);
            if (remoteFolder == null || !remoteFolder.exists())
                throw new MessagingException("Can't find remote folder!");
            try
            {
                remoteFolder.open(Folder.READ_WRITE);
                IMAPFolder remoteImapFolder = (IMAPFolder) remoteFolder;
                
                // delete old remote message ...
                Message[] oldRemoteMessages =
                        remoteImapFolder.getMessagesByUID(new long[]{localMessage.uid});
                // The old server copy is deleted before the new one is added, because IMAP
                // messages can't be changed in place.
                if(!ArrayUtils.isEmpty(oldRemoteMessages))
                {
                    remoteImapFolder.setFlags(oldRemoteMessages,
                            new Flags(Flags.Flag.DELETED), true);
                    remoteImapFolder.expunge();
                }

                // create new remote message ...
                message = new ExtendedMimeMessage(message, null, false);
                AppendUID[] appendedUids = remoteImapFolder.appendUIDMessages(new Message[]{message});
                // Throws after the old server copy was already deleted; the local row keeps its
                // old values.
                if (ArrayUtils.isEmpty(appendedUids))
                    throw new MessagingException("Mail server did not send an UID response for the appended message!");
                remoteMessageUid = appendedUids[0].uid;
                remoteMessageUidValidity = appendedUids[0].uidvalidity;
                remoteMessageId = ((MimeMessage) remoteImapFolder.getMessageByUID(remoteMessageUid)).getMessageID();
            }
            finally
            {
                MailPluginUtils.closeQuietly(remoteFolder, true);
            }
        }
        
        // save local copy for this message in database ...
        DbMailMessage dbMessage = DbMailMessage.createMessage(message);
        // The ID, folder and MDN status are carried over, so the update writes the same row and
        // keeps state the new MIME message doesn't have.
        dbMessage.id = localMessage.id;
        dbMessage.folderId = localMessage.folderId;
        dbMessage.mdnStatus = localMessage.mdnStatus;
        if (remoteMessageUid != null) dbMessage.uid = remoteMessageUid;
        if (remoteMessageUidValidity != null) dbMessage.uidValidity = remoteMessageUidValidity;
        if (!StringUtils.isEmpty(remoteMessageId)) dbMessage.mimeId = remoteMessageId;
        dbMessage.isDownloaded = false;
        messageHandler.saveMessage(conn, dbMessage);
        
        // update local copy delete old message body
        DbMailPart oldRootPart = messageHandler.getPartOnRoot(conn, localMessage.id);
        if(oldRootPart != null)
        {
            // The old part tree is removed before the new one is saved, or both would belong to
            // the message.
            messageHandler.removePart(conn, oldRootPart.id);
        }
        
        // store new message body ...
        DbMailPart rootPart = DbMailPart.createPart(message);
        rootPart.setMessageId(dbMessage.id);
        messageHandler.savePart(conn, rootPart, true);
        dbMessage.isDownloaded = true;
        dbMessage.hasAttachments = rootPart.hasAttachment();
        messageHandler.saveMessage(conn, dbMessage);
        
        // update counter for unseen messages ...
        if(localMessage.isSeen && !dbMessage.isSeen)
        {
            int cnt = getUnseenMessageCount(dbMessage.folderId);
            if (++cnt > 0)
            {
                folderUnseenMessageCount.put(dbMessage.folderId, cnt);
            }
            else
            {
                folderUnseenMessageCount.remove(dbMessage.folderId);
            }
        }
        else if(!localMessage.isSeen && dbMessage.isSeen)
        {
            int cnt = getUnseenMessageCount(dbMessage.folderId);
            if (--cnt > 0)
            {
                folderUnseenMessageCount.put(dbMessage.folderId, cnt);
            }
            else
            {
                folderUnseenMessageCount.remove(dbMessage.folderId);
            }
        }
        
        // fire message update events ...
        fireMessageWasUpdated(project, dbMessage);
        
        return dbMessage;
    }

    /**
     * Updates a local and remote mail message in background.
     * A valid folder ID must be set in the message.
     * @param message the new message
     * @param localMessage the local message that have to be updated
     */
    public void updateMessageInBackground(final MimeMessage message,
            final DbMailMessage localMessage)
    {
        // check arguments ...
        if (localMessage == null || localMessage.id < 1L
                || message == null) return;
        
        // start long-running task in background ...
        @SuppressWarnings("rawtypes")
        ImmoToolTask task = new ImmoToolTask<Boolean, Void>("Update message")
        {
            @Override
            protected Boolean doInBackground() throws Exception
            {
                updateMessage(message, localMessage);
                return true;
            }

            @Override
            protected void failed(Throwable t)
            {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog("Can't update message!",
                        t, ImmoToolEnvironment.getFrame());
            }
        };
        ImmoToolUtils.executeTask(task);
    }

    /**
     * IDLE store listener that listens for message updates on IMAP server.
     * Each sub-folder of a root-store is dedicated to one true folder on mail servers
     * and watched directly.
     */
    private static class MailIdleListener implements ImapIdleStore.IdleListener
    {
        /**
         * Constructor.
         */
        public MailIdleListener()
        {
        }

        /**
         * Called when idle not supported.
         * @param folderId current folder ID
         * @param accountId current account ID
         */
        @Override
        public void idleNotSupported(long folderId, long accountId)
        {
            // get mailbox ...
            MailHandler mailHandler = MailPlugin.getMailHandler();
            DbMailAccount mailbox = mailHandler.getAccount(accountId);
            if (mailbox == null) return;
            
            // show warning in log ...
            LOGGER.warn("[IMAP-IDLE #" + accountId + " #" + folderId + "] "
                    + "IDLE is not supported for '" + mailbox.name
                    + "' (#" + mailbox.id + ")!");
            
            // close IDLE connection if not supported ...
            if (mailHandler.remoteAccountIdleStores.containsKey(accountId))
            {
                // Locks on the handler, because this callback runs on the IDLE thread while the
                // handler may be changing the same map.
                synchronized (mailHandler)
                {
                    mailHandler.remoteAccountIdleStores.get(accountId).disconnect();
                    mailHandler.remoteAccountIdleStores.remove(accountId);
                }
            }
        }

        /**
         * Called when message flag was changed on remote IMAP server.
         * @param message the updated remote message
         * @param folderId current folder ID
         * @param accountId current account ID
         */
        @Override
        public void messageFlagsChanged(Message message, long folderId, long accountId)
        {
            // open database connection ...
            ImmoToolProject project = ImmoToolProject.getAppInstance();

            // get the mail plugin ...
            MailHandler mailHandler = MailPlugin.getMailHandler();

            // get the current database handler ...
            DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
            DbMailMessageHandler messageHandler =
                    (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
            if (dbMailExtension == null || messageHandler == null)
            {
                LOGGER.warn("The mail addon is not properly initialized.");
                return;
            }

            // create database connection ...
            Connection conn = null;
            try
            {
                conn = project.getDbConnection();
                
                // find local copy of the message in database ...
                DbMailMessage localMessage = mailHandler.getLocalMessage(conn, message, folderId);
                if(localMessage == null)
                {
                    LOGGER.warn("Can't find local message!");
                    return;
                }
                // Kept before updateFlags(), because the counter change depends on the old and new
                // values.
                boolean oldSeenFlag = localMessage.isSeen;
                
                // update local message in database ...
                localMessage.updateFlags(message.getFlags());
                messageHandler.saveMessage(conn, localMessage);
                
                // update counter for unseen messages ...
                if (!oldSeenFlag && localMessage.isSeen)
                {
                    int cnt = mailHandler.getUnseenMessageCount(folderId);
                    // Removes the counter when it reaches 0, so no zero entry is kept.
                    if (--cnt > 0)
                    {
                        mailHandler.folderUnseenMessageCount.put(folderId, cnt);
                    }
                    else
                    {
                        mailHandler.folderUnseenMessageCount.remove(folderId);
                    }
                }
                else if (oldSeenFlag && !localMessage.isSeen)
                {
                    int cnt = mailHandler.getUnseenMessageCount(folderId);
                    mailHandler.folderUnseenMessageCount.put(folderId, ++cnt);
                }
                
                // fire message update events ...
                mailHandler.fireMessageWasUpdated(project, localMessage);
            }
            catch (Exception e)
            {
                LOGGER.error("Can't remove messages!");
                LOGGER.error("> " + e.getLocalizedMessage(), e);
            }
            finally
            {
                // close database connection ...
                JdbcUtils.closeQuietly(conn);
            }
        }

        /**
         * Called when message headers was changed on remote IMAP server.
         * @param message the updated remote message
         * @param folderId current folder ID
         * @param accountId current account ID
         */
        @Override
        public void messageHeadersChanged(Message message, long folderId, long accountId)
        {
            // open database connection ...
            ImmoToolProject project = ImmoToolProject.getAppInstance();

            // get the mail plugin ...
            MailHandler mailHandler = MailPlugin.getMailHandler();

            // get the current database handler ...
            DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
            DbMailMessageHandler messageHandler =
                    (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
            if (dbMailExtension == null || messageHandler == null)
            {
                LOGGER.warn("The mail addon is not properly initialized.");
                return;
            }

            // create database connection ...
            Connection conn = null;
            try
            {
                conn = project.getDbConnection();
                
                // create new message copy ...
                if(!MimeMessage.class.isInstance(message))
                {
                    LOGGER.warn("Message is not a MIME message!");
                    return;
                }
                
                // find local copy of the message in database ...
                DbMailMessage localMessage = mailHandler.getLocalMessage(conn, message, folderId);
                if(localMessage == null)
                {
                    LOGGER.warn("Can't find local message!");
                    return;
                }
                // A new header row is built from the changed message; ID, folder, MDN status and
                // stored download state are copied so the existing row is updated in place.
                DbMailMessage dbMessage = DbMailMessage.createMessage((MimeMessage) message);
                dbMessage.id = localMessage.id;
                dbMessage.folderId = localMessage.folderId;
                dbMessage.mdnStatus = localMessage.mdnStatus;
                dbMessage.isDownloaded = localMessage.isDownloaded;
                dbMessage.isArchived = localMessage.isArchived;
                dbMessage.hasAttachments = localMessage.hasAttachments;

                // update message in database ...
                messageHandler.saveMessage(conn, dbMessage);
                
                // fire message update events ...
                mailHandler.fireMessageWasUpdated(project, dbMessage);
            }
            catch (Exception e)
            {
                LOGGER.error("Can't remove messages!");
                LOGGER.error("> " + e.getLocalizedMessage(), e);
            }
            finally
            {
                // close database connection ...
                JdbcUtils.closeQuietly(conn);
            }
        }

        /**
         * Called when message was added on remote IMAP server.
         * @param messages the added messages
         * @param folderId current folder ID
         * @param accountId current account ID
         */
        @Override
        public void messagesAdded(Message[] messages, long folderId, long accountId)
        {
            // open database connection ...
            ImmoToolProject project = ImmoToolProject.getAppInstance();

            // get the mail plugin ...
            MailHandler mailHandler = MailPlugin.getMailHandler();

            // get the current database handler ...
            DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
            DbMailMessageHandler messageHandler =
                    (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
            if (dbMailExtension == null || messageHandler == null)
            {
                LOGGER.warn("The mail addon is not properly initialized.");
                return;
            }

            // create database connection ...
            Connection conn = null;
            try
            {
                conn = project.getDbConnection();
                
                // create messages in local folder ...
                for (Message message : messages)
                {
                    // create new message copy ...
                    if(!MimeMessage.class.isInstance(message))
                    {
                        LOGGER.warn("Message is not a MIME message!");
                        continue;
                    }
                    try
                    {
                        // store message header in local database ...
                        DbMailMessage dbMessage = DbMailMessage.createMessage((MimeMessage) message);
                        dbMessage.folderId = folderId;
                        dbMessage.isDownloaded = false;
                        messageHandler.saveMessage(conn, dbMessage);

                        // update unread messages counter ...
                        if(!dbMessage.isSeen)
                        {
                            int cnt = mailHandler.getUnseenMessageCount(folderId);
                            mailHandler.folderUnseenMessageCount.put(folderId, ++cnt);
                        }

                        // fire message download event ...
                        mailHandler.fireMessageWasFound(project, dbMessage);
                    }
                    catch (Exception e)
                    {
                        LOGGER.error("Can't add message!");
                        LOGGER.error("> " + e.getLocalizedMessage(), e);
                    }
                }
            }
            catch (Exception e)
            {
                LOGGER.error("Can't add messages!");
                LOGGER.error("> " + e.getLocalizedMessage(), e);
            }
            finally
            {
                // close database connection ...
                JdbcUtils.closeQuietly(conn);
            }
        }

        /**
         * Called when message was removed on remote IMAP server.
         * @param messages the removed messages
         * @param folderId current folder ID
         * @param accountId current account ID
         */
        @Override
        public void messagesRemoved(Message[] messages, long folderId, long accountId)
        {
            // open database connection ...
            ImmoToolProject project = ImmoToolProject.getAppInstance();

            // get the mail plugin ...
            MailHandler mailHandler = MailPlugin.getMailHandler();

            // get the current database handler ...
            DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();
            DbMailMessageHandler messageHandler =
                    (dbMailExtension != null ? dbMailExtension.getMessageHandler() : null);
            if (dbMailExtension == null || messageHandler == null)
            {
                LOGGER.warn("The mail addon is not properly initialized.");
                return;
            }

            // create database connection ...
            Connection conn = null;
            try
            {
                conn = project.getDbConnection();
                
                // remove messages from local folder ...
                for (Message message : messages)
                {
                    // find removed message in local database ...
                    DbMailMessage localMessage = mailHandler.getLocalMessage(conn, message, folderId);
                    if(localMessage == null)
                    {
                        LOGGER.warn("Can't find local message!");
                        continue;
                    }
                    // The ID is kept before the row is removed, for the event below.
                    long localMessageId = localMessage.id;
                    
                    // delete message from local database ...
                    messageHandler.removeMessage(conn, localMessage.id);
                    
                    // update counter for unseen messages ...
                    if (!localMessage.isSeen)
                    {
                        int cnt = mailHandler.getUnseenMessageCount(folderId);
                        if (--cnt > 0)
                        {
                            mailHandler.folderUnseenMessageCount.put(folderId, cnt);
                        }
                        else
                        {
                            mailHandler.folderUnseenMessageCount.remove(folderId);
                        }
                    }

                    // fire events for deletion ...
                    mailHandler.fireMessageWasRemoved(project, localMessageId, folderId);
                }
            }
            catch (Exception e)
            {
                LOGGER.error("Can't remove messages!");
                LOGGER.error("> " + e.getLocalizedMessage(), e);
            }
            finally
            {
                // close database connection ...
                JdbcUtils.closeQuietly(conn);
            }
        }
    }

    /**
     * Mailstore listener for logging purposes.
     */
    private static class MailStoreListener implements StoreListener
    {
        /**
         * Determines the following output messages.
         */
        private String prefix;

        /**
         * Constructor.
         */
        public MailStoreListener(DbMailAccount mailbox)
        {
            this(mailbox.name, mailbox.id);
        }

        /**
         * Constructor.
         */
        public MailStoreListener(String mailboxName, long mailboxId)
        {
            this.prefix = "MAILBOX #" + mailboxId + " (" + mailboxName + ")";
        }

        @Override
        public void notification(StoreEvent e)
        {
            // Server alerts are logged as warnings; all other store notices only at debug level.
            if (StoreEvent.ALERT == e.getMessageType())
            {
                LOGGER.warn(prefix + ": " + e.getMessage());
            }
            else
            {
                LOGGER.debug(prefix + ": " + e.getMessage());
            }
        }
    }
}
