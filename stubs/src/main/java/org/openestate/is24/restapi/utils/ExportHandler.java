// Replacement for org.openestate.is24.restapi.utils.ExportHandler, written from the callers in this project.
package org.openestate.is24.restapi.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.openestate.is24.restapi.AbstractClient;
import org.openestate.is24.restapi.ImportExport;
import org.openestate.is24.restapi.xml.common.Attachment;
import org.openestate.is24.restapi.xml.common.PublishChannel;
import org.openestate.is24.restapi.xml.common.PublishChannels;
import org.openestate.is24.restapi.xml.common.RealEstateState;
import org.openestate.is24.restapi.xml.common.RealtorContactDetails;
import org.openestate.is24.restapi.xml.realestates.RealEstate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends the content of an {@link ExportPool} to the IS24 REST webservice: contacts first, then
 * each real estate with its attachments and publishings, then the removals. Problems are
 * collected as {@link ExportMessage}s. Subclasses may hook into each request.
 */
public class ExportHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExportHandler.class);
    private final List<ExportMessage> messages = new ArrayList<>();
    private final Set<Long> touchedIds = new HashSet<>();
    private AbstractClient client = null;

    /**
     * Send the pool to the webservice.
     *
     * @param client client of the webservice
     * @param pool what to send
     * @param disableUnpublishedObjects disable real estates, that are published to none of the channels
     * @param unpublishUntouchedObjects remove real estates of the webservice, that were not sent in this export
     * @return messages about the export
     */
    public ExportMessage[] export(AbstractClient client, ExportPool pool, boolean disableUnpublishedObjects, boolean unpublishUntouchedObjects) {
        this.client = client;
        messages.clear();
        touchedIds.clear();

        PublishChannels channels = null;
        try {
            channels = doLoadPublishChannels();
        } catch (IOException ex) {
            addMessage(ExportMessage.Code.PUBLISH_CHANNELS_NOT_FOUND, null, "Can't load publish channels!", ex);
        }

        Set<String> unsavedContacts = new HashSet<>();
        for (String id : pool.getContactIds()) {
            try {
                RealtorContactDetails contact = pool.getContact(id);
                try {
                    doUpdateContact(contact, contact.getEmail());
                } catch (IOException ex) {
                    unsavedContacts.add(contact.getExternalId());
                    addMessage(ExportMessage.Code.CONTACT_NOT_SAVED, contact.getExternalId(), "Can't save contact!", ex);
                }
            } catch (IOException ex) {
                addMessage(ExportMessage.Code.XML_NOT_READABLE, null, "Can't read contact " + id + "!", ex);
            }
        }

        Map<String, Map<Attachment, File>> attachments = new LinkedHashMap<>();
        long total = 0L, done = 0L;
        for (String id : pool.getObjectIds()) {
            try {
                attachments.put(id, pool.getObjectAttachments(id));
                for (File file : attachments.get(id).values()) total += (file != null ? file.length() : 0L);
            } catch (IOException ex) {
                addMessage(ExportMessage.Code.XML_NOT_READABLE, null, "Can't read attachments of object " + id + "!", ex);
            }
        }

        for (String id : pool.getObjectIds()) {
            final RealEstate realEstate;
            try {
                realEstate = pool.getObject(id);
            } catch (IOException ex) {
                addMessage(ExportMessage.Code.XML_NOT_READABLE, null, "Can't read object " + id + "!", ex);
                continue;
            }
            final String externalId = realEstate.getExternalId();
            final long is24Id;
            try {
                is24Id = doUpdateObject(realEstate, externalId);
            } catch (IOException ex) {
                addMessage(ExportMessage.Code.OBJECT_NOT_SAVED, externalId, "Can't save object!", ex);
                continue;
            }
            touchedIds.add(is24Id);
            if (realEstate.getContact() != null && unsavedContacts.contains(realEstate.getContact().getExternalId())) {
                addMessage(ExportMessage.Code.OBJECT_WITHOUT_CONTACT, externalId, "The object was saved without its contact.", null);
            }

            try {
                for (Attachment old : ImportExport.AttachmentService.getAll(client, is24Id)) {
                    ImportExport.AttachmentService.delete(client, is24Id, old.getId());
                }
            } catch (IOException | RequestFailedException ex) {
                addMessage(ExportMessage.Code.OBJECT_OLD_ATTACHMENT_NOT_REMOVED, externalId, "Can't remove old attachments!", ex);
            }
            if (attachments.containsKey(id)) {
                for (Map.Entry<Attachment, File> attachment : attachments.get(id).entrySet()) {
                    try {
                        ImportExport.AttachmentService.post(client, is24Id, attachment.getKey(), attachment.getValue());
                    } catch (IOException | RequestFailedException ex) {
                        addMessage(ExportMessage.Code.OBJECT_ATTACHMENT_NOT_SAVED, externalId, "Can't save attachment '" + attachment.getKey().getTitle() + "'!", ex);
                    }
                    if (attachment.getValue() != null) {
                        done += attachment.getValue().length();
                        progressUpdated(done, total);
                    }
                }
            }

            if (channels == null) continue;
            PublishChannels wanted = new PublishChannels();
            for (PublishChannel channel : channels.getPublishChannel()) {
                if (realEstate.getPublishChannels() == null || realEstate.getPublishChannels().getPublishChannel().stream()
                        .anyMatch(c -> channel.getId().equals(c.getId()))) {
                    wanted.getPublishChannel().add(channel);
                }
            }
            try {
                if (!wanted.getPublishChannel().isEmpty()) {
                    doPublishObject(is24Id, externalId, wanted);
                } else if (disableUnpublishedObjects) {
                    try {
                        doArchiveObject(realEstate);
                    } catch (IOException ex) {
                        addMessage(ExportMessage.Code.OBJECT_NOT_DISABLED, externalId, "Can't disable object!", ex);
                    }
                }
            } catch (IOException ex) {
                addMessage(ExportMessage.Code.OBJECT_NOT_PUBLISHED, externalId, "Can't publish object!", ex);
            }
        }

        for (String externalId : pool.getObjectIdsForRemoval()) {
            try {
                doRemoveObject(externalId);
            } catch (IOException ex) {
                addMessage(ExportMessage.Code.OBJECT_NOT_REMOVED, externalId, "Can't remove object!", ex);
            }
        }

        if (unpublishUntouchedObjects) {
            try {
                for (Map.Entry<Long, String> untouched : doListUntouchedObjects().entrySet()) {
                    try {
                        doRemoveObject(untouched.getKey(), untouched.getValue());
                    } catch (IOException ex) {
                        addMessage(ExportMessage.Code.OBJECT_NOT_REMOVED, untouched.getValue(), "Can't remove untouched object!", ex);
                    }
                }
            } catch (IOException ex) {
                addMessage(ExportMessage.Code.OBJECTS_NOT_FOUND, null, "Can't list objects!", ex);
            }
        }
        return messages.toArray(new ExportMessage[0]);
    }

    private void addMessage(ExportMessage.Code code, String objectId, String message, Exception ex) {
        Throwable cause = (ex != null && ex.getCause() instanceof RequestFailedException ? ex.getCause() : ex);
        String refNumber = (cause instanceof RequestFailedException ? ((RequestFailedException) cause).requestRefNumber : null);
        LOGGER.warn(code + " (" + objectId + "): " + message, ex);
        messages.add(new ExportMessage(code, objectId, (ex != null ? message + " " + ex.getMessage() : message), refNumber));
    }

    private static IOException failed(RequestFailedException ex) {
        return new IOException(ex.getMessage(), ex);
    }

    /**
     * Set the real estate inactive at the webservice.
     */
    protected void doArchiveObject(RealEstate realEstate) throws IOException {
        realEstate.setRealEstateState(RealEstateState.INACTIVE);
        try {
            ImportExport.RealEstateService.put(client, realEstate);
        } catch (RequestFailedException ex) {
            throw failed(ex);
        }
    }

    /**
     * @return IS24 ID and external ID of the real estates at the webservice, that were not sent in this export
     */
    protected Map<Long, String> doListUntouchedObjects() throws IOException {
        Map<Long, String> ret = new LinkedHashMap<>();
        try {
            for (RealEstate realEstate : ImportExport.RealEstateService.getAll(client)) {
                if (!touchedIds.contains(realEstate.getId())) ret.put(realEstate.getId(), realEstate.getExternalId());
            }
        } catch (RequestFailedException ex) {
            throw failed(ex);
        }
        return ret;
    }

    protected PublishChannels doLoadPublishChannels() throws IOException {
        try {
            return ImportExport.PublishService.getChannels(client);
        } catch (RequestFailedException ex) {
            throw failed(ex);
        }
    }

    /**
     * Publish a real estate in the given channels.
     */
    protected void doPublishObject(long objectIs24Id, String objectExternalId, PublishChannels channels) throws IOException {
        try {
            for (PublishChannel channel : channels.getPublishChannel()) {
                ImportExport.PublishService.publish(client, objectIs24Id, channel.getId());
            }
        } catch (RequestFailedException ex) {
            throw failed(ex);
        }
    }

    protected void doRemoveObject(String objectExternalId) throws IOException {
        RealEstate realEstate;
        try {
            realEstate = ImportExport.RealEstateService.getByExternalId(client, objectExternalId);
        } catch (RequestFailedException ex) {
            throw failed(ex);
        }
        if (realEstate == null) {
            addMessage(ExportMessage.Code.OBJECT_NOT_FOUND_FOR_REMOVING, objectExternalId, "Can't find the object to remove.", null);
        } else {
            doRemoveObject(realEstate.getId(), objectExternalId);
        }
    }

    protected void doRemoveObject(long objectIs24Id, String objectExternalId) throws IOException {
        try {
            ImportExport.RealEstateService.delete(client, objectIs24Id);
        } catch (RequestFailedException ex) {
            throw failed(ex);
        }
    }

    /**
     * Create the contact at the webservice, or update the one with the same external ID (or else the same email).
     *
     * @return IS24 ID of the contact
     */
    protected Long doUpdateContact(RealtorContactDetails contact, String contactEmail) throws IOException {
        try {
            for (RealtorContactDetails existing : ImportExport.ContactAddressService.getAll(client)) {
                if (contact.getExternalId() != null ? contact.getExternalId().equals(existing.getExternalId())
                        : contactEmail != null && contactEmail.equalsIgnoreCase(existing.getEmail())) {
                    contact.setId(existing.getId());
                    ImportExport.ContactAddressService.put(client, contact);
                    return contact.getId();
                }
            }
            contact.setId(ImportExport.ContactAddressService.post(client, contact));
            return contact.getId();
        } catch (RequestFailedException ex) {
            throw failed(ex);
        }
    }

    /**
     * Create the real estate at the webservice, or update the one with the same external ID.
     *
     * @return IS24 ID of the real estate
     */
    protected Long doUpdateObject(RealEstate realEstate, String objectExternalId) throws IOException {
        try {
            RealEstate existing = ImportExport.RealEstateService.getByExternalId(client, objectExternalId);
            if (existing != null) {
                realEstate.setId(existing.getId());
                ImportExport.RealEstateService.put(client, realEstate);
            } else {
                realEstate.setId(ImportExport.RealEstateService.post(client, realEstate));
            }
            return realEstate.getId();
        } catch (RequestFailedException ex) {
            throw failed(ex);
        }
    }

    /**
     * Called after each attached file was sent.
     *
     * @param current bytes sent so far
     * @param total bytes to send
     */
    protected void progressUpdated(long current, long total) {
        LOGGER.debug("sent " + current + " of " + total + " bytes");
    }
}
