/*
 * Configures and runs an export of agency estates into IS24-XML. doConvert hands the model to an
 * IS24XmlWriter, then fills in the technical mail address and agent id on the resulting transfer
 * object, and doWrite marshals that object to the output. Settings live in fields that load and
 * save map to and from Properties, and IS24XmlExportPanel edits the same fields. When public IDs
 * are enabled, getEstateForUpdate and getEstateIdForRemoval swap internal estate ids for public
 * ones, so updated and removed estates are referenced the same way. XML and ZIP file names gain a
 * fixed suffix chosen by the incremental flag.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.xml.IS24XmlUtils;
import com.jallalio.openestate.impl.xml.is24.IS24ImmobilienTransfer;
import com.jallalio.openestate.impl.xml.is24.ImmobilienTransferTyp;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyExportSummary;
import com.jallalio.openestate.tool.agency.utils.IS24XmlWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.IOExceptionWithCause;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;

/**
 * IS24-XML realtor interface export module.
 *
 */
public class IS24XmlExport extends AbstractXmlExport {

    private static final Logger LOGGER = Logger.getLogger(IS24XmlExport.class);
    /**
     * The agent-id property key.
     */
    public static final String KEY_AGENT_ID = "export.is24_xml.agent_id";
    /**
     * The technical-mail property key.
     */
    public static final String KEY_TECHN_MAIL = "export.is24_xml.techn_mail";
    /**
     * The public-ID-used property key.
     */
    public static final String KEY_PUBLIC_ID_USED = "export.is24_xml.public_id_used";
    /**
     * The (deprecated) public-ID-used property key.
     */
    @Deprecated
    private static final String KEY_PUBLIC_ID_USED_OLD = "export.is24_csv.public_id_used";
    /**
     * The name of this export.
     */
    public static final String NAME = "is24_xml";
    /**
     * The agent id.
     */
    private String agentId;
    /**
     * The technical mail address.
     */
    private String technMail;
    /**
     * TRUE, if public IDs are used.
     */
    private boolean publicIdUsed;

    /**
     * Constructs a new <code>IS24XmlExport</code>.
     *
     */
    public IS24XmlExport() {
        super();

        // setAgentId and setTechnMail later trim their input and turn null into an empty string,
        // so the fields start in that same normalized form.
        this.agentId = "";
        this.technMail = "";
        this.publicIdUsed = false;

        // A new export defaults to incremental, zipped and German, but load uses its own default
        // of false when the incremental key is missing.
        setIncremental(true);
        setZipped(true);
        setLanguage(Locale.GERMAN);
        setPublicIdUsed(false);
    }

    @Override
    public AbstractExportPanel createSetupPanel() {
        return new IS24XmlExportPanel();
    }

    @Override
    public Object doConvert(AgencyExportSummary summary, SerializableXmlElement root, boolean fullExport, Map<String, String> executionErrorMessages) {
        // convert model to IS24-XML
        final IS24XmlWriter writer = new IS24XmlWriter();
        // Maps the lineBreak setting to the separator the writer puts into text: "xhtml" gives
        // "<br/>", "html" gives "<br>" and "native" gives the platform separator; any other value
        // leaves the writer's own separator untouched.
        if ("xhtml".equals(getLineBreak())) {
            writer.setXmlLineSeparator("<br/>");
        } else if ("html".equals(getLineBreak())) {
            writer.setXmlLineSeparator("<br>");
        } else if ("native".equals(getLineBreak())) {
            writer.setXmlLineSeparator(SystemUtils.LINE_SEPARATOR);
        }
        writer.setEnergyCertificateAppendedToDescription(this.isEnergyCertificateAppendedToDescription());
        // The returned transfer wraps the ImmobilienTransferTyp that the following steps edit in
        // place; because transfer itself is returned, those edits reach the written XML.
        final IS24ImmobilienTransfer transfer = writer.write(root);
        final ImmobilienTransferTyp object = (ImmobilienTransferTyp) transfer.getValue();

        // Problems the writer collected are copied into the caller's map, where an entry with an
        // equal key replaces the earlier one.
        executionErrorMessages.putAll(writer.getErrorMap());

        // determine technical mail address
        String technicalMail = this.getTechnMail();
        // A blank configured address falls back to the company mail of the current project's
        // address. A null result, or any exception while reaching it, leaves an empty string, and
        // the exception is only logged.
        if ((technicalMail == null) || (technicalMail.trim().length() == 0)) {
            try {
                technicalMail = ImmoToolApp.getApplication().getProject().getAdress().getCompanyMail();
                if (technicalMail == null) {
                    technicalMail = "";
                }
            } catch (Exception ex) {
                technicalMail = "";
                LOGGER.warn("could not load 'techn_mail'!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }

        // set technical mail address
        object.setEmailBeiFehler(technicalMail.trim());

        // set agent id
        final String agentId = this.getAgentId();
        // The agent id is only written when it is non-blank, so an empty setting keeps whatever
        // ScoutKundenID the writer produced.
        if ((agentId != null) && (agentId.trim().length() > 0)) {
            object.getAnbieter().setScoutKundenID(agentId);
        }

        return transfer;
    }

    @Override
    protected void doWrite(Object data, Writer output) throws IOException {
        try {
            // Any marshalling failure, checked or not, is logged and rethrown as an IOException
            // carrying the cause, so callers handle a single exception type.
            IS24XmlUtils.createMarshaller().marshal(data, output);
        } catch (Exception ex) {
            LOGGER.error("Can't write IS24-XML!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            throw new IOExceptionWithCause("Can't write IS24-XML!", ex);
        }
    }

    /**
     * Returns the unique id of the agent.
     *
     * @return the agent id.
     */
    public String getAgentId() {
        return this.agentId;
    }

    @Override
    protected boolean getEstateForUpdate(AgencyEstate estate) {
        // let the parent class decide first
        if (!super.getEstateForUpdate(estate)) {
            return false;
        }

        // use public ID?
        if (this.isPublicIdUsed()) {
            // The passed estate's own id is overwritten with its public id, so every later step of
            // this export sees the public id. Estates the parent rejects return before this point
            // and are left unchanged.
            estate.setId(estate.getPublicId());
        }

        return true;
    }

    @Override
    protected String getEstateIdForRemoval(Long estateId, final AgencyExportSummary summary) {
        // Removed estates are looked up by internal id in the summary's public-id map. For
        // example, with public IDs on and an entry 42 → "A-7", the removal is sent for "A-7". If
        // public IDs are off or no entry exists, the parent's id is used.
        if (this.isPublicIdUsed() && summary.getRemovedEstatePublicIds().containsKey(estateId)) {
            return (String) summary.getRemovedEstatePublicIds().get(estateId);
        } else {
            return super.getEstateIdForRemoval(estateId, summary);
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Returns the technical mail address.
     *
     * @return the technical mail address.
     */
    public String getTechnMail() {
        return this.technMail;
    }

    @Override
    public String getTitle() {
        return "IS24-XML (rev 189438)";
    }

    @Override
    public String getXmlFileName() {
        String xmlFileName = super.getXmlFileName();
        // The base name loses its last extension and gains a fixed suffix that ends in 't' for
        // incremental or 'v' for full exports. For example, "export.xml" becomes
        // "export_st_Z7P_imt.xml" when the export is incremental.
        final int type = isIncremental() ? 't' : 'v';
        xmlFileName = xmlFileName.substring(0, xmlFileName.lastIndexOf(".")) + "_st_Z7P_im" + ((char) type) + ".xml";
        return xmlFileName;
    }

    @Override
    public String getZipFileName() {
        String zipFileName = super.getZipFileName();
        // Same renaming as getXmlFileName with a .zip extension, so both names carry the same
        // suffix and mode letter.
        final int type = isIncremental() ? 't' : 'v';
        zipFileName = zipFileName.substring(0, zipFileName.lastIndexOf(".")) + "_st_Z7P_im" + ((char) type) + ".zip";
        return zipFileName;
    }

    /**
     * Checks, if public IDs should be used.
     *
     * @return TRUE, if public id's should be used.
     */
    public boolean isPublicIdUsed() {
        return this.publicIdUsed;
    }

    @Override
    public void load(Properties properties) {
        // The parent reads the shared settings first, and the keys read below then overwrite any
        // values it set.
        super.load(properties);

        this.setAgentId(properties.getProperty(KEY_AGENT_ID, ""));
        this.setImageMode(properties.getProperty("export.imagemode", "file"));
        // A missing incremental key yields a full export here, although a newly constructed
        // instance defaults to incremental.
        this.setIncremental(ImmoToolUtils.getPropertyAsBoolean("export.incremental", false, properties));
        this.setLineBreak(properties.getProperty("export.linebreak", "xhtml"));
        {// falls back to the deprecated key, if the current key is not set
            // The old key's value, with a default of false, serves as the default for the current
            // key, so an explicit current key always wins. Old "true" alone gives true, while
            // current "false" with old "true" gives false.
            final boolean publicId = ImmoToolUtils.getPropertyAsBoolean(KEY_PUBLIC_ID_USED, ImmoToolUtils.getPropertyAsBoolean(KEY_PUBLIC_ID_USED_OLD, false, properties), properties);
            this.setPublicIdUsed(publicId);
        }
        this.setTechnMail(properties.getProperty(KEY_TECHN_MAIL, ""));
    }

    @Override
    public void save(Properties properties) {
        super.save(properties);

        properties.setProperty(KEY_AGENT_ID, this.getAgentId());
        properties.setProperty("export.imagemode", this.getImageMode());
        properties.setProperty("export.incremental", Boolean.toString(this.isIncremental()));
        properties.setProperty("export.linebreak", this.getLineBreak());
        // Only the current public-ID key is written. An old key left in the properties is ignored
        // by load once the current key exists.
        properties.setProperty(KEY_PUBLIC_ID_USED, Boolean.toString(this.isPublicIdUsed()));
        properties.setProperty(KEY_TECHN_MAIL, this.getTechnMail());
    }

    /**
     * Defines the unique id of the agent.
     *
     * @param agentId the agent id.
     */
    public void setAgentId(final String agentId) {
        this.agentId = agentId != null ? agentId.trim() : "";
    }

    @Override
    public void setLanguage(final Locale lang) {
        // A null locale falls back to German, matching the constructor's default.
        super.setLanguage(lang != null ? lang : Locale.GERMAN);
    }

    /**
     * Defines, if public IDs should be used.
     *
     * @param publicIdUsed TRUE, if public id's should be used.
     */
    public void setPublicIdUsed(final boolean publicIdUsed) {
        this.publicIdUsed = publicIdUsed;
    }

    /**
     * Defines the technical mail address.
     *
     * @param technMail the technical mail address.
     */
    public void setTechnMail(final String technMail) {
        this.technMail = technMail != null ? technMail.trim() : "";
    }

    @Override
    public final boolean supportsIncrementalUpdate() {
        // Declared final, so subclasses cannot turn off incremental support.
        return true;
    }
}
