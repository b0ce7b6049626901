/*
 * Shows the stored search templates of the sidebar type and lets the user mark some for removal,
 * which takes effect only on save. Load rebuilds the list from the database and drops any pending
 * removals. Save deletes all queued ids in one call and then empties the queue, so a second save
 * in a row does nothing.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.db.DbSearch;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolSetupDialog;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencySearch;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Settings of the agency: the stored searches for estates; they are removed here.
 */
public class AgencySetupSearchPanel extends ImmoToolSetupDialog.AbstractForm {

    private static final long serialVersionUID = 1L;
    private static final I18n I18N = I18nFactory.getI18n(AgencySetupSearchPanel.class);

    private final DefaultListModel<DbSearch> searchesModel = new DefaultListModel<>();
    private final JList<DbSearch> searchesList = new JList<>(searchesModel);
    /**
     * Ids of templates taken out of the list since the last load or save.
     */
    private final List<Long> removedIds = new ArrayList<>();

    public AgencySetupSearchPanel() {
        super();
        searchesList.setCellRenderer(new javax.swing.DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public java.awt.Component getListCellRendererComponent(JList<?> list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                final DbSearch search = (DbSearch) value;
                // Uses the name of the search item, or "#id" when the item is null or its name is
                // blank; e.g. a template with id 7 and no name shows "#7".
                return super.getListCellRendererComponent(list, (search.item != null)
                        ? StringUtils.defaultIfBlank(search.item.getName(), "#" + search.id) : "#" + search.id,
                        index, isSelected, cellHasFocus);
            }
        });
        final JButton removeButton = new JButton(StringUtils.capitalize(I18N.tr("remove")));
        removeButton.addActionListener(e -> {
            for (DbSearch search : searchesList.getSelectedValuesList()) {
                // The id is queued before the row is dropped, since afterwards the template is no
                // longer reachable from the list.
                removedIds.add(search.id);
                searchesModel.removeElement(search);
            }
        });
        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(removeButton);
        setLayout(new BorderLayout(5, 5));
        add(ImmoToolUtils.createHead2Separator(StringUtils.capitalize(I18N.tr("templates for property search"))), BorderLayout.NORTH);
        add(new JScrollPane(searchesList), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    @Override
    public String getTitle() {
        return StringUtils.capitalize(I18N.tr("search templates"));
    }

    @Override
    public void load(ImmoToolProject project) throws Exception {
        searchesModel.clear();
        removedIds.clear();
        // Without an open project or the agency database extension nothing is read, and the list
        // stays empty.
        if (project == null || AgencyPlugin.getDbAgencyExtension() == null) {
            return;
        }
        try (Connection con = project.getDbConnection()) {
            // Only templates of type SIDEBAR are listed.
            for (DbSearch search : AgencyPlugin.getDbAgencyExtension().getSearchesHandler()
                    .getSearches(con, null, DbAgencySearch.Type.SIDEBAR)) {
                searchesModel.addElement(search);
            }
        }
    }

    @Override
    public void save(ImmoToolProject project) throws Exception {
        // No connection is opened when nothing was removed.
        if (project == null || removedIds.isEmpty()) {
            return;
        }
        // Unboxes the queued ids into the primitive array the handler takes; e.g. the list [3, 9]
        // becomes {3, 9}.
        final long[] ids = new long[removedIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = removedIds.get(i);
        }
        try (Connection con = project.getDbConnection()) {
            AgencyPlugin.getDbAgencyExtension().getSearchesHandler().removeSearches(con, ids);
        }
        removedIds.clear();
    }
}
