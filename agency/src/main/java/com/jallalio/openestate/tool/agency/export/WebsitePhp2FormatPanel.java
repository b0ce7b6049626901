/*
 * Swing form for editing the settings of the PHP website export: company name, ID prefix, optional
 * Atom/RSS/Trovit feeds, an exposé to upload, a default language plus extra languages, and whether
 * scripts are rewritten. The constructor creates the widgets and validation rules, lays them out,
 * sets their texts and loads defaults. load copies a format's values, and the exposés read from
 * the project database, into the widgets. save writes the widget state back into the format and
 * export. selectLocale keeps the checkbox of the default language checked and locked whenever the
 * default changes.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyPlugin;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.agency.db.DbAgencyExpose;
import com.jallalio.openestate.tool.agency.db.DbAgencyExposesHandler;
import com.jallalio.openestate.tool.agency.gui.AgencyExposeRenderer;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultListCellRenderer;
import com.jallalio.openestate.tool.gui.DefaultSelectButton;
import com.jallalio.openestate.tool.gui.LocaleComboBox;
import com.jallalio.openestate.tool.utils.forms.NonEmptyComboBoxRule;
import com.jallalio.openestate.tool.utils.forms.PatternRule;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * This panel displays setup fields for {@link WebsitePhp2Format PHP-website}
 * export format.
 */
public class WebsitePhp2FormatPanel
    extends AbstractFormatPanel<WebsitePhp2Format> {

  // -------------------------------------------------------------- CONSTANTS --

  private static final Logger LOGGER = LoggerFactory.getLogger(
      WebsitePhp2FormatPanel.class);

  private static final I18n I18N = I18nFactory.getI18n(
      WebsitePhp2FormatPanel.class);

  /**
   * Option keys shared by build, load and save to address the feed entries of the multi-select
   * button; a key changed in only one place would make that feed's flag read or write the wrong
   * entry.
   */
  private static final String FEED_TROVIT = "trovit";

  private static final String FEED_RSS = "rss";

  private static final String FEED_ATOM = "atom";

  // ------------------------------------------------------------ ATTRIBUTES --

  private ValidationHandler validationHandler;

  private JLabel feedExportLabel;

  private DefaultSelectButton feedExportButton;

  private JLabel pdfExportLabel;

  private JComboBox<DbAgencyExpose> pdfExportBox;

  private JLabel companyLabel;

  private JTextField companyField;

  private JLabel estateIdPrefixLabel;

  private JTextField estateIdPrefixField;

  /**
   * Holds the default language; its own validation rule rejects an empty selection, and every
   * change relocks the matching checkbox through selectLocale.
   */
  private LocaleComboBox defaultLocaleBox;

  /**
   * One checkbox per supported locale, keyed by locale; build, load, save, selectLocale and
   * updateLocalization all walk this map, so they see its entries in the HashMap's iteration
   * order.
   */
  private Map<Locale, JCheckBox> localeBoxes;

  private JLabel optionsLabel;

  private JCheckBox scriptExportBox;

  // ----------------------------------------------------------- CONSTRUCTOR --

  /**
   * Constructor
   */
  public WebsitePhp2FormatPanel() {
    // build also calls load(null, null), so constructing the panel needs a loaded project or it
    // throws.
    build();
  }

  // --------------------------------------------------------------- METHODS --

  private void build() {
    validationHandler = ImmoToolUtils.createValidationHandler();

    optionsLabel = new JLabel();

    scriptExportBox = new JCheckBox();

    companyLabel = new JLabel();

    companyField = new JTextField();

    estateIdPrefixLabel = new JLabel();

    estateIdPrefixField = new JTextField();

    pdfExportLabel = new JLabel();

    pdfExportBox = new JComboBox<>();
    // The empty text labels the null entry that load puts first in the box, so that entry reads as
    // the choice to export no exposé.
    pdfExportBox.setRenderer(new DefaultListCellRenderer(
        new AgencyExposeRenderer() {
          @Override
          public String getEmptyText() {
            return "[ " + I18N.tr("Don't export exposés.") + " ]";
          }
        }));

    defaultLocaleBox = new LocaleComboBox(
        WebsitePhp2Format.getSupportedLocales(), true);
    // Relocks the language checkboxes each time the default language changes, including changes
    // made through setSelectedIndex or setSelectedLocale in load.
    defaultLocaleBox.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        selectLocale(defaultLocaleBox.getSelectedLocale());
      }
    });

    localeBoxes = new HashMap<>();
    for (Locale locale : WebsitePhp2Format.getSupportedLocales()) {
      localeBoxes.put(locale, new JCheckBox());
    }
    // Snapshot of the map keys used to place the checkboxes in the layout; the order follows the
    // HashMap and is not sorted.
    Locale[] locales = localeBoxes.keySet().toArray(new Locale[]{});

    feedExportLabel = new JLabel();

    feedExportButton = new DefaultSelectButton(DefaultSelectButton.MULTIPLE_SELECTION);
    feedExportButton.setEmptyText("");
    feedExportButton.setEmptyText(feedExportButton.getText());
    feedExportButton.addOption(FEED_ATOM, "Atom feed");
    feedExportButton.addOption(FEED_RSS, "RSS feed");
    feedExportButton.addOption(FEED_TROVIT, "Trovit feed");

    validationHandler.putRule(companyField, ValidationHandler.NOT_BLANK);
    validationHandler.putRule(defaultLocaleBox, new NonEmptyComboBoxRule(
        defaultLocaleBox));
    // Limits the prefix to at most five word characters, so e.g. "AB_12" fits while "ABCDEF" or
    // "A-1" does not match the pattern.
    validationHandler.putRule(estateIdPrefixField, new PatternRule(
        "\\w{0,5}"));

    // Nine columns: content sits in 1, 3, 5, 7 and 9 with gaps in between, so xyw(3, row, 3) spans
    // columns 3 to 5 and xyw(7, row, 3) spans 7 to 9.
    DefaultFormBuilder builder = DefaultFormBuilder.create(
        "right:pref, 3dlu, pref:grow, 3dlu, pref:grow, 6dlu, "
            + "right:pref, 3dlu, 50dlu", this);
    int localeIndex = 0;

    builder.add(companyLabel).xy(1, builder.nextRow());
    builder.add(companyField).xyw(3, builder.row(), 3);
    builder.add(estateIdPrefixLabel).xy(7, builder.row());
    builder.add(estateIdPrefixField).xy(9, builder.row());

    builder.add(feedExportLabel).xy(1, builder.nextRow());
    builder.add(feedExportButton).xyw(3, builder.row(), 3);
    builder.add(defaultLocaleBox).xyw(7, builder.row(), 3);

    builder.add(pdfExportLabel).xy(1, builder.nextRow());
    builder.add(pdfExportBox).xyw(3, builder.row(), 3);
    // The first two language checkboxes fill the free right-hand cells of the exposé and options
    // rows, when there are that many locales.
    if (locales.length > localeIndex) {
      builder.add(localeBoxes.get(locales[localeIndex++])).xyw(7,
          builder.row(), 3);
    }

    builder.add(optionsLabel).xy(1, builder.nextRow());
    builder.add(scriptExportBox).xyw(3, builder.row(), 3);
    if (locales.length > localeIndex) {
      builder.add(localeBoxes.get(locales[localeIndex++])).xyw(7,
          builder.row(), 3);
    }

    // Any remaining checkboxes get new rows of their own below the options row, each in the
    // right-hand column only.
    if (locales.length > localeIndex) {
      for (int i = localeIndex; i < locales.length; i++) {
        builder.add(localeBoxes.get(locales[i])).xyw(7, builder.nextRow(), 3);
      }
    }

    // Texts are set before load because load may call feedExportButton.updateText, which depends
    // on the empty text set here.
    updateLocalization();
    load(null, null);
  }

  @Override
  public List<String> getWarnings() {
    return super.getWarnings();
  }

  @Override
  public boolean isValidInput() {
    // Covers only the three rules registered in build: non-blank company, a selected default
    // language and the prefix pattern.
    return validationHandler.isValid();
  }

  @Override
  public void load(DbAgencyExport export, WebsitePhp2Format format) {
    final ImmoToolProject appInstance = ImmoToolProject.getAppInstance();
    if (appInstance == null) {
      throw new RuntimeException("No project loaded!");
    }

    // A null format resets every widget to an empty state; the constructor uses this path, and it
    // never touches the database.
    if (format == null) {

      // set default values //
      estateIdPrefixField.setText("");

      feedExportButton.clearSelection();

      companyField.setText("");

      pdfExportBox.removeAllItems();
      pdfExportBox.addItem(null);
      pdfExportBox.setSelectedIndex(0);

      scriptExportBox.setSelected(false);

      // Index -1 clears the default language, and selectLocale(null) then re-enables every
      // checkbox.
      defaultLocaleBox.setSelectedIndex(-1);
      for (JCheckBox box : localeBoxes.values()) {
        box.setSelected(false);
      }
      selectLocale(null);

    } else {

      // load configured settings //
      estateIdPrefixField.setText(format.getPropertyPrefix());

      scriptExportBox.setSelected(format.isPhpSaveScripts());

      // Clearing first ensures feeds switched off in the format do not stay checked from a
      // previous load.
      feedExportButton.clearSelection();
      feedExportButton.setSelected(FEED_ATOM, format.isPhpFeedAtom());
      feedExportButton.setSelected(FEED_RSS, format.isPhpFeedRss());
      feedExportButton.setSelected(FEED_TROVIT, format.isPhpFeedTrovit());
      feedExportButton.updateText();

      // The default language is set before the checkboxes are filled, so the ActionListener's
      // selectLocale runs first; the explicit selectLocale call afterwards locks the default's box
      // again after the loop may have cleared it.
      defaultLocaleBox.setSelectedLocale(format.getLanguage());
      for (Map.Entry<Locale, JCheckBox> entry : localeBoxes.entrySet()) {
        Locale locale = entry.getKey();
        JCheckBox box = entry.getValue();
        box.setSelected(format.hasLanguage(locale));
      }
      selectLocale(format.getLanguage());

      companyField.setText(format.getPhpCompany());
      // When the format has no company name, the agent's company name is used instead; if that
      // lookup fails, the error is only logged and the blank field then fails the NOT_BLANK rule.
      if (StringUtils.isBlank(companyField.getText())) {
        try {
          companyField.setText(appInstance.getAgent()
              .getCompany().getCompanyName());
        } catch (Exception ex) {
          LOGGER.error("could not load company-name!");
          LOGGER.error("> " + ex.getLocalizedMessage(), ex);
        }
      }

      // The leading null item stands for "no exposé" and stays selected unless a stored expose id
      // matches below.
      pdfExportBox.removeAllItems();
      pdfExportBox.addItem(null);
      Connection con = null;
      final DbAgencyExposesHandler exposeHandler = AgencyPlugin
          .getDbAgencyExtension().getExposeHandler();
      try {
        // load all exposes from database //
        con = appInstance.getDbConnection();
        // The TreeMap sorts the exposés by lower-cased name for display; duplicate names get a
        // numeric suffix so none is dropped, e.g. "Flat", "flat", "FLAT" become keys "flat",
        // "flat_1", "flat_2".
        final Map<String, DbAgencyExpose> exposeNames = new TreeMap<String, DbAgencyExpose>();
        for (DbAgencyExpose expose : exposeHandler.getExposes(con)) {
          int postfix = 0;
          String exposeName = expose.name.toLowerCase();
          while (exposeNames.containsKey(exposeName)) {
            exposeName = expose.name.toLowerCase() + "_" + (++postfix);
          }
          exposeNames.put(exposeName, expose);
        }

        long selectedExposeId = export.exposeId;
        for (DbAgencyExpose expose : exposeNames.values()) {
          pdfExportBox.addItem(expose);
          // Id 0 is what save stores when no exposé is chosen, so only positive ids select an
          // entry.
          if (selectedExposeId > 0 && expose.id == selectedExposeId) {
            pdfExportBox.setSelectedIndex(pdfExportBox.getItemCount() - 1);
          }
        }
      } catch (Exception ex) {
        LOGGER.error("Can't load exposes!");
        LOGGER.error("> " + ex.getLocalizedMessage(), ex);
      } finally {
        // The connection is closed even when reading the exposés fails, leaving the box with only
        // the null entry.
        JdbcUtils.closeQuietly(con);
      }
    }

    // Runs after every widget holds its loaded or default value.
    validationHandler.init();
  }

  @Override
  public void save(DbAgencyExport export, WebsitePhp2Format format) {
    if (format == null) {
      throw new NullPointerException("empty export-class!");
    }

    // set configuration of export //
    format.setPhpCompany(companyField.getText().trim());
    // Unlike the company name, the prefix is stored without trimming.
    format.setPropertyPrefix(estateIdPrefixField.getText());
    format.setPhpSaveScripts(scriptExportBox.isSelected());

    // set configuration of export-engine //
    DbAgencyExpose expose = (DbAgencyExpose) pdfExportBox.getSelectedItem();
    // The null entry maps to id 0, which load reads back as "no exposé".
    export.exposeId = (expose != null ? expose.id : 0);

    format.setPhpFeedAtom(feedExportButton.hasSelection(FEED_ATOM));
    format.setPhpFeedRss(feedExportButton.hasSelection(FEED_RSS));
    format.setPhpFeedTrovit(feedExportButton.hasSelection(FEED_TROVIT));

    List<Locale> languageList = new ArrayList<>();
    Locale defaultLocale = defaultLocaleBox.getSelectedLocale();
    // The default language is always first in the array passed to setLanguages.
    languageList.add(defaultLocale);
    for (Map.Entry<Locale, JCheckBox> entry : localeBoxes.entrySet()) {
      Locale locale = entry.getKey();
      JCheckBox box = entry.getValue();
      // Skips the default by comparing locale strings case-insensitively, so the default appears
      // in the list exactly once even though its checkbox is checked.
      if (locale.toString().equalsIgnoreCase(defaultLocale.toString())) {
        // already added the default language
        continue;
      }
      if (box.isSelected()) {
        languageList.add(locale);
      }
    }
    format.setLanguages(languageList.toArray(new Locale[]{}));
  }

  /**
   * Checks and disables each checkbox whose language code equals that of the given locale; all
   * others become enabled but keep their checked state. A null locale enables every box.
   */
  private void selectLocale(Locale alwaysLocale) {
    for (Map.Entry<Locale, JCheckBox> entry : localeBoxes.entrySet()) {
      Locale selectLocale = entry.getKey();
      JCheckBox selectBox = entry.getValue();
      if (alwaysLocale != null && selectLocale.getLanguage().equals(
          alwaysLocale.getLanguage())) {
        selectBox.setEnabled(false);
        selectBox.setSelected(true);
      } else {
        selectBox.setEnabled(true);
      }
    }
  }

  @Override
  protected void updateLocalization() {
    super.updateLocalization();

    companyLabel.setText(StringUtils.capitalize(I18N.tr("company")) + ":");
    companyField.setToolTipText(I18N.tr("The provided text is used as company "
        + "name in the generated website."));

    estateIdPrefixLabel.setText(StringUtils.capitalize(I18N.tr("ID-prefix"))
        + ":");
    estateIdPrefixField.setToolTipText(I18N.tr("The selected prefix is "
        + "prepended to the property-ID & property-nr during the export."));

    pdfExportLabel.setText(StringUtils.capitalize(I18N.tr("exposé")) + ":");
    pdfExportBox.setToolTipText(I18N.tr("Use this field to specify an exposé, "
        + "that is additionally transferred to the webspace."));

    feedExportLabel.setText(StringUtils.capitalize(I18N.tr("exports")) + ":");
    feedExportButton.setToolTipText(I18N.tr("The properties may be stored "
        + "in additional file formats to the webspace."));
    // Replaces the empty text set in build with a translated one, and updateText refreshes the
    // button caption to match the current selection.
    feedExportButton.setEmptyText("[ " + I18N.tr("No format selected.") + " ]");
    feedExportButton.updateText();

    defaultLocaleBox.setToolTipText(I18N.tr("The selected language is used "
        + "by default in the generated documents."));
    for (Map.Entry<Locale, JCheckBox> entry : localeBoxes.entrySet()) {
      Locale locale = entry.getKey();
      JCheckBox box = entry.getValue();
      // Shows the language name in the UI locale and in itself, e.g. Locale.GERMAN under an
      // English UI gives "German / Deutsch".
      box.setText(locale.getDisplayLanguage() + " / "
          + locale.getDisplayLanguage(locale));
      box.setToolTipText(I18N.tr("These additionally selected language "
          + "are also exported to the webspace."));
    }

    optionsLabel.setText(StringUtils.capitalize(I18N.tr("miscellaneous")) + ":");
    scriptExportBox.setText(I18N.tr("Export scripts."));
    scriptExportBox.setToolTipText(I18N.tr("Enable this option to overwrite "
        + "PHP-scripts and templates on every export."));
  }

}
