/*
 * Turns a parsed ImmoXML document into the OpenEstate model in one of two forms. convertToAgency
 * builds one agency from the first Anbieter. convertToTransfer builds one agency per Anbieter and
 * also lists the IDs of estates to delete. Each Immobilie passes through convertImmobilie, which
 * calls the readImmobilie* methods in a fixed order; they share state through the EstateImpl,
 * since readImmobilieObjektkategorie sets type and action first and later readers branch on that
 * action or on the type's parent path. Contacts are collected in a map shared by the estates of
 * one agency, so a repeated Personennummer yields one contact. A failure inside one estate is
 * logged and drops only that estate; smaller problems are recorded per estate ID through putError.
 */
package com.jallalio.openestate.impl.immoxml;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.CustomValueImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.EstateLinkProvider;
import com.jallalio.openestate.impl.Gender;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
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
import com.jallalio.openestate.impl.attribs.administration.ChargeTimeUnit;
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
import com.jallalio.openestate.impl.attribs.features.Basement;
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
import com.jallalio.openestate.impl.attribs.measures.CarParkingArea;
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
import com.jallalio.openestate.impl.types.AbstractTypeImpl;
import com.jallalio.openestate.impl.utils.AbstractXmlReader;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;
import com.jallalio.openestate.impl.values.LengthValue;

import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.immoxml.ImmoXmlDocument;
import org.openestate.io.immoxml.ImmoXmlUtils;
import org.openestate.io.immoxml.xml.Aktion;
import org.openestate.io.immoxml.xml.Alter;
import org.openestate.io.immoxml.xml.Anbieter;
import org.openestate.io.immoxml.xml.Anhaenge;
import org.openestate.io.immoxml.xml.Anhang;
import org.openestate.io.immoxml.xml.Ausblick;
import org.openestate.io.immoxml.xml.Ausstattung;
import org.openestate.io.immoxml.xml.BebaubarNach;
import org.openestate.io.immoxml.xml.BueroPraxen;
import org.openestate.io.immoxml.xml.Distanzen;
import org.openestate.io.immoxml.xml.DistanzenSport;
import org.openestate.io.immoxml.xml.Einzelhandel;
import org.openestate.io.immoxml.xml.EmailSonstige;
import org.openestate.io.immoxml.xml.Erschliessung;
import org.openestate.io.immoxml.xml.Flaechen;
import org.openestate.io.immoxml.xml.Freitexte;
import org.openestate.io.immoxml.xml.FreizeitimmobilieGewerblich;
import org.openestate.io.immoxml.xml.Gastgewerbe;
import org.openestate.io.immoxml.xml.Geo;
import org.openestate.io.immoxml.xml.Geschlecht;
import org.openestate.io.immoxml.xml.Grundstueck;
import org.openestate.io.immoxml.xml.HallenLagerProd;
import org.openestate.io.immoxml.xml.Haus;
import org.openestate.io.immoxml.xml.Immobilie;
import org.openestate.io.immoxml.xml.Immoxml;
import org.openestate.io.immoxml.xml.Infrastruktur;
import org.openestate.io.immoxml.xml.Kontaktperson;
import org.openestate.io.immoxml.xml.LageGebiet;
import org.openestate.io.immoxml.xml.LandUndForstwirtschaft;
import org.openestate.io.immoxml.xml.MaxMietdauer;
import org.openestate.io.immoxml.xml.MinMietdauer;
import org.openestate.io.immoxml.xml.Nutzungsart;
import org.openestate.io.immoxml.xml.Objektkategorie;
import org.openestate.io.immoxml.xml.PreisZeiteinheit;
import org.openestate.io.immoxml.xml.Preise;
import org.openestate.io.immoxml.xml.Serviceleistungen;
import org.openestate.io.immoxml.xml.Sonstige;
import org.openestate.io.immoxml.xml.Stellplatz;
import org.openestate.io.immoxml.xml.Stellplatzart;
import org.openestate.io.immoxml.xml.StpSonstige;
import org.openestate.io.immoxml.xml.TelSonstige;
import org.openestate.io.immoxml.xml.Uebertragung;
import org.openestate.io.immoxml.xml.Unterkellert;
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
import org.w3c.dom.Document;

/**
 * An instance of this class is able to read ImmoXML documents.
 *
 * @see ImmoXmlUtils
 * @see Immoxml
 */
public class ImmoXmlReader
        extends AbstractXmlReader<ImmoXmlDocument, Immoxml> {

    /**
     * Logging facility.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ImmoXmlReader.class);

    /**
     * Creates a new plain instance of this class.
     */
    public ImmoXmlReader() {
    }

    /**
     * Chains to the plain constructor and then stores the locale returned by
     * getOpenEstateLanguage. Every localized setter in this reader reads that locale, including
     * titles, terms and putValue texts, as does the German or English wording of rental durations
     * in readImmobilieVerwaltungObjekt.
     */
    public ImmoXmlReader(Locale defaultLanguage) {
        this();
        this.setOpenEstateLanguage(defaultLanguage);
    }

    /**
     * Builds the agent from the Anbieter's number, its company name and its Impressum text, with
     * the Impressum stored in the reader's language. Both conversion paths replace the ID set here
     * right after the call, with "Agent.1" or "Agent.n", so the Anbieternr does not reach the
     * result.
     */
    protected AgentImpl convertAnbieter(Anbieter anbieter) {
        AgentImpl agent = this.createEmptyAgent();
        agent.setId(anbieter.getAnbieternr());
        agent.getCompany().setCompanyName(anbieter.getFirma());
        agent.setTerms(anbieter.getImpressum(), this.getOpenEstateLanguage());
        return agent;
    }

    /**
     * Creates one estate by running the readers in an order that matters. Type and action from the
     * Objektkategorie must exist before readImmobiliePreise branches on the action and
     * readImmobilieFlaechen branches on the type path. readImmobilieZustandAngaben reads back the
     * BuildYear it wrote itself. Any exception, including the IllegalArgumentException for a
     * missing type or action, is logged and becomes a null return, which both callers treat as
     * "skip this estate".
     */
    protected EstateImpl convertImmobilie(Immobilie originEstate, Map<String, AgentContactImpl> contacts) {
        try {
            final EstateImpl estate = this.createEmptyEstate();
            final String estateId = this.getEstateId(originEstate);
            // A missing ID only warns and the estate is still converted.
            // readImmobilieVerwaltungTechn later stores the null ID on the estate, and
            // convertToAgency then generates a key for it.
            if (estateId == null) {
                LOGGER.warn("Can't detect an object ID from <verwaltung_techn>!");
            }
            // Holds the ancestors of the detected type. readImmobilieFlaechen checks this list to
            // choose the commercial area, the parking area and the fallback for the commercial
            // unit count.
            final List<OpenEstateType> parentPath = new ArrayList<>();

            this.readImmobilieObjektkategorie(originEstate, estate, estateId);

            final OpenEstateType estateType = estate.getType();
            // No type is set when the Immobilie has no Objektkategorie, because
            // readImmobilieObjektkategorie returns early in that case. The path then stays empty
            // and the type-based area rules in readImmobilieFlaechen do nothing.
            if (estateType != null) {
                parentPath.addAll(Arrays.asList(estateType.getParentPath()));
            }

            this.readImmobilieGeo(originEstate.getGeo(), estate, parentPath, estateId);
            this.readImmobilieKontaktperson(originEstate.getKontaktperson(), estate, parentPath, contacts, estateId);
            this.readImmobilieWeitereAdressen(originEstate.getWeitereAdresse(), estate, parentPath, estateId);
            // The Ausstattung is passed along because its Stellplatzart flags decide which
            // Stellplatz price block readImmobiliePreise reads.
            this.readImmobiliePreise(originEstate.getPreise(), originEstate.getAusstattung(), estate, parentPath, estateId);
            this.readImmobilieFlaechen(originEstate.getFlaechen(), estate, parentPath, estateId);
            this.readImmobilieAusstattung(originEstate.getAusstattung(), estate, parentPath, estateId);
            this.readImmobilieZustandAngaben(originEstate.getZustandAngaben(), estate, parentPath, estateId);
            this.readImmobilieInfrastruktur(originEstate.getInfrastruktur(), estate, parentPath, estateId);
            this.readImmobilieFreitexte(originEstate.getFreitexte(), estate, parentPath, estateId);
            this.readImmobilieAnhaenge(originEstate.getAnhaenge(), estate, parentPath, estateId);
            this.readImmobilieVerwaltungObjekt(originEstate.getVerwaltungObjekt(), estate, parentPath, estateId);
            // Runs last and sets the estate ID and the publishing dates from the same technical
            // block that getEstateId read above.
            this.readImmobilieVerwaltungTechn(originEstate.getVerwaltungTechn(), estate, parentPath, estateId);

            return estate;
        } catch (Exception ex) {
            // Catching Exception here keeps one malformed Immobilie from aborting the whole
            // document; the callers filter out the null result.
            LOGGER.error("Can't convert estate!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    /** {@inheritDoc} */
    @Override
    protected AgencyImpl convertToAgency(Immoxml doc) {
        // Only the first Anbieter is used below, so an empty list is rejected outright. Further
        // Anbieter entries are not read by this conversion.
        if (doc.getAnbieter().isEmpty()) {
            throw new IllegalArgumentException("anbieter is missing!");
        }

        final AgencyImpl agency = this.createEmptyAgency();

        // convert agent:
        final Anbieter anbieter = doc.getAnbieter().get(0);
        final AgentImpl agent = this.convertAnbieter(anbieter);
        // Overwrites the ID from convertAnbieter with a fixed key, because this agency holds the
        // single agent taken from the first Anbieter.
        agent.setId("Agent.1");
        agency.setAgent(agent);

        // collect contacts:
        final Map<String, AgentContactImpl> contacts = new HashMap<>();

        // convert estates:
        for (final Immobilie estateXml : anbieter.getImmobilie()) {
            // The same contacts map is passed for every estate. A Kontaktperson that repeats
            // across estates under one Personennummer is therefore stored once and referenced by
            // its ID.
            final EstateImpl estate = this.convertImmobilie(estateXml, contacts);
            // Null marks a conversion that failed and was already logged, so the estate is
            // skipped.
            if (estate != null) {
                String estateId = estate.getId();
                // An estate without an ID gets a key built from the current number of stored
                // estates. With two estates already stored, the next one becomes "Estate.3".
                if (estateId == null) {
                    estateId = "Estate." + (agency.getEstates().size() + 1);
                }
                agency.getEstates().put(estateId, estate);
            }
        }

        // collect contacts:
        for (Map.Entry<String, AgentContactImpl> contact : contacts.entrySet()) {
            // Contacts are copied only after all estates are converted, because convertImmobilie
            // keeps adding to the map during the loop above.
            agency.getContacts().put(contact.getKey(), contact.getValue());
        }

        return agency;
    }

    /** {@inheritDoc} */
    @Override
    protected TransferImpl convertToTransfer(Immoxml doc) {
        // Unlike convertToAgency, this method converts every Anbieter, but at least one must
        // exist.
        if (doc.getAnbieter().isEmpty()) {
            throw new IllegalArgumentException("anbieter is missing!");
        }

        // The Uebertragung block is optional. A null sender leaves both software fields null and
        // marks no agency for full replacement.
        final Uebertragung sender = doc.getUebertragung();

        final TransferImpl transfer = this.createEmptyTransfer();
        // trimToNull turns blank texts into null, so an empty techn_email is stored as absent.
        transfer.setSenderSoftwareMail((sender != null) ? StringUtils.trimToNull(sender.getTechnEmail()) : null);
        transfer.setSenderSoftwareName((sender != null) ? StringUtils.trimToNull(sender.getSendersoftware()) : null);

        // iterate agencies:
        for (final Anbieter anbieter : doc.getAnbieter()) {

            // create agency:
            final TransferAgencyImpl agency = this.createEmptyTransferAgency();
            // Only a transfer declared with Umfang VOLL asks the receiver to drop estates that
            // this agency does not contain. A partial or missing Umfang keeps them.
            agency.setRemoveUnmodifiedEstates((sender != null) && Uebertragung.Umfang.VOLL.equals(sender.getUmfang()));

            // collect contacts:
            final Map<String, AgentContactImpl> contacts = new HashMap<>();

            // convert agent:
            final AgentImpl agent = this.convertAnbieter(anbieter);
            // IDs follow document order because the agency is added to the transfer only at the
            // end of each iteration. The third Anbieter therefore gets "Agent.3".
            agent.setId("Agent." + (transfer.getAgencies().size() + 1));
            agency.setAgent(agent);

            // convert estates:
            for (final Immobilie estateXml : anbieter.getImmobilie()) {

                // An Immobilie whose Aktion is DELETE is not converted at all. Only its ID is
                // queued for removal, so any other content in such an entry is ignored.
                if ((estateXml.getVerwaltungTechn() != null) && (estateXml.getVerwaltungTechn().getAktion() != null)
                        && Aktion.AktionArt.DELETE.equals(estateXml.getVerwaltungTechn().getAktion().getAktionart())) {
                    final String estateId = this.getEstateId(estateXml);
                    // Without an ID the deletion cannot be addressed, so the entry is skipped
                    // after a warning.
                    if (estateId == null) {
                        LOGGER.warn("Can't detect an object ID from <verwaltung_techn> for deletion!");
                        continue;
                    }
                    // A repeated deletion ID is kept once in the list. The duplicate is reported
                    // through putError under that ID and then skipped.
                    if (agency.getEstateIdsToRemove().contains(estateId)) {
                        LOGGER.warn("Object ID '" + estateId + "' is defined more then once for deletion!");
                        this.putError(estateId, "Object ID '" + estateId + "' is defined more then once for deletion!");
                        continue;
                    }
                    agency.getEstateIdsToRemove().add(estateId);
                } else {
                    // Entries with any other Aktion, or with none, are converted in full and
                    // queued for saving. Conversions that fail return null and are dropped.
                    final EstateImpl estate = this.convertImmobilie(estateXml, contacts);
                    if (estate != null) {
                        agency.getEstatesToSave().add(estate);
                    }
                }
            }

            // collect contacts:
            for (Map.Entry<String, AgentContactImpl> contact : contacts.entrySet()) {
                // Each Anbieter has its own contacts map, so contacts are not shared between the
                // agencies of one transfer.
                agency.getContacts().put(contact.getKey(), contact.getValue());
            }

            transfer.getAgencies().add(agency);
        }

        return transfer;
    }

    @Override
    protected ImmoXmlDocument createXmlDocument(Document doc) {
        // Wraps the parsed DOM with ImmoXmlUtils.createDocument, which yields the ImmoXmlDocument
        // type this reader is declared for.
        return ImmoXmlUtils.createDocument(doc);
    }

    /**
     * Detects the ID of the provided estate.
     *
     * @param estateXml a source immobilie
     * @return the estate ID
     */
    protected final String getEstateId(Immobilie estateXml) {
        // A missing Immobilie and a missing technical block both yield null here.
        return (estateXml != null) ? this.getEstateId(estateXml.getVerwaltungTechn()) : null;
    }

    /**
     * Detects the ID of the provided estate.
     *
     * @param techn technical administration data of a source immobilie
     * @return the estate ID
     */
    protected String getEstateId(VerwaltungTechn techn) {
        if (techn == null) {
            return null;
        }

        // IDs are tried in the order objektnr_intern, immoxml_obid, objektnr_extern, and blank
        // values count as missing. For example, an objektnr_intern of only spaces together with an
        // immoxml_obid of "A1" gives "A1".
        String estateId = StringUtils.trimToNull(techn.getObjektnrIntern());
        if (estateId == null) {
            estateId = StringUtils.trimToNull(techn.getImmoxmlObid());
        }
        if (estateId == null) {
            estateId = StringUtils.trimToNull(techn.getObjektnrExtern());
        }

        return estateId;
    }

    /**
     * Converts the type from source format to target representation.
     *
     * @param type type from source format
     * @return type in target representation
     */
    protected OpenEstateType getEstateType(BueroPraxen.BueroTyp type) {
        // Null and unmatched types fall through to the general OFFICE_SURGERY type, so this
        // mapping yields a type for every input.
        if (BueroPraxen.BueroTyp.AUSSTELLUNGSFLAECHE.equals(type)) {
            return OpenEstateType.EXHIBITION_AREA;
        } else if (BueroPraxen.BueroTyp.BUEROFLAECHE.equals(type)) {
            return OpenEstateType.OFFICE_AREA;
        } else if (BueroPraxen.BueroTyp.BUEROHAUS.equals(type)) {
            return OpenEstateType.OFFICE_BUILDING;
        } else if (BueroPraxen.BueroTyp.PRAXIS.equals(type)) {
            return OpenEstateType.SURGERY;
        } else {
            return OpenEstateType.OFFICE_SURGERY;
        }
    }

    /**
     * Converts the type from source format to target representation.
     *
     * @param type type from source format
     * @return type in target representation
     */
    protected OpenEstateType getEstateType(Einzelhandel.HandelTyp type) {
        // A null or unmatched HandelTyp falls back to the general RETAIL type.
        if (Einzelhandel.HandelTyp.EINKAUFSZENTRUM.equals(type)) {
            return OpenEstateType.SHOPPING_CENTER;
        } else if (Einzelhandel.HandelTyp.EINZELHANDELSLADEN.equals(type)) {
            return OpenEstateType.SHOP;
        } else if (Einzelhandel.HandelTyp.LADENLOKAL.equals(type)) {
            return OpenEstateType.STORE;
        } else if (Einzelhandel.HandelTyp.VERBRAUCHERMARKT.equals(type)) {
            return OpenEstateType.CONSUMER_STORE;
        }

        return OpenEstateType.RETAIL;
    }

    /**
     * Converts the type from source format to target representation.
     *
     * @param type type from source format
     * @return type in target representation
     */
    protected OpenEstateType getEstateType(FreizeitimmobilieGewerblich.FreizeitTyp type) {
        // Only two FreizeitTyp values have their own type. Every other value, null included,
        // becomes LEISURE_SPORTS_FACILITY.
        if (FreizeitimmobilieGewerblich.FreizeitTyp.SPORTANLAGEN.equals(type)) {
            return OpenEstateType.SPORTS_FACILITY;
        } else if (FreizeitimmobilieGewerblich.FreizeitTyp.VERGNUEGUNGSPARKS_UND_CENTER.equals(type)) {
            return OpenEstateType.THEME_PARK;
        }

        return OpenEstateType.LEISURE_SPORTS_FACILITY;
    }

    /**
     * Converts the type from source format to target representation.
     *
     * @param type type from source format
     * @return type in target representation
     */
    protected OpenEstateType getEstateType(Gastgewerbe.GastgewTyp type) {
        // Null and unmatched GastgewTyp values yield the general HOSPITALITY_INDUSTRY type.
        if (Gastgewerbe.GastgewTyp.GASTRONOMIE.equals(type)) {
            return OpenEstateType.GASTRONOMY;
        } else if (Gastgewerbe.GastgewTyp.GASTRONOMIE_UND_WOHNUNG.equals(type)) {
            return OpenEstateType.GASTRONOMY_WITH_HOUSING;
        } else if (Gastgewerbe.GastgewTyp.HOTELS.equals(type)) {
            return OpenEstateType.HOTEL;
        } else if (Gastgewerbe.GastgewTyp.PENSIONEN.equals(type)) {
            return OpenEstateType.GUESTHOUSE;
        }

        return OpenEstateType.HOSPITALITY_INDUSTRY;
    }

    /**
     * Converts the type from source format to target representation.
     *
     * @param type type from source format
     * @return type in target representation
     */
    protected OpenEstateType getEstateType(Grundstueck.GrundstTyp type) {
        // Null and unmatched GrundstTyp values fall back to GENERAL_PIECE_OF_LAND.
        if (Grundstueck.GrundstTyp.FREIZEIT.equals(type)) {
            return OpenEstateType.LEISURE_GROUND;
        } else if (Grundstueck.GrundstTyp.GEMISCHT.equals(type)) {
            return OpenEstateType.MIXED_USE_GROUND;
        } else if (Grundstueck.GrundstTyp.GEWERBE.equals(type)) {
            return OpenEstateType.COMMERCIAL_GROUND;
        } else if (Grundstueck.GrundstTyp.INDUSTRIE.equals(type)) {
            return OpenEstateType.INDUSTRIAL_GROUND;
        } else if (Grundstueck.GrundstTyp.LAND_FORSTWIRSCHAFT.equals(type)) {
            return OpenEstateType.AGRICULTURAL_FORESTRY_GROUND;
        } else if (Grundstueck.GrundstTyp.SONDERNUTZUNG.equals(type)) {
            return OpenEstateType.SPECIAL_USE_GROUND;
        } else if (Grundstueck.GrundstTyp.WOHNEN.equals(type)) {
            return OpenEstateType.RESIDENTIAL_GROUND;
        }

        return OpenEstateType.GENERAL_PIECE_OF_LAND;
    }

    /**
     * Converts the type from source format to target representation.
     *
     * @param type type from source format
     * @return type in target representation
     */
    protected OpenEstateType getEstateType(HallenLagerProd.HallenTyp type) {
        // HALLE and the fallback for null or unmatched values both map to HALL_WAREHOUSE.
        if (HallenLagerProd.HallenTyp.FREIFLAECHEN.equals(type)) {
            return OpenEstateType.OPEN_SPACE;
        } else if (HallenLagerProd.HallenTyp.HALLE.equals(type)) {
            return OpenEstateType.HALL_WAREHOUSE;
        } else if (HallenLagerProd.HallenTyp.HOCHREGALLAGER.equals(type)) {
            return OpenEstateType.HIGH_RACK_WAREHOUSE;
        } else if (HallenLagerProd.HallenTyp.LAGER.equals(type)) {
            return OpenEstateType.WAREHOUSE;
        } else if (HallenLagerProd.HallenTyp.PRODUKTION.equals(type)) {
            return OpenEstateType.PRODUCTION;
        } else if (HallenLagerProd.HallenTyp.SERVICE.equals(type)) {
            return OpenEstateType.SERVICE_AREA;
        } else if (HallenLagerProd.HallenTyp.WERKSTATT.equals(type)) {
            return OpenEstateType.WORKSHOP;
        }

        return OpenEstateType.HALL_WAREHOUSE;
    }

    /**
     * Converts the type from source format to target representation.
     *
     * @param type type from source format
     * @return type in target representation
     */
    protected OpenEstateType getEstateType(Haus.Haustyp type) {
        // Null and unmatched Haustyp values fall back to the general HOUSE type.
        if (Haus.Haustyp.BAUERNHAUS.equals(type)) {
            return OpenEstateType.FARMHOUSE;
        } else if (Haus.Haustyp.BERGHUETTE.equals(type)) {
            return OpenEstateType.ALPINE_HUT;
        } else if (Haus.Haustyp.CHALET.equals(type)) {
            return OpenEstateType.CHALET;
        } else if (Haus.Haustyp.DOPPELHAUSHAELFTE.equals(type)) {
            return OpenEstateType.SEMIDETACHED_HOUSE;
        } else if (Haus.Haustyp.EINFAMILIENHAUS.equals(type)) {
            return OpenEstateType.SINGLE_FAMILY_HOUSE;
        } else if (Haus.Haustyp.FERIENHAUS.equals(type)) {
            return OpenEstateType.COTTAGE;
        } else if (Haus.Haustyp.LANDHAUS.equals(type)) {
            return OpenEstateType.COUNTRY_HOUSE;
        } else if (Haus.Haustyp.LAUBE_DATSCHE_GARTENHAUS.equals(type)) {
            return OpenEstateType.SUMMER_HOUSE;
        } else if (Haus.Haustyp.MEHRFAMILIENHAUS.equals(type)) {
            return OpenEstateType.MULTI_FAMILY_HOUSE;
        } else if (Haus.Haustyp.REIHENECK.equals(type)) {
            return OpenEstateType.TERRACED_HOUSE_CORNERSIDE;
        } else if (Haus.Haustyp.REIHENEND.equals(type)) {
            return OpenEstateType.TERRACED_HOUSE_TAIL;
        } else if (Haus.Haustyp.REIHENHAUS.equals(type)) {
            return OpenEstateType.TERRACED_HOUSE;
        } else if (Haus.Haustyp.REIHENMITTEL.equals(type)) {
            return OpenEstateType.TERRACED_HOUSE_MIDDLE;
        } else if (Haus.Haustyp.RESTHOF.equals(type)) {
            return OpenEstateType.REST_OF_A_FARM;
        } else if (Haus.Haustyp.SCHLOSS.equals(type)) {
            return OpenEstateType.PALACE;
        } else if (Haus.Haustyp.STADTHAUS.equals(type)) {
            return OpenEstateType.TOWN_HOUSE;
        } else if (Haus.Haustyp.STRANDHAUS.equals(type)) {
            return OpenEstateType.BEACH_HOUSE;
        } else if (Haus.Haustyp.VILLA.equals(type)) {
            return OpenEstateType.VILLA;
        } else if (Haus.Haustyp.ZWEIFAMILIENHAUS.equals(type)) {
            return OpenEstateType.TWO_FAMILY_HOUSE;
        }

        return OpenEstateType.HOUSE;
    }

    /**
     * Converts the type from source format to target representation.
     *
     * @param type type from source format
     * @return type in target representation
     */
    protected OpenEstateType getEstateType(LandUndForstwirtschaft.LandTyp type) {
        // LANDWIRTSCHAFTLICHE_BETRIEBE, SONSTIGE_LANDWIRTSCHAFTSIMMOBILIEN and the fallback for
        // null or unmatched values all map to GENERAL_AGRICULTURE.
        if (LandUndForstwirtschaft.LandTyp.ACKERBAU.equals(type)) {
            return OpenEstateType.CULTIVATION;
        } else if (LandUndForstwirtschaft.LandTyp.AUSSIEDLERHOF.equals(type)) {
            return OpenEstateType.OUTLYING_FARM;
        } else if (LandUndForstwirtschaft.LandTyp.BAUERNHOF.equals(type)) {
            return OpenEstateType.FARM;
        } else if (LandUndForstwirtschaft.LandTyp.GARTENBAU.equals(type)) {
            return OpenEstateType.GARDENING;
        } else if (LandUndForstwirtschaft.LandTyp.JAGD_UND_FORSTWIRTSCHAFT.equals(type)) {
            return OpenEstateType.FORESTRY_HUNTING;
        } else if (LandUndForstwirtschaft.LandTyp.LANDWIRTSCHAFTLICHE_BETRIEBE.equals(type)) {
            return OpenEstateType.GENERAL_AGRICULTURE;
        } else if (LandUndForstwirtschaft.LandTyp.REITERHOEFE.equals(type)) {
            return OpenEstateType.RIDING_ESTATE;
        } else if (LandUndForstwirtschaft.LandTyp.SCHEUNEN.equals(type)) {
            return OpenEstateType.BARN;
        } else if (LandUndForstwirtschaft.LandTyp.SONSTIGE_LANDWIRTSCHAFTSIMMOBILIEN.equals(type)) {
            return OpenEstateType.GENERAL_AGRICULTURE;
        } else if (LandUndForstwirtschaft.LandTyp.TEICH_UND_FISCHWIRTSCHAFT.equals(type)) {
            return OpenEstateType.FISH_FARMING;
        } else if (LandUndForstwirtschaft.LandTyp.VIEHWIRTSCHAFT.equals(type)) {
            return OpenEstateType.ANIMAL_HUSBANDRY;
        } else if (LandUndForstwirtschaft.LandTyp.WEINBAU.equals(type)) {
            return OpenEstateType.VINICULTURE;
        }

        return OpenEstateType.GENERAL_AGRICULTURE;
    }

    /**
     * Converts the type from source format to target representation.
     *
     * @param type type from source format
     * @return type in target representation
     */
    protected OpenEstateType getEstateType(Sonstige.SonstigeTyp type) {
        // Unlike the other type mappings, this one returns null for a null or unmatched type. That
        // null makes readImmobilieObjektkategorie fall back to the Nutzungsart flags.
        if (Sonstige.SonstigeTyp.GARAGEN.equals(type)) {
            return OpenEstateType.GARAGE;
        } else if (Sonstige.SonstigeTyp.PARKFLACHE.equals(type)) {
            return OpenEstateType.GENERAL_PARKING;
        } else if (Sonstige.SonstigeTyp.PARKHAUS.equals(type)) {
            return OpenEstateType.CAR_PARK;
        } else if (Sonstige.SonstigeTyp.SONSTIGE.equals(type)) {
            return OpenEstateType.SPECIAL_HOUSE;
        } else if (Sonstige.SonstigeTyp.TANKSTELLE.equals(type)) {
            return OpenEstateType.PETROL_STATION;
        }

        return null;
    }

    /**
     * Converts the type from source format to target representation.
     *
     * @param type type from source format
     * @return type in target representation
     */
    protected OpenEstateType getEstateType(Wohnung.Wohnungtyp type) {
        // Null and unmatched Wohnungtyp values fall back to the general RESIDENCE type.
        if (Wohnung.Wohnungtyp.DACHGESCHOSS.equals(type)) {
            return OpenEstateType.ATTIC_APARTMENT;
        } else if (Wohnung.Wohnungtyp.ERDGESCHOSS.equals(type)) {
            return OpenEstateType.GROUND_FLOOR_APARTMENT;
        } else if (Wohnung.Wohnungtyp.ETAGE.equals(type)) {
            return OpenEstateType.HIGHER_FLOOR_APARTMENT;
        } else if (Wohnung.Wohnungtyp.LOFT_STUDIO_ATELIER.equals(type)) {
            return OpenEstateType.LOFT;
        } else if (Wohnung.Wohnungtyp.MAISONETTE.equals(type)) {
            return OpenEstateType.MAISONETTE;
        } else if (Wohnung.Wohnungtyp.PENTHOUSE.equals(type)) {
            return OpenEstateType.PENTHOUSE_APARTMENT;
        } else if (Wohnung.Wohnungtyp.SOUTERRAIN.equals(type)) {
            return OpenEstateType.SOUTERRAIN_APARTMENT;
        } else if (Wohnung.Wohnungtyp.TERRASSEN.equals(type)) {
            return OpenEstateType.TERRACE_APARTMENT;
        }

        return OpenEstateType.RESIDENCE;
    }

    /**
     * Converts the type from source format to target representation.
     *
     * @param type type from source format
     * @return type in target representation
     */
    protected OpenEstateType getEstateType(Zimmer.Zimmertyp type) {
        // The Zimmertyp argument is ignored, so every Zimmer entry maps to ROOM.
        return OpenEstateType.ROOM;
    }

    /**
     * Converts the type from source format to target representation.
     *
     * @param type type from source format
     * @return type in target representation
     */
    protected OpenEstateType getEstateType(ZinshausRenditeobjekt.ZinsTyp type) {
        // MEHRFAMILIENHAUS and the fallback for null or unmatched values both map to
        // MULTI_FAMILY_HOUSE_WITH_COMMERCIAL.
        if (ZinshausRenditeobjekt.ZinsTyp.BUEROGEBAEUDE.equals(type)) {
            return OpenEstateType.OFFICE_BUILDING;
        } else if (ZinshausRenditeobjekt.ZinsTyp.EINKAUFSCENTREN.equals(type)) {
            return OpenEstateType.SHOPPING_CENTER;
        } else if (ZinshausRenditeobjekt.ZinsTyp.GESCHAEFTSHAUS.equals(type)) {
            return OpenEstateType.COMMERCIAL_BUILDING;
        } else if (ZinshausRenditeobjekt.ZinsTyp.INDUSTRIEANLAGEN.equals(type)) {
            return OpenEstateType.INDUSTRIAL_FACILITY;
        } else if (ZinshausRenditeobjekt.ZinsTyp.MEHRFAMILIENHAUS.equals(type)) {
            return OpenEstateType.MULTI_FAMILY_HOUSE_WITH_COMMERCIAL;
        } else if (ZinshausRenditeobjekt.ZinsTyp.SB_MAERKTE.equals(type)) {
            return OpenEstateType.SELF_SERVICE_MARKET;
        } else if (ZinshausRenditeobjekt.ZinsTyp.VERBRAUCHERMAERKTE.equals(type)) {
            return OpenEstateType.CONSUMER_STORE;
        } else if (ZinshausRenditeobjekt.ZinsTyp.WOHNANLAGEN.equals(type)) {
            return OpenEstateType.HOUSING_COMPLEX;
        } else if (ZinshausRenditeobjekt.ZinsTyp.WOHN_UND_GESCHAEFTSHAUS.equals(type)) {
            return OpenEstateType.RESIDENTIAL_COMMERCIAL_BUILDING;
        }

        return OpenEstateType.MULTI_FAMILY_HOUSE_WITH_COMMERCIAL;
    }

    /**
     * Converts the type from source format to target representation.
     *
     * @param type type from source format
     * @return type in target representation
     */
    protected OpenEstateType getEstateType(Nutzungsart type) {
        // GEWERBE is checked before WOHNEN, so an entry flagged for both becomes
        // GENERAL_COMMERCIAL. ANLAGE alone also maps to GENERAL_COMMERCIAL. With no flag set the
        // result is null, and the caller then rejects the estate.
        if (type == null) {
            return null;
        } else if (Boolean.TRUE.equals(type.getGEWERBE())) {
            return OpenEstateType.GENERAL_COMMERCIAL;
        } else if (Boolean.TRUE.equals(type.getWOHNEN())) {
            return OpenEstateType.GENERAL_RESIDENCE;
        } else if (Boolean.TRUE.equals(type.getANLAGE())) {
            return OpenEstateType.GENERAL_COMMERCIAL;
        }

        return null;
    }

    /**
     * Sorts each Anhang into one of three outputs: a provider link when an EstateLinkProvider
     * recognizes its URL, a plain web link for the LINKS group, or otherwise a file attachment.
     * Each entry has its own try block. An unreadable entry is logged and reported through
     * putError under the estate ID, while the remaining entries are still read.
     */
    protected void readImmobilieAnhaenge(Anhaenge anhaenge, EstateImpl estate, List<OpenEstateType> parentPath, String estateId) {
        if (anhaenge == null) {
            return;
        }

        for (final Anhang anhang : anhaenge.getAnhang()) {

            // An entry without a daten element carries neither a path nor content, so it is
            // skipped without a message.
            if (anhang.getDaten() == null) {
                continue;
            }

            try {
                final String uriStr = StringUtils.trimToNull(anhang.getDaten().getPfad());
                EstateLinkImpl.ProviderLink providerLink = null;
                URI uri = null;

                if (uriStr != null) {
                    // Only paths starting with http, https, ftp or ftps, checked
                    // case-insensitively, are parsed into a URI. Other paths, such as plain file
                    // names, stay as text in uriStr. A syntax error from new URI ends this entry
                    // through the catch below.
                    uri = ((uriStr.toLowerCase().startsWith("http://"))
                            || (uriStr.toLowerCase().startsWith("https://"))
                            || (uriStr.toLowerCase().startsWith("ftp://"))
                            || (uriStr.toLowerCase().startsWith("ftps://")))
                            ? new URI(uriStr) : null;

                    if (uri != null) {
                        // Providers are asked in the order of EstateLinkProvider.values(). The
                        // first one that extracts an ID from the URL wins, and the search stops
                        // there.
                        for (final EstateLinkProvider provider : EstateLinkProvider.values()) {
                            final String providerId = provider.getLinkIdFromUrl(uri.toString());
                            if (providerId != null) {
                                providerLink = new EstateLinkImpl.ProviderLink(providerId, provider);
                                break;
                            }
                        }
                    }
                }

                // A recognized provider URL becomes a link even when the entry belongs to an image
                // group, so it does not appear among the attachments.
                if (providerLink != null) {
                    final EstateLinkImpl link = this.createEmptyLink();
                    link.setTitle(anhang.getAnhangtitel(), this.getOpenEstateLanguage());
                    link.setProviderLink(providerLink);
                    estate.getLinks().add(link);

                } else if (Anhang.Gruppe.LINKS.equals(anhang.getGruppe()) && (uri != null)) {
                    final EstateLinkImpl link = this.createEmptyLink();
                    link.setTitle(anhang.getAnhangtitel(), this.getOpenEstateLanguage());
                    link.setWebLink(uri);
                    estate.getLinks().add(link);

                } else {
                    final EstateAttachmentImpl attachment = this.createEmptyAttachment();
                    attachment.setTitle(anhang.getAnhangtitel(), this.getOpenEstateLanguage());
                    attachment.setMimeType(StringUtils.trimToNull(anhang.getFormat()));
                    // The file source is chosen in this order: parsed URI, then the raw path text,
                    // then embedded bytes. When none of these exists, continue skips the entry
                    // before it is added to the estate.
                    if (uri != null) {
                        attachment.setFile(uri);
                    } else if (!StringUtils.isBlank(uriStr)) {
                        attachment.setFile(uriStr);
                    } else {
                        final byte[] data = anhang.getDaten().getAnhanginhalt();
                        if (data == null) {
                            LOGGER.warn("<daten> element is empty");
                            continue;
                        }
                        attachment.setFile(data);
                    }

                    // Only the listed image groups set a type. Attachments in any other group keep
                    // the type they had when createEmptyAttachment made them.
                    if (Anhang.Gruppe.AUSSENANSICHTEN.equals(anhang.getGruppe())) {
                        attachment.setType(EstateAttachmentType.IMAGE_OUTER_VIEW);
                    } else if (Anhang.Gruppe.BILD.equals(anhang.getGruppe())) {
                        attachment.setType(EstateAttachmentType.IMAGE);
                    } else if (Anhang.Gruppe.GRUNDRISS.equals(anhang.getGruppe())) {
                        attachment.setType(EstateAttachmentType.IMAGE_GROUNDPLAN);
                    } else if (Anhang.Gruppe.INNENANSICHTEN.equals(anhang.getGruppe())) {
                        attachment.setType(EstateAttachmentType.IMAGE_INNER_VIEW);
                    } else if (Anhang.Gruppe.KARTEN_LAGEPLAN.equals(anhang.getGruppe())) {
                        attachment.setType(EstateAttachmentType.IMAGE_MAP);
                    } else if (Anhang.Gruppe.PANORAMA.equals(anhang.getGruppe())) {
                        attachment.setType(EstateAttachmentType.IMAGE_PANORAMA);
                    }
                    estate.getAttachments().add(attachment);
                }
            } catch (Exception ex) {
                LOGGER.warn("Can't read attachment!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                this.putError(estateId, "Can't read attachment! " + ex.getLocalizedMessage());
            }
        }
    }

    /**
     * Copies equipment flags and values onto the estate. Plain values are passed on as read, nulls
     * included. Nested flag groups add an option only for each flag that is Boolean.TRUE, so false
     * and missing flags add nothing, and several flags of one group can add several options to the
     * same attribute.
     */
    protected void readImmobilieAusstattung(Ausstattung origin, EstateImpl estate, List<OpenEstateType> parentPath, String estateId) {
        if (origin == null) {
            return;
        }

        if (origin.getAngeschlGastronomie() != null) {
            // Stores true when either BAR or HOTELRESTAURANT is set. An element that is present
            // but has neither flag stores false.
            AttachedGastronomy.put(estate, Boolean.TRUE.equals(origin.getAngeschlGastronomie().getBAR())
                    || Boolean.TRUE.equals(origin.getAngeschlGastronomie().getHOTELRESTAURANT()));
        }
        BarrierFree.put(estate, origin.getBarrierefrei());
        BreweryObligation.put(estate, origin.getBrauereibindung());
        GardenUse.put(estate, origin.getGartennutzung());
        GuestTerrace.put(estate, origin.getGastterrasse());
        if (origin.getHallenhoehe() != null) {
            // The hall height is stored in metres, and only when it is given.
            WarehouseHeight.put(estate, origin.getHallenhoehe(), LengthValue.Unit.M);
        }
        LiftingPlatform.put(estate, origin.getHebebuehne());
        ChimneyPort.put(estate, origin.getKamin());
        CanteenCafeteria.put(estate, origin.getKantineCafeteria());
        AirConditioned.put(estate, origin.getKlimatisiert());
        Crane.put(estate, origin.getKran());
        Ramp.put(estate, origin.getRampe());
        Sauna.put(estate, origin.getSauna());
        SportsFacilities.put(estate, origin.getSporteinrichtungen());
        ElectricalConnectionValue.put(estate, origin.getStromanschlusswert());
        SwimmingPool.put(estate, origin.getSwimmingpool());
        TelephoneAvailable.put(estate, origin.getTelefonFerienimmobilie());
        WellnessArea.put(estate, origin.getWellnessbereich());

        // Directions accumulate: with SUED and WEST both set, the options S and W are both added.
        if (origin.getAusrichtBalkonTerrasse() != null) {
            if (Boolean.TRUE.equals(origin.getAusrichtBalkonTerrasse().getNORD())) {
                BalconyTerraceDirection.putOption(estate, BalconyTerraceDirection.Option.N);
            }
            if (Boolean.TRUE.equals(origin.getAusrichtBalkonTerrasse().getOST())) {
                BalconyTerraceDirection.putOption(estate, BalconyTerraceDirection.Option.E);
            }
            if (Boolean.TRUE.equals(origin.getAusrichtBalkonTerrasse().getSUED())) {
                BalconyTerraceDirection.putOption(estate, BalconyTerraceDirection.Option.S);
            }
            if (Boolean.TRUE.equals(origin.getAusrichtBalkonTerrasse().getWEST())) {
                BalconyTerraceDirection.putOption(estate, BalconyTerraceDirection.Option.W);
            }
        }

        // Each of these single flags adds one option to a multi-valued attribute. They combine
        // with options added elsewhere, so a wheelchair flag and a flat-share flag together give
        // both Applicability options.
        if (Boolean.TRUE.equals(origin.getTeekueche())) {
            CommercialRooms.putOption(estate, CommercialRooms.Option.TEA_KITCHEN);
        }
        if (Boolean.TRUE.equals(origin.getWaschTrockenraum())) {
            ResidentialRooms.putOption(estate, ResidentialRooms.Option.WASHING_DRYING_ROOM);
        }
        if (Boolean.TRUE.equals(origin.getDvVerkabelung())) {
            Technics.putOption(estate, Technics.Option.DV_CABLING);
        }
        if (Boolean.TRUE.equals(origin.getKabelSatTv())) {
            Technics.putOption(estate, Technics.Option.CABLE_SAT_TV);
        }
        if (Boolean.TRUE.equals(origin.getRollstuhlgerecht())) {
            Applicability.putOption(estate, Applicability.Option.WHEELCHAIR);
        }
        if (Boolean.TRUE.equals(origin.getWgGeeignet())) {
            Applicability.putOption(estate, Applicability.Option.APARTMENT_SHARE);
        }

        if (origin.getBad() != null) {
            if (Boolean.TRUE.equals(origin.getBad().getDUSCHE())) {
                Bathroom.putOption(estate, Bathroom.Option.SHOWER);
            }
            if (Boolean.TRUE.equals(origin.getBad().getFENSTER())) {
                Bathroom.putOption(estate, Bathroom.Option.WINDOW);
            }
            if (Boolean.TRUE.equals(origin.getBad().getWANNE())) {
                Bathroom.putOption(estate, Bathroom.Option.BATHTUB);
            }
        }

        if (origin.getBefeuerung() != null) {
            if (Boolean.TRUE.equals(origin.getBefeuerung().getALTERNATIV())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.ALTERNATIVELY);
            }
            if (Boolean.TRUE.equals(origin.getBefeuerung().getELEKTRO())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.ELECTRICS);
            }
            if (Boolean.TRUE.equals(origin.getBefeuerung().getERDWAERME())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.GEOTHERMICS);
            }
            if (Boolean.TRUE.equals(origin.getBefeuerung().getGAS())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.GAS);
            }
            if (Boolean.TRUE.equals(origin.getBefeuerung().getOEL())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.OIL);
            }
            if (Boolean.TRUE.equals(origin.getBefeuerung().getSOLAR())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.SOLAR);
            }
        }

        if (origin.getBoden() != null) {
            if (Boolean.TRUE.equals(origin.getBoden().getDIELEN())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.FLOOR_BOARDS);
            }
            if (Boolean.TRUE.equals(origin.getBoden().getDOPPELBODEN())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.ACCESS_FLOOR);
            }
            if (Boolean.TRUE.equals(origin.getBoden().getESTRICH())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.SCREED);
            }
            if (Boolean.TRUE.equals(origin.getBoden().getFLIESEN())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.TILES);
            }
            if (Boolean.TRUE.equals(origin.getBoden().getKUNSTSTOFF())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.SYNTHETIC_MATERIAL);
            }
            if (Boolean.TRUE.equals(origin.getBoden().getPARKETT())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.PARQUET);
            }
            if (Boolean.TRUE.equals(origin.getBoden().getSTEIN())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.STONE);
            }
            if (Boolean.TRUE.equals(origin.getBoden().getTEPPICH())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.CARPET);
            }
        }

        if (origin.getFahrstuhl() != null) {
            // LASTEN feeds the freight elevator and PERSONEN feeds the passenger lift; both are
            // passed through as read, null included.
            FreightElevator.put(estate, origin.getFahrstuhl().getLASTEN());
            Lift.put(estate, origin.getFahrstuhl().getPERSONEN());
        }

        // Each TRUE heating flag adds its own option, so floor heating together with central
        // heating adds both UNDERFLOOR and CENTRAL.
        if (origin.getHeizungsart() != null) {
            if (Boolean.TRUE.equals(origin.getHeizungsart().getETAGE())) {
                TypeOfHeating.putOption(estate, TypeOfHeating.Option.SELF_CONTAINED_CENTRAL);
            }
            if (Boolean.TRUE.equals(origin.getHeizungsart().getFERN())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.DISTRICT_HEATING);
            }
            if (Boolean.TRUE.equals(origin.getHeizungsart().getFUSSBODEN())) {
                TypeOfHeating.putOption(estate, TypeOfHeating.Option.UNDERFLOOR);
            }
            if (Boolean.TRUE.equals(origin.getHeizungsart().getOFEN())) {
                TypeOfHeating.putOption(estate, TypeOfHeating.Option.OVEN);
            }
            if (Boolean.TRUE.equals(origin.getHeizungsart().getZENTRAL())) {
                TypeOfHeating.putOption(estate, TypeOfHeating.Option.CENTRAL);
            }
        }

        if (origin.getKueche() != null) {
            // EBK and OFFEN may both be set, and then both kitchen options are added.
            if (Boolean.TRUE.equals(origin.getKueche().getEBK())) {
                Kitchen.putOption(estate, Kitchen.Option.FITTED_KITCHEN);
            }
            if (Boolean.TRUE.equals(origin.getKueche().getOFFEN())) {
                Kitchen.putOption(estate, Kitchen.Option.OPEN_KITCHEN);
            }
        }

        if (origin.getMoebliert() != null) {
            // VOLL is checked before TEIL, so a document that sets both counts as fully furnished.
            // With neither flag set, the attribute stays unset.
            if (Boolean.TRUE.equals(origin.getMoebliert().getVOLL())) {
                Furnished.put(estate, Furnished.Option.YES);
            } else if (Boolean.TRUE.equals(origin.getMoebliert().getTEIL())) {
                Furnished.put(estate, Furnished.Option.PARTIAL);
            }
        }

        // A three-way mapping: TRUE gives YES, FALSE gives NO, and a missing value sets nothing.
        // Later yes/no options in this reader follow the same pattern.
        if (Boolean.TRUE.equals(origin.getRaeumeVeraenderbar())) {
            RoomsModifiable.put(estate, RoomsModifiable.Option.YES);
        } else if (Boolean.FALSE.equals(origin.getRaeumeVeraenderbar())) {
            RoomsModifiable.put(estate, RoomsModifiable.Option.NO);
        }

        if (origin.getServiceleistungen() != null) {
            // Options are collected over all Serviceleistungen entries. CATERING, REINIGUNG and
            // WACHDIENST go to both the residential and the commercial services. BETREUTESWOHNEN
            // and EINKAUF go only to the residential services.
            for (final Serviceleistungen service : origin.getServiceleistungen()) {
                if (Boolean.TRUE.equals(service.getBETREUTESWOHNEN())) {
                    ResidentialServices.putOption(estate, ResidentialServices.Option.ASSISTED_LIVING);
                }
                if (Boolean.TRUE.equals(service.getEINKAUF())) {
                    ResidentialServices.putOption(estate, ResidentialServices.Option.PURCHASING);
                }
                if (Boolean.TRUE.equals(service.getCATERING())) {
                    ResidentialServices.putOption(estate, ResidentialServices.Option.CATERING);
                    CommercialServices.putOption(estate, CommercialServices.Option.CATERING);
                }
                if (Boolean.TRUE.equals(service.getREINIGUNG())) {
                    ResidentialServices.putOption(estate, ResidentialServices.Option.CLEANING);
                    CommercialServices.putOption(estate, CommercialServices.Option.CLEANING);
                }
                if (Boolean.TRUE.equals(service.getWACHDIENST())) {
                    ResidentialServices.putOption(estate, ResidentialServices.Option.SECURITY_FIRM);
                    CommercialServices.putOption(estate, CommercialServices.Option.SECURITY_FIRM);
                }
            }
        }

        if (origin.getSicherheitstechnik() != null) {
            if (Boolean.TRUE.equals(origin.getSicherheitstechnik().getALARMANLAGE())) {
                SecurityTechnology.putOption(estate, SecurityTechnology.Option.ALARM_SYSTEM);
            }
            if (Boolean.TRUE.equals(origin.getSicherheitstechnik().getKAMERA())) {
                SecurityTechnology.putOption(estate, SecurityTechnology.Option.CAMERA);
            }
            if (Boolean.TRUE.equals(origin.getSicherheitstechnik().getPOLIZEIRUF())) {
                SecurityTechnology.putOption(estate, SecurityTechnology.Option.POLICE_CALL);
            }
        }

        if (origin.getStellplatzart() != null) {
            // Parking types from all Stellplatzart entries are merged, with each TRUE flag adding
            // one option.
            for (final Stellplatzart parkingSite : origin.getStellplatzart()) {
                if (Boolean.TRUE.equals(parkingSite.getCARPORT())) {
                    CarParkingType.putOption(estate, CarParkingType.Option.CARPORT);
                }
                if (Boolean.TRUE.equals(parkingSite.getDUPLEX())) {
                    CarParkingType.putOption(estate, CarParkingType.Option.DUPLEX_GARAGE);
                }
                if (Boolean.TRUE.equals(parkingSite.getFREIPLATZ())) {
                    CarParkingType.putOption(estate, CarParkingType.Option.GENERAL);
                }
                if (Boolean.TRUE.equals(parkingSite.getGARAGE())) {
                    CarParkingType.putOption(estate, CarParkingType.Option.GARAGE);
                }
                if (Boolean.TRUE.equals(parkingSite.getPARKHAUS())) {
                    CarParkingType.putOption(estate, CarParkingType.Option.AT_MULTI_STOREY_CAR_PARK);
                }
                if (Boolean.TRUE.equals(parkingSite.getTIEFGARAGE())) {
                    CarParkingType.putOption(estate, CarParkingType.Option.AT_UNDERGROUND_CAR_PARK);
                }
            }
        }

        if ((origin.getUnterkellert() != null) && (origin.getUnterkellert().getKeller() != null)) {
            // JA and TEIL both mark a basement as present and differ only in the UndergroundLevel
            // option. NEIN stores false for the basement, and any other value stores nothing.
            final Unterkellert.Keller keller = origin.getUnterkellert().getKeller();
            if (Unterkellert.Keller.JA.equals(keller)) {
                UndergroundLevel.put(estate, UndergroundLevel.Option.YES);
                Basement.put(estate, Boolean.TRUE);
            } else if (Unterkellert.Keller.TEIL.equals(keller)) {
                UndergroundLevel.put(estate, UndergroundLevel.Option.PARTIALLY);
                Basement.put(estate, Boolean.TRUE);
            } else if (Unterkellert.Keller.NEIN.equals(keller)) {
                UndergroundLevel.put(estate, UndergroundLevel.Option.NO);
                Basement.put(estate, Boolean.FALSE);
            }
        }

    }

    /**
     * Copies counts and sizes from the Flaechen block, then derives type-dependent values from
     * what was just stored. The derivation reads the attributes back with get, so it must stay
     * after the plain copies.
     */
    protected void readImmobilieFlaechen(Flaechen origin, EstateImpl estate, List<OpenEstateType> parentPath, String estateId) {
        if (origin == null) {
            return;
        }

        // estate measures:
        CountBathrooms.put(estate, origin.getAnzahlBadezimmer());
        // Counts are passed on as read, null included, without any range check.
        CountBalconies.put(estate, origin.getAnzahlBalkonTerrassen());
        CountBeds.put(estate, origin.getAnzahlBetten());
        CountCommercialUnits.put(estate, origin.getAnzahlGewerbeeinheiten());
        CountBedrooms.put(estate, origin.getAnzahlSchlafzimmer());
        CountSeparateToilets.put(estate, origin.getAnzahlSepWc());
        CountParkingSpaces.put(estate, origin.getAnzahlStellplaetze());
        CountConferenceRooms.put(estate, origin.getAnzahlTagungsraeume());
        CountLivingAndBedrooms.put(estate, origin.getAnzahlWohnSchlafzimmer());
        CountResidentialUnits.put(estate, origin.getAnzahlWohneinheiten());
        CountRooms.put(estate, origin.getAnzahlZimmer());
        // Areas are tagged as square metres and lengths (window front, plot frontage) as metres.
        // The index values bmz, gfz and grz carry no unit.
        BalconyArea.put(estate, origin.getBalkonTerrasseFlaeche(), AreaValue.Unit.SQM);
        HeatableArea.put(estate, origin.getBeheizbareFlaeche(), AreaValue.Unit.SQM);
        GrossFloorArea.put(estate, origin.getBgf(), AreaValue.Unit.SQM); //bgf = Brutto-Grundfläche
        CubicIndex.put(estate, origin.getBmz());
        OfficeArea.put(estate, origin.getBueroflaeche(), AreaValue.Unit.SQM);
        OfficeAreaPart.put(estate, origin.getBueroteilflaeche(), AreaValue.Unit.SQM);
        AtticArea.put(estate, origin.getDachbodenflaeche(), AreaValue.Unit.SQM);
        GrannyFlat.put(estate, origin.getEinliegerwohnung());
        FrontWindowLength.put(estate, origin.getFensterfront(), LengthValue.Unit.M);
        FrontWindowArea.put(estate, origin.getFensterfrontQm(), AreaValue.Unit.SQM);
        OpenSpace.put(estate, origin.getFreiflaeche(), AreaValue.Unit.SQM);
        GardenArea.put(estate, origin.getGartenflaeche(), AreaValue.Unit.SQM);
        SeatingArea.put(estate, origin.getGastroflaeche(), AreaValue.Unit.SQM);
        TotalArea.put(estate, origin.getGesamtflaeche(), AreaValue.Unit.SQM);
        FloorAreaIndex.put(estate, origin.getGfz());
        PlotArea.put(estate, origin.getGrundstuecksflaeche(), AreaValue.Unit.SQM);
        PlotForesideLength.put(estate, origin.getGrundstuecksfront(), LengthValue.Unit.M);
        BaseAreaIndex.put(estate, origin.getGrz());
        BasementArea.put(estate, origin.getKellerflaeche(), AreaValue.Unit.SQM);
        RetailArea.put(estate, origin.getLadenflaeche(), AreaValue.Unit.SQM);
        StorageArea.put(estate, origin.getLagerflaeche(), AreaValue.Unit.SQM);
        UsableArea.put(estate, origin.getNutzflaeche(), AreaValue.Unit.SQM);
        CountGuestroomSeats.put(estate, origin.getPlaetzeGastraum());
        RemainingAreas.put(estate, origin.getSonstflaeche(), AreaValue.Unit.SQM);
        DivisibleFromArea.put(estate, origin.getTeilbarAb(), AreaValue.Unit.SQM);
        SalesArea.put(estate, origin.getVerkaufsflaeche(), AreaValue.Unit.SQM);
        RentableArea.put(estate, origin.getVermietbareFlaeche(), AreaValue.Unit.SQM);
        AdministrationArea.put(estate, origin.getVerwaltungsflaeche(), AreaValue.Unit.SQM);
        ResidentialArea.put(estate, origin.getWohnflaeche(), AreaValue.Unit.SQM);

        // estate-specific measures:
        if (parentPath.contains(OpenEstateType.GENERAL_COMMERCIAL)) {
            // For commercial types the commercial area comes from the usable area if present.
            // Otherwise it comes from the area matching the type family (office, retail, seating
            // or storage), and failing that from the total area. For an office type with no
            // nutzflaeche but a bueroflaeche of 120, the result is 120 square metres.
            AreaValue val = UsableArea.get(estate);
            if (val == null) {
                if (parentPath.contains(OpenEstateType.OFFICE_SURGERY) || parentPath.contains(OpenEstateType.OFFICE_COMMERCIAL_PREMISE)) {
                    val = OfficeArea.get(estate);
                } else if (parentPath.contains(OpenEstateType.RETAIL)) {
                    val = RetailArea.get(estate);
                } else if (parentPath.contains(OpenEstateType.HOSPITALITY_INDUSTRY) || parentPath.contains(OpenEstateType.GASTRONOMY)) {
                    val = SeatingArea.get(estate);
                } else if (parentPath.contains(OpenEstateType.HALL_WAREHOUSE)) {
                    val = StorageArea.get(estate);
                }
            }
            if (val == null) {
                // A type still without a value takes the total area, and this includes commercial
                // types outside the listed families.
                val = TotalArea.get(estate);
            }
            if (val != null) {
                CommercialArea.put(estate, val);
            }
        }
        if (parentPath.contains(OpenEstateType.GENERAL_PARKING)) {
            // Parking types use the usable area, or the total area when the usable area is
            // missing.
            AreaValue val = UsableArea.get(estate);
            if (val == null) {
                val = TotalArea.get(estate);
            }
            if (val != null) {
                CarParkingArea.put(estate, val);
            }
        }
        if (parentPath.contains(OpenEstateType.OFFICE_COMMERCIAL_BUILDING)) {
            // When the stored unit count is missing, zero or negative (compareTo below 1), the
            // room count is used instead. For example, anzahl_gewerbeeinheiten 0 with
            // anzahl_zimmer 4 stores 4.
            final BigDecimal val = CountCommercialUnits.getAsBigDecimal(estate);
            if ((val == null) || (val.compareTo(BigDecimal.ZERO) < 1)) {
                CountCommercialUnits.put(estate, origin.getAnzahlZimmer());
            }
        }

    }

    protected void readImmobilieFreitexte(Freitexte origin, EstateImpl estate, List<OpenEstateType> parentPath, String estateId) {
        if (origin == null) {
            return;
        }
        // The title and all free texts are stored under the reader's single language.
        estate.setTitle(origin.getObjekttitel(), this.getOpenEstateLanguage());
        FeatureDescription.putValue(estate, this.getOpenEstateLanguage(), origin.getAusstattBeschr());
        ShortDescription.putValue(estate, this.getOpenEstateLanguage(), origin.getDreizeiler());
        LocationDescription.putValue(estate, this.getOpenEstateLanguage(), origin.getLage());
        DetailledDescription.putValue(estate, this.getOpenEstateLanguage(), origin.getObjektbeschreibung());
        AdditionalInformation.putValue(estate, this.getOpenEstateLanguage(), origin.getSonstigeAngaben());
    }

    protected void readImmobilieGeo(Geo origin, EstateImpl estate, List<OpenEstateType> parentPath, String estateId) {
        if (origin == null) {
            return;
        }

        // The floor is stored as its toString text rather than as a number, and a missing floor
        // stays null.
        Floor.putValue(estate, this.getOpenEstateLanguage(), ((origin.getEtage() != null) ? origin.getEtage().toString() : null));
        // Cadastral and regional details are stored as localized texts in the reader's language.
        Parcel.putValue(estate, this.getOpenEstateLanguage(), origin.getFlur());
        SubPlot.putValue(estate, this.getOpenEstateLanguage(), origin.getFlurstueck());
        CommunalDistrict.putValue(estate, this.getOpenEstateLanguage(), origin.getGemarkung());
        CommunalCode.putValue(estate, this.getOpenEstateLanguage(), origin.getGemeindecode());
        RegionalNotes.putValue(estate, this.getOpenEstateLanguage(), origin.getRegionalerZusatz());
        ApartmentNr.putValue(estate, this.getOpenEstateLanguage(), origin.getWohnungsnr());

        // Address parts are copied as read, without trimming.
        estate.getAddress().setRegion(origin.getBundesland());
        estate.getAddress().setStreetNr(origin.getHausnummer());
        estate.getAddress().setCity(origin.getOrt());
        estate.getAddress().setPostalCode(origin.getPlz());
        estate.getAddress().setStreet(origin.getStrasse());
        if ((origin.getLand() != null) && (origin.getLand().getIsoLand() != null)) {
            // The country is passed through OpenEstateUtils.convertToIso2Country, and only when an
            // iso_land value exists.
            estate.getAddress().setCountry(OpenEstateUtils.convertToIso2Country(origin.getLand().getIsoLand()));
        }

        if (origin.getGeokoordinaten() != null) {
            final BigDecimal lat = origin.getGeokoordinaten().getBreitengrad();
            final BigDecimal lon = origin.getGeokoordinaten().getLaengengrad();
            // Coordinates are stored only as a pair. A latitude without a longitude, or the
            // reverse, is dropped.
            if ((lat != null) && (lon != null)) {
                estate.getAddress().setLatitude(lat);
                estate.getAddress().setLongitude(lon);
            }
        }

        if ((origin.getLageGebiet() != null) && (origin.getLageGebiet().getGebiete() != null)) {
            // A_LAGE and B_LAGE go to CommercialZone and every other listed value goes to Zone, so
            // at most one of the two attributes is written here.
            final LageGebiet.Gebiete area = origin.getLageGebiet().getGebiete();
            if (LageGebiet.Gebiete.A_LAGE.equals(area)) {
                CommercialZone.put(estate, CommercialZone.Option.LOCATION_A);
            } else if (LageGebiet.Gebiete.B_LAGE.equals(area)) {
                CommercialZone.put(estate, CommercialZone.Option.LOCATION_B);
            } else if (LageGebiet.Gebiete.GEWERBE.equals(area)) {
                Zone.put(estate, Zone.Option.COMMERCIAL);
            } else if (LageGebiet.Gebiete.INDUSTRIE.equals(area)) {
                Zone.put(estate, Zone.Option.INDUSTRIAL);
            } else if (LageGebiet.Gebiete.MISCH.equals(area)) {
                Zone.put(estate, Zone.Option.MIXED);
            } else if (LageGebiet.Gebiete.NEBENZENTRUM.equals(area)) {
                Zone.put(estate, Zone.Option.SUBSIDIARY_CENTER);
            } else if (LageGebiet.Gebiete.NEUBAU.equals(area)) {
                Zone.put(estate, Zone.Option.DEVELOPMENT);
            } else if (LageGebiet.Gebiete.ORTSLAGE.equals(area)) {
                Zone.put(estate, Zone.Option.CITY);
            } else if (LageGebiet.Gebiete.SIEDLUNG.equals(area)) {
                Zone.put(estate, Zone.Option.VILLAGE);
            } else if (LageGebiet.Gebiete.STADTRAND.equals(area)) {
                Zone.put(estate, Zone.Option.SUBURBS);
            } else if (LageGebiet.Gebiete.STADTTEIL.equals(area)) {
                Zone.put(estate, Zone.Option.DISTRICT);
            } else if (LageGebiet.Gebiete.STADTZENTRUM.equals(area)) {
                Zone.put(estate, Zone.Option.CITY_CENTER);
            } else if (LageGebiet.Gebiete.WOHN.equals(area)) {
                Zone.put(estate, Zone.Option.RESIDENTIAL);
            }

        }

        if (origin.getLageImBau() != null) {
            // Each TRUE flag calls put, not putOption, in the order HINTEN, LINKS, RECHTS, VORNE.
            // With several flags set, each call writes the same attribute in turn.
            if (Boolean.TRUE.equals(origin.getLageImBau().getHINTEN())) {
                LocationInBuilding.put(estate, LocationInBuilding.Option.BACKYARD_BUILDING);
            }
            if (Boolean.TRUE.equals(origin.getLageImBau().getLINKS())) {
                LocationInBuilding.put(estate, LocationInBuilding.Option.SIDE_WING_LEFT);
            }
            if (Boolean.TRUE.equals(origin.getLageImBau().getRECHTS())) {
                LocationInBuilding.put(estate, LocationInBuilding.Option.SIDE_WING_RIGHT);
            }
            if (Boolean.TRUE.equals(origin.getLageImBau().getVORNE())) {
                LocationInBuilding.put(estate, LocationInBuilding.Option.FRONT_BUILDING);
            }
        }

    }

    protected void readImmobilieInfrastruktur(Infrastruktur origin, EstateImpl estate, List<OpenEstateType> parentPath, String estateId) {
        if (origin == null) {
            return;
        }

        // Only BERGE, FERNE and SEE produce a view option. Other values, or a missing Blick, add
        // nothing.
        if (origin.getAusblick() != null) {
            final Ausblick.Blick view = origin.getAusblick().getBlick();
            if (Ausblick.Blick.BERGE.equals(view)) {
                View.putOption(estate, View.Option.MOUNTAIN_VIEW);
            } else if (Ausblick.Blick.FERNE.equals(view)) {
                View.putOption(estate, View.Option.DISTANT_VIEW);
            } else if (Ausblick.Blick.SEE.equals(view)) {
                View.putOption(estate, View.Option.LAKE_VIEW);
            }
        }

        if (origin.getDistanzen() != null) {
            // Every distance is stored in kilometres. Entries whose DistanzZu is not listed are
            // ignored.
            for (final Distanzen distOrigin : origin.getDistanzen()) {
                final Distanzen.DistanzZu distance = distOrigin.getDistanzZu();
                if (Distanzen.DistanzZu.AUTOBAHN.equals(distance)) {
                    DistanceToMotorway.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.BUS.equals(distance)) {
                    DistanceToBusStation.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.EINKAUFSMOEGLICHKEITEN.equals(distance)) {
                    DistanceToNextShopping.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.FERNBAHNHOF.equals(distance)) {
                    DistanceToMainLineStation.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.FLUGHAFEN.equals(distance)) {
                    DistanceToAirport.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.GASTSTAETTEN.equals(distance)) {
                    DistanceToNextGastronomy.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.GESAMTSCHULE.equals(distance)) {
                    DistanceToComprehensiveSchool.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.GRUNDSCHULE.equals(distance)) {
                    DistanceToElementarySchool.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.GYMNASIUM.equals(distance)) {
                    DistanceToHighSchool.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.HAUPTSCHULE.equals(distance)) {
                    DistanceToJuniorHighSchool.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.KINDERGAERTEN.equals(distance)) {
                    DistanceToDayNursery.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.REALSCHULE.equals(distance)) {
                    DistanceToSecondarySchool.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.US_BAHN.equals(distance)) {
                    DistanceToNextTrainStation.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.ZENTRUM.equals(distance)) {
                    DistanceToCityCentre.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                }
            }
        }

        if (origin.getDistanzenSport() != null) {
            // Sport distances follow the same rule: they are stored in kilometres, and unlisted
            // targets are ignored.
            for (final DistanzenSport distOrigin : origin.getDistanzenSport()) {
                final DistanzenSport.DistanzZuSport sport = distOrigin.getDistanzZuSport();
                if (DistanzenSport.DistanzZuSport.MEER.equals(sport)) {
                    DistanceToSea.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (DistanzenSport.DistanzZuSport.NAHERHOLUNG.equals(sport)) {
                    DistanceToRecreationalArea.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (DistanzenSport.DistanzZuSport.SEE.equals(sport)) {
                    DistanceToLake.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (DistanzenSport.DistanzZuSport.SKIGEBIET.equals(sport)) {
                    DistanceToSkiingArea.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (DistanzenSport.DistanzZuSport.SPORTANLAGEN.equals(sport)) {
                    DistanceToSportsFacilities.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (DistanzenSport.DistanzZuSport.STRAND.equals(sport)) {
                    DistanceToBeach.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                } else if (DistanzenSport.DistanzZuSport.WANDERGEBIETE.equals(sport)) {
                    DistanceToWanderingArea.put(estate, distOrigin.getValue(), LengthValue.Unit.KM);
                }
            }
        }

        // The supply flag is passed on as read, null included.
        SupplyPossible.put(estate, origin.getZulieferung());
    }

    /**
     * Links the estate to a contact and creates that contact the first time it is seen. The caller
     * shares the contacts map across the estates of one agency, so the map works as a cache keyed
     * by Personennummer.
     */
    protected void readImmobilieKontaktperson(Kontaktperson origin, EstateImpl estate, List<OpenEstateType> parentPath, Map<String, AgentContactImpl> contacts, String estateId) {
        if (origin == null) {
            return;
        }

        // get contact point:
        String contactId = StringUtils.trimToNull(origin.getPersonennummer());
        // Without a Personennummer, a new key is built from the map size, so each such
        // Kontaktperson becomes its own contact. With two contacts stored, the key is
        // "NewContact.3".
        if (contactId == null) {
            contactId = "NewContact." + (contacts.size() + 1);
        }

        // read contact point:
        if (contacts.containsKey(contactId)) {
            estate.setContactId(contacts.get(contactId).getId());
            return;
        }
        // a new contact point:
        final AgentContactImpl contact = this.createEmptyContact();
        // The contact is put into the map before it is filled. The map holds this same object, so
        // the settings below end up in the map entry.
        contact.setId(contactId);
        estate.setContactId(contactId);
        contacts.put(contactId, contact);

        // read contact point data:
        contact.setStreetNr(origin.getHausnummer());
        contact.setPersonLastName(origin.getName());
        contact.setCity(origin.getOrt());
        contact.setPostalCode(origin.getPlz());
        contact.setStreet(origin.getStrasse());
        contact.setPersonFirstName(origin.getVorname());

        final String gender = origin.getAnrede();
        // Anrede is matched case-insensitively against the enum names and the words frau and herr.
        // Any other salutation, or none, leaves the gender unset.
        if (Gender.FEMALE.name().equalsIgnoreCase(gender) || "frau".equalsIgnoreCase(gender)) {
            contact.setPersonGender(Gender.FEMALE);
        } else if (Gender.MALE.name().equalsIgnoreCase(gender) || "herr".equalsIgnoreCase(gender)) {
            contact.setPersonGender(Gender.MALE);
        }

        // Blank iso_land values are skipped; other values are trimmed before the conversion.
        if ((origin.getLand() != null) && (!StringUtils.isBlank(origin.getLand().getIsoLand()))) {
            contact.setCountry(OpenEstateUtils.convertToIso2Country(origin.getLand().getIsoLand().trim()));
        }

        // find e-mail address (order by priority):
        contact.setPersonMail(StringUtils.trimToNull(origin.getEmailDirekt()));
        // Direct mail is tried first, then central mail, then private mail, then the first
        // non-blank email_sonstige entry. Each step runs only while no address has been found.
        if (contact.getPersonMail() == null) {
            contact.setPersonMail(StringUtils.trimToNull(origin.getEmailZentrale()));
        }
        if (contact.getPersonMail() == null) {
            contact.setPersonMail(StringUtils.trimToNull(origin.getEmailPrivat()));
        }
        if (contact.getPersonMail() == null) {
            for (final EmailSonstige emailOrigin : origin.getEmailSonstige()) {
                final String email = StringUtils.trimToNull(emailOrigin.getValue());
                if (email == null) {
                    continue;
                }
                contact.setPersonMail(email);
                break;
            }
        }

        // find telephone numbers (order by priority):
        contact.setPersonFax(StringUtils.trimToNull(origin.getTelFax()));
        // Fax and mobile numbers come from their own elements. The main phone prefers tel_durchw,
        // then tel_zentrale, then tel_privat.
        contact.setPersonMobilePhone(StringUtils.trimToNull(origin.getTelHandy()));
        contact.setPersonPhone(StringUtils.trimToNull(origin.getTelDurchw()));
        if (contact.getPersonPhone() == null) {
            contact.setPersonPhone(StringUtils.trimToNull(origin.getTelZentrale()));
        }
        if (contact.getPersonPhone() == null) {
            contact.setPersonPhone(StringUtils.trimToNull(origin.getTelPrivat()));
        }
        // tel_sonstige entries fill only the slots that are still empty, and each entry can fill
        // at most one slot. Fax entries fill the fax, mobile entries the mobile number, and all
        // other entries the main phone; an entry whose slot is already taken is passed over. For
        // example, with a fax already set, entries typed TEL_FAX, TEL_HANDY and one untyped fill
        // the mobile and the phone. The loop stops once all three slots are filled.
        if ((contact.getPersonPhone() == null)
                || (contact.getPersonMobilePhone() == null)
                || (contact.getPersonFax() == null)) {
            for (final TelSonstige telOrigin : origin.getTelSonstige()) {
                final String phone = StringUtils.trimToNull(telOrigin.getValue());
                final boolean isFax = TelSonstige.Telefonart.TEL_FAX.equals(telOrigin.getTelefonart());
                final boolean isMobile = TelSonstige.Telefonart.TEL_HANDY.equals(telOrigin.getTelefonart());
                if (phone == null) {
                    continue;
                }
                if (isFax && (contact.getPersonFax() == null)) {
                    contact.setPersonFax(phone);
                } else if (isMobile && (contact.getPersonMobilePhone() == null)) {
                    contact.setPersonMobilePhone(phone);
                } else if ((!isFax && !isMobile) && (contact.getPersonPhone() == null)) {
                    contact.setPersonPhone(phone);
                }
                if ((contact.getPersonPhone() != null)
                        && (contact.getPersonMobilePhone() != null)
                        && (contact.getPersonFax() != null)) {
                    break;
                }
            }
        }

        // website URL:
        String url = StringUtils.trimToNull(origin.getUrl());
        if (url != null) {
            try {
                if ((!url.toLowerCase().startsWith("http://"))
                        && (!url.toLowerCase().startsWith("https://"))) {
                    url = "http://" + url;
                }
                contact.setContactWebsite(new URI(url));
            } catch (URISyntaxException ex) {
                LOGGER.warn("Can't read contact website URL '" + url + "'!!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                contact.setContactWebsite(null);
                this.putError(estateId, "Can't read contact website URL '" + url + "'! " + ex.getLocalizedMessage());
            }
        }

    }

    protected void readImmobilieObjektkategorie(Immobilie immoXml, EstateImpl estate, String estateId) {
        final Objektkategorie origin = (immoXml != null) ? immoXml.getObjektkategorie() : null;
        final Preise prices = (immoXml != null) ? immoXml.getPreise() : null;
        // Without an Objektkategorie no type or action is set. The other readers still run, but
        // without the type and action they branch on.
        if (origin == null) {
            return;
        }
        OpenEstateType estateType = null;

        // The Objektart lists are checked in a fixed order, and only the first non-empty list
        // counts, using only its first entry. A document listing both Haus and Wohnung is
        // therefore typed as a house.
        if (!origin.getObjektart().getBueroPraxen().isEmpty()) {
            estateType = this.getEstateType(origin.getObjektart().getBueroPraxen().get(0).getBueroTyp());
        } else if (!origin.getObjektart().getEinzelhandel().isEmpty()) {
            estateType = this.getEstateType(origin.getObjektart().getEinzelhandel().get(0).getHandelTyp());
        } else if (!origin.getObjektart().getFreizeitimmobilieGewerblich().isEmpty()) {
            estateType = this.getEstateType(origin.getObjektart().getFreizeitimmobilieGewerblich().get(0).getFreizeitTyp());
        } else if (!origin.getObjektart().getGastgewerbe().isEmpty()) {
            estateType = this.getEstateType(origin.getObjektart().getGastgewerbe().get(0).getGastgewTyp());
        } else if (!origin.getObjektart().getGrundstueck().isEmpty()) {
            estateType = this.getEstateType(origin.getObjektart().getGrundstueck().get(0).getGrundstTyp());
        } else if (!origin.getObjektart().getHallenLagerProd().isEmpty()) {
            estateType = this.getEstateType(origin.getObjektart().getHallenLagerProd().get(0).getHallenTyp());
        } else if (!origin.getObjektart().getHaus().isEmpty()) {
            estateType = this.getEstateType(origin.getObjektart().getHaus().get(0).getHaustyp());
        } else if (!origin.getObjektart().getLandUndForstwirtschaft().isEmpty()) {
            estateType = this.getEstateType(origin.getObjektart().getLandUndForstwirtschaft().get(0).getLandTyp());
        } else if (!origin.getObjektart().getSonstige().isEmpty()) {
            estateType = this.getEstateType(origin.getObjektart().getSonstige().get(0).getSonstigeTyp());
        } else if (!origin.getObjektart().getWohnung().isEmpty()) {
            estateType = this.getEstateType(origin.getObjektart().getWohnung().get(0).getWohnungtyp());
        } else if (!origin.getObjektart().getZimmer().isEmpty()) {
            estateType = this.getEstateType(origin.getObjektart().getZimmer().get(0).getZimmertyp());
        } else if (!origin.getObjektart().getZinshausRenditeobjekt().isEmpty()) {
            estateType = this.getEstateType(origin.getObjektart().getZinshausRenditeobjekt().get(0).getZinsTyp());
        }

        // A null type can come only from the Sonstige mapping or from all lists being empty. In
        // that case the Nutzungsart flags decide.
        if (estateType == null) {
            estateType = this.getEstateType(origin.getNutzungsart());
        }
        if (estateType == null) {
            throw new IllegalArgumentException("Can't find an estate type!");
        }
        // The type implementation reports which actions the type allows, and the checks below
        // depend on it.
        final AbstractTypeImpl typeImpl = estateType.createImpl();
        if (typeImpl == null) {
            throw new IllegalArgumentException("unsupported estate type (" + estateType + ")");
        }

        OpenEstateAction action = null;
        // The Vermarktungsart flags decide first, in the order ERBPACHT, KAUF, MIETEPACHT. For
        // MIETEPACHT, a WAZ flag selects short-term rent and a positive Pacht selects lease, each
        // only if the type allows it; otherwise the action is rent. For example, MIETEPACHT with
        // Pacht 500, no WAZ and a type allowing LEASE gives LEASE.
        if (origin.getVermarktungsart() != null) {
            if (Boolean.TRUE.equals(origin.getVermarktungsart().getERBPACHT())) {
                action = OpenEstateAction.EMPHYTEUSIS;
            } else if (Boolean.TRUE.equals(origin.getVermarktungsart().getKAUF())) {
                action = OpenEstateAction.PURCHASE;
            } else if (Boolean.TRUE.equals(origin.getVermarktungsart().getMIETEPACHT())) {
                final BigDecimal lease = (prices != null) ? prices.getPacht() : null;
                final boolean shortTerm = (origin.getNutzungsart() != null) && Boolean.TRUE.equals(origin.getNutzungsart().getWAZ());
                final boolean validLease = (lease != null) && (lease.compareTo(BigDecimal.ZERO) > 0);
                if (shortTerm && typeImpl.hasAction(OpenEstateAction.SHORT_TERM_RENT)) {
                    action = OpenEstateAction.SHORT_TERM_RENT;
                } else if (validLease && typeImpl.hasAction(OpenEstateAction.LEASE)) {
                    action = OpenEstateAction.LEASE;
                } else {
                    action = OpenEstateAction.RENT;
                }
            }
        }
        // Without a marketing action, the prices decide. A positive Kaufpreis gives PURCHASE;
        // otherwise a positive rent gives RENT; otherwise a positive Pacht gives LEASE. The rent
        // is the Kaltmiete, or the Warmmiete when the Kaltmiete is missing or not positive. For
        // example, Kaufpreis 0, Kaltmiete null and Warmmiete 800 give RENT.
        if ((action == null) && (prices != null)) {
            final BigDecimal purchasePrice = prices.getKaufpreis();
            final BigDecimal lease = prices.getPacht();
            BigDecimal rent = prices.getKaltmiete();
            if ((rent == null) || (rent.compareTo(BigDecimal.ZERO) <= 0)) {
                rent = prices.getWarmmiete();
            }

            if ((purchasePrice != null) && (purchasePrice.compareTo(BigDecimal.ZERO) > 0)) {
                action = OpenEstateAction.PURCHASE;
            } else if ((rent != null) && (rent.compareTo(BigDecimal.ZERO) > 0)) {
                action = OpenEstateAction.RENT;
            } else if ((lease != null) && (lease.compareTo(BigDecimal.ZERO) > 0)) {
                action = OpenEstateAction.LEASE;
            }
        }

        // Several branches above, such as the plain RENT choice and the price fallback, do not
        // check the type. This final check therefore rejects any combination the type does not
        // support.
        if (action == null) {
            throw new IllegalArgumentException("Can't find an estate-action!");
        } else if (!typeImpl.hasAction(action)) {
            throw new IllegalArgumentException("The estate-type '" + estateType + "' does not suppert estate-action '" + action + "'!");
        }

        estate.setType(estateType, action);
        // Usage options are added per flag, independent of the chosen type. An entry with WOHNEN
        // and ANLAGE gets both RESIDENTIAL and INVESTMENT.
        if (origin.getNutzungsart() != null) {
            if (Boolean.TRUE.equals(origin.getNutzungsart().getANLAGE())) {
                Usage.putOption(estate, Usage.Option.INVESTMENT);
            }
            if (Boolean.TRUE.equals(origin.getNutzungsart().getGEWERBE())) {
                Usage.putOption(estate, Usage.Option.COMMERCIAL);
            }
            if (Boolean.TRUE.equals(origin.getNutzungsart().getWOHNEN())) {
                Usage.putOption(estate, Usage.Option.RESIDENTIAL);
            }
        }
    }

    /**
     * Copies the price block. Several branches depend on the action set by
     * readImmobilieObjektkategorie, which convertImmobilie runs before this method: EMPHYTEUSIS
     * decides where the lease comes from, and SHORT_TERM_RENT decides where the time unit and the
     * Warmmiete go. The Ausstattung argument picks the parking price block and may be null.
     */
    protected void readImmobiliePreise(Preise origin, Ausstattung features, EstateImpl estate, List<OpenEstateType> parentPath, String estateId) {
        if (origin == null) {
            return;
        }

        // These price values are passed on as read, without any check of sign or range.
        TakeoverCosts.put(estate, origin.getAbstand());
        if (origin.getAussenCourtage() != null) {
            // The courtage text is kept as localized free text, and its mit_mwst flag is stored
            // separately.
            AgentFee.putValue(estate, this.getOpenEstateLanguage(), origin.getAussenCourtage().getContent());
            AgentFeeIncludingVat.put(estate, origin.getAussenCourtage().getMitMwst());
        }
        if (OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction())) {
            // For emphyteusis, the Erbpacht is stored as the lease. The Pacht below overwrites it
            // only when no lease value was stored from the Erbpacht. With Erbpacht 1200 and Pacht
            // 300 the lease stays 1200; with no Erbpacht it becomes 300.
            Lease.put(estate, origin.getErbpacht());
        }
        DevelopmentCosts.put(estate, origin.getErschliessungskosten());
        PriceDescription.putValue(estate, this.getOpenEstateLanguage(), origin.getFreitextPreis());
        SharedCapital.put(estate, origin.getGeschaeftsguthaben());
        CommonCharge.put(estate, origin.getHausgeld());
        HeatingCosts.put(estate, origin.getHeizkosten());
        RentExcludingServiceCharges.put(estate, origin.getKaltmiete());
        PurchasePrice.put(estate, origin.getKaufpreis());
        PurchasePricePerArea.put(estate, origin.getKaufpreisProQm());
        DepositAmount.put(estate, origin.getKaution());
        RentalIncomeActualPerAnnum.put(estate, origin.getMieteinnahmenIst());
        RentalIncomeDebitPerAnnum.put(estate, origin.getMieteinnahmenSoll());
        RentExcludingServiceChargesPerArea.put(estate, origin.getMietpreisProQm());
        AdditionalRentalCharges.put(estate, origin.getMietzuschlaege());
        VatRate.put(estate, origin.getMwstSatz());
        ServiceCharges.put(estate, origin.getNebenkosten());
        BasicRent.put(estate, origin.getNettokaltmiete());
        NetReturn.put(estate, origin.getNettorendite());

        if (!(OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction()) && (Lease.get(estate) != null))) {
            // For every action other than emphyteusis, this writes the Pacht as the lease value.
            Lease.put(estate, origin.getPacht());
        }
        if ((origin.getPreisZeiteinheit() != null) && (origin.getPreisZeiteinheit().getZeiteinheit() != null)) {
            // For short-term rent, the unit becomes a RentFlatRatePer option. For other actions,
            // the enum constant name, for example MONAT, is stored as localized text.
            final PreisZeiteinheit.Zeiteinheit timeUnit = origin.getPreisZeiteinheit().getZeiteinheit();
            if (OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())) {
                if (PreisZeiteinheit.Zeiteinheit.JAHR.equals(timeUnit)) {
                    RentFlatRatePer.put(estate, RentFlatRatePer.Option.YEAR);
                } else if (PreisZeiteinheit.Zeiteinheit.MONAT.equals(timeUnit)) {
                    RentFlatRatePer.put(estate, RentFlatRatePer.Option.MONTH);
                } else if (PreisZeiteinheit.Zeiteinheit.TAG.equals(timeUnit)) {
                    RentFlatRatePer.put(estate, RentFlatRatePer.Option.DAY);
                } else if (PreisZeiteinheit.Zeiteinheit.WOCHE.equals(timeUnit)) {
                    RentFlatRatePer.put(estate, RentFlatRatePer.Option.WEEK);
                }
            } else {
                ChargeTimeUnit.putValue(estate, this.getOpenEstateLanguage(), timeUnit.name());
            }
        }
        ChargeEndDate.put(estate, origin.getPreisZeitraumBis());
        ChargeBeginDate.put(estate, origin.getPreisZeitraumVon());

        // Chooses one Stellplatz block for the parking count and price. The Stellplatzart entries
        // are tried first, in order, each using only its first TRUE flag, and the search stops at
        // a block that has a purchase price or a rent. Then the fixed blocks are tried from
        // carport to tiefgarage, and last the first stp_sonstige entry with a price or rent.
        Stellplatz parking = null;
        if ((features != null) && (features.getStellplatzart() != null)) {
            for (final Stellplatzart carPort : features.getStellplatzart()) {
                if (Boolean.TRUE.equals(carPort.getCARPORT())) {
                    parking = origin.getStpCarport();
                } else if (Boolean.TRUE.equals(carPort.getDUPLEX())) {
                    parking = origin.getStpDuplex();
                } else if (Boolean.TRUE.equals(carPort.getFREIPLATZ())) {
                    parking = origin.getStpFreiplatz();
                } else if (Boolean.TRUE.equals(carPort.getGARAGE())) {
                    parking = origin.getStpGarage();
                } else if (Boolean.TRUE.equals(carPort.getPARKHAUS())) {
                    parking = origin.getStpParkhaus();
                } else if (Boolean.TRUE.equals(carPort.getTIEFGARAGE())) {
                    parking = origin.getStpTiefgarage();
                }

                if ((parking != null)
                        && ((parking.getStellplatzkaufpreis() != null) || (parking.getStellplatzmiete() != null))) {
                    break;
                }
                // Clears a match without a price so that the next entry, or the fallbacks below,
                // can choose.
                parking = null;
            }
        }
        if ((parking == null)
                || ((parking.getStellplatzkaufpreis() == null) && (parking.getStellplatzmiete() == null))) {
            parking = origin.getStpCarport();
        }
        if ((parking == null)
                || ((parking.getStellplatzkaufpreis() == null) && (parking.getStellplatzmiete() == null))) {
            parking = origin.getStpDuplex();
        }
        if ((parking == null)
                || ((parking.getStellplatzkaufpreis() == null) && (parking.getStellplatzmiete() == null))) {
            parking = origin.getStpFreiplatz();
        }
        if ((parking == null)
                || ((parking.getStellplatzkaufpreis() == null) && (parking.getStellplatzmiete() == null))) {
            parking = origin.getStpGarage();
        }
        if ((parking == null)
                || ((parking.getStellplatzkaufpreis() == null) && (parking.getStellplatzmiete() == null))) {
            parking = origin.getStpParkhaus();
        }
        if ((parking == null)
                || ((parking.getStellplatzkaufpreis() == null) && (parking.getStellplatzmiete() == null))) {
            parking = origin.getStpTiefgarage();
        }
        if ((parking == null)
                || ((parking.getStellplatzkaufpreis() == null) && (parking.getStellplatzmiete() == null))) {
            // take the first other parking space with a price or rent
            for (final StpSonstige carPort : origin.getStpSonstige()) {
                parking = carPort;
                if ((parking != null)
                        && (parking.getStellplatzkaufpreis() == null) && (parking.getStellplatzmiete() == null)) {
                    // An entry without a price or rent is discarded, so the loop moves on to the
                    // next one.
                    parking = null;
                }
                if (parking != null) {
                    break;
                }
            }
        }
        if (parking != null) {
            // The count is written only when none is stored yet. readImmobilieFlaechen, which
            // convertImmobilie calls after this method, also writes CountParkingSpaces.
            if (CountParkingSpaces.get(estate) == null) {
                CountParkingSpaces.put(estate, parking.getAnzahl());
            }
            // Rent actions store the parking rent; all other actions store the parking purchase
            // price.
            if (OpenEstateAction.RENT.equals(estate.getAction())
                    || OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())) {
                CarParkingSpaceRent.put(estate, parking.getStellplatzmiete());
            } else {
                CarParkingSpacePrice.put(estate, parking.getStellplatzkaufpreis());
            }
        }

        if (OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())) {
            // The Warmmiete counts as a flat rate for short-term rent and as the rent including
            // service charges for every other action.
            RentFlatRate.put(estate, origin.getWarmmiete());
        } else {
            RentIncludingServiceCharges.put(estate, origin.getWarmmiete());
        }
        // The x-fache factor is passed on as trimmed text, not as a number.
        PurchasePriceOnAnnualRentalIncome.put(estate, StringUtils.trimToNull(origin.getXFache()));
        PlusVat.put(estate, origin.getZzgMehrwertsteuer());

        if (origin.getWaehrung() != null) {
            final String isoCurrency = StringUtils.trimToNull(origin.getWaehrung().getIsoWaehrung());
            if (isoCurrency != null) {
                try {
                    // Currency.getInstance throws IllegalArgumentException for an unknown code.
                    // The exception is caught and reported through putError, and the estate keeps
                    // whatever currency it had.
                    estate.setCurrency(Currency.getInstance(isoCurrency));
                } catch (Exception ex) {
                    LOGGER.warn("Can't read currency code '" + isoCurrency + "'!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    this.putError(estateId, "Can't read currency code '" + isoCurrency + "'! " + ex.getLocalizedMessage());
                }
            }
        }

        // try to calculate rent in case of seasonal rental:
        if (OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction()) && (RentFlatRate.get(estate) == null)) {
            // This block is reached only for short-term rent when no Warmmiete was stored as the
            // flat rate. The rent including service charges is preferred, else net rent plus
            // service charges, else net rent alone. Kaltmiete 600 with Nebenkosten 150 gives 750;
            // Kaltmiete 600 alone gives 600. Without any net rent or inclusive rent, nothing is
            // set.
            final BigDecimal rentInclServicesCharges = RentIncludingServiceCharges.getAsBigDecimal(estate);
            final BigDecimal netRent = RentExcludingServiceCharges.getAsBigDecimal(estate);
            final BigDecimal serviceCharges = ServiceCharges.getAsBigDecimal(estate);
            if (rentInclServicesCharges != null) {
                RentFlatRate.put(estate, rentInclServicesCharges);
            } else if (netRent != null) {
                if (serviceCharges != null) {
                    RentFlatRate.put(estate, netRent.add(serviceCharges));
                } else {
                    RentFlatRate.put(estate, netRent);
                }
            }
        }
    }

    /**
     * Copies administrative details. Yes/no values follow the three-way pattern, the start of
     * availability combines a date with a text, and the rental duration limits are turned into
     * localized text.
     */
    protected void readImmobilieVerwaltungObjekt(VerwaltungObjekt origin, EstateImpl estate, List<OpenEstateType> parentPath, String estateId) {
        if (origin == null) {
            return;
        }

        estate.setGroupId(StringUtils.trimToNull(origin.getGruppennummer()));

        // These values are passed on as read, null included.
        HolidayProperty.put(estate, origin.getAlsFerien());
        AvailabilityEndDate.put(estate, origin.getBisdatum());
        CommercialIndustries.putValue(estate, this.getOpenEstateLanguage(), origin.getBranchen());
        MonumentalProtection.put(estate, origin.getDenkmalgeschuetzt());
        Skyscraper.put(estate, origin.getHochhaus());
        EmphyteusisDuration.put(estate, origin.getLaufzeit());
        PeopleMaximumCount.put(estate, origin.getMaxPersonen());
        // Only an explicit TRUE publishes the address. FALSE and a missing value both store false.
        estate.getAddress().setPublished(Boolean.TRUE.equals(origin.getObjektadresseFreigeben()));
        Rented.put(estate, origin.getVermietet());
        AuctionDate.put(estate, origin.getVersteigerungstermin());
        WbsRequired.put(estate, origin.getWbsSozialwohnung());
        AccessBeginDate.putValue(estate, this.getOpenEstateLanguage(), origin.getZugang());

        // The abdatum date takes precedence. The verfuegbar_ab text is stored as text in any case,
        // and it is parsed into the date only when no abdatum exists. A text that does not parse
        // is logged at debug level and otherwise ignored.
        final Calendar availabilityBeginDate = origin.getAbdatum();
        if (availabilityBeginDate != null) {
            AvailabilityBeginDate.put(estate, availabilityBeginDate);
        }
        String availabilityBeginText = StringUtils.trimToNull(origin.getVerfuegbarAb());
        if (availabilityBeginText != null) {
            AvailabilityBegin.putValue(estate, this.getOpenEstateLanguage(), availabilityBeginText);
            if (availabilityBeginDate == null) {
                try {
                    AvailabilityBeginDate.put(estate, OpenEstateUtils.parseDate(availabilityBeginText));
                } catch (Exception ex) {
                    LOGGER.debug("Can't read <verfuegbar_ab>" + availabilityBeginText + "</verfuegbar_ab> as date value!");
                    LOGGER.debug("> " + ex.getLocalizedMessage(), ex);
                }
            }
        }

        if ((origin.getGeschlecht() != null) && (origin.getGeschlecht().getGeschlAttr() != null)) {
            final Geschlecht.GeschlAttr gender = origin.getGeschlecht().getGeschlAttr();
            // EGAL, NUR_FRAU and NUR_MANN map to the flatmate gender options; any other value sets
            // nothing.
            if (Geschlecht.GeschlAttr.EGAL.equals(gender)) {
                GenderOfRequestedFlatmates.put(estate, GenderOfRequestedFlatmates.Option.INDIFFERENT);
            } else if (Geschlecht.GeschlAttr.NUR_FRAU.equals(gender)) {
                GenderOfRequestedFlatmates.put(estate, GenderOfRequestedFlatmates.Option.FEMALE);
            } else if (Geschlecht.GeschlAttr.NUR_MANN.equals(gender)) {
                GenderOfRequestedFlatmates.put(estate, GenderOfRequestedFlatmates.Option.MALE);
            }
        }
        if (Boolean.TRUE.equals(origin.getGewerblicheNutzung())) {
            CommercialUse.put(estate, CommercialUse.Option.YES);
        } else if (Boolean.FALSE.equals(origin.getGewerblicheNutzung())) {
            CommercialUse.put(estate, CommercialUse.Option.NO);
        }
        if (Boolean.TRUE.equals(origin.getHaustiere())) {
            Pets.put(estate, Pets.Option.YES);
        } else if (Boolean.FALSE.equals(origin.getHaustiere())) {
            Pets.put(estate, Pets.Option.NO);
        }

        // Builds text such as "6 Monate" from a number and a unit. Numeric content is formatted
        // with the locale's integer format, so 1500 becomes "1.500" in German and "1,500" in
        // English; other content is kept as trimmed text. German and English get their own unit
        // words, in the singular only for exactly 1. Content 1 with MONAT in German gives "1
        // Monat", and content "ca. 3" with JAHR gives "ca. 3 Jahre".
        if ((origin.getMaxMietdauer() != null) && (!StringUtils.isBlank(origin.getMaxMietdauer().getContent()))) {
            final String str = origin.getMaxMietdauer().getContent().trim();
            Integer value = null;
            try {
                value = Integer.valueOf(str);
            } catch (Exception ex) {
                value = null;
            }
            String occupationPeriodMaximum = (value != null) ? NumberFormat.getIntegerInstance(this.getOpenEstateLanguage()).format(value) : str;

            final MaxMietdauer.MaxDauer maxDuration = origin.getMaxMietdauer().getMaxDauer();
            if (maxDuration != null) {
                occupationPeriodMaximum += " ";
                if ("de".equalsIgnoreCase(this.getOpenEstateLanguage().getLanguage())) {
                    switch (maxDuration) {
                        case JAHR:
                            occupationPeriodMaximum += ((value != null) && (value == 1)) ? "Jahr" : "Jahre";
                            break;
                        case MONAT:
                            occupationPeriodMaximum += ((value != null) && (value == 1)) ? "Monat" : "Monate";
                            break;
                        case TAG:
                            occupationPeriodMaximum += ((value != null) && (value == 1)) ? "Tag" : "Tage";
                            break;
                        case WOCHE:
                            occupationPeriodMaximum += ((value != null) && (value == 1)) ? "Woche" : "Wochen";
                            break;
                    }
                } else if ("en".equalsIgnoreCase(this.getOpenEstateLanguage().getLanguage())) {
                    switch (maxDuration) {
                        case JAHR:
                            occupationPeriodMaximum += ((value != null) && (value == 1)) ? "year" : "years";
                            break;
                        case MONAT:
                            occupationPeriodMaximum += ((value != null) && (value == 1)) ? "month" : "months";
                            break;
                        case TAG:
                            occupationPeriodMaximum += ((value != null) && (value == 1)) ? "day" : "days";
                            break;
                        case WOCHE:
                            occupationPeriodMaximum += ((value != null) && (value == 1)) ? "week" : "weeks";
                            break;
                    }
                } else {
                    // Languages other than German and English get the unit's schema value from
                    // value() instead of a translated word.
                    occupationPeriodMaximum += maxDuration.value();
                }
            }
            OccupationPeriodMaximum.putValue(estate, this.getOpenEstateLanguage(), occupationPeriodMaximum);
        }

        // Uses the same formatting as the maximum duration above, but writes to
        // OccupationPeriodMinimum; content 2 with WOCHE in English gives "2 weeks".
        if ((origin.getMinMietdauer() != null) && (!StringUtils.isBlank(origin.getMinMietdauer().getContent()))) {
            final String str = origin.getMinMietdauer().getContent().trim();
            Integer value = null;
            try {
                value = Integer.valueOf(str);
            } catch (Exception ex) {
                value = null;
            }
            String occupationPeriodMinimum = (value != null) ? NumberFormat.getIntegerInstance(this.getOpenEstateLanguage()).format(value) : str;

            final MinMietdauer.MinDauer minDuration = origin.getMinMietdauer().getMinDauer();
            if (minDuration != null) {
                occupationPeriodMinimum += " ";
                if ("de".equalsIgnoreCase(this.getOpenEstateLanguage().getLanguage())) {
                    switch (minDuration) {
                        case JAHR:
                            occupationPeriodMinimum += ((value != null) && (value == 1)) ? "Jahr" : "Jahre";
                            break;
                        case MONAT:
                            occupationPeriodMinimum += ((value != null) && (value == 1)) ? "Monat" : "Monate";
                            break;
                        case TAG:
                            occupationPeriodMinimum += ((value != null) && (value == 1)) ? "Tag" : "Tage";
                            break;
                        case WOCHE:
                            occupationPeriodMinimum += ((value != null) && (value == 1)) ? "Woche" : "Wochen";
                            break;
                    }
                } else if ("en".equalsIgnoreCase(this.getOpenEstateLanguage().getLanguage())) {
                    switch (minDuration) {
                        case JAHR:
                            occupationPeriodMinimum += ((value != null) && (value == 1)) ? "year" : "years";
                            break;
                        case MONAT:
                            occupationPeriodMinimum += ((value != null) && (value == 1)) ? "month" : "months";
                            break;
                        case TAG:
                            occupationPeriodMinimum += ((value != null) && (value == 1)) ? "day" : "days";
                            break;
                        case WOCHE:
                            occupationPeriodMinimum += ((value != null) && (value == 1)) ? "week" : "weeks";
                            break;
                    }
                } else {
                    occupationPeriodMinimum += minDuration.value();
                }
            }
            OccupationPeriodMinimum.putValue(estate, this.getOpenEstateLanguage(), occupationPeriodMinimum);
        }

        // Three-way mapping again: TRUE gives YES, FALSE gives NO, and a missing value sets
        // nothing.
        if (Boolean.TRUE.equals(origin.getNichtraucher())) {
            NonSmoker.put(estate, NonSmoker.Option.YES);
        } else if (Boolean.FALSE.equals(origin.getNichtraucher())) {
            NonSmoker.put(estate, NonSmoker.Option.NO);
        }
    }

    /**
     * Sets the publishing window, the IDs and the technical custom values taken from this block.
     */
    protected void readImmobilieVerwaltungTechn(VerwaltungTechn origin, EstateImpl estate, List<OpenEstateType> parentPath, String estateId) {
        if (origin == null) {
            return;
        }

        // Calendar values become Date through getTime, and missing values store null.
        estate.setPublishEnd((origin.getAktivBis() != null) ? origin.getAktivBis().getTime() : null);
        estate.setPublishBegin((origin.getAktivVon() != null) ? origin.getAktivVon().getTime() : null);
        // The ID is the one getEstateId derived from this block, so it may come from
        // objektnr_intern, immoxml_obid or objektnr_extern. The public ID is objektnr_extern as
        // read, untrimmed.
        estate.setId(estateId);
        estate.setPublicId(origin.getObjektnrExtern());

        // The effective date is passed on as read.
        EffectiveDate.put(estate, origin.getStandVom());

        if ((origin.getAktion() != null) && (origin.getAktion().getAktionart() != null)) {
            // The aktion is kept as a custom value. Without an Aktion, the CHANGE value is stored,
            // so each estate reaching this point carries one.
            estate.getCustomValues().putCustomValue("immoxml.aktion", origin.getAktion().getAktionart().value(), CustomValueImpl.STRING);
        } else {
            estate.getCustomValues().putCustomValue("immoxml.aktion", Aktion.AktionArt.CHANGE.value(), CustomValueImpl.STRING);
        }
        // The origin marker and the ImmoXML object ID are stored only when they are present.
        if (origin.getKennungUrsprung() != null) {
            estate.getCustomValues().putCustomValue("immoxml.kennung_ursprung", origin.getKennungUrsprung(), CustomValueImpl.STRING);
        }
        if (origin.getImmoxmlObid() != null) {
            estate.getCustomValues().putCustomValue("immoxml.immoxml_obid", origin.getImmoxmlObid(), CustomValueImpl.STRING);
        }
    }

    protected void readImmobilieWeitereAdressen(List<WeitereAdresse> origin, EstateImpl estate, List<OpenEstateType> parentPath, String estateId) {
        // additional addresses are not read
    }

    /**
     * Copies condition data, then reads energy certificate values from the user-defined simple
     * fields. The certificate fields are read only after an epass_epart field yields a type.
     * BuildYear, written here, is checked later by epass_baujahr.
     */
    protected void readImmobilieZustandAngaben(ZustandAngaben origin, EstateImpl estate, List<OpenEstateType> parentPath, String estateId) {
        if (origin == null) {
            return;
        }

        // The contaminated-sites text is stored as localized free text.
        ContaminatedSites.putValue(estate, this.getOpenEstateLanguage(), origin.getAltlasten());
        if ((origin.getAlter() != null) && (origin.getAlter().getAlterAttr() != null)) {
            final Alter.AlterAttr age = origin.getAlter().getAlterAttr();
            if (Alter.AlterAttr.ALTBAU.equals(age)) {
                Age.put(estate, Age.Option.OLD_BUILDING);
            } else if (Alter.AlterAttr.NEUBAU.equals(age)) {
                Age.put(estate, Age.Option.NEW_BUILDING);
            }
        }
        BuildYear.put(estate, origin.getBaujahr());

        if ((origin.getBebaubarNach() != null) && (origin.getBebaubarNach().getBebaubarAttr() != null)) {
            final BebaubarNach.BebaubarAttr buildableAccordingTo = origin.getBebaubarNach().getBebaubarAttr();
            // Each listed value maps to one option; a value not listed sets nothing.
            if (BebaubarNach.BebaubarAttr.NACHBARSCHAFT.equals(buildableAccordingTo)) {
                BuildableAccordingTo.put(estate, BuildableAccordingTo.Option.NEIGHBORING_DEVELOPMENT);
            } else if (BebaubarNach.BebaubarAttr.AUSSENGEBIET.equals(buildableAccordingTo)) {
                BuildableAccordingTo.put(estate, BuildableAccordingTo.Option.PERIPHERY_DEVELOPMENT);
            } else if (BebaubarNach.BebaubarAttr.BAUERWARTUNGSLAND.equals(buildableAccordingTo)) {
                BuildableAccordingTo.put(estate, BuildableAccordingTo.Option.GREENFIELD_DEVELOPMENT);
            } else if (BebaubarNach.BebaubarAttr.B_PLAN.equals(buildableAccordingTo)) {
                BuildableAccordingTo.put(estate, BuildableAccordingTo.Option.BINDING_SITE_PLAN);
            } else if (BebaubarNach.BebaubarAttr.KEIN_BAULAND.equals(buildableAccordingTo)) {
                BuildableAccordingTo.put(estate, BuildableAccordingTo.Option.NO_DEVELOPMENT_AREA);
            }
        }

        if ((origin.getErschliessung() != null) && (origin.getErschliessung().getErschlAttr() != null)) {
            final Erschliessung.ErschlAttr development = origin.getErschliessung().getErschlAttr();
            // Each of the three Erschliessung values maps to one development option; any other
            // value sets nothing.
            if (Erschliessung.ErschlAttr.TEILERSCHLOSSEN.equals(development)) {
                Development.put(estate, Development.Option.PARTIALLY);
            } else if (Erschliessung.ErschlAttr.UNERSCHLOSSEN.equals(development)) {
                Development.put(estate, Development.Option.UNDEVELOPED);
            } else if (Erschliessung.ErschlAttr.VOLLERSCHLOSSEN.equals(development)) {
                Development.put(estate, Development.Option.COMPLETELY);
            }
        }

        if ((origin.getZustand() != null) && (origin.getZustand().getZustandArt() != null)) {
            final Zustand.ZustandArt condition = origin.getZustand().getZustandArt();
            // Each listed condition maps to one option, and unlisted values leave the condition
            // unset.
            if (Zustand.ZustandArt.ABRISSOBJEKT.equals(condition)) {
                ConditionType.put(estate, ConditionType.Option.CONDEMNED);
            } else if (Zustand.ZustandArt.BAUFAELLIG.equals(condition)) {
                ConditionType.put(estate, ConditionType.Option.DILAPIDATED);
            } else if (Zustand.ZustandArt.ENTKERNT.equals(condition)) {
                ConditionType.put(estate, ConditionType.Option.GUTTED);
            } else if (Zustand.ZustandArt.ERSTBEZUG.equals(condition)) {
                ConditionType.put(estate, ConditionType.Option.FIRST_OCCUPANCY);
            } else if (Zustand.ZustandArt.GEPFLEGT.equals(condition)) {
                ConditionType.put(estate, ConditionType.Option.WELL_TENDED);
            } else if (Zustand.ZustandArt.MODERNISIERT.equals(condition)) {
                ConditionType.put(estate, ConditionType.Option.MODERNIZED);
            } else if (Zustand.ZustandArt.NACH_VEREINBARUNG.equals(condition)) {
                ConditionType.put(estate, ConditionType.Option.AS_APPOINTED);
            } else if (Zustand.ZustandArt.NEUWERTIG.equals(condition)) {
                ConditionType.put(estate, ConditionType.Option.AS_GOOD_AS_NEW);
            } else if (Zustand.ZustandArt.PROJEKTIERT.equals(condition)) {
                ConditionType.put(estate, ConditionType.Option.PROJECTED);
            } else if (Zustand.ZustandArt.ROHBAU.equals(condition)) {
                ConditionType.put(estate, ConditionType.Option.SHELL_CONSTRUCTION);
            } else if (Zustand.ZustandArt.TEIL_VOLLRENOVIERT.equals(condition)) {
                ConditionType.put(estate, ConditionType.Option.FULLY_RENOVATED);
            } else if (Zustand.ZustandArt.TEIL_VOLLRENOVIERUNGSBED.equals(condition)) {
                ConditionType.put(estate, ConditionType.Option.PARTIAL_RENOVATION_REQUIRED);
            } else if (Zustand.ZustandArt.TEIL_VOLLSANIERT.equals(condition)) {
                ConditionType.put(estate, ConditionType.Option.FULLY_REFURBISHED);
            }
        }

        Type.Option epassType = null;
        // Only the first epass_epart field counts, because the loop breaks on it whatever its
        // content. "bedarf" gives DEMAND and "verbrauch" gives CONSUMPTION, matched
        // case-insensitively; any other content leaves no type.
        for (final UserDefinedSimplefield simplefield : origin.getUserDefinedSimplefield()) {
            if ("epass_epart".equalsIgnoreCase(simplefield.getFeldname())) {
                final String content = StringUtils.trimToNull(simplefield.getContent());
                if ("bedarf".equalsIgnoreCase(content)) {
                    epassType = Type.Option.DEMAND;
                } else if ("verbrauch".equalsIgnoreCase(content)) {
                    epassType = Type.Option.CONSUMPTION;
                }
                break;
            }
        }
        // Without a certificate type, none of the epass fields below are read, including the
        // efficiency class, the build year and the expiry date.
        if (epassType != null) {
            Type.put(estate, epassType);

            for (final UserDefinedSimplefield simplefield : origin.getUserDefinedSimplefield()) {
                if ("epass_endenergiebedarf".equalsIgnoreCase(simplefield.getFeldname())) {
                    // The final demand value applies to demand certificates only, and the
                    // consumption value to consumption certificates only. A certificate of the
                    // other type skips the field.
                    if (!Type.Option.DEMAND.equals(epassType)) {
                        continue;
                    }
                    String content = StringUtils.trimToNull(simplefield.getContent());
                    Double kWhPerSqmAndYear = null;
                    try {
                        if (content != null) {
                            // A decimal comma is turned into a point, so "125,5" reads as 125.5. A
                            // value that still does not parse is logged and skipped; for example
                            // "1.234,5" becomes "1.234.5". Zero and negative values are also
                            // skipped.
                            content = content.replace(',', '.');
                        }
                        kWhPerSqmAndYear = (content != null) ? Double.valueOf(content) : null;
                    } catch (NumberFormatException ex) {
                        LOGGER.warn("Can't convert 'epass_endenergiebedarf' (" + content + ") into a number!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                    if ((kWhPerSqmAndYear == null) || (kWhPerSqmAndYear <= 0)) {
                        continue;
                    }
                    DemandTotal.put(estate, kWhPerSqmAndYear, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

                } else if ("epass_energieverbrauchkennwert".equalsIgnoreCase(simplefield.getFeldname())) {
                    if (!Type.Option.CONSUMPTION.equals(epassType)) {
                        continue;
                    }
                    String content = StringUtils.trimToNull(simplefield.getContent());
                    Double kWhPerSqmAndYear = null;
                    try {
                        if (content != null) {
                            content = content.replace(',', '.');
                        }
                        kWhPerSqmAndYear = (content != null) ? Double.valueOf(content) : null;
                    } catch (NumberFormatException ex) {
                        LOGGER.warn("Can't convert 'epass_energieverbrauchkennwert' (" + content + ") into a number!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                    if ((kWhPerSqmAndYear == null) || (kWhPerSqmAndYear <= 0)) {
                        continue;
                    }
                    ConsumptionTotal.put(estate, kWhPerSqmAndYear, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

                } else if ("epass_stromwert".equalsIgnoreCase(simplefield.getFeldname())) {
                    // The electricity value applies to both certificate types and goes to the
                    // demand or the consumption attribute to match the type.
                    String content = StringUtils.trimToNull(simplefield.getContent());
                    Double kWhPerSqmAndYear = null;
                    try {
                        if (content != null) {
                            content = content.replace(',', '.');
                        }
                        kWhPerSqmAndYear = (content != null) ? Double.valueOf(content) : null;
                    } catch (NumberFormatException ex) {
                        LOGGER.warn("Can't convert 'epass_stromwert' (" + content + ") into a number!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                    if ((kWhPerSqmAndYear == null) || (kWhPerSqmAndYear <= 0)) {
                        continue;
                    }
                    if (Type.Option.DEMAND.equals(epassType)) {
                        DemandElectricity.put(estate, kWhPerSqmAndYear, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    } else if (Type.Option.CONSUMPTION.equals(epassType)) {
                        ConsumptionElectricity.put(estate, kWhPerSqmAndYear, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    }

                } else if ("epass_waermewert".equalsIgnoreCase(simplefield.getFeldname())) {
                    // Heating values follow the same rule as electricity: decimal comma accepted,
                    // non-positive values skipped, target chosen by the certificate type.
                    String content = StringUtils.trimToNull(simplefield.getContent());
                    Double kWhPerSqmAndYear = null;
                    try {
                        if (content != null) {
                            content = content.replace(',', '.');
                        }
                        kWhPerSqmAndYear = (content != null) ? Double.valueOf(content) : null;
                    } catch (NumberFormatException ex) {
                        LOGGER.warn("Can't convert 'epass_waermewert' (" + content + ") into a number!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                    if ((kWhPerSqmAndYear == null) || (kWhPerSqmAndYear <= 0)) {
                        continue;
                    }
                    if (Type.Option.DEMAND.equals(epassType)) {
                        DemandHeating.put(estate, kWhPerSqmAndYear, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    } else if (Type.Option.CONSUMPTION.equals(epassType)) {
                        ConsumptionHeating.put(estate, kWhPerSqmAndYear, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    }

                } else if ("epass_wertklasse".equalsIgnoreCase(simplefield.getFeldname())) {
                    final String content = StringUtils.trimToNull(simplefield.getContent());
                    EfficiencyCategory.Option catValue = null;
                    // The classes A+ and A to H are matched case-insensitively. Any other text, or
                    // an empty field, stores nothing.
                    if ("a+".equalsIgnoreCase(content)) {
                        catValue = EfficiencyCategory.Option.A_PLUS;
                    } else if ("a".equalsIgnoreCase(content)) {
                        catValue = EfficiencyCategory.Option.A;
                    } else if ("b".equalsIgnoreCase(content)) {
                        catValue = EfficiencyCategory.Option.B;
                    } else if ("c".equalsIgnoreCase(content)) {
                        catValue = EfficiencyCategory.Option.C;
                    } else if ("d".equalsIgnoreCase(content)) {
                        catValue = EfficiencyCategory.Option.D;
                    } else if ("e".equalsIgnoreCase(content)) {
                        catValue = EfficiencyCategory.Option.E;
                    } else if ("f".equalsIgnoreCase(content)) {
                        catValue = EfficiencyCategory.Option.F;
                    } else if ("g".equalsIgnoreCase(content)) {
                        catValue = EfficiencyCategory.Option.G;
                    } else if ("h".equalsIgnoreCase(content)) {
                        catValue = EfficiencyCategory.Option.H;
                    }
                    if (catValue != null) {
                        EfficiencyCategory.put(estate, catValue);
                    }

                } else if ("epass_baujahr".equalsIgnoreCase(simplefield.getFeldname())) {
                    // The certificate's build year only fills a BuildYear that is missing or not
                    // positive, so a baujahr from the condition block takes precedence. With no
                    // baujahr, "1975" stores 1975.
                    Integer year = BuildYear.getAsInteger(estate);
                    if ((year == null) || (year <= 0)) {
                        final String content = StringUtils.trimToNull(simplefield.getContent());
                        try {
                            year = (content != null) ? Integer.valueOf(content) : null;
                        } catch (NumberFormatException ex) {
                            LOGGER.warn("Can't convert 'epass_baujahr' (" + content + ") into an integer!");
                            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                        }
                        if ((year != null) && (year > 0)) {
                            BuildYear.put(estate, year);
                        }
                    }

                } else if ("epass_mitwarmwasser".equalsIgnoreCase(simplefield.getFeldname())) {
                    // The hot-water flag applies to consumption certificates only. "0" and "1" are
                    // mapped directly. Other text goes through Boolean.valueOf, which yields true
                    // only for "true" in any letter case, so "ja" stores false. An empty field is
                    // skipped.
                    if (!Type.Option.CONSUMPTION.equals(epassType)) {
                        continue;
                    }
                    final String content = StringUtils.trimToNull(simplefield.getContent());
                    Boolean includesHotWater = null;
                    try {
                        if ("0".equalsIgnoreCase(content)) {
                            includesHotWater = false;
                        } else if ("1".equalsIgnoreCase(content)) {
                            includesHotWater = true;
                        } else {
                            includesHotWater = (content != null) ? Boolean.valueOf(content) : null;
                        }
                    } catch (NumberFormatException ex) {
                        LOGGER.warn("Can't convert 'epass_mitwarmwasser' (" + content + ") into a boolean!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                    if (includesHotWater == null) {
                        continue;
                    }
                    ConsumptionIncludingHotWater.put(estate, includesHotWater);

                } else if ("epass_gueltig_bis".equalsIgnoreCase(simplefield.getFeldname())) {
                    final String content = StringUtils.trimToNull(simplefield.getContent());
                    Date expirationDate = null;
                    try {
                        // The raw field content is passed to OpenEstateUtils.parseDate. A
                        // ParseException is logged and the field is skipped, and a null result is
                        // skipped as well.
                        expirationDate = OpenEstateUtils.parseDate(simplefield.getContent());
                    } catch (ParseException ex) {
                        LOGGER.warn("Can't convert 'epass_gueltig_bis' (" + content + ") into a date!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                    if (expirationDate == null) {
                        continue;
                    }
                    ExpirationDate.put(estate, expirationDate);
                }
            }
        }

    }

}
