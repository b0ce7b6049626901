/*
 * Generates the data side of a PHP property website in an export work directory: shared folders,
 * configuration, language, terms and translation files, and, for each inserted or updated
 * property, an object.php, a texts.php and, when an exposé builder is available, one PDF per
 * language. write is the entry point. It prepares the directories, optionally unpacks the bundled
 * PHP scripts from the class path and rewrites their config.php, then walks the export entries and
 * calls the build_ methods. Each build_ method fills a text template read by readResource,
 * replacing placeholders with PHP array entries produced by the writeArrayLine, writeArrayNode and
 * writeArrayAddress helpers. All language-dependent output loops over the languages of the shared
 * WebsitePhp1Format, so their order decides the order of per-language entries.
 */
package com.jallalio.openestate.tool.agency.export;

import com.lowagie.text.DocumentException;
import com.jallalio.openestate.impl.AddressImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.impl.EstateAddressImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.Gender;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateAttribGroup;
import com.jallalio.openestate.impl.OpenEstateConstant;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.PersonAddressImpl;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.attribs.ComplexCurrencyAttrib;
import com.jallalio.openestate.impl.attribs.ComplexEnergyConsumptionAttrib;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.attribs.ComplexLengthAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;
import com.jallalio.openestate.impl.attribs.ComplexVolumeAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;
import com.jallalio.openestate.impl.attribs.SimpleTimeAttrib;
import com.jallalio.openestate.impl.attribs.condition.Age;
import com.jallalio.openestate.impl.attribs.features.Equipment;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.types.AbstractTypeImpl;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;
import com.jallalio.openestate.impl.values.LengthValue;
import com.jallalio.openestate.impl.values.VolumeValue;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportAction;
import com.jallalio.openestate.tool.agency.db.DbAgencyExpose;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.expose.AbstractExpose;
import com.jallalio.openestate.tool.utils.ImageUtils;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The only instance state is the format. Every other input is passed in or computed per call, and
 * all output goes to the files and directories handed to write or returned as strings.
 */
public class WebsitePhpBuilder {

    /**
     * Used for warnings that do not stop an export: incomplete links, estates missing from the
     * transfer, a scripts archive that cannot be deleted, and failed PDF exposés.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(WebsitePhpBuilder.class);
    private static final I18n I18N = I18nFactory.getI18n(WebsitePhpBuilder.class);
    /**
     * This is the class-path folder of every template read by readResource and copied by
     * saveResource. A file name is appended to it directly, so it must end with a slash.
     */
    private static final String PHP_RESOURCE_PATH = "/com/jallalio/openestate/tool/agency/export/resources/php/";
    /**
     * Charset for reading templates in readResource and for writing text in saveText.
     * build_config_php reads its default file with the same charset written as a literal.
     */
    private static final String ENCODING = "UTF-8";

    /**
     * Sub-directories created directly under the export work directory by write. cache and
     * sessions also get the .htaccess template, while data and img get only an empty index.html.
     */
    public static final String CACHE_DIR = "cache";
    public static final String SESSIONS_DIR = "sessions";
    public static final String DATA_DIR = "data";
    public static final String IMG_DIR = "img";
    public static final String TEMPLATES_DIR = "templates";

    /**
     * File names that write creates or looks up. CONFIG_PHP and MYCONFIG_PHP are expected to come
     * out of the unpacked scripts archive, and the _DEFAULT names are the copies write keeps of
     * them before config.php is rewritten.
     */
    public static final String INDEX_HTML = "index.html";
    public static final String CONFIG_PHP = "config.php";
    public static final String CONFIG_DEFAULT_PHP = "config_default.php";
    public static final String MYCONFIG_PHP = "myconfig.php";
    public static final String MYCONFIG_DEFAULT_PHP = "myconfig_default.php";
    public static final String PRIVATE_PHP = "private.php";
    public static final String LANGUAGE_PHP = "language.php";
    public static final String TERMS_PHP = "terms.php";
    public static final String OBJECT_PHP = "object.php";
    public static final String TEXTS_PHP = "texts.php";
    public static final String HTACCESS = ".htaccess";

    /**
     * Export settings read by every build method: the language list, the property prefix, the PHP
     * site options and the publication flags for the exposé.
     */
    private final WebsitePhp1Format format;

    public WebsitePhpBuilder(WebsitePhp1Format format) {
        this.format = format;
    }

    /**
     * Returns the new text of config.php, built from the template in defaultFile. Each
     * replaceVariable call rewrites one assignment and leaves the text unchanged if the variable
     * is absent. The agent and its company must be non-null because the sender mail and name are
     * read from them.
     */
    protected String build_config_php(AgentImpl agent, File defaultFile) throws IOException {

        String stylesheet = format.getPhpStylesheet();

        // Falls back to the JVM default locale when the format has no main language, so
        // $DefaultLanguage gets a code such as 'de' or 'en'.
        Locale defaultLocale = format.getLanguage();
        if (defaultLocale == null) {
            defaultLocale = Locale.getDefault();
        }

        // defaults einlesen und variablen ändern
        String php = FileUtils.readFileToString(defaultFile, "UTF-8");
        // Strings are written quoted and escaped and booleans as true or false. A null company
        // mail or name becomes PHP null.
        php = replaceVariable(php, "$DefaultLanguage", defaultLocale.getLanguage());
        php = replaceVariable(php, "$AdditionalStylesheet", StringUtils.trimToEmpty(stylesheet));
        // The site's time zone is the one of the JVM running the export, written as an ID such as
        // Europe/Berlin.
        php = replaceVariable(php, "$Timezone", TimeZone.getDefault().getID());
        php = replaceVariable(php, "$MailFrom", agent.getCompany().getCompanyMail());
        php = replaceVariable(php, "$MailFromName", agent.getCompany().getCompanyName());
        php = replaceVariable(php, "$ShowTerms", format.isPhpShowTerms());
        php = replaceVariable(php, "$ShowContactPerson", format.isPhpShowContactPerson());
        php = replaceVariable(php, "$ShowContactForm", format.isPhpShowContactForm());
        php = replaceVariable(php, "$PublishAtomFeed", format.isPhpFeedAtom());
        php = replaceVariable(php, "$PublishRssFeed", format.isPhpFeedRss());
        php = replaceVariable(php, "$PublishTrovitFeed", format.isPhpFeedTrovit());

        return php;
    }

    /**
     * Returns the content of language.php, listing every configured language as a code-to-name
     * pair in the order the format returns them.
     */
    protected String build_language_php() throws IOException {

        // liste der sprachen ermitteln
        StringBuilder langCfg = new StringBuilder();
        for (Locale locale : format.getLanguages()) {

            // buffer für sprache ermitteln
            String languageEntry = "'" + locale.getLanguage() + "'" + " => " + "'" + locale.getDisplayLanguage(locale) + "',";

            // deklaration in liste einfügen
            langCfg.append("  " + languageEntry + System.lineSeparator());

        }

        // Literal replace, so every {LANGUAGES} in the template gets the same list. With no
        // configured languages the list is empty.
        return readResource("data_language.php.txt")
                .replace("{LANGUAGES}", langCfg.toString());

    }

    /**
     * Writes one PDF per configured language by delegating to the per-locale overload. An
     * exception from one language stops the loop, so the later languages are not written.
     */
    protected final void build_object_pdf(AbstractExpose instance, ExportEntry entry, String objectId, File objectDir, Connection conn) throws IOException, DocumentException, SQLException {
        for (Locale lang : format.getLanguages()) {
            build_object_pdf(instance, entry, objectId, objectDir, lang, conn);
        }
    }

    /**
     * Writes the exposé of one estate in one language into objectDir. Any failure of the file or
     * the generator is passed on to the caller after the stream is closed.
     */
    protected void build_object_pdf(AbstractExpose instance, ExportEntry entry, String objectId, File objectDir, Locale lang, Connection conn) throws IOException, DocumentException, SQLException {

        ImmoToolProject project = ImmoToolProject.getAppInstance();

        // The same expose instance serves every language and every estate, so its locale has to be
        // set before each generate call.
        instance.setLocale(lang);

        // The file name joins the prefixed object id and the language code. For objectId "AB-17"
        // and German this gives "AB-17_de.pdf".
        File pdfFile = new File(objectDir, objectId + "_" + lang.getLanguage() + ".pdf");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(pdfFile);
            // entry.objectId, without prefix, tells the generator which property to render. The
            // prefixed objectId is used only for the file name.
            instance.generate(entry.objectId, project, conn, out);
            out.flush();

        } finally {
            // Closes the stream even when generate throws, so a failed PDF does not leave the file
            // open.
            IOUtils.closeQuietly(out);
        }
    }

    /**
     * Returns the content of object.php for one estate: master data, titles, address, contact,
     * attributes per group, images, documents and links, each rendered as PHP array entries and
     * put into the data_object template. Description texts are left out here because
     * build_object_texts_php writes them to texts.php.
     */
    protected String build_object_php(EstateImpl estate, String objectId, DbAgencyObject.Status status, AgentImpl agent, AgentContactImpl contact, Date createdAt, Date modifiedAt, File objectDir) throws IOException {

        Locale[] languages = format.getLanguages();
        AbstractTypeImpl ttype = estate.getTypeSpec();

        // Without an agent there is no company, and the mail and contact fallbacks below then find
        // nothing.
        CompanyAddressImpl company = agent != null ? agent.getCompany() : null;

        String propertyPrefix = StringUtils.trimToNull(format.getPropertyPrefix());
        // A blank prefix gives no separator. Prefix " AB " gives "AB-", so public id "X1" is
        // written as "AB-X1".
        String propertyPrefixWithSeparator = propertyPrefix != null ? propertyPrefix + "-" : "";

        // medien trennen
        List<EstateAttachmentImpl> images = new ArrayList<EstateAttachmentImpl>();
        List<EstateAttachmentImpl> files = new ArrayList<EstateAttachmentImpl>();
        for (EstateAttachmentImpl atta : estate.getAttachments()) {
            // Attachments for which isName is false are skipped and appear neither as images nor
            // as documents.
            if (!atta.isName()) {
                continue;
            }
            // The MIME type is lower-cased first, so "IMAGE/JPEG" counts as an image. Every other
            // named attachment is listed as a document.
            if (atta.getMimeType().toLowerCase().startsWith("image/")) {
                images.add(atta);
            } else {
                files.add(atta);
            }
        }

        // stammdaten
        StringBuilder details = new StringBuilder();
        // A missing status is written as the lower-cased name of PUBLISHED. Action and type are
        // also lower-cased enum names.
        details.append(writeArrayLine("status", status != null ? status.name().toLowerCase() : DbAgencyObject.Status.PUBLISHED.name().toLowerCase(), 2));
        details.append(writeArrayLine("action", estate.getAction() != null ? estate.getAction().name().toLowerCase() : "", 2));
        details.append(writeArrayLine("type", estate.getType() != null ? estate.getType().name().toLowerCase() : "", 2));
        details.append(writeArrayLine("type_path", estate.getType().getParentPath(), 2));
        details.append(writeArrayLine("currency", estate.getCurrency() != null ? estate.getCurrency().getCurrencyCode() : null, 2));
        // The public number gets the same prefix as the object id, and a blank public id gives PHP
        // null.
        details.append(writeArrayLine("nr", !StringUtils.isBlank(estate.getPublicId()) ? propertyPrefixWithSeparator + estate.getPublicId() : null, 2));
        details.append(writeArrayLine("hidden_price", estate.isHiddenPrices(), 2));
        details.append(writeArrayLine("group_nr", estate.getGroupId(), 2));
        // Dates go through the Date overload and are written as Unix seconds, with null for a
        // missing date.
        details.append(writeArrayLine("created_at", createdAt, 2));
        details.append(writeArrayLine("modified_at", modifiedAt, 2));

        // ansprechpartner-email muss spezieller behandelt werden
        String email = StringUtils.trimToNull(contact != null ? contact.getPersonMail() : null);
        if (email == null) {
            email = StringUtils.trimToNull(company != null ? company.getCompanyMail() : null);
        }
        if (email == null) {
            email = StringUtils.trimToNull(company != null ? company.getPersonMail() : null);
        }
        details.append(writeArrayLine("mail", email, 2));

        // objekt-titel generieren
        StringBuilder titles = new StringBuilder();
        // One title per language under its language code, using the fallback title when the estate
        // has none for that language.
        for (Locale lang : format.getLanguages()) {

            // test title
            String title = estate.getTitle(lang);

            // use fallback title on empty
            if (StringUtils.isBlank(title)) {
                title = estate.getFallbackTitle(lang);
            }

            // add title to collection
            titles.append(writeArrayLine(lang.getLanguage(), title, 4));
        }

        // adressdaten concat
        StringBuilder address = new StringBuilder();
        // Without an estate address the {ADDRESS_DETAILS} placeholder is replaced with an empty
        // string.
        if (estate.getAddress() != null) {
            address.append(writeArrayAddress(estate.getAddress(), languages, 4));
        }

        // ansprechpartner
        StringBuilder contacts = new StringBuilder();
        // The estate's own contact wins over the agent's company. With neither, the contact block
        // stays empty.
        if (contact != null) {
            contacts.append(writeArrayAddress(contact, languages, 4));
        } else if (company != null) {
            contacts.append(writeArrayAddress(company, languages, 4));
        }

        // kategorien einlesen
        StringBuilder categories = new StringBuilder();
        // Builds one node per attribute group. DESCRIPTIONS is left out because its texts go to
        // texts.php.
        for (OpenEstateAttribGroup atgr : OpenEstateAttribGroup.values()) {
            if (OpenEstateAttribGroup.DESCRIPTIONS.equals(atgr)) {
                continue;
            }

            // eigenschaften einlesen
            StringBuilder attributes = new StringBuilder();
            // Only attributes that the estate's type spec assigns to this group are read. Null or
            // empty attributes are skipped.
            for (OpenEstateAttrib atit : ttype.getAttribsByGroup(atgr)) {
                AbstractAttribImpl attr = estate.getAttribute(atit);
                if ((attr == null) || (attr.hasEmptyValue())) {
                    continue;
                }

                // rohdaten sichern
                StringBuilder details_rawdata = new StringBuilder();
                // The raw value is chosen by the first matching attribute class. An attribute of
                // none of these classes gets no raw entry, only the per-language entries below.
                if (attr instanceof SimpleBooleanAttrib) {
                    details_rawdata.append(writeArrayLine("value", ((SimpleBooleanAttrib) attr).getValue(), 8));

                } else if (attr instanceof SimpleNumericAttrib) {
                    details_rawdata.append(writeArrayLine("value", ((SimpleNumericAttrib) attr).getValue(), 8));

                } else if (attr instanceof SimpleTimeAttrib) {
                    details_rawdata.append(writeArrayLine("value", ((SimpleTimeAttrib) attr).getValue(), 8));

                } else if (attr instanceof SimpleEnumAttrib) {
                    // Enum values are written by their constant name, unchanged in case, or null
                    // when unset.
                    @SuppressWarnings({"rawtypes", "unchecked"})
                    Enum ev = ((SimpleEnumAttrib) attr).getValue();
                    details_rawdata.append(writeArrayLine("value", ev != null ? ev.name() : null, 8));

                } else if (attr instanceof ComplexAreaAttrib) {
                    // Area, energy, length and volume values are written with their unit's
                    // constant name as a separate "unit" entry.
                    AreaValue value = ((ComplexAreaAttrib) attr).getValue();
                    details_rawdata.append(writeArrayLine("value", value, 8));
                    details_rawdata.append(writeArrayLine("unit", value.getUnit() != null ? value.getUnit().name() : null, 8));

                } else if (attr instanceof ComplexCurrencyAttrib) {
                    details_rawdata.append(writeArrayLine("value", ((ComplexCurrencyAttrib) attr).getValue(), 8));

                } else if (attr instanceof ComplexEnergyConsumptionAttrib) {
                    EnergyConsumptionValue value = ((ComplexEnergyConsumptionAttrib) attr).getValue();
                    details_rawdata.append(writeArrayLine("value", value, 8));
                    details_rawdata.append(writeArrayLine("unit", value.getUnit() != null ? value.getUnit().name() : null, 8));

                } else if (attr instanceof ComplexEnumAttrib) {
                    details_rawdata.append(writeArrayLine("value", ((ComplexEnumAttrib) attr).getValue(), 8));

                } else if (attr instanceof ComplexLengthAttrib) {
                    LengthValue value = ((ComplexLengthAttrib) attr).getValue();
                    details_rawdata.append(writeArrayLine("value", value, 8));
                    details_rawdata.append(writeArrayLine("unit", value.getUnit() != null ? value.getUnit().name() : null, 8));

                } else if (attr instanceof ComplexStringAttrib) {
                    // String attributes have no single raw value, so their public text for each
                    // language is written under the language code.
                    for (Locale lang : format.getLanguages()) {
                        String value = AgencyPluginUtils.writeValueForPublic(estate, attr, lang);
                        details_rawdata.append(writeArrayLine(lang.getLanguage(), value, 8));
                    }

                } else if (attr instanceof ComplexVolumeAttrib) {
                    VolumeValue value = ((ComplexVolumeAttrib) attr).getValue();
                    details_rawdata.append(writeArrayLine("value", value, 8));
                    details_rawdata.append(writeArrayLine("unit", value.getUnit() != null ? value.getUnit().name() : null, 8));
                }

                // wert für alle sprachen ermitteln
                for (Locale lang : format.getLanguages()) {
                    String value = AgencyPluginUtils.writeValueForPublic(estate, attr, lang);
                    value = OpenEstateUtils.serializeString(value, ", ");
                    details_rawdata.append(writeArrayLine(lang.getLanguage(), value, 8));
                }

                // attribut dokumentieren
                attributes.append(writeArrayNode(atit.getAttribName().toLowerCase(), details_rawdata.toString(), 6));
            }
            // A group with no exported attributes still appears, as an empty array, because
            // writeArrayNode turns blank content into "array()".
            categories.append(writeArrayNode(atgr.name().toLowerCase(), attributes.toString(), 4));
        }

        // bilder mit thumbnail-namen auflisten
        StringBuilder imgs = new StringBuilder();
        if (!images.isEmpty()) {

            // Each image is listed with its own file name and a thumbnail name. Only the names are
            // written here.
            for (EstateAttachmentImpl atta : images) {

                // dateinamen für thumbnail ermitteln
                String oriFile = FilenameUtils.getName(atta.getFileAsName());
                // The thumbnail name replaces the last extension with ".thumb.jpg":
                // "house.front.png" gives "house.front.thumb.jpg", and "plan" with no dot gives
                // "plan.thumb.jpg".
                int last_dot = oriFile.lastIndexOf(".");
                String thuFile = (last_dot >= 0 ? oriFile.substring(0, last_dot) : oriFile) + ".thumb" + ".jpg";

                // php-array generieren
                StringBuilder details_img = new StringBuilder();
                details_img.append(writeArrayLine("name", oriFile, 6));
                details_img.append(writeArrayLine("thumb", thuFile, 6));
                details_img.append(writeArrayLine("mimetype", atta.getMimeType(), 6));
                // The attachment type is written as its lower-cased enum name, or null when unset.
                details_img.append(writeArrayLine("type", atta.getType() != null ? atta.getType().name().toLowerCase() : null, 6));
                StringBuilder details_img_title = new StringBuilder();
                for (Locale lang : format.getLanguages()) {
                    details_img_title.append(writeArrayLine(lang.getLanguage(), atta.getTitle(lang), 8));
                }
                details_img.append(writeArrayNode("title", details_img_title.toString(), 6));
                // Unkeyed nodes make the images a PHP list in attachment order, each with name,
                // thumb, mimetype, type and per-language titles.
                imgs.append(writeArrayNode(details_img.toString(), 4));
            }
        }

        // dokumente generieren
        StringBuilder medis = new StringBuilder();
        if (!files.isEmpty()) {

            // Documents get the same structure as images except for the thumbnail name.
            for (EstateAttachmentImpl atta : files) {

                // dateiname holen
                String fileName = FilenameUtils.getName(atta.getFileAsName());

                // php-array generieren
                StringBuilder details_med = new StringBuilder();
                details_med.append(writeArrayLine("name", fileName, 6));
                details_med.append(writeArrayLine("mimetype", atta.getMimeType(), 6));
                details_med.append(writeArrayLine("type", atta.getType() != null ? atta.getType().name().toLowerCase() : null, 6));
                StringBuilder details_med_title = new StringBuilder();
                for (Locale lang : format.getLanguages()) {
                    details_med_title.append(writeArrayLine(lang.getLanguage(), atta.getTitle(lang), 8));
                }
                details_med.append(writeArrayNode("title", details_med_title.toString(), 6));
                medis.append(writeArrayNode(details_med.toString(), 4));
            }
        }

        // links auflisten
        StringBuilder links = new StringBuilder();
        // A web link is preferred over a provider link. A link with neither is skipped with a
        // warning.
        for (EstateLinkImpl link : estate.getLinks()) {

            // php-array generieren
            StringBuilder details_link = new StringBuilder();

            // herkunft der url ermitteln
            URI url = link.getWebLink();
            EstateLinkImpl.ProviderLink provider = link.getProviderLink();
            if (url != null) {
                details_link.append(writeArrayLine("url", url.toString(), 6));

            } else if (provider != null) {

                // externe verlinkung als url erzeugen
                details_link.append(writeArrayLine("id", provider.getLinkId(), 6));
                // For a provider link the id, the provider's XML name and the URL built from the
                // id are written. A provider that builds no URL gives a null url.
                details_link.append(writeArrayLine("provider", provider.getProvider().getXmlName(), 6));

                URI providerUrl = provider.getProvider().getUrlFromLinkId(provider.getLinkId());
                details_link.append(writeArrayLine("url", providerUrl != null ? providerUrl.toString() : null, 6));

            } else {
                LOGGER.warn("Can't export incomplete link!");
                continue;
            }
            // Link titles are written per language at indent 8 inside the link node.
            StringBuilder links_title = new StringBuilder();
            for (Locale lang : format.getLanguages()) {
                links_title.append(writeArrayLine(lang.getLanguage(), link.getTitle(lang), 8));
            }
            details_link.append(writeArrayNode("title", links_title.toString(), 6));
            links.append(writeArrayNode(details_link.toString(), 4));
        }

        // Fills the object template. OBJECT_ID is replaced through a regular expression, while the
        // other placeholders are replaced literally with the built blocks.
        return readResource("data_object.php.txt")
                .replaceAll("\\{OBJECT_ID\\}", objectId)
                .replace("{OBJECT_DETAILS}", details.toString())
                .replace("{OBJECT_TITLES}", titles.toString())
                .replace("{ADDRESS_DETAILS}", address.toString())
                .replace("{CONTACT_DETAILS}", contacts.toString())
                .replace("{ATTRIBUTES_DETAILS}", categories.toString())
                .replace("{IMAGES_DETAILS}", imgs.toString())
                .replace("{MEDIA_DETAILS}", medis.toString())
                .replace("{LINKS_DETAILS}", links.toString());

    }

    /**
     * Returns the content of texts.php for one estate. It holds the description texts per
     * language, keyed by lower-cased attribute name, that build_object_php leaves out.
     */
    protected String build_object_texts_php(EstateImpl estate, String objectId) throws IOException {

        // texte der immobilie
        StringBuilder attributes = new StringBuilder();
        // Iterates all attributes of the DESCRIPTIONS group itself rather than those of the
        // estate's type spec. The price description is skipped when the estate hides its prices.
        for (OpenEstateAttrib atit : OpenEstateAttribGroup.DESCRIPTIONS.getAttributes()) {

            // preisbeschreibung bei ausgeblendeten preisen übergehen
            if (estate.isHiddenPrices() && (OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION.equals(atit))) {
                continue;
            }

            // abbrechen wenn das attribut leer ist
            AbstractAttribImpl attr = estate.getAttribute(atit);
            // Empty or unset descriptions produce no node at all, unlike empty groups in
            // object.php.
            if ((attr == null) || (attr.hasEmptyValue())) {
                continue;
            }

            // wert für alle sprachen ermitteln
            StringBuilder details_text = new StringBuilder();
            for (Locale lang : format.getLanguages()) {
                String text = AgencyPluginUtils.writeValueForPublic(estate, attr, lang);
                // Multi-part texts are joined with "<br/>" so that line breaks show in the HTML
                // page.
                text = OpenEstateUtils.serializeString(text, "<br/>");
                details_text.append(writeArrayLine(lang.getLanguage(), text, 4));
            }

            // text in attribut-liste einfügen
            attributes.append(writeArrayNode(atit.getAttribName().toLowerCase(), details_text.toString(), 2));
        }

        return readResource("data_texts.php.txt")
                .replaceAll("\\{OBJECT_ID\\}", objectId)
                .replace("{TEXT_DETAILS}", attributes.toString());

    }

    /**
     * Returns private.php with a newly generated 100-character alphanumeric key, so every run of
     * write gets a different key.
     */
    protected String build_private_php() throws IOException {

        // verschlüsselungscode generieren
        String random = ImmoToolUtils.getRandomAlphaNumericString(100);

        // Turns the commented-out define into an active one holding the key. If the template does
        // not contain exactly this text, it is returned unchanged.
        return readResource("private.php.txt")
                .replace("//define('IMMOTOOL_CRYPT_KEY', '');", "define('IMMOTOOL_CRYPT_KEY', '" + random + "');");

    }

    /**
     * Returns terms.php with the agent's terms per language. The agent must be non-null.
     */
    protected String build_terms_php(AgentImpl agent) throws IOException {

        // nutzungsbedingungen hinzufügen
        StringBuilder text = new StringBuilder();
        for (Locale loc : format.getLanguages()) {
            String terms = agent.getTerms(loc);
            // Blank terms become PHP null. Others are trimmed and their parts joined with "<br/>".
            terms = !StringUtils.isBlank(terms) ? OpenEstateUtils.serializeString(terms.trim(), "<br/>") : null;
            text.append(writeArrayLine(loc.getLanguage(), terms, 2));
        }

        return readResource("data_terms.php.txt")
                .replace("{TERMS}", text.toString());

    }

    /**
     * Returns the translation file for one locale: labels, error messages and translated
     * OpenEstate enums and attributes, filled into the data_i18n template. LANGUAGE_NAME combines
     * the language's own name with its German name, for example "English / Englisch".
     */
    protected String build_translation_php(Locale locale) throws IOException {

        // i18n resolver erzeugen
        I18n i18n = I18nFactory.getI18n(WebsitePhpBuilder.class, locale);

        // übersetzungen generieren
        StringBuilder trans = new StringBuilder();
        // The site title comes from the format unchanged, so every language file carries the same
        // title.
        trans.append(writeArrayLine("title", format.getPhpTitle(), 4));
        // Short labels are translated and then get an upper-case first letter through capitalize,
        // so a translation "summary" is written as "Summary".
        trans.append(writeArrayLine("title.index", StringUtils.capitalize(i18n.tr("summary")), 4));
        trans.append(writeArrayLine("title.fav", StringUtils.capitalize(i18n.tr("favorites")), 4));
        trans.append(writeArrayLine("tab.index", StringUtils.capitalize(i18n.tr("summary")), 4));
        trans.append(writeArrayLine("tab.fav", StringUtils.capitalize(i18n.tr("favorites")), 4));
        trans.append(writeArrayLine("estate", StringUtils.capitalize(i18n.tr("exposé")), 4));
        trans.append(writeArrayLine("estate.id", StringUtils.capitalize(i18n.tr("property ID")), 4));
        trans.append(writeArrayLine("estate.nr", StringUtils.capitalize(i18n.tr("property nr")), 4));
        trans.append(writeArrayLine("estate.type", StringUtils.capitalize(i18n.tr("property type")), 4));
        trans.append(writeArrayLine("estate.action", StringUtils.capitalize(i18n.tr("marketing type")), 4));
        trans.append(writeArrayLine("estate.group", StringUtils.capitalize(i18n.tr("group nr")), 4));
        trans.append(writeArrayLine("estate.area", StringUtils.capitalize(i18n.tr("area")), 4));
        trans.append(writeArrayLine("estate.country", StringUtils.capitalize(i18n.tr("country")), 4));
        trans.append(writeArrayLine("estate.city", StringUtils.capitalize(i18n.tr("place")), 4));
        trans.append(writeArrayLine("estate.postal", StringUtils.capitalize(i18n.tr("postcode")), 4));
        trans.append(writeArrayLine("estate.price", StringUtils.capitalize(i18n.tr("price")), 4));
        trans.append(writeArrayLine("estate.rooms", StringUtils.capitalize(OpenEstateAttrib.MEASURES_COUNT_ROOMS.getTranslation(locale)), 4));
        trans.append(writeArrayLine("estate.title", StringUtils.capitalize(i18n.tr("title")), 4));
        trans.append(writeArrayLine("estate.address", StringUtils.capitalize(i18n.tr("address")), 4));
        trans.append(writeArrayLine("estate.region", StringUtils.capitalize(i18n.tr("region")), 4));
        trans.append(writeArrayLine("estate.details", StringUtils.capitalize(i18n.tr("details")), 4));
        trans.append(writeArrayLine("estate.details.title", StringUtils.capitalize(i18n.tr("details about the property")), 4));
        trans.append(writeArrayLine("estate.texts", StringUtils.capitalize(i18n.tr("description")), 4));
        trans.append(writeArrayLine("estate.texts.title", StringUtils.capitalize(i18n.tr("desciptions about the property")), 4));
        // Full sentences are written exactly as translated, without capitalize.
        trans.append(writeArrayLine("estate.texts.empty", i18n.tr("No descriptions are available for the selected language."), 4));
        trans.append(writeArrayLine("estate.gallery", StringUtils.capitalize(i18n.tr("gallery")), 4));
        trans.append(writeArrayLine("estate.gallery.title", StringUtils.capitalize(i18n.tr("pictures of the property")), 4));
        trans.append(writeArrayLine("estate.map", StringUtils.capitalize(i18n.tr("map")), 4));
        trans.append(writeArrayLine("estate.map.title", StringUtils.capitalize(i18n.tr("map")), 4));
        trans.append(writeArrayLine("estate.map.directLink", i18n.tr("enlarge map"), 4));
        trans.append(writeArrayLine("estate.contact", StringUtils.capitalize(i18n.tr("contact")), 4));
        trans.append(writeArrayLine("estate.contact.title", StringUtils.capitalize(i18n.tr("contact")), 4));
        trans.append(writeArrayLine("estate.contact.person", StringUtils.capitalize(i18n.tr("your contact person")), 4));
        trans.append(writeArrayLine("estate.contact.person.name", StringUtils.capitalize(i18n.tr("name")), 4));
        trans.append(writeArrayLine("estate.contact.person.address", StringUtils.capitalize(i18n.tr("address")), 4));
        trans.append(writeArrayLine("estate.contact.person.phone", StringUtils.capitalize(i18n.tr("phone")), 4));
        trans.append(writeArrayLine("estate.contact.person.mobile", StringUtils.capitalize(i18n.tr("mobile")), 4));
        trans.append(writeArrayLine("estate.contact.person.fax", StringUtils.capitalize(i18n.tr("fax")), 4));
        trans.append(writeArrayLine("estate.contact.form", StringUtils.capitalize(i18n.tr("send message via e-mail")), 4));
        trans.append(writeArrayLine("estate.contact.form.name", StringUtils.capitalize(i18n.tr("name")), 4));
        trans.append(writeArrayLine("estate.contact.form.firstname", StringUtils.capitalize(i18n.tr("first name")), 4));
        trans.append(writeArrayLine("estate.contact.form.email", StringUtils.capitalize(i18n.tr("e-mail")), 4));
        trans.append(writeArrayLine("estate.contact.form.phone", StringUtils.capitalize(i18n.tr("phone")), 4));
        trans.append(writeArrayLine("estate.contact.form.street", StringUtils.capitalize(i18n.tr("street")), 4));
        trans.append(writeArrayLine("estate.contact.form.streetnr", StringUtils.capitalize(i18n.tr("nr")), 4));
        trans.append(writeArrayLine("estate.contact.form.postal", StringUtils.capitalize(i18n.tr("postcode")), 4));
        trans.append(writeArrayLine("estate.contact.form.city", StringUtils.capitalize(i18n.tr("place")), 4));
        trans.append(writeArrayLine("estate.contact.form.message", StringUtils.capitalize(i18n.tr("message")), 4));
        trans.append(writeArrayLine("estate.contact.form.captcha", StringUtils.capitalize(i18n.tr("confirmation")), 4));
        trans.append(writeArrayLine("estate.contact.form.captcha.refresh", StringUtils.capitalize(i18n.tr("refresh")), 4));
        trans.append(writeArrayLine("estate.contact.form.terms", i18n.tr("Yes, I accept the following disclaimer."), 4));
        trans.append(writeArrayLine("estate.contact.form.submit", StringUtils.capitalize(i18n.tr("send message")), 4));
        trans.append(writeArrayLine("estate.contact.form.submitted", i18n.tr("The message was sent successfully!"), 4));
        trans.append(writeArrayLine("estate.contact.form.submitted.message", i18n.tr("Thank you for your request. We will be in touch shortly."), 4));
        trans.append(writeArrayLine("estate.terms", StringUtils.capitalize(i18n.tr("terms")), 4));
        trans.append(writeArrayLine("estate.terms.title", StringUtils.capitalize(i18n.tr("terms & conditions")), 4));
        trans.append(writeArrayLine("estate.terms.empty", i18n.tr("No terms are available. Please contact the agent for further information."), 4));
        trans.append(writeArrayLine("estate.media", StringUtils.capitalize(i18n.tr("media")), 4));
        trans.append(writeArrayLine("estate.media.title", StringUtils.capitalize(i18n.tr("media of the property")), 4));
        trans.append(writeArrayLine("estate.media.downloads", StringUtils.capitalize(i18n.tr("downloads")), 4));
        trans.append(writeArrayLine("estate.media.links", StringUtils.capitalize(i18n.tr("links")), 4));
        trans.append(writeArrayLine("estate.media.videos", StringUtils.capitalize(i18n.tr("videos")), 4));
        trans.append(writeArrayLine("estate.media.empty", i18n.tr("No medias are available for the property."), 4));
        trans.append(writeArrayLine("lastModification", i18n.tr("last modification"), 4));
        trans.append(writeArrayLine("order.asc", i18n.tr("ascending"), 4));
        trans.append(writeArrayLine("order.desc", i18n.tr("descending"), 4));
        trans.append(writeArrayLine("link.expose.view", StringUtils.capitalize(i18n.tr("details")), 4));
        trans.append(writeArrayLine("link.expose.pdf", StringUtils.capitalize(i18n.tr("download")), 4));
        trans.append(writeArrayLine("link.expose.fav", StringUtils.capitalize(i18n.tr("add to favorites")), 4));
        trans.append(writeArrayLine("link.expose.unfav", StringUtils.capitalize(i18n.tr("remove favorite")), 4));
        trans.append(writeArrayLine("link.expose.contact", StringUtils.capitalize(i18n.tr("contact us")), 4));
        trans.append(writeArrayLine("link.expose.videos", StringUtils.capitalize(i18n.tr("videos")), 4));
        trans.append(writeArrayLine("view.gallery", i18n.tr("gallery view"), 4));
        trans.append(writeArrayLine("view.table", i18n.tr("table view"), 4));
        trans.append(writeArrayLine("action.search", i18n.tr("execute search"), 4));
        trans.append(writeArrayLine("action.reset", i18n.tr("reset input"), 4));
        trans.append(writeArrayLine("action.clearFavs", i18n.tr("delete favorites"), 4));
        trans.append(writeArrayLine("action.clearFavs.question", i18n.tr("Do you really want to delete all of your favorites?"), 4));

        // übersetzungen für meldungen erzeugen
        StringBuilder errors = new StringBuilder();
        errors.append(writeArrayLine("warning", i18n.tr("Warning!"), 4));
        errors.append(writeArrayLine("anErrorOccured", i18n.tr("An error occurred!"), 4));
        errors.append(writeArrayLine("noEstatesFound", i18n.tr("No properties were found!"), 4));
        errors.append(writeArrayLine("cantLoadEstate", i18n.tr("The requested property was not found!"), 4));
        errors.append(writeArrayLine("cantSendMail", i18n.tr("An error occured during e-mail transmission!"), 4));
        errors.append(writeArrayLine("cantSendMail.invalidInput", i18n.tr("The provided informations are incomplete. Please correct the highlighted fields."), 4));
        errors.append(writeArrayLine("cantSendMail.invalidRequest", i18n.tr("The contact request is invalid. Please try to submit the contact form again."), 4));
        errors.append(writeArrayLine("cantSendMail.templateNotFound", i18n.tr("Can't find an e-mail template!"), 4));
        errors.append(writeArrayLine("cantSendMail.mailWasNotSend", i18n.tr("Can't send e-mail. Please try again later. If the problem occurs again, please use a different way of contact (e.g. phone)."), 4));

        // übersetzungen für openestate-konstanten erzeugen
        trans.append(writeArrayLine("fromNowOn", OpenEstateConstant.FROM_NOW_ON.getTranslation(locale), 4));
        // These constant translations are appended to trans after the error list, so they end up
        // under {I18N_LABELS} and not under {I18N_ERRORS}.
        trans.append(writeArrayLine("openestate.equipment", OpenEstateAttrib.FEATURES_EQUIPMENT.getTranslation(locale), 4));
        trans.append(writeArrayLine("openestate.equipment.basic", Equipment.Option.BASIC.getTranslation(locale), 4));
        trans.append(writeArrayLine("openestate.equipment.exclusive", Equipment.Option.EXCLUSIVE.getTranslation(locale), 4));
        trans.append(writeArrayLine("openestate.equipment.luxury", Equipment.Option.LUXURY.getTranslation(locale), 4));
        trans.append(writeArrayLine("openestate.equipment.standard", Equipment.Option.STANDARD.getTranslation(locale), 4));
        trans.append(writeArrayLine("openestate.furnished", OpenEstateAttrib.FEATURES_FURNISHED.getTranslation(locale), 4));
        trans.append(writeArrayLine("openestate.count_rooms", OpenEstateAttrib.MEASURES_COUNT_ROOMS.getTranslation(locale), 4));
        trans.append(writeArrayLine("openestate.age", OpenEstateAttrib.CONDITION_AGE.getTranslation(locale), 4));
        trans.append(writeArrayLine("openestate.age.new_building", Age.Option.NEW_BUILDING.getTranslation(locale), 4));
        trans.append(writeArrayLine("openestate.age.old_building", Age.Option.OLD_BUILDING.getTranslation(locale), 4));
        trans.append(writeArrayLine("openestate.special_offer", OpenEstateAttrib.PRICES_SPECIAL_OFFER.getTranslation(locale), 4));

        // objekt-aktionen
        StringBuilder oestActions = new StringBuilder();
        // Every action, type and attachment type is written under its lower-cased constant name at
        // indent 6.
        for (OpenEstateAction type : OpenEstateAction.values()) {
            String tr = type.getTranslation(locale);
            oestActions.append(writeArrayLine(type.name().toLowerCase(), tr, 6));
        }

        // objekt-typen
        StringBuilder oestTypes = new StringBuilder();
        for (OpenEstateType type : OpenEstateType.values()) {
            String tr = type.getTranslation(locale);
            oestTypes.append(writeArrayLine(type.name().toLowerCase(), tr, 6));
        }

        // objekt-attachments
        StringBuilder oestAttachments = new StringBuilder();
        for (EstateAttachmentType type : EstateAttachmentType.values()) {
            String tr = type.getTranslation(locale);
            oestAttachments.append(writeArrayLine(type.name().toLowerCase(), tr, 6));
        }

        // objekt-eigenschafen
        StringBuilder oestAttribs = new StringBuilder();
        StringBuilder oestAtgrups = new StringBuilder();
        // Unlike build_object_php, every group is translated here, DESCRIPTIONS included, both as
        // a group name and as a node of its attribute names.
        for (OpenEstateAttribGroup group : OpenEstateAttribGroup.values()) {
            String name = group.name().toLowerCase();

            // attributgruppe hinzufügen
            String ntr = group.getTranslation(locale);
            oestAtgrups.append(writeArrayLine(name, ntr, 6));

            // attribute hinzufügen
            StringBuilder oestAttgroupAttribs = new StringBuilder();
            for (OpenEstateAttrib attrib : group.getAttributes()) {
                String ktr = attrib.getTranslation(locale);
                oestAttgroupAttribs.append(writeArrayLine(attrib.getAttribName().toLowerCase(), ktr, 8));
            }
            // Each group node holds its attributes keyed by lower-cased attribute name at indent
            // 8.
            oestAttribs.append(writeArrayNode(name, oestAttgroupAttribs.toString(), 6));
        }

        // template einlesen
        return readResource("data_i18n.php.txt")
                .replace("{LANGUAGE_NAME}", locale.getDisplayLanguage(locale) + " / " + locale.getDisplayLanguage(Locale.GERMAN))
                .replace("{LANGUAGE_CODE}", locale.getLanguage())
                .replace("{I18N_LABELS}", trans.toString())
                .replace("{I18N_ERRORS}", errors.toString())
                .replace("{I18N_OPENESTATE_ACTIONS}", oestActions.toString())
                .replace("{I18N_OPENESTATE_ATTACHMENTS}", oestAttachments.toString())
                .replace("{I18N_OPENESTATE_ATTRIBUTES}", oestAttribs.toString())
                .replace("{I18N_OPENESTATE_GROUPS}", oestAtgrups.toString())
                .replace("{I18N_OPENESTATE_TYPES}", oestTypes.toString());

    }

    /**
     * Looks up the contact for an estate's contact id in the provider's contacts.
     */
    private static AgentContactImpl lookupContact(String contactId, TransferAgencyImpl provider) {
        return provider.getContacts().get(contactId);
    }

    /**
     * Linear search for the first estate to save whose id equals estateId, returning null when
     * there is none. estate.getId() must be non-null for every estate.
     */
    private static EstateImpl lookupEstate(String estateId, TransferAgencyImpl provider) {
        for (EstateImpl estate : provider.getEstatesToSave()) {
            if (estate.getId().equals(estateId)) {
                return estate;
            }
        }
        return null;
    }

    /**
     * Reads a class-path template from PHP_RESOURCE_PATH as UTF-8 text. A missing resource raises
     * an IOException naming the full path.
     */
    private static String readResource(String filename) throws IOException {

        // inputstream von ressource ermitteln
        URL url = WebsitePhpBuilder.class.getResource(PHP_RESOURCE_PATH + filename);
        if (url == null) {
            throw new IOException("Can't find resource: " + PHP_RESOURCE_PATH + filename);
        }

        BufferedInputStream in = null;
        try {

            // inputstream öffnen
            in = new BufferedInputStream(url.openStream());

            // inputstream einlesen
            return IOUtils.toString(in, ENCODING);

        } finally {
            // The stream is closed whether reading succeeds or not.
            IOUtils.closeQuietly(in);
        }

    }

    /**
     * Rewrites the value of a PHP assignment in phpScript. The text from the first occurrence of
     * property up to the next ";" after the next "=" is replaced by "property = value". For
     * Boolean.TRUE, "$ShowTerms  =  false;" becomes "$ShowTerms = true;". If the name, the "=" or
     * the ";" is not found, phpScript is returned unchanged.
     */
    private String replaceVariable(String phpScript, String property, Object value) {

        // suche nach zu ersetzender variablen
        int varIdx, eqlIdx, semIdx;
        // indexOf finds the first occurrence of the name anywhere in the text, so the assignment
        // to rewrite must be the name's first appearance.
        varIdx = phpScript.indexOf(property);
        if (varIdx < 0) {
            return phpScript;
        }

        // suche folgendes = zeichen
        eqlIdx = phpScript.indexOf("=", varIdx);
        // The "=" is searched only after the name, so "=" signs earlier in the script do not
        // matter.
        if (eqlIdx < 0) {
            return phpScript;
        }

        // suche folgendes semikolon
        semIdx = phpScript.indexOf(";", eqlIdx);
        if (semIdx < 0) {
            return phpScript;
        }

        // backslashes und hochkommas maskieren
        if (value instanceof String) {
            // Backslashes are doubled before quotes are escaped, so the added backslashes are not
            // doubled again: C:\a'b becomes 'C:\\a\'b'.
            value = StringUtils.replace(StringUtils.replace(((String) value), "\\", "\\\\"), "'", "\\'");
        }

        // wert ersetzen
        String phpValue;
        if (value instanceof String) {
            phpValue = "'" + value + "'";
        } else if (value instanceof Boolean) {
            phpValue = value.toString();
        } else if (value instanceof Number) {
            phpValue = value.toString();
        } else {
            // null and any type other than String, Boolean or Number are written as PHP null.
            phpValue = "null";
        }

        // erzeuge zeile mit ersetztem wert
        String oldLine = StringUtils.substring(phpScript, varIdx, semIdx);
        // oldLine stops before the semicolon, so the ';' and everything after it stay in place.
        String newLine = property + " = " + phpValue;

        // ersetze wert im phpScript
        phpScript = StringUtils.replaceOnce(phpScript, oldLine, newLine);
        // oldLine starts with the name at its first occurrence, so replaceOnce rewrites exactly
        // the span found above.
        return phpScript;
    }

    /**
     * Copies a class-path resource byte for byte into destFile. A missing resource raises an
     * IOException before any file is touched.
     */
    private static void saveResource(String filename, File destFile) throws IOException {

        BufferedInputStream in = null;
        try {

            // inputstream von ressource ermitteln
            URL url = WebsitePhpBuilder.class.getResource(PHP_RESOURCE_PATH + filename);
            if (url == null) {
                throw new IOException("Can't find resource: " + PHP_RESOURCE_PATH + filename);
            }
            in = new BufferedInputStream(url.openStream());

            // inputstream schreiben
            ImmoToolUtils.writeStreamToFile(in, destFile);

        } finally {
            IOUtils.closeQuietly(in);
        }

    }

    /**
     * Writes the whole text in UTF-8. Commons IO replaces an existing file and creates missing
     * parent directories.
     */
    private static void saveText(String content, File destFile) throws IOException {
        FileUtils.writeStringToFile(destFile, content, ENCODING);
    }

    /**
     * Exports the site into context.getWorkDir(): the directories first, then the language, terms
     * and flag files, the optional scripts with their config, private.php and licenses, the
     * translation files, and finally the files of every inserted or updated estate. The first
     * agency of the transfer supplies the estates and contacts. Any IOException or SQLException
     * aborts the export. Only a failing PDF is logged and skipped.
     */
    public void write(TransferImpl transfer, ExportContext context, DbAgencyExpose expose) throws IOException, SQLException {

        // generate objekt container
        TransferAgencyImpl provider = transfer.getAgencies().get(0);

        // erzeuge verzeichnis für cache dateien
        File cacheDir = new File(context.getWorkDir(), CACHE_DIR);
        // mkdir creates one level only, so the work directory must already exist. An existing
        // directory is reused.
        if (!cacheDir.exists() && !cacheDir.mkdir()) {
            throw new IOException("Can't create directory: " + cacheDir.getAbsolutePath());

        }
        // Files are added only when absent, so an existing index.html or .htaccess in cache and
        // sessions is kept.
        writeIndexHtml(cacheDir);
        writeHtAccess(cacheDir);

        // erzeuge verzeichnis für session dateien
        File sessionsDir = new File(context.getWorkDir(), SESSIONS_DIR);
        if (!sessionsDir.exists() && !sessionsDir.mkdir()) {
            throw new IOException("Can't create directory: " + sessionsDir.getAbsolutePath());

        }
        writeIndexHtml(sessionsDir);
        writeHtAccess(sessionsDir);

        // erzeuge verzeichnis für daten dateien
        File dataDir = new File(context.getWorkDir(), DATA_DIR);
        if (!dataDir.exists() && !dataDir.mkdir()) {
            throw new IOException("Can't create directory: " + dataDir.getAbsolutePath());
        }
        // data and img get only an index.html, since their files are read by the site.
        writeIndexHtml(dataDir);

        // erzeuge verzeichnis für bilder
        File imgDir = new File(context.getWorkDir(), IMG_DIR);
        if (!imgDir.exists() && !imgDir.mkdir()) {
            throw new IOException("Can't create directory: " + imgDir.getAbsolutePath());
        }
        writeIndexHtml(imgDir);

        // ermittle objekt-prefix und determiniere pfad zu den öffentlichen informationen
        String propertyPrefix = StringUtils.trimToNull(format.getPropertyPrefix());
        // Same prefix rule as build_object_php, so the directory names match the ids written
        // inside object.php.
        String propertyPrefixWithSeparator = propertyPrefix != null ? propertyPrefix + "-" : "";
        File languageFile = new File(dataDir, LANGUAGE_PHP);
        File termsFile = new File(dataDir, TERMS_PHP);
        // private.php, the license files, the scripts archive and the config files live at the
        // root of the work directory. The language and terms files live in data.
        File privateFile = new File(context.getWorkDir(), PRIVATE_PHP);
        File gplv3File = new File(context.getWorkDir(), "gpl-3.0.txt");
        File licenseFile = new File(context.getWorkDir(), "LICENSE.txt");
        File dstScriptsFile = new File(context.getWorkDir(), "scripts.zip");
        File dstConfigFile = new File(context.getWorkDir(), CONFIG_PHP);
        File dstConfigDefaultFile = new File(context.getWorkDir(), CONFIG_DEFAULT_PHP);
        File dstMyConfigFile = new File(context.getWorkDir(), MYCONFIG_PHP);
        File dstMyConfigDefaultFile = new File(context.getWorkDir(), MYCONFIG_DEFAULT_PHP);
        File dstTemplateDir = new File(context.getWorkDir(), TEMPLATES_DIR);

        // Writes the shared language and terms files before the optional scripts, so they exist
        // whether or not the scripts are unpacked.
        try {

            // sprachen.php schreiben
            saveText(build_language_php(), languageFile);

            // nutzungsbedingungen generieren
            saveText(build_terms_php(context.agent), termsFile);

            // sprachflaggen generieren
            for (Locale lang : format.getLanguages()) {
                // Languages without a flag icon or image get no PNG file, and the export goes on.
                ImageIcon icon = ImmoToolUtils.getCountryFlagIcon(lang);
                if (icon != null && icon.getImage() != null) {
                    BufferedImage bImage = ImageUtils.toBufferedImage(icon.getImage(), BufferedImage.TYPE_INT_ARGB);
                    ImageUtils.writePng(bImage, new File(imgDir, lang.getLanguage() + ".png"));
                    // The converted image is flushed after writing to free its pixel data.
                    bImage.flush();
                }
            }

            // kopiere zip datei mit allen php-skripts
            if (format.isPhpSaveScripts()) {
                // The archive is copied out, unpacked over the work directory, and then deleted in
                // finally whether the unpack succeeded or not.
                try {

                    saveResource("scripts.zip", dstScriptsFile);

                    // zip datei entpacken
                    ImmoToolUtils.unzip(dstScriptsFile, context.getWorkDir());

                } finally {

                    // zip datei löschen
                    boolean deleted = dstScriptsFile.delete();
                    // A leftover archive is only logged and does not stop the export.
                    if (!deleted) {
                        LOGGER.warn("Can't delete file: " + dstScriptsFile.getAbsolutePath());
                    }
                }

                // original-config als default sichern
                FileUtils.moveFile(dstConfigFile, dstConfigDefaultFile);
                // config.php is moved to config_default.php above, while myconfig.php is copied,
                // so it stays in place with a spare copy. Both files must exist after unpacking
                // for these calls to succeed.
                FileUtils.copyFile(dstMyConfigFile, dstMyConfigDefaultFile);

                // config.php anpassen
                String dstConfigContent = build_config_php(context.agent, dstConfigDefaultFile);
                // config_default.php serves as the template, and config.php is written again with
                // the export settings.
                saveText(dstConfigContent, dstConfigFile);

                // index.html im include-verzeichnis anlegen
                File dstIncludeDir = new File(context.getWorkDir(), "include");
                // The include and templates directories are touched only if the unpacked archive
                // created them.
                if (dstIncludeDir.isDirectory()) {

                    File dstIncludeFile = new File(dstIncludeDir, INDEX_HTML);
                    if (!dstIncludeFile.exists()) {
                        FileUtils.touch(dstIncludeFile);
                    }
                }

                // index.html im templates-verzeichnis anlegen
                if (dstTemplateDir.isDirectory()) {

                    // Empty index.html files are added only when absent, and templates also get
                    // the .htaccess template.
                    File dstTemplateFile = new File(dstTemplateDir, INDEX_HTML);
                    if (!dstTemplateFile.exists()) {
                        FileUtils.touch(dstTemplateFile);
                    }

                    // datei templates/.htaccess erzeugen
                    writeHtAccess(dstTemplateDir);
                }
            }

            // private.php und lizenz schreiben
            saveText(build_private_php(), privateFile);
            // The same license resource is saved under two names.
            saveResource("LICENSE.txt", licenseFile);
            saveResource("LICENSE.txt", gplv3File);

        } finally {
        }

        try {
            for (Locale lang : format.getLanguages()) {
                // One translation file per language in data, named by language code, for example
                // i18n_de.php.
                File transFile = new File(dataDir, "i18n_" + lang.getLanguage() + ".php");
                String translation = build_translation_php(lang);
                saveText(translation, transFile);
            }

        } finally {
        }

        // A single exposé builder is created for all estates. Without an expose, or when it
        // returns no builder, no PDFs are written.
        AbstractExpose instance = expose != null ? expose.createExposeBuilder() : null;
        if (instance != null) {

            // einstellungen für die pdf expose generierung festlegen
            instance.setPublishAddress(format.getPropertyAddressPublication());
            // Address, file and price publication settings are set once and apply to every
            // generated PDF.
            instance.setPublishFiles(format.getPropertyFilePublication());
            instance.setPublishPrices(format.getPropertyPricePublication());
        }

        // The connection is opened only when the first estate that passes the checks needs its
        // database record, and is closed in finally.
        Connection conn = null;
        try {

            // beginne ausgabe für immobilien
            for (ExportEntry entry : context.entries) {

                // abbrechen, falls unbehandelt
                if (!(DbAgencyExportAction.INSERT.equals(entry.action) || DbAgencyExportAction.UPDATE.equals(entry.action))) {
                    // Only INSERT and UPDATE entries produce files. Entries with other actions are
                    // passed over.
                    continue;
                }

                // best. immobilie anhand des objekt-schlüssels ermitteln
                EstateImpl estate = lookupEstate(entry.objectKey, provider);
                // Estates missing from the transfer are logged and skipped instead of stopping the
                // export.
                if (estate == null) {
                    LOGGER.warn("Can't find estate '" + entry.objectKey + "' in transfer container!");
                    continue;
                }

                // ermittle immobilienstatus des objekts
                if (conn == null) {
                    conn = context.dbDriver.getConnection();
                }
                // The stored object supplies status and creation and modification dates for
                // object.php. Its record must exist for every exported entry.
                DbAgencyObject dbo = (DbAgencyObject) context.dbExtension.getObjectsHandler().getObject(conn, entry.objectId);

                // ermittle objektnummer
                String objectId = propertyPrefixWithSeparator + entry.objectId;

                // verzeichnis anlegen mit index.html
                File objectDir = new File(dataDir, objectId);
                // Each estate gets its own directory under data named by the prefixed id, for
                // example data/AB-17, and reuses it on later runs.
                if (!objectDir.exists() && !objectDir.mkdir()) {
                    throw new IOException("Can't create directory: " + objectDir.getAbsolutePath());
                }
                writeIndexHtml(objectDir);

                AgentContactImpl contact = null;
                String contactId = StringUtils.trimToNull(estate.getContactId());
                // A blank contact id means no contact lookup, and build_object_php then falls back
                // to the agent's company.
                if (contactId != null) {
                    contact = lookupContact(contactId, provider);
                }

                // generiere objekt.php
                saveText(build_object_php(estate, objectId, dbo.status, context.agent, contact, dbo.createdAt, dbo.modifiedAt, objectDir), new File(objectDir, OBJECT_PHP));

                // generiere text.php des objekts
                saveText(build_object_texts_php(estate, objectId), new File(objectDir, TEXTS_PHP));

                // pdf generieren
                if (instance != null) {
                    try {

                        // The PDFs are written after the PHP files, so a PDF failure leaves
                        // object.php and texts.php in place.
                        build_object_pdf(instance, entry, objectId, objectDir, conn);

                    } catch (Exception e) {
                        // Any exception from PDF generation is logged with its message and stack
                        // trace, and the loop goes on with the next estate.
                        LOGGER.warn("Can't store exposé for estate #" + entry.objectId + "!");
                        LOGGER.warn("> " + e.getLocalizedMessage(), e);
                    }
                }
            }

        } finally {
            JdbcUtils.closeQuietly(conn);
        }

    }

    /**
     * Renders an address as keyed PHP array lines at the given indent, adding person and company
     * fields when the address is of those types. An address that is an instance of both gets both
     * blocks.
     */
    private static String writeArrayAddress(AddressImpl addr, Locale[] languages, int offset) {

        StringBuilder out = new StringBuilder();

        // anschrift hinzufügen
        out.append(writeArrayLine("country", addr.getCountry(), offset));

        // landesnamen hinzufügen
        {
            String nodeid = "country_name";

            StringBuilder help = new StringBuilder();
            // With null or empty languages the country_name node is written as an empty array.
            if (languages != null && languages.length > 0) {
                for (Locale lang : languages) {
                    help.append(writeArrayLine(lang.getLanguage(), addr.writeCountry(lang), offset + 2));
                }
            }
            out.append(writeArrayNode(nodeid, help.toString(), offset));
        }

        out.append(writeArrayLine("postal", addr.getPostalCode(), offset));
        out.append(writeArrayLine("city", addr.getCity(), offset));
        out.append(writeArrayLine("city_part", addr.getDistrict(), offset));
        // Street and house number of an estate address are written only when the address is marked
        // as published, otherwise as null. Other addresses always include them.
        if (addr instanceof EstateAddressImpl) {
            EstateAddressImpl eaddr = (EstateAddressImpl) addr;
            out.append(writeArrayLine("street", eaddr.isPublished() ? addr.getStreet() : null, offset));
            out.append(writeArrayLine("street_nr", eaddr.isPublished() ? addr.getStreetNr() : null, offset));
        } else {
            out.append(writeArrayLine("street", addr.getStreet(), offset));
            out.append(writeArrayLine("street_nr", addr.getStreetNr(), offset));
        }
        out.append(writeArrayLine("region", addr.getRegion(), offset));
        out.append(writeArrayLine("latitude", addr.getLatitude() != null ? addr.getLatitude() : null, offset));
        out.append(writeArrayLine("longitude", addr.getLongitude() != null ? addr.getLongitude() : null, offset));

        // Person fields include the full name built by the address and the gender as its constant
        // name.
        if (addr instanceof PersonAddressImpl) {
            PersonAddressImpl paddr = (PersonAddressImpl) addr;
            out.append(writeArrayLine("person_title", paddr.getPersonTitle(), offset));
            out.append(writeArrayLine("person_firstname", paddr.getPersonFirstName(), offset));
            out.append(writeArrayLine("person_middlename", paddr.getPersonMiddleName(), offset));
            out.append(writeArrayLine("person_lastname", paddr.getPersonLastName(), offset));
            out.append(writeArrayLine("person_fullname", paddr.writePersonFullName(), offset));
            out.append(writeArrayLine("person_mail", paddr.getPersonMail(), offset));
            out.append(writeArrayLine("person_phone", paddr.getPersonPhone(), offset));
            out.append(writeArrayLine("person_mobile", paddr.getPersonMobilePhone(), offset));
            out.append(writeArrayLine("person_fax", paddr.getPersonFax(), offset));
            Gender gender = paddr.getPersonGender();
            out.append(writeArrayLine("person_gender", gender != null ? gender.name() : null, offset));
        }

        if (addr instanceof CompanyAddressImpl) {
            CompanyAddressImpl caddr = (CompanyAddressImpl) addr;
            out.append(writeArrayLine("company_name", caddr.getCompanyName(), offset));
            out.append(writeArrayLine("company_name_addition", caddr.getCompanyNameAddition(), offset));
            out.append(writeArrayLine("company_type", caddr.getCompanyLegalForm(), offset));
            out.append(writeArrayLine("company_business", caddr.getCompanyBusiness(), offset));
            out.append(writeArrayLine("company_department", caddr.getCompanyDepartment(), offset));
            out.append(writeArrayLine("company_position", caddr.getCompanyPosition(), offset));
            out.append(writeArrayLine("company_mail", caddr.getCompanyMail(), offset));
            out.append(writeArrayLine("company_phone", caddr.getCompanyPhone(), offset));
            out.append(writeArrayLine("company_mobile", caddr.getCompanyMobilePhone(), offset));
            out.append(writeArrayLine("company_fax", caddr.getCompanyFax(), offset));
            // A missing website becomes an empty string, which writeArrayLine turns into PHP null
            // like any blank value.
            out.append(writeArrayLine("company_website", caddr.getCompanyWebsite() != null ? caddr.getCompanyWebsite().toString() : "", offset));
        }

        return out.toString();
    }

    /**
     * Writes one "'name' => value," line indented by i spaces. A blank value becomes PHP null, and
     * any other value is quoted with backslashes and single quotes escaped.
     */
    private static String writeArrayLine(String name, String value, int i) {

        // backslashes und hochkommas maskieren
        String space = StringUtils.repeat(" ", i);
        // Backslashes are doubled first, then each quote gets a backslash: O'Neil gives 'O\'Neil'
        // and a\b gives 'a\\b'.
        value = !StringUtils.isBlank(value) ? "'" + value.replace("\\", "\\\\").replaceAll(Pattern.quote("'"), "\\\\'") + "'" : "null";
        return space + "'" + name + "'" + " => " + value + "," + System.lineSeparator();

    }

    /**
     * Writes enum constants by name through the String[] overload, which lower-cases them, so
     * {BASIC, LUXURY} gives array('basic', 'luxury'). A null or empty array gives null.
     */
    private static String writeArrayLine(String property, Enum[] value, int i) {

        // enum-werte generieren
        String[] help = null;
        if (!ArrayUtils.isEmpty(value)) {
            help = new String[value.length];
            for (int j = 0; j < value.length; j++) {
                help[j] = value[j].name();
            }
        }

        // ausgabe generieren
        return writeArrayLine(property, help, i);
    }

    /**
     * Writes a PHP list literal of lower-cased, escaped strings, or null for a null or empty
     * array. The name itself is not escaped.
     */
    private static String writeArrayLine(String property, String[] values, int offset) {

        String space = StringUtils.repeat(" ", offset);

        String out;
        if (values != null && values.length > 0) {

            // buffer zum erzeugen der liste
            StringBuilder help = new StringBuilder();
            for (String str : values) {
                if (help.length() > 0) {
                    help.append(", ");
                }
                // Entries are separated by ", " only after the first one, so a single value gives
                // array('x').
                help.append("'").append(str.toLowerCase().replace("\\", "\\\\").replaceAll(Pattern.quote("'"), "\\\\'")).append("'");
            }

            // liste erzeugen
            out = "array(" + help.toString() + ")";

        } else {
            out = "null";
        }

        return space + "'" + property + "'" + " => " + out + "," + System.lineSeparator();
    }

    /**
     * Converts a date to whole Unix seconds by integer division, so 1500 ms after the epoch
     * becomes 1. The Number cast makes a null date pick the Number overload and write null.
     */
    private static String writeArrayLine(String name, Date date, int i) {
        return writeArrayLine(name, date != null ? date.getTime() / 1000L : (Number) null, i);
    }

    /**
     * Numbers are written through toString without quotes, so 12.5 gives "'name' => 12.5,".
     */
    private static String writeArrayLine(String name, Number number, int i) {
        String space = StringUtils.repeat(" ", i);
        String value = number != null ? number.toString() : "null";
        return space + "'" + name + "'" + " => " + value + "," + System.lineSeparator();
    }

    /**
     * true and false are written as PHP booleans, and null as PHP null.
     */
    private static String writeArrayLine(String name, Boolean bool, int i) {
        String space = StringUtils.repeat(" ", i);
        String istxt = bool != null ? bool.toString().toLowerCase() : "null";
        return space + "'" + name + "'" + " => " + istxt + "," + System.lineSeparator();
    }

    /**
     * Wraps content in an unkeyed "array(...)," entry, and blank content gives an empty array. After
     * trim, only the first line is re-indented, so the following lines of content must already be
     * indented at offset + 2 to line up, as the callers do.
     */
    private static String writeArrayNode(String content, int offset) {

        // abstand und einrückung generieren
        String space = StringUtils.repeat(" ", offset);
        String spaceIn = StringUtils.repeat(" ", offset + 2);

        // einrückung mit leerzeile mischen
        String value = !StringUtils.isBlank(content) ? spaceIn + content.trim() + System.lineSeparator() : "";

        // For offset 4 and content "'a' => 1," this gives "    array(", "      'a' => 1,", "
        // ),", each on its own line.
        return space + "array(" + System.lineSeparator()
                + value
                + space + ")," + System.lineSeparator();
    }

    /**
     * Like the unkeyed node but with a key: "'nodeid' => array(" on the first line, the trimmed
     * content indented by i + 2 spaces, and ")," closing at indent i. Blank content gives an empty
     * array.
     */
    private static String writeArrayNode(String nodeid, String content, int i) {

        // abstand und einrückung generieren
        String space = StringUtils.repeat(" ", i);
        String spaceIn = StringUtils.repeat(" ", i + 2);

        // einrückung mit leerzeile mischen
        String value = !StringUtils.isBlank(content) ? spaceIn + content.trim() + System.lineSeparator() : "";

        // For nodeid "title" at indent 6 the node opens with six spaces and "'title' => array("
        // and closes with six spaces and "),".
        return space + "'" + nodeid + "' => array(" + System.lineSeparator()
                + value
                + space + ")," + System.lineSeparator();
    }

    /**
     * Copies the htaccess template into dir only if dir has no .htaccess yet, so an existing file
     * is kept.
     */
    private static void writeHtAccess(File dir) throws IOException {

        File dstFile = new File(dir, HTACCESS);
        if (!dstFile.exists()) {
            saveResource("htaccess.txt", dstFile);
        }

    }

    /**
     * Creates an empty index.html only if dir has none, so an existing file is never overwritten.
     */
    private static void writeIndexHtml(File dir) throws IOException {

        File dstFile = new File(dir, INDEX_HTML);
        if (!dstFile.exists()) {
            FileUtils.touch(dstFile);
        }

    }

}
