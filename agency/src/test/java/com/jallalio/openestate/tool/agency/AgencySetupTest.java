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
        final ImmoToolSetupDialog.AbstractForm[] forms = new AgencySetupExtension().getForms(project);
        onEdt(() -> {
            forms[0].load(project);
            forms[2].load(project);
            find(forms[0], JSpinner.class).setValue(800);
            final JList<?> languages = find(forms[2], JList.class);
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
}
