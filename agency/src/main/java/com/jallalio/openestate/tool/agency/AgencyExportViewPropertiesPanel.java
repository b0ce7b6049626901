/*
 * Edits how an export publishes the address, prices and files of properties, with three combo
 * boxes over PublishingMode. It also hosts property tabs contributed by ExportViewExtension
 * add-ons in a nested tabbed pane. load, save, saveFinished and updateFormat first handle the own
 * boxes where they apply and then pass the same call to each add-on tab in creation order. An
 * add-on that fails while creating its tabs is logged and skipped, so the other add-ons still add
 * theirs.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.agency.export.AbstractFormat;
import com.jallalio.openestate.tool.agency.extensions.ExportViewExtension;
import com.jallalio.openestate.tool.agency.utils.PublishingMode;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultListCellRenderer;
import com.jallalio.openestate.tool.gui.TranslatableRenderer;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Tab of the export view with the publication of the properties' data (address, prices, files)
 * and the property tabs of the export view extensions.
 */
public class AgencyExportViewPropertiesPanel extends AgencyExportViewPanel.AbstractTab {

    private static final Logger LOGGER = LoggerFactory.getLogger(AgencyExportViewPropertiesPanel.class);
    private static final I18n I18N = I18nFactory.getI18n(AgencyExportViewPropertiesPanel.class);

    private final JComboBox<PublishingMode> addressBox = new JComboBox<>(PublishingMode.values());
    private final JComboBox<PublishingMode> priceBox = new JComboBox<>(PublishingMode.values());
    private final JComboBox<PublishingMode> fileBox = new JComboBox<>(PublishingMode.values());
    /**
     * Keeps the add-on tabs so that each call on this tab can be forwarded to them.
     */
    private final List<AgencyExportViewPanel.AbstractTab> addonTabs = new ArrayList<>();

    public AgencyExportViewPropertiesPanel(Collection<ExportViewExtension> addons) {
        super();
        // Each box shows its modes through TranslatableRenderer rather than their plain toString.
        for (JComboBox<PublishingMode> box : new JComboBox[]{addressBox, priceBox, fileBox}) {
            box.setRenderer(new DefaultListCellRenderer<>(new TranslatableRenderer<PublishingMode>()));
        }
        final JPanel form = new JPanel();
        // A right-aligned label column and a field column of at least 30dlu that takes the spare
        // width.
        final DefaultFormBuilder builder = DefaultFormBuilder.create("right:pref, 3dlu, 30dlu:grow", form);
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("address")) + ":")).xy(1, builder.nextRow());
        builder.add(addressBox).xy(3, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("prices")) + ":")).xy(1, builder.nextRow());
        builder.add(priceBox).xy(3, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("files")) + ":")).xy(1, builder.nextRow());
        builder.add(fileBox).xy(3, builder.row());
        setLayout(new BorderLayout(5, 5));
        add(form, BorderLayout.NORTH);
        if (addons != null && !addons.isEmpty()) {
            final JTabbedPane tabs = new JTabbedPane();
            for (ExportViewExtension addon : addons) {
                try {
                    final AgencyExportViewPanel.AbstractTab[] created = addon.createPropertyTabs();
                    // An add-on that returns null or no tabs adds nothing.
                    if (ArrayUtils.isEmpty(created)) continue;
                    for (AgencyExportViewPanel.AbstractTab tab : created) {
                        addonTabs.add(tab);
                        tabs.addTab(tab.getTabTitle(), tab);
                    }
                } catch (Exception ex) {
                    LOGGER.warn("Can't load property tabs of an export view extension!", ex);
                }
            }
            // The pane is added only when some add-on gave a tab, so no empty tab strip shows.
            if (tabs.getTabCount() > 0) add(tabs, BorderLayout.CENTER);
        }
    }

    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("publications"));
    }

    @Override
    public void load(DbAgencyExport export) throws Exception {
        // updateFormat already forwards the format to the add-on tabs, so each of them gets
        // updateFormat before its load.
        updateFormat(export.getFormat());
        for (AgencyExportViewPanel.AbstractTab tab : addonTabs) tab.load(export);
    }

    @Override
    public void save(DbAgencyExport export) throws Exception {
        final AbstractFormat format = export.getFormat();
        // Without a format the boxes are not saved, but the add-on tabs still save.
        if (format != null) {
            format.setPropertyAddressPublication((PublishingMode) addressBox.getSelectedItem());
            format.setPropertyPricePublication((PublishingMode) priceBox.getSelectedItem());
            format.setPropertyFilePublication((PublishingMode) fileBox.getSelectedItem());
        }
        for (AgencyExportViewPanel.AbstractTab tab : addonTabs) tab.save(export);
    }

    @Override
    public void saveFinished(Connection con, com.jallalio.openestate.tool.ImmoToolProject project, DbAgencyExport export)
            throws java.sql.SQLException, java.io.IOException {
        // This tab has nothing of its own to write after saving and only forwards the call.
        for (AgencyExportViewPanel.AbstractTab tab : addonTabs) tab.saveFinished(con, project, export);
    }

    @Override
    protected void updateFormat(AbstractFormat format) {
        if (format == null) return;
        addressBox.setSelectedItem(format.getPropertyAddressPublication());
        priceBox.setSelectedItem(format.getPropertyPricePublication());
        fileBox.setSelectedItem(format.getPropertyFilePublication());
        // Add-on tabs get the same format so they can refresh their fields from it.
        for (AgencyExportViewPanel.AbstractTab tab : addonTabs) tab.updateFormat(format);
    }
}
