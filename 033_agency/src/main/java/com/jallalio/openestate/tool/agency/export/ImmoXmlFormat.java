/*
 * Exports agency properties as ImmoXML and computes change hashes for single properties. The
 * nested Writer extends the library converter: it drops prices according to a publishing mode,
 * sets the attachment location and stamps the sender software. convertXml gets a writer from
 * buildWriter, converts a whole transfer, then fills in transfer metadata, agent ids and property
 * export ids before conversion errors go to the export context. calculateHashForObject converts
 * one property the same way, strips data that changes between runs, marshals it to a string and
 * hashes it with SHA-1. Format settings are kept as trimmed strings through get, put and remove
 * under the keys declared below.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.immoxml.ImmoXmlWriter;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.agency.utils.PublishingMode;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.immoxml.ImmoXmlDocument;
import org.openestate.io.immoxml.ImmoXmlUtils;
import org.openestate.io.immoxml.xml.Aktion;
import org.openestate.io.immoxml.xml.Anbieter;
import org.openestate.io.immoxml.xml.Anhang;
import org.openestate.io.immoxml.xml.Immobilie;
import org.openestate.io.immoxml.xml.Immoxml;
import org.openestate.io.immoxml.xml.Preise;
import org.openestate.io.immoxml.xml.Uebertragung;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Exports agency-properties as XML-files in accordance with the ImmoXML format.
 */
public class ImmoXmlFormat extends AbstractXmlFormat<Immoxml> {

    private static final long serialVersionUID = 2L;

    /**
     * The application logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ImmoXmlFormat.class);

    /**
     * The application localization helper.
     */
    private static final I18n I18N = I18nFactory.getI18n(ImmoXmlFormat.class);

    private static final String NAME = "immoxml";

    /**
     * Setting keys, each read and written only by its matching getter and setter pair in this
     * class.
     */
    private static final String IMMOXML_AGENT_ID = "immoxml.agent.id";
    private static final String IMMOXML_ATTACHMENT_LOCATION = "immoxml.attachment.location";
    private static final String IMMOXML_PROPERTY_PUBLIC_ID_EXPORTED = "immoxml.property.publicId.exported";
    private static final String IMMOXML_TECHNICS_MAIL = "immoxml.technics.mail";

    /**
     * Converter used by buildWriter, so every export and hash of this format goes through these
     * overrides.
     */
    public static class Writer extends ImmoXmlWriter {

        /**
         * How prices are published.
         */
        private final PublishingMode priceMode;

        /**
         * Location to set on exported attachments, or null to keep the default.
         */
        private final AttachmentMarker attachmentMarker;

        /**
         * Passing nulls gives the DEFAULT price mode and leaves attachment locations as the base
         * converter sets them.
         */
        public Writer(Locale language) {
            this(language, null, null);
        }

        public Writer(Locale language, PublishingMode priceMode, AttachmentMarker attachmentMarker) {
            super(language);
            // A null mode is turned into DEFAULT here, so convertEstate never has to handle a null
            // mode.
            this.priceMode = priceMode != null ? priceMode : PublishingMode.DEFAULT;
            this.attachmentMarker = attachmentMarker;
            AgencyPluginUtils.initJAXB(ImmoXmlUtils.class);
        }

        @Override
        protected Immobilie convertEstate(final EstateImpl estate,
                                          final AgentImpl agent, final AgentContactImpl contact,
                                          final List<String> errors) {
            final Immobilie immobilie = super.convertEstate(estate, agent, contact, errors);
            // NEVER gives false, DEFAULT gives the inverse of the estate's hidden-prices flag, and
            // any other mode gives true; for example DEFAULT with isHiddenPrices() true yields
            // false.
            final boolean exportPrices = PublishingMode.NEVER.equals(priceMode)
                    ? false
                    : PublishingMode.DEFAULT.equals(priceMode)
                    ? !estate.isHiddenPrices()
                    : true;
            if (!exportPrices) {
                // replace prices with an empty element
                final Preise prices = ImmoXmlUtils.getFactory().createPreise();
                // The empty Preise element replaces every price the base conversion filled in,
                // rather than removing the element.
                immobilie.setPreise(prices);
            }
            return immobilie;
        }

        @Override
        protected Anhang createAnhang(EstateAttachmentImpl dbAnhang) {
            final Anhang xmlAnhang = super.createAnhang(dbAnhang);
            // The base conversion can return null for an attachment, and that null is passed on
            // unchanged.
            if (xmlAnhang == null) return null;
            // With a null marker, or any value other than EXTERN or INTERN, the location set by
            // the base conversion stays.
            if (AttachmentMarker.EXTERN.equals(attachmentMarker)) {
                xmlAnhang.setLocation(Anhang.Location.EXTERN);
            } else if (AttachmentMarker.INTERN.equals(attachmentMarker)) {
                xmlAnhang.setLocation(Anhang.Location.INTERN);
            }
            return xmlAnhang;
        }

        @Override
        protected Immoxml createRoot() {
            final Immoxml rootEl = super.createRoot();
            // Sender software is the application title, one space, then the application version.
            rootEl.getUebertragung().setSendersoftware(
                    ImmoToolEnvironment.getApplicationTitle() + " " +
                            ImmoToolEnvironment.getApplicationVersion());
            return rootEl;
        }

    }

    /**
     * Calculates a hash for a property.
     *
     * @param propertyId The property-id.
     * @param property   The property.
     * @return The hash.
     * @throws NotExportableException if the property can't be exported
     * @throws HashCalculationException if the hash can't be calculated
     */
    @Override
    public String calculateHashForObject(long propertyId, final EstateImpl property)
            throws NotExportableException, HashCalculationException {
        // Preparation must succeed before anything is converted; a false result ends the call with
        // NotExportableException.
        if (!prepareObjectForExport(propertyId, property)) {
            throw new NotExportableException("Preparation failed!");
        }

        // convert property to XML object
        final AgencyImpl agency = new AgencyImpl();
        // Wrapping the single property in a fresh agency, keyed by its id, makes the writer
        // convert only this property.
        agency.getEstates().put(property.getId(), property);
        String errors;
        Immoxml xmlObject;

        try {
            final ImmoXmlWriter writer = buildWriter();
            // This overrides any separator buildWriter set from the line-break setting, so the
            // hashed XML does not depend on that setting.
            writer.setXmlLineSeparator("<br/>");
            xmlObject = (Immoxml) writer.writeToObject(agency);
            // Non-null errors mean the writer reported problems for this property; they then end
            // up as the exception message at the end.
            errors = writer.getErrorMessages(property.getId());
        } catch (final Exception ex) {
            // Any conversion failure is logged and rethrown as NotExportableException, keeping the
            // cause.
            LOGGER.error("Can't convert property #" + propertyId + "!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            throw new NotExportableException("Can't convert property #" + propertyId +
                    "! (" + ex.getLocalizedMessage() + ")", ex);
        }

        // A hash is computed only when conversion produced an object and reported no errors; every
        // other case falls through to the final throw.
        if (xmlObject != null && errors == null) {
            // remove data which changes between two export calls
            xmlObject.setUebertragung(null);

            // remove unwanted data
            for (final Anbieter anbieter : xmlObject.getAnbieter()) {
                // Clearing these agent fields keeps changes to agent numbers, company or imprint
                // data from changing the hash of the property.
                anbieter.setAnbieternr(null);
                anbieter.setAnhang(null);
                anbieter.setFirma(null);
                anbieter.setImmoxmlAnid(null);
                anbieter.setImpressum(null);
                for (final Immobilie immobilie : anbieter.getImmobilie()) {
                    if (immobilie.getVerwaltungTechn() != null) {
                        // The VerwaltungTechn check keeps properties without technical data from
                        // failing here.
                        immobilie.getVerwaltungTechn().setStandVom(null);
                    }
                }
            }

            // convert XML object to Java string object
            final String xml;
            try (final StringWriter writer = new StringWriter()) {
                // Marshalling failures become HashCalculationException, unlike conversion failures
                // above, which become NotExportableException.
                final Marshaller marshaller = ImmoXmlUtils.createMarshaller(StandardCharsets.UTF_8.name(), false);
                marshaller.marshal(xmlObject, writer);
                xml = writer.toString();
            } catch (final Exception ex) {
                throw new HashCalculationException(ex.getLocalizedMessage(), ex);
            }

            // calculate hash
            final String processedXml = xml.replaceAll("(\r\n|\n\r|\r|\n)", "");
            // All CR and LF sequences are removed first, so output that differs only in line
            // endings gives the same 40-character hex SHA-1.
            return DigestUtils.sha1Hex(processedXml);
        }

        // trimToNull turns a blank error text into a null message; this is also reached when
        // conversion returned null.
        throw new NotExportableException(StringUtils.trimToNull(errors));
    }

    @Override
    public AbstractFormatPanel createSetupPanel() {
        return new ImmoXmlFormatPanel();
    }

    /**
     * Builds an ImmoXmlWriter-instance to convert agency-objects to XML-files.
     *
     * @return The writer.
     */
    protected ImmoXmlWriter buildWriter() {
        // Language, price publication and attachment location come from the format settings; the
        // price mode may be null and is then treated as DEFAULT.
        final Writer writer = new Writer(getLanguage(), getPropertyPricePublication(), getImmoXmlAttachmentLocation());
        ((Writer) writer).setEnergyCertificateAppendedToDescription(isPropertyDescriptionWithEnergyCertificate());
        // Without a configured line-break mode the writer keeps its own separator.
        final LineBreakMode lineBreakMode = getXmlLineBreak();
        if (lineBreakMode != null) {
            ((Writer) writer).setXmlLineSeparator(lineBreakMode.getSeparator());
        }
        return writer;
    }

    @Override
    protected Immoxml convertXml(final TransferImpl transfer, final ExportContext context) {
        // Only INCREMENTAL counts as incremental; every other transfer mode is exported as a full
        // transfer.
        boolean incremental = TransferMode.INCREMENTAL.equals(context.transferMode);

        // convert agency-object to XML-document
        final ImmoXmlWriter writer = buildWriter();
        final Immoxml xmlObject = (Immoxml) writer.writeToObject(transfer);
        // A null result ends the export here, before any conversion errors are added to the
        // context.
        if (xmlObject == null) {
            // cancel, when conversion failed
            return null;
        }

        // fall back to the company-mail of the agent
        String technMailTmp = StringUtils.trimToNull(getImmoXmlTechnicsMail());
        // The agent's company mail is tried only when no technics mail is configured; if loading
        // it fails the warning is logged and the mail stays null.
        if (technMailTmp == null && context.agent != null) {
            try {
                technMailTmp = StringUtils.trimToNull(context.agent.getCompany().getCompanyMail());
            } catch (Exception ex) {
                LOGGER.warn("Can't load 'techn_mail'!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }

        // update transfer information
        final String technMail = technMailTmp;
        // The technics mail is set even when it is null, so the writer's value is always replaced.
        xmlObject.getUebertragung().setTechnEmail(technMail);
        // TEIL marks a partial (incremental) transfer and VOLL a full one.
        xmlObject.getUebertragung().setUmfang(incremental ? Uebertragung.Umfang.TEIL : Uebertragung.Umfang.VOLL);

        // update agent-ids
        String agentId = StringUtils.trimToNull(getAgentId());
        // Each id only overwrites when set; with just the ImmoXML id configured, for example,
        // Anbieternr keeps the value the writer produced.
        String immoAgentId = StringUtils.trimToNull(getImmoXmlAgentId());
        if (agentId != null || immoAgentId != null) {
            for (final Anbieter anbieter : xmlObject.getAnbieter()) {
                if (agentId != null) anbieter.setAnbieternr(agentId);
                if (immoAgentId != null) anbieter.setImmoxmlAnid(immoAgentId);
            }
        }

        // use internal ids as export-ids of properties
        if (!isImmoXmlPropertyPublicIdExported()) {
            // With public ids disabled, each property's external number is copied from its
            // internal number; properties without technical data are skipped.
            for (final Anbieter xmlAgent : xmlObject.getAnbieter()) {
                for (final Immobilie xmlProperty : xmlAgent.getImmobilie()) {
                    if (xmlProperty.getVerwaltungTechn() == null) continue;
                    xmlProperty.getVerwaltungTechn().setObjektnrExtern(
                            xmlProperty.getVerwaltungTechn().getObjektnrIntern());
                }
            }
        }

        // update export-ids of deleted properties
        if (isImmoXmlPropertyPublicIdExported()) {
            // The prefix gets a trailing hyphen when set, and is empty otherwise.
            final String propertyPrefix = StringUtils.trimToNull(getPropertyPrefix());
            final String prefix = (propertyPrefix != null ? propertyPrefix + "-" : "");
            for (final Anbieter xmlAgent : xmlObject.getAnbieter()) {
                for (final Immobilie xmlProperty : xmlAgent.getImmobilie()) {
                    try {
                        // try to update export-id of (deleted) property
                        if (xmlProperty.getVerwaltungTechn() != null
                                && xmlProperty.getVerwaltungTechn().getAktion() != null
                                && Aktion.AktionArt.DELETE.equals(
                                xmlProperty.getVerwaltungTechn().getAktion().getAktionart())) {
                            // For deleted properties the internal number is taken as prefix plus
                            // estate id. With prefix "ABC", "ABC-42" becomes 42, and an entry with
                            // objectId 42 and objectNr "X7" gives the external number "ABC-X7".
                            final String objectNr = xmlProperty.getVerwaltungTechn().getObjektnrIntern();
                            if (StringUtils.isBlank(objectNr)) continue;
                            String internalNr = objectNr;
                            if (prefix.length() > 0) {
                                internalNr = internalNr.substring(prefix.length());
                            }
                            // A non-numeric remainder throws here; the catch below logs it, and
                            // the property keeps its external number.
                            long estateId = Long.parseLong(internalNr.trim());
                            // The first entry with a matching id and a non-blank objectNr wins; if
                            // no entry matches, nothing changes.
                            for (final ExportEntry entry : context.entries) {
                                if (entry.objectId == estateId && !StringUtils.isBlank(entry.objectNr)) {
                                    xmlProperty.getVerwaltungTechn().setObjektnrExtern(prefix + entry.objectNr);
                                    break;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        LOGGER.warn("Can't update public estate-id!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                }
            }
        }

        // add conversion errors to the export context
        context.addErrorMessages(writer.getErrorMap(), DefaultMessageCode.FORMAT_CONVERSION_FAILED.name());

        // return conversion result
        return xmlObject;
    }

    /**
     * A unique agent-id from the ImmoXML-service, which is used to publish properties.
     */
    public String getImmoXmlAgentId() {
        return StringUtils.trimToNull(get(IMMOXML_AGENT_ID));
    }

    /**
     * Where the agency-application exports property-attachments?
     */
    public AttachmentMarker getImmoXmlAttachmentLocation() {
        final String location = StringUtils.trimToNull(get(IMMOXML_ATTACHMENT_LOCATION));
        // The stored name is upper-cased before Enum.valueOf, so any other text throws
        // IllegalArgumentException; the setter stores name(), so its own values read back
        // correctly.
        return location != null ? AttachmentMarker.valueOf(location.toUpperCase()) : null;
    }

    /**
     * The E-Mail-address of the agency-applications technics administrator.
     */
    public String getImmoXmlTechnicsMail() {
        return StringUtils.trimToNull(get(IMMOXML_TECHNICS_MAIL));
    }

    /**
     * The name of this format.
     */
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * The allowed transfer-modes for this format.
     */
    @Override
    public TransferMode[] getSupportedTransferModes() {
        // These two modes map to the VOLL and TEIL transfer scopes set in convertXml.
        return new TransferMode[]{TransferMode.FULL, TransferMode.INCREMENTAL};
    }

    /**
     * The title of this exporter, which is human-readable.
     */
    @Override
    public String getTitle() {
        return "ImmoXML";
    }

    /**
     * The format-version.
     */
    @Override
    public String getVersion() {
        // The version comes from the ImmoXML library, not from the application.
        return ImmoXmlUtils.VERSION.toReadableVersion();
    }

    /**
     * Initializes the format with useful defaults.
     */
    @Override
    public void initDefaults() {
        // Base defaults are applied first, so the values set after them win.
        super.initDefaults();
        setImmoXmlPropertyPublicIdExported(true);
        setCompression(Compression.ZIP);
        setAttachmentMode(AttachmentMode.FILE);
        setLanguages(new Locale[]{Locale.GERMAN});
        setPropertyAddressHiddenIfUnpublished(true);
    }

    /**
     * Always false for this format; public ids are controlled by
     * {@link #isImmoXmlPropertyPublicIdExported()}.
     */
    @Override
    public final boolean isPropertyPublicId() {
        // Being final, subclasses cannot enable the generic public id; convertXml relies on the
        // ImmoXML setting instead.
        return false;
    }

    /**
     * Should exported properties get a unique public identifier?
     *
     * When unset, every property receives the private id as public id.
     */
    public boolean isImmoXmlPropertyPublicIdExported() {
        final String propertiesPublicId = StringUtils.trimToNull(get(IMMOXML_PROPERTY_PUBLIC_ID_EXPORTED));
        // Boolean.valueOf accepts "true" in any letter case; a missing key or any other text gives
        // false.
        return (propertiesPublicId != null && Boolean.TRUE.equals(Boolean.valueOf(propertiesPublicId)));
    }

    /**
     * A unique agent-id from the ImmoXML-service, which is used to publish properties.
     */
    public void setImmoXmlAgentId(String agentId) {
        agentId = StringUtils.trimToNull(agentId);
        // A blank id removes the key, so the getter returns null rather than an empty string.
        if (agentId == null) remove(IMMOXML_AGENT_ID);
        else put(IMMOXML_AGENT_ID, agentId);
    }

    /**
     * Where the agency-application exports property-attachments?
     */
    public void setImmoXmlAttachmentLocation(AttachmentMarker immoXmlAttachmentLocation) {
        // The enum name is stored, matching the upper-case parsing in the getter.
        if (immoXmlAttachmentLocation == null) remove(IMMOXML_ATTACHMENT_LOCATION);
        else put(IMMOXML_ATTACHMENT_LOCATION, immoXmlAttachmentLocation.name());
    }

    /**
     * Should exported properties get a unique public identifier?
     *
     * When unset, every property receives the private id as public id.
     */
    public void setImmoXmlPropertyPublicIdExported(boolean exported) {
        // Unlike the other setters this always stores "true" or "false" and never removes the key.
        put(IMMOXML_PROPERTY_PUBLIC_ID_EXPORTED, String.valueOf(exported));
    }

    /**
     * The E-Mail-address of the agency-applications technics administrator.
     */
    public void setImmoXmlTechnicsMail(String technicsMail) {
        technicsMail = StringUtils.trimToNull(technicsMail);
        // A blank mail removes the key, which lets convertXml fall back to the agent's company
        // mail.
        if (technicsMail == null) remove(IMMOXML_TECHNICS_MAIL);
        else put(IMMOXML_TECHNICS_MAIL, technicsMail);
    }

    @Override
    protected void writeXmlObject(final Immoxml xmlObject, final java.io.Writer targetWriter) throws IOException, JAXBException {
        try {
            // Parser and transformer failures are wrapped as IOException, so callers only deal
            // with IOException and JAXBException.
            final ImmoXmlDocument document = ImmoXmlDocument.newDocument(xmlObject);
            document.toXml(targetWriter, true);
        } catch (final ParserConfigurationException ex) {
            throw new IOException("Can't create parser!", ex);
        } catch (final TransformerException ex) {
            throw new IOException("Can't write document!", ex);
        }
    }

}
