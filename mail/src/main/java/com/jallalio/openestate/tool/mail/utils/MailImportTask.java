/*
 * Parses each queued mail file into a MIME message and stores it with its parts in the local
 * database under the destination folder. Before that, if the destination account is a remote IMAP
 * account, it also appends the message to the matching server folder. Callers give either a
 * driver, from which a connection is opened on demand and closed at the end, or an existing
 * connection, which is left open. They then queue files with addMessage and run the task. The
 * result is the number of files imported, and subclasses can react to each stored message through
 * the two hook methods.
 */
package com.jallalio.openestate.tool.mail.utils;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.mail.MailPluginUtils;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailMessageHandler;
import com.jallalio.openestate.tool.mail.db.DbMailPart;
import com.jallalio.openestate.tool.mail.io.AbstractMailReader;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.MimeMessage;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Imports mails to a locale or remote mail storage.
 */
public class MailImportTask extends ImmoToolTask<Integer, Void> {

	private final static Logger LOGGER = LoggerFactory.getLogger(MailImportTask.class);
	private final static I18n I18N = I18nFactory.getI18n(MailImportTask.class);

	/**
	 * A caller-supplied connection is never closed here. When it is null, doInBackground takes one
	 * from dbDriver the first time it needs it.
	 */
	protected Connection dbConnection = null;

	protected AbstractDbDriver dbDriver;

	protected DbMailMessageHandler messageHandler;

	protected DbMailFolder destFolder;

	protected DbMailAccount destAccount;

	/**
	 * Files are imported in the order they were added. An empty list still connects to the remote
	 * folder, if there is one, and returns 0.
	 */
	protected List<File> messages;

	public MailImportTask(AbstractDbDriver dbDriver, DbMailMessageHandler messageHandler, DbMailFolder destFolder, DbMailAccount destAccount) {
		super("Import mail");
		this.dbDriver = dbDriver;
		this.messageHandler = messageHandler;
		this.destFolder = destFolder;
		this.destAccount = destAccount;
		this.messages = new ArrayList<>();
	}

	public MailImportTask(Connection dbConnection, DbMailMessageHandler messageHandler, DbMailFolder destFolder, DbMailAccount destAccount) {
		super("Import mail");
		this.dbConnection = dbConnection;
		this.dbDriver = null;
		this.messageHandler = messageHandler;
		this.destFolder = destFolder;
		this.destAccount = destAccount;
		this.messages = new ArrayList<>();
	}

	public void addMessage(File file) {
		messages.add(file);
	}

	@Override
	protected Integer doInBackground() throws Exception {
		if (destFolder == null) {
			throw new Exception("Unknown folder!");
		}

		Connection con = dbConnection;
		Session destSession = null;
		Store destStore = null;
		Folder defaultDestFolder = null;
		Folder destStoreFolder = null;

		int cnt = 0;
		try {
			// Parents are loaded only when the folder has a parent id but no parent object.
			// Without them getPath would lack the upper levels and the remote lookup would miss
			// the folder.
			if ((destFolder.parentFolderId > 0) && (destFolder.parentFolder == null)) {
				if (con == null) {
					con = dbDriver.getConnection();
				}
				messageHandler.loadFolderParents(con, destFolder, true);
			}
			String[] path = destFolder.getPath();

			// Only a remote account with reader type IMAP gets a remote append. For any other
			// account destSession stays null and messages are stored locally only.
			AbstractMailReader.Type destType = (destAccount != null) && destAccount.isRemote() ? destAccount.getReaderType() : null;
			if (AbstractMailReader.Type.IMAP.equals(destType)) {
				// Log into destination mailbox
				setMessage("Connect to remote mailbox '" + destAccount.name + "'...");
				destSession = destAccount.buildReaderSession();
				destStore = destSession.getStore();
				destStore.connect();

				defaultDestFolder = destStore.getDefaultFolder();

				// Lookup destination folder
				setMessage("Lookup folder: " + StringUtils.join(path, "/"));
				// The segments are joined with the store's own separator, so a path of "INBOX" and
				// "Offers" on a server using '.' becomes "INBOX.Offers".
				destStoreFolder = defaultDestFolder.getFolder(StringUtils.join(path, defaultDestFolder.getSeparator()));
				if (!destStoreFolder.exists()) {
					// Failing here aborts the task before any file is read.
					throw new MessagingException("Destination folder does not exist!");
				}

				destStoreFolder.open(Folder.READ_WRITE);
			}

			for (File msgFile : messages) {
				FileInputStream in = null;
				List<File> tempFiles = null;
				try {
					if (con == null) {
						con = dbDriver.getConnection();
					}

					setMessage("Parse: " + msgFile.getAbsolutePath());
					in = new FileInputStream(msgFile);
					MimeMessage msg = new MimeMessage(destSession, in);
					in.close();

					if ((destSession != null) && (destStore != null) && (destStoreFolder != null)) {
						// saveChanges fills in headers such as Message-ID, so the id that is
						// logged, appended and stored locally is the same one.
						msg.saveChanges();
						setMessage("Append message remotely: " + msg.getMessageID());
						destStoreFolder.appendMessages(new Message[]{msg});
						wasSavedRemotely(msg);
					}

					setMessage("Append message locally: " + msg.getMessageID());
					// destStoreFolder is null for a local-only import.
					DbMailMessage dbMsg = DbMailMessage.createMessage(msg, destStoreFolder);
					dbMsg.folderId = destFolder.id;
					DbMailPart dbParts = DbMailPart.createPart(msg);
					// The temp files are collected before saving so that the finally block can
					// delete them even when saving throws.
					tempFiles = new ArrayList<>(Arrays.asList(dbParts.getTempFiles()));

					messageHandler.saveMessage(con, dbMsg);
					// This is set after saveMessage has stored the message row, so the parts point
					// at that row's id.
					dbParts.setMessageId(dbMsg.id);
					messageHandler.savePart(con, dbParts, true);
					wasSavedLocally(con, dbMsg, dbParts);
					cnt++;
				} finally {
					IOUtils.closeQuietly(in);
					if (tempFiles != null) {
						for (File f : tempFiles) {
							FileUtils.deleteQuietly(f);
						}
					}
				}
			}

		} finally {
			// Only a connection this task opened itself is closed.
			if (dbConnection == null) {
				JdbcUtils.closeQuietly(con);
			}
			MailPluginUtils.closeQuietly(destStoreFolder);
			MailPluginUtils.closeQuietly(defaultDestFolder);
			MailPluginUtils.closeQuietly(destStore);
		}

		return cnt;
	}

	/**
	 * Called after a successful remote append and before the local save. It does nothing here.
	 */
	protected void wasSavedRemotely(MimeMessage msg) {
		// Inherit
	}

	protected void wasSavedLocally(Connection con, DbMailMessage dbMsg, DbMailPart dbParts) {
		// Inherit
	}

}
