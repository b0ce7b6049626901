package com.jallalio.openestate.tool.mail;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.extensions.ProjectAdapter;
import com.jallalio.openestate.tool.mail.extensions.DbMailExtension;
import java.sql.Connection;
import java.sql.SQLException;
import org.pf4j.Extension;

/**
 * Opens the mail environment of a project: its database extension, the mail handler with the
 * accounts of the user and the automatic retrieval; closes it with the project.
 */
@Extension(points = com.jallalio.openestate.tool.extensions.ProjectExtension.class)
public class MailProjectExtension extends ProjectAdapter {

    @Override
    public void open(ImmoToolProject project) throws ImmoToolException {
        // Always starts with a new handler, then connects the accounts and starts the retrieval.
        open(project, null);
        openFinished(project);
    }

    /**
     * Load the database extension and the accounts.
     *
     * @param project project
     * @param handler handler to keep using, or null for a new one
     * @throws ImmoToolException if the accounts can't be loaded
     */
    public void open(ImmoToolProject project, MailHandler handler) throws ImmoToolException {
        final DbMailExtension extension = MailPluginUtils.getDbMailExtension(project.getDbDriver());
        // Throws before anything is set on MailPlugin.
        if (extension == null) {
            throw new ImmoToolException("Can't find a DbMailExtension for driver '" + project.getDbDriver().getName() + "'!");
        }
        // The extension and handler are set before the accounts are loaded, and stay set if
        // loading fails.
        MailPlugin.setDbMailExtension(extension);
        final MailHandler mailHandler = (handler != null) ? handler : new MailHandler();
        MailPlugin.setMailHandler(mailHandler);
        Connection conn = null;
        try {
            conn = project.getDbConnection();
            mailHandler.loadAccounts(project, conn);
        } catch (SQLException ex) {
            throw new ImmoToolException("Can't load mail accounts!", ex);
        } finally {
            // The connection is closed whether loading succeeds or fails.
            JdbcUtils.closeQuietly(conn);
        }
    }

    /**
     * Connect the remote accounts in the background of the running program and start the automatic retrieval.
     *
     * @param project project
     */
    public void openFinished(ImmoToolProject project) {
        final MailHandler handler = MailPlugin.getMailHandler();
        // the servers are connected in the background tasks of the running program
        if (handler != null && ImmoToolEnvironment.getApplication() != null) {
            handler.loadRemoteAccountsInBackground();
        }
        // The timer is created before it is started.
        MailPlugin.createAutoRetrievalTimer();
        MailPlugin.startAutoRetrievalTimer();
    }

    @Override
    public void close(ImmoToolProject project) throws ImmoToolException {
        // The retrieval is stopped before the accounts are unloaded and the handler is cleared, so
        // the timer doesn't run against an unloaded handler.
        MailPlugin.stopAutoRetrievalTimer();
        final MailHandler handler = MailPlugin.getMailHandler();
        if (handler != null) {
            handler.unloadRemoteAccounts();
        }
        MailPlugin.setMailHandler(null);
        MailPlugin.setDbMailExtension(null);
    }
}
