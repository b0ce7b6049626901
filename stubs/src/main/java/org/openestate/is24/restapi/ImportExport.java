// Replacement for org.openestate.is24.restapi.ImportExport, written from the callers in this project.
package org.openestate.is24.restapi;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.openestate.is24.restapi.utils.RequestFailedException;
import org.openestate.is24.restapi.xml.common.Attachment;
import org.openestate.is24.restapi.xml.common.Attachments;
import org.openestate.is24.restapi.xml.common.Message;
import org.openestate.is24.restapi.xml.common.Messages;
import org.openestate.is24.restapi.xml.common.PublishChannels;
import org.openestate.is24.restapi.xml.common.RealtorContactDetails;
import org.openestate.is24.restapi.xml.common.RealtorContactDetailsList;
import org.openestate.is24.restapi.xml.realestates.RealEstate;
import org.openestate.is24.restapi.xml.realestates.RealEstates;

/**
 * The import / export services of the IS24 REST webservice.
 */
public final class ImportExport {

    private static final String OFFER = "api/offer/v1.0/";
    private static final String USER = OFFER + "user/me/";

    private ImportExport() {
    }

    /**
     * @return ID of the resource the webservice created, taken from its answer
     */
    private static Long createdId(Messages answer) {
        if (answer != null) {
            for (Message msg : answer.getMessage()) {
                if (msg.getId() != null) return msg.getId();
            }
        }
        return null;
    }

    public static final class ContactAddressService {

        public static List<RealtorContactDetails> getAll(AbstractClient client) throws IOException, RequestFailedException {
            return client.request("GET", USER + "contact", null, RealtorContactDetailsList.class).getRealtorContactDetails();
        }

        public static Long post(AbstractClient client, RealtorContactDetails contact) throws IOException, RequestFailedException {
            return createdId(client.request("POST", USER + "contact", contact, Messages.class));
        }

        public static void put(AbstractClient client, RealtorContactDetails contact) throws IOException, RequestFailedException {
            client.request("PUT", USER + "contact/" + contact.getId(), contact, Messages.class);
        }
    }

    public static final class RealEstateService {

        public static List<RealEstate> getAll(AbstractClient client) throws IOException, RequestFailedException {
            return client.request("GET", USER + "realestate", null, RealEstates.class).getRealEstate();
        }

        /**
         * @return the real estate, or null if the webservice does not know it
         */
        public static RealEstate getByExternalId(AbstractClient client, String externalId) throws IOException, RequestFailedException {
            try {
                return client.request("GET", USER + "realestate/ext-" + URLEncoder.encode(externalId, StandardCharsets.UTF_8).replace("+", "%20"), null, RealEstate.class);
            } catch (RequestFailedException ex) {
                if (ex.statusCode == HttpURLConnection.HTTP_NOT_FOUND) return null;
                throw ex;
            }
        }

        public static Long post(AbstractClient client, RealEstate realEstate) throws IOException, RequestFailedException {
            return createdId(client.request("POST", USER + "realestate", realEstate, Messages.class));
        }

        public static void put(AbstractClient client, RealEstate realEstate) throws IOException, RequestFailedException {
            client.request("PUT", USER + "realestate/" + realEstate.getId(), realEstate, Messages.class);
        }

        public static void delete(AbstractClient client, long realEstateId) throws IOException, RequestFailedException {
            client.request("DELETE", USER + "realestate/" + realEstateId, null, Messages.class);
        }
    }

    public static final class AttachmentService {

        public static List<Attachment> getAll(AbstractClient client, long realEstateId) throws IOException, RequestFailedException {
            return client.request("GET", USER + "realestate/" + realEstateId + "/attachment", null, Attachments.class).getAttachment();
        }

        /**
         * @param file attached file, or null for an attachment without file (a link)
         */
        public static Long post(AbstractClient client, long realEstateId, Attachment attachment, File file) throws IOException, RequestFailedException {
            String path = USER + "realestate/" + realEstateId + "/attachment";
            return createdId(file != null
                    ? client.requestWithFile(path, attachment, file, Messages.class)
                    : client.request("POST", path, attachment, Messages.class));
        }

        public static void delete(AbstractClient client, long realEstateId, long attachmentId) throws IOException, RequestFailedException {
            client.request("DELETE", USER + "realestate/" + realEstateId + "/attachment/" + attachmentId, null, Messages.class);
        }
    }

    public static final class PublishService {

        public static PublishChannels getChannels(AbstractClient client) throws IOException, RequestFailedException {
            return client.request("GET", OFFER + "publishchannel", null, PublishChannels.class);
        }

        public static void publish(AbstractClient client, long realEstateId, long channelId) throws IOException, RequestFailedException {
            client.request("POST", OFFER + "publish?realestate=" + realEstateId + "&publishchannel=" + channelId, null, Messages.class);
        }
    }
}
