/*
 * Lists every ISO language sorted by its display name and lets the user pick several as the
 * languages of estates. Load selects the rows whose language code matches one of the plugin's
 * locales. Save passes the selection to the plugin, unless it is empty, and then stores the plugin
 * settings when a project is open.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolSetupDialog;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Settings of the agency: the languages, in which the estates are written.
 */
public class AgencySetupLanguagePanel extends ImmoToolSetupDialog.AbstractForm {

    private static final long serialVersionUID = 1L;
    private static final I18n I18N = I18nFactory.getI18n(AgencySetupLanguagePanel.class);

    private final JList<Locale> languagesList;

    public AgencySetupLanguagePanel() {
        super();
        // Keys are the lower-cased display name followed by the code, so sorting follows the
        // display name, and two codes sharing a display name still get separate keys; e.g.
        // "german" plus "de" gives "germande".
        final TreeMap<String, Locale> languages = new TreeMap<>();
        for (String code : Locale.getISOLanguages()) {
            final Locale language = new Locale(code);
            languages.put(language.getDisplayLanguage().toLowerCase() + code, language);
        }
        // The TreeMap returns its values in key order, which gives the alphabetical list.
        languagesList = new JList<>(languages.values().toArray(new Locale[0]));
        languagesList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        languagesList.setCellRenderer(new javax.swing.DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public java.awt.Component getListCellRendererComponent(JList<?> list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                // Shows the display name in the default locale instead of the bare code that the
                // Locale itself would print.
                return super.getListCellRendererComponent(list, ((Locale) value).getDisplayLanguage(), index,
                        isSelected, cellHasFocus);
            }
        });
        setLayout(new BorderLayout(5, 5));
        add(ImmoToolUtils.createHead2Separator(StringUtils.capitalize(I18N.tr("languages"))),
                BorderLayout.NORTH);
        add(new JScrollPane(languagesList), BorderLayout.CENTER);
    }

    @Override
    public String getTitle() {
        return StringUtils.capitalize(I18N.tr("languages"));
    }

    @Override
    public void load(ImmoToolProject project) {
        final List<String> selected = new ArrayList<>();
        for (Locale locale : AgencyPlugin.getLocales()) {
            // without a language of the program, no language is selected
            if (locale != null) {
                selected.add(locale.getLanguage());
            }
        }
        // Compares language codes only, so a plugin locale that carries a country still selects
        // the plain language row; all matches are selected in one call.
        final List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < languagesList.getModel().getSize(); i++) {
            if (selected.contains(languagesList.getModel().getElementAt(i).getLanguage())) {
                indices.add(i);
            }
        }
        languagesList.setSelectedIndices(indices.stream().mapToInt(Integer::intValue).toArray());
    }

    @Override
    public void save(ImmoToolProject project) throws Exception {
        final List<Locale> selected = languagesList.getSelectedValuesList();
        // An empty selection leaves the plugin's locales unchanged, but the settings are still
        // stored below.
        if (!selected.isEmpty()) {
            AgencyPlugin.setLocales(selected.toArray(new Locale[0]));
        }
        if (project != null) {
            try (Connection con = project.getDbConnection()) {
                AgencyPlugin.saveSettings(con, project.getUser(), project.getDbExtension(),
                        AgencyPlugin.getDbAgencyExtension());
            }
        }
    }
}
