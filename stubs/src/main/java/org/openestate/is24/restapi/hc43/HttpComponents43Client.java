// Replacement for org.openestate.is24.restapi.hc43.HttpComponents43Client, written from the callers in this project.
package org.openestate.is24.restapi.hc43;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;
import oauth.signpost.exception.OAuthException;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;
import org.openestate.is24.restapi.AbstractClient;

/**
 * Client of the IS24 REST webservice on Apache HttpComponents 4.3 or newer.
 */
public class HttpComponents43Client extends AbstractClient {

    private final CloseableHttpClient httpClient;

    /**
     * @param apiBaseUrl URL of the webservice
     * @param consumerToken consumer token for OAuth
     * @param consumerSecret consumer secret for OAuth
     * @param httpClient HTTP client that sends the requests; it is closed with this client
     */
    public HttpComponents43Client(String apiBaseUrl, String consumerToken, String consumerSecret, CloseableHttpClient httpClient) {
        super(apiBaseUrl, new CommonsHttpOAuthConsumer(consumerToken, consumerSecret));
        this.httpClient = httpClient;
    }

    @Override
    protected Response sendXmlRequest(String method, URL url, String xml) throws IOException {
        RequestBuilder builder = RequestBuilder.create(method).setUri(toUri(url)).setHeader("Accept", "application/xml");
        if (xml != null) builder.setEntity(new StringEntity(xml, ContentType.create("application/xml", StandardCharsets.UTF_8)));
        return send((HttpRequestBase) builder.build());
    }

    @Override
    protected Response sendXmlAttachmentRequest(URL url, String xml, File file) throws IOException {
        HttpPost request = new HttpPost(toUri(url));
        request.setHeader("Accept", "application/xml");
        request.setEntity(MultipartEntityBuilder.create()
                .addTextBody("metadata", xml, ContentType.create("application/xml", StandardCharsets.UTF_8))
                .addBinaryBody("attachment", file, ContentType.APPLICATION_OCTET_STREAM, file.getName())
                .build());
        return send(request);
    }

    private Response send(HttpRequestBase request) throws IOException {
        try {
            consumer.sign(request);
        } catch (OAuthException ex) {
            throw new IOException("Can't sign request!", ex);
        }
        try (CloseableHttpResponse response = httpClient.execute(request)) {
            HttpEntity entity = response.getEntity();
            Header ref = response.getFirstHeader(REQUEST_REF_NUMBER_HEADER);
            return new Response(response.getStatusLine().getStatusCode(),
                    entity != null ? EntityUtils.toString(entity, StandardCharsets.UTF_8) : null,
                    ref != null ? ref.getValue() : null);
        }
    }

    private static java.net.URI toUri(URL url) throws IOException {
        try {
            return url.toURI();
        } catch (URISyntaxException ex) {
            throw new IOException("Invalid URL " + url + "!", ex);
        }
    }

    @Override
    public void close() throws IOException {
        httpClient.close();
    }
}
