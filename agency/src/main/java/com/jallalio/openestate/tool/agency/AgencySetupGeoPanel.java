/*
 * Lets the user queue changes to the geo databases and applies them only on save. The list mixes
 * stored databases, shown by name or "#id", with picked XML files marked as new. removedIds and
 * addedFiles record the pending changes, and load discards them by rebuilding the list from the
 * database. Save first removes the queued ids and then parses and merges each added file over one
 * connection. It clears the queues only when every step has passed.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.GeoImpl;
import com.jallalio.openestate.impl.db.DbGeo;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolSetupDialog;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.io.SAXReader;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Settings of the agency: the geo databases (countries, regions, places), that estates are placed
 * in. A database is added from its XML file and removed here.
 */
public class AgencySetupGeoPanel extends ImmoToolSetupDialog.AbstractForm {

    private static final long serialVersionUID = 1L;
    private static final I18n I18N = I18nFactory.getI18n(AgencySetupGeoPanel.class);

    /**
     * Holds DbGeo items for stored databases and File items for files not yet imported; the
     * renderer and the remove button tell them apart by type.
     */
    private final DefaultListModel<Object> geoModel = new DefaultListModel<>();
    private final JList<Object> geoList = new JList<>(geoModel);
    /**
     * Ids of stored databases the user removed, deleted on the next save.
     */
    private final List<Long> removedIds = new ArrayList<>();
    /**
     * Files picked since the last load or save, imported on the next save.
     */
    private final List<File> addedFiles = new ArrayList<>();

    public AgencySetupGeoPanel() {
        super();
        geoList.setCellRenderer(new javax.swing.DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public java.awt.Component getListCellRendererComponent(JList<?> list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                // Anything that is not a DbGeo is cast to File, so only these two types may enter
                // the model.
                final Object text = (value instanceof DbGeo)
                        ? StringUtils.defaultIfBlank(((DbGeo) value).name, "#" + ((DbGeo) value).id)
                        : ((File) value).getName() + " (" + I18N.tr("new") + ")";
                return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
            }
        });
        final JButton addButton = new JButton(StringUtils.capitalize(I18N.tr("add")));
        addButton.addActionListener(e -> {
            final JFileChooser chooser = new JFileChooser();
            chooser.setFileFilter(new FileNameExtensionFilter("XML", "xml"));
            if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                addedFiles.add(chooser.getSelectedFile());
                geoModel.addElement(chooser.getSelectedFile());
            }
        });
        final JButton removeButton = new JButton(StringUtils.capitalize(I18N.tr("remove")));
        removeButton.addActionListener(e -> {
            for (Object geo : geoList.getSelectedValuesList()) {
                if (geo instanceof DbGeo) {
                    // A stored database is only queued for deletion, while a file that was never
                    // imported just leaves the pending list.
                    removedIds.add(((DbGeo) geo).id);
                } else {
                    addedFiles.remove(geo);
                }
                geoModel.removeElement(geo);
            }
        });
        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(addButton);
        buttons.add(removeButton);
        setLayout(new BorderLayout(5, 5));
        add(ImmoToolUtils.createHead2Separator(StringUtils.capitalize(I18N.tr("manage geographic databases"))), BorderLayout.NORTH);
        add(new JScrollPane(geoList), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    @Override
    public String getTitle() {
        return StringUtils.capitalize(I18N.tr("geodata"));
    }

    @Override
    public void load(ImmoToolProject project) throws Exception {
        geoModel.clear();
        removedIds.clear();
        addedFiles.clear();
        // Without an open project or the agency database extension the list stays empty, and
        // nothing is pending.
        if (project == null || AgencyPlugin.getDbAgencyExtension() == null) {
            return;
        }
        try (Connection con = project.getDbConnection()) {
            for (DbGeo geo : AgencyPlugin.getDbAgencyExtension().getGeoHandler().getGeoDbs(con)) {
                geoModel.addElement(geo);
            }
        }
    }

    @Override
    public void save(ImmoToolProject project) throws Exception {
        if (project == null) {
            return;
        }
        try (Connection con = project.getDbConnection()) {
            for (Long id : removedIds) {
                AgencyPlugin.getDbAgencyExtension().getGeoHandler().removeGeoDb(con, id);
            }
            for (File file : addedFiles) {
                final GeoImpl geo = new GeoImpl();
                // A file that cannot be read or parsed throws out of save before the queues are
                // cleared, so the pending changes remain queued.
                geo.readFromXml(new SAXReader().read(file));
                AgencyPlugin.getDbAgencyExtension().getGeoHandler().mergeFromXml(con, geo);
            }
        }
        removedIds.clear();
        addedFiles.clear();
    }
}
