/*
 * Lets the user choose which stored search supplies an export's estates, with a null entry
 * standing for the currently published estates. The choice is kept as a search id. load copies the
 * export's searchId into a field and selects the matching entry. doLoadInBackground later reads
 * the searches over the given connection and refills the box on the event thread, reselecting the
 * entry with that id. save writes the selected search's id back, or 0 for the null entry. Because
 * the field links load and the background refill, the right entry ends up selected whichever of
 * the two runs first.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.db.DbSearch;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.utils.AbstractRenderer;

import java.awt.BorderLayout;
import java.sql.Connection;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Tab of the export view with the search, whose estates the export sends; without a search it
 * sends the published estates.
 */
public class AgencyExportViewSearchPanel extends AgencyExportViewPanel.AbstractTab {

    private static final I18n I18N = I18nFactory.getI18n(AgencyExportViewSearchPanel.class);

    private final JComboBox<Object> searchBox = new JComboBox<>();
    /**
     * Id of the loaded export's search, 0 until load runs; the background refill reselects it
     * after emptying the box.
     */
    private long searchId = 0;

    public AgencyExportViewSearchPanel() {
        super();
        searchBox.setRenderer(new AbstractRenderer() {
            @Override
            protected void initValue(Object value) {
                // The null entry, and any value that is not a DbSearch, is shown as the
                // published-estates text; a search with a null name shows as an empty string.
                setText((value instanceof DbSearch) ? StringUtils.trimToEmpty(((DbSearch) value).item.getName())
                        : I18N.tr("currently published properties"));
            }
        });
        // The null entry is seeded now so the published-estates choice exists before the searches
        // arrive.
        searchBox.addItem(null);
        final JPanel form = new JPanel();
        final DefaultFormBuilder builder = DefaultFormBuilder.create("right:pref, 3dlu, 30dlu:grow", form);
        builder.add(new JLabel(StringUtils.capitalize(I18N.trc("search (noun)", "search")) + ":")).xy(1, builder.nextRow());
        builder.add(searchBox).xy(3, builder.row());
        setLayout(new BorderLayout());
        add(form, BorderLayout.NORTH);
    }

    @Override
    public void doLoadInBackground(Connection connection) throws Exception {
        final DbSearch[] searches = AgencyPlugin.getDbAgencyExtension().getSearchesHandler().getSearches(connection);
        // The database read runs on the background thread, while the box is only changed on the
        // event thread.
        SwingUtilities.invokeLater(() -> {
            searchBox.removeAllItems();
            // The null entry is re-added after clearing and stays selected when no loaded search
            // has the stored id, e.g. searchId 0.
            searchBox.addItem(null);
            for (DbSearch search : searches) {
                searchBox.addItem(search);
                if (search.id == searchId) searchBox.setSelectedItem(search);
            }
        });
    }

    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("properties"));
    }

    @Override
    public boolean isLoadedInBackground() {
        return true;
    }

    @Override
    public void load(DbAgencyExport export) {
        searchId = export.searchId;
        for (int i = 0; i < searchBox.getItemCount(); i++) {
            final Object item = searchBox.getItemAt(i);
            // An entry matches if it is the null entry and searchId is below 1, or a search with
            // the same id. For example, searchId 7 selects the search with id 7; if that search is
            // not loaded yet, the selection waits for the refill.
            if ((item == null && searchId < 1) || (item instanceof DbSearch && ((DbSearch) item).id == searchId)) {
                searchBox.setSelectedIndex(i);
            }
        }
    }

    @Override
    public void save(DbAgencyExport export) {
        final Object item = searchBox.getSelectedItem();
        // The null entry is stored as 0, which load maps back to the null entry because 0 < 1.
        export.searchId = (item instanceof DbSearch) ? ((DbSearch) item).id : 0;
    }
}
