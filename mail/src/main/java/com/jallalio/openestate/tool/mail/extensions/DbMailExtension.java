/*
 * Describes the database side of a plugin's mail storage: install and repair set up the schema on
 * a given connection, the uninstall query, required views, procedures and supported drivers say
 * what it needs, and the three getters hand out the account, message and update handlers.
 */
package com.jallalio.openestate.tool.mail.extensions;

import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.extensions.BasicExtension;
import com.jallalio.openestate.tool.mail.db.DbMailAccountHandler;
import com.jallalio.openestate.tool.mail.db.DbMailMessageHandler;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Storage of the mail plugin in the database of a project.
 */
public interface DbMailExtension extends BasicExtension {

    public void install(Connection db) throws IOException, SQLException;

    public void repair(Connection db, AbstractDbDriver driver) throws SQLException;

    public String getUninstallQuery() throws IOException;

    public String[] getRequiredViews();

    public String[] getRequiredProcedures();

    public String[] getSupportedDrivers();

    public boolean isSupportedDriver(String driver);

    public DbMailAccountHandler getAccountHandler();

    public DbMailMessageHandler getMessageHandler();

    public DbUpdateHandler getUpdateHandler();
}
