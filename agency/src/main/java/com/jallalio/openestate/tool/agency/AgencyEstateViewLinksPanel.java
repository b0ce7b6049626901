/*
 * Shows and edits the web links of an estate, holding every database change until the estate is
 * saved. The list mixes stored links (DbLink), read in doLoadInBackground, with new URIs typed by
 * the user. Additions go to addedLinks, and removals of stored links go to removedLinkIds.
 * saveFinished deletes the removed links, stores the added ones after the remaining links and
 * empties both lists, while load resets all pending state for the next estate.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.db.DbLink;
import com.jallalio.openestate.impl.db.DbLinksHandler;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;

import com.jgoodies.forms.factories.Paddings;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Tab of the estate view with the web links of an estate. Added links are stored, and removed links
 * deleted, after the estate was saved.
 */
public class AgencyEstateViewLinksPanel extends AgencyEstateViewPanel.AbstractTab {

    private static final long serialVersionUID = 1L;
    private static final I18n I18N = I18nFactory.getI18n(AgencyEstateViewLinksPanel.class);

    private final DefaultListModel<Object> linksModel = new DefaultListModel<>();
    private final JList<Object> linksList = new JList<>(linksModel);
    private final JTextField urlField = new JTextField(30);
    /**
     * URIs added since load that are not stored yet; they are the list entries that are not
     * DbLink.
     */
    private final List<URI> addedLinks = new ArrayList<>();
    /**
     * Ids of stored links the user removed; they are deleted only in saveFinished.
     */
    private final List<Long> removedLinkIds = new ArrayList<>();
    /**
     * Id of the loaded estate; 0 or less means no links are queried.
     */
    private long estateId = 0;

    public AgencyEstateViewLinksPanel() {
        super();
        build();
    }

    private void build() {
        linksList.setCellRenderer(new javax.swing.DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public java.awt.Component getListCellRendererComponent(JList<?> list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                // Stored links show their URL value, while new entries are URIs and show their own
                // text.
                final Object text = (value instanceof DbLink) ? ((DbLink) value).getUrlValue() : value;
                return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
            }
        });
        final JButton addButton = new JButton(StringUtils.capitalize(I18N.tr("add")));
        addButton.addActionListener(e -> {
            try {
                // Blank input is ignored. The field is cleared only after a URI was parsed and
                // added, so invalid text stays for correction.
                final String url = StringUtils.trimToNull(urlField.getText());
                if (url != null) {
                    addLink(new URI(url));
                    urlField.setText("");
                }
            } catch (URISyntaxException ex) {
                ImmoToolUtils.showMessageWarningDialog(I18N.tr("The provided web-link is invalid and can't be assigned to the property!"), this);
            }
        });
        final JButton removeButton = new JButton(StringUtils.capitalize(I18N.tr("remove")));
        removeButton.addActionListener(e -> {
            for (Object link : linksList.getSelectedValuesList()) {
                if (link instanceof DbLink) {
                    // A stored link is only marked for deletion, while a new URI is dropped from
                    // the pending list and never stored.
                    removedLinkIds.add(((DbLink) link).id);
                } else {
                    addedLinks.remove(link);
                }
                linksModel.removeElement(link);
            }
        });
        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(new JLabel(StringUtils.capitalize(I18N.tr("address")) + ":"));
        buttons.add(urlField);
        buttons.add(addButton);
        buttons.add(removeButton);
        setLayout(new BorderLayout(5, 5));
        setBorder(Paddings.DIALOG);
        add(new JScrollPane(linksList), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Add a web link to the estate; it is stored, when the estate is saved.
     *
     * @param url address of the link
     */
    public void addLink(URI url) {
        addedLinks.add(url);
        linksModel.addElement(url);
    }

    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("links"));
    }

    @Override
    public boolean isLoadedInBackground() {
        return true;
    }

    @Override
    public void doLoadInBackground(Connection connection) throws Exception {
        // For an estate without a positive id nothing is queried, and the list is only cleared.
        final DbLink[] links = (estateId > 0)
                ? AgencyPlugin.getDbAgencyExtension().getLinksHandler().getLinks(connection, estateId, null, null)
                : new DbLink[0];
        SwingUtilities.invokeLater(() -> {
            linksModel.clear();
            for (DbLink link : links) {
                linksModel.addElement(link);
            }
        });
    }

    @Override
    public void load(DbAgencyObject obj) {
        // Pending additions and removals are discarded, and the list stays empty until
        // doLoadInBackground refills it.
        estateId = obj.id;
        addedLinks.clear();
        removedLinkIds.clear();
        linksModel.clear();
    }

    @Override
    public void save(DbAgencyObject obj) {
    }

    @Override
    public void saveFinished(Connection connection, ImmoToolProject project, DbAgencyObject mo)
            throws SQLException, IOException {
        final DbLinksHandler handler = AgencyPlugin.getDbAgencyExtension().getLinksHandler();
        // Removals run before the position count so that removed links are not counted.
        for (Long id : removedLinkIds) {
            handler.removeLink(connection, id);
        }
        // New links are numbered after the links still stored. With 3 stored and 1 removed, 2
        // remain, so the added links get positions 2, 3 and so on.
        int position = handler.getLinks(connection, mo.id, null, null).length;
        for (URI url : addedLinks) {
            final DbLink link = new DbLink();
            link.objectId = mo.id;
            link.position = position++;
            // Added links are always stored as published.
            link.published = true;
            link.setUrl(url);
            handler.saveLink(connection, link);
        }
        // The pending lists are emptied so a second save does not store or delete the same links
        // again.
        addedLinks.clear();
        removedLinkIds.clear();
    }
}
