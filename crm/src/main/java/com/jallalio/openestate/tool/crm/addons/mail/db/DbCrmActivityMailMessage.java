package com.jallalio.openestate.tool.crm.addons.mail.db;

import java.io.Serializable;

/**
 * Assignment of an archived mail to the activity of the CRM made of it.
 */
public class DbCrmActivityMailMessage implements Serializable {

    /**
     * Both IDs stay 0 until they are set from a database row.
     */
    public long crmActivityId = 0L;
    public long mailMessageId = 0L;
}
