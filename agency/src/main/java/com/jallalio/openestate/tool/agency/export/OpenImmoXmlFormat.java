/*
 * Exports agency properties as OpenImmo XML, keeping its options as trimmed strings read and
 * written through the inherited get, put and remove. The nested Writer extends the library
 * converter: it adds imprint data for tool agents, forces attachment locations, stamps the sender
 * software and empties prices according to the publishing mode. buildWriter builds a Writer from
 * the current settings. convertXml turns a transfer into an Openimmo tree and then sets the
 * transfer scope, technical mail, agent ids and external property ids. writeXmlObject timestamps
 * the tree, downgrades it to the chosen version and serializes it, while calculateHashForObject
 * converts one estate, strips changing fields and hashes the marshalled XML.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.openimmo.OpenImmoWriter;
import com.jallalio.openestate.tool.ImmoToolAgent;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.agency.utils.PublishingMode;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.openimmo.OpenImmoTransferDocument;
import org.openestate.io.openimmo.OpenImmoUtils;
import org.openestate.io.openimmo.OpenImmoVersion;
import org.openestate.io.openimmo.xml.Aktion;
import org.openestate.io.openimmo.xml.Anbieter;
import org.openestate.io.openimmo.xml.Anhang;
import org.openestate.io.openimmo.xml.Immobilie;
import org.openestate.io.openimmo.xml.Openimmo;
import org.openestate.io.openimmo.xml.Uebertragung;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Export to <strong>OpenImmo-XML</strong>.
 */
public class OpenImmoXmlFormat
		extends AbstractXmlFormat<Openimmo>
		implements MultiVersionSupport {

	private static final long serialVersionUID = 2L;

	private final static Logger LOGGER = LoggerFactory.getLogger(OpenImmoXmlFormat.class);
	private final static I18n I18N = I18nFactory.getI18n(OpenImmoXmlFormat.class);

	private final static String NAME = "openimmo";

	/**
	 * Keys under which the options are stored as strings; every getter trims the stored value and
	 * treats a blank one as unset.
	 */
	private final static String OPENIMMO_AGENT_ID = "openimmo.agent.id";
	private final static String OPENIMMO_ATTACHMENT_LOCATION = "openimmo.attachment.location";
	private final static String OPENIMMO_EXTENSIONS_AT10 = "openimmo.extensions.at10";
	private final static String OPENIMMO_PROPERTY_PUBLIC_ID_EXPORTED = "openimmo.property.publicId.exported";
	private final static String OPENIMMO_TECHNICS_MAIL = "openimmo.technics.mail";
	private final static String OPENIMMO_VERSION = "openimmo.version";

	public static class Writer
			extends OpenImmoWriter {

		/**
		 * After construction priceMode is never null, because a null argument falls back to
		 * DEFAULT; attachmentMarker may stay null.
		 */
		private final PublishingMode priceMode;
		private final AttachmentMarker attachmentMarker;

		/**
		 * Uses the default price mode and no attachment marker, so attachment locations stay as
		 * the superclass sets them.
		 */
		public Writer(Locale language, boolean at10Enabled) {
			this(language, null, null, at10Enabled);
		}

		public Writer(Locale language, PublishingMode priceMode, AttachmentMarker attachmentMarker, boolean at10Enabled) {
			super(language);
			this.priceMode = priceMode != null ? priceMode : PublishingMode.DEFAULT;
			this.attachmentMarker = attachmentMarker;
			setAt10ExtensionEnabled(at10Enabled);
			AgencyPluginUtils.initJAXB(OpenImmoUtils.class);
		}

		@Override
		protected Anbieter convertAgent(AgentImpl source) {
			Anbieter target = super.convertAgent(source);

			// Only ImmoToolAgent sources carry imprint details; any other agent is returned
			// exactly as the superclass built it.
			if (source instanceof ImmoToolAgent) {
				ImmoToolAgent origSource = (ImmoToolAgent) source;

				// The imprint structure is created only when missing, so fields the superclass
				// already filled are kept and just these four are overwritten.
				if (target.getImpressumStrukt() == null)
					target.setImpressumStrukt(OpenImmoUtils.getFactory().createImpressumStrukt());
				target.getImpressumStrukt().setBerufsaufsichtsbehoerde(origSource.getAufsichtsBehoerde());
				target.getImpressumStrukt().setHandelsregister(origSource.getHandelsRegister());
				target.getImpressumStrukt().setUmsstId(origSource.getUstId());
				target.getImpressumStrukt().setVertretungsberechtigter(origSource.getVertretung());
			}

			return target;
		}

		@Override
		protected Anhang createAnhang(EstateAttachmentImpl source) {
			Anhang result = super.createAnhang(source);
			if (result == null)
				return null;

			// The constant is compared against the field, so a null marker matches no branch and
			// the location is left as the superclass set it.
			if (AttachmentMarker.EXTERN.equals(attachmentMarker)) {
				result.setLocation(Anhang.Location.EXTERN);
			}
			else if (AttachmentMarker.INTERN.equals(attachmentMarker)) {
				result.setLocation(Anhang.Location.INTERN);
			}
			else if (AttachmentMarker.REMOTE.equals(attachmentMarker)) {
				result.setLocation(Anhang.Location.REMOTE);
			}

			return result;
		}

		@Override
		protected Openimmo createRoot() {
			Openimmo root = super.createRoot();
			// Every generated root names this application and its version as the sending software.
			root.getUebertragung().setSendersoftware(ImmoToolEnvironment.getApplicationTitle());
			root.getUebertragung().setSenderversion(ImmoToolEnvironment.getApplicationVersion());
			return root;
		}

		@Override
		protected Immobilie convertEstate(EstateImpl source, AgentImpl officeSource, AgentContactImpl officeContactSource,
				List<String> errors) {
			Immobilie target = super.convertEstate(source, officeSource, officeContactSource, errors);

			// NEVER always hides prices, DEFAULT hides them only when the estate flags hidden
			// prices, and any other mode keeps them; for example DEFAULT with isHiddenPrices()
			// true hides them.
			boolean pricesHidden = PublishingMode.NEVER.equals(priceMode) ||
					(PublishingMode.DEFAULT.equals(priceMode) && source.isHiddenPrices());

			// replace prices with an empty element, if they should not be published
			if (pricesHidden) {
				// A fresh, empty Preise element drops every price value while the element itself
				// stays in the output.
				target.setPreise(OpenImmoUtils.getFactory().createPreise());
			}

			return target;
		}

	}

	/**
	 * Settings are read only here, when the writer is built, so a fresh writer is needed per
	 * export for later setting changes to take effect.
	 */
	private Writer buildWriter() {
		Writer writer = new Writer(getLanguage(), getPropertyPricePublication(), getOpenImmoAttachmentLocation(),
				isOpenImmoExtensionAt10Enabled());
		writer.setEnergyCertificateAppendedToDescription(isPropertyDescriptionWithEnergyCertificate());

		LineBreakMode lineBreakMode = getXmlLineBreak();
		// With no line-break mode configured, the writer keeps its own default separator.
		if (lineBreakMode != null) {
			writer.setXmlLineSeparator(lineBreakMode.getSeparator());
		}

		return writer;
	}

	@Override
	public String calculateHashForObject(long objectId, EstateImpl estate)
			throws NotExportableException, HashCalculationException {
		// A failed preparation stops the hash before any conversion is attempted.
		if (!prepareObjectForExport(objectId, estate)) {
			throw new NotExportableException("Preparation failed!");
		}

		// Wrapping the single estate in a new, otherwise empty agency makes the writer convert
		// only this property.
		AgencyImpl office = new AgencyImpl();
		office.getEstates().put(estate.getId(), estate);

		Openimmo xml = null;

		String errorMessages;
		try {
			Writer writer = buildWriter();
			// A fixed separator overrides the configured line-break mode, so the hash does not
			// change when the user switches that setting.
			writer.setXmlLineSeparator("<br/>");
			xml = writer.writeToObject(office);
			// Any error message for this estate, even one that trims to nothing, makes the
			// property count as not exportable below.
			errorMessages = writer.getErrorMessages(estate.getId());
		}
		catch (Exception ex) {
			LOGGER.error("Can't convert property #" + objectId + "!");
			LOGGER.error("> " + ex.getLocalizedMessage(), ex);
			throw new NotExportableException("Can't convert property #" + objectId + "! (" + ex.getLocalizedMessage() + ")",
					ex);
		}

		if (xml == null || errorMessages != null) {
			throw new NotExportableException(StringUtils.trimToNull(errorMessages));
		}

		// The transfer header, agent-level fields and the stand_vom date are cleared, so the hash
		// reflects only the property content and not the sender, account or time.
		xml.setUebertragung(null);
		for (Anbieter agent : xml.getAnbieter()) {
			agent.setAnbieternr(null);
			agent.setAnhang(null);
			agent.setFirma(null);
			agent.setImpressum(null);
			agent.setImpressumStrukt(null);
			agent.setLizenzkennung(null);
			agent.setOpenimmoAnid(null);

			for (Immobilie immobilie : agent.getImmobilie()) {
				if (immobilie.getVerwaltungTechn() != null) {
					immobilie.getVerwaltungTechn().setStandVom(null);
				}
			}
		}

		StringWriter writer = null;
		try {
			writer = new StringWriter();
			OpenImmoUtils.createMarshaller("UTF-8", false).marshal(xml, writer);

			String export = writer.toString();
			// Every kind of line break is removed, so differing line endings cannot change the
			// digest.
			export = export.replaceAll("(\r\n|\n\r|\r|\n)", "");
			// SHA-1 over the cleaned string, returned as 40 hexadecimal characters.
			return DigestUtils.sha1Hex(export);
		}
		catch (Exception ex) {
			throw new HashCalculationException(ex.getLocalizedMessage(), ex);
		}
		finally {
			IOUtils.closeQuietly(writer);
		}
	}

	@Override
	public AbstractFormatPanel createSetupPanel() {
		return new OpenImmoXmlFormatPanel();
	}

	@Override
	protected Openimmo convertXml(TransferImpl transfer, ExportContext context) {
		// INCREMENTAL produces a partial transfer (TEIL); any other mode produces a full one
		// (VOLL).
		boolean partialTransfer = (TransferMode.INCREMENTAL.equals(context.transferMode));
		Writer writer = buildWriter();
		Openimmo xml = writer.writeToObject(transfer);

		if (xml == null)
			return null;

		// A configured technical mail takes precedence; otherwise the agent's company mail is
		// used, and if loading that fails it is logged and the mail stays null.
		String technicsMail = StringUtils.trimToNull(getOpenImmoTechnicsMail());
		if (technicsMail == null && context.agent != null) {
			try {
				technicsMail = StringUtils.trimToNull(context.agent.getCompany().getCompanyMail());
			}
			catch (Exception ex) {
				LOGGER.warn("Can't load 'techn_mail'!");
				LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
			}
		}

		xml.getUebertragung().setTechnEmail(technicsMail);
		xml.getUebertragung().setUmfang(partialTransfer ? Uebertragung.Umfang.TEIL : Uebertragung.Umfang.VOLL);

		// change agent ids
		String agentId = StringUtils.trimToNull(getAgentId());
		String openImmoAgentId = StringUtils.trimToNull(getOpenImmoAgentId());
		// A non-blank agentId replaces anbieternr and a non-blank OpenImmo agent id replaces
		// openimmo_anid on every provider; a blank setting leaves the writer's value.
		if (agentId != null || openImmoAgentId != null) {
			for (Anbieter sourceAgent : xml.getAnbieter()) {
				if (agentId != null) {
					sourceAgent.setAnbieternr(agentId);
				}
				if (openImmoAgentId != null) {
					sourceAgent.setOpenimmoAnid(openImmoAgentId);
				}
			}
		}

		// With public ids switched off, each property that has verwaltung_techn gets its external
		// number replaced by its internal number.
		if (!isOpenImmoPropertyPublicIdExported()) {
			// overwrite  external property id
			for (Iterator<Anbieter> agentIter = xml.getAnbieter().iterator(); agentIter.hasNext(); ) {
				Anbieter agent = agentIter.next();

				for (Iterator<Immobilie> immobilieIter = agent.getImmobilie().iterator(); immobilieIter.hasNext(); ) {
					Immobilie immobilie = immobilieIter.next();
					if (immobilie.getVerwaltungTechn() == null)
						continue;

					immobilie.getVerwaltungTechn().setObjektnrExtern(immobilie.getVerwaltungTechn().getObjektnrIntern());
				}
			}
		}

		// update external ids for deleted properties
		if (isOpenImmoPropertyPublicIdExported()) {
			// A prefix such as "AB" becomes "AB-"; without a prefix the resolved prefix is empty.
			String prefix = StringUtils.trimToNull(getPropertyPrefix());
			String resolvedPrefix = "";
			if (prefix != null) {
				resolvedPrefix = prefix + "-";
			}

			for (Iterator<Anbieter> agentIter = xml.getAnbieter().iterator(); agentIter.hasNext(); ) {
				Anbieter agent = agentIter.next();
				for (Iterator<Immobilie> immobilieIter = agent.getImmobilie().iterator(); immobilieIter.hasNext(); ) {
					Immobilie immobilie = immobilieIter.next();
					try {
						// Only properties marked for deletion with a non-blank internal number are
						// processed here.
						if (immobilie.getVerwaltungTechn() == null ||
								immobilie.getVerwaltungTechn().getAktion() == null ||
								!Aktion.AktionArt.DELETE.equals(immobilie.getVerwaltungTechn().getAktion().getAktionart()))
							continue;
						String estateNr = immobilie.getVerwaltungTechn().getObjektnrIntern();
						if (StringUtils.isBlank(estateNr))
							continue;
						if (!resolvedPrefix.isEmpty()) {
							// The prefix is cut off by its length alone, without checking the
							// text; for example "AB-17" becomes "17", which is parsed as 17.
							estateNr = estateNr.substring(resolvedPrefix.length());
						}
						Long estateId = Long.valueOf(estateNr.trim());

						// The first entry with the same object id and a non-blank object number
						// wins, so "AB-" plus "X5" gives the external number "AB-X5".
						for (ExportEntry entry : context.entries) {
							if (entry.objectId == estateId && !StringUtils.isBlank(entry.objectNr)) {
								immobilie.getVerwaltungTechn().setObjektnrExtern(resolvedPrefix + entry.objectNr);
								break;
							}
						}
					}
					catch (Exception ex) {
						LOGGER.warn("Can't update public estate-id!");
						LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
					}
				}
			}
		}

		// Conversion errors are recorded in the context under FORMAT_CONVERSION_FAILED, and the
		// tree is still returned.
		context.addErrorMessages(
				writer.getErrorMap(), DefaultMessageCode.FORMAT_CONVERSION_FAILED.name());

		return xml;
	}

	@Override
	public String getName() {
		return NAME;
	}

	/**
	 * @return persistent agent id
	 */
	public String getOpenImmoAgentId() {
		return get(OPENIMMO_AGENT_ID);
	}

	public AttachmentMarker getOpenImmoAttachmentLocation() {
		String str = StringUtils.trimToNull(
				get(OPENIMMO_ATTACHMENT_LOCATION));
		// The stored value is upper-cased before the enum lookup; a name that matches no constant
		// makes valueOf throw.
		return str != null ? AttachmentMarker.valueOf(str.toUpperCase()) : null;
	}

	public String getOpenImmoTechnicsMail() {
		return StringUtils.trimToNull(
				get(OPENIMMO_TECHNICS_MAIL));
	}

	/**
	 * @return current <strong>OpenImmo</strong> version
	 */
	public OpenImmoVersion getOpenImmoVersion() {
		// An unset value or "latest" selects the library's current version; a value that cannot be
		// parsed is logged and falls back to that version as well.
		if (isLatestVersion()) {
			return OpenImmoUtils.VERSION;
		}

		String str = StringUtils.trimToNull(
				get(OPENIMMO_VERSION));
		OpenImmoVersion ver = null;

		try {
			ver = str != null ? OpenImmoVersion.valueOf(str) : null;
		}
		catch (Exception ex) {
			LOGGER.warn("Can't determine OpenImmo version from '" + str + "'!");
			LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
		}

		return ver != null ? ver : OpenImmoUtils.VERSION;
	}

	@Override
	public TransferMode[] getSupportedTransferModes() {
		return new TransferMode[]{TransferMode.FULL, TransferMode.INCREMENTAL};
	}

	@Override
	public String getTitle() {
		return "OpenImmo-XML";
	}

	@Override
	public String getVersion() {
		OpenImmoVersion ver = getOpenImmoVersion();
		if (ver == null) {
			ver = OpenImmoUtils.VERSION;
		}
		return ver.toReadableVersion();
	}

	@Override
	public String[] getVersions() {
		List<String> versions = new ArrayList<>();

		OpenImmoVersion[] allVersions = OpenImmoVersion.values();
		// The enum constants are reversed, so the list is in the opposite of their declaration
		// order.
		ArrayUtils.reverse(allVersions);

		for (OpenImmoVersion ver : allVersions) {
			versions.add(ver.toReadableVersion());
		}

		return versions.toArray(new String[versions.size()]);
	}

	@Override
	public void initDefaults() {
		super.initDefaults();

		// The defaults export public ids, compress as ZIP, write attachments as files, use German
		// and hide the addresses of unpublished properties.
		setOpenImmoPropertyPublicIdExported(true);
		setCompression(Compression.ZIP);
		setAttachmentMode(AttachmentMode.FILE);
		setLanguages(new Locale[]{Locale.GERMAN});
		setPropertyAddressHiddenIfUnpublished(true);
	}

	/**
	 * @return <em>true</em> if always the newest <strong>OpenImmo</strong> version should be used.
	 */
	@Override
	public boolean isLatestVersion() {
		String str = StringUtils.trimToNull(get(OPENIMMO_VERSION));
		// Both a missing value and "latest" in any case count as the latest version.
		return (str == null || "latest".equalsIgnoreCase(str));
	}

	/**
	 * @return <em>true</em> if the AT10 extension is enabled
	 */
	public boolean isOpenImmoExtensionAt10Enabled() {
		String str = StringUtils.trimToNull(get(OPENIMMO_EXTENSIONS_AT10));
		// Only the text "true" in any case enables the extension; anything else, or no value,
		// disables it.
		return str != null && Boolean.TRUE.equals(Boolean.valueOf(str));
	}

	/**
	 * @return <em>true</em> if the real <strong>OpenImmo</strong> property ids should be exported
	 */
	public boolean isOpenImmoPropertyPublicIdExported() {
		String str = StringUtils.trimToNull(get(OPENIMMO_PROPERTY_PUBLIC_ID_EXPORTED));
		// The same rule as for AT10: only "true" in any case enables the export of public ids.
		return str != null && Boolean.TRUE.equals(Boolean.valueOf(str));
	}

	@Override
	public final boolean isPropertyPublicId() {
		// Fixed to false and final, so subclasses cannot change it.
		return false;
	}

	/**
	 * Configures, that always the newest version should be used.
	 */
	@Override
	public void setLatestVersion() {
		// A null version is stored as "latest".
		setOpenImmoVersion(null);
	}

	/**
	 * @param id persistent agent id
	 */
	public void setOpenImmoAgentId(String id) {
		// A blank id removes the setting, so the getter then returns null rather than an empty
		// string.
		String str = StringUtils.trimToNull(id);
		if (str == null) {
			remove(OPENIMMO_AGENT_ID);
		}
		else {
			put(OPENIMMO_AGENT_ID, str);
		}
	}

	public void setOpenImmoAttachmentLocation(AttachmentMarker value) {
		// The enum name is stored, which getOpenImmoAttachmentLocation reads back after
		// upper-casing it.
		if (value == null)
			remove(OPENIMMO_ATTACHMENT_LOCATION);
		else
			put(OPENIMMO_ATTACHMENT_LOCATION, value.name());
	}

	/**
	 * @param value <em>true</em> if the AT10 extension should be enabled
	 */
	public void setOpenImmoExtensionAt10Enabled(boolean value) {
		put(OPENIMMO_EXTENSIONS_AT10, String.valueOf(value));
	}

	/**
	 * @param value <em>true</em> if the real <strong>OpenImmo</strong> property ids should be exported
	 */
	public void setOpenImmoPropertyPublicIdExported(boolean value) {
		put(OPENIMMO_PROPERTY_PUBLIC_ID_EXPORTED, String.valueOf(value));
	}

	public void setOpenImmoTechnicsMail(String email) {
		String str = StringUtils.trimToNull(email);
		if (str == null) {
			remove(OPENIMMO_TECHNICS_MAIL);
		}
		else {
			put(OPENIMMO_TECHNICS_MAIL, str);
		}
	}

	/**
	 * @param value <strong>OpenImmo</strong> version
	 */
	public void setOpenImmoVersion(OpenImmoVersion value) {
		put(OPENIMMO_VERSION, value != null ? value.name() : "latest");
	}

	@Override
	public void setVersion(String s) {
		// If detection yields null, setOpenImmoVersion stores "latest".
		setOpenImmoVersion(OpenImmoVersion.detectFromString(s));
	}

	@Override
	protected void writeXmlObject(Openimmo xml, java.io.Writer writer)
			throws IOException, JAXBException {

		try {
			// The timestamp is set only at write time; the hash never sees it because
			// calculateHashForObject clears the whole transfer header.
			xml.getUebertragung().setTimestamp(Calendar.getInstance());
			OpenImmoTransferDocument doc = OpenImmoTransferDocument.newDocument(xml);
			// The finished tree is converted down to the configured version just before it is
			// serialized.
			doc.downgrade(getOpenImmoVersion());
			doc.toXml(writer, true);
		}
		catch (ParserConfigurationException ex) {
			// Parser and transformer failures are wrapped as IOException to fit the method's
			// declared exceptions.
			throw new IOException("Can't create parser!", ex);
		}
		catch (TransformerException ex) {
			throw new IOException("Can't write document!", ex);
		}
	}

}
