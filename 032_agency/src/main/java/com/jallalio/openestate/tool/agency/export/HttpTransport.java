/*
 * Uploads an export file, or every file below an export directory, to a configured HTTP or HTTPS
 * URL, and keeps any text replies the server sends. doTransport checks the URL, builds an
 * HttpClient that is either anonymous or carries the user and password, and hands each entry to
 * doSend. doSend walks directories recursively and chooses among three upload methods: plain POST,
 * multipart POST, or PUT. Each upload method fills a reason buffer and a body buffer and returns
 * the status code. doSend turns any non-2xx status into an IOException and appends non-empty
 * bodies to the shared response list. load and save map the settings to and from Properties keys.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskCancelledException;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyExportException;
import com.jallalio.openestate.tool.agency.AgencyExportSummary;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.FileEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;

/**
 * This class is used to transport files via HTTP.
 * 
 */
public class HttpTransport extends AbstractTransport {

	// global logger
	private static final Logger LOGGER = Logger.getLogger(HttpTransport.class);
	// tools
	public static final Base64 BASE64 = new Base64();
	public static final Charset US_ASCII = Charset.forName("US-ASCII");
	// flags
	public static final String NAME = "http";
	/**
	 * Property key for the request mode; its value is compared with MODE_POST and MODE_PUT.
	 */
	public static final String KEY_HTTP_MODE = "transport.http";
	public static final String KEY_HTTP_URL = "transport.http.url";
	public static final String KEY_HTTP_ANONYMOUS = "transport.http.anonymous";
	public static final String KEY_HTTP_USER = "transport.http.user";
	public static final String KEY_HTTP_PASS = "transport.http.pass";
	public static final String KEY_HTTP_POST_MULTIPART = "transport.http.post.multipart";
	public static final String KEY_HTTP_POST_MULTIPART_KEY = "transport.http.post.multipart.key";
	public static final String MODE_POST = "post";
	public static final String MODE_PUT = "put";
	// item-resources
	private ResourceMap resourceMap;
	// instance-vars
	private URL httpUrl = null;
	private String httpUser = "";
	private String httpPass = "";
	private boolean httpAnonymous = false;
	private String httpMode = MODE_POST;
	private boolean httpPostMulitpart = false;
	private String httpPostMulitpartKey = "upload";
	/**
	 * Trimmed text replies from every successful upload of this instance, in sending order.
	 * Nothing here clears the list, so it gathers replies across all doTransport calls.
	 */
	private List<String> reponseProtocols = null;

	/**
	 * Create new instance.
	 */
	public HttpTransport() {
		super();
		resourceMap = ImmoToolUtils.getResourceMap(HttpTransport.class);
		// Starts empty, so getResponseProtocols returns a zero-length array before any upload.
		reponseProtocols = new ArrayList<String>();
	}

	@Override
	public AbstractTransportPanel createSetupPanel() {
		return new HttpTransportPanel();
	}

	protected void doSend(HttpClient client, URL url, File file)
	  throws IOException, URISyntaxException {
		// Directories are walked depth first and their files are sent one by one. An entry that is
		// neither a file nor a directory is passed over without error.
		if (file.isDirectory()) {
			// process sub-directories
			File[] files = file.listFiles();
			for (File subFile : files) doSend(client, url, subFile);
		} else if (file.isFile()) {
			StringBuilder reasonText = new StringBuilder();
			StringBuilder responseBody = new StringBuilder();
			// The status starts at -1, so a mode that matches neither "put" nor "post" sends
			// nothing and then fails the 2xx check below. For example, a mode of "ftp" throws with
			// status -1.
			String httpMode = getHttpMode(); int status = -1;
			// Mode matching ignores case here, so "PUT" and "Post" are both accepted.
			if (MODE_PUT.equalsIgnoreCase(httpMode)) {
				status = doSendAsPut(client, url, file, reasonText, responseBody);
			} else if (MODE_POST.equalsIgnoreCase(httpMode)) {
				if (isHttpPostMulitpart()) status = doSendAsPostMultipart(client, url, file, reasonText, responseBody);
				else status = doSendAsPost(client, url, file, reasonText, responseBody);
			}
			// Only statuses 200 to 299 count as success: 201 or 204 pass, while 302 or 404 throw.
			// The reason phrase is appended to the localized message and the remaining files are
			// not sent.
			if ((status < 200) || (status >= 300)) {
				throw new IOException(resourceMap.getString(
				  "error.serverSendErrorResponse", // NOI18N
				  new Object[] { status }
				) + " " + reasonText.toString());
			}
			if (responseBody.length() > 0) {
				reponseProtocols.add(responseBody.toString().trim());
			}
		}
	}

	protected int doSendAsPost(HttpClient client, URL url, File file,
	  StringBuilder reasonText, StringBuilder responseBody)
	  throws IOException, URISyntaxException {
		// prepare POST request
		HttpPost post = new HttpPost(url.toURI());
		// The User-Agent is the application title with each whitespace character replaced by a
		// hyphen, plus "/" and the version. A title of "My App" with version 1.0 gives
		// "My-App/1.0".
		post.setHeader("User-Agent",
		  ImmoToolApp.getApplicationTitle().replaceAll("\\s", "-") + "/" +
		  ImmoToolApp.getApplicationVersion());
		// prepare file upload
		String mimeType = HttpURLConnection.guessContentTypeFromName(file.getName());
		// The MIME type is guessed from the file extension alone, and application/octet-stream is
		// used when nothing matches.
		ContentType contentType = ContentType.create(mimeType != null ? mimeType : "application/octet-stream");
		FileEntity entity = new FileEntity(file, contentType);
		entity.setContentType(contentType.getMimeType());
		post.setEntity(entity);
		// send POST request
		HttpResponse response = client.execute(post);
		// evaluate response
		String reasonPhrase = response.getStatusLine().getReasonPhrase();
		// The reason phrase is appended only when present, so reasonText can stay empty for
		// servers that send none.
		if (!StringUtils.isEmpty(reasonPhrase)) reasonText.append(reasonPhrase);
		HttpEntity responseEntity = response.getEntity();
		BufferedReader reader = null;
		try {
			// The content-type value is lowercased before the prefix test, so "Text/HTML" is read
			// as well.
			if ((responseEntity != null) && (responseEntity.getContentType() != null) && (responseEntity.getContentType().getValue().toLowerCase().startsWith("text/"))) {
				// No charset is passed to InputStreamReader, so the body is decoded with the
				// platform default charset, whatever the response declares.
				reader = new BufferedReader(new InputStreamReader(
				  responseEntity.getContent()));
				String line = null;
				while ((line = reader.readLine()) != null) {
					LOGGER.debug("RESPONSE > " + line);
					// Lines are rejoined with the system line separator, so CRLF and LF replies
					// come out the same on a given platform.
					responseBody.append(line).append(SystemUtils.LINE_SEPARATOR);
				}
			}
			// Consuming the entity releases the connection, so the same client can be reused for
			// the next file in doSend's loop.
			EntityUtils.consume(responseEntity);
		} catch (Exception ex) {
			// ignore any error
			LOGGER.warn("Can't read http-response: " + ex.getLocalizedMessage());
		} finally {
			// Any failure while reading the reply is only logged. The status code is still
			// returned, so a 2xx upload with an unreadable body still counts as a success.
			IOUtils.closeQuietly(reader);
		}
		// return HTTP-status-code
		return response.getStatusLine().getStatusCode();
	}

	protected int doSendAsPostMultipart(HttpClient client, URL url, File file,
	  StringBuilder reasonText, StringBuilder responseBody)
	  throws IOException, URISyntaxException {
		// prepare POST request
		HttpPost post = new HttpPost(url.toURI());
		post.setHeader("User-Agent",
		  ImmoToolApp.getApplicationTitle().replaceAll("\\s", "-") + "/" +
		  ImmoToolApp.getApplicationVersion());
		// prepare file upload
		String mimeType = HttpURLConnection.guessContentTypeFromName(file.getName());
		// Browser-compatible mode writes the part headers in a simplified form that some servers'
		// form parsers expect.
		MultipartEntity multipartEntity = new MultipartEntity(
		  HttpMultipartMode.BROWSER_COMPATIBLE);
		// use octet-stream, if no mime-type was guessed
		FileBody fileBody = new FileBody(file,
		  (mimeType != null) ? mimeType : "application/octet-stream"); // NOI18N
		// The part name comes from the configured multipart key. The setter turns a blank key into
		// "upload".
		multipartEntity.addPart(getHttpPostMulitpartKey(), fileBody);
		post.setEntity(multipartEntity);
		// send POST request
		HttpResponse response = client.execute(post);
		// evaluate response
		String reasonPhrase = response.getStatusLine().getReasonPhrase();
		if (!StringUtils.isEmpty(reasonPhrase)) reasonText.append(reasonPhrase);
		HttpEntity responseEntity = response.getEntity();
		BufferedReader reader = null;
		try {
			if ((responseEntity != null) && (responseEntity.getContentType() != null) && (responseEntity.getContentType().getValue().toLowerCase().startsWith("text/"))) {
				reader = new BufferedReader(new InputStreamReader(
				  responseEntity.getContent()));
				String line = null;
				while ((line = reader.readLine()) != null) {
					LOGGER.debug("RESPONSE > " + line);
					responseBody.append(line).append(SystemUtils.LINE_SEPARATOR);
				}
			}
			EntityUtils.consume(responseEntity);
		} catch (Exception ex) {
			// ignore any error
			LOGGER.warn("Can't read http-response: " + ex.getLocalizedMessage());
		} finally {
			IOUtils.closeQuietly(reader);
		}
		// return HTTP-status-code
		return response.getStatusLine().getStatusCode();
	}

	protected int doSendAsPut(HttpClient client, URL url, File file,
	  StringBuilder reasonText, StringBuilder responseBody)
	  throws IOException, URISyntaxException {
		// file upload via HTTP PUT needs the fully-qualified target-URL for
		// this resource within the target directory
		String urlString = url.toURI().toString();
		// PUT needs the full target resource, so the file name is appended to the configured
		// directory URL. A slash is inserted only when one is missing.
		if (!urlString.endsWith("/")) urlString = urlString + "/";
		urlString = urlString + URLEncoder.encode(file.getName(), "UTF-8").replace("+", "%20");
		// prepare HTTP PUT request
		HttpPut put = new HttpPut(urlString);
		put.setHeader("User-Agent",
		  ImmoToolApp.getApplicationTitle().replaceAll("\\s", "-") + "/" +
		  ImmoToolApp.getApplicationVersion());
		// prepare file upload
		String mimeType = HttpURLConnection.guessContentTypeFromName(file.getName());
		ContentType contentType = ContentType.create(mimeType != null ? mimeType : "application/octet-stream");
		FileEntity entity = new FileEntity(file, contentType);
		entity.setContentType(contentType.getMimeType());
		put.setEntity(entity);
		// send PUT request
		HttpResponse response = client.execute(put);
		// evaluate response
		String reasonPhrase = response.getStatusLine().getReasonPhrase();
		if (!StringUtils.isEmpty(reasonPhrase)) reasonText.append(reasonPhrase);
		HttpEntity responseEntity = response.getEntity();
		BufferedReader reader = null;
		try {
			if ((responseEntity != null) && (responseEntity.getContentType() != null) && (responseEntity.getContentType().getValue().toLowerCase().startsWith("text/"))) {
				reader = new BufferedReader(new InputStreamReader(
				  responseEntity.getContent()));
				String line = null;
				while ((line = reader.readLine()) != null) {
					LOGGER.debug("RESPONSE > " + line);
					responseBody.append(line).append(SystemUtils.LINE_SEPARATOR);
				}
			}
			EntityUtils.consume(responseEntity);
		} catch (Exception ex) {
			// ignore any error
			LOGGER.warn("Can't read http-response: " + ex.getLocalizedMessage());
		} finally {
			IOUtils.closeQuietly(reader);
		}
		// return HTTP-status-code
		return response.getStatusLine().getStatusCode();
	}

	@Override
	public synchronized void doTransport(File source,
	  AbstractExport exportTask, AgencyExportSummary exportSummary,
	  ImmoToolTask.Callback callback)
	  throws AgencyExportException, ImmoToolTaskCancelledException {
		// synchronized, so that only one transmission runs at a time
		try {
			// Cancellation is checked between every step and before each top-level entry. A cancel
			// therefore stops the run only between files, never in the middle of a single upload.
			callback.checkCancelled();
			// preparing
			URL url = getHttpUrl();
			// This NullPointerException is caught by the generic handler below and rethrown as an
			// AgencyExportException.
			if (url == null) throw new NullPointerException("empty url!"); // NOI18N
			// Only http and https are accepted, compared without regard to case.
			if (!url.getProtocol().equalsIgnoreCase("http") && // NOI18N
			  !url.getProtocol().equalsIgnoreCase("https")) { // NOI18N
				throw new AgencyExportException("Unsupported URL '" + url.toString() + "'!"); // NOI18N
			}
			callback.checkCancelled();
			// create HTTP client
			HttpClient client = null;
			if (isHttpAnonymous()) {
				client = ImmoToolUtils.createHttpClient();
			} else {
				// User name and password are trimmed again before use, although their setters
				// already trim.
				client = ImmoToolUtils.createHttpClient(getHttpUser().trim(),
				  getHttpPass().trim());
			}
			callback.checkCancelled();
			// append all the files
			url = ImmoToolUtils.toIdnUrl(url);
			if (source.isDirectory()) {
				// Only the directory's direct children are looped here; doSend recurses into
				// deeper levels.
				for (File file : source.listFiles()) {
					callback.checkCancelled();
					doSend(client, url, file);
				}
			} else if (source.isFile()) {
				callback.checkCancelled();
				doSend(client, url, source);
			} else {
				throw new AgencyExportException("Invalid source file '" + source.getAbsolutePath() + "'!"); // NOI18N
			}
		} catch (MalformedURLException ex) {
			// The messages report the URL as configured, not the value returned by toIdnUrl.
			throw new AgencyExportException("Can't create URL '" + getHttpUrl() + "'!", ex); // NOI18N
		} catch (URISyntaxException ex) {
			// URISyntaxException comes from the url.toURI() calls inside the upload methods.
			throw new AgencyExportException("URL is not formatted strictly according to to RFC2396 '" + getHttpUrl() + "'!", ex); // NOI18N
		} catch (Exception ex) {
			// Failures not caught above, including the non-2xx IOException raised by doSend, are
			// wrapped with the target URL.
			throw new AgencyExportException("Can't send file to '" + getHttpUrl() + "'!", ex); // NOI18N
		}
	}

	/**
	 * Returns the HTTP-mode.
	 * @return Current HTTP-mode.
	 */
	public String getHttpMode() {
		return httpMode;
	}

	/**
	 * Returns the HTTP mulitpart-post-key.
	 * @return Current mulitpart-post-key.
	 */
	public String getHttpPostMulitpartKey() {
		return httpPostMulitpartKey;
	}

	/**
	 * Returns the password to use for authentication.
	 *
	 * @return Password
	 */
	public String getHttpPass() {
		return httpPass;
	}

	/**
	 * Returns the URL to use for HTTP transmission.
	 *
	 * @return HTTP-URL for transmission
	 */
	public URL getHttpUrl() {
		return httpUrl;
	}

	/**
	 * Returns the user-name to use for authentication.
	 *
	 * @return Username
	 */
	public String getHttpUser() {
		return httpUser;
	}

	/**
	 * Returns a simple name representing the concrete transport.
	 *
	 * @return Simple name representing the concrete transport
	 */
	@Override
	public String getName() {
		return HttpTransport.NAME;
	}

	/**
	 * Returns response-protocols generated by current transport, if any. If no
	 * protocol is available, an empty array is returned.
	 * @return Array of available response-protocols; empty otherwise.
	 */
	@Override
	public String[] getResponseProtocols() {
		// A new array is built on each call, so callers cannot change the internal list through
		// it.
		return (String[])reponseProtocols.toArray(new String[reponseProtocols.size()]);
	}

	/**
	 * Returns a short title describing the concrete transport type.
	 *
	 * @return Short title describing the concrete transport
	 */
	@Override
	public String getTitle() {
		return resourceMap.getString("title"); // NOI18N
	}

	/**
	 * Returns the anonymous-flag.
	 * @return Current anonymous-flag.
	 */
	public boolean isHttpAnonymous() {
		return httpAnonymous;
	}

	/**
	 * Returns the mulitpart-flag.
	 * @return Current mulitpart-flag.
	 */
	public boolean isHttpPostMulitpart() {
		return httpPostMulitpart;
	}

	@Override
	public void load(Properties properties) {
		super.load(properties);
		// Boolean.valueOf returns true only for "true", ignoring case. Any other value, or a
		// missing key, means authenticated mode.
		setHttpAnonymous(Boolean.valueOf(properties.getProperty(KEY_HTTP_ANONYMOUS, "false")));
		// In anonymous mode the stored credentials are ignored and blanked, so stale values in the
		// file have no effect.
		setHttpUser((!isHttpAnonymous()) ? properties.getProperty(KEY_HTTP_USER, "") : "");
		setHttpPass((!isHttpAnonymous()) ? properties.getProperty(KEY_HTTP_PASS, "") : "");
		// The mode is stored as given after trimming. A missing or blank value falls back to
		// "post" through setHttpMode.
		setHttpMode(properties.getProperty(KEY_HTTP_MODE, MODE_POST));
		setHttpPostMulitpart(Boolean.valueOf(properties.getProperty(KEY_HTTP_POST_MULTIPART, "false")));
		// When multipart is off, an empty key is passed and the setter replaces it with "upload".
		setHttpPostMulitpartKey((isHttpPostMulitpart()) ? properties.getProperty(KEY_HTTP_POST_MULTIPART_KEY, "") : "");
		String url = properties.getProperty(KEY_HTTP_URL, "").trim();
		try {
			// A blank URL becomes null. A malformed one also becomes null after a warning, so
			// doTransport later fails with "empty url!".
			setHttpUrl((!StringUtils.isBlank(url)) ? new URL(url) : null);
		} catch (Exception ex) {
			// ignore errors
			setHttpUrl(null);
			LOGGER.warn("invalid http-url!"); // NOI18N
			LOGGER.warn("> " + ex.getLocalizedMessage(), ex); // NOI18N
		}
	}

	@Override
	public void save(Properties properties) {
		super.save(properties);
		// A missing URL is saved as an empty string, which load reads back as null.
		properties.setProperty(KEY_HTTP_URL, (getHttpUrl() != null) ? getHttpUrl().toString() : "");
		properties.setProperty(KEY_HTTP_ANONYMOUS, String.valueOf(isHttpAnonymous()));
		// Credentials are written only in authenticated mode. Otherwise their keys are removed, so
		// a later load finds no leftover values.
		if (!isHttpAnonymous()) {
			properties.setProperty(KEY_HTTP_USER, getHttpUser());
			properties.setProperty(KEY_HTTP_PASS, getHttpPass());
		} else {
			properties.remove(KEY_HTTP_USER);
			properties.remove(KEY_HTTP_PASS);
		}
		properties.setProperty(KEY_HTTP_MODE, getHttpMode());
		// This comparison is case-sensitive, unlike the one in doSend. A mode saved as "POST" is
		// still written, but the multipart keys are removed, and the next load reads multipart as
		// off.
		if (MODE_POST.equals(getHttpMode())) {
			properties.setProperty(KEY_HTTP_POST_MULTIPART, String.valueOf(isHttpPostMulitpart()));
			if (isHttpPostMulitpart()) properties.setProperty(KEY_HTTP_POST_MULTIPART_KEY, getHttpPostMulitpartKey());
			else properties.remove(KEY_HTTP_POST_MULTIPART_KEY);
		} else {
			properties.remove(KEY_HTTP_POST_MULTIPART);
			properties.remove(KEY_HTTP_POST_MULTIPART_KEY);
		}
	}

	public void setHttpAnonymous(boolean httpAnonymous) {
		this.httpAnonymous = httpAnonymous;
	}

	public void setHttpMode(String httpMode) {
		// A null or blank mode falls back to "post", and any other value is trimmed.
		this.httpMode = (!StringUtils.isBlank(httpMode)) ? httpMode.trim() : MODE_POST;
	}

	public void setHttpPostMulitpart(boolean mulitpart) {
		this.httpPostMulitpart = mulitpart;
	}

	public void setHttpPostMulitpartKey(String key) {
		// A null or blank key becomes "upload", so a multipart upload always has a part name.
		this.httpPostMulitpartKey = (!StringUtils.isBlank(key)) ? key.trim() : "upload";
	}

	public void setHttpPass(String httpPass) {
		// Null becomes an empty string and other values are trimmed, so getHttpPass never returns
		// null.
		this.httpPass = (httpPass != null) ? httpPass.trim() : "";
	}

	public void setHttpUrl(URL httpUrl) {
		// No protocol check happens here; doTransport rejects any scheme other than http or https.
		this.httpUrl = httpUrl;
	}

	public void setHttpUser(String httpUser) {
		// Null becomes an empty string, which keeps the trim() call in doTransport from failing.
		this.httpUser = (httpUser != null) ? httpUser.trim() : "";
	}
}
