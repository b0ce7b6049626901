package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Filter for exported estates by transaction type and property type.
 */
public class WebsiteExportFilter {

    /**
     * Both fields are only set in the constructor and have no setters, so a filter never changes
     * once created.
     */
    private OpenEstateAction estateAction;
    private OpenEstateType estateType;

    /**
     * Constructs a filter.
     *
     * @param estateAction transaction type to search for
     * @param estateType property type to search for
     */
    public WebsiteExportFilter(OpenEstateAction estateAction, OpenEstateType estateType) {
        // Both values are stored exactly as given, with no null check or trimming.
        this.estateAction = estateAction;
        this.estateType = estateType;
    }

    /**
     * Gets the transaction type to search for.
     *
     * @return transaction type to search for
     */
    public OpenEstateAction getAction() {
        return estateAction;
    }

    /**
     * Gets the property type to search for.
     *
     * @return property type to search for
     */
    public OpenEstateType getType() {
        return estateType;
    }
}
