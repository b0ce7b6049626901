package com.jallalio.openestate.tool.core;

import com.jallalio.openestate.tool.utils.ssl.ExtendedSSLSocketFactory;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLSocketFactory;

/**
 * Helper functions for SSL connections.
 */
public final class SSLUtils {

    /**
     * Holds static helpers only, so it is never instantiated.
     */
    private SSLUtils() {
    }

    /**
     * Get a socket factory for SSL connections, that trust the certificates of
     * the Java runtime and of the application truststore.
     *
     * @return socket factory
     * @throws GeneralSecurityException if the factory can't be created
     */
    public static SSLSocketFactory getTrustedSSLSocketFactory() throws GeneralSecurityException {
        // Any failure while building the context reaches the caller as GeneralSecurityException.
        return ExtendedSSLSocketFactory.createSSLContext().getSocketFactory();
    }
}
