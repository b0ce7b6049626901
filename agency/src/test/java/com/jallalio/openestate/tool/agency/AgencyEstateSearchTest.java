package com.jallalio.openestate.tool.agency;

import static com.jallalio.openestate.tool.agency.AgencyTestGui.draft;
import static com.jallalio.openestate.tool.agency.AgencyTestGui.findAll;
import static com.jallalio.openestate.tool.agency.AgencyTestGui.find;
import static com.jallalio.openestate.tool.agency.AgencyTestGui.onEdt;
import static com.jallalio.openestate.tool.agency.AgencyTestGui.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jallalio.openestate.impl.db.DbSearch;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.db.DbAgencySearch;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;

import java.awt.Window;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Estates are found in the estate table, by the search dialog of the table.
 */
class AgencyEstateSearchTest {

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
    void estateIsFoundBySearchAndInTheTable() throws Exception {
        final DbAgencyExtension ext = AgencyPlugin.getDbAgencyExtension();
        final DbAgencyObject hamburg = draft("Hamburg");
        hamburg.status = DbAgencyObject.Status.PUBLISHED;
        final DbAgencyObject bremen = draft("Bremen");
        bremen.status = DbAgencyObject.Status.PUBLISHED;
        final DbAgencyObject hamburgDraft = draft("Hamburg");
        try (Connection c = project.getDbConnection()) {
            for (DbAgencyObject o : new DbAgencyObject[]{hamburg, bremen, hamburgDraft}) {
                ext.getObjectsHandler().saveObject(c, o, ext.getLanguagesHandler().getLanguageMap(c), true, true);
            }
        }

        // all estates are in the table
        final AgencyEstateTablePanel tab = onEdt(AgencyEstateTablePanel::new);
        final AgencyEstateTable<?> table = onEdt(() -> find(tab, AgencyEstateTable.class));
        onEdt(() -> {
            tab.loadPanel();
            return null;
        });
        waitFor(() -> onEdt(table::getRowCount) == 3);

        // the search dialog: published estates in Hamburg, saved for later searches
        SwingUtilities.invokeLater(tab::doSearchDialog);
        final AgencySearchDialog dialog = onEdtWaitForDialog();
        onEdt(() -> {
            final AgencySearchCriteriaPanel form = find(dialog, AgencySearchCriteriaPanel.class);
            final List<JComboBox> boxes = findAll(form, JComboBox.class, new ArrayList<>());
            boxes.get(2).setSelectedItem("Hamburg");
            for (JCheckBox box : findAll(form, JCheckBox.class, new ArrayList<>())) {
                box.setSelected(box.getText().equals(DbAgencyObject.Status.PUBLISHED.getTranslation()));
            }
            for (JCheckBox box : findAll(dialog.getContentPane(), JCheckBox.class, new ArrayList<>())) {
                if (!SwingUtilities.isDescendingFrom(box, form)) {
                    box.setSelected(true);
                }
            }
            for (AbstractButton button : findAll(dialog.getContentPane(), AbstractButton.class, new ArrayList<>())) {
                if (button.getAction() != null && button.getAction().getClass().getSimpleName().equals("SubmitAction")) {
                    button.doClick();
                }
            }
            return null;
        });
        waitFor(() -> onEdt(() -> table.getRowCount() == 1 && table.getEstateIdAt(0) == hamburg.id));

        // the saved search is offered as a template
        try (Connection c = project.getDbConnection()) {
            final DbSearch[] saved = ext.getSearchesHandler().getSearches(c, Boolean.TRUE, DbAgencySearch.Type.SIDEBAR);
            assertEquals(1, saved.length);
            ext.getSearchesHandler().loadValueConditions(c, saved);
            assertEquals(1, ext.getObjectsHandler().getObjectIds(c, saved[0]).length);
        }
    }

    private static AgencySearchDialog onEdtWaitForDialog() throws Exception {
        final AgencySearchDialog[] dialog = new AgencySearchDialog[1];
        waitFor(() -> onEdt(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof AgencySearchDialog && window.isVisible()) {
                    dialog[0] = (AgencySearchDialog) window;
                    return true;
                }
            }
            return false;
        }));
        return dialog[0];
    }
}
