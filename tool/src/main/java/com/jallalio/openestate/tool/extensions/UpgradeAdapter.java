package com.jallalio.openestate.tool.extensions;

import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUser;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Base of an {@link UpgradeExtension}.
 */
public abstract class UpgradeAdapter implements UpgradeExtension {

    @Override
    public String[] getRequiredPluginIds() {
        // No required plugins by default.
        return new String[0];
    }

    /**
     * Show a progress message.
     *
     * @param message  the message
     * @param callback progress callback, may be {@code null}
     */
    protected void setMessage(String message, ImmoToolTask.Callback callback) {
        // Without a callback the message is silently dropped.
        if (callback != null) {
            callback.setMessage(message);
        }
    }

    /**
     * No step after the import by default. Override it for work that must wait until every plugin
     * was imported.
     */
    @Override
    public void upgradeFinished(Connection connection, AbstractDbDriver driver, DbExtension extension, DbUser user,
                                File dir, ImmoToolTask.Callback callback) throws SQLException, IOException {
    }
}
