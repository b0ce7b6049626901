package com.jallalio.openestate.tool.agency.export;

/**
 * Models that implement this interface support multiple versions of the
 * data format.
 *
 */
public interface MultiVersionSupport {

    /**
     * Return the current version of the format.
     * 
     * @return current version
     */
    public String getVersion();

    /**
     * Return all available versions of the format.
     * 
     * @return all available versions of the format.
     */
    public String[] getVersions();

    /**
     * Is the version that is configured by {@link #getVersion()}, the
     * latest available version?
     * 
     * @return {@code true} when the current version is up-to-date.
     */
    public boolean isLatestVersion();

    /**
     * Set the version to the latest available version.
     */
    public void setLatestVersion();

    /**
     * Set the version of the format.
     * 
     * @param version version of the format
     */
    public void setVersion(final String version);

}
