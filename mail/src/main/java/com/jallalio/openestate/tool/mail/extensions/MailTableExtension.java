package com.jallalio.openestate.tool.mail.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.extensions.BasicExtension;
import com.jallalio.openestate.tool.mail.MailTablePanel;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import javax.swing.JMenuItem;

/**
 * Joins other plugins to the table of the messages in a mail folder.
 */
public interface MailTableExtension extends BasicExtension {

    /**
     * Called in the background, after the table loaded the messages of a folder.
     */
    void load(ImmoToolProject project, Connection conn, DbMailFolder folder) throws SQLException;

    /**
     * @return menu items for the selected messages, or {@code null}
     */
    JMenuItem[] createActionMenuItems(long[] messageIds, MailTablePanel table);

    /**
     * @return {@code false}, if the message must stay in the archive
     */
    boolean canUnarchiveMessage(long messageId);

    /**
     * Loads the implementations of the plugins usable in the current project.
     *
     * @return extension instances
     */
    static Collection<MailTableExtension> load() {
        // The lookup uses the project open at call time, so the result depends on which project is
        // open.
        return ImmoToolEnvironment.getExtensions(MailTableExtension.class, ImmoToolProject.getAppInstance());
    }
}
