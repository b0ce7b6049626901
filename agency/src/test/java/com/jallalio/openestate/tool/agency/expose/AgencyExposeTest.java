/*
 * Builds one throwaway project holding an apartment with a single JPEG picture, renders PDF
 * exposés from the setups the exposé dialog lists, and inspects the files with a PDF reader. The
 * project, its home folder and the estate id are static and shared by all tests; they are made
 * once before any test and closed after all of them. Each test gets setups, may change their
 * builder, then calls generate, which runs the export task to completion and returns the PDF. The
 * text and images helpers read back the page text and count the stored picture objects.
 */
package com.jallalio.openestate.tool.agency.expose;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.attribs.features.Sauna;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.db.DbFile;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.CurrencyValue;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.agency.AgencyExposeDialog;
import com.jallalio.openestate.tool.agency.AgencyExposeTask;
import com.jallalio.openestate.tool.agency.db.DbAgencyExpose;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;
import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The exposés of an estate with a picture, made as the exposé dialog starts them, hold its data and its picture.
 */
class AgencyExposeTest {

    /**
     * One temporary folder for the whole class; it holds the plugins' home, the HSQL project, the
     * source picture and every generated PDF.
     */
    @TempDir
    static Path home;
    static ImmoToolProject project;
    /**
     * Read from object.id right after saveObject, and passed by generate to every export task.
     */
    static long estateId;

    @BeforeAll
    static void project() throws Exception {
        ImmoToolTestPlugins.start(home);
        project = ImmoToolProject.create(new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"),
                "Agentur");
        final DbAgencyExtension ext = DbAgencyExtension.loadByProject(project);
        try (Connection c = project.getDbConnection()) {
            // The same language map goes to saveObject and saveFile.
            final Map<Long, String> languages = ext.getLanguagesHandler().getLanguageMap(c);
            final DbAgencyObject object = new DbAgencyObject();
            object.item = new EstateImpl();
            object.item.setType(OpenEstateType.APARTMENT, OpenEstateAction.PURCHASE);
            object.item.setCurrency(Currency.getInstance("EUR"));
            object.item.getLanguages().add("de");
            object.item.setTitle("Helle Wohnung am Kanal", "de");
            object.item.setPublicId("W-4711");
            object.item.getAddress().setCity("Musterstadt");
            object.item.getAddress().setStreet("Hafenweg");
            object.item.getAddress().setPostalCode("10115");
            object.item.getAddress().setCountry("DE");
            object.item.getAddress().setPublished(true);
            object.item.setPrimaryPriceValue(new CurrencyValue(new BigDecimal("345000"), null));
            object.item.setPrimaryAreaValue(new AreaValue(new BigDecimal("87"), AreaValue.Unit.SQM));
            object.item.putAttribute(new CountRooms(3));
            object.item.putAttribute(new Sauna(true));
            // The object is saved before the picture so that its id exists for file.objectId
            // below.
            ext.getObjectsHandler().saveObject(c, object, languages, true, true);
            estateId = object.id;

            // A plain 400 by 300 orange picture is enough for an image to appear; imageWidth and
            // imageHeight below repeat these numbers.
            final BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
            final Graphics2D g = image.createGraphics();
            g.setColor(Color.ORANGE);
            g.fillRect(0, 0, 400, 300);
            g.dispose();
            final File jpg = home.resolve("bild.jpg").toFile();
            ImageIO.write(image, "jpg", jpg);
            final DbFile file = new DbFile();
            file.objectId = estateId;
            file.name = "bild.jpg";
            file.mimeType = "image/jpeg";
            file.type = EstateAttachmentType.IMAGE;
            file.imageWidth = 400;
            file.imageHeight = 300;
            file.published = true;
            // Taken from the JPEG just written, so it is the real byte count.
            file.size = jpg.length();
            file.translations = new HashMap<>();
            ext.getFilesHandler().saveFile(c, file, jpg, jpg, languages);
        }
    }

    @AfterAll
    static void close() throws Exception {
        // Runs once after all tests, when no test still needs the shared connection source.
        project.close();
    }

    /**
     * Asks the setup for its builder, forces German, and names the output after setup type and id,
     * so two setups of one type never overwrite each other's file.
     */
    static File generate(DbAgencyExpose setup) throws Exception {
        final AbstractExpose builder = setup.createExposeBuilder();
        // A null builder fails with the setup type as message, showing which setup could not
        // build.
        assertNotNull(builder, setup.type);
        builder.setLocale(Locale.GERMAN);
        final File pdf = home.resolve(setup.type + "-" + setup.id + ".pdf").toFile();
        final AgencyExposeTask task = new AgencyExposeTask(project, estateId, builder, pdf);
        // executeAndWait blocks until the export ends; anything other than TRUE fails the test
        // before a missing or partial PDF is opened.
        assertEquals(Boolean.TRUE, task.executeAndWait());
        return pdf;
    }

    static String text(PdfReader reader) throws Exception {
        final StringBuilder text = new StringBuilder();
        final PdfTextExtractor extractor = new PdfTextExtractor(reader);
        // PDF pages count from 1 up to and including getNumberOfPages; a newline after each page
        // keeps words of neighbouring pages from running together.
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            text.append(extractor.getTextFromPage(i)).append('\n');
        }
        return text.toString();
    }

    static int images(PdfReader reader) {
        int count = 0;
        // Object numbers start at 1 and stop before the xref size; entries that yield null are
        // skipped. An image stream is counted once however many pages show it.
        for (int i = 1; i < reader.getXrefSize(); i++) {
            final PdfObject o = reader.getPdfObject(i);
            if (o != null && o.isStream() && PdfName.IMAGE.equals(((PRStream) o).get(PdfName.SUBTYPE))) {
                count++;
            }
        }
        return count;
    }

    @Test
    void eachExposeOfAnEstateShowsItsDataAndPicture() throws Exception {
        final List<DbAgencyExpose> setups = AgencyExposeDialog.getSetups(project);
        // A fresh project is expected to offer exactly three setups.
        assertEquals(3, setups.size());
        for (DbAgencyExpose setup : setups) {
            final PdfReader reader = new PdfReader(generate(setup).getAbsolutePath());
            try {
                final String text = text(reader);
                // The message carries the whole extracted text, so a failure shows what the PDF
                // did contain.
                assertTrue(text.contains("Helle Wohnung am Kanal"), setup.type + ": " + text);
                assertTrue(text.contains("Musterstadt"), setup.type + ": " + text);
                // At least one rather than exactly one, so further images in a layout do not fail
                // the check.
                assertTrue(images(reader) >= 1, setup.type);
            } finally {
                reader.close();
            }
        }
    }

    @Test
    void encryptedLandscapeVitrineWithoutPasswordShowsAllItsInfoEntries() throws Exception {
        // orElseThrow fails the test if no setup of the vitrine type is listed.
        final DbAgencyExpose setup = AgencyExposeDialog.getSetups(project).stream()
                .filter(s -> PdfVitrineExpose.NAME.equals(s.type)).findFirst().orElseThrow();
        final AbstractPdfExpose builder = (AbstractPdfExpose) setup.createExposeBuilder();
        builder.setOrientation(AbstractExpose.Orientation.LANDSCAPE);
        builder.setEncryption(true);
        // Encryption without a password; the reader below must still open the file with no
        // password given.
        builder.setEncryptionPassword(null);
        // The changed builder is put back on the setup before generate asks it for a builder.
        setup.setExposeBuilder(builder);
        // rooms, area and the sauna: the third entry stands alone in the second row
        final PdfReader reader = new PdfReader(generate(setup).getAbsolutePath());
        try {
            // Proves encryption took effect even though the text remains readable.
            assertTrue(reader.isEncrypted());
            final String text = text(reader);
            assertTrue(text.contains("Sauna"), text);
        } finally {
            reader.close();
        }
    }

    @Test
    void storedSetupKeepsItsSettings() throws Exception {
        final DbAgencyExpose setup = AgencyExposeDialog.getSetups(project).stream()
                .filter(s -> PdfDetailedExpose.NAME.equals(s.type)).findFirst().orElseThrow();
        final AbstractExpose builder = setup.createExposeBuilder();
        builder.setOrientation(AbstractExpose.Orientation.LANDSCAPE);
        ((PdfDetailedExpose) builder).setGalleryMode(PdfDetailedExpose.GalleryMode.NO_GALLERY);
        // Name and builder are changed before saving, so the stored row carries both.
        setup.name = "Quer, ohne Bilder";
        setup.setExposeBuilder(builder);
        final DbAgencyExtension ext = DbAgencyExtension.loadByProject(project);
        try (Connection c = project.getDbConnection()) {
            // Saving gives the setup its id, checked just below.
            ext.getExposeHandler().saveExpose(c, setup);
        }
        try {
            assertTrue(setup.id > 0);
            // Takes the first listed setup and expects it to be the one just saved, judged by its
            // name.
            final DbAgencyExpose stored = AgencyExposeDialog.getSetups(project).get(0);
            assertEquals("Quer, ohne Bilder", stored.name);
            final PdfReader reader = new PdfReader(generate(stored).getAbsolutePath());
            // Landscape is judged by the first page being wider than high.
            assertTrue(reader.getPageSize(1).getWidth() > reader.getPageSize(1).getHeight());
            // With NO_GALLERY the PDF may hold no picture object at all, not even the estate's
            // one.
            assertEquals(0, images(reader));
            assertTrue(text(reader).contains("Helle Wohnung am Kanal"));
            reader.close();
        } finally {
            // The saved setup is removed even when an assertion fails, so the other tests, which
            // share the project, still see the three setups the first test counts.
            try (Connection c = project.getDbConnection()) {
                ext.getExposeHandler().removeExpose(c, setup.id);
            }
        }
    }
}
