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
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.immoxml.ImmoXmlDocument;
import org.openestate.io.immoxml.ImmoXmlUtils;
import org.openestate.io.immoxml.xml.Aktion;
import org.openestate.io.immoxml.xml.Anbieter;
import org.openestate.io.immoxml.xml.Anhang;
import org.openestate.io.immoxml.xml.Immobilie;
import org.openestate.io.immoxml.xml.Immoxml;
import org.openestate.io.immoxml.xml.Uebertragung;
import org.openestate.io.immoxml.xml.VerwaltungTechn;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A plugin to export data as ImmoXML file.
 */
public class ImmoXmlFormat extends AbstractXmlFormat<Immoxml> {
	
	private static final long serialVersionUID = 2L;
	private final static Logger LOGGER = LoggerFactory.getLogger(ImmoXmlFormat.class);
	private final static I18n I18N = I18nFactory.getI18n(ImmoXmlFormat.class);
	
	private final static String NAME = "immoxml";
	private final static String IMMOXML_AGENT_ID = "immoxml.agent.id";
	private final static String IMMOXML_ATTACHMENT_LOCATION = "immoxml.attachment.location";
	private final static String IMMOXML_PROPERTY_PUBLIC_ID_EXPORTED = "immoxml.property.publicId.exported";
	private final static String IMMOXML_TECHNICS_MAIL = "immoxml.technics.mail";
	
	
	/**
	 * Creates a new instance of {@link ImmoXmlFormat}.
	 */
	public ImmoXmlFormat() {
		super();
	}
	
	
	
	/** {@inheritDoc } */
	@Override
	public String calculateHashForObject(long objectId, EstateImpl estate) throws NotExportableException, HashCalculationException {
		
		// prepare estate for export
		if (!prepareObjectForExport(objectId, estate))
			throw new NotExportableException("Preparation failed!");
		
		// wrap estate in agency
		AgencyImpl agency = new AgencyImpl();
		// Wraps the single estate, keyed by its id, so the same writer used for full transfers can
		// convert it.
		agency.getEstates().put(estate.getId(), estate);
		
		// convert agency to immoxml
		Immoxml model = null;
		String errors = null;
		try {
			Writer writer = buildWriter();
			// Overrides the configured line separator from buildWriter(), so the hash does not
			// change when only the line-break setting changes.
			writer.setXmlLineSeparator("<br/>");
			model = writer.writeToObject(agency);
			errors = writer.getErrorMessages(estate.getId());
		} catch (Exception ex) {
			LOGGER.error("Can't convert property #" + objectId + "!");
			LOGGER.error("> " + ex.getLocalizedMessage(), ex);
			throw new NotExportableException("Can't convert property #" + objectId + "! (" + ex.getLocalizedMessage() + ")", ex);
		}
		// Any collected error message makes the estate not exportable, even when a model was
		// produced.
		if (model == null || errors != null)
			throw new NotExportableException(StringUtils.trimToNull(errors));
		
		// remove irrelevant values from model
		model.setUebertragung(null);
		for (Anbieter provider : model.getAnbieter()) {
			provider.setAnbieternr(null);
			provider.setAnhang(null);
			provider.setFirma(null);
			provider.setImmoxmlAnid(null);
			provider.setImpressum(null);
			
			for (Immobilie immobilie : provider.getImmobilie()) {
				VerwaltungTechn tech = immobilie.getVerwaltungTechn();
				if (tech != null) {
					tech.setStandVom(null);
				}
			}
		}
		
		// convert model to xml
		StringWriter xmlWriter = null;
		String xmlString = null;
		try {
			xmlWriter = new StringWriter();
			ImmoXmlUtils.createMarshaller("UTF-8", false).marshal(model, xmlWriter);
			xmlString = xmlWriter.toString();
			// Strips every line-ending variant, so the hash is the same regardless of the
			// platform's line separator.
			xmlString = xmlString.replaceAll("(\r\n|\n\r|\r|\n)", "");
		} catch (Exception ex) {
			throw new HashCalculationException(ex.getLocalizedMessage(), ex);
		} finally {
			IOUtils.closeQuietly(xmlWriter);
			xmlWriter = null;
		}
		
		// compute hash-value from converted xml
		String hash = DigestUtils.sha1Hex(xmlString);
		xmlString = null;
		
		// done...
		return hash;
	}

	/** {@inheritDoc } */
	@Override
	public AbstractFormatPanel createSetupPanel() {
		return new ImmoXmlFormatPanel();
	}
	
	/** {@inheritDoc } */
	@Override
	protected Immoxml convertXml(TransferImpl transfer, ExportContext context) {
		// initialization
		boolean incrementalTransfer = TransferMode.INCREMENTAL.equals(context.transferMode);
		
		// convert agency to xml using default plugin
		Writer converter = buildWriter();
		Immoxml rootNode = converter.writeToObject(transfer);

		// can't be null...
		if (rootNode == null) return null;
		
		// build technics mail
		String techMail = StringUtils.trimToNull(getImmoXmlTechnicsMail());
		if (techMail == null && context.agent != null) {
			try {
				techMail = StringUtils.trimToNull(context.agent.getCompany().getCompanyMail());
			} catch (Exception ex) {
				LOGGER.warn("Can't load 'techn_mail'!");
				LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
			}
		}
		
		// apply transfer settings
		rootNode.getUebertragung().setTechnEmail(techMail);
		rootNode.getUebertragung().setUmfang(incrementalTransfer ? Uebertragung.Umfang.TEIL : Uebertragung.Umfang.VOLL);
		
		// apply agent-settings for given agency
		String nr = StringUtils.trimToNull(getAgentId());
		String anid = StringUtils.trimToNull(getImmoXmlAgentId());
		// Only values that are set overwrite the converter's output. If both are null the
		// providers are left untouched.
		if (nr != null || anid != null) for (Anbieter anbieter : rootNode.getAnbieter()) {
			if (nr != null) anbieter.setAnbieternr(nr);
			if (anid != null) anbieter.setImmoxmlAnid(anid);
		}
		
		// process property-numbers
		if (!isImmoXmlPropertyPublicIdExported()) {
			// use internal property-id as property-nr by default in ImmoXML
			for (Anbieter anbieter : rootNode.getAnbieter()) {
				for (Immobilie immobilie : anbieter.getImmobilie()) {
					VerwaltungTechn verwaltung = immobilie.getVerwaltungTechn();
					if (verwaltung == null) continue;
					verwaltung.setObjektnrExtern(verwaltung.getObjektnrIntern());
				}
			}
		}
		// Only DELETE actions are rewritten here. The internal id may carry the prefix, e.g.
		// prefix "P" gives "P-42" → id 42. The entry with objectId 42 and objectNr "A7" then
		// yields extern "P-A7".
		if (isImmoXmlPropertyPublicIdExported()) {
			String prefix = StringUtils.trimToNull(getPropertyPrefix());
			String pidPrefix = prefix != null ? prefix + "-" : "";
			for (Anbieter anbieter : rootNode.getAnbieter()) {
				for (Immobilie immobilie : anbieter.getImmobilie()) {
					try {
						VerwaltungTechn verwaltung = immobilie.getVerwaltungTechn();
						if (verwaltung == null) continue;

						// find export entry for current estate
						Aktion aktion = verwaltung.getAktion();
						if (aktion == null) continue;
						if (Aktion.AktionArt.DELETE.equals(aktion.getAktionart())) {

							String objectId = verwaltung.getObjektnrIntern();
							if (StringUtils.isBlank(objectId))
								continue;
							if (pidPrefix.length() > 0)
								objectId = objectId.substring(pidPrefix.length());
							// A non-numeric id throws and is caught below. That estate is logged
							// and left unchanged, and the loop continues.
							Long id = Long.valueOf(objectId.trim());
							for (ExportEntry entry : context.entries) {
								if (entry.objectId == id.longValue()) {
									String objectNr = entry.objectNr;
									if (!StringUtils.isBlank(objectNr)) {
										verwaltung.setObjektnrExtern(pidPrefix + objectNr);
										// Stops at the first matching entry with a non-blank
										// number. A match with a blank number keeps searching.
										break;
									}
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
		
		// report errors occured during the conversion to xml
		context.addErrorMessages(converter.getErrorMap(), DefaultMessageCode.FORMAT_CONVERSION_FAILED.name());
		
		// done...
		return rootNode;
	}
	
	/**
	 * REserved for interal usage: Creates and initializes a new instance
	 * of {@link Writer} using saved settings of this export-format.
	 * 
	 * @return instance of {@link Writer}
	 */
	private Writer buildWriter() {
		// Shared by hashing and exporting, so both convert with the same language, price and
		// attachment settings.
		Writer result = new Writer(
				getLanguage(),
				getPropertyPricePublication(),
				getImmoXmlAttachmentLocation()
		);
		result.setEnergyCertificateAppendedToDescription(isPropertyDescriptionWithEnergyCertificate());
		
		LineBreakMode lineBreak = getXmlLineBreak();
		// Without a configured mode the writer keeps its own default separator.
		if (lineBreak != null)
			result.setXmlLineSeparator(lineBreak.getSeparator());
		
		return result;
	}
	
	/** {@inheritDoc } */
	@Override
	public String getName() {
		return NAME;
	}
	
	/** Gets the default agency-number. */
	public String getImmoXmlAgentId() {
		return StringUtils.trimToNull(get(IMMOXML_AGENT_ID));
	}
	
	/** Gets the location of exported attachments. */
	public AttachmentMarker getImmoXmlAttachmentLocation() {
		String tmp = StringUtils.trimToNull(get(IMMOXML_ATTACHMENT_LOCATION));
		// The stored name is upper-cased before lookup. An unknown name throws
		// IllegalArgumentException.
		return tmp != null ? AttachmentMarker.valueOf(tmp.toUpperCase()) : null;
	}
	
	/** Gets the email-address to be used as TECHN_EMAIL. */
	public String getImmoXmlTechnicsMail() {
		return StringUtils.trimToNull(get(IMMOXML_TECHNICS_MAIL));
	}
	
	/** {@inheritDoc } */
	@Override
	public TransferMode[] getSupportedTransferModes() {
		return new TransferMode[] {
			TransferMode.FULL,
			TransferMode.INCREMENTAL
		};
	}
	
	/** {@inheritDoc } */
	@Override
	public String getTitle() {
		return "ImmoXML";
	}
	
	/** {@inheritDoc } */
	@Override
	public String getVersion() {
		return ImmoXmlUtils.VERSION.toReadableVersion();
	}
	
	/** {@inheritDoc } */
	@Override
	public void initDefaults() {
		super.initDefaults();
		
		// a few default settings
		setImmoXmlPropertyPublicIdExported(true);
		// Defaults: export public numbers, ZIP compression, attachments as files, German only, and
		// hide the address of unpublished properties.
		setCompression(Compression.ZIP);
		setAttachmentMode(AttachmentMode.FILE);
		setLanguages(new Locale[] { Locale.GERMAN });
		setPropertyAddressHiddenIfUnpublished(true);
	}
	
	/** Determines, whether a property-id is used or not. */
	@Override
	public final boolean isPropertyPublicId() {
		// Final and always false. Public-number handling for this format goes through
		// isImmoXmlPropertyPublicIdExported() instead.
		return false; // ImmoXML does not use property-ids
	}
	
	/** Determines, whether a public property-number is used or not. */
	public boolean isImmoXmlPropertyPublicIdExported() {
		String tmp = StringUtils.trimToNull(get(IMMOXML_PROPERTY_PUBLIC_ID_EXPORTED));
		// Only a value equal to "true", ignoring case, counts. A missing or other value means
		// false.
		return (tmp != null && Boolean.TRUE.equals(Boolean.valueOf(tmp)));
	}
	
	/** Sets the default agency-number. */
	public void setImmoXmlAgentId(String value) {
		value = StringUtils.trimToNull(value);
		if (value == null)
			remove(IMMOXML_AGENT_ID);
		else
			put(IMMOXML_AGENT_ID, value);
	}
	
	/** Sets the location of exoprted attachments. */
	public void setImmoXmlAttachmentLocation(AttachmentMarker loc) {
		if (loc == null)
			remove(IMMOXML_ATTACHMENT_LOCATION);
		else
			put(IMMOXML_ATTACHMENT_LOCATION, loc.name());
	}
	
	/** Sets, whether public property-numbers are exported or not. */
	public void setImmoXmlPropertyPublicIdExported(boolean exported) {
		// Always stored as "true" or "false", so the key is never absent after this call.
		put(IMMOXML_PROPERTY_PUBLIC_ID_EXPORTED, String.valueOf(exported));
	}
	
	/** Sets the email-address to be used as TECHNIC_MAIL. */
	public void setImmoXmlTechnicsMail(String value) {
		value = StringUtils.trimToNull(value);
		if (value == null)
			remove(IMMOXML_TECHNICS_MAIL);
		else
			put(IMMOXML_TECHNICS_MAIL, value);
	}
	
	/** {@inheritDoc } */
	@Override
	protected void writeXmlObject(Immoxml rootNode, java.io.Writer writer) throws IOException, JAXBException {
		try {
			// Parser and transformer failures are rethrown as IOException to fit this method's
			// signature.
			ImmoXmlDocument.newDocument(rootNode).toXml(writer, true);
		} catch (ParserConfigurationException ex) {
			throw new IOException("Can't create parser!", ex);
		} catch (TransformerException ex) {
			throw new IOException("Can't write document!", ex);
		}
	}
	
	
	/**
	 * The customized {@link ImmoXmlWriter}-class used to export agency-data
	 * into a {@link Immoxml}-tree object model.
	 */
	public static class Writer extends ImmoXmlWriter {
		
		private final PublishingMode priceMode;
		private final AttachmentMarker attachmentMarker;
		
		/**
		 * Creates a new instance of {@link Writer} using the given locale.
		 * 
		 * @param locale a locale
		 */
		public Writer(Locale locale) {
			this(locale, null, null);
		}
		
		/**
		 * Creates a new instance of {@link Writer} using the given locale.
		 * 
		 * @param locale a locale
		 */
		public Writer(Locale locale, PublishingMode priceMode, AttachmentMarker attachmentMarker) {
			super(locale);
			// A null mode falls back to DEFAULT, so priceMode is never null.
			this.priceMode = (priceMode != null ? priceMode : PublishingMode.DEFAULT);
			this.attachmentMarker = attachmentMarker;
			AgencyPluginUtils.initJAXB(ImmoXmlUtils.class);
		}
		
		/**
		 * Converts an instance of {@link EstateImpl} to an instance of {@link Immobilie}.
		 * 
		 * @param estate the object to be converted
		 * @param agent the agent
		 * @param contact the agent's contactt informations
		 * @param errorMessages a list to collect error messages
		 * @return the converted object
		 */
		@Override
		protected Immobilie convertEstate(EstateImpl estate, AgentImpl agent, AgentContactImpl contact, List<String> errorMessages) {
			Immobilie immobilie = super.convertEstate(estate, agent, contact, errorMessages);
			
			// determine whether we have to leave out prices
			boolean neverPublishPrices = PublishingMode.NEVER.equals(priceMode);
			boolean dependPobishPrices = PublishingMode.DEFAULT.equals(priceMode) && estate.isHiddenPrices();
			// NEVER always hides prices. DEFAULT hides them only for estates flagged with hidden
			// prices, and any other mode keeps them. Hidden prices are replaced by an empty price
			// element rather than removed.
			boolean hidePrices = (neverPublishPrices || dependPobishPrices);
			
			// set an empty price object, if prices should not be included
			if (hidePrices)
				immobilie.setPreise(ImmoXmlUtils.getFactory().createPreise());
			
			return immobilie;
		}
		
		/**
		 * Converts an instance of {@link EstateAttachmentImpl} to an instance of {@link Anhang}.
		 * 
		 * @param attachment the object to be converted
		 * @return the converted object
		 */
		@Override
		protected Anhang createAnhang(EstateAttachmentImpl attachment) {
			Anhang anhang = super.createAnhang(attachment);
			if (anhang == null) return null;
			
			// With a null or other marker, the location set by the superclass is kept.
			if (AttachmentMarker.EXTERN.equals(attachmentMarker))
				anhang.setLocation(Anhang.Location.EXTERN);
			else if (AttachmentMarker.INTERN.equals(attachmentMarker))
				anhang.setLocation(Anhang.Location.INTERN);
			
			return anhang;
		}
		
		/**
		 * Creates the root node for the {@link Immoxml}-tree of object model.
		 */
		@Override
		protected Immoxml createRoot() {
			// The sender software is the application title and version separated by a space.
			Immoxml root = super.createRoot();
			// here we can apply software related transfer settings
			root.getUebertragung().setSendersoftware(
					ImmoToolEnvironment.getApplicationTitle() + " " +
					ImmoToolEnvironment.getApplicationVersion()
			);
			return root;
		}
	}
	
}
