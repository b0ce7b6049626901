/*
 * Keeps the settings of an SFTP upload as string entries (host, port, user, password and remote
 * path) and sends a prepared export with Apache MINA SSHD. The getters and setters map typed
 * values onto these keys. The nested Request reads them back, opens an SSH session with a password
 * login, and copies a file, or everything inside a directory, into the remote path, creating
 * remote subdirectories as needed. A static block switches off the SSH library's BouncyCastle
 * provider unless that system property is already set.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.IDN;
import java.nio.file.Files;
import java.time.Duration;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.keyverifier.AcceptAllServerKeyVerifier;
import org.apache.sshd.client.keyverifier.DefaultKnownHostsServerKeyVerifier;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.sftp.client.SftpClient;
import org.apache.sshd.sftp.client.SftpClientFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Transport of an export to a SFTP server (file transfer over SSH), logged in with user and
 * password.
 */
public class SftpTransport extends AbstractTransport {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(SftpTransport.class);
    private static final I18n I18N = I18nFactory.getI18n(SftpTransport.class);
    public static final String NAME = "sftp";
    /**
     * These are the keys of the stored settings, and every value is kept as a string.
     */
    private static final String KEY_SFTP_HOST = "transport.sftp.host";
    private static final String KEY_SFTP_PORT = "transport.sftp.port";
    private static final String KEY_SFTP_USER = "transport.sftp.user";
    private static final String KEY_SFTP_PASS = "transport.sftp.pass";
    private static final String KEY_SFTP_PATH = "transport.sftp.path";
    /**
     * This limit applies to both connecting and authenticating; each verify waits at most 30
     * seconds.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(30);

    static {
        // The old BouncyCastle, that the PDF library brings, lacks classes the SSH library looks
        // for, when it finds BouncyCastle; the SSH library runs on the providers of the JDK.
        if (System.getProperty("org.apache.sshd.security.provider.BC.enabled") == null)
            System.setProperty("org.apache.sshd.security.provider.BC.enabled", "false");
    }

    @Override
    public AbstractTransportPanel createSetupPanel() {
        return new SftpTransportPanel();
    }

    /**
     * A missing entry reads as an empty string, never null, here and in the other text getters.
     */
    public String getSftpHost() {
        return StringUtils.defaultString(get(KEY_SFTP_HOST));
    }

    public String getSftpLoginPass() {
        return StringUtils.defaultString(get(KEY_SFTP_PASS));
    }

    public String getSftpLoginUser() {
        return StringUtils.defaultString(get(KEY_SFTP_USER));
    }

    public String getSftpPath() {
        return StringUtils.defaultString(get(KEY_SFTP_PATH));
    }

    public int getSftpPort() {
        // A blank or missing port falls back to 22. The value is trimmed first, so " 2222 " gives
        // 2222, and a non-numeric value makes parseInt throw NumberFormatException.
        return Integer.parseInt(StringUtils.defaultIfBlank(get(KEY_SFTP_PORT), "22").trim());
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getTitle() {
        return I18N.tr("Transport to a SFTP server.");
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
        // The defaults are port 22 and an empty remote path, which puts files into the session's
        // start directory.
        setSftpPort(22);
        setSftpPath("");
    }

    /**
     * Host, user and path are trimmed, and null becomes empty.
     */
    public void setSftpHost(String host) {
        put(KEY_SFTP_HOST, StringUtils.trimToEmpty(host));
    }

    public void setSftpLoginPass(String pass) {
        // The password is stored untrimmed, so leading or trailing spaces stay part of it; null
        // becomes empty.
        put(KEY_SFTP_PASS, StringUtils.defaultString(pass));
    }

    public void setSftpLoginUser(String user) {
        put(KEY_SFTP_USER, StringUtils.trimToEmpty(user));
    }

    public void setSftpPath(String path) {
        put(KEY_SFTP_PATH, StringUtils.trimToEmpty(path));
    }

    public void setSftpPort(int port) {
        put(KEY_SFTP_PORT, String.valueOf(port));
    }

    /**
     * Sends the prepared export (a file or the files of a directory) into the remote path.
     */
    public static class Request extends AbstractTransportRequest<SftpTransport> {

        private final File exportFile;

        public Request(SftpTransport transport, File exportFile) {
            super(transport);
            // The export file is required up front, so send never sees a null file.
            if (exportFile == null)
                throw new IllegalArgumentException("No export file was specified!");
            this.exportFile = exportFile;
        }

        @Override
        public AbstractTransportRequest[] getChildRequests() {
            // There are no child requests, because everything is sent by this request.
            return null;
        }

        @Override
        public String getTitle() {
            return I18N.tr("Transferring files to SFTP server.");
        }

        @Override
        public void send(ExportContext context, ImmoToolTask.Callback callback) throws TransferException {
            final SftpTransport t = getTransport();
            String host;
            try {
                // IDN.toASCII turns an internationalized host name into its ASCII form for the
                // connection. If that conversion fails, the name is used as entered.
                host = IDN.toASCII(t.getSftpHost());
            } catch (Exception ex) {
                host = t.getSftpHost();
            }
            final SshClient client = SshClient.setUpDefaultClient();
            // Server keys are checked against the known hosts file, and hosts not listed there are
            // handed to a verifier that accepts them.
            client.setServerKeyVerifier(new DefaultKnownHostsServerKeyVerifier(AcceptAllServerKeyVerifier.INSTANCE));
            // The client must be started before connect, and the finally block stops it on every
            // path.
            client.start();
            // try-with-resources closes the session. verify blocks until the connection is up or
            // the timeout passes.
            try (ClientSession session = client.connect(t.getSftpLoginUser(), host, t.getSftpPort())
                    .verify(TIMEOUT).getSession()) {
                session.addPasswordIdentity(t.getSftpLoginPass());
                // This is a password login, and a failed or timed-out authentication stops the
                // request before any file is sent.
                session.auth().verify(TIMEOUT);
                try (SftpClient sftp = SftpClientFactory.instance().createSftpClient(session)) {
                    // A trailing slash is cut off so the paths built in doSend get exactly one
                    // separator; for example, upload/ and a.csv give upload/a.csv.
                    String remoteDir = StringUtils.removeEnd(t.getSftpPath(), "/");
                    if (exportFile.isDirectory()) {
                        // The directory's entries are sent into the remote path, but the directory
                        // itself is not created remotely.
                        final File[] children = exportFile.listFiles();
                        if (ArrayUtils.isNotEmpty(children)) {
                            for (File child : children) doSend(sftp, child, remoteDir, callback);
                        }
                    } else if (exportFile.isFile()) {
                        doSend(sftp, exportFile, remoteDir, callback);
                    } else {
                        // A path that is neither a file nor a directory, such as one that no
                        // longer exists, makes the transfer fail.
                        throw new TransferException("Invalid transfer file: " + exportFile.getAbsolutePath());
                    }
                }
            } catch (IOException ex) {
                // Any I/O failure, including one from connect or login, is wrapped in a
                // TransferException.
                throw new TransferException("SFTP transport failed!", ex);
            } finally {
                client.stop();
            }
        }

        private void doSend(SftpClient sftp, File file, String remoteDir, ImmoToolTask.Callback callback)
                throws IOException {
            // This check runs before each entry, so a cancelled task is noticed between files.
            callback.checkCancelled();
            // An empty remote directory gives a path relative to the session's start directory.
            final String remotePath = (remoteDir.isEmpty()) ? file.getName() : remoteDir + "/" + file.getName();
            if (file.isDirectory()) {
                try {
                    // If stat succeeds, the remote path exists and is reused. Any IOException from
                    // stat is taken to mean the directory is missing, and it is created.
                    sftp.stat(remotePath);
                } catch (IOException ex) {
                    LOGGER.debug("Creating remote directory " + remotePath + ".");
                    sftp.mkdir(remotePath);
                }
                final File[] children = file.listFiles();
                if (ArrayUtils.isNotEmpty(children)) {
                    // The method recurses into the subdirectory, using its remote path as the new
                    // base.
                    for (File child : children) doSend(sftp, child, remotePath, callback);
                }
            } else {
                callback.setMessage(I18N.tr("Sending {0}.", file.getName()));
                try (InputStream in = Files.newInputStream(file.toPath());
                     OutputStream out = sftp.write(remotePath)) {
                    // The whole file is streamed, and try-with-resources closes both streams even
                    // on failure.
                    in.transferTo(out);
                }
            }
        }
    }
}
