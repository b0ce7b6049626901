/*
 * Converts a parsed is24 XML transfer document into the OpenEstate model, either as a full agency
 * snapshot or as a transfer of estates to save and estate ids to remove. Both entry points take
 * the single provider element, turn it into an agent with the fixed id Agent.1, and pass each
 * listing to the generic convertImmobilie. That method fills the shared fields and then dispatches
 * on the listing's concrete class to a type-specific overload, which sets type, action and
 * attributes. Those overloads call small read helpers that each map one enum or nested element
 * onto attribute options. Contacts found on listings go into a map shared across one conversion
 * and are copied into the result at the end; a listing that throws is logged and skipped rather
 * than aborting the document.
 */
package com.jallalio.openestate.impl.is24;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.CustomValueImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.Gender;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.administration.AgeOfFlatmatesMaximal;
import com.jallalio.openestate.impl.attribs.administration.AgeOfFlatmatesMinimal;
import com.jallalio.openestate.impl.attribs.administration.AgeOfRequestedFlatmatesMaximal;
import com.jallalio.openestate.impl.attribs.administration.AgeOfRequestedFlatmatesMinimal;
import com.jallalio.openestate.impl.attribs.administration.AuctionCancellationDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionCompulsory;
import com.jallalio.openestate.impl.attribs.administration.AuctionDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionModificationDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionRecordationDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionRepeated;
import com.jallalio.openestate.impl.attribs.administration.AuctionSplitted;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBegin;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityEndDate;
import com.jallalio.openestate.impl.attribs.administration.BuildableAccordingTo;
import com.jallalio.openestate.impl.attribs.administration.BuildableInShortTerm;
import com.jallalio.openestate.impl.attribs.administration.BuildableWith;
import com.jallalio.openestate.impl.attribs.administration.BuildingPermissionAvailable;
import com.jallalio.openestate.impl.attribs.administration.CountFlatmatesFemale;
import com.jallalio.openestate.impl.attribs.administration.CountFlatmatesMale;
import com.jallalio.openestate.impl.attribs.administration.CountFlatmatesTotal;
import com.jallalio.openestate.impl.attribs.administration.CountRequestedFlatmates;
import com.jallalio.openestate.impl.attribs.administration.CountryCourtFileReference;
import com.jallalio.openestate.impl.attribs.administration.CountryCourtName;
import com.jallalio.openestate.impl.attribs.administration.DemolitionRequired;
import com.jallalio.openestate.impl.attribs.administration.EmphyteusisDuration;
import com.jallalio.openestate.impl.attribs.administration.GenderOfRequestedFlatmates;
import com.jallalio.openestate.impl.attribs.administration.GrannyFlat;
import com.jallalio.openestate.impl.attribs.administration.HolidayProperty;
import com.jallalio.openestate.impl.attribs.administration.LandRegisterNr;
import com.jallalio.openestate.impl.attribs.administration.MonumentalProtection;
import com.jallalio.openestate.impl.attribs.administration.NonSmoker;
import com.jallalio.openestate.impl.attribs.administration.OccupationPeriodMaximum;
import com.jallalio.openestate.impl.attribs.administration.OccupationPeriodMinimum;
import com.jallalio.openestate.impl.attribs.administration.Owner;
import com.jallalio.openestate.impl.attribs.administration.PeopleMaximumCount;
import com.jallalio.openestate.impl.attribs.administration.Pets;
import com.jallalio.openestate.impl.attribs.administration.Rented;
import com.jallalio.openestate.impl.attribs.administration.WbsRequired;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.ConditionType;
import com.jallalio.openestate.impl.attribs.condition.ConstructionPhase;
import com.jallalio.openestate.impl.attribs.condition.Development;
import com.jallalio.openestate.impl.attribs.condition.RefurbishmentYear;
import com.jallalio.openestate.impl.attribs.descriptions.AdditionalInformation;
import com.jallalio.openestate.impl.attribs.descriptions.AgentFeeInformation;
import com.jallalio.openestate.impl.attribs.descriptions.DetailledDescription;
import com.jallalio.openestate.impl.attribs.descriptions.FeatureDescription;
import com.jallalio.openestate.impl.attribs.descriptions.LocationDescription;
import com.jallalio.openestate.impl.attribs.energy_certificate.Available;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionIncludingHotWater;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.EfficiencyCategory;
import com.jallalio.openestate.impl.attribs.energy_certificate.Type;
import com.jallalio.openestate.impl.attribs.features.AirConditioned;
import com.jallalio.openestate.impl.attribs.features.Applicability;
import com.jallalio.openestate.impl.attribs.features.BalconyTerrace;
import com.jallalio.openestate.impl.attribs.features.BarrierFree;
import com.jallalio.openestate.impl.attribs.features.Basement;
import com.jallalio.openestate.impl.attribs.features.Bathroom;
import com.jallalio.openestate.impl.attribs.features.CanteenCafeteria;
import com.jallalio.openestate.impl.attribs.features.CeilingLoad;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.Crane;
import com.jallalio.openestate.impl.attribs.features.CraneLiftingCapacity;
import com.jallalio.openestate.impl.attribs.features.ElectricalConnectionValue;
import com.jallalio.openestate.impl.attribs.features.Equipment;
import com.jallalio.openestate.impl.attribs.features.Floor;
import com.jallalio.openestate.impl.attribs.features.FloorLoading;
import com.jallalio.openestate.impl.attribs.features.FlooringMaterial;
import com.jallalio.openestate.impl.attribs.features.FreightElevator;
import com.jallalio.openestate.impl.attribs.features.FreightElevatorCapacity;
import com.jallalio.openestate.impl.attribs.features.Furnished;
import com.jallalio.openestate.impl.attribs.features.GardenUse;
import com.jallalio.openestate.impl.attribs.features.Kitchen;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.features.LiftingPlatform;
import com.jallalio.openestate.impl.attribs.features.Ramp;
import com.jallalio.openestate.impl.attribs.features.ResidentialRooms;
import com.jallalio.openestate.impl.attribs.features.ResidentialServices;
import com.jallalio.openestate.impl.attribs.features.Technics;
import com.jallalio.openestate.impl.attribs.features.TypeOfBeaconing;
import com.jallalio.openestate.impl.attribs.features.TypeOfHeating;
import com.jallalio.openestate.impl.attribs.features.WarehouseHeight;
import com.jallalio.openestate.impl.attribs.measures.BaseAreaIndex;
import com.jallalio.openestate.impl.attribs.measures.CarParkingArea;
import com.jallalio.openestate.impl.attribs.measures.CarParkingType;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountBathrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBedrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBeds;
import com.jallalio.openestate.impl.attribs.measures.CountGuestroomSeats;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.DivisibleFromArea;
import com.jallalio.openestate.impl.attribs.measures.FloorAreaIndex;
import com.jallalio.openestate.impl.attribs.measures.FrontWindowLength;
import com.jallalio.openestate.impl.attribs.measures.Height;
import com.jallalio.openestate.impl.attribs.measures.Length;
import com.jallalio.openestate.impl.attribs.measures.OfficeArea;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.RemainingAreas;
import com.jallalio.openestate.impl.attribs.measures.RentableArea;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.SalesArea;
import com.jallalio.openestate.impl.attribs.measures.SeatingArea;
import com.jallalio.openestate.impl.attribs.measures.StorageArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.measures.UsableArea;
import com.jallalio.openestate.impl.attribs.measures.Width;
import com.jallalio.openestate.impl.attribs.prices.AgentFee;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpacePrice;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpaceRent;
import com.jallalio.openestate.impl.attribs.prices.CommonCharge;
import com.jallalio.openestate.impl.attribs.prices.Deposit;
import com.jallalio.openestate.impl.attribs.prices.HeatingCosts;
import com.jallalio.openestate.impl.attribs.prices.Lease;
import com.jallalio.openestate.impl.attribs.prices.MarketValue;
import com.jallalio.openestate.impl.attribs.prices.PurchasePrice;
import com.jallalio.openestate.impl.attribs.prices.PurchasePriceOnAnnualRentalIncome;
import com.jallalio.openestate.impl.attribs.prices.PurchasePricePerArea;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceChargesPerArea;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRate;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRatePer;
import com.jallalio.openestate.impl.attribs.prices.RentIncludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentalIncomeActualPerAnnum;
import com.jallalio.openestate.impl.attribs.prices.RentalIncomeDebitPerAnnum;
import com.jallalio.openestate.impl.attribs.prices.RentalIncomePerMonth;
import com.jallalio.openestate.impl.attribs.prices.ServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.ServiceChargesIncludingHeatingCosts;
import com.jallalio.openestate.impl.attribs.surroundings.CommercialZone;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToAirport;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToBusStation;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToMainLineStation;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToMotorway;
import com.jallalio.openestate.impl.attribs.surroundings.SupplyAccess;
import com.jallalio.openestate.impl.utils.AbstractXmlReader;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;
import com.jallalio.openestate.impl.values.LengthValue;

import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.is24_csv.types.DateiSuffix;
import org.openestate.io.is24_xml.Is24XmlDocument;
import org.openestate.io.is24_xml.Is24XmlUtils;
import org.openestate.io.is24_xml.xml.AktionsTyp;
import org.openestate.io.is24_xml.xml.Anlageobjekt;
import org.openestate.io.is24_xml.xml.AnlageobjekteKategorieTyp;
import org.openestate.io.is24_xml.xml.ApiSuchfelderTyp;
import org.openestate.io.is24_xml.xml.AusstattungsqualitaetsTyp;
import org.openestate.io.is24_xml.xml.BauphaseTyp;
import org.openestate.io.is24_xml.xml.BebaubarNachTyp;
import org.openestate.io.is24_xml.xml.BefeuerungsArtTyp;
import org.openestate.io.is24_xml.xml.BodenbelagTyp;
import org.openestate.io.is24_xml.xml.BodenbelagWohnenTyp;
import org.openestate.io.is24_xml.xml.BueroPraxis;
import org.openestate.io.is24_xml.xml.BueroPraxisKategorienTyp;
import org.openestate.io.is24_xml.xml.DatenVerkabelungsTyp;
import org.openestate.io.is24_xml.xml.Einzelhandel;
import org.openestate.io.is24_xml.xml.EinzelhandelKategorienTyp;
import org.openestate.io.is24_xml.xml.EnergieausweisTyp;
import org.openestate.io.is24_xml.xml.EnergieausweistypTyp;
import org.openestate.io.is24_xml.xml.ErschliessungszustandTyp;
import org.openestate.io.is24_xml.xml.GarageKauf;
import org.openestate.io.is24_xml.xml.GarageMiete;
import org.openestate.io.is24_xml.xml.GaragenKategorieTyp;
import org.openestate.io.is24_xml.xml.GastroKategorieTyp;
import org.openestate.io.is24_xml.xml.Gastronomie;
import org.openestate.io.is24_xml.xml.GenehmigungTyp;
import org.openestate.io.is24_xml.xml.GeschlechtTyp;
import org.openestate.io.is24_xml.xml.GrundstueckGewerbe;
import org.openestate.io.is24_xml.xml.GrundstueckGewerbeEmpfohleneNutzung;
import org.openestate.io.is24_xml.xml.GrundstueckGewerbeKategorienTyp;
import org.openestate.io.is24_xml.xml.GrundstueckWohnenEmpfohleneNutzung;
import org.openestate.io.is24_xml.xml.GrundstueckWohnenKauf;
import org.openestate.io.is24_xml.xml.GrundstueckWohnenMiete;
import org.openestate.io.is24_xml.xml.HalleProduktion;
import org.openestate.io.is24_xml.xml.HalleProduktionKategorieTyp;
import org.openestate.io.is24_xml.xml.HausKategorienTyp;
import org.openestate.io.is24_xml.xml.HausKauf;
import org.openestate.io.is24_xml.xml.HausMiete;
import org.openestate.io.is24_xml.xml.HebeanlageTyp;
import org.openestate.io.is24_xml.xml.HeizungsartTyp;
import org.openestate.io.is24_xml.xml.ISOLaenderCodeTyp;
import org.openestate.io.is24_xml.xml.ImmobilieBaseTyp;
import org.openestate.io.is24_xml.xml.ImmobilienAdresseTyp;
import org.openestate.io.is24_xml.xml.ImmobilienTransferTyp;
import org.openestate.io.is24_xml.xml.JaNeinVereinbarungTyp;
import org.openestate.io.is24_xml.xml.LageartTyp;
import org.openestate.io.is24_xml.xml.MMAnhangArtenTyp;
import org.openestate.io.is24_xml.xml.MieteEinheitTyp;
import org.openestate.io.is24_xml.xml.MobilarTyp;
import org.openestate.io.is24_xml.xml.MultimediaAnhangTyp;
import org.openestate.io.is24_xml.xml.ObjektZustandTyp;
import org.openestate.io.is24_xml.xml.RauchenTyp;
import org.openestate.io.is24_xml.xml.SonstigeGewerbe;
import org.openestate.io.is24_xml.xml.SonstigeGewerbeKategorieTyp;
import org.openestate.io.is24_xml.xml.StellplatzKategorieTyp;
import org.openestate.io.is24_xml.xml.TVAnschlussTyp;
import org.openestate.io.is24_xml.xml.VermarktungGewerbeTyp;
import org.openestate.io.is24_xml.xml.VermarktungGewerbeTyp2;
import org.openestate.io.is24_xml.xml.VermarktungGrundstueckGewerbeTyp;
import org.openestate.io.is24_xml.xml.VermarktungGrundstueckWohnenKaufTyp;
import org.openestate.io.is24_xml.xml.VermarktungGrundstueckWohnenMieteTyp;
import org.openestate.io.is24_xml.xml.WAZ;
import org.openestate.io.is24_xml.xml.WGGroesse;
import org.openestate.io.is24_xml.xml.WGZimmer;
import org.openestate.io.is24_xml.xml.WGZimmerGeschlechtTyp;
import org.openestate.io.is24_xml.xml.WazKategorienTyp;
import org.openestate.io.is24_xml.xml.WazObjektZustandTyp;
import org.openestate.io.is24_xml.xml.WazZeiteinheitenTyp;
import org.openestate.io.is24_xml.xml.WohnungKategorienTyp;
import org.openestate.io.is24_xml.xml.WohnungKauf;
import org.openestate.io.is24_xml.xml.WohnungMiete;
import org.openestate.io.is24_xml.xml.ZulieferungTyp;
import org.openestate.io.is24_xml.xml.Zwangsversteigerung;
import org.openestate.io.is24_xml.xml.ZwangsversteigerungKategorieTyp;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

/**
 * Reader bound to the is24 document wrapper and its JAXB root type; the inherited reader drives
 * parsing and calls createXmlDocument, convertToAgency and convertToTransfer defined below. Every
 * convertImmobilie and read helper is protected, so a subclass can override the mapping for a
 * single listing class or enum without touching the dispatch.
 */
public class Is24XmlReader extends AbstractXmlReader<Is24XmlDocument, ImmobilienTransferTyp> {

	/**
	 * Shared by all conversions. Recoverable problems such as a bad currency code, an unparsable
	 * link, an attachment without a known MIME type, or a listing that fails to convert are
	 * reported here as warnings instead of being thrown.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(Is24XmlReader.class);

	/**
	 * Leaves the language at whatever the base reader uses by default; localized values written by
	 * the converters are tagged with getOpenEstateLanguage().
	 */
	public Is24XmlReader() {
		super();
	}

	/**
	 * Chains to the default constructor first so the base reader is fully set up before the
	 * language is replaced. Titles, descriptions, deposit texts, floor texts and similar localized
	 * values are then tagged with this language.
	 */
	public Is24XmlReader(Locale language) {
		this();
		setOpenEstateLanguage(language);
	}

	/**
	 * Builds only an agent shell: no name or address is copied, just the provider's customer id as
	 * the custom value is24.agent.id. Both callers assign the id Agent.1 afterwards, so this
	 * method leaves the id as createEmptyAgent set it.
	 */
	protected AgentImpl convertAnbieter(ImmobilienTransferTyp.Anbieter source) {
		AgentImpl agent = createEmptyAgent();
		agent.getCustomValues().putCustomValue("is24.agent.id",
				source.getScoutKundenID(), CustomValueImpl.STRING);
		return agent;
	}

	/**
	 * Converts one listing in a fixed order: shared fields (title, id, address, contact, currency,
	 * group), then the class-specific overload picked by an instanceof chain, then custom values,
	 * agent fee, descriptions, links, attachments and API search fields. A listing class not in
	 * the chain raises IllegalArgumentException, which the callers catch and log, so that listing
	 * is dropped. The map is owned by the caller and shared by all listings of one conversion;
	 * this method only adds to it.
	 */
	protected com.jallalio.openestate.impl.EstateImpl convertImmobilie(ImmobilieBaseTyp ibt,
			Map<String, AgentContactImpl> map) {
		EstateImpl target = createEmptyEstate();
		// The heading is stored as a localized title under the reader language, not as a plain
		// string.
		target.setTitle(ibt.getUeberschrift(), getOpenEstateLanguage());
		// The provider's own object id becomes the estate id; convertToAgency keys its estate map
		// by it, and the same value is stored again below as custom value nr.
		target.setId(ibt.getAnbieterObjektID());
		// Adressdruck is copied as the published flag, independent of whether an address element
		// follows.
		target.getAddress().setPublished(ibt.getAdressdruck());

		/*
		 * Address
		 */
		if (ibt.getAdresse() != null) {
			// Without an address element the estate keeps the address object created by
			// createEmptyEstate, so country stays unset and the energy efficiency category later
			// has no country to work with.
			ImmobilienAdresseTyp adr = ibt.getAdresse();
			target.getAddress().setStreetNr(adr.getHausnummer());
			target.getAddress().setCity(adr.getOrt());
			target.getAddress().setPostalCode(adr.getPostleitzahl());
			target.getAddress().setStreet(adr.getStrasse());

			// The country is filled here, before the type dispatch, because readEnergieAusweis
			// (called from the type overloads) reads target.getAddress().getCountry() to derive
			// the efficiency category.
			ISOLaenderCodeTyp country_obj = adr.getLaenderkennzeichen();
			if (country_obj != null) {
				String country_str = country_obj.toString();
				// The enum's string form goes through OpenEstateUtils.convertToIso2Country to
				// obtain the two-letter code stored in the address.
				String country_iso = OpenEstateUtils.convertToIso2Country(country_str);
				target.getAddress().setCountry(country_iso);
			}
		}

		/*
		 * Contact person
		 */
		if (ibt.getKontaktperson() != null) {
			// The contact built here is filled in, added to the map that the callers merge and
			// linked to the estate.
			AgentContactImpl contact = createEmptyContact();
			contact.setPersonMail(ibt.getKontaktperson().getEMail());
			contact.setStreetNr(ibt.getKontaktperson().getHausnummer());
			contact.setContactWebsite(ibt.getKontaktperson().getHomepage());
			contact.setPersonMobilePhone(ibt.getKontaktperson().getMobiltelefon());
			contact.setPersonLastName(ibt.getKontaktperson().getNachname());
			contact.setCity(ibt.getKontaktperson().getOrt());
			contact.setPostalCode(ibt.getKontaktperson().getPostleitzahl());
			contact.setStreet(ibt.getKontaktperson().getStrasse());
			contact.setPersonFax(ibt.getKontaktperson().getTelefax());
			contact.setPersonPhone(ibt.getKontaktperson().getTelefon());
			contact.setPersonFirstName(ibt.getKontaktperson().getVorname());

			// Salutation is trimmed to null first, so a blank value explicitly clears gender. A
			// value containing frau (any case) or equal to FEMALE gives FEMALE; then herr or MALE
			// gives MALE; anything else leaves gender untouched. Example: " Frau Dr. " trims to
			// "Frau Dr.", lower-cases to "frau dr.", contains frau, so FEMALE. Because frau is
			// tested first, "Herr und Frau" also yields FEMALE.
			String anrede = StringUtils.trimToNull(
					ibt.getKontaktperson().getAnrede());
			if (anrede == null)
				contact.setPersonGender((Gender) null);
			else if (anrede.toLowerCase().contains("frau") || anrede.equalsIgnoreCase(Gender.FEMALE.name()))
				contact.setPersonGender(Gender.FEMALE);
			else if (anrede.toLowerCase().contains("herr") || anrede.equalsIgnoreCase(Gender.MALE.name()))
				contact.setPersonGender(Gender.MALE);

			// The contact's country is converted the same way as the estate address country, so
			// both end up as two-letter codes.
			if (ibt.getKontaktperson().getLaenderkennzeichen() != null) {
				String country_str = ibt.getKontaktperson().getLaenderkennzeichen().toString();
				String country_iso = OpenEstateUtils.convertToIso2Country(country_str);
				contact.setCountry(country_iso);
			}
			// Ids count from the current map size, so the first contact of a conversion becomes
			// Contact.1 and the third Contact.3. Entries are only ever added, never removed, which
			// keeps the ids unique within one map. Each listing with a contact person gets its own
			// entry, even if the person is identical to one on an earlier listing.
			contact.setId("Contact." + (map.size() + 1));
			map.put(contact.getId(), contact);
			// The estate refers to its contact only by this id; the contact object itself reaches
			// the agency or transfer when the caller copies the map at the end. It is registered
			// before the type dispatch, so it stays in the map even if a later step throws for
			// this listing.
			target.setContactId(contact.getId());
		}

		/*
		 * Currency
		 */
		if (ibt.getWaehrung() != null) {
			// Currency.getInstance throws IllegalArgumentException for a code the JDK does not
			// know; the catch keeps that from dropping the whole listing and simply leaves the
			// estate's currency unset.
			try {
				Currency currency = Currency.getInstance(ibt.getWaehrung().toString());
				target.setCurrency(currency);
			} catch (Exception ex) {
				// Three warnings: the fixed message, the rejected currency value, and the
				// exception with its stack trace.
				LOGGER.warn("W\u00E4hrung konnte nicht \u00FCbernommen werden!");
				LOGGER.warn("> " + ibt.getWaehrung().toString());
				LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
			}
		}

		/*
		 * Group ID
		 */
		if (ibt.getGruppierungsID() != null) {
			// The numeric grouping id is stored as its decimal string, e.g. 4711L becomes "4711".
			Long group_id_obj = ibt.getGruppierungsID();
			target.setGroupId(group_id_obj.toString());
		}

		/*
		 * Type
		 */
		if (ibt instanceof Anlageobjekt.Type)
			convertImmobilie((Anlageobjekt.Type) ibt, target);
		else if (ibt instanceof BueroPraxis.Type)
			convertImmobilie((BueroPraxis.Type) ibt, target);
		else if (ibt instanceof Einzelhandel.Type)
			convertImmobilie((Einzelhandel.Type) ibt, target);
		else if (ibt instanceof GarageKauf.Type)
			convertImmobilie((GarageKauf.Type) ibt, target);
		else if (ibt instanceof GarageMiete.Type)
			convertImmobilie((GarageMiete.Type) ibt, target);
		else if (ibt instanceof Gastronomie.Type)
			convertImmobilie((Gastronomie.Type) ibt, target);
		else if (ibt instanceof GrundstueckGewerbe.Type)
			convertImmobilie((GrundstueckGewerbe.Type) ibt, target);
		else if (ibt instanceof GrundstueckWohnenKauf.Type)
			convertImmobilie((GrundstueckWohnenKauf.Type) ibt, target);
		else if (ibt instanceof GrundstueckWohnenMiete.Type)
			convertImmobilie((GrundstueckWohnenMiete.Type) ibt, target);
		else if (ibt instanceof HalleProduktion.Type)
			convertImmobilie((HalleProduktion.Type) ibt, target);
		else if (ibt instanceof HausKauf.Type)
			convertImmobilie((HausKauf.Type) ibt, target);
		else if (ibt instanceof HausMiete.Type)
			convertImmobilie((HausMiete.Type) ibt, target);
		else if (ibt instanceof SonstigeGewerbe.Type)
			convertImmobilie((SonstigeGewerbe.Type) ibt, target);
		else if (ibt instanceof WAZ.Type)
			convertImmobilie((WAZ.Type) ibt, target);
		else if (ibt instanceof WGZimmer.Type)
			convertImmobilie((WGZimmer.Type) ibt, target);
		else if (ibt instanceof WohnungKauf.Type)
			convertImmobilie((WohnungKauf.Type) ibt, target);
		else if (ibt instanceof WohnungMiete.Type)
			convertImmobilie((WohnungMiete.Type) ibt, target);
		else if (ibt instanceof Zwangsversteigerung.Type)
			convertImmobilie((Zwangsversteigerung.Type) ibt, target);
		else
			throw new IllegalArgumentException(
					"Unbekannte Immobilienart: " + ibt.getClass().getName());

		/*
		 * Custom values
		 */
		target.getCustomValues().putCustomValue("nr",
				ibt.getAnbieterObjektID(), CustomValueImpl.STRING);
		// Reached only after the type dispatch succeeded. The provider object id (nr) and the
		// portal's own object id (nr_intern) are both kept as string custom values, so either can
		// be used to match the estate later.
		target.getCustomValues().putCustomValue("nr_intern",
				ibt.getScoutObjektID(), CustomValueImpl.STRING);

		/*
		 * Agent fee
		 */
		if (ibt.getProvision() != null
				&& !Boolean.FALSE.equals(ibt.getProvisionspflichtig()))
			AgentFee.putValue(target, getOpenEstateLanguage(),
					ibt.getProvision());

		/*
		 * Descriptions
		 */
		FeatureDescription.putValue(target, getOpenEstateLanguage(),
				ibt.getAusstattung());
		// The agent fee before this block is written only when a fee value exists and the
		// liability flag is not explicitly FALSE; a missing flag counts as liable. All five
		// description texts are stored as localized values in the reader language.
		LocationDescription.putValue(target, getOpenEstateLanguage(),
				ibt.getLage());
		DetailledDescription.putValue(target, getOpenEstateLanguage(),
				ibt.getObjektbeschreibung());
		AgentFeeInformation.putValue(target, getOpenEstateLanguage(),
				ibt.getProvisionshinweis());
		AdditionalInformation.putValue(target, getOpenEstateLanguage(),
				ibt.getSonstigeAngaben());

		/*
		 * Links and attachments
		 */
		for (MultimediaAnhangTyp multi : ibt.getMultimediaAnhang()) {
			// Each multimedia entry becomes either a link or an attachment, never both, depending
			// on its attachment kind.
			MMAnhangArtenTyp anhangArt = multi.getAnhangArt();
			// For LINK entries the file name field holds the URL itself, so it is parsed as a URI
			// rather than treated as a file.
			if (MMAnhangArtenTyp.LINK.equals(anhangArt)) {
				try {
					EstateLinkImpl tmp_link = createEmptyLink();
					// A malformed URL throws URISyntaxException; the catch logs it and skips only
					// this link, leaving the rest of the listing intact.
					tmp_link.setWebLink(new URI(multi.getDateiname()));
					tmp_link.setTitle(multi.getTitel(), getOpenEstateLanguage());
					target.getLinks().add(tmp_link);
				} catch (URISyntaxException ex) {
					LOGGER.warn("Can't read link: " + multi.getDateiname());
					LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
				}
			} else {
				// BILD maps to IMAGE and GRUNDRISS_BILD to IMAGE_GROUNDPLAN; every other kind
				// keeps whatever type createEmptyAttachment gave it.
				EstateAttachmentImpl tmp_attachment = createEmptyAttachment();
				if (MMAnhangArtenTyp.BILD.equals(anhangArt))
					tmp_attachment.setType(EstateAttachmentType.IMAGE);
				else if (MMAnhangArtenTyp.GRUNDRISS_BILD.equals(anhangArt))
					tmp_attachment.setType(EstateAttachmentType.IMAGE_GROUNDPLAN);

				// Builds up to two suffix candidates in priority order: the declared file type
				// first, then the extension of the file name. A missing leading dot is added so
				// both look like ".jpg".
				List<String> suffix_list = new ArrayList<String>();
				if (!StringUtils.isBlank(multi.getDateityp())) {
					String suffix = multi.getDateityp().trim();
					if (!suffix.startsWith("."))
						suffix = "." + suffix;
					suffix_list.add(suffix);
				}
				// Only the text after the last dot counts, so "plan.v2.pdf" yields ".pdf"; a name
				// ending in a dot yields just ".", which DateiSuffix is then asked about like any
				// other candidate.
				if (!StringUtils.isBlank(multi.getDateiname()) && multi.getDateiname().contains(".")) {
					String suffix = StringUtils.substringAfterLast(multi.getDateiname(), ".").trim();
					if (!suffix.startsWith("."))
						suffix = "." + suffix;
					suffix_list.add(suffix);
				}
				// Stops at the first candidate whose DateiSuffix lookup gives a non-blank MIME
				// type. Example: type "jpg" and name "photo.png" give [".jpg", ".png"]; if ".jpg"
				// is recognized, ".png" is never tried, so the declared type wins over the name.
				String file_type = null;
				for (String suffix : suffix_list) {
					DateiSuffix ds = DateiSuffix.fromFileName(suffix);
					if (ds != null)
						file_type = ds.getMimeType();
					if (!StringUtils.isBlank(file_type))
						break;
				}
				// An attachment with no resolvable MIME type is not added at all; only warnings
				// with the raw name and type are written.
				if (StringUtils.isBlank(file_type)) {
					LOGGER.warn("Can't find MIME type for attachment!");
					LOGGER.warn("> Dateiname : '" + multi.getDateiname() + "'");
					LOGGER.warn("> Dateityp  : '" + multi.getDateityp() + "'");
				} else {
					// Title, file name and MIME type are set only on the success path, just before
					// the attachment is appended to the estate.
					tmp_attachment.setTitle(multi.getTitel(), getOpenEstateLanguage());
					tmp_attachment.setFile(multi.getDateiname());
					tmp_attachment.setMimeType(file_type);
					target.getAttachments().add(tmp_attachment);
				}
			}
		}

		/*
		 * API fields
		 */
		JAXBElement<ApiSuchfelderTyp> api_fields_obj = ibt.getApiSuchfelder();
		// The optional API search fields arrive wrapped in a JAXBElement; each of the three
		// present sub-fields is stored as custom value is24.api.search1 to search3, and absent
		// ones store nothing.
		if (api_fields_obj != null) {
			if (api_fields_obj.getValue().getApiSuchfeld1() != null)
				target.getCustomValues().putCustomValue("is24.api.search1",
						api_fields_obj.getValue().getApiSuchfeld1().getValue(), CustomValueImpl.STRING);
			if (api_fields_obj.getValue().getApiSuchfeld2() != null)
				target.getCustomValues().putCustomValue("is24.api.search2",
						api_fields_obj.getValue().getApiSuchfeld2().getValue(), CustomValueImpl.STRING);
			if (api_fields_obj.getValue().getApiSuchfeld3() != null)
				target.getCustomValues().putCustomValue("is24.api.search3",
						api_fields_obj.getValue().getApiSuchfeld3().getValue(), CustomValueImpl.STRING);
		}

		// The returned estate is never null on this path; failures surface as exceptions for the
		// caller to log.
		return target;
	}

	/**
	 * Listings of the Anlageobjekt class are always purchases; the category only selects the
	 * estate type. GEWERBEEINHEIT, SONSTIGE and any unmatched or missing category all give
	 * GENERAL_COMMERCIAL. Prices, yearly rental incomes, parking price and the rent multiplier are
	 * written directly from the listing's own fields, with no separate marketing element.
	 */
	protected void convertImmobilie(Anlageobjekt.Type immobilie, EstateImpl target) {
		OpenEstateAction action = OpenEstateAction.PURCHASE;
		OpenEstateType type = null;
		// A null category matches none of the equals tests and falls through to the final else
		// branch.
		AnlageobjekteKategorieTyp kategorie = immobilie.getObjektkategorie2();
		if (AnlageobjekteKategorieTyp.BUEROGEBAEUDE.equals(kategorie))
			type = OpenEstateType.OFFICE_BUILDING;
		else if (AnlageobjekteKategorieTyp.EIGENTUMSWOHNUNG.equals(kategorie))
			type = OpenEstateType.RESIDENCE;
		else if (AnlageobjekteKategorieTyp.EINFAMILIENHAUS.equals(kategorie))
			type = OpenEstateType.SINGLE_FAMILY_HOUSE;
		else if (AnlageobjekteKategorieTyp.EINKAUFSZENTRUM.equals(kategorie))
			type = OpenEstateType.SHOPPING_CENTER;
		else if (AnlageobjekteKategorieTyp.FREIZEITANLAGE.equals(kategorie))
			type = OpenEstateType.LEISURE_SPORTS_FACILITY;
		else if (AnlageobjekteKategorieTyp.GASTSTAETTE.equals(kategorie))
			type = OpenEstateType.RESTAURANT_BAR;
		else if (AnlageobjekteKategorieTyp.GESCHAEFTSHAUS.equals(kategorie))
			type = OpenEstateType.COMMERCIAL_BUILDING;
		else if (AnlageobjekteKategorieTyp.GEWERBEANWESEN.equals(kategorie))
			type = OpenEstateType.COMMERCIAL_CENTER;
		else if (AnlageobjekteKategorieTyp.GEWERBEEINHEIT.equals(kategorie))
			type = OpenEstateType.GENERAL_COMMERCIAL;
		else if (AnlageobjekteKategorieTyp.HALLE_LAGER.equals(kategorie))
			type = OpenEstateType.HALL_WAREHOUSE;
		else if (AnlageobjekteKategorieTyp.HOTEL.equals(kategorie))
			type = OpenEstateType.HOTEL;
		else if (AnlageobjekteKategorieTyp.INDUSTRIEANWESEN.equals(kategorie))
			type = OpenEstateType.INDUSTRIAL_FACILITY;
		else if (AnlageobjekteKategorieTyp.LADEN_VERKAUFSFLAECHE.equals(kategorie))
			type = OpenEstateType.SALES_AREA;
		else if (AnlageobjekteKategorieTyp.MEHRFAMILIENHAUS.equals(kategorie))
			type = OpenEstateType.MULTI_FAMILY_HOUSE;
		else if (AnlageobjekteKategorieTyp.SERVICECENTER.equals(kategorie))
			type = OpenEstateType.SERVICE_CENTER;
		else if (AnlageobjekteKategorieTyp.SONSTIGE.equals(kategorie))
			type = OpenEstateType.GENERAL_COMMERCIAL;
		else if (AnlageobjekteKategorieTyp.SUPERMARKT.equals(kategorie))
			type = OpenEstateType.CONSUMER_STORE;
		else if (AnlageobjekteKategorieTyp.WOHNANLAGE.equals(kategorie))
			type = OpenEstateType.HOUSING_COMPLEX;
		else if (AnlageobjekteKategorieTyp.WOHN_GESCHAEFTSHAUS.equals(kategorie))
			type = OpenEstateType.RESIDENTIAL_COMMERCIAL_BUILDING;
		else
			type = OpenEstateType.GENERAL_COMMERCIAL;

		// Type and action are set before any attribute in every overload, so the attribute helpers
		// always run against an estate whose type and action are already known.
		target.setType(type, action);

		CountParkingSpaces.put(target, immobilie.getAnzahlParkflaechen());
		BuildYear.put(target, immobilie.getBaujahr());
		CountFloors.put(target, immobilie.getEtagen());
		// The motorway, main station and airport travel times go through
		// Is24Utils.getFahrtwegDistanz and the walking time to public transport through
		// getFusswegDistanz; the distance attributes receive those converted results, not the raw
		// times.
		DistanceToMotorway.put(target, Is24Utils.getFahrtwegDistanz(immobilie.getFahrzeitBAB()));
		DistanceToMainLineStation.put(target, Is24Utils.getFahrtwegDistanz(immobilie.getFahrzeitBHf()));
		DistanceToAirport.put(target, Is24Utils.getFahrtwegDistanz(immobilie.getFahrzeitFlughafen()));
		DistanceToBusStation.put(target, Is24Utils.getFusswegDistanz(immobilie.getFusswegOeNV()));
		// Every area from this format is tagged as square metres; no unit conversion happens here
		// or in any other overload.
		TotalArea.put(target, immobilie.getGesamtflaeche(), AreaValue.Unit.SQM);
		CommercialArea.put(target, immobilie.getGewerbeFlaechen(), AreaValue.Unit.SQM);
		PlotArea.put(target, immobilie.getGrundstuecksFlaeche(), AreaValue.Unit.SQM);
		RefurbishmentYear.put(target, immobilie.getJahrLetzteModernisierung());
		PurchasePrice.put(target, immobilie.getKaufpreis());
		PurchasePricePerArea.put(target, immobilie.getKaufpreisProQm());
		RentalIncomeActualPerAnnum.put(target, immobilie.getMietEinnahmePaIst());
		RentalIncomeDebitPerAnnum.put(target, immobilie.getMietEinnahmePaSoll());
		CarParkingSpacePrice.put(target, immobilie.getPreisProParkflaeche());
		RemainingAreas.put(target, immobilie.getSonstigeFlaechen(), AreaValue.Unit.SQM);
		RentableArea.put(target, immobilie.getVermietbareFlaeche(), AreaValue.Unit.SQM);
		ResidentialArea.put(target, immobilie.getWohnFlaechen(), AreaValue.Unit.SQM);
		// The XFacheMiete value is stored as PurchasePriceOnAnnualRentalIncome, the price
		// expressed as a multiple of yearly rent.
		PurchasePriceOnAnnualRentalIncome.put(target, immobilie.getXFacheMiete());
		MonumentalProtection.put(target, immobilie.getDenkmalschutzobjekt());
		Lift.put(target, immobilie.getPersonenaufzug());

		// Each read helper used here leaves the estate untouched when its input is null, so
		// optional elements need no guard at the call site.
		readAustattungsQualitaet(immobilie.getAusstattungsqualitaet(), target);
		readBefeuerungsArt(immobilie.getBefeuerungsArt(), target);
		readEnergieAusweis(immobilie.getEnergieausweis(), target);
		readHeizungsArt(immobilie.getHeizungsart(), target);
		readObjektZustand(immobilie.getObjektzustand(), target);
	}

	/**
	 * The action comes from which marketing branch is present: Kauf is checked before Miete, so a
	 * listing carrying both is treated as a purchase, and one carrying neither throws
	 * IllegalArgumentException, which the callers log before dropping the listing.
	 */
	protected void convertImmobilie(BueroPraxis.Type immobilie, EstateImpl target) {
		OpenEstateAction action = null;
		OpenEstateType type = null;
		VermarktungGewerbeTyp vm = immobilie.getVermarktung();
		if (vm.getKauf() != null)
			action = OpenEstateAction.PURCHASE;
		else if (vm.getMiete() != null)
			action = OpenEstateAction.RENT;
		else
			throw new IllegalArgumentException("Unbekannte Vermarktungsart!");

		// BUERO_UND_GESCHAEFTSGEBAEUDE and BUERO_UND_LAGER_GEBAEUDE collapse to the same type, and
		// KEINE_ANGABE as well as any unmatched or missing category give OFFICE_SURGERY.
		BueroPraxisKategorienTyp kategorie = immobilie.getObjektkategorie2();
		if (BueroPraxisKategorienTyp.ATELIER.equals(kategorie))
			type = OpenEstateType.ATELIER;
		else if (BueroPraxisKategorienTyp.BUERO.equals(kategorie))
			type = OpenEstateType.OFFICE;
		else if (BueroPraxisKategorienTyp.BUEROHAUS.equals(kategorie))
			type = OpenEstateType.OFFICE_BUILDING;
		else if (BueroPraxisKategorienTyp.BUEROZENTRUM.equals(kategorie))
			type = OpenEstateType.OFFICE_CENTER;
		else if (BueroPraxisKategorienTyp.BUERO_ETAGE.equals(kategorie))
			type = OpenEstateType.OFFICE_FLOOR;
		else if (BueroPraxisKategorienTyp.BUERO_UND_GESCHAEFTSGEBAEUDE.equals(kategorie))
			type = OpenEstateType.OFFICE_COMMERCIAL_BUILDING;
		else if (BueroPraxisKategorienTyp.BUERO_UND_LAGER_GEBAEUDE.equals(kategorie))
			type = OpenEstateType.OFFICE_COMMERCIAL_BUILDING;
		else if (BueroPraxisKategorienTyp.GEWERBE_ZENTRUM.equals(kategorie))
			type = OpenEstateType.COMMERCIAL_CENTER;
		else if (BueroPraxisKategorienTyp.KEINE_ANGABE.equals(kategorie))
			type = OpenEstateType.OFFICE_SURGERY;
		else if (BueroPraxisKategorienTyp.LOFT.equals(kategorie))
			type = OpenEstateType.LOFT;
		else if (BueroPraxisKategorienTyp.PRAXIS.equals(kategorie))
			type = OpenEstateType.SURGERY;
		else if (BueroPraxisKategorienTyp.PRAXIS_ETAGE.equals(kategorie))
			type = OpenEstateType.SURGERY_FLOOR;
		else if (BueroPraxisKategorienTyp.PRAXIS_HAUS.equals(kategorie))
			type = OpenEstateType.DOCTORS_OFFICE_HOUSE;
		else if (BueroPraxisKategorienTyp.WOHN_UND_GESCHAEFTSGEBAEUDE.equals(kategorie))
			type = OpenEstateType.RESIDENTIAL_COMMERCIAL_BUILDING;
		else
			type = OpenEstateType.OFFICE_SURGERY;

		target.setType(type, action);

		CountParkingSpaces.put(target, immobilie.getAnzahlParkflaechen());
		BuildYear.put(target, immobilie.getBaujahr());
		// The office or practice area is written twice, as OfficeArea and as CommercialArea, so
		// consumers looking for either attribute find the same figure.
		OfficeArea.put(target, immobilie.getBueroPraxisFlaeche(), AreaValue.Unit.SQM);
		CommercialArea.put(target, immobilie.getBueroPraxisFlaeche(), AreaValue.Unit.SQM);
		CountFloors.put(target, immobilie.getEtagen());
		DistanceToMotorway.put(target, Is24Utils.getFahrtwegDistanz(immobilie.getFahrzeitBAB()));
		DistanceToMainLineStation.put(target, Is24Utils.getFahrtwegDistanz(immobilie.getFahrzeitBHf()));
		DistanceToAirport.put(target, Is24Utils.getFahrtwegDistanz(immobilie.getFahrzeitFlughafen()));
		AvailabilityBegin.putValue(target, getOpenEstateLanguage(), immobilie.getFreiAb());
		DistanceToBusStation.put(target, Is24Utils.getFusswegDistanz(immobilie.getFusswegOeNV()));
		TotalArea.put(target, immobilie.getGesamtflaeche(), AreaValue.Unit.SQM);
		RefurbishmentYear.put(target, immobilie.getJahrLetzteModernisierung());
		RemainingAreas.put(target, immobilie.getNebenflaeche(), AreaValue.Unit.SQM);
		DivisibleFromArea.put(target, immobilie.getTeilbarAb(), AreaValue.Unit.SQM);
		BarrierFree.put(target, immobilie.getBarrierefrei());
		MonumentalProtection.put(target, immobilie.getDenkmalschutzobjekt());
		CanteenCafeteria.put(target, immobilie.getKantine());
		Basement.put(target, immobilie.getKeller());
		// Only an explicit TRUE adds the fitted kitchen option; FALSE and null store nothing
		// rather than a negative value.
		if (Boolean.TRUE.equals(immobilie.getKuecheVorhanden()))
			Kitchen.putOption(target, Kitchen.Option.FITTED_KITCHEN);
		Lift.put(target, immobilie.getPersonenaufzug());
		// The high-voltage flag follows the same rule: TRUE adds HIGH_VOLTAGE_CURRENT to Technics,
		// anything else adds nothing.
		if (Boolean.TRUE.equals(immobilie.getStarkstrom()))
			Technics.putOption(target, Technics.Option.HIGH_VOLTAGE_CURRENT);

		readAustattungsQualitaet(immobilie.getAusstattungsqualitaet(), target);
		readBefeuerungsArt(immobilie.getBefeuerungsArt(), target);
		readBodenBelag(immobilie.getBodenbelag(), target);
		readDatenVerkabelung(immobilie.getDatenVerkabelung(), target);
		readEnergieAusweis(immobilie.getEnergieausweis(), target);
		readHeizungsArt(immobilie.getHeizungsart(), target);
		readKlimaanlage(immobilie.getKlimaanlage(), target);
		readObjektZustand(immobilie.getObjektzustand(), target);
		// Prices come last from the marketing element; readVermarktung tests Kauf before Miete
		// just like the action check above, so the stored prices always match the chosen action.
		readVermarktung(immobilie.getVermarktung(), target);
	}

	/**
	 * Same action rule as office listings: Kauf wins over Miete, and neither throws
	 * IllegalArgumentException. Retail listings additionally carry ceiling load, shop window
	 * length, location class, freight lift and delivery access.
	 */
	protected void convertImmobilie(Einzelhandel.Type immobilie, EstateImpl target) {
		OpenEstateAction action = null;
		OpenEstateType type = null;
		VermarktungGewerbeTyp vm = immobilie.getVermarktung();
		if (vm.getKauf() != null)
			action = OpenEstateAction.PURCHASE;
		else if (vm.getMiete() != null)
			action = OpenEstateAction.RENT;
		else
			throw new IllegalArgumentException("Unbekannte Vermarktungsart!");

		// FACTORY_OUTLET, KEINE_ANGABE and any unmatched or missing category give RETAIL.
		EinzelhandelKategorienTyp kategorie = immobilie.getObjektkategorie2();
		if (EinzelhandelKategorienTyp.AUSSTELLUNGSFLAECHE.equals(kategorie))
			type = OpenEstateType.EXHIBITION_AREA;
		else if (EinzelhandelKategorienTyp.EINKAUFSZENTRUM.equals(kategorie))
			type = OpenEstateType.SHOPPING_CENTER;
		else if (EinzelhandelKategorienTyp.FACTORY_OUTLET.equals(kategorie))
			type = OpenEstateType.RETAIL;
		else if (EinzelhandelKategorienTyp.KAUFHAUS.equals(kategorie))
			type = OpenEstateType.DEPARTMENT_STORE;
		else if (EinzelhandelKategorienTyp.KEINE_ANGABE.equals(kategorie))
			type = OpenEstateType.RETAIL;
		else if (EinzelhandelKategorienTyp.KIOSK.equals(kategorie))
			type = OpenEstateType.KIOSK;
		else if (EinzelhandelKategorienTyp.LADEN.equals(kategorie))
			type = OpenEstateType.SHOP;
		else if (EinzelhandelKategorienTyp.SB_MARKT.equals(kategorie))
			type = OpenEstateType.SELF_SERVICE_MARKET;
		else if (EinzelhandelKategorienTyp.VERKAUFSFLAECHE.equals(kategorie))
			type = OpenEstateType.SALES_AREA;
		else if (EinzelhandelKategorienTyp.VERKAUFSHALLE.equals(kategorie))
			type = OpenEstateType.SHOWROOM;
		else
			type = OpenEstateType.RETAIL;

		target.setType(type, action);

		CountParkingSpaces.put(target, immobilie.getAnzahlParkflaechen());
		BuildYear.put(target, immobilie.getBaujahr());
		CeilingLoad.put(target, immobilie.getDeckenlast());
		CountFloors.put(target, immobilie.getEtagen());
		DistanceToMotorway.put(target, Is24Utils.getFahrtwegDistanz(immobilie.getFahrzeitBAB()));
		DistanceToMainLineStation.put(target, Is24Utils.getFahrtwegDistanz(immobilie.getFahrzeitBHf()));
		DistanceToAirport.put(target, Is24Utils.getFahrtwegDistanz(immobilie.getFahrzeitFlughafen()));
		AvailabilityBegin.putValue(target, getOpenEstateLanguage(), immobilie.getFreiAb());
		DistanceToBusStation.put(target, Is24Utils.getFusswegDistanz(immobilie.getFusswegOeNV()));
		TotalArea.put(target, immobilie.getGesamtflaeche(), AreaValue.Unit.SQM);
		RefurbishmentYear.put(target, immobilie.getJahrLetzteModernisierung());
		RemainingAreas.put(target, immobilie.getNebenflaeche(), AreaValue.Unit.SQM);
		// The shop window front is a length, so it is tagged in metres rather than square metres.
		FrontWindowLength.put(target, immobilie.getSchaufensterfront(), LengthValue.Unit.M);
		DivisibleFromArea.put(target, immobilie.getTeilbarAb(), AreaValue.Unit.SQM);
		// As with office area, the sales area is written both as SalesArea and as CommercialArea.
		SalesArea.put(target, immobilie.getVerkaufsflaeche(), AreaValue.Unit.SQM);
		CommercialArea.put(target, immobilie.getVerkaufsflaeche(), AreaValue.Unit.SQM);
		MonumentalProtection.put(target, immobilie.getDenkmalschutzobjekt());
		Basement.put(target, immobilie.getKeller());
		Lift.put(target, immobilie.getPersonenaufzug());
		Ramp.put(target, immobilie.getRampe());

		readAustattungsQualitaet(immobilie.getAusstattungsqualitaet(), target);
		readBefeuerungsArt(immobilie.getBefeuerungsArt(), target);
		readBodenBelag(immobilie.getBodenbelag(), target);
		readEnergieAusweis(immobilie.getEnergieausweis(), target);
		readHeizungsArt(immobilie.getHeizungsart(), target);
		// readLageArt sets CommercialZone only for the A, B and shopping-centre location values;
		// other values leave it unset.
		readLageArt(immobilie.getLageart(), target);
		// The freight lift is wrapped in a JAXBElement for retail and must be unwrapped.
		// The hall type passes it in directly.
		if (immobilie.getLastenaufzug() != null)
			readLastenaufzug(immobilie.getLastenaufzug().getValue(), target);
		readObjektZustand(immobilie.getObjektzustand(), target);
		readVermarktung(immobilie.getVermarktung(), target);
		// Delivery access is read last and adds at most one SupplyAccess option.
		readObjektZulieferung(immobilie.getZulieferung(), target);
	}

	/**
	 * Parking listings sold outright: the action is fixed to PURCHASE and there is no marketing
	 * element to check. The parking area is mirrored into TotalArea, and the price sits in an
	 * optional nested price block.
	 */
	protected void convertImmobilie(GarageKauf.Type immobilie, EstateImpl target) {
		OpenEstateAction action = OpenEstateAction.PURCHASE;
		OpenEstateType type = null;
		GaragenKategorieTyp kategorie = immobilie.getObjektKategorie2();
		// For purchases PARKHAUS and TIEFGARAGE map to the whole-facility types CAR_PARK and
		// UNDERGROUND_CAR_PARK; the rental converter below maps them to the unit types instead.
		// KEINE_ANGABE and unmatched values give GENERAL_PARKING.
		if (GaragenKategorieTyp.AUSSENSTELLPLATZ.equals(kategorie))
			type = OpenEstateType.OUTDOOR_CAR_PARKING_SPACE;
		else if (GaragenKategorieTyp.CARPORT.equals(kategorie))
			type = OpenEstateType.CARPORT;
		else if (GaragenKategorieTyp.DUPLEX.equals(kategorie))
			type = OpenEstateType.DUPLEX_GARAGE;
		else if (GaragenKategorieTyp.GARAGE.equals(kategorie))
			type = OpenEstateType.GARAGE;
		else if (GaragenKategorieTyp.KEINE_ANGABE.equals(kategorie))
			type = OpenEstateType.GENERAL_PARKING;
		else if (GaragenKategorieTyp.PARKHAUS.equals(kategorie))
			type = OpenEstateType.CAR_PARK;
		else if (GaragenKategorieTyp.TIEFGARAGE.equals(kategorie))
			type = OpenEstateType.UNDERGROUND_CAR_PARK;
		else
			type = OpenEstateType.GENERAL_PARKING;

		target.setType(type, action);

		BuildYear.put(target, immobilie.getBaujahr());
		Width.put(target, immobilie.getBreite(), LengthValue.Unit.M);
		// The single area value is stored both as the parking area and as the total area.
		CarParkingArea.put(target, immobilie.getFlaeche(), AreaValue.Unit.SQM);
		TotalArea.put(target, immobilie.getFlaeche(), AreaValue.Unit.SQM);
		Height.put(target, immobilie.getHoehe(), LengthValue.Unit.M);
		RefurbishmentYear.put(target, immobilie.getJahrLetzteModernisierung());
		Length.put(target, immobilie.getLaenge(), LengthValue.Unit.M);
		// The nested price block is optional; without it no purchase price is stored.
		if (immobilie.getKaufpreise() != null)
			PurchasePrice.put(target, immobilie.getKaufpreise().getKaufpreis());

		readObjektZustand(immobilie.getObjektzustand(), target);
	}

	/**
	 * Parking listings for rent: the action is fixed to RENT and the monthly rent comes from an
	 * optional nested price block.
	 */
	protected void convertImmobilie(GarageMiete.Type immobilie, EstateImpl target) {
		OpenEstateAction action = OpenEstateAction.RENT;
		OpenEstateType type = null;
		// Unlike the purchase variant, PARKHAUS maps to CAR_PARK_UNIT and TIEFGARAGE to
		// UNDERGROUND_CAR_PARK_UNIT, since a renter gets a space rather than the facility.
		GaragenKategorieTyp kategorie = immobilie.getObjektKategorie2();
		if (GaragenKategorieTyp.AUSSENSTELLPLATZ.equals(kategorie))
			type = OpenEstateType.OUTDOOR_CAR_PARKING_SPACE;
		else if (GaragenKategorieTyp.CARPORT.equals(kategorie))
			type = OpenEstateType.CARPORT;
		else if (GaragenKategorieTyp.DUPLEX.equals(kategorie))
			type = OpenEstateType.DUPLEX_GARAGE;
		else if (GaragenKategorieTyp.GARAGE.equals(kategorie))
			type = OpenEstateType.GARAGE;
		else if (GaragenKategorieTyp.KEINE_ANGABE.equals(kategorie))
			type = OpenEstateType.GENERAL_PARKING;
		else if (GaragenKategorieTyp.PARKHAUS.equals(kategorie))
			type = OpenEstateType.CAR_PARK_UNIT;
		else if (GaragenKategorieTyp.TIEFGARAGE.equals(kategorie))
			type = OpenEstateType.UNDERGROUND_CAR_PARK_UNIT;
		else
			type = OpenEstateType.GENERAL_PARKING;

		target.setType(type, action);

		BuildYear.put(target, immobilie.getBaujahr());
		Width.put(target, immobilie.getBreite(), LengthValue.Unit.M);
		CarParkingArea.put(target, immobilie.getFlaeche(), AreaValue.Unit.SQM);
		TotalArea.put(target, immobilie.getFlaeche(), AreaValue.Unit.SQM);
		Height.put(target, immobilie.getHoehe(), LengthValue.Unit.M);
		RefurbishmentYear.put(target, immobilie.getJahrLetzteModernisierung());
		Length.put(target, immobilie.getLaenge(), LengthValue.Unit.M);
		// The garage rent is stored as rent excluding service charges; without the price block no
		// rent is written.
		if (immobilie.getMietpreise() != null)
			RentExcludingServiceCharges.put(target, immobilie.getMietpreise().getMiete());

		readObjektZustand(immobilie.getObjektzustand(), target);
	}

	/**
	 * Hospitality listings use the second marketing type, whose price sits directly on the
	 * marketing element; Kauf still wins over Miete and neither throws IllegalArgumentException.
	 */
	protected void convertImmobilie(Gastronomie.Type immobilie, EstateImpl target) {
		OpenEstateAction action = null;
		OpenEstateType type = null;
		VermarktungGewerbeTyp2 vm = immobilie.getVermarktung();
		if (vm.getKauf() != null)
			action = OpenEstateAction.PURCHASE;
		else if (vm.getMiete() != null)
			action = OpenEstateAction.RENT;
		else
			throw new IllegalArgumentException("Unbekannte Vermarktungsart!");

		// BARBETRIEB and GASTSTAETTE share RESTAURANT_BAR, the three hotel categories all give
		// HOTEL, and GAESTEHAUS as well as unmatched categories give HOSPITALITY_INDUSTRY.
		GastroKategorieTyp kategorie = immobilie.getObjektkategorie2();
		if (GastroKategorieTyp.BARBETRIEB.equals(kategorie))
			type = OpenEstateType.RESTAURANT_BAR;
		else if (GastroKategorieTyp.CAFFEE.equals(kategorie))
			type = OpenEstateType.BISTRO_CAFE;
		else if (GastroKategorieTyp.DISKOTHEK.equals(kategorie))
			type = OpenEstateType.DISCOTHEQUE;
		else if (GastroKategorieTyp.FERIENBUNGALOW.equals(kategorie))
			type = OpenEstateType.BUNGALOW;
		else if (GastroKategorieTyp.GAESTEHAUS.equals(kategorie))
			type = OpenEstateType.HOSPITALITY_INDUSTRY;
		else if (GastroKategorieTyp.GASTSTAETTE.equals(kategorie))
			type = OpenEstateType.RESTAURANT_BAR;
		else if (GastroKategorieTyp.HOTEL.equals(kategorie))
			type = OpenEstateType.HOTEL;
		else if (GastroKategorieTyp.HOTELANWESEN.equals(kategorie))
			type = OpenEstateType.HOTEL;
		else if (GastroKategorieTyp.HOTEL_GARNI.equals(kategorie))
			type = OpenEstateType.HOTEL;
		else if (GastroKategorieTyp.PENSION.equals(kategorie))
			type = OpenEstateType.GUESTHOUSE;
		else if (GastroKategorieTyp.RESTAURANT.equals(kategorie))
			type = OpenEstateType.RESTAURANT;
		else
			type = OpenEstateType.HOSPITALITY_INDUSTRY;

		target.setType(type, action);

		CountBeds.put(target, immobilie.getAnzahlBetten());
		CountParkingSpaces.put(target, immobilie.getAnzahlParkflaechen());
		BuildYear.put(target, immobilie.getBaujahr());
		CountFloors.put(target, immobilie.getEtagen());
		DistanceToMotorway.put(target, Is24Utils.getFahrtwegDistanz(immobilie.getFahrzeitBAB()));
		DistanceToMainLineStation.put(target, Is24Utils.getFahrtwegDistanz(immobilie.getFahrzeitBHf()));
		DistanceToAirport.put(target, Is24Utils.getFahrtwegDistanz(immobilie.getFahrzeitFlughafen()));
		AvailabilityBegin.putValue(target, getOpenEstateLanguage(), immobilie.getFreiAb());
		DistanceToBusStation.put(target, Is24Utils.getFusswegDistanz(immobilie.getFusswegOeNV()));
		// The guest room area goes to SeatingArea, while the number of guest room seats is a
		// separate count.
		SeatingArea.put(target, immobilie.getGastraumFlaeche(), AreaValue.Unit.SQM);
		CountGuestroomSeats.put(target, immobilie.getGastraumPlaetze());
		TotalArea.put(target, immobilie.getGesamtflaeche(), AreaValue.Unit.SQM);
		RefurbishmentYear.put(target, immobilie.getJahrLetzteModernisierung());
		RemainingAreas.put(target, immobilie.getNebenflaeche(), AreaValue.Unit.SQM);
		MonumentalProtection.put(target, immobilie.getDenkmalschutzobjekt());
		Basement.put(target, immobilie.getKeller());
		Lift.put(target, immobilie.getPersonenaufzug());

		readAustattungsQualitaet(immobilie.getAusstattungsqualitaet(), target);
		readBefeuerungsArt(immobilie.getBefeuerungsArt(), target);
		readEnergieAusweis(immobilie.getEnergieausweis(), target);
		readHeizungsArt(immobilie.getHeizungsart(), target);
		readObjektZustand(immobilie.getObjektzustand(), target);
		readVermarktung(immobilie.getVermarktung(), target);
	}

	/**
	 * Commercial plots support four marketing kinds, tested in the fixed order Erbpacht, Kauf,
	 * Miete, Pacht; the first one present decides the action and readVermarktung uses the same
	 * order for the price. A plot with none of them throws IllegalArgumentException.
	 */
	protected void convertImmobilie(GrundstueckGewerbe.Type immobilie, EstateImpl target) {
		OpenEstateAction action = null;
		OpenEstateType type = null;
		VermarktungGrundstueckGewerbeTyp vm = immobilie.getVermarktung();
		if (vm.getErbpacht() != null)
			action = OpenEstateAction.EMPHYTEUSIS;
		else if (vm.getKauf() != null)
			action = OpenEstateAction.PURCHASE;
		else if (vm.getMiete() != null)
			action = OpenEstateAction.RENT;
		else if (vm.getPacht() != null)
			action = OpenEstateAction.LEASE;
		else
			throw new IllegalArgumentException("Unbekannte Vermarktungsart!");

		// Only the leisure, commercial and agricultural/forestry categories are distinguished;
		// anything else falls back to COMMERCIAL_GROUND.
		GrundstueckGewerbeKategorienTyp kategorie = immobilie.getObjektkategorie2();
		if (GrundstueckGewerbeKategorienTyp.FREIZEIT.equals(kategorie))
			type = OpenEstateType.LEISURE_GROUND;
		else if (GrundstueckGewerbeKategorienTyp.GEWERBE.equals(kategorie))
			type = OpenEstateType.COMMERCIAL_GROUND;
		else if (GrundstueckGewerbeKategorienTyp.LAND_FORSTWIRTSCHAFT.equals(kategorie))
			type = OpenEstateType.AGRICULTURAL_FORESTRY_GROUND;
		else
			type = OpenEstateType.COMMERCIAL_GROUND;

		target.setType(type, action);

		AvailabilityBegin.putValue(target, getOpenEstateLanguage(), immobilie.getFreiAb());
		// The two building indices (GFZ and GRZ) are stored as plain numbers without a unit.
		FloorAreaIndex.put(target, immobilie.getGFZ());
		BaseAreaIndex.put(target, immobilie.getGRZ());
		// For plots the plot area is also the total area, so it is written to both attributes.
		PlotArea.put(target, immobilie.getGrundstuecksFlaeche(), AreaValue.Unit.SQM);
		TotalArea.put(target, immobilie.getGrundstuecksFlaeche(), AreaValue.Unit.SQM);
		DivisibleFromArea.put(target, immobilie.getTeilbarAb(), AreaValue.Unit.SQM);
		DemolitionRequired.put(target, immobilie.getAbrissErforderlich());
		BuildingPermissionAvailable.put(target, immobilie.getBaugenehmigungVorhanden());
		BuildableInShortTerm.put(target, immobilie.getKurzfristigBebaubar());

		// Recommended uses and building-law basis go through helpers that add nothing for missing
		// input.
		readBebaubarMit(immobilie.getBebaubarMit(), target);
		readBebaubarNach(immobilie.getBebaubarNach(), target);
		readErschliessungZustand(immobilie.getErschliessungszustand(), target);
		readVermarktung(immobilie.getVermarktung(), target);
	}

	/**
	 * Residential plots for sale: Erbpacht is checked before Kauf, so a listing offering both
	 * becomes EMPHYTEUSIS; neither throws IllegalArgumentException.
	 */
	protected void convertImmobilie(GrundstueckWohnenKauf.Type immobilie, EstateImpl target) {
		OpenEstateAction action = null;
		OpenEstateType type = null;
		VermarktungGrundstueckWohnenKaufTyp vm = immobilie.getVermarktung();
		if (vm.getErbpacht() != null)
			action = OpenEstateAction.EMPHYTEUSIS;
		else if (vm.getKauf() != null)
			action = OpenEstateAction.PURCHASE;
		else
			throw new IllegalArgumentException("Unbekannte Vermarktungsart!");

		// The category plays no part here; every residential plot gets the same type.
		type = OpenEstateType.RESIDENTIAL_GROUND;

		target.setType(type, action);

		AvailabilityBegin.putValue(target, getOpenEstateLanguage(), immobilie.getFreiAb());
		FloorAreaIndex.put(target, immobilie.getGFZ());
		BaseAreaIndex.put(target, immobilie.getGRZ());
		PlotArea.put(target, immobilie.getGrundstuecksFlaeche(), AreaValue.Unit.SQM);
		TotalArea.put(target, immobilie.getGrundstuecksFlaeche(), AreaValue.Unit.SQM);
		DivisibleFromArea.put(target, immobilie.getTeilbarAb(), AreaValue.Unit.SQM);
		DemolitionRequired.put(target, immobilie.getAbrissErforderlich());
		BuildingPermissionAvailable.put(target, immobilie.getBaugenehmigungVorhanden());
		BuildableInShortTerm.put(target, immobilie.getKurzfristigBebaubar());

		readBebaubarMit(immobilie.getBebaubarMit(), target);
		readBebaubarNach(immobilie.getBebaubarNach(), target);
		readErschliessungZustand(immobilie.getErschliessungszustand(), target);
		readVermarktung(immobilie.getVermarktung(), target);
	}

	/**
	 * Residential plots for rent: Miete is checked before Pacht; neither throws
	 * IllegalArgumentException. Attributes and helpers match the purchase variant except for the
	 * marketing element type.
	 */
	protected void convertImmobilie(GrundstueckWohnenMiete.Type immobilie, EstateImpl target) {
		OpenEstateAction action = null;
		OpenEstateType type = null;
		VermarktungGrundstueckWohnenMieteTyp vm = immobilie.getVermarktung();
		if (vm.getMiete() != null)
			action = OpenEstateAction.RENT;
		else if (vm.getPacht() != null)
			action = OpenEstateAction.LEASE;
		else
			throw new IllegalArgumentException("Unbekannte Vermarktungsart!");

		type = OpenEstateType.RESIDENTIAL_GROUND;

		target.setType(type, action);

		AvailabilityBegin.putValue(target, getOpenEstateLanguage(), immobilie.getFreiAb());
		FloorAreaIndex.put(target, immobilie.getGFZ());
		BaseAreaIndex.put(target, immobilie.getGRZ());
		PlotArea.put(target, immobilie.getGrundstuecksFlaeche(), AreaValue.Unit.SQM);
		TotalArea.put(target, immobilie.getGrundstuecksFlaeche(), AreaValue.Unit.SQM);
		DivisibleFromArea.put(target, immobilie.getTeilbarAb(), AreaValue.Unit.SQM);
		DemolitionRequired.put(target, immobilie.getAbrissErforderlich());
		BuildingPermissionAvailable.put(target, immobilie.getBaugenehmigungVorhanden());
		BuildableInShortTerm.put(target, immobilie.getKurzfristigBebaubar());

		readBebaubarMit(immobilie.getBebaubarMit(), target);
		readBebaubarNach(immobilie.getBebaubarNach(), target);
		readErschliessungZustand(immobilie.getErschliessungszustand(), target);
		readVermarktung(immobilie.getVermarktung(), target);
	}

	/**
	 * Halls and production space follow the office pattern for the action and add floor loading,
	 * hall height, electrical connection value, lifting platform, crane runway and freight lift.
	 */
	protected void convertImmobilie(HalleProduktion.Type immobilie, EstateImpl target) {
		OpenEstateAction action = null;
		OpenEstateType type = null;
		VermarktungGewerbeTyp vm = immobilie.getVermarktung();
		if (vm.getKauf() != null)
			action = OpenEstateAction.PURCHASE;
		else if (vm.getMiete() != null)
			action = OpenEstateAction.RENT;
		else
			throw new IllegalArgumentException("Unbekannte Vermarktungsart!");

		// LAGERFLAECHE and LAGER_MIT_FREIFLAECHE both give STORAGE_AREA; unmatched or missing
		// categories give HALL_WAREHOUSE.
		HalleProduktionKategorieTyp kategorie = immobilie.getObjektkategorie2();
		if (HalleProduktionKategorieTyp.AUSSTELLUNGSFLAECHE.equals(kategorie))
			type = OpenEstateType.EXHIBITION_AREA;
		else if (HalleProduktionKategorieTyp.HALLE.equals(kategorie))
			type = OpenEstateType.HALL_WAREHOUSE;
		else if (HalleProduktionKategorieTyp.HOCHREGALLAGER.equals(kategorie))
			type = OpenEstateType.HIGH_RACK_WAREHOUSE;
		else if (HalleProduktionKategorieTyp.INDUSTRIEHALLE.equals(kategorie))
			type = OpenEstateType.INDUSTRIAL_WAREHOUSE;
		else if (HalleProduktionKategorieTyp.INDUSTRIEHALLE_MIT_FREIFLAECHE.equals(kategorie))
			type = OpenEstateType.INDUSTRIAL_WAREHOUSE_WITH_OPEN_SPACE;
		else if (HalleProduktionKategorieTyp.KUEHLHAUS.equals(kategorie))
			type = OpenEstateType.COOLING_HOUSE;
		else if (HalleProduktionKategorieTyp.KUEHLREGALLAGER.equals(kategorie))
			type = OpenEstateType.COLD_STORAGE_WAREHOUSE;
		else if (HalleProduktionKategorieTyp.LAGERFLAECHE.equals(kategorie))
			type = OpenEstateType.STORAGE_AREA;
		else if (HalleProduktionKategorieTyp.LAGERHALLE.equals(kategorie))
			type = OpenEstateType.WAREHOUSE;
		else if (HalleProduktionKategorieTyp.LAGER_MIT_FREIFLAECHE.equals(kategorie))
			type = OpenEstateType.STORAGE_AREA;
		else if (HalleProduktionKategorieTyp.SERVICEFLAECHE.equals(kategorie))
			type = OpenEstateType.SERVICE_AREA;
		else if (HalleProduktionKategorieTyp.SPEDITIONSLAGER.equals(kategorie))
			type = OpenEstateType.FORWARDING_WAREHOUSE;
		else if (HalleProduktionKategorieTyp.WERKSTATT.equals(kategorie))
			type = OpenEstateType.WORKSHOP;
		else
			type = OpenEstateType.HALL_WAREHOUSE;

		target.setType(type, action);

		CountParkingSpaces.put(target, immobilie.getAnzahlParkflaechen());
		BuildYear.put(target, immobilie.getBaujahr());
		FloorLoading.put(target, immobilie.getBodenbelastung());
		CountFloors.put(target, immobilie.getEtagen());
		DistanceToMotorway.put(target, Is24Utils.getFahrtwegDistanz(immobilie.getFahrzeitBAB()));
		DistanceToMainLineStation.put(target, Is24Utils.getFahrtwegDistanz(immobilie.getFahrzeitBHf()));
		DistanceToAirport.put(target, Is24Utils.getFahrtwegDistanz(immobilie.getFahrzeitFlughafen()));
		AvailabilityBegin.putValue(target, getOpenEstateLanguage(), immobilie.getFreiAb());
		DistanceToBusStation.put(target, Is24Utils.getFusswegDistanz(immobilie.getFusswegOeNV()));
		TotalArea.put(target, immobilie.getGesamtflaeche(), AreaValue.Unit.SQM);
		PlotArea.put(target, immobilie.getGrundstuecksFlaeche(), AreaValue.Unit.SQM);
		// Hall height is a length in metres, unlike the surrounding area values.
		WarehouseHeight.put(target, immobilie.getHallenhoehe(), LengthValue.Unit.M);
		RefurbishmentYear.put(target, immobilie.getJahrLetzteModernisierung());
		// The storage or production area goes into StorageArea; no CommercialArea copy is made for
		// this class.
		StorageArea.put(target, immobilie.getLagerProduktionsFlaeche(), AreaValue.Unit.SQM);
		RemainingAreas.put(target, immobilie.getNebenflaeche(), AreaValue.Unit.SQM);
		// The electrical connection value and floor loading are passed on as numbers without a
		// unit argument.
		ElectricalConnectionValue.put(target, immobilie.getStromanschlusswert());
		DivisibleFromArea.put(target, immobilie.getTeilbarAb(), AreaValue.Unit.SQM);
		LiftingPlatform.put(target, immobilie.getHebebuehne());
		Lift.put(target, immobilie.getPersonenaufzug());
		Ramp.put(target, immobilie.getRampe());

		readAustattungsQualitaet(immobilie.getAusstattungsqualitaet(), target);
		readBefeuerungsArt(immobilie.getBefeuerungsArt(), target);
		readBodenBelag(immobilie.getBodenbelag(), target);
		readEnergieAusweis(immobilie.getEnergieausweis(), target);
		readHeizungsArt(immobilie.getHeizungsart(), target);
		// readKranbahn and readLastenaufzug both treat a present element as the facility existing
		// and copy its load capacity.
		readKranbahn(immobilie.getKranbahn(), target);
		readLastenaufzug(immobilie.getLastenaufzug(), target);
		readObjektZustand(immobilie.getObjektzustand(), target);
		readVermarktung(immobilie.getVermarktung(), target);
	}

	/**
	 * Houses for sale: the action is fixed to PURCHASE, and the category maps one-to-one onto
	 * house types, with SONSTIGES and unmatched values giving HOUSE.
	 */
	protected void convertImmobilie(HausKauf.Type immobilie, EstateImpl target) {
		OpenEstateAction action = OpenEstateAction.PURCHASE;
		OpenEstateType type = null;
		HausKategorienTyp kategorie = immobilie.getHausKategorie();
		if (HausKategorienTyp.BAUERNHAUS.equals(kategorie))
			type = OpenEstateType.FARMHOUSE;
		else if (HausKategorienTyp.BESONDERE_IMMOBILIE.equals(kategorie))
			type = OpenEstateType.SPECIAL_HOUSE;
		else if (HausKategorienTyp.BUNGALOW.equals(kategorie))
			type = OpenEstateType.BUNGALOW;
		else if (HausKategorienTyp.BURG_SCHLOSS.equals(kategorie))
			type = OpenEstateType.CASTLE;
		else if (HausKategorienTyp.DOPPELHAUSHAELFTE.equals(kategorie))
			type = OpenEstateType.SEMIDETACHED_HOUSE;
		else if (HausKategorienTyp.EINFAMILIENHAUS.equals(kategorie))
			type = OpenEstateType.SINGLE_FAMILY_HOUSE;
		else if (HausKategorienTyp.MEHRFAMILIENHAUS.equals(kategorie))
			type = OpenEstateType.MULTI_FAMILY_HOUSE;
		else if (HausKategorienTyp.REIHENECKHAUS.equals(kategorie))
			type = OpenEstateType.TERRACED_HOUSE_CORNERSIDE;
		else if (HausKategorienTyp.REIHENHAUS.equals(kategorie))
			type = OpenEstateType.TERRACED_HOUSE;
		else if (HausKategorienTyp.REIHENMITTELHAUS.equals(kategorie))
			type = OpenEstateType.TERRACED_HOUSE_MIDDLE;
		else if (HausKategorienTyp.SONSTIGES.equals(kategorie))
			type = OpenEstateType.HOUSE;
		else if (HausKategorienTyp.VILLA.equals(kategorie))
			type = OpenEstateType.VILLA;
		else if (HausKategorienTyp.ZWEIFAMILIENHAUS.equals(kategorie))
			type = OpenEstateType.TWO_FAMILY_HOUSE;
		else
			type = OpenEstateType.HOUSE;

		target.setType(type, action);

		CountBathrooms.put(target, immobilie.getAnzahlBadezimmer());
		// The number of garage spaces is stored as the general parking space count; the kind of
		// parking comes separately from readStellplatz.
		CountParkingSpaces.put(target, immobilie.getAnzahlGaragenStellplaetze());
		CountBedrooms.put(target, immobilie.getAnzahlSchlafzimmer());
		BuildYear.put(target, immobilie.getBaujahr());
		CountFloors.put(target, immobilie.getEtagenzahl());
		AvailabilityBegin.putValue(target, getOpenEstateLanguage(), immobilie.getFreiAb());
		PlotArea.put(target, immobilie.getGrundstuecksFlaeche(), AreaValue.Unit.SQM);
		RefurbishmentYear.put(target, immobilie.getJahrLetzteModernisierung());
		// Purchase price, monthly rental income, parking space price and the Wohngeld charge sit
		// in an optional price block; without it none of them is stored.
		if (immobilie.getKaufpreise() != null) {
			PurchasePrice.put(target, immobilie.getKaufpreise().getKaufpreis());
			RentalIncomePerMonth.put(target, immobilie.getKaufpreise().getMieteinnahmenProMonat());
			CarParkingSpacePrice.put(target, immobilie.getKaufpreise().getStellplatzKaufpreis());
			CommonCharge.put(target, immobilie.getKaufpreise().getWohngeld());
		}
		UsableArea.put(target, immobilie.getNutzflaeche(), AreaValue.Unit.SQM);
		ResidentialArea.put(target, immobilie.getWohnflaeche(), AreaValue.Unit.SQM);
		CountRooms.put(target, immobilie.getZimmer());
		HolidayProperty.put(target, immobilie.getAlsFerienwohnungGeeignet());
		BarrierFree.put(target, immobilie.getBarrierefrei());
		MonumentalProtection.put(target, immobilie.getDenkmalschutzobjekt());
		// Flags such as guest toilet or wheelchair access add their option only when explicitly
		// TRUE; other flags go straight to boolean attributes via put.
		if (Boolean.TRUE.equals(immobilie.getGaesteWC()))
			ResidentialRooms.putOption(target, ResidentialRooms.Option.GUEST_TOILET);
		Basement.put(target, immobilie.getKeller());
		GrannyFlat.put(target, immobilie.getMitEinliegerwohnung());
		if (Boolean.TRUE.equals(immobilie.getRollstuhlgerecht()))
			Applicability.putOption(target, Applicability.Option.WHEELCHAIR);
		Rented.put(target, immobilie.getVermietet());

		readAustattungsQualitaet(immobilie.getAusstattungsqualitaet(), target);
		// readBauphase is called only for houses for sale; unmatched phases leave
		// ConstructionPhase unset.
		readBauphase(immobilie.getBauphase(), target);
		readBefeuerungsArt(immobilie.getBefeuerungsArt(), target);
		readEnergieAusweis(immobilie.getEnergieausweis(), target);
		readHeizungsArt(immobilie.getHeizungsart(), target);
		readObjektZustand(immobilie.getObjektzustand(), target);
		readStellplatz(immobilie.getParkplatz(), target);
	}

	/**
	 * Houses for rent share the category mapping of the purchase variant but read rent prices,
	 * pets and assisted living instead of purchase prices and rented status.
	 */
	protected void convertImmobilie(HausMiete.Type immobilie, EstateImpl target) {
		OpenEstateAction action = OpenEstateAction.RENT;
		OpenEstateType type = null;
		HausKategorienTyp kategorie = immobilie.getHausKategorie();
		if (HausKategorienTyp.BAUERNHAUS.equals(kategorie))
			type = OpenEstateType.FARMHOUSE;
		else if (HausKategorienTyp.BESONDERE_IMMOBILIE.equals(kategorie))
			type = OpenEstateType.SPECIAL_HOUSE;
		else if (HausKategorienTyp.BUNGALOW.equals(kategorie))
			type = OpenEstateType.BUNGALOW;
		else if (HausKategorienTyp.BURG_SCHLOSS.equals(kategorie))
			type = OpenEstateType.CASTLE;
		else if (HausKategorienTyp.DOPPELHAUSHAELFTE.equals(kategorie))
			type = OpenEstateType.SEMIDETACHED_HOUSE;
		else if (HausKategorienTyp.EINFAMILIENHAUS.equals(kategorie))
			type = OpenEstateType.SINGLE_FAMILY_HOUSE;
		else if (HausKategorienTyp.MEHRFAMILIENHAUS.equals(kategorie))
			type = OpenEstateType.MULTI_FAMILY_HOUSE;
		else if (HausKategorienTyp.REIHENECKHAUS.equals(kategorie))
			type = OpenEstateType.TERRACED_HOUSE_CORNERSIDE;
		else if (HausKategorienTyp.REIHENHAUS.equals(kategorie))
			type = OpenEstateType.TERRACED_HOUSE;
		else if (HausKategorienTyp.REIHENMITTELHAUS.equals(kategorie))
			type = OpenEstateType.TERRACED_HOUSE_MIDDLE;
		else if (HausKategorienTyp.SONSTIGES.equals(kategorie))
			type = OpenEstateType.HOUSE;
		else if (HausKategorienTyp.VILLA.equals(kategorie))
			type = OpenEstateType.VILLA;
		else if (HausKategorienTyp.ZWEIFAMILIENHAUS.equals(kategorie))
			type = OpenEstateType.TWO_FAMILY_HOUSE;
		else
			type = OpenEstateType.HOUSE;

		target.setType(type, action);

		CountBathrooms.put(target, immobilie.getAnzahlBadezimmer());
		CountParkingSpaces.put(target, immobilie.getAnzahlGaragenStellplaetze());
		CountBedrooms.put(target, immobilie.getAnzahlSchlafzimmer());
		BuildYear.put(target, immobilie.getBaujahr());
		CountFloors.put(target, immobilie.getEtagenzahl());
		AvailabilityBegin.putValue(target, getOpenEstateLanguage(), immobilie.getFreiAb());
		PlotArea.put(target, immobilie.getGrundstuecksFlaeche(), AreaValue.Unit.SQM);
		RefurbishmentYear.put(target, immobilie.getJahrLetzteModernisierung());
		// The rent block is optional; inside it the deposit goes through putValue as localized
		// text, while the other figures are numeric attributes.
		if (immobilie.getMietpreise() != null) {
			HeatingCosts.put(target, immobilie.getMietpreise().getHeizkosten());
			RentExcludingServiceCharges.put(target, immobilie.getMietpreise().getKaltmiete());
			Deposit.putValue(target, getOpenEstateLanguage(), immobilie.getMietpreise().getKaution());
			ServiceCharges.put(target, immobilie.getMietpreise().getNebenkosten());
			CarParkingSpaceRent.put(target, immobilie.getMietpreise().getStellplatzMiete());
			RentIncludingServiceCharges.put(target, immobilie.getMietpreise().getWarmmiete());
			// The flag saying heating costs are included in the warm rent is stored as its own
			// attribute next to the amounts.
			ServiceChargesIncludingHeatingCosts.put(target, immobilie.getMietpreise().getHeizkostenInWarmmieteEnthalten());
		}
		UsableArea.put(target, immobilie.getNutzflaeche(), AreaValue.Unit.SQM);
		ResidentialArea.put(target, immobilie.getWohnflaeche(), AreaValue.Unit.SQM);
		CountRooms.put(target, immobilie.getZimmer());
		BarrierFree.put(target, immobilie.getBarrierefrei());
		if (Boolean.TRUE.equals(immobilie.getBetreutesWohnen()))
			ResidentialServices.putOption(target, ResidentialServices.Option.ASSISTED_LIVING);
		if (Boolean.TRUE.equals(immobilie.getEinbaukueche()))
			Kitchen.putOption(target, Kitchen.Option.FITTED_KITCHEN);
		if (Boolean.TRUE.equals(immobilie.getGaesteWC()))
			ResidentialRooms.putOption(target, ResidentialRooms.Option.GUEST_TOILET);
		Basement.put(target, immobilie.getKeller());
		if (Boolean.TRUE.equals(immobilie.getRollstuhlgerecht()))
			Applicability.putOption(target, Applicability.Option.WHEELCHAIR);

		readAustattungsQualitaet(immobilie.getAusstattungsqualitaet(), target);
		readBefeuerungsArt(immobilie.getBefeuerungsArt(), target);
		readEnergieAusweis(immobilie.getEnergieausweis(), target);
		readHaustiere(immobilie.getHaustiere(), target);
		readHeizungsArt(immobilie.getHeizungsart(), target);
		readObjektZustand(immobilie.getObjektzustand(), target);
		readStellplatz(immobilie.getParkplatz(), target);
	}

	/**
	 * Other commercial listings use the second marketing type like hospitality. ANWESEN,
	 * GEWERBEFLAECHE, GEWERBEPARK, SPEZIALOBJEKT and unmatched categories all give
	 * GENERAL_COMMERCIAL.
	 */
	protected void convertImmobilie(SonstigeGewerbe.Type immobilie, EstateImpl target) {
		OpenEstateAction action = null;
		OpenEstateType type = null;
		VermarktungGewerbeTyp2 vm = immobilie.getVermarktung();
		if (vm.getKauf() != null)
			action = OpenEstateAction.PURCHASE;
		else if (vm.getMiete() != null)
			action = OpenEstateAction.RENT;
		else
			throw new IllegalArgumentException("Unbekannte Vermarktungsart!");

		SonstigeGewerbeKategorieTyp kategorie = immobilie.getObjektkategorie2();
		if (SonstigeGewerbeKategorieTyp.ANWESEN.equals(kategorie))
			type = OpenEstateType.GENERAL_COMMERCIAL;
		else if (SonstigeGewerbeKategorieTyp.BAUERNHOF.equals(kategorie))
			type = OpenEstateType.FARM;
		else if (SonstigeGewerbeKategorieTyp.FREIZEITANLAGE.equals(kategorie))
			type = OpenEstateType.LEISURE_SPORTS_FACILITY;
		else if (SonstigeGewerbeKategorieTyp.GEWERBEFLAECHE.equals(kategorie))
			type = OpenEstateType.GENERAL_COMMERCIAL;
		else if (SonstigeGewerbeKategorieTyp.GEWERBEPARK.equals(kategorie))
			type = OpenEstateType.GENERAL_COMMERCIAL;
		else if (SonstigeGewerbeKategorieTyp.REITERHOF.equals(kategorie))
			type = OpenEstateType.RIDING_ESTATE;
		else if (SonstigeGewerbeKategorieTyp.SPEZIALOBJEKT.equals(kategorie))
			type = OpenEstateType.GENERAL_COMMERCIAL;
		else if (SonstigeGewerbeKategorieTyp.WEINGUT.equals(kategorie))
			type = OpenEstateType.VINICULTURE;
		else if (SonstigeGewerbeKategorieTyp.WERKSTATT.equals(kategorie))
			type = OpenEstateType.WORKSHOP;
		else
			type = OpenEstateType.GENERAL_COMMERCIAL;

		target.setType(type, action);

		CountParkingSpaces.put(target, immobilie.getAnzahlParkflaechen());
		BuildYear.put(target, immobilie.getBaujahr());
		CountFloors.put(target, immobilie.getEtagen());
		DistanceToMotorway.put(target, Is24Utils.getFahrtwegDistanz(immobilie.getFahrzeitBAB()));
		DistanceToMainLineStation.put(target, Is24Utils.getFahrtwegDistanz(immobilie.getFahrzeitBHf()));
		DistanceToAirport.put(target, Is24Utils.getFahrtwegDistanz(immobilie.getFahrzeitFlughafen()));
		AvailabilityBegin.putValue(target, getOpenEstateLanguage(), immobilie.getFreiAb());
		DistanceToBusStation.put(target, Is24Utils.getFusswegDistanz(immobilie.getFusswegOeNV()));
		TotalArea.put(target, immobilie.getGesamtflaeche(), AreaValue.Unit.SQM);
		PlotArea.put(target, immobilie.getGrundstuecksFlaeche(), AreaValue.Unit.SQM);
		// The main area of this class is stored as CommercialArea.
		CommercialArea.put(target, immobilie.getHauptflaeche(), AreaValue.Unit.SQM);
		RefurbishmentYear.put(target, immobilie.getJahrLetzteModernisierung());
		RemainingAreas.put(target, immobilie.getNebenflaeche(), AreaValue.Unit.SQM);
		DivisibleFromArea.put(target, immobilie.getTeilbarAb(), AreaValue.Unit.SQM);
		MonumentalProtection.put(target, immobilie.getDenkmalschutzobjekt());
		Basement.put(target, immobilie.getKeller());
		Lift.put(target, immobilie.getPersonenaufzug());

		readAustattungsQualitaet(immobilie.getAusstattungsqualitaet(), target);
		readBefeuerungsArt(immobilie.getBefeuerungsArt(), target);
		readBodenBelag(immobilie.getBodenbelag(), target);
		readEnergieAusweis(immobilie.getEnergieausweis(), target);
		readHeizungsArt(immobilie.getHeizungsart(), target);
		readObjektZustand(immobilie.getObjektzustand(), target);
		readVermarktung(immobilie.getVermarktung(), target);
	}

	/**
	 * Temporary-living listings always get SHORT_TERM_RENT; the category only chooses between
	 * apartment, house, residence and room, with GENERAL_RESIDENCE for anything else. They carry
	 * start and end dates, rent periods and either a monthly or a flat rent.
	 */
	protected void convertImmobilie(WAZ.Type immobilie, EstateImpl target) {
		OpenEstateAction action = OpenEstateAction.SHORT_TERM_RENT;
		OpenEstateType type = null;
		WazKategorienTyp kategorie = immobilie.getWazKategorie();
		if (WazKategorienTyp.APPARTMENT.equals(kategorie))
			type = OpenEstateType.APARTMENT;
		else if (WazKategorienTyp.HAUS.equals(kategorie))
			type = OpenEstateType.HOUSE;
		else if (WazKategorienTyp.WOHNUNG.equals(kategorie))
			type = OpenEstateType.RESIDENCE;
		else if (WazKategorienTyp.ZIMMER.equals(kategorie))
			type = OpenEstateType.ROOM;
		else
			type = OpenEstateType.GENERAL_RESIDENCE;

		target.setType(type, action);

		CountParkingSpaces.put(target, immobilie.getAnzahlGaragenStellplaetze());
		PeopleMaximumCount.put(target, immobilie.getAnzahlPersonen());
		// The floor is turned into text with OpenEstateUtils.toString(value, null) and stored as a
		// localized value, not as a number.
		Floor.putValue(target, getOpenEstateLanguage(), OpenEstateUtils.toString(immobilie.getEtage(), null));
		CountFloors.put(target, immobilie.getEtagenzahl());
		// Here the availability start and end are real dates, whereas most other overloads store
		// AvailabilityBegin as localized text.
		AvailabilityBeginDate.put(target, immobilie.getFreiAb());
		AvailabilityEndDate.put(target, immobilie.getFreiBis());
		Deposit.putValue(target, getOpenEstateLanguage(), immobilie.getKaution());
		// Maximum and minimum rent periods are also stored as localized text produced by
		// OpenEstateUtils.toString.
		OccupationPeriodMaximum.putValue(target, getOpenEstateLanguage(), OpenEstateUtils.toString(immobilie.getMaximalmietdauer(), null));
		OccupationPeriodMinimum.putValue(target, getOpenEstateLanguage(), OpenEstateUtils.toString(immobilie.getMidestmietdauer(), null));
		// The monthly rent block is optional and supplies cold rent and service charges.
		if (immobilie.getMonatsmiete() != null) {
			RentExcludingServiceCharges.put(target, immobilie.getMonatsmiete().getKaltmiete());
			ServiceCharges.put(target, immobilie.getMonatsmiete().getNebenkosten());
		}
		CarParkingSpaceRent.put(target, immobilie.getParkplatzmiete());
		// The flat rent amount is always stored when the block exists, but its period only for
		// MONAT, TAG or WOCHE. Example: an amount with MONAT gives RentFlatRate plus
		// RentFlatRatePer MONTH; any other unit stores the amount with no period.
		if (immobilie.getPauschalmiete() != null) {
			RentFlatRate.put(target, immobilie.getPauschalmiete().getMietePauschal());
			if (WazZeiteinheitenTyp.MONAT.equals(immobilie.getPauschalmiete().getMietePro()))
				RentFlatRatePer.put(target, RentFlatRatePer.Option.MONTH);
			else if (WazZeiteinheitenTyp.TAG.equals(immobilie.getPauschalmiete().getMietePro()))
				RentFlatRatePer.put(target, RentFlatRatePer.Option.DAY);
			else if (WazZeiteinheitenTyp.WOCHE.equals(immobilie.getPauschalmiete().getMietePro()))
				RentFlatRatePer.put(target, RentFlatRatePer.Option.WEEK);
		}
		ResidentialArea.put(target, immobilie.getWohnflaeche(), AreaValue.Unit.SQM);
		CountRooms.put(target, immobilie.getZimmer());
		Lift.put(target, immobilie.getAufzug());
		BalconyTerrace.put(target, immobilie.getBalkonTerrasse());
		BarrierFree.put(target, immobilie.getBarrierefrei());
		if (Boolean.TRUE.equals(immobilie.getGaesteWC()))
			ResidentialRooms.putOption(target, ResidentialRooms.Option.GUEST_TOILET);
		GardenUse.put(target, immobilie.getGartenBenutzung());
		Basement.put(target, immobilie.getKeller());
		if (Boolean.TRUE.equals(immobilie.getRollstuhlgerecht()))
			Applicability.putOption(target, Applicability.Option.WHEELCHAIR);

		readBefeuerungsArt(immobilie.getBefeuerungsArt(), target);
		readEnergieAusweis(immobilie.getEnergieausweis(), target);
		// readGeschlecht fills the requested flatmate gender; unmatched values leave it unset.
		readGeschlecht(immobilie.getGeschlecht(), target);
		readHaustiere(immobilie.getHaustiere(), target);
		readHeizungsArt(immobilie.getHeizungsart(), target);
		readMoebliert(immobilie.getMobilar(), target);
		readObjektZustand(immobilie.getObjektzustand(), target);
		readRaucher(immobilie.getRaucherOk(), target);
		readStellplatz(immobilie.getParkplatz(), target);
	}

	/**
	 * Shared-flat rooms are always RENT of type APARTMENT_SHARE and carry flatmate ages and
	 * counts, bathroom equipment, TV connection and flat size.
	 */
	protected void convertImmobilie(WGZimmer.Type immobilie, EstateImpl target) {
		OpenEstateAction action = OpenEstateAction.RENT;
		OpenEstateType type = null;
		type = OpenEstateType.APARTMENT_SHARE;

		target.setType(type, action);

		// Age ranges are kept separately for current and requested flatmates, each as a maximum
		// and a minimum.
		AgeOfFlatmatesMaximal.put(target, immobilie.getAlterDerzeitigeBewohnerBis());
		AgeOfFlatmatesMinimal.put(target, immobilie.getAlterDerzeitigeBewohnerVon());
		AgeOfRequestedFlatmatesMaximal.put(target, immobilie.getAlterGesuchterBewohnerBis());
		AgeOfRequestedFlatmatesMinimal.put(target, immobilie.getAlterGesuchterBewohnerVon());
		CountBathrooms.put(target, immobilie.getAnzahlBadezimmer());
		CountRequestedFlatmates.put(target, immobilie.getAnzahlGesuchteMitbewohner());
		CountFlatmatesMale.put(target, immobilie.getAnzahlMaennlicheMitbewohner());
		CountFlatmatesFemale.put(target, immobilie.getAnzahlWeiblicheMitbewohner());
		Floor.putValue(target, getOpenEstateLanguage(), OpenEstateUtils.toString(immobilie.getEtage(), null));
		CountFloors.put(target, immobilie.getEtagenzahl());
		AvailabilityBeginDate.put(target, immobilie.getFreiAb());
		AvailabilityEndDate.put(target, immobilie.getFreiBis());
		TotalArea.put(target, immobilie.getGesamtflaeche(), AreaValue.Unit.SQM);
		CountRooms.put(target, immobilie.getZimmer());
		// The room's own area becomes ResidentialArea, while the flat's whole area is the
		// TotalArea above.
		ResidentialArea.put(target, immobilie.getZimmerflaeche(), AreaValue.Unit.SQM);
		Lift.put(target, immobilie.getAufzug());
		BalconyTerrace.put(target, immobilie.getBalkonTerrasse());
		BarrierFree.put(target, immobilie.getBarrierefrei());
		if (Boolean.TRUE.equals(immobilie.getGaesteWC()))
			ResidentialRooms.putOption(target, ResidentialRooms.Option.GUEST_TOILET);
		GardenUse.put(target, immobilie.getGartenBenutzung());
		Basement.put(target, immobilie.getKeller());
		if (immobilie.getMietpreise() != null) {
			HeatingCosts.put(target, immobilie.getMietpreise().getHeizkosten());
			RentExcludingServiceCharges.put(target, immobilie.getMietpreise().getKaltmiete());
			Deposit.putValue(target, getOpenEstateLanguage(), immobilie.getMietpreise().getKaution());
			// The minimum rent period is an enum here, so its value() string is converted instead
			// of the element itself; a missing value stores nothing.
			if (immobilie.getMietpreise().getMindestmietdauer() != null)
				OccupationPeriodMinimum.putValue(target, getOpenEstateLanguage(),
						OpenEstateUtils.toString(immobilie.getMietpreise().getMindestmietdauer().value(), null));
			ServiceCharges.put(target, immobilie.getMietpreise().getNebenkosten());
			RentIncludingServiceCharges.put(target, immobilie.getMietpreise().getWarmmiete());
			ServiceChargesIncludingHeatingCosts.put(target, immobilie.getMietpreise().getHeizkostenInWarmmieteEnthalten());
		}

		readBodenBelag(immobilie.getBodenbelag(), target);
		// The requested flatmate gender uses the WG-specific enum overload of readGeschlecht.
		readGeschlecht(immobilie.getGeschlechtGesuchterBewohner(), target);
		readHaustiere(immobilie.getHaustiere(), target);
		readHeizungsArt(immobilie.getHeizungsart(), target);
		readMoebliert(immobilie.getMobilar(), target);
		readRaucher(immobilie.getRauchen(), target);
		readTvAnschluss(immobilie.getTVAnschluss(), target);
		// readWgGroesse turns the size enum into a head count and stores only counts above one.
		readWgGroesse(immobilie.getBewohnerzahl(), target);

		// Bathtub, shower and washing-machine connection each add one Bathroom option when
		// explicitly TRUE, so a room can end up with several.
		if (Boolean.TRUE.equals(immobilie.getBadewanne()))
			Bathroom.putOption(target, Bathroom.Option.BATHTUB);
		if (Boolean.TRUE.equals(immobilie.getDusche()))
			Bathroom.putOption(target, Bathroom.Option.SHOWER);
		if (Boolean.TRUE.equals(immobilie.getWaschmaschine()))
			Bathroom.putOption(target, Bathroom.Option.WASHING_MACHINE_CONNECTION);
	}

	/**
	 * Apartments for sale: the action is fixed to PURCHASE, and SONSTIGE as well as unmatched
	 * categories give RESIDENCE.
	 */
	protected void convertImmobilie(WohnungKauf.Type immobilie, EstateImpl target) {
		OpenEstateAction action = OpenEstateAction.PURCHASE;
		OpenEstateType type = null;
		WohnungKategorienTyp kategorie = immobilie.getWohnungKategorie();
		if (WohnungKategorienTyp.DACHGESCHOSS.equals(kategorie))
			type = OpenEstateType.ATTIC_APARTMENT;
		else if (WohnungKategorienTyp.ERDGESCHOSS.equals(kategorie))
			type = OpenEstateType.GROUND_FLOOR_APARTMENT;
		else if (WohnungKategorienTyp.ETAGENWOHNUNG.equals(kategorie))
			type = OpenEstateType.HIGHER_FLOOR_APARTMENT;
		else if (WohnungKategorienTyp.HOCHPARTERRE.equals(kategorie))
			type = OpenEstateType.MEZZANINE;
		else if (WohnungKategorienTyp.LOFT.equals(kategorie))
			type = OpenEstateType.LOFT;
		else if (WohnungKategorienTyp.MAISONETTE.equals(kategorie))
			type = OpenEstateType.MAISONETTE;
		else if (WohnungKategorienTyp.PENTHOUSE.equals(kategorie))
			type = OpenEstateType.PENTHOUSE_APARTMENT;
		else if (WohnungKategorienTyp.SONSTIGE.equals(kategorie))
			type = OpenEstateType.RESIDENCE;
		else if (WohnungKategorienTyp.SOUTERRAIN.equals(kategorie))
			type = OpenEstateType.SOUTERRAIN_APARTMENT;
		else if (WohnungKategorienTyp.TERRASSENWOHNUNG.equals(kategorie))
			type = OpenEstateType.TERRACE_APARTMENT;
		else
			type = OpenEstateType.RESIDENCE;

		target.setType(type, action);

		CountBathrooms.put(target, immobilie.getAnzahlBadezimmer());
		CountParkingSpaces.put(target, immobilie.getAnzahlGaragenStellplaetze());
		CountBedrooms.put(target, immobilie.getAnzahlSchlafzimmer());
		BuildYear.put(target, immobilie.getBaujahr());
		// As for temporary living, the floor is stored as localized text built from the raw value.
		Floor.putValue(target, getOpenEstateLanguage(), OpenEstateUtils.toString(immobilie.getEtage(), null));
		CountFloors.put(target, immobilie.getEtagenzahl());
		AvailabilityBegin.putValue(target, getOpenEstateLanguage(), immobilie.getFreiAb());
		RefurbishmentYear.put(target, immobilie.getJahrLetzteModernisierung());
		// Price fields mirror the house purchase block and are skipped entirely when it is
		// missing.
		if (immobilie.getKaufpreise() != null) {
			PurchasePrice.put(target, immobilie.getKaufpreise().getKaufpreis());
			RentalIncomePerMonth.put(target, immobilie.getKaufpreise().getMieteinnahmenProMonat());
			CarParkingSpacePrice.put(target, immobilie.getKaufpreise().getStellplatzKaufpreis());
			CommonCharge.put(target, immobilie.getKaufpreise().getWohngeld());
		}
		UsableArea.put(target, immobilie.getNutzflaeche(), AreaValue.Unit.SQM);
		ResidentialArea.put(target, immobilie.getWohnflaeche(), AreaValue.Unit.SQM);
		CountRooms.put(target, immobilie.getZimmer());
		HolidayProperty.put(target, immobilie.getAlsFerienwohnungGeeignet());
		Lift.put(target, immobilie.getAufzug());
		BalconyTerrace.put(target, immobilie.getBalkonTerrasse());
		BarrierFree.put(target, immobilie.getBarrierefrei());
		if (Boolean.TRUE.equals(immobilie.getBetreutesWohnen()))
			ResidentialServices.putOption(target, ResidentialServices.Option.ASSISTED_LIVING);
		MonumentalProtection.put(target, immobilie.getDenkmalschutzobjekt());
		if (Boolean.TRUE.equals(immobilie.getEinbaukueche()))
			Kitchen.putOption(target, Kitchen.Option.FITTED_KITCHEN);
		if (Boolean.TRUE.equals(immobilie.getGaesteWC()))
			ResidentialRooms.putOption(target, ResidentialRooms.Option.GUEST_TOILET);
		GardenUse.put(target, immobilie.getGartenBenutzung());
		Basement.put(target, immobilie.getKeller());
		if (Boolean.TRUE.equals(immobilie.getRollstuhlgerecht()))
			Applicability.putOption(target, Applicability.Option.WHEELCHAIR);
		Rented.put(target, immobilie.getVermietet());

		readAustattungsQualitaet(immobilie.getAusstattungsqualitaet(), target);
		readBefeuerungsArt(immobilie.getBefeuerungsArt(), target);
		readEnergieAusweis(immobilie.getEnergieausweis(), target);
		readHeizungsArt(immobilie.getHeizungsart(), target);
		readObjektZustand(immobilie.getObjektzustand(), target);
		readStellplatz(immobilie.getParkplatz(), target);
	}

	/**
	 * Apartments for rent share the category mapping of the purchase variant and read rent prices,
	 * pets and the subsidy flag.
	 */
	protected void convertImmobilie(WohnungMiete.Type immobilie, EstateImpl target) {
		OpenEstateAction action = OpenEstateAction.RENT;
		OpenEstateType type = null;
		WohnungKategorienTyp kategorie = immobilie.getWohnungKategorie();
		if (WohnungKategorienTyp.DACHGESCHOSS.equals(kategorie))
			type = OpenEstateType.ATTIC_APARTMENT;
		else if (WohnungKategorienTyp.ERDGESCHOSS.equals(kategorie))
			type = OpenEstateType.GROUND_FLOOR_APARTMENT;
		else if (WohnungKategorienTyp.ETAGENWOHNUNG.equals(kategorie))
			type = OpenEstateType.HIGHER_FLOOR_APARTMENT;
		else if (WohnungKategorienTyp.HOCHPARTERRE.equals(kategorie))
			type = OpenEstateType.MEZZANINE;
		else if (WohnungKategorienTyp.LOFT.equals(kategorie))
			type = OpenEstateType.LOFT;
		else if (WohnungKategorienTyp.MAISONETTE.equals(kategorie))
			type = OpenEstateType.MAISONETTE;
		else if (WohnungKategorienTyp.PENTHOUSE.equals(kategorie))
			type = OpenEstateType.PENTHOUSE_APARTMENT;
		else if (WohnungKategorienTyp.SONSTIGE.equals(kategorie))
			type = OpenEstateType.RESIDENCE;
		else if (WohnungKategorienTyp.SOUTERRAIN.equals(kategorie))
			type = OpenEstateType.SOUTERRAIN_APARTMENT;
		else if (WohnungKategorienTyp.TERRASSENWOHNUNG.equals(kategorie))
			type = OpenEstateType.TERRACE_APARTMENT;
		else
			type = OpenEstateType.RESIDENCE;

		target.setType(type, action);

		CountBathrooms.put(target, immobilie.getAnzahlBadezimmer());
		CountParkingSpaces.put(target, immobilie.getAnzahlGaragenStellplaetze());
		CountBedrooms.put(target, immobilie.getAnzahlSchlafzimmer());
		BuildYear.put(target, immobilie.getBaujahr());
		Floor.putValue(target, getOpenEstateLanguage(), OpenEstateUtils.toString(immobilie.getEtage(), null));
		CountFloors.put(target, immobilie.getEtagenzahl());
		AvailabilityBegin.putValue(target, getOpenEstateLanguage(), immobilie.getFreiAb());
		RefurbishmentYear.put(target, immobilie.getJahrLetzteModernisierung());
		if (immobilie.getMietpreise() != null) {
			HeatingCosts.put(target, immobilie.getMietpreise().getHeizkosten());
			RentExcludingServiceCharges.put(target, immobilie.getMietpreise().getKaltmiete());
			Deposit.putValue(target, getOpenEstateLanguage(), immobilie.getMietpreise().getKaution());
			ServiceCharges.put(target, immobilie.getMietpreise().getNebenkosten());
			CarParkingSpaceRent.put(target, immobilie.getMietpreise().getStellplatzMiete());
			RentIncludingServiceCharges.put(target, immobilie.getMietpreise().getWarmmiete());
			ServiceChargesIncludingHeatingCosts.put(target, immobilie.getMietpreise().getHeizkostenInWarmmieteEnthalten());
		}
		UsableArea.put(target, immobilie.getNutzflaeche(), AreaValue.Unit.SQM);
		ResidentialArea.put(target, immobilie.getWohnflaeche(), AreaValue.Unit.SQM);
		CountRooms.put(target, immobilie.getZimmer());
		Lift.put(target, immobilie.getAufzug());
		BalconyTerrace.put(target, immobilie.getBalkonTerrasse());
		BarrierFree.put(target, immobilie.getBarrierefrei());
		if (Boolean.TRUE.equals(immobilie.getBetreutesWohnen()))
			ResidentialServices.putOption(target, ResidentialServices.Option.ASSISTED_LIVING);
		if (Boolean.TRUE.equals(immobilie.getEinbaukueche()))
			Kitchen.putOption(target, Kitchen.Option.FITTED_KITCHEN);
		// The subsidy (Foerderung) flag is stored as WbsRequired.
		WbsRequired.put(target, immobilie.getFoerderung());
		if (Boolean.TRUE.equals(immobilie.getGaesteWC()))
			ResidentialRooms.putOption(target, ResidentialRooms.Option.GUEST_TOILET);
		GardenUse.put(target, immobilie.getGartenBenutzung());
		Basement.put(target, immobilie.getKeller());
		if (Boolean.TRUE.equals(immobilie.getRollstuhlgerecht()))
			Applicability.putOption(target, Applicability.Option.WHEELCHAIR);

		readAustattungsQualitaet(immobilie.getAusstattungsqualitaet(), target);
		readBefeuerungsArt(immobilie.getBefeuerungsArt(), target);
		readEnergieAusweis(immobilie.getEnergieausweis(), target);
		readHaustiere(immobilie.getHaustiere(), target);
		readHeizungsArt(immobilie.getHeizungsart(), target);
		readObjektZustand(immobilie.getObjektzustand(), target);
		readStellplatz(immobilie.getParkplatz(), target);
	}

	/**
	 * Foreclosure listings always get action AUCTION; the type is chosen from the object kind,
	 * with unmatched kinds giving GENERAL_PARKING like GARAGE_SONSTIGES. Dates, owner, land
	 * register number, market value, court data and the auction appointment are copied.
	 */
	protected void convertImmobilie(Zwangsversteigerung.Type immobilie, EstateImpl target) {
		OpenEstateAction action = OpenEstateAction.AUCTION;
		OpenEstateType type = null;
		ZwangsversteigerungKategorieTyp kategorie = immobilie.getObjektart();
		if (ZwangsversteigerungKategorieTyp.EFH_MFH.equals(kategorie))
			type = OpenEstateType.HOUSE;
		else if (ZwangsversteigerungKategorieTyp.EIGENTUMSWOHNUNG.equals(kategorie))
			type = OpenEstateType.RESIDENCE;
		else if (ZwangsversteigerungKategorieTyp.GARAGE_SONSTIGES.equals(kategorie))
			type = OpenEstateType.GENERAL_PARKING;
		else if (ZwangsversteigerungKategorieTyp.GEWERBE_ANLAGE.equals(kategorie))
			type = OpenEstateType.GENERAL_COMMERCIAL;
		else if (ZwangsversteigerungKategorieTyp.GRUNDSTUECK.equals(kategorie))
			type = OpenEstateType.GENERAL_PIECE_OF_LAND;
		else
			type = OpenEstateType.GENERAL_PARKING;

		target.setType(type, action);

		// Every listing of this class is marked as a compulsory auction.
		AuctionCompulsory.put(target, true);
		AuctionModificationDate.put(target, immobilie.getAenderungsdatum());
		AuctionCancellationDate.put(target, immobilie.getAufhebungsdatum());
		Owner.putValue(target, getOpenEstateLanguage(), immobilie.getEigentuemer());
		AuctionRecordationDate.put(target, immobilie.getErfassungsdatum());
		LandRegisterNr.putValue(target, getOpenEstateLanguage(), immobilie.getGrundbuchblattnummer());
		MarketValue.put(target, immobilie.getPreis());
		// The court element supplies two values: its file reference attribute and its text content
		// as the court name, both stored as localized text.
		if (immobilie.getAmtsgericht() != null) {
			CountryCourtFileReference.putValue(target, getOpenEstateLanguage(), immobilie.getAmtsgericht().getAktenzeichen());
			CountryCourtName.putValue(target, getOpenEstateLanguage(), immobilie.getAmtsgericht().getValue());
		}
		TotalArea.put(target, immobilie.getGesamtflaeche(), AreaValue.Unit.SQM);
		// TotalArea must be written before this line, because the primary area is read back from
		// the estate rather than taken from the listing; without a total area, whatever
		// TotalArea.get returns is passed on.
		target.setPrimaryAreaValue(TotalArea.get(target));
		// The auction appointment is optional; when present it yields the date plus the
		// partition-auction and repeated-appointment flags.
		if (immobilie.getVersteigerungstermin() != null) {
			AuctionDate.put(target, immobilie.getVersteigerungstermin().getValue());
			AuctionSplitted.put(target, immobilie.getVersteigerungstermin().isTeilungsversteigerung());
			AuctionRepeated.put(target, immobilie.getVersteigerungstermin().isWiederholungstermin());
		}
	}

	/**
	 * Builds an agency snapshot: one agent, every convertible listing as an estate keyed by its
	 * id, and all contacts collected along the way. A missing provider element throws
	 * IllegalArgumentException before anything is created.
	 */
	@Override
	protected AgencyImpl convertToAgency(ImmobilienTransferTyp source) {
		if (source.getAnbieter() == null)
			throw new IllegalArgumentException("anbieter is missing!");

		AgencyImpl target = createEmptyAgency();

		// The agent gets the fixed id Agent.1, since a document holds only one provider.
		AgentImpl agent = convertAnbieter(source.getAnbieter());
		agent.setId("Agent.1");
		target.setAgent(agent);

		// One map for the whole document, so contact ids keep counting up across listings.
		Map<String, AgentContactImpl> map = new HashMap<String, AgentContactImpl>();
		for (Object obj : source.getAnbieter().getImmobilie()) {
			// Entries are raw objects from the JAXB list; the cast to JAXBElement is outside the
			// try, so only failures from the value cast onward are logged and skipped per listing.
			JAXBElement element = (JAXBElement) obj;
			try {
				ImmobilieBaseTyp ibt = (ImmobilieBaseTyp) element.getValue();
				EstateImpl tmp_estate = convertImmobilie(ibt, map);
				if (tmp_estate != null) {
					// Besides the agent itself, each estate also gets the provider's customer id
					// as is24.agent.id.
					tmp_estate.getCustomValues().putCustomValue("is24.agent.id",
							source.getAnbieter().getScoutKundenID(), CustomValueImpl.STRING);
					// Estates are keyed by id, so a later listing with the same provider object id
					// replaces the earlier one.
					target.getEstates().put(tmp_estate.getId(), tmp_estate);
				}
			} catch (Exception ex) {
				LOGGER.warn("could not read agency-estate!");
				LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
			}
		}
		// Contacts are copied after the loop, so the agency also receives contacts of listings
		// that failed after their contact was registered.
		for (Map.Entry<String, AgentContactImpl> e : map.entrySet())
			target.getContacts().put(e.getKey(), e.getValue());

		return target;
	}

	/**
	 * Builds a transfer with a single agency entry: listings marked for deletion become ids to
	 * remove, all others become estates to save. A missing provider element throws
	 * IllegalArgumentException.
	 */
	@Override
	protected TransferImpl convertToTransfer(ImmobilienTransferTyp source) {
		if (source.getAnbieter() == null)
			throw new IllegalArgumentException("anbieter is missing!");

		TransferImpl target = createEmptyTransfer();
		// Creator software name and version are copied as-is onto the transfer.
		target.setSenderSoftwareName(source.getErstellerSoftware());
		target.setSenderSoftwareVersion(source.getErstellerSoftwareVersion());

		TransferAgencyImpl transferAgency = createEmptyTransferAgency();
		// Estates not mentioned in this document are not removed; only explicit deletions count.
		transferAgency.setRemoveUnmodifiedEstates(false);
		transferAgency.setAgent(convertAnbieter(source.getAnbieter()));
		transferAgency.getAgent().setId("Agent.1");

		Map<String, AgentContactImpl> map = new HashMap<String, AgentContactImpl>();
		for (Object obj : source.getAnbieter().getImmobilie()) {
			JAXBElement element = (JAXBElement) obj;
			ImmobilieBaseTyp ibt = (ImmobilieBaseTyp) element.getValue();
			// For deletions only the trimmed provider id matters; the listing body is not
			// converted at all.
			if (AktionsTyp.LOESCHEN.equals(ibt.getImportmodus())) {
				String id = StringUtils.trimToNull(ibt.getAnbieterObjektID());
				if (id == null) {
					LOGGER.warn("Can't read estate-id for deletion!");
				} else if (transferAgency.getEstateIdsToRemove().contains(id)) {
					LOGGER.warn("Estate-id for deletion is defined more then once!");
				} else {
					transferAgency.getEstateIdsToRemove().add(id);
				}
			} else {
				try {
					// Unlike convertToAgency, this loop does the JAXB casts and the import mode
					// check outside the try, so only failures inside convertImmobilie are caught
					// per listing.
					EstateImpl tmp_estate = convertImmobilie(ibt, map);
					if (tmp_estate != null) {
						tmp_estate.getCustomValues().putCustomValue("is24.agent.id",
								source.getAnbieter().getScoutKundenID(), CustomValueImpl.STRING);
						transferAgency.getEstatesToSave().add(tmp_estate);
					}
				} catch (Exception ex) {
					LOGGER.warn("could not read transfer-estate!");
					LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
				}
			}
		}
		// Contacts collected from saved estates are attached to the transfer agency, not to the
		// transfer itself.
		for (Map.Entry<String, AgentContactImpl> e : map.entrySet())
			transferAgency.getContacts().put(e.getKey(), e.getValue());

		// Exactly one agency is added per transfer.
		target.getAgencies().add(transferAgency);
		return target;
	}

	/**
	 * Wraps the DOM document through Is24XmlUtils.createDocument, which the base reader uses for
	 * the JAXB side.
	 */
	@Override
	protected Is24XmlDocument createXmlDocument(Document doc) {
		return Is24XmlUtils.createDocument(doc);
	}

	/**
	 * Maps the equipment quality to one Equipment option: EINFACH to BASIC, GEHOBEN to EXCLUSIVE,
	 * LUXUS to LUXURY, NORMAL to STANDARD; null or other values store nothing.
	 */
	protected void readAustattungsQualitaet(AusstattungsqualitaetsTyp quality, EstateImpl target) {
		if (AusstattungsqualitaetsTyp.EINFACH.equals(quality))
			Equipment.put(target, Equipment.Option.BASIC);
		else if (AusstattungsqualitaetsTyp.GEHOBEN.equals(quality))
			Equipment.put(target, Equipment.Option.EXCLUSIVE);
		else if (AusstattungsqualitaetsTyp.LUXUS.equals(quality))
			Equipment.put(target, Equipment.Option.LUXURY);
		else if (AusstattungsqualitaetsTyp.NORMAL.equals(quality))
			Equipment.put(target, Equipment.Option.STANDARD);
	}

	/**
	 * Maps the construction phase to completed, under construction or planned; anything else
	 * leaves ConstructionPhase unset.
	 */
	protected void readBauphase(BauphaseTyp phase, EstateImpl target) {
		if (BauphaseTyp.HAUS_FERTIG_GESTELLT.equals(phase))
			ConstructionPhase.put(target, ConstructionPhase.Option.COMPLETED);
		else if (BauphaseTyp.HAUS_IM_BAU.equals(phase))
			ConstructionPhase.put(target, ConstructionPhase.Option.UNDER_CONSTRUCTION);
		else if (BauphaseTyp.HAUS_IN_PLANUNG.equals(phase))
			ConstructionPhase.put(target, ConstructionPhase.Option.PLANNED);
	}

	/**
	 * Adds one BuildableWith option per recommended-use element that is present; presence alone
	 * counts, the element's content is never read. Null input returns immediately.
	 */
	protected void readBebaubarMit(GrundstueckGewerbeEmpfohleneNutzung value, EstateImpl target) {
		if (value == null)
			return;

		if (value.getAckerland() != null)
			BuildableWith.putOption(target, BuildableWith.Option.FARMLAND);
		if (value.getBauerwartungsland() != null)
			BuildableWith.putOption(target, BuildableWith.Option.DEVELOPMENT_AREA);
		if (value.getBootsstaende() != null)
			BuildableWith.putOption(target, BuildableWith.Option.JETTY);
		if (value.getBuero() != null)
			BuildableWith.putOption(target, BuildableWith.Option.OFFICE);
		if (value.getCamping() != null)
			BuildableWith.putOption(target, BuildableWith.Option.CAMPING);
		if (value.getDoppelhaus() != null)
			BuildableWith.putOption(target, BuildableWith.Option.DUPLEX_HOUSE);
		if (value.getEinfamilienhaus() != null)
			BuildableWith.putOption(target, BuildableWith.Option.SINGLE_FAMILY_HOUSE);
		if (value.getEinzelhandelGross() != null)
			BuildableWith.putOption(target, BuildableWith.Option.RETAIL_LARGE);
		if (value.getEinzelhandelKlein() != null)
			BuildableWith.putOption(target, BuildableWith.Option.RETAIL_SMALL);
		if (value.getGaragen() != null)
			BuildableWith.putOption(target, BuildableWith.Option.GARAGE);
		if (value.getGarten() != null)
			BuildableWith.putOption(target, BuildableWith.Option.GARDEN);
		if (value.getGastronomie() != null)
			BuildableWith.putOption(target, BuildableWith.Option.GASTRONOMY);
		if (value.getGewerbe() != null)
			BuildableWith.putOption(target, BuildableWith.Option.BUSINESS_BIG);
		if (value.getHotel() != null)
			BuildableWith.putOption(target, BuildableWith.Option.HOTEL);
		if (value.getIndustrie() != null)
			BuildableWith.putOption(target, BuildableWith.Option.INDUSTRY);
		if (value.getKeineBebauung() != null)
			BuildableWith.putOption(target, BuildableWith.Option.NO_DEVELOPMENT);
		if (value.getKleingewerbe() != null)
			BuildableWith.putOption(target, BuildableWith.Option.BUSINESS_SMALL);
		if (value.getLager() != null)
			BuildableWith.putOption(target, BuildableWith.Option.WAREHOUSE);
		if (value.getMehrfamilienhaus() != null)
			BuildableWith.putOption(target, BuildableWith.Option.MULTI_FAMILY_HOUSE);
		if (value.getObstpflanzung() != null)
			BuildableWith.putOption(target, BuildableWith.Option.FRUIT_PLANTING);
		if (value.getParkhaus() != null)
			BuildableWith.putOption(target, BuildableWith.Option.PARKING_STRUCTURE);
		if (value.getProduktion() != null)
			BuildableWith.putOption(target, BuildableWith.Option.PRODUCTION);
		if (value.getReihenhaus() != null)
			BuildableWith.putOption(target, BuildableWith.Option.TERRACED_HOUSE);
		if (value.getStellplaetze() != null)
			BuildableWith.putOption(target, BuildableWith.Option.CAR_PARKING_SPACES);
		if (value.getVilla() != null)
			BuildableWith.putOption(target, BuildableWith.Option.VILLA);
		if (value.getWald() != null)
			BuildableWith.putOption(target, BuildableWith.Option.FOREST);
	}

	/**
	 * Same mapping as the commercial variant, for the residential plot element type; both classes
	 * expose the same getters, so the two must be kept in step when options change.
	 */
	protected void readBebaubarMit(GrundstueckWohnenEmpfohleneNutzung value, EstateImpl target) {
		if (value == null)
			return;

		if (value.getAckerland() != null)
			BuildableWith.putOption(target, BuildableWith.Option.FARMLAND);
		if (value.getBauerwartungsland() != null)
			BuildableWith.putOption(target, BuildableWith.Option.DEVELOPMENT_AREA);
		if (value.getBootsstaende() != null)
			BuildableWith.putOption(target, BuildableWith.Option.JETTY);
		if (value.getBuero() != null)
			BuildableWith.putOption(target, BuildableWith.Option.OFFICE);
		if (value.getCamping() != null)
			BuildableWith.putOption(target, BuildableWith.Option.CAMPING);
		if (value.getDoppelhaus() != null)
			BuildableWith.putOption(target, BuildableWith.Option.DUPLEX_HOUSE);
		if (value.getEinfamilienhaus() != null)
			BuildableWith.putOption(target, BuildableWith.Option.SINGLE_FAMILY_HOUSE);
		if (value.getEinzelhandelGross() != null)
			BuildableWith.putOption(target, BuildableWith.Option.RETAIL_LARGE);
		if (value.getEinzelhandelKlein() != null)
			BuildableWith.putOption(target, BuildableWith.Option.RETAIL_SMALL);
		if (value.getGaragen() != null)
			BuildableWith.putOption(target, BuildableWith.Option.GARAGE);
		if (value.getGarten() != null)
			BuildableWith.putOption(target, BuildableWith.Option.GARDEN);
		if (value.getGastronomie() != null)
			BuildableWith.putOption(target, BuildableWith.Option.GASTRONOMY);
		if (value.getGewerbe() != null)
			BuildableWith.putOption(target, BuildableWith.Option.BUSINESS_BIG);
		if (value.getHotel() != null)
			BuildableWith.putOption(target, BuildableWith.Option.HOTEL);
		if (value.getIndustrie() != null)
			BuildableWith.putOption(target, BuildableWith.Option.INDUSTRY);
		if (value.getKeineBebauung() != null)
			BuildableWith.putOption(target, BuildableWith.Option.NO_DEVELOPMENT);
		if (value.getKleingewerbe() != null)
			BuildableWith.putOption(target, BuildableWith.Option.BUSINESS_SMALL);
		if (value.getLager() != null)
			BuildableWith.putOption(target, BuildableWith.Option.WAREHOUSE);
		if (value.getMehrfamilienhaus() != null)
			BuildableWith.putOption(target, BuildableWith.Option.MULTI_FAMILY_HOUSE);
		if (value.getObstpflanzung() != null)
			BuildableWith.putOption(target, BuildableWith.Option.FRUIT_PLANTING);
		if (value.getParkhaus() != null)
			BuildableWith.putOption(target, BuildableWith.Option.PARKING_STRUCTURE);
		if (value.getProduktion() != null)
			BuildableWith.putOption(target, BuildableWith.Option.PRODUCTION);
		if (value.getReihenhaus() != null)
			BuildableWith.putOption(target, BuildableWith.Option.TERRACED_HOUSE);
		if (value.getStellplaetze() != null)
			BuildableWith.putOption(target, BuildableWith.Option.CAR_PARKING_SPACES);
		if (value.getVilla() != null)
			BuildableWith.putOption(target, BuildableWith.Option.VILLA);
		if (value.getWald() != null)
			BuildableWith.putOption(target, BuildableWith.Option.FOREST);
	}

	/**
	 * Maps the building-law basis: BAUGB_30 to BINDING_SITE_PLAN, BAUGB_34 to
	 * NEIGHBORING_DEVELOPMENT, BAUGB_35 to PERIPHERY_DEVELOPMENT; other values store nothing.
	 */
	protected void readBebaubarNach(BebaubarNachTyp value, EstateImpl target) {
		if (BebaubarNachTyp.BAUGB_30.equals(value))
			BuildableAccordingTo.put(target, BuildableAccordingTo.Option.BINDING_SITE_PLAN);
		else if (BebaubarNachTyp.BAUGB_34.equals(value))
			BuildableAccordingTo.put(target, BuildableAccordingTo.Option.NEIGHBORING_DEVELOPMENT);
		else if (BebaubarNachTyp.BAUGB_35.equals(value))
			BuildableAccordingTo.put(target, BuildableAccordingTo.Option.PERIPHERY_DEVELOPMENT);
	}

	/**
	 * Adds one TypeOfBeaconing option for each present fuel element, so a listing with gas and
	 * solar gets both; null input returns immediately.
	 */
	protected void readBefeuerungsArt(BefeuerungsArtTyp value, EstateImpl target) {
		if (value == null)
			return;

		if (value.getErdwaerme() != null)
			TypeOfBeaconing.putOption(target, TypeOfBeaconing.Option.GEOTHERMICS);
		if (value.getFernwaerme() != null)
			TypeOfBeaconing.putOption(target, TypeOfBeaconing.Option.DISTRICT_HEATING);
		if (value.getGas() != null)
			TypeOfBeaconing.putOption(target, TypeOfBeaconing.Option.GAS);
		if (value.getKohle() != null)
			TypeOfBeaconing.putOption(target, TypeOfBeaconing.Option.COAL);
		if (value.getOel() != null)
			TypeOfBeaconing.putOption(target, TypeOfBeaconing.Option.OIL);
		if (value.getPelletheizung() != null)
			TypeOfBeaconing.putOption(target, TypeOfBeaconing.Option.PELLETS);
		if (value.getSolarheizung() != null)
			TypeOfBeaconing.putOption(target, TypeOfBeaconing.Option.SOLAR);
		if (value.getStrom() != null)
			TypeOfBeaconing.putOption(target, TypeOfBeaconing.Option.ELECTRICS);
	}

	/**
	 * Maps a single flooring value to one FlooringMaterial option; TEPPICHBODEN and
	 * TEPPICHFLIESEN_STUHLROLLENFEST both give CARPET.
	 */
	protected void readBodenBelag(BodenbelagTyp value, EstateImpl target) {
		if (BodenbelagTyp.BETON.equals(value))
			FlooringMaterial.putOption(target, FlooringMaterial.Option.CONCRETE);
		else if (BodenbelagTyp.DIELEN.equals(value))
			FlooringMaterial.putOption(target, FlooringMaterial.Option.FLOOR_BOARDS);
		else if (BodenbelagTyp.EPOXIDHARZ.equals(value))
			FlooringMaterial.putOption(target, FlooringMaterial.Option.EPOXY_RESIN);
		else if (BodenbelagTyp.FLIESEN.equals(value))
			FlooringMaterial.putOption(target, FlooringMaterial.Option.TILES);
		else if (BodenbelagTyp.LAMINAT.equals(value))
			FlooringMaterial.putOption(target, FlooringMaterial.Option.LAMINATE);
		else if (BodenbelagTyp.NACH_WUNSCH.equals(value))
			FlooringMaterial.putOption(target, FlooringMaterial.Option.AS_REQUESTED);
		else if (BodenbelagTyp.PARKETT.equals(value))
			FlooringMaterial.putOption(target, FlooringMaterial.Option.PARQUET);
		else if (BodenbelagTyp.PVC.equals(value))
			FlooringMaterial.putOption(target, FlooringMaterial.Option.PVC);
		else if (BodenbelagTyp.STEIN.equals(value))
			FlooringMaterial.putOption(target, FlooringMaterial.Option.STONE);
		else if (BodenbelagTyp.TEPPICHBODEN.equals(value))
			FlooringMaterial.putOption(target, FlooringMaterial.Option.CARPET);
		else if (BodenbelagTyp.TEPPICHBODEN_ANTISTATISCH.equals(value))
			FlooringMaterial.putOption(target, FlooringMaterial.Option.CARPET_ANTISTATIC);
		else if (BodenbelagTyp.TEPPICHFLIESEN_STUHLROLLENFEST.equals(value))
			FlooringMaterial.putOption(target, FlooringMaterial.Option.CARPET);
	}

	/**
	 * Residential flooring enum with fewer values than the commercial one; unmatched values add
	 * nothing.
	 */
	protected void readBodenBelag(BodenbelagWohnenTyp value, EstateImpl target) {
		if (BodenbelagWohnenTyp.DIELEN.equals(value))
			FlooringMaterial.putOption(target, FlooringMaterial.Option.FLOOR_BOARDS);
		else if (BodenbelagWohnenTyp.FLIESEN.equals(value))
			FlooringMaterial.putOption(target, FlooringMaterial.Option.TILES);
		else if (BodenbelagWohnenTyp.LAMINAT.equals(value))
			FlooringMaterial.putOption(target, FlooringMaterial.Option.LAMINATE);
		else if (BodenbelagWohnenTyp.PARKETT.equals(value))
			FlooringMaterial.putOption(target, FlooringMaterial.Option.PARQUET);
		else if (BodenbelagWohnenTyp.PVC.equals(value))
			FlooringMaterial.putOption(target, FlooringMaterial.Option.PVC);
		else if (BodenbelagWohnenTyp.TEPPICHBODEN.equals(value))
			FlooringMaterial.putOption(target, FlooringMaterial.Option.CARPET);
	}

	/**
	 * Both JA and TRUE mean data cabling exists and add DV_CABLING; every other value adds
	 * nothing.
	 */
	protected void readDatenVerkabelung(DatenVerkabelungsTyp value, EstateImpl target) {
		if (DatenVerkabelungsTyp.JA.equals(value) || DatenVerkabelungsTyp.TRUE.equals(value))
			Technics.putOption(target, Technics.Option.DV_CABLING);
	}

	/**
	 * Stores an energy certificate only when a value is present and the certificate type is either
	 * final energy demand or energy consumption. Available is written as false whenever the
	 * element exists but neither case applies; null input writes nothing.
	 */
	protected void readEnergieAusweis(EnergieausweisTyp value, EstateImpl target) {
		if (value == null)
			return;

		BigDecimal wert = value.getEnergieverbrauchskennwert();
		boolean available = false;
		// Demand certificates store the value as DemandTotal, consumption certificates as
		// ConsumptionTotal plus the hot-water flag, both in kWh per square metre and year.
		if (wert != null && EnergieausweistypTyp.ENDENERGIEBEDARF.equals(value.getEnergieausweistyp())) {
			available = true;
			Type.put(target, Type.Option.DEMAND);
			DemandTotal.put(target, wert, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
		} else if (wert != null && EnergieausweistypTyp.ENERGIEVERBRAUCHSKENNWERT.equals(value.getEnergieausweistyp())) {
			available = true;
			Type.put(target, Type.Option.CONSUMPTION);
			ConsumptionTotal.put(target, wert, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
			ConsumptionIncludingHotWater.put(target, value.getWarmwasserEnthalten());
		}
		Available.put(target, available);

		// The efficiency category is derived from the same value and the address country set
		// earlier in convertImmobilie; without a stored country the derivation gets null as
		// country.
		if (available && target.getAddress() != null)
			EfficiencyCategory.put(target, OpenEstateUtils.getEnergyEfficiencyCategory(wert, target.getAddress().getCountry()));
	}

	/**
	 * Maps the development state to completely, partially or undeveloped; anything else leaves
	 * Development unset.
	 */
	protected void readErschliessungZustand(ErschliessungszustandTyp value, EstateImpl target) {
		if (ErschliessungszustandTyp.ERSCHLOSSEN.equals(value))
			Development.put(target, Development.Option.COMPLETELY);
		else if (ErschliessungszustandTyp.TEILERSCHLOSSEN.equals(value))
			Development.put(target, Development.Option.PARTIALLY);
		else if (ErschliessungszustandTyp.UNERSCHLOSSEN.equals(value))
			Development.put(target, Development.Option.UNDEVELOPED);
	}

	/**
	 * Maps the requested flatmate gender: no restriction gives INDIFFERENT, women only FEMALE, men
	 * only MALE.
	 */
	protected void readGeschlecht(GeschlechtTyp value, EstateImpl target) {
		if (GeschlechtTyp.KEINE_EINSCHRAENKUNG.equals(value))
			GenderOfRequestedFlatmates.put(target, GenderOfRequestedFlatmates.Option.INDIFFERENT);
		else if (GeschlechtTyp.NUR_FRAUEN.equals(value))
			GenderOfRequestedFlatmates.put(target, GenderOfRequestedFlatmates.Option.FEMALE);
		else if (GeschlechtTyp.NUR_MAENNER.equals(value))
			GenderOfRequestedFlatmates.put(target, GenderOfRequestedFlatmates.Option.MALE);
	}

	/**
	 * WG-room variant of the same mapping; male or female gives INDIFFERENT.
	 */
	protected void readGeschlecht(WGZimmerGeschlechtTyp value, EstateImpl target) {
		if (WGZimmerGeschlechtTyp.MAENNLICH_ODER_WEIBLICH.equals(value))
			GenderOfRequestedFlatmates.put(target, GenderOfRequestedFlatmates.Option.INDIFFERENT);
		else if (WGZimmerGeschlechtTyp.WEIBLICH.equals(value))
			GenderOfRequestedFlatmates.put(target, GenderOfRequestedFlatmates.Option.FEMALE);
		else if (WGZimmerGeschlechtTyp.MAENNLICH.equals(value))
			GenderOfRequestedFlatmates.put(target, GenderOfRequestedFlatmates.Option.MALE);
	}

	/**
	 * Maps the pets permission: allowed YES, by arrangement AS_APPOINTED, forbidden NO.
	 */
	protected void readHaustiere(GenehmigungTyp value, EstateImpl target) {
		if (GenehmigungTyp.ERLAUBT.equals(value))
			Pets.put(target, Pets.Option.YES);
		else if (GenehmigungTyp.NACH_VEREINBARUNG.equals(value))
			Pets.put(target, Pets.Option.AS_APPOINTED);
		else if (GenehmigungTyp.VERBOTEN.equals(value))
			Pets.put(target, Pets.Option.NO);
	}

	/**
	 * Maps the heating kind to self-contained central, oven or central heating; other values add
	 * nothing.
	 */
	protected void readHeizungsArt(HeizungsartTyp value, EstateImpl target) {
		if (HeizungsartTyp.ETAGENHEIZUNG.equals(value))
			TypeOfHeating.putOption(target, TypeOfHeating.Option.SELF_CONTAINED_CENTRAL);
		else if (HeizungsartTyp.OFENHEIZUNG.equals(value))
			TypeOfHeating.putOption(target, TypeOfHeating.Option.OVEN);
		else if (HeizungsartTyp.ZENTRALHEIZUNG.equals(value))
			TypeOfHeating.putOption(target, TypeOfHeating.Option.CENTRAL);
	}

	/**
	 * JA and NEIN set AirConditioned to true or false; any other value, including null, leaves it
	 * unset.
	 */
	protected void readKlimaanlage(JaNeinVereinbarungTyp value, EstateImpl target) {
		if (JaNeinVereinbarungTyp.JA.equals(value))
			AirConditioned.put(target, true);
		else if (JaNeinVereinbarungTyp.NEIN.equals(value))
			AirConditioned.put(target, false);
	}

	/**
	 * A present crane element alone sets Crane to true, and its load capacity is copied; null
	 * input stores neither.
	 */
	protected void readKranbahn(HebeanlageTyp value, EstateImpl target) {
		if (value == null)
			return;

		Crane.put(target, true);
		CraneLiftingCapacity.put(target, value.getTragkraft());
	}

	/**
	 * Maps the location class to CommercialZone A, B or shopping centre.
	 */
	protected void readLageArt(LageartTyp value, EstateImpl target) {
		if (LageartTyp.A_LAGE.equals(value))
			CommercialZone.put(target, CommercialZone.Option.LOCATION_A);
		else if (LageartTyp.B_LAGE.equals(value))
			CommercialZone.put(target, CommercialZone.Option.LOCATION_B);
		else if (LageartTyp.EINKAUFSZENTRUM.equals(value))
			CommercialZone.put(target, CommercialZone.Option.SHOPPING_CENTER);
	}

	/**
	 * Same rule as the crane: a present element means a freight elevator exists, and its capacity
	 * is copied.
	 */
	protected void readLastenaufzug(HebeanlageTyp value, EstateImpl target) {
		if (value == null)
			return;

		FreightElevator.put(target, true);
		FreightElevatorCapacity.put(target, value.getTragkraft());
	}

	/**
	 * TRUE and FALSE map to Furnished YES and NO; null leaves it unset.
	 */
	protected void readMoebliert(Boolean value, EstateImpl target) {
		if (Boolean.TRUE.equals(value))
			Furnished.put(target, Furnished.Option.YES);
		else if (Boolean.FALSE.equals(value))
			Furnished.put(target, Furnished.Option.NO);
	}

	/**
	 * Enum variant of the furnished mapping; only JA and NEIN are translated.
	 */
	protected void readMoebliert(MobilarTyp value, EstateImpl target) {
		if (MobilarTyp.JA.equals(value))
			Furnished.put(target, Furnished.Option.YES);
		else if (MobilarTyp.NEIN.equals(value))
			Furnished.put(target, Furnished.Option.NO);
	}

	/**
	 * Maps one delivery access value to one SupplyAccess option; unmatched values add nothing.
	 */
	protected void readObjektZulieferung(ZulieferungTyp value, EstateImpl target) {
		if (ZulieferungTyp.DIREKTER_ZUGANG.equals(value))
			SupplyAccess.putOption(target, SupplyAccess.Option.DIRECT_ACCESS);
		else if (ZulieferungTyp.GANZTAEGIG.equals(value))
			SupplyAccess.putOption(target, SupplyAccess.Option.ALL_DAY);
		else if (ZulieferungTyp.KEINE_DIREKTE_ANFAHRT.equals(value))
			SupplyAccess.putOption(target, SupplyAccess.Option.NO_DIRECT_ACCESS);
		else if (ZulieferungTyp.PKW_ZUFAHRT.equals(value))
			SupplyAccess.putOption(target, SupplyAccess.Option.CAR_ACCESS);
		else if (ZulieferungTyp.VON_HINTEN.equals(value))
			SupplyAccess.putOption(target, SupplyAccess.Option.FROM_BACK_SIDE);
		else if (ZulieferungTyp.VON_VORN.equals(value))
			SupplyAccess.putOption(target, SupplyAccess.Option.FROM_FRONT_SIDE);
		else if (ZulieferungTyp.VORMITTAGS.equals(value))
			SupplyAccess.putOption(target, SupplyAccess.Option.MORNING);
	}

	/**
	 * Maps the object condition to ConditionType; each enum value has its own option and unmatched
	 * values store nothing.
	 */
	protected void readObjektZustand(ObjektZustandTyp value, EstateImpl target) {
		if (ObjektZustandTyp.ABBRUCHREIF.equals(value))
			ConditionType.put(target, ConditionType.Option.CONDEMNED);
		else if (ObjektZustandTyp.ERSTBEZUG.equals(value))
			ConditionType.put(target, ConditionType.Option.FIRST_OCCUPANCY);
		else if (ObjektZustandTyp.ERSTBEZUG_NACH_SANIERUNG.equals(value))
			ConditionType.put(target, ConditionType.Option.FIRST_OCCUPANCY_AFTER_REFURBISHMENT);
		else if (ObjektZustandTyp.GEPFLEGT.equals(value))
			ConditionType.put(target, ConditionType.Option.WELL_TENDED);
		else if (ObjektZustandTyp.MODERNISIERT.equals(value))
			ConditionType.put(target, ConditionType.Option.MODERNIZED);
		else if (ObjektZustandTyp.NACH_VEREINBARUNG.equals(value))
			ConditionType.put(target, ConditionType.Option.AS_APPOINTED);
		else if (ObjektZustandTyp.NEUWERTIG.equals(value))
			ConditionType.put(target, ConditionType.Option.AS_GOOD_AS_NEW);
		else if (ObjektZustandTyp.RENOVIERUNGSBEDUERFTIG.equals(value))
			ConditionType.put(target, ConditionType.Option.PARTIAL_RENOVATION_REQUIRED);
		else if (ObjektZustandTyp.SANIERT.equals(value))
			ConditionType.put(target, ConditionType.Option.FULLY_REFURBISHED);
		else if (ObjektZustandTyp.UNRENOVIERT.equals(value))
			ConditionType.put(target, ConditionType.Option.COMPLETE_RENOVATION_REQUIRED);
		else if (ObjektZustandTyp.VOLLSTAENDIG_REONVIERT.equals(value))
			ConditionType.put(target, ConditionType.Option.FULLY_RENOVATED);
	}

	/**
	 * Same mapping for the temporary-living condition enum, whose constants match the general one
	 * by name.
	 */
	protected void readObjektZustand(WazObjektZustandTyp value, EstateImpl target) {
		if (WazObjektZustandTyp.ABBRUCHREIF.equals(value))
			ConditionType.put(target, ConditionType.Option.CONDEMNED);
		else if (WazObjektZustandTyp.ERSTBEZUG.equals(value))
			ConditionType.put(target, ConditionType.Option.FIRST_OCCUPANCY);
		else if (WazObjektZustandTyp.ERSTBEZUG_NACH_SANIERUNG.equals(value))
			ConditionType.put(target, ConditionType.Option.FIRST_OCCUPANCY_AFTER_REFURBISHMENT);
		else if (WazObjektZustandTyp.GEPFLEGT.equals(value))
			ConditionType.put(target, ConditionType.Option.WELL_TENDED);
		else if (WazObjektZustandTyp.MODERNISIERT.equals(value))
			ConditionType.put(target, ConditionType.Option.MODERNIZED);
		else if (WazObjektZustandTyp.NACH_VEREINBARUNG.equals(value))
			ConditionType.put(target, ConditionType.Option.AS_APPOINTED);
		else if (WazObjektZustandTyp.NEUWERTIG.equals(value))
			ConditionType.put(target, ConditionType.Option.AS_GOOD_AS_NEW);
		else if (WazObjektZustandTyp.RENOVIERUNGSBEDUERFTIG.equals(value))
			ConditionType.put(target, ConditionType.Option.PARTIAL_RENOVATION_REQUIRED);
		else if (WazObjektZustandTyp.SANIERT.equals(value))
			ConditionType.put(target, ConditionType.Option.FULLY_REFURBISHED);
		else if (WazObjektZustandTyp.UNRENOVIERT.equals(value))
			ConditionType.put(target, ConditionType.Option.COMPLETE_RENOVATION_REQUIRED);
		else if (WazObjektZustandTyp.VOLLSTAENDIG_RENOVIERT.equals(value))
			ConditionType.put(target, ConditionType.Option.FULLY_RENOVATED);
	}

	/**
	 * The input says whether smoking is allowed, so the stored non-smoker option is inverted: TRUE
	 * gives NO, FALSE gives YES.
	 */
	protected void readRaucher(Boolean value, EstateImpl target) {
		if (Boolean.TRUE.equals(value))
			NonSmoker.put(target, NonSmoker.Option.NO);
		else if (Boolean.FALSE.equals(value))
			NonSmoker.put(target, NonSmoker.Option.YES);
	}

	/**
	 * Same inversion for the enum: ERLAUBT gives non-smoker NO, UNERWUENSCHT gives YES.
	 */
	protected void readRaucher(RauchenTyp value, EstateImpl target) {
		if (RauchenTyp.ERLAUBT.equals(value))
			NonSmoker.put(target, NonSmoker.Option.NO);
		else if (RauchenTyp.UNERWUENSCHT.equals(value))
			NonSmoker.put(target, NonSmoker.Option.YES);
	}

	/**
	 * Maps the parking kind to a CarParkingType option; TRUE stands for parking of an unspecified
	 * kind and gives GENERAL.
	 */
	protected void readStellplatz(StellplatzKategorieTyp value, EstateImpl target) {
		if (StellplatzKategorieTyp.AUSSEN_STELLPLATZ.equals(value))
			CarParkingType.putOption(target, CarParkingType.Option.OUTDOOR);
		else if (StellplatzKategorieTyp.CARPORT.equals(value))
			CarParkingType.putOption(target, CarParkingType.Option.CARPORT);
		else if (StellplatzKategorieTyp.DUPLEX.equals(value))
			CarParkingType.putOption(target, CarParkingType.Option.DUPLEX_GARAGE);
		else if (StellplatzKategorieTyp.GARAGE.equals(value))
			CarParkingType.putOption(target, CarParkingType.Option.GARAGE);
		else if (StellplatzKategorieTyp.PARKHAUS.equals(value))
			CarParkingType.putOption(target, CarParkingType.Option.AT_MULTI_STOREY_CAR_PARK);
		else if (StellplatzKategorieTyp.TIEFGARAGE.equals(value))
			CarParkingType.putOption(target, CarParkingType.Option.AT_UNDERGROUND_CAR_PARK);
		else if (StellplatzKategorieTyp.TRUE.equals(value))
			CarParkingType.putOption(target, CarParkingType.Option.GENERAL);
	}

	/**
	 * Maps the TV connection to cable, cable plus satellite or satellite in Technics.
	 */
	protected void readTvAnschluss(TVAnschlussTyp value, EstateImpl target) {
		if (TVAnschlussTyp.KABEL.equals(value))
			Technics.putOption(target, Technics.Option.CABLE_TV);
		else if (TVAnschlussTyp.KABEL_UND_SATELLIT.equals(value))
			Technics.putOption(target, Technics.Option.CABLE_SAT_TV);
		else if (TVAnschlussTyp.SATELLIT.equals(value))
			Technics.putOption(target, Technics.Option.SAT_TV);
	}

	/**
	 * Reads prices from the commercial marketing element. Kauf is tested before Miete, matching
	 * the action chosen in the caller, and service charges are stored in every case.
	 */
	protected void readVermarktung(VermarktungGewerbeTyp vm, EstateImpl target) {
		if (vm == null)
			return;

		// For a purchase, the parking price is a purchase price and the main price sits inside the
		// wrapped Kauf value, which may be null.
		if (vm.getKauf() != null) {
			CarParkingSpacePrice.put(target, vm.getPreisParkflaeche());
			VermarktungGewerbeTyp.Kauf sub_vm = vm.getKauf().getValue();
			if (sub_vm != null)
				PurchasePrice.put(target, sub_vm.getPreis());
		} else if (vm.getMiete() != null) {
			CarParkingSpaceRent.put(target, vm.getPreisParkflaeche());
			VermarktungGewerbeTyp.Miete sub_vm = vm.getMiete().getValue();
			if (sub_vm != null) {
				Deposit.putValue(target, getOpenEstateLanguage(), sub_vm.getKaution());
				// A rent given per square metre is stored as rent per area. Example: cold rent
				// 12.50 with unit QUADRATMETER goes to RentExcludingServiceChargesPerArea; any
				// other unit stores 12.50 as the absolute rent.
				if (MieteEinheitTyp.QUADRATMETER.equals(sub_vm.getPro()))
					RentExcludingServiceChargesPerArea.put(target, sub_vm.getKaltmiete());
				else
					RentExcludingServiceCharges.put(target, sub_vm.getKaltmiete());
			}
		}
		// Service charges are written even when neither Kauf nor Miete is present.
		ServiceCharges.put(target, vm.getNebenkosten());
	}

	/**
	 * Second marketing type: the price sits on the marketing element itself and means purchase
	 * price or cold rent depending on the branch; Kauf wins over Miete.
	 */
	protected void readVermarktung(VermarktungGewerbeTyp2 vm, EstateImpl target) {
		if (vm == null)
			return;

		if (vm.getKauf() != null) {
			PurchasePrice.put(target, vm.getPreis());
			CarParkingSpacePrice.put(target, vm.getPreisProParkflaeche());
		} else if (vm.getMiete() != null) {
			RentExcludingServiceCharges.put(target, vm.getPreis());
			CarParkingSpaceRent.put(target, vm.getPreisProParkflaeche());
			// Here Miete is not wrapped in a JAXBElement, so the deposit is read from it directly
			// as localized text.
			VermarktungGewerbeTyp2.Miete sub_vm = vm.getMiete();
			if (sub_vm != null)
				Deposit.putValue(target, getOpenEstateLanguage(), sub_vm.getKaution());
		}
		ServiceCharges.put(target, vm.getNebenkosten());
	}

	/**
	 * The price goes to Lease for Erbpacht and Pacht, to PurchasePrice for Kauf and to rent for
	 * Miete, in the same order the caller used to pick the action.
	 */
	protected void readVermarktung(VermarktungGrundstueckGewerbeTyp vm, EstateImpl target) {
		if (vm == null)
			return;

		// For Erbpacht the duration in years is read from the wrapped element when it is present.
		if (vm.getErbpacht() != null) {
			Lease.put(target, vm.getPreis());
			if (vm.getErbpacht().getValue() != null)
				EmphyteusisDuration.put(target, vm.getErbpacht().getValue().getDauerInJahren());
		} else if (vm.getKauf() != null) {
			PurchasePrice.put(target, vm.getPreis());
		} else if (vm.getMiete() != null) {
			RentExcludingServiceCharges.put(target, vm.getPreis());
		} else if (vm.getPacht() != null) {
			Lease.put(target, vm.getPreis());
		}
	}

	/**
	 * Residential purchase marketing: Erbpacht before Kauf, as in the caller.
	 */
	protected void readVermarktung(VermarktungGrundstueckWohnenKaufTyp vm, EstateImpl target) {
		if (vm == null)
			return;

		if (vm.getErbpacht() != null) {
			Lease.put(target, vm.getPreis());
			if (vm.getErbpacht().getValue() != null)
				EmphyteusisDuration.put(target, vm.getErbpacht().getValue().getDauerInJahren());
		} else if (vm.getKauf() != null) {
			PurchasePrice.put(target, vm.getPreis());
		}
	}

	/**
	 * Residential rent marketing: Miete before Pacht, with the price stored as rent or lease.
	 */
	protected void readVermarktung(VermarktungGrundstueckWohnenMieteTyp vm, EstateImpl target) {
		if (vm == null)
			return;

		if (vm.getMiete() != null) {
			RentExcludingServiceCharges.put(target, vm.getPreis());
		} else if (vm.getPacht() != null) {
			Lease.put(target, vm.getPreis());
		}
	}

	/**
	 * Converts the flat size enum into a head count. Example: PERSONS_04 gives 4 and
	 * PERSONS_11_PLUS gives 11; null or unmatched values leave the count at 0.
	 */
	protected void readWgGroesse(WGGroesse value, EstateImpl target) {
		int i = 0;
		if (WGGroesse.PERSONS_02.equals(value))
			i = 2;
		else if (WGGroesse.PERSONS_03.equals(value))
			i = 3;
		else if (WGGroesse.PERSONS_04.equals(value))
			i = 4;
		else if (WGGroesse.PERSONS_05.equals(value))
			i = 5;
		else if (WGGroesse.PERSONS_06.equals(value))
			i = 6;
		else if (WGGroesse.PERSONS_07.equals(value))
			i = 7;
		else if (WGGroesse.PERSONS_08.equals(value))
			i = 8;
		else if (WGGroesse.PERSONS_09.equals(value))
			i = 9;
		else if (WGGroesse.PERSONS_10.equals(value))
			i = 10;
		else if (WGGroesse.PERSONS_11_PLUS.equals(value))
			i = 11;
		// Only counts above one are stored, so a zero from unmatched input never reaches the
		// estate.
		if (i > 1)
			CountFlatmatesTotal.put(target, i);
	}

}
