/*
 * Swing form that edits the settings of a WebsitePhpExport. The constructor builds and lays out
 * every control once; load() copies an export's values into the controls, or resets them when
 * given null, and save() writes the controls back into the same kind of export. Both load() and
 * save() throw IllegalArgumentException for any other AbstractExport subclass. The per-locale
 * checkbox map is shared by the layout, load, save and selectLocale, which checks and locks the
 * checkbox whose language matches the default locale. Validation rules registered while building
 * are set up again after each load and queried by isValidInput.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jallalio.openestate.impl.utils.OpenEstateLocaleComboBox;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyAgent;
import com.jallalio.openestate.tool.agency.AgencyPlugin;
import com.jallalio.openestate.tool.agency.utils.PdfSetup;
import com.jallalio.openestate.tool.utils.JMimeTypeButton;
import com.jallalio.openestate.tool.utils.JSelectButton;
import com.jallalio.openestate.tool.utils.NonEmptyComboBoxRule;
import com.jallalio.openestate.tool.utils.ValidationHandler;
import com.jallalio.openestate.tool.utils.ValidationPattern;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;

public class WebsitePhpExportPanel extends AbstractExportPanel {

    private final static Logger LOGGER = Logger.getLogger(WebsitePhpExportPanel.class);
    /**
     * Option keys for the feed selection button; load() and save() map each key to the export's
     * atom, RSS or Trovit flag.
     */
    private final static String FEED_TROVIT = "trovit";
    private final static String FEED_RSS = "rss";
    private final static String FEED_ATOM = "atom";
    private ResourceMap resourceMap;
    private ValidationHandler validationHandler;
    private JCheckBox exposeShowContactFormBox;
    private JCheckBox exposeShowContactPersonBox;
    private JCheckBox exposeShowTermsBox;
    private JSelectButton feedExportButton;
    private JCheckBox scriptExportBox;
    private JComboBox pdfExportBox;
    private JComboBox exportModeBox;
    private JTextField pageTitleField;
    private JTextField styleCssUrl;
    private JTextField estateIdPrefixField;
    private JComboBox imageTypeBox;
    private JMimeTypeButton exportMimeTypesButton;
    private OpenEstateLocaleComboBox defaultLocaleBox;
    /**
     * One checkbox per locale from AgencyPlugin.getLocales(); being a HashMap, its key order is
     * unspecified, and that order decides where each checkbox appears in the layout.
     */
    private Map<Locale, JCheckBox> localeBoxes;

    public WebsitePhpExportPanel() {
        build();
    }

    /**
     * Order matters here: buildForm() must create the components and give them names before
     * injectComponents, which applies resources to named components, and validation is set up only
     * after buildForm has registered its rules.
     */
    private void build() {
        resourceMap = ImmoToolUtils.getResourceMap(WebsitePhpExportPanel.class);
        validationHandler = ImmoToolUtils.createValidationHandler();
        buildForm();
        resourceMap.injectComponents(this);
        validationHandler.init();
        // Keeps the locale checkboxes in step with the default locale, so the chosen default
        // language is always checked and cannot be unchecked.
        defaultLocaleBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                selectLocale(defaultLocaleBox.getSelectedLocale());
            }
        });
    }

    private void buildForm() {
        styleCssUrl = new JTextField();
        styleCssUrl.setName("styleCssUrl");
        pdfExportBox = new JComboBox();
        pdfExportBox.setName("pdfExportBox");
        pdfExportBox.setRenderer(new PdfSetupRenderer());
        // The prototype value fixes the combo's preferred width, whatever the length of the setup
        // names later added.
        pdfExportBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        exposeShowContactFormBox = new JCheckBox();
        exposeShowContactFormBox.setName("exposeShowContactFormBox");
        exposeShowContactFormBox.setSelected(true);
        exposeShowContactPersonBox = new JCheckBox();
        exposeShowContactPersonBox.setName("exposeShowContactPersonBox");
        exposeShowContactPersonBox.setSelected(true);
        exposeShowTermsBox = new JCheckBox();
        exposeShowTermsBox.setName("exposeShowTermsBox");
        exposeShowTermsBox.setSelected(true);
        scriptExportBox = new JCheckBox();
        scriptExportBox.setName("scriptExportBox");
        scriptExportBox.setSelected(true);
        defaultLocaleBox = new OpenEstateLocaleComboBox(true, AgencyPlugin.getLocales());
        defaultLocaleBox.setName("defaultLocaleBox");
        pageTitleField = new JTextField();
        pageTitleField.setName("pageTitleField");
        estateIdPrefixField = new JTextField();
        estateIdPrefixField.setName("estateIdPrefixField");
        // Item order is significant: index 0 means images disabled and index 1 means image files,
        // and load() and save() rely on these indexes.
        imageTypeBox = new JComboBox(new DefaultComboBoxModel());
        imageTypeBox.setName("imageTypeBox");
        imageTypeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(resourceMap.getString("label.imageType.disabled"));
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(resourceMap.getString("label.imageType.file"));
        exportMimeTypesButton = new JMimeTypeButton();
        exportMimeTypesButton.setName("exportMimeTypesButton");
        exportMimeTypesButton.setHorizontalAlignment(SwingConstants.LEFT);
        exportMimeTypesButton.addApplicationTypes();
        exportMimeTypesButton.addAudioTypes();
        exportMimeTypesButton.addImageTypes();
        exportMimeTypesButton.addTextTypes();
        exportMimeTypesButton.addVideoTypes();
        feedExportButton = new JSelectButton(1);
        feedExportButton.setName("feedExportButton");
        // The bracketed empty label also becomes the button's empty text, shown whenever no feed
        // is selected.
        feedExportButton.setText("[ " + resourceMap.getString("label.feed.empty") + " ]");
        feedExportButton.setEmptyText(feedExportButton.getText());
        feedExportButton.addOption(FEED_ATOM, resourceMap.getString("label.feed.atom"));
        feedExportButton.addOption(FEED_RSS, resourceMap.getString("label.feed.rss"));
        feedExportButton.addOption(FEED_TROVIT, resourceMap.getString("label.feed.trovit"));
        // Index 0 is incremental and index 1 is full; save() treats only index 0 as incremental,
        // so no selection (-1) is saved as full.
        exportModeBox = new JComboBox(new DefaultComboBoxModel());
        exportModeBox.setName("exportModeBox");
        exportModeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) exportModeBox.getModel()).addElement(resourceMap.getString("label.exportMode.incremental"));
        ((DefaultComboBoxModel) exportModeBox.getModel()).addElement(resourceMap.getString("label.exportMode.full"));
        localeBoxes = new HashMap<Locale, JCheckBox>();
        for (Locale locale : AgencyPlugin.getLocales()) {
            JCheckBox box = new JCheckBox();
            // Shows the language name in its own language and then in the default locale, e.g. a
            // German locale on an English system gives "Deutsch / German".
            box.setText(locale.getDisplayLanguage(locale) + " / " + locale.getDisplayLanguage());
            box.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 0));
            // Every locale checkbox gets the same component name, so resources keyed by that name
            // reach all of them alike.
            box.setName("extraLocaleBox");
            localeBoxes.put(locale, box);
        }
        // Snapshot of the map keys so the layout below can hand checkboxes out by position.
        final Locale[] locales = localeBoxes.keySet().toArray(new Locale[localeBoxes.size()]);
        validationHandler.putRule(pageTitleField, ValidationHandler.NOT_BLANK);
        validationHandler.putRule(defaultLocaleBox, new NonEmptyComboBoxRule(defaultLocaleBox));
        // The ID prefix may be empty or hold up to five word characters (letters, digits,
        // underscore).
        validationHandler.putRule(estateIdPrefixField, new ValidationPattern("\\w{0,5}"));
        // Counts how many locale checkboxes have already been placed in the right-hand column of
        // the fixed rows.
        int localeIndex = 0;
        // Nine columns: a label, two growing field columns, a right-aligned label, and a 50dlu
        // field, separated by 3dlu gaps; a span of 3 covers a field column, the gap and the next
        // column.
        final DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:pref, 3dlu, pref:grow, 3dlu, pref:grow, 3dlu, right:pref, 3dlu, 50dlu", this);
        builder.append(resourceMap.getString("label.pageTitle"), pageTitleField, 3);
        builder.append(resourceMap.getString("label.estateIdPrefix"), estateIdPrefixField);
        builder.nextLine();
        builder.append(resourceMap.getString("label.imageType"), imageTypeBox, 3);
        builder.append(exportMimeTypesButton, 3);
        builder.nextLine();
        builder.append(resourceMap.getString("label.exportMode"), exportModeBox, 3);
        builder.append(defaultLocaleBox, 3);
        builder.nextLine();
        builder.append(resourceMap.getString("label.feedExport"), feedExportButton, 3);
        // Each of the five fixed rows offers one right-hand slot for a locale checkbox; when the
        // locales run out an empty JLabel fills the slot so the grid stays aligned.
        builder.append((locales.length > localeIndex) ? localeBoxes.get(locales[localeIndex++]) : new JLabel(""), 3);
        builder.nextLine();
        builder.append(resourceMap.getString("label.expose.pdf"), pdfExportBox, 3);
        builder.append((locales.length > localeIndex) ? localeBoxes.get(locales[localeIndex++]) : new JLabel(""), 3);
        builder.nextLine();
        builder.append(resourceMap.getString("label.styleCssUrl"), styleCssUrl, 3);
        builder.append((locales.length > localeIndex) ? localeBoxes.get(locales[localeIndex++]) : new JLabel(""), 3);
        builder.nextLine();
        builder.append(resourceMap.getString("label.options"), exposeShowContactFormBox);
        builder.append(exposeShowTermsBox);
        builder.append((locales.length > localeIndex) ? localeBoxes.get(locales[localeIndex++]) : new JLabel(""), 3);
        builder.nextLine();
        // A blank label keeps the label column filled so these checkboxes sit under the option
        // boxes of the row above.
        builder.append(" ", exposeShowContactPersonBox);
        builder.append(scriptExportBox);
        builder.append((locales.length > localeIndex) ? localeBoxes.get(locales[localeIndex++]) : new JLabel(""), 3);
        builder.nextLine();
        // Locales that did not fit into the five right-hand slots get one row each, with an empty
        // placeholder on the left; e.g. seven locales leave localeIndex at 5, adding rows for
        // indexes 5 and 6.
        if (locales.length > localeIndex) {
            for (int extraIndex = localeIndex; extraIndex < locales.length; extraIndex++) {
                builder.append("", new JLabel(""), 3);
                builder.append(localeBoxes.get(locales[extraIndex]), 3);
                builder.nextLine();
            }
        }
        revalidate();
        repaint();
    }

    @Override
    public List<String> getWarnings() {
        return super.getWarnings();
    }

    @Override
    public boolean isValidInput() {
        // Reflects the rules registered in buildForm: a non-blank page title, a selected default
        // locale and a prefix matching the pattern.
        return validationHandler.isValid();
    }

    @Override
    public void load(AbstractExport export) {
        // With no export, controls go to a blank state: the three expose option boxes checked,
        // scripts unchecked, combos without selection, the MIME list cleared and disabled, and the
        // PDF list holding only the null entry.
        if (export == null) {
            pageTitleField.setText("");
            styleCssUrl.setText("");
            estateIdPrefixField.setText("");
            exposeShowContactFormBox.setSelected(true);
            exposeShowContactPersonBox.setSelected(true);
            exposeShowTermsBox.setSelected(true);
            pdfExportBox.removeAllItems();
            // The null item is drawn by PdfSetupRenderer as the "don't send" label and is saved as
            // a null setup id.
            pdfExportBox.addItem(null);
            pdfExportBox.setSelectedIndex(0);
            scriptExportBox.setSelected(false);
            exportModeBox.setSelectedIndex(-1);
            feedExportButton.clearSelection();
            imageTypeBox.setSelectedIndex(-1);
            exportMimeTypesButton.clearSelection();
            exportMimeTypesButton.setEnabled(false);
            defaultLocaleBox.setSelectedIndex(-1);
            for (JCheckBox box : localeBoxes.values()) {
                box.setSelected(false);
            }
            // A null locale re-enables every locale checkbox without changing its checked state.
            selectLocale(null);
        } else if (export instanceof WebsitePhpExport) {
            final WebsitePhpExport websitePhpExport = (WebsitePhpExport) export;
            pageTitleField.setText(websitePhpExport.getPageTitle());
            styleCssUrl.setText(websitePhpExport.getStylesheetUrl());
            estateIdPrefixField.setText(websitePhpExport.getIdPrefix());
            exposeShowContactFormBox.setSelected(websitePhpExport.isExposeContactFormVisible());
            exposeShowContactPersonBox.setSelected(websitePhpExport.isExposeContactPersonVisible());
            exposeShowTermsBox.setSelected(websitePhpExport.isExposeTermsVisible());
            scriptExportBox.setSelected(websitePhpExport.isExportScripts());
            exportModeBox.setSelectedIndex(websitePhpExport.isIncremental() ? 0 : 1);
            // Cleared first so only the three stored flags end up selected; updateText then
            // refreshes the caption from the new selection.
            feedExportButton.clearSelection();
            feedExportButton.setSelected(FEED_ATOM, websitePhpExport.isAtomFeedExport());
            feedExportButton.setSelected(FEED_RSS, websitePhpExport.isRssFeedExport());
            feedExportButton.setSelected(FEED_TROVIT, websitePhpExport.isTrovitFeedExport());
            feedExportButton.updateText();
            if (websitePhpExport.isImageModeFile()) {
                imageTypeBox.setSelectedIndex(1);
            } else {
                imageTypeBox.setSelectedIndex(0);
            }
            exportMimeTypesButton.clearSelection();
            // The MIME type list is enabled only when image files are exported (index 1);
            // otherwise its items stay cleared.
            exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
            if (exportMimeTypesButton.isEnabled()) {
                for (final JMimeTypeButton.Item item : (List<JMimeTypeButton.Item>) exportMimeTypesButton.getMimeTypeItems()) {
                    final String s = item.getMimeType().toString();
                    // Matches on the MIME type's string form, the same form save() stores in the
                    // export.
                    item.setSelected(export.getMimeTypes().contains(s));
                }
            }
            defaultLocaleBox.setSelectedLocale(export.getLocale());
            for (final Locale locale : localeBoxes.keySet()) {
                localeBoxes.get(locale).setSelected(websitePhpExport.hasLanguage(locale));
            }
            // Called after the language boxes are set, so the default language ends up checked and
            // locked even if the export does not list it.
            selectLocale(export.getLocale());
            pdfExportBox.removeAllItems();
            pdfExportBox.addItem(null);
            try {
                Long pdfSetupId = websitePhpExport.getPdfSetupId();
                // The TreeMap sorts setups by name for display; setups sharing a name collapse to
                // the last one loaded.
                Map<String, PdfSetup> sortedSetups = new TreeMap<String, PdfSetup>();
                for (PdfSetup setup : PdfSetup.loadSetups()) {
                    sortedSetups.put(setup.getName(), setup);
                }
                for (PdfSetup setup : sortedSetups.values()) {
                    pdfExportBox.addItem(setup);
                    // Only a setup whose id equals the stored id becomes selected.
                    if (pdfSetupId != null && pdfSetupId.equals(setup.getId())) {
                        pdfExportBox.setSelectedIndex(pdfExportBox.getItemCount() - 1);
                    }
                }
            } catch (Exception e) {
                // On failure the list keeps the null entry plus any setups added before the error.
                LOGGER.error("could not load pdf-setups!");
                LOGGER.error("> " + e.getLocalizedMessage(), e);
            }
            // A blank title falls back to the agency's company name; if that cannot be loaded the
            // title stays blank and the not-blank rule reports it.
            if (pageTitleField.getText().trim().length() == 0) {
                try {
                    final AgencyAgent agent = AgencyAgent.loadAgent();
                    pageTitleField.setText(agent.getCompany().getCompanyName());
                } catch (Exception e) {
                    LOGGER.error("could not load company-name!");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                }
            }
        } else {
            throw new IllegalArgumentException("invalid export-class: " + export.getClass().getName());
        }
        // Validation is set up again after the fields are filled, as build() does after
        // buildForm().
        validationHandler.init();
    }

    @Override
    public void save(AbstractExport export) {
        if (export instanceof WebsitePhpExport) {
            final WebsitePhpExport websitePhpExport = (WebsitePhpExport) export;
            websitePhpExport.setPageTitle(pageTitleField.getText().trim());
            // The prefix is stored untrimmed, unlike title and stylesheet URL; the \w pattern
            // already rejects whitespace.
            websitePhpExport.setIdPrefix(estateIdPrefixField.getText());
            websitePhpExport.setLanguage(defaultLocaleBox.getSelectedLocale());
            websitePhpExport.setExposeContactFormVisible(exposeShowContactFormBox.isSelected());
            websitePhpExport.setExposeContactPersonVisible(exposeShowContactPersonBox.isSelected());
            websitePhpExport.setExposeTermsVisible(exposeShowTermsBox.isSelected());
            websitePhpExport.setStylesheetUrl(styleCssUrl.getText().trim());
            websitePhpExport.setExportScripts(scriptExportBox.isSelected());
            websitePhpExport.setIncremental(exportModeBox.getSelectedIndex() == 0);
            // Index 1 saves "file"; index 0 or no selection saves "disabled".
            if (imageTypeBox.getSelectedIndex() == 1) {
                websitePhpExport.setImageMode("file");
            } else {
                websitePhpExport.setImageMode("disabled");
            }
            // The MIME types are rebuilt from scratch and refilled only in file mode, so disabling
            // images also empties the stored list.
            export.getMimeTypes().clear();
            if (imageTypeBox.getSelectedIndex() > 0) {
                for (final JMimeTypeButton.Item item : (List<JMimeTypeButton.Item>) exportMimeTypesButton.getMimeTypeItems()) {
                    if (!item.isSelected()) {
                        continue;
                    }
                    export.getMimeTypes().add(item.getMimeType().toString());
                }
            }
            websitePhpExport.setAtomFeedExport(feedExportButton.hasSelection(FEED_ATOM));
            websitePhpExport.setRssFeedExport(feedExportButton.hasSelection(FEED_RSS));
            websitePhpExport.setTrovitFeedExport(feedExportButton.hasSelection(FEED_TROVIT));
            // Rebuilt from the checked boxes, which include the locked default language because
            // selectLocale keeps it checked.
            websitePhpExport.getLanguages().clear();
            for (final Locale locale : localeBoxes.keySet()) {
                if (!localeBoxes.get(locale).isSelected()) {
                    continue;
                }
                websitePhpExport.getLanguages().add(locale);
            }
            final PdfSetup selectedItem = (PdfSetup) pdfExportBox.getSelectedItem();
            // The null entry, or no selection, stores a null setup id.
            websitePhpExport.setPdfSetupId(selectedItem != null ? selectedItem.getId() : null);
        } else {
            throw new IllegalArgumentException("invalid export-class: " + export.getClass().getName());
        }
    }

    /**
     * Compares language codes only, so a default such as de_AT checks and disables the checkbox
     * for any locale with language "de"; all other boxes are re-enabled but keep their checked
     * state.
     */
    private void selectLocale(Locale locale) {
        for (Locale candidate : localeBoxes.keySet()) {
            final JCheckBox box = localeBoxes.get(candidate);
            if ((locale != null) && candidate.getLanguage().equals(locale.getLanguage())) {
                box.setEnabled(false);
                box.setSelected(true);
            } else {
                box.setEnabled(true);
            }
        }
    }

    /**
     * One JLabel is reused for every cell; making it opaque lets the selection background colours
     * show.
     */
    private class PdfSetupRenderer extends JLabel implements ListCellRenderer {

        private PdfSetupRenderer() {
            setOpaque(true);
        }

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
            if (value instanceof PdfSetup) {
                final PdfSetup setup = (PdfSetup) value;
                setText(" " + setup.getName());
            } else {
                // Any value that is not a PdfSetup, including the null entry, shows the bracketed
                // "don't send" text.
                setText(" [ " + resourceMap.getString("label.expose.pdf.dontSend") + " ]");
            }
            return this;
        }
    }
}
