/*
 * Tests that estates written to a portal file by each writer of impl are imported into one shared
 * HSQL project, the same way the import dialog starts an import. agency() builds the sample data
 * and write() stores it in one format. runImport() then creates the task through
 * AgencyImportDialog and waits for it to finish. Afterwards cities() reads the stored objects back
 * as "city/status" strings. All tests use the same project database, so checks that only the
 * latest estates remain depend on DELETE_UNMODIFIED removing what earlier imports left behind.
 */
package com.jallalio.openestate.tool.agency.imports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.db.DbFile;
import com.jallalio.openestate.impl.idx.IdxWriter;
import com.jallalio.openestate.impl.immobiliare_it.ImmobiliareItWriter;
import com.jallalio.openestate.impl.immoxml.ImmoXmlWriter;
import com.jallalio.openestate.impl.is24.Is24CsvWriter;
import com.jallalio.openestate.impl.is24.Is24XmlWriter;
import com.jallalio.openestate.impl.kyero.KyeroWriter;
import com.jallalio.openestate.impl.openimmo.OpenImmoWriter;
import com.jallalio.openestate.impl.utils.ExampleFactory;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.CurrencyValue;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.agency.AgencyImportDialog;
import com.jallalio.openestate.tool.agency.AgencyImportTask;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Portal files, written by the writers of impl, are imported as estates into a project, as the import dialog does.
 */
class AgencyImportTest {

    @TempDir
    static Path home;
    /**
     * Created once before all tests and closed after them. Every import in every test goes into
     * this project.
     */
    static ImmoToolProject project;

    @BeforeAll
    static void project() throws Exception {
        ImmoToolTestPlugins.start(home);
        // Creates a local HSQL project named "Agentur" in the folder home/project.
        project = ImmoToolProject.create(new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"),
                "Agentur");
    }

    @AfterAll
    static void close() throws Exception {
        project.close();
    }

    /** An agency with a flat to rent and a house to buy, with ids and numbers of their own. */
    static AgencyImpl agency(String prefix) {
        final AgencyImpl agency = new AgencyImpl();
        agency.setAgent(ExampleFactory.createAgent());
        final AgentContactImpl contact = ExampleFactory.createAgentContact();
        contact.setId("Contact.1");
        agency.getContacts().put(contact.getId(), contact);
        // The two arrays are paired by index: estate 0 is an apartment for rent and estate 1 is a
        // single-family house for purchase.
        final OpenEstateType[] types = {OpenEstateType.APARTMENT, OpenEstateType.SINGLE_FAMILY_HOUSE};
        final OpenEstateAction[] actions = {OpenEstateAction.RENT, OpenEstateAction.PURCHASE};
        for (int i = 0; i < types.length; i++) {
            final EstateImpl estate = ExampleFactory.createEstate(types[i].createImpl(), actions[i], new EnumMap<>(OpenEstateAttrib.class));
            estate.getAttachments().clear(); // the example's attachments lie on a host that can't be reached
            // The ids ("kyero-0", "kyero-1") and public ids ("kyero-nr-0") include the prefix, so
            // estates of different calls never share an id.
            estate.setId(prefix + "-" + i);
            estate.setPublicId(prefix + "-nr-" + i);
            estate.setContactId(contact.getId());
            // The city carries the prefix, for example "kyerostadt", so cities() shows which
            // import the stored objects came from.
            estate.getAddress().setCity(prefix + "stadt");
            estate.getAddress().setRegion("Berlin");
            // Estate 0 gets price 250000, 120 sqm and 3 rooms; estate 1 gets price 251000, 121 sqm
            // and 4 rooms.
            estate.setPrimaryPriceValue(new CurrencyValue(new BigDecimal(250000 + i * 1000), null));
            estate.setPrimaryAreaValue(new AreaValue(new BigDecimal(120 + i), AreaValue.Unit.SQM));
            CountRooms.put(estate, String.valueOf(3 + i));
            agency.getEstates().put(estate.getId(), estate);
        }
        return agency;
    }

    static File write(String name, AgencyImpl agency) throws Exception {
        // The file goes to home/files/<name>/<name>.file, so each format has its own folder.
        // Calling this again with the same name reuses the same path.
        final File file = Files.createDirectories(home.resolve("files").resolve(name)).resolve(name + ".file").toFile();
        // The name picks the writer. "openestate_xml" is serialized directly with OpenEstateUtils,
        // and any unknown name throws IllegalArgumentException.
        switch (name) {
            case "idx": new IdxWriter().write(agency, file); break;
            case "immoxml": new ImmoXmlWriter().write(agency, file); break;
            case "immobiliare": new ImmobiliareItWriter().write(agency, file); break;
            case "is24_csv": new Is24CsvWriter().write(agency, file); break;
            case "is24_xml": new Is24XmlWriter().write(agency, file); break;
            case "kyero": new KyeroWriter().write(agency, file); break;
            case "openimmo": new OpenImmoWriter().write(agency, file); break;
            case "openestate_xml":
                try (Writer w = new FileWriter(file)) {
                    OpenEstateUtils.serializeToXML(agency, w, true);
                }
                break;
            default: throw new IllegalArgumentException(name);
        }
        return file;
    }

    /** Run the import as the dialog starts it, and close the message it shows at the end. */
    static AgencyImportTask.Result runImport(String name, File file, AgencyImportTask.Settings settings) throws Exception {
        // Looks up the import registered under the format name; the assertion fails the test if no
        // import exists for that name.
        final AbstractImport imp = AbstractImport.getImport(name);
        assertNotNull(imp, name);
        settings.setLanguage(Locale.GERMAN);
        // The task is built the same way the dialog builds it, then executeAndWait runs it and
        // blocks until the import's result is returned.
        final ImmoToolTask task = AgencyImportDialog.createTask(imp, file, null, settings);
        final AgencyImportTask.Result result = (AgencyImportTask.Result) task.executeAndWait();
        // The import shows a message when it ends. It is disposed here so it does not stay open
        // into the next run.
        closeMessage();
        return result;
    }

    /**
     * Polls up to 100 times with a 100 ms pause, so it waits about ten seconds at most, and
     * returns null if no message appears. The returned text is not used by runImport.
     */
    static String closeMessage() throws Exception {
        for (int i = 0; i < 100; i++) {
            // A one-element array lets the lambda hand the message back, because a lambda can only
            // capture effectively final variables.
            final String[] message = {null};
            // Windows are inspected and disposed on the event dispatch thread, as Swing requires;
            // invokeAndWait blocks until that scan has finished.
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    // A window counts as a message only if it is a visible JDialog whose first
                    // content component is a JOptionPane. If several match, the last one scanned
                    // supplies the returned text, and each one is disposed.
                    if (w instanceof JDialog && w.isVisible() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                        message[0] = String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
                        w.dispose();
                    }
                }
            });
            if (message[0] != null) return message[0];
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Returns one entry per distinct city and status pair. Two estates with the same city and
     * status collapse into one, so both estates of a "kyero" import give the single element
     * "kyerostadt/REVIEW".
     */
    static Set<String> cities() throws Exception {
        final DbAgencyExtension ext = DbAgencyExtension.loadByProject(project);
        final Set<String> cities = new HashSet<>();
        try (Connection c = project.getDbConnection()) {
            for (long id : ext.getObjectsHandler().getObjectIds(c)) {
                final DbAgencyObject o = (DbAgencyObject) ext.getObjectsHandler().getObject(c, id);
                cities.add(o.item.getAddress().getCity() + "/" + o.status);
            }
        }
        return cities;
    }

    @Test
    void portalFilesOfEachFormatImportAsEstates() throws Exception {
        final String[] formats = {"idx", "immoxml", "immobiliare", "is24_csv", "is24_xml", "kyero", "openestate_xml", "openimmo"};
        // The count of formats must equal the count of registered imports, so a newly registered
        // import makes this test fail until it is added to the list.
        assertEquals(formats.length, AbstractImport.getImports().size());
        for (String name : formats) {
            // a full transfer: the estates of the file replace those of the project
            final AgencyImportTask.Settings settings = new AgencyImportTask.Settings();
            // The status chosen here shows up as the "/REVIEW" suffix in cities().
            settings.setAgencyObjectStatus(DbAgencyObject.Status.REVIEW);
            settings.setUpdateMethod(AgencyImportTask.UpdateMethod.UPDATE_ALWAYS);
            settings.setDeleteMethod(AgencyImportTask.DeleteMethod.DELETE_UNMODIFIED);
            final AgencyImportTask.Result result = runImport(name, write(name, agency(name)), settings);
            assertEquals(2, result.getTotalCount(), name);
            // The check uses the sum of inserts and updates, so it holds however the two estates
            // are matched against what is already stored.
            assertEquals(2, result.getInsertCount() + result.getUpdateCount(), name);
            // Only the current format's city remains, so the estates of the previous format were
            // deleted during this import.
            assertEquals(Set.of(name + "stadt/REVIEW"), cities(), name);
        }
    }

    @Test
    void unchangedEstatesAreIgnoredAndMissingOnesRemoved() throws Exception {
        final AgencyImpl agency = agency("again");
        final File file = write("openimmo", agency);
        final AgencyImportTask.Settings settings = new AgencyImportTask.Settings();
        settings.setUpdateMethod(AgencyImportTask.UpdateMethod.UPDATE_ALWAYS);
        settings.setDeleteMethod(AgencyImportTask.DeleteMethod.DELETE_UNMODIFIED);
        runImport("openimmo", file, settings);
        // No status is set in the settings here, and the stored objects come out as TRAY.
        assertEquals(Set.of("againstadt/TRAY"), cities());

        // the same file once more: both are known by their hash
        settings.setUpdateMethod(AgencyImportTask.UpdateMethod.UPDATE_CHANGED_OBJECTS);
        // Because both estates are unchanged, UPDATE_CHANGED_OBJECTS counts both as ignored and
        // changes nothing that is stored.
        assertEquals(2, runImport("openimmo", file, settings).getIgnoreCount());
        assertEquals(Set.of("againstadt/TRAY"), cities());

        // a full transfer with one estate less removes the other
        agency.getEstates().remove("again-1");
        // After this edit one estate is changed and one is gone. The next import is expected to
        // update the first and delete the second.
        agency.getEstates().get("again-0").getAddress().setCity("woanders");
        settings.setUpdateMethod(AgencyImportTask.UpdateMethod.UPDATE_ALWAYS);
        // write() overwrites the same openimmo path that the earlier imports read.
        final AgencyImportTask.Result result = runImport("openimmo", write("openimmo", agency), settings);
        assertEquals(1, result.getUpdateCount());
        assertEquals(1, result.getDeleteUnmodifiedCount());
        assertEquals(Set.of("woanders/TRAY"), cities());
    }

    @Test
    void aFullTransferOfTwoAgenciesKeepsTheEstatesOfTheLaterAgency() throws Exception {
        // One transfer holds two agencies, each with two estates to save, so the file holds four
        // estates.
        final TransferImpl transfer = new TransferImpl();
        for (String name : new String[]{"erste", "zweite"}) {
            final AgencyImpl agency = agency(name);
            final TransferAgencyImpl transferAgency = new TransferAgencyImpl();
            transferAgency.setAgent(agency.getAgent());
            transferAgency.getContacts().putAll(agency.getContacts());
            transferAgency.getEstatesToSave().addAll(agency.getEstates().values());
            transfer.getAgencies().add(transferAgency);
        }
        final File file = Files.createDirectories(home.resolve("files").resolve("transfer")).resolve("transfer.xml").toFile();
        try (Writer w = new FileWriter(file)) {
            OpenEstateUtils.serializeToXML(transfer, w, true);
        }
        final AgencyImportTask.Settings settings = new AgencyImportTask.Settings();
        settings.setUpdateMethod(AgencyImportTask.UpdateMethod.UPDATE_ALWAYS);
        settings.setDeleteMethod(AgencyImportTask.DeleteMethod.DELETE_UNMODIFIED);
        runImport("openestate_xml", file, settings);
        // Estates from both agencies remain, so the later agency's full transfer did not delete
        // the earlier agency's estates. The four estates appear as two elements because the set
        // collapses equal city and status pairs.
        assertEquals(Set.of("erstestadt/TRAY", "zweitestadt/TRAY"), cities());

        // the same file once more: all four are known, none is deleted
        settings.setUpdateMethod(AgencyImportTask.UpdateMethod.UPDATE_CHANGED_OBJECTS);
        final AgencyImportTask.Result result = runImport("openestate_xml", file, settings);
        // All four estates are ignored on the second import and none is deleted.
        assertEquals(4, result.getIgnoreCount());
        assertEquals(0, result.getDeleteUnmodifiedCount());
        assertEquals(Set.of("erstestadt/TRAY", "zweitestadt/TRAY"), cities());
    }

    @Test
    void picturesBesideTheFileAreImportedAndNoneFromOutsideItsFolder() throws Exception {
        final AgencyImpl agency = agency("bilder");
        agency.getEstates().remove("bilder-1");
        final EstateImpl estate = agency.getEstates().get("bilder-0");
        // "bild.jpg" points into the folder of the file. "../draussen.jpg" points to home/files,
        // one folder above it.
        for (String name : new String[]{"bild.jpg", "../draussen.jpg"}) {
            final EstateAttachmentImpl attachment = new EstateAttachmentImpl();
            attachment.setFile(name);
            attachment.setPublished(true);
            estate.getAttachments().add(attachment);
        }
        final File file = write("openestate_xml", agency);
        // The same 40 by 30 image is written to both places, so both paths exist and only the
        // folder rule decides which one is imported.
        final BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "jpg", new File(file.getParentFile(), "bild.jpg"));
        ImageIO.write(image, "jpg", new File(file.getParentFile().getParentFile(), "draussen.jpg"));

        final AgencyImportTask.Settings settings = new AgencyImportTask.Settings();
        settings.setUpdateMethod(AgencyImportTask.UpdateMethod.UPDATE_ALWAYS);
        settings.setDeleteMethod(AgencyImportTask.DeleteMethod.DELETE_UNMODIFIED);
        runImport("openestate_xml", file, settings);
        final DbAgencyExtension ext = DbAgencyExtension.loadByProject(project);
        try (Connection c = project.getDbConnection()) {
            final long[] ids = ext.getObjectsHandler().getObjectIds(c);
            // Exactly one object is left: the one estate of this file, after the full transfer
            // removed those of earlier tests.
            assertEquals(1, ids.length);
            final DbFile[] files = ext.getFilesHandler().getFiles(c, ids[0], null, null);
            // Only the picture beside the file is stored, with its plain name and the JPEG MIME
            // type.
            assertEquals(1, files.length);
            assertEquals("bild.jpg", files[0].name);
            assertEquals("image/jpeg", files[0].mimeType);
        }
    }

    @Test
    void aFileOfAnotherFormatIsRefused() throws Exception {
        final File file = write("kyero", agency("wrong"));
        // A Kyero file handed to the OpenImmo import makes createTask throw IOException before any
        // task runs.
        assertThrows(IOException.class,
                () -> AgencyImportDialog.createTask(AbstractImport.getImport("openimmo"), file, null, new AgencyImportTask.Settings()));
    }
}
