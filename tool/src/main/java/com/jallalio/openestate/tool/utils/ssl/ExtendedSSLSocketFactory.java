/*
 * Builds a TLS context whose trust decision combines the Java runtime's default trust store with
 * the application trust store when one is configured. createSSLContext collects one X509 trust
 * manager per store and wraps them in ExtendedTrustManager. That wrapper accepts a certificate
 * chain as soon as any of its managers accepts it and reports the union of their accepted issuers.
 */
package com.jallalio.openestate.tool.utils.ssl;

import com.jallalio.openestate.tool.ImmoToolEnvironment;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Creates SSL connections, that trust the certificates of the Java runtime
 * and additionally the certificates of the application truststore
 * ({@link ImmoToolEnvironment#TRUSTSTORE}).
 */
public final class ExtendedSSLSocketFactory {

    private ExtendedSSLSocketFactory() {
    }

    /**
     * Create a SSL context, that trusts the certificates of the Java runtime
     * and of the application truststore.
     *
     * @return SSL context
     * @throws GeneralSecurityException if the context can't be created
     */
    public static SSLContext createSSLContext() throws GeneralSecurityException {
        // The runtime manager is always first and the application manager second; the wrapper
        // tries them in this order, so the list always holds at least one entry.
        final List<X509TrustManager> managers = new ArrayList<>();
        // A null key store makes the factory load the runtime's default trust store.
        managers.add(getTrustManager(null));
        if (ImmoToolEnvironment.TRUSTSTORE != null) {
            managers.add(getTrustManager(ImmoToolEnvironment.TRUSTSTORE));
        }
        final SSLContext context = SSLContext.getInstance("TLS");
        // No key managers are given, so this context offers no client certificate; a null random
        // source selects the default one.
        context.init(null, new TrustManager[]{new ExtendedTrustManager(managers)}, null);
        return context;
    }

    private static X509TrustManager getTrustManager(KeyStore keyStore) throws GeneralSecurityException {
        // The platform's default trust algorithm is used for both stores, so both are checked in
        // the same way.
        final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        // Reached only if the factory returns no X509 manager at all, which would leave the store
        // unusable for certificate chains.
        throw new GeneralSecurityException("No X509 trust manager available!");
    }

    /**
     * A trust manager, that trusts a certificate chain, if one of its trust
     * managers trusts it.
     */
    private static final class ExtendedTrustManager implements X509TrustManager {
        private final List<X509TrustManager> managers;

        private ExtendedTrustManager(List<X509TrustManager> managers) {
            this.managers = managers;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Returns at the first manager that accepts the chain; if all reject it, the last
            // rejection is rethrown, so with two stores the application store's reason is
            // reported.
            CertificateException last = null;
            for (X509TrustManager manager : managers) {
                try {
                    manager.checkClientTrusted(chain, authType);
                    return;
                } catch (CertificateException ex) {
                    last = ex;
                }
            }
            // The list is never empty, so after the loop this holds the exception of the last
            // manager.
            throw last;
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Same any-of rule as for clients: a server chain signed by a CA in either store is
            // accepted.
            CertificateException last = null;
            for (X509TrustManager manager : managers) {
                try {
                    manager.checkServerTrusted(chain, authType);
                    return;
                } catch (CertificateException ex) {
                    last = ex;
                }
            }
            throw last;
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Concatenates the issuers of all managers without removing duplicates, so a CA found
            // in both stores appears twice.
            final List<X509Certificate> issuers = new ArrayList<>();
            for (X509TrustManager manager : managers) {
                issuers.addAll(java.util.Arrays.asList(manager.getAcceptedIssuers()));
            }
            return issuers.toArray(new X509Certificate[0]);
        }
    }
}
