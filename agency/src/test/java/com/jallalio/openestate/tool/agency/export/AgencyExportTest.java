/*
 * Runs the agency's export chain end to end against one HSQL project that is created once.
 * project() saves a published Berlin apartment with an image. The export helpers look it up
 * through AgencyExportPool, add it to an ExportContext as an insert, and then run the format's
 * preparation task and transport task in that order on the calling thread. Transports are checked
 * against local FTP, SFTP, HTTP and REST servers started in the tests, or against a temp
 * directory, and documents() parses whatever XML arrived, including XML inside zip archives. Other
 * tests store exports and logs through the exports handler, run whole jobs with
 * AgencyExportHandler.runExport, and cover the website, PHP, CSV and region-based portal formats.
 * The static home, project, EXT and estateId are shared by all tests, and most runs use a cache
 * directory of their own under home.
 */
package com.jallalio.openestate.tool.agency.export;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.GeoCountryImpl;
import com.jallalio.openestate.impl.GeoImpl;
import com.jallalio.openestate.impl.db.DbFile;
import com.jallalio.openestate.impl.db.DbGeo;
import com.jallalio.openestate.impl.db.DbGeoArea;
import com.jallalio.openestate.impl.db.DbGeoCountry;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.CurrencyValue;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTestGui;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.agency.AgencyExportHandler;
import com.jallalio.openestate.tool.agency.AgencyExportPool;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportAction;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportLog;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportLogMessage;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportPublishing;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.db.hsql.HSqlDbAgencyExtension;
import com.jallalio.openestate.tool.agency.utils.PublishingMode;
import com.jallalio.openestate.tool.utils.HttpUtils;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;

import com.jallalio.openestate.standin.Is24RestStandIn;
import org.openestate.io.idx.IdxParser;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.ExecutionException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.ftpserver.FtpServer;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;
import org.w3c.dom.Document;

/**
 * An estate of a project is exported as the program does it: the export pool writes it, the
 * format's export process prepares the transfer and the transport sends it.
 */
class AgencyExportTest {

    /**
     * Shared by all tests: the project database, the image file, the SFTP host key and every
     * export cache live below it.
     */
    @TempDir
    static Path home;
    static ImmoToolProject project;
    /**
     * Handlers are taken from this extension directly instead of through a plugin.
     */
    static final HSqlDbAgencyExtension EXT = new HSqlDbAgencyExtension();
    /**
     * Id of the published Berlin apartment saved in project(); the two-argument export helper
     * exports this estate.
     */
    static long estateId;

    /** An apartment for sale with a German title, not saved yet. */
    static DbAgencyObject apartment(String publicId, String title, String city, String country, String price) {
        final DbAgencyObject object = new DbAgencyObject();
        object.item = new EstateImpl();
        object.item.setType(OpenEstateType.APARTMENT, OpenEstateAction.PURCHASE);
        object.item.setCurrency(Currency.getInstance("EUR"));
        object.item.setPublicId(publicId);
        object.item.getLanguages().add("de");
        object.item.setTitle(title, "de");
        object.item.getAddress().setCity(city);
        object.item.getAddress().setCountry(country);
        // The price is built from the decimal string, so it keeps exactly the digits given.
        object.item.setPrimaryPriceValue(new CurrencyValue(new BigDecimal(price), null));
        return object;
    }

    @BeforeAll
    static void project() throws Exception {
        ImmoToolTestPlugins.start(home);
        project = ImmoToolProject.create(new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"),
                "Agentur");
        try (Connection c = project.getDbConnection()) {
            final Map<Long, String> languages = EXT.getLanguagesHandler().getLanguageMap(c);
            // This estate carries the values the checks look for: public id W-17, city Berlin, a
            // street, and published status.
            final DbAgencyObject object = apartment("W-17", "Wohnung am Kanal", "Berlin", "DE", "250000");
            object.item.getAddress().setStreet("Hauptstraße");
            object.item.getAddress().setPostalCode("10115");
            object.item.putAttribute(new ResidentialArea(72, AreaValue.Unit.SQM));
            object.item.putAttribute(new CountRooms(3));
            object.status = DbAgencyObject.Status.PUBLISHED;
            EXT.getObjectsHandler().saveObject(c, object, languages, true, true);
            // The save assigns the object's id, which is kept for the later exports.
            estateId = object.id;

            // A small JPEG is written and attached as a published file of the estate, so exports
            // carry an image.
            final File image = home.resolve("front.jpg").toFile();
            final BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            img.getGraphics().setColor(Color.BLUE);
            img.getGraphics().fillRect(0, 0, 64, 48);
            ImageIO.write(img, "jpg", image);
            final DbFile file = new DbFile();
            file.objectId = estateId;
            file.name = "front.jpg";
            file.mimeType = "image/jpeg";
            file.published = true;
            EXT.getFilesHandler().saveFile(c, file, image, null, languages);
        }
    }

    @AfterAll
    static void close() throws Exception {
        project.close();
    }

    /**
     * Export the estate, as the export dialog hands it to the format's process.
     */
    static ExportContext export(AbstractFormat format, AbstractTransport transport, Path cache) throws Exception {
        // Built in memory with a fixed id of 1 and never saved to the project.
        final DbAgencyExport export = new DbAgencyExport();
        export.id = 1;
        export.name = "Test";
        export.setFormat(format);
        export.setTransport(transport);
        return export(export, cache);
    }

    static ExportContext export(DbAgencyExport export, Path cache) throws Exception {
        return export(export, cache, estateId);
    }

    /**
     * Steps run in this order: the pool writes the estate and returns it; an INSERT entry with the
     * estate's number and format-specific key joins the context together with the pool's file; the
     * agent is set. Then the preparation task and the transport task each run here, and each must
     * report TRUE.
     */
    static ExportContext export(DbAgencyExport export, Path cache, long estateId) throws Exception {
        final AbstractFormat format = export.getFormat();
        final AgencyExportPool pool = new AgencyExportPool(cache.resolve("pool").toFile(), EXT);
        // The context gets the cache directory, the project's driver and the extension; the pool
        // keeps its files below cache/pool.
        final ExportContext context = new ExportContext(export, cache.toFile(), project.getDbDriver(), EXT);
        try (Connection c = project.getDbConnection()) {
            // Geo databases are keyed by id for the pool's lookup of the estate.
            final Map<Long, DbGeo> geoDbs = new java.util.HashMap<>();
            for (DbGeo geoDb : EXT.getGeoHandler().getGeoDbs(c)) geoDbs.put(geoDb.id, geoDb);
            final EstateImpl estate = pool.lookupObject(estateId, c, EXT.getLanguagesHandler().getLanguageMap(c), geoDbs);
            final ExportEntry entry = new ExportEntry(DbAgencyExportAction.INSERT);
            entry.objectId = estateId;
            entry.objectNr = estate.getPublicId();
            entry.objectKey = format.getObjectKey(estateId, estate.getPublicId());
            context.addEntry(entry, pool.getObjectFile(estateId));
        }
        // The agent is filled in after the entry is added and before the export process is created
        // from the context.
        context.agent = new AgentImpl();
        context.agent.getCompany().setCompanyName("Agentur Muster");
        context.agent.getCompany().setCompanyMail("info@agentur.example");
        final ExportProcess process = context.createExportProcess();
        try {
            final ExportProcess.PreparationTask prepare = process.prepare(context);
            // run executes the task on this thread. A failure reaches the caller from get as an
            // ExecutionException, which the failure tests below expect.
            prepare.run();
            assertEquals(Boolean.TRUE, prepare.get());
            final ExportProcess.TransportTask transfer = process.transport(context);
            transfer.run();
            assertEquals(Boolean.TRUE, transfer.get());
        } finally {
            // The context is cleared even when a task fails. The returned context is still used
            // for its messages in assertion texts.
            context.clear();
        }
        return context;
    }

    /**
     * Each of these nine formats is run by formatIsExportedToALocalDirectory.
     */
    static Stream<AbstractFormat> xmlFormats() {
        return Stream.of(new OpenEstateXmlFormat(), new OpenImmoXmlFormat(), new ImmoXmlFormat(),
                new ImmonetDeFormat(), new ImmopoolDeFormat(), new Is24XmlFormat(), new KyeroXmlFormat(),
                new DaftIeXmlFormat(), new ImmowebItFormat());
    }

    /**
     * The XML documents of an export directory or archive, parsed.
     */
    static List<Document> documents(Path dir) throws Exception {
        final List<Path> files;
        try (Stream<Path> s = Files.walk(dir)) {
            // All regular files are collected first, so the walk stream is closed before any
            // parsing starts.
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        final List<Document> docs = new java.util.ArrayList<>();
        for (Path f : files) {
            // Names are lowercased, so .XML and .ZIP count too; all other files are ignored.
            final String name = f.getFileName().toString().toLowerCase();
            if (name.endsWith(".xml")) {
                docs.add(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile()));
            } else if (name.endsWith(".zip")) {
                try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(f))) {
                    // Only entries ending in .xml are parsed; readAllBytes reads just the current
                    // entry, up to its end.
                    for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                        if (!e.getName().toLowerCase().endsWith(".xml")) continue;
                        final byte[] bytes = zip.readAllBytes();
                        try (InputStream in = new java.io.ByteArrayInputStream(bytes)) {
                            docs.add(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in));
                        }
                    }
                }
            }
        }
        return docs;
    }

    /**
     * Serializes a document for substring checks. A failure returns the exception's text instead
     * of throwing, so the result can still go into an assertion message.
     */
    static String text(Document doc) {
        try {
            final java.io.StringWriter w = new java.io.StringWriter();
            javax.xml.transform.TransformerFactory.newInstance().newTransformer()
                    .transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(w));
            return w.toString();
        } catch (Exception ex) {
            return ex.toString();
        }
    }

    @ParameterizedTest
    @MethodSource("xmlFormats")
    void formatIsExportedToALocalDirectory(AbstractFormat format, @TempDir Path target) throws Exception {
        // Each format runs with its own defaults and with a cache directory named after it.
        format.initDefaults();
        final LocalTransport transport = new LocalTransport();
        transport.initDefaults();
        transport.setLocalDirectory(target.toFile());
        final ExportContext context = export(format, transport, home.resolve("cache-" + format.getName()));

        final List<Document> docs = documents(target);
        assertFalse(docs.isEmpty(), "no XML document arrived");
        // The failure message is built only when the check fails, and it shows the first document
        // and the context's messages.
        assertTrue(docs.stream().anyMatch(d -> text(d).contains("Berlin")),
                () -> format.getName() + ": the estate is missing in " + text(docs.get(0))
                        + context.messages.stream().map(m -> m.text).collect(Collectors.joining("; ")));
    }

    /**
     * The OpenEstate-XML archive of an export, as it arrived in a directory.
     */
    static void assertArrived(Path dir) throws Exception {
        // Exactly one XML document must be found, as a plain file or inside an archive, and it
        // must carry the public id W-17.
        final List<Document> docs = documents(dir);
        assertEquals(1, docs.size());
        assertTrue(text(docs.get(0)).contains("W-17"));
    }

    @Test
    void exportIsSentToAnFtpServer(@TempDir Path root) throws Exception {
        // The FTP server listens on loopback at a port found free just before. The user's home is
        // the temp root and has write permission, so the path / on the server is that directory.
        final int port = freePort();
        final FtpServerFactory factory = new FtpServerFactory();
        final ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        factory.addListener("default", listener.createListener());
        final BaseUser user = new BaseUser();
        user.setName("agent");
        user.setPassword("secret");
        user.setHomeDirectory(root.toString());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        final FtpServer server = factory.createServer();
        server.start();
        // Stopping the server in finally frees the port even when the export fails; assertArrived
        // then reads the root.
        try {
            final FtpTransport transport = new FtpTransport();
            transport.setFtpHost("127.0.0.1");
            transport.setFtpPort(port);
            transport.setFtpLogin(true);
            transport.setFtpLoginUser("agent");
            transport.setFtpLoginPass("secret");
            transport.setFtpPath("/");
            transport.setFtpPassive(true);
            export(zippedFormat(), transport, home.resolve("cache-ftp"));
        } finally {
            server.stop();
        }
        assertArrived(root);
    }

    @Test
    void exportIsSentToAnSftpServer(@TempDir Path root) throws Exception {
        final SftpTransport transport = new SftpTransport();
        final SshServer server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        // Port 0 lets the system choose the port; getPort after start returns the port actually
        // bound, and the transport uses that value.
        server.setPort(0);
        // The host key is generated into home on first use and loaded again by later server starts
        // in the same run.
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(home.resolve("hostkey.ser")));
        server.setPasswordAuthenticator((user, pass, session) -> "agent".equals(user) && "secret".equals(pass));
        server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        // The virtual file system roots every SFTP session at the temp directory, so the
        // transport's path / lands there.
        server.setFileSystemFactory(new VirtualFileSystemFactory(root));
        server.start();
        try {
            transport.initDefaults();
            transport.setSftpHost("127.0.0.1");
            transport.setSftpPort(server.getPort());
            transport.setSftpLoginUser("agent");
            transport.setSftpLoginPass("secret");
            transport.setSftpPath("/");
            export(zippedFormat(), transport, home.resolve("cache-sftp"));
        } finally {
            server.stop();
        }
        assertArrived(root);
    }

    @Test
    void exportIsPutToAnHttpServer(@TempDir Path root) throws Exception {
        // Bound to loopback with port 0. The handler stores each request body under the last
        // segment of the request path.
        final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/upload/", exchange -> {
            final String name = Paths.get(exchange.getRequestURI().getPath()).getFileName().toString();
            try (InputStream in = exchange.getRequestBody()) {
                Files.copy(in, root.resolve(name));
            }
            // Answers 201 for PUT and 405 for anything else; -1 tells the server that the response
            // has no body.
            exchange.sendResponseHeaders("PUT".equals(exchange.getRequestMethod()) ? 201 : 405, -1);
            exchange.close();
        });
        server.start();
        try {
            final HttpTransport transport = new HttpTransport();
            transport.initDefaults();
            transport.setHttpUrl(new URI("http://localhost:" + server.getAddress().getPort() + "/upload/"));
            transport.setHttpMode(HttpTransport.TransportMode.PUT);
            transport.setHttpLogin(false);
            export(zippedFormat(), transport, home.resolve("cache-http"));
        } finally {
            server.stop(0);
        }
        assertArrived(root);
    }

    @Test
    void filesOfADirectoryArePutOneByOneUnderTheirNames(@TempDir Path root, @TempDir Path dir) throws Exception {
        // One name contains a space. URI.getPath decodes the request path on the server side, so
        // that file is stored under its name as written.
        final Set<String> names = Set.of("Grundriss EG.txt", "a.txt", "b.txt", "c.txt");
        for (String name : names) {
            Files.write(dir.resolve(name), name.getBytes(StandardCharsets.UTF_8));
        }
        final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/upload/", exchange -> {
            final String name = Paths.get(exchange.getRequestURI().getPath()).getFileName().toString();
            try (InputStream in = exchange.getRequestBody()) {
                Files.copy(in, root.resolve(name));
            }
            // Unlike the handler above, this one answers with a short body.
            final byte[] answer = "stored".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(201, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            final HttpTransport transport = new HttpTransport();
            transport.initDefaults();
            transport.setHttpMode(HttpTransport.TransportMode.PUT);
            final URI url = new URI("http://localhost:" + server.getAddress().getPort() + "/upload/");
            try (CloseableHttpClient client = HttpUtils.builder(5000).build()) {
                // Request.doSend is called directly with a client of its own, so the directory is
                // sent without any format or export context.
                new HttpTransport.Request(transport, dir.toFile()).doSend(client, url, dir.toFile());
            }
        } finally {
            server.stop(0);
        }
        try (Stream<Path> s = Files.list(root)) {
            // Set equality proves each file arrived under exactly its own name, with none missing
            // and none extra.
            assertEquals(names, s.map(p -> p.getFileName().toString()).collect(Collectors.toSet()));
        }
    }

    @Test
    void exportReachesTheIs24RestService() throws Exception {
        // The local REST service picks its own port, read back through getPort; try-with-resources
        // closes it after the test.
        try (Is24RestStandIn standIn = new Is24RestStandIn(0)) {
            standIn.start();
            final Is24RestFormat format = new Is24RestFormat();
            format.initDefaults();
            final Is24RestTransport transport = new Is24RestTransport();
            transport.initDefaults();
            transport.setWebserviceUrl("http://localhost:" + standIn.getPort() + "/restapi");
            transport.setWebserviceConsumerDefault(false);
            transport.setWebserviceConsumerToken("consumer");
            transport.setWebserviceConsumerSecret("consumer-secret");
            transport.setWebserviceAccessToken("access");
            transport.setWebserviceAccessSecret("access-secret");
            export(format, transport, home.resolve("cache-is24"));

            assertEquals(1, standIn.getRealEstates().size());
            // The service must hold one real estate whose external id is the format's object key
            // for this estate and W-17.
            assertEquals(format.getObjectKey(estateId, "W-17"), standIn.getRealEstates().get(0).getExternalId());
        }
    }

    @Test
    void is24RestExportIsSetUpInItsForm() throws Exception {
        try (Is24RestStandIn standIn = new Is24RestStandIn(0)) {
            standIn.start();
            final Is24RestTransport transport = new Is24RestTransport();
            transport.initDefaults();
            final Is24RestTransportPanel form = new Is24RestTransportPanel();
            // The form is loaded from a fresh transport, filled, and written back by save; the
            // export then uses only what the form stored.
            form.load(null, transport);
            // webservice, consumer token and secret, access token and secret, as the form lays them out
            final List<JTextField> fields = ImmoToolTestGui.find(form, JTextField.class);
            fields.get(0).setText("http://localhost:" + standIn.getPort() + "/restapi");
            ImmoToolTestGui.find(form, JCheckBox.class).get(0).setSelected(false);
            fields.get(1).setText("consumer");
            fields.get(2).setText("consumer-secret");
            fields.get(3).setText("access");
            fields.get(4).setText("access-secret");
            form.save(null, transport);
            final Is24RestFormat format = new Is24RestFormat();
            format.initDefaults();
            export(format, transport, home.resolve("cache-is24-form"));
            assertEquals(1, standIn.getRealEstates().size());
        }
    }

    @Test
    void transportToAPortWhereNothingListensFails() throws Exception {
        final HttpTransport transport = new HttpTransport();
        transport.initDefaults();
        // freePort closes its socket before returning, so nothing listens on this port and the
        // connection is refused.
        transport.setHttpUrl(new URI("http://localhost:" + freePort() + "/upload/"));
        transport.setHttpMode(HttpTransport.TransportMode.PUT);
        transport.setHttpLogin(false);
        final ExecutionException ex = assertThrows(ExecutionException.class,
                () -> export(zippedFormat(), transport, home.resolve("cache-refused")));
        // The failure is nested: an ExecutionException, whose cause has the text Transport
        // failed!, whose cause is a TransferException, whose cause is the ConnectException.
        assertEquals("Transport failed!", ex.getCause().getMessage());
        assertTrue(ex.getCause().getCause() instanceof AbstractTransportRequest.TransferException);
        assertTrue(ex.getCause().getCause().getCause() instanceof ConnectException);
    }

    @Test
    void formatsAndTransportsAreFoundByTheirNames() {
        // Each name must resolve to a format or transport that reports the same name back.
        for (String name : new String[]{"openestate_xml", "openimmo", "idx_csv", "is24_csv", "is24_rest",
            "immowelt_de", "immobilien.net", "website_html", "website_php", "website_php2"}) {
            assertEquals(name, AbstractFormat.getFormat(name).getName());
        }
        for (String name : new String[]{"local", "ftp", "sftp", "http", "is24_rest"}) {
            assertEquals(name, AbstractTransport.getTransport(name).getName());
        }
    }

    @Test
    void csvFormatsAreExportedToALocalDirectory(@TempDir Path target) throws Exception {
        for (AbstractFormat format : new AbstractFormat[]{new IdxCsvFormat(), new Is24CsvFormat()}) {
            format.initDefaults();
            // Uncompressed, so the CSV file lies directly in the target and can be found by its
            // extension.
            format.setCompression(AbstractFormat.Compression.UNCOMPRESSED);
            final LocalTransport transport = new LocalTransport();
            // Each format writes to a subdirectory named after it; only the idx_csv output is
            // parsed below.
            transport.setLocalDirectory(target.resolve(format.getName()).toFile());
            export(format, transport, home.resolve("cache-" + format.getName()));
        }
        try (Stream<Path> files = Files.walk(target.resolve("idx_csv"))) {
            final Path csv = files.filter(f -> f.toString().endsWith(".csv")).findFirst().orElseThrow();
            try (IdxParser parser = IdxParser.create(Files.newInputStream(csv))) {
                // The first parsed record must be the Berlin estate.
                assertEquals("Berlin", parser.next().getObjectCity());
            }
        }
    }

    @Test
    void exportIsStoredInTheProjectAndRunsFromThere(@TempDir Path target) throws Exception {
        final DbAgencyExportsHandler exports = EXT.getExportsHandler();
        final DbAgencyExport export = new DbAgencyExport();
        export.name = "Portal";
        // Set up like a stored export: incremental transfer, an agent id on the format, a local
        // transport, and one publishing entry with key and hash.
        export.transferMode = AbstractFormat.TransferMode.INCREMENTAL;
        final OpenImmoXmlFormat format = new OpenImmoXmlFormat();
        format.initDefaults();
        format.setAgentId("A-1");
        export.setFormat(format);
        final LocalTransport transport = new LocalTransport();
        transport.initDefaults();
        transport.setLocalDirectory(target.toFile());
        export.setTransport(transport);
        final DbAgencyExportPublishing publishing = new DbAgencyExportPublishing();
        publishing.objectId = estateId;
        publishing.objectKey = "1";
        publishing.hash = "abc";
        export.publishings.put(estateId, publishing);
        try (Connection c = project.getDbConnection()) {
            // Saving gives the export its id, which the log and every later read use.
            exports.saveExport(c, export, true, true);
            final DbAgencyExportLog log = new DbAgencyExportLog();
            log.exportId = export.id;
            log.format = format.getName();
            log.countInserts = 1;
            log.messages = new java.util.ArrayList<>(Collections.singletonList(
                    new DbAgencyExportLogMessage(estateId, "sent", null, DbAgencyExportLogMessage.Level.NOTICE)));
            exports.saveExportLog(c, log);

            final DbAgencyExport read = exports.getExport(c, export.id);
            // Publishings are loaded in a separate call after getExport, before the hash is
            // checked.
            exports.loadExportPublishings(c, read);
            assertEquals("Portal", read.name);
            assertEquals(AbstractFormat.TransferMode.INCREMENTAL, read.transferMode);
            // The agent id must survive storage inside the format settings, and the local
            // directory inside the transport settings.
            assertEquals("A-1", read.getFormat().getAgentId());
            assertEquals(target.toFile(), ((LocalTransport) read.getTransport()).getLocalDirectory());
            assertEquals("abc", read.publishings.get(estateId).hash);
            final DbAgencyExportLog readLog = exports.getLatestExportLog(c, export.id);
            exports.loadExportLogMessages(c, readLog);
            assertEquals(1, readLog.countNotices);
            assertEquals("sent", readLog.messages.get(0).text);

            // The export read back runs like one built in memory; after removeExport, getExport
            // must return null.
            export(read, home.resolve("cache-stored"));
            exports.removeExport(c, export.id);
            assertEquals(null, exports.getExport(c, export.id));
        }
        assertFalse(documents(target).isEmpty());
    }

    @Test
    void exportJobSendsChangesOnlyAndKeepsALog(@TempDir Path target) throws Exception {
        final DbAgencyExportsHandler exports = EXT.getExportsHandler();
        final DbAgencyExport export = new DbAgencyExport();
        export.name = "Website";
        export.transferMode = AbstractFormat.TransferMode.INCREMENTAL;
        final OpenEstateXmlFormat format = new OpenEstateXmlFormat();
        format.initDefaults();
        format.setCompression(AbstractFormat.Compression.UNCOMPRESSED);
        export.setFormat(format);
        final LocalTransport transport = new LocalTransport();
        transport.setLocalDirectory(target.toFile());
        export.setTransport(transport);
        try (Connection c = project.getDbConnection()) {
            // Saved first so runExport can find it by id; both runs below share one cache
            // directory.
            exports.saveExport(c, export, true, true);
        }

        // the first run sends the published estate
        DbAgencyExportLog log = AgencyExportHandler.runExport(project.getDbDriver(), EXT, export.id,
                home.resolve("cache-job").toFile(), new AgentImpl(), null);
        assertEquals(1, log.countInserts);
        // the second finds no change
        log = AgencyExportHandler.runExport(project.getDbDriver(), EXT, export.id,
                home.resolve("cache-job").toFile(), new AgentImpl(), null);
        assertEquals(0, log.countInserts + log.countUpdates + log.countDeletes);
        try (Connection c = project.getDbConnection()) {
            final DbAgencyExport read = exports.getExport(c, export.id);
            exports.loadExportPublishings(c, read);
            // Only the Berlin estate is recorded as published, the lock is released after the
            // runs, and each run left its own log.
            assertEquals(Collections.singleton(estateId), read.publishings.keySet());
            assertFalse(read.isLocked());
            assertEquals(2, exports.getExportLogs(c, export.id).length);
        }
        // With compression off, the two runs leave two XML documents in the target.
        assertEquals(2, documents(target).size());
    }

    @Test
    void websiteIsExportedToALocalDirectory(@TempDir Path target) throws Exception {
        final WebsiteHtmlFormat format = new WebsiteHtmlFormat();
        format.initDefaults();
        format.setHtmlTitle("Agentur Muster");
        format.setLanguage(java.util.Locale.GERMAN);
        final LocalTransport transport = new LocalTransport();
        transport.setLocalDirectory(target.toFile());
        export(format, transport, home.resolve("cache-website"));
        final List<Path> pages;
        try (Stream<Path> files = Files.walk(target)) {
            pages = files.filter(f -> f.toString().endsWith(".html")).collect(Collectors.toList());
        }
        // All pages are joined into one UTF-8 string, so any page may satisfy each of the text
        // checks below.
        assertTrue(pages.size() >= 2, "index and exposé pages");
        final String html = pages.stream().map(p -> {
            try {
                return new String(Files.readAllBytes(p), java.nio.charset.StandardCharsets.UTF_8);
            } catch (java.io.IOException ex) {
                throw new java.io.UncheckedIOException(ex);
            }
        }).collect(Collectors.joining());
        assertTrue(html.contains("Wohnung am Kanal"));
        // the image viewer is on by default: its files arrive and the exposé links them
        for (String file : new String[]{WebsiteHtmlBuilder.COLORBOX_CSS, WebsiteHtmlBuilder.COLORBOX_JS,
                WebsiteHtmlBuilder.COLORBOX_JQUERY_JS, "colorbox/images/controls.png"}) {
            // Files are found by path suffix anywhere below the target.
            assertTrue(find(target, file) != null, file);
        }
        // The script path must be followed by a quote, so it appears as a whole attribute value,
        // and a gallery rel attribute must be present.
        assertTrue(html.contains(WebsiteHtmlBuilder.COLORBOX_JS + "\"") && html.contains("rel=\"gallery\""));
    }

    /**
     * The first file below a directory whose path ends with the given one, or null.
     */
    static Path find(Path dir, String path) throws Exception {
        try (Stream<Path> files = Files.walk(dir)) {
            // Path.endsWith compares whole name elements: index.php matches .../site/index.php but
            // not .../myindex.php.
            return files.filter(f -> f.endsWith(path) && Files.isRegularFile(f)).findFirst().orElse(null);
        }
    }

    static Stream<AbstractPhpFormat> phpFormats() {
        return Stream.of(new WebsitePhp1Format(), new WebsitePhp2Format());
    }

    @ParameterizedTest
    @MethodSource("phpFormats")
    void phpWebsiteIsExportedToALocalDirectory(AbstractPhpFormat format, @TempDir Path target) throws Exception {
        format.initDefaults();
        format.setLanguage(java.util.Locale.GERMAN);
        format.setLanguages(new java.util.Locale[]{java.util.Locale.GERMAN});
        final LocalTransport transport = new LocalTransport();
        transport.setLocalDirectory(target.toFile());
        export(format, transport, home.resolve("cache-" + format.getName()));

        // the scripts, their settings as the format says, and the data file of the estate
        final Path site = find(target, "index.php").getParent();
        assertTrue(Files.isRegularFile(site.resolve("LICENSE.txt")));
        // The two PHP formats keep their settings in different files.
        final Path config = site.resolve(format instanceof WebsitePhp1Format ? "config.php"
                : "include/OpenEstate/PhpExport/Config.php");
        assertTrue(new String(Files.readAllBytes(config), java.nio.charset.StandardCharsets.UTF_8)
                .matches("(?s).*\\$(DefaultLanguage|defaultLanguage) = 'de';.*"));
        final String object = new String(Files.readAllBytes(find(site.resolve("data"), "object.php")),
                java.nio.charset.StandardCharsets.UTF_8);
        // The estate's public id, German title and city must appear in its data file.
        assertTrue(object.contains("W-17',") && object.contains("'de' => 'Wohnung am Kanal',")
                && object.contains("'city' => 'Berlin',"), object);
        // German translations and the cache folder's .htaccess must be written as well.
        assertTrue(Files.isRegularFile(site.resolve("data/i18n_de.php")));
        assertTrue(Files.isRegularFile(site.resolve("cache/.htaccess")));
    }

    @ParameterizedTest
    @MethodSource("phpFormats")
    void phpWebsiteWithAnIdPrefixWritesThePageOfTheEstate(AbstractPhpFormat format, @TempDir Path target) throws Exception {
        format.initDefaults();
        // With a prefix, the estate's data folder is named as prefix, dash, estate id: an id of 5
        // would give data/4711-5/object.php.
        format.setPropertyPrefix("4711");
        final LocalTransport transport = new LocalTransport();
        transport.setLocalDirectory(target.toFile());
        export(format, transport, home.resolve("cache-prefix-" + format.getName()));
        assertTrue(find(target, "data/4711-" + estateId + "/object.php") != null);
    }

    /**
     * A geo database with one region in Italy, as the geo import stores it.
     */
    static DbGeoArea region(Connection c, String geoDb, String name) throws Exception {
        // Builds a geo tree with one country and one region-level area and merges it into the
        // project, then reads back the first country of that geo database and that country's first
        // area.
        final GeoImpl geo = new GeoImpl();
        geo.setName(geoDb);
        geo.setProvider("test");
        final GeoCountryImpl country = new GeoCountryImpl();
        country.setIsoCode("IT");
        country.setName("Italia");
        country.setProviderId("IT");
        final GeoAreaImpl area = new GeoAreaImpl();
        area.setName(name);
        area.setLevel(GeoAreaImpl.LEVEL_REGION);
        area.setProviderId("1");
        country.getAreas().add(area);
        geo.getCountries().add(country);
        EXT.getGeoHandler().mergeFromXml(c, geo);
        final DbGeo db = EXT.getGeoHandler().getGeoDb(c, geoDb);
        final DbGeoCountry dbCountry = EXT.getGeoHandler().getGeoCountries(c, db.id)[0];
        return EXT.getGeoHandler().getGeoAreas(c, dbCountry.id, true)[0];
    }

    @Test
    void portalsWithRegionsExportAnEstateOfTheirRegion(@TempDir Path target) throws Exception {
        final long italianId;
        try (Connection c = project.getDbConnection()) {
            final Map<Long, String> languages = EXT.getLanguagesHandler().getLanguageMap(c);
            final DbAgencyObject object = apartment("I-5", "Wohnung in Meran", "Meran", "IT", "310000");
            object.item.getAddress().setPostalCode("39012");
            object.item.putAttribute(new ResidentialArea(80, AreaValue.Unit.SQM));
            object.item.putAttribute(new CountRooms(3));
            // The estate is placed in the region of each portal's geo database, keyed by that
            // database's id, before it is saved.
            object.geoDbAreas = new java.util.HashMap<>();
            for (String geoDb : new String[]{ImmobiliareXmlFormat.GEODB, WohnenInSuedtirolItFormat.GEODB}) {
                final DbGeoArea area = region(c, geoDb, "Trentino-Alto Adige");
                object.geoDbAreas.put(EXT.getGeoHandler().getGeoDb(c, geoDb).id, area);
            }
            EXT.getObjectsHandler().saveObject(c, object, languages, true, true);
            italianId = object.id;
        }
        for (AbstractFormat format : new AbstractFormat[]{new ImmobiliareXmlFormat(), new WohnenInSuedtirolItFormat()}) {
            format.initDefaults();
            format.setCompression(AbstractFormat.Compression.UNCOMPRESSED);
            final DbAgencyExport export = new DbAgencyExport();
            export.id = 2;
            export.name = format.getTitle();
            export.setFormat(format);
            final LocalTransport transport = new LocalTransport();
            transport.setLocalDirectory(target.resolve(format.getName()).toFile());
            export.setTransport(transport);
            // Each format exports the Italian estate into its own subdirectory and must produce
            // one document that contains its price.
            final ExportContext context = export(export, home.resolve("cache-" + format.getName()), italianId);
            final List<Document> docs = documents(target.resolve(format.getName()));
            assertEquals(1, docs.size());
            assertTrue(text(docs.get(0)).contains("310000"), () -> format.getName() + ": " + text(docs.get(0))
                    + context.messages.stream().map(m -> m.text).collect(Collectors.joining("; ")));
        }
    }

    @Test
    void anAttachmentWithoutMimeTypeIsExported(@TempDir Path target) throws Exception {
        final long planId;
        try (Connection c = project.getDbConnection()) {
            final Map<Long, String> languages = EXT.getLanguagesHandler().getLanguageMap(c);
            final DbAgencyObject object = apartment("P-9", "Wohnung mit Grundriss", "Potsdam", "DE", "190000");
            object.status = DbAgencyObject.Status.PUBLISHED;
            EXT.getObjectsHandler().saveObject(c, object, languages, true, true);
            planId = object.id;
            final File plan = home.resolve("grundriss.dwg").toFile();
            Files.write(plan.toPath(), new byte[]{1, 2, 3, 4});
            final DbFile file = new DbFile();
            file.objectId = planId;
            file.name = "grundriss.dwg";
            // No mimeType is set on this file; the export must still carry it, found by its .dwg
            // extension.
            file.published = true;
            EXT.getFilesHandler().saveFile(c, file, plan, null, languages);
        }
        final AbstractFormat format = zippedFormat();
        format.setCompression(AbstractFormat.Compression.UNCOMPRESSED);
        final DbAgencyExport export = new DbAgencyExport();
        export.id = 3;
        export.name = "Grundriss";
        export.setFormat(format);
        final LocalTransport transport = new LocalTransport();
        transport.setLocalDirectory(target.toFile());
        export.setTransport(transport);
        export(export, home.resolve("cache-plan"), planId);
        try (Stream<Path> s = Files.walk(target)) {
            assertTrue(s.anyMatch(f -> f.getFileName().toString().endsWith(".dwg")));
        }
    }

    @Test
    void addressAndPricesArePublishedAsTheExportSays(@TempDir Path target) throws Exception {
        final AbstractFormat format = zippedFormat();
        // Worked case: with NEVER for both address and price, the city Berlin still appears, the
        // street does not, and prices are marked as hidden.
        format.setPropertyAddressPublication(PublishingMode.NEVER);
        format.setPropertyPricePublication(PublishingMode.NEVER);
        final LocalTransport transport = new LocalTransport();
        transport.setLocalDirectory(target.toFile());
        export(format, transport, home.resolve("cache-publication"));
        final String xml = text(documents(target).get(0));
        assertTrue(xml.contains("Berlin"));
        assertFalse(xml.contains("Hauptstraße"));
        assertTrue(xml.contains("HiddenPrices=\"true\""));
    }

    @Test
    void failedExportJobIsLoggedWithTheError() throws Exception {
        final DbAgencyExport export = new DbAgencyExport();
        export.name = "Nowhere";
        export.setFormat(zippedFormat());
        final HttpTransport transport = new HttpTransport();
        transport.initDefaults();
        transport.setHttpUrl(new URI("http://localhost:" + freePort() + "/upload/"));
        transport.setHttpMode(HttpTransport.TransportMode.PUT);
        transport.setHttpLogin(false);
        export.setTransport(transport);
        final DbAgencyExportsHandler exports = EXT.getExportsHandler();
        try (Connection c = project.getDbConnection()) {
            exports.saveExport(c, export, true, true);
        }
        // The job fails with an ExecutionException, yet it leaves a log with one error starting
        // with the transport's message, no publishings, and the export unlocked.
        assertThrows(ExecutionException.class, () -> AgencyExportHandler.runExport(project.getDbDriver(), EXT,
                export.id, home.resolve("cache-nowhere").toFile(), new AgentImpl(), null));
        try (Connection c = project.getDbConnection()) {
            final DbAgencyExportLog log = exports.getLatestExportLog(c, export.id);
            exports.loadExportLogMessages(c, log);
            assertEquals(1, log.countErrors);
            assertTrue(log.messages.get(0).text.startsWith("Transport failed!"), log.messages.get(0).text);
            final DbAgencyExport read = exports.getExport(c, export.id);
            exports.loadExportPublishings(c, read);
            assertTrue(read.publishings.isEmpty());
            assertFalse(read.isLocked());
        }
    }

    /**
     * OpenEstate-XML with its defaults; tests that need plain files set Compression.UNCOMPRESSED
     * on the result.
     */
    static AbstractFormat zippedFormat() {
        final OpenEstateXmlFormat format = new OpenEstateXmlFormat();
        format.initDefaults();
        return format;
    }

    static int freePort() throws Exception {
        // Binding port 0 on loopback asks the system for a free port. The socket is closed on
        // return, so the port is free but not held.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }
}
