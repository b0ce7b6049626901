/*
 * Holds the settings of an HTTP export transport and uploads exported files to a configured
 * server. Every option is kept as a trimmed string under an http.* key through the inherited get,
 * put and remove, so the typed getters and setters convert on each access. Request.send reads and
 * checks the URL, builds one client with optional credentials, and hands each file to doSend.
 * doSend walks directories recursively and picks PUT, plain POST or multipart POST from the stored
 * mode. Every response must carry a 2xx status or the upload fails with an IOException.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.HttpUtils;

import eu.medsea.mimeutil.MimeType;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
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

/**
 * Transport driver for HTTP.
 *
 */
public class HttpTransport extends AbstractTransport {

    private static final long serialVersionUID = 1L;

    /**
     * Logger for this class.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(HttpTransport.class);

    /**
     * A static {@link I18n internationalization utility}.
     */
    private static final I18n I18N = I18nFactory.getI18n(HttpTransport.class);

    /**
     * Value returned by getName to identify this driver among the transports.
     */
    private static final String NAME = "http";

    /**
     * Keys under which the options are stored; values are always strings, so flags are kept as
     * "true" or "false" and the mode as the enum constant name.
     */
    private static final String HTTP_LOGIN = "http.login";

    private static final String HTTP_LOGIN_PASS = "http.login.pass";

    private static final String HTTP_LOGIN_USER = "http.login.user";

    private static final String HTTP_MODE = "http.mode";

    private static final String HTTP_POST_MULTIPART = "http.post.multipart";

    private static final String HTTP_POST_MULTIPART_KEY = "http.post.multipart.key";

    private static final String HTTP_URL = "http.url";

    /**
     * Default constructor.
     */
    public HttpTransport() {
        super();
    }

    @Override
    public AbstractTransportPanel createSetupPanel() {
        return new HttpTransportPanel();
    }

    public String getHttpLoginPass() {
        // Blank or whitespace-only values come back as null, so callers need only a null check.
        return StringUtils.trimToNull(get(HTTP_LOGIN_PASS));
    }

    public String getHttpLoginUser() {
        return StringUtils.trimToNull(get(HTTP_LOGIN_USER));
    }

    public TransportMode getHttpMode() {
        // The stored text is uppercased before lookup, so "put" and "PUT" both give PUT; any other
        // non-blank text makes valueOf throw IllegalArgumentException.
        String s = StringUtils.trimToNull(get(HTTP_MODE));
        return (!StringUtils.isBlank(s))
                ? TransportMode.valueOf(s.toUpperCase()) : null;
    }

    public String getHttpPostMulitpartKey() {
        return StringUtils.trimToNull(get(HTTP_POST_MULTIPART_KEY));
    }

    public URL getHttpUrl() {
        // A malformed stored URL is logged and reported as null, the same as no URL, so send
        // rejects it with "No target URL was set!".
        final String url = StringUtils.trimToNull(get(HTTP_URL));
        try {
            return (url != null) ? new URL(url) : null;
        } catch (MalformedURLException ex) {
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

    @Override
    public void initDefaults() {
        super.initDefaults();
        // Defaults select an unauthenticated raw-body POST; the multipart field name is stored in
        // advance so it is already set if multipart is switched on later.
        setHttpLogin(Boolean.FALSE);
        setHttpMode(TransportMode.POST);
        setHttpPostMulitpart(Boolean.FALSE);
        setHttpPostMulitpartKey("upload");
    }

    public boolean isHttpLogin() {
        // Boolean.valueOf ignores case, so "TRUE" or "True" enable login, while any other text or
        // a missing key yields false.
        final String s = StringUtils.trimToNull(get(HTTP_LOGIN));
        return ((s != null) && (Boolean.TRUE.equals(Boolean.valueOf(s))));
    }

    public boolean isHttpPostMulitpart() {
        final String s = StringUtils.trimToNull(get(HTTP_POST_MULTIPART));
        return ((s != null) && (Boolean.TRUE.equals(Boolean.valueOf(s))));
    }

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

    public void setHttpLoginPass(String pass) {
        // Text setters trim their input and remove the key instead of storing an empty string,
        // which keeps the getters' null-for-blank rule.
        String s = StringUtils.trimToNull(pass);
        if (s == null) {
            remove(HTTP_LOGIN_PASS);
        } else {
            put(HTTP_LOGIN_PASS, s);
        }
    }

    public void setHttpLoginUser(String user) {
        String s = StringUtils.trimToNull(user);
        if (s == null) {
            remove(HTTP_LOGIN_USER);
        } else {
            put(HTTP_LOGIN_USER, s);
        }
    }

    public void setHttpMode(TransportMode mode) {
        if (mode == null) {
            remove(HTTP_MODE);
        } else {
            put(HTTP_MODE, mode.toString());
        }
    }

    public void setHttpPostMulitpart(boolean multipart) {
        put(HTTP_POST_MULTIPART, String.valueOf(multipart));
    }

    public void setHttpPostMulitpartKey(String key) {
        String s = StringUtils.trimToNull(key);
        if (s == null) {
            remove(HTTP_POST_MULTIPART_KEY);
        } else {
            put(HTTP_POST_MULTIPART_KEY, s);
        }
    }

    public void setHttpUrl(URL url) {
        if (url == null) {
            remove(HTTP_URL);
        } else {
            put(HTTP_URL, url.toString());
        }
    }

    /**
     * POST is the default from initDefaults; a missing mode reaches doSend as null and makes it
     * throw.
     */
    public static enum TransportMode {

        POST, PUT;

    }

    public static class Request extends AbstractTransportRequest<HttpTransport> {

        /**
         * The file or directory to upload; for a directory, all regular files beneath it are sent.
         */
        private final File exportFile;

        /**
         * Default constructor.
         *
         * @param transport the {@link HttpTransport transport driver}
         * @param exportFile the export file or directory
         */
        public Request(HttpTransport transport, File exportFile) {
            super(transport);
            // Checked up front so a request is never built for a missing path; send checks again
            // because the path can change before sending.
            if (exportFile == null) {
                throw new IllegalArgumentException("No export file was specified!");
            } else if ((!exportFile.isFile()) && (!exportFile.isDirectory())) {
                throw new IllegalArgumentException("The export file is neither a file nor a directory ("
                        + exportFile.getAbsolutePath() + ")!");
            }
            this.exportFile = exportFile;
        }

        protected void doHandleResponse(HttpResponse resp)
                throws IOException {
            if (resp == null) {
                throw new IOException("No response was received from the HTTP server.");
            }
            // The body is read and discarded before the status is examined, so the connection is
            // released even when the error path throws.
            EntityUtils.consumeQuietly(resp.getEntity());
            final StatusLine status = resp.getStatusLine();
            final int respStatus = (status != null) ? status.getStatusCode() : -1;
            final String respReason = StringUtils.trimToEmpty((status != null)
                    ? status.getReasonPhrase() : null);
            // Only 200 to 299 count as success; for example status 404 "Not Found" becomes "The
            // server responded with an error (code 404). Not Found", and a missing status line
            // reports code -1.
            if ((respStatus >= 200) && (respStatus <= 299)) {
                // successful response
            } else {
                // something went wrong
                throw new IOException(I18N.tr("The server responded with an error (code {0}).",
                        respStatus) + " " + respReason);
            }
        }

        protected final void doSend(HttpClient httpClient, URL target, File file)
                throws IOException, URISyntaxException {
            // Subdirectories are entered recursively but every file goes to the same target, so
            // nested paths are flattened; a directory whose listFiles returns null or nothing
            // sends nothing, and entries that are neither file nor directory are skipped.
            if (file.isDirectory()) {
                final File[] files = file.listFiles();
                if (ArrayUtils.isNotEmpty(files)) {
                    for (File curFile : files) {
                        doSend(httpClient, target, curFile);
                    }
                }
            } else if (file.isFile()) {
                final MimeType mimeType = ImmoToolUtils.getMimeType(file);
                // Falls back to application/octet-stream when no MIME type is detected for the
                // file.
                doSend(httpClient, target, file,
                        (mimeType != null) ? mimeType.toString() : "application/octet-stream");
            }
        }

        protected final void doSend(HttpClient httpClient, URL target, File file, String mimeType)
                throws IOException, URISyntaxException {
            final HttpTransport transport = getTransport();
            // The mode is read from the transport for every file, so all files of one send follow
            // the same stored setting.
            final TransportMode transportMode = transport.getHttpMode();
            if (TransportMode.PUT.equals(transportMode)) {
                // sending via PUT
                doSendAsPut(httpClient, target, file, mimeType);
            } else if (TransportMode.POST.equals(transportMode)) {
                // sending via POST (with/without multipart)
                if (transport.isHttpPostMulitpart()) {
                    doSendAsPostMultipart(httpClient, target, file, mimeType);
                } else {
                    doSendAsPost(httpClient, target, file, mimeType);
                }
            } else {
                // unknown transport mode
                throw new IOException("Unsupported transport mode '"
                        + transportMode + "'!");
            }
        }

        protected void doSendAsPost(HttpClient httpClient, URL target, File file, String mimeType)
                throws IOException, URISyntaxException {
            final HttpPost request = new HttpPost(target.toURI());
            // The file bytes form the whole request body with mimeType as Content-Type; the file
            // name itself is not sent.
            request.setEntity(new FileEntity(file, mimeType));
            final HttpResponse resp = httpClient.execute(request);
            doHandleResponse(resp);
        }

        protected void doSendAsPostMultipart(HttpClient httpClient, URL target, File file, String mimeType)
                throws IOException, URISyntaxException {
            final HttpTransport transport = getTransport();
            final HttpPost request = new HttpPost(target.toURI());
            // The file is a single part named by the configured key, "upload" by default, and
            // FileBody carries the file name alongside the content.
            request.setEntity(MultipartEntityBuilder.create()
                    .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                    .addPart(transport.getHttpPostMulitpartKey(),
                            new FileBody(file, mimeType)).build());
            final HttpResponse resp = httpClient.execute(request);
            doHandleResponse(resp);
        }

        protected void doSendAsPut(HttpClient httpClient, URL target, File file, String mimeType)
                throws IOException, URISyntaxException {
            String url = StringUtils.trimToEmpty(target.toString());
            if (!url.endsWith("/")) {
                url += "/";
            }
            // The file name is URL encoded before it is appended, so spaces and other reserved
            // characters are sent as percent escapes.
            final HttpPut request = new HttpPut(url
                    + URLEncoder.encode(file.getName(), "UTF-8").replace("+", "%20"));
            request.setEntity(new FileEntity(file, mimeType));
            final HttpResponse resp = httpClient.execute(request);
            doHandleResponse(resp);
        }

        @Override
        public AbstractTransportRequest[] getChildRequests() {
            // Null signals that this request has no sub-requests.
            return null;
        }

        @Override
        public String getTitle() {
            return I18N.tr("Transferring files via {0}.", "HTTP");
        }

        @Override
        public void send(ExportContext context, ImmoToolTask.Callback callback)
                throws TransferException {
            final HttpTransport transport = getTransport();
            URL targetUrl = transport.getHttpUrl();
            if (targetUrl == null) {
                throw new TransferException("No target URL was set!");
            } else {
                String protocol = targetUrl.getProtocol();
                // The protocol is compared ignoring case, so HTTPS is accepted; every other scheme
                // is refused before any client is built.
                if ((!protocol.equalsIgnoreCase("http")) && (!protocol.equalsIgnoreCase("https"))) {
                    throw new TransferException("Unsupported protocol for target URL '"
                            + targetUrl.toString() + "'!");
                }
                targetUrl = ImmoToolUtils.toIdnUrl(targetUrl); // IDN unicode to US-ASCII
            }
            // Declared outside the try so the finally block can close it; closeQuietly also
            // accepts null when building the client failed.
            CloseableHttpClient httpClient = null;
            try {
                // Cancellation is checked before creating the client, after it, and before each
                // file, so a cancel stops the transfer between uploads rather than during one.
                callback.checkCancelled();
                // create HTTP client
                HttpClientBuilder builder = HttpUtils.builder();
                // setup login information (HTTP authentication)
                if (transport.isHttpLogin()) {
                    // Credentials are attached only when the login flag is on; user and password
                    // may still be null if they were never set.
                    builder.setDefaultCredentialsProvider(HttpUtils.createAuthentification(
                            transport.getHttpLoginUser(), transport.getHttpLoginPass()));
                }
                httpClient = builder.build();
                callback.checkCancelled();
                // send a single file or multiple files to the target URL
                if (exportFile.isDirectory()) {
                    // Top-level entries are sent one by one here so cancellation can be checked
                    // between them; doSend handles deeper levels.
                    final File[] files = exportFile.listFiles();
                    if (ArrayUtils.isNotEmpty(files)) {
                        for (File curFile : files) {
                            callback.checkCancelled();
                            doSend(httpClient, targetUrl, curFile);
                        }
                    }
                } else if (exportFile.isFile()) {
                    callback.checkCancelled();
                    doSend(httpClient, targetUrl, exportFile);
                } else {
                    // Reached when the export path vanished or changed type after the request was
                    // constructed.
                    throw new TransferException("The export file is invalid!");
                }
            } catch (URISyntaxException ex) {
                // URI and I/O failures are wrapped in TransferException with the original cause
                // kept for the caller.
                throw new TransferException("Can't build target URL!", ex);
            } catch (IOException ex) {
                throw new TransferException("Can't send file to target URL!", ex);
            } finally {
                IOUtils.closeQuietly(httpClient);
            }
        }

    }

}
