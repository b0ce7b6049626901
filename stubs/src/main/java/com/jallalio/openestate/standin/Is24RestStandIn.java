// Stand-in for the IS24 REST webservice, which can't be had here; not a replacement of outside code.
// A small HTTP server on this machine (JDK com.sun.net.httpserver) that answers the requests of the
// org.openestate.is24.restapi client and keeps in memory what it is sent: real estates, their attachments
// (with the attached files), contacts and publishings. It takes any OAuth-signed request, without checking the
// signature. Start: java com.jallalio.openestate.standin.Is24RestStandIn [port] and point the transport's
// setting webservice.url at http://localhost:<port>/restapi
package com.jallalio.openestate.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.commons.lang3.StringUtils;
import org.openestate.is24.restapi.AbstractClient;
import org.openestate.is24.restapi.utils.XmlUtils;
import org.openestate.is24.restapi.xml.common.Attachment;
import org.openestate.is24.restapi.xml.common.Attachments;
import org.openestate.is24.restapi.xml.common.Message;
import org.openestate.is24.restapi.xml.common.MessageCode;
import org.openestate.is24.restapi.xml.common.Messages;
import org.openestate.is24.restapi.xml.common.PublishChannel;
import org.openestate.is24.restapi.xml.common.PublishChannels;
import org.openestate.is24.restapi.xml.common.RealtorContactDetails;
import org.openestate.is24.restapi.xml.common.RealtorContactDetailsList;
import org.openestate.is24.restapi.xml.realestates.RealEstate;
import org.openestate.is24.restapi.xml.realestates.RealEstates;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Is24RestStandIn implements Closeable {

    private static final Logger LOGGER = LoggerFactory.getLogger(Is24RestStandIn.class);
    private static final String API = "/api/offer/v1.0/";
    private final HttpServer server;
    private final PublishChannels channels = new PublishChannels();
    private final Map<Long, RealEstate> realEstates = new LinkedHashMap<>();
    private final Map<Long, RealtorContactDetails> contacts = new LinkedHashMap<>();
    private final Map<Long, Map<Long, Attachment>> attachments = new HashMap<>();
    private final Map<Long, byte[]> attachedFiles = new HashMap<>();
    private final Map<Long, Set<Long>> publishings = new HashMap<>();
    private long lastId = 0L;
    private long lastRequest = 0L;

    /**
     * @param port local port to listen at, 0 for any free port
     * @throws IOException if the port can't be used
     */
    public Is24RestStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        // Only these two fixed channels are ever listed, and no channels can be added or removed
        // afterwards, whereas the real IS24 service answers with the publish channels set up for
        // the account that asks.
        addChannel(10000L, "Immobilienscout24");
        addChannel(10001L, "Homepage");
    }

    public static void main(String[] args) throws IOException {
        Is24RestStandIn standIn = new Is24RestStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8024);
        standIn.start();
        System.out.println("IS24 stand-in is listening at http://localhost:" + standIn.getPort() + "/restapi");
    }

    public void start() {
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public synchronized List<RealEstate> getRealEstates() {
        return new ArrayList<>(realEstates.values());
    }

    public synchronized List<RealtorContactDetails> getContacts() {
        return new ArrayList<>(contacts.values());
    }

    public synchronized List<Attachment> getAttachments(long realEstateId) {
        return new ArrayList<>(attachments.getOrDefault(realEstateId, new HashMap<>()).values());
    }

    /**
     * @return content of the file sent with the attachment, or null
     */
    public synchronized byte[] getAttachedFile(long attachmentId) {
        return attachedFiles.get(attachmentId);
    }

    /**
     * @return IDs of the channels the real estate is published in
     */
    public synchronized Set<Long> getPublishings(long realEstateId) {
        return new LinkedHashSet<>(publishings.getOrDefault(realEstateId, new LinkedHashSet<>()));
    }

    private void addChannel(long id, String title) {
        PublishChannel channel = new PublishChannel();
        channel.setId(id);
        channel.setTitle(title);
        channels.getPublishChannel().add(channel);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set(AbstractClient.REQUEST_REF_NUMBER_HEADER, String.valueOf(++lastRequest));
        Answer answer;
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String path = exchange.getRequestURI().getPath();
            if (auth == null || !auth.startsWith("OAuth ")) {
                answer = message(HttpURLConnection.HTTP_UNAUTHORIZED, MessageCode.ERROR_COMMON_AUTHENTICATION_REQUIRED, "The request is not signed with OAuth.", null);
            } else if (!path.contains(API)) {
                answer = message(HttpURLConnection.HTTP_NOT_FOUND, MessageCode.ERROR_RESOURCE_NOT_FOUND, "Unknown resource " + path + ".", null);
            } else {
                answer = route(exchange, StringUtils.substringAfter(path, API).split("/"));
            }
        } catch (Exception ex) {
            LOGGER.error("Can't answer " + exchange.getRequestURI() + "!", ex);
            answer = message(HttpURLConnection.HTTP_INTERNAL_ERROR, MessageCode.ERROR_COMMON_INTERNAL_SERVER_ERROR, String.valueOf(ex.getMessage()), null);
        }
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        try {
            XmlUtils.writeXml(answer.body, "UTF-8", true, xml);
        } catch (Exception ex) {
            throw new IOException("Can't write answer!", ex);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=UTF-8");
        exchange.sendResponseHeaders(answer.status, xml.size());
        try (OutputStream output = exchange.getResponseBody()) {
            xml.writeTo(output);
        }
    }

    private Answer route(HttpExchange exchange, String[] path) throws Exception {
        String method = exchange.getRequestMethod();
        String resource = String.join("/", Arrays.stream(path).map(p -> p.matches("\\d+|ext-.*") ? "#" : p).toArray(String[]::new));
        byte[] body = exchange.getRequestBody().readAllBytes();
        switch (method + " " + resource) {
            case "GET publishchannel":
                return new Answer(HttpURLConnection.HTTP_OK, channels);
            case "POST publish": {
                Map<String, String> query = new HashMap<>();
                for (String pair : StringUtils.split(StringUtils.defaultString(exchange.getRequestURI().getQuery()), '&')) {
                    query.put(StringUtils.substringBefore(pair, "="), StringUtils.substringAfter(pair, "="));
                }
                Long id = realEstateId(query.get("realestate"));
                if (id == null) return notFound("realestate " + query.get("realestate"));
                publishings.computeIfAbsent(id, k -> new LinkedHashSet<>()).add(Long.valueOf(query.get("publishchannel")));
                return message(HttpURLConnection.HTTP_CREATED, MessageCode.MESSAGE_RESOURCE_CREATED, "The real estate was published.", id);
            }
            case "GET user/me/contact": {
                RealtorContactDetailsList list = new RealtorContactDetailsList();
                list.getRealtorContactDetails().addAll(contacts.values());
                return new Answer(HttpURLConnection.HTTP_OK, list);
            }
            case "POST user/me/contact": {
                RealtorContactDetails contact = XmlUtils.readXml(new ByteArrayInputStream(body), RealtorContactDetails.class);
                contact.setId(++lastId);
                contacts.put(contact.getId(), contact);
                return message(HttpURLConnection.HTTP_CREATED, MessageCode.MESSAGE_RESOURCE_CREATED, "The contact was created.", contact.getId());
            }
            case "PUT user/me/contact/#": {
                RealtorContactDetails contact = XmlUtils.readXml(new ByteArrayInputStream(body), RealtorContactDetails.class);
                contact.setId(Long.valueOf(path[3]));
                if (!contacts.containsKey(contact.getId())) return notFound("contact " + path[3]);
                contacts.put(contact.getId(), contact);
                return message(HttpURLConnection.HTTP_OK, MessageCode.MESSAGE_RESOURCE_UPDATED, "The contact was updated.", contact.getId());
            }
            case "GET user/me/realestate": {
                RealEstates list = new RealEstates();
                list.getRealEstate().addAll(realEstates.values());
                return new Answer(HttpURLConnection.HTTP_OK, list);
            }
            case "POST user/me/realestate": {
                RealEstate realEstate = XmlUtils.readXml(new ByteArrayInputStream(body), RealEstate.class);
                if (realEstateId("ext-" + realEstate.getExternalId()) != null) {
                    return message(HttpURLConnection.HTTP_BAD_REQUEST, MessageCode.ERROR_RESOURCE_VALIDATION, "The external ID " + realEstate.getExternalId() + " is already in use.", null);
                }
                realEstate.setId(++lastId);
                realEstates.put(realEstate.getId(), realEstate);
                return message(HttpURLConnection.HTTP_CREATED, MessageCode.MESSAGE_RESOURCE_CREATED, "The real estate was created.", realEstate.getId());
            }
        }
        Long id = realEstateId(path.length > 3 ? path[3] : null);
        if (id == null) return notFound(String.join("/", path));
        switch (method + " " + resource) {
            case "GET user/me/realestate/#":
                return new Answer(HttpURLConnection.HTTP_OK, realEstates.get(id));
            case "PUT user/me/realestate/#": {
                RealEstate realEstate = XmlUtils.readXml(new ByteArrayInputStream(body), RealEstate.class);
                realEstate.setId(id);
                realEstates.put(id, realEstate);
                return message(HttpURLConnection.HTTP_OK, MessageCode.MESSAGE_RESOURCE_UPDATED, "The real estate was updated.", id);
            }
            case "DELETE user/me/realestate/#":
                realEstates.remove(id);
                publishings.remove(id);
                for (Long attachmentId : attachments.getOrDefault(id, new HashMap<>()).keySet()) attachedFiles.remove(attachmentId);
                attachments.remove(id);
                return message(HttpURLConnection.HTTP_OK, MessageCode.MESSAGE_RESOURCE_DELETED, "The real estate was deleted.", id);
            case "GET user/me/realestate/#/attachment": {
                Attachments list = new Attachments();
                list.getAttachment().addAll(getAttachments(id));
                return new Answer(HttpURLConnection.HTTP_OK, list);
            }
            case "POST user/me/realestate/#/attachment": {
                String type = StringUtils.defaultString(exchange.getRequestHeaders().getFirst("Content-Type"));
                Map<String, byte[]> parts = type.startsWith("multipart/") ? parts(type, body) : Map.of("metadata", body);
                Attachment attachment = XmlUtils.readXml(new ByteArrayInputStream(parts.get("metadata")), Attachment.class);
                attachment.setId(++lastId);
                attachments.computeIfAbsent(id, k -> new LinkedHashMap<>()).put(attachment.getId(), attachment);
                if (parts.containsKey("attachment")) attachedFiles.put(attachment.getId(), parts.get("attachment"));
                return message(HttpURLConnection.HTTP_CREATED, MessageCode.MESSAGE_RESOURCE_CREATED, "The attachment was created.", attachment.getId());
            }
            case "DELETE user/me/realestate/#/attachment/#": {
                Long attachmentId = Long.valueOf(path[5]);
                if (attachments.getOrDefault(id, new HashMap<>()).remove(attachmentId) == null) return notFound("attachment " + path[5]);
                attachedFiles.remove(attachmentId);
                return message(HttpURLConnection.HTTP_OK, MessageCode.MESSAGE_RESOURCE_DELETED, "The attachment was deleted.", attachmentId);
            }
            default:
                // Any other method or resource gets a 404 message here, including reading or
                // deleting a single contact, where the real IS24 offer API serves many more
                // resources than the ones handled above.
                return notFound(method + " " + String.join("/", path));
        }
    }

    /**
     * @param ref IS24 ID, or external ID after "ext-"
     * @return IS24 ID of a kept real estate, or null
     */
    private Long realEstateId(String ref) {
        if (ref == null) return null;
        for (RealEstate realEstate : realEstates.values()) {
            if (ref.equals(String.valueOf(realEstate.getId())) || ref.equals("ext-" + realEstate.getExternalId())) return realEstate.getId();
        }
        return null;
    }

    /**
     * Split a multipart body into its parts by name.
     */
    private static Map<String, byte[]> parts(String contentType, byte[] body) {
        byte[] boundary = ("--" + StringUtils.strip(StringUtils.substringBefore(StringUtils.substringAfter(contentType, "boundary="), ";"), "\""))
                .getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> ret = new HashMap<>();
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0 && pos + boundary.length + 1 < body.length && body[pos + boundary.length] != '-') {
            int start = pos + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) break;
            String part = new String(body, start, next - start, StandardCharsets.ISO_8859_1);
            int headerEnd = part.indexOf("\r\n\r\n");
            ret.put(StringUtils.substringBetween(part.substring(0, headerEnd), "name=\"", "\""),
                    Arrays.copyOfRange(body, start + headerEnd + 4, next - 2));
            pos = next;
        }
        return ret;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            if (Arrays.equals(data, i, i + pattern.length, pattern, 0, pattern.length)) return i;
        }
        return -1;
    }

    private static Answer notFound(String what) {
        return message(HttpURLConnection.HTTP_NOT_FOUND, MessageCode.ERROR_RESOURCE_NOT_FOUND, "Can't find " + what + ".", null);
    }

    private static Answer message(int status, MessageCode code, String text, Long id) {
        Message message = new Message();
        message.setMessageCode(code);
        message.setMessage(text);
        message.setId(id);
        Messages messages = new Messages();
        messages.getMessage().add(message);
        return new Answer(status, messages);
    }

    private static class Answer {

        private final int status;
        private final Object body;

        private Answer(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }
}
