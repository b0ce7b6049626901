/*
 * Lets other plugins add controls to a mail account's settings for each reader type, and move
 * their values into and out of a DbMailAccount through load and save.
 */
package com.jallalio.openestate.tool.mail.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.extensions.BasicExtension;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.io.AbstractMailReader;
import java.util.List;
import java.util.Map;
import javax.swing.JComponent;

/**
 * Adds options of other plugins to the settings of a mail account.
 */
public interface MailAccountSetupExtension extends BasicExtension {

    JComponent[] getReaderFurtherOptions(AbstractMailReader.Type type);

    Map<String, JComponent> getReaderOptions(AbstractMailReader.Type type);

    void load(DbMailAccount account);

    void save(DbMailAccount account);

    /**
     * Asks the environment for the implementations of this interface; unlike the table and viewer
     * lookups, no project is passed.
     */
    static List<MailAccountSetupExtension> load() {
        return ImmoToolEnvironment.getExtensions(MailAccountSetupExtension.class);
    }
}
