/*
 * Default MailTableExtension that adds no menu items, allows every message to be unarchived, and
 * does nothing on load.
 */
package com.jallalio.openestate.tool.mail.extensions;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.mail.MailTablePanel;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import java.sql.Connection;
import java.sql.SQLException;
import javax.swing.JMenuItem;

/**
 * A {@link MailTableExtension}, that adds nothing; subclasses override what they need.
 */
public abstract class MailTableAdapter implements MailTableExtension {

    @Override
    public boolean canUnarchiveMessage(long messageId) {
        // A subclass returns false to keep a message in the archive.
        return true;
    }

    @Override
    public JMenuItem[] createActionMenuItems(long[] messageIds, MailTablePanel table) {
        return null;
    }

    @Override
    public void load(ImmoToolProject project, Connection conn, DbMailFolder folder) throws SQLException {
    }
}
