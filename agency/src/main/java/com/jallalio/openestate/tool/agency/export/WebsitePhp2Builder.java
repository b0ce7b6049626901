package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportAction;
import com.jallalio.openestate.tool.agency.db.DbAgencyExpose;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.expose.AbstractExpose;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Build a directory that contains OpenEstate-PHP2 scripts and transferred estates.
 */
public class WebsitePhp2Builder
    extends AbstractPhpBuilder<WebsitePhp2Format>
{
  private static final Logger LOGGER = LoggerFactory.getLogger( WebsitePhp2Builder.class );
  private static final I18n I18N = I18nFactory.getI18n( WebsitePhp2Builder.class );
  private static final String PHP_RESOURCE_PATH =
      "/com/jallalio/openestate/tool/agency/export/resources/php2/";

  public static final String CACHE_DIR = "cache";
  public static final String DATA_DIR = "data";
  public static final String INCLUDE_DIR = "include";
  public static final String ASSETS_DIR = "assets";
  public static final String THEMES_DIR = "themes";
  public static final String LOCALE_DIR = "locale";

  public static final String LANGUAGE_PHP = "language.php";
  public static final String TERMS_PHP = "terms.php";

  public static final String OBJECT_PHP = "object.php";
  public static final String TEXTS_PHP = "texts.php";

  public static final String CONFIG_PHP = "config.php";

  public static final String CUSTOM_CSS = "custom.css";

  /**
   * Create a new instance for a specified export-format.
   *
   * @param format the associated format, may not be null
   */
  public WebsitePhp2Builder( WebsitePhp2Format format )
  {
    // Scripts and data files are written in UTF-8.
    super( format, StandardCharsets.UTF_8.name(), PHP_RESOURCE_PATH );
  }

  /**
   * Adjust the content of PHP include/Config.php.
   *
   * @param agent current agent
   * @param targetFile script-file, that is read and whose definitions are replaced
   * @return content of PHP script for OpenEstate-PHP2
   * @throws IOException if source file can't be read
   */
  protected String buildConfigPhp( AgentImpl agent, File targetFile )
      throws IOException
  {
    final WebsitePhp2Format format = getFormat();
    // Without a stored language the JVM default locale is used, and only its language code is
    // written, e.g. de_DE becomes "de".
    Locale defaultLocale = ObjectUtils.defaultIfNull( format.getLanguage(), Locale.getDefault() );
    // A blank company in the format falls back to the agent's company name, and trimToEmpty writes
    // null as an empty string.
    String companyName = StringUtils.defaultIfBlank( format.getPhpCompany(), agent.getCompany().getCompanyName() );

    // replace variables
    String phpScript = FileUtils.readFileToString( targetFile, StandardCharsets.UTF_8 );
    phpScript = replaceVariable( phpScript, "$companyName", StringUtils.trimToEmpty( companyName ) );
    phpScript = replaceVariable( phpScript, "$defaultLanguage", defaultLocale.getLanguage() );
    phpScript = replaceVariable( phpScript, "$atomFeed", format.isPhpFeedAtom() );
    phpScript = replaceVariable( phpScript, "$rssFeed", format.isPhpFeedRss() );
    phpScript = replaceVariable( phpScript, "$trovitFeed", format.isPhpFeedTrovit() );

    // return updated PHP-script
    return phpScript;
  }

  /**
   * Write extracted data from the provided transfer container to the working directory.
   *
   * @param transfer  the transfer container, that provides the different agencies
   * @param context   the export context
   * @param expose    the exposé, that should be generated for the estates
   * @throws IOException  if an I/O error occurs
   * @throws SQLException if a SQL error occurs
   */
  @Override
  public void write( TransferImpl transfer, ExportContext context, DbAgencyExpose expose )
      throws IOException, SQLException
  {
    final WebsitePhp2Format format = getFormat();
    // Only the first agency of the transfer is exported, and an empty agency list throws here.
    final TransferAgencyImpl transferAgency = transfer.getAgencies().get( 0 );

    // create template cache directory
    final File cacheDir = new File( context.getWorkDir(), CACHE_DIR );
    // An existing directory is reused. mkdir creates just one level, so the work directory must
    // already exist.
    if ( !cacheDir.exists() && !cacheDir.mkdir() )
    {
      throw new IOException( "Can't create directory: " + cacheDir.getAbsolutePath() );
    }
    this.writeIndexHtml( cacheDir );
    this.writeHtaccess( cacheDir );

    // create data directory
    final File dataDir = new File( context.getWorkDir(), DATA_DIR );
    if ( !dataDir.exists() && !dataDir.mkdir() )
    {
      throw new IOException( "Can't create directory: " + dataDir.getAbsolutePath() );
    }
    this.writeIndexHtml( dataDir );

    // prefix for the estate directories
    final String dirPrefix = StringUtils.trimToNull( format.getPropertyPrefix() );
    // A prefix "ab" gives estate directories like "ab-42"; a blank prefix gives "42".
    final String entryPrefix = ( dirPrefix != null ) ? dirPrefix + "-" : "";

    // write some php-scripts to data directory
    this.saveText(
        this.buildLanguagePhp(),
        new File( dataDir, LANGUAGE_PHP ) );
    this.saveText(
        this.buildTermsPhp( context.agent ),
        new File( dataDir, TERMS_PHP ) );

    // Config.php is rebuilt only in this branch, so feed, company and default-language settings
    // reach it only when scripts are exported.
    if ( format.isPhpSaveScripts() )
    {
      this.extractScripts( context.getWorkDir() );

      // update include-directory
      final File includeDir = new File( context.getWorkDir(), INCLUDE_DIR );
      // These directories are touched only if the extracted resources contain them.
      if ( includeDir.isDirectory() )
      {
        this.writeIndexHtml( includeDir );
        this.writeHtaccess( includeDir );
      }

      // finally adjust include/Config.php
      final File configFile = new File(
          new File(
              new File( includeDir, "OpenEstate" ),
              "PhpExport" ),
          "Config.php" );
      // Config.php is read and then overwritten in place with the substituted values.
      this.saveText( this.buildConfigPhp( context.agent, configFile ), configFile );

      // update themes-directory
      File themesDir = new File( context.getWorkDir(), THEMES_DIR );
      if ( themesDir.isDirectory() )
      {
        this.writeIndexHtml( themesDir );
      }

      // update assets-directory
      File assetsDir = new File( context.getWorkDir(), ASSETS_DIR );
      if ( assetsDir.isDirectory() )
      {
        this.writeIndexHtml( assetsDir );
      }

      // update locale-directory
      File localeDir = new File( context.getWorkDir(), LOCALE_DIR );
      if ( localeDir.isDirectory() )
      {
        this.writeIndexHtml( localeDir );
      }
    }

    // additionally write license-text to the target folder
    this.saveResource(
        "LICENSE.txt",
        new File( context.getWorkDir(), "LICENSE.txt" ) );

    // write translation files
    for ( Locale locale : format.getLanguages() )
    {
      // The file name uses only the language code, so de_DE and de_AT would write the same file,
      // and the later one wins.
      this.saveText(
          this.buildTranslationPhp( locale ),
          new File( dataDir, "i18n_" + locale.getLanguage() + ".php" ) );
    }

    // Without an exposé no PDFs are generated for any estate.
    final AbstractExpose exposeBuilder
        = ( expose != null ) ? expose.createExposeBuilder() : null;

    if ( exposeBuilder != null )
    {
      exposeBuilder.setPublishAddress( format.getPropertyAddressPublication() );
      exposeBuilder.setPublishFiles( format.getPropertyFilePublication() );
      exposeBuilder.setPublishPrices( format.getPropertyPricePublication() );
    }

    Connection dbConn = null;
    try
    {
      // Only inserted or updated estates get a directory; all other actions are skipped here.
      for ( final ExportEntry entry : context.entries )
      {
        // loop through all estates that should be stored in the webspace
        if ( !DbAgencyExportAction.INSERT.equals( entry.action )
            && !DbAgencyExportAction.UPDATE.equals( entry.action ) ) continue;

        final EstateImpl estate = this.lookupEstate( entry.objectKey, transferAgency );
        if ( estate == null )
        {
          // estate can't be found in transfer-container
          LOGGER.warn( "Can't find estate '" + entry.objectKey + "' in transfer container!" );
          continue;
        }

        // reuse database connection
        if ( dbConn == null )
        {
          // The connection is opened lazily, on the first estate actually written, and closed in
          // finally.
          dbConn = context.dbDriver.getConnection();
        }

        final DbAgencyObject object = (DbAgencyObject) context.dbExtension.getObjectsHandler().getObject( dbConn, entry.objectId );

        // create estate-directory
        final String estateDirName = entryPrefix + entry.objectId;
        final File estateDir = new File( dataDir, estateDirName );
        if ( !estateDir.exists() && !estateDir.mkdir() )
        {
          throw new IOException( "Can't create directory: " + estateDir.getAbsolutePath() );
        }
        this.writeIndexHtml( estateDir );

        // get contact for object from transfer container
        final String contactId = StringUtils.trimToNull( estate.getContactId() );
        // A blank contact id means no contact is written for the estate.
        final AgentContactImpl contact = ( contactId != null ) ? this.lookupContact( contactId, transferAgency ) : null;

        // write estate-data to object.php
        this.saveText(
            this.buildObjectPhp(
                estate,
                estateDirName,
                object.status,
                context.agent,
                contact,
                object.createdAt,
                object.modifiedAt
            ),
            new File( estateDir, OBJECT_PHP ) );

        // write estate-texts to texts.php
        this.saveText(
            this.buildObjectTextsPhp( estate, estateDirName ),
            new File( estateDir, TEXTS_PHP ) );

        if ( exposeBuilder != null )
        {
          // write expose also to the file-system
          try
          {
            // A failed exposé is logged and the loop continues with the next estate, whereas
            // directory errors above abort the whole write.
            this.buildObjectPdf( exposeBuilder, entry, estateDirName, estateDir, dbConn );
          }
          catch ( final Exception ex )
          {
            LOGGER.warn( "Can't store exposé for estate #" + entry.objectId + "!" );
            LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
          }
        }
      }
    }
    finally
    {
      JdbcUtils.closeQuietly( dbConn );
    }
  }
}
