package com.jallalio.openestate.tool.utils;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolSettings;
import com.jallalio.openestate.tool.utils.ssl.ExtendedSSLSocketFactory;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.cache.HttpCacheEntry;
import org.apache.http.client.cache.HttpCacheStorage;
import org.apache.http.client.cache.HttpCacheUpdateCallback;
import org.apache.http.client.cache.HttpCacheUpdateException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.ConnectionConfig;
import org.apache.http.config.SocketConfig;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.cache.CacheConfig;
import org.apache.http.impl.client.cache.CachingHttpClientBuilder;
import org.apache.jcs.JCS;
import org.apache.jcs.access.exception.CacheException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Utility methods for connecting using HTTP request submissions.
 */
public final class HttpUtils {

    /** the logger */
    private static final Logger LOGGER = LoggerFactory.getLogger(HttpUtils.class);

    /** the translator */
    private static final I18n I18N = I18nFactory.getI18n(HttpUtils.class);

    /** cache region name for JCS */
    private static final String CACHE_REGION = "http";

    /**
     * Maximum of retries when updating a cache entry fails.
     */
    private static final int CACHE_MAX_UPDATE_RETRIES = 3;

    /**
     * Maximum content size to be stored onto the HTTP cache - content exceeding
     * this limit will not be cached!
     */
    private static final long CACHE_MAX_ENTRY_SIZE = 1048576;

    /** the default cache configuration */
    private static CacheConfig cacheConfig = null;

    /** the default caching backend */
    private static HttpCacheStorage cacheStorage = null;

    private HttpUtils() {
        // avoid instantiation
    }

    /**
     * Create a new HTTP client builder initialized with default parameters.
     *
     * <p>The client builder will be initialized with default HTTP client parameters.
     * The default user agent string will be detected. The default charset will be
     * set to UTF-8, the default timeout will be set to 30 seconds. The maximum of
     * redirects will be set to 10. Caching will not be enabled!</p>
     *
     * @return HTTP client builder
     */
    public static HttpClientBuilder builder() {
        // -1 selects the 30 second default timeout.
        return builder(-1, false);
    }

    /**
     * Create a new HTTP client builder initialized with default parameters.
     *
     * <p>The client builder will be initialized with default HTTP client parameters.
     * The default user agent string will be detected. The default charset will be
     * set to UTF-8, the default timeout will be set to 30 seconds. The maximum of
     * redirects will be set to 10. Caching will not be enabled!</p>
     *
     * @param timeout the timeout in milliseconds to be used when waiting for data or a connection
     * @return HTTP client builder
     */
    public static HttpClientBuilder builder(int timeout) {
        return builder(timeout, false);
    }

    /**
     * Create a new HTTP client builder initialized with default parameters.
     *
     * <p>The client builder will be initialized with default HTTP client parameters.
     * The default user agent string will be detected. The default charset will be
     * set to UTF-8, the default timeout will be set to 30 seconds. The maximum of
     * redirects will be set to 10.</p>
     *
     * @param cachingEnabled enable caching on HTTP request/response pairs
     * @return HTTP client builder
     */
    public static HttpClientBuilder builder(boolean cachingEnabled) {
        return builder(-1, cachingEnabled);
    }

    /**
     * Create a new HTTP client builder initialized with default parameters.
     *
     * <p>The client builder will be initialized with default HTTP client parameters.
     * The default user agent string will be detected. The default charset will be
     * set to UTF-8, the default timeout will be set to 30 seconds. The maximum of
     * redirects will be set to 10.</p>
     *
     * @param timeout the timeout in milliseconds to be used when waiting for data or a connection
     * @param cachingEnabled enable caching on HTTP request/response pairs
     * @return HTTP client builder
     */
    public static HttpClientBuilder builder(int timeout, boolean cachingEnabled) {
        // get proxy settings from properties
        final ImmoToolSettings setting = ImmoToolEnvironment.getSettings();
        final String proxyHostname = (setting != null) ? setting.getHttpProxyHost() : null;
        final Integer proxyPort = (setting != null) ? setting.getHttpProxyPort() : null;
        // A proxy is only set when both host and port are configured. Missing settings, or no
        // settings at all, mean direct connections.
        final HttpHost proxy = ((proxyHostname == null) || (proxyPort == null)) ? null : new HttpHost(proxyHostname, proxyPort, "http");

        // setup timeout
        int usedTimeout = timeout;
        // Any value of -1 or less selects 30 seconds. 0 is passed on, which HttpClient treats as
        // no timeout.
        if (timeout <= -1) {
            usedTimeout = 30 * 1000; // 30 seconds
        }

        // setup HTTP client builder
        final HttpClientBuilder builder;
        if (!cachingEnabled) {
            // caching not enabled
            builder = HttpClientBuilder.create();
        } else {
            // caching enabled
            if ((cacheStorage == null) || (cacheConfig == null)) {
                // init caching on demand, if needed
                try {
                    // Checked without the lock. initCaching is synchronized and checks each field
                    // again, so concurrent first calls still create one storage.
                    initCaching();
                } catch (CacheException ex) {
                    LOGGER.error("Can't init http caching!");
                    LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                }
            }
            // Configuration and storage are shared by every caching client built here.
            builder = CachingHttpClientBuilder.create()
                    .setCacheConfig(cacheConfig)
                    .setHttpCacheStorage(cacheStorage);
        }

        // apply default configurations
        builder.setDefaultConnectionConfig(ConnectionConfig.custom()
                .setCharset(StandardCharsets.UTF_8).build());
        // One timeout covers connecting, obtaining a pooled connection and waiting for data.
        builder.setDefaultRequestConfig(RequestConfig.custom()
                .setConnectTimeout(usedTimeout) // connection timeout
                .setConnectionRequestTimeout(usedTimeout) // connection request timeout
                .setSocketTimeout(usedTimeout) // waiting for data timeout
                .setRedirectsEnabled(true)
                .setRelativeRedirectsAllowed(true)
                .setMaxRedirects(10)
                .setProxy(proxy)
                .build());
        builder.setDefaultSocketConfig(SocketConfig.custom()
                .setSoTimeout(usedTimeout).build());
        // A non-blank http.agent system property overrides the default "title (website)" agent.
        builder.setUserAgent(StringUtils.defaultIfBlank(System.getProperty("http.agent"),
                ImmoToolEnvironment.getApplicationTitle()
                + " (" + ImmoToolEnvironment.getApplicationWebsite() + ")"));

        // use extended SSL socket factory
        try {
            // If the SSL context cannot be built, the builder keeps its default SSL setup and only
            // a warning is logged.
            builder.setSSLSocketFactory(new SSLConnectionSocketFactory(
                    ExtendedSSLSocketFactory.createSSLContext(),
                    SSLConnectionSocketFactory.getDefaultHostnameVerifier()));
        } catch (Exception ex) {
            LOGGER.warn("Can't initialize HTTPS properly!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        return builder;
    }

    /**
     * Canonicalize an URI path.
     *
     * @param path URI to canonicalize
     */
    private static String canonicalizePath(String path) {
        try {
            // Percent escapes are decoded before parsing, e.g. "/a/%7Euser/" becomes "/a/~user/".
            // "+" also decodes to a space. If the decoded text is not a valid URI (for example
            // because of a space), the original path is returned undecoded.
            String decodedPath = URLDecoder.decode(path, StandardCharsets.UTF_8);
            return new URI(decodedPath).getPath();
        } catch (URISyntaxException ex) {
            return path;
        }
    }

    /**
     * Canonicalize a port number.
     *
     * @param port port number to canonicalize
     * @param protocol protocol of the URI
     */
    private static int canonicalizePort(int port, String protocol) {
        if ((port == -1) && "http".equalsIgnoreCase(protocol)) {
            return 80;
        }
        if ((port == -1) && "https".equalsIgnoreCase(protocol)) {
            return 443;
        }
        return port;
    }

    /**
     * Convert an URI into it's canonical form.
     *
     * @param uri URI to canonicalize
     */
    private static String canonicalizeUri(String uri) {
        try {
            // canonicalize protocol, host, port and path
            final URL url = new URL(uri);
            final String protocol = url.getProtocol().toLowerCase();
            final String host = url.getHost().toLowerCase();
            final int port = canonicalizePort(url.getPort(), protocol);
            String path = canonicalizePath(url.getPath());
            // An empty path is normalized to "/".
            if ("".equals(path)) {
                path = "/";
            }

            // build final uri
            final String formattedUri;
            final String query = url.getQuery();
            if (query != null) {
                formattedUri = (path + "?" + query);
            } else {
                formattedUri = path;
            }
            return new URL(protocol, host, port, formattedUri).toString();
        } catch (MalformedURLException muex) {
            // Input that cannot be parsed is used unchanged as the key.
            return uri;
        }
    }

    /**
     * Create a credentials provider for given credentials.
     *
     * @param userName user name to be used with authentication
     * @param password password to be used with authentication
     * @return credentials provider
     */
    public static CredentialsProvider createAuthentication(String userName, String password) {
        // AuthScope.ANY offers the credentials to every host, port and realm.
        return createAuthentication(userName, password, AuthScope.ANY);
    }

    /**
     * Create a credentials provider for given credentials.
     *
     * @param userName user name to be used with authentication
     * @param password password to be used with authentication
     * @param authScope scope to be used with authentication
     * @return credentials provider
     */
    public static CredentialsProvider createAuthentication(
            String userName, String password, AuthScope authScope) {
        final CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
        // A null user name or password becomes an empty string, and surrounding whitespace is
        // removed.
        credentialsProvider.setCredentials(
                authScope,
                new UsernamePasswordCredentials(
                        StringUtils.trimToEmpty(userName), StringUtils.trimToEmpty(password)));
        return credentialsProvider;
    }

    /**
     * Create a credentials provider for given credentials.
     *
     * @param userName user name to be used with authentication
     * @param password password to be used with authentication
     * @return credentials provider
     * @deprecated use {@link #createAuthentication(java.lang.String, java.lang.String) createAuthentication()} instead.
     */
    @Deprecated
    public static CredentialsProvider createAuthentification(String userName, String password) {
        return createAuthentication(userName, password);
    }

    /**
     * Create a credentials provider for given credentials.
     *
     * @param userName user name to be used with authentication
     * @param password password to be used with authentication
     * @param authScope scope to be used with authentication
     * @return credentials provider
     * @deprecated use {@link #createAuthentication(java.lang.String, java.lang.String, org.apache.http.auth.AuthScope) createAuthentication()} instead.
     */
    @Deprecated
    public static CredentialsProvider createAuthentification(
            String userName, String password, AuthScope authScope) {
        return createAuthentication(userName, password, authScope);
    }

    /**
     * Create a proxy selector for given proxy credentials.
     *
     * @param host proxy host to be used
     * @param port proxy port to be used
     * @return proxy selector
     */
    public static ProxySelector createProxySelector(final String host, final int port) {
        // Every URI gets this one HTTP proxy. There is no direct fallback, and connectFailed only
        // logs.
        final Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
        return new ProxySelector() {

            @Override
            public List<Proxy> select(URI uri) {
                // A new list is created on each call, so a caller changing it does not affect
                // later selections.
                final List<Proxy> proxyList = new ArrayList<>();
                proxyList.add(proxy);
                return proxyList;
            }

            @Override
            public void connectFailed(URI uri, SocketAddress socket, IOException ex) {
                LOGGER.warn("Connection to proxy-server failed!");
                LOGGER.warn("> url   : " + uri);
                LOGGER.warn("> proxy : " + socket);
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        };
    }

    /**
     * Returns the cache entry from HTTP cache or null if there is none for
     * the given {@link URI uri}.
     *
     * @param uri URI to get cache entry for
     * @return HTTP cache entry or null
     */
    public static HttpCacheEntry getCacheEntry(String uri) {
        // Any failure, including one during initialization, yields null, so hasCacheEntry returns
        // false instead of throwing.
        try {
            if (cacheStorage == null) {
                initCaching();
            }
            final String canonicalUri = canonicalizeUri(uri);
            return cacheStorage.getEntry(canonicalUri);
        } catch (Exception ex) {
            LOGGER.warn("Can't lookup HTTP cache!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    /**
     * Test if the HTTP cache has an active entry for the given {@link URI uri}.
     *
     * @param uri URI to check cache for
     * @return <i>true</i> if there is an active entry, <i>false</i> otherwise
     */
    public static boolean hasCacheEntry(String uri) {
        return getCacheEntry(uri) != null;
    }

    /**
     * Initialize the HTTP caching facility.
     *
     * @throws CacheException when caching isn't available
     */
    private static synchronized void initCaching() throws CacheException {
        // create cache directory
        final File cacheDir = ImmoToolEnvironment.getCacheDir();
        // Checked on every call, even when storage and configuration already exist. An existing
        // directory passes, and a failed creation aborts initialization.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new CacheException("Can't create cache directory!");
        }

        // setup caching backend
        if (cacheStorage == null) {
            // Created only once because this method is synchronized. Each instance registers its
            // own shutdown hook.
            cacheStorage = new JcsHttpCacheStorage();
        }

        // setup cache configuration
        if (cacheConfig == null) {
            // A shared cache does not store responses marked private. Entries above 1048576 bytes
            // (1 MiB) are not cached, and failed updates are retried up to 3 times.
            cacheConfig = CacheConfig.custom()
                    .setSharedCache(true)
                    .setMaxObjectSize(CACHE_MAX_ENTRY_SIZE)
                    .setMaxUpdateRetries(CACHE_MAX_UPDATE_RETRIES)
                    .build();
        }
    }

    /**
     * Simple implementation of the Apache Commons HttpClient/Httpcomponents
     * cache storage interface.
     */
    private static class JcsHttpCacheStorage implements HttpCacheStorage {

        /** the JCS cache region */
        private final JCS jcs;

        private JcsHttpCacheStorage() throws CacheException {
            jcs = JCS.getInstance(CACHE_REGION);

            // attach JVM shutdown listener
            Runtime.getRuntime().addShutdownHook(new Thread() {
                @Override
                public void run() {
                    // Disposes the cache region when the JVM exits. Errors at that point are only
                    // logged.
                    try {
                        LOGGER.info("shutdown http cache.");
                        jcs.dispose();
                    } catch (Exception ex) {
                        LOGGER.warn("Can't shutdown http cache!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                }
            });
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public HttpCacheEntry getEntry(String key) {
            // A missing key yields null, which the caller treats as a cache miss.
            return (HttpCacheEntry) jcs.get(key);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void putEntry(String key, HttpCacheEntry entry) throws IOException {
            try {
                jcs.put(key, entry);
            } catch (CacheException cex) {
                throw new IOException("Can't write entry into cache!", cex);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void removeEntry(String key) throws IOException {
            try {
                jcs.remove(key);
            } catch (CacheException cex) {
                throw new IOException("Can't remove entry from cache!", cex);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void updateEntry(String key, HttpCacheUpdateCallback callback)
                throws IOException, HttpCacheUpdateException {
            // lookup existing entry
            final HttpCacheEntry existingEntry = (HttpCacheEntry) jcs.get(key);

            // update cache entry
            final HttpCacheEntry updatedEntry = callback.update(existingEntry);

            // put updated cache entry
            try {
                // A null result from the callback deletes the entry instead of storing null.
                if (updatedEntry != null) {
                    jcs.put(key, updatedEntry);
                } else {
                    jcs.remove(key);
                }
            } catch (CacheException cex) {
                // Failed writes are reported as HttpCacheUpdateException, the failure type the
                // interface declares for updates.
                throw new HttpCacheUpdateException("Can't update entry within cache!", cex);
            }
        }
    }
}
