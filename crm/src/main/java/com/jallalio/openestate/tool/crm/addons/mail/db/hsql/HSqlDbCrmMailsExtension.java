/*
 * Plugs the HSQLDB form of the CRM-mail relation into the program. It names the stored procedures
 * and the view the relation needs, which are the ones HSqlDbCrmMailsHandler calls, and installs
 * them from SQL scripts under RESOURCE_PATH. install runs the scripts on the given connection
 * before handing over to the parent class. getUpdateHandler builds a schema update handler from
 * the same resource folder and the uninstall script.
 */
package com.jallalio.openestate.tool.crm.addons.mail.db.hsql;

import com.jallalio.openestate.tool.crm.addons.mail.db.DbCrmMailsExtension;
import com.jallalio.openestate.tool.crm.addons.mail.db.DbCrmMailsHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandlerImpl;
import com.jallalio.openestate.tool.db.hsql.HSqlDbUpdateHandler;
import com.jallalio.openestate.tool.db.hsql.HSqlUtils;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.extensions.DbRelationExtension;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.hsqldb.cmdline.SqlFile;
import org.hsqldb.cmdline.SqlToolError;
import org.pf4j.Extension;

/**
 * HSQLDB relation between the CRM and the mails.
 */
@Extension(points = DbRelationExtension.class)
public class HSqlDbCrmMailsExtension extends DbCrmMailsExtension {

    public static final String RESOURCE_PATH = "/com/jallalio/openestate/tool/crm/addons/mail/db/hsql/resources/";
    /**
     * One handler instance serves every caller, since the handler class has no fields.
     */
    private static final DbCrmMailsHandler HANDLER = new HSqlDbCrmMailsHandler();

    @Override
    public DbCrmMailsHandler getHandler() {
        return HANDLER;
    }

    @Override
    public String[] getRequiredProcedures() {
        return new String[]{"save_immotool_crm_activities_mails", "remove_immotool_crm_activities_mails"};
    }

    @Override
    public String[] getRequiredViews() {
        return new String[]{"view_immotool_crm_activities_mails"};
    }

    @Override
    public String[] getSupportedDrivers() {
        return new String[]{"HSQL.local", "HSQL.remote"};
    }

    @Override
    public String getUninstallQuery() throws IOException {
        return HSqlUtils.readHSqlQuery(RESOURCE_PATH + "uninstall.sql", HSqlDbCrmMailsExtension.class.getClassLoader());
    }

    @Override
    public DbUpdateHandler getUpdateHandler() {
        try {
            // A failure to read the uninstall script surfaces as an unchecked
            // IllegalStateException, because this method cannot throw IOException.
            return new HSqlDbUpdateHandler(NAME, DbUpdateHandlerImpl.Type.PLUGIN_RELATION, API_VERSION,
                    getUninstallQuery(), RESOURCE_PATH, HSqlDbCrmMailsExtension.class.getClassLoader(), null);
        } catch (IOException ex) {
            throw new IllegalStateException("Can't load uninstall query!", ex);
        }
    }

    @Override
    public void install(Connection connection, DbExtension parent) throws IOException, SQLException {
        // schema.sql runs before routines.sql. The first failing script stops the install, wrapped
        // as an SQLException that names it, and super.install is then not reached.
        for (String script : new String[]{"schema.sql", "routines.sql"}) {
            final SqlFile file = HSqlUtils.readHSqlFile(RESOURCE_PATH + script,
                    HSqlDbCrmMailsExtension.class.getClassLoader());
            try {
                file.setConnection(connection);
                file.execute();
            } catch (SqlToolError ex) {
                throw new SQLException("Can't execute " + script + "!", ex);
            } finally {
                // The script reader is closed whether the script succeeded or not.
                file.closeReader();
            }
        }
        super.install(connection, parent);
    }
}
