/*
 * Builds PHP data files and PDF exposés for a website export of estate data. Each build*Php method
 * fills a map with PHP array fragments through the matching init*Values method, then reads a text
 * template from packagePath and replaces its ${KEY} placeholders with those fragments. The
 * fragments come from writeArrayLine, writeArrayNode and writeAddress, which emit lines of the
 * form 'key' => value, indented by a given number of spaces. Subclasses implement write and
 * combine these helpers with saveText, extractScripts, writeHtaccess and writeIndexHtml to lay out
 * the target directory.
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
import com.jallalio.openestate.impl.types.AbstractTypeImpl;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;
import com.jallalio.openestate.impl.values.LengthValue;
import com.jallalio.openestate.impl.values.VolumeValue;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExpose;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.expose.AbstractExpose;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringSubstitutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Holds the export format, the template encoding and the resource path prefix; none of them change
 * after construction, so one instance can build every file of an export.
 */
public abstract class AbstractPhpBuilder<F extends AbstractPhpFormat> {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractPhpBuilder.class);
    private static final I18n I18N = I18nFactory.getI18n(AbstractPhpBuilder.class);

    /**
     * Name of the empty placeholder page that writeIndexHtml creates in a directory when none
     * exists yet.
     */
    public static final String INDEX_HTML = "index.html";
    public static final String HTACCESS = ".htaccess";

    /**
     * Supplies the export languages, which set the per-locale keys in almost every generated
     * array, and the optional prefix for public estate numbers.
     */
    private final F format;
    /**
     * Prepended to every resource name in readResource and saveResource, so all templates must sit
     * under this path relative to this class.
     */
    private final String packagePath;
    /**
     * Charset used both to decode templates in readResource and to encode files written by
     * saveText.
     */
    private final String encoding;

    protected AbstractPhpBuilder(F format, String encoding, String packagePath) {
        this.format = format;
        this.encoding = encoding;
        this.packagePath = packagePath;
    }

    /**
     * The template's LANGUAGES placeholder receives one line per configured language, built by
     * initLanguagePhpValues.
     */
    protected String buildLanguagePhp() throws IOException {
        Map<String, String> values = new HashMap<>();
        initLanguagePhpValues(values);
        return readResource("data_language.php.txt", values);
    }

    /**
     * Writes one PDF per configured language into target, so the exposé is generated once for each
     * locale.
     */
    protected void buildObjectPdf(AbstractExpose expose, ExportEntry entry, String filename, File target, Connection conn) throws IOException, DocumentException, SQLException {
        for (Locale locale : getFormat().getLanguages()) {
            buildObjectPdf(expose, entry, filename, target, locale, conn);
        }
    }

    /**
     * The exposé's locale is set before generating and stays set afterwards, so a later generate
     * call on the same exposé reuses the last locale unless it is set again.
     */
    protected void buildObjectPdf(AbstractExpose expose, ExportEntry entry, String filename, File target, Locale locale, Connection conn) throws IOException, DocumentException, SQLException {
        ImmoToolProject project = ImmoToolProject.getAppInstance();

        //prepare expose builder
        expose.setLocale(locale);

        //generate estate expose
        {
            // The language code is appended to the file name, so "obj1" with German gives
            // "obj1_de.pdf"; an existing file with that name is overwritten.
            File expFile = new File(target, filename + "_" + locale.getLanguage() + ".pdf");
            try (FileOutputStream out = new FileOutputStream(expFile)) {
                expose.generate(entry.objectId, project, conn, out);
                out.flush();
            }
        }
    }

    /**
     * Fills the placeholders of the object template (OBJECT_ID, OBJECT_DETAILS, titles, address,
     * contact, attributes, images, media, links) through initObjectPhpValues.
     */
    protected String buildObjectPhp(EstateImpl estate, String objectId, DbAgencyObject.Status status,
                                    AgentImpl agency, AgentContactImpl contact, Date createdAt, Date modifiedAt) throws IOException {
        Map<String, String> values = new HashMap<>();
        initObjectPhpValues(values, estate, objectId, status, agency, contact, createdAt, modifiedAt);
        return readResource("data_object.php.txt", values);
    }

    /**
     * Only attributes of the DESCRIPTIONS group end up here; initObjectPhpValues leaves that group
     * out, so the two templates split an estate's data between them.
     */
    protected String buildObjectTextsPhp(EstateImpl estate, String objectId) throws IOException {
        Map<String, String> values = new HashMap<>();
        initObjectTextsPhpValues(values, estate, objectId);
        return readResource("data_texts.php.txt", values);
    }

    /**
     * The agency is dereferenced in initTermsPhpValues, so it must not be null.
     */
    protected String buildTermsPhp(AgentImpl agency) throws IOException {
        Map<String, String> values = new HashMap<>();
        initTermsPhpValues(values, agency);
        return readResource("data_terms.php.txt", values);
    }

    /**
     * Builds one translation file for a single locale; callers run it once per language to get all
     * translation files.
     */
    protected String buildTranslationPhp(Locale locale) throws IOException {
        Map<String, String> values = new HashMap<>();
        initTranslationPhpValues(values, locale);
        return readResource("data_i18n.php.txt", values);
    }

    /**
     * The archive is first copied into target as scripts.zip and unpacked in place, so extracted
     * entries land directly under target.
     */
    protected void extractScripts(File target) throws IOException {
        File zipFile = new File(target, "scripts.zip");
        try {
            saveResource("scripts.zip", zipFile);
            ImmoToolUtils.unzip(zipFile, target);
        } finally {
            // Deleting in finally removes the temporary archive even when copying or unpacking
            // fails, so target never keeps a stray scripts.zip.
            FileUtils.deleteQuietly(zipFile);
        }
    }

    public final F getFormat() {
        return this.format;
    }

    /**
     * Languages keep the order of the format's language array, one PHP entry per language.
     */
    protected void initLanguagePhpValues(Map<String, String> values) {
        StringBuilder sbLanguages = new StringBuilder();

        for (Locale locale : format.getLanguages()) {
            // Each language is named in its own language; for German this yields 'de' =>
            // 'Deutsch',. The display name is inserted without escaping.
            String line = "'" + locale.getLanguage() + "' => '" + locale.getDisplayLanguage(locale) + "',";
            sbLanguages.append("  ").append(line).append(System.lineSeparator());
        }

        // trimRight removes the final line break so the template controls what follows the
        // placeholder.
        values.put("LANGUAGES", ImmoToolUtils.trimRight(sbLanguages.toString()));
    }

    /**
     * Produces nine placeholder values, one per section; each section is built in its own
     * StringBuilder and right-trimmed before it is stored, and sections with no data become empty
     * strings.
     */
    protected void initObjectPhpValues(Map<String, String> values, EstateImpl estate, String objectId,
                                       DbAgencyObject.Status status, AgentImpl agency, AgentContactImpl contact, Date createdAt, Date modifiedAt) {
        Locale[] languages = getFormat().getLanguages();
        AbstractTypeImpl type = estate.getTypeSpec();
        // Without an agency there is no company, which disables both the company mail fallbacks
        // and the company contact address below.
        CompanyAddressImpl company = (agency != null) ? agency.getCompany() : null;

        // A prefix such as " ab " becomes "ab-", and a blank or missing prefix becomes "", so
        // public id 123 is exported as "ab-123" or just "123".
        String propPrefix = StringUtils.trimToNull(getFormat().getPropertyPrefix());
        propPrefix = (propPrefix != null) ? propPrefix + "-" : "";

        List<EstateAttachmentImpl> images = new ArrayList<>();
        List<EstateAttachmentImpl> media = new ArrayList<>();
        // Attachments whose isName() is false are skipped; the rest are split by mime type, with
        // "image/..." types going to the image section and every other type to the media section.
        for (EstateAttachmentImpl item : estate.getAttachments()) {
            if (!item.isName()) {
                continue;
            }
            if (item.getMimeType().toLowerCase().startsWith("image/")) {
                images.add(item);
            } else {
                media.add(item);
            }
        }

        //prepare general property data
        StringBuilder sbProperty = new StringBuilder();
        {
            // An estate without a stored status is exported as published, so the value is never
            // null here.
            sbProperty.append(writeArrayLine("status",
                (status != null)
                    ? status.name().toLowerCase()
                    : DbAgencyObject.Status.PUBLISHED.name().toLowerCase(), 2));
            sbProperty.append(writeArrayLine("action",
                (estate.getAction() != null)
                    ? estate.getAction().name().toLowerCase()
                    : "", 2));
            sbProperty.append(writeArrayLine("type",
                (estate.getType() != null)
                    ? estate.getType().name().toLowerCase()
                    : "", 2));
            sbProperty.append(writeArrayLine("type_path",
                (estate.getType() != null)
                    ? estate.getType().getParentPath()
                    : null, 2));
            sbProperty.append(writeArrayLine("currency",
                (estate.getCurrency() != null)
                    ? estate.getCurrency().getCurrencyCode()
                    : null, 2));
            // A blank public id is written as null, and the prefix is then left out as well.
            sbProperty.append(writeArrayLine("nr",
                !StringUtils.isBlank(estate.getPublicId()) ? propPrefix + estate.getPublicId() : null, 2));
            sbProperty.append(writeArrayLine("hidden_price", estate.isHiddenPrices(), 2));
            sbProperty.append(writeArrayLine("group_nr", estate.getGroupId(), 2));
            sbProperty.append(writeArrayLine("created_at", createdAt, 2));
            sbProperty.append(writeArrayLine("modified_at", modifiedAt, 2));

            {
                // The mail address is chosen in three steps: the contact's personal mail, then the
                // company's company mail, then the company's person mail; each is trimmed, and
                // blank values count as missing.
                String mail = StringUtils.trimToNull((contact != null) ? contact.getPersonMail() : null);
                if (mail == null) {
                    //fall back to agency's company mail address
                    mail = StringUtils.trimToNull((company != null) ? company.getCompanyMail() : null);
                }
                if (mail == null) {
                    //fall back to agency's primary person mail address
                    mail = StringUtils.trimToNull((company != null) ? company.getPersonMail() : null);
                }
                sbProperty.append(writeArrayLine("mail", mail, 2));
            }
        }

        //titles section
        StringBuilder sbTitles = new StringBuilder();
        // When an estate has no title for a language, getFallbackTitle supplies one, so each
        // language still gets an entry.
        for (Locale locale : getFormat().getLanguages()) {
            String title = estate.getTitle(locale);
            if (StringUtils.isBlank(title)) {
                title = estate.getFallbackTitle(locale);
            }
            sbTitles.append(writeArrayLine(locale.getLanguage(), title, 4));
        }

        //estate address section
        StringBuilder sbEstateAddressNode = new StringBuilder();
        // Without an estate address the placeholder stays empty rather than holding an empty
        // array.
        if (estate.getAddress() != null) {
            sbEstateAddressNode.append(writeAddress(estate.getAddress(), languages, 4));
        }

        //agent's contact address section
        StringBuilder sbAgentAddressNode = new StringBuilder();
        // The contact person's address takes priority; the agency company's address is used only
        // when no contact is given.
        if (contact != null) {
            sbAgentAddressNode.append(writeAddress(contact, languages, 4));
        } else if (company != null) {
            sbAgentAddressNode.append(writeAddress(company, languages, 4));
        }

        //building detail sections
        StringBuilder sbAttributes = new StringBuilder();
        // Descriptions are skipped here because initObjectTextsPhpValues writes them into the
        // separate texts file. Every other group gets a node even when it has no attributes, which
        // then appears as an empty array.
        for (OpenEstateAttribGroup group : OpenEstateAttribGroup.values()) {
            if (OpenEstateAttribGroup.DESCRIPTIONS.equals(group)) {
                continue;
            }

            StringBuilder sbAttributeGroup = new StringBuilder();
            // Only attributes defined for the estate's type are considered, and attributes with no
            // value or an empty value are left out entirely.
            for (OpenEstateAttrib attrib : type.getAttribsByGroup(group)) {
                AbstractAttribImpl attribute = estate.getAttribute(attrib);
                if ((attribute == null) || attribute.hasEmptyValue()) {
                    continue;
                }

                StringBuilder sbAttribute = new StringBuilder();
                if (attribute instanceof SimpleBooleanAttrib) {
                    sbAttribute.append(writeArrayLine("value",
                        ((SimpleBooleanAttrib) attribute).getValue(), 8));
                } else if (attribute instanceof SimpleNumericAttrib) {
                    sbAttribute.append(writeArrayLine("value",
                        ((SimpleNumericAttrib) attribute).getValue(), 8));
                } else if (attribute instanceof SimpleTimeAttrib) {
                    sbAttribute.append(writeArrayLine("value",
                        ((SimpleTimeAttrib) attribute).getValue(), 8));
                } else if (attribute instanceof SimpleEnumAttrib) {
                    Enum value = ((SimpleEnumAttrib) attribute).getValue();
                    sbAttribute.append(writeArrayLine("value",
                        (value != null) ? value.name() : null, 8));
                } else if (attribute instanceof ComplexAreaAttrib) {
                    // Measured values write the number and the unit name as separate keys, so the
                    // PHP side can format and convert them independently.
                    AreaValue value = ((ComplexAreaAttrib) attribute).getValue();
                    sbAttribute.append(writeArrayLine("value", value, 8));
                    sbAttribute.append(writeArrayLine("unit",
                        (value.getUnit() != null)
                            ? value.getUnit().name()
                            : null, 8));
                } else if (attribute instanceof ComplexCurrencyAttrib) {
                    sbAttribute.append(writeArrayLine("value",
                        ((ComplexCurrencyAttrib) attribute).getValue(), 8));
                } else if (attribute instanceof ComplexEnergyConsumptionAttrib) {
                    EnergyConsumptionValue value = ((ComplexEnergyConsumptionAttrib) attribute).getValue();
                    sbAttribute.append(writeArrayLine("value", value, 8));
                    sbAttribute.append(writeArrayLine("unit",
                        (value.getUnit() != null)
                            ? value.getUnit().name()
                            : null, 8));
                } else if (attribute instanceof ComplexEnumAttrib) {
                    Enum[] value = ((ComplexEnumAttrib) attribute).getValue();
                    sbAttribute.append(writeArrayLine("value", value, 8));
                } else if (attribute instanceof ComplexLengthAttrib) {
                    LengthValue value = ((ComplexLengthAttrib) attribute).getValue();
                    sbAttribute.append(writeArrayLine("value", value, 8));
                    sbAttribute.append(writeArrayLine("unit",
                        (value.getUnit() != null)
                            ? value.getUnit().name()
                            : null, 8));
                } else if (attribute instanceof ComplexStringAttrib) {
                    for (Locale locale : getFormat().getLanguages()) {
                        String value = AgencyPluginUtils.writeValueForPublic(estate, attribute, locale);
                        sbAttribute.append(writeArrayLine(locale.getLanguage(), value, 8));
                    }
                } else if (attribute instanceof ComplexVolumeAttrib) {
                    VolumeValue value = ((ComplexVolumeAttrib) attribute).getValue();
                    sbAttribute.append(writeArrayLine("value", value, 8));
                    sbAttribute.append(writeArrayLine("unit",
                        (value.getUnit() != null)
                            ? value.getUnit().name()
                            : null, 8));
                }
                // After the typed value, each attribute also gets one readable text per language;
                // multi-part public values are serialised with ", " as the separator.
                for (Locale locale : getFormat().getLanguages()) {
                    String value = OpenEstateUtils.serializeString(
                        AgencyPluginUtils.writeValueForPublic(estate, attribute, locale), ", ");
                    sbAttribute.append(writeArrayLine(locale.getLanguage(), value, 8));
                }

                // Attribute and group keys are lower-cased names, so the PHP side must look them
                // up in lower case.
                sbAttributeGroup.append(writeArrayNode(attrib.getAttribName().toLowerCase(),
                    ImmoToolUtils.trimRight(sbAttribute.toString()), 6));
            }
            sbAttributes.append(writeArrayNode(group.name().toLowerCase(),
                ImmoToolUtils.trimRight(sbAttributeGroup.toString()), 4));
        }

        //building images section
        StringBuilder sbImages = new StringBuilder();
        if (!images.isEmpty()) {
            for (EstateAttachmentImpl attachment : images) {
                // getName strips any directory part, so "a/b/photo.png" is exported as
                // "photo.png".
                String filename = FilenameUtils.getName(attachment.getFileAsName());
                // The thumbnail name is derived, not read: "photo.png" becomes "photo.thumb.jpg",
                // so the thumbnails must be written under exactly this name.
                String thumbFilename = FilenameUtils.removeExtension(filename) + ".thumb.jpg";

                StringBuilder sbImageLine = new StringBuilder();
                sbImageLine.append(writeArrayLine("name", filename, 6));
                sbImageLine.append(writeArrayLine("thumb", thumbFilename, 6));
                sbImageLine.append(writeArrayLine("mimetype", attachment.getMimeType(), 6));
                sbImageLine.append(writeArrayLine("type",
                    (attachment.getType() != null)
                        ? attachment.getType().name().toLowerCase()
                        : null, 6));

                StringBuilder sbSubLine = new StringBuilder();
                for (Locale locale : getFormat().getLanguages()) {
                    sbSubLine.append(writeArrayLine(locale.getLanguage(),
                        attachment.getTitle(locale), 8));
                }
                sbImageLine.append(writeArrayNode("title",
                    ImmoToolUtils.trimRight(sbSubLine.toString()), 6));
                // Image entries are unnamed array nodes, so they form a numbered PHP list that
                // follows the attachment order.
                sbImages.append(writeArrayNode(ImmoToolUtils.trimRight(sbImageLine.toString()), 4));
            }
        }

        //building documents section
        StringBuilder sbDownloads = new StringBuilder();
        if (!media.isEmpty()) {
            for (EstateAttachmentImpl attachment : media) {
                String filename = FilenameUtils.getName(attachment.getFileAsName());

                StringBuilder sbMediaLine = new StringBuilder();
                sbMediaLine.append(writeArrayLine("name", filename, 6));
                sbMediaLine.append(writeArrayLine("mimetype", attachment.getMimeType(), 6));
                sbMediaLine.append(writeArrayLine("type",
                    (attachment.getType() != null)
                        ? attachment.getType().name().toLowerCase()
                        : null, 6));

                StringBuilder sbSubLine = new StringBuilder();
                for (Locale locale : getFormat().getLanguages()) {
                    sbSubLine.append(writeArrayLine(locale.getLanguage(),
                        attachment.getTitle(locale), 8));
                }
                sbMediaLine.append(writeArrayNode("title",
                    ImmoToolUtils.trimRight(sbSubLine.toString()), 6));
                sbDownloads.append(writeArrayNode(ImmoToolUtils.trimRight(sbMediaLine.toString()), 4));
            }
        }

        //building links section
        StringBuilder sbLinks = new StringBuilder();
        // A direct web link wins over a provider link; for a provider link the id, the provider's
        // XML name and the URL derived from the id are written, and that URL may come out null.
        for (EstateLinkImpl link : estate.getLinks()) {
            StringBuilder sbLinkLine = new StringBuilder();
            {
                URI webLink = link.getWebLink();
                EstateLinkImpl.ProviderLink providerLink = link.getProviderLink();

                if (webLink != null) {
                    sbLinkLine.append(writeArrayLine("url", webLink.toString(), 6));
                } else if (providerLink != null) {
                    sbLinkLine.append(writeArrayLine("id", providerLink.getLinkId(), 6));
                    sbLinkLine.append(writeArrayLine("provider", providerLink.getProvider().getXmlName(), 6));

                    URI url = providerLink.getProvider().getUrlFromLinkId(providerLink.getLinkId());
                    sbLinkLine.append(writeArrayLine("url", (url != null) ? url.toString() : null, 6));
                } else {
                    // A link with neither kind of target is logged and skipped completely, titles
                    // included, because continue moves on to the next link.
                    LOGGER.warn("Can't export incomplete link!");
                    continue;
                }
            }

            StringBuilder sbSubLine = new StringBuilder();
            for (Locale locale : getFormat().getLanguages()) {
                sbSubLine.append(writeArrayLine(locale.getLanguage(), link.getTitle(locale), 8));
            }
            sbLinkLine.append(writeArrayNode("title", ImmoToolUtils.trimRight(sbSubLine.toString()), 6));
            sbLinks.append(writeArrayNode(ImmoToolUtils.trimRight(sbLinkLine.toString()), 4));
        }

        // These keys must match the ${...} placeholders of data_object.php.txt; a key that is
        // missing here leaves its placeholder unreplaced in the output.
        values.put("OBJECT_ID", objectId);
        values.put("OBJECT_DETAILS", ImmoToolUtils.trimRight(sbProperty.toString()));
        values.put("OBJECT_TITLES", ImmoToolUtils.trimRight(sbTitles.toString()));
        values.put("ADDRESS_DETAILS", ImmoToolUtils.trimRight(sbEstateAddressNode.toString()));
        values.put("CONTACT_DETAILS", ImmoToolUtils.trimRight(sbAgentAddressNode.toString()));
        values.put("ATTRIBUTES_DETAILS", ImmoToolUtils.trimRight(sbAttributes.toString()));
        values.put("IMAGES_DETAILS", ImmoToolUtils.trimRight(sbImages.toString()));
        values.put("MEDIA_DETAILS", ImmoToolUtils.trimRight(sbDownloads.toString()));
        values.put("LINKS_DETAILS", ImmoToolUtils.trimRight(sbLinks.toString()));
    }

    /**
     * Produces the OBJECT_ID and TEXT_DETAILS placeholders, with one node per non-empty
     * description attribute holding one text per language.
     */
    protected void initObjectTextsPhpValues(Map<String, String> values, EstateImpl estate, String objectId) {
        StringBuilder sbNode = new StringBuilder();

        for (OpenEstateAttrib attrib : OpenEstateAttribGroup.DESCRIPTIONS.getAttributes()) {
            // When prices are hidden, the price description is left out as well.
            if (estate.isHiddenPrices() && OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION.equals(attrib)) {
                continue;
            }

            AbstractAttribImpl attribute = estate.getAttribute(attrib);
            if ((attribute == null) || attribute.hasEmptyValue()) {
                continue;
            }

            //description
            StringBuilder sbSubNode = new StringBuilder();
            // Multi-part texts are serialised with an HTML line break as the separator, unlike the
            // ", " used for attribute texts in initObjectPhpValues.
            for (Locale locale : getFormat().getLanguages()) {
                String value = OpenEstateUtils.serializeString(
                    AgencyPluginUtils.writeValueForPublic(estate, attribute, locale), "<br/>");
                sbSubNode.append(writeArrayLine(locale.getLanguage(), value, 4));
            }

            String nodeName = attrib.getAttribName().toLowerCase();
            sbNode.append(writeArrayNode(nodeName, ImmoToolUtils.trimRight(sbSubNode.toString()), 2));
        }

        values.put("OBJECT_ID", objectId);
        values.put("TEXT_DETAILS", ImmoToolUtils.trimRight(sbNode.toString()));
    }

    /**
     * Writes one line per language; languages without terms get null rather than being left out.
     */
    protected void initTermsPhpValues(Map<String, String> values, AgentImpl agency) {
        StringBuilder sbTerms = new StringBuilder();

        //terms section
        for (Locale l : getFormat().getLanguages()) {
            // Terms are trimmed before serialising, and a blank text becomes null, so
            // whitespace-only terms count as absent.
            String terms = agency.getTerms(l);
            String text = (!StringUtils.isBlank(terms)) ? OpenEstateUtils.serializeString(
                terms.trim(), "<br/>") : null;
            sbTerms.append(writeArrayLine(l.getLanguage(), text, 2));
        }

        values.put("TERMS", ImmoToolUtils.trimRight(sbTerms.toString()));
    }

    /**
     * Unlike the other init methods, this one covers every action, type, attachment type, group
     * and attribute, not only those used by exported estates, so the PHP side can translate any
     * key.
     */
    protected void initTranslationPhpValues(Map<String, String> values, Locale locale) {
        StringBuilder sb;

        //estate actions
        sb = new StringBuilder();
        // Keys are lower-cased enum names, the same ones written into the object files, so a
        // lookup like translations['action'][status] lines up.
        for (OpenEstateAction action : OpenEstateAction.values()) {
            sb.append(writeArrayLine(action.name().toLowerCase(), action.getTranslation(locale), 6));
        }
        String actions = sb.toString();

        //estate types
        sb = new StringBuilder();
        for (OpenEstateType type : OpenEstateType.values()) {
            sb.append(writeArrayLine(type.name().toLowerCase(), type.getTranslation(locale), 6));
        }
        String types = sb.toString();

        //attachment types
        sb = new StringBuilder();
        for (EstateAttachmentType type : EstateAttachmentType.values()) {
            String translation = type.getTranslation(locale);
            sb.append(writeArrayLine(type.name().toLowerCase(), translation, 6));
        }
        String attachments = sb.toString();

        //attribution groups and attributes
        StringBuilder sbAttributes = new StringBuilder();
        StringBuilder sbGroups = new StringBuilder();
        // Group names go into the groups list, and each group's attributes go into a nested node
        // under the same lower-case key.
        for (OpenEstateAttribGroup group : OpenEstateAttribGroup.values()) {
            String groupValue = group.name().toLowerCase();
            sbGroups.append(writeArrayLine(groupValue, group.getTranslation(locale), 6));

            StringBuilder sbGroup = new StringBuilder();
            for (OpenEstateAttrib attrib : group.getAttributes()) {
                sbGroup.append(writeArrayLine(attrib.getAttribName().toLowerCase(), attrib.getTranslation(locale), 8));
            }
            // The untrimmed group content is passed on here; writeArrayNode trims it itself and
            // then indents the first line again.
            sbAttributes.append(writeArrayNode(groupValue, sbGroup.toString(), 6));
        }
        String groups = sbGroups.toString();
        String attributes = sbAttributes.toString();

        // Shows the language name both in its own language and in German; for French this gives
        // "français / Französisch".
        values.put("LANGUAGE_NAME", locale.getDisplayLanguage(locale) + " / " + locale.getDisplayLanguage(Locale.GERMAN));
        values.put("LANGUAGE_CODE", locale.getLanguage());
        values.put("I18N_OPENESTATE_ACTIONS", ImmoToolUtils.trimRight(actions));
        values.put("I18N_OPENESTATE_ATTACHMENTS", ImmoToolUtils.trimRight(attachments));
        values.put("I18N_OPENESTATE_ATTRIBUTES", ImmoToolUtils.trimRight(attributes));
        values.put("I18N_OPENESTATE_GROUPS", ImmoToolUtils.trimRight(groups));
        values.put("I18N_OPENESTATE_TYPES", ImmoToolUtils.trimRight(types));
    }

    /**
     * Returns null when the agency holds no contact with this id.
     */
    protected AgentContactImpl lookupContact(String id, TransferAgencyImpl agency) {
        return agency.getContacts().get(id);
    }

    /**
     * Searches only the estates marked for saving, by linear scan, and returns the first with a
     * matching id or null; every estate in that collection needs a non-null id.
     */
    protected EstateImpl lookupEstate(String id, TransferAgencyImpl agency) {
        for (EstateImpl item : agency.getEstatesToSave()) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        return null;
    }

    protected String readResource(String name) throws IOException {
        return readResource(name, null);
    }

    /**
     * Loads the whole template as a string in the configured encoding; with a non-null map, each
     * ${KEY} whose key is in the map is replaced by its value, and any other placeholder is left
     * as it is.
     */
    protected String readResource(String name, Map<String, String> values) throws IOException {
        // Resolved through this base class, not the subclass, so the path is looked up relative to
        // this class's package unless packagePath starts with a slash.
        URL resUrl = AbstractPhpBuilder.class.getResource(packagePath + name);
        if (resUrl == null) {
            throw new IOException("Can't find resource: " + packagePath + name);
        }

        String result;
        try (InputStream in = new BufferedInputStream(resUrl.openStream())) {
            result = IOUtils.toString(in, encoding);
        }

        // Passing null, as readResource(String) does, returns the template unchanged.
        if (values != null) {
            result = StringSubstitutor.replace(result, values);
        }

        return result;
    }

    /**
     * Replaces a PHP-variable in a given source code.
     *
     * @param source PHP-file as string
     * @param name name of the variable to replace
     * @param value value of the variable
     * @return php file with replaced variable
     */
    protected String replaceVariable(String source, String name, Object value) {
        // Only the first occurrence of name is handled, and the text from that point up to the
        // first ";" after the next "=" is taken as the initialisation; if any of the three cannot
        // be found, the source is returned unchanged.
        String result = source;

        //locate the variable initialisation
        int indexName = StringUtils.indexOf(source, name);
        if (indexName < 0) {
            return source;
        }

        int indexEqual = StringUtils.indexOf(source, "=", indexName);
        if (indexEqual < 0) {
            return source;
        }

        int indexSemicolon = StringUtils.indexOf(source, ";", indexEqual);
        if (indexSemicolon < 0) {
            return source;
        }

        // The slice excludes the semicolon, so the semicolon stays in place after the replacement.
        String initData = StringUtils.substring(result, indexName, indexSemicolon);

        //build new variable
        String newData;
        // Strings are quoted PHP-style: backslashes are doubled first, then single quotes escaped,
        // so a'b becomes 'a\'b'. Booleans and numbers are written as is, and every other value,
        // null included, becomes null.
        if (value instanceof String) {
            newData = "'" + StringUtils.replace(StringUtils.replace((String) value, "\\", "\\\\"), "'", "\\'") + "'";
        } else if (value instanceof Boolean) {
            newData = value.toString();
        } else if (value instanceof Number) {
            newData = value.toString();
        } else {
            newData = "null";
        }
        // Example: source "$x = 5;" with name "$x" and value 7 becomes "$x = 7;", since the
        // original spacing around "=" is replaced by " = ".
        newData = name + " = " + newData;

        // replaceOnce hits the slice found above, because the first occurrence of text starting
        // with name cannot come before the first occurrence of name.
        result = StringUtils.replaceOnce(result, initData, newData);
        return result;
    }

    /**
     * Copies the resource byte for byte, without encoding or placeholder handling, which makes it
     * suitable for binary files such as the script archive.
     */
    protected void saveResource(String name, File target) throws IOException {
        URL resUrl = AbstractPhpBuilder.class.getResource(packagePath + name);
        if (resUrl == null) {
            throw new IOException("Can't find resource: " + packagePath + name);
        }

        try (InputStream in = new BufferedInputStream(resUrl.openStream())) {
            ImmoToolUtils.writeStreamToFile(in, target);
        }
    }

    /**
     * Writes text in the same encoding that templates are read with, replacing any existing file.
     */
    protected void saveText(String text, File target) throws IOException {
        FileUtils.writeStringToFile(target, text, encoding);
    }

    /**
     * Writes the transfer data to PHP pages.
     *
     * @param transfer transfer data to export
     * @param context export context
     * @param expose expose settings
     * @throws IOException if any I/O error occurs
     * @throws SQLException if any database error occurs
     */
    public abstract void write(TransferImpl transfer, ExportContext context, DbAgencyExpose expose) throws IOException, SQLException;

    /**
     * Writes a flat address block at the given indentation. Country names are localised for each
     * language and nested one level deeper under country_name.
     */
    protected String writeAddress(AddressImpl address, Locale[] languages, int space) {
        StringBuilder sb = new StringBuilder();
        sb.append(writeArrayLine("country", address.getCountry(), space));

        //country name
        StringBuilder sbSections = new StringBuilder();
        // With null or empty languages the country_name node is still written, as an empty array.
        if ((languages != null) && (languages.length > 0)) {
            for (Locale l : languages) {
                sbSections.append(writeArrayLine(l.getLanguage(), address.writeCountry(l), space + 2));
            }
        }
        sb.append(writeArrayNode("country_name", ImmoToolUtils.trimRight(sbSections.toString()), space));

        sb.append(writeArrayLine("postal", address.getPostalCode(), space));
        sb.append(writeArrayLine("city", address.getCity(), space));
        sb.append(writeArrayLine("city_part", address.getDistrict(), space));

        // Estate addresses keep their street and house number private unless they are marked as
        // published, in which case both are written as null.
        if (address instanceof EstateAddressImpl) {
            EstateAddressImpl internal = (EstateAddressImpl) address;
            sb.append(writeArrayLine("street", internal.isPublished() ? address.getStreet() : null, space));
            sb.append(writeArrayLine("street_nr", internal.isPublished() ? address.getStreetNr() : null, space));
        } else {
            sb.append(writeArrayLine("street", address.getStreet(), space));
            sb.append(writeArrayLine("street_nr", address.getStreetNr(), space));
        }

        sb.append(writeArrayLine("region", address.getRegion(), space));
        sb.append(writeArrayLine("latitude", address.getLatitude(), space));
        sb.append(writeArrayLine("longitude", address.getLongitude(), space));

        // Person and company blocks are checked separately, so an address that is both kinds gets
        // both blocks, person fields first.
        if (address instanceof PersonAddressImpl) {
            PersonAddressImpl internal = (PersonAddressImpl) address;
            sb.append(writeArrayLine("person_title", internal.getPersonTitle(), space));
            sb.append(writeArrayLine("person_firstname", internal.getPersonFirstName(), space));
            sb.append(writeArrayLine("person_middlename", internal.getPersonMiddleName(), space));
            sb.append(writeArrayLine("person_lastname", internal.getPersonLastName(), space));
            sb.append(writeArrayLine("person_fullname", internal.writePersonFullName(), space));
            sb.append(writeArrayLine("person_mail", internal.getPersonMail(), space));
            sb.append(writeArrayLine("person_phone", internal.getPersonPhone(), space));
            sb.append(writeArrayLine("person_mobile", internal.getPersonMobilePhone(), space));
            sb.append(writeArrayLine("person_fax", internal.getPersonFax(), space));
            Gender gender = internal.getPersonGender();
            sb.append(writeArrayLine("person_gender", (gender != null) ? gender.name() : null, space));
        }

        if (address instanceof CompanyAddressImpl) {
            CompanyAddressImpl internal = (CompanyAddressImpl) address;
            sb.append(writeArrayLine("company_name", internal.getCompanyName(), space));
            sb.append(writeArrayLine("company_name_addition", internal.getCompanyNameAddition(), space));
            sb.append(writeArrayLine("company_type", internal.getCompanyLegalForm(), space));
            sb.append(writeArrayLine("company_business", internal.getCompanyBusiness(), space));
            sb.append(writeArrayLine("company_department", internal.getCompanyDepartment(), space));
            sb.append(writeArrayLine("company_position", internal.getCompanyPosition(), space));
            sb.append(writeArrayLine("company_mail", internal.getCompanyMail(), space));
            sb.append(writeArrayLine("company_phone", internal.getCompanyPhone(), space));
            sb.append(writeArrayLine("company_mobile", internal.getCompanyMobilePhone(), space));
            sb.append(writeArrayLine("company_fax", internal.getCompanyFax(), space));
            // A missing website becomes "", which writeArrayLine then writes as null, like any
            // other blank value.
            sb.append(writeArrayLine("company_website", (internal.getCompanyWebsite() != null) ? internal.getCompanyWebsite().toString() : "", space));
        }

        return ImmoToolUtils.trimRight(sb.toString());
    }

    /**
     * Every writeArrayLine overload returns one complete line ending in a platform line break,
     * with a trailing comma so that lines can be joined into PHP array literals.
     */
    protected String writeArrayLine(String name, String value, int space) {
        String spaces = StringUtils.repeat(" ", space);
        // Blank strings are written as null. Backslashes are doubled before single quotes are
        // escaped, so that the escape added for the quote is not doubled; O'Neil becomes
        // 'O\'Neil'.
        String data = (!StringUtils.isBlank(value)) ? "'" + value.replace("\\", "\\\\").replaceAll(Pattern.quote("'"), "\\\\'") + "'" : "null";
        return spaces + "'" + name + "' => " + data + "," + System.lineSeparator();
    }

    /**
     * Enum arrays are converted to their constant names; a null or empty array stays null and is
     * therefore written as null.
     */
    protected String writeArrayLine(String name, Enum[] values, int space) {
        String[] valueData = null;
        if (!ArrayUtils.isEmpty(values)) {
            valueData = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                valueData[i] = values[i].name();
            }
        }
        // The String[] overload lower-cases each name, so enum values show up in lower case in the
        // PHP output.
        return writeArrayLine(name, valueData, space);
    }

    /**
     * Writes a PHP list; for example {"Foo", "Bar"} becomes array('foo', 'bar'). Items are
     * lower-cased and escaped like single strings, and a null or empty array becomes null.
     */
    protected String writeArrayLine(String name, String[] values, int space) {
        String spaces = StringUtils.repeat(" ", space);

        String data;
        if ((values != null) && (values.length > 0)) {
            StringBuilder sbValues = new StringBuilder();
            for (String item : values) {
                if (sbValues.length() > 0) {
                    sbValues.append(", ");
                }
                sbValues.append("'").append(item.toLowerCase().replace("\\", "\\\\").replaceAll(Pattern.quote("'"), "\\\\'")).append("'");
            }
            data = "array(" + sbValues.toString() + ")";
        } else {
            data = "null";
        }

        return spaces + "'" + name + "' => " + data + "," + System.lineSeparator();
    }

    /**
     * Dates become Unix timestamps in whole seconds, with the milliseconds cut off; 1500 ms after
     * the epoch gives 1.
     */
    protected String writeArrayLine(String name, Date value, int space) {
        return writeArrayLine(name, (value != null) ? value.getTime() / 1000 : null, space);
    }

    /**
     * Numbers are written using Java's toString, so a Double 2.0 appears as 2.0.
     */
    protected String writeArrayLine(String name, Number value, int space) {
        String spaces = StringUtils.repeat(" ", space);
        String data = (value != null) ? value.toString() : "null";
        return spaces + "'" + name + "' => " + data + "," + System.lineSeparator();
    }

    /**
     * Writes PHP true or false in lower case.
     */
    protected String writeArrayLine(String name, Boolean value, int space) {
        String spaces = StringUtils.repeat(" ", space);
        String data = (value != null) ? value.toString().toLowerCase() : "null";
        return spaces + "'" + name + "' => " + data + "," + System.lineSeparator();
    }

    /**
     * Writes an unnamed array entry. The content is trimmed, and its first line gets space + 2
     * spaces again, because trim removes the indentation the caller put there.
     */
    protected String writeArrayNode(String content, int space) {
        String spaces = StringUtils.repeat(" ", space);
        // Blank content gives an empty "array(" + ")," pair instead of being left out, so the key
        // still exists on the PHP side.
        String data = (!StringUtils.isBlank(content)) ? StringUtils.repeat(" ", space + 2) + content.trim() + System.lineSeparator() : "";
        return spaces + "array(" + System.lineSeparator() + data + spaces + ")," + System.lineSeparator();
    }

    /**
     * Same layout as the unnamed form, but with a key: at space 4 the output is four spaces,
     * 'name' => array(, the indented content, and a closing ), at four spaces.
     */
    protected String writeArrayNode(String name, String content, int space) {
        String spaces = StringUtils.repeat(" ", space);
        String data = (!StringUtils.isBlank(content)) ? StringUtils.repeat(" ", space + 2) + content.trim() + System.lineSeparator() : "";
        return spaces + "'" + name + "' => array(" + System.lineSeparator() + data + spaces + ")," + System.lineSeparator();
    }

    /**
     * An existing .htaccess is never overwritten, so changes made on the server survive repeated
     * exports.
     */
    protected void writeHtaccess(File dir) throws IOException {
        File htaccess = new File(dir, HTACCESS);
        if (!htaccess.exists()) {
            saveResource("htaccess.txt", htaccess);
        }
    }

    /**
     * Creates an empty index.html only when none exists; an existing page is left untouched.
     */
    protected void writeIndexHtml(File dir) throws IOException {
        File indexHtml = new File(dir, INDEX_HTML);
        if (!indexHtml.exists()) {
            FileUtils.touch(indexHtml);
        }
    }

}
