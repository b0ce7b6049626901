package com.jallalio.openestate.tool;

import java.net.URI;

/**
 * Information about the latest release of the application.
 */
public class ImmoToolUpdate {

    /**
     * Version of the latest release.
     */
    public String version = null;

    /**
     * Address of the installation package of the latest release.
     */
    public URI downloadUrl = null;

    /**
     * Address of the website about the latest release.
     */
    public URI releaseUrl = null;
}
