package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;

/**
 * Filter for exported estates by transaction type and property type.
 */
public class WebsiteExportFilter {

    /**
     * Both fields are only set in the constructor and have no setters, so a filter never changes
     * once created.
     */
    private String estateAction;
    private String estateType;

    /**
     * Constructs a filter.
     *
     * @param estateAction transaction type to search for
     * @param estateType property type to search for
     */
    public WebsiteExportFilter(String estateAction, String estateType) {
        // Both values are stored exactly as given, with no null check or trimming.
        this.estateAction = estateAction;
        this.estateType = estateType;
    }

    /**
     * Constructs a filter from the transaction type and property type constants.
     *
     * @param action transaction type to search for, or null for all
     * @param type property type to search for, or null for all
     */
    public WebsiteExportFilter(OpenEstateAction action, OpenEstateType type) {
        this((action != null) ? action.name() : null, (type != null) ? type.name() : null);
    }

    /**
     * Gets the transaction type to search for.
     *
     * @return transaction type to search for, or null for all
     */
    public OpenEstateAction getAction() {
        return OpenEstateUtils.lookupAction(estateAction);
    }

    /**
     * Gets the property type to search for.
     *
     * @return property type to search for, or null for all
     */
    public OpenEstateType getType() {
        return OpenEstateUtils.lookupEstate(estateType);
    }

    /**
     * Gets the transaction type to search for.
     *
     * @return transaction type to search for
     */
    public String getEstateAction() {
        return estateAction;
    }

    /**
     * Gets the property type to search for.
     *
     * @return property type to search for
     */
    public String getEstateType() {
        return estateType;
    }
}
