/*
 * Turns the in-memory agency or transfer model into an ImmoXML object tree, which
 * createXmlDocument then wraps into an ImmoXmlDocument. Both convertToXmlObject variants start
 * from createRoot and build one Anbieter per agent through convertAgent. They pass each estate
 * through convertEstate, which attaches an empty factory element for each Immobilie section and
 * fills it through the matching writeImmobilie method. The section writers read typed attributes
 * from the estate and map model options onto the schema's flags, enums, strings and user-defined
 * fields. Two instance flags change the output: the AT1.0 switch alters the version string and
 * adds extra price fields, and the energy certificate switch puts certificate text in front of the
 * object description. An estate whose conversion throws is logged and left out, and the rest of
 * the export continues.
 */
package com.jallalio.openestate.impl.immoxml;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.Gender;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.PersonAddressImpl;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.administration.AccessBeginDate;
import com.jallalio.openestate.impl.attribs.administration.ApartmentNr;
import com.jallalio.openestate.impl.attribs.administration.AuctionDate;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBegin;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityEndDate;
import com.jallalio.openestate.impl.attribs.administration.BuildableAccordingTo;
import com.jallalio.openestate.impl.attribs.administration.ChargeBeginDate;
import com.jallalio.openestate.impl.attribs.administration.ChargeEndDate;
import com.jallalio.openestate.impl.attribs.administration.CommercialIndustries;
import com.jallalio.openestate.impl.attribs.administration.CommercialUse;
import com.jallalio.openestate.impl.attribs.administration.CommunalCode;
import com.jallalio.openestate.impl.attribs.administration.CommunalDistrict;
import com.jallalio.openestate.impl.attribs.administration.EffectiveDate;
import com.jallalio.openestate.impl.attribs.administration.EmphyteusisDuration;
import com.jallalio.openestate.impl.attribs.administration.GenderOfRequestedFlatmates;
import com.jallalio.openestate.impl.attribs.administration.GrannyFlat;
import com.jallalio.openestate.impl.attribs.administration.HolidayProperty;
import com.jallalio.openestate.impl.attribs.administration.LocationInBuilding;
import com.jallalio.openestate.impl.attribs.administration.MonumentalProtection;
import com.jallalio.openestate.impl.attribs.administration.NonSmoker;
import com.jallalio.openestate.impl.attribs.administration.OccupationPeriodMaximum;
import com.jallalio.openestate.impl.attribs.administration.OccupationPeriodMinimum;
import com.jallalio.openestate.impl.attribs.administration.Parcel;
import com.jallalio.openestate.impl.attribs.administration.PeopleMaximumCount;
import com.jallalio.openestate.impl.attribs.administration.Pets;
import com.jallalio.openestate.impl.attribs.administration.RegionalNotes;
import com.jallalio.openestate.impl.attribs.administration.Rented;
import com.jallalio.openestate.impl.attribs.administration.RoomsModifiable;
import com.jallalio.openestate.impl.attribs.administration.Skyscraper;
import com.jallalio.openestate.impl.attribs.administration.SubPlot;
import com.jallalio.openestate.impl.attribs.administration.Usage;
import com.jallalio.openestate.impl.attribs.administration.WbsRequired;
import com.jallalio.openestate.impl.attribs.condition.Age;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.ConditionType;
import com.jallalio.openestate.impl.attribs.condition.ContaminatedSites;
import com.jallalio.openestate.impl.attribs.condition.Development;
import com.jallalio.openestate.impl.attribs.descriptions.AdditionalInformation;
import com.jallalio.openestate.impl.attribs.descriptions.DetailledDescription;
import com.jallalio.openestate.impl.attribs.descriptions.FeatureDescription;
import com.jallalio.openestate.impl.attribs.descriptions.LocationDescription;
import com.jallalio.openestate.impl.attribs.descriptions.PriceDescription;
import com.jallalio.openestate.impl.attribs.descriptions.ShortDescription;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionElectricity;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionHeating;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionIncludingHotWater;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandElectricity;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandHeating;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.EfficiencyCategory;
import com.jallalio.openestate.impl.attribs.energy_certificate.ExpirationDate;
import com.jallalio.openestate.impl.attribs.energy_certificate.Type;
import com.jallalio.openestate.impl.attribs.features.AirConditioned;
import com.jallalio.openestate.impl.attribs.features.Applicability;
import com.jallalio.openestate.impl.attribs.features.AttachedGastronomy;
import com.jallalio.openestate.impl.attribs.features.BalconyTerraceDirection;
import com.jallalio.openestate.impl.attribs.features.BarrierFree;
import com.jallalio.openestate.impl.attribs.features.Bathroom;
import com.jallalio.openestate.impl.attribs.features.BreweryObligation;
import com.jallalio.openestate.impl.attribs.features.CanteenCafeteria;
import com.jallalio.openestate.impl.attribs.features.ChimneyPort;
import com.jallalio.openestate.impl.attribs.features.CommercialRooms;
import com.jallalio.openestate.impl.attribs.features.CommercialServices;
import com.jallalio.openestate.impl.attribs.features.Crane;
import com.jallalio.openestate.impl.attribs.features.ElectricalConnectionValue;
import com.jallalio.openestate.impl.attribs.features.Floor;
import com.jallalio.openestate.impl.attribs.features.FlooringMaterial;
import com.jallalio.openestate.impl.attribs.features.FreightElevator;
import com.jallalio.openestate.impl.attribs.features.Furnished;
import com.jallalio.openestate.impl.attribs.features.GardenUse;
import com.jallalio.openestate.impl.attribs.features.Kitchen;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.features.LiftingPlatform;
import com.jallalio.openestate.impl.attribs.features.Ramp;
import com.jallalio.openestate.impl.attribs.features.ResidentialRooms;
import com.jallalio.openestate.impl.attribs.features.ResidentialServices;
import com.jallalio.openestate.impl.attribs.features.Sauna;
import com.jallalio.openestate.impl.attribs.features.SecurityTechnology;
import com.jallalio.openestate.impl.attribs.features.SportsFacilities;
import com.jallalio.openestate.impl.attribs.features.SwimmingPool;
import com.jallalio.openestate.impl.attribs.features.Technics;
import com.jallalio.openestate.impl.attribs.features.TelephoneAvailable;
import com.jallalio.openestate.impl.attribs.features.TypeOfBeaconing;
import com.jallalio.openestate.impl.attribs.features.TypeOfHeating;
import com.jallalio.openestate.impl.attribs.features.UndergroundLevel;
import com.jallalio.openestate.impl.attribs.features.WarehouseHeight;
import com.jallalio.openestate.impl.attribs.features.WellnessArea;
import com.jallalio.openestate.impl.attribs.measures.AdministrationArea;
import com.jallalio.openestate.impl.attribs.measures.AtticArea;
import com.jallalio.openestate.impl.attribs.measures.BalconyArea;
import com.jallalio.openestate.impl.attribs.measures.BaseAreaIndex;
import com.jallalio.openestate.impl.attribs.measures.BasementArea;
import com.jallalio.openestate.impl.attribs.measures.CarParkingType;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountBalconies;
import com.jallalio.openestate.impl.attribs.measures.CountBathrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBedrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBeds;
import com.jallalio.openestate.impl.attribs.measures.CountCommercialUnits;
import com.jallalio.openestate.impl.attribs.measures.CountConferenceRooms;
import com.jallalio.openestate.impl.attribs.measures.CountGuestroomSeats;
import com.jallalio.openestate.impl.attribs.measures.CountLivingAndBedrooms;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.CountResidentialUnits;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.CountSeparateToilets;
import com.jallalio.openestate.impl.attribs.measures.CountTerraces;
import com.jallalio.openestate.impl.attribs.measures.CubicIndex;
import com.jallalio.openestate.impl.attribs.measures.DivisibleFromArea;
import com.jallalio.openestate.impl.attribs.measures.FloorAreaIndex;
import com.jallalio.openestate.impl.attribs.measures.FrontWindowArea;
import com.jallalio.openestate.impl.attribs.measures.FrontWindowLength;
import com.jallalio.openestate.impl.attribs.measures.GardenArea;
import com.jallalio.openestate.impl.attribs.measures.GrossFloorArea;
import com.jallalio.openestate.impl.attribs.measures.GuestTerrace;
import com.jallalio.openestate.impl.attribs.measures.HeatableArea;
import com.jallalio.openestate.impl.attribs.measures.OfficeArea;
import com.jallalio.openestate.impl.attribs.measures.OfficeAreaPart;
import com.jallalio.openestate.impl.attribs.measures.OpenSpace;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.PlotForesideLength;
import com.jallalio.openestate.impl.attribs.measures.RemainingAreas;
import com.jallalio.openestate.impl.attribs.measures.RentableArea;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.RetailArea;
import com.jallalio.openestate.impl.attribs.measures.SalesArea;
import com.jallalio.openestate.impl.attribs.measures.SeatingArea;
import com.jallalio.openestate.impl.attribs.measures.StorageArea;
import com.jallalio.openestate.impl.attribs.measures.TerraceArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.measures.UsableArea;
import com.jallalio.openestate.impl.attribs.prices.AdditionalRentalCharges;
import com.jallalio.openestate.impl.attribs.prices.AgentFee;
import com.jallalio.openestate.impl.attribs.prices.AgentFeeIncludingVat;
import com.jallalio.openestate.impl.attribs.prices.BasicRent;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpacePrice;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpaceRent;
import com.jallalio.openestate.impl.attribs.prices.CommonCharge;
import com.jallalio.openestate.impl.attribs.prices.DepositAmount;
import com.jallalio.openestate.impl.attribs.prices.DevelopmentCosts;
import com.jallalio.openestate.impl.attribs.prices.HeatingCosts;
import com.jallalio.openestate.impl.attribs.prices.Lease;
import com.jallalio.openestate.impl.attribs.prices.NetReturn;
import com.jallalio.openestate.impl.attribs.prices.PlusVat;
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
import com.jallalio.openestate.impl.attribs.prices.ServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.SharedCapital;
import com.jallalio.openestate.impl.attribs.prices.TakeoverCosts;
import com.jallalio.openestate.impl.attribs.prices.VatRate;
import com.jallalio.openestate.impl.attribs.prices.VatValue;
import com.jallalio.openestate.impl.attribs.surroundings.CommercialZone;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToAirport;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToBeach;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToBusStation;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToCityCentre;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToComprehensiveSchool;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToDayNursery;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToElementarySchool;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToHighSchool;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToJuniorHighSchool;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToLake;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToMainLineStation;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToMotorway;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToNextGastronomy;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToNextShopping;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToNextTrainStation;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToRecreationalArea;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToSea;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToSecondarySchool;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToSkiingArea;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToSportsFacilities;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToWanderingArea;
import com.jallalio.openestate.impl.attribs.surroundings.SupplyPossible;
import com.jallalio.openestate.impl.attribs.surroundings.View;
import com.jallalio.openestate.impl.attribs.surroundings.Zone;
import com.jallalio.openestate.impl.utils.AbstractXmlWriter;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;
import com.jallalio.openestate.impl.values.LengthValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.immoxml.ImmoXmlDocument;
import org.openestate.io.immoxml.ImmoXmlUtils;
import org.openestate.io.immoxml.xml.Aktion;
import org.openestate.io.immoxml.xml.Alter;
import org.openestate.io.immoxml.xml.Anbieter;
import org.openestate.io.immoxml.xml.Anhaenge;
import org.openestate.io.immoxml.xml.Anhang;
import org.openestate.io.immoxml.xml.Ausblick;
import org.openestate.io.immoxml.xml.AusrichtBalkonTerrasse;
import org.openestate.io.immoxml.xml.Ausstattung;
import org.openestate.io.immoxml.xml.Bad;
import org.openestate.io.immoxml.xml.BebaubarNach;
import org.openestate.io.immoxml.xml.Befeuerung;
import org.openestate.io.immoxml.xml.Boden;
import org.openestate.io.immoxml.xml.BueroPraxen;
import org.openestate.io.immoxml.xml.Distanzen;
import org.openestate.io.immoxml.xml.DistanzenSport;
import org.openestate.io.immoxml.xml.Einzelhandel;
import org.openestate.io.immoxml.xml.Erschliessung;
import org.openestate.io.immoxml.xml.Flaechen;
import org.openestate.io.immoxml.xml.Freitexte;
import org.openestate.io.immoxml.xml.FreizeitimmobilieGewerblich;
import org.openestate.io.immoxml.xml.Gastgewerbe;
import org.openestate.io.immoxml.xml.Geo;
import org.openestate.io.immoxml.xml.Geokoordinaten;
import org.openestate.io.immoxml.xml.Geschlecht;
import org.openestate.io.immoxml.xml.Grundstueck;
import org.openestate.io.immoxml.xml.HallenLagerProd;
import org.openestate.io.immoxml.xml.Haus;
import org.openestate.io.immoxml.xml.Heizungsart;
import org.openestate.io.immoxml.xml.Immobilie;
import org.openestate.io.immoxml.xml.Immoxml;
import org.openestate.io.immoxml.xml.Infrastruktur;
import org.openestate.io.immoxml.xml.Kontaktperson;
import org.openestate.io.immoxml.xml.Kueche;
import org.openestate.io.immoxml.xml.LageGebiet;
import org.openestate.io.immoxml.xml.LageImBau;
import org.openestate.io.immoxml.xml.LandUndForstwirtschaft;
import org.openestate.io.immoxml.xml.ObjectFactory;
import org.openestate.io.immoxml.xml.Objektkategorie;
import org.openestate.io.immoxml.xml.PreisZeiteinheit;
import org.openestate.io.immoxml.xml.Preise;
import org.openestate.io.immoxml.xml.Serviceleistungen;
import org.openestate.io.immoxml.xml.Sicherheitstechnik;
import org.openestate.io.immoxml.xml.Sonstige;
import org.openestate.io.immoxml.xml.Stellplatz;
import org.openestate.io.immoxml.xml.Stellplatzart;
import org.openestate.io.immoxml.xml.Uebertragung;
import org.openestate.io.immoxml.xml.Unterkellert;
import org.openestate.io.immoxml.xml.UserDefinedAnyfield;
import org.openestate.io.immoxml.xml.UserDefinedSimplefield;
import org.openestate.io.immoxml.xml.VerwaltungObjekt;
import org.openestate.io.immoxml.xml.VerwaltungTechn;
import org.openestate.io.immoxml.xml.WeitereAdresse;
import org.openestate.io.immoxml.xml.Wohnung;
import org.openestate.io.immoxml.xml.Zimmer;
import org.openestate.io.immoxml.xml.ZinshausRenditeobjekt;
import org.openestate.io.immoxml.xml.Zustand;
import org.openestate.io.immoxml.xml.ZustandAngaben;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImmoXmlWriter extends AbstractXmlWriter<ImmoXmlDocument,Immoxml> {

	/**
	 * Shared by all instances and used for conversion failures, countries that cannot be
	 * converted, attachments or links that cannot be written, and object types that fall back to
	 * the generic category.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(ImmoXmlWriter.class);
	/**
	 * One ObjectFactory taken from ImmoXmlUtils; the schema elements built in this class come from
	 * it, including the empty Anbieter and Immobilie returned by the protected create methods.
	 */
	private static final ObjectFactory FACTORY = ImmoXmlUtils.getFactory();

	/**
	 * Off by default. When set, getVersion appends the AT1.0 suffix and writeImmobiliePreise adds
	 * the extra VAT-related user-defined fields. Both read it during conversion, so it must be set
	 * before an export starts to affect that export.
	 */
	private boolean at10ExtensionEnabled = false;
	/**
	 * Off by default. When set, writeImmobilieFreitexte puts the formatted energy certificate
	 * text, followed by a dashed separator, in front of the object description.
	 */
	private boolean energyCertificateAppendedToDescription = false;

	/**
	 * Default constructor
	 */
	public ImmoXmlWriter() {
		// Delegates to the locale constructor with the library default locale, so localized texts,
		// titles and the medium date format all use that language.
		this(OpenEstateUtils.DEFAULT_LOCALE);
	}

	/**
	 * Constructor
	 * @param openEstateOutputLanguage used locale
	 */
	public ImmoXmlWriter( Locale openEstateOutputLanguage ) {
		// A null argument is replaced with the default locale before it is stored, so this
		// constructor always leaves a usable language for the localized attribute lookups done
		// throughout the section writers.
		setOpenEstateLanguage((openEstateOutputLanguage != null) ? openEstateOutputLanguage : OpenEstateUtils.DEFAULT_LOCALE);
	}

	/**
	 * Builds the provider element from the agent alone; the callers add estates to it afterwards.
	 * Terms and company name go through serializeString with the XML line separator, so their line
	 * breaks match the rest of the document. The provider number takes the agent id, and the anid
	 * is written as an empty string. agent.getCompany() is dereferenced without a check, so the
	 * agent must carry a company.
	 */
	protected Anbieter convertAgent( AgentImpl agent ) {
		Anbieter target = createEmptyAnbieter();

		// immoxml-anid
		target.setImmoxmlAnid("");

		// anbieternr
		target.setAnbieternr(agent.getId());

		// impressum
		target.setImpressum(OpenEstateUtils.serializeString(agent.getTerms(getOpenEstateLanguage()), getXmlLineSeparator()));

		// firma
		target.setFirma(OpenEstateUtils.serializeString(agent.getCompany().getCompanyName(), getXmlLineSeparator()));

		return target;
	}

	/**
	 * Fills one Immobilie in a fixed order: category, geo, contact, further addresses, prices,
	 * areas, features, condition, infrastructure, free texts, attachments, administration and
	 * technical administration. Each section is first attached as an empty element and then passed
	 * to its writer through the getter, so whatever the writer sets lands directly in the target.
	 * A writer that returns early leaves its section present but empty. The errors list is read by
	 * the callers after this returns.
	 */
	protected Immobilie convertEstate( EstateImpl estate, AgentImpl agent, AgentContactImpl contact, List<String> errors ) {
		try {
			// create XML object
			Immobilie target = createEmptyImmobilie();

			// convert object category
			target.setObjektkategorie(FACTORY.createObjektkategorie());
			// Returns without writing anything when the estate has no action or no type, so such
			// an estate still gets an empty category element.
			writeImmobilieObjektkategorie(target.getObjektkategorie(), estate);

			// convert geo structure
			target.setGeo(FACTORY.createGeo());
			writeImmobilieGeo(target.getGeo(), estate);

			// convert contact person
			target.setKontaktperson(FACTORY.createKontaktperson());
			// A contact found for the estate is written through the contact overload, which adds
			// the contact's own id and website. Without one, the agent's company address is
			// written as the contact person.
			if (contact != null)
				writeImmobilieKontaktperson(target.getKontaktperson(), contact, agent);
			else {
				// The company goes through the PersonAddressImpl overload, which sets
				// personennummer to null; the following line therefore assigns "0" to every
				// company-based contact.
				writeImmobilieKontaktperson(target.getKontaktperson(), agent.getCompany(), agent);
				target.getKontaktperson().setPersonennummer("0");
			}

			// convert alternative address
			writeImmobilieWeitereAdressen(target.getWeitereAdresse(), estate);

			// convert prices
			target.setPreise(FACTORY.createPreise());
			writeImmobiliePreise(target.getPreise(), estate);

			// convert measures
			target.setFlaechen(FACTORY.createFlaechen());
			writeImmobilieFlaechen(target.getFlaechen(), estate);

			// convert features
			target.setAusstattung(FACTORY.createAusstattung());
			writeImmobilieAusstattung(target.getAusstattung(), estate);

			// convert condition information
			target.setZustandAngaben(FACTORY.createZustandAngaben());
			writeImmobilieZustandAngaben(target.getZustandAngaben(), estate);

			// convert infrastructure
			target.setInfrastruktur(FACTORY.createInfrastruktur());
			writeImmobilieInfrastruktur(target.getInfrastruktur(), estate);

			// convert free texts
			target.setFreitexte(FACTORY.createFreitexte());
			writeImmobilieFreitexte(target.getFreitexte(), estate);

			// convert appendices
			target.setAnhaenge(FACTORY.createAnhaenge());
			writeImmobilieAnhaenge(target.getAnhaenge(), estate);

			// convert administration information
			target.setVerwaltungObjekt(FACTORY.createVerwaltungObjekt());
			writeImmobilieVerwaltungObjekt(target.getVerwaltungObjekt(), estate);

			// convert technical administration information
			target.setVerwaltungTechn(FACTORY.createVerwaltungTechn());
			writeImmobilieVerwaltungTechn(target.getVerwaltungTechn(), estate);

			// return object
			return target;
		}
		catch (Exception ex) {
			// Catches any Exception raised while filling the sections. The partly filled Immobilie
			// is dropped and null is returned, so the caller skips this one estate instead of
			// aborting the whole export.
			LOGGER.error("Can't convert estate!");
			// Logs the localized message together with the exception, so the stack trace shows
			// which section writer failed.
			LOGGER.error("> " + ex.getLocalizedMessage(), ex);
			return null;
		}
	}

	/**
	 * Exports every estate of one agency under a single Anbieter and keeps the root's
	 * full-transfer scope. Estates with collected errors are reported through putErrors and
	 * skipped. Estates whose conversion returned null are skipped without a report. All remaining
	 * estates are marked as changes and appended in the iteration order of the estates map.
	 */
	@Override
	protected Immoxml convertToXmlObject( AgencyImpl agency ) {
		Immoxml xml = createRoot();

		// The provider element is built once and shared by all estates of the agency. It is
		// appended to the root after the loop, even when no estate converted, so the output always
		// holds exactly one Anbieter.
		Anbieter anbieter = convertAgent(agency.getAgent());
		for (EstateImpl estate : agency.getEstates().values()) {
			AgentContactImpl contact = null;
			// The contact is looked up only when the id is set and present in the agency's map. An
			// unknown id leaves contact null, and convertEstate then uses the company address.
			String contact_id = estate.getContactId();
			if (contact_id != null && agency.getContacts().containsKey(contact_id)) {
				contact = agency.getContacts().get(contact_id);
			}

			// A new list for each estate, so errors are reported only under the id of the estate
			// that produced them.
			List<String> errors = new ArrayList<String>();
			Immobilie immobilie = convertEstate(estate, agency.getAgent(), contact, errors);
			// Errors are checked before the result, so an estate with reported errors is dropped
			// even if an Immobilie was returned.
			if (!errors.isEmpty()) {
				putErrors(estate.getId(), errors);
				continue;
			}
			else if (immobilie == null) {
				continue;
			}

			// writeImmobilieVerwaltungTechn already sets CHANGE as its default. The value is set
			// again here for every estate that joins this full export.
			immobilie.getVerwaltungTechn().getAktion().setAktionart(Aktion.AktionArt.CHANGE);
			anbieter.getImmobilie().add(immobilie);
		}
		// Appended once, after all estates have been added to it.
		xml.getAnbieter().add(anbieter);

		return xml;
	}

	/**
	 * Builds one Anbieter per transfer agency, holding first the estates to save as CHANGE entries
	 * and then one DELETE entry per id to remove. The root starts as a full transfer and switches
	 * to TEIL as soon as any agency keeps its unmodified estates; later agencies never switch it
	 * back. Example: agency A removes unmodified estates and agency B keeps them, so the whole
	 * document is TEIL whichever comes first.
	 */
	@Override
	protected Immoxml convertToXmlObject( TransferImpl transfer ) {
		Immoxml xml = createRoot();

		// prepare agencies and related estates
		for (TransferAgencyImpl exportAgency : transfer.getAgencies()) {
			// A transfer that keeps the estates it does not list is a partial one.
			if (!exportAgency.isRemoveUnmodifiedEstates()) xml.getUebertragung().setUmfang(Uebertragung.Umfang.TEIL);

			// convert agent
			Anbieter anbieter = convertAgent(exportAgency.getAgent());

			// convert changed estates
			for (EstateImpl estate : exportAgency.getEstatesToSave()) {
				// A contact is used only if this agency's contact map holds the estate's contact
				// id. Otherwise contact stays null, and convertEstate writes the agent's company
				// as contact person.
				AgentContactImpl contact = null;
				String contact_id = estate.getContactId();
				if (exportAgency.getContacts().containsKey(contact_id))
					contact = exportAgency.getContacts().get(contact_id);

				// Errors are collected per estate and reported under that estate's id, exactly as
				// in the agency export.
				List<String> errors = new ArrayList<String>();
				Immobilie immobilie = convertEstate(estate, exportAgency.getAgent(), contact, errors);
				if (!errors.isEmpty()) {
					putErrors(estate.getId(), errors);
					continue;
				}
				else if (immobilie == null) {
					continue;
				}

				// Changed estates are marked CHANGE; deletions below overwrite this with DELETE.
				immobilie.getVerwaltungTechn().getAktion().setAktionart(Aktion.AktionArt.CHANGE);
				anbieter.getImmobilie().add(immobilie);
			}

			// prepare deletion list
			for (String estateId : exportAgency.getEstateIdsToRemove()) {

				// For each removed id, a bare estate is built and run through convertEstate like
				// any other. The DELETE entry therefore gets the full section structure, and the
				// id feeds objektnrExtern, objektnrIntern and immoxmlObid in
				// writeImmobilieVerwaltungTechn. Only id, currency, postal code and type are
				// filled, and the same currency, postal code and type go into every deletion
				// entry.
				EstateImpl estate = createEmptyEstate();
				estate.setId(estateId);
				// The currency of the German locale, so the prices section of a deletion entry
				// carries that ISO code.
				estate.setCurrency(Currency.getInstance(Locale.GERMANY));
				estate.getAddress().setPostalCode("13125");
				try {
					// If setType throws, the failure is logged as a warning and the entry is still
					// converted. writeImmobilieObjektkategorie then writes nothing into the
					// category if the estate has no action or type.
					estate.setType(OpenEstateType.GENERAL_RESIDENCE, OpenEstateAction.RENT);
				}
				catch (Exception ex) {
					LOGGER.warn(ex.getLocalizedMessage(), ex);
				}

				List<String> errors = new ArrayList<String>();
				// No contact is passed, so the deletion entry carries the agent's company as
				// contact with personennummer "0".
				Immobilie immobilie = convertEstate(estate, exportAgency.getAgent(), null, errors);
				if (!errors.isEmpty()) {
					putErrors(estate.getId(), errors);
					continue;
				}
				else if (immobilie == null) {
					continue;
				}

				// Overwrites the CHANGE default from writeImmobilieVerwaltungTechn, so receivers
				// see this entry as a removal.
				immobilie.getVerwaltungTechn().getAktion().setAktionart(Aktion.AktionArt.DELETE);
				anbieter.getImmobilie().add(immobilie);
			}

			// remember converted estates
			xml.getAnbieter().add(anbieter);
		}

		return xml;
	}

	/**
	 * Maps a file attachment to an Anhang. Location and path come from how the file is held: a URL
	 * is external with a path, a file name is internal with a path, and Base64 content is internal
	 * and inline. The group comes from the attachment type, then from the mime type, then from
	 * whether it is a URL. Returns null when none of the three forms applies, and
	 * writeImmobilieAnhaenge leaves such results out.
	 */
	protected Anhang createAnhang( EstateAttachmentImpl attachment ) {
		// determine mime type
		String mimeType = attachment.getMimeType();

		Anhang target = FACTORY.createAnhang();
		// trimToNull, so a blank title is left out instead of being written as an empty element.
		target.setAnhangtitel(StringUtils.trimToNull(attachment.getTitle(getOpenEstateLanguage())));
		target.setFormat(mimeType);
		target.setDaten(FACTORY.createDaten());

		// Checked in this order, so an attachment that reports more than one form is written in
		// the first matching form.
		if (attachment.isUrl()) {
			target.setLocation(Anhang.Location.EXTERN);
			target.getDaten().setPfad(attachment.getFileAsUrl().toString());
		}
		else if (attachment.isName()) {
			target.setLocation(Anhang.Location.INTERN);
			target.getDaten().setPfad(attachment.getFileAsName());
		}
		else if (attachment.isBase64()) {
			target.setLocation(Anhang.Location.INTERN);
			target.getDaten().setAnhanginhalt(attachment.getFileAsBase64());
		}
		else {
			LOGGER.warn("invalid attachment!");
			return null;
		}

		// The explicit image types are tested before the mime type, so a typed image keeps its
		// specific group. Example: a PNG typed IMAGE_GROUNDPLAN lands in GRUNDRISS. A PNG with
		// some other type but mime "image/png" lands in BILD. A PDF held as a URL lands in LINKS,
		// and the same PDF held by name lands in DOKUMENTE.
		if (EstateAttachmentType.IMAGE_OUTER_VIEW.equals(attachment.getType())) {
			target.setGruppe(Anhang.Gruppe.AUSSENANSICHTEN);
		}
		else if (EstateAttachmentType.IMAGE.equals(attachment.getType())) {
			target.setGruppe(Anhang.Gruppe.BILD);
		}
		else if (EstateAttachmentType.IMAGE_GROUNDPLAN.equals(attachment.getType())) {
			target.setGruppe(Anhang.Gruppe.GRUNDRISS);
		}
		else if (EstateAttachmentType.IMAGE_INNER_VIEW.equals(attachment.getType())) {
			target.setGruppe(Anhang.Gruppe.INNENANSICHTEN);
		}
		else if (EstateAttachmentType.IMAGE_MAP.equals(attachment.getType())) {
			target.setGruppe(Anhang.Gruppe.KARTEN_LAGEPLAN);
		}
		else if (EstateAttachmentType.IMAGE_PANORAMA.equals(attachment.getType())) {
			target.setGruppe(Anhang.Gruppe.PANORAMA);
		}
		else if (mimeType.startsWith("image/")) {
			target.setGruppe(Anhang.Gruppe.BILD);
		}
		else {
			if (attachment.isUrl()) {
				target.setGruppe(Anhang.Gruppe.LINKS);
			}
			else {
				target.setGruppe(Anhang.Gruppe.DOKUMENTE);
			}
		}

		return target;
	}

	/**
	 * Every link becomes an external entry in the LINKS group with the "text/url" format. Title,
	 * format, location and group are set before the URL check; when the URL is missing, that
	 * partly built element is dropped and null is returned.
	 */
	protected Anhang createAnhang( EstateLinkImpl link ) {
		Anhang target = FACTORY.createAnhang();
		target.setAnhangtitel(StringUtils.trimToNull(link.getTitle(getOpenEstateLanguage())));
		target.setFormat("text/url");
		target.setLocation(Anhang.Location.EXTERN);
		target.setGruppe(Anhang.Gruppe.LINKS);

		// Only a null URL is rejected here; any non-null URI is written through its string form.
		URI url = link.getUrl();
		if (url == null) {
			LOGGER.warn("invalid link!");
			return null;
		}

		target.setDaten(FACTORY.createDaten());
		target.getDaten().setPfad(url.toString());

		return target;
	}

	/**
	 * Returns null when either argument is null. The callers in writeImmobilieInfrastruktur call
	 * it only after checking the value, and they pass constant targets, so the entries they add
	 * are filled.
	 */
	private Distanzen createDistanz( Distanzen.DistanzZu zu, BigDecimal value ) {
		if (zu == null || value == null) return null;
		Distanzen distanz = FACTORY.createDistanzen();
		distanz.setDistanzZu(zu);
		distanz.setValue(value);
		return distanz;
	}

	/**
	 * Same contract as createDistanz, for the separate list of leisure distances.
	 */
	private DistanzenSport createDistanzSport( DistanzenSport.DistanzZuSport zu, BigDecimal value ) {
		if (zu == null || value == null) return null;
		DistanzenSport distanz = FACTORY.createDistanzenSport();
		distanz.setDistanzZuSport(zu);
		distanz.setValue(value);
		return distanz;
	}

	/**
	 * Protected hook returning a fresh factory element. A subclass can return a pre-filled
	 * element, and convertAgent then sets its own fields on top of it.
	 */
	protected Anbieter createEmptyAnbieter() {
		return FACTORY.createAnbieter();
	}

	/**
	 * Used by convertEstate as the starting Immobilie for each estate; it can be overridden like
	 * createEmptyAnbieter.
	 */
	protected Immobilie createEmptyImmobilie() {
		return FACTORY.createImmobilie();
	}

	/**
	 * Every document starts as an offline full transfer. The version includes the AT1.0 suffix when
	 * that extension is on.
	 */
	protected Immoxml createRoot() {
		// A new root is built on each export call, so a TEIL scope set by one transfer export does
		// not carry over into the next one.
		Immoxml xml = FACTORY.createImmoxml();
		Uebertragung uebertragung = FACTORY.createUebertragung();
		uebertragung.setArt(Uebertragung.Art.OFFLINE);
		uebertragung.setSendersoftware("OpenEstate.org");
		uebertragung.setTechnEmail("http://openestate.org/");
		uebertragung.setUmfang(Uebertragung.Umfang.VOLL);
		// getVersion reads the AT1.0 flag at this moment, so changing the flag later does not
		// alter a root that has already been built.
		uebertragung.setVersion(getVersion());
		xml.setUebertragung(uebertragung);
		return xml;
	}

	/**
	 * Wraps the finished object tree. ParserConfigurationException and JAXBException from
	 * ImmoXmlDocument.newDocument are passed on to the caller.
	 */
	@Override
	protected ImmoXmlDocument createXmlDocument( Immoxml xml ) throws ParserConfigurationException, JAXBException {
		return ImmoXmlDocument.newDocument(xml);
	}

	/**
	 * Each getObjektart helper maps one type to a schema subtype or returns null.
	 * writeImmobilieObjektkategorie calls it on the entries of the type's parent path, and null
	 * means "try the next entry". Here OFFICE_AREA and OFFICE_FLOOR both give BUEROFLAECHE, and
	 * the three surgery types all give PRAXIS.
	 */
	private BueroPraxen.BueroTyp getObjektartBueroTyp( OpenEstateType type ) {
		if (OpenEstateType.EXHIBITION_AREA.equals(type))
			return BueroPraxen.BueroTyp.AUSSTELLUNGSFLAECHE;
		if (OpenEstateType.OFFICE_AREA.equals(type) ||
				OpenEstateType.OFFICE_FLOOR.equals(type))
			return BueroPraxen.BueroTyp.BUEROFLAECHE;
		if (OpenEstateType.OFFICE_BUILDING.equals(type))
			return BueroPraxen.BueroTyp.BUEROHAUS;
		if (OpenEstateType.SURGERY.equals(type) ||
				OpenEstateType.SURGERY_AREA.equals(type) ||
				OpenEstateType.SURGERY_FLOOR.equals(type))
			return BueroPraxen.BueroTyp.PRAXIS;
		return null;
	}

	/**
	 * Only sports facility and theme park map. Any other entry yields null, and the Freizeit
	 * element keeps no subtype if nothing on the path maps.
	 */
	private FreizeitimmobilieGewerblich.FreizeitTyp getObjektartFreizeitTyp( OpenEstateType type ) {
		if (OpenEstateType.SPORTS_FACILITY.equals(type))
			return FreizeitimmobilieGewerblich.FreizeitTyp.SPORTANLAGEN;
		if (OpenEstateType.THEME_PARK.equals(type))
			return FreizeitimmobilieGewerblich.FreizeitTyp.VERGNUEGUNGSPARKS_UND_CENTER;
		return null;
	}

	/**
	 * Youth hostel, hostel and guest room all collapse into WEITERE_BEHERBERGUNGSBETRIEBE; the
	 * other four hospitality types map one to one.
	 */
	private Gastgewerbe.GastgewTyp getObjektartGastgewTyp( OpenEstateType type ) {
		if (OpenEstateType.GASTRONOMY.equals(type))
			return Gastgewerbe.GastgewTyp.GASTRONOMIE;
		if (OpenEstateType.GASTRONOMY_WITH_HOUSING.equals(type))
			return Gastgewerbe.GastgewTyp.GASTRONOMIE_UND_WOHNUNG;
		if (OpenEstateType.HOTEL.equals(type))
			return Gastgewerbe.GastgewTyp.HOTELS;
		if (OpenEstateType.GUESTHOUSE.equals(type))
			return Gastgewerbe.GastgewTyp.PENSIONEN;
		if (OpenEstateType.YOUTH_HOSTEL.equals(type) ||
				OpenEstateType.HOSTEL.equals(type) ||
				OpenEstateType.GUEST_ROOM.equals(type))
			return Gastgewerbe.GastgewTyp.WEITERE_BEHERBERGUNGSBETRIEBE;
		return null;
	}

	/**
	 * Seven ground types map one to one; a path without any of them leaves the Grundstueck element
	 * without a subtype.
	 */
	private Grundstueck.GrundstTyp getObjektartGrundstTyp( OpenEstateType type ) {
		if (OpenEstateType.LEISURE_GROUND.equals(type))
			return Grundstueck.GrundstTyp.FREIZEIT;
		if (OpenEstateType.MIXED_USE_GROUND.equals(type))
			return Grundstueck.GrundstTyp.GEMISCHT;
		if (OpenEstateType.COMMERCIAL_GROUND.equals(type))
			return Grundstueck.GrundstTyp.GEWERBE;
		if (OpenEstateType.INDUSTRIAL_GROUND.equals(type))
			return Grundstueck.GrundstTyp.INDUSTRIE;
		if (OpenEstateType.AGRICULTURAL_FORESTRY_GROUND.equals(type))
			return Grundstueck.GrundstTyp.LAND_FORSTWIRSCHAFT;
		if (OpenEstateType.SPECIAL_USE_GROUND.equals(type))
			return Grundstueck.GrundstTyp.SONDERNUTZUNG;
		if (OpenEstateType.RESIDENTIAL_GROUND.equals(type))
			return Grundstueck.GrundstTyp.WOHNEN;
		return null;
	}

	/**
	 * Seven hall and production types map one to one; other entries return null.
	 */
	private HallenLagerProd.HallenTyp getObjektartHallenTyp( OpenEstateType type ) {
		if (OpenEstateType.OPEN_SPACE.equals(type))
			return HallenLagerProd.HallenTyp.FREIFLAECHEN;
		if (OpenEstateType.HALL_WAREHOUSE.equals(type))
			return HallenLagerProd.HallenTyp.HALLE;
		if (OpenEstateType.HIGH_RACK_WAREHOUSE.equals(type))
			return HallenLagerProd.HallenTyp.HOCHREGALLAGER;
		if (OpenEstateType.WAREHOUSE.equals(type))
			return HallenLagerProd.HallenTyp.LAGER;
		if (OpenEstateType.PRODUCTION.equals(type))
			return HallenLagerProd.HallenTyp.PRODUKTION;
		if (OpenEstateType.SERVICE_AREA.equals(type))
			return HallenLagerProd.HallenTyp.SERVICE;
		if (OpenEstateType.WORKSHOP.equals(type))
			return HallenLagerProd.HallenTyp.WERKSTATT;
		return null;
	}

	/**
	 * STORE and PREMISE share LADENLOKAL; shopping center, shop and consumer store each have their
	 * own subtype.
	 */
	private Einzelhandel.HandelTyp getObjektartHandelTyp( OpenEstateType type ) {
		if (OpenEstateType.SHOPPING_CENTER.equals(type))
			return Einzelhandel.HandelTyp.EINKAUFSZENTRUM;
		if (OpenEstateType.SHOP.equals(type))
			return Einzelhandel.HandelTyp.EINZELHANDELSLADEN;
		if (OpenEstateType.STORE.equals(type) ||
				OpenEstateType.PREMISE.equals(type))
			return Einzelhandel.HandelTyp.LADENLOKAL;
		if (OpenEstateType.CONSUMER_STORE.equals(type))
			return Einzelhandel.HandelTyp.VERBRAUCHERMARKT;
		return null;
	}

	/**
	 * PALACE and CASTLE share SCHLOSS. The plain terraced house and its corner, tail and middle
	 * variants each map to their own subtype.
	 */
	private Haus.Haustyp getObjektartHaustyp( OpenEstateType type ) {
		if (OpenEstateType.FARMHOUSE.equals(type))
			return Haus.Haustyp.BAUERNHAUS;
		if (OpenEstateType.ALPINE_HUT.equals(type))
			return Haus.Haustyp.BERGHUETTE;
		if (OpenEstateType.CHALET.equals(type))
			return Haus.Haustyp.CHALET;
		if (OpenEstateType.SEMIDETACHED_HOUSE.equals(type))
			return Haus.Haustyp.DOPPELHAUSHAELFTE;
		if (OpenEstateType.SINGLE_FAMILY_HOUSE.equals(type))
			return Haus.Haustyp.EINFAMILIENHAUS;
		if (OpenEstateType.COTTAGE.equals(type))
			return Haus.Haustyp.FERIENHAUS;
		if (OpenEstateType.COUNTRY_HOUSE.equals(type))
			return Haus.Haustyp.LANDHAUS;
		if (OpenEstateType.LEISURE_HOME.equals(type))
			return Haus.Haustyp.LAUBE_DATSCHE_GARTENHAUS;
		if (OpenEstateType.MULTI_FAMILY_HOUSE.equals(type))
			return Haus.Haustyp.MEHRFAMILIENHAUS;
		if (OpenEstateType.TERRACED_HOUSE_CORNERSIDE.equals(type))
			return Haus.Haustyp.REIHENECK;
		if (OpenEstateType.TERRACED_HOUSE_TAIL.equals(type))
			return Haus.Haustyp.REIHENEND;
		if (OpenEstateType.TERRACED_HOUSE.equals(type))
			return Haus.Haustyp.REIHENHAUS;
		if (OpenEstateType.TERRACED_HOUSE_MIDDLE.equals(type))
			return Haus.Haustyp.REIHENMITTEL;
		if (OpenEstateType.REST_OF_A_FARM.equals(type))
			return Haus.Haustyp.RESTHOF;
		if (OpenEstateType.PALACE.equals(type) || OpenEstateType.CASTLE.equals(type))
			return Haus.Haustyp.SCHLOSS;
		if (OpenEstateType.TOWN_HOUSE.equals(type))
			return Haus.Haustyp.STADTHAUS;
		if (OpenEstateType.BEACH_HOUSE.equals(type))
			return Haus.Haustyp.STRANDHAUS;
		if (OpenEstateType.VILLA.equals(type))
			return Haus.Haustyp.VILLA;
		if (OpenEstateType.TWO_FAMILY_HOUSE.equals(type))
			return Haus.Haustyp.ZWEIFAMILIENHAUS;
		return null;
	}

	/**
	 * Ten agricultural types map one to one. When nothing on the path maps, the caller sets
	 * SONSTIGE_LANDWIRTSCHAFTSIMMOBILIEN.
	 */
	private LandUndForstwirtschaft.LandTyp getObjektartLandTyp( OpenEstateType type ) {
		if (OpenEstateType.CULTIVATION.equals(type))
			return LandUndForstwirtschaft.LandTyp.ACKERBAU;
		if (OpenEstateType.OUTLYING_FARM.equals(type))
			return LandUndForstwirtschaft.LandTyp.AUSSIEDLERHOF;
		if (OpenEstateType.FARM.equals(type))
			return LandUndForstwirtschaft.LandTyp.BAUERNHOF;
		if (OpenEstateType.GARDENING.equals(type))
			return LandUndForstwirtschaft.LandTyp.GARTENBAU;
		if (OpenEstateType.FORESTRY_HUNTING.equals(type))
			return LandUndForstwirtschaft.LandTyp.JAGD_UND_FORSTWIRTSCHAFT;
		if (OpenEstateType.RIDING_ESTATE.equals(type))
			return LandUndForstwirtschaft.LandTyp.REITERHOEFE;
		if (OpenEstateType.BARN.equals(type))
			return LandUndForstwirtschaft.LandTyp.SCHEUNEN;
		if (OpenEstateType.FISH_FARMING.equals(type))
			return LandUndForstwirtschaft.LandTyp.TEICH_UND_FISCHWIRTSCHAFT;
		if (OpenEstateType.ANIMAL_HUSBANDRY.equals(type))
			return LandUndForstwirtschaft.LandTyp.VIEHWIRTSCHAFT;
		if (OpenEstateType.VINICULTURE.equals(type))
			return LandUndForstwirtschaft.LandTyp.WEINBAU;
		return null;
	}

	/**
	 * CAR_PARK and UNDERGROUND_CAR_PARK share PARKHAUS; garage, general parking and petrol station
	 * each have their own subtype.
	 */
	private Sonstige.SonstigeTyp getObjektartSonstigeTyp( OpenEstateType type ) {
		if (OpenEstateType.GARAGE.equals(type))
			return Sonstige.SonstigeTyp.GARAGEN;
		if (OpenEstateType.GENERAL_PARKING.equals(type))
			return Sonstige.SonstigeTyp.PARKFLACHE;
		if (OpenEstateType.CAR_PARK.equals(type) ||
				OpenEstateType.UNDERGROUND_CAR_PARK.equals(type))
			return Sonstige.SonstigeTyp.PARKHAUS;
		if (OpenEstateType.PETROL_STATION.equals(type))
			return Sonstige.SonstigeTyp.TANKSTELLE;
		return null;
	}

	/**
	 * LOFT, STUDIO and ATELIER share one subtype; the other six apartment types map one to one.
	 */
	private Wohnung.Wohnungtyp getObjektartWohnungtyp( OpenEstateType type ) {
		if (OpenEstateType.ATTIC_APARTMENT.equals(type))
			return Wohnung.Wohnungtyp.DACHGESCHOSS;
		if (OpenEstateType.GROUND_FLOOR_APARTMENT.equals(type))
			return Wohnung.Wohnungtyp.ERDGESCHOSS;
		if (OpenEstateType.HIGHER_FLOOR_APARTMENT.equals(type))
			return Wohnung.Wohnungtyp.ETAGE;
		if (OpenEstateType.LOFT.equals(type) ||
				OpenEstateType.STUDIO.equals(type) ||
				OpenEstateType.ATELIER.equals(type))
			return Wohnung.Wohnungtyp.LOFT_STUDIO_ATELIER;
		if (OpenEstateType.MAISONETTE.equals(type))
			return Wohnung.Wohnungtyp.MAISONETTE;
		if (OpenEstateType.PENTHOUSE_APARTMENT.equals(type))
			return Wohnung.Wohnungtyp.PENTHOUSE;
		if (OpenEstateType.SOUTERRAIN_APARTMENT.equals(type))
			return Wohnung.Wohnungtyp.SOUTERRAIN;
		if (OpenEstateType.TERRACE_APARTMENT.equals(type))
			return Wohnung.Wohnungtyp.TERRASSEN;
		return null;
	}

	/**
	 * Readable form of the library's schema version, with "/AT1.0" appended when the extension
	 * flag is on; createRoot stores the result in the transfer header.
	 */
	public String getVersion() {
		String version = ImmoXmlUtils.VERSION.toReadableVersion();
		if (isAt10ExtensionEnabled())
			version += "/AT1.0";
		return version;
	}

	/**
	 * Determines if the AT1.0 extensions are enabled.
	 *
	 * @return AT1.0 extensions are enabled
	 */
	public boolean isAt10ExtensionEnabled() {
		return this.at10ExtensionEnabled;
	}

	/**
	 * Determines if the energy certificate is appended to the estate description.
	 *
	 * @return energy certificate is appended to the estate description
	 * @see #setEnergyCertificateAppendedToDescription(boolean)
	 */
	public boolean isEnergyCertificateAppendedToDescription() {
		return this.energyCertificateAppendedToDescription;
	}

	/**
	 * Enable the AT1.0 extensions.
	 *
	 * @param at10ExtensionEnabled AT1.0 extensions should be enabled
	 */
	public void setAt10ExtensionEnabled( boolean at10ExtensionEnabled ) {
		// Takes effect for roots and price sections built after the call.
		this.at10ExtensionEnabled = at10ExtensionEnabled;
	}

	/**
	 * Enable appending the energy certificate to the estate description.
	 *
	 * @param energyCertificateAppendedToDescription should the energy certificate-information be
	 *                                               appended to the estate description
	 * @see #isEnergyCertificateAppendedToDescription()
	 */
	public void setEnergyCertificateAppendedToDescription( boolean energyCertificateAppendedToDescription ) {
		this.energyCertificateAppendedToDescription = energyCertificateAppendedToDescription;
	}

	/**
	 * File attachments are added first and links after them, so links always follow files in the
	 * output. Null results from either createAnhang are left out.
	 */
	protected void writeImmobilieAnhaenge( Anhaenge target, EstateImpl estate ) {
		if (target == null) return;

		// convert file attachments
		for (EstateAttachmentImpl attachment : estate.getAttachments()) {
			Anhang downloadObject = createAnhang(attachment);
			if (downloadObject != null)
				target.getAnhang().add(downloadObject);
		}

		// convert estate links
		for (EstateLinkImpl link : estate.getLinks()) {
			Anhang linkObject = createAnhang(link);
			if (linkObject != null)
				target.getAnhang().add(linkObject);
		}
	}

	/**
	 * Direct attribute copies come first, then the list-valued options. Each list uses one
	 * pattern: a schema element is created up front but attached only at the first matching
	 * option. Every later match sets its flag on the already attached element. An option list with
	 * no mapped entries therefore leaves the element absent instead of empty.
	 */
	protected void writeImmobilieAusstattung( Ausstattung target, EstateImpl estate ) {
		if (target == null) return;

		target.setBarrierefrei(BarrierFree.get(estate));
		target.setBrauereibindung(BreweryObligation.get(estate));
		target.setGartennutzung(GardenUse.get(estate));
		target.setGastterrasse(GuestTerrace.get(estate));
		// Lengths in this section are requested in metres.
		target.setHallenhoehe(WarehouseHeight.getAsBigDecimal(estate, LengthValue.Unit.M));
		target.setHebebuehne(LiftingPlatform.get(estate));
		target.setKamin(ChimneyPort.get(estate));
		target.setKantineCafeteria(CanteenCafeteria.get(estate));
		target.setKlimatisiert(AirConditioned.get(estate));
		target.setKran(Crane.get(estate));
		target.setRampe(Ramp.get(estate));
		target.setSauna(Sauna.get(estate));
		target.setSporteinrichtungen(SportsFacilities.get(estate));
		target.setStromanschlusswert(ElectricalConnectionValue.getAsBigDecimal(estate));
		target.setSwimmingpool(SwimmingPool.get(estate));
		target.setTelefonFerienimmobilie(TelephoneAvailable.get(estate));
		target.setWellnessbereich(WellnessArea.get(estate));

		// angeschl Gastronomie
		if (Boolean.TRUE.equals(AttachedGastronomy.get(estate)))
			target.setAngeschlGastronomie(FACTORY.createAngeschlGastronomie());

		// ausrichtBalkonTerrasse
		List<BalconyTerraceDirection.Option> balconyTerraceDirections = BalconyTerraceDirection.getAsList(estate);
		// Example: directions [S, W] attach the element at the S check and then set SUED and WEST;
		// NORD and OST stay unset.
		if (balconyTerraceDirections != null && !balconyTerraceDirections.isEmpty()) {
			AusrichtBalkonTerrasse ausrichtBalkonTerrasse = FACTORY.createAusrichtBalkonTerrasse();
			if (balconyTerraceDirections.contains(BalconyTerraceDirection.Option.N)) {
				if (target.getAusrichtBalkonTerrasse() == null) target.setAusrichtBalkonTerrasse(ausrichtBalkonTerrasse);
				target.getAusrichtBalkonTerrasse().setNORD(true);
			}
			if (balconyTerraceDirections.contains(BalconyTerraceDirection.Option.E)) {
				if (target.getAusrichtBalkonTerrasse() == null) target.setAusrichtBalkonTerrasse(ausrichtBalkonTerrasse);
				target.getAusrichtBalkonTerrasse().setOST(true);
			}
			if (balconyTerraceDirections.contains(BalconyTerraceDirection.Option.S)) {
				if (target.getAusrichtBalkonTerrasse() == null) target.setAusrichtBalkonTerrasse(ausrichtBalkonTerrasse);
				target.getAusrichtBalkonTerrasse().setSUED(true);
			}
			if (balconyTerraceDirections.contains(BalconyTerraceDirection.Option.W)) {
				if (target.getAusrichtBalkonTerrasse() == null) target.setAusrichtBalkonTerrasse(ausrichtBalkonTerrasse);
				target.getAusrichtBalkonTerrasse().setWEST(true);
			}
		}

		// bad
		List<Bathroom.Option> bathrooms = Bathroom.getAsList(estate);
		if (bathrooms != null && !bathrooms.isEmpty()) {
			// Shower, window and bathtub each set their own flag on one shared Bad element.
			Bad bad = FACTORY.createBad();
			if (bathrooms.contains(Bathroom.Option.SHOWER)) {
				if (target.getBad() == null) target.setBad(bad);
				target.getBad().setDUSCHE(true);
			}
			if (bathrooms.contains(Bathroom.Option.WINDOW)) {
				if (target.getBad() == null) target.setBad(bad);
				target.getBad().setFENSTER(true);
			}
			if (bathrooms.contains(Bathroom.Option.BATHTUB)) {
				if (target.getBad() == null) target.setBad(bad);
				target.getBad().setWANNE(true);
			}
		}

		// befeuerung
		List<TypeOfBeaconing.Option> typeOfBeaconings = TypeOfBeaconing.getAsList(estate);
		if (typeOfBeaconings != null && !typeOfBeaconings.isEmpty()) {
			// Several heating sources share a flag: ALTERNATIVELY, WOOD, WOODCHIPS and PELLETS all
			// set ALTERNATIV. District heating is not handled here; it is written further down as
			// FERN in the heating type.
			Befeuerung befeuerung = FACTORY.createBefeuerung();
			if (typeOfBeaconings.contains(TypeOfBeaconing.Option.ALTERNATIVELY)) {
				if (target.getBefeuerung() == null) target.setBefeuerung(befeuerung);
				target.getBefeuerung().setALTERNATIV(true);
			}
			if (typeOfBeaconings.contains(TypeOfBeaconing.Option.ELECTRICS)) {
				if (target.getBefeuerung() == null) target.setBefeuerung(befeuerung);
				target.getBefeuerung().setELEKTRO(true);
			}
			if (typeOfBeaconings.contains(TypeOfBeaconing.Option.GEOTHERMICS)) {
				if (target.getBefeuerung() == null) target.setBefeuerung(befeuerung);
				target.getBefeuerung().setERDWAERME(true);
			}
			if (typeOfBeaconings.contains(TypeOfBeaconing.Option.GAS)) {
				if (target.getBefeuerung() == null) target.setBefeuerung(befeuerung);
				target.getBefeuerung().setGAS(true);
			}
			if (typeOfBeaconings.contains(TypeOfBeaconing.Option.WOOD) ||
					typeOfBeaconings.contains(TypeOfBeaconing.Option.WOODCHIPS)) {
				if (target.getBefeuerung() == null) target.setBefeuerung(befeuerung);
				target.getBefeuerung().setALTERNATIV(true);
			}
			if (typeOfBeaconings.contains(TypeOfBeaconing.Option.OIL)) {
				if (target.getBefeuerung() == null) target.setBefeuerung(befeuerung);
				target.getBefeuerung().setOEL(true);
			}
			if (typeOfBeaconings.contains(TypeOfBeaconing.Option.PELLETS)) {
				if (target.getBefeuerung() == null) target.setBefeuerung(befeuerung);
				target.getBefeuerung().setALTERNATIV(true);
			}
			if (typeOfBeaconings.contains(TypeOfBeaconing.Option.SOLAR)) {
				if (target.getBefeuerung() == null) target.setBefeuerung(befeuerung);
				target.getBefeuerung().setSOLAR(true);
			}
		}

		// boden
		List<FlooringMaterial.Option> flooringMaterials = FlooringMaterial.getAsList(estate);
		if (flooringMaterials != null && !flooringMaterials.isEmpty()) {
			// Materials are grouped. Floor boards and polished boards give DIELEN; screed and
			// concrete give ESTRICH; tiles, ceramic and terracotta give FLIESEN; synthetic and PVC
			// give KUNSTSTOFF. Stone, granite, marble and slate give STEIN; carpet, antistatic
			// carpet and natural fiber give TEPPICH.
			Boden boden = FACTORY.createBoden();
			if (flooringMaterials.contains(FlooringMaterial.Option.FLOOR_BOARDS) ||
					flooringMaterials.contains(FlooringMaterial.Option.FLOOR_BOARDS_POLISHED)) {
				if (target.getBoden() == null) target.setBoden(boden);
				target.getBoden().setDIELEN(true);
			}
			if (flooringMaterials.contains(FlooringMaterial.Option.ACCESS_FLOOR)) {
				if (target.getBoden() == null) target.setBoden(boden);
				target.getBoden().setDOPPELBODEN(true);
			}
			if (flooringMaterials.contains(FlooringMaterial.Option.SCREED) ||
					flooringMaterials.contains(FlooringMaterial.Option.CONCRETE)) {
				if (target.getBoden() == null) target.setBoden(boden);
				target.getBoden().setESTRICH(true);
			}
			if (flooringMaterials.contains(FlooringMaterial.Option.TILES) ||
					flooringMaterials.contains(FlooringMaterial.Option.CERAMIC) ||
					flooringMaterials.contains(FlooringMaterial.Option.TERRACOTTA)) {
				if (target.getBoden() == null) target.setBoden(boden);
				target.getBoden().setFLIESEN(true);
			}
			if (flooringMaterials.contains(FlooringMaterial.Option.SYNTHETIC_MATERIAL) ||
					flooringMaterials.contains(FlooringMaterial.Option.PVC)) {
				if (target.getBoden() == null) target.setBoden(boden);
				target.getBoden().setKUNSTSTOFF(true);
			}
			if (flooringMaterials.contains(FlooringMaterial.Option.PARQUET)) {
				if (target.getBoden() == null) target.setBoden(boden);
				target.getBoden().setPARKETT(true);
			}
			if (flooringMaterials.contains(FlooringMaterial.Option.STONE) ||
					flooringMaterials.contains(FlooringMaterial.Option.GRANITE) ||
					flooringMaterials.contains(FlooringMaterial.Option.MARBLE) ||
					flooringMaterials.contains(FlooringMaterial.Option.SLATE)) {
				if (target.getBoden() == null) target.setBoden(boden);
				target.getBoden().setSTEIN(true);
			}
			if (flooringMaterials.contains(FlooringMaterial.Option.CARPET) ||
					flooringMaterials.contains(FlooringMaterial.Option.CARPET_ANTISTATIC) ||
					flooringMaterials.contains(FlooringMaterial.Option.NATURAL_FIBER)) {
				if (target.getBoden() == null) target.setBoden(boden);
				target.getBoden().setTEPPICH(true);
			}
		}

		// eignung
		List<Applicability.Option> applicabilities = Applicability.getAsList(estate);
		// Only the wheelchair and apartment-share options are used, and they are only ever set to
		// true here; other applicability options are ignored.
		if (applicabilities != null && !applicabilities.isEmpty()) {
			if (applicabilities.contains(Applicability.Option.WHEELCHAIR))
				target.setRollstuhlgerecht(true);
			if (applicabilities.contains(Applicability.Option.APARTMENT_SHARE))
				target.setWgGeeignet(true);
		}

		// fahrstuhl
		if (estate.hasAttribute(OpenEstateAttrib.FEATURES_FREIGHT_ELEVATOR)) {
			// The elevator element is created when either attribute exists and is shared by both
			// flags. Each flag takes the attribute's value as returned, so it may also be false.
			if (target.getFahrstuhl() == null)
				target.setFahrstuhl(FACTORY.createFahrstuhl());
			target.getFahrstuhl().setLASTEN(FreightElevator.get(estate));
		}
		if (estate.hasAttribute(OpenEstateAttrib.FEATURES_LIFT)) {
			if (target.getFahrstuhl() == null)
				target.setFahrstuhl(FACTORY.createFahrstuhl());
			target.getFahrstuhl().setPERSONEN(Lift.get(estate));
		}

		// heizungsart
		List<TypeOfHeating.Option> typeOfHeatings = TypeOfHeating.getAsList(estate);
		if (typeOfHeatings != null && !typeOfHeatings.isEmpty()) {
			Heizungsart heizungsart = FACTORY.createHeizungsart();
			if (typeOfHeatings.contains(TypeOfHeating.Option.SELF_CONTAINED_CENTRAL)) {
				if (target.getHeizungsart() == null) target.setHeizungsart(heizungsart);
				target.getHeizungsart().setETAGE(true);
			}
			if (typeOfHeatings.contains(TypeOfHeating.Option.UNDERFLOOR)) {
				if (target.getHeizungsart() == null) target.setHeizungsart(heizungsart);
				target.getHeizungsart().setFUSSBODEN(true);
			}
			if (typeOfHeatings.contains(TypeOfHeating.Option.OVEN)) {
				if (target.getHeizungsart() == null) target.setHeizungsart(heizungsart);
				target.getHeizungsart().setOFEN(true);
			}
			if (typeOfHeatings.contains(TypeOfHeating.Option.CENTRAL)) {
				if (target.getHeizungsart() == null) target.setHeizungsart(heizungsart);
				target.getHeizungsart().setZENTRAL(true);
			}
		}
		// The beaconing list read earlier also feeds the heating type: DISTRICT_HEATING sets FERN
		// and creates the heating element if no heating option has done so yet.
		if (typeOfBeaconings != null && typeOfBeaconings.contains(TypeOfBeaconing.Option.DISTRICT_HEATING)) {
			if (target.getHeizungsart() == null)
				target.setHeizungsart(FACTORY.createHeizungsart());
			target.getHeizungsart().setFERN(true);
		}

		// kueche
		List<Kitchen.Option> kitchens = Kitchen.getAsList(estate);
		if (kitchens != null && !kitchens.isEmpty()) {
			// Fitted and open kitchen set EBK and OFFEN on one shared element.
			Kueche kueche = FACTORY.createKueche();
			if (kitchens.contains(Kitchen.Option.FITTED_KITCHEN)) {
				if (target.getKueche() == null)
					target.setKueche(kueche);
				target.getKueche().setEBK(true);
			}
			if (kitchens.contains(Kitchen.Option.OPEN_KITCHEN)) {
				if (target.getKueche() == null)
					target.setKueche(kueche);
				target.getKueche().setOFFEN(true);
			}
		}

		// moebliert
		Furnished.Option furnished = Furnished.get(estate);
		// Only YES and PARTIAL create the element, as VOLL or TEIL; any other value leaves
		// moebliert unset.
		if (furnished != null) {
			if (Furnished.Option.YES.equals(furnished)) {
				target.setMoebliert(FACTORY.createMoebliert());
				target.getMoebliert().setVOLL(true);
			}
			else if (Furnished.Option.PARTIAL.equals(furnished)) {
				target.setMoebliert(FACTORY.createMoebliert());
				target.getMoebliert().setTEIL(true);
			}
		}

		// waschTrockenraum
		List<ResidentialRooms.Option> residentialRooms = ResidentialRooms.getAsList(estate);
		// Of the residential rooms, only the washing and drying room is used, and it is set to
		// true only.
		if (residentialRooms != null && !residentialRooms.isEmpty()) {
			if (residentialRooms.contains(ResidentialRooms.Option.WASHING_DRYING_ROOM))
				target.setWaschTrockenraum(true);
		}

		// teekueche
		List<CommercialRooms.Option> commercialRooms = CommercialRooms.getAsList(estate);
		// Of the commercial rooms, only the tea kitchen is used, and it is set to true only.
		if (commercialRooms != null && !commercialRooms.isEmpty()) {
			if (commercialRooms.contains(CommercialRooms.Option.TEA_KITCHEN))
				target.setTeekueche(true);
		}

		// raeumeVeraenderbar
		RoomsModifiable.Option roomsModifiable = RoomsModifiable.get(estate);
		// YES or PARTIALLY give true and any other option gives false; a missing option leaves the
		// field unset.
		if (roomsModifiable != null)
			target.setRaeumeVeraenderbar(roomsModifiable.equals(RoomsModifiable.Option.YES) || roomsModifiable.equals(RoomsModifiable.Option.PARTIALLY));

		// serviceleistungen
		List<ResidentialServices.Option> residentialServices = ResidentialServices.getAsList(estate);
		List<CommercialServices.Option> commercialServices = CommercialServices.getAsList(estate);
		// Residential and commercial services are merged into one Serviceleistungen, the first
		// entry of the list. Catering, cleaning and security come from either list; assisted
		// living and purchasing come only from the residential one. The entry is added at the
		// first match and reused through get(0) afterwards.
		if (!residentialServices.isEmpty() || !commercialServices.isEmpty()) {
			Serviceleistungen serviceleistungen = FACTORY.createServiceleistungen();
			if (residentialServices.contains(ResidentialServices.Option.ASSISTED_LIVING)) {
				if (target.getServiceleistungen().isEmpty())
					target.getServiceleistungen().add(serviceleistungen);
				target.getServiceleistungen().get(0).setBETREUTESWOHNEN(true);
			}
			if (residentialServices.contains(ResidentialServices.Option.CATERING) ||
					commercialServices.contains(CommercialServices.Option.CATERING)) {
				if (target.getServiceleistungen().isEmpty())
					target.getServiceleistungen().add(serviceleistungen);
				target.getServiceleistungen().get(0).setCATERING(true);
			}
			if (residentialServices.contains(ResidentialServices.Option.PURCHASING)) {
				if (target.getServiceleistungen().isEmpty())
					target.getServiceleistungen().add(serviceleistungen);
				target.getServiceleistungen().get(0).setEINKAUF(true);
			}
			if (residentialServices.contains(ResidentialServices.Option.CLEANING) ||
					commercialServices.contains(CommercialServices.Option.CLEANING)) {
				if (target.getServiceleistungen().isEmpty())
					target.getServiceleistungen().add(serviceleistungen);
				target.getServiceleistungen().get(0).setREINIGUNG(true);
			}
			if (residentialServices.contains(ResidentialServices.Option.SECURITY_FIRM) ||
					commercialServices.contains(CommercialServices.Option.SECURITY_FIRM)) {
				if (target.getServiceleistungen().isEmpty())
					target.getServiceleistungen().add(serviceleistungen);
				target.getServiceleistungen().get(0).setWACHDIENST(true);
			}
		}

		// sicherheitstechnik
		List<SecurityTechnology.Option> securityTechnologies = SecurityTechnology.getAsList(estate);
		if (securityTechnologies != null && !securityTechnologies.isEmpty()) {
			// Emergency call and police call both map to POLIZEIRUF; alarm system and camera have
			// their own flags.
			Sicherheitstechnik sicherheitstechnik = FACTORY.createSicherheitstechnik();
			if (securityTechnologies.contains(SecurityTechnology.Option.ALARM_SYSTEM)) {
				if (target.getSicherheitstechnik() == null)
					target.setSicherheitstechnik(sicherheitstechnik);
				target.getSicherheitstechnik().setALARMANLAGE(true);
			}
			if (securityTechnologies.contains(SecurityTechnology.Option.CAMERA)) {
				if (target.getSicherheitstechnik() == null)
					target.setSicherheitstechnik(sicherheitstechnik);
				target.getSicherheitstechnik().setKAMERA(true);
			}
			if (securityTechnologies.contains(SecurityTechnology.Option.EMERGENCY_CALL) ||
					securityTechnologies.contains(SecurityTechnology.Option.POLICE_CALL)) {
				if (target.getSicherheitstechnik() == null)
					target.setSicherheitstechnik(sicherheitstechnik);
				target.getSicherheitstechnik().setPOLIZEIRUF(true);
			}
		}

		// stellplatzart
		List<CarParkingType.Option> carParkingTypes = CarParkingType.getAsList(estate);
		if (carParkingTypes != null && !carParkingTypes.isEmpty()) {
			// Like services, stellplatzart is a list, and only its first entry is filled. OUTDOOR
			// and GENERAL both give FREIPLATZ. Other parking options, such as DOUBLE_GARAGE or
			// COMMUNAL, set no flag here.
			Stellplatzart stellplatzart = FACTORY.createStellplatzart();
			if (carParkingTypes.contains(CarParkingType.Option.CARPORT)) {
				if (target.getStellplatzart().isEmpty())
					target.getStellplatzart().add(stellplatzart);
				target.getStellplatzart().get(0).setCARPORT(true);
			}
			if (carParkingTypes.contains(CarParkingType.Option.DUPLEX_GARAGE)) {
				if (target.getStellplatzart().isEmpty())
					target.getStellplatzart().add(stellplatzart);
				target.getStellplatzart().get(0).setDUPLEX(true);
			}
			if (carParkingTypes.contains(CarParkingType.Option.OUTDOOR) ||
					carParkingTypes.contains(CarParkingType.Option.GENERAL)) {
				if (target.getStellplatzart().isEmpty())
					target.getStellplatzart().add(stellplatzart);
				target.getStellplatzart().get(0).setFREIPLATZ(true);
			}
			if (carParkingTypes.contains(CarParkingType.Option.GARAGE)) {
				if (target.getStellplatzart().isEmpty())
					target.getStellplatzart().add(stellplatzart);
				target.getStellplatzart().get(0).setGARAGE(true);
			}
			if (carParkingTypes.contains(CarParkingType.Option.AT_MULTI_STOREY_CAR_PARK)) {
				if (target.getStellplatzart().isEmpty())
					target.getStellplatzart().add(stellplatzart);
				target.getStellplatzart().get(0).setPARKHAUS(true);
			}
			if (carParkingTypes.contains(CarParkingType.Option.AT_UNDERGROUND_CAR_PARK)) {
				if (target.getStellplatzart().isEmpty())
					target.getStellplatzart().add(stellplatzart);
				target.getStellplatzart().get(0).setTIEFGARAGE(true);
			}
		}

		// technik
		List<Technics.Option> technologies = Technics.getAsList(estate);
		// DV cabling stands alone, while the three TV options collapse into one kabelSatTv flag. A
		// non-empty list with no TV option writes kabelSatTv as false. Example: [DV_CABLING] gives
		// dvVerkabelung true and kabelSatTv false, and a missing list leaves both unset.
		if (technologies != null && !technologies.isEmpty()) {
			if (technologies.contains(Technics.Option.DV_CABLING))
				target.setDvVerkabelung(true);
			if (technologies.contains(Technics.Option.CABLE_SAT_TV))
				target.setKabelSatTv(true);
			else if (technologies.contains(Technics.Option.CABLE_TV))
				target.setKabelSatTv(true);
			else if (technologies.contains(Technics.Option.SAT_TV))
				target.setKabelSatTv(true);
			else
				target.setKabelSatTv(false);
		}

		// unterkellert
		UndergroundLevel.Option undergroundLevel = UndergroundLevel.get(estate);
		// The element is created for any non-null option, but only YES, PARTIALLY and NO set its
		// keller value.
		if (undergroundLevel != null) {
			target.setUnterkellert(FACTORY.createUnterkellert());
			if (undergroundLevel.equals(UndergroundLevel.Option.YES))
				target.getUnterkellert().setKeller(Unterkellert.Keller.JA);
			else if (undergroundLevel.equals(UndergroundLevel.Option.PARTIALLY))
				target.getUnterkellert().setKeller(Unterkellert.Keller.TEIL);
			else if (undergroundLevel.equals(UndergroundLevel.Option.NO))
				target.getUnterkellert().setKeller(Unterkellert.Keller.NEIN);
		}

	}

	/**
	 * Counts and areas are copied as BigDecimal, with areas in square metres and lengths in
	 * metres; summed and fallback values follow. The four building indices are then written as
	 * strings. The format is English, without grouping and with at most two fraction digits, so
	 * 1234.567 becomes "1234.57" and 12.5 stays "12.5".
	 */
	protected void writeImmobilieFlaechen( Flaechen target, EstateImpl estate ) {
		NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
		numberFormat.setGroupingUsed(false);
		numberFormat.setMaximumFractionDigits(2);

		if (target == null) return;

		target.setAnzahlBadezimmer(CountBathrooms.getAsBigDecimal(estate));
		target.setAnzahlBetten(CountBeds.getAsBigDecimal(estate));
		target.setAnzahlGewerbeeinheiten(CountCommercialUnits.getAsBigDecimal(estate));
		target.setAnzahlSchlafzimmer(CountBedrooms.getAsBigDecimal(estate));
		target.setAnzahlSepWc(CountSeparateToilets.getAsBigDecimal(estate));
		target.setAnzahlStellplaetze(CountParkingSpaces.getAsBigDecimal(estate));
		target.setAnzahlTagungsraeume(CountConferenceRooms.getAsBigDecimal(estate));
		target.setAnzahlWohnSchlafzimmer(CountLivingAndBedrooms.getAsBigDecimal(estate));
		target.setAnzahlWohneinheiten(CountResidentialUnits.getAsBigDecimal(estate));
		target.setAnzahlZimmer(CountRooms.getAsBigDecimal(estate));
		target.setBeheizbareFlaeche(HeatableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setBueroflaeche(OfficeArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setBueroteilflaeche(OfficeAreaPart.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setDachbodenflaeche(AtticArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setEinliegerwohnung(GrannyFlat.get(estate));
		target.setFensterfront(FrontWindowLength.getAsBigDecimal(estate, LengthValue.Unit.M));
		target.setFensterfrontQm(FrontWindowArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setFreiflaeche(OpenSpace.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setGartenflaeche(GardenArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setGastroflaeche(SeatingArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setGesamtflaeche(TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setGrundstuecksflaeche(PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setGrundstuecksfront(PlotForesideLength.getAsBigDecimal(estate, LengthValue.Unit.M));
		target.setKellerflaeche(BasementArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setLadenflaeche(RetailArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setLagerflaeche(StorageArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setNutzflaeche(UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setPlaetzeGastraum(CountGuestroomSeats.getAsBigDecimal(estate));
		target.setSonstflaeche(RemainingAreas.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setTeilbarAb(DivisibleFromArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setVerkaufsflaeche(SalesArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setVermietbareFlaeche(RentableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setVerwaltungsflaeche(AdministrationArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setWohnflaeche(ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

		// anzahlBalkonTerrassen
		if (estate.hasAttribute(OpenEstateAttrib.MEASURES_COUNT_BALCONIES) ||
				estate.hasAttribute(OpenEstateAttrib.MEASURES_COUNT_TERRACES)) {
			// Balconies and terraces are added up, with a missing count taken as zero.
			// compareTo(ZERO) >= 1 holds only for a positive sum, so a zero total is not written.
			// Example: 2 balconies and no terraces attribute give 2.
			BigDecimal count = BigDecimal.ZERO
					.add(ObjectUtils.defaultIfNull(CountBalconies.getAsBigDecimal(estate), BigDecimal.ZERO))
					.add(ObjectUtils.defaultIfNull(CountTerraces.getAsBigDecimal(estate), BigDecimal.ZERO));
			if (count.compareTo(BigDecimal.ZERO) >= 1)
				target.setAnzahlBalkonTerrassen(count);
		}

		// balkonTerrasseFlaeche
		if (estate.hasAttribute(OpenEstateAttrib.MEASURES_BALCONY_AREA) ||
				estate.hasAttribute(OpenEstateAttrib.MEASURES_TERRACE_AREA)) {
			// Same rule for areas: 8.5 square metres of balcony and 12 of terrace give 20.5; a
			// zero sum stays unset.
			BigDecimal area = BigDecimal.ZERO
					.add(ObjectUtils.defaultIfNull(BalconyArea.getAsBigDecimal(estate, AreaValue.Unit.SQM), BigDecimal.ZERO))
					.add(ObjectUtils.defaultIfNull(TerraceArea.getAsBigDecimal(estate, AreaValue.Unit.SQM), BigDecimal.ZERO));
			if (area.compareTo(BigDecimal.ZERO) >= 1)
				target.setBalkonTerrasseFlaeche(area);
		}

		// additional values for commercial objects
		BigDecimal objFlaeche = target.getGesamtflaeche();
		BigDecimal objNutzflaeche = target.getNutzflaeche();
		// The commercial area fills at most one gap. It goes to the total area if that is missing
		// or not positive; otherwise it goes to the usable area under the same test.
		// compareTo(ZERO) < 1 means zero or less. Example: a total of 0 and a null usable area
		// lead to only the total receiving the commercial area.
		if (objFlaeche == null || objFlaeche.compareTo(BigDecimal.ZERO) < 1)
			target.setGesamtflaeche(CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		else if (objNutzflaeche == null || objNutzflaeche.compareTo(BigDecimal.ZERO) < 1)
			target.setNutzflaeche(CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

		// bgf
		Double grossFloorArea = GrossFloorArea.getAsDouble(estate, AreaValue.Unit.SQM);
		// The setters for gross floor area and the three indices take strings, so these values
		// come as Double and go through numberFormat.
		if (grossFloorArea != null)
			target.setBgf(numberFormat.format(grossFloorArea));

		// bmz
		Double cubicIndex = CubicIndex.getAsDouble(estate);
		if (cubicIndex != null)
			target.setBmz(numberFormat.format(cubicIndex));

		// gfz
		Double floorAreaIndex = FloorAreaIndex.getAsDouble(estate);
		if (floorAreaIndex != null)
			target.setGfz(numberFormat.format(floorAreaIndex));

		// grz
		Double baseAreaIndex = BaseAreaIndex.getAsDouble(estate);
		if (baseAreaIndex != null)
			target.setGrz(numberFormat.format(baseAreaIndex));

	}

	/**
	 * Each text is read in the output language and passed through serializeString with the XML
	 * line separator before it is stored.
	 */
	protected void writeImmobilieFreitexte( Freitexte target, EstateImpl estate ) {
		if (target == null) return;

		target.setAusstattBeschr(OpenEstateUtils.serializeString(FeatureDescription.get(estate, getOpenEstateLanguage()), getXmlLineSeparator()));
		target.setDreizeiler(OpenEstateUtils.serializeString(ShortDescription.get(estate, getOpenEstateLanguage()), getXmlLineSeparator()));
		target.setLage(OpenEstateUtils.serializeString(LocationDescription.get(estate, getOpenEstateLanguage()), getXmlLineSeparator()));
		target.setObjektbeschreibung(OpenEstateUtils.serializeString(DetailledDescription.get(estate, getOpenEstateLanguage()), getXmlLineSeparator()));
		target.setObjekttitel(OpenEstateUtils.serializeString(estate.getTitle(getOpenEstateLanguage()), getXmlLineSeparator()));
		target.setSonstigeAngaben(OpenEstateUtils.serializeString(AdditionalInformation.get(estate, getOpenEstateLanguage()), getXmlLineSeparator()));

		// Runs after the description has been written, so the certificate text is combined with
		// the already serialized description.
		if (isEnergyCertificateAppendedToDescription()) {
			String energyPassTxt = OpenEstateUtils.writeEnergyCertificate(estate, getOpenEstateLanguage(), getXmlLineSeparator());
			// Two line breaks, 15 dashes and two line breaks. Example: a description "Nice flat"
			// becomes the certificate text, a blank line, the dashes, a blank line, then "Nice
			// flat".
			String energyPassSeparator = getXmlLineSeparator() + getXmlLineSeparator() + StringUtils.repeat("-", 15) + getXmlLineSeparator() + getXmlLineSeparator();
			if (!StringUtils.isBlank(energyPassTxt)) {
				// trimToNull, so a whitespace-only description counts as missing; the certificate
				// text is then written alone, without a separator.
				String description = StringUtils.trimToNull(target.getObjektbeschreibung());
				String newDescription = (description == null) ? energyPassTxt : energyPassTxt + energyPassSeparator + description;
				target.setObjektbeschreibung(StringUtils.trimToEmpty(newDescription));
			}
		}
	}

	/**
	 * Address parts and localized cadastral fields are copied straight. The country is converted
	 * to ISO3, the floor is parsed to an integer, and the regional note falls back to the
	 * district. Coordinates need both values, one zone is chosen by priority, and the building
	 * position sets independent flags.
	 */
	protected void writeImmobilieGeo( Geo target, EstateImpl estate ) {
		if (target == null) return;

		// bundesland
		target.setBundesland(estate.getAddress().getRegion());

		// flur
		target.setFlur(Parcel.get(estate, getOpenEstateLanguage()));

		// flurstueck
		target.setFlurstueck(SubPlot.get(estate, getOpenEstateLanguage()));

		// gemarkung
		target.setGemarkung(CommunalDistrict.get(estate, getOpenEstateLanguage()));

		// gemeindecode
		target.setGemeindecode(CommunalCode.get(estate, getOpenEstateLanguage()));

		// hausnummer
		target.setHausnummer(estate.getAddress().getStreetNr());

		// land
		if (!StringUtils.isBlank(estate.getAddress().getCountry())) {
			// The ISO3 result is kept only when it has exactly three characters. Otherwise a
			// warning with both values is logged and no land element is written.
			String iso3Country = OpenEstateUtils.convertToIso3Country(estate.getAddress().getCountry());
			if (iso3Country != null && iso3Country.length() == 3) {
				target.setLand(FACTORY.createLand());
				target.getLand().setIsoLand(iso3Country);
			}
			else {
				LOGGER.warn("Can't convert country: " + estate.getAddress().getCountry() + " => " + iso3Country);
			}
		}

		// ort
		target.setOrt(estate.getAddress().getCity());

		// plz
		target.setPlz(estate.getAddress().getPostalCode());

		// strasse
		target.setStrasse(estate.getAddress().getStreet());

		// wohnungsnr
		target.setWohnungsnr(ApartmentNr.get(estate, getOpenEstateLanguage()));

		// etage
		Number floor = OpenEstateUtils.parseNumber(Floor.get(estate, getOpenEstateLanguage()));
		// The floor text is parsed to a number and cut to an integer: a BigDecimal through
		// toBigInteger and other numbers through longValue, both of which drop the fraction.
		// Example: "2.7" parsed as a BigDecimal becomes 2. A null parse result leaves etage null.
		if (floor instanceof BigInteger)
			target.setEtage((BigInteger) floor);
		else if (floor instanceof BigDecimal)
			target.setEtage(((BigDecimal) floor).toBigInteger());
		else
			target.setEtage((floor != null) ? BigInteger.valueOf(floor.longValue()) : null);

		// regionalerZusatz
		String regionalerZusatz = RegionalNotes.get(estate, getOpenEstateLanguage());
		// A blank regional note falls back to the address district. The chosen value is trimmed,
		// and nothing is written when both are blank.
		if (StringUtils.isBlank(regionalerZusatz))
			regionalerZusatz = estate.getAddress().getDistrict();
		if (!StringUtils.isBlank(regionalerZusatz))
			target.setRegionalerZusatz(regionalerZusatz.trim());

		// geokoordinaten
		if (estate.getAddress().getLatitude() != null && estate.getAddress().getLongitude() != null) {
			// Coordinates are written only when latitude and longitude are both present, never one
			// without the other.
			Geokoordinaten geokoordinaten = FACTORY.createGeokoordinaten();
			geokoordinaten.setBreitengrad(estate.getAddress().getLatitude());
			geokoordinaten.setLaengengrad(estate.getAddress().getLongitude());
			target.setGeokoordinaten(geokoordinaten);
		}

		// lageGebiet
		List<Zone.Option> zones = Zone.getAsList(estate);
		List<CommercialZone.Option> commercialZones = CommercialZone.getAsList(estate);
		// Only one zone can be written, chosen by the order of the checks: commercial A locations
		// first, then B locations, then commercial areas, then the residential zone kinds in a
		// fixed order. Example: commercial zone LOCATION_1B together with zone CITY_CENTER gives
		// B_LAGE. No element is attached when no option matches.
		if (!zones.isEmpty() || !commercialZones.isEmpty()) {
			LageGebiet lageGebiet = FACTORY.createLageGebiet();

			if (commercialZones.contains(CommercialZone.Option.LOCATION_A) ||
					commercialZones.contains(CommercialZone.Option.LOCATION_1A) ||
					commercialZones.contains(CommercialZone.Option.LOCATION_2A)) {
				lageGebiet.setGebiete(LageGebiet.Gebiete.A_LAGE);
				target.setLageGebiet(lageGebiet);
			}
			else if (commercialZones.contains(CommercialZone.Option.LOCATION_B) ||
					commercialZones.contains(CommercialZone.Option.LOCATION_1B) ||
					commercialZones.contains(CommercialZone.Option.LOCATION_2B)) {
				lageGebiet.setGebiete(LageGebiet.Gebiete.B_LAGE);
				target.setLageGebiet(lageGebiet);
			}
			else if (commercialZones.contains(CommercialZone.Option.SHOPPING_CENTER) ||
					commercialZones.contains(CommercialZone.Option.PREDESTRIAN_ZONE) ||
					zones.contains(Zone.Option.COMMERCIAL)) {
				lageGebiet.setGebiete(LageGebiet.Gebiete.GEWERBE);
				target.setLageGebiet(lageGebiet);
			}

			else if (zones.contains(Zone.Option.MIXED)) {
				lageGebiet.setGebiete(LageGebiet.Gebiete.MISCH);
				target.setLageGebiet(lageGebiet);
			}
			else if (zones.contains(Zone.Option.INDUSTRIAL)) {
				lageGebiet.setGebiete(LageGebiet.Gebiete.INDUSTRIE);
				target.setLageGebiet(lageGebiet);
			}
			else if (zones.contains(Zone.Option.SUBSIDIARY_CENTER)) {
				lageGebiet.setGebiete(LageGebiet.Gebiete.NEBENZENTRUM);
				target.setLageGebiet(lageGebiet);
			}
			else if (zones.contains(Zone.Option.DEVELOPMENT)) {
				lageGebiet.setGebiete(LageGebiet.Gebiete.NEUBAU);
				target.setLageGebiet(lageGebiet);
			}
			else if (zones.contains(Zone.Option.CITY) ||
					zones.contains(Zone.Option.VILLAGE_CENTER) ||
					zones.contains(Zone.Option.VILLAGE_EDGE)) {
				lageGebiet.setGebiete(LageGebiet.Gebiete.ORTSLAGE);
				target.setLageGebiet(lageGebiet);
			}
			else if (zones.contains(Zone.Option.VILLAGE)) {
				lageGebiet.setGebiete(LageGebiet.Gebiete.SIEDLUNG);
				target.setLageGebiet(lageGebiet);
			}
			else if (zones.contains(Zone.Option.SUBURBS)) {
				lageGebiet.setGebiete(LageGebiet.Gebiete.STADTRAND);
				target.setLageGebiet(lageGebiet);
			}
			else if (zones.contains(Zone.Option.DISTRICT)) {
				lageGebiet.setGebiete(LageGebiet.Gebiete.STADTTEIL);
				target.setLageGebiet(lageGebiet);
			}
			else if (zones.contains(Zone.Option.CITY_CENTER)) {
				lageGebiet.setGebiete(LageGebiet.Gebiete.STADTZENTRUM);
				target.setLageGebiet(lageGebiet);
			}
			else if (zones.contains(Zone.Option.RESIDENTIAL)) {
				lageGebiet.setGebiete(LageGebiet.Gebiete.WOHN);
				target.setLageGebiet(lageGebiet);
			}
		}

		// lageImBau
		List<LocationInBuilding.Option> locationsInBuilding = LocationInBuilding.getAsList(estate);
		if (locationsInBuilding != null && !locationsInBuilding.isEmpty()) {
			// The four positions in the building are independent flags on one shared element,
			// attached at the first match.
			LageImBau lageImBau = FACTORY.createLageImBau();
			if (locationsInBuilding.contains(LocationInBuilding.Option.BACKYARD_BUILDING)) {
				if (target.getLageImBau() == null) target.setLageImBau(lageImBau);
				target.getLageImBau().setHINTEN(true);
			}
			if (locationsInBuilding.contains(LocationInBuilding.Option.SIDE_WING_LEFT)) {
				if (target.getLageImBau() == null) target.setLageImBau(lageImBau);
				target.getLageImBau().setLINKS(true);
			}
			if (locationsInBuilding.contains(LocationInBuilding.Option.SIDE_WING_RIGHT)) {
				if (target.getLageImBau() == null) target.setLageImBau(lageImBau);
				target.getLageImBau().setRECHTS(true);
			}
			if (locationsInBuilding.contains(LocationInBuilding.Option.FRONT_BUILDING)) {
				if (target.getLageImBau() == null) target.setLageImBau(lageImBau);
				target.getLageImBau().setVORNE(true);
			}
		}

	}

	/**
	 * Writes the view, the distance lists in kilometres and the supply flag.
	 */
	protected void writeImmobilieInfrastruktur( Infrastruktur target, EstateImpl estate ) {
		if (target == null) return;

		// ausblick
		List<View.Option> views = View.getAsList(estate);
		// The schema holds one blick value, so later checks overwrite earlier ones. With mountain
		// and lake view both listed, SEE is written.
		if (views != null && !views.isEmpty()) {
			Ausblick ausblick = FACTORY.createAusblick();
			if (views.contains(View.Option.MOUNTAIN_VIEW)) {
				if (target.getAusblick() == null)
					target.setAusblick(ausblick);
				target.getAusblick().setBlick(Ausblick.Blick.BERGE);
			}
			if (views.contains(View.Option.DISTANT_VIEW)) {
				if (target.getAusblick() == null)
					target.setAusblick(ausblick);
				target.getAusblick().setBlick(Ausblick.Blick.FERNE);
			}
			if (views.contains(View.Option.LAKE_VIEW)) {
				if (target.getAusblick() == null)
					target.setAusblick(ausblick);
				target.getAusblick().setBlick(Ausblick.Blick.SEE);
			}
		}

		// distanzen
		BigDecimal distanz;
		// Every distance is requested in kilometres, and each present value adds one entry, in
		// this fixed order, to the general distance list.
		distanz = DistanceToMotorway.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzen().add(createDistanz(Distanzen.DistanzZu.AUTOBAHN, distanz));
		distanz = DistanceToBusStation.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzen().add(createDistanz(Distanzen.DistanzZu.BUS, distanz));
		distanz = DistanceToNextShopping.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzen().add(createDistanz(Distanzen.DistanzZu.EINKAUFSMOEGLICHKEITEN, distanz));
		distanz = DistanceToMainLineStation.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzen().add(createDistanz(Distanzen.DistanzZu.FERNBAHNHOF, distanz));
		distanz = DistanceToAirport.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzen().add(createDistanz(Distanzen.DistanzZu.FLUGHAFEN, distanz));
		distanz = DistanceToNextGastronomy.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzen().add(createDistanz(Distanzen.DistanzZu.GASTSTAETTEN, distanz));
		distanz = DistanceToComprehensiveSchool.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzen().add(createDistanz(Distanzen.DistanzZu.GESAMTSCHULE, distanz));
		distanz = DistanceToElementarySchool.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzen().add(createDistanz(Distanzen.DistanzZu.GRUNDSCHULE, distanz));
		distanz = DistanceToHighSchool.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzen().add(createDistanz(Distanzen.DistanzZu.GYMNASIUM, distanz));
		distanz = DistanceToJuniorHighSchool.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzen().add(createDistanz(Distanzen.DistanzZu.HAUPTSCHULE, distanz));
		distanz = DistanceToDayNursery.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzen().add(createDistanz(Distanzen.DistanzZu.KINDERGAERTEN, distanz));
		distanz = DistanceToSecondarySchool.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzen().add(createDistanz(Distanzen.DistanzZu.REALSCHULE, distanz));
		distanz = DistanceToNextTrainStation.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzen().add(createDistanz(Distanzen.DistanzZu.US_BAHN, distanz));
		distanz = DistanceToCityCentre.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzen().add(createDistanz(Distanzen.DistanzZu.ZENTRUM, distanz));

		// distanzenSport
		distanz = DistanceToSea.getAsBigDecimal(estate, LengthValue.Unit.KM);
		// Leisure destinations go to the separate sport distance list, following the same
		// present-value rule.
		if (distanz != null) target.getDistanzenSport().add(createDistanzSport(DistanzenSport.DistanzZuSport.MEER, distanz));
		distanz = DistanceToRecreationalArea.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzenSport().add(createDistanzSport(DistanzenSport.DistanzZuSport.NAHERHOLUNG, distanz));
		distanz = DistanceToLake.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzenSport().add(createDistanzSport(DistanzenSport.DistanzZuSport.SEE, distanz));
		distanz = DistanceToSkiingArea.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzenSport().add(createDistanzSport(DistanzenSport.DistanzZuSport.SKIGEBIET, distanz));
		distanz = DistanceToSportsFacilities.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzenSport().add(createDistanzSport(DistanzenSport.DistanzZuSport.SPORTANLAGEN, distanz));
		distanz = DistanceToBeach.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzenSport().add(createDistanzSport(DistanzenSport.DistanzZuSport.STRAND, distanz));
		distanz = DistanceToWanderingArea.getAsBigDecimal(estate, LengthValue.Unit.KM);
		if (distanz != null) target.getDistanzenSport().add(createDistanzSport(DistanzenSport.DistanzZuSport.WANDERGEBIETE, distanz));

		// zulieferung
		target.setZulieferung(SupplyPossible.get(estate));

	}

	/**
	 * Writes the shared person fields through the PersonAddressImpl overload first. It then
	 * replaces the null personennummer set there with the trimmed contact id, and replaces the
	 * company website with the contact's own when the contact has one.
	 */
	protected void writeImmobilieKontaktperson( Kontaktperson target, AgentContactImpl contact, AgentImpl agent ) {
		if (target == null) return;

		// Casts to choose the person overload explicitly; otherwise the call would resolve back to
		// this same method.
		writeImmobilieKontaktperson(target, (PersonAddressImpl) contact, agent);

		// personennummer
		target.setPersonennummer(StringUtils.trimToNull(contact.getId()));

		// url
		URI contactWebsiteUrl = contact.getContactWebsite();
		if (contactWebsiteUrl != null)
			target.setUrl(contactWebsiteUrl.toString());

	}

	/**
	 * Writes a person's address and communication fields, with blank values trimmed to null so
	 * empty strings are left out. The salutation is "Frau" for female and "Herr" for male, and it
	 * is left unset for any other or missing gender. The company is optional: with a null agent or
	 * company, url, emailZentrale and telZentrale are not touched.
	 */
	protected void writeImmobilieKontaktperson( Kontaktperson target, PersonAddressImpl person, AgentImpl agent ) {
		if (target == null) return;

		// hausnummer
		target.setHausnummer(StringUtils.trimToNull(person.getStreetNr()));

		// name
		target.setName(StringUtils.trimToNull(person.getPersonLastName()));

		// ort
		target.setOrt(StringUtils.trimToNull(person.getCity()));

		// personennummer
		target.setPersonennummer(null);

		// plz
		target.setPlz(StringUtils.trimToNull(person.getPostalCode()));

		// strasse
		target.setStrasse(StringUtils.trimToNull(person.getStreet()));

		// titel
		target.setTitel(StringUtils.trimToNull(person.getPersonTitle()));

		// vorname
		target.setVorname(StringUtils.trimToNull(person.getPersonFirstName()));

		// anrede
		if (Gender.FEMALE.equals(person.getPersonGender()))
			target.setAnrede("Frau");
		else if (Gender.MALE.equals(person.getPersonGender()))
			target.setAnrede("Herr");

		// land
		if (!StringUtils.isBlank(person.getCountry())) {
			// Same three-letter check as in the geo section, but a failed conversion is dropped
			// without a log entry.
			String iso3Country = OpenEstateUtils.convertToIso3Country(person.getCountry());
			if (iso3Country != null && iso3Country.length() == 3) {
				target.setLand(FACTORY.createLand());
				target.getLand().setIsoLand(iso3Country);
			}
		}

		// url
		CompanyAddressImpl company = (agent != null) ? agent.getCompany() : null;
		if (company != null) {
			URI companyWebsiteUrl = company.getCompanyWebsite();
			if (companyWebsiteUrl != null)
				target.setUrl(companyWebsiteUrl.toString());
		}

		// emailDirekt
		target.setEmailDirekt(StringUtils.trimToNull(person.getPersonMail()));

		// emailZentrale
		if (company != null)
			target.setEmailZentrale(StringUtils.trimToNull(company.getCompanyMail()));

		// telDurchw
		target.setTelDurchw(StringUtils.trimToNull(person.getPersonPhone()));

		// telFax
		target.setTelFax(StringUtils.trimToNull(person.getPersonFax()));

		// telHandy
		target.setTelHandy(StringUtils.trimToNull(person.getPersonMobilePhone()));

		// telZentrale
		if (company != null)
			target.setTelZentrale(StringUtils.trimToNull(company.getCompanyPhone()));

	}

	/**
	 * Maps the action to the marketing type, the usage list to the usage type, and the type path
	 * to exactly one object type entry. Returns early, leaving the element empty, when target,
	 * action or type is missing.
	 */
	protected void writeImmobilieObjektkategorie( Objektkategorie target, EstateImpl estate ) {
		if (target == null || estate.getAction() == null || estate.getType() == null)
			return;
		OpenEstateAction estateAction = estate.getAction();
		OpenEstateType estateType = estate.getType();
		// The type's parent path, wrapped in a list so contains can test membership. The checks
		// below ask whether a type occurs anywhere in this path, not only whether it equals the
		// estate's own type.
		List<OpenEstateType> estateTypePath = Arrays.asList(estateType.getParentPath());

		// marketing type
		target.setVermarktungsart(FACTORY.createVermarktungsart());
		// Emphyteusis gives ERBPACHT; purchase and auction give KAUF; rent, lease and short-term
		// rent give MIETEPACHT. Each flag is written as an explicit true or false.
		target.getVermarktungsart().setERBPACHT(OpenEstateAction.EMPHYTEUSIS.equals(estateAction));
		target.getVermarktungsart().setKAUF(OpenEstateAction.PURCHASE.equals(estateAction) || OpenEstateAction.AUCTION.equals(estateAction));
		target.getVermarktungsart().setMIETEPACHT(OpenEstateAction.RENT.equals(estateAction) || OpenEstateAction.LEASE.equals(estateAction) || OpenEstateAction.SHORT_TERM_RENT.equals(estateAction));

		// usage type
		List<Usage.Option> usageTypes = Usage.getAsList(estate);
		target.setNutzungsart(FACTORY.createNutzungsart());
		// WAZ comes from the short-term rent action, not from the usage list.
		target.getNutzungsart().setWAZ(OpenEstateAction.SHORT_TERM_RENT.equals(estateAction));
		target.getNutzungsart().setGEWERBE(usageTypes.contains(Usage.Option.COMMERCIAL));
		target.getNutzungsart().setWOHNEN(usageTypes.contains(Usage.Option.RESIDENTIAL));
		target.getNutzungsart().setANLAGE(usageTypes.contains(Usage.Option.INVESTMENT));
		// When neither the usage list nor the action set any flag, the type path decides.
		// Residential types set WOHNEN, while commercial, agricultural and commercial or
		// industrial ground set GEWERBE. MULTI_FAMILY_HOUSE_WITH_COMMERCIAL appears in both lists
		// and gets both flags. ANLAGE is never inferred here.
		if (!target.getNutzungsart().getANLAGE() && !target.getNutzungsart().getGEWERBE() && !target.getNutzungsart().getWAZ() && !target.getNutzungsart().getWOHNEN()) {
			if (estateTypePath.contains(OpenEstateType.GENERAL_RESIDENCE) ||
					estateTypePath.contains(OpenEstateType.MULTI_FAMILY_HOUSE_WITH_COMMERCIAL) ||
					estateTypePath.contains(OpenEstateType.RESIDENTIAL_GROUND))
				target.getNutzungsart().setWOHNEN(true);
			if (estateTypePath.contains(OpenEstateType.GENERAL_COMMERCIAL) ||
					estateTypePath.contains(OpenEstateType.GENERAL_AGRICULTURE) ||
					estateTypePath.contains(OpenEstateType.MULTI_FAMILY_HOUSE_WITH_COMMERCIAL) ||
					estateTypePath.contains(OpenEstateType.COMMERCIAL_GROUND) ||
					estateTypePath.contains(OpenEstateType.INDUSTRIAL_GROUND))
				target.getNutzungsart().setGEWERBE(true);
		}

		// object type
		target.setObjektart(FACTORY.createObjektart());
		// The branches form one chain, so exactly one object type entry is added. Investment
		// estates (ANLAGE) are checked first against yield-property types. Example: an investment
		// office building becomes BUEROGEBAEUDE, while the same type without ANLAGE falls through
		// to the office branch and becomes BUEROHAUS.
		if (target.getNutzungsart().getANLAGE() &&
				(estateTypePath.contains(OpenEstateType.OFFICE_BUILDING) ||
						estateTypePath.contains(OpenEstateType.OFFICE_CENTER))) {
			ZinshausRenditeobjekt scope = FACTORY.createZinshausRenditeobjekt();
			scope.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.BUEROGEBAEUDE);
			target.getObjektart().getZinshausRenditeobjekt().add(scope);
		}
		else if (target.getNutzungsart().getANLAGE() &&
				(estateTypePath.contains(OpenEstateType.SHOPPING_CENTER) ||
						estateTypePath.contains(OpenEstateType.DEPARTMENT_STORE))) {
			ZinshausRenditeobjekt scope = FACTORY.createZinshausRenditeobjekt();
			scope.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.EINKAUFSCENTREN);
			target.getObjektart().getZinshausRenditeobjekt().add(scope);
		}
		else if (target.getNutzungsart().getANLAGE() &&
				estateTypePath.contains(OpenEstateType.OFFICE_COMMERCIAL_BUILDING)) {
			ZinshausRenditeobjekt scope = FACTORY.createZinshausRenditeobjekt();
			scope.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.GESCHAEFTSHAUS);
			target.getObjektart().getZinshausRenditeobjekt().add(scope);
		}
		else if (target.getNutzungsart().getANLAGE() &&
				(estateTypePath.contains(OpenEstateType.INDUSTRIAL_FACILITY) ||
						estateTypePath.contains(OpenEstateType.INDUSTRIAL_WAREHOUSE))) {
			ZinshausRenditeobjekt scope = FACTORY.createZinshausRenditeobjekt();
			scope.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.INDUSTRIEANLAGEN);
			target.getObjektart().getZinshausRenditeobjekt().add(scope);
		}
		else if (target.getNutzungsart().getANLAGE() &&
				estateTypePath.contains(OpenEstateType.MULTI_FAMILY_HOUSE)) {
			ZinshausRenditeobjekt scope = FACTORY.createZinshausRenditeobjekt();
			scope.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.MEHRFAMILIENHAUS);
			target.getObjektart().getZinshausRenditeobjekt().add(scope);
		}
		else if (target.getNutzungsart().getANLAGE() &&
				estateTypePath.contains(OpenEstateType.SELF_SERVICE_MARKET)) {
			ZinshausRenditeobjekt scope = FACTORY.createZinshausRenditeobjekt();
			scope.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.SB_MAERKTE);
			target.getObjektart().getZinshausRenditeobjekt().add(scope);
		}
		else if (target.getNutzungsart().getANLAGE() &&
				estateTypePath.contains(OpenEstateType.CONSUMER_STORE)) {
			ZinshausRenditeobjekt scope = FACTORY.createZinshausRenditeobjekt();
			scope.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.VERBRAUCHERMAERKTE);
			target.getObjektart().getZinshausRenditeobjekt().add(scope);
		}
		else if (estateTypePath.contains(OpenEstateType.HOUSING_COMPLEX)) {
			ZinshausRenditeobjekt scope = FACTORY.createZinshausRenditeobjekt();
			scope.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.WOHNANLAGEN);
			target.getObjektart().getZinshausRenditeobjekt().add(scope);
		}
		else if (target.getNutzungsart().getANLAGE() &&
				estateTypePath.contains(OpenEstateType.RESIDENTIAL_COMMERCIAL_BUILDING)) {
			ZinshausRenditeobjekt scope = FACTORY.createZinshausRenditeobjekt();
			scope.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.WOHN_UND_GESCHAEFTSHAUS);
			target.getObjektart().getZinshausRenditeobjekt().add(scope);
		}
		else if (estateTypePath.contains(OpenEstateType.ROOM)) {
			Zimmer scope = FACTORY.createZimmer();
			scope.setZimmertyp(Zimmer.Zimmertyp.ZIMMER);
			target.getObjektart().getZimmer().add(scope);
		}
		else if (estateTypePath.contains(OpenEstateType.PETROL_STATION) ||
				estateTypePath.contains(OpenEstateType.GARAGE) ||
				estateTypePath.contains(OpenEstateType.GENERAL_PARKING) ||
				estateTypePath.contains(OpenEstateType.CAR_PARK) ||
				estateTypePath.contains(OpenEstateType.UNDERGROUND_CAR_PARK)) {
			Sonstige scope = FACTORY.createSonstige();
			// Each subtype loop walks the path from its last entry back to the first and keeps the
			// first entry that maps. If none maps, the element is written without a subtype.
			// Example: a path ending in UNDERGROUND_CAR_PARK stops at once with PARKHAUS.
			for (int i = estateTypePath.size(); i > 0; i--) {
				Sonstige.SonstigeTyp scopeTyp = getObjektartSonstigeTyp(estateTypePath.get(i - 1));
				if (scopeTyp == null) continue;
				scope.setSonstigeTyp(scopeTyp);
				break;
			}
			target.getObjektart().getSonstige().add(scope);
		}
		else if (estateTypePath.contains(OpenEstateType.OFFICE_SURGERY) ||
				estateTypePath.contains(OpenEstateType.OFFICE_COMMERCIAL_PREMISE) ||
				estateTypePath.contains(OpenEstateType.EXHIBITION_AREA)) {
			BueroPraxen scope = FACTORY.createBueroPraxen();
			for (int i = estateTypePath.size(); i > 0; i--) {
				BueroPraxen.BueroTyp scopeTyp = getObjektartBueroTyp(estateTypePath.get(i - 1));
				if (scopeTyp == null) continue;
				scope.setBueroTyp(scopeTyp);
				break;
			}
			target.getObjektart().getBueroPraxen().add(scope);
		}
		else if (estateTypePath.contains(OpenEstateType.RETAIL)) {
			Einzelhandel scope = FACTORY.createEinzelhandel();
			for (int i = estateTypePath.size(); i > 0; i--) {
				Einzelhandel.HandelTyp scopeTyp = getObjektartHandelTyp(estateTypePath.get(i - 1));
				if (scopeTyp == null) continue;
				scope.setHandelTyp(scopeTyp);
				break;
			}
			target.getObjektart().getEinzelhandel().add(scope);
		}
		else if ((estateTypePath.contains(OpenEstateType.GENERAL_AGRICULTURE) ||
				estateTypePath.contains(OpenEstateType.RIDING_ESTATE)) &&
				!estateTypePath.contains(OpenEstateType.REST_OF_A_FARM)) {
			// REST_OF_A_FARM is excluded from this branch and reaches the Haus branch instead,
			// where it becomes RESTHOF. Other agricultural paths with no mapped entry get
			// SONSTIGE_LANDWIRTSCHAFTSIMMOBILIEN.
			LandUndForstwirtschaft scope = FACTORY.createLandUndForstwirtschaft();
			for (int i = estateTypePath.size(); i > 0; i--) {
				LandUndForstwirtschaft.LandTyp scopeTyp = getObjektartLandTyp(estateTypePath.get(i - 1));
				if (scopeTyp == null) continue;
				scope.setLandTyp(scopeTyp);
				break;
			}
			if (scope.getLandTyp() == null)
				scope.setLandTyp(LandUndForstwirtschaft.LandTyp.SONSTIGE_LANDWIRTSCHAFTSIMMOBILIEN);
			target.getObjektart().getLandUndForstwirtschaft().add(scope);
		}
		else if (estateTypePath.contains(OpenEstateType.LEISURE_SPORTS_FACILITY)) {
			FreizeitimmobilieGewerblich scope = FACTORY.createFreizeitimmobilieGewerblich();
			for (int i = estateTypePath.size(); i > 0; i--) {
				FreizeitimmobilieGewerblich.FreizeitTyp scopeTyp = getObjektartFreizeitTyp(estateTypePath.get(i - 1));
				if (scopeTyp == null) continue;
				scope.setFreizeitTyp(scopeTyp);
				break;
			}
			target.getObjektart().getFreizeitimmobilieGewerblich().add(scope);
		}
		else if (estateTypePath.contains(OpenEstateType.HOSPITALITY_INDUSTRY) ||
				estateTypePath.contains(OpenEstateType.GASTRONOMY)) {
			Gastgewerbe scope = FACTORY.createGastgewerbe();
			for (int i = estateTypePath.size(); i > 0; i--) {
				Gastgewerbe.GastgewTyp scopeTyp = getObjektartGastgewTyp(estateTypePath.get(i - 1));
				if (scopeTyp == null) continue;
				scope.setGastgewTyp(scopeTyp);
				break;
			}
			target.getObjektart().getGastgewerbe().add(scope);
		}
		else if (estateTypePath.contains(OpenEstateType.GENERAL_PIECE_OF_LAND)) {
			Grundstueck scope = FACTORY.createGrundstueck();
			for (int i = estateTypePath.size(); i > 0; i--) {
				Grundstueck.GrundstTyp scopeTyp = getObjektartGrundstTyp(estateTypePath.get(i - 1));
				if (scopeTyp == null) continue;
				scope.setGrundstTyp(scopeTyp);
				break;
			}
			target.getObjektart().getGrundstueck().add(scope);
		}
		else if (estateTypePath.contains(OpenEstateType.HALL_WAREHOUSE) ||
				estateTypePath.contains(OpenEstateType.PRODUCTION) ||
				estateTypePath.contains(OpenEstateType.SERVICE_AREA)) {
			HallenLagerProd scope = FACTORY.createHallenLagerProd();
			for (int i = estateTypePath.size(); i > 0; i--) {
				HallenLagerProd.HallenTyp scopeTyp = getObjektartHallenTyp(estateTypePath.get(i - 1));
				if (scopeTyp == null) continue;
				scope.setHallenTyp(scopeTyp);
				break;
			}
			target.getObjektart().getHallenLagerProd().add(scope);
		}
		else if (estateTypePath.contains(OpenEstateType.HOUSE) ||
				estateTypePath.contains(OpenEstateType.HOSPITAL_CLINIC) ||
				estateTypePath.contains(OpenEstateType.ASSISTED_LIVING) ||
				estateTypePath.contains(OpenEstateType.SENIOR_HOUSING_COMPLEX) ||
				estateTypePath.contains(OpenEstateType.REST_OF_A_FARM)) {
			Haus scope = FACTORY.createHaus();
			for (int i = estateTypePath.size(); i > 0; i--) {
				Haus.Haustyp scopeTyp = getObjektartHaustyp(estateTypePath.get(i - 1));
				if (scopeTyp == null) continue;
				scope.setHaustyp(scopeTyp);
				break;
			}
			target.getObjektart().getHaus().add(scope);
		}
		else if (estateTypePath.contains(OpenEstateType.GENERAL_RESIDENCE) ||
				estateTypePath.contains(OpenEstateType.HOUSING_COMPLEX)) {
			Wohnung scope = FACTORY.createWohnung();
			for (int i = estateTypePath.size(); i > 0; i--) {
				Wohnung.Wohnungtyp scopeTyp = getObjektartWohnungtyp(estateTypePath.get(i - 1));
				if (scopeTyp == null) continue;
				scope.setWohnungtyp(scopeTyp);
				break;
			}
			target.getObjektart().getWohnung().add(scope);
		}
		else {
			// Any type no branch recognises becomes Sonstige with SONSTIGE; this is logged only at
			// debug level.
			LOGGER.debug("Can't resolve estate-type for " + estateType + ", fallback to <Sonstige>");
			Sonstige scope = FACTORY.createSonstige();
			scope.setSonstigeTyp(Sonstige.SonstigeTyp.SONSTIGE);
			target.getObjektart().getSonstige().add(scope);
		}

	}

	/**
	 * Most price attributes are copied directly. Ground rent, cold rent and warm rent depend on
	 * the action; parking values are folded into one Stellplatz placed by parking type; the
	 * currency is written as its ISO code; and AT1.0 extras are added when enabled.
	 */
	protected void writeImmobiliePreise( Preise target, EstateImpl estate ) {
		if (target == null) return;

		target.setAbstand(TakeoverCosts.getAsBigDecimal(estate));

		// The commission element is written only when the attribute exists. Its content is the
		// localized text, and mitMwst comes from the separate VAT flag.
		if (estate.hasAttribute(OpenEstateAttrib.PRICES_AGENT_FEE)) {
			target.setAussenCourtage(FACTORY.createAussenCourtage());
			target.getAussenCourtage().setContent(AgentFee.get(estate, getOpenEstateLanguage()));
			target.getAussenCourtage().setMitMwst(AgentFeeIncludingVat.get(estate));
		}

		// erbpacht is written only for emphyteusis. The same Lease value also goes into pacht
		// below for every action, so an emphyteusis estate carries the amount in both.
		if (OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction())) {
			target.setErbpacht(Lease.getAsBigDecimal(estate));
		}

		target.setErschliessungskosten(DevelopmentCosts.getAsBigDecimal(estate));

		target.setFreitextPreis(PriceDescription.get(estate, getOpenEstateLanguage()));

		target.setGeschaeftsguthaben(SharedCapital.getAsBigDecimal(estate));

		target.setHausgeld(CommonCharge.getAsBigDecimal(estate));

		target.setHeizkosten(HeatingCosts.getAsBigDecimal(estate));

		if (OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())) {
			// For short-term rent the flat rate counts as warm rent, and cold rent is the flat
			// rate minus service charges, written only when both exist. Example: a flat rate of
			// 900 and service charges of 150 give kaltmiete 750; without service charges,
			// kaltmiete stays unset.
			BigDecimal gesamtmiete = RentFlatRate.getAsBigDecimal(estate);
			BigDecimal nebenkosten = ServiceCharges.getAsBigDecimal(estate);
			if (gesamtmiete != null && nebenkosten != null) {
				target.setKaltmiete(gesamtmiete.subtract(nebenkosten));
			}
		}
		else {
			// For every other action, cold rent is the stored rent excluding service charges.
			target.setKaltmiete(RentExcludingServiceCharges.getAsBigDecimal(estate));
		}

		target.setKaufpreis(PurchasePrice.getAsBigDecimal(estate));

		target.setKaufpreisProQm(PurchasePricePerArea.getAsBigDecimal(estate));

		target.setKaution(DepositAmount.getAsBigDecimal(estate));

		target.setMieteinnahmenIst(RentalIncomeActualPerAnnum.getAsBigDecimal(estate));

		target.setMieteinnahmenSoll(RentalIncomeDebitPerAnnum.getAsBigDecimal(estate));

		target.setMietpreisProQm(RentExcludingServiceChargesPerArea.getAsBigDecimal(estate));

		target.setMietzuschlaege(AdditionalRentalCharges.getAsBigDecimal(estate));

		target.setMwstSatz(VatRate.getAsBigDecimal(estate));

		target.setNebenkosten(ServiceCharges.getAsBigDecimal(estate));

		target.setNettokaltmiete(BasicRent.getAsBigDecimal(estate));

		target.setNettorendite(NetReturn.getAsBigDecimal(estate));

		target.setPacht(Lease.getAsBigDecimal(estate));

		// The unit applies only when the attribute exists; options other than year, month, day and
		// week leave preisZeiteinheit unset.
		if (estate.hasAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER)) {
			RentFlatRatePer.Option option = RentFlatRatePer.get(estate);
			if (RentFlatRatePer.Option.YEAR.equals(option)) {
				target.setPreisZeiteinheit(FACTORY.createPreisZeiteinheit());
				target.getPreisZeiteinheit().setZeiteinheit(PreisZeiteinheit.Zeiteinheit.JAHR);
			}
			else if (RentFlatRatePer.Option.MONTH.equals(option)) {
				target.setPreisZeiteinheit(FACTORY.createPreisZeiteinheit());
				target.getPreisZeiteinheit().setZeiteinheit(PreisZeiteinheit.Zeiteinheit.MONAT);
			}
			else if (RentFlatRatePer.Option.DAY.equals(option)) {
				target.setPreisZeiteinheit(FACTORY.createPreisZeiteinheit());
				target.getPreisZeiteinheit().setZeiteinheit(PreisZeiteinheit.Zeiteinheit.TAG);
			}
			else if (RentFlatRatePer.Option.WEEK.equals(option)) {
				target.setPreisZeiteinheit(FACTORY.createPreisZeiteinheit());
				target.getPreisZeiteinheit().setZeiteinheit(PreisZeiteinheit.Zeiteinheit.WOCHE);
			}
		}

		target.setPreisZeitraumBis(ChargeEndDate.getAsCalendar(estate));

		target.setPreisZeitraumVon(ChargeBeginDate.getAsCalendar(estate));

		// Parking price, parking rent and the parking space count are collected into one
		// Stellplatz, created by whichever of the three attributes is present first.
		Stellplatz stellplatz = null;
		if (estate.hasAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE)) {
			stellplatz = FACTORY.createStellplatz();
			stellplatz.setStellplatzkaufpreis(CarParkingSpacePrice.getAsBigDecimal(estate));
		}
		if (estate.hasAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT)) {
			if (stellplatz == null) stellplatz = FACTORY.createStellplatz();
			stellplatz.setStellplatzmiete(CarParkingSpaceRent.getAsBigDecimal(estate));
		}
		if (estate.hasAttribute(OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES)) {
			if (stellplatz == null) stellplatz = FACTORY.createStellplatz();
			stellplatz.setAnzahl(CountParkingSpaces.getAsBigInteger(estate));
		}
		// Without a parking type attribute, the collected values, if any, go to the open-space
		// slot. With one, a Stellplatz always exists, even if empty, and goes into a single slot.
		if (!estate.hasAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE)) {
			if (stellplatz != null) target.setStpFreiplatz(stellplatz);
		}
		else {
			if (stellplatz == null) stellplatz = FACTORY.createStellplatz();
			List<CarParkingType.Option> parkingTypes = CarParkingType.getAsList(estate);

			// The slot is the first match in this order: outdoor, carport, double garage, duplex,
			// garage, multi-storey, general, communal, underground, otherwise open space. Example:
			// types [GARAGE, CARPORT] go to the carport slot because carport is checked first.
			if (parkingTypes.contains(CarParkingType.Option.OUTDOOR)) {
				target.setStpFreiplatz(stellplatz);
			}
			else if (parkingTypes.contains(CarParkingType.Option.CARPORT)) {
				target.setStpCarport(stellplatz);
			}
			else if (parkingTypes.contains(CarParkingType.Option.DOUBLE_GARAGE)) {
				target.setStpGarage(stellplatz);
			}
			else if (parkingTypes.contains(CarParkingType.Option.DUPLEX_GARAGE)) {
				target.setStpDuplex(stellplatz);
			}
			else if (parkingTypes.contains(CarParkingType.Option.GARAGE)) {
				target.setStpGarage(stellplatz);
			}
			else if (parkingTypes.contains(CarParkingType.Option.AT_MULTI_STOREY_CAR_PARK)) {
				target.setStpParkhaus(stellplatz);
			}

			else if (parkingTypes.contains(CarParkingType.Option.GENERAL)) {
				target.setStpFreiplatz(stellplatz);
			}
			else if (parkingTypes.contains(CarParkingType.Option.COMMUNAL)) {
				target.setStpFreiplatz(stellplatz);
			}
			else if (parkingTypes.contains(CarParkingType.Option.AT_UNDERGROUND_CAR_PARK)) {
				target.setStpTiefgarage(stellplatz);
			}
			else {
				target.setStpFreiplatz(stellplatz);
			}
		}

		// Only the three-letter currency code is written; prices themselves carry no currency.
		if (estate.getCurrency() != null) {
			target.setWaehrung(FACTORY.createWaehrung());
			target.getWaehrung().setIsoWaehrung(estate.getCurrency().getCurrencyCode());
		}

		// Mirrors the cold rent rule above: short-term rent uses the flat rate, and other actions
		// use the stored rent including service charges.
		if (OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())) {
			target.setWarmmiete(RentFlatRate.getAsBigDecimal(estate));
		}
		else {
			target.setWarmmiete(RentIncludingServiceCharges.getAsBigDecimal(estate));
		}

		// The purchase-price multiplier is written as a localized string, not as a number.
		target.setXFache(PurchasePriceOnAnnualRentalIncome.getAsString(estate, getOpenEstateLanguage()));

		target.setZzgMehrwertsteuer(PlusVat.get(estate));

		// The AT1.0 extras share one user-defined anyfield, which is attached only if it received
		// content. sonstige_kosten is written only together with mwst_gesamt.
		if (isAt10ExtensionEnabled()) {
			UserDefinedAnyfield immoxml10 = FACTORY.createUserDefinedAnyfield();

			// mwst_gesamt
			BigDecimal vatValue = VatValue.getAsBigDecimal(estate);
			if (vatValue != null) {
				immoxml10.getContent().add(new JAXBElement<BigDecimal>(new QName("mwst_gesamt"), BigDecimal.class, vatValue));

				// sonstige_kosten
				if (target.getWarmmiete() != null && target.getKaltmiete() != null && target.getNebenkosten() != null && target.getHeizkosten() != null) {
					// Other costs are what is left of the warm rent after cold rent, service
					// charges, heating costs and VAT. Example: 1000 − 700 − 150 − 80 − 20 = 50. A
					// negative result is written as computed.
					BigDecimal misc = target.getWarmmiete()
							.subtract(target.getKaltmiete())
							.subtract(target.getNebenkosten())
							.subtract(target.getHeizkosten())
							.subtract(vatValue);
					immoxml10.getContent().add(new JAXBElement<BigDecimal>(new QName("sonstige_kosten"), BigDecimal.class, misc));
				}
			}

			// With no VAT value the anyfield stays empty and is not attached.
			if (!immoxml10.getContent().isEmpty())
				target.getUserDefinedAnyfield().add(immoxml10);
		}

	}

	/**
	 * Copies availability, rental and use restrictions, and maps flatmate gender, commercial use,
	 * pets and smoking onto schema values. A textual availability is preferred over the
	 * availability date.
	 */
	protected void writeImmobilieVerwaltungObjekt( VerwaltungObjekt target, EstateImpl estate ) {
		if (target == null) return;

		// abdatum
		target.setAbdatum(AvailabilityBeginDate.getAsCalendar(estate));

		// alsFerien
		target.setAlsFerien(HolidayProperty.get(estate));

		// bisdatum
		target.setBisdatum(AvailabilityEndDate.getAsCalendar(estate));

		// branchen
		target.setBranchen(CommercialIndustries.get(estate, getOpenEstateLanguage()));

		// denkmalgeschuetzt
		target.setDenkmalgeschuetzt(MonumentalProtection.get(estate));

		// gruppennummer
		target.setGruppennummer(StringUtils.trimToNull(estate.getGroupId()));

		// hochhaus
		target.setHochhaus(Skyscraper.get(estate));

		// laufzeit
		target.setLaufzeit(EmphyteusisDuration.getAsBigDecimal(estate));

		// maxPersonen
		target.setMaxPersonen(PeopleMaximumCount.getAsBigInteger(estate));

		// objektadresseFreigeben
		target.setObjektadresseFreigeben(estate.getAddress().isPublished());

		// vermietet
		target.setVermietet(Rented.get(estate));

		// versteigerungstermin
		target.setVersteigerungstermin(AuctionDate.getAsCalendar(estate));

		// wbsSozialwohnung
		target.setWbsSozialwohnung(WbsRequired.get(estate));

		// zugang
		target.setZugang(AccessBeginDate.get(estate, getOpenEstateLanguage()));

		// geschlecht
		GenderOfRequestedFlatmates.Option genderOfFlatmates = GenderOfRequestedFlatmates.get(estate);
		// The element is created for any non-null option, but only indifferent, female and male
		// set its attribute.
		if (genderOfFlatmates != null) {
			target.setGeschlecht(FACTORY.createGeschlecht());

			if (GenderOfRequestedFlatmates.Option.INDIFFERENT.equals(genderOfFlatmates))
				target.getGeschlecht().setGeschlAttr(Geschlecht.GeschlAttr.EGAL);
			else if (GenderOfRequestedFlatmates.Option.FEMALE.equals(genderOfFlatmates))
				target.getGeschlecht().setGeschlAttr(Geschlecht.GeschlAttr.NUR_FRAU);
			else if (GenderOfRequestedFlatmates.Option.MALE.equals(genderOfFlatmates))
				target.getGeschlecht().setGeschlAttr(Geschlecht.GeschlAttr.NUR_MANN);
		}

		// gewerblicheNutzung
		CommercialUse.Option commercialUse = CommercialUse.get(estate);
		// YES or PARTIALLY give true and any other option gives false; a missing option leaves the
		// field unset.
		if (commercialUse != null) {
			target.setGewerblicheNutzung(
					CommercialUse.Option.YES.equals(commercialUse) ||
							CommercialUse.Option.PARTIALLY.equals(commercialUse));
		}

		// haustiere
		Pets.Option pets = Pets.get(estate);
		// Only YES and NO are written; any other pets value leaves haustiere unset.
		if (Pets.Option.YES.equals(pets))
			target.setHaustiere(true);
		else if (Pets.Option.NO.equals(pets))
			target.setHaustiere(false);

		// maxMietdauer
		if (estate.hasAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM)) {
			// Written only when the attribute exists; its content is the localized text, not a
			// number.
			target.setMaxMietdauer(FACTORY.createMaxMietdauer());
			target.getMaxMietdauer().setContent(OccupationPeriodMaximum.get(estate, getOpenEstateLanguage()));
		}

		// minMietdauer
		if (estate.hasAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM)) {
			target.setMinMietdauer(FACTORY.createMinMietdauer());
			target.getMinMietdauer().setContent(OccupationPeriodMinimum.get(estate, getOpenEstateLanguage()));
		}

		// nichtraucher
		NonSmoker.Option nonSmoker = NonSmoker.get(estate);
		// INDIFFERENT is also written as false, so only an explicit YES produces true.
		if (NonSmoker.Option.YES.equals(nonSmoker))
			target.setNichtraucher(true);
		else if (NonSmoker.Option.NO.equals(nonSmoker))
			target.setNichtraucher(false);
		else if (NonSmoker.Option.INDIFFERENT.equals(nonSmoker))
			target.setNichtraucher(false);

		// verfuegbarAb
		target.setVerfuegbarAb(AvailabilityBegin.get(estate, getOpenEstateLanguage()));
		// A textual availability wins. Only when it is blank is the begin date formatted in the
		// medium style of the output language and used instead.
		if (StringUtils.isBlank(target.getVerfuegbarAb())) {
			Calendar availabilityBeginDate = AvailabilityBeginDate.getAsCalendar(estate);
			if (availabilityBeginDate != null)
				target.setVerfuegbarAb(DateFormat.getDateInstance(DateFormat.MEDIUM, getOpenEstateLanguage()).format(availabilityBeginDate.getTime()));
		}

	}

	/**
	 * Sets the action to CHANGE by default, which the callers may overwrite with DELETE. Copies
	 * the publication window and fills the object numbers from the estate ids. The effective date
	 * falls back to the time of conversion.
	 */
	protected void writeImmobilieVerwaltungTechn( VerwaltungTechn target, EstateImpl estate ) {
		if (target == null) return;

		target.setAktion(FACTORY.createAktion());
		target.getAktion().setAktionart(Aktion.AktionArt.CHANGE);
		// Each date is copied into a Calendar from Calendar.getInstance, that is, in the default
		// time zone and locale.
		if (estate.getPublishEnd() != null) {
			Calendar aktivBis = Calendar.getInstance();
			aktivBis.setTime(estate.getPublishEnd());
			target.setAktivBis(aktivBis);
		}
		if (estate.getPublishBegin() != null) {
			Calendar aktivVon = Calendar.getInstance();
			aktivVon.setTime(estate.getPublishBegin());
			target.setAktivVon(aktivVon);
		}
		// The external number is the public id unless that is blank, in which case it is the
		// estate id; both are trimmed to null. The internal number and immoxmlObid always take the
		// estate id.
		target.setObjektnrExtern(StringUtils.trimToNull(StringUtils.defaultIfBlank(estate.getPublicId(), estate.getId())));
		target.setObjektnrIntern(StringUtils.trimToNull(estate.getId()));
		target.setImmoxmlObid(StringUtils.trimToNull(estate.getId()));
		target.setStandVom(EffectiveDate.getAsCalendar(estate));
		// Without an effective date, standVom is the moment of conversion, so repeated exports of
		// the same estate differ in this field.
		if (target.getStandVom() == null)
			target.setStandVom(Calendar.getInstance());

	}

	/**
	 * Leaves the list untouched. The method is protected and non-final, so a subclass can override
	 * it to add further addresses.
	 */
	protected void writeImmobilieWeitereAdressen( List<WeitereAdresse> target, EstateImpl estate ) {
		// no further addresses are written
	}

	/**
	 * Writes construction year, age, buildability, development and condition, then the energy
	 * certificate as user-defined simple fields.
	 */
	protected void writeImmobilieZustandAngaben( ZustandAngaben target, EstateImpl estate ) {
		if (target == null) return;

		// Same English format as the area section, without grouping and with at most two fraction
		// digits, used here for the energy values.
		NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
		numberFormat.setGroupingUsed(false);
		numberFormat.setMaximumFractionDigits(2);

		// altlasten
		target.setAltlasten(ContaminatedSites.get(estate, getOpenEstateLanguage()));

		// baujahr
		target.setBaujahr(OpenEstateUtils.toString(BuildYear.getAsInteger(estate), null));

		// age of building
		Age.Option age = Age.get(estate);
		// The element is created for any non-null option, but only old and new building set its
		// attribute.
		if (age != null) {
			target.setAlter(FACTORY.createAlter());
			if (Age.Option.OLD_BUILDING.equals(age))
				target.getAlter().setAlterAttr(Alter.AlterAttr.ALTBAU);
			else if (Age.Option.NEW_BUILDING.equals(age))
				target.getAlter().setAlterAttr(Alter.AlterAttr.NEUBAU);
		}

		// bebaubarNach
		BuildableAccordingTo.Option buildableAccordingTo = BuildableAccordingTo.get(estate);
		// Five options map one to one; any other option leaves an element without an attribute.
		if (buildableAccordingTo != null) {
			target.setBebaubarNach(FACTORY.createBebaubarNach());
			if (BuildableAccordingTo.Option.PERIPHERY_DEVELOPMENT.equals(buildableAccordingTo))
				target.getBebaubarNach().setBebaubarAttr(BebaubarNach.BebaubarAttr.AUSSENGEBIET);
			else if (BuildableAccordingTo.Option.GREENFIELD_DEVELOPMENT.equals(buildableAccordingTo))
				target.getBebaubarNach().setBebaubarAttr(BebaubarNach.BebaubarAttr.BAUERWARTUNGSLAND);
			else if (BuildableAccordingTo.Option.BINDING_SITE_PLAN.equals(buildableAccordingTo))
				target.getBebaubarNach().setBebaubarAttr(BebaubarNach.BebaubarAttr.B_PLAN);
			else if (BuildableAccordingTo.Option.NO_DEVELOPMENT_AREA.equals(buildableAccordingTo))
				target.getBebaubarNach().setBebaubarAttr(BebaubarNach.BebaubarAttr.KEIN_BAULAND);
			else if (BuildableAccordingTo.Option.NEIGHBORING_DEVELOPMENT.equals(buildableAccordingTo))
				target.getBebaubarNach().setBebaubarAttr(BebaubarNach.BebaubarAttr.NACHBARSCHAFT);
		}

		// erschliessung
		Development.Option development = Development.get(estate);
		// Partial, undeveloped and complete development map one to one; other options leave the
		// attribute unset.
		if (development != null) {
			target.setErschliessung(FACTORY.createErschliessung());
			if (Development.Option.PARTIALLY.equals(development))
				target.getErschliessung().setErschlAttr(Erschliessung.ErschlAttr.TEILERSCHLOSSEN);
			else if (Development.Option.UNDEVELOPED.equals(development))
				target.getErschliessung().setErschlAttr(Erschliessung.ErschlAttr.UNERSCHLOSSEN);
			else if (Development.Option.COMPLETELY.equals(development))
				target.getErschliessung().setErschlAttr(Erschliessung.ErschlAttr.VOLLERSCHLOSSEN);
		}

		// zustand
		ConditionType.Option condition = ConditionType.get(estate);
		// Several conditions are merged. Excellent, well tended and good give GEPFLEGT. Both
		// first-occupancy variants give ERSTBEZUG. Partially and fully renovated give
		// TEIL_VOLLRENOVIERT, both renovation-required options give TEIL_VOLLRENOVIERUNGSBED, and
		// partially and fully refurbished give TEIL_VOLLSANIERT.
		if (condition != null) {
			target.setZustand(FACTORY.createZustand());
			if (ConditionType.Option.CONDEMNED.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.ABRISSOBJEKT);
			else if (ConditionType.Option.EXCELLENT.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.GEPFLEGT);
			else if (ConditionType.Option.DILAPIDATED.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.BAUFAELLIG);
			else if (ConditionType.Option.GUTTED.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.ENTKERNT);
			else if (ConditionType.Option.FIRST_OCCUPANCY.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.ERSTBEZUG);
			else if (ConditionType.Option.FIRST_OCCUPANCY_AFTER_REFURBISHMENT.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.ERSTBEZUG);
			else if (ConditionType.Option.WELL_TENDED.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.GEPFLEGT);
			else if (ConditionType.Option.GOOD.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.GEPFLEGT);
			else if (ConditionType.Option.MODERNIZED.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.MODERNISIERT);
			else if (ConditionType.Option.AS_APPOINTED.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.NACH_VEREINBARUNG);
			else if (ConditionType.Option.AS_GOOD_AS_NEW.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.NEUWERTIG);
			else if (ConditionType.Option.PROJECTED.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.PROJEKTIERT);
			else if (ConditionType.Option.PARTIALLY_RENOVATED.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.TEIL_VOLLRENOVIERT);
			else if (ConditionType.Option.FULLY_RENOVATED.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.TEIL_VOLLRENOVIERT);
			else if (ConditionType.Option.PARTIAL_RENOVATION_REQUIRED.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.TEIL_VOLLRENOVIERUNGSBED);
			else if (ConditionType.Option.COMPLETE_RENOVATION_REQUIRED.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.TEIL_VOLLRENOVIERUNGSBED);
			else if (ConditionType.Option.SHELL_CONSTRUCTION.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.ROHBAU);
			else if (ConditionType.Option.PARTIALLY_REFURBISHED.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.TEIL_VOLLSANIERT);
			else if (ConditionType.Option.FULLY_REFURBISHED.equals(condition))
				target.getZustand().setZustandArt(Zustand.ZustandArt.TEIL_VOLLSANIERT);
		}

		// energy certificate as user-defined simple fields
		boolean supportEnergieausweis = false;

		// energie-ausweis type
		Type.Option eType = Type.get(estate);
		// Only demand and consumption certificates are written. The type field always comes first,
		// followed by each positive value formatted with numberFormat. Certificates of any other
		// or no type write none of these fields and skip the shared block below.
		if (Type.Option.DEMAND.equals(eType)) {
			supportEnergieausweis = true;

			UserDefinedSimplefield eAttr = FACTORY.createUserDefinedSimplefield();
			eAttr.setFeldname("epass_epart");
			eAttr.setContent("BEDARF");
			target.getUserDefinedSimplefield().add(eAttr);

			// Each field object is created before its value is read and is simply dropped when the
			// value is missing or not positive. Example: a total demand of 0 writes no
			// epass_endenergiebedarf.
			eAttr = FACTORY.createUserDefinedSimplefield();
			BigDecimal eVal = DemandTotal.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
			if (eVal != null && eVal.compareTo(BigDecimal.ZERO) > 0) {
				eAttr.setFeldname("epass_endenergiebedarf");
				eAttr.setContent(numberFormat.format(eVal));
				target.getUserDefinedSimplefield().add(eAttr);
			}

			eAttr = FACTORY.createUserDefinedSimplefield();
			eVal = DemandHeating.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
			if (eVal != null && eVal.compareTo(BigDecimal.ZERO) > 0) {
				eAttr.setFeldname("epass_waermewert");
				eAttr.setContent(numberFormat.format(eVal));
				target.getUserDefinedSimplefield().add(eAttr);
			}

			eAttr = FACTORY.createUserDefinedSimplefield();
			eVal = DemandElectricity.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
			if (eVal != null && eVal.compareTo(BigDecimal.ZERO) > 0) {
				eAttr.setFeldname("epass_stromwert");
				eAttr.setContent(numberFormat.format(eVal));
				target.getUserDefinedSimplefield().add(eAttr);
			}
		}

		else if (Type.Option.CONSUMPTION.equals(eType)) {
			supportEnergieausweis = true;

			UserDefinedSimplefield eAttr = FACTORY.createUserDefinedSimplefield();
			eAttr.setFeldname("epass_epart");
			eAttr.setContent("VERBRAUCH");
			target.getUserDefinedSimplefield().add(eAttr);

			// Consumption reuses the heat and power field names of the demand branch, so a reader
			// can tell the two apart only through epass_epart.
			eAttr = FACTORY.createUserDefinedSimplefield();
			BigDecimal eVal = ConsumptionTotal.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
			if (eVal != null && eVal.compareTo(BigDecimal.ZERO) > 0) {
				eAttr.setFeldname("epass_energieverbrauchkennwert");
				eAttr.setContent(numberFormat.format(eVal));
				target.getUserDefinedSimplefield().add(eAttr);
			}

			eAttr = FACTORY.createUserDefinedSimplefield();
			eVal = ConsumptionHeating.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
			if (eVal != null && eVal.compareTo(BigDecimal.ZERO) > 0) {
				eAttr.setFeldname("epass_waermewert");
				eAttr.setContent(numberFormat.format(eVal));
				target.getUserDefinedSimplefield().add(eAttr);
			}

			eAttr = FACTORY.createUserDefinedSimplefield();
			eVal = ConsumptionElectricity.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
			if (eVal != null && eVal.compareTo(BigDecimal.ZERO) > 0) {
				eAttr.setFeldname("epass_stromwert");
				eAttr.setContent(numberFormat.format(eVal));
				target.getUserDefinedSimplefield().add(eAttr);
			}

			// The hot-water flag is written in lower case as "true" or "false", and only when it
			// is set.
			eAttr = FACTORY.createUserDefinedSimplefield();
			Boolean eValBool = ConsumptionIncludingHotWater.get(estate);
			if (eValBool != null) {
				eAttr.setFeldname("epass_mitwarmwasser");
				eAttr.setContent(eValBool.toString().toLowerCase());
				target.getUserDefinedSimplefield().add(eAttr);
			}
		}

		// Efficiency class, expiry date and construction year are written only for a demand or
		// consumption certificate.
		if (supportEnergieausweis) {

			// energieeffizienzklasse
			EfficiencyCategory.Option eClass = EfficiencyCategory.get(estate);
			// Classes A+ through H map to their labels. An option outside that list leaves the
			// content null, and the blank check below drops the field.
			if (eClass != null) {
				UserDefinedSimplefield eAttr = FACTORY.createUserDefinedSimplefield();
				eAttr.setFeldname("epass_wertklasse");
				if (EfficiencyCategory.Option.A_PLUS.equals(eClass))
					eAttr.setContent("A+");
				else if (EfficiencyCategory.Option.A.equals(eClass))
					eAttr.setContent("A");
				else if (EfficiencyCategory.Option.B.equals(eClass))
					eAttr.setContent("B");
				else if (EfficiencyCategory.Option.C.equals(eClass))
					eAttr.setContent("C");
				else if (EfficiencyCategory.Option.D.equals(eClass))
					eAttr.setContent("D");
				else if (EfficiencyCategory.Option.E.equals(eClass))
					eAttr.setContent("E");
				else if (EfficiencyCategory.Option.F.equals(eClass))
					eAttr.setContent("F");
				else if (EfficiencyCategory.Option.G.equals(eClass))
					eAttr.setContent("G");
				else if (EfficiencyCategory.Option.H.equals(eClass))
					eAttr.setContent("H");
				if (!StringUtils.isBlank(eAttr.getContent()))
					target.getUserDefinedSimplefield().add(eAttr);
			}

			// gueltig bis
			Date eDate = ExpirationDate.get(estate);
			if (eDate != null) {
				// Day, month and four-digit year separated by dots, formatted in the default time
				// zone.
				DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
				UserDefinedSimplefield eAttr = FACTORY.createUserDefinedSimplefield();
				eAttr.setFeldname("epass_gueltig_bis");
				eAttr.setContent(dateFormat.format(eDate));
				target.getUserDefinedSimplefield().add(eAttr);
			}

			// baujahr
			Number eNum = BuildYear.get(estate);
			// Written only for a positive year, as a plain integer string. The baujahr element
			// above, by contrast, goes through OpenEstateUtils.toString.
			if (eNum != null && eNum.intValue() > 0) {
				UserDefinedSimplefield eAttr = FACTORY.createUserDefinedSimplefield();
				eAttr.setFeldname("epass_baujahr");
				eAttr.setContent(String.valueOf(eNum.intValue()));
				target.getUserDefinedSimplefield().add(eAttr);
			}

		}

	}
}
