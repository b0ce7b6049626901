package com.jallalio.openestate.tool.utils;

import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.ssl.ExtendedSSLSocketFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocket;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.ProtocolCommandEvent;
import org.apache.commons.net.ProtocolCommandListener;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPSClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Utility methods for FTP and FTPS communication.
 */
public class FtpUtils {

    /** the logger */
    private static final Logger LOGGER = LoggerFactory.getLogger(FtpUtils.class);

    /** the translator */
    private static final I18n I18N = I18nFactory.getI18n(FtpUtils.class);

    private FtpUtils() {
        // avoid instantiation
    }

    /**
     * Encryption choices for FTP connections. The keys are only marked for translation here and
     * are translated on each getTranslation call.
     */
    public enum CryptMethod implements Translatable {

        NO_ENCRYPTION(I18n.marktr("no encryption")),
        FTPS_EXPLICIT(I18n.marktr("FTPS explicit")),
        FTPS_IMPLICIT(I18n.marktr("FTPS implicit"));

        private final String i18nKey;

        CryptMethod(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        /** {@inheritDoc} */
        @Override
        public String getTranslation() {
            return ImmoToolUtils.getI18nString(this.getClass(), this.i18nKey);
        }

        public String getTranslation(Locale locale) {
            return ImmoToolUtils.getI18nString(this.getClass(), this.i18nKey, locale);
        }
    }

    /**
     * Create a preconfigured FTP client instance.<br>
     * <i>Please close the client after use!</i>
     *
     * @return FTP client
     * @throws IOException when creating the client fails
     */
    public static FTPClient createClient() throws IOException {
        // Plain FTP without TLS, so the session reuse flag has no effect.
        return createClient(CryptMethod.NO_ENCRYPTION, false);
    }

    /**
     * Create a preconfigured FTP client instance.<br>
     * <i>Please close the client after use!</i>
     *
     * @param  cryptMethod encryption method
     * @param  cryptSession reuse SSL session of control connection
     * @return FTP client
     * @throws IOException when creating the client fails
     */
    public static FTPClient createClient(CryptMethod cryptMethod, boolean cryptSession) throws IOException {
        // create FTP client
        final FTPClient client;
        // Any other value, including null, falls through to a plain FTPClient.
        if (CryptMethod.FTPS_EXPLICIT.equals(cryptMethod)) {
            try {
                client = new CustomFTPSClient(false, cryptSession, ExtendedSSLSocketFactory.createSSLContext());
            } catch (Exception ex) {
                // Failures while building the SSL context are rethrown as IOException, so callers
                // handle a single exception type.
                throw new IOException("Can't create FTPS client!", ex);
            }
        } else if (CryptMethod.FTPS_IMPLICIT.equals(cryptMethod)) {
            try {
                client = new CustomFTPSClient(true, cryptSession, ExtendedSSLSocketFactory.createSSLContext());
            } catch (Exception ex) {
                throw new IOException("Can't create FTPS client!", ex);
            }
        } else {
            client = new FTPClient();
        }

        // proxy setup
        final String proxyHostname = ImmoToolEnvironment.getSettings().getFtpProxyHost();
        final Integer proxyPort = ImmoToolEnvironment.getSettings().getFtpProxyPort();
        Proxy.Type proxyType = ImmoToolEnvironment.getSettings().getFtpProxyType();
        // A proxy is only used when both host and port are configured. A missing proxy type falls
        // back to an HTTP proxy.
        if ((proxyHostname != null) && (proxyPort != null)) {
            if (proxyType == null) {
                proxyType = Proxy.Type.HTTP;
            }
            LOGGER.info("setup " + proxyType.name() + " proxy " + proxyHostname + ":" + proxyPort + " for FTP connections");
            client.setProxy(new Proxy(proxyType, new InetSocketAddress(proxyHostname, proxyPort)));
        }

        // attach protocol listener
        client.addProtocolCommandListener(new ProtocolCommandListener() {

            /**
             * {@inheritDoc}
             */
            @Override
            public void protocolCommandSent(ProtocolCommandEvent event) {
                // Null events or messages are logged as empty text instead of throwing.
                String msg = ((event != null) && (event.getMessage() != null)) ? event.getMessage().trim() : "";
                // Matching ignores case, so "PASS secret" becomes "PASS XXXXXXXX". The substring
                // is in range because the prefix already matched four characters.
                if (msg.toLowerCase().startsWith("pass")) {
                    // mask password in log output
                    msg = msg.substring(0, 4) + " XXXXXXXX";
                }
                LOGGER.debug("[FTP] > " + msg);
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void protocolReplyReceived(ProtocolCommandEvent event) {
                final String msg = ((event != null) && (event.getMessage() != null)) ? event.getMessage().trim() : "";
                LOGGER.debug("[FTP] < " + msg);
            }
        });

        return client;
    }

    /**
     * Download a resource from FTP server to specified file.
     *
     * @param remoteResource remote file
     * @param localFile local file
     * @param client FTP client
     * @throws IOException when downloading the resource fails
     */
    public static void downloadToFile(
            FTPClient client, String remoteResource, File localFile) throws IOException {
        // The local file is created or truncated before the transfer starts, so a failed download
        // leaves an empty or partial file. The stream is closed in every case.
        try (FileOutputStream fos = new FileOutputStream(localFile)) {
            if (!client.retrieveFile(remoteResource, fos)) {
                throw new IOException("Can't download '" + remoteResource + "'! " + StringUtils.trimToEmpty(client.getReplyString()));
            }
            fos.flush();
        }
    }

    /**
     * Open a preconfigured FTP client instance.<br>
     * <i>Please close the client after use!</i>
     *
     * @param host FTP host
     * @param port FTP port
     * @param passiveMode enter passive or active client mode
     * @return FTP client
     * @throws IOException when creating the client fails
     */
    public static FTPClient openClient(String host, int port, boolean passiveMode) throws IOException {
        return openClient(host, port, passiveMode, CryptMethod.NO_ENCRYPTION, false);
    }

    /**
     * Open a preconfigured FTP client instance.<br>
     * <i>Please close the client after use!</i>
     *
     * @param host FTP host
     * @param port FTP port
     * @param passiveMode enter passive or active client mode
     * @param cryptMethod use FTPS connections
     * @param cryptSession reuse SSL session of control connection
     * @return FTP client
     * @throws IOException when creating the client fails
     */
    public static FTPClient openClient(String host, int port, boolean passiveMode,
            CryptMethod cryptMethod, boolean cryptSession) throws IOException {
        // setup client
        final FTPClient client = createClient(cryptMethod, cryptSession);

        // open connection
        LOGGER.info("open FTP connection to " + host + ":" + port);
        // The FTPS commands below need the control connection to be open first.
        client.connect(host, port);

        // setup FTPS requirements
        if (client instanceof FTPSClient) {
            // FTPS requires PBSZ before PROT. Size 0 is the value used with TLS, which is a stream
            // protocol.
            final FTPSClient ftpsClient = (FTPSClient) client;

            // set protection buffer size
            ftpsClient.execPBSZ(0);

            // set data channel protection to private
            // it may be that the server does not support the highest level,
            // so we must work through a list by priority
            for (String iterProt : new String[]{"P", "E", "S", "C"}) {
                // Levels are tried from strongest to weakest: P (private), E, S, C (clear). A
                // rejected PROT reply surfaces as SSLException and moves on to the next level; the
                // first accepted level ends the loop. If all are rejected, no level is set and the
                // client is still returned. Other IOExceptions propagate.
                try {
                    ftpsClient.execPROT(iterProt);
                    break;
                } catch (SSLException exProt) {
                    LOGGER.warn("Can't set security level '" + iterProt + "'!");
                }
            }
        }

        // set active or passive mode
        if (passiveMode) {
            LOGGER.info("> enter passive mode");
            client.enterLocalPassiveMode();
        } else {
            LOGGER.info("> enter active mode");
            client.enterLocalActiveMode();
        }

        // set buffer size
        client.setBufferSize(0);

        return client;
    }

    /**
     * Delete a path from FTP server including all contents.
     *
     * @param client FTP client
     * @param path path to delete
     * @throws IOException when deleting the path fails
     */
    public static void deleteRecursively(FTPClient client, String path) throws IOException {
        // A NOOP before each listing or deletion keeps traffic on the control connection during
        // long recursive deletions.
        client.sendNoOp();
        final FTPFile[] files = client.listFiles(path);
        for (FTPFile file : files) {
            deleteRecursively(client, path, file);
        }
        // Runs only after all contents are gone, because FTP servers usually refuse to remove a
        // non-empty directory.
        client.removeDirectory(path);
    }

    /**
     * Delete a path from FTP server including all contents.
     *
     * @param client FTP client
     * @param parentPath parent path of the sub-path to delete
     * @param file sub-path to delete
     * @throws IOException when deleting the path fails
     */
    public static void deleteRecursively(
            FTPClient client, String parentPath, FTPFile file) throws IOException {
        // "." and ".." must be skipped, otherwise the recursion would descend into the same
        // directory or its parent.
        if (file.getName().equals(".") || file.getName().equals("..")) {
            // skip references to the current and the parent directory
            return;
        }
        client.sendNoOp();
        // Entries that are neither directory nor regular file, such as symbolic links, are left
        // untouched.
        if (file.isDirectory()) {
            // Example: parent "/export" and name "img" give "/export/img".
            final String path = parentPath + "/" + file.getName();
            // A null listing is treated as an empty directory.
            for (FTPFile childNode : ObjectUtils.defaultIfNull(client.listFiles(path), new FTPFile[0])) {
                deleteRecursively(client, path, childNode);
            }
            client.removeDirectory(path);
        } else if (file.isFile()) {
            client.deleteFile(parentPath + "/" + file.getName());
        }
    }

    /**
     * Get the working directory.
     *
     * @param client FTP client
     * @return working directory
     * @throws IOException when querying the directory fails
     */
    public static String getWorkingDirectory(FTPClient client) throws IOException {
        // A null reply becomes "" and is returned as is.
        String path = StringUtils.trimToEmpty(client.printWorkingDirectory());
        // some FTP server return the directory enclosed within '"'-characters,
        // so we must remove these characters
        if (path.length() > 1) {
            // The length check keeps a lone quote character from being stripped. Example:
            // /www/site wrapped in double or single quotes becomes /www/site, and whitespace
            // inside the quotes is trimmed.
            if (path.startsWith("\"") && path.endsWith("\"")) {
                path = path.substring(1, path.length() - 1).trim();
            } else if (path.startsWith("'") && path.endsWith("'")) {
                path = path.substring(1, path.length() - 1).trim();
            }
        }
        return path;
    }

    /**
     * Store an empty file onto FTP server.
     *
     * @param client FTP client
     * @param remoteFile remote file
     * @return <i>true</i> on success, <i>false</i> otherwise
     * @throws IOException when storing the file fails
     */
    public static boolean storeEmptyFile(FTPClient client, String remoteFile) throws IOException {
        // Uploads zero bytes and returns what storeFile reports.
        return client.storeFile(remoteFile, new ByteArrayInputStream(new byte[0]));
    }

    /** Extended SSL capable FTP client. */
    private static class CustomFTPSClient extends FTPSClient {

        /**
         * When true, data connections reuse the TLS session of the control connection.
         */
        private final boolean isReusingSslSession;

        /**
         * isImplicit selects implicit FTPS (TLS from the start of the connection) instead of
         * explicit FTPS (upgrade after connecting).
         */
        public CustomFTPSClient(boolean isImplicit, boolean isReusingSslSession, SSLContext context) {
            super(isImplicit, context);
            this.isReusingSslSession = isReusingSslSession;
        }

        /**
         * Optionally reuses the SSL session of the control connection for the data connection
         * by putting it into the session cache of the JRE via reflection.
         */
        @Override
        protected void _prepareDataSocket_(Socket socket) throws IOException {
            if (isReusingSslSession) {
                if (socket instanceof SSLSocket) {
                    // The session comes from the control socket (_socket_), not from the data
                    // socket being prepared.
                    final SSLSession session = ((SSLSocket) this._socket_).getSession();
                    final SSLSessionContext sessionContext = session.getSessionContext();

                    // Some FTPS servers only accept a data connection that resumes the control
                    // connection's TLS session. The JSSE client looks up resumable sessions by
                    // "host:port", so storing the control session under the data socket's host and
                    // port lets its handshake resume it. This depends on a private JRE field.
                    try {
                        // register the session for host and port of the data socket
                        final Field sessionField = sessionContext.getClass().getDeclaredField("sessionHostPortCache");
                        sessionField.setAccessible(true);
                        final Object cache = sessionField.get(sessionContext);
                        final Method method = cache.getClass().getDeclaredMethod("put", new Class[]{Object.class, Object.class});
                        method.setAccessible(true);
                        // Lower-cased with Locale.ROOT so the "hostname:port" key does not vary
                        // with the default locale.
                        final String key = String.format("%s:%s", socket.getInetAddress().getHostName(), String.valueOf(socket.getPort())).toLowerCase(Locale.ROOT);
                        method.invoke(cache, key, session);
                    } catch (NoSuchFieldException ex) {
                        LOGGER.warn("Can't reuse of SSL-session for data connection!");
                        LOGGER.warn("> JRE does not support reuse of SSL-sessions", ex);
                    } catch (Exception ex) {
                        LOGGER.warn("Can't reuse of SSL-session for data connection!");
                        LOGGER.warn("> Can't update SSLSessionContext.sessionHostPortCache", ex);
                    }
                } else {
                    LOGGER.warn("Can't reuse of SSL-session for data connection!");
                    LOGGER.warn("> Data socket is not a SSL-socket.");
                }
            }
            // Always delegated, whether or not session reuse succeeded.
            super._prepareDataSocket_(socket);
        }
    }
}
