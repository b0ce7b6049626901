/*
 * Exports one stored mail message as an EML file. The handler loads the message and its root part
 * from the database, then fills in addresses, child parts and headers; attachments are fetched
 * into files, and MailPluginUtils builds a MimeMessage that is written to the destination file.
 * The connection is either supplied by the caller and left open, or opened from the driver and
 * closed at the end. The attachment files are deleted in the finally block, so they are removed
 * whether the export succeeds or fails.
 */
package com.jallalio.openestate.tool.mail.utils;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.mail.MailPluginUtils;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailMessageHandler;
import com.jallalio.openestate.tool.mail.db.DbMailPart;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.util.Collection;
import java.util.Map;

import javax.mail.internet.MimeMessage;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Export a mail to a EML file.
 */
public class MailExportTask extends ImmoToolTask<Boolean/*success*/, Void>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(MailExportTask.class);
    private static final I18n I18N = I18nFactory.getI18n(MailExportTask.class);

    /**
     * Caller-owned connection; it is null when the task was built with a driver, and that null
     * tells doInBackground to open and later close its own connection.
     */
    protected Connection dbConnection;
    protected AbstractDbDriver dbDriver;
    protected DbMailMessageHandler messageHandler;
    /**
     * The same id selects both the message row and its root part.
     */
    protected long messageId;
    protected File destinationFile;

    /**
     * Creates a new instance.
     *
     * @param dbDriver open database driver
     * @param messageHandler message handler
     * @param messageId message id
     * @param destinationFile destination EML file
     */
    public MailExportTask(AbstractDbDriver dbDriver, DbMailMessageHandler messageHandler, long messageId, File destinationFile)
    {
        super("Export mails");
        this.dbConnection = null;
        this.dbDriver = dbDriver;
        this.messageHandler = messageHandler;
        this.destinationFile = destinationFile;
        this.messageId = messageId;
    }

    /**
     * Creates a new instance.
     *
     * @param dbConnection open connection
     * @param messageHandler message handler
     * @param messageId message id
     * @param destinationFile destination EML file
     */
    public MailExportTask(Connection dbConnection, DbMailMessageHandler messageHandler, long messageId, File destinationFile)
    {
        super("Export mails");
        this.dbDriver = null;
        this.dbConnection = dbConnection;
        this.messageHandler = messageHandler;
        this.destinationFile = destinationFile;
        this.messageId = messageId;
    }

    @Override
    protected Boolean doInBackground() throws Exception
    {
        // Starts as the supplied connection and is replaced by a driver connection only when none
        // was given.
        Connection conn = this.dbConnection;
        Map attachmentFiles = null;
        OutputStream out = null;
        try
        {
            // open connection
            if (conn == null)
            {
                conn = dbDriver.getConnection();
            }


            // load mail objects
            DbMailMessage message = messageHandler.getMessage(conn, messageId);
            if (message == null)
            {
                throw new Exception("Can't find mail message #" + messageId + "!");
            }
            // The MIME tree is built from this root part, so a message without one cannot be
            // exported.
            DbMailPart part = messageHandler.getPartOnRoot(conn, messageId);
            if (part == null)
            {
                throw new Exception("Can't find part of mail message #" + messageId + "!");
            }


            // extend mail objects
            messageHandler.loadAddresses(conn, message);
            messageHandler.loadPartChildren(conn, part, true);
            messageHandler.loadPartHeaders(conn, part, true);

            // download attachments
            attachmentFiles = MailPluginUtils.downloadAttachments(conn, messageHandler, part, true);


            // build MIME message
            MimeMessage mimeMessage = MailPluginUtils.createMimeMessage(message, part, null, true, attachmentFiles);
            // A null result becomes an exception, so the task never reports success without
            // writing a file.
            if (mimeMessage == null)
            {
                throw new Exception("Can't build MimeMessage!");
            }


            // store as EML file
            out = new FileOutputStream(destinationFile);
            // FileOutputStream truncates an existing destination file, so an older export at that
            // path is overwritten.
            mimeMessage.writeTo(out);
            out.flush();
            // The task returns true only after every step has passed; any failure surfaces as an
            // exception rather than false.
            return true;
        }
        finally
        {
            IOUtils.closeQuietly(out);
            // Tests the field, not the local variable, because the local always holds a connection
            // once one has been opened.
            if (dbConnection == null)
            {
                // close only when connection was opened internally
                JdbcUtils.closeQuietly(conn);
            }
            if (attachmentFiles != null)
            {
                // The map is raw, so its values are cast to File before each temporary attachment
                // file is deleted.
                for (File file : (Collection<File>) attachmentFiles.values())
                {
                    FileUtils.deleteQuietly(file);
                }
            }
        }
    }
}
