package com.jallalio.openestate.tool.mail.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.extensions.BasicExtension;
import com.jallalio.openestate.tool.mail.MailViewer;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailPart;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;

/**
 * Joins other plugins to the e-mail viewer.
 */
public interface MailViewerExtension extends BasicExtension {

    /**
     * Called in the background, after the viewer loaded a message.
     */
    void load(ImmoToolProject project, Connection conn, DbMailMessage message, DbMailPart rootPart) throws SQLException;

    /**
     * @return buttons for the loaded message, or {@code null}
     */
    JButton[] createActionButtons(MailViewer viewer);

    /**
     * @return menu items for an attachment of the loaded message, or {@code null}
     */
    JMenuItem[] createPartMenuItems(MailViewer.PartItem item, MailViewer viewer);

    /**
     * @return icon for an attachment of the loaded message, or {@code null}
     */
    Icon getPartIcon(MailViewer.PartItem item, int size);

    /**
     * @return {@code false}, if the loaded message must stay in the archive
     */
    boolean canUnarchiveMessage();

    /**
     * Loads the implementations of the plugins usable in the current project.
     *
     * @return extension instances
     */
    static Collection<MailViewerExtension> load() {
        // The lookup uses the project open at call time, so the result depends on which project is
        // open.
        return ImmoToolEnvironment.getExtensions(MailViewerExtension.class, ImmoToolProject.getAppInstance());
    }
}
