/*
 * Gives each MailEditorExtension method a default: both getters return null, and the load, save
 * and account selection callbacks do nothing, so a plugin subclass only overrides the hooks it
 * uses.
 */
package com.jallalio.openestate.tool.mail.extensions;

import com.jallalio.openestate.tool.mail.MailEditor;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailPart;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import javax.swing.JMenuItem;

/**
 * A {@link MailEditorExtension}, that does nothing; subclasses override what they need.
 */
public abstract class MailEditorAdapter implements MailEditorExtension {

    @Override
    public JMenuItem[] createOptionMenuItems(MailEditor editor) {
        // Returns null rather than an empty array.
        return null;
    }

    @Override
    public MailEditor.AddressHandler getAddressHandler() {
        return null;
    }

    @Override
    public void loadMessage(Connection connection, DbMailMessage message, DbMailPart rootPart, Map<Long, String> contacts,
                            MailEditor.ViewMode mode) throws SQLException {
    }

    @Override
    public void saveMessage(Connection connection, DbMailMessage message,
                            Map<MailEditor.RecipientType, List<MailEditor.Address>> recipients, MailEditor.SaveMode saveMode)
            throws SQLException {
    }

    @Override
    public void selectAccount(DbMailAccount account) {
    }
}
