/*
 * Checks that the agency's setup forms keep their settings in the project. The first test writes
 * an image width and a language choice through the forms, unloads and reloads AgencyPlugin's
 * settings, and compares what comes back. The second test writes a one-country geo database as
 * XML, adds it through the geo panel's file chooser, saves, and counts the databases and countries
 * stored. Both tests share one HSQL project created in a temporary home.
 */
package com.jallalio.openestate.tool.agency;

import static com.jallalio.openestate.tool.agency.AgencyTestGui.find;
import static com.jallalio.openestate.tool.agency.AgencyTestGui.onEdt;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolSetupDialog;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;

import java.nio.file.Path;
import java.util.Locale;

import javax.swing.JList;
import javax.swing.JSpinner;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The agency's forms of the setup dialog keep their settings in the project.
 */
class AgencySetupTest {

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

    @Test
    void settingsAreSavedInTheProject() throws Exception {
        // The forms are used by position: index 0 holds the spinner read back as the image width,
        // index 2 the language list, so a change in the order of getForms breaks this test.
        final ImmoToolSetupDialog.AbstractForm[] forms = new AgencySetupExtension().getForms(project);
        onEdt(() -> {
            forms[0].load(project);
            forms[2].load(project);
            find(forms[0], JSpinner.class).setValue(800);
            final JList<?> languages = find(forms[2], JList.class);
            // Selects "de" and "it" and clears every other row, so the saved choice is exactly
            // these two.
            for (int i = 0; i < languages.getModel().getSize(); i++) {
                final String code = ((Locale) languages.getModel().getElementAt(i)).getLanguage();
                if (code.equals("de") || code.equals("it")) {
                    languages.addSelectionInterval(i, i);
                } else {
                    languages.removeSelectionInterval(i, i);
                }
            }
            forms[0].save(project);
            forms[2].save(project);
            return null;
        });

        // read again, as when the project is opened
        AgencyPlugin.unloadSettings();
        AgencyPlugin.loadSettings(project);
        assertEquals(800, AgencyPlugin.getImgMaxWidth());
        assertArrayEquals(new Locale[]{new Locale("de"), new Locale("it")}, AgencyPlugin.getLocales());
    }

    @Test
    void geoDatabaseIsAddedFromItsFile() throws Exception {
        final com.jallalio.openestate.impl.GeoImpl geo = new com.jallalio.openestate.impl.GeoImpl();
        geo.setName("Deutschland");
        final com.jallalio.openestate.impl.GeoCountryImpl country = new com.jallalio.openestate.impl.GeoCountryImpl();
        country.setIsoCode("DE");
        country.setName("Deutschland");
        geo.getCountries().add(country);
        // The geo database is serialized with dom4j and written to a file for the panel to import.
        final org.dom4j.Document document = org.dom4j.DocumentHelper.createDocument();
        geo.serializeToXml(document);
        final java.io.File file = home.resolve("geo.xml").toFile();
        try (java.io.FileWriter out = new java.io.FileWriter(file)) {
            document.write(out);
        }

        final AgencySetupGeoPanel form = onEdt(() -> {
            final AgencySetupGeoPanel panel = new AgencySetupGeoPanel();
            panel.load(project);
            return panel;
        });
        // the add button asks for the file
        javax.swing.SwingUtilities.invokeLater(() -> AgencyTestGui.button(form).doClick());
        // Polls visible windows for a JFileChooser, then sets the XML file and approves it as a
        // user would.
        AgencyTestGui.waitFor(() -> onEdt(() -> {
            for (java.awt.Window window : java.awt.Window.getWindows()) {
                final javax.swing.JFileChooser chooser = (window.isVisible() && window instanceof java.awt.Container)
                        ? find((java.awt.Container) window, javax.swing.JFileChooser.class) : null;
                if (chooser != null) {
                    chooser.setSelectedFile(file);
                    chooser.approveSelection();
                    return true;
                }
            }
            return false;
        }));
        onEdt(() -> {
            // Saving the form writes the imported database into the project.
            form.save(project);
            return null;
        });
        try (java.sql.Connection c = project.getDbConnection()) {
            final com.jallalio.openestate.impl.db.DbGeo[] dbs =
                    AgencyPlugin.getDbAgencyExtension().getGeoHandler().getGeoDbs(c);
            assertEquals(1, dbs.length);
            assertEquals("Deutschland", dbs[0].name);
            // The one country written to the file arrives with the database.
            assertEquals(1, AgencyPlugin.getDbAgencyExtension().getGeoHandler().getGeoCountries(c, dbs[0].id).length);
        }
    }
}
