/*
 * Imports agencies or whole transfers of estates and agent contacts from an import file into the
 * plugin database, and is the shared base for concrete import tasks. openImportFile returns the
 * file to read; for a ZIP archive it first unpacks it into the project's temp "import" directory.
 * importAgency and importTransfer each call init to rebuild the map from contact hash to stored
 * contact ID. They then store contacts, remap each estate's contact reference and pass the estates
 * to importEstate, which matches stored records, saves the estate and then saves its attachments.
 * Obsolete estates are deleted according to the delete method, all counts go into ImportResult for
 * an HTML summary, and finished removes the unpacked ZIP directory.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.jdesktop.application.ResourceMap;

/**
 * Base class for all agency import tasks.
 */
public abstract class AgencyImportTask
     extends ImmoToolTask<AgencyImportTask.ImportResult> {

     private static final Logger LOGGER = Logger.getLogger(AgencyImportTask.class);
     /**
      * Key of the custom value that holds an estate's import hash; lookupEstateByImportHash loads
      * a stored estate with the same value so the incoming one can be skipped as a duplicate.
      */
     public static final String KEY_IMPORT_HASH = "import.hash";
     /**
      * Delete method: after the import no stored estate is removed.
      */
     public static final int DELETE_NOTHING = 0;
     /**
      * Delete method: only importTransfer acts on it, removing the estates whose internal numbers
      * a transfer agency lists for removal.
      */
     public static final int DELETE_EXPLICITLY = 1;
     /**
      * Delete method: once the import is done, every stored estate whose ID was neither matched
      * nor stored during this run is deleted.
      */
     public static final int DELETE_UNMODIFIED = 2;
     /**
      * Messages and the task title, taken from the resources of this class.
      */
     private final ResourceMap resourceMap;
     /**
      * Maps a contact hash to the ID of the stored contact. init fills it from the contacts
      * already in the database and importContact adds new ones, so a contact with the same data is
      * stored only once per run.
      */
     private final Map<Long, String> importContacts;
     /**
      * Starts as the file the task was created with; openImportFile replaces it with the first
      * accepted entry of a ZIP archive and keeps it null while the archive is being searched.
      */
     private File importFile;
     /**
      * Holds the original archive only when openImportFile unpacked a ZIP; finished uses a
      * non-null value as the signal to delete the temp import directory.
      */
     private File importZipFile = null;

     public AgencyImportTask(File importFile) {
          this.importFile = importFile;
          this.importContacts = new HashMap<>();
          // Resources are loaded before setTitle, because the title comes from them.
          this.resourceMap = ImmoToolUtils.getResourceMap(AgencyImportTask.class);
          setTitle(resourceMap.getString("title"));
     }

     /**
      * Deletes an already saved estate from the database.
      *
      * @param estate the estate
      * @return indicates success
      */
     protected boolean deleteEstate(AgencyEstate estate) {
          // The estate is registered for export with "delete" before it is removed. Any exception
          // from either step is logged and reported as false instead of being thrown, so callers
          // count only deletions that succeeded and go on with the next estate.
          try {
               // if real estate agency
               if (estate.isExportEnabled()
                    && "VERMITTLUNG".equalsIgnoreCase(estate.getStatus())) {
                    // register for change
                    AgencyExportList.registerChanges(estate, "delete");
               }
               // remove estate
               AgencyEstate.removeEstate(estate.getIdNr());
               return true;
          } catch (Exception ex) {
               // show that something went wrong
               LOGGER.warn("Can't delete estate #" + estate.getIdNr());
               LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
          }
          return false;
     }

     @Override
     protected void finished() {
          // The superclass runs first. The cleanup happens only when a ZIP was unpacked, so a
          // plain import file and its folder are never touched.
          super.finished();
          // cleanup Zip-Imports
          if (importZipFile != null) {
               final File baseDir = ImmoToolApp.getApplication().getProject().getTempDirectory();
               // Built the same way as in openImportFile, so this removes the directory that
               // received the extracted files, together with all of them.
               final File zipDir = new File(baseDir.getAbsolutePath() + File.separator + "import");
               if (zipDir.exists()) {
                    FileUtils.deleteQuietly(zipDir);
               }
          }
     }

     /**
      * Returns all contacts that were imported to the database.
      * <p/>
      * The keys are the calculated hash of each contact,
      * the values are the IDs of the stored contacts.
      *
      * @return the imported contacts
      */
     public Map<Long, String> getImportContacts() {
          // Returns the field itself, so changes made by a caller change the map that
          // importContact reads.
          return importContacts;
     }

     /**
      * Returns the currently imported file.
      *
      * @return the file
      */
     public File getImportFile() {
          // After a ZIP import this is the extracted entry, and its parent folder is where
          // readAttachment looks for attachments given by name.
          return importFile;
     }

     /**
      * Imports an agency to the database.
      *
      * @param agency an agency
      * @param status import with the given status
      * @param deleteMethod delete obsolete estates (see constants of this class)
      * @param ignoreExisting ignore existing estates
      * @return the import result
      * @throws ImmoToolDbException on error
      */
     protected ImportResult importAgency(AgencyImpl agency, String status,
          int deleteMethod, boolean ignoreExisting)
          throws ImmoToolDbException {
          // A missing agency or a blank status stops the import before any database work starts.
          if (agency == null) {
               throw new IllegalArgumentException("invalid agency!");
          }
          if ((status == null) || (status.trim().length() <= 0)) {
               throw new IllegalArgumentException("invalid estate-status!");
          }

          // Stays null unless unmodified estates are to be deleted. It then collects the IDs of
          // estates matched or stored in this run, so the delete pass at the end spares them.
          List<Long> handledEstates = null;
          if (DELETE_UNMODIFIED == deleteMethod) {
               handledEstates = new ArrayList<>();
          }

          // init
          setMessage(resourceMap.getString("message.doInit"));
          // Must run before any contact is imported: it resets importContacts and reloads the
          // hashes of stored contacts, so that importContact reuses them instead of storing
          // copies.
          init();

          // import contacts
          long contactCounter = 0;
          // Maps the contact IDs used in the import data to the IDs of the stored contacts;
          // estates refer to contacts by the imported ID and are rewritten through this map.
          Map<String, String> contactReplacements = new HashMap<>();
          for (AgentContactImpl contact : (Collection<AgentContactImpl>) (Collection) agency.getContacts().values()) {
               // Cancellation is turned into an unchecked exception outside the per-contact try,
               // so it is not swallowed there and ends the whole import.
               try {
                    checkCancelled();
               } catch (Exception ex) {
                    throw new RuntimeException("Interrupted.", ex);
               }

               contactCounter++;
               setMessage(resourceMap.getString("message.doHandleContact", contactCounter));
               // A contact that fails to save is logged and shown but does not stop the import;
               // estates that refer to it find no replacement and lose their contact.
               try {
                    String oldId = contact.getId();
                    String newId = importContact(contact, status);
                    if ((newId == null) || (newId.trim().length() == 0)) {
                         throw new Exception("no contact-id defined!");
                    }
                    // use new contact id reference
                    if ((oldId != null) && (oldId.trim().length() > 0)) {
                         contactReplacements.put(oldId, newId);
                    }
               } catch (Exception ex) {
                    setMessage(resourceMap.getString("error.cantSaveContact", ex.getLocalizedMessage()));
                    LOGGER.error("cant save contact!");
                    LOGGER.error("> " + ex.getLocalizedMessage(), ex);
               }
          }

          // import estates
          long estateCounter = 0;
          ImportResult importResult = new ImportResult();
          // The total is the number of estates in the agency, counting those later ignored or
          // failed.
          importResult.setTotalCount(agency.getEstates().size());
          for (EstateImpl estate : (Collection<EstateImpl>) (Collection) agency.getEstates().values()) {
               try {
                    checkCancelled();
               } catch (Exception ex) {
                    throw new RuntimeException("Interrupted.", ex);
               }

               estateCounter++;
               setMessage(resourceMap.getString("message.doHandleEstate", estateCounter));
               // Example: an estate referring to "c1", where "c1" was stored as "17", now refers
               // to "17"; a null or unknown reference is set to null, so no estate keeps an ID
               // taken straight from the import data.
               try {
                    String oldId = estate.getContactId();
                    if ((oldId != null) && contactReplacements.containsKey(oldId)) {
                         String newId = contactReplacements.get(oldId);
                         estate.setContactId(newId);
                    } else {
                         estate.setContactId(null);
                    }

                    // The import hash check runs before importEstate's matching by internal number
                    // or public ID. A hit counts as ignored, but its ID is still recorded so the
                    // unmodified delete pass keeps that estate.
                    AgencyEstate existingEstate = lookupEstateByImportHash(estate);
                    if (existingEstate != null) {
                         // do not import duplicates
                         LOGGER.info("Ignore already existing property #" + existingEstate.getIdNr());
                         if (handledEstates != null) {
                              handledEstates.add(existingEstate.getIdNr()); // remember for delete handling
                         }
                         importResult.setIgnoreCount(importResult.getIgnoreCount() + 1);
                         continue;
                    }

                    // importEstate updates the counts itself and also returns the ID of an
                    // existing estate it ignored, so such estates are recorded as handled too.
                    Long estateId = importEstate(estate, status, ignoreExisting, importResult);
                    if ((estateId != null) && (estateId > 0) && (handledEstates != null)) {
                         // The contains check keeps the list free of repeats when several incoming
                         // estates resolve to the same stored estate.
                         if (!handledEstates.contains(estateId)) {
                              handledEstates.add(estateId);
                         }
                    }
               } catch (Exception ex) {
                    // A failed estate is logged and shown, and the loop continues with the next
                    // one.
                    setMessage(resourceMap.getString("error.cantSaveEstate", ex.getLocalizedMessage()));
                    LOGGER.error("cant save estate!");
                    LOGGER.error("> " + ex.getLocalizedMessage(), ex);
               }
          }

          // delete outdated estates
          if ((DELETE_UNMODIFIED == deleteMethod) && (handledEstates != null)) {
               for (Long storedId : AgencyEstate.loadEstateIds()) {
                    // ignore handled offers
                    if (handledEstates.contains(storedId)) {
                         continue;
                    }

                    // delete estate
                    setMessage(resourceMap.getString("message.doDelete.unchanged", storedId));
                    // An estate that can no longer be loaded is skipped without being counted.
                    AgencyEstate outdatedEstate = AgencyEstate.loadEstate(storedId);
                    if ((outdatedEstate != null) && deleteEstate(outdatedEstate)) {
                         importResult.setDeleteUnmodifiedCount(importResult.getDeleteUnmodifiedCount() + 1);
                    }
               }
          }

          return importResult;
     }

     /**
      * Imports an agent contact into database.
      *
      * @param contact a contact
      * @param status the import status
      * @return the ID of the stored contact
      * @throws ImmoToolDbException on error
      */
     protected String importContact(AgentContactImpl contact, String status)
          throws ImmoToolDbException {
          if (contact == null) {
               // Rejects null with a NullPointerException, unlike the IllegalArgumentException
               // used by the import methods.
               throw new NullPointerException("invalid contact!");
          }

          // Checked before storing. Example: two contacts with the same data in one file yield one
          // stored contact, and the second call returns the first one's ID.
          long hashCode = contact.calculateHash();
          if (importContacts.containsKey(hashCode)) {
               // we already have this contact
               return importContacts.get(hashCode);
          }

          AgencyContact dbContact = new AgencyContact(contact);
          // The imported ID is cleared so that store creates a new record instead of writing to
          // the ID given in the import data.
          dbContact.setId(null);
          String contactId = dbContact.store();

          // The hash is computed again from the import contact, and an existing entry is never
          // replaced.
          hashCode = contact.calculateHash();
          if (!importContacts.containsKey(hashCode)) {
               importContacts.put(hashCode, contactId);
          }

          return contactId;
     }

     /**
      * Imports a single estate to database.
      * <p/>
      * This method detects duplicates (by {@link AgencyEstate#getNrIntern()}
      * or {@link AgencyEstate#getPublicId()}) and updates these estates.
      *
      * @param estate an estate
      * @return the ID of the stored estate
      * @throws ImmoToolDbException on error
      */
     protected Long importEstate(EstateImpl estate, String status, boolean ignoreExisting,
          ImportResult importResult)
          throws ImmoToolDbException {
          Long estateId;
          boolean updateEstate = false;

          if (estate == null) {
               throw new NullPointerException("invalid estate!");
          }

          // create new database estate
          AgencyEstate dbEstate;
          // An estate that is already an AgencyEstate is used directly; any other estate is
          // wrapped in a new AgencyEstate built from it.
          if (estate instanceof AgencyEstate) {
               dbEstate = (AgencyEstate) estate;
          } else {
               dbEstate = new AgencyEstate(estate);
          }

          // check import-id
          dbEstate.setId(null);
          // Cleared ID means the estate is stored as a new record, unless a match by internal
          // number or, failing that, by public ID sets the ID of a stored estate.
          String estateNrIntern = dbEstate.getNrIntern();
          if ((estateNrIntern != null) && (estateNrIntern.trim().length() > 0)) {
               setMessage("> " + resourceMap.getString("message.doHandleEstate.checkImportId", estateNrIntern));
               AgencyEstate loadedEstate = AgencyEstate.loadEstateByNrIntern(estateNrIntern);
               if (loadedEstate != null) {
                    // update stored estate
                    setMessage("> " + resourceMap.getString("message.doHandleEstate.updateEstate", loadedEstate.getIdNr()));
                    updateEstate = true;
                    // Taking over the stored estate's ID makes the later store write to that
                    // record.
                    dbEstate.setId(loadedEstate.getId());
               }
          }

          // check estate-number
          if (dbEstate.getId() == null) {
               // The public ID is checked only when the internal number found no stored estate.
               String estateNr = dbEstate.getPublicId();
               if ((estateNr != null) && (estateNr.trim().length() > 0)) {
                    setMessage("> " + resourceMap.getString("message.doHandleEstate.checkImportNr", estateNr));
                    AgencyEstate loadedEstate = AgencyEstate.loadEstateByPublicId(estateNr);
                    if (loadedEstate != null) {
                         // update stored estate
                         setMessage("> " + resourceMap.getString("message.doHandleEstate.updateEstate", loadedEstate.getIdNr()));
                         updateEstate = true;
                         dbEstate.setId(loadedEstate.getId());
                    }
               }
          }

          // ignore existing estates
          if (updateEstate && ignoreExisting) {
               setMessage("> " + resourceMap.getString("message.doHandleEstate.ignoreEstate", dbEstate.getIdNr()));
               importResult.setIgnoreCount(importResult.getIgnoreCount() + 1);
               return dbEstate.getIdNr();
          }

          // set status
          if ((status != null) && (status.trim().length() > 0)) {
               dbEstate.setStatus(status);
          }
          // Export flags are set on every imported estate, whether new or updated.
          dbEstate.setExportAlways(true);
          dbEstate.setExportEnabled(true);
          // set default language
          if (dbEstate.getLanguages().isEmpty()) {
               String[] titles = dbEstate.getTitleLanguages();
               dbEstate.getLanguages().addAll(Arrays.asList(titles));
          }

          // save estate
          EstateAttachmentImpl[] attachments = new EstateAttachmentImpl[dbEstate.getAttachments().size()];
          attachments = (EstateAttachmentImpl[]) dbEstate.getAttachments().toArray(attachments);
          dbEstate.getAttachments().clear();
          estateId = dbEstate.store();
          // A null or non-positive ID means the save failed; the exception reaches the caller's
          // per-estate catch, and no attachment is processed.
          if ((estateId == null) || (estateId < 1)) {
               throw new ImmoToolDbException("estate was not saved!");
          }

          // import files/images
          int attachmentCounter = 0;
          // Each attachment has its own try, so one that fails is logged and skipped while the
          // others are still stored; only cancellation leaves the loop.
          for (EstateAttachmentImpl attachment : attachments) {
               try {
                    checkCancelled();
               } catch (Exception ex) {
                    throw new RuntimeException("Interrupted.", ex);
               }

               InputStream in = null;
               File tempFile = null;
               FileInputStream tempIn = null;
               OutputStream tempOut = null;
               try {
                    // The counter goes up before reading, so attachment numbers in messages start
                    // at 1 and include skipped attachments.
                    attachmentCounter++;
                    in = readAttachment(attachment, attachmentCounter);
                    // A null stream (file missing, outside the import directory, or no known
                    // source) skips the attachment; the finally block below still runs.
                    if (in == null) {
                         continue;
                    }

                    // parse image
                    byte[] data = IOUtils.toByteArray(in);
                    BufferedImage image = null;
                    try {
                         // ImageIO.read returns null for data it can't decode, which sends the
                         // bytes to the generic branch; an IOException leads to the same result.
                         image = ImageIO.read(new ByteArrayInputStream(data));
                    } catch (IOException ex) {
                         LOGGER.warn("Can't read attached image!");
                         LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                    if (image != null) {
                         // optimize image size
                         int maxWidth = AgencyPlugin.getImgMaxWidth();
                         int maxHeight = AgencyPlugin.getImgMaxHeight();
                         // Scaling happens when either side is too large, e.g. a width of 1200
                         // against a maximum of 800 triggers it even when the height fits.
                         if ((image.getHeight(null) > maxHeight)
                              || (image.getWidth(null) > maxWidth)) {
                              BufferedImage resizedImage = ImmoToolUtils.scaleImageAndKeepRatio(image, maxWidth, maxHeight);
                              image.flush();
                              image = resizedImage;
                         }

                         // get image format and mime-type
                         String imgFormat = AgencyPlugin.getImgDefaultFormat();
                         String mimeType = null;
                         if ("JPG".equalsIgnoreCase(imgFormat)) {
                              mimeType = "image/jpeg";
                         } else if ("PNG".equalsIgnoreCase(imgFormat)) {
                              mimeType = "image/png";
                         } else {
                              imgFormat = "JPG";
                              mimeType = "image/jpeg";
                         }

                         // save image
                         tempFile = File.createTempFile("import.", ".temp");
                         tempOut = new FileOutputStream(tempFile);
                         ImageIO.write(image, imgFormat, tempOut);
                         tempOut.flush();
                         image.flush();
                         tempIn = new FileInputStream(tempFile);
                         // The stored name is the current time in milliseconds plus the lowercase
                         // format, e.g. "<millis>.jpg".
                         String savedUri = AgencyEstate.storeAttachment(estateId, tempIn, System.currentTimeMillis() + "." + imgFormat.toLowerCase(), mimeType);
                         attachment.setFile(savedUri);
                         attachment.setMimeType(mimeType);
                         dbEstate.getAttachments().add(attachment);
                    } else {
                         // save generic attachment
                         String extension = null;
                         if (attachment.isName()) {
                              String fileName = attachment.getFileAsName();
                              if (fileName.contains(".")) {
                                   int pos = fileName.lastIndexOf(".");
                                   extension = fileName.substring(pos).trim();
                              }
                         } else if (attachment.isUrl()) {
                              String fileName = attachment.getFileAsUrl().getFile();
                              if (fileName.contains(".")) {
                                   int pos = fileName.lastIndexOf(".");
                                   extension = fileName.substring(pos).trim();
                              }
                         }
                         if ((extension == null) || (extension.length() == 0)) {
                              extension = ".bin";
                         }
                         // The attachment's own MIME type is kept when it is not blank; otherwise
                         // the generic binary type is used.
                         String mimeType = "application/octet-stream";
                         if ((attachment.getMimeType() != null) && (attachment.getMimeType().trim().length() > 0)) {
                              mimeType = attachment.getMimeType();
                         }
                         // the extension already starts with a dot
                         String savedUri = AgencyEstate.storeAttachment(estateId, new ByteArrayInputStream(data), System.currentTimeMillis() + extension.toLowerCase(), mimeType);
                         attachment.setFile(savedUri);
                         attachment.setMimeType(mimeType);
                         dbEstate.getAttachments().add(attachment);
                    }
               } catch (Exception ex) {
                    LOGGER.error("could not import estate-attachment!");
                    LOGGER.error("> " + ex.getLocalizedMessage(), ex);
               } finally {
                    // Runs whether or not the attachment succeeded; these quiet helpers accept the
                    // null values of streams and files that were never created.
                    IOUtils.closeQuietly(in);
                    IOUtils.closeQuietly(tempIn);
                    IOUtils.closeQuietly(tempOut);
                    FileUtils.deleteQuietly(tempFile);
               }
          }

          // remove outdated attachments
          if (updateEstate) {
               // Only done for updated estates, and only after the new attachments were added to
               // dbEstate, which is passed with its current attachment list.
               AgencyEstate.removeUnusedAttachments(dbEstate);
          }

          // re-save estate
          if (!dbEstate.getAttachments().isEmpty()) {
               // The second store saves the references of the stored attachments and is skipped
               // when none succeeded.
               dbEstate.store();
          }

          // if real estate agency
          if (dbEstate.isExportEnabled()
               && "VERMITTLUNG".equalsIgnoreCase(dbEstate.getStatus())) {
               // register for change
               try {
                    AgencyExportList.registerChanges(dbEstate, "update");
               } catch (Exception ex) {
                    LOGGER.error("could not register estate for export!");
                    LOGGER.error("> " + ex.getLocalizedMessage(), ex);
               }
          }

          // increase counter
          if ((estateId != null) && (estateId >= 1)) {
               // Newly created and overwritten estates both count as updates.
               importResult.setUpdateCount(importResult.getUpdateCount() + 1);
          } else {
               LOGGER.warn("Can't import property!");
               importResult.setErrorCount(importResult.getErrorCount() + 1);
          }

          return estateId;
     }

     /**
      * Imports a complete transfer to database.
      *
      * @param transfer a transfer
      * @param status use the following estate status
      * @param deleteMethod delete obsolete estates (see constants of this class)
      * @param ignoreExisting ignore existing estates
      * @return the import result (statistics and summary)
      * @throws ImmoToolDbException on error
      * @throws IllegalArgumentException if an argument is invalid
      */
     protected ImportResult importTransfer(TransferImpl transfer,
          String status, int deleteMethod, boolean ignoreExisting)
          throws ImmoToolDbException, IllegalArgumentException {

          // A missing or empty transfer or a blank status stops the import before init runs.
          if (transfer == null) {
               throw new IllegalArgumentException("invalid transfer!");
          }
          if (transfer.getAgencies().isEmpty()) {
               throw new IllegalArgumentException("empty transfer!");
          }
          if ((status == null) || (status.trim().length() <= 0)) {
               throw new IllegalArgumentException("invalid estate-status!");
          }

          List<Long> handledEstates = null;
          if (DELETE_UNMODIFIED == deleteMethod) {
               handledEstates = new ArrayList<>();
          }

          // init
          setMessage(resourceMap.getString("message.doInit"));
          init();

          // import agencies
          long contactCounter = 0;
          long estateCounter = 0;
          ImportResult importResult = new ImportResult();
          // Agencies are handled one after another with a fresh contact map each, so an estate's
          // contact ID resolves only against contacts of the same agency.
          for (TransferAgencyImpl agency : (List<TransferAgencyImpl>) (List) transfer.getAgencies()) {

               // import contacts
               Map<String, String> contactReplacements = new HashMap<>();
               for (AgentContactImpl contact : (Collection<AgentContactImpl>) (Collection) agency.getContacts().values()) {
                    try {
                         checkCancelled();
                    } catch (Exception ex) {
                         throw new RuntimeException("Interrupted.", ex);
                    }

                    contactCounter++;
                    setMessage(resourceMap.getString("message.doHandleContact", contactCounter));
                    try {
                         String oldId = contact.getId();
                         String newId = importContact(contact, status);
                         if ((newId == null) || (newId.trim().length() == 0)) {
                              throw new Exception("no contact-id defined!");
                         }
                         if ((oldId != null) && (oldId.trim().length() > 0)) {
                              contactReplacements.put(oldId, newId); // use new contact id reference
                         }
                    } catch (Exception ex) {
                         setMessage(resourceMap.getString("error.cantSaveContact", ex.getLocalizedMessage()));
                         LOGGER.error("cant save contact!");
                         LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                    }
               }

               // import estates
               importResult.setTotalCount(importResult.getTotalCount() + agency.getEstateIdsToRemove().size() + agency.getEstatesToSave().size());
               for (EstateImpl estate : (List<EstateImpl>) (List) agency.getEstatesToSave()) {
                    try {
                         checkCancelled();
                    } catch (Exception ex) {
                         throw new RuntimeException("Interrupted.", ex);
                    }

                    estateCounter++;
                    setMessage(resourceMap.getString("message.doHandleEstate", estateCounter));
                    try {
                         String oldId = estate.getContactId();
                         if ((oldId != null) && contactReplacements.containsKey(oldId)) {
                              String newId = contactReplacements.get(oldId);
                              estate.setContactId(newId);
                         } else {
                              estate.setContactId(null);
                         }

                         AgencyEstate existingEstate = lookupEstateByImportHash(estate);
                         if (existingEstate != null) {
                              // do not import duplicates
                              LOGGER.info("Ignore already existing property #" + existingEstate.getIdNr());
                              if (handledEstates != null) {
                                   handledEstates.add(existingEstate.getIdNr()); // remember for delete handling
                              }
                              importResult.setIgnoreCount(importResult.getIgnoreCount() + 1);
                              continue;
                         }

                         Long estateId = importEstate(estate, status, ignoreExisting, importResult);
                         if ((estateId != null) && (estateId > 0) && (handledEstates != null)) {
                              if (!handledEstates.contains(estateId)) {
                                   handledEstates.add(estateId);
                              }
                         }
                    } catch (Exception ex) {
                         setMessage(resourceMap.getString("error.cantSaveEstate", ex.getLocalizedMessage()));
                         LOGGER.error("cant save estate!");
                         LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                    }
               }

               // delete obsolete estates
               if (DELETE_EXPLICITLY == deleteMethod) {
                    // explicitly set to delete
                    for (String estateNr : (List<String>) (List) agency.getEstateIdsToRemove()) {
                         AgencyEstate deleteEstate = AgencyEstate.loadEstateByNrIntern(estateNr);
                         if (deleteEstate == null) {
                              LOGGER.warn("Can't find estate for explicit delete!");
                              LOGGER.warn("> nr: " + estateNr);
                              continue;
                         }

                         setMessage(resourceMap.getString("message.doDelete.explicitly", deleteEstate.getIdNr()));
                         if (deleteEstate(deleteEstate)) {
                              importResult.setDeleteExplicitCount(importResult.getDeleteExplicitCount() + 1);
                         }
                    }
               }
          }
          // Runs once after all agencies, so estates handled in any agency of the transfer are
          // spared.
          if ((DELETE_UNMODIFIED == deleteMethod) && (handledEstates != null)) {
               // automatic check for unchanged offers
               for (Long storedId : AgencyEstate.loadEstateIds()) {
                    // ignore handled offers
                    if (handledEstates.contains(storedId)) {
                         continue;
                    }

                    // delete estate
                    setMessage(resourceMap.getString("message.doDelete.unchanged", storedId));
                    AgencyEstate outdatedEstate = AgencyEstate.loadEstate(storedId);
                    if ((outdatedEstate != null) && deleteEstate(outdatedEstate)) {
                         importResult.setDeleteUnmodifiedCount(importResult.getDeleteUnmodifiedCount() + 1);
                    }
               }
          }

          return importResult;
     }

     /**
      * Rebuilds importContacts from the contacts stored in the plugin's "/contacts" collection;
      * the collection is closed in the finally block.
      */
     private void init()
          throws ImmoToolDbException {
          // cleanup
          importContacts.clear();

          // search contacts
          org.xmldb.api.base.Collection col = null;
          try {
               col = AgencyPluginUtils.openPluginCollection("/contacts");
               for (String path : col.listResources()) {
                    checkCancelled();

                    try {
                         // The contact ID is the second to last dot-separated part of the resource
                         // name, e.g. "contact.42.xml" gives 42. Names that don't parse, or
                         // contacts that fail to load, are logged and skipped.
                         String[] fileParts = path.split("\\.");
                         long idNr = Long.valueOf(fileParts[fileParts.length - 2]);
                         AgencyContact contact = AgencyContact.loadContact(idNr);
                         long hashCode = contact.calculateHash();
                         // The first stored contact with a given hash keeps the entry.
                         if (!importContacts.containsKey(hashCode)) {
                              importContacts.put(hashCode, contact.getId());
                         }
                    } catch (Exception ex) {
                         LOGGER.warn(ex.getLocalizedMessage(), ex);
                    }
               }
          } catch (ImmoToolDbException ex) {
               // Database exceptions pass through; any other exception, including one raised by
               // checkCancelled, is wrapped in an ImmoToolDbException.
               throw ex;
          } catch (Exception ex) {
               throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
          } finally {
               ImmoToolDbUtils.close(col);
          }

     }

     /**
      * Logs the default job settings.
      *
      * @param status the selected estate status
      * @param deleteMethod the selected delete method
      * @param locale the selected language
      */
     protected void logDefaultSettings(
          String status, int deleteMethod, Locale locale) {
          // Labels are taken from the import dialog's resources so the log uses the dialog's
          // wording; this local variable hides the field.
          ResourceMap resourceMap = ImmoToolUtils.getResourceMap(AgencyImportDialog.class);

          if (locale != null) {
               // Shows the language name in the default locale followed by its code, e.g. a German
               // locale under an English default gives "German (de)".
               logSetting(resourceMap.getString("languageLabel.title"),
                    locale.getDisplayLanguage(Locale.getDefault()) + " (" + locale.getLanguage() + ")");
          }

          if (status != null) {
               logSetting(resourceMap.getString("statusLabel.title"),
                    AgencyEstate.writeStatus(status));
          }

          // A delete method other than the three constants logs nothing.
          switch (deleteMethod) {
               case DELETE_NOTHING:
                    logSetting(resourceMap.getString("deleteMethodLabel.title"),
                         resourceMap.getString("label.deleteMethod.nothing"));
                    break;
               case DELETE_EXPLICITLY:
                    logSetting(resourceMap.getString("deleteMethodLabel.title"),
                         resourceMap.getString("label.deleteMethod.explicitly"));
                    break;
               case DELETE_UNMODIFIED:
                    logSetting(resourceMap.getString("deleteMethodLabel.title"),
                         resourceMap.getString("label.deleteMethod.unmodified"));
                    break;
          }
     }

     /**
      * Logs the job settings, that were chosen by the user
      * by {@code dialog}'s options.
      *
      * @param dialog the used dialog with the selected options
      */
     protected void logDialogSettings(AgencyImportDialog dialog) {
          // The shared settings are logged first; the two options are then logged by their
          // checkbox text alone when selected.
          logDefaultSettings(dialog.getSelectedStatus(),
               dialog.getSelectedDeleteMethod(), dialog.getSelectedLocale());

          if (dialog.isIgnoreUpdateSelected()) {
               logSetting(dialog.getResourceMap().getString("updateBox.text"), null);
          }
          if (dialog.isCsvHashingSelected()) {
               logSetting(dialog.getResourceMap().getString("csvHashBox.text"), null);
          }
     }

     /**
      * Prints a setting.
      *
      * @param title setting title
      * @param value setting value
      */
     protected void logSetting(String title, String value) {
          // The title and the value go on separate message lines, with the value indented.
          setMessage("> " + title);
          if (value != null) {
               setMessage("  " + value);
          }
     }

     /**
      * Returns a file reference for an attachment.
      *
      * @param attachment the attachment
      * @param dir parent directory
      * @return the attachment file
      */
     protected File lookupAttachmentFile(EstateAttachmentImpl attachment, File dir) {
          // The path is only put together here; readAttachment checks afterwards that it stays
          // inside the import directory.
          return new File(dir.getAbsolutePath() + File.separator + attachment.getFileAsName());
     }

     /**
      * Loads a stored estate with the same import hash as the given estate.
      *
      * @param estate the estate
      * @return the loaded estate
      * @throws ImmoToolDbException on error
      */
     protected AgencyEstate lookupEstateByImportHash(EstateImpl estate)
          throws ImmoToolDbException {
          // An estate without an import hash, or with a blank one, is never treated as a
          // duplicate.
          if (!estate.getCustomValues().hasCustomValue(KEY_IMPORT_HASH)) {
               return null;
          }
          String value = estate.getCustomValues().getCustomValue(KEY_IMPORT_HASH).getString();
          if ((value == null) || (value.trim().length() <= 0)) {
               return null;
          }
          return AgencyEstate.loadEstateByCustomValue(KEY_IMPORT_HASH, value);
     }

     /**
      * Opens a file from import.
      * <p/>
      * Do nothing if import file type is invalid.<br/>
      * If file type is ZIP, extracts the archive into the
      * project's temp directory and returns first file,
      * that is accepted by one of the {@code filters}.
      *
      * @param filters accepted suffixes
      * @return the uncompressed input file (if zipped)
      * @throws IOException on error
      */
     public File openImportFile(String[] filters)
          throws DocumentException, IOException {
          // This local hides the field; getImportFile returns the field's current value.
          File importFile = getImportFile();

          for (String filter : filters) {
               // A direct match is compared case-insensitively and returned as is, and
               // importZipFile is reset so finished deletes nothing.
               if (importFile.getName().toLowerCase().endsWith(filter.toLowerCase())) {
                    // supported input file
                    importZipFile = null; // no zip file
                    return importFile;
               }
          }

          if (importFile.getName().toLowerCase().endsWith(".zip")) {
               // support zipped files
               this.importFile = null; // will be searched in zip file now
               // The field is cleared so the extraction loop can take the first accepted entry,
               // and the archive is remembered for the cleanup in finished.
               importZipFile = importFile;

               // unzip archive
               File baseDir = ImmoToolApp.getApplication().getProject().getTempDirectory();
               File zipDir = new File(baseDir.getAbsolutePath() + File.separator + "import");
               if (!zipDir.exists()) {
                    boolean success = zipDir.mkdirs();
                    if (!success) {
                         throw new IOException("could not create temp-dir: " + zipDir.getAbsolutePath());
                    }
               }
               // The canonical path plus a separator is the prefix every entry must keep; e.g. an
               // entry "../x.xml" resolves outside the folder and aborts the extraction with an
               // IOException.
               String zipDirPath = zipDir.getCanonicalPath() + File.separator;
               InputStream zipIn = null;
               try {
                    // open zip file
                    ZipEntry zipEntry = null;
                    zipIn = new ZipInputStream(new BufferedInputStream(new FileInputStream(importFile)));

                    // extract zip file
                    while ((zipEntry = ((ZipInputStream) zipIn).getNextEntry()) != null) {
                         File entryFile = new File(zipDir.getAbsolutePath() + File.separator + zipEntry.getName());
                         // do not extract entries outside of the target directory
                         if (!entryFile.getCanonicalPath().startsWith(zipDirPath)) {
                              throw new IOException("invalid zip entry: " + zipEntry.getName());
                         }
                         // Directory entries are created and nothing is written for them.
                         if (zipEntry.isDirectory()) {
                              // create directory
                              boolean success = entryFile.mkdirs();
                              if (!success) {
                                   throw new IOException("could not create zip-dir: " + entryFile.getAbsolutePath());
                              }
                              continue;
                         }

                         // create file
                         ImmoToolUtils.writeStreamToFile(zipIn, entryFile);

                         // search importable file in zip archive
                         if (this.importFile == null) {
                              // The first file entry in archive order whose name ends with an
                              // accepted suffix becomes the import file.
                              for (String filter : filters) {
                                   if (entryFile.getName().toLowerCase().endsWith(filter.toLowerCase())) {
                                        this.importFile = entryFile;
                                        break;
                                   }
                              }
                         }
                    }
               } finally {
                    IOUtils.closeQuietly(zipIn);
               }

               // throw error, if archive contains no importable file
               if (this.importFile == null) {
                    // Without a match the extracted files are deleted and the error lists the
                    // suffixes, e.g. ".xml, .csv".
                    FileUtils.deleteQuietly(zipDir); // cleanup
                    StringBuilder filterStr = new StringBuilder();
                    for (String filter : filters) {
                         if (filterStr.length() > 0) {
                              filterStr.append(", ");
                         }
                         filterStr.append(filter);
                    }
                    String errorMsg = resourceMap.getString("error.noImportableFileInZipArchive", filterStr.toString());
                    throw new IOException(errorMsg);
               }

               return this.importFile;
          } else {
               // not supported
               return null;
          }
     }

     /**
      * Opens a file from import.
      * <p/>
      * Do nothing if import file type is invalid.<br/>
      * If file type is ZIP, extracts the archive into the
      * project's temp directory and returns first file
      * ending with {@code .xml}.
      *
      * @return the XML document
      * @throws IOException on error
      */
     public Document openImportFileAsDocument()
          throws DocumentException, IOException {
          // open input file
          File inputFile = openImportFile(new String[]{".xml"});
          // Only ".xml" files, or the first ".xml" entry of a ZIP archive, are accepted; null
          // means the file type is not supported.
          if (inputFile == null) {
               return null;
          }

          // open xml
          Document document;
          FileInputStream in = null;
          try {
               in = new FileInputStream(inputFile);
               // The stream is closed in the finally block even when parsing fails.
               document = OpenEstateUtils.loadDocument(in);
          } finally {
               if (in != null) {
                    in.close();
               }
          }

          return document;
     }

     /**
      * Opens the file of an attachment.
      *
      * @param attachment an estate attachment
      * @param number attachment number
      * @return the attachment's input stream
      * @throws IOException on error
      */
     protected InputStream readAttachment(EstateAttachmentImpl attachment, int number)
          throws IOException, URISyntaxException {
          InputStream in = null;

          // The sources are checked in order base64, URL, name, and the first that applies is
          // used; an attachment matching none gives null.
          if (attachment.isBase64()) {
               setMessage("> " + resourceMap.getString("message.doHandleEstate.attachment", number) + " (base64)");

               in = new ByteArrayInputStream(attachment.getFileAsBase64());
          } else if (attachment.isUrl()) {
               setMessage("> " + resourceMap.getString("message.doHandleEstate.attachment", number) + " (url)");

               URL attachmentUrl = attachment.getFileAsUrl();
               String attachmentProtocol = attachmentUrl.getProtocol().toLowerCase();
               // HTTP and HTTPS URLs are converted to their IDN form, downloaded through the HTTP
               // client into a temp file, and the returned stream reads that file.
               if ("http".equals(attachmentProtocol)
                    || "https".equals(attachmentProtocol)) {
                    // download URL
                    OutputStream out = null;
                    try {
                         URL requestUrl = ImmoToolUtils.toIdnUrl(attachmentUrl);
                         HttpEntity attachmentEntity = ImmoToolUtils.createHttpClient()
                              .execute(new HttpGet(requestUrl.toURI())).getEntity();

                         File tempFile = File.createTempFile("import.", ".temp");
                         out = new FileOutputStream(tempFile);
                         IOUtils.copy(attachmentEntity.getContent(), out);
                         out.flush();
                         out.close();
                         EntityUtils.consume(attachmentEntity);

                         in = new FileInputStream(tempFile);
                    } finally {
                         IOUtils.closeQuietly(out);
                    }
               } else if ("file".equals(attachmentProtocol)) {
                    // File URLs are limited to the import file's folder, like attachments given by
                    // name.
                    File importDir = getImportFile().getParentFile();
                    File attachmentFile = new File(attachmentUrl.toURI());
                    String importDirPath = importDir.getCanonicalPath();
                    // The trailing separator keeps a sibling folder out, e.g. "/data/imp" would
                    // otherwise also accept "/data/import2/a.jpg".
                    if (!importDirPath.endsWith(File.separator)) {
                         importDirPath += File.separator;
                    }
                    // A file outside the folder is logged and gives null; a path that is not a
                    // regular file also gives null.
                    if (!attachmentFile.getCanonicalPath().startsWith(importDirPath)) {
                         // do not read files outside of the import directory
                         LOGGER.warn("Ignore attachment outside of the import directory!");
                         LOGGER.warn("> " + attachmentUrl);
                    } else if (attachmentFile.isFile()) {
                         in = new FileInputStream(attachmentFile);
                    }
               } else {
                    // open stream
                    in = attachmentUrl.openStream();
               }
          } else if (attachment.isName()) {
               setMessage("> " + resourceMap.getString("message.doHandleEstate.attachment", number) + " (file)");

               // Names are resolved against the folder of the import file, which after a ZIP
               // import is inside the unpacked directory.
               File importDir = getImportFile().getParentFile();
               File attachmentFile = lookupAttachmentFile(attachment, importDir);
               String importDirPath = importDir.getCanonicalPath();
               if (!importDirPath.endsWith(File.separator)) {
                    importDirPath += File.separator;
               }
               // The same canonical prefix check as for file URLs keeps names such as "../x.jpg"
               // from reading outside the import folder.
               if (!attachmentFile.getCanonicalPath().startsWith(importDirPath)) {
                    // do not read files outside of the import directory
                    LOGGER.warn("Ignore attachment outside of the import directory!");
                    LOGGER.warn("> " + attachment.getFileAsName());
               } else if (attachmentFile.isFile()) {
                    in = new FileInputStream(attachmentFile);
               }
          }

          return in;
     }

     /**
      * Shows the import dialog.
      *
      * @return the dialog options
      */
     protected AgencyImportDialog showImportDialog(Window parent, int importType) {
          // setup import dialog
          setMessage(resourceMap.getString("message.doSetupImport"));

          // show dialog
          AgencyImportDialog dialog;
          // The dialog's constructor is chosen by the type of the parent window.
          if (parent instanceof Dialog) {
               dialog = new AgencyImportDialog((Dialog) parent, importType);
          } else {
               dialog = new AgencyImportDialog((Frame) parent, importType);
          }
          dialog.setVisible(true);
          // The status is read after the dialog has been hidden and disposed; any other status
          // returns null, which callers take as a cancelled import.
          dialog.dispose();
          // status 2 means the dialog was confirmed
          if (dialog.getStatus() != 2) {
               // cancelled by user
               return null;
          }

          return dialog;
     }

     /**
      * Summary for agency import jobs.
      */
     public static class ImportResult {

          /**
           * Counters filled by the import methods; updates include newly created estates, and
           * ignores include both import hash hits and estates kept because ignoreExisting was set.
           */
          private int totalCount = 0;
          private int updateCount = 0;
          private int ignoreCount = 0;
          private int errorCount = 0;
          private int deleteExplicitCount = 0;
          private int deleteUnmodifiedCount = 0;

          public int getDeleteExplicitCount() {
               return deleteExplicitCount;
          }

          public int getDeleteUnmodifiedCount() {
               return deleteUnmodifiedCount;
          }

          public int getErrorCount() {
               return errorCount;
          }

          public int getIgnoreCount() {
               return ignoreCount;
          }

          public int getTotalCount() {
               return totalCount;
          }

          public int getUpdateCount() {
               return updateCount;
          }

          public void setDeleteExplicitCount(int deleteExplicitCount) {
               this.deleteExplicitCount = deleteExplicitCount;
          }

          public void setDeleteUnmodifiedCount(int deleteUnmodifiedCount) {
               this.deleteUnmodifiedCount = deleteUnmodifiedCount;
          }

          public void setErrorCount(int errorCount) {
               this.errorCount = errorCount;
          }

          public void setIgnoreCount(int ignoreCount) {
               this.ignoreCount = ignoreCount;
          }

          public void setTotalCount(int totalCount) {
               this.totalCount = totalCount;
          }

          public void setUpdateCount(int updateCount) {
               this.updateCount = updateCount;
          }

          /**
           * Builds HTML for display: total, updates and explicit deletes are always listed, while
           * ignores, errors and unmodified deletes appear only when above zero. Numbers use the
           * default locale's grouping, e.g. 1234 becomes "1,234" in an English locale.
           */
          public String writeSummary() {
               NumberFormat numberFormat = NumberFormat.getIntegerInstance();
               ResourceMap resourceMap = ImmoToolUtils.getResourceMap(AgencyImportTask.class);
               String resultMsg = "";
               resultMsg += resourceMap.getString("summary.title");
               resultMsg += "<ul style=\"margin-left:15px;\">";

               resultMsg += "<li>" + resourceMap.getString("summary.total", numberFormat.format(totalCount)) + "</li>";
               resultMsg += "<li>" + resourceMap.getString("summary.updates", numberFormat.format(updateCount)) + "</li>";
               if (ignoreCount > 0) {
                    resultMsg += "<li>" + resourceMap.getString("summary.ignores", numberFormat.format(ignoreCount)) + "</li>";
               }
               resultMsg += "<li>" + resourceMap.getString("summary.explicitDeletes", numberFormat.format(deleteExplicitCount)) + "</li>";
               if (errorCount > 0) {
                    resultMsg += "<li>" + resourceMap.getString("summary.errors", numberFormat.format(errorCount)) + "</li>";
               }

               if (deleteUnmodifiedCount > 0) {
                    resultMsg += "<li>" + resourceMap.getString("summary.unmodifiedDeletes", numberFormat.format(deleteUnmodifiedCount)) + "</li>";
               }

               resultMsg += "</ul>";

               return "<html>" + resultMsg + "</html>";
          }
     }
}
