/*
 * Sets up an export in the export view as a user would, by finding named fields and combo boxes on
 * the Swing thread and submitting. It then checks the stored name, format and transport. Next it
 * runs the export through AgencyExportHandler and waits for the job to finish. Last it checks that
 * one ZIP lands in the target folder and that the latest log counts the single published estate as
 * one insert. The HSQL project is created once in a temporary home before the test and closed
 * after it.
 */
package com.jallalio.openestate.tool.agency;

import static com.jallalio.openestate.tool.agency.AgencyTestGui.draft;
import static com.jallalio.openestate.tool.agency.AgencyTestGui.findAll;
import static com.jallalio.openestate.tool.agency.AgencyTestGui.onEdt;
import static com.jallalio.openestate.tool.agency.AgencyTestGui.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportLog;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.export.AbstractFormat;
import com.jallalio.openestate.tool.agency.export.AbstractTransport;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;

import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.stream.Stream;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An export is set up in the export view, as a user does, and run by the export handler.
 */
class AgencyExportViewTest {

    @TempDir
    static Path home;
    static ImmoToolProject project;

    @BeforeAll
    static void project() throws Exception {
        ImmoToolTestPlugins.startWithApplication(home);
        project = ImmoToolProject.create(new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"),
                "Agentur");
    }

    @AfterAll
    static void close() throws Exception {
        project.close();
    }

    /**
     * Walks every component of the given type under root and returns the first whose name matches.
     * When none matches it throws an AssertionError naming the missing component, so a renamed
     * field fails clearly.
     */
    static <T extends Component> T named(Component root, Class<T> type, String name) {
        for (T c : findAll((java.awt.Container) root, type, new ArrayList<>())) {
            if (name.equals(c.getName())) return c;
        }
        throw new AssertionError("no " + name);
    }

    @Test
    void exportIsSetUpInTheViewAndRuns(@TempDir Path target) throws Exception {
        final DbAgencyObject estate = draft("Berlin");
        // The estate is published; the export run later reports exactly one insert.
        estate.status = DbAgencyObject.Status.PUBLISHED;
        try (Connection c = project.getDbConnection()) {
            AgencyPlugin.getDbAgencyExtension().getObjectsHandler().saveObject(c, estate,
                    AgencyPlugin.getDbAgencyExtension().getLanguagesHandler().getLanguageMap(c), true, true);
        }

        final AgencyExportViewPanel panel = onEdt(AgencyExportViewPanel::createTab);
        panel.loadInBackground(project.getDbDriver());
        waitFor(() -> !panel.isLoading());
        onEdt(() -> {
            named(panel, JTextField.class, "nameField").setText("Eigene Website");
            final JComboBox<?> formats = named(panel, JComboBox.class, "formatBox");
            for (int i = 0; i < formats.getItemCount(); i++) {
                // Each item is cast to AbstractFormat and picked by its name; if no name matches,
                // the box keeps its default selection.
                if ("openestate_xml".equals(((AbstractFormat) formats.getItemAt(i)).getName())) formats.setSelectedIndex(i);
            }
            final JComboBox<?> transports = named(panel, JComboBox.class, "transportBox");
            for (int i = 0; i < transports.getItemCount(); i++) {
                if ("local".equals(((AbstractTransport) transports.getItemAt(i)).getName())) transports.setSelectedIndex(i);
            }
            // The local transport writes into the test's own temporary target folder.
            named(panel, JTextField.class, "directoryField").setText(target.toString());
            panel.doSubmit();
            return null;
        });
        // The export is saved in the background; its id becomes positive once it is stored.
        waitFor(() -> onEdt(panel::getCurrentExportId) > 0 && !panel.isLoading());
        final long exportId = panel.getCurrentExportId();
        try (Connection c = project.getDbConnection()) {
            final DbAgencyExport stored = AgencyPlugin.getDbAgencyExtension().getExportsHandler().getExport(c, exportId);
            assertEquals("Eigene Website", stored.name);
            assertEquals("openestate_xml", stored.getFormatName());
            assertEquals("local", stored.getTransportName());
        }

        // run from the menu's "export now"
        AgencyExportHandler.addExportJob(exportId);
        // addExportJob queues the run; the test polls until the job is no longer pending.
        waitFor(() -> !AgencyExportHandler.hasExportJob(exportId));
        try (Stream<Path> files = Files.walk(target)) {
            // Files.walk searches target recursively, so exactly one ZIP anywhere below it is
            // expected.
            assertEquals(1, files.filter(f -> f.toString().endsWith(".zip")).count());
        }
        try (Connection c = project.getDbConnection()) {
            final DbAgencyExportLog log = AgencyPlugin.getDbAgencyExtension().getExportsHandler()
                    .getLatestExportLog(c, exportId);
            // The single published estate counts as one insert in the latest log.
            assertEquals(1, log.countInserts);
        }
    }
}
