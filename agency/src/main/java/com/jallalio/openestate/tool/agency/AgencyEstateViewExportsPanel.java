/*
 * Lets the user choose an estate's export mode from a combo box that shows a readable text for
 * each mode. The estate's export ids are carried from load to save; this panel does not change
 * them.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.agency.db.DbAgencyObject;

import com.jgoodies.forms.factories.Paddings;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Tab of the estate view, that tells how an estate takes part in the exports.
 */
public class AgencyEstateViewExportsPanel extends AgencyEstateViewPanel.AbstractTab {

    private static final long serialVersionUID = 1L;
    private static final I18n I18N = I18nFactory.getI18n(AgencyEstateViewExportsPanel.class);

    private final JComboBox<DbAgencyObject.ExportMode> modeField = new JComboBox<>(DbAgencyObject.ExportMode.values());
    /**
     * Export ids of the loaded estate, copied on load and again on save so the panel and the
     * estate never share one list.
     */
    private ArrayList<Long> exportIds = new ArrayList<>();

    public AgencyEstateViewExportsPanel() {
        super();
        modeField.setRenderer(new javax.swing.DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public java.awt.Component getListCellRendererComponent(JList<?> list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                return super.getListCellRendererComponent(list, writeMode((DbAgencyObject.ExportMode) value),
                        index, isSelected, cellHasFocus);
            }
        });
        final JPanel form = new JPanel(new FlowLayout(FlowLayout.LEFT));
        form.add(new JLabel(StringUtils.capitalize(I18N.tr("export")) + ":"));
        form.add(modeField);
        setLayout(new BorderLayout(5, 5));
        setBorder(Paddings.DIALOG);
        add(form, BorderLayout.NORTH);
    }

    private static String writeMode(DbAgencyObject.ExportMode mode) {
        // A null mode renders as empty text, which the renderer can receive when nothing is
        // selected.
        if (mode == null) {
            return "";
        }
        switch (mode) {
            case ALL:
                return I18N.tr("ALWAYS export property.");
            case NEVER:
                return I18N.tr("NEVER export property.");
            case SELECTED_EXPORTS:
                return I18N.tr("Export property with the SELECTED interfaces.");
            // Any mode other than the three named ones gets the UNSELECTED text.
            default:
                return I18N.tr("Export property with the UNSELECTED interfaces.");
        }
    }

    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("exports"));
    }

    @Override
    public void load(DbAgencyObject obj) {
        // An estate without an export mode is shown as ALL, and save then writes ALL back.
        modeField.setSelectedItem((obj.exportMode != null) ? obj.exportMode : DbAgencyObject.ExportMode.ALL);
        exportIds = new ArrayList<>(obj.exportIds);
    }

    @Override
    public void save(DbAgencyObject obj) {
        obj.exportMode = (DbAgencyObject.ExportMode) modeField.getSelectedItem();
        obj.exportIds = new ArrayList<>(exportIds);
    }
}
