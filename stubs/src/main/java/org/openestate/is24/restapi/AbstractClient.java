// Replacement for org.openestate.is24.restapi.AbstractClient, written from the callers in this project.
package org.openestate.is24.restapi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import javax.xml.bind.JAXBException;
import oauth.signpost.OAuthConsumer;
import oauth.signpost.exception.OAuthException;
import org.apache.commons.lang3.StringUtils;
import org.openestate.is24.restapi.utils.RequestFailedException;
import org.openestate.is24.restapi.utils.XmlUtils;
import org.openestate.is24.restapi.xml.common.Messages;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A client of the IS24 REST webservice: sends XML requests, signed with OAuth, to the webservice
 * URL and reads its XML answers. Subclasses do the HTTP.
 */
public abstract class AbstractClient implements Closeable {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractClient.class);

    /**
     * Header of an answer that holds the reference number the webservice gave the request.
     */
    public static final String REQUEST_REF_NUMBER_HEADER = "X-Request-RefNumber";

    protected final String apiBaseUrl;
    protected final OAuthConsumer consumer;

    protected AbstractClient(String apiBaseUrl, OAuthConsumer consumer) {
        this.apiBaseUrl = StringUtils.removeEnd(apiBaseUrl, "/");
        this.consumer = consumer;
    }

    /**
     * Use the access token of a user for signing the requests.
     *
     * @param accessToken access token
     * @param accessSecret access secret
     * @throws OAuthException if the token can't be used
     */
    public void authorize(String accessToken, String accessSecret) throws OAuthException {
        consumer.setTokenWithSecret(accessToken, accessSecret);
    }

    /**
     * Send a request with an XML body (or none) and read the XML answer.
     *
     * @param method HTTP method
     * @param path path below the webservice URL
     * @param body bean to send as XML, or null
     * @param answerType class of the bean the answer holds
     * @param <T> class of the bean the answer holds
     * @return bean read from the answer
     * @throws IOException if the request can't be sent or the answer can't be read
     * @throws RequestFailedException if the webservice answers with an error
     */
    public <T> T request(String method, String path, Object body, Class<T> answerType) throws IOException, RequestFailedException {
        return answer(sendXmlRequest(method, new URL(apiBaseUrl + "/" + path), toXml(body)), answerType);
    }

    /**
     * Send a file with its XML description as a multipart request and read the XML answer.
     *
     * @param path path below the webservice URL
     * @param metadata bean describing the file
     * @param file file to send
     * @param answerType class of the bean the answer holds
     * @param <T> class of the bean the answer holds
     * @return bean read from the answer
     * @throws IOException if the request can't be sent or the answer can't be read
     * @throws RequestFailedException if the webservice answers with an error
     */
    public <T> T requestWithFile(String path, Object metadata, File file, Class<T> answerType) throws IOException, RequestFailedException {
        return answer(sendXmlAttachmentRequest(new URL(apiBaseUrl + "/" + path), toXml(metadata), file), answerType);
    }

    private static String toXml(Object body) throws IOException {
        if (body == null) return null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            XmlUtils.writeXml(body, "UTF-8", false, output);
        } catch (JAXBException ex) {
            throw new IOException("Can't write XML request!", ex);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    private static <T> T answer(Response response, Class<T> answerType) throws IOException, RequestFailedException {
        LOGGER.debug("answer " + response.statusCode + ": " + response.body);
        try {
            if (response.statusCode > 299) {
                Messages messages = null;
                if (StringUtils.isNotBlank(response.body)) {
                    messages = XmlUtils.readXml(new ByteArrayInputStream(response.body.getBytes(StandardCharsets.UTF_8)), Messages.class);
                }
                throw new RequestFailedException(response.statusCode, messages, response.requestRefNumber);
            }
            if (StringUtils.isBlank(response.body)) return null;
            return XmlUtils.readXml(new ByteArrayInputStream(response.body.getBytes(StandardCharsets.UTF_8)), answerType);
        } catch (JAXBException ex) {
            throw new IOException("Can't read XML answer (" + response.statusCode + ")!", ex);
        }
    }

    /**
     * Send an OAuth signed request.
     *
     * @param method HTTP method
     * @param url URL of the request
     * @param xml XML body, or null
     * @return the answer
     * @throws IOException if the request fails
     */
    protected abstract Response sendXmlRequest(String method, URL url, String xml) throws IOException;

    /**
     * Send an OAuth signed multipart POST request with the parts "metadata" (XML) and "attachment" (file).
     *
     * @param url URL of the request
     * @param xml XML describing the file
     * @param file file to send
     * @return the answer
     * @throws IOException if the request fails
     */
    protected abstract Response sendXmlAttachmentRequest(URL url, String xml, File file) throws IOException;

    /**
     * Answer of the webservice.
     */
    protected static class Response {

        public final int statusCode;
        public final String body;
        public final String requestRefNumber;

        public Response(int statusCode, String body, String requestRefNumber) {
            this.statusCode = statusCode;
            this.body = body;
            this.requestRefNumber = requestRefNumber;
        }
    }
}
