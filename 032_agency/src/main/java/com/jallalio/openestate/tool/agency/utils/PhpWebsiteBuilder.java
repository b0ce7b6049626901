/*
 * Builds a PHP website export on disk from the agency's estates and settings. build creates the
 * cache, sessions, data and img folders under the export directory, can unpack the bundled script
 * archive and regenerate its config, then writes a random key file, terms, a language list and
 * flag images. For each updated estate it loads the estate from the "/estates" plugin collection,
 * resolves its contact and writes object.php, texts.php, copied images and media, and optional
 * PDFs into that estate's folder. The build_*_php methods fill placeholders in text templates with
 * PHP array source from the writeArrayLine and writeArrayNode helpers, which share one indentation
 * convention. The export settings given to the constructor drive every step, and a geo-db map
 * filled once in the constructor supplies area names for Italian addresses.
 */
package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.impl.EstateAddressImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.OpenEstateActions;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateAttribGroups;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateTypes;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.PersonAddressImpl;
import com.jallalio.openestate.impl.AddressImpl;
import com.jallalio.openestate.impl.ValueImpl;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;
import com.jallalio.openestate.impl.attribs.SimpleTimeAttrib;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyAgent;
import com.jallalio.openestate.tool.agency.AgencyContact;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyExportException;
import com.jallalio.openestate.tool.agency.AgencyExportSummary;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.agency.export.WebsitePhpExport;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.xmldb.api.base.Collection;

/**
 * Each instance is bound to one export configuration, and every method reads its settings through
 * the export field rather than through parameters.
 */
public class PhpWebsiteBuilder extends PhpBuilder
{

  private static final Logger LOGGER = Logger.getLogger(PhpWebsiteBuilder.class);

  /**
   * Geo databases keyed by provider name. Only "immobiliare" is ever stored, and only when it
   * loaded, so readers must check containsKey first, as build_object_php does.
   */
  private final Map<String, GeoDb> geoDbs = new HashMap<>();
  private final WebsitePhpExport export;

  /**
   * A failure to load the geo-db is logged and swallowed, so the builder is still created; estates
   * then get no immobiliare details.
   */
  public PhpWebsiteBuilder(WebsitePhpExport export)
  {
    this.export = export;

    try {
      // loadGeoDb may return null, which leaves the map empty just as an exception does.
      GeoDb immobiliareGeoDb = GeoDb.loadGeoDb("immobiliare");
      if (immobiliareGeoDb != null) {
        geoDbs.put("immobiliare", immobiliareGeoDb);
      }
    }
    catch (Exception ex) {
      LOGGER.warn("Can't load geo-db 'immobiliare'");
      LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
    }
  }

  /**
   * Returns the export directory it wrote into. Any exception other than AgencyExportException is
   * wrapped in one, and the estate collection is closed in every case. Only estates listed in
   * summary.getUpdatedEstateIds() are written; folders of other estates are left as they are.
   */
  public File build(AgencyExportSummary summary)
          throws AgencyExportException
  {
    File baseDir = export.getExportDirectory();
    Collection collection = null;
    try {
      // Each folder is created only if absent, and a failed mkdir aborts the whole build. mkdir
      // does not create parents, so baseDir itself must already exist.
      File dirCache = new File(baseDir, "cache");
      if (!dirCache.exists()) {
        if (!dirCache.mkdir()) {
          throw new Exception("Can't create cache-directory!");
        }
      }
      this.saveIndexHtml(dirCache);
      this.saveHtAccess(dirCache);

      File dirSessions = new File(baseDir, "sessions");
      if (!dirSessions.exists()) {
        if (!dirSessions.mkdir()) {
          throw new Exception("Can't create session-directory!");
        }
      }
      this.saveIndexHtml(dirSessions);
      this.saveHtAccess(dirSessions);

      // data and img get only saveIndexHtml, while cache and sessions also get saveHtAccess.
      File dirTextData = new File(baseDir, "data");
      if (!dirTextData.exists()) {
        if (!dirTextData.mkdir()) {
          throw new Exception("Can't create data-directory!");
        }
      }
      this.saveIndexHtml(dirTextData);

      File dirImages = new File(baseDir, "img");
      if (!dirImages.exists()) {
        if (!dirImages.mkdir()) {
          throw new Exception("Can't create img-directory!");
        }
      }
      this.saveIndexHtml(dirImages);

      // The script archive is first copied from the resources into baseDir, then every entry is
      // extracted relative to baseDir, overwriting files already there, and the copied zip is
      // deleted afterwards. Failures to create a directory or delete the zip are only logged.
      if (export.isExportScripts()) {
        File fileTemplatesZip = new File(baseDir, "scripts.zip");
        this.saveResource("scripts.zip", fileTemplatesZip);
        ZipFile templatesZip = new ZipFile(fileTemplatesZip);

        Enumeration zipEntries = templatesZip.entries();
        while (zipEntries.hasMoreElements()) {
          ZipEntry zipEntry = (ZipEntry) zipEntries.nextElement();
          String entryPath = zipEntry.getName();
          File targetFile = new File(baseDir, entryPath);
          if (zipEntry.isDirectory()) {
            if (!targetFile.exists()) {
              if (!targetFile.mkdirs()) {
                LOGGER.warn("Can't create directory!");
                LOGGER.warn("> " + targetFile.getAbsolutePath());
              }
            }
          }
          else {
            // Each stream is closed right after it is written, and the zip itself after the loop,
            // so the zip file can be deleted.
            InputStream input = templatesZip.getInputStream(zipEntry);
            ImmoToolUtils.writeStreamToFile(input, targetFile);
            input.close();
          }
        }
        templatesZip.close();
        if (!fileTemplatesZip.delete()) {
          LOGGER.warn("Can't delete " + fileTemplatesZip.getAbsolutePath());
        }
      }

      // load PDF setup
      PdfSetup pdfSetup = null;
      // A PDF setup is loaded only for a positive id; a null or zero id means no PDFs for any
      // estate.
      if (export.getPdfSetupId() != null && export.getPdfSetupId() > 0L) {
        pdfSetup = PdfSetup.loadSetup(export.getPdfSetupId());
      }
      if (pdfSetup != null) {
        String pdfAdressPublish = export.getAddressPublishing();
        // Maps the export's address setting onto the PDF setup's numeric mode: "always" gives 2,
        // "never" gives 1, and any other value, null included, gives 0.
        if ("always".equals(pdfAdressPublish)) {
          pdfSetup.setAddressPublishing(2);
        }
        else if ("never".equals(pdfAdressPublish)) {
          pdfSetup.setAddressPublishing(1);
        }
        else {
          pdfSetup.setAddressPublishing(0);
        }
      }

      // load agent data
      AgencyAgent agent = AgencyAgent.loadAgent();

      // save scripts
      if (export.isExportScripts()) {
        // The freshly extracted config.php is kept as config_default.php and a new config.php is
        // generated from it, while myconfig.php is copied, not moved, so the extracted file stays
        // in place. The move must come before build_config_php reads config_default.php.
        FileUtils.moveFile(new File(baseDir, "config.php"),
                           new File(baseDir, "config_default.php"));
        FileUtils.copyFile(new File(baseDir, "myconfig.php"),
                           new File(baseDir, "myconfig_default.php"));

        saveText(this.build_config_php(agent, new File(baseDir, "config_default.php")),
                 new File(baseDir, "config.php"));

        // include and templates are guarded by isDirectory because they exist only if the archive
        // contained them.
        File dirInclude = new File(baseDir, "include");
        if (dirInclude.isDirectory()) {
          saveIndexHtml(dirInclude);
        }

        File dirTemplates = new File(baseDir, "templates");
        if (dirTemplates.isDirectory()) {
          saveIndexHtml(dirTemplates);
          saveHtAccess(dirTemplates);
        }
      }
      // private.php is written on every build, scripts or not, so each run produces a fresh random
      // key.
      saveText(this.build_private_php(), new File(baseDir, "private.php"));

      // save authors terms for each offered language
      saveText(this.build_terms_php(agent), new File(dirTextData, "terms.php"));
      saveText(this.build_language_php(), new File(dirTextData, "language.php"));
      // For each export language the flag icon is drawn onto an RGB image of the same size and
      // saved as img/<language code>.png, for example img/de.png for German.
      for (Locale currentLang : export.getLanguages()) {
        ImageIcon flag = OpenEstateUtils.getFlagIcon(currentLang);
        BufferedImage flagImg = new BufferedImage(flag.getIconWidth(),
                                                  flag.getIconHeight(),
                                                  BufferedImage.TYPE_INT_RGB);
        flagImg.createGraphics().drawImage(flag.getImage(), 0, 0, null);
        ImageIO.write(flagImg, "png", new File(dirImages, currentLang.getLanguage() + ".png"));
      }

      // calculate estate id prefix
      String estateIdPrefix = StringUtils.trimToNull(export.getIdPrefix());
      // A non-blank prefix gets a trailing hyphen, so " ab " becomes "ab-" and estate 42 is stored
      // under data/ab-42; a blank or null prefix gives "" and data/42.
      estateIdPrefix = estateIdPrefix != null ? estateIdPrefix + "-" : "";

      // save estate data
      collection = AgencyPluginUtils.openPluginCollection("/estates");
      // The contact is kept across loop passes as a one-entry cache, so consecutive estates with
      // the same contact id reuse the loaded contact.
      AgencyContact currentContact = null;
      for (Long esId : summary.getUpdatedEstateIds()) {
        AgencyEstate estate = AgencyEstate.loadEstate(esId, collection);

        // check estate
        if (estate == null) {
          // An estate that can't be loaded is logged and skipped instead of aborting the export.
          LOGGER.warn("Can't load estate #" + esId);
          continue;
        }

        // prepare estate directory
        File dirES = new File(dirTextData, estateIdPrefix + estate.getIdNr());
        if (!dirES.exists()) {
          if (!dirES.mkdir()) {
            // Unlike a missing estate, a folder that can't be created aborts the whole build.
            throw new Exception("Can't create directory for estate #" + estate.getIdNr() + "!");
          }
        }
        saveIndexHtml(dirES);

        // check address publishing
        if ("always".equals(export.getAddressPublishing())) {
          // The export setting overrides the estate's own flag only for "always" or "never"; any
          // other value keeps it. This must happen before the PHP and PDF files for the estate are
          // generated.
          estate.setAdressPublished(true);
        }
        else if ("never".equals(export.getAddressPublishing())) {
          estate.setAdressPublished(false);
        }

        // load contact
        if (estate.getContactId() != null && estate.getContactId().contains(".")) {
          try {
            // The contact id is a dotted string whose second segment is parsed, so "x.17" and
            // "x.17.3" both give 17. A parse or load failure clears the contact, so the estate
            // falls back to the agent's company data.
            Long contactId = Long.valueOf(estate.getContactId().split("\\.")[1]);
            // The contact is reloaded only when the cached one has a different id.
            if (currentContact == null || !currentContact.getIdNr().equals(contactId)) {
              currentContact = AgencyContact.loadContact(contactId);
            }
          }
          catch (Exception ex) {
            currentContact = null;
            LOGGER.warn("Could not load contact #" + estate.getContactId() + "!", ex);
          }
        }
        else {
          // An id without a dot means no contact, so the cache is cleared.
          currentContact = null;
        }

        // dirES doubles as the image folder, so images and media land beside object.php.
        saveText(this.build_object_php(estate, estateIdPrefix, agent, currentContact, dirES),
                 new File(dirES, "object.php"));
        saveText(this.build_object_texts_php(estate, estateIdPrefix),
                 new File(dirES, "texts.php"));

        // generate PDF
        if (pdfSetup != null) {
          // The PDF goes to dirTextData/<prefix><id>, which is the same folder as dirES.
          build_object_pdf(pdfSetup, estate, estateIdPrefix, dirTextData);
        }

      }

      // save localization data
      List<String> actions = new ArrayList<>();
      // Attributes of all types and all their actions are merged into one map by key; the first
      // attribute seen for a key wins, so each key is translated once per language.
      List<String> types = new ArrayList<>();
      Map<String, OpenEstateAttrib> attribs = new HashMap<>();
      actions.addAll(Arrays.asList(OpenEstateActions.getValues()));
      types.addAll(Arrays.asList(OpenEstateTypes.getValues()));
      for (String currentType : types) {
        OpenEstateType type = OpenEstateType.newInstance(currentType);
        for (String currentAction : type.getActions()) {
          for (OpenEstateAttrib currentAttr : type.getAttribs(currentAction)) {
            String attrId = currentAttr.getKey();
            if (!attribs.containsKey(attrId)) {
              attribs.put(attrId, currentAttr);
            }
          }
        }
      }
      for (Locale currentLang : export.getLanguages()) {
        // One i18n_<language>.php is written per export language, such as data/i18n_en.php.
        saveText(this.build_translation_php(currentLang, actions, types, attribs),
                 new File(dirTextData, "i18n_" + currentLang.getLanguage() + ".php"));
      }

      // The same LICENSE.txt resource is saved under two file names.
      saveResource("LICENSE.txt", new File(baseDir, "LICENSE.txt"));
      saveResource("LICENSE.txt", new File(baseDir, "gpl-3.0.txt"));
    }
    catch (AgencyExportException ex) {
      // Rethrown as is, so it is not wrapped a second time by the generic handler below.
      throw ex;
    }
    catch (Exception ex) {
      AgencyExportException newEx = new AgencyExportException(ex);
      throw newEx;
    }
    finally {
      // Runs on success and failure alike; collection is still null if the failure came before it
      // was opened.
      ImmoToolDbUtils.close(collection);
    }
    return baseDir;
  }

  /**
   * Reads the extracted default config as UTF-8 and substitutes each $ placeholder through
   * replaceVariable. The default language falls back to the JVM default locale, and the timezone
   * is the JVM default zone id. agent.getCompany() is dereferenced directly, so the agent must
   * have a company.
   */
  protected String build_config_php(AgencyAgent agent, File sourceFile)
          throws IOException
  {
    String fileContents = FileUtils.readFileToString(sourceFile, "UTF-8");
    String addStylesheet = StringUtils.trimToEmpty(export.getStylesheetUrl());
    Locale defaultLang = export.getLocale();
    defaultLang = defaultLang != null ? defaultLang : Locale.getDefault();

    // depending settings
    fileContents = replaceVariable(fileContents, "$DefaultLanguage", defaultLang.getLanguage());
    fileContents = replaceVariable(fileContents, "$AdditionalStylesheet",
                                   StringUtils.trimToEmpty(addStylesheet));

    // agent settings
    fileContents = replaceVariable(fileContents, "$Timezone", TimeZone.getDefault().getID());
    fileContents = replaceVariable(fileContents, "$MailFrom", agent.getCompany().getCompanyMail());
    fileContents = replaceVariable(fileContents, "$MailFromName", agent.getCompany().getCompanyName());

    // export settings
    fileContents = replaceVariable(fileContents, "$ShowTerms", export.isExposeTermsVisible());
    fileContents = replaceVariable(fileContents, "$ShowContactPerson", export.isExposeContactPersonVisible());
    fileContents = replaceVariable(fileContents, "$ShowContactForm", export.isExposeContactFormVisible());
    fileContents = replaceVariable(fileContents, "$PublishAtomFeed", export.isAtomFeedExport());
    fileContents = replaceVariable(fileContents, "$PublishRssFeed", export.isRssFeedExport());
    fileContents = replaceVariable(fileContents, "$PublishTrovitFeed", export.isTrovitFeedExport());
    return fileContents;
  }

  /**
   * Writes one PHP entry per export language, its name given in that same language, such as 'de'
   * => 'Deutsch', and inserts them at {LANGUAGES} in the data_language template.
   */
  protected String build_language_php()
          throws IOException
  {
    StringBuilder langs = new StringBuilder();
    for (Locale currentLang : export.getLanguages()) {
      String line = "'" + currentLang.getLanguage() + "' => '"
              + currentLang.getDisplayLanguage(currentLang) + "',";
      langs.append("  ").append(line).append(SystemUtils.LINE_SEPARATOR);
    }
    String file = readResource("data_language.php.txt");
    file = file.replace("{LANGUAGES}", langs.toString());
    return file;
  }

  /**
   * Creates one PDF per export language. The same PdfSetup is reused, and its locale is switched
   * before each file.
   */
  protected final void build_object_pdf(PdfSetup pdfSetup, AgencyEstate estate,
                                        String estateIdPrefix, File dirEstates)
          throws IOException, ImmoToolException
  {
    for (Locale currentLang : export.getLanguages()) {
      build_object_pdf(pdfSetup, estate, estateIdPrefix, dirEstates, currentLang);
    }
  }

  /**
   * Writes <dir>/<prefix><id>/<prefix><id>_<lang>.pdf, for example data/ab-42/ab-42_en.pdf. The
   * stream is closed in finally, and a generation error propagates to build and aborts the export.
   */
  protected void build_object_pdf(PdfSetup pdfSetup,
                                  AgencyEstate estate, String estateIdPrefix,
                                  File dirEstates, Locale lang)
          throws IOException, ImmoToolException
  {
    pdfSetup.setLocale(lang.getLanguage());
    File fileEstateDir = new File(dirEstates, estateIdPrefix + estate.getIdNr());
    File filePdf = new File(fileEstateDir, estateIdPrefix + estate.getIdNr()
                            + "_" + lang.getLanguage() + ".pdf");
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(filePdf);
      pdfSetup.createBuilder().generatePdf(estate, out);
    }
    finally {
      if (out != null) {
        out.close();
      }
    }
  }

  /**
   * Picks the estate's exportable images and other media and writes the image files, thumbnails
   * and media copies into dirImages. It then fills the placeholders of data_object.php.txt with
   * PHP array source for details, titles, address, contact, attributes, images, media and
   * immobiliare areas, and returns that source for the caller to save.
   */
  protected String build_object_php(AgencyEstate estate, String estateIdPrefix,
                                    AgencyAgent agent, AgencyContact contact,
                                    File dirImages)
          throws IOException, OpenEstateException
  {
    // A missing count means no limit and is coded as -1; a count of 0 exports none.
    int imageLimit = export.getImageCount() != null ? export.getImageCount() : -1;
    int videoLimit = export.getVideoCount() != null ? export.getVideoCount() : -1;
    int videoCount = 0;

    List<EstateAttachmentImpl> images = new ArrayList<>();
    if (!export.isImageModeDisabled()) {
      // An image needs a file name and an image/ MIME type that the export allows, and it must be
      // published unless all images are exported. The loop stops once the limit is reached.
      for (int i = 0; i < estate.getAttachments().size(); i++) {
        EstateAttachmentImpl img = (EstateAttachmentImpl) estate.getAttachments().get(i);
        if (img.isName()) {
          boolean allowed = export.isAllImagesExported() || img.isPublished();
          allowed = allowed && img.getMimeType().startsWith("image/")
                  && export.getMimeTypes().contains(img.getMimeType());
          if (allowed) {
            if (imageLimit > -1 && images.size() >= imageLimit) {
              break;
            }
            images.add(img);
          }
        }
      }
    }

    // Media need a file name, publishing and a non-image MIME type the export allows. Only video/
    // types count toward the limit, so with a limit of 1 and two videos plus a PDF, the first
    // video and the PDF are kept and the second video is dropped.
    List<EstateAttachmentImpl> videos = new ArrayList<>();
    if (!export.isImageModeDisabled()) {
      for (int i = 0; i < estate.getAttachments().size(); i++) {
        EstateAttachmentImpl media = (EstateAttachmentImpl) estate.getAttachments().get(i);
        if (media.isName() && media.isPublished()) {
          boolean allowed = !media.getMimeType().startsWith("image/")
                  && export.getMimeTypes().contains(media.getMimeType());
          if (allowed) {
            if (media.getMimeType().startsWith("video/")) {
              if (videoLimit > -1 && videoCount >= videoLimit) {
                continue;
              }
              ++videoCount;
            }
            videos.add(media);
          }
        }
      }
    }

    // build php-source
    StringBuilder objects = new StringBuilder();
    // A null action or type yields "", which writeArrayLine turns into PHP null because blank
    // strings become null.
    objects.append(writeArrayLine("action", estate.getAction() != null
                                            ? estate.getAction().toLowerCase() : "", 2));
    objects.append(writeArrayLine("type", estate.getType() != null
                                          ? estate.getType().getName().toLowerCase() : "", 2));
    objects.append(writeArrayLine("type_path", OpenEstateUtils.getEstateTypePath(estate.getType()), 2));
    objects.append(writeArrayLine("currency", estate.getCurrency() != null
                                              ? estate.getCurrency().getCurrencyCode() : null, 2));
    // The public id, not the internal one, is exported as nr with the prefix; a blank public id
    // gives null.
    objects.append(writeArrayLine("nr", !StringUtils.isBlank(estate.getPublicId())
                                        ? estateIdPrefix + estate.getPublicId() : null, 2));
    objects.append(writeArrayLine("hidden_price", estate.isHiddenPrices(), 2));
    objects.append(writeArrayLine("group_nr", estate.getGroupNr(), 2));
    // The mail is taken in this order: contact's person mail, agent company mail, agent company's
    // person mail, else null; each is trimmed.
    if (contact != null && !StringUtils.isBlank(contact.getPersonMail())) {
      objects.append(writeArrayLine("mail", contact.getPersonMail().trim(), 2));
    }
    else if (agent != null && agent.getCompany() != null && !StringUtils.isBlank(agent.getCompany().getCompanyMail())) {
      objects.append(writeArrayLine("mail", agent.getCompany().getCompanyMail().trim(), 2));
    }
    else if (agent != null && agent.getCompany() != null && !StringUtils.isBlank(agent.getCompany().getPersonMail())) {
      objects.append(writeArrayLine("mail", agent.getCompany().getPersonMail().trim(), 2));
    }
    else {
      objects.append(writeArrayLine("mail", (String) null, 2));
    }

    StringBuilder objects_titles = new StringBuilder();
    for (Locale currentLang : export.getLanguages()) {
      String line = estate.getTitle(currentLang);
      // A blank title in a language is replaced by the estate's fallback title for that language.
      if (StringUtils.isBlank(line)) {
        line = estate.getFallbackTitle(currentLang);
      }
      objects_titles.append(writeArrayLine(currentLang.getLanguage(), line, 4));
    }

    StringBuilder objects_adress = new StringBuilder();
    // Without an address the placeholder is replaced by an empty string.
    if (estate.getAdress() != null) {
      objects_adress.append(writeArrayAdress(estate.getAdress(), 4));
    }

    StringBuilder objects_contact = new StringBuilder();
    if (contact != null) {
      objects_contact.append(writeArrayAdress(contact, 4));
    }
    else if (agent != null && agent.getCompany() != null) {
      objects_contact.append(writeArrayAdress(agent.getCompany(), 4));
    }

    StringBuilder objects_attribs = new StringBuilder();
    // Every group but FREITEXTE that the estate type has becomes a node keyed by the lower-cased
    // group name, holding one node per attribute the estate has; free texts go to texts.php
    // instead. estate.getType() is dereferenced here, so the type must be set.
    for (String currentGroup : OpenEstateAttribGroups.getValues()) {
      if (!"FREITEXTE".equals(currentGroup) && estate.getType().hasAttribGroup(currentGroup)) {
        StringBuilder attribs = new StringBuilder();
        for (OpenEstateAttrib currentAttr : estate.getType().getAttribsByGroup(currentGroup)) {
          if (!estate.hasAttribute(currentAttr.getGroup(), currentAttr.getName())) {
            continue;
          }
          ValueImpl val = estate.getAttribute(currentAttr.getKey());
          if (val == null) {
            continue;
          }

          StringBuilder valLines = new StringBuilder();
          // The raw value is written by attribute kind: numbers as is, booleans as true or false,
          // times as seconds, simple enums as strings, complex enums as arrays of lower-cased
          // strings. Any other kind gets only the per-language text lines that follow.
          if (currentAttr instanceof SimpleNumericAttrib) {
            valLines.append(writeArrayLine("value", (Number) val.getValueObject(), 8));
          }
          else if (currentAttr instanceof SimpleBooleanAttrib) {
            valLines.append(writeArrayLine("value", (Boolean) val.getValueObject(), 8));
          }
          else if (currentAttr instanceof SimpleTimeAttrib) {
            valLines.append(writeArrayLine("value", (Date) val.getValueObject(), 8));
          }
          else if (currentAttr instanceof SimpleEnumAttrib) {
            valLines.append(writeArrayLine("value", (String) val.getValueObject(), 8));
          }
          else if (currentAttr instanceof ComplexEnumAttrib) {
            valLines.append(writeArrayLine("value", (String[]) val.getValueObject(), 8));
          }

          for (Locale currentLang : export.getLanguages()) {
            String line = estate.writeValue(val, currentLang);
            valLines.append(writeArrayLine(currentLang.getLanguage(), line, 8));
          }

          // For example, attribute ANZ_ZIMMER in group FLAECHEN becomes 'flaechen' =>
          // array('anz_zimmer' => array('value' => 3, 'de' => ..., ), ), indented by 4, 6 and 8
          // spaces.
          attribs.append(writeArrayNode(currentAttr.getName().toLowerCase(), valLines.toString(), 6));
        }
        objects_attribs.append(writeArrayNode(currentGroup.toLowerCase(), attribs.toString(), 4));
      }
    }

    // export images
    StringBuilder objects_images = new StringBuilder();
    // imageNr rises only after an image is fully written, so names stay gapless, img_0.jpg,
    // img_1.jpg and so on, even when a source is skipped.
    int imageNr = 0;
    if (!images.isEmpty()) {
      for (EstateAttachmentImpl img : images) {
        File file = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
          // The attachment is copied into a temporary file, converted with the export's image
          // conversion, and the temporary file is deleted in finally.
          file = AgencyEstate.loadAttachmentAsTempFile(estate.getIdNr(), img.getFileAsName());
          if (file == null) {
            continue;
          }

          in = new FileInputStream(file);
          BufferedImage image = export.convertImage(in);
          if (image == null) {
            LOGGER.warn("could not convert image properly!");
            LOGGER.warn("> estate #" + estate.getIdNr());
            LOGGER.warn("> " + img.getFileAsName());
            // A skipped image keeps its number for the next one; in and out are closed in finally.
            continue;
          }
          in.close();

          // save image
          File ofile = new File(dirImages, "img_" + imageNr + ".jpg");
          out = new FileOutputStream(ofile);
          ImageIO.write(image, "jpg", out);
          out.close();

          // save thumbnail
          BufferedImage cropped = ImmoToolUtils.cropImageToRatio(image, 100, 75);
          // The thumbnail is cropped to a 4:3 ratio and then scaled to fit 100 by 75.
          BufferedImage thumb = ImmoToolUtils.scaleImageAndKeepRatio(cropped, 100, 75, 1);
          ofile = new File(dirImages, "img_" + imageNr + ".thumb.jpg");
          out = new FileOutputStream(ofile);
          ImageIO.write(thumb, "jpg", out);
          out.close();
          thumb.flush();

          // the first cropped image is also saved as title image
          if (imageNr == 0) {
            // title.jpg is made from the first image written, at 200 by 150, from the same 4:3
            // crop as the thumbnail.
            BufferedImage title = ImmoToolUtils.scaleImageAndKeepRatio(cropped, 200, 150, 1);
            ofile = new File(dirImages, "title.jpg");
            out = new FileOutputStream(ofile);
            ImageIO.write(title, "jpg", out);
            out.close();
            title.flush();
          }
          cropped.flush();
          image.flush();

          // save image description
          StringBuilder currentImage = new StringBuilder();
          currentImage.append(writeArrayLine("name", "img_" + imageNr + ".jpg", 6));
          currentImage.append(writeArrayLine("thumb", "img_" + imageNr + ".thumb.jpg", 6));
          currentImage.append(writeArrayLine("type", img.getType() != null ? img.getType().toLowerCase() : null, 6));
          currentImage.append(writeArrayLine("mimetype", img.getMimeType(), 6));
          StringBuilder currentImageTitle = new StringBuilder();
          for (Locale lang : export.getLanguages()) {
            currentImageTitle.append(writeArrayLine(lang.getLanguage(), img.getTitle(lang), 8));
          }
          currentImage.append(writeArrayNode("title", currentImageTitle.toString(), 6));

          // Each image is an unlabelled node, so PHP gets a list indexed from 0.
          objects_images.append(writeArrayNode(currentImage.toString(), 4));

          ++imageNr;
        }
        catch (Exception ex) {
          // A failure for one image is logged and the loop goes on with the next, without
          // advancing imageNr.
          LOGGER.warn("could not store attachment!");
          LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
        finally {
          IOUtils.closeQuietly(in);
          IOUtils.closeQuietly(out);
          // The temporary copy is removed whether or not the image was written.
          FileUtils.deleteQuietly(file);
        }
      }
    }

    // export other media files
    StringBuilder objects_videos = new StringBuilder();
    if (!videos.isEmpty()) {
      for (EstateAttachmentImpl media : videos) {
        try {
          // save media attachment
          File ofile = new File(dirImages, media.getFileAsName());
          AgencyEstate.loadAttachmentIntoFile(ofile, estate.getIdNr(), media.getFileAsName());

          StringBuilder currentMedia = new StringBuilder();
          currentMedia.append(writeArrayLine("name", ofile.getName(), 6));
          currentMedia.append(writeArrayLine("type", media.getType() != null ? media.getType().toLowerCase() : null, 6));
          currentMedia.append(writeArrayLine("mimetype", media.getMimeType(), 6));
          StringBuilder currentMediaTitle = new StringBuilder();
          for (Locale lang : export.getLanguages()) {
            currentMediaTitle.append(writeArrayLine(lang.getLanguage(), media.getTitle(lang), 8));
          }
          currentMedia.append(writeArrayNode("title", currentMediaTitle.toString(), 6));

          objects_videos.append(writeArrayNode(currentMedia.toString(), 4));
        }
        catch (Exception ex) {
          LOGGER.warn("could not store attachment!");
          LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
      }
    }

    // export areas from the immobiliare geo-db
    StringBuilder objects_immobiliare = new StringBuilder();
    // The country is compared against the ISO code "IT" without regard to case. The estate
    // address is checked for null first, like the address block above.
    if (estate.getAdress() != null
            && Locale.ITALY.getCountry().equalsIgnoreCase(estate.getAdress().getCountry())
            && geoDbs.containsKey("immobiliare")) {
      GeoDb geoDb = geoDbs.get("immobiliare");
      String[] geoIds = estate.getGeoDbIds("immobiliare");
      try {
        // Elements 1, 2 and 3 of the geo ids name the area, sub-area and city, with the city's
        // provider code as well; fewer ids give fewer entries, and element 0 is not read.
        if (geoIds.length >= 2) {
          objects_immobiliare.append(writeArrayLine("areaName", geoDb.loadArea(geoIds[1]).getName(), 6));
        }
        if (geoIds.length >= 3) {
          objects_immobiliare.append(writeArrayLine("subAreaName", geoDb.loadArea(geoIds[2]).getName(), 6));
        }
        if (geoIds.length >= 4) {
          GeoAreaImpl city = geoDb.loadArea(geoIds[3]);
          objects_immobiliare.append(writeArrayLine("cityName", city.getName(), 6));
          objects_immobiliare.append(writeArrayLine("cityCode", city.getProviderId(), 6));
        }
      }
      catch (Exception ex) {
        // Lines already appended before the failure stay in the output.
        LOGGER.error("Can't load international area from geo-db (immobiliare)!");
        LOGGER.error("> " + geoIds[1]);
        LOGGER.error("> " + ex.getLocalizedMessage(), ex);
      }
    }

    // generate object.php
    String file = readResource("data_object.php.txt");
    // Every occurrence of {OBJECT_ID} is replaced with the prefix plus the internal id, such as
    // ab-42; the other placeholders are filled as plain text.
    file = file.replaceAll("\\{OBJECT_ID\\}", estateIdPrefix + String.valueOf(estate.getIdNr()));
    file = file.replace("{OBJECT_DETAILS}", objects.toString());
    file = file.replace("{OBJECT_TITLES}", objects_titles.toString());
    file = file.replace("{ADRESS_DETAILS}", objects_adress.toString());
    file = file.replace("{CONTACT_DETAILS}", objects_contact.toString());
    file = file.replace("{ATTRIBUTES_DETAILS}", objects_attribs.toString());
    file = file.replace("{IMAGES_DETAILS}", objects_images.toString());
    file = file.replace("{MEDIA_DETAILS}", objects_videos.toString());
    file = file.replace("{IMMOBILIARE_DETAILS}", objects_immobiliare.toString());
    return file;
  }

  /**
   * Only the FREITEXTE group is written, one node per text attribute with a line per language. The
   * price description is left out when prices are hidden, and each text goes through
   * serializeString with "<br/>" before it is quoted.
   */
  protected String build_object_texts_php(AgencyEstate estate,
                                          String estateIdPrefix)
          throws IOException
  {

    StringBuilder objects_texts = new StringBuilder();
    for (String currentGroup : OpenEstateAttribGroups.getValues()) {
      if ("FREITEXTE".equals(currentGroup) && estate.getType().hasAttribGroup(currentGroup)) {
        for (OpenEstateAttrib currentAttr : estate.getType().getAttribsByGroup(currentGroup)) {
          if (!estate.hasAttribute(currentAttr.getGroup(), currentAttr.getName())) {
            continue;
          }
          if (estate.isHiddenPrices() && "PREIS_BESCHR".equals(currentAttr.getName())) {
            continue;
          }
          ValueImpl val = estate.getAttribute(currentAttr.getKey());
          if (val == null) {
            continue;
          }

          StringBuilder valLines = new StringBuilder();
          for (Locale currentLang : export.getLanguages()) {
            String line = estate.writeValue(val, currentLang);
            line = OpenEstateUtils.serializeString(line, "<br/>");
            valLines.append(writeArrayLine(currentLang.getLanguage(), line, 4));
          }
          objects_texts.append(writeArrayNode(currentAttr.getName().toLowerCase(),
                                              valLines.toString(), 2));
        }
      }
    }

    // generate texts.php
    String file = readResource("data_texts.php.txt");
    file = file.replaceAll("\\{OBJECT_ID\\}", estateIdPrefix + String.valueOf(estate.getIdNr()));
    file = file.replace("{TEXT_DETAILS}", objects_texts.toString());
    return file;
  }

  protected String build_private_php()
          throws IOException
  {
    // Start and end of 0 with letters and digits enabled make RandomStringUtils pick from ASCII
    // letters and digits, so the key is 100 such characters drawn from SecureRandom.
    String key = RandomStringUtils.random(100, 0, 0, true, true, null, new SecureRandom());
    String file = readResource("private.php.txt");
    // The template must contain this exact commented-out define line; otherwise nothing is
    // replaced and the key is not set.
    file = file.replace("//define('IMMOTOOL_CRYPT_KEY', '');",
                        "define('IMMOTOOL_CRYPT_KEY', '" + key + "');");
    return file;
  }

  /**
   * Terms are written per export language; blank terms become PHP null, and the others are trimmed
   * and serialized with "<br/>".
   */
  protected String build_terms_php(AgencyAgent agent)
          throws IOException
  {
    StringBuilder terms = new StringBuilder();
    for (Locale currentLang : export.getLanguages()) {
      String text = agent.getTerms(currentLang);
      text = !StringUtils.isBlank(text)
             ? OpenEstateUtils.serializeString(text.trim(), "<br/>") : null;
      terms.append(writeArrayLine(currentLang.getLanguage(), text, 2));
    }
    String file = readResource("data_terms.php.txt");
    file = file.replace("{TERMS}", terms.toString());
    return file;
  }

  /**
   * Keys of the default, locale-free properties decide which labels exist, and values come from
   * the language file, with "???" where it lacks a key. Keys starting with "label." go to the
   * labels and keys with "error." to the errors, with the prefix removed, so label.search becomes
   * 'search'. The page title is always the first label.
   */
  protected String build_translation_php(Locale currentLang, List<String> actions,
                                         List<String> types, Map<String, OpenEstateAttrib> attribs)
          throws IOException
  {
    // load default properties file
    Properties props = new Properties();
    String path = ImmoToolUtils.getResourcePath(getClass(), null);
    URL url = getClass().getResource(path);
    if (url != null) {
      props.load(url.openStream());
    }

    // load other properties file
    Properties props2 = new Properties();
    path = ImmoToolUtils.getResourcePath(getClass(), currentLang);
    url = getClass().getResource(path);
    if (url != null) {
      props2.load(url.openStream());
    }

    // print label properties
    StringBuilder labels = new StringBuilder();
    StringBuilder errors = new StringBuilder();
    String line = writeArrayLine("title", export.getPageTitle(), 4);
    labels.append(line);
    for (Enumeration e = props.propertyNames(); e.hasMoreElements();) {
      String key = (String) e.nextElement();
      if (key.startsWith("label.")) {
        String labelKey = key.substring("label.".length());
        String labelVal = props2.getProperty(key, "???");
        line = writeArrayLine(labelKey, labelVal, 4);
        labels.append(line);
      }
      else if (key.startsWith("error.")) {
        String errKey = key.substring("error.".length());
        String errVal = props2.getProperty(key, "???");
        line = writeArrayLine(errKey, errVal, 4);
        errors.append(line);
      }
    }
    line = null;

    // extract openestate labels
    line = OpenEstateUtils.translateAttribute("AUSSTATTUNG", "AUSSTATTUNG_ART", currentLang);
    // A fixed set of openestate.* labels is taken from chosen attributes and enum values, under
    // the keys the templates use.
    line = writeArrayLine("openestate.ausstattung", line, 4);
    labels.append(line);

    line = OpenEstateUtils.translateAttribute("AUSSTATTUNG", "AUSSTATTUNG_ART", "EINFACH", currentLang);
    line = writeArrayLine("openestate.ausstattung.einfach", line, 4);
    labels.append(line);
    line = OpenEstateUtils.translateAttribute("AUSSTATTUNG", "AUSSTATTUNG_ART", "GEHOBEN", currentLang);
    line = writeArrayLine("openestate.ausstattung.gehoben", line, 4);
    labels.append(line);
    line = OpenEstateUtils.translateAttribute("AUSSTATTUNG", "AUSSTATTUNG_ART", "LUXUS", currentLang);
    line = writeArrayLine("openestate.ausstattung.luxus", line, 4);
    labels.append(line);
    line = OpenEstateUtils.translateAttribute("AUSSTATTUNG", "AUSSTATTUNG_ART", "NORMAL", currentLang);
    line = writeArrayLine("openestate.ausstattung.normal", line, 4);
    labels.append(line);

    line = OpenEstateUtils.translateAttribute("AUSSTATTUNG", "MOEBLIERT", currentLang);
    line = writeArrayLine("openestate.moebliert", line, 4);
    labels.append(line);

    line = OpenEstateUtils.translateAttribute("FLAECHEN", "ANZ_ZIMMER", currentLang);
    line = writeArrayLine("openestate.zimmer", line, 4);
    labels.append(line);

    line = OpenEstateUtils.translateAttribute("ZUSTAND", "ALTER", currentLang);
    line = writeArrayLine("openestate.alter", line, 4);
    labels.append(line);
    line = OpenEstateUtils.translateAttribute("ZUSTAND", "ALTER", "NEUBAU", currentLang);
    line = writeArrayLine("openestate.alter.neubau", line, 4);
    labels.append(line);
    line = OpenEstateUtils.translateAttribute("ZUSTAND", "ALTER", "ALTBAU", currentLang);
    line = writeArrayLine("openestate.alter.altbau", line, 4);
    labels.append(line);

    line = OpenEstateUtils.translateAttribute("PREISE", "SONDERANGEBOT", currentLang);
    line = writeArrayLine("openestate.sonderangebot", line, 4);
    labels.append(line);
    line = null;

    // print action features
    StringBuilder actionLabels = new StringBuilder();
    for (String currentAction : actions) {
      line = OpenEstateUtils.translateAction(currentAction, currentLang);
      // Action, type and attachment keys are lower-cased, such as 'kauf' for KAUF.
      line = writeArrayLine(currentAction.toLowerCase(), line, 6);
      actionLabels.append(line);
    }

    // print type features
    StringBuilder typeLabels = new StringBuilder();
    for (String currentType : types) {
      line = OpenEstateUtils.translateEstate(currentType, currentLang);
      line = writeArrayLine(currentType.toLowerCase(), line, 6);
      typeLabels.append(line);
    }

    // print attachment features
    StringBuilder attachmentLabels = new StringBuilder();
    for (String currentType : EstateAttachmentImpl.getTypes()) {
      line = OpenEstateUtils.translateAttachment(currentType, currentLang);
      line = writeArrayLine(currentType.toLowerCase(), line, 6);
      attachmentLabels.append(line);
    }

    // print attribs features
    StringBuilder attribsLabels = new StringBuilder();
    StringBuilder groupsLabels = new StringBuilder();
    for (String currentGroup : OpenEstateAttribGroups.getValues()) {
      line = OpenEstateUtils.translateAttribute(currentGroup, currentLang);
      line = writeArrayLine(currentGroup.toLowerCase(), line, 6);
      groupsLabels.append(line);

      StringBuilder groupsAttribs = new StringBuilder();
      // The merged map is scanned once per group; it is a HashMap, so the order of attributes
      // within a group is not fixed.
      for (OpenEstateAttrib currentAttr : attribs.values()) {
        if (currentAttr.getGroup().equals(currentGroup)) {
          line = OpenEstateUtils.translateAttribute(currentGroup, currentAttr.getName(), currentLang);
          line = writeArrayLine(currentAttr.getName().toLowerCase(), line, 8);
          groupsAttribs.append(line);
        }
      }

      line = groupsAttribs.toString();
      line = writeArrayNode(currentGroup.toLowerCase(), line, 6);
      attribsLabels.append(line);
    }
    line = null;

    // generate php file
    String file = readResource("data_i18n.php.txt");
    // The language name shows the native name and then the German one, such as "français /
    // Französisch".
    file = file.replace("{LANGUAGE_NAME}", currentLang.getDisplayLanguage(currentLang)
                                           + " / " + currentLang.getDisplayLanguage(Locale.GERMAN));
    file = file.replace("{LANGUAGE_CODE}", currentLang.getLanguage());
    file = file.replace("{I18N_LABELS}", labels.toString());
    file = file.replace("{I18N_ERRORS}", errors.toString());
    file = file.replace("{I18N_OPENESTATE_ACTIONS}", actionLabels.toString());
    file = file.replace("{I18N_OPENESTATE_ATTACHMENTS}", attachmentLabels.toString());
    file = file.replace("{I18N_OPENESTATE_ATTRIBUTES}", attribsLabels.toString());
    file = file.replace("{I18N_OPENESTATE_GROUPS}", groupsLabels.toString());
    file = file.replace("{I18N_OPENESTATE_TYPES}", typeLabels.toString());

    return file;
  }

  /**
   * Writes the fields of any address; country names go in a nested node per export language.
   * Street and number are hidden for unpublished estate addresses, and person and company blocks
   * are added by runtime type, both when the object is of both kinds.
   */
  protected String writeArrayAdress(AddressImpl adress, int padding)
  {
    StringBuilder adresses = new StringBuilder();
    adresses.append(writeArrayLine("country", adress.getCountry(), padding));

    StringBuilder countryNamesParent = new StringBuilder();
    for (Locale clang : export.getLanguages()) {
      String countryName = adress.writeCountry(clang);
      StringBuilder countryNames = new StringBuilder();
      countryNames.append(writeArrayLine(clang.getLanguage(), countryName, padding + 2));
      countryNamesParent.append(countryNames.toString());
    }
    adresses.append(writeArrayNode("country_name", countryNamesParent.toString(), padding));

    adresses.append(writeArrayLine("postal", adress.getPostalCode(), padding));
    adresses.append(writeArrayLine("city", adress.getCity(), padding));
    adresses.append(writeArrayLine("city_part", adress.getCityPart(), padding));
    if (adress instanceof EstateAddressImpl) {
      // hide street if the address is not published
      EstateAddressImpl eadress = (EstateAddressImpl) adress;
      // Null makes writeArrayLine write PHP null, so the page shows no street for unpublished
      // estates.
      adresses.append(writeArrayLine("street", eadress.isPublished() ? adress.getStreet() : null, padding));
      adresses.append(writeArrayLine("street_nr", eadress.isPublished() ? adress.getStreetNr() : null, padding));
    }
    else {
      adresses.append(writeArrayLine("street", adress.getStreet(), padding));
      adresses.append(writeArrayLine("street_nr", adress.getStreetNr(), padding));
    }
    adresses.append(writeArrayLine("region", adress.getRegion(), padding));
    adresses.append(writeArrayLine("latitude", adress.getLatitude() != null ? adress.getLatitude() : null, padding));
    adresses.append(writeArrayLine("longitude", adress.getLongitude() != null ? adress.getLongitude() : null, padding));

    if (adress instanceof PersonAddressImpl) {
      PersonAddressImpl pa = (PersonAddressImpl) adress;
      adresses.append(writeArrayLine("person_title", pa.getPersonTitle(), padding));
      adresses.append(writeArrayLine("person_firstname", pa.getPersonFirstName(), padding));
      adresses.append(writeArrayLine("person_middlename", pa.getPersonMiddleName(), padding));
      adresses.append(writeArrayLine("person_lastname", pa.getPersonLastName(), padding));
      adresses.append(writeArrayLine("person_fullname", pa.writePersonFullName(), padding));
      adresses.append(writeArrayLine("person_gender", pa.getPersonGender(), padding));
      adresses.append(writeArrayLine("person_mail", pa.getPersonMail(), padding));
      adresses.append(writeArrayLine("person_phone", pa.getPersonPhone(), padding));
      adresses.append(writeArrayLine("person_mobile", pa.getPersonMobilePhone(), padding));
      adresses.append(writeArrayLine("person_fax", pa.getPersonFax(), padding));
    }

    if (adress instanceof CompanyAddressImpl) {
      CompanyAddressImpl ca = (CompanyAddressImpl) adress;
      adresses.append(writeArrayLine("company_name", ca.getCompanyName(), padding));
      adresses.append(writeArrayLine("company_name_addition", ca.getCompanyNameAddition(), padding));
      adresses.append(writeArrayLine("company_type", ca.getCompanyType(), padding));
      adresses.append(writeArrayLine("company_business", ca.getCompanyBusiness(), padding));
      adresses.append(writeArrayLine("company_department", ca.getCompanyDepartment(), padding));
      adresses.append(writeArrayLine("company_position", ca.getCompanyPosition(), padding));
      adresses.append(writeArrayLine("company_mail", ca.getCompanyMail(), padding));
      adresses.append(writeArrayLine("company_phone", ca.getCompanyPhone(), padding));
      adresses.append(writeArrayLine("company_mobile", ca.getCompanyMobilePhone(), padding));
      adresses.append(writeArrayLine("company_fax", ca.getCompanyFax(), padding));
      // A missing website becomes "", which is then written as null.
      adresses.append(writeArrayLine("company_website", ca.getCompanyWebsite() != null ? ca.getCompanyWebsite().toString() : "", padding));
    }
    return adresses.toString();
  }

  /**
   * A blank value becomes PHP null. Otherwise backslashes are doubled before quotes are escaped;
   * the reverse order would double the backslash added for each quote. For example O'Brien\x gives
   * 'O\'Brien\\x'.
   */
  protected String writeArrayLine(String label, String value, int padding)
  {
    String pad = StringUtils.repeat(" ", padding);
    value = StringUtils.isBlank(value) ? "null" : "'" + value.replace("\\", "\\\\").replaceAll(Pattern.quote("'"), "\\\\'") + "'";
    return pad + "'" + label + "' => " + value + "," + SystemUtils.LINE_SEPARATOR;
  }

  /**
   * A null or empty array gives null; otherwise each element is lower-cased and escaped like the
   * string form, giving array('a', 'b'). Elements must not be null.
   */
  protected String writeArrayLine(String label, String[] values, int padding)
  {
    String pad = StringUtils.repeat(" ", padding);
    values = values != null ? values : new String[0];
    String value = "";
    if (values.length > 0) {
      StringBuilder sb = new StringBuilder();
      for (String v : values) {
        if (sb.length() > 0) {
          sb.append(", ");
        }
        sb.append("'").append(v.toLowerCase().replace("\\", "\\\\").replaceAll(Pattern.quote("'"), "\\\\'")).append("'");
      }
      value = "array(" + sb.toString() + ")";
    }
    else {
      value = "null";
    }
    return pad + "'" + label + "' => " + value + "," + SystemUtils.LINE_SEPARATOR;
  }

  /**
   * The milliseconds are divided by 1000 and truncated, so 1500 ms gives 1.
   */
  protected String writeArrayLine(String label, Date value, int padding)
  {
    // PHP timestamps are given in seconds
    Number time = value != null ? Long.valueOf(value.getTime() / 1000L) : null;
    return writeArrayLine(label, time, padding);
  }

  /**
   * The value's toString is written unquoted, so PHP reads it as a number.
   */
  protected String writeArrayLine(String label, Number value, int padding)
  {
    String pad = StringUtils.repeat(" ", padding);
    String val = value != null ? value.toString() : "null";
    return pad + "'" + label + "' => " + val + "," + SystemUtils.LINE_SEPARATOR;
  }

  /**
   * Writes an unquoted true or false, or null.
   */
  protected String writeArrayLine(String label, Boolean value, int padding)
  {
    String pad = StringUtils.repeat(" ", padding);
    String val = value != null ? value.toString().toLowerCase() : "null";
    return pad + "'" + label + "' => " + val + "," + SystemUtils.LINE_SEPARATOR;
  }

  /**
   * Writes an unlabelled array node. The content is trimmed and the first line re-indented by
   * padding plus 2, matching callers that build inner lines at that depth; blank content gives an
   * empty array().
   */
  protected String writeArrayNode(String value, int padding)
  {
    String pad = StringUtils.repeat(" ", padding);
    String pad2 = StringUtils.repeat(" ", padding + 2);
    value = StringUtils.isBlank(value) ? "" : pad2 + value.trim() + SystemUtils.LINE_SEPARATOR;
    return pad + "array(" + SystemUtils.LINE_SEPARATOR + value + pad + ")," + SystemUtils.LINE_SEPARATOR;
  }

  /**
   * Writes a labelled array node, with the same trimming and re-indenting as the unlabelled form.
   */
  protected String writeArrayNode(String label, String value, int padding)
  {
    String pad = StringUtils.repeat(" ", padding);
    String pad2 = StringUtils.repeat(" ", padding + 2);
    value = StringUtils.isBlank(value) ? "" : pad2 + value.trim() + SystemUtils.LINE_SEPARATOR;
    return pad + "'" + label + "' => array(" + SystemUtils.LINE_SEPARATOR + value + pad + ")," + SystemUtils.LINE_SEPARATOR;
  }
}
