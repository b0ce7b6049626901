package com.jallalio.openestate.tool.crm.db;

import java.io.Serializable;
import java.util.Date;

/**
 * Feedback of an address to a marketing action.
 */
public class DbCrmMarketingFeedback implements Serializable {

    /**
     * One record per pair of marketing action and address; time may be null.
     */
    public long marketingId = 0L;
    public long contactEntryId = 0L;
    public boolean isPositive = false;
    public Date time = null;
}
