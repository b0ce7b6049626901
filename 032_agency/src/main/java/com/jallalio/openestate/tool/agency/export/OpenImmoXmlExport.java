/*
 * Converts exported estate data into an Openimmo object through OpenImmoWriter and edits the
 * result with the configured agent ids, technical mail, transfer scope, public ids of deleted
 * estates and attachment locations. doConvert builds this object, and doWrite marshals the object
 * it is given as XML. Errors found by the writer are added to the caller's errorMap. Settings live
 * in fields that load fills from Properties, falling back to older keys, and save writes back,
 * removing those older keys. Subclasses change the OpenImmo version through getOpenImmoVersion.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.xml.OpenImmoUtils;
import com.jallalio.openestate.impl.xml.openimmo.Aktion;
import com.jallalio.openestate.impl.xml.openimmo.Anbieter;
import com.jallalio.openestate.impl.xml.openimmo.Anhang;
import com.jallalio.openestate.impl.xml.openimmo.Immobilie;
import com.jallalio.openestate.impl.xml.openimmo.Openimmo;
import com.jallalio.openestate.impl.xml.openimmo.Uebertragung;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyExportSummary;
import com.jallalio.openestate.tool.agency.utils.OpenImmoWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.IOExceptionWithCause;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;

/**
 * Export data in OpenImmo-XML format.
 *
 */
public class OpenImmoXmlExport extends AbstractXmlExport {

    private final static Logger LOGGER = Logger.getLogger(OpenImmoXmlExport.class);
    public static final String NAME = "openimmo_xml";
    public static final String KEY_AGENT_ID = "export.openimmo.agent_id";
    public static final String KEY_OPENIMMO_AGENT_ID = "export.openimmo.openimmo_agent_id";
    public static final String KEY_TECHN_MAIL = "export.openimmo.techn_mail";
    public static final String KEY_PUBLIC_ID_SUBMITTED = "export.openimmo.submit_public_id";
    public static final String KEY_PRICE_PUBLISHING = "export.openimmo.publish_prices";
    public static final String KEY_ATTACHMENT_LOCATION = "export.openimmo.attachment_location";
    public static final String ATTACHMENT_LOCATION_EXTERN = "extern";
    public static final String ATTACHMENT_LOCATION_INTERN = "intern";
    /**
     * Older keys, read by load only when the matching new key is missing, and removed from the
     * properties by save.
     */
    @Deprecated
    private static final String OLD_KEY_AGENT_ID = "export.agent_id";
    @Deprecated
    private static final String OLD_KEY_OPENIMMO_AGENT_ID = "export.openimmo_agent_id";
    @Deprecated
    private static final String OLD_KEY_ATTACHMENT_LOCATION = "export.immoxml.attachment_location";

    /**
     * The setters keep agentId, openimmoAgentId and technMail trimmed and never null;
     * attachmentLocation stays null unless a non-blank value was set.
     */
    private String agentId = "";
    private String attachmentLocation = null;
    private String openimmoAgentId = "";
    private String technMail = "";
    private boolean publicIdSubmitted = false;
    private String pricePublishing = null;

    public OpenImmoXmlExport() {
        build();
    }

    /**
     * Defaults before any load: incremental, zipped, public ids submitted and German as the
     * language.
     */
    private void build() {
        setIncremental(true);
        setZipped(true);
        setPublicIdSubmitted(true);
        setLanguage(Locale.GERMAN);
    }

    @Override
    public AbstractExportPanel createSetupPanel() {
        return new OpenImmoXmlExportPanel();
    }

    /**
     * The writer is fully configured before write is called; only after that are the transfer
     * block and the Anbieter entries of its result edited in place.
     */
    @Override
    public Object doConvert(final AgencyExportSummary exportSummary, final SerializableXmlElement element, final boolean partial, final Map<String, String> errorMap) {
        OpenImmoWriter openImmoWriter = new OpenImmoWriter();
        openImmoWriter.setVersion(getOpenImmoVersion());
        openImmoWriter.setPricePublishMode(getPricePublishing());

        // A line-break setting other than xhtml, html or native leaves setXmlLineSeparator
        // uncalled.
        if ("xhtml".equals(getLineBreak())) {
            openImmoWriter.setXmlLineSeparator("<br/>");
        } else if ("html".equals(getLineBreak())) {
            openImmoWriter.setXmlLineSeparator("<br>");
        } else if ("native".equals(getLineBreak())) {
            openImmoWriter.setXmlLineSeparator(SystemUtils.LINE_SEPARATOR);
        }

        openImmoWriter.setEnergyCertificateAppendedToDescription(isEnergyCertificateAppendedToDescription());

        final Locale locale = getLocale();
        if (locale != null) {
            openImmoWriter.setOpenEstateLanguage(locale);
        }

        Openimmo openimmo = openImmoWriter.write(element);
        // Writer errors are added to the caller's map, and conversion still goes on and returns a
        // result.
        errorMap.putAll(openImmoWriter.getErrorMap());

        String technMail = getTechnMail();
        // A blank configured mail falls back to the company mail of the current project's address;
        // a null there or any exception gives an empty string, so the trim below never sees null.
        if (technMail == null || technMail.trim().length() == 0) {
            try {
                technMail = ImmoToolApp.getApplication().getProject().getAdress().getCompanyMail();
                if (technMail == null) {
                    technMail = "";
                }
            } catch (Exception e) {
                technMail = "";
                LOGGER.warn("could not load 'techn_mail'!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }
        }
        openimmo.getUebertragung().setTechnEmail(technMail.trim());

        // partial true marks the transfer Umfang as TEIL, false as VOLL.
        openimmo.getUebertragung().setUmfang((partial == true) ? Uebertragung.Umfang.TEIL : Uebertragung.Umfang.VOLL);

        final String agentId = getAgentId();
        final String openimmoAgentId = getOpenimmoAgentId();
        // Each non-blank id overwrites the matching field of every Anbieter entry, trimmed; a
        // blank id keeps the value the writer produced.
        if ((agentId != null && agentId.trim().length() > 0) || (openimmoAgentId != null && openimmoAgentId.trim().length() > 0)) {
            for (Anbieter customer : openimmo.getAnbieter()) {
                if (agentId != null && agentId.trim().length() > 0) {
                    customer.setAnbieternr(agentId.trim());
                }
                if (openimmoAgentId != null && openimmoAgentId.trim().length() > 0) {
                    customer.setOpenimmoAnid(openimmoAgentId.trim());
                }
            }
        }

        // For Immobilie entries whose Aktion is DELETE, the text after the last dot of
        // getObjektnrIntern is parsed as the local estate id and looked up in the summary's
        // removed public ids. Example: "12.345" gives id 345, and a stored remote id "A7" with
        // prefix "X" becomes "X-A7" as objektnr_extern. Entries without VerwaltungTechn, with a
        // non-numeric number or failing in any other way are logged and skipped one at a time.
        if (isPublicIdSubmitted()) {
            for (Anbieter customer : openimmo.getAnbieter()) {
                for (Immobilie estate : customer.getImmobilie()) {
                    try {
                        if (estate.getVerwaltungTechn().getAktion() == null) {
                            continue;
                        }
                        if (!Aktion.AktionArt.DELETE.equals(estate.getVerwaltungTechn().getAktion().getAktionart())) {
                            continue;
                        }
                        String[] localIdParts = estate.getVerwaltungTechn().getObjektnrIntern().split("\\.");
                        Long localEstateId = Long.valueOf(localIdParts[localIdParts.length - 1]);
                        if (exportSummary.getRemovedEstatePublicIds().containsKey(localEstateId)) {
                            String remoteId = exportSummary.getRemovedEstatePublicIds().get(localEstateId);
                            String prefix = getIdPrefix();
                            if (prefix != null && prefix.trim().length() > 0) {
                                remoteId = prefix.trim() + '-' + remoteId;
                            }
                            estate.getVerwaltungTechn().setObjektnrExtern(remoteId);
                        }
                    } catch (Exception ex) {
                        LOGGER.warn("could not update public estate-id!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                }
            }
        }

        // Only attachments with a Daten block but no embedded Anhanginhalt get a location; a
        // configured value other than extern or intern changes nothing.
        if (getAttachmentLocation() != null && getAttachmentLocation().trim().length() > 0) {
            for (Anbieter customer : openimmo.getAnbieter()) {
                for (Immobilie estate : customer.getImmobilie()) {
                    if (estate.getAnhaenge() == null) {
                        continue;
                    }
                    for (Anhang attachment : estate.getAnhaenge().getAnhang()) {
                        if (attachment.getDaten() == null) {
                            continue;
                        }
                        if (attachment.getDaten().getAnhanginhalt() != null) {
                            continue;
                        }
                        if (ATTACHMENT_LOCATION_EXTERN.equals(getAttachmentLocation())) {
                            attachment.setLocation(Anhang.Location.EXTERN);
                        } else if (ATTACHMENT_LOCATION_INTERN.equals(getAttachmentLocation())) {
                            attachment.setLocation(Anhang.Location.INTERN);
                        }
                    }
                }
            }
        }

        return openimmo;
    }

    @Override
    protected void doWrite(final Object object, final Writer writer) throws IOException {
        try {
            // A new marshaller from OpenImmoUtils is created for each call; any failure is logged
            // and rethrown wrapped in an IOException.
            OpenImmoUtils.createMarshaller().marshal(object, writer);
        } catch (Exception ex) {
            LOGGER.error("Can't write OpenImmo-XML!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            throw new IOExceptionWithCause("Can't write OpenImmo-XML!", ex);
        }
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAttachmentLocation() {
        return attachmentLocation;
    }

    /**
     * Once the parent accepts the estate and public ids are not submitted, its own id is copied
     * into its public id before export.
     */
    @Override
    protected boolean getEstateForUpdate(final AgencyEstate estate) {
        if (!super.getEstateForUpdate(estate)) {
            return false;
        }

        if (!isPublicIdSubmitted()) {
            estate.setPublicId(estate.getId());
        }

        return true;
    }

    @Override
    public String getName() {
        return NAME;
    }

    public String getOpenimmoAgentId() {
        return openimmoAgentId;
    }

    protected String getOpenImmoVersion() {
        return "1.2.1";
    }

    public String getPricePublishing() {
        // Null, the value before any load or after setPricePublishing(null), is read as "always".
        return (pricePublishing != null) ? pricePublishing : "always";
    }

    public String getTechnMail() {
        return technMail;
    }

    @Override
    public String getTitle() {
        // Built from getOpenImmoVersion, so a subclass that overrides the version gets a matching
        // title; here it gives "OpenImmo-XML (v1.2.1)".
        return "OpenImmo-XML (v" + getOpenImmoVersion() + ")";
    }

    public boolean isPublicIdSubmitted() {
        return publicIdSubmitted;
    }

    @Override
    public void load(final Properties props) {
        super.load(props);
        // The new key wins; the old key is read only when the new one is absent, and an empty
        // string is the last default.
        setAgentId(props.getProperty(KEY_AGENT_ID, props.getProperty(OLD_KEY_AGENT_ID, "")));
        // Without either key the location becomes null, and doConvert then leaves attachment
        // locations untouched.
        setAttachmentLocation(props.getProperty(KEY_ATTACHMENT_LOCATION, props.getProperty(OLD_KEY_ATTACHMENT_LOCATION)));
        setImageMode(props.getProperty("export.imagemode", "file"));
        // A missing incremental key gives false, and a missing submit_public_id key gives true.
        setIncremental(ImmoToolUtils.getPropertyAsBoolean("export.incremental", Boolean.FALSE, props));
        setLineBreak(props.getProperty("export.linebreak", "xhtml"));
        setOpenimmoAgentId(props.getProperty(KEY_OPENIMMO_AGENT_ID, props.getProperty(OLD_KEY_OPENIMMO_AGENT_ID, "")));
        setPricePublishing(props.getProperty(KEY_PRICE_PUBLISHING, "always"));
        setPublicIdSubmitted(ImmoToolUtils.getPropertyAsBoolean(KEY_PUBLIC_ID_SUBMITTED, Boolean.TRUE, props));
        setTechnMail(props.getProperty(KEY_TECHN_MAIL, ""));
    }

    @Override
    public void save(final Properties props) {
        // Old keys are removed only after the new keys are written, so values loaded from them
        // survive under the new names.
        super.save(props);
        props.setProperty(KEY_AGENT_ID, getAgentId());
        // A null location is stored as an empty string, which load turns back into null through
        // setAttachmentLocation.
        props.setProperty(KEY_ATTACHMENT_LOCATION, (getAttachmentLocation() != null) ? getAttachmentLocation() : "");
        props.setProperty("export.imagemode", getImageMode());
        props.setProperty("export.incremental", Boolean.valueOf(isIncremental()).toString());
        props.setProperty("export.linebreak", getLineBreak());
        props.setProperty(KEY_OPENIMMO_AGENT_ID, getOpenimmoAgentId());
        props.setProperty(KEY_PRICE_PUBLISHING, getPricePublishing());
        props.setProperty(KEY_PUBLIC_ID_SUBMITTED, Boolean.valueOf(isPublicIdSubmitted()).toString());
        props.setProperty(KEY_TECHN_MAIL, getTechnMail());

        // remove old keys
        props.remove(OLD_KEY_AGENT_ID);
        props.remove(OLD_KEY_OPENIMMO_AGENT_ID);
        props.remove(OLD_KEY_ATTACHMENT_LOCATION);
    }

    public void setAgentId(final String agentId) {
        this.agentId = (agentId != null) ? agentId.trim() : "";
    }

    public void setAttachmentLocation(final String attachmentLocation) {
        // Blank input is stored as null and other input is trimmed, so " extern " becomes "extern"
        // and matches ATTACHMENT_LOCATION_EXTERN.
        this.attachmentLocation = (attachmentLocation != null && attachmentLocation.trim().length() > 0) ? attachmentLocation.trim() : null;
    }

    @Override
    public void setLanguage(final Locale locale) {
        // A null locale falls back to German, the same default that build sets.
        super.setLanguage((locale != null) ? locale : Locale.GERMAN);
    }

    public void setOpenimmoAgentId(final String openimmoAgentId) {
        this.openimmoAgentId = (openimmoAgentId != null) ? openimmoAgentId.trim() : "";
    }

    public void setPricePublishing(final String pricePublishing) {
        this.pricePublishing = pricePublishing;
    }

    public void setPublicIdSubmitted(final boolean publicIdSubmitted) {
        this.publicIdSubmitted = publicIdSubmitted;
    }

    public void setTechnMail(final String technMail) {
        this.technMail = (technMail != null) ? technMail.trim() : "";
    }

    @Override
    public final boolean supportsIncrementalUpdate() {
        return true;
    }
}
