/*
 * Converts agency estate data into an ImmoXML object tree and writes it out, with its settings
 * held in fields that are loaded from and saved to application properties. doConvert hands the
 * data to an ImmoXmlWriter set up from the line-break, price, energy-certificate and language
 * settings. It then patches the result in place: technical mail and transfer scope, agent ids on
 * each provider, external object numbers for deleted estates, and attachment locations. doWrite
 * marshals that tree to a Writer. getEstateForUpdate swaps an estate's public id for its internal
 * id when public ids are not submitted.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.xml.ImmoXmlUtils;
import com.jallalio.openestate.impl.xml.immoxml.Aktion;
import com.jallalio.openestate.impl.xml.immoxml.Anbieter;
import com.jallalio.openestate.impl.xml.immoxml.Anhang;
import com.jallalio.openestate.impl.xml.immoxml.Immobilie;
import com.jallalio.openestate.impl.xml.immoxml.Immoxml;
import com.jallalio.openestate.impl.xml.immoxml.Uebertragung;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyExportSummary;
import com.jallalio.openestate.tool.agency.utils.ImmoXmlWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.IOExceptionWithCause;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;

/**
 * XML-Export to the
 * <a href="http://www.immoxml.de" target="_blank">
 * ImmoXML</a> format (v1.1).
 */
public class ImmoXmlExport extends AbstractXmlExport {

    private static final Logger LOGGER = Logger.getLogger(ImmoXmlExport.class);
    /**
     * Identifier of this export, returned by getName.
     */
    public static final String NAME = "immoxml_xml";
    /**
     * Property keys read by load and written by save; the generic export keys are used there as
     * inline literals instead.
     */
    public static final String KEY_AGENT_ID = "export.immoxml.agent_id";
    public static final String KEY_TECHN_MAIL = "export.immoxml.techn_mail";
    public static final String KEY_IMMOXML_AGENT_ID = "export.immoxml.immoxml_agent_id";
    public static final String KEY_PUBLIC_ID_SUBMITTED = "export.immoxml.submit_public_id";
    public static final String KEY_PRICE_PUBLISHING = "export.immoxml.publish_prices";
    public static final String KEY_ATTACHMENT_LOCATION = "export.immoxml.attachment_location";
    /**
     * Only these two values change attachments in doConvert; any other non-blank location leaves
     * each attachment's location as the writer produced it.
     */
    public static final String ATTACHMENT_LOCATION_EXTERN = "extern";
    public static final String ATTACHMENT_LOCATION_INTERN = "intern";
    /**
     * The setter trims and maps null to "", so this is never null.
     */
    private String agentId = "";
    /**
     * Null means attachment locations are left alone; the setter turns blank input into null.
     */
    private String attachmentLocation = null;
    private String immoxmlAgentId = "";
    private String technMail = "";
    private boolean publicIdSubmitted = true;
    /**
     * Null is read as "always" by getPricePublishing.
     */
    private String pricePublishing = null;

    /**
     * Constructor.
     */
    public ImmoXmlExport() {
        super();
        // load resets this from properties and defaults to false when the key is missing, so
        // incremental mode only holds until the first load.
        setIncremental(true);
        setZipped(true);
        setPublicIdSubmitted(true);
        // Goes through the overridden setLanguage, which also maps null to German.
        setLanguage(Locale.GERMAN);
    }

    @Override
    public AbstractExportPanel createSetupPanel() {
        return new ImmoXmlExportPanel();
    }

    @Override
    public Object doConvert(AgencyExportSummary summary, SerializableXmlElement data, boolean partial, Map<String, String> propertySelection) {
        //create new writer
        ImmoXmlWriter writer = new ImmoXmlWriter();
        // Never null here, because the getter falls back to "always".
        writer.setPricePublishMode(getPricePublishing());

        //set XML-linebreaks
        if ("xhtml".equals(getLineBreak())) {
            writer.setXmlLineSeparator("<br/>");
        } else if ("html".equals(getLineBreak())) {
            writer.setXmlLineSeparator("<br>");
        } else if ("native".equals(getLineBreak())) {
            writer.setXmlLineSeparator(SystemUtils.LINE_SEPARATOR);
        }
        writer.setEnergyCertificateAppendedToDescription(isEnergyCertificateAppendedToDescription());

        //set locale
        Locale locale = getLocale();
        // A null locale leaves the writer's default language in place.
        if (locale != null) {
            writer.setOpenEstateLanguage(locale);
        }

        //write data to XML
        Immoxml xml = writer.write(data);
        // Writer errors are merged into the caller's map, so propertySelection must be non-null
        // and mutable.
        propertySelection.putAll(writer.getErrorMap());

        //set technical information
        String mail = getTechnMail();
        // A blank configured mail falls back to the project's company mail; any exception during
        // that lookup is logged and yields "".
        if (mail == null || mail.trim().length() == 0) {
            try {
                mail = ImmoToolApp.getApplication().getProject().getAdress().getCompanyMail();
                if (mail == null) {
                    mail = "";
                }
            } catch (Exception ex) {
                mail = "";
                LOGGER.warn("could not load 'techn_mail'!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }
        // mail is non-null on every path, and the company mail is trimmed here because only the
        // setter trims the configured value.
        xml.getUebertragung().setTechnEmail(mail.trim());
        // A partial export is marked TEIL and a full export VOLL.
        xml.getUebertragung().setUmfang(partial ? Uebertragung.Umfang.TEIL : Uebertragung.Umfang.VOLL);

        //set ids
        String id = getAgentId();
        String id2 = getImmoxmlAgentId();
        // The outer check skips the loop when neither id is set; inside, each id is applied on its
        // own, so a blank one keeps the value the writer produced.
        if ((id != null && id.trim().length() > 0) || (id2 != null && id2.trim().length() > 0)) {
            for (Anbieter anbieter : xml.getAnbieter()) {
                if (id != null && id.trim().length() > 0) {
                    anbieter.setAnbieternr(id.trim());
                }
                if (id2 != null && id2.trim().length() > 0) {
                    anbieter.setImmoxmlAnid(id2.trim());
                }
            }
        }

        //set reserved public ids
        if (isPublicIdSubmitted()) {
            for (Anbieter anbieter : xml.getAnbieter()) {
                for (Immobilie immobilie : anbieter.getImmobilie()) {
                    try {
                        // Only estates carrying a DELETE action get an external number, because
                        // their public id is no longer on the estate and comes from the summary.
                        if (immobilie.getVerwaltungTechn().getAktion() != null) {
                            if (Aktion.AktionArt.DELETE.equals(immobilie.getVerwaltungTechn().getAktion().getAktionart())) {
                                //get estate id
                                String[] strs = immobilie.getVerwaltungTechn().getObjektnrIntern().split("\\.");
                                // A non-numeric last part throws NumberFormatException, which the
                                // catch below turns into a warning for this estate only.
                                Long estateId = Long.valueOf(strs[strs.length - 1]);

                                //set public id
                                if (summary.getRemovedEstatePublicIds().containsKey(estateId)) {
                                    String publicId = summary.getRemovedEstatePublicIds().get(estateId);
                                    //include prefix
                                    String idPrefix = getIdPrefix();
                                    if (idPrefix != null && idPrefix.trim().length() > 0) {
                                        // Example: prefix " X " and public id "7" give "X-7";
                                        // without a prefix the public id is used unchanged.
                                        publicId = idPrefix.trim() + "-" + publicId;
                                    }
                                    //set to external id
                                    immobilie.getVerwaltungTechn().setObjektnrExtern(publicId);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // A failure for one estate is logged and the loop continues with the next
                        // one.
                        LOGGER.warn("could not update public estate-id!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                }
            }
        }

        //set attachment-location
        if (getAttachmentLocation() != null && getAttachmentLocation().trim().length() > 0) {
            for (Anbieter anbieter : xml.getAnbieter()) {
                for (Immobilie immobilie : anbieter.getImmobilie()) {
                    // Estates without an attachment container are skipped, because iterating would
                    // dereference null.
                    if (immobilie.getAnhaenge() == null) {
                        continue;
                    }
                    for (Anhang attach : immobilie.getAnhaenge().getAnhang()) {
                        // Only attachments that have data but no embedded content are touched, so
                        // attachments with inline content keep their location.
                        if (attach.getDaten() != null && attach.getDaten().getAnhanginhalt() == null) {
                            //set attachment location
                            if (ATTACHMENT_LOCATION_EXTERN.equals(getAttachmentLocation())) {
                                attach.setLocation(Anhang.Location.EXTERN);
                            } else if (ATTACHMENT_LOCATION_INTERN.equals(getAttachmentLocation())) {
                                attach.setLocation(Anhang.Location.INTERN);
                            }
                        }
                    }
                }
            }
        }

        return xml;
    }

    @Override
    protected void doWrite(Object data, Writer writer) throws IOException {
        try {
            // Any marshalling failure, checked or unchecked, is logged and rethrown as an
            // IOException that keeps the cause.
            ImmoXmlUtils.createMarshaller().marshal(data, writer);
        } catch (Exception ex) {
            LOGGER.error("Can't write ImmoXML!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            throw new IOExceptionWithCause("Can't write ImmoXML!", ex);
        }
    }

    /**
     * ID of the providing real estate agent.
     */
    public String getAgentId() {
        return agentId;
    }

    /**
     * Location where the attachment files are stored.<br/>
     * Valid values are 'extern' and 'intern'.
     * Is <code>null</code> by default.
     */
    public String getAttachmentLocation() {
        return attachmentLocation;
    }

    @Override
    protected boolean getEstateForUpdate(AgencyEstate estate) {
        // The public-id swap happens only for estates the parent accepts for update; rejected
        // estates stay unchanged.
        if (super.getEstateForUpdate(estate)) {
            //check public ID
            if (!isPublicIdSubmitted()) {
                // With public ids not submitted, the estate's internal id takes the place of its
                // public id in the export.
                estate.setPublicId(estate.getId());
            }
            return true;
        }
        return false;
    }

    /**
     * Optional unique ID within ImmoXML-database.
     */
    public String getImmoxmlAgentId() {
        return immoxmlAgentId;
    }

    @Override
    public String getName() {
        return ImmoXmlExport.NAME;
    }

    /**
     * Export mode for price information.<br/>
     * Default value is 'always'.
     */
    public String getPricePublishing() {
        // Callers always receive a mode, even before load or after setPricePublishing(null).
        return pricePublishing != null ? pricePublishing : "always";
    }

    /**
     * Technical mailbox for error messages.
     * If it is empty, the company mail of the project is used.
     */
    public String getTechnMail() {
        return technMail;
    }

    @Override
    public String getTitle() {
        return "ImmoXML (v1.1)";
    }

    /**
     * Returns <code>true</code> if public estate identifier
     * will be submitted to website.
     * Default is <code>true</code>; otherwise the public identifier
     * {@link AgencyEstate#getPublicId()} is replaced by the estate id.
     */
    public boolean isPublicIdSubmitted() {
        return publicIdSubmitted;
    }

    /**
     * Load current export setup from application properties.
     *
     * @param props application properties
     */
    @Override
    public void load(Properties props) {
        // Parent settings are loaded first, then the ImmoXML values; each missing key falls back
        // to the default given here.
        super.load(props);
        setAgentId(props.getProperty(KEY_AGENT_ID, ""));
        // A missing or blank location becomes null through the setter.
        setAttachmentLocation(props.getProperty(KEY_ATTACHMENT_LOCATION, ""));
        setImageMode(props.getProperty("export.imagemode", "file"));
        setImmoxmlAgentId(props.getProperty(KEY_IMMOXML_AGENT_ID, ""));
        // Missing key means false here, unlike the true set by the constructor.
        setIncremental(ImmoToolUtils.getPropertyAsBoolean("export.incremental", Boolean.FALSE, props));
        setLineBreak(props.getProperty("export.linebreak", "xhtml"));
        setPricePublishing(props.getProperty(KEY_PRICE_PUBLISHING, "always"));
        setPublicIdSubmitted(ImmoToolUtils.getPropertyAsBoolean(KEY_PUBLIC_ID_SUBMITTED, Boolean.TRUE, props));
        setTechnMail(props.getProperty(KEY_TECHN_MAIL, ""));
    }

    /**
     * Save current export setup to application properties.
     *
     * @param props application properties
     */
    @Override
    public void save(Properties props) {
        // Parent settings are saved first, in the same order as load reads them.
        super.save(props);
        props.setProperty(KEY_AGENT_ID, getAgentId());
        // Null is stored as "", which load turns back into null, so the setting survives a save
        // and load round trip.
        props.setProperty(KEY_ATTACHMENT_LOCATION,
                getAttachmentLocation() != null ? getAttachmentLocation() : "");
        props.setProperty("export.imagemode", getImageMode());
        props.setProperty(KEY_IMMOXML_AGENT_ID, getImmoxmlAgentId());
        // Booleans are stored as "true" or "false" and read back by
        // ImmoToolUtils.getPropertyAsBoolean in load.
        props.setProperty("export.incremental", Boolean.valueOf(isIncremental()).toString());
        props.setProperty("export.linebreak", getLineBreak());
        props.setProperty(KEY_PRICE_PUBLISHING, getPricePublishing());
        props.setProperty(KEY_PUBLIC_ID_SUBMITTED, Boolean.valueOf(isPublicIdSubmitted()).toString());
        props.setProperty(KEY_TECHN_MAIL, getTechnMail());
    }

    /**
     * ID of the providing real estate agent.
     */
    public void setAgentId(String id) {
        // Trims input and maps null to "", so callers never see null.
        agentId = id != null ? id.trim() : "";
    }

    /**
     * Location where the attachment files are stored.<br/>
     * Valid values are <code>null</code>, 'extern' and 'intern'.<br/>
     * Is <code>null</code> by default.
     */
    public void setAttachmentLocation(String attachmentLocation) {
        // Trims input; blank or null becomes null, which disables attachment location handling in
        // doConvert.
        this.attachmentLocation = attachmentLocation != null && attachmentLocation.trim().length() > 0
                ? attachmentLocation.trim()
                : null;
    }

    /**
     * Optional unique ID within ImmoXML-database.
     *
     * @param id ID within ImmoXML-database or empty String.
     */
    public void setImmoxmlAgentId(String id) {
        // Trims input and maps null to "", which doConvert treats as "do not set".
        immoxmlAgentId = id != null ? id.trim() : "";
    }

    @Override
    public void setLanguage(Locale locale) {
        // Null is replaced with German, so a language is always set.
        super.setLanguage(locale != null ? locale : Locale.GERMAN);
    }

    /**
     * Export mode for price information.<br/>
     * Default value is 'always'.
     */
    public void setPricePublishing(String pricePublishing) {
        // Stored as given without trimming or checking; null is only resolved by the getter.
        this.pricePublishing = pricePublishing;
    }

    /**
     * Object public ID included in transmission.
     */
    public void setPublicIdSubmitted(boolean usePublicId) {
        this.publicIdSubmitted = usePublicId;
    }

    /**
     * Technical mailbox for error messages.
     *
     * @param mail technical mailbox or null
     */
    public void setTechnMail(String mail) {
        // Trims input and maps null to "", so a blank value triggers the company-mail fallback.
        this.technMail = mail != null ? mail.trim() : "";
    }

    @Override
    public final boolean supportsIncrementalUpdate() {
        return true;
    }
}
