package com.jallalio.openestate.tool.agency.export;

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
