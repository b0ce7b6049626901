/*
 * Hooks for other plugins into the mail editor: adding option menu items, supplying an address
 * handler, and taking part when a message is loaded, when it is saved, or when the account
 * changes. The load and save callbacks receive the database connection, so a plugin can read or
 * write its own data in the same call.
 */
package com.jallalio.openestate.tool.mail.extensions;

import com.jallalio.openestate.tool.extensions.BasicExtension;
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
 * Joins other plugins to the e-mail editor.
 */
public interface MailEditorExtension extends BasicExtension {

    JMenuItem[] createOptionMenuItems(MailEditor editor);

    MailEditor.AddressHandler getAddressHandler();

    void loadMessage(Connection connection, DbMailMessage message, DbMailPart rootPart, Map<Long, String> contacts,
                     MailEditor.ViewMode mode) throws SQLException;

    /**
     * The recipients arrive grouped by recipient type, each with its list of addresses.
     */
    void saveMessage(Connection connection, DbMailMessage message,
                     Map<MailEditor.RecipientType, List<MailEditor.Address>> recipients, MailEditor.SaveMode saveMode)
            throws SQLException;

    void selectAccount(DbMailAccount account);
}
