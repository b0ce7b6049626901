/*
 * Uploads exported files to an HTTP or HTTPS server. The transport keeps its settings as string
 * entries through the inherited get, put and remove methods, and its typed getters trim values and
 * treat blank ones as absent; initDefaults sets POST mode with no login and no multipart. The
 * nested Request holds an export file or directory, checks the target URL in send, builds a client
 * with optional credentials, and walks the files. It sends each file by PUT, plain POST or
 * multipart POST as the stored mode says, and any response outside 2xx ends the transfer with a
 * TransferException.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.HttpUtils;

import eu.medsea.mimeutil.MimeType;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.FileEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class HttpTransport extends AbstractTransport {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(HttpTransport.class);

    private static final I18n I18N = I18nFactory.getI18n(HttpTransport.class);

    /**
     * Identifier returned by getName; the keys below name the string settings this transport
     * stores.
     */
    private static final String NAME = "http";

    private static final String HTTP_LOGIN = "http.login";

    private static final String HTTP_LOGIN_PASS = "http.login.pass";

    private static final String HTTP_LOGIN_USER = "http.login.user";

    private static final String HTTP_MODE = "http.mode";

    private static final String HTTP_POST_MULTIPART = "http.post.multipart";

    private static final String HTTP_POST_MULTIPART_KEY = "http.post.multipart.key";

    private static final String HTTP_URL = "http.url";

    @Override
    public AbstractTransportPanel createSetupPanel() {
        return new HttpTransportPanel();
    }

    public String getHttpLoginPass() {
        return StringUtils.trimToNull(get(HTTP_LOGIN_PASS));
    }

    public String getHttpLoginUser() {
        return StringUtils.trimToNull(get(HTTP_LOGIN_USER));
    }

    /**
     * A stored value is upper-cased before lookup, so "post" yields POST; a value that names no
     * constant makes Enum.valueOf throw IllegalArgumentException.
     */
    public TransportMode getHttpMode() {
        String mode = StringUtils.trimToNull(get(HTTP_MODE));
        return (!StringUtils.isBlank(mode)) ? TransportMode.valueOf(mode.toUpperCase()) : null;
    }

    /** Use method getHttpPostMultipartKey() instead. */
    @Deprecated
    public String getHttpPostMulitpartKey() {
        return getHttpPostMultipartKey();
    }

    public String getHttpPostMultipartKey() {
        return StringUtils.trimToNull(get(HTTP_POST_MULTIPART_KEY));
    }

    /**
     * A value that is not a valid URI is logged and reported as null, which send then rejects as a
     * missing target URL.
     */
    public URI getHttpUrl() {
        String url = StringUtils.trimToNull(get(HTTP_URL));
        try {
            return (url != null) ? new URI(url) : null;
        } catch (URISyntaxException ex) {
            LOGGER.warn("Can't read url: " + url);
            return null;
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getTitle() {
        return I18N.tr("Transport to a HTTP server.");
    }

    /**
     * The URL and the credentials are left unset, so a transport built from defaults cannot send
     * until a URL is configured.
     */
    @Override
    public void initDefaults() {
        super.initDefaults();
        setHttpLogin(false);
        setHttpMode(TransportMode.POST);
        setHttpPostMultipart(false);
        setHttpPostMultipartKey("upload");
    }

    /**
     * Boolean.valueOf accepts only "true" in any letter case, so a missing key or any other text
     * reads as false.
     */
    public boolean isHttpLogin() {
        String login = StringUtils.trimToNull(get(HTTP_LOGIN));
        return (login != null) && Boolean.TRUE.equals(Boolean.valueOf(login));
    }

    /** Use method isHttpPostMultipart() instead. */
    @Deprecated
    public boolean isHttpPostMulitpart() {
        return isHttpPostMultipart();
    }

    public boolean isHttpPostMultipart() {
        String multipart = StringUtils.trimToNull(get(HTTP_POST_MULTIPART));
        return (multipart != null) && Boolean.TRUE.equals(Boolean.valueOf(multipart));
    }

    /**
     * Both flags are false; send reports no messages or progress through the callback and only
     * uses it to check for cancellation.
     */
    @Override
    protected boolean isUpdatingMessage() {
        return false;
    }

    @Override
    protected boolean isUpdatingProgress() {
        return false;
    }

    public void setHttpLogin(boolean login) {
        put(HTTP_LOGIN, String.valueOf(login));
    }

    /**
     * Blank input removes the key instead of storing an empty string, so the getter returns null;
     * the user and multipart key setters follow the same rule.
     */
    public void setHttpLoginPass(String pass) {
        String tmp = StringUtils.trimToNull(pass);
        if (tmp == null) {
            remove(HTTP_LOGIN_PASS);
        } else {
            put(HTTP_LOGIN_PASS, tmp);
        }
    }

    public void setHttpLoginUser(String user) {
        String tmp = StringUtils.trimToNull(user);
        if (tmp == null) {
            remove(HTTP_LOGIN_USER);
        } else {
            put(HTTP_LOGIN_USER, tmp);
        }
    }

    /**
     * Stores the constant name, for example "PUT", which getHttpMode reads back through valueOf.
     */
    public void setHttpMode(TransportMode mode) {
        if (mode == null) {
            remove(HTTP_MODE);
        } else {
            put(HTTP_MODE, mode.toString());
        }
    }

    /** Use method setHttpPostMultipart() instead. */
    @Deprecated
    public void setHttpPostMulitpart(boolean multipart) {
        setHttpPostMultipart(multipart);
    }

    /** Use method setHttpPostMultipartKey() instead. */
    @Deprecated
    public void setHttpPostMulitpartKey(String key) {
        setHttpPostMultipartKey(key);
    }

    public void setHttpPostMultipart(boolean multipart) {
        put(HTTP_POST_MULTIPART, String.valueOf(multipart));
    }

    public void setHttpPostMultipartKey(String key) {
        String tmp = StringUtils.trimToNull(key);
        if (tmp == null) {
            remove(HTTP_POST_MULTIPART_KEY);
        } else {
            put(HTTP_POST_MULTIPART_KEY, tmp);
        }
    }

    public void setHttpUrl(URI url) {
        if (url == null) {
            remove(HTTP_URL);
        } else {
            put(HTTP_URL, url.toString());
        }
    }

    /**
     * POST sends every file to the configured URL itself, while PUT sends each file to the URL
     * followed by the file name.
     */
    public static enum TransportMode {
        POST, PUT
    }

    public static class Request extends AbstractTransportRequest<HttpTransport> {

        /**
         * Export file or directory, checked once at construction and checked again in send.
         */
        private final File exportFile;

        /**
         * Rejects a null path and any path that is neither a regular file nor a directory, such as
         * one that does not exist.
         */
        public Request(HttpTransport t, File f) {
            super(t);
            if (f == null) {
                throw new IllegalArgumentException("No export file was specified!");
            } else if (!f.isFile() && !f.isDirectory()) {
                throw new IllegalArgumentException("The export file is neither a file nor a directory ("
                        + f.getAbsolutePath() + ")!");
            }
            this.exportFile = f;
        }

        /**
         * The entity is consumed before the status is checked, so the connection is freed for the
         * next file even when an error is thrown. A missing status line gives -1 and fails the
         * range check; for example, 201 passes, while 404 throws with the code and the reason
         * phrase appended.
         */
        protected void doHandleResponse(final HttpResponse response) throws IOException {
            if (response == null) {
                throw new IOException("No response was received from the HTTP server.");
            }
            EntityUtils.consume(response.getEntity());
            final StatusLine status = response.getStatusLine();
            final int statusCode = (status != null) ? status.getStatusCode() : -1;
            final String statusMsg = StringUtils.trimToEmpty((status != null) ? status.getReasonPhrase() : null);
            if ((statusCode < 200) || (statusCode > 299)) {
                throw new IOException(I18N.tr("The server responded with an error (code {0}).", statusCode)
                        + " " + statusMsg);
            }
        }

        /**
         * Directories are searched recursively and every regular file inside goes to the same URL,
         * so the subdirectory path is not part of the target. A directory whose listing returns
         * null is skipped. The MIME type falls back to application/octet-stream, so the
         * four-argument overload always gets a non-blank type from here.
         */
        protected final void doSend(final HttpClient client,
                final URI url, final File source) throws IOException {
            if (source.isDirectory()) {
                File[] sources = source.listFiles();
                if ((sources != null) && ArrayUtils.isNotEmpty(sources)) {
                    for (File src : sources) {
                        doSend(client, url, src);
                    }
                }
            } else if (source.isFile()) {
                MimeType mime = ImmoToolUtils.getMimeType(source);
                doSend(client, url, source, (mime != null) ? mime.toString() : "application/octet-stream");
            }
        }

        /**
         * The mode is read again for every file; with no stored mode the value is null and the
         * upload fails with "Unsupported transport mode 'null'".
         */
        protected final void doSend(final HttpClient client,
                final URI url, final File source, final String mimetype) throws IOException {
            final HttpTransport t = getTransport();
            final TransportMode mode = t.getHttpMode();
            if (TransportMode.PUT.equals(mode)) {
                doSendAsPut(client, url, source, mimetype);
            } else if (TransportMode.POST.equals(mode)) {
                if (!t.isHttpPostMultipart()) {
                    doSendAsPost(client, url, source, mimetype);
                } else {
                    doSendAsPostMultipart(client, url, source, mimetype);
                }
            } else {
                throw new IOException("Unsupported transport mode '" + mode + "'!");
            }
        }

        /**
         * The raw file is the request body; a blank MIME type leaves the entity without a content
         * type.
         */
        protected void doSendAsPost(final HttpClient client,
                final URI url, final File source, final String mimetype) throws IOException {
            ContentType type = (StringUtils.isNotBlank(mimetype)) ? ContentType.create(mimetype) : null;
            HttpPost post = new HttpPost(url);
            post.setEntity(new FileEntity(source, type));
            doHandleResponse(client.execute(post));
        }

        /**
         * The file goes into a single form part whose field name is the configured key ("upload"
         * by default), sent in browser-compatible mode like an HTML form upload; a blank MIME type
         * becomes the default binary type.
         */
        protected void doSendAsPostMultipart(final HttpClient client,
                final URI url, final File source, final String mimetype) throws IOException {
            final HttpTransport t = getTransport();
            ContentType type = (StringUtils.isNotBlank(mimetype))
                    ? ContentType.create(mimetype) : ContentType.DEFAULT_BINARY;
            HttpPost post = new HttpPost(url);
            final FileBody part = new FileBody(source, type);
            HttpEntity entity = MultipartEntityBuilder.create()
                    .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                    .addPart(t.getHttpPostMultipartKey(), part)
                    .build();
            post.setEntity(entity);
            doHandleResponse(client.execute(post));
        }

        protected void doSendAsPut(final HttpClient client,
                final URI url, final File source, final String mimetype) throws IOException {
            // the file is put below the configured URL under its own name
            String baseUrl = StringUtils.trimToEmpty(url.toString());
            if (!baseUrl.endsWith("/")) {
                baseUrl += '/';
            }
            ContentType type = (StringUtils.isNotBlank(mimetype)) ? ContentType.create(mimetype) : null;
            // formatSegments percent-encodes the name as one path segment with a leading slash,
            // which substring(1) removes; "my file.xml" becomes "my%20file.xml".
            HttpPut put = new HttpPut(baseUrl + URLEncodedUtils.formatSegments(source.getName()).substring(1));
            put.setEntity(new FileEntity(source, type));
            doHandleResponse(client.execute(put));
        }

        /**
         * There are no sub-requests, because this request sends every file itself.
         */
        @Override
        public AbstractTransportRequest[] getChildRequests() {
            return null;
        }

        @Override
        public String getTitle() {
            return I18N.tr("Transferring files via {0}.", "HTTP");
        }

        /**
         * The scheme is checked before IDN conversion so that only http and https targets reach
         * the client, and the converted URI lets hosts with non-ASCII names resolve. Credentials
         * are added only when login is enabled, and the user or password may still be null.
         * Cancellation is checked before each top-level entry but not between files inside a
         * subdirectory.
         */
        @Override
        public void send(final ExportContext context,
                final ImmoToolTask.Callback callback) throws TransferException {
            final HttpTransport t = getTransport();
            final URI target = t.getHttpUrl();
            if (target == null) {
                throw new TransferException("No target URL was set!");
            } else if (!"http".equalsIgnoreCase(target.getScheme())
                    && !"https".equalsIgnoreCase(target.getScheme())) {
                throw new TransferException("Unsupported protocol for target URL '"
                        + target.toString() + "'!");
            }
            final URI uri = ImmoToolUtils.toIdnUrl(target);
            callback.checkCancelled();
            final HttpClientBuilder clientBuilder = HttpUtils.builder();
            if (t.isHttpLogin()) {
                final CredentialsProvider creds = HttpUtils.createAuthentication(
                        t.getHttpLoginUser(), t.getHttpLoginPass());
                clientBuilder.setDefaultCredentialsProvider(creds);
            }

            // try-with-resources closes the client on success, on an error or on cancellation, and
            // every IOException from the uploads is rethrown as a TransferException.
            try (CloseableHttpClient client = clientBuilder.build()) {
                callback.checkCancelled();
                if (exportFile.isDirectory()) {
                    File[] files = exportFile.listFiles();
                    if ((files != null) && ArrayUtils.isNotEmpty(files)) {
                        for (File f : files) {
                            callback.checkCancelled();
                            doSend(client, uri, f);
                        }
                    }
                } else if (exportFile.isFile()) {
                    callback.checkCancelled();
                    doSend(client, uri, exportFile);
                } else {
                    // Reached when the export path was removed or replaced after the request was
                    // constructed.
                    throw new TransferException("The export file is invalid!");
                }
            } catch (IOException ex) {
                throw new TransferException("Can't send file to target URL!", ex);
            }
        }
    }
}
