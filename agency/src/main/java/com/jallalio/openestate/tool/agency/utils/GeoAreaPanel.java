package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.db.DbGeo;
import com.jallalio.openestate.impl.db.DbGeoArea;
import com.jallalio.openestate.impl.db.DbGeoCountry;
import com.jallalio.openestate.impl.db.DbGeoHandler;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Choice of an area of one geo database, among the areas of the selected country.
 */
public class GeoAreaPanel extends JPanel {

    private static final long serialVersionUID = 1L;
    private static final I18n I18N = I18nFactory.getI18n(GeoAreaPanel.class);

    private final DbGeo geoDb;
    /**
     * Filled by load and keyed by the upper-cased country code of each country's locale, so
     * setCountry must upper-case its lookups too.
     */
    private final Map<String, List<DbGeoArea>> areasByCountry = new HashMap<>();
    private final DefaultListModel<DbGeoArea> areasModel = new DefaultListModel<>();
    private final JList<DbGeoArea> areasList = new JList<>(areasModel);
    private final JLabel countryLabel = new JLabel();

    /**
     * @param geoDb       the geo database
     * @param visibleRows number of areas shown without scrolling
     */
    public GeoAreaPanel(DbGeo geoDb, int visibleRows) {
        super(new BorderLayout(5, 5));
        this.geoDb = geoDb;
        areasList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        areasList.setVisibleRowCount(visibleRows);
        areasList.setCellRenderer(new javax.swing.DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public java.awt.Component getListCellRendererComponent(JList<?> list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                // Only DbGeoArea values are added to the model. The label is the name, or "#" and
                // the id when the name is blank, plus the lower-cased level in parentheses. For
                // example, a blank name with id 7 and no level shows "#7".
                final DbGeoArea area = (DbGeoArea) value;
                return super.getListCellRendererComponent(list, StringUtils.defaultIfBlank(area.name, "#" + area.id)
                        + ((area.level != null) ? " (" + area.level.name().toLowerCase() + ")" : ""),
                        index, isSelected, cellHasFocus);
            }
        });
        setOpaque(false);
        add(countryLabel, BorderLayout.NORTH);
        add(new JScrollPane(areasList), BorderLayout.CENTER);
        // Starts with an empty list and the prompt, since nothing is loaded yet.
        setCountry(null, null, true);
    }

    public DbGeo getGeoDb() {
        return geoDb;
    }

    /**
     * Get the chosen area.
     *
     * @return area, or <code>null</code> if none is chosen
     */
    public DbGeoArea getGeoArea() {
        // Null when no row is selected.
        return areasList.getSelectedValue();
    }

    /**
     * Load the countries and areas of the geo database.
     *
     * @param connection database connection
     * @param geoHandler handler of the geo databases
     * @throws SQLException if the areas can't be loaded
     */
    public void load(Connection connection, DbGeoHandler geoHandler) throws SQLException {
        // A reload drops every country from earlier loads. The shown list stays as it is until
        // setCountry is called again.
        areasByCountry.clear();
        for (DbGeoCountry country : geoHandler.getGeoCountries(connection, geoDb.id)) {
            // A country without a locale has no code to look it up by, so its areas are not
            // loaded.
            if (country.locale == null) {
                continue;
            }
            final List<DbGeoArea> areas = new ArrayList<>();
            for (DbGeoArea area : geoHandler.getGeoAreas(connection, country.id, true)) {
                // Each area is linked to this panel's database and to its country before it is
                // listed.
                area.geo = geoDb;
                area.country = country;
                areas.add(area);
            }
            // Countries with the same code replace each other, and the last one loaded wins.
            areasByCountry.put(country.locale.getCountry().toUpperCase(), areas);
        }
    }

    /**
     * Show the areas of a country.
     *
     * @param code       ISO code of the country, or <code>null</code>
     * @param name       name of the country
     * @param clearArea  drop the chosen area
     */
    public void setCountry(String code, String name, boolean clearArea) {
        // Read before the model is cleared, because clearing also drops the list selection.
        final DbGeoArea selected = (clearArea) ? null : getGeoArea();
        areasModel.clear();
        // For example, "de" finds the areas stored under "DE".
        final List<DbGeoArea> areas = (code != null) ? areasByCountry.get(code.toUpperCase()) : null;
        if (areas != null) {
            for (DbGeoArea area : areas) {
                areasModel.addElement(area);
            }
        }
        if (selected != null) {
            // The earlier area is selected again only if the new list holds an equal element. It
            // is then scrolled into view.
            areasList.setSelectedValue(selected, true);
        }
        // Covers three cases: no country, a country without areas, and a country with areas.
        countryLabel.setText((code == null) ? I18N.tr("Select a country.")
                : (areas == null || areas.isEmpty()) ? I18N.tr("No areas are known for {0}.", name)
                : I18N.tr("Areas in {0}:", name));
    }
}
