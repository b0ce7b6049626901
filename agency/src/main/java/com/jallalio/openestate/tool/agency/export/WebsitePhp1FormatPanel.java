/*
 * Swing form that edits the settings of a WebsitePhp1Format together with the exposé id stored on
 * its DbAgencyExport. The constructor builds widgets, validation rules and a grid layout, sets the
 * texts, then calls load with nulls to show defaults. load copies a format into the widgets and
 * fills the exposé list from the current project's database, and save writes the widget state back
 * into format and export. The default-locale combo and the per-locale checkboxes are tied together
 * by selectLocale, which locks every checkbox whose language matches the default.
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
 * This panel type is used to create and edit {@link WebsitePhp1Format} classes.
 */
public class WebsitePhp1FormatPanel
    extends AbstractFormatPanel<WebsitePhp1Format>
{
  private static final Logger LOGGER = LoggerFactory.getLogger( WebsitePhp1FormatPanel.class );
  private static final I18n I18N = I18nFactory.getI18n( WebsitePhp1FormatPanel.class );

  /**
   * Internal option keys registered with feedExportButton in build and queried by the same keys in
   * load and save; they are never shown to the user.
   */
  private static final String FEED_TROVIT = "trovit";
  private static final String FEED_RSS = "rss";
  private static final String FEED_ATOM = "atom";

  /**
   * Holds the rules for page title, default locale and ID prefix; isValidInput asks it, and load
   * re-initialises it after filling the fields.
   */
  private ValidationHandler validationHandler;
  private JLabel feedExportLabel;
  private DefaultSelectButton feedExportButton;
  private JLabel pdfExportLabel;
  /**
   * Its first entry is always null, rendered as "don't export", and save turns that null into
   * exposé id 0.
   */
  private JComboBox<DbAgencyExpose> pdfExportBox;
  private JLabel pageTitleLabel;
  private JTextField pageTitleField;
  private JLabel stylesheetUrlLabel;
  private JTextField stylesheetUrlField;
  private JLabel estateIdPrefixLabel;
  private JTextField estateIdPrefixField;

  private LocaleComboBox defaultLocaleBox;

  /**
   * One checkbox per supported locale, keyed by locale; because this is a HashMap, its key order
   * decides where each checkbox lands in the layout.
   */
  private Map<Locale,JCheckBox> localeBoxes;

  private JLabel optionsLabel;
  private JCheckBox exposeShowContactFormBox;
  private JCheckBox exposeShowContactPersonBox;
  private JCheckBox exposeShowTermsBox;
  private JCheckBox scriptExportBox;

  /**
   * Create new panel.
   */
  public WebsitePhp1FormatPanel()
  {
    super();
    // build needs the base panel to exist first, and it ends with load, so constructing the panel
    // requires a loaded project.
    build();
  }

  /**
   * Build this panel.
   */
  private void build()
  {
    // create validation handler
    this.validationHandler = ImmoToolUtils.createValidationHandler();

    // create elements
    this.optionsLabel = new JLabel();
    this.exposeShowContactFormBox = new JCheckBox();
    this.exposeShowContactPersonBox = new JCheckBox();
    this.exposeShowTermsBox = new JCheckBox();
    this.scriptExportBox = new JCheckBox();
    this.pageTitleLabel = new JLabel();
    this.pageTitleField = new JTextField();
    this.estateIdPrefixLabel = new JLabel();
    this.estateIdPrefixField = new JTextField();
    this.stylesheetUrlLabel = new JLabel();
    this.stylesheetUrlField = new JTextField();

    this.pdfExportLabel = new JLabel();
    this.pdfExportBox = new JComboBox<>();
    // The overridden empty text labels the null entry of the combo, so the user sees an explicit
    // "don't export" choice.
    this.pdfExportBox.setRenderer( new DefaultListCellRenderer( new AgencyExposeRenderer()
    {
      @Override
      public String getEmptyText()
      {
        return "[ " + I18N.tr( "Don't export exposés." ) + " ]";
      }
    } ) );

    // create language selection
    this.defaultLocaleBox = new LocaleComboBox( WebsitePhp1Format.getSupportedLocales(), true );
    // Re-runs selectLocale on every change of the default locale, so the checkbox for that
    // language is checked and locked right away.
    this.defaultLocaleBox.addActionListener( new ActionListener()
    {
      @Override
      public void actionPerformed( ActionEvent event )
      {
        selectLocale( defaultLocaleBox.getSelectedLocale() );
      }
    } );
    this.localeBoxes = new HashMap<Locale,JCheckBox>();
    for ( Locale locale : WebsitePhp1Format.getSupportedLocales() )
    {
      this.localeBoxes.put( locale, new JCheckBox() );
    }
    // Snapshot of the map keys that the layout code walks by index; the order follows the HashMap,
    // not getSupportedLocales.
    Locale[] supportedLocales = this.localeBoxes.keySet().toArray( new Locale[0] );

    // create feed-export selection
    this.feedExportLabel = new JLabel();
    this.feedExportButton = new DefaultSelectButton( DefaultSelectButton.MULTIPLE_SELECTION );
    this.feedExportButton.setEmptyText( "" );
    this.feedExportButton.setEmptyText( this.feedExportButton.getText() );
    this.feedExportButton.addOption( FEED_ATOM, "Atom feed" );
    this.feedExportButton.addOption( FEED_RSS, "RSS feed" );
    this.feedExportButton.addOption( FEED_TROVIT, "Trovit feed" );

    // validation rules
    this.validationHandler.putRule( this.pageTitleField, ValidationHandler.NOT_BLANK );
    this.validationHandler.putRule( this.defaultLocaleBox, new NonEmptyComboBoxRule( this.defaultLocaleBox ) );
    // The prefix may be empty or consist of up to five word characters (letters, digits,
    // underscore).
    this.validationHandler.putRule( this.estateIdPrefixField, new PatternRule( "\\w{0,5}" ) );

    // build layout
    int nextSupportedLocale = 0;
    // Nine columns: labels in 1, fields in 3 and 5, and the right-hand block spanning 7 to 9,
    // where the default-locale combo and the locale checkboxes sit.
    DefaultFormBuilder builder = DefaultFormBuilder.create(
        "right:pref, 3dlu, pref:grow, 3dlu, pref:grow, 6dlu, right:pref, 3dlu, 50dlu", this );
    builder.add( this.pageTitleLabel ).xy( 1, builder.nextRow() );
    builder.add( this.pageTitleField ).xyw( 3, builder.row(), 3 );
    builder.add( this.estateIdPrefixLabel ).xy( 7, builder.row() );
    builder.add( this.estateIdPrefixField ).xy( 9, builder.row() );
    builder.add( this.feedExportLabel ).xy( 1, builder.nextRow() );
    builder.add( this.feedExportButton ).xyw( 3, builder.row(), 3 );
    builder.add( this.defaultLocaleBox ).xyw( 7, builder.row(), 3 );
    builder.add( this.pdfExportLabel ).xy( 1, builder.nextRow() );
    builder.add( this.pdfExportBox ).xyw( 3, builder.row(), 3 );
    // The first four locale checkboxes share rows with the exposé, stylesheet and two option rows;
    // nextSupportedLocale counts how many are already placed.
    if ( ( supportedLocales.length > nextSupportedLocale ) )
    {
      builder.add( this.localeBoxes.get( supportedLocales[nextSupportedLocale++] ) ).xyw( 7, builder.row(), 3 );
    }
    builder.add( this.stylesheetUrlLabel ).xy( 1, builder.nextRow() );
    builder.add( this.stylesheetUrlField ).xyw( 3, builder.row(), 3 );
    if ( ( supportedLocales.length > nextSupportedLocale ) )
    {
      builder.add( this.localeBoxes.get( supportedLocales[nextSupportedLocale++] ) ).xyw( 7, builder.row(), 3 );
    }
    builder.add( this.optionsLabel ).xy( 1, builder.nextRow() );
    builder.add( this.exposeShowContactFormBox ).xy( 3, builder.row() );
    builder.add( this.exposeShowTermsBox ).xy( 5, builder.row() );
    if ( ( supportedLocales.length > nextSupportedLocale ) )
    {
      builder.add( this.localeBoxes.get( supportedLocales[nextSupportedLocale++] ) ).xyw( 7, builder.row(), 3 );
    }
    builder.add( this.exposeShowContactPersonBox ).xy( 3, builder.nextRow() );
    builder.add( this.scriptExportBox ).xy( 5, builder.row() );
    if ( ( supportedLocales.length > nextSupportedLocale ) )
    {
      builder.add( this.localeBoxes.get( supportedLocales[nextSupportedLocale++] ) ).xyw( 7, builder.row(), 3 );
    }

    // add unused locales to layout
    if ( ( supportedLocales.length > nextSupportedLocale ) )
    {
      // Locales beyond the four shared rows each get a new row; for example, with six supported
      // locales the loop adds two extra rows for indexes 4 and 5.
      for ( int nextLocale = nextSupportedLocale; nextLocale < supportedLocales.length; nextLocale++ )
      {
        builder.add( this.localeBoxes.get( supportedLocales[nextLocale] ) ).xyw( 7, builder.nextRow(), 3 );
      }
    }

    // prepare UI elements
    this.updateLocalization();
    // Fills the widgets with defaults; this throws if no project is loaded.
    this.load( null, null );
  }

  /**
   * Get warnings associated with this panel.
   *
   * @return warnings
   */
  @Override
  public List<String> getWarnings()
  {
    return super.getWarnings();
  }

  /**
   * Get an indicator for valid user input.
   *
   * @return is user input valid
   */
  @Override
  public boolean isValidInput()
  {
    return this.validationHandler.isValid();
  }

  /**
   * Load data in this panel.
   *
   * @param export the export fetched from database
   * @param format the format providing relevant PHP settings, may be null to insert initial values
   */
  @Override
  public void load( DbAgencyExport export, WebsitePhp1Format format )
  {
    ImmoToolProject project = ImmoToolProject.getAppInstance();
    if ( project == null )
    {
      // no project...
      throw new RuntimeException( "No project loaded!" );
    }

    // A null format means a new export: all three display options on, script export off, no feeds
    // and no exposé.
    if ( format == null )
    {
      this.estateIdPrefixField.setText( "" );
      this.exposeShowContactFormBox.setSelected( true );
      this.exposeShowContactPersonBox.setSelected( true );
      this.exposeShowTermsBox.setSelected( true );
      this.feedExportButton.clearSelection();
      this.pageTitleField.setText( "" );
      this.pdfExportBox.removeAllItems();
      this.pdfExportBox.addItem( null );
      this.pdfExportBox.setSelectedIndex( 0 );
      this.scriptExportBox.setSelected( false );
      this.stylesheetUrlField.setText( "" );

      // Index -1 leaves the default locale empty, so the NonEmptyComboBoxRule fails until the user
      // picks one.
      this.defaultLocaleBox.setSelectedIndex( -1 );

      for ( JCheckBox localeBox : this.localeBoxes.values() )
      {
        localeBox.setSelected( false );
      }
      // With no default locale, every checkbox is enabled again.
      this.selectLocale( null );
    }
    else
    {
      // fill fields with data from the provided format-instance
      this.estateIdPrefixField.setText( format.getPropertyPrefix() );
      this.exposeShowContactFormBox.setSelected( format.isPhpShowContactForm() );
      this.exposeShowContactPersonBox.setSelected( format.isPhpShowContactPerson() );
      this.exposeShowTermsBox.setSelected( format.isPhpShowTerms() );
      this.scriptExportBox.setSelected( format.isPhpSaveScripts() );
      this.stylesheetUrlField.setText( format.getPhpStylesheet() );

      this.feedExportButton.clearSelection();
      this.feedExportButton.setSelected( FEED_ATOM, format.isPhpFeedAtom() );
      this.feedExportButton.setSelected( FEED_RSS, format.isPhpFeedRss() );
      this.feedExportButton.setSelected( FEED_TROVIT, format.isPhpFeedTrovit() );
      // Refreshes the button text after the selections changed, so it lists the chosen feeds or
      // shows the empty text.
      this.feedExportButton.updateText();

      this.defaultLocaleBox.setSelectedLocale( format.getLanguage() );

      for ( Map.Entry<Locale,JCheckBox> entry : this.localeBoxes.entrySet() )
      {
        Locale locale = entry.getKey();
        JCheckBox localeBox = entry.getValue();
        localeBox.setSelected( format.hasLanguage( locale ) );
      }
      // Run after the checkboxes were set from the format, so the box matching the default
      // language ends up checked and disabled even if the stored format lacked it.
      this.selectLocale( format.getLanguage() );

      this.pageTitleField.setText( format.getPhpTitle() );
      // A blank stored title falls back to the agent's company name; if reading it fails, the
      // error is logged and the field stays blank, so the NOT_BLANK rule then marks it invalid.
      if ( StringUtils.isBlank( this.pageTitleField.getText() ) )
      {
        // page title is not set, get company name from agent
        try
        {
          // read company name from agent information
          this.pageTitleField.setText( project.getAgent().getCompany().getCompanyName() );
        }
        catch ( final Exception ex )
        {
          LOGGER.error( "could not load company-name!" );
          LOGGER.error( "> " + ex.getLocalizedMessage(), ex );
        }
      }

      // The combo is rebuilt from scratch on each load, with the null "don't export" entry first.
      this.pdfExportBox.removeAllItems();
      this.pdfExportBox.addItem( null );

      Connection dbConn = null;
      final DbAgencyExposesHandler exposeHandler = AgencyPlugin.getDbAgencyExtension().getExposeHandler();
      try
      {
        dbConn = project.getDbConnection();

        // load exposés from database
        final Map<String,DbAgencyExpose> exposeMap = new TreeMap<String,DbAgencyExpose>();
        for ( DbAgencyExpose expose : exposeHandler.getExposes( dbConn ) )
        {
          // check for unique names
          int counter = 0;
          String name = expose.name.toLowerCase();
          // Equal names get a numeric suffix so no exposé is dropped: "Flat", "flat" and "FLAT"
          // become keys "flat", "flat_1" and "flat_2", the third trying "flat" and "flat_1" before
          // it finds a free key.
          while ( exposeMap.containsKey( name ) )
          {
            name = expose.name.toLowerCase() + "_" + ( ++counter );
          }
          exposeMap.put( name, expose );
        }

        // add exposé to pdf exporter
        final long exposeId = export.exposeId;
        for ( DbAgencyExpose expose : exposeMap.values() )
        {
          this.pdfExportBox.addItem( expose );
          // The matching exposé was just appended, so its index is the last one in the combo.
          if ( ( exposeId > 0 ) && ( expose.id == exposeId ) )
          {
            // we found the currently selected exposé
            this.pdfExportBox.setSelectedIndex( this.pdfExportBox.getItemCount() - 1 );
          }
        }
      }
      catch ( final Exception ex )
      {
        LOGGER.error( "Can't load exposes!" );
        LOGGER.error( "> " + ex.getLocalizedMessage(), ex );
      }
      finally
      {
        // The connection is closed whether loading worked or failed; a failure leaves the combo
        // with just the null entry plus any exposés added so far.
        JdbcUtils.closeQuietly( dbConn );
      }
    }

    // Runs after every field has its value, so validation starts from the loaded state.
    this.validationHandler.init();
  }

  /**
   * Save data in the provided export and format.
   *
   * @param export the export, that should be filled with changes
   * @param format the format, that should be filled with changes
   */
  @Override
  public void save( DbAgencyExport export, WebsitePhp1Format format )
  {
    if ( format == null )
    {
      // Only the format is checked; save also writes export.exposeId, so the export must be
      // non-null too.
      throw new NullPointerException( "empty export-class!" );
    }

    format.setPhpShowContactForm( this.exposeShowContactFormBox.isSelected() );
    format.setPhpShowContactPerson( this.exposeShowContactPersonBox.isSelected() );
    format.setPhpShowTerms( this.exposeShowTermsBox.isSelected() );
    format.setPropertyPrefix( this.estateIdPrefixField.getText() );
    // Title and stylesheet URL are trimmed before saving, while the ID prefix is stored exactly as
    // typed.
    format.setPhpTitle( this.pageTitleField.getText().trim() );
    format.setPhpSaveScripts( this.scriptExportBox.isSelected() );
    format.setPhpStylesheet( this.stylesheetUrlField.getText().trim() );

    DbAgencyExpose selectedExpose = ( DbAgencyExpose ) this.pdfExportBox.getSelectedItem();
    // Zero stands for "no exposé", matching the exposeId > 0 test in load.
    export.exposeId = ( selectedExpose != null ? selectedExpose.id : 0 );

    format.setPhpFeedAtom( this.feedExportButton.hasSelection( FEED_ATOM ) );
    format.setPhpFeedRss( this.feedExportButton.hasSelection( FEED_RSS ) );
    format.setPhpFeedTrovit( this.feedExportButton.hasSelection( FEED_TROVIT ) );

    List<Locale> selectedLocales = new ArrayList<Locale>();
    // Relies on a selected default locale, which the NonEmptyComboBoxRule demands; it is always
    // put first in the saved language list.
    final Locale defaultLocale = this.defaultLocaleBox.getSelectedLocale();
    selectedLocales.add( defaultLocale );

    for ( Map.Entry<Locale,JCheckBox> entry : this.localeBoxes.entrySet() )
    {
      Locale language = entry.getKey();
      JCheckBox localeBox = entry.getValue();

      // Only the exact default locale is skipped (compared by toString, ignoring case); a checked
      // locale that shares only the language, such as de_AT next to default de_DE, is still added.
      if ( language.toString().equalsIgnoreCase( defaultLocale.toString() ) )
        // don't add default locale again
        continue;

      if ( localeBox.isSelected() )
        // add locale to supported list
        selectedLocales.add( language );
    }
    // Result: the default first, then the other checked locales in map iteration order.
    format.setLanguages( selectedLocales.toArray( new Locale[0] ) );
  }

  /**
   * Additional locales are disabled in check boxes, if the selected default locale shares the same language.
   *
   * @param defaultLocale the default locale instance
   */
  private void selectLocale( Locale defaultLocale )
  {
    // For each checkbox, a language equal to the default's language (the country is ignored)
    // disables it and checks it; all others are enabled but keep their current checked state, so a
    // box locked by an earlier default stays checked after the default changes.
    for ( Map.Entry<Locale,JCheckBox> entry : this.localeBoxes.entrySet() )
    {
      Locale localeBoxLocale = entry.getKey();
      JCheckBox localeBox = entry.getValue();

      if ( ( defaultLocale != null )
          && ( localeBoxLocale.getLanguage().equals( defaultLocale.getLanguage() ) ) )
      {
        // the default-language depends on this box
        localeBox.setEnabled( false );
        localeBox.setSelected( true );
      }
      else
      {
        localeBox.setEnabled( true );
      }
    }
  }

  /**
   * Update the displayed text of UI elements depending on the current locale.
   */
  @Override
  protected void updateLocalization()
  {
    // Called from build before load, and again when the UI language changes, so it sets texts and
    // tooltips only, never values.
    super.updateLocalization();

    this.pageTitleLabel.setText( StringUtils.capitalize( I18N.tr( "page title" ) ) + ":" );
    this.pageTitleField.setToolTipText( I18N.tr( "The provided text is used as title for the generated documents." ) );

    this.estateIdPrefixLabel.setText( StringUtils.capitalize( I18N.tr( "ID-prefix" ) ) + ":" );
    this.estateIdPrefixField.setToolTipText( I18N.tr( "The selected prefix is prepended to the property-ID & property-nr during the export." ) );

    this.stylesheetUrlLabel.setText( StringUtils.capitalize( I18N.tr( "stylesheet-URL" ) ) + ":" );
    this.stylesheetUrlField.setToolTipText( I18N.tr( "This URL points to a CSS file, that is additionally loaded in the generated HTML-documents." ) );

    this.pdfExportLabel.setText( StringUtils.capitalize( I18N.tr( "exposé" ) ) + ":" );
    this.pdfExportBox.setToolTipText( I18N.tr( "Use this field to specify an exposé, that is additionally transferred to the webspace." ) );

    this.feedExportLabel.setText( StringUtils.capitalize( I18N.tr( "exports" ) ) + ":" );
    this.feedExportButton.setToolTipText( I18N.tr( "The properties may be stored in additional file formats to the webspace." ) );
    // Replaces the empty text set in build with a translated placeholder, and updateText shows it
    // at once when no feed is chosen.
    this.feedExportButton.setEmptyText( "[ " + I18N.tr( "No format selected." ) + " ]" );
    this.feedExportButton.updateText();

    this.defaultLocaleBox.setToolTipText( I18N.tr( "The selected language is used by default in the generated documents." ) );
    for ( Map.Entry<Locale,JCheckBox> entry : this.localeBoxes.entrySet() )
    {
      Locale locale = entry.getKey();
      JCheckBox localeBox = entry.getValue();
      // Shows each language twice, in the user's default locale and in itself, e.g. "German /
      // Deutsch" for German on an English system.
      localeBox.setText( locale.getDisplayLanguage() + " / " + locale.getDisplayLanguage( locale ) );
      localeBox.setToolTipText( I18N.tr( "These additionally selected language are also exported to the webspace." ) );
    }

    this.optionsLabel.setText( StringUtils.capitalize( I18N.tr( "miscellaneous" ) ) + ":" );
    this.exposeShowContactFormBox.setText( I18N.tr( "Show contact form." ) );
    this.exposeShowContactFormBox.setToolTipText( I18N.tr( "Enable this option to show an e-mail form in the generated documents." ) );
    this.exposeShowContactPersonBox.setText( I18N.tr( "Show contact person." ) );
    this.exposeShowContactPersonBox.setToolTipText( I18N.tr( "Enable this option to show the contact-person in the generated documents." ) );
    this.exposeShowTermsBox.setText( I18N.tr( "Show terms." ) );
    this.exposeShowTermsBox.setToolTipText( I18N.tr( "Enable this option to show the terms of your agency in the generated documents." ) );
    this.scriptExportBox.setText( I18N.tr( "Export scripts." ) );
    this.scriptExportBox.setToolTipText( I18N.tr( "Enable this option to overwrite PHP-scripts and templates on every export." ) );
  }
}
