package com.jallalio.openestate.tool.crm.addons.mail.db;

import com.jallalio.openestate.tool.extensions.DbRelationAdapter;

/**
 * Relation between the CRM and the mails: which mails are archived as which activities.
 */
public abstract class DbCrmMailsExtension extends DbRelationAdapter {

    public static final String NAME = "OpenEstate-CRM-Mails";
    /**
     * Returned by getApiVersion and passed to the HSQLDB update handler, so changing it affects
     * how the schema gets updated.
     */
    public static final long API_VERSION = 1L;

    @Override
    public long getApiVersion() {
        return API_VERSION;
    }

    /**
     * @return handler of the assignments
     */
    public abstract DbCrmMailsHandler getHandler();

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * This list is shorter than the one of the mail viewer extension. The relation itself needs
     * only the CRM and mail plugins.
     */
    @Override
    public String[] getRequiredPluginIds() {
        return new String[]{"OpenEstate-Tool-CRM", "OpenEstate-Tool-Mail"};
    }
}
