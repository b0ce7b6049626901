package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportLogMessage;
import com.jallalio.openestate.tool.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oauth.signpost.exception.OAuthException;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;
import org.openestate.is24.restapi.AbstractClient;
import org.openestate.is24.restapi.ImportExport;
import org.openestate.is24.restapi.hc43.HttpComponents43Client;
import org.openestate.is24.restapi.utils.ExportHandler;
import org.openestate.is24.restapi.utils.ExportMessage;
import org.openestate.is24.restapi.utils.ExportPool;
import org.openestate.is24.restapi.utils.RequestFailedException;
import org.openestate.is24.restapi.xml.common.Message;
import org.openestate.is24.restapi.xml.common.MessageCode;
import org.openestate.is24.restapi.xml.common.PublishChannels;
import org.openestate.is24.restapi.xml.common.RealtorContactDetails;
import org.openestate.is24.restapi.xml.realestates.RealEstate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * This transport transfers estate data to the IS24 REST webservice.
 */
public class Is24RestTransport extends AbstractTransport {

	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = LoggerFactory.getLogger(Is24RestTransport.class);
	private static final I18n I18N = I18nFactory.getI18n(Is24RestTransport.class);

	/**
	 * Internal name of the transport type.
	 */
	private static final String NAME = "is24_rest";

	/**
	 * Setting for the URL to the webservice API.
	 */
	private static final String WEBSERVICE_URL = "webservice.url";

	/**
	 * Setting for the access token for the webservice access.
	 */
	private static final String WEBSERVICE_ACCESS_TOKEN = "webservice.access.token";

	/**
	 * Setting for the access secret for the webservice access.
	 */
	private static final String WEBSERVICE_ACCESS_SECRET = "webservice.access.secret";

	/**
	 * Setting for using the default consumer key/secret for the IS24 webservice.
	 */
	private static final String WEBSERVICE_CONSUMER_DEFAULT = "webservice.consumer.default";

	/**
	 * Setting for the consumer token for communicating with the IS24 webservice.
	 */
	private static final String WEBSERVICE_CONSUMER_TOKEN = "webservice.consumer.token";

	/**
	 * Setting for the consumer secret for communicating with the IS24 webservice.
	 */
	private static final String WEBSERVICE_CONSUMER_SECRET = "webservice.consumer.secret";

	/**
	 * The URL for accessing the LIVE-API.
	 */
	public static final String LIVE_API = "https://rest.immobilienscout24.de/restapi";

	/**
	 * Consumer token for accessing the LIVE-API.
	 */
	private static final String LIVE_API_CONSUMER_TOKEN = "LIVE_API_CONSUMER_TOKEN_PLACEHOLDER";

	/**
	 * Consumer secret for accessing the LIVE-API.
	 */
	private static final String LIVE_API_CONSUMER_SECRET = "LIVE_API_CONSUMER_SECRET_PLACEHOLDER";

	/**
	 * The URL for accessing the SANDBOX-API.
	 */
	public static final String SANDBOX_API = "https://rest.sandbox-immobilienscout24.de/restapi";

	/**
	 * Consumer token for accessing the SANDBOX-API.
	 */
	private static final String SANDBOX_API_CONSUMER_TOKEN = "SANDBOX_API_CONSUMER_TOKEN_PLACEHOLDER";

	/**
	 * Consumer secret for accessing the SANDBOX-API.
	 */
	private static final String SANDBOX_API_CONSUMER_SECRET = "SANDBOX_API_CONSUMER_SECRET_PLACEHOLDER";

	/**
	 * The current client for transferring data to the IS24 webservice.
	 */
	private transient AbstractClient currentIs24Client = null;

	/**
	 * Add a message to the export context.
	 *
	 * @param code the message code
	 * @param message message text
	 * @param context the export context
	 */
	private void addMessageToExportContext(final ResponseCode code, final String message, final ExportContext context) {
		// 0L means no object, so the message is recorded as a general export message.
		addMessageToExportContext(code, 0L, message, context);
	}

	/**
	 * Add a message to the export context.
	 *
	 * @param code the message code
	 * @param objectExternalId the external id of the related object
	 * @param message message text
	 * @param context the export context
	 */
	private void addMessageToExportContext(final ResponseCode code, final String objectExternalId, String message, final ExportContext context) {
		// A blank external ID makes this overload return without recording anything. Callers with
		// no ID must use the overload without an ID instead.
		if (StringUtils.isBlank(objectExternalId)) return;

		final ExportEntry entry = context.getEntry(objectExternalId);
		// If the external ID is not part of this export's entries, the message is still recorded,
		// but as a general message.
		if (entry == null) {
			addMessageToExportContext(code, message, context);
		} else {
			addMessageToExportContext(code, entry.objectId, message, context);
		}
	}

	/**
	 * Add a message to the export context.
	 *
	 * @param code the message code
	 * @param objectId the id of the related object
	 * @param message message text
	 * @param context the export context
	 */
	private void addMessageToExportContext(final ResponseCode code, final long objectId, String message, final ExportContext context) {
		// Blank messages are dropped, so every caller may pass an empty or null text.
		if (StringUtils.isBlank(message)) return;

		// An object ID of 0 or less is the marker for "no related object", and the message is then
		// stored without an object.
		if (objectId > 0L) {
			context.addMessage(objectId, message, code.name(), code.getLogLevel());
		} else {
			context.addMessage(message, code.name(), code.getLogLevel());
		}
	}

	/**
	 * Create the setup panel for your implementation.
	 *
	 * @return created setup panel
	 */
	@Override
	public AbstractTransportPanel createSetupPanel() {
		return new Is24RestTransportPanel();
	}

	/**
	 * Finishes the transport after it was started.
	 *
	 * @param context the export context
	 * @param callback callback to the current task
	 */
	@Override
	protected void doFinishTransport(ExportContext context,
			final ImmoToolTask.Callback callback) throws IOException {

		// The client is closed and cleared so a later init starts with a fresh client and no stale
		// connection is reused.
		if (currentIs24Client != null) {
			IOUtils.closeQuietly(currentIs24Client);
			currentIs24Client = null;
		}
	}

	/**
	 * Prepares the transport before it is started.
	 *
	 * @param context the export context
	 * @param configFolder current config folder
	 * @param callback callback to the current task
	 */
	@Override
	protected void doInitTransport(ExportContext context,
			File configFolder, final ImmoToolTask.Callback callback) throws IOException {

		final URL webserviceUrl = getWebserviceUrl();
		// Without a URL no client can be built, so initialisation stops here instead of failing
		// later in the client.
		if (webserviceUrl == null) {
			throw new IOException("Unknown webservice URL!");
		}

		// instantiate/verify the IS24 webservice client
		final CloseableHttpClient httpClient = HttpUtils.builder().build();
		currentIs24Client = new HttpComponents43Client(
				webserviceUrl.toString(),
				getWebserviceConsumerToken(),
				getWebserviceConsumerSecret(),
				httpClient);
		// A signing failure during authorisation is converted to an IOException. An authorisation
		// call that succeeds locally does not yet prove the credentials are accepted; that is
		// checked by the next request.
		try {
			currentIs24Client.authorize(getWebserviceAccessToken(), getWebserviceAccessSecret());
		} catch (OAuthException ex) {
			throw new IOException("Authorization at the webservice failed!", ex);
		}

		// Fetching the contact addresses is a cheap authenticated request. It proves that the URL,
		// consumer credentials and access credentials all work before any object is transferred.
		try {
			ImportExport.ContactAddressService.getAll(currentIs24Client);
		} catch (RequestFailedException ex) {
			if (ex.responseMessages != null) {
				// Only the first message with a recognised code decides the exception text. If no
				// message matches, or there are none, the generic failure below is thrown.
				for (Message msg : ex.responseMessages.getMessage()) {
					MessageCode code = msg.getMessageCode();
					String message = StringUtils.trimToEmpty(msg.getMessage());

					if (MessageCode.ERROR_COMMON_ACCESS_DENIED.equals(code)) {
						throw new IOException("Access to the webservice was denied (" + message + ")!", ex);
					} else if (MessageCode.ERROR_COMMON_AUTHENTICATION_OAUTH_NONCE_EXPIRED.equals(code)) {
						throw new IOException("Authentication has expired (" + message + ")!", ex);
					} else if (MessageCode.ERROR_COMMON_AUTHENTICATION_REQUIRED.equals(code)) {
						throw new IOException("No authentication was provided (" + message + ")!", ex);
					} else if (MessageCode.ERROR_COMMON_INTERNAL_SERVER_ERROR.equals(code)) {
						throw new IOException("An error at the webservice has occured (" + message + ")!", ex);
					} else if (MessageCode.ERROR_COMMON_SERVICE_UNAVAILABLE.equals(code)) {
						throw new IOException("The webservice is currently not available (" + message + ")!", ex);
					}
				}
			}
			throw new IOException("Access to webservice is not possible!", ex);
		} catch (Exception ex) {
			throw new IOException("Access to webservice is not possible!", ex);
		}
	}

	/**
	 * The current client for transferring data to the IS24 webservice.
	 *
	 * @return current webservice client
	 */
	public AbstractClient getCurrentIs24Client() {
		return currentIs24Client;
	}

	/**
	 * Get a human readable message for the specified code.
	 *
	 * Codes, that are not provided by this transport, are passed to the
	 * parent implementation.
	 *
	 * @param code original message code
	 * @param locale user locale
	 * @return the related human readable message
	 */
	@Override
	public String getMessageCodeTranslation(String code, final Locale locale) {
		// Codes are matched case-insensitively by enum name, because stored log entries hold
		// code.name().
		for (ResponseCode rc : ResponseCode.values()) {
			if (rc.name().equalsIgnoreCase(code)) {
				// A null locale uses the system default language.
				return (locale != null ? rc.getTranslation(locale) : rc.getTranslation());
			}
		}
		return super.getMessageCodeTranslation(code, locale);
	}

	/**
	 * Internal name of the transport type.
	 *
	 * @return internal name of the transport type
	 */
	@Override
	public String getName() {
		return NAME;
	}

	/**
	 * Human readable transport title.
	 *
	 * @return human readable transport title
	 */
	@Override
	public String getTitle() {
		return I18N.tr("Transport to the IS24 webservice.");
	}

	/**
	 * Secret token for accessing the webservice API.
	 *
	 * @return webservice secret token
	 */
	public String getWebserviceAccessSecret() {
		return StringUtils.trimToNull(get(WEBSERVICE_ACCESS_SECRET));
	}

	/**
	 * Token for accessing the webservice API.
	 *
	 * @return webservice access token
	 */
	public String getWebserviceAccessToken() {
		return StringUtils.trimToNull(get(WEBSERVICE_ACCESS_TOKEN));
	}

	/**
	 * Consumer secret for accessing the webservice API.
	 *
	 * @return webservice consumer secret
	 */
	public String getWebserviceConsumerSecret() {
		// With default consumer credentials, the secret is chosen only by an exact string match of
		// the URL against the live or sandbox API. A trailing slash or different host yields null.
		if (isWebserviceConsumerDefault()) {
			final URL webserviceUrl = getWebserviceUrl();
			if (webserviceUrl == null) return null;
			final String url = webserviceUrl.toString();
			if (url.equals(LIVE_API)) {
				return LIVE_API_CONSUMER_SECRET;
			} else if (url.equals(SANDBOX_API)) {
				return SANDBOX_API_CONSUMER_SECRET;
			}
			return null;
		} else {
			return StringUtils.trimToNull(get(WEBSERVICE_CONSUMER_SECRET));
		}
	}

	/**
	 * Consumer token for accessing the webservice API.
	 *
	 * @return webservice consumer token
	 */
	public String getWebserviceConsumerToken() {
		// Same rule as for the secret: default credentials exist only for the exact live or
		// sandbox URL, and any other URL gives null.
		if (isWebserviceConsumerDefault()) {
			final URL webserviceUrl = getWebserviceUrl();
			if (webserviceUrl == null) return null;
			final String url = webserviceUrl.toString();
			if (url.equals(LIVE_API)) {
				return LIVE_API_CONSUMER_TOKEN;
			} else if (url.equals(SANDBOX_API)) {
				return SANDBOX_API_CONSUMER_TOKEN;
			}
			return null;
		} else {
			return StringUtils.trimToNull(get(WEBSERVICE_CONSUMER_TOKEN));
		}
	}

	/**
	 * URL for accessing the webservice API.
	 *
	 * @return webservice URL
	 */
	public URL getWebserviceUrl() {
		// An empty setting and a malformed URL both return null. A malformed URL is only logged as
		// a warning, so the caller must handle null.
		final String url = StringUtils.trimToNull(get(WEBSERVICE_URL));
		URL ret;
		try {
			ret = (url != null ? new URL(url) : null);
		} catch (MalformedURLException ex) {
			ret = null;
			LOGGER.warn("Can't read webservice URL: '" + url + "'!");
			LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
		}
		return ret;
	}

	/**
	 * Initializes transport settings with default values.
	 */
	@Override
	public void initDefaults() {
		super.initDefaults();

		// Default consumer credentials are enabled first, so that together with the live URL both
		// consumer values resolve.
		setWebserviceConsumerDefault(true);

		try {
			// This constant is expected to parse, so the catch only logs.
			setWebserviceUrl(LIVE_API);
		} catch (MalformedURLException ex) {
			LOGGER.warn("Can't set default IS24 webservice URL!");
			LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Determine if the current transport can and wants to update the export
	 * activity monitors message.
	 *
	 * @return allows the transport updating the activity monitors message
	 */
	@Override
	protected boolean isUpdatingMessage() {
		return true;
	}

	/**
	 * Determine if the current transport can and wants to update the export
	 * activity monitors progress bars.
	 *
	 * @return allows the transport updating the activity monitors progress bar
	 */
	@Override
	protected boolean isUpdatingProgress() {
		return true;
	}

	/**
	 * Determine if the default credentials for communicating with the IS24
	 * webservice should be used.
	 *
	 * This settings is <code>TRUE</code> by default.
	 *
	 * @return the default consumer key/secret for the IS24 webservice should be
	 * used
	 */
	public boolean isWebserviceConsumerDefault() {
		// A missing or unreadable value counts as true. Only the text "false", in any case, turns
		// the defaults off.
		return !"false".equalsIgnoreCase(get(WEBSERVICE_CONSUMER_DEFAULT));
	}

	/**
	 * Sets the secret for accessing the webservice API.
	 *
	 * @param value new webservice access secret
	 */
	public void setWebserviceAccessSecret(String value) {
		// A blank value removes the setting instead of storing an empty string, so the getter
		// returns null.
		value = StringUtils.trimToNull(value);
		if (value == null) {
			remove(WEBSERVICE_ACCESS_SECRET);
		} else {
			put(WEBSERVICE_ACCESS_SECRET, value);
		}
	}

	/**
	 * Sets the token for accessing the webservice API.
	 *
	 * @param value new webservice access token
	 */
	public void setWebserviceAccessToken(String value) {
		value = StringUtils.trimToNull(value);
		if (value == null) {
			remove(WEBSERVICE_ACCESS_TOKEN);
		} else {
			put(WEBSERVICE_ACCESS_TOKEN, value);
		}
	}

	/**
	 * Decides, if the default credentials for communicating with the IS24
	 * webservice should be used.
	 *
	 * @param value <code>TRUE</code>, if the default credentials should be used
	 * @see #isWebserviceConsumerDefault()
	 */
	public void setWebserviceConsumerDefault(boolean value) {
		put(WEBSERVICE_CONSUMER_DEFAULT, Boolean.toString(value));
	}

	/**
	 * Sets the consumer secret for accessing the webservice API.
	 *
	 * @param value new webservice consumer secret
	 */
	public void setWebserviceConsumerSecret(String value) {
		value = StringUtils.trimToNull(value);
		if (value == null) {
			remove(WEBSERVICE_CONSUMER_SECRET);
		} else {
			put(WEBSERVICE_CONSUMER_SECRET, value);
		}
	}

	/**
	 * Sets the consumer token for accessing the webservice API.
	 *
	 * @param value new webservice consumer token
	 */
	public void setWebserviceConsumerToken(String value) {
		value = StringUtils.trimToNull(value);
		if (value == null) {
			remove(WEBSERVICE_CONSUMER_TOKEN);
		} else {
			put(WEBSERVICE_CONSUMER_TOKEN, value);
		}
	}

	/**
	 * Sets the URL for accessing the webservice API.
	 *
	 * @param value new webservice URL
	 * @throws MalformedURLException throws if the specified URL is not valid
	 */
	public void setWebserviceUrl(String value) throws MalformedURLException {
		// A blank string clears the URL. Any other value must parse, or MalformedURLException is
		// thrown and the setting is left unchanged.
		value = StringUtils.trimToNull(value);
		setWebserviceUrl(value != null ? new URL(value) : null);
	}

	/**
	 * Sets the URL for accessing the webservice API.
	 *
	 * @param value new webservice URL
	 */
	public void setWebserviceUrl(URL value) {
		if (value == null) {
			remove(WEBSERVICE_URL);
		} else {
			put(WEBSERVICE_URL, value.toString());
		}
	}

	/**
	 * This class provides a transport request for
	 * {@link Is24RestTransport}.
	 */
	public static class Is24ExportRequest extends AbstractTransportRequest<Is24RestTransport> {

		private final File poolFolder;
		private final boolean disableUnpublishedObjects;
		private final boolean unpublishUntouchedObjects;

		/**
		 * Constructor.
		 *
		 * @param transport parent transport for this request
		 * @param poolFolder pool folder that should be transferred
		 * @param disableUnpublishedObjects unpublished objects should be
		 * disabled
		 * @param unpublishUntouchedObjects untouched object should be removed
		 */
		public Is24ExportRequest(final Is24RestTransport transport,
				final File poolFolder, final boolean disableUnpublishedObjects,
				final boolean unpublishUntouchedObjects) {

			super(transport);

			// The pool folder is checked up front so a bad path fails when the request is created
			// instead of during the transfer.
			if (poolFolder == null || !poolFolder.isDirectory()) {
				if (poolFolder == null)
					throw new IllegalArgumentException("No pool folder was specified!");
				if (!poolFolder.isDirectory())
					throw new IllegalArgumentException("The pool folder is not a directory (" + poolFolder.getAbsolutePath() + ")!");
			}

			this.poolFolder = poolFolder;
			this.disableUnpublishedObjects = disableUnpublishedObjects;
			this.unpublishUntouchedObjects = unpublishUntouchedObjects;
		}

		/**
		 * Determine requests that may run before this request.
		 *
		 * @return child requests to be executed before this request
		 */
		@Override
		public AbstractTransportRequest[] getChildRequests() {
			// This request has no prerequisites.
			return null;
		}

		/**
		 * Get a human readable title for the request.
		 *
		 * @return human readable title
		 */
		@Override
		public String getTitle() {
			return StringUtils.capitalize(I18N.tr("transfer to IS24-Webservice"));
		}

		/**
		 * Send data related to this transport request.
		 *
		 * @throws TransferException if transfer failed
		 */
		@Override
		public void send(final ExportContext context, final ImmoToolTask.Callback callback)
				throws TransferException {

			final Is24RestTransport transport = getTransport();
			final AbstractClient is24 = transport.getCurrentIs24Client();

			// readSettings is called here so a broken pool is reported as a load error before
			// anything is sent.
			ExportPool pool;
			try {
				pool = new ExportPool(poolFolder);
				pool.readSettings();
			} catch (Exception ex) {
				throw new TransferException("Can't load export pool!", ex);
			}

			final Is24ExportHandler service = new Is24ExportHandler(callback);
			ExportMessage[] msgs = null;
			try {
				msgs = service.export(is24, pool, disableUnpublishedObjects, unpublishUntouchedObjects);
			} catch (Exception ex) {
				throw new TransferException("Transport failed!", ex);
			}

			// A null or empty message array means the export produced nothing to log.
			if (!ArrayUtils.isEmpty(msgs)) {
				for (ExportMessage msg : msgs) {
					// lookup never returns null: unknown codes fall back to the general error,
					// warning or notice code.
					final ResponseCode code = ResponseCode.lookup(msg.getCode());
					final String externalId = StringUtils.trimToNull(msg.getObjectId());
					String message = StringUtils.trimToEmpty(msg.getMessage());
					final String requestId = StringUtils.trimToNull(msg.getErrorRequestRefNumber());
					// The request reference number is prepended so the log line can be matched to
					// the webservice request. For example, requestId "4711" and message "failed"
					// give "REQUEST-NR 4711 | failed".
					if (requestId != null) message = "REQUEST-NR " + requestId + " | " + message;

					if (externalId != null) {
						// trimToNull turns an empty message into null, and the message is then
						// skipped downstream.
						transport.addMessageToExportContext(code, externalId, StringUtils.trimToNull(message), context);
					} else {
						transport.addMessageToExportContext(code, StringUtils.trimToNull(message), context);
					}
				}
			}
		}
	}

	/**
	 * Implementation of an {@link ExportHandler} for handling events while
	 * transferring data to the IS24 REST API.
	 */
	public static class Is24ExportHandler extends ExportHandler {

		private final ImmoToolTask.Callback callback;
		private final List<String> updatedIds = new ArrayList<>();

		/**
		 * Create new IS24 export handler.
		 *
		 * @param callback callback to the current task
		 */
		public Is24ExportHandler(final ImmoToolTask.Callback callback) {
			super();
			this.callback = callback;
		}

		/**
		 * Send a request for archiving a property.
		 *
		 * @param realEstate property details
		 * @throws IOException if transfer failed
		 */
		@Override
		protected void doArchiveObject(final RealEstate realEstate) throws IOException {
			// Each request-sending override checks for cancellation first, so a cancelled task
			// stops before the next webservice call.
			callback.checkCancelled();
			super.doArchiveObject(realEstate);
		}

		/**
		 * Download the content of the file specified by it's URL.
		 *
		 * @param url URL of the file that should be downloaded
		 * @return temporary file with the downloaded content or
		 * <code>null</code>, if no URL was specified
		 * @throws IOException if download failed
		 */
		protected File doDownloadFile(final URL url) throws IOException {
			// Cancellation is checked before the null test, so a cancelled task stops even when
			// there is nothing to download.
			callback.checkCancelled();
			if (url == null) return null;

			File tempFile = null;
			LOGGER.info("downloading " + url);
			CloseableHttpClient httpClient = null;
			try {
				httpClient = HttpUtils.builder().build();
				HttpResponse response;
				try {
					response = httpClient.execute(new HttpGet(url.toURI()));
				} catch (Exception ex) {
					throw new IOException("Can't download URL '" + url + "'!", ex);
				}

				final StatusLine statusLine = response.getStatusLine();
				final int status = statusLine.getStatusCode();
				// Any status above 299 is treated as a failure, including redirects that the
				// client did not follow.
				if (status > 299) {
					throw new IOException("Can't download URL '" + url + "'! (" + statusLine.getStatusCode() + " / " + statusLine.getReasonPhrase() + ")");
				}

				HttpEntity entity = null;
				InputStream in = null;
				OutputStream out = null;
				try {
					// The caller owns the returned temp file and must delete it. On a copy failure
					// the file is not returned, but it is left on disk.
					tempFile = File.createTempFile("is24-export-attachment-", ".bin");
					entity = response.getEntity();
					in = entity.getContent();
					out = new FileOutputStream(tempFile);
					IOUtils.copy(in, out);
					out.flush();
					return tempFile;
				} finally {
					IOUtils.closeQuietly(in);
					IOUtils.closeQuietly(out);
					EntityUtils.consumeQuietly(entity);
				}
			} finally {
				// A separate HTTP client is created per download and always closed here,
				// independent of the webservice client.
				IOUtils.closeQuietly(httpClient);
			}
		}

		/**
		 * Gets all objects from the webservice which seem to be untouched.
		 *
		 * Objects, that were sent during the current export, are excluded.
		 *
		 * @return catalog of object IDs / EXT-ID
		 * @throws IOException if transfer failed
		 */
		@Override
		protected Map<Long, String> doListUntouchedObjects() throws IOException {
			callback.checkCancelled();

			final Map<Long, String> ret = super.doListUntouchedObjects();
			final List<Long> toRemove = new ArrayList<>();
			for (Map.Entry<Long, String> entry : ret.entrySet()) {
				// An object is kept out of the removal list when its external ID matches one sent
				// through doUpdateObject in this export. The match is by external ID, so a case or
				// whitespace difference between the two IDs lets it through.
				if (updatedIds.contains(entry.getValue())) {
					LOGGER.warn("Object '" + entry.getValue() + "' was returned as "
							+ "untouched although it was sent during this export. Therefore the "
							+ "object is not removed.");
					// Keys are collected first and removed after the loop because removing from
					// the map while iterating its entry set would throw a
					// ConcurrentModificationException.
					toRemove.add(entry.getKey());
				}
			}
			for (Long id : toRemove) {
				ret.remove(id);
			}

			return ret;
		}

		/**
		 * Load all publish channels from the IS24 REST API.
		 *
		 * @return all available publish channels
		 * @throws IOException if transfer failed
		 */
		@Override
		protected PublishChannels doLoadPublishChannels() throws IOException {
			callback.checkCancelled();
			return super.doLoadPublishChannels();
		}

		/**
		 * Send a publish request to the IS24 webservice.
		 *
		 * @param objectIs24Id ID of the object
		 * @param objectExternalId EXT-ID of the object
		 * @param channels available publish channels
		 * @throws IOException if transfer failed
		 */
		@Override
		protected void doPublishObject(final long objectIs24Id,
				final String objectExternalId, final PublishChannels channels) throws IOException {
			// Unlike the other overrides, this one does not check for cancellation before
			// delegating.
			super.doPublishObject(objectIs24Id, objectExternalId, channels);
		}

		/**
		 * Send a request for removing an object from the webservice.
		 *
		 * @param objectExternalId EXT-ID of the object
		 * @throws IOException if transfer failed
		 */
		@Override
		protected void doRemoveObject(String objectExternalId) throws IOException {
			callback.checkCancelled();
			super.doRemoveObject(objectExternalId);
		}

		/**
		 * Send a request for removing an object from the webservice.
		 *
		 * @param objectIs24Id ID of the object
		 * @param objectExternalId EXT-ID of the object
		 * @throws IOException if transfer failed
		 */
		@Override
		protected void doRemoveObject(long objectIs24Id, String objectExternalId)
				throws IOException {

			callback.checkCancelled();
			super.doRemoveObject(objectIs24Id, objectExternalId);
		}

		/**
		 * Send contact information to the IS24 webservice.
		 *
		 * @param contact contact object
		 * @param contactEmail contact E-Mail address
		 * @return IS24 id of the created/updated contact
		 * @throws IOException if transfer failed
		 */
		@Override
		protected Long doUpdateContact(final RealtorContactDetails contact,
				final String contactEmail) throws IOException {

			callback.checkCancelled();
			return super.doUpdateContact(contact, contactEmail);
		}

		/**
		 * Send real estate information to the IS24 webservice.
		 *
		 * @param realEstate property details
		 * @param objectExternalId EXT-ID of the object
		 * @return IS24 id of the created/updated property
		 * @throws IOException if transfer failed
		 */
		@Override
		protected Long doUpdateObject(final RealEstate realEstate,
				final String objectExternalId) throws IOException {

			callback.checkCancelled();
			// The external ID is recorded before the update request is sent, so it stays in the
			// list even if the request then fails. doListUntouchedObjects relies on this list to
			// avoid removing objects from this run.
			updatedIds.add(realEstate.getExternalId());
			return super.doUpdateObject(realEstate, objectExternalId);
		}

		/**
		 * Display transfer status.
		 *
		 * @param current amount of already transferred bytes
		 * @param total total amount of bytes to transfer
		 */
		@Override
		protected void progressUpdated(long current, long total) {
			// The progress bar is only updated for a known positive total, but the text message is
			// always updated.
			if (total > 0L) {
				callback.setProgress(current, 0L, total);
			}
			// One fractional digit gives byte counts like "1.5 MB of 3 MB", formatted in the
			// default locale.
			final NumberFormat format = NumberFormat.getNumberInstance();
			format.setMaximumFractionDigits(1);
			final String totalHumanReadable = ImmoToolUtils.getHumanReadableByteCount(total, format);
			final String currentHumanReadable = ImmoToolUtils.getHumanReadableByteCount(current, format);
			callback.setMessage(I18N.tr("{0} of {1}", currentHumanReadable, totalHumanReadable));
			super.progressUpdated(current, total);
		}
	}

	/**
	 * All possible response codes for this transport.
	 */
	private static enum ResponseCode implements Translatable {

		IS24_TRANSPORT_GENERAL_ERROR(null, I18n.marktr("general error")),
		IS24_TRANSPORT_GENERAL_WARNING(null, I18n.marktr("general warning")),
		IS24_TRANSPORT_GENERAL_NOTICE(null, I18n.marktr("general notice")),
		IS24_TRANSPORT_CANT_DELETE_PROPERTY(ExportMessage.Code.OBJECT_NOT_REMOVED, I18n.marktr("Can't delete property.")),
		IS24_TRANSPORT_CANT_DISABLE_PROPERTY(ExportMessage.Code.OBJECT_NOT_DISABLED, I18n.marktr("Can't disable property.")),
		IS24_TRANSPORT_CANT_LOOKUP_CONTACT_PERSON(ExportMessage.Code.CONTACT_NOT_FOUND, I18n.marktr("Can't lookup contact person.")),
		IS24_TRANSPORT_CANT_LOOKUP_PROPERTIES(ExportMessage.Code.OBJECTS_NOT_FOUND, I18n.marktr("Can't lookup properties.")),
		IS24_TRANSPORT_CANT_LOOKUP_PROPERTY(ExportMessage.Code.OBJECT_NOT_FOUND, I18n.marktr("Can't lookup property.")),
		IS24_TRANSPORT_CANT_LOOKUP_PROPERTY_FOR_ARCHIVING(ExportMessage.Code.OBJECT_NOT_FOUND_FOR_ARCHIVING, I18n.marktr("Can't find property for archiving.")),
		IS24_TRANSPORT_CANT_LOOKUP_PROPERTY_FOR_DELETE(ExportMessage.Code.OBJECT_NOT_FOUND_FOR_REMOVING, I18n.marktr("Can't find property for deletion.")),
		IS24_TRANSPORT_CANT_LOOKUP_PROPERTY_PUBLISHINGS(ExportMessage.Code.OBJECT_PUBLISHINGS_NOT_FOUND, I18n.marktr("Can't lookup publishings for property.")),
		IS24_TRANSPORT_CANT_LOOKUP_PUBLISHING_CHANNELS(ExportMessage.Code.PUBLISH_CHANNELS_NOT_FOUND, I18n.marktr("Can't lookup channels for publishing.")),
		IS24_TRANSPORT_CANT_REMOVE_OLD_PROPERTY_ATTACHMENT(ExportMessage.Code.OBJECT_OLD_ATTACHMENT_NOT_REMOVED, I18n.marktr("Can't remove old attachments.")),
		IS24_TRANSPORT_CANT_SAVE_CONTACT_PERSON(ExportMessage.Code.CONTACT_NOT_SAVED, I18n.marktr("Can't save contact person.")),
		IS24_TRANSPORT_CANT_SAVE_PROPERTY(ExportMessage.Code.OBJECT_NOT_SAVED, I18n.marktr("Can't save property.")),
		IS24_TRANSPORT_CANT_SAVE_PROPERTY_ATTACHMENT(ExportMessage.Code.OBJECT_ATTACHMENT_NOT_SAVED, I18n.marktr("Can't save property attachment.")),
		IS24_TRANSPORT_CANT_ORDER_PROPERTY_ATTACHMENTS(ExportMessage.Code.OBJECT_UNORDERED_ATTACHMENTS, I18n.marktr("Can't order property attachments.")),
		IS24_TRANSPORT_CANT_UNPUBLISH_PROPERTY(ExportMessage.Code.OBJECT_NOT_UNPUBLISHED, I18n.marktr("Can't unpublish property.")),
		IS24_TRANSPORT_PROPERTY_SENT_WITHOUT_ATTACHMENTS(ExportMessage.Code.OBJECT_WITHOUT_ATTACHMENTS, I18n.marktr("Attachments were not saved for the property.")),
		IS24_TRANSPORT_PROPERTY_SENT_WITHOUT_CONTACT_PERSON(ExportMessage.Code.OBJECT_WITHOUT_CONTACT, I18n.marktr("Contact person was not saved for the property.")),
		IS24_TRANSPORT_PROPERTY_SENT_WITHOUT_PUBLISHING(ExportMessage.Code.OBJECT_NOT_PUBLISHED, I18n.marktr("Publishings were not saved for the property.")),
		IS24_TRANSPORT_XML_ERROR(ExportMessage.Code.XML_NOT_READABLE, I18n.marktr("Can't read prepared XML."));

		/**
		 * Export message code.
		 */
		private final ExportMessage.Code code;

		/**
		 * I18n key for the translation.
		 */
		private final String i18nKey;

		/**
		 * Constructor.
		 *
		 * @param code export message code that matches the message
		 * @param i18nKey i18n key for additional translations
		 */
		private ResponseCode(
				final ExportMessage.Code code,
				final String i18nKey) {
			this.code = code;
			this.i18nKey = i18nKey;
		}

		/**
		 * Get the correlating DB log message level.
		 *
		 * @return log message level
		 */
		public DbAgencyExportLogMessage.Level getLogLevel() {
			// Any level other than ERROR or WARNING maps to NOTICE.
			switch (getMessageLevel()) {
				case ERROR:
					return DbAgencyExportLogMessage.Level.ERROR;
				case WARNING:
					return DbAgencyExportLogMessage.Level.WARNING;
				default:
					return DbAgencyExportLogMessage.Level.NOTICE;
			}
		}

		/**
		 * Get the correlating API message code.
		 *
		 * @return the message code
		 */
		public ExportMessage.Code getMessageCode() {
			return code;
		}

		/**
		 * Get the correlating API message level.
		 *
		 * @return the message level
		 */
		public ExportMessage.Level getMessageLevel() {
			// The three general codes have no export message code, so their level is fixed here.
			// All other codes take the level of their export message code.
			switch (this) {
				case IS24_TRANSPORT_GENERAL_ERROR:
					return ExportMessage.Level.ERROR;
				case IS24_TRANSPORT_GENERAL_WARNING:
					return ExportMessage.Level.WARNING;
				case IS24_TRANSPORT_GENERAL_NOTICE:
					return ExportMessage.Level.ERROR;
				default:
					// A null result here would make the switch in getLogLevel throw a
					// NullPointerException, so every non-general constant must carry a code.
					return (code != null ? code.getLevel() : null);
			}
		}

		/**
		 * Get the translation for the current response code using the systems
		 * default language.
		 *
		 * @return message translation
		 */
		@Override
		public String getTranslation() {
			return ImmoToolUtils.getI18nString(ResponseCode.class, i18nKey);
		}

		/**
		 * Get the translation for the current response code using the
		 * specified language.
		 *
		 * @param locale use this locale to get the translation
		 * @return message translation
		 */
		public String getTranslation(Locale locale) {
			return ImmoToolUtils.getI18nString(ResponseCode.class, i18nKey, locale);
		}

		/**
		 * Lookup a response code from a message code.
		 *
		 * @param code message code
		 * @return matching response code
		 */
		public static ResponseCode lookup(final ExportMessage.Code code) {
			// The general codes have a null code and are skipped, so they can only come from the
			// fallback below.
			for (ResponseCode rc : values()) {
				if (rc.code != null) {
					// A null argument throws a NullPointerException here.
					if (code.equals(rc.code)) return rc;
				}
			}
			// Codes without their own constant are mapped by severity to one of the general codes.
			if (code.isError()) {
				return ResponseCode.IS24_TRANSPORT_GENERAL_ERROR;
			} else if (code.isWarning()) {
				return ResponseCode.IS24_TRANSPORT_GENERAL_WARNING;
			} else {
				return ResponseCode.IS24_TRANSPORT_GENERAL_NOTICE;
			}
		}
	}
}
