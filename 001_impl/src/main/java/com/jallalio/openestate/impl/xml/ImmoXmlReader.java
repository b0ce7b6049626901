/*
 * Converts an unmarshalled ImmoXML tree into the OpenEstate model. The result is either one
 * AgencyImpl built from the first Anbieter or a TransferImpl holding one TransferAgencyImpl per
 * Anbieter. Both paths turn an Anbieter into an agent through convertAnbieter and each Immobilie
 * into an EstateImpl through convertImmobilie, which runs a fixed chain of readImmobilie* steps
 * that all fill the same estate. A contact map created per Anbieter is passed through every estate
 * of that Anbieter, so a contact person shared by several listings is built once and referenced by
 * id. Order matters: the category step sets the estate action that the price step reads later, and
 * the technical step sets the estate id that the callers read.
 */
package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.xml.immoxml.Aktion;
import com.jallalio.openestate.impl.xml.immoxml.Alter;
import com.jallalio.openestate.impl.xml.immoxml.Anbieter;
import com.jallalio.openestate.impl.xml.immoxml.Anhaenge;
import com.jallalio.openestate.impl.xml.immoxml.Anhang;
import com.jallalio.openestate.impl.xml.immoxml.Ausblick;
import com.jallalio.openestate.impl.xml.immoxml.Ausstattung;
import com.jallalio.openestate.impl.xml.immoxml.BebaubarNach;
import com.jallalio.openestate.impl.xml.immoxml.BueroPraxen;
import com.jallalio.openestate.impl.xml.immoxml.Distanzen;
import com.jallalio.openestate.impl.xml.immoxml.DistanzenSport;
import com.jallalio.openestate.impl.xml.immoxml.Einzelhandel;
import com.jallalio.openestate.impl.xml.immoxml.Erschliessung;
import com.jallalio.openestate.impl.xml.immoxml.Flaechen;
import com.jallalio.openestate.impl.xml.immoxml.Freitexte;
import com.jallalio.openestate.impl.xml.immoxml.FreizeitimmobilieGewerblich;
import com.jallalio.openestate.impl.xml.immoxml.Gastgewerbe;
import com.jallalio.openestate.impl.xml.immoxml.Geo;
import com.jallalio.openestate.impl.xml.immoxml.Geokoordinaten;
import com.jallalio.openestate.impl.xml.immoxml.Geschlecht;
import com.jallalio.openestate.impl.xml.immoxml.Grundstueck;
import com.jallalio.openestate.impl.xml.immoxml.HallenLagerProd;
import com.jallalio.openestate.impl.xml.immoxml.Haus;
import com.jallalio.openestate.impl.xml.immoxml.Immobilie;
import com.jallalio.openestate.impl.xml.immoxml.Immoxml;
import com.jallalio.openestate.impl.xml.immoxml.Infrastruktur;
import com.jallalio.openestate.impl.xml.immoxml.Kontaktperson;
import com.jallalio.openestate.impl.xml.immoxml.LageGebiet;
import com.jallalio.openestate.impl.xml.immoxml.LandUndForstwirtschaft;
import com.jallalio.openestate.impl.xml.immoxml.Objektkategorie;
import com.jallalio.openestate.impl.xml.immoxml.Preise;
import com.jallalio.openestate.impl.xml.immoxml.Serviceleistungen;
import com.jallalio.openestate.impl.xml.immoxml.Sonstige;
import com.jallalio.openestate.impl.xml.immoxml.Stellplatz;
import com.jallalio.openestate.impl.xml.immoxml.Stellplatzart;
import com.jallalio.openestate.impl.xml.immoxml.StpSonstige;
import com.jallalio.openestate.impl.xml.immoxml.Uebertragung;
import com.jallalio.openestate.impl.xml.immoxml.Unterkellert;
import com.jallalio.openestate.impl.xml.immoxml.UserDefinedSimplefield;
import com.jallalio.openestate.impl.xml.immoxml.VerwaltungObjekt;
import com.jallalio.openestate.impl.xml.immoxml.VerwaltungTechn;
import com.jallalio.openestate.impl.xml.immoxml.Wohnung;
import com.jallalio.openestate.impl.xml.immoxml.Zimmer;
import com.jallalio.openestate.impl.xml.immoxml.ZinshausRenditeobjekt;
import com.jallalio.openestate.impl.xml.immoxml.Zustand;
import com.jallalio.openestate.impl.xml.immoxml.ZustandAngaben;

import java.math.BigDecimal;
import java.net.URL;
import java.text.ParseException;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Each conversion step is a protected method and the empty agent and estate come from overridable
 * factory methods, so a subclass can replace single steps or return its own model subclasses
 * without touching the traversal in readAgency and readTransfer.
 */
public class ImmoXmlReader extends OpenEstateConverter {
	private static final Logger LOGGER = Logger.getLogger(ImmoXmlReader.class);


	/**
	 * Mode value for read() that makes it call readAgency and return a single AgencyImpl.
	 */
	public final static int CONVERT_TO_AGENCY = 0;

	/**
	 * Mode value for read() that makes it call readTransfer and return a TransferImpl; any mode
	 * other than these two makes read() throw.
	 */
	public final static int CONVERT_TO_TRANSFER = 1;


	public ImmoXmlReader() {
		super();
	}

	/**
	 * Stores the locale as the OpenEstate language; readImmobilieAnhaenge and
	 * readImmobilieFreitexte pass that language along with every attachment title and estate title
	 * they set.
	 */
	public ImmoXmlReader(Locale locale) {
		this();
		setOpenEstateLanguage(locale);
	}

	/**
	 * Takes the agent id from anbieternr and the company name from firma. Both readAgency and
	 * readTransfer overwrite the id right afterwards with a generated "Agent.n" value, so in their
	 * results only the company name comes from this mapping.
	 */
	protected AgentImpl convertAnbieter(Anbieter anbieter) {
		final AgentImpl agent = createEmptyAgent();
		agent.setId(anbieter.getAnbieternr());
		agent.getCompany().setCompanyName(anbieter.getFirma());
		return agent;
	}

	/**
	 * Builds one estate by running the readers in a fixed order on a fresh EstateImpl. Any
	 * exception from any step, including the OpenEstateException or IllegalArgumentException
	 * thrown when no type or action can be found, is logged and turns into a null return. The
	 * partly filled estate is then discarded, and both callers skip null estates instead of
	 * failing the whole document.
	 */
	@SuppressWarnings("unchecked")
	protected EstateImpl convertImmobilie(Immobilie immobilie, Map<String, AgentContactImpl> contacts) {
		try {
			final EstateImpl estate = createEmptyEstate();

			// Runs first because it calls estate.setType with the chosen action;
			// readImmobiliePreise below reads estate.getAction() to decide between MIETE_PRO and
			// PREIS_ZEITEINHEIT, PAUSCHALMIETE and WARMMIETE, and the parking price key. Moving it
			// later would send those values to the non-WAZ keys.
			readImmobilieObjektkategorie(immobilie.getObjektkategorie(), immobilie.getPreise(), estate);
			readImmobilieGeo(immobilie.getGeo(), estate);
			// The contacts map is shared across all estates of the current Anbieter; this step
			// either reuses an entry or adds a new one and stores its id on the estate.
			readImmobilieKontaktperson(immobilie.getKontaktperson(), estate, contacts);
			// Ausstattung is passed in as well because the parking-space price is chosen by the
			// Stellplatzart flags that live in Ausstattung, not in Preise.
			readImmobiliePreise(immobilie.getPreise(), immobilie.getAusstattung(), estate);
			readImmobilieFlaechen(immobilie.getFlaechen(), estate);
			readImmobilieAusstattung(immobilie.getAusstattung(), estate);
			// Inside this step the plain Baujahr is written before the energy-pass fields are
			// scanned, so an epass_baujahr value is used only when no positive Baujahr was already
			// set.
			readImmobilieZustandAngaben(immobilie.getZustandAngaben(), estate);
			readImmobilieInfrastruktur(immobilie.getInfrastruktur(), estate);
			readImmobilieFreitexte(immobilie.getFreitexte(), estate);
			readImmobilieAnhaenge(immobilie.getAnhaenge(), estate);
			readImmobilieVerwaltungObjekt(immobilie.getVerwaltungObjekt(), estate);
			// Sets the estate id from objektnr_intern; readAgency reads that id after this method
			// returns to choose the map key for the estate.
			readImmobilieVerwaltungTechn(immobilie.getVerwaltungTechn(), estate);

			return estate;
		} catch (Exception ex) {
			LOGGER.error("Can't convert estate!");
			LOGGER.error("> " + ex.getLocalizedMessage(), ex);
		}
		return null;
	}

	/**
	 * Factory hook: a subclass can override it so that convertAnbieter fills a subclass of
	 * AgentImpl.
	 */
	protected AgentImpl createEmptyAgent() {
		return new AgentImpl();
	}

	/**
	 * Factory hook: convertImmobilie starts every estate from the object returned here, so an
	 * override changes the model class for all readers.
	 */
	protected EstateImpl createEmptyEstate() {
		return new EstateImpl();
	}

	/**
	 * Dispatches on the convert mode; for example mode 1 returns the TransferImpl from
	 * readTransfer, while mode 2 throws IllegalArgumentException before the document is looked at.
	 */
	@SuppressWarnings("unchecked")
	public SerializableXmlElement read(Immoxml immoxml, int convertMode) {
		switch (convertMode) {
			case CONVERT_TO_AGENCY:
				return readAgency(immoxml);
			case CONVERT_TO_TRANSFER:
				return readTransfer(immoxml);
			default:
				throw new IllegalArgumentException("invalid convert-mode: " + convertMode);
		}
	}

	/**
	 * Builds an agency from the first Anbieter only; any further Anbieter entries in the document
	 * are not read. Each Immobilie is converted, estates that fail to convert are skipped, and
	 * contact persons collected along the way are copied into the agency at the end.
	 */
	@SuppressWarnings("unchecked")
	public AgencyImpl readAgency(Immoxml immoxml) {
		// Clears the inherited error map at the start, so entries left by an earlier call on this
		// reader do not carry over into this run.
		getErrorMap().clear();
		// An empty Anbieter list is rejected before anything is built, so the get(0) below always
		// has an element.
		if (immoxml.getAnbieter().isEmpty())
			throw new IllegalArgumentException("anbieter is missing!");

		final AgencyImpl agency = new AgencyImpl();
		final Anbieter anbieter = immoxml.getAnbieter().get(0);
		final AgentImpl agent = convertAnbieter(anbieter);
		// The agency always has exactly one agent, so its id is fixed to "Agent.1", replacing the
		// anbieternr set by convertAnbieter.
		agent.setId("Agent.1");
		agency.setAgent(agent);
		// One map per agency: the key is the contact id written to each estate by
		// readImmobilieKontaktperson, so estates naming the same personennummer end up pointing to
		// one AgentContactImpl.
		Map<String, AgentContactImpl> contacts = new HashMap<String, AgentContactImpl>();

		for (Immobilie immobilie : anbieter.getImmobilie()) {
			final EstateImpl estate = convertImmobilie(immobilie, contacts);
			if (estate != null) {
				// The id comes from objektnr_intern, set in readImmobilieVerwaltungTechn. Without
				// it the key is derived from the current count, e.g. with two estates already
				// stored the next id-less estate becomes "Estate.3".
				String estateId = estate.getId();
				if (estateId == null)
					estateId = "Estate." + (agency.getEstates().size() + 1);
				agency.getEstates().put(estateId, estate);
			}
		}

		// Contacts are copied only after the loop because every estate may add to the map; entries
		// keep the keys that estates already reference through setContactId.
		for (Map.Entry<String, AgentContactImpl> entry : contacts.entrySet())
			agency.getContacts().put(entry.getKey(), entry.getValue());

		return agency;
	}

	/**
	 * Turns each Anhang into an attachment with mime type, localized title, file source and image
	 * type. An Anhang whose Daten holds neither a path nor inline content is skipped with a
	 * warning, and a failing Anhang is logged without stopping the rest.
	 */
	protected void readImmobilieAnhaenge(Anhaenge anhaenge, EstateImpl estate) {
		if (anhaenge == null)
			return;
		for (Anhang anhang : anhaenge.getAnhang()) {
			try {
				final EstateAttachmentImpl attachment = new EstateAttachmentImpl();

				attachment.setMimeType(anhang.getFormat());
				attachment.setTitle(anhang.getAnhangtitel(), getOpenEstateLanguage());

				// A blank or whitespace-only pfad is treated as absent, so inline anhanginhalt is
				// then used as the source.
				final String path = StringUtils.trimToNull(anhang.getDaten().getPfad());
				final byte[] content = anhang.getDaten().getAnhanginhalt();
				if (path != null) {
					if ((path.toLowerCase().startsWith("http://")) || (path.toLowerCase().startsWith("https://")))
						attachment.setFile(new URL(path));
					else
						attachment.setFile(path);
				} else if (content != null)
					attachment.setFile(content);
				else {
					// With no path and no content there is nothing to attach; continue skips the
					// add, so the estate gets no empty attachment.
					LOGGER.warn("daten-element is empty!");
					continue;
				}

				// Maps the Gruppe to an image type; groups not listed here leave the attachment
				// type at whatever EstateAttachmentImpl starts with.
				if (Anhang.Gruppe.AUSSENANSICHTEN.equals(anhang.getGruppe()))
					attachment.setType("IMAGE_OUTER_VIEW");
				else if (Anhang.Gruppe.BILD.equals(anhang.getGruppe()))
					attachment.setType("IMAGE");
				else if (Anhang.Gruppe.GRUNDRISS.equals(anhang.getGruppe()))
					attachment.setType("IMAGE_GROUNDPLAN");
				else if (Anhang.Gruppe.INNENANSICHTEN.equals(anhang.getGruppe()))
					attachment.setType("IMAGE_INNER_VIEW");
				else if (Anhang.Gruppe.KARTEN_LAGEPLAN.equals(anhang.getGruppe()))
					attachment.setType("IMAGE_MAP");
				else if (Anhang.Gruppe.PANORAMA.equals(anhang.getGruppe()))
					attachment.setType("IMAGE_PANORAMA");

				estate.getAttachments().add(attachment);
			} catch (Exception ex) {
				LOGGER.warn("could not read attachment!");
				LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
			}
		}
	}

	/**
	 * Copies equipment flags and sub-elements into estate values. Nullable Boolean getters are
	 * passed straight through, while flag groups such as Bad, Befeuerung or Boden write one value
	 * per true flag under a shared key; false or null flags write nothing.
	 */
	protected void readImmobilieAusstattung(Ausstattung ausstattung, EstateImpl estate) {
		if (ausstattung == null)
			return;
		// The single ANGESCHL_GASTRONOMIE value is true when either BAR or HOTELRESTAURANT is
		// true; a null flag counts as false here.
		if (ausstattung.getAngeschlGastronomie() != null)
			putEstateValue("AUSSTATTUNG", "ANGESCHL_GASTRONOMIE", Boolean.valueOf(Boolean.TRUE.equals(ausstattung.getAngeschlGastronomie().isBAR()) || Boolean.TRUE.equals(ausstattung.getAngeschlGastronomie().isHOTELRESTAURANT())), estate);
		putEstateValue("AUSSTATTUNG", "BARRIEREFREI", ausstattung.isBarrierefrei(), estate);
		putEstateValue("AUSSTATTUNG", "BRAUEREIBINDUNG", ausstattung.isBrauereibindung(), estate);
		putEstateValue("AUSSTATTUNG", "GARTENNUTZUNG", ausstattung.isGartennutzung(), estate);
		// Gastterrasse comes from Ausstattung but is stored in the FLAECHEN group.
		putEstateValue("FLAECHEN", "GASTTERRASSE", ausstattung.isGastterrasse(), estate);
		try {
			// The value is converted to text and back into a Float; a failure is only logged, so
			// the remaining equipment values are still read.
			putEstateValue("AUSSTATTUNG", "HALLENHOEHE", ausstattung.getHallenhoehe() != null ? Float.valueOf(ausstattung.getHallenhoehe().toString()) : null, estate);
		} catch (Exception ex) {
			LOGGER.warn("openimmo-hallenhoehe konnte nicht ermittelt werden!");
			LOGGER.warn("> " + ex.getLocalizedMessage());
		}
		putEstateValue("AUSSTATTUNG", "HEBEBUEHNE", ausstattung.isHebebuehne(), estate);
		putEstateValue("AUSSTATTUNG", "KAMIN", ausstattung.isKamin(), estate);
		putEstateValue("AUSSTATTUNG", "KANTINE_CAFETERIA", ausstattung.isKantineCafeteria(), estate);
		putEstateValue("AUSSTATTUNG", "KLIMATISIERT", ausstattung.isKlimatisiert(), estate);
		putEstateValue("AUSSTATTUNG", "KRAN", ausstattung.isKran(), estate);
		putEstateValue("AUSSTATTUNG", "RAMPE", ausstattung.isRampe(), estate);
		putEstateValue("AUSSTATTUNG", "SAUNA", ausstattung.isSauna(), estate);
		putEstateValue("AUSSTATTUNG", "SPORTEINRICHTUNGEN", ausstattung.isSporteinrichtungen(), estate);
		try {
			putEstateValue("AUSSTATTUNG", "STROMANSCHLUSSWERT", ausstattung.getStromanschlusswert() != null ? Float.valueOf(ausstattung.getStromanschlusswert().toString()) : null, estate);
		} catch (Exception ex) {
			LOGGER.warn("openimmo-stromanschlusswert konnte nicht ermittelt werden!");
			LOGGER.warn("> " + ex.getLocalizedMessage());
		}
		putEstateValue("AUSSTATTUNG", "SWIMMINGPOOL", ausstattung.isSwimmingpool(), estate);
		putEstateValue("AUSSTATTUNG", "TELEFON_FERIENIMMOBILIE", ausstattung.isTelefonFerienimmobilie(), estate);
		putEstateValue("AUSSTATTUNG", "WELLNESSBEREICH", ausstattung.isWellnessbereich(), estate);

		// Each true direction calls putEstateValue with the same key, so how several directions
		// such as NORD and WEST combine is left to putEstateValue.
		if (ausstattung.getAusrichtBalkonTerrasse() != null) {
			if (Boolean.TRUE.equals(ausstattung.getAusrichtBalkonTerrasse().isNORD()))
				putEstateValue("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", "N", estate);
			if (Boolean.TRUE.equals(ausstattung.getAusrichtBalkonTerrasse().isOST()))
				putEstateValue("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", "E", estate);
			if (Boolean.TRUE.equals(ausstattung.getAusrichtBalkonTerrasse().isSUED()))
				putEstateValue("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", "S", estate);
			if (Boolean.TRUE.equals(ausstattung.getAusrichtBalkonTerrasse().isWEST()))
				putEstateValue("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", "W", estate);
		}
		// Single Boolean flags are turned into a value under a shared list-like key, e.g. both
		// TECHNIK values are written when DvVerkabelung and KabelSatTv are true.
		if (Boolean.TRUE.equals(ausstattung.isTeekueche()))
			putEstateValue("AUSSTATTUNG", "RAEUME_GEWERBLICH", "TEEKUECHE", estate);
		if (Boolean.TRUE.equals(ausstattung.isWaschTrockenraum()))
			putEstateValue("AUSSTATTUNG", "RAEUME", "WASCH_TROCKENRAUM", estate);
		if (Boolean.TRUE.equals(ausstattung.isDvVerkabelung()))
			putEstateValue("AUSSTATTUNG", "TECHNIK", "DV_VERKABELUNG", estate);
		if (Boolean.TRUE.equals(ausstattung.isKabelSatTv()))
			putEstateValue("AUSSTATTUNG", "TECHNIK", "KABEL_SAT_TV", estate);
		if (Boolean.TRUE.equals(ausstattung.isRollstuhlgerecht()))
			putEstateValue("AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", estate);
		if (Boolean.TRUE.equals(ausstattung.isWgGeeignet()))
			putEstateValue("AUSSTATTUNG", "EIGNUNG", "WG", estate);

		if (ausstattung.getBad() != null) {
			if (Boolean.TRUE.equals(ausstattung.getBad().isDUSCHE()))
				putEstateValue("AUSSTATTUNG", "BAD", "DUSCHE", estate);
			if (Boolean.TRUE.equals(ausstattung.getBad().isFENSTER()))
				putEstateValue("AUSSTATTUNG", "BAD", "FENSTER", estate);
			if (Boolean.TRUE.equals(ausstattung.getBad().isWANNE()))
				putEstateValue("AUSSTATTUNG", "BAD", "WANNE", estate);
		}
		if (ausstattung.getBefeuerung() != null) {
			if (Boolean.TRUE.equals(ausstattung.getBefeuerung().isALTERNATIV()))
				putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "ALTERNATIV", estate);
			if (Boolean.TRUE.equals(ausstattung.getBefeuerung().isELEKTRO()))
				putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "ELEKTRO", estate);
			if (Boolean.TRUE.equals(ausstattung.getBefeuerung().isERDWAERME()))
				putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "ERDWAERME", estate);
			if (Boolean.TRUE.equals(ausstattung.getBefeuerung().isGAS()))
				putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "GAS", estate);
			if (Boolean.TRUE.equals(ausstattung.getBefeuerung().isOEL()))
				putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "OEL", estate);
			if (Boolean.TRUE.equals(ausstattung.getBefeuerung().isSOLAR()))
				putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "SOLAR", estate);
		}
		if (ausstattung.getBoden() != null) {
			if (Boolean.TRUE.equals(ausstattung.getBoden().isDIELEN()))
				putEstateValue("AUSSTATTUNG", "BODENBELAG", "DIELEN", estate);
			if (Boolean.TRUE.equals(ausstattung.getBoden().isDOPPELBODEN()))
				putEstateValue("AUSSTATTUNG", "BODENBELAG", "DOPPELBODEN", estate);
			if (Boolean.TRUE.equals(ausstattung.getBoden().isESTRICH()))
				putEstateValue("AUSSTATTUNG", "BODENBELAG", "ESTRICH", estate);
			if (Boolean.TRUE.equals(ausstattung.getBoden().isFLIESEN()))
				putEstateValue("AUSSTATTUNG", "BODENBELAG", "FLIESEN", estate);
			if (Boolean.TRUE.equals(ausstattung.getBoden().isKUNSTSTOFF()))
				putEstateValue("AUSSTATTUNG", "BODENBELAG", "KUNSTSTOFF", estate);
			if (Boolean.TRUE.equals(ausstattung.getBoden().isPARKETT()))
				putEstateValue("AUSSTATTUNG", "BODENBELAG", "PARKETT", estate);
			if (Boolean.TRUE.equals(ausstattung.getBoden().isSTEIN()))
				putEstateValue("AUSSTATTUNG", "BODENBELAG", "STEIN", estate);
			if (Boolean.TRUE.equals(ausstattung.getBoden().isTEPPICH()))
				putEstateValue("AUSSTATTUNG", "BODENBELAG", "TEPPICH", estate);
		}
		if (ausstattung.getFahrstuhl() != null) {
			// Lift flags are passed as nullable Booleans, unlike the other groups, so a false
			// value is written too.
			putEstateValue("AUSSTATTUNG", "LAST_LIFT", ausstattung.getFahrstuhl().isLASTEN(), estate);
			putEstateValue("AUSSTATTUNG", "PERS_LIFT", ausstattung.getFahrstuhl().isPERSONEN(), estate);
		}
		if (ausstattung.getHeizungsart() != null) {
			if (Boolean.TRUE.equals(ausstattung.getHeizungsart().isETAGE()))
				putEstateValue("AUSSTATTUNG", "HEIZUNGSART", "ETAGE", estate);
			// District heating is stored as BEFEUERUNG FERNWAERME rather than as a HEIZUNGSART
			// value.
			if (Boolean.TRUE.equals(ausstattung.getHeizungsart().isFERN()))
				putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "FERNWAERME", estate);
			if (Boolean.TRUE.equals(ausstattung.getHeizungsart().isFUSSBODEN()))
				putEstateValue("AUSSTATTUNG", "HEIZUNGSART", "FUSSBODEN", estate);
			if (Boolean.TRUE.equals(ausstattung.getHeizungsart().isOFEN()))
				putEstateValue("AUSSTATTUNG", "HEIZUNGSART", "OFEN", estate);
			if (Boolean.TRUE.equals(ausstattung.getHeizungsart().isZENTRAL()))
				putEstateValue("AUSSTATTUNG", "HEIZUNGSART", "ZENTRAL", estate);
		}
		if (ausstattung.getKueche() != null) {
			if (Boolean.TRUE.equals(ausstattung.getKueche().isEBK()))
				putEstateValue("AUSSTATTUNG", "KUECHE", "EINBAUKUECHE", estate);
			if (Boolean.TRUE.equals(ausstattung.getKueche().isOFFEN()))
				putEstateValue("AUSSTATTUNG", "KUECHE", "OFFENE_KUECHE", estate);
		}
		if (ausstattung.getMoebliert() != null) {
			// TEIL is checked first, so an element with both TEIL and VOLL set yields TEIL; VOLL
			// alone yields JA.
			if (Boolean.TRUE.equals(ausstattung.getMoebliert().isTEIL()))
				putEstateValue("AUSSTATTUNG", "MOEBLIERT", "TEIL", estate);
			else if (Boolean.TRUE.equals(ausstattung.getMoebliert().isVOLL()))
				putEstateValue("AUSSTATTUNG", "MOEBLIERT", "JA", estate);
		}
		// Three-state mapping: true gives JA, false gives NEIN, and a missing value writes
		// nothing.
		if (Boolean.TRUE.equals(ausstattung.isRaeumeVeraenderbar()))
			putEstateValue("VERWALTUNG", "RAEUME_VERAENDERBAR", "JA", estate);
		else if (Boolean.FALSE.equals(ausstattung.isRaeumeVeraenderbar()))
			putEstateValue("VERWALTUNG", "RAEUME_VERAENDERBAR", "NEIN", estate);

		// CATERING, REINIGUNG and WACHDIENST are written both to SERVICELEISTUNGEN and to
		// SERVICELEISTUNGEN_GEWERBE; BETREUTESWOHNEN and EINKAUF go only to the first key.
		if (ausstattung.getServiceleistungen() != null)
			for (Serviceleistungen service : ausstattung.getServiceleistungen()) {
				if (Boolean.TRUE.equals(service.isBETREUTESWOHNEN()))
					putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN", "BETREUTES_WOHNEN", estate);
				if (Boolean.TRUE.equals(service.isCATERING())) {
					putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN", "CATERING", estate);
					putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN_GEWERBE", "CATERING", estate);
				}
				if (Boolean.TRUE.equals(service.isEINKAUF()))
					putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN", "EINKAUF", estate);
				if (Boolean.TRUE.equals(service.isREINIGUNG())) {
					putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN", "REINIGUNG", estate);
					putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN_GEWERBE", "REINIGUNG", estate);
				}
				if (Boolean.TRUE.equals(service.isWACHDIENST())) {
					putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN", "WACHDIENST", estate);
					putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN_GEWERBE", "WACHDIENST", estate);
				}
			}
		if (ausstattung.getSicherheitstechnik() != null) {
			if (Boolean.TRUE.equals(ausstattung.getSicherheitstechnik().isALARMANLAGE()))
				putEstateValue("AUSSTATTUNG", "SICHERHEITSTECHNIK", "ALARMANLAGE", estate);
			if (Boolean.TRUE.equals(ausstattung.getSicherheitstechnik().isKAMERA()))
				putEstateValue("AUSSTATTUNG", "SICHERHEITSTECHNIK", "KAMERA", estate);
			if (Boolean.TRUE.equals(ausstattung.getSicherheitstechnik().isPOLIZEIRUF()))
				putEstateValue("AUSSTATTUNG", "SICHERHEITSTECHNIK", "POLIZEIRUF", estate);
		}
		// Within one Stellplatzart entry only the first true flag in this order counts, e.g.
		// CARPORT and GARAGE both true yields CARPORT; FREIPLATZ is stored as STELLPLATZ.
		if (ausstattung.getStellplatzart() != null)
			for (Stellplatzart stellplatz : ausstattung.getStellplatzart()) {
				if (Boolean.TRUE.equals(stellplatz.isCARPORT()))
					putEstateValue("FLAECHEN", "STELLPLATZART", "CARPORT", estate);
				else if (Boolean.TRUE.equals(stellplatz.isDUPLEX()))
					putEstateValue("FLAECHEN", "STELLPLATZART", "DUPLEX", estate);
				else if (Boolean.TRUE.equals(stellplatz.isFREIPLATZ()))
					putEstateValue("FLAECHEN", "STELLPLATZART", "STELLPLATZ", estate);
				else if (Boolean.TRUE.equals(stellplatz.isGARAGE()))
					putEstateValue("FLAECHEN", "STELLPLATZART", "GARAGE", estate);
				else if (Boolean.TRUE.equals(stellplatz.isPARKHAUS()))
					putEstateValue("FLAECHEN", "STELLPLATZART", "PARKHAUS", estate);
				else if (Boolean.TRUE.equals(stellplatz.isTIEFGARAGE()))
					putEstateValue("FLAECHEN", "STELLPLATZART", "TIEFGARAGE", estate);
			}
		// Only JA, NEIN and TEIL are mapped; any other Keller value writes nothing.
		if (ausstattung.getUnterkellert() != null && ausstattung.getUnterkellert().getKeller() != null) {
			Unterkellert.Keller keller = ausstattung.getUnterkellert().getKeller();
			if (Unterkellert.Keller.JA.equals(keller))
				putEstateValue("AUSSTATTUNG", "UNTERKELLERT", "JA", estate);
			else if (Unterkellert.Keller.NEIN.equals(keller))
				putEstateValue("AUSSTATTUNG", "UNTERKELLERT", "NEIN", estate);
			else if (Unterkellert.Keller.TEIL.equals(keller))
				putEstateValue("AUSSTATTUNG", "UNTERKELLERT", "TEIL", estate);
		}
	}

	/**
	 * Copies counts and areas one to one into the FLAECHEN group; a null getter result is passed
	 * to putEstateValue unchanged.
	 */
	protected void readImmobilieFlaechen(Flaechen flaechen, EstateImpl estate) {
		if (flaechen == null)
			return;
		putEstateValue("FLAECHEN", "ANZ_BADEZIMMER", flaechen.getAnzahlBadezimmer(), estate);
		putEstateValue("FLAECHEN", "ANZ_BALKON_TERRASSEN", flaechen.getAnzahlBalkonTerrassen(), estate);
		putEstateValue("FLAECHEN", "ANZ_BETTEN", flaechen.getAnzahlBetten(), estate);
		putEstateValue("FLAECHEN", "ANZ_GEWERBEEINHEIT", flaechen.getAnzahlGewerbeeinheiten(), estate);
		putEstateValue("FLAECHEN", "ANZ_SCHLAFZIMMER", flaechen.getAnzahlSchlafzimmer(), estate);
		putEstateValue("FLAECHEN", "ANZ_SEP_WC", flaechen.getAnzahlSepWc(), estate);
		putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE", flaechen.getAnzahlStellplaetze(), estate);
		putEstateValue("FLAECHEN", "ANZ_TAGUNGSRAEUME", flaechen.getAnzahlTagungsraeume(), estate);
		putEstateValue("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", flaechen.getAnzahlWohnSchlafzimmer(), estate);
		putEstateValue("FLAECHEN", "ANZ_WOHNEINHEITEN", flaechen.getAnzahlWohneinheiten(), estate);
		putEstateValue("FLAECHEN", "ANZ_ZIMMER", flaechen.getAnzahlZimmer(), estate);
		putEstateValue("FLAECHEN", "BALKONFLAECHE", flaechen.getBalkonTerrasseFlaeche(), estate);
		putEstateValue("FLAECHEN", "BEHEIZBARE_FLAECHE", flaechen.getBeheizbareFlaeche(), estate);
		putEstateValue("FLAECHEN", "BGF", flaechen.getBgf(), estate);
		putEstateValue("FLAECHEN", "BMZ", flaechen.getBmz(), estate);
		putEstateValue("FLAECHEN", "BUEROFLAECHE", flaechen.getBueroflaeche(), estate);
		putEstateValue("FLAECHEN", "BUEROTEILFLAECHE", flaechen.getBueroteilflaeche(), estate);
		putEstateValue("FLAECHEN", "DACHBODENFLAECHE", flaechen.getDachbodenflaeche(), estate);
		// Einliegerwohnung is read from Flaechen but stored in the VERWALTUNG group.
		putEstateValue("VERWALTUNG", "EINLIEGERWOHNUNG", flaechen.isEinliegerwohnung(), estate);
		// The plain Fensterfront value goes to FENSTERFRONT_M, while FensterfrontQm goes to
		// FENSTERFRONT.
		putEstateValue("FLAECHEN", "FENSTERFRONT_M", flaechen.getFensterfront(), estate);
		putEstateValue("FLAECHEN", "FENSTERFRONT", flaechen.getFensterfrontQm(), estate);

		putEstateValue("FLAECHEN", "FREIFLAECHE", flaechen.getFreiflaeche(), estate);
		putEstateValue("FLAECHEN", "GARTENFLAECHE", flaechen.getGartenflaeche(), estate);
		putEstateValue("FLAECHEN", "GASTRAUMFLAECHE", flaechen.getGastroflaeche(), estate);
		putEstateValue("FLAECHEN", "GESAMTFLAECHE", flaechen.getGesamtflaeche(), estate);
		putEstateValue("FLAECHEN", "GFZ", flaechen.getGfz(), estate);
		putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE", flaechen.getGrundstuecksflaeche(), estate);

		putEstateValue("FLAECHEN", "GRUNDSTUECKSFRONT", flaechen.getGrundstuecksfront(), estate);
		putEstateValue("FLAECHEN", "GRZ", flaechen.getGrz(), estate);
		putEstateValue("FLAECHEN", "KELLERFLAECHE", flaechen.getKellerflaeche(), estate);
		putEstateValue("FLAECHEN", "LADENFLAECHE", flaechen.getLadenflaeche(), estate);
		putEstateValue("FLAECHEN", "LAGERFLAECHE", flaechen.getLagerflaeche(), estate);
		putEstateValue("FLAECHEN", "NUTZFLAECHE", flaechen.getNutzflaeche(), estate);
		putEstateValue("FLAECHEN", "PLAETZE_GASTRAUM", flaechen.getPlaetzeGastraum(), estate);
		putEstateValue("FLAECHEN", "SONSTFLAECHE", flaechen.getSonstflaeche(), estate);
		putEstateValue("FLAECHEN", "TEILBAR_AB", flaechen.getTeilbarAb(), estate);
		putEstateValue("FLAECHEN", "VERKAUFSFLAECHE", flaechen.getVerkaufsflaeche(), estate);
		putEstateValue("FLAECHEN", "VERMIETBARE_FLAECHE", flaechen.getVermietbareFlaeche(), estate);
		putEstateValue("FLAECHEN", "VERWALTUNGSFLAECHE", flaechen.getVerwaltungsflaeche(), estate);
		putEstateValue("FLAECHEN", "WOHNFLAECHE", flaechen.getWohnflaeche(), estate);
	}

	/**
	 * Sets the estate title in the reader language and copies the free texts; Dreizeiler becomes
	 * KURZ_BESCHR and Lage becomes LAGE_BESCHR.
	 */
	protected void readImmobilieFreitexte(Freitexte freitexte, EstateImpl estate) {
		if (freitexte == null)
			return;
		estate.setTitle(freitexte.getObjekttitel(), getOpenEstateLanguage());
		putEstateValue("FREITEXTE", "AUSSTATT_BESCHR", freitexte.getAusstattBeschr(), estate);
		putEstateValue("FREITEXTE", "KURZ_BESCHR", freitexte.getDreizeiler(), estate);
		putEstateValue("FREITEXTE", "LAGE_BESCHR", freitexte.getLage(), estate);
		putEstateValue("FREITEXTE", "OBJEKT_BESCHR", freitexte.getObjektbeschreibung(), estate);
		putEstateValue("FREITEXTE", "SONSTIGE_ANGABEN", freitexte.getSonstigeAngaben(), estate);
	}

	/**
	 * Fills the estate address from Geo and stores cadastral and location details as estate
	 * values. Postal code, city and coordinates come from the mixed anschrift list, and the Lage
	 * enums are mapped to UMFELD or VERWALTUNG values.
	 */
	protected void readImmobilieGeo(Geo geo, EstateImpl estate) {
		if (geo == null)
			return;
		estate.getAdress().setRegion(geo.getBundesland());
		putEstateValue("AUSSTATTUNG", "ETAGE", geo.getEtage(), estate);
		putEstateValue("VERWALTUNG", "FLUR", geo.getFlur(), estate);
		putEstateValue("VERWALTUNG", "FLURSTUECK", geo.getFlurstueck(), estate);
		putEstateValue("VERWALTUNG", "GEMARKUNG", geo.getGemarkung(), estate);
		putEstateValue("VERWALTUNG", "GEMEINDECODE", geo.getGemeindecode(), estate);
		estate.getAdress().setStreetNr(geo.getHausnummer());
		// The ISO country code is converted to its two-letter form by OpenEstateUtils before it is
		// stored; without Land or IsoLand the country stays unset.
		if (geo.getLand() != null && geo.getLand().getIsoLand() != null)
			estate.getAdress().setCountry(OpenEstateUtils.convertToIso2Country(geo.getLand().getIsoLand()));
		// anschrift is a raw list mixing JAXBElement wrappers with Geokoordinaten objects, so each
		// entry is checked by type.
		List addresses = geo.getAnschrift();
		for (Object object : addresses)
			if (object instanceof JAXBElement) {
				JAXBElement<?> element = (JAXBElement<?>) object;
				// Wrapped entries are told apart by XML element name, so only "plz" and "ort" are
				// used and other wrapped entries are ignored.
				if (element.getName().getLocalPart().equals("plz"))
					estate.getAdress().setPostalCode(element.getValue().toString());
				else if (element.getName().getLocalPart().equals("ort"))
					estate.getAdress().setCity(element.getValue().toString());
			} else if (object instanceof Geokoordinaten) {
				try {
					if (addresses.size() <= 2)
						continue;
					Geokoordinaten position = (Geokoordinaten) addresses.get(2);
					Double latitude = position.getBreitengrad();
					Double longitude = position.getLaengengrad();
					// Latitude and longitude are applied only as a pair; a position with only one
					// of them leaves the address coordinates unset, and errors here are logged
					// without stopping the rest of Geo.
					if (latitude != null && longitude != null) {
						estate.getAdress().setLatitude(latitude);
						estate.getAdress().setLongitude(longitude);
					}
				} catch (Exception ex) {
					LOGGER.warn("geo-error!");
					LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
				}
			}
		putEstateValue("VERWALTUNG", "REGIONALER_ZUSATZ", geo.getRegionalerZusatz(), estate);
		estate.getAdress().setStreet(geo.getStrasse());
		putEstateValue("VERWALTUNG", "WOHNUNGSNR", geo.getWohnungsnr(), estate);

		// A_LAGE and B_LAGE go to the LAGE_GEWERBE key, every other mapped area goes to
		// LAGE_GEBIET, with MISCH stored as GEMISCHT.
		if ((geo.getLageGebiet() != null) && (geo.getLageGebiet().getGebiete() != null)) {
			LageGebiet.Gebiete gebiete = geo.getLageGebiet().getGebiete();
			if (LageGebiet.Gebiete.A_LAGE.equals(gebiete))
				putEstateValue("UMFELD", "LAGE_GEWERBE", "A_LAGE", estate);
			else if (LageGebiet.Gebiete.B_LAGE.equals(gebiete))
				putEstateValue("UMFELD", "LAGE_GEWERBE", "B_LAGE", estate);
			else if (LageGebiet.Gebiete.GEWERBE.equals(gebiete))
				putEstateValue("UMFELD", "LAGE_GEBIET", "GEWERBE", estate);
			else if (LageGebiet.Gebiete.INDUSTRIE.equals(gebiete))
				putEstateValue("UMFELD", "LAGE_GEBIET", "INDUSTRIE", estate);
			else if (LageGebiet.Gebiete.MISCH.equals(gebiete))
				putEstateValue("UMFELD", "LAGE_GEBIET", "GEMISCHT", estate);
			else if (LageGebiet.Gebiete.NEBENZENTRUM.equals(gebiete))
				putEstateValue("UMFELD", "LAGE_GEBIET", "NEBENZENTRUM", estate);
			else if (LageGebiet.Gebiete.NEUBAU.equals(gebiete))
				putEstateValue("UMFELD", "LAGE_GEBIET", "NEUBAU", estate);
			else if (LageGebiet.Gebiete.ORTSLAGE.equals(gebiete))
				putEstateValue("UMFELD", "LAGE_GEBIET", "ORTSLAGE", estate);
			else if (LageGebiet.Gebiete.SIEDLUNG.equals(gebiete))
				putEstateValue("UMFELD", "LAGE_GEBIET", "SIEDLUNG", estate);
			else if (LageGebiet.Gebiete.STADTRAND.equals(gebiete))
				putEstateValue("UMFELD", "LAGE_GEBIET", "STADTRAND", estate);
			else if (LageGebiet.Gebiete.STADTTEIL.equals(gebiete))
				putEstateValue("UMFELD", "LAGE_GEBIET", "STADTTEIL", estate);
			else if (LageGebiet.Gebiete.STADTZENTRUM.equals(gebiete))
				putEstateValue("UMFELD", "LAGE_GEBIET", "STADTZENTRUM", estate);
			else if (LageGebiet.Gebiete.WOHN.equals(gebiete))
				putEstateValue("UMFELD", "LAGE_GEBIET", "WOHN", estate);
		}
		// Each true position flag writes a VERWALTUNG LAGE_IM_BAU value, e.g. HINTEN becomes
		// HINTERHAUS and VORNE becomes VORDERHAUS.
		if (geo.getLageImBau() != null) {
			if (Boolean.TRUE.equals(geo.getLageImBau().isHINTEN()))
				putEstateValue("VERWALTUNG", "LAGE_IM_BAU", "HINTERHAUS", estate);
			if (Boolean.TRUE.equals(geo.getLageImBau().isLINKS()))
				putEstateValue("VERWALTUNG", "LAGE_IM_BAU", "SEITENFLUEGEL_LINKS", estate);
			if (Boolean.TRUE.equals(geo.getLageImBau().isRECHTS()))
				putEstateValue("VERWALTUNG", "LAGE_IM_BAU", "SEITENFLUEGEL_RECHTS", estate);
			if (Boolean.TRUE.equals(geo.getLageImBau().isVORNE()))
				putEstateValue("VERWALTUNG", "LAGE_IM_BAU", "VORDERHAUS", estate);
		}
	}

	/**
	 * Maps the view, distances and delivery flag into the UMFELD group. Each distance entry is
	 * placed by its DistanzZu or DistanzZuSport enum and converted to a Float; entries with an
	 * unmapped target write nothing.
	 */
	protected void readImmobilieInfrastruktur(Infrastruktur infrastruktur, EstateImpl estate) {
		if (infrastruktur == null)
			return;
		if (infrastruktur.getAusblick() != null) {
			// Only BERGE, FERNE and SEE are mapped, to BERGBLICK, FERNBLICK and SEEBLICK; a null
			// Blick matches none of them.
			Ausblick.Blick blick = infrastruktur.getAusblick().getBlick();
			if (Ausblick.Blick.BERGE.equals(blick))
				putEstateValue("UMFELD", "AUSBLICK", "BERGBLICK", estate);
			if (Ausblick.Blick.FERNE.equals(blick))
				putEstateValue("UMFELD", "AUSBLICK", "FERNBLICK", estate);
			if (Ausblick.Blick.SEE.equals(blick))
				putEstateValue("UMFELD", "AUSBLICK", "SEEBLICK", estate);
		}
		// One estate value per distance entry; if two entries share a target, both call
		// putEstateValue with the same key.
		if (infrastruktur.getDistanzen() != null)
			for (Distanzen distanz : infrastruktur.getDistanzen()) {
				Distanzen.DistanzZu zu = distanz.getDistanzZu();
				if (Distanzen.DistanzZu.AUTOBAHN.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_AUTOBAHN", Float.valueOf(distanz.getValue()), estate);
				else if (Distanzen.DistanzZu.BUS.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_BUS", Float.valueOf(distanz.getValue()), estate);
				else if (Distanzen.DistanzZu.EINKAUFSMOEGLICHKEITEN.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_EINKAUF", Float.valueOf(distanz.getValue()), estate);
				else if (Distanzen.DistanzZu.FERNBAHNHOF.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_BHF", Float.valueOf(distanz.getValue()), estate);
				else if (Distanzen.DistanzZu.FLUGHAFEN.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_FLUG", Float.valueOf(distanz.getValue()), estate);
				else if (Distanzen.DistanzZu.GASTSTAETTEN.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_GASTRONOMIE", Float.valueOf(distanz.getValue()), estate);
				else if (Distanzen.DistanzZu.GESAMTSCHULE.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_GESAMTSCHULE", Float.valueOf(distanz.getValue()), estate);
				else if (Distanzen.DistanzZu.GRUNDSCHULE.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_GRUNDSCHULE", Float.valueOf(distanz.getValue()), estate);
				else if (Distanzen.DistanzZu.GYMNASIUM.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_GYMNASIUM", Float.valueOf(distanz.getValue()), estate);
				else if (Distanzen.DistanzZu.HAUPTSCHULE.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_HAUPTSCHULE", Float.valueOf(distanz.getValue()), estate);
				else if (Distanzen.DistanzZu.KINDERGAERTEN.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_KITA", Float.valueOf(distanz.getValue()), estate);
				else if (Distanzen.DistanzZu.REALSCHULE.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_REALSCHULE", Float.valueOf(distanz.getValue()), estate);
				else if (Distanzen.DistanzZu.US_BAHN.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_NAHBHF", Float.valueOf(distanz.getValue()), estate);
				else if (Distanzen.DistanzZu.ZENTRUM.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_ZENTRUM", Float.valueOf(distanz.getValue()), estate);
			}
		// Same pattern for leisure distances; NAHERHOLUNG is stored under the key
		// DISTANZ_NAHERHOHLUNG exactly as written.
		if (infrastruktur.getDistanzenSport() != null)
			for (DistanzenSport distanz : infrastruktur.getDistanzenSport()) {
				DistanzenSport.DistanzZuSport zu = distanz.getDistanzZuSport();
				if (DistanzenSport.DistanzZuSport.MEER.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_MEER", Float.valueOf(distanz.getValue()), estate);
				else if (DistanzenSport.DistanzZuSport.NAHERHOLUNG.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_NAHERHOHLUNG", Float.valueOf(distanz.getValue()), estate);
				else if (DistanzenSport.DistanzZuSport.SEE.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_SEE", Float.valueOf(distanz.getValue()), estate);
				else if (DistanzenSport.DistanzZuSport.SKIGEBIET.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_SKIGEBIET", Float.valueOf(distanz.getValue()), estate);
				else if (DistanzenSport.DistanzZuSport.SPORTANLAGEN.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_SPORTANLAGEN", Float.valueOf(distanz.getValue()), estate);
				else if (DistanzenSport.DistanzZuSport.STRAND.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_STRAND", Float.valueOf(distanz.getValue()), estate);
				else if (DistanzenSport.DistanzZuSport.WANDERGEBIETE.equals(zu))
					putEstateValue("UMFELD", "DISTANZ_WANDERGEBIET", Float.valueOf(distanz.getValue()), estate);
			}
		putEstateValue("UMFELD", "ZULIEFERUNG_MOEGLICH", infrastruktur.isZulieferung(), estate);
	}

	/**
	 * Links the estate to a contact, creating the contact only the first time its id is seen in
	 * the shared map. A later estate naming the same id just receives that id, and its own contact
	 * details are not read.
	 */
	protected void readImmobilieKontaktperson(Kontaktperson kontakt, EstateImpl estate, Map<String, AgentContactImpl> contacts) {
		if (kontakt == null)
			return;
		// A blank personennummer gets a generated id from the current map size, e.g. with one
		// contact already present it becomes "NewContact.2".
		String id = StringUtils.trimToNull(kontakt.getPersonennummer());
		if (id == null)
			id = "NewContact." + (contacts.size() + 1);

		if (contacts.containsKey(id))
			estate.setContactId(contacts.get(id).getId());
		else {
			final AgentContactImpl contact = new AgentContactImpl();
			contact.setId(id);
			estate.setContactId(id);
			contacts.put(id, contact);

			// Central and direct values share one target field, so whichever element comes later
			// in the list wins, e.g. tel_durchw after tel_zentrale leaves the direct number.
			for (JAXBElement<?> child : kontakt.getKontakte()) {
				if ("email_zentrale".equals(child.getName().getLocalPart()))
					contact.setPersonMail((String) child.getValue());
				else if ("email_direkt".equals(child.getName().getLocalPart()))
					contact.setPersonMail((String) child.getValue());
				else if ("tel_zentrale".equals(child.getName().getLocalPart()))
					contact.setPersonPhone((String) child.getValue());
				else if ("tel_durchw".equals(child.getName().getLocalPart()))
					contact.setPersonPhone((String) child.getValue());
				else if ("tel_fax".equals(child.getName().getLocalPart()))
					contact.setPersonFax((String) child.getValue());
				else if ("tel_handy".equals(child.getName().getLocalPart()))
					contact.setPersonMobilePhone((String) child.getValue());
			}

			// Private email and phone are used only when no business value was set, with blank
			// strings counted as missing.
			if (StringUtils.isBlank(contact.getPersonMail()))
				contact.setPersonMail(kontakt.getEmailPrivat());

			if (StringUtils.isBlank(contact.getPersonPhone()))
				contact.setPersonPhone(kontakt.getTelPrivat());

			String salutation = kontakt.getAnrede();
			// Case-insensitive match on English or German salutations; any other or missing Anrede
			// leaves the gender unset.
			if (("FEMALE".equalsIgnoreCase(salutation)) || ("frau".equalsIgnoreCase(salutation)))
				contact.setPersonGender("FEMALE");
			else if (("MALE".equalsIgnoreCase(salutation)) || ("herr".equalsIgnoreCase(salutation)))
				contact.setPersonGender("MALE");

			contact.setStreetNr(kontakt.getHausnummer());
			if (kontakt.getLand() != null && kontakt.getLand().getIsoLand() != null) {
				String iso = kontakt.getLand().getIsoLand().toString();
				contact.setCountry(OpenEstateUtils.convertToIso2Country(iso));
			}

			contact.setPersonLastName(kontakt.getName());
			contact.setCity(kontakt.getOrt());
			contact.setPostalCode(kontakt.getPlz());
			contact.setStreet(kontakt.getStrasse());
			contact.setPersonFirstName(kontakt.getVorname());
		}
	}

	/**
	 * Chooses the OpenEstate type and action and calls estate.setType with them. The type comes
	 * from the first non-empty Objektart category in a fixed order, then from Nutzungsart; the
	 * action comes from Vermarktungsart, then from which price is positive. A missing type becomes
	 * an OpenEstateException, and a missing or unsupported action becomes an
	 * IllegalArgumentException.
	 */
	protected void readImmobilieObjektkategorie(Objektkategorie objektkategorie, Preise preise, EstateImpl estate) throws OpenEstateException {
		if (objektkategorie == null)
			return;

		String action = null;
		OpenEstateType type = null;

		try {
			// Categories are tested in this fixed order and only the first element of the first
			// non-empty list is used, so an Objektart listing both BueroPraxen and Haus is typed
			// as an office.
			if (!objektkategorie.getObjektart().getBueroPraxen().isEmpty()) {
				BueroPraxen object = (BueroPraxen) objektkategorie.getObjektart().getBueroPraxen().get(0);
				BueroPraxen.BueroTyp objectType = object.getBueroTyp();

				// Known sub-types map to specific types; a missing or unmatched BueroTyp falls
				// back to the category-wide BUERO_PRAXIS, and most categories below follow the
				// same pattern.
				if (BueroPraxen.BueroTyp.AUSSTELLUNGSFLAECHE.equals(objectType))
					type = OpenEstateType.newInstance("AUSSTELLUNGSFLAECHE");
				else if (BueroPraxen.BueroTyp.BUEROFLAECHE.equals(objectType))
					type = OpenEstateType.newInstance("BUEROFLAECHE");
				else if (BueroPraxen.BueroTyp.BUEROHAUS.equals(objectType))
					type = OpenEstateType.newInstance("BUEROHAUS");
				else if (BueroPraxen.BueroTyp.PRAXIS.equals(objectType))
					type = OpenEstateType.newInstance("PRAXIS");
				else
					type = OpenEstateType.newInstance("BUERO_PRAXIS");
			} else if (!objektkategorie.getObjektart().getEinzelhandel().isEmpty()) {
				Einzelhandel object = (Einzelhandel) objektkategorie.getObjektart().getEinzelhandel().get(0);
				Einzelhandel.HandelTyp objectType = object.getHandelTyp();

				if (Einzelhandel.HandelTyp.EINKAUFSZENTRUM.equals(objectType))
					type = OpenEstateType.newInstance("EINKAUFSZENTRUM");
				else if (Einzelhandel.HandelTyp.EINZELHANDELSLADEN.equals(objectType))
					type = OpenEstateType.newInstance("LADEN");
				else if (Einzelhandel.HandelTyp.LADENLOKAL.equals(objectType))
					type = OpenEstateType.newInstance("LADENLOKAL");
				else if (Einzelhandel.HandelTyp.VERBRAUCHERMARKT.equals(objectType))
					type = OpenEstateType.newInstance("VERBRAUCHERMARKT");
				else
					type = OpenEstateType.newInstance("EINZELHANDEL");
			} else if (!objektkategorie.getObjektart().getFreizeitimmobilieGewerblich().isEmpty()) {
				FreizeitimmobilieGewerblich object = (FreizeitimmobilieGewerblich) objektkategorie.getObjektart().getFreizeitimmobilieGewerblich().get(0);
				FreizeitimmobilieGewerblich.FreizeitTyp objectType = object.getFreizeitTyp();

				if (FreizeitimmobilieGewerblich.FreizeitTyp.SPORTANLAGEN.equals(objectType))
					type = OpenEstateType.newInstance("SPORTANLAGE");
				else if (FreizeitimmobilieGewerblich.FreizeitTyp.VERGNUEGUNGSPARKS_UND_CENTER.equals(objectType))
					type = OpenEstateType.newInstance("VERGNUEGUNGSPARK");
				else
					type = OpenEstateType.newInstance("FREIZEIT_SPORT");
			} else if (!objektkategorie.getObjektart().getGastgewerbe().isEmpty()) {
				Gastgewerbe object = (Gastgewerbe) objektkategorie.getObjektart().getGastgewerbe().get(0);
				Gastgewerbe.GastgewTyp objectType = object.getGastgewTyp();

				if (Gastgewerbe.GastgewTyp.GASTRONOMIE.equals(objectType))
					type = OpenEstateType.newInstance("GASTRONOMIE");
				else if (Gastgewerbe.GastgewTyp.GASTRONOMIE_UND_WOHNUNG.equals(objectType))
					type = OpenEstateType.newInstance("GASTRONOMIE_MIT_WOHNUNG");
				else if (Gastgewerbe.GastgewTyp.HOTELS.equals(objectType))
					type = OpenEstateType.newInstance("HOTEL");
				else if (Gastgewerbe.GastgewTyp.PENSIONEN.equals(objectType))
					type = OpenEstateType.newInstance("PENSION");
				else
					type = OpenEstateType.newInstance("GAST");
			} else if (!objektkategorie.getObjektart().getGrundstueck().isEmpty()) {
				Grundstueck object = objektkategorie.getObjektart().getGrundstueck().get(0);
				Grundstueck.GrundstTyp objectType = object.getGrundstTyp();

				if (Grundstueck.GrundstTyp.FREIZEIT.equals(objectType))
					type = OpenEstateType.newInstance("FREIZEITGRUND");
				else if (Grundstueck.GrundstTyp.GEMISCHT.equals(objectType))
					type = OpenEstateType.newInstance("GEMISCHTGRUND");
				else if (Grundstueck.GrundstTyp.GEWERBE.equals(objectType))
					type = OpenEstateType.newInstance("GEWERBEGRUND");
				else if (Grundstueck.GrundstTyp.INDUSTRIE.equals(objectType))
					type = OpenEstateType.newInstance("INDUSTRIEGRUND");
				else if (Grundstueck.GrundstTyp.LAND_FORSTWIRSCHAFT.equals(objectType))
					type = OpenEstateType.newInstance("LAND_FORSTGRUND");
				else if (Grundstueck.GrundstTyp.SONDERNUTZUNG.equals(objectType))
					type = OpenEstateType.newInstance("SONDERNUTZUNG");
				else if (Grundstueck.GrundstTyp.WOHNEN.equals(objectType))
					type = OpenEstateType.newInstance("WOHNGRUND");
				else
					type = OpenEstateType.newInstance("MAIN_GRUND");
			} else if (!objektkategorie.getObjektart().getHallenLagerProd().isEmpty()) {
				HallenLagerProd object = (HallenLagerProd) objektkategorie.getObjektart().getHallenLagerProd().get(0);
				HallenLagerProd.HallenTyp objectType = object.getHallenTyp();

				if (HallenLagerProd.HallenTyp.FREIFLAECHEN.equals(objectType))
					type = OpenEstateType.newInstance("FREIFLAECHE");
				else if (HallenLagerProd.HallenTyp.HALLE.equals(objectType))
					type = OpenEstateType.newInstance("HALLE_LAGER");
				else if (HallenLagerProd.HallenTyp.HOCHREGALLAGER.equals(objectType))
					type = OpenEstateType.newInstance("HOCHREGALLAGER");
				else if (HallenLagerProd.HallenTyp.LAGER.equals(objectType))
					type = OpenEstateType.newInstance("LAGERHALLE");
				else if (HallenLagerProd.HallenTyp.PRODUKTION.equals(objectType))
					type = OpenEstateType.newInstance("PRODUKTION");
				else if (HallenLagerProd.HallenTyp.SERVICE.equals(objectType))
					type = OpenEstateType.newInstance("SERVICEFLAECHE");
				else if (HallenLagerProd.HallenTyp.WERKSTATT.equals(objectType))
					type = OpenEstateType.newInstance("WERKSTATT");
				else
					type = OpenEstateType.newInstance("HALLE_LAGER");
			} else if (!objektkategorie.getObjektart().getHaus().isEmpty()) {
				Haus object = (Haus) objektkategorie.getObjektart().getHaus().get(0);
				Haus.Haustyp objectType = object.getHaustyp();

				if (Haus.Haustyp.BAUERNHAUS.equals(objectType))
					type = OpenEstateType.newInstance("BAUERNHAUS");
				else if (Haus.Haustyp.BERGHUETTE.equals(objectType))
					type = OpenEstateType.newInstance("BERGHUETTE");
				else if (Haus.Haustyp.CHALET.equals(objectType))
					type = OpenEstateType.newInstance("CHALET");
				else if (Haus.Haustyp.DOPPELHAUSHAELFTE.equals(objectType))
					type = OpenEstateType.newInstance("DOPPELHAUSHAELFTE");
				else if (Haus.Haustyp.EINFAMILIENHAUS.equals(objectType))
					type = OpenEstateType.newInstance("EFH");
				else if (Haus.Haustyp.FERIENHAUS.equals(objectType))
					type = OpenEstateType.newInstance("FERIENHAUS");
				else if (Haus.Haustyp.LANDHAUS.equals(objectType))
					type = OpenEstateType.newInstance("LANDHAUS");
				else if (Haus.Haustyp.LAUBE_DATSCHE_GARTENHAUS.equals(objectType))
					type = OpenEstateType.newInstance("GARTENHAUS");
				else if (Haus.Haustyp.MEHRFAMILIENHAUS.equals(objectType))
					type = OpenEstateType.newInstance("MFH");
				else if (Haus.Haustyp.REIHENECK.equals(objectType))
					type = OpenEstateType.newInstance("REIHENECKHAUS");
				else if (Haus.Haustyp.REIHENEND.equals(objectType))
					type = OpenEstateType.newInstance("REIHENENDHAUS");
				else if (Haus.Haustyp.REIHENHAUS.equals(objectType))
					type = OpenEstateType.newInstance("REIHENHAUS");
				else if (Haus.Haustyp.REIHENMITTEL.equals(objectType))
					type = OpenEstateType.newInstance("REIHENMITTELHAUS");
				else if (Haus.Haustyp.RESTHOF.equals(objectType))
					type = OpenEstateType.newInstance("RESTHOF");
				else if (Haus.Haustyp.SCHLOSS.equals(objectType))
					type = OpenEstateType.newInstance("SCHLOSS");
				else if (Haus.Haustyp.STADTHAUS.equals(objectType))
					type = OpenEstateType.newInstance("STADTHAUS");
				else if (Haus.Haustyp.STRANDHAUS.equals(objectType))
					type = OpenEstateType.newInstance("STRANDHAUS");
				else if (Haus.Haustyp.VILLA.equals(objectType))
					type = OpenEstateType.newInstance("VILLA");
				else if (Haus.Haustyp.ZWEIFAMILIENHAUS.equals(objectType))
					type = OpenEstateType.newInstance("ZFH");
				else
					type = OpenEstateType.newInstance("HAUS");
			} else if (!objektkategorie.getObjektart().getLandUndForstwirtschaft().isEmpty()) {
				LandUndForstwirtschaft object = (LandUndForstwirtschaft) objektkategorie.getObjektart().getLandUndForstwirtschaft().get(0);
				LandUndForstwirtschaft.LandTyp objectType = object.getLandTyp();

				if (LandUndForstwirtschaft.LandTyp.ACKERBAU.equals(objectType))
					type = OpenEstateType.newInstance("ACKERBAU");
				else if (LandUndForstwirtschaft.LandTyp.AUSSIEDLERHOF.equals(objectType))
					type = OpenEstateType.newInstance("AUSSIEDLERHOF");
				else if (LandUndForstwirtschaft.LandTyp.BAUERNHOF.equals(objectType))
					type = OpenEstateType.newInstance("BAUERNHOF");
				else if (LandUndForstwirtschaft.LandTyp.GARTENBAU.equals(objectType))
					type = OpenEstateType.newInstance("GARTENBAU");
				else if (LandUndForstwirtschaft.LandTyp.JAGD_UND_FORSTWIRTSCHAFT.equals(objectType))
					type = OpenEstateType.newInstance("JAGD_FORSTWIRTSCHAFT");
				else if (LandUndForstwirtschaft.LandTyp.LANDWIRTSCHAFTLICHE_BETRIEBE.equals(objectType))
					type = OpenEstateType.newInstance("MAIN_LANDWIRTSCHAFT");
				else if (LandUndForstwirtschaft.LandTyp.REITERHOEFE.equals(objectType))
					type = OpenEstateType.newInstance("REITERHOF");
				else if (LandUndForstwirtschaft.LandTyp.SCHEUNEN.equals(objectType))
					type = OpenEstateType.newInstance("SCHEUNEN");
				else if (LandUndForstwirtschaft.LandTyp.SONSTIGE_LANDWIRTSCHAFTSIMMOBILIEN.equals(objectType))
					type = OpenEstateType.newInstance("MAIN_LANDWIRTSCHAFT");
				else if (LandUndForstwirtschaft.LandTyp.TEICH_UND_FISCHWIRTSCHAFT.equals(objectType))
					type = OpenEstateType.newInstance("TEICH_FISCHWIRTSCHAFT");
				else if (LandUndForstwirtschaft.LandTyp.VIEHWIRTSCHAFT.equals(objectType))
					type = OpenEstateType.newInstance("VIEHWIRTSCHAFT");
				else if (LandUndForstwirtschaft.LandTyp.WEINBAU.equals(objectType))
					type = OpenEstateType.newInstance("WEINBAU");
				else
					type = OpenEstateType.newInstance("MAIN_LANDWIRTSCHAFT");
			} else if (!objektkategorie.getObjektart().getSonstige().isEmpty()) {
				Sonstige object = (Sonstige) objektkategorie.getObjektart().getSonstige().get(0);
				Sonstige.SonstigeTyp objectType = object.getSonstigeTyp();

				// Unlike the other categories there is no fallback branch here, so an unmatched
				// SonstigeTyp leaves type null and the Nutzungsart fallback below decides.
				if (Sonstige.SonstigeTyp.GARAGEN.equals(objectType))
					type = OpenEstateType.newInstance("GARAGE");
				else if (Sonstige.SonstigeTyp.PARKFLACHE.equals(objectType))
					type = OpenEstateType.newInstance("MAIN_STELLPLATZ");
				else if (Sonstige.SonstigeTyp.PARKHAUS.equals(objectType))
					type = OpenEstateType.newInstance("PARKHAUS");
				else if (Sonstige.SonstigeTyp.SONSTIGE.equals(objectType))
					type = OpenEstateType.newInstance("BESONDERES_HAUS");
				else if (Sonstige.SonstigeTyp.TANKSTELLE.equals(objectType))
					type = OpenEstateType.newInstance("TANKSTELLE");
			} else if (!objektkategorie.getObjektart().getWohnung().isEmpty()) {
				Wohnung object = (Wohnung) objektkategorie.getObjektart().getWohnung().get(0);
				Wohnung.Wohnungtyp objectType = object.getWohnungtyp();

				if (Wohnung.Wohnungtyp.DACHGESCHOSS.equals(objectType))
					type = OpenEstateType.newInstance("DACHWOHNUNG");
				else if (Wohnung.Wohnungtyp.ERDGESCHOSS.equals(objectType))
					type = OpenEstateType.newInstance("ERDGESCHOSSWOHNUNG");
				else if (Wohnung.Wohnungtyp.ETAGE.equals(objectType))
					type = OpenEstateType.newInstance("ETAGENWOHNUNG");
				else if (Wohnung.Wohnungtyp.LOFT_STUDIO_ATELIER.equals(objectType))
					type = OpenEstateType.newInstance("LOFTWOHNUNG");
				else if (Wohnung.Wohnungtyp.MAISONETTE.equals(objectType))
					type = OpenEstateType.newInstance("MAISONETTWOHNUNG");
				else if (Wohnung.Wohnungtyp.PENTHOUSE.equals(objectType))
					type = OpenEstateType.newInstance("PENTHOUSEWOHNUNG");
				else if (Wohnung.Wohnungtyp.SOUTERRAIN.equals(objectType))
					type = OpenEstateType.newInstance("SOUTERRAINWOHNUNG");
				else if (Wohnung.Wohnungtyp.TERRASSEN.equals(objectType))
					type = OpenEstateType.newInstance("TERRASSENWOHNUNG");
				else
					type = OpenEstateType.newInstance("WOHNUNG");
			} else if (!objektkategorie.getObjektart().getZimmer().isEmpty()) {
				// Every Zimmer entry becomes the type ZIMMER whatever its Zimmertyp.
				Zimmer object = (Zimmer) objektkategorie.getObjektart().getZimmer().get(0);
				object.getZimmertyp();
				type = OpenEstateType.newInstance("ZIMMER");
			} else if (!objektkategorie.getObjektart().getZinshausRenditeobjekt().isEmpty()) {
				ZinshausRenditeobjekt object = (ZinshausRenditeobjekt) objektkategorie.getObjektart().getZinshausRenditeobjekt().get(0);
				ZinshausRenditeobjekt.ZinsTyp objectType = object.getZinsTyp();

				if (ZinshausRenditeobjekt.ZinsTyp.BUEROGEBAEUDE.equals(objectType))
					type = OpenEstateType.newInstance("BUEROHAUS");
				else if (ZinshausRenditeobjekt.ZinsTyp.EINKAUFSCENTREN.equals(objectType))
					type = OpenEstateType.newInstance("EINKAUFSZENTRUM");
				else if (ZinshausRenditeobjekt.ZinsTyp.GESCHAEFTSHAUS.equals(objectType))
					type = OpenEstateType.newInstance("GESCHAEFTSHAUS");
				else if (ZinshausRenditeobjekt.ZinsTyp.INDUSTRIEANLAGEN.equals(objectType))
					type = OpenEstateType.newInstance("INDUSTRIEANLAGE");
				else if (ZinshausRenditeobjekt.ZinsTyp.MEHRFAMILIENHAUS.equals(objectType))
					type = OpenEstateType.newInstance("MFH_GEWERBE");
				else if (ZinshausRenditeobjekt.ZinsTyp.SB_MAERKTE.equals(objectType))
					type = OpenEstateType.newInstance("SB_MARKT");
				else if (ZinshausRenditeobjekt.ZinsTyp.VERBRAUCHERMAERKTE.equals(objectType))
					type = OpenEstateType.newInstance("VERBRAUCHERMARKT");
				else if (ZinshausRenditeobjekt.ZinsTyp.WOHNANLAGEN.equals(objectType))
					type = OpenEstateType.newInstance("WOHNANLAGE");
				else if (ZinshausRenditeobjekt.ZinsTyp.WOHN_UND_GESCHAEFTSHAUS.equals(objectType))
					type = OpenEstateType.newInstance("WOHN_GESCHAEFTSHAUS");
				else
					type = OpenEstateType.newInstance("MFH_GEWERBE");
			}

			// Used only when no category matched; ANLAGE and GEWERBE both give MAIN_GEWERBE and
			// are checked before WOHNEN, so a mixed Nutzungsart is typed as commercial.
			if (objektkategorie.getNutzungsart() != null) {
				if ((type == null) && (Boolean.TRUE.equals(objektkategorie.getNutzungsart().isANLAGE())))
					type = OpenEstateType.newInstance("MAIN_GEWERBE");
				if ((type == null) && (Boolean.TRUE.equals(objektkategorie.getNutzungsart().isGEWERBE())))
					type = OpenEstateType.newInstance("MAIN_GEWERBE");
				if ((type == null) && (Boolean.TRUE.equals(objektkategorie.getNutzungsart().isWOHNEN())))
					type = OpenEstateType.newInstance("MAIN_WOHNEN");
			}

			// Without any type there is nothing valid to set, so this throws into the catch below,
			// which also catches a NullPointerException from a missing Objektart.
			if (type == null)
				throw new Exception("could not find a matching estate-type!");
		} catch (Exception e) {
			// Every failure in type lookup is logged and rethrown as OpenEstateException with the
			// cause; convertImmobilie then drops the estate.
			final String msg = "could not load estate-type!";
			LOGGER.error(msg);
			LOGGER.error("> " + e.getLocalizedMessage(), e);
			throw new OpenEstateException("could not load estate-type: " + e.getLocalizedMessage(), e);
		}

		// ERBPACHT wins over KAUF, and KAUF over MIETE_PACHT; with none of these flags true the
		// action stays null and is inferred from prices below.
		if (objektkategorie.getVermarktungsart() == null)
			action = null;
		else if (Boolean.TRUE.equals(objektkategorie.getVermarktungsart().isERBPACHT()))
			action = "ERBPACHT";
		else if (Boolean.TRUE.equals(objektkategorie.getVermarktungsart().isKAUF()))
			action = "KAUF";
		else if (Boolean.TRUE.equals(objektkategorie.getVermarktungsart().isMIETEPACHT())) {
			// For rent or lease, WAZ is chosen when Nutzungsart says WAZ and the type supports it,
			// PACHT when Pacht is above zero and supported, else MIETE. E.g. MIETE_PACHT with
			// Pacht 1200 on a type that supports PACHT gives PACHT.
			boolean isWaz = (objektkategorie.getNutzungsart() != null) && Boolean.TRUE.equals(objektkategorie.getNutzungsart().isWAZ());
			boolean isPacht = (preise != null) && (preise.getPacht() != null) && (preise.getPacht().doubleValue() > 0.0D);

			if ((isWaz) && (type.hasAction("WAZ")))
				action = "WAZ";
			else if ((isPacht) && (type.hasAction("PACHT")))
				action = "PACHT";
			else
				action = "MIETE";
		}
		// Fallback: a positive Kaufpreis gives KAUF, else a positive rent gives MIETE, else a
		// positive Pacht gives PACHT. The rent is the first non-null of Kaltmiete, Warmmiete and
		// Nettokaltmiete, e.g. Kaufpreis 0, Kaltmiete null and Warmmiete 850 yields MIETE.
		if ((action == null) && (preise != null)) {
			BigDecimal kaufpreis = preise.getKaufpreis();
			BigDecimal pacht = preise.getPacht();

			BigDecimal miete = preise.getKaltmiete();
			if (miete == null)
				miete = preise.getWarmmiete();
			if (miete == null)
				miete = preise.getNettokaltmiete();

			if ((kaufpreis != null) && (kaufpreis.doubleValue() > 0.0D))
				action = "KAUF";
			else if ((miete != null) && (miete.doubleValue() > 0.0D))
				action = "MIETE";
			else if ((pacht != null) && (pacht.doubleValue() > 0.0D))
				action = "PACHT";
		}
		// Both checks run before setType, so an estate never gets an action its type does not
		// list; a KAUF action on a type without KAUF throws here.
		if (action == null)
			throw new IllegalArgumentException("Can't find an estate-action!");
		else if (!type.hasAction(action))
			throw new IllegalArgumentException("The estate-type '" + type.getName() + "' does not suppert estate-action '" + action + "'!");

		estate.setType(type, action);

		// Runs after setType and writes one NUTZUNGSART value per true flag, separate from how the
		// type was chosen.
		if (objektkategorie.getNutzungsart() != null) {
			if (Boolean.TRUE.equals(objektkategorie.getNutzungsart().isANLAGE()))
				putEstateValue("VERWALTUNG", "NUTZUNGSART", "ANLAGE", estate);
			if (Boolean.TRUE.equals(objektkategorie.getNutzungsart().isGEWERBE()))
				putEstateValue("VERWALTUNG", "NUTZUNGSART", "GEWERBE", estate);
			if (Boolean.TRUE.equals(objektkategorie.getNutzungsart().isWOHNEN()))
				putEstateValue("VERWALTUNG", "NUTZUNGSART", "WOHNEN", estate);
		}
	}

	/**
	 * Copies price fields into PREISE, with some under FREITEXTE or VERWALTUNG. The keys for time
	 * unit, parking price and warm rent depend on the action set earlier by
	 * readImmobilieObjektkategorie, and the currency is taken from the ISO code when it is valid.
	 */
	protected void readImmobiliePreise(Preise preise, Ausstattung ausstattung, EstateImpl estate) {
		if (preise == null) {
			return;
		}
		putEstateValue("PREISE", "ABSTAND", preise.getAbstand(), estate);
		// Brokerage is split into its amount text and a separate flag for whether VAT is included.
		if (preise.getAussenCourtage() != null) {
			putEstateValue("PREISE", "COURTAGE_AUSSEN", preise.getAussenCourtage().getContent(), estate);
			putEstateValue("PREISE", "COURTAGE_AUSSEN_TAX", preise.getAussenCourtage().isMitMwst(), estate);
		}
		putEstateValue("PREISE", "ERBPACHT_ZINS", preise.getErbpacht(), estate);
		putEstateValue("PREISE", "ERSCHLIESSUNGSKOSTEN", preise.getErschliessungskosten(), estate);
		putEstateValue("FREITEXTE", "PREIS_BESCHR", preise.getFreitextPreis(), estate);
		putEstateValue("PREISE", "GESCHAEFTSGUTHABEN", preise.getGeschaeftsguthaben(), estate);
		putEstateValue("PREISE", "HAUSGELD", preise.getHausgeld(), estate);
		putEstateValue("PREISE", "HEIZKOSTEN", preise.getHeizkosten(), estate);
		if (preise.getInnenCourtage() != null) {
			putEstateValue("PREISE", "COURTAGE_INNEN", preise.getInnenCourtage().getContent(), estate);
			putEstateValue("PREISE", "COURTAGE_INNEN_TAX", preise.getInnenCourtage().isMitMwst(), estate);
		}
		putEstateValue("PREISE", "KALTMIETE", preise.getKaltmiete(), estate);
		putEstateValue("PREISE", "KAUFPREIS", preise.getKaufpreis(), estate);
		putEstateValue("PREISE", "KAUFPREIS_QM", preise.getKaufpreisProQm(), estate);
		putEstateValue("PREISE", "KAUTION_BETRAG", preise.getKaution(), estate);
		if (preise.getMieteinnahmenIst() != null) {
			// Both rental income values are stored as Float, narrowing the source number.
			putEstateValue("PREISE", "MIETEINNAHMEN_IST", Float.valueOf(preise.getMieteinnahmenIst().floatValue()), estate);
		}
		if (preise.getMieteinnahmenSoll() != null) {
			putEstateValue("PREISE", "MIETEINNAHMEN_SOLL", Float.valueOf(preise.getMieteinnahmenSoll().floatValue()), estate);
		}
		putEstateValue("PREISE", "KALTMIETE_QM", preise.getMietpreisProQm(), estate);
		putEstateValue("PREISE", "MIETZUSCHLAEGE", preise.getMietzuschlaege(), estate);
		putEstateValue("PREISE", "MWST", preise.getMwstSatz(), estate);
		putEstateValue("PREISE", "NEBENKOSTEN", preise.getNebenkosten(), estate);
		putEstateValue("PREISE", "KALTMIETE_NETTO", preise.getNettokaltmiete(), estate);
		putEstateValue("PREISE", "NETTORENDITE", preise.getNettorendite(), estate);
		putEstateValue("PREISE", "PACHT", preise.getPacht(), estate);
		if ((preise.getPreisZeiteinheit() != null) && (preise.getPreisZeiteinheit().getZeiteinheit() != null)) {
			// For WAZ the time unit is stored as MIETE_PRO; for every other action it goes to
			// VERWALTUNG PREIS_ZEITEINHEIT.
			if ("WAZ".equals(estate.getAction()))
				putEstateValue("PREISE", "MIETE_PRO", preise.getPreisZeiteinheit().getZeiteinheit().toString(), estate);
			else {
				putEstateValue("VERWALTUNG", "PREIS_ZEITEINHEIT", preise.getPreisZeiteinheit().getZeiteinheit().toString(), estate);
			}
		}
		putEstateValue("VERWALTUNG", "PREIS_ZEITRAUM_BIS", preise.getPreisZeitraumBis(), estate);
		putEstateValue("VERWALTUNG", "PREIS_ZEITRAUM_VON", preise.getPreisZeitraumVon(), estate);

		Stellplatz stplPreis = null;

		// Picks the parking price matching the first Stellplatzart entry whose price element
		// carries a purchase price or rent. E.g. a GARAGE flag with stp_garage holding only a rent
		// uses that element, while a CARPORT flag with an empty stp_carport moves on to the next
		// entry.
		if ((stplPreis == null) && (ausstattung != null) && (ausstattung.getStellplatzart() != null)) {
			for (Stellplatzart objekt : ausstattung.getStellplatzart()) {
				if (Boolean.TRUE.equals(objekt.isCARPORT()))
					stplPreis = preise.getStpCarport();
				else if (Boolean.TRUE.equals(objekt.isDUPLEX()))
					stplPreis = preise.getStpDuplex();
				else if (Boolean.TRUE.equals(objekt.isFREIPLATZ()))
					stplPreis = preise.getStpFreiplatz();
				else if (Boolean.TRUE.equals(objekt.isGARAGE()))
					stplPreis = preise.getStpGarage();
				else if (Boolean.TRUE.equals(objekt.isPARKHAUS()))
					stplPreis = preise.getStpParkhaus();
				else if (Boolean.TRUE.equals(objekt.isTIEFGARAGE()))
					stplPreis = preise.getStpTiefgarage();
				// A price element with neither purchase price nor rent is treated as absent so the
				// search continues.
				if (stplPreis != null)
					if ((stplPreis.getStellplatzkaufpreis() == null) && (stplPreis.getStellplatzmiete() == null))
						stplPreis = null;
				if (stplPreis != null) {
					break;
				}
			}
		}
		// If no typed parking price was usable, the first StpSonstige with a purchase price or
		// rent is taken instead.
		if (stplPreis == null) {
			for (StpSonstige objekt : preise.getStpSonstige()) {
				stplPreis = objekt;
				if (stplPreis != null)
					if ((stplPreis.getStellplatzkaufpreis() == null) && (stplPreis.getStellplatzmiete() == null))
						stplPreis = null;
				if (stplPreis != null) {
					break;
				}
			}
		}
		if (stplPreis != null) {
			// Rent-like actions MIETE and WAZ store the parking rent; any other action stores the
			// parking purchase price from the same element.
			if (("MIETE".equals(estate.getAction())) || ("WAZ".equals(estate.getAction())))
				putEstateValue("PREISE", "STELLPLATZ_MIETE", stplPreis.getStellplatzmiete(), estate);
			else {
				putEstateValue("PREISE", "STELLPLATZ_PREIS", stplPreis.getStellplatzkaufpreis(), estate);
			}
		}
		// For WAZ the warm rent is stored as PAUSCHALMIETE, otherwise as WARMMIETE.
		if ("WAZ".equals(estate.getAction()))
			putEstateValue("PREISE", "PAUSCHALMIETE", preise.getWarmmiete(), estate);
		else {
			putEstateValue("PREISE", "WARMMIETE", preise.getWarmmiete(), estate);
		}
		try {
			String xFache = preise.getXFache();
			// A blank value is skipped; otherwise the trimmed text is parsed as a Float, e.g. "
			// 12.5 " becomes 12.5, and unparsable text is only logged.
			if (!StringUtils.isBlank(xFache)) {
				putEstateValue("PREISE", "X_FACHE", Float.valueOf(xFache.trim()), estate);
			}
		} catch (NumberFormatException ex) {
			LOGGER.warn("Can't convert 'XFache' (" + preise.getXFache() + ") into an integer!");
			LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
		}
		putEstateValue("PREISE", "ZZG_MEHRWERTSTEUER", preise.isZzgMehrwertsteuer(), estate);

		if ((preise.getWaehrung() != null) && (preise.getWaehrung().getIsoWaehrung() != null)) {
			String ISO = preise.getWaehrung().getIsoWaehrung();
			try {
				// Currency.getInstance throws IllegalArgumentException for an unknown code; that
				// exception is logged by the catch below and the estate currency stays unchanged.
				Currency currency = Currency.getInstance(ISO);
				if (currency == null)
					LOGGER.warn("unknown currency-code: " + ISO);
				else {
					estate.setCurrency(currency);
				}
			} catch (Exception ex) {
				LOGGER.warn("invalid currency-code: " + ISO);
				LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
			}
		}
	}

	/**
	 * Copies availability, usage rules and flags into the VERWALTUNG group and decides whether the
	 * address may be published. Nullable Booleans for gewerbliche Nutzung, Haustiere and
	 * Nichtraucher are mapped to JA or NEIN, and a missing value writes nothing.
	 */
	protected void readImmobilieVerwaltungObjekt(VerwaltungObjekt objekt, EstateImpl estate) {
		if (objekt == null)
			return;
		putEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", objekt.getAbdatum(), estate);
		putEstateValue("VERWALTUNG", "ALS_FERIEN", objekt.isAlsFerien(), estate);
		putEstateValue("VERWALTUNG", "VERFUEGBAR_BISDATE", objekt.getBisdatum(), estate);
		putEstateValue("VERWALTUNG", "BRANCHEN", objekt.getBranchen(), estate);
		putEstateValue("VERWALTUNG", "DENKMALGESCHUETZT", objekt.isDenkmalgeschuetzt(), estate);
		putEstateValue("VERWALTUNG", "HOCHHAUS", objekt.isHochhaus(), estate);
		putEstateValue("VERWALTUNG", "ERBPACHT_DAUER", objekt.getLaufzeit(), estate);
		putEstateValue("VERWALTUNG", "MAX_PERSONEN", objekt.getMaxPersonen(), estate);

		// The address is published only when the flag is explicitly true; a missing flag counts as
		// not published.
		estate.getAdress().setAdressPublished(Boolean.TRUE.equals(objekt.isObjektadresseFreigeben()));

		putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", objekt.getVerfuegbarAb(), estate);
		putEstateValue("VERWALTUNG", "VERMIETET", objekt.isVermietet(), estate);
		putEstateValue("VERWALTUNG", "VERSTEIGERUNGSTERMIN", objekt.getVersteigerungstermin(), estate);
		putEstateValue("VERWALTUNG", "WBS_SOZIALWOHNUNG", objekt.isWbsSozialwohnung(), estate);
		putEstateValue("VERWALTUNG", "ZUGANG_AB", objekt.getZugang(), estate);

		if ((objekt.getGeschlecht() != null) && (objekt.getGeschlecht().getGeschlAttr() != null)) {
			Geschlecht.GeschlAttr geschlecht = objekt.getGeschlecht().getGeschlAttr();
			// EGAL, NUR_FRAU and NUR_MANN are mapped to EGAL, FRAU and MANN; other values write
			// nothing.
			if (Geschlecht.GeschlAttr.EGAL.equals(geschlecht))
				putEstateValue("VERWALTUNG", "GESCHLECHT", "EGAL", estate);
			else if (Geschlecht.GeschlAttr.NUR_FRAU.equals(geschlecht))
				putEstateValue("VERWALTUNG", "GESCHLECHT", "FRAU", estate);
			else if (Geschlecht.GeschlAttr.NUR_MANN.equals(geschlecht)) {
				putEstateValue("VERWALTUNG", "GESCHLECHT", "MANN", estate);
			}
		}

		if (Boolean.TRUE.equals(objekt.isGewerblicheNutzung()))
			putEstateValue("VERWALTUNG", "GEWERBLICHE_NUTZUNG", "JA", estate);
		else if (Boolean.FALSE.equals(objekt.isGewerblicheNutzung()))
			putEstateValue("VERWALTUNG", "GEWERBLICHE_NUTZUNG", "NEIN", estate);

		if (Boolean.TRUE.equals(objekt.isHaustiere()))
			putEstateValue("VERWALTUNG", "HAUSTIERE", "JA", estate);
		else if (Boolean.FALSE.equals(objekt.isHaustiere()))
			putEstateValue("VERWALTUNG", "HAUSTIERE", "NEIN", estate);

		if (Boolean.TRUE.equals(objekt.isNichtraucher()))
			putEstateValue("VERWALTUNG", "NICHTRAUCHER", "JA", estate);
		else if (Boolean.FALSE.equals(objekt.isNichtraucher()))
			putEstateValue("VERWALTUNG", "NICHTRAUCHER", "NEIN", estate);
	}

	/**
	 * Copies publishing dates, ids and transfer settings, and stores ImmoXML-specific values as
	 * custom values so they stay with the estate. The id set here is the one readAgency uses as
	 * map key.
	 */
	protected void readImmobilieVerwaltungTechn(VerwaltungTechn technisch, EstateImpl estate) {
		if (technisch == null)
			return;
		estate.setPublishEnd(technisch.getAktivBis() != null ? technisch.getAktivBis().getTime() : null);
		estate.setPublishBegin(technisch.getAktivVon() != null ? technisch.getAktivVon().getTime() : null);
		// Overwrites the estate id with objektnr_intern; when that is null, readAgency falls back
		// to a generated "Estate.n" key.
		estate.setId(technisch.getObjektnrIntern());
		estate.setPublicId(technisch.getObjektnrExtern());
		putEstateValue("VERWALTUNG", "STAND_VOM", technisch.getStandVom(), estate);
		putEstateValue("VERWALTUNG", "WEITERGABE_GENERELL", technisch.isWeitergabeGenerell(), estate);
		putEstateValue("VERWALTUNG", "WEITERGABE_NEGATIV", technisch.getWeitergabeNegativ(), estate);
		putEstateValue("VERWALTUNG", "WEITERGABE_POSITIV", technisch.getWeitergabePositiv(), estate);
		if ((technisch.getAktion() != null) && (technisch.getAktion().getAktionart() != null))
			estate.getCustomValues().putCustomValue("immoxml.aktion", technisch.getAktion().getAktionart().value(), 5);
		else {
			estate.getCustomValues().putCustomValue("immoxml.aktion", Aktion.AktionArt.CHANGE.value(), 5);
		}
		// kennung_ursprung and immoxml_obid are stored only when present, unlike aktion.
		if (technisch.getKennungUrsprung() != null)
			estate.getCustomValues().putCustomValue("immoxml.kennung_ursprung", technisch.getKennungUrsprung(), 5);
		if (technisch.getImmoxmlObid() != null)
			estate.getCustomValues().putCustomValue("immoxml.immoxml_obid", technisch.getImmoxmlObid(), 5);
	}

	protected void readImmobilieWeitereAdresse(Immobilie objekt, EstateImpl estate) {
		throw new UnsupportedOperationException("not implemented yet!");
	}

	/**
	 * Maps condition data into ZUSTAND, VERWALTUNG and ENERGIEPASS values. Enum attributes are
	 * matched one by one, and energy-pass data is read from user-defined simple fields in two
	 * passes: the first finds the pass type, the second reads values that depend on it.
	 */
	protected void readImmobilieZustandAngaben(ZustandAngaben zustand, EstateImpl estate) {
		if (zustand == null)
			return;
		putEstateValue("ZUSTAND", "ALTLASTEN", zustand.getAltlasten(), estate);

		try {
			String baujahr = zustand.getBaujahr();
			// Blank Baujahr is skipped; otherwise the trimmed text must parse as an Integer, e.g.
			// "1978" works while "ca. 1978" is only logged.
			if (!StringUtils.isBlank(baujahr)) {
				putEstateValue("ZUSTAND", "BAUJAHR", Integer.valueOf(baujahr.trim()), estate);
			}
		} catch (NumberFormatException ex) {
			LOGGER.warn("Can't convert 'Baujahr' (" + zustand.getBaujahr() + ") into an integer!");
			LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
		}

		if ((zustand.getAlter() != null) && (zustand.getAlter().getAlterAttr() != null)) {
			Alter.AlterAttr alter = zustand.getAlter().getAlterAttr();
			if (alter != null) {
				// Only ALTBAU and NEUBAU are mapped; other Alter values write nothing.
				if (Alter.AlterAttr.ALTBAU.equals(alter))
					putEstateValue("ZUSTAND", "ALTER", "ALTBAU", estate);
				else if (Alter.AlterAttr.NEUBAU.equals(alter)) {
					putEstateValue("ZUSTAND", "ALTER", "NEUBAU", estate);
				}
			}

		}

		if ((zustand.getBebaubarNach() != null) && (zustand.getBebaubarNach().getBebaubarAttr() != null)) {
			BebaubarNach.BebaubarAttr bebaubar = zustand.getBebaubarNach().getBebaubarAttr();
			// B_PLAN becomes BEBAUUNGSPLAN and NACHBARSCHAFT becomes NACHBARBEBAUUNG; the other
			// mapped values keep their names.
			if (BebaubarNach.BebaubarAttr.NACHBARSCHAFT.equals(bebaubar))
				putEstateValue("VERWALTUNG", "BEBAUBAR_NACH", "NACHBARBEBAUUNG", estate);
			else if (BebaubarNach.BebaubarAttr.AUSSENGEBIET.equals(bebaubar))
				putEstateValue("VERWALTUNG", "BEBAUBAR_NACH", "AUSSENGEBIET", estate);
			else if (BebaubarNach.BebaubarAttr.BAUERWARTUNGSLAND.equals(bebaubar))
				putEstateValue("VERWALTUNG", "BEBAUBAR_NACH", "BAUERWARTUNGSLAND", estate);
			else if (BebaubarNach.BebaubarAttr.B_PLAN.equals(bebaubar))
				putEstateValue("VERWALTUNG", "BEBAUBAR_NACH", "BEBAUUNGSPLAN", estate);
			else if (BebaubarNach.BebaubarAttr.KEIN_BAULAND.equals(bebaubar)) {
				putEstateValue("VERWALTUNG", "BEBAUBAR_NACH", "KEIN_BAULAND", estate);
			}
		}

		if ((zustand.getErschliessung() != null) && (zustand.getErschliessung().getErschlAttr() != null)) {
			Erschliessung.ErschlAttr erschl = zustand.getErschliessung().getErschlAttr();
			// The three known Erschliessung values are stored unchanged under ZUSTAND
			// ERSCHLIESSUNG.
			if (Erschliessung.ErschlAttr.TEILERSCHLOSSEN.equals(erschl))
				putEstateValue("ZUSTAND", "ERSCHLIESSUNG", "TEILERSCHLOSSEN", estate);
			else if (Erschliessung.ErschlAttr.UNERSCHLOSSEN.equals(erschl))
				putEstateValue("ZUSTAND", "ERSCHLIESSUNG", "UNERSCHLOSSEN", estate);
			else if (Erschliessung.ErschlAttr.VOLLERSCHLOSSEN.equals(erschl)) {
				putEstateValue("ZUSTAND", "ERSCHLIESSUNG", "VOLLERSCHLOSSEN", estate);
			}
		}

		if ((zustand.getZustand() != null) && (zustand.getZustand().getZustandArt() != null)) {
			Zustand.ZustandArt zst = zustand.getZustand().getZustandArt();
			// Most states keep their names; the TEIL_VOLL* states are renamed to RENOVIERT_TEIL,
			// RENOVIERUNGSBEDARF_TEIL and SANIERT_TEIL.
			if (Zustand.ZustandArt.ABRISSOBJEKT.equals(zst))
				putEstateValue("ZUSTAND", "ZUSTAND", "ABRISSOBJEKT", estate);
			else if (Zustand.ZustandArt.BAUFAELLIG.equals(zst))
				putEstateValue("ZUSTAND", "ZUSTAND", "BAUFAELLIG", estate);
			else if (Zustand.ZustandArt.ENTKERNT.equals(zst))
				putEstateValue("ZUSTAND", "ZUSTAND", "ENTKERNT", estate);
			else if (Zustand.ZustandArt.ERSTBEZUG.equals(zst))
				putEstateValue("ZUSTAND", "ZUSTAND", "ERSTBEZUG", estate);
			else if (Zustand.ZustandArt.GEPFLEGT.equals(zst))
				putEstateValue("ZUSTAND", "ZUSTAND", "GEPFLEGT", estate);
			else if (Zustand.ZustandArt.MODERNISIERT.equals(zst))
				putEstateValue("ZUSTAND", "ZUSTAND", "MODERNISIERT", estate);
			else if (Zustand.ZustandArt.NACH_VEREINBARUNG.equals(zst))
				putEstateValue("ZUSTAND", "ZUSTAND", "NACH_VEREINBARUNG", estate);
			else if (Zustand.ZustandArt.NEUWERTIG.equals(zst))
				putEstateValue("ZUSTAND", "ZUSTAND", "NEUWERTIG", estate);
			else if (Zustand.ZustandArt.PROJEKTIERT.equals(zst))
				putEstateValue("ZUSTAND", "ZUSTAND", "PROJEKTIERT", estate);
			else if (Zustand.ZustandArt.ROHBAU.equals(zst))
				putEstateValue("ZUSTAND", "ZUSTAND", "ROHBAU", estate);
			else if (Zustand.ZustandArt.TEIL_VOLLRENOVIERT.equals(zst))
				putEstateValue("ZUSTAND", "ZUSTAND", "RENOVIERT_TEIL", estate);
			else if (Zustand.ZustandArt.TEIL_VOLLRENOVIERUNGSBED.equals(zst))
				putEstateValue("ZUSTAND", "ZUSTAND", "RENOVIERUNGSBEDARF_TEIL", estate);
			else if (Zustand.ZustandArt.TEIL_VOLLSANIERT.equals(zst)) {
				putEstateValue("ZUSTAND", "ZUSTAND", "SANIERT_TEIL", estate);
			}
		}

		// The pass type must be known before the value fields are read, because requirement and
		// consumption values go to different keys and some fields count for only one type.
		String epass_art = null;

		// Only the first epass_epart field is used, matched without regard to case; a value other
		// than bedarf or verbrauch leaves the type null, and then no energy-pass field is read at
		// all.
		for (UserDefinedSimplefield simpleField : zustand.getUserDefinedSimplefield()) {
			if ("epass_epart".equalsIgnoreCase(simpleField.getFeldname())) {
				String value = StringUtils.trimToNull(simpleField.getContent());
				if ("bedarf".equalsIgnoreCase(value))
					epass_art = "BEDARF";
				else if ("verbrauch".equalsIgnoreCase(value))
					epass_art = "VERBRAUCH";
				break;
			}
		}
		if (epass_art != null) {
			putEstateValue("ENERGIEPASS", "ART", epass_art, estate);

			for (UserDefinedSimplefield simpleField : zustand.getUserDefinedSimplefield()) {
				if ("epass_endenergiebedarf".equalsIgnoreCase(simpleField.getFeldname())) {
					// The total energy requirement is used only for a BEDARF pass and ignored for
					// VERBRAUCH.
					if (!"BEDARF".equals(epass_art)) {
						continue;
					}
					String value = StringUtils.trimToNull(simpleField.getContent());
					Double endenergiebedarf = null;
					try {
						if (value != null) {
							// A decimal comma is turned into a point before parsing, e.g. "123,5"
							// becomes 123.5.
							value = value.replace(',', '.');
						}
						endenergiebedarf = value != null ? Double.valueOf(value) : null;
					} catch (NumberFormatException ex) {
						LOGGER.warn("Can't convert 'epass_endenergiebedarf' (" + value + ") into a number!");
						LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
					}
					// Unparsable, missing, zero or negative values are skipped, so only positive
					// figures reach the estate.
					if ((endenergiebedarf == null) || (endenergiebedarf.doubleValue() <= 0.0D)) {
						continue;
					}
					putEstateValue("ENERGIEPASS", "BEDARF_GESAMT", endenergiebedarf, estate);
				} else if ("epass_energieverbrauchkennwert".equalsIgnoreCase(simpleField.getFeldname())) {
					// The consumption value is used only for a VERBRAUCH pass.
					if (!"VERBRAUCH".equals(epass_art)) {
						continue;
					}
					String value = StringUtils.trimToNull(simpleField.getContent());
					Double endenergieverbrauch = null;
					try {
						if (value != null) {
							value = value.replace(',', '.');
						}
						endenergieverbrauch = value != null ? Double.valueOf(value) : null;
					} catch (NumberFormatException ex) {
						LOGGER.warn("Can't convert 'epass_energieverbrauchkennwert' (" + value + ") into a number!");
						LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
					}
					if ((endenergieverbrauch == null) || (endenergieverbrauch.doubleValue() <= 0.0D)) {
						continue;
					}
					putEstateValue("ENERGIEPASS", "VERBRAUCH_GESAMT", endenergieverbrauch, estate);
				} else if ("epass_stromwert".equalsIgnoreCase(simpleField.getFeldname())) {
					// The electricity value counts for both pass types; its target key follows the
					// type, e.g. 25,0 on a BEDARF pass is stored as BEDARF_STROM 25.0.
					String value = StringUtils.trimToNull(simpleField.getContent());
					Double strom = null;
					try {
						if (value != null) {
							value = value.replace(',', '.');
						}
						strom = value != null ? Double.valueOf(value) : null;
					} catch (NumberFormatException ex) {
						LOGGER.warn("Can't convert 'epass_stromwert' (" + value + ") into a number!");
						LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
					}
					if ((strom == null) || (strom.doubleValue() <= 0.0D)) {
						continue;
					}
					if ("BEDARF".equals(epass_art))
						putEstateValue("ENERGIEPASS", "BEDARF_STROM", strom, estate);
					else if ("VERBRAUCH".equals(epass_art))
						putEstateValue("ENERGIEPASS", "VERBRAUCH_STROM", strom, estate);
				} else if ("epass_waermewert".equalsIgnoreCase(simpleField.getFeldname())) {
					// Same pattern for the heating value: BEDARF_HEIZUNG or VERBRAUCH_HEIZUNG
					// depending on the pass type.
					String value = StringUtils.trimToNull(simpleField.getContent());
					Double waerme = null;
					try {
						if (value != null) {
							value = value.replace(',', '.');
						}
						waerme = value != null ? Double.valueOf(value) : null;
					} catch (NumberFormatException ex) {
						LOGGER.warn("Can't convert 'epass_waermewert' (" + value + ") into a number!");
						LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
					}
					if ((waerme == null) || (waerme.doubleValue() <= 0.0D)) {
						continue;
					}
					if ("BEDARF".equals(epass_art))
						putEstateValue("ENERGIEPASS", "BEDARF_HEIZUNG", waerme, estate);
					else if ("VERBRAUCH".equals(epass_art))
						putEstateValue("ENERGIEPASS", "VERBRAUCH_HEIZUNG", waerme, estate);
				} else if ("epass_wertklasse".equalsIgnoreCase(simpleField.getFeldname())) {
					// Class letters A+ and A to H are matched without regard to case, e.g. "a+"
					// becomes A_PLUS; any other text writes no class.
					String value = StringUtils.trimToNull(simpleField.getContent());
					String klasse = null;
					if ("a+".equalsIgnoreCase(value))
						klasse = "A_PLUS";
					else if ("a".equalsIgnoreCase(value))
						klasse = "A";
					else if ("b".equalsIgnoreCase(value))
						klasse = "B";
					else if ("c".equalsIgnoreCase(value))
						klasse = "C";
					else if ("d".equalsIgnoreCase(value))
						klasse = "D";
					else if ("e".equalsIgnoreCase(value))
						klasse = "E";
					else if ("f".equalsIgnoreCase(value))
						klasse = "F";
					else if ("g".equalsIgnoreCase(value))
						klasse = "G";
					else if ("h".equalsIgnoreCase(value)) {
						klasse = "H";
					}
					if (klasse != null) {
						putEstateValue("ENERGIEPASS", "KLASSE", klasse, estate);
					}
				} else if ("epass_baujahr".equalsIgnoreCase(simpleField.getFeldname())) {
					// The pass construction year is a fallback only: when a positive BAUJAHR was
					// already stored from the Baujahr element, this field is skipped.
					Integer baujahr = getEstateValueAsInteger("ZUSTAND", "BAUJAHR", estate);
					if ((baujahr != null) && (baujahr.intValue() > 0)) {
						continue;
					}
					String value = StringUtils.trimToNull(simpleField.getContent());
					try {
						if (value != null) {
							// Unlike the numeric energy values, the text is parsed as is, without
							// comma replacement, and only a positive result is stored.
							baujahr = Integer.valueOf(value);
						}
					} catch (NumberFormatException ex) {
						LOGGER.warn("Can't convert 'epass_baujahr' (" + value + ") into an integer!");
						LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
					}
					if ((baujahr == null) || (baujahr.intValue() <= 0)) {
						continue;
					}
					putEstateValue("ZUSTAND", "BAUJAHR", baujahr, estate);
				} else if ("epass_mitwarmwasser".equalsIgnoreCase(simpleField.getFeldname())) {
					// Warm water inclusion is read only for a VERBRAUCH pass. "0" and "1" map to
					// false and true; other text goes through Boolean.valueOf, which yields true
					// only for "true" in any case, so e.g. "ja" becomes false.
					if (!"VERBRAUCH".equals(epass_art)) {
						continue;
					}
					String value = StringUtils.trimToNull(simpleField.getContent());
					Boolean mitwarmwasser = null;
					try {
						if ("0".equalsIgnoreCase(value)) {
							mitwarmwasser = Boolean.valueOf(false);
						} else if ("1".equalsIgnoreCase(value)) {
							mitwarmwasser = Boolean.valueOf(true);
						} else {
							mitwarmwasser = value != null ? Boolean.valueOf(value) : null;
						}
					} catch (NumberFormatException ex) {
						LOGGER.warn("Can't convert 'epass_mitwarmwasser' (" + value + ") into a boolean!");
						LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
					}
					if (mitwarmwasser == null) {
						continue;
					}
					putEstateValue("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", mitwarmwasser, estate);
				} else if ("epass_gueltig_bis".equalsIgnoreCase(simpleField.getFeldname())) {
					String value = StringUtils.trimToNull(simpleField.getContent());
					Date bisdatum = null;
					try {
						// A date that fails to parse is logged and skipped, so ABLAUF_DATUM is
						// written only for a parsed date.
						bisdatum = OpenEstateUtils.parseDate(simpleField.getContent());
					} catch (ParseException ex) {
						LOGGER.warn("Can't convert 'epass_gueltig_bis' (" + value + ") into a date!");
						LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
					}
					if (bisdatum == null) {
						continue;
					}
					putEstateValue("ENERGIEPASS", "ABLAUF_DATUM", bisdatum, estate);
				}
			}
		}
	}

	/**
	 * Builds a transfer with one TransferAgencyImpl per Anbieter. Each Immobilie marked with
	 * aktion DELETE adds an id to remove; every other one is converted and queued to save;
	 * contacts are collected per agency.
	 */
	public TransferImpl readTransfer(Immoxml immoxml) {
		// The error map is cleared here too, so each transfer run starts with an empty map.
		getErrorMap().clear();
		if (immoxml.getAnbieter().isEmpty()) {
			throw new IllegalArgumentException("anbieter is missing!");
		}
		final Uebertragung transfer = immoxml.getUebertragung();

		final TransferImpl estateTransfer = new TransferImpl();
		// Sender details are trimmed to empty strings, and all three are empty strings when the
		// document has no Uebertragung element.
		estateTransfer.setSenderSoftwareMail((transfer != null) ? StringUtils.trimToEmpty(transfer.getTechnEmail()) : "");
		estateTransfer.setSenderSoftwareName((transfer != null) ? StringUtils.trimToEmpty(transfer.getSendersoftware()) : "");
		estateTransfer.setSenderSoftwareVersion((transfer != null) ? StringUtils.trimToEmpty(transfer.getVersion()) : "");

		for (Anbieter anbieter : immoxml.getAnbieter()) {
			final TransferAgencyImpl agency = new TransferAgencyImpl();
			// The agency is told to remove estates it did not receive only when the transfer scope
			// is VOLL; any other or missing Umfang keeps them.
			agency.setRemoveUnmodifiedEstates((transfer != null) && (Uebertragung.Umfang.VOLL.equals(transfer.getUmfang())));

			final AgentImpl agent = convertAnbieter(anbieter);
			// Ids follow Anbieter order because the size is taken before the agency is added, e.g.
			// the second Anbieter gets "Agent.2".
			agent.setId("Agent." + (estateTransfer.getAgencies().size() + 1));
			agency.setAgent(agent);
			// A fresh map per Anbieter means contacts are shared only between estates of the same
			// agency, never across agencies.
			Map<String, AgentContactImpl> contacts = new HashMap<String, AgentContactImpl>();

			for (Immobilie immobilie : anbieter.getImmobilie()) {
				// Only an explicit DELETE action marks a removal; a missing VerwaltungTechn or
				// Aktion means the Immobilie is converted and saved.
				boolean deleted = (immobilie.getVerwaltungTechn() != null) && (immobilie.getVerwaltungTechn().getAktion() != null) && (Aktion.AktionArt.DELETE.equals(immobilie.getVerwaltungTechn().getAktion().getAktionart()));

				if (deleted) {
					String estateId;
					// The removal id is the first non-blank of objektnr_intern, immoxml_obid and
					// objektnr_extern, each trimmed, e.g. a blank intern number with obid "X1"
					// yields "X1".
					estateId = immobilie.getVerwaltungTechn().getObjektnrIntern();
					estateId = StringUtils.trimToNull(estateId);
					if (estateId == null) {
						estateId = immobilie.getVerwaltungTechn().getImmoxmlObid();
					}
					estateId = StringUtils.trimToNull(estateId);
					if (estateId == null) {
						estateId = immobilie.getVerwaltungTechn().getObjektnrExtern();
					}
					estateId = StringUtils.trimToNull(estateId);
					if (estateId == null) {
						// Without any id the deletion cannot be addressed, so it is skipped with a
						// warning and no estate is converted instead.
						LOGGER.warn("Can't read estate-id for deletion!");
						continue;
					} else if (agency.getEstateIdsToRemove().contains(estateId)) {
						// A repeated removal id is logged and added only once.
						LOGGER.warn("Estate-id for deletion is defined more then once!");
						continue;
					}
					agency.getEstateIdsToRemove().add(estateId);
				} else {
					// Failed conversions return null and are left out, so one bad Immobilie does
					// not stop the rest of the agency.
					final EstateImpl estate = convertImmobilie(immobilie, contacts);
					if (estate != null) {
						agency.getEstatesToSave().add(estate);
					}
				}
			}
			// Contacts are copied only after all estates are read because any estate of this
			// Anbieter may have added one.
			for (Map.Entry<String, AgentContactImpl> entry : contacts.entrySet()) {
				agency.getContacts().put(entry.getKey(), entry.getValue());
			}

			estateTransfer.getAgencies().add(agency);
		}
		return estateTransfer;
	}
}
