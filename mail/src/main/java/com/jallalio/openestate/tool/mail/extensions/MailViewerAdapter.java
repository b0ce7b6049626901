/*
 * Default MailViewerExtension that adds no buttons, menu items or icons and allows unarchiving.
 * Its one piece of state is the message passed to the last load call, which getMessage hands to
 * subclasses.
 */
package com.jallalio.openestate.tool.mail.extensions;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.mail.MailViewer;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailPart;
import java.sql.Connection;
import java.sql.SQLException;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;

/**
 * A {@link MailViewerExtension}, that keeps the loaded message and adds nothing; subclasses override what they need.
 */
public abstract class MailViewerAdapter implements MailViewerExtension {

    /**
     * Null until load is first called.
     */
    private DbMailMessage message = null;

    @Override
    public boolean canUnarchiveMessage() {
        // A subclass returns false to keep the loaded message in the archive.
        return true;
    }

    @Override
    public JButton[] createActionButtons(MailViewer viewer) {
        return null;
    }

    @Override
    public JMenuItem[] createPartMenuItems(MailViewer.PartItem item, MailViewer viewer) {
        return null;
    }

    /**
     * @return the message loaded last, or {@code null}
     */
    public DbMailMessage getMessage() {
        return message;
    }

    @Override
    public Icon getPartIcon(MailViewer.PartItem item, int size) {
        return null;
    }

    @Override
    public void load(ImmoToolProject project, Connection conn, DbMailMessage message, DbMailPart rootPart)
            throws SQLException {
        // A subclass that overrides load should call super so getMessage keeps returning the
        // current message.
        this.message = message;
    }
}
